/*
 * Seeds one flat personal loan with its disbursement, a file charge, two booked interest amounts
 * and two EMI payments, then checks the ledger rows and totals that LoanLedgerBean builds and the
 * totals of the member ledger report. The loan rows have to be in place before payLoanEMI records
 * the payments against them. The PayLoanEMIBean calls in the first test come before LoanLedgerBean
 * is built, because the ledger bean is given no loan of its own.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** The ledger of a loan opened from its EMI page: charges, disbursement, interest booked and the receipts. */
public class LoanLedgerBeanTest {

	DataBaseMethods db = new DataBaseMethods();
	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Beans that ask for the current RequestContext get a mock.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,account_status) values(1,'SH1','RAM LAL','active')");
		// 12000 at 12% flat over 12 months: 1120 an EMI, 120 of it interest
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,status,paidStatus,approvalDate,"
				+ "emi_due_date,dsacode) values(1,'PL1','SH1',12000,'12',12,12,1120,'flat','both',0,'Approve','unpaid','2026-04-01','2026-05-01','')");
		Faces.sql("insert into debit_loan(branch_id,loanNo,loanType,shareholderNo,amount,date,status) values(1,'PL1','personalloan','SH1','12000','2026-04-01','cleared')");
		Faces.sql("insert into income_table(branch_id,loan_no,loan_type,item,amount,status,chequeStatus) values(1,'PL1','personalloan','File Charge','500','active','cleared')");
		// the interest of installments 1 and 2 booked as receivable on their days
		Faces.sql("insert into income_booking(branch_id,loan_no,loan_type,emi_no,booking_date,amount,type) values(1,'PL1','personalloan',1,'2026-05-01',120,'Interest'),"
				+ "(1,'PL1','personalloan',2,'2026-06-01',120,'Interest')");
		// 600 on 10 May, then 1020 on 5 June: installment 1 paid, 500 of installment 2
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		db.payLoanEMI(1, "PL1", "personalloan", 600, ymd.parse("2026-05-10"), "cash", "", null, "", 0, "1", "N/A", "No", 0, 1, "", "", "");
		// 1020 first clears the remaining 1120 - 600 = 520 of installment 1, and the other 500
		// goes to installment 2.
		db.payLoanEMI(1, "PL1", "personalloan", 1020, ymd.parse("2026-06-05"), "cash", "", null, "", 0, "2", "N/A", "No", 0, 1, "", "", "");
	}

	@Test
	public void theLedgerRunsFromTheChargesThroughEachReceipt() throws Exception {
		PayLoanEMIBean pay = new PayLoanEMIBean();
		pay.setLoanType("personalloan");
		pay.setLoanNo("PL1");
		pay.userInfo();
		pay.printLoanLedger();
		// Nothing is set on this bean, so its rows come from the loan that the calls above chose.
		LoanLedgerBean ledger = new LoanLedgerBean();
		StringBuilder rows = new StringBuilder();
		for (LoanLedgerInfo l : ledger.getList()) {
			rows.append(l.getsNo()).append(' ').append(l.getStrDate()).append(' ').append(l.getParticular()).append(' ').append(l.getDebit()).append('/')
					.append(l.getCredit()).append(" b").append(l.getBalance()).append('\n');
		}
		// The file charge does not move the balance, interest receivable raises it and receipts
		// lower it; rows are grouped per installment, so row 6 is dated before row 5, and row 8's
		// 380 is the 500 paid minus installment 2's 120 interest.
		assertEquals("1 01/04/2026 File Charge 500.0/0.0 b0.0\n"
				+ "2 01/04/2026 Loan Disbursement 12000.0/0.0 b12000.0\n"
				+ "3 01/05/2026 Interest Receivable 120.0/0.0 b12120.0\n"
				+ "4 05/06/2026 Interest Received 0.0/120.0 b12000.0\n"
				+ "5 05/06/2026 Principal Received 0.0/1000.0 b11000.0\n"
				+ "6 01/06/2026 Interest Receivable 120.0/0.0 b11120.0\n"
				+ "7 05/06/2026 Interest Received 0.0/120.0 b11000.0\n"
				+ "8 05/06/2026 Principal Received 0.0/380.0 b10620.0\n", rows.toString());
		// 500 + 12000 + 120 + 120 = 12740.
		assertEquals(12740, ledger.getTotalDebit(), 0);
		// 120 + 1000 + 120 + 380 = 1620.
		assertEquals(1620, ledger.getTotalCredit(), 0);
		// Principal outstanding: 12000 - 1000 - 380 = 10620.
		assertEquals(10620, ledger.getTotalPrinciple(), 0);
	}

	@Test
	public void theMemberLedgerListsThePaidEmisOfTheSeededLoanTypes() throws Exception {
		try (java.sql.Connection conn = DataBaseConnection.JAVAConnection()) {
			// The report reads the loan types from the session, so they are put there before the
			// bean is built.
			faces.session.put("loanTypeList", db.loanTypeList(conn));
		}
		elralia.MemberLedgerReportBean bean = new elralia.MemberLedgerReportBean();
		// The shareholder is given in the autocomplete's "number/name" form.
		bean.setShareHolderNo("SH1/RAM LAL");
		bean.searchReport();
		// the disbursement, then the two receipts of the personal loan
		assertEquals(12000, bean.getDebitAmount(), 0);
		assertEquals(1620, bean.getCreditAmount(), 0);
	}
}
