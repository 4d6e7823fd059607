/*
 * Seeds one member with a matching app login, then puts the same UserInfo under both
 * "selecteduser" and "viewselecteduser", the keys the edit and view beans read to know whom to
 * load. The tests run the edit bean's registr() and check both tables it writes, the view bean's
 * reading of the saved row, the share and age checks, and the deposits listed for the selected
 * member. Each test starts from a rebuilt database, so their order does not matter.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.util.Calendar;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Editing and viewing a member that the member list put into the session. */
public class EditShareHolderBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Beans that ask for a RequestContext get this mock; it is bound to the FacesContext that
		// the Faces constructor installed just above, so it must come after that call.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		// The member starts with 10 shares at 10 each, a total of 100, paid in cash. The login row
		// has the same mobile so that the edit can be seen reaching the login table.
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,office_application_no,office_date,first_applicantName,mobile,noofShare,shareAmount,"
				+ "totalAmount,pay_mode,transfer_from,account_status,religion) values(1,'SH1','SH1','2026-04-10','RAM LAL','9000000001',10,10,100,'Cash','','active','R01')");
		Faces.sql("insert into login(userid,password,type,status,mobile_no,branch_id) values('SH1','x','user','active','9000000001',1)");
		UserInfo chosen = new UserInfo();
		chosen.setShareHolderNo("SH1");
		// Both keys hold one object, so a later view of the edited member needs no further session
		// setup.
		faces.session.put("selecteduser", chosen);
		faces.session.put("viewselecteduser", chosen);
	}

	@Test
	public void editSavesTheFieldsAndTheAppLoginsMobile() throws Exception {
		EditShareHolderBean bean = new EditShareHolderBean();
		// The constructor alone loads the member, which is why the stored name is there before any
		// call.
		assertEquals("RAM LAL", bean.getFirst_applicantName());
		bean.setFirst_applicantName("RAM LAL SHARMA");
		bean.setMobile("9000000002");
		bean.setNoOfShare(20);
		// registr() returns the page to go to; "manageMember" marks a save that passed its checks.
		assertEquals("manageMember", bean.registr());
		assertEquals("Share Holder Updated Successfully", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			DataBaseMethods db = new DataBaseMethods();
			assertEquals("RAM LAL SHARMA", db.firstValue(conn, "select first_applicantName from shareholder_info where shareholderno='SH1'"));
			// The total is recomputed from the new share count: 20 shares times the stored share
			// amount of 10 gives 200.
			assertEquals("200", db.firstValue(conn, "select cast(totalAmount as int) from shareholder_info where shareholderno='SH1'"));
			// The mobile change is copied to the login row whose userid is the member number.
			assertEquals("9000000002", db.firstValue(conn, "select mobile_no from login where userid='SH1'"));
		}
		// A new view bean reads the saved row again; the cash pay mode keeps the cheque fields
		// hidden.
		ViewShareHolderBean view = new ViewShareHolderBean();
		assertEquals("RAM LAL SHARMA", view.getInfo().getFirst_applicantName());
		assertEquals("Hindu", view.getInfo().getReligionLabel());
		assertEquals(false, view.isShowCheque());
	}

	@Test
	public void aMemberWithoutMonthlyIncomeIsInTheInsuranceReport() throws Exception {
		EditShareHolderBean bean = new EditShareHolderBean();
		bean.setDob(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1990-01-01"));
		bean.setNominee_relation("");
		bean.setMonthlyIncome(""); // as the page sends the optional field left empty
		// The save must go through with the empty income so that the member row can still be used
		// by the report below.
		bean.registr();
		// A personal loan approved today, with a cleared debit row, is what the branch 1 report is
		// expected to find.
		Faces.sql("insert into personalloan(branch_id,shareholderno,loanNo,loanAmount,terms,status,paidStatus,approvalDate) values(1,'SH1','PL1',12000,12,'Approve','unpaid',curdate())");
		Faces.sql("insert into debit_loan(loanNo,date,status) values('PL1',curdate(),'cleared')");
		elralia.InsuranceReportBean report = new elralia.InsuranceReportBean();
		report.setBranchId(1);
		report.setLoanType("personalloan");
		report.search();
		assertEquals("PL1", report.getList().get(0).getLoanNo());
	}

	@Test
	public void sharesAreCheckedOnlyWhenMembersAreGivenSharesAndAgesAreLimited() throws Exception {
		EditShareHolderBean bean = new EditShareHolderBean();
		bean.setNoOfShare(0);
		// While shares are checked, zero shares is refused and registr() returns an empty outcome,
		// so the page stays.
		assertEquals("", bean.registr());
		assertEquals("No Of Share Should Be Greater Than Zero", faces.messages.get(0));
		// Turning off the company's share check lets the same zero-share bean save.
		Faces.sql("update company_shares set share_check='no'");
		assertEquals("manageMember", bean.registr());

		// Each step moves the date of birth from the previous one: ten years back, then seventy,
		// then thirty, then sixty-five. ageCal() clears a date that falls outside the allowed
		// ages.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -10);
		bean.setDob(c.getTime());
		bean.ageCal();
		assertNull(bean.getDob());
		c.add(Calendar.YEAR, -60);
		bean.setDob(c.getTime());
		bean.ageCal();
		assertNull(bean.getDob());
		c.add(Calendar.YEAR, 40);
		bean.setDob(c.getTime());
		bean.ageCal();
		assertNotNull(bean.getDob());
		c.add(Calendar.YEAR, -35); // 65, the firm's maximum age, is still allowed
		bean.setDob(c.getTime());
		bean.ageCal();
		assertNotNull(bean.getDob());
	}

	@Test
	public void completeDetailsListTheMembersDeposits() throws Exception {
		// Only SH1's recurring deposit belongs to the selected member; SH2's fixed deposit is left
		// out, so the list holds one row.
		Faces.sql("insert into customer_info(shareHolderNo,user_no,scheme_type,installment_amount,terms,office_date,account_status) values"
				+ "('SH1','RD-1','RD',500,12,'2026-05-01','active'),('SH2','FD-1','FD',9000,1,'2026-05-01','active')");
		ViewCompleteDetailsBean bean = new ViewCompleteDetailsBean();
		assertEquals(1, bean.getList().size());
		assertEquals("RD-1", bean.getList().get(0).getUser_no());
	}
}
