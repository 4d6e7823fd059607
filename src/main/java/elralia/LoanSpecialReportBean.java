/*
 * Backs a view-scoped report that lists one branch's loans of a chosen type and term count, with
 * one dynamic column per instalment number. The constructor loads only the branch choices and the
 * disAll flag from the session. findLoanTerms() then fills the term choices for the chosen type,
 * and searchReport() loads the loans and builds the instalment columns from the chosen term.
 * printDailyPay() puts a selected loan's daily payment rows and charge figures into the session
 * and opens a print window in the browser.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ViewScoped
@ManagedBean(name = "loanSpecialReport")
public class LoanSpecialReportBean implements Serializable {

    String loanType;
    /**
     * Chosen term count, kept as a string that searchReport() parses as a number.
     */
    String terms;
    LoanInfo selectedLoan;
    /**
     * Becomes true on the first search that passes the branch check and is never cleared in this
     * class.
     */
    boolean showData;
    ArrayList<LoanInfo> list;
    ArrayList<ReportInfo> dailyPayList;
    /**
     * One ColumnModel per instalment, built from emiTermsList in the same order.
     */
    ArrayList<ColumnModel> columns;
    ArrayList<SelectItem> emiTermsList;
    ArrayList<SelectItem> loanTermsList;
    DataBaseMethods db = new DataBaseMethods();
    /**
     * Penalty and cheque-charge figures that printDailyPay() copies into the session. Nothing in
     * this class assigns them, so they keep their initial 0.0.
     */
    double penaltyAmount;
    double totalChqCharge;
    double paidChqCharge;
    double penaltyPaid;
    double penaltyDue;
    double penaltyDiscount;
	int branchId;
	String branchUserId;
	List<SelectItem> branchList = new ArrayList<SelectItem>();
	DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
	boolean disAll;
	String userType;

   /**
    * Needs an existing session with "branchUserId", "companyName" and "type". The connection is
    * closed right after the two lookups, and close errors are ignored.
    */
   public LoanSpecialReportBean() {
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, con);
		String cc=(String) ss.getAttribute("companyName");
        userType=(String) ss.getAttribute("type"); 
        disAll=dbmh.disAllByCompanyNameUserType(userType, cc);
        try {
            con.close();
        } catch (Exception e) {
        }
    }
    
    /**
     * Reloads the term choices for the current loanType over a short-lived connection, so it must
     * run after the type is chosen.
     */
    public void findLoanTerms() {
        Connection conn = DataBaseConnection.JAVAConnection();
        loanTermsList = db.termsSelectItemListFormLoanTable(loanType, conn);
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rejects a zero branch with a "Select Branch" message. Otherwise it loads the matching loans
     * and rebuilds the instalment choices and columns.
     */
    public void searchReport() {
        if (branchId!=0){
        Connection conn = DataBaseConnection.JAVAConnection();
        showData = true;
        list = db.loanListTermsWise(branchId, loanType, terms, conn);
        emiTermsList = new ArrayList<SelectItem>();
        // terms is parsed as a double and truncated: "12" gives items 1 to 12, "12.5" also gives
        // 12, and "0" gives none. A non-numeric value throws NumberFormatException after showData
        // and list have already been set.
        double term = Double.valueOf(terms);
        for (int i = 1; i <= (int) term; i++) {
            SelectItem ss = new SelectItem();
            ss.setLabel(String.valueOf(i));
            // The label is the text form and the value the Integer form of the same instalment
            // number.
            ss.setValue(i);
            emiTermsList.add(ss);
        }
        columns = new ArrayList<ColumnModel>();
        // Receives the instalment items and the loaded loans on the same open connection. The
        // columns are read from emiTermsList only after this call returns.
        db.calculateLoanEMiRecord(emiTermsList, list, conn);
        for (SelectItem tt : emiTermsList) {
            // emiNo takes the label and id the value as text, so both are "1" for the first
            // instalment.
            ColumnModel cc = new ColumnModel();
            cc.setEmiNo(tt.getLabel());
            cc.setId(String.valueOf(tt.getValue()));
            columns.add(cc);
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        }else {
          FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));   
        }
    }

    /**
     * Requires selectedLoan to be set; its loan number selects the daily payment rows. The keys
     * written here, "dailyPayList", "selectedVal" and the five penalty and cheque-charge figures,
     * are the ones LoanStatementReportBean reads in its constructor. This method must therefore
     * run before that bean is built.
     */
    public void printDailyPay() {
        dailyPayList = new ArrayList<ReportInfo>();
        dailyPayList = new DataBaseMethodsOther().dailyloanReport(selectedLoan.getLoanNo());
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("penaltyAmount", penaltyAmount);
        ss.setAttribute("penaltyPaid", penaltyPaid);
        ss.setAttribute("penaltyDue", penaltyDue);
        ss.setAttribute("totalChqCharge", totalChqCharge);
        ss.setAttribute("paidChqCharge", paidChqCharge);
        ss.setAttribute("dailyPayList", dailyPayList);
        ss.setAttribute("selectedVal", selectedLoan);
        ss.setAttribute("operationVal", "loan");
        ss.setAttribute("showPen", true);
        // Opens the print page in a new browser window through a script sent back with this
        // response, after all session values above are in place.
        RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePayment.xhtml')");
    }

    /**
     * Serializable holder for one dynamic column: emiNo is the heading text and id the column key,
     * both taken as strings from an instalment SelectItem.
     */
    public static class ColumnModel implements Serializable {

        String emiNo;
        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmiNo() {
            return emiNo;
        }

        public void setEmiNo(String emiNo) {
            this.emiNo = emiNo;
        }
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public boolean isShowData() {
        return showData;
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public ArrayList<ColumnModel> getColumns() {
        return columns;
    }

    public void setColumns(ArrayList<ColumnModel> columns) {
        this.columns = columns;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public ArrayList<SelectItem> getLoanTermsList() {
        return loanTermsList;
    }

    public void setLoanTermsList(ArrayList<SelectItem> loanTermsList) {
        this.loanTermsList = loanTermsList;
    }

    public ArrayList<SelectItem> getEmiTermsList() {
        return emiTermsList;
    }

    public void setEmiTermsList(ArrayList<SelectItem> emiTermsList) {
        this.emiTermsList = emiTermsList;
    }

    public LoanInfo getSelectedLoan() {
        return selectedLoan;
    }

    public void setSelectedLoan(LoanInfo selectedLoan) {
        this.selectedLoan = selectedLoan;
    }
    
    public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public List<SelectItem> getBranchList() {
		return branchList;
	}
	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}
	public boolean isDisAll() {
		return disAll;
	}
	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
}
