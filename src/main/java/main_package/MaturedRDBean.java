/*
 * Lists the users returned by the maturity-date lookup for the session's branch and, for the user
 * picked in the table, opens either the maturity-return page or the scheme-closing page. Both
 * actions pass the chosen user to the next page through the session, so selectedUser must be set
 * by the table before either runs.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "maturedRDBean")
@ViewScoped
public class MaturedRDBean implements Serializable {
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	UserInfo selectedUser;
	ArrayList<UserInfo> list;
	String user_no;
	Date date = new Date();
	boolean showTable = false;

	public void maturedRD() {
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext()
				.getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// Uses the date field, which holds the bean's creation time unless the page sets another,
		// and the fixed filter "all"; showTable then follows whether any rows came back.
		list = obj.showUserByMaturityDate(branchId, date, "all");

		if (list.size() > 0) {
			showTable = true;
		} else {
			showTable = false;
			context.addMessage(null, new FacesMessage("No Record Found"));
		}

	}

	public String checkInstallmentStatus() throws IOException {
		user_no = selectedUser.getUser_no();
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext()
				.getSession(false);
		// Stored before the checks, so the return page can read the user under the key selected
		// once the redirect happens.
		ss.setAttribute("selected", selectedUser);
		
		int n = obj.showInstallmentStatus(user_no);
		// A count of one or more lets the return go ahead; only then is the returned-amount table
		// checked, and an existing entry there blocks the redirect with a message instead.
		if (n >= 1) {
			boolean check = obj.existingValueInReturnedAmountTable(user_no);
			if (check) {
				context.addMessage(null, new FacesMessage(
						"A Cheque has Already Given To This User Which Is Still Uncleared.Please Check 'Due Cheque Debit'!!"));
			} else {
				context.getExternalContext().redirect("returnMaturedAmount.xhtml");
			}

		} else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("User " + user_no
					+ " Has Pending Installments. Unable To Receive Maturity Amount."));
		}
		return "";
	}

	public void closeSchemeMethod() throws IOException {
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext()
				.getSession(false);
		// The closing page reads the user number from the session key userNo, which is set here
		// just before the redirect.
		ss.setAttribute("userNo", selectedUser.getUser_no());
		context.getExternalContext().redirect("closeSchemePage.xhtml");
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public boolean isShowTable() {
		return showTable;
	}

	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	}
}
