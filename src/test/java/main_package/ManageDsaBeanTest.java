/*
 * Checks the DSA agent pages against one seeded agent, AG-P0001, with a flat commission of 100.
 * ManageDsaBean edits and deletes the agent, AddDsaCommisionBean adds and removes commission
 * credits by hand, ReturnDSACommBean pays commission out by cash, transfer and cheque, and
 * DsaLedgerBean nets credits against payments. Messages build up in order, so each check reads a
 * fixed index.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

/** The DSA agents: their details and commission, hand-made commission credits, paying commission back and the DSA ledger. */
public class ManageDsaBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into dsa(code,name,mobile,address,branch_id,status,type,commission_type,commission_value) values('AG-P0001','Ravi','9111111111','Kota',1,'active','Other','flat',100)");
	}

	@Test
	public void aDsaIsEditedAndDeleted() throws Exception {
		ManageDsaBean bean = new ManageDsaBean();
		// Fresh data already holds one row, so the list has two and the seeded agent is at index
		// 1.
		assertEquals(2, bean.getLlist().size());
		assertEquals("3", bean.getCode());
		bean.setSelectedVar(bean.getLlist().get(1));
		bean.edit();
		// edit loads the selected agent's code into the form.
		assertEquals("AG-P0001", bean.getCode());
		bean.setName("Ravi Kumar");
		// The commission is edited through the first details entry and saved as commission_type
		// and commission_value.
		bean.getDetailsList().get(0).setCommissionType("percent");
		bean.getDetailsList().get(0).setCommission(2);
		bean.update();
		assertEquals("DSA Detail update Sucessfully", faces.messages.get(0));
		DsaListInfo dd = new DataBaseMethods().dsaInfoByCode("AG-P0001", "");
		assertEquals("Ravi Kumar", dd.getName());
		assertEquals("percent", dd.getCommission_type());
		assertEquals(2, dd.getCommission_value(), 0);
		bean.delete();
		assertEquals("Delete Sucessfully", faces.messages.get(1));
		assertEquals(1, bean.getLlist().size());
		// Deleting the same selection again fails and reports an error.
		bean.delete();
		assertEquals("Error Occuered!!!", faces.messages.get(2));
	}

	@Test
	public void commissionIsCreditedByHandAndDeleted() throws Exception {
		AddDsaCommisionBean bean = new AddDsaCommisionBean();
		// The seeded agent is the second entry of the select list.
		assertEquals("AG-P0001", bean.getDsaList().get(1).getValue());
		bean.setDsaCode("AG-P0001");
		bean.setType("Incentive");
		bean.setAmount(500);
		bean.dsaCommision();
		bean.setDsaCode("AG-P0001");
		bean.setCreditDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-01-05"));
		bean.setAmount(250);
		bean.dsaCommision();
		assertEquals("add Successfully", faces.messages.get(1));
		// The two credits add up: 500 + 250 = 750.
		assertEquals(750, bean.getTotalAmount(), 0);
		assertEquals("Ravi", bean.getDslist().get(0).getName());
		bean.setSelectedType(bean.getDslist().get(1));
		bean.delete();
		assertEquals("Delete Sucessfully.", faces.messages.get(2));
		// Total dropping to 500 shows that the 250 credit was the row removed.
		assertEquals(500, bean.getTotalAmount(), 0);
		bean.delete();
		assertEquals("Some Error Occured!!!", faces.messages.get(3));
	}

	@Test
	public void commissionIsPaidBackByEachModeAndTheLedgerNetsIt() throws Exception {
		// Cash is set to 10000 and the saving account SV1 to 1000 so the payments can be traced.
		Faces.sql("update company_shares set company_capital_amount=10000 where branch_id=1");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,amount,branch_id,accountStatus) values('SV1','M1',1000,1,'open')");
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('M1','Ravi',1)");
		// One 1200 commission is credited to the agent, and this is what the payments below draw
		// on.
		Faces.sql("insert into dsa_commission(branch_id,loan_type,loan_no,dsa_code,amount,date,emi_no,status) values(1,'grouploan','GL1','AG-P0001',1200,curdate(),'1','active')");
		ReturnDSACommBean bean = new ReturnDSACommBean();
		bean.setSelectedName("AG-P0001");
		bean.setAmount(0);
		assertEquals("", bean.addReturnBorrow());
		assertEquals("Amount Should be Greater than zero. Please Check...", faces.messages.get(0));
		bean.setPaymentMode("Cash");
		bean.setAmount(300);
		assertEquals("returnDSAComm", bean.addReturnBorrow());
		// A cash payment leaves cash: 10000 - 300 = 9700.
		assertEquals(9700, number("select company_capital_amount from company_shares where branch_id=1"), 0);
		bean.setPaymentMode("Transfer");
		bean.setSavingAccountNo("SV1/Ravi");
		// savingAccountDetail looks up the account from its "number/name" form before the
		// transfer.
		bean.savingAccountDetail();
		bean.setAmount(150);
		bean.addReturnBorrow();
		// A transfer goes into the saving account: 1000 + 150 = 1150.
		assertEquals(1150, number("select amount from savingaccount where accountNo='SV1'"), 0);
		bean.setPaymentMode("Cheque");
		bean.setAmount(100);
		bean.addReturnBorrow();
		// A cheque payment waits in the pending list.
		assertEquals(1, new DataBaseMethods().pendingReturnDSAList(1).size());

		DsaLedgerBean ledger = new DsaLedgerBean();
		ledger.setDsaCode("AG-P0001");
		ledger.showReport();
		// One credit row and three payment rows; the debit total 300 + 150 + 100 = 550 includes
		// the cheque that is still pending.
		assertEquals(4, ledger.getList().size());
		assertEquals(1200, ledger.getTotalCredit(), 0);
		assertEquals(550, ledger.getTotalDebit(), 0);
		// Closing balance is 1200 - 550 = 650.
		assertEquals(650, ledger.getClosingBalance(), 0);
		ledger.setDsaCode("NONE");
		ledger.showReport();
		// An unknown code gives no rows and the "No Record Found" message.
		assertTrue(faces.messages.contains("No Record Found"));
	}

	/**
	 * Returns the first number that the query yields, opening a new connection on each call.
	 */
	static double number(String sql) {
		return new DataBaseMethods().firstNumber(DataBaseConnection.JAVAConnection(), sql);
	}
}
