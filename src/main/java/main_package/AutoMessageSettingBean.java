/*
 * Backs a view for editing auto-message settings rows. The constructor loads every row, and
 * updateDetail saves the edited selectedRow and reloads the list only when the update reports a
 * positive count.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

@ManagedBean(name = "autoMessageSetting")
@ViewScoped
public class AutoMessageSettingBean implements Serializable{
	ArrayList<UserInfo> list;
	/**
	 * Row chosen in the table; updateDetail passes it whole, so it must be set before that action
	 * runs.
	 */
	UserInfo selectedRow;
	DataBaseMethods db =new DataBaseMethods();
	public AutoMessageSettingBean() {
		super();
		list=db.dataFromAutoMessageSettingTable();
	}
	public void updateDetail() {
		int i = db.updateAutoMessageDetail(selectedRow);
		if(i>0) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Detail Update Sucessfully"));
			// Reloads after a successful save so the table shows stored values; on failure the
			// list is not refreshed.
			list=db.dataFromAutoMessageSettingTable();
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in Updation!!! Please Check..."));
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
	
	
}
