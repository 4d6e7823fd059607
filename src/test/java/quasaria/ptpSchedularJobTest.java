/*
 * Seeds three pending promises and runs the job once; only the one dated yesterday with no actual
 * payment date turns broken, while one paid today and one due today stay pending.
 */
package quasaria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main_package.Faces;

/** A promise to pay whose day has passed without a payment is marked broken. */
public class ptpSchedularJobTest {

	@Test
	public void marksPassedUnpaidPromisesBroken() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into ptp_table(branch_id,loan_no,ptp_date,actual_payment_date,status) values(1,'PL-1',date_sub(curdate(),interval 1 day),null,'pending'),"
				+ "(1,'PL-2',date_sub(curdate(),interval 1 day),curdate(),'pending'),(1,'PL-3',curdate(),null,'pending')");
		new ptpSchedularJob().execute(null);
		// Ordering group_concat by loan_no makes the expected string independent of insert order.
		assertEquals("PL-1:broken,PL-2:pending,PL-3:pending", SchedulerJobTest.value("select group_concat(concat(loan_no,':',status) order by loan_no) from ptp_table"));
	}
}
