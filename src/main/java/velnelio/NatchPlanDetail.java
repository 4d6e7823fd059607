/*
 * Serializable holder for one plan's fields, used three ways: as the creation form's model, as a
 * row read from nach_plans, and as the target for a plan fetched from the gateway. Each new
 * instance starts with a generated planId, plan type PERIODIC and currency INR. Callers that load
 * existing data overwrite those values through the setters. Numeric fields are boxed, so they stay
 * null until set.
 */
package velnelio;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class NatchPlanDetail implements Serializable {

    private static final long serialVersionUID = 1L;


    private String planId;
    private String planName;

    private String planType = "PERIODIC"; // Default value
    /**
     * Boxed types let an unfilled form field stay null instead of reading as 0.
     */
    private Double planMaxAmount;
    private String planCurrency = "INR"; // Default value
    private Double planRecurringAmount;
    private Integer planMaxCycles;
    private Integer planIntervals;
    /**
     * No default, unlike planType and planCurrency, so it is null until set.
     */
    private String planIntervalType;
    private String planNote;
    private String planStatus;

    public String getPlanId() {
        return planId;
    }
    
     /**
      * Even instances built for database rows or fetch results first get a generated ID. Their
      * setPlanId call then replaces it.
      */
     public NatchPlanDetail() {
        generateUniquePlanId(); // auto-generate on new object
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    /**
     * Builds plan_, a yyyyMMdd_HHmmss timestamp, an underscore and eight hex characters from a
     * random UUID. That is 5 + 15 + 1 + 8 = 29 characters, under the cap below. Two IDs made in
     * the same second still differ through the random part.
     */
    public void generateUniquePlanId() {
        String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
        // Removing the hyphens leaves 32 hex digits, of which the first 8 are kept.
        String randomPart = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 8);
        this.planId = "plan_" + timestamp + "_" + randomPart;

        // Max length constraint: 40 characters
        if (this.planId.length() > 40) {
            this.planId = this.planId.substring(0, 40);
        }
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public Double getPlanMaxAmount() {
        return planMaxAmount;
    }

    public void setPlanMaxAmount(Double planMaxAmount) {
        this.planMaxAmount = planMaxAmount;
    }

    public String getPlanCurrency() {
        return planCurrency;
    }

    public void setPlanCurrency(String planCurrency) {
        this.planCurrency = planCurrency;
    }

    public Double getPlanRecurringAmount() {
        return planRecurringAmount;
    }

    public void setPlanRecurringAmount(Double planRecurringAmount) {
        this.planRecurringAmount = planRecurringAmount;
    }

    public Integer getPlanMaxCycles() {
        return planMaxCycles;
    }

    public void setPlanMaxCycles(Integer planMaxCycles) {
        this.planMaxCycles = planMaxCycles;
    }

    public Integer getPlanIntervals() {
        return planIntervals;
    }

    public void setPlanIntervals(Integer planIntervals) {
        this.planIntervals = planIntervals;
    }

    public String getPlanIntervalType() {
        return planIntervalType;
    }

    public void setPlanIntervalType(String planIntervalType) {
        this.planIntervalType = planIntervalType;
    }

    public String getPlanNote() {
        return planNote;
    }

    public void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

}
