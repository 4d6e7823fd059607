/*
 * Covers the list of members registered through the app. setUp adds one employee with DSA code D01
 * and two registration requests made under usernames emp1 and emp2; only emp1 has an employee row.
 * The bean filters the requests by DSA code, shows a row's documents, deletes rows and hands a row
 * on to member registration through the session.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** The members that app users registered: listing, documents, taking one to registration and deleting. */
public class MemberRegListByAppBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into employee(uname,name,dsacode,status,branch_id) values('emp1','ASHA','D01','active',1)");
		Date today = new Date();
		Date dob = new SimpleDateFormat("dd/MM/yyyy").parse("01/01/1990");
		for (String[] r : new String[][] { { "SITA", "emp1" }, { "GITA", "emp2" } }) {
			// Each request is recorded under the username in r[1], and the many empty arguments
			// leave the other fields blank.
			db.regRequest(1, today, r[0], "HARI", "D/O", dob, "9000000011", "VILLAGE", "HARI", "Father", "p.png", "d1.png", "", "", "", "", r[1], "F",
					"", "", "", "", "", "", "", "", "100", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
		}
	}

	@Test
	public void listsByDsaAndDeletes() throws Exception {
		MemberRegListByAppBean bean = new MemberRegListByAppBean();
		bean.setDsaCode("all");
		bean.searchData();
		assertEquals(2, bean.getList().size());
		// Only the request under emp1 belongs to D01; the emp2 request has no employee row and
		// appears only under all.
		bean.setDsaCode("D01");
		bean.searchData();
		assertEquals(1, bean.getList().size());
		assertEquals("SITA", bean.getList().get(0).getName());

		bean.setSelectedRow(bean.getList().get(0));
		bean.viewDocuments();
		assertEquals("d1.png", bean.getSelectedRow().getDoc1Path());
		// After the delete the bean lists D01 again, so its list is empty while the other request
		// remains under all.
		bean.delete();
		assertEquals("Delete Sucessfully", faces.messages.get(0));
		assertEquals(0, bean.getList().size());
		bean.setDsaCode("all");
		bean.searchData();
		assertEquals(1, bean.getList().size());
	}

	@Test
	public void takingARowToRegistrationMarksItActive() throws Exception {
		MemberRegListByAppBean bean = new MemberRegListByAppBean();
		bean.setDsaCode("all");
		bean.searchData();
		UserInfo row = bean.getList().get(1);
		bean.setSelectedRow(row);
		// Puts the row in the session for the registration page and marks its request active in
		// reg_table.
		bean.dataOnNextPage();
		assertEquals(row, faces.session.get("selectedMemberRow"));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// firstValue binds row.getId() to the placeholder.
			assertEquals("active", db.firstValue(conn, "select status from reg_table where id=?", row.getId()));
		}
	}
}
