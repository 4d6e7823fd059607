/*
 * Moves a member and their loan records from the session's branch to another branch, and keeps a
 * history of such moves for display. submitTransfer splits the chosen member into number and name,
 * collects the member's personal, group and secure loan numbers, and hands them to
 * loanPaymentBranchUpdate, which changes the branch id in ten tables inside one transaction. Only
 * when that commits does transferCustomerDetails write a history row and reload the table. The
 * session branch id, read in the constructor and again by completeText, is recorded as the old
 * branch.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "branchTransferBean")
@ViewScoped
public class MemberBranchTransferBean implements Serializable {
	private static final long serialVersionUID = 1L;

	String branchName;
	String member;
	String currentBranch;
	String newBranch;
	String reason;
	String newBranchName;
	/**
	 * Branch id read from the session; it is written into the history row as the old branch, so
	 * any later refresh by completeText changes what a transfer records.
	 */
	int branchId;

	public static List<String> list = null;

	Date transferDate = new Date();
	ArrayList<LoanInfo> transferListCust;
	ArrayList<String> branchList;
	ArrayList<String> transferList;

	DataBaseMethods db = new DataBaseMethods();

	/**
	 * getSession(true) creates a session if none exists, but the cast still needs the branchId
	 * attribute to be present. A failed name lookup leaves branchName null, and the history table
	 * is loaded either way.
	 */
	public MemberBranchTransferBean() {
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext()
				.getSession(true);
		branchId = (int) ss.getAttribute("branchId");

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			branchName = db.branchNameByBranchId(branchId, conn);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.out.println("branch Name" + branchName);
		customerTransferDetails();
	}

	public void customerTransferDetails() {
		// Rebuilt from scratch on each call, so reloading after a transfer does not duplicate
		// rows.
		transferListCust = new ArrayList<LoanInfo>();
		// Database Connection
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select * from branch_transfer_customers";
			try (PreparedStatement ps = conn.prepareStatement(query)) {

				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					System.out.println("loop Initiated");
					LoanInfo li = new LoanInfo();
					li.setShareHolderNo(rs.getString("shareholder_no"));
					li.setCustomerName(rs.getString("customer_name"));
					// The stored old and new branch columns hold ids, which are turned into names
					// here on the same open connection, one lookup per id.
					String branchOld = db.branchNameByBranchId(
							rs.getInt("old_branch_name"), conn);
					li.setOldBranchName(branchOld);
					String branchNew = db.branchNameByBranchId(
							rs.getInt("new_branch_name"), conn);
					li.setNewBranchName(branchNew);
					li.setTransferDate(rs.getString("transfer_date"));
					li.setRemarks(rs.getString("remarks"));

					transferListCust.add(li);
				}
				// newest transfers first
				Collections.reverse(transferListCust);
			}

			catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void submitTransfer() {

		System.out.println("Start");

		int index = 1;
		// member must hold "number/name"; e.g. "S101/Ram" gives number S101 and name Ram. Without
		// a slash the second split throws, and for a name that contains another slash only the
		// part before it is kept.
		String shareholderno = member.split("/", 2)[0];
		String customerName = member.split("/")[1];

		HashMap<Integer, String> listP = new HashMap<>();
		HashMap<Integer, String> listG = new HashMap<>();
		HashMap<Integer, String> listS = new HashMap<>();

		// Collect personal, group and secure loan numbers of the member
		for (int loop = 1; loop <= 3; loop++) {
			System.out.println("Loop start: " + loop);

			// Database Connection
			try (Connection conn = DataBaseConnection.JAVAConnection()) {

				String query = "";

				if (loop == 1) {
					query = "SELECT * FROM personalloan WHERE shareholderno=?";
				} else if (loop == 2) {
					query = "SELECT * FROM grouploan WHERE teamLeader=?";
				} else {
					query = "SELECT * FROM secure_loan WHERE shareholderno=?";
				}

				System.out.println("Query select: " + query + " | Loop: "
						+ loop);

				try (PreparedStatement ps = conn.prepareStatement(query)) {
					ps.setString(1, shareholderno);

					ResultSet rs = ps.executeQuery();

					while (rs.next()) {

						System.out.println("While start " + loop);

						if (loop == 1) {
							listP.put(index, rs.getString("loanNo"));
						} else if (loop == 2) {
							listG.put(index, rs.getString("sub_loan_No"));
						} else {
							listS.put(index, rs.getString("loanNo"));
						}

						index++;
					}

					// Resetting index keys each map from 1 up, which the merge below and the
					// per-loan loop rely on.
					index = 1;

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		System.out.println("Personal Loans: " + listP);
		System.out.println("Group Loans: " + listG);
		System.out.println("Secure Loans: " + listS);

		// Print HashMap: listP
		for (Map.Entry<Integer, String> entry : listP.entrySet()) {
			System.out.println("Key: " + entry.getKey() + ", LoanNo: "
					+ entry.getValue());
		}

		// Loan branch transfer update with the loans of all three families
		for (String loanNo : listG.values()) {
			listP.put(listP.size() + 1, loanNo);
		}
		for (String loanNo : listS.values()) {
			listP.put(listP.size() + 1, loanNo);
		}
		// All loan families are passed on together. A member without loans is still moved and
		// logged; only the loan-keyed tables then have nothing to update.
		loanPaymentBranchUpdate(shareholderno, listP, customerName);

	}

	/**
	 * Points every table of the member at newBranch within one transaction and only then logs the
	 * transfer; on any failure the changes are rolled back and an error message is shown instead.
	 */
	public void loanPaymentBranchUpdate(String shareholderno,
			HashMap<Integer, String> loanList, String customerName) {

		System.out.println("=== Starting Branch Update Process ===");
		System.out.println("Shareholder No: " + shareholderno);
		System.out.println("Loan List Size: " + loanList.size());

		boolean failed = false;
		// Database Connection: one transaction for all tables
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Autocommit off holds all ten updates until the single commit or rollback after the
			// loop.
			conn.setAutoCommit(false);
			for (int loop = 1; loop <= 10 && !failed; loop++) {

				String query = "";
				String tableName = "";

				// Tables one to eight are keyed by the member number under several column names;
				// tables nine and ten are keyed by loan number.
				if (loop == 1) {
					query = "UPDATE shareholder_info SET branch_id = ? WHERE shareholderno = ?";
					tableName = "shareholder_info";
				} else if (loop == 2) {
					query = "UPDATE personalloan SET branch_id = ? WHERE shareholderno = ?";
					tableName = "personalloan";
				} else if (loop == 3) {
					query = "UPDATE grouploan SET branch_id = ? WHERE teamLeader = ?";
					tableName = "grouploan";
				} else if (loop == 4) {
					query = "UPDATE secure_loan SET branch_id = ? WHERE shareholderno = ?";
					tableName = "secure_loan";
				} else if (loop == 5) {
					query = "UPDATE debit_loan SET branch_id = ? WHERE shareholderno = ?";
					tableName = "debit_loan";
				} else if (loop == 6) {
					query = "UPDATE customer_info SET branch_id = ? WHERE shareHolderNo = ?";
					tableName = "customer_info";
				} else if (loop == 7) {
					query = "UPDATE payment_receipt SET branch_id = ? WHERE user_no = ?";
					tableName = "payment_receipt";
				} else if (loop == 8) {
					query = "UPDATE returned_amount_info SET branch_id = ? WHERE user_no = ?";
					tableName = "returned_amount_info";
				} else if (loop == 9) {
					query = "UPDATE loanpayment SET branch_id = ? WHERE loanNo = ?";
					tableName = "loanpayment";
				} else if (loop == 10) {
					query = "UPDATE income_table SET branch_id = ? WHERE loan_no = ?";
					tableName = "income_table";
				}

				System.out.println("\n[INFO] Processing table: " + tableName);
				System.out.println("[INFO] SQL Query: " + query);

				try (PreparedStatement ps = conn.prepareStatement(query)) {

					if (loop >= 1 && loop <= 8) {

						// newBranch is bound as text and holds the branch id chosen on the page.
						ps.setString(1, newBranch);
						ps.setString(2, shareholderno);

						int rows = ps.executeUpdate();
						System.out.println("[SUCCESS] Updated " + rows
								+ " rows in " + tableName
								+ " for shareholder: " + shareholderno);

					} else if (loop > 8) {
						// Keys are read from 1 to size, so a gap in the numbering would skip a
						// loan and bind null in its place.
						for (int i = 1; i <= loanList.size(); i++) {
							String loanNo = loanList.get(i);

							ps.setString(1, newBranch);
							ps.setString(2, loanNo);

							int rows = ps.executeUpdate();
							System.out.println("[SUCCESS] Updated " + rows
									+ " rows in " + tableName
									+ " for loanNo: " + loanNo);
						}
					}
				}

				catch (Exception ex) {
					// A failing table stops the loop, and the rollback below undoes the tables
					// already updated.
					failed = true;
					System.err.println("[ERROR] While updating table: "
							+ tableName);
					ex.printStackTrace();
				}

			}
			// A commit or rollback that throws is caught below and also counts as a failure.
			if (failed) {
				conn.rollback();
			} else {
				conn.commit();
			}
		}
		catch (Exception ex) {
			failed = true;
			System.err
					.println("[ERROR] Database connection failed");
			ex.printStackTrace();
		}
		System.out.println("\n=== Branch Update Process Completed ===");
		// No history row is written for a failed transfer.
		if (failed) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("An Error Occured... Customer Name " + customerName + " Not Transfered"));
			return;
		}
		transferCustomerDetails(shareholderno, customerName);

	}

	public void transferCustomerDetails(String shareholderno,
			String customerName) {
		// newBranch must parse as an integer to look up the new branch name used in the message.
		int newBranchId = Integer.parseInt(newBranch);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			newBranchName = db.branchNameByBranchId(newBranchId, conn);
			String query = "INSERT INTO branch_transfer_customers "
					+ "(shareholder_no, customer_name, old_branch_name, new_branch_name, transfer_date, remarks) "
					+ "VALUES (?, ?, ?, ?, ?, ?)";

			try (PreparedStatement ps = conn.prepareStatement(query)) {
				ps.setString(1, shareholderno); // shareholder_no
				ps.setString(2, customerName); // customer_name
				// The old branch is the session branch id, not the currentBranch field, which is
				// only printed.
				ps.setInt(3, branchId); // old_branch_name
				ps.setString(4, newBranch); // new_branch_name
				// transferDate is bound as an SQL DATE, so the time of day is dropped; it defaults
				// to when the bean was created.
				ps.setDate(5, new java.sql.Date(transferDate.getTime())); // transfer_date
				ps.setString(6, reason); // remarks

				int rows = ps.executeUpdate();
				System.out.println("[LOG INSERTED] Rows affected: " + rows
						+ " | Shareholder: " + shareholderno + " | From Branch: "
						+ currentBranch + " | To Branch: " + newBranch);

			}

			catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		FacesContext.getCurrentInstance().addMessage(
				null,
				new FacesMessage("Customer Name " + customerName
						+ " Succesfully Transfered In Branch " + newBranchName));
		// Reloads the history so the new row appears in the table.
		customerTransferDetails();

	}

	/**
	 * Refreshes branchId from the session before passing it and the typed text to the suggestion
	 * lookup, so the suggestions and the recorded old branch stay in step.
	 */
	public List<String> completeText(String name) {
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession) context.getExternalContext()
				.getSession(true);
		branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,
				name);
		return suggestions;
	}

	public String getCurrentBranch() {
		return currentBranch;
	}

	public void setCurrentBranch(String currentBranch) {
		this.currentBranch = currentBranch;
	}

	public String getNewBranch() {
		return newBranch;
	}

	public void setNewBranch(String newBranch) {
		this.newBranch = newBranch;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Date getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(Date transferDate) {
		this.transferDate = transferDate;
	}

	public ArrayList<String> getBranchList() {
		return branchList;
	}

	public void setBranchList(ArrayList<String> branchList) {
		this.branchList = branchList;
	}

	public ArrayList<String> getTransferList() {
		return transferList;
	}

	public void setTransferList(ArrayList<String> transferList) {
		this.transferList = transferList;
	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public ArrayList<LoanInfo> getTransferListCust() {
		return transferListCust;
	}

	public void setTransferListCust(ArrayList<LoanInfo> transferListCust) {
		this.transferListCust = transferListCust;
	}

}
