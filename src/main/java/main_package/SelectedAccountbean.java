/*
 * Loads a list of account entries and center details from the HTTP session when the view is built,
 * and lets the page fill in dates and form fields. On submit it copies the chosen values back into
 * the session and opens a print page in a new browser window. The constructor needs a session that
 * already exists and holds the "list", "center" and "loanOfficerName" attributes set by an earlier
 * page. NumberToWord can be called per row before submit, attaching a spelled-out loan amount to
 * the matching entry of the same list that sub later stores.
 */
package main_package;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="selectedAccount")
@ViewScoped
public class SelectedAccountbean implements Serializable
{
	/**
	 * The constructor overwrites this with the session's "list" attribute, which is null if that
	 * attribute is absent.
	 */
	ArrayList<UserInfo> list=new ArrayList<UserInfo>();
	ArrayList<UserInfo> list2=new ArrayList<UserInfo>();
	 Date grt;
	 Date emi;
	 String grtd;
	 String emid;
	 /**
	  * Starts from the session value but is replaced by the center's DSA name whenever a center
	  * code is present.
	  */
	 String loanOfficerName;
	 String villagee;
	 String bankName;
	 String score;
	 String emiDay;
	 String loan;
	 String loanInWords;
	 String reason;
	 String checkNo;
	 String loanFee;
	 String mobile;
	 String signature;
	 int oldClint;
	 int newClint;
	 String centerNo;
	 String center;
	CenterInfo centerDetail;
	DataBaseMethods dbm=new DataBaseMethods();
	/**
	 * getSession(false) returns null instead of creating a session, so this bean expects a session
	 * set up beforehand.
	 */
	public SelectedAccountbean()
	{
		
		FacesContext ctx = FacesContext.getCurrentInstance();
		HttpSession ss1 = (HttpSession)ctx.getExternalContext().getSession(false);
		list=(ArrayList<UserInfo>) ss1.getAttribute("list");
		center=(String)ss1.getAttribute("center");
		loanOfficerName=(String)ss1.getAttribute("loanOfficerName");
		// A null or empty center skips the lookup, leaving villagee and centerNo null and
		// loanOfficerName as read from the session.
		if(center!=null && !center.equals(""))
		{
			centerDetail=dbm.selectedCenterInfo(center);
			loanOfficerName=centerDetail.getDsaName();
			villagee=centerDetail.getCenterName();
			centerNo=centerDetail.getCenterCode();
			
			
		}
	}
	
	/**
	 * Both grt and emi must already be set from the page, since each is formatted before anything
	 * is stored.
	 */
	public void sub()
	{
		//time and Date
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		// The pattern gives a two-digit day, a three-letter month name in the default locale and a
		// four-digit year.
		grtd=sdf.format(grt);
		emid=sdf.format(emi);
		FacesContext ctx = FacesContext.getCurrentInstance();
		// getSession(true) creates a session if none exists, unlike the lookup in the constructor.
		HttpSession ss1 = (HttpSession)ctx.getExternalContext().getSession(true);
		// The list goes under the key "list9", not "list", so readers of the printed data must use
		// that key.
		ss1.setAttribute("list9", list);
		ss1.setAttribute("grtd", grtd);
		ss1.setAttribute("emid", emid);
		ss1.setAttribute("loanOfficerName", loanOfficerName);
		ss1.setAttribute("villagee", villagee);
		ss1.setAttribute("bankName", bankName);
		ss1.setAttribute("score", score);
		ss1.setAttribute("emiDay",emiDay);
		ss1.setAttribute("centerNo", centerNo);
		// The int fields are autoboxed, so anything reading "oldClint" and "newClint" gets Integer
		// objects.
		ss1.setAttribute("oldClint", oldClint);
		ss1.setAttribute("newClint", newClint);
		
				// The script runs in the browser once this response arrives, opening the print
				// page in a new window while the current view stays open.
				RequestContext reqCtx = RequestContext.getCurrentInstance();
		        reqCtx.execute("window.open('printSelectedAccounts.xhtml')");
		
	}
	
	/**
	 * Reads the "auto1" attribute of the component that fired this call, so each row's control
	 * must carry that row's share holder number there.
	 */
	public void NumberToWord()
	{
		System.out.println("hiiii");
		FacesContext context = FacesContext.getCurrentInstance();  
        UIComponent current = UIComponent.getCurrentComponent(context);  
        String k  = (String) current.getAttributes().get("auto1");  
        NumberToWord obj=new NumberToWord();
		// Every entry whose share holder number equals k gets its word form; a null k matches
		// nothing and leaves the list unchanged.
		for(UserInfo tt:list)
		{
			if(k!=null && k.equals(tt.getShareHolderNo()))
			{
				// getLoan must hold a plain integer string such as "25000", because
				// Integer.valueOf throws NumberFormatException on anything else.
				int j=Integer.valueOf(tt.getLoan());
				String l=obj.convertNumberToWords(j);
				// The entry is changed in place inside the same list object taken from the
				// session, so sub later stores it with the word form attached.
				tt.setWord(l);
			}
		}
		
	}
	public ArrayList<UserInfo> getList() {
		return list;
	}
	public String getLoan() {
		return loan;
	}


	public void setLoan(String loan) {
		this.loan = loan;
	}


	public String getLoanInWords() {
		return loanInWords;
	}


	public void setLoanInWords(String loanInWords) {
		this.loanInWords = loanInWords;
	}


	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getCheckNo() {
		return checkNo;
	}
	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}
	public String getLoanFee() {
		return loanFee;
	}
	public void setLoanFee(String loanFee) {
		this.loanFee = loanFee;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}
	public Date getGrt() {
		return grt;
	}
	public void setGrt(Date grt) {
		this.grt = grt;
	}
	public Date getEmi() {
		return emi;
	}
	public void setEmi(Date emi) {
		this.emi = emi;
	}
	public String getLoanOfficerName() {
		return loanOfficerName;
	}
	public void setLoanOfficerName(String loanOfficerName) {
		this.loanOfficerName = loanOfficerName;
	}
	public String getVillagee() {
		return villagee;
	}
	public void setVillagee(String villagee) {
		this.villagee = villagee;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}

	public int getOldClint() {
		return oldClint;
	}


	public void setOldClint(int oldClint) {
		this.oldClint = oldClint;
	}


	public String getEmiDay() {
		return emiDay;
	}


	public void setEmiDay(String emiDay) {
		this.emiDay = emiDay;
	}


	public int getNewClint() {
		return newClint;
	}


	public void setNewClint(int newClint) {
		this.newClint = newClint;
	}
	public String getCenterNo() {
		return centerNo;
	}
	public void setCenterNo(String centerNo) {
		this.centerNo = centerNo;
	}
	public CenterInfo getCenterDetail() {
		return centerDetail;
	}
	public void setCenterDetail(CenterInfo centerDetail) {
		this.centerDetail = centerDetail;
	}
	public String getCenter() {
		return center;
	}
	public void setCenter(String center) {
		this.center = center;
	}
	
}
