/*
 * Gives member M1 a 50000 card limit with two personal loans, one unpaid and one paid, and gives
 * M2 a zero limit. It then checks the card, a loan request on it and the loans' dues.
 * FinanceCardLoanRequest writes the request and FinanceCardView reads it back, so that order
 * matters. Both beans expose their text in a json field instead of getJson().
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** A member's finance card: its limit and what the running loans use of it, loan requests on it and the loans' dues. */
public class FinanceCardViewTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,account_status,office_date,credit_limit) values('M1','ASHA',1,'active','2026-01-05',50000),('M2','BINA',1,'active','2026-01-05',0)");
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,status,paidStatus,loanAmount,emi,terms,frequency,interest,approvalDate,emi_due_date)"
				+ " values('PL1','M1',1,'Approve','unpaid',12000,1100,12,12,10,'2020-01-01','2020-02-01'),('PL2','M1',1,'Approve','paid',5000,450,12,12,10,'2019-01-01','2019-02-01')");
	}

	@Test
	public void showsTheCardTakesRequestsAndListsDues() throws Exception {
		faces.params.put("userid", "M1");
		String card = new financeCard().getJson();
		// The current limit is the card limit less the running loans: 50000 - 12000 (PL1) = 38000,
		// while PL2, already paid, uses none of it. startDate is the member's office_date shown as
		// dd/MM/yyyy.
		assertTrue(card, card.contains("\"cardLimit\":50000.0") && card.contains("\"currentLoanAmount\":12000.0") && card.contains("\"currentCardLimit\":38000.0")
				&& card.contains("\"startDate\":\"05\\/01\\/2026\""));
		faces.params.put("userid", "M2");
		// A zero credit limit is answered as no card at all.
		assertTrue(new financeCard().getJson().contains("No record found"));

		faces.params.put("memberId", "M1");
		faces.params.put("requestAmount", "20000");
		faces.params.put("frequency", "12");
		faces.params.put("terms", "10");
		assertTrue(new FinanceCardLoanRequest().json.contains("Loan Request Sucessfully Added"));
		faces.params.put("memberId", "M9");
		// An unknown member gets the generic failure text and no request.
		assertTrue(new FinanceCardLoanRequest().json.contains("Something went wrong."));
		faces.params.put("memberId", "M1");
		String view = new FinanceCardView().json;
		assertTrue(view, view.contains("\"amount\":20000.0") && view.contains("\"status\":\"pending\"") && view.contains("\"name\":\"ASHA\""));

		faces.params.put("userid", "M1");
		String dues = new FetchLoanDueAmount().getJson();
		// With no payments made, the due is all twelve EMIs: 12 × 1100 = 13200, which is more than
		// the 12000 lent. The paid PL2 is left out.
		assertTrue(dues, dues.contains("\"loanNo\":\"PL1\"") && dues.contains("\"dueAmount\":13200.0") && !dues.contains("PL2"));
		// M1 holds two loans, yet selectTotalLoanAmount finds a single entry for M1.
		assertEquals(1, new main_package.DbYashwant().selectTotalLoanAmount("M1").size());
	}
}
