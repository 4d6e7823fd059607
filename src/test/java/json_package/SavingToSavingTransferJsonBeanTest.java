package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;

/** A member finds another member's saving account by its number or Aadhaar, sends money to it and lists what was sent. */
public class SavingToSavingTransferJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,unique_id,branch_id,account_status) values('M1','ASHA','111122223333',1,'active'),('M2','BINA','444455556666',1,'active')");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,amount,branch_id,accountStatus) values('SV1','M1',5000,1,'open'),('SV2','M2',1000,1,'open')");
		faces.params.put("branchId", "1");
	}

	@Test
	public void verifiesTransfersAndLists() throws Exception {
		faces.params.put("searchType", "Aadhar No");
		faces.params.put("searchNo", "444455556666");
		assertTrue(new SavingAccVerifyJsonBean().getJson().contains("\"name\":\"BINA\""));
		faces.params.put("searchNo", "999");
		assertTrue(new SavingAccVerifyJsonBean().getJson().contains("Doesn't Exists"));

		faces.params.put("userid", "M1");
		faces.params.put("amount", "200");
		faces.params.put("searchType", "Saving Account No");
		faces.params.put("searchNo", "SV2");
		String json = new SavingToSavingTransferJsonBean().getJson();
		assertTrue(json, json.contains("\"st\":1") && json.contains("\"savingBalance\":4800.0"));

		String list = new SavingTransferListJsonBean().getJson();
		assertTrue(list, list.contains("\"accNo\":\"SV2\"") && list.contains("\"amount\":200.0") && list.contains("\"name\":\"BINA\""));
		faces.params.put("userid", "M2");
		assertTrue(new SavingTransferListJsonBean().getJson().equals("{\"track\":[]}"));
	}

	double number(Statement st, String sql) throws Exception {
		try (ResultSet rs = st.executeQuery(sql)) {
			rs.next();
			return rs.getDouble(1);
		}
	}

	@Test
	public void aTransferKeepsAChangeMadeToTheBalanceMeanwhile() throws Exception {
		Thread transfer = new Thread(() -> {
			try {
				Faces other = new Faces();
				other.params.putAll(faces.params);
				new SavingToSavingTransferJsonBean();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		faces.params.put("userid", "M1");
		faces.params.put("amount", "200");
		faces.params.put("searchType", "Saving Account No");
		faces.params.put("searchNo", "SV2");
		try (Connection conn = DataBaseConnection.JAVAConnection(); Statement st = conn.createStatement()) {
			conn.setAutoCommit(false);
			st.executeUpdate("update savingaccount set amount=amount+500 where accountNo='SV2'");
			transfer.start();
			// The deposit of 500 commits only once the transfer waits on its row lock. The lock list
			// is polled every 0.2 s, as the server refreshes it only after 0.1 s without a read.
			while (transfer.isAlive() && number(st, "select count(*) from information_schema.innodb_trx t join information_schema.processlist p"
					+ " on p.id=t.trx_mysql_thread_id where t.trx_state='LOCK WAIT' and p.db=database()") == 0) {
				Thread.sleep(200);
			}
			conn.commit();
			transfer.join();
			assertEquals(1700, number(st, "select amount from savingaccount where accountNo='SV2'"), 0.001);
		}
	}
}
