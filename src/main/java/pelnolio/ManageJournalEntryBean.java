/*
 * Backs a journal-entry page for the session's branch: it lists entries with debit and credit
 * totals, adds and deletes entries, and settles a selected Debit or Liability entry by recording
 * it as an expense. Successful inserts, deletes and settlements reload the list and totals through
 * viewData. createLedgerList fills the ledger choices from the chosen transaction type.
 * forPaymentMode sets display flags and clears cheque fields for the chosen mode, which clearEntry
 * then reads. After a settlement, printVoucherDetail puts the voucher fields in the session and
 * opens a print page.
 */
package pelnolio;

import java.io.Serializable;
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

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.primefaces.context.RequestContext;

@ManagedBean(name="manageJournalEntry")
@ViewScoped
public class ManageJournalEntryBean implements Serializable
{
	//input 
		Date bookDate = new Date();
		/**
		 * Payment date of a settled entry, passed to addExpense, to the status update and to the
		 * voucher.
		 */
		Date paidDate = new Date();
		/**
		 * Reset to null by forPaymentMode whenever a mode other than "0" is chosen.
		 */
		Date chequeDate;
		String transType;
		String ledgerName;
		String remark;
		String label;
		/**
		 * Set by clearEntry from generateVoucherNo and read by printVoucherDetail, so the voucher
		 * shows the number just used.
		 */
		String voucherNo;
		double amount;
		
		/**
		 * Both totals are rebuilt by viewData; every type other than "debit" adds to creditAmount,
		 * Liability and Assets included.
		 */
		double debitAmount;
		double creditAmount;
		double libAmount;
		double assetsAmount;
		
		ArrayList<JournalInfo> jList;
		ArrayList<SelectItem> ledgerList;
		ArrayList<SelectItem> bankList;
		/**
		 * Row picked in the table; deleteEntry, clearEntry and printVoucherDetail read it, so it
		 * must be set before they run.
		 */
		JournalInfo selectedRow;
		
		/**
		 * Set by forPaymentMode: value1 only for Cash, value2 for any mode other than Cash and
		 * "0", neither for "0".
		 */
		boolean value1;
		boolean value2;
		
		String chequeNo;
		String bankName;
		String paymentMode;
		/**
		 * Bank name handed to addExpense; clearEntry forces it to N/A for cash, otherwise it keeps
		 * whatever the page submitted.
		 */
		String submittedBankName = "N/A"; 
		
		//tool
		DataBaseMethods dbm = new DataBaseMethods();

		public ManageJournalEntryBean() 
		{
		
			Connection con = DataBaseConnection.JAVAConnection();
			// The connection serves only the bank list and is closed right after; viewData fetches
			// its list through dbm without one.
			bankList = new DataBaseIncomeExpense().allBankList(con);
			viewData();
			try
			{
				con.close();
			}
			catch(Exception e)
			{}
			
		}

