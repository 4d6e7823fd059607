/*
 * A view-scoped JSF bean that prepares the data for an employee transfer letter from the EmpInfo
 * stored in the session as selectedRow. The constructor copies the record's transfer date and
 * branch id and looks up the branch name. It also reformats the transfer date from yyyy-MM-dd into
 * dd-MM-yyyy for display, and takes the joining date as given. All values are set once at
 * construction and then read through the getters.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="employeeTransferBean")
@ViewScoped
public class EmployeeTransferLetterBean implements Serializable
{
private static final long serialVersionUID = 1L;

HeaderBean hb=new HeaderBean();

DataBaseMethods db=new DataBaseMethods();

EmpInfo selected;

int newBranchId;

/**
 * Date holds the transfer date string exactly as read from the record, while transferDateStr holds
 * its reformatted form.
 */
String Date;

String transferDate;
String joinningDate;

String branchName;

DataBaseMethods obj=new DataBaseMethods();

String transferDateStr;
String joinningDateStr;


/**
 * Needs an existing session with selectedRow set, because getSession(false) creates none. A
 * transfer date that does not parse as yyyy-MM-dd throws ParseException, and the bean is then not
 * built.
 */
public EmployeeTransferLetterBean() throws ParseException
{
Connection conn=DataBaseConnection.JAVAConnection();
HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);

this.selected=(EmpInfo) ss.getAttribute("selectedRow");


this.Date=selected.getTransferDate();

System.out.println("Transfer dAte is:"+this.Date);

// newBranchId is the branch id stored on the selected record, and branchName is looked up from
// that same id.
this.newBranchId=selected.getBranchId();

this.branchName=obj.branchNameByBranchId(selected.getBranchId(), conn);
try {
	conn.close();
} catch (Exception e) {
	
}




String dbDate=selected.getTransferDate();
// The date is parsed with the storage pattern and then printed with the display pattern, so the
// day, month and year reverse order: yyyy-MM-dd becomes dd-MM-yyyy.
SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
Date date = dbFormat.parse(dbDate);
SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
this.transferDateStr = displayFormat.format(date);



// The joining date is kept as getStrDoj returns it, without reformatting.
this.joinningDate=selected.getStrDoj();

System.out.println("joinning data is:"+joinningDate);



System.out.println(newBranchId);
}



public EmpInfo getSelected() {
	return selected;
}



public void setSelected(EmpInfo selected) {
	this.selected = selected;
}



public int getNewBranchId() {
	return newBranchId;
}



public void setNewBranchId(int newBranchId) {
	this.newBranchId = newBranchId;
}



public String getDate() {
	return Date;
}



public void setDate(String date) {
	Date = date;
}



public String getBranchName() {
	return branchName;
}



public void setBranchName(String branchName) {
	this.branchName = branchName;
}



public String getTransferDate() {
	return transferDate;
}



public void setTransferDate(String transferDate) {
	this.transferDate = transferDate;
}



public String getTransferDateStr() {
	return transferDateStr;
}



public void setTransferDateStr(String transferDateStr) {
	this.transferDateStr = transferDateStr;
}





public String getJoinningDateStr() {
	return joinningDateStr;
}



public void setJoinningDateStr(String joinningDateStr) {
	this.joinningDateStr = joinningDateStr;
}



public String getJoinningDate() {
	return joinningDate;
}



public void setJoinningDate(String joinningDate) {
	this.joinningDate = joinningDate;
}



}
