/*
 * Seeds a denied loan PL1 and an approved loan PL2. reverseForApproval acts on the loan number of
 * the selected row. With branch -1 it changes nothing. With branch 1, status notApprove and type
 * personalloan set, it moves the denied loan to pending and redirects to loanReport.xhtml. The
 * approved loan keeps its status.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.LoanInfo;

/** Putting a denied loan back into the approval list from the loan report. */
public class LoanReportTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,status,paidStatus,requestDate,branch_id) values"
				+ "('PL1','SH1',2000,2,12,1000,'notApprove','unpaid',curdate(),1),('PL2','SH1',2000,2,12,1000,'Approve','unpaid',curdate(),1)");
	}

	/**
	 * Reads the status of a single loan and throws if no row matches.
	 */
	static String status(String loanNo) throws Exception {
		try (java.sql.Connection c = main_package.DataBaseConnection.JAVAConnection();
				java.sql.ResultSet rs = c.createStatement().executeQuery("select status from personalloan where loanNo='" + loanNo + "'")) {
			rs.next();
			return rs.getString(1);
		}
	}

	@Test
	public void aDeniedLoanGoesBackToApprovalButNotFromAllBranches() throws Exception {
		LoanReport bean = new LoanReport();
		LoanInfo row = new LoanInfo();
		// The row holds the display type "Personal Loan", while the bean's own loanType is set
		// below to "personalloan".
		row.setLoanType("Personal Loan");
		row.setLoanNo("PL1");
		bean.setSelectedRow(row);

		bean.setBranchId(-1);
		bean.reverseForApproval();
		// With branchId -1 the call leaves PL1 untouched.
		assertEquals("notApprove", status("PL1"));

		bean.setBranchId(1);
		bean.setStatus("notApprove");
		bean.setLoanType("personalloan");
		bean.reverseForApproval();
		assertEquals("pending", status("PL1"));
		assertEquals("loanReport.xhtml", faces.redirects.get(0));

		// an approved loan is not reversed
		row.setLoanNo("PL2");
		// The branch, status and type from the previous call stay set, so only the row's loan
		// number differs.
		bean.reverseForApproval();
		assertEquals("Approve", status("PL2"));
	}
}
