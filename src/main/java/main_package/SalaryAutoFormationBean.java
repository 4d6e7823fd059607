/*
 * Drives a per-branch monthly salary screen. The constructor preselects the current month and
 * year. checkSalaryOfMonth fills showlist with blank rows for the branch's employees, or with rows
 * already saved for that period. The three calculate methods recompute each row's gross and final
 * amounts in place, and addsalarybutton writes every row back as inserts or updates. All of these
 * share showlist, selectedMonth and selectedYear, so checkSalaryOfMonth must run before the
 * others, and results reach the page as FacesMessages rather than return values.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * View scope keeps one instance alive across postbacks of the same page, so showlist and the
 * selected period survive between the load, calculate and save steps.
 */
@ViewScoped
@ManagedBean(name="salaryAutoFormation")
public class SalaryAutoFormationBean implements Serializable
{
	DataBaseMethodsSalary dbms=new DataBaseMethodsSalary();
	ArrayList<SelectItem> monthList;
	ArrayList<SelectItem>yearList;
	ArrayList<SelectItem>employeeList;
	String selectedYear;
	String selectedMonth;
	
	
	DataBaseMethods db=new DataBaseMethods();
	/**
	 * These single-value salary fields are exposed only through accessors; the calculations work
	 * on the per-row EmpInfo values instead.
	 */
	String  emloy_name;  
	String reson;
	double rate;
	double business;
	double gross_salary;
	double  deducation;
	double incentive;
	double final_salary;
	
	ArrayList<SelectItem>list=new ArrayList<SelectItem>();
	ArrayList<SelectItem>mlist=new ArrayList<SelectItem>();
	/**
	 * Rows shown and edited in the table; each checkSalaryOfMonth call replaces the list, and
	 * every calculate and save method reads it.
	 */
	ArrayList<EmpInfo>showlist=new ArrayList<EmpInfo>();
	ArrayList<EmpInfo>datalist=new ArrayList<EmpInfo>();
	EmpInfo info;
	boolean showTable;
	int viewemploy;
	
	public SalaryAutoFormationBean()
	{
		yearList=dbms.allYearList();
		monthList=dbms.allMonths();
		Date date=db.uniqueDate();
		StringBuffer temp=new StringBuffer(String.valueOf(date));
		// String.valueOf of a java.util.Date ends with the four-digit year, so its last four
		// characters give the year.
		selectedYear=temp.substring(temp.length()-4);
		// getMonth is zero-based, so adding one gives 1 to 12 without padding, for example "3" for
		// March.
		selectedMonth=String.valueOf(date.getMonth()+1);		
	}
	
	public void checkSalaryOfMonth()
	{
		
		// Needs an existing session holding an Integer branchId, because getSession(false) creates
		// none and unboxing a missing attribute throws NullPointerException.
		HttpSession ss0=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss0.getAttribute("branchId");
		showTable=true;
		// If nothing is saved for this branch and period, blank rows are built; otherwise the
		// saved rows are reloaded so they can be edited and updated.
		boolean cheksalary=dbms.cheksalarysearch(branchId,selectedMonth,selectedYear);
		if(cheksalary==false)
		{
			int dayMonth=dbms.calculateDayInMonth(Integer.parseInt(selectedMonth), Integer.parseInt(selectedYear));
			// Builds the month-end date without zero padding: month "2" with 28 days gives
			// "<year>-2-28".
			String dd=new StringBuilder(selectedYear).append("-").append(selectedMonth).append("-").append(dayMonth).toString();
			employeeList=dbms.employeeListForSalary(branchId,dd);
			showlist=new ArrayList<EmpInfo>();
			int count=1;
			for(SelectItem ss:employeeList)
			{
				EmpInfo ee=new EmpInfo();
				ee.setSno(count++);
				// Each employee item's value becomes the row's uname, and rows are numbered from 1
				// in list order.
				ee.setUname(String.valueOf(ss.getValue()));
				showlist.add(ee);
			}
			
		}
		else
		{
			
			showlist=dbms.showdataofemply(branchId,selectedMonth,selectedYear);
		}
		
	}
	
