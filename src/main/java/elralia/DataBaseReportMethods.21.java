package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import main_package.DataBaseConnection;

/**
 * Each method returns one summed amount for a branch. A failed query prints its stack trace and
 * returns 0.0, so a caller cannot tell an error from an empty total.
 */
public class DataBaseReportMethods implements Serializable{

    /**
     * Sums cleared borrower amounts with the given status, dated from ssDate inclusive up to sDate
     * exclusive. For example, sDate "2018-04-01" with ssDate "2017-04-01" covers 2017-04-01
     * through 2018-03-31. The passed connection is left open.
     */
    public double instantBorrowForOpeningBalance(int branchId,String sDate,String status,String bankName,String ssDate,Connection conn){
        String query="";
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // "cash" in any letter case selects cash payments, and any other value is matched
            // against bank_name. A null bankName throws here, so the method returns 0.0.
            boolean cash=bankName.equalsIgnoreCase("cash");
            if(cash){
                query="select sum(amount) from borrower_record where chequeStatus='cleared' and status=? "+"and borrow_date<? and borrow_date>=? and payment_mode='cash'"  ;
            }else{
                query="select sum(amount) from borrower_record where chequeStatus='cleared' and status=?  "+"and borrow_date<? and borrow_date>=? and bank_name=? "  ;
            }

            query = selectQueWithBranch(query,branchId);
            st=conn.prepareStatement(query);
            // Placeholders are bound in text order: status, upper date, lower date, then bank
            // name. Only the bank query has the fourth placeholder.
            st.setString(1,status);
            st.setString(2,sDate);
            st.setString(3,ssDate);
            if(!cash){
                st.setString(4,bankName);
            }
            rr=st.executeQuery();
            // An aggregate query yields a single row. With no matching records SUM is NULL, and
            // getDouble reads NULL as 0.
            while(rr.next()){
                // This label must match the select expression text exactly, so change both
                // together.
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }
    /**
     * Uses the same date window and cash or bank split as instantBorrowForOpeningBalance, over
     * lender_record.
     */
    public double instantLoanForOpeningBalance(int branchId,String sDate,String status,String bankName,String ssDate,Connection conn){
        String query="";
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            boolean cash=bankName.equalsIgnoreCase("cash");
            if(cash){
                query="select sum(amount) from lender_record where chequeStatus='cleared' and status=? and lender_date<? and lender_date>=? and payment_mode='cash'" ;
                query = selectQueWithBranch(query,branchId);
            }else{
                query="select sum(amount) from lender_record where chequeStatus='cleared' and status=? and lender_date<? and lender_date>=? and bank_name=? " ;
            }

            st=conn.prepareStatement(query);
            st.setString(1,status);
            st.setString(2,sDate);
            st.setString(3,ssDate);
            if(!cash){
                st.setString(4,bankName);
            }

            rr=st.executeQuery();

            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }


    /**
     * Sums promoter capital credited to bankName that is active and cleared, within ssDate
     * inclusive to sDate exclusive.
     */
    public double PromotorAmountForOpeningBalance(int branchId,String sDate,String bankName,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            String query="select sum(amount) from promotors_capital where chequeStatus='cleared' and transfer_to_bank=? and income_date<? and income_date>=? and status='active' " ;
            st=conn.prepareStatement(selectQueWithBranch(query,branchId));
            st.setString(1,bankName);
            st.setString(2,sDate);
            st.setString(3,ssDate);
            rr=st.executeQuery();
            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

    /**
     * Mirrors PromotorAmountForOpeningBalance over return_promotors_capital, with the same bank,
     * status and date rules.
     */
    public double returnPromotorAmountForOpeningBalance(int branchId,String sDate,String bankName,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            String query="select sum(amount) from return_promotors_capital where chequeStatus='cleared' and transfer_to_bank=? and income_date<? and income_date>=? and status='active' " ;
            st=conn.prepareStatement(selectQueWithBranch(query,branchId));
            st.setString(1,bankName);
            st.setString(2,sDate);
            st.setString(3,ssDate);
            rr=st.executeQuery();
            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }

        }

        return 0.0;
    }

