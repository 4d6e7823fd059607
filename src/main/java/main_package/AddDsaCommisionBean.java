/*
 * Backs a view-scoped page that records DSA commission entries for the session's branch. The
 * constructor reads branchId from the session and loads the DSA choices and the branch's
 * commission list over one connection. It then sums that list into totalAmount. dsaCommision adds
 * an entry through DataBaseMethods, and after a success both dsaCommision and delete reload the
 * list and recompute the total. Each action opens its own connection and closes it at the end.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "addDsaCommision")
@ViewScoped
public class AddDsaCommisionBean implements Serializable {

	ArrayList<SelectItem> dsaList;
	Date creditDate = new Date();
	double amount;
	double totalAmount=0;
	String type;
	/**
	 * userNo and emiNo start as all and reach addDsaCommision unchanged unless the page sets them.
	 */
	String userNo="all";
	String emiNo="all";
	String dsaCode;
	int branchId;
	ArrayList<DsaListInfo> dslist= new ArrayList<>();
	 DataBaseMethods obj = new DataBaseMethods();
	 DsaListInfo selectedType;
	
	 /**
	  * Needs an existing session holding an Integer branchId. Any error while closing the
	  * connection is ignored.
	  */
	 public AddDsaCommisionBean() {
		 
		
		 HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 branchId=(Integer)ss.getAttribute("branchId");
		 Connection conn=DataBaseConnection.JAVAConnection();
			this.dsaList= obj.allDsaList(branchId,"",conn);
		 dslist=obj.dsaCommisionList(branchId,conn);
		 for(DsaListInfo tt:dslist) {
			 totalAmount+=tt.getAmount();
		 }
		 try {
			 conn.close();
		 }catch(Exception e) {}
	  }
	 
	 public String dsaCommision() {
		 // The total is zeroed first, so the reload below sums the list afresh instead of adding
		 // to the old total.
		 totalAmount=0;
		 Connection conn=DataBaseConnection.JAVAConnection();
		 String aa=obj.addDsaCommision(branchId,conn,type,userNo,emiNo,creditDate,amount,dsaCode);
		 // addDsaCommision signals success by returning i. Any other value is reported as an
		 // error, and the form keeps its input.
		 if(aa.equals("i")) {
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("add Successfully"));
			 dslist=obj.dsaCommisionList(branchId,conn);
			 for(DsaListInfo tt:dslist) {
				 totalAmount+=tt.getAmount();
			 }
			 // Clears the form after a save. creditDate, which starts as today, becomes null here.
			 this.type="";
			 this.amount=0;
			 this.dsaCode="";
			 this.creditDate=null;
				
		 }else {
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
		 }
			 try {
				 conn.close();
			 }catch(Exception e) {}
		 
		 return "";
	 }
	 /**
	  * Deletes the entry held in selectedType, which the page must set first. It then reloads and
	  * re-sums the list for the branch read again from the session.
	  */
	 public void delete() {
		 HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 int branchId=(Integer)ss.getAttribute("branchId");
		 totalAmount=0;
		 Connection conn=DataBaseConnection.JAVAConnection();
		// The delete runs on a fresh DataBaseMethods and does not use conn; conn serves only the
		// reload.
		int i=new DataBaseMethods().deleteFromDsaCommissionTableById(selectedType.getId());
		if(i>0) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Delete Sucessfully."));
			dslist=obj.dsaCommisionList(branchId,conn);
			for(DsaListInfo tt:dslist) {
				 totalAmount+=tt.getAmount();
			 }
		}
		else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured!!!"));
		}
		try {
			conn.close();
		}catch(Exception e) {}
	 }

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public Date getCreditDate() {
		return creditDate;
	}

	public void setCreditDate(Date creditDate) {
		this.creditDate = creditDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getEmiNo() {
		return emiNo;
	}

	public void setEmiNo(String emiNo) {
		this.emiNo = emiNo;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public ArrayList<DsaListInfo> getDslist() {
		return dslist;
	}

	public void setDslist(ArrayList<DsaListInfo> dslist) {
		this.dslist = dslist;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	public DsaListInfo getSelectedType() {
		return selectedType;
	}

	public void setSelectedType(DsaListInfo selectedType) {
		this.selectedType = selectedType;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	
	
	
	

	
}
