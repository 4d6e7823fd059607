/*
 * Tests posting and deleting payment requests entered from the mobile app. search() sets up the
 * page's filters for April 2025's pending requests, view() loads them, and pay() or delete() then
 * act on the selected row. The seed has saving account SA1 with 100 and two pending cash deposits
 * of 250 and 70. The checks read the resulting rows directly through number() and statusOf().
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.Faces;
import main_package.LoanInfo;

/** Payments entered from the app: posting one (never twice for the same day) and deleting one. */
public class LoanReportRequestByAppBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,amount,branch_id) values('SA1','SH1',100,1)");
		Faces.sql("insert into loan_payment_from_app(loan_no,loan_type,amount,pay_date,pay_mode,saving_type,status,employee,payment_source,branch_id) values"
				+ "('SA1','saving','250','2025-04-02','cash','deposit','pending','emp1','app',1),('SA1','saving','70','2025-04-02','cash','deposit','pending','emp1','app',1)");
	}

	/**
	 * Returns the first column of the first row as a double, where SQL NULL reads as 0. The query
	 * must return at least one row.
	 */
	static double number(String sql) throws Exception {
		try (java.sql.Connection c = main_package.DataBaseConnection.JAVAConnection(); java.sql.ResultSet rs = c.createStatement().executeQuery(sql)) {
			rs.next();
			return rs.getDouble(1);
		}
	}

	/** The page's search of April 2025's pending requests of one type and pay mode, before View. */
	static LoanReportRequestByAppBean search(String type, String payMode) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		LoanReportRequestByAppBean bean = new LoanReportRequestByAppBean();
		bean.setStartDate(f.parse("2025-04-01"));
		bean.setEndDate(f.parse("2025-04-30"));
		bean.setSearchType(type);
		bean.setPayMode(payMode);
		bean.setEntryStatus("pending");
		return bean;
	}

	@Test
	public void aSavingDepositIsPostedOnceAndADeletedOneIsMarked() throws Exception {
		LoanReportRequestByAppBean bean = search("saving", "cash");
		bean.view();
		assertEquals(2, bean.getDetailsList().size());

		LoanInfo first = bean.getDetailsList().get(0);
		bean.setSelectedRow(first);
		bean.pay();
		assertEquals(1, number("select count(*) from customer_deposit where account_no='SA1' and amount=250"), 0.001);
		// The balance of 350 is the seeded 100 plus the posted 250.
		assertEquals(350, number("select amount from savingaccount where accountNo='SA1'"), 0.001);
		assertEquals("active", statusOf(first.getId()));

		// the same entry on the same day is not posted again
		bean.setSelectedRow(first);
		bean.pay();
		// Paying the same request again on the same day leaves exactly one deposit of 250.
		assertEquals(1, number("select count(*) from customer_deposit where account_no='SA1' and amount=250"), 0.001);

		bean.setSelectedRow(bean.getDetailsList().get(0));
		bean.delete();
		assertEquals("Request Deleted Sucessfully.", faces.messages.get(faces.messages.size() - 1));
		// Deleting only marks the request with status 'delete'; the row itself stays.
		assertEquals(1, number("select count(*) from loan_payment_from_app where status='delete'"), 0.001);
	}

	@Test
	public void aLoanPaymentWhoseExtraDepositFailsIsStillMarkedPaid() throws Exception {
		Faces.sql("insert into personalloan(loanNo,shareholderNo,branch_id,status,paidStatus,restructure_status,loanAmount,emi,terms,frequency,interest,requestDate,approvalDate,emi_due_date)"
				+ " values('PL1','SH1',1,'Approve','unpaid','no',12000,1100,12,12,10,'2025-03-01','2025-03-01','2025-04-01')");
		Faces.sql("insert into debit_loan(loanNo,amount,status,branch_id) values('PL1',12000,'cleared',1)");
		Faces.sql("update savingaccount set accountStatus='open'");
		Faces.sql("insert into loan_payment_from_app(loan_no,loan_type,amount,pay_date,pay_mode,status,employee,payment_source,branch_id) values"
				+ "('PL1','personalloan','1100','2025-04-02','cash','pending','emp1','app',1)");
		// Dropping customer_deposit makes the deposit of the 50 extra amount fail. The assertions
		// show the 1100 EMI is still booked in loanpayment and the request is still marked active.
		Faces.sql("drop table customer_deposit");
		LoanReportRequestByAppBean bean = search("personalloan", "cash");
		bean.view();
		LoanInfo row = bean.getDetailsList().get(0);
		row.setExtraAmtPay(50);
		bean.setSelectedRow(row);
		bean.pay();
		assertEquals(1100, number("select sum(amount) from loanpayment where loanNo='PL1'"), 0.001);
		assertEquals("active", statusOf(row.getId()));
	}

	@Test
	public void aBounceChargePaidOnlineRaisesTheChosenBank() throws Exception {
		Faces.sql("insert into loan_payment_from_app(loan_no,loan_type,amount,pay_date,pay_mode,status,employee,payment_source,branch_id) values"
				+ "('PL1','bounceCharge','300','2025-04-02','online','pending','emp1','app',1),('PL1','bounceCharge','100','2025-04-02','cash','pending','emp1','app',1)");
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		// Only the 300 online charge matches this search. companyBank loads the bank list, and
		// bank 1 is chosen before the view.
		LoanReportRequestByAppBean bean = search("bounceCharge", "online");
		bean.companyBank();
		bean.setBank("1");
		bean.view();
		bean.setSelectedRow(bean.getDetailsList().get(0));
		bean.pay();
		assertEquals(300, number("select amount from income_table where item='Receive Cheque Bounce Charge'"), 0.001);
		// The online charge is booked as income and raises bank 1 from its fresh balance to 300.
		assertEquals(300, number("select balance from bank_table where id=1"), 0.001);
		// a cash charge paid next in the same view is not booked to the bank chosen before
		bean.setPayMode("cash");
		bean.companyBank();
		bean.view();
		bean.setSelectedRow(bean.getDetailsList().get(0));
		bean.pay();
		assertEquals(300, number("select sum(amount) from income_table where transfer_to_bank='1'"), 0.001);
		// The cash charge adds no income to bank 1 and leaves its balance at 300, so the bank
		// chosen for the earlier online payment is not reused.
		assertEquals(300, number("select balance from bank_table where id=1"), 0.001);
	}

	static String statusOf(String id) throws Exception {
		try (java.sql.Connection c = main_package.DataBaseConnection.JAVAConnection();
				java.sql.ResultSet rs = c.createStatement().executeQuery("select status from loan_payment_from_app where id=" + Integer.parseInt(id))) {
			rs.next();
			return rs.getString(1);
		}
	}
}
