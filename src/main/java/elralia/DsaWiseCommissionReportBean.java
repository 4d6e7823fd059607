/*
 * Backs the DSA commission report page; each action reads the branch id from the session again.
 * The constructor sets the start date to the first of the current month and loads the DSA choices.
 * checkTypeList loads the commission types and the name of the chosen DSA. search lists commission
 * rows by branch, DSA, date range and type and sums them. delete removes the selected row by id
 * and reruns the same query to refresh the list and total.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DsaListInfo;

@ManagedBean(name="dsaWiseCommissionReport")
@ViewScoped
public class DsaWiseCommissionReportBean implements Serializable{
	ArrayList<SelectItem> dsaList;
	ArrayList<SelectItem> typeList;
	Date startDate=new Date();
	Date endDate=new Date();
	String dsaCode;
	String searchType;
	String dsaName;
	boolean show;
	ArrayList<DsaListInfo> dlist;
	/**
	 * Starts as an empty DsaListInfo so the getter returns an object before any row is picked;
	 * delete uses its id.
	 */
	DsaListInfo selectedRow=new DsaListInfo();
	double totalAmount;
	public DsaWiseCommissionReportBean() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// setDate(1) moves to day 1 of the current month and keeps the time of day; endDate stays
		// at now, so the default range is month-to-date.
		startDate.setDate(1);
		Connection conn=DataBaseConnection.JAVAConnection();
		dsaList=new DataBaseMethods().allDsaList(branchId, "",conn);
		try{
			conn.close();
		}catch(Exception e){}
	}
	/**
	 * Runs both lookups for dsaCode on one connection, each through its own DataBaseMethods
	 * instance.
	 */
	public void checkTypeList(){
		Connection conn=DataBaseConnection.JAVAConnection();
		typeList=new DataBaseMethods().dsaCommissionTypeList(dsaCode,conn);
		dsaName=new DataBaseMethods().dsaNameById(dsaCode,conn);
		try{conn.close();}catch(Exception e){}
	}

	public void search(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// Equal dates are accepted; a reversed range clears show and adds a message.
		if(startDate.before(endDate)||startDate.equals(endDate)){
			// Checks that DSA choices exist, not that one was chosen; with no choices, show is
			// cleared without a message.
			if(dsaList.size()>0){
				dlist=new DataBaseMethods().dsaCommissionListDateWise(branchId, dsaCode, startDate, endDate, searchType, conn);
				if(dlist.size()>0){
					show=true;
					// The total is reset before summing, then rounded to at most two decimals,
					// e.g. 150.333 becomes 150.33.
					totalAmount=0d;
					for(DsaListInfo ff:dlist){
						totalAmount+=ff.getCommission_value();
					}
					totalAmount=Double.parseDouble(new DecimalFormat("##.##").format(totalAmount));
				}else{
					show=false;
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found."));
				}
			}else{
				show=false;
			}
			try{
				conn.close();
			}catch(Exception e){}
		}else{
			show=false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Valid Date Selection."));
			try{
				conn.close();
			}catch(Exception e){}
		}
	}
	public void delete(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
			// The delete call gets no connection; a return above 0 means at least one row was
			// removed.
			int i=new DataBaseMethods().deleteFromDsaCommissionTableById(selectedRow.getId());
			if(i>0){
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Delete Sucessfully."));
				// Requeries with the same filters so the list reflects the deletion. The total is
				// recomputed before show is decided, and an empty result adds "No Record Found."
				dlist=new DataBaseMethods().dsaCommissionListDateWise(branchId, dsaCode, startDate, endDate, searchType, conn);
				totalAmount=0d;
				for(DsaListInfo ff:dlist){
					totalAmount+=ff.getCommission_value();
				}
				totalAmount=Double.parseDouble(new DecimalFormat("##.##").format(totalAmount));
				if(dlist.size()>0){
					show=true;
				}else{
					show=false;
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found."));
				}
				try{
					conn.close();
				}catch(Exception e){}
			}else{
				// On failure the list and total are left unchanged.
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured!!!"));
				try{
					conn.close();
				}catch(Exception e){}
			}
	}
	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}
	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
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
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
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
	public ArrayList<DsaListInfo> getDlist() {
		return dlist;
	}
	public void setDlist(ArrayList<DsaListInfo> dlist) {
		this.dlist = dlist;
	}
	public ArrayList<SelectItem> getTypeList() {
		return typeList;
	}
	public void setTypeList(ArrayList<SelectItem> typeList) {
		this.typeList = typeList;
	}
	public String getDsaName() {
		return dsaName;
	}
	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}
	public DsaListInfo getSelectedRow() {
		return selectedRow;
	}
	public void setSelectedRow(DsaListInfo selectedRow) {
		this.selectedRow = selectedRow;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	
}
