/*
 * Seeds two centers and three group loans, then runs checkCenterMethod under a changing date range
 * and DSA code. The test calls checkCenterMethod again after every setter change before it reads
 * getCenterList. The expected lists show that a center is offered only through an unpaid loan
 * whose EMI dates fall inside the range.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The centers the collection sheet offers: those where a running loan of the type has an EMI between the two dates. */
public class CombineCdsReportBeanTest {

	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,branch_id) values(5,'ALPHA','C5',1),(6,'BETA','C6',1)");
		// G1 (center 5) has EMIs from 2024-02-10 and G2 (center 6) from 2024-06-10; G3 (center 6)
		// would fall in March but is paid, so it never brings its center in.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,center,dsacode,frequency,terms,emi_due_date,approvalDate,status,paidStatus,branch_id) values"
				+ "('G1','G1/1','M-1','5','D1',12,3,'2024-02-10','2024-01-10','Approve','unpaid',1),"
				+ "('G2','G2/1','M-2','6','D1',12,3,'2024-06-10','2024-05-10','Approve','unpaid',1),"
				+ "('G3','G3/1','M-3','6','D1',12,3,'2024-03-10','2024-02-10','Approve','paid',1)");
	}

	@Test
	public void offersTheCentersWithAnEmiInTheRange() throws Exception {
		CombineCdsReportBean bean = new CombineCdsReportBean();
		bean.setFromsSearchDate(ymd.parse("2024-03-01"));
		bean.setSearchDate(ymd.parse("2024-03-31"));
		bean.checkCenterMethod();
		// Only center 5 is offered for March: G1's schedule reaches 2024-03-10, G3 is paid, and G2
		// has not started.
		assertEquals(1, bean.getCenterList().size());
		assertEquals("5", bean.getCenterList().get(0).getValue());
		// The value is the center id as a string and the label is centerName and centerCode joined
		// by a dash.
		assertEquals("ALPHA-C5", bean.getCenterList().get(0).getLabel());

		bean.setSearchDate(ymd.parse("2024-06-30"));
		bean.checkCenterMethod();
		assertEquals(2, bean.getCenterList().size());
		// Every seeded loan has DSA D1, so filtering on D2 empties the list even over the wider
		// range.
		bean.setDsaCode("D2");
		bean.checkCenterMethod();
		assertEquals(0, bean.getCenterList().size());
	}
}
