/*
 * Edits secured loan SL1 through EditSecureLoanBean. The loan amount comes from the bill amount
 * minus the down payment, the mobile details are kept, and the vehicle rows added with addMore are
 * saved. ManageSecureLoanBean then finds the loan only under its security type, and
 * PrintFormatOfSanctionNoteBean shows its dealer and product. An update that adds no vehicle rows
 * keeps the rows already stored.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Editing a secured loan keeps its mobile purchase and replaces its pledged vehicle rows; the manage page finds it by security type. */
public class EditSecureLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1)");
		Faces.sql("insert into dealers(id,name,mobile,email,address,status) values(1,'City Mobiles','9111','d@x.in','Main Road','active')");
		Faces.sql("insert into products(id,brand,name,model,status) values(1,'Acme','Phone','X1','active')");
		// Security type "13", bill 10000 with down payment 2000, for 8000; dealer 1 and product 1
		// refer to the rows seeded above.
		db.addSecureLoanRequest(1, "SH1", "", "", "SL1", new String[0], "0", 8000, 12, 10, 12, 846, new Date(), "", "", 0, "flat", "", "", "", "", "", "", "", "",
				"", "", "", "", "", 0, "0", "", "", "both", 0, "13", 10000, 2000, "1", "1", "IMEI-A", "", 0, 0, "");
	}

	@Test
	public void mobileDetailsAndVehicleRowsAreSaved() throws Exception {
		LoanInfo loan;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			loan = db.loanInfoByLoanNoLoanType("SL1", "secure_loan", conn);
		}
		faces.session.put("selectedLoan", loan);
		EditSecureLoanBean bean = new EditSecureLoanBean();
		assertEquals("City Mobiles", bean.getDealerList().get(0).getLabel());
		bean.setBillAmount(12000);
		bean.setDownPayment(3000);
		bean.calculateLoanAmount();
		// 12000 − 3000 = 9000.
		assertEquals(9000, bean.getLoanAmount(), 0);
		bean.setImeiNoII("IMEI-B");
		bean.setDptCharge(150);
		// addMore appends an empty vehicle row, which is filled in before saving.
		bean.addMore();
		bean.getOtherList().get(0).setvRegNo("RJ14-1");
		assertEquals("manageSecureLoan", bean.editRequestLoan());

		faces.session.put("selectedLoan", null);
		ManageSecureLoanBean manage = new ManageSecureLoanBean();
		manage.setSearchType("All");
		manage.setSecurityType("13");
		manage.searchData();
		assertEquals(1, manage.getpList().size());
		LoanInfo saved = manage.getpList().get(0);
		assertEquals(9000, Double.parseDouble(saved.getLoanAmount()), 0);
		assertEquals(12000, saved.getBillAmount(), 0);
		assertEquals(3000, saved.getDownPayment(), 0);
		assertEquals("IMEI-B", saved.getImeiNoII());
		assertEquals(150, saved.getDptCharge(), 0);
		assertEquals("RJ14-1", db.showOhterListValues("SL1").get(0).getvRegNo());
		// No loan has security type 14, so that search finds nothing.
		manage.setSecurityType("14");
		manage.searchData();
		assertEquals(0, manage.getpList().size());

		faces.session.put("selectedLoan", saved);
		PrintFormatOfSanctionNoteBean print = new PrintFormatOfSanctionNoteBean();
		// The print bean resolves the saved dealer and product ids to their name, address and
		// model.
		assertEquals("City Mobiles", print.getDealer());
		assertEquals("Main Road", print.getDealerAddress());
		assertEquals("X1", print.getProductModel());
	}

	@Test
	public void aMobileLoanKeepsItsStoredRowsOnUpdate() throws Exception {
		Faces.sql("update secure_loan set security_type='14' where loanNo='SL1'");
		Faces.sql("insert into secure_loan_other(loan_no,v_company,v_regno) values('SL1','Hero','BR01-1')");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			faces.session.put("selectedLoan", db.loanInfoByLoanNoLoanType("SL1", "secure_loan", conn));
		}
		EditSecureLoanBean bean = new EditSecureLoanBean();
		assertEquals("manageSecureLoan", bean.editRequestLoan());
		// The update leaves the stored vehicle row BR01-1 in place.
		assertEquals("BR01-1", db.showOhterListValues("SL1").get(0).getvRegNo());
	}
}
