/*
 * Sets up a shareholder, a plan with an annual penalty of 24 on a month basis, and an approved,
 * unpaid personal loan of 3000 in three EMIs of 1000 due from 2025-01-10, then checks that the
 * report bean's figures agree with one another. The loan and the showPen flag go into the session
 * before the bean is created.
 */
package other_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.LoanInfo;

/** The paid-EMI report of a loan: its ledger and what the borrower still owes. */
public class PrintPaidLoanEmiReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		Faces.sql("insert into plan(id,branch_id,plan_name,penalty_annual,penalty_basis) values(7,1,'P7',24,'month')");
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,emi_due_date,status,paidStatus,plan_no,branch_id) values"
				+ "('PL1','SH1',3000,3,12,1000,'2025-01-10','Approve','unpaid','7',1)");
	}

	@Test
	public void theOutstandingTakesThePenaltyLeftAfterWhatIsPaid() throws Exception {
		// A cleared, active 'Receive Penalty' income row of 100 for PL1 is what the penalty due is
		// expected to be net of.
		Faces.sql("insert into income_table(loan_no,item,amount,discount,income_date,status,chequeStatus,branch_id) values('PL1','Receive Penalty',100,0,'2025-03-01','active','cleared',1)");
		LoanInfo loan = new LoanInfo();
		loan.setLoanNo("PL1");
		loan.setShareHolderNo("SH1");
		loan.setLoanType("Personal Loan");
		loan.setPaidStatus("unpaid");
		loan.setFrequency("12");
		faces.session.put("selectedLoan", loan);
		faces.session.put("showPen", true);
		PrintPaidLoanEmiReportBean bean = new PrintPaidLoanEmiReportBean();
		// Penalty due must equal the penalty amount less the 100 received, within a cent.
		assertEquals(bean.getPenaltyAmount() - 100, bean.getPenaltyDue(), 0.01);
		// The total outstanding must be the sum of balance, due installment and penalty due,
		// within 1.
		assertEquals(bean.getLoanBalance() + bean.getDueInstallmentAmount() + bean.getPenaltyDue(), bean.getTotalOutstanding(), 1);
	}
}
