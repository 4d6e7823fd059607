/*
 * Serves the autocomplete boxes, drop-down lists and duplicate checks of a member, loan, deposit
 * and saving-account database. Each lookup takes the typed text and wraps it in LIKE patterns. It
 * binds those patterns through prepare, runs one query and joins the chosen columns of each row
 * into a display string with slashes or dashes; a few methods return SelectItem lists or a boolean
 * instead. Most methods open and close their own connection from
 * DataBaseConnection.JAVAConnection; those that take a Connection use the caller's and leave it
 * open. Results are scoped by branch id, and several loan and account searches are further
 * narrowed to the current employee's DSA code. Errors are printed and the method returns whatever
 * it had gathered, usually an empty list or false.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * Keeps no per-call state in fields. Every method builds its own query, statement and result list,
 * so the methods can be called in any order and repeatedly on one instance.
 */
public class DataBaseAutoCompAndDuplicate implements Serializable {
	private static final long serialVersionUID = 1L;

	
	/**
	 * Helper reused by every method for the current user's type and id, the DSA code tied to a
	 * user id, the employee_wise_data setting and center names. It is created once with this
	 * object.
	 */
	DataBaseMethods obj = new DataBaseMethods();

	/**
	 * Adds a branch_id condition to a query unless branchId is -1, which means all branches. For
	 * example, "select * from t" with branch 5 becomes "select * from t where branch_id='5'",
	 * while "select * from t where x=?" becomes "... where x=? and branch_id='5'". The id is
	 * written into the SQL text, so it adds no placeholder and callers' parameter lists are
	 * unaffected.
	 */
	public String selectQueWithBranch(String query, int branchId) {
		if (branchId != -1) {
			// The test is case-sensitive and searches the whole text, so only a lowercase "where"
			// already in the query turns the filter into an and-clause. The filter is always
			// appended at the end, so callers must add any order or limit clause after calling
			// this.
			if (query.contains("where")) {
				query += " and branch_id='" + branchId + "'";
			} else {
				query += " where branch_id='" + branchId + "'";
			}
		}

		return query;
	}

	/**
	 * Binds every value with setString to placeholders 1, 2, 3 and so on, in argument order. The
	 * arguments must therefore match the count and order of the ? marks in the query text,
	 * including values such as a DSA code that come after the LIKE patterns. Numbers passed here
	 * are bound as text.
	 */
	private PreparedStatement prepare(Connection conn, String query, String... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(query);
		for (int i = 0; i < params.length; i++) {
			ps.setString(i + 1, params[i]);
		}
		return ps;
	}
	
	
	/**
	 * Lists members of one branch whose mobile, PAN or unique_id equals value exactly, as
	 * "shareholderno - first_applicantName". A non-empty result means the value is already in use
	 * in that branch.
	 */
	public ArrayList<String> getDuplicateDetails(int branchId, String columnName, String value, Connection conn) {
	    ArrayList<String> list = new ArrayList<>();
	    
	    // Check if columnName is one of the allowed values
	    if (!"mobile".equalsIgnoreCase(columnName) && 
	        !"PAN".equalsIgnoreCase(columnName) && 
	        !"unique_id".equalsIgnoreCase(columnName)) {
	        // Any other column name returns an empty list without touching the database. The
	        // comparison ignores case, so "Mobile" passes and is placed in the SQL exactly as the
	        // caller wrote it.
	        return list;
	    }
	    
	    // Only the checked column name goes into the SQL text; the value and the branch id are
	    // bound as parameters 1 and 2.
	    String query = "SELECT shareholderno, first_applicantName FROM shareholder_info WHERE " + columnName + " = ? AND branch_id = ?";
	    
	    try (PreparedStatement ps = conn.prepareStatement(query)) {
	        ps.setString(1, value);
	        ps.setInt(2, branchId);
	        
	        try (ResultSet rs = ps.executeQuery()) {
	            while (rs.next()) {
	                list.add(rs.getString("shareholderno") + " - " + rs.getString("first_applicantName"));
	            }
	        }
	    } catch (Exception ex) {
	        // On failure the stack trace is printed and any rows already added are still returned.
	        // The connection belongs to the caller and is not closed here.
	        ex.printStackTrace();
	    }
	    
	    return list;
	}


