/*
 * Backs a view-scoped page that lists stored plans, creates a plan at the payment gateway and
 * looks one up by ID. The constructor loads the saved plans and the gateway credentials from the
 * database. Both HTTP calls depend on key_id and key_secret being loaded first. savePlan checks
 * those credentials and then calls sendCreatePlanRequest, which POSTs the form's planDetail. On
 * HTTP 200 it stores the plan exactly as the gateway returned it, using insertPlanIntoDB.
 * fetchPlan GETs a single plan and copies its fields into selectedPlan. Outcomes reach the user as
 * FacesMessages, and stack traces go to the console.
 */
package velnelio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;

import org.primefaces.json.JSONObject;

@ManagedBean(name = "natchPlanBean")
@ViewScoped
public class NatchPlanBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Form model for the plan being created. Every new instance gets a generated planId, and it is
     * replaced with a fresh object after a successful save.
     */
    private NatchPlanDetail planDetail = new NatchPlanDetail();
    /**
     * Filled in place by fetchPlan, so it must stay non-null. A null passed to setSelectedPlan
     * makes the next fetchPlan throw, and that exception ends in its catch.
     */
    private NatchPlanDetail selectedPlan;
    /**
     * Rows from nach_plans, newest first. They are loaded at construction and reloaded only after
     * a successful save.
     */
    List<NatchPlanDetail> plansList = new ArrayList<>();
    /**
     * Gateway credentials, shared by both HTTP calls. They stay null when fetchApiDetailsDB finds
     * no row or fails.
     */
    String key_id;
    String key_secret;

    public NatchPlanDetail getPlanDetail() {
        return planDetail;
    }

    public void setPlanDetail(NatchPlanDetail planDetail) {
        this.planDetail = planDetail;
    }

    /**
     * selectedPlan is created before anything can call fetchPlan. Because the bean is view-scoped,
     * the plan list and credentials are read once per view, not on every request.
     */
    public NatchPlanBean() {
        this.selectedPlan = new NatchPlanDetail(); // prevents NPE
        this.plansList = getAllPlansFromDB();
        fetchApiDetailsDB();
    }

    /**
     * Sends nothing unless both credentials are present. On success it clears the form and
     * refreshes the list. A failed insert after a successful remote create shows the same warning
     * as a failed remote call.
     */
    public void savePlan() {
        
        // Checks the fields loaded at construction. If the database had no credential row, the
        // user sees an error here and no request is made.
        boolean isValid = validateFields(key_id, key_secret);

        if (!isValid) {
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(FacesMessage.SEVERITY_ERROR,
                            "Unable to retrieve API credentials from the database. Please contact support for assistance.",
                            null));
        } else {
            boolean success = sendCreatePlanRequest();
            if (success) {
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(FacesMessage.SEVERITY_INFO, "Plan Created Successfully.", null));
                // The new NatchPlanDetail generates its own planId, so the next submission does
                // not reuse the ID just created.
                this.planDetail = new NatchPlanDetail();
                plansList = getAllPlansFromDB();

            } else {
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(FacesMessage.SEVERITY_WARN,
                                "Plan creation could not be completed. The plan may not have been created, or we encountered an issue saving it to the database. Please contact support if this persists.",
                                null));
            }
        }

    }

    /**
     * Returns true only when the gateway answers 200 and insertPlanIntoDB reports 1. A non-200
     * answer adds an error message and falls through to the final return false. Any exception,
     * from building the URL to parsing the response, returns false without a message of its own.
     */
    private boolean sendCreatePlanRequest() {
        HttpURLConnection connection = null;
        try {

            // The base URL comes from the cashfree_url service setting, falling back to the
            // production URL constant. The path /pg/plans is appended to it.
            String apiUrl = main_package.DataBaseMethods.serviceSetting("cashfree_url", cashfree.CashfreeApiUtil.PRODUCTION_URL) + "/pg/plans";
            JSONObject jsonBody = new JSONObject();
            // Every form field is sent, including the defaults PERIODIC and INR from
            // NatchPlanDetail when the user left them unchanged.
            jsonBody.put("plan_id", planDetail.getPlanId());
            jsonBody.put("plan_name", planDetail.getPlanName());
            jsonBody.put("plan_type", planDetail.getPlanType());
            jsonBody.put("plan_currency", planDetail.getPlanCurrency());
            jsonBody.put("plan_recurring_amount", planDetail.getPlanRecurringAmount());
            jsonBody.put("plan_max_amount", planDetail.getPlanMaxAmount());
            jsonBody.put("plan_max_cycles", planDetail.getPlanMaxCycles());
            jsonBody.put("plan_intervals", planDetail.getPlanIntervals());
            jsonBody.put("plan_interval_type", planDetail.getPlanIntervalType());
            jsonBody.put("plan_note", planDetail.getPlanNote());

            URL url = new URL(apiUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-api-version", "2025-01-01");
            // Credentials travel as headers, so whatever fetchApiDetailsDB loaded is used as is.
            connection.setRequestProperty("x-client-id", key_id);
            connection.setRequestProperty("x-client-secret", key_secret);
            connection.setDoOutput(true);

            // The body must be written before getResponseCode, which sends the request and waits
            // for the status.
            OutputStream os = connection.getOutputStream();
            os.write(jsonBody.toString().getBytes("UTF-8"));
            os.flush();
            os.close();

            int responseCode = connection.getResponseCode();
            // Only exactly 200 counts as success. Any other status, including other 2xx codes,
            // takes the error branch.
            if (responseCode == 200) {
                String response = readStream(connection.getInputStream());
                System.out.println("Response Body: " + response);
                // The stored values come from the response, not from the form. The row therefore
                // holds what the gateway accepted, including plan_status, which the form never
                // sets. getString and getInt throw if a key is absent, and the method then returns
                // false without inserting.
                JSONObject json = new JSONObject(response);
                String planCurrency = json.getString("plan_currency");
                String planId = json.getString("plan_id");
                String planIntervalType = json.getString("plan_interval_type");
                int planIntervals = json.getInt("plan_intervals");
                double planMaxAmount = json.getDouble("plan_max_amount");
                int planMaxCycles = json.getInt("plan_max_cycles");
                String planName = json.getString("plan_name");
                String planNote = json.getString("plan_note");
                double planRecurringAmount = json.getDouble("plan_recurring_amount");
                String planStatus = json.getString("plan_status");
                String planType = json.getString("plan_type");
                // Arguments are passed in the same order as the INSERT column list. Changing one
                // means changing both.
                int res = insertPlanIntoDB(planId,
                        planName,
                        planType,
                        planCurrency,
                        planRecurringAmount,
                        planMaxAmount,
                        planMaxCycles,
                        planIntervals,
                        planIntervalType,
                        planNote,
                        planStatus);

                if (res == 1) {
                    return true;
                } else {
                    return false;
                }

            } else {
                // A non-JSON error body makes the JSONObject constructor throw, which leads to
                // return false with no user message. getErrorStream can also return null when the
                // server sent no body, and reading it then throws into the same catch.
                String errorResponse = readStream(connection.getErrorStream());
                JSONObject errorJson = new JSONObject(errorResponse);
                // optString yields an empty string for a missing message, so the user sees just
                // the "Plan Creation Failed." prefix.
                String message = errorJson.optString("message");
                String errorCode = errorJson.optString("code");
                String errorType = errorJson.optString("type");
                String help = errorJson.optString("help", null); // optional
                

                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(
                        FacesMessage.SEVERITY_ERROR,
                        "Plan Creation Failed. " + message,
                        null));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;

    }

    /**
     * Reads the credential row for provider code cashfree-enatch. With LIMIT 1 the loop assigns at
     * most once. When no row matches, the fields keep their previous values, which are null at
     * construction. Errors are only printed, so callers detect failure through validateFields.
     */
    public void fetchApiDetailsDB(){
        // Try-with-resources closes the connection even when the query throws.
        try(Connection conn = DataBaseConnection.JAVAConnection()){
            String query = "SELECT * FROM api_keys WHERE provider_code = ? LIMIT 1";

            try (PreparedStatement psmt = conn.prepareStatement(query)) {
                psmt.setString(1, "cashfree-enatch");
                ResultSet rs = psmt.executeQuery();
                while (rs.next()) {
                    key_id = rs.getString("keyid");
                    key_secret = rs.getString("keySecret");
                }

            } catch ( Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks its parameters rather than the fields. savePlan passes the fields in, so a caller
     * could validate other values the same way.
     */
    public boolean validateFields(
            String key_id,
            String key_secret) {

        if (isNullOrEmpty(key_id)) {
            return false;
        }
        if (isNullOrEmpty(key_secret)) {
            return false;
        }
        return true;

    }

    /**
     * A whitespace-only value such as three spaces trims to empty and counts as missing.
     */
    private boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Returns 1 when at least one row was inserted and 0 otherwise, including when a SQLException
     * was caught. The statement is closed before the connection in finally, whichever way the try
     * ends.
     */
    private int insertPlanIntoDB(String planId,
            String planName,
            String planType,
            String planCurrency,
            double planRecurringAmount,
            double planMaxAmount,
            int planMaxCycles,
            int planIntervals,
            String planIntervalType,
            String planNote,
            String planStatus) {

        Connection dbConn = null;
        PreparedStatement ps = null;
        int result = 0;

        try {
            dbConn = DataBaseConnection.JAVAConnection();
            String sql = "INSERT INTO nach_plans (plan_id, plan_name, plan_type, plan_currency, plan_recurring_amount, plan_max_amount, plan_max_cycles, plan_intervals, plan_interval_type, plan_note, plan_status) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            ps = dbConn.prepareStatement(sql);
            ps.setString(1, planId);
            ps.setString(2, planName);
            ps.setString(3, planType);
            ps.setString(4, planCurrency);
            ps.setDouble(5, planRecurringAmount);
            ps.setDouble(6, planMaxAmount);
            ps.setInt(7, planMaxCycles);
            ps.setInt(8, planIntervals);
            ps.setString(9, planIntervalType);
            ps.setString(10, planNote);
            ps.setString(11, planStatus);

            int rowsAffected = ps.executeUpdate();
            if (rowsAffected > 0) {
                result = 1;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (dbConn != null) {
                    dbConn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Never returns null. On a SQLException it returns whatever rows were read before the failure,
     * often none, and shows an error message. Because the constructor calls this method, it needs
     * a FacesContext to be current.
     */
    public List<NatchPlanDetail> getAllPlansFromDB() {
        List<NatchPlanDetail> plans = new ArrayList<>();
        Connection dbConn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            dbConn = DataBaseConnection.JAVAConnection();
            String sql = "SELECT plan_id, plan_name, plan_type, plan_currency, plan_recurring_amount, "
                    + "plan_max_amount, plan_max_cycles, plan_intervals, plan_interval_type, plan_note, plan_status "
                    + "FROM nach_plans ORDER BY created_at DESC";

            ps = dbConn.prepareStatement(sql);
            rs = ps.executeQuery();

            // getDouble and getInt return 0 for SQL NULL. A missing amount or cycle count in a row
            // shows as 0, not null.
            while (rs.next()) {
                NatchPlanDetail plan = new NatchPlanDetail();
                plan.setPlanId(rs.getString("plan_id"));
                plan.setPlanName(rs.getString("plan_name"));
                plan.setPlanType(rs.getString("plan_type"));
                plan.setPlanCurrency(rs.getString("plan_currency"));
                plan.setPlanRecurringAmount(rs.getDouble("plan_recurring_amount"));
                plan.setPlanMaxAmount(rs.getDouble("plan_max_amount"));
                plan.setPlanMaxCycles(rs.getInt("plan_max_cycles"));
                plan.setPlanIntervals(rs.getInt("plan_intervals"));
                plan.setPlanIntervalType(rs.getString("plan_interval_type"));
                plan.setPlanNote(rs.getString("plan_note"));
                plan.setPlanStatus(rs.getString("plan_status"));

                plans.add(plan);
            }

            // Console log of how many rows were loaded.
            System.out.println("Loaded " + plans.size() + " plans from nach_plans table.");

        } catch (SQLException e) {
            e.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Database Error",
                    "Unable to fetch plans from the database. Please contact support."));
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (dbConn != null) {
                    dbConn.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        return plans;
    }

    
    /**
     * Page-facing entry point. It drops fetchPlan's boolean, so the outcome is visible only
     * through selectedPlan and any FacesMessage.
     */
    public void fetchPlanByID(String uniquePlanID){
        fetchPlan(uniquePlanID);
    }
    
     /**
      * Copies the gateway's view of one plan into the existing selectedPlan object. Success
      * returns true and errors return false. On failure, selectedPlan keeps its previous contents.
      * If parsing throws partway through, no setter has run yet, because all values are read
      * first.
      */
     public boolean fetchPlan( String planIdd) {
        System.out.println("Fetchinf");
        HttpURLConnection connection = null;
        try {

            // planIdd is appended to the path without encoding, so it must already be a valid path
            // segment.
            String apiUrl = main_package.DataBaseMethods.serviceSetting("cashfree_url", cashfree.CashfreeApiUtil.PRODUCTION_URL) + "/pg/plans/"+planIdd;           

            URL url = new URL(apiUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-api-version", "2025-01-01");
            connection.setRequestProperty("x-client-id", key_id);
            connection.setRequestProperty("x-client-secret", key_secret);

            int responseCode = connection.getResponseCode();
            System.out.println("Response Code" + responseCode);
            if (responseCode == 200) {
                String response = readStream(connection.getInputStream());
                System.out.println("Response Body: " + response);
                JSONObject json = new JSONObject(response);
                String planCurrency = json.getString("plan_currency");
                String planId = json.getString("plan_id");
                String planIntervalType = json.getString("plan_interval_type");
                int planIntervals = json.getInt("plan_intervals");
                // Boxed Double values are used here, unlike the primitives in
                // sendCreatePlanRequest, because they feed the Double setters directly.
                Double planMaxAmount = json.getDouble("plan_max_amount");
                int planMaxCycles = json.getInt("plan_max_cycles");
                String planName = json.getString("plan_name");
                String planNote = json.getString("plan_note");
                Double planRecurringAmount = json.getDouble("plan_recurring_amount");
                String planStatus = json.getString("plan_status");
                String planType = json.getString("plan_type");

                // Set in NatchPlanDetail object
                selectedPlan.setPlanCurrency(planCurrency);
                selectedPlan.setPlanId(planId);
                selectedPlan.setPlanIntervalType(planIntervalType);
                selectedPlan.setPlanIntervals(planIntervals);
                selectedPlan.setPlanMaxAmount(planMaxAmount);
                selectedPlan.setPlanMaxCycles(planMaxCycles);
                selectedPlan.setPlanName(planName);
                selectedPlan.setPlanNote(planNote);
                selectedPlan.setPlanRecurringAmount(planRecurringAmount);
                selectedPlan.setPlanStatus(planStatus);
                selectedPlan.setPlanType(planType);
                return true;

            } else {
                // Same error handling as creation: unparseable or absent error bodies end in the
                // catch and return false with no message.
                String errorResponse = readStream(connection.getErrorStream());
                JSONObject errorJson = new JSONObject(errorResponse);
                System.out.println(errorJson.toString());
                String message = errorJson.optString("message");
                String errorCode = errorJson.optString("code");
                String errorType = errorJson.optString("type");
                String help = errorJson.optString("help", null); // optional
                

                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(
                        FacesMessage.SEVERITY_ERROR,
                        "Plan Fetching Failed. " + message,
                        null));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;

    }

    /**
     * Joins lines with no separator, so line breaks disappear. That is harmless for JSON but
     * changes multi-line text values. The reader and the underlying stream are closed only when
     * reading completes without an exception.
     */
    private String readStream(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder response = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            response.append(line);
        }
        reader.close();
        return response.toString();
    }

    /**
     * Holds the list from construction or the last successful save. Plans created elsewhere appear
     * only after a new view.
     */
    public List<NatchPlanDetail> getPlansList() {
        return plansList;
    }

    public void setPlansList(List<NatchPlanDetail> plansList) {
        this.plansList = plansList;
    }

    public NatchPlanDetail getSelectedPlan() {
        return selectedPlan;
    }

    public void setSelectedPlan(NatchPlanDetail selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

}
