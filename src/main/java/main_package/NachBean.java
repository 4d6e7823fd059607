/*
 * Imports a bank debit result spreadsheet uploaded through a JSF page and records each completed
 * debit as a pending loan payment row. bbpsExcel finds where the upload lives and reads the first
 * sheet into a grid of cells. It hands that grid to showExelData2, which maps the columns of each
 * data row into NachExcelInfo objects and passes the list to insertData2 for a single-transaction
 * insert. Failures are printed and appended through fileCreation to an error log whose folder
 * comes from fileUploadPathDetail; the transient resolvingLogPath flag stops those two from
 * calling each other without end. The bean is view scoped, so filePath and stuList carry over
 * between requests on the same view.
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
 * Registered as "nach" so pages can bind the upload field to excelFile and call bbpsExcel.
 */
@ManagedBean(name = "nach")

@ViewScoped


public class NachBean implements Serializable {
	

	private static final long serialVersionUID = 1L;
	

	
	/**
	 * Holds the full path after an upload; when a request brings no new file it keeps its previous
	 * value, and bbpsExcel reads that path again.
	 */
	String  filePath;
	String branchId;
	UploadedFile excelFile;
	
	/**
	 * Rebuilt on each parse with one entry per data row, including rows that the insert later
	 * skips.
	 */
	ArrayList<NachExcelInfo> stuList=new ArrayList<NachExcelInfo>();
	Date date = new Date();
	DataBaseMethods dbm=new DataBaseMethods();
	/**
	 * Set only while fileCreation looks up the log folder; being transient, it starts false in a
	 * restored view.
	 */
	private transient boolean resolvingLogPath;
	
	public NachBean() {
		this.branchId="sam";
	}
	
	/**
	 * Tests only the exact substrings "gl" and "GL": a reference "GL0042" gives grouploan, while
	 * "Gl0042" or "PL7" gives personalloan. The result also picks which branch lookup insertData2
	 * uses.
	 */
	public String checkLoanType(String type) {
		
		String lType="";
		
		if(type.contains("gl") || type.contains("GL")) {
			lType="grouploan";
		}else {
			lType="personalloan";
		}
		return lType;
	}
	
	public void bbpsExcel() throws IOException, ParseException {
		
		
    	System.out.println("bbpsExcel2 hitted !!!");
		
		if (excelFile!=null) {
			if (excelFile.getSize()>0) {
				// Only the client file name is kept here; the folder is prefixed below.
				filePath = excelFile.getFileName();
				
				dbm.makeProfile(excelFile, filePath);

				String uploadPath=dbm.fileUploadPathDetail();
    			
    			// A blank configured path falls back to the web application's real root directory.
    			if(uploadPath.trim().equalsIgnoreCase("")) {
    				ServletContext ctx = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
        			String realPath=ctx.getRealPath("/");
        			filePath=realPath+filePath;	
    			}else {
    				filePath=uploadPath+filePath;
    			}
			}
		}
		if(filePath!=null && ! filePath.equals("")){
			List<List<Cell>> sheetData = new ArrayList<>();
			FileInputStream fis = null;
		    try {
		        fis = new FileInputStream(filePath); 
		        // Use XSSFWorkbook for .xlsx files
		       if(filePath.endsWith("xlsx")) {
		    	  XSSFWorkbook workbook = new XSSFWorkbook(fis);

			        XSSFSheet sheet = workbook.getSheetAt(0); // get the first sheet
			        for (Row row : sheet) {
			            List<Cell> rowData = new ArrayList<>();
			            // getLastCellNum is one past the last cell, and missing cells come back
			            // null, so each row list keeps its column positions aligned with the
			            // sheet.
			            for (int cn = 0; cn < row.getLastCellNum(); cn++) {
			                rowData.add(row.getCell(cn));
			            }
			            sheetData.add(rowData);
			        }
		       }else {
		    	   HSSFWorkbook workbook = new HSSFWorkbook(fis);
		    	   
		    	   HSSFSheet sheet = workbook.getSheetAt(0);
			        for (Row row : sheet) {
			            List<Cell> rowData = new ArrayList<>();
			            for (int cn = 0; cn < row.getLastCellNum(); cn++) {
			                rowData.add(row.getCell(cn));
			            }
			            sheetData.add(rowData);
			        }
		       }
		        
		    } finally {
		        if (fis != null) {
		            fis.close();
		        }
		    }
			// Parsing and saving start only after the finally block has closed the input stream.
			showExelData2(sheetData);
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error In File Uploading. Please Check!!!"));
		}
	
		
	}
	
