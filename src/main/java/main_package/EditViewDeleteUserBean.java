/*
 * Backs a view-scoped JSF page that searches a branch's deposit accounts, then edits, views,
 * prints, deletes or moves them to another DSA code. Each action reads the branch from the
 * "branchId" session attribute through getSession(false), so a session with that attribute must
 * already exist; none is created here. A search fills list from searchType, dsaCode, accountStatus
 * and searchDeposit, and the delete and DSA-transfer actions rerun that same search with the same
 * fields so the table reflects the change. The edit, view and print actions hand the selected row
 * to other pages through session attributes and open those pages in new browser windows via
 * PrimeFaces script calls.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="update")
@ViewScoped
public class EditViewDeleteUserBean implements Serializable{
	/**
	 * Helper for every query and update below; it is created with the bean, so one instance serves
	 * the whole view.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	String id;
	String searchDeposit;
	/**
	 * list holds the current search result and multiSelectList the rows ticked on the page for a
	 * DSA transfer; matureList and returnList are only reached through their accessors here.
	 */
	ArrayList<UserInfo> list,matureList,returnList,multiSelectList;
	UserInfo selectedUser;
	String searchType;
	String dsaCode,newDsaCode,accountStatus;
	/**
	 * Set to true once a search returns at least one row and to false otherwise, so the page can
	 * use it to show or hide the table.
	 */
	boolean show;
	ArrayList<SelectItem> dsaList;
	ArrayList<SelectItem> depositNoList;
	/**
	 * Loads the branch's DSA choices once per view, passing an empty string as the second filter
	 * argument; the connection is closed right after, and a failure to close is only printed.
	 */
	public EditViewDeleteUserBean(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(int)ss.getAttribute("branchId");
		
		Connection conn=DataBaseConnection.JAVAConnection();
		dsaList=obj.allDsaList(branchId,"",conn);
		try {
			conn.close();
		} catch (SQLException e) {
		
			e.printStackTrace();
		}
	}
	/**
	 * Reloads the deposit-number choices for the scheme in searchType, so searchType must be set
	 * before this runs.
	 */
	public void depositNoListMethod(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(int)ss.getAttribute("branchId");
		depositNoList=obj.depositNoListSchemeWise(searchType,branchId);
	}
	/**
	 * Runs the search with the current filter fields; an empty result adds a global message rather
	 * than throwing.
	 */
	public void searchData(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		list=obj.showUserSelectedType(searchType, dsaCode,accountStatus,searchDeposit,branchId);
		if(list.size()>0){
			show=true;
		}
		else{
			show=false;
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("No Record found..."));
		}
	}
	/**
	 * Moves every ticked account to newDsaCode and reports the number of changed rows.
	 */
	public void updateDsa(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(int)ss.getAttribute("branchId");
		// An empty selection gets a prompt instead of any update.
		if(multiSelectList.size()>0){
			int count=0;
			Connection conn=DataBaseConnection.JAVAConnection();
			for(UserInfo uu:multiSelectList){
				// Rows already on newDsaCode are skipped: ticking three accounts, one of which
				// already has the new code while the other two update one row each, ends with
				// count 2.
				if(!uu.getDsaCode().equals(newDsaCode)){
					// Each update's return value is added, so count totals the rows the updates
					// report, not the number of selected accounts.
					count=count+obj.updateDsaInDepositAccount(uu.getId(), newDsaCode, conn);
				}
			}
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(count+" Account Has been Successfully Tranfer in the Code of "+newDsaCode));
			
			// Reruns the search with the unchanged filters so the table shows the new codes.
			list=obj.showUserSelectedType(searchType, dsaCode,accountStatus, searchDeposit,branchId);
			try {
				conn.close();
			} catch (SQLException e) {
			
				e.printStackTrace();
			}
		}
		else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Dear User, Please Select at least one deposit Account for Transfer"));
		}
	}
	public void editDetails(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		// The edit page receives the row under the key "selected", while the view page below uses
		// "selectedUser".
		ss.setAttribute("selected", selectedUser);
		RequestContext.getCurrentInstance().execute("window.open('editUserInfo.xhtml')");
	}
	public void viewDetails(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		ss.setAttribute("selectedUser", selectedUser);
		
		// Sends the originating page name to the view page along with the selected row.
		ss.setAttribute("pageName", "editViewDeleteUser.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('viewUserInfo.xhtml')");
	}
	public void printDetails(){
		// The returned string is split on the "<`>" separator: part 0 becomes the receipt number
		// and part 1 is parsed as an integer id. It must therefore hold at least two parts with a
		// numeric second part, or this throws before any session attribute is set.
		String arr[]=obj.firstReceiptNoOfRdFd(selectedUser.getUser_no()).split("<`>");
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("shareHolderNo", selectedUser.getShareHolderNo());
		ss.setAttribute("frequency", selectedUser.getFrequency());
		ss.setAttribute("office_application_no", selectedUser.getOffice_application_no());
		ss.setAttribute("scheme_type",selectedUser.getScheme_type());
		ss.setAttribute("rd_fdNo", selectedUser.getUser_no());
		
		ss.setAttribute("maturityDate",selectedUser.getStrMatDate());
		ss.setAttribute("date",selectedUser.getOffice_date());
		ss.setAttribute("issue_date",selectedUser.getOffice_date());
		// For MIS schemes the printed maturity value is the installment amount; every other scheme
		// uses the stored maturity value. The scheme is compared ignoring case.
		if(selectedUser.getScheme_type().equalsIgnoreCase("MIS")){
			ss.setAttribute("maturity_value",selectedUser.getInstallment_amount());
		}
		else{
			ss.setAttribute("maturity_value",selectedUser.getMaturity_value());
		}
		
		ss.setAttribute("receipt_no",arr[0]);
		
		ss.setAttribute("installment_amount",selectedUser.getInstallment_amount());
		ss.setAttribute("plan_no",selectedUser.getPlan_no());
		ss.setAttribute("id",Integer.parseInt(arr[1]));
		// Both standard print forms always open; the extra forms below depend on the name
		// HeaderBean reports, compared ignoring case.
		RequestContext.getCurrentInstance().execute("window.open('printRD_FDForm.xhtml')");
		RequestContext.getCurrentInstance().execute("window.open('printRD_FDForm2.xhtml')");
		HeaderBean hh=new HeaderBean();
		if(hh.getName().equalsIgnoreCase("SAMPLE TRUST COMPANY")){
			RequestContext.getCurrentInstance().execute("window.open('printRD_FDForm2_sample1.xhtml')");
			RequestContext.getCurrentInstance().execute("window.open('printRD_FDForm2_sample2.xhtml')");
		}
		else if(hh.getName().equalsIgnoreCase("DEMO FINANCE SOCIETY")){
			RequestContext.getCurrentInstance().execute("window.open('printRD_FDFormGolden.xhtml')");
		}
	}
	public void delete(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		
		
		// Deletion is refused while any amount has been paid in; the message gives the deposit
		// number, the amount and the first applicant's name.
		if(selectedUser.getPaidAmount()>0){
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Deposit No. "+selectedUser.getUser_no()+" Can't Delete. "+selectedUser.getPaidAmount()+" Rs. is Deposit in this Deposit No. "+selectedUser.getUser_no()+" Name: "+selectedUser.getFirst_applicantName()));
		}
		else{
			int i=obj.deletePolicy(selectedUser.getUser_no());
			// A result above zero counts as success, after which the search reruns with the
			// current filters; otherwise an empty message is added.
			if(i>0){
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Policy No. "+selectedUser.getUser_no()+" Has Been Delete Sucessfully."));
				list=obj.showUserSelectedType(searchType,dsaCode,accountStatus,searchDeposit, branchId);
			}
			else{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(""));
			}

		}
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ArrayList<UserInfo> getList() {
		return list;
	}
	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}
	public UserInfo getSelectedUser() {
		return selectedUser;
	}
	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	public ArrayList<UserInfo> getMatureList() {
		return matureList;
	}
	public void setMatureList(ArrayList<UserInfo> matureList) {
		this.matureList = matureList;
	}
	public ArrayList<UserInfo> getReturnList() {
		return returnList;
	}
	public void setReturnList(ArrayList<UserInfo> returnList) {
		this.returnList = returnList;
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
	public ArrayList<UserInfo> getMultiSelectList() {
		return multiSelectList;
	}
	public void setMultiSelectList(ArrayList<UserInfo> multiSelectList) {
		this.multiSelectList = multiSelectList;
	}
	public String getNewDsaCode() {
		return newDsaCode;
	}
	public void setNewDsaCode(String newDsaCode) {
		this.newDsaCode = newDsaCode;
	}
	public String getSearchDeposit() {
		return searchDeposit;
	}
	public void setSearchDeposit(String searchDeposit) {
		this.searchDeposit = searchDeposit;
	}
	public ArrayList<SelectItem> getDepositNoList() {
		return depositNoList;
	}
	public void setDepositNoList(ArrayList<SelectItem> depositNoList) {
		this.depositNoList = depositNoList;
	}
	public String getAccountStatus() {
		return accountStatus;
	}
	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}
	
	
}
