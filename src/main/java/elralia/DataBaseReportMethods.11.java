package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.DbYashwant;
import main_package.HeaderBean;
import main_package.LoanInfo;
import main_package.UserInfo;

/*
 * Builds the list of upcoming EMI and deposit (RD/DDS) entries for a branch,
 * filtered by category, frequency and date window.
 */
public class DataBaseReportMethods implements Serializable

{
	DecimalFormat dc=new DecimalFormat("##.##");
	SimpleDateFormat   dateObj= new SimpleDateFormat("dd/MM/yyyy"); // Date format
	DataBaseMethods db=new DataBaseMethods();
	
	
public ArrayList<UserInfo>	allUpcomingEMIFrequencyWise(int branchId,Date sDate,Date eDate,String category,Connection conn,String frequency,boolean overTenureLoan,boolean penalty)
{
			
      Timestamp startDate=new Timestamp(sDate.getTime())  ;
	  Timestamp endDate=new Timestamp(eDate.getTime());
	  
	  // Both window ends are cut to midnight so that date-only column values compare by day.
	  startDate.setHours(0);
	  startDate.setMinutes(0);
	  startDate.setSeconds(0);
	  startDate.setNanos(0);
	  
	  
	  endDate.setHours(0);
	  endDate.setMinutes(0);
	  endDate.setSeconds(0);
	  endDate.setNanos(0);
	  
	  ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	    Statement st =null;
	    ResultSet rr =null;
	   int count=0;
	   boolean checkGroupLoanEmi=false;
	   boolean checkOverTime=false;
	   int ff=0;
	try{
		
		st=conn.createStatement();
			
		
		
		// Only a category containing "loan" reaches this branch, and it is used as the table name.
		// "all" does not contain it, so "all" covers RD and DDS only.
		if(category.toLowerCase().contains("loan")) {
					String loanType = category;
					// the loan type is used as a table name, so it must be a plain identifier
					if(!loanType.matches("\\w+"))
						throw new SQLException("Invalid loan type: "+loanType);
					String query="";
						int size=0;
						new HeaderBean();
						if(!loanType.equals("grouploan"))
						{
							query="select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".shareholderno=shareholder_info.shareholderno where "+loanType+".status='approve' and "+loanType+".paidStatus='unpaid' and  shareholder_info.branch_id='"+branchId+"'";
							
							}else{
							
								query="select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".teamLeader=shareholder_info.shareholderno where "+loanType+".status='approve' and "+loanType+".paidStatus='unpaid' and  shareholder_info.branch_id='"+branchId+"'";
								}
						
					   if(!frequency.equalsIgnoreCase(""))
							 query+=" and ("+loanType+".frequency=? or "+loanType+".frequency=?) ";
							 
						  PreparedStatement loanPs=conn.prepareStatement(query);
						  if(!frequency.equalsIgnoreCase("")){
							  loanPs.setString(1,frequency);
							  // The frequency column can hold either "12" or "12.0", so both text
							  // forms are bound.
							  loanPs.setString(2,frequency+".0");
						  }
						  rr=loanPs.executeQuery();
						
						
							while(rr.next()){
								String loanNo="";
						
                                              // Group loans are keyed by sub_loan_no and joined on
                                              // teamLeader instead of shareholderno.
                                              if(loanType.equals("grouploan"))
								               loanNo=rr.getString("sub_loan_no");
                                                else
									          loanNo=rr.getString("loanNo");
								 DbYashwant dby = new DbYashwant();
								 DataBaseMethods obj=new DataBaseMethods();
                                ArrayList<LoanInfo> loanEMIList= new ArrayList<LoanInfo>();
								 
								 checkGroupLoanEmi=db.checkGroupLoanEmiFromTable(loanNo,conn);
								 
									// Penalty lookups need the installment list, so it is filled
									// only when penalties are requested. Otherwise no penalty is
									// set.
									if(penalty)
									 {
									  loanEMIList=obj.loanInstallment(loanType,loanNo,conn);
									  loanEMIList=obj.penaltyCalculationMethod(loanType,loanNo,loanEMIList,conn);
									 }
									 
								  double paidAmount=db.loanPaidAmountByUser(loanType,loanNo,conn);
									
									 int terms=rr.getInt("terms");
									
								
														
			
											int freq=rr.getInt("frequency");
											double emi= rr.getDouble("emi");
								
											Date installDate =null;
									
										
											// j is the whole-day gap between installments, for
											// example 52 gives 7 and 365 gives 1. A frequency of 0
											// throws here, and the outer catch then returns the
											// rows collected so far.
											int j=365/freq;
										
	
											if(rr.getDate("emi_due_date")==null){
												 installDate =rr.getDate("approvalDate");
												
											}else{
												
												      installDate =rr.getDate("emi_due_date");
												
												// emi_due_date is the next unpaid due date, so it is
												// stepped back one period here and the first pass of
												// the loop moves it forward onto that date. Monthly
												// loans step by calendar month, others by j days.
												if(freq==12){
															 installDate.setMonth(installDate.getMonth()-1);
														 }
												else
															 installDate.setDate(installDate.getDate()-j);
												}
								
											 double loanTotPaidAmount=paidAmount;
											 if(overTenureLoan){
												 
												 ArrayList<Date> dList=db.loanEmiDateList(rr.getInt("frequency"),terms,rr.getDate("emi_due_date"),rr.getDate("approvalDate"));
												 if(dList.size() > 0){
												 // The loan counts as over tenure when the window
												 // starts after the last scheduled EMI date.
												 if(startDate.after(dList.get(dList.size()-1))){
													 checkOverTime=true;
												 }
												 }
											 }
										    
									for (int i=1;i<=terms;i++){
								
										
										UserInfo ll= new UserInfo();
									
                                              
										
										// The paid total is used up one installment at a time in
										// term order. For example, 2500 paid against an emi of
										// 1000 marks terms 1 and 2 Paid, and term 3 is Due with
										// 500 plus extra_amount.
										if(paidAmount>=emi){
											
											ll.setStatus("Paid");
											
								
											// Rounds to at most two decimals, for example 1000.456
											// becomes 1000.46, so the running balance does not
											// drift.
											paidAmount=Double.parseDouble(dc.format((paidAmount-emi)));
											
									
										}else{
											
											ll.setStatus("Due");
											ll.setAmount(Double.parseDouble(dc.format((emi-paidAmount)))+rr.getDouble("extra_amount"));
											paidAmount=0;
                                            ll.setBounceCharge(dby.selectEmibounceCharge(conn,loanNo,i));
                                            
                                            for(LoanInfo ssp:loanEMIList){
                                            	
                                            	   if(ssp.getSno()==i){
                                            		   
                                            		   ll.setPenaltyAmount(ssp.getPenaltyDue());
                                            	   }
                                            }
							
				
										}
											 // dt is the same Date object as installDate, so each
											 // shift here carries into the next pass and the
											 // schedule advances one period per term. Group loans
											 // instead read each term's date from the table.
											 Date dt=installDate;
												 if(rr.getDate("emi_due_date")==null && !checkGroupLoanEmi) 
								 			    		{dt.setDate(dt.getDate()+(j));}
								 			    
											   else if(freq==12 && !checkGroupLoanEmi)
								 			        	{dt.setMonth(dt.getMonth()+1);}
								 			    
											   else if(checkGroupLoanEmi){
								 			        	dt=db.groupLoanEmiDateFromTable(i,loanNo,conn);
								 			        }else{
								 			            dt.setDate(dt.getDate()+(j));
								 			        }
	
								 
								
								   ll.setLoanNo(loanNo);
								   		int m=db.totalEMIPaidByLoanNo(ll.getLoanNo(),conn);
								   		int n=terms-m;
								   		ll.setUpcomingDetail(terms+" EMI="+m+" Paid"+", "+n+" Due");
								
								
									ll.setId(rr.getString("id"));
								
									if(freq==365){	
											ll.setChq_ddNo("Daily Loan");
										}
									else{	
                                          ll.setChq_ddNo(loanType);
										}
								
									String code=db.centerNameById(rr.getString("center"),conn);
									// The center name is stored as "code/name". Without a slash,
									// neither field is set.
									if(code.contains("/")){
										String[] arr=code.split("/");
										ll.setCenterCode(arr[0]);
										ll.setCenterName(arr[1]);
									}
														
									ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
									ll.setFather_husband_name(rr.getString("shareholder_info.father_husband_name"));
									ll.setContactNo(rr.getString("shareholder_info.mobile"));
									ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
									ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
									ll.setAddress(rr.getString("shareholder_info.address"));
									// Formatting and then parsing drops the time of day, so
									// entryDate is always midnight.
									ll.setEntryDateStr(dateObj.format(dt));
									ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
									ll.setFrequency(rr.getInt("frequency"));
									ll.setLoanAmount(rr.getDouble("loanAmount"));
                                                             
								  ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo,conn));
                                                               ll.setStrLoanDisburseDate(dateObj.format(ll.getLoanDisburseDate()));
								     
								  ll.setDsaName(db.dsaNameById(rr.getString(loanType+".dsacode"),conn));
								  
								  // Rows outside the window or with no amount are skipped. Once a
								  // date passes endDate the later terms can only be later, so the
								  // loop stops.
								  if((ll.getAmount()<=0) || !((dt.after(startDate) || dt.equals(startDate)) &&(dt.before(endDate) || dt.equals(endDate)))){
									    if(!checkOverTime){//Check Over tenure Loan			
										if(dt.after(endDate))
											break; 
                                               continue;
									    }else{
									    	 
									    	// For an over-tenure loan, one row is added with the
									    	// whole remaining balance. For example, 12 terms of
									    	// 1000 with 9000 paid gives tillDue 3000. The flag is
									    	// reset because it carries over to the next loan.
									    	double totToPaid=terms*emi;
									    	double diff=totToPaid- loanTotPaidAmount;
									    	
									    	if(diff >0){
									    		ll.setAmount(emi);
									    		ll.setTillDue(diff);
										        list.add(ll);
									    	}
									    	checkOverTime=false;
									    	break;
									    }
								  }else if(ll.getStatus().equals("Due")){
									 
										// Paid installments inside the window are left out. Only
										// Due ones are listed.
										list.add(ll);  
								  }
									 
								
								}
					}
         }
				ResultSet rs=null;
				if(category.equalsIgnoreCase("all")||category.equalsIgnoreCase("rd/fd")||category.equalsIgnoreCase("rd") ){ 
                               String qq2="";
                               PreparedStatement rdPs;
                            if(frequency  != null && !frequency.equalsIgnoreCase("")){
								 	qq2="select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active' and frequency=? and  shareholder_info.branch_id='"+branchId+"'";
								 	rdPs=conn.prepareStatement(qq2);
								 	rdPs.setString(1,frequency);
                            }
							else{
									qq2="select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active'  and  shareholder_info.branch_id='"+branchId+"'";
									rdPs=conn.prepareStatement(qq2);
							}
								 
				   rs=rdPs.executeQuery();  
				   while(rs.next()){ 
					   int i=0;
					  
					 
					   Date offcdt=rs.getDate("customer_info.office_date");
							 int terms=rs.getInt("customer_info.terms");
							 int freq=rs.getInt("customer_info.frequency");
							 double instlmnt_amnt=rs.getDouble("customer_info.installment_amount");
							 double intrst=rs.getDouble("customer_info.interest");
							 double paidAmount=db.paidAmountByUser(rs.getString("customer_info.user_no"),conn);
							 
							 // The yearly interest is split per period. For example, 12 at
							 // frequency 12 gives 1 per period.
							 double mnthly_intrst=intrst/freq;
							 
							 double instlmnt=instlmnt_amnt;
							 int x=0;
							 int y=1;
							 int z=0;
							 // y is the step passed to createDate2 for the month-based
							 // frequencies. z is the step for createDate3 and equals 365/freq, for
							 // example 36 gives 10 and 13 gives 28. Any other frequency leaves y
							 // at 1 and z at 0.
							 if(freq==4)
							 y=4;
							 else if(freq==2)
								 y=6;
							 else if(freq==1)
								 y=12;
							 else if(freq==12)
								 y=1;
							 
							 else if(freq==365)
								 z=1;
							 else if(freq==36)z=10;
							 else if(freq==24)z=15;
							 else if(freq==52)z=7;
							 else if(freq==26)z=14;
							 else if(freq==13)z=28;
							 
							 // Only RD schemes produce rows in this branch.
							 if(rs.getString("customer_info.scheme_type").equals("RD")){
							 int d=offcdt.getDate();
							 for (i=1;i<=terms;i++){
								
								 UserInfo ll= new UserInfo();
								ll.setEntryDateStr(dateObj.format(offcdt));
								ll.setEntryDate(offcdt);
							
							
								
								ll.setId(rs.getString("id"));
											
										if(freq==12 || freq==4 || freq==2 || freq==1) 	
											offcdt= db.createDate2(offcdt,y,terms,d,rs.getDate("customer_info.office_date")); 
										else 
                                             offcdt=db.createDate3( offcdt, z);  
											
							
												// Only the term where the paid total runs short gets
												// an amount. After that paidAmount goes negative, so
												// later terms keep an amount of 0 and are not
												// listed.
												if(paidAmount<instlmnt && paidAmount>=0){
																	
																	
																		ll.setAmount(instlmnt-paidAmount);
																	
																}
												paidAmount=paidAmount-instlmnt;
												
												// The running total grows by the rounded period
												// interest. For example, 1000 at 1 percent adds 10.
												instlmnt_amnt=instlmnt_amnt+(double)Math.round(instlmnt_amnt*(mnthly_intrst/100));
											
										        // widen the end date by one day, only once
										        if(ff==0){
												 int endDay=endDate.getDate();
												 endDate.setDate(endDay+1);
											     }
										        ff++;
                                                   
                                  if(((ll.getAmount())>0 && (ll.getEntryDate().after(startDate) || ll.getEntryDate().equals(startDate)) &&(ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate)))){       
									
		
									
								
									ll.setLoanNo(rs.getString("customer_info.user_no"));
							
								 	ll.setChq_ddNo("RD");
								
									ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
									ll.setContactNo(rs.getString("shareholder_info.mobile"));
									ll.setAltMobileNo(rs.getString("shareholder_info.alt_mobile_no"));
									ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));
                                    ll.setFrequency(rs.getInt("frequency"));
								 
								    list.add(ll);  
								  }
								  else if(ll.getEntryDate().after(endDate))
                                           {     break; }
                                    // The running total gains one more installment for each term
                                    // except the last.
                                    if(i!=terms)
									 {instlmnt_amnt=instlmnt_amnt+instlmnt;}
		
							 }
							 }
							 
							
			  
							}
					}
				String qq="";
				int count1=0;
				if(category.equalsIgnoreCase("all") || category.equalsIgnoreCase("DDS"))
				{ 
				     
					 
						qq="select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active' and customer_info.paid_status='unpaid' and customer_info.scheme_type='DD' and  shareholder_info.branch_id='"+branchId+"'";
						 rs=st.executeQuery(qq);  
						while(rs.next()){ 
						int i=0;
						Date offcdt=rs.getDate("customer_info.office_date");
						int terms=rs.getInt("customer_info.terms");
						int freq=rs.getInt("customer_info.frequency");
						double instlmnt_amnt=rs.getDouble("customer_info.installment_amount");
						double intrst=rs.getDouble("customer_info.interest");
						double paidAmount=db.paidAmountByUser(rs.getString("customer_info.user_no"),conn);
						db.paidAmountDate(rs.getString("customer_info.user_no"),conn);
						
						
					
					   
						double mnthly_intrst=intrst/freq;
					
						double instlmnt=instlmnt_amnt;
							
						int z=1;	
						for (i=1;i<=terms;i++){
							UserInfo ll= new UserInfo();
							ll.setEntryDateStr(dateObj.format(offcdt));
							ll.setEntryDate(offcdt);
                                           // DDS dates advance by a step of 1 through createDate3.
                                           offcdt=db.createDate3( offcdt, z);  
								
								
								
							ll.setId(rs.getString("id"));
							 
							// Same in-order allocation of the paid total as for loans, rounded to
							// two decimals.
							if(paidAmount>=instlmnt)
								 
                           {paidAmount=Double.parseDouble(dc.format((paidAmount-instlmnt)));
																	
																	
																		
																	
																}
																else
																	{ll.setAmount(Double.parseDouble(dc.format((instlmnt-paidAmount))));
                                                              									paidAmount=0;
                                                                            
																	}
	
												 if(count==0)
													{int d=endDate.getDate();
													endDate.setDate(d+1);
													}
													 count=count+1;
	
							if((ll.getAmount() > 0 && (ll.getEntryDate().after(startDate) || ll.getEntryDate().equals(startDate)) &&(ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate)))){
	
									ll.setLoanNo(rs.getString("customer_info.user_no"));
							
									ll.setChq_ddNo("DD");
								
									ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
									ll.setFather_husband_name(rs.getString("shareholder_info.father_husband_name"));
									ll.setContactNo(rs.getString("shareholder_info.mobile"));
									ll.setAltMobileNo(rs.getString("shareholder_info.alt_mobile_no"));
									ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));
                                   ll.setFrequency(rs.getInt("frequency"));									
														   
									list.add(ll);  
								  }
							
							else if(ll.getEntryDate().after(endDate))
								           {break;}
                        if(i!=terms)							   
                          {instlmnt_amnt=instlmnt_amnt+instlmnt;
					
					}
						}
					
					} 
           }
		
			return list;
}catch(Exception e) {e.printStackTrace();}
	
	return list;
	
}

}
