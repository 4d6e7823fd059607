/*
 * Backs a view-scoped page that builds a periodic money-lending report for the branch of the user
 * in session. Construction reads the branch code from the session and loads the firm's address and
 * licence number once. search() then reads every personal loan approved between startDate and
 * endDate into lendCustList. Each loan is joined to its member's name and address and given a
 * computed maturity date. The page must set both dates before it calls search().
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "mll")
@ViewScoped
public class MoneyLendingQuartlyReportBean implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private String moneyLender;
	
	private String address;
	private String licenceNo;
	private String licenceDate;
	private String branchCode;
	private Date startDate;
	private Date endDate;
	
	/**
	 * Shared helper that search() calls once per loan row, handing it the open connection so the
	 * member lookup reuses it.
	 */
	DataBaseMethods db = new DataBaseMethods();
	
	/**
	 * Stays null until search() runs, so getLendCustList() returns null on a freshly built view.
	 */
	ArrayList<LoanInfo> lendCustList;
	
	/**
	 * Creates the session if none exists, so the "selectedDataForHeaderBean" attribute must
	 * already be set there; without it ui is null and construction fails.
	 */
	public MoneyLendingQuartlyReportBean() {
	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
	UserInfo ui = (UserInfo) ss.getAttribute("selectedDataForHeaderBean");
	
	this.branchCode = ui.getBranchCode();
	basicDetails();
	}
	/**
	 * Fills address and licenceNo from the firm_detail columns address3 and address4 for this
	 * branch. Any database error is only printed, and both fields are left as they were.
	 */
	public void basicDetails() {
		
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String sql = "SELECT * FROM firm_detail WHERE branch_code = ?";
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				ps.setString(1, this.branchCode);
				ResultSet rs = ps.executeQuery();
				// Only the first matching row is read; with no match both fields stay null.
				if (rs.next()) {
					this.address = rs.getString("address3");
					this.licenceNo = rs.getString("address4");
					
					
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	
	}
	
	  public void search() {
	        // Define the date format
	        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	        lendCustList = new ArrayList<>();
	        // These conversions sit outside the try, so a null startDate or endDate throws
	        // straight out of search() without the error message below.
	        Timestamp fromDte = new Timestamp(startDate.getTime());
			Timestamp endDte = new Timestamp(endDate.getTime());
			try (Connection conn = DataBaseConnection.JAVAConnection()) {

				// BETWEEN includes both ends, and the timestamps keep the time of day carried by
				// the chosen Date values.
				String sql = "SELECT * FROM personalloan WHERE approvalDate BETWEEN ? AND ?";
				try (PreparedStatement ps = conn.prepareStatement(sql)) {
					ps.setTimestamp(1, fromDte);
					ps.setTimestamp(2, endDte);
	           

	            ResultSet rs = ps.executeQuery();
	            System.out.println(sql);

	            while (rs.next()) {
	            	LoanInfo li = new LoanInfo();
	                // Retrieve data from the result set and create loan objects accordingly
	            	String shareholder = rs.getString("shareholderno");
	                
	                UserInfo userDet = db.memberBasicDetail(shareholder, conn);
	            	
	            	li.setNameOfCust(userDet.getFirst_applicantName());
	            	li.setCustAddress(userDet.getAddress());
	                // Stores the column's text as the database returns it, not reformatted like
	                // the maturity date.
	                li.setDateOfLoan(rs.getString("approvalDate"));
	                li.setCustLoanAmount(rs.getString("loanAmount"));
	                String loanNo = rs.getString("loanNo");
	                Date firstEMiDate = rs.getDate("emi_due_date");
	                // Loans with no first EMI due date are measured from their approval date
	                // instead.
	                if(firstEMiDate==null) {
	                	firstEMiDate = rs.getDate("approvalDate");
	                }
	                li.setTerms(rs.getInt("terms"));
	                int trm = rs.getInt("terms");
	                System.out.println("date :" + firstEMiDate + "Loan No :"+loanNo);
	                // Maturity is the first EMI date plus "terms" months; for example, a first EMI
	                // on 15-03-2023 with 12 terms gives 15-03-2024 after formatting.
	                Date dom = addMonthsToDate(firstEMiDate,trm);
	                 SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	                 String dateofmat = sdf.format(dom);
	                li.setDateOfMaturity(dateofmat);
	                li.setIntrestRate(rs.getString("interest"));
	                li.setDocumentOfSecurtiy(rs.getString("idproof"));
	                lendCustList.add(li);
	            }
	        } catch (Exception e) {
				e.printStackTrace();
				// Clearing drops rows already added, so the page shows no partial report alongside
				// the error.
				lendCustList.clear();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Report could not be loaded", null));
			}
			} catch (Exception ex) {
				ex.printStackTrace();
				lendCustList.clear();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Report could not be loaded", null));
			}
	    }
	  
	  /**
	   * Returns null for null input. Calendar.add clamps the day when needed, so day 31 plus one
	   * month into a 30-day month gives day 30.
	   */
	  public static Date addMonthsToDate(Date inputDate, int months) {
		    if (inputDate == null) {
		      return null;
		    }
		    Calendar cal = Calendar.getInstance();
		    cal.setTime(inputDate);
		    cal.add(Calendar.MONTH, months);
		    return cal.getTime();
		  }

	public String getMoneyLender() {
		return moneyLender;
	}
	public void setMoneyLender(String moneyLender) {
		this.moneyLender = moneyLender;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getLicenceNo() {
		return licenceNo;
	}
	public void setLicenceNo(String licenceNo) {
		this.licenceNo = licenceNo;
	}
	public String getLicenceDate() {
		return licenceDate;
	}
	public void setLicenceDate(String licenceDate) {
		this.licenceDate = licenceDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public ArrayList<LoanInfo> getLendCustList() {
		return lendCustList;
	}
	public void setLendCustList(ArrayList<LoanInfo> lendCustList) {
		this.lendCustList = lendCustList;
	}

	
}
