/*
 * Drives the secured-loan vehicle screen against a fresh database that holds one member and one
 * approved secured loan in branch 1. The main test saves vehicles through one bean instance and
 * then reopens the loan with a new instance to check they were stored. It then saves a shorter
 * list to show that the stored set is replaced. Finally it reads the vehicles back through
 * ViewSecureLoanBean, using the session's selected loan.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

/** Entering the vehicles pledged for a secured loan. */
public class SecureLoanOtherDetailBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1)");
		Faces.sql("insert into secure_loan(loanNo,shareholderno,loanAmount,terms,frequency,emi,status,paidStatus,branch_id) values('5','SH1','40000',12,12,3600,'Approve','unpaid',1)");
	}

	@Test
	public void vehiclesAreSavedAndReplacedForTheLoan() throws Exception {
		SecureLoanOtherDetailBean bean = new SecureLoanOtherDetailBean();
		// The number is given in the "number/name" form an autocomplete returns; the second pass
		// uses the bare number, and both find the same loan.
		bean.setLoanNo("5/Asha Devi");
		bean.searchDetail();
		assertEquals("Asha Devi", bean.getUser_info().getFirst_applicantName());
		// With no vehicles stored yet, the search offers one blank row to fill in.
		assertEquals(1, bean.getOtherList().size());
		bean.getOtherList().get(0).setvCompany("Hero");
		bean.getOtherList().get(0).setvRegNo("BR01-1234");
		bean.addMore();
		bean.getOtherList().get(1).setvCompany("Bajaj");
		bean.addOtherDetail();
		assertEquals("Data has been Update Sucessfully !!!", faces.messages.get(0));

		bean = new SecureLoanOtherDetailBean();
		bean.setLoanNo("5");
		bean.searchDetail();
		assertEquals(2, bean.getOtherList().size());
		assertEquals("BR01-1234", bean.getOtherList().get(0).getvRegNo());
		// Dropping the second row and saving again leaves one stored row, so saving replaces the
		// loan's rows rather than adding to them.
		bean.getOtherList().remove(1);
		bean.addOtherDetail();
		assertEquals(1, new DataBaseMethods().showOhterListValues("5").size());

		// ViewSecureLoanBean reads the loan from the "selectedLoan" session key; the security type
		// is set before that bean is built, to the value under which it is expected to list the
		// saved vehicles.
		faces.session.put("selectedLoan", new DataBaseMethods().loanInfoByLoanNoLoanType("5", "secure_loan", DataBaseConnection.JAVAConnection()));
		((LoanInfo) faces.session.get("selectedLoan")).setSecurityype("13");
		assertEquals("Hero", new ViewSecureLoanBean().getOtherList().get(0).getvCompany());
	}

	@Test
	public void anUnknownLoanFindsNoMember() throws Exception {
		SecureLoanOtherDetailBean bean = new SecureLoanOtherDetailBean();
		bean.setLoanNo("99");
		bean.searchDetail();
		// An unknown number leaves both the member and the loan null instead of failing.
		assertNull(bean.getUser_info());
		assertNull(bean.getLoan_info());
	}
}
