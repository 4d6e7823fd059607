/*
 * Holds the database helpers behind the secure-loan, finance-card, salary, e-NACH, PTP and
 * sanction pages. Most methods build one query and run it through the shared DataBaseMethods
 * helper. A few hand their work to DataBaseMethodsRavi, DataBaseMethodTaheer or
 * DataBaseMethodsRaviK. Finance-card figures come from runningLoans, which walks
 * DataBaseMethods.LOAN_TABLES. The installment-based answers (due EMIs, first due EMI number,
 * promises to pay, e-NACH rows) all read db.loanInstallment for one loan table and number.
 * Failures are mostly printed and turned into an empty, zero or null result rather than thrown.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import json_package.FinanaceCardInfo;

/**
 * Database helpers of the secure-loan, salary and report pages. Methods given a connection leave it
 * open; the others open and close their own.
 */
public class DbYashwant implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared, connection-free query helper used by every method here; callers supply or the method
	 * opens the connection.
	 */
	DataBaseMethods db = new DataBaseMethods();

	/**
	 * The employee id shown for an employee or DSA code: the number that ends the code ("AG-P0008"
	 * gives "0008"), or the code itself when it does not end in digits.
	 */
	public String manageEmployeeId(String code) {
		// A null code yields "" rather than null, so the result can be shown or compared directly.
		if (code == null) {
			return "";
		}
		// The pattern is anchored at the end, so only trailing digits count: "E12X" has none and
		// is returned whole. The digits are kept as text, so leading zeros survive.
		java.util.regex.Matcher number = java.util.regex.Pattern.compile("(\\d+)$").matcher(code);
		return number.find() ? number.group(1) : code;
	}

	/** The date of the loan's first cleared disbursement (debit_loan), or null when none is cleared. */
	public Date selectDisburseDate(String loanNo) {
		// "First" is by row id, the order the disbursements were recorded, not the earliest date
		// value.
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select date from debit_loan where loanNo=? and status='cleared' order by id limit 1", loanNo)) {
			if (rs.next()) {
				return rs.getDate("date");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The installment of a loan (group loans by sub-loan number) or of an RD/FD/DD account, 0 when
	 * the number is none of them.
	 */
	public double selectEmiAmount(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The tables are tried in this order and the first non-empty value wins, so a number
			// present in two tables takes the earlier one's EMI. Group loans are looked up by
			// sub_loan_no; deposit accounts by customer_info.user_no.
			for (String sql : new String[] { "select emi from personalloan where loanNo=?", "select emi from grouploan where sub_loan_no=?",
					"select emi from propertyloan where loanNo=?", "select emi from vechicleloan where loanNo=?", "select emi from business_loan where loanNo=?",
					"select emi from secure_loan where loanNo=?", "select installment_amount from customer_info where user_no=?" }) {
				String v = db.firstValue(conn, sql, loanNo);
				if (!v.equals("")) {
					// A stored value that is not a number makes parseDouble throw; the catch then
					// prints it and the method returns 0.
					return Double.parseDouble(v);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/** The cheque-bounce charges booked on one installment of a loan by its approved receipts. */
	public double selectEmibounceCharge(Connection conn, String loanNo, int emiNo) {
		// The installment number is passed as text to match how the helper binds its parameters.
		return db.firstNumber(conn, "select sum(cheque_bounce_charge) from loanpayment where loanNo=? and emi_no=? and receipt_status='approved'", loanNo,
				String.valueOf(emiNo));
	}

	/** The gender of the employee who holds a DSA code, "" when none does. */
	public String selectEmployeeGender(String dsaCode) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, "select gender from employee where dsacode=?", dsaCode);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The credit bureau's code (high_mark_table, type Relationship) of a relation stored by its label or code. */
	public String selectRelation(String relation) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The relation may be stored either as its label or as the bureau code, so both
			// columns are tried with the same value.
			return db.firstValue(conn, "select column_value from high_mark_table where column_type='Relationship' and (column_label=? or column_value=?)",
					relation, relation);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The title that goes before a name whose relation has this bureau code: MRS for a mother or
	 * wife, MS for a daughter or sister, MR for a father, husband, son or brother (in-laws alike),
	 * "" for any other.
	 */
	public String selectRelationWiseTitle(String relationCode) {
		String label;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The label is lower-cased so the substring tests below ignore case.
			label = db.firstValue(conn, "select column_label from high_mark_table where column_type='Relationship' and column_value=?", relationCode)
					.toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// The tests run in order and the first hit wins: "grandmother" or "mother-in-law" give
		// MRS, "sister-in-law" gives MS. "son" is a plain substring, so "grandson" gives MR.
		if (label.contains("mother") || label.contains("wife")) {
			return "MRS";
		} else if (label.contains("daughter") || label.contains("sister")) {
			return "MS";
		} else if (label.contains("father") || label.contains("husband") || label.contains("son") || label.contains("brother")) {
			return "MR";
		}
		return "";
	}

	/** The name of a dealer (dealers table) by its id. */
	public String selectDealer(Connection conn, String dealerId) {
		return db.firstValue(conn, "select name from dealers where id=?", dealerId);
	}

	/** The name of a product (products table) by its id. */
	public String selectProduct(Connection conn, String productId) {
		return db.firstValue(conn, "select name from products where id=?", productId);
	}

	/** The vehicle rows pledged for a secured loan. */
	public ArrayList<LoanInfo> selectSecureLoanOtherDeatail(String loanNo, Connection conn) {
		// Delegates to the shared secured-loan row reader; fetchGoldDeatail builds on the same
		// list.
		return db.secureLoanOtherRows(loanNo, conn);
	}

	/** Adds an active product of a category; the rows stored. */
	public int addProduct(Connection conn, String brand, String name, String model, String categoryId) {
		// Every new product starts as 'active', so it shows at once in selectProduct and
		// productList.
		return db.executeUpdate(conn, "insert into products(brand,name,model,category_id,status) values(?,?,?,?,'active')", brand, name, model, categoryId);
	}

	/** The active products with their category names. */
	public java.util.ArrayList<productInfo> selectProduct(Connection conn) {
		java.util.ArrayList<productInfo> list = new java.util.ArrayList<>();
		// The left join keeps a product whose category row is missing; its category name is then
		// null.
		try (ResultSet rs = db.query(conn, "select p.*,c.category from products p left join category_table c on c.id=p.category_id where p.status='active' order by p.id")) {
			while (rs.next()) {
				productInfo pp = new productInfo();
				pp.setId(rs.getString("id"));
				pp.setName(rs.getString("name"));
				pp.setBrand(rs.getString("brand"));
				pp.setModel(rs.getString("model"));
				// categoryType carries the category id, which editProduct writes back as
				// category_id.
				pp.setCategoryType(rs.getString("category_id"));
				pp.setCategoryName(rs.getString("category"));
				list.add(pp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Overwrites brand, name, model and category of the product with pp's id. It returns the count
	 * executeUpdate reports, so an unknown id gives 0 and no row is added.
	 */
	public int editProduct(Connection conn, productInfo pp) {
		return db.executeUpdate(conn, "update products set brand=?,name=?,model=?,category_id=? where id=?", pp.getBrand(), pp.getName(), pp.getModel(),
				pp.getCategoryType(), pp.getId());
	}

	/** Takes a product out of the lists (status inactive), as categories are. */
	public int deleteProduct(Connection conn, productInfo pp) {
		// The row stays in the table; only the status filters in selectProduct and productList
		// hide it.
		return db.executeUpdate(conn, "update products set status='inactive' where id=?", pp.getId());
	}

	/** True when the employee may pull members' CIBIL reports in the app (employee.cibil_status is active). */
	public boolean checkEmployeeCibilStatus(String userId) {
		// ownValue takes no connection, so it runs on one of its own. Only "active" in any letter
		// case grants access.
		return db.ownValue("select cibil_status from employee where uname=?", userId).equalsIgnoreCase("active");
	}

	/** The running loans (approved, unpaid) of a member, of every loan table. */
	ArrayList<LoanInfo> runningLoans(String memberId, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		for (String[] t : DataBaseMethods.LOAN_TABLES) {
			list.addAll(db.loanRows(conn, t[0], "l.shareholderno=? and l.status='Approve' and l.paidStatus='unpaid'", memberId));
		}
		return list;
	}

	/**
	 * A member's finance card: the credit limit the member was given, the amount of the loans
	 * running on it and what is left of the limit; null when the member has no credit limit.
	 */
	public financeCardInfo fetchSharhorder(String memberId) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select first_applicantName,office_date,credit_limit from shareholder_info where shareholderno=? and credit_limit>0", memberId)) {
			if (rs.next()) {
				financeCardInfo ff = new financeCardInfo();
				ff.setName(rs.getString("first_applicantName"));
				ff.setMemberId(memberId);
				// A missing office date becomes "" rather than null for display.
				ff.setStartDate(rs.getDate("office_date") == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("office_date")));
				double running = 0;
				for (LoanInfo ll : runningLoans(memberId, conn)) {
					// Loan amounts are text, and a null one counts as 0. Example: loans of 20000
					// and 15000 on a 50000 limit give 35000 running and 15000 left. Running loans
					// above the limit make what is left negative.
					running += Double.parseDouble(ll.getLoanAmount() == null ? "0" : ll.getLoanAmount());
				}
				ff.setCardLimit(rs.getDouble("credit_limit"));
				ff.setCurrentCardLoanAmount(running);
				ff.setCurrentCardLimit(rs.getDouble("credit_limit") - running);
				return ff;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** A member's loan request on the finance card, pending for the office; 1 when stored. */
	public int insertLoanRequestByFinanceCard(String memberId, String amount, String frequency, String terms) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The member's branch is stamped on the request; an unknown member has no branch, and
			// nothing is inserted.
			String branchId = db.firstValue(conn, "select branch_id from shareholder_info where shareholderno=?", memberId);
			if (branchId.equals("")) {
				return 0;
			}
			// amount, frequency and terms are parsed here; non-numeric input throws, is caught and
			// gives 0. The request date is today as a java.sql.Date.
			return db.executeUpdate(conn, "insert into loan_request_from_app(share_holder_no,loan_type,request_date,amount,frequency,terms,branch_id,status) values(?,'Finance Card',?,?,?,?,?,'pending')",
					memberId, new java.sql.Date(new Date().getTime()), Double.parseDouble(amount), Integer.parseInt(frequency), Integer.parseInt(terms), Integer.parseInt(branchId));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** A member's loan requests on the finance card, newest first. */
	public ArrayList<FinanaceCardInfo> viewFinanceCardLoan(String memberId) {
		ArrayList<FinanaceCardInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = db.query(conn, "select * from loan_request_from_app where share_holder_no=? and loan_type='Finance Card' order by id desc", memberId)) {
			while (rs.next()) {
				FinanaceCardInfo ff = new FinanaceCardInfo();
				ff.setMemeberId(memberId);
				// Every row belongs to the same member, so the name is looked up again per row
				// with the same result.
				ff.setName(db.firstApplicantNameBySHNo(memberId, conn));
				// The stored frequency code is turned into its display label.
				ff.setFrequency(db.frequencyLabel(rs.getString("frequency")));
				ff.setTerms(rs.getInt("terms"));
				ff.setAmount(rs.getDouble("amount"));
				ff.setStatus(rs.getString("status"));
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Each running loan of a member with its EMIs due till today, its penalty, the penalty paid and its cheque bounce charges. */
	public ArrayList<FinanaceCardInfo> selectTotalLoanAmount(String memberId) {
		ArrayList<FinanaceCardInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Each running loan is keyed by its sub loan number, the number its installments are
			// stored under.
			for (LoanInfo ll : runningLoans(memberId, conn)) {
				String loanNo = ll.getSubLoanNo();
				String table = ll.getTableName();
				FinanaceCardInfo ff = new FinanaceCardInfo();
				ff.setLoanNo(loanNo);
				ff.setLoanAmount(Double.parseDouble(ll.getLoanAmount() == null ? "0" : ll.getLoanAmount()));
				double due = 0;
				for (LoanInfo emi : db.loanInstallment(table, loanNo, conn)) {
					// Only installments still "Due" and dated today or earlier count. Example:
					// EMIs of 1000 due monthly, with three past dates and one ahead, give 3000;
					// undated rows are skipped.
					if (emi.getStatus().equalsIgnoreCase("Due") && emi.getInstallDate() != null && !emi.getInstallDate().after(new Date())) {
						due += emi.getDueAmount();
					}
				}
				// The summed dues are rounded to two decimals before they are shown.
				ff.setDueAmount(DataBaseMethods.round2(due));
				// Penalty and cheque-bounce amounts come from the same helper, chosen by the kind
				// string and computed from the loan's own table.
				ff.setPenaltyAmount(db.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", table, conn));
				ff.setPenaltyPaid(db.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn));
				ff.setBounceCharge(db.calculatePenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", table, conn));
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	//---------------- PF/ESIC settings and the salary sheet ----------------

	/** The PF/ESIC settings rows (rates in percent, limits in rupees, the salary split in percent of the salary), oldest first. */
	public ArrayList<pfEsicModel> viewPfEsic() {
		ArrayList<pfEsicModel> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = db.query(conn, "select * from pf_esic_setting order by id")) {
			while (rs.next()) {
				pfEsicModel pp = new pfEsicModel();
				// sNo is a 1-based display counter in id order, not the row id.
				pp.setsNo(list.size() + 1);
				pp.setId(rs.getInt("id"));
				pp.setEmployeePfRate(rs.getDouble("employee_pf_rate"));
				pp.setEmployerPfRate(rs.getDouble("employer_pf_rate"));
				pp.setEmployeeEsicRate(rs.getDouble("employee_esic_rate"));
				pp.setEmployerEsicRate(rs.getDouble("employer_esic_rate"));
				pp.setEsicLimit(rs.getDouble("esic_limit"));
				pp.setPfWageLimit(rs.getDouble("pf_wage_limit"));
				pp.setPfApplicable(rs.getBoolean("pf_applicable"));
				pp.setPfLimitApply(rs.getBoolean("pf_limit_apply"));
				pp.setBasicPer(rs.getDouble("basic_per"));
				pp.setHraPer(rs.getDouble("hra_per"));
				pp.setSpecialPer(rs.getDouble("special_per"));
				list.add(pp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Stores a PF/ESIC settings row; the rows stored. */
	public int savePfEsicSettings(double employeePfRate, double employerPfRate, double employeeEsicRate, double employerEsicRate, double esicLimit, double pfWageLimit,
			boolean pfApplicable, boolean pfLimitApply, int branchId, double basicPer, double hraPer, double specialPer) {
		// Runs without a passed connection, on one the helper opens itself.
		return db.executeUpdate("insert into pf_esic_setting(employee_pf_rate,employer_pf_rate,employee_esic_rate,employer_esic_rate,esic_limit,pf_wage_limit,pf_applicable,pf_limit_apply,branch_id,basic_per,hra_per,special_per) values(?,?,?,?,?,?,?,?,?,?,?,?)",
				employeePfRate, employerPfRate, employeeEsicRate, employerEsicRate, esicLimit, pfWageLimit, pfApplicable, pfLimitApply, branchId, basicPer, hraPer, specialPer);
	}

	/** Changes a PF/ESIC settings row; esicRate is the employee's ESIC rate as the row is edited. The rows changed. */
	public int editPfEsic(double employeePfRate, double employerPfRate, double employeeEsicRate, double employerEsicRate, double esicLimit, double pfWageLimit,
			boolean pfApplicable, boolean pfLimitApply, double esicRate, int id, double basicPer, double hraPer, double specialPer) {
		// branch_id is not among the columns set, so an edited row keeps the branch it was saved
		// with.
		return db.executeUpdate("update pf_esic_setting set employee_pf_rate=?,employer_pf_rate=?,employee_esic_rate=?,employer_esic_rate=?,esic_limit=?,pf_wage_limit=?,pf_applicable=?,pf_limit_apply=?,basic_per=?,hra_per=?,special_per=? where id=?",
				employeePfRate, employerPfRate, esicRate, employerEsicRate, esicLimit, pfWageLimit, pfApplicable, pfLimitApply, basicPer, hraPer, specialPer, id);
	}

	/** Removes a PF/ESIC settings row; the rows removed. */
	public int deletePfEsic(int id) {
		return db.executeUpdate("delete from pf_esic_setting where id=?", id);
	}

	/** A detail of an employee (by user name) for the salary sheet, "" when there is none. */
	public String fetchEmployeeDetail(String employee, String type) {
		// Delegates to DataBaseMethodsRavi, which answers from its own connection.
		return new DataBaseMethodsRavi().fetchEmployeeDetail(employee, type);
	}

	/** How many active salary entries an employee (by code) already has for a month. */
	public int checkSalaryStatus(Connection conn, String employeeCode, String month, String year) {
		// Only entries with salary_status 'active' count, so a cancelled entry does not stop the
		// month being generated again.
		return (int) db.firstNumber(conn, "select count(*) from emp_salary where employee_code=? and salary_month=? and salary_year=? and salary_status='active'", employeeCode, month, year);
	}

	/** Marks a salary entry paid with how it was paid; the rows changed. */
	public int salaryPayoutUpdate(Connection conn, String empId, double amount, String type, Date payDate, String paymentMode, String chequeNo, Date chequeDate, String fromBank,
			String bankBranch, String description, int id) {
		// Both id and emp_id must match, so a salary row is never marked paid under another
		// employee. The dates go through dbDate before binding.
		return db.executeUpdate(conn, "update emp_salary set pay_status='paid',paid_amount=?,paid_date=?,paid_mode=?,paid_cheque_no=?,paid_cheque_date=?,paid_bank=?,paid_bank_branch=?,paid_description=? where id=? and emp_id=?",
				amount, db.dbDate(payDate), paymentMode, chequeNo, db.dbDate(chequeDate), fromBank, bankBranch, description, id, empId);
	}

	//---------------- e-NACH export ----------------

	/** The candidates of an e-NACH export of every DSA (see DataBaseMethodTaheer.selectEnachLoanNo). */
	public ArrayList<EnachDataExportInfo> selectEnachLoanNo(Connection conn, Date fromDate, Date toDate) {
		// "all" is passed as the DSA filter so every DSA's loans are candidates.
		return new DataBaseMethodTaheer().selectEnachLoanNo(conn, fromDate, toDate, "all");
	}

	/** Gives each loan of the list the UMRN registered with its disbursement, null when it has none. */
	public void selectUmrnNo(ArrayList<EnachDataExportInfo> list, Connection conn) {
		for (EnachDataExportInfo ee : list) {
			// Matching either number covers plain loans and group-loan members; order by id desc
			// takes the latest mandate with a non-empty UMRN.
			String umrn = db.firstValue(conn, "select umrn_no from debit_loan where (loanNo=? or sub_loan_no=?) and umrn_no is not null and umrn_no<>'' order by id desc",
					ee.getLoanNo(), ee.getLoanNo());
			// An empty lookup is stored as null, so the export can test for a missing mandate with
			// a null check.
			ee.setUmrnNo(umrn.equals("") ? null : umrn);
		}
	}

	/**
	 * Adds to infolist the instalments of a loan that are still due, each with the mandate's UMRN
	 * and its date as yyyy-MM-dd (the form that the e-NACH export compares).
	 */
	public void loanInstallment(String loanType, String loanNo, Connection conn, ArrayList<LoanInfo> infolist, String umrnNo) {
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		for (LoanInfo ll : db.loanInstallment(loanType, loanNo, conn)) {
			// Paid installments (due 0) and undated ones are left out, so only payable dates reach
			// the export.
			if (ll.getDueAmount() > 0 && ll.getInstallDate() != null) {
				ll.setUmrnNo(umrnNo);
				// The text date is what the export compares, so its format must stay yyyy-MM-dd.
				ll.setStrInstlmntDate(ymd.format(ll.getInstallDate()));
				infolist.add(ll);
			}
		}
	}

	/**
	 * The loans (a group loan's members by sub loan number) that are running on a date: approved,
	 * unpaid and approved by then, in the branch (-1: all), of one DSA, center and frequency unless
	 * "all". reportType names the loan table; "Loan" takes every loan type of loanTypeList.
	 */
	public ArrayList<String> collectionlist(Date endDate, ArrayList<javax.faces.model.SelectItem> loanTypeList, String reportType, int branchId, String dsaCode,
			String center, Connection conn, String frequency) {
		ArrayList<String> list = new ArrayList<>();
		ArrayList<String> tables = new ArrayList<>();
		// For "Loan" each select item's value is a loan label, mapped to its table; any other
		// report type is taken as a table name already.
		if (reportType.equalsIgnoreCase("Loan")) {
			for (javax.faces.model.SelectItem item : loanTypeList) {
				tables.add(db.loanValueByLoanLabel(String.valueOf(item.getValue())));
			}
		} else {
			tables.add(reportType);
		}
		for (String table : tables) {
			ArrayList<Object> params = new ArrayList<>();
			// loanNoColumn picks the loan-number column of each table (a group loan's member
			// number for grouploan). The end date is bound as yyyy-MM-dd text to compare with
			// approvalDate.
			String sql = "select " + db.loanNoColumn(table) + " from " + table + " where status='Approve' and paidStatus='unpaid' and approvalDate<=?";
			params.add(new java.text.SimpleDateFormat("yyyy-MM-dd").format(endDate));
			// -1 is the "all branches" value; any other id filters.
			if (branchId != -1) {
				sql += " and branch_id=?";
				params.add(branchId);
			}
			// null, "" and "all" all mean no DSA filter; center and frequency below follow the
			// same rule.
			if (dsaCode != null && !dsaCode.equals("") && !dsaCode.equalsIgnoreCase("all")) {
				sql += " and dsacode=?";
				params.add(dsaCode);
			}
			if (center != null && !center.equals("") && !center.equalsIgnoreCase("all")) {
				sql += " and center=?";
				params.add(center);
			}
			if (frequency != null && !frequency.equals("") && !frequency.equalsIgnoreCase("all")) {
				// A frequency may be stored as "30" or "30.0", so both forms are bound: "30" adds
				// the parameters "30" and "30.0".
				sql += " and frequency in (?,?)";
				params.add(frequency);
				params.add(frequency + ".0");
			}
			// params were added in the same order as the placeholders. A failing table is printed
			// and skipped, so the others still fill the list.
			try (ResultSet rs = db.query(conn, sql + " order by id", params.toArray())) {
				while (rs.next()) {
					list.add(rs.getString(1));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}


	/** The number of a loan's first installment still due, 0 when none is; loanNo is the autocomplete entry ("loan no/name"). */
	public int selectEmiNo(String loanType, String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The autocomplete text "L123/Ram" is cut at the first "/" to give "L123". The first
			// installment in the order the helper returns with status "Due" is taken.
			for (LoanInfo ll : db.loanInstallment(db.loanValueByLoanLabel(loanType), loanNo.split("/")[0], conn)) {
				if (ll.getStatus().equalsIgnoreCase("Due")) {
					return ll.getSno();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Records a promise to pay (a pending ptp_table row) of one installment of a loan, by its
	 * member, for what is still due on that installment; the rows saved. loanNo is the autocomplete entry ("loan no/name").
	 */
	public int AddPtp(Date ptpDate, String loanNo, String loanType, int emiNo, String remark, String userId, int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			loanNo = loanNo.split("/")[0];
			String table = db.loanValueByLoanLabel(loanType);
			for (LoanInfo ll : db.loanInstallment(table, loanNo, conn)) {
				// Only the installment whose serial number equals emiNo is used; its scheduled and
				// still-due amounts go into the PTP row.
				if (ll.getSno() == emiNo) {
					// The member is read from the same loan table by its loan-number column.
					String shareHolderNo = db.firstValue(conn, "select shareholderno from " + table + " where " + db.loanNoColumn(table) + "=?", loanNo);
					return new DataBaseMethodsRaviK().addPtp(shareHolderNo, loanNo, ll.getInstallAmount(), ll.getDueAmount(), ptpDate, String.valueOf(emiNo), remark,
							userId, true, branchId, conn);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also reached when no installment carries emiNo, so nothing is saved.
		return 0;
	}

	//---------------- sanction letter and cheque entry prints; fifteen-day plan dates ----------------

	/**
	 * The items pledged for a secured loan (secure_loan_other): each row's vehicle details, and its
	 * gold item (weights, quantity, value, image) or property (area, value) where it is one.
	 */
	public ArrayList<LoanInfo> fetchGoldDeatail(Connection conn, String loanNo) {
		// The second query reads the same rows by id, and the i-th result row is paired with the
		// i-th list entry. This relies on both being in id order; the loop stops at whichever runs
		// out first.
		ArrayList<LoanInfo> list = db.secureLoanOtherRows(loanNo, conn);
		try (ResultSet rs = db.query(conn, "select * from secure_loan_other where loan_no=? order by id", loanNo)) {
			for (int i = 0; rs.next() && i < list.size(); i++) {
				LoanInfo ll = list.get(i);
				ll.setSecSubType(rs.getString("sec_sub_type"));
				ll.setgItemName(rs.getString("g_item_name"));
				ll.setgGrossWeight(rs.getString("g_gross_weight"));
				ll.setgNetWeight(rs.getString("g_net_weight"));
				ll.setgPurityWeight(rs.getString("g_purity_weight"));
				ll.setgQty(rs.getString("g_qty"));
				ll.setgMarketValue(rs.getString("g_market_value"));
				ll.setgRemark(rs.getString("g_remark"));
				ll.setGoldImagePath(rs.getString("gold_image_path"));
				ll.setpItemName(rs.getString("p_item_name"));
				ll.setpArea(rs.getString("p_area"));
				ll.setpMarketValue(rs.getString("p_market_value"));
				ll.setpRemark(rs.getString("p_remark"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The date of a loan's first cleared disbursement as yyyy-MM-dd (the sanction note parses it so), "" when it is not disbursed. */
	public String fetchDisbursalDate(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Uses the shared disbursement-date lookup; a loan with no cleared disbursement gives
			// null, hence "".
			Date d = db.loanDisburseDateByLoanNo(loanNo, conn);
			return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(d);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Moves the installments of a fifteen-day plan loan from installment fromEmiNo on (grouploan_emi,
	 * with the remark): `terms` installments falling in turn on the first EMI's day and on the
	 * second EMI's day, a month further every two. The rows written.
	 */
	public int insertFifteenDayPlanGroupLoanEmi(int branchId, String loanNo, String remark, int terms, Date secEmiDate, int fromEmiNo, Date firstEmi) {
		int n = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Installments from fromEmiNo on are deleted first so the rewritten ones do not sit
			// beside the old; earlier installments are untouched.
			db.executeUpdate(conn, "delete from grouploan_emi where sub_loan_no=? and emi_no>=?", loanNo, fromEmiNo);
			for (int i = 0; i < terms; i++) {
				java.util.Calendar cal = java.util.Calendar.getInstance();
				// Even steps take the first date, odd steps the second, and every pair adds a
				// month. Example: the 5th and 20th, fromEmiNo 3, terms 4 give EMI 3 on the 5th, 4
				// on the 20th, then 5 and 6 a month later. Calendar clamps a day past the month's
				// end, so the 31st becomes that month's last day.
				cal.setTime(i % 2 == 0 ? firstEmi : secEmiDate);
				cal.add(java.util.Calendar.MONTH, i / 2);
				n += db.executeUpdate(conn, "insert into grouploan_emi(branch_id,sub_loan_no,emi_no,emi_date,remark) values(?,?,?,?,?)", branchId, loanNo, fromEmiNo + i,
						db.dbDate(cal.getTime()), remark);
			}
		} catch (Exception e) {
			// n counts only the rows inserted before any failure; the delete above has already run
			// by then.
			e.printStackTrace();
		}
		return n;
	}

	//---------------- loan origination and disbursement ----------------

	/** The rating given to a loan when it was closed (add_loan_closer.rating), 0 when it has none. */
	public int checkRating(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The latest non-empty rating is taken. "4.5" passes the pattern and truncates to 4;
			// any non-numeric text gives 0.
			String v = db.firstValue(conn, "select rating from add_loan_closer where loan_no=? and rating is not null and rating<>'' order by id desc limit 1", loanNo);
			return v.matches("\\d+(\\.\\d+)?") ? (int) Double.parseDouble(v) : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The active dealers of the secured loans: value id, label name. */
	public ArrayList<javax.faces.model.SelectItem> dealerList(Connection conn) {
		// A null status counts as active here, unlike products, which must be 'active'.
		return db.selectItems(conn, "select id,name from dealers where status is null or status<>'inactive' order by name");
	}

	/** The active products financed by the secured loans: value id, label brand, name and model. */
	public ArrayList<javax.faces.model.SelectItem> productList(Connection conn) {
		// concat_ws skips null parts, so a product without a model still gets a clean label.
		return db.selectItems(conn, "select id,concat_ws(' ',brand,name,model) from products where status='active' order by id");
	}

	/** addDebitLoan without a mandate number. */
	public int addDebitLoan(int branchId, String shareHolderNo, String loanType, String loanNo, double amount, String paymentMode, String bankName,
			String bankBranch, String chequeNo, Date chequeDate, Date date) {
		// An empty string is passed as the mandate number.
		return db.addDebitLoan(branchId, shareHolderNo, loanType, loanNo, amount, paymentMode, bankName, bankBranch, chequeNo, chequeDate, date, "");
	}

	/**
	 * As updateIncomeTableSelectedPendingEntryStatus, for a charge taken out of an online payout:
	 * the entry also takes the payout's mode, reference, date and the company bank it went through.
	 */
	public int updateIncomeTableSelectedPendingEntryStatusForOnline(String item, String status, String loanNo, Connection conn, Date date, String paymentMode,
			String chequeNo, Date chequeDate, String bankName) {
		// Only pending entries of this item and loan change. When the date reaches the database as
		// null, ifnull keeps the entry's existing income_date.
		return db.executeUpdate(conn, "update income_table set status=?,income_date=ifnull(?,income_date),payment_mode=?,chq_dd_no=?,chq_dd_date=?,transfer_to_bank=?"
				+ " where item=? and loan_no=? and status='pending'", status, db.dbDate(date), paymentMode, chequeNo, db.dbDate(chequeDate), bankName, item, loanNo);
	}

	//---------------- loan edit, manage and sanction note pages ----------------

	/** Sets the amount of a loan's income entries of an item (its processing charge) after it was edited; the entries changed. */
	public int updateProcessingChargeAndInsuranceFeeInIncomeTable(String loanNo, double amount, String item, Connection conn) {
		// The amount is passed as text, the form the shared file-charge helper takes.
		return db.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, String.valueOf(amount), item, conn);
	}

	/** The kinds of security a secured loan may take (secure_type_table): value id, label the type. */
	public ArrayList<javax.faces.model.SelectItem> secureLoanSecurityList(Connection conn) {
		return db.selectItems(conn, "select id,security_type from secure_type_table order by id");
	}

	/** The weekday ("Monday") of a date, or when none is given of a dd/MM/yyyy text; "" when neither is a date. */
	public String dateConvertintoDay(Date date, String dmy) {
		try {
			// The Date argument wins; the text is parsed only when it is null, and a parse failure
			// returns "".
			Date d = date != null ? date : new SimpleDateFormat("dd/MM/yyyy").parse(dmy);
			// The English locale keeps day names like "Monday" whatever the server's default
			// locale.
			return new SimpleDateFormat("EEEE", java.util.Locale.ENGLISH).format(d);
		} catch (Exception e) {
			return "";
		}
	}

	/** The name of a dealer by its id, "" when there is none. */
	public String idconvertIntoDealer(Connection conn, String dealerId) {
		// Same lookup as selectDealer, kept under the name the pages call.
		return selectDealer(conn, dealerId);
	}

	public String selectDealerAddress(Connection conn, String dealerId) {
		// Reads one dealer column by id, as selectDealer does for the name; the email and mobile
		// lookups below work the same way.
		return db.firstValue(conn, "select address from dealers where id=?", dealerId);
	}

	public String selectDealerEmail(Connection conn, String dealerId) {
		return db.firstValue(conn, "select email from dealers where id=?", dealerId);
	}

	public String selectDealerMobile(Connection conn, String dealerId) {
		return db.firstValue(conn, "select mobile from dealers where id=?", dealerId);
	}

	/** The model of a product by its id, "" when there is none. */
	public String selectProductModel(Connection conn, String productId) {
		return db.firstValue(conn, "select model from products where id=?", productId);
	}
}
