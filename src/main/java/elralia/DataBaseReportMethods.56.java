package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import other_package.ReportInfo;

/**
 * Report queries over group loans and loan settlements, each opening its own connection and
 * returning an empty or partial result when a query fails.
 */
public class DataBaseReportMethods implements Serializable {

    DecimalFormat dc = new DecimalFormat("##.##");
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");

    DataBaseMethods db = new DataBaseMethods();
    public ArrayList<CommanInfo> loanMasterReportMethod(int branchId, String dsaCode) {

        int count = 1;
        ArrayList<CommanInfo> list = new ArrayList<>();

        try (Connection conn = DataBaseConnection.JAVAConnection()) {

            String qq = "select * from grouploan where status='Approve' and paidStatus='unpaid' ";

            if (branchId != -1) {
                qq += " and branch_id=" + branchId + " ";
            }

            // The value "all" in any case turns the DSA filter off. A null dsaCode throws here and
            // is caught, so an empty list is returned.
            boolean filterDsa = !dsaCode.equalsIgnoreCase("all");
            if (filterDsa) {
                qq += " and dsacode=? ";
            }

            // The placeholder is added only when filtering, so it is always parameter 1.
            PreparedStatement st = conn.prepareStatement(qq);
            if (filterDsa) {
                st.setString(1, dsaCode);
            }

            ResultSet rr = st.executeQuery();
            while (rr.next()) {

                String memberNo = rr.getString("teamLeader");
                String subLoanNo = rr.getString("sub_loan_no");
                int branch = rr.getInt("branch_id");

                CommanInfo cc = new CommanInfo();

                db.memberBasicDetailForCommanInfo(cc, memberNo, conn);

                cc.setSno(count++);
                cc.setBranchName(db.branchNameByBranchId(branch, conn));
                cc.setBranchCode(db.branchCodeByBranchId(branch, conn));
                cc.setDsaCode(rr.getString("dsacode"));
                cc.setDsaName(db.dsaNameById(rr.getString("dsacode"), conn));

                CenterInfo ci = db.selectedCenterInfo(rr.getString("center"));

                cc.setCenterCode(ci.getCenterCode());
                cc.setCenterName(ci.getCenterName());
                cc.setCenterLeaderName(ci.getCenterLeaderName());
                cc.setCenterTime(ci.getCenterTime());

                cc.setLoanNo(rr.getString("loanNo"));
                cc.setSubLoanNo(subLoanNo);
                cc.setFileCharge(rr.getInt("filecharge"));
                cc.setInsuranceFee(rr.getInt("insurance_fee"));

                cc.setStrDisburseDate(dateObj.format(db.loanDisburseDateByLoanNo(subLoanNo, conn)));
                cc.setDisburseAmount(db.checkLoanDisburse(subLoanNo, conn));
                cc.setEmiAmount(rr.getDouble("emi"));
                cc.setTotalEmi(rr.getDouble("terms"));

                // Example: EMI 1100 over 12 terms with a 200 discount gives a total of 13000.
                cc.setTotal((cc.getEmiAmount() * cc.getTotalEmi()) - rr.getDouble("discount"));

                cc.setPaidP(db.totalPrincipalPaidByLoanNo(subLoanNo));
                cc.setPaidI(db.totalIntrestPaidByLoanNo(subLoanNo));
                cc.setPaidTotal(cc.getPaidP() + cc.getPaidI());
                // Principal outstanding counts disbursed principal only. Total outstanding also
                // includes interest.
                cc.setTotalPos(cc.getDisburseAmount() - cc.getPaidP());
                cc.setTotalOs(cc.getTotal() - cc.getPaidTotal());

                ArrayList<LoanInfo> loanEMIList = db.loanInstallment("grouploan", subLoanNo, conn);

                int currentEmiAmountDue = 0;
                int currentDueEmi = 0;
                int paidEmi = 0;

                // count paid instalments and the unpaid ones whose date has already passed
                for (int l = 0; l < loanEMIList.size(); l++) {

                    Date dt = new Date();

                    if (loanEMIList.get(l).getStatus().equals("Paid")) {
                        loanEMIList.get(l).setColorStatus("paid");
                        paidEmi += 1;
                    } else if (loanEMIList.get(l).getInstallDate().before(dt)) {

                        loanEMIList.get(l).setColorStatus("due");
                        currentDueEmi += 1;
                        currentEmiAmountDue += loanEMIList.get(l).getDueAmount();

                    }
                }

                cc.setPaidEmi(paidEmi);
                // This counts every unpaid term, including future ones. The till-due figures count
                // only past-dated ones.
                cc.setDueEmi(cc.getTotalEmi() - cc.getPaidEmi());

                cc.setTillDueEmi(currentDueEmi);
                cc.setTillDueAmount(currentEmiAmountDue);

                list.add(cc);

            }

        } catch (Exception e) {
            // Rows built before a failure are still returned.
            e.printStackTrace();
        }

        return list;

    }

