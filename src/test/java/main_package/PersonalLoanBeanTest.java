/*
 * Tests PersonalLoanBean as the request page drives it: looking up the member, working out the
 * EMI, saving the request with its charges, numbering new loans and refusing bad input. request()
 * fills the bean in page order and submits, clearing messages first so that each call's first
 * message is its own. setUp moves every charge except the file charge to approval time, which
 * decides which charges a saved request books at once.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.context.RequestContext;

/** A personal loan request as its page makes it: the member looked up, the EMI worked out, the request and its charges saved. */
public class PersonalLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();
	/**
	 * Once the clock passes this instant, every submission is answered with a general error, and
	 * the tests check only that.
	 */
	static final boolean PAST_CUT_OFF = new Date().after(new Date(1798675200000L)); // 31/12/2026, the vendor's last day for new loans

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		// The registration date set here is the one the date refusal reports.
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,office_date,dob,mobile) values"
				+ "('SH1','Asha Devi',1,'2026-01-05','1990-02-01','9811111111'),('SH2','Ravi Kumar',1,'2026-01-05','1985-02-01','9822222222')");
		Faces.sql("update master_setting_new set status='loan_approve' where module_name<>'File Charge'");
	}

	PersonalLoanBean request(String loanNo, double amount, double terms, Date requestDate) throws Exception {
		PersonalLoanBean bean = new PersonalLoanBean();
		// Member and guarantor are given in the "number/name" form that the page's autocomplete
		// supplies.
		bean.setShareHolderNo("SH1/Asha Devi");
		// shareHolderDetails also proposes a loan number, so it runs before the loan number is
		// set.
		bean.shareHolderDetails();
		bean.setLoanNo(loanNo);
		bean.setGuarantor1("SH2/Ravi Kumar");
		bean.setLoanAmount(amount);
		bean.setInterst(12);
		bean.setDuration(terms);
		bean.setFrequency(12);
		bean.setEmiType("flat");
		bean.setFileCharge(120);
		bean.setInsuranceFee(60);
		bean.setRequestDate(requestDate);
		bean.setIdProof(new String[] { "PAN" });
		faces.messages.clear();
		bean.addRequestLoan();
		return bean;
	}

	@Test
	public void requestIsSavedWithItsEmiAndCharges() throws Exception {
		Faces.sql("update company_shares set company_capital_amount=1000 where branch_id=1");
		request("PL1", 12000, 12, new Date());
		if (PAST_CUT_OFF) {
			assertEquals("[Some Error Occured!!!]", faces.messages.toString());
			// Past the cut-off, only the error message is checked.
			return;
		}
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// A flat EMI on 12000 at 12% over 12 monthly terms is 1000 principal plus 120
			// interest, which gives 1120.
			assertEquals("pending|SH1|SH2|1120|0|PAN|no", db.firstValue(conn, "select concat_ws('|',status,shareholderno,firstguarantor,emi,discount,idproof,restructure_status) from personalloan where loanNo='PL1'"));
			// the file charge is booked at the request (active, cash in hand raised), the insurance fee waits for the approval
			assertEquals("File Charge:active:120,Insurance Fee:pending:60,Processing Charge:pending:0", db.firstValue(conn, "select group_concat(concat(item,':',status,':',amount+0) order by id) from income_table where loan_no='PL1'"));
			// This is the capital of 1000 plus the 120 file charge booked at the request.
			assertEquals(1120, db.remainingCompanyCapitalAmount(1, conn), 0);
		}
		assertTrue(faces.messages.contains("Loan Request Submit Succesfully"));
	}

	@Test
	public void nextNumberContinuesTheBranchsHighestInItsForm() throws Exception {
		// Only PL-000099 counts: the R1 number is not in the plain form and PL-000500 belongs to
		// branch 2, so the next number is PL-000100.
		Faces.sql("insert into personalloan(loanNo,shareholderno,branch_id,status) values('PL-000099','SH2',1,'approved'),('PL-000007R1','SH2',1,'approved'),"
				+ "('PL-000500','SH2',2,'approved')");
		PersonalLoanBean bean = new PersonalLoanBean();
		bean.setShareHolderNo("SH1/Asha Devi");
		bean.shareHolderDetails();
		assertEquals("PL-000100", bean.getLoanNo());
		assertTrue(bean.isRenAutoLoanNo());
	}

	@Test
	public void refusals() throws Exception {
		Faces.sql("insert into personalloan(loanNo,shareholderno,branch_id,status) values('PL9','SH2',1,'pending')");
		String[][] cases = { { "PL2", "0", "12", "Please Enter Valid Loan Amount." }, { "PL2", "5000", "0", "Please Select Valid No. of Installments Terms." },
				{ "PL9", "5000", "12", "Loan No Can't Duplicate, Please Enter Valid Loan No. " } };
		for (String[] c : cases) {
			request(c[0], Double.parseDouble(c[1]), Double.parseDouble(c[2]), new Date());
			// A zero amount, zero terms and an existing loan number are each refused with their
			// own message.
			assertEquals(PAST_CUT_OFF ? "Some Error Occured!!!" : c[3], faces.messages.get(0));
		}
		// A request date before the member's registration date is refused.
		request("PL2", 5000, 12, new SimpleDateFormat("yyyy-MM-dd").parse("2025-12-31"));
		assertEquals(PAST_CUT_OFF ? "Some Error Occured!!!" : "Loan Request Date can't be Before Member Registration Date: 05/01/2026", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Only the PL9 row inserted at the start exists, so none of the refused requests was
			// saved.
			assertEquals(1, db.firstNumber(conn, "select count(*) from personalloan"), 0);
		}
	}
}
