/*
 * Gathers a share-holder's details from the HTTP session to fill a printable share form. The
 * constructor copies names, addresses, dates, the certificate number and the share figures. It
 * then derives display values: formatted issue and current dates, the two certificate-number
 * parts, the total amount, and upper-cased word forms of the share count and amount. The getters
 * and setters only expose these fields to the page.
 */
package elralia;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printForm")
@ViewScoped
public class PrintFormNo4ShareHolderBean implements Serializable {

	/**
	 * age and nomineeAge are never set by the constructor and stay null unless assigned through
	 * their setters.
	 */
	String name, nomineeName, address, crno1, crno2, age, nomineeAge, nomineeAddress, transferShareHolderNo,
			transferShareHolderName, shareHolderNo, nomineeRelation, issueDateStr, crNo, fatherName, amountInWords,
			shareInWords, currDateStr;
	Date issueDate, dob, nomineeDOB,currDate;
	double amountPerShare, totalAmount, totalShare;
	int id;

	public PrintFormNo4ShareHolderBean() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		shareHolderNo = (String) ss.getAttribute("shareHolderNo");
		transferShareHolderNo = (String) ss.getAttribute("transferNo");
		transferShareHolderName = (String) ss.getAttribute("transferName");
		fatherName = (String) ss.getAttribute("fatherName");
		name = (String) ss.getAttribute("first_applicantName");
		dob = (Date) ss.getAttribute("dob");
		address = (String) ss.getAttribute("address");
		issueDate = (Date) ss.getAttribute("office_date");
		nomineeName = (String) ss.getAttribute("nominee_name");
		nomineeAddress = (String) ss.getAttribute("nominee_address");
		nomineeDOB = (Date) ss.getAttribute("nominee_dob");
		crNo = (String) ss.getAttribute("crNo");
		nomineeRelation = (String) ss.getAttribute("nominee_relation");
		// issueDate ("office_date") must be non-null. The pattern gives a two-digit day, the
		// abbreviated month name in the default locale and a four-digit year, joined by hyphens.
		issueDateStr = new SimpleDateFormat("dd-MMM-yyyy").format(issueDate);
		// "noOfShare" and "shareAmount" must be stored as Double and "id" as Integer, because the
		// casts unbox and would otherwise throw.
		totalShare = (double) ss.getAttribute("noOfShare");
		amountPerShare = (double) ss.getAttribute("shareAmount");
		id = (int) ss.getAttribute("id");
		// For 10 shares at 100.0 each, totalAmount is 1000.0.
		totalAmount = totalShare * amountPerShare;
		// currDate is the moment the view is built, not the issue date.
		currDate = new Date();	
		currDateStr = new SimpleDateFormat("dd-MMM-yyyy").format(currDate);
		// The certificate number is split only when it contains a hyphen, and only the first two
		// pieces are kept, so "12-34-56" gives crno1 "12" and crno2 "34". Without a hyphen, both
		// parts stay null.
		if (crNo != null && crNo.contains("-")) {
			String certNo[] = crNo.split("-");
			crno1 = certNo[0];
			crno2 = certNo[1];
		}
		// DecimalFormat "##" rounds to a whole number with no grouping, using half-even rounding,
		// so 12.5 becomes "12" and 13.5 becomes "14". Integer.parseInt then needs the result to
		// fit in an int. The words come from DataBaseReportMethods.numberToWords and are
		// upper-cased.
		shareInWords = new DataBaseReportMethods()
				.numberToWords(Integer.parseInt(new DecimalFormat("##").format(totalShare))).toUpperCase();
		amountInWords = new DataBaseReportMethods()
				.numberToWords(Integer.parseInt(new DecimalFormat("##").format(totalAmount))).toUpperCase();

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCrno1() {
		return crno1;
	}

	public void setCrno1(String crno1) {
		this.crno1 = crno1;
	}

	public String getCrno2() {
		return crno2;
	}

	public void setCrno2(String crno2) {
		this.crno2 = crno2;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getNomineeAge() {
		return nomineeAge;
	}

	public void setNomineeAge(String nomineeAge) {
		this.nomineeAge = nomineeAge;
	}

	public String getNomineeAddress() {
		return nomineeAddress;
	}

	public void setNomineeAddress(String nomineeAddress) {
		this.nomineeAddress = nomineeAddress;
	}

	public String getTransferShareHolderNo() {
		return transferShareHolderNo;
	}

	public void setTransferShareHolderNo(String transferShareHolderNo) {
		this.transferShareHolderNo = transferShareHolderNo;
	}

	public String getTransferShareHolderName() {
		return transferShareHolderName;
	}

	public void setTransferShareHolderName(String transferShareHolderName) {
		this.transferShareHolderName = transferShareHolderName;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public String getNomineeRelation() {
		return nomineeRelation;
	}

	public void setNomineeRelation(String nomineeRelation) {
		this.nomineeRelation = nomineeRelation;
	}

	public String getIssueDateStr() {
		return issueDateStr;
	}

	public void setIssueDateStr(String issueDateStr) {
		this.issueDateStr = issueDateStr;
	}

	public String getCrNo() {
		return crNo;
	}

	public void setCrNo(String crNo) {
		this.crNo = crNo;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getAmountInWords() {
		return amountInWords;
	}

	public void setAmountInWords(String amountInWords) {
		this.amountInWords = amountInWords;
	}

	public String getShareInWords() {
		return shareInWords;
	}

	public void setShareInWords(String shareInWords) {
		this.shareInWords = shareInWords;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public Date getDob() {
		return dob;
	}

	public void setDob(Date dob) {
		this.dob = dob;
	}

	public Date getNomineeDOB() {
		return nomineeDOB;
	}

	public void setNomineeDOB(Date nomineeDOB) {
		this.nomineeDOB = nomineeDOB;
	}

	public double getAmountPerShare() {
		return amountPerShare;
	}

	public void setAmountPerShare(double amountPerShare) {
		this.amountPerShare = amountPerShare;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalShare() {
		return totalShare;
	}

	public void setTotalShare(double totalShare) {
		this.totalShare = totalShare;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCurrDateStr() {
		return currDateStr;
	}

	public void setCurrDateStr(String currDateStr) {
		this.currDateStr = currDateStr;
	}

}
