/*
 * A view-scoped JSF bean that drives the cash in/out menu. The user picks debit or credit, which
 * toggles the matching category panel, then picks a category. proceed() turns that category into a
 * navigation outcome. For some outcomes it first stores the category, or the pay sub-category, in
 * the HTTP session so the next view can read which kind of entry to make. The shortcut methods
 * skip the menu by fixing a category and returning the page directly.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="cashFlow")
@ViewScoped
public class CashInOutFlowBean implements Serializable{
	
	/**
	 * Values bound to the menu's inputs; all start null, so the check methods and proceed() throw
	 * if called before the matching input has been submitted.
	 */
	String transactionType,pay,option,debitCategory,creditCategory,loanCategory,liability,empPayCat;
	
	/**
	 * Flags the page reads to show or hide its panels and the proceed button.
	 */
	boolean renderOption=false,renderPay=false;
	boolean renderDebit=false,renderCredit=false,renderLoan=false,renderButton=false,renderLiability=false;
	boolean showSub;
	
	/**
	 * Makes the debit and credit panels mutually exclusive; any value other than "debit" or
	 * "credit" leaves every flag as it was.
	 */
	public void checkTransactionType() {
		
		if(transactionType.equals("debit")){
			
			renderDebit=true;
			renderCredit=false;
			renderButton=true;
			
		}
		
		else if(transactionType.equals("credit")){
			renderCredit=true;
			renderDebit=false;
			renderButton=true;
		}
		
	}
	public void checkDebitCategory(){
				
		// RD and FD liability payouts reveal the return/close option that proceed() later checks.
		if(debitCategory.equals("Pay_Liabilities_Dr_rd")|| debitCategory.equals("Pay_Liabilities_Dr_fd")){
			
			renderOption=true;
			showSub=false;
		}
		else if(debitCategory.equals("emp_pay_deduct_sub")){
			showSub=true;
			
			renderPay=false;
		}
		else{
			renderPay=false;showSub=false;
		}
	}
	
	/**
	 * Maps the loan choice to its page outcome; an unknown choice returns "" and stays on the
	 * current view.
	 */
	public String checkLoanCategory(){
		if(loanCategory.equals("personalloan"))
		return "personalLoan";

		else if(loanCategory.equals("propertyloan"))
			return "PropertyLoan";
		
		else if(loanCategory.equals("vechicleloan"))
			return "vehicleLoan";
		
		else if(loanCategory.equals("grouploan"))
			return "groupLoan";
		
		else return "";
	
	}
	/**
	 * The debit panel is checked before the credit panel. Any category with no matching branch
	 * falls through to "", which keeps the current view.
	 */
	public String proceed(){
		
		if(renderDebit){
			if(debitCategory.equals("curr_Asst_Loan_Dr")){
				
				return "debitLoan";
				
			}
			
			else if(debitCategory.equals("curr_Asst_Bank_Dr")) {
				return "addDebitCurrentAssetBank";
			}
			
			else if(debitCategory.equals("Fixed_Deposit_Dr") || debitCategory.equals("Fixed_Asset_Dr") || debitCategory.equals("Other_Dr")) {  
				
				// These three debit categories share one expense page, told apart by the
				// expenseCategory session attribute.
				HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("expenseCategory",debitCategory);
				return "addExpense";
			}
			
			else if(debitCategory.equals("instant_loan")) {
				
				return "instantLoan";
				
			}
				
			else if(debitCategory.equals("return_instant_borrow"))
				return "returnInstantBorrow";
				
			else if(debitCategory.equals("emp_sal_pay"))
					return "employeeSalaryPayout";
			
			else if(debitCategory.equals("emp_pay_deduct_sub")){

				HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("payCat",empPayCat);
				return "employeePayDeductSubmission";

			}
			else if(debitCategory.equals("tds_sub"))
			 return	 "tdsSubmission.xhtml";

			else if(debitCategory.equals("return_dsa_comm"))
				return	 "returnDSAComm";
			  
			else if((debitCategory.equals("Pay_Liabilities_Dr_rd") || debitCategory.equals("Pay_Liabilities_Dr_fd"))
					&& option.equals("return"))
			 return   "maturedRD";

		  else if((debitCategory.equals("Pay_Liabilities_Dr_rd") || debitCategory.equals("Pay_Liabilities_Dr_fd"))
					&& option.equals("close"))
			    return "closeSchemePage";

		  else if(debitCategory.equals("Pay_Liabilities_Dr_sv"))
			 return "userWithdrawl";
			
		}
		else if(renderCredit){
			
			// These four credit categories share one income page, told apart by the incomeCategory
			// session attribute.
			if(creditCategory.equals("fdr_Interest_Cr") || creditCategory.equals("Fixed_Deposit_Cr") || creditCategory.equals("Other_Cr") || creditCategory.equals("Liability_Cr")){
				
				HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("incomeCategory",creditCategory);
				return "addIncome";
			}
			
			else if(creditCategory.equals("Fixed_Asset_Cr"))
				return "fixedAssetSale";
			
			else if(creditCategory.equals("Loan_EMI_Cr"))
				return "payLoanEMI";
			
			else if(creditCategory.equals("direct_bank_deposit"))
				return "directBankDeposit";
			
			else if(creditCategory.equals("curr_Asst_Bank_Cr"))
				return "addCreditCurrentAssetBank";
			
			else if(creditCategory.equals("Get_Liabilities_Cr_Rd") || creditCategory.equals("Get_Liabilities_Cr_Fd"))
				return "paymentReceipt";
			else if(creditCategory.equals("Get_Liabilities_Cr_Sv"))
				return "userDeposit";
		
			else if(creditCategory.equals("instant_borrow"))
				return "instantBorrow";
		
			else if(creditCategory.equals("return_instant_loan"))
				return "returnInstantLoan";
			
		}
		return "";
	}

	/**
	 * Shortcut that fixes the category to general expense and opens the expense page without using
	 * the menu.
	 */
	public String addExpense(){

		debitCategory="Other_Dr";
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("expenseCategory",debitCategory);
		return "addExpense";
		  
	}
	/**
	 * Opens the same page as addExpense(), differing only in the category stored.
	 */
	public String addAssets(){

		debitCategory="Fixed_Asset_Dr";
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("expenseCategory",debitCategory);
		return "addExpense";
		 
	}

	public String addIncome(){

		// Shortcut for general income; the category goes into the same session key that proceed()
		// uses for credits.
		creditCategory="Other_Cr";
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("incomeCategory",creditCategory);
		return "addIncome";
		  
	}

	//user
	
	  public String addDeposit(){

		      // Stores the savings deposit category under the expenseCategory key, as
		      // addWithdrawl() does for its debit category.
		      creditCategory="Get_Liabilities_Cr_Sv";
		      HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		      ss.setAttribute("expenseCategory",creditCategory);
				return 	"userDeposit.xhtml";
		  }
		  
		  public String addWithdrawl(){

			  // Savings withdrawal shortcut; it returns the view id with its extension, which JSF
			  // navigation accepts.
			  debitCategory="Pay_Liabilities_Dr_sv";
		      HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		      ss.setAttribute("expenseCategory",debitCategory);
				return 	"userWithdrawl.xhtml";
		  }
		  
	//Getter and Setter Methods	  

		public String getTransactionType() {
			return transactionType;
		}




		public void setTransactionType(String transactionType) {
			this.transactionType = transactionType;
		}




		public String getPay() {
			return pay;
		}




		public void setPay(String pay) {
			this.pay = pay;
		}




		public String getOption() {
			return option;
		}




		public void setOption(String option) {
			this.option = option;
		}




		public boolean isRenderOption() {
			return renderOption;
		}




		public void setRenderOption(boolean renderOption) {
			this.renderOption = renderOption;
		}




		public boolean isRenderPay() {
			return renderPay;
		}




		public void setRenderPay(boolean renderPay) {
			this.renderPay = renderPay;
		}




		public String getDebitCategory() {
			return debitCategory;
		}




		public void setDebitCategory(String debitCategory) {
			this.debitCategory = debitCategory;
		}




		public String getCreditCategory() {
			return creditCategory;
		}




		public void setCreditCategory(String creditCategory) {
			this.creditCategory = creditCategory;
		}




		public String getLoanCategory() {
			return loanCategory;
		}




		public void setLoanCategory(String loanCategory) {
			this.loanCategory = loanCategory;
		}




		public boolean isRenderDebit() {
			return renderDebit;
		}




		public void setRenderDebit(boolean renderDebit) {
			this.renderDebit = renderDebit;
		}




		public boolean isRenderCredit() {
			return renderCredit;
		}




		public void setRenderCredit(boolean renderCredit) {
			this.renderCredit = renderCredit;
		}




		public boolean isRenderLoan() {
			return renderLoan;
		}




		public void setRenderLoan(boolean renderLoan) {
			this.renderLoan = renderLoan;
		}




		public boolean isRenderButton() {
			return renderButton;
		}




		public void setRenderButton(boolean renderButton) {
			this.renderButton = renderButton;
		}




		public boolean isRenderLiability() {
			return renderLiability;
		}
		public void setRenderLiability(boolean renderLiability) {
			this.renderLiability = renderLiability;
		}




		public String getLiability() {
			return liability;
		}
		public void setLiability(String liability) {
			this.liability = liability;
		}


		public boolean isShowSub() {
			return showSub;
		}


		public void setShowSub(boolean showSub) {
			this.showSub = showSub;
		}


		public String getEmpPayCat() {
			return empPayCat;
		}


		public void setEmpPayCat(String empPayCat) {
			this.empPayCat = empPayCat;
		}
		
		
}
