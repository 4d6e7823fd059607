/*
 * Checks that moving one installment of a loan to a new date shifts it and every later installment
 * by the loan's period, keeping the day of the month where the month allows it. searchData builds
 * the EMI schedule for the chosen loan. The selected row and the final date pick where the move
 * starts, and updateSingleMeetingDay saves the new dates and the remark, which DataBaseMethods
 * then reads back for that loan.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/** Moving a loan's meeting day: the installments from the one chosen fall on the new day, kept for the loan. */
public class ManageMeetingDayBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,account_status) values(1,'SH1','RAM LAL','active')");
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,status,paidStatus,approvalDate,"
				+ "emi_due_date,dsacode) values(1,'PL1','SH1',12000,'12',12,12,1120,'flat','both',0,'Approve','unpaid','2026-04-01','2026-05-01','')");
	}

	@Test
	public void theChosenInstallmentAndTheRestMoveToTheNewDay() throws Exception {
		ManageMeetingDayBean bean = new ManageMeetingDayBean();
		bean.setLoanType("personalloan");
		// Fills the loan menu for the chosen type. Each label joins the loan number and name, then
		// the member number and an empty trailing field.
		bean.checkLoanListMethod();
		assertEquals("PL1/RAM LAL - SH1 - ", bean.getCenterLoanList().get(0).getLabel());
		bean.setLoanNo("PL1");
		bean.searchData();
		bean.setRemark("market day changed");
		// Row 2 is the third monthly installment, due 01/07/2026 from the 2026-05-01 start; the
		// rows before it keep their dates.
		bean.setSelectedRow(bean.getLoanEMIList().get(2));
		bean.setFinalDate(new SimpleDateFormat("dd/MM/yyyy").parse("15/07/2026"));
		bean.updateSingleMeetingDay();
		assertEquals("Meeting Day Update Sucessfully.", faces.messages.get(0));
		assertEquals("01/06/2026", bean.getLoanEMIList().get(1).getStrInstlmntDate());
		assertEquals("15/07/2026", bean.getLoanEMIList().get(2).getStrInstlmntDate());
		// Row 11 is nine months after the moved row of 15/07/2026, so it falls on 15/04/2027.
		assertEquals("15/04/2027", bean.getLoanEMIList().get(11).getStrInstlmntDate());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The stored schedule agrees with the bean: its fourth date is one month after the
			// moved one.
			ArrayList<String> dates = db.loanEmiStrDateList(12, 12, java.sql.Date.valueOf("2026-05-01"), null, "PL1", conn);
			assertEquals("15/08/2026", dates.get(3));
			assertEquals("market day changed", db.remarkFromGroupLoanEmiForwardTable("PL1", conn));
		}
	}

	@Test
	public void aQuarterlyLoanMovesThreeCalendarMonthsAnInstallment() throws Exception {
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,status,paidStatus,approvalDate,"
				+ "emi_due_date,dsacode) values(1,'PL2','SH1',12000,'12',4,4,3360,'flat','both',0,'Approve','unpaid','2026-04-01','2026-07-01','')");
		ManageMeetingDayBean bean = new ManageMeetingDayBean();
		bean.setLoanType("personalloan");
		bean.setLoanNo("PL2");
		bean.searchData();
		// Row 1 is the second quarterly installment, and each later one lands three months on.
		bean.setSelectedRow(bean.getLoanEMIList().get(1));
		bean.setFinalDate(new SimpleDateFormat("dd/MM/yyyy").parse("31/10/2026"));
		bean.updateSingleMeetingDay();
		// The 31st is kept in January, but April has only 30 days, so the last installment falls
		// on 30/04/2027.
		assertEquals("31/01/2027", bean.getLoanEMIList().get(2).getStrInstlmntDate());
		assertEquals("30/04/2027", bean.getLoanEMIList().get(3).getStrInstlmntDate());
	}
}
