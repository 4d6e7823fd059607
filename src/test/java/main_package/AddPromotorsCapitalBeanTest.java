/*
 * Checks promoters' capital: adding it in cash or passing it to a bank, returning part of it, and
 * deleting entries. Every step must keep branch 1's cash in hand and the bank balance in step.
 * cash() reads the branch's cash in hand. addCapital() walks the form in the bean's order: choose
 * promoter 7, set the payment mode and run checkPaymentMode, then set the transfer, bank, amount
 * and description before saving.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Promoters' capital: bringing it in, returning it, deleting entries, and the cash and bank balances they move. */
public class AddPromotorsCapitalBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into promotors(id,name,mobile,amount,interest,branch_id,status) values(7,'ASHA DEVI','9000000007',0,12,1,'active')");
		Faces.sql("insert into bank_table(id,bank_name,bank_branch,acc_no) values(3,'STATE BANK','MAIN','111')");
	}

	double cash() throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.remainingCompanyCapitalAmount(1, conn);
		}
	}

	String addCapital(String mode, String transfer, String bank, double amount) {
		AddPromotorsCapitalBean bean = new AddPromotorsCapitalBean();
		// Promoter 7 must be the only entry offered, or the selection that follows would not match
		// the name checked here.
		assertEquals("ASHA DEVI", bean.getPlist().get(0).getLabel());
		bean.setSelectedPromotor("7");
		bean.setPaymentMode(mode);
		bean.checkPaymentMode();
		bean.setTransfer(transfer);
		bean.setSubmittedBankName(bank);
		bean.setAmount(amount);
		bean.setDescription("capital");
		return bean.addCapital();
	}

	@Test
	public void capitalInCashAndToBankMovesCashAndBank() throws Exception {
		assertEquals("promotorsDashboard.xhtml", addCapital("Cash", "No", "", 5000));
		// Cash moved on to bank 3 leaves the cash in hand unchanged. The cash stays 5000 from the
		// first entry, and the 2000 shows up as the bank balance.
		assertEquals("promotorsDashboard.xhtml", addCapital("Cash", "Yes", "3", 2000));
		assertEquals(5000, cash(), 0.001);
		assertEquals(2000, db.firstNumber(DataBaseConnection.JAVAConnection(), "select balance from bank_table where id=3"), 0.001);
		assertEquals("2", db.ownValue("select count(*) from promotors_capital where promotor_id='7' and status='active' and chequeStatus='cleared'"));
		// An entry not moved to a bank records "N/A" as its bank.
		assertEquals("N/A", db.ownValue("select transfer_to_bank from promotors_capital where amount=5000"));
		assertEquals("Promotor Capital Added Successfully", faces.messages.get(0));
	}

	@Test
	public void returnIsRefusedAboveTheBalanceAndDeletesPutMoneyBack() throws Exception {
		addCapital("Cash", "No", "", 5000);
		ViewDeletePromotorsCapitalBean view = new ViewDeletePromotorsCapitalBean();
		view.setBasis("return");
		view.searchReport();
		assertEquals(1, view.getRlist().size());
		assertEquals(5000, view.getRlist().get(0).getBalance(), 0.001);
		view.setSelectedRow(view.getRlist().get(0));
		view.setPaymentMode("Cash");
		view.checkPaymentMode();
		view.setTransfer("No");
		view.setAmount(6000);
		// A refused return gives back an empty page name and names the promoter's remaining
		// balance in its message.
		assertEquals("", view.returnPromotor());
		assertEquals("Can't Return more than left Promotor Balance 5000.0", faces.messages.get(faces.messages.size() - 1));

		view.setAmount(1500);
		assertEquals("promotorsDashboard.xhtml", view.returnPromotor());
		// 5000 - 1500 = 3500, both in hand and as the promoter's balance.
		assertEquals(3500, cash(), 0.001);
		view.setBasis("return");
		view.searchReport();
		assertEquals(3500, view.getRlist().get(0).getBalance(), 0.001);

		// Deleting the return puts its cash back; deleting the capital needs that much cash in hand.
		view.setBasis("return_view");
		view.searchReport();
		view.setSelectedRow(view.getpList().get(0));
		view.deleteReturnPromoter();
		assertEquals(5000, cash(), 0.001);
		// Raising amount_shared by 1000 leaves less than the 5000 in hand that deleting the
		// capital would take away, so the delete is refused. Undoing it lets the delete go through
		// and brings cash to 0.
		Faces.sql("update company_shares set amount_shared=amount_shared+1000 where branch_id=1");
		view.setBasis("view");
		view.searchReport();
		view.setSelectedRow(view.getpList().get(0));
		view.deletePromoter();
		assertEquals("insufficent cash balance ", faces.messages.get(faces.messages.size() - 1));
		Faces.sql("update company_shares set amount_shared=amount_shared-1000 where branch_id=1");
		view.deletePromoter();
		assertEquals(0, cash(), 0.001);
		assertEquals("0", db.ownValue("select count(*) from promotors_capital where status='active'"));
	}
}
