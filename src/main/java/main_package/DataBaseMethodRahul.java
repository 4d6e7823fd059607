/*
 * Gives a JSF and PrimeFaces web app JDBC helpers for reading and writing loan, branch, cheque,
 * login and profit-and-loss data. Each method opens its own connection from
 * DataBaseConnection.JAVAConnection() and binds its inputs as statement parameters. Errors are
 * printed and swallowed, so callers get a default (empty string, null, zero or the list they
 * passed) instead of an exception. The longest path is insertFirmDetails: it inserts firm_detail
 * rows, then seeds the new branch through the cityname, company_shares, fy_setting,
 * master_setting, branch_allocate_table and login inserts, one connection per step and with no
 * shared transaction. Where a loan type names the table to query, quotedTableName checks and
 * quotes it first.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import elralia.DataBaseReportMethods;

/**
 * Holds no state besides serialVersionUID, so any instance serves any caller, and the methods
 * share nothing except the order insertFirmDetails imposes on its seeding calls.
 */
public class DataBaseMethodRahul implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Walks every matching row and overwrites umrnNo each time, so the last row the driver returns
	 * wins; with no ORDER BY that order is left to the database. Returns an empty string when
	 * nothing matches or the query fails.
	 */
	public String umrnNoByLoanNoFromLoanPaymentTable(String loanNo)
	{
		String umrnNo="";
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query = "select * from loan_payment_from_app where loan_no = ?";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1, loanNo);
					ResultSet rs = ps.executeQuery();
					while(rs.next())
					{
						umrnNo=rs.getString("umrn_no");
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			} 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return umrnNo;
	}


	/**
	 * Reads only the first matching debit_loan row. Unlike the loan_payment_from_app lookup above,
	 * it returns null rather than an empty string when no row exists or an error occurs.
	 */
	public String umrnNoByLoanNoFromDebitLoanTable(String loanNo)
	{
		String value=null;
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query = "SELECT umrn_no FROM debit_loan WHERE loanNo =?";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{

					ps.setString(1,loanNo);
					try (ResultSet rs = ps.executeQuery()) 
					{
						if (rs.next()) 
							value=rs.getString("umrn_no");

					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			} 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Uses the loan type itself as the table name and picks the key column from it. For
	 * "grouploan" with a driver quote string of a backtick, the query is SELECT branch_id FROM
	 * `grouploan` WHERE sub_loan_no = ?. Any other type is matched on loanNo. Returns 0 when no
	 * row matches or quotedTableName rejects the type.
	 */
	public int branchIdByLoanTypeAndLoanNo(String loanType,String loanNo)
	{
		String column = "loanNo";
		int branchId=0;

		// equalsIgnoreCase lets "GroupLoan" or "GROUPLOAN" select the sub_loan_no column as well.
		if ("grouploan".equalsIgnoreCase(loanType)) 
			column = "sub_loan_no";
		
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query = new StringBuilder("SELECT branch_id FROM ")
						.append(quotedTableName(conn, loanType))
						.append(" WHERE ")
						.append(column)
						.append("  = ?").toString();
				try (PreparedStatement ps = conn.prepareStatement(query))
				{

					ps.setString(1, loanNo);
					try (ResultSet rs = ps.executeQuery()) 
					{

						if (rs.next()) 
							branchId=rs.getInt("branch_id");
						
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			} 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return branchId;
	}

	/**
	 * A table name cannot be bound as a statement parameter, so it is checked here before being
	 * spliced into SQL text. Null or empty names are refused. The thrown SQLException is caught
	 * and printed by each caller, which then returns its default.
	 */
	private static String quotedTableName(Connection conn, String name) throws SQLException
	{
		if (name == null || name.isEmpty())
			throw new SQLException("Invalid table name");
		String quote = conn.getMetaData().getIdentifierQuoteString();
		// JDBC reports a single space when the database does not support quoted identifiers, which
		// is why the value is trimmed. In that case only letters, digits and underscores are
		// allowed, and the name is returned bare.
		if (quote == null || quote.trim().isEmpty())
		{
			for (char c : name.toCharArray())
				if (!Character.isLetterOrDigit(c) && c != '_')
					throw new SQLException("Invalid table name");
			return name;
		}
		// Refusing a name that contains the quote string keeps it from closing the quoted
		// identifier early. For example, "personalloan" with a double-quote string becomes
		// "\"personalloan\"".
		if (name.contains(quote))
			throw new SQLException("Invalid table name");
		return quote + name + quote;
	}

	/**
	 * Sorts the loan's payments by pay_date, newest first, and keeps one row, returning its
	 * pay_date as text. Returns null when the loan has no payments.
	 */
	public String lastPaidEmiDateByLoanNo(String loanNo)
	{
		String lastDate=null;

		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()
					)
			{
				String query = "SELECT pay_date FROM loanpayment WHERE loanNo = ? ORDER BY pay_date DESC LIMIT 1";
				try (PreparedStatement ps = conn.prepareStatement(query)) 
				{
					ps.setString(1, loanNo);
					try (ResultSet rs = ps.executeQuery()) 
					{
						while (rs.next()) 
							lastDate=rs.getString("pay_date");

					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return lastDate;
	}

	/**
	 * Inserts one firm_detail row per list element. Every row shares the given addresses, mobile
	 * and branch values and takes only the name, logo, paths, validity and sender from the
	 * element. The fixed literals in slots 10 to 14, 19 and 20 are stored as given.
	 */
	public String insertFirmDetails(ArrayList<LastBranchDetailsListInfo> List,String mobile,String address1, String address2, String address3, String address4,String branchCode,String branchName,String userName,String password,Connection con)
	{
		int branchId=0;
		int i=0;
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query = "INSERT INTO firm_detail( address1, address2, address3, address4, name, logo, file_upload_path, file_view_path, mobile_no, member_age_limit, dealer_percent, mobile_no_two, mobile_no_three, check_mobile_duplicacy, software_validity, sent_by, branch_code, branch_name, branch_start, scheme_start) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				try (PreparedStatement ps = conn.prepareStatement(query)) 
				{
					for(LastBranchDetailsListInfo pp:List)
					{	
						ps.setString(1,address1);
						ps.setString(2, address2);
						ps.setString(3, address3);
						ps.setString(4,  address4);
						ps.setString(5,  pp.getName());
						ps.setString(6,  pp.getLogo());
						ps.setString(7,  pp.getFile_upload_path());
						ps.setString(8,  pp.getFile_view_path());
						ps.setString(9,  mobile);
						ps.setString(10,"65");
						ps.setString(11,  "0");
						ps.setString(12,  "");
						ps.setString(13,  "");
						ps.setString(14,  "active");
						ps.setString(15,  pp.getSoftware_validity());
						ps.setString(16,  pp.getSent_by());
						ps.setString(17,  branchCode);		
						ps.setString(18,  branchName);
						ps.setString(19, "true");
						ps.setString(20, "false");
						// i keeps only the count from the last insert, so the success message
						// depends on that final row alone. An empty list inserts nothing and shows
						// no message.
						i=ps.executeUpdate();
					}
					if(i>0)
					{
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("BRANCH ADDED..!!!"));

					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
					// A failed insert returns here, before any seeding step runs. An empty list
					// raises no error, so the seeding below still runs with whatever id branchId
					// finds for the code.
					return "";
				}
			} 
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
			return "";
		}
		// The order matters. The new branch id is read back by branch code after the insert, and
		// every seeding call needs it. If several firm_detail rows share the code, branchId yields
		// the last id it reads.
		branchId=branchId(branchCode);
		cityTableEntry(branchName,branchId);
		companyShare(branchId);
		fySetting(branchId);
		masterSettingEntry(branchId);
		ArrayList<String> ss=new ArrayList<>();
		// Gives the fixed set of existing login ids returned by loginTableAdminId an active
		// allocation to the new branch.
		ss=loginTableAdminId();
		branchAllocateTableEntry(ss,branchId,branchName);
		// The branch login must be inserted before idByBranchIdFromLogin can find its id, which is
		// then allocated to the branch as well.
		loginTableEntry(userName,password,mobile,branchId);
		String id=idByBranchIdFromLogin(branchId);
		branchAllocateFinal(branchId,id,branchName);
		return "";
	}
	/**
	 * Writes a single active allocation linking userId to the branch, using the same insert as
	 * branchAllocateTableEntry but for one user.
	 */
	public void branchAllocateFinal(int branchId,String userId,String branchName)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query = "insert into branch_allocate_table(branch_id,branch_name,user_id,status)values(?,?,?,?)";
				try (PreparedStatement ps = conn.prepareStatement(query)) 
				{
					ps.setInt(1, branchId);
					ps.setString(2, branchName);
					ps.setString(3,userId);
					ps.setString(4,"active");
					ps.execute();
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			} 
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Copies the fy_setting row with the highest id to the new branch. If the table is empty, the
	 * five fields stay empty strings and that blank row is still inserted.
	 */
	public void fySetting(int branchId)
	{
		String financial_year="",fy_start_date="",fy_end_date="",data_freeze_status="",status="";
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{				
				String query="select * from fy_setting order by id desc limit 1";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					try (ResultSet rs = ps.executeQuery()) 
					{
						while(rs.next())
						{
							financial_year=rs.getString("financial_year");
							fy_start_date=rs.getString("fy_start_date");
							fy_end_date=rs.getString("fy_end_date");
							data_freeze_status=rs.getString("data_freeze_status");
							status=rs.getString("status");
						}
						// Runs while this method's connection and result set are still open, so
						// fysettingfilling opens a second connection alongside them.
						fysettingfilling(financial_year,fy_start_date,fy_end_date,data_freeze_status,status,branchId);
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Inserts one fy_setting row for branch_id with the values passed in; errors are printed and
	 * nothing is returned.
	 */
	public void fysettingfilling(String financial_year,String fy_start_date,String fy_end_date,String data_freeze_status,String status,int branch_id)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query = "INSERT INTO fy_setting(financial_year, fy_start_date, fy_end_date, data_freeze_status, status, branch_id) VALUES (?, ?, ?, ?, ?, ?)";
				try (PreparedStatement ps = conn.prepareStatement(query)) 
				{
					ps.setString(1,financial_year);
					ps.setString(2, fy_start_date);
					ps.setString(3, fy_end_date);
					ps.setString(4, data_freeze_status);
					ps.setString(5, status);
					ps.setInt(6,branch_id);
					ps.executeUpdate();
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			} 
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Seeds one company_shares row for the branch with fixed starting values, most of them passed
	 * as strings, and an empty transfer_from.
	 */
	public void companyShare(int branchId)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query = "INSERT INTO company_shares(no_of_shares, share_amount, shares_alloted, company_capital_amount, amount_shared, share_amt_member, share_check, branch_id, transfer_from) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1,"10000");
					ps.setString(2,"10");
					ps.setString(3,"0.0");
					ps.setString(4, "0");
					ps.setString(5, "0");
					ps.setString(6,"no");
					ps.setString(7,"no");
					ps.setInt(8, branchId);
					ps.setString(9,"");
					ps.executeUpdate();
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			} 
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Looks up firm_detail rows by branch code and keeps the id of the last row read. Returns 0
	 * when the code is unknown or the query fails.
	 */
	public int  branchId(String branchCode)
	{
		int bi=0;
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String queryGE = "select * from firm_detail where branch_code = ?";
				try (PreparedStatement ps = conn.prepareStatement(queryGE))
				{
					ps.setString(1, branchCode);
					try (ResultSet rs = ps.executeQuery())
					{
						while (rs.next())
						{
							bi=rs.getInt("id");
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}	
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			} 
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}	
		return bi;
	}
	/**
	 * Records the given name as a cityname row for the branch; insertFirmDetails passes the branch
	 * name here.
	 */
	public void cityTableEntry(String cityname,int branchId)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query = "insert into cityname(cityname,branch_id)value(?,?)";
				try(PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1, cityname);
					ps.setInt(2,branchId);
					ps.executeUpdate();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}	
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Stores the text after the first "/" in loanNo, trimmed, as the sub-loan number, so "G12/
	 * 005" becomes "005". The split runs before the try, so a loanNo with no "/" throws
	 * ArrayIndexOutOfBoundsException straight to the caller, and a null loanNo throws
	 * NullPointerException. client_no goes into the shareholder_no column.
	 */
	public void GLchqueDetailEntry(String loanNo,String chequeHolderName,String chequeType1,String chequeNo,String bankName,String bankIfsc,String bankBranch,String client_no,String bankAccNo)
	{
		int i=0;
		String subLoanNo = loanNo.split("/")[1].trim();	

		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query = "INSERT INTO cheque_gl_entry (sub_loan_no, cheque_holder_name, cheque_type1, cheque_no, bank_name, bank_Ifsc, bank_branch , shareholder_no, bank_acc_no) VALUES (?, ?, ?, ?, ?, ?, ? ,?, ?)";
				try (PreparedStatement ps = conn.prepareStatement(query)) 
				{
					ps.setString(1, subLoanNo);
					ps.setString(2, chequeHolderName);
					ps.setString(3, chequeType1);
					ps.setString(4, chequeNo);
					ps.setString(5,bankName);
					ps.setString(6,bankIfsc);
					ps.setString(7,bankBranch);
					ps.setString(8,client_no);
					ps.setString(9,bankAccNo);
					i= ps.executeUpdate();
					if(i>0)
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Cheque Details Submit Successfully..!!"));

				}
				catch (final Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Builds dropdown items from bank_table: the label is bank_name, a slash and bank_branch, and
	 * the value is the row id as a string. String.valueOf turns a null bank_name into the text
	 * "null". Returns an empty list on failure.
	 */
	public ArrayList<SelectItem> bankNameList()
	{
		ArrayList<SelectItem> iL=new ArrayList<>();
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query="select id,bank_name,bank_branch from bank_table";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					try (ResultSet rs = ps.executeQuery())
					{
						while(rs.next())
						{
							SelectItem rr=new SelectItem();
							rr.setLabel(new StringBuilder(String.valueOf(rs.getString("bank_name"))).append("/").append(rs.getString("bank_branch")).toString());
							rr.setValue(rs.getString("id"));
							iL.add(rr);
						}
					}	
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}	
		return iL;
	}
	/**
	 * Collects login ids for the three fixed userid values, in whatever order the rows come back.
	 * A userid with no login row is simply missing from the list.
	 */
	public ArrayList<String> loginTableAdminId()
	{
		ArrayList<String> ss=new ArrayList<>();
		String id="";
		try
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query="SELECT id FROM login WHERE userid IN (?, ?, ?)";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1, "admin");
					ps.setString(2, "321024");
					ps.setString(3, "demo_user");
					try (ResultSet rs = ps.executeQuery()) 
					{
						while(rs.next())
						{
							id=rs.getString("id");
							ss.add(id);
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return ss;
	}	
	/**
	 * Copies the master_setting rows of the branch that owns the newest master_setting row, using
	 * them as a template. The template is read before any insert, so the new rows never feed back
	 * into it.
	 */
	public void masterSettingEntry(int branchId)
	{
		int firstValue=0;
		String elValue="";
		String id=lastNumberCheck();				
		ArrayList<masterSettingInfo> masterSettingList=new ArrayList<>();
		masterSettingList=masterSettingValueList(masterSettingList,id);
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="insert into master_setting(account_initial,account_length,account_type,branch_id)values(?,?,?,?)";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{					
					for(masterSettingInfo msi:masterSettingList)					
					{						
						// A plain number is incremented: "100" is stored as 101 and remembered in
						// firstValue. A dashed value keeps its text up to and including the dash
						// and appends the last remembered number, so "SB-7" after "100" becomes
						// "SB-101". A dashed row seen before any plain number gets 0, giving
						// "SB-0".
						if(!msi.getAccount_initial().contains("-"))										
						{							
							// A value with no dash that is not a number throws
							// NumberFormatException here. With no inner catch, the outer handler
							// ends the loop and the remaining template rows are never inserted.
							firstValue=Integer.valueOf(msi.getAccount_initial());
							firstValue++;
							ps.setInt(1, firstValue);						
						}	
						else					
						{						
							elValue=msi.getAccount_initial();	
							elValue=(elValue.contains("-"))?elValue.substring(0,elValue.indexOf('-')+1):elValue;
							elValue=new StringBuilder(String.valueOf(elValue)).append(String.valueOf(firstValue)).toString();						
							ps.setString(1, elValue);					
						}							
							ps.setString(2, msi.getAccount_length());					
							ps.setString(3, msi.getAccount_type());					
							ps.setInt(4, branchId);					
							ps.executeUpdate();								
							}				
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Appends the master_setting rows whose branch_id equals lastId to the caller's list, copying
	 * only the initial, length and type, and returns that same list.
	 */
	public ArrayList<masterSettingInfo> masterSettingValueList(ArrayList<masterSettingInfo> List,String lastId)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query="select * from master_setting where branch_id = ?";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1,lastId);
					try (ResultSet rs = ps.executeQuery()) 
					{
						while(rs.next())
						{
							masterSettingInfo ll=new masterSettingInfo();
							ll.setAccount_initial(rs.getString("account_initial"));
							ll.setAccount_length(rs.getString("account_length"));
							ll.setAccount_type(rs.getString("account_type"));
							List.add(ll);
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return List;
	}
	/**
	 * Returns the branch_id of the master_setting row with the highest id as text, or an empty
	 * string when the table is empty or the query fails.
	 */
	public String lastNumberCheck()
	{
		String lastValue="";
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="SELECT id,branch_id FROM master_setting ORDER BY id DESC LIMIT 1";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					try (ResultSet rs = ps.executeQuery())
					{
						while(rs.next())
							lastValue=rs.getString("branch_id");

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return lastValue;
	}
	/**
	 * Appends one entry per cheque_gl_entry row for the shareholder, with entry_date formatted as
	 * day-month-year joined by dashes. A null entry_date throws NullPointerException, caught by
	 * the inner handler, which stops reading but keeps the rows already added.
	 */
	public ArrayList<ChequeDetailsEntryInfo> checkDetailByshareHolderNo(ArrayList<ChequeDetailsEntryInfo> list,String shareHolderNo)
	{
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");

		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query="select * from cheque_gl_entry where shareholder_no=?";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1, shareHolderNo);
					try (ResultSet rs = ps.executeQuery()) 
					{
						while(rs.next())
						{
							ChequeDetailsEntryInfo cde=new ChequeDetailsEntryInfo();
							cde.setBank_branch(rs.getString("bank_branch"));
							cde.setBank_Ifsc(rs.getString("bank_ifsc"));
							cde.setBank_name(rs.getString("bank_name"));
							cde.setCheque_holder_name(rs.getString("cheque_holder_name"));
							cde.setCheque_no(rs.getString("cheque_no"));
							cde.setCheque_type1(rs.getString("cheque_type1"));
							cde.setEntry_date(rs.getDate("entry_date").toLocalDate().format(formatter));
							cde.setShareholder_no(rs.getString("shareholder_no"));
							cde.setSub_loan_no(rs.getString("sub_loan_no"));
							cde.setBankAccNo(rs.getString("bank_acc_no"));
							list.add(cde);
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}	
		return list;
	}
	/**
	 * Inserts one active allocation per user id, reusing a single prepared statement. An error
	 * stops the loop, so later users in the list get no row.
	 */
	public void branchAllocateTableEntry(ArrayList<String> userList,int branchId,String branchName)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="insert into branch_allocate_table(branch_id,branch_name,user_id,status)values(?,?,?,?)";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					for (String tt: userList)
					{
						ps.setInt(1, branchId);
						ps.setString(2, branchName);
						ps.setString(3,tt);
						ps.setString(4,"active");
						ps.executeUpdate();
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Adds a login row holding the given userid, password and mobile, with type "admin" and status
	 * "active", tied to the branch.
	 */
	public void loginTableEntry(String userid,String password,String mobNo,int branchId)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="insert into login(userid,password,type,status,mobile_no,branch_id)values(?,?,?,?,?,?)";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1,userid);
					ps.setString(2,password);
					ps.setString(3,"admin");
					ps.setString(4,"active");
					ps.setString(5,mobNo);
					ps.setInt(6, branchId);
					ps.executeUpdate();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Returns the id of the first login row the query yields for the branch, or an empty string
	 * when there is none.
	 */
	public String idByBranchIdFromLogin(int branchId)
	{
		String id="";
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="select * from login where branch_id = ?";
				try (PreparedStatement ps = conn.prepareStatement(query)) 
				{
					ps.setInt(1, branchId);
					try (ResultSet rs = ps.executeQuery()) 
					{
						if(rs.next())
							id=rs.getString("id");

					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return id;
	}
	/**
	 * Appends the cheque and bank fields of each shareholder_info row matching both the
	 * shareholder number and the branch, and returns the same list.
	 */
	public ArrayList<UserInfo> shareHolderAppBankDetails(String shareHolderNo,int branchId,ArrayList<UserInfo> list)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="select * from shareholder_info where shareholderno = ? and branch_id =?";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1,shareHolderNo);
					ps.setInt(2,branchId);
					try (ResultSet rs = ps.executeQuery()) 
					{
						while(rs.next()) 
						{	
							UserInfo ui=new UserInfo();
							ui.setChequeNo(rs.getString("cheque_no"));
							ui.setAccountNo(rs.getString("bank_accountNo"));
							ui.setBank_name(rs.getString("bank_name"));
							ui.setBranch(rs.getString("branch"));
							ui.setBankIfsc(rs.getString("bank_ifsc"));
							list.add(ui);
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}	
		return list;
	}
	/**
	 * Reads from the table named by loanType after quotedTableName checks it, filtered by
	 * shareholder and branch. Each column is copied as a string into a new entry. A column missing
	 * from that table throws inside the loop, so rows already added are kept and the rest are
	 * skipped.
	 */
	public ArrayList<nomineeGuarantorBankInfo> applicantPersonalloanDetailByShareHolderNo(String loanType,String shareHolderNo,ArrayList<nomineeGuarantorBankInfo> nGList,int branchId)
	{
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				String query="select * from "+quotedTableName(conn, loanType)+" where shareholderno = ? and branch_id=?";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1,shareHolderNo);
					ps.setInt(2,branchId);
					try (ResultSet rs = ps.executeQuery()) {
						System.out.println(new StringBuilder("query for per || :").append(query).toString());
						while(rs.next())
						{
							nomineeGuarantorBankInfo ng=new nomineeGuarantorBankInfo();
							ng.setShareholderno(rs.getString("shareholderno"));
							ng.setLoanNo(rs.getString("loanNo"));
							ng.setIdproof(rs.getString("idproof"));
							ng.setFilecharge(rs.getString("filecharge"));
							ng.setLoanAmount(rs.getString("loanAmount"));
							ng.setInterest(rs.getString("interest"));
							ng.setTerms(rs.getString("terms"));
							ng.setFrequency(rs.getString("frequency"));
							ng.setEmi(rs.getString("emi"));
							ng.setFirstguarantor(rs.getString("firstguarantor"));
							ng.setSecondguarantor(rs.getString("secondguarantor"));
							ng.setRequestDate(rs.getString("requestDate"));
							ng.setStatus(rs.getString("status"));
							ng.setApprovalDate(rs.getString("approvalDate"));
							ng.setReason(rs.getString("reason"));
							ng.setRD_FD_no(rs.getString("RD_FD_no"));
							ng.setPaidStatus(rs.getString("paidStatus"));
							ng.setDiscount(rs.getString("discount"));
							ng.setEmiType(rs.getString("emiType"));
							ng.setEmi_due_date(rs.getString("emi_due_date"));
							ng.setApp_chq_no(rs.getString("app_chq_no"));
							ng.setApp_acc_no(rs.getString("app_acc_no"));
							ng.setApp_bank_name(rs.getString("app_bank_name"));
							ng.setApp_bank_branch(rs.getString("app_bank_branch"));
							ng.setG1_chq_no(rs.getString("g1_chq_no"));
							ng.setG1_acc_no(rs.getString("g1_acc_no"));
							ng.setG1_bank_name(rs.getString("g1_bank_name"));
							ng.setG1_bank_branch(rs.getString("g1_bank_branch"));
							ng.setG2_chq_no(rs.getString("g2_chq_no"));
							ng.setG2_acc_no(rs.getString("g2_acc_no"));
							ng.setG2_bank_name(rs.getString("g2_bank_name"));
							ng.setG2_bank_branch(rs.getString("g2_bank_branch"));
							ng.setDsacode(rs.getString("dsacode"));
							ng.setCommission(rs.getString("commission"));
							ng.setIncrease_amount(rs.getString("increase_amount"));
							ng.setInsurance_fee(rs.getString("insurance_fee"));
							ng.setUser_id(rs.getString("user_id"));
							ng.setRestructure_status(rs.getString("restructure_status"));
							ng.setPlan_no(rs.getString("plan_no"));
							ng.setCenter(rs.getString("center"));
							ng.setEmi_mode(rs.getString("emi_mode"));
							ng.setExtra_amount(rs.getString("extra_amount"));
							ng.setEntry_date(rs.getString("entry_date"));
							ng.setRemark(rs.getString("remark"));
							ng.setDoc1(rs.getString("doc1"));
							ng.setDoc2(rs.getString("doc2"));
							ng.setDoc3(rs.getString("doc3"));
							ng.setDoc4(rs.getString("doc4"));
							ng.setDoc5(rs.getString("doc5"));
							ng.setNom_chq_no(rs.getString("nom_chq_no"));
							ng.setNom_acc_no(rs.getString("nom_acc_no"));
							ng.setNom_bank_name(rs.getString("nom_bank_name"));
							ng.setNom_bank_branch(rs.getString("nom_bank_branch"));
							ng.setNom_bank_ifsc(rs.getString("nom_bank_ifsc"));
							ng.setApp_bank_ifsc(rs.getString("app_bank_ifsc"));
							ng.setG1_bank_ifsc(rs.getString("g1_bank_ifsc"));
							ng.setG2_bank_ifsc(rs.getString("g2_bank_ifsc"));
							ng.setBranch_id(rs.getString("branch_id"));
							ng.setDoc6(rs.getString("doc6"));
							ng.setDoc7(rs.getString("doc7"));
							ng.setDoc8(rs.getString("doc8"));
							ng.setDoc9(rs.getString("doc9"));
							ng.setDoc10(rs.getString("doc10"));
							nGList.add(ng);
						}
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return nGList;
	}
	/**
	 * Builds a loan statement and delivers it through the HTTP session, not through the caller's
	 * list: loanList is reassigned to a new list, so the argument is never filled. It requires an
	 * existing session, because getSession(false) returns null when there is none and setAttribute
	 * would then throw.
	 */
	public void loanStatement(LoanInfo selectedLoan,ArrayList<UserInfo> loanList)
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		loanList=new ArrayList<>();
		LoanInfo obj=null;

		try {
		// Only the loan type text "Group Loan", in any case, uses the sub-loan number and the
		// grouploan lookup; every other type is read as a personal loan by loan number.
		if (selectedLoan.getLoanType().equalsIgnoreCase("Group Loan"))
		{
			obj=new DataBaseMethods().loanInfoByLoanNoLoanType(selectedLoan.getSubLoanNo(), "grouploan", conn);
			// amount is the total interest, term times instalment minus principal. For a term of
			// 12, an instalment of 1100 and a loan of 12000, amount is 1200 and the financed and
			// opening amounts are 13200.
			double amount=((Double.valueOf(obj.getLoanTerm()))*(obj.getInstallAmount()))-Double.valueOf(obj.getLoanAmount());
			UserInfo tt=new UserInfo();
			tt.setCashRecievedStatus("AMT FINANCED");
			tt.setEntryDate(obj.getApprovalDate());
			tt.setFinanceAmt(Double.valueOf(obj.getLoanAmount())+amount);
			tt.setAmount(0.0);
			tt.setRecievedAmount(0.0);
			tt.setStatus("");
			tt.setBalance(0.0);
			tt.setOpeningAmt(Double.valueOf(obj.getLoanAmount())+amount);
			
			loanList.add(tt);

			// The opening row is added first and also passed on, so the report method can extend
			// the list from it before the result replaces loanList.
			loanList=new DataBaseReportMethods().loanStatementForSurya(selectedLoan.getSubLoanNo(), selectedLoan.getLoanType(),loanList,tt,conn);
		}
		else 
		{
			obj=new DataBaseMethods().loanInfoByLoanNoLoanType(selectedLoan.getLoanNo(), "personalloan", conn);
			double amount=((Double.valueOf(obj.getLoanTerm()))*(obj.getInstallAmount()))-Double.valueOf(obj.getLoanAmount());
			
			UserInfo tt=new UserInfo();
			tt.setCashRecievedStatus("AMT FINANCED");
			tt.setEntryDate(obj.getApprovalDate());
			tt.setFinanceAmt(Double.valueOf(obj.getLoanAmount())+amount);
			tt.setAmount(0.0);
			tt.setRecievedAmount(0.0);
			tt.setStatus("");
			tt.setBalance(0.0);
			tt.setOpeningAmt(Double.valueOf(obj.getLoanAmount())+amount); 

			loanList.add(tt);
			loanList=new DataBaseReportMethods().loanStatementForSurya(selectedLoan.getLoanNo(), selectedLoan.getLoanType(),loanList,tt,conn);
			double a=0;
			int i = 0;
		}
		} finally {
			// The shared connection is closed only after both lookups and the report method have
			// used it, even when one of them throws.
			try { if (conn != null) conn.close(); } catch (SQLException e) { e.printStackTrace(); }
		}

		// Sorting uses UserInfo's own ordering, so rows added by the report method land in that
		// order next to the opening row.
		Collections.sort(loanList);
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false); 

		// The penalty and cheque-charge totals are always reset to zero for this statement.
		ss.setAttribute("penaltyAmount",0.0);
		ss.setAttribute("penaltyPaid",0.0);
		ss.setAttribute("penaltyDue",0.0);
		ss.setAttribute("totalChqCharge",0.0);
		ss.setAttribute("paidChqCharge",0.0);
		
		ss.setAttribute("dailyPayList", loanList);
		ss.setAttribute("selectedVal", selectedLoan);
		ss.setAttribute("operationVal", "loan");
		
		// The window.open call runs in the browser once the response arrives, and the new page
		// reads the statement from the session attributes set above.
		RequestContext.getCurrentInstance().execute("window.open('loanStatementForUser.xhtml')");
	}

	/**
	 * Returns one entry per group_head of type 'Expense' with only its name filled in, ready for
	 * selectExpense to add amounts. Each name is also printed.
	 */
	public ArrayList<ProfitAndLoss2Info> profitAndLossListSunlog()
	{
		int i=1; 
		ArrayList<ProfitAndLoss2Info> pl = new ArrayList<ProfitAndLoss2Info>(); 
		String query="";
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				query="select * from group_head where group_head_type ='Expense' ";
				System.out.println(query);
				try (PreparedStatement ps = conn.prepareStatement(query))
				{

					try (ResultSet rs = ps.executeQuery())  
					{
						while(rs.next()) 
						{
							ProfitAndLoss2Info ll=new ProfitAndLoss2Info();
							ll.setGroup_head_name(rs.getString("group_head_name"));
							System.out.println(rs.getString("group_head_name"));
							pl.add(ll);
						}
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return pl;
	}
	/**
	 * Same as the expense list but for group heads of type 'income', without printing.
	 */
	public ArrayList<ProfitAndLoss2Info> profitAndLossListSunlogIncome()
	{
		int i=1; 
		ArrayList<ProfitAndLoss2Info> pl = new ArrayList<ProfitAndLoss2Info>(); 
		String query="";
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection()) 
			{
				query="select * from group_head where group_head_type ='income' ";

				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					try (ResultSet rs = ps.executeQuery())  
					{
						while(rs.next()) 
						{
							ProfitAndLoss2Info ll=new ProfitAndLoss2Info();
							ll.setGroup_head_name(rs.getString("group_head_name"));
							pl.add(ll); 
						}
					}
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return pl;
	}
	/**
	 * For each head, adds up income_table amounts whose item equals the head name and whose
	 * income_date equals the timestamp text, then stores the total on that head. For example, rows
	 * of 250.0 and 100.0 set 350.0, and a head with no rows is set to 0.0. Each head opens its own
	 * connection, and a failed query leaves that head's amount untouched.
	 */
	public void selectIncome(ArrayList<ProfitAndLoss2Info> pl,Date date)
	{
		String incomeName="";
		double incomeAmount=0.0;

		Timestamp tt=new Timestamp(date.getTime());
		ArrayList<ProfitAndLoss2Info> listIncome = new ArrayList<ProfitAndLoss2Info>();
		for (ProfitAndLoss2Info in: pl) 
		{
			incomeAmount=0;
			String qq="select * from income_table where "
					+ "item = ? and income_date = ?";
			try 
			{
				try (Connection conn = DataBaseConnection.JAVAConnection())
				{
					try 
					{
						try (PreparedStatement ps = conn.prepareStatement(qq)) 
						{
							ps.setString(1, in.getGroup_head_name());
							// Timestamp.toString gives the full date and time with fractional
							// seconds, so only rows whose stored value compares equal to that
							// exact text are summed.
							ps.setString(2, String.valueOf(tt));

							try (ResultSet rs = ps.executeQuery())
							{

								while(rs.next())
								{
									ProfitAndLoss2Info pn1 = new ProfitAndLoss2Info();
									incomeAmount=incomeAmount+rs.getDouble("amount");

								}

								in.setIndirectIncomeAmount(incomeAmount);
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Mirrors selectIncome against expense_table and expense_date, setting each head's expense
	 * total. The incomeName and incomeAmount arguments are not read.
	 */
	public void selectExpense(ArrayList<ProfitAndLoss2Info> pl,String incomeName,double incomeAmount,Date date)
	{
		String ExpenseName="";
		double ExpenseAmount=0.0;
		Timestamp tt=new Timestamp(date.getTime());
		ArrayList<ProfitAndLoss2Info> listIncome = new ArrayList<ProfitAndLoss2Info>();
		for (ProfitAndLoss2Info in: pl) 
		{
			ExpenseAmount=0;
			String qq="select * from expense_table where "
					+ "item = ? and expense_date = ?";
			System.out.println(qq);
			try 
			{
				try (Connection conn = DataBaseConnection.JAVAConnection())
				{
					try 
					{
						try (PreparedStatement ps = conn.prepareStatement(qq)) 
						{
							ps.setString(1, in.getGroup_head_name());
							ps.setString(2, String.valueOf(tt));

							try (ResultSet rs = ps.executeQuery()) 
							{
								while(rs.next())
								{
									ProfitAndLoss2Info pn1 = new ProfitAndLoss2Info();
									ExpenseAmount=ExpenseAmount+rs.getDouble("amount");

								}

								in.setIndirectExpenseAmount(ExpenseAmount);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						catch (Exception e) 
						{
							e.printStackTrace();
						}
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Reads maturity_value from the first active customer_info row for the shareholder and returns
	 * it as an int. Only that one row is read, and 0 is returned when none matches.
	 */
	public int maturityAmountTotalByShareHolderId(String shareHolderId)
	{
		int maturityAmount=0;
		try 
		{
			try (Connection conn = DataBaseConnection.JAVAConnection())
			{
				String query="select maturity_value from customer_info where shareHolderNo=?  and account_status='active'";
				try (PreparedStatement ps = conn.prepareStatement(query))
				{
					ps.setString(1, shareHolderId);
					try (ResultSet rs = ps.executeQuery()) 
					{
						if(rs.next())
							maturityAmount=rs.getInt("maturity_value");

					}
					catch (final Exception ex) 
					{
						ex.printStackTrace();
					}
				}
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return maturityAmount;
	}
	/**
	 * Appends one item per employee of the branch, with uname as the value and name as the label,
	 * and returns the same list. The branch id is written into the SQL text as a quoted literal.
	 * The try-with-resources closes the result set, statement and connection even when reading
	 * fails.
	 */
	public ArrayList<SelectItem> employeeNameAndUserId(ArrayList<SelectItem> items,
			 int branchId)
	{
		
		String query = new StringBuilder("SELECT name, uname FROM employee where branch_id='")
				.append(branchId)
				.append("' ").toString();
		
		try(Connection con=DataBaseConnection.JAVAConnection();
				PreparedStatement pst=con.prepareStatement(query);
				ResultSet rs=pst.executeQuery()) {
			while(rs.next())
			{
				SelectItem item=new SelectItem(rs.getString("uname"),rs.getString("name"));
				
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return items;
	}
}
