/*
 * Covers member-to-member saving transfers through three JSON beans. setUp gives members M1 and M2
 * an Aadhaar number and one open saving account each, holding 5000 and 1000. The first test looks
 * up an account by Aadhaar, moves 200 from M1 to account SV2, and lists the transfers of each
 * member. The second test changes SV2's balance with an update run through faces.whileHeld
 * alongside the transfer bean, and expects both changes to survive.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseMethods;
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
		// Searching by Aadhaar finds M2's name. A number that matches nobody gives the "Doesn't
		// Exists" reply.
		assertTrue(new SavingAccVerifyJsonBean().getJson().contains("\"name\":\"BINA\""));
		faces.params.put("searchNo", "999");
		assertTrue(new SavingAccVerifyJsonBean().getJson().contains("Doesn't Exists"));

		faces.params.put("userid", "M1");
		faces.params.put("amount", "200");
		faces.params.put("searchType", "Saving Account No");
		faces.params.put("searchNo", "SV2");
		String json = new SavingToSavingTransferJsonBean().getJson();
		// st 1 marks success. The sender's saving balance drops from 5000 to 4800.
		assertTrue(json, json.contains("\"st\":1") && json.contains("\"savingBalance\":4800.0"));

		String list = new SavingTransferListJsonBean().getJson();
		// M1's list shows the receiving account SV2, the amount and the receiver's name.
		assertTrue(list, list.contains("\"accNo\":\"SV2\"") && list.contains("\"amount\":200.0") && list.contains("\"name\":\"BINA\""));
		faces.params.put("userid", "M2");
		// M2 only received money, so its own list is empty.
		assertTrue(new SavingTransferListJsonBean().getJson().equals("{\"track\":[]}"));
	}

	@Test
	public void aTransferKeepsAChangeMadeToTheBalanceMeanwhile() throws Exception {
		faces.params.put("userid", "M1");
		faces.params.put("amount", "200");
		faces.params.put("searchType", "Saving Account No");
		faces.params.put("searchNo", "SV2");
		// The test expects the 500 added by this update and the 200 transferred both to remain:
		// 1000 + 500 + 200 = 1700 on SV2.
		faces.whileHeld("update savingaccount set amount=amount+500 where accountNo='SV2'", SavingToSavingTransferJsonBean::new);
		assertEquals(1700, new DataBaseMethods().acconuntHolderAmountByAccountNo("SV2"), 0.001);
	}
}
