/*
 * Backs a view-scoped JSF page that records money borrowed from named parties and returned to
 * them, for the branch read from the HTTP session. The constructor loads the next number and the
 * name list. checkPaymentMode toggles cheque or extra-amount fields and loads banks, checkBank
 * loads the chosen bank's details, and checkAmount computes the outstanding balance that
 * addReturnBorrow checks later. addBorrow and addReturnBorrow write "credit" and "debit" rows
 * through the shared DataBaseMethods and adjust company capital for cash. addName registers a new
 * name.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name="instanceBorrow")
@ViewScoped
public class InstantBorrowBean implements Serializable {
	/**
	 * borrowAmount holds the outstanding balance as text and is filled by checkAmount.
	 * addReturnBorrow parses it, so checkAmount must run before a return, or parsing a null value
	 * throws.
	 */
	String name,description,selectedName,paymentMode,chequeNo,bankBranch,bankName,label,borrowAmount;
	ArrayList<SelectItem> list,bankList;
	/**
	 * Set only by checkPaymentMode: cash shows the extra-amount input, and any other mode shows
	 * the cheque and bank inputs.
	 */
	boolean showCheque,showExtraAmt;
	double amount,extraAmount;
	int no;
	/**
	 * borrowDate defaults to the moment the bean is constructed; chequeDate stays null until set.
	 */
	Date borrowDate=new Date(),chequeDate;
	BankInfo bank_info;
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * getSession(false) returns null when no session exists, and the (int) cast unboxes the
	 * branchId attribute. A missing session or attribute therefore throws here and the bean is not
	 * built. no is the number the next added name will receive.
	 */
	public InstantBorrowBean() {
		HttpSession ss= (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    int  branchId =(int) ss.getAttribute("branchId");
		no= obj.nextNo("borrower", branchId);
		list=obj.allBorrowerOrLenderList(branchId,"borrower");
	}
	
	public void checkPaymentMode() {
		Connection conn=DataBaseConnection.JAVAConnection();
		// Compared case-insensitively, so "cash" and "CASH" also take this branch; a null
		// paymentMode throws here.
		if(paymentMode.equalsIgnoreCase("Cash")){
			showCheque=false;
			showExtraAmt=true;
		}else{ //if payment mode is cheque,rtgs..
			bankList=new ArrayList<>();
			bankList=new DataBaseIncomeExpense().allBankList(conn);
			label=paymentMode;
			showCheque=true;
			showExtraAmt=false;
		}
		try {conn.close();} 
	    catch (Exception e) {}
	}
	public void checkBank(){
		Connection conn=DataBaseConnection.JAVAConnection();
		// bankName holds the value selected from bankList and is passed as the lookup key; the
		// result replaces bank_info.
		bank_info=obj.obtainBankInfoById(bankName,conn);
		try {conn.close();} 
	    catch (Exception e) {}
	}//checkBank() end


	public void checkAmount() {
		HttpSession ss= (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    int  branchId =(int) ss.getAttribute("branchId");
	    // "credit" rows are those written by addBorrow and "debit" rows those written by
	    // addReturnBorrow, each summed as an int for the selected name in this branch.
	    int cr=obj.checkInstantBorrowAmount(selectedName,"credit",branchId);
	    int dr=obj.checkInstantBorrowAmount(selectedName,"debit",branchId);
	    double bAmount=cr-dr;
	    // toPlainString avoids exponent notation: a balance of 10000000 would print as 1.0E7
	    // through Double.toString but becomes 10000000 here, while 5000 credit minus 1200 debit
	    // becomes "3800.0".
	    borrowAmount=BigDecimal.valueOf(bAmount).toPlainString();
	}// end of checkAmount

	public String addBorrow() {
		HttpSession ss= (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    int  branchId =(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// A zero or negative amount only adds a message and returns an empty outcome, after the
		// close further down releases the connection opened above.
		if(amount<=0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Amount Should be Greater than zero. Please Check..."));	
		}else{
			// A new borrowing is recorded as a "credit" row; a positive return value is treated as
			// success.
			int i=obj.addInstantBorrow(selectedName,amount,description,borrowDate,"credit",
					chequeNo,chequeDate,bankName,bankBranch,paymentMode,branchId);
			if(i>0){
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Instant Borrow Add Sucessfully"));	
				no= obj.nextNo("borrower", branchId);
				// Only a cash borrowing raises company capital, using the connection opened for
				// this call, so the close below must come after it.
				if(paymentMode.equalsIgnoreCase("Cash")){
					obj.increaseCompanyCapitalAmount(branchId,amount,conn);
				}
				try {conn.close();} 
			    catch (Exception e) {}
				return "instantBorrow";
			}
			else{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));	
			}
		}
		try {conn.close();} 
	    catch (Exception e) {}
		return "";
	}// end of addBorrow

	public String addReturnBorrow() {
		HttpSession ss= (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    int  branchId =(int) ss.getAttribute("branchId");
		HeaderBean hh=new HeaderBean();
		if(amount<=0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Amount Should be Greater than zero. Please Check..."));	
		}else if(amount>Double.parseDouble(borrowAmount) && !hh.getName().equalsIgnoreCase("R.K. RISE NIDHI LIMITED")){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("You can return only "+borrowAmount+""));	
		}else{
			// A return is stored like a borrowing but with "debit", so it lowers the balance
			// checkAmount computes the next time it runs.
			int i=obj.addInstantBorrow(selectedName,amount,description,borrowDate,"debit",
					chequeNo,chequeDate,bankName,bankBranch,paymentMode,branchId);
			if(i>0){
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Instant borrow Return Sucessfully"));	
				no= obj.nextNo("borrower", branchId);
				// Uses case-sensitive equals, so capital decreases only when the mode is exactly
				// "Cash", while the extra-amount check below ignores case.
				if(paymentMode.equals("Cash")){
					obj.decreaseCapitalCompanyAmount(branchId,amount);
				}
				
				// An extra amount is booked only for cash returns. A voucher number is generated
				// from expense_table, an expense row labelled "Instant Borrow Interest" is added,
				// and capital is reduced again only if that insert succeeds. For example,
				// returning 10000 with 500 extra in cash lowers capital by 10000 and then by 500.
				if(extraAmount>0&&paymentMode.equalsIgnoreCase("Cash")){
					Connection con=DataBaseConnection.JAVAConnection();

					String voucherNo= new DataBaseMethods().generateVoucherNo(branchId,"expense_table",con);
					int j=new DataBaseIncomeExpense().addExpense(branchId,borrowDate,"Other_Dr",paymentMode,String.valueOf(extraAmount),
							chequeNo,bankBranch,bankName,chequeDate,description,"Instant Borrow Interest","",voucherNo,0,"0","","");
					if(j>0){
						obj.decreaseCapitalCompanyAmount(branchId,extraAmount);
					}
					try {con.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				
				return "returnInstantBorrow";
			}
			else{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));	
			}
		}
		return "";
	}

	public String addName() {
		HttpSession ss= (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    int  branchId =(int) ss.getAttribute("branchId");
		// The new name takes the current no, which is then refreshed so the next name gets a fresh
		// number; list is not reloaded here.
		int i=obj.addBorrowerLenderName(no,name,"borrower",branchId);
		if(i>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Name Add Sucessfully"));	
			no= obj.nextNo("borrower", branchId);
			return "instantBorrow";
		}
		else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));	
		}
		return "";
	}// end of addName
	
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
	public ArrayList<SelectItem> getList() {
		return list;
	}
	public void setList(ArrayList<SelectItem> list) {
		this.list = list;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public int getNo() {
		return no;
	}
	public void setNo(int no) {
		this.no = no;
	}
	public String getSelectedName() {
		return selectedName;
	}
	public void setSelectedName(String selectedName) {
		this.selectedName = selectedName;
	}
	public String getBorrowAmount() {
		return borrowAmount;
	}
	public void setBorrowAmount(String borrowAmount) {
		this.borrowAmount = borrowAmount;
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

	public Date getBorrowDate() {
		return borrowDate;
	}

	public void setBorrowDate(Date borrowDate) {
		this.borrowDate = borrowDate;
	}

	public BankInfo getBank_info() {
		return bank_info;
	}

	public void setBank_info(BankInfo bank_info) {
		this.bank_info = bank_info;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	/**
	 * extraAmount is read only by addReturnBorrow, and only for cash returns with a positive
	 * value.
	 */
	public double getExtraAmount() {
		return extraAmount;
	}

	public void setExtraAmount(double extraAmount) {
		this.extraAmount = extraAmount;
	}

	public boolean isShowExtraAmt() {
		return showExtraAmt;
	}

	public void setShowExtraAmt(boolean showExtraAmt) {
		this.showExtraAmt = showExtraAmt;
	}
	
}// end of Bean
