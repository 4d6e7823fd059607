/*
 * View-scoped JSF bean for reviewing member update requests made through an app, filtered by a
 * date range and an entry status. searchData fills list and total. update applies a pending photo
 * and/or location change from selectedRow, then approves the request and searches again after each
 * change that succeeds. delete passes "delete" as the request's new state. Both actions need
 * selectedRow set by the page, and their refresh reuses the current range and status.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import elralia.DataBaseReportMethods;

@ViewScoped
@ManagedBean(name="memberUpdateRequestByApp")
public class MemberUpdateRequestByAppBean implements Serializable{

	private static final long serialVersionUID = 1L;
	Date startDate,endDate;
	String entryStatus;
	ArrayList<UserInfo> list;
	UserInfo selectedRow;
	
	DataBaseReportMethods dbmr=new DataBaseReportMethods();

	int total;
	
	public MemberUpdateRequestByAppBean(){

		this.startDate=new Date();
		this.endDate=new Date();
		// The default range runs from the first of the current month, at the current time, up to
		// now.
		this.startDate.setDate(1);
	}
	
	public void searchData(){
		
		// Each search queries up to one day after endDate, leniently, so the 31st becomes the 1st of the
		// next month. The stored endDate is not changed, so update and delete search the same range
		// again.
		Date queryEndDate=new Date(this.endDate.getTime());
		queryEndDate.setDate(queryEndDate.getDate()+1);
		this.list=dbmr.memberUpdateRequestReport(this.startDate, queryEndDate, this.entryStatus);
		// list must not be null here; total is simply its size.
		if(list.size()>0){
			this.total=this.list.size();
		}else{
			this.total=0;
		}

	}
	
	public void update(){
		int i=0,j=0;
		FacesContext fc=FacesContext.getCurrentInstance();
		
		//call update photo method
		if(!selectedRow.getApplicant_photoForEdit().equalsIgnoreCase("null")){
			// The photo is updated only when the edited photo value is not the text "null", in any
			// case.
			i=dbmr.updateMemberPhotoByMemberNo(selectedRow);
		}
		//call update location(lat/long) by applicantNO method
		if( selectedRow.getLatitudeEdit()!=null && selectedRow.getLongitudeEdit()!=null
				&& !selectedRow.getLatitudeEdit().equalsIgnoreCase(selectedRow.getLatitude()) 
				&& !selectedRow.getLongitudeEdit().equalsIgnoreCase(selectedRow.getLongitude()) 
				&& !selectedRow.getLatitudeEdit().equalsIgnoreCase("") && !selectedRow.getLongitudeEdit().equalsIgnoreCase("") ){
			// The location is saved only when both edited values are present and non-empty and
			// each differs from the stored one, ignoring case. An edit that changes only the
			// latitude is skipped.
			j=dbmr.updateMemberLocationByMemberNo(selectedRow);
		}
		
		// When both changes succeed, the request is approved twice, two messages are shown and the
		// search runs twice.
		if(i>0){
			fc.addMessage(null, new FacesMessage("Member Photo update Successfully!!!"));
			dbmr.updateMemberUpdateRequest(selectedRow.getId(), "approve");
			searchData();
		}
		if(j>0){
			fc.addMessage(null, new FacesMessage("Member Location update Successfully!!!"));
			dbmr.updateMemberUpdateRequest(selectedRow.getId(), "approve");
			searchData();
		} 
		// This error also appears when no change was requested at all.
		if(i==0 && j==0){
			fc.addMessage(null, new FacesMessage("Error Occured!!!"));
		}
	}
	
	public void delete(){
		
		FacesContext fc=FacesContext.getCurrentInstance();
		// A positive count from updateMemberUpdateRequest counts as success and refreshes the
		// list.
		int i=dbmr.updateMemberUpdateRequest(selectedRow.getId(), "delete");
		if(i>0){
			fc.addMessage(null, new FacesMessage("Delete Successfully!!!"));
			searchData();
		}else{
			fc.addMessage(null, new FacesMessage("Error Occured!!!"));
		}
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

	public UserInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getEntryStatus() {
		return entryStatus;
	}

	public void setEntryStatus(String entryStatus) {
		this.entryStatus = entryStatus;
	}
	
}
