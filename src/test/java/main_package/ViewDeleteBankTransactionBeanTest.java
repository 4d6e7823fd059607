/*
 * Seeds two banks, the branch cash and two bank entries, then deletes each entry through
 * ViewDeleteBankTransactionBean. After each delete it checks that the cash in hand and the bank
 * balances move back. The bean's list is refreshed after each delete, so get(0) is always the next
 * remaining entry.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** Deleting a bank entry undoes what it did to the cash in hand and the banks. */
public class ViewDeleteBankTransactionBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Branch cash in hand is capital minus amount shared: 5000 - 1000 = 4000 before any
		// delete.
		Faces.sql("insert into bank_table(id,bank_name,bank_branch,acc_no,balance) values(3,'STATE BANK','MAIN','111',1500),(4,'CITY BANK','MAIN','222',0)");
		Faces.sql("update company_shares set company_capital_amount=5000,amount_shared=1000 where branch_id=1");
		// The first entry moved 1000 of cash into bank 3; the second withdrew 500 from bank 3 and
		// sent it to bank 4, naming banks by id.
		Faces.sql("insert into debit_current_asset_bank(branch_id,bank_name,amount,date,type,transfer_to_bank,description) values"
				+ "(1,'3',1000,now(),'deposited','N/A','cash to bank'),(1,'3',500,now(),'withdrawl','4','bank to bank')");
	}

	double number(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, sql);
		}
	}

	@Test
	public void deletingADepositAndATransferReversesThem() throws Exception {
		ViewDeleteBankTransactionBean bean = new ViewDeleteBankTransactionBean();
		assertEquals(2, bean.getBank_info().size());
		assertEquals("STATE BANK", bean.getBank_info().get(0).getBank_name());
		bean.setSelectedBank(bean.getBank_info().get(0));
		bean.delete();
		assertEquals("Entry Deleted successfully", faces.messages.get(0));
		// Undoing the cash deposit takes the cash to 4000 + 1000 = 5000 and bank 3 to 1500 - 1000
		// = 500.
		assertEquals(5000, number("select company_capital_amount-amount_shared from company_shares where branch_id=1"), 0.001);
		assertEquals(500, number("select balance from bank_table where id=3"), 0.001);

		bean.setSelectedBank(bean.getBank_info().get(0));
		bean.delete();
		// Undoing the transfer gives bank 3 its 500 back, making 1000, and takes bank 4 to 0 - 500
		// = -500.
		assertEquals(1000, number("select balance from bank_table where id=3"), 0.001);
		assertEquals(-500, number("select balance from bank_table where id=4"), 0.001);
		assertEquals(0, bean.getBank_info().size());
	}
}
