/*
 * Checks the pages that book income, expenses, cash deposits into a bank and sales of fixed
 * assets, against the rows they write and how they move the branch's cash and a bank's balance.
 * Cash is read as company_capital_amount less amount_shared, which is 4000 after setup, and the
 * bank starts at 1500. Each view bean deletes what its add bean booked, and the test checks that
 * the money comes back. The fixed-asset case buys items through the expense page and sells them
 * through the sale page, which refuses to sell more than remain.
 */
package pelnolio;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;

/** Income, expense, current-asset bank and fixed-asset sale pages: the rows they write and the cash or bank they move. */
public class AddIncomeBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into bank_table(id,bank_name,bank_branch,acc_no,balance) values(3,'STATE BANK','MAIN','111',1500)");
		Faces.sql("update company_shares set company_capital_amount=5000,amount_shared=1000 where branch_id=1");
		Faces.sql("insert into group_head(group_head_name,group_head_type,group_type) values('Rent','Expense','Un-Reserved'),('Commission','Income','Un-Reserved')");
	}

	/**
	 * Returns the first column of the first row as text, or an empty string when the query finds
	 * nothing; the connection and result set close on return.
	 */
	static String value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = conn.createStatement().executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : "";
		}
	}

	static double cash() throws Exception {
		// 5000 - 1000 = 4000 before a test books anything.
		return Double.parseDouble(value("select company_capital_amount-amount_shared from company_shares where branch_id=1"));
	}

	@Test
	public void cashIncomeRaisesCashAndItsDeleteTakesItBack() throws Exception {
		faces.session.put("incomeCategory", "Other_Cr");
		AddIncomeBean bean = new AddIncomeBean();
		// Commission, the one Income head set up, leads the item list.
		assertEquals("Commission", bean.getItemList().get(0).getValue());
		bean.setItemName("Commission");
		bean.setAmount(700);
		bean.addIncome();
		assertEquals("Income Added Successfully", faces.messages.get(0));
		// Cash income records N/A as its transfer bank, and the amount is stored as 700.0.
		assertEquals("Other_Cr|Commission|700.0|N/A", value("select concat(category,'|',item,'|',amount,'|',transfer_to_bank) from income_table"));
		// 4000 + 700.
		assertEquals(4700, cash(), 0.001);

		ViewEditDeleteIncomeBean view = new ViewEditDeleteIncomeBean();
		assertEquals(1, view.getdList().size());
		view.setSelectedIncome(view.getdList().get(0));
		view.deleteSelectedIncome();
		assertEquals("Record Deleted successfully", faces.messages.get(1));
		assertEquals(0, view.getdList().size());
		// The delete takes the 700 back off cash.
		assertEquals(4000, cash(), 0.001);
	}

	@Test
	public void chequeExpenseLowersItsBankAndItsDeleteGivesItBack() throws Exception {
		faces.session.put("expenseCategory", "Other_Dr");
		AddExpenseBean bean = new AddExpenseBean();
		bean.setItemName("Rent");
		bean.setAmount(400);
		bean.setPaymentMode("Cheque");
		bean.setChequeNo("555");
		// The bank is named by its id in bank_table.
		bean.setBankName("3");
		bean.addExpense();
		assertEquals("Expense Added Successfully", faces.messages.get(0));
		// 1500 - 400.
		assertEquals(1100, Double.parseDouble(value("select balance from bank_table where id=3")), 0.001);
		// The cheque is marked cleared in the table before the delete, which is the state the
		// delete is checked in.
		Faces.sql("update expense_table set chequeStatus='cleared'");

		ViewEditDeleteExpenseBean view = new ViewEditDeleteExpenseBean();
		assertEquals("Rent", view.getdList().get(0).getItem_name());
		view.setSelectedExpense(view.getdList().get(0));
		view.deleteSelectedExpense();
		// The expense row stays and is marked deleted rather than removed.
		assertEquals("deleted", value("select status from expense_table"));
		// The 400 goes back to the bank.
		assertEquals(1500, Double.parseDouble(value("select balance from bank_table where id=3")), 0.001);
	}

	@Test
	public void cashDepositIntoBankMovesCashToTheBank() throws Exception {
		// No payment mode is set, and the stored row shows the deposit booked as Cash.
		AddDebitCurrentAssetBankBean bean = new AddDebitCurrentAssetBankBean();
		bean.setSelectedBank("3");
		bean.setAmount(1000);
		bean.addDebit();
		assertEquals("Amount Deposited Successfully", faces.messages.get(0));
		// The deposit row records the bank's id, branch and account number from bank_table.
		assertEquals("3|MAIN|111|deposited|Cash", value("select concat(bank_name,'|',bank_branch,'|',acc_no,'|',type,'|',paymentMode) from debit_current_asset_bank"));
		// 1000 moves from cash (4000 to 3000) to the bank (1500 to 2500).
		assertEquals(2500, Double.parseDouble(value("select balance from bank_table where id=3")), 0.001);
		assertEquals(3000, cash(), 0.001);
	}

	@Test
	public void fixedAssetSellsNoMoreItemsThanAreLeft() throws Exception {
		faces.session.put("expenseCategory", "Fixed_Asset_Dr");
		AddExpenseBean buy = new AddExpenseBean();
		buy.setItemName("Chair");
		// Three chairs bought for 900 take cash from 4000 to 3100.
		buy.setNoOfItem("3");
		buy.setAmount(900);
		buy.addExpense();
		FixedAssetSaleBean sale = new FixedAssetSaleBean();
		assertEquals("Chair", sale.getItemList().get(0).getValue());
		sale.setSelectedItem("Chair");
		sale.setNoOfItem(2);
		sale.setAmount(500);
		sale.saleItem();
		// The second sale asks for 2 more when only 1 is left, so it is refused and books nothing.
		sale.saleItem();
		assertEquals("Item Sold Successfully", faces.messages.get(1));
		assertEquals("Only 1.0 items of Chair are left to sell", faces.messages.get(2));
		// The sale's income row is Fixed_Asset_Cr and points back to the purchase through
		// fa_purchase_id.
		assertEquals("Fixed_Asset_Cr|2|" + value("select id from expense_table"), value("select concat(category,'|',no_of_item,'|',fa_purchase_id) from income_table"));
		// 3100 + 500 from the single sale that went through.
		assertEquals(3600, cash(), 0.001);
	}
}
