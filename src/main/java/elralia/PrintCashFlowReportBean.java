/*
 * Prepares a printed cash-flow report from data that another view left in the session. The rows
 * are "list", and "cashFlowtype" is the report type. The type selects which column groups render
 * and how rows are totalled. "IN" adds amounts of rows with no transfer bank. "OUT" adds cash-mode
 * outflows. "IN/OUT" splits rows by their own type and sums both sides. Every row is numbered from
 * 1, including rows left out of the totals. Any other type leaves all render flags false and every
 * total 0.
 */
package elralia;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

@ManagedBean(name = "printCashReport")
@ViewScoped
public class PrintCashFlowReportBean implements Serializable {
	ArrayList<UserInfo> list = new ArrayList<>();
	String type, basis, date, branchName;
	double total = 0, size = 0, totalPenalty = 0, inAmount = 0, outAmount = 0;
	boolean renderTransfer, renderIn, renderOut, showParticular;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public PrintCashFlowReportBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list = (ArrayList<UserInfo>) ss.getAttribute("list");
		// The attribute must be present and stored as a Double. A missing value fails on unboxing,
		// and an Integer fails the cast. Each recognized type then overwrites size with the list
		// length.
		size = (Double) ss.getAttribute("size");
		type = (String) ss.getAttribute("cashFlowtype");
		basis = (String) ss.getAttribute("basis");
		date = (String) ss.getAttribute("date");
		branchName = (String) ss.getAttribute("branchName");

		// type must be non-null. The comparisons are case-sensitive.
		if (type.equals("IN")) {

			renderTransfer = true;
			renderIn = true;
			renderOut = false;
			showParticular = false;
			int i = 1;
			size = list.size();
			for (UserInfo uu : list) {
				uu.setSno(i++);
				// A null or empty bank name is the only case that counts. Rows with a bank name
				// are listed and numbered but add nothing to total or totalPenalty.
				if (uu.getTransferredToBankName() == null || uu.getTransferredToBankName().equals("")) {
					total += uu.getAmount();
					// The running total is rounded after each addition, while totalPenalty is
					// never rounded.
					total = Double.valueOf(new DecimalFormat("##.##").format(total));
					totalPenalty += uu.getPenalty();
				}
			}
		} else if (type.equals("OUT")) {

			renderOut = true;
			renderIn = false;
			renderTransfer = false;
			showParticular = false;
			size = list.size();
			int i = 1;
			for (UserInfo uu : list) {
				uu.setSno(i++);
				// Matching ignores case, so "Cash" and "CASH" both count. payMode must not be null
				// on any row.
				if (uu.getPayMode().equalsIgnoreCase("cash")) {
					total += uu.getAmountOut();
					total = Double.valueOf(new DecimalFormat("##.##").format(total));
					totalPenalty += uu.getPenalty();
				}
			}
		} else if (type.equals("IN/OUT")) {
			renderTransfer = true;
			renderOut = true;
			renderIn = true;
			showParticular = true;
			size = list.size();
			int i = 1;
			for (UserInfo uu : list) {
				uu.setSno(i++);
				// Only the exact string "out" goes to the outflow side. Every other value,
				// including "OUT", is treated as an inflow.
				if (uu.getType().equals("out")) {
					if (uu.getPayMode().equalsIgnoreCase("cash")) {
						outAmount += uu.getAmountOut();
						outAmount = Double.valueOf(new DecimalFormat("##.##").format(outAmount));
						totalPenalty += uu.getPenalty();
					}
				} else {

					if (uu.getTransferredToBankName() == null || uu.getTransferredToBankName().equals("")) {
						inAmount += uu.getAmount();
						inAmount = Double.valueOf(new DecimalFormat("##.##").format(inAmount));
						totalPenalty += uu.getPenalty();
					}
				}
			}
			// total is the sum of two rounded values and is not rounded again, so it can carry
			// binary floating-point error.
			total = inAmount + outAmount;
		}

	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBasis() {
		return basis;
	}

	public void setBasis(String basis) {
		this.basis = basis;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public double getTotalPenalty() {
		return totalPenalty;
	}

	public void setTotalPenalty(double totalPenalty) {
		this.totalPenalty = totalPenalty;
	}

	public boolean isRenderTransfer() {
		return renderTransfer;
	}

	public void setRenderTransfer(boolean renderTransfer) {
		this.renderTransfer = renderTransfer;
	}

	public double getInAmount() {
		return inAmount;
	}

	public void setInAmount(double inAmount) {
		this.inAmount = inAmount;
	}

	public double getOutAmount() {
		return outAmount;
	}

	public void setOutAmount(double outAmount) {
		this.outAmount = outAmount;
	}

	public boolean isRenderIn() {
		return renderIn;
	}

	public void setRenderIn(boolean renderIn) {
		this.renderIn = renderIn;
	}

	public boolean isRenderOut() {
		return renderOut;
	}

	public void setRenderOut(boolean renderOut) {
		this.renderOut = renderOut;
	}

	public boolean isShowParticular() {
		return showParticular;
	}

	public void setShowParticular(boolean showParticular) {
		this.showParticular = showParticular;
	}

}
