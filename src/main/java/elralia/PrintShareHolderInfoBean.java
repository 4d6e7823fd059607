/*
 * Prepares a printable share-holder view. The constructor copies the holder's and nominee's
 * details, the share count and the per-share amount from the HTTP session. It then derives the
 * total amount, an issue date string in dd/MM/yyyy form and the age strings. ageCalculate turns a
 * birth date into "Y YR - M M" text measured against the current date. All values are fixed at
 * construction, so the session attributes must be set before the page opens.
 */
package elralia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="pShareHolderInfo")
@ViewScoped
public class PrintShareHolderInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	String name ,nomineeName ,address ,age ,nomineeAge ,nomineeAddress ,shareHolderNo ,nomineeRelation ,issueDateStr ,crNo;
	Date issueDate ,dob ,nomineeDOB;
	double amountPerShare,totalAmount,totalShare;
	int id;
	public PrintShareHolderInfoBean() {
		 
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		shareHolderNo=(String) ss.getAttribute("shareHolderNo");
		name=(String) ss.getAttribute("first_applicantName");
		dob=(Date) ss.getAttribute("dob");
		address=(String) ss.getAttribute("address");
		issueDate=(Date) ss.getAttribute("office_date");
		nomineeName=(String) ss.getAttribute("nominee_name");
		nomineeAddress=(String) ss.getAttribute("nominee_address");
		nomineeDOB=(Date) ss.getAttribute("nominee_dob");
		crNo=(String) ss.getAttribute("crNo");
		nomineeRelation=(String) ss.getAttribute("nominee_relation");
		// issueDate is formatted without a null check, so "office_date" must be present in the
		// session.
		issueDateStr=new SimpleDateFormat("dd/MM/yyyy").format(issueDate);
		// The share count and rate are read as Double and the id as Integer, so a missing
		// attribute fails while unboxing. totalAmount is the product of count and rate, e.g. 20
		// shares at 25.0 give 500.0.
		totalShare=(double) ss.getAttribute("noOfShare");
		amountPerShare=(double) ss.getAttribute("shareAmount");
		id=(int) ss.getAttribute("id");
		totalAmount=totalShare*amountPerShare;
		age=ageCalculate(dob);
		// The nominee's date of birth is optional; without it nomineeAge stays null, while the
		// holder's dob is always passed to ageCalculate.
		if(nomineeDOB!=null)
		{
			nomineeAge=ageCalculate(nomineeDOB);
		}
	}
	
	/**
	 * Compares only calendar years and months and ignores days. Worked case: birth month index 2
	 * (March), current month index 0 (January), 24 calendar years apart. diffYear is 24 and
	 * diffMonth is (24*12+0-2)%12 = 10. Since 0 < 2 the year drops to 23, giving "23 YR - 10 M".
	 * The initial "0 YR - 0 M" value is always replaced.
	 */
	public String ageCalculate(Date dob)
	{
		String age="0 YR - 0 M";
		 Calendar startCalendar = new GregorianCalendar();
		 startCalendar.setTime(dob);
		 Calendar endCalendar = new GregorianCalendar();
		 endCalendar.setTime(new Date());
		 
		 int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
		 // When the years differ by at least one, taking the total months mod 12 keeps the month
		 // count in 0..11 even if the current month comes before the birth month.
		 int diffMonth = ((diffYear*12)+ endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH))%12;
		 // the birth month has not been reached yet this year
		 if(endCalendar.get(Calendar.MONTH) < startCalendar.get(Calendar.MONTH))
			 diffYear--;
		 age =diffYear +" YR - "+diffMonth+" M";
		return age;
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
