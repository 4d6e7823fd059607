/*
 * Checks that ManageBankNameBean and ManageCityNameBean store names in upper case, clear the input
 * field after saving, list what they stored, and that city lists follow the session's branch.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** Adding bank names and city names, the lists that the select lists of other pages read. */
public class ManageBankNameBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void bankNamesAreAddedInUpperCaseAndListed() throws Exception {
		ManageBankNameBean bean = new ManageBankNameBean();
		bean.setBankName("state bank");
		bean.bankName();
		bean.setBankName("Axis Bank");
		bean.bankName();
		// The success message for the second add is at index 1.
		assertEquals("Bank Name Add Sucessfully.", faces.messages.get(1));
		// The input field is emptied after a successful add.
		assertEquals("", bean.getBankName());
		assertEquals("AXIS BANK", bean.getViewBankName().get(0).getBank_name());
		assertEquals(2, new ManageBankNameBean().getViewBankName().size());
		// "state bank" was stored as "STATE BANK" and appears in the select list other pages read.
		assertEquals("STATE BANK", new DataBaseMethods().bankNameSelectItemList(DataBaseConnection.JAVAConnection()).get(1).getLabel());
	}

	@Test
	public void cityNamesBelongToTheBranch() throws Exception {
		ManageCityNameBean bean = new ManageCityNameBean();
		bean.setcityName("pune");
		bean.cityName();
		bean.setcityName("Nagpur");
		bean.cityName();
		assertEquals("City Name Add Sucessfully.", faces.messages.get(1));
		assertEquals(2, bean.getviewCityName().size());
		assertEquals("PUNE", new DataBaseMethods().cityNameList(1, DataBaseConnection.JAVAConnection()).get(1).getLabel());
		// Changing the session's branchId to 2 hides branch 1's cities from a new bean.
		faces.session.put("branchId", 2);
		assertEquals(0, new ManageCityNameBean().getviewCityName().size());
	}
}
