/*
 * Totals a current-loan listing held in the session under "list". The constructor numbers the rows
 * from 1 and sums the loan amount, interest paid, principal paid and principal balance. It then
 * rounds each sum to at most two decimals and derives the total paid from the rounded parts.
 * loanType, totalLoan and show are not assigned here and change only through their setters.
 */
package elralia;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

@ManagedBean(name="printCurrentLoanReport")
@ViewScoped
public class PrintCurrentLoanReportBean implements Serializable{

	ArrayList<LoanInfo> list;
	 String loanType;
	 double totalamount;
	 double totalPrincipalPaid;
	 double totalIntrestPaid;
	 double totalPrincipalBalance;
	 double totalPaid;
	 int totalLoan;
	 boolean show ;
	public PrintCurrentLoanReportBean() {
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list = (ArrayList<LoanInfo>)ss.getAttribute("list");
		int sno=1;
		for (LoanInfo info :list) {
			// Post-increment gives the first row 1, the next 2, and so on.
			info.setSno(sno++);
			// The loan amount arrives as a string and is parsed, so a non-numeric value throws
			// NumberFormatException. The other three amounts are added as numbers.
			totalamount = totalamount + Double.valueOf(info.getLoanAmount());
			totalIntrestPaid = totalIntrestPaid +info.getIntrestPaid();
			totalPrincipalPaid= totalPrincipalPaid+ info.getPrincipalPaid();
			totalPrincipalBalance = totalPrincipalBalance+ info.getPrincipalBalance();
		}
		
		// "##.##" keeps at most two fraction digits, rounding half-even by default, and drops
		// trailing zeros, then the text is parsed back. For example, 1234.567 becomes "1234.57",
		// which parses to 1234.57.
		totalamount = Double.parseDouble(new DecimalFormat("##.##").format(totalamount));	
		totalIntrestPaid = Double.parseDouble(new DecimalFormat("##.##").format(totalIntrestPaid));
		totalPrincipalPaid = Double.parseDouble(new DecimalFormat("##.##").format(totalPrincipalPaid));
		totalPrincipalBalance = Double.parseDouble(new DecimalFormat("##.##").format(totalPrincipalBalance));
		// Total paid adds the already-rounded principal and interest and rounds once more, so
		// 1000.5 plus 250.25 gives 1250.75.
		totalPaid = Double.parseDouble(new DecimalFormat("##.##").format(totalPrincipalPaid+totalIntrestPaid));


	}
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public double getTotalamount() {
		return totalamount;
	}
	public void setTotalamount(double totalamount) {
		this.totalamount = totalamount;
	}
	public double getTotalPrincipalPaid() {
		return totalPrincipalPaid;
	}
	public void setTotalPrincipalPaid(double totalPrincipalPaid) {
		this.totalPrincipalPaid = totalPrincipalPaid;
	}

	public double getTotalIntrestPaid() {
		return totalIntrestPaid;
	}

	public void setTotalIntrestPaid(double totalIntrestPaid) {
		this.totalIntrestPaid = totalIntrestPaid;
	}

	public double getTotalPrincipalBalance() {
		return totalPrincipalBalance;
	}

	public void setTotalPrincipalBalance(double totalPrincipalBalance) {
		this.totalPrincipalBalance = totalPrincipalBalance;
	}
	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public int getTotalLoan() {
		return totalLoan;
	}

	public void setTotalLoan(int totalLoan) {
		this.totalLoan = totalLoan;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	
}
