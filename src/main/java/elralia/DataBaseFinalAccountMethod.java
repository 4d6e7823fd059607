/*
 * Builds trial-balance and balance-sheet rows as TrialInfo objects from JDBC queries, covering
 * liabilities, assets, expenses, income, and per-bank and cash-in-hand positions. Each list method
 * fills its rows from small query helpers and from DataBaseMethods and DataBaseReportMethods. The
 * helpers sum records, mostly filtered on cleared, approved or active status, either over a period
 * (date >= start and <= end) or before it (date < start, the opening figure). Branch filtering
 * goes through selectQueWithBranch, where -1 selects every branch. The caller owns the Connection;
 * helpers close only their own statements and result sets, and failures are printed and yield 0 or
 * the rows built so far.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.model.SelectItem;

import main_package.BankInfo;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.TrialInfo;

/**
 * Holds no per-report state; its fields are helpers and formatters reused across calls. Because it
 * is Serializable, serializing an instance also serializes obj and dbmr, so those types must stay
 * serializable.
 */
public class DataBaseFinalAccountMethod implements Serializable {

      /**
       * Supplies the share value, promotor, fixed-asset, expense, income and applicant-fee figures
       * used by the list methods.
       */
      DataBaseMethods obj = new DataBaseMethods();
      /**
       * Report helper used by most methods. closingBalanceOfBankIn, closingBalanceOfBankOut and
       * cashAndBankList create their own DataBaseReportMethods instead of using this one.
       */
      DataBaseReportMethods dbmr = new DataBaseReportMethods();
      /**
       * Rounds to at most two decimals before values are parsed back into doubles: 1234.567
       * formats to "1234.57" and 12.0 to "12". The default rounding mode is HALF_EVEN, and the
       * "##" integer part never truncates digits.
       */
      DecimalFormat decObj = new DecimalFormat("##.##");
      SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
      /**
       * Produces the yyyy-MM-dd cut-off string in cashAndBankList. SimpleDateFormat is not
       * thread-safe, so this instance must not be used by concurrent callers.
       */
      SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

      /**
       * Adds a branch_id condition unless branchId is -1, which means all branches. It chooses
       * "and" or "where" by searching for the lowercase substring "where" anywhere in the query,
       * and the text always goes at the end of the string. For example, "select * from t" with 3
       * becomes "select * from t where branch_id='3'", and with -1 it comes back unchanged. The id
       * is embedded as a quoted literal rather than bound, so the placeholder count of the
       * statement does not change.
       */
      public String selectQueWithBranch(String query, int branchId) {

            if (branchId != -1) {

                  if (query.contains("where")) {
                        query += " and branch_id='" + branchId + "'";
                  } else {
                        query += " where branch_id='" + branchId + "'";
                  }
            }
            return query;

      }

