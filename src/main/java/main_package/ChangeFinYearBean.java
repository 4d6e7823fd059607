/*
 * Lets the user switch the financial year for the current branch. The constructor loads the
 * branch's year list and preselects the year already in the HTTP session. goToNext writes the new
 * choice, its start and end years, a date range and a data-freezing flag into that session, then
 * redirects to the dashboard. Both read branchId from an existing session, and each opens one
 * database connection for a single call and closes it straight after.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name="changeFinYear")
@ViewScoped
public class ChangeFinYearBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	ArrayList<SelectItem> sessionList;
	String selectedSession,selectedUnit;
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * Kept as fields, so a failed parse leaves the previous values (null at first) in place, and
	 * those are what get stored in the session.
	 */
	Date minFinYearDate,maxFinYearDate;
	
	public ChangeFinYearBean()
	{
		// getSession(false) does not create a session; if there is none, or it has no branchId
		// attribute, the next line throws a NullPointerException.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		sessionList=obj.financialYearList(branchId, conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Preselects the year already stored in the session, so the list opens on the current
		// choice.
		selectedSession=(String)ss.getAttribute("session");
	}
	
	public void goToNext() throws IOException
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		HeaderBean hh=new HeaderBean();
		
		// Expects the form start-end: "2023-2024" gives startFinYear 2023 and endFinYear 2024,
		// while a value without a hyphen makes arr[1] throw.
		String[] arr=selectedSession.split("-");
		String startFinYear=arr[0];
		String endFinYear=arr[1];
		
		ss.setAttribute("session", selectedSession);
		ss.setAttribute("startFinYear", startFinYear);
		ss.setAttribute("endFinYear", endFinYear);
		
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
		// The range always starts on 1 April of the start year, e.g. 01-04-2023.
		String sDate="01-04-"+startFinYear;
		String eDate="";
		// For the year HeaderBean reports as current, the range ends today; for any other year it
		// ends on 31 March of the end year, e.g. 31-03-2024.
		if(hh.getCurrentSession().equals(selectedSession))
		{
			LocalDate dt=LocalDate.now();
			String day=String.valueOf(dt.getDayOfMonth());
			String month=String.valueOf(dt.getMonthValue());
			String year=String.valueOf(dt.getYear());
			eDate=day+"-"+month+"-"+year;
		}
		else
		{
			eDate="31-03-"+endFinYear;
		}
		
        try{
            minFinYearDate = f.parse(sDate);
            maxFinYearDate = f.parse(eDate);
            }catch(ParseException e){
        	e.printStackTrace();
        }
        
        ss.setAttribute("minFinYearDate", minFinYearDate);
        ss.setAttribute("maxFinYearDate", maxFinYearDate);
        
       Connection conn=DataBaseConnection.JAVAConnection();
       // The freezing flag is looked up for the newly chosen session, not the previous one, and
       // stored under disableEntryDate.
       boolean disableEntryDate=obj.checkDataFreezing(branchId, selectedSession, conn);
       ss.setAttribute("disableEntryDate", disableEntryDate);
       try {
		conn.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
		
		// Comes last, so every session attribute above is already in place when the dashboard
		// request arrives.
		FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
	}

	public String getSelectedUnit() {
		return selectedUnit;
	}

	public void setSelectedUnit(String selectedUnit) {
		this.selectedUnit = selectedUnit;
	}

	public ArrayList<SelectItem> getSessionList() {
		return sessionList;
	}

	public void setSessionList(ArrayList<SelectItem> sessionList) {
		this.sessionList = sessionList;
	}

	public String getSelectedSession() {
		return selectedSession;
	}

	public void setSelectedSession(String selectedSession) {
		this.selectedSession = selectedSession;
	}
	
	
}
