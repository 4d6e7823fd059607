/*
 * Reads the same session keys as PrintExpenseBean ("list", "start", "end") and derives the same
 * values. These are a "start - end" period label, the row count and the summed IncomeList amounts,
 * exposed to a print page under the bean name "printExtraExpense".
 */
package elralia;

import pelnolio.IncomeList;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printExtraExpense")
@ViewScoped
public class PrintIncomeBean implements Serializable {

	String date;
	int sz;
	double total = 0;
	ArrayList<IncomeList> list;

	public PrintIncomeBean() {

		// No session is created here, so the earlier step must already have stored "list", "start"
		// and "end".
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list = (ArrayList<IncomeList>) ss.getAttribute("list");
		date = ((String) ss.getAttribute("start")) + " - " + ((String) ss.getAttribute("end"));
		sz = list.size();
		// The total is a plain double sum, so rows of 40.0 and 60.0 give 100.0, and an empty list
		// leaves it at 0.
		for (IncomeList ii : list) {
			total += ii.getAmount();
		}

	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getSz() {
		return sz;
	}

	public void setSz(int sz) {
		this.sz = sz;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public ArrayList<IncomeList> getList() {
		return list;
	}

	public void setList(ArrayList<IncomeList> list) {
		this.list = list;
	}

}
