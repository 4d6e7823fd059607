/*
 * Sets up one open saving account of 10000 at 4, opened 2024-01-01, with the financial year 2024
 * to 2025 in the session. Each test then runs the interest bean for a day-month date and reads the
 * posted customer_deposit and savingaccount rows back with plain SQL.
 */
package other_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;

/** A quarter's saving interest, worked out day by day on each open account and posted at its end. */
public class SavingInterestBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("startFinYear", "2024");
		faces.session.put("endFinYear", "2025");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName) values(1,'M-1','SITA RAM')");
		Faces.sql("insert into savingaccount(branch_id,accountNo,shareHolderNo,accountStatus,amount,paidAmount,interest,openDate) values(1,'100001','M-1','open',10000,10000,4,'2024-01-01')");
	}

	/**
	 * Opens its own connection, moves to the first row once and returns column 1 as text.
	 * Try-with-resources closes the result set and connection even when an assertion query fails.
	 */
	String value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = conn.createStatement().executeQuery(sql)) {
			rs.next();
			return rs.getString(1);
		}
	}

	/**
	 * A new bean is made on each call, so a second post shares no bean state with the first. The
	 * date has no year, and the tests expect 2024, the session's startFinYear.
	 */
	void post(String interestDate) throws Exception {
		SavingInterestBean bean = new SavingInterestBean();
		bean.setStrIntrDate(interestDate);
		bean.calculationSavingsInterest();
	}

	@Test
	public void theDecemberInterestOfAnEarlierYearIsPostedOnceAtItsEnd() throws Exception {
		post("31-12-");
		// The second run over the same quarter must add no second interest row, as the count of 1
		// below checks.
		post("31-12-");
		assertEquals("1", value("select count(*) from customer_deposit where account_no='100001' and type='interest'"));
		assertEquals("2024-12-31", value("select date from customer_deposit where account_no='100001' and type='interest'"));
		assertEquals("2024-12-31", value("select updateDate from savingaccount where accountNo='100001'"));
	}

	@Test
	public void theQuarterEarnsInterestThroughItsLastDay() throws Exception {
		post("31-12-");
		// 10000 at 4% a year for the 92 days of 1 October to 31 December
		assertEquals("100.82", value("select amount from customer_deposit where account_no='100001' and type='interest'"));
	}

	@Test
	public void aBalanceAboveTheCapEarnsOnTheCapAndKeepsItsExcess() throws Exception {
		Faces.sql("update savingaccount set amount=90000,paidAmount=150000 where accountNo='100001'");
		// Withdrawing 60000 on 2024-11-01 takes the 150000 paid down to 90000. Worked: 100000 ×
		// 0.04 × 31/365 = 339.73, plus 90000 × 0.04 × 61/365 = 601.64, gives 941.37.
		Faces.sql("insert into customer_withdrwal(branch_id,account_no,amount,date,status) values(1,'100001',60000,'2024-11-01','approved')");
		post("31-12-");
		// 100000 for the 31 days to 1 November, then the 90000 left for the 61 days to the year's end
		assertEquals("941.37", value("select amount from customer_deposit where account_no='100001' and type='interest'"));
		// After the run paidAmount is expected to match the 90000 balance.
		assertEquals("90000", value("select paidAmount from savingaccount where accountNo='100001'"));
	}

	@Test
	public void aRunKeepsTheChosenInterestDateForTheNextRun() throws Exception {
		SavingInterestBean bean = new SavingInterestBean();
		bean.setStrIntrDate("31-12-");
		bean.calculationSavingsInterest();
		assertEquals("31-12-", bean.getStrIntrDate());
	}
}
