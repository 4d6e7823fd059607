/*
 * Tests the sanction note print for loans chosen on the manage page. ManagePersonalLoanBean lists
 * the branch's loans, and printSanctionLoan records the selected one. A
 * PrintFormatOfSanctionNoteBean built after that call works out totals, dates and the guarantor's
 * name for the recorded loan, so a new one is built after each print.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** The loan print pages (sanction letter, agreement, DPN ...) of a loan the manage page prints: its totals, dates and guarantor. */
public class PrintFormatOfSanctionNoteBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1),('SH2','Ravi Kumar',1)");
		Faces.sql("insert into personalloan(branch_id,shareholderno,loanNo,loanAmount,interest,terms,frequency,emi,fileCharge,insurance_fee,status,paidStatus,"
				+ "requestDate,approvalDate,emi_due_date,firstguarantor) values(1,'SH1','PL1',12000,12,12,12,1120,'200','100','Approve','unpaid','2025-01-05',"
				+ "'2025-01-05','2025-02-10','SH2'),(1,'SH2','PL2',5200,12,52,52,110,'0','0','Approve','unpaid','2025-01-05','2025-01-05','2025-01-06',null)");
	}

	@Test
	public void totalsLastEmiDateAndGuarantor() throws Exception {
		faces.session.put("companyName", "DEMO NIDHI LIMITED");
		ManagePersonalLoanBean manage = new ManagePersonalLoanBean();
		// The list puts PL2 first, so index 1 is PL1.
		manage.setSelectedLoan(manage.getpList().get(1));
		manage.printSanctionLoan();
		PrintFormatOfSanctionNoteBean bean = new PrintFormatOfSanctionNoteBean();
		assertEquals("PL1", bean.getLoanNo());
		// Flat interest on 12000 at 12% for twelve monthly terms is 1440.
		assertEquals("1440.0", bean.getIntrest());
		// 12000 plus 1440 interest, the 200 file charge and the 100 insurance fee gives 13740.
		assertEquals(13740, bean.getTotalRepayableAmount(), 0);
		assertEquals(23.67, bean.getPreEmiCharge(), 0.001);
		// 12000 less the 200 and 100 charges and the 23.67 pre-EMI charge gives 11676.33.
		assertEquals(11676.33, bean.getNetDisburseAmt(), 0.001);
		assertEquals("10/02/2025", bean.getStrEmiDate());
		// Twelve monthly terms put the last EMI eleven months after the first due date.
		assertEquals("10/01/2026", bean.getLastEMIDate());
		assertEquals("SMSA1", bean.getPolicyNo());
		// The name comes from looking up the guarantor's member number.
		assertEquals("Ravi Kumar", bean.getGurantorNameByMemberId());

		manage.setSelectedLoan(manage.getpList().get(0));
		manage.printSanctionLoan();
		// PL2 has 52 weekly terms due from the day after approval, so its last EMI falls 51 weeks
		// after the first.
		assertEquals("29/12/2025", new PrintFormatOfSanctionNoteBean().getLastEMIDate());
	}
}
