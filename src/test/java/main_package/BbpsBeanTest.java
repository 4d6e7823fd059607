/*
 * Covers the upload page that turns a BBPS payment sheet and a NACH debit result sheet into
 * pending online loan payments. setUp points uploads at a temporary folder and adds PL1 as a
 * personal loan of branch 1 and GL1 as a group loan of branch 2. sheet() builds an in-memory XLSX
 * from string rows and wraps it in a mocked UploadedFile. bbps() builds one full BBPS row. The
 * tests check that duplicates are dropped, that total and non-payment rows are left out, that one
 * bad date keeps a whole sheet out, and which NACH column becomes the transaction id.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.primefaces.model.UploadedFile;

/** The upload page: a BBPS payment sheet and a NACH debit result sheet become pending loan payments. */
public class BbpsBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("update firm_detail set file_upload_path='" + Files.createTempDirectory("bbps") + "/'");
		// A payment's loan type and branch come from wherever its loan number is found: PL1 gives
		// personalloan and 1, GL1 gives grouploan and 2, as the expected rows show.
		Faces.sql("insert into personalloan(loanNo,branch_id) values('PL1',1)");
		Faces.sql("insert into grouploan(loanNo,branch_id) values('GL1',2)");
	}

	/**
	 * Each string becomes a text cell, row by row, and the workbook is written to bytes. The mock
	 * hands out the same stream object on every call, so the sheet can be read only once per mock.
	 */
	static UploadedFile sheet(String name, String[]... rows) throws Exception {
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet s = wb.createSheet();
		for (int i = 0; i < rows.length; i++) {
			XSSFRow r = s.createRow(i);
			for (int j = 0; j < rows[i].length; j++) {
				r.createCell(j).setCellValue(rows[i][j]);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		UploadedFile f = mock(UploadedFile.class);
		when(f.getFileName()).thenReturn(name);
		when(f.getSize()).thenReturn((long) out.size());
		when(f.getInputstream()).thenReturn(new ByteArrayInputStream(out.toByteArray()));
		return f;
	}

	/** A BBPS row: every column filled, as the biller's export gives it. */
	static String[] bbps(String loanNo, String type, String payoutDate, String bill, String ref) {
		String[] r = new String[34];
		Arrays.fill(r, "x");
		// The bean reads these positions: 6 type, 7 loan number, 14 reference, 17 bill amount, 31
		// payout date. Every other cell holds "x".
		r[6] = type;
		r[7] = loanNo;
		r[14] = ref;
		r[17] = bill;
		r[31] = payoutDate;
		return r;
	}

	@Test
	public void bbpsPaymentsBecomePendingPaymentsOnceEach() throws Exception {
		BbpsBean bean = new BbpsBean();
		// The first row is a header. PL1 appears twice with the same reference T1. A REFUND row
		// follows the GL1 payment.
		bean.setExcelFile(sheet("bbps.xlsx", new String[] { "head" }, bbps("PL1", "PAY", "2026-12-10", "1500", "T1"), bbps("PL1", "PAY", "2026-12-10", "1500", "T1"),
				bbps("GL1", "PAY", "2026-12-11", "800", "T2"), bbps("PL1", "REFUND", "2026-12-11", "900", "T3")));
		// The bean returns the page and also records a redirect to it.
		assertEquals("uploadExcel.xhtml", bean.bbpsExcel());
		assertEquals("uploadExcel.xhtml", faces.redirects.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			DataBaseMethods db = new DataBaseMethods();
			// Only T1 once and T2 are saved. The duplicate and the REFUND row are absent, and
			// ordering by id gives insertion order.
			assertEquals("PL1 personalloan 1 2026-12-10 1500 T1,GL1 grouploan 2 2026-12-11 800 T2", db.firstValue(conn,
					"select group_concat(concat_ws(' ',loan_no,loan_type,branch_id,pay_date,amount,transaction_id) order by id) from loan_payment_from_app where status='pending' and pay_mode='online'"));
		}
	}

	@Test
	public void nachDebitsAreTakenOncePerUmrnAndTheTotalRowIsLeftOut() throws Exception {
		BbpsBean bean = new BbpsBean();
		// U1 appears twice with different item numbers. U3 is the TOTAL row. The dates are
		// dd/MM/yyyy.
		bean.setExcelFile2(sheet("nach.xls.xlsx", new String[] { "UMRN" }, new String[] { "U1", "RAM", "111", "IFSC", "1200", "PL1", "1", "SUCCESS", "ok", "12/12/2026" },
				new String[] { "U1", "RAM", "111", "IFSC", "1200", "PL1", "2", "SUCCESS", "ok", "12/12/2026" },
				new String[] { "U2", "GITA", "222", "IFSC", "700", "GL1", "3", "SUCCESS", "ok", "13/12/2026" }, new String[] { "U3", "TOTAL", "", "", "1900", "PL1", "", "", "", "14/12/2026" }));
		bean.bbpsExcel2();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Each UMRN is kept once and the TOTAL row is left out. 12/12/2026 is stored as
			// 2026-12-12.
			assertEquals("U1 PL1 personalloan 1 2026-12-12 1200,U2 GL1 grouploan 2 2026-12-13 700", new DataBaseMethods().firstValue(conn,
					"select group_concat(concat_ws(' ',umrn_no,loan_no,loan_type,branch_id,pay_date,amount) order by id) from loan_payment_from_app"));
		}

		bean.setExcelFile(null);
		// A bean with no file set returns the page with the upload error message.
		assertEquals("uploadExcel.xhtml", new BbpsBean().bbpsExcel());
		assertEquals("Error In File Uploading. Please Check!!!", faces.messages.get(0));
	}

	@Test
	public void aRowWithAnUnreadableDateSavesNoneOfItsSheet() throws Exception {
		BbpsBean bean = new BbpsBean();
		// The GL1 row has its payout date as dd/MM/yyyy, while BBPS rows use yyyy-MM-dd. The good
		// PL1 row in the same sheet must not be saved either.
		bean.setExcelFile(sheet("bbps.xlsx", new String[] { "head" }, bbps("PL1", "PAY", "2026-12-10", "1500", "T1"), bbps("GL1", "PAY", "10/12/2026", "800", "T2")));
		bean.bbpsExcel();
		// In this NACH sheet it is the other way round: U2's date is yyyy-MM-dd, while NACH rows
		// use dd/MM/yyyy.
		bean.setExcelFile2(sheet("nach.xlsx", new String[] { "UMRN" }, new String[] { "U1", "RAM", "111", "IFSC", "1200", "PL1", "1", "SUCCESS", "ok", "12/12/2026" },
				new String[] { "U2", "GITA", "222", "IFSC", "700", "GL1", "3", "SUCCESS", "ok", "2026-12-13" }, new String[] { "", "TOTAL" }));
		bean.bbpsExcel2();
		// One message for each rejected sheet, and no payment rows at all.
		assertEquals(2, faces.messages.size());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("0", new DataBaseMethods().firstValue(conn, "select count(*) from loan_payment_from_app"));
		}
	}

	@Test
	public void aNachDebitKeepsItsAchItemNumberAsTheTransaction() throws Exception {
		BbpsBean bean = new BbpsBean();
		// Column 6 holds ACH77, the ACH item number, which is stored as the payment's transaction
		// id.
		bean.setExcelFile2(sheet("nach.xlsx", new String[] { "UMRN" }, new String[] { "U1", "RAM", "111", "IFSC", "1200", "PL1", "ACH77", "SUCCESS", "ok", "12/12/2026" },
				new String[] { "", "TOTAL" }));
		bean.bbpsExcel2();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("ACH77", new DataBaseMethods().firstValue(conn, "select transaction_id from loan_payment_from_app"));
		}
	}
}
