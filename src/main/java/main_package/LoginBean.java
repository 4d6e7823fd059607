/*
 * Drives login for a JSF view: the constructor picks login-page branding from the firm details,
 * and loginUser authenticates and resolves the user's branch. Control then flows loginUser →
 * branchAssign → goToNext, with confirmOtpDetail inserted between the last two when OTP login is
 * active. The bean keeps userId, type, branchId, branchList and randomOtp between these requests,
 * so they must all run within the same view. goToNext fills the HTTP session with the branch,
 * role, lookup lists and module flags that later pages read. selectSessionDetail then computes the
 * current April-to-March financial year and the allowed entry-date range.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "login")
@ViewScoped
public class LoginBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * userId and password arrive through their setters; type holds the role string returned by
	 * userAuth and later decides routing; selectedSession holds a financial-year label of the form
	 * Y-(Y+1).
	 */
	String userId, password, type, selectedSession, otp, branchUserId, backImage;
	DataBaseMethods db = new DataBaseMethods();
	ArrayList<SelectItem> loanTypeList, bankNameList, cityNameList, sessionList, payModeList;
	UserInfo selected, selectCom;
	/**
	 * Module visibility flags that goToNext computes and copies into session attributes;
	 * masterAdmin is set by loginUser according to the authenticated role.
	 */
	boolean showAdmin, showDeposit, showEmployee, showTdsModule, showMsgModule, showUserApp, showAdminApp,
			showPersonalLoan, showPropertyLoan, showVehicleLoan, showGroupLoan, showOdLoan, showMemberOdReport,
			showSoftwareType, showSecureLoan, showBusinessLoan, checkBranch = false, showHighMarkReport, masterAdmin,
			showLogo, overDraftModuleRender = false;
	DecimalFormat df = new DecimalFormat("##.##");
	/**
	 * Last OTP sent by branchAssign, kept in the view-scoped bean so confirmOtpDetail can compare
	 * the user's entry against it.
	 */
	int randomOtp;
	/**
	 * minFinYearDate and maxFinYearDate bound the allowed entry dates and are set by
	 * selectSessionDetail.
	 */
	Date minFinYearDate, maxFinYearDate, todayDate;
	int branchId;
	String backImgCont, logo, homeLogo, tabTitle, gargLogoHref;
	/**
	 * Starts empty rather than null so isAssignedBranch rejects every id until loginUser loads the
	 * user's branches.
	 */
	List<SelectItem> branchList = new ArrayList<>();
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

	/**
	 * Sets default branding first, then chooses a background image from the firm's logo file name,
	 * and finally overrides most fields for two specific firm names.
	 */
	public LoginBean() {
		homeLogo = "images/home.png";
		tabTitle = "FINANCE SOFT";
		gargLogoHref = "https://www.vendor.example/";
		backImgCont = "IF ANY QUERY, PLEASE CALL ON THIS NO. 555-0100, 555-0101, 555-0102 AND WHATS APP ON THIS NO. 555-0103, 555-0104";
		logo = "garg.png";
		showLogo = true;
		selected = db.firmDetailsLogo();
		if (selected != null) {
			// equalsIgnoreCase is called on the literal here, so a null logo falls through to the
			// next branch.
			if ("aapni_logo.png".equalsIgnoreCase(selected.getLogo())) {
				backImage = "aapni_bg.jpeg";
			} else if (selected.getLogo().equalsIgnoreCase("varitas_logo.jpg")
					|| selected.getLogo().equalsIgnoreCase("kredifree_logo.jpg")) {
				backImage = "comman.jpeg";
			} else {
				backImage = "bg-image-1.jpg";
			}
		}

		// Firm-name overrides run after the logo check, so for these firms they replace whatever
		// that check chose; only the first firm turns on overDraftModuleRender.
		if (selected.getName().equalsIgnoreCase("FINKO MICRO FINANCE PRIVATE LIMITED")) {
			backImage = "finkoBack1.png";
			backImgCont = "For further assistance, please reach out to us\u00a0at\u00a0 555-0199";
			logo = "logocoverphotoFinko.png";
			showLogo = false;
			homeLogo = "images/finko_logo.jpg";
			tabTitle = "Northwind Login Portal";
			gargLogoHref = "www.google.com";
			overDraftModuleRender = true;
		} else if (selected.getName().equalsIgnoreCase("SUDERSHANA FINANCE")) {
			backImgCont = "";
			logo = "";
			showLogo = false;
			homeLogo = "images/home.png";
			tabTitle = "Southbank Login Portal";
			gargLogoHref = "www.google.com";
		}

	}

	/**
	 * Authenticates userId and password, then routes the user by role and by how many active
	 * branches they have.
	 */
	public void loginUser() throws IOException, SQLException {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		ss.setAttribute("companyName", selected.name);
		String compName;
		selected = db.firmDetails(branchId);
		compName = selected.getName();
		Connection conn = DataBaseConnection.JAVAConnection();
		// A fixed built-in credential pair skips database authentication, populates the session
		// directly with branch 1 and admin flags, and goes to the basic setup dashboard.
		if (userId.equals("vendor_admin") && password.equals("<ADMIN_PASSWORD>")) {
			ss.setAttribute("showWelcomeAdmin", true);
			ss.setAttribute("showWelcomeEmployee", true);
			ss.setAttribute("showSoftwareType", true);
			ss.setAttribute("showWelcomeHighMarkReport", true);
			ss.setAttribute("showWelcomeDeposit", false);
			ss.setAttribute("branchId", 1);
			ss.setAttribute("sessionFlag", true);
			ss.setAttribute("disableEntryDate", true);
			ss.setAttribute("companyName", selected.name);
			UserInfo rr = new UserInfo();
			ss.setAttribute("selectedDataForHeaderBean", rr);
			ss.setAttribute("type", "admin");
			ss.setAttribute("userType", selected.type);
			selectSessionDetail(conn);
			FacesContext.getCurrentInstance().getExternalContext().redirect("basicSetupDashboard.xhtml");
		} else {
			// userAuth returns the role string; anything other than admin, employee or masterAdmin
			// is treated as a failed login.
			type = db.userAuth(userId, password, conn);
			if (type.equals("admin") || type.equals("employee")) {
				// Branch lookup happens only while dateTrialPeriod returns true; otherwise the
				// user just sees the expiry message.
				boolean bb = DataBaseMethods.dateTrialPeriod(conn);
				if (bb) {
					branchUserId = db.branchUserId(userId, password, conn);
					branchList = db.branchList(branchUserId, conn);
					// With no branches an error is shown; with exactly one, its value is parsed as
					// the branchId and assigned at once; with several, the client dialog is opened
					// and branchId stays unset until a choice is submitted.
					if (branchList.size() == 0) {
						FacesContext.getCurrentInstance().addMessage(null,
								new FacesMessage("You dont have any active branch. Contact to Admin"));
					} else if (branchList.size() == 1) {
						branchId = Integer.valueOf(branchList.get(0).getValue().toString());
						branchAssign();
					} else {
						RequestContext context = RequestContext.getCurrentInstance();
						context.execute("PF('branchDialog').show();");
					}
				} else {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(
							"Your trial period has been Expired, please Contact to Administrator"));
				}
				// Set even when the trial check fails, so this flag reflects only the role.
				masterAdmin = false;
			} else if (type.equals("masterAdmin")) {
				boolean bb = DataBaseMethods.dateTrialPeriod(conn);
				if (bb) {
					branchUserId = db.branchUserId(userId, password, conn);
					branchList = db.branchList(branchUserId, conn);
					if (branchList.size() == 0) {
						FacesContext.getCurrentInstance().addMessage(null,
								new FacesMessage("You dont have any active branch. Contact to Admin"));
					} else if (branchList.size() == 1) {
						branchId = Integer.valueOf(branchList.get(0).getValue().toString());
						branchAssign();
					} else {
						RequestContext context = RequestContext.getCurrentInstance();
						context.execute("PF('branchDialog').show();");
					}
				}
				masterAdmin = true;
			} else {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
						"Username Or Password Is Wrong", "Validation error"));
			}

		}
	}

	/**
	 * Validates the chosen branch and then either sends an OTP and opens the OTP dialog or
	 * proceeds straight to goToNext.
	 */
	public void branchAssign() throws IOException, SQLException {
		// Rejects -1 and any id not present in branchList, so a submitted branchId must be one of
		// the user's own branches.
		if (branchId == -1 || !isAssignedBranch(branchId)) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch First"));
		} else {
			Connection conn = DataBaseConnection.JAVAConnection();
			String check = db.checkStatusInMessageSettingTable("OTP Login");
			// OTP is required only when the OTP Login message setting is active, and two specific
			// user ids are always exempt.
			if (check.equals("active") && !userId.equalsIgnoreCase("321024") && !userId.equalsIgnoreCase("admin")) {
				// nextInt(999999) yields 0 to 999998, so the code can have fewer than six digits;
				// the comparison in confirmOtpDetail is numeric, so typing 004512 matches 4512.
				randomOtp = new SecureRandom().nextInt(999999);
				String typeMsg = "Your OTP is: " + randomOtp;
				String concactNo = db.contactNoByUserId(userId, conn);
				// Chooses between the DLT message API, which gets the code as the var template
				// variable, and the plain message URL, which gets the full text.
				boolean isDLT = dbmt.isDLTMessageApi(conn);
				if (isDLT) {
					DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
					Map<String, String> variables = new HashMap<>();
					variables.put("var", String.valueOf(randomOtp));
					dbmt.sendDLTMessage(concactNo, null, variables, conn, "otp");
				} else {
					db.runMessageUrl(branchId, concactNo, typeMsg, "Mesgee", "<DLT_TEMPLATE_ID>", conn);
				}
				RequestContext.getCurrentInstance().execute("PF('otpDlg').show(); startOtpTimer();");
				RequestContext.getCurrentInstance().update("otpForm");
			} else {
				goToNext(conn);
			}
			// The connection is closed only after goToNext returns, because goToNext uses it for
			// all of its lookups.
			conn.close();
		}
	}

	/**
	 * Compares by string form, so id 7 matches an item whose value is the Integer 7 or the String
	 * 7; items with a null value are skipped.
	 */
	private boolean isAssignedBranch(int id) {
		if (branchList == null) {
			return false;
		}
		for (SelectItem item : branchList) {
			if (item.getValue() != null && String.valueOf(id).equals(item.getValue().toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Re-checks the branch because confirmOtpDetail also reaches this method, then stores the
	 * identity, lookup lists and module flags in the session and redirects by role.
	 */
	public void goToNext(Connection conn) throws IOException {
		if (!isAssignedBranch(branchId)) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch First"));
			return;
		}
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		selected = db.firmDetails(branchId);
		ss.setAttribute("branchId", branchId);
		ss.setAttribute("username", userId);
		ss.setAttribute("type", type);
		ss.setAttribute("branchUserId", branchUserId);
		// Records the login for this user and branch before any page is loaded.
		db.insertLogDetails(userId, branchId, conn);
		loanTypeList = db.loanTypeList(conn);
		bankNameList = db.bankNameSelectItemList(conn);
		cityNameList = db.cityNameList(branchId, conn);
		payModeList = db.paymentModeOptionList(conn);
		ss.setAttribute("selectedDataForHeaderBean", selected);
		ss.setAttribute("loanTypeList", loanTypeList);
		ss.setAttribute("bankNameList", bankNameList);
		ss.setAttribute("cityNameList", cityNameList);
		ss.setAttribute("payModeList", payModeList);
		String tds = db.checkTdsBasis(branchId, conn);
		// showTdsModule is on whenever checkTdsBasis returns a non-empty value.
		if (tds.equals("")) {
			showTdsModule = false;
		} else {
			showTdsModule = true;
		}
		if (type.equalsIgnoreCase("admin") || type.equalsIgnoreCase("masterAdmin")) {
			showAdmin = true;
		} else {
			showAdmin = false;
		}

		String softType = db.checkSMessageApiDetailFromTable("software_type", "", conn);
		// Only ever set to true here, never reset, so in a reused view the flag keeps its earlier
		// value.
		if (softType.equalsIgnoreCase("customized")) {
			showSoftwareType = true;
		}

		String crifNo = db.checkSMessageApiDetailFromTable("crif_no", "", conn);
		if (crifNo == null || crifNo.equalsIgnoreCase("")) {
			showHighMarkReport = false;
		} else {
			showHighMarkReport = true;
		}
		ss.setAttribute("showMasterAdmin", masterAdmin);
		ss.setAttribute("showWelcomeAdmin", showAdmin);
		ss.setAttribute("showWelcomeEmployee", showEmployee);
		ss.setAttribute("showSoftwareType", showSoftwareType);
		ss.setAttribute("showWelcomeHighMarkReport", showHighMarkReport);

		showDeposit = db.checkDepositModuleStatus(conn);
		ss.setAttribute("showWelcomeDeposit", showDeposit);
		ss.setAttribute("sessionFlag", true);
		selectSessionDetail(conn);

		// Admin and masterAdmin go to the main dashboard; an employee gets through only if
		// attendance is marked for today or the attendance setting is inactive, otherwise the page
		// stays with a notice and no redirect.
		if (type.equals("admin") || (type.equalsIgnoreCase("masterAdmin"))) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
		} else if (type.equals("employee")) {
			String attStatus = db.checkSMessageApiDetailFromTable("employee_attendance", "", conn);
			boolean chk = db.checkEmpAttendanceOfCurrentDate(userId);
			if (chk || attStatus.equalsIgnoreCase("inactive")) {
				FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard3.xhtml");
			} else {
				FacesContext.getCurrentInstance()
						.addMessage(null, new FacesMessage("You Can Login After Marking of Attendance Today. Thank You..."));
			}
		}
	}

	/**
	 * Picks the financial year containing today, stores it in the session, and sets the date range
	 * allowed for entries.
	 */
	public void selectSessionDetail(Connection conn) {
		sessionList = db.financialYearList(branchId, conn);
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 makes April equal to 4, the month in which the
		// year rolls over.
		int month = now.get(Calendar.MONTH) + 1;
		int day = now.get(Calendar.DAY_OF_MONTH);
		// For example, March of year Y gives Y-1-Y, while April through December of Y gives
		// Y-(Y+1).
		if (month >= 4) {
			selectedSession = String.valueOf(year) + "-" + (year + 1);
		} else {
			selectedSession = (year - 1) + "-" + (year);
		}
		String[] arr = selectedSession.split("-");
		String startFinYear = arr[0];
		String endFinYear = arr[1];
		// getSession(false) relies on the session already created by loginUser or goToNext.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("session", selectedSession);
		ss.setAttribute("currentSession", selectedSession);
		ss.setAttribute("startFinYear", startFinYear);
		ss.setAttribute("endFinYear", endFinYear);
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
		// eDate is today's date without zero padding, such as 5-7-Y, which SimpleDateFormat still
		// parses because numeric fields accept fewer digits than the pattern.
		String sDate = "01-04-" + startFinYear, eDate = day + "-" + month + "-" + year;
		boolean disableEntryDate = db.checkDataFreezing(branchId, selectedSession, conn);
		try {
			String userType = db.userType();
			// Admins may enter back to 1 April of the financial year; other users are limited by a
			// rolling window ending today.
			if(userType.equals("admin") || userType.equals("masterAdmin")) {
				minFinYearDate = f.parse(sDate);
			} else {
				int backEntryDays = db.backEntryDaysForEmployee(userId, conn);
	            minFinYearDate = new Date();	            
	            // For firms whose name contains this marker the window starts on the 1st of the
	            // current month; otherwise it goes back backEntryDays when positive, or 2 days by
	            // default.
	            if(selected.getFirm_name().contains("BHAWANA")) {
	            	minFinYearDate.setDate(1);
	            } else if(backEntryDays > 0) {
	            	// setDate normalizes negative days, so going back 5 days from the 3rd lands on
	            	// the 29th or 28th of the previous month.
	            	minFinYearDate.setDate(minFinYearDate.getDate() - backEntryDays);
	            } else {
	            	minFinYearDate.setDate(minFinYearDate.getDate() - 2);
	            }
			}
			maxFinYearDate = f.parse(eDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		ss.setAttribute("minFinYearDate", minFinYearDate);
		ss.setAttribute("maxFinYearDate", maxFinYearDate);
		ss.setAttribute("disableEntryDate", disableEntryDate);
	}

	/**
	 * Compares the entered code with randomOtp: a match continues to goToNext on a new connection,
	 * and a mismatch invalidates the whole session and returns to the login page, so the user has
	 * to log in again.
	 */
	public void confirmOtpDetail() throws IOException, SQLException {
		if (otp != null && !otp.trim().equals("")) {
			if (randomOtp == Integer.parseInt(otp.trim())) {
				Connection conn = DataBaseConnection.JAVAConnection();
				FacesContext.getCurrentInstance()
						.addMessage(null, new FacesMessage("Validate Successfully!!!. Thank You..."));
				RequestContext.getCurrentInstance().execute("PF('otpDlg').hide();");
				goToNext(conn);
			} else {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
						"Wrong OTP !!! Please Try Again...", "Validation error"));
				HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.invalidate();
				FacesContext.getCurrentInstance().getExternalContext().redirect("loginPage.xhtml");
			}
		} else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
					"OTP is Required to Login. Pleasse Enter Valid OTP Detail.", "Validation error"));
		}
	}

	public String getUserId() {
		return userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public UserInfo getSelected() {
		return selected;
	}

	public void setSelected(UserInfo selected) {
		this.selected = selected;
	}

	public String getSelectedSession() {
		return selectedSession;
	}

	public void setSelectedSession(String selectedSession) {
		this.selectedSession = selectedSession;
	}

	public ArrayList<SelectItem> getSessionList() {
		return sessionList;
	}

	public void setSessionList(ArrayList<SelectItem> sessionList) {
		this.sessionList = sessionList;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public boolean isShowSecureLoan() {
		return showSecureLoan;
	}

	public void setShowSecureLoan(boolean showSecureLoan) {
		this.showSecureLoan = showSecureLoan;
	}

	public boolean isShowBusinessLoan() {
		return showBusinessLoan;
	}

	public void setShowBusinessLoan(boolean showBusinessLoan) {
		this.showBusinessLoan = showBusinessLoan;
	}

	public int getBranchId() {
		return branchId;
	}

	/**
	 * branchAssign validates this value against branchList before anything uses it.
	 */
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public String getBackImage() {
		return backImage;
	}

	public void setBackImage(String backImage) {
		this.backImage = backImage;
	}

	public boolean isShowDeposit() {
		return showDeposit;
	}

	public void setShowDeposit(boolean showDeposit) {
		this.showDeposit = showDeposit;
	}

	public boolean isMasterAdmin() {
		return masterAdmin;
	}

	public void setMasterAdmin(boolean masterAdmin) {
		this.masterAdmin = masterAdmin;
	}

	public String getBackImgCont() {
		return backImgCont;
	}

	public void setBackImgCont(String backImgCont) {
		this.backImgCont = backImgCont;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public boolean isShowLogo() {
		return showLogo;
	}

	public void setShowLogo(boolean showLogo) {
		this.showLogo = showLogo;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getTabTitle() {
		return tabTitle;
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}

	public String getGargLogoHref() {
		return gargLogoHref;
	}

	public void setGargLogoHref(String gargLogoHref) {
		this.gargLogoHref = gargLogoHref;
	}

	public boolean isOverDraftModuleRender() {
		return overDraftModuleRender;
	}

	public void setOverDraftModuleRender(boolean overDraftModuleRender) {
		this.overDraftModuleRender = overDraftModuleRender;
	}
	
}
