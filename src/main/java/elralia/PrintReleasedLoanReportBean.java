/*
 * Backs a view-scoped print page for released loans. When the bean is built, it copies a prepared
 * loan list, its row count and its total amount out of the HTTP session. The getters then serve
 * these values to the page.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

@ManagedBean(name="printLoanReleased")
@ViewScoped
public class PrintReleasedLoanReportBean implements Serializable {
	double totalAmount;
	int size;
	ArrayList<LoanInfo> list =new ArrayList<>();
	/**
	 * The session must already hold "list", "size" and "amount"; if "size" or "amount" is missing,
	 * the constructor fails while unboxing it.
	 */
	public PrintReleasedLoanReportBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list=(ArrayList<LoanInfo>) ss.getAttribute("list");
		size=(Integer) ss.getAttribute("size");
		totalAmount=(Double) ss.getAttribute("amount");
	}
	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}

}
