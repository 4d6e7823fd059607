/*
 * Drives CheckLoanRequestBean over a branch with two pending requests: personal loan PL1 and group
 * sub-loan 1S1. Approval writes the status, approval date and EMI due date, activates the pending
 * Insurance Fee income, and adds that fee to the branch capital. Refusals come from too little
 * capital, an empty multiple selection, or a fifteen-day due date in the excluded middle of the
 * month. setUp must seed the shareholders, the fee setting and the pending income row before any
 * bean is built, because the bean loads its list in the constructor.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.context.RequestContext;

/** Approving and denying the branch's loan requests. */
public class CheckLoanRequestBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();
	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Installs a Mockito mock as the current PrimeFaces RequestContext, so bean code that
		// calls RequestContext.getCurrentInstance() gets a do-nothing object instead of null.
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,mobile) values('SH1','Asha Devi',1,'9811111111'),('SH2','Ravi Kumar',1,'9822222222')");
		Faces.sql("update master_setting_new set status='loan_approve' where module_name='Insurance Fee'");
		personal("PL1", 12, 20000);
		// Creates the group request whose member sub-loan is 1S1, so the pending list holds two
		// loans.
		db.addGroupLoanRequest(1, "SH2", "1", new String[0], "0", 10000, 12, 12, 12, 934, new Date(), new java.util.ArrayList<UserInfo>(), "", "", 0, "flat", "", "", "",
				"", "", "", "", "", "", "", "", "", "", 0, "individual", "1S1", "0", "1", "", 0, "", "", "", "", 0);
		Faces.sql("insert into income_table(item,amount,loan_no,status,branch_id) values('Insurance Fee','60','PL1','pending',1)");
	}

	/**
	 * Adds a personal loan request for SH1 with SH2 in the guarantor position. A frequency of 12
	 * gives the monthly schedule; 24 gives the fifteen-day schedule tested below.
	 */
	void personal(String loanNo, int frequency, double amount) {
		db.addLoanRequest(1, "SH1", "SH2", "", loanNo, new String[] { "PAN" }, 100, amount, 12, 12, frequency, 1120, new Date(), "shop", "", 0, "flat", "", "", "", "", "",
				"", "", "", "", "", "", "", "", 0, 60, "", "", "both", 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0);
	}

	/**
	 * Picks a pending row by loan number from the bean's current list; get() throws if the loan is
	 * not listed, for example after it has been approved.
	 */
	LoanInfo row(CheckLoanRequestBean bean, String loanNo) {
		return bean.getFinalList().stream().filter(l -> l.getLoanNo().equals(loanNo)).findFirst().get();
	}

	/**
	 * Returns status, approvalDate and emi_due_date joined by '|'. concat_ws skips NULLs, so a
	 * loan never approved reads just "pending".
	 */
	String loan(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, "select concat_ws('|',status,approvalDate,emi_due_date) from personalloan where loanNo=?", loanNo);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void approvalSetsTheLoanGoingAndBooksTheFeeDueAtApproval() throws Exception {
		// Capital of 50000 covers the 20000 request, so approval is allowed.
		Faces.sql("update company_shares set company_capital_amount=50000 where branch_id=1");
		CheckLoanRequestBean bean = new CheckLoanRequestBean();
		assertEquals(2, bean.getFinalList().size());
		assertTrue(bean.isShowCenterName());
		bean.setSelectedLoan(row(bean, "PL1"));
		bean.setApproveDate(ymd.parse("2026-12-01"));
		bean.setEmiDueDate(ymd.parse("2027-01-05"));
		faces.session.put("companyName", "DEMO NIDHI LIMITED");
		bean.approveForSingle();
		assertEquals("Approve|2026-12-01|2027-01-05", loan("PL1"));
		PrintFormatOfSanctionNoteBean note = new PrintFormatOfSanctionNoteBean();
		// Twelve monthly EMIs starting 05/01/2027 end on 05/12/2027, and the sanction note shows
		// both beside the approval date.
		assertEquals("05/01/2027 05/12/2027 01/12/2026", note.getEmiDate() + " " + note.getLastEMIDate() + " " + note.getApprovalDate());
		assertTrue(faces.messages.contains("Insurance Fee 60.0 Rs. Add Sucessfully."));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("active", db.firstValue(conn, "select status from income_table where loan_no='PL1'"));
			// The activated 60 insurance fee raises capital from 50000 to 50060.
			assertEquals(50060, db.remainingCompanyCapitalAmount(1, conn), 0);
		}
		// After PL1 is approved only the group loan remains pending, at index 0.
		assertEquals(Arrays.asList("Group Loan"), Arrays.asList(bean.getFinalList().get(0).getLoanType()));

		// the group member's loan, by the multiple approval
		bean.getSelectedFinalList().add(bean.getFinalList().get(0));
		bean.approveLoan();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("Approve", db.firstValue(conn, "select status from grouploan where sub_loan_no='1S1'"));
		}
		// With both loans approved nothing is left pending.
		assertEquals(0, bean.getFinalList().size());
	}

	@Test
	public void refusalsAndTheFifteenDaySchedule() throws Exception {
		// Capital of 5000 is below PL1's 20000, so approval is refused, the message quotes the
		// capital, and the status stays pending.
		Faces.sql("update company_shares set company_capital_amount=5000 where branch_id=1");
		CheckLoanRequestBean bean = new CheckLoanRequestBean();
		bean.setSelectedLoan(row(bean, "PL1"));
		bean.approveForSingle();
		assertEquals("Sorry! Loan Request Can't Be Treated. Company's Capital Amount is '5000'", faces.messages.get(0));
		assertEquals("pending", loan("PL1"));
		Faces.sql("update company_shares set company_capital_amount=0 where branch_id=1");
		bean.approveForSingle();
		assertTrue(faces.messages.get(1).startsWith("Sorry! Loan Request Can't Be Treated. Company's Capital Amount is"));

		// Multiple approval with nothing selected only posts a warning.
		bean.approveLoan();
		assertEquals("Please Select Atleat One Loan No.", faces.messages.get(2));

		Faces.sql("update company_shares set company_capital_amount=50000 where branch_id=1");
		// A 24-payment loan uses the fifteen-day schedule, which needs both a first and a second
		// due date.
		personal("PL2", 24, 10000);
		// createList reloads the pending list so the newly added PL2 can be found.
		bean.createList();
		bean.setSelectedLoan(row(bean, "PL2"));
		// Day 15 falls in the excluded 14–16 gap, so approval is refused and PL2 stays pending.
		bean.setEmiDueDate(ymd.parse("2027-01-15"));
		bean.approveForSingle();
		assertTrue(faces.messages.get(3).startsWith("Fifteen Days EMI Date must be between Either 1 to 13 or 17 to 28."));
		assertEquals("pending", loan("PL2"));
		bean.setEmiDueDate(ymd.parse("2027-01-05"));
		bean.setSecEmiDueDate(ymd.parse("2027-01-20"));
		bean.approveForSingle();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Due dates alternate between the 5th and the 20th, one pair per month, taken from the
			// two chosen dates.
			assertEquals("2027-01-05,2027-01-20,2027-02-05,2027-02-20,2027-03-05", db.firstValue(conn,
					"select group_concat(emi_date order by emi_no separator ',') from grouploan_emi where sub_loan_no='PL2' and emi_no<=5"));
		}

		bean.setSelectedLoan(row(bean, "PL1"));
		bean.denyLoan();
		// Denial sets status notApprove; startsWith allows for any dates joined after it.
		assertTrue(loan("PL1").startsWith("notApprove"));
	}
}
