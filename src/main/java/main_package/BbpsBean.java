/*
 * A JSF bean that reads uploaded Excel sheets and inserts their payment rows into the
 * loan_payment_from_app table. It has two flows, one for each sheet layout. bbpsExcel handles a
 * 34-column sheet and keeps only PAY rows. bbpsExcel2 handles a ten-column sheet keyed by UMRN. In
 * each flow the file path is resolved, the first sheet is read into lists of cells, the cells are
 * mapped onto NachExcelInfo objects, and the rows are inserted in one transaction with a branch id
 * looked up by loan type. Failures are appended to ErrorLogDetail.txt by fileCreation, and the
 * inFileCreation flag keeps fileCreation and fileUploadPathDetail from calling each other without
 * end.
 */
package main_package;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.primefaces.model.UploadedFile;

/**
 * View scope keeps filePath, filePath2 and stuList alive across requests made from the same page,
 * so a later action sees values left by an earlier one.
 */
@ManagedBean(name = "Bbps")
@ViewScoped
public class BbpsBean implements Serializable{

	private static final long serialVersionUID = 1L;

	String filePath,filePath2,branchId;

	UploadedFile excelFile,excelFile2;


	/**
	 * Rows parsed from a sheet. showExelData appends to this list without clearing it, while
	 * showExelData2 replaces it with a new list first.
	 */
	ArrayList<NachExcelInfo> stuList = new ArrayList<>();
	Date date = new Date();


	/**
	 * Helper used to store the upload, read the configured upload folder and look up branch ids by
	 * loan number.
	 */
	DataBaseMethods dbm = new DataBaseMethods();
	/**
	 * Set only while fileCreation resolves its folder, so a database failure during that lookup is
	 * printed instead of being logged through fileCreation again.
	 */
	private boolean inFileCreation = false;
	public BbpsBean()//constructor
	{

		this.branchId = "sam";
	}

	/**
	 * Resolves the sheet's path, reads its first sheet and passes the cells to showExelData, which
	 * inserts them. It returns the page outcome whether or not any rows were saved.
	 */
	public String bbpsExcel() throws IOException, ParseException
	{
		if(excelFile != null && excelFile.getSize()>0)
		{
			// Only the base name of the client-side file name is kept; see uploadFileName.
			this.filePath= uploadFileName(excelFile.getFileName());
			dbm.makeProfile(excelFile,filePath);

			String uploadPath = dbm.fileUploadPathDetail();

			if(uploadPath.trim().equalsIgnoreCase(""))
			{
				// fall back to the web application's root directory
				ServletContext ctx = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
				uploadPath = ctx.getRealPath("/");	
			}


			// The folder and the name are joined with no separator added, so the folder must end
			// in one: "/data/up/" plus "pay.xlsx" gives "/data/up/pay.xlsx".
			filePath= uploadPath+filePath;
		}

		// When no new file came with this request, a filePath kept from earlier in the view, or
		// set through setFilePath, is read again.
		if(filePath!=null && !filePath.equals("") )
		{
			List<List<Cell>> sheetData = new ArrayList<List<Cell>>();
			FileInputStream fis=null;
			try
			{
				fis = new FileInputStream(filePath);
				// Names ending in "xlsx" are opened as OOXML workbooks. Any other name is opened
				// as the older binary .xls format, which fails for other file types.
				if(filePath.endsWith("xlsx"))
				{

					XSSFWorkbook  workbook = new XSSFWorkbook (fis);
					XSSFSheet sheet = workbook.getSheetAt(0);

					// Iterating a POI Row yields only cells that exist in the file, so a blank
					// cell in the middle of a row shifts later values to lower positions in
					// rowData.
					for (Row row : sheet) {
						List<Cell> rowData = new ArrayList<Cell>();
						for (Cell cell : row) {
							rowData.add(cell);
						}
						sheetData.add(rowData);
					}

				}
				else
				{
					HSSFWorkbook workbook = new HSSFWorkbook(fis);
					HSSFSheet sheet = workbook.getSheetAt(0);

					for (Row row : sheet) {
						List<Cell> rowData = new ArrayList<Cell>();
						for (Cell cell : row) {
							rowData.add(cell);
						}
						sheetData.add(rowData);
					}

				}
			}
			finally
			{
				if (fis != null)
				{
					fis.close();
				}
			}

			showExelData(sheetData);

		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In File Uploading. Please Check!!!"));
		}

		return "uploadExcel.xhtml";

	}

