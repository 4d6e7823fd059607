/*
 * Static data helpers for Cashfree-related bookkeeping. addCreditBackend records a bank credit
 * entry through DataBaseIncomeExpense, then moves the amount from the bank keyed by bankName to
 * submittedBankName in one transaction on its own connection. findActiveCashfreeBankSetting reads
 * the first active row of cashfree_setting into a CashfreeSetting. It returns null when there is
 * no such row or the query fails.
 */
package cashfree;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import main_package.BankInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

public class CashfreeSettingRepository {

    public static boolean addCreditBackend(
            int branchId,
            String bankName,
            double amount,
            Date date,
            String description,
            String paymentMode,
            String chequeNo,
            Date chequeDate,
            String submittedBankName) throws IOException {

        Connection conn = null;

        try {

            // This connection serves the bank lookup and the two balance updates. The credit entry
            // is added by DataBaseIncomeExpense without this connection and before auto-commit is
            // turned off, so a rollback here does not remove it.
            conn = DataBaseConnection.JAVAConnection();

            // bankName is the lookup key, and the branch, address and account number read from the
            // result are copied into the credit entry.
            BankInfo bankInfo
                    = new DataBaseMethods()
                            .obtainBankInfoById(
                                    bankName,
                                    conn);

            String bankBranch
                    = bankInfo.getBank_branch();

            String address
                    = bankInfo.getAddress();

            String accNo
                    = bankInfo.getAcc_no();

            int n
                    = new DataBaseIncomeExpense()
                            .addCurrentAssetBankCredit(
                                    branchId,
                                    bankName,
                                    bankBranch,
                                    accNo,
                                    address,
                                    amount,
                                    date,
                                    description,
                                    paymentMode,
                                    chequeNo,
                                    chequeDate,
                                    submittedBankName);

            // Returns false before touching any balance when the insert reports no rows.
            if (n < 1) {
                return false;
            }

            // Auto-commit is turned off only here, so the decrease and increase commit or roll
            // back together. For example, with an amount of 500 the source balance falls by 500
            // and the target rises by 500, or neither changes.
            conn.setAutoCommit(false);

            new DataBaseMethods()
                    .decreaseBankBalance(
                            bankName,
                            amount,
                            conn);

            new DataBaseMethods()
                    .increaseBankBalance(
                            submittedBankName,
                            amount,
                            conn);

            conn.commit();

        } catch (Exception e) {

            // Any exception ends here, including one thrown by a null bank lookup result; the
            // balances are rolled back and the method returns false.
            e.printStackTrace();

            try {
                if (conn != null) {
                    conn.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return false;

        } finally {

            // This runs on every path, including the early false return, so the connection is
            // always closed once opened.
            try {

                if (conn != null) {
                    conn.close();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return true;
    }

    public static CashfreeSetting findActiveCashfreeBankSetting() {
        // LIMIT 1 has no ORDER BY, so when several rows are active the database decides which one
        // is returned.
        String query = "SELECT cashfree_bank_id, cashfree_linked_account_bank_id FROM cashfree_setting WHERE is_active = 1 LIMIT 1";
        try (Connection conn = DataBaseConnection.JAVAConnection(); PreparedStatement ps = conn.prepareStatement(query); ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                CashfreeSetting setting = new CashfreeSetting();
                setting.setCashfreeBankId(rs.getLong("cashfree_bank_id"));
                setting.setCashfreeLinkedAccountBankId(rs.getLong("cashfree_linked_account_bank_id"));

                return setting;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // null covers both "no active row" and a failed query, so callers cannot tell these apart.
        return null;

    }
}