    /**
     * Opens and closes its own connection. There is no lower date bound, so every cleared income
     * before sDate counts, not only the current period.
     */
    public double extraIncomeForOpeningBalance(int branchId,String sDate){
        try(Connection con=DataBaseConnection.JAVAConnection() ){

            String query="select sum(amount) from  income_table where chequeStatus='cleared' and income_date<? " ;
            PreparedStatement st=con.prepareStatement(selectQueWithBranch(query,branchId));
            st.setString(1,sDate);
            ResultSet rr=st.executeQuery();
            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0.0;
    }

    public double fdIncomeForOpeningBalance(int branchId,String sDate,String ssDate,Connection conn2){
        PreparedStatement st=null;
        ResultSet rr=null;
        // opens its own connection; the passed-in one is not used
        try (Connection conn=DataBaseConnection.JAVAConnection()){

            // Only cash fixed deposit income that was not moved to a bank is counted.
            String query="select sum(amount) from  fixed_deposit_income where chequeStatus='cleared' and date<? and date>=? and " +
                    "paymentMode='Cash' and transfer_to_bank='N/A'  " ;

            query = selectQueWithBranch(query,branchId);
            st=conn.prepareStatement(query);
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();
            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

    public double bankTransferAmountForOpeningBalance(int branchId,String sDate,String bankName,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // Counts cash withdrawals recorded against bank accounts, dated from ssDate inclusive
            // to sDate exclusive.
            String query="select sum(amount) from debit_current_asset_bank where type='withdrawl' and date<? and date>=? and paymentMode='cash' " ;
            st=conn.prepareStatement(selectQueWithBranch(query,branchId));
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();

            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

    public double otherDepositForOpeningBalance(int branchId,String sDate,String bankName){
        try(Connection con=DataBaseConnection.JAVAConnection() ){

            String query;

            // Deposits described as share capital introductions are left out. There is no lower
            // date bound, so all cash deposits before sDate count.
            query="select sum(amount) from debit_current_asset_bank where type='other deposit' and description not like 'Share Capital introduced by%' and date<?  and paymentMode='cash'  " ;

            PreparedStatement st=con.prepareStatement(selectQueWithBranch(query,branchId));
            st.setString(1,sDate);
            ResultSet rr=st.executeQuery();
            while(rr.next()){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0.0;
    }


    public double rdPayListForOpeningBalance(int branchId,String sDate,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // A receipt counts only when it is approved, cleared and paid in cash.
            String qq="select sum(amount) from payment_receipt where receipt_status='approved' and chequeStatus='cleared' and date<? and date>=? "+
                    " and payment_mode='cash'  "  ;

            qq = selectQueWithBranch(qq,branchId,"payment_receipt");

            st=conn.prepareStatement(qq);
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();
            while(rr.next() ){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

    public double appFeeForOpeningBalance(int branchId,String sDate,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // The upper bound is exclusive for the opening balance, so fees dated on sDate fall
            // into the period rather than the opening figure.
            String qq="select sum(applicant_fees) from customer_info where office_date<? and office_date>=? "  ;
            st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();
            while(rr.next() ){
                return rr.getDouble("sum(applicant_fees)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }


    public double appFeeForBetweenDateForCashBook(int branchId,String sDate,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // Both bounds are inclusive here, unlike appFeeForOpeningBalance, so fees dated on
            // sDate are part of the cash book period.
            String qq="select sum(applicant_fees) from customer_info where office_date<=? and office_date>=? "  ;
            st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();
            while(rr.next() ){
                return rr.getDouble("sum(applicant_fees)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

    /**
     * Fixed period start that depositAppFee uses as its inclusive lower bound. Dates passed with
     * it are written in the same year-month-day form.
     */
    String startSessionDateStr="2017-04-01";
    /**
     * Sums application fees from startSessionDateStr through sDate, both inclusive, on a
     * connection it opens and closes itself.
     */
    public double depositAppFee(int branchId,String sDate){
        try(Connection con=DataBaseConnection.JAVAConnection() ){
            String qq="select sum(applicant_fees) from customer_info where office_date<=? and office_date>=? " ;
            PreparedStatement st=con.prepareStatement(selectQueWithBranch(qq, branchId));
            st.setString(1,sDate);
            st.setString(2,startSessionDateStr);
            ResultSet rr=st.executeQuery();
            while(rr.next()){
                return rr.getDouble("sum(applicant_fees)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0.0;
    }

    public double loanAmountForOpeningBalance(int branchId,String sDate,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // Only cleared cash loan debits count. The inner join drops any loan whose
            // shareholderNo has no shareholder_info row.
            String qq="select sum(debit_loan.amount) from debit_loan INNER JOIN shareholder_info on debit_loan.shareholderNo=shareholder_info.shareholderno " +
                    "where debit_loan.status='cleared' and debit_loan.date<? and debit_loan.date>=? and debit_loan.paymentMode='Cash'" ;
            qq = selectQueWithBranch(qq,branchId,"shareholder_info");
            st=conn.prepareStatement(qq);
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();
            while(rr.next() ){
                // The label repeats the qualified column name from the select, so it must change
                // with it.
                return rr.getDouble("sum(debit_loan.amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

    public double withdrawAmountForOpeningBalance(int branchId,String sDate,String ssDate,Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        try{
            // Only approved cash withdrawals within ssDate inclusive to sDate exclusive count.
            String qq="select sum(amount) from customer_withdrwal where date<? and date>=? and payment_mode='cash' and status='approved'  "  ;
            st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
            st.setString(1,sDate);
            st.setString(2,ssDate);
            rr=st.executeQuery();
            while(rr.next() ){
                return rr.getDouble("sum(amount)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ee) {
                //ignore
            }
        }
        return 0.0;
    }

}
