/*
 * Checks yearly depreciation of fixed assets bought through expense_table. A year's search lists
 * the assets bought before that year at their present value. Submitting books each asset's
 * depreciation once for that year, and the next year's value drops by it. A purchase made through
 * AddExpenseBean with the Fixed_Asset_Dr category shows up in the fixed assets report.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Yearly depreciation of fixed assets, booked once a year on the value left. */
public class DepreciationBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// The Computer is bought in 2018 and the Printer in 2019, so a 2019 search lists only the
		// Computer and a 2020 search lists both.
		Faces.sql("insert into expense_table(branch_id,expense_date,category,item,amount,item_rate,no_of_item,chequeStatus,status) values"
				+ "(1,'2018-06-01','Fixed_Asset_Dr','Computer',50000,50000,'1','cleared','active'),(1,'2019-06-01','Fixed_Asset_Dr','Printer',9000,9000,'1','cleared','active')");
	}

	/**
	 * Runs a search for one year using percentage depreciation.
	 */
	DepreciationBean search(String year) {
		DepreciationBean dep = new DepreciationBean();
		dep.setYear(year);
		dep.setDepType("percent");
		dep.search();
		return dep;
	}

	@Test
	public void depreciationIsBookedOnceAndLowersNextYearsValue() throws Exception {
		DepreciationBean dep = search("2019");
		assertEquals(1, dep.getList().size());
		FixedAssetsInfo computer = dep.getList().get(0);
		assertEquals(50000, computer.getPresentValue(), 0.001);
		computer.setDepPercent(10);
		// 10% of the Computer's 50000 sets a depreciation of 5000.
		computer.setDepValue(computer.getPresentValue() * computer.getDepPercent() / 100);
		dep.submitDep();
		assertEquals("Depreciation Add Sucessfully", faces.messages.get(0));
		assertEquals(5000, dep.getList().get(0).getDepDeduct(), 0.001);
		assertTrue(dep.isShowDep());
		// A second submit for the same year is refused with an error message.
		dep.submitDep();
		assertEquals("Error in add Depreciation. Plz check...", faces.messages.get(1));

		DepreciationBean next = search("2020");
		assertEquals(2, next.getList().size());
		// The Computer carries 50000 − 5000 = 45000 into 2020; the Printer, never depreciated,
		// stays at 9000.
		assertEquals(45000, next.getList().get(0).getPresentValue(), 0.001);
		assertEquals(9000, next.getList().get(1).getPresentValue(), 0.001);
	}

	@Test
	public void anAssetBoughtFromTheDashboardIsInTheFixedAssetsReport() throws Exception {
		// AddExpenseBean takes the expense category from the session, so it must be set before the
		// bean is built.
		faces.session.put("expenseCategory", "Fixed_Asset_Dr");
		pelnolio.AddExpenseBean buy = new pelnolio.AddExpenseBean();
		buy.setItemName("Scanner");
		buy.setNoOfItem("2");
		buy.setItemRate(4000);
		buy.setAmount(8000);
		buy.addExpense();
		elralia.FixedAssetsReportBean report = new elralia.FixedAssetsReportBean();
		report.view();
		StringBuilder rows = new StringBuilder();
		for (elralia.BorrowerLenderInfo b : report.getList()) {
			rows.append(b.getItemName()).append(' ').append(b.getpQty()).append(';');
		}
		// The two seeded assets report a quantity of 0, while the dashboard purchase reports its 2
		// items.
		assertEquals("Computer 0;Printer 0;Scanner 2;", rows.toString());
	}
}
