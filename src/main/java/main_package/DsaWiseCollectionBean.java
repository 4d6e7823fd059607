/*
 * Reports collections over a date range either by web user or by app user, and shows the rows with
 * their summed amount. The constructor reads branchUserId and branchId from the HTTP session and
 * loads appUserList for that branch. search and search2 both branch on systemType: "1" queries
 * webWiseCollection through dbr, anything else queries appWiseCollection. Each run sets list,
 * totalAmount, show and a page message. changeSystemType clears selectedUser between mode
 * switches.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "dsawise")
@ViewScoped
public class DsaWiseCollectionBean implements Serializable {
	private static final long serialVersionUID = 1L;
	int branchId;
	String branchUserId;
	String reportType;
	String loanType;
	String listType;
	String systemType;
	/**
	 * Starts null and is reset to null by changeSystemType, so both search methods check it before
	 * use.
	 */
	String selectedUser = null;
	String webType;
	String dsaCode, userName;
	/**
	 * Boxed, so it stays null until the first search that returns rows.
	 */
	Double totalAmount;
	String userid;

	boolean show;
	Date startDate = new Date();
	Date endDate = new Date();
	ArrayList<dsaWiseInfo> list;
	ArrayList<SelectItem> loanTypeList;
	ArrayList<SelectItem> dsaList;
	ArrayList<SelectItem> centerList;
	private ArrayList<SelectItem> appUserList;
	private ArrayList<SelectItem> webUserList;

	DataBaseMethods obj = new DataBaseMethods();
	DataBaseMethodsRaviK dbr = new DataBaseMethodsRaviK();

	
	/*
	 * Constructor
	 * */
	public DsaWiseCollectionBean() {
		
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		branchUserId=(String)ss.getAttribute("branchUserId");
		// Requires an existing session with an Integer branchId; without one the constructor
		// throws and the bean cannot be created.
		branchId=((Integer)ss.getAttribute("branchId")).intValue();
		
		appUserList = dbr.userAppList(branchId);
	}

	/*
	 * search Web or Application Wise Collection List
	 * */
	public void search() {
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext().getSession(false);
		Connection con = DataBaseConnection.JAVAConnection();
		// This local shadows the branchId field and is read again from the session on every
		// search.
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();

		try {
			String uid="";
			if("1".equalsIgnoreCase(systemType)) {
				// For masterAdmin, in any letter case, the user id is looked up by type over this
				// method's connection and selectedUser is ignored; otherwise selectedUser is
				// passed as is, even when null.
				if("masterAdmin".equalsIgnoreCase(webType)) uid=dbr.userIdByuserType(webType,con);
				else uid=selectedUser;
				System.out.println("System Type  : "+systemType);
				System.out.println("Web Type     : "+webType);
				System.out.println("SelectedUser : "+selectedUser);
				System.out.println("UID Passed   : "+uid);
				list = dbr.webWiseCollection(startDate, endDate, reportType,
						webType, uid, branchId);
				System.out.println("List Size in Bean = "+list.size());
			}
			else {
				// A blank selectedUser leaves userName as it was, so an earlier value or null goes
				// to the query.
				if(selectedUser != null && !selectedUser.trim().isEmpty()) userName=selectedUser;
				list = dbr.appWiseCollection(startDate, endDate, reportType, userName, branchId);
			}
			
			// totalAmount is reset to 0.0 only here, so after an empty result it still holds the
			// previous run's sum.
			if (list != null && !list.isEmpty()) {
				totalAmount = 0.0;

				// Example: rows of 1200.0, 300.5 and 500.0 give totalAmount 2000.5.
				for (dsaWiseInfo total : list)
					totalAmount = totalAmount + total.getAmount();
				show = true;
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_INFO,"Record Found Successfully", ""));
			}
			else {
				show = false;
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_WARN,"No Record Found", ""));
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
			show = false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,"Something went wrong", ""));
		
		} finally {
			// The connection is closed whichever path ran above; a close failure is only printed.
			try {
				if(con != null) con.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	
	/*
	 * search Web or Application Wise Collection List
	 * */
	public void search2() {
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext().getSession(false);
		Connection con = DataBaseConnection.JAVAConnection();
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();

		System.out.println("Web Type : "+webType);
		System.out.println("Selected User : "+selectedUser);
		System.out.println("User Id : "+userid);

		try {
			String uid="";
			if("1".equalsIgnoreCase(systemType)) {
				// Without braces, the next if is the only statement this one governs, so userName
				// changes only for a non-masterAdmin web type with a non-blank selection.
				if(!"masterAdmin".equalsIgnoreCase(webType))
					if(selectedUser != null && !selectedUser.trim().isEmpty()) {
						userName=selectedUser;
					}
				// Unlike search, the web path passes the userid field set from the page, with no
				// masterAdmin lookup; the userName set just above is not part of this call.
				list = dbr.webWiseCollection(startDate, endDate, reportType, webType, userid, branchId);
			}
			else {
				if(selectedUser != null && !selectedUser.trim().isEmpty()) userName=selectedUser;
				list = dbr.appWiseCollection(startDate, endDate, reportType, userName, branchId);
			}
			
			if (list != null && !list.isEmpty()) {
				totalAmount = 0.0;

				for (dsaWiseInfo total : list)
					totalAmount = totalAmount + total.getAmount();
				show = true;
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_INFO,"Record Found Successfully", ""));
			}
			else {
				show = false;
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_WARN,"No Record Found", ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
			show = false;
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_ERROR,"Something went wrong", ""));
		} finally {
			try {
				if(con != null) con.close();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Clearing the selection here keeps a user picked under one system type from being sent by the
	 * next search under the other.
	 */
	public void changeSystemType(){
		selectedUser = null;
	}

	/*
	 * Getters/setters
	 * */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public String getBranchUserId() {
		return branchUserId;
	}

	public void setBranchUserId(String branchUserId) {
		this.branchUserId = branchUserId;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	/**
	 * getShow returns Boolean and setShow is overloaded for Boolean and boolean; a null Boolean
	 * would throw when unboxed into the boolean field.
	 */
	public Boolean getShow() {
		return show;
	}

	public void setShow(Boolean show) {
		this.show = show;
	}

	public DataBaseMethodsRaviK getDbr() {
		return dbr;
	}

	public void setDbr(DataBaseMethodsRaviK dbr) {
		this.dbr = dbr;
	}

	public ArrayList<SelectItem> getLoanTypeList() {
		return loanTypeList;
	}

	public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
		this.loanTypeList = loanTypeList;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ArrayList<dsaWiseInfo> getList() {
		return list;
	}

	public void setList(ArrayList<dsaWiseInfo> list) {
		this.list = list;
	}

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getSystemType() {
		return systemType;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	public String getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(String selectedUser) {
		this.selectedUser = selectedUser;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getWebType() {
		return webType;
	}

	public void setWebType(String webType) {
		this.webType = webType;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public ArrayList<SelectItem> getWebUserList() {
		return webUserList;
	}

	public void setWebUserList(ArrayList<SelectItem> webUserList) {
		this.webUserList = webUserList;
	}

	public ArrayList<SelectItem> getAppUserList() {
		return appUserList;
	}

	public void setAppUserList(ArrayList<SelectItem> appUserList) {
		this.appUserList = appUserList;
	}
}
