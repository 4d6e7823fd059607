/*
 * Lists FD/DD accounts for the branch stored in the session and prepares them for printing. view
 * opens its own connection, fetches the list for the chosen searchType, counts the holders, totals
 * the installment and maturity amounts, rounds the maturity total and closes the connection. print
 * passes the same list to a print page through the session.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.UserInfo;

@ManagedBean(name = "fdDdReportAll")
@ViewScoped
public class FdDdReportAll implements Serializable {

    private static final long serialVersionUID = 1L;

    ArrayList<UserInfo> list;
    int totalHolders, sno;
    double totalamount, maturityValue;
    String searchType;
    boolean show;
    DataBaseReportMethods obj1 = new DataBaseReportMethods();

    public void view() {
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpSession ss = (HttpSession) fc.getExternalContext().getSession(false);
        // The session must hold branchId as an Integer, because unboxing a missing attribute
        // throws a NullPointerException.
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection con = DataBaseConnection.JAVAConnection();
        maturityValue = 0.0;
        totalamount = 0.0;
        // show is set before the query, so the table is shown even when no rows come back.
        show = true;
        list = obj1.fdDdALlList(branchId, searchType, con);
        totalHolders = list.size();
        for (UserInfo info : list) {
            totalamount = totalamount + info.getInstallment_amount();
            maturityValue = maturityValue + info.getMaturity_value();
        }
        // DecimalFormat "##.##" keeps at most two decimals, using its default half-even rounding,
        // so 1234.5678 becomes "1234.57" and is parsed back to 1234.57.
        maturityValue = Double.parseDouble(new DecimalFormat("##.##").format(maturityValue));
        try {
            // The connection opened in view is closed here; a close failure is only printed.
            con.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the report kind and the current list in the session, then returns the navigation
     * outcome printRdFdReport. list is null if view has not run in this view.
     */
    public String print() {
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpSession ss = (HttpSession) fc.getExternalContext().getSession(false);
        ss.setAttribute("report", "rdfd");
        ss.setAttribute("rdFdList", list);
        return "printRdFdReport";
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public double getMaturityValue() {
        return maturityValue;
    }

    public void setMaturityValue(double maturityValue) {
        this.maturityValue = maturityValue;
    }

    public int getTotalHolders() {
        return totalHolders;
    }

    public void setTotalHolders(int totalHolders) {
        this.totalHolders = totalHolders;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public ArrayList<UserInfo> getList() {
        return list;
    }

    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

}
