/*
 * Loads the list of amounts due on a chosen date for a branch, but only when a "nach_no" setting
 * is present. searchData reads branchId from the HTTP session and opens a connection only to read
 * that setting, closing it afterwards. The list query is called without that connection.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "dueAmountForNachTransaction")
@ViewScoped
public class DueAmountForNachTransactionBean implements Serializable{
	
	Date searchDate=new Date();
	ArrayList<NachInfo>list;
	int total=0;
	String strSearchDate;
	
	public void searchData(){
		
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=((Integer)ss.getAttribute("branchId")).intValue();
		
		Connection conn=DataBaseConnection.JAVAConnection();
		String nachNo = new DataBaseMethods().checkSMessageApiDetailFromTable("nach_no", "", conn);
		// A missing or empty setting only shows a message; list, total and strSearchDate keep
		// their previous values.
		if(nachNo==null || nachNo.equalsIgnoreCase("")){
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Contact to Administrator for update NACH Re. No. in this Software. !!!"));
		}else{
			list=new DataBaseReportMethods().dueAmountListForNachTransaction(branchId,searchDate);
			// The date is formatted as day/month/four-digit year for display.
			strSearchDate=new SimpleDateFormat("dd/MM/yyyy").format(searchDate);
			// total is the row count, not a sum of amounts.
			total=list.size();
		}
		// Close failures are printed, not rethrown.
		try { conn.close(); } catch (SQLException e) { e.printStackTrace(); }
	}

	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}

	public ArrayList<NachInfo> getList() {
		return list;
	}

	public void setList(ArrayList<NachInfo> list) {
		this.list = list;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getStrSearchDate() {
		return strSearchDate;
	}

	public void setStrSearchDate(String strSearchDate) {
		this.strSearchDate = strSearchDate;
	}
}
