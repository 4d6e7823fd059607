/*
 * Backs a mobile app with JDBC database work: it checks login credentials, inserts loan requests,
 * payments and GPS points, updates registration rows, and sums collections over a date range.
 * Every method opens its own connection from DataBaseConnection.JAVAConnection() inside
 * try-with-resources and binds values to a PreparedStatement. Every method also catches any
 * exception, prints the stack trace and returns a neutral value: 0, false, an empty string or 0.0.
 * The date-range sums format both bounds with the shared sdfForDb formatter and pass their query
 * through selectQueWithBranch to add an optional branch filter. No other state is shared, so the
 * methods need no particular call order.
 */
package json_package;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodsDuplicate;

public class DatabaseMethods1 {

	/**
	 * Turns Date arguments into yyyy-MM-dd strings. These are bound as text and compared with the
	 * date columns. One instance serves every method of the object.
	 */
	SimpleDateFormat  sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Returns the query unchanged when branch_id is -1, which means all branches; otherwise it
	 * appends a branch condition. "and" or "where" is chosen by whether the text contains
	 * lowercase "where" anywhere. For example, "select sum(amount) from loanpayment where
	 * pay_date>=?" with branch 3 becomes "... where pay_date>=? and branch_id='3'". The id is
	 * concatenated rather than bound, so the caller's placeholder indexes stay the same.
	 */
	public String selectQueWithBranch(String qq,int branch_id){
		if(branch_id!=-1){
			if(qq.contains("where")==true){
				// The callers' queries end in spaces, which keeps the appended clause separate
				// from the last condition.
				qq+=" and branch_id='"+branch_id+"'";
			}else{
				qq+=" where branch_id='"+branch_id+"'";
			}
		}
		return qq;
	}
	
	
	/**
	 * Returns the account type ("employee", "user", "admin" or "masterAdmin") when the credentials
	 * match an active login row. It returns an empty string in every other case, including any
	 * exception.
	 */
	public String  loginUser(String userid,String pwd)
	{
		System.out.println("========== loginUser() START ==========");
		System.out.println("userid received: "+userid);
		System.out.println("password received: "+(pwd != null ? "[PROVIDED]" : "null"));
		
		// Input that contains a single quote is rejected before any database work. A null value
		// passes this gate and is caught by the blank check below.
		if((userid==null || !userid.contains("'")) && (pwd==null || !pwd.contains("'")))
		{
			// Both values must be non-blank after trimming. If not, control falls through to the
			// final return of "".
			if(userid!=null && !userid.trim().equalsIgnoreCase("") && pwd!=null && !pwd.trim().equalsIgnoreCase(""))
			{
				System.out.println("DEBUG: userid and password validation passed");
				try(Connection con=DataBaseConnection.JAVAConnection())
				{
					System.out.println("DEBUG: Database connection established");
					String qq="select * from login where userid=? and password=? and status='active' ";
					PreparedStatement st=con.prepareStatement(qq);
					st.setString(1,userid);
					st.setString(2,pwd);
					System.out.println("DEBUG: Statement created");
					
					System.out.println(qq);
					
					System.out.println("DEBUG: Login query created");
					System.out.println("DEBUG: userid = "+userid);
					System.out.println("DEBUG: Executing login query...");
					
					ResultSet ss=st.executeQuery();
					System.out.println("DEBUG: Login query executed successfully");
					
					// Only the first matching row is examined.
					if(ss.next())
					{
						System.out.println("DEBUG: Login record found");
						String type = ss.getString("type");
						System.out.println("DEBUG: User type = "+type);
						
						if(ss.getString("type").equals("employee"))
						{
							System.out.println("DEBUG: Employee login detected");
							
							// check is always true here, so a matching employee row always returns
							// its type.
							boolean check=true;
							System.out.println("DEBUG: Employee check result = "+check);
							
							if(check==true)
							{
								System.out.println("DEBUG: Employee login successful");
								System.out.println("DEBUG: Returning = "+ss.getString("type"));
								return ss.getString("type");
							}
							else
							{
								System.out.println("DEBUG: Employee check failed");
								System.out.println("DEBUG: Returning empty string");
								return "";
							}
						}
						else if(ss.getString("type").equals("user"))
						{
							System.out.println("DEBUG: User login detected");
							System.out.println("DEBUG: Calling checkShareHolderActivation()");
							// A "user" account also needs checkShareHolderActivation(userid) to
							// return true. Otherwise "" is returned even though the credentials
							// matched.
							boolean check=new DataBaseMethodsDuplicate().checkShareHolderActivation(userid);
							System.out.println("DEBUG: Shareholder activation check result = "+check);
							
							if(check==true)
							{
								System.out.println("DEBUG: User activation successful");
								System.out.println("DEBUG: Returning = "+ss.getString("type"));
								return ss.getString("type");
							}
							else
							{
								System.out.println("DEBUG: User activation check failed");
								System.out.println("DEBUG: Returning empty string");
								return "";
							}
						}
						else if(ss.getString("type").equals("admin") || ss.getString("type").equals("masterAdmin"))
						{
							System.out.println("DEBUG: Admin/MasterAdmin login detected");
							System.out.println("DEBUG: Returning = "+ss.getString("type"));
							return ss.getString("type");
						}
						else{
							// A type outside the known set is logged and falls through to return
							// "".
							System.out.println("DEBUG: Unknown user type = "+ss.getString("type"));
						}
					}
					else
					{
						System.out.println("DEBUG: No active login record found for userid = "+userid);
					}
				}
				catch(Exception ee)
				{
					System.out.println("========== EXCEPTION IN loginUser() ==========");
					System.out.println("DEBUG: Exception message = "+ee.getMessage());
					ee.printStackTrace();
					System.out.println("==============================================");
				}
			}
			else
			{
				System.out.println("DEBUG: userid or password is null/empty");
				System.out.println("DEBUG: userid = "+userid);
				System.out.println("DEBUG: password provided = "+(pwd != null && !pwd.trim().equalsIgnoreCase("")));
			}
		}
		else
		{
			System.out.println("DEBUG: userid or password contains single quote (')");
			System.out.println("DEBUG: Returning empty string");
			return "";
		}
		
		System.out.println("DEBUG: Reached final return");
		System.out.println("========== loginUser() END ==========");
		return "";
    }
	
