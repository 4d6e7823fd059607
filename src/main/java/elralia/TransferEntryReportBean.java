/*
 * Backs a view-scoped JSF page that searches transfer entries between two dates by a search type
 * chosen on the page. searchReport() runs the query and sets showData and totalEntry when rows
 * come back. When the query returns no rows, it hides the table and queues a No Record Found!!!
 * message instead.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name="transferEntryReport")
@ViewScoped
public class TransferEntryReportBean implements Serializable
{
	Date startDate,endDate;
	String searchType;
	ArrayList<UserInfo> eList;
	/**
	 * A single instance serves every search made from this view.
	 */
	DataBaseMethods dbm=new DataBaseMethods();
	boolean showData;
	int totalEntry;
	{
		// Both dates are set to the moment the bean is built; the page replaces them through the
		// setters.
		startDate=new Date();
		endDate=new Date();
	}
	public void searchReport()
	{
		eList=dbm.transferEntryData(startDate, endDate, searchType);
		// When nothing is found, totalEntry keeps its value from an earlier search, so the page
		// should rely on showData to decide what to display.
		if(eList.size()>0)
		{
			showData=true;
			totalEntry=eList.size();
		}
		else
		{
			showData=false;
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Record Found!!!"));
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
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public ArrayList<UserInfo> geteList() {
		return eList;
	}
	public void seteList(ArrayList<UserInfo> eList) {
		this.eList = eList;
	}
	public boolean isShowData() {
		return showData;
	}
	public void setShowData(boolean showData) {
		this.showData = showData;
	}
	public int getTotalEntry() {
		return totalEntry;
	}
	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}
	
}
