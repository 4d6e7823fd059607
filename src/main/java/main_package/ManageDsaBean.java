/*
 * Backs a view-scoped JSF page that lists the records returned by viewAllDsa for the session's
 * branch and lets the user edit or delete one of them. The constructor loads that list, and a code
 * from dsaAccountNo, using the Integer branchId held in the existing HTTP session. The page must
 * set selectedVar before edit or delete runs. edit copies the selected record into the form fields
 * and loads detailsList, and update then writes each detailsList row back with the shared name,
 * mobile and address. After a successful update or delete the list is reloaded so the table
 * matches the database.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * View scope keeps llist, selectedVar and detailsList alive across the ajax requests of one page,
 * so edit and a later update see the same selection; Serializable is needed because view-scoped
 * state can be stored with the session.
 */
@ManagedBean(name = "manageDsa")
@ViewScoped
public class ManageDsaBean implements Serializable {

    /**
     * Form fields bound to the page; code starts as the dsaAccountNo value from the constructor
     * and is replaced by the selected record's code in edit.
     */
    String address, name, code, commissionType, numType, maxNum, mobile, limitVal, id, commission_type;
    /**
     * text starts true and commissionValue() sets it to false; the page reads it through isText.
     */
    boolean text = true;
    double commissionValue = 0;
    /**
     * commissionListDsa has no initializer, so it must be filled through setCommissionListDsa
     * before commissionValue() runs.
     */
    ArrayList<LoanInfo> commissionListDsa;
    ArrayList<String> com = new ArrayList<String>();
    ArrayList<DsaListInfo> llist;
    DsaListInfo selectedVar;
    double commission_value;
    /**
     * detailsList starts empty, so an update() before edit() loops zero times, leaves i at 0 and
     * shows the error message.
     */
    ArrayList<LoanInfo> detailsList = new ArrayList<LoanInfo>();
    /**
     * One DataBaseMethods instance serves every query and update of this bean.
     */
    DataBaseMethods obj = new DataBaseMethods();