	/**
	 * Inserts one loan request with status 'pending'. It returns 1 if at least one row was written
	 * and 0 otherwise, including on exception. request_date is dereferenced before the try block,
	 * so a null date throws out of the method instead of returning 0.
	 */
	public int loanRequest(int branchId,String shareholder_no,Date request_date,String loan_type,String amount,String frequency,String terms)
	{
    	int count=0;
    	Timestamp mDate = new Timestamp(request_date.getTime());
	    // Zeroing the time fields stores local midnight of the request day; for example,
	    // 14:35:12.5 becomes 00:00:00.0. These setters work in the JVM's default time zone.
	    mDate.setHours(0);
	    mDate.setMinutes(0);
	    mDate.setSeconds(0);
	    mDate.setNanos(0);
        try(Connection conn=DataBaseConnection.JAVAConnection())
        {
            String query="insert into loan_request_from_app(share_holder_no,loan_type,request_date,amount,frequency,terms,branch_id,status)values(?,?,?,?,?,?,?,'pending')";
            PreparedStatement pst=conn.prepareStatement(query);
            pst.setString(1,shareholder_no);
            pst.setString(2,loan_type);
            pst.setTimestamp(3,mDate);
            pst.setString(4,amount);
            pst.setString(5,frequency);
            pst.setString(6,terms);
            pst.setInt(7,branchId);
            int i=pst.executeUpdate();
            if(i>=1)
            	count=1;
        }
    	catch(Exception gg)
		{
			gg.printStackTrace();
		}
        return count;
    }
	 
	 
	/**
	 * Records one payment made through the app. It uses the same midnight truncation and the same
	 * 1/0 result as loanRequest. pay_date must be non-null for the same reason.
	 */
	public int paymentRequest(int branchId,String employee,Date pay_date,String loan_type,String loan_no,String amount,String pay_mode,String saving_type,String transaction_id,String response,String attendance)
	{
		// A null or empty saving_type is stored as "N/A", so that column never receives a blank
		// value from here.
		if(saving_type == null||saving_type.equals(""))
		{
			saving_type = "N/A";
		}
		int count=0;
    	Timestamp mDate = new Timestamp(pay_date.getTime());
	    mDate.setHours(0);
	    mDate.setMinutes(0);
	    mDate.setSeconds(0);
	    mDate.setNanos(0);
	    try(Connection conn=DataBaseConnection.JAVAConnection())
        {
            String query="insert into loan_payment_from_app(employee,loan_type,loan_no,pay_date,amount,pay_mode,saving_type,transaction_id, response, attendance,branch_id)values(?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement pst=conn.prepareStatement(query);
            pst.setString(1,employee);
            pst.setString(2,loan_type);
            pst.setString(3,loan_no);
            pst.setTimestamp(4,mDate);
            pst.setString(5,amount);
            pst.setString(6,pay_mode);
            pst.setString(7,saving_type);
            pst.setString(8,transaction_id);
            pst.setString(9,response);
            pst.setString(10,attendance);
            pst.setInt(11,branchId);
            int i=pst.executeUpdate();
            if(i>=1)
            	count=1;
        }
    	catch(Exception gg)
		{
			gg.printStackTrace();
		}
        return count;
	}
	
	
	/**
	 * Sums approved loan payments with cleared cheques between two days, both inclusive. The total
	 * comes back as the driver's string form. When no rows match, the SQL sum is NULL and
	 * getString returns null; an exception returns "".
	 */
	public String loanCollection(int branchId,Date date, Date date2)
	{
		String dt= sdfForDb.format(date);
		String et=sdfForDb.format(date2);
		
		try(Connection conn=DataBaseConnection.JAVAConnection())
        {
			String qq="select sum(amount) from loanpayment where pay_date>=? and pay_date<=? and receipt_status='approved' and chequeStatus='cleared'  ";
			// Placeholder 1 is the start day and 2 is the end day. The branch clause adds no
			// placeholder.
			PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1,dt);
			st.setString(2,et);
			ResultSet rr=st.executeQuery();
			if(rr.next())
			{
				return rr.getString("sum(amount)");
			}
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return"";
	}
	
