/*
 * Exposes to a print page the UserInfo row stored in the session under "selectedAppFormRow". It is
 * read once, when the view is created.
 */
package elralia;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

@ViewScoped
@ManagedBean(name = "printAppForm")
public class PrintAppFormBean implements Serializable {

	UserInfo selectedRow;

	public PrintAppFormBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		// This is null when the attribute is absent. The session must already exist.
		selectedRow = (UserInfo) ss.getAttribute("selectedAppFormRow");
	}

	public UserInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

}