    public ArrayList<ReportInfo> loanSettlementReportMehtod() {

        int count=1;
        ArrayList<ReportInfo> list = new ArrayList<>();

        try (Connection conn = DataBaseConnection.JAVAConnection()) {

            Statement st = conn.createStatement();
            
            String qq="select * from expense_table where status='active' and chequeStatus='cleared' and item='Loan Settlement' ";
            
            
            ResultSet rr=st.executeQuery(qq);
            while(rr.next()){
            
                ReportInfo ri=new ReportInfo();
                
                ri.setsNo(count++);
                ri.setAccountNo(rr.getString("loan_no"));
                // Each amount is rounded to two decimals before it is stored.
                ri.setAmount(Double.parseDouble(dc.format(rr.getDouble("amount"))));
                ri.setNetP(Double.parseDouble(dc.format(db.loanClosePrincipalAmount(rr.getString("loan_no"), conn))));
                ri.setNetI(Double.parseDouble(dc.format(db.loanCloseInterestAmount(rr.getString("loan_no"), conn))));
                
                list.add(ri);
            
            }
        

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public int updateLoanSettlementEntry(ReportInfo selectedRow) {
    
        int i=0;
        String loanNo=selectedRow.getAccountNo();
        
        try (Connection conn = DataBaseConnection.JAVAConnection()) {

            // Settlement rows carry emi_no -1 and are left out, so this sum is principal repaid by
            // ordinary instalments only. With no matching rows the sum is SQL NULL, which
            // getDouble reads as 0.
            String qq="SELECT sum(amount)-sum(interestAmount) as num FROM loanpayment where receipt_status='approved' and chequeStatus='cleared'  and loanNo=? and emi_no!=-1";
            PreparedStatement st = conn.prepareStatement(qq);
            st.setString(1, loanNo);
            
            ResultSet rr=st.executeQuery();
            if(rr.next()){
            
                String shNo=db.shareHolderNoByLoanNo(loanNo);
                double loanAmt=db.findLoanAmountByLoanNoLoanType("grouploan", loanNo, shNo, conn);
                
                // the unpaid principal plus the closing interest becomes the settlement amount
                if(loanAmt>rr.getDouble("num")){
                
                    // Example: loanAmt 10000, num 7500 and net interest 312.456 give 2812.456,
                    // rounded to 2812.46.
                    double diff=loanAmt-rr.getDouble("num");
                    double updateAmt=diff+selectedRow.getNetI();
                    // The "##.##" pattern keeps at most two decimals and rounds half-even.
                    updateAmt=Double.parseDouble(dc.format(updateAmt));
                    
                    // Only the emi_no -1 settlement row is rewritten, and the expense entry below
                    // gets the same amount so both tables agree.
                    String qq1="update loanpayment set amount="+updateAmt+" where receipt_status='approved' and chequeStatus='cleared' and loanNo=? and emi_no=-1 ";
                    PreparedStatement st1=conn.prepareStatement(qq1);
                    st1.setString(1, loanNo);
                    
                    System.out.println(qq1);
                    
                    // The return value adds the rows changed in both tables. It stays 0 when
                    // principal is fully repaid, no sum row comes back, or a step throws.
                    i=st1.executeUpdate();
                    
                    String qq2="update expense_table set amount="+updateAmt+" where loan_no=? and status='active' and chequeStatus='cleared' ";
                    PreparedStatement st2=conn.prepareStatement(qq2);
                    st2.setString(1, loanNo);
                    
                    System.out.println(qq2);
                    
                    i+=st2.executeUpdate();
                    
                
                }
            
            }
            

        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
        
    }
    
}
