/*
 * View-scoped JSF bean that lists message modules and changes the status of the one the user
 * selects. list and total are loaded once, when the bean is created. updateStatus saves a new
 * status for selectedUser and, on success, returns the "messageSetting" outcome.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

@ManagedBean(name="messageSetting")
@ViewScoped
public class MessageSettingBean implements Serializable{

	ArrayList<EmpInfo> list=new DataBaseMethods().allMessageModule();
	/**
	 * Field initializers run in order, so list is loaded before its size is taken.
	 */
	int total=list.size();
	EmpInfo selectedUser;
	
	public MessageSettingBean(){
		
	}
	
	public String updateStatus(){
		FacesContext context = FacesContext.getCurrentInstance();
		// The new status comes from the "serialNo" attribute of the component that fired the
		// action, and that attribute must be a String.
		String status = (String) UIComponent.getCurrentComponent(context).getAttributes().get("serialNo");
		int i=new DataBaseMethods().updateMessageModuleStatus(selectedUser.getId(), status);
		if(i>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message Status "+status+" Sucessfully."));
			return "messageSetting";
		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
			return "";
		}
	}

	public ArrayList<EmpInfo> getList() {
		return list;
	}

	public void setList(ArrayList<EmpInfo> list) {
		this.list = list;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public EmpInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(EmpInfo selectedUser) {
		this.selectedUser = selectedUser;
	}
	
}
