/*
 * Supplies a print page for a loan group from the "printGrpList" rows in the HTTP session. It
 * takes the center name, the applicant name used as team leader, and the frequency label from the
 * first row, and adds today's date as day/month/year.
 */
package elralia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;
import main_package.LoanInfo;

@ManagedBean(name = "printJlg")
@ViewScoped
public class PrintJlgBean implements Serializable {

	ArrayList<LoanInfo> grpList = new ArrayList<>();
	String centerName;
	String teamLeader;
	String freqLabel;
    String strTodayDt;

	public PrintJlgBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		grpList = (ArrayList<LoanInfo>) ss.getAttribute("printGrpList");
		// The list must be non-null. An empty list leaves centerName, teamLeader and freqLabel
		// null.
		if (grpList.size() > 0) {
			// only the first entry of the group is used for the header
			for (LoanInfo ll : grpList) {
				centerName = ll.getCenterName();
				teamLeader = ll.getApplicantName();
				DataBaseMethods db = new DataBaseMethods();
				// The label comes from DataBaseMethods.frequencyLabel, applied to the first row's
				// frequency value.
				freqLabel = db.frequencyLabel(ll.getFrequency());
				break;
			}
		}
		// The date is taken when the view is built, using the "dd/MM/yyyy" pattern.
		strTodayDt= new SimpleDateFormat("dd/MM/yyyy").format(new Date());
	}

	public ArrayList<LoanInfo> getGrpList() {
		return grpList;
	}

	public void setGrpList(ArrayList<LoanInfo> grpList) {
		this.grpList = grpList;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getTeamLeader() {
		return teamLeader;
	}

	public void setTeamLeader(String teamLeader) {
		this.teamLeader = teamLeader;
	}

	public String getFreqLabel() {
		return freqLabel;
	}

	public void setFreqLabel(String freqLabel) {
		this.freqLabel = freqLabel;
	}

	public String getStrTodayDt() {
		return strTodayDt;
	}

	public void setStrTodayDt(String strTodayDt) {
		this.strTodayDt = strTodayDt;
	}

	
}
