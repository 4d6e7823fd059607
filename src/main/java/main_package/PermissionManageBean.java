/*
 * Backs a view-scoped JSF page that grants page permissions to an employee type or to the
 * logged-in user. The constructor reads branchId and username from the existing HTTP session,
 * loads the selectable pages of each module through DataBaseMethods into one SelectItem list per
 * module, and joins them into pageList. The page binds one String list per module to hold the
 * ticked pages: checkSelectedValue ticks everything, and checkEmpAssign loads what is already
 * stored for the chosen employee. assignCheckValue merges the per-module lists into pageVal.
 * submit runs assignCheckValue before saving, so the per-module lists, not a directly bound
 * pageVal, decide what is stored.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * it is permission manage backing bean class. 
 * 
 */

@ManagedBean(name = "permissionManage")
@ViewScoped
public class PermissionManageBean implements Serializable {
	
	
	/**
	 * Database helper shared by every method here; each call gets a fresh Connection that the
	 * calling method opens and closes itself.
	 */
	DataBaseMethods obj1 = new DataBaseMethods();
	/** it contains type of employee. */
	String empType;
	/** it is temporary page name value. */
	String tempPageVal;
	/** it contains permission value. */
	Boolean permissionVal = true;
	/** it contains permission rows. */
	ArrayList<UserInfo> perList = new ArrayList<UserInfo>();
	/**
	 * Selectable pages per module, filled in the constructor by obj1.shareHolList with the module
	 * name, plus empList for the employee choices. Fields that the constructor does not reassign
	 * keep the single list created by the chained assignment.
	 */
	ArrayList<SelectItem> ccList, memberrList, loanrList, depositrList, accountrList, ledgerrList, otherrList, otherList,
			empList, pageList, shareHolderList, loanList, schemeList, savingAccount, incomeList, payrollList, bankList,
			masterSetting, dsaList, companyFdrList, instLoanList, promotorList, msgList, reportList;
	/**
	 * Pages of the "Report Module 2" group, loaded separately from reportList and merged into
	 * pageList after it.
	 */
	ArrayList<SelectItem> reportList2;
	
