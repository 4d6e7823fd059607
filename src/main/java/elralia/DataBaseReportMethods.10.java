package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.LoanInfo;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable{
		
	DecimalFormat dc = new DecimalFormat ("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	
	DataBaseMethods db = new DataBaseMethods();
	
	/*
	 * METHOD TO GET Upcoming EMI AGENT WISE
	 */
	public ArrayList<UserInfo> allUpcomingEMIAgentWise(int branchId, Date sDate, Date eDate, String category, Connection conn, String selectedDsa, boolean overTenureLoan, boolean penalty){
			
			Timestamp startDate = new Timestamp(sDate.getTime());
			Timestamp endDate = new Timestamp(eDate.getTime());
			
			// Both bounds are cut to midnight so the range check further down compares whole days.
			// For example, an end date of 15/03 at 18:00 becomes 15/03 00:00.
			startDate.setHours(0);
			startDate.setMinutes(0);
			startDate.setSeconds(0);
			startDate.setNanos(0);
			endDate.setHours(0);
			endDate.setMinutes(0);
			endDate.setSeconds(0);
			endDate.setNanos(0);
		
			ArrayList<UserInfo> list = new ArrayList<UserInfo>();
			PreparedStatement st = null;
			ResultSet rr = null;
			int count = 0;
			boolean checkGroupLoanEmi = false, checkOverTime = false;
			int ff = 0;
				try{
					
					// The category is spliced into the SQL as a table name, so only word
					// characters (letters, digits, underscore) containing "loan" are accepted.
					// Anything else skips the loan section.
					if(category.toLowerCase().contains("loan") && category.matches("\\w+")){
					String loanType = category;
					
					
					String query = "";
					int size = 0;
					HeaderBean hh = new HeaderBean();
				
					if(!loanType.equals("grouploan")){
						query = "select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".shareholderno=shareholder_info.shareholderno where "+loanType+".status='approve' and "+loanType+".paidStatus='unpaid' and  shareholder_info.branch_id='"+branchId+"'";
					}					
					else{
						query = "select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".teamLeader=shareholder_info.shareholderno where "+loanType+".status='approve' and "+loanType+".paidStatus='unpaid' and  shareholder_info.branch_id='"+branchId+"'";						
					}
					if(!selectedDsa.equalsIgnoreCase(""))
						 query = query+" and "+loanType+".dsacode=? ";
					 
					st = conn.prepareStatement(query);
					if(!selectedDsa.equalsIgnoreCase(""))
						st.setString(1, selectedDsa);
					rr = st.executeQuery();
					
					while(rr.next()){
					 
						String loanNo = "";
					if(loanType.equals("grouploan"))
					  loanNo = rr.getString("sub_loan_no"); 
					else
					  loanNo = rr.getString("loanNo"); 
					DataBaseMethods obj = new DataBaseMethods(); 
					  
					ArrayList<LoanInfo> loanEMIList = new ArrayList<LoanInfo>();
					checkGroupLoanEmi = db.checkGroupLoanEmiFromTable(loanNo, conn);	 
					
					if(penalty){
						loanEMIList =  obj.loanInstallment(loanType, loanNo, conn);											
						loanEMIList =  obj.penaltyCalculationMethod(loanType, loanNo,loanEMIList, conn);
					 }
					
					double paidAmount = db.loanPaidAmountByUser(loanType,loanNo, conn);
	
					int terms = rr.getInt("terms");
					int frequency = rr.getInt("frequency");
					double emi = rr.getDouble("emi");
					
					Date installDate = null;
					// Days per installment, e.g. 365/52 = 7 or 365/12 = 30. A frequency of 0
					// throws here; the exception is caught at the end and the list built so far is
					// returned.
					int j = 365/frequency;
						
					if(rr.getDate("emi_due_date") == null){	
							installDate = rr.getDate("approvalDate");
						}
					else{						
							installDate = rr.getDate("emi_due_date");
							
							// The start is stepped back one period because the loop advances the
							// date before its first use. That way installment 1 falls on
							// emi_due_date. Without a due date, installment 1 falls one period
							// after approvalDate.
							if(frequency == 12)
								installDate.setMonth(installDate.getMonth()-1);
							else
								installDate.setDate(installDate.getDate()-j);
						}	
						double loanTotPaidAmount = paidAmount;
						
						if(overTenureLoan){
							
							ArrayList<Date> dList = db.loanEmiDateList(frequency, terms, rr.getDate("emi_due_date"), rr.getDate("approvalDate"));
							
							if(dList.size() > 0){
								if(startDate.after(dList.get(dList.size()-1)))				
									checkOverTime = true;	
							}							
						}				
						for(int i = 1; i <= terms; i++){
							
							UserInfo ll = new UserInfo();
						
							
							// Paid money is used up installment by installment. With emi 1000 and
							// 2500 paid: two rows are Paid, the third is Due for 500 plus
							// extra_amount, and later rows are Due for 1000.
							if(paidAmount >= emi){
								ll.setStatus("Paid");
								paidAmount = paidAmount - emi;
								paidAmount = Double.parseDouble(dc.format(paidAmount));
								
								if(hh.getName().equalsIgnoreCase("EXAMPLE FINANCE CO"))
									ll.setAmount(emi);
							}
						else{
							ll.setStatus("Due");
							ll.setAmount(Double.parseDouble(dc.format(emi-paidAmount))+rr.getDouble("extra_amount"));
							paidAmount = 0;
						}
						
					
						// dt is the same object as installDate, so each pass advances the shared
						// date by one period. In the table-driven case it is replaced instead.
						Date dt = installDate;																			
						
						if(rr.getDate("emi_due_date") == null && !checkGroupLoanEmi)
							dt.setDate(dt.getDate()+j);
						else if(frequency == 12 && !checkGroupLoanEmi)
							dt.setMonth(dt.getMonth()+1);
							else if(checkGroupLoanEmi)
								dt = db.groupLoanEmiDateFromTable(i, loanNo, conn);
							else
								dt.setDate(dt.getDate()+j);
							
						ll.setLoanNo(loanNo);
						ll.setOldLoanNo(oldLoanNoForSurya(rr.getString("shareholder_info.shareholderno"), loanType, conn));
						
						// This count is per loan, so every row of the loan gets the same text.
						int m = db.totalEMIPaidByLoanNo(ll.getLoanNo(), conn);
						int n = terms - m;

						ll.setUpcomingDetail(terms+" EMI="+m+" Paid, "+n+" Due");
						
						ll.setId(rr.getString("id"));
						if(frequency == 365)
							ll.setChq_ddNo("Daily Loan");
						else
							ll.setChq_ddNo(loanType);
																			
						String code = db.centerNameById(rr.getString("center"),conn);
						
						// A center is expected as "code/name". Without a slash, both fields stay
						// unset.
						if(code.contains("/")){
							String[] arr = code.split("/");
							ll.setCenterCode(arr[0]);
							ll.setCenterName(arr[1]);
						}
						
						ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
						ll.setFather_husband_name(rr.getString("shareholder_info.father_husband_name"));
						ll.setContactNo(rr.getString("shareholder_info.mobile"));
						ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
						ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
						ll.setAddress(rr.getString("shareholder_info.address"));
						ll.setEntryDateStr(dateObj.format(dt));
						// The stored date is parsed back from its text. This gives a separate
						// midnight value that does not follow the next pass's changes to dt.
						ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
						ll.setFrequency(rr.getInt("frequency"));
						ll.setLoanAmount(rr.getDouble("loanAmount"));
						
						ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));	
						ll.setStrLoanDisburseDate(dateObj.format(ll.getLoanDisburseDate()));						
																
						// The range is inclusive at both ends, and only Due rows with a positive
						// amount are listed.
						if(ll.getAmount() > 0 && ((dt.after(startDate)) || dt.equals(startDate)) && (dt.before(endDate) || dt.equals(endDate))){							
							if(ll.getStatus().equals("Due")){	
							list.add(ll);								
							}
						}
						else {
							
							// When the report starts after the last scheduled EMI date, the first
							// installment outside the range adds one row carrying the whole unpaid
							// balance. Then the loan is left.
							if(checkOverTime){													
								double totToPaid = terms * emi;
								double diff = totToPaid-loanTotPaidAmount;
								
								if(diff > 0){
									ll.setAmount(emi);
									ll.setTillDue(diff);
									list.add(ll);			
								}
								
								checkOverTime = false;
								break;
							}							
							// Dates only move forward, so nothing after the end date can match.
							if(dt.after(endDate))
								break;
						}
					}
				}
			}		
		
			String query = "";
			ResultSet rs = null;
			if(category.equalsIgnoreCase("all") || (category.equalsIgnoreCase("rd/fd") || (category.equalsIgnoreCase("rd")))){			
			
			String qq2 = "";
			if((selectedDsa != null && !selectedDsa.equalsIgnoreCase("")))
				qq2 = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active' and dsa_code=? and  shareholder_info.branch_id='"+branchId+"'";
			else
				qq2 = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active'  and  shareholder_info.branch_id='"+branchId+"'";
				
				st = conn.prepareStatement(qq2);
				if((selectedDsa != null && !selectedDsa.equalsIgnoreCase("")))
					st.setString(1, selectedDsa);
				rs = st.executeQuery();
			
			while(rs.next()){
				
				int i = 0;

				String userNo = rs.getString("customer_info.user_no");
				Date offcdt = rs.getDate("customer_info.office_date");
				int terms = rs.getInt("customer_info.terms");
				int frequency = rs.getInt("customer_info.frequency");
				double instlmnt_amnt = rs.getDouble("customer_info.installment_amount");
				double intrst = rs.getDouble("customer_info.interest");
				double paidAmount = db.paidAmountByUser(rs.getString("customer_info.user_no"), conn);

				// For example, 12 yearly with frequency 12 gives 1 per period.
				double mnthly_intrst = intrst / frequency;

				double instlmnt = instlmnt_amnt;

				int x = 0;
				int y = 1;
				int z=0;
				
				// y is the month gap for frequencies 12, 4, 2 and 1, and z is the day gap for the
				// others. Unlisted frequencies keep y = 1 and z = 0.
				if (frequency == 4)
					y = 4;
				else if (frequency == 2)
					y = 6;
				else if (frequency == 1)
					y = 12;
				else if (frequency == 12)
					y = 1;
				else if(frequency == 365)
					z = 1;
				else if(frequency == 36)
					z = 10;
				else if(frequency == 24)
					z = 15;
				else if(frequency == 52)
					z = 7;
				else if(frequency == 26)
					z = 14;
				else if(frequency == 13)
					z = 28;
				
				if(rs.getString("customer_info.scheme_type").equals("RD")){ // process if account is running as RD
				
				// When rows exist for this account in the EMI table, each installment date is read
				// from it by index instead of being computed.
				boolean checkEMIForward = db.checkGroupLoanEmiFromTable(userNo, conn);									
				int d = offcdt.getDate();
							
				for (i = 1; i <= terms; i++) {
					
					UserInfo ll = new UserInfo();
					ll.setId(rs.getString("id"));
					
					if(!checkEMIForward){
					// The date is recorded before it is advanced, so installment 1 falls on
					// office_date.
					ll.setEntryDateStr(dateObj.format(offcdt));
					ll.setEntryDate(offcdt);

					if (frequency == 12 || frequency == 4 || frequency == 2	|| frequency == 1) {
						offcdt = db.createDate2(offcdt, y, terms, d,rs.getDate("customer_info.office_date"));
					}
					else
						offcdt = db.createDate3(offcdt, z);
				
					}else{
						 
						offcdt = db.groupLoanEmiDateFromTable(i, userNo, conn);
						ll.setEntryDateStr(dateObj.format(offcdt));
						ll.setEntryDate(offcdt);						
					}
					
					if(paidAmount < instlmnt  && paidAmount >=0){											
							ll.setAmount(instlmnt-paidAmount);						
					}
					
					paidAmount = paidAmount - instlmnt;
					
					instlmnt_amnt = instlmnt_amnt+ (double) Math.round(instlmnt_amnt * (mnthly_intrst/100));
						
					// the end date is moved one day forward only once
					if(ff == 0){							
					// ff lives outside every loop, so the shift happens once per call, not once
					// per account.
					int iii = endDate.getDate();
					endDate.setDate(iii + 1);							
					}
					ff++;
						if(ll.getAmount() > 0 && ((ll.getEntryDate().after(startDate)) || ll.getEntryDate().equals(startDate)) 
								&& (ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate))){						
						ll.setLoanNo(rs.getString("customer_info.user_no"));
						ll.setChq_ddNo("RD");
						ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
						ll.setFather_husband_name(rs.getString("shareholder_info.father_husband_name"));
						ll.setContactNo(rs.getString("shareholder_info.mobile"));
						ll.setAltMobileNo(rs.getString("shareholder_info.alt_mobile_no"));
						ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));																			
						ll.setFrequency(rs.getInt("frequency"));
						
						list.add(ll);
					}
					else if(ll.getEntryDate().after(endDate))
						break;
					
						if(i!=terms)
					instlmnt_amnt = instlmnt_amnt + instlmnt;
				}
			}
		}
		}	
			
			String qq = "";
			int count1 = 0;
			// The agent code is always bound here, so an empty selection matches only rows whose
			// dsa_code equals it.
			if(category.equalsIgnoreCase("all") || category.equalsIgnoreCase("DDS")){
				
				qq = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active' and customer_info.paid_status='unpaid' and customer_info.scheme_type='DD'  and dsa_code=? and  shareholder_info.branch_id='"+branchId+"'";
				st = conn.prepareStatement(qq);
				st.setString(1, selectedDsa);
				rs = st.executeQuery();
				
			while(rs.next()){
				
				int i = 0;
				
				Date offcdt = rs.getDate("customer_info.office_date");
				int terms = rs.getInt("customer_info.terms");
				int frequency = rs.getInt("customer_info.frequency");
				double instlmnt_amnt = rs.getDouble("customer_info.installment_amount");
				double intrst = rs.getDouble("customer_info.interest");
				double paidAmount = db.paidAmountByUser(rs.getString("customer_info.user_no"), conn);
				db.paidAmountDate(rs.getString("customer_info.user_no"), conn);
				
				double mnthly_intrst = intrst / frequency;
				
				double instlmnt = instlmnt_amnt;

				int z=1;
				
				for (i = 1; i <= terms; i++) {
					
					UserInfo ll = new UserInfo();
					
					ll.setEntryDateStr(dateObj.format(offcdt));
					ll.setEntryDate(offcdt);
					// DD installments are one day apart.
					offcdt = db.createDate3(offcdt, z);
					ll.setId(rs.getString("id"));
					
					if(paidAmount >= instlmnt){
						paidAmount = paidAmount - instlmnt;
						paidAmount = Double.parseDouble(dc.format(paidAmount));
					}
						
					else{												
						ll.setAmount(Double.parseDouble(dc.format(instlmnt-paidAmount)));
						paidAmount = 0;
					}	
					
					
					// the end date is moved one day forward only once
					if(count == 0){							
					// count is separate from ff, so this block applies its own one-day shift.
					int d = endDate.getDate();
					endDate.setDate(d + 1);							
					}
					count++;
					
					
					if(ll.getAmount() > 0 && ((ll.getEntryDate().after(startDate)) || ll.getEntryDate().equals(startDate)) 
							&& (ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate))){					
					
						ll.setLoanNo(rs.getString("customer_info.user_no"));
						ll.setChq_ddNo("DD");
						ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
						ll.setContactNo(rs.getString("shareholder_info.mobile"));
						ll.setAltMobileNo(rs.getString("shareholder_info.alt_mobile_no"));
						ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));									
						ll.setFrequency(rs.getInt("frequency"));
						list.add(ll);
					}				
					else if(ll.getEntryDate().after(endDate))
						break;
					
					if(i!=terms)
					instlmnt_amnt = instlmnt_amnt + instlmnt;
				}
			}
				
			// A loan category reaches this return after the loan section, because neither the RD
			// nor the DD block runs for it.
			return list;
		}
		}
			catch(Exception e){e.printStackTrace();}			
		
		// Reached only after an exception, with whatever rows were collected before it.
		return list;
		}
}
