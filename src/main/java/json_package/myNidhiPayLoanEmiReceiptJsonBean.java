/*
 * Builds the data for a loan EMI payment receipt as JSON from request parameters. The constructor
 * validates loanNo, emiAmount, branchId and shareHolderNo, opens one database connection, and
 * gathers loan terms, shareholder details, branch and company details, bounce charges and the next
 * due installment into a "data" object under status success. Any failure along the way becomes
 * status error with the exception's message. renderJson then writes the stored string, so it must
 * follow construction.
 */
package json_package;

import java.io.IOException;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;
import main_package.DataBaseMethodsRaviK;
import main_package.LoanInfo;

import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;
import elralia.LoanPaymentReceipt;

@ManagedBean(name = "payLoanEmiReceiptJsonBean")
@ViewScoped
public class myNidhiPayLoanEmiReceiptJsonBean {

	/**
	 * Set exactly once by the constructor on every path, either by an early validation return or
	 * after the try block.
	 */
	private String json;

	/**
	 * Helpers created per bean instance: dbr supplies company details, dbm most loan, shareholder
	 * and branch lookups, dbt the loan type, lpr term and age calculations, dbrk the bounce
	 * amount.
	 */
	DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();
	DataBaseMethods dbm = new DataBaseMethods();
	DataBaseMethodTaheer dbt = new DataBaseMethodTaheer();
	LoanPaymentReceipt lpr = new LoanPaymentReceipt();
	DataBaseMethodsRaviK dbrk=new DataBaseMethodsRaviK();

    public myNidhiPayLoanEmiReceiptJsonBean() {
		JSONObject mainobj = new JSONObject();
		Connection conn = null;
		try {
			Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

	// Retrieve parameters sent in request
			 String loanNo = params.get("loanNo");
			 String emiAmountStr = params.get("emiAmount");
			 String branchIdStr = params.get("branchId");
			  String shareHolderNo = params.get("shareHolderNo");
			  // Validate parameters
			  if (loanNo == null || loanNo.trim().equals("")) {
			 // Each check returns at the first missing or blank parameter, in the order loanNo,
			 // emiAmount, branchId, shareHolderNo, so the response names only that one; conn is
			 // still null then, so the finally block closes nothing.
			 mainobj.put("status", "error"); mainobj.put("message",
			 "loanNo is required"); json = mainobj.toJSONString(); return; }
			  if (emiAmountStr == null || emiAmountStr.trim().equals("")) {
			 mainobj.put("status", "error"); mainobj.put("message",
			 "emiAmount is required"); json = mainobj.toJSONString(); return; }
			  if (branchIdStr == null || branchIdStr.trim().equals("")) {
			 mainobj.put("status", "error"); mainobj.put("message",
			 "branchId is required"); json = mainobj.toJSONString(); return; }
			  if (shareHolderNo == null || shareHolderNo.trim().equals("")) {
			 mainobj.put("status", "error"); mainobj.put("message",
			 "shareHolderNo is required"); json = mainobj.toJSONString(); return; }
			  // Non-numeric emiAmount or branchId throws NumberFormatException here, which the
			  // catch turns into an error response before any connection is opened.
			  double emiAmount = Double.parseDouble(emiAmountStr); int branchId =
			 Integer.parseInt(branchIdStr);
			  
			  // This connection is passed to the later lookups; loanTypeByLoanNo is called without
			  // it.
			  conn = DataBaseConnection.JAVAConnection();
			  
			  // Determine loan type from loanNo
			 String loanType = dbt.loanTypeByLoanNo(loanNo);
			 
			  // Get LoanInfo for the loan number and type
			  LoanInfo info = dbm.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
	  
			  // Get approval date
			  String dateOfApproval = info.getStrApprovalDate();
			  
			  // Calculate loan Terms from the loan info
			  String term = lpr.calculateTerm(String.valueOf(info.getFrequencyVal()), info.getLoanTerm());
			  
			  // Get shareholder details for:
			  // name, father/husband name and dob
			  String name = dbm.shareHolderDetailByColumnName(shareHolderNo,
			 "first_applicantName", conn); String fatherName =
			 dbm.shareHolderDetailByColumnName(shareHolderNo, "father_husband_name",
			 conn); String dob = dbm.shareHolderDetailByColumnName(shareHolderNo, "dob",
			  conn);
			  
			  
			  
			  // Get branch details
			  String branchName = dbm.branchNameByBranchId(branchId, conn); 
			  String branchCode = dbm.branchCodeByBranchId(branchId, conn);
			  
			  // Current date for date of receipt
			 String receiptDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date()); 
			 // Formatting then parsing drops the time of day, so a receipt made at 14:30 passes
			 // midnight of the same day to getPaidBounce.
			 Date receiptDateObj = new SimpleDateFormat("dd/MM/yyyy").parse(receiptDate);
			 double chequeBounce = dbrk.getPaidBounce(loanNo, receiptDateObj, conn);
			  
			  // Calculate Age of member
			  String age = ""; if (dob != null && !dob.trim().equals("")) {
			 // dob must be yyyy-MM-dd; another format throws ParseException and the whole request
			 // becomes an error, while a blank dob leaves age empty.
			 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); Date dobDate =
			 sdf.parse(dob); age = lpr.ageCalculate(dobDate); }
			  
