/*
 * Tests approval of pending personal loan requests. Each test resets the database, logs in on
 * branch 1, raises branch capital and creates requests through DataBaseMethods.addLoanRequest;
 * PendingPersonalLoan lists them when it is constructed. The first test approves one loan with
 * approveForSingle and reads the dates back through a sanction note bean built afterwards. The
 * second approves a batch with approveLoan and checks the commission each loan earns.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.context.RequestContext;

/** The personal loan requests waiting for approval, approved from their own list, whose sanction note opens with the dates set. */
public class PendingPersonalLoanTest {

	@Test
	public void pendingRequestIsApproved() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		DataBaseMethods db = new DataBaseMethods();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1)");
		Faces.sql("update company_shares set company_capital_amount=50000 where branch_id=1");
		// The request is created pending, so the bean built next lists it.
		db.addLoanRequest(1, "SH1", "", "", "PL1", new String[0], 0, 20000, 12, 12, 12, 1867, new Date(), "shop", "", 0, "flat", "", "", "", "", "", "", "", "", "", "",
				"", "", "", 0, 0, "", "", "both", 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0);
		PendingPersonalLoan bean = new PendingPersonalLoan();
		assertEquals(1, bean.getPersonalLoanList().size());
		// approveForSingle acts on the selected loan, so the approval and first EMI dates are set
		// before it runs.
		bean.setSelectedLoan(bean.getPersonalLoanList().get(0));
		bean.setApproveDate(new SimpleDateFormat("dd/MM/yyyy").parse("05/01/2026"));
		bean.setEmiDueDate(new SimpleDateFormat("dd/MM/yyyy").parse("10/02/2026"));
		bean.approveForSingle();
		assertEquals("Loan Approved Successfully", faces.messages.get(0));
		PrintFormatOfSanctionNoteBean note = new PrintFormatOfSanctionNoteBean();
		// The note bean is built after approval and picks up the dates approval left. Twelve
		// monthly terms put the last EMI eleven months after the first due date.
		assertEquals("05/01/2026 10/02/2026 10/01/2027", note.getApprovalDate() + " " + note.getEmiDate() + " " + note.getLastEMIDate());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("Approve", db.firstValue(conn, "select status from personalloan where loanNo='PL1'"));
		}
		// An approved loan no longer appears among branch 1's pending loans.
		assertEquals(0, db.pendingPersonalLoanList(1).size());
	}

	@Test
	public void requestsApprovedTogetherEachEarnCommissionOnTheirOwnAmount() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		DataBaseMethods db = new DataBaseMethods();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1)");
		Faces.sql("update company_shares set company_capital_amount=50000 where branch_id=1");
		// Sets a one percent commission on approval for plan 5, which both requests below carry.
		Faces.sql("insert into plan_commission(plan_id,commission_type,commission_value,commission_base,emi_no,branch_id) values(5,'percent',1,'approval',1,1)");
		for (String[] l : new String[][] { { "PL1", "20000" }, { "PL2", "10000" } }) {
			db.addLoanRequest(1, "SH1", "", "", l[0], new String[0], 0, Double.parseDouble(l[1]), 12, 12, 12, 1000, new Date(), "shop", "", 0, "flat", "", "", "", "", "", "", "", "",
					"", "", "", "", "1", 0, 0, "", "5", "both", 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0);
		}
		PendingPersonalLoan bean = new PendingPersonalLoan();
		// Selecting both requests makes approveLoan approve them in one pass.
		bean.setSelectedFinalList(new java.util.ArrayList<>(bean.getPersonalLoanList()));
		bean.setApproveDate(new Date());
		bean.approveLoan();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Each commission is worked from its own loan: 1% of 20000 is 200 and 1% of 10000 is
			// 100, so one loan's amount does not carry over to the other.
			assertEquals("PL1 200,PL2 100", db.firstValue(conn, "select group_concat(loan_no,' ',round(amount) order by loan_no) from dsa_commission"));
		}
	}
}
