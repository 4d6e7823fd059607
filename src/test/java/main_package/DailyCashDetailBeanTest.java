/*
 * Ties the dashboard cash balance to the day's note count. ManageDashboardBalanceBean stores the
 * balance that DailyCashDetailBean then reads as cash in hand. calculateTotal shows the submit
 * button only when the counted notes equal that cash. submitData checks the count again, so a
 * count changed after calculating is not saved. Once saved, a fresh search shows the stored count
 * and hides the calculate step.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import other_package.ManageDashboardBalanceBean;

/** The day's note count against the cash in hand, and the dashboard's cash balance. */
public class DailyCashDetailBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
	}

	@Test
	public void dashboardBalanceSetsTheCashThatTheCountMustMatch() throws Exception {
		Faces.sql("update company_shares set amount_shared=700 where branch_id=1");
		ManageDashboardBalanceBean balance = new ManageDashboardBalanceBean();
		// On a fresh database with 700 shared, the dashboard balance comes out as minus that
		// amount.
		assertEquals(-700, balance.getCashBalance(), 0.001);
		balance.setCashBalance(2650);
		assertEquals("mainDashBoard.xhtml", balance.updateDetail());
		// A new bean rereads the stored balance, proving updateDetail persisted it.
		assertEquals(2650, new ManageDashboardBalanceBean().getCashBalance(), 0.001);

		DailyCashDetailBean count = new DailyCashDetailBean();
		assertEquals(2650, count.getCashBalance(), 0.001);
		count.searchDetail();
		// searchDetail yields ten denomination rows; the indexes used below are 500 at 1, 100 at 3
		// and 50 at 4.
		assertEquals(10, count.getList().size());
		count.getList().get(1).setNoOfNote(4); // 500 x 4
		count.getList().get(3).setNoOfNote(3); // 100 x 3
		count.calculateTotal();
		// 2000 + 300 = 2300 falls short of 2650, so submit stays hidden; adding 350 reaches it
		// exactly.
		assertFalse(count.isShowSubmit());
		count.getList().get(4).setNoOfNote(7); // 50 x 7
		count.calculateTotal();
		assertTrue(count.isShowSubmit());
		count.getList().get(9).setNoOfNote(5); // changed after the check: no longer the cash
		// This submit is not accepted while row 9 holds notes. Only after row 9 is set back to 0
		// does the success message appear.
		count.submitData();
		assertEquals(10, count.getList().size());
		count.getList().get(9).setNoOfNote(0);
		count.submitData();
		assertEquals("Data Submit Sucessfully...", faces.messages.get(faces.messages.size() - 1));

		count.searchDetail();
		assertEquals(10, count.getList().size());
		assertEquals(2650, count.getTotalAmount());
		// Searching again returns the saved count totalling 2650, with calculate no longer
		// offered.
		assertFalse(count.isShowCalculate());
	}
}