	/** it contains list of string. */
	List<String> list = new ArrayList<String>();
	/**
	 * Ticked page values per module, bound to the page. They stay null until clearSelect,
	 * checkEmpAssign or a setter assigns them, which is why the merge methods test each for null.
	 */
	ArrayList<String> shareVal, loanVal, schemeVal, savingVal, masterVal, depoVal, otherVal, reportVal, reportVal2, manageVal, promotorVal,
			msgVal, dsaVal, companyFdrVal, instLoanVal, incomeVal, payVal, bankVal, ccVal, memberrVal, loanrVal, depositrVal, accountrVal,
			ledgerrVal, otherrVal, dashboardVal,appModuleVal;
	/**
	 * Combined selection sent to addPermission; rebuilt by checkSelectedValue, checkEmpAssign and
	 * assignCheckValue rather than kept in step with the per-module lists.
	 */
	ArrayList<String> pageVal = new ArrayList<String>();
	ArrayList<SelectItem> dashboardList;
	ArrayList<SelectItem> appModuleList;
	/**
	 * Login name from the session, used in place of empType whenever the page selects "self".
	 */
	String userId;
	/**
	 * Constructor of PermissionManageBean. it sets all entities.
	 */
	public PermissionManageBean() {
		// getSession(false) does not create a session, so this bean needs an already established
		// session holding "branchId" and "username". The (int) cast unboxes the attribute and
		// throws if it is missing.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		userId= (String) ss.getAttribute("username");
		// The chained assignment points every listed field at one shared ArrayList. Most fields
		// are replaced below, but pageList, otherList, loanrList, depositrList and otherrList keep
		// this instance, so the pages added to pageList can also be read through those four other
		// getters.
		otherrList = ledgerrList = accountrList = depositrList = loanrList = memberrList = ccList = otherList = empList = pageList = shareHolderList = loanList = schemeList = savingAccount = incomeList = payrollList = bankList = masterSetting = dsaList = companyFdrList = instLoanList = promotorList = msgList = reportList = reportList2 = new ArrayList<SelectItem>();

		// Seeds perList with five UserInfo rows whose page values are "0" to "4".
		for (int i = 0; i < 5; i++) {
			UserInfo ob = new UserInfo();
			ob.setPageVal(i + "");
			perList.add(ob);
		}

		// One connection serves all of the module lookups below and is closed only after pageList
		// has been built.
		Connection con = DataBaseConnection.JAVAConnection();
		// Each lookup passes the branch and a module name; the same module names are used again by
		// checkEmpAssign, so a renamed group must change in both places.
		dashboardList = obj1.shareHolList(branchId, con, "Dashboard Module");
		empList = obj1.employeeTypeList(branchId, con);		
		masterSetting = obj1.shareHolList(branchId, con, "Master Settings");
		shareHolderList = obj1.shareHolList(branchId, con, "Member Module");
		bankList = obj1.shareHolList(branchId, con, "Bank Module");
		dsaList = obj1.shareHolList(branchId, con, "DSA Module");
		loanList = obj1.shareHolList(branchId, con, "Loan Module");
		schemeList = obj1.shareHolList(branchId, con, "DD/RD/FD Module");
		appModuleList = obj1.shareHolList(branchId, con, "App Module");
		savingAccount = obj1.shareHolList(branchId, con, "Saving A/C Module");
		payrollList = obj1.shareHolList(branchId, con, "HRM Module");
		incomeList = obj1.shareHolList(branchId, con, "Income/Expense");
		companyFdrList = obj1.shareHolList(branchId, con, "Company FDR");
		instLoanList = obj1.shareHolList(branchId, con, "Instant Loan/Borrow");
		promotorList = obj1.shareHolList(branchId, con, "Promotors Module");
		msgList = obj1.shareHolList(branchId, con, "Message Module");
		reportList = obj1.shareHolList(branchId, con, "Report Module");
		reportList2 = obj1.shareHolList(branchId, con, "Report Module 2");		
		System.out.println("report list 2 is : "+reportList2);
		memberrList = obj1.shareHolList(branchId, con, "Member Report");
		accountrList = obj1.shareHolList(branchId, con, "Accounts Report");
		ledgerrList = obj1.shareHolList(branchId, con, "Ledger Report");	
		ccList = obj1.shareHolList(branchId, con, "Cheque Clearance");

		// The order of these addAll calls sets the order of pageList (dashboard, app module,
		// master settings and so on), which differs from the order of the lookups above.
		pageList.addAll(dashboardList);
		pageList.addAll(appModuleList);
		pageList.addAll(masterSetting);
		pageList.addAll(shareHolderList);
		pageList.addAll(bankList);
		pageList.addAll(dsaList);
		pageList.addAll(loanList);
		pageList.addAll(schemeList);
		pageList.addAll(savingAccount);
		pageList.addAll(incomeList);
		pageList.addAll(payrollList);
		pageList.addAll(companyFdrList);
		pageList.addAll(instLoanList);
		pageList.addAll(promotorList);
		pageList.addAll(reportList);
		pageList.addAll(reportList2);
		pageList.addAll(msgList);
		pageList.addAll(memberrList);
		pageList.addAll(accountrList);
		pageList.addAll(ledgerrList);		
		pageList.addAll(ccList);
		// Any failure while closing is ignored, so construction still completes.
		try {
			con.close();
		} catch (Exception e) {
		}
	}
	/**
	 * clear all selected value.
	 */
	public void clearSelect() {
		// Gives every per-module list and pageVal a new empty list, which callers such as
		// checkSelectedValue rely on so that add never meets null.
		payVal = new ArrayList<String>(); pageVal = new ArrayList<String>(); savingVal = new ArrayList<String>(); otherVal = new ArrayList<String>(); incomeVal = new ArrayList<String>(); schemeVal = new ArrayList<String>(); loanVal = new ArrayList<String>(); bankVal = new ArrayList<String>(); shareVal = new ArrayList<String>(); masterVal = new ArrayList<String>();
		appModuleVal = new ArrayList<String>(); dashboardVal = new ArrayList<String>(); instLoanVal = new ArrayList<String>(); companyFdrVal = new ArrayList<String>(); dsaVal = new ArrayList<String>(); msgVal = new ArrayList<String>(); promotorVal = new ArrayList<String>(); manageVal = new ArrayList<String>(); reportVal2 = new ArrayList<String>(); reportVal = new ArrayList<String>(); otherrVal = new ArrayList<String>(); ledgerrVal = new ArrayList<String>(); accountrVal = new ArrayList<String>(); depositrVal = new ArrayList<String>(); loanrVal = new ArrayList<String>(); memberrVal = new ArrayList<String>(); ccVal = new ArrayList<String>();
	}
	
