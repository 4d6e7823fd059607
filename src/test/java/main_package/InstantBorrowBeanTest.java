/*
 * Drives the instant borrow and instant loan beans against the database and checks branch 1's cash
 * figure in company_shares after each step. Each test fills a bean through setters, calls an
 * action method, and then reads results back with value(), which opens a new connection for every
 * query. The beans work for the admin session that setUp logs in, and every message they raise is
 * added to faces.messages, so the tests read the latest message or a message at a known index. A
 * borrow adds to cash, a loan takes from it, a return reverses either one, extra amounts go to the
 * expense or income table, and cheque entries wait in pending lists.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** Borrowing from and returning to named borrowers, lending to and getting back from lenders, and deleting their entries. */
public class InstantBorrowBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("session", "2026-2027");
		// Bank row id 1 must exist with a zero balance, because the cheque entries choose their
		// bank with the string "1".
		Faces.sql("replace into bank_table(id,bank_name,bank_branch,acc_no,balance) values(1,'SBI','Main','111',0)");
	}

	/**
	 * Returns the first number that the query yields, using a connection that the
	 * try-with-resources block closes.
	 */
	double value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, sql);
		}
	}

	@Test
	public void borrowThenReturnWithinWhatIsOwed() throws Exception {
		InstantBorrowBean bean = new InstantBorrowBean();
		// On fresh data the next name number is 1, and after Ramesh is added a new bean offers 2.
		assertEquals(1, bean.getNo());
		bean.setName("Ramesh");
		assertEquals("instantBorrow", bean.addName());
		bean = new InstantBorrowBean();
		assertEquals(2, bean.getNo());
		assertEquals("Ramesh", bean.getList().get(0).getLabel());
		// "1" is the id that Ramesh was just given.
		bean.setSelectedName("1");
		bean.setPaymentMode("Cash");
		bean.checkPaymentMode();
		bean.setAmount(5000);
		assertEquals("instantBorrow", bean.addBorrow());
		// Cash starts at 0 on fresh data, so the 5000 borrow leaves exactly 5000.
		assertEquals(5000, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);

		InstantBorrowBean ret = new InstantBorrowBean();
		ret.setSelectedName("1");
		ret.checkAmount();
		assertEquals("5000.0", ret.getBorrowAmount());
		ret.setPaymentMode("Cash");
		ret.setAmount(6000);
		// 6000 is more than the 5000 owed, so the empty outcome keeps the page open and the
		// refusal names the outstanding amount.
		assertEquals("", ret.addReturnBorrow());
		assertEquals("You can return only 5000.0", faces.messages.get(faces.messages.size() - 1));
		ret.setAmount(2000);
		ret.setExtraAmount(100);
		ret.setDescription("part return");
		assertEquals("returnInstantBorrow", ret.addReturnBorrow());
		ret.checkAmount();
		// 5000 owed minus the 2000 returned leaves 3000, so the extra 100 does not count against
		// the debt.
		assertEquals("3000.0", ret.getBorrowAmount());
		// Both the principal and the extra leave cash: 5000 - 2000 - 100 = 2900.
		assertEquals(2900, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);
		assertEquals(100, value("select amount from expense_table where item='Instant Borrow Interest'"), 0.001);

		// a borrow by cheque waits for its clearing and leaves the cash alone
		bean.setPaymentMode("Cheque");
		bean.checkPaymentMode();
		bean.setBankName("1");
		bean.setChequeNo("778");
		bean.setChequeDate(new Date());
		bean.setAmount(700);
		// The first bean still has name "1" selected, so this cheque borrow is for Ramesh.
		bean.addBorrow();
		assertEquals(1, db.pendingInstantBorrowList(1).size());
		// The return above was paid in cash, so no return waits for clearing.
		assertEquals(0, db.pendingReturnInstantBorrowList(1).size());
		assertEquals(2900, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);
	}

	@Test
	public void lendThenTakeBackAtMostWhatIsLent() throws Exception {
		InstantLoanBean bean = new InstantLoanBean();
		bean.setName("Suresh");
		assertEquals("instantLoan", bean.addName());
		bean.setSelectedName("1");
		bean.setPaymentMode("Cash");
		bean.setAmount(0);
		// The zero-amount refusal is the second message recorded in this test.
		assertEquals("", bean.addLoan());
		assertEquals("Amount Should be Greater than zero. Please Check...", faces.messages.get(1));
		bean.setAmount(4000);
		assertEquals("instantLoan", bean.addLoan());
		// Lending pays cash out, so a fresh branch goes to 0 - 4000.
		assertEquals(-4000, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);

		InstantLoanBean ret = new InstantLoanBean();
		assertEquals(1, ret.getReturnList().size());
		ret.setSelectedName("1");
		ret.checkAmount();
		ret.setPaymentMode("Cash");
		ret.setAmount(5000);
		assertEquals("", ret.addReturnLoan());
		// Only the 4000 that was lent can come back.
		assertEquals("You can return only 4000.0", faces.messages.get(faces.messages.size() - 1));
		ret.setAmount(1500);
		ret.setExtraAmount(50);
		assertEquals("returnInstantLoan", ret.addReturnLoan());
		// Principal and extra both come into cash: -4000 + 1500 + 50 = -2450.
		assertEquals(-2450, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);
		assertEquals(50, value("select amount from income_table where item='Instant Loan Interest'"), 0.001);

		ret.setPaymentMode("Cheque");
		ret.setBankName("1");
		ret.setAmount(500);
		ret.checkAmount();
		ret.addReturnLoan();
		assertEquals(1, db.pendingReturnInstantLoanList(1).size());
		// The loan was paid in cash, so only the cheque return is pending.
		assertEquals(0, db.pendingInstantLoanList(1).size());
	}

	@Test
	public void deletingAnEntryUndoesItsCash() throws Exception {
		InstantBorrowBean bean = new InstantBorrowBean();
		bean.setName("Ramesh");
		bean.addName();
		bean.setSelectedName("1");
		bean.setPaymentMode("Cash");
		bean.setAmount(5000);
		bean.addBorrow();
		InstantLoanBean loan = new InstantLoanBean();
		loan.setName("Suresh");
		loan.addName();
		// Suresh is the second name added in this test and gets id 2, so borrower and lender names
		// share one numbering.
		loan.setSelectedName("2");
		loan.setPaymentMode("Cash");
		loan.setAmount(1200);
		loan.addLoan();
		// 0 + 5000 borrowed - 1200 lent = 3800.
		assertEquals(3800, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);

		// 86400000 ms is one day, so the view covers the last ten days, which includes today's
		// entries.
		Date from = new Date(System.currentTimeMillis() - 10L * 86400000);
		ViewDeleteInstantBorrowBean vb = new ViewDeleteInstantBorrowBean();
		vb.setStartDate(from);
		vb.view();
		assertEquals(1, vb.getList().size());
		assertEquals(5000, vb.getTotalCredit());
		vb.setSelectedRow(vb.getList().get(0));
		// After the delete the bean refreshes its own list, which leaves it empty.
		vb.deleteSelected();
		assertEquals(0, vb.getList().size());

		ViewDeleteInstantLoanBean vl = new ViewDeleteInstantLoanBean();
		vl.setStartDate(from);
		vl.view();
		assertEquals("Suresh", vl.getList().get(0).getName());
		vl.setSelectedRow(vl.getList().get(0));
		vl.deleteSelected();
		assertTrue(faces.messages.contains("Record Deleted successfully"));
		// Removing both entries undoes them: 3800 - 5000 + 1200 = 0.
		assertEquals(0, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);
		vl.view();
		// Viewing with no rows left adds "No Record Found" as the newest message.
		assertEquals("No Record Found", faces.messages.get(faces.messages.size() - 1));
	}
}
