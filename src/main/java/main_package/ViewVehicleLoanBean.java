/*
 * Loads everything a vehicle-loan detail page shows. The loan picked earlier comes from the
 * session, the borrower and both guarantors are looked up by shareholder number, and the loan's
 * frequency is turned into a label. All lookups happen once, in the constructor, so the view keeps
 * these values for as long as it lives. backButton sends the user to the page named in the
 * session.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="viewVehicleLoan")
@ViewScoped
public class ViewVehicleLoanBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	LoanInfo viewVhclLoan;
	UserInfo user_info;
	UserInfo guarantorUser1;
	UserInfo guarantorUser2;
	/**
	 * Shareholder numbers of the two guarantors, copied from the loan. guarantorUser1 and
	 * guarantorUser2 hold the records looked up for them.
	 */
	String guarantor1;
	String guarantor2;
	String frequency;
	
	/**
	 * Helper for the database lookups, created together with the bean.
	 */
	DataBaseMethods dbm = new DataBaseMethods();
	
	public ViewVehicleLoanBean(){
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        viewVhclLoan = (LoanInfo) ss.getAttribute("selectedLoan");
        
        guarantor1 = viewVhclLoan.getFirstGuarantor();
        
        guarantor2 = viewVhclLoan.getSecondGuarantor();
        
        

		// One connection is shared by the three shareholder lookups and closed once they are done.
		// frequencyLabel takes no connection.
		Connection conn = DataBaseConnection.JAVAConnection();
		user_info = dbm.userInfoByShareHolderNo(viewVhclLoan.getShareHolderNo(),conn);
		
		guarantorUser1 = dbm.userInfoByShareHolderNo(guarantor1, conn);
		guarantorUser2 = dbm.userInfoByShareHolderNo(guarantor2, conn);
		
		frequency=dbm.frequencyLabel(viewVhclLoan.getFrequency()); 
		// A failure to close is only printed, and the values already loaded are kept.
		try {
			conn.close();
		} catch (SQLException e) {
			
			e.printStackTrace();
		}
	}
	/**
	 * Returns the session's "pageName" as the navigation outcome, like the matching method in the
	 * user view.
	 */
	public String backButton(){
		 
		 HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 
		 String pageName =(String) ss.getAttribute("pageName");
		 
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

	public LoanInfo getViewVhclLoan() {
		return viewVhclLoan;
	}

	public void setViewVhclLoan(LoanInfo viewVhclLoan) {
		this.viewVhclLoan = viewVhclLoan;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

}
