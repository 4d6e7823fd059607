/*
 * Checks two app JSON endpoints, which read their input from the request parameters held in
 * faces.params. One lists every loan of a member across the personal and group tables, paid or
 * not, and rejects a blank member number. The other lists running loans of one loan type for a
 * branch, optionally narrowed to one DSA code, with the member's details attached.
 */
package jsonPackage;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** A member's loans of every type, and the running loans of one type by DSA. */
public class MyNidhiActiveLoanListByLoanTypeJsonTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,branch_id) values('M1','ASHA','HARI','9000000001',1),('M2','BINA','RAM','9000000002',1)");
		// PL1 is running for D1, PL2 is paid for D1, and PL3 is running for D2.
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,status,paidStatus,loanAmount,emi,terms,frequency,dsacode) values"
				+ "('PL1','M1',1,'Approve','unpaid',10000,900,12,12,'D1'),('PL2','M1',1,'Approve','paid',5000,450,12,12,'D1'),('PL3','M2',1,'Approve','unpaid',8000,700,12,12,'D2')");
		// The group loan is reported by its sub loan number.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,branch_id,status,paidStatus,loanAmount,emi,terms,frequency,dsacode) values('G1','G1-1','M1',1,'Approve','unpaid',12000,1100,12,12,'D1')");
	}

	@Test
	public void listsAMembersLoans() throws Exception {
		faces.params.put("shareholderNo", "M1");
		String json = new LoansByShareholderNoJsonBean().getJson();
		// Three loans: both personal loans, including the paid one, plus the group loan.
		assertTrue(json, json.contains("\"totalLoans\":3") && json.contains("\"loanNo\":\"G1-1\"") && json.contains("\"paidStatus\":\"paid\""));
		// A space alone counts as missing.
		faces.params.put("shareholderNo", " ");
		assertTrue(new LoansByShareholderNoJsonBean().getJson().contains("shareholderNo is required"));
	}

	@Test
	public void listsRunningLoansOfATypeAndDsa() throws Exception {
		faces.params.put("branchId", "1");
		faces.params.put("loanType", "Personal Loan");
		faces.params.put("dsacode", "D1");
		String json = new MyNidhiActiveLoanListByLoanTypeJson().getJson();
		assertTrue(json, json.contains("\"count\":1") && json.contains("\"loanNo\":\"PL1\"") && json.contains("\"fatherHusbandName\":\"HARI\"")
				&& json.contains("\"interestAmount\":\"800.0\"") && json.contains("\"contactNo\":\"9000000001\""));
		// An empty DSA code drops the filter, leaving the running PL1 and PL3.
		faces.params.put("dsacode", "");
		assertTrue(new MyNidhiActiveLoanListByLoanTypeJson().getJson().contains("\"count\":2"));
		// A type that names no loan table gives an empty list.
		faces.params.put("loanType", "loanpayment");
		assertTrue(new MyNidhiActiveLoanListByLoanTypeJson().getJson().contains("\"count\":0"));
	}
}
