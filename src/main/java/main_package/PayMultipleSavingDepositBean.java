/*
 * Backs a JSF view that deposits cash into several saving accounts of one center at once.
 * svAccListByCenter loads the center's accounts, and the view picks rows into multiSelectList.
 * confirmation keeps the rows with a positive amount. insertAmount records each deposit, adds it
 * to the account balance and adds it to company capital. The flags show, showConfirmTable and
 * showPaidTable move the view from the account list to the confirmation table to the paid summary.
 * Actions that read branchId need an existing session holding that attribute.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "payMultipleSavingDeposit")
@ViewScoped
public class PayMultipleSavingDepositBean implements Serializable {

    DataBaseMethods dbm = new DataBaseMethods();
    ArrayList<SelectItem> centerList;
    ArrayList<SavingAccountInfo> svAccList;
    ArrayList<SavingAccountInfo> multiSelectList;
    ArrayList<SavingAccountInfo> confirmationList;
    ArrayList<SavingAccountInfo> paidList;
    String center;
    String centerName;
    Date paidDate;
    double totalAmount;
    boolean show;
    boolean showConfirmTable;
    boolean showPaidTable;

    /**
     * Loads the branch's centers for the dropdown and defaults the deposit date to the current
     * time.
     */
    public PayMultipleSavingDepositBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        centerList = dbm.allcenter(branchId, "all", conn);
        paidDate = new Date();
        try{conn.close();}catch(Exception e){}
    }

    /**
     * show is set only when the center has accounts, and centerName is looked up only in that
     * case. An empty result keeps the list hidden and adds a notice.
     */
    public void svAccListByCenter() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        svAccList = dbm.savingAccountListByCenter(branchId, center, conn);
        if (svAccList.size() > 0) {
            show = true;
            centerName = dbm.centerNameCodeById(center, conn);
        } else {
            show = false;
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found!!! "));
        }
        try{conn.close();}catch(Exception e){}
    }

    /**
     * totalAmount sums all selected rows, but only rows with a positive amount are confirmed and
     * numbered from 1. For example, amounts 200, 0 and 150 give a total of 350 and two confirmed
     * rows.
     */
    public void confirmation() {

        confirmationList = new ArrayList<SavingAccountInfo>();
        int sno = 1;
        showConfirmTable = true;
        totalAmount = 0;
        for (int i = 0; i < multiSelectList.size(); i++) {
            totalAmount += multiSelectList.get(i).getAmount();
            if (multiSelectList.get(i).getAmount() > 0) {
                multiSelectList.get(i).setSno(sno++);
                confirmationList.add(multiSelectList.get(i));
            }
        }
    }

    /**
     * Each confirmed row is posted as an approved cash deposit dated paidDate. A row whose insert
     * reports no rows is left out of paidList without a message.
     */
    public void insertAmount() {
        Connection conn = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        paidList = new ArrayList<SavingAccountInfo>();

        for (SavingAccountInfo ff : confirmationList) {
            int n = dbm.userDeposit(branchId, ff.getAccountNo(), String.valueOf(ff.getAmount()), paidDate, "Cash", "", paidDate, "", "approved", "N/A", "Saving Amount", ff.getDsacode());
            if (n >= 1) {
                // The class-level lock makes the read, add and write of the balance run one at a
                // time among all instances of this bean in the JVM. For example, a balance of 1000
                // plus a deposit of 250 is written back as 1250.
                synchronized (PayMultipleSavingDepositBean.class) {
                    double preAmount = dbm.acconuntHolderAmountByAccountNo(ff.getAccountNo());
                    Double newAmount = preAmount + ff.getAmount();
                    dbm.updateSavingAmountByAccountNo(ff.getAccountNo(), newAmount);
                }
                dbm.increaseCompanyCapitalAmount(branchId, ff.getAmount(), conn);
                paidList.add(ff);
            }
        }
        // The paid summary replaces both earlier tables, and totalAmount is recomputed over
        // paidList only.
        showConfirmTable = false;
        showPaidTable = true;
        show = false;
        int k = 1;
        totalAmount = 0;
        for (SavingAccountInfo mm : paidList) {
            mm.setSno(k++);
            totalAmount += mm.getAmount();
        }
        try{conn.close();}catch(Exception e){}
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public ArrayList<SavingAccountInfo> getSvAccList() {
        return svAccList;
    }

    public void setSvAccList(ArrayList<SavingAccountInfo> svAccList) {
        this.svAccList = svAccList;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public Date getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ArrayList<SavingAccountInfo> getMultiSelectList() {
        return multiSelectList;
    }

    public void setMultiSelectList(ArrayList<SavingAccountInfo> multiSelectList) {
        this.multiSelectList = multiSelectList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public ArrayList<SavingAccountInfo> getConfirmationList() {
        return confirmationList;
    }

    public void setConfirmationList(ArrayList<SavingAccountInfo> confirmationList) {
        this.confirmationList = confirmationList;
    }

    public ArrayList<SavingAccountInfo> getPaidList() {
        return paidList;
    }

    public void setPaidList(ArrayList<SavingAccountInfo> paidList) {
        this.paidList = paidList;
    }

    public boolean isShowConfirmTable() {
        return showConfirmTable;
    }

    public void setShowConfirmTable(boolean showConfirmTable) {
        this.showConfirmTable = showConfirmTable;
    }

    public boolean isShowPaidTable() {
        return showPaidTable;
    }

    public void setShowPaidTable(boolean showPaidTable) {
        this.showPaidTable = showPaidTable;
    }

}
