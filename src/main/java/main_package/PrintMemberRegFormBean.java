/*
 * Prepares a member's registration record for printing, filling in the lookup values the form
 * shows. The constructor takes the member from the session and opens one database connection.
 * Through that connection it stores the center name and religion label on the member object
 * itself. For one company name it also derives a branch code and a combined center-and-branch code
 * from the member's center code, and a second company name turns hideForDev on. The finally block
 * closes the connection whether or not a lookup throws.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printMemberRegForm")
@ViewScoped
public class PrintMemberRegFormBean implements Serializable {
	UserInfo selectedMember;
	private String centerId, centerName, centerCode, centerIdByCenterCode;
	String branchId, centerIdWithBranchCodes, branchCode, companyName;
	/**
	 * This field starts false, and the constructor only ever assigns false to it.
	 */
	boolean renCenterNameId = false;
	String religionName;
	boolean hideForDev;

	public PrintMemberRegFormBean() {
		// The session must already exist and hold a non-null member under
		// "selecteduserForPrintRegForm", because its getters are called without a check.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		selectedMember = (UserInfo) ss.getAttribute("selecteduserForPrintRegForm");
		ss.getAttribute("branchId");
		companyName = (String) ss.getAttribute("companyName");
		centerId = selectedMember.getCenterId();
		Connection conn = DataBaseConnection.JAVAConnection();
		try {
		DataBaseMethods db = new DataBaseMethods();
		DataBaseMethodsHemant dh = new DataBaseMethodsHemant();
		// This local variable hides the field of the same name. The looked-up name goes onto
		// selectedMember, not into this bean's centerName field.
		String centerName = db.centerNameCodeById(centerId, conn);
		System.out.println("center name is by emter id"+centerName);
		selectedMember.setCenterName(centerName);
		centerCode = selectedMember.getCenterCode();
		// Looks up the display label for the member's stored religion value in the "Religion"
		// category, using the same open connection.
		String religionLabel = db.highMarkLabelByValue("Religion", selectedMember.getReligion(), conn);
		selectedMember.setReligionLabel(religionLabel);
		if (companyName != null && companyName.equalsIgnoreCase("SUDERSHANA FINANCE")) {
			System.out.println("condition hit");
			// When the returned list is non-empty, index 0 must hold the branch code and index 1
			// the combined code. A list with a single element would throw
			// IndexOutOfBoundsException at get(1).
			List<String> centerIdWithBranchCode = dh.generateCenterFullCode(ss, conn, centerCode);
			System.out.println("centerId with rbanch code is:" + centerIdWithBranchCode);
			if (centerIdWithBranchCode != null && !centerIdWithBranchCode.isEmpty()) {
				branchCode = centerIdWithBranchCode.get(0);
				System.out.println("result branch code is:" + branchCode);
				centerIdWithBranchCodes = centerIdWithBranchCode.get(1);
				System.out.println("new centerId with branch code is: " + centerIdWithBranchCodes);
				selectedMember.setCenterIdWithBranchCode(centerIdWithBranchCodes);
				selectedMember.setBranchCode(branchCode);
				System.out.println(" new centerId is:" + centerIdWithBranchCode);

			} else {
				// When no codes come back, branchCode is cleared and the member object keeps
				// whatever branch values it already had.
				branchCode = null;
				centerIdWithBranchCode = null;
				renCenterNameId = false;
			}
		} else {
			System.out.println();
			System.out.println("branchId");
		}
		// Putting the constant first makes the comparison work even when companyName is null; in
		// that case the result is false.
		if ("DEVKRIPA MICROFINANCE FOUNDATION".equalsIgnoreCase(companyName)) {
			hideForDev=true;
		}else {
			hideForDev=false;
		}
		} finally {
			// Runs after the lookups whether or not they succeed, so the connection opened above
			// is released on both paths.
			closeConnection(conn);
		}
		

	}

	/**
	 * Tolerates a null connection and logs any close failure instead of throwing, so it cannot
	 * mask an exception already leaving the finally block.
	 */
	private static void closeConnection(Connection conn) {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public UserInfo getSelectedMember() {
		return selectedMember;
	}

	public void setSelectedMember(UserInfo selectedMember) {
		this.selectedMember = selectedMember;
	}

	public String getCenterId() {
		return centerId;
	}

	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getCenterCode() {
		return centerCode;
	}

	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}

	public String getCenterIdByCenterCode() {
		return centerIdByCenterCode;
	}

	public void setCenterIdByCenterCode(String centerIdByCenterCode) {
		this.centerIdByCenterCode = centerIdByCenterCode;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getCenterIdWithBranchCodes() {
		return centerIdWithBranchCodes;
	}

	public void setCenterIdWithBranchCodes(String centerIdWithBranchCodes) {
		this.centerIdWithBranchCodes = centerIdWithBranchCodes;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public boolean isRenCenterNameId() {
		return renCenterNameId;
	}

	public void setRenCenterNameId(boolean renCenterNameId) {
		this.renCenterNameId = renCenterNameId;
	}

	public String getReligionName() {
		return religionName;
	}

	public void setReligionName(String religionName) {
		this.religionName = religionName;
	}

	public boolean isHideForDev() {
		return hideForDev;
	}

	public void setHideForDev(boolean hideForDev) {
		this.hideForDev = hideForDev;
	}
}
