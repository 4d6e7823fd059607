/*
 * Looks up one member by share holder number, with suggestions limited to the session's branch,
 * and shows that member's details when the lookup finds them. The show flag, set by
 * shareHolderDetails, tells the page whether selectedUser holds a member.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "memberIdcardPrint")
@ViewScoped
public class MemberIdcardPrintBean implements Serializable {

	DataBaseMethods obj = new DataBaseMethods();
	String shareHolderNo;
	UserInfo selectedUser;
	public static List<String> list;
	boolean show;

	/**
	 * Suggestions are limited by passing the branch id from the existing session.
	 */
	public List<String> completeText(String name) {
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext()
				.getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,
				name);
		return suggestions;
	}

	public void shareHolderDetails() {
		Connection conn = DataBaseConnection.JAVAConnection();
		// keep only the share holder number part of "number/name" input
		if (shareHolderNo.contains("/")) {
			shareHolderNo = shareHolderNo.substring(0,
					shareHolderNo.indexOf("/"));
		}
		selectedUser = obj.userInfoByShareHolderNo(shareHolderNo, conn);
		// A null result means no member matched; show is cleared so the page hides the details
		// area, and a message is posted.
		if (selectedUser != null) {
			show = true;
		} else {
			show = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
		}
		// The connection is closed after the lookup whether or not a member was found.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public static List<String> getList() {
		return list;
	}

	public static void setList(List<String> list) {
		MemberIdcardPrintBean.list = list;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

}
