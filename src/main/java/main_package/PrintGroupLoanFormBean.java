/*
 * Builds the header, address block and year-end notice for a printable group-loan form, using only
 * values already stored in the HTTP session. The constructor copies the shared select-item lists,
 * the financial-year settings and the selected firm's profile into fields, and writes the company
 * type back to the session as "companyType". For one firm name it swaps in a fixed address, but
 * only while the "offerLatter3" attribute is present. It then compares the current time with a
 * fixed year-end date to decide which reminder, if any, goes into msg. The getters and setters
 * only expose these fields to the page; none of them recomputes anything.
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

@ManagedBean(name = "PrintGroupLoanFormBean")
@ViewScoped
public class PrintGroupLoanFormBean implements Serializable {
	private static final long serialVersionUID = 1L;
	String name, address1, address2, address3, address4, logo, mobileNo;
	String sentBy, branchName, branchCode, companyName, company_type;
	String designation, selectedSession, startFinYear, endFinYear, currentSession;
	/**
	 * Stays empty unless one of the year-end branches at the end of the constructor assigns it, so
	 * the page can test it for emptiness.
	 */
	String msg="";
	ArrayList<SelectItem> loanTypeList, bankNameList, cityNameList, payModeList;
	DataBaseMethods db = new DataBaseMethods();
	UserInfo selected;
	boolean sessionFlag, disableEntryDate, showSoftwareType;
	Date minFinYearDate, maxFinYearDate;
	/**
	 * offerLatter3 takes the session value only on the one firm-name path below; on every other
	 * path it keeps its default of 0.
	 */
	int branchId, offerLatter3;
	private GlGuarantorDetails guarantor=new GlGuarantorDetails();

	@SuppressWarnings("unchecked")
	public PrintGroupLoanFormBean() {
		// getSession(true) creates a session if none exists, but the casts below still need
		// sessionFlag, disableEntryDate, showSoftwareType and branchId to be present. Unboxing a
		// missing Boolean or Integer throws NullPointerException.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		
		 loanTypeList = (ArrayList<SelectItem>) ss.getAttribute("loanTypeList");
		 bankNameList = (ArrayList<SelectItem>) ss.getAttribute("bankNameList");
		 cityNameList = (ArrayList<SelectItem>) ss.getAttribute("cityNameList");
		 payModeList = (ArrayList<SelectItem>) ss.getAttribute("payModeList");
		 GlGuarantorDetails guarantor = (GlGuarantorDetails) ss.getAttribute("guarantor");
		 
		 // selected must be non-null, because its getters are called without a check a few lines
		 // further down.
		 selected = (UserInfo) ss.getAttribute("selectedDataForHeaderBean");
		 sessionFlag = (boolean) ss.getAttribute("sessionFlag");
		 selectedSession = (String) ss.getAttribute("session");
		 currentSession = (String) ss.getAttribute("currentSession");
		 startFinYear = (String) ss.getAttribute("startFinYear");
		 endFinYear = (String) ss.getAttribute("endFinYear");
		 minFinYearDate = (Date) ss.getAttribute("minFinYearDate");
		 maxFinYearDate = (Date) ss.getAttribute("maxFinYearDate");
		 disableEntryDate = (boolean) ss.getAttribute("disableEntryDate");
		 showSoftwareType = (boolean) ss.getAttribute("showSoftwareType");
		 branchId = (Integer) ss.getAttribute("branchId");
		 
		name = selected.getFirm_name();
		companyName = (String) ss.getAttribute("companyName");
		address1 = selected.getAddress1();
		address2 = selected.getAddress2();
		address3 = selected.getAddress3();
		address4 = selected.getAddress4();
		logo = selected.getLogo();
		mobileNo = selected.getMobile();
		sentBy = selected.getSentBy();
		branchName = selected.getBranch();
		branchCode = selected.getBranchCode();
		company_type = selected.getCompanytype();
		// Publishes the firm's company type in the session under "companyType" so other code
		// reading the session can see it; later calls to setCompany_type do not update this
		// attribute.
		ss.setAttribute("companyType", company_type);
		// Three checks run in order: a null name, then the literal text "null", and only then the
		// comparison with one specific firm name, so the override below applies to that firm
		// alone.
		if (selected.firm_name != null) {
			if (!selected.firm_name.equalsIgnoreCase("null")) {
				if (selected.firm_name.equalsIgnoreCase("FINAZONE MICRO SERVICES FOUNDATION")) {
					// When the attribute is present, the four address lines from the profile are
					// replaced by fixed text. When it is absent, the profile address stays and
					// offerLatter3 is set to 0.
					Object offerLatterObj = ss.getAttribute("offerLatter3");
					if (offerLatterObj != null) {
						offerLatter3 = (int) offerLatterObj;
						address1 = "Unit 7, Example Tower, Sample Road";
						address2 = "Sample Town, Example State-000000";
						address3 = ".";
						address4 = ".";
					} else {
						offerLatter3 = 0;
					}
				}

			}

		}

		// Days left until the financial year end date, taken at the current time of day
		Date currDate = new Date();
		int days = 0;

		// The pattern is day-month-year with dashes; the parsed date has a time of midnight.
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
		String eDate = "31-03-2018";
		Date endDate = null;
		try {
			endDate = f.parse(eDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Copying the current hour, minute and second onto the end date makes the difference below
		// a whole number of days, so the time of day does not shift the count.
		endDate.setHours(currDate.getHours());
		endDate.setMinutes(currDate.getMinutes());
		endDate.setSeconds(currDate.getSeconds());

		// Integer division truncates toward zero. Before the end date the value is positive, and
		// after it the value is zero or negative.
		days = (int) ((endDate.getTime() - currDate.getTime()) / (1000 * 60 * 60 * 24));
		
		// endDate has zero milliseconds while currDate usually does not, so a date exactly N days
		// ahead gives a difference just under N days. That truncates to N-1, and adding one
		// restores N; for example, a date 5 days ahead yields "5 Days Left".
		days += 1;
		// selectedSession must have the form start-end with integer years, or parseInt throws. For
		// years N and N+1, fy becomes N-1 and N, the preceding session.
		String[] arr = selectedSession.split("-");
		int sy = Integer.parseInt(arr[0]);
		int ey = Integer.parseInt(arr[1]);
		String fy = String.valueOf(sy - 1) + "-" + String.valueOf(ey - 1);
		
		
			// Before the end date, a reminder appears only when 20 or fewer days remain. On the
			// end day itself, currDate is a fraction of a second past endDate, the difference
			// truncates to 0 and days becomes 1, which selects the finalize message. On later days
			// days drops to 0 or below, and the message names the preceding session fy.
			if (currDate.before(endDate)) { 
			if (days <= 20) {
				msg = days + " Days Left... Please Update All Entry For The Current Financial Year " + selectedSession;
			}
		} else {
			if (days == 1) {
				msg = "Finalize Balance Sheet For The Financial Year " + selectedSession;
			} else if (currDate.after(endDate)) {
				msg = "Please Update All Entry And Finalize Balance Sheet For The Financial Year " + fy;
			}
		}
	}

	/**
	 * The constructor splits this value once, so assigning a new session through the setter does
	 * not rebuild msg.
	 */
	public String getSelectedSession() {
		return selectedSession;
	}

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

	/**
	 * Returns the value read from the profile in the constructor, which is the same value stored
	 * in the session as "companyType".
	 */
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
