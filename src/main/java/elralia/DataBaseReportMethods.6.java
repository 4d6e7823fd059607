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
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;
import main_package.LoanInfo;
import main_package.UserInfo;

// Report-building queries that gather secure loans, income payments, matured deposits
// and related lists for a branch.
public class DataBaseReportMethods implements Serializable
{
	
	/**
	 * Two decimals at most, with no trailing zeros: 12.50 prints as "12.5".
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db=new DataBaseMethods();
	DataBaseMethodsRavi dbr=new DataBaseMethodsRavi();
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	
	
	// FOR SECURE LOAN
		public ArrayList<LoanInfo> secureLoanListbtwDate(int branchId,Date satrtdt,Date endt,String status,String terms,String dsaCode,Connection conn)
		{
			ArrayList<LoanInfo> list=new ArrayList<LoanInfo>();
			LoanInfo li;
			Timestamp sdt=null,edt=null;
			PreparedStatement stt=null;
			ResultSet ss=null;
			String query="";
			ArrayList<String> params=new ArrayList<String>();


			// The date filter applies only when both dates are given and the end is strictly after
			// the start. Otherwise loans of every request date with the given status are returned.
			if(satrtdt!=null && endt!=null && endt.after(satrtdt))
			{
				sdt=new Timestamp(satrtdt.getTime());
				 edt=new Timestamp(endt.getTime());
				
				query="select * from secure_loan INNER JOIN shareholder_info on secure_loan.shareholderno=shareholder_info.shareholderno where secure_loan.requestDate>='"+sdt+"' and secure_loan.requestDate<='"+edt+"' and secure_loan.status=? ";
				
			}
			else
			{
				query="select * from secure_loan INNER JOIN shareholder_info on secure_loan.shareholderno=shareholder_info.shareholderno where secure_loan.status=? ";
			}
			params.add(status);

			// terms must not be null. "all", in any case, turns the frequency filter off.
			if(!terms.equalsIgnoreCase("all"))
			{
				query+=" and frequency in (?,?) ";			
				params.add(terms);
				// The frequency can be stored as a whole or a decimal string, so terms "12"
				// matches both "12" and "12.0".
				params.add(terms+".0");
			}
			
			if(dsaCode!=null && !dsaCode.equalsIgnoreCase("all"))
			{
				query+=" and secure_loan.dsacode=?";
				params.add(dsaCode);
			}
			// The branch restriction is added before ORDER BY is appended, so the ordering stays
			// at the end of the query.
			query=selectQueWithBranch(query, branchId, "shareholder_info")+"order by loanNo asc";

			try
			{	    	
				stt=conn.prepareStatement(query);
				// Placeholders are bound in the order the values were added: status, then the two
				// frequency values, then dsaCode. Any new condition must add its value in the same
				// position as its "?".
				for(int p=0;p<params.size();p++)
					stt.setString(p+1,params.get(p));
				ss=stt.executeQuery();
				while(ss.next())
				{	
					{							
						// loan numbers containing "R" are skipped
						if(!ss.getString("loanNo").contains("R"))
						{
							li=new LoanInfo();		
							li.setShareHolderNo(ss.getString("secure_loan.shareholderno"));
							li.setApplicantName(ss.getString("shareholder_info.first_applicantName"));				
							li.setContactNo(ss.getString("shareholder_info.mobile"));				

							li.setId(ss.getString("secure_loan.id"));
							li.setLoanAmount(ss.getString("loanAmount"));
							li.setLoanInterest(ss.getString("secure_loan.interest"));		
							li.setLoanTerm(ss.getString("secure_loan.terms"));
							li.setInstallAmount(ss.getDouble("secure_loan.emi"));
							li.setLoanType("Secure Loan");
							Date dbDate=dbr.loanDisburseDateByLoanNo(ss.getString("loanNo"),conn);			
							
							li.setDisbursementDate(dbDate);	
							li.setDsaName(ss.getString("dsacode"));
							li.setRequestDate(ss.getDate("requestDate"));
							li.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
							li.setFirstGuarantor(ss.getString("firstguarantor"));
							li.setSecondGuarantor(ss.getString("secondguarantor"));
							li.setIdProof(ss.getString("idproof"));
							li.setLoanNo(ss.getString("loanNo"));
							li.setFileCharge(ss.getString("fileCharge"));
							li.setReason(ss.getString("reason"));
							li.setRd_fdNo(ss.getString("RD_FD_no"));					
							li.setFrequency(String.valueOf(ss.getInt("frequency")));
							// This replaces the plain guarantor numbers set above with "number -
							// name" for both guarantors.
							li.setFirstGuarantor(ss.getString("firstguarantor")+" - "+db.firstApplicantNameBySHNo(ss.getString("firstguarantor"),conn));
							li.setSecondGuarantor(ss.getString("secondguarantor")+" - "+db.firstApplicantNameBySHNo(ss.getString("secondguarantor"),conn));
							li.setTerms(ss.getInt("terms"));
							
							list.add(li);					
						}			
					}
				}	    	
			}

			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{			    		
					if(stt!=null)
					stt.close();
					if(ss!=null)
					ss.close();	    		
				}
				catch(Exception r)
				{}
			}   		
			return list;
		}
			
				    
		
		
		public ArrayList<UserInfo> incomeReportByLoanType(int branchId,Date satrtdt,Date endt,String loanType)
		{
			ArrayList<UserInfo> list=new ArrayList<UserInfo>();
			UserInfo ll;

			Timestamp stdt=null,endt1=null;

			try
			{
				Connection conn=DataBaseConnection.JAVAConnection();
				try
				{
					// loanType is also passed on as a table name, so it must be a table such as
					// "personalloan" or "grouploan", not a display name.
					String query="select * from loanpayment where receipt_status='approved' and loanType=?",shno;
					PreparedStatement ss=null;
					ResultSet rr=null;
					
					// Only satrtdt is checked. When it is given, endt must be given too.
					if(satrtdt!=null)
					{
						stdt=new Timestamp(satrtdt.getTime());
						endt1=new Timestamp(endt.getTime());
						query+=" and pay_date >='"+stdt+"' and pay_date <='"+endt1+"'";			
					}

					ss=conn.prepareStatement(selectQueWithBranch(query, branchId));
					ss.setString(1,loanType);
					rr=ss.executeQuery();
					while(rr.next())
					{
						String lno=rr.getString("loanNo");
						String ltp=loanType;
						// This opens and closes its own connection for every payment row.
						shno=shareHolderNoByLoanNoLoanType(lno, ltp);
						
						UserInfo uu=db.userInfoByShareHolderNo(shno,conn);
						ll=new UserInfo();
						ll.setId(rr.getString("id"));
						ll.setLoanNo(rr.getString("loanNo"));
						ll.setAccountNo(shno);
						ll.setFirst_applicantName(uu.getFirst_applicantName());
						ll.setContactNo(uu.getContactNo());
						ll.setEntryDate(rr.getDate("pay_date"));
						ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
						ll.setPenalty(rr.getDouble("penalty"));
						ll.setAmount(rr.getDouble("interestAmount"));
						ll.setStatus("EMI "+ltp);
						ll.setPayMode(rr.getString("pay_mode"));
						ll.setBank_name(rr.getString("bank_name"));
						ll.setChq_ddNo(rr.getString("chq_no"));
						ll.setChq_ddDate(rr.getDate("chq_date"));
						
						if(ll.getChq_ddDate()!=null)
							ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));

						list.add(ll);
					}
				}
				finally
				{
					if(conn!=null)
						conn.close();
				}
			}
			
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return list;
		}
		
		/**
		 * Returns the first applicant's name. Both display names and table names are accepted. For
		 * group loans the team leader is looked up by sub_loan_no. An unknown or empty type, no
		 * matching row, or an error all give "".
		 */
		public String applicantNameByLoanNoLoanType(String lno,String ltp)
		{
			try
			{
				Connection con=DataBaseConnection.JAVAConnection();
				PreparedStatement st;
				ResultSet rs;
				String qq="",columnName="";
				
				try
				{
					if(ltp==null || ltp.equals(""))
					{
						
					}
					else
					{
						if(ltp.equals("Personal Loan") || ltp.equals("personalloan"))
						{
							columnName="shareholderno";
							qq="select "+columnName+" from personalloan where loanNo=?";
						}
						else if(ltp.equals("Group Loan") || ltp.equals("grouploan"))
						{
							columnName="teamLeader";
							qq="select "+columnName+" from grouploan where sub_loan_no=?";
						}
					}
					if(qq.equals(""))
					{
						
					}
					else
					{
						st=con.prepareStatement(qq);
						st.setString(1,lno);
						rs=st.executeQuery();
						if(rs.next())
							return db.firstApplicantNameBySHNo(rs.getString(columnName),con);
					}
				}
				finally
				{
					if(con!=null)
						con.close();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return "";
		}
		
		/**
		 * ltp is used directly as the table name. Group loans are keyed by sub_loan_no and answer
		 * with teamLeader; other types are keyed by loanNo and answer with shareholderno. Returns
		 * null when nothing matches or on error.
		 */
		public String shareHolderNoByLoanNoLoanType(String lno,String ltp) throws SQLException
		{
			Connection con=DataBaseConnection.JAVAConnection();
			PreparedStatement st;
			ResultSet rs;
			String qq="";
			
			try
			{
				// the loan type is also the table name
				if(ltp.equals("grouploan"))
					qq="select * from "+ltp+" where sub_loan_no=?";
				else
					qq="select * from "+ltp+" where loanNo=?";
				st=con.prepareStatement(qq);
				st.setString(1,lno);
				rs=st.executeQuery();
				if(rs.next())
				{
					if(ltp.equals("grouploan"))
						return rs.getString("teamLeader");
					else
						return rs.getString("shareholderno");				
				}	
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				con.close();
			}
			
			return null;
		}
			
		/**
		 * This uses the caller's connection and leaves it open. Only approved receipts with
		 * cleared cheques are counted.
		 */
		public ArrayList<UserInfo> loanEmiPaymentListForIncomeReport(int branchId,Date satrtdt,Date endt,Connection conn)
		{
			ArrayList<UserInfo> list=new ArrayList<UserInfo>();
			UserInfo ll;
			Timestamp stdt=null,endt1=null;
			Statement st=null;
			ResultSet rr=null;
			String query="";
			
			try
			{		    		
				query="select * from loanpayment where receipt_status='approved' and chequeStatus='cleared'";
				st=conn.createStatement();
				
				if(satrtdt!=null)
				{
					stdt=new Timestamp(satrtdt.getTime());
					endt1=new Timestamp(endt.getTime());
					query+=" and pay_date >='"+stdt+"' and pay_date <='"+endt1+"'";		    			
				}
				
				rr=st.executeQuery(selectQueWithBranch(query, branchId));
				String ltp,lno,shno;
				while(rr.next())
				{
					lno=rr.getString("loanNo");
					ltp=rr.getString("loanType");
					shno=shareHolderNoByLoanNoLoanType(lno, ltp);
					UserInfo uu=db.userInfoByShareHolderNo(shno,conn);
					ll=new UserInfo();
					ll.setId(rr.getString("id"));
					ll.setLoanNo(rr.getString("loanNo"));
					ll.setAccountNo(shno);
					ll.setFirst_applicantName(uu.getFirst_applicantName());
					ll.setContactNo(uu.getContactNo());

					ll.setEntryDate(rr.getDate("pay_date"));
					ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

					ll.setPenalty(rr.getDouble("penalty"));
					ll.setAmount(rr.getDouble("interestAmount"));
					ll.setStatus("EMI "+ltp);
					ll.setReceiptNo(rr.getString("receipt_no"));
					ll.setPayMode(rr.getString("pay_mode"));
					ll.setBank_name(rr.getString("bank_name"));
					ll.setChq_ddNo(rr.getString("chq_no"));
					ll.setChq_ddDate(rr.getDate("chq_date"));
					ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
					ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
					if(ll.getChq_ddDate()!=null)
						ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
					list.add(ll);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{			    		
					if(st!=null)
					st.close();
					if(rr!=null)
					rr.close();	    		
				}
				catch(Exception r)
				{}
			}
			return list;
		}

		public String numberToWords(int num)
		{
			NumberToWord obj=new NumberToWord();
			String l=obj.convertNumberToWords(num);
			return l;
		}
		
		/**
		 * Months 1 to 12 give upper-case English names. Any other value gives "".
		 */
		public String monthNameByNumber(int m) 
		{
			String name="";
			if(m==1) name="JANUARY"; else if(m==2) name="FEBRUARY"; else if(m==3) name="MARCH"; 
			else if(m==4) name="APRIL"; else if(m==5) name="MAY"; else if(m==6) name="JUNE"; 
			else if(m==7) name="JULY";else if(m==8) name="AUGUST"; else if(m==9) name="SEPTEMBER"; 
			else if(m==10) name="OCTOBER"; else if(m==11) name="NOVEMBER"; else if(m==12) name="DECEMBER";
			return name;
		}
				
	
	public ArrayList<UserInfo> upcomingMatured_RD_FD(int branchId,Date startDate,Date endDate)
	{
		ArrayList<UserInfo> list=new ArrayList<UserInfo>();
		UserInfo uu;
		int i=1;
		// startDate and endDate must not be null. The conversion happens outside the try, so a
		// null is thrown to the caller instead of giving an empty list.
		Timestamp sDate=new Timestamp(startDate.getTime());
		Timestamp eDate=new Timestamp(endDate.getTime());
		
		try
		{
			Connection con=DataBaseConnection.JAVAConnection();		   
			try
			{
				Statement st=con.createStatement();
				// BETWEEN includes both ends. Closed accounts are kept as long as their maturity
				// is still unpaid.
				String qq="select * from customer_info where maturity_date between '"+sDate+"' and "
				+"'"+eDate+"' and paid_status='unpaid' and (account_status='active' or account_status='close') ";
				
				ResultSet rs=st.executeQuery(selectQueWithBranch(qq, branchId));
				while(rs.next())
				{
					uu=new UserInfo();
					// The looked-up record replaces the fresh object, and all later fields are set
					// on the record itself.
					uu=db.userInfoByShareHolderNo(rs.getString("shareHolderNo"),con);	
					
					uu.setSno(i++);
					// Rounds to at most two decimals before storing. For example, 1234.567 is
					// stored as 1234.57.
					uu.setMaturity_value(Double.parseDouble(dc.format(rs.getDouble("maturity_value"))));
					uu.setMaturity_date(rs.getDate("maturity_date"));
					uu.setScheme_type(rs.getString("scheme_type"));
					uu.setUser_no(rs.getString("user_no"));
					uu.setStrMatDate(dateObj.format(rs.getDate("maturity_date")));
					uu.setPaidAmount(new DataBaseMethods().paidAmountByUser(uu.getUser_no(), con));
					
					list.add(uu);
				}
			}
			finally
			{
				if(con!=null)
				con.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return list;		
	}
	
	public ArrayList<UserInfo> maturedDdRdFdList(int branchId,Date startDate,Date endDate)
	{
		ArrayList<UserInfo> list=new ArrayList<UserInfo>();
		UserInfo uu;
		int i=1;
		
		// Only the calendar date is kept, so the whole of the end day is included.
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		try
		{
			Connection con=DataBaseConnection.JAVAConnection();		   
			try
			{
				Statement st=con.createStatement();
				String qq="select * from returned_amount_info where date  >='"
						+sDate+"' and date<='"+eDate+"' and chequeStatus='cleared' ";
				
				ResultSet rs=st.executeQuery(selectQueWithBranch(qq, branchId));
				while(rs.next())
				{
					uu=new UserInfo();
					// user_no holds an RD/FD number, which is first mapped to its shareholder.
					uu=db.userInfoByShareHolderNo(db.shareHolderNoByRdFdNo(rs.getString("user_no")),con);			
					uu.setSno(i++);
					uu.setMaturity_value(Double.parseDouble(dc.format(rs.getDouble("maturity_value"))));
					uu.setMaturity_date(rs.getDate("date"));				
					uu.setUser_no(rs.getString("user_no"));
					uu.setStrMatDate(dateObj.format(rs.getDate("date")));
					uu.setPaidAmount(db.paidAmountByUser(uu.getUser_no(), con));
					uu.setPayMode(rs.getString("paymentMode"));
					
					uu.setPreMaturityCharge(rs.getDouble("pre_maturity_charge"));
					uu.setStationaryCharge(rs.getDouble("stationary_charge"));
					uu.setOtherCharge(rs.getDouble("other_charge"));
					// net maturity is the maturity value less all deductions
					double totDeduct=uu.getPreMaturityCharge()+uu.getStationaryCharge()+uu.getOtherCharge();
					uu.setNetMaturity(Double.parseDouble(dc.format(uu.getMaturity_value()-totDeduct)));
							
					list.add(uu);
				}
			}
			finally
			{
				if(con!=null)
				con.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return list;		
	}
	
}
