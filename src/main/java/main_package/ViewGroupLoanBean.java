/*
 * Shows one group loan chosen on an earlier page. The constructor reads the LoanInfo stored in the
 * session as "selectedLoan" and, over one connection, loads the holder, the group members, the
 * loans under the group's loan number and a frequency label. backButton sends the user back to the
 * page name saved in the session.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="viewGroupLoan")
@ViewScoped
public class ViewGroupLoanBean implements Serializable{
	private static final long serialVersionUID = 1L;

	LoanInfo viewGrpLoan;
	UserInfo user_info;
	ArrayList<UserInfo> member_info;
	ArrayList<LoanInfo> loanList;
	String frequency;
	String branchId;
	
   /**
    * A session holding "selectedLoan" must exist when the view is built, because its fields are
    * read straight away.
    */
   public ViewGroupLoanBean() {
	    HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    viewGrpLoan=(LoanInfo)ss.getAttribute("selectedLoan");
		Connection conn=DataBaseConnection.JAVAConnection();
		user_info=new DataBaseMethods().userInfoByShareHolderNo(viewGrpLoan.getShareHolderNo(),conn);
		member_info=new DataBaseMethods().groupMemberInfo(viewGrpLoan.getMembers(),conn);
		// For example, "G12 / 3" splits on " / " into "G12", which is used to list the sub-loans;
		// a slash without the surrounding spaces leaves the whole string in temp[0].
		if(viewGrpLoan.getLoanNo().contains("/")){
			String temp[]=viewGrpLoan.getLoanNo().split(" / ");
			String lno=temp[0];
			loanList=new DataBaseMethods().loanListInGroupLoan(lno,conn);
		}else{
			loanList=new DataBaseMethods().loanListInGroupLoan(viewGrpLoan.getLoanNo(),conn);
		}
		
		frequency=new DataBaseMethods().frequencyLabel(viewGrpLoan.getFrequency());
		
		
		try{conn.close();}catch(Exception e){}
	}
	
   /**
    * Navigates to the session's "pageName"; if none is stored the outcome is null, and JSF then
    * redisplays the current view.
    */
   public String backButton(){
	   HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	   String pageName=(String)ss.getAttribute("pageName");
	   return pageName;
   }
	public LoanInfo getViewGrpLoan() {
		return viewGrpLoan;
	}
	public void setViewGrpLoan(LoanInfo viewGrpLoan) {
		this.viewGrpLoan = viewGrpLoan;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public ArrayList<UserInfo> getMember_info() {
		return member_info;
	}
	public void setMember_info(ArrayList<UserInfo> member_info) {
		this.member_info = member_info;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public ArrayList<LoanInfo> getLoanList() {
		return loanList;
	}
	public void setLoanList(ArrayList<LoanInfo> loanList) {
		this.loanList = loanList;
	}
   
	
     
}
