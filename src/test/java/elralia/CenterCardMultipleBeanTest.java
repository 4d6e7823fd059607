/*
 * Checks CenterCardMultipleBean. searchGroupNoList finds the group loans of a center. searchData
 * builds the card of one group, with a row per installment date and a column per member. It also
 * totals the EMIs and the members' RD installments.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The center card of a group loan: its EMI dates, a column a member, and the EMIs with the RD installments. */
public class CenterCardMultipleBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,branch_id) values(5,'Rampur','C5',1)");
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,father_husband_name,mobile,branch_id) values('SH1','Asha','Ram','900',1),('SH2','Ravi','Mohan','901',1)");
		// Weekly (frequency 52) group G1 of four installments from Monday 2025-01-06; SH1's EMI is
		// 260 and SH2's 270.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,loanAmount,terms,frequency,emi,emi_due_date,status,paidStatus,center,RD_FD_no,branch_id) values"
				+ "('G1','G1S1','SH1',10000,4,52,260,'2025-01-06','Approve','unpaid','5','RD1',1),('G1','G1S2','SH2',10000,4,52,270,'2025-01-06','Approve','unpaid','5','',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,account_status,branch_id) values('RD1','SH1','RD',100,'active',1),"
				+ "('RD2','SH2','RD',50,'active',1)");
	}

	@Test
	public void aGroupOfTheCenterGivesItsCard() throws Exception {
		CenterCardMultipleBean bean = new CenterCardMultipleBean();
		bean.setCenter("5");
		bean.searchGroupNoList();
		assertEquals(1, bean.getGroupNoList().size());

		bean.setGroupNo("G1");
		bean.searchData();
		assertEquals("C5/Rampur", bean.getCenterName());
		// terms 4 gives four date rows, and the second is one week after the first due date.
		assertEquals(4, bean.getList().size());
		assertEquals("13/01/2025", bean.getList().get(1).getIns_date());
		assertEquals(2, bean.getColumns().size());
		assertEquals("Asha", bean.getColumns().get(0).getName());
		// The column carries the weekday of the due date, 2025-01-06.
		assertEquals("Monday", bean.getColumns().get(0).getDayOfWeek());
		// 260 + 270 = 530 in EMIs.
		assertEquals(530, bean.getTotal(), 0.001);
		// 100 + 50 = 150 in RD, counted for SH2 too, although its loan has an empty RD_FD_no.
		assertEquals(150, bean.getTotalRd(), 0.001);
		// Each row's total is the EMIs plus the RD: 530 + 150 = 680.
		assertEquals(680, bean.getList().get(0).getTot_sum(), 0.001);

		bean.setCenter("6");
		bean.searchGroupNoList();
		// No group loan has center 6, so the search only warns.
		assertEquals("No Record Found !!!", faces.messages.get(0));
	}
}
