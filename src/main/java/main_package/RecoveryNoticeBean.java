/*
 * Builds the data for a recovery notice page once, in the constructor. It reads an employee record
 * and several amounts that another page left in the session, looks up the branch name, copies the
 * employee's contact fields, and adds three amounts into totalAmountDue. It also fetches bank
 * details for the notice. After construction the bean only exposes these values through getters
 * and setters and has no action methods.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * View scope means the constructor, and so every session read and database lookup, runs once each
 * time the page is opened.
 */
@ManagedBean(name="recoveryNoticeBean")
@ViewScoped
public class RecoveryNoticeBean implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	String name;
	String companyName;
	String empName;
	String designation;
	String branchName;
	String department;
	String address;
	String lastWorkingDate;
	String adminSign;
	String mobileNo;
	String emailId;
	
	/**
	 * Fixed when the bean is created, in dd-MM-yyyy form, for example 05-03-2024.
	 */
	String noticeDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
	/**
	 * Taken as given from the session and never recomputed. It is separate from totalAmountDue,
	 * which this bean sums itself.
	 */
	double totalAmountforNotice;
	double noticdPeriodShortFallAmount;
	double companyPropertyAmount;
	double salaryOverPaymentAmount;
	double totalAmountDue;
	
	EmpInfo selected;
	BankInfo bi = new BankInfo();
	DataBaseMethods obj = new DataBaseMethods();
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	
	public RecoveryNoticeBean(){
		
		// This connection is used only for the branch-name lookup and is closed right after it.
		// Close errors are ignored.
		Connection conn = DataBaseConnection.JAVAConnection();
		// getSession(false) does not create a session, so the page needs the session that the
		// previous page filled.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		// selectedRow must be an EmpInfo. If it is absent, the lookups below that call selected
		// throw NullPointerException.
		selected = (EmpInfo) ss.getAttribute("selectedRow");
		companyName = (String) ss.getAttribute("companyName");
		
		// Each amount is cast to Double and then unboxed. A missing attribute throws
		// NullPointerException and a value of another type throws ClassCastException, so all four
		// attributes must be stored as Double.
		totalAmountforNotice = (Double) ss.getAttribute("totalAmountForNotice");
		System.out.println(totalAmountforNotice);
		noticdPeriodShortFallAmount = (Double) ss.getAttribute("noticdPeriodShortFallAmount"); 
		companyPropertyAmount = (Double) ss.getAttribute("companyPropertyAmount");
		salaryOverPaymentAmount = (Double) ss.getAttribute("salaryOverPaymentAmount");
		adminSign = (String) ss.getAttribute("adminSign");
		
		branchName = obj.branchNameByBranchId(selected.getBranchId(), conn);
		try {
			conn.close();
		} catch (Exception e) {
		}
		mobileNo = selected.getMobile();
		System.out.println("mobile no is:"+mobileNo);
		emailId = selected.getEmailId();
		designation = selected.getDesignation();
		department = selected.getDepartment();
		empName = selected.getName();
		address = selected.getAddress();
		// The last working date is shown as the session text and is not parsed or reformatted.
		lastWorkingDate = (String) ss.getAttribute("lastWorkingDays");
		System.out.println("lastWorkingDate"+lastWorkingDate);
		// Sums the three component amounts, for example 5000 + 1200 + 800 = 7000. The session's
		// totalAmountForNotice plays no part in this sum.
		totalAmountDue = noticdPeriodShortFallAmount+companyPropertyAmount+salaryOverPaymentAmount;
		// Replaces the empty BankInfo created with the field.
		bi = dbmt.fetchBankInfo();
		
	}

	

	public EmpInfo getSelected() {
		return selected;
	}



	public void setSelected(EmpInfo selected) {
		this.selected = selected;
	}



	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	/**
	 * Static accessor for the serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}



	public String getAddress() {
		return address;
	}



	public void setAddress(String address) {
		this.address = address;
	}



	public String getNoticeDate() {
		return noticeDate;
	}



	public void setNoticeDate(String noticeDate) {
		this.noticeDate = noticeDate;
	}



	public String getLastWorkingDate() {
		return lastWorkingDate;
	}



	public void setLastWorkingDate(String lastWorkingDate) {
		this.lastWorkingDate = lastWorkingDate;
	}



	public double getTotalAmountforNotice() {
		return totalAmountforNotice;
	}



	public void setTotalAmountforNotice(double totalAmountforNotice) {
		this.totalAmountforNotice = totalAmountforNotice;
	}



	public double getNoticdPeriodShortFallAmount() {
		return noticdPeriodShortFallAmount;
	}



	public void setNoticdPeriodShortFallAmount(double noticdPeriodShortFallAmount) {
		this.noticdPeriodShortFallAmount = noticdPeriodShortFallAmount;
	}



	public double getCompanyPropertyAmount() {
		return companyPropertyAmount;
	}



	public void setCompanyPropertyAmount(double companyPropertyAmount) {
		this.companyPropertyAmount = companyPropertyAmount;
	}



	public double getSalaryOverPaymentAmount() {
		return salaryOverPaymentAmount;
	}



	public void setSalaryOverPaymentAmount(double salaryOverPaymentAmount) {
		this.salaryOverPaymentAmount = salaryOverPaymentAmount;
	}



	public String getAdminSign() {
		return adminSign;
	}



	public void setAdminSign(String adminSign) {
		this.adminSign = adminSign;
	}



	public String getMobileNo() {
		return mobileNo;
	}



	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}



	public String getEmailId() {
		return emailId;
	}



	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}



	public double getTotalAmountDue() {
		return totalAmountDue;
	}



	public void setTotalAmountDue(double totalAmountDue) {
		this.totalAmountDue = totalAmountDue;
	}



	public BankInfo getBi() {
		return bi;
	}



	public void setBi(BankInfo bi) {
		this.bi = bi;
	}



	
}
