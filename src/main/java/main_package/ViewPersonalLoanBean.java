/*
 * Shows one personal loan with its applicant and both guarantors. The constructor takes the loan
 * stored in the session under "selectedLoan" and resolves the applicant by share-holder number. It
 * cuts each guarantor reference down to the part before '/', loads basic member details for it,
 * and then turns the loan's frequency code into a label. backButton returns the page name that the
 * listing bean saved in the session.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="viewPersonalLoan")
@ViewScoped
public class ViewPersonalLoanBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	LoanInfo viewPrsnlLoan;
	UserInfo user_info;
	UserInfo guarantorUser1;
	UserInfo guarantorUser2;

	String guarantor1;
	String guarantor2;
	String frequency;
	DataBaseMethods dbm=new DataBaseMethods();
		
	public ViewPersonalLoanBean(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		viewPrsnlLoan = (LoanInfo) ss.getAttribute("selectedLoan");
		   // Both guarantor values must be non-null, since contains is called on them below.
		   guarantor1=viewPrsnlLoan.getFirstGuarantor();
		   guarantor2=viewPrsnlLoan.getSecondGuarantor();
		   Connection conn = DataBaseConnection.JAVAConnection();
		user_info = dbm.userInfoByShareHolderNo(viewPrsnlLoan.getShareHolderNo(),conn);
		// keep only the part before '/' as the guarantor's member number
		if (guarantor1.contains("/")) {
			// For a reference such as "M12/A" this leaves "M12", and a value without '/' is used
			// unchanged. The trimmed value also replaces the field that the page shows.
			guarantor1=guarantor1.substring(0, guarantor1.indexOf("/"));
		}
		// Guarantors go through the basic member lookup, while the applicant above goes through
		// the full share-holder lookup.
		guarantorUser1 =dbm.memberBasicDetail(guarantor1, conn);
		if (guarantor2.contains("/")) {
			guarantor2=guarantor2.substring(0, guarantor2.indexOf("/"));
		}
		guarantorUser2 = dbm.memberBasicDetail(guarantor2, conn);
		// The label lookup takes only the frequency code, not the shared connection.
		frequency = dbm.frequencyLabel(viewPrsnlLoan.getFrequency());
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	public String backButton(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String pageName = (String) ss.getAttribute("pageName");
		return pageName;
	}
	
	public String getGuarantor1() {
		return guarantor1;
	}

	public void setGuarantor1(String guarantor1) {
		this.guarantor1 = guarantor1;
	}

	public String getGuarantor2() {
		return guarantor2;
	}

	public void setGuarantor2(String guarantor2) {
		this.guarantor2 = guarantor2;
	}

	public UserInfo getGuarantorUser1() {
		return guarantorUser1;
	}

	public void setGuarantorUser1(UserInfo guarantorUser1) {
		this.guarantorUser1 = guarantorUser1;
	}

	public UserInfo getGuarantorUser2() {
		return guarantorUser2;
	}

	public void setGuarantorUser2(UserInfo guarantorUser2) {
		this.guarantorUser2 = guarantorUser2;
	}
	
	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	
	public LoanInfo getViewPrsnlLoan() {
		return viewPrsnlLoan;
	}

	public void setViewPrsnlLoan(LoanInfo viewPrsnlLoan) {
		this.viewPrsnlLoan = viewPrsnlLoan;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}


}
