/*
 * Backs a JSF view that finds shareholders missing a PAN, gender or pin code and exports them to
 * Excel. loadList builds a query from the optional fromDate and toDate filters the view sets,
 * refills shareholderList and updates totalMembers. downloadExcelBranchWise calls loadList itself,
 * groups the rows by branch name, and writes a summary sheet plus one sheet per branch. It then
 * streams the workbook as the HTTP response and ends JSF processing. The list and the dates are
 * state shared between the view and both actions.
 */
package dradeBex;

import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import main_package.DataBaseConnection;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Registered as shareholderBean and view-scoped, so the list and filter dates persist across
 * postbacks on the same view.
 */
@ManagedBean(name = "shareholderBean")
@ViewScoped
public class DradeBexBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ShareholderModel> shareholderList = new ArrayList<>();
    private Date fromDate;
    private Date toDate;
    private int totalMembers;

    public void loadList() {
        // Cleared in place before querying, so repeated loads replace rows instead of appending to
        // them.
        shareholderList.clear();

        try (Connection conn = DataBaseConnection.JAVAConnection()) {

        	 // DISTINCT drops rows identical in all selected columns, and the LEFT JOIN keeps
        	 // shareholders with no matching firm_detail row, leaving branch_name null. A row
        	 // qualifies when any one of PAN, gender or pin_code is null or blank after TRIM. The
        	 // OR group is bracketed so the date conditions appended below restrict the whole
        	 // group.
        	 StringBuilder query = new StringBuilder(
        			    "SELECT DISTINCT  s.branch_id, f.branch_name, s.shareholderno, s.office_date, s.address, "
        			    + "s.first_applicantName, s.father_husband_name, s.unique_id, s.PAN, s.gender, s.pin_code "
        			    + "FROM shareholder_info s " 
        			    + "LEFT JOIN firm_detail f ON s.branch_id = f.id "
        			    + "WHERE "
        			    + "(s.PAN IS NULL OR TRIM(s.PAN) = '' OR "
        			    + "s.gender IS NULL OR TRIM(s.gender) = '' OR "
        			    + "s.pin_code IS NULL OR TRIM(s.pin_code) = '') "
        			);
            // Placeholders are appended in the same order they are bound below, and both blocks
            // must stay in step.
            if (fromDate != null) {
                query.append(" AND s.office_date >= ? ");
            }

            if (toDate != null) {
                query.append(" AND s.office_date <= ? ");
            }

            PreparedStatement ps = conn.prepareStatement(query.toString());

            // Holds the next placeholder index. With both dates set, fromDate binds to 1 and
            // toDate to 2; with only toDate set, toDate binds to 1.
            int paramIndex = 1;

            if (fromDate != null) {
                // Both bounds are inclusive, and the java.util.Date is converted through its
                // millisecond value.
                ps.setDate(paramIndex++, new java.sql.Date(fromDate.getTime()));
            }
            if (toDate != null) {
                ps.setDate(paramIndex++, new java.sql.Date(toDate.getTime()));
            }

            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                ShareholderModel s = new ShareholderModel();

                s.setBranchId(rs.getString("branch_id"));
                s.setBranchName(rs.getString("branch_name"));
                s.setShareholderno(rs.getString("shareholderno"));
                // office_date is read as a string, so its text is whatever the driver produces for
                // that column.
                s.setApplicationDate(rs.getString("office_date"));
                s.setFirstName(rs.getString("first_applicantName"));
                s.setFatherName(rs.getString("father_husband_name"));
                s.setUniqueId(rs.getString("unique_id"));
                s.setPan(rs.getString("PAN"));
                s.setGender(rs.getString("gender"));
                s.setPinCode(rs.getString("pin_code"));
                s.setAddress(rs.getString("address"));

                shareholderList.add(s);
            }

            rs.close();
            ps.close();

        } catch (Exception ex) {
        	
            // Any failure is only printed: the list keeps the rows read before it, and the method
            // returns normally.
            ex.printStackTrace();
        }
       // Counted after the try, so the count matches the list even when the query failed part way.
       totalMembers = shareholderList.size();
       System.out.println("totalMembers" + totalMembers);
    }

    public void downloadExcelBranchWise() {

        // Reloads so the file matches the current filter dates rather than a list loaded earlier.
        loadList(); // uses filters

        // The workbook is closed by try-with-resources. Null branch names map to Unknown because
        // groupingBy rejects null keys. groupingBy also promises no key order, so branches are not
        // sorted in the summary rows or in the sheet order.
        try (Workbook workbook = new XSSFWorkbook()) {

            // Group by Branch Name
            Map<String, List<ShareholderModel>> branchMap =
                    shareholderList.stream()
                            .collect(Collectors.groupingBy(
                                    s -> s.getBranchName() == null ? "Unknown" : s.getBranchName()
                            ));

         // ================= SUMMARY SHEET =================
            Sheet summarySheet = workbook.createSheet("Branch Summary");

            // One bold style is shared by every header, title and grand-total cell instead of
            // creating a new style per cell.
            CellStyle headerStyle = workbook.createCellStyle();
            Font font = workbook.createFont();
            font.setBoldweight(Font.BOLDWEIGHT_BOLD);
            headerStyle.setFont(font);

            // Row 0 is the header, branch rows start at 1, and the grand total follows the last
            // branch.
            int summaryRowNum = 0;

            Row summaryHeader = summarySheet.createRow(summaryRowNum++);

            Cell h1 = summaryHeader.createCell(0);
            h1.setCellValue("Branch Name");
            h1.setCellStyle(headerStyle);

            Cell h2 = summaryHeader.createCell(1);
            h2.setCellValue("Total Members");
            h2.setCellStyle(headerStyle);

            // Every loaded row falls into exactly one group, so grandTotal equals the list size;
            // for example, 3 rows in one branch and 2 in Unknown give 5.
            int grandTotal = 0;

            for (String branch : branchMap.keySet()) {

                int branchTotal = branchMap.get(branch).size();
                grandTotal += branchTotal;

                Row row = summarySheet.createRow(summaryRowNum++);
                row.createCell(0).setCellValue(branch);
                row.createCell(1).setCellValue(branchTotal);
            }

            Row grandRow = summarySheet.createRow(summaryRowNum++);
            Cell g1 = grandRow.createCell(0);
            g1.setCellValue("Grand Total");
            g1.setCellStyle(headerStyle);

            Cell g2 = grandRow.createCell(1);
            g2.setCellValue(grandTotal);
            g2.setCellStyle(headerStyle);

            // Sized after all rows exist, so the widths fit the longest value.
            summarySheet.autoSizeColumn(0);
            summarySheet.autoSizeColumn(1);

         // ================= NORMAL BRANCH SHEETS =================

            for (String branch : branchMap.keySet()) {

                // Sheet names come from branch names, with characters POI rejects replaced and a
                // numeric suffix added when the name repeats an existing sheet, such as Branch
                // Summary.
                Sheet sheet = workbook.createSheet(uniqueSheetName(workbook, branch));

                // Each branch sheet uses row 0 for the title, row 1 for the member count, leaves
                // row 2 empty, puts headers in row 3 and data from row 4.
                int rowNum = 0;

                // Branch Title
                Row branchTitle = sheet.createRow(rowNum++);
                Cell titleCell = branchTitle.createCell(0);
                titleCell.setCellValue("Branch : " + branch);
                titleCell.setCellStyle(headerStyle);

                // Total Members
                Row totalRow = sheet.createRow(rowNum++);
                totalRow.createCell(0).setCellValue("Total Members");
                totalRow.createCell(1).setCellValue(branchMap.get(branch).size());

                rowNum++; // empty row

                // Header
                Row header = sheet.createRow(rowNum++);
                // The column order here must match cell indices 0 to 8 in the data loop below.
                String[] columns = {
                        "Shareholder No", "Application Date", "First Name",
                        "Father Name", "Unique ID", "PAN", "Gender", "Pin Code","Address"
                };

                for (int i = 0; i < columns.length; i++) {
                    Cell cell = header.createCell(i);
                    cell.setCellValue(columns[i]);
                    cell.setCellStyle(headerStyle);
                }

                // Data
                for (ShareholderModel s : branchMap.get(branch)) {

                    Row row = sheet.createRow(rowNum++);
                    row.createCell(0).setCellValue(s.getShareholderno());
                    row.createCell(1).setCellValue(s.getApplicationDate());
                    row.createCell(2).setCellValue(s.getFirstName());
                    row.createCell(3).setCellValue(s.getFatherName());
                    row.createCell(4).setCellValue(s.getUniqueId());
                    row.createCell(5).setCellValue(s.getPan());
                    row.createCell(6).setCellValue(s.getGender());
                    row.createCell(7).setCellValue(s.getPinCode());
                    row.createCell(8).setCellValue(s.getAddress());
                }

                for (int i = 0; i < columns.length; i++) {
                    sheet.autoSizeColumn(i);
                }
            }

            FacesContext context = FacesContext.getCurrentInstance();
            HttpServletResponse response =
                    (HttpServletResponse) context.getExternalContext().getResponse();

            // Clears buffered output and headers so the file is not mixed with page content; the
            // servlet API throws if the response is already committed.
            response.reset();
            response.setContentType(
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The attachment disposition makes the browser download the file under this fixed
            // name.
            response.setHeader("Content-Disposition",
                    "attachment; filename=BranchWiseShareholderReport.xlsx");

            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
            out.close();

            // Tells JSF to skip rendering the view, which would otherwise write to the response
            // the workbook has already filled.
            context.responseComplete();

        } catch (Exception ex) {
            // On failure the stack trace is printed, and the user receives no error message.
            ex.printStackTrace();
        }
    }

    /**
     * createSafeSheetName replaces characters Excel forbids and cuts the name to 31 characters.
     * While a name is taken, the suffixes (2), (3) and so on are tried, trimming the base so the
     * result stays within 31 characters. A branch named Branch Summary becomes Branch Summary (2),
     * and a 31-character base with suffix " (2)" keeps its first 27 characters.
     */
    private static String uniqueSheetName(Workbook workbook, String branch) {
        String base = WorkbookUtil.createSafeSheetName(branch);
        String name = base;
        int n = 2;
        while (workbook.getSheet(name) != null) {
            String suffix = " (" + n++ + ")";
            name = base.substring(0, Math.min(base.length(), 31 - suffix.length())) + suffix;
        }
        return name;
    }

    /* ================= GETTERS & SETTERS ================= */

    public List<ShareholderModel> getShareholderList() {
        // Returns the live list, which loadList clears and refills.
        return shareholderList;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

	public int getTotalMembers() {
		// Recomputes from the list on every read, so a value passed to setTotalMembers lasts only
		// until the next get.
		return totalMembers = shareholderList.size();
	}

	public void setTotalMembers(int totalMembers) {
		this.totalMembers = totalMembers;
	}

	/**
	 * The list is used as given, and loadList later clears it in place, so it must be mutable.
	 */
	public void setShareholderList(List<ShareholderModel> shareholderList) {
		this.shareholderList = shareholderList;
	}

}
