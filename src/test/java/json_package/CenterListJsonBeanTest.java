/*
 * Checks the list of centers whose running group loans have an EMI due on the date searched. Each
 * loan's center column holds the center id, and its schedule is monthly from emi_due_date. So a
 * center appears only on the day of the month its loan falls due.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The centers whose running group loans have an EMI on the day asked. */
public class CenterListJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into center(id,branch_id,centerName,centerCode) values(1,1,'NORTH','C1'),(2,1,'SOUTH','C2'),(3,1,'EAST','C3')");
		// G1 falls due on the 1st and G2 on the 10th; G3 is paid, so its center never appears.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,branch_id,center,status,paidStatus,loanAmount,emi,terms,frequency,emi_due_date) values"
				+ "('G1','G1-1','M1',1,'1','Approve','unpaid',12000,1100,12,12,'2026-05-01'),('G2','G2-1','M2',1,'2','Approve','unpaid',12000,1100,12,12,'2026-05-10'),"
				+ "('G3','G3-1','M3',1,'3','Approve','paid',12000,1100,12,12,'2026-05-01')");
		faces.params.put("userId", "emp1");
		faces.params.put("branchId", "1");
	}

	@Test
	public void listsOnlyCentersWithAnEmiThatDay() throws Exception {
		faces.params.put("searchDate", "01/06/2026");
		String json = new CenterListJsonBean().getJson();
		// The label is code/name, with the slash escaped as \/.
		assertTrue(json, json.contains("\"centerValue\":\"1\"") && json.contains("\"centerLabel\":\"C1\\/NORTH\"") && !json.contains("SOUTH") && !json.contains("EAST"));
		faces.params.put("searchDate", "10/07/2026");
		json = new CenterListJsonBean().getJson();
		assertTrue(json, json.contains("\"centerLabel\":\"C2\\/SOUTH\"") && !json.contains("NORTH"));
		faces.params.put("searchDate", "02/06/2026");
		// A day with no EMI gives an empty track, not an error.
		assertEquals("{\"track\":[]}", new CenterListJsonBean().getJson());
	}
}
