/*
 * Covers deposit plans and the life of one RD account across several beans that share a fresh
 * database and session. ManagePlanBean adds plans and lists them by type. The second test chains
 * PendingPoliciesBean, PayMultipleDDEmiBean, MaturedRDBean and CloseSchemePageBean on the same
 * account, and each step depends on the state the previous one left. The account must be approved
 * before it is paid, and paid before an early close changes its maturity.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Deposit plans, approving pending accounts, paying RD instalments together, and closing a scheme early until its maturity amount is returned. */
public class ManagePlanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile,office_date,center,account_status) values(1,'SH1','RAM LAL','9000000001','2026-01-01','','active')");
		// One pending RD account of twelve monthly instalments of 1000 at 6%; it is the only
		// account the pending list and the payment search find.
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,plan_no,installment_amount,terms,frequency,interest,office_date,maturity_date,maturity_value,account_status,paid_status,dsa_code)"
				+ " values(1,'RD1','SH1','RD','1','1000','12','12','6','2026-01-01','2027-01-01','12400','pending','unpaid','')");
	}

	@Test
	public void plansAreAddedOnceABranchAndListedByType() throws Exception {
		ManagePlanBean bean = new ManagePlanBean();
		assertEquals("[DD, RD, FD, MIS, Loan]", bean.getList().toString());
		bean.setType("RD");
		bean.setPlan("rd gold");
		bean.setInterest("6");
		bean.setTerms(12);
		bean.setFrequency(12);
		bean.setSelectBranch(new String[] { "1" });
		bean.addPlan();
		// Adding the same plan again for the same branch is refused with a second message.
		bean.addPlan();
		assertEquals("Plan added Successfully!", faces.messages.get(0));
		assertEquals("Plan already exists.Please check!", faces.messages.get(1));
		bean.setPlanType("RD");
		bean.searchData();
		// Plan names are saved in capitals.
		assertEquals("RD GOLD", bean.getPlanList().get(0).getPlan());
		bean.setPlanType("FD");
		bean.searchData();
		assertEquals(0, bean.getPlanList().size());
	}

	@Test
	public void aPendingAccountIsApprovedThenPaidAndClosedEarly() throws Exception {
		PendingPoliciesBean pending = new PendingPoliciesBean();
		assertEquals(1, pending.getList().size());
		pending.setSelectedUser(pending.getList().get(0));
		pending.approvePolicy();
		assertEquals("Policy No. RD1 Has Been Approved Sucessfully.", faces.messages.get(0));
		assertEquals(0, pending.getList().size());

		PayMultipleDDEmiBean pay = new PayMultipleDDEmiBean();
		pay.setSearchType("RD");
		pay.setSearchBase("All");
		pay.searchListDD();
		assertEquals(1, pay.getAllDDList().size());
		// 3000 pays three instalments of 1000 at once. The row must be in the selection and
		// confirmation must run before insertAmount posts it.
		pay.getAllDDList().get(0).setPaidAmount(3000);
		pay.setTotalSelection(pay.getAllDDList());
		pay.confirmation();
		pay.insertAmount();
		assertEquals(3000, db.paidAmountByUser("RD1", DataBaseConnection.JAVAConnection()), 0.001);
		// The fresh database holds no other capital, so the company's remaining capital equals
		// this payment.
		assertEquals(3000, db.remainingCompanyCapitalAmount(1, DataBaseConnection.JAVAConnection()), 0.001);
		assertEquals(1, db.receiptInfo(1, "RD1").size());

		MaturedRDBean matured = new MaturedRDBean();
		matured.setDate(new SimpleDateFormat("yyyy-MM-dd").parse("2027-01-31"));
		// Lists RD accounts matured by 2027-01-31. Only three of twelve instalments are paid, so
		// taking the maturity amount is refused.
		matured.maturedRD();
		matured.setSelectedUser(matured.getList().get(0));
		matured.checkInstallmentStatus();
		assertEquals("User RD1 Has Pending Installments. Unable To Receive Maturity Amount.", faces.messages.get(faces.messages.size() - 1));

		// CloseSchemePageBean reads the account number from the session, so it must be set before
		// the bean is built.
		faces.session.put("userNo", "RD1");
		CloseSchemePageBean close = new CloseSchemePageBean();
		close.setCloseDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-04-15"));
		// Interest grows with the balance: 5 on 1000, 10 on 2000 and 15 on 3000, which adds 30 to
		// the 3000 paid.
		close.calculateNewMaturity();
		// three instalments of 1000 at 6% a year, a month's interest after each
		assertEquals(3030, close.getNewMaturirtyValue(), 0.001);
		close.updateMaturity();
		// After the early close the account no longer has pending instalments, so the same check
		// now redirects to returning the amount.
		assertEquals(1, db.showInstallmentStatus("RD1"));
		matured.checkInstallmentStatus();
		assertEquals("returnMaturedAmount.xhtml", faces.redirects.get(0));
	}
}
