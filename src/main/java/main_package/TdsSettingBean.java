/*
 * Holds a branch's TDS rate table and basis for a settings form. The constructor loads existing
 * rows; with none it seeds two blank rows, sno 1 and 2, keyed "yes" and "no" by PAN status, the
 * same keys TdsDeductionBean passes to tdsPercentFormTable, and sets showAdd instead of showEdit.
 * addTds() saves the list together with tdsBasis.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="tdsSetting")
@ViewScoped
public class TdsSettingBean implements Serializable
{
	ArrayList<FixedAssetsInfo> list=new ArrayList<FixedAssetsInfo>();
	String tdsBasis;
	boolean showEdit,showAdd;
	DataBaseMethods obj=new DataBaseMethods();
	int branchId;
	public TdsSettingBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		list=obj.viewTdsDetail(branchId);
		if(list.size() > 0)
		{
			showEdit=true;
			showAdd=false;
		}
		else
		{
			showEdit=false;
			showAdd=true;
			FixedAssetsInfo ff1=new FixedAssetsInfo();
			ff1.setSno(1);
			ff1.setPanCard("yes");
			list.add(ff1);
			FixedAssetsInfo ff2=new FixedAssetsInfo();
			ff2.setSno(2);
			ff2.setPanCard("no");
			list.add(ff2);
		}
	}
	public String addTds()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		// A positive count from addTdsDetail means success and navigates to the dashboard;
		// otherwise an error message is shown with an empty outcome.
		int i=obj.addTdsDetail(branchId,list,tdsBasis);
		if(i>0)
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("TDS Detail Add Sucessfully."));
			return "userBlockDashboard.xhtml";
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in add TDS Detail. Please Check!!!"));
			return "";
		}
	}
	public ArrayList<FixedAssetsInfo> getList() {
		return list;
	}
	public void setList(ArrayList<FixedAssetsInfo> list) {
		this.list = list;
	}
	public String getTdsBasis() {
		return tdsBasis;
	}
	public void setTdsBasis(String tdsBasis) {
		this.tdsBasis = tdsBasis;
	}
	public boolean isShowEdit() {
		return showEdit;
	}
	public void setShowEdit(boolean showEdit) {
		this.showEdit = showEdit;
	}
	public boolean isShowAdd() {
		return showAdd;
	}
	public void setShowAdd(boolean showAdd) {
		this.showAdd = showAdd;
	}
	
}
