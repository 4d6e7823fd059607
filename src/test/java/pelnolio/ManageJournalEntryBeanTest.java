/*
 * Checks group heads and the journal. A head can be added once and is offered only for its
 * matching kind of entry. Settling a debit in cash writes a cleared expense row, marks the entry
 * paid, takes the amount off remaining capital and drops the entry from the list. Settling by
 * cheque writes an uncleared expense row that shows among pending expenses. The latest message is
 * read from the end of the list.
 */
package pelnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.Faces;

/** Group heads and journal entries: booking, settling a debit in cash as an expense, deleting. */
public class ManageJournalEntryBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
	}

	/**
	 * Returns the first column of the first row as text, or an empty string when nothing matches.
	 */
	static String value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = conn.createStatement().executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : "";
		}
	}

	@Test
	public void groupHeadIsAddedOnceAndListedForItsType() throws Exception {
		ManageGroupHeadBean heads = new ManageGroupHeadBean();
		heads.setName("Rent");
		heads.setgroupCat("Expense");
		heads.addCategory();
		heads.setName("Rent");
		// The same name and type again, so this add is refused as a duplicate.
		heads.addCategory();
		assertEquals("Category Added SuccessFully", faces.messages.get(0));
		assertEquals("Duplicate Category Found...Please Change Either Name Or groupCat", faces.messages.get(1));
		assertEquals(1, heads.getAllCategory().size());

		ManageJournalEntryBean journal = new ManageJournalEntryBean();
		journal.setTransType("Debit");
		journal.createLedgerList();
		// Rent is an Expense head and is offered for a Debit entry.
		assertEquals("Rent", journal.getLedgerList().get(0).getValue());
		journal.setTransType("Credit");
		journal.createLedgerList();
		// No Income head exists, and the Expense head is not offered for Credit.
		assertTrue(journal.getLedgerList().isEmpty());
	}

	@Test
	public void debitEntrySettledInCashBecomesAnExpenseAndLeavesTheList() throws Exception {
		Faces.sql("update company_shares set company_capital_amount=10000 where branch_id=1");
		ManageJournalEntryBean journal = new ManageJournalEntryBean();
		journal.setTransType("Debit");
		journal.setLedgerName("Rent");
		journal.setAmount(1200);
		journal.setRemark("April rent");
		journal.insertEntry();
		// A Liability entry is counted with the credits in the totals below.
		journal.setTransType("Liability");
		journal.setLedgerName("Audit Fee");
		journal.setAmount(300);
		journal.insertEntry();
		assertEquals(1200, journal.getDebitAmount(), 0.001);
		assertEquals(300, journal.getCreditAmount(), 0.001);

		journal.setSelectedRow(journal.getjList().get(0));
		journal.setPaymentMode("Cash");
		journal.clearEntry();
		assertEquals("Transaction Done Successfully...", faces.messages.get(faces.messages.size() - 1));
		// Only the unsettled second entry is still listed.
		assertEquals(1, journal.getjList().size());
		// The Rent entry becomes an Other_Dr expense with voucher 1, already cleared.
		assertEquals("Rent/Other_Dr/1/cleared/active/1200", value("select concat(item,'/',category,'/',voucher_no,'/',chequeStatus,'/',status,'/',amount) from expense_table"));
		assertEquals("paid", value("select status from journal_entry where ledger_name='Rent'"));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// 10000 - 1200 paid in cash.
			assertEquals(8800, new DataBaseMethods().remainingCompanyCapitalAmount(1, conn), 0.001);
		}

		// A cheque payment waits as a pending debit in the side menu until the cheque clears.
		journal.setSelectedRow(journal.getjList().get(0));
		journal.setPaymentMode("Cheque");
		journal.setSubmittedBankName("3");
		journal.clearEntry();
		assertEquals(1, new DataBaseMethods().pendingExpenseList(1).size());
		// The entry settled by cheque becomes a Liability_Dr expense with the next voucher, 2.
		assertEquals("Liability_Dr/2", value("select concat(category,'/',voucher_no) from expense_table where chequeStatus='uncleared'"));
		{
			journal.setTransType("Debit");
			journal.setLedgerName("Tea");
			journal.setAmount(50);
			journal.insertEntry();
		}
		// The list must hold only the Tea entry here: after the delete it is empty, so the
		// cheque-settled entry had already left it.
		journal.setSelectedRow(journal.getjList().get(0));
		journal.deleteEntry();
		assertEquals(0, journal.getjList().size());
		assertEquals("Data Delete Sucessfully...", faces.messages.get(faces.messages.size() - 1));
	}
}
