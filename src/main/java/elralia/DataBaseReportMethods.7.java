package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Builds report rows from a connection the caller supplies and does not close;
 * loanEmiByLoanNoLoanType opens its own.
 */
public class DataBaseReportMethods implements Serializable {

    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();

    public ArrayList<UserInfo> allIncomeList(int branch_id, Date StartDate, Date EndDate, Connection con) {
        Statement st = null;
        ResultSet rs = null;
        int sno = 1;
        ArrayList<UserInfo> incomeList = new ArrayList<UserInfo>();
        try {
            // Only income whose cheque has cleared is reported.
            String query = "select * from income_table where chequeStatus='cleared' and  branch_id='" + branch_id + "' ";
            st = con.createStatement();
            // The date filter is applied only when both bounds are given; otherwise every date is
            // included. BETWEEN includes both end dates.
            if (StartDate != null && EndDate != null) {
                // Timestamp text starts "yyyy-mm-dd hh:mm:ss", so the first ten characters give
                // the date part used by the SQL comparison.
                String sDate = String.valueOf(new Timestamp(StartDate.getTime())).substring(0, 10);
                String eDate = String.valueOf(new Timestamp(EndDate.getTime())).substring(0, 10);
                query = query + " and income_date between '" + sDate + "' and '" + eDate + "'";
            }
            query = query + " order by income_date";
            rs = st.executeQuery(query);
            while (rs.next()) {
                UserInfo info = new UserInfo();
                // Serial numbers start at 1 and follow the order of the result.
                info.setSno(sno++);
                info.setId(rs.getString("id"));
                info.setAccountNo("");
                info.setFirst_applicantName("");
                info.setContactNo("");
                info.setEntryDate(rs.getDate("income_date"));
                // A null income_date makes format throw; the catch then ends the loop, and the
                // rows read so far are returned.
                info.setEntryDateStr(dateObj.format(info.getEntryDate()));
                info.setAmount(rs.getDouble("amount"));
                info.setStatus("Income ( " + rs.getString("category")+"-"+rs.getString("item") + " )");
                info.setPayMode(rs.getString("payment_mode"));
                info.setBank_name(rs.getString("bank_name"));
                info.setChq_ddNo(rs.getString("chq_dd_no"));
                info.setChq_ddDate(rs.getDate("chq_dd_date"));
                //................................SET SUBMITTED TO BANK NAME....................................                     
                info.setSubmittedToBank(rs.getString("transfer_to_bank"));
                info.setTransferredToBankName(db.bankNameById(rs.getString("transfer_to_bank")));


                // The display string is set to empty rather than left null when there is no cheque
                // date.
                if (info.getChq_ddDate() != null) {
                    info.setChq_ddDateStr(dateObj.format(info.getChq_ddDate()));
                } else {
                    info.setChq_ddDateStr("");
                }
                incomeList.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception f) {
            }
        }
        return incomeList;
    }
    //..................................................ALLEXPENSELIST....................................................    

    public ArrayList<UserInfo> allExpenseList(int branch_id, Date StartDate, Date EndDate, Connection con) {
        Statement st = null;
        ResultSet rs = null;
        int sno = 1;
        ArrayList<UserInfo> expenseList = new ArrayList<UserInfo>();
        try {
            String query = "select * from expense_table where branch_id='" + branch_id + "'";
            st = con.createStatement();
            if (StartDate != null && EndDate != null) {
                String sDate = String.valueOf(new Timestamp(StartDate.getTime())).substring(0, 10);
                String eDate = String.valueOf(new Timestamp(EndDate.getTime())).substring(0, 10);
                query = query + "and expense_date between '" + sDate + "' and '" + eDate + "'";
            }
            query = query + " order by expense_date";
            rs = st.executeQuery(query);
            while (rs.next()) {
                UserInfo info = new UserInfo();
                info.setSno(sno++);
                info.setId(rs.getString("id"));
                info.setContactNo("");
                info.setAccountNo("");
                info.setFirst_applicantName("");
                info.setEntryDate(rs.getDate("expense_date"));
                info.setEntryDateStr(dateObj.format(info.getEntryDate()));
                info.setAmount(rs.getDouble("amount"));
                info.setStatus("Expense ( " + rs.getString("category")+"-"+rs.getString("item") + " )");
                info.setPayMode(rs.getString("payment_mode"));
                info.setBank_name(rs.getString("bank_name"));
                info.setChq_ddNo(rs.getString("chq_dd_no"));
                info.setChq_ddDate(rs.getDate("chq_dd_date"));
                info.setRemark(rs.getString("description"));

                if (info.getChq_ddDate() != null) {
                    info.setChq_ddDateStr(dateObj.format(info.getChq_ddDate()));
                } else {
                    info.setChq_ddDateStr("");
                }
                expenseList.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception f) {
            }
        }
        return expenseList;
    }
    //............................................ALL CENTER................................ 

    public ArrayList<SelectItem> allCenter(int branch_id, Connection con) {
        Statement st = null;
        ResultSet rs = null;
        int sno = 1;
        ArrayList<SelectItem> centerList = new ArrayList<SelectItem>();
        try {
            st = con.createStatement();
            String query = "select centerName,id from center";
            rs = st.executeQuery(selectQueWithBranch(query, branch_id));
            while (rs.next()) {
                SelectItem item = new SelectItem();
                item.setLabel(rs.getString("centerName"));
                item.setValue(rs.getString("id"));
                centerList.add(item);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception f) {
            }
        }
        return centerList;
    }

    /**
     * Opens and closes its own connection. Returns 0 when the loan type matches no table, no row
     * has the loan number, or any error occurs. Only the first matching row's emi is used.
     */
    public double loanEmiByLoanNoLoanType(String loanNo, String loanTypr) {
        double emi = 0;

        try (Connection con = DataBaseConnection.JAVAConnection()) {
            // the loan type names the table to read from
            String table = existingTableName(con, loanTypr);
            if (table == null) {
                throw new SQLException("Unknown loan type: " + loanTypr);
            }
            String qq = "select * from " + table + " where loanNo=?";
            PreparedStatement st = con.prepareStatement(qq);
            st.setString(1, loanNo);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                emi = rs.getDouble("emi");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emi;
    }

    /**
     * Returns the table name exactly as the database metadata spells it. An exact match wins at
     * once; otherwise the first case-insensitive match is kept. A null name or no match gives
     * null.
     */
    private static String existingTableName(Connection con, String name) throws SQLException {
        if (name == null) {
            return null;
        }
        String match = null;
        // Lists every table in the current catalog, across all schemas and types, so the name is
        // checked against real tables.
        try (ResultSet tables = con.getMetaData().getTables(con.getCatalog(), null, "%", null)) {
            while (tables.next()) {
                String table = tables.getString("TABLE_NAME");
                if (name.equals(table)) {
                    return table;
                }
                if (match == null && name.equalsIgnoreCase(table)) {
                    match = table;
                }
            }
        }
        return match;
    }
}
