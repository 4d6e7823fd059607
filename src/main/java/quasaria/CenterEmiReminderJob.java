/*
 * Sends a daily digest of the loan EMIs due today, grouped by center. When the message API status
 * reads "active", each branch's EMIs become a numbered list of center code and name plus the
 * summed due amount. That digest goes to the branch's scheduler contact and to any second or third
 * director number that passes a format check. Each DSA of the branch then gets the same digest
 * built only from EMIs tagged with its code, sent to the mobile number on its record. One
 * connection serves all calls that take one and is closed at the end.
 */
package quasaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DsaListInfo;
import main_package.UserInfo;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import elralia.DataBaseReportMethods;

public class CenterEmiReminderJob implements Job {
    DataBaseMethods db = new DataBaseMethods();

    DataBaseReportMethods dbmr = new DataBaseReportMethods();
    ArrayList<SelectItem> centerList = new ArrayList<SelectItem>();
    String[] selectedCenter;

    public void execute(JobExecutionContext context) throws JobExecutionException {
        // These locals shadow the fields of the same names, so execute works only with fresh
        // instances.
        DataBaseMethods db = new DataBaseMethods();
        DataBaseReportMethods dbmr = new DataBaseReportMethods();
        Connection conn = DataBaseConnection.JAVAConnection();
        List<Integer> branchList = new ArrayList<Integer>();
        String msgStatus = db.checkMessageApiStatus(conn);
        if (msgStatus.equalsIgnoreCase("active")) {
            branchList = new DataBaseMethods().branchListAll(conn);
            for (int j = 0; j < branchList.size(); j++) {
                int branchId = branchList.get(j);
                Date currDate = new Date();
                String typeMsg = "Dear Sir, Today Loan EMI Upcoming From Following Center's ";
                // Here the DSA code argument is empty; the per-DSA pass below passes each DSA's
                // code instead.
                ArrayList<UserInfo> emiList = dbmr.allUpcomingEMIForCenterReminder(branchId, currDate, currDate, "loan",
                        "", conn);
                if (emiList.size() > 0) {
                    int count = 1;
                    double amt = 0;
                    // Centers are deduplicated only against the previous entry, so the list must
                    // arrive ordered by center: codes A, A, B give "1. A - ..., 2. B - ...," while
                    // A, B, A would list A twice. Every entry's amount is summed regardless.
                    for (int i = 0; i < emiList.size(); i++) {
                        // list a center once, when it differs from the previous entry
                        if (i == 0 || !emiList.get(i).getCenterCode().equalsIgnoreCase(emiList.get(i - 1).getCenterCode())) {
                            typeMsg += count + ". " + emiList.get(i).getCenterCode() + " - "
                                    + emiList.get(i).getCenterName() + ", ";
                            count++;
                        }
                        amt += emiList.get(i).getAmount();
                    }
                    // The total is a double, so amounts 100 and 250 print as "Rs. 350.0 /- .".
                    typeMsg += " Total Due Amount Rs. " + amt + " /- .";
                    String contactNo = db.contactNoForSchedularMsg(branchId, conn);
                    // The primary contact is messaged without the checks applied to the other two
                    // numbers.
                    db.runMessageUrl(branchId, contactNo, typeMsg, "System", "1207161769137065992", conn);

                    String contactNo2 = db.contactNoForSchedularMsgForOtherDirectors(branchId, "mobile_no_two", conn);
                    // A number qualifies only if it is non-null, not blank and exactly 10
                    // characters long before trimming.
                    if (contactNo2 != null && !contactNo2.trim().equalsIgnoreCase("")
                            && contactNo2.length() == 10) {
                        db.runMessageUrl(branchId, contactNo2, typeMsg, "System", "1207161769137065992", conn);
                    }

                    String contactNo3 = db.contactNoForSchedularMsgForOtherDirectors(branchId, "mobile_no_three", conn);
                    if (contactNo3 != null && !contactNo3.trim().equalsIgnoreCase("")
                            && contactNo3.length() == 10) {
                        db.runMessageUrl(branchId, contactNo3, typeMsg, "System", "1207161769137065992", conn);
                    }

                }
                ArrayList<SelectItem> dsaList = db.allDsaList(branchId, "", conn);
                if (dsaList.size() > 0) {
                    for (SelectItem ss : dsaList) {
                        // The counter and total reset for each DSA, so every DSA digest numbers
                        // from 1 and sums only its own EMIs.
                        int count = 1;
                        double amt = 0;
                        String dsaCode = String.valueOf(ss.getValue());
                        String dsaMsg = "Dear " + ss.getLabel() + ", Today Loan EMI Upcoming From Following Center's ";
                        emiList = dbmr.allUpcomingEMIForCenterReminder(branchId, currDate, currDate, "loan", dsaCode,
                                conn);
                        // A DSA with no EMIs due today receives no message.
                        if (emiList.size() > 0) {
                            for (int i = 0; i < emiList.size(); i++) {
                                // list a center once, when it differs from the previous entry
                                if (i == 0 || !emiList.get(i).getCenterCode().equalsIgnoreCase(emiList.get(i - 1).getCenterCode())) {
                                    dsaMsg += count + ". " + emiList.get(i).getCenterCode() + " - "
                                            + emiList.get(i).getCenterName() + ", ";
                                    count++;
                                }
                                amt += emiList.get(i).getAmount();
                            }
                            dsaMsg += " Total Due Amount Rs. " + amt + " /- .";
                            DsaListInfo dsaDetail = db.dsaInfoByCode(dsaCode, "");
                            String contactNo = dsaDetail.getMobile();
                            db.runMessageUrl(branchId, contactNo, dsaMsg, "System", "1207161769137065992", conn);
                            dsaMsg = "";
                        }
                    }

                }
            }

        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
