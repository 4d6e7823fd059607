package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="basicSetting")
@ViewScoped
public class BasicSettingBean implements Serializable
{

	ArrayList<UserInfo> list;
	DataBaseMethods db=new DataBaseMethods();
	UserInfo selectedRow;
	boolean brStatus=false;
	
	public BasicSettingBean()
	{
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Needs an existing session holding an Integer branchId; getSession(false) does not create
		// one.
		int branchId=(int) session.getAttribute("branchId");
	
		list=db.basicSettingForAutoGenerateNo(branchId);
		
		// brStatus depends only on the first row: a brCode of "0" clears it, and any other code
		// sets it. An empty list makes get(0) throw.
		if(list.get(0).getBrCode().equals("0"))
		{
			brStatus=false;
		}
		else
		{
			brStatus=true;
		}
		
	}
	
	
	public void updateSetting()
	{
		HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) session.getAttribute("branchId");
	
		int updatedRows=db.updtaeBasicSettingForAutoGenerateNo(branchId, selectedRow);
	
		// The list is reloaded only when at least one row changed, so the table shows the stored
		// values. When no row changed, the list keeps its earlier contents.
		if(updatedRows>0)
		{
		 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(selectedRow.getAccType()+" Detail Update Sucessfully"));
		 
		 list=db.basicSettingForAutoGenerateNo(branchId);
		}else
		{
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In Updation!!!"));
		}
	}
	
	public ArrayList<UserInfo> getList() {
		return list;
	}


	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}


	public UserInfo getSelectedRow() {
		return selectedRow;
	}


	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}


	public boolean isBrStatus() {
		return brStatus;
	}


	public void setBrStatus(boolean brStatus) {
		this.brStatus = brStatus;
	}
	
	


}
