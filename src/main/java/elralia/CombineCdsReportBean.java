/*
 * Builds a combined report of amounts due for the session's branch between a from-date and a
 * search date, filtered by chosen frequencies, centers, DSA code and loan type. The constructor
 * fills the DSA and center drop-downs once, using the defaults. searchData then fetches the rows,
 * sums three totals and sets the header fields. printData hands the last results to the print
 * pages through session attributes, so it only makes sense after a search.
 * getSelectedFrequencyText turns the chosen frequency codes into readable labels for the page.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethodRaviJ;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "combineCdsReport")
@ViewScoped

public class CombineCdsReportBean implements Serializable {

	/**
	 * Set once in the constructor from the session and read by checkCenterMethod; searchData reads
	 * the session again into its own local instead.
	 */
	int branchId;
	double totalLoan;
	double totalRd;
	double totalAmount;
	String frequency;
	String center;
	String centerName;
	String strSearchDate;
	String strFromSearchDate;
	String dayOfWeek;
	/**
	 * These defaults ("all" DSAs, "grouploan") feed both the first center list lookup and any
	 * search run before the user changes them.
	 */
	String dsaCode="all";
	String loanType="grouploan";
	/**
	 * Only its setter writes this field; the getter below ignores it and builds its text from
	 * multiFrequency each time.
	 */
	String selectedFrequencyText;
	/**
	 * searchData reads its length whenever rows come back, so it must be non-null by then.
	 */
	String[] multiCenter;
	String[] multiFrequency;
	boolean show;
	boolean showCenter;
	/**
	 * Both dates start at the moment the bean is created: searchDate here, fromsSearchDate in the
	 * constructor.
	 */
	Date searchDate=new Date();
	Date fromsSearchDate;
	ArrayList<UserInfo> list;	
	ArrayList<SelectItem> dsaList;
	ArrayList<SelectItem> centerList;
	CenterInfo selectedCenter;
	/**
	 * dbm serves the drop-down and center lookups, while dbmr runs the report query itself.
	 */
	DataBaseMethods dbm=new DataBaseMethods();
	DataBaseMethodRaviJ dbmr=new DataBaseMethodRaviJ();
	
	/**
	 * Needs an existing session with an Integer "branchId". With no session, or with the attribute
	 * missing, the cast and unboxing throw a NullPointerException.
	 */
	public CombineCdsReportBean() {
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession)(FacesContext.getCurrentInstance().getExternalContext().getSession(false));
		branchId=(Integer) ss.getAttribute("branchId");
		// DSA options are loaded for the "Loan" category only.
		dsaList=dbm.allDsaList(branchId, "Loan", conn);
		// The field has no initializer, so it is always null at this point and the from-date
		// always starts at the current time.
		if(fromsSearchDate==null){
			fromsSearchDate=new Date();
		}
		// Must run after both dates are set, because the center list is looked up with them and
		// with the default loan type and DSA code.
		checkCenterMethod();
		// Closed only after both lookups; checkCenterMethod is not handed this connection.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


/////////////////////////   Search Data   ///////////////////////////////////////////////////////////////////////////////////////

	public void searchData(){
		
		HttpSession ss=(HttpSession)(FacesContext.getCurrentInstance().getExternalContext().getSession(false));
		int branchId=(Integer) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// The selected frequencies and centers are passed as they stand; a null array reaches the
		// query unchanged.
		list=dbmr.combineCdsReportMethod(branchId, searchDate,fromsSearchDate, multiFrequency, multiCenter, dsaCode, loanType, conn);
		// With no rows, a message is added and show, the totals, the center fields and the date
		// texts are cleared.
		if(list.size()>0){
			show=true;
			// Totals are reset before summing so that a repeat search does not add to the previous
			// one. Example: two rows with loan 100, RD 20 and total 120 give totalLoan 200,
			// totalRd 40 and totalAmount 240.
			totalAmount=0;
			totalRd=0;
			totalLoan=0;
			for(UserInfo uu:list){
				// The grand total is summed from each row's own combined figure, not worked out as
				// loan plus RD.
				totalAmount+=uu.getTotalLoanRdEmiAmtDue();
				totalLoan+=uu.getLoanEmiAmtDue();
				totalRd+=uu.getRdEmiAmtDue();
			}
			
			// Exactly one selected center fills the header with that center's name and details.
			// Any other count, including zero, shows "ALL".
			if(multiCenter.length==1){
			  center=multiCenter[0];
			  showCenter=false;
			  // The name lookup uses this method's open connection, but selectedCenterInfo is
			  // given only the center id.
			  centerName=new DataBaseMethods().centerNameById(center, conn);
			  selectedCenter=new DataBaseMethods().selectedCenterInfo(center);
			  
			  
			}else{
				showCenter=true;
				center="ALL";
				centerName="ALL";
				// An empty CenterInfo is used here instead of null, unlike the no-rows branch
				// below.
				selectedCenter=new CenterInfo();
			}
			
			
			// Gives day, abbreviated month name and four-digit year separated by slashes; the
			// month name follows the default locale.
			strSearchDate=new SimpleDateFormat("dd/MMM/yyyy").format(searchDate);
			strFromSearchDate=new SimpleDateFormat("dd/MMM/yyyy").format(fromsSearchDate);
			// The weekday label comes from the search date, not the from-date.
			dayOfWeek=new SimpleDateFormat("EE").format(searchDate);
		}else{
			show=false;
			showCenter=false;
			totalAmount=0;
			totalRd=0;
			totalLoan=0;
			center=null;
			centerName=null;
			selectedCenter=null;
			strSearchDate=null;
			strFromSearchDate=null;
			dayOfWeek=null;
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(
                     "No Record Found!!!"));
		}
		try {
			// Closed after the center name lookup, which reuses it.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	public void checkCenterMethod(){
		// Uses the branchId field and the current dates, loan type and DSA code, so it must be
		// called again after any of them change.
		centerList=dbm.centerListOfParticularDate(branchId, searchDate,fromsSearchDate, loanType, dsaCode);
	}
	
	
