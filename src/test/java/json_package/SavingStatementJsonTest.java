/*
 * Checks the saving-account JSON beans against one member, M1, who has account SV1. The checks
 * cover the account card, the look-up by account number, the ledger for a date range and the
 * statement with its running balance. Setup writes a known history: a 1000 opening deposit in
 * January, then 500 in, 220 out and 20 interest in March. That history fixes every balance the
 * statement must show. Each bean is built only after its inputs are placed in faces.params, so the
 * order of the put calls matters.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** A member's saving account in the app: the account, its look-up by number, its ledger and its statement with running balance. */
public class SavingStatementJsonTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,branch_id) values('M1','ASHA','9000000001',1)");
		// The stored amount of 1300 agrees with the history: 1000 + 500 + 20 - 220.
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,amount,branch_id,accountStatus,openDate,interest) values('SV1','M1',1300,1,'open','2026-01-05',4)");
		Faces.sql("insert into customer_deposit(account_no,amount,date,status,chequeStatus,type,remark,branch_id) values"
				+ "('SV1',1000,'2026-01-05','approved','cleared','deposit','OPEN',1),('SV1',500,'2026-03-10','approved','cleared','deposit','',1),('SV1',20,'2026-03-31','approved','cleared','interest','',1)");
		Faces.sql("insert into customer_withdrwal(account_no,amount,date,status,chequeStatus,branch_id) values('SV1',220,'2026-03-20','approved','cleared',1)");
	}

	@Test
	public void showsTheAccountItsLedgerAndStatement() throws Exception {
		faces.params.put("userid", "M1");
		assertEquals("{\"track\":[{\"amount\":1300.0,\"sno\":1,\"interest\":4.0,\"accNo\":\"SV1\",\"openDate\":\"05\\/01\\/2026\"}]}", new SavingAccDetailJsonBean().getJson());
		// The look-up key joins the account number and the applicant name with a slash, as in
		// "SV1/ASHA".
		faces.params.put("loanNoWithName", "SV1/ASHA");
		assertTrue(new SavingNoDetailJsonBean().getJson().contains("\"shareHolderNo\":\"M1\",\"applicantName\":\"ASHA\""));
		// A number with no account yields an empty track list and the one message checked on the
		// next lines.
		faces.params.put("loanNoWithName", "SV9");
		assertEquals("{\"track\":[]}", new SavingNoDetailJsonBean().getJson());
		assertEquals("[Account No. Does Not Exists]", faces.messages.toString());

		faces.params.put("accNo", "SV1");
		faces.params.put("startDate", "01/03/2026");
		faces.params.put("endDate", "31/03/2026");
		String ledger = new SavingAccLedgerJsonBean().getJson();
		// Only March rows appear, so the January "OPEN" deposit must be absent. Each row carries
		// either a credit or a debit, with zero in the other column.
		assertTrue(ledger, ledger.contains("{\"date\":\"10\\/03\\/2026\",\"debitAmount\":0.0,\"creditAmount\":500.0,\"status\":\"Deposit: \"}")
				&& ledger.contains("{\"date\":\"20\\/03\\/2026\",\"debitAmount\":220.0,\"creditAmount\":0.0,\"status\":\"Withdrawal: \"}") && !ledger.contains("OPEN"));

		faces.params.put("sDate", "01/03/2026");
		faces.params.put("eDate", "31/03/2026");
		// Traced balance: the opening of 1000 comes from the January deposit. It becomes 1500 on
		// 10/03, then 1280 after the 220 withdrawal on 20/03, then 1300 after the 20 interest on
		// 31/03. The closing balance is therefore 1300 and the total debit is 220.
		String statement = new SavingStatementJson().getJson();
		assertTrue(statement, statement.contains("\"dateStr\":\"10\\/03\\/2026\",\"balance\":1500.0") && statement.contains("\"dateStr\":\"20\\/03\\/2026\",\"balance\":1280.0")
				&& statement.contains("\"dateStr\":\"31\\/03\\/2026\",\"balance\":1300.0") && statement.contains("\"openingBalance\":1000.0")
				&& statement.contains("\"closingBalance\":1300.0") && statement.contains("\"totalDebit\":220.0"));
	}
}
