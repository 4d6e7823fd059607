/*
 * Clears and returns cheques waiting in DueChequeDebitBean's list. A loan disbursement cheque
 * clears on its cheque date, debits the bank, and leaves the list. A second cheque for a loan
 * already paid in full is refused. A cleared withdrawal cheque debits the bank and the saving
 * account. A returned one leaves the account untouched and books its bounce charge as an expense,
 * which then waits for its own clearing.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** Clearing and returning the cheques of pending debits: a loan's disbursement and saving withdrawals. */
public class DueChequeDebitBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Bank 1 starts at 50000, the base for the balances asserted below.
		Faces.sql("replace into bank_table(id,bank_name,acc_no,balance) values(1,'SBI','111',50000)");
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,status,paidStatus) values(1,'PL1','SH1',12000,'Approve','unpaid')");
		Faces.sql("insert into savingaccount(branch_id,accountNo,shareHolderNo,amount,accountStatus) values(1,'SA1','SH1',8000,'open')");
	}

	String value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, sql);
		}
	}

	/**
	 * Returns the first pending row of the given type, or null when there is none.
	 */
	DueDebitInfo row(DueChequeDebitBean bean, String type) {
		for (DueDebitInfo d : bean.getFinalList()) {
			if (d.getType().equals(type)) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void aDisbursementChequeClearsOnItsDateOnceOnly() throws Exception {
		Faces.sql("insert into debit_loan(branch_id,loanNo,loanType,shareholderNo,amount,date,bankName,chequeNo,chequeDate,status) values(1,'PL1','personalloan','SH1','12000','2026-05-01','1','C1','2026-05-03','pending')");
		DueChequeDebitBean bean = new DueChequeDebitBean();
		assertEquals(1, bean.getFinalList().size());
		bean.setSelectedNotification(row(bean, "personalloan"));
		// dateSettingMethod sets the clearing date that approveCheque records; here it comes out
		// as the cheque date 2026-05-03.
		bean.dateSettingMethod();
		bean.approveCheque();
		assertEquals("Amount Released Successfully!", faces.messages.get(0));
		assertEquals("cleared/2026-05-03", value("select concat(status,'/',date) from debit_loan where chequeNo='C1'"));
		// 50000 − 12000 = 38000.
		assertEquals("38000", value("select round(balance) from bank_table where id=1"));
		assertTrue(bean.getFinalList().isEmpty());
		// a second cheque for a loan already paid out in full is refused and stays pending
		Faces.sql("insert into debit_loan(branch_id,loanNo,loanType,shareholderNo,amount,bankName,chequeNo,chequeDate,status) values(1,'PL1','personalloan','SH1','12000','1','C2','2026-05-04','pending')");
		bean = new DueChequeDebitBean();
		bean.setSelectedNotification(row(bean, "personalloan"));
		bean.approveCheque();
		// All 12000 of PL1 is already paid out, so nothing remains and the bank stays at 38000.
		assertTrue(faces.messages.get(1).startsWith("only Rs.0.0 is to be paid"));
		assertEquals("pending", value("select status from debit_loan where chequeNo='C2'"));
		assertEquals("38000", value("select round(balance) from bank_table where id=1"));
	}

	@Test
	public void aWithdrawalClearsFromTheAccountOrReturnsWithItsBounceCharge() throws Exception {
		// Two withdrawal cheques on SA1, which holds 8000: W1 for 3000 and W2 for 2000.
		Faces.sql("insert into customer_withdrwal(branch_id,account_no,amount,date,from_bank_name,cheque_dd_no,cheque_dd_date,status,chequeStatus) values"
				+ "(1,'SA1',3000,'2026-05-01','1','W1','2026-05-02','pending','pending'),(1,'SA1',2000,'2026-05-01','1','W2','2026-05-02','pending','pending')");
		DueChequeDebitBean bean = new DueChequeDebitBean();
		assertEquals(2, bean.getFinalList().size());
		bean.setSelectedNotification(bean.getFinalList().get(0));
		bean.approveCheque();
		assertEquals("cleared/approved", value("select concat(chequeStatus,'/',status) from customer_withdrwal where cheque_dd_no='W1'"));
		// 8000 − 3000 = 5000 once W1 clears.
		assertEquals("5000", value("select round(amount) from savingaccount where accountNo='SA1'"));
		bean.setSelectedNotification(bean.getFinalList().get(0));
		bean.setAmount(150);
		// The 150 set on the bean is the bounce charge booked when W2 is denied.
		bean.denyCheque();
		assertEquals("Cheque denied Successfully!", faces.messages.get(1));
		assertEquals("returned/returned", value("select concat(chequeStatus,'/',status) from customer_withdrwal where cheque_dd_no='W2'"));
		assertEquals("5000", value("select round(amount) from savingaccount where accountNo='SA1'"));
		assertEquals("150/Cheque Bounce Charge", value("select concat(round(amount),'/',item) from expense_table where category='Other_Dr'"));
		// Only W1's 3000 has left the bank; the charge has not yet touched it.
		assertEquals("47000", value("select round(balance) from bank_table where id=1"));
		// the bounce charge, booked against the bank by cheque, now waits for its own clearing
		assertEquals(1, bean.getFinalList().size());
		assertEquals("Expense", bean.getFinalList().get(0).getType());
	}
}
