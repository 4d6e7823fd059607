/*
 * Builds the data for a printable list of collected loan EMI payments from values another page
 * left in the HTTP session: the loan list, the collection date and a search type. The constructor
 * reads them once when the view is created, turns on one of two display flags and composes a
 * heading, and the getters then serve the page.
 */
package main_package;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printPayMultipleLoanEmi")
@ViewScoped
public class PrintPayMultipleLoanEmiBean implements Serializable {

    ArrayList<LoanInfo> allDDList = new ArrayList<LoanInfo>();
    Date payDate;
    String detail;
    String searchType;
    boolean check1,check2;

    /**
     * Needs an existing session, because getSession(false) returns null rather than creating one.
     * The session must also hold collectionDate as a Date, since a null payDate makes the format
     * call throw.
     */
    public PrintPayMultipleLoanEmiBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        allDDList = (ArrayList<LoanInfo>) ss.getAttribute("collectionLoanEMiList");
        payDate = (Date) ss.getAttribute("collectionDate");
        searchType = (String) ss.getAttribute("printData");
        
         HeaderBean hh = new HeaderBean();
        // One of check1 and check2 always ends up true. check1 is chosen only when HeaderBean
        // reports the software type and the search type is loan in any letter case.
        if (hh.isShowSoftwareType() && searchType.equalsIgnoreCase("loan")) {
        check1 = true;
        check2 = false;
        } else {
            check1 = false;
            check2 = true;
        }
        detail = searchType+" Collection List of " + new SimpleDateFormat("dd-MMM-yyyy").format(payDate);
    }

    public ArrayList<LoanInfo> getAllDDList() {
        return allDDList;
    }

    public void setAllDDList(ArrayList<LoanInfo> allDDList) {
        this.allDDList = allDDList;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean isCheck1() {
        return check1;
    }

    public void setCheck1(boolean check1) {
        this.check1 = check1;
    }

    public boolean isCheck2() {
        return check2;
    }

    public void setCheck2(boolean check2) {
        this.check2 = check2;
    }
}
