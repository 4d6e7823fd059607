/*
 * Turns the message switch on for all modules and checks that the setting is stored: a new
 * SelectBooleanView reads it back as on, and the single module row "Due Emi" in message_setting is
 * now active.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.primefaces.context.RequestContext;

/** The messages' switch of all modules (Message Setting page): it switches every module and reopens where it was left. */
public class SelectBooleanViewTest {

	@Test
	public void theSwitchTurnedOnReopensOn() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		// A mocked PrimeFaces RequestContext is registered for the current FacesContext so the
		// bean has one to call during addMessage.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		SelectBooleanView view = new SelectBooleanView();
		view.setValue2(true);
		view.addMessage();
		assertTrue(new SelectBooleanView().isValue2());
		assertEquals("active", new DataBaseMethods().checkStatusInMessageSettingTable("Due Emi"));
	}
}
