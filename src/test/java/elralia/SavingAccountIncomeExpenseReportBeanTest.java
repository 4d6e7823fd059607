/*
 * Checks the saving account income and expense report for May 2026 in a branch with one account.
 * That account has a 500 deposit and a 20 interest credit. The test builds the rows, sets the
 * period, the account number and the report type, runs showReport, and reads the entry count and
 * both totals.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

import main_package.Faces;

/** The saving account report over the branch's deposits and interest, both kinds at once. */
public class SavingAccountIncomeExpenseReportBeanTest {

	@Test
	public void bothKindsTotalTheDepositsAndTheInterest() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,nominee_name,nominee_relation) values('SH1','Asha Devi',1,'','')");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,branch_id) values('SA1','SH1',1)");
		// Both rows are approved, cleared and dated inside the period. The assertion below expects
		// the deposit as income and the interest as expense.
		Faces.sql("insert into customer_deposit(account_no,amount,date,status,chequeStatus,type,branch_id) values "
				+ "('SA1',500,'2026-05-05','approved','cleared','deposit',1),('SA1',20,'2026-05-06','approved','cleared','interest',1)");
		SavingAccountIncomeExpenseReportBean report = new SavingAccountIncomeExpenseReportBean();
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		report.setStartDate(ymd.parse("2026-05-01"));
		report.setEndDate(ymd.parse("2026-05-31"));
		report.setAccountNo("-1");
		report.setReportType("Income_Expense");
		report.showReport();
		assertEquals(3, report.getTotalEntry());
		// Both totals are joined into one string, so a failure shows them side by side. Java
		// prints the doubles as 500.0 and 20.0.
		assertEquals("500.0 20.0", report.getTotalIncome() + " " + report.getTotalExpense());
	}
}
