/*
 * Reads an uploaded spreadsheet, turns each data row of its first sheet into a KjMandate record
 * and inserts the records one at a time into the nach_mandate_request table.
 * uploadKjMandatesFromExcel drives the flow and needs excelFile set first through setExcelFile. It
 * reads every row with one shared DataFormatter and the parseExcelDate and getAccountNumber
 * helpers, and calls saveFromExcel for each record only after the whole sheet has been read.
 * Success and failure are reported to the page as faces messages rather than thrown. Sheet columns
 * are fixed by index, so adding or moving a sheet column shifts every later field.
 */
package velnelio;

import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.primefaces.model.UploadedFile;

/**
 * View-scoped, so the chosen file and the bean's state stay available to the action method invoked
 * on the same page.
 */
@ManagedBean(name = "uploadKjMandatesBean")
@ViewScoped
public class UploadKjMandatesBean implements Serializable {

	/**
	 * Transient, so the field is not carried through serialization of the bean. If the bean is
	 * restored from serialized state the field is null, and the upload reports that no file was
	 * selected.
	 */
	private transient UploadedFile excelFile;

	/* ================= DTO ================= */

	public static class KjMandate implements Serializable {

		/**
		 * The text fields hold what DataFormatter shows for the cell, so a missing cell gives an
		 * empty string rather than null. Only accountNumber can be null, when its cell is absent.
		 */
		private String customerName;
		private String mobile;
		private String umrn;
		private String email;
		private String accountNumber;
		private String ifsc;
		private String bankCode;
		private String authType;

		/**
		 * Both amounts are parsed from the displayed cell text with commas removed, so a cell
		 * shown as 1,500.00 becomes 1500.00.
		 */
		private BigDecimal mandateAmount;
		private BigDecimal collectionAmount;

		/**
		 * The dates hold java.sql.Date values produced by parseExcelDate and stored under the util
		 * type. Null means no date was found.
		 */
		private java.util.Date startDate;
		private java.util.Date endDate;

		private String frequency;
		private String merchantTxnRefId;
		private String status;
		private String userId;
		private String loanNo;

		/**
		 * Not read from the sheet: the upload sets the same two fixed values on every row.
		 */
		private String redirectUrl;
		private String callbackUrl;

		/* ===== GETTERS & SETTERS ===== */

		public String getCustomerName() {
			return customerName;
		}

