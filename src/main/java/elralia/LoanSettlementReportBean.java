/*
 * Loads the loan settlement rows once, when the view-scoped bean is created, and writes back edits
 * to whichever row the page selects.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import other_package.ReportInfo;

@ManagedBean(name = "loanSettlementReport")
@ViewScoped
public class LoanSettlementReportBean implements Serializable {

    ArrayList<ReportInfo> list;
    ReportInfo selectedRow;
    DataBaseReportMethods dbmr = new DataBaseReportMethods();

    public LoanSettlementReportBean() {
	list = dbmr.loanSettlementReportMehtod();
    }

    /**
     * Persists selectedRow through DataBaseReportMethods. A result of zero or less queues a
     * generic error message; success adds no message and does not reload list.
     */
    public void updateDetail() {
	int i = new DataBaseReportMethods().updateLoanSettlementEntry(selectedRow);
	if (i <= 0) {
	    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured!!!"));
	}
    }

    public ArrayList<ReportInfo> getList() {
	return list;
    }

    public void setList(ArrayList<ReportInfo> list) {
	this.list = list;
    }

    public ReportInfo getSelectedRow() {
	return selectedRow;
    }

    public void setSelectedRow(ReportInfo selectedRow) {
	this.selectedRow = selectedRow;
    }
    
}
