/*
 * Backs a view-scoped JSF page that lists a branch's saving accounts and lets the user view one
 * account, move selected accounts to another DSA code, or close an account. The branch id comes
 * from the HTTP session, which the constructor and each action read, so a session holding branchId
 * must exist before the bean is built. Closing first credits interest. Deposits and withdrawals
 * since the last payout date are merged with the opening balance, sorted, and walked pair by pair,
 * compounding interest daily, before the account row is marked closed. Database work goes through
 * DataBaseMethods, with connections from DataBaseConnection.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Registered as evdSavingAccount. View scope keeps list, the selections and selectedUser across
 * postbacks of the same page, and the class is Serializable so that state can be stored with the
 * view.
 */
@ManagedBean(name ="evdSavingAccount") 
@ViewScoped
public class EditViewDeleteSavingAccountBean implements Serializable
{
/**
 * Shared helper for the bean's reads and updates. The two static date-range lookups below open
 * their own connections instead.
 */
DataBaseMethods obj = new DataBaseMethods();
	
	private static final long serialVersionUID = 1L;
	String id;
	String status;
	/**
	 * Target code for updateDsa; accounts already on it are skipped.
	 */
	String newDsaCode;
	/**
	 * Table rows for the branch, filled by the constructor and reloaded after a DSA transfer so
	 * the page shows the new codes.
	 */
	ArrayList<UserInfo> list;
	/**
	 * Rows the user ticked for transfer; an empty list only produces a warning.
	 */
	ArrayList<UserInfo> multiSelectList;
	ArrayList<SelectItem> dsaList;
	UserInfo selectedUser;
	
	Timestamp dt1,dt2,dt3,dt4;
	
	Timestamp dt5,dt6,dt7,dt8;
	
	Timestamp dt9,dt10,dt11,dt12;
	
	static Timestamp dtm1,dtm2;
	
	static Timestamp dtj1,dtj2;
	
	static Timestamp dts1,dts2;
   
	static Timestamp dtd1,dtd2;
	 
	/**
	 * Needs an existing session (getSession(false)) holding an Integer branchId, since the cast
	 * unboxes it. The connection opened here serves allDsaList and is closed once both lists are
	 * loaded.
	 */
	public EditViewDeleteSavingAccountBean() 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance()
    			.getExternalContext().getSession(false);
    	int branchId=(int) ss.getAttribute("branchId");
    	Connection conn=DataBaseConnection.JAVAConnection();
		
		dsaList=obj.allDsaList(branchId,"",conn);
		
		list=obj.allSavingAccountBean(branchId);
		 
		 try 
		 {
			conn.close();
		} 
		 catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	

	/********************************** SIMPLE METHODS **************************************/	
	
	
	public void viewDetails() 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance()
    			.getExternalContext().getSession(false);
		
