/*
 * Builds a group around SH1 as team leader with group(), then requests sub-loans for its members
 * with requestFor(); both drive GroupLoanBean in the order its page does. The minimum group size
 * is set to three, counting the leader. The tests check the sub-loan rows and file-charge income
 * that are written, the values carried into the next member's form, the stored loan category code,
 * and the refusal of a short group or a repeated leader.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.context.RequestContext;

/** A new group formed round its team leader, and each member's loan requested under the group's number. */
public class GroupLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("companyName", "DEMO NIDHI LIMITED"); // as LoginBean leaves it
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,dob,center) values('SH1','Asha Devi',1,'1990-01-01','C1'),"
				+ "('SH2','Ravi Kumar',1,'1988-01-01','C1'),('SH3','Meena Rani',1,'1992-01-01','C1')");
		// Sets the minimum group size to three, which group("SH2") below does not reach.
		Faces.sql("update message_api set group_loan_limit=3");
	}

	/**
	 * Runs the page's steps in order: choose the group type, load and add the team leader, add
	 * each member through the guarantor field, then proceed. Messages are cleared just before
	 * proceed() so that tests see only its results.
	 */
	GroupLoanBean group(String... members) throws Exception {
		GroupLoanBean bean = new GroupLoanBean();
		bean.setGroupType("1");
		bean.checkGroupType();
		bean.setShareHolderNo("SH1");
		bean.shareHolderDetails();
		bean.addTeamLeader();
		for (String m : members) {
			bean.setGuarantor1(m);
			bean.firstGuantorDetails();
		}
		faces.messages.clear();
		bean.proceed();
		return bean;
	}

	void requestFor(GroupLoanBean bean, String member) throws Exception {
		// Picks the member by number from the group's list, opens the form and submits a loan of
		// 10000 at 12 for 12 months, with a file charge of 50.
		bean.setSelectedMember(bean.getUserList().stream().filter(u -> u.getShareHolderNo().equals(member)).findFirst().get());
		bean.openLoanForm();
		bean.setLoanAmount(10000);
		bean.setInterst(12);
		bean.setDuration(12);
		bean.setFrequency(12);
		bean.setEmiType("flat");
		bean.setRequestDate(new Date());
		bean.setIdProof(new String[0]);
		bean.setFileCharge("50");
		bean.setInsuranceFee("0");
		bean.setCenter("C1");
		bean.addRequestLoan();
	}

	@Test
	public void eachMemberGetsASubLoanOfTheGroup() throws Exception {
		GroupLoanBean bean = group("SH2", "SH3");
		bean.setAppType("individual");
		bean.checkApplicationType();
		assertEquals("1", bean.getLoanNo());
		requestFor(bean, "SH2");
		requestFor(bean, "SH3");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Sub-loans are numbered as the loan number, then 'S', then the order of request. Each
			// row records the requesting member, the full member list and a pending status. The
			// EMI of 934 is 10000 plus 12 percent flat interest, 11200, spread over 12 instalments
			// and rounded up from 933.33.
			assertEquals("1S1:SH2:934:SH1,SH2,SH3:pending;1S2:SH3:934:SH1,SH2,SH3:pending", db.firstValue(conn,
					"select group_concat(concat_ws(':',sub_loan_no,teamLeader,emi,members,status) order by id separator ';') from grouploan where loanNo='1'"));
			// Each sub-loan's file charge of 50 adds an active income row, two in all.
			assertEquals(2, db.firstNumber(conn, "select count(*) from income_table where item='File Charge' and status='active' and loan_no like '1S%'"), 0);
		}
		assertEquals("SH1,SH2,SH3", db.groupLoanList(1, "C1").get(0).getMembers());
		// With group 1 taken, the next group number is 2.
		assertEquals("2", db.groupLoanNo(1));

		bean.setSelectedMember(bean.getUserList().get(1));
		bean.openLoanForm();
		// SH2, at index 1, already has a sub-loan, so the form is refused.
		assertEquals("Loan is Already Given to This Member.", faces.messages.get(faces.messages.size() - 1));
	}

	@Test
	public void theNextMembersFormKeepsTheRequestDateAndFrequency() throws Exception {
		GroupLoanBean bean = group("SH2", "SH3");
		bean.setAppType("individual");
		bean.checkApplicationType();
		requestFor(bean, "SH2");
		// Only the amount and duration are set for SH3; the frequency of 12 and today's request
		// date stay in the form from SH2's request.
		bean.setSelectedMember(bean.getUserList().get(2));
		bean.openLoanForm();
		bean.setLoanAmount(10000);
		bean.setDuration(12);
		bean.addRequestLoan();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("1S2:12:" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date()), db.firstValue(conn,
					"select concat_ws(':',sub_loan_no,frequency,requestDate) from grouploan where teamLeader='SH3'"));
		}
	}

	@Test
	public void theLoanCategoryChosenFromItsMenuIsStoredAsTheBureausCode() throws Exception {
		GroupLoanBean bean = group("SH2", "SH3");
		bean.setAppType("individual");
		bean.checkApplicationType();
		bean.setLoanCategory((String) bean.getLoanCategoryList().get(0).getValue()); // the seeded list; the page requires a choice (crif_no is seeded)
		bean.setRepaymentFreq((String) bean.getRepaymentFreqList().get(2).getValue());
		requestFor(bean, "SH2");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The category code is stored, and its label is looked up in high_mark_table; the
			// repayment frequency holds the third option's value.
			assertEquals("T01 JLG Group F03", db.firstValue(conn, "select concat_ws(' ',loan_category,(select column_label from high_mark_table where column_value=loan_category),"
					+ "repayment_frequency) from grouploan where teamLeader='SH2'"));
		}
	}

	@Test
	public void aGroupBelowTheLimitIsRefused() throws Exception {
		GroupLoanBean bean = group("SH2");
		// One member plus the leader is below the limit of three, and proceed() adds only this
		// message.
		assertEquals("[Minimum 3 Member Are Required In Group Inculding Team Leader ]", faces.messages.toString());
		bean.setGuarantor1("SH1");
		bean.firstGuantorDetails();
		// The leader cannot be added again as a member.
		assertEquals("Team Leader Already Added In List", faces.messages.get(1));
	}
}