	/**
	 * check all selected value.
	 */
	public void checkSelectedValue() {
		// Must run first: it resets pageVal and guarantees non-null per-module lists before
		// anything is added.
		clearSelect();
		// Each module list starts with the marker "all" before its page values; manageVal,
		// otherVal, loanrVal, depositrVal and otherrVal are only cleared and get no marker.
		appModuleVal.add("all");
		dashboardVal.add("all");
		masterVal.add("all");
		shareVal.add("all");
		bankVal.add("all");
		loanVal.add("all");
		schemeVal.add("all");
		savingVal.add("all");
		payVal.add("all");
		incomeVal.add("all");
		dsaVal.add("all");
		companyFdrVal.add("all");
		instLoanVal.add("all");
		promotorVal.add("all");
		msgVal.add("all");
		reportVal.add("all");
		reportVal2.add("all");
		ccVal.add("all");
		memberrVal.add("all");
		accountrVal.add("all");
		ledgerrVal.add("all");
		// Each module loop casts the SelectItem value to String, so the lookups must return String
		// values or a ClassCastException ends the method. A module with no items adds nothing to
		// pageVal, not even its "all" marker.
		for(SelectItem ll : appModuleList) {
			appModuleVal.add((String) ll.getValue());
			pageVal.addAll(appModuleVal);
		}
		
		for (SelectItem ll : dashboardList) {
			dashboardVal.add((String) ll.getValue());
			pageVal.addAll(dashboardVal);
		}
		
		for (SelectItem ll : masterSetting) {
			masterVal.add((String) ll.getValue());
			pageVal.addAll(masterVal);
		}
		
		for (SelectItem ll : shareHolderList) {
			shareVal.add((String) ll.getValue());
			pageVal.addAll(shareVal);
		}
		
		for (SelectItem ll : bankList) {
			bankVal.add((String) ll.getValue());
			pageVal.addAll(bankVal);
		}
		
		for (SelectItem ll : dsaList) {
			dsaVal.add((String) ll.getValue());
			pageVal.addAll(dsaVal);
		}
		
		for (SelectItem ll : loanList) {
			loanVal.add((String) ll.getValue());
			pageVal.addAll(loanVal);
		}
		
		for (SelectItem ll : schemeList) {
			schemeVal.add((String) ll.getValue());
			pageVal.addAll(schemeVal);
		}
		
		for (SelectItem ll : savingAccount) {
			savingVal.add((String) ll.getValue());
			pageVal.addAll(savingVal);
		}
		
		for (SelectItem ll : payrollList) {
			payVal.add((String) ll.getValue());
			pageVal.addAll(payVal);
		}
		
		for (SelectItem ll : incomeList) {
			incomeVal.add((String) ll.getValue());
			pageVal.addAll(incomeVal);
		}
		
		for (SelectItem ll : companyFdrList) {
			companyFdrVal.add((String) ll.getValue());
			pageVal.addAll(companyFdrVal);
		}
		
		for (SelectItem ll : instLoanList) {
			instLoanVal.add((String) ll.getValue());
			pageVal.addAll(instLoanVal);
		}
		
		for (SelectItem ll : promotorList) {
			promotorVal.add((String) ll.getValue());
			pageVal.addAll(promotorVal);
		}
		
		for (SelectItem ll : msgList) {
			msgVal.add((String) ll.getValue());
			pageVal.addAll(msgVal);
		}
		
		for (SelectItem ll : reportList) {
			reportVal.add((String) ll.getValue());
			pageVal.addAll(reportVal);
		}
		
		for (SelectItem ll : reportList2) {
			reportVal2.add((String) ll.getValue());
			pageVal.addAll(reportVal2);
		}
		
		for (SelectItem ll : memberrList) {
			memberrVal.add((String) ll.getValue());
			pageVal.addAll(memberrVal);
		}
		
		for (SelectItem ll : accountrList) {
			accountrVal.add((String) ll.getValue());
			pageVal.addAll(accountrVal);
		}
		
		for (SelectItem ll : ledgerrList) {
			ledgerrVal.add((String) ll.getValue());
			pageVal.addAll(ledgerrVal);
		}
		
		for (SelectItem ll : ccList) {
			ccVal.add((String) ll.getValue());
			pageVal.addAll(ccVal);
		}
	}
	
