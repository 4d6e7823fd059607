package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DbYashwant;
import main_package.HeaderBean;
import main_package.LoanInfo;

public class DataBaseReportMethods implements Serializable{
	DataBaseMethods db = new DataBaseMethods();
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");						//Date format for Database
	
	
	/*
	* This method calculates cibil report for grouploan
	*/
	public ArrayList<CibilInfo> cibilDataForGroupLoan(int branchId,java.util.Date searchDate, String payMode,String currentBalanceOption,java.util.Date startDate,String loanPaidStatus,int frequency,boolean showOldCloseLoan,String company) {
		SimpleDateFormat cibilDtFormat=new SimpleDateFormat("ddMMyyyy");
		ArrayList<CibilInfo> list = new ArrayList<CibilInfo>();
		DbYashwant dby = new DbYashwant();
		Statement st = null;
		ResultSet rr = null;
		String qq = "";
		// This is only incremented for rows that are added, so serial numbers stay consecutive.
		int count = 1;
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(searchDate);		
		// The connection closes with the try block. On any error the trace is printed and the rows
		// built so far are returned.
		try(Connection conn = DataBaseConnection.JAVAConnection();) {
			HeaderBean hh = new HeaderBean();
			hh.getLoanTypeList();
			String loanType="grouploan";

			// Both approval date bounds are inclusive.
			qq = "select * from grouploan inner join shareholder_info where grouploan.teamLeader=shareholder_info.shareholderno"
					+ " and grouploan.status='Approve' "
					+ "and approvalDate>='"+sDate+"' and approvalDate<='"+eDate+"' ";
			
			if(!loanPaidStatus.equalsIgnoreCase("all"))
			{
				qq = qq +" and paidStatus=? ";
			}
			if(frequency!=-1)
			{
				qq = qq +" and frequency="+frequency+" ";
			}
			// Frequency -1, like branch -1, means no filter.
			if (branchId != -1) {												//-1 means all branches
				qq = qq + " and shareholder_info.branch_id='" + (branchId) + "' ";
			}
		
			PreparedStatement ps = conn.prepareStatement(qq);
			st = ps;
			// This must use the same condition as the placeholder added above, so that parameter 1
			// exists exactly when it is bound.
			if(!loanPaidStatus.equalsIgnoreCase("all"))
			{
				ps.setString(1, loanPaidStatus);
			}
			rr = ps.executeQuery();
			while (rr.next()) {		
				
				boolean chkPayMode =checkLoanDisbursePaymentMode(rr.getString("grouploan.sub_loan_no") , payMode , conn);			//check loan disburse payment mode
				int closeDays=checkloanCloseDays(rr.getString("sub_loan_no"),"grouploan",searchDate,conn);							//days since loan close
				
							//check loan disbursed according to payment method
				
				if (chkPayMode == true||payMode.equalsIgnoreCase("all")) {
					// Loans closed more than 200 days before the search date are dropped unless
					// old closed loans are requested.
					if(closeDays>200 && showOldCloseLoan==false)
					{
						continue;
					}
		
							String[] arr;
							CibilInfo cc = new CibilInfo();
							cc.setSno(count++);
							cc.setMemberNameOne(rr.getString("shareholder_info.first_applicantName"));
							int i = 1;
							// i ends one above the word count, so i == 2 means a one-word name,
							// which gets a title from gender. A double space splits as "A", "",
							// "B", so the third word is taken.
							arr = rr.getString("shareholder_info.first_applicantName").split(" ");
							for (String s : arr) {
								i++;
							}
							if (i == 2) {
								if(rr.getString("shareholder_info.gender").equals("F"))
								{
									cc.setMemberNameOne("MS "+arr[0]);
								}else{
									cc.setMemberNameOne("MR "+arr[0]);
								}
							} else {
								if(arr[1].equalsIgnoreCase(""))
								{
									cc.setMemberNameOne(arr[0]+" "+arr[2]);
								}else{
									cc.setMemberNameOne(arr[0]+" "+arr[1]);
								}
							}
							
							cc.setNidhiName(hh.getName());
							cc.setBrancgIdentifier(db.branchCodeByBranchId(rr.getInt("grouploan.branch_id"), conn));
							cc.setLoanAmountSanction(rr.getDouble("grouploan.loanAmount"));
							cc.setVoterId(rr.getString("shareholder_info.voter_id"));
							cc.setUID(rr.getString("shareholder_info.unique_id"));
							cc.setPAN(rr.getString("shareholder_info.pan"));
							cc.setRationCard(rr.getString("shareholder_info.ration_no"));
							cc.setBankAccountNo(rr.getString("shareholder_info.bank_accountNo"));
							cc.setBankName(rr.getString("shareholder_info.bank_name"));
							cc.setBranchName(rr.getString("shareholder_info.branch"));
							cc.setMobileNo(rr.getString("shareholder_info.mobile"));
							cc.setCurrentAddress(rr.getString("shareholder_info.address"));
							cc.setPermanentAddress(rr.getString("shareholder_info.perAddress"));
								
							// A one-word nominee name gets a title from the nominee relation, and
							// longer names keep their first two words.
							arr = rr.getString("shareholder_info.nominee_name").split(" ");
							int n = 1;
							for (String s : arr) {
								n++;
							}
							if (n == 2) {
								cc.setNomineeName(dby.selectRelationWiseTitle(dby.selectRelation(rr.getString("shareholder_info.nominee_relation")))+" "+arr[0]);
							} else {
								cc.setNomineeName(arr[0]+" "+arr[1]);
								System.out.println((arr[0]+" "+arr[1]+"123"));
							}

							cc.setNomineeRelation(rr.getString("shareholder_info.nominee_relation"));
							if(rr.getString("shareholder_info.nominee_relation").contains("0")==false){
								cc.setNomineeRelation(dby.selectRelation(rr.getString("shareholder_info.nominee_relation")));
							}
							if(rr.getDate("shareholder_info.nominee_dob")!=null)
							{
								cc.setNomineeAge(cibilDtFormat.format(rr.getDate("shareholder_info.nominee_dob")));
								// This replaces the formatted birth date set just above with a
								// year difference that ignores month and day, so a birth late in
								// one year and a search date early in the next gives 1.
								cc.setNomineeAge(String.valueOf(searchDate.getYear() - rr.getDate("shareholder_info.nominee_dob").getYear()));
							}
							
							cc.setMemberBirthDateStr(cibilDtFormat.format(rr.getDate("shareholder_info.dob")));
							cc.setMemberAge(String.valueOf(searchDate.getYear()-rr.getDate("shareholder_info.dob").getYear()));
							cc.setMemberAgeOnDate(cibilDtFormat.format(searchDate));
							cc.setApplicationDateStr(cibilDtFormat.format(rr.getDate(loanType+".requestDate")));
							cc.setLoanSanctionDateStr(cibilDtFormat.format(rr.getDate(loanType+".approvalDate")));
							cc.setNoOfInstallment(rr.getDouble("grouploan.terms"));
							cc.setInstallmentAmount(rr.getDouble("grouploan.emi"));
							cc.setLoanPurpose(rr.getString("grouploan.loan_purpose"));
							cc.setLoanCategory(rr.getString("grouploan.loan_category"));
							cc.setLoanCycle(rr.getString("grouploan.loan_cycle"));
							cc.setMonthlyIncome(rr.getDouble("shareholder_info.monthly_income"));
							if(cc.getMonthlyIncome()>0){
								// Monthly expense is taken as 60% of income, so 10000 gives 6000.
								// It stays unset when income is zero or missing.
								cc.setMonthlyExpense(cc.getMonthlyIncome()*0.6);
							}
							cc.setOccupation(rr.getString("shareholder_info.occupation"));
							
							if(loanType.equalsIgnoreCase("grouploan"))
							{
								cc.setLoanDisburseAmount(db.checkLoanDisburse(rr.getString("grouploan.sub_loan_no"), conn));
							}else{
								cc.setLoanDisburseAmount(db.checkLoanDisburse(rr.getString("grouploan.loanNo"), conn));
							}
						
							cc.setMemberIdentifier(rr.getString("shareholder_info.shareholderno"));
							cc.setCenterIdentifier(db.centerNameById(rr.getString("grouploan.center"), conn));
							cc.setGroupIdentifier(rr.getString("grouploan.loanNo"));
							// Dashes are removed, so "G-12" becomes "G12".
							String result = rr.getString("grouploan.loanNo").replace("-", "");
							cc.setGroupIdentifier(result);
							cc.setGender(rr.getString("shareholder_info.gender"));
							cc.setMaritalStatusType(rr.getString("shareholder_info.marital_status"));
							cc.setKeyPersonName(rr.getString("shareholder_info.key_person_name"));
							cc.setKeyPersonRelation(rr.getString("shareholder_info.key_person_relation"));
							cc.setNoOfDependency(rr.getInt("shareholder_info.no_of_dependent"));
							cc.setTelephoneIndicator(rr.getString("shareholder_info.telephone_indicator"));
							cc.setReligion(rr.getString("shareholder_info.religion"));
							cc.setStateCode(rr.getString("shareholder_info.state_code"));
							cc.setPinCode(rr.getString("shareholder_info.pin_code"));
							arr =db.dsaNameById(rr.getString("grouploan.dsacode"), conn).split(" ");
							int o = 1;
							for (String s : arr) {
								o++;
							}
							// A one-word officer name gets "MR" when the employee gender contains
							// "M" and "MS" otherwise.
							if (o == 2) {
								String gen = dby.selectEmployeeGender(rr.getString("grouploan.dsacode")) ;
								if(gen.contains("M")){
									cc.setLoanOfficer("MR "+arr[0]);
								}else{
									cc.setLoanOfficer("MS "+arr[0]);
								}
								
							} else {
								
								cc.setLoanOfficer(arr[0]+" "+arr[1]);
							}
							if(loanType.equalsIgnoreCase("grouploan"))
							{
								cc.setLoanNo(rr.getString("sub_loan_no"));
								// The dash-free sub-loan number stored here is the key later
								// passed to loanInstallment, lastLoanEmiPaymentDate, loanCloseDate
								// and the settlement lookups, so those lookups receive the
								// stripped form.
								String resul1t = rr.getString("sub_loan_no").replace("-", "");
								cc.setLoanNo(resul1t);
							}else{
								cc.setLoanNo(rr.getString("loanNo"));
							}
							
							
							// Only the sub-loan whose number is the group loan number followed by
							// "S1" is flagged as the group indicator.
							String team=rr.getString("loanNo")+"S1";
							if(team.equals(rr.getString("sub_loan_no")))
							{
								cc.setGroupIndicator("Y");
							}else{
								cc.setGroupIndicator("N");
							}
							
							String resul1t = rr.getString("loanNo").replace("-", "");
							cc.setGroupNo(resul1t);
							cc.setRepaymentFrequency(rr.getString("grouploan.repayment_frequency"));
							if(rr.getInt(loanType+".insurance_fee")>0)
							{
								cc.setInsuranceIndicator("Y");
							}else{
								cc.setInsuranceIndicator("N");
							}

							if(rr.getDate("emi_due_date")!=null)
							{
								// "EE" gives the short weekday name of the first installment due
								// date in the default locale.
								cc.setMeetingDayOfWeek(new SimpleDateFormat("EE").format(rr.getDate("emi_due_date")));
							}
							
							int emiPaid=0;
							
							ArrayList<LoanInfo> loanEMIList=db.loanInstallment(loanType, cc.getLoanNo(), conn);
							Date searchLoanEMIDate=searchDate;
							Date lastDateOfPay = lastLoanEmiPaymentDate(searchLoanEMIDate,cc.getLoanNo(), loanType,conn);
						
							if(lastDateOfPay != null)
							{
								cc.setStrLastPayDate(cibilDtFormat.format(lastDateOfPay));
							}
		
							if(rr.getString(loanType+".paidStatus").equalsIgnoreCase("paid")==false)		//.. Current Balance and Amount OverDue of Non Settled Loan..
							{
								int days = 0;
								cc.setStrLoanCloseDate("");												//empty not close
								boolean chk = true;
								double amountOverDue=0;
								double currentBalance=0;
									for(int l=0;l<loanEMIList.size();l++)
									{
										Date dt=searchDate;
										if(loanEMIList.get(l).getStatus().equalsIgnoreCase("due"))
										{
										
											if(loanEMIList.get(l).getInstallDate().before(dt))
											{
												if(lastDateOfPay!=null && chk)
												{
													// Days are whole days from the first past-due
													// installment to the search date, because integer
													// division drops the part day. This is set once
													// (chk) and only when a payment has been made.
													days=(int) (((dt.getTime() - ((loanEMIList.get(l).getInstallDate().getTime())))/(1000L * 60L * 60L * 24L)));
													if(days>0)
													{																									//days more than zero Overdue
														cc.setDaysPastDue(days);
														cc.setAccountStatus("S05");//OVERDUE
													}else{
														cc.setDaysPastDue(0);																		//zero DPD		
														cc.setAccountStatus("S04");//CURRENT
													}
													chk=false;
												}
												// Only installments dated before the search date
												// count as overdue, whereas the current balance
												// below takes every due installment, including
												// future ones.
												if(currentBalanceOption.equalsIgnoreCase("both"))
												{
													amountOverDue=amountOverDue+loanEMIList.get(l).getDueAmount();
												}else{
												
													// Unless the option is "both", each installment adds
													// at most its principal: principal 800 with due 1000
													// adds 800, while due 500 adds 500.
													if(Double.parseDouble(loanEMIList.get(l).getPrincipalAmount())<=loanEMIList.get(l).getDueAmount())
													{
														amountOverDue=amountOverDue+Double.parseDouble(loanEMIList.get(l).getPrincipalAmount());
													}else{
														amountOverDue=amountOverDue+loanEMIList.get(l).getDueAmount();
														
													}
												}
												
											}
											if(currentBalanceOption.equalsIgnoreCase("both"))
											{
												currentBalance=currentBalance+loanEMIList.get(l).getDueAmount();
											}else{
												if(Double.parseDouble(loanEMIList.get(l).getPrincipalAmount())<=loanEMIList.get(l).getDueAmount())
												{
													currentBalance=currentBalance+Double.parseDouble(loanEMIList.get(l).getPrincipalAmount());
												}else{
													currentBalance=currentBalance+loanEMIList.get(l).getDueAmount();
												}
											}
										}else{
											
											// Every installment not marked "due" counts as a
											// meeting held (see setMeetingHeld below).
											emiPaid++;
											cc.setAccountStatus("S04");//CURRENT
											
										}
										
									}
									
									// Without any overdue amount, the days past due are always
									// reported as 0.
									if(amountOverDue==0)
									{
										cc.setDaysPastDue(0);
									}
									
									// With an overdue amount but zero days past due, the days come
									// from the penalty days of the first past-due installment
									// after the penalty calculation.
									if(amountOverDue>0&&cc.getDaysPastDue()==0)
									{
										boolean chkOnce=true;
										loanEMIList = db.penaltyCalculationMethod(loanType, cc.getLoanNo(), loanEMIList, conn);
										for(int l=0;l<loanEMIList.size();l++)
										{
											Date dt=searchDate;
											if(loanEMIList.get(l).getStatus().equalsIgnoreCase("due") && loanEMIList.get(l).getInstallDate().before(dt)){
												
												if(chkOnce){
													
													cc.setDaysPastDue(loanEMIList.get(l).getPenaltydays());
												}
											
												chkOnce=false;
											}
										}
									}
									
									
									
									cc.setCurrentBalance(Math.round(currentBalance));
									cc.setAmountOverDue(Math.round(amountOverDue));
									// An empty status is reported as current.
									if(cc.getAccountStatus()!=null&&cc.getAccountStatus().equalsIgnoreCase("")){
										cc.setAccountStatus("S04");//CURRENT
									}
							}else{
								// Paid loans take their close date and settlement details instead
								// of balances.
								cc.setAccountStatus("S07");//paid loan
								java.util.Date dtt=loanCloseDate(cc.getLoanNo(),loanType,conn);
								if(dtt != null)
								{
									cc.setStrLoanCloseDate(cibilDtFormat.format(dtt));
								}
								cc.setWriteOffReason(loanSettlementRemark(cc.getLoanNo(),loanType,conn));
								cc.setWriteOffAmount(loanSettlementAmount(cc.getLoanNo(),loanType,conn));
								java.util.Date wdt=loanSettlementDate(cc.getLoanNo(),loanType,conn);
								if(wdt != null)
								{
									cc.setWriteOffStrDate(cibilDtFormat.format(wdt));	
								}
							
							}
							
									
							cc.setAccountType("43");
							cc.setMeetingHeld(emiPaid);
							list.add(cc);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {}
		}
		return list;
	}

	/**
	 * Returns true only if at least one cleared debit_loan row for the loan matches the mode.
	 * "bank" means any mode other than Cash or Transfer. Unknown modes and errors give false.
	 */
	private boolean checkLoanDisbursePaymentMode(String string, String payMode, Connection conn) {
		String qq = "";
		Statement st = null;
		ResultSet rr = null;
		try {
			if(payMode.equalsIgnoreCase("cash"))
			{
				qq = "select paymentMode from debit_loan where loanNo=? and paymentMode='Cash' and status='cleared' ";
			}else 
			if(payMode.equalsIgnoreCase("bank"))
			{
				qq = "select paymentMode from debit_loan where loanNo=? and paymentMode not in ('Cash','Transfer') and status='cleared' ";
			}else 
			if(payMode.equalsIgnoreCase("transfer"))
			{
				qq = "select paymentMode from debit_loan where loanNo=? and paymentMode='Transfer' and status='cleared' ";
			}else{
				return false;										//unknown payment mode
			}
			PreparedStatement ps = conn.prepareStatement(qq);
			st = ps;
			ps.setString(1, string);
			rr = ps.executeQuery();
			if(rr.next())
			{
				return true;
			}
		} catch (Exception e) 
		 {
			e.printStackTrace();
		} finally 
		{
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}
		return false;
	}
}
