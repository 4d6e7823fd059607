/*
 * Builds a list of expected monthly NACH debits for approved mandates inside a date window and
 * tags each debit with a payment status. fetchDataFromNachMandateRequest reads every approved row
 * from nach_mandate_request and expands its start and end dates into monthly dates with
 * calculatePaymentDates. It keeps only the dates that isDateBetween places inside
 * fromDate..toDate. For each kept date, isPaymentReceivedWithUmrn looks up the status in
 * nach_payments on the same connection. The results are sorted newest first and numbered. All date
 * work uses Asia/Kolkata calendars truncated to midnight, and the window defaults to the last 30
 * days.
 */
package velnelio;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import main_package.DataBaseConnection;
import main_package.NachMandateData;

@ManagedBean(name = "enachTransactionSummaryKJ")
@ViewScoped
public class EnachTransactionSummaryKJ implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Parsing, truncation and the comparison with today all use this zone, so results do not
     * depend on the server's default zone.
     */
    private static final String TIME_ZONE = "Asia/Kolkata";
    /**
     * Only mandates whose frequency equals this value, ignoring case, produce any dates, and other
     * frequencies yield none.
     */
    private static final String MONTHLY_FREQUENCY = "MNTH";

    private List<NachMandateData> unifiedPaymentList = new ArrayList<>();
    private Date fromDate;
    private Date toDate;

    /**
     * Sets the window to today minus 30 days through today, both at midnight. For example, on the
     * 15th of March in a non-leap year toDate is 15 Mar 00:00 and fromDate is 13 Feb 00:00.
     */
    public EnachTransactionSummaryKJ() {
        Calendar cal = getIndiaCalendar();
        // truncateTime mutates cal, so the 30-day subtraction below starts from midnight today.
        this.toDate = truncateTime(cal).getTime();
        cal.add(Calendar.DATE, -30);
        this.fromDate = truncateTime(cal).getTime();
    }

    public List<NachMandateData> fetchDataFromNachMandateRequest() {
        // Clearing first makes each call rebuild the list rather than append to the previous
        // result.
        unifiedPaymentList.clear();
                 String query = "SELECT customer_name, mobile, mandate_amount, collection_amount, " +
                       "start_date, end_date, frequency, umrn, user_id, loan_no, " +
                       "rd_connected, rd_number " +
				"FROM nach_mandate_request " +
                       "WHERE status = 'approved'";
        // One non-lenient formatter is reused for every row, and it rejects impossible dates such
        // as a 30th of February instead of rolling them into March.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        sdf.setLenient(false);

        try (Connection conn = DataBaseConnection.JAVAConnection();
             PreparedStatement ps = conn.prepareStatement(query);
             ResultSet rs = ps.executeQuery()) {

            while (rs.next()) {
                String customerName = rs.getString("customer_name");
                String mobile = rs.getString("mobile");
                double mandateAmount = rs.getDouble("mandate_amount");
                String frequency = rs.getString("frequency");
                String umrn = rs.getString("umrn");
                String loanNo = rs.getString("loan_no");
                int rdConnected = rs.getInt("rd_connected");
                String rdNumber = rs.getString("rd_number");

                // A null, blank or unparsable date becomes null. A null start yields no payment
                // dates, and a null end makes the mandate open-ended up to toDate.
                Date startDate = parseDatabaseDate(rs.getString("start_date"), sdf);
                Date endDate = parseDatabaseDate(rs.getString("end_date"), sdf);

                List<Date> generatedDates = calculatePaymentDates(startDate, endDate, frequency);

                for (Date paymentDate : generatedDates) {
                    // Dates outside the window are dropped before any status query, so only
                    // in-range dates cost a database lookup.
                    if (!isDateBetween(paymentDate, fromDate, toDate)) {
                        continue;
                    }

                    // Reuses the connection opened by try-with-resources, so every status lookup
                    // runs before that connection closes at the end of the block.
                    PaymentStatusResponse response = isPaymentReceivedWithUmrn(conn, umrn, paymentDate);

                    NachMandateData data = new NachMandateData();
                    data.setLoanNo(loanNo);
                    data.setCustomerName(customerName);
                    data.setMobile(mobile);
                    data.setStatus(response.getStatus());
                    // Every generated date for a mandate carries that mandate's mandate_amount.
                    data.setAmount(mandateAmount);
                    data.setNachDate(paymentDate);
                    data.setMerchantTrxnRefId(response.getMerchantTrxnRefId());
                    data.setUmrn(umrn);
                    data.setDescription(response.getDescription());
                    // Only 1 counts as connected. A 0, another number, or a SQL NULL (which getInt
                    // reads as 0) all give false.
                    data.setRdConnected(rdConnected == 1);
                    data.setRdNumber(rdNumber);
                    unifiedPaymentList.add(data);
                }
            }

            // Orders by date, newest first. If either date is null the pair compares equal, and
            // since Collections.sort is stable those rows keep their insertion order.
            Collections.sort(unifiedPaymentList, (d1, d2) -> {
                if (d1.getNachDate() != null && d2.getNachDate() != null) {
                    return d2.getNachDate().compareTo(d1.getNachDate());
                }
                return 0;
            });

            // Serial numbers are assigned after sorting, so number 1 goes to the latest payment
            // date.
            int sno = 1;
            for (NachMandateData item : unifiedPaymentList) {
                item.setSno(sno++);
            }
        } catch (Exception e) {
            // The exception is printed and swallowed. The method still returns whatever rows were
            // added before the failure, and they stay unsorted and unnumbered if it struck inside
            // the row loop.
            e.printStackTrace();
        }

        return unifiedPaymentList;
    }

    /**
     * Returns Upcoming when the date is after today in the India zone. Otherwise it maps the
     * newest matching nach_payments row to Received, Failed, Pending or that row's own value. With
     * no matching row, the result is Failed once today is more than two days past the date, and
     * Pending before that. Null arguments or any exception give ERROR with a message.
     */
    public PaymentStatusResponse isPaymentReceivedWithUmrn(Connection conn, String umrn, Date expectedDate) {
        PaymentStatusResponse response = new PaymentStatusResponse();

        if (conn == null || umrn == null || expectedDate == null) {
            response.setStatus("ERROR");
            response.setMessage("Parameters must not be null.");
            return response;
        }

        try {
            ZoneId zoneId = ZoneId.of(TIME_ZONE);
            // Converts the instant to its calendar day in the India zone, which matches the
            // midnight dates produced by truncateTime.
            LocalDate paymentDate = expectedDate.toInstant().atZone(zoneId).toLocalDate();
            LocalDate todayDate = LocalDate.now(zoneId);

            // 1. Dates in the future are upcoming
            if (paymentDate.isAfter(todayDate)) {
                response.setStatus("Upcoming");
                response.setMessage("Payment date is in the future.");
                return response;
            }

            // 2. Check 'nach_payments' Database for the record
            String sql = "SELECT merchant_trxn_ref_id, status, code, description FROM nach_payments "
                       + "WHERE umrn = ? AND received_at >= ? AND received_at < DATE_ADD(?, INTERVAL 3 DAY) "
                       + "ORDER BY id DESC LIMIT 1";

            // The accepted window runs from paymentDate up to, but not including, three days
            // later. For a date on the 10th, rows received from the 10th 00:00 up to before the
            // 13th 00:00 match. ORDER BY id DESC LIMIT 1 keeps only the highest-id match.
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                // Trimming lets a UMRN stored with surrounding spaces in the mandate table still
                // match.
                ps.setString(1, umrn.trim());
                ps.setDate(2, java.sql.Date.valueOf(paymentDate));
                ps.setDate(3, java.sql.Date.valueOf(paymentDate));

                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        String rawDbStatus = rs.getString("status");
                        String merchantId = rs.getString("merchant_trxn_ref_id");
                        String code = rs.getString("code");
                        String desc = rs.getString("description");

                        // The status is matched after trimming and upper-casing, so " paid " maps
                        // to Received.
                        if (rawDbStatus != null && !rawDbStatus.trim().isEmpty()) {
                            switch (rawDbStatus.trim().toUpperCase()) {
                                case "SUCCESS":
                                case "SUCCESSFUL":
                                case "PAID":
                                    response.setStatus("Received");
                                    break;

                                // STRICT FAILED MAPPING
                                case "FAILED":
                                case "FAILURE":
                                case "REJECTED":
                                case "CANCELLED":
                                case "CANCEL":
                                    response.setStatus("Failed");
                                    break;

                                case "PENDING":
                                    response.setStatus("Pending");
                                    break;

                                default:
                                    // Any other status keeps its original database value.
                                    response.setStatus(rawDbStatus);
                            }
                        } else {
                            // A matching row whose status is null or blank is treated as Received.
                            response.setStatus("Received");
                        }

                        response.setMerchantTrxnRefId(merchantId);
                        // paymentStatus keeps the untouched database value, while status holds the
                        // mapped value.
                        response.setPaymentStatus(rawDbStatus);
                        response.setCode(code);
                        response.setDescription(desc);
                    } 
                    else {
                        // 3. No record: failed once more than 2 days have passed since the schedule date
                        LocalDate limitDate = paymentDate.plusDays(2);
                        // The test is strictly after. With a date on the 10th, limitDate is the
                        // 12th, so the status stays Pending through the 12th and turns Failed from
                        // the 13th.
                        if (todayDate.isAfter(limitDate)) {
                            response.setStatus("Failed");
                            response.setMessage("No clearing record received within 2 days of schedule date.");
                        } else {
                            response.setStatus("Pending");
                            response.setMessage("Awaiting NACH response file.");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // ERROR replaces any status set before the exception was thrown.
            response.setStatus("ERROR");
            response.setMessage("Processing error: " + e.getMessage());
        }
        return response;
    }
    /**
     * Only the first ten characters are parsed, so a value with a trailing time part is read by
     * its yyyy-MM-dd prefix. A non-blank string shorter than ten characters makes substring throw,
     * and the method returns null.
     */
    private Date parseDatabaseDate(String dateString, SimpleDateFormat sdf) {
        if (dateString == null || dateString.trim().isEmpty()) {
            return null;
        }

        try {
            Date parsedDate = sdf.parse(dateString.substring(0, 10));
            Calendar calendar = getIndiaCalendar();
            calendar.setTime(parsedDate);
            return truncateTime(calendar).getTime();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Produces start, start plus one month, start plus two months, and so on, while each date is
     * not after the limit. An end date that falls exactly on a generated date is therefore
     * included.
     */
    private List<Date> calculatePaymentDates(Date startDate, Date endDate, String frequency) {
        List<Date> paymentDates = new ArrayList<>();
        if (startDate == null || !MONTHLY_FREQUENCY.equalsIgnoreCase(frequency)) {
            return paymentDates;
        }

        Calendar calendar = getIndiaCalendar();
        calendar.setTime(startDate);
        truncateTime(calendar);

        // Open-ended mandates are generated up to the end of the selected range
        Date limitDate = endDate != null ? endDate : toDate;
        // If there is no end date and toDate is also null, limitDate is null, the loop never runs,
        // and the list stays empty.
        int months = 0;
        Calendar next = (Calendar) calendar.clone();
        while (limitDate != null && !next.getTime().after(limitDate)) {
            paymentDates.add(next.getTime());
            // Each date is counted in months from the start, so a clamped day does not carry
            // over: 31 Jan, 28 Feb, 31 Mar in a non-leap year.
            next = (Calendar) calendar.clone();
            // Calendar.add clamps to the target month's last day. Cloning from calendar each time
            // means the offset is always measured from the original start, and the loop stops at
            // the first date past limitDate.
            next.add(Calendar.MONTH, ++months);
        }

        return paymentDates;
    }

    /**
     * Inclusive at both ends with day precision. A null bound leaves that side open, and a null
     * payment date is never in range.
     */
    private boolean isDateBetween(Date paymentDate, Date fromDate, Date toDate) {
        if (paymentDate == null) {
            return false;
        }

        Calendar payment = getIndiaCalendar();
        payment.setTime(paymentDate);
        truncateTime(payment);

        if (fromDate != null) {
            Calendar from = getIndiaCalendar();
            from.setTime(fromDate);
            if (payment.before(truncateTime(from))) {
                return false;
            }
        }

        if (toDate != null) {
            Calendar to = getIndiaCalendar();
            to.setTime(toDate);
            if (payment.after(truncateTime(to))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call returns a new Calendar at the current instant in the India zone, so callers may
     * mutate it freely.
     */
    private Calendar getIndiaCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone(TIME_ZONE));
    }

    /**
     * Mutates and returns the same Calendar so calls can be chained, and it leaves the day, month
     * and zone unchanged.
     */
    private Calendar truncateTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Carries the outcome of one status lookup. status is the display value, paymentStatus is the
     * raw database value, and message explains the no-row, error and upcoming cases.
     */
    public static class PaymentStatusResponse implements Serializable {
        private static final long serialVersionUID = 1L;
        private String status;
        private String merchantTrxnRefId;
        private String paymentStatus;
        private String code;
        private String description;
        private String message;
        private String receivedAt;

        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getMerchantTrxnRefId() { return merchantTrxnRefId; }
        public void setMerchantTrxnRefId(String merchantTrxnRefId) { this.merchantTrxnRefId = merchantTrxnRefId; }
        public String getPaymentStatus() { return paymentStatus; }
        public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public String getReceivedAt() { return receivedAt; }
        public void setReceivedAt(String receivedAt) { this.receivedAt = receivedAt; }
    }

    public List<NachMandateData> getUnifiedPaymentList() { return unifiedPaymentList; }
    public void setUnifiedPaymentList(List<NachMandateData> unifiedPaymentList) { this.unifiedPaymentList = unifiedPaymentList; }
    /**
     * Changing the window through these setters takes effect only on the next fetch call, and the
     * list is not recomputed here.
     */
    public Date getFromDate() { return fromDate; }
    public void setFromDate(Date fromDate) { this.fromDate = fromDate; }
    public Date getToDate() { return toDate; }
    public void setToDate(Date toDate) { this.toDate = toDate; }
}
