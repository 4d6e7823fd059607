/*
 * Supplies the shared page header: firm name, address lines, logo, branch, company type and lookup
 * lists, all copied from the HTTP session when the view is created, plus a financial-year reminder
 * in msg. The constructor reads every value from session attributes and, for one firm, overrides
 * the address when an offerLatter3 attribute is present. It then compares the current moment with
 * the end day of endFinYear to pick the reminder. Nothing is read again after construction, and
 * the setters change only this instance.
 */
package main_package;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "headerBean")
@ViewScoped
public class HeaderBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * msg starts empty, so when no branch of the year-end check applies, the header shows no
	 * reminder.
	 */
	String name, address1, address2, address3, address4, logo, mobileNo, sentBy,
			branchName,branchCode,companyName,company_type,designation,
			selectedSession,startFinYear,endFinYear,currentSession,msg="";
	
	/**
	 * These lists are the same objects stored in the session, not copies.
	 */
	ArrayList<SelectItem> loanTypeList, bankNameList,cityNameList,payModeList;
	DataBaseMethods db=new DataBaseMethods();
	UserInfo selected;
	boolean sessionFlag,disableEntryDate,showSoftwareType;
	Date minFinYearDate,maxFinYearDate;
	/**
	 * offerLatter3 stays 0 unless the firm-specific branch below finds the session attribute.
	 */
	int branchId,offerLatter3;
	private GlGuarantorDetails guarantor = new GlGuarantorDetails();
	public HeaderBean() {
		// getSession(true) creates a session if none exists, but the code below needs its
		// attributes already present: selected must be non-null, and the Boolean and Integer casts
		// unbox, so sessionFlag, disableEntryDate, showSoftwareType and branchId must be set too.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(true);
		loanTypeList = (ArrayList<SelectItem>) ss.getAttribute("loanTypeList");
		bankNameList = (ArrayList<SelectItem>) ss.getAttribute("bankNameList");
		cityNameList =  (ArrayList<SelectItem>) ss.getAttribute("cityNameList");
		payModeList = (ArrayList<SelectItem>) ss.getAttribute("payModeList");
		selected = (UserInfo) ss.getAttribute("selectedDataForHeaderBean");
		sessionFlag = (Boolean) ss.getAttribute("sessionFlag");
		selectedSession=(String) ss.getAttribute("session");
		currentSession=(String) ss.getAttribute("currentSession");
		startFinYear=(String) ss.getAttribute("startFinYear");
		endFinYear=(String) ss.getAttribute("endFinYear");
		minFinYearDate=(Date) ss.getAttribute("minFinYearDate");
		maxFinYearDate=(Date) ss.getAttribute("maxFinYearDate");
		disableEntryDate= (Boolean) ss.getAttribute("disableEntryDate");
		showSoftwareType=  (Boolean) ss.getAttribute("showSoftwareType");
		branchId=(Integer) ss.getAttribute("branchId");
	
		name = selected.getFirm_name();
		companyName =(String) ss.getAttribute("companyName");
		address1 = selected.getAddress1();
		address2 = selected.getAddress2();
		address3 = selected.getAddress3();
		address4 = selected.getAddress4();
		logo = selected.getLogo();
		mobileNo = selected.getMobile();
		sentBy=selected.getSentBy();
		branchName=selected.getBranch();
		branchCode=selected.getBranchCode();
		company_type=selected.getCompanytype();
		// companyType is written back to the session so that code reading the session can get it
		// without this bean.
		ss.setAttribute("companyType", company_type);
		
		// Skips a null firm_name and also the literal text "null".
		if(selected.firm_name!=null && !selected.firm_name.equalsIgnoreCase("null")) {
			
			if(selected.firm_name.equalsIgnoreCase("EXAMPLE LENDING TRUST")) {
				// For this one firm, a present offerLatter3 attribute replaces all four address
				// lines with fixed text; without it, the stored address stays and offerLatter3 is
				// 0.
				if(ss.getAttribute("offerLatter3")!=null) {
					// Casting an Object with (int) casts it to Integer and then unboxes it.
					offerLatter3=(int) ss.getAttribute("offerLatter3");
					address1="Plot No-1,Sample Block,Second Floor";
					address2="Example Town,Example City-000000";
					address3=".";
					address4=".";
				}else {
					offerLatter3=0;
				}
			}
		}
		
		Date currDate = new Date();
		int days = 0;
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
		// End date (31 March) of the selected financial year, parsed with f in dd-MM-yyyy form.
		String eDate = "31-03-" + endFinYear;
		Date endDate=null;
		try {
			// On ParseException only a stack trace is printed and endDate stays null, so
			// endFinYear must be a year that parses here.
			endDate = f.parse(eDate);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// Giving endDate the current hour, minute and second keeps the difference below near a
		// whole number of days, instead of carrying the gap from midnight.
		endDate.setHours(currDate.getHours());
		endDate.setMinutes(currDate.getMinutes());
		endDate.setSeconds(currDate.getSeconds());
			
		// Integer division truncates toward zero: a gap of 2.5 days gives 2, and the +1 below
		// makes it 3, which counts the end day itself.
		days = (int) ((endDate.getTime() - currDate.getTime()) / (1000 * 60 * 60 * 24)); // milliseconds per day
		days += 1;
		
		// selectedSession must be two hyphen-separated integers; fy subtracts one from each, so it
		// names the session before the selected one.
		String amp[]=selectedSession.split("-");
    	int sy=Integer.parseInt(amp[0]);
    	int ey=Integer.parseInt(amp[1]);
    	String fy=String.valueOf(sy-1)+"-"+String.valueOf(ey-1);
    	
    	// Before the end moment, a countdown shows only within the last 20 days; further out, msg
    	// stays empty.
    	if(currDate.before(endDate)){
    		if(days<=20){
    			msg=String.valueOf(days)+" Days Left... Please Update All Entry For The Current Financial Year "+selectedSession;
    		}
		}else if(days==1){
			msg="Finalize Balance Sheet For The Financial Year "+selectedSession;
		}else if(currDate.after(endDate)){
			msg="Please Update All Entry And Finalize Balance Sheet For The Financial Year "+fy;
		}
		
	}
	public String getSelectedSession() {
		return selectedSession;
	}

	/**
	 * Setting selectedSession after construction does not recompute msg or update the session.
	 */
	public void setSelectedSession(String selectedSession) {
		this.selectedSession = selectedSession;
	}
	public String getStartFinYear() {
		return startFinYear;
	}
	public void setStartFinYear(String startFinYear) {
		this.startFinYear = startFinYear;
	}
	public String getEndFinYear() {
		return endFinYear;
	}
	public void setEndFinYear(String endFinYear) {
		this.endFinYear = endFinYear;
	}
	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String address4) {
		this.address4 = address4;
	}

	public ArrayList<SelectItem> getLoanTypeList() {
		return loanTypeList;
	}

	public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
		this.loanTypeList = loanTypeList;
	}

	public ArrayList<SelectItem> getBankNameList() {
		return bankNameList;
	}

	public void setBankNameList(ArrayList<SelectItem> bankNameList) {
		this.bankNameList = bankNameList;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public String getCurrentSession() {
		return currentSession;
	}
	public void setCurrentSession(String currentSession) {
		this.currentSession = currentSession;
	}
	public Date getMinFinYearDate() {
		return minFinYearDate;
	}
	public void setMinFinYearDate(Date minFinYearDate) {
		this.minFinYearDate = minFinYearDate;
	}
	public Date getMaxFinYearDate() {
		return maxFinYearDate;
	}
	public void setMaxFinYearDate(Date maxFinYearDate) {
		this.maxFinYearDate = maxFinYearDate;
	}
	public boolean isDisableEntryDate() {
		return disableEntryDate;
	}
	public void setDisableEntryDate(boolean disableEntryDate) {
		this.disableEntryDate = disableEntryDate;
	}
	public ArrayList<SelectItem> getCityNameList() {
		return cityNameList;
	}
	public void setCityNameList(ArrayList<SelectItem> cityNameList) {
		this.cityNameList = cityNameList;
	}
	public boolean isShowSoftwareType() {
		return showSoftwareType;
	}
	public void setShowSoftwareType(boolean showSoftwareType) {
		this.showSoftwareType = showSoftwareType;
	}

	public ArrayList<SelectItem> getPayModeList() {
		return payModeList;
	}
	public void setPayModeList(ArrayList<SelectItem> payModeList) {
		this.payModeList = payModeList;
	}
	public String getSentBy() {
		return sentBy;
	}
	public void setSentBy(String sentBy) {
		this.sentBy = sentBy;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getCompany_type() {
		return company_type;
	}
	public void setCompany_type(String company_type) {
		this.company_type = company_type;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getDesignation() {
		return designation;
	}
	public void setDesignation(String designation) {
		this.designation = designation;
	}
	
	
}
