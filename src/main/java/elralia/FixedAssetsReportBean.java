/*
 * Lists fixed asset records for the session's branch over a date range, and for a selected row
 * loads that item's sale or purchase details into one shared detail list. view fills list and sets
 * show, or posts a "No Record Found" message when the result is empty. saleData and pData both
 * write saleList and set label to tell the page which kind of detail it holds. The print methods
 * put the dates, and for purchases also the list, into the session and open a print page in a new
 * browser window.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;

import org.primefaces.context.RequestContext;

@ManagedBean(name="fixedAssetsReport")
@ViewScoped

public class FixedAssetsReportBean implements Serializable {
    
    Date startDate = new Date();
    Date endDate = new Date();
    
    /**
     * Main report rows; saleList holds the detail rows for the selected item, whether sale or
     * purchase.
     */
    ArrayList<BorrowerLenderInfo> list;
    ArrayList<BorrowerLenderInfo> saleList;
    ArrayList<BorrowerLenderInfo> pList;
    
    boolean show;
    boolean showSale;
    
    BorrowerLenderInfo selected;
    
    /**
     * Set to "Sale" or "Purchase" by the last detail loader to describe what saleList contains.
     */
    String label;
    
    DataBaseReportMethods dbrm = new DataBaseReportMethods();

    /**
     * The default range covers the past year: startDate is moved back one year from the current
     * time, while endDate keeps the current time.
     */
    public FixedAssetsReportBean() {
        startDate.setYear(startDate.getYear() - 1);
    }
    
    
    public void view() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // Needs a branchId attribute in the session; if it is absent, unboxing null throws
        // NullPointerException.
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        
        list = dbrm.fixedAssetsReport(branchId, startDate, endDate, conn);
         
        // show is cleared on an empty result, so a table from an earlier search is hidden.
        if(list.size()>0) { show = true; } else {show = false; FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found")); }
       
        try { conn.close(); } catch(Exception e) { }
    }
    
    public void saleData() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
       
        label = "Sale"; 
        // selected must be set by the page before this call, since it is dereferenced directly.
        saleList =  dbrm.saleFixedAssetsDetail(selected.getItemName(), startDate, endDate, branchId); 
        try { conn.close(); } catch(Exception e) { }
        
        showSale = true;
    }
    
    
    public void printPurchase() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        
        // Both print methods write the same startDate and endDate session keys, so each overwrites
        // the values stored by the other.
        ss.setAttribute("startDate", startDate); ss.setAttribute("endDate", endDate);
        ss.setAttribute("list", list);
        RequestContext.getCurrentInstance().execute("window.open('printPurchaseFixedAsset.xhtml')");
    }
    
    public void printSale() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        
        ss.setAttribute("startDate", startDate); ss.setAttribute("endDate", endDate);
        RequestContext.getCurrentInstance().execute("window.open('printSaleFixedAsset.xhtml')");
    }
    
    public void pData() {
         HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        
        label = "Purchase";
        // Purchase detail reuses saleList and replaces any sale rows loaded earlier.
        saleList = dbrm.purchaseFixedAssetsDetail(branchId, selected.getItemName(), startDate, endDate, conn);
       
        try { conn.close(); } catch(Exception e) { }
        
        showSale = true;
    }
    
    
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public ArrayList<BorrowerLenderInfo> getList() {
        return list;
    }

    public void setList(ArrayList<BorrowerLenderInfo> list) {
        this.list = list;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }


    public BorrowerLenderInfo getSelected() {
        return selected;
    }

    public void setSelected(BorrowerLenderInfo selected) {
        this.selected = selected;
    }

    public ArrayList<BorrowerLenderInfo> getSaleList() {
        return saleList;
    }

    public void setSaleList(ArrayList<BorrowerLenderInfo> saleList) {
        this.saleList = saleList;
    }

    public ArrayList<BorrowerLenderInfo> getpList() {
        return pList;
    }

    public void setpList(ArrayList<BorrowerLenderInfo> pList) {
        this.pList = pList;
    }

    public boolean isShowSale() {
        return showSale;
    }

    public void setShowSale(boolean showSale) {
        this.showSale = showSale;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    }
