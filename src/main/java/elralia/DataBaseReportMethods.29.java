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
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;
import main_package.FixedAssetsInfo;

/**
 * Report queries for one branch. Methods that take a Connection leave it open for the caller to
 * close; the others open and close their own connection on each call.
 */
public class DataBaseReportMethods implements Serializable
{
/**
 * Keeps at most two decimals and drops trailing zeros. Amounts are rounded through this and then
 * parsed back to double.
 */
DecimalFormat dc=new DecimalFormat("##.##");
SimpleDateFormat dateObj=new SimpleDateFormat("dd/MM/yyyy");
DataBaseMethods db=new DataBaseMethods();
/**
 * Date bounds are formatted as yyyy-MM-dd strings and bound into queries. These SimpleDateFormat
 * fields are shared per instance, so one instance should not be used from several threads at once.
 */
SimpleDateFormat sdfForDb=new SimpleDateFormat("yyyy-MM-dd");

//-------------Information Methods Start--------------
// return all sold fixed asset information
public ArrayList<FixedAssetsInfo> fixedAssetsSaleReport(int branchId,Date fromDate,Date toDate,Connection conn)
{
    Statement st=null;
    ResultSet rr=null;
    int count=1;
    ArrayList<FixedAssetsInfo> list=new ArrayList();
    String sDate=sdfForDb.format(fromDate);
    String eDate=sdfForDb.format(toDate);
    try
    {
        st=conn.createStatement();
        String qq="select * from income_table where category='Fixed_Asset_Cr' and income_date>='"+sDate+"' and income_date<='"+eDate+"' and chequeStatus='cleared' ";
        rr=st.executeQuery(selectQueWithBranch(qq, branchId));
        while(rr.next())
        {
            FixedAssetsInfo ff=new FixedAssetsInfo();
            // Opens a separate connection for each sold row. If no active purchase row matches,
            // the fields stay at their defaults.
            FixedAssetsInfo ff1=selectedFAPurchaseDetail(branchId, rr.getString("fa_purchase_id"));
            ff.setSno(count++);
            ff.setPurchaseDateStr(ff1.getPurchaseDateStr());
            ff.setPurchaseValue(ff1.getPurchaseValue());
            // Passes the first four characters of income_date as the year, which assumes a
            // yyyy-MM-dd form.
            ff.setDepValue(db.calculateDepOnFaSale(rr.getString("fa_purchase_id"), rr.getString("income_date").substring(0, 4), branchId));
            // Present value is purchase value minus depreciation: 10000 - 2500 = 7500.
            ff.setPresentValue(ff.getPurchaseValue()-ff.getDepValue());
            
            ff.setName(rr.getString("item"));
            ff.setSaleDateStr(dateObj.format(rr.getDate("income_date")));
            ff.setItemRate(rr.getDouble("item_rate"));
            ff.setNoOfItemSale(rr.getInt("no_of_item"));
            ff.setTotalAmount(rr.getInt("amount"));
            // check the status of sold items
            double diff=ff.getItemRate()-ff.getPresentValue();
            if(diff==0)
            {
                ff.setStatus("No Profit No Loss");
            }
            else if(diff>0)
            {
                ff.setStatus("Profit Rs. "+diff+" /-");
            }
            else
            {
                ff.setStatus("Loss Rs. "+Math.abs(diff)+" /-");
            }
            list.add(ff);
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    finally
    {
        try
        {
            // Close failures are ignored. The passed-in connection stays open.
            if(st!=null)
            {
                st.close();
            }
            if(rr!=null)
            {
                rr.close();
            }
        }
        catch(Exception ex)
        {
            
        }
    }
    return list;
}
// return selected fixed asset information from purchase table
public FixedAssetsInfo selectedFAPurchaseDetail(int branchId,String id)
{
    FixedAssetsInfo ff=new FixedAssetsInfo();
    try(Connection conn=DataBaseConnection.JAVAConnection())
    {
        String qq="select * from expense_table where status='active' and id=? ";
        PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
        st.setString(1, id);
        ResultSet rr=st.executeQuery();
        // Only the first matching row is used.
        if(rr.next())
        {
            ff.setFaPurchaseId(rr.getString("id"));
            ff.setName(rr.getString("item"));
            ff.setPurchaseDate(rr.getDate("expense_Date"));
            ff.setPurchaseDateStr(dateObj.format(ff.getPurchaseDate()));
            ff.setPurchaseValue(rr.getDouble("item_rate"));
            ff.setNoOfItem(rr.getInt("no_of_item"));
            
            ff.setDepValue(db.calculateDepOnFa(branchId, ff.getFaPurchaseId()));
            ff.setPresentValue(ff.getPurchaseValue()-ff.getDepValue());
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return ff;
}
//  check the dep of all fixed assets
public void checkDepreciationAllFixedAssets(int branchId, ArrayList<SelectItem> yearList,ArrayList<FixedAssetsInfo> depList,Connection conn)
{
    // Runs one query per asset per year. A year with no depreciation row is left out of the map
    // and adds nothing to the total.
    for(FixedAssetsInfo ff:depList)
    {
        Map<String,String> map=new HashMap<>();
        int total=0;
        PreparedStatement st=null;
        ResultSet rr=null;
        for(SelectItem ss:yearList)
        {
            try
            {
                String qq="select * from depreciation where fa_purchase_id=? and dep_year=? ";
                // st is replaced on each year and closed in that year's finally block.
                st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
                st.setString(1, ff.getFaPurchaseId());
                st.setString(2, String.valueOf(ss.getValue()));
                rr=st.executeQuery();
                if(rr.next())
                {
                    int dep=rr.getInt("dep_value");
                    map.put(String.valueOf(ss.getValue()), String.valueOf(dep));
                    total=total+dep;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if(st!=null)
                    {
                        st.close();
                    }
                    if(rr!=null)
                    {
                        rr.close();
                    }
                }
                catch(Exception ex)
                {
                    
                }
            }
            
        }
        ff.setTotalAmount(total);
        ff.setDepMap(map);
        // With purchase 10000 and yearly values 1000 and 1200, the total is 2200 and the present
        // value is 7800.
        ff.setPresentValue(ff.getPurchaseValue()-total);
    }
}
// check cheque bounce report
public ArrayList<BorrowerLenderInfo> checkBounceReport(int branchId, String loanNo,Connection conn)
{
    Statement st=null;
    ResultSet rr=null;
    int count=1;
    ArrayList<BorrowerLenderInfo> list=new ArrayList();
    try
    {
        st=conn.createStatement();
        // branchId is placed directly in the SQL text instead of going through
        // selectQueWithBranch. Rows come newest id first, so sno 1 is the most recent.
        String qq="select * from expense_table where item='Cheque Bounce Charge' and branch_id='"+branchId+"' order by id desc ";
        rr=st.executeQuery(qq);
        while(rr.next())
        {
            BorrowerLenderInfo bb=new BorrowerLenderInfo();
            bb.setSno(count++);
            bb.setChqDate(rr.getDate("chq_dd_date"));
            // A null cheque date makes format throw. The loop then stops and returns the rows
            // collected so far.
            bb.setChqDateStr(dateObj.format(bb.getChqDate()));
            bb.setChqNo(rr.getString("chq_dd_no"));
            bb.setAmount(rr.getInt("amount"));
            bb.setReason(rr.getString("description"));
            bb.setChqReturnDateStr(dateObj.format(rr.getDate("expense_date")));
            list.add(bb);
        }
       
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    finally
    {
        try
        {
            if(st!=null)
            {
                st.close();
            }
            if(rr!=null)
            {
                rr.close();
            }
        }
        catch(Exception ex)
        {
            
        }
    }
    return list;
}
// return all employee salary ledger
public ArrayList<EmpInfo> allEmpSalaryLedger(int branchId)
{
    int count=1;
    ArrayList<EmpInfo> list=new ArrayList();
    try(Connection conn=DataBaseConnection.JAVAConnection())
    {
        Statement st=conn.createStatement();
        String qq="select * from employee where status='active' ";
        ResultSet rr=st.executeQuery(selectQueWithBranch(qq, branchId));
        while(rr.next())
        {
            EmpInfo ff=new EmpInfo();
            ff.setSno(count++);
            ff.setUname(rr.getString("uname"));
            ff.setName(rr.getString("name"));
            ff.setMobile(rr.getString("mobile"));
            // Runs two more queries per employee. Balance is credit minus debit.
            ff.setCredit(salaryAmountOfEmp(branchId,ff.getUname(),"Credit"));
            ff.setDebit(salaryAmountOfEmp(branchId, ff.getUname(), "Debit"));
            ff.setBalance(ff.getCredit()-ff.getDebit());
            list.add(ff);
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return list;
}
// return saving account deposit withdrwal information
public ArrayList<BorrowerLenderInfo> savingAccountReport(int branchId,Date fromDate,Date toDate)
{
    String sDate=sdfForDb.format(fromDate);
    String eDate=sdfForDb.format(toDate);
    int count=1;
    ArrayList<BorrowerLenderInfo> list=new ArrayList();
    try(Connection conn=DataBaseConnection.JAVAConnection())
    {
        Statement st=conn.createStatement();
        String query="select * from savingaccount ";
        ResultSet rr=st.executeQuery(selectQueWithBranch(query, branchId));
        while(rr.next())
        {
            BorrowerLenderInfo bb=new BorrowerLenderInfo();
            String userNo=rr.getString("accountNo");
            bb.setSno(count++);
            bb.setShareHolderNo(db.shareHolderNoBySavingAccountNO(userNo));
            bb.setName(db.firstApplicantNameBySHNo(bb.getShareHolderNo(),conn));
            bb.setUserNo(userNo);
            // Opening balance is deposits minus withdrawals before the start date. For example,
            // 1500.456 - 200 is formatted as "1300.46" and parsed to 1300.46.
            bb.setOpeningAmt(Double.parseDouble(dc.format(openingAmtOfSavingAccDateWise(branchId,sDate,eDate,userNo,"credit")-openingAmtOfSavingAccDateWise(branchId,sDate,eDate,userNo,"debit"))));
            bb.setCreditAmt(Double.parseDouble(dc.format(creditFormSavingAccountDateWise(branchId,sDate,eDate,userNo))));
            bb.setDebitAmt(Double.parseDouble(dc.format(debitFormSavingAccountDateWise(branchId,sDate,eDate,userNo))));
            // Closing balance is opening plus credit minus debit, using already rounded values:
            // 1300.46 + 500 - 100 = 1700.46.
            bb.setClosingAmt(Double.parseDouble(dc.format((bb.getCreditAmt()+bb.getOpeningAmt())-bb.getDebitAmt())));
            bb.setStatus(rr.getString("accountStatus"));
            
            list.add(bb);
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return list;
}
/**
 * Sums approved, cleared rows strictly before sDate, and eDate is not bound. Any value other than
 * "debit" sums deposits. An empty SUM is SQL NULL, which getDouble reads as 0, and a failure also
 * gives 0.
 */
private double openingAmtOfSavingAccDateWise(int branchId,String sDate,String eDate, String userNo , String credit_debit)
{
    String qq="";
    try(Connection conn=DataBaseConnection.JAVAConnection())
    {
        if(credit_debit.equals("debit"))
        {
            qq="select sum(amount) from customer_withdrwal where date<? and account_no=? and  status='approved' and chequeStatus='cleared' ";
        }
        else
        {
            qq="select sum(amount) from customer_deposit where date<? and account_no=? and  status='approved' and chequeStatus='cleared' ";
        }
        
        PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
        st.setString(1, sDate);
        st.setString(2, userNo);
        ResultSet rr=st.executeQuery();
        if(rr.next())
        {
            return rr.getDouble("sum(amount)");
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return 0;
}
private double debitFormSavingAccountDateWise(int branchId,String sDate,String eDate, String userNo)
{
    try(Connection conn=DataBaseConnection.JAVAConnection())
    {
        // Both date bounds are inclusive.
        String qq="select sum(amount) from customer_withdrwal where account_no=? and date>=? and date<=? and status='approved' and chequeStatus='cleared' ";
        PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
        st.setString(1, userNo);
        st.setString(2, sDate);
        st.setString(3, eDate);
        ResultSet rr=st.executeQuery();
        if(rr.next())
        {
            return rr.getDouble("sum(amount)");
        } 
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return 0;
}
private double creditFormSavingAccountDateWise(int branchId,String sDate,String eDate, String userNo)
{
    try(Connection conn=DataBaseConnection.JAVAConnection())
    {
        String qq="select sum(amount) from customer_deposit where account_no=? and date>=? and date<=? and status='approved' and chequeStatus='cleared' ";
        PreparedStatement st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
        st.setString(1, userNo);
        st.setString(2, sDate);
        st.setString(3, eDate);
        ResultSet rr=st.executeQuery();
        if(rr.next())
        {
            return rr.getDouble("sum(amount)");
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return 0;
}

public double extraIncomeForOpeningBalance(int branchId, String sDate, String startDate, Connection conn)
{
    PreparedStatement st=null;
    ResultSet rr=null;
    try
    {
        // The range is half-open, from startDate inclusive up to sDate exclusive. Parameter 1 is
        // the upper bound and parameter 2 is the lower bound.
        String query="select sum(amount) from  income_table where chequeStatus='cleared' and status='active' and income_date<? and income_date>=? ";
        // Counts only cash income that stayed as cash.
        query=query+"and payment_mode='cash' and transfer_to_bank='N/A' ";
        st=conn.prepareStatement(selectQueWithBranch(query, branchId));
        st.setString(1, sDate);
        st.setString(2, startDate);
        rr=st.executeQuery();
        if(rr.next())
        {
            return rr.getDouble("sum(amount)");
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    finally
    {
        try
        {
            if(st!=null)
            {
                st.close();
            }
            if(rr!=null)
            {
                rr.close();
            }
        }
        catch(Exception ex)
        {
                
        }
    }
    return 0;
}
public double instantBorrowAmount(int branchId,Date fromDate,Date toDate,String borrowId,String type)
{
    String sDate=sdfForDb.format(fromDate);
    String eDate=sdfForDb.format(toDate);
    ArrayList<BorrowerLenderInfo> list=new ArrayList();
    try(Connection con=DataBaseConnection.JAVAConnection())
    {
        String qq="select sum(amount) from borrower_record where borrow_date>=? and borrow_date<=? and status=? and chequeStatus='cleared' ";
        // "-1", compared case-insensitively, means all borrowers. A null borrowId throws inside
        // the try block, so the method returns 0.
        boolean byBorrower=!borrowId.equalsIgnoreCase("-1");
        if(byBorrower)
        {
            // The borrower filter is appended before selectQueWithBranch, so its placeholder stays
            // at index 4.
            qq=qq+" and borrower_id=? ";
        }
        PreparedStatement st=con.prepareStatement(selectQueWithBranch(qq, branchId));
        st.setString(1, sDate);
        st.setString(2, eDate);
        // type is matched against the status column.
        st.setString(3, type);
        if(byBorrower)
        {
            st.setString(4, borrowId);
        }
        ResultSet rr=st.executeQuery();
        if(rr.next())
        {
            return rr.getDouble("sum(amount)");
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return 0;
}
    
}
