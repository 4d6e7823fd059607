/*
 * Backs a view-scoped JSF page for recording holidays, and also holds routines that write fixed
 * batches of rows straight into ledger tables. On creation it loads the holiday list through
 * DataBaseMethodsSalary and keeps that list's size in totalHoliday. defineHoliday accepts only a
 * Sunday, rejects a date already on record, adds the holiday and reloads the list on the same
 * connection. expense writes one income_table row per entry of two parallel local arrays, stamped
 * with the bean's current date. insertExcel walks parallel loan arrays and, for each index,
 * inserts a NEFT row itself and then has insertExcel2 insert the matching CASH row.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodsSalary;

import other_package.ReportInfo;

/**
 * Because the bean is view-scoped and Serializable, its fields keep their values across postbacks
 * of the same view, so holidayList and totalHoliday stay as last loaded until a method replaces
 * them.
 */
@SuppressWarnings("unused")
@ManagedBean(name="defineHolidayBean")
@ViewScoped
public class DefineHolidayBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Defaults to the moment the bean is created. The page's date input overwrites it.
	 * defineHoliday sets it to null after a duplicate or after a successful add.
	 */
	Date date=new Date(); 
	/**
	 * Passed unchanged to addHoliday. Nothing here compares it with date.
	 */
	Date tillDate=new Date(); 
	String description;
	boolean ontime = false;
	/**
	 * The constructor and defineHoliday keep this equal to holidayList.size(). setTotalHoliday can
	 * change it on its own.
	 */
	int totalHoliday;
	ArrayList<ReportInfo> holidayList;
	 
	/**
	 * The caller supplies a connection for every call and closes it afterwards.
	 */
	DataBaseMethodsSalary obj = new DataBaseMethodsSalary();
	public DefineHolidayBean() {
		// The connection is used only for the initial load and is closed straight away. A failure
		// while closing is ignored.
		Connection con = DataBaseConnection.JAVAConnection();
		holidayList = obj.allHolidayList(con);
		totalHoliday = holidayList.size();
		try {
			con.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Outcome is reported only through FacesMessages with a null client id, so they show as global
	 * messages on the page.
	 */
	public void defineHoliday(){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// DAY_OF_WEEK follows Calendar.SUNDAY = 1 through SATURDAY = 7, measured in the default
		// time zone. A Sunday gives 1 and passes. A Monday gives 2 and falls to the else branch
		// without opening a connection.
		int day = cal.get(Calendar.DAY_OF_WEEK);
		if(day==1){
			Connection con = DataBaseConnection.JAVAConnection();
			// Any count of one or more means the date is already stored, so nothing is inserted.
			int j = obj.checkDuplicateHoliday(date, con);
			if(j>=1){
				// Clearing date empties the page's input. A later call made without choosing a new
				// date would reach cal.setTime(null).
				date=null;
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(" Date Maintioned Already Holiday!!! "));
			}else{
				
				// Only a return value of exactly 1 counts as success. Zero or any other count
				// shows the failure message and leaves date and the list unchanged.
				int i= obj.addHoliday(date,tillDate,description,con);
				if(i==1){
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Holiday Defined SucessFully"));
					// The list is reloaded on the still-open connection, before it is closed
					// below, so the new holiday appears and totalHoliday is recounted from the
					// fresh list.
					holidayList = obj.allHolidayList(con);
					date=null;
					totalHoliday = holidayList.size();
				}else{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Holiday Not Defined...."));
				}
			}
			// Runs on every Sunday path, duplicate or not, so the connection opened above is
			// always released.
			try {
				con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(" Please Select Date Only when Sunday ..!!!! "));
		}
	}
	 
	/**
	 * Writes one income_table row per head through a single prepared statement reused for each
	 * row. The date field supplies both date columns.
	 */
	public void expense() {
        System.out.println("Date value :"+date);
        String[] expense_headdArray = {
               
        		"Forecloser Charges",
                "Alwar Branch Application Fee",
                "Application Fee",
                "Bounce Charges",
                "Broken Period Interest",
                "Interest on Loan",
                "Mis",
                "Penel Charges",
                "Processing Fee",
            	
            	
        };
        String category = "Other_Dr";
        String payment_mode = "transfer";
        // amountsArray[i] is paired with expense_headdArray[i]. The loop runs to the length of the
        // heads array, so this array needs at least as many entries, kept in the same order.
        double[] amountsArray = {
            
                2927.0,
                143000.0,
                80480.0,
                82250.0,
                124768.0,
                3097882.0,
                59956.1,
                157330.0,
                1374400.0
        };
       
        
        String bank_name = "N/A";
        String bank_branch = "N/A";
        String description = "";
        String status= "active";
        String no_of_item="1";
        String item_rate="0";
        String other_table_id="0";
        String branch_id="3";

        
       
       
        
		// The 23 placeholders are bound in column order. For example, index 4 is amount, 10 is
		// item and 13 is chequeStatus.
		String query = "INSERT INTO income_table (income_date, category, payment_mode, amount, chq_dd_no, "
                + "chq_dd_date, bank_name, bank_branch, description, item, "
                + "old_amount, transfer_to_bank, chequeStatus, no_of_item, loan_no, "
                + "loan_type, discount, voucher_no, fa_purchase_id, item_rate, "
                + "status, dsa_code, branch_id) VALUES (?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
               
        // try-with-resources closes the statement and then the connection, even when a row fails.
        try (Connection conn = DataBaseConnection.JAVAConnection();
             PreparedStatement ps = conn.prepareStatement(query)) {
            
            // Assuming the arrays have the same length, use a loop to set the parameters and execute the query for each row

            for (int i = 0; i < expense_headdArray.length; i++) {
            	  // date must be non-null. Otherwise the NullPointerException lands in the catch
            	  // below, is printed, and no row is written. The java.sql.Date keeps the full
            	  // millisecond value of date.
            	  ps.setDate(1, new java.sql.Date(date.getTime()));
                  ps.setString(2, category);
                  ps.setString(3, payment_mode);
                  ps.setDouble(4, amountsArray[i]);
                  ps.setString(5, "");
                  ps.setDate(6, new java.sql.Date(date.getTime()));
                  ps.setString(7, bank_name);
                  ps.setString(8, bank_branch);
                  ps.setString(9, "");
                  ps.setString(10, expense_headdArray[i]);
                  ps.setInt(11, 0);
                  ps.setString(12, "N/A");
                  ps.setString(13, "cleared");
                  ps.setString(14, no_of_item);
                  ps.setString(15, "");
                  ps.setString(16, "");
                  ps.setString(17, "0");
                  ps.setString(18, "");
                  ps.setString(19, "");
                  ps.setString(20, item_rate);
                  ps.setString(21, status);
                  ps.setString(22, "");
                  ps.setString(23, branch_id);
                  // Each row is sent on its own. The next pass overwrites every parameter, so no
                  // value from an earlier row carries over.
                  ps.executeUpdate();
            }

        } catch (Exception e) {
            // The first failure ends the loop. Rows sent before it are not undone by this method.
            e.printStackTrace();
        }
    }
	 
	/**
	 * For each index i, the row built from the arrays below is inserted into debit_loan as an NEFT
	 * payment of disbursedAmounts[i], then insertExcel2(i) adds a CASH row for the same loan.
	 */
	public void insertExcel() {
		String[] shareholderNos = {
				"10200347",
				"10200348",
				"10200349",
				"10200350",
				"10200351",
				"10200352",
				"10200353",
				"10200354",
				"10200355",
				"10200356",
				"10200357",
				"10200358",
				"10200359",
				"10200360",
				"10200361",
				"10200362",
				"10200363",
				"10200364",
				"10200365",
				"10200366",
				"10200367",
				"10200368",
				"10200370",
				"10200371",
				"10200372",
				"10200373",
				"10200374",
				"10200375",
				"10200376",
				"10200379",
				"10200382",
				"10200383",
				"10200385",
				"10200390",
				"10200391",
				"10200392",
				"10200393",
				"10200395",
				"10200396",
				"10200398",
				"10200401",
				"10200402",
				"10200403",
				"10200404",
				"10200405",
				"10200407",
				"10200408"

		};
		String loanType = "personalloan";
		String[] loanNumber = {
				"PL-10200347",
				"PL-10200348",
				"PL-10200349",
				"PL-10200350",
				"PL-10200351",
				"PL-10200352",
				"PL-10200353",
				"PL-10200354",
				"PL-10200355",
				"PL-10200356",
				"PL-10200357",
				"PL-10200358",
				"PL-10200359",
				"PL-10200360",
				"PL-10200361",
				"PL-10200362",
				"PL-10200363",
				"PL-10200364",
				"PL-10200365",
				"PL-10200366",
				"PL-10200367",
				"PL-10200368",
				"PL-10200370",
				"PL-10200371",
				"PL-10200372",
				"PL-10200373",
				"PL-10200374",
				"PL-10200375",
				"PL-10200376",
				"PL-10200379",
				"PL-10200382",
				"PL-10200383",
				"PL-10200385",
				"PL-10200390",
				"PL-10200391",
				"PL-10200392",
				"PL-10200393",
				"PL-10200395",
				"PL-10200396",
				"PL-10200398",
				"PL-10200401",
				"PL-10200402",
				"PL-10200403",
				"PL-10200404",
				"PL-10200405",
				"PL-10200407",
				"PL-10200408",

		};
		// Entry i is the amount of the NEFT row for loanNumber[i].
		double[] disbursedAmounts = {
				56130.0,
				57580.0,
				65711.0,
				47017.0,
				95564.0,
				56517.0,
				93792.0,
				47057.0,
				65880.0,
				37833.0,
				42351.0,
				66218.0,
				56807.0,
				75807.0,
				56710.0,
				94597.0,
				56855.0,
				57145.0,
				56952.0,
				57193.0,
				57242.0,
				47741.0,
				65316.0,
				47782.0,
				76258.0,
				66726.0,
				56323.0,
				51675.0,
				75162.0,
				47097.0,
				104056.0,
				75613.0,
				140929.0,
				66556.0,
				76644.0,
				76258.0,
				28597.0,
				95725.0,
				47862.0,
				95806.0,
				122139.0,
				46976.0,
				96128.0,
				65541.0,
				28138.0,
				93792.0,
				94517.0

		};
		double[] differenceAmounts = {
				3870.0,
				2420.0,
				4289.0,
				2983.0,
				4436.0,
				3483.0,
				6208.0,
				2943.0,
				4120.0,
				2167.0,
				2649.0,
				3780.0,
				3193.0,
				4193.0,
				3290.0,
				5403.0,
				3145.0,
				2855.0,
				3048.0,
				2807.0,
				2758.0,
				2259.0,
				4684.0,
				2218.0,
				3742.0,
				3274.0,
				3687.0,
				3325.0,
				4840.0,
				2903.0,
				5944.0,
				4387.0,
				9059.0,
				3444.0,
				3366.0,
				3742.0,
				1403.0,
				4275.0,
				2138.0,
				4200.0,
				7861.0,
				3024.0,
				3872.0,
				4460.0,
				1862.0,
				6208.0,
				5483.0

		};

		String paymentMode = "NEFT";
		String bankName = "1";
		String bankBranch ="ALWAR";
		String chequeNumber = null;
		// Entry i gives both chequeDate and date of row i.
		String[] dateStrings = { // in YYYY-MM-DD format
				"2025-05-22",
				"2025-05-22",
				"2025-05-26",
				"2025-05-26",
				"2025-05-27",
				"2025-05-28",
				"2025-05-28",
				"2025-05-30",
				"2025-05-30",
				"2025-05-31",
				"2025-05-30",
				"2025-05-31",
				"2025-06-04",
				"2025-06-05",
				"2025-06-04",
				"2025-06-05",
				"2025-06-05",
				"2025-06-11",
				"2025-06-09",
				"2025-06-12",
				"2025-06-13",
				"2025-06-14",
				"2025-06-17",
				"2025-06-17",
				"2025-06-17",
				"2025-06-17",
				"2025-06-24",
				"2025-06-25",
				"2025-06-25",
				"2025-06-28",
				"2025-07-03",
				"2025-07-04",
				"2025-07-07",
				"2025-07-09",
				"2025-07-18",
				"2025-07-12",
				"2025-07-12",
				"2025-07-15",
				"2025-07-17",
				"2025-07-18",
				"2025-07-22",
				"2025-07-22",
				"2025-07-22",
				"2025-07-24",
				"2025-07-24",
				"2025-07-24",
				"2025-07-30"

		};
		
			System.out.println("Converted Date: " +dateStrings);
			
		// The 12 placeholders run in column order. Parameter 9 is chequeDate and 11 is date.
		String query = "INSERT INTO debit_loan (shareholderno, loanType, loanNo, amount, paymentMode, bankName, bankBranch, chequeNo, chequeDate, status, date, branch_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(query)) {
			
			// Assuming the arrays have the same length, use a loop to set the parameters and execute the query for each row

			for (int i = 0; i < loanNumber.length; i++) {
				// Every array is read with the same i, so all of them must list the loans in the
				// same order. An index missing from any array throws inside the try and ends the
				// loop.
				ps.setString(1, shareholderNos[i]);
				ps.setString(2, loanType);
				ps.setString(3, loanNumber[i]);
				ps.setDouble(4, disbursedAmounts[i]);
				ps.setString(5, paymentMode);
				ps.setString(6, bankName);
				ps.setString(7, bankBranch);
				// chequeNumber is null, so setString sends SQL NULL for chequeNo.
				ps.setString(8, chequeNumber);
				// Set the Timestamp directly

				String dateStr = dateStrings[i];
				// Parsing gives midnight of that day in the default time zone. A malformed string
				// throws ParseException, which the outer catch prints before ending the loop.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date finDate = sdf.parse(dateStr);
 
				Timestamp tt=new Timestamp(finDate.getTime());

				// The same Timestamp fills both date columns, so chequeDate and date are identical
				// for every row.
				ps.setTimestamp(9, tt);
				
				ps.setString(10, "cleared");
				ps.setTimestamp(11, tt);
				// branch_id is bound as the string "3", the same value expense uses.
				ps.setString(12, "3");

                ps.executeUpdate();
                ontime = true;
                // Runs only after the NEFT row succeeded. insertExcel2 opens its own connection
                // and catches its own errors, so a failed CASH row is printed there and this loop
                // goes on to the next index.
                insertExcel2(i);
			}
             
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the same arrays and uses only index i, so each entry here must match the entry at
	 * the same position in insertExcel for the two rows to refer to one loan.
	 */
	public void insertExcel2(int i) {
		String[] shareholderNos = {
				"10200347",
				"10200348",
				"10200349",
				"10200350",
				"10200351",
				"10200352",
				"10200353",
				"10200354",
				"10200355",
				"10200356",
				"10200357",
				"10200358",
				"10200359",
				"10200360",
				"10200361",
				"10200362",
				"10200363",
				"10200364",
				"10200365",
				"10200366",
				"10200367",
				"10200368",
				"10200370",
				"10200371",
				"10200372",
				"10200373",
				"10200374",
				"10200375",
				"10200376",
				"10200379",
				"10200382",
				"10200383",
				"10200385",
				"10200390",
				"10200391",
				"10200392",
				"10200393",
				"10200395",
				"10200396",
				"10200398",
				"10200401",
				"10200402",
				"10200403",
				"10200404",
				"10200405",
				"10200407",
				"10200408"

		};
		String loanType = "personalloan";
		String[] loanNumber = {
				"PL-10200347",
				"PL-10200348",
				"PL-10200349",
				"PL-10200350",
				"PL-10200351",
				"PL-10200352",
				"PL-10200353",
				"PL-10200354",
				"PL-10200355",
				"PL-10200356",
				"PL-10200357",
				"PL-10200358",
				"PL-10200359",
				"PL-10200360",
				"PL-10200361",
				"PL-10200362",
				"PL-10200363",
				"PL-10200364",
				"PL-10200365",
				"PL-10200366",
				"PL-10200367",
				"PL-10200368",
				"PL-10200370",
				"PL-10200371",
				"PL-10200372",
				"PL-10200373",
				"PL-10200374",
				"PL-10200375",
				"PL-10200376",
				"PL-10200379",
				"PL-10200382",
				"PL-10200383",
				"PL-10200385",
				"PL-10200390",
				"PL-10200391",
				"PL-10200392",
				"PL-10200393",
				"PL-10200395",
				"PL-10200396",
				"PL-10200398",
				"PL-10200401",
				"PL-10200402",
				"PL-10200403",
				"PL-10200404",
				"PL-10200405",
				"PL-10200407",
				"PL-10200408",

		};
		double[] disbursedAmounts = {
				56130.0,
				57580.0,
				65711.0,
				47017.0,
				95564.0,
				56517.0,
				93792.0,
				47057.0,
				65880.0,
				37833.0,
				42351.0,
				66218.0,
				56807.0,
				75807.0,
				56710.0,
				94597.0,
				56855.0,
				57145.0,
				56952.0,
				57193.0,
				57242.0,
				47741.0,
				65316.0,
				47782.0,
				76258.0,
				66726.0,
				56323.0,
				51675.0,
				75162.0,
				47097.0,
				104056.0,
				75613.0,
				140929.0,
				66556.0,
				76644.0,
				76258.0,
				28597.0,
				95725.0,
				47862.0,
				95806.0,
				122139.0,
				46976.0,
				96128.0,
				65541.0,
				28138.0,
				93792.0,
				94517.0

		};
		double[] differenceAmounts = {
				3870.0,
				2420.0,
				4289.0,
				2983.0,
				4436.0,
				3483.0,
				6208.0,
				2943.0,
				4120.0,
				2167.0,
				2649.0,
				3780.0,
				3193.0,
				4193.0,
				3290.0,
				5403.0,
				3145.0,
				2855.0,
				3048.0,
				2807.0,
				2758.0,
				2259.0,
				4684.0,
				2218.0,
				3742.0,
				3274.0,
				3687.0,
				3325.0,
				4840.0,
				2903.0,
				5944.0,
				4387.0,
				9059.0,
				3444.0,
				3366.0,
				3742.0,
				1403.0,
				4275.0,
				2138.0,
				4200.0,
				7861.0,
				3024.0,
				3872.0,
				4460.0,
				1862.0,
				6208.0,
				5483.0

		};

		String paymentMode = "NEFT";
		String bankName = "1";
		String bankBranch ="ALWAR";
		String chequeNumber = null;
		String[] dateStrings = { // in YYYY-MM-DD format
				"2025-05-22",
				"2025-05-22",
				"2025-05-26",
				"2025-05-26",
				"2025-05-27",
				"2025-05-28",
				"2025-05-28",
				"2025-05-30",
				"2025-05-30",
				"2025-05-31",
				"2025-05-30",
				"2025-05-31",
				"2025-06-04",
				"2025-06-05",
				"2025-06-04",
				"2025-06-05",
				"2025-06-05",
				"2025-06-11",
				"2025-06-09",
				"2025-06-12",
				"2025-06-13",
				"2025-06-14",
				"2025-06-17",
				"2025-06-17",
				"2025-06-17",
				"2025-06-17",
				"2025-06-24",
				"2025-06-25",
				"2025-06-25",
				"2025-06-28",
				"2025-07-03",
				"2025-07-04",
				"2025-07-07",
				"2025-07-09",
				"2025-07-18",
				"2025-07-12",
				"2025-07-12",
				"2025-07-15",
				"2025-07-17",
				"2025-07-18",
				"2025-07-22",
				"2025-07-22",
				"2025-07-22",
				"2025-07-24",
				"2025-07-24",
				"2025-07-24",
				"2025-07-30"

		};
		
			System.out.println("Converted Date: " +dateStrings);
			
		String query = "INSERT INTO debit_loan (shareholderno, loanType, loanNo, amount, paymentMode, bankName, bankBranch, chequeNo, chequeDate, status, date, branch_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(query)) {
			
			// Cash part of the loan at index i

			 ps.setString(1, shareholderNos[i]);
				ps.setString(2, loanType);
				ps.setString(3, loanNumber[i]);
				// The CASH row takes differenceAmounts[i], not the disbursed amount. For the first
				// loan that is 3870.0, alongside the 56130.0 NEFT row.
				ps.setDouble(4, differenceAmounts[i]);
				// Apart from mode and amount, every column repeats what insertExcel bound for the
				// same index.
				ps.setString(5, "CASH");
				ps.setString(6, bankName);
				ps.setString(7, bankBranch);
				ps.setString(8, chequeNumber);
				// Set the Timestamp directly

				String dateStr = dateStrings[i];
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date finDate = sdf.parse(dateStr);

				Timestamp tt=new Timestamp(finDate.getTime());

				ps.setTimestamp(9, tt);
				
				ps.setString(10, "cleared");
				ps.setTimestamp(11, tt);
				ps.setString(12, "3");

				// A single executeUpdate. An i outside the arrays throws earlier inside the try,
				// is printed, and no row is written.
				ps.executeUpdate();
			 
			
             
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

	
	
	/**
	 * Read by the page's date input. After defineHoliday clears it, this returns null.
	 */
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Holds the list size from the last load, not a fresh database count.
	 */
	public int getTotalHoliday() {
		return totalHoliday;
	}

	/**
	 * Setting this does not touch holidayList, so the two can differ until defineHoliday recounts.
	 */
	public void setTotalHoliday(int totalHoliday) {
		this.totalHoliday = totalHoliday;
	}

	public ArrayList<ReportInfo> getHolidayList() {
		return holidayList;
	}

	/**
	 * Replaces the displayed list without updating totalHoliday.
	 */
	public void setHolidayList(ArrayList<ReportInfo> holidayList) {
		this.holidayList = holidayList;
	}

	public Date getTillDate() {
		return tillDate;
	}
	/**
	 * Bound from the page and passed as the end date of the holiday in addHoliday.
	 */
	public void setTillDate(Date tillDate) {
		this.tillDate = tillDate;
	}
	

}