	/**
	 * Skips row 0 as the header and maps each cell to a field by its position in the row's list.
	 * Positions past 33 are ignored. All collected rows are then sent to insertData.
	 */
	private void showExelData(List<List<Cell>> sheetData) throws ParseException
	{


		for (int i = 1; i < sheetData.size(); i++) 
		{

			List<Cell> list=sheetData.get(i);
			NachExcelInfo payment = new NachExcelInfo();

			String temp="";

			for (int j = 0; j < list.size(); j++) 
			{
				Cell cell=list.get(j);
				if(cell!=null)
				{
					// DataFormatter returns the text as Excel would display it, so numbers and
					// dates arrive as formatted strings and not as raw values.
					DataFormatter fmt = new DataFormatter();
					temp = fmt.formatCellValue(cell);
					switch (j) 
					{
					case 0:
						payment.setNpciBillerId(temp);
						break;
					case 1:
						payment.setBillerName(temp);
						break;
					case 2:
						payment.setBillerCategory(temp);
						break;
					case 3:
						payment.setNpciAgentId(temp);
						break;
					case 4:
						payment.setPaymentMode(temp);
						break;
					case 5:
						payment.setPaymentChannel(temp);
						break;
					case 6:
						payment.setTransactionType(temp);
						break;
					case 7:
						payment.setConnectionId(temp);
						break;
					case 8:
						payment.setCustomerMobileNo(temp);
						break;
					case 9:
						payment.setCustomerName(temp);
						break;
					case 10:
						payment.setBillNo(temp);
						break;
					case 11:
						payment.setBillPeriod(temp);
						break;
					case 12:
						payment.setRefId(temp);
						break;
					case 13:
						payment.setMessageId(temp);
						break;
					case 14:
						payment.setTransactionRefId(temp);
						break;
					case 15:
						payment.setTransactionDate(temp);
						break;
					case 16:
						payment.setTransactionAmount(temp);
						break;
					case 17:
						payment.setBillAmount(temp);
						break;
					case 18:
						payment.setBsfAmount(temp);
						break;
					case 19:
						payment.setBsfTaxAmount(temp);
						break;
					case 20:
						payment.setNpciBillerFee(temp);
						break;
					case 21:
						payment.setNpcibillerFeeTax(temp);
						break;
					case 22:
						payment.setNpciConvenienceFee(temp);
						break;
					case 23:
						payment.setNpciConvenienceFeeTax(temp);
						break;
					case 24:
						payment.setNpciTransactionStatus(temp);
						break;
					case 25:
						payment.setNpciTransactionDesc(temp);
						break;
					case 26:
						payment.setNpciErrorCode(temp);
						break;
					case 27:
						payment.setNpciErrorDescription(temp);
						break;
					case 28:
						payment.setReconciliationStatus(temp);
						break;
					case 29:
						payment.setReconcillationDate(temp);
						break;
					case 30:
						payment.setPayoutStatus(temp);
						break;
					case 31:
						payment.setPayoutDate(temp);
						break;
					case 32:
						payment.setInterchangeReferenceNumber(temp);
						break;
					case 33:
						payment.setCcAccountNumber(temp);
						break;
					}
					// The same payment object is added once for each non-null cell, so one row
					// appears several times in a row in stuList. insertData's repeat check on
					// connection id skips these copies.
					stuList.add(payment);  
				}
			}



		}

		insertData(stuList);
	}

