/*
 * Loads a combined due-collection list from the session, together with its center, frequency and
 * search date. When the list has rows, the constructor formats the date and weekday and sums three
 * due amounts. It then either marks all-centers mode or looks up the chosen center. When the list
 * is empty it posts a message and leaves show false. A database connection is opened at the start
 * and closed in the finally block.
 */
package elralia;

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

import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name="printCombineCdsReport")
@ViewScoped
public class PrintCombineCdsReportBean implements Serializable{

	/**
	 * This default is overwritten by the session's "cdsSearchDate" value in the constructor.
	 */
	Date searchDate=new Date();
	String frequency,center,centerName,strSearchDate,dayOfWeek;
	ArrayList<UserInfo> list ;
	double totalLoan,totalRd,totalAmount;
	/**
	 * show tells the page that rows exist. showCenter picks between the all-centers label and the
	 * looked-up center's details.
	 */
	boolean show,showCenter;
	CenterInfo selectedCenter;
	
	public PrintCombineCdsReportBean() {
		Connection conn = DataBaseConnection.JAVAConnection();
		try {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The list must be present, because size() is called on it right after. An empty list
		// takes the message branch.
		list = (ArrayList<UserInfo>)ss.getAttribute("cdsList");
		center = (String)ss.getAttribute("cdsCenter");
		frequency = (String)ss.getAttribute("cdsFrequency");
		searchDate = (Date)ss.getAttribute("cdsSearchDate");
		
		if (list.size()>0) {
			// The search date is formatted only when rows exist, so with no rows strSearchDate and
			// dayOfWeek stay null.
			strSearchDate = new SimpleDateFormat("dd/MMM/yyyy").format(searchDate);
			dayOfWeek = new SimpleDateFormat("EE").format(searchDate);
			show = true;
			totalAmount = 0.0;
			totalRd = 0.0;
			totalLoan = 0.0;
			
			for (UserInfo uu : list) {
				// Each total is a plain sum over the rows. totalAmount adds each row's combined
				// due rather than being computed as totalLoan plus totalRd.
				totalAmount += uu.getTotalLoanRdEmiAmtDue();
				totalLoan += uu.getLoanEmiAmtDue();
				totalRd += uu.getRdEmiAmtDue();
			}
			
			// The comparison ignores case. For "all" or "ALL", centerName takes the session value
			// as given and selectedCenter stays null. For any other value, centerName stays null
			// and selectedCenter comes from the lookup.
			if (center.equalsIgnoreCase("all")) {
				showCenter = true;
				centerName = center;
			}else {
				showCenter = false;
				DataBaseMethods dbm = new DataBaseMethods();
				selectedCenter = dbm.selectedCenterInfo(center);
			}
			
		}else {
			// A null client id makes this a global message not tied to any component.
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found!!!"));
		}
		} finally {
		// The connection is closed on every path. A failure to close is only printed and does
		// not abort construction.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
	}

	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public double getTotalLoan() {
		return totalLoan;
	}

	public void setTotalLoan(double totalLoan) {
		this.totalLoan = totalLoan;
	}

	public double getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(double totalRd) {
		this.totalRd = totalRd;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public boolean isShowCenter() {
		return showCenter;
	}

	public void setShowCenter(boolean showCenter) {
		this.showCenter = showCenter;
	}

	public String getStrSearchDate() {
		return strSearchDate;
	}

	public void setStrSearchDate(String strSearchDate) {
		this.strSearchDate = strSearchDate;
	}

	public CenterInfo getSelectedCenter() {
		return selectedCenter;
	}

	public void setSelectedCenter(CenterInfo selectedCenter) {
		this.selectedCenter = selectedCenter;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}
	
	
}
