/*
 * Gathers the figures for a printed vehicle-loan sanction letter. The constructor takes the
 * selected loan from the session and opens one database connection. It then runs lookups by loan
 * number for approval date, branch, applicant, company details, vehicle data, loan terms, pre-EMI,
 * down payment, disbursement and dealer details, and closes the connection at the end. The
 * remaining members help a page print values into fixed boxes: charAt picks single characters, two
 * index arrays supply positions, and getDobText gives the birth date as digits.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * Registered as sanctionLetter and view scoped, so all the lookups run once per view build.
 */
@ManagedBean(name="sanctionLetter")
@ViewScoped
public class PrintFormateRKFinanceVehicleLoanBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Values are kept as the strings the lookups return. fatherName, mobile, uniqueId and
	 * monthlyIncome, and the dob and signPhoto fields below, are not filled by the constructor and
	 * stay null until a setter sets them.
	 */
	String approvalDate, onRoadPrice, vehicleModel, companyAddress, fatherName, dealerAccountNo, emiDueDate, monthlyIncome, mobile, uniqueId, 
	vehicleMake, vehicleRegNo, loanNo, branchName, loanAmount, roi, tenor, emi, companyName, downPayment, disbursementAmount, dealerName, 
	emiInWords, vehicleChesisNo, vehicleEngineNo, address1;

	/**
	 * Starts as an empty UserInfo but is replaced by the lookup result, which is why getDobText
	 * still checks it for null.
	 */
	UserInfo applicantInfo = new UserInfo();
	private String dob, signPhoto;
	double preEmi;

	public PrintFormateRKFinanceVehicleLoanBean() {

		Connection conn = DataBaseConnection.JAVAConnection();
		try {
			DataBaseMethodsRavi db = new DataBaseMethodsRavi();
			String[] vehicleData;

			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			LoanInfo selectedLoan = (LoanInfo) ss.getAttribute("selectedLoan");
			// Without a selected loan, the loan number becomes a single space and every lookup
			// still runs with it.
			if (selectedLoan != null) {
				loanNo = selectedLoan.getLoanNo();
			} else {
				loanNo = " ";
			}
			approvalDate = db.approvalDateByLoanNo(loanNo, conn);
			branchName = db.branchNameByLoanNo(loanNo, conn);
			applicantInfo = db.applicantDetailsByLoanNo(loanNo, conn);

			companyName = db.companyName(conn);

			// Array positions fix the meaning: 0 make, 1 model, 2 on-road price, 3 registration
			// number, 4 engine number, 5 chassis number. The lookup must therefore return at least
			// six entries.
			vehicleData = db.vehicleDetailsByLoanNo(loanNo, conn);

			vehicleMake = vehicleData[0];
			vehicleModel = vehicleData[1];
			onRoadPrice = vehicleData[2];
			vehicleRegNo = vehicleData[3];
			vehicleEngineNo = vehicleData[4];
			vehicleChesisNo = vehicleData[5];

			// Positions here are 0 loanAmount, 1 roi, 2 tenor, 3 emi, 4 emiInWords and 5
			// emiDueDate, so at least six entries are needed.
			String[] loanData = db.secureLoanMainDataByLoanNo(loanNo, conn);

			loanAmount = loanData[0];
			roi = loanData[1];
			tenor = loanData[2];
			emi = loanData[3];
			emiInWords = loanData[4];
			emiDueDate = loanData[5];

			preEmi = db.preEmiByLoanNo(loanNo, conn);

			downPayment = db.downPaymentByLoanNo(loanNo, conn);

			disbursementAmount = db.disbursementAmountByLoanNo(loanNo, conn);

			dealerName = db.dealerNameByLoanNo(loanNo, conn);

			dealerAccountNo = db.dealerAccountNoByLoanNo(loanNo, conn);

			companyAddress = db.companyAddress(conn);
			address1 = db.companyAddress1(conn);

			System.out.println("Applicant_Info = " + applicantInfo);
			System.out.println("approvalDate = " + approvalDate);
			System.out.println("branchName = " + branchName);
			System.out.println("Dealer Name = " + dealerName);
			System.out.println("Vehicle ChesisNo = " + vehicleChesisNo);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is closed whether or not a lookup failed; a close error is only
			// printed.
			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns the character at index as a one-character string, or an empty string when text is
	 * null or too short. For text AB12, index 2 gives 1 and index 7 gives an empty string, so a
	 * caller can ask for a fixed number of boxes without checking the length. The index is
	 * expected to be non-negative.
	 */
	public String charAt(String text, int index) {

		if (text != null && text.length() > index)
			return String.valueOf(text.charAt(index));
		return "";

	}

	/**
	 * Thirty positions, 0 to 29, for walking charAt across up to thirty characters of a value.
	 */
	private Integer[] boxIndexList = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
			23, 24, 25, 26, 27, 28, 29 };

	public Integer[] getBoxIndexList() {
		return boxIndexList;
	}

	/**
	 * Eight positions, 0 to 7, one per digit of the ddMMyyyy text from getDobText.
	 */
	private Integer[] dateIndexList = { 0, 1, 2, 3, 4, 5, 6, 7 };

	public Integer[] getDateIndexList() {
		return dateIndexList;
	}

	/**
	 * Formats the applicant's birth date as ddMMyyyy with no separators, which is eight digits for
	 * a four-digit year. Returns an empty string if the applicant or the birth date is missing,
	 * and charAt then yields empty boxes.
	 */
	public String getDobText() {

		if (applicantInfo != null && applicantInfo.getDob() != null) {

			SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy");

			return format.format(applicantInfo.getDob());
		}
		return "";

	}

	public String getApprovalDate() {
		return approvalDate;
	}

	public void setApprovalDate(String approvalDate) {
		this.approvalDate = approvalDate;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public UserInfo getApplicantInfo() {
		return applicantInfo;
	}

	public void setApplicantInfo(UserInfo applicantInfo) {
		this.applicantInfo = applicantInfo;
	}

	public String getVehicleMake() {
		return vehicleMake;
	}

	public void setVehicleMake(String vehicleMake) {
		this.vehicleMake = vehicleMake;
	}

	public String getVehicleModel() {
		return vehicleModel;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public String getOnRoadPrice() {
		return onRoadPrice;
	}

	public void setOnRoadPrice(String onRoadPrice) {
		this.onRoadPrice = onRoadPrice;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getRoi() {
		return roi;
	}

	public void setRoi(String roi) {
		this.roi = roi;
	}

	public String getTenor() {
		return tenor;
	}

	public void setTenor(String tenor) {
		this.tenor = tenor;
	}

	public String getEmi() {
		return emi;
	}

	public void setEmi(String emi) {
		this.emi = emi;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * Unlike the other amounts, preEmi is a double, and it stays 0.0 until the lookup sets it.
	 */
	public double getPreEmi() {
		return preEmi;
	}

	public void setPreEmi(double preEmi) {
		this.preEmi = preEmi;
	}

	public String getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(String downPayment) {
		this.downPayment = downPayment;
	}

	public String getDisbursementAmount() {
		return disbursementAmount;
	}

	public void setDisbursementAmount(String disbursementAmount) {
		this.disbursementAmount = disbursementAmount;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getEmiInWords() {
		return emiInWords;
	}

	public void setEmiInWords(String emiInWords) {
		this.emiInWords = emiInWords;
	}

	/**
	 * Returns the separate dob string field, not the applicant's birth date that getDobText uses.
	 */
	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getSignPhoto() {
		return signPhoto;
	}

	public void setSignPhoto(String signPhoto) {
		this.signPhoto = signPhoto;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(String monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public String getEmiDueDate() {
		return emiDueDate;
	}

	public void setEmiDueDate(String emiDueDate) {
		this.emiDueDate = emiDueDate;
	}

	public String getDealerAccountNo() {
		return dealerAccountNo;
	}

	public void setDealerAccountNo(String dealerAccountNo) {
		this.dealerAccountNo = dealerAccountNo;
	}

	public String getVehicleRegNo() {
		return vehicleRegNo;
	}

	public void setVehicleRegNo(String vehicleRegNo) {
		this.vehicleRegNo = vehicleRegNo;
	}

	public String getVehicleChesisNo() {
		return vehicleChesisNo;
	}

	public void setVehicleChesisNo(String vehicleChesisNo) {
		this.vehicleChesisNo = vehicleChesisNo;
	}

	public String getVehicleEngineNo() {
		return vehicleEngineNo;
	}

	public void setVehicleEngineNo(String vehicleEngineNo) {
		this.vehicleEngineNo = vehicleEngineNo;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

}
