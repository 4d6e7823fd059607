/*
 * Data-access and report helpers for a JSF web application. Each method either opens its own
 * connection from DataBaseConnection or uses one the caller passes in, runs SQL against firm,
 * customer, loan, payment, center, shareholder and lookup tables, and maps the rows into UserInfo,
 * LoanInfo, RdDetails, SelectItem or JSON values. The collection-report path works through shared
 * fields: getTargetAmount sets the filter fields and calls search, which rebuilds collectionList
 * from instalment schedules and payment totals, and getTotalEmiAmountTargatedCollectionPending
 * compares that target with today's loan payments. Because filters, running totals and file paths
 * live in mutable fields, results depend on which methods ran earlier on the same object. Many
 * failures are only printed, and several handlers also append the message to a log file through
 * fileCreation, which needs a current FacesContext.
 */
package main_package;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.json.simple.JSONObject;

public class DataBaseMethodsHemant  implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * DataBaseMethods helper used by centerWiseCollectionList to turn a center id into its name.
	 */
	DataBaseMethods db=new DataBaseMethods();
	/**
	 * Pattern yyyy-MM-dd is used both to build date literals for SQL range filters and to compare
	 * RD instalment dates by calendar day, ignoring time of day.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Filled by filePathDetail from the first firm_detail row. The view path, when non-blank, is
	 * put in front of each member's stored photo name.
	 */
	String onlineFileViewPath="", onlineFileUploadPath="";
	private CollectionAnalysisBean collectionAnalysisBean;
	
	
	String branchUserId;
	int branchId;
	ArrayList<SelectItem> centerList;
	List<SelectItem> branchList = new ArrayList<SelectItem>();
	String userType;
	boolean disAll;
	ArrayList<SelectItem> dsaList;
	/**
	 * Second DataBaseMethods helper that search uses for schedules, paid totals, member details,
	 * penalties and RD/DD account lookups.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * Rounds to at most two decimals with no forced zeros, e.g. 7.5678 formats as "7.57" and 3.0
	 * as "3". search parses the text back into penalty figures.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	
	/**
	 * Filter inputs and scratch text for search. reportType chooses the loan or RD/DD branch,
	 * penaltyField "yes" turns on penalty figures, and dsaCode, center and frequency go to the
	 * collection-list lookups. dt and dt1 receive the dd-MM-yyyy text of the end and start dates.
	 */
	String reportType,applicantName,rdDate,status, dt, dt1,dateRangeAmount,penaltyField="no",dsaCode;
	/**
	 * search treats startDate..endDate as an inclusive range, and getTargetAmount sets both to
	 * today's midnight.
	 */
	Date endDate=new Date();
	Date initialDt, initialDt1;
	Date startDate=new Date();
	/**
	 * View flags set by search: tbl1 after a scheme branch runs, showCenter only for grouploan,
	 * showPenaltyField when penalty figures were computed.
	 */
	Boolean tbl1=false,showPenaltyField, showCenter;
	/**
	 * Result rows of search after zero rows are filtered out. getTargetAmount reads it right after
	 * calling search.
	 */
	ArrayList<LoanInfo> collectionList = new ArrayList<LoanInfo>();
	ArrayList<SelectItem> loanTypeList;
	/**
	 * dailyCollection adds up amounts paid in range and dailyCall adds up amounts expected in
	 * range, across all rows of one search.
	 */
	double amount=0,count1,count2,count3,sumAmount,sumAmountDateRange,dailyCollection;
	ArrayList<String> list;
	/**
	 * Per-row working values of search. Each row overwrites them, so after a search they hold the
	 * last row's figures.
	 */
	double amountToPaid,penaltyDue,amountPaid,dueAmount,totalPenalty,duePenalty,paidPenalty  ,amountDateRange,rdAmountToPaid, rdAmountPaid, rdAmountDateRange,amounToPaidDateRange,rdAmountToPaidDateRange;
	double dailyCall = 0;
	DbYashwant dby=new DbYashwant();	
	ArrayList<String> list1;
	ArrayList<LoanInfo> loanEMIList ,loanEMIList1;
	ArrayList<String> list2=new ArrayList<String>();
	ArrayList<InstallmentInfo> rdFdList=new ArrayList<InstallmentInfo>();
	String center,paidStatus,frequency;
	
	/**
	 * Total expected-in-range amount computed by getTargetAmount. It is reset to zero before each
	 * sum.
	 */
	double installAmount;
	
	
