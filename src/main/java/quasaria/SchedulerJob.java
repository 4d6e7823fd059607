/*
 * Runs as a Quartz job that walks every branch and, when the message API status reads active,
 * texts the day's loan, DD, RD and FD collection totals and the remaining cash balance to the
 * branch contact and up to two other director numbers. DLT-enabled setups send a variables map;
 * otherwise prebuilt texts go through message URLs. Regardless of messaging, each branch then gets
 * a system attendance entry and an old-data purge. One connection lists the branches, and each
 * branch opens and closes its own.
 */
package quasaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import elralia.DataBaseReportMethods;

public class SchedulerJob implements Job{
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		System.out.println("shedular job run");
		// This connection serves only the branch lookup and is closed before the loop starts.
		Connection con = DataBaseConnection.JAVAConnection();
		
		List<Integer> branchList = new ArrayList<Integer>();
		branchList = new DataBaseMethods().branchListAll(con);
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer(); 
			
        for(int i=0;i<branchList.size();i++) {
        	
        
        int branchId = branchList.get(i);
		DataBaseReportMethods dbm = new DataBaseReportMethods();
		DataBaseMethods db = new DataBaseMethods();
		DecimalFormat df = new DecimalFormat("##.##");	
		
		// A fresh connection per branch is shared by every report, message and attendance call
		// below and is closed at the end of the iteration.
		Connection conn = DataBaseConnection.JAVAConnection();		
			
				String msgStatus = db.checkMessageApiStatus(conn); 
				
				// Any other status skips computing and sending the reports for this branch, but
				// the attendance entry and cleanup below still run.
				if(msgStatus.equalsIgnoreCase("active")) {
					
				// Start and end are both the current moment, passed as the range to every
				// collection query below.
				Date startDate = new Date();
				Date endDate = new Date();
				
			  double loanAmount = dbm.dailyEmiCollectionBetweenDate( 
			  branchId, startDate, endDate,"both","both", conn,""); double ddAmount =
			  dbm.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate,
			  "both", "DD", conn,""); 
			  double rdAmount = dbm.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate,
			  "both", "RD", conn,"");

				double fdAmount = dbm.dailyRdFdCollectionBetweenDate(
						branchId, startDate, endDate, "both", "FD", conn,"");
				
				double totalAmount = loanAmount + ddAmount + rdAmount + fdAmount;
				
				// Only the total is rounded: "##.##" keeps at most two decimals, so 1234.567
				// formats as "1234.57" and parses back to 1234.57, while the four parts stay
				// unrounded in the text.
				totalAmount = Double.parseDouble(df.format(totalAmount));
				
				String dt = new SimpleDateFormat("dd-MMM-yyyy").format(startDate);
				
				String typeMessage = "System Generated Collection Report Of " +dt+ " is: Loan Rs. " +loanAmount+", DD Rs. " 
				+ddAmount+ ", RD Rs. " +rdAmount+", FD Rs. " +fdAmount+" And Total Collection Rs. " +totalAmount+ " Thanks." ;
				
				
				double cashBalance = db.remainingCompanyCapitalAmount(branchId, conn);
				cashBalance = Double.parseDouble(df.format(cashBalance));
				String cashMsg = "System Generated Cash Report Of " +dt+ " is Rs. " +cashBalance+ "/- Thanks.";
				
				cashBalance = Double.parseDouble(df.format(cashBalance));
				
				// A zero or negative total suppresses both the collection and the cash messages,
				// even when the cash balance is non-zero.
				if(totalAmount > 0) {
					
				String contactNo = db.contactNoForSchedularMsg(branchId, conn);
				
				boolean isDLT = dbmt.isDLTMessageApi(conn);
				
				if(isDLT) {
					
					// The DLT path sends named template values instead of the prebuilt text, and
					// the cash balance travels in the same map.
					Map<String, String> variables = new HashMap<String, String>();
					variables.put("date", dt);
					variables.put("loan", String.valueOf(loanAmount));
					variables.put("dd", String.valueOf(ddAmount));
					variables.put("rd", String.valueOf(rdAmount));
					variables.put("fd", String.valueOf(fdAmount));
					variables.put("total", String.valueOf(totalAmount));
					variables.put("cash", String.valueOf(cashBalance));
					
					// The primary contact receives the DLT message three times, and the other
					// numbers receive it once.
					for(int z=0; z<3; z++) {
						
						dbmt.sendDLTMessage(contactNo, null, variables, conn, "cash report");
						
					}
					
					
					String contactNo2 = db.contactNoForSchedularMsgForOtherDirectors(branchId, "mobile_no_two", conn);
					// Secondary numbers are used only when non-null, not blank and exactly 10
					// characters long.
					if(contactNo2 != null && !contactNo2.trim().equalsIgnoreCase("") && contactNo2.length() == 10) {
						dbmt.sendDLTMessage(contactNo2, null, variables, conn, "cash report");
					}
					
					String contactNo3 = db.contactNoForSchedularMsgForOtherDirectors(branchId, "mobile_no_three", conn);
					if(contactNo3 != null && !contactNo3.trim().equalsIgnoreCase("") && contactNo3.length() == 10) {
						dbmt.sendDLTMessage(contactNo3, null, variables, conn, "cash report");
					}
					
				} else {
								
				// Without DLT, the collection and cash texts go out as two separate messages, each
				// tagged with its own template key.
				db.runMessageUrl(branchId, contactNo, typeMessage, "System","DLT_TEMPLATE_ID_COLLECTION", conn);
				db.runMessageUrl(branchId, contactNo, cashMsg, "System","DLT_TEMPLATE_ID_CASH", conn);
				
				
				String contactNo2 = db.contactNoForSchedularMsgForOtherDirectors(branchId, "mobile_no_two", conn);
				if(contactNo2 != null && !contactNo2.trim().equalsIgnoreCase("") && contactNo2.length() == 10) {
					db.runMessageUrl(branchId, contactNo2, typeMessage, "System","DLT_TEMPLATE_ID_COLLECTION", conn);
					db.runMessageUrl(branchId, contactNo2, cashMsg, "System","DLT_TEMPLATE_ID_CASH", conn);
				}
				
				String contactNo3 = db.contactNoForSchedularMsgForOtherDirectors(branchId, "mobile_no_three", conn);
				if(contactNo3 != null && !contactNo3.trim().equalsIgnoreCase("") && contactNo3.length() == 10) {
					db.runMessageUrl(branchId, contactNo3, typeMessage, "System","DLT_TEMPLATE_ID_COLLECTION", conn);
					db.runMessageUrl(branchId, contactNo3, cashMsg, "System","DLT_TEMPLATE_ID_CASH", conn);
				}
				}
				
				}
				}
			
			// system attendance entry for every company except the excluded one
			String companyName = dbmt.companyNameByBranchId(branchId);
			// The comparison ignores case, and an empty company name also skips the entry.
			if(!"SAMPLE CREDIT CO".equalsIgnoreCase(companyName) && !"".equalsIgnoreCase(companyName)) {
				// Timestamp.toString yields yyyy-mm-dd hh:mm:ss.fffffffff, so characters 0 to 10
				// give the date and 11 to 19 the time to the second.
				String edt = String.valueOf(new Timestamp((new Date().getTime())));
				String logDt = edt.substring(0,10);
				String logTm = edt.substring(11,19);
				
				db.updateInAttendanceTable(branchId, "all", logDt, logTm, "0.00", "0.00", "System", conn,"");
			}
			
			db.deleteQueryTableOldData(conn);
			
			
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
	
		
        }

	}

}
