/*
 * Tests the due report: each row is an account, dated from its oldest unpaid instalment, with the
 * count and amount it is behind. searched() runs an RD search on 1 April 2025 over RD1 (100 a
 * month from 10 January) and RD2 (200 a month from 5 February). allLoansSearched() adds a personal
 * loan and a secure loan and searches every type on 1 August 2025. The print tests read the totals
 * that the print methods leave in the session.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.Faces;

/** The due report of RD accounts and loans: one row per account with what it is behind by, from its oldest unpaid instalment. */
public class DueRDReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Bina',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,terms,frequency,office_date,account_status,paid_status,branch_id) values"
				+ "('RD1','SH1','RD',100,12,12,'2025-01-10','active','unpaid',1),('RD2','SH2','RD',200,12,12,'2025-02-05','active','unpaid',1)");
	}

	DueRDReportBean searched() throws Exception {
		DueRDReportBean bean = new DueRDReportBean();
		bean.setSchemeType("RD");
		bean.setSearchDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-04-01"));
		bean.search();
		return bean;
	}

	@Test
	public void eachAccountShowsItsOwnOldestDueDate() throws Exception {
		DueRDReportBean bean = searched();
		assertEquals(2, bean.getPdueList().size());
		assertEquals("RD1", bean.getPdueList().get(0).getUser_no());
		assertEquals("10/01/2025", bean.getPdueList().get(0).getStrPayOutDate());
		// By 1 April, RD1 has missed January, February and March, which is 3 instalments. The 10
		// April instalment is not due yet.
		assertEquals(3, bean.getPdueList().get(0).getCount());
		assertEquals("RD2", bean.getPdueList().get(1).getUser_no());
		assertEquals("05/02/2025", bean.getPdueList().get(1).getStrPayOutDate());
		// RD2 has missed February and March: 2 × 200 = 400.
		assertEquals(400, bean.getPdueList().get(1).getPaidAmount(), 0.001);
	}

	@Test
	public void aSecondSearchShowsItsOwnRowsOnly() throws Exception {
		DueRDReportBean bean = searched();
		bean.search();
		assertEquals(2, bean.getPdueList().size());
		// The 700 is 300 + 400, so a repeated search replaces the earlier rows rather than adding
		// to them.
		assertEquals(700, bean.getGrandTotalOfDueAmount(), 0.001);
	}

	/** An all-loan search on 01/08/2025: PL1 ended in June, SL1 runs on to 2026. */
	DueRDReportBean allLoansSearched() throws Exception {
		// PL1's six monthly EMIs run from January to June 2025, so all six are overdue by 1
		// August. SL1's twelve, from May, run on into 2026.
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,emi_due_date,status,paidStatus,branch_id) values('PL1','SH1',6000,6,12,1000,'2025-01-10','Approve','unpaid',1)");
		Faces.sql("insert into secure_loan(loanNo,shareholderno,loanAmount,terms,frequency,emi,emi_due_date,status,paidStatus,branch_id) values('SL1','SH2',12000,12,12,1000,'2025-05-01','Approve','unpaid',1)");
		DueRDReportBean bean = new DueRDReportBean();
		bean.setSchemeType("all");
		bean.setDueAmtType("both");
		bean.setSearchDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-08-01"));
		bean.search();
		return bean;
	}

	@Test
	public void anAllLoanSearchKeepsThePersonalLoanDueDates() throws Exception {
		DueRDReportBean bean = allLoansSearched();
		bean.setSelected(bean.getPdueList().get(0));
		bean.dueDate();
		assertEquals("PL1", bean.getSelected().getUser_no());
		// Every one of PL1's six instalments is listed, numbered and dated from its 10 January
		// start.
		assertEquals(6, bean.getDateList().size());
		assertEquals("1 - 10/01/2025", bean.getDateList().get(0));
	}

	@Test
	public void anAllLoanSearchNumbersItsRowsOnce() throws Exception {
		DueRDReportBean bean = allLoansSearched();
		assertEquals("SL1", bean.getPdueList().get(1).getUser_no());
		// SL1 comes second with serial number 2, so rows are not numbered again after the search.
		assertEquals(2, bean.getPdueList().get(1).getSno());
	}

	@Test
	public void anAllLoanSearchPrintsItsOverTimeLoans() throws Exception {
		DueRDReportBean bean = allLoansSearched();
		// The print call is given a mocked PrimeFaces RequestContext bound to the current
		// FacesContext.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		bean.printOverTime();
		ArrayList<?> list = (ArrayList<?>) faces.session.get("list");
		// Only PL1 has passed the end of its term, so the list holds one loan: 6 × 1000 = 6000
		// across 6 instalments.
		assertEquals(1, list.size());
		assertEquals(6000, (double) faces.session.get("grandTotalOfDueAmount"), 0.001);
		assertEquals(6, faces.session.get("grandTotDueEmi"));
	}

	@Test
	public void aFilteredPrintTotalsItsOwnRowsAndLeavesTheSearchTotals() throws Exception {
		DueRDReportBean bean = searched();
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		// An NPA filter of 3 keeps only RD1, whose 3 missed instalments come to 300.
		bean.setNpaEmi(3);
		bean.printDue();
		assertEquals(300, (double) faces.session.get("grandTotalOfDueAmount"), 0.001);
		assertEquals(3, faces.session.get("grandTotDueEmi"));
		bean.print();
		// The unfiltered print returns to the search totals: 300 + 400 = 700 over 3 + 2 = 5
		// instalments.
		assertEquals(700, (double) faces.session.get("grandTotalOfDueAmount"), 0.001);
		assertEquals(5, faces.session.get("grandTotDueEmi"));
	}
}