		public void setCustomerName(String customerName) {
			this.customerName = customerName;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getUmrn() {
			return umrn;
		}

		public void setUmrn(String umrn) {
			this.umrn = umrn;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getAccountNumber() {
			return accountNumber;
		}

		public void setAccountNumber(String accountNumber) {
			this.accountNumber = accountNumber;
		}

		public String getIfsc() {
			return ifsc;
		}

		public void setIfsc(String ifsc) {
			this.ifsc = ifsc;
		}

		public String getBankCode() {
			return bankCode;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		public String getAuthType() {
			return authType;
		}

		public void setAuthType(String authType) {
			this.authType = authType;
		}

		public BigDecimal getMandateAmount() {
			return mandateAmount;
		}

		public void setMandateAmount(BigDecimal mandateAmount) {
			this.mandateAmount = mandateAmount;
		}

		public BigDecimal getCollectionAmount() {
			return collectionAmount;
		}

		public void setCollectionAmount(BigDecimal collectionAmount) {
			this.collectionAmount = collectionAmount;
		}

		public java.util.Date getStartDate() {
			return startDate;
		}

		public void setStartDate(java.util.Date startDate) {
			this.startDate = startDate;
		}

		public java.util.Date getEndDate() {
			return endDate;
		}

		public void setEndDate(java.util.Date endDate) {
			this.endDate = endDate;
		}

		public String getFrequency() {
			return frequency;
		}

		public void setFrequency(String frequency) {
			this.frequency = frequency;
		}

		public String getMerchantTxnRefId() {
			return merchantTxnRefId;
		}

		public void setMerchantTxnRefId(String merchantTxnRefId) {
			this.merchantTxnRefId = merchantTxnRefId;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getLoanNo() {
			return loanNo;
		}

		public void setLoanNo(String loanNo) {
			this.loanNo = loanNo;
		}

		public String getRedirectUrl() {
			return redirectUrl;
		}

		public void setRedirectUrl(String redirectUrl) {
			this.redirectUrl = redirectUrl;
		}

		public String getCallbackUrl() {
			return callbackUrl;
		}

		public void setCallbackUrl(String callbackUrl) {
			this.callbackUrl = callbackUrl;
		}

		@Override
		public String toString() {
			// Used for the console trace of each parsed row, and prints every field.
			return "KjMandate {" + "customerName='" + customerName + '\'' + ", mobile='" + mobile + '\'' + ", umrn='"
					+ umrn + '\'' + ", email='" + email + '\'' + ", accountNumber='" + accountNumber + '\'' + ", ifsc='"
					+ ifsc + '\'' + ", bankCode='" + bankCode + '\'' + ", authType='" + authType + '\''
					+ ", mandateAmount=" + mandateAmount + ", collectionAmount=" + collectionAmount + ", startDate="
					+ startDate + ", endDate=" + endDate + ", frequency='" + frequency + '\'' + ", merchantTxnRefId='"
					+ merchantTxnRefId + '\'' + ", status='" + status + '\'' + ", userId='" + userId + '\''
					+ ", loanNo='" + loanNo + '\'' + ", redirectUrl='" + redirectUrl + '\'' + ", callbackUrl='"
					+ callbackUrl + '\'' + '}';
		}
	}

	/* ================= MAIN LOGIC ================= */

	public void uploadKjMandatesFromExcel() {

		// Nothing is read when the page is submitted without a file.
		if (excelFile == null) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Please select Excel file", null));
			return;
		}

		// Try-with-resources closes the stream on every path. The workbook is closed after the
		// inserts at the end.
		try (InputStream is = excelFile.getInputstream()) {

			Workbook workbook;
			// The reader is chosen by file name. Any name not ending in lowercase ".xlsx" is read
			// as the older binary workbook format.
			if (excelFile.getFileName().endsWith(".xlsx")) {
				workbook = new XSSFWorkbook(is);
			} else {
				workbook = new HSSFWorkbook(is);
			}

			// Only the first sheet is read, and any other sheets are ignored.
			Sheet sheet = workbook.getSheetAt(0);
			// One formatter renders each cell as its displayed text, so numbers keep their display
			// format, such as thousands separators.
			DataFormatter formatter = new DataFormatter();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			// Collects every parsed row before anything is written.
			List<KjMandate> mandates = new ArrayList<>();

			for (Row row : sheet) {

				// Row 0 is always treated as the header. The iterator only visits rows that exist
				// in the sheet, and a present row whose cells are all blank is skipped.
				if (row.getRowNum() == 0)
					continue; // Skip header row
				if (isBlankRow(row, formatter))
					continue;

				KjMandate dto = new KjMandate();

				// Fixed column order: name, mobile, UMRN, email, account, IFSC, bank code, auth
				// type, mandate amount, collection amount, start date, end date, frequency,
				// merchant reference, status, user id, loan number.
				dto.setCustomerName(formatter.formatCellValue(row.getCell(0)));
				dto.setMobile(formatter.formatCellValue(row.getCell(1)));
				dto.setUmrn(formatter.formatCellValue(row.getCell(2)));
				dto.setEmail(formatter.formatCellValue(row.getCell(3)));
				// Account numbers go through getAccountNumber so that a numeric cell is not
				// rendered in exponent form.
				dto.setAccountNumber(getAccountNumber(row.getCell(4)));
				dto.setIfsc(formatter.formatCellValue(row.getCell(5)));
				dto.setBankCode(formatter.formatCellValue(row.getCell(6)));
				dto.setAuthType(formatter.formatCellValue(row.getCell(7)));

				// Numbers
				dto.setMandateAmount(new BigDecimal(formatter.formatCellValue(row.getCell(8)).replace(",", "")));

				// A blank or non-numeric amount cell makes the BigDecimal constructor throw
				// NumberFormatException. That ends the whole upload in the catch below before any
				// insert runs.
				dto.setCollectionAmount(new BigDecimal(formatter.formatCellValue(row.getCell(9)).replace(",", "")));

				// Dates
				dto.setStartDate(parseExcelDate(row.getCell(10)));
				// A blank cell, or text containing "1900", is saved as no date.
				dto.setEndDate(parseExcelDate(row.getCell(11)));

				// Columns 12 to 16 are copied as displayed text without checks.
				dto.setFrequency(formatter.formatCellValue(row.getCell(12)));
				dto.setMerchantTxnRefId(formatter.formatCellValue(row.getCell(13)));
				dto.setStatus(formatter.formatCellValue(row.getCell(14)));
				dto.setUserId(formatter.formatCellValue(row.getCell(15)));
				dto.setLoanNo(formatter.formatCellValue(row.getCell(16)));

				// Every record gets the same fixed redirect and callback addresses.
				dto.setRedirectUrl("https://lender.example/SOFT/thankYou.html");
				dto.setCallbackUrl("https://lender.example/callback");

				// Rows are inserted only once the whole sheet has been read, so a row that fails
				// to read saves none. Rows saved before a failing insert are not undone.
				mandates.add(dto);
				// Prints each parsed record to standard output.
				System.out.println(dto);
			}
			// Each record is inserted by its own saveFromExcel call. The first SQLException stops
			// the loop and jumps to the catch.
			for (KjMandate dto : mandates)
				saveFromExcel(dto);

			workbook.close();
			// Reached only when every row was read and every insert succeeded.
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_INFO, "Mandates Uploaded Successfully!", null));

		} catch (Exception e) {
			// Catches any failure from opening, parsing or inserting, and shows one generic error
			// message.
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error reading Excel data", null));
		}
	}

