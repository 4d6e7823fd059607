/*
 * View-scoped JSF bean that shows one loan picked on an earlier page. The constructor reads the
 * LoanInfo stored in the session under "selectedLoan" and looks up the borrower and both
 * guarantors by share-holder number. It also turns the loan's frequency code into a label. All of
 * these lookups share one database connection, which is closed afterwards. The page reads the
 * results through the getters, and backButton navigates back to the page named in the session.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ViewScoped
@ManagedBean(name="viewBusinessLoan")
public class ViewBusinessLoanBean implements Serializable {

	LoanInfo viewPrsnlLoan;
	UserInfo user_info;
	
	UserInfo guarantorUser1;
	
	UserInfo guarantorUser2;
	
	String guarantor1;
	
	String guarantor2;
	
	String frequency;

	DataBaseMethods dbm=new DataBaseMethods();
	
	public ViewBusinessLoanBean() {
		// getSession(false) never creates a session, so an existing session holding "selectedLoan"
		// is required; otherwise ss or viewPrsnlLoan is null and construction throws
		// NullPointerException.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		viewPrsnlLoan=(LoanInfo) ss.getAttribute("selectedLoan");
		
		guarantor1=viewPrsnlLoan.getFirstGuarantor();
		guarantor2=viewPrsnlLoan.getSecondGuarantor();
		
		// One connection serves the borrower, guarantor and frequency lookups and is closed once
		// they finish; a failure to close is only printed.
		Connection conn = DataBaseConnection.JAVAConnection();
		
		user_info = dbm.userInfoByShareHolderNo(viewPrsnlLoan.getShareHolderNo(),conn);
		
		guarantorUser1=dbm.userInfoByShareHolderNo(guarantor1,conn);
		
		guarantorUser2=dbm.userInfoByShareHolderNo(guarantor2,conn);
		
		frequency=dbm.frequencyLabel(viewPrsnlLoan.getFrequency());
		
		try {
			conn.close();
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the outcome saved in the session under "pageName", so the view goes back to
	 * whichever page stored it; if none was stored the outcome is null and JSF stays on the
	 * current view.
	 */
	public String backButton()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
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