/////////////////////////////////// firm Details//////////////////////////
	
	public UserInfo firmDetails() {
		// Only the first firm_detail row is read. With no row or on error, the returned UserInfo
		// has no name or logo set.
		UserInfo uu = new UserInfo();
		String qq = "";
		try(Connection con = DataBaseConnection.JAVAConnection()) {
			Statement st = con.createStatement();
			qq = "select * from firm_detail LIMIT 1 ";
			ResultSet rs = st.executeQuery(qq);
			if (rs.next()) {
					uu.setName(rs.getString("name"));
					uu.setLogo(rs.getString("logo"));
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			fileCreation(e.getMessage());
		}
		return uu;
	}
	
	/**
	 * Lists one shareholder's RD accounts that are still active and unpaid, one RdDetails per row
	 * with every column kept as text. An empty list means no match or an SQL error. The logging
	 * call has its own catch, so a logging failure does not stop the list from being returned.
	 */
	public ArrayList<RdDetails> fetchAllRdDetailsByShareHolderNo(String shareholderNo) {
		ArrayList<RdDetails> rdList = new ArrayList<>();

		String qq = "SELECT user_no, scheme_type, terms, installment_amount, interest, maturity_value, maturity_date, frequency " +
				"FROM customer_info " +
				"WHERE shareHolderNo = ? " +
				"AND account_status = 'active' AND paid_status = 'unpaid' AND scheme_type = 'RD' ";

		try(Connection con = DataBaseConnection.JAVAConnection(); PreparedStatement ps = con.prepareStatement(qq)) {

			ps.setString(1, shareholderNo);

			try(ResultSet rs = ps.executeQuery()) {

				while (rs.next()) {
					RdDetails rd = new RdDetails();
					rd.setRdNumber(rs.getString("user_no"));
					rd.setSchemeType(rs.getString("scheme_type"));
					rd.setTerms(rs.getString("terms"));
					rd.setInstallmentAmount(rs.getString("installment_amount"));
					rd.setInterestRate(rs.getString("interest"));
					rd.setMaturityValue(rs.getString("maturity_value"));
					rd.setMaturityDate(rs.getString("maturity_date"));
					rd.setFrequency(rs.getString("frequency"));
					rdList.add(rd);
				}

			}

		} catch (SQLException e) {
			e.printStackTrace();
			try{
				fileCreation(e.getMessage());
			}
			catch (Exception exe) {
				  exe.printStackTrace();
				}
		}

		return rdList;
	}
	
	/**
	 * Returns the user_no of the first customer_info row for the shareholder, or "" when none is
	 * found or on error. The query has no ORDER BY, so with several accounts the database chooses
	 * which one comes first. The branch condition is added by selectQueWithBranch, where -1 means
	 * the clause from branchBuilder.
	 */
	public String RdFdNoByshareHolderNo(int branchId, String accno) {
		String qq = "";
		try(Connection con = DataBaseConnection.JAVAConnection()) {
			qq = "select user_no from customer_info where shareHolderNo=?";
			
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, accno);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				return rs.getString("user_no");
			}
		} catch (Exception e) {
			e.printStackTrace();
			fileCreation(e.getMessage());
		}
		return "";
	}

	/**
	 * The sum of salary_ledger amounts for one employee and entry type, limited by branch. SUM
	 * over no rows yields SQL NULL, which getDouble reads as 0, and errors also give 0.
	 */
	public double salaryAmountOfEmp(int branchId, String selectedEmp,String type) {
		ArrayList<LoanInfo> collectionList = new ArrayList<LoanInfo>();
		try(Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select sum(amount) from salary_ledger where empId=? and type=? ";
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(query, branchId));
			st.setString(1, selectedEmp);
			st.setString(2, type);
			ResultSet rr = st.executeQuery();

			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Adds a branch condition to a query. A query that already contains "where" gets " and ...",
	 * otherwise " where ..." is added. The check is case-sensitive and matches lowercase "where"
	 * anywhere in the text. Example: "select user_no from customer_info where shareHolderNo=?"
	 * with branchId 5 becomes "... where shareHolderNo=? and branch_id='5'". With branchId -1 the
	 * clause from branchBuilder is used instead of a fixed id.
	 */
	public String selectQueWithBranch(String query, int branchId) {
		if (branchId == -1) {
			if (query.contains("where"))
				query += " and " + new DataBaseMethods().branchBuilder();
			else
				query += " where" + new DataBaseMethods().branchBuilder();
		} else {
			if (query.contains("where"))
				query += " and branch_id='" + branchId + "'";
			else
				query += " where branch_id='" + branchId + "'";
		}
		return query;
	}
	
	/**
	 * Maps a loan number to a loan table or type name by substring, not prefix. The checks run in
	 * the order PL, GL, SL, BL and the first match wins, so "GL-PL1" gives "personalloan".
	 * Unmatched numbers give "".
	 */
	public String loanTypeByLoanNo(String loanNo)
	{
		if(loanNo.contains("PL"))
		{
			return "personalloan";
		}
		else if(loanNo.contains("GL"))
		{
			return "grouploan";
		}
		else if(loanNo.contains("SL"))
		{
			return "secure_loan";
		}
		else if(loanNo.contains("BL"))
		{
			return "business_loan";
		}
		else 
		{
			return "";
		}
	}
	
	/* Group loan payments of one center; each team leader's RD receipts
	 * in the date range are added only once.
	 */
	
	public ArrayList<UserInfo> centerWiseCollectionDetail(int branchId, Date searchDate, Date endDate,
	        String centerId) {

	    int receipt_no = 0;
	    ArrayList<UserInfo> list = new ArrayList<>();

	    // Both bounds are inclusive day strings in yyyy-MM-dd, compared directly against pay_date
	    // and the receipt date.
	    String sdt = sdfForDb.format(searchDate);
	    String edt = sdfForDb.format(endDate);

	    try (
	        Connection conn = DataBaseConnection.JAVAConnection()
	    ) {
	        // Each approved, cleared group-loan payment in the range is joined to its sub-loan and
	        // to the team leader's shareholder record. The center is the only bound parameter, and
	        // the dates and branch are written into the text.
	        String qq = "SELECT lp.loanNo,lp.amount,lp.penalty,lp.pay_date,lp.receipt_no,lp.emi_no,gl.teamLeader,sh.first_applicantName "
	                + "FROM loanpayment lp "
	                + "INNER JOIN grouploan gl ON lp.loanNo=gl.sub_loan_no "
	                + "INNER JOIN shareholder_info sh ON sh.shareholderno=gl.teamLeader "
	                + "WHERE lp.pay_date>='" + sdt + "' "
	                + "AND lp.pay_date<='" + edt + "' "
	                + "AND lp.receipt_status='approved' "
	                + "AND lp.chequeStatus='cleared' "
	                + "AND gl.center=? ";
	                
	        // A branchId of -1 means every branch.
	        if (branchId != -1) {
	            qq += " AND gl.branch_id='" + branchId + "' ";
	        }
	        
	         // Ordering by team-leader name keeps each leader's payment rows together in the
	         // returned list.
	         qq+=" ORDER BY sh.first_applicantName";

	        System.out.println(qq);

	        PreparedStatement st = conn.prepareStatement(qq);
	        st.setString(1, centerId);
	        ResultSet rs = st.executeQuery();

	        int count = 1;
	        // Holds the team leaders whose RD total is already attached. Only the first payment
	        // row of a leader carries the RD sum, and later rows get 0, so adding up totalAmount
	        // over the list counts each RD sum once. Example: one leader with three payments of
	        // 500, no penalty, and RD receipts of 200 gives totals 700, 500 and 500.
	        Set<String> rdProcessed = new HashSet<>();

	        while (rs.next())
	        {
	            UserInfo uu = new UserInfo();

	            uu.setSno(count++);
	            uu.setShareHolderNo(rs.getString("teamLeader"));
	            uu.setName(rs.getString("first_applicantName"));
	            uu.setLoanNo(rs.getString("loanNo"));

	            double loanAmt = rs.getDouble("amount");
	            double penalty = rs.getDouble("penalty");

	            uu.setLoanAmount(loanAmt);
	            uu.setPenalty(penalty);

	            double rdAmt = 0;
	            String rdReceiptNo = "";

	            String shareHolderNo = rs.getString("teamLeader");

	            if (!rdProcessed.contains(shareHolderNo))
	            {
	                // Sums the cleared, approved receipts in range across all of the leader's
	                // customer_info accounts, with the smallest receipt number as a
	                // representative. With no receipts, SUM gives NULL, so the amount reads as 0
	                // and the receipt number as null.
	                String rdQuery = "SELECT SUM(pr.amount) AS amount, MIN(pr.receipt_no) AS receipt_no "
	                        + "FROM payment_receipt pr "
	                        + "INNER JOIN customer_info ci ON pr.user_no=ci.user_no "
	                        + "WHERE ci.shareHolderNo=? "
	                        + "AND pr.receipt_status='approved' "
	                        + "AND pr.chequeStatus='cleared' "
	                        + "AND pr.date>='" + sdt + "' "
	                        + "AND pr.date<='" + edt + "' ";

	                if (branchId != -1) {
	                    rdQuery += " AND pr.branch_id='" + branchId + "'";
	                }

	                PreparedStatement st2 = conn.prepareStatement(rdQuery);
	                st2.setString(1, shareHolderNo);
	                ResultSet rdRs = st2.executeQuery();

	                if (rdRs.next())
	                {
	                    rdAmt = rdRs.getDouble("amount");
	                    rdReceiptNo = rdRs.getString("receipt_no");
	                }

	                rdRs.close();
	                st2.close();

	                rdProcessed.add(shareHolderNo);
	            }

	            uu.setRdAmount(rdAmt);

	            uu.setReceiptNo(rs.getString("receipt_no"));
	            uu.setEmiNo(rs.getString("emi_no"));
	            uu.setPayDate(rs.getDate("pay_date"));

	            // Row total = this payment's amount + its penalty + the leader's RD sum (non-zero
	            // only on the leader's first row).
	            uu.setTotalAmount(loanAmt + rdAmt + penalty);

	            System.out.println("Center = " + uu.getCenterName()
	                    + "  ID = " + uu.getCenterId());

	            list.add(uu);
	        }

	        rs.close();
	        st.close();

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return list;
	}
	
	/**
	 * Today's expected personal loan collection across all branches. Sets both dates to today's
	 * midnight, fixes the filters, runs search and sums each row's expected-in-range amount. It
	 * overwrites this object's filter fields and collectionList. installAmount is reset before the
	 * sum, so each call reflects only that call's result.
	 */
	public double getTargetAmount()
	{
		 // The time fields are cleared so that startDate lands exactly on today's midnight,
		 // matching instalment dates parsed without a time.
		 Calendar cal = Calendar.getInstance();
	        cal.setTime(new Date());
	        cal.set(Calendar.HOUR_OF_DAY, 0);
	        cal.set(Calendar.MINUTE, 0);
	        cal.set(Calendar.SECOND, 0);
	        cal.set(Calendar.MILLISECOND, 0);
	        startDate = cal.getTime();

	        // The end date is built the same way, so the range is the single day of today.
	        // search's inclusive equals checks then pick up instalments dated exactly today.
	        cal.setTime(new Date());
	        cal.set(Calendar.HOUR_OF_DAY, 0);
	        cal.set(Calendar.MINUTE, 0);
	        cal.set(Calendar.SECOND, 0);
	        cal.set(Calendar.MILLISECOND, 0);
	        endDate = cal.getTime();
	        
	        penaltyField = "no";
	        frequency = "all";
	        reportType="personalloan";
	        
	        dsaCode = "all";
	        center = "all";
	        // -1 gets past search's "branchId != 0" guard and means all branches in the lookups.
	        branchId=-1;
	        
				try {
					search();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				System.out.println("collection list hit"+collectionList.size());
				installAmount = 0;
				 // Each row's installAmount is the amount expected within the range, so the sum is
				 // today's expected collection across the rows that passed search's filter.
				 for (LoanInfo list : collectionList) {
						   installAmount=installAmount+list.getInstallAmount();
						   System.out.println(list.getInstallAmount());
						   System.out.println("noob");
						  }
		
		return installAmount;
		
	}
	
	/**
	 * Rebuilds collectionList from the filter fields. A branchId of 0 counts as no branch chosen
	 * and only adds a message. Otherwise, for loan types, each loan number from the collection
	 * lookup is turned into one LoanInfo holding due status, range status, member details and
	 * optional penalty, built from its instalment schedule and paid totals. For DD or RD, each
	 * account gets the same treatment from its installments. Rows with nothing expected and
	 * nothing paid in the range are then removed and renumbered. A current FacesContext is
	 * required for the messages.
	 */
	public void search() throws ParseException {
		if (branchId != 0) {
			Connection conn = DataBaseConnection.JAVAConnection();
			// dt holds the end date and dt1 the start date, as dd-MM-yyyy display text.
			dt = new SimpleDateFormat("dd-MM-yyyy").format(endDate);
			dt1 = new SimpleDateFormat("dd-MM-yyyy").format(startDate);
			// In this case collectionList is not rebuilt, but the zero-row filter below still runs
			// on its previous contents.
			if (startDate.after(endDate)) {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Start Date Must Be Before End Date"));
			} else {
				if(reportType.equalsIgnoreCase("grouploan")) {
						showCenter = true;
					}
					else {
						showCenter = false;
					}
				// "Loan" is accepted along with the three named loan types. These checks are exact
				// and case-sensitive, unlike the grouploan check for showCenter.
				if (reportType.equals("Loan") || reportType.equals("personalloan") || reportType.equals("grouploan") 
						|| reportType.equals("secure_loan")) {
					System.out.println(reportType);
					tbl1 = true;
					int sno = 1;
					
					// The list and all running totals are reset so the results reflect only this
					// search.
					collectionList = new ArrayList<LoanInfo>();
					loanTypeList = obj.loanTypeList(conn);
					count1 = 0;
					count2 = 0;
					count3 = 0;
					dailyCollection = 0;
					dailyCall = 0;
					list = dby.collectionlist(endDate, loanTypeList, reportType, branchId, dsaCode, center, conn,
							frequency);
					for (int i = 0; i < list.size(); i++) {
						Date emiDueDate = null;
						list1 = new ArrayList<>();
						loanEMIList = obj.loanInstallment(reportType, list.get(i), conn);
						if(list.get(i).equalsIgnoreCase("PL-10100153"))
						System.out.println("loan emi list size is" + loanEMIList.size());
						// These two lookups supply the paid-to-date figure (up to endDate) and the
						// paid-in-range figure used in the comparisons below.
						amountPaid = obj.amountPaid(list.get(i), endDate, conn);
						amountDateRange = obj.amountWithInDateRange(list.get(i), startDate, endDate, conn);
						String shrHolderNo = obj.shareHolderNoByLoanNo(list.get(i));
						UserInfo ub = obj.memberBasicDetail(shrHolderNo, conn);
						applicantName = ub.getName();
						// The accumulators are fields, so they are reset for each loan. Without
						// this, one loan's expected amounts would carry over into the next.
						double instlAmount = 0.00;
						int count = 0;
						amountToPaid = 0;
						paidPenalty = 0;
						duePenalty = 0;
						amounToPaidDateRange = 0;
						status = "";
						for (LoanInfo ff : loanEMIList) {
							try {
								// Schedule dates are text in dd/MM/yyyy and parse to midnight. If
								// parsing fails, initialDt keeps the value from the previous
								// instalment or loan.
								initialDt = new SimpleDateFormat("dd/MM/yyyy").parse(ff.getStrInstlmntDate());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							// the first instalment on or before the end date is the due date
							  if (emiDueDate == null) {
							        if (initialDt.before(endDate) || initialDt.equals(endDate)) {
							            emiDueDate = initialDt;
							        }
							    }
							 // An instalment counts as expected in range when its date is between
							 // start and end, inclusive. The equals checks only match when the
							 // bounds are also midnight. Example: start = end = today 00:00 and an
							 // instalment dated today passes both tests.
							 if ((initialDt.after(startDate) || initialDt.equals(startDate)) && 
								        (initialDt.before(endDate) || initialDt.equals(endDate))) {
								 amounToPaidDateRange=amounToPaidDateRange+ff.getInstallAmount();
							    }

							// Every instalment up to and including the end date adds to the amount
							// due to date, and its date text is kept in list1.
							if (initialDt.before(endDate) || initialDt.equals(endDate)) {
								String dt = ff.getStrInstlmntDate();
								amountToPaid = amountToPaid + ff.getInstallAmount();
								list1.add(dt);
							}
							if (count == 0) {
								if (initialDt.equals(startDate)) {
									instlAmount += ff.getInstallAmount();
									count++;
								}
							}
						}
						String loanNo= list.get(i);
						String loanType=reportType;
						// The penalty due is the computed penalty minus the penalty paid, rounded
						// through df. Without "yes", penaltyDue is not reset here and keeps
						// whatever value it last had.
						if (penaltyField.equalsIgnoreCase("yes")) {
							showPenaltyField = true;
							double penaltyAmount = 0;
							penaltyDue=0;
							penaltyAmount = obj.calculatePenaltyAndChequeBounceCharges(loanNo,"Penalty",loanType,conn);     
						        double penaltyPaid = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo,"Penalty",conn);
						        obj.discountOnPenaltyByLoanNo(loanNo);     
						        penaltyDue =penaltyAmount - penaltyPaid;
								penaltyAmount=Double.parseDouble(df.format(penaltyAmount));
								penaltyPaid=Double.parseDouble(df.format(penaltyPaid));
								penaltyDue=Double.parseDouble(df.format(penaltyDue));
						}

						// Example for due to date against paid to date: 3000 due and 2000 paid
						// gives Due 1000. 2000 and 2000 gives Clear. 2000 due and 2500 paid gives
						// Advance 500. Because Due is tested first, "No Amount Paid" is reached
						// only when nothing was due either.
						if (amountToPaid > amountPaid) {
							status = "Due";
							dueAmount = amountToPaid - amountPaid;
						} else if (amountPaid == 0) {
							status = "No Amount Paid";
							dueAmount = 0;
						} else if (amountToPaid - amountPaid == 0) {
							status = "Clear";
							dueAmount = 0;
						} else {
							status = "Advance";
							dueAmount = amountPaid - amountToPaid;
						}
						// The same comparison for the range, written as text with a suffix: D due,
						// NILL nothing paid, C clear, A advance. Example: 1000 expected and 400
						// paid gives "600.0 (D)".
						if (amounToPaidDateRange > amountDateRange) {
							dateRangeAmount = String.valueOf(amounToPaidDateRange - amountDateRange) + " (D)";
						} else if (amountDateRange == 0) {
							dateRangeAmount = String.valueOf(0.00) + " (NILL)";
						} else if ((amounToPaidDateRange - amountDateRange) == 0) {
							dateRangeAmount = String.valueOf(0.00) + " (C)";
						}

						else {
							dateRangeAmount = String.valueOf(amountDateRange - amounToPaidDateRange) + " (A)";
						}
						
						// The report totals add this loan's paid-in-range and expected-in-range
						// amounts.
						dailyCollection = amountDateRange + dailyCollection;
						dailyCall=amounToPaidDateRange+dailyCall;
						LoanInfo cate = new LoanInfo();
						cate.setLoanNo(list.get(i));
						cate.setDueAmount(dueAmount);
						cate.setStatus(status);
						cate.setDateRangeAmount(dateRangeAmount);
						cate.setApplicantName(applicantName);
						cate.setSno(sno++);
						
						
						// installAmount (expected in range) and paidAmount (paid in range) are the
						// two values the zero-row filter checks. getTargetAmount sums
						// installAmount.
						cate.setInstallAmount(amounToPaidDateRange);
						System.out.println("noob2 : "+amounToPaidDateRange );
						cate.setPaidAmount(amountDateRange);
						cate.setPenaltyDue(penaltyDue);
						cate.setShareHolderNo(shrHolderNo);
						cate.setContactNo(ub.getContactNo());
						cate.setAddress(ub.getAddress());
						cate.setFatherHusbandName(ub.getFather_husband_name());
						cate.setAltMobileNo(ub.getAltMobileNo());
						
						// The due date shown is the first schedule date on or before the end date,
						// or "" when every instalment is later.
						if (emiDueDate != null) {
						    cate.setStrEmiDueDate(new SimpleDateFormat("dd-MM-yyyy").format(emiDueDate));
						} else {
						    cate.setStrEmiDueDate("");
						}
						// Only group loans get a center label, looked up from the loan's center
						// id.
						if(reportType.equalsIgnoreCase("grouploan")) {
							cate.setCenterName(obj.centerNameCodeById(obj.centerIdByGroupLoanNo(branchId, list.get(i), conn), conn));
						}
						collectionList.add(cate);
					}

				} else if (reportType.equals("DD") || reportType.equals("RD")) {
					showPenaltyField = false;
					tbl1 = true;
					collectionList = new ArrayList<LoanInfo>();
					list2 = obj.listRdFd(endDate, reportType, branchId, dsaCode);
					int sno = 1;
					dailyCollection = 0;
					for (int j = 0; j < list2.size(); j++) {
						rdFdList = obj.showInstallment(list2.get(j), conn);
						rdAmountPaid = obj.rdAmountPaid(list2.get(j), endDate);
						String shareHolderNo = obj.shareHolderNoByRdFdNo(list2.get(j));
						UserInfo ub = obj.memberBasicDetail(shareHolderNo, conn);
						applicantName = ub.getName();
						// The name from memberBasicDetail is replaced by the one looked up
						// directly by shareholder number. ub still supplies the contact details.
						applicantName = obj.applicantNameByShareHolderNo(shareHolderNo, conn);
						rdAmountDateRange = obj.rdAmountWithInDateRange(list2.get(j), startDate, endDate);
						rdAmountToPaid = 0;
						rdAmountToPaidDateRange = 0;
						int  count=0;
						double instlAmount = 0.00;
						for (InstallmentInfo obj1 : rdFdList) {
							// Dates are compared as yyyy-MM-dd strings so that a same-day
							// instalment matches even when the bounds carry a time. Example:
							// startDate today 10:00 and an instalment dated today 00:00 fail
							// after(), but the strings are equal, so it is counted.
							String eDate=sdfForDb.format(endDate);
							String sDate=sdfForDb.format(startDate);
							String insDate=sdfForDb.format(obj1.getInstlmntDate());
							if ((obj1.getInstlmntDate().before(endDate)) || insDate.equals(eDate)) {
								// rdDate ends up holding the date text of the last instalment on
								// or before the end date.
								rdDate = obj1.getIns_date();
								rdAmountToPaid = rdAmountToPaid + obj1.getInstallment_amount();
							}
							
							if ((obj1.getInstlmntDate().after(startDate) || insDate.equals(sDate)) && 
								(obj1.getInstlmntDate().before(endDate) || insDate.equals(eDate))) {
								rdAmountToPaidDateRange=rdAmountToPaidDateRange+obj1.getInstallment_amount();
							}
							
							if(count==0)
							{
								
								if(insDate.equals(sDate))
								{
									instlAmount+=obj1.getInstallment_amount();
									count++;
								}
							}
							
						}
						// Same status rules as the loan branch, applied to RD due-to-date and
						// paid-to-date.
						if (rdAmountToPaid > rdAmountPaid) {
							status = "Due";
							dueAmount = rdAmountToPaid - rdAmountPaid;
						} else if (rdAmountPaid == 0) {
							status = "No Amount Paid";
							dueAmount = 0;
						} else if (rdAmountToPaid - rdAmountPaid == 0) {
							status = "Clear";
							dueAmount = 0;
						} else {
							status = "Advance";
							dueAmount = rdAmountPaid - rdAmountToPaid;
						}
						if (rdAmountToPaidDateRange > rdAmountDateRange) {
							dateRangeAmount = String.valueOf(rdAmountToPaidDateRange - rdAmountDateRange) + " (D)";
						} else if (rdAmountDateRange == 0) {
							dateRangeAmount = String.valueOf(0.00) + " (NILL)";
						} else if ((rdAmountToPaidDateRange - rdAmountDateRange) == 0) {
							dateRangeAmount = String.valueOf(0.00) + " (C)";
						} else {
							dateRangeAmount = String.valueOf(rdAmountDateRange - rdAmountToPaidDateRange) + " (A)";
						}

						// dailyCall is reset only in the loan branch, so here it adds onto its
						// value from before this search.
						dailyCollection = rdAmountDateRange + dailyCollection;
						dailyCall=rdAmountToPaidDateRange+dailyCall;
						LoanInfo cate = new LoanInfo();
						cate.setLoanNo(list2.get(j));
						cate.setDueAmount(dueAmount);
						cate.setApplicantName(applicantName);
						cate.setDateRangeAmount(dateRangeAmount);
						cate.setStatus(status);
						cate.setPaidAmount(rdAmountDateRange);
						cate.setInstallAmount(rdAmountToPaidDateRange);
						cate.setSno(sno++);
						cate.setShareHolderNo(shareHolderNo);
						cate.setContactNo(ub.getContactNo());
						cate.setAddress(ub.getAddress());
						cate.setFatherHusbandName(ub.getFather_husband_name());
						collectionList.add(cate);
					}
				} else {
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("Select Scheme Type"));
				}
			}
			// Exceptions while closing are ignored.
			try {
				conn.close();
			} catch (Exception e) {
			}
			 // Keeps rows with an expected or paid amount in range above zero and renumbers sno
			 // from 1. Example: if row 2 of four has both at 0, the other three become 1, 2 and 3.
			 ArrayList<LoanInfo> tempList = new ArrayList<>();
		        int count = 1;

		        for (int i = 0; i < collectionList.size(); i++) {
		            if (collectionList.get(i).getInstallAmount() > 0 ||
		        			collectionList.get(i).getPaidAmount() > 0) {

		            	collectionList.get(i).setSno(count);
		                tempList.add(collectionList.get(i));
		                count++;
		            }
		        }

		        collectionList = new ArrayList<>();
		        collectionList = tempList;
		        
		        // Optional: clear temp list
		         tempList = new ArrayList<>();
		} else {
			// branchId 0 reaches only this message, and collectionList is left unchanged.
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
		}
		
		System.out.println("test-1"+ collectionList.size());

	}
	
	/**
	 * Fills the given JSON object with today's collected total, the target from getTargetAmount,
	 * and pending = target − collected, floored at 0. Example: target 10000 and collected 12000
	 * give pending 0. The collected sum covers every loanpayment row dated today, with no status
	 * or branch filter. "status" is set to success even if the query failed, in which case
	 * collected is 0. Calling getTargetAmount overwrites this object's filter fields and
	 * collectionList.
	 */
	public void getTotalEmiAmountTargatedCollectionPending(JSONObject obj) {
		
		java.util.Date payDate = new java.util.Date();
		double collectionAmount = 0;
		double totalDue = 0;
		try(Connection conn = DataBaseConnection.JAVAConnection()) {
			 
				String query = "SELECT SUM(amount) as total FROM loanpayment WHERE pay_date = ?";

				try(PreparedStatement ps = conn.prepareStatement(query)) {
					ps.setDate(1, new java.sql.Date(payDate.getTime()));
					
					try(ResultSet rs = ps.executeQuery()) {
						 if (rs.next()) {
					            collectionAmount = rs.getDouble("total");
					            
					        }
					        System.out.println("collection amout is" + collectionAmount);
					}
		}
} catch (Exception e) {
e.printStackTrace();
}
		
		
		 double targetCollection = getTargetAmount();

	        double pending = targetCollection - collectionAmount;

	        if (pending < 0) {
	            pending = 0;
	        }
		
		obj.put("collected", collectionAmount);
		obj.put("pending", pending);
		obj.put("target", targetCollection);
		obj.put("status", "success");
	}
	
		

	/**
	 * Returns the emi_no of the loan's payment row with the highest emi_no, or null when the loan
	 * has no payments or the query fails.
	 */
	public String checkLastPaidEmiNoByLoanNo(String loanNo) {

	    String lastPaidEmiNo = null;

	    try (Connection conn = DataBaseConnection.JAVAConnection()) {

	        String query = "SELECT * FROM loanpayment WHERE loanNo=? ORDER BY emi_no DESC LIMIT 1";

	        try (PreparedStatement ps = conn.prepareStatement(query)) {

	            ps.setString(1, loanNo);

	            try (ResultSet rs = ps.executeQuery()) {
	                if (rs.next()) {
	                    lastPaidEmiNo = rs.getString("emi_no");
	                    System.out.println(lastPaidEmiNo);
	                }
	            }
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return lastPaidEmiNo;
	}
	
	 /* ================= XLS POST PROCESSOR ================= */
	  public void postProcessXLS(Object document) {

	    // Changes cells on the first sheet whose trimmed text is a plain signed decimal into
	    // numeric cells. Example: " 42.50 " becomes 42.5, while "1,000" and "1e5" stay text. Cells
	    // that fail to convert are left as they were.
	    Workbook workbook = (Workbook) document;
	    Sheet sheet = workbook.getSheetAt(0);

	    for (Row row : sheet) {
	      for (Cell cell : row) {

	        if (cell == null) continue;

	        try {
	          String value = cell.toString().trim();

	          // Numeric column
	          if (value.matches("-?\\d+(\\.\\d+)?")) {
	            cell.setCellValue(Double.parseDouble(value));
	          }

	        } catch (Exception e) {
	          // ignore cells that cannot be converted
	        }
	      }
	    }
	  }

	
	  /**
	   * Active products as options: the value is the id and the label is name, brand and model
	   * joined by spaces. Any error is dropped without logging, leaving the items read so far. The
	   * caller owns the connection.
	   */
	  public ArrayList<SelectItem> selectProduct(Connection conn) {
			ArrayList<SelectItem> list = new ArrayList<SelectItem>();
			String qq = "select * from products where status='active'";
			try(PreparedStatement st = conn.prepareStatement(qq)) {
				ResultSet rr = st.executeQuery();
				while (rr.next()) {
					SelectItem ss = new SelectItem();
					ss.setValue(rr.getString("id"));
					ss.setLabel(rr.getString("name") + " " + rr.getString("brand") + " " + rr.getString("model"));
					list.add(ss);
				}
			} catch (Exception e) {
			}
			return list;
		}
		
		/**
		 * Name from the first firm_detail row returned, or "" when there is none or on error.
		 */
		public String getFirmName() {
		    String firmName = "";
		    String query = "SELECT name FROM firm_detail";

		    try (Connection conn = DataBaseConnection.JAVAConnection();
		         PreparedStatement ps = conn.prepareStatement(query);
		         ResultSet rs = ps.executeQuery()) {

		        if (rs.next()) {
		            firmName = rs.getString("name");
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return firmName;
		}
		
		/**
		 * The first guarantor of the shareholder's secure loan, or "" when none or on error. The
		 * statement and result are closed here, and the connection stays open for the caller.
		 */
		public static String guarantorNameByShareHolderNo(String shno,Connection conn)
		{
			PreparedStatement st=null;
			ResultSet rr= null;
			try {
				String qq="select firstguarantor from secure_loan where shareholderno=?";
				st=conn.prepareStatement(qq);
				st.setString(1, shno);
				rr=st.executeQuery();
				if(rr.next())
				{
					return rr.getString("firstguarantor");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				try {
					if(st!=null)st.close();
					if(rr!=null)rr.close();
				} catch (Exception e) {
				}
			}
			return "";
		}
		
		
		// HIGH MARK EXTRA FIELDS
		public static String highMarkLabelByValues(String columnValue,Connection conn)
		{
			// Returns the label of the first high_mark_table row whose column_value matches, or
			// "". Only the statement and result are closed here.
			PreparedStatement st=null;
			ResultSet rr= null;
			try {
				String qq="select column_label from high_mark_table where column_value=? ";
				st=conn.prepareStatement(qq);
				st.setString(1, columnValue);
				rr=st.executeQuery();
				if(rr.next())
				{
					return rr.getString("column_label");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				try {
					if(st!=null)st.close();
					if(rr!=null)rr.close();
				} catch (Exception e) {
				}
			}
			return "";
		}
		
	
		/**
		 * The lookup uses column_value alone, with no column_type, so a matching value under any
		 * column type can be returned. An error returns Java null, which is different from the
		 * text "null" given when no row matches.
		 */
		public static String getReligionNameByReligionCode(String religionCode) {
		    String religion = null;
		    String sql = "SELECT column_label FROM high_mark_table WHERE column_value = ?";
		    
		    try (Connection conn = DataBaseConnection.JAVAConnection();
		         PreparedStatement ps = conn.prepareStatement(sql)) {
		        
		        ps.setString(1, religionCode);
		        ResultSet rs = ps.executeQuery();
		        
		        if (rs.next()) {
		            religion = rs.getString("column_label"); // nullable
		        } else {
		            religion = "null"; // "null" string if no match found
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return religion;
		}
		
		/**
		 * One option per row of the given column type. The label is "value - label" and the
		 * submitted value is the label itself, e.g. value "01" with label "X" shows "01 - X" and
		 * submits "X".
		 */
		public ArrayList<SelectItem> highMarkTableListForCustomerStateReligion(String columnType,Connection conn)
		{
			ArrayList<SelectItem> list=new ArrayList<SelectItem>();
			PreparedStatement st=null;
			ResultSet rr= null;
			try {
				String qq="select * from high_mark_table where column_type=? ";
				st=conn.prepareStatement(qq);
				st.setString(1, columnType);
				rr=st.executeQuery();
				while(rr.next())
				{
					SelectItem ss=new SelectItem();
					ss.setLabel(rr.getString("column_value") + " - " + rr.getString("column_label"));
					ss.setValue(rr.getString("column_label"));
					list.add(ss);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				try {
					if(st!=null)st.close();
					if(rr!=null)rr.close();
				} catch (Exception e) {
				}
			}
			return list;
			
		}
		

		/**
		 * && binds before ||, so the result is false when cc is non-null and differs (ignoring
		 * case) from the one fixed company name, or when userType is masterAdmin. Examples: cc
		 * null and userType "staff" gives true, and cc "Other" gives false for any user type.
		 * userType is only read when the first part is false, and a null userType there throws.
		 */
		public boolean disAllByCompanyNameUserType(String userType, String cc){
			boolean disAll = true;
			System.out.println(userType);
			System.out.println(cc);

			if (cc != null && !"SUDERSHANA FINANCE".equalsIgnoreCase(cc) 
					|| userType.equalsIgnoreCase("masterAdmin") ) {
				disAll = false;
							}
			System.out.println("disall valuse is" + disAll);

			return disAll;
		}
		
		/**
		 * Two lookups: the designation id from employee, then its name through
		 * getDesignationNameByDesignationId on a second connection. With no employee row the id
		 * stays null, and a NULL parameter matches no hrm_basic row, so the result is null.
		 */
		public static String getDesignationByUname(String uname) {
		    System.out.println("uname is:" + uname);
		    String designationId = null;
		    String query = "SELECT designation FROM employee WHERE uname=?";

		    try (Connection conn = DataBaseConnection.JAVAConnection();
		         PreparedStatement ps = conn.prepareStatement(query)) {

		        ps.setString(1, uname);

		        try (ResultSet rs = ps.executeQuery()) {
		            if (rs.next()) {
		                designationId = rs.getString("designation");
		                System.out.println("desg is:" + designationId);
		            }
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return getDesignationNameByDesignationId(designationId);
		}


		/**
		 * Returns a list of [branch code, branch code + center code padded to five digits], e.g.
		 * branch "BR" and center code "42" give "BR00042". The centerCode parameter is matched
		 * against center.id. A missing session attribute becomes the text "null" through
		 * String.valueOf.
		 */
		public List<String> generateCenterFullCode(HttpSession ss, Connection conn, String centerCode) {
		    List<String> data = new ArrayList<>();
		    System.out.println("Method hit");
		    System.out.println("Center ID param: " + centerCode);

		    String branchId = String.valueOf(ss.getAttribute("branchId"));
		    String branchCode = null;
		    String centerId = null;
		    String finalCode = null;

		    try {
		        // Fetch branch code
		        String query1 = "SELECT branch_code FROM firm_detail WHERE id = ?";
		        try (PreparedStatement ps1 = conn.prepareStatement(query1)) {
		            ps1.setString(1, branchId);
		            try (ResultSet rs1 = ps1.executeQuery()) {
		                if (rs1.next()) {
		                    branchCode = rs1.getString("branch_code");
		                    System.out.println("Branch Code: " + branchCode);
		                }
		                // The branch code is added even when no firm_detail row matched, so the
		                // first element can be null.
		                data.add(branchCode);
		            }
		        }

		        // Fetch center code using direct ID string
		        String query2 = "SELECT centerCode FROM center WHERE id = ?";
		        try (PreparedStatement ps2 = conn.prepareStatement(query2)) {
		            ps2.setString(1, centerCode);
		            try (ResultSet rs2 = ps2.executeQuery()) {
		                if (rs2.next()) {
		                    centerId = rs2.getString("centerCode");
		                    System.out.println("Center Code: " + centerId);

		                }
		            }
		        }

		        // null is returned when either code is missing. If the center code is not an
		        // integer, parseInt throws, the exception is printed, and the list returns with
		        // only the branch code.
		        if (branchCode != null && centerId != null) {
		        	String formattedCenter = String.format("%05d", Integer.parseInt(centerId));
		            finalCode = branchCode + formattedCenter;
		            System.out.println("final code with branch is :" + finalCode);
		            data.add(finalCode);
		        } else {
		            System.out.println("❌ Missing branchCode or centerId");
		            return null;
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return data;
		}







/**
 * Looks the center up by id and returns its centerCode, or null when none. The id is bound as an
 * int when it parses and as text otherwise.
 */
public String getCenterIdByCenterCode(String centerCode, Connection conn) {
    String getCenterId = null;
    System.out.println("enter in methods is:");

    String query = "SELECT centerCode FROM center WHERE id = ?";

    try (PreparedStatement ps = conn.prepareStatement(query)) {

        try {
        	 ps.setInt(1, Integer.parseInt(centerCode)); 
        } catch (NumberFormatException e) {
        	ps.setString(1, centerCode);  
        }

        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
            	getCenterId = rs.getString("centerCode");
            }
        }

    } catch (Exception e) {
        e.printStackTrace();
    }

    return getCenterId;
}

/**
 * Name from hrm_basic for the given id, or null when there is no row or on error.
 */
public static String getDesignationNameByDesignationId(String designationId) {
    String designationName = null;
    String query = "SELECT name FROM hrm_basic WHERE id=?";

    try (Connection conn = DataBaseConnection.JAVAConnection();
         PreparedStatement ps = conn.prepareStatement(query)) {

        ps.setString(1, designationId);

        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                designationName = rs.getString("name");
            }
        }

    } catch (Exception e) {
        e.printStackTrace();
    }

    return designationName;
}


/**
 * ZERO is returned when the loan has no grouploan row or the query fails. A NULL loanAmount column
 * comes back as null from getBigDecimal.
 */
public static BigDecimal getLoanAmountByLoanNo(String loanNo) {
    BigDecimal loanAmount = BigDecimal.ZERO;
    String sql = "SELECT loanAmount FROM grouploan WHERE loanNo = ?";

    try (Connection con = DataBaseConnection.JAVAConnection();
         PreparedStatement ps = con.prepareStatement(sql)) {

        ps.setString(1, loanNo);

        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                loanAmount = rs.getBigDecimal("loanAmount");
            }
        }

    } catch (Exception e) {
        e.printStackTrace();
    }

    return loanAmount;
}

/**
 * Center options labelled "name / code" with the id as value. Branch -1 leaves out the where
 * clause and lists every center.
 */
public List<SelectItem> centerListByBranchId(int branchId) {
    List<SelectItem> list = new ArrayList<>();

    try (Connection conn = DataBaseConnection.JAVAConnection()) {

        String qq = "select id, centerName, centerCode from center ";

        if (branchId != -1) {
            qq += "where branch_id = ?";
        }

        try (PreparedStatement ps = conn.prepareStatement(qq)) {

            if (branchId != -1) {
                ps.setInt(1, branchId);
            }

            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                SelectItem si = new SelectItem();
                si.setLabel(rs.getString("centerName") + " / " + rs.getString("centerCode"));
                si.setValue(rs.getString("id"));
                list.add(si);
            }

        }

    } catch (Exception e) {
        e.printStackTrace();
    }

    return list;
}

/**
 * One row per center with approved, cleared group-loan payments in the inclusive date range.
 * loanType accepts both 'grouploan' and 'Group Loan'. Each row gets the center's RD receipts from
 * rdAmountCenterWiseLikeDetailHeader and their sum with the loan amount. A branchId or centerId of
 * -1 drops that filter. The join condition sits in the where clause, so rows pair only through
 * sub_loan_no.
 */
public ArrayList<UserInfo> centerWiseCollectionList(int branchId, Date searchDate, Date endDate, int centerId) {
    // get start and end dates
    int count = 1;
    String sdt = sdfForDb.format(searchDate);
    String edt = sdfForDb.format(endDate);
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();

    try (Connection conn = DataBaseConnection.JAVAConnection()) {
        Statement st = conn.createStatement();
        String qq = "select sum(amount) AS loan_amount,grouploan.center AS center_id  from loanpayment " +
                "inner join grouploan where pay_date>='" + sdt + "' and pay_date<='" + edt + "' and " +
                " receipt_status='approved' and chequeStatus='cleared' and loanType in ('grouploan','Group Loan') and " +
                " loanpayment.loanNo=grouploan.sub_loan_no  ";
        if (branchId != -1) {
            qq += " and grouploan.branch_id='" + branchId + "' ";
        }
        if (centerId != -1) {
            qq += " and grouploan.center='" + centerId + "' ";
        }

        qq = qq + "GROUP BY grouploan.center";
        System.out.println(qq);
        ResultSet rr = st.executeQuery(qq);
        while (rr.next()) {

            UserInfo uu = new UserInfo();
            uu.setSno(count++);
            String cid = rr.getString("center_id");
            uu.setCenterId(cid);
            // Name lookup through the db helper on the same connection.
            uu.setCenterName(db.centerNameById(cid, conn));
            uu.setLoanAmount(rr.getDouble("loan_amount"));

            // RD amount of the center
            double amountRd = rdAmountCenterWiseLikeDetailHeader(branchId, cid, sdt, edt, conn);
            uu.setRdAmount(amountRd);
            System.out.println("TESTING FOR TOTAL RD AMOUNT IN LIST" + amountRd);

            // final total
            uu.setTotalAmount(uu.getLoanAmount() + uu.getRdAmount());

            list.add(uu);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    return list;
}

// RD receipts of the team leaders of a center's approved unpaid group loans
private double rdAmountCenterWise(int branchId, String centerId, String dt, String edt, Connection conn) {
    // Parameters are bound in placeholder order: center, the subquery's branch when given, start
    // date, end date, then the receipt branch when given. Only team leaders of approved, unpaid
    // group loans and RD-scheme accounts count. IFNULL turns an empty sum into 0.
    double amount = 0;
    PreparedStatement ps = null;
    ResultSet rr = null;

    try {
        String qq = "SELECT IFNULL(SUM(pr.amount),0) AS totalAmount FROM payment_receipt pr "
                + "INNER JOIN customer_info ci ON pr.user_no = ci.user_no "
                + "INNER JOIN ( SELECT DISTINCT teamLeader FROM grouploan WHERE center=? AND status='Approve' AND paidStatus='unpaid' ";
        if (branchId != -1) {
            qq += " AND branch_id=? ";
        }
        qq += " ) gl ON gl.teamLeader = ci.shareHolderNo WHERE ci.scheme_type='RD' AND pr.receipt_status='approved' AND pr.chequeStatus='cleared' AND pr.date>=? AND pr.date<=? ";
        if (branchId != -1) {
            qq += " AND pr.branch_id=? ";
        }
        System.out.println(qq);

        ps = conn.prepareStatement(qq);
        int i = 1;
        ps.setString(i++, centerId);
        if (branchId != -1) {
            ps.setInt(i++, branchId);
        }
        ps.setString(i++, dt);
        ps.setString(i++, edt);
        if (branchId != -1) {
            ps.setInt(i++, branchId);
        }

        rr = ps.executeQuery();
        if (rr.next()) {
            amount = rr.getDouble("totalAmount");
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        try {
            if (rr != null) rr.close();
            if (ps != null) ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    return amount;
}

 // Total RD amount of a center, counted the same way as the detail header
private double rdAmountCenterWiseLikeDetailHeader(int branchId, String centerId, String sdt, String edt, Connection conn) {

    // Unlike rdAmountCenterWise, the team-leader set has no loan status filter and the accounts no
    // scheme filter. The IN subquery counts each receipt once even when a leader heads several
    // groups. Parameter binding follows the same order as the placeholders: center, optional
    // branch, start, end, optional branch.
    double amount = 0;
    StringBuilder sql = new StringBuilder();

    sql.append("SELECT IFNULL(SUM(pr.amount), 0) AS totalAmount ");
    sql.append("FROM payment_receipt pr ");
    sql.append("INNER JOIN customer_info ci ON pr.user_no = ci.user_no ");
    sql.append("WHERE ci.shareHolderNo IN ( ");
    sql.append("    SELECT DISTINCT gl.teamLeader ");
    sql.append("    FROM grouploan gl ");
    sql.append("    WHERE gl.center = ? ");

    if (branchId != -1) {
        sql.append(" AND gl.branch_id = ? ");
    }

    sql.append(") ");

    sql.append("AND pr.receipt_status='approved' ");
    sql.append("AND pr.chequeStatus='cleared' ");
    sql.append("AND pr.date >= ? ");
    sql.append("AND pr.date <= ? ");

    if (branchId != -1) {
        sql.append(" AND pr.branch_id = ? ");
    }

    System.out.println("RD QUERY = " + sql.toString());

    try (PreparedStatement ps = conn.prepareStatement(sql.toString())) {

        int i = 1;

        ps.setString(i++, centerId);

        if (branchId != -1) {
            ps.setInt(i++, branchId);
        }

        ps.setString(i++, sdt);
        ps.setString(i++, edt);

        if (branchId != -1) {
            ps.setInt(i++, branchId);
        }

        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                amount = rs.getDouble("totalAmount");
            }
        }

    } catch (Exception e) {
        e.printStackTrace();
    }

    return amount;
}

/**
 * Returns "centerName/centerCode" for the id, or "" when there is no row or on error.
 */
public String centerNameCodeById(String id, Connection conn) {

    String name = "";
    PreparedStatement stt = null;
    ResultSet rr = null;

    try {

        String query = "select * from center where id=? ";
        stt = conn.prepareStatement(query);
        stt.setString(1, id);
        rr = stt.executeQuery();

        if (rr.next()) {
            name = rr.getString("centerName") + "/" + rr.getString("centerCode");
            System.out.println(name);
        }

    } catch (Exception e) {
        e.printStackTrace();
        fileCreation(e.getMessage());
    }
    return name;
}


/**
 * Queries shareholder_info once per member number, with an extra center filter unless center is
 * "all", and collects all matches in one list. sno keeps counting across members. The previous
 * statement is closed before the next is prepared, and under JDBC that also closes its result set.
 */
public ArrayList<UserInfo> multipleShareHolders(String[] memberNo, Connection conn, String center) {
    String query = "";
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    int i = 1;
    PreparedStatement stt = null;
    ResultSet ss = null;

    try {

        for (int k = 0; k < memberNo.length; k++) {
            query = "select * from shareholder_info  where shareholderno=? ";
            if (!center.equalsIgnoreCase("all")) {
            	query=query+"AND center = ? ";
            }
            query=query+" order by id desc";
            System.out.println(query);
            if (stt != null) stt.close();
            stt = conn.prepareStatement(query);
            stt.setString(1, memberNo[k]);
            if (!center.equalsIgnoreCase("all")) {
                stt.setString(2, center);
            }
            ss = stt.executeQuery();
            while (ss.next()) {

                UserInfo uu = new UserInfo();
                uu.setId(ss.getString("id"));
                uu.setFirst_applicantName(ss.getString("first_applicantName"));
                uu.setContactNo(ss.getString("mobile"));
                uu.setShareHolderNo(ss.getString("shareholderno"));
                uu.setFather_husband_name(ss.getString("father_husband_name"));
                uu.setOffice_application_no(ss.getString("office_application_no"));
                uu.setTotalAmount(ss.getDouble("totalAmount"));
                uu.setCrNo(ss.getString("crNo"));
                uu.setAddress(ss.getString("address"));
                uu.setNoOfShare(ss.getInt("noofShare"));
                uu.setTransferFrom(ss.getString("transfer_from"));
                uu.setAccount_status(ss.getString("account_status"));
                uu.setSno(i++);

                // Only an empty transfer_from disables the row. A null value goes to the else
                // branch and leaves it enabled.
                if ("".equals(ss.getString("transfer_from"))) {
                    uu.setTransferFrom("");
                    uu.setDisable(true);
                } else {
                    uu.setTransferFrom(ss.getString("transfer_from"));
                    uu.setDisable(false);
                }

                // Reloads the firm file paths for every row, so the photo prefix always reflects
                // the current firm_detail row.
                filePathDetail(conn);
                if (onlineFileViewPath != null && !onlineFileViewPath.trim().equals("")) {
                    uu.setApplicant_photo(onlineFileViewPath + ss.getString("applicant_photo"));
                } else {
                    uu.setApplicant_photo(ss.getString("applicant_photo"));
                }

                // An "inactive" account shows the report type and hides return-share; any other
                // status does the reverse. A null status throws and ends the loop through the
                // catch.
                if (ss.getString("account_status").equals("inactive")) {
                    uu.setShowReportType(true);
                    uu.setCheckForReturnShare(false);

                } else {
                    uu.setShowReportType(false);
                    uu.setCheckForReturnShare(true);
                }
                uu.setDsaCode(ss.getString("dsacode"));

                list.add(uu);
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
        fileCreation(e.getMessage());
    } finally {
        try {
            if (stt != null) stt.close();
            if (ss != null) ss.close();
        } catch (Exception ww) {
        }
    }
    return list;
}

/**
 * Overwrites both path fields from the first firm_detail row. With no row they keep their previous
 * values. The caller owns the connection.
 */
public void filePathDetail(Connection conn) {
    try {
        Statement st = conn.createStatement();
        String qq = "select * from firm_detail limit 1";
        ResultSet rs = st.executeQuery(qq);
        if (rs.next()) {
            onlineFileUploadPath = rs.getString("file_upload_path");
            onlineFileViewPath = rs.getString("file_view_path");
        }
    } catch (Exception e) {
        e.printStackTrace();
        fileCreation(e.getMessage());
    }
}

/**
 * true only when the first company_shares row has share_check equal to "yes", ignoring case. No
 * row, a null value or an error gives false.
 */
public boolean checkShareAllotmentFromMember() {
    try (Connection conn = DataBaseConnection.JAVAConnection()) {
        Statement st = conn.createStatement();
        String qq = "select share_check from company_shares";
        ResultSet rr = st.executeQuery(qq);
        if (rr.next()) if (rr.getString("share_check").equalsIgnoreCase("yes")) return true;
    } catch (Exception e) {
        e.printStackTrace();
    }
    return false;
}

/**
 * Lists members with up to three optional filters. When share allotment is on, only members
 * holding shares are included. A dsaType other than "all" filters on dsacode, branchId other than
 * -1 adds an inline branch condition, and center other than "all" adds a center parameter. Results
 * are newest id first, with sno numbered from 1.
 */
public ArrayList<UserInfo> allShareHolders(int branchId, String dsaType, Connection conn, String center) {
	boolean shareCheck = checkShareAllotmentFromMember();
    String query = "";
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    int i = 1;
    PreparedStatement stt = null;
    ResultSet ss = null;

    try {
        // Build query: shareholder_info is required, dsacode optional
        if (shareCheck && dsaType.equalsIgnoreCase("all")) {
            query = "select * from shareholder_info a where noofShare >0 ";

        } else if (shareCheck==false && dsaType.equalsIgnoreCase("all")) {
            query = "select * from shareholder_info ";

        } else if (shareCheck&&dsaType.equalsIgnoreCase("all")==false) {
            query = "select * from shareholder_info a where noofShare >0 and dsacode=? ";
        } else if (shareCheck==false && dsaType.equalsIgnoreCase("all")==false) {
            query = "select * from shareholder_info where dsacode=? ";
        }

        // Add branch filter if provided
        if (branchId != -1) {
            if (query.contains("where")) {
                query += " and branch_id='" + branchId + "'";
            } else {
                query += " where branch_id='" + branchId + "'";
            }
        }
        if (!center.equalsIgnoreCase("all")) {
            if (query.contains("where")) {
                query = query + " AND center = ? ";
            } else {
                query = query + " where center = ? ";
            }
        }
        query=query+" order by id desc";
        stt = conn.prepareStatement(query);
        // The binding order (dsa, then center) matches the order the placeholders were added. The
        // branch value is written inline and takes no parameter. Example: shareCheck on, dsa "D1",
        // branch 3 and center "7" give "...noofShare >0 and dsacode=? and branch_id='3' AND center
        // = ? order by id desc", bound with D1 then 7.
        int p = 1;
        if (!dsaType.equalsIgnoreCase("all")) {
            stt.setString(p++, dsaType);
        }
        if (!center.equalsIgnoreCase("all")) {
            stt.setString(p++, center);
        }
        ss = stt.executeQuery();

        while (ss.next()) {
            UserInfo uu = new UserInfo();
            uu.setId(ss.getString("id"));
            uu.setOffice_date(ss.getDate("office_date"));
            uu.setFirst_applicantName(ss.getString("first_applicantName"));
            uu.setContactNo(ss.getString("mobile"));
            uu.setAltMobileNo(ss.getString("alt_mobile_no"));
            uu.setShareHolderNo(ss.getString("shareholderno"));
            uu.setFather_husband_name(ss.getString("father_husband_name"));
            uu.setOffice_application_no(ss.getString("office_application_no"));
            uu.setTotalAmount(ss.getDouble("totalAmount"));
            uu.setCrNo(ss.getString("crNo"));
            uu.setAddress(ss.getString("address"));
            uu.setReligion(ss.getString("religion"));
            uu.setNoOfShare(ss.getInt("noofShare"));
            uu.setTransferFrom(ss.getString("transfer_from"));
            uu.setAccount_status(ss.getString("account_status"));
            uu.setSno(i++);

            filePathDetail(conn);
            if (onlineFileViewPath != null && !onlineFileViewPath.trim().equals("")) {
                uu.setApplicant_photo(onlineFileViewPath + ss.getString("applicant_photo"));
            } else {
                uu.setApplicant_photo(ss.getString("applicant_photo"));
            }

            if (ss.getString("account_status").equals("inactive")) {
                uu.setShowReportType(true);
                uu.setCheckForReturnShare(false);
            } else {
                uu.setShowReportType(false);
                uu.setCheckForReturnShare(true);
            }

            uu.setDsaCode(ss.getString("dsacode"));
            uu.setCenterId(ss.getString("center")); 
            // Adds the "name/code" label for the member's center, with one extra query per row.
            uu.setCenterName(centerNameCodeById(ss.getString("center"), conn));
            uu.setCreditLimit(ss.getDouble("credit_limit")); 

            list.add(uu);
        }

    } catch (Exception e) {
        e.printStackTrace();
        fileCreation(e.getMessage());
    } finally {
        try {
            if (stt != null) stt.close();
            if (ss != null) ss.close();
        } catch (Exception ww) {}
    }

    return list;
}






/**
 * Appends one line to ErrorLogDetail.txt in the web application's real root path. A non-empty
 * message gets the dd/MM/yyyy hh:mm:ss a time added directly after it with no separator, and null
 * or blank input writes an empty line.
 */
public void fileCreation(String msg) {
    if (msg != null && !msg.trim().equalsIgnoreCase("")) {
        Date dt = new Date();
        String time = new java.text.SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(dt);
        msg = msg + time;
    } else {
        msg = "";
    }

    // This runs outside the try, so without a current FacesContext the exception goes back to the
    // caller, including from inside the catch blocks that call fileCreation.
    ServletContext ctx = (ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext();
    String realPath = ctx.getRealPath("/");
    String dirPath = realPath;
    BufferedWriter writer = null;

    try {
        boolean dirFlag = false;
        File stockDir = new File(dirPath);

        try {
            // mkdirs returns false when the directory already exists, so the explicit
            // createNewFile only runs after the directories were created. The append-mode
            // FileWriter below creates the file in any case.
            dirFlag = stockDir.mkdirs();
            if (dirFlag) {
                File myfile = new File(dirPath + "/ErrorLogDetail.txt");
                try {
                    myfile.createNewFile();
                } catch (IOException ss) {
                    ss.printStackTrace();
                }
            }
        } catch (SecurityException Se) {
            Se.printStackTrace();
            this.fileCreation(Se.getMessage());
            String.valueOf(Se.getMessage());
        }

        String worktext = "Mr. Sample Person";
        File myfile = new File(dirPath + "/ErrorLogDetail.txt");
        // true opens the file in append mode, so earlier entries are kept and each message starts
        // on a new line.
        writer = new BufferedWriter(new FileWriter(myfile, true));
        writer.newLine();
        writer.write(msg);

    } catch (Exception es) {
        es.printStackTrace();
    } finally {
        try {
            // If opening the writer failed, writer is still null here and the resulting exception
            // is caught and printed.
            writer.close();
        } catch (Exception s) {
            s.printStackTrace();
        }
    }
}

 
/**
 * Plain accessor for the collection-analysis bean. Nothing in this class reads or sets it apart
 * from this pair.
 */
public CollectionAnalysisBean getCollectionAnalysisBean() {
	return collectionAnalysisBean;
}

public void setCollectionAnalysisBean(CollectionAnalysisBean collectionAnalysisBean) {
	this.collectionAnalysisBean = collectionAnalysisBean;
}


}
