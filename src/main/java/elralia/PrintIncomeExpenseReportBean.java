/*
 * Prepares a generic print report from a list of UserInfo rows and labels left in the HTTP
 * session. One pass over the rows numbers them, sums amount and penalty, and, for the
 * "Income_Expense" report only, splits totals by row category and switches which amount column is
 * shown. The session's "identity" and "loanType" then pick the display label and the three column
 * flags.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

@ManagedBean(name = "printIncomeExpenseReport")
@ViewScoped
public class PrintIncomeExpenseReportBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	ArrayList<UserInfo> finalList;
	String reportType, loanType, identity;
	boolean show1, show2, show3;
	boolean showAmount;
	boolean showOtherAmount;
	double tot, pen;
	double totalIncome=0; double totalExpense=0;double totalAsset=0;
	int sz = 0;

	public PrintIncomeExpenseReportBean() {
		tot = 0;
		pen = 0;
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		finalList = (ArrayList<UserInfo>) ss.getAttribute("finalList");
		reportType = (String) ss.getAttribute("reportType");
		loanType = (String) ss.getAttribute("loanType");
		identity = (String) ss.getAttribute("identity");
		sz = finalList.size();
		showOtherAmount=false;
		showAmount=true;
		// Serial numbers start at 1 in list order. setSno changes the UserInfo objects held in the
		// session list itself.
		int i = 1;
		for (UserInfo ll : finalList) {
			ll.setSno(i++);
			// tot and pen are summed for every row whatever its report type.
			tot += ll.getAmount();
			pen += ll.getPenalty();
			// The column flags flip only inside the loop, so an empty list keeps showAmount true
			// even for "Income_Expense".
			if(reportType.equals("Income_Expense")) {
				showOtherAmount=true;
				showAmount=false;
				// Income rows add getAmount, while Expense and Current Asset rows add
				// getTotalAmount. Rows of any other type add to none of the three totals.
				if(ll.getReportType().equals("Income")){
					totalIncome+=ll.getAmount();
				}else if(ll.getReportType().equals("Expense")) {
					totalExpense+=ll.getTotalAmount();
				}else if(ll.getReportType().equals("Current Asset")) {
					totalAsset+=ll.getTotalAmount();
				}
			}
		}
		// A "loan" identity is replaced by a display label chosen from loanType. An unknown
		// loanType leaves it as "loan".
		if (identity.equals("loan")) {
			show3 = true;
			show2 = true;
			show1 = true;
			if (loanType.equals("personalloan")) {
				identity = "Personal Loan";
			} else if (loanType.equals("propertyloan")) {
				identity = "Property Loan";
			} else if (loanType.equals("vechicleloan")) {
				identity = "Vehicle Loan";
			} else if (loanType.equals("grouploan")) {
				identity = "Group Loan";
			}
		}
		// After a loan label is set, identity no longer matches any branch here, so the flags stay
		// true. For example, "loan" with "grouploan" gives "Group Loan" with show1, show2 and
		// show3 all true. Any unmatched identity leaves all three false.
		if (identity.equals("All")) {
			show3 = true;
			show2 = true;
			show1 = true;
		} else if (identity.equals("RD/FD")) {
			show3 = true;
			show2 = true;
			show1 = false;

		} else if (identity.equals("Saving's Account")) {
			show3 = false;
			show2 = false;
			show1 = false;
		}

	}

	public double getTot() {
		return tot;
	}

	public void setTot(double tot) {
		this.tot = tot;
	}

	public double getPen() {
		return pen;
	}

	public void setPen(double pen) {
		this.pen = pen;
	}

	public int getSz() {
		return sz;
	}

	public void setSz(int sz) {
		this.sz = sz;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public boolean isShow1() {
		return show1;
	}

	public void setShow1(boolean show1) {
		this.show1 = show1;
	}

	public boolean isShow2() {
		return show2;
	}

	public void setShow2(boolean show2) {
		this.show2 = show2;
	}

	public boolean isShow3() {
		return show3;
	}

	public void setShow3(boolean show3) {
		this.show3 = show3;
	}

	public ArrayList<UserInfo> getFinalList() {
		return finalList;
	}

	public void setFinalList(ArrayList<UserInfo> finalList) {
		this.finalList = finalList;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public boolean isShowAmount() {
		return showAmount;
	}

	public void setShowAmount(boolean showAmount) {
		this.showAmount = showAmount;
	}

	public boolean isShowOtherAmount() {
		return showOtherAmount;
	}

	public void setShowOtherAmount(boolean showOtherAmount) {
		this.showOtherAmount = showOtherAmount;
	}

	public double getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}

	public double getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(double totalExpense) {
		this.totalExpense = totalExpense;
	}

	public double getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(double totalAsset) {
		this.totalAsset = totalAsset;
	}
	
}
