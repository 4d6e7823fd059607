/*
 * Wraps the shared DataBaseMethods instance with the queries that the loan, salary, message and
 * report beans need, turning result rows into LoanInfo, UserInfo, SalaryCreationInfo and similar
 * beans. Methods that take a Connection use it without closing it; the others open their own
 * through DataBaseConnection.JAVAConnection and close it with try-with-resources. Most methods
 * print a failure and return what they have: an empty or partial list, "", null or zero. Several
 * methods rebuild a loan's installment schedule through db.loanInstallment: the performance report
 * reads it through buckets and overdue, and installmentPaidDates maps receipts onto it.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import pelnolio.IncomeList;

/**
 * Database helper for DLT (registered template) messages and the loan, salary and report
 * look-ups that the beans share.
 */
public class DataBaseMethodTaheer implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every query goes through this one DataBaseMethods instance; the other helpers
	 * (DataBaseMethodsRavi, DataBaseMethodsRaviK, DataBaseMethodsSalary, DbYashwant) are created
	 * anew for each call.
	 */
	DataBaseMethods db = new DataBaseMethods();

	/** True when the settings say that messages go out as registered DLT templates. */
	public boolean isDLTMessageApi(Connection conn) {
		// Any stored value other than "active" in some letter case, an empty one included, means
		// the plain (non-DLT) sending path.
		return db.checkSMessageApiDetailFromTable("dlt_status", "", conn).equalsIgnoreCase("active");
	}

	/**
	 * Sends the DLT template registered for a purpose ("otp", "loan EMI payment", ...), each {key}
	 * of its text replaced by the variable of that name. A given template id picks the template
	 * instead of the purpose.
	 */
	public void sendDLTMessage(String contactNo, String templateId, Map<String, String> variables, Connection conn, String purpose) {
		// A null templateId selects the template by purpose; a given templateId selects it by id,
		// and purpose then plays no part in the look-up.
		String sql = templateId == null ? "select template_id,template_text,purpose from dlt_template where purpose=?"
				: "select template_id,template_text,purpose from dlt_template where template_id=?";
		// The bound value follows the same choice as the SQL text, so the single placeholder
		// always gets purpose or templateId to match.
		try (ResultSet rs = db.query(conn, sql, templateId == null ? purpose : templateId)) {
			// Only the first matching template is used; when none matches, nothing is sent and no
			// error is raised.
			if (rs.next()) {
				String text = rs.getString("template_text");
				for (Map.Entry<String, String> v : variables.entrySet()) {
					// Every occurrence of {key} is replaced, for example "Your OTP is {otp}" with
					// otp=1234 becomes "Your OTP is 1234". Placeholders without a variable stay in
					// the text. A null value makes String.replace throw, which is caught below, so
					// nothing is sent.
					text = text.replace("{" + v.getKey() + "}", v.getValue());
				}
				// The template id comes from the matched row, not from the argument, so a look-up
				// by purpose still sends the registered id; a null purpose column is passed on as
				// "".
				db.sendSms(conn, contactNo, text, rs.getString("template_id"), "sms_url", rs.getString("purpose") == null ? "" : rs.getString("purpose"), null, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The DLT template messages sent (sendDLTMessage) from a day (yyyy-MM-dd) up to a time, newest
	 * first: each number, text, template id, purpose, time, user and the gateway's answer.
	 */
	public ArrayList<LoanInfo> dltMessageReport(int branchId, String startDate, java.sql.Timestamp endDate) {
		return db.messageReport(branchId, startDate, endDate, true);
	}

	/** One column (named by the calling code) of a secure loan, "" when there is none. */
	public String secureLoanDetailsByLoanNoAndColumnName(String loanNo, String column) {
		// Only loanNo is a bound parameter; the column name becomes part of the SQL text, so it
		// has to be a real secure_loan column.
		return db.ownValue("select " + column + " from secure_loan where loanNo=?", loanNo);
	}

	/** One column (named by the calling code) of the row of a table (named by the calling code) with this id. */
	public String fetchValueByTableNameAndId(String table, String id, String column) {
		// Table and column go into the SQL text as given and only the id is bound.
		return db.ownValue("select " + column + " from " + table + " where id=?", id);
	}

	/** The member a loan was disbursed to (its debit_loan row), "" when it is not found. */
	public String shareholderNoByLoanNo(Connection conn, String loanNo) {
		return db.firstValue(conn, "select shareholderNo from debit_loan where loanNo=?", loanNo);
	}

	/**
	 * The instalments of a member's loans of one table due on a day, as "loanNo=amount, ...#total".
	 * Only approved, unpaid, not restructured and disbursed loans count; a DSA code other than ""
	 * or "all" keeps the loans of that DSA, and without checkDl daily loans are left out.
	 */
	public String dailyLoanDemandDetail(String tableName, String shareHolderNo, Date searchDate, boolean checkDl, Connection conn, String dsaCode) {
		// Due dates are matched as text, so this dd/MM/yyyy form has to be the one used by the
		// date list and by getStrInstlmntDate.
		String strSearchDate = new SimpleDateFormat("dd/MM/yyyy").format(searchDate);
		// Group loans are keyed by their sub loan number and found through the team leader; every
		// other table uses loanNo and shareholderno.
		boolean group = tableName.equalsIgnoreCase("grouploan");
		String qq = "select " + (group ? "sub_loan_no" : "loanNo") + " as loan_no,frequency,terms,emi_due_date,approvalDate from " + tableName
				+ " where " + (group ? "teamLeader" : "shareholderno") + "=? and status='Approve' and paidStatus='unpaid' and approvalDate<=? and restructure_status='no'"
				+ (checkDl ? "" : " and frequency not in('365','365.0')");
		boolean byDsa = dsaCode != null && !dsaCode.equals("") && !dsaCode.equalsIgnoreCase("all");
		String detail = "";
		int amt = 0;
		// The parameter array has to follow the placeholders: member, approval cut-off date, and
		// the DSA code only when the extra condition is appended.
		try (ResultSet rr = db.query(conn, qq + (byDsa ? " and dsacode=?" : ""),
				byDsa ? new Object[] { shareHolderNo, new java.sql.Date(searchDate.getTime()), dsaCode } : new Object[] { shareHolderNo, new java.sql.Date(searchDate.getTime()) })) {
			while (rr.next()) {
				String loanNo = rr.getString("loan_no");
				// The loan's whole schedule of due dates is rebuilt from its frequency, terms,
				// first due date and approval date, just to test whether searchDate is one of
				// them.
				ArrayList<String> dList = db.loanEmiStrDateList(rr.getInt("frequency"), rr.getInt("terms"), rr.getDate("emi_due_date"), rr.getDate("approvalDate"), loanNo, conn);
				// Because && stops early, isLoanDisbursed and the installment table are consulted
				// only for loans with an installment on that date.
				if (dList.contains(strSearchDate) && new DataBaseMethodsRavi().isLoanDisbursed(loanNo, conn)) {
					for (LoanInfo ll : db.loanInstallment(tableName, loanNo, conn)) {
						// A loan adds every installment whose date text equals the searched date,
						// so one loan can appear more than once.
						if (ll.getStrInstlmntDate().equals(strSearchDate)) {
							detail += (detail.equals("") ? "" : ", ") + loanNo + "=" + ll.getInstallAmount();
							amt += ll.getInstallAmount();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The part before '#' lists loanNo=amount pairs separated by ", " and the part after it is
		// their total; when nothing is due the result is "#0".
		return detail + "#" + amt;
	}

	/** The loan table of a loan number, as DataBaseMethodsRavi reads it from the number. */
	public String loanTypeByLoanNo(String loanNo) {
		return new DataBaseMethodsRavi().loanTypeByLoanNo(loanNo);
	}

	/** The folder that the firm keeps uploaded and fetched files in (firm_detail.file_upload_path), "" when none is set. */
	public String filePathDetail() {
		return db.fileUploadPathDetail();
	}

	/** The firm name of a branch (firm_detail.name), "" when there is none. */
	public String companyNameByBranchId(int branchId) {
		return db.ownValue("select name from firm_detail where id=?", branchId);
	}

	/**
	 * Bank-to-bank transfers (debit_current_asset_bank rows of type 'withdrawl' sent to a bank) for
	 * the cash book from startDate to endDate: "in" what reached the bank, "out" what left it; any
	 * bank for "All" or "".
	 */
	public double bankTransferForCashBook(int branchId, Date startDate, Date endDate, String inOut, Connection conn, String bank) {
		// A null bank counts as any bank, like "" and "All".
		boolean all = bank == null || bank.equals("") || bank.equalsIgnoreCase("All");
		// For "in" the bank is matched on the receiving side (transfer_to_bank); any other inOut
		// value, not only "out", matches the sending bank_name.
		String column = inOut.equalsIgnoreCase("in") ? "transfer_to_bank" : "bank_name";
		// Each filter has a wildcard form: branch -1 skips the branch test and the all flag, bound
		// as true, skips the bank test. Wrapping the column in date() drops the time, so rows from
		// any hour of endDate are included.
		return db.firstNumber(conn, "select sum(amount) from debit_current_asset_bank where type='withdrawl' and transfer_to_bank!='N/A' and (?=-1 or branch_id=?) "
				+ "and date(date)>=? and date(date)<=? and (? or " + column + "=?)", branchId, branchId, new java.sql.Date(startDate.getTime()),
				new java.sql.Date(endDate.getTime()), all, bank);
	}

	/**
	 * The approved, unpaid loans of a branch (a group loan by its members' sub loan numbers) with an
	 * installment due today: loan table in loanType, loan number, and today as dd/MM/yyyy in
	 * entryDateStr.
	 */
	public ArrayList<UserInfo> allDueEMIList(int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		// Due dates are compared as dd/MM/yyyy text, the same form that dailyLoanDemandDetail
		// uses.
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Each LOAN_TABLES entry names a table in t[0]; that name is also stored in loanType
			// so callers can pass it back to loanInstallment.
			for (String[] t : DataBaseMethods.LOAN_TABLES) {
				String noColumn = db.loanNoColumn(t[0]);
				try (ResultSet rs = db.query(conn, "select " + noColumn + " as loan_no,frequency,terms,emi_due_date,approvalDate from " + t[0]
						+ " where branch_id=? and status='Approve' and paidStatus='unpaid' order by id", branchId)) {
					while (rs.next()) {
						String loanNo = rs.getString("loan_no");
						// Loans with a frequency of zero or less are skipped before their due-date
						// list is built.
						if (rs.getInt("frequency") > 0 && db.loanEmiStrDateList(rs.getInt("frequency"), rs.getInt("terms"), rs.getDate("emi_due_date"),
								rs.getDate("approvalDate"), loanNo, conn).contains(today)) {
							UserInfo uu = new UserInfo();
							uu.setLoanType(t[0]);
							uu.setLoanNo(loanNo);
							uu.setEntryDateStr(today);
							list.add(uu);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The installments of a loan (DataBaseMethods.loanInstallment) whose status is the one given ("Due", "Paid"). */
	public ArrayList<LoanInfo> loanInstallmentByStatus(String loanType, String loanNo, String status, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		for (LoanInfo ll : db.loanInstallment(loanType, loanNo, conn)) {
			// The match ignores letter case, and an installment whose status is null never
			// matches.
			if (status.equalsIgnoreCase(ll.getStatus())) {
				list.add(ll);
			}
		}
		return list;
	}

	/** True when an amount of this type ("Interest") is already booked (income_booking) for the installment of the loan. */
	public boolean checkDuplicateBooking(LoanInfo ll, String loanNo, String type, Connection conn) {
		// Any booking row found gives a non-empty id and so true. The installment is identified by
		// its serial number (getSno) stored as emi_no.
		return !db.firstValue(conn, "select id from income_booking where loan_no=? and emi_no=? and type=? limit 1", loanNo, ll.getSno(), type).equals("");
	}

	/**
	 * Books as receivable (income_booking, under the voucher number and particular given) what is
	 * still unpaid of the installment's amount of this type: its interest less what is paid of it.
	 * The rows written.
	 */
	public int insertBookingAmountByType(LoanInfo ll, int branchId, UserInfo ui, String voucherNo, String type, String particular, Connection conn) {
		// The amount left to book is the installment's interest, parsed from text, less what is
		// paid of it, rounded to two places: interest "412.50" with 100 paid books 312.5.
		// Non-numeric interest text throws out of this method. No check for an earlier booking is
		// made here; checkDuplicateBooking does that.
		double amount = DataBaseMethods.round2(Double.parseDouble(ll.getInterestAmount()) - ll.getPaidAmount());
		// booking_date is always today; instalment_date is null when the installment has no date.
		return db.executeUpdate(conn, "insert into income_booking(branch_id,voucher_no,loan_no,loan_type,emi_no,instalment_date,booking_date,amount,type,particular) values(?,?,?,?,?,?,?,?,?,?)",
				branchId, voucherNo, ui.getLoanNo(), ui.getLoanType(), ll.getSno(), ll.getInstallDate() == null ? null : new java.sql.Date(ll.getInstallDate().getTime()),
				new java.sql.Date(new Date().getTime()), amount, type, particular);
	}

	/**
	 * The running loans (approved, unpaid) of a loan table, of one branch or all (-1), of one
	 * frequency and one DSA or all ("all"), each with its member's name, father's or husband's name,
	 * mobile and the loan's total interest. Empty when the type names no loan table.
	 */
	public ArrayList<LoanInfo> activeLoanListByLoanType(int branchId, String loanType, Connection conn, String frequency, String dsaCode) {
		String table = db.loanValueByLoanLabel(loanType);
		// Mapping the label to a table and back returns the table name unchanged only when no
		// label maps to it, which is taken to mean that the type named no loan table.
		if (db.loanTableLabel(table).equals(table)) {
			return new ArrayList<>();
		}
		// Every filter is bound twice, once for its wildcard test (-1 or 'all') and once for the
		// real comparison, so the argument order has to follow the placeholders.
		ArrayList<LoanInfo> list = db.loanRows(conn, table, "l.status='Approve' and l.paidStatus='unpaid' and (?=-1 or l.branch_id=?) and (?='all' or l.frequency=?)"
				+ " and (?='all' or l.dsacode=?)", branchId, branchId, frequency, frequency, dsaCode, dsaCode);
		for (LoanInfo ll : list) {
			// Callers read getLoanNo(), so the sub loan number that loanRows fills is copied into
			// it.
			ll.setLoanNo(ll.getSubLoanNo());
			ll.setFatherHusbandName(db.firstValue(conn, "select father_husband_name from shareholder_info where shareholderno=?", ll.getShareHolderNo()));
			ll.setContactNo(db.firstValue(conn, "select mobile from shareholder_info where shareholderno=?", ll.getShareHolderNo()));
			double amount = ll.getLoanAmount() == null ? 0 : Double.parseDouble(ll.getLoanAmount());
			// Total interest is the sum of all installments less the principal: 1000 × 12 − 10000
			// gives 2000. A null loan amount counts as 0, so the whole repayment is then reported
			// as interest.
			ll.setInterestAmount(String.valueOf(DataBaseMethods.round2(ll.getInstallAmount() * ll.getTerms() - amount)));
		}
		return list;
	}

	/** The member's name (DataBaseMethods.shareHolderNameByShareHolderNo). */
	public String shareholderNameByShareHolderNo(Connection conn, String shareHolderNo) {
		return db.shareHolderNameByShareHolderNo(shareHolderNo, conn);
	}

	//---------------- salary sheet (emp_salary), salary ledger and branch performance ----------------

	/** Stores an employee's salary sheet for a month (active, unpaid); the rows stored. */
	public int add_employee_salary(Connection conn, String employeeCode, String empId, String funtion, String desination, String pfNumber, String uanNo, String state,
			String esicNo, String bankName, int totalDays, String bankAccountNo, int workingDays, String dateOfJoining, int lopDays, double basicMonth,
			double houseRentAllowance, double specialAllowance, double otherAllowance, double grossSalary, double employerEsicContribution, double employerPfContribution,
			double totalFixedPay, double totalPfDeduction, double totalEsicDeduction, double netCashInHand, String paymentMode, java.sql.Timestamp chequeDate,
			String chequeNo, String fromBank, String description, java.sql.Timestamp payDate, String salaryYear, String salaryMonth, int branchId, String panNumber,
			String designation, double incentive, double arrearIncentive, double arrearSalary, double grandTotal, double otherDeduction, Date salaryFromDate,
			Date salaryToDate, double fuelAmount, double advanceAmount) {
		// There are 45 placeholders followed by the literal 'active','unpaid'; the arguments below
		// must stay in exactly the column order, and the two salary period dates go through
		// db.dbDate.
		return db.executeUpdate(conn, "insert into emp_salary(employee_code,emp_id,funtion,desination,pf_number,uan_no,state,esic_no,bank_name,total_days,bank_account_no,working_days,"
				+ "date_of_joining,lop_days,basic_month,house_rent_allowance,special_allowance,other_allowance,gross_salary,employer_esic_contribution,employer_pf_contribution,"
				+ "total_fixed_pay,total_pf_deduction,total_esic_deduction,net_cash_in_hand,payment_mode,cheque_date,cheque_no,from_bank,description,pay_date,salary_year,"
				+ "salary_month,branch_id,pan_number,designation,incentive,arrear_incentive,arrear_salary,grand_total,other_deduction,salary_from_date,salary_to_date,"
				+ "fuel_amount,advance_amount,salary_status,pay_status) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'active','unpaid')",
				employeeCode, empId, funtion, desination, pfNumber, uanNo, state, esicNo, bankName, totalDays, bankAccountNo, workingDays, dateOfJoining, lopDays, basicMonth,
				houseRentAllowance, specialAllowance, otherAllowance, grossSalary, employerEsicContribution, employerPfContribution, totalFixedPay, totalPfDeduction,
				totalEsicDeduction, netCashInHand, paymentMode, chequeDate, chequeNo, fromBank, description, payDate, salaryYear, salaryMonth, branchId, panNumber, designation,
				incentive, arrearIncentive, arrearSalary, grandTotal, otherDeduction, db.dbDate(salaryFromDate), db.dbDate(salaryToDate), fuelAmount, advanceAmount);
	}

	/**
	 * The active salary sheets of a branch for a month, of one employee (by user name) or all
	 * ("", "-1" or "all"); employeeName holds the employee's user name and name the name. An
	 * unpaid sheet can be paid and deleted.
	 */
	public ArrayList<SalaryCreationInfo> manageSalaryList(Connection conn, String month, String year, String empId, int branchId) {
		ArrayList<SalaryCreationInfo> list = new ArrayList<>();
		// Four forms mean every employee: null, "", "-1" and "all".
		boolean all = empId == null || empId.equals("") || empId.equals("-1") || empId.equalsIgnoreCase("all");
		// The left join keeps salary sheets whose employee row is missing; their name, city and
		// department then read as null.
		try (ResultSet rs = db.query(conn, "select s.*,e.name,e.city,e.department from emp_salary s left join employee e on e.uname=s.emp_id where s.salary_month=? and s.salary_year=? "
				+ "and s.branch_id=? and s.salary_status='active' and (? or s.emp_id=?) order by s.id", month, year, branchId, all, empId)) {
			while (rs.next()) {
				SalaryCreationInfo ss = new SalaryCreationInfo();
				// Serial numbers run from 1 in query order, which is by sheet id.
				ss.setsNo(list.size() + 1);
				ss.setId(rs.getInt("id"));
				ss.setEmployeeCode(rs.getString("employee_code"));
				ss.setLableEmpCode(new DbYashwant().manageEmployeeId(rs.getString("employee_code")));
				ss.setEmployeeName(rs.getString("emp_id"));
				ss.setName(rs.getString("name"));
				ss.setCity(rs.getString("city"));
				// The employee row holds a department id, so its name is looked up in hrm_basic
				// with one query per sheet.
				ss.setDepartment(db.firstValue(conn, "select name from hrm_basic where id=?", rs.getString("department")));
				ss.setFuntion(rs.getString("funtion"));
				ss.setDesination(rs.getString("designation"));
				ss.setPanNumber(rs.getString("pan_number"));
				ss.setPfNumber(rs.getString("pf_number"));
				ss.setBranch(db.branchNameByBranchId(rs.getInt("branch_id"), conn));
				ss.setUanNo(rs.getString("uan_no"));
				ss.setState(rs.getString("state"));
				ss.setEsicNo(rs.getString("esic_no"));
				ss.setBankName(rs.getString("bank_name"));
				ss.setBankAccountNo(rs.getString("bank_account_no"));
				ss.setDateOfJoining(rs.getString("date_of_joining"));
				ss.setTotalDays(rs.getInt("total_days"));
				ss.setWorkingDays(rs.getInt("working_days"));
				ss.setLopDays(rs.getString("lop_days"));
				// Amounts are shown in whole units: Math.round takes 1234.5 to 1235, and the long
				// it returns is cast to int.
				ss.setBasicMonth((int) Math.round(rs.getDouble("basic_month")));
				ss.setHouseRentAllowance((int) Math.round(rs.getDouble("house_rent_allowance")));
				ss.setSpecialAllowance((int) Math.round(rs.getDouble("special_allowance")));
				ss.setOtherAllowance((int) Math.round(rs.getDouble("other_allowance")));
				ss.setGrossSalary((int) Math.round(rs.getDouble("grand_total")));
				ss.setEmployeeEsicContribution((int) Math.round(rs.getDouble("employer_esic_contribution")));
				ss.setEmployeePfContribution((int) Math.round(rs.getDouble("employer_pf_contribution")));
				ss.setTotalFixedPay((int) Math.round(rs.getDouble("total_fixed_pay")));
				ss.setTotalPfDeduction((int) Math.round(rs.getDouble("total_pf_deduction")));
				ss.setTotalEsicDeduction((int) Math.round(rs.getDouble("total_esic_deduction")));
				ss.setNetCashInHand((int) Math.round(rs.getDouble("net_cash_in_hand")));
				ss.setIncentive((int) Math.round(rs.getDouble("incentive")));
				ss.setArrearIncentive((int) Math.round(rs.getDouble("arrear_incentive")));
				ss.setArrear((int) Math.round(rs.getDouble("arrear_salary")));
				ss.setOthersDeduction((int) Math.round(rs.getDouble("other_deduction")));
				ss.setFuelAmount((int) Math.round(rs.getDouble("fuel_amount")));
				ss.setSalaryMonth(rs.getString("salary_month"));
				ss.setSalaryYear(rs.getString("salary_year"));
				ss.setStatus(rs.getString("pay_status"));
				ss.setPaymentMode(rs.getString("paid_mode"));
				ss.setPayDate(rs.getDate("paid_date") == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("paid_date")));
				// Only a pay_status of "paid", in any letter case, counts as paid; null or any
				// other value leaves the pay and delete actions open, while printing is always
				// allowed.
				boolean unpaid = !"paid".equalsIgnoreCase(rs.getString("pay_status"));
				ss.setPayModeRen(unpaid);
				ss.setRenDelete(unpaid);
				ss.setPrintRen(true);
				list.add(ss);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Takes a salary sheet out (salary_status inactive), so that the month can be made again; the rows changed. */
	public int deleteSalaryCreationIIEntry(String id) {
		// Only active rows change, so a second call on the same sheet returns 0.
		return db.executeUpdate("update emp_salary set salary_status='inactive' where id=? and salary_status='active'", id);
	}

	/** Removes the salary credited to an employee for a month from the salary ledger. */
	public int deleteSalaryLedgerEntry(String empId, String month, String year) {
		// Only the Credit rows of that month go; the Debit rows that record payments stay in the
		// ledger.
		return db.executeUpdate("delete from salary_ledger where empId=? and month=? and year=? and type='Credit'", empId, month, year);
	}

	/** Sets an employee's salary sheet of a month back to unpaid (its payout was deleted); the rows changed. */
	public int updateEmpSalaryEntryPayStatus(String empId, int month, int year) {
		// Month and year are bound as text, the form in which add_employee_salary stores them.
		return db.executeUpdate("update emp_salary set pay_status='unpaid',paid_amount=null,paid_date=null,paid_mode=null where emp_id=? and salary_month=? and salary_year=? and salary_status='active'",
				empId, String.valueOf(month), String.valueOf(year));
	}

	/** An employee's salary ledger: salary credited and paid, each row a credit or a debit. */
	public ArrayList<IncomeList> salaryLedgerOfEmp(String empId) {
		ArrayList<IncomeList> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		// Ordering by payDate and then id keeps rows of the same day in the order they were
		// entered.
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = db.query(conn, "select * from salary_ledger where empId=? order by payDate,id", empId)) {
			while (rs.next()) {
				IncomeList ll = new IncomeList();
				ll.setsNo(list.size() + 1);
				ll.setId(rs.getString("id"));
				ll.setIncomeDate(rs.getDate("payDate"));
				ll.setStrIncomeDate(rs.getDate("payDate") == null ? "" : dmy.format(rs.getDate("payDate")));
				ll.setCategory(rs.getString("type"));
				ll.setPaymentMode(rs.getString("payment_mode"));
				ll.setChequeNo(rs.getString("chq_dd_no"));
				ll.setBankName(rs.getString("bank_name"));
				ll.setAmount(rs.getDouble("amount"));
				// A null month column gives no month name, and the fallback description is then
				// "Salary " alone; otherwise it is monthName of the number followed by the year.
				String month = rs.getString("month") == null ? "" : new DataBaseMethodsSalary().monthName(rs.getInt("month")) + " " + rs.getInt("year");
				ll.setDescription(rs.getString("description") != null && !rs.getString("description").equals("") ? rs.getString("description") : "Salary " + month.trim());
				// Any type other than Credit, null included, is shown as a debit.
				if ("Credit".equalsIgnoreCase(rs.getString("type"))) {
					ll.setCredit(rs.getDouble("amount"));
				} else {
					ll.setDebit(rs.getDouble("amount"));
				}
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * A branch's performance (or one DSA's, by code): files logged in (loan requests) and group
	 * and business loans disbursed this period (MTD), last month (LMTD) and this financial year
	 * (YTD); the running loans, their outstanding and their overdue buckets (1, 2, 3 or more
	 * installments overdue) on the as-of date; loans that fell overdue during the period and the
	 * overdue loans of the period's start that were brought up to date by its end.
	 */
	public ArrayList<PerformanceDataInfo> branchPerformanceDataByType(int branchId, java.sql.Date startDate, java.sql.Date endDate, java.sql.Date yearStartDate,
			java.sql.Date yearEndDate, java.sql.Date lastMonthStartDate, java.sql.Date lastMonthEndDate, String dsaCode, Date asOfDate) {
		ArrayList<PerformanceDataInfo> list = new ArrayList<>();
		// Here only null or "all" selects every DSA; "" is treated as a DSA code.
		boolean all = dsaCode == null || dsaCode.equalsIgnoreCase("all");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			PerformanceDataInfo pp = new PerformanceDataInfo();
			pp.setCount(1);
			pp.setBranchId(branchId);
			pp.setBranchName(db.branchNameByBranchId(branchId, conn));
			if (all) {
				// The manager is the lowest-id active employee of the branch whose designation
				// name contains "manager"; with none, the later name look-up has no id to match.
				pp.setBranchManagerId(db.firstValue(conn, "select e.uname from employee e inner join hrm_basic h on h.id=e.designation where e.branch_id=? and e.status='active' and h.name like '%manager%' order by e.id limit 1", branchId));
				pp.setBranchManagerName(db.firstValue(conn, "select name from employee where uname=?", pp.getBranchManagerId()));
			} else {
				pp.setEmpId(dsaCode);
				pp.setEmpName(db.firstValue(conn, "select name from dsa where code=?", dsaCode));
			}
			pp.setTdLoginMTD(loggedIn(conn, branchId, all, dsaCode, startDate, endDate));
			pp.setTdLoginLMTD(loggedIn(conn, branchId, all, dsaCode, lastMonthStartDate, lastMonthEndDate));
			pp.setTdLoginYTD(loggedIn(conn, branchId, all, dsaCode, yearStartDate, yearEndDate));
			pp.setGldbMTD(disbursed(conn, "grouploan", branchId, all, dsaCode, startDate, endDate));
			pp.setGldbLMTD(disbursed(conn, "grouploan", branchId, all, dsaCode, lastMonthStartDate, lastMonthEndDate));
			pp.setGldbYTD(disbursed(conn, "grouploan", branchId, all, dsaCode, yearStartDate, yearEndDate));
			// Unlike the disbursed amounts, this counts the approved group loans of the period and
			// binds the java.sql.Date values directly, not through dbDate.
			pp.setGlcm((int) db.firstNumber(conn, "select count(*) from grouploan where branch_id=? and status='Approve' and (? or dsacode=?) and approvalDate>=? and approvalDate<=?",
					branchId, all, dsaCode, startDate, endDate));
			pp.setBldbMTD(disbursed(conn, "business_loan", branchId, all, dsaCode, startDate, endDate));
			pp.setBldbLMTD(disbursed(conn, "business_loan", branchId, all, dsaCode, lastMonthStartDate, lastMonthEndDate));
			pp.setBldbYTD(disbursed(conn, "business_loan", branchId, all, dsaCode, yearStartDate, yearEndDate));
			// Overdue status "at the start" is measured one day before startDate, so installments
			// falling due on the first day of the period do not count as overdue at its start.
			Date periodStart = new Date(startDate.getTime() - 24L * 60 * 60 * 1000);
			// Without an as-of date the report is taken at the end of the period.
			Date asOf = asOfDate == null ? endDate : asOfDate;
			// buckets fills indexes 0 to 9 with the layout described on it.
			int[] gl = new int[11];
			double[] glAmt = new double[11];
			ArrayList<ArrayList<String>> glNos = buckets(conn, "grouploan", branchId, all, dsaCode, periodStart, asOf, gl, glAmt);
			pp.setGlTotalMembers(gl[0]);
			pp.setGlosAmount(DataBaseMethods.round2(glAmt[0]));
			pp.setGlBucket1(gl[1]); pp.setGlBucket2(gl[2]); pp.setGlBucket3(gl[3]); pp.setGlBucket3plus(gl[4]);
			pp.setTotalGlBucket(gl[1] + gl[2] + gl[3] + gl[4]);
			pp.setGlBucketAmount1(glAmt[1]); pp.setGlBucketAmount2(glAmt[2]); pp.setGlBucketAmount3(glAmt[3]); pp.setGlBucketAmount3plus(glAmt[4]);
			pp.setTotalGlBucketAmount(DataBaseMethods.round2(glAmt[1] + glAmt[2] + glAmt[3] + glAmt[4]));
			pp.setGlBucket1LoanNos(glNos.get(1)); pp.setGlBucket2LoanNos(glNos.get(2)); pp.setGlBucket3LoanNos(glNos.get(3)); pp.setGlBucket3plusLoanNos(glNos.get(4));
			pp.setNewGlBucketAddMTD(gl[5]);
			pp.setNewGlBucketAddAmountMTD(glAmt[5]);
			pp.setGlBucketCloseMTD1(gl[6]); pp.setGlBucketCloseMTD2(gl[7]); pp.setGlBucketCloseMTD3(gl[8]); pp.setGlBucketCloseMTD3plus(gl[9]);
			pp.setTotalGlBucketCloseMTD(gl[6] + gl[7] + gl[8] + gl[9]);
			pp.setGlBucketCloseAmountMTD1(glAmt[6]); pp.setGlBucketCloseAmountMTD2(glAmt[7]); pp.setGlBucketCloseAmountMTD3(glAmt[8]); pp.setGlBucketCloseAmountMTD3plus(glAmt[9]);
			pp.setTotalGlBucketCloseAmountMTD(DataBaseMethods.round2(glAmt[6] + glAmt[7] + glAmt[8] + glAmt[9]));
			int[] bl = new int[11];
			double[] blAmt = new double[11];
			ArrayList<ArrayList<String>> blNos = buckets(conn, "business_loan", branchId, all, dsaCode, periodStart, asOf, bl, blAmt);
			pp.setBlMembers(bl[0]);
			pp.setBlosAmount(DataBaseMethods.round2(blAmt[0]));
			pp.setBlBucket1(bl[1]); pp.setBlBucket2(bl[2]); pp.setBlBucket3(bl[3]); pp.setBlBucket3plus(bl[4]);
			pp.setTotalBlBucket(bl[1] + bl[2] + bl[3] + bl[4]);
			pp.setBlBucketAmount1(blAmt[1]); pp.setBlBucketAmount2(blAmt[2]); pp.setBlBucketAmount3(blAmt[3]); pp.setBlBucketAmount3plus(blAmt[4]);
			pp.setTotalBlBucketAmount(DataBaseMethods.round2(blAmt[1] + blAmt[2] + blAmt[3] + blAmt[4]));
			pp.setBlBucket1LoanNos(blNos.get(1)); pp.setBlBucket2LoanNos(blNos.get(2)); pp.setBlBucket3LoanNos(blNos.get(3)); pp.setBlBucket3plusLoanNos(blNos.get(4));
			pp.setNewBlBucketAddMTD(bl[5]);
			pp.setNewBlBucketAddAmountMTD(blAmt[5]);
			pp.setBlBucketCloseMTD1(bl[6]); pp.setBlBucketCloseMTD2(bl[7]); pp.setBlBucketCloseMTD3(bl[8]); pp.setBlBucketCloseMTD3plus(bl[9]);
			pp.setTotalBlBucketCloseMTD(bl[6] + bl[7] + bl[8] + bl[9]);
			pp.setBlBucketCloseAmountMTD1(blAmt[6]); pp.setBlBucketCloseAmountMTD2(blAmt[7]); pp.setBlBucketCloseAmountMTD3(blAmt[8]); pp.setBlBucketCloseAmountMTD3plus(blAmt[9]);
			pp.setTotalBlBucketCloseAmountMTD(DataBaseMethods.round2(blAmt[6] + blAmt[7] + blAmt[8] + blAmt[9]));
			// The headline amount is the disbursement of the current period, group plus business
			// loans.
			pp.setAmount(DataBaseMethods.round2(pp.getGldbMTD() + pp.getBldbMTD()));
			list.add(pp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Loan files logged in (requested) between two dates, group and business loans. */
	int loggedIn(Connection conn, int branchId, boolean all, String dsaCode, Date from, Date to) {
		int n = 0;
		for (String table : new String[] { "grouploan", "business_loan" }) {
			// Every logged-in loan counts whatever its status; both request date limits are
			// inclusive.
			n += (int) db.firstNumber(conn, "select count(*) from " + table + " where branch_id=? and (? or dsacode=?) and requestDate>=? and requestDate<=?", branchId, all, dsaCode,
					db.dbDate(from), db.dbDate(to));
		}
		return n;
	}

	/** The amount of the loans of a table approved (disbursed) between two dates. */
	double disbursed(Connection conn, String table, int branchId, boolean all, String dsaCode, Date from, Date to) {
		// Approval date limits are inclusive, and the sum is rounded to two places.
		return DataBaseMethods.round2(db.firstNumber(conn, "select sum(loanAmount) from " + table + " where branch_id=? and status='Approve' and (? or dsacode=?) and approvalDate>=? and approvalDate<=?",
				branchId, all, dsaCode, db.dbDate(from), db.dbDate(to)));
	}

	/**
	 * Counts the running loans of a table into n[] with their amounts in amt[]: 0 running loans and
	 * their outstanding, 1-4 overdue by 1, 2, 3 and more installments on the as-of date, 5 fallen
	 * overdue since the period's start, 6-9 overdue at the start by 1, 2, 3 and more and up to
	 * date at the end. Returns the loan numbers of buckets 1-4.
	 */
	ArrayList<ArrayList<String>> buckets(Connection conn, String table, int branchId, boolean all, String dsaCode, Date start, Date asOf, int[] n, double[] amt) throws Exception {
		ArrayList<ArrayList<String>> nos = new ArrayList<>();
		// Index 0 of the number lists stays empty; only buckets 1 to 4 get loan numbers.
		for (int i = 0; i < 5; i++) {
			nos.add(new ArrayList<String>());
		}
		ArrayList<String> loans = new ArrayList<>();
		// All loan numbers are read first and this result set is closed before the loop below runs
		// its own schedule queries on the same connection.
		try (ResultSet rs = db.query(conn, "select " + db.loanNoColumn(table) + " from " + table + " where branch_id=? and status='Approve' and paidStatus='unpaid' and (? or dsacode=?) order by id",
				branchId, all, dsaCode)) {
			while (rs.next()) {
				loans.add(rs.getString(1));
			}
		}
		for (String loanNo : loans) {
			ArrayList<LoanInfo> inst = db.loanInstallment(table, loanNo, conn);
			n[0]++;
			double outstanding = 0;
			for (LoanInfo ll : inst) {
				// A loan's outstanding is the sum of the due amounts of all its installments.
				outstanding += ll.getDueAmount();
			}
			amt[0] += outstanding;
			double[] end = overdue(inst, asOf);
			double[] begin = overdue(inst, start);
			// Overdue counts of 1, 2 and 3 keep their own bucket and 4 or more share bucket 4:
			// five overdue installments go to n[4].
			int b = (int) Math.min(end[0], 4);
			if (b > 0) {
				n[b]++;
				amt[b] = DataBaseMethods.round2(amt[b] + end[1]);
				nos.get(b).add(loanNo);
				// A loan overdue now but with nothing overdue at the period's start is also
				// counted as newly overdue (index 5), besides its bucket.
				if (begin[0] == 0) {
					n[5]++;
					amt[5] = DataBaseMethods.round2(amt[5] + end[1]);
				}
			} else if (begin[0] > 0) {
				// A loan with nothing overdue now but overdue at the start was brought up to date:
				// two overdue at the start gives c = 7, and the amount recorded is what was
				// overdue then.
				int c = 5 + (int) Math.min(begin[0], 4);
				n[c]++;
				amt[c] = DataBaseMethods.round2(amt[c] + begin[1]);
			}
		}
		return nos;
	}

	/** Installments of a schedule overdue on a day (fallen due by then and not paid by then) and what was overdue of them. */
	double[] overdue(ArrayList<LoanInfo> inst, Date day) {
		double count = 0, amount = 0;
		for (LoanInfo ll : inst) {
			// Installments dated on or before the day count; one dated after it is not yet due.
			if (ll.getInstallDate() != null && !ll.getInstallDate().after(day)) {
				// An installment not marked "Paid" (case-sensitive) counts with its due amount.
				if (!"Paid".equals(ll.getStatus())) {
					count++;
					amount += ll.getDueAmount();
				} else if (ll.getPaidDate() != null && ll.getPaidDate().after(day)) {
					count++;
					amount += ll.getInstallAmount();
				}
			}
		}
		// The count is returned as a double so both figures fit one array.
		return new double[] { count, DataBaseMethods.round2(amount) };
	}

	//---------------- e-NACH export and UMRN update ----------------

	/**
	 * The UMRN list of a branch as DataBaseMethodsRaviK.fetchLoanUmrnlist gives it (one row a loan
	 * with its disbursed amounts added up), narrowed to one member unless memberNo is "all".
	 */
	public ArrayList<LoanInfo> fetchLoanUmrnlist(int branchId, String memberNo) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		for (LoanInfo ll : new DataBaseMethodsRaviK().fetchLoanUmrnlist(branchId)) {
			// The member match ignores letter case, and a null memberNo keeps every loan like
			// "all".
			if (memberNo == null || memberNo.equalsIgnoreCase("all") || memberNo.equalsIgnoreCase(ll.getShareHolderNo())) {
				// Serial numbers are given again from 1 so the kept rows have no gaps.
				ll.setSno(list.size() + 1);
				list.add(ll);
			}
		}
		return list;
	}

	/** The loans of a branch that already have a UMRN. */
	public ArrayList<LoanInfo> viewLoanUmrnlist(int branchId) {
		return new DataBaseMethodsRaviK().viewLoanUmrnlist(branchId);
	}

	/**
	 * The candidates of an e-NACH export: the approved, unpaid personal and group loans approved
	 * by the end of the range, of one DSA (every DSA when dsaCode is null, "" or "all").
	 */
	public ArrayList<EnachDataExportInfo> selectEnachLoanNo(Connection conn, Date fromDate, Date toDate, String dsaCode) {
		ArrayList<EnachDataExportInfo> list = new ArrayList<>();
		// Null and "all" become "", which the (?='' or ...) tests below treat as every DSA.
		String dsa = dsaCode == null || dsaCode.equalsIgnoreCase("all") ? "" : dsaCode;
		String to = db.dbDate(toDate);
		// Personal loan numbers and group sub loan numbers come back in the same first column;
		// with union all a number found in both tables appears twice.
		try (ResultSet rs = db.query(conn, "select loanNo from personalloan where status='Approve' and paidStatus='unpaid' and approvalDate<=? and (?='' or dsacode=?)"
				+ " union all select sub_loan_no from grouploan where status='Approve' and paidStatus='unpaid' and approvalDate<=? and (?='' or dsacode=?)",
				to, dsa, dsa, to, dsa, dsa)) {
			while (rs.next()) {
				EnachDataExportInfo ee = new EnachDataExportInfo();
				ee.setLoanNo(rs.getString(1));
				list.add(ee);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A member's mobile number, "" when there is none. */
	public String shareholderMobileNoByShareHolderNo(Connection conn, String shareHolderNo) {
		return db.firstValue(conn, "select mobile from shareholder_info where shareholderno=?", shareHolderNo);
	}

	/** The date (dd-MM-yyyy) of the last approved payment on a loan between two dates, both included; "" when there is none. */
	public String fetchLastEMIPaymentByLoanNo(Connection conn, String loanNo, Date startDate, Date endDate) {
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		// Both limits are formatted as yyyy-MM-dd text and are inclusive.
		String v = db.firstValue(conn, "select max(pay_date) from loanpayment where loanNo=? and receipt_status='approved' and pay_date>=? and pay_date<=?", loanNo,
				ymd.format(startDate), ymd.format(endDate));
		try {
			// parse reads a leading yyyy-MM-dd and ignores anything after it; text that does not
			// parse is printed and gives "".
			return v.equals("") ? "" : new SimpleDateFormat("dd-MM-yyyy").format(ymd.parse(v));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	//---------------- loan reports: dealers, current loans, bounce charges, pre-EMI charges ----------------

	/** The active dealers of the secured loans: value id, label name. */
	public ArrayList<javax.faces.model.SelectItem> dealerList(Connection conn) {
		// A dealer whose status is null counts as active.
		return db.selectItems(conn, "select id,name from dealers where status is null or status<>'inactive' order by name");
	}

	/**
	 * The current loan status list of the report methods, for the lenders that finance through
	 * dealers: with each secured loan's dealer, kept to one dealer unless dealer is "", null or "all".
	 */
	public ArrayList<LoanInfo> currentLoanStatusList(int branchId, String loanType, Connection conn, String searchType, String frequency, String dsaCode,
			Date startDate, Date endDate, String dealer) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		boolean anyDealer = dealer == null || dealer.equals("") || dealer.equalsIgnoreCase("all");
		for (LoanInfo ll : new elralia.DataBaseReportMethods().currentLoanStatusList(branchId, loanType, conn, searchType, frequency, dsaCode, startDate, endDate)) {
			// Only secured loans have a dealer; for any other loan type the id is "", so filtering
			// by a specific dealer drops every row.
			String dealerId = "secure_loan".equalsIgnoreCase(loanType) ? db.firstValue(conn, "select mob_dealer from secure_loan where loanNo=?", ll.getLoanNo()) : "";
			// The filter compares the dealer id (mob_dealer), not its name.
			if (!anyDealer && !dealer.equals(dealerId)) {
				continue;
			}
			ll.setDealer(dealerId.equals("") ? "" : db.firstValue(conn, "select name from dealers where id=?", dealerId));
			list.add(ll);
		}
		return list;
	}

	/**
	 * The cheque bounce charges received between two dates (cleared "Receive Cheque Bounce Charge"
	 * incomes of loans), of one pay mode, "bank" (any but cash and transfer) or "all"; branch -1: the
	 * user's branches.
	 */
	public ArrayList<UserInfo> dailyBounceCollection(int branchId, Date startDate, Date endDate, String payMode, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		// The pay mode is bound three times: lowercased for the 'all' and 'bank' tests and as
		// given for the exact match, so "Bank" and "bank" both select every mode but cash and
		// transfer.
		String qq = "select * from income_table where income_date>=? and income_date<=? and loan_no!='' and status='active' and chequeStatus='cleared'"
				+ " and item='Receive Cheque Bounce Charge' and (?='all' or (?='bank' and payment_mode not in ('cash','transfer')) or payment_mode=?) and "
				+ (branchId == -1 ? db.branchBuilder() : "branch_id=" + branchId) + " order by income_date,id";
		try (ResultSet rr = db.query(conn, qq, ymd.format(startDate), ymd.format(endDate), payMode.toLowerCase(), payMode.toLowerCase(), payMode)) {
			while (rr.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(list.size() + 1);
				// The member is found from the loan number through a look-up that does not use
				// this connection.
				uu.setShareHolderNo(db.shareHolderNoByLoanNo(rr.getString("loan_no")));
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(uu.getShareHolderNo(), conn));
				uu.setAccountNo(rr.getString("loan_no"));
				uu.setPayMode(rr.getString("payment_mode"));
				uu.setAmount(rr.getDouble("amount"));
				uu.setEntryDateStr(new SimpleDateFormat("dd/MM/yyyy").format(rr.getDate("income_date")));
				uu.setDiscount(rr.getDouble("discount"));
				uu.setRemark(rr.getString("description"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The date (yyyy-MM-dd) the pre-EMI charge of a loan was taken: it is held back from the amount
	 * paid out (see PrintChequeEntryBean), so the date of the loan's first cleared disbursement; null
	 * while the loan is not disbursed.
	 */
	public String fetchPreEMIPaidDate(String loanNo, Connection conn) {
		// The earliest cleared disbursement by id gives the date, returned as the column's text;
		// "" becomes null.
		String v = db.firstValue(conn, "select date from debit_loan where loanNo=? and status='cleared' order by id limit 1", loanNo);
		return v.equals("") ? null : v;
	}

	/**
	 * The branch's approved loans of a table that carry a pre-EMI charge, of one paid status
	 * ("unpaid", "paid") or "all", with the charge as amount.
	 */
	public ArrayList<LoanInfo> fetchActiveLoanListByLoanType(String loanType, int branchId, String status, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		String table = db.loanValueByLoanLabel(loanType);
		// 'all' is the wildcard for the paid status and every filter value is bound twice.
		for (LoanInfo ll : db.loanRows(conn, table, "l.branch_id=? and l.status='Approve' and (?='all' or l.paidStatus=?)", branchId, status, status)) {
			// The charge is worked out per loan from its sub loan number; loans with a charge of
			// zero or less are left out.
			double charge = db.preEmiChargeCalculationMethod(ll.getSubLoanNo(), table, conn);
			if (charge <= 0) {
				continue;
			}
			ll.setLoanNo(ll.getSubLoanNo());
			ll.setAmount(charge);
			list.add(ll);
		}
		return list;
	}

	/** The penalty received on a loan on one day (its active "Receive Penalty" incomes). */
	public double paidPenaltyAmountByLoanNoAndDate(String loanNo, java.sql.Date date, Connection conn) {
		// Only penalties dated exactly that day are summed.
		return db.firstNumber(conn, "select sum(amount) from income_table where loan_no=? and item='Receive Penalty' and income_date=? and status='active'", loanNo, date);
	}

	/** The disbursements of the report methods' debitLoanList, each split into its cash and its bank amount by its payment mode. */
	public ArrayList<LoanInfo> debitLoanList(int branchId, String loanType, java.sql.Date startDate, java.sql.Date endDate, String dsaCode, Connection conn) {
		ArrayList<LoanInfo> list = new elralia.DataBaseReportMethods().debitLoanList(branchId, loanType, startDate, endDate, dsaCode, conn);
		for (LoanInfo ll : list) {
			double amount = ll.getLoanAmount() == null ? 0 : Double.parseDouble(ll.getLoanAmount());
			// Only the mode "cash", in any letter case, counts as cash; every other mode, null
			// included, is put under bank.
			boolean cash = "cash".equalsIgnoreCase(ll.getMode());
			ll.setCashAmount(cash ? amount : 0);
			ll.setBankAmount(cash ? 0 : amount);
		}
		return list;
	}

	/** True when the loan is repaid (closed). */
	public boolean checkLoanClosed(String loanNo, String loanType) {
		// loanType is both the table name and the key that picks the number column; any paidStatus
		// other than "paid", a missing row included, gives false.
		return db.ownValue("select paidStatus from " + loanType + " where " + db.loanNoColumn(loanType) + "=?", loanNo).equalsIgnoreCase("paid");
	}

	/** The date (yyyy-MM-dd) of the last approved receipt on a loan, "" when none. */
	public String EMIDateByLoanNo(Connection conn, String loanNo) {
		// The maximum is returned as the column's text, with no reformatting.
		return db.firstValue(conn, "select max(pay_date) from loanpayment where loanNo=? and receipt_status='approved'", loanNo);
	}


	/** The company's first bank (bank_table), whose details a notice asks payment into; empty when none is entered. */
	public BankInfo fetchBankInfo() {
		BankInfo bb = new BankInfo();
		// The bank with the lowest id is taken; with no row or no connection the bean comes back
		// with its fields null.
		try (java.sql.Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = db.query(conn, "select * from bank_table order by id limit 1")) {
			if (rs.next()) {
				bb.setId(rs.getString("id"));
				bb.setBankId(rs.getString("id"));
				bb.setBank_name(rs.getString("bank_name"));
				bb.setBank_branch(rs.getString("bank_branch"));
				bb.setAcc_no(rs.getString("acc_no"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bb;
	}

	//---------------- loan ledger: disbursement, charges, interest booked and receipts ----------------

	/** What is disbursed on a loan (its cleared debit_loan rows). */
	public double debitLoanAmountByLoanNo(String loanNo, Connection conn) {
		return db.firstNumber(conn, "select sum(amount) from debit_loan where loanNo=? and status='cleared'", loanNo);
	}

	/** The date of a loan's first cleared disbursement as dd/MM/yyyy, "" when it is not disbursed. */
	public String debitDateByLoanNo(String loanNo, Connection conn) {
		Date d = db.loanDisburseDateByLoanNo(loanNo, conn);
		return d == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(d);
	}

	/** The charges a loan is booked with (File Charge, Insurance Fee, ...): the modules of the master settings, in their order. */
	public ArrayList<String> allChargesList(Connection conn) {
		ArrayList<String> list = new ArrayList<>();
		// Grouping by name and ordering by the smallest id gives each module once, in the order it
		// was first entered.
		try (ResultSet rs = db.query(conn, "select module_name from master_setting_new group by module_name order by min(id)")) {
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The active entries of an item booked against a loan in income_table or expense_table (named by the caller), summed. */
	public double fetchAmountByLoanNoFromIncomeAndExpenseTable(String table, String loanNo, String item, Connection conn) {
		// The table name goes into the SQL text; only the loan number and item are bound.
		return db.firstNumber(conn, "select sum(amount) from " + table + " where loan_no=? and item=? and status='active'", loanNo, item);
	}

	/** The date an amount of this type ("Interest") was booked (income_booking) for the installment of the loan, null when it is not booked. */
	public Date fetchDateInterestBooked(LoanInfo ll, String loanNo, String type, Connection conn) {
		// With several bookings of the same installment, the earliest by id gives the date.
		try (ResultSet rs = db.query(conn, "select booking_date from income_booking where loan_no=? and emi_no=? and type=? order by id limit 1", loanNo, ll.getSno(), type)) {
			if (rs.next()) {
				return rs.getDate(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** The amount of this type ("Interest") booked (income_booking) for the installment of the loan. */
	public double fetchInterestAmountBooked(LoanInfo ll, String loanNo, String type, Connection conn) {
		return db.firstNumber(conn, "select sum(amount) from income_booking where loan_no=? and emi_no=? and type=?", loanNo, ll.getSno(), type);
	}

	/** The date of the last receipt that paid towards installment sno of the loan, null when none did. */
	public Date loanPaidDate(int sno, String loanNo, Connection conn) {
		// Calling both this and loanPaidDateByASCOrder replays the receipts twice, since each one
		// runs the whole installmentPaidDates pass.
		return installmentPaidDates(sno, loanNo, conn)[1];
	}

	/** The date of the first receipt that paid towards installment sno of the loan, null when none did. */
	public Date loanPaidDateByASCOrder(int sno, String loanNo, Connection conn) {
		return installmentPaidDates(sno, loanNo, conn)[0];
	}

	/**
	 * The dates of the first and the last approved, cleared receipts that paid towards installment
	 * sno of a loan, the receipts filling the installments in date order as
	 * DataBaseMethods.loanInstallment fills them; nulls when none did.
	 */
	Date[] installmentPaidDates(int sno, String loanNo, Connection conn) {
		Date[] dates = new Date[2];
		String loanType = loanTypeByLoanNo(loanNo);
		ArrayList<LoanInfo> emis = db.loanInstallment(loanType, loanNo, conn);
		// A serial number outside 1..number of installments gives both dates null.
		if (sno < 1 || sno > emis.size()) {
			return dates;
		}
		// before is what the earlier installments need and through adds this one, so installment
		// sno is covered by payments landing between these two running totals.
		double before = 0;
		for (int i = 0; i < sno - 1; i++) {
			before += emis.get(i).getInstallAmount();
		}
		double through = before + emis.get(sno - 1).getInstallAmount();
		double paid = 0;
		try (ResultSet rs = db.query(conn, "select amount,pay_date from loanpayment where loanNo=? and loanType=? and receipt_status='approved' and chequeStatus='cleared' order by pay_date,id",
				loanNo, loanType)) {
			// Receipts are applied in pay date order and the loop stops once they reach through;
			// 0.004 absorbs rounding in two-place amounts. For example, with installments of 1000
			// and sno 2 (before 1000, through 2000), receipts of 600, 600 and 900 make the second
			// and third receipts the first and last payers of installment 2.
			while (rs.next() && paid < through - 0.004) {
				double amount = rs.getDouble("amount");
				// Only a positive receipt that carries the running total past before counts
				// towards this installment; every receipt, counted or not, still adds to paid.
				if (amount > 0.004 && paid + amount > before + 0.004) {
					if (dates[0] == null) {
						dates[0] = rs.getDate("pay_date");
					}
					dates[1] = rs.getDate("pay_date");
				}
				paid += amount;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dates;
	}

	//---------------- disbursement: closing a member's earlier loans ----------------

	/** DataBaseMethods.addLoanCloser for a closure paid out of a new loan's release. */
	public int addLoanCloser(String receiptNo, double penaltyRemain, double interestRemain, double chqChargeRemain, double totalRemaining, double discount,
			long amount, Date paidDate, String paymentMode, String transfer, String loanNo, double discountInterest, double discountPenalty,
			double discountChequeBounce, String chequeNo, Date chequeDate, double principalRemain, String dsaName, int branchId, double foreclosureCharges,
			String rating, String remark, double interestAfterTenure, double discountInterestAfterTenure) {
		// Every argument is passed through in the same order, so this signature has to stay in
		// step with DataBaseMethods.addLoanCloser.
		return db.addLoanCloser(receiptNo, penaltyRemain, interestRemain, chqChargeRemain, totalRemaining, discount, amount, paidDate, paymentMode, transfer, loanNo,
				discountInterest, discountPenalty, discountChequeBounce, chequeNo, chequeDate, principalRemain, dsaName, branchId, foreclosureCharges, rating, remark,
				interestAfterTenure, discountInterestAfterTenure);
	}

	/**
	 * The member's other running loans (approved, unpaid, not restructured) that the release of
	 * loan disbLoanNo may close: personal and secured loans by number, group loans by sub loan number.
	 */
	public ArrayList<PreviousLoanInfo> selectLoanPreLoanNo(Connection conn, String disbLoanNo, String loanType, String memberNo) {
		ArrayList<PreviousLoanInfo> list = new ArrayList<>();
		// Each entry gives the table, its loan number column and the column that holds the member.
		String[][] tables = { { "personalloan", "loanNo", "shareholderno" }, { "secure_loan", "loanNo", "shareholderno" }, { "grouploan", "sub_loan_no", "teamLeader" } };
		for (String[] t : tables) {
			// Here a null restructure_status counts as not restructured, and the loan being
			// disbursed is left out of its own list.
			try (ResultSet rs = db.query(conn, "select " + t[1] + " from " + t[0] + " where " + t[2] + "=? and paidStatus='unpaid' and status='Approve' "
					+ "and ifnull(restructure_status,'no')='no' and " + t[1] + "<>? order by id", memberNo, disbLoanNo)) {
				while (rs.next()) {
					PreviousLoanInfo pl = new PreviousLoanInfo();
					pl.setLoanNo(rs.getString(1));
					// The category recorded is the table name.
					pl.setLoanCategory(t[0]);
					list.add(pl);
				}
			} catch (Exception e) {
				// Each table has its own try block, so a failure in one still lets the others be
				// listed.
				e.printStackTrace();
			}
		}
		return list;
	}
}
