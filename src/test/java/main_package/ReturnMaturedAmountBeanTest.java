/*
 * Pays out a matured FD into the member's saving account by transfer, and checks that the charges
 * are taken off the payout and booked as income.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.sql.Connection;

import javax.faces.context.FacesContext;
import javax.faces.context.Flash;

import org.junit.Before;
import org.junit.Test;

/** Paying out a matured account. */
public class ReturnMaturedAmountBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// The bean uses the flash scope, which the shared faces context does not supply, so a mock
		// Flash is added.
		when(FacesContext.getCurrentInstance().getExternalContext().getFlash()).thenReturn(mock(Flash.class));
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,amount,branch_id,accountStatus) values('SA1','SH1',100,1,'open')");
		UserInfo selected = new UserInfo();
		selected.setScheme_type("FD");
		selected.setInstallment_amount(10000);
		selected.setMaturity_value(11000);
		selected.setShareHolderNo("SH1");
		selected.setUser_no("FD1");
		// The bean reads the account to pay out from the session key selected.
		faces.session.put("selected", selected);
	}

	@Test
	public void aTransferPayoutDeductsTheChargesAndBooksThemAsIncome() throws Exception {
		ReturnMaturedAmountBean bean = new ReturnMaturedAmountBean();
		bean.setPaymentMode("Transfer");
		bean.checkPaymentMode();
		bean.setStationaryCharge(100);
		bean.setOtherCharge(200);
		bean.calculateDeduction();
		bean.returnAmount();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The 11000 maturity value less 100 + 200 in charges is 10700, added to the 100
			// already in the account.
			assertEquals("10800", db.firstValue(conn, "select amount from savingaccount where accountNo='SA1'"));
			assertEquals("300", db.firstValue(conn, "select sum(amount) from income_table where loan_no='FD1'"));
		}
	}
}
