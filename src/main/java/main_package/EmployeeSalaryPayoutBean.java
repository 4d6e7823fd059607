/*
 * A view-scoped JSF bean that records an employee salary payout for the session's branch. The
 * constructor loads the branch's employees. checkPaymentMode switches between three groups: cash,
 * transfer to a saving account chosen through completeText, and bank modes that load banks for
 * checkBank. addReturnBorrow saves a Debit payout and then applies a side effect by mode. For cash
 * it reduces the branch capital, for a transfer it credits the saving account and logs an approved
 * deposit, and other modes have no further step.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "employeeSalaryPayout")
@ViewScoped
public class EmployeeSalaryPayoutBean implements Serializable {

	/**
	 * savingAccountNo holds the raw autocomplete text. savingNo is the part before its first "/"
	 * and is the key for the saving account lookup, the balance increase and the deposit record.
	 */
	String name, description, selectedName, paymentMode, chequeNo, savingAccountNo, bankBranch, bankName,label, borrowAmount,savingNo;

	ArrayList<SelectItem> list,bankList;
	
	/**
	 * Being static, savingAccList is shared by every instance of this bean rather than held per
	 * view.
	 */
	public static List<String> savingAccList;

	/**
	 * showCheque is set for the bank-based modes and showTransfer for the Transfer mode.
	 */
	boolean showCheque,showTransfer;
	
	double amount;
	
	UserInfo savingDetail;
	
	int no;

	Date payDate = new Date(), chequeDate;



	BankInfo bank_info;
	
	DataBaseMethods obj=new DataBaseMethods();

	/**
	 * Needs an existing session with branchId stored as an Integer. The connection is used only
	 * for loading the employee list.
	 */
	public EmployeeSalaryPayoutBean() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		this.list = new DataBaseMethodsSalary().allEmployeeList(branchId,conn);
		try {
			conn.close();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * For input like "1045/ABC", savingNo becomes "1045". Text without a "/" leaves savingNo at
	 * its earlier value, which is null at first.
	 */
	public void savingAccountDetail(){
		if(savingAccountNo.contains("/")){
			this.savingNo=savingAccountNo.substring(0, savingAccountNo.indexOf("/"));
		}
		this.savingDetail=obj.savingAccountDetailByAccountNo(savingNo);
	}

	/**
	 * An autocomplete callback given the typed text. It returns the branch's matching saving
	 * account numbers, and when there are none it adds a message but still returns the empty list.
	 */
	public List<String> completeText(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().savingAccountNo(branchId,name);
		if (suggestions.size() == 0) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Saving Account Is not opened till now of Selected Share Holder"));
		}
		return suggestions;
	}

	/**
	 * Comparisons ignore case. Any mode other than Cash or Transfer counts as a bank mode, and the
	 * mode string itself becomes the field label.
	 */
	public void checkPaymentMode() {
		Connection conn = DataBaseConnection.JAVAConnection();
		if (this.paymentMode.equalsIgnoreCase("Cash")) {
			this.showCheque = false;
		} else if (this.paymentMode.equalsIgnoreCase("Transfer")) {
			this.showCheque = false;
			this.showTransfer = true;

		} else {
			bankList = new ArrayList<SelectItem>();
			bankList = new DataBaseIncomeExpense().allBankList(conn);
			this.label = this.paymentMode;
			this.showCheque = true;
		}
		try {
			conn.close();
		} catch (Exception e) {
			
		}
	}

	/**
	 * bankName holds the id given to obtainBankInfoById. The bank's branch is copied into
	 * bankBranch for the saved payout.
	 */
	public void checkBank() {
		Connection conn = DataBaseConnection.JAVAConnection();
		this.bank_info = obj.obtainBankInfoById(this.bankName, conn);
		this.bankBranch = bank_info.getBank_branch();
		try {
			conn.close();
		} catch (Exception e) {
			
		}
	}

	/**
	 * For Transfer, savingNo is resolved first so that the later credit and deposit use the parsed
	 * account. The only amount check is that it be above zero. The payout is always saved as
	 * Debit, and the mode-specific steps run only when the save returns a positive count.
	 */
	public String addReturnBorrow() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		if(this.paymentMode.equalsIgnoreCase("Transfer")){
			this.savingAccountDetail();
		}
		if(this.amount<=0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Amount Should be Greater than zero. Please Check..."));
		}else{
		int i = obj.addSalaryPayout(selectedName, amount, "Debit", payDate, paymentMode, chequeNo, chequeDate, bankName, bankBranch, description, branchId, "","");
		if (i > 0) {
			if (this.paymentMode.equalsIgnoreCase("Cash")) {
				// Only Cash reduces the branch capital here; bank modes record the payout alone.
				obj.decreaseCapitalCompanyAmount(branchId, amount);
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage("Employee Salary Payout Sucessfully. Transaction Completed."));
			} else if (this.paymentMode.equalsIgnoreCase("Transfer")) {
				// The saving balance is raised first, then a deposit is logged as approved with
				// the amount as text. For example, 1500 becomes "1500.0" through String.valueOf of
				// a double.
				obj.increaseSavingAccountAmountForOdLoan(amount, savingNo);
				obj.userDeposit(branchId, this.savingNo, String.valueOf(this.amount), payDate,this.paymentMode,this.chequeNo,this.chequeDate,this.bankName, "approved", "N/A","Salary Credit","");
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage("Employee Salary Payout Sucessfully. Transaction Completed."));
			} else {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee Salary Payout Sucessfully. Transaction Completed."));
			}

			// Returning this outcome reloads the payout page after success; the empty string
			// returned below keeps the current view with its messages.
			return "employeeSalaryPayout";

		} else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
		}
		}
		return "";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}



	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSelectedName() {
		return selectedName;
	}

	public void setSelectedName(String selectedName) {
		this.selectedName = selectedName;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}



	
	public ArrayList<SelectItem> getList() {
		return list;
	}

	public void setList(ArrayList<SelectItem> list) {
		this.list = list;
	}



	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public boolean isShowCheque() {
		return showCheque;
	}

	public void setShowCheque(boolean showCheque) {
		this.showCheque = showCheque;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getBorrowAmount() {
		return borrowAmount;
	}

	public void setBorrowAmount(String borrowAmount) {
		this.borrowAmount = borrowAmount;
	}

	public String getSavingAccountNo() {
		return savingAccountNo;
	}

	public void setSavingAccountNo(String savingAccountNo) {
		this.savingAccountNo = savingAccountNo;
	}

	public String getSavingNo() {
		return savingNo;
	}

	public void setSavingNo(String savingNo) {
		this.savingNo = savingNo;
	}

	public static List<String> getSavingAccList() {
		return savingAccList;
	}

	public static void setSavingAccList(List<String> savingAccList) {
		EmployeeSalaryPayoutBean.savingAccList = savingAccList;
	}

	public boolean isShowTransfer() {
		return showTransfer;
	}

	public void setShowTransfer(boolean showTransfer) {
		this.showTransfer = showTransfer;
	}

	public UserInfo getSavingDetail() {
		return savingDetail;
	}

	public void setSavingDetail(UserInfo savingDetail) {
		this.savingDetail = savingDetail;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public BankInfo getBank_info() {
		return bank_info;
	}

	public void setBank_info(BankInfo bank_info) {
		this.bank_info = bank_info;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	/**
	 * Replacing obj changes the DataBaseMethods instance used by every database call in this bean.
	 */
	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}
	

}
