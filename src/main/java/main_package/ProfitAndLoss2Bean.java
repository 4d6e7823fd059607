/*
 * Computes a profit and loss summary for a chosen date from indirect expense and income rows, and
 * hands it to a print page through the session. ProfitAndLoss2 loads both row lists from the
 * database helper, passes them with proDate to its select methods, then sums the amounts. print
 * must be called after it, or it stores null lists and zero totals.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "profitLoss2")
@ViewScoped
public class ProfitAndLoss2Bean implements Serializable {

    private static final long serialVersionUID = 1L;
    DataBaseMethodRahul dbr = new DataBaseMethodRahul();
    ArrayList<ProfitAndLoss2Info> pffI;
    ArrayList<ProfitAndLoss2Info> pfEp;
    Date proDate;
    double totalExpence, totalIncome, totalProfit;

    /**
     * Although it is named like a constructor, this is a void method that the page calls. If
     * proDate is unset, null is passed on as the date.
     */
    public void ProfitAndLoss2() {
        pfEp = dbr.profitAndLossListSunlog();
        pffI = dbr.profitAndLossListSunlogIncome();
        dbr.selectExpense(pfEp, null, 1.0, proDate);
        dbr.selectIncome(pffI, proDate);
        // start from zero so a repeated search does not add to the previous totals
        totalExpence = 0;
        totalIncome = 0;
        for (ProfitAndLoss2Info li : pfEp) {
            totalExpence += li.getIndirectExpenseAmount();
        }
        for (ProfitAndLoss2Info ii : pffI) {
            totalIncome += ii.getIndirectIncomeAmount();
        }
        // For example, expense rows of 100 and 50 and income rows of 200 give totalExpence 150,
        // totalIncome 200 and totalProfit 50. A negative result means expenses exceed income.
        totalProfit = totalIncome - totalExpence;

    }

    public void print() {
        // getSession(true) creates a session if none exists, so the attributes below always have
        // somewhere to go.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
        ss.setAttribute("pffI", pffI);

        ss.setAttribute("pfEp", pfEp);

        ss.setAttribute("totalExpence", totalExpence);

        ss.setAttribute("totalIncome", totalIncome);
        RequestContext.getCurrentInstance().execute("window.open('profitAndLoss2Print.xhtml')");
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

    public Date getProDate() {
        return proDate;
    }

    public void setProDate(Date proDate) {
        this.proDate = proDate;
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
