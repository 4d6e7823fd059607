/*
 * Merges two cash-book lists from the session into side-by-side rows for printing.
 * "finalCashBookDouble" supplies the inflow side and "finalCashBookDouble1" the outflow side, and
 * entries are paired by index. The longer list sets the number of rows, and the shorter side is
 * left unset past its end. Six totals are then summed over the merged rows and rounded to two
 * decimals. Both session attributes must be present, since their sizes are read without null
 * checks.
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

@ManagedBean(name = "printCashBookDouble")
@ViewScoped
public class PrintCashBookDoubleBean implements Serializable {
	ArrayList<UserInfo> list,list1;
	ArrayList<UserInfo> list2=new ArrayList<UserInfo>();
	Double totalCashCr,totalCashDr,totalBankCr,totalBankDr,totalCr,totalDr;
	public PrintCashBookDoubleBean() {
		// These are boxed Doubles, so they must start at 0.0 before the += steps below unbox them.
		totalCashCr=totalCashDr=totalBankCr=totalBankDr=totalCr=totalDr=0.0;
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list = (ArrayList<UserInfo>) ss.getAttribute("finalCashBookDouble");
		list1 = (ArrayList<UserInfo>) ss.getAttribute("finalCashBookDouble1");
		// Equal sizes take this branch. For example, 3 inflow and 2 outflow entries give 3 rows,
		// and the third row holds only inflow fields.
		if(list.size()>=list1.size()){
			for (int i = 0; i < list.size(); i++) {
				UserInfo ff=new UserInfo();
				ff.setStatus(list.get(i).getStatus());
				ff.setCashInAmount(list.get(i).getCashInAmount());
				ff.setBankInAmount(list.get(i).getBankInAmount());
				ff.setTotalAmount(list.get(i).getTotalAmount());
				ff.setEntryDateStr(list.get(i).getEntryDateStr());
				if(i<list1.size()){
					ff.setStrDate(list1.get(i).getEntryDateStr());
					ff.setStatus1(list1.get(i).getStatus1());
					ff.setCashOutAmount(list1.get(i).getCashOutAmount());
					ff.setBankOutAmount(list1.get(i).getBankOutAmount());
					ff.setAmountOut(list1.get(i).getAmountOut());
				}
				list2.add(ff);
			}
		}else if(list1.size()>list.size()){
			for (int i = 0; i < list1.size(); i++) {
				UserInfo ff=new UserInfo();
				ff.setStrDate(list1.get(i).getEntryDateStr());
				ff.setStatus1(list1.get(i).getStatus());
				ff.setCashOutAmount(list1.get(i).getCashOutAmount());
				ff.setBankOutAmount(list1.get(i).getBankOutAmount());
				ff.setAmountOut(list1.get(i).getAmountOut());
				
				if(i<list.size()){
					ff.setStatus(list.get(i).getStatus());
					ff.setCashInAmount(list.get(i).getCashInAmount());
					ff.setBankInAmount(list.get(i).getBankInAmount());
					ff.setTotalAmount(list.get(i).getTotalAmount());
					ff.setEntryDateStr(list.get(i).getEntryDateStr());
				}
				list2.add(ff);
			}
		}
		// Totals are taken from the merged rows, not the source lists, so each side is counted
		// once per row.
		for(UserInfo ff:list2){
			totalCashCr=totalCashCr+ff.getCashInAmount();
			totalCashDr=totalCashDr+ff.getCashOutAmount();
			totalBankCr=totalBankCr+ff.getBankInAmount();
			totalBankDr=totalBankDr+ff.getBankOutAmount();
			totalCr=totalCr+ff.getTotalAmount();
			totalDr=totalDr+ff.getAmountOut();
		}
		
		// Format-then-parse rounds each total to at most two decimals. For example, 1234.567
		// becomes 1234.57.
		totalCashCr=Double.parseDouble(new DecimalFormat("##.##").format(totalCashCr));
		totalCashDr=Double.parseDouble(new DecimalFormat("##.##").format(totalCashDr));
		totalBankCr=Double.parseDouble(new DecimalFormat("##.##").format(totalBankCr));
		totalBankDr=Double.parseDouble(new DecimalFormat("##.##").format(totalBankDr));
		totalCr=Double.parseDouble(new DecimalFormat("##.##").format(totalCr));
		totalDr=Double.parseDouble(new DecimalFormat("##.##").format(totalDr));
	}
	public ArrayList<UserInfo> getList2() {
		return list2;
	}
	public void setList2(ArrayList<UserInfo> list2) {
		this.list2 = list2;
	}
	public Double getTotalCashCr() {
		return totalCashCr;
	}
	public void setTotalCashCr(Double totalCashCr) {
		this.totalCashCr = totalCashCr;
	}
	public Double getTotalCashDr() {
		return totalCashDr;
	}
	public void setTotalCashDr(Double totalCashDr) {
		this.totalCashDr = totalCashDr;
	}
	public Double getTotalBankCr() {
		return totalBankCr;
	}
	public void setTotalBankCr(Double totalBankCr) {
		this.totalBankCr = totalBankCr;
	}
	public Double getTotalBankDr() {
		return totalBankDr;
	}
	public void setTotalBankDr(Double totalBankDr) {
		this.totalBankDr = totalBankDr;
	}
	public Double getTotalCr() {
		return totalCr;
	}
	public void setTotalCr(Double totalCr) {
		this.totalCr = totalCr;
	}
	public Double getTotalDr() {
		return totalDr;
	}
	public void setTotalDr(Double totalDr) {
		this.totalDr = totalDr;
	}
	

}
