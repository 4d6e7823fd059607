/*
 * Drives UserRegistrationBean to open term-deposit accounts for one seeded member, using a seeded
 * RD plan at 8%, an active agent code and a 2% commission paid on approval. The open helper fills
 * the form in the screen's order (member, scheme, office date, agent, terms, amount, plan, fee).
 * It returns the bean unsaved, so each test can check the computed figures before calling
 * register(). The first test follows a successful RD into customer_info, dsa_commission and the
 * branch capital; the second checks the validations that stop register().
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Opening an RD/FD/DD/MIS account for a member: its number, its maturity, its row and what it credits. */
public class UserRegistrationBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile,office_date) values(1,'SH1','RAM LAL','9000000001','2026-04-01')");
		Faces.sql("insert into plan(id,branch_id,type,plan_name,interest) values(1,1,'RD','RD ONE YEAR','8')");
		Faces.sql("insert into dsa(branch_id,code,name,status) values(1,'D01','ASHA','active')");
		Faces.sql("insert into plan_commission(plan_id,type,commission_type,commission_value,commission_base,emi_no,branch_id) values(1,'RD','percent',2,'Approval',1,1)");
	}

	/**
	 * checkPlan comes after terms and amount because the commission it yields, 240 below, is 2% of
	 * terms times amount.
	 */
	UserRegistrationBean open(String scheme, String dsa, int terms, double amount) throws Exception {
		UserRegistrationBean bean = new UserRegistrationBean();
		bean.setShareHolderNo("SH1/RAM LAL");
		bean.shareHolderDetails();
		bean.setScheme_type(scheme);
		bean.checkSchemeType();
		bean.setOffice_date(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-01"));
		bean.setDsaCode(dsa);
		bean.setTerms(terms);
		bean.setInstallment_amount(amount);
		bean.setPlan_no("1");
		bean.checkPlan();
		bean.setApplicant_fees(50);
		return bean;
	}

	@Test
	public void anRdIsOpenedPendingWithItsCommissionAndFee() throws Exception {
		UserRegistrationBean bean = open("RD", "D01", 12, 1000);
		assertEquals("RD-10001", bean.getUser_no());
		assertEquals(8, bean.getInterest(), 0);
		// 2% of 12 × 1000 = 12000 gives 240.
		assertEquals(240, bean.getDsaCommission(), 0);
		assertEquals("userRegistration.xhtml", bean.register());
		assertEquals("Registered Successfully... Your RD No. is:- RD-10001", faces.messages.get(faces.messages.size() - 1));
		assertEquals("Commission Auto Credited to D01 - ASHA Rs.:- 240.0", faces.messages.get(faces.messages.size() - 2));
		assertEquals("RD-10001", faces.session.get("rd_fdNo"));
		// The maturity value of 12 installments of 1000 at 8% is kept in the session beside the
		// account number.
		assertEquals(12535.0, (double) faces.session.get("maturity_value"), 0);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// concat_ws joins the columns with spaces so the whole row is compared as one string;
			// the maturity date is one year after the office date for 12 terms.
			assertEquals("SH1 RD 1 12 1000 8 12535 2027-12-01 pending unpaid D01 240", db.firstValue(conn, "select concat_ws(' ',shareHolderNo,scheme_type,plan_no,terms,"
					+ "installment_amount+0,interest+0,maturity_value+0,maturity_date,account_status,paid_status,dsa_code,dsa_commission) from customer_info"));
			// The commission row is keyed by the account number and marked for all installments.
			assertEquals("RD-10001 240 all", db.firstValue(conn, "select concat_ws(' ',loan_no,amount,emi_no) from dsa_commission where dsa_code='D01'"));
			// Only the 50 applicant fee reaches the branch capital; the pending, unpaid deposit
			// adds nothing.
			assertEquals(50, db.totalCompanyCapitalAmount(1), 0);
		}
		// Numbers run on per scheme: the next RD gets 10002, here without an agent code.
		assertEquals("RD-10002", open("RD", "", 12, 500).getUser_no());
		// With no FD row in master_setting, the number falls back to the plain form FD1.
		Faces.sql("delete from master_setting where account_type='FD'");
		assertEquals("FD1", open("FD", "", 12, 500).getUser_no());

		Faces.sql("insert into plan(id,branch_id,type,plan_name,interest) values(2,1,'RD','RD COLLECTION','8')");
		Faces.sql("insert into plan_commission(plan_id,type,commission_type,commission_value,commission_base,emi_no,branch_id) values(2,'RD','percent',2,'collection',1,1)");
		// A plan whose commission is based on collection gives no commission at opening.
		bean = open("RD", "D01", 12, 1000);
		bean.setPlan_no("2");
		bean.checkPlan();
		assertEquals(0, bean.getDsaCommission(), 0);
	}

	@Test
	public void termsAmountMemberAndTheLastDepositsDateAreChecked() throws Exception {
		// Terms of 0, and then an amount of 0, each stop register() with an empty outcome and a
		// message of their own.
		assertEquals("", open("RD", "", 0, 1000).register());
		assertEquals("", open("RD", "", 12, 0).register());
		assertEquals("[Please Enter Valid Deposit Terms., Please Enter Valid Deposit Amount.]", faces.messages.toString());

		faces.messages.clear();
		UserRegistrationBean bean = new UserRegistrationBean();
		bean.setShareHolderNo("SH9");
		// SH9 does not exist, so the form stays hidden.
		bean.shareHolderDetails();
		assertEquals(false, bean.isShow());
		assertEquals("Invalid Share Holder No", faces.messages.get(0));

		// An RD opened after the new account's office date, with the Deposit last-entry check
		// turned on, blocks opening an earlier-dated account.
		Faces.sql("insert into customer_info(branch_id,user_no,scheme_type,office_date) values(1,'RD7','RD','2026-12-05')");
		Faces.sql("update last_entry_setting set status='active' where module_name='Deposit'");
		assertEquals("", open("RD", "", 12, 1000).register());
		assertEquals("New Deposit can't open Before the Last Deposit No. Date. Your Last Deposit No. RD7 Open Date is: 05-Dec-2026", faces.messages.get(1));
		// Only the seeded row exists, so none of the refused registrations wrote a row.
		assertEquals("1", db.ownValue("select count(*) from customer_info"));
	}
}
