/*
 * Produces the ROC report rows for a branch and date range in a JSF view. searchData is the entry
 * point. For the personal or group loan types it only opens the client dialog dlg2; for every
 * other type it calls reportGenerateForRoc directly. searchForLoan runs the same query only when
 * interestRate is positive, and then sets labelName to "Loan" and the other render flag. Both
 * methods read branchId from the existing session and share list, totalEntry and showData.
 */
package elralia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "reportForROC")
@ViewScoped
public class ReportForROCBean implements Serializable {

    Date startDate = new Date(), endDate = new Date();
    /**
     * eDate is formatted from endDate only in searchData. labelName is "" after a searchData hit
     * and "Loan" after a searchForLoan hit.
     */
    String searchType, labelName, eDate, selectionLoanInterestType;
    boolean showData;
    /**
     * An interestRate of zero or less makes searchForLoan do nothing.
     */
    int totalEntry, interestRate;
    ArrayList<LoanInfo> list;
    DataBaseReportMethods dbmr = new DataBaseReportMethods();
    /**
     * A successful search sets these as a pair, so only one of them is true afterwards.
     */
    boolean renderForLoanReport = false, renderForDepositReport = false;
    SimpleDateFormat dd = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Needs an existing session with an Integer branchId attribute and a non-null searchType.
     */
    public void searchData() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        int i = 1;
        eDate = dd.format(endDate);
        // equalsIgnoreCase means "GROUP LOAN" or "personal loan" also take this branch.
        if (searchType.equalsIgnoreCase("Personal Loan") || searchType.equalsIgnoreCase("group Loan")) {
            showData = false;
            RequestContext context = RequestContext.getCurrentInstance();
            // The script runs in the browser after this response and shows the PrimeFaces widget
            // dlg2; showData is false, so no stale table is shown meanwhile.
            context.execute("PF('dlg2').show();");

        } else {
            list = dbmr.reportGenerateForRoc(branchId, startDate, endDate, searchType, interestRate, selectionLoanInterestType);
            if (list.size() > 0) {
                for (LoanInfo ll : list) {
                    // Rows are numbered from 1 in the order the query returned them.
                    ll.setSno(i++);
                }
                totalEntry = list.size();
                showData = true;
                labelName = "";
                renderForLoanReport = true;
                renderForDepositReport = false;
            } else {
                // On an empty result, list holds the empty list but totalEntry keeps its previous
                // count; only showData hides the table.
                showData = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
            }
        }
    }

    /**
     * eDate is not refreshed here, so it keeps the value from the last searchData call.
     */
    public void searchForLoan() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        int i = 1;
        if (interestRate > 0) {
            // Same query as searchData, now with the positive interestRate and
            // selectionLoanInterestType that the page has set.
            list = dbmr.reportGenerateForRoc(branchId, startDate, endDate, searchType, interestRate, selectionLoanInterestType);
            if (list.size() > 0) {
                for (LoanInfo ll : list) {
                    ll.setSno(i++);
                }
                totalEntry = list.size();
                showData = true;
                labelName = "Loan";
                renderForLoanReport = false;
                renderForDepositReport = true;
            } else {
                showData = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
            }
        }
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean isShowData() {
        return showData;
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    public int getTotalEntry() {
        return totalEntry;
    }

    public void setTotalEntry(int totalEntry) {
        this.totalEntry = totalEntry;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public int getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(int interestRate) {
        this.interestRate = interestRate;
    }

    public boolean isRenderForLoanReport() {
        return renderForLoanReport;
    }

    public void setRenderForLoanReport(boolean renderForLoanReport) {
        this.renderForLoanReport = renderForLoanReport;
    }

    public boolean isRenderForDepositReport() {
        return renderForDepositReport;
    }

    public void setRenderForDepositReport(boolean renderForDepositReport) {
        this.renderForDepositReport = renderForDepositReport;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String geteDate() {
        return eDate;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
    }

    public String getSelectionLoanInterestType() {
        return selectionLoanInterestType;
    }

    public void setSelectionLoanInterestType(String selectionLoanInterestType) {
        this.selectionLoanInterestType = selectionLoanInterestType;
    }

}
