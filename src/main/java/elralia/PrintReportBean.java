/*
 * Builds the totals for a printable report whose kind comes from the session attribute "report":
 * loan, share, transfer, rdfd or saving. The constructor reads the matching list from the session,
 * numbers its rows from 1 in place, and sums the figures the page shows, so all work happens once
 * per view. A database connection is opened for every kind but is used only by the share branch,
 * and it is closed at the end. Each list field stays null unless its kind was chosen.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.SavingAccountInfo;
import main_package.UserInfo;

@ManagedBean(name = "printReports")
@ViewScoped
public class PrintReportBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	String type ,transferor;
	ArrayList<LoanInfo> list;
	ArrayList<UserInfo> slist ,rlist ,tlist;
	ArrayList<SavingAccountInfo> saveList;
	int totalHolders;
	double totalamount;
	double filecharge;
	double maturityValue;
	public PrintReportBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		type=(String) ss.getAttribute("report");
		Connection conn=DataBaseConnection.JAVAConnection();
		double d=0;
		int i = 0;
		// Loan rows: totalamount sums the loanAmount strings parsed as doubles, and filecharge
		// sums the file charges, counting an empty charge as 0.
		if(type.equals("loan"))
		{
		list=(ArrayList<LoanInfo>) ss.getAttribute("list");
		totalHolders=list.size();
		for(LoanInfo l: list)
		{
			l.setSno(++i);
			if(l.getFileCharge().isEmpty())
				d=0;
			else
				d=Double.valueOf(l.getFileCharge());
			filecharge=filecharge+d;
			totalamount=totalamount+Double.valueOf(l.getLoanAmount());
			
		}
		}
		else if(type.equals("share"))
		{
		slist=(ArrayList<UserInfo>) ss.getAttribute("shareList");
		totalHolders=slist.size();
		for(UserInfo u: slist)
		{
			u.setSno(++i);
		}
		// The share total is the rate times the share count, e.g. 10.0 per share and 500 shares
		// give 5000.0; the holder list is only numbered and adds nothing to the sum.
		double amountPerShare=new DataBaseMethods().extractCompanyShareAmount(conn);
		double totalShare=new DataBaseMethods().extractTotalShares();
		totalamount=amountPerShare*totalShare;
		}
		
		else if(type.equals("transfer"))
		{
		transferor=(String) ss.getAttribute("transferor");
		// The transfer report reads the same "shareList" attribute as the share report and only
		// numbers the rows, so totalamount stays 0.
		tlist=(ArrayList<UserInfo>) ss.getAttribute("shareList");
		totalHolders=tlist.size();
		for(UserInfo u: tlist)
		{
			u.setSno(++i);
		}
		}
		
		else if(type.equals("rdfd"))
		{
		rlist= (ArrayList<UserInfo>) ss.getAttribute("rdFdList");
		totalHolders=rlist.size();
		for(UserInfo u: rlist)
		{
			u.setSno(++i);
			// RD/FD totals add each holder's installment amount and maturity value.
			totalamount=totalamount+u.getInstallment_amount();
			maturityValue=maturityValue+u.getMaturity_value();
		}
		}
		
		else if(type.equals("saving"))
		{
		saveList=(ArrayList<SavingAccountInfo>) ss.getAttribute("savingList");
		totalHolders=saveList.size();
		for(SavingAccountInfo l: saveList)
		{
			l.setSno(++i);
			totalamount=totalamount+l.getFinalAmount();
			
		}
		}
		
		try
		{
			// Close failures are swallowed so the report still builds.
			conn.close();
		}catch(Exception f){}
		// Rounds to at most two decimals by formatting and parsing back, e.g. 1234.567 becomes
		// "1234.57" and then 1234.57, using DecimalFormat's default half-even rounding; filecharge
		// and maturityValue are not rounded.
		totalamount=Double.valueOf(new DecimalFormat("##.##").format(totalamount));
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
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
	public double getFilecharge() {
		return filecharge;
	}
	public void setFilecharge(double filecharge) {
		this.filecharge = filecharge;
	}
	public double getMaturityValue() {
		return maturityValue;
	}
	public void setMaturityValue(double maturityValue) {
		this.maturityValue = maturityValue;
	}
	public ArrayList<UserInfo> getSlist() {
		return slist;
	}
	public void setSlist(ArrayList<UserInfo> slist) {
		this.slist = slist;
	}
	public ArrayList<SavingAccountInfo> getSaveList() {
		return saveList;
	}
	public void setSaveList(ArrayList<SavingAccountInfo> saveList) {
		this.saveList = saveList;
	}
	public ArrayList<UserInfo> getRlist() {
		return rlist;
	}
	public void setRlist(ArrayList<UserInfo> rlist) {
		this.rlist = rlist;
	}
	public ArrayList<UserInfo> getTlist() {
		return tlist;
	}
	public void setTlist(ArrayList<UserInfo> tlist) {
		this.tlist = tlist;
	}
	public String getTransferor() {
		return transferor;
	}
	public void setTransferor(String transferor) {
		this.transferor = transferor;
	}
}
