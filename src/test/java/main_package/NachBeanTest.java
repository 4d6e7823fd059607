/*
 * Uploads two NACH sheets to check which rows become pending online loan payments. The first sheet
 * shows that only Completed rows are saved, and only the first row for each UMRN. The second sheet
 * shows that one value date not in dd/MM/yyyy form stops the whole sheet from saving. The firm's
 * upload path is first set to a new temporary directory.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;

import org.junit.Test;

/** The NACH sheet upload page: completed debits become pending online loan payments, once per UMRN; other rows are passed over. */
public class NachBeanTest {

	@Test
	public void completedDebitsBecomePendingPaymentsOncePerUmrn() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("update firm_detail set file_upload_path='" + Files.createTempDirectory("nach") + "/'");
		Faces.sql("insert into personalloan(loanNo,branch_id) values('PL1',1)");
		// GL1 is a group loan at branch 2, so each saved row must take its loan type and branch
		// from the loan's own table, not from the user's branch 1.
		Faces.sql("insert into grouploan(loanNo,branch_id) values('GL1',2)");

		NachBean bean = new NachBean();
		bean.setExcelFile(BbpsBeanTest.sheet("nach.xlsx", new String[] { "UMRN" },
				new String[] { "U1", "RAM", "111", "IFSC", "1200", "PL1", "1", "Completed", "ok", "12/12/2026" },
				new String[] { "U1", "RAM", "111", "IFSC", "1200", "PL1", "2", "Completed", "again", "12/12/2026" },
				new String[] { "U2", "GITA", "222", "IFSC", "700", "GL1", "3", "Completed", "ok", "13/12/2026" },
				new String[] { "U3", "HARI", "333", "IFSC", "500", "PL1", "4", "Rejected", "no funds", "13/12/2026" },
				new String[] { "", "TOTAL", "", "", "2400", "", "", "", "", "" }));
		// Expected result: the repeated U1 row, the Rejected U3 row and the blank-UMRN total row
		// are passed over. U1 and U2 are saved with 12/12/2026 turned into 2026-12-12, and the
		// seventh column becomes the transaction id.
		bean.bbpsExcel();

		assertEquals("uploadNach.xhtml", faces.redirects.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("U1 PL1 personalloan 1 2026-12-12 1200 1,U2 GL1 grouploan 2 2026-12-13 700 3", new DataBaseMethods().firstValue(conn,
					"select group_concat(concat_ws(' ',umrn_no,loan_no,loan_type,branch_id,pay_date,amount,transaction_id) order by id) from loan_payment_from_app where status='pending' and pay_mode='online'"));
		}

		// a row whose value date is not dd/MM/yyyy saves none of its sheet and says so
		bean.setExcelFile(BbpsBeanTest.sheet("nach.xlsx", new String[] { "UMRN" },
				new String[] { "U4", "RAM", "111", "IFSC", "900", "PL1", "5", "Completed", "ok", "15/12/2026" },
				new String[] { "U5", "GITA", "222", "IFSC", "800", "GL1", "6", "Completed", "ok", "2026-12-16" }));
		bean.bbpsExcel();
		assertEquals("[Error In Saving Uploaded Data. Please Check!!!]", faces.messages.toString());
		// No second redirect is made, so a failed upload stays on the page.
		assertEquals(1, faces.redirects.size());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("2", new DataBaseMethods().firstValue(conn, "select count(*) from loan_payment_from_app"));
		}
	}
}
