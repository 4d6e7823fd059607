/*
 * Backs a view-scoped JSF page that reports share returns for the session's branch between two
 * dates. view() opens a connection, fetches the rows over it, numbers them from 1, sums shares and
 * amounts, and then closes the connection. print() places that list in the session under the same
 * report and shareList keys that the share holder report uses, and it routes to the same print
 * page. Because of this, view() should run before print(); otherwise the print page receives a
 * null list.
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
import main_package.HeaderBean;
import main_package.UserInfo;

@ManagedBean(name="shareReturnReport")
@ViewScoped
public class ShareReturnReportBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	Date startdate,enddate;
	ArrayList<UserInfo> list;
	int totalHolders,sno;
	boolean show;
	double totalamount,totalAmt,totalShare;
	DataBaseReportMethods obj1=new DataBaseReportMethods();
	
	public ShareReturnReportBean()
	{
		startdate=new Date();
		enddate=new Date();
		totalShare=0;
		totalAmt=0;
		startdate.setMonth(startdate.getMonth()-1);
	}
	public void view()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Unboxing throws if the session has no branchId, and the lookup fails if there is no
		// session at all.
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// The totals are cleared first so that repeated clicks do not add onto the previous sums.
		totalamount=0;
		totalShare=0;
		totalAmt=0;
		
		// The connection is passed in rather than opened by the query, and it is closed at the end
		// of this method.
		list=obj1.shareReturnBtwDate(branchId,startdate, enddate,conn);
		new HeaderBean();
		show=true;
		// Each row's serial number is its position in this result, starting at 1, for example 1,
		// 2, 3 for three rows.
		sno=1;
		for(UserInfo ii:list)
		{
			ii.setSno(sno++);
			totalShare=totalShare+ii.getNoOfShare();
			totalAmt+=ii.getTotalAmount();
		}
		try
		{
			// A failure while closing is swallowed, so the page still shows the totals already
			// computed.
			conn.close();
		}catch(Exception e){}
	}
	
	
	public String print()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("report","share");
		// Passing the list under shareList with report set to share lets the share holder print
		// page render return rows with the same layout.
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
	
	
	
}
