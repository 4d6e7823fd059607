/*
 * A view-scoped JSF bean behind a form that records a payment of one employee's amount in a pay
 * category taken from the session. The constructor loads the branch's employees. Picking an
 * employee triggers calculateLeftAmount, which sets the remaining balance and pre-fills the
 * amount. Picking a payment mode triggers checkPaymentMode, which shows the bank fields and loads
 * banks, and checkBank then fills the bank branch. addDetail validates the amount against that
 * balance and saves the record, so calculateLeftAmount must run before it.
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

@ManagedBean(name = "emppds")
@ViewScoped
public class EmployeePayDeductSubmissionBean implements Serializable {

	/**
	 * empPayCat comes from the session attribute payCat and keys both amount lookups and the saved
	 * record. selectedEmployee is the employee key that the view posts before calculateLeftAmount
	 * and addDetail use it.
	 */
	String empPayCat, name, description, selectedName, paymentMode, chequeNo, bankBranch, bankName, label,
			borrowAmount, selectedEmployee;

	/**
	 * empList is filled once, in the constructor, for the session's branch. bankList is only
	 * filled when checkPaymentMode sees a bank-based mode.
	 */
	ArrayList<SelectItem> list,bankList,empList;
	
	/**
	 * showCheque becomes true for Cheque, Demand Draft and neft, false for Cash, and is left as it
	 * was for any other mode string.
	 */
	boolean showCheque;
	
	/**
	 * leftAmount stays 0 until calculateLeftAmount runs, and addDetail rejects any amount above
	 * it, so without that call every positive amount is refused.
	 */
	double amount,leftAmount;
	
	int no;

	/**
	 * payDate defaults to the moment the bean is built; chequeDate stays null unless the view sets
	 * it.
	 */
	Date payDate = new Date(), chequeDate;

	BankInfo bank_info;
	
	DataBaseMethods obj = new DataBaseMethods();
	
	

	/**
	 * getSession(false) does not create a session, so one must already exist and hold payCat and
	 * branchId. The int cast unboxes branchId, so it must be stored as an Integer. The connection
	 * only serves the employee list load and is closed straight after.
	 */
	public EmployeePayDeductSubmissionBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		this.empPayCat=(String) ss.getAttribute("payCat");
		int branchId = (int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		this.empList = obj.employeeList(branchId, conn);
		try {
			conn.close();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Left amount is the employee's total in this category minus what is already submitted. The
	 * paid figure is looked up by branch, category and employee. For example, a total of 5000 with 3000 paid
	 * gives 2000, which also pre-fills the amount field.
	 */
	public void calculateLeftAmount(){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// The total is looked up by category and employee only, while the paid sum is also
		// filtered by the session branch.
		double tot=obj.employeePayDeductAmount(empPayCat, selectedEmployee);
		double paid=obj.employeeSubmitPayDeductAmount(branchId, empPayCat, selectedEmployee);
		this.leftAmount=tot-paid;
		// Pre-filling with the full remainder lets one submission clear the balance; the user may
		// lower it before saving.
		this.amount=leftAmount;
	}

	/**
	 * Mode strings are compared case-sensitively, so the lowercase value neft must match exactly.
	 */
	public void checkPaymentMode() {
		Connection conn = DataBaseConnection.JAVAConnection();
		if (paymentMode.equals("Cash")) {
			this.showCheque = false;
		}

		else if (paymentMode.equals("Cheque") || paymentMode.equals("Demand Draft") || paymentMode.equals("neft")) {
			bankList = new ArrayList<SelectItem>();
			// The empty list built above is replaced at once by the loaded bank list.
			bankList = new DataBaseIncomeExpense().allBankList(conn);

			// Label mapping: Cheque gives Cheque, neft gives NEFT/RTGS/IMPS, and the remaining
			// case, Demand Draft, gives Demand Draft.
			if (paymentMode.equals("Cheque")) {
				this.label = "Cheque";
			}else if (paymentMode.equals("neft")) {
				this.label = "NEFT/RTGS/IMPS";
			} else {
				this.label = "Demand Draft";
			}

			this.showCheque = true;
		}
		try {
			conn.close();
		} catch (Exception e) {
			
		}
	}

	/**
	 * bankName carries the value passed to obtainBankInfoById, so the bank select items supply
	 * ids. The branch read from the result is copied into bankBranch, which addDetail saves.
	 */
	public void checkBank() {
		Connection conn = DataBaseConnection.JAVAConnection();
		this.bank_info = obj.obtainBankInfoById(bankName, conn);
		this.bankBranch = this.bank_info.getBank_branch();
		try {
			conn.close();
		} catch (Exception e) {
			
		}
	}
	/**
	 * Checks run in order: amount at most zero, then amount above leftAmount. With leftAmount
	 * 2000, an amount of 0 or 2500 is rejected with a message and 2000 is saved. Returning an
	 * empty string keeps the user on the same view to see the messages.
	 */
	public String addDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		if(this.amount<=0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Amount Should be Greater than zero. Please Check..."));
		}else if(this.amount>this.leftAmount){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Amount Should be Less than or Equal Left Amount. Please Check..."));
		}else{
			// Cheque number, bank and cheque date are passed for every mode, as whatever the view
			// left in them (null if never set).
			int i = obj.addEmplyeeSubmission(this.payDate, this.empPayCat, paymentMode, amount, chequeNo, bankBranch, bankName, chequeDate, description, this.selectedEmployee, branchId);
			if (i > 0) {
				 // Cash completes at once; any other mode tells the user a cheque approval is
				 // still needed, and both go to cashInOutFlow.xhtml.
				 if (paymentMode.equals("Cash")) {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("TDS Submission Sucessfully. Transaction Completed."));
				}else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("TDS Submission  Sucessfully. Please Approve Cheque to complete the transaction."));
				}

				return "cashInOutFlow.xhtml";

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

	public String getEmpPayCat() {
		return empPayCat;
	}

	public void setEmpPayCat(String empPayCat) {
		this.empPayCat = empPayCat;
	}

	public String getSelectedEmployee() {
		return selectedEmployee;
	}

	public void setSelectedEmployee(String selectedEmployee) {
		this.selectedEmployee = selectedEmployee;
	}

	public ArrayList<SelectItem> getEmpList() {
		return empList;
	}

	public void setEmpList(ArrayList<SelectItem> empList) {
		this.empList = empList;
	}

	public double getLeftAmount() {
		return leftAmount;
	}

	public void setLeftAmount(double leftAmount) {
		this.leftAmount = leftAmount;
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



}
