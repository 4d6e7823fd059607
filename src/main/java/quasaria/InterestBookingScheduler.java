/*
 * Books interest for loan installments due today. For each branch it takes the due-EMI list and
 * loads each loan's installments with status "Due". For the installment whose date string equals
 * the EMI's entry date, it draws a voucher number and inserts an "Interest Receivable" booking.
 * The booking is skipped when one already exists or when the paid amount has reached the interest
 * amount. It runs without the message API status check the messaging jobs use.
 */
package quasaria;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class InterestBookingScheduler implements Job {
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		Connection con = DataBaseConnection.JAVAConnection();
		DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
		DataBaseMethods db = new DataBaseMethods();
		List<Integer> branchList = new ArrayList<Integer>();
		branchList = new DataBaseMethods().branchListAll(con);
		for (int i = 0; i < branchList.size(); i++) {
			int branchId = branchList.get(i);
			ArrayList<UserInfo> list = dbmt.allDueEMIList(branchId);
			for (UserInfo ui : list) {
				// get the due installments of this loan from the installment table
				ArrayList<LoanInfo> loanEMIList = dbmt.loanInstallmentByStatus(ui.getLoanType(), ui.getLoanNo(), "Due",
						con);
				for (LoanInfo ll : loanEMIList) {
					// only the due installment whose date matches the due entry date
					if (ll.getStatus().equalsIgnoreCase("due") && ui.getEntryDateStr().equals(ll.getStrInstlmntDate())) {
						System.out.println("interest booking");
						String voucherNo = db.generateVoucherNo(branchId, "income_booking", con);

						// check whether the interest booking already exists
						boolean duplicate = false;
						duplicate = dbmt.checkDuplicateBooking(ll, ui.getLoanNo(), "Interest", con);
						System.out.println("duplicate : " + duplicate);
						// if not duplicate insert the interest booking
						if (duplicate == false && ll.getPaidAmount() < Double.valueOf(ll.getInterestAmount())) {
							int z = dbmt.insertBookingAmountByType(ll, branchId, ui, voucherNo, "Interest",
									"Interest Receivable", con);
							if (z > 0) {
								System.out.println("Interest inserted for : " + ui.getLoanNo());
							}
						}
					}
				}

			}
		}
		try {
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
