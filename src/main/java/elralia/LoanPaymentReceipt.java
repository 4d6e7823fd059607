/*
 * Prepares the data for a printed loan payment receipt, all of it in the constructor. It reads the
 * payment details left in the HTTP session, then looks up the loan, the borrower, the bounce
 * charges and the penalty received on the receipt date. It sets flags that choose between an
 * instalment receipt and a loan closure receipt. The final amount and its spelled-out forms are
 * derived last, after installment_amount and penalty may have been replaced by database values.
 * One connection serves most lookups and is closed at the end, while
 * calculateOfDueDate_InstallDate opens and closes its own.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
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
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRaviK;
import main_package.LoanInfo;
import main_package.UserInfo;

@ManagedBean(name = "loanReceipt")
@ViewScoped
public class LoanPaymentReceipt implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	String loanType;
	String oldLoanType;
	String loanNo;
	String issue_date;
	String receipt_no;
	String term;
	String next_due_date;
	String receipt_date;
	String payMode;
	String shareHolderNo;
	String amountInwords;
	String amountInwordsWithPenalty;
	String installment_no;
	/**
	 * Starts as ", " and has the member names appended for a group loan; for any other loan type
	 * it is set to empty.
	 */
	String members = ", ";
	
	double installment_amount;
	double penalty;
	double bounceCharge;
	double finalAmount;
	
	UserInfo selectedUser;
	LoanInfo info;
	
	ArrayList<LoanInfo> list;
	
	int id;
	
	boolean showMembers;
	boolean showLoanField;
	boolean showLoanClosureField;
	
	LoanInfo selectedLoan;

	DataBaseMethods dbm = new DataBaseMethods();
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

	public LoanPaymentReceipt()
	{
		// Without a session every session-derived field stays null or 0; later steps check
		// receipt_date and installment_no for null before using them.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		if(ss != null)
		{
			shareHolderNo = (String) ss.getAttribute("shareHolderNo");
			oldLoanType = (String) ss.getAttribute("loanType");
			loanNo = (String) ss.getAttribute("loanNo");
			// Numeric attributes are unboxed only when present, so a missing id or
			// installment_amount stays 0 instead of throwing.
			Object idObj = ss.getAttribute("id");
			if(idObj != null)
			{
				id = (Integer) idObj;
			}
			Object instAmtObj = ss.getAttribute("installment_amount");
			if(instAmtObj != null)
			{
				installment_amount = (Double) instAmtObj;
			}
			receipt_no = (String) ss.getAttribute("receipt_no");
			receipt_date = (String) ss.getAttribute("receipt_date");
			installment_no = (String) ss.getAttribute("instlmnt_no");
			payMode = (String) ss.getAttribute("payMode");
			// The session penalty is only a fallback; it is replaced by the database value
			// whenever receipt_date is present and parses.
			Double penaltyObj = (Double) ss.getAttribute("penalty");
			if(penaltyObj != null)
			{
				penalty = penaltyObj;
			}
			else
			{
				penalty = 0;
			}
		}
		Connection conn = DataBaseConnection.JAVAConnection();
		
		try
		{
			// receipt_date must be in dd/MM/yyyy form; if it fails to parse, bounceCharge is set
			// to 0.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			if(receipt_date != null)
			{
				Date receiptDateObj = sdf.parse(receipt_date);
				bounceCharge = dbrk.getPaidBounce(loanNo, receiptDateObj, conn);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
			bounceCharge = 0;
		}
		
		if(installment_no != null)
		{
			if(!installment_no.equalsIgnoreCase("Restructure"))
			{
				list = dbm.findInstallmentNoForLoan(oldLoanType, loanNo, id, installment_amount);
				int prevPaid = 0;
				int afterTransaction = 0;
				if(list != null)
				{
					for (LoanInfo ll : list)
					{
						if(ll.getTemp1() > 0)
						{
							prevPaid = ll.getTemp1();
						}
						else if(ll.getTemp2() > 0)
						{
							afterTransaction = ll.getTemp2();
						}
					}
				}
			}
		}

		// The loanType from the loan record replaces nothing used for lookups: oldLoanType, taken
		// from the session, keeps driving the queries, while loanType feeds the display.
		info = dbm.loanInfoByLoanNoLoanType(loanNo, oldLoanType, conn);
		if(info != null)
		{
			loanType = info.getLoanType();
			issue_date = info.getStrApprovalDate();
			// term is derived from the loan's instalment frequency and count; see calculateTerm.
			term = calculateTerm(String.valueOf(info.getFrequencyVal()), info.getLoanTerm());
		}

		selectedUser = dbm.userInfoByShareHolderNo(shareHolderNo, conn);
		// Only the session loan type "grouploan" shows members; a null type takes the else branch.
		if(oldLoanType != null && oldLoanType.equals("grouploan"))
		{
			if(info != null)
			{
				members = members + info.getMembers();
			}
			showMembers = true;
		}
		else
		{
			members = "";
			showMembers = false;
		}

		if(selectedUser != null)
		{
			// strdob is overwritten with an age string such as "24 YR - 2 M" rather than a date.
			// Names and address are upper-cased for printing, and each is skipped when null.
			selectedUser.setStrdob(ageCalculate(selectedUser.getDob()));
			if(selectedUser.getFirst_applicantName() != null)
			{
				selectedUser.setFirst_applicantName(selectedUser.getFirst_applicantName().toUpperCase());
			}
			if(selectedUser.getFather_husband_name() != null)
			{
				selectedUser.setFather_husband_name(selectedUser.getFather_husband_name().toUpperCase());
			}
			if(selectedUser.getAddress() != null)
			{
				selectedUser.setAddress(selectedUser.getAddress().toUpperCase());
			}
		}

		// A missing or blank installment_no is treated like an ordinary instalment, so the next
		// due date is still computed.
		if(installment_no != null && !installment_no.trim().equals(""))
		{
			if(installment_no.equalsIgnoreCase("Loan Closure"))
			{
				showLoanField = false;
				showLoanClosureField = true;
				selectedLoan = new LoanInfo();
				// For a closure, the amount printed is the paid amount from the closure record,
				// which replaces the instalment amount from the session.
				selectedLoan=new DataBaseReportMethods().loanCloserList(loanNo, selectedLoan);
				
				if(selectedLoan != null)
				{
					installment_amount = selectedLoan.getPaidAmount();
				}
			}
			else
			{
				showLoanField = true;
				showLoanClosureField = false;
				calculateOfDueDate_InstallDate();
			}
		}
		else
		{
			showLoanField = true;
			showLoanClosureField = false;
			calculateOfDueDate_InstallDate();
		}

		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
		try
		{
			// The date is converted from dd/MM/yyyy to yyyy-MM-dd for the query. If it is null or
			// fails to parse, the session penalty stands.
			if(receipt_date != null)
			{
				Date penDate = f.parse(receipt_date);
				String penDateStr = new SimpleDateFormat("yyyy-MM-dd").format(penDate);
				
				penalty=dbm.penaltyAmountReceiveByLoanNoAndDate(loanNo, penDateStr, conn);
			}
		}
		catch (ParseException e1)
		{
			e1.printStackTrace();
		}
		
		// Example: instalment 1000, penalty 50 and bounce 200 give 1250.
		finalAmount = installment_amount + penalty + bounceCharge;
		double printAmt = finalAmount;
		
		// DecimalFormat("##") rounds to a whole number without grouping, using half-even rounding:
		// 1250.4 and 1250.5 become 1250, and 1251.5 becomes 1252. The first wording covers the
		// instalment only; the second covers the instalment plus penalty and bounce charge.
		amountInwords = new DataBaseReportMethods().numberToWords(Integer.parseInt(new DecimalFormat("##").format(installment_amount))).toUpperCase();
		amountInwordsWithPenalty = new DataBaseReportMethods().numberToWords(Integer.parseInt(new DecimalFormat("##").format(printAmt))).toUpperCase();

		
		try
		{
			// The connection is closed only after the last lookup that uses it.
			if(conn != null)
			{
				conn.close();
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	public void calculateOfDueDate_InstallDate()
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		ArrayList<LoanInfo> loanEMIList = dbm.loanInstallment(oldLoanType, loanNo, conn);
				
				// Takes the first instalment in list order whose status is "Due", ignoring case.
				// If none is Due, next_due_date stays null.
				for (LoanInfo ii : loanEMIList)
				{
					 if(ii.getStatus().equalsIgnoreCase("Due"))
					{ 
					next_due_date = ii.getStrInstlmntDate();
					break;
					}
				}
				
				

				try
				{
					// This method owns its own connection, separate from the constructor's, and
					// always closes it.
					conn.close();
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}
			
		
		
	}

	/**
	 * The result is the completed years plus the month difference mod 12, ignoring days.
	 * Example: born January 2000, today March 2024, gives "24 YR - 2 M".
	 */
	public String ageCalculate(Date dob)
	{
		String age = "0 YR - 0 M";

		Calendar startCalendar = new GregorianCalendar();
		startCalendar.setTime(dob);
		Calendar endCalendar = new GregorianCalendar();
		endCalendar.setTime(new Date());

		int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
		// Example where the current month is earlier than the birth month: birth month index 10
		// and current index 2, years 24 apart, give 24*12 + 2 - 10 = 280, and 280 % 12 = 4.
		// diffYear then drops to 23, so the result is "23 YR - 4 M".
		int diffMonth = (diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)) % 12;
		if(endCalendar.get(Calendar.MONTH) < startCalendar.get(Calendar.MONTH))
		{
			diffYear--;
		}

		age = diffYear + " YR - " + diffMonth + " M";

		return age;
	}

	public String calculateTerm(String frequency, String loanTerm)
	{
		String diff = "0 YR - 0 M";
		double frq = 0;

		// loanTerm must be numeric text, or Double.parseDouble throws NumberFormatException.
		double loan = Double.parseDouble(loanTerm);
		// frq is months per instalment. Each frequency is accepted as a label or as a per-year
		// count, written with or without ".0".
		if (frequency.equals("1 week") || frequency.equals("52.0") || frequency.equals("52"))
		{
			frq = 0.25;

		}
		else if (frequency.equals("2 week") || frequency.equals("26.0") || frequency.equals("26"))
		{
			frq = 0.5;

		}
		else if (frequency.equals("4 week") || frequency.equals("13.0") || frequency.equals("13"))
		{
			frq = 1.00;
		}
		else if (frequency.equals("Monthly") || frequency.equals("12.0") || frequency.equals("12"))
		{
			frq = 1.00;

		}
		else if (frequency.equals("Daily") || frequency.equals("365.0") || frequency.equals("365"))
		{
			// Daily, like any unmatched frequency, leaves frq at 0, so the term comes out "0 YR -
			// 0 M".
			frq = 0;

		}

		// The cast truncates. Example: 104 instalments at "52.0" give 104 × 0.25 = 26 months,
		// which is "2 YR - 2 M"; 10 weekly instalments give 2.5, which truncates to "0 YR - 2 M".
		int x = (int) (loan * frq);
		int yr = x / 12;
		int mnth = x % 12;
		diff = yr + " YR - " + mnth + " M";
		System.out.println("hello : " + diff);

		return diff;
	}

	public String getShareHolderNo()
	{
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo)
	{
		this.shareHolderNo = shareHolderNo;
	}

	public UserInfo getSelectedUser()
	{
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser)
	{
		this.selectedUser = selectedUser;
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

	public String getNext_due_date()
	{
		return next_due_date;
	}

	public void setNext_due_date(String next_due_date)
	{
		this.next_due_date = next_due_date;
	}

	public String getLoanType()
	{
		return loanType;
	}

	public void setLoanType(String loanType)
	{
		this.loanType = loanType;
	}

	public String getLoanNo()
	{
		return loanNo;
	}

	public void setLoanNo(String loanNo)
	{
		this.loanNo = loanNo;
	}

	public String getIssue_date()
	{
		return issue_date;
	}

	public void setIssue_date(String issue_date)
	{
		this.issue_date = issue_date;
	}

	public String getReceipt_date()
	{
		return receipt_date;
	}

	public void setReceipt_date(String receipt_date)
	{
		this.receipt_date = receipt_date;
	}

	public String getInstallment_no()
	{
		return installment_no;
	}

	public void setInstallment_no(String installment_no)
	{
		this.installment_no = installment_no;
	}

	public String getMembers()
	{
		return members;
	}

	public void setMembers(String members)
	{
		this.members = members;
	}

	public boolean isShowMembers()
	{
		return showMembers;
	}

	public void setShowMembers(boolean showMembers)
	{
		this.showMembers = showMembers;
	}

	public boolean isShowLoanField()
	{
		return showLoanField;
	}

	public void setShowLoanField(boolean showLoanField)
	{
		this.showLoanField = showLoanField;
	}

	public boolean isShowLoanClosureField()
	{
		return showLoanClosureField;
	}

	public void setShowLoanClosureField(boolean showLoanClosureField)
	{
		this.showLoanClosureField = showLoanClosureField;
	}

	public LoanInfo getSelectedLoan()
	{
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan)
	{
		this.selectedLoan = selectedLoan;
	}

	public String getPayMode()
	{
		return payMode;
	}

	public void setPayMode(String payMode)
	{
		this.payMode = payMode;
	}

	public double getPenalty()
	{
		return penalty;
	}

	public void setPenalty(double penalty)
	{
		this.penalty = penalty;
	}

	public String getAmountInwordsWithPenalty()
	{
		return amountInwordsWithPenalty;
	}

	public void setAmountInwordsWithPenalty(String amountInwordsWithPenalty)
	{
		this.amountInwordsWithPenalty = amountInwordsWithPenalty;
	}

	public double getBounceCharge()
	{
		return bounceCharge;
	}

	public void setBounceCharge(double bounceCharge)
	{
		this.bounceCharge = bounceCharge;
	}

	public double getFinalAmount()
	{
		return finalAmount;
	}

	public void setFinalAmount(double finalAmount)
	{
		this.finalAmount = finalAmount;
	}
}
