/*
 * Builds a loan statement from values another bean left in the session: the payment rows under
 * "dailyPayList", the selected loan and five penalty and cheque-charge figures. The constructor
 * reads them all once and sums each row's amount and received amount into total and
 * recievedAmount. After that, the getters only expose the stored values.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;
import main_package.UserInfo;

@ManagedBean(name = "loanStatement")
@ViewScoped
public class LoanStatementReportBean implements Serializable {

    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    double penaltyAmount = 0;
    double penaltyPaid = 0;
    double penaltyDue = 0;
    double totalChqCharge = 0;
    double paidChqCharge = 0;
    /**
     * Sums over list, computed once in the constructor. Setters can overwrite them, but nothing
     * recomputes them.
     */
    double total;
    double recievedAmount;
    LoanInfo selectedVal;
    String operationType = "";

    /**
     * Needs an existing session in which all five charge keys hold Double values. A missing key
     * makes the unboxing throw NullPointerException, and a missing "dailyPayList" makes the loop
     * below fail.
     */
    public LoanStatementReportBean() {
        total = 0;
        recievedAmount = 0;
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        list = (ArrayList<UserInfo>) ss.getAttribute("dailyPayList");
        penaltyAmount = (Double) ss.getAttribute("penaltyAmount");
        penaltyPaid = (Double) ss.getAttribute("penaltyPaid");
        penaltyDue = (Double) ss.getAttribute("penaltyDue");
        totalChqCharge = (Double) ss.getAttribute("totalChqCharge");
        paidChqCharge = (Double) ss.getAttribute("paidChqCharge");
        selectedVal = (LoanInfo) ss.getAttribute("selectedVal");
        // Example: rows with amounts 500 and 700 and received amounts 500 and 0 give total 1200
        // and recievedAmount 500. An empty list leaves both at 0.
        for (UserInfo ff : list) {
            total = total + ff.getAmount();
            recievedAmount = recievedAmount + ff.getRecievedAmount();
        }
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public double getPenaltyPaid() {
        return penaltyPaid;
    }

    public void setPenaltyPaid(double penaltyPaid) {
        this.penaltyPaid = penaltyPaid;
    }

    public double getPenaltyDue() {
        return penaltyDue;
    }

    public void setPenaltyDue(double penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    public double getTotalChqCharge() {
        return totalChqCharge;
    }

    public void setTotalChqCharge(double totalChqCharge) {
        this.totalChqCharge = totalChqCharge;
    }

    public double getPaidChqCharge() {
        return paidChqCharge;
    }

    public void setPaidChqCharge(double paidChqCharge) {
        this.paidChqCharge = paidChqCharge;
    }

    public LoanInfo getSelectedVal() {
        return selectedVal;
    }

    public void setSelectedVal(LoanInfo selectedVal) {
        this.selectedVal = selectedVal;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public ArrayList<UserInfo> getList() {
        return list;
    }

    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
    }

    public double getRecievedAmount() {
        return recievedAmount;
    }

    public void setRecievedAmount(double recievedAmount) {
        this.recievedAmount = recievedAmount;
    }
}
