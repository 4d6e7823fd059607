/*
 * Checks the bulk overdue EMI report for one branch, loan type and frequency. It lists running
 * loans whose EMIs are past due, with the count and amount due, filtered by DSA code unless "all"
 * is given.
 */
package json_package;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The loans with overdue EMIs, of one loan type and DSA, with the EMIs and amount due. */
public class BulkDueEmiReportJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,branch_id) values('M1','ASHA','9000000001',1),('M2','BINA','9000000002',1)");
		// All three loans have three monthly EMIs from long past due dates, so every EMI is
		// overdue; PL3 is already paid.
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,status,paidStatus,loanAmount,emi,terms,frequency,interest,approvalDate,emi_due_date,dsacode) values"
				+ "('PL1','M1',1,'Approve','unpaid',10000,1000,3,12,10,'2020-01-01','2020-02-01','D1'),('PL2','M2',1,'Approve','unpaid',8000,700,3,12,10,'2020-01-01','2020-02-01','D2'),"
				+ "('PL3','M2',1,'Approve','paid',8000,700,3,12,10,'2020-01-01','2020-02-01','D1')");
		faces.params.put("branchId", "1");
		faces.params.put("schemeType", "personalloan");
		// "all" leaves the frequency unfiltered.
		faces.params.put("frequency", "all");
	}

	@Test
	public void listsOverdueLoansOfTheDsa() throws Exception {
		faces.params.put("dsaCode", "D1");
		String json = new BulkDueEmiReportJsonBean().getJson();
		// Three overdue EMIs of 1000 give 3 × 1000 = 3000 due.
		assertTrue(json, json.contains("\"loanRdNo\":\"PL1\"") && json.contains("\"noOfEmiDue\":3") && json.contains("\"dueAmount\":3000.0")
				&& json.contains("\"contactNo\":\"9000000001\"") && !json.contains("PL2") && !json.contains("PL3"));
		faces.params.put("dsaCode", "all");
		json = new BulkDueEmiReportJsonBean().getJson();
		// "all" adds D2's PL2, but the paid PL3 still stays out.
		assertTrue(json, json.contains("PL1") && json.contains("PL2") && !json.contains("PL3"));
	}
}
