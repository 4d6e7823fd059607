/*
 * Checks the trial balance for the session's financial year. Entries dated before the year's 1
 * April become openings, entries within it become debit or credit movement, and cleared status and
 * the end date decide what counts. The seed covers a saving account, a loan with interest, income,
 * expense, a borrower and a stored trial_balance row. The second test books bank deposits and
 * withdrawals through the bank beans. It then checks that the cash book's day-end figures carry
 * into the next day and that they agree with the trial balance's bank and cash rows.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.Faces;
import main_package.TrialInfo;
import main_package.UserInfo;
import pelnolio.AddCreditCurrentAssetBankBean;
import pelnolio.AddDebitCurrentAssetBankBean;

/** The trial balance of the session's year: openings before 1 April, the year's movement, a row's ledger, and the cash book that agrees with it. */
public class TrialBalanceBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Installs a Mockito RequestContext for the current FacesContext, so that any PrimeFaces
		// call the beans make finds an instance.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values ('S1','Ravi',1)");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,branch_id) values ('SA1','S1',1),('SA2','S1',1)");
		// Only the 1000 before the year and the 500 within it count: the 90 has a pending cheque,
		// and the 80 falls after the period.
		Faces.sql("insert into customer_deposit(account_no,amount,date,status,chequeStatus,branch_id,remark) values "
				+ "('SA1',1000,'2026-03-10','approved','cleared',1,'r'),('SA1',500,'2026-05-01','approved','cleared',1,'r'),"
				+ "('SA1',90,'2026-05-02','approved','pending',1,'r'),('SA1',80,'2099-01-01','approved','cleared',1,'r')");
		// One withdrawal of 200, which becomes the saving row's debit.
		Faces.sql("insert into customer_withdrwal(account_no,amount,date,status,chequeStatus,remark) values ('SA1',200,'2026-06-01','approved','cleared','w')");
		Faces.sql("insert into income_table(item,category,amount,income_date,status,chequeStatus,branch_id) values ('File Charge','Other_Cr',300,'2026-05-05','active','cleared',1)");
		Faces.sql("insert into expense_table(item,category,amount,expense_date,status,chequeStatus,branch_id) values "
				+ "('Rent','Other_Dr',400,'2026-05-06','active','cleared',1),('Rent','Other_Dr',999,'2026-05-07','active','uncleared',1)");
		Faces.sql("insert into debit_loan(loanNo,shareholderNo,amount,date,status,branch_id) values ('L1','S1',2000,'2026-02-01','cleared',1)");
		Faces.sql("insert into loanpayment(loanNo,amount,interestAmount,pay_date,receipt_status,chequeStatus,branch_id) values ('L1',600,100,'2026-07-01','approved','cleared',1)");
		Faces.sql("insert into borrower_lender(id,name,type) values (1,'Mohan','borrower')");
		Faces.sql("insert into borrower_record(borrower_id,amount,borrow_date,status,chequeStatus,branch_id) values ('1',700,'2026-05-10','credit','cleared',1)");
		// A stored row for an earlier financial year, which the bean is expected to show as an
		// opening debit of 250.
		Faces.sql("insert into trial_balance(branch_id,financial_year,category,particular,dr_amount,cr_amount) values (1,'2016-2017','Investment','NSC',250,0)");
	}

	/**
	 * Returns the first row whose particular matches, or null, so an account with no entries can
	 * be asserted absent.
	 */
	static TrialInfo row(ArrayList<TrialInfo> list, String particular) {
		for (TrialInfo t : list) {
			if (particular.equals(t.getParticular())) {
				return t;
			}
		}
		return null;
	}

	@Test
	public void viewTrialSplitsOpeningAndYearAndTheLedgerEndsOnTheRowsBalance() throws Exception {
		TrialBalanceBean tb = new TrialBalanceBean();
		tb.viewTrial();
		ArrayList<TrialInfo> list = tb.getList();

		TrialInfo saving = row(list, "SA1/Ravi");
		assertEquals(1000, saving.getOpeningCr(), 0.001); // the pending cheque and the later deposit are left out
		assertEquals(500, saving.getCredit(), 0.001);
		assertEquals(200, saving.getDebit(), 0.001);
		// Opening 1000 + credit 500 − debit 200 = 1300 on the credit side.
		assertEquals(1300, saving.getBalanceCr(), 0.001);
		assertNull(row(list, "SA2/Ravi")); // nothing on it
		TrialInfo loan = row(list, "L1/Ravi");
		assertEquals(2000, loan.getOpeningDr(), 0.001);
		assertEquals(500, loan.getCredit(), 0.001); // the principal; the interest goes to the interest head
		// 2000 opening debit − 500 principal repaid = 1500.
		assertEquals(1500, loan.getBalanceDr(), 0.001);
		assertEquals(100, row(list, "Interest Account").getCredit(), 0.001);
		assertEquals(300, row(list, "File Charge").getBalanceCr(), 0.001);
		assertEquals(400, row(list, "Rent").getDebit(), 0.001); // the uncleared cheque is not counted
		assertEquals(700, row(list, "Mohan").getCredit(), 0.001);
		assertEquals(250, row(list, "NSC").getOpeningDr(), 0.001);

		// viewLedger works on the selected row, so the row must be set before it runs.
		tb.setSelectedRow(saving);
		tb.viewLedger();
		assertEquals(4, tb.getLedgerDataList().size()); // opening, deposit, withdrawal, closing
		// The ledger's closing line must match the trial row's balance, 1300.
		assertEquals(1300, tb.getLedgerDataList().get(3).getCredit(), 0.001);
		assertEquals("Closing Balance", tb.getLedgerDataList().get(3).getDescription());

		tb.printWhole();
		// printWhole hands the same list to the print page through the session under the key
		// "list".
		assertEquals(list, faces.session.get("list"));
	}

	/**
	 * Returns the n-th match counted from 0, on either status field; n-- compares before
	 * decrementing, so n = 1 skips the first match and returns the second.
	 */
	static UserInfo nth(ArrayList<UserInfo> list, String status, int n) {
		for (UserInfo u : list) {
			if (status.equals(u.getStatus()) || status.equals(u.getStatus1())) {
				if (n-- == 0) {
					return u;
				}
			}
		}
		return null;
	}

	@Test
	public void cashBookDayClosesWhereTheNextOpensAndTheTrialBalanceEndsOnTheSameCashAndBanks() throws Exception {
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		// Replace overwrites any seeded rows with these ids, so both banks start at a zero
		// balance.
		Faces.sql("replace into bank_table(id,bank_name,acc_no,balance) values (1,'SBI','1',0),(2,'HDFC','2',0)");
		// A cash share payment on the booking day, so that cash in hand moves as well as the
		// banks.
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,issue_share,pay_mode,transfer_from,office_date,cheque_status,account_status) "
				+ "values ('S2','Asha',1,10,'cash','','2026-12-10','cleared','active')");
		AddDebitCurrentAssetBankBean deposit = new AddDebitCurrentAssetBankBean();
		deposit.setSelectedBank("1");
		deposit.setAmount(1000);
		deposit.setDescription("");
		deposit.setDate(dmy.parse("10/12/2026"));
		// Puts 1000 into bank 1 on the first day.
		deposit.addDebit();
		// Bank 1 then pays out 400 to bank 2 and 300 to cash, leaving 300 in bank 1 and 400 in
		// bank 2, a bank total of 700.
		for (String to : new String[] { "2", "N/A" }) { // SBI to HDFC, then SBI to the cash in hand, as the withdraw page offers them
			AddCreditCurrentAssetBankBean withdraw = new AddCreditCurrentAssetBankBean();
			withdraw.setSelectedBank("1");
			withdraw.setTransferBank(to);
			withdraw.setAmount(to.equals("2") ? 400 : 300);
			withdraw.setDate(dmy.parse("10/12/2026"));
			withdraw.addCredit();
		}

		CashBookDoubleColumnBean cb = new CashBookDoubleColumnBean();
		cb.setBranchId(1);
		cb.setStartDate(dmy.parse("10/12/2026"));
		cb.setEndDate(dmy.parse("11/12/2026"));
		cb.generateCashBook();
		// The first closing row is day one's close, and the second opening row is day two's
		// opening, which must carry it forward.
		UserInfo closing = nth(cb.getOutList(), "Closing Balance", 0), opening = nth(cb.getInList(), "Opening Balance", 1);
		assertEquals(closing.getCashOutAmount(), opening.getCashInAmount(), 0.001);
		// Bank total carried into day two: 300 + 400 = 700.
		assertEquals(700, opening.getBankInAmount(), 0.001);
		assertEquals(700, closing.getBankOutAmount(), 0.001);

		TrialBalanceBean tb = new TrialBalanceBean();
		// The end date takes in the booking day, so the bank entries fall in the year's movement.
		tb.setEndDate(dmy.parse("11/12/2026"));
		tb.viewTrial();
		// Bank 1's outflows are 400 + 300 = 700, shown as credit; bank 2's 400 inflow is shown as
		// debit.
		assertEquals(700, row(tb.getList(), "SBI").getCredit(), 0.001);
		assertEquals(400, row(tb.getList(), "HDFC").getDebit(), 0.001);
		TrialInfo cash = row(tb.getList(), "Cash In Hand");
		// The trial balance's net cash (debit − credit) must equal the cash the cash book opens
		// day two with.
		assertEquals(opening.getCashInAmount(), cash.getBalanceDr() - cash.getBalanceCr(), 0.001);
	}
}
