/*
 * Checks RD and DD deposits in the app. An employee searches a deposit by member name and reads
 * its dues and schedule, then sends single and bulk payment requests that land as pending rows in
 * loan_payment_from_app. A member lists his own deposits and receipts. Setup dates the accounts
 * relative to the current date, so the due counts hold whenever the test runs.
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

import main_package.DataBaseConnection;
import main_package.Faces;

/** RD and DD accounts in the app: an employee finds one, sees its dues and takes payments, singly and in bulk; a member sees his deposits and receipts. */
public class DepositNoDetailJsonBeanTest {

	Faces faces;
	/**
	 * Taken when the test instance is created, in the dd/MM/yyyy form the endpoints expect.
	 */
	String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,address,branch_id) values"
				+ "('M1','ASHA','HARI','9000000001','MAIN ROAD',1),('M2','BINA','RAM','9000000002','HILL ROAD',1)");
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1)");
		// RD1: monthly 500, its fourth instalment today, two paid; DD1: daily 100 for ten days up to today, none paid
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,paid_status,office_date,installment_amount,terms,frequency,interest,maturity_value,maturity_date,dsa_code) values"
				+ "(1,'RD1','M1','RD','active','unpaid',curdate()-interval 3 month,500,12,12,6,6200,curdate()+interval 9 month,'D1'),"
				+ "(1,'DD1','M2','DD','active','unpaid',curdate()-interval 9 day,100,365,365,5,37000,curdate()+interval 1 year,'D1')");
		// Two RD1 instalments already paid.
		Faces.sql("insert into payment_receipt(user_no,amount,date,receipt_no,receipt_status,chequeStatus,branch_id) values"
				+ "('RD1',500,'2026-01-10','RR1','approved','cleared',1),('RD1',500,'2026-02-10','RR2','approved','cleared',1)");
		faces.params.put("branchId", "1");
		faces.params.put("userid", "emp1");
	}

	/**
	 * Joins the request rows in id order, one space-joined line per row, rows separated by commas.
	 */
	String rows() throws Exception {
		try (Connection c = DataBaseConnection.JAVAConnection(); ResultSet rs = c.createStatement().executeQuery(
				"select group_concat(concat_ws(' ',loan_type,loan_no,amount,saving_type,status) order by id) from loan_payment_from_app")) {
			rs.next();
			return rs.getString(1);
		}
	}

	@Test
	public void anEmployeeFindsADepositAndTakesPayments() throws Exception {
		faces.params.put("loanType", "RD");
		// A partial name finds the account; the result reads deposit no/name-member no.
		faces.params.put("name", "ASH");
		assertEquals("{\"track\":[{\"loanNoWithName\":\"RD1\\/ASHA-M1\"}]}", new DepositNoListJsonBean().getJson());
		faces.params.put("loanNoWithName", "RD1/ASHA-M1");
		String detail = new DepositNoDetailJsonBean().getJson();
		// Four instalments due − two paid = 2, and 2 × 500 = 1000 due; the maturity value is
		// reported as loanAmount.
		assertTrue(detail, detail.contains("\"currentDueEmi\":2.0") && detail.contains("\"currentDueAmount\":1000") && detail.contains("\"frequency\":\"Monthly\"")
				&& detail.contains("\"loanAmount\":6200.0"));
		faces.params.put("rdNo", "RD1");
		String schedule = new EmpRdLedgerListJsonBean().getJson();
		// The schedule marks the second instalment paid and the third unpaid.
		assertTrue(schedule, schedule.contains("\"sno\":2,\"paidAmount\":500.0") && schedule.contains("\"sno\":3,\"paidAmount\":0.0"));

		// The payment takes the same deposit no/name-member no string that the search returned.
		faces.params.put("loanNo", "RD1/ASHA-M1");
		faces.params.put("startDate", today);
		faces.params.put("amount", "500");
		faces.params.put("payMode", "Cash");
		assertTrue(new PayDepositEmiJsonBean().getJson().contains("Payment Request Sent Successfully"));

		faces.params.put("sDate", today);
		faces.params.put("searchBase", "all");
		faces.params.put("searchType", "DD");
		faces.params.put("dsaCode", "D1");
		String bulk = new BulkDepositDetailJsonBean().getJson();
		// Ten daily instalments of 100 give 1000 left to pay; 100 × 365 terms gives 36500 in all.
		assertTrue(bulk, bulk.contains("\"depositNo\":\"DD1\"") && bulk.contains("\"tillLeft\":1000.0") && bulk.contains("\"totalAmount\":36500.0")
				&& bulk.contains("\"name\":\"BINA\"") && bulk.contains("\"fatherHusbandName\":\"RAM\""));
		// Amounts pair with deposit numbers by position: 100 to DD1 and 0 to RD1.
		faces.params.put("rdAmountBulk", "100,0");
		faces.params.put("rdNoBulk", "DD1,RD1");
		assertTrue(new BulkPayDepositEmiJsonBean().getJson().contains("Payment Request Sent Successfully"));
		// The single payment gave the RD1 row, and the bulk call added only DD1's 100, so a zero
		// amount adds no row. The two paths write saving_type differently.
		assertEquals("RD RD1 500 N/A pending,DD DD1 100 NA pending", rows());
		faces.params.put("startDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 86400000L)));
		// A start date of tomorrow is refused.
		assertTrue(new BulkPayDepositEmiJsonBean().getJson().contains("Next Date Entry Not Allowed"));
	}

	@Test
	public void aMemberSeesHisDepositsAndReceipts() throws Exception {
		faces.params.put("userid", "M1");
		String deposits = new RdFdDetailJsonBean().getJson();
		// The member sees the same dues as the employee view: 2 due, maturity 6200.
		assertTrue(deposits, deposits.contains("\"rdNo\":\"RD1\"") && deposits.contains("\"currentDueEmi\":2.0") && deposits.contains("\"matureValue\":6200.0"));
		faces.params.put("rdNo", "RD1");
		// Each receipt carries a running balance: 500, then 500 + 500 = 1000.
		assertEquals("{\"track\":[{\"paidDate\":\"10\\/01\\/2026\",\"sno\":1,\"receiptNo\":\"RR1\",\"balanceAmount\":500.0,\"paidAmount\":500.0},"
				+ "{\"paidDate\":\"10\\/02\\/2026\",\"sno\":2,\"receiptNo\":\"RR2\",\"balanceAmount\":1000.0,\"paidAmount\":500.0}]}", new UserRdFdLedgerJsonBean().getJson());
	}
}
