/*
 * Seeds one personal loan with an EMI of 1120 and six receipts, of which only two lie in the
 * branch, are approved and fall inside November 2026. LoanPaymentReportBean.view lists those
 * receipts in pay-date order. Each row shows the date as dd/MM/yyyy, the loan, the applicant name
 * from shareholder_info, and the amount split into principal and interest.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The loan payment report: the branch's approved EMI receipts of the period, each with its principal and interest. */
public class LoanPaymentReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		// The amount of every receipt equals this EMI of 1120, so principal is always 1120 less
		// its interest.
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,status,paidStatus,branch_id) values('PL1','SH1',12000,12,12,1120,12,'Approve','unpaid',1)");
		// two receipts of the period; one before it, one after it, one pending and one of another branch stay out
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,interestAmount,pay_date,receipt_status,restructure,branch_id) values"
				+ "('PL1','personalloan',1120,120,'2026-11-05','approved','No',1),('PL1','personalloan',1120,110,'2026-11-20','approved','No',1),"
				+ "('PL1','personalloan',1120,130,'2026-10-05','approved','No',1),('PL1','personalloan',1120,100,'2026-12-05','approved','No',1),"
				+ "('PL1','personalloan',1120,100,'2026-11-25','pending','No',1),('PL1','personalloan',1120,100,'2026-11-25','approved','No',2)");
	}

	@Test
	public void theReceiptsOfThePeriodWithPrincipalAndInterest() throws Exception {
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		LoanPaymentReportBean bean = new LoanPaymentReportBean();
		// The setters are named setStartdate and setEnddate, with a lower-case d.
		bean.setStartdate(ymd.parse("2026-11-01"));
		bean.setEnddate(ymd.parse("2026-11-30"));
		bean.view();
		// Principal is amount minus interestAmount: 1120 − 120 = 1000 and 1120 − 110 = 1010.
		assertEquals("05/11/2026 PL1 Asha 1000.0 120.0,20/11/2026 PL1 Asha 1010.0 110.0", String.join(",", bean.getList().stream()
				.map(l -> l.getStrRequestDate() + " " + l.getLoanNo() + " " + l.getApplicantName() + " " + l.getPrincipal() + " " + l.getInterest()).toArray(String[]::new)));
	}
}
