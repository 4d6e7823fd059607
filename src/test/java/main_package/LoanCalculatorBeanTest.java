/*
 * Checks LoanCalculatorBean's flat and reducing EMI figures and its rate-from-EMI mode, then the
 * DataBaseMethods rules for EMI amounts and due dates that the calculator uses. No database is
 * reset here; only a logged-in session is needed.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The loan calculator job and the EMI rules that every loan request rests on. */
public class LoanCalculatorBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	/**
	 * Frequency is always 12, so every calculator here is monthly and terms is the number of EMIs.
	 */
	LoanCalculatorBean calculator(double amount, double rate, double terms) {
		LoanCalculatorBean bean = new LoanCalculatorBean();
		bean.setLoanAmount(amount);
		bean.setInterstRate(rate);
		bean.setDuration(terms);
		bean.setFrequency(12);
		return bean;
	}

	@Test
	public void flatEmiIsRoundedUpAndTheLastRowGivesTheExcessBack() {
		LoanCalculatorBean bean = calculator(10000, 12, 12);
		bean.calculateEMI();
		// (10000 + 1200) / 12 = 933.33, collected as 934; 12 x 934 - 11200 = 8 comes off the last EMI
		assertEquals(934, bean.getEmiPayment(), 0);
		assertEquals(8, bean.getDiscount(), 0);
		assertEquals(12, bean.getEmiList().size());
		// The last row collects 934 - 8 = 926.
		assertEquals(926, bean.getEmiList().get(11).getPaidAmount(), 0);
		// 11 × 934 + 926 = 11200, which is the principal plus the flat interest.
		assertEquals(11200, bean.getTotalDtAmount(), 0);
		assertEquals(10000, bean.getTotalDtPrincipal(), 0);
	}

	@Test
	public void reducingEmiAndRateFromEmi() {
		LoanCalculatorBean bean = calculator(12000, 12, 12);
		bean.calculateEMIReducing();
		// annuity 1066.19 collected as 1067; true interest 794, so 804 - 794 = 10 is the discount
		assertEquals(1067, bean.getEmiPayment(), 0);
		assertEquals(10, bean.getDiscount(), 0);
		// The first month's reducing interest is 12000 × 12% / 12 = 120.
		assertEquals(120, bean.getEmiList().get(0).getInterest(), 0.001);

		LoanCalculatorBean rate = calculator(10000, 0, 12);
		rate.setCalMode("rate");
		// checkCalMode runs after the mode is set, so calculateEMI then solves for the rate
		// instead of the EMI.
		rate.checkCalMode();
		rate.setEmiPayment(934);
		rate.calculateEMI();
		// With 934 per month, 12 × 934 - 10000 = 1208 interest, or 12.08% of 10000, which is a
		// little above 12% because 933.33 was rounded up.
		assertEquals(12.08, rate.getInterstRate(), 0.001);
	}

	@Test
	public void emiRulesForZeroAmountsInterestOnlyAndDates() throws Exception {
		DataBaseMethods db = new DataBaseMethods();
		assertEquals(0, db.calculateLoanEmi(0, 12, 12, 12), 0);
		// With a zero third argument the EMI is principal only: 12000 / 12 = 1000.
		assertEquals(1000, db.calculateLoanEmi(12000, 12, 0, 12), 0);
		// In "interest" mode the EMI is the interest alone: 10000 × 12% / 12 = 100.
		assertEquals(100, db.calculateLoanEmiForCalculator(10000, 12, 12, 12, "interest"), 0);
		assertEquals(0, db.calculateLoanEmiForCalculator(10000, 0, 12, 12, "both"), 0);

		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<Date> monthly = db.loanEmiDateList(12, 3, f.parse("2024-01-31"), f.parse("2024-01-01"));
		// 2024 is a leap year, so the month after Jan 31 ends on Feb 29.
		assertEquals("2024-02-29", f.format(monthly.get(1)));
		// March returns to the 31st, so every date keeps the first date's day-of-month rather than
		// stepping on from the clamped February date.
		assertEquals("2024-03-31", f.format(monthly.get(2)));
		// With frequency 52 and no first date, the dates step 7 days from the second date, and the
		// first one falls a week after it.
		ArrayList<Date> weekly = db.loanEmiDateList(52, 2, null, f.parse("2024-01-01"));
		assertEquals("2024-01-08", f.format(weekly.get(0)));
		assertEquals("2024-01-15", f.format(weekly.get(1)));
		// When both dates are null there are no due dates at all.
		assertEquals(0, db.loanEmiDateList(12, 3, null, null).size());
	}
}
