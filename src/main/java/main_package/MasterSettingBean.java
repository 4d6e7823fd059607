/*
 * Loads the settings of the session's branch when the view bean is created, lets the page edit
 * those rows in place, and saves every row back in one action that posts a single message.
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

@ManagedBean(name = "masterSetting")
@ViewScoped
public class MasterSettingBean implements Serializable {
	String status;
	ArrayList<SettingInfo> list = new ArrayList<SettingInfo>();
	DataBaseMethods obj = new DataBaseMethods();
	
	/**
	 * Reads the branch id from the existing session and fills the list, so the page always opens
	 * with that branch's current settings.
	 */
	public MasterSettingBean(){
		
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		
		
		Connection conn = DataBaseConnection.JAVAConnection();
		list = obj.showMasterSetting(branchId, conn);
		try{conn.close();}catch(Exception ex){}
	}
	
	public void updateSetting(){
		Connection conn = DataBaseConnection.JAVAConnection();
		int k = 0;
		for(SettingInfo ll : list){
			// The message depends only on the value returned for the last row; an empty list keeps
			// k at 0 and shows the error message.
			k = obj.updateMasterSettings(conn,ll.getStatus(),ll.getModuleName(),ll.getId());
		}
		
		if(k>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("updated successfully"));
		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("error"));
		}
		
		try{conn.close();}catch(Exception ex){}
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ArrayList<SettingInfo> getList() {
		return list;
	}

	public void setList(ArrayList<SettingInfo> list) {
		this.list = list;
	}
}
