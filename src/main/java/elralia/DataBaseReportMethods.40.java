package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.SavingAccountInfo;
import main_package.UserInfo;

/**
 * Report queries. Methods without a Connection parameter open and close their own connection,
 * while the others use the caller's connection and leave it open.
 */
public class DataBaseReportMethods implements Serializable{
	/**
	 * SimpleDateFormat keeps internal state, so one instance of this class must not run reports on
	 * several threads at once.
	 */
	SimpleDateFormat dateObj=new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db=new DataBaseMethods();
	SimpleDateFormat sdfForDb=new SimpleDateFormat("yyyy-MM-dd");

	public ArrayList<BorrowerLenderInfo> saleFixedAssetsDetail(String itemName, Date startDate, Date endDate){
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		int count =1 ;
		ArrayList<BorrowerLenderInfo> list=new ArrayList<BorrowerLenderInfo>();
		try(Connection conn=DataBaseConnection.JAVAConnection();){
			Statement st=conn.createStatement();
			// Both date bounds are inclusive, and only the yyyy-MM-dd part of each date is used.
			String qq="select item, sum(amount) from income_table where chequeStatus='cleared' and category='Other_Cr' and status='active' and income_date >= '"+sDate+"' and income_date <= '"+eDate+"' group by item";

			ResultSet rr=st.executeQuery(qq);
			while(rr.next()) {
				BorrowerLenderInfo bb=new BorrowerLenderInfo();
				// Serial numbers restart at 1 on each call.
				bb.setSno(count++); 
				bb.setItemName(rr.getString("item"));
				// The label must match the select expression exactly because the sum has no alias.
				// If the query text changes, this label must change with it.
				bb.setAmountIncomeExpense(rr.getDouble("sum(amount)"));
				list.add(bb);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<BorrowerLenderInfo> purchaseFixedAssetsDetail(String itemName, Date startDate, Date endDate,int branchId){
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		int count =1 ;
		ArrayList<BorrowerLenderInfo> list=new ArrayList<BorrowerLenderInfo>();
		try(Connection conn=DataBaseConnection.JAVAConnection();){
			Statement st=conn.createStatement();
			String qq="select item,sum(amount) from expense_table where chequeStatus='cleared' and category='Other_Dr' and status='active' and expense_date >='"+sDate+"' and expense_date <= '" + eDate +"' and branch_id = '"+branchId+"' group by item";

			ResultSet rr=st.executeQuery(qq);
			while(rr.next()) {
				BorrowerLenderInfo bb=new BorrowerLenderInfo();
				bb.setSno(count++); 
				bb.setItemName(rr.getString("item"));
				bb.setAmountIncomeExpense(rr.getDouble("sum(amount)"));
				list.add(bb);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}


	public ArrayList<UserInfo> shareReturnBtwDate(final  int branchId, final Date startdate, final Date enddate, final Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		// Timestamps keep the time of day, so rows after enddate's exact time on the same day are
		// excluded.
		Timestamp sdt=new Timestamp(startdate.getTime());
		Timestamp edt= new Timestamp(enddate.getTime());
		Statement stt=null;
		ResultSet rs=null;
		try {
			stt=conn.createStatement();
			String query="select * from share_return where return_date>='"+sdt+"' and return_date<='"+edt+"' ";
			rs=stt.executeQuery(selectQueWithBranch(query, branchId));
			while(rs.next()) {
				UserInfo uu=new UserInfo();
				uu.setStrOffcDate(dateObj.format(rs.getDate("return_date")));
				// Each row looks up names through the same caller-owned connection while this
				// result set is still open.
				uu.setShareTransferFrom(db.applicantNameByShareHolderNo(rs.getString("transfer_from"), conn));
				uu.setShareHolderNoTransferFrom(rs.getString("transfer_from"));
				uu.setShareHolderNoTransferTo(rs.getString("transfer_to"));
				uu.setShareTransferTo(db.applicantNameByShareHolderNo(rs.getString("transfer_to"), conn));
				uu.setNoOfShare(rs.getDouble("noofshare"));
				uu.setCrNo(rs.getString("crno"));
				list.add(uu);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(stt!=null){stt.close();}
				if(rs!=null) {rs.close();}
			}catch(Exception e) {}
		}
		return list;
	}

	/**
	 * Personal loan numbers come first, followed by group sub-loan numbers, and each uses the loan
	 * number as both label and value. Duplicates are kept.
	 */
	public ArrayList<SelectItem> loanListByMemberNo(final String memberNo, final Connection con) {
		ArrayList<SelectItem> loanNoList = new ArrayList<SelectItem>();
		Statement st=null;
		ResultSet rs=null;
		Statement st1=null;
		ResultSet rs1=null;
		try
		{
			String qq="select loanNo from personalloan where shareholderno=? ";
			PreparedStatement ps=con.prepareStatement(qq);
			ps.setString(1, memberNo);
			st=ps;
			rs=ps.executeQuery();
			while(rs.next()) {
				SelectItem ss=new SelectItem();
				ss.setLabel(rs.getString("loanNo"));
				ss.setValue(rs.getString("loanNo"));
				loanNoList.add(ss);
			}

			String qq1="select sub_loan_no from grouploan where teamLeader=? ";
			PreparedStatement ps1=con.prepareStatement(qq1);
			ps1.setString(1, memberNo);
			st1=ps1;
			rs1=ps1.executeQuery();
			while(rs1.next()) {
				SelectItem ss=new SelectItem();
				ss.setLabel(rs1.getString("sub_loan_no"));
				ss.setValue(rs1.getString("sub_loan_no"));
				loanNoList.add(ss);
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
				if(st!=null){st.close();}
				if(rs!=null){rs.close();}
			}catch(Exception e){}
		}
		return loanNoList;
	}

	public ArrayList<UserInfo> createBalanceSheetList(final  int branchId, final  String selectedSession, final Connection conn)
	{
		ArrayList<UserInfo> bsList=new ArrayList<UserInfo>();
		Statement st=null;
		ResultSet rr=null;
		try
		{
			String qq="select * from balance_sheet where financial_year=? ";
			PreparedStatement ps=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			ps.setString(1, selectedSession);
			st=ps;
			rr=ps.executeQuery();
			while(rr.next())
			{
				UserInfo uu=new UserInfo();
				uu.setLiabilitiesHead(rr.getString("liabilities_head"));
				uu.setDrAmount(rr.getDouble("dr_amount"));
				// The opening debit and credit are seeded from the same columns as the current
				// amounts.
				uu.setOpeningDr(rr.getDouble("dr_amount"));
				uu.setAssetsHead(rr.getString("assets_head"));
				uu.setCrAmount(rr.getDouble("cr_amount"));
				uu.setOpeningCr(rr.getDouble("cr_amount"));
				bsList.add(uu);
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
				if(st!=null){st.close();}
				if(rr!=null){rr.close();}
			}catch(Exception e){}
		}
		return bsList;
	}

	public ArrayList<UserInfo> fdDdALlList(final   int branchId, final   String searchType, final Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Statement st=null;
		ResultSet rs=null;
		try
		{
			int i=1;
			String qq="select * from customer_info where scheme_type=?";
			PreparedStatement ps=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			ps.setString(1, searchType);
			st=ps;
			rs=ps.executeQuery();
			while(rs.next())
			{
				String hno=rs.getString("shareHolderNo");
				UserInfo uu=new UserInfo();
				// The UserInfo returned by the lookup replaces the fresh one, and the
				// customer_info fields below overwrite its values.
				uu=db.userInfoByShareHolderNo(hno, conn);
				uu.setSno(i++);
				uu.setId(rs.getString("id"));
				uu.setOffice_application_no(rs.getString("office_application_no"));
				uu.setOffice_date(rs.getDate("office_date"));
				// If a row has a null date, formatting it throws. The catch then returns only the
				// rows read before it.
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
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(rs.getString("shareHolderNo"), conn));
				list.add(uu);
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
				if(st!=null){st.close();}
				if(rs!=null){rs.close();}
			}catch(Exception e){}
		}
		return list;
	}



	public ArrayList<UserInfo> memberBirthDayListByDate(final int branchId, final Date startDate, final Connection conn) {
		String todayDt=sdfForDb.format(startDate);
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Statement st=null;
		ResultSet rs=null;

		try
		{
			st=conn.createStatement();
			// Only the day and month of dob are compared, so the year of startDate has no effect.
			// A dob of 29 February matches only on that date.
			String qq="select shareholderno,first_applicantName,mobile from shareholder_info where DAYOFMONTH(dob) = DAYOFMONTH('"+todayDt+"') "
					+"AND MONTH(dob) = MONTH('"+todayDt+"') and account_status='active'  ";
			ResultSet rr=st.executeQuery(selectQueWithBranch(qq, branchId));
			while(rr.next()) {
				UserInfo uu=new UserInfo();
				// For example, this produces "SH12 Ravi, is Birth Day Today."
				uu.setDetail(rr.getString("shareholderno")+" "+rr.getString("first_applicantName")+", is Birth Day Today.");
				uu.setShareHolderNo(rr.getString("shareholderno"));
				uu.setFirst_applicantName(rr.getString("first_applicantName"));
				uu.setContactNo(rr.getString("mobile"));
				list.add(uu);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(st!=null){st.close();}
				if(rs!=null){rs.close();}
			}catch(Exception e){}
		}
		return list;

	}
	public ArrayList<LoanInfo> loanWiseBalanceReport(int branchId, String center, String dsaCode) {
		int count =1 ;
		String qq="";
		ArrayList<LoanInfo> list=new ArrayList<LoanInfo>();
		try(Connection conn=DataBaseConnection.JAVAConnection();){
			// A center of "-1" means all centers, so that query has no center placeholder.
			if(center.equalsIgnoreCase("-1")) {
				qq="select * from grouploan inner join shareholder_info where shareholder_info.shareholderno=grouploan.teamLeader and "
						+ "grouploan.status='Approve' and grouploan.paidStatus='unpaid'";
			}
			else
			{
				qq="select * from grouploan inner join shareholder_info where shareholder_info.shareholderno=grouploan.teamLeader and "
						+ "grouploan.status='Approve' and grouploan.center=? and grouploan.paidStatus='unpaid'";
			}
			// A DSA code of "all", in any letter case, drops the DSA filter together with its
			// placeholder.
			if(!dsaCode.equalsIgnoreCase("all"))
			{
				qq+=" and grouploan.dsacode=? ";
			}
			qq=selectQueWithBranch(qq, branchId, "shareholder_info");
			System.out.println(qq);
			PreparedStatement st=conn.prepareStatement(qq);
			// Parameters are bound in the order their placeholders were appended, center before
			// dsacode. Either filter can be absent, so the index is counted rather than fixed.
			int paramIndex=1;
			if(!center.equalsIgnoreCase("-1"))
			{
				st.setString(paramIndex++, center);
			}
			if(!dsaCode.equalsIgnoreCase("all"))
			{
				st.setString(paramIndex++, dsaCode);
			}
			ResultSet rr=st.executeQuery();
			while(rr.next()){
				LoanInfo ll=new LoanInfo();
				ll.setLoanNo(rr.getString("grouploan.loanNo"));
				ll.setSubLoanNo(rr.getString("grouploan.sub_loan_no"));
				ll.setApplicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setFatherHusbandName(rr.getString("shareholder_info.father_husband_name"));
				ll.setCenterName(db.centerNameById(rr.getString("grouploan.center"), conn));
				ll.setLoanAmount(rr.getString("grouploan.loanAmount"));
				// The scheduled total is terms times EMI. For example, 24 terms of 500 gives
				// 12000, and the balance is 12000 minus whatever loanPaidAmountByUser returns.
				ll.setTotalAmount(rr.getDouble("terms")*rr.getDouble("emi"));
				ll.setPaidAmount(db.loanPaidAmountByUser("grouploan", ll.getSubLoanNo(), conn));
				ll.setBalance(ll.getTotalAmount()-ll.getPaidAmount());
				ll.setEmiAmount(rr.getDouble("grouploan.emi"));
				double chkAmt=db.checkLoanDisburse(ll.getSubLoanNo(),conn);
				// Only loans for which checkLoanDisburse returns more than zero are listed. The
				// serial number is assigned here rather than per row, so the listed rows stay
				// numbered 1, 2, 3 with no gaps.
				if(chkAmt>0)
				{
					ll.setSno(count++);
					list.add(ll);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<LoanInfo> loanWiseBalanceReportAllOtherLoan(int branchId, String loanType, String dsaCode) {
		int count =1 ;
		ArrayList<LoanInfo> list=new ArrayList<LoanInfo>();
		try(Connection conn=DataBaseConnection.JAVAConnection();){
			String table=quoteIdentifier(loanType, conn);
			String qq="select * from "+table+" inner join shareholder_info where shareholder_info.shareholderno="+table+".shareholderno and "
					+ ""+table+".status='Approve' and "+table+".paidStatus='unpaid' ";
			if(!dsaCode.equalsIgnoreCase("all"))
			{
				qq+=" and "+table+".dsacode=? ";
			}
			System.out.println(qq);
			qq=selectQueWithBranch(qq, branchId, "shareholder_info");
			PreparedStatement st=conn.prepareStatement(qq);
			if(!dsaCode.equalsIgnoreCase("all"))
			{
				// When present, the DSA code is the only placeholder in this query, so it is bound
				// at index 1.
				st.setString(1, dsaCode);
			}
			ResultSet rr=st.executeQuery();
			while(rr.next()){
				LoanInfo ll=new LoanInfo();
				ll.setLoanNo(rr.getString(loanType+".loanNo"));
				ll.setApplicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setFatherHusbandName(rr.getString("shareholder_info.father_husband_name"));
				ll.setLoanAmount(rr.getString(loanType+".loanAmount"));
				// The discount is subtracted from the scheduled total. For example, 12 terms of
				// 1000 EMI with a discount of 500 gives 12000 - 500 = 11500, and the balance below
				// is that figure minus the amount paid.
				ll.setTotalAmount(rr.getDouble("terms")*rr.getDouble("emi")-rr.getInt("discount"));
				ll.setPaidAmount(db.loanPaidAmountByUser(loanType, ll.getLoanNo(), conn));
				ll.setBalance(ll.getTotalAmount()-ll.getPaidAmount());
				ll.setEmiAmount(rr.getDouble(loanType+".emi"));
				double chkAmt=db.checkLoanDisburse(ll.getLoanNo(),conn);
				if(chkAmt>0)
				{
					ll.setSno(count++);
					list.add(ll);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Wraps the name in the driver's identifier quote string and doubles any quote inside it, so
	 * with a backtick quote the name a`b becomes `a``b`. A blank quote string means the driver
	 * cannot quote identifiers, so a SQLException is thrown instead of building the query.
	 */
	private static String quoteIdentifier(String name, Connection conn) throws SQLException {
		String q=conn.getMetaData().getIdentifierQuoteString();
		if(q==null || q.trim().isEmpty()) {
			throw new SQLException("Identifier quoting not supported");
		}
		return q+name.replace(q, q+q)+q;
	}

	public ArrayList<SavingAccountInfo> returnCapitalBetweenDate(final int branchId, final String pId, final Timestamp date1, final Timestamp date2, final Connection conn) {
		ArrayList<SavingAccountInfo> list = new ArrayList<SavingAccountInfo>();
		Statement stt = null;
		ResultSet ss = null;
		try 
		{
			// Rows are grouped on promotor_id, income_date and amount, so totalAmount is the
			// amount times the number of identical rows. For example, two 500 rows on the same
			// date give one row with amount 500 and totalAmount 1000.
			String query = "select promotor_id,income_date,amount,sum(amount) as totalAmount from return_promotors_capital where chequeStatus='cleared' and promotor_id=? and income_date <= '"+date2+"' and branch_id='"+branchId+"' group by promotor_id,income_date,amount";
			PreparedStatement ps = conn.prepareStatement(query);
			ps.setString(1, pId);
			stt = ps;
			ss = ps.executeQuery();
			while(ss.next())
			{
				SavingAccountInfo info = new SavingAccountInfo();
				info.setAccountNo(ss.getString("promotor_id"));
				info.setEntryDate(ss.getDate("income_date"));
				info.setAmount(ss.getDouble("amount"));
				info.setFinalAmount(ss.getDouble("totalAmount"));
				// Every row is tagged with this fixed status text.
				info.setStatus("withdrwal");
				list.add(info);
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
				if(stt!=null){stt.close();}
				if(ss!=null){ss.close();}
			}catch(Exception e){}
		}
		return list;
	}
}
