/*
 * View-scoped JSF bean for a collection report per branch, DSA and date. view queries rows through
 * ddList and sums their deposit and opening amounts. print puts the list, DSA name, DSA code and
 * display date into the session under "listForPrint", "name", "code" and "chkDate", then opens
 * printDDReport.xhtml. Any later instance built in that session reads those keys back in its
 * constructor and rebuilds the totals. The constructor also loads the DSA and branch lists. For an
 * employee user, when employee-wise data is active, it fixes the DSA to that employee's own code.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.DataBaseMethodsRaviK;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "ddReport")
@ViewScoped
public class DDReportBean implements Serializable {
    
    /**
     * DSAs of the session branch, loaded once in the constructor.
     */
    ArrayList<SelectItem> dsaList;
    /**
     * dsaType holds the chosen DSA code or "all" and is what the queries use. The constructor
     * overwrites its "" start value with the session "code". frequencyType defaults to "all" and
     * is passed to every ddList call.
     */
    String dsaType = "", nameDsa, chkDate, printDate,searchType,dsaCode,frequencyType="all";
    /**
     * Boxed flags: namerndr and disDsa can stay null when the constructor skips their branches.
     * dsaName is true only for the "all" selection.
     */
    Boolean show = false, dsaName = false, namerndr, disDsa;
    /**
     * Report date; defaults to the moment the bean is built.
     */
    Date startdate;
    /**
     * Firm details loaded in the constructor; their name decides renDueDate.
     */
    UserInfo selected;
    ArrayList<UserInfo> list;
    double depositAmt, openingAmt,dueAmt;
    DataBaseMethods dbm = new DataBaseMethods();
    /**
     * The constructor reads the session branch into a local of the same name, so this field starts
     * at 0 and changes only through setBranchId.
     */
    int branchId;
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<>();
    private String username;
    private String designationName;
    private boolean renAllForBranch;
    boolean renDueDate, disAll;
    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    DataBaseMethodsRaviK dbmr=new DataBaseMethodsRaviK();
    String userType;
    
    /**
     * Needs an existing session whose branchId is an Integer; getSession(false) does not create
     * one, and the unboxing cast throws on a missing value.
     */
    public DDReportBean() {
        startdate = new Date();
        Connection conn = DataBaseConnection.JAVAConnection();
        DataBaseMethods db = new DataBaseMethods();
        selected = db.firmDetailsLogo();
        // Due dates are shown only for that firm name, matched case-insensitively.
        if (selected.getName().equalsIgnoreCase("NORTHWIND CAPITAL")) {
            renDueDate = true;
        } else {
            renDueDate = false;
        }
        HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // Local variable; it drives the DSA list below but does not set the branchId field.
        int branchId = (int) ss.getAttribute("branchId");
        String uname = (String) ss.getAttribute("username");
        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
        // values left in the session by print() for the print page
        list = (ArrayList<UserInfo>) ss.getAttribute("listForPrint");
        nameDsa = (String) ss.getAttribute("name");
        dsaType = (String) ss.getAttribute("code");
        printDate = (String) ss.getAttribute("chkDate");
        // A non-null list means print() has already stored results, so the totals are rebuilt from
        // those rows. The name flag is false for "all" and true for a single DSA, matching view().
        // If no code was stored, the flag stays null.
        if (list != null) {
            
            if (dsaType != null) {
                if (dsaType.equals("all")) {
                    namerndr = false;
                } else {
                    namerndr = true;
                }
            }
            // Zeroed before summing, so the totals match only the restored rows, e.g. deposits 500
            // and 250 give 750.
            openingAmt = 0;
            depositAmt = 0;
            for (UserInfo uu : list) {
                depositAmt += uu.getDepositAmt();
                openingAmt += uu.getOpeningAmt();
            }
            
        }
        String userId = dbm.userId();
        dsaList = dbm.allDsaList(branchId, "Loan", conn);
        String empDataStatus = dbm.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);
        // Runs after the session "code" was read, so for an employee with employee-wise data
        // active, the employee's own DSA code replaces any restored code. disDsa is then set to
        // true.
        if (dbm.userType().equals("employee") && (empDataStatus.equalsIgnoreCase("active"))) {
            dsaType = dbm.dsaCodeByEmpUserId(userId, conn);
            disDsa = true;
        }
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, conn);
        // The same connection served the DSA, status, employee and branch lookups; a close failure
        // is ignored.
        try {
            conn.close();
        } catch (Exception e) {
            
        }
        
    }
    
    /**
     * Opens its own connection, closed by try-with-resources, and reads only the first firm_detail
     * row. With no row, or on an exception that is printed, it returns a UserInfo with logo and
     * name unset.
     */
    public UserInfo firmDetailsLogo() {
        UserInfo uu = new UserInfo();
        try {
            try (Connection con = DataBaseConnection.JAVAConnection()) {
                Statement st = con.createStatement();
                String qq = "select logo,name from firm_detail";
                ResultSet rs = st.executeQuery(qq);
                if (rs.next()) {
                    uu.setLogo(rs.getString("logo"));
                    uu.setName(rs.getString("name"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uu;
    }
    
    /**
     * Rebuilds the list and totals for the chosen branch, DSA, date, type and frequency.
     * searchType must be set beforehand, because equalsIgnoreCase is called on it.
     */
    public void view() {
        // Zero means no branch has been chosen through setBranchId; only a message is added.
        if (branchId != 0) {
            Connection conn = DataBaseConnection.JAVAConnection();
            openingAmt = 0;
            depositAmt = 0;
            show = true;
            // "all" hides the single-DSA name. Any other code looks up that DSA's name for the
            // header.
            if (dsaType.equals("all")) {
                dsaName = true;
                namerndr = false;
            } else {
                dsaName = false;
                namerndr = true;

                nameDsa = dbm.dsaNameById(dsaType, conn);
            }
            // chkDate, in year-month-day form, goes to the query; printDate uses a
            // locale-dependent month abbreviation for display.
            chkDate = new SimpleDateFormat("yyyy-MM-dd").format(startdate);
            printDate = new SimpleDateFormat("dd-MMM-yyyy").format(startdate);
            // "all" runs ddList four times, for DD, RD, PL and GL, and joins the results in that
            // order. It then renumbers across the whole list, e.g. 3 DD rows and 2 RD rows get
            // numbers 1 to 5. A single type keeps the numbering ddList returned.
            if(searchType.equalsIgnoreCase("all")){
                list=new ArrayList<>();
                 ArrayList<UserInfo> list1 =dbmr.ddList(branchId,dsaType,chkDate,conn,"DD",frequencyType);
                 ArrayList<UserInfo> list2 =dbmr.ddList(branchId,dsaType,chkDate,conn,"RD",frequencyType);
                  ArrayList<UserInfo> list4 =dbmr.ddList(branchId,dsaType,chkDate,conn,"PL",frequencyType);
                    ArrayList<UserInfo> list5 =dbmr.ddList(branchId,dsaType,chkDate,conn,"GL",frequencyType);
                  list.addAll(list1);
                  list.addAll(list2);
                  list.addAll(list4);
                  list.addAll(list5);
                  for(int i=0;i<list.size();i++){
                      list.get(i).setSno(i+1);
                  }
            }else{
                list =dbmr.ddList(branchId,dsaType,chkDate,conn,searchType,frequencyType);
            }
            
            // Totals were zeroed at the start of view, so they cover only this list.
            for (UserInfo uu : list) {
                depositAmt += uu.getDepositAmt();
                openingAmt += uu.getOpeningAmt();
            }
            try {
                conn.close();
            } catch (Exception e) {
                
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
    }
    
    /**
     * Hands the current results to the print page through the session, then returns the outcome
     * for the report page itself.
     */
    public String print() {
        HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("listForPrint", list);
        ss.setAttribute("name", nameDsa);
        ss.setAttribute("code", dsaType);
        ss.setAttribute("chkDate", printDate);
        RequestContext.getCurrentInstance().execute("window.open('printDDReport.xhtml')");
        return "ddReport.xhtml";
    }
    
    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }
    
    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }
    
    /**
     * Bound to the DSA choice; view treats the exact string "all" as every DSA.
     */
    public String getDsaType() {
        return dsaType;
    }
    
    public void setDsaType(String dsaType) {
        this.dsaType = dsaType;
    }
    
    public Boolean getShow() {
        return show;
    }
    
    public void setShow(Boolean show) {
        this.show = show;
    }
    
    public Date getStartdate() {
        return startdate;
    }
    
    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }
    
    public ArrayList<UserInfo> getList() {
        return list;
    }
    
    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
    }
    
    public Boolean getDsaName() {
        return dsaName;
    }
    
    public void setDsaName(Boolean dsaName) {
        this.dsaName = dsaName;
    }
    
    public String getNameDsa() {
        return nameDsa;
    }
    
    public void setNameDsa(String nameDsa) {
        this.nameDsa = nameDsa;
    }
    
    public Boolean getNamerndr() {
        return namerndr;
    }
    
    public void setNamerndr(Boolean namerndr) {
        this.namerndr = namerndr;
    }
    
    public String getChkDate() {
        return chkDate;
    }
    
    public void setChkDate(String chkDate) {
        this.chkDate = chkDate;
    }
    
    public double getDepositAmt() {
        return depositAmt;
    }
    
    public void setDepositAmt(double depositAmt) {
        this.depositAmt = depositAmt;
    }
    
    public double getOpeningAmt() {
        return openingAmt;
    }
    
    public void setOpeningAmt(double openingAmt) {
        this.openingAmt = openingAmt;
    }
    
    public String getPrintDate() {
        return printDate;
    }
    
    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public double getDueAmt() {
        return dueAmt;
    }

    public void setDueAmt(double dueAmt) {
        this.dueAmt = dueAmt;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public Boolean getDisDsa() {
        return disDsa;
    }

    public void setDisDsa(Boolean disDsa) {
        this.disDsa = disDsa;
    }

    /**
     * The only way the branchId field becomes non-zero, which view requires.
     */
    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDesignationName() {
        return designationName;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public boolean isRenAllForBranch() {
        return renAllForBranch;
    }

    public void setRenAllForBranch(boolean renAllForBranch) {
        this.renAllForBranch = renAllForBranch;
    }

    public boolean isRenDueDate() {
        return renDueDate;
    }

    public void setRenDueDate(boolean renDueDate) {
        this.renDueDate = renDueDate;
    }

    public boolean isDisAll() {
        return disAll;
    }

    public void setDisAll(boolean disAll) {
        this.disAll = disAll;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public UserInfo getSelected() {
        return selected;
    }

    public void setSelected(UserInfo selected) {
        this.selected = selected;
    }

    public DataBaseMethods getDbm() {
        return dbm;
    }

    public void setDbm(DataBaseMethods dbm) {
        this.dbm = dbm;
    }

    public String getBranchUserId() {
        return branchUserId;
    }

    public void setBranchUserId(String branchUserId) {
        this.branchUserId = branchUserId;
    }

    public DataBaseMethodsHemant getDbmh() {
        return dbmh;
    }

    public void setDbmh(DataBaseMethodsHemant dbmh) {
        this.dbmh = dbmh;
    }

    /**
     * Passed unchanged to every ddList call, including all four calls of the "all" search.
     */
    public String getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(String frequencyType) {
        this.frequencyType = frequencyType;
    }
    
}
