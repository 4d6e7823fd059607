/*
 * Lets the user pick a loan type, find a loan number by autocomplete and view its borrower, loan
 * details and installments. searchData splits the flow: a group loan first lists its member loans,
 * and commonMethod then loads the installments of the member picked in that table. Other loan
 * types go straight to showEmi. show and showMemberTable tell the page which part to render, and
 * each loading method opens its own connection and closes it at the end.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name= "viewLoanEmi")
@ViewScoped
public class ViewLoanEmiBean implements Serializable{

	private static final long serialVersionUID = 1L;

	String loanNo;
	String loanType;
	UserInfo user_info;
	LoanInfo loan_info;
	boolean show;
	boolean showMemberTable;
	public static List<String> list;
	ArrayList<LoanInfo> listt;
	ArrayList<SelectItem> loanTypeList;
	ArrayList<LoanInfo> grpLoanMemberList;
	LoanInfo selectedMember;
	
	DataBaseMethods dbm=new DataBaseMethods();
	
	/**
	 * Loads the loan type choices once per view.
	 */
	public ViewLoanEmiBean() {
		Connection conn=DataBaseConnection.JAVAConnection();
		loanTypeList=dbm.loanTypeList(conn);
		
		
	 try{conn.close();}catch(Exception e){}
	}
    
    public void searchData(){
    	Connection conn=DataBaseConnection.JAVAConnection();
    	if(loanType.equals("grouploan")){
    		// Keeps the part before the first "/", so "L45/2" becomes "L45"; a number with no "/"
    		// makes indexOf return -1 and substring throw.
    		loanNo=loanNo.substring(0, loanNo.indexOf("/"));
    		grpLoanMemberList=dbm.loanListInGroupLoan(loanNo, conn);
    		showMemberTable=true;
        	show=false;
        	
    	  try{conn.close();}catch(Exception e){}
    	}else{
    		// This connection is closed before showEmi opens its own.
    		try{conn.close();}catch(Exception e){}
    		showMemberTable=false;
    		showEmi();
    	}
    	
    }
	
	/**
	 * Suggestions are filtered by the session's branch and the current loanType, so the type must
	 * be chosen before typing.
	 */
	public List<String> completeText(String name) { 
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(Integer)ss.getAttribute("branchId");
			List<String> suggestions=new DataBaseAutoCompAndDuplicate().showLoanNoByLoanType(branchId,name,loanType);
	    return suggestions;   		 
	}
	
    /**
     * Hides the details and empties the number; the type and the loaded lists stay as they are.
     */
    public void clearForm(){
    	 show=false;
		 loanNo="";
    }
    
    public void commonMethod(){
    	Connection conn=DataBaseConnection.JAVAConnection();
    	// The member's sub-loan number is used whole, with no "/" cut, so selectedMember must come
    	// from the member table.
    	loanNo=selectedMember.getSubLoanNo();
			user_info=dbm.userInfoByLoanNoLoanType(loanNo, loanType, conn);
			loan_info=dbm.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
			// The detail panel shows only when a borrower was found, while installments are loaded
			// either way.
			if(user_info!=null){
			 show=true;
			}else{
				show=false;
				}
			listt=dbm.loanInstallment(loanType, loanNo, conn);  
		
		 try{conn.close();}catch(SQLException e){e.printStackTrace();}
    }
    
	public void showEmi(){
		
		 Connection conn=DataBaseConnection.JAVAConnection();
	   // Cuts the typed number at its first "/" the same way searchData does for group loans, and
	   // stores the short form back into loanNo.
	   loanNo=loanNo.substring(0, loanNo.indexOf("/"));
		 	user_info=dbm.userInfoByLoanNoLoanType(loanNo, loanType, conn);
			loan_info=dbm.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
		if(user_info!=null){
			 show=true;
		}else{
			show=false;
		 }
		 listt=dbm.loanInstallment(loanType,loanNo, conn);

		 try{conn.close();}catch(Exception e){}
	}

	public ArrayList<SelectItem> getLoanTypeList() {
		return loanTypeList;
	}

	public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
		this.loanTypeList = loanTypeList;
	}

	public LoanInfo getLoan_info() {
		return loan_info;
	}

	public void setLoan_info(LoanInfo loan_info) {
		this.loan_info = loan_info;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	

	public ArrayList<LoanInfo> getListt() {
		return listt;
	}

	public void setListt(ArrayList<LoanInfo> listt) {
		this.listt = listt;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public boolean isShowMemberTable() {
		return showMemberTable;
	}

	public void setShowMemberTable(boolean showMemberTable) {
		this.showMemberTable = showMemberTable;
	}

	public ArrayList<LoanInfo> getGrpLoanMemberList() {
		return grpLoanMemberList;
	}

	public void setGrpLoanMemberList(ArrayList<LoanInfo> grpLoanMemberList) {
		this.grpLoanMemberList = grpLoanMemberList;
	}

	public LoanInfo getSelectedMember() {
		return selectedMember;
	}

	public void setSelectedMember(LoanInfo selectedMember) {
		this.selectedMember = selectedMember;
	}


}