	/**
	 * check employee assign value.
	 */
	public void checkEmpAssign() {
		// Clears the previous selection before the stored permissions of the new employee are
		// read.
		pageVal = new ArrayList<String>();
		Connection con = DataBaseConnection.JAVAConnection();
// empType must be set before this runs, since equalsIgnoreCase is called on it directly.
String type=empType;
	// "self" is swapped for the login name only for the lookups below, and the value the page
	// chose is put back afterwards, so the selector still shows "self".
	if(empType.equalsIgnoreCase("self")) {
			
		empType=userId;
		
	}
		// Loads the stored pages of each module for empType; a lookup may give null or an empty
		// list, and the merge below skips either.
		appModuleVal = obj1.selectPageList(con, empType, "App Module");
		dashboardVal = obj1.selectPageList(con, empType, "Dashboard Module");
		masterVal = obj1.selectPageList(con, empType, "Master Settings");
		shareVal = obj1.selectPageList(con, empType, "Member Module");
		bankVal = obj1.selectPageList(con, empType, "Bank Module");
		dsaVal = obj1.selectPageList(con, empType, "DSA Module");
		loanVal = obj1.selectPageList(con, empType, "Loan Module");
		schemeVal = obj1.selectPageList(con, empType, "DD/RD/FD Module");
		savingVal = obj1.selectPageList(con, empType, "Saving A/C Module");
		payVal = obj1.selectPageList(con, empType, "HRM Module");
		incomeVal = obj1.selectPageList(con, empType, "Income/Expense");
		companyFdrVal = obj1.selectPageList(con, empType, "Company FDR");
		instLoanVal = obj1.selectPageList(con, empType, "Instant Loan/Borrow");
		promotorVal = obj1.selectPageList(con, empType, "Promotors Module");
		msgVal = obj1.selectPageList(con, empType, "Message Module");
		reportVal = obj1.selectPageList(con, empType, "Report Module");
		reportVal2 = obj1.selectPageList(con, empType, "Report Module 2");
		memberrVal = obj1.selectPageList(con, empType, "Member Report");
		accountrVal = obj1.selectPageList(con, empType, "Accounts Report");
		ledgerrVal = obj1.selectPageList(con, empType, "Ledger Report");
		ccVal = obj1.selectPageList(con, empType, "Cheque Clearance");
		// Restores the selector value saved in type before the lookups.
		empType=type;
		pageVal = new ArrayList<String>();
		
		
		// Merges the per-module results into pageVal in the same module order as pageList; a null
		// or empty module contributes nothing.
		if(appModuleVal!=null && !appModuleVal.isEmpty())
		{
			pageVal.addAll(appModuleVal);	
		}
		if(dashboardVal!=null && !dashboardVal.isEmpty())
		{
			pageVal.addAll(dashboardVal);	
		}
		
		if(masterVal!=null && !masterVal.isEmpty())
		{
			pageVal.addAll(masterVal);	
		}
		if(shareVal!=null && !shareVal.isEmpty())
		{
			pageVal.addAll(shareVal);	
		}
		if(bankVal!=null && !bankVal.isEmpty())
		{
			pageVal.addAll(bankVal);	
		}
		if(dsaVal!=null && !dsaVal.isEmpty())
		{
			pageVal.addAll(dsaVal);	
		}
		if(loanVal!=null && !loanVal.isEmpty())
		{
			pageVal.addAll(loanVal);	
		}
		
		if(schemeVal!=null && !schemeVal.isEmpty())
		{
			pageVal.addAll(schemeVal);	
		}
		if(savingVal!=null && !savingVal.isEmpty())
		{
			pageVal.addAll(savingVal);	
		}
		if(payVal!=null && !payVal.isEmpty())
		{
			pageVal.addAll(payVal);	
		}
		if(incomeVal!=null && !incomeVal.isEmpty())
		{
			pageVal.addAll(incomeVal);	
		}
		if(companyFdrVal!=null && !companyFdrVal.isEmpty())
		{
			pageVal.addAll(companyFdrVal);	
		}
		if(instLoanVal!=null && !instLoanVal.isEmpty())
		{
			pageVal.addAll(instLoanVal);	
		}
		if(promotorVal!=null && !promotorVal.isEmpty())
		{
			pageVal.addAll(promotorVal);	
		}
		if(msgVal!=null && !msgVal.isEmpty())
		{
			pageVal.addAll(msgVal);	
		}
		if(reportVal!=null && !reportVal.isEmpty())
		{
			pageVal.addAll(reportVal);	
		}
		if(reportVal2!=null && !reportVal2.isEmpty())
		{
			pageVal.addAll(reportVal2);	
		}
		if(memberrVal!=null && !memberrVal.isEmpty())
		{
			pageVal.addAll(memberrVal);	
		}
		if(accountrVal!=null && !accountrVal.isEmpty())
		{
			pageVal.addAll(accountrVal);	
		}
		if(ledgerrVal!=null && !ledgerrVal.isEmpty())
		{
			pageVal.addAll(ledgerrVal);	
		}
		if(ccVal!=null && !ccVal.isEmpty())
		{
			pageVal.addAll(ccVal);	
		}
		// The connection is closed only after all lookups have finished; a close failure is
		// printed and not rethrown.
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	/**
	 * assign page value list.
	 */
	public void assignCheckValue() {
		// Rebuilds pageVal from scratch out of the per-module lists, so any value set directly
		// through setPageVal is replaced. With shareVal = [a, b] and loanVal = [c] and all other
		// lists empty or null, pageVal ends as [a, b, c].
		pageVal = new ArrayList<String>();
	
		if(appModuleVal!=null && !appModuleVal.isEmpty())
		{
			pageVal.addAll(appModuleVal);	
		}
		if(dashboardVal!=null && !dashboardVal.isEmpty())
		{
			pageVal.addAll(dashboardVal);	
		}
		if(masterVal!=null && !masterVal.isEmpty())
		{
			pageVal.addAll(masterVal);	
		}
		if(shareVal!=null && !shareVal.isEmpty())
		{
			pageVal.addAll(shareVal);	
		}
		if(bankVal!=null && !bankVal.isEmpty())
		{
			pageVal.addAll(bankVal);	
		}
		if(dsaVal!=null && !dsaVal.isEmpty())
		{
			pageVal.addAll(dsaVal);	
		}
		if(loanVal!=null && !loanVal.isEmpty())
		{
			pageVal.addAll(loanVal);	
		}
		
		if(schemeVal!=null && !schemeVal.isEmpty())
		{
			pageVal.addAll(schemeVal);	
		}
		if(savingVal!=null && !savingVal.isEmpty())
		{
			pageVal.addAll(savingVal);	
		}
		if(payVal!=null && !payVal.isEmpty())
		{
			pageVal.addAll(payVal);	
		}
		if(incomeVal!=null && !incomeVal.isEmpty())
		{
			pageVal.addAll(incomeVal);	
		}
		if(companyFdrVal!=null && !companyFdrVal.isEmpty())
		{
			pageVal.addAll(companyFdrVal);	
		}
		if(instLoanVal!=null && !instLoanVal.isEmpty())
		{
			pageVal.addAll(instLoanVal);	
		}
		if(promotorVal!=null && !promotorVal.isEmpty())
		{
			pageVal.addAll(promotorVal);	
		}
		if(msgVal!=null && !msgVal.isEmpty())
		{
			pageVal.addAll(msgVal);	
		}
		if(reportVal!=null && !reportVal.isEmpty())
		{
			pageVal.addAll(reportVal);	
		}
		if(reportVal2!=null && !reportVal2.isEmpty())
		{
			pageVal.addAll(reportVal2);	
		}
		if(memberrVal!=null && !memberrVal.isEmpty())
		{
			pageVal.addAll(memberrVal);	
		}
		if(accountrVal!=null && !accountrVal.isEmpty())
		{
			pageVal.addAll(accountrVal);	
		}
		if(ledgerrVal!=null && !ledgerrVal.isEmpty())
		{
			pageVal.addAll(ledgerrVal);	
		}
		if(ccVal!=null && !ccVal.isEmpty())
		{
			pageVal.addAll(ccVal);	
		}
		
	}
	
	/**
	 * submit new permission for employee.
	 *
	 */
	public String submit() {
		// Runs first so that pageVal reflects the per-module checkboxes at the moment of
		// submission.
		assignCheckValue();
		// Unlike checkEmpAssign, this swap is not undone, so after submit empType holds the login
		// name instead of "self". The constant comes first in the comparison, so a null empType
		// does not throw here.
		if("self".equalsIgnoreCase(empType)) {
			empType=userId;
		}
		// An empty or null employee and a null permissionVal are handled alike and end in the
		// "Employee Can Not Be Empty" message.
		if(empType!=null && !empType.isEmpty() && permissionVal!=null) {
		// An empty selection is reported to the user and nothing is written.
		if (pageVal.size() > 0) {
			Connection con = DataBaseConnection.JAVAConnection();
			int val;
			// The finally block closes the connection even when addPermission throws, while the
			// exception still leaves the method.
			try {
				val = obj1.addPermission(empType, permissionVal, pageVal, con);
			} finally {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
			// A result above zero counts as success; zero or a negative value gives the generic
			// error message.
			if (val > 0) {
				FacesContext fc = FacesContext.getCurrentInstance();
				// A null client id makes this a global message for the whole page rather than one
				// tied to a component.
				fc.addMessage(null, new FacesMessage("Permission Added Successfully"));
				
			} else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("something went wrong!"));
			}
		} else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please Select Some Page Name"));
		}
		}else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Employee Can Not Be Empty"));
		}
		// The same page outcome is returned whichever branch ran, so the view is redisplayed with
		// its message.
		return "permissionManage.xhtml";
	}

	/**
	 * Gets the emp type.
	 *
	 * @return the emp type
	 */
	public String getEmpType() {
		return empType;
	}

	/**
	 * Sets the emp type.
	 *
	 * @param empType
	 *            the new emp type
	 */
	public void setEmpType(String empType) {
		// Takes an employee value from empList or the literal "self"; checkEmpAssign and submit
		// both test for "self".
		this.empType = empType;
	}

	/**
	 * Gets the emp list.
	 *
	 * @return the emp list
	 */
	public ArrayList<SelectItem> getEmpList() {
		// Employee choices loaded once by the constructor for the branch in the session.
		return empList;
	}

	/**
	 * Sets the emp list.
	 *
	 * @param empList
	 *            the new emp list
	 */
	public void setEmpList(ArrayList<SelectItem> empList) {
		this.empList = empList;
	}

	/**
	 * Gets the page list.
	 *
	 * @return the page list
	 */
	public ArrayList<SelectItem> getPageList() {
		// Every selectable page of all modules, in the order set by the constructor.
		return pageList;
	}

	/**
	 * Sets the page list.
	 *
	 * @param pageList
	 *            the new page list
	 */
	public void setPageList(ArrayList<SelectItem> pageList) {
		this.pageList = pageList;
	}

	/**
	 * Gets the page val.
	 *
	 * @return the page val
	 */
	public ArrayList<String> getPageVal() {
		return pageVal;
	}

	/**
	 * Sets the page val.
	 *
	 * @param pageVal
	 *            the new page val
	 */
	public void setPageVal(ArrayList<String> pageVal) {
		// A value set here is overwritten by assignCheckValue when submit runs.
		this.pageVal = pageVal;
	}

	/**
	 * Gets the permission val.
	 *
	 * @return the permission val
	 */
	public Boolean getPermissionVal() {
		// Defaults to true and is passed unchanged to addPermission; null blocks saving.
		return permissionVal;
	}

	/**
	 * Sets the permission val.
	 *
	 * @param permissionVal
	 *            the new permission val
	 */
	public void setPermissionVal(Boolean permissionVal) {
		this.permissionVal = permissionVal;
	}

	/**
	 * Gets the temp page val.
	 *
	 * @return the temp page val
	 */
	public String getTempPageVal() {
		return tempPageVal;
	}

	/**
	 * Sets the temp page val.
	 *
	 * @param tempPageVal
	 *            the new temp page val
	 */
	public void setTempPageVal(String tempPageVal) {
		this.tempPageVal = tempPageVal;
	}

	/**
	 * Gets the list.
	 *
	 * @return the list
	 */
	public List<String> getList() {
		return list;
	}

	/**
	 * Sets the list.
	 *
	 * @param list
	 *            the new list
	 */
	public void setList(List<String> list) {
		this.list = list;
	}

	public ArrayList<SelectItem> getShareHolderList() {
		return shareHolderList;
	}

	public void setShareHolderList(ArrayList<SelectItem> shareHolderList) {
		this.shareHolderList = shareHolderList;
	}

	public ArrayList<SelectItem> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<SelectItem> loanList) {
		this.loanList = loanList;
	}

	public ArrayList<SelectItem> getSchemeList() {
		return schemeList;
	}

	public void setSchemeList(ArrayList<SelectItem> schemeList) {
		this.schemeList = schemeList;
	}

	public ArrayList<SelectItem> getSavingAccount() {
		return savingAccount;
	}

	public void setSavingAccount(ArrayList<SelectItem> savingAccount) {
		this.savingAccount = savingAccount;
	}

	public ArrayList<SelectItem> getIncomeList() {
		return incomeList;
	}

	public void setIncomeList(ArrayList<SelectItem> incomeList) {
		this.incomeList = incomeList;
	}

	public ArrayList<SelectItem> getPayrollList() {
		return payrollList;
	}

	public void setPayrollList(ArrayList<SelectItem> payrollList) {
		this.payrollList = payrollList;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public ArrayList<SelectItem> getMasterSetting() {
		return masterSetting;
	}

	public void setMasterSetting(ArrayList<SelectItem> masterSetting) {
		this.masterSetting = masterSetting;
	}

	/**
	 * Still the shared list from the constructor, so it returns the same entries as getPageList.
	 */
	public ArrayList<SelectItem> getOtherList() {
		return otherList;
	}

	public void setOtherList(ArrayList<SelectItem> otherList) {
		this.otherList = otherList;
	}

	/**
	 * Ticked Member Module pages, filled by checkSelectedValue, checkEmpAssign or the page.
	 */
	public ArrayList<String> getShareVal() {
		return shareVal;
	}

	public void setShareVal(ArrayList<String> shareVal) {
		this.shareVal = shareVal;
	}

	public ArrayList<String> getLoanVal() {
		return loanVal;
	}

	public void setLoanVal(ArrayList<String> loanVal) {
		this.loanVal = loanVal;
	}

	public ArrayList<String> getSchemeVal() {
		return schemeVal;
	}

	public void setSchemeVal(ArrayList<String> schemeVal) {
		this.schemeVal = schemeVal;
	}

	public ArrayList<String> getSavingVal() {
		return savingVal;
	}

	public void setSavingVal(ArrayList<String> savingVal) {
		this.savingVal = savingVal;
	}

	public ArrayList<String> getIncomeVal() {
		return incomeVal;
	}

	public void setIncomeVal(ArrayList<String> incomeVal) {
		this.incomeVal = incomeVal;
	}

	public ArrayList<String> getPayVal() {
		return payVal;
	}

	public void setPayVal(ArrayList<String> payVal) {
		this.payVal = payVal;
	}

	public ArrayList<String> getBankVal() {
		return bankVal;
	}

	public void setBankVal(ArrayList<String> bankVal) {
		this.bankVal = bankVal;
	}

	public ArrayList<String> getMasterVal() {
		return masterVal;
	}

	public void setMasterVal(ArrayList<String> masterVal) {
		this.masterVal = masterVal;
	}

	public ArrayList<String> getDepoVal() {
		return depoVal;
	}

	public void setDepoVal(ArrayList<String> depoVal) {
		this.depoVal = depoVal;
	}

	public ArrayList<String> getOtherVal() {
		return otherVal;
	}

	public void setOtherVal(ArrayList<String> otherVal) {
		this.otherVal = otherVal;
	}

	public ArrayList<String> getReportVal() {
		return reportVal;
	}

	public void setReportVal(ArrayList<String> reportVal) {
		this.reportVal = reportVal;
	}

	/**
	 * The five seeded UserInfo rows from the constructor.
	 */
	public ArrayList<UserInfo> getPerList() {
		return perList;
	}

	public void setPerList(ArrayList<UserInfo> perList) {
		this.perList = perList;
	}

	public ArrayList<String> getManageVal() {
		return manageVal;
	}

	public void setManageVal(ArrayList<String> manageVal) {
		this.manageVal = manageVal;
	}

	public ArrayList<SelectItem> getCcList() {
		return ccList;
	}

	public void setCcList(ArrayList<SelectItem> ccList) {
		this.ccList = ccList;
	}

	public ArrayList<SelectItem> getMemberrList() {
		return memberrList;
	}

	public void setMemberrList(ArrayList<SelectItem> memberrList) {
		this.memberrList = memberrList;
	}

	public ArrayList<SelectItem> getLoanrList() {
		return loanrList;
	}

	public void setLoanrList(ArrayList<SelectItem> loanrList) {
		this.loanrList = loanrList;
	}

	public ArrayList<SelectItem> getDepositrList() {
		return depositrList;
	}

	public void setDepositrList(ArrayList<SelectItem> depositrList) {
		this.depositrList = depositrList;
	}

	public ArrayList<SelectItem> getAccountrList() {
		return accountrList;
	}

	public void setAccountrList(ArrayList<SelectItem> accountrList) {
		this.accountrList = accountrList;
	}

	public ArrayList<SelectItem> getLedgerrList() {
		return ledgerrList;
	}

	public void setLedgerrList(ArrayList<SelectItem> ledgerrList) {
		this.ledgerrList = ledgerrList;
	}

	public ArrayList<SelectItem> getOtherrList() {
		return otherrList;
	}

	public void setOtherrList(ArrayList<SelectItem> otherrList) {
		this.otherrList = otherrList;
	}

	public ArrayList<String> getCcVal() {
		return ccVal;
	}

	public void setCcVal(ArrayList<String> ccVal) {
		this.ccVal = ccVal;
	}

	public ArrayList<String> getMemberrVal() {
		return memberrVal;
	}

	public void setMemberrVal(ArrayList<String> memberrVal) {
		this.memberrVal = memberrVal;
	}

	public ArrayList<String> getLoanrVal() {
		return loanrVal;
	}

	public void setLoanrVal(ArrayList<String> loanrVal) {
		this.loanrVal = loanrVal;
	}

	public ArrayList<String> getDepositrVal() {
		return depositrVal;
	}

	public void setDepositrVal(ArrayList<String> depositrVal) {
		this.depositrVal = depositrVal;
	}

	public ArrayList<String> getAccountrVal() {
		return accountrVal;
	}

	public void setAccountrVal(ArrayList<String> accountrVal) {
		this.accountrVal = accountrVal;
	}

	public ArrayList<String> getLedgerrVal() {
		return ledgerrVal;
	}

	public void setLedgerrVal(ArrayList<String> ledgerrVal) {
		this.ledgerrVal = ledgerrVal;
	}

	public ArrayList<String> getOtherrVal() {
		return otherrVal;
	}

	public void setOtherrVal(ArrayList<String> otherrVal) {
		this.otherrVal = otherrVal;
	}

	/**
	 * Exposes the shared DataBaseMethods helper; replacing it changes the helper for later calls
	 * on this bean only.
	 */
	public DataBaseMethods getObj1() {
		return obj1;
	}

	public void setObj1(DataBaseMethods obj1) {
		this.obj1 = obj1;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public ArrayList<SelectItem> getCompanyFdrList() {
		return companyFdrList;
	}

	public void setCompanyFdrList(ArrayList<SelectItem> companyFdrList) {
		this.companyFdrList = companyFdrList;
	}

	public ArrayList<SelectItem> getInstLoanList() {
		return instLoanList;
	}

	public void setInstLoanList(ArrayList<SelectItem> instLoanList) {
		this.instLoanList = instLoanList;
	}

	public ArrayList<SelectItem> getPromotorList() {
		return promotorList;
	}

	public void setPromotorList(ArrayList<SelectItem> promotorList) {
		this.promotorList = promotorList;
	}

	public ArrayList<SelectItem> getMsgList() {
		return msgList;
	}

	public void setMsgList(ArrayList<SelectItem> msgList) {
		this.msgList = msgList;
	}

	public ArrayList<SelectItem> getReportList() {
		return reportList;
	}

	public void setReportList(ArrayList<SelectItem> reportList) {
		this.reportList = reportList;
	}

	public ArrayList<String> getPromotorVal() {
		return promotorVal;
	}

	public void setPromotorVal(ArrayList<String> promotorVal) {
		this.promotorVal = promotorVal;
	}

	public ArrayList<String> getMsgVal() {
		return msgVal;
	}

	public void setMsgVal(ArrayList<String> msgVal) {
		this.msgVal = msgVal;
	}

	public ArrayList<String> getDsaVal() {
		return dsaVal;
	}

	public void setDsaVal(ArrayList<String> dsaVal) {
		this.dsaVal = dsaVal;
	}

	public ArrayList<String> getCompanyFdrVal() {
		return companyFdrVal;
	}

	public void setCompanyFdrVal(ArrayList<String> companyFdrVal) {
		this.companyFdrVal = companyFdrVal;
	}

	public ArrayList<String> getInstLoanVal() {
		return instLoanVal;
	}

	public void setInstLoanVal(ArrayList<String> instLoanVal) {
		this.instLoanVal = instLoanVal;
	}
	
	public ArrayList<SelectItem> getDashboardList() {
		return dashboardList;
	}
	public ArrayList<SelectItem> getAppModuleList() {
		return appModuleList;
	}
	public ArrayList<String> getDashboardVal() {
		return dashboardVal;
	}
	public void setDashboardList(ArrayList<SelectItem> dashboardList) {
		this.dashboardList = dashboardList;
	}
	public void setAppModuleList(ArrayList<SelectItem> appModuleList) {
		this.appModuleList = appModuleList;
	}
	public void setDashboardVal(ArrayList<String> dashboardVal) {
		this.dashboardVal = dashboardVal;
	}
	public ArrayList<String> getAppModuleVal() {
		return appModuleVal;
	}
	public void setAppModuleVal(ArrayList<String> appModuleVal) {
		this.appModuleVal = appModuleVal;
	}
	/**
	 * Login name read from the session in the constructor.
	 */
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Loaded under "Report Module 2" and merged into pageList after reportList.
	 */
	public ArrayList<SelectItem> getReportList2() {
		return reportList2;
	}
	public void setReportList2(ArrayList<SelectItem> reportList2) {
		this.reportList2 = reportList2;
	}
	/**
	 * Filled alongside reportVal and merged into pageVal right after it.
	 */
	public ArrayList<String> getReportVal2() {
		return reportVal2;
	}
	public void setReportVal2(ArrayList<String> reportVal2) {
		this.reportVal2 = reportVal2;
	}
	
}
