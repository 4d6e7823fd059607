/*
 * Prepares a printable collection analysis from data already stored in the session: a list of
 * loans, a start and end date, a daily collection and a daily call figure, and an agent code. The
 * constructor formats the two dates and looks up the agent's name over a short-lived database
 * connection. It then makes one pass over the list to tally Due, Clear and Advance loans and sum
 * their amounts, numbers the rows from 1, and derives a collection percentage. Getters expose
 * these results to the view.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="printCollectionAnalysis")
@ViewScoped
public class PrintCollectionAnalysisBean implements Serializable {

	ArrayList<LoanInfo> collectionList;
	/**
	 * Counts and totals start at 0.0 so the loop can add to them. dailyCollection, dailyCall and
	 * collectionPercent start null and are set only in the constructor.
	 */
	Double dueCount=0.0, clearCount=0.0, advanceCount=0.0, totalDueTill=0.0, totalDue=0.0, totalAdvance=0.0, totalAdvanceTill=0.0, dailyCollection, dailyCall,
			collectionPercent;
	String sDate, eDate, dsaCode, dsaName;
	Date startDate, endDate;

	public PrintCollectionAnalysisBean() {

		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		collectionList=(ArrayList<LoanInfo>)ss.getAttribute("collectionList");
		startDate=(Date)ss.getAttribute("startDate");
		endDate=(Date)ss.getAttribute("endDate");
		dailyCollection=(Double) ss.getAttribute("dailyCollection");
		dailyCall=(Double) ss.getAttribute("dailyCall");
		// Both dates become strings of day, short month name and year. Only these strings are
		// exposed, because startDate and endDate have no getters.
		sDate=(new SimpleDateFormat("dd-MMM-yyyy")).format(startDate);
		eDate=(new SimpleDateFormat("dd-MMM-yyyy")).format(endDate);
		dsaCode=(String)ss.getAttribute("caDsaCode");

		// The connection lives only for the name lookup and is closed straight after it. A failure
		// to close is printed and otherwise ignored.
		Connection conn = DataBaseConnection.JAVAConnection();
		DataBaseMethods dbme=new DataBaseMethods();
		dsaName=dbme.dsaNameById(dsaCode, conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		// getDateRangeAmount must hold a number, then an opening parenthesis and a tag. For
		// 250(Due...) the split gives 250 and Due..., and the first letter D adds 250 to
		// totalDueTill. A first letter A adds the amount to totalAdvanceTill, and any other letter
		// adds nothing.
		for(LoanInfo obj : collectionList){
			String[] temp=obj.getDateRangeAmount().split("\\(");
			String typeReport=temp[1].substring(0, 1);
			if(typeReport.equals("D"))
				totalDueTill=totalDueTill+Double.valueOf(temp[0]);
			else if(typeReport.equals("A"))
				totalAdvanceTill=totalAdvanceTill+Double.valueOf(temp[0]);

			// Status is matched exactly and case-sensitively. A status other than Due, Clear or
			// Advance is counted in none of the three tallies.
			if(obj.getStatus().equals("Due")){
				dueCount=dueCount+1;
				totalDue=totalDue+obj.getDueAmount();
			}else if(obj.getStatus().equals("Clear")){
				clearCount=clearCount+1;
			}else if(obj.getStatus().equals("Advance")){
				advanceCount=advanceCount+1;
				totalAdvance=totalAdvance+obj.getDueAmount();
			}
		}

		// Rows are numbered 1, 2, 3 in list order by writing sno onto each LoanInfo.
		for(int i=0; i<collectionList.size(); i++)
			collectionList.get(i).setSno(i+1);

		// The ratio is rounded to at most two decimals by formatting it and parsing it back. For
		// example, 7 collected of 9 calls gives 77.777..., formatted as 77.78. Zero calls give 0.0
		// instead of dividing.
		collectionPercent=dailyCall==0 ? 0.0 : Double.parseDouble((new DecimalFormat("##.##")).format((dailyCollection/dailyCall)*100));
	}

	public String getsDate() {
		return sDate;
	}
	public void setsDate(String sDate) {
		this.sDate = sDate;
	}
	public String geteDate() {
		return eDate;
	}
	public void seteDate(String eDate) {
		this.eDate = eDate;
	}
	public ArrayList<LoanInfo> getCollectionList() {
		return collectionList;
	}
	public Double getDueCount() {
		return dueCount;
	}
	public void setDueCount(Double dueCount) {
		this.dueCount = dueCount;
	}
	public Double getClearCount() {
		return clearCount;
	}
	public void setClearCount(Double clearCount) {
		this.clearCount = clearCount;
	}
	public Double getAdvanceCount() {
		return advanceCount;
	}
	public Double getTotalDueTill() {
		return totalDueTill;
	}
	public void setTotalDueTill(Double totalDueTill) {
		this.totalDueTill = totalDueTill;
	}
	public Double getTotalDue() {
		return totalDue;
	}
	public void setTotalDue(Double totalDue) {
		this.totalDue = totalDue;
	}
	public Double getTotalAdvance() {
		return totalAdvance;
	}
	public void setTotalAdvance(Double totalAdvance) {
		this.totalAdvance = totalAdvance;
	}
	public Double getTotalAdvanceTill() {
		return totalAdvanceTill;
	}
	public void setTotalAdvanceTill(Double totalAdvanceTill) {
		this.totalAdvanceTill = totalAdvanceTill;
	}
	public Double getDailyCollection() {
		return dailyCollection;
	}
	public void setDailyCollection(Double dailyCollection) {
		this.dailyCollection = dailyCollection;
	}
	public void setAdvanceCount(Double advanceCount) {
		this.advanceCount = advanceCount;
	}
	public Double getDailyCall() {
		return dailyCall;
	}
	public void setDailyCall(Double dailyCall) {
		this.dailyCall = dailyCall;
	}
	public void setCollectionList(ArrayList<LoanInfo> collectionList) {
		this.collectionList = collectionList;
	}
	public Double getCollectionPercent() {
		return collectionPercent;
	}
	public void setCollectionPercent(Double collectionPercent) {
		this.collectionPercent = collectionPercent;
	}
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	public String getDsaName() {
		return dsaName;
	}
	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}

}
