/*
 * Tests SecureLoanBean's request for a consumer goods loan. setUp adds a member, an active dealer
 * and an active product. request() fills the bean in page order, setting the security type before
 * loanTypeMode and the bill and down payment before calculateLoanAmount, then submits with
 * messages cleared. The test checks what is saved and that a second request with the same number
 * is refused.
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

/** A secured (consumer goods) loan request: the item financed, its dealer, bill and down payment. */
public class SecureLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("companyName", "DEMO NIDHI LIMITED"); // as LoginBean leaves it
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,dob,office_date) values('SH1','Asha Devi',1,'1990-01-01','2026-01-01')");
		Faces.sql("insert into dealers(id,name,status) values(7,'City Mobiles','active')");
		Faces.sql("insert into products(id,brand,name,model,status) values(3,'Acme','Phone','X1','active')");
	}

	SecureLoanBean request(String loanNo) throws Exception {
		SecureLoanBean bean = new SecureLoanBean();
		bean.setShareHolderNo("SH1");
		bean.shareHolderDetails();
		bean.setLoanNo(loanNo);
		// loanTypeMode works from the security type, so it must come after it.
		bean.setSecurityType("14");
		bean.loanTypeMode();
		// Product 3 and dealer 7 are the ids inserted in setUp.
		bean.setProduct("3");
		bean.setDealer("7");
		bean.setImeiNoI("111222333444555");
		bean.setBillAmount(15000);
		bean.setDownPayment(3000);
		// The loan amount is the bill less the down payment: 15000 less 3000 gives 12000.
		bean.calculateLoanAmount();
		bean.setInterst(24);
		bean.setDuration(12);
		bean.setFrequency(12);
		bean.setEmiType("flat");
		bean.setRequestDate(new Date());
		bean.setIdProof(new String[0]);
		bean.setFileCharge("0");
		bean.setInsuranceFee("0");
		faces.messages.clear();
		bean.addRequestLoan();
		return bean;
	}

	@Test
	public void requestKeepsTheItemAndItsDealer() throws Exception {
		// The labels go through a TreeSet so the check does not depend on list order.
		assertEquals("[Consumer Durable, Mobile]", new java.util.TreeSet<>(java.util.Arrays.asList(new SecureLoanBean().getSecureTypeList().stream()
				.map(s -> s.getLabel()).toArray())).toString());
		request("SL1");
		assertEquals("Secure Loan Request Submit Succesfully", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// A flat EMI on 12000 at 24% over 12 monthly terms is 1000 principal plus 240
			// interest, which gives 1240.
			assertEquals("pending|12000|1240|14|3|7|111222333444555|15000|3000", db.firstValue(conn, "select concat_ws('|',status,loanAmount+0,emi+0,security_type,"
					+ "mob_product,mob_dealer,mob_imei_no_1,mob_bill_amount,mob_down_payment+0) from secure_loan where loanNo='SL1'"));
		}
		LoanInfo ll = db.pendingSecureLoanList(1).get(0);
		assertEquals(3000, ll.getDownPayment(), 0);
		assertEquals("7", ll.getDealer());

		// A second request with the same number is refused, and the pending list keeps its single
		// row.
		request("SL1");
		assertEquals("ALERT !!! SAME LOAN NO FOUND IN OTHER BRANCH, PLEASE ENTER UNIQUE LOAN NO PROPERLY !!! THANK YOU !!!", faces.messages.get(0));
		assertEquals(1, db.pendingSecureLoanList(1).size());
	}
}
