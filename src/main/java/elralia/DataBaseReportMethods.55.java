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
import main_package.HeaderBean;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Holds SimpleDateFormat fields, which are not thread-safe, so one instance should not be used
 * concurrently.
 */
public class DataBaseReportMethods implements Serializable {
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	
	String date;
		



public double debitLoanAmountForDashboard(int branchId,Date startDate,Date endDate,String searchType,Connection conn){	
	HeaderBean hh = new HeaderBean();
	Date ltdStart = new Date();
	Date ltdEnd = new Date();String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		if (searchType.equalsIgnoreCase("mtd")) {
			// In "mtd" mode the caller's startDate object is changed in place to day 1 of its
			// month, and the caller sees that change.
			startDate.setDate(1);
			sDate = sdfForDb.format(startDate);
		}
		if (searchType.equalsIgnoreCase("ytd")) {
			sDate = sdfForDb.format(hh.getMinFinYearDate());
		}
		if (searchType.equalsIgnoreCase("ltd")) {
			// getMonth is zero-based, so m is the previous month as a 1-based number. For example,
			// in May getMonth gives 4, and setMonth(3) selects April. A value of 0 (January) is
			// mapped to 12 so that December is used.
			int m = ltdStart.getMonth();
			if (m == 0) {
				m = 12;
			}
			// The day is set to 1 before the month moves. That way today's day number, such as 31,
			// cannot roll the start date into the following month.
			ltdStart.setDate(1);
			ltdStart.setMonth(m-1);
			 sDate = sdfForDb.format(ltdStart);
			 
			ltdEnd.setDate(db.daysInMonth(m, ltdEnd.getYear()));
			ltdEnd.setMonth(m-1);
			 eDate = sdfForDb.format(ltdEnd);
			 
		}
		
		Statement st = null;
		ResultSet rr = null;
		double d = 0;
		try{
			st = conn.createStatement();
			String qq = "select sum(amount) from debit_loan where date>='"+sDate+"' and date<='"+eDate+"' and status='cleared' and branch_id="+branchId+" ";
		
			rr = st.executeQuery(qq);
			if(rr.next()){
				// SUM over no matching rows gives SQL NULL, and getDouble returns 0 for that, so
				// an empty range yields 0.
				d = rr.getDouble("sum(amount)");
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try {
				if(st != null){st.close();}
				if(rr != null){rr.close();}

			}catch(Exception e){}
		}
		// Also 0 when the query fails. The connection belongs to the caller and is left open.
		return d;
	}





public ArrayList<UserInfo> memberUpdateRequestReport(Date startDate,Date endDate,String entryStatus){
	int count =1;
	String sdt = sdfForDb.format(startDate);
	String edt = sdfForDb.format(endDate);
	ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	try(Connection conn = DataBaseConnection.JAVAConnection();) {
		// The lower bound is strict and the upper bound inclusive.
		String qq = "select * from reg_update_table where entry_date>'"+sdt+"' and entry_date<='"+edt+"' ";
		if(!entryStatus.equalsIgnoreCase("all")){
			// This check must match the one below: parameter 1 is bound only when the placeholder
			// was appended.
			qq +="and status=? ";
		}
		PreparedStatement st = conn.prepareStatement(qq);
		if(!entryStatus.equalsIgnoreCase("all")){
			st.setString(1, entryStatus);
		}
		ResultSet rr = st.executeQuery();
		// Any exception, such as a null status, ends the loop and returns the rows collected so
		// far.
		while(rr.next()){
			UserInfo uu = new UserInfo();
			uu.setSno(count++);
			uu.setStatus(rr.getString("status"));
			uu.setId(rr.getString("id"));
			if(!uu.getStatus().equalsIgnoreCase("pending")){
				uu.setDisable(true);
			}
			UserInfo detail = db.memberBasicDetail(rr.getString("share_holder_no"), conn);
			uu.setShareHolderNo(rr.getString("share_holder_no"));
			uu.setName(detail.getName());
			uu.setFather_husband_name(detail.getFather_husband_name());
			uu.setEntryDateStr(rr.getString("entry_date"));
			uu.setUserId(rr.getString("user_id"));
			
			uu.setLatitude(detail.getLatitude());
			uu.setLongitude(detail.getLongitude());
			
			uu.setLatitudeEdit(rr.getString("latitude"));
			uu.setLongitudeEdit(rr.getString("longitude"));
			
			
			uu.setApplicant_photo(detail.getApplicant_photo());
			String onlineFileViewPath = db.fileViewPathDetail(conn);
			// A non-blank view path is prefixed so the edited photo can be shown; otherwise the
			// stored value is used as is.
			if(onlineFileViewPath != null && !onlineFileViewPath.trim().equals("")){
				uu.setApplicant_photoForEdit(onlineFileViewPath+rr.getString("photo"));
			}else{
				uu.setApplicant_photoForEdit(rr.getString("photo"));
			}
			
			
			list.add(uu);
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	return list;
}

public int updateMemberUpdateRequest(String id,String status){
	try(Connection conn = DataBaseConnection.JAVAConnection();) {
		PreparedStatement st = conn.prepareStatement("update reg_update_table set status=? where id=? ");
		st.setString(1, status);
		st.setString(2, id);
		
		 int i = st.executeUpdate();
		return i;
	}catch(Exception e){
		e.printStackTrace();
	}
	return 0;
}

public int updateMemberPhotoByMemberNo(UserInfo selectedRow){
	try(Connection conn = DataBaseConnection.JAVAConnection();) {
		if(selectedRow.getApplicant_photoForEdit().contains(db.fileViewPathDetail(conn))){
			// split takes a regex, so characters in the view path are regex syntax. For example,
			// prefix+"a.jpg" gives ["", "a.jpg"], and only the part after the prefix is stored.
			String[] photo = selectedRow.getApplicant_photoForEdit().split(db.fileViewPathDetail(conn));
			PreparedStatement st = conn.prepareStatement("update shareholder_info set applicant_photo=? where shareholderno=? ");
			st.setString(1, photo[1]);
			st.setString(2, selectedRow.getShareHolderNo());
			
			 int i = st.executeUpdate();
			return i;
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	// Also reached when the edited photo does not contain the view path, so nothing is updated.
	return 0;
	}

public int updateMemberLocationByMemberNo(UserInfo selectedRow){
	try(Connection conn = DataBaseConnection.JAVAConnection();) {
		
			PreparedStatement st = conn.prepareStatement("update shareholder_info set latitude=?, longitude=?" +
					" where shareholderno=? ");
			st.setString(1, selectedRow.getLatitudeEdit());
			st.setString(2, selectedRow.getLongitudeEdit());
			st.setString(3, selectedRow.getShareHolderNo());
			
			 int i = st.executeUpdate();
			return i;
		
	}catch(Exception e){
		e.printStackTrace();
	}
	return 0;
	}

public ArrayList<CibilInfo> centerWiseDemandCollectionList(Date searchDate,Date endDate,int branchId){
	sdfForDb.format(searchDate);
	sdfForDb.format(endDate);
	
	int count =1;
	ArrayList<CibilInfo> list = new ArrayList<CibilInfo>();
	try(Connection conn = DataBaseConnection.JAVAConnection();) {
		Statement st = conn.createStatement();
		String qq = "SELECT * FROM center WHERE branch_id = '"+branchId+"' ";
		ResultSet rr = st.executeQuery(qq);
		while(rr.next()){
			CibilInfo uu = new CibilInfo();
			uu.setCenterId(rr.getString("id"));
			uu.setCenterIndicator(rr.getString("centerCode")+"/"+rr.getString("centerName"));
			uu.setCenterIdentifier(rr.getString("center_leader_name"));
			
			String detail =  centerWiseDemandCollectionMethod(rr.getString("id"),searchDate,endDate,conn);
			// An empty detail, meaning no loan had installments, splits to one element, so the
			// demand stays null.
			String[] arr = detail.split("#");
			if(arr.length==2){
				uu.setDemandStr(arr[0]);
				uu.setCollectionStr(arr[1]);
			}
			
			// Centers with no demand or demand "0" are left out, and sno counts only the centers
			// kept.
			if(uu.getDemandStr()!=null && !uu.getDemandStr().equalsIgnoreCase("") && !uu.getDemandStr().equalsIgnoreCase("0")){
				uu.setSno(count++);
				list.add(uu);
			}
			
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	
	return list;
}





// Returns "demand#collection" summed over the center's unpaid loans for installments within the date range.
private String centerWiseDemandCollectionMethod(String center,Date searchDate,Date endDate,Connection conn){
	String detail = "";
	Statement st = null;
	ResultSet rs = null;
	// These totals run across all of the center's loans. The detail is rewritten after each loan,
	// so it ends as the center total.
	int dAmount = 0;
	int cAmount = 0;
	try{
		st =  conn.createStatement();
		String qq =  "select sub_loan_no from grouploan where status='Approve' and paidStatus='unpaid' and center='"+center+"' ";
		 rs = st.executeQuery(qq);
		while(rs.next()){
			ArrayList<LoanInfo> emiList = db.loanInstallment("grouploan", rs.getString("sub_loan_no"), conn);
			if(emiList.size()>0){
				for (LoanInfo ll : emiList) {
					// Both date bounds are inclusive.
					if (((searchDate.before(ll.getInstallDate()) || searchDate.equals(ll.getInstallDate())) && (endDate.after(ll.getInstallDate()) || endDate.equals(ll.getInstallDate())))) {
						dAmount += ll.getInstallAmount();
						cAmount+=ll.getPaidAmount();
					}
				}
				 detail = dAmount+"#"+cAmount;
			} 
		}
		
		
		
		
	}catch(Exception e){
		e.printStackTrace();
	}finally{
		
		try{
			if(st!= null){st.close();}
			if(rs!= null){rs.close();}
		}catch(Exception e){}
	}
	return detail;
}


public ArrayList<CibilInfo> selectCenterDemandCollectionMethod(String centerId,Date searchDate,Date endDate){
	int count =1;
	// The date is kept across loans. A loan with no installment in range reports the date carried
	// from an earlier loan, or "".
	String date = "";
	ArrayList<CibilInfo> list = new ArrayList<CibilInfo>();
	try(Connection conn = DataBaseConnection.JAVAConnection();) {
		PreparedStatement st =  conn.prepareStatement("select sub_loan_no,teamLeader from grouploan where status='Approve' and paidStatus='unpaid' and center=? ");
		st.setString(1, centerId);
		ResultSet rs = st.executeQuery();
		while(rs.next()){
			ArrayList<LoanInfo> emiList = db.loanInstallment("grouploan", rs.getString("sub_loan_no"), conn);
			if(emiList.size()>0){
				int dAmount = 0;
				int cAmount = 0;
				for (LoanInfo ll : emiList) {
					if (((searchDate.before(ll.getInstallDate()) || searchDate.equals(ll.getInstallDate())) && (endDate.after(ll.getInstallDate()) || endDate.equals(ll.getInstallDate())))) {
						dAmount += ll.getInstallAmount();
						cAmount+=ll.getPaidAmount();
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
						if(ll.getInstallDate()!=null){
						date =sdf.format(ll.getInstallDate());
						}
					}
				}	
				
			
				// A loan is listed whenever it has any installments, even if its demand in the
				// range is 0.
				CibilInfo cc = new CibilInfo();
				cc.setSno(count++);
				cc.setDemandStr(String.valueOf(dAmount));
				cc.setCollectionStr(String.valueOf(cAmount));
				cc.setLoanNo(rs.getString("sub_loan_no"));
				cc.setMemberIdentifier(rs.getString("teamLeader"));
				cc.setMemberNameOne(db.applicantNameByShareHolderNo(cc.getMemberIdentifier(), conn));
				cc.setStrDateReported(date);
				list.add(cc);
			}
		}
	}catch(Exception ww){
		ww.printStackTrace();
	}
	return list;
}


public ArrayList<UserInfo> allShareHoldersForDocumentVerfication(
			int branchId, Date startDate, Date endDate,
			Connection conn) {
		// The connection belongs to the caller and is not closed here.
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		int i=1;
		Statement stt = null;
		ResultSet ss = null;
		try {
			stt = conn.createStatement();
			String query = "select * from shareholder_info where office_date>='"
					+ sDate + "' and office_date<='" + eDate + "' ";
			query = selectQueWithBranch(query, branchId);
			ss = stt.executeQuery(query);
			while (ss.next()) {
				UserInfo uu = new UserInfo();
				uu.setId(ss.getString("id"));
				uu.setStrOffcDate(dateObj.format(ss
						.getDate("office_date")));
				uu.setShareHolderNo(ss.getString("shareholderno"));
				uu.setFirst_applicantName(ss.getString("first_applicantName"));
				// A null dob makes format throw. The list then stops at that row, unlike
				// nominee_dob, which is checked first.
				uu.setStrdob(dateObj.format(ss.getDate("dob")));
				uu.setFather_husband_name(ss.getString("father_husband_name"));
				uu.setMaritalStatus(ss.getString("status"));
				uu.setPAN(ss.getString("PAN"));
				uu.setBank_accountNo(ss.getString("bank_accountNo"));
				uu.setBankName(ss.getString("bank_name"));
				uu.setBankIfsc(ss.getString("bank_ifsc"));
				uu.setAddress(ss.getString("address"));
				uu.setContactNo(ss.getString("mobile"));
				uu.setNominee_name(ss.getString("nominee_name"));
				uu.setNominee_relation(ss.getString("nominee_relation"));
				if (ss.getDate("nominee_dob") != null) {
					uu.setStrNomDate(dateObj.format(ss
							.getDate("nominee_dob")));
				}
				uu.setNominee_address(ss.getString("nominee_address"));
				uu.setPerAddress(ss.getString("perAddress"));
				uu.setCategory(ss.getString("category"));
				uu.setCrNo(ss.getString("crNo"));
				uu.setVoterId(ss.getString("voter_id"));
				uu.setUniqueId(ss.getString("unique_id"));
				uu.setRationNo(ss.getString("ration_no"));
				uu.setDlNo(ss.getString("dl_no"));
				uu.setElectBill(ss.getString("elect_bill"));
				uu.setResCert(ss.getString("res_cert"));
				uu.setAppCheque(ss.getString("app_cheque"));
				uu.setgCheque(ss.getString("g_cheque"));
				uu.settBill(ss.getString("t_bill"));
				uu.setUserId(ss.getString("user_id"));
				uu.setRelation(ss.getString("relation"));
				uu.setActualEntryDateStr(ss.getString("entry_date"));
				uu.setGender(ss.getString("gender"));
				uu.setKeyPersonName(ss.getString("key_person_name"));
				uu.setPinCode(ss.getString("pin_code"));
				
				uu.setDsaCode(ss.getString("dsacode"));
				uu.setQualification(ss.getString("qualification"));
				uu.setOccupation(ss.getString("occupation"));
				uu.setReferenceBy(ss.getString("reference_by"));
				uu.setRemark(ss.getString("remark"));
				uu.setTitle(ss.getString("title"));
				
				uu.setMonthlyIncome(ss.getString("monthly_income"));
				uu.setNomAadhar(ss.getString("nom_aadhar"));
				uu.setNomPan(ss.getString("nom_pan"));
				uu.setBrideFhname(ss.getString("bride_fhname"));
				uu.setBrideMname(ss.getString("bride_mname"));
				uu.setBrideAddress(ss.getString("bride_address"));
				
				uu.setNomTitle(ss.getString("nom_title"));
				uu.setNomGender(ss.getString("nom_gender"));
				
				uu.setLatitude(ss.getString("latitude"));
				uu.setLongitude(ss.getString("longitude"));
				
				uu.setBranch(db.branchNameByBranchId(ss.getInt("branch_id"), conn));
				db.filePathDetail(conn);

				uu.setSno(i++);
			list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null) {
					stt.close();
				}
				if (ss != null) {
					ss.close();
				}
			} catch (Exception e) {
			}
		}
		return list;
	}






	
}