	/**
	 * Suggests unpaid loans of the table named by loanType, matched on loan number or applicant
	 * name, at most 8, as "loanNo/name". Approval status is not checked. Group loans use
	 * sub_loan_no and join the member through teamLeader. The caller's connection is used and left
	 * open.
	 */
	public List<String> showLoanNoByLoanTypeForAppWithoutApprove(int branchId, String name, String loanType,String userid, Connection conn) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			// Both lookups run before the query because together with the user type they decide
			// whether the search is limited to this employee's DSA code.
			String dsaCode = obj.dsaCodeByEmpUserId(userid, conn);
			String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data","", conn);
			String queryUpdate = "";
			List<String> params = new ArrayList<String>();
			// The search covers every loan of the branch when the user type is admin, the employee
			// has no DSA code, or the employee_wise_data setting reads inactive. Otherwise only
			// loans whose dsacode equals the employee's code are returned.
			if (obj.userType().equalsIgnoreCase("admin") || dsaCode == null || dsaCode.equalsIgnoreCase("") || empDataStatus.equalsIgnoreCase("inactive")) {
				if (loanType.equals("grouploan")) {
					queryUpdate = "select sub_loan_no,shareholder_info.first_applicantName from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
							+ " or shareholder_info.first_applicantName like ?) and "
							+ loanType + ".paidStatus='unpaid' and shareholder_info.branch_id='"+branchId+"'";
					// Group loans match both loan number and name anywhere in the text. For
					// example, "ram" becomes "%ram%" for both.
					params.add("%" + name + "%");
					params.add("%" + name + "%");
				} else {
					queryUpdate = "select loanNo,shareholder_info.first_applicantName from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
							+ " or shareholder_info.first_applicantName like ?) and "
							+ loanType + ".paidStatus='unpaid'  and shareholder_info.branch_id='"+branchId+"'";
					params.add("%" + name + "%");
					// For other loans the name is matched only as a prefix. With "Ram", the
					// pattern "Ram%" finds "Ram Kumar" but not "Sita Ram", unless that loan's
					// number itself contains "Ram".
					params.add(name + "%");
				}
				// Both variants are sorted by loanNo and cut to 8 rows, so the list stays short
				// for a suggestion box.
				queryUpdate += "order by loanNo asc limit 8";
			} else {
				if (loanType.equals("grouploan")) {
					queryUpdate = "select sub_loan_no,shareholder_info.first_applicantName from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
							+ " or shareholder_info.first_applicantName like ?) and "
							+ loanType + ".paidStatus='unpaid' and " + loanType + ".dsacode=? and shareholder_info.branch_id='"+branchId+"'";
					params.add("%" + name + "%");
					params.add("%" + name + "%");
				} else {
					queryUpdate = "select loanNo,shareholder_info.first_applicantName from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
							+ " or shareholder_info.first_applicantName like ?) and "
							+ loanType + ".paidStatus='unpaid' and " + loanType + ".dsacode=? and shareholder_info.branch_id='"+branchId+"'";
					params.add("%" + name + "%");
					params.add(name + "%");
				}
				// The DSA code is added last because its placeholder comes after the two LIKE
				// placeholders in the SQL text.
				params.add(dsaCode);
				queryUpdate += " order by loanNo asc limit 8";
			}
			// The branch id is already written into the text, so the bound values are only the two
			// patterns plus the code in the restricted case.
			PreparedStatement st = prepare(conn, queryUpdate, params.toArray(new String[0]));
			ResultSet rr = st.executeQuery();
			System.out.println("Query :" + queryUpdate);
			while (rr.next()) {
				// The column read must match the one selected for the loan type: sub_loan_no for
				// group loans, loanNo otherwise.
				if (loanType.equals("grouploan")) {
					String name1 = rr.getString("sub_loan_no") + "/"
							+ rr.getString("shareholder_info.first_applicantName");
					list.add(name1);
				} else {
					String name1 = rr.getString("loanNo") + "/"
							+ rr.getString("shareholder_info.first_applicantName");
					list.add(name1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return list;
	}
	/**
	 * Returns the shareholder numbers found in vechicleloan that contain the typed text, limited
	 * to the branch unless branchId is -1. There is no DISTINCT, so a member with several such
	 * loan rows appears once per row.
	 */
	public List<String> shareHolderAllNoFromVechile(int branchId, String name) {
		 List<String> list = new ArrayList<String>();
	        try (Connection conn = DataBaseConnection.JAVAConnection()) {
	            String query = "select * from vechicleloan where shareholderno  like ?  ";
	            // The base query already has a lowercase where, so selectQueWithBranch appends
	            // "and branch_id=..." and the single pattern stays the only placeholder.
	            PreparedStatement st = prepare(conn, selectQueWithBranch(query, branchId), "%" + name + "%");
	            ResultSet rr = st.executeQuery();
	            while (rr.next()) {
	               
	                String name1 = rr.getString("shareholderno");
	                list.add(name1);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return list;
	}

	/**
	 * Finds up to 10 members of one branch whose number or first applicant name contains the text.
	 * The branch is bound as an int placeholder instead of being written into the SQL.
	 */
	public List<String> shareHolderSearch(int branchId, String name) {
		List<String> list = new ArrayList<>();
		String query = "SELECT shareholderno, first_applicantName FROM shareholder_info "
				+ "WHERE branch_id = ? AND (shareholderno LIKE ? OR first_applicantName LIKE ?) LIMIT 10";

		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement(query)) {
			ps.setInt(1, branchId);
			ps.setString(2, "%" + name + "%");
			ps.setString(3, "%" + name + "%");

			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					String shareholderNo = rs.getString("shareholderno");
					String applicantName = rs.getString("first_applicantName");
					// Spaces surround the slash here, unlike most other lookups, so callers
					// splitting on "/" must trim both parts.
					String result = shareholderNo + " / " + applicantName;
					list.add(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	
	

	/**
	 * Suggests active loans from the table named by loanType. A loan is active when it is
	 * Approved, unpaid and not restructured. The text is matched on loan number, applicant name or
	 * member number, with no row limit.
	 */
	public List<String> showLoanNoByLoanTypeActiveLoan(int branchId, String name, String loanType) {
		ArrayList<String> list = new ArrayList<String>();
		String query = "";
		if (loanType.equals("grouploan")) {
			query = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType
					+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
					+ " or shareholder_info.first_applicantName like ?"
					+ " or shareholder_info.shareholderno like ?) and "+loanType+".status='Approve'"
					+ " and paidStatus='unpaid' and restructure_status='no' ";
		}
		else {
			query = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType
					+ ".shareHolderNo=shareholder_info.shareholderno  where (loanNo like ?"
					+ " or shareholder_info.first_applicantName like ?"
					+ " or shareholder_info.shareholderno like ?) and "+loanType+".status='Approve'"
					+ " and paidStatus='unpaid' and restructure_status='no' ";
		}
		// The branch filter and the ordering are added after either variant, so both loan types
		// share the same ending and the same three patterns.
		query+= " and shareholder_info.branch_id='"+branchId+"' order by loanNo asc";
	
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			PreparedStatement st = prepare(conn, query, "%" + name + "%", "%" + name + "%", "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				if (loanType.equals("grouploan")) {
					// Group-loan rows also carry the center name, looked up per row over the same
					// connection while the result set is still open. This gives
					// "sub_loan_no/name/shareholderno/center name".
					String name1 = rr.getString("sub_loan_no") + "/" + rr.getString("shareholder_info.first_applicantName") + "/" + rr.getString("shareholder_info.shareholderno")+"/"+obj.centerNameById(rr.getString("center"), conn);
					list.add(name1);
				} else {
					String name1 = rr.getString("loanNo") + "/" + rr.getString("shareholder_info.first_applicantName")+"/"+rr.getString("shareholder_info.shareholderno");
					list.add(name1);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists up to 10 active deposit accounts of the given scheme type in one branch, matched on
	 * account number, applicant-name prefix or member number, as "user_no/name-shareholderno".
	 */
	public List<String> userAccoutnNoFrequencyWise(int branchId, String name, String searchType,String userid) {
		String query = "";
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String dsaCode = obj.dsaCodeByEmpUserId(userid, conn);
			String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data","", conn);
			List<String> params = new ArrayList<String>();
			// The values are bound in SQL order: account-number pattern, name prefix,
			// member-number pattern, then searchType for scheme_type. The DSA code is added fifth
			// only when the search is restricted.
			params.add("%" + name + "%");
			params.add(name + "%");
			params.add("%" + name + "%");
			params.add(searchType);
			// Same access rule as the app loan searches: admins, employees without a DSA code, or
			// an inactive employee_wise_data setting see all accounts of the branch. Everyone else
			// sees only accounts with their dsa_code.
			if (obj.userType().equalsIgnoreCase("admin") || dsaCode == null || dsaCode.equalsIgnoreCase("") || empDataStatus.equalsIgnoreCase("inactive")) {
				query = "select * from customer_info INNER JOIN shareholder_info on  customer_info.shareHolderNo=shareholder_info.shareholderno where (user_no like ?"
						+ " or shareholder_info.first_applicantName like ? or shareholder_info.shareholderno like ?) and "
						+ " customer_info.account_status='active' and scheme_type=? and shareholder_info.branch_id='"+branchId+"' limit 10";
			} else {
				query = "select * from customer_info INNER JOIN shareholder_info on  customer_info.shareHolderNo=shareholder_info.shareholderno where (user_no like ?"
						+ " or shareholder_info.first_applicantName like ? or shareholder_info.shareholderno like ?) and "
						+ " customer_info.account_status='active' and scheme_type=? and dsa_code=? and shareholder_info.branch_id='"+branchId+"' limit 10";
				params.add(dsaCode);
			}
			System.out.println(query);
			PreparedStatement st = prepare(conn, query, params.toArray(new String[0]));
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("user_no") + "/" + rr.getString("shareholder_info.first_applicantName") + "-"
						+ rr.getString("shareholder_info.shareholderno");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	
	
	/**
	 * Suggests up to 25 approved, unpaid loans of the table named by loanType, matched anywhere in
	 * loan number or applicant name, as "loanNo/name - father_husband_name". No DSA restriction
	 * applies.
	 */
	public List<String> showLoanNoByLoanType(int branchId, String name, String loanType) {
		System.out.println("value of the loanType :" + loanType);
		ArrayList<String> list = new ArrayList<String>();
		String queryUpdate = "";
		// Unlike the other group-loan searches, this one matches and returns loanNo rather than
		// sub_loan_no, joining through teamLeader.
		if (loanType.equals("grouploan")) {
			queryUpdate = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType
					+ ".teamLeader=shareholder_info.shareholderno  where (loanNo like ?"
					+ " or shareholder_info.first_applicantName like ?) and " + loanType
					+ ".status='Approve' and " + loanType+ ".paidStatus='unpaid' and shareholder_info.branch_id='" + branchId + "'";
		} else {
			queryUpdate = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType
					+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
					+ " or shareholder_info.first_applicantName like ?) and " + loanType
					+ ".status='Approve' and " + loanType + ".paidStatus='unpaid' and shareholder_info.branch_id='"+branchId+"' ";
		}
		queryUpdate += " limit 25 ";
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			PreparedStatement st = prepare(conn, queryUpdate, "%" + name + "%", "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {

				String name1 = rr.getString("loanNo") + "/" + rr.getString("shareholder_info.first_applicantName")
						+ " - " + rr.getString("shareholder_info.father_husband_name");
				list.add(name1);
			}
		} catch (Exception e) {
 			e.printStackTrace();
		}
		return list;
	} 

	/**
	 * App search for approved, unpaid loans, at most 8, returning loan number, applicant name,
	 * member number, father or husband name and mobile joined by " - ". The same DSA-code rule as
	 * the other app searches applies.
	 */
	public List<String> showLoanNoByLoanTypeForApp(int branchId, String name, String loanType,String userid) {
		ArrayList<String> list = new ArrayList<String>();
		String query = "";
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String dsaCode = obj.dsaCodeByEmpUserId(userid, conn);
			String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data","", conn);
			List<String> params = new ArrayList<String>();
			// The loan-number pattern and the name pattern are added first because they lead in
			// both the restricted and the open query. The name is a contains match for group loans
			// and a prefix match otherwise.
			params.add("%" + name + "%");
			if (loanType.equals("grouploan")) {
				params.add("%" + name + "%");
			} else {
				params.add(name + "%");
			}
			// This is the negation of the open-access rule: a non-admin with a non-empty DSA code
			// and an employee_wise_data setting other than inactive gets the restricted query.
			if (!obj.userType().equalsIgnoreCase("admin") && dsaCode != null && !dsaCode.equalsIgnoreCase("") && !empDataStatus.equalsIgnoreCase("inactive")) {
				if (loanType.equals("grouploan")) {
					query = "select sub_loan_no,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
							+ " or shareholder_info.first_applicantName like ?) and " + loanType
							+ ".status='Approve' and " + loanType + ".paidStatus='unpaid' and " + loanType + ".dsacode=?"
							+ " and shareholder_info.branch_id='"+branchId+"'";
				} else {
					query = "select loanNo,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
							+ " or shareholder_info.first_applicantName like ?) and " + loanType
							+ ".status='Approve' and " + loanType + ".paidStatus='unpaid' and " + loanType + ".dsacode=?"
							+ " and shareholder_info.branch_id='"+branchId+"'";
				}
				// The code is the third bound value, matching the dsacode placeholder that follows
				// the two LIKE placeholders.
				params.add(dsaCode);
				query += " order by loanNo asc limit 8";
			} else {
				if (loanType.equals("grouploan")) {
					query = "select sub_loan_no,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
							+ " or shareholder_info.first_applicantName like ?) and " + loanType
							+ ".status='Approve' and " + loanType + ".paidStatus='unpaid' and shareholder_info.branch_id='"+branchId+"'";
				} else {
					query = "select loanNo,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
							+ " or shareholder_info.first_applicantName like ?) and " + loanType
							+ ".status='Approve' and " + loanType + ".paidStatus='unpaid'  and shareholder_info.branch_id='"+branchId+"'";
				}
				query += " order by loanNo asc limit 8";
			}

			PreparedStatement st = prepare(conn, query, params.toArray(new String[0]));
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				if (loanType.equals("grouploan")) {
					String name1 = rr.getString("sub_loan_no") + "/"
							+ rr.getString("shareholder_info.first_applicantName") + " - "
							+ rr.getString("shareholder_info.shareholderno") + " - "
							+ rr.getString("shareholder_info.father_husband_name") + " - "
							+ rr.getString("shareholder_info.mobile");
					list.add(name1);
				}

				else {
					String name1 = rr.getString("loanNo") + "/"
							+ rr.getString("shareholder_info.first_applicantName") + " - "
							+ rr.getString("shareholder_info.shareholderno") + " - "
							+ rr.getString("shareholder_info.father_husband_name") + " - "
							+ rr.getString("shareholder_info.mobile");
					list.add(name1);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	

	/**
	 * Lists approved loans, paid or unpaid, whose loan number or applicant name contains the text,
	 * as "loanNo/name-father_husband_name-mobile", ordered by loan number with no limit. It uses
	 * the caller's connection.
	 */
	public List<String> showLoanNoByLoanTypeForEmiDelete(int branchId,String name, String loanType, Connection conn) {
		ArrayList<String> list = new ArrayList<String>();
		String query = "";
		if (loanType.equals("grouploan")) {
			query = "select sub_loan_no,shareholder_info.first_applicantName,shareholder_info.father_husband_name,shareholder_info.mobile from " + loanType
					+ " INNER JOIN shareholder_info on " + loanType
					+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
					+ " or shareholder_info.first_applicantName like ?) and " + loanType
					+ ".status='Approve' and shareholder_info.branch_id='"+branchId+"'";
		} else {

			query = "select loanNo,shareholder_info.first_applicantName,shareholder_info.father_husband_name,shareholder_info.mobile from " + loanType
					+ " INNER JOIN shareholder_info on " + loanType
					+ ".shareHolderNo=shareholder_info.shareholderno  where (loanNo like ?"
					+ " or shareholder_info.first_applicantName like ?) and " + loanType
					+ ".status='Approve' and shareholder_info.branch_id='"+branchId+"'";
		}
		// The order clause is appended after the branch condition that is already written into
		// both variants.
		query = query + " order by loanNo asc";
 	
		
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			st = prepare(conn, query, "%" + name + "%", "%" + name + "%");
			rr = st.executeQuery();
			while (rr.next()) {
				String lno = "";
				// Group rows carry their number in sub_loan_no; all other loan tables use loanNo.
				if (loanType.equals("grouploan")) {
					lno = rr.getString("sub_loan_no");
				} else {
					lno = rr.getString("loanNo");
				}
				String name1 = lno + "/" + rr.getString("shareholder_info.first_applicantName") + "-"
						+ rr.getString("shareholder_info.father_husband_name") + "-"
						+ rr.getString("shareholder_info.mobile");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			// Only the statement and result set are closed here; the connection stays open for the
			// caller. Errors while closing are ignored.
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();

			} catch (Exception e) {
			}
		}
		return list;
	}

	/**
	 * Finds active members whose number, first applicant name, mobile or unique_id contains the
	 * text, as "shareholderno/name/father_husband_name/mobile/unique_id". The search covers every
	 * branch when branchId is -1.
	 */
	public List<String> shareHolderAllNo(int branchId, String name) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from shareholder_info where (shareholderno  like ?"
					+ " or first_applicantName  like ? or  shareholder_info.mobile like ?"
					+ " or shareholder_info.unique_id like ?) and account_status='active'";

			// One contains-pattern is reused for all four placeholders, so for example "98"
			// matches a mobile number, a member number or a unique id that contains those digits.
			String pattern = "%" + name + "%";
			PreparedStatement st = prepare(conn, selectQueWithBranch(query, branchId), pattern, pattern, pattern, pattern);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("shareholderno") + "/" + rr.getString("first_applicantName") + "/"
						+ rr.getString("father_husband_name") + "/" + rr.getString("mobile") + "/"
						+ rr.getString("unique_id");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Runs the same four-column search for active members and returns the same five-part strings
	 * as shareHolderAllNo.
	 */
	public List<String> shareHolderAllNoWithoutTransfer(int branchId, String name) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from shareholder_info where (shareholderno  like ?"
					+ " or first_applicantName  like ? or  shareholder_info.mobile like ?"
					+ " or shareholder_info.unique_id like ?) and account_status='active'";
			String pattern = "%" + name + "%";
			PreparedStatement st = prepare(conn, query, pattern, pattern, pattern, pattern);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("shareholderno") + "/" + rr.getString("first_applicantName") + "/"
						+ rr.getString("father_husband_name") + "/" + rr.getString("mobile") + "/"
						+ rr.getString("unique_id");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}



	/**
	 * Suggests group loans of one branch by loan number, team leader name or team leader number,
	 * as "loanNo/name/shareholderno/center name and code".
	 */
	public List<String> groupAllNo(int branchId, String name) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "SELECT grouploan.loanNo, shareholder_info.first_applicantName, shareholder_info.shareholderno, grouploan.center "
					+ "FROM grouploan "
					+ "INNER JOIN shareholder_info ON shareholder_info.shareholderno = grouploan.teamLeader "
					+ "WHERE (grouploan.loanNo LIKE ? OR shareholder_info.first_applicantName LIKE ?"
					+ " OR shareholder_info.shareholderno LIKE ?) "
					+ "AND shareholder_info.branch_id = '" + branchId + "' "
					+ "GROUP BY grouploan.loanNo, shareholder_info.first_applicantName, shareholder_info.shareholderno, grouploan.center";
			String pattern = "%" + name + "%";
			PreparedStatement st = prepare(conn, query, pattern, pattern, pattern);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("loanNo") + "/" + rr.getString("first_applicantName") + "/"
						+ rr.getString("shareholderno") + "/" + obj.centerNameCodeById(rr.getString("center"), conn);
				list.add(name1);
			}
			System.out.println("query ys :" + query);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	
	

	/**
	 * Suggests open saving accounts of one branch whose account number, member number or applicant
	 * name contains the text, as "accountNo/name". No row limit applies.
	 */
	public List<String> savingAccountNo(int branchId, String name) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The join condition sits in the WHERE clause instead of an ON clause, which gives the
			// same rows as an inner join on the member number.
			String query = "select * from savingaccount inner join shareholder_info where (accountNo like ?"
					+ " or shareholder_info.shareholderno like ? or shareholder_info.first_applicantName like ?) and shareholder_info.shareholderno=savingaccount.shareHolderNo and accountStatus='open' and shareholder_info.branch_id='"+branchId+"'";
			String pattern = "%" + name + "%";
			PreparedStatement st = prepare(conn, query, pattern, pattern, pattern);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("accountNo") + "/" + rr.getString("shareholder_info.first_applicantName");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	
	/**
	 * Lists up to 10 active deposit accounts of one branch for the logged-in user, as
	 * "user_no/name/shareholderno", using the caller's connection.
	 */
	public List<String> userAccoutnNo(int branchId, String name, Connection conn) {
		ArrayList<String> list = new ArrayList<String>();
		PreparedStatement st = null;
		ResultSet rr = null;
		String query = "";
		try {
			// The DSA code is looked up for the current session user returned by obj.userId(), not
			// for a caller-supplied id.
			String dsaCode = obj.dsaCodeByEmpUserId(obj.userId(), conn);
			String pattern = "%" + name + "%";
			// Here only admin status and the presence of a DSA code decide the restriction; the
			// employee_wise_data setting is not consulted.
			if (!obj.userType().equalsIgnoreCase("admin") && dsaCode != null && !dsaCode.equalsIgnoreCase("")) {
				query = "select * from customer_info INNER JOIN shareholder_info on  customer_info.shareHolderNo=shareholder_info.shareholderno where (user_no like ?"
						+ " or shareholder_info.first_applicantName like ? or shareholder_info.shareholderno like ?) and "
						+ " customer_info.account_status='active' and customer_info.dsa_code=? and shareholder_info.branch_id='"+branchId+"' limit 10";
				// The code is bound fourth, after the three contains patterns.
				st = prepare(conn, query, pattern, pattern, pattern, dsaCode);
			} else {
				query = "select * from customer_info INNER JOIN shareholder_info on  customer_info.shareHolderNo=shareholder_info.shareholderno where (user_no like ?"
						+ " or shareholder_info.first_applicantName like ? or shareholder_info.shareholderno like ?) and "
						+ " customer_info.account_status='active' and shareholder_info.branch_id='"+branchId+"' limit 10";
				st = prepare(conn, query, pattern, pattern, pattern);
			}

			rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("user_no") + "/" + rr.getString("shareholder_info.first_applicantName") + "/"
						+ rr.getString("shareholder_info.shareholderno");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();

			} catch (Exception e) {
			}
		}
		return list;
	}

	

	/**
	 * Suggests members who may stand as first guarantor: anyone matching the text by number or
	 * name, except the borrower given in shareHolderNo, as "shareholderno/name".
	 */
	public List<String> shareHolderForFirstGuarantor(int branchId, String name, String shareHolderNo) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from shareholder_info where shareholderno!=?"
					+ " and (shareholderno like ? or first_applicantName like ?)  ";
			// The excluded borrower is the first placeholder, so it is bound before the two
			// patterns. The branch condition is appended as an and-clause.
			PreparedStatement st = prepare(conn, selectQueWithBranch(query, branchId), shareHolderNo, "%" + name + "%", "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("shareholderno") + "/" + rr.getString("first_applicantName");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Suggests second-guarantor candidates, excluding both the borrower and the first guarantor.
	 * The bound order is the borrower, guarantor1, then the two patterns.
	 */
	public List<String> shareHolderForSecondGuarantor(int branchId, String name, String shareHolderNo, String guarantor1) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from shareholder_info where shareholderno not in (?,?)"
					+ " and (shareholderno like ? or first_applicantName like ?)  ";
			PreparedStatement st = prepare(conn, selectQueWithBranch(query, branchId), shareHolderNo, guarantor1, "%" + name + "%", "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("shareholderno") + "/" + rr.getString("first_applicantName");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns up to 10 active account numbers of one member under the selected scheme whose
	 * user_no contains the text. For branch 3 the SQL ends "... account_status='active' and
	 * branch_id='3' limit 10".
	 */
	public List<String> rd_FD_NoOfUser(int branchId, String name, String selectedScheme, String shareHolderNo) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from customer_info where scheme_type=? and shareHolderNo=?"
					+ " and user_no like ? and account_status='active'";
			// the branch condition has to come before the limit clause
			PreparedStatement st = prepare(conn, selectQueWithBranch(query, branchId) + " limit 10", selectedScheme, shareHolderNo, "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("user_no");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Suggests up to 10 open saving accounts of one branch, matched on account number, member
	 * number or applicant name, as "accountNo/name-father_husband_name".
	 */
	public List<String> userAccountNoForSavingAccount(int branchId, String name, String userid) {

		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from savingaccount INNER JOIN shareholder_info on  savingaccount.shareHolderNo=shareholder_info.shareholderno where "
					+ "(savingaccount.accountNo like ? or savingaccount.shareHolderNo like ? or shareholder_info.first_applicantName like ?) and savingaccount.accountStatus='open' "
					+ " and shareholder_info.branch_id='"+branchId+"' limit 10";

			String pattern = "%" + name + "%";
			PreparedStatement st = prepare(conn, query, pattern, pattern, pattern);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				// Column labels are read with table prefixes because both joined tables are
				// selected with *.
				String name1 = rr.getString("savingaccount.accountNo") + "/"
						+ rr.getString("shareholder_info.first_applicantName") + "-"
						+ rr.getString("shareholder_info.father_husband_name");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	
	// for withdrwal
	public List<String> userAccountNoForSavingAccountForWithdrawl(int branchId, String name) {

		// Like the saving-account search, but closed accounts are also listed and member number is
		// not matched. This lets withdrawals be looked up on accounts in either state.
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from savingaccount INNER JOIN shareholder_info on  savingaccount.shareHolderNo=shareholder_info.shareholderno where "
					+ "(savingaccount.accountNo like ? or shareholder_info.first_applicantName like ?) and (savingaccount.accountStatus='open' or savingaccount.accountStatus='close') "
					+ " and shareholder_info.branch_id='"+branchId+"' limit 10";

			PreparedStatement st = prepare(conn, query, "%" + name + "%", "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("savingaccount.accountNo") + "/"
						+ rr.getString("shareholder_info.first_applicantName") + "-"
						+ rr.getString("shareholder_info.father_husband_name");
				list.add(name1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Builds drop-down items for every approved loan of one member in the table named by
	 * loanCategory. The label and the value are both loanNo, and no branch filter applies.
	 */
	public ArrayList<SelectItem> allLoanList(String loanCategory, String shareHolderNo) {
		
		String query = "";
		ArrayList<SelectItem> loanList = new ArrayList<SelectItem> ();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// In the group-loan table the member is the team leader, so the match is on teamLeader
			// instead of shareholderno.
			if (loanCategory.equals("grouploan")) {
				query = "select * from "+loanCategory+" where teamLeader=? and status='Approve'";
			}
			else {
				query = "select * from "+loanCategory+" where shareholderno=? and status='Approve'";
		
			}
			PreparedStatement stt = prepare(conn, query, shareHolderNo);
			ResultSet ss = stt.executeQuery();
			while (ss.next()) {
				SelectItem info = new SelectItem();
				info.setLabel(ss.getString("loanNo"));
				info.setValue(ss.getString("loanNo"));
				loanList.add(info);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return loanList;
	}
	
	

	/**
	 * Returns true as soon as any tds_deduction row exists for the year in the branch, or in any
	 * branch when branchId is -1. It returns false when there is none or when the query fails.
	 */
	public boolean checkTdsDeduction(int branchId,int selectYear) {

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			Statement st = conn.createStatement();
			// The year is an int, so placing it in the text can add only digits. The branch clause
			// is then appended after the year condition.
			String qq = "select * from tds_deduction where year='" + selectYear + "' ";
			ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId));
			if (rr.next()) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Suggests up to 10 approved personal loans of one branch by loan number or applicant name, as
	 * "loanNo/name - shareholderno", whether paid or not.
	 */
	public List<String> loanList(int branchId, String name) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query="select * from personalloan INNER JOIN shareholder_info on  personalloan.shareHolderNo=shareholder_info.shareholderno where "
					+ "(loanNo like ? or shareholder_info.first_applicantName like ?) and "
					+ " personalloan.status='Approve' and shareholder_info.branch_id='"+branchId+"' limit 10";
			
			PreparedStatement st = prepare(conn, query, "%" + name + "%", "%" + name + "%");
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("loanNo") + "/" + rr.getString("shareholder_info.first_applicantName")+" - "+rr.getString("shareholder_info.shareholderno");
				list.add(name1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Runs the same member search as shareHolderSearch: up to 10 members of one branch by number
	 * or name, as "shareholderno / name".
	 */
	public List<String> loanListFromMemberList(int branchId, String name) {
		List<String> list = new ArrayList<>();
		
		String query = "SELECT shareholderno, first_applicantName FROM shareholder_info "
		             + "WHERE branch_id = ? AND (shareholderno LIKE ? OR first_applicantName LIKE ?) LIMIT 10";
		
		try (Connection conn = DataBaseConnection.JAVAConnection();
		     PreparedStatement ps = conn.prepareStatement(query)) {
		    
		    ps.setInt(1, branchId);
		    ps.setString(2, "%" + name + "%");
		    ps.setString(3, "%" + name + "%");
		    
		    try (ResultSet rs = ps.executeQuery()) {
		        while (rs.next()) {
		            String shareholderNo = rs.getString("shareholderno");
		            String applicantName = rs.getString("first_applicantName");
		            String result = shareholderNo + " / " + applicantName;
		            list.add(result);
		        }
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
				
		return list;
	}




	/**
	 * Builds drop-down items for approved, unpaid group loans of one center and branch. The value
	 * is sub_loan_no and the label adds the applicant name, member number and father or husband
	 * name.
	 */
	public ArrayList<SelectItem> groupLoanListCenterWise(int branchId, String center) {
		ArrayList<SelectItem> list = new ArrayList<SelectItem>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from grouploan inner join shareholder_info where shareholder_info.shareholderno=grouploan.teamLeader and grouploan.status='Approve' and "
					+ "paidStatus='unpaid' and grouploan.center=? and shareholder_info.branch_id='"+branchId+"' ";
			PreparedStatement st = prepare(conn, query, center);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				SelectItem ss = new SelectItem();
				ss.setValue(rr.getString("sub_loan_no"));
				ss.setLabel(
						rr.getString("sub_loan_no") + "/" + rr.getString("shareholder_info.first_applicantName") + " - "
								+ rr.getString("shareholder_info.shareholderno") + " - "
								+ rr.getString("shareholder_info.father_husband_name"));
				list.add(ss);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Suggests up to 10 unpaid deposit accounts of one branch, matched on account number,
	 * applicant name, mobile, unique_id or member number, as "user_no/name - shareholderno".
	 */
	public List<String> depositList(int branchId, String name) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from customer_info  INNER JOIN shareholder_info on  customer_info.shareHolderNo=shareholder_info.shareholderno where "
					+ "(user_no like ? or shareholder_info.first_applicantName like ? or shareholder_info.mobile like ? or "
							+ "shareholder_info.unique_id like ? or shareholder_info.shareholderno like ?) and "
					+ " customer_info.paid_status='unpaid' and shareholder_info.branch_id='"+branchId+"' limit 10";

			// The same contains-pattern fills all five placeholders in the order they appear in
			// the query.
			String pattern = "%" + name + "%";
			PreparedStatement st = prepare(conn, query, pattern, pattern, pattern, pattern, pattern);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				String name1 = rr.getString("user_no") + "/" + rr.getString("shareholder_info.first_applicantName")+" - "+rr.getString("shareholder_info.shareholderno");
				list.add(name1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns true when the exact mobile number already belongs to a member of the branch, or of
	 * any branch when branchId is -1. The caller's connection is used and left open.
	 */
	public boolean checkContactNoDuplicacy(int branchId, String mobile, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String qq = "select mobile from shareholder_info where mobile=? ";
			// The mobile number is the only bound value; the branch condition is appended to the
			// text after mobile=?.
			st = prepare(conn, selectQueWithBranch(qq, branchId), mobile);
			rr = st.executeQuery();
			if (rr.next()) {
				// The finally block still closes the statement and result set before this value is
				// returned.
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null)
					st.close();
				if(rr!=null)
					rr.close();
				
			}catch(Exception e) {}
		}
		return false;
	}

	/**
	 * Reports whether a center id is referenced by members, saving accounts, personal loans or
	 * group loans. The tables are checked in that order and the method stops at the first one with
	 * a match.
	 */
	public boolean checkCenterInAllTable(String id) {

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String qq1 = "select center from shareholder_info where center=? ";
			ResultSet rr1 = prepare(conn, qq1, id).executeQuery();
			if (rr1.next()) {
				return true;
			}
			String qq2 = "select center from savingaccount where center=? ";
			ResultSet rr2 = prepare(conn, qq2, id).executeQuery();
			if (rr2.next()) {
				return true;
			}

			String qq3 = "select center from personalloan where center=? ";
			ResultSet rr3 = prepare(conn, qq3, id).executeQuery();
			if (rr3.next()) {
				return true;
			}
			String qq4 = "select center from grouploan where center=? ";
			ResultSet rr4 = prepare(conn, qq4, id).executeQuery();
			if (rr4.next()) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no table holds the id, or after an error has been printed.
		return false;
	}

	/**
	 * Returns true when loanNo already exists in the table named by tableName.
	 */
	public boolean checkLoanNoDuplicacy(String loanNo, String tableName) {

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String qq = "select loanNo from " + tableName + " where loanNo=? ";
			PreparedStatement st = prepare(conn, qq, loanNo);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return true;
			}

		} catch (Exception e) {
		}
		// Returned both when no row matches and when any exception occurs, because the catch block
		// is empty. The two cases give the same result.
		return false;
	}

	/**
	 * Suggests up to 20 approved loans, paid or unpaid, from the table named by loanType, with no
	 * branch filter. Each is returned as "loanNo/name - shareholderno - father_husband_name -
	 * mobile".
	 */
	public List<String> showLoanNoByLoanTypePaidUnpaid(String name, String loanType, String userid) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String dsaCode = obj.dsaCodeByEmpUserId(userid, conn);
			String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data","", conn);
			String query = "";
			String pattern = "%" + name + "%";
			PreparedStatement st = null;
			// Full access here depends on the user type being masterAdmin rather than admin. It
			// also applies when there is no DSA code or the employee_wise_data setting is
			// inactive.
			if(obj.userType().equalsIgnoreCase("masterAdmin") || dsaCode == null || dsaCode.equalsIgnoreCase("") || empDataStatus.equalsIgnoreCase("inactive")) {
				// In full access, group loans match the text anywhere in sub-loan number, member
				// number, applicant name or mobile, so the same pattern is bound four times.
				if (loanType.equals("grouploan")) {
					query = "select sub_loan_no,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
							+ " or shareholder_info.shareholderno like ? or shareholder_info.first_applicantName like ? or shareholder_info.mobile like ?) and " + loanType+ ".status='Approve'  ";
					query = query + " order by loanNo asc limit 20";
					st = prepare(conn, query, pattern, pattern, pattern, pattern);
				}
				else {
					query = "select loanNo,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
							+ " INNER JOIN shareholder_info on " + loanType
							+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
							+ " or shareholder_info.shareholderno like ? or shareholder_info.first_applicantName like ? or shareholder_info.mobile like ?) and " + loanType
							+ ".status='Approve' ";
					query = query + " order by loanNo asc limit 20";
					// The third value is a prefix pattern because the third placeholder is the
					// applicant name. For example, "Ram" gives "%Ram%", "%Ram%", "Ram%", "%Ram%".
					st = prepare(conn, query, pattern, pattern, name + "%", pattern);
				}
			}
			else{
			if (loanType.equals("grouploan")) {
				query = "select sub_loan_no,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
						+ " INNER JOIN shareholder_info on " + loanType
						+ ".teamLeader=shareholder_info.shareholderno  where (sub_loan_no like ?"
						+ " or shareholder_info.first_applicantName like ?) and " + loanType
						+ ".status='Approve' and " + loanType + ".dsacode=? ";
				query = query + " order by loanNo asc limit 20";
				// The restricted group query matches only sub-loan number and name, then the DSA
				// code.
				st = prepare(conn, query, pattern, pattern, dsaCode);

			} else {

				query = "select loanNo,shareholder_info.first_applicantName,shareholder_info.shareholderno,father_husband_name,mobile from " + loanType
						+ " INNER JOIN shareholder_info on " + loanType
						+ ".shareholderno=shareholder_info.shareholderno  where (loanNo like ?"
						+ " or shareholder_info.first_applicantName like ?) and " + loanType
						+ ".status='Approve' and " + loanType + ".dsacode=? ";
				query = query + " order by loanNo asc limit 20";
				// For other loans the name is a prefix match and the DSA code fills the last
				// placeholder.
				st = prepare(conn, query, pattern, name + "%", dsaCode);

			}
			}
			System.out.println(query);
			// Every branch above assigns st, so a statement always exists once the query has been
			// chosen.
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				if (loanType.equals("grouploan")) {
					String name1 = rr.getString("sub_loan_no") + "/"
							+ rr.getString("shareholder_info.first_applicantName") + " - "
							+ rr.getString("shareholder_info.shareholderno") + " - "
							+ rr.getString("shareholder_info.father_husband_name") + " - "
							+ rr.getString("shareholder_info.mobile");
					list.add(name1);
				} else {
					String name1 = rr.getString("loanNo") + "/"
							+ rr.getString("shareholder_info.first_applicantName") + " - "
							+ rr.getString("shareholder_info.shareholderno") + " - "
							+ rr.getString("shareholder_info.father_husband_name") + " - "
							+ rr.getString("shareholder_info.mobile");
				
					System.out.println(rr.getString("loanNo") + "/"
							+ rr.getString("shareholder_info.first_applicantName") );
					list.add(name1);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

}
