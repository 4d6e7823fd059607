/*
 * Seeds a plan with a day-based annual penalty of 36, three personal loans on it and one penalty
 * receipt. checkLoan offers the branch's approved loans of the type. search lists each approved
 * loan's penalty, the amount paid, the amount waived and the amount still due, and totals the due.
 * A loan type with no approved loan only posts a message.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.LoanInfo;

/** The penalty report: the loans to choose from, and each approved loan's penalty, paid, waived and due. */
public class PenaltyReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Ravi',1)");
		// Plan 7 is tied to the loans through their plan_no of '7'.
		Faces.sql("insert into plan(id,branch_id,plan_name,penalty_annual,penalty_basis) values(7,1,'PL',36,'day')");
		// two EMIs long past and unpaid, so they carry penalty; a loan of another branch and a pending one stay out
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,emi_due_date,approvalDate,status,paidStatus,plan_no,branch_id) values"
				+ "('PL1','SH1',2000,2,12,1000,0,'2024-01-01','2023-12-01','Approve','unpaid','7',1),"
				+ "('PL2','SH2',2000,2,12,1000,0,'2024-01-01','2023-12-01','Pending','unpaid','7',1),"
				+ "('PL3','SH2',2000,2,12,1000,0,'2024-01-01','2023-12-01','Approve','unpaid','7',2)");
		// The receipt amount is the penalty paid and its discount is the penalty waived.
		Faces.sql("insert into income_table(loan_no,item,amount,discount,status,chequeStatus,income_date,branch_id) values"
				+ "('PL1','Receive Penalty',50,10,'active','cleared','2024-06-01',1)");
	}

	@Test
	public void everyApprovedLoanShowsItsPenaltyPaidWaivedAndDue() throws Exception {
		PenaltyReportBean bean = new PenaltyReportBean();
		bean.setLoanType("personalloan");
		bean.checkLoan();
		assertEquals(1, bean.getLoanList().size());
		assertEquals("PL1", bean.getLoanList().get(0).getValue());
		// Only PL1 is offered, because PL2 is Pending and PL3 is in branch 2. The label is the
		// loan number and applicant name joined by " - ".
		assertEquals("PL1 - Asha", bean.getLoanList().get(0).getLabel());

		bean.setSearchType("all");
		bean.search();
		assertEquals(1, bean.getList().size());
		LoanInfo ll = bean.getList().get(0);
		assertTrue(ll.getPenalty() > 100);
		assertEquals(50, ll.getPenaltyPaid(), 0.001);
		assertEquals(10, ll.getPenaltyDiscount(), 0.001);
		// The amount due is the penalty less 50 paid and 10 waived, so 60 comes off in all.
		assertEquals(ll.getPenalty() - 60, ll.getPenaltyDue(), 0.01);
		// With a single loan listed, the total due equals that loan's due.
		assertEquals(ll.getPenaltyDue(), bean.getTotalDue(), 0.01);
	}

	@Test
	public void aTypeWithNoApprovedLoanSaysSo() throws Exception {
		PenaltyReportBean bean = new PenaltyReportBean();
		bean.setLoanType("grouploan");
		bean.setSearchType("all");
		bean.search();
		// No grouploan rows are seeded, so search finds none and says so.
		assertEquals("No Record Found", faces.messages.get(0));
	}
}
