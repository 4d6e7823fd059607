/*
 * Builds the read-only data for a bulk loan receipt page when the view is first created. The
 * constructor reads the paid EMI list, the pay date, the loan type label and the center id from
 * the HTTP session. It formats the date, looks up the center name over a fresh database
 * connection, and totals the paid amounts into a whole number plus its uppercase words form. The
 * getters feed the page, and the setters only overwrite fields without recomputing anything.
 */
package basic_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import elralia.DataBaseReportMethods;

@ViewScoped
@ManagedBean(name="printBulkLoanReceipt")
public class PrintBulkLoanReceiptBean implements Serializable
{
    ArrayList<LoanInfo> payLoanEmiList;
    Date payDate;
    int totalAmount;
    String loanTypeLabel, selectedCenter, centerName, payDateStr, amountInwords;

    public PrintBulkLoanReceiptBean() 
    {
        // getSession(false) never creates a session, so an earlier page must already have stored
        // the four "print..." attributes; a missing session, date or list makes this constructor
        // throw.
        HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        payLoanEmiList=(ArrayList)ss.getAttribute("printPayLoanEmiList");
        payDate=(Date)ss.getAttribute("printDate");
        loanTypeLabel=(String)ss.getAttribute("printLoanType");
        selectedCenter=(String)ss.getAttribute("printCenter");
        
        Connection conn=DataBaseConnection.JAVAConnection();
        // Produces day, short month name and year, e.g. 05/Mar/2024 in an English default locale.
        payDateStr=new SimpleDateFormat("dd/MMM/yyyy").format(payDate);
        centerName=new DataBaseMethods().centerNameCodeById(selectedCenter, conn);
        // The sum is kept as a double and then truncated by the int cast, e.g. 1250.75 + 300.50 =
        // 1551.25 becomes 1551, and the words describe 1551; an empty list gives 0.
        double paidSum = 0;
        for (LoanInfo ll : payLoanEmiList) {
            paidSum = paidSum + ll.getPaidAmount();
        }
        totalAmount = (int) paidSum;
        amountInwords = new DataBaseReportMethods().numberToWords(totalAmount).toUpperCase();
        
        // The connection only serves the center lookup, and a failure to close it is just printed.
        try{conn.close();}catch(SQLException e){e.printStackTrace();}
    }

    public ArrayList<LoanInfo> getPayLoanEmiList() {
        return payLoanEmiList;
    }

    public void setPayLoanEmiList(ArrayList<LoanInfo> payLoanEmiList) {
        this.payLoanEmiList = payLoanEmiList;
    }

    public String getLoanTypeLabel() {
        return loanTypeLabel;
    }

    public void setLoanTypeLabel(String loanTypeLabel) {
        this.loanTypeLabel = loanTypeLabel;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getPayDateStr() {
        return payDateStr;
    }

    public void setPayDateStr(String payDateStr) {
        this.payDateStr = payDateStr;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAmountInwords() {
        return amountInwords;
    }

    public void setAmountInwords(String amountInwords) {
        this.amountInwords = amountInwords;
    }
}
