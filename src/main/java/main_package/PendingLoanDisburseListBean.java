/*
 * Backs a view-scoped JSF page that lists approved loans awaiting disbursement for the session's
 * branch and releases money for them. checkList loads the pending list for the chosen loan type
 * and center. The rows the user ticks land in SelectedpersonalLoanList, which disburse12 (cash),
 * calculateDisburseAmount and releasePayment (bank) consume. Each release posts debit entries,
 * then activates pending file, insurance and processing charge income and adds it to company
 * capital. reversePending sends one selectedLoan back to pending and reverts its charges, while
 * the eNACH and page-opening actions put selectedLoan and loanType in the HTTP session before a
 * new tab opens. downloadCustomExcel turns the loaded list into an .xlsx payout sheet.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.primefaces.context.RequestContext;

/**
 * View-scoped, so the loaded list, the selection and the eNACH dialog state survive postbacks on
 * this page and are dropped when the user leaves it.
 */
@ManagedBean(name = "pendingLoanDisburseList")
@ViewScoped
public class PendingLoanDisburseListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Rows shown in the table. checkList fills it, successful releases reload it, and it is the
	 * only source of rows for the Excel export.
	 */
	ArrayList<LoanInfo> personalLoanList;
	/**
	 * Rows ticked in the table; the multi-row actions iterate it directly. calculateDisburseAmount
	 * writes disburseAmount into these same objects, and releasePayment later reads that value.
	 */
	ArrayList<LoanInfo> SelectedpersonalLoanList;
	/**
	 * Single loan picked by a row action; reversePending, the eNACH flow and the page-opening
	 * actions all read it.
	 */
	LoanInfo selectedLoan;
	/**
	 * Defaults to the moment the bean is created. It is the posting date for debit entries and the
	 * date stamped on activated or reverted charge entries.
	 */
	Date releaseDate = new Date();
	/**
	 * paymentMode and bank feed releasePayment, and disburse12 overwrites paymentMode with cash.
	 * loanNo is scratch for the number being disbursed, which is the sub-loan number for group
	 * loans.
	 */
	String loanType, selType, paymentMode, bank, loanNo, center;
	/**
	 * mobDealer is set only to true, by checkList; apart from its setter nothing resets it.
	 */
	boolean show, checkdisablityForIndividual, checkDisablityForMultiple, showCenter, mobDealer;
	DataBaseMethods obj = new DataBaseMethods();
	DbYashwant dby = new DbYashwant();
	/**
	 * Per-loan scratch values in disburse12: amount is loanAmount minus paidAmount, and
	 * totalAmount sums what was released across the selection.
	 */
	double amount, loanAmount, paidAmount, totalAmount;
	ArrayList<DebitInfo> transactionHistory;
	ArrayList<SelectItem> centerList, bankList;
	String companyType;
	DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();
	int totalEntry;
	/**
	 * Writes the export's cheque-date column as day-month-year text separated by dashes.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	String companyName;
	
	// ==========================
    // e-NACH / eMandate fields
    // ==========================
    String enachStatus;
    /**
     * Text shown in the eNACH dialog, rebuilt by checkEnachStatus from the looked-up status.
     */
    String enachMessage;
    /**
     * Set true only when the status lookup finishes without an exception; any failure sets it
     * false.
     */
    boolean showEnachOptions;
    boolean enachDialogVisible;
    /**
     * Loaded once in the constructor. When false, checkEnachStatus skips the eNACH lookup and goes
     * straight to the disbursement page.
     */
    boolean cashfreeActive;

	public boolean isCashfreeActive() {
		return cashfreeActive;
	}

	public void setCashfreeActive(boolean cashfreeActive) {
		this.cashfreeActive = cashfreeActive;
	}
	
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	DataBaseMethodRaviJ dbrj=new DataBaseMethodRaviJ();
	
	DataBaseMethodsRaviK dbrk=new DataBaseMethodsRaviK();
	
	/**
	 * Needs an existing session that carries branchId; with no session or no branchId, the cast or
	 * unboxing throws and the bean is not created. One connection serves both the center and bank
	 * list lookups and is closed afterwards, while checkCashfreeActive opens its own.
	 */
	public PendingLoanDisburseListBean() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		Connection conn = DataBaseConnection.JAVAConnection();
		centerList = obj.allcenter(branchId, "all", conn);
		companyType = (String) ss.getAttribute("companyType");
		bankList = new DataBaseIncomeExpense().allBankList(conn);
		companyType = (String) ss.getAttribute("companyType");
		companyName = (String) ss.getAttribute("companyName");
		cashfreeActive = checkCashfreeActive();
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs when the loan type changes: the center selector shows only for group loans. A null
	 * loanType throws.
	 */
	public void checkLoanType() {

		if (loanType.equalsIgnoreCase("grouploan")) {

			showCenter = true;

		} else {
			showCenter = false;
		}

	}

	/**
	 * Loads the pending list for the branch, loan type and center. totalEntry is updated only when
	 * rows exist, so an empty result leaves the previous count in place.
	 */
	public void checkList() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		personalLoanList = obj.pendingAllLoanListForLoanDisburse(branchId, loanType, center);

		if (personalLoanList.size() > 0) {
			totalEntry = personalLoanList.size();
			show = true;
		} else {
			show = false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
		}

		// Raises the flag when any row carries security type 14 or 15. A later search with no such
		// row does not lower it.
		for (LoanInfo ss2 : personalLoanList) {
			if ("14".equalsIgnoreCase(ss2.getSecurityype()) || "15".equalsIgnoreCase(ss2.getSecurityype())) {
				mobDealer = true;
			}
		}
	}

	
	
	/**
	 * Releases each selected loan in cash. A row's outstanding amount is the loan amount minus
	 * everything already debited, e.g. a 20000 loan with 5000 posted leaves 15000. Rows marked
	 * done, or with nothing outstanding, are skipped with no message. A release also needs enough
	 * remaining company capital; otherwise a message shows the capital figure. i keeps the result
	 * of the last insert attempted, and the closing summary depends on it.
	 */
	public void disburse12() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		if (SelectedpersonalLoanList.size() > 0) {

			totalAmount = 0;
			// Fixed to cash on this path, so the Cash branch below is the one taken.
			paymentMode = "cash";
			Connection conn = DataBaseConnection.JAVAConnection();

			int i = 0;

			for (LoanInfo tt : SelectedpersonalLoanList) {

				paidAmount = 0;

				// History is fetched by the main loan number, while the loan amount below is
				// looked up by the sub-loan number for group loans.
				transactionHistory = obj.viewDebitLoanHistory(tt.getLoanType(), tt.getLoanNo(), tt.getShareHolderNo(), conn);

				if (tt.getLoanType().equalsIgnoreCase("grouploan")) {
					loanNo = tt.getSubLoanNo();
				} else {
					loanNo = tt.getLoanNo();
				}

				loanAmount = obj.findLoanAmountByLoanNoLoanType(tt.getLoanType(), loanNo, tt.getShareHolderNo(), conn);

				for (DebitInfo dd : transactionHistory) {
					paidAmount = paidAmount + Double.valueOf(dd.getAmount());
				}

				amount = loanAmount - paidAmount;



				if (!tt.getColorStatus().equalsIgnoreCase("done")) {

					if (amount > 0) {
						
						double paybleAmount = (loanAmount - paidAmount);
						// Capital is re-read for each row rather than once, so each check sees the
						// figure after the previous row's postings.
						double remainingCompanyCapitalAmount = obj.remainingCompanyCapitalAmount(branchId, conn);

						if (paymentMode.equalsIgnoreCase("Cash")) {

							if (amount <= remainingCompanyCapitalAmount) {
								if (amount <= paybleAmount) {
									// Posts the cash debit for the outstanding amount, with empty
									// bank and reference fields and releaseDate as the date. A
									// result of 1 or more counts as success.
									i = obj.addDebitLoan(branchId, tt.getShareHolderNo(), tt.getLoanType(), loanNo, amount, paymentMode, "", "", "", null, releaseDate,"");

									if (i >= 1) {

										totalAmount = (totalAmount + amount);

										sendMessageForMultiple(tt.getApplicantName(), tt.getLoanNo(), tt.getLoanType(), tt.getLoanAmount(),
												tt.getContactNo(), conn);

										// After a successful release, the amount is passed to
										// increaseSharedCompanyAmount for the branch.
										obj.increaseSharedCompanyAmount(branchId, amount, conn);

										transactionHistory = obj.viewDebitLoanHistory(tt.getLoanType(), tt.getLoanNo(), tt.getShareHolderNo(), conn);
										
										FacesContext fc = FacesContext.getCurrentInstance();
										try {
											// The connection is closed here and a fresh one
											// opened. The charge updates below and all later rows
											// use the new one, and the close after the loop closes
											// whichever connection is current.
											conn.close();
										} catch (Exception e) {
										}
										conn = DataBaseConnection.JAVAConnection();
										
										//for file charge release and add amount to capital amount --start
										
										String fcStatus = (obj.checkSettingFromMasterSettingNewTable("File Charge", conn));
										// A charge is taken at disbursement only when its master
										// setting equals loan_disburse. Its pending income entry
										// for loanNo is switched to active, and capital grows by
										// the charge only if a row changed and the charge is
										// positive.
										if(fcStatus.equalsIgnoreCase("loan_disburse"))
										{
											int z=obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", loanNo, conn, releaseDate);				
											if(z>0 && Double.valueOf(tt.getFileCharge())>0)
											{

												obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(tt.getFileCharge()), conn);
												fc.addMessage(null, new FacesMessage("File Charge "+tt.getFileCharge()+" Rs. Add Sucessfully."));
									}
								}
										
										//for file charge release and add amount to capital amount --end
										
										
									//for Insurance charge release and add amount to capital amount --start
										String insFeeStatus = (obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn));
										// The insurance fee follows the same setting check, status
										// switch and capital increase as the file charge.
										if(insFeeStatus.equalsIgnoreCase("loan_disburse"))
										{
											int z=obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active",loanNo, conn, releaseDate);				
											if(z>0 && Double.valueOf(tt.getInsuranceFee())>0)
											{

												obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(tt.getInsuranceFee()), conn);
												fc.addMessage(null, new FacesMessage("Insurance Fee "+tt.getInsuranceFee()+" Rs. Add Sucessfully."));
									}
								}
				
					//for Insurance charge release and add amount to capital amount --end
						
						//for Processing charge release and add amount to capital amount --start
										
										String pcStatus = (obj.checkSettingFromMasterSettingNewTable("Processing Charge", conn));
										if(pcStatus.equalsIgnoreCase("loan_disburse"))
										{
											int z=obj.updateIncomeTableSelectedPendingEntryStatus("Processing Charge", "active",loanNo, conn, releaseDate);				
											if(z>0 && Double.valueOf(tt.getProcessingCharge())>0)
											{

												obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(tt.getProcessingCharge()), conn);
												fc.addMessage(null, new FacesMessage("Processing Charge "+tt.getProcessingCharge()+" Rs. Add Sucessfully."));
									}
								}
								
					//for Processing charge release and add amount to capital amount --end
													
								
								} else {
									// Shown when the debit insert reported no rows.
									FacesContext fc = FacesContext.getCurrentInstance();
									fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
								}
								}
							
							else {
								FacesContext.getCurrentInstance().addMessage(null,
										new FacesMessage("Only Rs." + paybleAmount + " is to be paid. Please Check!"));
							}
							
						} else {
							
							FacesContext fc = FacesContext.getCurrentInstance();
							fc.addMessage(null,
									new FacesMessage(
											"Sorry! Loan Amount Can't Be released. Company's Remaining Capital Amount is '"
													+ remainingCompanyCapitalAmount + "'"));

						}
						}
						
					}

				}

			}

			// The summary message and list reload run only when the last attempted insert
			// succeeded. totalAmount still holds the sum of every successful release.
			if (i > 0) {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Amount " + totalAmount + " /- Released Succesfully in Cash"));

				personalLoanList = obj.pendingAllLoanListForLoanDisburse(branchId, loanType, center);
			}

			try {
				conn.close();
			} catch (Exception e) {

			}
		} else {

			// Reached when the selection is empty.
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Row"));

		}

	}

	/**
	 * Sends selectedLoan back to pending. Loan types are matched by display name or internal name,
	 * e.g. Personal Loan or personalloan. Any other type leaves i at 0, so no update, message or
	 * redirect happens. The EMI due date is passed as null.
	 */
	public void reversePending() throws IOException {

		Connection conn = DataBaseConnection.JAVAConnection();

		int i = 0;
		Date emiDueDate = null;
		System.out.println("calll" + selectedLoan.getLoanType());
		if (selectedLoan.getLoanType().equals("Personal Loan") || selectedLoan.getLoanType().equals("personalloan")) {
			i = obj.updateStatusForPersonalLoan(selectedLoan.getId(), "pending", selectedLoan.getApprovalDate(), selectedLoan.getLoanAmount(), emiDueDate,
					conn);
		}

		else if (selectedLoan.getLoanType().equals("Group Loan")
				|| selectedLoan.getLoanType().equals("grouploan")) {
			i = obj.updateStatusForGroupLoan(selectedLoan.getId(), "pending", selectedLoan.getApprovalDate(), selectedLoan.getLoanAmount(),emiDueDate, selectedLoan.getLoanNo(),
					selectedLoan.getSubLoanNo(), conn);
		}

		else if (selectedLoan.getLoanType().equals("Secure Loan")
				|| selectedLoan.getLoanType().equals("secure_loan")) {
			i = obj.updateStatusForSecureLoan(selectedLoan.getId(), "pending", selectedLoan.getApprovalDate(), selectedLoan.getLoanAmount(), emiDueDate, conn);
		}

		// On success, the charges are reverted on the same connection before it is closed. The
		// browser is then redirected to the loan request page.
		if (i >= 1) {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan No. " + selectedLoan.getLoanNo()
					+ " Reverse Successfully. Please Visit Loan Approval For Again Approve  of" + "This Loan"));

			fileChargeAndInsuranceFee(conn) ;
			
			try {
				conn.close();
			} catch (Exception e) {
				
			}

			FacesContext.getCurrentInstance().getExternalContext().redirect("checkLoanRequest.xhtml");
		}

	}

	/**
	 * Undoes charges taken at approval. Only when a charge's setting is loan_approve is its active
	 * income entry set back to pending; if a row changed and the charge is positive, the amount is
	 * deducted from branch capital. Charge values come from a fresh lookup of the loan, not from
	 * selectedLoan. Only the file charge and insurance fee are handled here.
	 */
	private void fileChargeAndInsuranceFee(Connection conn) {
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		String selLoanNo="";

		// Group loans keep their charges under the sub-loan number.
		if(selectedLoan.getLoanType().equalsIgnoreCase("grouploan"))
		{
			selLoanNo=selectedLoan.getSubLoanNo();
		}
		else
		{
			selLoanNo=selectedLoan.getLoanNo();
		}


		
		LoanInfo loan_info=obj.loanInfoByLoanNoLoanType(selLoanNo, selectedLoan.getLoanType(), conn);
		
		
		FacesContext fc=FacesContext.getCurrentInstance();
		//for file charge revert and deduct amount from capital amount --start
		
				String fcStatus = (obj.checkSettingFromMasterSettingNewTable("File Charge", conn));
				if(fcStatus.equalsIgnoreCase("loan_approve"))
				{
					int z=obj.updateIncomeTableSelectedActiveEntryStatus("File Charge", "pending", selLoanNo, conn, releaseDate);				
					if(z>0 && Double.valueOf(loan_info.getFileCharge())>0)
					{

						obj.decreaseCapitalCompanyAmount(branchId,Double.valueOf(loan_info.getFileCharge()));
						fc.addMessage(null, new FacesMessage("File Charge "+loan_info.getFileCharge()+" Rs. Revert Sucessfully."));
			}
		}
				
				//for file charge revert and deduct amount from capital amount --end
				
				
			//for Insurance charge revert and deduct amount from capital amount --start
				String insFeeStatus = (obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn));
				if(insFeeStatus.equalsIgnoreCase("loan_approve"))
				{
					int z=obj.updateIncomeTableSelectedActiveEntryStatus("Insurance Fee", "pending", selLoanNo, conn, releaseDate);				
					if(z>0 && Double.valueOf(loan_info.getInsuranceFee())>0)
					{

						obj.decreaseCapitalCompanyAmount(branchId,Double.valueOf(loan_info.getInsuranceFee()));
						fc.addMessage(null, new FacesMessage("Insurance Fee "+loan_info.getInsuranceFee()+" Rs. Revert Sucessfully."));
			}
		}

			//for Insurance charge revert and deduct amount from capital amount --end

			
		}
	
	
	/**
	 * The export button shows only for one specific company name and when loanType is personalLoan
	 * or secure_Loan, ignoring case. Those two types match the branches downloadCustomExcel
	 * handles.
	 */
	public boolean isShowDownloadButton() {

	    if (!"EXAMPLE LENDING TRUST".equalsIgnoreCase(companyName)) {
	        return false;
	    }

	    if ("personalLoan".equalsIgnoreCase(loanType) || "secure_Loan".equalsIgnoreCase(loanType)) {
	        return true;
	    }

	    return false;
	}

	/**
	 * Builds an eleven-column payout sheet from personalLoanList and streams it as the HTTP
	 * response. Bank details come from the dealer record for secure loans and from the customer
	 * record for personal loans; any other loanType gives rows with blank bank fields. Any
	 * exception ends the export without a file, with its stack trace printed. The workbook and
	 * connection are closed in every case.
	 */
	public void downloadCustomExcel() throws IOException {

		Connection conn = null;
		Workbook workbook = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			workbook = new XSSFWorkbook();
			Sheet sheet = workbook.createSheet("Pending Loan Report");

			int rowNo = 0;
			Row header = sheet.createRow(rowNo++);

			header.createCell(0).setCellValue("Transaction Type");
			header.createCell(1).setCellValue("Beneficiary Code");
			header.createCell(2).setCellValue("Beneficiary Account Number");
			header.createCell(3).setCellValue("Instrument Amount");
			header.createCell(4).setCellValue("Beneficiary Name");
			header.createCell(5).setCellValue("Instruction Reference Number");
			header.createCell(6).setCellValue("Customer Reference Number");
			header.createCell(7).setCellValue("Cheque Date");
			header.createCell(8).setCellValue("IFSC CODE");
			header.createCell(9).setCellValue("BENE BANK");
			header.createCell(10).setCellValue("Bene Email Id");

			// A list that was never loaded yields a sheet with only the header row.
			if (personalLoanList != null) {

				CreationHelper createHelper = workbook.getCreationHelper();
				CellStyle dateStyle = workbook.createCellStyle();
				dateStyle.setDataFormat(createHelper.createDataFormat().getFormat("dd/MM/yyyy"));

				for (LoanInfo loan : personalLoanList) {

					String loanNo = loan.getLoanNo();
					String account = "";
					String ifsc = "";
					String bankNameOnly = "";
					String email = "";
					String name = "";
					String beneficiaryCode = "";
					String customerReference = "";

					Map<String, String> data = null;
					String transactionType = "N";

					// For secure loans, the payee is the dealer tied to the loan. The dealer id
					// drives the beneficiary code, the dealer record supplies the name, and the
					// security type fills the customer reference.
					if ("secure_loan".equalsIgnoreCase(loanType)) {

						String dealerId = dbn.findDealerIdBySlLoanNo(loanNo, conn);
						data = dbn.findDealerBankDetailsByDealerId(dealerId, conn);
						beneficiaryCode = generateBeneficiaryCode(dealerId);
						customerReference = dbn.findLoanSecurityTypeByLoanNumber(loanNo, conn);
						
						if (data != null) {
							name = data.getOrDefault("name", "");
						}

					} else if ("personalloan".equalsIgnoreCase(loanType)) {

						// For personal loans, the beneficiary code is derived from the loan number
						// and the name comes from the list row.
						data = dbn.findCustomerBankDetailsByLoanNo(loanNo, conn);
						beneficiaryCode = generateBeneficiaryCode(loanNo);
						customerReference = "Personal loan";
						name=loan.getApplicantName();
					}

					// Missing keys default to empty strings, so a partial record still produces a
					// row.
					if (data != null && !data.isEmpty()) {
						account = data.getOrDefault("account_number", "");
						ifsc = data.getOrDefault("ifsc_code", "");
						bankNameOnly = data.getOrDefault("bank_code", "");
						email = data.getOrDefault("email", "");
					}

					if (data != null) {
						System.out.println("LoanNo=" + loanNo + ", Acc=" + data.get("account_number") + ", IFSC="
								+ data.get("ifsc_code"));
					} else {
						System.out.println("LoanNo=" + loanNo + " bankDetails is NULL");
					}

					System.out.println(loanType);

					if ("HDFC".equalsIgnoreCase(bankNameOnly)) {
						transactionType = "I";
					}

					Row row = sheet.createRow(rowNo++);

					row.createCell(0).setCellValue(transactionType);
					row.createCell(1).setCellValue(beneficiaryCode);
					row.createCell(2).setCellValue(account);
					row.createCell(3).setCellValue(loan.getLoanAmount());
					row.createCell(4).setCellValue(name);
					row.createCell(5).setCellValue("CHEQUE");
					row.createCell(6).setCellValue(customerReference);
					// The cheque date is today's date, written as text rather than as a date cell.
					row.createCell(7).setCellValue(sdf.format(new Date()));
					row.createCell(8).setCellValue(ifsc);
					row.createCell(9).setCellValue(bankNameOnly);
					row.createCell(10).setCellValue(email);
				}
			}

			// Sizes all eleven columns to their content once every row exists.
			for (int i = 0; i <= 10; i++) {
				sheet.autoSizeColumn(i);
			}

			FacesContext context = FacesContext.getCurrentInstance();
			HttpServletResponse response = (HttpServletResponse) context.getExternalContext().getResponse();

			// Resetting clears anything already buffered, so the spreadsheet is the only body.
			// responseComplete then stops JSF from rendering the page into the same response.
			response.reset();
			response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
			response.setHeader("Content-Disposition", "attachment; filename=PendingLoanCustomReport.xlsx");

			workbook.write(response.getOutputStream());
			context.responseComplete();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (workbook != null) {
				workbook.close();
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Maps a string to BEN followed by three digits: the absolute hash code modulo 1000,
	 * zero-padded. A hash of 123456 gives BEN456, and a hash of 7 gives BEN007. Different ids can
	 * share a code, and a null id throws NullPointerException.
	 */
	public String generateBeneficiaryCode(String dealerId) {
		int hash = Math.abs(dealerId.hashCode());
		int number = hash % 1000;
		return String.format("BEN%03d", number);
	}

	
	
	/**
	 * Only stores selectedLoan and loanType in the session for a page opened elsewhere; it opens
	 * nothing itself.
	 */
	public void disburseListForSingle() throws IOException {

        System.out.println("securityyy :" + selectedLoan.getSecurityype());
        System.out.println("LAMOUNT :" + selectedLoan.getLoanAmount());

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
                .getExternalContext()
                .getSession(false);

        ss.setAttribute("selected", selectedLoan);
        ss.setAttribute("loanType", loanType);
    }

	/* ================= CASHFREE ACTIVE CHECK ================= */

	public boolean checkCashfreeActive() {

		// Reads is_active from the single row returned by the query, and only the value 1 counts
		// as active. An empty table or any exception leaves the result false. Try-with-resources
		// closes the connection, statement and result set.
		boolean active = false;
		String query = "SELECT is_active FROM cashfree_setting LIMIT 1";

		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement(query);
				ResultSet rs = ps.executeQuery()) {

			if (rs.next()) {
				active = rs.getInt("is_active") == 1;
			}

			System.out.println("Cashfree Active Status = " + active);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return active;
	}

	/*
	 * ================================================================= Handle
	 * inactive Cashfree => open debitLoan.xhtml =================================
	 * ================================================
	 */
	private void handleInactiveCashfree() {

		// Performs the same session hand-off as continueWithoutEnach and is used when the eNACH
		// check is skipped. A missing session yields an error message instead.
		try {

			HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext()
					.getSession(false);

			if (session == null) {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
						"Session expired. Please login again.", null));
				return;
			}

			session.setAttribute("selected", selectedLoan);
			session.setAttribute("loanType", loanType);

			// window.open runs in the browser after this response, so the session attributes must
			// already be set.
			RequestContext.getCurrentInstance().execute("window.open('debitLoan.xhtml')");

		} catch (Exception e) {
			e.printStackTrace();

			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
					"Unable to open loan disbursement page.", null));
		}
	}

	/*
	 * =================================================================
	 * CheckEnachStatus for selected loan Working with
	 * dbrk.subscriptionStatusCheckByLoanno(loanNo, conn)
	 * =================================================================
	 */
	public void checkEnachStatus(LoanInfo loan) {

		// A null loan or a blank loan number stops here, before selectedLoan is changed.
		if (loan == null || loan.getLoanNo() == null || loan.getLoanNo().trim().isEmpty()) {

			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Please select a valid loan.", null));
			return;
		}

		this.selectedLoan = loan; // important: dialog should use the clicked loan

		// With the setting inactive, the user gets an error message and the disbursement page, and
		// the eNACH dialog is not opened.
		if (!cashfreeActive) {

			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Cashfree is Inactive", null));

			handleInactiveCashfree();
			return;
		}

		// Clears the previous loan's result before the lookup, so a failure cannot show stale
		// text.
		enachStatus = null;
		enachMessage = "";
		showEnachOptions = false;
		enachDialogVisible = true;

		Connection conn = null;

		try {

			String loanNo = selectedLoan.getLoanNo().trim();

			System.out.println("========== ENACH STATUS CHECK ==========");
			System.out.println("Loan No = " + loanNo);
			System.out.println("Cashfree Active = " + cashfreeActive);

			conn = DataBaseConnection.JAVAConnection();

			if (conn == null || conn.isClosed()) {
				throw new SQLException("Database connection is unavailable.");
			}

			// DataBaseMethodsRaviK.subscriptionStatusCheckByLoanno(String loanNo,
			// Connection conn)
			enachStatus = dbrk.subscriptionStatusCheckByLoanno(loanNo, conn);

			System.out.println("eNACH Status = " + enachStatus);

			// There are three outcomes: no record, an active or bank-pending status, or any other
			// status. The status is echoed as returned, e.g. Active gives "eNACH is Active for
			// this loan".
			if (enachStatus == null || enachStatus.trim().isEmpty()) {

				enachMessage = "No eNACH subscription record found for this loan. Do you want to continue without e-Nach?";

			} else if ("active".equalsIgnoreCase(enachStatus.trim())
					|| "pending from bank side".equalsIgnoreCase(enachStatus.trim())) {

				enachMessage = "eNACH is " + enachStatus + " for this loan. Do you want to continue?";

			} else {

				enachMessage = "Current eNACH status is: " + enachStatus + ". Do you want to continue without e-Nach?";
			}

			showEnachOptions = true;

		} catch (Exception e) {

			e.printStackTrace();

			enachMessage = "Unable to verify eNACH status. Please try again.";
			showEnachOptions = false;

		} finally {

			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

		// Runs after the finally block whether or not the lookup succeeded, so the dialog always
		// opens once the cashfreeActive check passes.
		RequestContext.getCurrentInstance().execute("PF('loanEnachDialog').show();");
	}

	/*
	 * ================================================================= Continue
	 * Existing Flow => open debitLoan.xhtml in new tab =================================
	 * =================================================
	 */
	public void continueWithoutEnach() throws IOException {

		// Relies on selectedLoan having been set earlier by checkEnachStatus; without it the user
		// gets only an error.
		if (selectedLoan == null || selectedLoan.getLoanNo() == null || selectedLoan.getLoanNo().trim().isEmpty()) {

			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Selected loan not found.", null));
			return;
		}

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		if (ss == null) {

			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Session expired. Please login again.", null));
			return;
		}

		ss.setAttribute("selected", selectedLoan);
		ss.setAttribute("loanType", loanType);

		RequestContext.getCurrentInstance().execute("window.open('debitLoan.xhtml')");
	}

	/**
	 * Opens the view page in a new tab after storing the same two session attributes. It throws if
	 * no session exists.
	 */
	public void viewLoanDisburse() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		ss.setAttribute("selected", selectedLoan);
		ss.setAttribute("loanType", loanType);

		RequestContext.getCurrentInstance().execute("window.open('viewLoanDisburse.xhtml')");
	}

	/**
	 * Sends a disbursement SMS only when the Loan Disburse message setting is exactly active,
	 * compared case-sensitively. Otherwise a notice asks the user to enable it. disburse12 calls
	 * it once per released loan.
	 */
	private void sendMessageForMultiple(String applicantName, String loanNo, String loanType, String loanAmount,
			String contactNo, Connection conn) {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		obj.userId();

		String check = obj.checkStatusInMessageSettingTable("Loan Disburse");
		if (check.equals("active")) {
			String typeMessage = "Dear " + applicantName + ", Your " + loanType + " No. " + loanNo + ", Loan Amount "
					+ loanAmount + ",  is Approved Sucessfully.";

			obj.runMessageUrl(branchId, contactNo, typeMessage, "System", "YOUR_SMS_TEMPLATE_ID", conn);
			typeMessage = "";
		} else {
			FacesContext.getCurrentInstance().addMessage(
					null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active "
							+ "Message For This Module."));
		}

	}

	/**
	 * Records bank disbursement for each selected row that has both a loan number and a
	 * transaction number; rows missing either are skipped with no message. Each row posts
	 * disburseAmount as a bank debit and lowers that bank's balance. It then posts one combined
	 * entry for the file charge, insurance fee and processing charge, and activates the three
	 * pending charge entries. calculateDisburseAmount must run first, because disburseAmount is
	 * read from the same row objects.
	 */
	public void releasePayment() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		Connection conn = DataBaseConnection.JAVAConnection();
		if (SelectedpersonalLoanList.size() > 0) {

			for (LoanInfo tt : SelectedpersonalLoanList) {

				if (!tt.getLoanNo().equals("") && !tt.getTransactionNo().equals("")) {

					int i = 0;

					// Group loans post under the sub-loan number and always record the combined
					// charges as cash.
					if (tt.getLoanType().equals("grouploan")) {

						// Debit Amount
						i = dby.addDebitLoan(branchId, tt.getShareHolderNo(), tt.getLoanType(), tt.getSubLoanNo(),
								tt.getDisburseAmount(), paymentMode, bank, "", tt.getTransactionNo(), releaseDate,
								releaseDate);
						// The bank balance is lowered before the insert result is checked, so it
						// happens even when i is 0.
						obj.decreaseBankBalance(bank, tt.getDisburseAmount(), conn);

						if (i > 0) {
							double fileCh = Double.parseDouble(tt.getFileCharge());
							double insuranceFee = Double.parseDouble(tt.getInsuranceFee());

							// E.g. a file charge of 500, insurance of 300 and processing of 200
							// give a single entry of 1000.
							Double sum = (fileCh + insuranceFee) + tt.getProcessingCharge();

							// credit file charge, insurance fee and processing charge
							i = dby.addDebitLoan(branchId, tt.getShareHolderNo(), tt.getLoanType(), tt.getSubLoanNo(),
									sum, "cash", "", "", "", releaseDate, releaseDate);

							if (i > 0) {
								int f = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active",
										tt.getSubLoanNo(), conn, releaseDate);
								if (f > 0 && Double.valueOf(tt.getFileCharge()) > 0) {
									obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getFileCharge()), conn);
								}

								// The table is reloaded after each processed row, before the
								// insurance and processing updates run.
								personalLoanList = obj.pendingAllLoanListForLoanDisburse(branchId, loanType, center);

								FacesContext fc = FacesContext.getCurrentInstance();
								fc.addMessage(null, new FacesMessage("Payment successfully done " + tt.getSubLoanNo()));

								int X = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active",
										tt.getSubLoanNo(), conn, releaseDate);
								if (X > 0 && Double.valueOf(tt.getInsuranceFee()) > 0) {

									obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getInsuranceFee()),
											conn);
									fc.addMessage(null, new FacesMessage(
											"Insurance Fee " + tt.getInsuranceFee() + " Rs. Add Sucessfully."));
								}
								
								int u=0; 
								//added for NBFC
								if("NBFC".equalsIgnoreCase(companyType)) {
									u = dby.updateIncomeTableSelectedPendingEntryStatusForOnline("Processing Charge", "active",
											tt.getSubLoanNo(), conn, releaseDate, paymentMode, tt.getTransactionNo(),releaseDate,bank);
								}
								else {
									u = obj.updateIncomeTableSelectedPendingEntryStatus("Processing Charge", "active",
											tt.getSubLoanNo(), conn, releaseDate);
								}
								if (u > 0 && Double.valueOf(tt.getProcessingCharge()) > 0) {

									obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getProcessingCharge()),
											conn);
									fc.addMessage(null, new FacesMessage(
											"Processing Charge " + tt.getProcessingCharge() + " Rs. Add Sucessfully."));
								}

								
							}
						}

					}

					else {

						// Debit Amount
						i = dby.addDebitLoan(branchId, tt.getShareHolderNo(), tt.getLoanType(), tt.getLoanNo(),
								tt.getDisburseAmount(), paymentMode, bank, "", tt.getTransactionNo(), releaseDate,
								releaseDate);
						obj.decreaseBankBalance(bank, tt.getDisburseAmount(), conn);

						if (i > 0) {
							double fileCh = Double.parseDouble(tt.getFileCharge());
							double insuranceFee = Double.parseDouble(tt.getInsuranceFee());

							Double sum = (fileCh + insuranceFee) + tt.getProcessingCharge();

							// credit file charge, insurance fee and processing charge
							if("NBFC".equals(companyType)) {
								i = dby.addDebitLoan(branchId, tt.getShareHolderNo(), tt.getLoanType(), tt.getLoanNo(),
										sum, paymentMode, bank, "", tt.getTransactionNo(), releaseDate, releaseDate);
							}
							else {
								i = dby.addDebitLoan(branchId, tt.getShareHolderNo(), tt.getLoanType(), tt.getLoanNo(),
										sum, "cash", "", "", "", releaseDate, releaseDate);
							}

							if (i > 0) {
								int f = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", tt.getLoanNo(),
										conn, releaseDate);
								if (f > 0 && Double.valueOf(tt.getFileCharge()) > 0) {
									obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getFileCharge()), conn);
								}

								personalLoanList = obj.pendingAllLoanListForLoanDisburse(branchId, loanType, center);

								FacesContext fc = FacesContext.getCurrentInstance();
								fc.addMessage(null, new FacesMessage("Payment successfully done " + tt.getLoanNo()));

								int X = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active",
										tt.getLoanNo(), conn, releaseDate);
								if (X > 0 && Double.valueOf(tt.getInsuranceFee()) > 0) {

									obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getInsuranceFee()),
											conn);
									fc.addMessage(null, new FacesMessage(
											"Insurance Fee " + tt.getInsuranceFee() + " Rs. Add Sucessfully."));
								}

								int u=0;
								//added for NBFC
								if("NBFC".equalsIgnoreCase(companyType)) {
									u = dby.updateIncomeTableSelectedPendingEntryStatusForOnline("Processing Charge", "active",
											tt.getLoanNo(), conn, releaseDate, paymentMode, tt.getTransactionNo(),releaseDate,bank);
								}
								else {
									u = obj.updateIncomeTableSelectedPendingEntryStatus("Processing Charge", "active",
											tt.getLoanNo(), conn, releaseDate);
								}

								if (u > 0 && Double.valueOf(tt.getProcessingCharge()) > 0) {

									obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getProcessingCharge()),
											conn);
									fc.addMessage(null, new FacesMessage(
											"Processing Charge " + tt.getProcessingCharge() + " Rs. Add Sucessfully."));
								}

								
							}
						}

					}

				}

			}

		} else {

			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Row"));

		}

		try {
			conn.close();
		} catch (Exception e) {
		}

	}

	/**
	 * Sets each selected row's disburseAmount to the loan amount minus the file charge, insurance
	 * fee and processing charge, after warning about customers with an existing loan. E.g. 50000
	 * minus 500, 300 and 200 gives 49000. Rows with security type 14 or 15 get the full loan
	 * amount. A non-numeric charge or amount string throws NumberFormatException.
	 */
	public void calculateDisburseAmount() {
		checkPreviousLoan();

		for (LoanInfo tt : SelectedpersonalLoanList) {
			
			double fileC = Double.parseDouble(tt.getFileCharge());
			double insuranceFee = Double.parseDouble(tt.getInsuranceFee());
			double processingCharge = tt.getProcessingCharge();
			double loanA = Double.parseDouble(tt.getLoanAmount());

			tt.setDisburseAmount(loanA - (fileC + insuranceFee + processingCharge));
			
			//for mobile dealer
			if("14".equalsIgnoreCase(tt.getSecurityype()) || "15".equalsIgnoreCase(tt.getSecurityype())) {
				tt.setDisburseAmount(loanA);	
			}
		}

	}

	/**
	 * Adds one message for each selected row whose previousLoan is non-empty; no row is blocked.
	 */
	public void checkPreviousLoan() {
		for (LoanInfo tt : SelectedpersonalLoanList) {
			if (tt.getPreviousLoan() != null && !tt.getPreviousLoan().isEmpty()) {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Customer "+tt.getShareHolderNo()+ " already have exiting Loan : " + tt.getPreviousLoan()));
			}
		}

	}

	

	// added for post processing in xls format
	public void postProcessXLS(Object document) {
		// Passes the exported document unchanged to dbmh.postProcessXLS.
		dbmh.postProcessXLS(document);
	}

	public ArrayList<LoanInfo> getPersonalLoanList() {
		return personalLoanList;
	}

	public void setPersonalLoanList(ArrayList<LoanInfo> personalLoanList) {
		this.personalLoanList = personalLoanList;
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public ArrayList<LoanInfo> getSelectedpersonalLoanList() {
		return SelectedpersonalLoanList;
	}

	public void setSelectedpersonalLoanList(ArrayList<LoanInfo> selectedpersonalLoanList) {
		SelectedpersonalLoanList = selectedpersonalLoanList;
	}

	public String getSelType() {
		return selType;
	}

	public void setSelType(String selType) {
		this.selType = selType;
	}

	public boolean isCheckDisablityForMultiple() {
		return checkDisablityForMultiple;
	}

	public void setCheckDisablityForMultiple(boolean checkDisablityForMultiple) {
		this.checkDisablityForMultiple = checkDisablityForMultiple;
	}

	public boolean isCheckdisablityForIndividual() {
		return checkdisablityForIndividual;
	}

	public void setCheckdisablityForIndividual(boolean checkdisablityForIndividual) {
		this.checkdisablityForIndividual = checkdisablityForIndividual;
	}

	

	public Date getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public boolean isShowCenter() {
		return showCenter;
	}

	public void setShowCenter(boolean showCenter) {
		this.showCenter = showCenter;
	}

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public int getTotalEntry() {
		return totalEntry;
	}

	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public boolean isMobDealer() {
		return mobDealer;
	}

	public void setMobDealer(boolean mobDealer) {
		this.mobDealer = mobDealer;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getEnachStatus() {
		return enachStatus;
	}

	public void setEnachStatus(String enachStatus) {
		this.enachStatus = enachStatus;
	}

	public String getEnachMessage() {
		return enachMessage;
	}

	public void setEnachMessage(String enachMessage) {
		this.enachMessage = enachMessage;
	}

	public boolean isEnachDialogVisible() {
		return enachDialogVisible;
	}

	public void setEnachDialogVisible(boolean enachDialogVisible) {
		this.enachDialogVisible = enachDialogVisible;
	}

	public boolean isShowEnachOptions() {
		return showEnachOptions;
	}

	public void setShowEnachOptions(boolean showEnachOptions) {
		this.showEnachOptions = showEnachOptions;
	}

	
	

}
