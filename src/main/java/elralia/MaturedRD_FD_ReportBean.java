/*
 * Lists a branch's matured accounts between two dates and controls the step to the maturity
 * payment page. The constructor loads a first list for the session's branch, from the first of the
 * current month to now, and fills the branch drop-down. maturedRD reloads the list for the branch
 * picked on the page, and checkInstallmentStatus puts the picked row into the session before it
 * navigates.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name="matured_rd_fd_report") 
@ViewScoped  
public class MaturedRD_FD_ReportBean implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	UserInfo selectedUser;
	
	ArrayList<UserInfo> list;
	String user_no;
	
	Date startDate=new Date();
	Date endDate=new Date();
	
	DataBaseReportMethods reportMethods=new DataBaseReportMethods();
	int branchId;
	String branchUserId;
	List<SelectItem> branchList=new ArrayList<SelectItem>();

	
	public void maturedRD()
	{
			if (branchId!=0)
			{
			// Uses the dates bound on the page; no connection is passed.
			list = reportMethods.maturedDdRdFdList(branchId, startDate,endDate);
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
			}
	}
	
	
	public MaturedRD_FD_ReportBean() 
	{
		Connection con=DataBaseConnection.JAVAConnection();
		try
		{
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		HttpSession ss=(HttpSession) externalContext.getSession(false);
		// This local shadows the field, so the field stays 0 until the page sets it. A missing
		// session attribute fails on unboxing.
		int branchId=(Integer) ss.getAttribute("branchId");		
		// Moves the start to day 1 of the current month and keeps the time of day.
		startDate.setDate(1);
		
		list = reportMethods.maturedDdRdFdList(branchId, startDate,endDate);
		
		branchUserId=(String) ss.getAttribute("branchUserId");
		
		branchList=new DataBaseMethods().branchList(branchUserId,con);
		}
		finally
		{
		
		// The finally block closes the connection even when a lookup throws.
		try
		{
			con.close();
		}
		catch (Exception e)
		{
		}
		}
	}
	
	/**
	 * selectedUser must be set. A count of 1 or more returns "returnMaturedAmount"; 0 or less adds
	 * a message and returns an empty outcome. In both cases the user is first stored under
	 * "selected".
	 */
	public String checkInstallmentStatus()
	{
		user_no = selectedUser.getUser_no();
		
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		HttpSession ss=(HttpSession) externalContext.getSession(false);
		
		ss.setAttribute("selected", selectedUser);
		
		int installmentCount=new DataBaseMethods().showInstallmentStatus(user_no);
		

		
		if(installmentCount>=1)
		{
			
			return "returnMaturedAmount";
		}
			else
		{

			FacesContext fc=FacesContext.getCurrentInstance();
		fc.addMessage(null,new FacesMessage("User "+user_no+" Has Pending Installments. Unable To Receive Maturity Amount."));		
		return "";
		}
		
	}

	public String getUser_no() {
		return user_no;
	}


	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}


	public UserInfo getSelectedUser() {
		return selectedUser;
	}


	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}


	public ArrayList<UserInfo> getList() {
		return list;
	}


	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}


	public Date getStartDate() {
		return startDate;
	}


	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}


	public Date getEndDate() {
		return endDate;
	}


	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}


	public List<SelectItem> getBranchList() {
		return branchList;
	}


	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}


	public int getBranchId() {
		return branchId;
	}


	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	
}
