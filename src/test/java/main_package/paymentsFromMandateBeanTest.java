/*
 * Seeds a personal loan of three installments, an active on-demand subscription for it and one
 * successful NACH debit. It then lists the installments due within a date range through
 * paymentsFromMandateBean. The debit is linked to the subscription by UMRN, not by loan number.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

/** The installments of a loan under an active on-demand mandate show whether their debit was received. */
public class paymentsFromMandateBeanTest {

	@Test
	public void eachInstallmentShowsItsDebitStatus() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,approvalDate,emi_due_date,status,paidStatus,branch_id) values"
				+ "('PL1','SH1',3000,3,12,1050,10,'2026-01-01','2026-02-05','Approve','unpaid',1)");
		Faces.sql("insert into subscriptions_overview(subscription_id,plan_type,loan_no,rd_connected,customer_name,authorization_reference,subscription_status) values"
				+ "('SUB-1','ON_DEMAND','PL1',0,'ASHA','UMRN-1','Active')");
		Faces.sql("insert into nach_payments(merchant_trxn_ref_id,status,umrn,received_at) values('REF-1','SUCCESS','UMRN-1','2026-02-05 10:00:00')");
		paymentsFromMandateBean bean = new paymentsFromMandateBean();
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		bean.setFromDate(ymd.parse("2026-02-01"));
		bean.setToDate(ymd.parse("2026-03-31"));
		// The range covers the first and second due dates; the third falls outside it.
		bean.fetchPaymentList();
		StringBuilder rows = new StringBuilder();
		for (NachMandateData n : bean.getActiveSubscriptions()) {
			rows.append(n.getTime() + " " + n.getStatus() + " " + n.getMerchantTrxnRefId() + "; ");
		}
		// Newest first: the second installment has no debit, so it shows Failed with no reference,
		// while the first matches the debit received on its due date and shows that debit's
		// reference.
		assertEquals("05/03/2026 Failed null; 05/02/2026 Received REF-1; ", rows.toString());
	}
}
