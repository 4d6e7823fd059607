package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.UserInfo;

/**
 * Report queries for loans, returned amounts and shareholders, which build SQL,
 * run it and fill UserInfo lists.
 */
public class DataBaseReportMethods implements Serializable{

/**
 * SimpleDateFormat is not thread-safe, so one instance of this class must not format dates on
 * several threads at once.
 */
SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
SimpleDateFormat sdfForDb=new SimpleDateFormat("yyyy-MM-dd");

public ArrayList<UserInfo> loanAmountPrprtyLoanListForExpenseReport(int branchId,Date strtdt, Date enddt, Connection conn) {
	    Statement st = null;
	    ResultSet rr = null;
	    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	    Timestamp stdt = null;
	    Timestamp endt = null;
	    try {
	        String query = "select * from propertyloan INNER JOIN shareholder_info on propertyloan.shareholderNo=shareholder_info.shareholderno where propertyloan.status='Approve'";
	        st = conn.createStatement();
	        if (strtdt != null) {
	            stdt = new Timestamp(strtdt.getTime());
	            // enddt must be non-null whenever strtdt is set. Otherwise the exception is caught
	            // and an empty list is returned.
	            endt = new Timestamp(enddt.getTime());
	            // Both bounds are inclusive and use Timestamp's text form, for example "yyyy-mm-dd
	            // 00:00:00.0" for midnight. A row approved later on the end day is excluded if
	            // enddt is midnight.
	            query += " and propertyloan.approvalDate >='" + stdt + "' and propertyloan.approvalDate <='" + endt + "'";
	        }
	        // This clause has no leading space. It depends on the query ending in a closing quote,
	        // either from status='Approve' or from the end-date literal.
	        query = query + "and shareholder_info.branch_id='" + branchId + "' ";
	        rr = st.executeQuery(query);
	        while (rr.next()) {
	        	UserInfo ll = new UserInfo();
	        	// Labels are qualified by table because select * over the join returns columns
	        	// such as id from both tables.
	        	ll.setId(rr.getString("propertyloan.id"));
	        	ll.setLoanNo(rr.getString("propertyloan.loanNo"));
	        	ll.setAccountNo(rr.getString("propertyloan.shareholderno"));
	        	ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
	        	ll.setContactNo(rr.getString("shareholder_info.mobile"));
	        	ll.setEntryDate(rr.getDate("propertyloan.approvalDate"));
	        	// A null approvalDate makes format throw. The loop then ends, and only the rows
	        	// collected so far are returned.
	        	ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
	        	ll.setAmount(rr.getDouble("propertyloan.loanAmount"));
	        	// This fixed label marks the row's source in the expense report. Each loan method
	        	// uses its own label.
	        	ll.setStatus("Loan Amount (Property Loan)");
	        	ll.setPayMode("Cash");
	        		list.add(ll);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        // Closing the Statement also closes its ResultSet. The Connection belongs to the
	        // caller and stays open.
	        try {
	            if (st != null) {
	                st.close();
	            }
	            if (rr != null) {
	                rr.close();
	            }
	        } catch (Exception e) {
	        }
	    }
	    return list;
	}

public ArrayList<UserInfo> loanAmountVhclLoanListForExpenseReport(int branchId,Date strtdt, Date enddt, Connection conn) {
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    Timestamp stdt = null;
    Timestamp endt = null;
    Statement st = null;
    ResultSet rr = null;
    try {
        String query = "select * from vechicleloan INNER JOIN shareholder_info on vechicleloan.shareholderNo=shareholder_info.shareholderno where vechicleloan.status='Approve'";
        st = conn.createStatement();
        if (strtdt != null) {
            stdt = new Timestamp(strtdt.getTime());
            endt = new Timestamp(enddt.getTime());
            query += " and vechicleloan.approvalDate >='" + stdt + "' and vechicleloan.approvalDate <='" + endt + "'";
        }
        query = query + "and shareholder_info.branch_id='" + branchId + "' ";
        rr = st.executeQuery(query);
        while (rr.next()) {
             UserInfo ll = new UserInfo();
            ll.setId(rr.getString("vechicleloan.id"));
            ll.setLoanNo(rr.getString("vechicleloan.loanNo"));
            ll.setAccountNo(rr.getString("vechicleloan.shareholderno"));
            ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
            ll.setContactNo(rr.getString("shareholder_info.mobile"));
            ll.setEntryDate(rr.getDate("vechicleloan.approvalDate"));
            ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
            ll.setAmount(rr.getDouble("vechicleloan.loanAmount"));
            ll.setStatus("Loan Amount (Vehicle Loan)");
            ll.setPayMode("Cash");
           
                list.add(ll);
            
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        try {
            if (st != null) {
                st.close();
            }
            if (rr != null) {
                rr.close();
            }
        } catch (Exception e) {
        }
    }
    return list;
}

public ArrayList<UserInfo> loanAmountGrpLoanListForExpenseReport(int branchId,Date strtdt, Date enddt, Connection conn) {
	
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    Timestamp stdt = null;
    Timestamp endt = null;
    Statement st = null;
    ResultSet rr = null;
    try {
        String query = "select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno where grouploan.status='Approve'";
        st = conn.createStatement();
        if (strtdt != null) {
            stdt = new Timestamp(strtdt.getTime());
            endt = new Timestamp(enddt.getTime());
            query += " and grouploan.approvalDate >='" + stdt + "' and grouploan.approvalDate <='" + endt + "'";
        }
        query = query + "and shareholder_info.branch_id='" + branchId + "' ";
        rr = st.executeQuery(query);
        while (rr.next()) {
        	 UserInfo ll = new UserInfo();
            ll.setId(rr.getString("grouploan.id"));
            ll.setLoanNo(rr.getString("grouploan.loanNo"));
            ll.setAccountNo(rr.getString("grouploan.teamLeader"));
            ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
            ll.setContactNo(rr.getString("shareholder_info.mobile"));
            ll.setEntryDate(rr.getDate("grouploan.approvalDate"));
            ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
            ll.setAmount(rr.getDouble("grouploan.loanAmount"));
            ll.setStatus("Loan Amount (Group Loan)");
            ll.setPayMode("Cash");
            
                list.add(ll);
           
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        try {
            if (st != null) {
                st.close();
            }
            if (rr != null) {
                rr.close();
            }
        } catch (Exception e) {
        }
    }
    return list;
}

public ArrayList<UserInfo> returnAmountListForExpenseReport(int branchId,Date strtdt, Date enddt, Connection conn) {
    Statement st = null;
    ResultSet rr = null;
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    Timestamp stdt = null;
    Timestamp endt = null;
    try {
        String query = "select * from returned_amount_info INNER JOIN customer_info on returned_amount_info.user_no=customer_info.user_no INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno";
        st = conn.createStatement();
        if (strtdt != null) {
            stdt = new Timestamp(strtdt.getTime());
            endt = new Timestamp(enddt.getTime());
            query += " where returned_amount_info.date >='" + stdt + "' and returned_amount_info.date <='" + endt + "'";
        }
        // without a date range the query has no WHERE clause yet
        query = query + (strtdt != null ? " and " : " where ") + "shareholder_info.branch_id='" + branchId + "' ";
        rr = st.executeQuery(query);
        while (rr.next()) {
        	 UserInfo ll = new UserInfo();
            ll.setId(rr.getString("returned_amount_info.id"));
            ll.setAccountNo(rr.getString("returned_amount_info.user_no"));
            ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
            ll.setContactNo(rr.getString("shareholder_info.mobile"));
            ll.setEntryDate(rr.getDate("returned_amount_info.date"));
            ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
            // The amount reported for a returned RD/FD is the maturity value.
            ll.setAmount(rr.getDouble("returned_amount_info.maturity_value"));
            ll.setStatus("Returned Amount (RD/FD)");
            ll.setPayMode("Cash");
                list.add(ll);
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        try {
            if (st != null) {
                st.close();
            }
            if (rr != null) {
                rr.close();
            }
        } catch (Exception e) {
        }
    }
    return list;
}


public ArrayList<UserInfo> ExpenseReportByLoanType(int branchId,Date strtdt,Date enddt,String loanType)
{
    ArrayList<UserInfo> list1=new ArrayList<UserInfo>();
    Timestamp stdt=null;
    Timestamp endt=null;
    try
    {
        // loanType is pasted into the SQL as a table name, so it is limited to letters, digits,
        // underscore and $. The exception is caught below, so the caller gets an empty list rather
        // than an error.
        if(!isPlainIdentifier(loanType))
        {
            throw new IllegalArgumentException("Invalid loan type: "+loanType);
        }
        // The connection is opened here and closed when the block ends, unlike the methods above
        // that take one from the caller.
        try (Connection conn = DataBaseConnection.JAVAConnection())
        {
            String query=null;
            Statement st=conn.createStatement();
            // A date range is applied only when both dates are null or both are set. If just one
            // is null, the else branch throws, and the caught exception yields an empty list.
            if(strtdt==null && enddt==null)
            {
            	// Group loans link to the shareholder through teamLeader, not shareholderNo. The
            	// join, and the account number read below, change with the type.
            	if(loanType.equals("grouploan")){
            		 query="select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".teamLeader=shareholder_info.shareholderno "+
            		    	"where "+loanType+".status='Approve'";
            	}
            	else{
            		 query="select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".shareholderNo=shareholder_info.shareholderno "+
                         "where "+loanType+".status='Approve'";
            	}
               
            }
            else
            {
                stdt =new Timestamp(strtdt.getTime());
                endt =new  Timestamp(enddt.getTime()); 
                if(loanType.equals("grouploan")){
                  	 query="select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".teamLeader=shareholder_info.shareholderno"+
                  		" where "+loanType+".status='Approve' and "+loanType+".approvalDate >='"+stdt+"' and "+loanType+".approvalDate <='"+endt+"'";
                  	}
                  	else{
                  		 query="select * from "+loanType+" INNER JOIN shareholder_info on "+loanType+".shareholderNo=shareholder_info.shareholderno"+
                               " where "+loanType+".status='Approve' and "+loanType+".approvalDate >='"+stdt+"' and "+loanType+".approvalDate <='"+endt+"'";
                  	}
            }
            
            // This clause has no leading space. It works only because every query built above ends
            // in a closing quote, so any new ending must keep that quote or add a space.
            query = query + "and shareholder_info.branch_id='"+branchId+"' ";
            ResultSet rr=st.executeQuery(query);
            while(rr.next())
            {
                 
            	 UserInfo ll=new UserInfo();
                 ll.setId(rr.getString(loanType+".id"));
                 ll.setLoanNo(rr.getString(loanType+".loanNo"));
                 if(loanType.equals("grouploan")){
                	 ll.setAccountNo(rr.getString(loanType+".teamLeader"));}
                 else{ll.setAccountNo(rr.getString(loanType+".shareholderno"));}
                 ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                 ll.setContactNo(rr.getString("shareholder_info.mobile"));
                 ll.setEntryDate(rr.getDate(loanType+".approvalDate"));
                 ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                 ll.setAmount(rr.getDouble(loanType+".loanAmount"));
                 ll.setStatus("Loan Amount");
                 ll.setPayMode("Cash");
                
                list1.add(ll);
             
            }

        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return list1;
}

private static boolean isPlainIdentifier(String name)
{
    return name != null && name.matches("[A-Za-z0-9_$]+");
}

public ArrayList<UserInfo> ExpenseReportOfRdFd(int branchId,Date strtdt,Date enddt)
{
    ArrayList<UserInfo> list1=new ArrayList<UserInfo>();
    Timestamp stdt=null;
    Timestamp endt=null;
    try
    {
        try (Connection conn = DataBaseConnection.JAVAConnection())
        {
            String query="select * from returned_amount_info INNER JOIN customer_info on returned_amount_info.user_no=customer_info.user_no INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno";
            Statement st=conn.createStatement();
            
            if(strtdt!=null)
            {
                stdt =new Timestamp(strtdt.getTime());
                endt =new  Timestamp(enddt.getTime()); 
                query =query+" where returned_amount_info.date >='"+stdt+"' and returned_amount_info.date <='"+endt+"'";
            }
            // without a date range the query has no WHERE clause yet
            query = query + (strtdt!=null ? " and " : " where ") + "shareholder_info.branch_id='"+branchId+"' ";
            ResultSet rr=st.executeQuery(query);
            while(rr.next())
            {
             
            	   UserInfo ll=new UserInfo();
            	   ll.setId(rr.getString("returned_amount_info.id"));
                   ll.setAccountNo(rr.getString("returned_amount_info.user_no"));
                   ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                   ll.setContactNo(rr.getString("shareholder_info.mobile"));
                   ll.setEntryDate(rr.getDate("returned_amount_info.Date"));
                   ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                   ll.setAmount(rr.getDouble("returned_amount_info.maturity_value"));
                   // Unlike the other report methods, the status label comes from the customer's
                   // scheme type.
                   ll.setStatus(rr.getString("customer_info.scheme_type"));
                   ll.setPayMode("Cash");
                   list1.add(ll);
               }

        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return list1;
}

public ArrayList<UserInfo> shareHoldersBtwDate(int branchId,Date startdate,Date enddate)
{
    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
    
    // These run before the try block, so a null startdate or enddate throws to the caller instead
    // of giving an empty list.
    Timestamp sdt = new Timestamp(startdate.getTime());
    Timestamp edt = new Timestamp(enddate.getTime());
    // The board-member helpers receive the end date as text in yyyy-MM-dd form, not as a
    // timestamp.
    String dt=sdfForDb.format(enddate);
    
    try 
    {
    	try (Connection conn =  DataBaseConnection.JAVAConnection())
    	{
               Statement stt = conn.createStatement();
               String query =  "select * from shareholder_info where office_date>='"+sdt+"' and office_date<='"+edt+"' "; 
               query=selectQueWithBranch(query, branchId);
               ResultSet rs = stt.executeQuery(query);
                while (rs.next()) 
                {
                    UserInfo uu = new UserInfo();
                    uu.setId(rs.getString("id"));
                    uu.setOffice_application_no(rs.getString("office_application_no"));
                    uu.setOffice_date(rs.getDate("office_date"));
                    // office_date and dob must be non-null. Only nominee_dob is checked before
                    // formatting.
                    uu.setStrOffcDate(dateObj.format(rs.getDate("office_date")));
                    uu.setShareHolderNo(rs.getString("shareholderNo"));
                    uu.setFirst_applicantName(rs.getString("first_applicantName"));
                    uu.setDob(rs.getDate("dob"));
                    uu.setStrdob(dateObj.format(rs.getDate("dob")));
                    uu.setFather_husband_name(rs.getString("father_husband_name"));
                    uu.setGuardian_name(rs.getString("guardian_name"));
                    uu.setGuardian_relation(rs.getString("guardian_relation"));
                    uu.setStatus(rs.getString("status"));
                    uu.setPAN(rs.getString("PAN"));
                    uu.setBank_accountNo(rs.getString("bank_accountNo"));
                    uu.setBank_name(rs.getString("bank_name"));
                    uu.setBranch(rs.getString("branch"));
                    uu.setAddress(rs.getString("address"));
                    uu.setContactNo(rs.getString("mobile"));
                    uu.setNominee_name(rs.getString("nominee_name"));
                    uu.setNominee_relation(rs.getString("nominee_relation"));
                    uu.setNominee_dob(rs.getDate("nominee_dob"));
                    if(rs.getDate("nominee_dob")!=null)
                    {
                        uu.setStrNomDate(dateObj.format(rs.getDate("nominee_dob")));
                    }
                    uu.setNominee_address(rs.getString("nominee_address"));
                    uu.setApplicant_photo(rs.getString("applicant_photo"));
                    uu.setShareAmount(rs.getDouble("shareAmount"));
                    
                    // Only rows with an empty transfer_from get the board-member shares and
                    // amounts added. A null transfer_from throws here, and the method returns only
                    // the rows collected before it.
                    if(rs.getString("transfer_from").equalsIgnoreCase(""))
                    {
                        double other=calculateShareOfBoardOfMemberDateWise(uu.getShareHolderNo(),dt,conn);
                    	uu.setNoOfShare(rs.getDouble("noofShare")+other);
                        uu.setTotalAmount(rs.getDouble("totalAmount")+calculateShareAmountOfBoardOfMemberDateWise(uu.getShareHolderNo(),dt,conn));
                		// crNo must hold a hyphen followed by a number. The extra board-member
                		// shares are added to that number, so "X-0000000042" with other 3 becomes
                		// "X-0000000045". Anything after a second hyphen is dropped. A non-numeric
                		// part throws, which ends the loop.
                		String []arr = rs.getString("crNo").split("-");
                		// The cast truncates a fractional share count, so 2.7 extra shares adds 2
                		// to the number.
                		int tot=Integer.parseInt(arr[1])+(int)other;
                		// left-pad the number part of crNo with zeros to 10 digits
                		String padded =String.valueOf(tot);
                		// Pads to exactly 10 characters, so 45 becomes "0000000045".
                		while(padded.length()!=10)
                		{
                		    padded="0"+padded;
                		}
                		uu.setCrNo(arr[0]+"-"+padded);
                    }
                    else
                    {
                        uu.setNoOfShare(rs.getDouble("noofShare"));
                        uu.setTotalAmount(rs.getDouble("totalAmount"));
                        uu.setCrNo(rs.getString("crNo"));
                    }

                    uu.setCategory(rs.getString("category"));
                    uu.setPerAddress(rs.getString("perAddress"));
                    uu.setSignPhoto(rs.getString("signPhoto"));
                    uu.setFormPhoto(rs.getString("formPhoto"));
                    uu.setVoterId(rs.getString("voter_id"));
                    uu.setUniqueId(rs.getString("unique_id"));
                    list.add(uu);
                }
    	}
    }
    catch(Exception e)
    {
            e.printStackTrace();
    }
    return list;
}

}
