/*
 * Backs a view-scoped JSF page that lists the share holders of the session's branch between two
 * dates and totals them. The constructor sets the range to the last month. view() chooses one of
 * two queries by shareType, numbers each row, sums shares and amounts, and works out a
 * company-wide figure. print() hands that same list to the print page through the session, so
 * view() must run first or a null list is passed.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name="shareHolderReport")
@ViewScoped
public class ShareHolderReport implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Both default to the moment the bean is built; the constructor then moves the start back one
	 * month.
	 */
	Date startdate,enddate;
	ArrayList<UserInfo> list;
	int totalHolders,sno;
	boolean show;
	double totalamount,totalAmt,totalShare;
	DataBaseReportMethods obj1=new DataBaseReportMethods();
	String shareType;
	
	public ShareHolderReport()
	{
		startdate=new Date();
		enddate=new Date();
		totalShare=0;
		totalAmt=0;
		// Date.setMonth is lenient: January minus one becomes December of the previous year, and a
		// day the target month lacks, such as the 31st, spills into the following month.
		startdate.setMonth(startdate.getMonth()-1);
	}
	public void view()
	{
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// getSession(false) returns null when no session exists, and unboxing throws if branchId
		// was never stored.
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// Totals are zeroed so that running view() again does not add onto the previous run.
		totalamount=0;
		totalShare=0;
		totalAmt=0;
		// Any value other than Initial, case ignored, takes the share-info query; a null shareType
		// throws here.
		if(shareType.equalsIgnoreCase("Initial"))
		{
			list=obj1.shareHoldersBtwDate(branchId,startdate, enddate);
		}
		else
		{
			list=obj1.shareHoldersBtwDateFromShareInfo(branchId, startdate, enddate);
		}
		
		show=true;
		totalHolders=list.size();
		// Serial numbers restart at 1 on each view() call, so a row's number is its position in
		// the current result.
		sno=1;
		for(UserInfo ii:list)
		{
			ii.setSno(sno++);
			totalShare=totalShare+ii.getNoOfShare();
			totalAmt+=ii.getTotalAmount();
		}
		// This figure does not depend on the dates or the branch: it is the company's per-share
		// amount times the total share count, for example 10 times 5000 gives 50000.
		totalamount=new DataBaseMethods().extractCompanyShareAmount(conn)*new DataBaseMethods().extractTotalShares();
		try
		{
			// Errors from close are swallowed, so a failed close never reaches the page.
			conn.close();
		}
		catch(Exception e){}
	}
	public String print()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The report key tells the shared print page which layout to render for shareList.
		ss.setAttribute("report","share");
		ss.setAttribute("shareList",list);
		return "printShareHolderReport";
		
	}
	public int getTotalHolders() {
		return totalHolders;
	}
	public void setTotalHolders(int totalHolders) {
		this.totalHolders = totalHolders;
	}
	public double getTotalamount() {
		return totalamount;
	}
	public void setTotalamount(double totalamount) {
		this.totalamount = totalamount;
	}
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public ArrayList<UserInfo> getList() {
		return list;
	}
	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	public double getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(double totalAmt) {
		this.totalAmt = totalAmt;
	}
	public double getTotalShare() {
		return totalShare;
	}
	public void setTotalShare(double totalShare) {
		this.totalShare = totalShare;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	
	public String getShareType() {
		return shareType;
	}
	public void setShareType(String shareType) {
		this.shareType = shareType;
	}
	
	
}