	/* ================= SAVE ================= */

	public void saveFromExcel(KjMandate dto) throws SQLException {

		// The SQL column order differs from the sheet order; for example, umrn is parameter 16
		// here but column 2 in the sheet. The parameter indexes below follow this list.
		String sql = "INSERT INTO nach_mandate_request (customer_name, mobile, email, account_number, ifsc, bank_code, "
				+ "auth_type, mandate_amount, collection_amount, start_date, end_date, frequency, "
				+ "redirect_url, callback_url, merchant_trxn_ref_id, umrn, status, user_id, loan_no) "
				+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		// Each call takes its own connection from DataBaseConnection.JAVAConnection(), and
		// try-with-resources closes it and the statement whether the insert succeeds or fails.
		try (Connection con = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = con.prepareStatement(sql)) {

			ps.setString(1, dto.getCustomerName());
			ps.setString(2, dto.getMobile());
			ps.setString(3, dto.getEmail());
			ps.setString(4, dto.getAccountNumber());
			ps.setString(5, dto.getIfsc());
			ps.setString(6, dto.getBankCode());
			ps.setString(7, dto.getAuthType());

			ps.setBigDecimal(8, dto.getMandateAmount());
			ps.setBigDecimal(9, dto.getCollectionAmount());

			// Converts to java.sql.Date with the same millisecond value, and passes null when the
			// record has no date.
			ps.setDate(10, dto.getStartDate() == null ? null : new java.sql.Date(dto.getStartDate().getTime()));
			ps.setDate(11, dto.getEndDate() == null ? null : new java.sql.Date(dto.getEndDate().getTime()));

			ps.setString(12, dto.getFrequency());
			ps.setString(13, dto.getRedirectUrl());
			ps.setString(14, dto.getCallbackUrl());
			ps.setString(15, dto.getMerchantTxnRefId());
			ps.setString(16, dto.getUmrn());
			ps.setString(17, dto.getStatus());
			ps.setString(18, dto.getUserId());
			ps.setString(19, dto.getLoanNo());

			// Inserts one row. An SQLException propagates to uploadKjMandatesFromExcel.
			ps.executeUpdate();
		}
	}

	/* ================= HELPERS ================= */

	private Date parseExcelDate(Cell cell) throws Exception {
		// A missing cell means no date.
		if (cell == null)
			return null;

		// 1. Try if it is a real Numeric Date
		if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC && DateUtil.isCellDateFormatted(cell)) {
			// A numeric cell with a date format holds an Excel date serial, so it is converted
			// directly without text parsing.
			return new Date(cell.getDateCellValue().getTime());
		}

		// 2. If it's a String (Text format in Excel)
		String dateStr = new DataFormatter().formatCellValue(cell);
		// A numeric cell without a date format arrives here as plain number text, which neither
		// pattern below accepts.
		if (dateStr == null || dateStr.trim().isEmpty() || dateStr.contains("1900"))
			return null;

		// Try common formats
		java.util.Date parsedDate = null;
		// Two patterns are tried in turn. "1/1/2025" parses with the first; "01-01-2025" fails it
		// and is parsed as month-day-year. Text matching neither throws ParseException out of this
		// method and aborts the upload.
		try {
			// Try d/M/yyyy (like 1/1/2025)
			parsedDate = new SimpleDateFormat("d/M/yyyy").parse(dateStr);
		} catch (Exception e) {
			// Try MM-dd-yyyy (like 01-01-2025)
			parsedDate = new SimpleDateFormat("MM-dd-yyyy").parse(dateStr);
		}
		// Returned as java.sql.Date, so it can be bound directly in saveFromExcel.
		return new Date(parsedDate.getTime());
	}

	/**
	 * Only cells present in the row are visited. A row with no cells, or with every cell
	 * formatting to whitespace, counts as blank.
	 */
	private boolean isBlankRow(Row row, DataFormatter formatter) {
		for (Cell cell : row) {
			if (!formatter.formatCellValue(cell).trim().isEmpty())
				return false;
		}
		return true;
	}

	/**
	 * A numeric cell is expanded through BigDecimal, so an integer such as 123456789012 comes out
	 * as those digits with no exponent or decimal point. A text cell is returned as displayed.
	 */
	private String getAccountNumber(Cell cell) {
		if (cell == null)
			return null;
		if (cell.getCellType() == Cell.CELL_TYPE_NUMERIC) {
			return new BigDecimal(cell.getNumericCellValue()).toPlainString();
		} else {
			return new DataFormatter().formatCellValue(cell);
		}
	}

	public UploadedFile getExcelFile() {
		return excelFile;
	}

	public void setExcelFile(UploadedFile excelFile) {
		this.excelFile = excelFile;
	}
}
