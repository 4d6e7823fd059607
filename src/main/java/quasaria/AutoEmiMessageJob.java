/*
 * Sends upcoming-EMI reminder messages driven by the rows of the auto-message settings. It acts
 * only when the message API status reads "active". It then walks every branch, and for each
 * enabled setting it adds that setting's day count to today and fetches the branch's EMIs due on
 * that date for the setting's module type. Each borrower whose EMI frequency matches the setting
 * and whose amount is positive gets a message. isDLTMessageApi picks between the DLT template
 * sender with named variables and a composed text sent through runMessageUrl. One connection is
 * opened per run, passed to every call that takes one and closed at the end.
 */
package quasaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

import elralia.DataBaseReportMethods;

public class AutoEmiMessageJob implements Job {
    String[] selectedCenter;
    ArrayList<SelectItem> centerList = new ArrayList<SelectItem>();
    DataBaseMethods db = new DataBaseMethods();

    DataBaseReportMethods dbmr = new DataBaseReportMethods();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    public void execute(JobExecutionContext context) throws JobExecutionException {
        List<Integer> branchList = new ArrayList<Integer>();
        Connection conn = DataBaseConnection.JAVAConnection();
        String msgStatus = db.checkMessageApiStatus(conn);
        if (msgStatus.equalsIgnoreCase("active")) {
            branchList = new DataBaseMethods().branchListAll(conn);
            for (int i = 0; i < branchList.size(); i++) {
                int branchId = branchList.get(i);
                centerList = dbmr.allCenter(branchId, conn);
                // Settings are fetched without a branch argument, so every branch is matched
                // against the same settings, which are reloaded on each branch pass.
                ArrayList<UserInfo> list = db.dataFromAutoMessageSettingTable();
                for (UserInfo uu : list) {

                    if (uu.isBooleanStatus()) {
                        Date currDate = new Date();
                        ArrayList<UserInfo> emiList = new ArrayList<UserInfo>();
                        int dayBefore = uu.getDayBefore();
                        Date tempdt = currDate;
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(tempdt);
                        // Calendar.add rolls across month ends, so a dayBefore of 3 on 30 January
                        // gives 2 February, and a dayBefore of 0 targets today.
                        cal.add(Calendar.DATE, dayBefore);
                        tempdt = cal.getTime();
                        // The target date is passed as both range ends, so only EMIs falling on
                        // that single day come back.
                        emiList = dbmr.allUpcomingEMIForAutoMsgReminder(branchId, tempdt, tempdt,
                                uu.getModuleType(), conn);

                        for (UserInfo ll : emiList) {
                            if ((uu.getFrequency() == ll.getFrequency()) && ll.getAmount() > 0) {
                                // The DLT setting is read again for each qualifying EMI.
                                boolean isDLT = dbmt.isDLTMessageApi(conn);
                                if (isDLT) {
                                    Map<String, String> variables = new HashMap<>();
                                    variables.put("name", ll.getFirst_applicantName());
                                    variables.put("loanType", uu.getModuleType());
                                    variables.put("amount", String.valueOf(ll.getAmount()));
                                    variables.put("date", ll.getEntryDateStr());
                                    System.out.println("DLT MESSAGE API CALLED");
                                    dbmt.sendDLTMessage(ll.getContactNo(), null, variables, conn, "upcoming emi");
                                } else {
                                    System.out.println("OLD MESSAGE API SELECTED");
                                    String typeMessage = "Dear " + ll.getFirst_applicantName() + ", Your "
                                            + uu.getModuleType() + " EMI Rs. " + ll.getAmount() + " "
                                            + "is Upcoming On " + ll.getEntryDateStr();

                                    db.runMessageUrl(branchId, ll.getContactNo(), typeMessage, "admin",
                                            "1207166101557460886", conn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs whether or not the status was active; a failure to close is only printed.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
