/*
 * A view-scoped JSF bean that loads one previously chosen record from the HTTP session into
 * editable fields. It lets the user preview a recomputed maturity value, maturity date and agent
 * commission, then saves the edited record. The constructor copies every value from the session's
 * "selected" UserInfo. calculateInterest and updateInfoUser both recompute the maturity through
 * DataBaseMethods and validate terms against frequency with checkValue. Only updateInfoUser writes
 * to the database, and after a successful write it adjusts branch capital using the fee captured
 * at load time.
 */
package main_package;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "editUser")
@ViewScoped
public class EditUserBean implements Serializable {
	/**
	 * Every lookup and write in this bean goes through this one instance.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;

	/**
	 * Key of the record passed to updateUserInfo on save.
	 */
	String id;
	String scheme_type, plan_no;
	/**
	 * oldApplFee keeps the fee string as it was at load time, so updateCompanyCapital can compare
	 * it with the new fee after a save.
	 */
	String strMatDate, applFee, oldApplFee;
	String label, dsaCode;
	String office_application_no;

	double application_rupees, applicant_fees;
	double installment_amount;
	double interest, maturity_value;
	double dsaCommission;

	Date office_date, maturity_date;
	UserInfo selected;
	int terms, frequency;
	
	ArrayList<SelectItem> planList;
	ArrayList<SelectItem> dsaList;
	
	/**
	 * showUpdateBtn starts false and is set true only by calculateInterest.
	 */
	boolean disableFreq, showUpdateBtn;
	boolean disDsa;
	DsaListInfo dsa_info;
	
