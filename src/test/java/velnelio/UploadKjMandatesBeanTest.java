/*
 * Builds .xlsx workbooks in memory with POI and serves them through a mocked UploadedFile to the
 * mandate upload bean. Each workbook has a header row, one 17-cell text row for each given amount
 * and a styled empty row below. Results are checked through the collected faces messages and the
 * nach_mandate_request rows, read with NachMandateRegFormBeanTest.value.
 */
package velnelio;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.model.UploadedFile;

import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;

/** A sheet of mandates is kept one row a mandate; a row that cannot be read keeps none, so the corrected sheet is kept once. */
public class UploadKjMandatesBeanTest {

	/**
	 * Every cell is written as a string, dates as "1/1/2026" and the amount twice, in columns 8
	 * and 9. Index i keeps name, UMRN, reference and loan number PL-i apart across rows, and an
	 * empty amount string gives a row with a blank amount.
	 */
	static UploadedFile sheet(String... amounts) throws Exception {
		XSSFWorkbook book = new XSSFWorkbook();
		Sheet sheet = book.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("Name");
		for (int i = 0; i < amounts.length; i++) {
			Row row = sheet.createRow(i + 1);
			String[] cells = { "ASHA " + i, "9811100001", "UMRN" + i, "", "30000000001", "SBIN0000001", "SBIN", "NetBanking", amounts[i], amounts[i],
					"1/1/2026", "1/1/2027", "MNTH", "REF" + i, "approved", "admin", "PL-" + i };
			for (int c = 0; c < cells.length; c++) {
				row.createCell(c).setCellValue(cells[c]);
			}
		}
		// a formatted row left empty below the mandates
		CellStyle bold = book.createCellStyle();
		sheet.createRow(amounts.length + 1).createCell(0).setCellStyle(bold);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		book.write(out);
		// thenReturn with one value hands back the same stream on every call, so the file's bytes
		// can be read through only once.
		UploadedFile f = Mockito.mock(UploadedFile.class);
		Mockito.when(f.getFileName()).thenReturn("mandates.xlsx");
		Mockito.when(f.getInputstream()).thenReturn(new ByteArrayInputStream(out.toByteArray()));
		return f;
	}

	@Test
	public void aSheetIsKeptOnceWhenARowIsCorrected() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		UploadKjMandatesBean bean = new UploadKjMandatesBean();
		// The blank second amount makes this upload fail, and the expected rows show that its
		// readable first row was not kept either.
		bean.setExcelFile(sheet("1100", ""));
		bean.uploadKjMandatesFromExcel();
		bean.setExcelFile(sheet("1100", "900"));
		bean.uploadKjMandatesFromExcel();
		// Messages are expected in call order, the failed upload first.
		assertEquals("[Error reading Excel data, Mandates Uploaded Successfully!]", faces.messages.toString());
		// Ordering group_concat by id shows PL-0 stored only once, from the corrected sheet, ahead
		// of PL-1.
		assertEquals("PL-0 1100,PL-1 900", NachMandateRegFormBeanTest.value(
				"select group_concat(concat(loan_no,' ',mandate_amount) order by id) from nach_mandate_request"));
	}

	@Test
	public void aMandateWithoutAnEndDateIsKeptWithTheRowsAfterIt() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// This read uses up the mock's only stream, so a fresh mock is built below for the bean.
		XSSFWorkbook book = new XSSFWorkbook(sheet("1100", "900").getInputstream());
		// Cell 11 of the first mandate row is its end date, replaced here with an empty string.
		book.getSheetAt(0).getRow(1).getCell(11).setCellValue("");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		book.write(out);
		UploadedFile f = Mockito.mock(UploadedFile.class);
		Mockito.when(f.getFileName()).thenReturn("mandates.xlsx");
		Mockito.when(f.getInputstream()).thenReturn(new ByteArrayInputStream(out.toByteArray()));
		UploadKjMandatesBean bean = new UploadKjMandatesBean();
		bean.setExcelFile(f);
		bean.uploadKjMandatesFromExcel();
		assertEquals("[Mandates Uploaded Successfully!]", faces.messages.toString());
		// The start date is expected as 2026-01-01, while ifnull shows the empty end date stored
		// as null.
		assertEquals("PL-0 2026-01-01 null,PL-1 2026-01-01 2027-01-01", NachMandateRegFormBeanTest.value(
				"select group_concat(concat_ws(' ',loan_no,start_date,ifnull(end_date,'null')) order by id) from nach_mandate_request"));
	}
}
