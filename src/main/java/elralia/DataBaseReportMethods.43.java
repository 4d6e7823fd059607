package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.LoanInfo;

/**
 * Builds bureau report rows for loans read from the loan-type table joined with member data.
 */
public class DataBaseReportMethods implements Serializable{

	 DecimalFormat dc = new DecimalFormat("##.##");
	 DataBaseMethods db=new DataBaseMethods();
	 SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	 
	
	// Builds the list of CIBIL records for other loans approved between startDate and searchDate,
	// optionally followed by an entry for each loan's first guarantor.
	public ArrayList<CibilInfo> cibilDataForOtherLoan(int branchId,java.util.Date searchDate,String loanType,String payMode,String currentBalanceOption,java.util.Date startDate,String loanPaidStatus,boolean showGuarantor,int frequency,boolean showOldCloseLoan,String company)
	{
		 SimpleDateFormat cibilDtFormat=new SimpleDateFormat("ddMMyyyy");
		 Connection conn =null;PreparedStatement st=null,st1=null;ResultSet rr=null,rr1=null;
		 ArrayList<CibilInfo> list=new ArrayList<>();
		 String qq="",q1="";int count=1;
		 String sDate=sdfForDb.format(startDate);
		 String eDate=sdfForDb.format(searchDate);
		 // Any exception, including a null dob or paidStatus in one row, ends the whole loop; the
		 // list returned then holds only the records added before it.
		 try{
			 conn =DataBaseConnection.JAVAConnection();
				    
				 // Any company other than CRIF, EXPERIAN or EQUIFAX, compared ignoring case,
				 // leaves the membership number empty.
				 String crifMembershipNo="";
				 if(company.equalsIgnoreCase("CRIF")){
					  crifMembershipNo=db.checkSMessageApiDetailFromTable("crif_no","",conn);   
				 }else if(company.equalsIgnoreCase("EXPERIAN")){
					  crifMembershipNo=db.checkSMessageApiDetailFromTable("experial_no","",conn);   
				 }else if(company.equalsIgnoreCase("EQUIFAX")){
					  crifMembershipNo=db.checkSMessageApiDetailFromTable("equifax_no","",conn);   
				 }
				 HeaderBean hh=new HeaderBean();
				 hh.getLoanTypeList();
				 
				 // An unknown loan type throws here, and the catch below turns that into an empty
				 // list rather than an error for the caller.
				 if(!isTableName(loanType,conn))
					 throw new SQLException("Unknown loan type: "+loanType);
				 
				 // Both approval date bounds are inclusive and compare against yyyy-MM-dd text
				 // built from the Date arguments.
				 qq="select * from "+loanType+" inner join shareholder_info where "+loanType+".shareholderno=shareholder_info.shareholderno and "+loanType+".status='Approve'"
				 		+ " and "+loanType+".approvalDate>='"+sDate+"' "
				 				+ "and "+loanType+".approvalDate<='"+eDate+"' ";
				 // This is the only placeholder in the query, so it is always index 1; the check
				 // here and the one before setString must stay the same.
				 if(!loanPaidStatus.equalsIgnoreCase("all"))
				 qq+=" and "+loanType+".paidStatus=? ";
				 
				 if(frequency!=-1)
					 qq+=" and frequency="+frequency+" ";
				 
				 if(branchId!=-1)
					 qq+=" and shareholder_info.branch_id='"+branchId+"' ";
				 
				 st=conn.prepareStatement(qq);
				 if(!loanPaidStatus.equalsIgnoreCase("all"))
					 st.setString(1,loanPaidStatus);
				 rr=st.executeQuery();
				 while(rr.next())
				 {	
					boolean chkPayMode=this.checkLoanDisbursePaymentMode(rr.getString(""+loanType+".loanNo"),payMode,conn);
					int closeDays=this.checkloanCloseDays(rr.getString(""+loanType+".loanNo"),loanType,searchDate,conn);
					// A loan is kept when its disburse mode matches or payMode is "all", and when
					// it closed at most 200 days ago or old closed loans are requested.
					if((chkPayMode || payMode.equalsIgnoreCase("all"))&& (closeDays<=200 || showOldCloseLoan))
					{
					 CibilInfo cc=new CibilInfo();
					 cc.setSno(count++);
					 
					 cc.setMemberNameOne(rr.getString("shareholder_info.first_applicantName"));
					 // The name is split on runs of whitespace. Only the first three words are
					 // used, so "A B C D" gives first A, middle B, last C, and D is dropped.
					 String[] arr=cc.getMemberNameOne().split("\\s+");
					 if(arr.length==1)
						 cc.setFirstName(arr[0]);
					 
					 if(arr.length==2){
						 cc.setFirstName(arr[0]);
						 cc.setLastName(arr[1]);
					 }
					 if(arr.length>=3){
						 cc.setFirstName(arr[0]);
						 cc.setMiddleName(arr[1]);
						 cc.setLastName(arr[2]);
					 }
					 cc.setLoanAmountSanction(rr.getDouble(""+loanType+".loanAmount"));
					 cc.setVoterId(rr.getString("shareholder_info.voter_id"));
					 cc.setUID(rr.getString("shareholder_info.unique_id"));
					 cc.setPAN(rr.getString("shareholder_info.pan"));
					 cc.setDlNo(rr.getString("shareholder_info.dl_no"));
					 cc.setRationCard(rr.getString("shareholder_info.ration_no"));
					 cc.setBankAccountNo(rr.getString("shareholder_info.bank_accountNo"));
					 cc.setBankName(rr.getString("shareholder_info.bank_name"));
					 cc.setBranchName(rr.getString("shareholder_info.branch"));
					 cc.setMobileNo(rr.getString("shareholder_info.mobile"));
					 cc.setCurrentAddress(rr.getString("shareholder_info.address"));
					 cc.setPermanentAddress(rr.getString("shareholder_info.perAddress"));
					 cc.setNomineeName(rr.getString("shareholder_info.nominee_name"));
					 cc.setNomineeRelation(rr.getString("shareholder_info.nominee_relation"));
					 if(rr.getDate("shareholder_info.nominee_dob")!=null)
					 cc.setNomineeAge(cibilDtFormat.format(rr.getDate("shareholder_info.nominee_dob")));
					 cc.setMemberBirthDateStr(cibilDtFormat.format(rr.getDate("shareholder_info.dob")));
					 // Age is the difference of calendar years only: a dob of 1990-12-31 and a
					 // search date of 2020-01-01 give 30.
					 cc.setMemberAge(String.valueOf(searchDate.getYear()-rr.getDate("shareholder_info.dob").getYear()));
					 cc.setMemberAgeOnDate(cibilDtFormat.format(searchDate));
					 cc.setApplicationDateStr(cibilDtFormat.format(rr.getDate(""+loanType+".requestDate")));
					 cc.setLoanSanctionDateStr(cibilDtFormat.format(rr.getDate(""+loanType+".approvalDate")));
					 cc.setNoOfInstallment(rr.getDouble(""+loanType+".terms"));
					 cc.setInstallmentAmount(rr.getDouble(""+loanType+".emi"));
					 int freq=rr.getInt(""+loanType+".frequency");
					 // Frequencies other than 52, 24 and 12 get an empty label.
					 if(freq==52)
					 cc.setFrequencyLabel("01");
					 else if(freq==24)
					 cc.setFrequencyLabel("02");
					 else if(freq==12)
					 cc.setFrequencyLabel("03");
					 else cc.setFrequencyLabel("");	
					 cc.setRateOfInterest(rr.getDouble(""+loanType+".interest"));
					 
					 cc.setLoanPurpose(rr.getString(""+loanType+".reason"));
					 cc.setLoanDisburseAmount(db.checkLoanDisburse(rr.getString(""+loanType+".loanNo"),conn));
					 cc.setMemberIdentifier(rr.getString("shareholder_info.shareholderno"));
					 cc.setCrifMembershipNo(crifMembershipNo);
					 cc.setGroupIdentifier(rr.getString(""+loanType+".loanNo"));
					 // "M" in any case maps to "2" and any other non-empty value maps to "1"; a
					 // null or empty gender leaves the field unset.
					 if(rr.getString("shareholder_info.gender")!=null && !rr.getString("shareholder_info.gender").equals(""))
					 {
						 if(rr.getString("shareholder_info.gender").equalsIgnoreCase("M"))
						 {
							 cc.setGender("2");
						 }
						 else{
							 cc.setGender("1");
						 }
					 }
					 cc.setMaritalStatusType(rr.getString("shareholder_info.marital_status"));
					 cc.setKeyPersonName(rr.getString("shareholder_info.key_person_name"));
					 cc.setKeyPersonRelation(rr.getString("shareholder_info.key_person_relation"));
					 cc.setNoOfDependency(rr.getInt("shareholder_info.no_of_dependent"));
					 cc.setTelephoneIndicator(rr.getString("shareholder_info.telephone_indicator"));
					 cc.setReligion(rr.getString("shareholder_info.religion"));
					 cc.setStateCode(rr.getString("shareholder_info.state_code"));
					 cc.setPinCode(rr.getString("shareholder_info.pin_code"));
					 
					 cc.setLoanOfficer(db.dsaNameById(rr.getString(""+loanType+".dsacode"),conn));
					 cc.setLoanNo(rr.getString("loanNo"));
					 
					 
					 int emiPaid=0;
					 ArrayList<LoanInfo> loanEMIList=db.loanInstallment(loanType,cc.getLoanNo(),conn);
					 Date lastDateOfPay=this.lastLoanEmiPaymentDate(searchDate,cc.getLoanNo(),loanType,conn);
					 if(lastDateOfPay!=null)
					 {
						 cc.setStrLastPayDate(cibilDtFormat.format(lastDateOfPay));
					 }	
					
					
					if(!rr.getString(""+loanType+".paidStatus").equalsIgnoreCase("paid"))
					{ 
						
						cc.setStrLoanCloseDate("");
						
						double amountOverDue=0,currentBalance=0;
						boolean chk=true;
						for(int l=0;l<loanEMIList.size();l++)
						 {
							Date dt=searchDate;
							 if(loanEMIList.get(l).getStatus().equalsIgnoreCase("due"))
							 {
								
								// Only installments strictly before the search date add to the
								// overdue amount. Every due installment adds to the current
								// balance.
								if(loanEMIList.get(l).getInstallDate().before(dt))
								{
									
									// Only the first overdue installment in list order sets days
									// past due, and only when a last payment date exists. Days are
									// whole days, truncated: 36 hours gives 1.
									if(lastDateOfPay!=null && chk){
										
										int days=(int)((dt.getTime()-loanEMIList.get(l).getInstallDate().getTime())/(1000 * 60 * 60 * 24));
										
											if(days>0){
												cc.setDaysPastDue(days);
												cc.setAccountStatus("S05");
											}else{
												cc.setDaysPastDue(0);
												cc.setAccountStatus("S04");
											}
											chk=false;
									}
									amountOverDue+=loanEMIList.get(l).getDueAmount();
								}
								if(currentBalanceOption.equalsIgnoreCase("both"))
								 currentBalance+=loanEMIList.get(l).getDueAmount();
								else
								{
									currentBalance+=Double.parseDouble(loanEMIList.get(l).getPrincipalAmount());
								}
							 } 
							 else {
								 emiPaid++;
								 cc.setAccountStatus("S04");	 
							 }
							
						 }
						 if(amountOverDue==0){
							 cc.setDaysPastDue(0);
							 cc.setAssetsClassification("01");
						 }
						 // When there is an overdue amount but no days past due were set above,
						 // the penalty days of the first overdue installment are used instead.
						 if(amountOverDue>0 && cc.getDaysPastDue()==0){
							 
							 boolean chkOnce=true;
							
							 // This replaces loanEMIList, and the guarantor block below reads the
							 // replaced list.
							 loanEMIList=db.penaltyCalculationMethod(loanType,cc.getLoanNo(),loanEMIList,conn);
							for(int l=0;l<loanEMIList.size();l++)
							 {
								 Date dt=searchDate;
								if(loanEMIList.get(l).getStatus().equalsIgnoreCase("due") && loanEMIList.get(l).getInstallDate().before(dt) ){
									if(chkOnce)
										cc.setDaysPastDue(loanEMIList.get(l).getPenaltydays());
									
									chkOnce=false;
								}
							 }
						 }
						 
						 // The borrower's amounts are rounded to whole units, while the
						 // guarantor's are kept to two decimals: 1234.567 gives 1235 here and
						 // 1234.57 below.
						 cc.setCurrentBalance(Math.round(currentBalance));
						 cc.setAmountOverDue(Math.round(amountOverDue));
						 
						 // Account type is set only for these two loan type names; other types
						 // leave it unset.
						 if(loanType.equalsIgnoreCase("personalloan") || loanType.equalsIgnoreCase("Personal Loan"))
							 cc.setAccountType("05");
						
					}else{
						
						// A paid loan reports S07 with its close date and settlement details. The
						// overdue fields are not filled in this branch.
						cc.setAccountStatus("S07");
						 
						 Date closeDate=this.loanCloseDate(cc.getLoanNo(),loanType,conn);
						 if(closeDate!=null){
							 cc.setStrLoanCloseDate(cibilDtFormat.format(closeDate));
						 }
						 cc.setWriteOffReason(this.loanSettlementRemark(cc.getLoanNo(),loanType,conn));
						 cc.setWriteOffAmount(this.loanSettlementAmount(cc.getLoanNo(),loanType,conn));
						 Date wdt=this.loanSettlementDate(cc.getLoanNo(),loanType,conn);
						 if(wdt!=null){
							 cc.setWriteOffStrDate(cibilDtFormat.format(wdt));
						 }
					}
					 
					 list.add(cc);
					 
					 // The guarantor entry follows its borrower directly and takes the next serial
					 // number. It is added only when the guarantor exists and is active.
					 if(showGuarantor){
					 
						 String gurantor1=this.gurantor1ByLoanNo(cc.getLoanNo(),loanType,conn);
						 if(!gurantor1.equalsIgnoreCase("")){
							 q1="select * from shareholder_info where shareholderno=? and account_status='active' ";
							 st1=conn.prepareStatement(q1);
							 st1.setString(1,gurantor1);
							 rr1=st1.executeQuery();
							 if(rr1.next()){
							 CibilInfo g1=new CibilInfo();
							 g1.setSno(count++);
							 
							 g1.setMemberNameOne(rr1.getString("first_applicantName"));
							 
							 g1.setNidhiName(hh.getName());
							 
							 String[] arrG1=g1.getMemberNameOne().split("\\s+");
							 if(arrG1.length==1)
								 g1.setFirstName(arrG1[0]);
							 
							 if(arrG1.length==2){
								 g1.setFirstName(arrG1[0]);
								 g1.setLastName(arrG1[1]);
							 }
							 if(arrG1.length>=3){
								 g1.setFirstName(arrG1[0]);
								 g1.setMiddleName(arrG1[1]);
								 g1.setLastName(arrG1[2]);
							 }
							 // Loan figures come from the loan row rr, and personal details come
							 // from the guarantor row rr1.
							 g1.setOwnershipIndicator("3");
							 g1.setLoanAmountSanction(rr.getDouble(""+loanType+".loanAmount"));
							 g1.setVoterId(rr1.getString("voter_id"));
							 g1.setUID(rr1.getString("unique_id"));
							 g1.setPAN(rr1.getString("pan"));
							 g1.setDlNo(rr1.getString("dl_no"));
							 g1.setRationCard(rr1.getString("ration_no"));
							 g1.setBankAccountNo(rr1.getString("bank_accountNo"));
							 g1.setBankName(rr1.getString("bank_name"));
							 g1.setBranchName(rr1.getString("branch"));
							 g1.setMobileNo(rr1.getString("mobile"));
							 g1.setCurrentAddress(rr1.getString("address"));
							 g1.setPermanentAddress(rr1.getString("perAddress"));
							 g1.setNomineeName(rr1.getString("nominee_name"));
							 g1.setNomineeRelation(rr1.getString("nominee_relation"));
							 if(rr1.getDate("nominee_dob")!=null)
							 g1.setNomineeAge(cibilDtFormat.format(rr1.getDate("nominee_dob")));
							 g1.setMemberBirthDateStr(cibilDtFormat.format(rr1.getDate("dob")));
							 g1.setMemberAge(String.valueOf(searchDate.getYear()-rr1.getDate("dob").getYear()));
							 g1.setMemberAgeOnDate(cibilDtFormat.format(searchDate));
							 g1.setApplicationDateStr(cibilDtFormat.format(rr.getDate(""+loanType+".requestDate")));
							 g1.setLoanSanctionDateStr(cibilDtFormat.format(rr.getDate(""+loanType+".approvalDate")));
							 
							 g1.setNoOfInstallment(rr.getDouble(""+loanType+".terms"));
							 g1.setInstallmentAmount(rr.getDouble(""+loanType+".emi"));
							 
							 if(freq==52)
							 g1.setFrequencyLabel("01");
							 else if(freq==24)
							 g1.setFrequencyLabel("02");
							 else if(freq==12)
							 g1.setFrequencyLabel("03");
							 else g1.setFrequencyLabel("");
							 
							 g1.setRateOfInterest(rr.getDouble(""+loanType+".interest"));
							 
							 g1.setLoanPurpose(rr.getString(""+loanType+".reason"));
							 g1.setLoanDisburseAmount(db.checkLoanDisburse(rr.getString(""+loanType+".loanNo"),conn));
							 g1.setMemberIdentifier(rr1.getString("shareholderno"));
							 g1.setCrifMembershipNo(crifMembershipNo);
							 g1.setGroupIdentifier(rr.getString(""+loanType+".loanNo"));
							 if(rr1.getString("gender")!=null && !rr1.getString("gender").equals(""))
							 {
								 if(rr1.getString("gender").equalsIgnoreCase("M"))
								 {
									 g1.setGender("2");
								 }
								 else{
									 g1.setGender("1");
								 }
							 }
							 g1.setMaritalStatusType(rr1.getString("marital_status"));
							 g1.setKeyPersonName(rr1.getString("key_person_name"));
							 g1.setKeyPersonRelation(rr1.getString("key_person_relation"));
							 g1.setNoOfDependency(rr1.getInt("no_of_dependent"));
							 g1.setTelephoneIndicator(rr1.getString("telephone_indicator"));
							 g1.setReligion(rr1.getString("religion"));
							 g1.setStateCode(rr1.getString("state_code"));
							 // A blank state code falls back to "08" without a lookup.
							 if(g1.getStateCode()!=null && !g1.getStateCode().trim().equalsIgnoreCase(""))
								 g1.setStateCodeValue(this.stateCodeValueByStateCode(g1.getStateCode(),conn));
							 else
								 g1.setStateCodeValue("08");
							 g1.setPinCode(rr1.getString("pin_code"));
							 
							 g1.setLoanOfficer(db.dsaNameById(rr.getString(""+loanType+".dsacode"),conn));
							 g1.setLoanNo(rr.getString("loanNo"));
							if(lastDateOfPay!=null)
							 {
									g1.setStrLastPayDate(cibilDtFormat.format(lastDateOfPay));
							 }									
								
								
							if(!rr.getString(""+loanType+".paidStatus").equalsIgnoreCase("paid"))
							{ 
								g1.setStrLoanCloseDate("");
								
								double amountOverDue=0,currentBalance=0;
								boolean chk=true;
								for(int l=0;l<loanEMIList.size();l++)
								 {
									Date dt=searchDate;
									 if(loanEMIList.get(l).getStatus().equalsIgnoreCase("due"))
									 {
										
										if(loanEMIList.get(l).getInstallDate().before(dt))
										{
											
											// Unlike the borrower, the guarantor's days past due
											// are set even when no last payment date exists.
											if(chk){
												
												int days=(int)((dt.getTime()-loanEMIList.get(l).getInstallDate().getTime())/(1000 * 60 * 60 * 24));
												
													if(days>0){
														g1.setDaysPastDue(days);
														g1.setAccountStatus("S05");
													}else{
														g1.setDaysPastDue(0);
														g1.setAccountStatus("S04");
													}
													chk=false;
											}
											amountOverDue+=loanEMIList.get(l).getDueAmount();
										}
										if(currentBalanceOption.equalsIgnoreCase("both"))
										 currentBalance+=loanEMIList.get(l).getDueAmount();
										else
										{
											// the smaller of principal and due amount counts towards the balance
											if(Double.parseDouble(loanEMIList.get(l).getPrincipalAmount())<=loanEMIList.get(l).getDueAmount())
												currentBalance+=Double.parseDouble(loanEMIList.get(l).getPrincipalAmount());
											else
												currentBalance+=loanEMIList.get(l).getDueAmount();
										}
									 } 
									 else {
										 emiPaid++;
										 g1.setAccountStatus("S04");	 
									 }
									
								 }
								 if(amountOverDue==0){
									 g1.setDaysPastDue(0);
									 g1.setAssetsClassification("01");
								 }
								 if(amountOverDue>0 && g1.getDaysPastDue()==0){
									 
									 boolean chkOnce=true;
									 loanEMIList=db.penaltyCalculationMethod(loanType,g1.getLoanNo(),loanEMIList,conn);
									for(int l=0;l<loanEMIList.size();l++)
									 {
										 Date dt=searchDate;
										if(loanEMIList.get(l).getStatus().equalsIgnoreCase("due") && loanEMIList.get(l).getInstallDate().before(dt) ){
											if(chkOnce)
												g1.setDaysPastDue(loanEMIList.get(l).getPenaltydays());
											
											chkOnce=false;
										}
									 }
								 }
								 
								 
								 
								 // The "##.##" pattern keeps at most two decimals before the value
								 // is parsed back.
								 g1.setCurrentBalance(Double.parseDouble(dc.format(currentBalance)));
								 g1.setAmountOverDue(Double.parseDouble(dc.format(amountOverDue)));
								
							}else{
								
								g1.setAccountStatus("S07");
								 
								 Date closeDate=this.loanCloseDate(g1.getLoanNo(),loanType,conn);
								 if(closeDate!=null){
									 g1.setStrLoanCloseDate(cibilDtFormat.format(closeDate));
								 }
							}	
							 
							 if(loanType.equalsIgnoreCase("personalloan") || loanType.equalsIgnoreCase("Personal Loan"))
									 g1.setAccountType("05");
							 list.add(g1);	
						}
					 }
				}
					 }}
			
		 }catch(Exception e){e.printStackTrace();
		 }finally{
			
				// The connection opened at the start of the try is always released here, whether
				// or not the query succeeded.
				try{
					if(st!=null)st.close();
					if(rr!=null)rr.close();
					if(conn!=null)conn.close();
					}catch(Exception e){}
			}
		 return list;
	}
	
	/**
	 * Returns true only when the name equals, ignoring case, a table or view in the connection's
	 * catalog. loanType is pasted into the query text as a table name, so it has to pass this
	 * check first; null is rejected before the metadata lookup.
	 */
	private boolean isTableName(String name,Connection conn) throws SQLException
	{
		if(name==null)
			return false;
		try(ResultSet tables=conn.getMetaData().getTables(conn.getCatalog(),null,"%",new String[]{"TABLE","VIEW"})){
			while(tables.next()){
				if(name.equalsIgnoreCase(tables.getString("TABLE_NAME")))
					return true;
			}
		}
		return false;
	}
	
	
	
}
