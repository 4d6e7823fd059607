/*
 * Lists overdraft applications for the branch held in the HTTP session, filtered by an application
 * status the view can change, and lets staff approve, reject or move on from a selected row. The
 * constructor reads the branch id and calls search, which sets three button flags from the status
 * and then reloads the list. Each loaded row also gets a flag from a second query on active
 * overdue_loan records for its customer. Approve and reject update the selected row and reload the
 * list on success. The three navigation actions put the selected row into the session and
 * redirect, so the view must set selected before any of these actions runs.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "odApplications")
@ViewScoped
public class OdApplicationListBean implements Serializable {

	/**
	 * Starts as lowercase "pending", so the first query lists pending applications and search
	 * shows the approve and reject buttons.
	 */
	private String status = "pending";
	private int branchId;
	/**
	 * Read by the view through the isRen getters; search is the only method here that changes them
	 * from the status.
	 */
	private boolean renApprove, renReject, renLoanForm;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat sdfShow = new SimpleDateFormat("dd-MM-yyyy");

	ArrayList<OverDraftInfo> applicationList;
	OverDraftInfo selected;

	public OdApplicationListBean() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Needs an existing session holding an Integer branchId: getSession(false) gives null when
		// there is no session, and unboxing a missing attribute throws NullPointerException.
		branchId = (int) ss.getAttribute("branchId");

		// Runs once per view, so the list is already filled on the first render.
		search();

	}

	public void search() {

		// which action buttons are shown depends on the selected application status
		if (status.equalsIgnoreCase("Pending")) {
			renApprove = true;
			renReject = true;
			renLoanForm = false;
		} else if (status.equalsIgnoreCase("Approved")) {
			renApprove = false;
			renReject = false;
			renLoanForm = true;
		} else {
			renApprove = false;
			renReject = false;
			renLoanForm = false;
		}

		// Runs after the flags are set, so the buttons and the rows always come from the same
		// status value.
		overDraftApplicationListByBranchId();

	}

	public void overDraftApplicationListByBranchId() {
		// A fresh list on each call replaces earlier results; if a query fails, the exception is
		// only printed, and the view keeps the rows added before the error, possibly none.
		applicationList = new ArrayList<>();

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String sql = "SELECT * FROM od_application WHERE branch_id = ? AND application_status = ? AND status = 'active' ";

			try (PreparedStatement st = conn.prepareStatement(sql)) {

				st.setInt(1, branchId);
				// The status is sent exactly as the view set it, while search compares it ignoring
				// case.
				st.setString(2, status);

				ResultSet resultSet = st.executeQuery();
				while (resultSet.next()) {

					OverDraftInfo ss = new OverDraftInfo();

					ss.setName(resultSet.getString("name"));
					ss.setPhoto(resultSet.getString("photo"));
					ss.setMobile(resultSet.getString("mobile"));
					ss.setEmail(resultSet.getString("email"));
					ss.setGender(resultSet.getString("gender"));
					ss.setAddress(resultSet.getString("address"));
					ss.setPinCode(resultSet.getString("pin_code"));
					ss.setAadhaarNumber(resultSet.getString("aadhar_no"));
					ss.setAadharVerified(resultSet.getBoolean("aadhar_verified"));
					ss.setPanNo(resultSet.getString("pan_no"));
					ss.setPanVerified(resultSet.getBoolean("pan_verified"));
					ss.setBankName(resultSet.getString("bank_name"));
					ss.setAccountNo(resultSet.getString("account_no"));
					ss.setBankIfsc(resultSet.getString("bank_ifsc"));
					ss.setCustomerId(resultSet.getString("customer_id"));
					ss.setMonthlyIncome(resultSet.getDouble("monthly_income"));
					ss.setEmploymentType(resultSet.getString("emp_type"));
					ss.setOrgName(resultSet.getString("org_name"));
					ss.setId(resultSet.getString("id"));
					// This local formatter hides the sdf field and formats dates as
					// day-month-year, so a stored 2-digit day and month come out as dd-MM-yyyy.
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
					String applicationDate = sdf.format(resultSet.getDate("application_date"));
					ss.setApplicationDateStr(applicationDate);
					// When dob is null, dobStr is left unset on the row.
					if (resultSet.getDate("dob") != null) {
						String dob = sdf.format(resultSet.getDate("dob"));
						ss.setDobStr(dob);
					}

					// Opens one more connection and runs one more query for each row in the list.
					ss.setRenLoan(checkLoanProvided(ss.getCustomerId()));

					applicationList.add(ss);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// true when the customer already has an active overdue loan
	public boolean checkLoanProvided(String cid) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String sql = "SELECT customer_id FROM overdue_loan WHERE customer_id = ? AND status = 'active' ";

			try (PreparedStatement ps = conn.prepareStatement(sql)) {

				ps.setString(1, cid);
				ResultSet rs = ps.executeQuery();
				// Returns true only when a row comes back and its customer_id equals cid ignoring
				// case.
				if (rs.next() && cid.equalsIgnoreCase(rs.getString("customer_id"))) {
					return true;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no active loan row matches or any exception was caught, so a database error
		// reads as "no loan".
		return false;
	}

	public void approveApplication() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			// The match is on branch and the application id, so only the selected application
			// gets the new status.
			String sql = "UPDATE od_application SET application_status = ? WHERE branch_id = ? AND id = ? ";

			try (PreparedStatement ps = conn.prepareStatement(sql)) {

				// Written in lowercase, the same form as the default "pending" filter.
				ps.setString(1, "approved");
				ps.setInt(2, branchId);
				ps.setString(3, selected.getId());

				int updated = ps.executeUpdate();

				// A count of zero means no row matched this branch and id, so nothing changed.
				if (updated > 0) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Application Approved"));
					// Reloads with the current status; while listing pending rows, the row just
					// approved drops out of the list.
					overDraftApplicationListByBranchId();
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Application not Approved"));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like approveApplication but writes "rejected", a status for which search later hides
	 * every action button.
	 */
	public void rejectApplication() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			// Uses the same branch and application id match as approveApplication.
			String sql = "UPDATE od_application SET application_status = ? WHERE branch_id = ? AND id = ? ";

			try (PreparedStatement ps = conn.prepareStatement(sql)) {

				ps.setString(1, "rejected");
				ps.setInt(2, branchId);
				ps.setString(3, selected.getId());

				int updated = ps.executeUpdate();

				if (updated > 0) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Application Rejected"));
					overDraftApplicationListByBranchId();
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Application Not Rejected"));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loanForm() {
		try {
			// Unlike the constructor, getSession(true) creates a session if none exists.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			// All three navigation actions share the odCustomerData key, so each call overwrites
			// the row stored by the one before.
			ss.setAttribute("odCustomerData", selected);
			// The redirect sends the browser to another page, so this view and its view-scoped
			// bean are left behind.
			FacesContext.getCurrentInstance().getExternalContext().redirect("overDraftLoanForm.xhtml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void printAgreement() {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			ss.setAttribute("odCustomerData", selected);
			FacesContext.getCurrentInstance().getExternalContext().redirect("overdueLoanAgreement.xhtml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void payEMIForm() {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			ss.setAttribute("odCustomerData", selected);
			FacesContext.getCurrentInstance().getExternalContext().redirect("overDueLoanRepayment.xhtml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the applicationList
	 */
	public ArrayList<OverDraftInfo> getApplicationList() {
		return applicationList;
	}

	/**
	 * @param applicationList the applicationList to set
	 */
	public void setApplicationList(ArrayList<OverDraftInfo> applicationList) {
		this.applicationList = applicationList;
	}

	/**
	 * @return the selected
	 */
	public OverDraftInfo getSelected() {
		return selected;
	}

	/**
	 * @param selected the selected to set
	 */
	public void setSelected(OverDraftInfo selected) {
		this.selected = selected;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the renApprove
	 */
	public boolean isRenApprove() {
		return renApprove;
	}

	/**
	 * @param renApprove the renApprove to set
	 */
	public void setRenApprove(boolean renApprove) {
		this.renApprove = renApprove;
	}

	/**
	 * @return the renReject
	 */
	public boolean isRenReject() {
		return renReject;
	}

	/**
	 * @param renReject the renReject to set
	 */
	public void setRenReject(boolean renReject) {
		this.renReject = renReject;
	}

	/**
	 * @return the renLoanForm
	 */
	public boolean isRenLoanForm() {
		return renLoanForm;
	}

	/**
	 * @param renLoanForm the renLoanForm to set
	 */
	public void setRenLoanForm(boolean renLoanForm) {
		this.renLoanForm = renLoanForm;
	}

}
