/*
 * JSF bean for a printable profit and loss view, with no scope annotation, so it is request
 * scoped. Its constructor copies the income list, the expense list and the two totals from the
 * HTTP session. It then derives profit as income minus expense.
 */
package main_package;

import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "profitprint")
public class profitLossPrint2 {

	ArrayList<ProfitAndLoss2Info> pffI = new ArrayList<>();
	ArrayList<ProfitAndLoss2Info> pfEp = new ArrayList<>();

	double totalExpence, totalIncome, totalProfit;

	public profitLossPrint2() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		pffI = (ArrayList<ProfitAndLoss2Info>) ss.getAttribute("pffI");
		pfEp = (ArrayList<ProfitAndLoss2Info>) ss.getAttribute("pfEp");
		// Both totals must already be in the session, because a missing attribute makes the Double
		// unboxing throw NullPointerException. For example, income 50000 and expense 42000 give a
		// profit of 8000.
		totalExpence = (Double) ss.getAttribute("totalExpence");
		totalIncome = (Double) ss.getAttribute("totalIncome");
		totalProfit = totalIncome - totalExpence;
	}

	public ArrayList<ProfitAndLoss2Info> getPffI() {
		return pffI;
	}

	public void setPffI(ArrayList<ProfitAndLoss2Info> pffI) {
		this.pffI = pffI;
	}

	public ArrayList<ProfitAndLoss2Info> getPfEp() {
		return pfEp;
	}

	public void setPfEp(ArrayList<ProfitAndLoss2Info> pfEp) {
		this.pfEp = pfEp;
	}

	public double getTotalExpence() {
		return totalExpence;
	}

	public void setTotalExpence(double totalExpence) {
		this.totalExpence = totalExpence;
	}

	public double getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}

	public double getTotalProfit() {
		return totalProfit;
	}

	public void setTotalProfit(double totalProfit) {
		this.totalProfit = totalProfit;
	}

}
