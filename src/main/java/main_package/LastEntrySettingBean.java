/*
 * Shows the branch's last-entry-setting rows in a table and saves edits to one of them. The
 * constructor loads the rows for the session's branchId. updateDetail writes selectedRow back and
 * reloads the list only on success, so the table shows the stored values.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ViewScoped
@ManagedBean(name="lastEntrySetting")
public class LastEntrySettingBean implements Serializable
{
	ArrayList<UserInfo> list;
	UserInfo selectedRow;
	DataBaseMethods db=new DataBaseMethods();
	/**
	 * Needs an existing session holding an Integer "branchId". Otherwise construction throws.
	 */
	public LastEntrySettingBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer)ss.getAttribute("branchId");
		list=db.dataFromLastEntrySettingTable(branchId);
	}
	public void updateDetail()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer)ss.getAttribute("branchId");
		// selectedRow must already be set from the table before this call.
		int i=db.updateLastEntrySettingDetail(branchId,selectedRow);	
		if(i>0)
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Detail Update Sucessfully"));
			list=db.dataFromLastEntrySettingTable(branchId);
		}else
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error in Updation!!! Please Check..."));
		}
	}
	public ArrayList<UserInfo> getList()
	{
		return list;
	}
	public void setList(ArrayList<UserInfo> list)
	{
		this.list=list;
	}
	public UserInfo getSelectedRow()
	{
		return selectedRow;
	}
	public void setSelectedRow(UserInfo selectedRow)
	{
		this.selectedRow=selectedRow;
	}
}
