/*
 * Copies DSA codes from loan and customer records of the session's branch onto their payment rows.
 * main gathers three lists of "number,code" strings from personalloan, grouploan and
 * customer_info. It then writes each code into loanpayment by loan number, or into payment_receipt
 * by user number. All steps share the one connection opened in main, and the branch id comes from
 * the current JSF session.
 */
package other_package;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;

public class DsaCodeEntryInLoanRdTable {

	public static void main(String[] args){
		Connection conn=DataBaseConnection.JAVAConnection();
		ArrayList<String> pList=allPersonalLoanNoWithDsaCode(conn);
		ArrayList<String> gList=allGroupLoanNoWithDsaCode(conn);
		ArrayList<String> dList=allDepositNoWithDsaCode(conn);

		// An empty list skips its update step; personal and group loan numbers are both matched
		// against loanpayment.loanNo.
		if(pList.size()>0)
			updateDsaCodeInLoanPaymentTable(pList,conn);//for personal loans
		if(gList.size()>0)
			updateDsaCodeInLoanPaymentTable(gList,conn);//for group loans
		if(dList.size()>0)
			updateDsaCodeInPaymentReceiptTable(dList,conn);//for deposits
	}


	private static void updateDsaCodeInPaymentReceiptTable(ArrayList<String> dList, Connection conn) {
		for(String ss:dList){
			// The pair is split at commas, so only the part of a code before any comma it contains
			// is written.
			String[] arr=ss.split(",");
			String userNo=arr[0];
			String dsaCode=arr[1];
			// Each pair is written by its own statement; a failed update is printed and the loop
			// moves on to the next pair.
			try {
				// Every payment_receipt row with this user number receives the code.
				try (PreparedStatement st =conn.prepareStatement("update payment_receipt set dsa_code=? where user_no=? ")) {
				st.setString(1, dsaCode);
				st.setString(2, userNo);
				st.executeUpdate();
				}
			} catch (SQLException e) {e.printStackTrace();}
		}

	}


	private static void updateDsaCodeInLoanPaymentTable(ArrayList<String> pList, Connection conn) {
		for(String ss:pList){
			String[] arr=ss.split(",");
			String loanNo=arr[0];
			String dsaCode=arr[1];
			try {
				// Every loanpayment row with this loan number receives the code.
				try (PreparedStatement st =conn.prepareStatement("update loanpayment set dsa_code=? where loanNo=? ")) {
				st.setString(1, dsaCode);
				st.setString(2, loanNo);
				st.executeUpdate();
				}
			} catch (SQLException e) {e.printStackTrace();}
		}

	}

	//------------------------------------Personal loan
	private static ArrayList<String> allPersonalLoanNoWithDsaCode(Connection conn) {
		// getSession(false) returns null when no session exists, so these lookups need an active
		// session holding branchId.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		ArrayList<String> pList=new ArrayList<>();
		try {
			Statement st=conn.createStatement();
			String qq="select loanNo,dsacode from personalloan where branch_id='"+branchId+"'";
			ResultSet rr=st.executeQuery(qq);
			while(rr.next()){
				// Rows whose code is null or empty are left out, so this pass never clears a code
				// already on a payment row.
				if(rr.getString("dsacode")!=null && !rr.getString("dsacode").equalsIgnoreCase(""))
					pList.add(rr.getString("loanNo")+","+rr.getString("dsacode"));
			}
			return pList;
		} catch (SQLException e) {e.printStackTrace();}

		// After a query error, the pairs read before it are still returned.
		return pList;
	}

	//------------------------------------Group loan
	private static ArrayList<String> allGroupLoanNoWithDsaCode(Connection conn) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		ArrayList<String> gList=new ArrayList<>();
		try {
			Statement st=conn.createStatement();
			// Group loans are keyed by sub_loan_no, and that is the value matched against
			// loanpayment.loanNo.
			String qq="select sub_loan_no,dsacode from grouploan where branch_id='"+branchId+"'";
			ResultSet rr=st.executeQuery(qq);
			while(rr.next()){
				if(rr.getString("dsacode")!=null && !rr.getString("dsacode").equalsIgnoreCase(""))
					gList.add(rr.getString("sub_loan_no")+","+rr.getString("dsacode"));
			}
			return gList;
		} catch (SQLException e) {e.printStackTrace();}

		return gList;
	}

	//------------------------------------Deposits
	private static ArrayList<String> allDepositNoWithDsaCode(Connection conn) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		ArrayList<String> dList=new ArrayList<>();
		try {
			Statement st=conn.createStatement();
			// For deposits the column is dsa_code rather than dsacode, and the key is the
			// customer's user number.
			String qq="select user_no,dsa_code from customer_info where branch_id='"+branchId+"'";
			ResultSet rr=st.executeQuery(qq);
			while(rr.next()){
				if(rr.getString("dsa_code")!=null && !rr.getString("dsa_code").equalsIgnoreCase(""))
					dList.add(rr.getString("user_no")+","+rr.getString("dsa_code"));
			}
			return dList;
		} catch (SQLException e) {e.printStackTrace();}

		return dList;
	}


}
