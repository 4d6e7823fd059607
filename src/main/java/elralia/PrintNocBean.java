/*
 * Prepares the data for a no-objection certificate on a selected loan. It takes the loan and loan
 * type from the session, stamps today's date, looks up a display label and the loan's close date
 * through DataBaseMethods, and exposes them to the page. The bean is view scoped, so this work
 * runs once per view rather than on every request.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

@ViewScoped
@ManagedBean(name="noc")
public class PrintNocBean implements Serializable{
	
	LoanInfo select;
	String loanType,nocDate,closeDate,unusedCheques,loanLabel,loanNo;
	DataBaseMethods dbm=new DataBaseMethods();
	
	public PrintNocBean(){
	
	// The connection is opened only for the close-date lookup and is closed at the end of the
	// constructor.
	Connection conn=DataBaseConnection.JAVAConnection();
    HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    
    select=(LoanInfo)ss.getAttribute("selected");
    loanType=(String)ss.getAttribute("loanType");
    
    // The pattern gives a zero-padded day and month with a four-digit year, using the server's
    // default time zone.
    nocDate=new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    
    loanLabel=dbm.loanLabelByLoanValue(loanType);
    
     loanNo=select.getLoanNo();
    // Group loans are looked up by sub-loan number instead of the main loan number. The comparison
    // ignores case, so "GROUPLOAN" and "group loan" both match, but "Group-Loan" does not.
    if(loanType.equalsIgnoreCase("grouploan") || loanType.equalsIgnoreCase("Group Loan")){
    	loanNo=select.getSubLoanNo();
    }
    
    closeDate=dbm.loanCloseDateStr(loanNo, conn);
    
    try {
		conn.close();
	} catch (Exception e) {
	}

	}

	public LoanInfo getSelect() {
		return select;
	}

	public void setSelect(LoanInfo select) {
		this.select = select;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(String closeDate) {
		this.closeDate = closeDate;
	}

	public String getNocDate() {
		return nocDate;
	}

	public void setNocDate(String nocDate) {
		this.nocDate = nocDate;
	}

	public String getUnusedCheques() {
		return unusedCheques;
	}

	public void setUnusedCheques(String unusedCheques) {
		this.unusedCheques = unusedCheques;
	}

	public String getLoanLabel() {
		return loanLabel;
	}

	public void setLoanLabel(String loanLabel) {
		this.loanLabel = loanLabel;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	
	
		
	
	
	
}
