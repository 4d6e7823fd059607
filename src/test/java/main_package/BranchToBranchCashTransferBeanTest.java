/*
 * Checks cash sent from one branch to another. Setup gives branch 1 a capital of 5000 and adds a
 * branch 2 with no cash. cash() reads a branch's cash in hand. transfer() sets both branches and
 * calls updateCash before entering the amount. It expects the same page back whether the transfer
 * goes through or is refused, so only the messages and balances tell the two apart.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** Cash sent from one branch to another, and the checks that refuse a transfer. */
public class BranchToBranchCashTransferBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into firm_detail(id,name,branch_name) values(2,'DEMO NIDHI LIMITED','City Branch')");
		Faces.sql("insert into company_shares(branch_id,company_capital_amount,amount_shared) values(2,0,0)");
		Faces.sql("update company_shares set company_capital_amount=5000 where branch_id=1");
	}

	double cash(int branchId) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.remainingCompanyCapitalAmount(branchId, conn);
		}
	}

	void transfer(BranchToBranchCashTransferBean bean, int from, int to, String amount) {
		bean.setFromBranch(from);
		bean.setToBranch(to);
		bean.updateCash();
		bean.setTotalCashTra(amount);
		bean.setRemark("to city");
		assertEquals("branchToBranchCashTransfer.xhtml", bean.transferCash());
	}

	@Test
	public void transferMovesCashAndWritesThePair() throws Exception {
		BranchToBranchCashTransferBean bean = new BranchToBranchCashTransferBean();
		assertEquals(2, bean.getBranchList().size());
		transfer(bean, 1, 2, "1200");
		transfer(bean, 1, 2, "800");
		// Each successful transfer adds one message, so index 1 belongs to the second transfer.
		assertEquals("Cash Amount Transfer Successfully", faces.messages.get(1));
		// 5000 - 1200 - 800 = 3000 left in branch 1, and branch 2 holds the 2000.
		assertEquals(3000, cash(1), 0.001);
		assertEquals(2000, cash(2), 0.001);
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Each transfer is written as a pair: a debit for the sending branch and a credit for
			// the receiving one. For that reason branch 1 shows no credit.
			assertEquals(2000, db.calculateCashTransferDr(1, today, conn), 0.001);
			assertEquals(2000, db.calculateCashTransferCr(2, today, conn), 0.001);
			assertEquals(0, db.calculateCashTransferCr(1, today, conn), 0.001);
		}
	}

	@Test
	public void transferIsRefusedWithoutCashOrWithTheSameBranch() throws Exception {
		BranchToBranchCashTransferBean bean = new BranchToBranchCashTransferBean();
		transfer(bean, 1, 2, "6000");
		transfer(bean, 1, 1, "100");
		transfer(bean, 1, 2, "0");
		// The three refusals arrive in order: not enough cash (6000 against 5000), the same branch
		// on both sides, and a zero amount.
		assertEquals("Branch Dont have sufficient cash", faces.messages.get(0));
		assertEquals("Branch Must be different", faces.messages.get(1));
		assertEquals("Transfer amount must be greater than 0", faces.messages.get(2));
		// A refused transfer moves no cash and writes no cash_transfer_table row.
		assertEquals(5000, cash(1), 0.001);
		assertEquals("0", db.ownValue("select count(*) from cash_transfer_table"));
	}
}
