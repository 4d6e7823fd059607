/*
 * Tests the branch collection report, which builds one column per day and one row per account.
 * Each cell holds what that account received on that date. The seed has a daily loan PL1
 * (frequency 365), a monthly loan PL2 and a DD account DD1, all under agent D1 in branch 1, with
 * approved payments on 1 and 2 March 2025.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.UserInfo;

/** The branch report: a column a day with what each daily loan or DD account brought in that day. */
public class BranchReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		// PL2's frequency of 12 keeps it out of the Daily Loan search, which is why only PL1 is
		// listed below.
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,status,paidStatus,dsacode,branch_id) values"
				+ "('PL1','SH1',3650,365,365,11,'Approve','unpaid','D1',1),('PL2','SH1',1200,12,12,100,'Approve','unpaid','D1',1)");
		// The 99 payment on 2 March has a pending cheque, and the report shows only the cleared 22
		// for that day.
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,pay_date,receipt_status,chequeStatus,branch_id) values"
				+ "('PL1','personalloan',11,'2025-03-01','approved','cleared',1),('PL1','personalloan',22,'2025-03-02','approved','cleared',1),"
				+ "('PL1','personalloan',99,'2025-03-02','approved','pending',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,account_status,dsa_code,branch_id) values('DD1','SH1','DD',20,'active','D1',1)");
		Faces.sql("insert into payment_receipt(user_no,amount,date,receipt_status,chequeStatus,branch_id) values('DD1',20,'2025-03-01','approved','cleared',1)");
	}

	@Test
	public void eachDayShowsWhatWasReceived() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		BranchReportBean bean = new BranchReportBean();
		bean.setBranchId(1);
		bean.setStartDate(f.parse("2025-03-01"));
		bean.setEndDate(f.parse("2025-03-04"));
		bean.setDsaCode("all");
		bean.setSearchType("Daily Loan");
		bean.searchReport();
		// A range from 1 to 4 March gives three columns, for the 1st, 2nd and 3rd, so the end date
		// itself gets no column.
		assertEquals(3, bean.getColumns().size());
		assertEquals(1, bean.getList().size());
		UserInfo uu = bean.getList().get(0);
		assertEquals("PL1", uu.getAccountNo());
		assertEquals("11.0", uu.getEmiMap().get("2025-03-01"));
		assertEquals("22.0", uu.getEmiMap().get("2025-03-02"));
		// A day without a payment shows an empty string rather than 0.
		assertEquals("", uu.getEmiMap().get("2025-03-03"));

		bean.setStartDate(f.parse("2025-03-01"));
		bean.setDsaCode("D2");
		bean.setSearchType("Daily Deposit");
		bean.searchReport();
		// Agent D2 has no accounts in branch 1, so the list is empty.
		assertEquals(0, bean.getList().size());
		bean.setStartDate(f.parse("2025-03-01"));
		bean.setDsaCode("D1");
		bean.searchReport();
		// DD1's cleared receipt of 20 appears on 1 March once the search is limited to its own
		// agent.
		assertEquals("20.0", bean.getList().get(0).getEmiMap().get("2025-03-01"));
	}

	@Test
	public void theAgentsAreThoseOfTheSessionBranch() throws Exception {
		BranchReportBean bean = new BranchReportBean();
		// The branch id comes from the session opened by loggedIn with branch 1; setBranchId is
		// never called here.
		assertEquals(1, bean.getBranchId());
		assertEquals(1, bean.getDsaList().size());
		assertEquals("1", bean.getDsaList().get(0).getValue());
	}
}