	public void addsalarybutton()
	{
		Connection con=DataBaseConnection.JAVAConnection();
		// The branch comes from the first row's employee, so showlist must hold at least one row;
		// the connection serves only this lookup and is closed right after.
		int empBranchId=new DataBaseMethods().empBranchIdByEmpId(showlist.get(0).getUname(), con);
		try
		{
			con.close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		int r=0;
		// Re-checks with this branch and the current selection, so the same rows are inserted when
		// nothing exists yet and updated otherwise.
		boolean cheksalary=dbms.cheksalarysearch(empBranchId,selectedMonth,selectedYear);
		if(cheksalary==false)
		{
			for(EmpInfo info:showlist)
			{
				r=dbms.addsalary(selectedMonth,selectedYear,info.getUname(),info.getRate(),info.getBusiness(),info.getGrossSalary(),info.getDeduction(),info.getIncentive(),info.getReason(),info.getFinalSalary(),empBranchId);
			}
			// r holds only the last row's result, so the message reflects that row alone.
			if(r>0)
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Salary Add Sucessfully"));
			}
			else
			{
                   FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please check  detail"));
			}
		}
		else
		{
			for(EmpInfo info:showlist)
			{
				// Updates identify rows by getName and getId, while the insert path passes uname
				// and the branch instead.
				r=dbms.updatesalary(info.getName(),info.getRate(),info.getBusiness(),info.getGrossSalary(),info.getDeduction(),info.getIncentive(),info.getReason(),info.getFinalSalary(),info.getId(),selectedMonth,selectedYear);
			}
			if(r>0)
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Salary Update Sucessfully"));
			}
			else
			{
                 FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please check  detail"));
			}
			
		}
		
	}
	
	/**
	 * Sets gross to business times rate and resets final to gross (20 × 150 gives 3000 for both),
	 * so any deduction or incentive must be applied again afterwards.
	 */
	public void gross_salaryCalcu()
	{
		
		for(EmpInfo info:showlist)
		{
			 double gross_amount=info.getBusiness()*info.getRate();
				 info.setGrossSalary(gross_amount);
				 info.setFinalSalary(gross_amount);
			 
		}
		
	}
	public void deductionCalcu()
	{
		for(EmpInfo info:showlist)
		{
			 // Final becomes gross minus deduction and drops any incentive: 3000 − 200 gives 2800.
			 double deduc=info.getGrossSalary()-info.getDeduction();
			 info.setFinalSalary(deduc);
		}
		
	}
	
	public void incentiveCalcu()
	{
		for(EmpInfo info:showlist)
		{
			// Applies the full formula, so 3000 − 200 + 500 gives 3300; it reads the stored gross,
			// so gross_salaryCalcu must have run for the current rate and business.
			double ince=info.getGrossSalary()-info.getDeduction()+info.getIncentive();
			info.setFinalSalary(ince);
		}
		
	}

	public ArrayList<SelectItem> getMonthList() {
		return monthList;
	}

	public void setMonthList(ArrayList<SelectItem> monthList) {
		this.monthList = monthList;
	}

	public ArrayList<SelectItem> getYearList() {
		return yearList;
	}

	public void setYearList(ArrayList<SelectItem> yearList) {
		this.yearList = yearList;
	}

	public ArrayList<SelectItem> getEmployeeList() {
		return employeeList;
	}

	public void setEmployeeList(ArrayList<SelectItem> employeeList) {
		this.employeeList = employeeList;
	}

	public String getSelectedYear() {
		return selectedYear;
	}

	public void setSelectedYear(String selectedYear) {
		this.selectedYear = selectedYear;
	}

	public String getSelectedMonth() {
		return selectedMonth;
	}

	public void setSelectedMonth(String selectedMonth) {
		this.selectedMonth = selectedMonth;
	}

	public String getEmloy_name() {
		return emloy_name;
	}

	public void setEmloy_name(String emloy_name) {
		this.emloy_name = emloy_name;
	}

	public String getReson() {
		return reson;
	}

	public void setReson(String reson) {
		this.reson = reson;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getBusiness() {
		return business;
	}

	public void setBusiness(double business) {
		this.business = business;
	}

	public double getGross_salary() {
		return gross_salary;
	}

	public void setGross_salary(double gross_salary) {
		this.gross_salary = gross_salary;
	}

	public double getDeducation() {
		return deducation;
	}

	public void setDeducation(double deducation) {
		this.deducation = deducation;
	}

	public double getIncentive() {
		return incentive;
	}

	public void setIncentive(double incentive) {
		this.incentive = incentive;
	}

	public double getFinal_salary() {
		return final_salary;
	}

	public void setFinal_salary(double final_salary) {
		this.final_salary = final_salary;
	}

	public ArrayList<SelectItem> getList() {
		return list;
	}

	public void setList(ArrayList<SelectItem> list) {
		this.list = list;
	}

	public ArrayList<SelectItem> getMlist() {
		return mlist;
	}

	public void setMlist(ArrayList<SelectItem> mlist) {
		this.mlist = mlist;
	}

	public ArrayList<EmpInfo> getShowlist() {
		return showlist;
	}

	public void setShowlist(ArrayList<EmpInfo> showlist) {
		this.showlist = showlist;
	}

	public ArrayList<EmpInfo> getDatalist() {
		return datalist;
	}

	public void setDatalist(ArrayList<EmpInfo> datalist) {
		this.datalist = datalist;
	}

	public EmpInfo getInfo() {
		return info;
	}

	public void setInfo(EmpInfo info) {
		this.info = info;
	}

	public int getViewemploy() {
		return viewemploy;
	}

	public void setViewemploy(int viewemploy) {
		this.viewemploy = viewemploy;
	}

	public boolean isShowTable() {
		return showTable;
	}

	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	} 
	
}
