/*
 * Lists and reverses salary payouts for one employee of the session's branch. The constructor sets
 * a default range starting on the first of this month, reads branchId, and loads the employee
 * choices over a short-lived connection. searchData fetches the payouts for the chosen range and
 * employee, counts them and totals their amounts. deleteData removes the row the page selected,
 * returns its amount to company capital or to a bank balance depending on the pay mode, and then
 * repeats the search.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsSalary;
import main_package.EmpInfo;

@ManagedBean(name = "manageSalaryPayout")
@ViewScoped
public class ManageSalaryPayoutBean implements Serializable {

    int count;
    int branchId;
    double totalAmount;
    /**
     * Employee user id picked from empList and passed to the payout query.
     */
    String empUserId;
    Date startDate;
    Date endDate;
    boolean showPanel;
    ArrayList<EmpInfo> list;
    ArrayList<SelectItem> empList;
    /**
     * Set by the page before deleteData; its pay mode, ids and amount drive the reversal.
     */
    EmpInfo selectedRow;
    DataBaseMethodsSalary dbms = new DataBaseMethodsSalary();
    DataBaseMethods dbm = new DataBaseMethods();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    public ManageSalaryPayoutBean() {
        startDate = new Date();
        endDate = new Date();
        startDate.setDate(1);
        // This connection serves only the employee list and is closed right after; a failure on
        // close is printed and ignored.
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (int) ss.getAttribute("branchId");
        empList = dbms.allEmployeeList(branchId, con);
        try {
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchData() {
        list = dbms.salaryPayoutData(startDate, endDate, empUserId);
        count = list.size();
        if (count > 0) {
            showPanel = true;
            totalAmount = 0;
            for (EmpInfo ee : list) {
                totalAmount = totalAmount + ee.getAmount();
            }
            // Rounds the sum to at most two decimals, so 1200.456 becomes 1200.46.
            totalAmount = Double.parseDouble(new DecimalFormat("##.##").format(totalAmount));
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found. "));
            // Hides the result panel so that rows from an earlier search are not shown as current.
            showPanel = false;
        }
    }

    public void deleteData() {
        int i = 0;
        // Passed to the capital or bank update and closed at the end of every path that reaches
        // it.
        Connection conn = DataBaseConnection.JAVAConnection();
        if (selectedRow.getPayMode().equalsIgnoreCase("cash")) {
            // The pay status is updated before the payout row is deleted, and this update is not
            // rolled back when the delete returns zero.
            dbmt.updateEmpSalaryEntryPayStatus(selectedRow.getUname(), selectedRow.getMonth(), selectedRow.getYear());
            i = dbms.deleteSalaryPayoutEntry(selectedRow.getId());
            if (i > 0) {
                // The balance changes only when a payout row was actually deleted.
                dbm.increaseCompanyCapitalAmount(branchId, selectedRow.getAmount(), conn);
            }
        } else if (selectedRow.getPayMode().equalsIgnoreCase("Transfer")) {
            // This branch leaves i at zero, so the error message below is also added.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Transer Entry Option Will be Availble in Future, Please Contact to Administrator. "));
        } else {
            // Any mode other than cash or Transfer is handled as a bank payment and credited back
            // to the submitted bank.
            dbmt.updateEmpSalaryEntryPayStatus(selectedRow.getUname(), selectedRow.getMonth(), selectedRow.getYear());
            i = dbms.deleteSalaryPayoutEntry(selectedRow.getId());
            if (i > 0) {
                dbm.increaseBankBalance(selectedRow.getSubmittedBank(), selectedRow.getAmount(), conn);
            }
        }
        if (i > 0) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Entry Delete Sucessfully."));
            // Runs the search again with the same range and employee to refresh the list and
            // total.
            searchData();
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occurred !!! "));
        }

        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<EmpInfo> getList() {
        return list;
    }

    public void setList(ArrayList<EmpInfo> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public ArrayList<SelectItem> getEmpList() {
        return empList;
    }

    public void setEmpList(ArrayList<SelectItem> empList) {
        this.empList = empList;
    }

    public boolean isShowPanel() {
        return showPanel;
    }

    public void setShowPanel(boolean showPanel) {
        this.showPanel = showPanel;
    }

    public EmpInfo getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(EmpInfo selectedRow) {
        this.selectedRow = selectedRow;
    }

    public String getEmpUserId() {
        return empUserId;
    }

    public void setEmpUserId(String empUserId) {
        this.empUserId = empUserId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

}