		// Handed over through the session because the details open in a new browser window with
		// its own view, outside this view-scoped bean.
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "editViewDeleteSavingAccount.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('viewSavingAccount.xhtml')");
	}
	
	
	public void updateDsa()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance()
    			.getExternalContext().getSession(false);
    	int branchId=(int) ss.getAttribute("branchId");
    	
		// multiSelectList must be non-null here.
		if(multiSelectList.size()>0)
    	{
			int count=0;
    		Connection conn=DataBaseConnection.JAVAConnection();
    		// Accounts with no DSA code or a different one are updated; those already on
    		// newDsaCode add nothing, so count reports only real transfers. Example: three ticked,
    		// one already on the target, each update returning 1, gives count 2.
    		for(UserInfo uu:multiSelectList)
    		{
    			if(uu.getDsaCode()!=null)
    			{
    			if(!uu.getDsaCode().equals(newDsaCode)) 
	    			 {	    				 	    			 
			    		 count+=obj.updateDsaInLoanAccount(uu.getId(), newDsaCode, "savingaccount",conn);
	    			 }	    			
    			}
    			else
    			{
    				count+=obj.updateDsaInLoanAccount(uu.getId(), newDsaCode, "savingaccount",conn);	
    			}
    			
    		}
    		
    		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage( count+
    				" Account Has been Successfully Tranfer in the Code of "+newDsaCode));	    		 
    		
    		// Reloaded so the table reflects the transferred codes.
    		list=obj.allSavingAccountBean(branchId);	
    		
    		try {
				conn.close();
			} catch (SQLException e) {
				 
				e.printStackTrace();
			}
    	}
    	else
    	{
    		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Dear User, Please Select at least one Loan Account for Transfer"));
    	}
	}

	
	/**
	 * Credits interest owed since the payout date, then marks selectedUser closed. Returns the
	 * list page outcome on success and an empty outcome otherwise. selectedUser must be set, as it
	 * is dereferenced throughout.
	 */
	public String close()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance()
    			.getExternalContext().getSession(false);
    	int branchId=(int) ss.getAttribute("branchId");
		
		Connection conn=DataBaseConnection.JAVAConnection();	
		
    	// Today at local midnight, so it can be compared with the payout date and serve as the end
    	// of the interest period.
    	Date todayDate=new Date();
    	Timestamp tdyDate=new Timestamp(todayDate.getTime());
    	tdyDate.setMinutes(0);
    	tdyDate.setHours(0);
    	tdyDate.setSeconds(0);
    	tdyDate.setNanos(0);
    	
		Date date1 = new Date();
		Date date2 = new Date();
		Date date3 = new Date();
		Date date4 = new Date();
		
		dt1 = new Timestamp(date1.getTime());
		dt2 = new Timestamp(date2.getTime());
		dt3 = new Timestamp(date3.getTime());
		dt4 = new Timestamp(date4.getTime());
		
		dt5 = new Timestamp(date4.getTime());
		dt6 = new Timestamp(date4.getTime());
		dt7 = new Timestamp(date4.getTime());
		dt8 = new Timestamp(date4.getTime());
				    	
    	
    	dt1.setDate(31);/* 	For Last Due Date			*/
		dt1.setMonth(02);
		dt1.setYear(tdyDate.getYear());
		dt1.setHours(00); 
		dt1.setMinutes(00);
		dt1.setSeconds(00);
		dt1.setNanos(0);
		
		/*************** For First Quarter ****************/
		
		dt5.setDate(29);/* 	For Last Due Date			*/
		dt5.setMonth(05);
		dt5.setYear(tdyDate.getYear());
		dt5.setHours(00); 
		dt5.setMinutes(00);
		dt5.setSeconds(00);
		dt5.setNanos(0);
		
		dt2.setDate(30); /* For Last Due Date	*/
		dt2.setMonth(5);
		dt2.setYear(tdyDate.getYear());
		dt2.setHours(00);
		dt2.setMinutes(00);
		dt2.setSeconds(00);
		dt2.setNanos(0);
		
		
		/********* For second Quartar       ************/
		
		dt6.setDate(29);/* 	For Last Due Date			*/
		dt6.setMonth(8);
		dt6.setYear(tdyDate.getYear());
		dt6.setHours(00); 
		dt6.setMinutes(00);
		dt6.setSeconds(00);
		dt6.setNanos(0);
				
		dt3.setDate(30);/* 	For Last Due Date 			*/
		dt3.setMonth(8);
		dt3.setYear(tdyDate.getYear());
		dt3.setHours(00); 
		dt3.setMinutes(00);
		dt3.setSeconds(00);
		dt3.setNanos(0);
				
		
		/********* FOR THIRD QUARTAR********************/
		
		
		dt7.setDate(30);/* 	For Last Due Date			*/
		dt7.setMonth(11);
		dt7.setYear(tdyDate.getYear());
		dt7.setHours(00); 
		dt7.setMinutes(00);
		dt7.setSeconds(00);
		dt7.setNanos(0);
		
		dt4.setDate(31);
		dt4.setMonth(11);
		dt4.setYear(tdyDate.getYear());
		dt4.setHours(00);
		dt4.setMinutes(00);
		dt4.setSeconds(00);
		dt4.setNanos(0);
		
		
		/* FOR FOURTH QUARTER */
		
		dt8.setDate(30);
		dt8.setMonth(2);
		dt8.setYear(tdyDate.getYear());
		dt8.setHours(00);
		dt8.setMinutes(00);
		dt8.setSeconds(00);
		dt8.setNanos(0);
		
		Timestamp uDate=null;
		Date updateDate=selectedUser.getPayoutDate();
		
		// A missing payout date leaves uDate null; the equals check below is then false and the
		// interest block runs.
		if(updateDate!=null)
		{
			uDate=new Timestamp(updateDate.getTime());
		}
		
		// Skips interest when the payout date is today, so an account already paid out today gets
		// no second interest run.
		if(!tdyDate.equals(uDate))  /* Check Aaj Ki Date Close ki Date Pa Nahi ahy phr hu krain */
	    	{
	    		double amount=0,interestAmount=0,finalAmount=0,finalTotal=0,accBalance=0; 
		    
		    	ArrayList<SavingAccountInfo> depositAmount=new ArrayList<SavingAccountInfo>(); 
				ArrayList<SavingAccountInfo> withdrwalAmount=new ArrayList<SavingAccountInfo>(); 
				ArrayList<SavingAccountInfo> finalList=new ArrayList<SavingAccountInfo>(); 
				
				
				// Both lookups cover payout date to today inclusive and return one entry per date,
				// with that date's total in finalAmount.
				withdrwalAmount=withdrwalValueBetweenDate(selectedUser.getAccountNo(), uDate, tdyDate);	        	        
				depositAmount=depositValueBetweenDate(selectedUser.getAccountNo(), uDate, tdyDate);		
				
				// With no movements in the period, no interest is computed and finalAmount stays
				// 0, so both balance updates below are skipped.
				if((withdrwalAmount.size())>0 || (depositAmount.size())>0)
				{						
				
				// Synthetic opening entry: the paid amount at the payout date acts as the starting
				// balance.
				SavingAccountInfo oo=new SavingAccountInfo();
				oo.setEntryDate(uDate);	
				oo.setAccountNo(selectedUser.getAccountNo());
				oo.setStatus("deposit");
				oo.setFinalAmount(selectedUser.getPaidAmount());
				finalList.add(oo);
				finalList.addAll(depositAmount);
				finalList.addAll(withdrwalAmount);
				
				// Sorted by SavingAccountInfo's natural order. The loop treats neighbours as
				// consecutive in time, so that order must be chronological.
				Collections.sort(finalList);

				// Zero-amount closing entry dated today, so the last real movement still earns
				// interest up to the closing day.
				SavingAccountInfo ii=new SavingAccountInfo();
				ii.setEntryDate(tdyDate);	
				ii.setAccountNo(finalList.get(0).getAccountNo());
				ii.setStatus("deposit");
				ii.setFinalAmount(0);
				finalList.add(ii);
				
				
			    // Each step first applies the previous entry to the running balance (withdrawals
			    // subtract, everything else adds), then compounds daily over the gap to the
			    // current entry. Example: a balance of 1000 at 3.65% earns 0.1 on day one and
			    // 0.10001 on day two, about 0.20 over two days.
			    for(int i=0;i<finalList.size();i++)
			    {
			    	if(i!=0)
			    	{
			    		if(finalList.get(i-1).getStatus().equals("withdrwal"))
			    		{
			    			amount-=finalList.get(i-1).getFinalAmount(); 
			    		}
			    		else
			    		{
			    			amount+=finalList.get(i-1).getFinalAmount(); 
			    		} 
			    		
			    		// Whole days only. A gap under 24 hours yields 0 and earns nothing.
			    		long day=getDifferenceDays(finalList.get(i-1).getEntryDate(), finalList.get(i).getEntryDate());
			    								
			    						// daily compounded interest over the days between two entries
			    						for(long k=1;k<=day;k++)
			    						{									
			    							interestAmount=((amount*1.0*selectedUser.getInterest())/(365*100));		
			    							
			    							amount+=interestAmount;
			    							
			    							finalAmount+=interestAmount;					    							
			    						} 
			    	}
			    }
			    
			    // Interest is rounded to at most two decimals (DecimalFormat's default half-even
			    // rounding) before it is stored.
			    finalAmount=Double.parseDouble(new DecimalFormat("##.##").format(finalAmount));
			    // Running balance including every movement and all compounded interest, passed to
			    // the saving account update below.
			    finalTotal=amount;	
			    
				}
		    if(finalAmount>0)
		    {			    
			     // The interest is written with the branch, account and today's date.
			     obj.updateInterestAmountInCustomerDeposit(branchId,selectedUser.getAccountNo(), finalAmount, tdyDate, conn);
		    	
		    	/*********** 	FOR SAVING ACCOUNT	 ****************/
	    	
		    	accBalance=(finalAmount+selectedUser.getAmount());
		    	// accBalance is the interest added to the account's stored amount, rounded the
		    	// same way.
		    	accBalance=Double.parseDouble(new DecimalFormat("##.##").format(accBalance));
	 
		    	obj.updatePaidAmountAndDateInSavingAccount(selectedUser.getAccountNo(), finalTotal, accBalance, tdyDate, conn);
		    	
		    	
	    	}//end of intersest block
	    	
				
	    }/* Check Aaj Ki Date Close ki Date Pa Nahi ahy phr hu krain end*/
		
		
		    status="close";
		    // A result of 1 or more counts as success. The account is closed even when no interest
		    // was credited.
		    int i=obj.deleteSavingsAccount(selectedUser.getId(), status);
			
			if(i>=1)
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Account Closed Successfully!"));
				try {
					conn.close();
				} catch (Exception e) {
				}
				// Navigating to the list page builds a new view, which creates a fresh bean and
				// reloads the list.
				return "editViewDeleteSavingAccount.xhtml"; 
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error occureed...please check")); 
			}
			
			
		// close the Connection
			try {
				conn.close();
			} catch (Exception e) {
			}
		
			// Failure keeps the error message and returns an empty outcome.
			return ""; 
	}
	
	
	/***********************************************************************************************/
	
	/**
	 * retrieve deposit list between date
	 * @param accountNo
	 * @param date1
	 * @param date2
	 * @return
	 */
     public static ArrayList<SavingAccountInfo> depositValueBetweenDate(String accountNo, Timestamp date1, Timestamp date2)
     {
    	ArrayList<SavingAccountInfo> list=new ArrayList<SavingAccountInfo>();
    	
 		// Opens its own connection, closed by try-with-resources, so the static method needs
 		// nothing from the caller.
 		try (Connection conn=DataBaseConnection.JAVAConnection()) 
    		{
        		// Groups the account's deposits by date. totalAmount is that date's sum and
        		// becomes finalAmount, the value close() uses. BETWEEN includes both ends.
        		String query="select *,sum(amount) as totalAmount from customer_deposit where "
        				+ "type='deposit' and account_no=? and date between ? and ? group by date";
        		PreparedStatement stt=conn.prepareStatement(query);
        		stt.setString(1, accountNo);
        		// Dates are bound as text in Timestamp.toString form: date, time and fractional
        		// seconds.
        		stt.setString(2, String.valueOf(date1));
        		stt.setString(3, String.valueOf(date2));
        		ResultSet ss=stt.executeQuery();
        		
        		while(ss.next())
        		{   
        			SavingAccountInfo info=new SavingAccountInfo();
        			info.setAccountNo(ss.getString("account_no"));
        			info.setEntryDate(ss.getDate("date"));        			
        			info.setAmount(ss.getDouble("amount"));
        			info.setFinalAmount(ss.getDouble("totalAmount"));
        			info.setStatus("deposit");
        			list.add(info);
        		}
        		
    		} 
    		catch (Exception e)
    		{ 
    			// A failure is only printed. The caller gets whatever rows were read, possibly
    			// none, and then computes no interest from them.
    			e.printStackTrace();
    		} 
 		
    	return list;
     }
     
     /**
 	 * retrieve withdrwal list between date
 	 * @param accountNo
 	 * @param date1
 	 * @param date2
 	 * @return
 	 */
      public static ArrayList<SavingAccountInfo> withdrwalValueBetweenDate(String accountNo, Timestamp date1, Timestamp date2)
      {
     	ArrayList<SavingAccountInfo> list=new ArrayList<SavingAccountInfo>();
     	
  		try (Connection conn=DataBaseConnection.JAVAConnection()) 
     		{
         		// Same shape as the deposit query but with no type filter. The status withdrwal
         		// set below is what close() subtracts.
         		String query="select *,sum(amount) as totalAmount from customer_withdrwal where "
         				+ "account_no=? and date between ? and ? group by date";
         		PreparedStatement stt=conn.prepareStatement(query);
         		stt.setString(1, accountNo);
         		stt.setString(2, String.valueOf(date1));
         		stt.setString(3, String.valueOf(date2));
         		ResultSet ss=stt.executeQuery();
         		
         		while(ss.next())
         		{   
         			SavingAccountInfo info=new SavingAccountInfo();
         			info.setAccountNo(ss.getString("account_no"));
         			info.setEntryDate(ss.getDate("date"));        			
         			info.setAmount(ss.getDouble("amount"));
         			info.setFinalAmount(ss.getDouble("totalAmount"));
         			info.setStatus("withdrwal");
         			list.add(info);
         		}
         		
     		} 
     		catch (Exception e)
     		{ 
     			e.printStackTrace();
     		} 
  		
     	return list;
      }
      
	/**************************** DIFFERENCE BETWEEN DAYS *************************************/
	
    public static long getDifferenceDays(Date d1, Date d2) 
    {
        // TimeUnit truncates toward zero, so 36 hours gives 1. If d2 is before d1 the count is
        // negative, and close() then runs no interest days.
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
    
	
	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}

	
	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	/**
	 * close() and viewDetails() both read this value.
	 */
	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}


	public String getNewDsaCode() {
		return newDsaCode;
	}


	public void setNewDsaCode(String newDsaCode) {
		this.newDsaCode = newDsaCode;
	}


	public ArrayList<UserInfo> getMultiSelectList() {
		return multiSelectList;
	}


	public void setMultiSelectList(ArrayList<UserInfo> multiSelectList) {
		this.multiSelectList = multiSelectList;
	}


	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}


	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}
	
}
