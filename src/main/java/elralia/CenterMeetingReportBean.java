/*
 * Backs a JSF report of center meetings for the session's branch. The constructor loads the
 * branch's DSA choices of type "Loan". searchReportData only switches between the single-date and
 * custom-range panels. searchData fills list. For "Custom Date" it builds one row per day from
 * startDate to endDate, and each row lists that day's centers for the chosen dsaCode. Otherwise it
 * loads one date's rows from centerListForCenterMeeting2.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name="centerMeetingReport")
@ViewScoped
public class CenterMeetingReportBean implements Serializable{

	/**
	 * Both dates keep a time of day, and the day loop compares full millisecond values. With start
	 * on day 1 at 10:00 and end on day 3 at 09:00, rows are made for day 1 and day 2 only.
	 */
	Date startDate=new Date(),endDate=new Date();
	boolean showSingle,showCustom;
	ArrayList<SelectItem> emiList,dsaList;
	SimpleDateFormat sf = new SimpleDateFormat("dd/MMM/yyyy");
	ArrayList<UserInfo> list;
	/**
	 * The comparison ignores case. Any value other than "Custom Date" selects the single-date
	 * path.
	 */
	String searchType="Custom Date",dsaCode;
	DataBaseMethods dbm = new DataBaseMethods();

	/**
	 * Needs an existing session with an Integer branchId attribute; otherwise unboxing throws
	 * NullPointerException.
	 */
	public CenterMeetingReportBean() {
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		dsaList = dbm.allDsaList(branchId, "Loan", conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only sets the two visibility flags; it loads no data.
	 */
	public void searchReportData() {

		if (searchType.equalsIgnoreCase("Custom Date")) {
			showSingle = false;
			showCustom = true;
		} else {
			showSingle = true;
			showCustom = false;
		}
	}

	public void searchData() {

		HttpSession ss0 = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss0.getAttribute("branchId");

		if (searchType.equalsIgnoreCase("Custom Date")) {

			showSingle = false;
			showCustom = true;

			int sno = 1;

			list = new ArrayList<>();
			// one row per day from startDate up to endDate; a copy of startDate is advanced
			Date day = new Date(startDate.getTime());
			// Both ends are included. If startDate is after endDate, the loop never runs and list
			// stays empty.
			while (day.before(endDate) || day.equals(endDate)) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setStrPayOutDate(sf.format(day));
				String typeMsg = "";
				
				// Runs one query per day, so a 30-day range makes 30 calls. emiList is overwritten
				// on each pass and ends up holding the last day's centers.
				emiList = dbm.centerListForCenterMeeting(branchId, day,dsaCode);
				if (emiList.size() > 0) {
					int count = 1;
					for (SelectItem ss : emiList) {
						// Labels A and B give "1. A", then a newline, then "2. B", then a newline,
						// using the platform line separator.
						typeMsg += count+". "+ss.getLabel() + System.lineSeparator();
						count++;
					}
				}

				// EE gives the short weekday name in the JVM's default locale.
				uu.setDayOfWeek(new SimpleDateFormat("EE").format(day));
				uu.setDetail(typeMsg);

				list.add(uu);
				// Date.setDate normalises overflow, so the day after the month's last day rolls
				// into the next month. The time of day is kept.
				day.setDate(day.getDate() + 1);
			}
		} else {
			showSingle = true;
			showCustom = false;
			// This path ignores endDate and dsaCode.
			list = dbm.centerListForCenterMeeting2(branchId, startDate);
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

	public ArrayList<SelectItem> getEmiList() {
		return emiList;
	}

	public void setEmiList(ArrayList<SelectItem> emiList) {
		this.emiList = emiList;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public boolean isShowSingle() {
		return showSingle;
	}

	public void setShowSingle(boolean showSingle) {
		this.showSingle = showSingle;
	}

	public boolean isShowCustom() {
		return showCustom;
	}

	public void setShowCustom(boolean showCustom) {
		this.showCustom = showCustom;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

}