	/**
	 * Inserts each accepted row as a pending online payment by admin. Nothing is saved until every
	 * row has succeeded, and the page is then redirected.
	 */
	public void insertData(ArrayList<NachExcelInfo> stuList)
	{
		try (Connection conn = DataBaseConnection.JAVAConnection())
		{
			String query = "insert into loan_payment_from_app ( employee, loan_type, loan_no, pay_date, amount, pay_mode, status, entry_date, transaction_id,  branch_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			try (PreparedStatement ps = conn.prepareStatement(query))
			{
				conn.setAutoCommit(false); // a bad row saves none of the sheet, so that the mended sheet can be uploaded again
				String LoanNo = "";


				for (NachExcelInfo info : stuList) 
				{
					// Only the previous accepted connection id is remembered, so a repeat is
					// skipped only when it directly follows. The sequence A, A, B, A inserts A, B,
					// A. The type check is case-sensitive: "pay" is skipped.
					if (LoanNo.equals(info.getConnectionId()) ||  !"PAY".equals(info.getTransactionType())) 
					{
						// Skip this record if the connection ID is a repeat or if the transaction type is not 'PAY'
						continue;
					}
					LoanNo = info.getConnectionId();


					ps.setString(1, "admin");
					System.out.println();
					String branch_id = "";
					// The branch lookup depends on the loan type read from the connection id:
					// group loans and personal loans use different queries.
					String type = checkLoanType(info.getConnectionId());

					if ("personalloan".equalsIgnoreCase(type)) 
					{
						branch_id = dbm.selectBranchIdPersonalLoan(info.getConnectionId());
					} 
					else 
					{
						branch_id = dbm.selectBranchIdGroupLoan(info.getConnectionId());
					}

					ps.setString(2, type);


					// The payout date must be in yyyy-MM-dd form. Any other text throws a
					// ParseException, which the catch below logs without committing.
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Date date2 = formatter.parse(info.getPayoutDate());

					ps.setString(3, info.getConnectionId());
					ps.setDate(4, new java.sql.Date(date2.getTime()));
					ps.setString(5, info.getBillAmount());
					ps.setString(6, "online");
					ps.setString(7, "pending");
					// entry_date is bound to the payout date, the same value as pay_date.
					ps.setDate(8, new java.sql.Date(date2.getTime()));

					ps.setString(9, info.getTransactionRefId());
					ps.setString(10, branch_id);

					ps.executeUpdate();

				}

				conn.commit();
				FacesContext.getCurrentInstance().getExternalContext().redirect("uploadExcel.xhtml");

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				// A failure is written to the error log file and also shown on the page.
				fileCreation(e.getMessage());
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In Saving Uploaded Data. Please Check!!!"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			fileCreation(e.getMessage());
		}

	}

	/**
	 * Appends msg to ErrorLogDetail.txt under the configured upload folder. A null or blank msg
	 * still writes an empty line.
	 */
	public void fileCreation(String msg)
	{
		BufferedWriter writer = null;

		if(msg==null || msg.trim().equalsIgnoreCase(""))
		{
			msg="";
		}
		else
		{
			Date dt=new Date();
			String time=new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(dt);

			// The timestamp is appended straight after the message with no separator, in
			// dd/MM/yyyy hh:mm:ss a form.
			msg=msg+time;
		}

		// Set around the folder lookup so that a failed lookup does not call fileCreation from
		// inside fileCreation.
		inFileCreation = true;
		String folderName=fileUploadPathDetail();
		inFileCreation = false;

		try 
		{
			String worktext="";

			String dirPath=folderName;

			boolean dirFlag=false;

			File stockDir = new File(dirPath);

			try
			{
				// mkdirs returns true only when it creates the folder, so the explicit
				// createNewFile runs only on first use. FileWriter below creates the file anyway
				// if it is missing.
				dirFlag=stockDir.mkdirs();

				if(dirFlag)
				{

					File myfile = new File(dirPath+"/"+"ErrorLogDetail.txt");

					try
					{
						myfile.createNewFile();
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}

				}
			}
			catch(SecurityException ex)
			{
				ex.printStackTrace();
				fileCreation(ex.getMessage());
			}

			worktext = "Mr. Arun Mehta";
			File myfile = new File(dirPath+"/"+"ErrorLogDetail.txt");
			// Opened in append mode, so earlier entries are kept and each message starts on a new
			// line.
			writer = new BufferedWriter(new FileWriter(myfile, true));
			writer.newLine();
			writer.write(msg);

		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		finally 
		{
			try 
			{
				writer.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}


	/**
	 * Returns file_upload_path from the first row of firm_detail. It returns "" when the table is
	 * empty or the query fails.
	 */
	public  String fileUploadPathDetail() 
	{

		String uploadPath = "";

		try (Connection con = DataBaseConnection.JAVAConnection())
		{
			Statement st=con.createStatement();

			String qq="select * from firm_detail";

			ResultSet rs=st.executeQuery(qq);

			if(rs.next())
			{	
				uploadPath=rs.getString("file_upload_path");

				return uploadPath;
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
			// While fileCreation is running, errors here are only printed, which breaks the cycle
			// between the two methods.
			if(!inFileCreation)
				fileCreation(e.getMessage());

		}
		return "";
	}

	/**
	 * Strips any directory part using either slash, so "C:\\dir\\a.xlsx" and "dir/a.xlsx" both
	 * give "a.xlsx". The names "." and ".." give "", and null stays null.
	 */
	private static String uploadFileName(String name)
	{
		if(name == null)
		{
			return null;
		}
		int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		String base = name.substring(cut + 1);
		if(base.equals(".") || base.equals(".."))
		{
			return "";
		}
		return base;
	}

	/**
	 * The argument is a loan number, not a type. It is group loan if it contains "gl" or "GL" and
	 * personal loan otherwise: "GL0012" gives grouploan, "Gl0012" gives personalloan.
	 */
	public String checkLoanType(String type)
	{
		String lType="";

		if(type.contains("gl") || type.contains("GL"))
		{
			lType="grouploan";
		}
		else
		{
			lType="personalloan";
		}

		return lType;
	}

	public void setExcelFile2(UploadedFile excelFile2) {
		this.excelFile2 = excelFile2;
	}

	/**
	 * Works like bbpsExcel but uses excelFile2 and filePath2, hands the cells to showExelData2,
	 * and returns no page outcome.
	 */
	public void bbpsExcel2() throws IOException, ParseException
	{
		System.out.println("bbpsExcel2 hitted !!!");
		if(excelFile2 != null && excelFile2.getSize()>0)
		{
			this.filePath2= uploadFileName(excelFile2.getFileName());
			dbm.makeProfile(excelFile2,filePath2);

			String uploadPath = dbm.fileUploadPathDetail();

			if(uploadPath.trim().equalsIgnoreCase(""))
			{
				// fall back to the web application's root directory
				ServletContext ctx = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
				uploadPath = ctx.getRealPath("/");	
			}


			filePath2= uploadPath+filePath2;
		}

		if(filePath2!=null && !filePath2.equals("") )
		{
			List<List<Cell>> sheetData = new ArrayList<List<Cell>>();
			FileInputStream fis=null;
			try
			{
				fis = new FileInputStream(filePath2);
				if(filePath2.endsWith("xlsx"))
				{

					XSSFWorkbook  workbook = new XSSFWorkbook (fis);
					XSSFSheet sheet = workbook.getSheetAt(0);

					for (Row row : sheet) {
						List<Cell> rowData = new ArrayList<Cell>();
						for (Cell cell : row) {
							rowData.add(cell);
						}
						sheetData.add(rowData);
					}

				}
				else
				{
					HSSFWorkbook workbook = new HSSFWorkbook(fis);
					HSSFSheet sheet = workbook.getSheetAt(0);

					for (Row row : sheet) {
						List<Cell> rowData = new ArrayList<Cell>();
						for (Cell cell : row) {
							rowData.add(cell);
						}
						sheetData.add(rowData);
					}

				}
			}
			finally
			{
				if (fis != null)
				{
					fis.close();
				}
			}

			showExelData2(sheetData);

		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In File Uploading. Please Check!!!"));
		}

	}

	

	private void showExelData2(List<List<Cell>> sheetData) throws ParseException 
	{
		// Skips the header row and the last row of the sheet
		
		
		System.out.println("showExelData2 hitted !!!");
		// A new list is created so that rows from earlier uploads in this view are not inserted
		// again.
		stuList = new ArrayList<>();

		// With 12 rows in the list, rows 1 through 10 are read.
		for (int i = 1; i < sheetData.size() - 1; i++) 
		{
			List<Cell> list = sheetData.get(i);
			NachExcelInfo payment = new NachExcelInfo();
			String temp = "";

			for (int j = 0; j < list.size(); j++) 
			{
				Cell cell = list.get(j);
				if (cell != null) 
				{
					DataFormatter fmt = new DataFormatter();
					temp = fmt.formatCellValue(cell);
					switch (j) 
					{
					case 0:
						payment.setUmrn(temp);
						break;
					case 1:
						payment.setBeneficiaryAccountHolderName(temp);
						break;
					case 2:
						payment.setBeneficiaryBankAccountNumber(temp);
						break;
					case 3:
						payment.setDestinationBankIfscMicrIin(temp);
						break;
					case 4:
						payment.setAmount(temp);
						break;
					case 5:
						payment.setTransactionReference(temp);
						break;
					case 6:
						// The value in column 6 is stored both as the item sequence number and as
						// the transaction reference id that insertData2 binds.
						payment.setReservedAchItemSeqNo(temp);
						payment.setTransactionRefId(temp);
						break;
					case 7:
						payment.setStatus(temp);
						System.out.println(temp);
						break;
					case 8:
						payment.setRemark(temp);
						break;
					case 9:
						payment.setValueDate(temp);
						break;
					}
				}
			}
			// One payment object is added per row, even when all its cells are blank.
			stuList.add(payment);
		}

		insertData2(stuList);
	}


	/**
	 * Inserts each row keyed by UMRN, using the transaction reference as the loan number and the
	 * value date for both dates. It commits once and redirects. A failure is shown on the page but
	 * not written to the log file.
	 */
	public void insertData2(ArrayList<NachExcelInfo> stuList) {
		System.out.println("insertData2 hit!");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "insert into loan_payment_from_app (employee, loan_type, loan_no, pay_date, amount, pay_mode, status, entry_date, transaction_id, branch_id, umrn_no) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			try (PreparedStatement ps = conn.prepareStatement(query)) {
				conn.setAutoCommit(false); // as in insertData
				HashSet<String> insertedUmrns = new HashSet<>();

				for (NachExcelInfo info : stuList) {
					System.out.println("///////////////////////");
					System.out.println("umrn number in insert table: " + info.getUmrn());
					System.out.println("employee: " + "admin");
					System.out.println("loan_no (Transaction Reference): " + info.getTransactionReference());
					System.out.println("pay_date: " + new java.sql.Date(this.date.getTime()));
					System.out.println("amount: " + info.getAmount());
					System.out.println("pay_mode: " + "online");
					System.out.println("status: " + "pending");
					System.out.println("entry_date: " + new java.sql.Date(this.date.getTime()));
					System.out.println("transaction_id: " + info.getTransactionRefId());
					System.out.println("///////////////////////");

					// The set covers the whole sheet, so any later row with an already inserted
					// UMRN is skipped, not just one that directly follows it. Rows with no UMRN
					// count as one shared null value.
					if (insertedUmrns.contains(info.getUmrn())) {
						continue; // Skip if record with the same UMRN has already been inserted
					}

					insertedUmrns.add(info.getUmrn());



					ps.setString(1, "admin"); // Employee is admin by default

					// Get and set branch_id
					String branch_id = "";
					
					String type = checkLoanType(info.getTransactionReference());
					
					if ("personalloan".equals(type)) {
						branch_id = dbm.selectBranchIdPersonalLoan(info.getTransactionReference());
					} else {
						branch_id = dbm.selectBranchIdGroupLoan(info.getTransactionReference());
						
					}
					
					ps.setString(2, type);
					
					
					// Value dates must be in dd/MM/yyyy form, unlike the yyyy-MM-dd payout dates
					// in insertData.
					SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

					Date date2 = formatter.parse(info.getValueDate());

					ps.setString(3, info.getTransactionReference());
					ps.setDate(4, new java.sql.Date(date2.getTime()));
					ps.setString(5, info.getAmount());
					ps.setString(6, "online");
					ps.setString(7, "pending");
					ps.setDate(8, new java.sql.Date(date2.getTime()));
					ps.setString(9, info.getTransactionRefId());
					ps.setString(10, branch_id);
					ps.setString(11, info.getUmrn());

					ps.executeUpdate();
				}
				conn.commit();
				FacesContext.getCurrentInstance().getExternalContext().redirect("uploadExcel.xhtml");

			} catch (Exception e) {
				e.printStackTrace();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In Saving Uploaded Data. Please Check!!!"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In Saving Uploaded Data. Please Check!!!"));
		}
	}


	/**
	 * JSF reads and writes the path and both uploaded files through these accessors on the bean
	 * named Bbps.
	 */
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public UploadedFile getExcelFile() {
		return excelFile;
	}

	public void setExcelFile(UploadedFile excelFile) {
		this.excelFile = excelFile;
	}



	public UploadedFile getExcelFile2() {
		return excelFile2;
	}


}