	private void showExelData2(List<List<Cell>> sheetData) throws ParseException {
		
		stuList=new ArrayList<NachExcelInfo>();
		
	    
		// Index 0 is the header row and is never mapped.
		for(int i=1 ; i<sheetData.size();i++) {
			List<Cell> list = sheetData.get(i);
			NachExcelInfo info=new NachExcelInfo();
			String temp = "";
			for(int j=0 ; j<list.size();j++) {
				Cell cell = list.get(j);
				
				
				// An empty cell leaves that field unset, so a row with no status later fails the
				// "Completed" test and is skipped.
				if(cell != null) {
					// DataFormatter returns the text as displayed in the sheet, so amounts and
					// dates arrive as formatted strings rather than raw numbers.
					DataFormatter fmt = new DataFormatter();
					temp=fmt.formatCellValue(cell);
					
					// Columns past index 9 are read but ignored.
					switch(j) {
						case 0:
							info.setUmrn(temp);
							break;
						case 1:
							info.setBeneficiaryAccountHolderName(temp);
							break;
						case 2:
							info.setBeneficiaryBankAccountNumber(temp);
							break;
						case 3:
							info.setDestinationBankIfscMicrIin(temp);
							break;
						case 4:
							info.setAmount(temp);
							break;
						case 5:
							info.setTransactionReference(temp);
							break;
						case 6:
							info.setReservedAchItemSeqNo(temp);
							// The same column fills both the reserved sequence number and the
							// transaction id written to the database.
							info.setTransactionRefId(temp);
							break;
						case 7:
							info.setStatus(temp);
							break;
						case 8:
							info.setRemark(temp);
							break;
						case 9:
							info.setValueDate(temp);
							break;	
					}
					
					
				}

			}
			
			stuList.add(info);
			
		}
		
		
		insertData2(stuList);	
	
	}
	
