/*
 * Shows a savings account holder. The constructor takes the UserInfo stored in the session under
 * "selectedUser" and reloads the member record by its share-holder number over a short-lived
 * connection. As a result, user_info comes from the database while selectedUser keeps the session
 * object. backButton returns the navigation target stored under "pageName".
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="vSavingAccount")
@ViewScoped
public class ViewSavingAccountBean implements Serializable {

	private static final long serialVersionUID = 1L;
	UserInfo selectedUser;
	UserInfo user_info;
	
	public ViewSavingAccountBean(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		selectedUser = (UserInfo) ss.getAttribute("selectedUser");
		
		Connection conn = DataBaseConnection.JAVAConnection();
		// selectedUser must be present in the session, or this dereference throws before the
		// connection is closed.
		user_info = new DataBaseMethods().userInfoByShareHolderNo(selectedUser.getShareHolderNo(), conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public String backButton(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String pageName = (String) ss.getAttribute("pageName");
		return pageName;
	}
	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	
}
