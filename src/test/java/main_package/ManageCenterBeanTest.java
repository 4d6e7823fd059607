/*
 * Checks ManageCenterBean's add, duplicate refusal, edit and delete for branch 1's centers. An
 * edit also copies the new DSA code into the group loans of that center, and a delete is refused
 * while a shareholder still refers to the center. A mocked RequestContext stands in for the bean's
 * page calls.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Adding, editing and deleting the branch's centers. */
public class ManageCenterBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("session", "2026-2027");
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
	}

	@Test
	public void centersAreAddedWithoutDuplicatesEditedAndDeleted() throws Exception {
		ManageCenterBean bean = new ManageCenterBean();
		// On an empty center table the suggested code is "1".
		assertEquals("1", bean.getCenterCode());
		bean.setCenterName("North");
		bean.addCenterInfo();
		assertEquals("Center Added Successfully", faces.messages.get(0));
		bean.setCenterName("North");
		bean.setCenterCode("7");
		// The same name with a new code is still refused, so a match on either the name or the
		// code blocks the add.
		bean.addCenterInfo();
		assertEquals("Duplicate Center Found... Please Change Either Name Or Code", faces.messages.get(1));
		CenterInfo c = bean.getCenter_info().get(0);
		// The stored center keeps code "1" from the first add.
		assertEquals("1", c.getCenterCode());
		// G1 points at the only center through its id, so the edit below reaches it.
		Faces.sql("insert into grouploan(branch_id,loanNo,sub_loan_no,center,dsacode) values(1,'G1','G1',(select id from center),'D1')");
		bean.setSelectedcenter(c);
		// editDetails loads the selected center into the fields before they are changed.
		bean.editDetails();
		bean.setCenterName("North East");
		bean.setCenterCode("2");
		bean.setDsaCode("D2");
		bean.update();
		assertEquals("Center Updated Successfully", faces.messages.get(2));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("North East/2/D2", db.firstValue(conn, "select concat(centerName,'/',centerCode,'/',dsacode) from center"));
			// Updating the center rewrote the DSA code of its group loan as well.
			assertEquals("D2", db.firstValue(conn, "select dsacode from grouploan where loanNo='G1'"));
		}
	}

	@Test
	public void aCenterInUseIsKept() throws Exception {
		Faces.sql("insert into center(branch_id,centerName,centerCode) values(1,'South','5')");
		// A shareholder that refers to the center keeps it from being deleted.
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,center) values(1,'SH9',(select id from center))");
		ManageCenterBean bean = new ManageCenterBean();
		bean.setSelectedcenter(bean.getCenter_info().get(0));
		bean.delete();
		assertEquals("South Center is Found in some tables.", faces.messages.get(0));
		Faces.sql("delete from shareholder_info where shareholderno='SH9'");
		// Once the reference is gone, the same selected center can be deleted.
		bean.delete();
		assertEquals("Center Deleted Successfully", faces.messages.get(1));
		assertEquals(0, new DataBaseMethods().allCenterInfo(1, "all", DataBaseConnection.JAVAConnection()).size());
	}
}