	public void insertData2(ArrayList<NachExcelInfo> stuList)  {
		
		   Date date=new Date();
		   try {
			   try (Connection c=DataBaseConnection.JAVAConnection()) {
				    String q="insert into loan_payment_from_app (employee, loan_type, loan_no, pay_date, amount, pay_mode, status, entry_date, transaction_id, branch_id, umrn_no) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				    try (PreparedStatement ps = c.prepareStatement(q)) {
				    	c.setAutoCommit(false); // a bad row saves none of the sheet, so that the mended sheet can be uploaded again
				    	// Only the first completed row per UMRN is inserted: rows A Completed, A
				    	// Completed, B Failed give a single insert, for A.
				    	HashSet<String> insertedUmrns = new HashSet<>();
						for(NachExcelInfo ff:stuList) {
							
							
							
							if (insertedUmrns.contains(ff.getUmrn()) || !"Completed".equalsIgnoreCase(ff.getStatus())) {
				                continue; // Skip this record if the UMRN is already inserted or the debit is not completed
				            }
							
							 ps.setString(1, "admin");
							
							 String branch_id="";
							 // The transaction reference is also stored as loan_no, and the branch
							 // found for it becomes branch_id.
							 String type= checkLoanType(ff.getTransactionReference());
							 if("personalloan".equals(type)) {
								  branch_id=dbm.selectBranchIdPersonalLoan(ff.getTransactionReference());
							 }else {
								 branch_id=dbm.selectBranchIdGroupLoan(ff.getTransactionReference());
							 }
							 
							 ps.setString(2,type);
							SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
							
							// The value date must match dd/MM/yyyy; a ParseException jumps to the
							// inner catch before commit. The same date fills both pay_date and
							// entry_date.
							Date date1 = formatter.parse(ff.getValueDate());
							
							 ps.setString(3, ff.getTransactionReference());
							   ps.setDate(4, new java.sql.Date(date1.getTime()));
							 
							 
							 ps.setString(5, ff.getAmount());
							 ps.setString(6, "online");
							 ps.setString(7, "pending");
							 ps.setDate(8, new java.sql.Date(date1.getTime()));
							 ps.setString(9, ff.getTransactionRefId());
							 
							 ps.setString(10, branch_id);
							 ps.setString(11, ff.getUmrn());
							 
							 
							 if (ff.getStatus().equalsIgnoreCase("Completed")) {
								    ps.executeUpdate();
								    insertedUmrns.add(ff.getUmrn());
								}

						}
						// Commit runs once, after the whole list, and the browser is then sent
						// back to the upload page.
						c.commit();
						FacesContext.getCurrentInstance().getExternalContext().redirect("uploadNach.xhtml");
					} catch (Exception ex1) {
						ex1.printStackTrace();
						
						fileCreation(ex1.getMessage());
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error In Saving Uploaded Data. Please Check!!!"));
						
				}
				
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				fileCreation(ex.getMessage());
			}
		}
	
	
	/**
	 * The timestamp is appended straight after the text with no separator; a blank or null message
	 * is written as an empty line.
	 */
	public void fileCreation(String msg) {
		
		if(msg!=null && !(msg.trim().equalsIgnoreCase(""))) {
			Date dt=new Date();
			String time=new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(dt);
			msg=msg+time;
		}else {
			msg="";
		}
	    	
    	
	    	// On a database error, fileUploadPathDetail calls back into this method; the flag
	    	// makes that nested call return at once, and the outer call then goes on with the
	    	// empty path it got back.
	    	if (resolvingLogPath) {
	    		return;
	    	}
	    	resolvingLogPath = true;
	    	String folderName;
	    	try {
	    		folderName=fileUploadPathDetail();
	    	} finally {
	    		resolvingLogPath = false;
	    	}
	    	String dirPath=folderName;
	    	
	    try {
	      boolean dirFlag = false;
	      File stockDir = new File(dirPath);
	    try {
	    	  // mkdirs returns true only when it created the folder, so the log file is created
	    	  // only on that first use; later writes append to it.
	    	  dirFlag = stockDir.mkdirs();
	    	 if (dirFlag) {
	    		 	//For file creation
		    		 File myfile=new File(dirPath+"/ErrorLogDetail.txt");
		    		 try {
		    		 myfile.createNewFile();
		    		 }catch(IOException ae) {
		    			 ae.printStackTrace(); 
		    		 }
		         
	    	 }
	      } catch (SecurityException se) {
	        se.printStackTrace();
	        fileCreation(se.getMessage());
	        String dd1=se.getMessage();
	        
	      }
	      
	    String worktext = "Mr. Sample Person";

	   File myfile=new File(dirPath+"/ErrorLogDetail.txt");
	   BufferedWriter writer=null;
	   try {
 	  // Opened in append mode, so each message goes on a new line after the earlier entries.
 	  writer = new BufferedWriter(new FileWriter(myfile, true));
	   writer.newLine();
	   writer.write(msg);
	   
	   }catch(Exception es) {
		   es.printStackTrace();  
	   }finally {
	   try {	
	   writer.close();
	   }catch(Exception es) {
		   es.printStackTrace();	 
	   }
	   }
	    } catch (Exception e) {
	      e.printStackTrace();
	     
	    }
	  }
	
	
    /**
     * Reads only the first row of firm_detail; an empty table or any error yields an empty string.
     */
    public String fileUploadPathDetail() {

		try (Connection con = DataBaseConnection.JAVAConnection()) {
			Statement st = con.createStatement();
			
			String qq = "select * from firm_detail";
			ResultSet rs = st.executeQuery(qq);
			if (rs.next()) {
				
				return rs.getString("file_upload_path");
			} else {
				return "";
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			fileCreation(ex.getMessage());
			

		}

		return "";

	}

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

	public void setExcelFile2(UploadedFile excelFile) {
		this.excelFile = excelFile;
	}
	
	

}
