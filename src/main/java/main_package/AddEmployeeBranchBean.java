/*
 * Backs a JSF view that assigns an employee to one or more branches. The constructor loads every
 * employee into empList. Choosing an employee runs updateBranch, which loads the branches that
 * branchListAllWithName returns for that employee and sets renVal so the branch picker shows only
 * when there is something to choose. addBranch then inserts one row per selected branch id. Each
 * method opens its own database connection and closes it before returning, ignoring any failure to
 * close.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

@ManagedBean(name="addEmpBranch")
@ViewScoped
public class AddEmployeeBranchBean implements Serializable {

	/**
	 * Starts as "-1", which updateBranch reads as no employee chosen; addBranch passes whatever
	 * value is held here to every insert.
	 */
	String empId;
	/**
	 * Selected branch ids kept as strings; addBranch parses each one with Integer.valueOf, so a
	 * non-numeric value throws NumberFormatException partway through the inserts.
	 */
	String[] branchId;
	List<SelectItem> empList = new ArrayList<>();
	List<SelectItem> branchList;
	DataBaseMethods dbObj = new DataBaseMethods();
	/**
	 * Render flag for the branch picker; it is true only after updateBranch found at least one
	 * branch for a real employee.
	 */
	boolean renVal = false;

	public AddEmployeeBranchBean() {
		super();
		empId="-1";
		Connection con = DataBaseConnection.JAVAConnection();
		empList = dbObj.employeeListAll(con);
		try {
			con.close();
		} catch (Exception e) {
		}
	}

	public void updateBranch() {
		// Resetting to the "-1" placeholder hides the picker without querying the database.
		if (empId.equals("-1")) {
			renVal = false;
		} else {
			Connection con = DataBaseConnection.JAVAConnection();
			branchList = new ArrayList<>();
			branchList = dbObj.branchListAllWithName(empId, con);
			// An empty result hides the picker and tells the user there is nothing left to
			// allocate.
			if (branchList.size() == 0) {
				renVal = false;
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("All branchs already alocate to this employee"));
			} else {
				renVal = true;
			}
			try {
				con.close();
			} catch (Exception e) {
			}
		}
	}

	public String addBranch() {
		
		// An empty selection inserts nothing and returns "", so JSF stays on the current view with
		// the prompt message.
		if(branchId.length > 0) {
			Connection con = DataBaseConnection.JAVAConnection();
			for(int i=0;i<branchId.length;i++) {
				// All inserts share the one connection, one call per branch; choosing branches 3
				// and 7 gives two calls with the same empId.
				dbObj.insertBranchEmp(empId, Integer.valueOf(branchId[i]), con);
			}
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee added to Branchs Sucesfully"));
			try {
				con.close();
			} catch (Exception e) {
			}
			// This outcome navigates back to the same page, giving a fresh bean and an empty form.
			return "addEmployeeBranch";
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select one branch atleast"));
			return "";
		}
	}

// ----------------------------Getter Setter---------------------------------

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public List<SelectItem> getEmpList() {
		return empList;
	}

	public void setEmpList(List<SelectItem> empList) {
		this.empList = empList;
	}

	public boolean isRenVal() {
		return renVal;
	}

	public void setRenVal(boolean renVal) {
		this.renVal = renVal;
	}

	public String[] getBranchId() {
		return branchId;
	}

	public void setBranchId(String[] branchId) {
		this.branchId = branchId;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}
	
}
