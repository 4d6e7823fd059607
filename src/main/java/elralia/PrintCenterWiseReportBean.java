/*
 * Prepares a center-wise loan listing from the session's "list" and "centerName" attributes. The
 * constructor numbers the rows from 1 and counts the holders. It also sums the file charges and
 * loan amounts. Being view scoped, this happens once per view.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

@ManagedBean(name = "centerLoanReports")
@ViewScoped
public class PrintCenterWiseReportBean implements Serializable {
	private static final long serialVersionUID = 1L;
ArrayList<LoanInfo> list;
int totalHolders;
String centerName;
double totalamount;
double filecharge;
double maturityValue;
	public PrintCenterWiseReportBean() {
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list = (ArrayList<LoanInfo>)ss.getAttribute("list");
		centerName = (String)ss.getAttribute("centerName");
		// The holder count is the row count, so rows with an empty file charge are included.
		totalHolders = list.size();
		double d = 0;
		int i=0;
		for (LoanInfo info : list) {
			i++;
			info.setSno(i);
			// An empty file-charge string counts as 0. Otherwise the string is parsed as a double,
			// so "150" adds 150.0, and a non-numeric string throws NumberFormatException.
			if (info. getFileCharge().isEmpty()) {
				d = 0;
			}else {
				d = Double.valueOf(info.getFileCharge());
			}
			filecharge=filecharge + d;
			// The loan amount string is parsed without an empty check.
			totalamount=totalamount+ Double.valueOf(info.getLoanAmount());
		}
		
		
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

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}
	
	
}
