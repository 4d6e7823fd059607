/*
 * Lists the RD and FD accounts under the share id from the session, with the holder's name and
 * contact, and sends the chosen account to detail, payment or report pages or to a print window.
 * The navigation actions only store selectedUser and a return page name in the session, then
 * redirect. printDailyPay builds the installment schedule, totals the paid and due amounts, loads
 * the daily payment report and puts all of it in the session before opening the print page.
 */
package other_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name="parRD_FD")
@ViewScoped
public class ParticularRd_FDBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	String id,name,contact;
	ArrayList<UserInfo> list;
	/**
	 * plist holds the installment schedule that printDailyPay builds and totals.
	 */
	ArrayList<InstallmentInfo> plist,rdPayList;
	double totalPaid;
	double totalDue;
	UserInfo selectedUser;
	ArrayList<ReportInfo> dailyPayList;
	DataBaseMethods obj=new DataBaseMethods();
	public ParticularRd_FDBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		id=(String)ss.getAttribute("shareId");
		list=new DataBaseMethodsOther().allRd_FDList(id);
		// Opened only for the holder lookup and closed right after; a close failure is printed,
		// not rethrown.
		Connection conn=DataBaseConnection.JAVAConnection();
		UserInfo info=new DataBaseMethods().userInfoByShareHolderNo(id,conn);
		name=info.getFirst_applicantName();
		contact=info.getContactNo();
		try {conn.close();} catch (SQLException e) {e.printStackTrace();}
	}
	
	public void viewDetails() throws IOException
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularRD_FD.xhtml");
		FacesContext.getCurrentInstance().getExternalContext().redirect("viewUserInfo.xhtml");
	}
	
	public void payment() throws IOException
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		// pageName is stored without the .xhtml suffix, unlike viewDetails and searchReport.
		ss.setAttribute("pageName", "particularRD_FD");
		FacesContext.getCurrentInstance().getExternalContext().redirect("paymentReceipt.xhtml");
	}
	
	public void searchReport() throws IOException
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularRD_FD.xhtml");
		FacesContext.getCurrentInstance().getExternalContext().redirect("rd_fd_ReportParticular.xhtml");
	}
	
	public void printDailyPay()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		// An FD gets a one-row schedule built from the account itself: its installment amount, the
		// amount paid so far, the office date as due date and the maturity value as total. Any
		// other scheme type loads its schedule from the database.
		if(selectedUser.getScheme_type().equalsIgnoreCase("FD"))
		{
			plist=new ArrayList<InstallmentInfo>();
			InstallmentInfo ii=new InstallmentInfo();
			double paidAmount=obj.paidAmountByUser(selectedUser.getUser_no(),conn);
			ii.setInstallment_amount(selectedUser.getInstallment_amount());
			ii.setPaidAmount(paidAmount);
			ii.setUser_no(selectedUser.getUser_no());
			ii.setSno(1);
			ii.setIns_date(new SimpleDateFormat("dd/MM/yyyy").format(selectedUser.getOffice_date()));		
			ii.setInstlmntDate(selectedUser.getOffice_date());
			// Marked Paid only when the paid amount equals the installment amount exactly as a
			// double; a partial or larger payment counts as Due.
			if(paidAmount==selectedUser.getInstallment_amount()) ii.setStatus("Paid");
			else ii.setStatus("Due");
			ii.setTerms(selectedUser.getTerms());
			// Interest is maturity value minus deposit; for example, 10000 maturing at 11200 gives
			// 1200.
			ii.setCalc_interest(selectedUser.getMaturity_value()-selectedUser.getInstallment_amount());
			ii.setTot_sum(Double.parseDouble(new DecimalFormat("#.##").format(selectedUser.getMaturity_value())));
			plist.add(ii);
		}
		else
			plist=obj.showInstallmentForDepositDetail(selectedUser.getUser_no(),conn);
		
		totalPaid=0;
		totalDue=0;
		System.out.println("dksldkskdlskdlskd"+plist.size());
		for(InstallmentInfo ff:plist)
		{
			// Rows whose status is paid, in any case, add to totalPaid and all others to totalDue;
			// both are then rounded to two decimals. Example: three rows of 500 with two paid give
			// 1000 paid and 500 due.
			if(ff.getStatus().equalsIgnoreCase("paid")) totalPaid+=ff.getInstallment_amount();
			else totalDue+=ff.getInstallment_amount();
		}
		totalDue=Double.parseDouble(new DecimalFormat("##.##").format(totalDue));
		totalPaid=Double.parseDouble(new DecimalFormat("##.##").format(totalPaid));
		
		
		
		dailyPayList=new ArrayList<ReportInfo>();

			// The empty list made above is replaced by the report result; the same connection is
			// reused, then closed with any close error ignored.
			dailyPayList=obj.dailyRDFDReport(selectedUser.getUser_no(),selectedUser.getScheme_type(),conn);
			
			try{conn.close();}catch(Exception e){}
			
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// These attributes carry the results to the print page, which opens as a separate
			// request in a new window.
			ss.setAttribute("RDFDailyPayList", dailyPayList);
			ss.setAttribute("totalSchDue",totalDue);
			ss.setAttribute("totalSchPaid",totalPaid);
			ss.setAttribute("selectedUserInfo",selectedUser);
			RequestContext.getCurrentInstance().execute("window.open('printPerticularDateSchemePayment.xhtml')");

		
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public ArrayList<ReportInfo> getDailyPayList() {
		return dailyPayList;
	}

	public void setDailyPayList(ArrayList<ReportInfo> dailyPayList) {
		this.dailyPayList = dailyPayList;
	}
	
}
