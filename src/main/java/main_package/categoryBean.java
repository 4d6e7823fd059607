/*
 * Maintains loan categories. The constructor reads the branch id from the session and loads the
 * category table and the security type list for the picker. add, update and delete each open a
 * fresh connection and call the matching DataBaseMethodsRaviK method. On a positive row count they
 * show a message, and the table is reloaded so the view reflects the change. selected is the row
 * the page picked for update or delete.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "category")
@ViewScoped
public class categoryBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	String categoryName;
	String securityType;
	categoryInfo selected;
	int branchId;
	
	ArrayList<categoryInfo> categoryList;
	ArrayList<SelectItem> securityTypelist;
	
	DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();
	DataBaseMethods db = new DataBaseMethods();
	
	public categoryBean(){
		Connection conn = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		// getSession(true) creates a session if none exists. The cast unboxes an Integer, though,
		// so "branchId" must already be stored or the constructor throws a NullPointerException.
		branchId = (Integer) ss.getAttribute("branchId");
		
		selectData();
		// Only the security type list is filtered by branch. selectCategory is given no branch id.
		securityTypelist=dbrk.secureLoanTypeListr(branchId,conn);
	}
	public void add(){
		Connection conn = DataBaseConnection.JAVAConnection();
		// A positive count means the insert took effect. Only then are the form fields cleared and
		// the message shown.
		int i = dbrk.addCategory(conn,categoryName,securityType);
		if (i > 0) {
			reset();
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Category Add Sucessfully"));
		}
		// The list is reloaded after every add, whether or not the insert succeeded.
		selectData();
	}
	public void selectData(){
		Connection conn = DataBaseConnection.JAVAConnection();
		categoryList = dbrk.selectCategory(conn);
	}
	public void update(){
		Connection conn = DataBaseConnection.JAVAConnection();
		// Edits the row chosen in the table. The list is refreshed and the message shown only when
		// at least one row changed.
		int i = dbrk.editCategory(conn,selected);
		if (i > 0) {
			selectData();
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Updated Sucessfully"));
			
		}
	}
	public void delete(){
		Connection conn = DataBaseConnection.JAVAConnection();
		// On success the message is queued before the list is reloaded. A zero count leaves both
		// the messages and the list unchanged.
		int i = dbrk.deleteCategory(conn,selected);
		if(i>0){
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Product Deleted Sucessfully"));
			
			selectData();
		}
	}
	/**
	 * Clears the two input fields to empty strings rather than null.
	 */
	public void reset(){
		securityType="";
		categoryName="";
	}
	
	
	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getSecurityType() {
		return securityType;
	}

	public void setSecurityType(String securityType) {
		this.securityType = securityType;
	}
	public categoryInfo getSelected() {
		return selected;
	}
	public void setSelected(categoryInfo selected) {
		this.selected = selected;
	}
	public ArrayList<categoryInfo> getCategoryList() {
		return categoryList;
	}
	public void setCategoryList(ArrayList<categoryInfo> categoryList) {
		this.categoryList = categoryList;
	}
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public ArrayList<SelectItem> getSecurityTypelist() {
		return securityTypelist;
	}
	public void setSecurityTypelist(ArrayList<SelectItem> securityTypelist) {
		this.securityTypelist = securityTypelist;
	}
}
