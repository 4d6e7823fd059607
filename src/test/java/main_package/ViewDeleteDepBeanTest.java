/*
 * Seeds one fixed asset with depreciation for two years, then searches one year in
 * ViewDeleteDepBean and deletes its entry. It then searches the other year to show that only that
 * entry went. The asset's name comes from expense_table, matched by the entry's fa_purchase_id.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The depreciation booked in a year, listed with each asset's name, and an entry deleted. */
public class ViewDeleteDepBeanTest {

	@Test
	public void listsAYearsDepreciationAndDeletesAnEntry() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into expense_table(id,branch_id,category,item) values(7,1,'Fixed_Asset_Dr','Computer')");
		Faces.sql("insert into depreciation(fa_purchase_id,dep_year,dep_value,branch_id) values(7,'2024',500,1),(7,'2025',450,1)");
		ViewDeleteDepBean bean = new ViewDeleteDepBean();
		bean.setYear("2024");
		// Only the entry for the chosen year is listed.
		bean.search();
		assertEquals(1, bean.getList().size());
		assertEquals("Computer", bean.getList().get(0).getName());
		assertEquals(500, bean.getList().get(0).getDepValue(), 0.001);
		bean.setSelectedRow(bean.getList().get(0));
		bean.delete();
		assertEquals("Record Delete Sucessfully!!!", faces.messages.get(0));
		// The delete also hides the table.
		assertFalse(bean.isShow());
		bean.setYear("2025");
		bean.search();
		// The other year's entry is untouched.
		assertEquals(1, bean.getList().size());
	}
}
