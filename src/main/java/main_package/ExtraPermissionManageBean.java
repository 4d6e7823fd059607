/*
 * Lets a user pick an employee type, load its page list and save extra page permissions for it.
 * The constructor fills empList for the branch stored in the current session, and checkEmpAssign
 * loads pageList for the chosen empType. submit checks that empType is set before insertPermission
 * passes the page list to addExtraPermission and reports the outcome as a FacesMessage. Each step
 * opens its own connection and closes it before returning.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "extraPermissionManage")
@ViewScoped
public class ExtraPermissionManageBean implements Serializable{

	DataBaseMethods obj1=new DataBaseMethods();
	String empType;
	ArrayList<SelectItem> empList=new ArrayList<SelectItem>();
	ArrayList<UserInfo> pageList=new ArrayList<UserInfo>();
	
	public ExtraPermissionManageBean(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Needs an existing session, since getSession(false) creates none, and that session must
		// hold branchId as an Integer, which the cast unboxes.
		int branchId=(int)ss.getAttribute("branchId");
		
		Connection con= DataBaseConnection.JAVAConnection();
		empList=obj1.employeeTypeList(branchId,con);
		
		// Close failures are silently ignored here and in checkEmpAssign.
		try{con.close();} catch (Exception e) {}
	}
	public void checkEmpAssign(){
		Connection con= DataBaseConnection.JAVAConnection();
		pageList=obj1.pageList(empType,con);
		try{con.close();} catch (Exception e) {}
	}
	public void submit(){
		// A null or empty empType stops the save and shows a message instead.
		if(empType !=null && !empType.isEmpty()){
			insertPermission();
		}else{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Employee Can Not Be Empty"));
		}
		
	}
	
	public void insertPermission(){
		Connection con= DataBaseConnection.JAVAConnection();
		int val=obj1.addExtraPermission(empType, pageList,con);
		// Any positive count from addExtraPermission is treated as success; zero or less shows the
		// failure message.
		if(val>0){
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Permission Added Successfully"));
		}else{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("something went wrong!"));
		}
		
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//===========  getter setter===========
	public String getEmpType() {
		return empType;
	}
	public void setEmpType(String empType) {
		this.empType = empType;
	}
	public ArrayList<SelectItem> getEmpList() {
		return empList;
	}
	public void setEmpList(ArrayList<SelectItem> empList) {
		this.empList = empList;
	}
	public ArrayList<UserInfo> getPageList() {
		return pageList;
	}
	public void setPageList(ArrayList<UserInfo> pageList) {
		this.pageList = pageList;
	}
	
	
	
	
}
