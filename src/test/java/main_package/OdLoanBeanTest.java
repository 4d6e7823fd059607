/*
 * Gives an OD loan against a fixed deposit, then checks what can follow. A second loan on the same
 * deposit is not offered, a return charges daily interest and closes the loan, and a delete takes
 * the money back out of the saving account. It also checks that giving a loan leaves no database
 * connection open and that typed guarantors are looked up. Each test starts from a fresh database
 * with one member, one 12% loan plan, one paid FD and one saving account.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** An OD loan drawn against a member's deposit: given, returned with interest, or deleted. */
public class OdLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();
	SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// A mocked PrimeFaces request context is installed, so that bean calls to
		// RequestContext.getCurrentInstance() get a mock rather than null.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName) values(1,'M-1','SITA RAM')");
		Faces.sql("insert into plan(id,branch_id,type,plan_name,interest) values(1,1,'Loan','OD PLAN','12')");
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,plan_no,terms,frequency,installment_amount,interest,maturity_date,maturity_value,office_date,account_status)"
				+ " values(1,'FD-1','M-1','FD','1','12','12','50000','8','2027-01-01','54000','2026-01-01','active')");
		// The full 50000 of the FD is paid in with an approved, cleared receipt, which sets the OD
		// limit; the open saving account holding 1000 receives the loan.
		Faces.sql("insert into payment_receipt(branch_id,user_no,amount,date,receipt_status,chequeStatus) values(1,'FD-1',50000,'2026-01-01','approved','cleared')");
		Faces.sql("insert into savingaccount(branch_id,accountNo,shareHolderNo,accountStatus,amount) values(1,'100001','M-1','open',1000)");
	}

	/**
	 * Returns the first number a query gives, read on its own connection.
	 */
	double value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, sql);
		}
	}

	/** Gives 40000 (the 80% limit of 50000 paid in) into the member's saving account on 01/01/2026. */
	void giveOdLoan() throws Exception {
		OdLoanBean bean = new OdLoanBean();
		bean.setShareHolderNo("M-1/SITA RAM");
		bean.shareHolderDetails();
		assertEquals("FD-1", bean.getSelectedDepositList().get(0).getValue());
		bean.setSearchType("FD-1");
		bean.DepositDetailsForRdFD();
		assertEquals(40000, bean.getOdAmount(), 0.001);
		assertEquals("1", bean.getOdloanNo());
		bean.setSearchScheme("1");
		bean.interestForloanUsingPlan();
		assertEquals(12, bean.getOdInterest(), 0.001);
		bean.setOdLoanDate(dmy.parse("01/01/2026"));
		bean.setPayMode("Transfer");
		bean.checkPaymentMode();
		assertEquals("100001", bean.getSavingAccountNo());
		// Half a unit over the 40000 limit is refused before the exact limit is accepted.
		bean.setOdAmount(40000.5);
		bean.addOdLoan();
		assertEquals("Invalid OD Amount", faces.messages.get(0));
		bean.setOdAmount(40000);
		bean.addOdLoan();
		assertEquals("mainDashBoard.xhtml", faces.redirects.get(0));
	}

	@Test
	public void anOdLoanIsPaidIntoTheSavingAccountOncePerDeposit() throws Exception {
		giveOdLoan();
		// The 1000 already in the account plus the 40000 loan.
		assertEquals(41000, value("select amount from savingaccount where accountNo='100001'"), 0.001);
		assertEquals(40000, value("select amount from customer_deposit where account_no='100001' and remark='OD Loan Amount Transfer'"), 0.001);
		assertEquals("active", db.statusOfOdLoanByUserNo("FD-1"));
		OdLoanBean again = new OdLoanBean();
		// The number alone, without /name, is accepted; because the deposit already carries an
		// active OD loan, no new loan number is offered.
		again.setShareHolderNo("M-1");
		again.shareHolderDetails();
		again.setSearchType("FD-1");
		again.DepositDetailsForRdFD();
		assertNull(again.getOdloanNo());
	}

	@Test
	public void givingAnOdLoanLeavesNoConnectionOpen() throws Exception {
		// Counts the connections open on the test database; giving a loan must close every
		// connection it opens.
		String open = "select count(*) from information_schema.processlist where db=database()";
		double before = value(open);
		giveOdLoan();
		assertEquals(before, value(open), 0.001);
	}

	@Test
	public void aGuarantorTypedWithoutPickingASuggestionIsLookedUp() throws Exception {
		OdLoanBean bean = new OdLoanBean();
		// Guarantors are set as typed text, not picked from suggestions; M-1 exists and M-2 does
		// not.
		bean.setGuarantor1("M-1");
		bean.firstGuantorDetails();
		assertEquals("SITA RAM", bean.getGuarantorUser1().getFirst_applicantName());
		bean.setGuarantor2("M-2");
		bean.secondGuantorDetails();
		assertEquals("Second Guarantor User Not Valid", faces.messages.get(0));
	}

	@Test
	public void aReturnChargesDailyInterestAndClosesTheLoan() throws Exception {
		giveOdLoan();
		ViewDeleteOfOdLoanBean list = new ViewDeleteOfOdLoanBean();
		assertEquals("SITA RAM", list.getOdlist().get(0).getApplicantName());
		list.setSelectedLoan(list.getOdlist().get(0));
		list.returnOdLoan();
		OdLoanReturnBean bean = new OdLoanReturnBean();
		assertEquals("OD PLAN", bean.getPlanSchemeTypeForOd());
		// A return dated before the 01/01/2026 loan date is refused.
		bean.setOdReturnDate(dmy.parse("31/12/2025"));
		bean.calculateReturnAmount();
		assertEquals(" Date Slection is Wrong !! ", faces.messages.get(faces.messages.size() - 1));
		// 31/01/2026 is 30 days after the loan, so interest is 40000 × 12% × 30 / 365 = 394.52,
		// and 40394.52 is due in all.
		bean.setOdReturnDate(dmy.parse("31/01/2026"));
		bean.calculateReturnAmount();
		assertEquals(30, bean.getDays());
		assertEquals(394.52, bean.getOdReturnInterest(), 0.001);
		assertEquals(40394.52, bean.getOdReturnAmount(), 0.001);
		bean.setPaymentMode("Cash");
		bean.checkPaymentMode();
		assertEquals("mainDashBoard.xhtml", bean.addOdLoanReturn());
		assertEquals("close", db.statusOfOdLoanByUserNo("FD-1"));
		assertEquals(40394.52, value("select od_return_amount from od_loan_return where od_loan_no='1' and status='active'"), 0.001);
		assertEquals(394.52, value("select amount from income_table where item='OD Loan Interest'"), 0.001);
		// The cash return is expected to leave the branch's company capital at the full return
		// amount.
		assertEquals(40394.52, value("select company_capital_amount from company_shares where branch_id=1"), 0.001);
		// A closed loan drops off the view list.
		assertEquals(0, new ViewDeleteOfOdLoanBean().getOdlist().size());
	}

	@Test
	public void deletingAnOdLoanTakesItBackOutOfTheSavingAccount() throws Exception {
		giveOdLoan();
		ViewDeleteOfOdLoanBean bean = new ViewDeleteOfOdLoanBean();
		bean.setSelectedLoan(bean.getOdlist().get(0));
		bean.printVoucherDetail();
		assertEquals("OD Loan No. 1 Against Deposit No. FD-1", faces.session.get("being"));
		bean.deleteOdLoan();
		assertEquals("Delete Successfully", faces.messages.get(faces.messages.size() - 1));
		assertEquals(0, bean.getOdlist().size());
		assertEquals(1000, value("select amount from savingaccount where accountNo='100001'"), 0.001);
		// The delete is recorded as an approved withdrawal of the full 40000, which leaves the
		// original 1000 in the account.
		assertEquals(40000, value("select amount from customer_withdrwal where account_no='100001' and status='approved'"), 0.001);
		// FD-1 no longer yields a deposit number.
		assertEquals("", db.depoasitNoBYUserNo("FD-1"));
	}
}
