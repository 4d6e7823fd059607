/*
 * Seeds two active members in different centers under DSAs D1 and D2, a center with code C1 and an
 * employee. It then checks the beans for member details, profile, shareholder data and DSA member
 * lists. The second test writes a registration request from the app and finds it again by date
 * range.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import jsonPackage.MyNidhiShareholderDataJson;
import jsonPackage.MyNidhiShareholderListJson;
import main_package.Faces;

/** Members in the app: a member's details and profile, the members of a DSA and a registration sent from the app. */
public class RegRequestFromAppJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,address,dob,office_date,center,dsacode,branch_id,account_status,noofShare) values"
				+ "('M1','ASHA','HARI','9000000001','MAIN ROAD','1990-06-15','2026-01-05','1','D1',1,'active',10),('M2','BINA','RAM','9000000002','HILL ROAD','1985-01-01','2026-01-06','2','D2',1,'active',10)");
		Faces.sql("insert into center(id,branch_id,centerName,centerCode) values(1,1,'NORTH','C1')");
		Faces.sql("insert into employee(uname,name,email_id,mobile,address,other_photo,status,branch_id) values('emp1','RAVI','r@x.in','9100000001','CAMP','r.png','active',1)");
		faces.params.put("branchId", "1");
	}

	@Test
	public void showsAMemberAProfileAndADsasMembers() throws Exception {
		// The detail bean takes the member number and name joined by a slash.
		faces.params.put("memberNoWithName", "M1/ASHA");
		String member = new MemberNoDetailJsonBean().getJson();
		assertTrue(member, member.contains("\"name\":\"ASHA\"") && member.contains("\"fatherHusbandName\":\"HARI\"") && member.contains("\"contactNo\":\"9000000001\""));
		faces.params.put("userid", "emp1");
		faces.params.put("type", "employee");
		// photo is the stored other_photo name with a leading slash, and a success status sits
		// beside track.
		assertEquals("{\"track\":[{\"address\":\"CAMP\",\"name\":\"RAVI\",\"photo\":\"\\/r.png\",\"emailId\":\"r@x.in\",\"userId\":\"emp1\",\"contactNo\":\"9100000001\"}],\"status\":\"success\"}",
				new ProfileJsonBean().getJson());
		faces.params.put("type", "guest");
		// Only known profile types are served, so guest gets an Invalid type message.
		assertTrue(new ProfileJsonBean().getJson().contains("\"message\":\"Invalid type\""));

		faces.params.put("shareholderNo", "M1");
		String data = new MyNidhiShareholderDataJson().getJson();
		// Dates come back as dd/MM/yyyy, and the member's center 1 is shown by its code C1.
		assertTrue(data, data.contains("\"strdob\":\"15\\/06\\/1990\"") && data.contains("\"centerCode\":\"C1\"") && data.contains("\"strOffcDate\":\"05\\/01\\/2026\""));
		faces.params.put("dsacode", "D2");
		// Only M2 belongs to D2, so the list has a single entry.
		assertEquals("{\"shareholderList\":[{\"fatherName\":\"RAM\",\"address\":\"HILL ROAD\",\"name\":\"BINA\",\"mobile\":\"9000000002\",\"memberId\":\"M2\"}],\"status\":\"success\"}",
				new MyNidhiShareholderListJson().getJson());
	}

	@Test
	public void aRegistrationSentFromTheAppIsListed() throws Exception {
		faces.params.put("reg_date", "10/12/2026");
		faces.params.put("name", "SITA");
		faces.params.put("father_name", "MOHAN");
		// relation is its own field, and father_name comes back from the listing as relationName.
		faces.params.put("relation", "D/O");
		faces.params.put("dob", "01/01/1995");
		faces.params.put("mobile_no", "9000000009");
		faces.params.put("address", "LANE 2");
		faces.params.put("userId", "emp1");
		faces.params.put("center", "1");
		// This bean replies with a JSON array, not a track object.
		assertEquals("[{\"st\":\"Request Sent Successfully\"}]", new RegRequestFromAppJsonBean().getJson());
		faces.params.put("startDate", "01/12/2026");
		faces.params.put("endDate", "31/12/2026");
		String listed = new ViewRegJsonBean().getJson();
		// The request dated 10/12/2026 falls inside the December range, so it is listed.
		assertTrue(listed, listed.contains("\"name\":\"SITA\"") && listed.contains("\"strDob\":\"01\\/01\\/1995\"") && listed.contains("\"relationName\":\"MOHAN\""));
	}
}