	public boolean isDisDsa() {
		return disDsa;
	}

	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}

	/**
	 * Requires an existing session holding an Integer "branchId" and a UserInfo "selected";
	 * otherwise the casts or dereferences fail.
	 */
	public EditUserBean() {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer)ss.getAttribute("branchId");
		// This connection is used only by allDsaList and is closed at the end of the constructor,
		// with close errors ignored.
		java.sql.Connection conn = DataBaseConnection.JAVAConnection();

		// Default value assigned when user open the edit/delete page......
		selected = (UserInfo) ss.getAttribute("selected");
		id = selected.getId();
		office_date = selected.getOffice_date();
		application_rupees = selected.getApplication_rupees();
		scheme_type = selected.getScheme_type();
		planList = obj.allPlans(branchId, scheme_type);
		plan_no = selected.getPlan_no();
		dsaList = obj.allDsaList(branchId, scheme_type, conn);
		office_application_no = selected.getOffice_application_no();
		terms = selected.getTerms();
		
		// A null or empty code leaves dsaCode null and disDsa false; any other code is copied and
		// disDsa is set true.
		if(selected.getDsaCode() == null || selected.getDsaCode().equalsIgnoreCase("")){
			disDsa = false;
		}else{
			dsaCode = selected.getDsaCode();
			disDsa = true;
		}
		dsaCommission = selected.getDsaCommission();
		
		applicant_fees = selected.getApplicant_fees();
		// A zero fee is held as an empty string; for example, 150.0 becomes "150.0".
		if (applicant_fees == 0.0)
			applFee = "";
		else
			applFee = String.valueOf(applicant_fees);
		oldApplFee = applFee;
		installment_amount = selected.getInstallment_amount();
		interest = selected.getInterest();
		maturity_value = selected.getMaturity_value();
		maturity_date = selected.getMaturity_date();
		strMatDate = selected.getStrMatDate();
		frequency = selected.getFrequency();
		// FD and DD lock the frequency field; only FD relabels terms as months.
		if (scheme_type.equals("FD")) {
			disableFreq = true;
			this.label = "Time Period (IN MONTHS)";
		} else if(scheme_type.equals("DD")){
			disableFreq = true;
			this.label = "Terms";
		}
		else {
			disableFreq = false;
			this.label = "Terms";
		}
		try{
			conn.close();
		}catch(Exception e){}
	}

	/**
	 * Computes the maturity value and date for preview and opens the dialog only when checkValue
	 * accepts the terms; the fields are updated even when they are rejected.
	 */
	public void calculateInterest() {
		showUpdateBtn = true;
		int x = 0;
		maturity_value = obj.findInterest(terms, installment_amount, interest, scheme_type, frequency);
		// Rounds to two decimals by formatting and reparsing; for example, 10523.456 becomes
		// 10523.46.
		maturity_value = Double.parseDouble(new DecimalFormat("##.##").format(maturity_value));
		maturity_date = obj.findMaturityDate(office_date, terms, frequency);
		strMatDate = new SimpleDateFormat("dd/MM/yyyy").format(maturity_date);
		x = checkValue();
		if (x != 0) {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please Enter Correct Terms According To Frequency"));
		} else {
			RequestContext.getCurrentInstance().execute("PF('maturityInfoDialog').show()");
			RequestContext.getCurrentInstance().update(":form2");
		}
	}
	
	/**
	 * Recomputes the commission only when a code is set; otherwise the loaded dsaCommission stays
	 * unchanged.
	 */
	public void calculateCommission(){
		System.out.println("$$" + terms);
		if(dsaCode != null){
			dsa_info = obj.dsaInfoByCode(dsaCode, scheme_type);
			// FD uses the installment as the base, while other schemes use installment times
			// terms.
			double RdAmt = scheme_type.equals("FD") ? installment_amount : (installment_amount * terms);
			String commType = dsa_info.getCommission_type();
			double commVal = dsa_info.getCommission_value();
			if(commType.equals("flat")){
				dsaCommission = commVal;
			}else{
				// Percentage case; for example, 1000 × 12 terms at a value of 2 gives 12000 × 2 /
				// 100 = 240.
				dsaCommission = ((RdAmt * commVal)/100);
				dsaCommission = Double.parseDouble(new DecimalFormat("##.##").format(dsaCommission));
			}
		}
	}
	
	/**
	 * Returns the remainder of terms divided by the step tied to each frequency (4 → 3, 2 → 6, 1 →
	 * 12); any other frequency returns 0, which means accepted. For example, terms 10 with
	 * frequency 4 returns 1 and is rejected.
	 */
	public int checkValue() {
		int x = 0;
		if (frequency == 4) {
			x = terms % 3;
		} else if (frequency == 2) {
			x = terms % 6;
		} else if (frequency == 1) {
			x = terms % 12;
		}
		return x;
	}
	
	/**
	 * An empty plan restores the interest from the originally loaded record instead of looking one
	 * up.
	 */
	public void checkPlan(){
		if(plan_no.equals("")){
			interest = selected.getInterest();
		}else{
			interest = obj.interestByPlanNo(plan_no);
		}
	}

	/**
	 * Returns "editViewDeleteUser" after a successful save and "" otherwise, which keeps the user
	 * on the page with a message.
	 */
	public String updateInfoUser() {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer)ss.getAttribute("branchId");
		// Capital is read before the update and passed to updateCompanyCapital unchanged.
		double capital = obj.totalCompanyCapitalAmount(branchId);
		// Recomputes from the current inputs so the save does not depend on an earlier preview.
		maturity_value = obj.findInterest(terms, installment_amount, interest, scheme_type, frequency);
		maturity_value = Double.parseDouble(new DecimalFormat("##.##").format(maturity_value));
		maturity_date = obj.findMaturityDate(office_date, terms, frequency);
		int n = 0;
		FacesContext fc;
		int x1 = checkValue();
		if (x1 != 0) {
			fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please Enter Correct Terms According To Frequency"));
		} else {
			n = obj.updateUserInfo(id, scheme_type, plan_no, terms, applicant_fees, installment_amount, interest,
					maturity_value,maturity_date,frequency,dsaCode,dsaCommission, office_application_no,office_date);
			// Any count of at least one is treated as success.
			if (n >= 1) {
				// Rebuilds the fee string from the possibly edited applicant_fees, in the same
				// format as the constructor, so it is comparable with oldApplFee.
				if (applicant_fees == 0.0)
					applFee = "";
				else
					applFee = String.valueOf(applicant_fees);
				// oldApplFee is not refreshed after this call; a second save in the same view
				// compares against the load-time fee again.
				obj.updateCompanyCapital(branchId, applFee, oldApplFee, capital);
				fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Details Updated Successfully"));
				return "editViewDeleteUser";
			} else {
				fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			}
		}

		return "";

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getScheme_type() {
		return scheme_type;
	}

	public void setScheme_type(String scheme_type) {
		this.scheme_type = scheme_type;
	}

	public String getPlan_no() {
		return plan_no;
	}

	public void setPlan_no(String plan_no) {
		this.plan_no = plan_no;
	}

	public String getStrMatDate() {
		return strMatDate;
	}

	public void setStrMatDate(String strMatDate) {
		this.strMatDate = strMatDate;
	}

	public double getApplication_rupees() {
		return application_rupees;
	}

	public void setApplication_rupees(double application_rupees) {
		this.application_rupees = application_rupees;
	}

	public double getApplicant_fees() {
		return applicant_fees;
	}

	public void setApplicant_fees(double applicant_fees) {
		this.applicant_fees = applicant_fees;
	}

	public double getInstallment_amount() {
		return installment_amount;
	}

	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getMaturity_value() {
		return maturity_value;
	}

	public void setMaturity_value(double maturity_value) {
		this.maturity_value = maturity_value;
	}

	public Date getOffice_date() {
		return office_date;
	}

	public void setOffice_date(Date office_date) {
		this.office_date = office_date;
	}

	public Date getMaturity_date() {
		return maturity_date;
	}

	public void setMaturity_date(Date maturity_date) {
		this.maturity_date = maturity_date;
	}

	public UserInfo getSelected() {
		return selected;
	}

	/**
	 * Replacing selected changes the fallback used by checkPlan but does not reload the other
	 * fields.
	 */
	public void setSelected(UserInfo selected) {
		this.selected = selected;
	}

	public int getTerms() {
		return terms;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}

	public ArrayList<SelectItem> getPlanList() {
		return planList;
	}

	public void setPlanList(ArrayList<SelectItem> planList) {
		this.planList = planList;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public double getDsaCommission() {
		return dsaCommission;
	}

	public void setDsaCommission(double dsaCommission) {
		this.dsaCommission = dsaCommission;
	}

	public boolean isDisableFreq() {
		return disableFreq;
	}

	public void setDisableFreq(boolean disableFreq) {
		this.disableFreq = disableFreq;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public String getOffice_application_no() {
		return office_application_no;
	}

	public void setOffice_application_no(String office_application_no) {
		this.office_application_no = office_application_no;
	}

	public boolean isShowUpdateBtn() {
		return showUpdateBtn;
	}

	public void setShowUpdateBtn(boolean showUpdateBtn) {
		this.showUpdateBtn = showUpdateBtn;
	}

}
