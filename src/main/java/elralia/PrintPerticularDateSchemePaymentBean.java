/*
 * Backs a print view of a member's scheme payments. The constructor copies the "RDFDailyPayList"
 * list, the selected UserInfo and the scheme due and paid totals from the existing HTTP session.
 * printPassbookDetail passes the same list to a passbook page through the session and opens that
 * page in a new browser window.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

import org.primefaces.context.RequestContext;

import other_package.ReportInfo;

@ManagedBean(name="printPerticularDateSchemePayment")
@ViewScoped
public class PrintPerticularDateSchemePaymentBean implements Serializable
{
	
ArrayList<ReportInfo>list=new ArrayList<ReportInfo>();
UserInfo selectedVal;
double totalPaid=0,totalDue=0;
	public PrintPerticularDateSchemePaymentBean()
	{
	// getSession(false) returns null when there is no session. The double casts unbox, so a
	// missing total attribute throws NullPointerException.
	HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	list=(ArrayList<ReportInfo>)ss.getAttribute("RDFDailyPayList");
	selectedVal=(UserInfo)ss.getAttribute("selectedUserInfo");
	totalDue=(double)ss.getAttribute("totalSchDue");
	totalPaid=(double)ss.getAttribute("totalSchPaid");	
	}
	
	public void printPassbookDetail()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Both attributes are set before the window opens, so they are already in the session when
		// the browser requests printPassbook.xhtml.
		ss.setAttribute("passbookList",list);
		ss.setAttribute("pageData","otherPage");
		RequestContext.getCurrentInstance().execute("window.open('printPassbook.xhtml')");
	}
	
	public ArrayList<ReportInfo> getList()
	{
		return list;
	}
	public void setList(ArrayList<ReportInfo> list)
	{
		this.list = list;
	}
	public UserInfo getSelectedVal()
	{
		return selectedVal;
	}
	public void setSelectedVal(UserInfo selectedVal)
	{
		this.selectedVal = selectedVal;
	}
	public double getTotalPaid() {
		return totalPaid;
	}
	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}
	public double getTotalDue() {
		return totalDue;
	}
	public void setTotalDue(double totalDue) {
		this.totalDue = totalDue;
	}
	
}
