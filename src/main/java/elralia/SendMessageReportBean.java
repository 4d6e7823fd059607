/*
 * Lists sent messages for the session's branch between two dates. The constructor loads the last
 * seven days at once, and checkMessage reruns the same query with the dates the user set,
 * replacing list and total.
 */
package elralia;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;
import main_package.LoanInfo;

@ManagedBean(name = "sendMessageReport")
@ViewScoped
public class SendMessageReportBean implements Serializable {

	
	Date startDate, endDate;
	String sDate;
	Timestamp eDate;
	ArrayList<LoanInfo> list;
	int total;

	public SendMessageReportBean() {
		
		total = 0;
		
		startDate = new Date();
		endDate = new Date();
		HttpSession session = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Requires a session holding an Integer branchId; otherwise the cast or the unboxing
		// throws.
		int branchId = (Integer)session.getAttribute("branchId");
		
		// Date normalizes a day below 1 into the previous month, so going back seven days also
		// works at the start of a month.
		startDate.setDate(startDate.getDate()-7);
		// The start is passed as a yyyy-MM-dd string, which drops its time of day, while the end
		// goes as a Timestamp that keeps it.
		sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
		eDate = new Timestamp(endDate.getTime());
		
		DataBaseMethods dbm = new DataBaseMethods();
		list = dbm.sendMessageReport(branchId, sDate, eDate);
		total = list.size();
	}
	
	
	public void checkMessage(){
		
		HttpSession session = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer)session.getAttribute("branchId");
		
		total = 0;
		
		// startDate and endDate must both be set, since they are formatted and converted directly.
		sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
		eDate = new Timestamp(endDate.getTime());
	
		DataBaseMethods dbm = new DataBaseMethods();
		list = dbm.sendMessageReport(branchId, sDate, eDate);
		total = list.size();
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



	public String getsDate() {
		return sDate;
	}



	public void setsDate(String sDate) {
		this.sDate = sDate;
	}



	public Timestamp geteDate() {
		return eDate;
	}



	public void seteDate(Timestamp eDate) {
		this.eDate = eDate;
	}



	public ArrayList<LoanInfo> getList() {
		return list;
	}



	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}



	public int getTotal() {
		return total;
	}



	public void setTotal(int total) {
		this.total = total;
	}
	
	
	
	
	
}
