/*
 * Checks that business loan requests stored through DataBaseMethods are listed by
 * ManageBusinessLoanBean and shown by ViewBusinessLoanBean, and that property and vehicle requests
 * keep their own fields and next numbers per branch. The view bean takes its loan and return page
 * from the session.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** Listing, viewing and numbering the branch's business, property and vehicle loans. */
public class ManageBusinessLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1),('SH2','Ravi Kumar',1)");
	}

	/**
	 * Only the loan number, applicant and center vary; SH2 is always guarantor 1, with PAN and
	 * Aadhaar as id proofs, 50000 as the amount and 2354 as the installment, and 1 is returned on
	 * success.
	 */
	int request(String loanNo, String shareHolderNo, String center) {
		return db.addBusinessLoanRequest(1, shareHolderNo, "SH2", "", loanNo, new String[] { "PAN", "Aadhaar" }, "100", 50000, 12, 24, 12, 2354, new Date(), "stock",
				"", 3, "flat", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, "0", center, "", "both", 0);
	}

	@Test
	public void requestedLoansAreListedAndViewed() throws Exception {
		// Before any request the next number is empty; after loan "1" it is "2".
		assertEquals("", db.businessLoanNo(1));
		assertEquals(1, request("1", "SH1", "C1"));
		assertEquals("2", db.businessLoanNo(1));
		assertEquals(1, request("2", "SH2", "C2"));

		ManageBusinessLoanBean bean = new ManageBusinessLoanBean();
		ArrayList<LoanInfo> list = bean.getpList();
		assertEquals(2, list.size());
		// The request for SH1, loan 1, is at index 1 of the list.
		LoanInfo first = list.get(1);
		assertEquals("Asha Devi", first.getApplicantName());
		assertEquals("pending", first.getStatus());
		// The id proof array is stored joined with commas.
		assertEquals("PAN,Aadhaar", first.getIdProof());
		assertEquals(2354, first.getInstallAmount(), 0);
		assertEquals("Monthly", bean.getFreqList().get(0).getLabel());
		// Filtering by center C2 keeps only the second request.
		assertEquals(1, db.businessLoanList(1, "C2").size());

		faces.session.put("selectedLoan", first);
		// Both values must be in the session before ViewBusinessLoanBean is built.
		faces.session.put("pageName", "manageBusinessLoan.xhtml");
		ViewBusinessLoanBean view = new ViewBusinessLoanBean();
		assertEquals("Monthly", view.getFrequency());
		assertEquals("Asha Devi", view.getUser_info().getFirst_applicantName());
		assertEquals("Ravi Kumar", view.getGuarantorUser1().getFirst_applicantName());
		// Guarantor 2 was an empty string, so there is no user for it.
		assertNull(view.getGuarantorUser2());
		// The back button returns the page name stored in the session.
		assertEquals("manageBusinessLoan.xhtml", view.backButton());
	}

	@Test
	public void propertyAndVehicleRequestsKeepTheirOwnDetailsAndNumbers() throws Exception {
		db.addPropertyLoanRequest(1, "SH1", "", "", "1", new String[0], "0", 90000, 10, 36, 12, 2904, new Date(), "Plot", "R-9", "yes", "J1", "P1", "A1", "", 0,
				"flat", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, "0", "", "");
		db.addVechileLoanRequest(1, "SH2", "", "", "7", new String[0], "0", 60000, 10, 12, 12, 5500, new Date(), "Bike", "Splendor", "2023", "EN1", "M1", "", 0,
				"flat", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, "0", "", "");
		assertEquals("R-9", db.propertyLoanList(1, "All").get(0).getRegistryNo());
		assertEquals("Splendor", db.vehicleLoanList(1, "All").get(0).getVechiclename());
		assertEquals("2", db.propertyLoanNo(1));
		// Each loan kind numbers on from its own last loan: property 1 → 2, vehicle 7 → 8.
		assertEquals("8", db.vechicleLoanNo(1));
		assertEquals(0, db.vehicleLoanList(2, "All").size());
	}
}
