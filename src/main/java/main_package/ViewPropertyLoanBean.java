/*
 * Shows one property loan with its applicant and two guarantors, following the same steps as the
 * personal-loan view. It reads the loan from the session under "selectedLoan" and looks up the
 * applicant and both guarantors by share-holder number on one connection. It then closes the
 * connection and maps the frequency code to a label. backButton returns the page name an earlier
 * bean stored under "pageName".
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="viewPropertyLoan")
@ViewScoped
public class ViewPropertyLoanBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	LoanInfo viewPrprtyLoan;
	UserInfo user_info;
	UserInfo guarantorUser1;
	UserInfo guarantorUser2;
	
	String guarantor1;
	String guarantor2;
	String frequency;
	DataBaseMethods dbm = new DataBaseMethods();
	
		
	public ViewPropertyLoanBean(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		viewPrprtyLoan = (LoanInfo) ss.getAttribute("selectedLoan");
		guarantor1=viewPrprtyLoan.getFirstGuarantor();
	   guarantor2=viewPrprtyLoan.getSecondGuarantor();
	   Connection conn = DataBaseConnection.JAVAConnection();
		user_info = dbm.userInfoByShareHolderNo(viewPrprtyLoan.getShareHolderNo(),conn);
		// Guarantor values go to the share-holder lookup exactly as stored on the loan, without
		// the cut at '/' that the personal-loan view applies.
		guarantorUser1 =dbm.userInfoByShareHolderNo(guarantor1, conn);
		guarantorUser2 = dbm.userInfoByShareHolderNo(guarantor2, conn);
		frequency = dbm.frequencyLabel(viewPrprtyLoan.getFrequency());
		try {
			// close declares SQLException, so it is wrapped here; a failure is only printed, and
			// the fields already loaded are kept.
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
	public LoanInfo getViewPrprtyLoan() {
		return viewPrprtyLoan;
	}

	public void setViewPrprtyLoan(LoanInfo viewPrprtyLoan) {
		this.viewPrprtyLoan = viewPrprtyLoan;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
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
	
	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
}
