/*
 * Backs a view that lists the active app login users of the session's branch and acts on them.
 * searchData fills list by branch, searchType and selectUserType, and sets show. updateStatus
 * changes the login status of selectedUser, sendLoginMessage texts login details to every user in
 * multiSelectList, and sendMsg sets a new random numeric password for selectedUser and texts it. A
 * successful status change or password reset calls searchData again so the table reflects the
 * stored state.
 */
package main_package;

import java.io.Serializable;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="allAppActiveUser")
@ViewScoped
public class AllAppActiveUserBean implements Serializable{
	/**
	 * Result of the last search; null until searchData runs.
	 */
	ArrayList<EmpInfo> list;
	ArrayList<EmpInfo> multiSelectList;
	int total;
	String userId;
	String searchType;
	String selectUserType;
	EmpInfo selectedUser;
	DataBaseMethods obj1=new DataBaseMethods();
	boolean show;
	public AllAppActiveUserBean() {
		super();
	}
	public void searchData() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
  	    int branchId = (int) ss.getAttribute("branchId");
 	    Connection conn=DataBaseConnection.JAVAConnection();
	    userId=obj1.userId();
	    list=obj1.allActiveLoginUser(branchId,searchType,selectUserType,conn);
	    // Row count shown to the user, kept equal to the list size at the time of the search.
	    total=list.size();
	    // Set only after a search so the view can hide the results area until then.
	    show=true;
	    try {
	    	conn.close();
	    }catch(Exception e) {
	    	
	    }
	}
	
	public void updateStatus() {
		FacesContext context = FacesContext.getCurrentInstance();
	    // The new status is read from a "serialNo" attribute on the component that fired the
	    // action, so each button carries its own status value; it is also echoed in the message.
	    String status = (String) UIComponent.getCurrentComponent(context).getAttributes().get("serialNo");
	    int i=obj1.updateLoginStatus(selectedUser.getId(),status);
	    if(i>0) {
	    	FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Login User "+status+" Sucessfully."));
	    searchData();
	    }else {
	    	FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
	    }
	}
	
	public void sendLoginMessage() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// An empty selection sends nothing and only queues a prompt.
		if(multiSelectList.size()>0) {
			obj1.userId();
			Connection conn=DataBaseConnection.JAVAConnection();
			for(EmpInfo ee:multiSelectList) {
				// Built for each user from their name, member number and stored password.
				String typeMessage="Dear "+ee.getName()+", Your Member No. is "+ee.getUname()+". For More Detail Please Download App From Google Play Store. Use Your Member No. For Your App User Id and Password is "+ee.getPwd()+" and Must Change Your Password After Login. Please Do Not Share Your Password With Anyone. Thanks...";              
				// One send per user over the shared connection; return values are not checked, and
				// the count reported afterwards is the selection size.
				obj1.runMessageUrl(branchId,ee.getMobile(),typeMessage,"MESGEE","1207166054344501940",conn);
			}
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(multiSelectList.size()+" Message Send Sucessfully."));
			try {
				conn.close();
			}catch(SQLException e) {
				e.printStackTrace();
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atlease One Contact To Send Message for User's."));
		}
	}

	
	public void sendMsg() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// nextInt(999999) yields 0 to 999998, so the new password can have fewer than six digits,
		// for example 4821.
		int s=new SecureRandom().nextInt(999999);
		String msg="Dear "+selectedUser.getName().trim()+", Your App User id is "+selectedUser.getUname()+" & Password is "+s;              
		// The password is stored only after the send call returns a positive result; if the send
		// fails, the old password stays in place.
		int i=obj1.runMessageUrl(branchId,selectedUser.getMobile(),msg,"system","1207166054328078066",conn);
		if(i>0) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Password Reset Sucessfully."));
		obj1.updateMemberLoginPassword(selectedUser.getUname(),s);
		searchData();
		}else {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
		}
		try {
			conn.close();
		}catch(Exception e) {
			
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
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	public ArrayList<EmpInfo> getMultiSelectList() {
		return multiSelectList;
	}
	public void setMultiSelectList(ArrayList<EmpInfo> multiSelectList) {
		this.multiSelectList = multiSelectList;
	}
	public String getSelectUserType() {
		return selectUserType;
	}
	public void setSelectUserType(String selectUserType) {
		this.selectUserType = selectUserType;
	}
}
