/*
 * Gathers the fields for an overdue notice from the session: the borrower's details, the loan
 * number, the notice date and six overdue or paid amounts, plus one optional guarantor. The
 * constructor then computes a reply-by date 15 days after the notice date. Construction fails if
 * any amount attribute is missing or the notice date does not parse as dd/MM/yyyy.
 */
package elralia;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="printDueNotice")
@ViewScoped
public class PrintDueNoticeBean implements Serializable{

	String strNoticeDate,strDueDate,noticeLoanNo,noticeName,noticeAddress,noticeFHname,noticeMobile;
	String noticeG1Name,noticeG1FHname,noticeG1Address;
	/**
	 * These six amounts are copied as stored; no arithmetic among them happens here.
	 */
	double principalOd,interestOd,totalAmountPaid,totalAmountDue,amountPaid,penaltyOd;
	Date dueDate;
	/**
	 * Used only to format the computed due date; parsing uses a separate local formatter with the
	 * same pattern.
	 */
	SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
	
	
	/**
	 * ParseException propagates out of the constructor, so the bean cannot be created when
	 * strNoticeDate is not a dd/MM/yyyy string.
	 */
	public PrintDueNoticeBean() throws ParseException {
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		noticeName = (String)ss.getAttribute("noticeName");
		noticeFHname = (String)ss.getAttribute("noticeFHname");
		noticeMobile = (String)ss.getAttribute("noticeMobile");
		noticeAddress = (String)ss.getAttribute("noticeAddress");
		
		noticeLoanNo = (String)ss.getAttribute("noticeLoanNo");
		strNoticeDate = (String)ss.getAttribute("strNoticeDate");
		// Each amount is unboxed from a Double, so every one of these attributes must be present
		// with that type.
		principalOd = (Double)ss.getAttribute("principalOd");
		interestOd = (Double)ss.getAttribute("interestOd");
		totalAmountPaid = (Double)ss.getAttribute("totalAmountPaid");
		totalAmountDue = (Double)ss.getAttribute("totalAmountDue");
		amountPaid = (Double)ss.getAttribute("amountPaid");
		penaltyOd = (Double)ss.getAttribute("penaltyOd");
		// The guarantor fields are copied only when all three attributes exist. If any one is
		// missing, all three stay null.
		if (ss.getAttribute("noticeG1Name")!=null && ss.getAttribute("noticeG1FHname")!=null && ss.getAttribute("noticeG1Address")!=null) {
			
			noticeG1Name = (String)ss.getAttribute("noticeG1Name");
			noticeG1FHname = (String)ss.getAttribute("noticeG1FHname");
			noticeG1Address = (String)ss.getAttribute("noticeG1Address");
		}
		
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		// SimpleDateFormat is lenient by default, so an out-of-range day such as 32/01 rolls over
		// into the next month instead of failing.
		dueDate = f.parse(strNoticeDate);
		// Date normalises overflow, so adding 15 to day 20 of a 30-day month gives 35, which
		// becomes day 5 of the next month. The time stays at the midnight produced by parsing.
		dueDate.setDate(dueDate.getDate()+15);
		
		// The shifted date is written back in the same dd/MM/yyyy pattern as the notice date.
		strDueDate = sf.format(dueDate);
	}
	
	public String getStrNoticeDate() {
		return strNoticeDate;
	}

	public void setStrNoticeDate(String strNoticeDate) {
		this.strNoticeDate = strNoticeDate;
	}

	
	public double getPrincipalOd() {
		return principalOd;
	}

	public void setPrincipalOd(double principalOd) {
		this.principalOd = principalOd;
	}

	public double getInterestOd() {
		return interestOd;
	}

	public void setInterestOd(double interestOd) {
		this.interestOd = interestOd;
	}

	public double getTotalAmountPaid() {
		return totalAmountPaid;
	}

	public void setTotalAmountPaid(double totalAmountPaid) {
		this.totalAmountPaid = totalAmountPaid;
	}

	public double getTotalAmountDue() {
		return totalAmountDue;
	}

	public void setTotalAmountDue(double totalAmountDue) {
		this.totalAmountDue = totalAmountDue;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}



	public String getNoticeLoanNo() {
		return noticeLoanNo;
	}



	public void setNoticeLoanNo(String noticeLoanNo) {
		this.noticeLoanNo = noticeLoanNo;
	}



	public String getNoticeName() {
		return noticeName;
	}



	public void setNoticeName(String noticeName) {
		this.noticeName = noticeName;
	}



	public String getNoticeAddress() {
		return noticeAddress;
	}



	public void setNoticeAddress(String noticeAddress) {
		this.noticeAddress = noticeAddress;
	}



	public String getNoticeFHname() {
		return noticeFHname;
	}



	public void setNoticeFHname(String noticeFHname) {
		this.noticeFHname = noticeFHname;
	}



	public String getNoticeMobile() {
		return noticeMobile;
	}



	public void setNoticeMobile(String noticeMobile) {
		this.noticeMobile = noticeMobile;
	}



	public String getNoticeG1Name() {
		return noticeG1Name;
	}



	public void setNoticeG1Name(String noticeG1Name) {
		this.noticeG1Name = noticeG1Name;
	}



	public String getNoticeG1FHname() {
		return noticeG1FHname;
	}



	public void setNoticeG1FHname(String noticeG1FHname) {
		this.noticeG1FHname = noticeG1FHname;
	}



	public String getNoticeG1Address() {
		return noticeG1Address;
	}



	public void setNoticeG1Address(String noticeG1Address) {
		this.noticeG1Address = noticeG1Address;
	}
	

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getStrDueDate() {
		return strDueDate;
	}

	public void setStrDueDate(String strDueDate) {
		this.strDueDate = strDueDate;
	}

	public double getPenaltyOd() {
		return penaltyOd;
	}

	public void setPenaltyOd(double penaltyOd) {
		this.penaltyOd = penaltyOd;
	}
	
	
}
