package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable {

    DecimalFormat dc=new DecimalFormat("##.##");
    SimpleDateFormat dateObj=new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db=new DataBaseMethods();
    SimpleDateFormat sdfForDb =new SimpleDateFormat("yyyy-MM-dd");;
    
 
    //-----------------------Function for income expense amount details-----------------------------------------------------------------------------------------------------------//
    
    private double incomeAmountBetweenDateItemWise(int branchId,String ItemName,String payMode,Connection conn,String stdt,String endt,String bank) {
  	  
    	double amt=0; 
    	try {
        	boolean bankFilter=false;
        	
        	// Totals only count rows that are both cleared and active; a day with no matching rows
        	// sums to SQL NULL, which getDouble reads as 0.
        	String qq="select sum(amount) as total from income_table where income_date>=? and income_date<=? and item=? and chequeStatus='cleared' and status='active' ";
  	 
        	if(payMode.equalsIgnoreCase("cash")) {
        		qq+=" and payment_mode='cash' ";
        	}else {
        		// Any mode other than cash or Transfer counts as bank, so Transfer rows fall in
        		// neither the cash nor the bank column.
        		qq+=" and payment_mode not in ('cash','Transfer') " ;
                
    	        	// The bank filter applies only to the non-cash path, so the bank argument is
    	        	// ignored for cash.
    	        	if(!bank.equalsIgnoreCase("All")) {
    	        		qq+=" and transfer_to_bank = ? ";
    	        		bankFilter=true;
    	        	}                  
        	}
    	   
        System.out.println(qq);
       
        PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
        st.setString(1,stdt);
        st.setString(2,endt);
        st.setString(3,ItemName);
        // Placeholders 1 to 3 are always bound; the fourth exists only when the bank filter was
        // appended, so the two must stay in step.
        if(bankFilter) {
        	st.setString(4,bank);
        }
        ResultSet rs=st.executeQuery();
        if(rs.next()) {
         	  // Rounds the total to at most two decimals by formatting and parsing it back, so
         	  // 1234.567 becomes 1234.57.
         	  amt=Double.parseDouble(dc.format(rs.getDouble("total")));
            
           }
    }catch(Exception e) {
   	 e.printStackTrace();
   }
    return amt;
    
    }
    
    //for tempListCashBook
    
    public ArrayList<UserInfo> tempExpenseAndAssetsListForCashBook(int branchId,String stdt,String endt,ArrayList<UserInfo> outList,Connection conn,String bank) {
    	
    	try {
    		Statement st=conn.createStatement();	
    		UserInfo tt;
    		
	String qq="select item from expense_table ";
	if(branchId!=-1) {
 		qq+=" where branch_id='"+branchId+"' ";
 		}
       qq+=" group by item";
      	
      	ResultSet rs=st.executeQuery(qq);
      	
      	while(rs.next()) {
    		
    		tt=new UserInfo();
    		
    		tt.setStatus1(rs.getString("item"));
    		
    		// The empty bank string is never read, because the cash path adds no bank filter.
    		tt.setCashOutAmount(expenseAmountBetweenDateItemWise(branchId,rs.getString("item"),"cash",conn,stdt,endt,""));
    		tt.setBankOutAmount(expenseAmountBetweenDateItemWise(branchId,rs.getString("item"),"bank",conn,stdt,endt,bank));
            
    		tt.setAmountOut(tt.getCashOutAmount()+tt.getBankOutAmount());
            
            
            // Items with no outflow in the range are left out of the cash book.
            if(tt.getAmountOut()>0) {
            	
            	outList.add(tt);
            }
            
    	   }
    	
      
}catch(Exception e) {
   	 e.printStackTrace();
   }
    
    	return outList;
    }
    
    private double expenseAmountBetweenDateItemWise(int branchId,String ItemName,String payMode,Connection conn,String stdt,String endt,String bank) {
  	  
    	double amt=0; 
    	try {
        	boolean bankFilter=false;
        	
        	String qq="select sum(amount) as total from expense_table where expense_date>=? and expense_date<=? and item=? and chequeStatus='cleared' and status='active' ";
  	 
        	if(payMode.equalsIgnoreCase("cash")) {
        		// Cash rows are selected by mode alone; the Transfer check adds nothing beyond the
        		// cash match.
        		qq+=" and payment_mode='cash' and payment_mode!='Transfer' ";
        		
        	}else {
        		qq+=" and payment_mode!='cash' and payment_mode!='Transfer' " ;
                
            	if(!bank.equalsIgnoreCase("All")) {
            		
            		// Expense rows are filtered on bank_name, where income rows use
            		// transfer_to_bank.
            		qq+=" and bank_name = ? ";
            		bankFilter=true;
            	}
        	}
        
        PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
        st.setString(1,stdt);
        st.setString(2,endt);
        st.setString(3,ItemName);
        if(bankFilter) {
        	st.setString(4,bank);
        }
        ResultSet rs=st.executeQuery();
        if(rs.next()) {
        	
        	  amt=Double.parseDouble(dc.format(rs.getDouble("total")));
            
           }
   }catch(Exception e) {
   	 e.printStackTrace();
   }
    return amt;
    
    }
    
///////////////////////////////////////////////////Loan Closer Display list//////////////////////////////////////////////////////////////
	
    public LoanInfo loanCloserList(String loanNo,LoanInfo info) {
		try(Connection conn=DataBaseConnection.JAVAConnection();){
 
    		PreparedStatement stt=conn.prepareStatement("select * from add_loan_closer  where loan_no=? ");
    		stt.setString(1,loanNo);
    		ResultSet ss=stt.executeQuery();
			if(ss.next()) {
				
				info.setRecieptNo(ss.getString("receipt_no"));
				info.setDiscountPenalty(ss.getDouble("discount_penalty"));
				info.setDiscountChequebounce(ss.getDouble("discount_chequebounce"));
				info.setDiscountInterest(ss.getDouble("discount_interest"));
				info.setTotalPrincipalRemain(ss.getDouble("principal_amount_remaining"));
				info.setTotalPenaltyRemain(ss.getDouble("total_penalty_remain"));
				info.setTotalIntrestRemain(ss.getDouble("total_intrest_remain"));
				info.setTotalChqChargeRemain(ss.getDouble("total_chq_charge_remain"));
				info.setTotalRemaining(ss.getDouble("total_remaining"));
				info.setDiscount(ss.getInt("discount"));
				info.setDsaName(ss.getString("dsa_name"));
				info.setPaidAmount(ss.getDouble("amount"));
				info.setPaidDateStr(dateObj.format(ss.getDate("paid_date")));
				// Any mode other than cash is treated as a cheque or bank payment.
				if(ss.getString("payment_mode").equalsIgnoreCase("cash"))
				{
					info.setCheckPaymentMode(false);
				}else {
					info.setCheckPaymentMode(true);
				}
				info.setPaidDate(ss.getDate("paid_date"));
				info.setPaymentMode(ss.getString("payment_mode"));
				info.setChqNo(ss.getString("cheque_no"));
				// The cheque date is formatted only when present, so cash closures keep no cheque
				// date text.
				if(ss.getDate("cheque_date")!=null) {
				info.setChqDateStr(dateObj.format(ss.getDate("cheque_date")));
				}
				info.setTransfer(ss.getString("transfer"));
				info.setForeclosureCharges(ss.getDouble("foreclosure_charges"));
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		return info;	
	}
    
    ////////////////////////////////////////////////Fixed Assets Entry Sale Data ////////////////////////////////////////////////////////
   
    
    public ArrayList<BorrowerLenderInfo> saleFixedAssetsFoAll(int branchId,Date startDate,Date endDate,Connection conn){
    	
		Statement st=null;
		ResultSet rr=null;
		int count=1;
    	// Dates are sent in the database's yyyy-MM-dd form; both ends of the range are inclusive.
    	String sDate=sdfForDb.format(startDate);
    	String eDate=sdfForDb.format(endDate);
    	
    	ArrayList<BorrowerLenderInfo> list=new ArrayList<>();
		try {
			
			st=conn.createStatement();
            
			String qq="select * from income_table where  income_date>='"+sDate+"' and income_date<='"+eDate+"' ";
		    rr=st.executeQuery(selectQueWithBranch(qq,branchId));
			 
			while(rr.next()) {
                 BorrowerLenderInfo bb=new BorrowerLenderInfo();
			   
			   // Only entries with a positive item rate are treated as fixed asset sales, and the
			   // serial number counts only those kept rows, starting at 1.
			   if(rr.getInt("item_rate")>0) {
			       bb.setSno(count++);
			       bb.setEntryDateStr(dateObj.format(rr.getDate("income_date")));
			       bb.setItemName(rr.getString("item"));
			       bb.setItemRate(rr.getInt("item_rate"));
			       bb.setAmount(rr.getInt("amount"));
			       bb.setsQty(rr.getInt("no_of_item"));
			       list.add(bb);
			      
			   }
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(st!=null)st.close();if(rr!=null)rr.close();
			}catch(Exception e) {}
		}
		return list;
				
		}
    
    ////////////////////////////////////////////////Fixed Assets Entry Purchase Data ////////////////////////////////////////////////////////
   
    public ArrayList<BorrowerLenderInfo> purchaseFixedAssetsForAll(int branchId,Date startDate,Date endDate,Connection conn){
		Statement st=null;
		ResultSet rr=null;
    	String sDate=sdfForDb.format(startDate);
    	String eDate=sdfForDb.format(endDate);
    	int count=1;
    	
    	ArrayList<BorrowerLenderInfo> list=new ArrayList<>();
		try {
			
			st=conn.createStatement();
            
			String qq="select * from expense_table where  expense_date>='"+sDate+"' and expense_date<='"+eDate+"' ";
		    rr=st.executeQuery(selectQueWithBranch(qq,branchId));
			 
			while(rr.next()) {
                 BorrowerLenderInfo bb=new BorrowerLenderInfo();
			   
			   // Same rule as sales: a positive item rate marks a fixed asset purchase.
			   if(rr.getInt("item_rate")>0) {
			       bb.setSno(count++);
			       bb.setEntryDateStr(dateObj.format(rr.getDate("expense_date")));
			       bb.setItemName(rr.getString("item"));
			       bb.setItemRate(rr.getInt("item_rate"));
			       bb.setAmount(rr.getInt("amount"));
			       bb.setsQty(rr.getInt("no_of_item"));
			       list.add(bb);
			      
			   }
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(st!=null)st.close();if(rr!=null)rr.close();
			}catch(Exception e) {}
		}
		return list;
				
			}
    
    ///////generate all account of Saving Account List
    
    public ArrayList<SelectItem> savingActiveAccountNoList(int branchId){
    	ArrayList<SelectItem> list=new ArrayList<>();
    	
    	try(Connection conn=DataBaseConnection.JAVAConnection();){
    		Statement st=conn.createStatement();
    		SelectItem ss;
    		String qq="select accountNo,shareHolderNo from savingaccount where accountStatus='open' ";
    		ResultSet rr=st.executeQuery(selectQueWithBranch(qq,branchId));
    		while(rr.next()) {
    			ss = new SelectItem();
    			// Label reads accountNo/applicant name/shareHolderNo, while the submitted value is
    			// the account number alone.
    			ss.setLabel(rr.getString("accountNo")+"/"+db.applicantNameByShareHolderNo(rr.getString("shareHolderNo"),conn)+"/"+rr.getString("shareHolderNo"));
    			ss.setValue(rr.getString("accountNo"));
    			list.add(ss);
    		}
    		
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	return list;
    }
    
    ////////////////////////////////////////////For Loan Summary list process//////////////////////////////////////////////////////////

	public ArrayList<LoanInfo>  loanSummaryList(int branchId,Date startDate,Connection conn,String selectPenalty){
	
		Statement stt=null;
		ResultSet ss=null;
		Date dd = null;
		int days=0;
		String shno="";
		String loanNo="";
		ArrayList<LoanInfo> ll=new ArrayList<>();
		LoanInfo info;
		int count=1;
		UserInfo uu;
		double aa=0,mm=0;
		
		double dueAmount=0;
		try{
			
			stt=conn.createStatement();
			/*SQL select query*/
			
			String query="select * from personalloan where   paidStatus='unpaid' and status='Approve'";
			query=  selectQueWithBranch(query,branchId)+"order by loanNo asc";
			ss=stt.executeQuery(query);
			while(ss.next()) {
			/*Create a object*/
				info=new LoanInfo();
				shno="";
			    loanNo="";
			    
				 shno=ss.getString("shareholderno");
				 loanNo=ss.getString("loanNo");
			
				 uu=new DataBaseMethods().userInfoByShareHolderNo(shno,conn);
				
				info.setLoanNo(loanNo);
				info.setContactNo(uu.getContactNo());
				
			info.setSno(count++);
			info.setId((ss.getString("id")));
			info.setLoanAmount(ss.getString("loanAmount"));
			info.setRequestDate(ss.getDate("requestDate"));
			info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
			info.setIntrestPaid(new DataBaseMethods().totalIntrestPaidByLoanNo(info.getLoanNo()));
			info.setPrincipalPaid(new DataBaseMethods().totalPrincipalPaidByLoanNo(info.getLoanNo()));
			info.setApprovalDate(ss.getDate("approvalDate"));
			info.setEmiAmount(ss.getDouble("emi"));
			info.setApplicantName(uu.getFirst_applicantName());
			info.setLoanNo(ss.getString("loanNo"));
			info.setPrincipalBalance(Double.parseDouble(info.getLoanAmount())-info.getPrincipalPaid());
			
			double paidAmount=new DataBaseMethods().loanPaidAmountByUser("personalloan",loanNo,conn); 
			
			      // The EMI due date is the reference point; the approval date stands in when no
			      // due date is set.
			      if(ss.getDate("emi_due_date")!=null) {
			       dd=ss.getDate("emi_due_date");
			      }else {
			    	  dd=ss.getDate("approvalDate");
			      }
			 
			/*If installments date is daily*/
			if(ss.getString("frequency").equals("365.0") || ss.getString("frequency").equals("365")) { 
				if(startDate.after(dd)) {
				// Whole days between the two dates, truncated; 10 days at an EMI of 500 gives an
				// expected 5000.
				days=(int)((startDate.getTime()-dd.getTime())/ (1000 * 60 * 60 * 24));
				}else {
					days=(int)((dd.getTime()-startDate.getTime())/ (1000 * 60 * 60 * 24));
				}
				aa=days*ss.getDouble("emi");
				if(paidAmount==0 && aa>0) 
					dueAmount=aa;
				
				// Paying more than expected marks the loan ADV with the excess, for example paid
				// 6000 against 5000 shows 1000.0(ADV.).
				if(paidAmount>aa) {
						dueAmount=paidAmount-aa;
						info.setAmountStatus(String.valueOf(dueAmount)+"(ADV.)");
						info.setColorStatus("ADV");
					} 
				
				if(paidAmount<aa) {
					dueAmount=aa-paidAmount;
					info.setDueInPaidAmount(dueAmount);	
					info.setAmountStatus("NO");
					info.setColorStatus("NO");
				}
				
				if(paidAmount==aa) {
					dueAmount=0;	
					info.setClearAmount(paidAmount);
					info.setAmountStatus("CLEAR");
					info.setColorStatus("CLEAR");
				}
				
					// With nothing paid and nothing expected, the status shows " --- " instead of
					// CLEAR.
					if(paidAmount==0 && aa==0) {
						info.setAmountStatus(" --- ");
					}
					
					/*Display the Particular day due amount*/
					if(paidAmount>aa) {
						info.setDueAmount(0);
					}else {
					info.setDueAmount(dueAmount);
					}
					info.setStatus("P.D");
			}
			/*If instllment date is month*/
			 if(ss.getString("frequency").equals("12.0") || ss.getString("frequency").equals("12")) {
				 if(startDate.after(dd)) {
					 Calendar startCalendar = new GregorianCalendar();
					  startCalendar.setTime(dd);
					  Calendar endCalendar = new GregorianCalendar();
					  endCalendar.setTime(startDate);
					  int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
					  // Counts calendar month boundaries and ignores the day of the month, so 31
					  // January to 1 February counts as one month.
					  mm = diffYear * 12 + endCalendar.get(Calendar.MONTH) -
					    startCalendar.get(Calendar.MONTH);
				 }else {
					 Calendar startCalendar = new GregorianCalendar();
					  startCalendar.setTime(startDate);
					  Calendar endCalendar = new GregorianCalendar();
					  endCalendar.setTime(dd);
					  int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
					  mm = diffYear * 12 + endCalendar.get(Calendar.MONTH) -
					    startCalendar.get(Calendar.MONTH);
					 
				 }
				 aa=mm*ss.getDouble("emi");
				 
				 
				 if(paidAmount==0 && aa>0) 
						dueAmount=aa;
					
				if(paidAmount>aa) {
					
						dueAmount=paidAmount-aa;
						info.setAmountStatus(String.valueOf(dueAmount)+"(ADV.)");
						info.setColorStatus("ADV");
					}
				
				if(paidAmount<aa) {
					dueAmount=aa-paidAmount;
					
					info.setAmountStatus("NO");
					info.setColorStatus("NO");
					info.setDueInPaidAmount(dueAmount);
				}
				
				if(paidAmount==aa) {
					dueAmount=0;	
					info.setClearAmount(paidAmount);
					info.setAmountStatus("CLEAR");
					info.setColorStatus("CLEAR");
				}
				
					if(paidAmount==0 && aa==0) {
						info.setAmountStatus(" --- ");
					}
					
					/*Display the month due amount*/
					info.setDuePaidAmountinMonth(dueAmount);
					// An advance shows 0 for the month instead of the excess.
					if(paidAmount>aa) {
						info.setStatus(String.valueOf(0)+"(month)");
					}else {
					info.setStatus(String.valueOf(dueAmount)+"(month)");
					}
		
			 }
			
			
			if(selectPenalty.equals("withPenalty"))
			{
			//=================================================For Penalty Due======================================================================================
			double penaltyAmount=db.calculatePenaltyAndChequeBounceCharges(loanNo,"Penalty","personalloan",conn);
   			 double penaltyPaid=db.totalPaidPenaltyAndChequeBounceCharges(loanNo,"Penalty",conn);
   			 double penaltyDiscount=db.discountOnPenaltyByLoanNo(loanNo);
   			 // Penalty due is accrued penalty less paid and discounted penalty; it goes negative
   			 // when more was paid or waived than accrued.
   			 double penaltyDue=penaltyAmount-(penaltyPaid+penaltyDiscount);
   			 
   			 info.setPenaltyDue(penaltyDue);
 			 info.setCheckpenaltystatus(true);
			}else {
				info.setCheckpenaltystatus(false);
			}
			
			
			// Only loans whose reference date is before startDate are listed; the rest are
			// computed and then dropped.
			if(startDate.after(dd)) {
				
				// A report run for today blanks the status text, while the amounts stay set.
				if(dateObj.format(startDate).equals(dateObj.format(new Date()))) {
					info.setAmountStatus("");
				}
				ll.add(info);
					}
}

		}catch(Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if(stt!=null)stt.close();if(ss!=null)ss.close();
			}	catch (Exception e) {
			}	
		}
		return ll;
		
	}

}
