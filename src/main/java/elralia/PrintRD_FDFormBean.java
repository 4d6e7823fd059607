/*
 * Builds the printable receipt form for an RD or FD deposit. The constructor reads deposit details
 * from the HTTP session and looks up the plan name, installment rows and holder record through
 * DataBaseMethods on one connection. From these it derives the display strings: installment
 * numbers covered, receipt and issue dates, term, frequency wording, age, amount in words and
 * due-date texts. Order matters: checkValue must set the frequency field before
 * calculateOfDueDate_InstallDate reads it, and the FD blanking of frequency comes last. The
 * connection is closed in a finally block whether or not construction throws.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.UserInfo;

@ManagedBean(name="pRF_Form")
@ViewScoped
public class PrintRD_FDFormBean implements Serializable 
{
	
	private static final long serialVersionUID = 1L;
	String scheme_type,office_application_no,rd_fd_no,maturityDate,receipt_date,receipt_no,plan_no,term;
	String dateOfEveryInstall,next_due_date,frequency,shareHolderNo,amountInwords,installment_no,issueDate,ins_no;;
	double maturity_value, installment_amount,installment;
	UserInfo selectedUser;
	ArrayList<InstallmentInfo> list;
	int id;
	DataBaseMethods db=new DataBaseMethods();
	public PrintRD_FDFormBean()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		try
		{
		// The session read sits inside the try, so the finally below still closes the connection
		// if a read throws. The primitive casts unbox, so a missing "id", "maturity_value",
		// "installment_amount" or "frequency" attribute throws NullPointerException.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		id=(int)ss.getAttribute("id");
		shareHolderNo=(String)ss.getAttribute("shareHolderNo");
		office_application_no=(String)ss.getAttribute("office_application_no");
		scheme_type=(String)ss.getAttribute("scheme_type");
		rd_fd_no=(String)ss.getAttribute("rd_fdNo");
		maturityDate=(String)ss.getAttribute("maturityDate");
		maturity_value=(double)ss.getAttribute("maturity_value");
		installment_amount=(double)ss.getAttribute("installment_amount");
		receipt_no=(String)ss.getAttribute("receipt_no");
		plan_no=(String)ss.getAttribute("plan_no");
		// plan_no first holds the plan id from the session and is then overwritten with what
		// planNameByPlanId returns, so the getter serves the looked-up value.
		plan_no=db.planNameByPlanId(plan_no, conn);
		
		list=db.findInstallmentNoForRdFd(rd_fd_no, id,installment_amount);
		
		int prevPaid = 0;
		int afterTransaction=0;
		
		// Each matching row overwrites the running value. prevPaid comes from the last row with a
		// positive temp1; afterTransaction comes from the last row whose temp1 is not positive but
		// whose temp2 is. Both stay 0 if no row qualifies.
		for(InstallmentInfo ll : list)
		{
			// -----------   Previous Paid -------------------------------
			if(ll.getTemp1() > 0)
			{
				prevPaid = ll.getTemp1();
			}
			// ----------   After Transaction  ---------------------
			else if(ll.getTemp2() > 0)
			{
				afterTransaction = ll.getTemp2();
			}
		}
		
		
		 System.out.println(prevPaid);
		 System.out.println(afterTransaction);
		 installment_no=installmentNo(prevPaid,afterTransaction);
		 
		
		
		Date dt=(Date) ss.getAttribute("date");
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
	    receipt_date=sdf.format(dt);
	    Date cDate=(Date)ss.getAttribute("issue_date");
	    SimpleDateFormat sdf1=new SimpleDateFormat("dd/MM/yyyy");
	    issueDate=sdf1.format(cDate);
	   
	    
	   	
	    // The receipt date, not the issue date, is the start passed to calculateTerm.
	    term=db.calculateTerm(dt, maturityDate);
	    // This local int shadows the String field of the same name, and checkValue writes the
	    // field, not this variable.
	    int frequency=(int)ss.getAttribute("frequency");
	    checkValue(frequency);
	    selectedUser=db.userInfoByShareHolderNo(shareHolderNo, conn);
	    // strdob receives the age text from ageCalculate, in the form "N YR - N M", not a
	    // formatted date.
	    selectedUser.setStrdob(ageCalculate(selectedUser.getDob()));

	    // Only the nominee name is null-guarded. The relation, applicant name, father or husband
	    // name and address are uppercased directly, so each must be non-null.
	    if(selectedUser.getNominee_name()!=null)
	    	selectedUser.setNominee_name(selectedUser.getNominee_name().toUpperCase());
	    selectedUser.setNominee_relation(selectedUser.getNominee_relation().toUpperCase());
	    selectedUser.setFirst_applicantName(selectedUser.getFirst_applicantName().toUpperCase());
	    selectedUser.setFather_husband_name(selectedUser.getFather_husband_name().toUpperCase());
	    selectedUser.setAddress(selectedUser.getAddress().toUpperCase());
	    // DecimalFormat("##") rounds to a whole number with half-even rounding and no grouping
	    // separators, so parseInt accepts the result. For example, 2500.5 becomes "2500" and
	    // 2501.5 becomes "2502".
	    amountInwords=(new DataBaseReportMethods().numberToWords(Integer.parseInt(new DecimalFormat("##").format(installment_amount))).toUpperCase());
	    calculateOfDueDate_InstallDate(dt);
	    // This runs after the due-date text is built, so the FD printout shows an empty frequency.
	    // The check here ignores case, while the FD test in calculateOfDueDate_InstallDate does
	    // not.
	    if(scheme_type.equalsIgnoreCase("fd"))
	    	this.frequency="";
         
		 
	   
	    
		}
		finally
		{
	    try
	    {
	    	conn.close();
	    } 
	    catch (SQLException e) 
	    	{
			e.printStackTrace();
			}
		}
	   
		
	}
	
	/**
	 * Lists installment numbers from prevPaid+1 through afterTransaction, comma-separated with no
	 * trailing comma, and also stores the result in the installment_no field. For prevPaid 3 and
	 * afterTransaction 6 the difference is 3 and r takes 4, 5 and 6, giving "4,5,6". When
	 * afterTransaction is not greater than prevPaid the loop never runs and "" is returned.
	 */
	public String installmentNo(int prevPaid, int afterTransaction)
	{
		int r=0;
		int differenceOfInstlmntNos=0;
		 String ins_no="";
		 differenceOfInstlmntNos=afterTransaction-prevPaid;
		 prevPaid=prevPaid+1;
		  for(int p=1;p<=differenceOfInstlmntNos;p++)
		  {
			  r=prevPaid++;			  
			  if(p!=differenceOfInstlmntNos)
			   ins_no=ins_no+r+",";
			   else
			   {
				   if(prevPaid==1)
					   ins_no="1";   
				   else
				   ins_no=ins_no+r;
			   }
		  }
		  
		  installment_no=ins_no;  
		return installment_no;
	}

	
	
	
	/**
	 * FD and MIS, matched case-sensitively, get dashes for both texts. Every other scheme fetches
	 * next_due_date and maps the frequency field, compared ignoring case, to wording. A frequency
	 * that no branch names leaves dateOfEveryInstall unchanged, and a null frequency throws
	 * NullPointerException.
	 */
	public void calculateOfDueDate_InstallDate(Date ofcDate)
	{
		if(scheme_type.equals("FD") || scheme_type.equals("MIS"))
	   {
		dateOfEveryInstall="-------";
		next_due_date="-------";
	   }
	   else
	   {
		   next_due_date=db.nextDueDate(id,rd_fd_no);
		   if(frequency.equalsIgnoreCase("Monthly"))
			   dateOfEveryInstall="AFTER EVERY MONTH";
		   else if(frequency.equalsIgnoreCase("Quarterly"))
			   dateOfEveryInstall="AFTER EVERY THREE MONTH";
		   else if(frequency.equalsIgnoreCase("Half Yearly"))
			   dateOfEveryInstall="AFTER EVERY SIX MONTH";
		   else if(frequency.equalsIgnoreCase("Yearly"))
		   {
			   // For yearly deposits the day and month of ofcDate, here the receipt date, give
			   // text such as "15 TH " followed by the month name and " OF EVERY YEAR".
			   String dt=createDate(ofcDate);
			   dateOfEveryInstall=dt+" OF EVERY YEAR";
		   }
		   else if(frequency.equalsIgnoreCase("Daily"))
			   dateOfEveryInstall="EVERYDAY";
		  else if(frequency.equalsIgnoreCase("10 Days"))
			   dateOfEveryInstall="AFTER EVERY TEN DAYS";
		  else if(frequency.equalsIgnoreCase("15 Days"))
			   dateOfEveryInstall="AFTER EVERY FIFTEEN DAYS";
		else if(frequency.equalsIgnoreCase("1 Week"))
			   dateOfEveryInstall="AFTER EVERY 1 Week";
		else if(frequency.equalsIgnoreCase("2 Week"))
			   dateOfEveryInstall="AFTER EVERY 2 Week";
		else if(frequency.equalsIgnoreCase("4 Week"))
			   dateOfEveryInstall="AFTER EVERY 4 Week";
		 
	   }

	}
	
	
	/**
	 * The day comes from getDate, the day of the month. The month comes from getMonth, which
	 * java.util.Date counts from 0 for January, and that index goes to monthNameByNumber
	 * unchanged. Only days 1, 2 and 3 get ST, ND and RD; every other day, 21 and 22 included, gets
	 * TH, so day 22 gives "22 TH ".
	 */
	public String createDate(Date ofcDate)
	{
		String date="";
		int d=ofcDate.getDate();
		int m=ofcDate.getMonth();
		String month= new DataBaseReportMethods().monthNameByNumber(m);
		if(d==1)
			date="1 ST ";
		else if(d==2)
			date="2 ND ";
		else if(d==3)
			date="3 RD ";
		else
			date=d+" TH ";
		date=date+month;
		return date;
	}
	
	
	
	
	/**
	 * A null dob leaves the start at now, giving "0 YR - 0 M". Day of month is ignored. For
	 * example, born November 1990 and computed March 2024: 34*12 + 2 - 10 = 400 months, 400 % 12 =
	 * 4, and November is not yet reached, giving "33 YR - 4 M".
	 */
	public String ageCalculate(Date dob)
	{
		
		String age="0 YR - 0 M";
		Calendar startCalendar = new GregorianCalendar();
		if(dob!=null)
			startCalendar.setTime(dob);
		Calendar endCalendar = new GregorianCalendar();
		endCalendar.setTime(new Date());
		int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
		int diffMonth = diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
		diffMonth=diffMonth % 12;
		if(endCalendar.get(Calendar.MONTH) < startCalendar.get(Calendar.MONTH))
			diffYear--;
		age=diffYear+" YR - "+diffMonth+" M";
		return age;
		
	}
	
	/**
	 * Maps installments per year to a label: 12 to "MONTHLY", 4 to "QUARTERLY", 52 to "1 Week" and
	 * so on. Any other value leaves the field as it was, null on first use, and returns that
	 * value.
	 */
	public String checkValue(int fr)
	{
		if(fr==12)
			frequency="MONTHLY";
		else if(fr==4)
			frequency="QUARTERLY";
		else if(fr==2)
			frequency="HALF YEARLY";
		else if(fr==1)
			frequency="YEARLY";
		else if(fr==365)
			frequency="DAILY";
		else if(fr==36)
			frequency="10 Days";
		else if(fr==24)
			frequency="15 DAYS";
		else if(fr==26)
			frequency="2 Week"; 
		else if(fr==13)
			frequency="4 Week"; 
		else if(fr==52)
			frequency="1 Week"; 
		return frequency;
	}
	public String getScheme_type()
	{
		return scheme_type;
	}
	public void setScheme_type(String scheme_type)
	{
		this.scheme_type = scheme_type;
	}
	public String getOffice_application_no()
	{
		return office_application_no;
	}
	public void setOffice_application_no(String office_application_no)
	{
		this.office_application_no = office_application_no;
	}
	public String getFrequency()
	{
		return frequency;
	}
	public void setFrequency(String frequency)
	{
		this.frequency = frequency;
	}
	public String getShareHolderNo()
	{
		return shareHolderNo;
	}
	public void setShareHolderNo(String shareHolderNo)
	{
		this.shareHolderNo = shareHolderNo;
	}
	
	public double getMaturity_value()
	{
		return maturity_value;
	}
	public void setMaturity_value(double maturity_value)
	{
		this.maturity_value = maturity_value;
	}
	public UserInfo getSelectedUser()
	{
		return selectedUser;
	}
	public void setSelectedUser(UserInfo selectedUser)
	{
		this.selectedUser = selectedUser;
	}
	public String getRd_fd_no()
	{
		
		return rd_fd_no;
	}
	public void setRd_fd_no(String rd_fd_no)
	{
		this.rd_fd_no = rd_fd_no;
	}
	
	public String getMaturityDate()
	{
		return maturityDate;
	}
	public void setMaturityDate(String maturityDate)
	{
		this.maturityDate = maturityDate;
	}
	public String getReceipt_date()
	{
		return receipt_date;
	}
	public void setReceipt_date(String receipt_date)
	{
		this.receipt_date = receipt_date;
	}
	public String getIssueDate()
	{
		return issueDate;
	}
	public void setIssueDate(String issueDate)
	{
		this.issueDate = issueDate;
	}
	public String getReceipt_no()
	{
		return receipt_no;
	}

	public void setReceipt_no(String receipt_no)
	{
		this.receipt_no = receipt_no;
	}

	public double getInstallment_amount()
	{
		return installment_amount;
	}
	public void setInstallment_amount(double installment_amount)
	{
		this.installment_amount = installment_amount;
	}
	public String getPlan_no()
	{
		return plan_no;
	}
	public void setPlan_no(String plan_no)
	{
		this.plan_no = plan_no;
	}
	public String getTerm()
	{
		return term;
	}
	public void setTerm(String term)
	{
		this.term = term;
	}
	public String getAmountInwords()
	{
		return amountInwords;
	}
	public void setAmountInwords(String amountInwords)
	{
		this.amountInwords = amountInwords;
	}
	public String getDateOfEveryInstall()
	{
		return dateOfEveryInstall;
	}
	public void setDateOfEveryInstall(String dateOfEveryInstall)
	{
		this.dateOfEveryInstall = dateOfEveryInstall;
	}
	public String getNext_due_date()
	{
		return next_due_date;
	}
	public void setNext_due_date(String next_due_date)
	{
		this.next_due_date = next_due_date;
	}
	
	
public String getInstallment_no()
	{
		return installment_no;
	}

	public void setInstallment_no(String installment_no)
	{
		this.installment_no = installment_no;
	}

	
}
