/*
 * Backs a view-scoped page that lists, adds, edits and deletes centers for the branch whose id is
 * kept in the HTTP session under "branchId". The constructor loads the branch's centers, the next
 * center code, the DSA choices and the loan totals, and decides whether the DSA field is locked to
 * the logged-in employee's own code. Add and update check name and code for duplicates first,
 * write through DataBaseMethods, then reload center_info so the table shows the change.
 * editDetails must run before update, because it copies the selected row into the form fields and
 * records the old name and code that update compares against.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="manageCenter")
@ViewScoped
public class ManageCenterBean implements Serializable
{
	/**
	 * Data-access helper used for most reads and writes in this bean; the duplicate, in-use and
	 * designation checks go through other helper classes.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	String centerName,centerCode,descriptoin,id;
	/**
	 * Name and code of the row being edited, captured by editDetails so update can skip the
	 * duplicate check when neither changed.
	 */
	String oldName,oldCode;
	String dsaCode;
	CenterInfo selectedcenter;
	ArrayList<CenterInfo> center_info;
	ArrayList<CenterInfo> activeCenter;
	ArrayList<SelectItem> dsaList;
	/**
	 * totalLoan and totalCenter are computed once in the constructor; TotActCenter is set only by
	 * activeBranchFilter.
	 */
	int totalLoan,totalCenter,TotActCenter;
	String centerLeaderName,centerTime;
	/**
	 * When true the DSA selection is fixed to dsaCode; it keeps its default false for
	 * non-employees and for a branch manager of one particular company.
	 */
	boolean disDsa;

	public ManageCenterBean()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		// Unboxing assumes a session exists and holds branchId; getSession(false) gives null when
		// there is no session, and a missing attribute throws here.
		int branchId=(Integer) ss.getAttribute("branchId");
		HeaderBean hb=new HeaderBean();
		String companyName=hb.getCompanyName();
		Connection con=DataBaseConnection.JAVAConnection();
		center_info=obj.allCenterInfo(branchId, "all",con);
		centerCode=obj.centerCodeNo(branchId);
		String userId=obj.userId();
		dsaList=obj.allDsaList(branchId, "Loan", con);
		String designation=DataBaseMethodsHemant.getDesignationByUname(userId);
		
		// A branch manager of one named company may pick any DSA; any other employee gets their
		// own DSA code filled in and the field disabled, and non-employees start with no DSA code.
		if(obj.userType().equals("employee") && designation!=null && designation.equalsIgnoreCase("BRANCH MANAGER") && companyName.equals("ALPHA LENDING CO"))
		{
			disDsa=false;
		}
		else if(obj.userType().equals("employee"))
		{
			dsaCode=obj.dsaCodeByEmpUserId(userId,con);
			disDsa=true;
		}
		totalLoan=0;
		// Sums the per-center loan totals; for example, centers with 3, 0 and 5 give totalLoan 8
		// and totalCenter 3.
		for(CenterInfo cc: center_info)
		{
			totalLoan=totalLoan+cc.getTotalLoan();
		}
		totalCenter=center_info.size();
		// A close failure is ignored because all data is already loaded.
		try
		{
			con.close();
		}
		catch(Exception ee)
		{}
	}

	//====================active branch=============================
	public void activeBranchFilter()
	{
		// Builds a fresh list of copies of the centers with a loan total above zero, taken from
		// center_info as last loaded; with totals 3, 0 and 5 it keeps two centers and sets
		// TotActCenter to 2. Leader name and center time are not copied into the copies.
		activeCenter=new ArrayList<CenterInfo>();
		int i=0;
		for(CenterInfo pp: center_info)
		{
			if(pp.getTotalLoan()>0)
			{
				CenterInfo info=new CenterInfo();
				info.setId(pp.getId());
				info.setCenterName(pp.getCenterName());
				info.setCenterCode(pp.getCenterCode());
				info.setDescription(pp.getDescription());
				info.setGroupNo(pp.getGroupNo());
				info.setTotalLoan(pp.getTotalLoan());
				info.setDsacode(pp.getDsacode());
				info.setDsaName(pp.getDsaName());
				activeCenter.add(info);
				i++;
			}
		}
		TotActCenter=i;
	}

	
	public void addCenterInfo()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		
		Connection con = DataBaseConnection.JAVAConnection();
		// The check takes both name and code; a hit blocks the insert and only shows a message.
		boolean duplicate=new DataBaseMethodsDuplicate().centerDuplicacy(centerName, centerCode, con);
		if(duplicate)
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			FacesMessage fm=new FacesMessage("Duplicate Center Found... Please Change Either Name Or Code");
			fc.addMessage(null, fm);
		}
		else
		{
			int i=obj.addCenter(branchId, centerName, centerCode, descriptoin,dsaCode,  
					centerLeaderName, centerTime,con);
			// Any positive row count is treated as success.
			if(i>=1)
			{
				FacesContext fc=FacesContext.getCurrentInstance();
				FacesMessage fm=new FacesMessage("Center Added Successfully");
				fc.addMessage(null, fm);
				// Text fields are cleared for the next entry, but dsaCode is kept so the next add
				// reuses it.
				centerName="";
				centerCode="";
				descriptoin="";
				centerLeaderName="";
				centerTime="";
				// Reloads on the same connection before it is closed below.
				center_info=obj.allCenterInfo(branchId, "all",con);
			}
			else
			{
				FacesContext fc=FacesContext.getCurrentInstance();
				FacesMessage fm=new FacesMessage("An Error Occured... Please Try Again");
				fc.addMessage(null, fm);
			}
		}
		
		try
		{
			con.close();
		}
		catch(Exception ee)
		{}
	}

	/**
	 * Copies the selected row into the form fields and remembers its id, name and code for update;
	 * a null selectedcenter throws here.
	 */
	public void editDetails()
	{
		
		centerName=selectedcenter.getCenterName();
		centerCode=selectedcenter.getCenterCode();
		descriptoin=selectedcenter.getDescription();
		
		oldName=selectedcenter.getCenterName();
		oldCode=selectedcenter.getCenterCode();
		id=selectedcenter.id;
		dsaCode=selectedcenter.getDsacode();
		centerLeaderName=selectedcenter.getCenterLeaderName();
		centerTime=selectedcenter.getCenterTime();
	}

	public void update()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		
		Connection con = DataBaseConnection.JAVAConnection();
		int flag=0;
		// The duplicate check runs only when name or code differs, ignoring case, from the values
		// captured by editDetails, so saving a row under its own unchanged name and code is
		// allowed; renaming "abc" to "ABC" also skips the check.
		if(centerName.equalsIgnoreCase(oldName)&& centerCode.equalsIgnoreCase(oldCode))
		{
			flag=1;
		}
		else
		{
			// flag stays 0 only when a duplicate is found, and then nothing is written.
			boolean duplicate=new DataBaseMethodsDuplicate().centerDuplicacy(centerName, centerCode, con);
			if(duplicate)
			{
				FacesContext fc=FacesContext.getCurrentInstance();
				FacesMessage fm=new FacesMessage("Duplicate Center Found... Please Change Either Name Or Code");
				fc.addMessage(null, fm);
				try
				{
					con.close();
				}
				catch(Exception ee)
				{}
			}
			else
			{
				flag=1;
			}
		}

		if(flag==1)
		{
			// Success here needs exactly one updated row, while add accepts any positive count.
			int n=obj.updateCenter(id, centerName, centerCode, descriptoin,dsaCode, centerLeaderName, centerTime,con);
			if (n == 1) 
			{
				FacesContext fc=FacesContext.getCurrentInstance();
				FacesMessage fm=new FacesMessage("Center Updated Successfully");
				fc.addMessage(null, fm);
				// Pushes the possibly changed DSA code to the group loans of this center; its
				// result is not checked.
				obj.updateDsaInGroupLoanCenterWise(id, dsaCode,con);
				
				center_info=obj.allCenterInfo(branchId, "all",con);
				try
				{
					con.close();
				}
				catch(Exception ee)
				{}
				// Closes the edit dialog and refreshes form3 and instlmnt on the client only after
				// a successful update; on error the dialog stays open with the message.
				RequestContext.getCurrentInstance().execute("PF('editDialog').hide()");
				RequestContext.getCurrentInstance().update("form3");
				RequestContext.getCurrentInstance().update("instlmnt");
			}
			else
			{
				FacesContext fc=FacesContext.getCurrentInstance();
				FacesMessage fm=new FacesMessage("An Error Occured...Please Try Again");
				fc.addMessage(null, fm);
				try
				{
					con.close();
				}
				catch(Exception ee)
				{}
			}
		}
	}

	public void delete()
	{
		FacesContext fc=FacesContext.getCurrentInstance();
		id=selectedcenter.getId();

		// Deletion is allowed only when checkCenterInAllTable reports the center id unused;
		// otherwise the user is told the center is still referenced.
		boolean chk=new DataBaseAutoCompAndDuplicate().checkCenterInAllTable(id);
		
		if(chk)
		{
			FacesMessage fm=new FacesMessage(selectedcenter.getCenterName()+" Center is Found in some tables.");
			fc.addMessage(null, fm);
		}
		else
		{
			int n=obj.deleteCenter(id);
			if(n>=1)
			{
				FacesMessage fm=new FacesMessage("Center Deleted Successfully");
				fc.addMessage(null, fm);
			}
			else
			{
				FacesMessage fm=new FacesMessage("An Error Occured... Please Try Again");
				fc.addMessage(null, fm);
			}
		}
	}
	public String getCenterName() {
		return centerName;
	}
	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}
	public String getCenterCode() {
		return centerCode;
	}
	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}
	public String getDescriptoin() {
		return descriptoin;
	}
	public void setDescriptoin(String descriptoin) {
		this.descriptoin = descriptoin;
	}
	public CenterInfo getSelectedcenter() {
		return selectedcenter;
	}
	public void setSelectedcenter(CenterInfo selectedcenter) {
		this.selectedcenter = selectedcenter;
	}
	public ArrayList<CenterInfo> getCenter_info() {
		return center_info;
	}
	public void setCenter_info(ArrayList<CenterInfo> center_info) {
		this.center_info = center_info;
	}
	public int getTotalLoan() {
		return totalLoan;
	}
	public void setTotalLoan(int totalLoan) {
		this.totalLoan = totalLoan;
	}
	public int getTotalCenter() {
		return totalCenter;
	}
	public void setTotalCenter(int totalCenter) {
		this.totalCenter = totalCenter;
	}
	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}
	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	public boolean isDisDsa() {
		return disDsa;
	}
	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}
	public String getCenterLeaderName() {
		return centerLeaderName;
	}
	public void setCenterLeaderName(String centerLeaderName) {
		this.centerLeaderName = centerLeaderName;
	}
	public String getCenterTime() {
		return centerTime;
	}
	public void setCenterTime(String centerTime) {
		this.centerTime = centerTime;
	}
	public ArrayList<CenterInfo> getActiveCenter() {
		return activeCenter;
	}
	public void setActiveCenter(ArrayList<CenterInfo> activeCenter) {
		this.activeCenter = activeCenter;
	}
	public int getTotActCenter() {
		return TotActCenter;
	}
	public void setTotActCenter(int totActCenter) {
		TotActCenter = totActCenter;
	}
	
}
