package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import main_package.SavingAccountInfo;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable{
	
	DecimalFormat dc=new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db=new DataBaseMethods();
	DataBaseMethodsRavi dbr=new DataBaseMethodsRavi();
	
	/**
	 * Both dates are inclusive bounds. A row with a null office_date or dob ends the loop, and the
	 * rows read before it are returned.
	 */
	public ArrayList<UserInfo> shareHoldersBtwDateFromShareInfo(int branchId,Date startdate,Date enddate){
		
		ArrayList<UserInfo> list=new ArrayList<>();
		Timestamp sdt=new Timestamp(startdate.getTime());
		Timestamp edt=new Timestamp(enddate.getTime());

		try(Connection conn=DataBaseConnection.JAVAConnection())
		{
			Statement stt=conn.createStatement();
			String query="select * from share_info where office_date>='"+sdt+"' and office_date<='"+edt+"' " ;
			

			ResultSet rs=stt.executeQuery(selectQueWithBranch(query,branchId));
			while(rs.next())
			{
				UserInfo uu=new UserInfo();
				uu.setId(rs.getString("id"));
				uu.setOffice_application_no(rs.getString("office_application_no"));
				uu.setOffice_date(rs.getDate("office_date"));

				uu.setStrOffcDate(dateObj.format(rs.getDate("office_date")));
				uu.setShareHolderNo(rs.getString("shareholderNo"));
				uu.setCrNo(rs.getString("crNo"));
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
				// Only the nominee date may be null here; the formatted text stays unset in that
				// case.
				if(rs.getDate("nominee_dob")!=null)
					uu.setStrNomDate(dateObj.format(rs.getDate("nominee_dob")));
				uu.setNominee_address(rs.getString("nominee_address"));
				uu.setApplicant_photo(rs.getString("applicant_photo"));
				uu.setNoOfShare(rs.getDouble("noofShare"));
				uu.setShareAmount(rs.getDouble("shareAmount"));
				uu.setTotalAmount(rs.getDouble("totalAmount"));
				uu.setCategory(rs.getString("category"));
				uu.setPerAddress(rs.getString("perAddress"));
				uu.setSignPhoto(rs.getString("signPhoto"));
				uu.setFormPhoto(rs.getString("formPhoto"));
				
				list.add(uu);
				
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return list;
		
	}
	
	/**
	 * status is matched against account_status and searchType against scheme_type. Both dates are
	 * inclusive bounds, and rows are numbered from 1.
	 */
	public ArrayList<UserInfo> usersBtwDate(int branchId,Date startdate,Date enddate,String searchType,String status){
		
		ArrayList<UserInfo> list=new ArrayList<>();
		Timestamp sdt=new Timestamp(startdate.getTime());
		Timestamp edt=new Timestamp(enddate.getTime());

		try(Connection conn=DataBaseConnection.JAVAConnection())
		{
			int i=1;
			String qq="select * from customer_info where office_date>='"+sdt+"' and office_date<='"+edt+"' and account_status=? and scheme_type=?";
			
			PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1,status);
			st.setString(2,searchType);

			ResultSet rs=st.executeQuery();
			while(rs.next())
			{
				String hno=rs.getString("shareHolderNo");
				UserInfo uu=new UserInfo();
				// The record from userInfoByShareHolderNo replaces the new object, and the
				// customer_info values below overwrite its matching fields.
				uu=db.userInfoByShareHolderNo(hno,conn);
				uu.setSno(i++);
				uu.setId(rs.getString("id"));
				uu.setOffice_application_no(rs.getString("office_application_no"));
				uu.setOffice_date(rs.getDate("office_date"));

				uu.setStrOffcDate(dateObj.format(rs.getDate("office_date")));


				uu.setUser_no(rs.getString("user_no"));
				uu.setScheme_type(rs.getString("scheme_type"));
				uu.setPlan_no(rs.getString("plan_no"));
				uu.setTerms(rs.getInt("terms"));
				uu.setFrequency(rs.getInt("frequency"));
				uu.setApplicant_fees(rs.getDouble("applicant_fees"));
				uu.setInstallment_amount(rs.getDouble("installment_amount"));
				uu.setInterest(rs.getDouble("interest"));
				uu.setMaturity_value(rs.getDouble("maturity_value"));
				uu.setMaturity_date(rs.getDate("maturity_date"));
				uu.setStrMatDate(dateObj.format(rs.getDate("maturity_date")));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(rs.getString("shareHolderNo"),conn));
				list.add(uu);
				
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return list;
		
	}
	
	
	/**
	 * Lists open accounts only. The caller owns conn; only the statement and result set are closed
	 * here, and an error returns the accounts read so far.
	 */
	public ArrayList<SavingAccountInfo> allSavingAccounts(int branchId,Connection conn)
	{
		ArrayList<SavingAccountInfo> LoanInfoList=new ArrayList<>();
		
		Statement st=null;
		ResultSet ss=null;
		
		try
		{
			st=conn.createStatement();
			String query="select * from savingaccount where accountStatus='open'";
			ss=st.executeQuery(selectQueWithBranch(query,branchId));
			while(ss.next())
			{
				SavingAccountInfo ll=new SavingAccountInfo();
				ll.setAccountNo(ss.getString("accountNo"));
				ll.setEntryDate(ss.getDate("openDate"));
				ll.setUpdateDate(ss.getDate("updateDate"));
				ll.setStrEntryDate(dateObj.format(ll.getEntryDate()));
				totalInterestAccountWise(ss.getString("accountNo"));
				// "##.##" keeps at most two decimals (HALF_EVEN rounding), e.g. 1234.567 becomes
				// 1234.57, and the text is parsed back to a double.
				ll.setAmount(Double.parseDouble(dc.format(ss.getDouble("amount"))));
				ll.setShareHolderNo(ss.getString("shareHolderNo"));
				UserInfo uu=db.userInfoByShareHolderNo(ss.getString("shareHolderNo"),conn);
				ll.setFirst_applicant_name(uu.getFirst_applicantName());
				ll.setContactNo(uu.getContactNo());
				ll.setFinalAmount(ll.getAmount());
				ll.setStatus("deposit");
				ll.setInterest(ss.getDouble("interest"));
				ll.setPaidAmount(ss.getDouble("paidAmount"));
				LoanInfoList.add(ll);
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
				if(ss!=null)
					ss.close();
			}
			catch(Exception e1) {}
		}
		
		return LoanInfoList;
		
	}
	
	/**
	 * Lists active promotors, with the promotor id used as the account number. The caller keeps
	 * ownership of conn.
	 */
	public ArrayList<SavingAccountInfo> allPromotorsAccounts(int branchId,Connection conn)
	{
		ArrayList<SavingAccountInfo> LoanInfoList=new ArrayList<>();
		
		Statement st=null;
		ResultSet ss=null;
		
		try
		{
			st=conn.createStatement();
			String query="select * from promotors where status='active'";
			ss=st.executeQuery(selectQueWithBranch(query,branchId));
			while(ss.next())
			{
				SavingAccountInfo ll=new SavingAccountInfo();
				ll.setAccountNo(ss.getString("id"));
				ll.setEntryDate(ss.getDate("open_date"));
				ll.setAmount(ss.getDouble("amount"));
				ll.setFirst_applicant_name(ss.getString("name"));
				ll.setContactNo(ss.getString("mobile"));
				ll.setFinalAmount(ll.getAmount());
				ll.setStatus("deposit");
				ll.setInterest(ss.getDouble("interest"));
				LoanInfoList.add(ll);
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
				if(ss!=null)
					ss.close();
			}
			catch(Exception e1) {}
		}
		
		return LoanInfoList;
		
	}
	
	/**
	 * Every borrower gets the same interestRate passed in, not a stored rate.
	 */
	public ArrayList<SavingAccountInfo> allBorrowAccounts(int branchId,double interestRate,Connection conn)
	{
		ArrayList<SavingAccountInfo> LoanInfoList=new ArrayList<>();
		
		Statement st=null;
		ResultSet ss=null;
		
		try
		{
			st=conn.createStatement();
			String query="select * from borrower_lender where type='borrower'";
			ss=st.executeQuery(selectQueWithBranch(query,branchId));
			while(ss.next())
			{
				SavingAccountInfo ll=new SavingAccountInfo();

				ll.setAccountNo(ss.getString("id"));
				ll.setFirst_applicant_name(ss.getString("name"));
				ll.setInterest(interestRate);
				LoanInfoList.add(ll);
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
				if(ss!=null)
					ss.close();
			}
			catch(Exception e1) {}
		}
		
		return LoanInfoList;
		
	}

	/**
	 * Opens its own connection for each call. No matching rows give a SQL NULL sum, which
	 * getDouble reads as 0; a failure also returns 0.
	 */
	public double totalInterestAccountWise(String accNo)
	{
		double interest=0;
		
		try(Connection con=DataBaseConnection.JAVAConnection())
		{
			String qq="select sum(amount) as totalInterest from customer_deposit where account_no=? and type='interest'";
			PreparedStatement st=con.prepareStatement(qq);
			st.setString(1,accNo);
			ResultSet rs=st.executeQuery();
			if(rs.next())
			{
				interest=rs.getDouble("totalInterest");
			}
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return interest;
		
	}
	
	/**
	 * Both bounds are inclusive. Amount is the stored amount minus credited interest, rounded to
	 * two places, e.g. 1050.00 - 50.00 = 1000.00. Rows are numbered from 1 in result order.
	 */
	public ArrayList<SavingAccountInfo> savingAccountsBtwDate(int branchId,Date startdate,Date enddate)
	{
		ArrayList<SavingAccountInfo> LoanInfoList=new ArrayList<>();
		
		Timestamp sdate=null;
		Timestamp edate=null;
		Statement st=null;
		ResultSet ss=null;
		
		String query="";
		
			 sdate=new Timestamp(startdate.getTime());
			 edate=new Timestamp(enddate.getTime());
			 query="select * from savingaccount where openDate>='"+sdate+"' and openDate<='"+edate+"' ";
		
		int i=1;
		try(Connection conn=DataBaseConnection.JAVAConnection();)
		{
			st=conn.createStatement();
			query=selectQueWithBranch(query,branchId);
			ss=st.executeQuery(query);
			while(ss.next())
			{
				SavingAccountInfo ll=new SavingAccountInfo();
				ll.setSno(i++);
				ll.setAccountNo(ss.getString("accountNo"));
				ll.setEntryDate(ss.getDate("openDate"));
				ll.setStrEntryDate(dateObj.format(ll.getEntryDate()));
				double accInterest=totalInterestAccountWise(ss.getString("accountNo"));
				// amount shown without the interest credited to the account
				ll.setAmount(Double.parseDouble(dc.format(ss.getDouble("amount")-accInterest)));
				ll.setShareHolderNo(ss.getString("shareHolderNo"));
				UserInfo uu=db.userInfoByShareHolderNo(ss.getString("shareHolderNo"),conn);
				ll.setFirst_applicant_name(uu.getFirst_applicantName());
				ll.setContactNo(uu.getContactNo());
				ll.setFinalAmount(ll.getAmount());
				ll.setStatus("deposit");
				LoanInfoList.add(ll);
			}
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		
		
		return LoanInfoList;
		
	}
	
	/**
	 * The caller owns conn and closes it; only the statement and result set are closed here. Any
	 * error is printed and the loans read so far are returned.
	 */
	public ArrayList<LoanInfo> groupLoanListbtwDate(int branchId,Date startdate,Date enddate,String status,String frequency,String dsaCode,Connection conn)
	{
		
		ArrayList<LoanInfo> list=new ArrayList<>();
		Timestamp sdt=null;
		Timestamp edt=null;
		
		PreparedStatement st=null;
		ResultSet ss=null;
		String query="";
		// The date range is used only when both dates are present and the end is strictly after
		// the start; equal or reversed dates list loans of every date.
		if(startdate!=null && enddate!=null && enddate.after(startdate))
		{
			sdt=new Timestamp(startdate.getTime());
			edt=new Timestamp(enddate.getTime());
			query="select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno where grouploan.requestDate>='"+sdt+"' and grouploan.requestDate<='"+edt+"' and grouploan.status=? " ;
		}
		else
		{
			query="select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno where grouploan.status=?" ;
		}
		

		// frequency is read before the try, so a null frequency throws out of this method instead
		// of returning an empty list.
		if(!frequency.equalsIgnoreCase("all"))
		{
			// Both text forms of the same frequency are matched, e.g. "2" and "2.0", because the
			// second value bound is frequency+".0".
			query=query+" and frequency in (?,?) ";
		}
		
		if(dsaCode!=null && !dsaCode.equalsIgnoreCase("all"))
		{
			query=query+" and grouploan.dsacode=?";
		}
		
		query=selectQueWithBranch(query,branchId,"shareholder_info")+"order by loanNo asc";
		
		try
		{
			st=conn.prepareStatement(query);
			// Parameters are bound in the same order their clauses were appended: status, then the
			// two frequency values, then dsaCode. A new clause must keep both lists in step.
			int p=1;
			st.setString(p++,status);
			if(!frequency.equalsIgnoreCase("all"))
			{
				st.setString(p++,frequency);
				st.setString(p++,frequency+".0");
			}
			if(dsaCode!=null && !dsaCode.equalsIgnoreCase("all"))
			{
				st.setString(p++,dsaCode);
			}
			ss=st.executeQuery();
			while(ss.next())
			{
				// renewed loans are skipped
				if(!ss.getString("loanNo").contains("R"))
				{
					LoanInfo info=new LoanInfo();
					// The join returns same-named columns from both tables, so shared names are
					// read with their table prefix.
					info.setShareHolderNo(ss.getString("grouploan.teamLeader"));
					info.setApplicantName(ss.getString("shareholder_info.first_applicantName"));
					info.setContactNo(ss.getString("shareholder_info.mobile"));
					info.setId(ss.getString("grouploan.id"));
					info.setLoanAmount(ss.getString("loanAmount"));
					info.setLoanInterest(ss.getString("grouploan.interest"));
					info.setLoanTerm(ss.getString("grouploan.terms"));
					info.setInstallAmount(ss.getDouble("grouploan.emi"));
					info.setLoanType("Group Loan");
					
					Date dbDate=dbr.loanDisburseDateByLoanNo(ss.getString("sub_loan_no"),conn);
					info.setDisbursementDate(dbDate);
					info.setDsaName(ss.getString("dsacode"));
					info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
					
					info.setIdProof(ss.getString("idproof"));
					// The shown loan number joins both numbers, e.g. "G12 - 3"; the sub loan
					// number is also kept on its own for lookups.
					info.setLoanNo(ss.getString("loanNo")+" - "+ss.getString("sub_loan_no"));
					info.setSubLoanNo(ss.getString("sub_loan_no"));
					info.setFileCharge(ss.getString("fileCharge"));
					info.setCenter(ss.getString("center"));
					info.setMembers(ss.getString("members"));
					info.setRd_fdNo(ss.getString("RD_FD_no"));
					info.setFrequency(String.valueOf(ss.getInt("frequency")));
					info.setTerms(ss.getInt("terms"));
					
					list.add(info);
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
				if(st!=null)
					st.close();
				if(ss!=null)
					ss.close();
			}
			catch(Exception e1) {}
		}
		
		return list;
	}
	
	
}
