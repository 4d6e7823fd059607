/*
 * Checks that DsaWiseCollectionBean totals app collections by agent, narrows them by loan type,
 * and reports no records for an agent with none.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** What each agent collected through the app, all or one agent's. */
public class DsaWiseCollectionBeanTest {

	@Test
	public void appCollectionIsListedByAgent() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into employee(uname,name,branch_id,status) values('emp1','Asha',1,'active')");
		Faces.sql("insert into loan_payment_from_app(loan_no,loan_type,employee,amount,pay_date,branch_id,status) values('GL1-1','grouploan','emp1',1100,curdate(),1,'active'),('PL7','personalloan','emp1',900,curdate(),1,'active')");
		DsaWiseCollectionBean bean = new DsaWiseCollectionBean();
		assertEquals(2, bean.getAppUserList().size());
		bean.setSystemType("2");
		bean.setReportType("all");
		bean.setSelectedUser("all");
		bean.search();
		// Both of today's rows by emp1 count: 1100 + 900 = 2000.
		assertEquals(2000, bean.getTotalAmount(), 0);
		bean.setReportType("grouploan");
		bean.search();
		// The grouploan filter keeps only GL1-1.
		assertEquals(1, bean.getList().size());
		bean.setSelectedUser("emp2");
		bean.search();
		// emp2 has no employee row and no collections, so the search reports no records.
		assertEquals("No Record Found", faces.messages.get(2));
	}
}
