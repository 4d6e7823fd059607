/*
 * Builds PrintRD_FDFormBean from session entries that describe one RD payment. Its constructor
 * works out which instalments the payment covers, the next due date, the term left to maturity,
 * the plan name and how often instalments fall due. Paid amounts come from the approved receipts
 * of the account.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The RD receipt form: which instalments the printed payment covers, the next due date and the term left. */
public class PrintRD_FDFormBeanTest {

	Faces faces;
	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,address,nominee_relation,dob,branch_id) values('M-1','Asha','Ram','Delhi','son','1990-01-01',1)");
		Faces.sql("insert into plan(id,plan_name) values(4,'RD 12')");
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,office_date,installment_amount,terms,frequency,interest) values(1,'RD-1','M-1','RD','active','2024-01-05','1000','12','12','6')");
		// Only receipts 1 (2000) and 2 (1000) are approved, and receipt 3 is rejected.
		Faces.sql("insert into payment_receipt(id,user_no,amount,receipt_status,chequeStatus) values(1,'RD-1',2000,'approved','cleared'),(2,'RD-1',1000,'approved','cleared'),(3,'RD-1',500,'rejected','cleared')");
	}

	/**
	 * Fills every session key the bean reads. It must run before each new bean is built, because
	 * the bean computes everything on construction.
	 */
	void session(int receiptId, double amount, String maturity) throws Exception {
		faces.session.put("id", receiptId);
		faces.session.put("shareHolderNo", "M-1");
		faces.session.put("office_application_no", "A-1");
		faces.session.put("scheme_type", "RD");
		faces.session.put("rd_fdNo", "RD-1");
		faces.session.put("maturityDate", maturity);
		faces.session.put("maturity_value", 12400.0);
		faces.session.put("installment_amount", amount);
		faces.session.put("receipt_no", "R-" + receiptId);
		faces.session.put("plan_no", "4");
		// The term left is counted from this payment date to the maturity date.
		faces.session.put("date", ymd.parse("2024-03-05"));
		faces.session.put("issue_date", ymd.parse("2024-01-05"));
		faces.session.put("frequency", 12);
	}

	@Test
	public void aReceiptShowsTheInstalmentsItCoversAndWhatIsDueNext() throws Exception {
		session(2, 1000, "05/01/2025");
		PrintRD_FDFormBean bean = new PrintRD_FDFormBean();
		// Receipt 1 paid 2000, which covers instalments 1 and 2 at 1000 each, so receipt 2 covers
		// instalment 3.
		assertEquals("3", bean.getInstallment_no());
		// The third instalment counted monthly from the 2024-01-05 issue date puts the next one at
		// 05/04/2024.
		assertEquals("05/04/2024", bean.getNext_due_date());
		// From 2024-03-05 to 05/01/2025 is exactly 10 months.
		assertEquals("10 MONTHS", bean.getTerm());
		// plan_no "4" is shown as that plan's name.
		assertEquals("RD 12", bean.getPlan_no());
		assertEquals("AFTER EVERY MONTH", bean.getDateOfEveryInstall());

		// no receipt yet: the amount given is paid on top of the 3000 paid so far
		session(0, 2000, "20/01/2025");
		bean = new PrintRD_FDFormBean();
		// The 3000 already paid covers instalments 1 to 3, so 2000 more at 1000 each covers 4 and
		// 5.
		assertEquals("4,5", bean.getInstallment_no());
		// From 2024-03-05 to 20/01/2025 is 10 months and 15 days.
		assertEquals("10 MONTHS 15 DAYS", bean.getTerm());
	}
}
