/*
 * Handles the database side of monthly salaries. It stores one salary_table row per employee,
 * month and year, and keeps salary_ledger Credit and Debit entries in step with those rows. It
 * then recomputes each row's Paid or Not Paid status from the ledger totals. On the write path,
 * entryInSalaryTable or updateSalaryTable takes the SalaryInfo held by an EmployeeInfo, writes it,
 * then creates or updates the matching ledger Credit and calls updateStatusInSalaryTable; each
 * statement is also passed to DataBaseMethods.dataInsertInQueryTable. On the read path, a stored
 * row is turned back into day counts and an amount using a 30-day divisor. Other methods serve
 * employee lookups, dropdown lists, salary_auto rows, hrm_basic groups and holiday_table. Most
 * methods open their own connection and print exceptions, returning a default. Methods that take a
 * Connection leave it open for the caller.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.model.SelectItem;

import other_package.ReportInfo;

public class DataBaseMethodsSalary implements Serializable {
	/**
	 * Prints at most two fraction digits and drops trailing zeros, so 12.50 prints as "12.5" and
	 * 3.456 as "3.46".
	 */
	DecimalFormat df = new DecimalFormat("##.##");
	/**
	 * Display format for holiday dates built in allHolidayList.
	 */
	SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Builds yyyy-MM-dd strings that salaryPayoutData, checkDuplicateHoliday and
	 * countHolidayBetweenDate compare against date columns in SQL.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Same day/month/year pattern as sf; salaryPayoutData uses it for the payout date text.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Appends a branch filter unless branchId is -1, which means all branches. It uses "and" when
	 * the query already has a where clause, otherwise "where". For example, "select * from
	 * salary_auto where month=? and year=?" with branch 3 becomes "... and year=? and
	 * branch_id='3'". Because the branch value is inlined as text, the caller's placeholder
	 * indexes stay unchanged.
	 */
	public String selectQueWithBranch(String query, int branchId) {
		if(branchId!=-1) {
			// The check is case-sensitive and matches the substring anywhere, so a query written
			// with an upper-case "WHERE" gets a second "where" appended.
			if(query.contains("where")) {
				query= query+ " and branch_id='"+branchId+"'"; 
			}else {
				query= query+ " where branch_id='"+branchId+"'"; 
			}
		}
		return query; 
	}
	/**
	 * Builds twelve dropdown items whose values are the strings "1" to "12" and whose labels come
	 * from monthName.
	 */
	public ArrayList<SelectItem> allMonths() {
		ArrayList<SelectItem> list = new ArrayList<SelectItem>();
		for (int i = 1; i <= 12; i++) {
			SelectItem ll = new SelectItem(String.valueOf(i), monthName(i));
			list.add(ll);
		}
		return list;
	}

	/**
	 * Maps 1 to 12 onto English month names; any other number yields an empty string.
	 */
	public String monthName(int monthNumber) {
		String name = "";
		if (monthNumber == 1)
			name = "January";
		else if (monthNumber == 2)
			name = "February";
		else if (monthNumber == 3)
			name = "March";
		else if (monthNumber == 4)
			name = "April";
		else if (monthNumber == 5)
			name = "May";
		else if (monthNumber == 6)
			name = "June";
		else if (monthNumber == 7)
			name = "July";
		else if (monthNumber == 8)
			name = "August";
		else if (monthNumber == 9)
			name = "September";
		else if (monthNumber == 10)
			name = "October";
		else if (monthNumber == 11)
			name = "November";
		else if (monthNumber == 12)
			name = "December";
		return name;
	}

	/**
	 * Builds a fixed dropdown of 18 years, from 2013 to 2030 inclusive, with the same string used
	 * as value and label.
	 */
	public ArrayList<SelectItem> allYearList() {
		ArrayList<SelectItem> list = new ArrayList<SelectItem>();
		for (int i = 2013; i <= 2030; i++) {
			SelectItem ll = new SelectItem(String.valueOf(i), String.valueOf(i));
			list.add(ll);
		}
		return list;
	}

	public int calculateDayInMonth(int month, int year) {
		// function to calculate the number of days in a particular month
		int flag = 0;
		// Gregorian leap-year rule: divisible by 4, except centuries, unless also divisible by
		// 400. A year divisible by 100 but not by 400 keeps flag 0, so its February gets 28 days.
		if (year % 4 == 0) {
			if (year % 100 == 0) {
				if (year % 400 == 0) {
					// remainder is 0 when year is divide by 400..year is Leap Year
					flag = 1;
				}
			} else {
				flag = 1;
			}
		}
		// Every month not listed below, including out-of-range values such as 0 or 13, falls
		// through to 31.
		int days = 31;
		if (month == 4 || month == 6 || month == 9 || month == 11)
			days = 30;
		else if (month == 2) {
			if (flag == 1)
				days = 29; // leap year case
			else
				days = 28; // non-leap year case;
		}
		return days;
	}
	

	/**
	 * Loads the stored salary_table row for the employee, month and year, and fills the
	 * EmployeeInfo through salaryFromTable. If there is no row, or the query fails, emp keeps
	 * whatever salary and salary list it already had.
	 */
	public void calculateSalary(EmployeeInfo emp, int month, int year) {

		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select * from salary_table where month=? and year=? and empId=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setInt(1, month);
			st.setInt(2, year);
			// The employee key sent here is getUserName(), while the write methods store
			// getUname() in empId.
			st.setString(3, emp.getUserName());
			ResultSet rr = st.executeQuery();
			// Only the first matching row is read.
			if (rr.next()) {
				salaryFromTable(rr, emp, month, year);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the stored day counts and adjustments into a new SalaryInfo, recomputes the day
	 * totals and the amount, and attaches the result to emp. The base salary and allowed leave are
	 * first written onto emp itself, so they remain set even if a later step throws.
	 */
	@SuppressWarnings("unused")
	private void salaryFromTable(ResultSet rr, EmployeeInfo emp, int month, int year) {
		try {
			emp.setSalary(rr.getDouble("empSalary"));
			emp.setLeaveAllow(rr.getString("leaveAllowed"));
			double salaryDay = 0.0, totalSalaryDay = 0.0, grossSalaryDay = 0.0, finalSalaryDay = 0.0, finalSalary = 0.0;
			finalSalary = finalSalaryDay = grossSalaryDay = totalSalaryDay = salaryDay = 0.0;
			SalaryInfo salInfo = new SalaryInfo();
			salInfo.setFullDay(rr.getDouble("fullDay"));
			salInfo.setHalfDay(rr.getDouble("halfDay"));
			salInfo.setAbsent(rr.getDouble("absent"));
			salInfo.setHoliday(rr.getDouble("holiday"));
			salInfo.setLeave(rr.getDouble("leaveTaken")); // Paid Leave, paid on individual basis;
			salInfo.setP_f(rr.getDouble("p_f_day"));
			// Parses the text just stored from leaveAllowed. A null or non-numeric value throws
			// here, the catch below prints it, and emp gets no salary list.
			salInfo.setLeaveAllowed(Double.parseDouble(emp.getLeaveAllow()));
			salInfo.setSuddenLeave(rr.getDouble("sudden")); // Marked after without information, not paid
			salInfo.setMonth(month);
			salInfo.setYear(year);

			salInfo.setNMLF(rr.getDouble("nmlf")); // Not Marked Leave Felt
			salInfo.setLMLF(rr.getDouble("lmlf")); // Leave Marked leaveFelt

			salInfo.setSalaryStatus(rr.getString("status"));
			salInfo.setSuddenPenalty(rr.getDouble("suddenPenalty"));
			salInfo.setAbsentPenalty(rr.getDouble("absentPenalty"));
			salInfo.setRelaxation(rr.getDouble("relaxation"));
			salInfo.setExtraWork(rr.getDouble("extraWork"));
			salInfo.setComment(rr.getString("comment"));
			salInfo.setAllowance(rr.getDouble("allowance"));

			// Worked example: fullDay 20, halfDay 2, lmlf 1, holiday 4, leave 1 and leaveAllowed 1
			// give salaryDay 28. Sudden penalty 1 and absent penalty 0 give totalSalaryDay 27.
			// Relaxation 0.5 and extraWork 1 give grossSalaryDay 28.5. An nmlf of 0.5 then leaves
			// finalSalaryDay 28.
			salaryDay = salInfo.getFullDay() + (salInfo.getHalfDay() / 2) + salInfo.getLMLF() + salInfo.getHoliday()
					+ salInfo.getLeave() + salInfo.getLeaveAllowed();
			totalSalaryDay = salaryDay - salInfo.getSuddenPenalty() - salInfo.getAbsentPenalty();
			grossSalaryDay = totalSalaryDay + salInfo.getRelaxation() + salInfo.getExtraWork();
			finalSalaryDay = grossSalaryDay - salInfo.getNMLF();

			salInfo.setSalaryDay(salaryDay);
			salInfo.setTotalSalaryDay(totalSalaryDay);
			salInfo.setGrossSalaryDay(grossSalaryDay);
			salInfo.setFinalSalaryDay(finalSalaryDay);

			// The rate is always per 30 days, whatever the month's length. Continuing the example,
			// 28 × 15000 / 30 = 14000.0, and the next line rounds it to two decimals.
			finalSalary = (finalSalaryDay * emp.getSalary()) / 30.0;
			finalSalary = Math.round(finalSalary * 100.0) / 100.0;
			salInfo.setSalary(finalSalary);
			// The prorated amount is truncated to whole units before the allowance is added, and
			// the sum is truncated again. So 14000.75 with an allowance of 500.6 gives 14000 +
			// 500.6 = 14500.6, which is stored as 14500.
			int salaryfinal = (int) ((int) finalSalary + salInfo.getAllowance());
			salInfo.setFinalSalary(salaryfinal);
			emp.setSalaryList(salInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Inserts a new salary_table row from emp's SalaryInfo, then adds a ledger Credit for its
	 * final amount, refreshes the paid status and logs the insert. There is no duplicate check;
	 * updateSalaryTable only calls this when no row exists for the month.
	 */
	public void entryInSalaryTable(EmployeeInfo emp) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			
			String query = "";
			String empId = "";
			int month = 0, year = 0;
			month = emp.getSalaryList().getMonth();
			year = emp.getSalaryList().getYear();
			// The row is keyed by getUname(); the ledger entry and the status update below use the
			// same key.
			empId = emp.getUname();
			query = "insert into salary_table(empId, month, year, fullDay, halfDay, leaveTaken, sudden, absent, holiday, lmlf, suddenPenalty, absentPenalty, nmlf, extraWork, relaxation, finalDays, salaryAmount, comment, allowance, empSalary, leaveAllowed, p_f_day, esi, tds, pf,branch_id) values"
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, empId);
			st.setInt(2, month);
			st.setInt(3, year);
			st.setDouble(4, emp.getSalaryList().getFullDay());
			st.setDouble(5, emp.getSalaryList().getHalfDay());
			st.setDouble(6, emp.getSalaryList().getLeave());
			st.setDouble(7, emp.getSalaryList().getSuddenLeave());
			st.setDouble(8, emp.getSalaryList().getAbsent());
			st.setDouble(9, emp.getSalaryList().getHoliday());
			st.setDouble(10, emp.getSalaryList().getLMLF());
			st.setDouble(11, emp.getSalaryList().getSuddenPenalty());
			st.setDouble(12, emp.getSalaryList().getAbsentPenalty());
			st.setDouble(13, emp.getSalaryList().getNMLF());
			st.setDouble(14, emp.getSalaryList().getExtraWork());
			st.setDouble(15, emp.getSalaryList().getRelaxation());
			st.setDouble(16, emp.getSalaryList().getFinalSalaryDay());
			st.setDouble(17, emp.getSalaryList().getFinalSalary());
			st.setString(18, emp.getSalaryList().getComment());
			st.setDouble(19, emp.getSalaryList().getAllowance());
			st.setDouble(20, emp.getSalaryList().getSalary());
			st.setDouble(21, emp.getSalaryList().getLeaveAllowed());
			st.setDouble(22, 0);
			st.setDouble(23, emp.getSalaryList().getEsi());
			st.setDouble(24, emp.getSalaryList().getTds());
			st.setDouble(25, emp.getSalaryList().getPf());
			st.setString(26 , emp.getSalaryList().getEmpBranchId());
			st.executeUpdate();
			// Builds a timestamp on day 1 of the salary month, taking the time of day from now;
			// entryInSalaryLedger later zeroes that time. The day is set to 1 before the month is
			// changed so that today's day number cannot roll into the next month, as the 31st
			// would when the salary month has 30 days.
			java.util.Date dd= new java.util.Date();
			Timestamp ss=new Timestamp(dd.getTime());
			ss.setDate(1);
			ss.setYear(year - 1900);
			ss.setMonth(month - 1);
			// Branch id text is parsed here. If it is not numeric, the exception skips the ledger,
			// status and log steps, although the salary row is already inserted.
			entryInSalaryLedger(empId, month, year, emp.getSalaryList().getFinalSalary(), "Credit", "0", ss,Integer.valueOf(emp.getSalaryList().getEmpBranchId()));
			// entryInSalaryLedger already refreshes the status when its insert affects one row;
			// this call runs it in every case.
			updateStatusInSalaryTable(empId, month, year);
			// Passes the statement's string form and this connection to DataBaseMethods for
			// recording.
			new DataBaseMethods().dataInsertInQueryTable(String.valueOf(st), conn);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes emp's SalaryInfo over the stored row for its month, year and employee, then updates
	 * the matching ledger Credit and refreshes the status. It returns the number of salary rows
	 * the update changed, or 0 if anything fails before it.
	 */
	public int updateSalaryTable(EmployeeInfo emp) {
		int i = 0;
		String query = "";
		String empId = "";
		int month = 0, year = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			month = emp.getSalaryList().getMonth();
			year = emp.getSalaryList().getYear();
			empId = emp.getUname();
			query = "select * from salary_table where month=? and year=? and empId=?";
			PreparedStatement stt = conn.prepareStatement(query);
			stt.setInt(1, month);
			stt.setInt(2, year);
			stt.setString(3, empId);
			ResultSet rr = stt.executeQuery();
			// When no row exists, entryInSalaryTable inserts one, which also creates the ledger
			// Credit. The update below then runs over that fresh row, so the result is 1 in both
			// cases.
			if (!rr.next()) {
				entryInSalaryTable(emp);
			}

			query = "update salary_table set fullDay=?, halfDay=?, leaveTaken=?, sudden=?, absent=?, holiday=?, lmlf=?, suddenPenalty=?, absentPenalty=?, nmlf=?, extraWork=?, relaxation=?, finalDays=?, salaryAmount=?, comment=?, allowance=?, empSalary=?, leaveAllowed=?, p_f_day=?, esi=?, tds=?, pf=? where month=?"
					+ " and year=? and empId=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setDouble(1, emp.getSalaryList().getFullDay());
			st.setDouble(2, emp.getSalaryList().getHalfDay());
			st.setDouble(3, emp.getSalaryList().getLeave());
			st.setDouble(4, emp.getSalaryList().getSuddenLeave());
			st.setDouble(5, emp.getSalaryList().getAbsent());
			st.setDouble(6, emp.getSalaryList().getHoliday());
			st.setDouble(7, emp.getSalaryList().getLMLF());
			st.setDouble(8, emp.getSalaryList().getSuddenPenalty());
			st.setDouble(9, emp.getSalaryList().getAbsentPenalty());
			st.setDouble(10, emp.getSalaryList().getNMLF());
			st.setDouble(11, emp.getSalaryList().getExtraWork());
			st.setDouble(12, emp.getSalaryList().getRelaxation());
			st.setDouble(13, emp.getSalaryList().getFinalSalaryDay());
			st.setDouble(14, emp.getSalaryList().getFinalSalary());
			st.setString(15, emp.getSalaryList().getComment());
			st.setDouble(16, emp.getSalaryList().getAllowance());
			st.setDouble(17, emp.getSalaryList().getSalary());
			st.setDouble(18, emp.getSalaryList().getLeaveAllowed());
			st.setDouble(19, 0);
			st.setDouble(20, emp.getSalaryList().getEsi());
			st.setDouble(21, emp.getSalaryList().getTds());
			st.setDouble(22, emp.getSalaryList().getPf());
			st.setInt(23, month);
			st.setInt(24, year);
			st.setString(25, empId);
			i = i + st.executeUpdate();
			java.util.Date dd= new java.util.Date();
			Timestamp ss=new Timestamp(dd.getTime());
			ss.setDate(1);
			ss.setYear(year - 1900);
			ss.setMonth(month - 1);
			// Rewrites the amount and pay date of the employee's Credit entries for this month and
			// year; the timestamp is built the same way as in entryInSalaryTable.
			updateSalaryLedger(empId, month, year, emp.getSalaryList().getFinalSalary(), "Credit",ss);
			updateStatusInSalaryTable(empId, month, year);
			new DataBaseMethods().dataInsertInQueryTable(String.valueOf(st), conn);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return i;
	}

	/**
	 * Adds one ledger row. The pay date is cut to midnight of the given day. expenseId "0" is the
	 * value used for salary credits by the methods above.
	 */
	public void entryInSalaryLedger(String empId, int month, int year, double amount, String type, String expenseId,
			java.util.Date expanseDate, int empBranchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			int i = 0;
			Timestamp ss=new Timestamp(expanseDate.getTime());
			ss.setHours(0);
			ss.setNanos(0);
			ss.setMinutes(0);
			ss.setSeconds(0);
			String query = "insert into salary_ledger (empId, month, year, amount, type,expenseId,payDate,branch_id) values(?,?,?,?,?,?,?,?)";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, empId);
			st.setInt(2, month);
			st.setInt(3, year);
			st.setDouble(4, amount);
			st.setString(5, type);
			st.setString(6, expenseId);
			st.setTimestamp(7, ss);
			st.setInt(8, empBranchId);
			i = st.executeUpdate();
			// The status refresh and logging happen only when exactly one row was inserted.
			if (i == 1) {
				updateStatusInSalaryTable(empId, month, year);
				new DataBaseMethods().dataInsertInQueryTable(String.valueOf(st), conn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Recomputes which Not Paid rows of an employee are now covered by payments. Month and year
	 * are accepted but take no part in the queries; every month of the employee is reconsidered.
	 */
	public void updateStatusInSalaryTable(String empId, int month, int year) {

		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			PreparedStatement st;
			Statement st1;
			double salaryPaid = 0.0, amount = 0.0;
			st1 = conn.createStatement();
			ResultSet rr;
			String query = "";
			// A SQL sum over no rows is NULL, which getDouble reads as 0.
			query = "select sum(amount) as total from salary_ledger where type='Debit' and empId=?";
			st = conn.prepareStatement(query);
			st.setString(1, empId);
			rr = st.executeQuery();
			if (rr.next())
				salaryPaid = rr.getDouble("total");

			// Leaves only the debit money not yet matched to rows already marked Paid. For
			// example, debits of 30000 and Paid rows totalling 10000 leave 20000 to spend.
			query = "select sum(salaryAmount) as total from salary_table where empId=? and status='Paid'";
			st = conn.prepareStatement(query);
			st.setString(1, empId);
			rr = st.executeQuery();
			if (rr.next())
				salaryPaid = salaryPaid - rr.getDouble("total");

			// Walks the Not Paid rows in the order the database returns them, as no order is
			// given. With 20000 left and rows of 14000 then 8000, the first becomes Paid and 6000
			// remains. The second stays Not Paid, since 6000 is less than 8000.
			query = "select * from salary_table where empId=? and status='Not Paid'";
			st = conn.prepareStatement(query);
			st.setString(1, empId);
			rr = st.executeQuery();
			while (rr.next()) {
				amount = rr.getDouble("salaryAmount");
				// A debit balance exactly equal to the row amount (14000 against 14000) marks
				// the row Paid.
				if (salaryPaid >= amount) {
					query = "update salary_table set status='Paid' where id='" + rr.getString("id") + "'";
					st1.executeUpdate(query);
					new DataBaseMethods().dataInsertInQueryTable(query, conn);
				}
				// The row's amount is subtracted even when it was not marked Paid, so in the
				// example the remainder becomes -2000. A later, smaller row can then not be marked
				// by this pass.
				salaryPaid = salaryPaid - amount;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates every ledger row matching employee, month, year and type; with type "Credit", that
	 * is the salary credit created for that month.
	 */
	public void updateSalaryLedger(String empId, int month, int year, double amount, String type,Timestamp ss) {
		
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "update salary_ledger set amount =?,payDate=? where empId=? and month=?"
					+ " and year=? and type=? ";
			PreparedStatement st = conn.prepareStatement(query);
			st.setDouble(1, amount);
			st.setTimestamp(2, ss);
			st.setString(3, empId);
			st.setInt(4, month);
			st.setInt(5, year);
			st.setString(6, type);
			st.executeUpdate();
			new DataBaseMethods().dataInsertInQueryTable(String.valueOf(st), conn);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removes every ledger row with this expenseId. Salary credits are written with "0", so
	 * passing "0" matches all of them.
	 */
	public void deleteFromSalaryLedger(String expenseId) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "delete from salary_ledger where expenseId=? ";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, expenseId);
			st.executeUpdate();
			new DataBaseMethods().dataInsertInQueryTable(String.valueOf(st), conn);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Outstanding salary is the sum of Credit entries minus the sum of Debit entries for the
	 * employee, over all months, rounded to two decimals. For example, credits of 28000 and debits
	 * of 14000.504 give "13999.5". It returns "0.0" when both sums are empty or a query fails.
	 */
	public String calculateSalaryAmountToBePaid(String empId) {
		double salaryPaid = 0.0, totalSalary = 0.0, amount = 0.0;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			ResultSet rr;
			String query = "select sum(amount) as total from salary_ledger where type='Debit' and empId=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, empId);
			rr = st.executeQuery();
			if (rr.next())
				salaryPaid = rr.getDouble("total");
			query = "select sum(amount) as total from salary_ledger where type='Credit' and empId=?";
			st = conn.prepareStatement(query);
			st.setString(1, empId);
			rr = st.executeQuery();
			if (rr.next())
				totalSalary = rr.getDouble("total");
			amount = totalSalary - salaryPaid;
			amount = Math.round(amount * 100.0) / 100.0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return String.valueOf(amount);
	}

	/**
	 * Returns true when no salary row exists yet for that month and year, meaning one may be
	 * prepared. It also returns true if the lookup fails.
	 */
	public boolean checkSalaryOfMonthAndYear(String selectedEmp, String month, String year) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select * from salary_table where empId=? and month=? and year=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmp);
			st.setString(2, month);
			st.setString(3, year);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Returns true only when a row exists for the month, year and employee; a failed lookup gives
	 * false. Month and year are bound as strings.
	 */
	public boolean checkSalaryOfParticularMonth(String selectedMonth, String selectedYear, String selectedEmployee) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select * from salary_table where empId=? and month=? and year=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			st.setString(2, selectedMonth);
			st.setString(3, selectedYear);
			ResultSet rr = st.executeQuery();
			System.out.println("previous month salary : " + query);
			if (rr.next()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Rebuilds the salary figures from the stored row with the same day formula and 30-day divisor
	 * as salaryFromTable. It returns an empty SalaryInfo when no row matches.
	 */
	public SalaryInfo particularEmployeeSalaryDescription(String employeeUserName, String selectedMonth,
			String selectedYear) {
		SalaryInfo salInfo = new SalaryInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select * from salary_table where month=? and year=? and empId=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedMonth);
			st.setString(2, selectedYear);
			st.setString(3, employeeUserName);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				double salary = rr.getDouble("empSalary");
				double salaryDay = 0.0, totalSalaryDay = 0.0, grossSalaryDay = 0.0, finalSalaryDay = 0.0,
						finalSalary = 0.0;
				finalSalary = finalSalaryDay = grossSalaryDay = totalSalaryDay = salaryDay = 0.0;
				salInfo.setFullDay(rr.getDouble("fullDay"));
				salInfo.setHalfDay(rr.getDouble("halfDay"));
				salInfo.setAbsent(rr.getDouble("absent"));
				salInfo.setHoliday(rr.getDouble("holiday"));
				salInfo.setLeave(rr.getDouble("leaveTaken")); // Paid Leave, paid on individual basis;
				// Allowed leave comes from the row itself, whereas salaryFromTable takes it from
				// the employee value it parsed.
				salInfo.setLeaveAllowed(rr.getDouble("leaveAllowed"));
				salInfo.setP_f(rr.getDouble("p_f_day"));
				salInfo.setSuddenLeave(rr.getDouble("sudden")); // Marked after without information, not paid
				// Non-numeric month or year text throws here, and the partly filled SalaryInfo is
				// still returned.
				salInfo.setMonth(Integer.parseInt(selectedMonth));
				salInfo.setYear(Integer.parseInt(selectedYear));

				salInfo.setNMLF(rr.getDouble("nmlf")); // Not Marked Leave Felt
				salInfo.setLMLF(rr.getDouble("lmlf")); // Leave Marked leaveFelt

				salInfo.setSalaryStatus(rr.getString("status"));
				salInfo.setSuddenPenalty(rr.getDouble("suddenPenalty"));
				salInfo.setAbsentPenalty(rr.getDouble("absentPenalty"));
				salInfo.setRelaxation(rr.getDouble("relaxation"));
				salInfo.setExtraWork(rr.getDouble("extraWork"));
				salInfo.setComment(rr.getString("comment"));
				salInfo.setAllowance(rr.getDouble("allowance"));
				salaryDay = salInfo.getFullDay() + (salInfo.getHalfDay() / 2) + salInfo.getLMLF() + salInfo.getHoliday()
						+ salInfo.getLeave() + salInfo.getLeaveAllowed();
				totalSalaryDay = salaryDay - salInfo.getSuddenPenalty() - salInfo.getAbsentPenalty();
				grossSalaryDay = totalSalaryDay + salInfo.getRelaxation() + salInfo.getExtraWork();
				finalSalaryDay = grossSalaryDay - salInfo.getNMLF();

				salInfo.setSalaryDay(salaryDay);
				salInfo.setTotalSalaryDay(totalSalaryDay);
				salInfo.setGrossSalaryDay(grossSalaryDay);
				salInfo.setFinalSalaryDay(finalSalaryDay);

				finalSalary = (finalSalaryDay * salary) / 30.0;
				finalSalary = Math.round(finalSalary * 100.0) / 100.0;
				salInfo.setSalary(finalSalary);
				// Unlike salaryFromTable, the final amount keeps its decimals: 14000.75 plus 500.6
				// gives 14501.35.
				salInfo.setFinalSalary(finalSalary +salInfo.getAllowance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return salInfo;
	}

	/**
	 * Looks at the employee's most recently inserted row (highest id). It returns false when there
	 * are no rows or when that row's year is earlier than the selected year. It returns true when
	 * the year is later.
	 */
	public boolean checkSalaryPreparation(String selectedEmployee, String selectedMonth, String selectedYear) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select id,year from salary_table where empId=? order by id desc";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			ResultSet rr = st.executeQuery();
			if (!rr.next()) {
				return false;
			} else {
				// Years are compared as doubles, so "2024" and a stored 2024 are equal.
				if (rr.getDouble("year") == Double.parseDouble(selectedYear)) {
					// When the years are equal, the result is true if any row of the employee has
					// a month other than the selected one; this second query does not filter by
					// year.
					query = "select id,month from salary_table where empId=? and (month<?"
							+ " or month>?)  order by id desc";
					PreparedStatement stt = conn.prepareStatement(query);
					stt.setString(1, selectedEmployee);
					stt.setString(2, selectedMonth);
					stt.setString(3, selectedMonth);
					ResultSet rs = stt.executeQuery();
					if (rs.next())
						return true;
					else
						return false;
				} else if (rr.getDouble("year") > Double.parseDouble(selectedYear)) {
					return true;
				} else
					return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Copies the stored row's columns as they are, without recomputing anything. It returns an
	 * empty SalaryInfo if no row matches or the query fails.
	 */
	public SalaryInfo viewPreparedSalary(String selectedEmployee, String selectedMonth, String selectedYear) {
		SalaryInfo salInfo = new SalaryInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select * from salary_table where empId=? and month=? and year=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			st.setString(2, selectedMonth);
			st.setString(3, selectedYear);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				salInfo.setFullDay(rr.getDouble("fullDay"));
				salInfo.setHalfDay(rr.getDouble("halfDay"));
				salInfo.setLeave(rr.getDouble("leaveTaken"));
				salInfo.setSuddenLeave(rr.getDouble("sudden"));
				salInfo.setAbsent(rr.getDouble("absent"));
				salInfo.setHoliday(rr.getDouble("holiday"));
				salInfo.setLMLF(rr.getDouble("lmlf"));
				salInfo.setSuddenPenalty(rr.getDouble("suddenPenalty"));
				salInfo.setAbsentPenalty(rr.getDouble("absentPenalty"));
				salInfo.setNMLF(rr.getDouble("nmlf"));
				salInfo.setRelaxation(rr.getDouble("relaxation"));
				salInfo.setExtraWork(rr.getDouble("extraWork"));
				// finalDays and salaryAmount go back into the fields they were written from by
				// entryInSalaryTable and updateSalaryTable.
				salInfo.setFinalSalaryDay(rr.getDouble("finalDays"));
				salInfo.setFinalSalary(rr.getDouble("salaryAmount"));
				salInfo.setSalary(rr.getDouble("empSalary"));
				salInfo.setP_f(rr.getDouble("p_f_day"));
				salInfo.setLeaveAllowed(rr.getDouble("leaveAllowed"));
				salInfo.setComment(rr.getString("comment"));
				salInfo.setAllowance(rr.getDouble("allowance"));
				salInfo.setEsi(rr.getDouble("esi"));
				salInfo.setTds(rr.getDouble("tds"));
				salInfo.setPf(rr.getDouble("pf"));


			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return salInfo;
	}

	/**
	 * Returns the stored salaryAmount for the month, or 0 when there is no row or the query fails.
	 */
	public double viewPreparedSalaryAmount(String selectedEmployee, String selectedMonth, String selectedYear) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select * from salary_table where empId=? and month=? and year=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			st.setString(2, selectedMonth);
			st.setString(3, selectedYear);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("salaryAmount");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * True when the employee has at least one salary row in any month.
	 */
	public boolean checkSalaryOfParticularEmployee(String selectedEmployee) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select empId from salary_table where empId=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			ResultSet rr = st.executeQuery();
			if (rr.next())
				return true;
			else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the month of the most recently inserted row for the employee in the selected year,
	 * as text. It returns "" when there is none.
	 */
	public String checkSalaryofMonth(String selectedMonth, String selectedYear, String selectedEmployee) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select month from salary_table where empId=?  and year=?"
					+ " order by id desc";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			st.setString(2, selectedYear);
			ResultSet rr = st.executeQuery();
			if (rr.next())
				return rr.getString("month");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the year of the employee's most recently inserted salary row, as text, or "" when
	 * none exists.
	 */
	public String checkSalaryofYear(String selectedMonth, String selectedYear, String selectedEmployee) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select year from salary_table where empId=?  order by id desc";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			ResultSet rr = st.executeQuery();
			if (rr.next())
				return rr.getString("year");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Returns the doj column of an active employee with this uname. It returns null when the
	 * employee is missing or inactive, or when the query fails.
	 */
	public Date checkSalaryofEmployeeUsingRegistrationDate(String selectedEmployee) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select doj from employee where uname=?  and status='active'";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			ResultSet rr = st.executeQuery();
			if (rr.next())
				return rr.getDate("doj");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same mapping as monthName: 1 to 12 become month names, and anything else becomes "".
	 */
	public String monthList(int monthNumber) {
		String monthName = "";
		if (monthNumber == 1)
			monthName = "January";
		else if (monthNumber == 2)
			monthName = "February";
		else if (monthNumber == 3)
			monthName = "March";
		else if (monthNumber == 4)
			monthName = "April";
		else if (monthNumber == 5)
			monthName = "May";
		else if (monthNumber == 6)
			monthName = "June";
		else if (monthNumber == 7)
			monthName = "July";
		else if (monthNumber == 8)
			monthName = "August";
		else if (monthNumber == 9)
			monthName = "September";
		else if (monthNumber == 10)
			monthName = "October";
		else if (monthNumber == 11)
			monthName = "November";
		else if (monthNumber == 12)
			monthName = "December";
		return monthName;
	}
	/**
	 * Lists active employees for a salary dropdown, with the name as the label and uname as the
	 * value.
	 */
	public ArrayList<SelectItem> employeeListForSalary(int branchId,String joinDate) {
		ArrayList<SelectItem> list = new ArrayList<SelectItem>();
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			Statement st = conn.createStatement();
			
			String query = "select * from employee where status='active'  ";
			// The base query already contains "where", so a branch other than -1 is added with
			// "and".
			ResultSet rr = st.executeQuery(selectQueWithBranch(query, branchId));
			while (rr.next()) {
				SelectItem ll = new SelectItem();
				ll.setLabel(rr.getString("name"));
				ll.setValue(rr.getString("uname"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Resolves uname to the employee's id, then loads the full record through employeeInfoById,
	 * which opens a second connection while this one is still open. An unknown uname returns an
	 * empty EmployeeInfo.
	 */
	public EmployeeInfo employeeInfoByUserName(String userName) {
		EmployeeInfo ll = new EmployeeInfo();

		try (Connection connection = DataBaseConnection.JAVAConnection();) {
			String query = "select * from employee where uname=?";
			PreparedStatement st = connection.prepareStatement(query);
			st.setString(1, userName);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				ll = employeeInfoById(rr.getString("id"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ll;
	}
	/**
	 * Fills an EmployeeInfo from the employee row with this id, or returns it empty if there is
	 * none.
	 */
	public EmployeeInfo employeeInfoById(String id) {
		EmployeeInfo ll = new EmployeeInfo();

		try (Connection connection = DataBaseConnection.JAVAConnection();) {
			Statement st1 = connection.createStatement();
			String query = "select * from employee where id=?";
			PreparedStatement st = connection.prepareStatement(query);
			st.setString(1, id);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				ll.setName(rr.getString("name"));
				ll.setDeptId(rr.getString("department"));
				ll.setDesignation(rr.getString("designation"));
				ll.setId(rr.getString("id"));
				ll.setUname(rr.getString("uname"));
				ll.setAccNo(rr.getString("accountNo"));
				ll.setAddress(rr.getString("address"));
				ll.setContact(rr.getString("contact"));
				ll.setContact1(rr.getString("contact1"));
				ll.setDob(rr.getTimestamp("dob"));
				// A null dob makes format throw, and the catch returns the object with only the
				// fields set above this line. A null joiningDate at the later format call likewise
				// leaves the bank, PF, UAN and PAN fields unset.
				ll.setDobStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getDob()));
				ll.setImagePath("profilePicture/"+rr.getString("profile"));
				ll.setSalary(rr.getDouble("salary"));
				ll.setStatus(rr.getString("emp_status"));
				ll.setType(rr.getString("type"));
				ll.setUserName(rr.getString("userName"));
				ll.setJoinDate(rr.getTimestamp("joiningDate"));
				ll.setStartTime(rr.getTime("startTime"));
				ll.setEndTime(rr.getTime("endTime"));
				ll.setSecurityAmount(rr.getDouble("securityAmt"));
				ll.setJoinDtStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getJoinDate()));
				ll.setBankName(rr.getString("bank_name"));
				ll.setBankAccountNo(rr.getString("bank_account_no"));
				ll.setBankBranch(rr.getString("bank_branch"));
				ll.setBankIfsc(rr.getString("bank_ifsc"));
				ll.setPfAcc(rr.getString("pf_acc"));
				ll.setUan(rr.getString("uan"));
				ll.setPanCard(rr.getString("pan_card"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ll;
	}
	/**
	 * Despite its name, the argument is matched against uname, as in employeeNameByuserName. It
	 * returns "" when there is no match.
	 */
	public String employeeNameById(String id) {
		
		try (Connection connection = DataBaseConnection.JAVAConnection();) {
			String query = "select * from employee where uname=?";
			PreparedStatement st = connection.prepareStatement(query);
			st.setString(1, id);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getString("name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public String employeeNameByuserName(String id) {
		try (Connection connection = DataBaseConnection.JAVAConnection();) {
			String query = "select name from employee where uname=?";
			PreparedStatement st = connection.prepareStatement(query);
			st.setString(1, id);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getString("name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Lists employees sorted by name, either all of them (branch -1) or one branch. The caller's
	 * connection is used and left open.
	 */
	public ArrayList<SelectItem> allEmployeeList(int branchId, Connection conn) {
			ArrayList<SelectItem> list= new ArrayList<SelectItem>();
			Statement st=null;
			ResultSet rr= null;
			try {
			st = conn.createStatement();
			String query;
			if(branchId==-1) {
				query= "SELECT * FROM employee ORDER BY name";
			}else {
			query = "select * from employee  where branch_id='"+branchId+"' order by name";
			}
			rr= st.executeQuery(query);
			while(rr.next()) {
				SelectItem ll= new SelectItem();
				ll.setLabel(rr.getString("name"));
				ll.setValue(rr.getString("uname"));
				list.add(ll);
			}
			}catch(Exception e) {
				e.printStackTrace();
			}finally {
				// Only the statement and result set are closed here; closing errors are ignored.
				try {
					if(st!=null) 
					st.close();
					if(rr!=null) 
					rr.close();
				}catch(Exception e) {
					
				}
			}
			return list;
		}
	
	/**
	 * Returns the nmlf value stored for the given month and year, or 0.0 when no row exists or the
	 * lookup fails.
	 */
	public double checkNMLFOfLastMonth(String tempMonth, String tempYear, String selectedEmployee) {
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String query = "select nmlf from salary_table where empId=? and month=? and year=?";
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmployee);
			st.setString(2, tempMonth);
			st.setString(3, tempYear);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("nmlf");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0.0;
	}
	/**
	 * Inserts one name under a group and returns the affected row count, or 0 on failure.
	 * Duplicates are not checked here; checkHrmBasicDuplicacy does that.
	 */
	public int addHrmBasicData(String groupName, String name, Connection conn) {
		PreparedStatement st=null;
		ResultSet rr= null;
		try {
		String qq= "insert into hrm_basic(name, group_name) values(?,?)";
		st = conn.prepareStatement(qq);
		st.setString(1, name);
		st.setString(2, groupName);
		int i = st.executeUpdate();
		return i;
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
			if(st!=null) 
				st.close();
			if(rr!=null)
				rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	/**
	 * Returns every hrm_basic row, numbered from 1 in the order read.
	 */
	public ArrayList<EmpInfo> viewHrmBasicData() {
		ArrayList<EmpInfo> list= new ArrayList<EmpInfo>();
		Statement st=null;
		ResultSet rr= null;
		int count=1;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			st = conn.createStatement();
		String qq= "select * from hrm_basic ";
		rr= st.executeQuery(qq);
		while(rr.next()) {
			EmpInfo ee = new EmpInfo();
			ee.setSno(count++);
			ee.setName(rr.getString("name"));
			ee.setGroupName(rr.getString("group_name"));
			ee.setId(rr.getString("id"));
			list.add(ee);
		}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
			if(st!=null) 
				st.close();
			if(rr!=null)
				rr.close();
			}catch(Exception e) {
			}
		}
		return list;
	}
	/**
	 * True when a row with the same group and name already exists; a failed query gives false.
	 */
	public boolean checkHrmBasicDuplicacy(String selectType, String name,Connection conn) {
		PreparedStatement st=null;
		ResultSet rr= null;
		try  {
		String qq= "select * from hrm_basic where group_name=? and name=?  ";
		st = conn.prepareStatement(qq);
		st.setString(1, selectType);
		st.setString(2, name);
		rr=st.executeQuery();
		if(rr.next()) {
			return true;
		}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) 
					st.close();
				if(rr!=null)
					rr.close();
			}catch(Exception e) {
			}
		}
		return false;
	}
	/**
	 * Deletes by id and returns the number of rows removed, or 0 on failure.
	 */
	public int deleteHrmBasicData(String id, Connection conn) {
		PreparedStatement st=null;
		ResultSet rr= null;
		try {
		String qq= "delete from hrm_basic where id=?  ";
			st = conn.prepareStatement(qq);
			st.setString(1, id);
		 int i=st.executeUpdate();
		 return i;
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
			if(st!=null) 
				st.close();
			if(rr!=null)
				rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	/**
	 * Dropdown of the names in one group, with the row id as the value.
	 */
	public ArrayList<SelectItem> hrmBasicList(String groupName, Connection conn) {
		ArrayList<SelectItem> list= new ArrayList<SelectItem>();
		PreparedStatement st=null;
		ResultSet rr= null;
		try {
		String qq= "select * from hrm_basic where group_name=? ";
			st = conn.prepareStatement(qq);
			st.setString(1, groupName);
		rr= st.executeQuery();
		System.out.println("addEMplistdropdown :"+qq);
		while(rr.next()) {	
			SelectItem ss = new SelectItem();
			ss.setLabel(rr.getString("name"));
			ss.setValue(rr.getString("id"));
			list.add(ss);
		}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
			if(st!=null) 
				st.close();
			if(rr!=null)
				rr.close();
			}catch(Exception e) {
			}
		}
		return list;
	}
	/**
	 * True when any salary_auto row exists for the month and year, restricted to one branch unless
	 * branchId is -1. Only SQL errors are caught.
	 */
	public boolean cheksalarysearch(int branchId,String month, String year) {
		PreparedStatement stt=null;
		ResultSet rr= null;
		boolean valid= false;
		try (Connection cnt= DataBaseConnection.JAVAConnection()) {
			String qq="select * from salary_auto where month=? and year=? ";
			// The branch filter is inlined as text by selectQueWithBranch, so the month and year
			// stay at placeholders 1 and 2.
			stt=cnt.prepareStatement(selectQueWithBranch(qq, branchId));
			stt.setString(1, month);
			stt.setString(2, year);
			rr= stt.executeQuery();
			if(rr.next()) {
				return true;
			}
		}catch(SQLException e1) {
			e1.printStackTrace();
		}
		return valid;
	}
	/**
	 * Returns the salary_auto rows for the month, year and branch, numbered from 1. It returns an
	 * empty list on failure.
	 */
	public ArrayList<EmpInfo> showdataofemply(int branchId,String month, String year) {
		ResultSet rr= null;
		PreparedStatement stt=null;
		int count=1;
		ArrayList<EmpInfo> list= new ArrayList<EmpInfo>();
		try (Connection cnt= DataBaseConnection.JAVAConnection()) {
			String qq="select * from salary_auto where month=? and year=?";
			stt=cnt.prepareStatement(selectQueWithBranch(qq, branchId));
			stt.setString(1, month);
			stt.setString(2, year);
			rr= stt.executeQuery();
			while(rr.next()) {
				EmpInfo obj= new EmpInfo();
				obj.setSno(count++);
				obj.setId(rr.getString("id"));
				obj.setUname(rr.getString("uname"));
				obj.setRate(rr.getDouble("rate"));
				obj.setBusiness(rr.getDouble("business"));
				obj.setGrossSalary(rr.getDouble("gross_salary"));
				obj.setDeduction(rr.getDouble("deduction"));
				obj.setIncentive(rr.getDouble("incentive"));
				obj.setReason(rr.getString("reason"));
				obj.setFinalSalary(rr.getDouble("final_salary"));
				list.add(obj);
			}
			return list;
		}catch(SQLException el) {
			el.printStackTrace();
		}
		return list;
	}
	/**
	 * Inserts a salary_auto row and, when that succeeds, records its final_salary as a ledger
	 * Credit dated today at midnight. It returns 1 on success and 0 otherwise.
	 */
	public int addsalary(String month, String year, String emloy_name, double rate, double business,
			double gross_salary, double deducation, double incentive, String reson, double final_salary, int empBranchId) {
		PreparedStatement stt=null;
		int rr;
		try (Connection cnt= DataBaseConnection.JAVAConnection()) {
			String qq="insert into salary_auto (month, year, rate, business, gross_salary, deduction, incentive, reason, final_salary,uname,branch_id) value(?,?,?,?,?,?,?,?,?,?,?)";
			stt= cnt.prepareStatement(qq);
			stt.setString(1, month);
			stt.setString(2, year);
			stt.setDouble(3, rate);
			stt.setDouble(4, business);
			stt.setDouble(5, gross_salary);
			stt.setDouble(6, deducation);
			stt.setDouble(7, incentive);
			stt.setString(8, reson);
			stt.setDouble(9, final_salary);
			stt.setString(10, emloy_name);
			stt.setInt(11, empBranchId);
			rr=stt. executeUpdate();
			if(rr>0) {
				// Month and year are parsed only after the insert. Non-numeric text throws a
				// NumberFormatException, which is not caught here and reaches the caller, with the
				// row already stored.
				entryInSalaryLedger(emloy_name, Integer.parseInt(month), Integer.parseInt(year), final_salary, "Credit", "0", new java.util.Date(), empBranchId);
				return 1;
			}
			cnt.close();
		}catch(SQLException el) {
			el.printStackTrace();
		}
		return 0;
	}
	/**
	 * Updates the salary_auto row with this id. When at least one row changed, it also rewrites
	 * the employee's ledger Credit for that month and year, then returns 1.
	 */
	public int updatesalary(String emloy_name,
			double rate,  double business,  double gross_salary,  double deducation, double incentive, String reson,
			 double final_salary,  String id,String month, String year) {
		PreparedStatement stt=null;
		int a;
		try (Connection cnt= DataBaseConnection.JAVAConnection()) {
			String q="UPDATE salary_auto set rate=?, business=? , gross_salary=?, deduction=?, " + 
					"incentive=? ,reason=?, final_salary=?  WHERE id=? ";
			stt= cnt.prepareStatement(q);
			stt.setDouble(1, rate);
			stt.setDouble(2, business);
			stt.setDouble(3, gross_salary);
			stt.setDouble(4, deducation);
			stt.setDouble(5, incentive);
			stt.setString(6, reson);
			stt.setDouble(7, final_salary);
			stt.setString(8, id);
			a=stt.executeUpdate();
			if(a>=1) {
				java.util.Date dd = new java.util.Date();
				Timestamp ss= new Timestamp(dd.getTime());
				ss.setMonth(Integer.parseInt(month));
				ss.setDate(1);
				ss.setHours(0);
				ss.setNanos(0);
				ss.setMinutes(0);
				ss.setSeconds(0);
				updateSalaryLedger(emloy_name, Integer.parseInt(month), Integer.parseInt(year), final_salary, "Credit", ss);
				return 1;
			}
		}catch(SQLException el) {
			el.printStackTrace();
		}
		return 0;
	}
	/**
	 * Lists Debit ledger entries whose payDate falls between the two dates, bounds included as
	 * yyyy-MM-dd strings. It covers every employee when empUserId is "-1". The list is numbered
	 * from 1.
	 */
	public ArrayList<EmpInfo> salaryPayoutData(java.util.Date startDate, java.util.Date endDate,String empUserId) {
		ArrayList<EmpInfo> list = new ArrayList<EmpInfo>();
		int count=1;
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
		String qq = "select * from salary_ledger where type='Debit' and payDate>=? and payDate<=? "; 
		// The employee filter adds a third placeholder, which is bound only under the same
		// condition below.
		if(!empUserId.equalsIgnoreCase("-1")) {
			qq=qq+" and empId=? "; 
		}
		PreparedStatement st = conn.prepareStatement(qq);
		st.setString(1, sDate);
		st.setString(2, eDate);
		if(!empUserId.equalsIgnoreCase("-1")) {
			st.setString(3, empUserId);
		}
		ResultSet rr= st.executeQuery();
		while(rr.next()) {
			EmpInfo ee = new EmpInfo();
			ee.setSno(count++);
			ee.setId(rr.getString("id"));
			ee.setPayDate(rr.getDate("payDate"));
			ee.setStrPayDate(sdf.format(ee.getPayDate()));
			ee.setUname(rr.getString("empId"));
			// Looks up the name with one extra connection per row.
			ee.setName(employeeNameById(ee.getUname()));
			ee.setAmount(rr.getDouble("amount"));
			ee.setPayMode(rr.getString("payment_mode"));
			ee.setRemark(rr.getString("description"));
			ee.setSubmittedBank(rr.getString("bank_name"));	
			ee.setMonth(rr.getInt("month"));
			ee.setYear(rr.getInt("year"));
			list.add(ee);
		}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Deletes one ledger entry by id and returns the rows removed, or 0 on failure. The salary row
	 * status is not recomputed here.
	 */
	public int deleteSalaryPayoutEntry(String id) {
		int i=0;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String qq="delete from salary_ledger where id=? ";
			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, id);
			i = st.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
			return 0;
		}
		return i;
	}
	/**
	 * Inserts one holiday row at startDate and then at every seventh day after it, up to and
	 * including tillDate. It returns the count from the last insert, so 1 when anything was
	 * inserted and 0 when startDate is past tillDate. For example, a start on one day and a
	 * tillDate exactly 14 days later at the same time insert three rows.
	 */
	public int addHoliday(java.util.Date startDate, java.util.Date tillDate, String description, Connection conn) {
		int i=0;
		try {
			   
	        String query = "INSERT INTO holiday_table (holiday_date, remark) VALUES (?, ?)";

	        try (PreparedStatement ps = conn.prepareStatement(query)) {
	           
	            Calendar calendar = Calendar.getInstance();
	            calendar.setTime(startDate);

	        
	            // The first comparison uses startDate's time of day, since midnight is only set
	            // inside the loop. A start at 10:00 with tillDate at midnight of the same day
	            // inserts nothing.
	            while (calendar.getTime().before(tillDate) || calendar.getTime().equals(tillDate)) {
	              
	                calendar.set(Calendar.HOUR_OF_DAY, 0);
	                calendar.set(Calendar.MINUTE, 0);
	                calendar.set(Calendar.SECOND, 0);
	                calendar.set(Calendar.MILLISECOND, 0);

	                // Timestamp at midnight of the current day
	                Timestamp ts = new Timestamp(calendar.getTimeInMillis());

	                // Insert the record for the current day
	                ps.setTimestamp(1, ts);
	                ps.setString(2, description);
	                i = ps.executeUpdate();

	                // Move one week ahead
	                calendar.add(Calendar.DAY_OF_MONTH, 7);
	            }
	        }

		}catch(Exception e){
			e.printStackTrace();
		}
		return i;
	}
	/**
	 * Returns every holiday row, numbered from 1, with its date formatted as dd/MM/yyyy. The
	 * caller's connection stays open.
	 */
	public ArrayList<ReportInfo> allHolidayList(Connection conn) {
		ArrayList<ReportInfo> holidayList= new ArrayList<ReportInfo>();
		ResultSet rr= null;
		Statement st=null;
		try {
			st= conn.createStatement();
			String query= "select * from holiday_table  ";	
			rr= st.executeQuery(query);
			int i=1;
			while(rr.next()) {
				ReportInfo ll = new ReportInfo();
				ll.setsNo(i++);
				ll.setId(rr.getString("id"));
				ll.setDate(rr.getTimestamp("holiday_date"));
				ll.setDateStr(sf.format(ll.getDate()));
				ll.setRemark(rr.getString("remark"));
				holidayList.add(ll);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) 
				st.close();
				if(rr!=null)
				rr.close();
			}catch(Exception s) {
				s.printStackTrace();
			}
		}
		return holidayList;
	}
	/**
	 * Returns 1 when a holiday row has exactly this yyyy-MM-dd date value, else 0; failures also
	 * give 0.
	 */
	public int checkDuplicateHoliday(java.util.Date date, Connection con) {
		String sDate = sdfForDb.format(date);
		Statement st=null;
		ResultSet rr=null;
		try {
			st= con.createStatement();
			String query= "select * from holiday_table where holiday_date='"+sDate+"' ";
			rr= st.executeQuery(query);
			if(rr.next()) {
				return 1;
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) {
					st.close();
				}
				if(rr!=null) 
					rr.close();
			}catch(Exception s) {
				s.getMessage();
			}
		}
		return 0;
	}
	/**
	 * Counts holidays from pay_date up to startDate, both inclusive: the lower bound comes from
	 * pay_date and the upper bound from startDate. When pay_date is later than startDate, the
	 * range is empty and the count is 0.
	 */
	public int countHolidayBetweenDate(java.util.Date startDate, java.util.Date pay_date, Connection conn) {
		String sDate = sdfForDb.format(pay_date);
		String eDate = sdfForDb.format(startDate);
		Statement st=null;
		ResultSet rr=null;
		try {
			st= conn.createStatement();
			String qq = "select count(*) from holiday_table where holiday_date>='"+sDate+"' and holiday_date<='"+eDate+"' ";
			rr= st.executeQuery(qq);
			if(rr.next()) {
				return rr.getInt("count(*)");
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) 
					st.close();
				if(rr!=null)
					rr.close();
			}catch(Exception e) {
				
			}
		}
		return 0;
	}
	

}
