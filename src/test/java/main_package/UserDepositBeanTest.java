/*
 * Drives the saving-account screens. SavingAccountBean opens an account for a seeded member,
 * UserDepositBean and UserWithdrwalBean post cash or cheque entries, and
 * ManageSavingAccountTransactionBean lists and deletes them. Each step is checked against the
 * account balance, the branch cash (remaining company capital), reports and autocomplete lists.
 * The helpers follow the screen's order: choose the account, load its details, pick the payment
 * mode, then enter the amount and submit.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Opening a saving account, deposits and withdrawals on it, and taking a deposit back. */
public class UserDepositBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// A mocked PrimeFaces RequestContext is registered for the current FacesContext so the
		// beans have one to call.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile,office_date,dsacode,center,account_status) values(1,'SH1','RAM LAL','9000000001','2026-04-01','D1','','active')");
		Faces.sql("insert into message_setting(module_name,status) values('Saving Deposit','inactive')");
	}

	/**
	 * Opens the member's account with 4% interest and a 500 minimum balance, then looks its number
	 * up by member number rather than reading it from the bean.
	 */
	String openAccount() {
		SavingAccountBean open = new SavingAccountBean();
		open.setShareHolderNo("SH1/RAM LAL");
		// The member is given in "number/name" form, and shareHolderDetails loads the member
		// before addAccount runs.
		open.shareHolderDetails();
		open.setInterest(4);
		open.setMinBal(500);
		open.addAccount();
		return db.savingAccountDetailByShareHolderNo("SH1").getAccountNo();
	}

	/**
	 * userInfo loads the account and forPaymentMode sets up the chosen mode; both run before the
	 * amount is set, and callers check the result through messages or balances.
	 */
	UserDepositBean deposit(String accountNo, String amount) {
		UserDepositBean dep = new UserDepositBean();
		dep.setAccno(accountNo);
		dep.userInfo();
		dep.setPaymentMode("Cash");
		dep.forPaymentMode();
		dep.setAmount(amount);
		dep.Transaction();
		return dep;
	}

	@Test
	public void anAccountIsOpenedOnceAndCashDepositsRaiseItsBalanceAndTheCash() throws Exception {
		String accountNo = openAccount();
		assertEquals("Saving Account Added Succesfully", faces.messages.get(0));
		// The first account number in a fresh database is 100001.
		assertEquals("100001", accountNo);
		SavingAccountBean again = new SavingAccountBean();
		again.setShareHolderNo("SH1");
		// Looking up the same member again, this time by the bare number, is refused because the
		// member already has an account.
		again.shareHolderDetails();
		assertEquals("Saving Account Is Already Opened By This Share Holder", faces.messages.get(1));

		deposit(accountNo, "1500");
		deposit(accountNo, "250.50");
		// 1500 + 250.50 = 1750.5; the branch cash shows the same total, since both deposits were
		// cash.
		assertEquals(1750.5, db.acconuntHolderAmountByAccountNo(accountNo), 0.001);
		assertEquals(1750.5, db.remainingCompanyCapitalAmount(1, DataBaseConnection.JAVAConnection()), 0.001);
		// The two deposits give two report rows.
		assertEquals(2, new other_package.DataBaseMethodsOther().savingAccountReport(accountNo, null, null).size());
		// the open account is in the statement of all accounts and in the account autocomplete
		assertEquals(1750.5, new other_package.DataBaseMethodsOther().savingAccStatementForAll(1, new Date(0), new Date(), "-1", "-1").get(0).getBalance(), 0.001);
		// Typing "1000" matches the account number, and the suggestion starts with "number/name".
		assertTrue(new DataBaseAutoCompAndDuplicate().userAccountNoForSavingAccount(1, "1000", "admin").get(0).startsWith("100001/RAM LAL"));

		// A negative amount is rejected with a message, and the balance stays at 1750.5.
		deposit(accountNo, "-5");
		assertEquals("Please Enter A Valid Amount", faces.messages.get(faces.messages.size() - 1));
		assertEquals(1750.5, db.acconuntHolderAmountByAccountNo(accountNo), 0.001);
	}

	@Test
	public void aChequeDepositWaitsAndBlocksTheNextOne() throws Exception {
		String accountNo = openAccount();
		UserDepositBean dep = new UserDepositBean();
		dep.setAccno(accountNo);
		dep.userInfo();
		dep.setPaymentMode("Cheque");
		dep.forPaymentMode();
		dep.setChequeNo("111");
		dep.setChequeDate(new Date());
		dep.setAmount("900");
		dep.Transaction();
		// A cheque deposit is held pending: the balance stays at 0 and depositPayStatus reports an
		// open entry.
		assertEquals(0, db.acconuntHolderAmountByAccountNo(accountNo), 0.001);
		assertTrue(db.depositPayStatus(accountNo));
		// While that cheque waits for approval, even a cash deposit is refused.
		deposit(accountNo, "100");
		assertEquals("Please Approve Your Previous Transaction To Make Further Transaction", faces.messages.get(faces.messages.size() - 1));
	}

	@Test
	public void withdrawalsNeedTheBalanceAndAReversedDepositGoesOut() throws Exception {
		String accountNo = openAccount();
		deposit(accountNo, "1000");
		UserWithdrwalBean wd = new UserWithdrwalBean();
		wd.setAccno(accountNo);
		wd.userInfo();
		wd.setPaymentMode("Cash");
		wd.forPaymentMode();
		wd.setAmount("5000");
		wd.Transaction();
		// 5000 is more than the 1000 balance, so the withdrawal is refused and the message shows
		// the balance.
		assertEquals("Insufficient Amount In Your Account.. Your Balance Is:   1000.0", faces.messages.get(faces.messages.size() - 1));
		wd.setAmount("400");
		wd.Transaction();
		assertTrue(faces.messages.contains("Transaction Successfull...Amount Released!"));
		// 1000 - 400 = 600, for both the account and the branch cash.
		assertEquals(600, db.acconuntHolderAmountByAccountNo(accountNo), 0.001);
		assertEquals(600, db.remainingCompanyCapitalAmount(1, DataBaseConnection.JAVAConnection()), 0.001);

		ManageSavingAccountTransactionBean manage = new ManageSavingAccountTransactionBean();
		// Searches one account, by its number.
		manage.setSearchMode("one");
		manage.setAccno(accountNo);
		manage.searchReport();
		assertEquals(1, manage.getRlist().size());
		manage.setSelectedData(manage.getRlist().get(0));
		// This delete leaves the balance at 600, and after the next deposit the list holds two
		// rows, so this row stayed.
		manage.deleteDataIndividual();
		assertEquals(600, db.acconuntHolderAmountByAccountNo(accountNo), 0.001);
		// The balance is now 1100; deleting the second row, the 500 deposit, takes it back to 600
		// and leaves one row.
		deposit(accountNo, "500");
		manage.searchReport();
		manage.setSelectedData(manage.getRlist().get(1));
		manage.deleteDataIndividual();
		assertEquals("Transaction Delete Sucessfully", faces.messages.get(faces.messages.size() - 1));
		assertEquals(600, db.acconuntHolderAmountByAccountNo(accountNo), 0.001);
		assertEquals(1, manage.getRlist().size());
	}
}
