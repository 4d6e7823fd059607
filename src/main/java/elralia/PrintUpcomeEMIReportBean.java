/*
 * Prepares the printable upcoming-EMI list by reading the rows, category, search base and selected
 * DSA id from the HTTP session at construction. Flags chosen from those values tell the page which
 * extra columns to show, and totalamount sums every row's amount. A database connection is opened
 * only when a DSA is selected, to turn its id into an "id - name" label.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.UserInfo;

@ManagedBean(name="printUpcomeEMI")
@ViewScoped
public class PrintUpcomeEMIReportBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	ArrayList<UserInfo> list;
	double totalamount;
	String category,searchBase,selectedDsa;
	boolean showLoanField,showCenterField,showDsaField,showBlankFiled;
	public PrintUpcomeEMIReportBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list=(ArrayList<UserInfo>) ss.getAttribute("list");
		category=(String) ss.getAttribute("categoryUpcoming");
		searchBase=(String) ss.getAttribute("searchBaseUpcoming");
		selectedDsa=(String) ss.getAttribute("searchDsaUpcoming");
		new HeaderBean();
		// The center column appears when the search base equals "center", ignoring case.
		if(searchBase.equalsIgnoreCase("center"))
			showCenterField=true;
		// An empty DSA id means no DSA column. Otherwise the id is kept and the looked-up name is
		// appended, e.g. "12" becomes "12 - " followed by whatever dsaNameById returns.
		if(!selectedDsa.equalsIgnoreCase("")){
			Connection conn=DataBaseConnection.JAVAConnection();
			selectedDsa=selectedDsa+" - "+new DataBaseMethods().dsaNameById(selectedDsa, conn);
			showDsaField=true;
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
		// Any category containing "loan" in any letter case, such as "Loan EMI", turns on the loan
		// column.
		if(category.toLowerCase().contains("loan"))
			showLoanField=true;
		
		for(UserInfo u: list)
		{
			totalamount=totalamount+u.getAmount();
		}
		
	}

	public double getTotalamount() {
		return totalamount;
	}

	public void setTotalamount(double totalamount) {
		this.totalamount = totalamount;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public boolean isShowLoanField() {
		return showLoanField;
	}

	public void setShowLoanField(boolean showLoanField) {
		this.showLoanField = showLoanField;
	}

	public boolean isShowCenterField() {
		return showCenterField;
	}

	public void setShowCenterField(boolean showCenterField) {
		this.showCenterField = showCenterField;
	}

	public boolean isShowDsaField() {
		return showDsaField;
	}

	public void setShowDsaField(boolean showDsaField) {
		this.showDsaField = showDsaField;
	}

	public String getSelectedDsa() {
		return selectedDsa;
	}

	public void setSelectedDsa(String selectedDsa) {
		this.selectedDsa = selectedDsa;
	}

	public boolean isShowBlankFiled() {
		return showBlankFiled;
	}

	public void setShowBlankFiled(boolean showBlankFiled) {
		this.showBlankFiled = showBlankFiled;
	}

	
}
