/*
 * Lists savings accounts for a branch and date range, with a serial number per row, a holder count
 * and a rounded total of final amounts. The constructor reads branch, user and company details
 * from the session, loads the branch selector and the disAll flag, and runs the first query for
 * the current month. view reruns it for the chosen branch and dates, and print hands the list to
 * the print page through the session.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.SavingAccountInfo;

@ManagedBean(name="savingAccountReport")
@ViewScoped
public class SavingAccountReport implements Serializable{
	
	private static final long serialVersionUID = 1L;
	Date startdate, enddate;
	ArrayList<SavingAccountInfo> list;
	int totalHolders, sno;
	double totalamount, maturityValue;
	DataBaseReportMethods reportMethods=new DataBaseReportMethods();
    int branchId;
    String branchUserId;
    List<SelectItem> branchList=new ArrayList<SelectItem>();
    DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
    boolean disAll;
	String userType;
    
    public SavingAccountReport(){
    	
    	// This connection serves only the branch list lookup and is closed at the end of the
    	// constructor, with close errors ignored.
    	Connection con= DataBaseConnection.JAVAConnection();
    	HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(Integer)session.getAttribute("branchId");
    	branchUserId=(String) session.getAttribute("branchUserId");
    	startdate=new Date();
    	enddate=new Date();
    	// The range defaults to the first day of the current month, at the current time of day,
    	// through now.
    	startdate.setDate(1);

		String cc = (String)session.getAttribute("companyName");
		userType =(String)session.getAttribute("type");
		disAll= dbmh.disAllByCompanyNameUserType(userType,cc);
		branchList=new DataBaseMethods().branchList(branchUserId,con);
    	list=reportMethods.savingAccountsBtwDate(branchId,startdate, enddate);     	

    	sno=1;
    	for(SavingAccountInfo info:list){
    		info.setSno(sno++);
    		totalamount=totalamount+info.getFinalAmount();
    	}
    	// Rounds half-even to at most two decimals, e.g. a sum of 99.999 becomes 100.
    	totalamount=Double.parseDouble(new DecimalFormat("##.##").format(totalamount));
    	
    	totalHolders=list.size();
    	try{con.close();}catch(Exception e){}

    }
    
    public void view(){
 
    	// A branchId of 0, as set through setBranchId, means no branch is chosen; only a message
    	// is shown and the previous list and totals stay.
    	if(branchId!=0){
    	// Totals are cleared before summing, since the fields still hold values from the
    	// constructor or the last view.
    	totalHolders=0;
    	totalamount=0;
    	list=reportMethods.savingAccountsBtwDate(branchId,startdate, enddate);     	
    	totalHolders=list.size();

    	sno=1;
    	for(SavingAccountInfo info:list){
    		info.setSno(sno++);
    		totalamount=totalamount+info.getFinalAmount();
    	}
    	totalamount=Double.parseDouble(new DecimalFormat("##.##").format(totalamount));
    	}else{
    		FacesContext fc1=FacesContext.getCurrentInstance();
			fc1.addMessage(null, new FacesMessage("Select Branch"));
    	}
    }
    
    public String print(){
    	HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		session.setAttribute("report", "saving");
		session.setAttribute("savingList", list);
		// Returned as a navigation outcome, so the print page opens in the same window and reads
		// savingList and the report flag from the session.
		return "printSavingAccountReport";
    }
    
	public double getMaturityValue() {
		return maturityValue;
	}

	public void setMaturityValue(double maturityValue) {
		this.maturityValue = maturityValue;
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

	public ArrayList<SavingAccountInfo> getList() {
		return list;
	}

	public void setList(ArrayList<SavingAccountInfo> list) {
		this.list = list;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	


	public boolean isDisAll() {
		return disAll;
	}

	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
	

}
