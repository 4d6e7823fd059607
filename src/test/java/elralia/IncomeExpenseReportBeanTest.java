/*
 * Writes one income and two expenses through DataBaseIncomeExpense, as the entry pages do. It
 * checks the clearing status and bank stored for each expense, then runs IncomeExpenseReportBean
 * over May 2026. showReport fills finalList and the totals for the chosen report type, and sets
 * show to false when the date range is refused.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;
import pelnolio.DataBaseIncomeExpense;

/** Income and expense entered as the entry pages write them, then the income/expense report over them. */
public class IncomeExpenseReportBeanTest {

	Faces faces;
	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void enteredIncomeAndExpenseShowInTheReportWithTheirTotals() throws Exception {
		DataBaseIncomeExpense ie = new DataBaseIncomeExpense();
		Date day = ymd.parse("2026-05-05");
		// Each add returns 1, the number of rows written. The arguments are positional, so this
		// one is branch 1, a cash income of 300 in Other_Cr dated 2026-05-05.
		assertEquals(1, ie.addIncome(1, day, "Other_Cr", "Cash", "300", "", "", "", null, "fee", "File Charge", 0, "N/A", "", 0, "", "", "V1", "", 0, "active", ""));
		assertEquals(1, ie.addExpense(1, day, "Other_Dr", "Cash", "150", "", "", "SBI", null, "tea", "Office", "", "V2", 0, "", "", ""));
		// This is a cheque expense of 400 with cheque number C1, bank SBI and a cheque date, set
		// against the 150 cash expense above.
		assertEquals(1, ie.addExpense(1, day, "Other_Dr", "Cheque", "400", "C1", "", "SBI", day, "rent", "Rent", "", "V3", 0, "", "", ""));
		// cash clears at once and carries no bank; a cheque waits
		try (Connection c = DataBaseConnection.JAVAConnection();
				ResultSet rs = c.createStatement().executeQuery("select concat(chequeStatus,' ',bank_name) from expense_table order by id")) {
			rs.next();
			// Rows are read by id, so the cash expense comes first. Its bank reads N/A although
			// SBI was passed in.
			assertEquals("cleared N/A", rs.getString(1));
			rs.next();
			assertEquals("uncleared SBI", rs.getString(1));
		}

		IncomeExpenseReportBean report = new IncomeExpenseReportBean();
		report.setReportType("Income_Expense");
		report.setStartDate(ymd.parse("2026-05-01"));
		report.setEndDate(ymd.parse("2026-05-31"));
		report.showReport();
		assertTrue(report.isShow());
		// The income and both expenses make 3 rows. Expense totals 150 + 400 = 550.
		assertEquals(3, report.getFinalList().size());
		assertEquals(300, report.getTotalIncome(), 0.001);
		assertEquals(550, report.getTotalExpense(), 0.001);

		report.setReportType("Expense");
		report.showReport();
		// The Expense report counts only the two expense entries, with the same 550 total.
		assertEquals(2, report.getTotalEntry());
		assertEquals(550, report.getTotalAmount(), 0.001);

		report.setEndDate(report.getStartDate()); // one day alone is refused
		report.showReport();
		assertFalse(report.isShow());
		// The last message is read because earlier calls may already have added messages.
		assertEquals("Please enter the dates properly!", faces.messages.get(faces.messages.size() - 1));
	}
}
