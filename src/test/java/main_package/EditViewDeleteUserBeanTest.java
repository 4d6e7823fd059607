/*
 * Seeds two members, one RD plan and three accounts: RD1, active under D01 with a 1000 receipt;
 * RD2, pending under D02 with none; and FD1, active under D01. The first test walks the deposit
 * page through search, DSA transfer, print and delete, checking each message in order. The second
 * opens EditUserBean through editDetails() and checks what a changed term and fee write back.
 * Company capital is set equal to RD1's 50 applicant fee.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** The deposit accounts page: search, move to another DSA, edit, print and delete. */
public class EditViewDeleteUserBeanTest {

	Faces faces;
	/**
	 * Reads values back from the database after each step.
	 */
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName) values(1,'SH1','RAM LAL'),(1,'SH2','GITA')");
		Faces.sql("insert into plan(id,branch_id,type,plan_name,interest) values(1,1,'RD','RD ONE YEAR','8')");
		Faces.sql("insert into customer_info(id,branch_id,user_no,shareHolderNo,scheme_type,plan_no,office_date,terms,frequency,installment_amount,interest,maturity_value,maturity_date,"
				+ "applicant_fees,dsa_code,account_status,paid_status) values(1,1,'RD1','SH1','RD','1','2026-12-01',12,12,1000,8,12535,'2027-12-01',50,'D01','active','unpaid'),"
				+ "(2,1,'RD2','SH2','RD','1','2026-12-02',12,12,500,8,6267,'2027-12-02',0,'D02','pending','unpaid'),(3,1,'FD1','SH2','FD','1','2026-12-02',12,12,500,8,540,'2027-12-02',0,'D01','active','unpaid')");
		Faces.sql("insert into payment_receipt(user_no,receipt_no,amount,receipt_status) values('RD1','7',1000,'approved')");
		Faces.sql("update company_shares set company_capital_amount=50 where branch_id=1");
	}

	@Test
	public void searchMoveToAnotherDsaPrintAndDelete() throws Exception {
		EditViewDeleteUserBean bean = new EditViewDeleteUserBean();
		bean.setSearchType("RD");
		bean.depositNoListMethod();
		// Only the two RD accounts are offered; FD1 belongs to another scheme.
		assertEquals(2, bean.getDepositNoList().size());
		bean.setDsaCode("all");
		bean.setAccountStatus("all");
		bean.setSearchDeposit("all");
		bean.searchData();
		assertEquals(2, bean.getList().size());
		// RD1's paid amount comes from its approved 1000 receipt.
		assertEquals(1000, bean.getList().get(0).getPaidAmount(), 0);

		// Both listed accounts are selected; RD2 is already under D02, and the message counts one
		// transferred account.
		bean.setMultiSelectList(new ArrayList<>(bean.getList()));
		bean.setNewDsaCode("D02");
		bean.updateDsa();
		assertEquals("1 Account Has been Successfully Tranfer in the Code of D02", faces.messages.get(0));
		assertEquals("D02", db.ownValue("select dsa_code from customer_info where id=1"));
		// FD1 was never in the list, so its code stays D01.
		assertEquals("D01", db.ownValue("select dsa_code from customer_info where id=3"));

		bean.setSelectedUser(bean.getList().get(0));
		bean.printDetails();
		// printDetails() stores RD1's receipt number and account id in the session for the print
		// page.
		assertEquals(Arrays.asList("7", 1), Arrays.asList(faces.session.get("receipt_no"), faces.session.get("id")));
		bean.delete();
		// Delete is refused for RD1 because money has been deposited; the message names the amount
		// and the member.
		assertEquals("Deposit No. RD1 Can't Delete. 1000.0 Rs. is Deposit in this Deposit No. RD1 Name: RAM LAL", faces.messages.get(1));
		bean.setSelectedUser(bean.getList().get(1));
		bean.printDetails();
		// For RD2, which has no receipt, the stored id is 0.
		assertEquals(0, faces.session.get("id"));
		bean.delete();
		// RD2 has no deposit, so it is deleted and dropped from the bean's list.
		assertEquals("Policy No. RD2 Has Been Delete Sucessfully.", faces.messages.get(2));
		assertEquals(1, bean.getList().size());

		bean.setAccountStatus("pending");
		bean.searchData();
		// The only pending account was just deleted, so the search finds nothing.
		assertEquals("No Record found...", faces.messages.get(3));
	}

	@Test
	public void editSavesTheTermsAndMovesTheFeeInTheCapital() throws Exception {
		EditViewDeleteUserBean list = new EditViewDeleteUserBean();
		list.setSearchType("RD");
		list.setSearchDeposit("RD1");
		list.searchData();
		list.setSelectedUser(list.getList().get(0));
		// editDetails() hands the chosen account to the edit page, and the new EditUserBean reads
		// it in its constructor.
		list.editDetails();

		EditUserBean bean = new EditUserBean();
		assertEquals("50.0", String.valueOf(bean.getApplicant_fees()));
		bean.setTerms(10);
		bean.setFrequency(4);
		assertEquals("", bean.updateInfoUser());
		// 10 terms with frequency 4 is refused, and the bean returns an empty outcome.
		assertEquals("Please Enter Correct Terms According To Frequency", faces.messages.get(0));
		bean.setTerms(24);
		bean.setFrequency(12);
		bean.setApplicant_fees(80);
		assertEquals("editViewDeleteUser", bean.updateInfoUser());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Terms, fee, and the recomputed maturity value and date are saved together; with 24
			// monthly terms, the maturity date moves to two years after the office date.
			assertEquals("24 80 26109 2028-12-01", db.firstValue(conn, "select concat_ws(' ',terms,applicant_fees,maturity_value+0,maturity_date) from customer_info where id=1"));
		}
		// The branch capital follows the fee: it held RD1's 50 and now totals 80.
		assertEquals(80, db.totalCompanyCapitalAmount(1), 0);
	}
}
