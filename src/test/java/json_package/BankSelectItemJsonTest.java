/*
 * Checks the app's pick-list endpoints and its start-up branding, comparing whole JSON strings, so
 * key order and escaping matter. Banks, centers and employees are read for branch 1 from the rows
 * seeded here and those freshDatabase provides. The center list is narrowed to the employee's DSA
 * code unless the user is admin. The branding endpoint maps a package name to an app name and a
 * logo under firm_detail's file path.
 */
package json_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The app's pick lists: banks, the centers an employee or the admin may choose, the employees with their DSA codes; and the app's name and logo. */
public class BankSelectItemJsonTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into bank_name(bank_name) values('SBI'),('AXIS')");
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1)");
		// emp1 has D1, so it may pick only the D1 center.
		Faces.sql("insert into employee(uname,name,dsacode,status,branch_id) values('emp1','RAVI','D1','active',1),('emp2','GOPI','D2','active',1)");
		Faces.sql("insert into center(id,branch_id,centerName,centerCode,dsacode) values(1,1,'NORTH','C1','D1'),(2,1,'SOUTH','C2','D2')");
		// The base path that logo paths are built from.
		Faces.sql("update firm_detail set file_view_path='http://files'");
		faces.params.put("branchId", "1");
	}

	@Test
	public void listsBanksCentersAndEmployees() throws Exception {
		// Banks come out in alphabetical order, the reverse of how they were inserted.
		assertEquals("{\"track\":[{\"bankValue\":\"AXIS\",\"bankLabel\":\"AXIS\"},{\"bankValue\":\"SBI\",\"bankLabel\":\"SBI\"}]}", new BankSelectItemJson().getJson());
		faces.params.put("userId", "emp1");
		// Each label is the center name and code; the value is the center id as a string.
		assertEquals("{\"track\":[{\"centerLabel\":\"NORTH-C1\",\"centerValue\":\"1\"}]}", new CenterSelectItemListJson().getJson());
		faces.params.put("userId", "admin");
		assertEquals("{\"track\":[{\"centerLabel\":\"NORTH-C1\",\"centerValue\":\"1\"},{\"centerLabel\":\"SOUTH-C2\",\"centerValue\":\"2\"}]}", new CenterSelectItemListJson().getJson());
		// The employee row seeded by freshDatabase comes first, followed by the two added here.
		assertEquals("{\"track\":[{\"empLabel\":\"DEMO EMPLOYEE\",\"dsaCode\":\"1\",\"empValue\":\"employee\"},{\"empLabel\":\"RAVI\",\"dsaCode\":\"D1\",\"empValue\":\"emp1\"},{\"empLabel\":\"GOPI\",\"dsaCode\":\"D2\",\"empValue\":\"emp2\"}]}",
				new EmpListJsonBean().getJson());
	}

	@Test
	public void namesTheAppByItsPackage() throws Exception {
		faces.params.put("packageName", "com.gwit.demo.soft");
		// A known package gets its own name and logo file; the JSON writer escapes each slash as
		// \/.
		assertEquals("{\"track\":[{\"appName\":\"Micro Demo\",\"logoPath\":\"http:\\/\\/files\\/garg-1.png\"}]}", new MyNidhiFirstJsonBean().getJson());
		faces.params.put("packageName", "com.unknown.app");
		// An unknown package falls back to the default name and logo.
		assertEquals("{\"track\":[{\"appName\":\"Nidhi App\",\"logoPath\":\"http:\\/\\/files\\/demo.png\"}]}", new MyNidhiFirstJsonBean().getJson());
	}
}
