/*
 * Sends each DSA a text summarising that day's collections. When the message API status reads
 * "active", each branch's DSA-wise collection rows for the startDate to endDate range are read.
 * Each row becomes one message listing the DD, RD, FD, PL and GL amounts plus the total, sent to
 * the row's contact number when the total is positive.
 */
package quasaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import elralia.DataBaseReportMethods;

public class DsaCollectionJob implements Job {
    int totalEntries;
    UserInfo selected;
    /**
     * Both dates are set when the instance is built, and Quartz's default job factory creates a
     * new instance for each firing, so both ends hold the firing time and name the same day.
     */
    Date startDate = new Date();
    Date endDate = new Date();
    ArrayList<UserInfo> list, ddlistDetail, allVal, loanDetail;
    double allDdTotal, allRdTotal, allFdTotal, allPlTotal, allGlTotal;
    DataBaseReportMethods obj1 = new DataBaseReportMethods();
    DataBaseMethods db = new DataBaseMethods();

    public void execute(JobExecutionContext context) throws JobExecutionException {

        Connection conn = DataBaseConnection.JAVAConnection();
        List<Integer> branchList = new ArrayList<Integer>();
        String msgStatus = db.checkMessageApiStatus(conn);
        if (msgStatus.equalsIgnoreCase("active")) {
            branchList = new DataBaseMethods().branchListAll(conn);
            for (int i = 0; i < branchList.size(); i++) {
                int branchId = branchList.get(i);
                allRdTotal = 0;
                allPlTotal = 0;
                allGlTotal = 0;
                allFdTotal = 0;
                allDdTotal = 0;
                allVal = new ArrayList<UserInfo>();

                // The query receives zero-padded year/month/day joined by slashes.
                String sDate = new SimpleDateFormat("yyyy/MM/dd").format(startDate);
                String eDate = new SimpleDateFormat("yyyy/MM/dd").format(endDate);

                list = obj1.allDsaWiseCollection(branchId, conn, sDate, eDate);
                // The message date spells the month as an abbreviation in the JVM's default
                // locale.
                String dt = new SimpleDateFormat("dd-MMM-yyyy").format(startDate);
                for (UserInfo uu : list) {
                    // message start
                    String typeMessage = "Dear " + uu.getDsaCode() + " " + uu.getDsaName()
                            + ", Your Collection Report of " + dt + " is: DD Collection Rs. " + uu.getDdAmount()
                            + ",  RD Collection Rs. " + uu.getRdAmount() + ", FD Collection Rs. " + uu.getFdAmount()
                            + ", PL Collection Rs. " + uu.getPlAmount() + ", GL Collection Rs. " + uu.getGlAmount()
                            + ", And Total Collection is Rs. " + uu.getTotalAmount() + ", " + "Thanks.";

                    // The text is built for every row but sent only when the total collection
                    // exceeds zero.
                    if (uu.getTotalAmount() > 0) {
                        db.runMessageUrl(branchId, uu.getContactNo(), typeMessage, "System", "1207161769175173289",
                                conn);

                    }
                    // message end

                }

            }
        }
        // Closes the connection whether or not any message was sent.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