      /**
       * Builds the liability rows in a fixed order: Share, DD, RD, FD, MIS, Saving, Promotor and
       * Instant Borrow. The string dates feed this class's helpers and the Date values feed the
       * instant borrow calls, so both pairs must describe the same period. Six rows set balance to
       * period credit minus period debit; only the Promotor and Instant Borrow rows also fold in
       * their opening amounts. Failures inside helpers surface as zeros, not exceptions.
       */
      public ArrayList<TrialInfo> libilityList(int branchId, String sDate, String eDate, Connection conn, Date startDate, Date endDate) {

            ArrayList<TrialInfo> list = new ArrayList<TrialInfo>();

            TrialInfo tt = new TrialInfo();

            // Period share credit adds shares from shareholder_info and from share_info. The
            // opening figure set below uses only shareholder_info.
            double shareAmount = shareAmountBetweenDates(branchId, sDate, eDate, conn);
            shareAmount += shareExtraAmountBetweenDates(branchId, sDate, eDate, conn);

            tt.setParticular("Share Account");
            tt.setCategory("Liabilities");
            tt.setOpeningCr(openingShareAmount(branchId, sDate, conn));
            tt.setCredit(shareAmount);
            tt.setDebit(0);
            // The share balance is the period credit alone, since debit is fixed at 0.
            tt.setBalance(shareAmount);
            list.add(tt);
            TrialInfo tt3 = new TrialInfo();
            // Deposit rows pair the scheme's approved, cleared receipts as credit with payouts
            // computed customer by customer as debit. The same pattern repeats for RD, FD and MIS,
            // with only the scheme code changing.
            double ddAmount = depositParticularAmountBetweenDates(branchId, "DD", sDate, eDate, conn);
            double ddDebit = rdFdDebitAmountBetweenDates(branchId, "DD", sDate, eDate, conn);
            tt3.setParticular("DD Account");
            tt3.setCategory("Liabilities");
            tt3.setOpeningCr(openingDepositParticular(branchId, "DD", sDate, conn));
            tt3.setOpeningDr(openingRdFdDebitAmount(branchId, "DD", sDate, conn));
            tt3.setCredit(ddAmount);
            tt3.setDebit(ddDebit);
            tt3.setBalance(ddAmount - ddDebit);
            list.add(tt3);

            TrialInfo tt1 = new TrialInfo();

            double rdAmount = depositParticularAmountBetweenDates(branchId, "RD", sDate, eDate, conn);
            double rdDebit = rdFdDebitAmountBetweenDates(branchId, "RD", sDate, eDate, conn);
            // Each per-customer figure is already rounded inside
            // totalRdFdDdsDebitAmountBetweenDates; this line rounds the RD sum as well, so that,
            // for example, an accumulated 0.30000000000000004 becomes 0.3.
            rdDebit = Double.parseDouble(decObj.format(rdDebit));
            tt1.setParticular("RD Account");
            tt1.setCategory("Liabilities");
            tt1.setOpeningCr(openingDepositParticular(branchId, "RD", sDate, conn));
            tt1.setOpeningDr(openingRdFdDebitAmount(branchId, "RD", sDate, conn));
            tt1.setCredit(rdAmount);
            tt1.setDebit(rdDebit);
            tt1.setBalance(rdAmount - rdDebit);
            list.add(tt1);

            TrialInfo tt2 = new TrialInfo();
            double fdAmount = depositParticularAmountBetweenDates(branchId, "FD", sDate, eDate, conn);
            double fdDebit = rdFdDebitAmountBetweenDates(branchId, "FD", sDate, eDate, conn);
            tt2.setParticular("FD Account");
            tt2.setCategory("Liabilities");
            tt2.setOpeningCr(openingDepositParticular(branchId, "FD", sDate, conn));
            tt2.setOpeningDr(openingRdFdDebitAmount(branchId, "FD", sDate, conn));
            tt2.setCredit(fdAmount);
            tt2.setDebit(fdDebit);
            tt2.setBalance(fdAmount - fdDebit);
            list.add(tt2);

            // The MIS row sets only credit, debit and balance; it sets no opening amounts.
            TrialInfo tt7 = new TrialInfo();
            double misAmount = depositParticularAmountBetweenDates(branchId, "MIS", sDate, eDate, conn);
            double misDebit = rdFdDebitAmountBetweenDates(branchId, "MIS", sDate, eDate, conn);
            tt7.setParticular("MIS Account");
            tt7.setCategory("Liabilities");
            tt7.setCredit(misAmount);
            tt7.setDebit(misDebit);
            tt7.setBalance(misAmount - misDebit);
            list.add(tt7);

            TrialInfo tt4 = new TrialInfo();
            // The saving balance nets cleared, approved deposits against cleared, approved
            // withdrawals in the period. Both helpers already round to two decimals.
            double savingDepositAmount = savingDepositAmountBetweenDates(branchId, sDate, eDate, conn);
            double savingWithdrawlAmount = savingWithdrawlAmountBetweenDates(branchId, sDate, eDate, conn);
            tt4.setParticular("Saving Account");
            tt4.setCategory("Liabilities");
            tt4.setOpeningCr(openingSavingDepositAmount(branchId, sDate, conn));
            tt4.setOpeningDr(openingSavingWithdrawlAmount(branchId,  sDate,  conn));
            tt4.setCredit(savingDepositAmount);
            tt4.setDebit(savingWithdrawlAmount);
            tt4.setBalance(savingDepositAmount - savingWithdrawlAmount);
            list.add(tt4);

            TrialInfo tt5 = new TrialInfo();
            // The same "-1" argument goes to all four promotor calls, so the period and opening
            // figures cover the same selection. These calls take no Connection argument.
            double promotorAmount = obj.promotorAmount(branchId, "-1", sDate, eDate);
            double returnPromotorAmount = obj.returnAmountPromotorWise(branchId, "-1", sDate, eDate);
            tt5.setParticular("Promotor Account");
            tt5.setCategory("Liabilities");
            tt5.setOpeningCr(obj.openingPromotorAmount(branchId, "-1", sDate));
            tt5.setOpeningDr(obj.openingReturnAmountPromotor(branchId, "-1", sDate));
            tt5.setCredit(promotorAmount);
            tt5.setDebit(returnPromotorAmount);
            // Running balance, computed as (openingCr + credit) - (openingDr + debit). For
            // example, opening credit 5000, credit 2000, opening debit 1000 and debit 500 give
            // 5500.
            tt5.setBalance((tt5.getOpeningCr() + tt5.getCredit()) - (tt5.getOpeningDr() + tt5.getDebit()));
            list.add(tt5);
            
            
            TrialInfo tt8 = new TrialInfo();
            tt8.setParticular("Instant Borrow");
            tt8.setCategory("Liabilities");
            // The four instant borrow figures differ only in the "credit" or "debit" argument and
            // in whether endDate is passed. They use the Date values instead of the string dates.
            tt8.setOpeningCr(dbmr.openingInstantBorrowAmount(branchId, startDate, "-1", "credit"));
            tt8.setOpeningDr(dbmr.openingInstantBorrowAmount(branchId, startDate, "-1", "debit"));
            tt8.setCredit(dbmr.instantBorrowAmount(branchId, startDate, endDate, "-1", "credit"));
            tt8.setDebit(dbmr.instantBorrowAmount(branchId, startDate, endDate, "-1", "debit"));
            tt8.setBalance((tt8.getOpeningCr() + tt8.getCredit()) - (tt8.getOpeningDr() + tt8.getDebit()));
            list.add(tt8);
            
            return list;

      }

