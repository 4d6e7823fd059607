/*
 * Backs a view that creates, edits and deletes PF/ESIC settings rows. The constructor fills list
 * from dby.viewPfEsic. insertData saves the form fields for the session's branch, while update and
 * delete act on selectedRow, the row picked in the table. After any write that returns a positive
 * count, list is reloaded so the table shows the stored rows and an info message is queued. A zero
 * result leaves both the list and the messages unchanged.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "pfDeatailBean")
@ViewScoped
public class AddPfDetailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public double employeePfRate;
	public double employerPfRate;
	public double employeeEsicRate;
	public double employerEsicRate;
	public double esicLimit;
	public double pfWageLimit;
	/**
	 * Exposed through isPfApplicable and setPfApplicable, so EL sees the property as pfApplicable
	 * and not isPfApplicable; the same applies to isPfLimitApply.
	 */
	boolean isPfApplicable;
	boolean isPfLimitApply;
	double basicPer;
	double hraPer;
	double specialPer;
	DbYashwant dby = new DbYashwant();
	/**
	 * Table rows; replaced with a fresh query result after every successful write and never edited
	 * in place.
	 */
	ArrayList<pfEsicModel> list = new ArrayList<>();
	/**
	 * Set by the table selection; update and delete read it directly, so a row must be selected
	 * before either action runs.
	 */
	pfEsicModel selectedRow;

	public AddPfDetailBean() {
		list = dby.viewPfEsic();
	}

	public void insertData() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Needs an existing session holding an Integer "branchId". getSession(false) returns null
		// when no session exists, and a missing attribute fails on unboxing, both with
		// NullPointerException.
		int branchId = (int) ss.getAttribute("branchId");
		// Form values go through unchanged, with branchId placed before the three salary-part
		// percentages basicPer, hraPer and specialPer.
		int i = dby.savePfEsicSettings(employeePfRate, employerPfRate, employeeEsicRate, employerEsicRate, esicLimit,
				pfWageLimit, isPfApplicable, isPfLimitApply, branchId,basicPer,hraPer,specialPer);
		if (i > 0) {
			list = dby.viewPfEsic();
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, "Success",
					"PF/ESIC Settings Saved Successfully");
			FacesContext.getCurrentInstance().addMessage(null, msg);
		}
	}
	
	public void update() {
		// Every value comes from the selected row's fields and getters, not from the bean's own
		// form fields, and the row is found by selectedRow.getId().
		int i = dby.editPfEsic(selectedRow.employeePfRate, selectedRow.employerPfRate, selectedRow.employeeEsicRate, selectedRow.employerEsicRate, selectedRow.esicLimit, selectedRow.pfWageLimit, selectedRow.PfApplicable, selectedRow.PfLimitApply, selectedRow.employeeEsicRate, selectedRow.getId(),selectedRow.getBasicPer(),selectedRow.getHraPer(),selectedRow.getSpecialPer());
		if (i > 0) {
			list = dby.viewPfEsic();
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, "Success",
					"PF/ESIC Settings Updated Successfully");
			FacesContext.getCurrentInstance().addMessage(null, msg);
		}
	}
	
	public void delete() {
		// Removes by id only; the other fields of the selected row are ignored.
		int i = dby.deletePfEsic(selectedRow.getId());
		if (i > 0) {
			list = dby.viewPfEsic();
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, "Success",
					"PF/ESIC Settings Deleted Successfully");
			FacesContext.getCurrentInstance().addMessage(null, msg);
		}
	}

	/**
	 * An int overload that widens to double; the double setter further down writes the same field.
	 */
	public void setPfWageLimit(int pfWageLimit) {
		this.pfWageLimit = pfWageLimit;
	}

	public boolean isPfApplicable() {
		return isPfApplicable;
	}

	public boolean isPfLimitApply() {
		return isPfLimitApply;
	}

	public void setPfLimitApply(boolean isPfLimitApply) {
		this.isPfLimitApply = isPfLimitApply;
	}

	public void setPfApplicable(boolean isPfApplicable) {
		this.isPfApplicable = isPfApplicable;
	}

	public ArrayList<pfEsicModel> getList() {
		return list;
	}

	public void setList(ArrayList<pfEsicModel> list) {
		this.list = list;
	}


	public pfEsicModel getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(pfEsicModel selectedRow) {
		this.selectedRow = selectedRow;
	}

	public double getEmployeePfRate() {
		return employeePfRate;
	}

	public void setEmployeePfRate(double employeePfRate) {
		this.employeePfRate = employeePfRate;
	}

	public double getEmployerPfRate() {
		return employerPfRate;
	}

	public void setEmployerPfRate(double employerPfRate) {
		this.employerPfRate = employerPfRate;
	}

	public double getEmployeeEsicRate() {
		return employeeEsicRate;
	}

	public void setEmployeeEsicRate(double employeeEsicRate) {
		this.employeeEsicRate = employeeEsicRate;
	}

	public double getEmployerEsicRate() {
		return employerEsicRate;
	}

	public void setEmployerEsicRate(double employerEsicRate) {
		this.employerEsicRate = employerEsicRate;
	}

	public double getEsicLimit() {
		return esicLimit;
	}

	public void setEsicLimit(double esicLimit) {
		this.esicLimit = esicLimit;
	}

	public double getPfWageLimit() {
		return pfWageLimit;
	}

	public void setPfWageLimit(double pfWageLimit) {
		this.pfWageLimit = pfWageLimit;
	}

	public DbYashwant getDby() {
		return dby;
	}

	public void setDby(DbYashwant dby) {
		this.dby = dby;
	}

	public double getBasicPer() {
		return basicPer;
	}

	public void setBasicPer(double basicPer) {
		this.basicPer = basicPer;
	}

	public double getHraPer() {
		return hraPer;
	}

	public void setHraPer(double hraPer) {
		this.hraPer = hraPer;
	}

	public double getSpecialPer() {
		return specialPer;
	}

	public void setSpecialPer(double specialPer) {
		this.specialPer = specialPer;
	}

}
