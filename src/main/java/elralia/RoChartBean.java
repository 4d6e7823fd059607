/*
 * Prepares the grid for a per-day chart view. The constructor loads the branch's DSA options for
 * loans. searchData builds a ten-row placeholder list and one dynamic column per day from
 * startDate up to endDate. Each column copies a dateList entry, labelled dd/MM/yyyy with a
 * yyyy-MM-dd value, in the same order. searchData moves the bound startDate forward as it goes, so
 * a second call without setting the dates again gives no columns.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

@ManagedBean(name = "roChart")
@ViewScoped
public class RoChartBean implements Serializable {

    Date endDate = new Date(), startDate = new Date();
    ArrayList<SelectItem> dsaList;
    String dsaCode;
    DataBaseMethods dbm = new DataBaseMethods();
    ArrayList<CenterInfo> list;
    ArrayList<BranchReportBean.DynamicColumnInfo> columns;
    ArrayList<SelectItem> dateList;
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
    DataBaseReportMethods dbmr = new DataBaseReportMethods();

    /**
     * Runs when the view first needs the bean, and needs an existing session with an Integer
     * branchId. Any exception on close is swallowed.
     */
    public RoChartBean() {
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        // "Loan" restricts the options to that kind of DSA for this branch.
        dsaList = dbm.allDsaList(branchId, "Loan", con);
        try {
            con.close();
        } catch (Exception e) {
        }

    }

    public void searchData() {
        Connection conn = DataBaseConnection.JAVAConnection();
        list = new ArrayList<>();

        // The placeholder rows are numbered 0 to 9, not from 1.
        for (int i = 0; i < 10; i++) {
            list.add(new CenterInfo());
            list.get(i).setSno(i);
        }
        dateList = new ArrayList<>();
        // Stops once startDate is no longer before endDate, time of day included. startDate is
        // advanced in place, so afterwards the bound start date is not before endDate.
        while (startDate.before(endDate)) {
            // With startDate 1 January 10:00 and endDate 3 January 09:00, two entries are added.
            // After the second one, startDate is 3 January 10:00, which is not before endDate.
            SelectItem ss = new SelectItem();
            ss.setLabel(sf.format(startDate));
            ss.setValue(sdfForDb.format(startDate));
            dateList.add(ss);
            // Date normalises an overflowing day, so 31 January plus one becomes 1 February.
            startDate.setDate(startDate.getDate() + 1);
            System.out.println("date: " + startDate);
        }
        columns = new ArrayList<>();
        // columns is rebuilt from dateList, so the two hold the same days in the same order.
        for (SelectItem tt : dateList) {
            BranchReportBean.DynamicColumnInfo cc = new BranchReportBean.DynamicColumnInfo();
            cc.setLabel(tt.getLabel());
            cc.setValue(String.valueOf(tt.getValue()));
            columns.add(cc);
        }
        // A failure on close is printed and does not stop the lists from being kept.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public ArrayList<CenterInfo> getList() {
        return list;
    }

    public void setList(ArrayList<CenterInfo> list) {
        this.list = list;
    }

    public ArrayList<BranchReportBean.DynamicColumnInfo> getColumns() {
        return columns;
    }

    public void setColumns(ArrayList<BranchReportBean.DynamicColumnInfo> columns) {
        this.columns = columns;
    }

    public ArrayList<SelectItem> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<SelectItem> dateList) {
        this.dateList = dateList;
    }

}
