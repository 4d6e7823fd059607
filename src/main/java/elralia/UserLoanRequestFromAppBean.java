/*
 * Shows the loan requests sent in from the app for the session's branch and lets the user delete
 * the selected one. The constructor loads the list from the branchId in the session. delete
 * removes the request held in selecteloan1 and reloads the list from the database whatever the
 * result, so the table always shows the current rows.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

@ManagedBean(name = "userLoanRequestFromApp")
@ViewScoped
public class UserLoanRequestFromAppBean implements Serializable {

    private static final long serialVersionUID = 1L;

    ArrayList<UserInfo> detailsList = new ArrayList<>();
    /**
     * Bound to the row picked in the table; it must be set before delete runs, because delete
     * reads its id.
     */
    UserInfo selecteloan1;

    public UserLoanRequestFromAppBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        detailsList = new DataBaseReportMethods().LoanReqApp(branchId);
    }

    /**
     * A return value of 0 from deleteLoanReqByApp is taken as success and any other value as
     * failure. Both paths reload detailsList and go back to the same page.
     */
    public String delete() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        int val = new DataBaseReportMethods().deleteLoanReqByApp(selecteloan1.getId());
        if (val == 0) {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Delete SuccessFully"));
            detailsList = new DataBaseReportMethods().LoanReqApp(branchId);
            return "userLoanRequestFromApp.xhtml";
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Some Error Occured"));
            detailsList = new DataBaseReportMethods().LoanReqApp(branchId);
            return "userLoanRequestFromApp.xhtml";
        }
    }

    public UserInfo getSelecteloan1() {
        return selecteloan1;
    }

    public void setSelecteloan1(UserInfo selecteloan1) {
        this.selecteloan1 = selecteloan1;
    }

    public ArrayList<UserInfo> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(ArrayList<UserInfo> detailsList) {
        this.detailsList = detailsList;
    }
}
