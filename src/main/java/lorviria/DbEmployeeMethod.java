/*
 * Reads and saves per-employee sales targets, builds a branch sales-performance report, and moves
 * employees between branches. Both view methods open one connection, list the active employees of
 * a branch, and fill each EmployeeInfo through private helpers that reuse that connection. The
 * report also adds approved debit-loan totals for a date range and derives balances, incentive and
 * a rounded percentage. Saving targets replaces the earlier rows in one transaction. A transfer
 * updates the employee row, then looks up the login id and rewrites the branch allocation, each
 * step on its own connection.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;
import main_package.EmployeeInfo;

public class DbEmployeeMethod implements Serializable {

	/**
	 * Rounds performance to at most two decimals, so 66.6666 is formatted as 66.67.
	 */
	DecimalFormat df = new DecimalFormat("##.##"); 
	/**
	 * Gives the yyyy-MM-dd strings that the achievement query binds as its date bounds.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	DataBaseMethods dbm=new DataBaseMethods();

	/**
	 * Rows are numbered from 1 in result order. On any exception the trace is printed and the rows
	 * collected so far are returned, which may be an empty list.
	 */
	public ArrayList<EmployeeInfo> viewEmpTarget(int branchId) {
		ArrayList<EmployeeInfo> list = new ArrayList<EmployeeInfo>();
		int count = 1;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			Statement st = conn.createStatement();
			String qq = "select * from employee where status='active' and branch_id=" + branchId + " ";
			ResultSet rr = st.executeQuery(qq);
			while (rr.next()) {
				EmployeeInfo ee = new EmployeeInfo();
				ee.setSno(count++);
				ee.setUname(rr.getString("uname"));
				ee.setName(rr.getString("name"));
				// The helper reuses the open connection, so its query runs before the connection
				// closes at the end of the try block.
				employeeTargetDetail(ee, conn);
				list.add(ee);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	/**
	 * If several active target rows exist for the uname, the last one read wins. If none exist,
	 * the target fields keep their EmployeeInfo defaults. Errors are printed and swallowed, so the
	 * caller's loop goes on.
	 */
	private void employeeTargetDetail(EmployeeInfo ee, Connection conn) {
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String query = "select * from employee_target where uname=? and status='active' ";
			st = conn.prepareStatement(query);
			st.setString(1, ee.getUname());
			rr = st.executeQuery();
			while (rr.next()) {
				ee.setDbAmount(rr.getDouble("db_amount"));
				ee.setDbFiles(rr.getDouble("db_files"));
				ee.setIncentive(rr.getDouble("incentive"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Returns the count from the last insert only, so three saved employees give 1, not 3. An
	 * empty list or any failure gives 0.
	 */
	public int updateEmpTargetDetail(ArrayList<EmployeeInfo> list) {
		int i = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			if (list.size() > 0) {
				// previous targets are deactivated before the new ones are inserted
				conn.setAutoCommit(false);
				try {
				// Only the target rows of employees in the list are deactivated.
				String qq1 = "update employee_target set status='inactive' where uname=? ";
				PreparedStatement st1 = conn.prepareStatement(qq1);

				// Fetched once, so every inserted row carries the same user id.
				String userId = dbm.userId();
				for (EmployeeInfo ee : list) {
					st1.setString(1, ee.getUname());
					// Deactivating before each insert means that after the commit each listed
					// uname has only its new row active.
					st1.executeUpdate();
					String qq = "insert into employee_target(uname, db_amount, db_files, incentive, status, user_id) values(?,?,?,?,'active',?)";
					PreparedStatement st = conn.prepareStatement(qq);
					st.setString(1, ee.getUname());
					st.setDouble(2, ee.getDbAmount());
					st.setDouble(3, ee.getDbFiles());
					st.setDouble(4, ee.getIncentive());
					st.setString(5, userId);
					i = st.executeUpdate();
				}
				conn.commit();
				} catch (Exception ex) {
					// The rollback also undoes the deactivations, so the old targets stay active.
					// The rethrow reaches the outer catch, which sets the result to 0.
					conn.rollback();
					throw ex;
				} finally {
					// Leaves the connection in auto-commit mode again, whether the transaction
					// committed or rolled back.
					conn.setAutoCommit(true);
				}
			}

		} catch (Exception ex) {
			i = 0;
			ex.printStackTrace();
		}
		return i;
	}

	public ArrayList<EmployeeInfo> viewEmpSalesPerformanceReport(int branchId, Date startDate, Date endDate) {
		// Both bounds are inclusive in the achievement query, because it compares with >= and <=.
		String sdt = sdfForDb.format(startDate);
		String edt = sdfForDb.format(endDate);

		ArrayList<EmployeeInfo> list = new ArrayList<EmployeeInfo>();
		int count = 1;
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			Statement st = conn.createStatement();
			String qq = "select * from employee where status='active' and branch_id=" + branchId + " ";
			ResultSet rr = st.executeQuery(qq);
			while (rr.next()) {
				EmployeeInfo ee = new EmployeeInfo();
				ee.setSno(count++);
				ee.setUname(rr.getString("uname"));
				ee.setName(rr.getString("name"));
				ee.setDsaCode(rr.getString("dsacode"));
				employeeTargetDetail(ee, conn);
				// Target and achievement must both be loaded before the balances and incentive
				// below are computed from them.
				employeeSalesAchiveDetail(ee, sdt, edt, conn);

				// With a target of 60000 and 45000 achieved, the balance is 15000. A file target
				// of 10 with 12 achieved gives -2, because balances may go negative. Incentive is
				// paid per achieved file: 12 files at 500 gives 6000.
				ee.setBalanceDbAmount(ee.getDbAmount() - ee.getAchiveDbAmount());
				ee.setBalanceDbFiles(ee.getDbFiles() - ee.getAchiveDbFiles());
				ee.setTotalIncentive(ee.getAchiveDbFiles() * ee.getIncentive());

				// performance is only recorded when it is a finite, non-negative percent
				double perform = (ee.getAchiveDbAmount() / ee.getDbAmount()) * 100;
				// A zero target gives NaN or Infinity; both fail this check, so performance keeps
				// its default value. An achievement above the target gives more than 100.
				// Example: 45000 achieved of 60000 gives 75.0.
				if (perform >= 0 && !Double.isInfinite(perform)) {
					ee.setPerformance(perform);
					// The value is formatted through df and parsed back, so it is stored with at
					// most two decimals.
					ee.setPerformance(Double.parseDouble(df.format(ee.getPerformance())));
				}
				list.add(ee);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	/**
	 * The aggregate query yields one row. When nothing matches, SUM is SQL NULL, which getDouble
	 * reads as 0, and COUNT is 0, so the achievement becomes zero.
	 */
	private void employeeSalesAchiveDetail(EmployeeInfo ee, String sdt, String edt, Connection conn) {
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String query = "SELECT sum(amount),count(*) FROM debit_loan inner join grouploan where grouploan.dsacode=?"
					+ " and debit_loan.loanNo=" + "grouploan.sub_loan_no and date>=?"
					+ " and date<=? and grouploan.status='Approve' ";
			st = conn.prepareStatement(query);
			st.setString(1, ee.getDsaCode());
			st.setString(2, sdt);
			st.setString(3, edt);
			rr = st.executeQuery();
			while (rr.next()) {
				ee.setAchiveDbAmount(rr.getDouble("sum(amount)"));
				ee.setAchiveDbFiles(rr.getDouble("count(*)"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@SuppressWarnings("unused")
	private void employeeSalesAchiveDeatailForPl(EmployeeInfo ee, String sdt, String edt, Connection conn) {
		String qq = "SELECT sum(amount),count(*) FROM debit_loan inner join personalloan where persoanlloan.dsacode=?"
				+ " and debit_loan.loanNo=" + "\tpersonalloan.loanNo and date>=? and date<=?"
				+ " and personalloan.status='Approve' ";
		try (PreparedStatement st = conn.prepareStatement(qq);) {
			st.setString(1, ee.getDsaCode());
			st.setString(2, sdt);
			st.setString(3, edt);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				ee.setAchiveDbAmount(rr.getDouble("sum(amount)"));
				ee.setAchiveDbFiles(rr.getDouble("count(*)"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the number of employee rows updated. Only when at least one row changed is the
	 * branch allocation updated too. Any exception gives 0.
	 */
	public int employeeBranchTransfer(EmpInfo selected, int newBranchId, Date transferDate,Date joinningDate) {
		System.out.println("transfer called");
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String qq = "update employee set branch_id =? , transfer_date=?,doj=? where id = ?";
			try (PreparedStatement st = conn.prepareStatement(qq);) {
				st.setInt(1, newBranchId);
				// A null date throws here; the catch below prints it and the method returns 0.
				st.setDate(2, new java.sql.Date(transferDate.getTime()));
				st.setDate(3, new java.sql.Date(joinningDate.getTime()));
				st.setString(4, selected.getId());
				int i = st.executeUpdate();
				if (i > 0) {
					// These follow-up steps use their own connections and swallow their own
					// errors. The employee update already stands even if they fail, and a login
					// lookup that finds nothing passes 0 on as the user id.
					int userId = employeeLoginId(selected.getUname());
					updateEmployeeBranch(selected, newBranchId, userId);
				}
				return i;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return 0;
	}

	/**
	 * Returns the id of the first matching login row, or 0 when none matches or the query fails.
	 */
	public int employeeLoginId(String uName) {
		String qq = "select id from login where userid = ?";
		try (Connection conn = DataBaseConnection.JAVAConnection(); PreparedStatement st = conn.prepareStatement(qq);) {
			st.setString(1, uName);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				return rr.getInt("id");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Resolves the branch name over the same connection, then rewrites the branch id and name on
	 * every allocation row of that user. Errors are only printed, and no result is reported to the
	 * caller.
	 */
	public void updateEmployeeBranch(EmpInfo selected, int newBranchId, int userId) {
		DataBaseMethods obj = new DataBaseMethods();
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			String newBranchName = obj.branchNameByBranchId(newBranchId, conn);
			String qq = "update branch_allocate_table set branch_id = ? , branch_name = ? where user_id = ? ";
			try (PreparedStatement st = conn.prepareStatement(qq);) {
				st.setInt(1, newBranchId);
				st.setString(2, newBranchName);
				st.setInt(3, userId);
				st.executeUpdate();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