		private void viewData() 
		{
			
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// getSession(false) does not create a session, so a branchId attribute must already be
			// stored as an Integer for the unboxing cast.
			int branchId = (int) ss.getAttribute("branchId");
			jList = dbm.viewJournalEntry(branchId);
			// Totals are zeroed before summing so reloads after changes don't count twice; e.g.
			// Debit 500, Credit 200 and Liability 100 give debitAmount 500 and creditAmount 300.
			creditAmount = 0;
			debitAmount = 0;
			if(jList.size() > 0)
			{
				for(JournalInfo jj : jList)
				{
					if(jj.getTransType().equalsIgnoreCase("debit"))
					{
						debitAmount += jj.getAmount();
					}
					else
					{
						creditAmount += jj.getAmount();
					}
				}
				
			}
			
		}
		public void createLedgerList()
		{
			Connection conn = DataBaseConnection.JAVAConnection();
			// transType must be set first. Debit maps to Expense, Credit to Income, Liability and
			// Assets to themselves; any other value keeps the previous ledgerList.
			if(transType.equalsIgnoreCase("Debit"))
			{
				ledgerList = dbm.groupHeadSelectList(conn, "Expense");
			}
			else if(transType.equalsIgnoreCase("Credit"))
			{
				ledgerList = dbm.groupHeadSelectList(conn, "Income");
			}
			else if(transType.equalsIgnoreCase("Liability"))
			{
				ledgerList = dbm.groupHeadSelectList(conn, "Liability");
			}
			else if(transType.equalsIgnoreCase("Assets"))
			{
				ledgerList = dbm.groupHeadSelectList(conn, "Assets");
			}
			try
			{
				conn.close();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}
		
		
		
		public void insertEntry()
		{
			
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			// Only a positive return counts as success; then the inputs are reset and the list
			// reloaded, while bookDate keeps its value for the next entry.
			int i = dbm.insertJournalEntry(branchId, bookDate, transType, ledgerName, amount, remark);
			if(i>0)
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Data Insert Sucessfully..."));
				remark = "";
				ledgerName = "";
				transType = "";
				amount = 0;
				viewData();
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in Data Insertion !!!"));
			}
			
		}
		public void deleteEntry()
		{
			
			// A positive return is treated as success and triggers a reload of the list and
			// totals.
			int i = dbm.deleteJournalEntry(selectedRow.getId());
			if(i>0)
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Data Delete Sucessfully..."));
				viewData();
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in Data Deletion !!!"));
			}
			
		}
		
		public void clearEntry()
		{
			
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			
			// Only Debit and Liability entries are settled; other types get a message and nothing
			// changes.
			if(selectedRow.getTransType().equalsIgnoreCase("Debit") || selectedRow.getTransType().equalsIgnoreCase("Liability"))
			{
				Connection conn = DataBaseConnection.JAVAConnection();
				String cat = "";
				if(selectedRow.getTransType().equalsIgnoreCase("Liability"))
				{
					cat = "Liability_Dr";
				}
				else
				{
					cat = "Other_Dr";
				}
				// paymentMode must be set; for cash the bank name sent to addExpense becomes N/A.
				if(paymentMode.equalsIgnoreCase("cash"))
				{
					submittedBankName = "N/A";
				}
				// The voucher number is generated before the expense is added, then stored for
				// printing.
				voucherNo = dbm.generateVoucherNo(branchId, "expense_table", conn);
				// The amount goes in as text, so an entry of 1500.0 is passed as "1500.0"; the
				// entry's remark and ledger name are passed along with it.
				int x = new DataBaseIncomeExpense().addExpense(branchId, paidDate, cat, paymentMode, String.valueOf(selectedRow.getAmount()), chequeNo, "", submittedBankName, chequeDate, selectedRow.getRemark(), selectedRow.getLedgerName(), "", voucherNo, 0, "0", "", "");
				if(x>=1)
				{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Transaction Done Successfully..."));
					// Only cash settlements pass the entry's amount to
					// increaseSharedCompanyAmount; other modes skip it.
					if(paymentMode.equalsIgnoreCase("Cash"))
					{
						dbm.increaseSharedCompanyAmount(branchId, selectedRow.getAmount(), conn);
					}
					// The status update, reload and printing run only when addExpense returns 1 or
					// more; otherwise nothing further happens.
					dbm.updateJournalEntryStatus(selectedRow.getId(), paidDate, conn);
					viewData();
					// selectedRow still points at the settled entry after viewData replaces the
					// list, so the voucher can read its amount and text.
					printVoucherDetail();
				}
				
				try
				{
					conn.close();
				}
				catch(Exception e){}
				
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Work in Progress!!!"));
			}
		}
		
		public void printVoucherDetail()
		{
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// The print page reads these session attributes; vchtype is always Debit, payTo is the
			// entry's remark and being is its ledger name.
			ss.setAttribute("voucherNo", voucherNo);
			ss.setAttribute("expDate", paidDate);
			ss.setAttribute("amount", String.valueOf(selectedRow.getAmount()));
			ss.setAttribute("vchtype", "Debit");
			ss.setAttribute("payTo", selectedRow.getRemark());
			ss.setAttribute("being", selectedRow.getLedgerName());
			ss.setAttribute("payMode", paymentMode);
			// PrimeFaces runs this script in the browser after the response, opening
			// printVoucher.xhtml in a new window.
			RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
		}
		
		public void forPaymentMode()
		{
			// "0" counts as no selection and turns both flags off; every other choice also clears
			// cheque number, bank name and cheque date so earlier input is not carried over.
			if(paymentMode.equalsIgnoreCase("0"))
			{
				value2 = false;
				value1 = false;
			}
			else if(paymentMode.equalsIgnoreCase("Cash"))
			{
				value1 = true;
				value2 = false;
				chequeNo = "";
				bankName = "";
				chequeDate = null;
			}
			else
			{
				// The label takes the chosen mode text itself.
				label = paymentMode;
				value2 = true;
				value1 = false;
				chequeNo = "";
				bankName = "";
				chequeDate = null;
			}
		}

		public Date getBookDate() {
			return bookDate;
		}



		public void setBookDate(Date bookDate) {
			this.bookDate = bookDate;
		}



		public String getTransType() {
			return transType;
		}



		public void setTransType(String transType) {
			this.transType = transType;
		}



		public String getLedgerName() {
			return ledgerName;
		}



		public void setLedgerName(String ledgerName) {
			this.ledgerName = ledgerName;
		}



		public String getRemark() {
			return remark;
		}



		public void setRemark(String remark) {
			this.remark = remark;
		}



		public double getAmount() {
			return amount;
		}



		public void setAmount(double amount) {
			this.amount = amount;
		}





		public ArrayList<JournalInfo> getjList() {
			return jList;
		}



		public void setjList(ArrayList<JournalInfo> jList) {
			this.jList = jList;
		}



		public JournalInfo getSelectedRow() {
			return selectedRow;
		}



		public void setSelectedRow(JournalInfo selectedRow) {
			this.selectedRow = selectedRow;
		}



		public double getDebitAmount() {
			return debitAmount;
		}



		public void setDebitAmount(double debitAmount) {
			this.debitAmount = debitAmount;
		}



		public double getCreditAmount() {
			return creditAmount;
		}



		public void setCreditAmount(double creditAmount) {
			this.creditAmount = creditAmount;
		}



		public ArrayList<SelectItem> getLedgerList() {
			return ledgerList;
		}



		public void setLedgerList(ArrayList<SelectItem> ledgerList) {
			this.ledgerList = ledgerList;
		}



		public Date getPaidDate() {
			return paidDate;
		}



		public void setPaidDate(Date paidDate) {
			this.paidDate = paidDate;
		}



		public Date getChequeDate() {
			return chequeDate;
		}



		public void setChequeDate(Date chequeDate) {
			this.chequeDate = chequeDate;
		}



		public String getLabel() {
			return label;
		}



		public void setLabel(String label) {
			this.label = label;
		}



		public String getVoucherNo() {
			return voucherNo;
		}



		public void setVoucherNo(String voucherNo) {
			this.voucherNo = voucherNo;
		}



		public double getLibAmount() {
			return libAmount;
		}



		public void setLibAmount(double libAmount) {
			this.libAmount = libAmount;
		}



		public double getAssetsAmount() {
			return assetsAmount;
		}



		public void setAssetsAmount(double assetsAmount) {
			this.assetsAmount = assetsAmount;
		}

		public ArrayList<SelectItem> getBankList() {
			return bankList;
		}

		public void setBankList(ArrayList<SelectItem> bankList) {
			this.bankList = bankList;
		}

		public boolean isValue1() {
			return value1;
		}

		public void setValue1(boolean value1) {
			this.value1 = value1;
		}

		public boolean isValue2() {
			return value2;
		}

		public void setValue2(boolean value2) {
			this.value2 = value2;
		}

		public String getChequeNo() {
			return chequeNo;
		}

		public void setChequeNo(String chequeNo) {
			this.chequeNo = chequeNo;
		}

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getPaymentMode() {
			return paymentMode;
		}

		public void setPaymentMode(String paymentMode) {
			this.paymentMode = paymentMode;
		}

		public String getSubmittedBankName() {
			return submittedBankName;
		}

		public void setSubmittedBankName(String submittedBankName) {
			this.submittedBankName = submittedBankName;
		}

		public DataBaseMethods getDbm() {
			return dbm;
		}

		public void setDbm(DataBaseMethods dbm) {
			this.dbm = dbm;
		}
}
