/*
 * Checks how customers are added for the mobile app and how their member number is made. setUp
 * sets branch 1's share holder prefix to M1- and adds existing members M1-0007 and X-0099. The
 * test adds a named customer, then one whose insert fails. Last, it removes all master settings
 * and reads the share number.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** A customer added for the mobile app gets the branch's next member number; an insert that fails says so. */
public class AddCustomerForMobileBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("update master_setting set account_initial='M1-' where account_type='Share Holder'");
		// X-0099 carries another prefix. The next number is M1-0008, so only M1- numbers decide
		// it.
		Faces.sql("insert into shareholder_info(branch_id,shareholderno) values(1,'M1-0007'),(1,'X-0099')");
	}

	@Test
	public void addsTheCustomerUnderTheNextNumber() throws Exception {
		AddCustomerForMobileBean bean = new AddCustomerForMobileBean();
		bean.setName("Mohan Das");
		bean.setDob("1990-05-21");
		bean.setMobile("9000000005");
		assertEquals("addCustomerForMobile.xhtml", bean.addCustomer());
		assertEquals("Customer Add Sucesssully", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The name is stored upper-cased, as "MOHAN DAS".
			assertEquals("MOHAN DAS", new DataBaseMethods().firstValue(conn, "select first_applicantName from shareholder_info where shareholderno='M1-0008'"));
		}
		AddCustomerForMobileBean unnamed = new AddCustomerForMobileBean();
		unnamed.setDob("1991-01-02");
		// With no name the insert fails. The same page is returned with an error message instead
		// of a success message.
		assertEquals("addCustomerForMobile.xhtml", unnamed.addCustomer());
		assertEquals("Customer could not be added. Please try again.", faces.messages.get(1));
		Faces.sql("delete from master_setting");
		// With no prefix setting left, the share number comes back empty.
		assertEquals("", new AddCustomerForMobileBean().getShareNo());
	}
}
