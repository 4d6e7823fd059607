/*
 * Loads per-employee target rows for the session's branch when the bean is created and keeps their
 * summed target amount and file count for display. updateTarget writes the edited list back
 * through DbEmployeeMethod and, on success, reloads it so the totals match the stored values.
 */
package lorviria;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.EmployeeInfo;

@ManagedBean(name = "empTarget")
@ViewScoped
public class EmpTargetBean implements Serializable {

    ArrayList<EmployeeInfo> list;
    int totalDbAmount;
    int totalDbFiles;
    DbEmployeeMethod dem = new DbEmployeeMethod();

    public EmpTargetBean() {
        viewData();
    }

    private void viewData() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        list = dem.viewEmpTarget(branchId);
        // On an empty result the totals are not reset and keep their earlier values, which are
        // zero on the first load.
        if (list.size() > 0) {
            totalDbFiles = 0;
            // Amounts are summed as a double and truncated once at the end, while the file total
            // is cast to int at every step.
            double dbAmountSum = 0;
            for (EmployeeInfo ee : list) {
                dbAmountSum = dbAmountSum + ee.getDbAmount();
                totalDbFiles = (int) (totalDbFiles + ee.getDbFiles());
            }
            totalDbAmount = (int) dbAmountSum;
        }

    }

    public void updateTarget() {
        int i = dem.updateEmpTargetDetail(list);
        // A positive count from the update is treated as success; anything else only adds an error
        // message and keeps the edited list.
        if (i > 0) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Target Detail Update Sucessfully."));
            viewData();
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Somethine Went Wrong!!!"));
        }

    }

    public ArrayList<EmployeeInfo> getList() {
        return list;
    }

    public void setList(ArrayList<EmployeeInfo> list) {
        this.list = list;
    }

    public int getTotalDbAmount() {
        return totalDbAmount;
    }

    public void setTotalDbAmount(int totalDbAmount) {
        this.totalDbAmount = totalDbAmount;
    }

    public int getTotalDbFiles() {
        return totalDbFiles;
    }

    public void setTotalDbFiles(int totalDbFiles) {
        this.totalDbFiles = totalDbFiles;
    }

}
