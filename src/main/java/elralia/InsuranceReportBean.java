/*
 * Backs a view-scoped insurance report page. The constructor sets the date range to run from one
 * month before today to today. It reads the session's company name and user type once, which fixes
 * disAll for the life of the view. search() passes the current date range, loan type, nominee flag
 * and branch id to DataBaseReportMethods.insuranceReport. postProcessXLS hands an exported
 * document to the shared helper.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethodsHemant;

@ViewScoped
@ManagedBean(name="insuranceReport")
public class InsuranceReportBean implements Serializable{
	
	Date startDate;
	Date endDate;
	String loanType;
	ArrayList<CibilInfo>list;
	boolean show;
	boolean showNominee;
	int branchId;
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	boolean disAll;
	String userType;
	public InsuranceReportBean() 
	{
		startDate=new Date();
		endDate=new Date();
		// Date normalises an out-of-range day. On 31 March this yields 31 February, which rolls
		// forward to 3 March (2 March in a leap year). In January the month becomes -1, which
		// rolls back to December of the previous year.
		startDate.setMonth(startDate.getMonth()-1);
		// Requires an existing session holding companyName and type, because getSession(false)
		// does not create one.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		String cc=(String)ss.getAttribute("companyName");
		userType=(String)ss.getAttribute("type");
		disAll=dbmh.disAllByCompanyNameUserType(userType, cc);
	}
	public void search()
	{
		list=new DataBaseReportMethods().insuranceReport(startDate, endDate,loanType,showNominee,branchId);
		// Only a non-empty result sets show. An empty one adds a global message (null client id)
		// and leaves show at whatever it held before.
		if(list.size()>0)
		{
			show=true;
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found!!!"));
		}
	}
	/**
	 * Receives the exported document and passes it unchanged to the helper, which does the actual
	 * post-processing.
	 */
	public void postProcessXLS(Object document) 
	{
		dbmh.postProcessXLS(document);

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
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public ArrayList<CibilInfo> getList() {
		return list;
	}
	public void setList(ArrayList<CibilInfo> list) {
		this.list = list;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	public boolean isShowNominee() {
		return showNominee;
	}
	public void setShowNominee(boolean showNominee) {
		this.showNominee = showNominee;
	}
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public boolean isDisAll() {
		return disAll;
	}
	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}

}
