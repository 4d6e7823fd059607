/*
 * Backs a view-scoped form for entering an overdraft loan for the customer stored in the session.
 * The constructor reads the branch and customer from the session. calculateInterest and
 * generateStatement derive days outstanding and interest from the bound inputs. submit takes the
 * next loan number inside a transaction and inserts one row built from the same fields. A
 * successful insert calls reset, which clears the inputs and the selected customer, so another
 * submit needs a customer set first.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "overDraftLoanBean")
@ViewScoped
public class overDraftLoanFormBean implements Serializable {

	/**
	 * duration, frequency and interestRate are whole numbers, so the day count and the rate enter
	 * the interest formula as integers.
	 */
	private int branchId, bankId, duration, frequency, interestRate, daysOutstanding;
	private boolean renStatement = false;
	/**
	 * sanctionLimit starts at 2000 and caps utilizedAmount whenever calculateInterest runs.
	 */
	private double fees, interestDue, utilizedAmount, sanctionLimit = 2000;
	/**
	 * id holds interestDue as formatted text for display, and is "0" when no interest applies.
	 */
	private String currentDate, remarks, id = "0", payMode, txnNo;
	private Date txnDate = new Date();
	private List<Integer> dayOptions;
	OverDraftInfo selected;
	/**
	 * The pattern ##.## keeps at most two decimals, using DecimalFormat's default half-even
	 * rounding.
	 */
	DecimalFormat df = new DecimalFormat("##.##");

	public overDraftLoanFormBean() {
		// getSession(false) creates no session, and the int cast unboxes the attribute. The bean
		// therefore needs an existing session with branchId set, or construction throws.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		selected = (OverDraftInfo) ss.getAttribute("odCustomerData");
		dayOptions = new ArrayList<>();
		// Builds the fixed choices 1 to 365 once per view.
		for (int i = 1; i <= 365; i++) {
			dayOptions.add(i);
		}
		currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

	}

	public void calculateInterest() {
		// The cap is applied here, not in setUtilizedAmount, so a value above the limit stays in
		// place until this method runs.
		if (utilizedAmount > sanctionLimit) {
			utilizedAmount = sanctionLimit;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN,
					"Utilized Amount cannot be greater than Sanction Limit", null));
		}
		// Integer division truncates: duration 2 and frequency 12 give 730 / 12 = 60 days.
		if (duration > 0 && frequency>0)
			daysOutstanding = (duration * 365) / frequency;
		else
			daysOutstanding = 0;
		if (utilizedAmount > 0 && daysOutstanding > 0 && interestRate > 0) {
			// Dividing by 36500 treats the rate as a percent over a 365-day year. For example,
			// 2000 × 12 × 60 / 36500 ≈ 39.452, which id shows as 39.45.
			interestDue = (utilizedAmount * interestRate * daysOutstanding / 36500);
			id = df.format(interestDue);
		} else {
			interestDue = 0;
			id = "0";
		}
	}

	public void generateStatement() {
		// Recomputes first so the statement never shows values from earlier inputs.
		calculateInterest();
		renStatement = true;
	}

	public void submit() {
		// Without a customer that has a non-empty id, nothing is written and no message is shown.
		if (selected != null && selected.getCustomerId() != null && !selected.getCustomerId().isEmpty()) {
			try (Connection conn = DataBaseConnection.JAVAConnection()) {
				// The last number is read under a row lock on this connection and the insert
				// commits it, so a loan submitted meanwhile waits and takes the next number.
				conn.setAutoCommit(false);
				String loanNo = generateNextLoanNo(conn);
				final String qq = "INSERT INTO overdue_loan (customer_id, loan_no, sanction_limit, interest_rate, "
						+ "fees, pay_mode, txn_no, txn_date, utilized_amount, term, frequency, days, "
						+ "interest_due, branch_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				try (PreparedStatement ps = conn.prepareStatement(qq)) {
					ps.setString(1, selected.getCustomerId());
					ps.setString(2, loanNo);
					ps.setDouble(3, sanctionLimit);
					ps.setInt(4, interestRate);
					ps.setDouble(5, fees);
					ps.setString(6, payMode);
					ps.setString(7, txnNo);
					ps.setDate(8, new java.sql.Date(txnDate.getTime()));
					ps.setDouble(9, utilizedAmount);
					ps.setInt(10, duration);
					ps.setInt(11, frequency);
					ps.setInt(12, daysOutstanding);
					ps.setDouble(13, interestDue);
					ps.setInt(14, branchId);
					int i = ps.executeUpdate();
					// Commit runs even when no row was inserted. It ends the transaction and
					// releases the row lock taken in generateNextLoanNo.
					conn.commit();
					if (i > 0) {
						reset();
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Loan Submitted"));
					} else
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Loan not Submitted"));
				} catch (Exception ex) {
					ex.printStackTrace();
					FacesContext.getCurrentInstance().addMessage(null,
							new FacesMessage(FacesMessage.SEVERITY_ERROR, "Loan not Submitted", null));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR, "Loan not Submitted", null));
			}
		}
	}

	public String generateNextLoanNo(Connection con) {
		// This number is used when the table has no rows yet.
		String nextCustomerId = "ODL-0000000001";
		// Sorting the text in descending order picks the highest number because every stored
		// number is zero-padded to ten digits.
		final String sql = "SELECT loan_no FROM overdue_loan ORDER BY loan_no DESC LIMIT 1 FOR UPDATE";
		try (PreparedStatement ps = con.prepareStatement(sql);
				ResultSet rs = ps.executeQuery()) {
			if (rs.next()) {
				String lastId = rs.getString("loan_no");
				// Takes the digits after the last hyphen. ODL-0000000041 gives 41, so the next
				// number is ODL-0000000042.
				String numericPart = lastId.substring(lastId.lastIndexOf("-") + 1);
				long newIdNum = Long.parseLong(numericPart) + 1;
				nextCustomerId = String.format("ODL-%010d", newIdNum);
			}

		} catch (Exception ex) {
			// On any failure the stack trace is printed and the default first number is returned.
			ex.printStackTrace();
		}
		return nextCustomerId;
	}

	public void reset() {
		// frequency, daysOutstanding, sanctionLimit and branchId keep their values across a reset.
		currentDate = txnNo = payMode = remarks = "";
		id = "0";
		duration = interestRate = 0;
		interestDue = utilizedAmount = fees = 0;
		txnDate = new Date();
		renStatement = false;
		// Clearing selected makes a second submit do nothing until another customer is set.
		selected = null;
	}

	public OverDraftInfo getSelected() {
		return selected;
	}

	public void setSelected(OverDraftInfo selected) {
		this.selected = selected;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public int getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(int interestRate) {
		this.interestRate = interestRate;
	}

	public double getSanctionLimit() {
		return sanctionLimit;
	}

	public void setSanctionLimit(double sanctionLimit) {
		this.sanctionLimit = sanctionLimit;
	}

	public double getFees() {
		return fees;
	}

	public void setFees(double fees) {
		this.fees = fees;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public int getBankId() {
		return bankId;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public Date getTxnDate() {
		return txnDate;
	}

	public void setTxnDate(Date txnDate) {
		this.txnDate = txnDate;
	}

	public String getTxnNo() {
		return txnNo;
	}

	public void setTxnNo(String txnNo) {
		this.txnNo = txnNo;
	}

	public int getDaysOutstanding() {
		return daysOutstanding;
	}

	public void setDaysOutstanding(int daysOutstanding) {
		this.daysOutstanding = daysOutstanding;
	}

	public double getUtilizedAmount() {
		return utilizedAmount;
	}

	public void setUtilizedAmount(double utilizedAmount) {
		this.utilizedAmount = utilizedAmount;
	}

	public double getInterestDue() {
		return interestDue;
	}

	public void setInterestDue(double interestDue) {
		this.interestDue = interestDue;
	}

	public List<Integer> getDayOptions() {
		return dayOptions;
	}

	public void setDayOptions(List<Integer> dayOptions) {
		this.dayOptions = dayOptions;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isRenStatement() {
		return renStatement;
	}

	public void setRenStatement(boolean renStatement) {
		this.renStatement = renStatement;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

}
