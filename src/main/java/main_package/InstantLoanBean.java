/*
 * Records loans taken from lenders and repayments to them for the branch stored in the HTTP
 * session. The constructor loads the next lender number, all lenders, and the lenders whose
 * credits exceed their debits. checkPaymentMode switches the form between cash and cheque or bank
 * fields. checkAmount stores the selected lender's outstanding balance, which addReturnLoan then
 * uses as its upper limit. addLoan writes a "credit" row and addReturnLoan a "debit" row, each
 * adjusting company capital only for cash, and a cash return can also book an extra amount as
 * interest income.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * View scoped, so the fields entered and the balance computed by checkAmount survive postbacks on
 * the same view.
 */
@ManagedBean(name = "instantLoan")
@ViewScoped
public class InstantLoanBean implements Serializable
{
	String name,description,selectedName,paymentMode,chequeNo,bankBranch,bankName,label;
	ArrayList<SelectItem> list,bankList,returnList;
	boolean showCheque,showExtraAmt;
	/**
	 * loanAmount is the outstanding balance set by checkAmount. extraAmount is any interest paid
	 * on top of a cash repayment.
	 */
	double amount,loanAmount,extraAmount;
	int no;
	java.util.Date loanDate=new Date(),chequeDate;
	BankInfo bank_info;
	DataBaseMethods obj=new DataBaseMethods();
	int branchId;
	/**
	 * Needs an existing session with an Integer "branchId" attribute. getSession(false) gives null
	 * when there is no session, and unboxing a missing attribute throws.
	 */
	public InstantLoanBean()
	{
		HttpSession session=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)session.getAttribute("branchId");
		// no is the number the next lender name will be saved under by addName.
		no=obj.nextNo("lender",branchId);
		list=obj.allBorrowerOrLenderList(branchId, "lender");
		// When there are no lenders, returnList stays null rather than empty.
		if(list.size()>0)
		{
			// only lenders with an outstanding balance can be repaid
			returnList=new ArrayList<SelectItem>();
			for(SelectItem ss:list)
			{	
				int cr=obj.checkInstantLoanAmount(branchId,String.valueOf(ss.getValue()),"credit");
				int dr=obj.checkInstantLoanAmount(branchId,String.valueOf(ss.getValue()),"debit");
				// Example: credits of 5000 and debits of 3000 give bal 2000, so the lender can be
				// repaid. A fully repaid lender has bal 0 and is left out.
				int bal=cr-dr;
				if(bal>0)	
				{
					returnList.add(ss);
				}
			} 		
		}
	}
	/**
	 * Runs when the payment mode changes. Cash shows the extra amount field and hides the cheque
	 * fields. Any other mode loads the bank list and uses the mode text as the field label.
	 */
	public void checkPaymentMode()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		if(paymentMode.equalsIgnoreCase("Cash"))
		{
			showCheque=false;
			showExtraAmt=true;
		}else
		{
			bankList=new ArrayList<SelectItem>();
			bankList=new DataBaseIncomeExpense().allBankList(conn);
			label=paymentMode;
			showCheque=true;
			showExtraAmt=false;
		}
		try{conn.close();}catch(Exception e){}
	}	
	/**
	 * Loads the details of the bank chosen by bankName into bank_info for display.
	 */
	public void checkBank()
	{
		Connection con= DataBaseConnection.JAVAConnection();
		bank_info=obj.obtainBankInfoById(bankName,con);
		try{con.close();}catch(Exception e){}
	}
	/**
	 * Balance is total credits minus total debits for selectedName, both whole numbers.
	 * addReturnLoan relies on this value, so this must run after a lender is chosen.
	 */
	public void checkAmount()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		int cr=obj.checkInstantLoanAmount(branchId,selectedName,"credit");
		int dr=obj.checkInstantLoanAmount(branchId,selectedName,"debit");
		loanAmount=cr-dr;
	}
	/**
	 * Returns the "instantLoan" outcome on success, or "" to stay on the page with a message. A
	 * zero or negative amount is rejected before anything is written.
	 */
	public String addLoan()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		if(amount>0)
		{
			// The "credit" type marks money received from the lender, and the cheque and bank
			// fields are passed whatever the mode.
			int i=obj.addInstantLoan(branchId,selectedName,amount,description,loanDate,"credit",chequeNo,chequeDate,bankName,bankBranch,paymentMode);
			if(i>0)
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Instant Loan Add Sucessfully"));
				no=obj.nextNo("lender",branchId);
				// Company capital is adjusted only for cash. Cheque or bank loans leave it
				// unchanged.
				if(paymentMode.equalsIgnoreCase("Cash"))
				obj.decreaseCapitalCompanyAmount(branchId,amount);
				return "instantLoan";
			}else
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured!!!"));
			}
		}else
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Amount Should be Greater than zero. Please Check..."));
		}
		return "";
	}
	/**
	 * Example: with loanAmount 2000, an amount of 2000 is accepted because the check is <=, but
	 * 2500 shows "You can return only 2000.0" and nothing is saved.
	 */
	public String addReturnLoan()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection con=DataBaseConnection.JAVAConnection();
		if(amount>0)
		{
			if(amount<=loanAmount)
			{
				// The "debit" type reduces this lender's balance for later checkAmount calls.
				int i=obj.addInstantLoan(branchId,selectedName,amount,description,loanDate,"debit",chequeNo,chequeDate,bankName,bankBranch,paymentMode);
				if(i>0)
				{
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Instant Loan Return Sucessfully"));
					no=obj.nextNo("lender",branchId);
					if(paymentMode.equalsIgnoreCase("Cash"))
					obj.increaseCompanyCapitalAmount(branchId,amount,con);
					// The extra amount counts only for cash. It gets a voucher number from
					// income_table and is recorded as "Instant Loan Interest" income. Capital
					// rises by it only if that insert succeeds.
					if(extraAmount>0 && paymentMode.equalsIgnoreCase("Cash"))
					{
						String voucherNo=new DataBaseMethods().generateVoucherNo(branchId,"income_table",con);
						int j=new DataBaseIncomeExpense().addIncome
(branchId,loanDate,"Other_Cr",paymentMode,String.valueOf(extraAmount),
chequeNo,bankBranch,bankName,chequeDate,description,"Instant Loan Interest"
,0.0,"N/A","0",0.0,"","",voucherNo,"",0,"active","");
						if(j>0)
						{
							obj.increaseCompanyCapitalAmount(branchId,extraAmount,con);
						}
					}
					try{con.close();}catch(Exception e){}
					return "returnInstantLoan";
				}else
				{
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured!!!"));
				}
			}else
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("You can return only "+loanAmount));
			}
		}else
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Amount Should be Greater than zero. Please Check..."));
		}
		// Reached on each rejected or failed return, so the connection is closed on these paths
		// too.
		try{con.close();}catch(Exception e){}
		return "";
	}
	/**
	 * Saves name as a new lender under the current no, then advances no so the next name gets a
	 * fresh number.
	 */
	public String addName()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		int i=obj.addBorrowerLenderName(no,name,"lender",branchId);
		if(i>0)
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Name Add Sucessfully"));
			no=obj.nextNo("lender",branchId);
			return "instantLoan";
		}else
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured!!!"));
		}
		return "";
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name=name;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description=description;
	}
	public ArrayList<SelectItem> getList()
	{
		return list;
	}
	public void setList(ArrayList<SelectItem> list)
	{
		this.list=list;
	}
	public double getAmount()
	{
		return amount;
	}
	public void setAmount(double amount)
	{
		this.amount=amount;
	}
	public int getNo()
	{
		return no;
	}
	public void setNo(int no)
	{
		this.no=no;
	}
	public String getSelectedName()
	{
		return selectedName;
	}
	public void setSelectedName(String selectedName)
	{
		this.selectedName=selectedName;
	}
	public double getLoanAmount()
	{
		return loanAmount;
	}
	public void setLoanAmount(double loanAmount)
	{
		this.loanAmount=loanAmount;
	}
	public String getPaymentMode()
	{
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode)
	{
		this.paymentMode=paymentMode;
	}
	public String getChequeNo()
	{
		return chequeNo;
	}
	public void setChequeNo(String chequeNo)
	{
		this.chequeNo=chequeNo;
	}
	public String getBankBranch()
	{
		return bankBranch;
	}
	public void setBankBranch(String bankBranch)
	{
		this.bankBranch=bankBranch;
	}
	public String getBankName()
	{
		return bankName;
	}
	public void setBankName(String bankName)
	{
		this.bankName=bankName;
	}
	public String getLabel()
	{
		return label;
	}
	public void setLabel(String label)
	{
		this.label=label;
	}
	public ArrayList<SelectItem> getBankList()
	{
		return bankList;
	}
	public void setBankList(ArrayList<SelectItem> bankList)
	{
		this.bankList=bankList;
	}
	public boolean isShowCheque()
	{
		return showCheque;
	}
	public void setShowCheque(boolean showCheque)
	{
		this.showCheque=showCheque;
	}
	public java.util.Date getLoanDate()
	{
		return loanDate;
	}
	public void setLoanDate(java.util.Date loanDate)
	{
		this.loanDate=loanDate;
	}
	public BankInfo getBank_info()
	{
		return bank_info;
	}
	public void setBank_info(BankInfo bank_info)
	{
		this.bank_info=bank_info;
	}
	public java.util.Date getChequeDate()
	{
		return chequeDate;
	}
	public void setChequeDate(java.util.Date chequeDate)
	{
		this.chequeDate=chequeDate;
	}
	public double getExtraAmount()
	{
		return extraAmount;
	}
	public void setExtraAmount(double extraAmount)
	{
		this.extraAmount=extraAmount;
	}
	public boolean isShowExtraAmt()
	{
		return showExtraAmt;
	}
	public void setShowExtraAmt(boolean showExtraAmt)
	{
		this.showExtraAmt=showExtraAmt;
	}
	public ArrayList<SelectItem> getReturnList()
	{
		return returnList;
	}
	public void setReturnList(ArrayList<SelectItem> returnList)
	{
		this.returnList=returnList;
	}
}
