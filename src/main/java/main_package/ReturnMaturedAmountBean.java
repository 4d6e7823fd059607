/*
 * Pays out a matured deposit account taken from the session attribute "selected". The constructor
 * works out the principal, interest and TDS. The view then calls checkPaymentMode (and checkBank
 * for bank-instrument modes) and calculateDeduction, which nets TDS and charges. returnAmount
 * records the payout, the TDS row, a message request and one income row per charge, then redirects
 * to maturedRD.xhtml. These calls share state through the bean's fields, so order matters: a
 * Transfer needs savingDetail loaded by checkPaymentMode before returnAmount runs.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.context.Flash;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import elralia.DataBaseReportMethods;

/**
 * View scope keeps these fields across postbacks on the same view, which is how values set by
 * checkPaymentMode and calculateDeduction reach returnAmount.
 */
@ManagedBean(name = "returnMaturedAmount")
@ViewScoped
public class ReturnMaturedAmountBean implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	UserInfo selected;
	UserInfo savingDetail;
	String user_no;
	String reqMessage;
	String paymentMode;
	String chequeNo;
	String bankBranch;
	String bankName;
	String label;
	String savingAccountNo;
	String panCard;
	String tdsType;
	String year;
	String type;
	/**
	 * Set when the bean is created and used as the transaction date on the payout, deposit, income
	 * and TDS rows.
	 */
	Date current_date = new Date();
	Date chequeDate;

	/**
	 * Holds the account's gross maturity value until calculateDeduction replaces it with the value
	 * net of TDS. returnAmount records and balance-checks whichever value it holds.
	 */
	double maturity_value;
	double cashBalance;
	double investmentValue;
	double intrestValue;
	double tdsValue;
	double tdsPercent;
	double transferAmount;
	double stationaryCharge;
	double preMaturityCharge;
	double otherCharge;
	double totalDeduction;

	ArrayList<SelectItem> bankList;
	BankInfo bank_info;

	boolean showCheque;
	boolean showTransfer;
	boolean showTdsField;
	boolean showPanCard;

	public static List<String> list;

	DataBaseMethods obj = new DataBaseMethods();
	
	/**
	 * Used in a format-then-parse round trip that keeps at most two decimals, e.g. 1234.5678
	 * becomes 1234.57.
	 */
	DecimalFormat df = new DecimalFormat("##.##");

	int branchId;

	/**
	 * Needs an existing session holding "selected" and "branchId", because getSession(false) does
	 * not create one. The connection opened here is used only for the TDS-basis lookup and is
	 * closed at the end.
	 */
	public ReturnMaturedAmountBean()
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		selected = (UserInfo) ss.getAttribute("selected");
		branchId = (int) ss.getAttribute("branchId");
		
		type = selected.getScheme_type();
		
		totalDeduction = 0;
		otherCharge = 0;
		preMaturityCharge = 0;
		stationaryCharge = 0;
		
		// For RD and DD the principal is installment times terms, e.g. 500 × 24 = 12000. For other
		// schemes the installment amount is the whole principal.
		if(selected.getScheme_type().equals("RD") || selected.getScheme_type().equals("DD")) {
			investmentValue = selected.getInstallment_amount() * selected.getTerms();
		} else {
			investmentValue = selected.getInstallment_amount();
		}
		
		maturity_value = selected.getMaturity_value();

		// For example, 13500 − 12000 gives 1500 interest. A maturity value below the principal is
		// clamped to zero interest.
		intrestValue = maturity_value - investmentValue;
		
		intrestValue = Double.parseDouble(df.format(intrestValue));
		
		if(intrestValue < 0) {
			intrestValue = 0;
		}

		// On the "maturity" basis TDS is computed here from the interest. On any other basis it is
		// read from existing deduction records.
		String tdsBasis = obj.checkTdsBasis(branchId, conn);

		if(tdsBasis.equalsIgnoreCase("maturity")) {

			// Interest of 12000 at a 10% rate gives 1200 TDS and shows the field. Interest of 9999
			// gives zero TDS and hides it.
			if(intrestValue >= 10000) {
				
				panCard = obj.findShareholderPanCardNo(selected.getShareHolderNo());
				
				// The rate comes from the table row for "yes" or "no", depending on whether a PAN
				// number is on file for the shareholder.
				if(panCard.equals(""))
				{
					tdsPercent = obj.tdsPercentFormTable("no");
					showPanCard = false;
				} else {
					tdsPercent = obj.tdsPercentFormTable("yes");
					showPanCard = true;
				}

				showTdsField = true;
				
				tdsValue = (intrestValue * tdsPercent) / 100;
				
				tdsValue = Double.parseDouble(df.format(tdsValue));
				
			} else {

				tdsValue = 0;
				showTdsField = false;
				
			}

		} else {
			
			panCard = obj.findShareholderPanCardNo(selected.getShareHolderNo());
			
			if(panCard == null || panCard.equals(""))
			{
				tdsPercent = obj.tdsPercentFormTable("no");
				showPanCard = false;
			} else {
				tdsPercent = obj.tdsPercentFormTable("yes");
				showPanCard = true;
			}
			
			// The amount comes from tdsDeductionByUserNo, and the TDS field is shown only when
			// that amount is positive.
			tdsValue = new DataBaseReportMethods().tdsDeductionByUserNo(selected.getUser_no());
			
			if(tdsValue > 0) {
				showTdsField = true;
			} else {
				showTdsField = false;
			}
			
		}

		// user_no is the key for the duplicate check and for every record written by returnAmount.
		user_no = selected.getUser_no();

		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets the visibility flags for the chosen mode. Transfer loads savingDetail, whose balance
	 * returnAmount later adds to. When no saving account exists, it resets paymentMode and posts a
	 * message instead. Any mode other than Cash or Transfer is treated as a bank instrument: it
	 * loads the bank list and uses the mode as the label.
	 */
	public void checkPaymentMode()
	{
		Connection conn = DataBaseConnection.JAVAConnection();

		if(paymentMode.equals("Cash")) {
			
			showCheque = false;
			showTransfer = false;
			
		} else if(paymentMode.equals("Transfer")) {

			savingDetail = obj.savingAccountDetailByShareHolderNo(selected.getShareHolderNo());
			savingAccountNo = savingDetail.getAccountNo();

			if(savingAccountNo == null || savingAccountNo.equals("")) {
				paymentMode = "";
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(selected.getShareHolderNo()+" Doesn't any Saving Account. Please open a Saving Account Than Transfer Amount. "));
			} else {
				showCheque = false;
				showTransfer = true;
			}

		} else {
			
			bankList = new DataBaseIncomeExpense().allBankList(conn);
			label = paymentMode;
			showCheque = true;
			showTransfer = false;
			
		}

		try{conn.close();}catch (Exception e){}

	}

	/**
	 * The selected bankName value is passed as the lookup key, and the branch of the bank found
	 * fills bankBranch.
	 */
	public void checkBank()
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		bank_info = obj.obtainBankInfoById(bankName, conn);
		bankBranch = bank_info.getBank_branch();
		try{conn.close();}catch (Exception e){}
	}

	/**
	 * Always starts again from the gross maturity value, so repeated calls do not subtract TDS
	 * twice. If the net value or the form's transferAmount is negative, every amount and charge is
	 * zeroed.
	 */
	public void calculateDeduction()
	{
		
		maturity_value = selected.getMaturity_value();
			
		maturity_value = maturity_value - tdsValue;
		
		totalDeduction = stationaryCharge + preMaturityCharge + otherCharge;
		
		if(maturity_value < 0 || transferAmount < 0) {
			
			transferAmount = 0;
			maturity_value = 0;
			totalDeduction = 0;
			otherCharge = 0;
			preMaturityCharge = 0;
			stationaryCharge = 0;
			
		} else {
			// For example, 13500 − 1350 TDS = 12150, minus charges of 50 + 100 gives a
			// transferAmount of 12000.
			transferAmount = maturity_value - totalDeduction;
		}
		
	}

	/**
	 * Always returns an empty outcome; navigation happens only through the redirects. When the
	 * duplicate check reports the user number, nothing is recorded and no message is added.
	 */
	public String returnAmount() throws IOException
	{

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int) ss.getAttribute("branchId");

		Connection conn = DataBaseConnection.JAVAConnection();
		
		boolean check = obj.checkReturnMaturedAmountDuplicacy(user_no, conn);

		if(!check) {

			// Written as a negated >= so that NaN is rejected as well as negative amounts.
			if(!(transferAmount >= 0))
			{
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				try{conn.close();}catch (Exception e){}
				return "";
			}

			// The cash balance is fetched for every mode but only compared in the Cash branch.
			cashBalance = obj.remainingCompanyCapitalAmount(branchId, conn);

			if(paymentMode.equalsIgnoreCase("Cash")) {

				// The balance must cover maturity_value. Otherwise only a message with the current
				// balance is shown and nothing is recorded.
				if(cashBalance >= maturity_value) {

					int n = obj.returnMaturedAmount(branchId, user_no, maturity_value, current_date, paymentMode, bankName, bankBranch, chequeNo, chequeDate, savingAccountNo, preMaturityCharge, stationaryCharge, otherCharge);

					// A result below 1 means no payout row was written, so the method stops before
					// any TDS, message or income entry.
					if(n<1) {

						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
						try{conn.close();}catch (Exception e){}
						return "";

					}

					insertTdsEntry();
					sendMessage(conn);
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("Amount Returned Successfully"));

					// The company amount is updated and the charges are booked only after the
					// payout and TDS rows, and the connection is closed before the redirect.
					obj.increaseSharedCompanyAmount(branchId, maturity_value, conn);
					deductionEntryInIncomeTable(conn);
					try{conn.close();}catch (Exception e){}
					FacesContext.getCurrentInstance().getExternalContext().redirect("maturedRD.xhtml");

				} else {

					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("only Rs."+cashBalance+" is the company's cash balance. Please Check!"));

				}

			} else if(paymentMode.equals("Transfer")) {

				// Transfer skips the cash-balance check because the money goes to the holder's
				// saving account.
				int n = obj.returnMaturedAmount(branchId, user_no, maturity_value, current_date, paymentMode, bankName, bankBranch, chequeNo, chequeDate, savingAccountNo, preMaturityCharge, stationaryCharge, otherCharge);

				if(n<1) {

					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
					try{conn.close();}catch (Exception e){}
					return "";

				}

				insertTdsEntry();
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Amount Transfer Successfully in "+savingAccountNo));
				// The new balance is the balance read in checkPaymentMode plus maturity_value less
				// the charges, written after the deposit row. The charges are then booked as income.
				double paidAmt = maturity_value - (stationaryCharge + preMaturityCharge + otherCharge);
				double preAmt = savingDetail.getAmount();
				preAmt = preAmt+paidAmt;
				// The deposit row carries the net paid amount as text and is written with status
				// "approved".
				obj.userDeposit(branchId, savingAccountNo, String.valueOf(paidAmt), current_date, paymentMode, chequeNo, chequeDate, bankName, "approved", "N/A", "Maturity Amount Transfer","");
				obj.increaseSavingAccountAmount(preAmt, savingAccountNo);
				sendMessage(conn);
				deductionEntryInIncomeTable(conn);

				// Keeping flash messages carries the success message across the redirect to
				// maturedRD.xhtml.
				Flash flash = fc.getExternalContext().getFlash();
				flash.setKeepMessages(true);
				FacesContext.getCurrentInstance().getExternalContext().redirect("maturedRD.xhtml");
				flash.setRedirect(true);
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Message", "Amount Transfer Successfully in "+savingAccountNo));

			} else {

				// Bank-instrument payouts are recorded with the cheque fields. The connection
				// stays open past the redirect call until the close at the end of the method.
				int x=obj.returnMaturedAmount(branchId, user_no, maturity_value, current_date, paymentMode, bankName, bankBranch, chequeNo, chequeDate, savingAccountNo, preMaturityCharge, stationaryCharge, otherCharge);

				if(x<1) {

					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
					try{conn.close();}catch (Exception e){}
					return "";

				}

				insertTdsEntry();
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Amount Returned Successfully.Please Go to 'Due Cheque Debit' to Approve Your Cheque"));

				sendMessage(conn);
				deductionEntryInIncomeTable(conn);

				FacesContext.getCurrentInstance().getExternalContext().redirect("maturedRD.xhtml");

			}

		}

		try{conn.close();}catch (Exception e){}
		return "";

	}	

	/**
	 * Queues a message with status "pending" only when the "Maturity Module" setting reads
	 * "active". The text uses maturity_value as it stands when returnAmount runs.
	 */
	private void sendMessage(Connection conn) {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int) ss.getAttribute("branchId");

		String check=obj.checkStatusInMessageSettingTable("Maturity Module");
		if(check.equals("active"))
		{
			String typeMessage="Dear "+user_no+" - "+selected.getFirst_applicantName()+", Maturiy Amount "+maturity_value+"/- Done Sucessfully By "+paymentMode;
			obj.runMessageUrl(branchId, selected.getContactNo(), typeMessage, obj.userId(), "pending", conn);
		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
	}

	/**
	 * Overwrites bankName with "N/A" for Cash and Transfer, so it must run after
	 * returnMaturedAmount has used the field.
	 */
	private void deductionEntryInIncomeTable(Connection conn)
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int) ss.getAttribute("branchId");

		if(paymentMode.equalsIgnoreCase("cash") || paymentMode.equalsIgnoreCase("Transfer")) {
			bankName = "N/A";
		}

		String voucherNo="";
		
		DataBaseIncomeExpense dbiem = new DataBaseIncomeExpense();
		
		// Each positive charge gets its own voucher number and income row. Stationary 50 and other
		// 100, for example, give two rows, while a zero charge gives none.
		if(preMaturityCharge > 0) {

			voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
			
			int i = dbiem.addIncome(branchId, current_date, "Other_Cr", paymentMode, String.valueOf(preMaturityCharge), chequeNo, bankBranch, "", chequeDate, "Pre Maturity Charge", "Pre Maturity Charge", 0, bankName, "0", 0, user_no, selected.getType(), voucherNo, "0", 0, "active", "");
			
			// The shared company amount is reduced by the charge only for Cash, and only when the
			// income row was inserted.
			if(i>0 && paymentMode.equalsIgnoreCase("Cash")) {
				obj.decreaseSharedCompanyAmount(branchId, preMaturityCharge);
			}
			
		}

		if(stationaryCharge > 0) {
			
			voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
			
			int i = dbiem.addIncome(branchId, current_date, "Other_Cr", paymentMode, String.valueOf(stationaryCharge), chequeNo, bankBranch, "", chequeDate, "Stationary Charge", "Stationary Charge", 0, bankName, "0", 0, user_no, selected.getType(), voucherNo, "0", 0, "active", "");
			
			if(i>0 && paymentMode.equalsIgnoreCase("Cash")) {
				obj.decreaseSharedCompanyAmount(branchId, stationaryCharge);
			}
			
		}

		if(otherCharge > 0) {
			
			voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
			
			int i = dbiem.addIncome(branchId, current_date, "Other_Cr", paymentMode, String.valueOf(otherCharge), chequeNo, bankBranch, "", chequeDate, "Other Charge", "Other Charge", 0, bankName, "0", 0, user_no, selected.getType(), voucherNo, "0", 0, "active", "");
			
			if(i>0 && paymentMode.equalsIgnoreCase("Cash")) {
				obj.decreaseSharedCompanyAmount(branchId, otherCharge);
			}
			
		}


	}

	/**
	 * Uses its own connection and checks the basis again. A row is written only for the "maturity"
	 * basis with positive TDS, because on other bases the amount was read from existing deduction
	 * records.
	 */
	private void insertTdsEntry() {

		Connection conn = DataBaseConnection.JAVAConnection();

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int) ss.getAttribute("branchId");

		String tdsBasis = obj.checkTdsBasis(branchId, conn);

		if(tdsValue > 0 && tdsBasis.equalsIgnoreCase("maturity")) 
			obj.insertTdsDeductionDetail(user_no, current_date, tdsValue, type, 0, tdsPercent, branchId);

		try {
			conn.close();
		} catch (SQLException e) {

			e.printStackTrace();
		}

	}

	public Date getChequeDate()
	{
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate)
	{
		this.chequeDate = chequeDate;
	}

	public String getUser_no()
	{
		return user_no;
	}

	public void setUser_no(String user_no)
	{
		this.user_no = user_no;
	}

	public Date getCurrent_date()
	{
		return current_date;
	}

	public void setCurrent_date(Date current_date)
	{
		this.current_date = current_date;
	}

	/**
	 * Gross or net of TDS depending on whether calculateDeduction has run.
	 */
	public double getMaturity_value()
	{
		return maturity_value;
	}

	public void setMaturity_value(double maturity_value)
	{
		this.maturity_value = maturity_value;
	}

	public UserInfo getSelected()
	{
		return selected;
	}

	public void setSelected(UserInfo selected)
	{
		this.selected = selected;
	}

	public String getReqMessage()
	{
		return reqMessage;
	}

	public void setReqMessage(String reqMessage)
	{
		this.reqMessage = reqMessage;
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

	public String getBankBranch()
	{
		return bankBranch;
	}

	public void setBankBranch(String bankBranch)
	{
		this.bankBranch = bankBranch;
	}

	public String getBankName()
	{
		return bankName;
	}

	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public ArrayList<SelectItem> getBankList()
	{
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList)
	{
		this.bankList = bankList;
	}

	public boolean isShowCheque()
	{
		return showCheque;
	}

	public void setShowCheque(boolean showCheque)
	{
		this.showCheque = showCheque;
	}

	public UserInfo getSavingDetail()
	{
		return savingDetail;
	}

	public void setSavingDetail(UserInfo savingDetail)
	{
		this.savingDetail = savingDetail;
	}

	public String getSavingAccountNo()
	{
		return savingAccountNo;
	}

	public void setSavingAccountNo(String savingAccountNo)
	{
		this.savingAccountNo = savingAccountNo;
	}

	public double getCashBalance()
	{
		return cashBalance;
	}

	public void setCashBalance(double cashBalance)
	{
		this.cashBalance = cashBalance;
	}

	public BankInfo getBank_info()
	{
		return bank_info;
	}

	public void setBank_info(BankInfo bank_info)
	{
		this.bank_info = bank_info;
	}

	public boolean isShowTransfer()
	{
		return showTransfer;
	}

	public void setShowTransfer(boolean showTransfer)
	{
		this.showTransfer = showTransfer;
	}

	public double getInvestmentValue() {
		return investmentValue;
	}

	public void setInvestmentValue(double investmentValue) {
		this.investmentValue = investmentValue;
	}

	public double getIntrestValue() {
		return intrestValue;
	}

	public void setIntrestValue(double intrestValue) {
		this.intrestValue = intrestValue;
	}

	public double getTdsValue() {
		return tdsValue;
	}

	public void setTdsValue(double tdsValue) {
		this.tdsValue = tdsValue;
	}

	public double getTdsPercent() {
		return tdsPercent;
	}

	public void setTdsPercent(double tdsPercent) {
		this.tdsPercent = tdsPercent;
	}

	public boolean isShowTdsField() {
		return showTdsField;
	}

	public void setShowTdsField(boolean showTdsField) {
		this.showTdsField = showTdsField;
	}

	/**
	 * Set by calculateDeduction and checked by returnAmount, which aborts when it is negative or
	 * NaN.
	 */
	public double getTransferAmount() {
		return transferAmount;
	}

	public void setTransferAmount(double transferAmount) {
		this.transferAmount = transferAmount;
	}

	public String getPanCard() {
		return panCard;
	}

	public void setPanCard(String panCard) {
		this.panCard = panCard;
	}

	public String getTdsType() {
		return tdsType;
	}

	public void setTdsType(String tdsType) {
		this.tdsType = tdsType;
	}

	public boolean isShowPanCard() {
		return showPanCard;
	}

	public void setShowPanCard(boolean showPanCard) {
		this.showPanCard = showPanCard;
	}

	public double getStationaryCharge()
	{
		return stationaryCharge;
	}

	/**
	 * Charges entered on the form take effect in the amounts only through calculateDeduction, and
	 * each positive one is booked as income after the payout.
	 */
	public void setStationaryCharge(double stationaryCharge)
	{
		this.stationaryCharge = stationaryCharge;
	}

	public double getPreMaturityCharge()
	{
		return preMaturityCharge;
	}

	public void setPreMaturityCharge(double preMaturityCharge)
	{
		this.preMaturityCharge = preMaturityCharge;
	}

	public double getOtherCharge()
	{
		return otherCharge;
	}

	public void setOtherCharge(double otherCharge)
	{
		this.otherCharge = otherCharge;
	}

	/**
	 * Sum of the three charges, recomputed by calculateDeduction and zeroed when the net value
	 * would be negative.
	 */
	public double getTotalDeduction()
	{
		return totalDeduction;
	}

	public void setTotalDeduction(double totalDeduction)
	{
		this.totalDeduction = totalDeduction;
	}

}
