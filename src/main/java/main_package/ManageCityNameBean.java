/*
 * Backs a view-scoped page that lists the city names of the session's branch and adds new ones.
 * The constructor loads the list once; cityName() inserts the typed name in upper case and, on
 * success, reloads the list on the same connection and clears the input.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="manageCityName")
@ViewScoped
public class ManageCityNameBean implements Serializable
{
	String cityName;
	/**
	 * Rows come from cityNameViewList for the current branch and are refreshed after each
	 * successful add.
	 */
	public ArrayList<BankInfo> viewCityName;
	boolean showdetail;

	DataBaseMethods obj=new DataBaseMethods();

	public ManageCityNameBean()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		viewCityName=obj.cityNameViewList(branchId,conn);
		try
		{
			conn.close();
		}
		catch(Exception ee)
		{}
	}

	public void cityName()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");

		Connection conn=DataBaseConnection.JAVAConnection();
		// The name is upper-cased before saving, so "abc" is stored as "ABC"; a null cityName
		// throws here.
		int i=obj.addCityName(cityName.toUpperCase(), branchId, conn);

		// Only a positive row count counts as success; the list and input stay unchanged on error.
		if(i>0)
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("City Name Add Sucessfully."));
			viewCityName=obj.cityNameViewList(branchId,conn);
			cityName="";
		}
		else
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));

		try
		{
			conn.close();
		}
		catch(Exception ee)
		{}
	}

	public String getcityName() {
		return cityName;
	}
	public void setcityName(String cityName) {
		this.cityName = cityName;
	}
	public ArrayList<BankInfo> getviewCityName() {
		return viewCityName;
	}
	public void setviewCityName(ArrayList<BankInfo> viewCityname) {
		this.viewCityName = viewCityname;
	}
	public boolean isShowdetail() {
		return showdetail;
	}
	public void setShowdetail(boolean showdetail) {
		this.showdetail = showdetail;
	}

}