	/**
	 * Works like loanCollection but over payment_receipt, limited to receipts whose user_no starts
	 * with userAcroName. qq holds the query text before the sum replaces it on success.
	 */
	public String rdfdCollection(int branchId,Date date, Date date2,String userAcroName)
	{
		String dt= sdfForDb.format(date);
		String et=sdfForDb.format(date2);
		String qq="";
		try(Connection conn=DataBaseConnection.JAVAConnection())
        {
			 qq="select sum(amount) from payment_receipt where user_no like ? and date>=? and date<=? and receipt_status='approved' and chequeStatus='cleared'  ";
			PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			// The appended "%" makes this a prefix match; for example, "AB" matches "AB001" and
			// "AB17".
			st.setString(1,userAcroName+"%");
			st.setString(2,dt);
			st.setString(3,et);
			ResultSet rr=st.executeQuery();
			if(rr.next())
			{
				qq= rr.getString("sum(amount)");
			}
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return qq;
	}
	
	
	/**
	 * Sums approved deposits with cleared cheques in the inclusive day range. No rows gives null
	 * and an exception gives "".
	 */
	public String savingCollection(int branchId,Date date, Date date2)
	{
		String dt= sdfForDb.format(date);
		String et=sdfForDb.format(date2);
		try(Connection conn=DataBaseConnection.JAVAConnection())
        {
			String qq="select sum(amount) from customer_deposit where date>=? and date<=? and status='approved' and chequeStatus='cleared'  ";
			PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1,dt);
			st.setString(2,et);
			ResultSet rr=st.executeQuery();
			if(rr.next())
			{
				return rr.getString("sum(amount)");
			}
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return "";
	
	}

	/**
	 * Sums income rows in the day range that carry a non-empty loan_no. Unlike
	 * dailyIncomeCollection, it applies no status or cheque filter. It returns null when nothing
	 * matches and "" on exception.
	 */
	public String penaltyCollection(int branchId,Date date, Date date2)
	{
		String dt= sdfForDb.format(date);
		String et=sdfForDb.format(date2);
		try(Connection conn=DataBaseConnection.JAVAConnection())
        {
			String qq="select sum(amount) from income_table where income_date>=? and  income_date<=? and loan_no!='' ";
			PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1,dt);
			st.setString(2,et);
			ResultSet rr=st.executeQuery();
			if(rr.next())
			{
				return rr.getString("sum(amount)");
			}
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return "";
	
	}
	
	/**
	 * Inserts one GPS point stamped with the current time, cut to whole seconds by dropping the
	 * nanos. It returns the affected row count, 1 on success, or 0 on exception.
	 */
	public int insertGpsTrackingData(int branchId,String user_id,String latitude,String longitude)
	{
		Timestamp tt=new Timestamp(new java.util.Date().getTime());
		tt.setNanos(0);
		
		try(Connection conn=DataBaseConnection.JAVAConnection())
		{
			String qq="insert into gps_tracking(user_id, latitude, longitude, tracking_date,branch_id) values(?,?,?,?,?) ";
			PreparedStatement st=conn.prepareStatement(qq);
			st.setString(1,user_id);
			st.setString(2,latitude);
			st.setString(3,longitude);
			st.setTimestamp(4,tt);
			st.setInt(5,branchId);
			int i=st.executeUpdate();
			return i;
		}
		catch(Exception gg){
			gg.printStackTrace();
		}
		return 0;
	}

	/**
	 * Sums active, cleared income for one item in the day range and rounds the result to at most
	 * two decimals. getDouble returns 0 for a NULL sum, so an empty range yields 0.0, as does an
	 * exception.
	 */
	public double dailyIncomeCollection(int branchId,Date date, Date date2,String item)
	{
		String dt= sdfForDb.format(date);
		String et=sdfForDb.format(date2);
	
		try(Connection conn=DataBaseConnection.JAVAConnection())
        {
			String qq="select sum(amount) from income_table where income_date>=? and  income_date<=? and item=? and status='active'" + " and chequeStatus='cleared'  ";
			PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1,dt);
			st.setString(2,et);
			st.setString(3,item);
			ResultSet rr=st.executeQuery();
			if(rr.next())
			{
				// Rounding goes through text: 1234.567 formats as "1234.57", which parses back to
				// 1234.57. The "##.##" pattern adds no grouping separators.
				return Double.parseDouble(new DecimalFormat("##.##").format(rr.getDouble("sum(amount)")));
			}
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return 0.0;
	}
	
	/**
	 * Overwrites the bride columns of the reg_table row whose id matches. It returns the number of
	 * rows changed: 0 when no id matches or an exception occurs.
	 */
	public int brideDataInsert(String brideFhname,String briderMname,String brideAddress,String brideBusiness,String brideBusinessPlace,String brideMobileNo,String brideRemark,String id)
	{
		
		try(Connection conn=DataBaseConnection.JAVAConnection())
		{
			String qq="update reg_table set bride_fhname=? , bride_mname=?, bride_address=?, bride_business=?" 
						+", bride_business_place=?, bride_mobile_no=?, bride_remark=? where id=? ";
			PreparedStatement st=conn.prepareStatement(qq);
			st.setString(1,brideFhname);
			st.setString(2,briderMname);
			st.setString(3,brideAddress);
			st.setString(4,brideBusiness);
			st.setString(5,brideBusinessPlace);
			st.setString(6,brideMobileNo);
			st.setString(7,brideRemark);
			st.setString(8,id);
			System.out.println(qq);
			int i=st.executeUpdate();
			return i;
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Writes loan terms into the matching reg_table row and returns the row count, or 0 on
	 * exception. Both dates are formatted before the try block, so a null date throws out of the
	 * method.
	 */
	public int appLoanDataInsert(Date loanDate,String loanAmount,String loanTerms,String emi,String frequency,Date firstEmiDate,String loanRemark,String id)
	{
		String loan_date= sdfForDb.format(loanDate);
		String first_emi_date=sdfForDb.format(firstEmiDate);
		try(Connection conn=DataBaseConnection.JAVAConnection())
		{
			// Both dates are stored as yyyy-MM-dd text. Amount, terms and emi are passed through
			// as received strings.
			String qq="update reg_table set loan_date=? , loan_amount=?, terms=?, emi=?" 
						+", frequency=?, first_emi_date=?, loan_remark=? where id=? ";
			PreparedStatement st=conn.prepareStatement(qq);
			st.setString(1,loan_date);
			st.setString(2,loanAmount);
			st.setString(3,loanTerms);
			st.setString(4,emi);
			st.setString(5,frequency);
			st.setString(6,first_emi_date);
			st.setString(7,loanRemark);
			st.setString(8,id);
			int i=st.executeUpdate();
			return i;
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Returns true when any gps_tracking row for this user has exactly these latitude and
	 * longitude strings. The values must match as text, so "12.50" and "12.5" count as different.
	 * It returns false when nothing matches or on exception.
	 */
	public boolean checkGpsLastEntry(String userId,String latitude,String longitude)
	{
		try(Connection conn=DataBaseConnection.JAVAConnection())
		{
			// The ordering and limit only decide which matching row is read. The result depends
			// only on whether one exists.
			String qq="select * from gps_tracking where user_id=? and latitude=? and longitude=? order by id desc limit 1 ";
			PreparedStatement st=conn.prepareStatement(qq);
			st.setString(1,userId);
			st.setString(2,latitude);
			st.setString(3,longitude);
			ResultSet rr=st.executeQuery();
			if(rr.next())
			{
				return true;
			}
		}
		catch(Exception gg)
		{
			gg.printStackTrace();
		}
		return false;
	}
	

	/**
	 * Overload of paymentRequest that also stores payment_proof as the twelfth parameter. Its
	 * defaulting, truncation and 1/0 result match the eleven-argument version.
	 */
	public int paymentRequest(int branchId,String employee,Date pay_date,String loan_type,String loan_no,String amount,String pay_mode,String saving_type,String transaction_id,String response,String attendance,String payment_proof)
	{
		// Same rule as the other overload: a null or empty saving_type becomes "N/A".
		if(saving_type == null||saving_type.equals(""))
		{
			saving_type = "N/A";
		}
		int count=0;
    	Timestamp mDate = new Timestamp(pay_date.getTime());
	    mDate.setHours(0);
	    mDate.setMinutes(0);
	    mDate.setSeconds(0);
	    mDate.setNanos(0);
	    try(Connection conn=DataBaseConnection.JAVAConnection())
        {
            String query="insert into loan_payment_from_app(employee,loan_type,loan_no,pay_date,amount,pay_mode,saving_type,transaction_id,response,attendance,branch_id,payment_proof) values(?,?,?,?,?,?,?,?,?,?,?,?)";
            PreparedStatement pst=conn.prepareStatement(query);
            pst.setString(1,employee);
            pst.setString(2,loan_type);
            pst.setString(3,loan_no);
            pst.setTimestamp(4,mDate);
            pst.setString(5,amount);
            pst.setString(6,pay_mode);
            pst.setString(7,saving_type);
            pst.setString(8,transaction_id);
            pst.setString(9,response);
            pst.setString(10,attendance);
            pst.setInt(11,branchId);
            pst.setString(12,payment_proof);
            int i=pst.executeUpdate();
            if(i>=1)
            	count=1;
        }
    	catch(Exception gg)
		{
			gg.printStackTrace();
		}
        return count;
	}
	
}