			  // Get address of shareholder
			  String address =
			 dbm.shareHolderDetailByColumnName(shareHolderNo, "address", conn);
			  
			  // Get company details
			  String companyName = dbr.companyName(conn); String companyAddress =
			 dbr.companyAddress(conn);
			  
			  // Next due EMI date is the first installment with status "Due"
					String nextDueDate = "";
					ArrayList<LoanInfo> loanEMIList = dbm.loanInstallment(loanType, loanNo, conn);

					// Installments are checked in list order and equalsIgnoreCase also matches
					// "due" or "DUE"; if none is due, nextDueDate stays empty.
					for (LoanInfo ii : loanEMIList) { if (ii.getStatus().equalsIgnoreCase("Due")) {
							nextDueDate = ii.getStrInstlmntDate();
						    break;
			 }

			}
			  
			  // Convert emiAmount to words
			  String amountInWords = (new DataBaseReportMethods().numberToWords(
					  Integer.parseInt(new DecimalFormat("##").format(emiAmount)))).toUpperCase();
			// Close connection
			  conn.close();
			  
			  // Create JSON response
			  JSONObject obj = new JSONObject();
			  // amountInWords above comes from emiAmount rounded by DecimalFormat("##"), which
			  // uses half-even rounding and no grouping, e.g. 1250.6 becomes 1251 and 1250.5
			  // becomes 1250, so the words can differ from the decimal emiAmount stored here.
			  obj.put("companyName", companyName);
			  obj.put("companyAddress", companyAddress);
			  obj.put("name", name);
			  obj.put("fatherName", fatherName); obj.put("age", age);
			  obj.put("address", address); obj.put("loanNo", loanNo);
			  obj.put("loanType", loanType); obj.put("dateOfApproval",
			 dateOfApproval); obj.put("term", term); obj.put("loanNo", loanNo);
			 obj.put("emiAmount", emiAmount); obj.put("branchId", branchId);
			 // dateOfReceipt and date both carry the same receiptDate string.
			 obj.put("shareHolderNo", shareHolderNo); obj.put("dateOfReceipt",
			  receiptDate); obj.put("chequeBounce", chequeBounce); obj.put("amountInWords",
			  amountInWords); obj.put("branchName", branchName); obj.put("branchCode",
			  branchCode); obj.put("date", receiptDate); obj.put("nextDueDate",
			  nextDueDate);
			  
			  // Set success response
			  mainobj.put("status", "success"); mainobj.put("data", obj);
			  
		 } catch (Exception e) { e.printStackTrace(); mainobj.put("status", "error");
		 // After this the finally block closes the connection if it was opened; on success it was
		 // already closed once above.
		 mainobj.put("message", e.getMessage()); }
		 finally { if (conn != null) { try { conn.close(); } catch (Exception ex) { ex.printStackTrace(); } } }
		 
		// Reached on success and after any caught exception; the validation branches set json
		// themselves and return before this line.
		json = mainobj.toJSONString();
	}
	// ---------------Writes the JSON string to the response-------------------------------------------------
		public void renderJson() throws IOException {
			FacesContext facesContext = FacesContext.getCurrentInstance();
			ExternalContext externalContext = facesContext.getExternalContext();

			externalContext.setResponseContentType("application/json");
			externalContext.setResponseCharacterEncoding("UTF-8");

			externalContext.getResponseOutputWriter().write(json);
			// responseComplete stops JSF from rendering a view after the JSON has been written.
			facesContext.responseComplete();
		}

		public String getJson() {
			return json;
		}

		public void setJson(String json) {
			this.json = json;
		}

}
