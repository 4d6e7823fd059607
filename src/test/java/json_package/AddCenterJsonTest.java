/*
 * Checks adding centers through the app endpoint and listing them back. The add helper sets every
 * request parameter before calling getJson, and each later call overwrites them. Duplicates are
 * refused by name or by code, and the list depends on the user: admin sees every center, while an
 * employee sees only the centers of the DSA code on its employee row.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** Adding centers from the app and listing them, all for an admin and a DSA's own for an employee. */
public class AddCenterJsonTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1)");
		// Ties emp1 to D02, the DSA code of the SOUTH center added later.
		Faces.sql("insert into employee(uname,name,dsacode,status,branch_id) values('emp1','ASHA','D02','active',1)");
	}

	String add(String name, String code, String dsa) throws Exception {
		faces.params.put("branchId", "1");
		faces.params.put("centerName", name);
		faces.params.put("centerCode", code);
		faces.params.put("descriptoin", "MARKET");
		faces.params.put("dsaCode", dsa);
		faces.params.put("centerTime", "10 AM");
		faces.params.put("centerLeaderName", "SITA");
		return new AddCenterJson().getJson();
	}

	@Test
	public void addsListsAndRefusesDuplicates() throws Exception {
		assertTrue(add("NORTH", "C01", "D01").contains("Center Add Successfully"));
		assertTrue(add("SOUTH", "C02", "D02").contains("Center Add Successfully"));
		// Refused because the name NORTH is taken, although the code is new.
		assertTrue(add("NORTH", "C03", "D01").contains("Duplicate Center Found"));
		// Refused because the code C02 is taken, although the name is new.
		assertTrue(add("EAST", "C02", "D01").contains("Duplicate Center Found"));
		// An empty name is checked before the center is stored.
		assertTrue(add("", "C04", "D01").contains("Please Enter Valid Center Name"));
		// Exactly one D01 center must be stored with the sent leader and time. A second one would
		// lengthen the concatenated string.
		assertEquals("SITA|10 AM|D01", new main_package.DataBaseMethods().allCenterInfo(1, "D01", main_package.DataBaseConnection.JAVAConnection()).stream()
				.map(c -> c.getCenterLeaderName() + "|" + c.getCenterTime() + "|" + c.getDsacode()).reduce("", String::concat));

		faces.params.put("userId", "admin");
		String all = new ViewCenterDetailListJson().getJson();
		assertTrue(all.contains("NORTH") && all.contains("SOUTH") && all.contains("\"totalCenter\":2"));
		faces.params.put("userId", "emp1");
		String own = new ViewCenterDetailListJson().getJson();
		// emp1 is on D02, so only SOUTH shows.
		assertTrue(own.contains("SOUTH") && !own.contains("NORTH"));
	}
}