//////////////////////  Print Data  /////////////////////////////////////////////////////////////////////////////////////////////////////////
	

	public void printData(){
		HttpSession ss=(HttpSession)(FacesContext.getCurrentInstance().getExternalContext().getSession(false));
		// These attributes are the hand-off to the print pages. list and center come from the last
		// searchData, while frequency is the single-valued field set only through its setter, not
		// multiFrequency.
		ss.setAttribute("cdsList", list);
		ss.setAttribute("cdsCenter", center);
		ss.setAttribute("cdsFrequency", frequency);
		ss.setAttribute("cdsSearchDate", searchDate);
		
		// Two print windows are opened from the same session data.
		RequestContext.getCurrentInstance().execute("window.open('printCombineCdsReport.xhtml')");
		RequestContext.getCurrentInstance().execute("window.open('printCombineCdsReport2.xhtml')");
	}


/**
 * Joins a label for each chosen code, keeping the selection order. Null or empty selections give
 * "". Unknown codes pass through as they are, so {"365","26","7"} gives "Daily, 2 Week, 7".
 */
public String getSelectedFrequencyText() {
	
	if((multiFrequency==null)||(multiFrequency.length==0)){
		return "";
	}
	String text="";
	for(String f:multiFrequency){
		// Adds a separator before every entry except the first.
		if(text.length()>0){
			text+=", ";
		}
		if(f.equals("365")){
			text+="Daily";
		}else if(f.equals("52")){
			text+="1 Week";
		}else if(f.equals("36")){
			text+="10 Days";
		}else if(f.equals("26")){
			text+="2 Week";
		}else if(f.equals("24")){
			text+="15 Days";
		}else if(f.equals("13")){
			text+="4 Week";
		}else if(f.equals("12")){
			text+="Monthly";
		}else{
			text+=f;
		}
	}

	return text;
}


	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public double getTotalLoan() {
		return totalLoan;
	}

	public void setTotalLoan(double totalLoan) {
		this.totalLoan = totalLoan;
	}

	public double getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(double totalRd) {
		this.totalRd = totalRd;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public boolean isShowCenter() {
		return showCenter;
	}

	public void setShowCenter(boolean showCenter) {
		this.showCenter = showCenter;
	}

	public String getStrSearchDate() {
		return strSearchDate;
	}

	public void setStrSearchDate(String strSearchDate) {
		this.strSearchDate = strSearchDate;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public CenterInfo getSelectedCenter() {
		return selectedCenter;
	}

	public void setSelectedCenter(CenterInfo selectedCenter) {
		this.selectedCenter = selectedCenter;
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

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public String[] getMultiCenter() {
		return multiCenter;
	}

	public void setMultiCenter(String[] multiCenter) {
		this.multiCenter = multiCenter;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public Date getFromsSearchDate() {
		return fromsSearchDate;
	}

	public void setFromsSearchDate(Date fromsSearchDate) {
		this.fromsSearchDate = fromsSearchDate;
	}

	public String getStrFromSearchDate() {
		return strFromSearchDate;
	}

	public void setStrFromSearchDate(String strFromSearchDate) {
		this.strFromSearchDate = strFromSearchDate;
	}

	public String[] getMultiFrequency() {
		return multiFrequency;
	}

	public void setMultiFrequency(String[] multiFrequency) {
		this.multiFrequency = multiFrequency;
	}

	public void setSelectedFrequencyText(String selectedFrequencyText) {
		this.selectedFrequencyText = selectedFrequencyText;
	}


	
	
	
	
	
	
}
