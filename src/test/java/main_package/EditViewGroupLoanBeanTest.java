/*
 * Checks that sub() on the group loan list with an empty multi-selection runs no script through
 * the PrimeFaces RequestContext. The test logs in on a fresh database, installs a mock
 * RequestContext, sets an empty selection and verifies that execute was never called.
 */
package main_package;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import java.util.ArrayList;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Group loan list: the selected accounts page. */
public class EditViewGroupLoanBeanTest {

	@Test
	public void anEmptySelectionOpensNoSelectedAccountsPage() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		RequestContext rc = mock(RequestContext.class);
		RequestContext.setCurrentInstance(rc, FacesContext.getCurrentInstance());
		EditViewGroupLoanBean bean = new EditViewGroupLoanBean();
		bean.setMultiSelectList(new ArrayList<>());
		bean.sub();
		// never() with anyString() fails on any execute call, whatever script it passes.
		verify(rc, never()).execute(anyString());
	}
}
