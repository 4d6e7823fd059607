/*
 * View-scoped JSF bean that lists member registrations submitted through an app for the session's
 * branch, filtered by a DSA code and a date range. The constructor loads the DSA choices for the
 * branch stored in the session. searchData turns the chosen code into a user id and fills list and
 * total. The row actions view, print, open for registration and delete all work on selectedRow,
 * which the page must set first. Reloads after a status change reuse the userId and dates from the
 * last search, so searchData has to run before them.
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

import org.primefaces.context.RequestContext;

@ManagedBean(name="memberRegListByApp")
@ViewScoped
public class MemberRegListByAppBean implements Serializable{

	/**
	 * startDate starts as the current moment; the constructor then moves it to the first of the
	 * month.
	 */
	Date startDate=new Date();
	Date endDate=new Date();
	ArrayList<SelectItem> dsaList;
	ArrayList<UserInfo> list=new ArrayList<>();
	String userId,dsaCode;
	DataBaseMethods dbm=new DataBaseMethods();
	int total;
	UserInfo selectedRow;

	public MemberRegListByAppBean(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The session must already exist and hold a "branchId" attribute, because
		// getSession(false) creates no session and the cast unboxes the value.
		int branchId=(int) ss.getAttribute("branchId");

		Connection con=DataBaseConnection.JAVAConnection();
		// setDate(1) keeps the month and the time of day, so 17 March at 10:00 becomes 1 March at
		// 10:00.
		startDate.setDate(1);
		dsaList= new DataBaseMethods().allDsaList(branchId, "Loan", con);
		try {
			con.close();
		} catch (Exception e) {	
		}
	}

	public void searchData(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");

		Connection con=DataBaseConnection.JAVAConnection();
		// dsaCode must be set before searching. The value "all", in any case, skips the lookup and
		// is passed on as the user id.
		if (this.dsaCode.equalsIgnoreCase("all"))
			this.userId = "all";
		else
			this.userId = dbm.empUserIdByDsaCode(dsaCode, con);
		// The connection is only needed for the id lookup, and any error on closing it is ignored;
		// memberRegListByApp is called without it.
		try {
			con.close();
		} catch (Exception e) {	
		}

		list=dbm.memberRegListByApp(userId, startDate, endDate, branchId);
		total=list.size();
	}

	public void viewDocuments(){
		// The row is replaced by whatever appMemberDocForView returns for its id and the row
		// itself.
		this.selectedRow=dbm.appMemberDocForView(selectedRow.getId(), selectedRow);
		// The dialog is opened on the client and docForm is re-rendered so that it shows the
		// reloaded row.
		RequestContext.getCurrentInstance().execute("PF('docDlg').show();");	
		RequestContext.getCurrentInstance().update("docForm");
	}

	public void printDetail(){
		this.selectedRow=dbm.appMemberDocForView(selectedRow.getId(), selectedRow);
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The print page opened next reads the row from this session attribute.
		ss.setAttribute("selectedAppFormRow", selectedRow);
		RequestContext.getCurrentInstance().execute("window.open('printAppForm.xhtml')");
	}

	public void dataOnNextPage(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		// The row is put into the session before memberRegistration.xhtml opens. It is then marked
		// "active" and the list is fetched again with the last search's filters.
		ss.setAttribute("selectedMemberRow", selectedRow);
		RequestContext.getCurrentInstance().execute("window.open('memberRegistration.xhtml')");
		dbm.updateStatusInRegTable("active", selectedRow.getId());
		this.list=dbm.memberRegListByApp(userId, startDate, endDate, branchId);
	}

	public void delete(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		// Deleting only sets the row's status to "inactive". The list is reloaded only when the
		// update reports a changed row.
		int i=dbm.updateStatusInRegTable("inactive", selectedRow.getId());
		if(i>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Delete Sucessfully"));
			this.list=dbm.memberRegListByApp(userId, startDate, endDate, branchId);
		}

		else
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in Deletion !!!!!!!!!!!!"));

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

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public UserInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

}
