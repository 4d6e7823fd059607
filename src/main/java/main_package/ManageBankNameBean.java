/*
 * Lists all bank names and adds new ones on demand. The constructor loads the list, and bankName()
 * inserts the typed name in upper case and reloads the list only when the insert reports at least
 * one affected row.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

@ManagedBean(name = "manageBankName")
@ViewScoped
public class ManageBankNameBean implements Serializable {
	String bankName;
	public ArrayList<BankInfo> viewBankName;
	boolean showdetail;
	DataBaseMethods obj = new DataBaseMethods();

	public ManageBankNameBean() {
		Connection conn=DataBaseConnection.JAVAConnection();
		viewBankName = obj.bankNameList(conn);
		try {
			conn.close();
		} catch (Exception e) {
		}
	}

	/**
	 * The name is stored in upper case, so the same name typed in different cases is stored the
	 * same way. After a successful insert the input is cleared for the next entry.
	 */
	public void bankName() {
		Connection conn=DataBaseConnection.JAVAConnection();
		int i = obj.addBankName(bankName.toUpperCase(),conn);
		if (i > 0) {
			FacesContext.getCurrentInstance()
					.addMessage(null, new FacesMessage("Bank Name Add Sucessfully."));
			viewBankName = obj.bankNameList(conn);
			bankName = "";
		} else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
		}
		// Errors on close are ignored so that they do not replace the message already queued.
		try {
			conn.close();
		} catch (Exception e) {
		}
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public ArrayList<BankInfo> getViewBankName() {
		return viewBankName;
	}

	public void setViewBankName(ArrayList<BankInfo> viewBankName) {
		this.viewBankName = viewBankName;
	}

	public boolean isShowdetail() {
		return showdetail;
	}

	public void setShowdetail(boolean showdetail) {
		this.showdetail = showdetail;
	}

}
