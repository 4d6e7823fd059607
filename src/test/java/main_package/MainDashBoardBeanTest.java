/*
 * Checks the page flags and figures that MainDashBoardBean, SideMenuBean and MyDashboardBean
 * compute for the logged-in user and branch. Each bean is built only after loggedIn and after the
 * SQL it depends on.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The dashboard behind the trial check: its menu flags follow the user's page permissions. */
public class MainDashBoardBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','pw','employee','active',1)");
		// emp1 is granted the bank name page, refused the city page, and has no row for the loan
		// report.
		Faces.sql("insert into page_permission(user_id,page_name,permission) values('emp1','manageBankName.xhtml','true'),"
				+ "('emp1','addCityName.xhtml','false')");
	}

	@Test
	public void employeeSeesOnlyTheGrantedPages() throws Exception {
		faces.loggedIn("emp1", "employee", 1);
		MainDashBoardBean bean = new MainDashBoardBean();
		// The add-bank-name flag follows the permission for manageBankName.xhtml.
		assertTrue(bean.getRenAddBankName());
		assertFalse(bean.getRenAddCityName());
		// With no permission row for the page, the flag is false.
		assertFalse(bean.isRenLoanReport());
		assertEquals("0", bean.getTotalShareHolder());
	}

	@Test
	public void adminFlagsAreReadFromTheAdminsOwnPermissions() throws Exception {
		// Only the admin's own row changes, and it still turns the admin's city flag off.
		Faces.sql("update page_permission set permission='false' where user_id='admin' and page_name='addCityName.xhtml'");
		faces.loggedIn("admin", "admin", 1);
		MainDashBoardBean bean = new MainDashBoardBean();
		assertTrue(bean.isRenLoanReport());
		assertFalse(bean.getRenAddCityName());
	}

	@Test
	public void sideMenuShowsAPendingDebitChequeOfTheBranch() throws Exception {
		faces.loggedIn("admin", "admin", 1);
		assertFalse(new SideMenuBean().isShowDebit());
		Faces.sql("insert into expense_table(branch_id,chequeStatus,status,amount,item) values(2,'uncleared','active',10,'Rent')");
		// A pending cheque of branch 2 does not show for branch 1.
		assertFalse(new SideMenuBean().isShowDebit());
		Faces.sql("insert into expense_table(branch_id,chequeStatus,status,amount,item) values(1,'uncleared','active',10,'Rent')");
		assertTrue(new SideMenuBean().isShowDebit());
	}

	@Test
	public void homeDashboardShowsCashAndBankBalancesOfTheBranch() throws Exception {
		Faces.sql("update company_shares set company_capital_amount=5000, amount_shared=1200 where branch_id=1");
		Faces.sql("insert into bank_table(bank_name,acc_no,balance) values('SBI','1',700.5),('PNB','2',300)");
		faces.loggedIn("admin", "admin", 1);
		MyDashboardBean bean = new MyDashboardBean();
		// Cash is capital minus amount shared: 5000 - 1200 = 3800.
		assertEquals(3800, bean.getCashBalance(), 0.001);
		// Both bank balances are summed: 700.5 + 300 = 1000.5.
		assertEquals(1000.5, bean.getBankTotalAmount(), 0.001);
	}
}
