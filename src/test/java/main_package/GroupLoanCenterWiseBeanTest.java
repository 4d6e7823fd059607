/*
 * Seeds center 4 with agent D1, three members there and one member in center 5, plus an existing
 * group-loan request for SH3 under loan 1. The first test lists the center's members, marks those
 * who already borrow, and reads the center's agent and the next loan number. The second requests a
 * common loan with SH1 as team leader and, once it is approved, finds it in the center-wise
 * report.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** A center's members offered for a group loan, those already borrowing there held back. */
public class GroupLoanCenterWiseBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		// Only the session state is needed, so the Faces instance is not kept.
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,dsacode,branch_id) values(4,'Rampur','C04','D1',1)");
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,center) values('SH1','Asha Devi',1,'4'),('SH2','Ravi Kumar',1,'4'),"
				+ "('SH3','Meena Rani',1,'4'),('SH4','Other Center',1,'5')");
		// Adds SH3's sub-loan 1S1 under loan 1 in center 4, which makes SH3 an existing borrower.
		new DataBaseMethods().addGroupLoanRequest(1, "SH3", "1", new String[0], "0", 10000, 12, 12, 12, 934, new Date(), new java.util.ArrayList<UserInfo>(), "4", "", 0,
				"flat", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, "individual", "1S1", "0", "1", "", 0, "", "", "", "", 0);
	}

	@Test
	public void membersOfTheCenterAreListedWithTheCentersAgent() throws Exception {
		GroupLoanCenterWiseBean bean = new GroupLoanCenterWiseBean();
		bean.setCenter("4");
		bean.memberNoListByCenter();
		// SH4 is in center 5 and is not listed; SH3 cannot take another loan.
		assertEquals("SH1:false,SH2:false,SH3:true", String.join(",", bean.getUserList().stream().map(u -> u.getShareHolderNo() + ":" + u.isDisableAddLoan())
				.toArray(String[]::new)));
		assertEquals("D1", bean.getDsaCode());
		// Loan 1 is taken by the seeded request, so the next number is 2.
		assertEquals("2", bean.getLoanNo());
	}

	@Test
	public void aCommonLoanIsCarriedByItsTeamLeaderAndListedWithItsMembers() throws Exception {
		GroupLoanCenterWiseBean bean = new GroupLoanCenterWiseBean();
		bean.setCenter("4");
		bean.memberNoListByCenter();
		bean.setShareHolderNo("SH1"); // the team leader field
		bean.proceed();
		bean.setAppType("common");
		bean.checkApplicationType();
		bean.setLoanAmount(10000);
		bean.setInterst(12);
		bean.setDuration(12);
		bean.setFrequency(12);
		bean.setIdProof(new String[0]);
		bean.addRequestLoan();
		// The common loan's row carries the loan number 2 as its sub-loan number and is set to
		// approved before the report runs.
		Faces.sql("update grouploan set status='Approve' where sub_loan_no='2'");
		elralia.CenterWiseLoanReport report = new elralia.CenterWiseLoanReport();
		// The start date is one day back (86400000 ms), so today's loan falls inside the range.
		report.setStartdate(new Date(System.currentTimeMillis() - 86400000L));
		report.setCenter("4");
		report.view();
		// The report shows the team leader as the borrower, with all three center members listed.
		assertEquals("SH1 Asha Devi SH1,SH2,SH3", report.getList().get(0).getShareHolderNo() + " " + report.getList().get(0).getApplicantName() + " "
				+ report.getList().get(0).getMembers());
	}
}
