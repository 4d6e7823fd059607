/*
 * Seeds one pending personal loan whose guarantor and nominee bank columns are already filled,
 * then runs three LoanOtherDetailBean instances over it. The first adds guarantor 1 (coObj1) and
 * nominee 1 (coObj6), the second reads them back and changes one field, and the third confirms
 * that the change was saved.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The guarantors, co-applicants and nominees of a personal loan: a filled slot is added, read back into its slot and then updated in place. */
public class LoanOtherDetailBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1)");
		Faces.sql("insert into personalloan(branch_id,shareholderno,loanNo,loanAmount,interest,terms,frequency,emi,status,paidStatus,g1_bank_name,nom_bank_name) values"
				+ "(1,'SH1','PL1',12000,12,12,12,1120,'Pending','unpaid','SBI','PNB')");
	}

	@Test
	public void peopleAreAddedReadBackAndUpdated() throws Exception {
		LoanOtherDetailBean bean = new LoanOtherDetailBean();
		bean.completeLoanNo("PL"); // the autocomplete sets the branch that the bank details are read for
		bean.setLoanNo("PL1/Asha Devi");
		// searchDetail takes the "loan/name" form and keeps only the loan number.
		bean.searchDetail();
		assertEquals("PL1", bean.getLoanNo());
		// Slot 1 gets its bank from g1_bank_name even before a guarantor is saved.
		assertEquals("SBI", bean.getCoObj1().getBank_name());
		bean.getCoObj1().setFirst_applicantName("Mohan Lal");
		bean.getCoObj1().setMobile("9800000001");
		bean.getCoObj1().setDob(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1980-05-01"));
		bean.getCoObj6().setFirst_applicantName("Sita");
		bean.getCoObj6().setRelation("Wife");
		// Only the two filled slots report an add.
		assertEquals("loanOtherDetails.xhtml", bean.addDetails());
		assertTrue(faces.messages.contains("Guarantor I Added Successfully"));
		assertTrue(faces.messages.contains("Nominee 1 Added Successfully"));

		LoanOtherDetailBean again = new LoanOtherDetailBean();
		// A plain loan number works as well.
		again.setLoanNo("PL1");
		again.searchDetail();
		assertEquals("guarantor1", again.getCoObj1().getUserType());
		assertEquals("Mohan Lal", again.getCoObj1().getFirst_applicantName());
		assertEquals("1980-05-01", new java.text.SimpleDateFormat("yyyy-MM-dd").format(again.getCoObj1().getDob()));
		assertEquals("Wife", again.getCoObj6().getRelation());
		// The nominee slot reads its bank from nom_bank_name.
		assertEquals("PNB", again.getCoObj6().getBank_name());
		again.getCoObj1().setMobile("9800000002");
		faces.messages.clear();
		// The same slot saved a second time is reported as an update, not as a second add.
		again.addDetails();
		assertTrue(faces.messages.contains("Guarantor I Updated Successfully"));

		LoanOtherDetailBean third = new LoanOtherDetailBean();
		third.setLoanNo("PL1");
		third.searchDetail();
		assertEquals("9800000002", third.getCoObj1().getMobile());
		// After these saves, showOhterListValues returns seven entries for PL1.
		assertEquals(7, new DataBaseMethods().showOhterListValues("PL1", DataBaseConnection.JAVAConnection()).size());
	}
}
