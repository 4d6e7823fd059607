/*
 * Seeds two members, an active and an inactive employee and a personal loan PL1. It then sends EMI
 * payments through the employee, customer and bulk beans and reads the rows they leave in
 * loan_payment_from_app. Each payment becomes a pending row, which rows() reads back in insertion
 * order, so later checks see every earlier payment. Listing, receipt and bulk calls reuse keys set
 * by earlier steps, so reordering the steps changes what each bean receives.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import jsonPackage.PayLoanEmiByCustomerJsonBean;
import main_package.DataBaseConnection;
import main_package.Faces;
import main_package.StandInsServer;

/** EMIs paid from the app: they wait pending for the office, an employee lists them, a receipt is shown; a center's collection is paid in bulk. */
public class PayLoanEmiJsonBeanTest {

	Faces faces;
	String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,address,dob,branch_id) values"
				+ "('M1','ASHA','HARI','9000000001','MAIN ROAD','1990-06-15',1),('M2','BINA','RAM','9000000002','HILL ROAD','1985-01-01',1)");
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1),('emp2','e2','employee','inactive',1)");
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,interest,requestDate,approvalDate,emi_due_date,user_id)"
				+ " values('PL1','M1',1,'Approve','unpaid','no',12000,1100,12,12,10,'2025-12-20','2026-01-01','2026-02-01','emp1')");
		faces.params.put("branchId", "1");
		// startDate is the payment date, and the bulk bean refuses one later than today.
		faces.params.put("startDate", today);
	}

	String rows() throws Exception {
		// group_concat joins all rows in id order with commas. concat_ws skips NULL columns, so
		// payment_source shows only where a bean set it.
		try (Connection c = DataBaseConnection.JAVAConnection(); ResultSet rs = c.createStatement().executeQuery(
				"select group_concat(concat_ws(' ',employee,loan_type,loan_no,amount,pay_mode,status,payment_source) order by id) from loan_payment_from_app")) {
			rs.next();
			// With no rows, group_concat yields NULL and this returns null.
			return rs.getString(1);
		}
	}

	@Test
	public void paymentsWaitPendingAndAreListed() throws Exception {
		faces.params.put("userid", "emp1");
		faces.params.put("loanType", "personalloan");
		// The member name may follow the loan number after a slash, but the row stores only PL1.
		faces.params.put("loanNo", "PL1/ASHA");
		faces.params.put("amount", "1100");
		faces.params.put("penaltyAmount", "20");
		faces.params.put("payMode", "Cash");
		// The 20 penalty sent with the 1100 EMI is stored as its own row with loan_type penalty.
		assertTrue(new PayLoanEmiJsonBean().getJson().contains("Payment Request Sent Successfully"));
		faces.params.put("userid", "emp2");
		// An inactive login is refused and adds no row.
		assertTrue(new PayLoanEmiJsonBean().getJson().contains("Your User ID Has been Blocked By Admin."));

		// The customer bean gets an empty loanType, yet its row is still recorded as personalloan.
		// An empty penaltyAmount adds no penalty row.
		faces.params.put("loanType", "");
		faces.params.put("amount", "500");
		faces.params.put("penaltyAmount", "");
		faces.params.put("payMode", "online");
		assertTrue(new PayLoanEmiByCustomerJsonBean().getJson().contains("Payment Request Sent Successfully"));
		faces.params.put("loanNo", "PL9");
		// An unknown loan number is refused and adds no row.
		assertTrue(new PayLoanEmiByCustomerJsonBean().getJson().contains("Invalid loan number or loan details not found."));
		// The three rows, in order, are the employee's EMI, its penalty, and the customer's
		// payment marked Customer.
		assertEquals("emp1 personalloan PL1 1100 Cash pending,emp1 penalty PL1 20 Cash pending,emp1 personalloan PL1 500 online pending Customer", rows());

		faces.params.put("date", today);
		faces.params.put("userid", "emp1");
		faces.params.put("searchType", "personalloan");
		faces.params.put("entryStatus", "pending");
		String listed = new EmpEmiPayJsonBean().getJson();
		// The pending personalloan listing shows both EMI payments but not the 20, whose loan_type
		// is penalty.
		assertTrue(listed, listed.contains("\"amount\":1100.0") && listed.contains("\"amount\":500.0") && !listed.contains("\"amount\":20.0")
				&& listed.contains("\"applicantName\":\"ASHA\""));

		faces.params.put("loanNo", "PL1");
		faces.params.put("emiAmount", "1100");
		faces.params.put("shareHolderNo", "M1");
		String receipt = new myNidhiPayLoanEmiReceiptJsonBean().getJson();
		// 1100 is written out in words, and nextDueDate is PL1's emi_due_date of 2026-02-01. The
		// term 1 YR - 0 M comes from 12 EMIs at 12 a year.
		assertTrue(receipt, receipt.contains("\"amountInWords\":\"ONE THOUSAND ONE HUNDRED\"") && receipt.contains("\"nextDueDate\":\"01\\/02\\/2026\"")
				&& receipt.contains("\"fatherName\":\"HARI\"") && receipt.contains("\"term\":\"1 YR - 0 M\"") && receipt.contains("\"status\":\"success\""));
		faces.params.put("shareHolderNo", "");
		// An empty shareHolderNo gives this message instead of a receipt.
		assertTrue(new myNidhiPayLoanEmiReceiptJsonBean().getJson().contains("shareHolderNo is required"));
	}

	@Test
	public void aCentersCollectionIsPaidInBulk() throws Exception {
		Faces.sql("insert into center(id,branch_id,centerName,centerCode) values(1,1,'NORTH','C1')");
		// GL1's EMI of 1000 falls due today, so it is the center's whole due.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,teamLeader,branch_id,center,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,interest,approvalDate,emi_due_date)"
				+ " values('GL1','GL1-1','M2','M2',1,'1','Approve','unpaid','no',10000,1000,12,12,20,curdate()-interval 1 month,curdate())");
		faces.params.put("sDate", today);
		faces.params.put("searchBase", "Search Date");
		faces.params.put("selectedCenter", "1");
		String due = new BulkEmiDetailJsonBean().getJson();
		// tillLeft is the 1000 due today on GL1-1.
		assertTrue(due, due.contains("\"loanNo\":\"GL1-1\"") && due.contains("\"tillLeft\":1000.0") && due.contains("\"fatherHusbandName\":\"RAM\"")
				&& due.contains("\"address\":\"HILL ROAD\""));

		faces.params.put("userid", "emp1");
		// The bulk keys are comma lists read by position. Entry 1 is GL1-1/BINA paying 1000 with
		// RD1 paying 100. Entry 2 is PL1 with 0 and an RD number of 0 with 0. Only the non-zero
		// amounts become rows, as rows() shows below.
		faces.params.put("loanNo", "GL1-1/BINA,PL1");
		faces.params.put("amount", "1000,0");
		faces.params.put("rdAmountBulk", "100,0");
		faces.params.put("rdNoBulk", "RD1,0");
		// One attendance mark goes with each entry, in the same order.
		faces.params.put("attendance", "P,A");
		// Started before the bean runs, so the SMS sent on payment can be read back through
		// StandInsServer.get.
		StandInsServer.start();
		// Turning this module's message setting active is what makes the bulk payment send an SMS.
		Faces.sql("update message_setting set status='active' where module_name='Pay Loan Emi By App'");
		assertTrue(new BulkPayLoanEmiJsonBean().getJson().contains("Payment Request Sent Successfully"));
		assertEquals("emp1 grouploan GL1-1 1000 Cash pending,emp1 RD RD1 100 Cash pending", rows());
		// The message goes to 9000000002, the mobile of M2, who holds GL1-1.
		assertTrue(StandInsServer.get("/sms/sent?mobile=9000000002").contains("Dear GL1-1 - BINA, Rs. 1000.0 Submit"));
		faces.params.put("date", today);
		faces.params.put("searchType", "grouploan");
		faces.params.put("entryStatus", "all");
		String listed = new EmpEmiPayJsonBean().getJson();
		assertTrue(listed, listed.contains("\"loanNo\":\"GL1-1\"") && listed.contains("\"applicantName\":\"BINA\"") && listed.contains("\"address\":\"HILL ROAD\""));
		faces.params.put("startDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 86400000L)));
		// A startDate one day ahead is refused with this message.
		assertTrue(new BulkPayLoanEmiJsonBean().getJson().contains("Next Date Entry Not Allowed"));
	}
}
