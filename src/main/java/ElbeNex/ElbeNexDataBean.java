/*
 * Backs the JSF pages that list mandates read from the hdfc_emandates table and act on one of
 * them. The constructor loads every row into EmandateRequest objects, adding a derived term count
 * and a schedule sentence to each. viewMandate passes the chosen mandate through the flash to the
 * detail page, where getSelectedMandate and validateSelectedMandate pick it up, or send the user
 * back to the list if it is absent. The edit, reactivate, cancel and pause actions stamp a new
 * message id, request type and checksum onto the mandate. They then store it in the session under
 * MANDATE_REQUEST and redirect, and getMandateRequest reads it back from there.
 */
package ElbeNex;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodsNaman;

@ManagedBean(name = "ElbeNexDataBean")
@ViewScoped
public class ElbeNexDataBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled once per bean instance by the constructor; since the bean is view-scoped, a new view
     * reloads it from the database.
     */
    private List<EmandateRequest> mandateList = new ArrayList<>();
    /**
     * Cached here after the first flash read, because a flash entry does not outlive the request
     * that follows the redirect.
     */
    private EmandateRequest selectedMandate;
    private DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();

    /**
     * Runs the full table query on every bean creation; a database failure leaves an empty or
     * partial list, because gethdfcmandateList prints and swallows exceptions.
     */
    public ElbeNexDataBean() {
        mandateList = gethdfcmandateList();
    }

    /**
     * Returns true when a mandate is already held or can be taken from the flash. Otherwise it
     * sends a redirect to the list page and returns false. Any exception, including a failed
     * redirect, also yields false.
     */
    public boolean validateSelectedMandate() {
        try {

            if (selectedMandate == null) {
                selectedMandate = (EmandateRequest) FacesContext.getCurrentInstance()
                        .getExternalContext()
                        .getFlash()
                        .get("selectedMandate");
            }

            if (selectedMandate != null) {
                return true;
            } else {
                FacesContext.getCurrentInstance()
                        .getExternalContext()
                        .redirect("hdfcMandateList.xhtml");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The flash entry survives the redirect requested by faces-redirect=true, so the detail view's
     * new bean instance can read it through getSelectedMandate.
     */
    public String viewMandate(EmandateRequest m) {

        FacesContext.getCurrentInstance()
                .getExternalContext()
                .getFlash()
                .put("selectedMandate", m);

        return "hdfcMandateDetails?faces-redirect=true";
    }

    /**
     * Returns null when neither the field nor the flash holds a mandate; unlike
     * validateSelectedMandate it never redirects.
     */
    public EmandateRequest getSelectedMandate() {

        if (selectedMandate == null) {

            Object obj = FacesContext.getCurrentInstance()
                    .getExternalContext()
                    .getFlash()
                    .get("selectedMandate");

            if (obj != null) {
                selectedMandate = (EmandateRequest) obj;
            }
        }

        return selectedMandate;
    }

    public void setSelectedMandate(EmandateRequest selectedMandate) {
        this.selectedMandate = selectedMandate;
    }

    /**
     * Amend is the only operation that keeps the customer's dates, amounts, frequency and sequence
     * type; the other three blank them first.
     */
    public String editMandate(EmandateRequest mandate) {
        return processMandate(mandate, "Amend", false);
    }

    public String reactivateMandate(EmandateRequest mandate) {
        // Sends the request type "Revoke", with the customer fields cleared.
        return processMandate(mandate, "Revoke", true);
    }

    public String cancelMandate(EmandateRequest mandate) {
        return processMandate(mandate, "Cancel", true);
    }

    public String pauseMandate(EmandateRequest mandate) {
        return processMandate(mandate, "Suspend", true);
    }

    /**
     * Clearing happens before the checksum is built, so for Revoke, Cancel and Suspend the
     * checksum data is just the account number and four empty fields, such as "12345||||".
     */
    private String processMandate(EmandateRequest mandate, String operation, boolean clearFields) {
        if (clearFields) {
            clearMandateFields(mandate);
        }
        return processMandateOperation(mandate, operation);
    }

    /**
     * Changes the caller's object in place rather than a copy, so whatever else holds this
     * instance sees the blanked fields too.
     */
    private void clearMandateFields(EmandateRequest mandate) {
        mandate.setCustomerStartDate("");
        mandate.setCustomerExpiryDate("");
        mandate.setCustomerDebitAmount(null);
        mandate.setCustomerMaxAmount(null);
        mandate.setCustomerDebitFrequency("");
        mandate.setCustomerSequenceType("");
    }

    /**
     * Reads the entry that processMandateOperation stored. When it is missing or the lookup
     * throws, a new empty EmandateRequest is returned, so callers never receive null. The session
     * entry is not removed here.
     */
    public EmandateRequest getMandateRequest() {
        try {
            Object obj = FacesContext.getCurrentInstance()
                    .getExternalContext()
                    .getSessionMap()
                    .get("MANDATE_REQUEST");

            if (obj != null) {
                return (EmandateRequest) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new EmandateRequest();
    }

    /**
     * Returns null when the mandate is null or any step throws; a null outcome makes JSF redisplay
     * the current view instead of redirecting.
     */
    private String processMandateOperation(EmandateRequest mandate, String operation) {
        try {
            if (mandate == null) {
                System.out.println("Mandate object is NULL");
                return null;
            }

            // 1. Regenerate Message ID
            generateMsgId(mandate);

            // 2. Set Request Type
            mandate.setMandateReqType(operation);
            // Filler9 and Filler10 are blanked for every operation, Amend included.
            mandate.setFiller9("");
            mandate.setFiller10("");

            // 3. Regenerate Checksum
            generateChecksum(mandate);

            // 4. DEBUG LOGS
            System.out.println("FINAL MsgId : " + mandate.getMsgId());
            System.out.println("FINAL Operation : " + mandate.getMandateReqType());
            System.out.println("FINAL UMRN : " + mandate.getUmrn());
            System.out.println("FINAL ShortCode : " + mandate.getEncShortCode());
            System.out.println("FINAL UtilCode : " + mandate.getEncUtilCode());
            System.out.println("FINAL IFSC : " + mandate.getCustomerInstructedMemberId());
            System.out.println("FINAL CHECKSUM : " + mandate.getCheckSum());

            // Each operation overwrites the single MANDATE_REQUEST session entry, so only the most
            // recent mandate is available to the redirect target.
            FacesContext.getCurrentInstance()
                    .getExternalContext()
                    .getSessionMap()
                    .put("MANDATE_REQUEST", mandate);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return "hdfcManageRedirect?faces-redirect=true";
    }

    /**
     * Builds a 25-character id: a 17-digit timestamp down to milliseconds, followed by the first 8
     * hex characters of a random UUID with dashes removed, upper-cased. The random suffix keeps
     * two ids made in the same millisecond apart.
     */
    private void generateMsgId(EmandateRequest mandate) {
        // 1. Timestamp down to milliseconds
        String timestamp = new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(new java.util.Date());

        // 2. Random 8-character suffix
        String random = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();

        // 3. Set the MsgId
        mandate.setMsgId(timestamp + random);

        System.out.println("NEW MSG ID : " + mandate.getMsgId());
    }

    /**
     * Joins account number, start date, expiry date, debit amount and maximum amount with "|".
     * Null strings become empty and strings are trimmed. Amounts go through toPlainString, so an
     * amount of 5000 never appears in exponent form. For example, account "123", no dates, debit
     * 5000 and max 10000 give "123|||5000|10000". On an exception the mandate keeps its previous
     * checksum.
     */
    private void generateChecksum(EmandateRequest m) {

        try {

            String data
                    = safe(m.getCustomerAccountNo())
                    + "|"
                    + safe(m.getCustomerStartDate())
                    + "|"
                    + safe(m.getCustomerExpiryDate())
                    + "|"
                    + (m.getCustomerDebitAmount() != null
                    ? m.getCustomerDebitAmount().toPlainString()
                    : "")
                    + "|"
                    + (m.getCustomerMaxAmount() != null
                    ? m.getCustomerMaxAmount().toPlainString()
                    : "");

            System.out.println("CHECKSUM DATA : " + data);

            String checksum = ChecksumUtil.generateChecksum(data);

            m.setCheckSum(checksum);

            System.out.println("GENERATED CHECKSUM : " + checksum);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Maps null to an empty string and trims surrounding whitespace, so a field that is absent and
     * one that is only blank hash the same.
     */
    private String safe(String value) {

        return value != null ? value.trim() : "";
    }

    /**
     * Rows come newest first by id. An exception part-way through the loop is printed and the rows
     * mapped so far are still returned.
     */
    public List<EmandateRequest> gethdfcmandateList() {

        List<EmandateRequest> list = new ArrayList<>();
        String query = "SELECT * FROM hdfc_emandates ORDER BY id DESC";

        // Use AutoCloseable to ensure resources are freed properly
        try (Connection conn = DataBaseConnection.JAVAConnection();
                PreparedStatement psmt = conn.prepareStatement(query);
                ResultSet rs = psmt.executeQuery()) {

            while (rs.next()) {
                EmandateRequest obj = new EmandateRequest();

                // 1. Internal DB Mapping
                obj.setLoanNo(rs.getString("loan_no"));
                obj.setId(rs.getLong("id"));
                obj.setBranchId(rs.getString("branch_id"));
                obj.setUserId(rs.getString("user_id"));

                // 2. Message identifiers
                obj.setMsgId(rs.getString("msg_id"));
                obj.setUmrn(rs.getString("umrn"));
                obj.setRefId(rs.getString("ref_id"));

                // 3. Customer Details
                obj.setCustomerName(rs.getString("customer_name"));
                obj.setCustomerMobile(rs.getString("customer_mobile"));
                obj.setCustomerEmail(rs.getString("customer_email"));
                obj.setCustomerAccountNo(rs.getString("customer_account_no"));
                
                obj.setEncCustomerName(rs.getString("enc_customer_name"));
                obj.setEncCustomerMobile(rs.getString("enc_customer_mobile"));
                obj.setEncCustomerEmail(rs.getString("enc_customer_email"));
                obj.setChannel(rs.getString("channel"));
                obj.setCustomerDebitFrequency(rs.getString("frequency"));
                obj.setCustomerSequenceType(rs.getString("sequence_type"));
                // 4. Encrypted values
                obj.setEncCustomerAccountNo(rs.getString("enc_customer_account_no"));
                obj.setEncShortCode(rs.getString("enc_short_code"));
                obj.setEncUtilCode(rs.getString("enc_util_code"));
                obj.setCustomerInstructedMemberId(rs.getString("ifsc_code"));

                // 5. Mandate Config (Handling dates carefully)
                if (rs.getDate("start_date") != null) {
                    obj.setCustomerStartDate(rs.getDate("start_date").toString());
                }
                if (rs.getDate("expiry_date") != null) {
                    obj.setCustomerExpiryDate(rs.getDate("expiry_date").toString());
                }

                obj.setCheckSum(rs.getString("checksum"));
                obj.setBankCode(rs.getString("bank_code"));

                // 6. Monetary Values (Using BigDecimal)
                obj.setCustomerDebitAmount(rs.getBigDecimal("debit_amount"));
                obj.setCustomerMaxAmount(rs.getBigDecimal("max_amount"));

                // 7. Status Mapping
                String dbStatus = "Success".equalsIgnoreCase(rs.getString("status")) ? "ACTIVE" : rs.getString("status");
                obj.setStatus(dbStatus);

                // 8. Audit Fields
                obj.setErrorCode(rs.getString("error_code"));
                obj.setErrorMessage(rs.getString("error_message"));
                obj.setCreatedAt(rs.getString("created_at"));
                obj.setUpdatedAt(rs.getString("updated_at"));

                // 9. Calculated Logic
                obj.setTerms(calculateTerms(
                        obj.getCustomerStartDate(),
                        obj.getCustomerExpiryDate(),
                        obj.getCustomerDebitFrequency(),
                        obj.getCustomerSequenceType()
                ));

                obj.setRepaymentSchedule(getRepaymentSchedule(
                        obj.getCustomerDebitAmount(),
                        obj.getCustomerDebitFrequency(),
                        obj.getTerms(),
                        obj.getCustomerSequenceType()
                ));

                list.add(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * OOFF returns before the switch; any other sequence type with no frequency or no amount gives
     * "-". For example, 5000, MNTH and "12" give "₹5,000 every month for 12
     * months".
     */
    public String getRepaymentSchedule(BigDecimal amount, String frequency, String terms, String sequenceType) {

        if ("OOFF".equals(sequenceType)) {
            return "One-time payment";
        }

        if (frequency == null || amount == null) {
            return "-";
        }

        String freqText = "";
        String termText = "";

        switch (frequency) {
            case "DAIL":
                freqText = "day";
                termText = "days";
                break;
            case "WEEK":
                freqText = "week";
                termText = "weeks";
                break;
            case "BIMN":
                freqText = "2 months";
                termText = "cycles";
                break;
            case "MIAN":
                freqText = "6 months";
                termText = "cycles";
                break;
            case "QURT":
                freqText = "quarter";
                termText = "quarters";
                break;
            case "MNTH":
                freqText = "month";
                termText = "months";
                break;
            case "YEAR":
                freqText = "year";
                termText = "years";
                break;
            // An unknown frequency code still produces a sentence, using "period" and "times".
            default:
                freqText = "period";
                termText = "times";
        }

        // Formats with thousands grouping and no decimals, using DecimalFormat's default half-even
        // rounding, so 1234.5 prints as "1,234" and 1235.5 as "1,236".
        java.text.DecimalFormat df = new DecimalFormat("#,##0");

        // Terms are inserted verbatim, so a "-" from calculateTerms gives text such as "for -
        // months".
        return "₹"
                + df.format(amount)
                + " every "
                + freqText
                + " for "
                + terms
                + " "
                + termText;
    }

    /**
     * Counts whole periods between start and expiry, because ChronoUnit.between drops any partial
     * unit. A start on the 15th and an expiry eleven months later on the 14th give 10 MNTH terms.
     * An unparseable or null date, or a null frequency, throws inside the try and yields "-". OOFF
     * returns "1" without parsing dates.
     */
    public String calculateTerms(String startDate, String expiryDate, String frequency, String sequenceType) {
        try {
            if ("OOFF".equals(sequenceType)) {
                return "1";
            }

            LocalDate start = LocalDate.parse(startDate);
            LocalDate end = LocalDate.parse(expiryDate);

            long terms = 0;

            switch (frequency) {
                case "DAIL":
                    terms = ChronoUnit.DAYS.between(start, end);
                    break;

                case "WEEK":
                    terms = ChronoUnit.WEEKS.between(start, end);
                    break;

                case "BIMN":
                    // Integer division drops any remainder, so 11 whole months give 5 BIMN terms,
                    // 3 QURT terms and 1 MIAN term.
                    terms = ChronoUnit.MONTHS.between(start, end) / 2;
                    break;

                case "MIAN":
                    terms = ChronoUnit.MONTHS.between(start, end) / 6;
                    break;

                case "QURT":
                    terms = ChronoUnit.MONTHS.between(start, end) / 3;
                    break;

                case "MNTH":
                    terms = ChronoUnit.MONTHS.between(start, end);
                    break;

                case "YEAR":
                    terms = ChronoUnit.YEARS.between(start, end);
                    break;

                default:
                    return "-";
            }

            return String.valueOf(terms);

        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Returns the bean's own list instance, so changes made by the caller change the bean's list.
     */
    public List<EmandateRequest> getMandateList() {
        return mandateList;
    }

    public void setMandateList(List<EmandateRequest> mandateList) {
        this.mandateList = mandateList;
    }
}
