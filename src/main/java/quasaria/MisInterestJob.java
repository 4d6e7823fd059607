/*
 * Credits MIS interest into savings accounts. For each branch it reads the MIS payment list and
 * acts on entries marked "pending" whose instalment date equals today. Each such entry gets a
 * receipt under type "MIS" for the calculated interest, then a deposit of that interest into the
 * savings account found by the holder's share number. When the deposit succeeds, the stored
 * balance is raised by the same interest.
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
import main_package.InstallmentInfo;
import main_package.UserInfo;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class MisInterestJob implements Job {

    public void execute(JobExecutionContext context) throws JobExecutionException {
        List<Integer> branchList = new ArrayList<Integer>();

        Connection conn = DataBaseConnection.JAVAConnection();
        ArrayList<InstallmentInfo> list = new ArrayList<InstallmentInfo>();

        DataBaseMethods dd = new DataBaseMethods();
        SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
        branchList = new DataBaseMethods().branchListAll(conn);
        for (int i = 0; i < branchList.size(); i++) {
            int branchId = branchList.get(i);
            list = dd.misPaymentList(branchId, conn);
            int f = 0, n = 0;
            double remainingAmount = 0, currentbalanceOfSavingAccount = 0;
            for (InstallmentInfo tt : list) {

                // Today's date is formatted as dd/MM/yyyy text and compared by string equality, so
                // ins_date must use exactly that format.
                if (tt.getStatus().equalsIgnoreCase("pending")
                        && tt.getIns_date().equals(dateObj.format(new Date()))) {
                    UserInfo user_info = dd.userInfoDuringTransaction(tt.getUser_no());
                    // ____________MIS payment receipt method - first Transaction

                    String receipt_no = String.valueOf(dd.receiptNo());

                    f = dd.paymentReceipt(branchId, tt.getUser_no(), 0.0, new Date(), "Transfer", "", null, "", 0.0,
                            receipt_no, "N/A", "MIS", "", "", tt.getCalc_interest());

                    // ______________SetSavingAccountBalance - Second Transaction

                    String savingAccountNo = dd.savingAccountByShareHolderNo(user_info.getShareHolderNo());
                    n = dd.userDeposit(branchId, savingAccountNo, String.valueOf(tt.getCalc_interest()), new Date(),
                            "Transfer", "", null, "", "approved", "N/A", "Mis Interest Credit", "");

                    // The balance is raised only when userDeposit returns a count of at least one.
                    if (n >= 1) {
                        UserInfo info = null;
                        info = dd.savingAccountDetailByAccountNo(savingAccountNo);

                        // The new balance is the stored amount plus the interest; for example,
                        // 1000 plus 75.5 gives 1075.5.
                        remainingAmount = info.getAmount() + tt.getCalc_interest();
                        dd.increaseSavingAccountAmount(remainingAmount, savingAccountNo);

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