      /**
       * Builds the asset rows. There is one row per item that has cleared, active Fixed_Asset_Dr
       * expenses in the period, followed by a Loan Account row and an FDR Account row. The
       * fixed-asset and loan figures use the string dates and the FDR figures use the Date values.
       * If the fixed-asset query throws, the catch skips the loan and FDR rows, and the list
       * returns with whatever was added before.
       */
      public ArrayList<TrialInfo> tempAssetListForTB(int branchId, String stdt, String endt, Connection conn, Date startDate, Date endDate) {

            ArrayList<TrialInfo> list = new ArrayList<TrialInfo>();
            PreparedStatement st = null;
            ResultSet rs = null;
            try {

                  // Grouping by item makes each asset item appear once with its period total.
                  String qq = "select item,sum(amount) as amount from expense_table where expense_date>=? and expense_date<=? and category='Fixed_Asset_Dr'"
                              + " and chequeStatus='cleared' and status='active'  group by item";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  st.setString(2, endt);
                  rs = st.executeQuery();
                  while (rs.next()) {
                        TrialInfo tt = new TrialInfo();
                        tt.setParticular(rs.getString("item"));
                        tt.setCategory("Assets");
                        // The opening debit is looked up separately for each item, on the same
                        // Connection, while rs is still being iterated.
                        tt.setOpeningDr(obj.openingFixedAssetsPurchaseBalance(branchId, rs.getString("item"), stdt,
                                    conn));
                        tt.setDebit(rs.getDouble("amount"));
                        tt.setCredit(0);
                        // The fixed-asset balance is the period debit alone; the opening debit is
                        // not added in.
                        tt.setBalance(rs.getDouble("amount"));
                        list.add(tt);

                  }

                  double loanCrAmount = dbmr.totalLoanCreditBetweenDates(branchId, stdt, endt, conn);
                  double loanDrAmount = dbmr.totalLoanGivenBetweenDates(branchId, stdt, endt, conn);
                  TrialInfo tt = new TrialInfo();
                  tt.setParticular("Loan Account");
                  tt.setCategory("Assets");
                  tt.setOpeningCr(dbmr.openingTotalLoanCredit(branchId, stdt, conn));
                  tt.setOpeningDr(dbmr.openingTotalLoanGiven(branchId, stdt, conn));
                  tt.setCredit(loanCrAmount);
                  tt.setDebit(loanDrAmount);
                  // The loan balance is the amount given (debit) minus the amount credited. For
                  // example, 80000 given and 30000 credited give 50000.
                  tt.setBalance(loanDrAmount - loanCrAmount);
                  list.add(tt);
                  
                  TrialInfo tt1 = new TrialInfo();
                  tt1.setParticular("FDR Account");
                  tt1.setCategory("Assets");
                  // The FDR opening credit and debit come from the dbmr FDR income and expense
                  // helpers at startDate. The period figures span startDate to endDate.
                  tt1.setOpeningCr(dbmr.openingFdrIncomeForTB(branchId,   startDate,  conn));
                  tt1.setOpeningDr(dbmr.openingFdrExpenseForTB(branchId,   startDate,  conn));
                  
                  tt1.setCredit(dbmr.allFdrIncomeForTB(branchId, startDate, endDate, conn));
                  tt1.setDebit(dbmr.allFdrExpenseForTB(branchId, startDate, endDate, conn));
                  // Period only: debit minus credit, with no openings included.
                  tt1.setBalance(tt1.getDebit() - tt1.getCredit());
                  list.add(tt1);

            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  // Close failures are swallowed, so they cannot replace the list being returned.
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return list;
      }

      /**
       * Period share capital. It sums issue_share over active shareholder_info rows with
       * office_date in [stdt, endt] and multiplies the sum by obj.extractCompanyShareAmount. For
       * example, a sum of 40 and a value of 100 give 4000. An empty range sums to SQL NULL, which
       * getDouble reads as 0.
       */
      public double shareAmountBetweenDates(int branchId, String stdt, String endt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(issue_share) as amount from shareholder_info where account_status='active' and office_date>=? and office_date<=? ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  st.setString(2, endt);
                  rr = st.executeQuery();
                  // An aggregate without GROUP BY returns one row, so this branch runs whenever
                  // the query succeeds. The final return 0 covers failures.
                  if (rr.next()) {
                        return rr.getDouble("amount") * obj.extractCompanyShareAmount(conn);
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Opening share capital. It uses the same multiplication as shareAmountBetweenDates but only
       * for office_date strictly before stdt, so a share dated stdt counts in the period rather
       * than in the opening.
       */
      public double openingShareAmount(int branchId, String stdt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(issue_share) as amount from shareholder_info where account_status='active' and office_date<? ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("amount") * obj.extractCompanyShareAmount(conn);
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Same calculation as shareAmountBetweenDates, but over share_info. libilityList adds the
       * two results.
       */
      public double shareExtraAmountBetweenDates(int branchId, String stdt, String endt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(issue_share) as amount from share_info where account_status='active' and office_date>=? and office_date<=? ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  st.setString(2, endt);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("amount") * obj.extractCompanyShareAmount(conn);
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Sums approved, cleared payment_receipt amounts for one scheme_type with date in [stdt,
       * endt]. The value is read by the generated label "sum(amount)", so the select expression
       * must keep that exact text unless an alias is added and read instead.
       */
      private double depositParticularAmountBetweenDates(int branchId, String schemeType, String stdt, String endt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(amount) from payment_receipt where scheme_type=? and date>=? and date<=? and receipt_status='approved' and chequeStatus='cleared' ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, schemeType);
                  st.setString(2, stdt);
                  st.setString(3, endt);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Opening counterpart of depositParticularAmountBetweenDates: same filters, with date
       * strictly before stdt.
       */
      private double openingDepositParticular(int branchId, String schemeType, String stdt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(amount) from payment_receipt where scheme_type=? and date<?  and receipt_status='approved' and chequeStatus='cleared' ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, schemeType);
                  st.setString(2, stdt);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Period debit for a scheme. It loops over every customer_info row of that scheme_type
       * (after the branch filter) and adds each user's figure from
       * totalRdFdDdsDebitAmountBetweenDates. This costs at least one extra query per customer. For
       * example, three customers contributing 0, 5000 and 0 give 5000.
       */
      public double rdFdDebitAmountBetweenDates(int branchId, String schemeType, String stdt, String endt, Connection conn) {

            double total = 0;
            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select * from customer_info where scheme_type=? ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, schemeType);
                  rr = st.executeQuery();
                  while (rr.next()) {
                        String userNo = rr.getString("user_no");
                        total = total + totalRdFdDdsDebitAmountBetweenDates(userNo, stdt, endt, conn);
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return total;
      }

      /**
       * Opening counterpart of rdFdDebitAmountBetweenDates. It adds openingTotalRdFdDdsDebitAmount
       * for each customer of the scheme.
       */
      public double openingRdFdDebitAmount(int branchId, String schemeType, String stdt, Connection conn) {

            double total = 0;
            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select * from customer_info where scheme_type=? ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, schemeType);
                  rr = st.executeQuery();
                  while (rr.next()) {
                        String userNo = rr.getString("user_no");
                        total = total + openingTotalRdFdDdsDebitAmount(userNo, stdt, conn);
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return total;
      }

      /**
       * Returns one user's payout figure for the period. The SUM of maturity_value serves only to
       * test whether any cleared returned_amount_info row for the user falls in [stdt, endt]. SUM
       * over no rows is NULL, so such users give 0. When a row exists, the result is the user's
       * total approved receipts from calculateTotalDepositInSelectedRd, rounded to two decimals,
       * not the maturity value. For example, receipts of 10000 and a maturity of 11000 give 10000.
       */
      public double totalRdFdDdsDebitAmountBetweenDates(String user, String stdt, String endt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(maturity_value) from returned_amount_info where user_no=? and chequeStatus='cleared' and date>=? and date<=? ";
                  st = conn.prepareStatement(qq);
                  st.setString(1, user);
                  st.setString(2, stdt);
                  st.setString(3, endt);
                  rr = st.executeQuery();
                  if (rr.next()) {

                        if (rr.getString("sum(maturity_value)") != null) {

                              double depositedAmt = calculateTotalDepositInSelectedRd(user, conn);
                              double amt = depositedAmt;
                              amt = Double.parseDouble(decObj.format(amt));
                              return amt;
                        }

                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Opening form of totalRdFdDdsDebitAmountBetweenDates. The existence test covers cleared
       * returns dated before stdt, and the amount is again the user's total approved receipts,
       * rounded.
       */
      public double openingTotalRdFdDdsDebitAmount(String user, String stdt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(maturity_value) from returned_amount_info where user_no=? and chequeStatus='cleared' and date<? ";
                  st = conn.prepareStatement(qq);
                  st.setString(1, user);
                  st.setString(2, stdt);
                  rr = st.executeQuery();
                  if (rr.next()) {

                        if (rr.getString("sum(maturity_value)") != null) {

                              double depositedAmt = calculateTotalDepositInSelectedRd(user, conn);
                              double amt = depositedAmt;
                              amt = Double.parseDouble(decObj.format(amt));
                              return amt;
                        }

                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Period saving deposits, from cleared, approved customer_deposit rows of type 'deposit' in
       * [stdt, endt]. An exception leaves deposit at 0, and the rounding below runs either way.
       */
      public double savingDepositAmountBetweenDates(int branchId, String stdt, String endt, Connection conn) {

            double deposit = 0;
            PreparedStatement stt = null;
            ResultSet ss = null;
            try {

                  String query = "select sum(amount) as totalAmount from customer_deposit where chequeStatus='cleared' and status='approved' and type='deposit' and date>=? and  date<=?";
                  stt = conn.prepareStatement(selectQueWithBranch(query, branchId));
                  stt.setString(1, stdt);
                  stt.setString(2, endt);
                  ss = stt.executeQuery();
                  if (ss.next()) {
                        deposit = ss.getDouble("totalAmount");
                  }
            } catch (Exception e) {
                  e.printStackTrace();

            } finally {
                  try {

                        if (stt != null) {
                              stt.close();
                        }
                        if (ss != null) {
                              ss.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            // Runs after the finally block, so the 0 fallback also passes through decObj. For
            // example, 2500.456 becomes 2500.46.
            deposit = Double.parseDouble(decObj.format(deposit));

            return deposit;
      }

      /**
       * Period withdrawals, from cleared, approved customer_withdrwal rows in [stdt, endt],
       * rounded to two decimals after the finally block.
       */
      public double savingWithdrawlAmountBetweenDates(int branchId, String stdt, String endt, Connection conn) {

            double withdrawl = 0;
            PreparedStatement stt = null;
            ResultSet ss = null;
            try {

                  String query = "select sum(amount) as totalAmount from customer_withdrwal where chequeStatus='cleared' and status='approved' and date>=? and date<=? ";
                  stt = conn.prepareStatement(selectQueWithBranch(query, branchId));
                  stt.setString(1, stdt);
                  stt.setString(2, endt);
                  ss = stt.executeQuery();
                  if (ss.next()) {
                        withdrawl = ss.getDouble("totalAmount");
                  }

            } catch (Exception e) {
                  e.printStackTrace();

            } finally {
                  try {

                        if (stt != null) {
                              stt.close();
                        }
                        if (ss != null) {
                              ss.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            withdrawl = Double.parseDouble(decObj.format(withdrawl));

            return withdrawl;
      }

      /**
       * Opening saving deposits: the same filters as savingDepositAmountBetweenDates, with date
       * strictly before stdt, rounded.
       */
      public double openingSavingDepositAmount(int branchId, String stdt, Connection conn) {

            double deposit = 0;
            PreparedStatement stt = null;
            ResultSet ss = null;
            try {

                  String query = "select sum(amount) as totalAmount from customer_deposit where chequeStatus='cleared' and status='approved' and type='deposit' and date<? ";
                  stt = conn.prepareStatement(selectQueWithBranch(query, branchId));
                  stt.setString(1, stdt);
                  ss = stt.executeQuery();
                  if (ss.next()) {
                        deposit = ss.getDouble("totalAmount");
                  }
            } catch (Exception e) {
                  e.printStackTrace();

            } finally {
                  try {

                        if (stt != null) {
                              stt.close();
                        }
                        if (ss != null) {
                              ss.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            deposit = Double.parseDouble(decObj.format(deposit));

            return deposit;
      }

      /**
       * Opening withdrawals, from cleared, approved customer_withdrwal rows dated before stdt,
       * rounded.
       */
      public double openingSavingWithdrawlAmount(int branchId, String stdt, Connection conn) {

            double withdrawl = 0;
            PreparedStatement stt = null;
            ResultSet ss = null;
            try {

                  String query = "select sum(amount) as totalAmount from customer_withdrwal where chequeStatus='cleared' and status='approved' and date<? ";
                  stt = conn.prepareStatement(selectQueWithBranch(query, branchId));
                  stt.setString(1, stdt);
                  ss = stt.executeQuery();
                  if (ss.next()) {
                        withdrawl = ss.getDouble("totalAmount");
                  }

            } catch (Exception e) {
                  e.printStackTrace();

            } finally {
                  try {

                        if (stt != null) {
                              stt.close();
                        }
                        if (ss != null) {
                              ss.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            withdrawl = Double.parseDouble(decObj.format(withdrawl));

            return withdrawl;
      }

      /**
       * Sums cleared, active Liability_Cr income for one item in [stdt, endt]. Only SQLException
       * is caught, so any other runtime exception reaches the caller, although the finally block
       * still runs the closes first.
       */
      private double liabilitiesAmountTempByItem(int branchId, String stdt, String endt, String item, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {
                  String qq = "select sum(amount) from income_table where category='Liability_Cr' and item=? and income_date>=? and income_date<=?"
                              + " and chequeStatus='cleared' and status='active' ";

                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, item);
                  st.setString(2, stdt);
                  st.setString(3, endt);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (SQLException e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Debit counterpart of liabilitiesAmountTempByItem, reading Liability_Dr rows from
       * expense_table, with the same catch and close behaviour.
       */
      private double liabilitiesDebitAmountTempByItem(int branchId, String stdt, String endt, String item, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {
                  String qq = "select sum(amount) from expense_table where category='Liability_Dr' and item=? and expense_date>=? and expense_date<=?"
                              + " and chequeStatus='cleared' and status='active' ";

                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, item);
                  st.setString(2, stdt);
                  st.setString(3, endt);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (SQLException e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Total approved payment_receipt amount for one user over all dates, without the
       * chequeStatus filter that paidAmountAsRDFDDDS applies. The value is read with getInt and
       * returned as an int. A user with no receipts sums to SQL NULL, which reads as 0.
       */
      public int calculateTotalDepositInSelectedRd(String user_no, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved'";
                  st = conn.prepareStatement(qq);
                  st.setString(1, user_no);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getInt("sum(amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Builds the expense rows. There is one row per result for each expense group head from
       * obj.groupHeadSelectList, followed by Interest Paid, Salary Account and MIS Interest Paid
       * rows. The statement is prepared once and re-executed for each head, with all three
       * parameters rebound every time.
       */
      public ArrayList<TrialInfo> tempExpenseListForTB(int branchId, String stdt, String endt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rs = null;
            ArrayList<TrialInfo> list = new ArrayList<>();
            try {
                  // The third placeholder limits each execution to a single head's item.
                  String qq = "select item,sum(amount) as amount from expense_table where expense_date>=? and expense_date<=? and category='Other_Dr' and"
                              + " chequeStatus='cleared' and status='active' and item=? ";
                  // The branch filter is concatenated here, unquoted, instead of going through
                  // selectQueWithBranch.
                  if (branchId != -1) {
                        qq += " and branch_id=" + branchId + " ";
                  }
                  st = conn.prepareStatement(qq);

                  // The value of each SelectItem, converted to a String, serves both as the bound
                  // item and as the row's particular.
                  ArrayList<SelectItem> otherList = obj.groupHeadSelectList(conn, "Expense");
                  for (SelectItem ss : otherList) {
                        String item = String.valueOf(ss.getValue());
                        st.setString(1, stdt);
                        st.setString(2, endt);
                        st.setString(3, item);
                        // Re-executing st implicitly closes the ResultSet of the previous head, so
                        // the finally block sees only the last rs.
                        rs = st.executeQuery();
                        while (rs.next()) {
                              TrialInfo tt = new TrialInfo();
                              tt.setParticular(item);
                              System.out.println(item + rs.getDouble("amount"));
                              tt.setCategory("Expense");
                              // The opening debit for each head comes from
                              // obj.openingExpenseAmount, rounded to two decimals.
                              tt.setOpeningDr(Double.parseDouble(decObj.format(obj.openingExpenseAmount(branchId, item,
                                          stdt, conn))));
                              tt.setDebit(rs.getDouble("amount"));
                              tt.setCredit(0);
                              list.add(tt);

                        }
                  }

                  // Interest Paid is derived rather than read from a stored ledger; see
                  // interestPaidBetweenDates.
                  double returnedInterest = interestPaidBetweenDates(branchId, stdt, endt, conn);
                  TrialInfo bb = new TrialInfo();
                  bb.setParticular("Interest Paid");
                  bb.setCategory("Expense");
                  bb.setOpeningDr(openingDepositInterestPaid(branchId, stdt, conn));
                  bb.setDebit(returnedInterest);
                  bb.setCredit(0);
                  list.add(bb);

                  // The salary row sets only the opening debit and the period debit.
                  double sal = paidSalaryBetweenDates(branchId, stdt, endt, conn);
                  TrialInfo sa = new TrialInfo();
                  sa.setParticular("Salary Account");
                  sa.setCategory("Expense");
                  sa.setOpeningDr(openingPaidSalary(branchId, stdt, conn));
                  sa.setDebit(sal);
                  list.add(sa);

                  // The MIS interest row carries only a period debit.
                  double misAmt = paidMISInterestBetweenDates(branchId, stdt, endt, conn);
                  TrialInfo mis = new TrialInfo();
                  mis.setParticular("MIS Interest Paid");
                  mis.setCategory("Expense");
                  mis.setDebit(misAmt);
                  list.add(mis);

            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return list;
      }

      /**
       * Interest paid in the period. For each cleared returned_amount_info row in [stdt, endt], it
       * adds that row's maturity_value to returned and the user's approved, cleared receipts to
       * paid. It then returns returned minus paid, rounded. For example, one return of 11000 for a
       * user with receipts of 10000 gives 1000. paidAmountAsRDFDDDS runs once per returned row.
       */
      public double interestPaidBetweenDates(int branchId, String stdt, String endt, Connection conn) {

            double paid = 0;
            double returned = 0;
            double intrst = 0;
            PreparedStatement st = null;
            ResultSet rs = null;
            try {
                  String qq = "select * from returned_amount_info where date>=? and date<=? and chequeStatus='cleared'";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  st.setString(2, endt);
                  rs = st.executeQuery();
                  while (rs.next()) {
                        paid += paidAmountAsRDFDDDS(rs.getString("user_no"), conn);
                        returned += rs.getDouble("maturity_value");

                  }
            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            // This runs after the finally block, so if the loop fails partway, the sums gathered
            // so far are still netted and returned.
            intrst = returned - paid;
            intrst = Double.parseDouble(decObj.format(intrst));
            return intrst;
      }

      /**
       * Opening counterpart of interestPaidBetweenDates: the same netting over cleared returns
       * dated before stdt.
       */
      public double openingDepositInterestPaid(int branchId, String stdt, Connection conn) {

            double paid = 0;
            double returned = 0;
            double intrst = 0;
            PreparedStatement st = null;
            ResultSet rs = null;
            try {
                  String qq = "select * from returned_amount_info where date<? and chequeStatus='cleared'";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  rs = st.executeQuery();
                  while (rs.next()) {
                        paid += paidAmountAsRDFDDDS(rs.getString("user_no"), conn);
                        returned += rs.getDouble("maturity_value");

                  }
            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            intrst = returned - paid;
            intrst = Double.parseDouble(decObj.format(intrst));
            return intrst;
      }

      /**
       * Sums cleared salary_ledger rows of type 'Debit' with payDate in [start, end]. An empty
       * range gives 0.
       */
      public double paidSalaryBetweenDates(int branchId, String start, String end, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {
                  String qq = "select sum(amount) from salary_ledger where chequeStatus='cleared' and payDate>=? and payDate<=? and type='Debit'";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, start);
                  st.setString(2, end);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Opening salary: the same filters, with payDate strictly before start.
       */
      public double openingPaidSalary(int branchId, String start, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {
                  String qq = "select sum(amount) from salary_ledger where chequeStatus='cleared' and payDate<? and type='Debit'";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, start);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * All-time approved, cleared payment_receipt total for one user. Both interest methods
       * deduct it from the maturity values.
       */
      public double paidAmountAsRDFDDDS(String user, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {
                  String qq = "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved' and chequeStatus='cleared'";
                  st = conn.prepareStatement(qq);
                  st.setString(1, user);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Sums credit_amount over approved, cleared payment_receipt rows in [start, end]. No
       * scheme_type filter is applied.
       */
      public double paidMISInterestBetweenDates(int branchId, String start, String end, Connection conn) {

            PreparedStatement st = null;
            ResultSet rr = null;
            try {
                  String qq = "select sum(credit_amount) from payment_receipt where chequeStatus='cleared' and date>=? and date<=? and receipt_status='approved' ";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, start);
                  st.setString(2, end);
                  rr = st.executeQuery();
                  if (rr.next()) {
                        return rr.getDouble("sum(credit_amount)");
                  }
            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }

            return 0;
      }

      /**
       * Builds the income rows: one per Other_Cr income item in the period, then Interest Account
       * from loan payments, then Applicant Fee(RD/FD). Each item row takes its opening credit from
       * obj.openingIncomeBalance. The applicant fee figures use the Date parameters and everything
       * else uses the strings.
       */
      public ArrayList<TrialInfo> tempIncomeListForTB(int branchId, String stdt, String endt, Connection conn, Date startDate, Date endDate) {

            ArrayList<TrialInfo> list = new ArrayList<TrialInfo>();
            int i = 0;
            PreparedStatement st = null;
            ResultSet rs = null;
            try {
                  String qq = "select item,sum(amount) as amount from income_table where income_date>=? and income_date<=? and status='active' and"
                              + " chequeStatus='cleared' and category='Other_Cr' ";
                  if (branchId != -1) {
                        qq += " and branch_id=" + branchId + " ";
                  }
                  // GROUP BY is appended after the branch condition, so the filter stays inside
                  // the WHERE clause.
                  qq += " group by item";
                  st = conn.prepareStatement(qq);
                  st.setString(1, stdt);
                  st.setString(2, endt);
                  rs = st.executeQuery();
                  while (rs.next()) {
                        TrialInfo tt = new TrialInfo();
                        tt.setParticular(rs.getString("item"));
                        tt.setCategory("Income");
                        tt.setOpeningDr(0);
                        // Income rows carry no debit side; both opening debit and debit are 0.
                        tt.setOpeningCr(obj.openingIncomeBalance(branchId, rs.getString("item"), stdt, conn));
                        tt.setCredit(rs.getDouble("amount"));
                        tt.setDebit(0);
                        list.add(tt);
                        i++;
                  }
                  // The loan interest row takes its period credit from interestBetweenDates and
                  // its opening credit from openingLoanInterest, both rounded.
                  double loanInterest = interestBetweenDates(branchId, stdt, endt, conn);
                  TrialInfo aa = new TrialInfo();
                  aa.setParticular("Interest Account");
                  aa.setCategory("Income");
                  aa.setOpeningCr(openingLoanInterest(branchId, stdt, conn));
                  aa.setOpeningDr(0);
                  aa.setCredit(loanInterest);
                  aa.setDebit(0);
                  list.add(aa);
                  
                  TrialInfo bb = new TrialInfo();
                  bb.setParticular("Applicant Fee(RD/FD)");
                  bb.setCategory("Income");
                  bb.setOpeningCr(obj.totalApplicantFeeForOpening(branchId,  startDate, conn));
                  bb.setOpeningDr(0);
                  bb.setCredit(obj.totalApplicantFee(branchId,  startDate,  endDate,conn));
                  bb.setDebit(0);
                  list.add(bb);
                        

            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return list;
      }

      /**
       * Sums interestAmount over approved, cleared loanpayment rows with pay_date before stdt,
       * rounded to two decimals.
       */
      public double openingLoanInterest(int branchId, String stdt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rs = null;
            try {

                  String qq = "select sum(interestAmount) from loanpayment where pay_date<? and receipt_status='approved' and chequeStatus='cleared'";

                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  rs = st.executeQuery();
                  // The loop returns on its first row, and the aggregate yields only one row. NULL
                  // reads as 0.
                  while (rs.next()) {
                        return Double.parseDouble(decObj.format(rs.getDouble("sum(interestAmount)")));
                  }
            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Period form of openingLoanInterest, with pay_date in [stdt, endt].
       */
      public double interestBetweenDates(int branchId, String stdt, String endt, Connection conn) {

            PreparedStatement st = null;
            ResultSet rs = null;
            try {
                  String qq = "select sum(interestAmount) from loanpayment where pay_date>=? and pay_date<=? and receipt_status='approved' and chequeStatus='cleared'";
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, stdt);
                  st.setString(2, endt);
                  rs = st.executeQuery();
                  while (rs.next()) {
                        return Double.parseDouble(decObj.format(rs.getDouble("sum(interestAmount)")));
                  }
            } catch (Exception ex) {
                  ex.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rs != null) {
                              rs.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return 0;
      }

      /**
       * Appends one Assets row per company bank, plus a Cash In Hand row, to the caller's assList
       * and returns that same list, so the caller's list is modified in place. Every figure is a
       * difference between cumulative totals taken at sDate and at the day after endDate.
       * ParseException from the cash helpers propagates to the caller.
       */
      public ArrayList<TrialInfo> cashAndBankList(int branchId, String sDate, String eDate, ArrayList<TrialInfo> assList,
                  Connection conn, Date endDate) throws ParseException {

            DataBaseMethods db = new DataBaseMethods();
            ArrayList<BankInfo> bankList = db.allBankListOfCompany(conn);

            // The closing cut-off is one day past endDate, so movements dated on endDate itself
            // fall before it. sDate goes to the same helpers as this string, so it must use the
            // same yyyy-MM-dd form.
            Date tempdt = endDate;
            Calendar cal = Calendar.getInstance();
            cal.setTime(tempdt);
            cal.add(Calendar.DATE, 1);
            tempdt = cal.getTime();
            // getTime() yields epoch milliseconds as a long, which DateFormat.format accepts as a
            // Number.
            String tempDtStr = sdfForDb.format(tempdt.getTime());

            for (BankInfo bb : bankList) {

                  double opBank = 0;

                  TrialInfo tt = new TrialInfo();
                  tt.setParticular(bb.getBank_name());
                  tt.setCategory("Assets");

                  // amt and amt2 are the cumulative outflows at the cut-off and at sDate; amt3 and
                  // amt4 are the matching inflows. The "tb" mode makes the bank helpers start from
                  // their fixed start literal.
                  double amt = closingBalanceOfBankOut(branchId, bb.getId(), tempDtStr, conn, "tb");
                  double amt2 = closingBalanceOfBankOut(branchId, bb.getId(), sDate, conn, "tb");
                  double amt3 = closingBalanceOfBankIn(branchId, tempDtStr, bb.getId(), conn, "tb");
                  double amt4 = closingBalanceOfBankIn(branchId, sDate, bb.getId(), conn, "tb");

                  double amt5 = amt4 - amt2;
                  // The share capital opening figure for this bank is added into the opening
                  // position.
                  double temp = new DataBaseReportMethods().companyIssueShareCapitalOpeningBalance(branchId, sDate, bb.getId(), conn);

                  // The opening position is the share capital opening plus inflows minus outflows
                  // up to sDate. A positive result goes to opening debit, and zero or a negative
                  // result goes to opening credit as an absolute value. For example, temp 1000,
                  // amt4 5000 and amt2 7000 give -1000, so the opening credit is 1000.
                  double val = temp + (amt4 - amt2);
                  if (val > 0) {
                        tt.setOpeningDr(Math.abs(val));
                  } else {
                        tt.setOpeningCr(Math.abs(val));
                  }

                  // Period share capital for this bank, from both share tables, is counted as
                  // period debit.
                  double tempBetween = new DataBaseReportMethods().companyIssueShareCapital(branchId, sDate, bb.getId(), conn, eDate);
                  tempBetween += new DataBaseReportMethods().companyIssueShareCapitalFromShareInfoTable(branchId, sDate, bb.getId(), conn, eDate);
                  // Debit is share capital plus the growth in inflows; for example, tempBetween
                  // 500, amt3 9000 and amt4 5000 give 4500. Credit is the growth in outflows; for
                  // example, amt 10000 and amt2 7000 give 3000.
                  tt.setDebit(tempBetween + (amt3 - amt4));
                  tt.setCredit(amt - amt2);

                  // Bank rows get no balance set.
                  assList.add(tt);

            }

            TrialInfo tt = new TrialInfo();
            // The cash totals take sDate as the start argument and the cut-off as the end, so
            // opCash is the net cash movement of the period only.
            double totalCashIn = closingCashInBalance(branchId, tempDtStr, conn, sDate);
            double totalCashOut = closingCashOutBalance(branchId, tempDtStr, conn, sDate);
            double opCash = totalCashIn - totalCashOut;

            tt.setParticular("Cash In Hand");
            tt.setCategory("Assets");

            // A net outflow goes to credit as an absolute value, and a net inflow or zero goes to
            // debit. For example, in 4000 and out 6000 give a credit of 2000.
            if (opCash < 0) {
                  tt.setCredit(Math.abs(opCash));
            } else {
                  tt.setDebit(opCash);
            }

            // Opening cash is split rather than netted. Cumulative outflow from the fixed start
            // literal up to sDate becomes opening credit, and cumulative inflow becomes opening
            // debit, each rounded.
            tt.setOpeningCr(Double.parseDouble(decObj.format(closingCashOutBalance(branchId, sDate, conn, "2010-04-01"))));
            tt.setOpeningDr(Double.parseDouble(decObj.format(closingCashInBalance(branchId, sDate, conn, "2010-04-01"))));
            // Balance holds only the size of the period movement; whether debit or credit was set
            // carries the direction.
            tt.setBalance(Math.abs(opCash));
            assList.add(tt);

            return assList;
      }

      /**
       * Total cash inflow with ssDate as the start and eDate as the end. It adds the dbmr cash
       * figures (loan EMIs, RD pays, deposits, fees, extra and FD income, transfers, promotor
       * amounts, instant borrow credits and instant loan debits), then the bank-to-bank and share
       * amounts. Bank-name helpers receive "N/A", and the instant and share helpers receive
       * "cash".
       */
      public double closingCashInBalance(int branchId, String eDate, Connection con, String ssDate) throws ParseException {

            String bankName = "N/A";
            double totalIn = 0;

            double a = dbmr.loanEmiPaymentForOpeningBalance(branchId, eDate, ssDate, con);
            double b = dbmr.rdPayListForOpeningBalance(branchId, eDate, ssDate, con);
            double c = dbmr.depositPayForOpeningBalance(branchId, eDate, ssDate, con);
            double h = dbmr.appFeeForOpeningBalance(branchId, eDate, ssDate, con);
            double i = dbmr.extraIncomeForOpeningBalance(branchId, eDate, ssDate, con);
            double j = dbmr.fdIncomeForOpeningBalance(branchId, eDate, ssDate, con);
            double k = dbmr.bankTransferAmountForOpeningBalance(branchId, eDate, bankName, ssDate, con);
            double l = dbmr.PromotorAmountForOpeningBalance(branchId, eDate, bankName, ssDate, con);

            double m = dbmr.instantBorrowForOpeningBalance(branchId, eDate, "credit", "cash", ssDate, con);
            double n = dbmr.instantLoanForOpeningBalance(branchId, eDate, "debit", "cash", ssDate, con);

            totalIn = a + b + c + h + i + j + k + l + m + n;

            double x = dbmr.bankToBankAmountForOpeningBalance(branchId, eDate, ssDate, con);
            double y = dbmr.bankToBankTransferForOpeningBalance(branchId, eDate, ssDate, con);

            double z = dbmr.shareAmountOpeningBalance(branchId, eDate, ssDate, "cash", con);
            double za = dbmr.shareAmountOpeningBalanceFromOtherShareInfo(branchId, eDate, ssDate, "cash", con);
            totalIn += x + y + z + za;

            // Only the final total is rounded, not each part.
            totalIn = Double.parseDouble(decObj.format(totalIn));
            return totalIn;
      }

      /**
       * Total cash outflow over the same range. It adds the dbmr cash figures for loans paid,
       * withdrawals, returns, expenses, FD expenses, transfers, promotor returns, DSA commission,
       * salary and TDS, plus company-to-bank amounts, then rounds once at the end.
       */
      public double closingCashOutBalance(int branchId, String eDate, Connection con, String ssDate) throws ParseException {

            String bankName = "N/A";
            double totalOut = 0;

            double a = dbmr.loanAmountForOpeningBalance(branchId, eDate, ssDate, con);
            double b = dbmr.withdrawAmountForOpeningBalance(branchId, eDate, ssDate, con);
            double c = dbmr.returnAmountForOpeningBalance(branchId, eDate, ssDate, con);
            double d = dbmr.expenseForOpeningBalance(branchId, eDate, ssDate, con);
            double e = dbmr.fdExpenseForOpeningBalance(branchId, eDate, bankName, ssDate, con);
            double f = dbmr.transferAmountForOpeningBalance(branchId, eDate, bankName, ssDate, con);
            double g = dbmr.returnPromotorAmountForOpeningBalance(branchId, eDate, bankName, ssDate, con);

            double j = dbmr.returnDSACommForOpeningBalance(branchId, eDate, ssDate, con);
            double k = dbmr.salaryPayoutForOpeningBalance(branchId, eDate, ssDate, con);
            double l = dbmr.tdsForOpeningBalance(branchId, eDate, ssDate, con);

            totalOut = a + b + c + d + e + f + g + j + k + l;

            double y = dbmr.companyAmountToBankForOpeningBalance(branchId, eDate, ssDate, con);
            totalOut += y;

            totalOut = Double.parseDouble(decObj.format(totalOut));
            return totalOut;
      }

      /**
       * Cumulative inflow for one bank, with sDate as the end argument and a start date chosen by
       * searchReport. The bankName parameter receives a bank id from cashAndBankList. The
       * parameters run (sDate, bankName), the reverse of closingBalanceOfBankOut.
       */
      public double closingBalanceOfBankIn(int branchId, String sDate, String bankName, Connection conn, String searchReport) {

            DataBaseReportMethods dbmr = new DataBaseReportMethods();
            double totalIn = 0;
            double totalOut = 0;
            double openingBalance = 0;
            HeaderBean hh = new HeaderBean();
            String ssDate = "";
            // "TB" in any case selects the fixed start literal. Any other value builds the start
            // from a new HeaderBean's getStartFinYear plus a fixed month-day suffix. A null
            // searchReport throws NullPointerException here.
            if (searchReport.equalsIgnoreCase("TB")) {
                  ssDate = "2010-04-01";
            } else {
                  ssDate = hh.getStartFinYear() + "-04-01";
            }

            double a = dbmr.loanEmiPayForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double b = dbmr.allPayReceiptForBankOpeningBalance(sDate, bankName, ssDate, conn);
            double c = dbmr.depositForBankOpeningBalance(sDate, bankName, ssDate, conn);
            double d = dbmr.allIncomePayForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double e = dbmr.allFixedDepositForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double f = dbmr.amountTransferForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double g = dbmr.otherDepositForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double h = dbmr.bankToBankTransferForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);

            // Instant borrow credits and instant loan debits count as bank inflows;
            // closingBalanceOfBankOut uses the opposite pairing.
            double i = dbmr.instantBorrowForOpeningBalance(branchId, sDate, "credit", bankName, ssDate, conn);
            double j = dbmr.instantLoanForOpeningBalance(branchId, sDate, "debit", bankName, ssDate, conn);
            double k = dbmr.PromotorAmountForOpeningBalance(branchId, sDate, bankName, ssDate, conn);

            // The fetched inflow figures are added and the total is rounded to two decimals.
            totalIn += a + b + c + d + e + g + h + i + j + k;
            totalIn = Double.parseDouble(decObj.format(totalIn));
            return totalIn;
      }

      /**
       * Cumulative outflow for one bank, with the same start-date rule as closingBalanceOfBankIn,
       * but with the bank argument placed before sDate.
       */
      public double closingBalanceOfBankOut(int branchId, String bankName, String sDate, Connection conn, String searchReport) {

            DataBaseReportMethods dbmr = new DataBaseReportMethods();
            HeaderBean hh = new HeaderBean();
            String ssDate = "";
            if (searchReport.equalsIgnoreCase("TB")) {
                  ssDate = "2010-04-01";
            } else {
                  ssDate = hh.getStartFinYear() + "-04-01";
            }

            double totalIn = 0;
            double totalOut = 0;
            double openingBalance = 0;

            double m = dbmr.loanAmountForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double n = dbmr.withdrawForBankOpeningBalance(sDate, bankName, ssDate, conn);
            double o = dbmr.returnAmountForBankOpeningBalance(sDate, bankName, ssDate, conn);
            double p = dbmr.allExpensePayForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double q = dbmr.allFdExpenseForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double r = dbmr.amountTransferToCompanyForBankOpeningBalance(branchId, sDate, bankName, ssDate, conn);

            // Instant borrow debits and instant loan credits form the outflow side here.
            double s = dbmr.instantBorrowForOpeningBalance(branchId, sDate, "debit", bankName, ssDate, conn);
            double t = dbmr.instantLoanForOpeningBalance(branchId, sDate, "credit", bankName, ssDate, conn);
            double u = dbmr.returnPromotorAmountForOpeningBalance(branchId, sDate, bankName, ssDate, conn);
            double v = dbmr.returnDSACommForBankOpeningBalance(sDate, bankName, ssDate, conn);
            double w = dbmr.salaryPayoutForBankOpeningBalance(sDate, bankName, ssDate, conn, branchId);
            double x = dbmr.allTdsPayForBankOpeningBalance(sDate, bankName, ssDate, conn);

            // Adds every fetched outflow figure and rounds the total once to two decimals.
            totalOut += m + n + o + p + q + r + s + t + u + v + w + x;
            totalOut = Double.parseDouble(decObj.format(totalOut));
            return totalOut;
      }

      /**
       * Reads the stored balance_sheet rows for one financial_year value, with an optional branch
       * filter, and computes nothing. Each row's dr_amount and cr_amount are copied into both the
       * period and opening fields, alongside liabilities_head and assets_head, in result-set
       * order. A failure returns the rows read so far.
       */
      public ArrayList<TrialInfo> createBalanceSheetList(int branchId, String selectedSession, Connection conn) {

            ArrayList<TrialInfo> bsList = new ArrayList<TrialInfo>();
            PreparedStatement st = null;
            ResultSet rr = null;
            try {

                  String qq = "select * from balance_sheet where financial_year=? ";
                  System.out.println(qq);
                  st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
                  st.setString(1, selectedSession);
                  rr = st.executeQuery();
                  while (rr.next()) {

                        TrialInfo uu = new TrialInfo();
                        uu.setLiabilitiesHead(rr.getString("liabilities_head"));
                        uu.setDebit(rr.getDouble("dr_amount"));
                        // The same stored amount fills both debit and opening debit, and likewise
                        // both credit and opening credit.
                        uu.setOpeningDr(rr.getDouble("dr_amount"));
                        uu.setAssetsHead(rr.getString("assets_head"));
                        uu.setCredit(rr.getDouble("cr_amount"));
                        uu.setOpeningCr(rr.getDouble("cr_amount"));
                        bsList.add(uu);
                  }

            } catch (Exception e) {
                  e.printStackTrace();
            } finally {
                  try {

                        if (st != null) {
                              st.close();
                        }
                        if (rr != null) {
                              rr.close();
                        }
                  } catch (Exception ex) {
                  }
            }
            return bsList;
      }
}
