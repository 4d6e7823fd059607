/*
 * Backs a view-scoped JSF page that edits an existing loan EMI receipt. The constructor copies the
 * selected receipt, the user and the loan info out of the HTTP session into editable fields, which
 * the page reads and writes through the getters and setters. updateReceipt then checks the edited
 * amount against what is still owed on the loan, leaving out this receipt's own old amount. Only
 * if the amount fits does it save through DataBaseMethods, and it reports each outcome as a
 * FacesMessage plus a navigation result.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="editLoanPayment")
@ViewScoped
public class EditLoanPaymentReceiptBean implements Serializable
{
    /**
     * Helper that updateReceipt uses for every database read and for the final update.
     */
    DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
 	Date currentDate , chequeDate;
	String paymentMode , chequeNo , bankName , loanNo , id , loanType;
	/**
	 * oldAmount keeps the receipt's amount as loaded, so updateReceipt can take it out of the paid
	 * total; only amount is meant to be edited.
	 */
	double amount , penalty , oldAmount;
	UserInfo user_info;
	LoanInfo loan_info;
	LoanEmiReceiptInfo selectedReceipt;
	/**
	 * True only when the loaded receipt was paid by cheque; the page reads it through isValue2.
	 */
	boolean value2;

	public EditLoanPaymentReceiptBean()
	{
		// getSession(false) never creates a session, so a session holding selectedReceipt,
		// user_info and loan_info must already exist before this view is built.
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		selectedReceipt = (LoanEmiReceiptInfo)ss.getAttribute("selectedReceipt");
		user_info = (UserInfo)ss.getAttribute("user_info");
		loan_info = (LoanInfo)ss.getAttribute("loan_info");
		
		paymentMode = selectedReceipt.getPay_mode();
		// Cheque number, date and bank are copied only for cheque payments; for other modes they
		// stay null and are passed as null to the update.
		if(paymentMode.equals("cheque"))
		{
			value2 = true;
			chequeNo = selectedReceipt.getChq_no();
			chequeDate = selectedReceipt.getChq_date();
			bankName = selectedReceipt.getBank_name();
		}
		else
		{
			value2 = false;
		}
		
		loanNo = selectedReceipt.getLoanNo();
		loanType = selectedReceipt.getLoanType();
		amount = selectedReceipt.getAmount();
		oldAmount = selectedReceipt.getAmount();
		currentDate = selectedReceipt.getPay_date();
		penalty = selectedReceipt.getPenalty();
	}
	
	public String updateReceipt()
	{
          // The connection is used only to read the paid total and is closed before any update
          // runs.
          Connection conn = null;
          conn = DataBaseConnection.JAVAConnection();	
		id = selectedReceipt.getId();
		// Payable total for the loan, compared below with the paid total minus this receipt, e.g.
		// payable 10000, paid 6000 of which this receipt is 2000, gives 4000 paid and 6000
		// remaining.
		double paybleAmount  = obj.checkForLoanPaymentReceipt(loanNo , loanType);
		double paidAmount = obj.loanPaidAmountByUser(loanType ,loanNo , conn) ;
		paidAmount = paidAmount - oldAmount;
		try
		{
			if(conn != null)
				conn.close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		// Payable not above paid means nothing is left to pay apart from this receipt, e.g.
		// payable 5000 and 5000 paid on other receipts.
		if(paybleAmount > paidAmount)
		{
			// Rounds the difference to at most two decimals with a dot separator, using ROOT, so
			// parseDouble can read it back, e.g. 1234.5678 becomes 1234.57.
			DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			double remainingAmount = Double.parseDouble(df.format(paybleAmount - paidAmount));
			if(remainingAmount >= amount)
			{
				int n = obj.updateLoanEmiReceipt(id, amount, currentDate, chequeNo, chequeDate, bankName, penalty);
				// A result of 1 or more from updateLoanEmiReceipt counts as success; only this
				// path returns a navigation outcome other than empty.
				if(n >= 1)
				{
					FacesContext fc = FacesContext.getCurrentInstance();
		   			fc.addMessage(null, new FacesMessage("Loan Receipt Updated Successfully"));
		   			return "manageLoanEmi";
				}
				else
				{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		   			return "";
				}
			}
			else
			{
				FacesContext fc = FacesContext.getCurrentInstance();
	   			// The message shows the unrounded payable and paid totals but the rounded
	   			// remaining amount.
	   			fc.addMessage(null, new FacesMessage("Unsuccessfull Transaction..."
						+ "Payable Amount = "+ paybleAmount +". Paid Amount = "+ paidAmount+". Now You Have To Pay Only "+remainingAmount));
	   			return "";
			}
		}
		else
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Either You Have Paid All Installments Or Lesser Amount Than Installment Is To Be Paid..."));
			return "";
		}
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

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public double getOldAmount()
	{
		return oldAmount;
	}

	public void setOldAmount(double oldAmount)
	{
		this.oldAmount = oldAmount;
	}

	public UserInfo getUser_info()
	{
		return user_info;
	}

	public void setUser_info(UserInfo user_info)
	{
		this.user_info = user_info;
	}

	public LoanInfo getLoan_info()
	{
		return loan_info;
	}

	public void setLoan_info(LoanInfo loan_info)
	{
		this.loan_info = loan_info;
	}

	public LoanEmiReceiptInfo getSelectedReceipt()
	{
		return selectedReceipt;
	}

	public void setSelectedReceipt(LoanEmiReceiptInfo selectedReceipt)
	{
		this.selectedReceipt = selectedReceipt;
	}

	public boolean isValue2()
	{
		return value2;
	}

	public void setValue2(boolean value2)
	{
		this.value2 = value2;
	}

	public Date getCurrentDate()
	{
		return currentDate;
	}

	public void setCurrentDate(Date currentDate)
	{
		this.currentDate = currentDate;
	}

	public Date getChequeDate()
	{
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate)
	{
		this.chequeDate = chequeDate;
	}

	public String getPaymentMode()
	{
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public String getBankName()
	{
		return bankName;
	}

	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public double getPenalty()
	{
		return penalty;
	}

	public void setPenalty(double penalty)
	{
		this.penalty = penalty;
	}
}