    public ManageDsaBean() {
        // getSession(false) never creates a session, so the constructor expects one that already
        // holds branchId as an Integer, which the cast unboxes.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        // One connection is shared by both lookups and closed right after; a failure on close is
        // ignored.
        Connection conn = DataBaseConnection.JAVAConnection();
        llist = obj.viewAllDsa(branchId, conn);
        code = obj.dsaAccountNo(branchId, conn);
        try {
            conn.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Action run from a row component: it records the chosen commissionType on one entry of
     * commissionListDsa and sets limitVal from that type.
     */
    public void commissionValue() {
        limitVal = "";
        // commissionType must be non-null here; "flat" gives limitVal "6" and any other value
        // gives "2".
        if (commissionType.equals("flat")) {
            limitVal = "6";
        } else {
            limitVal = "2";
        }
        text = false;
        FacesContext context = FacesContext.getCurrentInstance();
        // The row number is the "val" attribute of the component that triggered this call and is
        // 1-based, so sno 3 selects index 2.
        int sno = (Integer) UIComponent.getCurrentComponent(context).getAttributes().get("val");

        // The test is true when an entry's getSno equals sno, but the write goes to position sno -
        // 1 rather than to ff, so this relies on entry sno sitting at that index.
        for (LoanInfo ff : commissionListDsa) {
            if ((ff.getSno() - 1) == (sno - 1)) {
                commissionListDsa.get(sno - 1).setCommissionType(commissionType);
            }
        }

    }

    /**
     * Copies the selected record into the form fields and loads its detail rows by code;
     * selectedVar must be set first.
     */
    public void edit() {
        address = selectedVar.getAddress();
        name = selectedVar.getName();
        code = selectedVar.getCode();
        mobile = selectedVar.getMobile();
        id = selectedVar.getId();
        commission_type = selectedVar.getCommission_type();
        commission_value = selectedVar.getCommission_value();
        // These rows are what update() later writes back, one call per row.
        detailsList = obj.detailsList(selectedVar.getCode());

    }

    /**
     * Writes every detailsList row with the form's name, mobile and address, so those three values
     * go to all rows of the record.
     */
    public void update() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        int i = 0;
        for (LoanInfo ff : detailsList) {
            // A row keeps its own commission type and amount only when the type is non-empty;
            // otherwise it is saved with an empty type and 0.0.
            if (ff.getCommissionType() != null && !ff.getCommissionType().isEmpty() && String.valueOf(ff.getCommission()) != null && !String.valueOf(ff.getCommission()).isEmpty()) {
                // i is overwritten on each pass, so the check below uses the last row's result:
                // rows returning 1 then 0 end with i = 0 and the error message.
                i = obj.updateDsa(ff.getId(), name, mobile, address, ff.getCommissionType(), ff.getCommission());
            } else {
                i = obj.updateDsa(ff.getId(), name, mobile, address, "", 0.0);
            }
        }

        // On success the list is reloaded with a fresh connection so the table shows the saved
        // values.
        if (i > 0) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("DSA Detail update Sucessfully"));
            Connection conn = DataBaseConnection.JAVAConnection();
            llist = obj.viewAllDsa(branchId, conn);

            try {
                conn.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }

        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occuered!!!"));
        }

    }

    /**
     * Deletes the record in selectedVar by its id and reloads the branch list when deletedsa
     * reports at least one affected row.
     */
    public void delete() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String idp = selectedVar.getId();

        int i = obj.deletedsa(idp);
        if (i > 0) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Delete Sucessfully"));
            Connection conn = DataBaseConnection.JAVAConnection();
            llist = obj.viewAllDsa(branchId, conn);
            try {
                conn.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occuered!!!"));

        }

    }

    /**
     * @return the llist
     */
    public ArrayList<DsaListInfo> getLlist() {
        return llist;
    }

    /**
     * @param llist the llist to set
     */
    public void setLlist(ArrayList<DsaListInfo> llist) {
        this.llist = llist;
    }

    /**
     * @return the selectedVar
     */
    public DsaListInfo getSelectedVar() {
        return selectedVar;
    }

    /**
     * @param selectedVar the selectedVar to set
     */
    public void setSelectedVar(DsaListInfo selectedVar) {
        this.selectedVar = selectedVar;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the commission_type
     */
    public String getCommission_type() {
        return commission_type;
    }

    /**
     * @return the detailsList
     */
    public ArrayList<LoanInfo> getDetailsList() {
        return detailsList;
    }

    /**
     * @param detailsList the detailsList to set
     */
    public void setDetailsList(ArrayList<LoanInfo> detailsList) {
        this.detailsList = detailsList;
    }

    /**
     * @param commission_type the commission_type to set
     */
    public void setCommission_type(String commission_type) {
        this.commission_type = commission_type;
    }

    /**
     * @return the commission_value
     */
    public double getCommission_value() {
        return commission_value;
    }

    /**
     * @param commission_value the commission_value to set
     */
    public void setCommission_value(double commission_value) {
        this.commission_value = commission_value;
    }

    /**
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return the commissionType
     */
    public String getCommissionType() {
        return commissionType;
    }

    /**
     * @param commissionType the commissionType to set
     */
    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    /**
     * @return the commissionValue
     */
    public double getCommissionValue() {
        return commissionValue;
    }

    /**
     * @param commissionValue the commissionValue to set
     */
    public void setCommissionValue(double commissionValue) {
        this.commissionValue = commissionValue;
    }

    /**
     * @return the text
     */
    public boolean isText() {
        return text;
    }

    /**
     * @param text the text to set
     */
    public void setText(boolean text) {
        this.text = text;
    }

    /**
     * @return the numType
     */
    public String getNumType() {
        return numType;
    }

    /**
     * @param numType the numType to set
     */
    public void setNumType(String numType) {
        this.numType = numType;
    }

    /**
     * @return the maxNum
     */
    public String getMaxNum() {
        return maxNum;
    }

    /**
     * @param maxNum the maxNum to set
     */
    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * @return the limitVal
     */
    public String getLimitVal() {
        return limitVal;
    }

    /**
     * @param limitVal the limitVal to set
     */
    public void setLimitVal(String limitVal) {
        this.limitVal = limitVal;
    }

    /**
     * @return the com
     */
    public ArrayList<String> getCom() {
        return com;
    }

    /**
     * @param com the com to set
     */
    public void setCom(ArrayList<String> com) {
        this.com = com;
    }

    /**
     * @return the commissionListDsa
     */
    public ArrayList<LoanInfo> getCommissionListDsa() {
        return commissionListDsa;
    }

    /**
     * @param commissionListDsa the commissionListDsa to set
     */
    public void setCommissionListDsa(ArrayList<LoanInfo> commissionListDsa) {
        // This setter is the only code in this class that fills commissionListDsa, which
        // commissionValue() reads.
        this.commissionListDsa = commissionListDsa;
    }
}
