/*
 * Tests the cheque entry print of a personal loan. setUp stores an approved loan, its cleared
 * disbursal and one pledged gold item. The test puts a LoanInfo under "selectedLoan" in the
 * session before building PrintChequeEntryBean. The bean takes cheques and charges from that
 * LoanInfo and finds the disbursal, gold and EMI schedule in the stored tables.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The cheque entry print of a loan: its cheques, net disbursement, disbursal and the gold pledged for it. */
public class PrintChequeEntryBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,status,paidStatus,approvalDate,"
				+ "emi_due_date,dsacode) values(1,'PL1','SH1',25000,'12',12,12,2333,'flat','both',0,'Approve','unpaid','2026-04-01','2026-05-01','')");
		Faces.sql("insert into debit_loan(branch_id,loanNo,loanType,shareholderNo,amount,date,status) values(1,'PL1','personalloan','SH1','25000','2026-04-02','cleared')");
		Faces.sql("insert into secure_loan_other(loan_no,g_item_name,g_gross_weight,g_net_weight,gold_image_path) values('PL1','CHAIN','20','18','gold1.png')");
	}

	@Test
	public void printsTheLoansChequesDisbursalAndPledgedGold() throws Exception {
		LoanInfo loan = new LoanInfo();
		loan.setLoanNo("PL1");
		loan.setShareHolderNo("SH1");
		loan.setLoanType("Personal Loan");
		loan.setLoanAmount("25000");
		loan.setFileCharge("500");
		loan.setInsuranceFee("250");
		loan.setFrequency("12");
		// The cheque numbers come as one comma-separated string, which is split so that the second
		// is 102.
		loan.setAppChqNo("101,102,103");
		faces.session.put("selectedLoan", loan);
		PrintChequeEntryBean bean = new PrintChequeEntryBean();
		assertEquals("102", bean.getAppChqNo2());
		// 25000 less the 500 file charge and the 250 insurance fee gives 24250.
		assertEquals(24250, bean.getNetDisburseAmt(), 0);
		// The disbursal date comes from the debit_loan row.
		assertEquals("2026-04-02", bean.getDisbursalDate());
		assertTrue(bean.isGold());
		assertEquals("CHAIN", bean.getGoldDeataillist().get(0).getgItemName());
		assertEquals("gold1.png", bean.getGoldImagePath());
		// There is one EMI row for each of the twelve terms stored with the loan.
		assertEquals(12, bean.getLoanEMIList().size());
	}
}
