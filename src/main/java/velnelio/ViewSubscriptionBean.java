/*
 * Backs a page that shows one subscription taken from the session and lets the user cancel, pause,
 * reactivate or change its plan. isTerminalStatus and the is...Allowed checks decide which
 * ActionItem entries getAvailableActions offers, and each compares status and plan type trimmed
 * and upper-cased. The user enters manage mode with openManage, chooses an action through
 * selectAction or setAction, and submits with manageSubscription. That method repeats the status
 * rules, calls SubscriptionDAO.MANAGEPLAN and, on success, copies the returned status onto the
 * shown subscription.
 */
package velnelio;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name= "viewSubscriptionBean")
@ViewScoped
public class ViewSubscriptionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once, in the constructor. It is null when a session exists without the attribute, and
	 * every check below then treats the subscription as not manageable.
	 */
	private SubscriptionPojo subscription;

	/**
	 * Switched by openManage and closeManage. A successful manageSubscription leaves it true.
	 */
	private boolean manageMode = false;

	/**
	 * Upper-case action code, matching the ActionItem values that manageSubscription accepts.
	 */
	private String action;

	/**
	 * planId is used only by CHANGE_PLAN and nextScheduledTime only by ACTIVATE. selectAction and
	 * actionChanged null whichever one does not belong to the chosen action.
	 */
	private String planId;

	private String nextScheduledTime;

	/**
	 * getSession(false) does not create a session. Without one, a new empty SubscriptionPojo is
	 * used.
	 */
	public ViewSubscriptionBean() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		if (ss != null) {

			subscription = (SubscriptionPojo) ss.getAttribute("SubScriptionData");

		} else {
			subscription = new SubscriptionPojo();
		}
	}

	/**
	 * Opening or closing manage mode always starts from a cleared action, plan and schedule.
	 */
	public void openManage() {
		manageMode = true;
		clearActionData();
	}

	public void closeManage() {
		manageMode = false;
		clearActionData();
	}

	private void clearActionData() {
		action = null;
		planId = null;
		nextScheduledTime = null;
	}

	/**
	 * The redirect is relative to the current page. An IOException is only printed, and the user
	 * stays here.
	 */
	public void goBack() {

		try {
			FacesContext.getCurrentInstance().getExternalContext().redirect("generateCfMandate.xhtml");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing subscription or status counts as terminal, so nothing can be changed. Otherwise
	 * the status is trimmed and upper-cased first, so " cancelled " matches CANCELLED.
	 */
	public boolean isTerminalStatus() {

		if (subscription == null || subscription.getSubscription_status() == null) {
			return true;
		}

		String status = subscription.getSubscription_status().trim().toUpperCase();

		return Arrays
				.asList("CANCELLED", "CUSTOMER_CANCELLED", "COMPLETED", "EXPIRED", "LINK_EXPIRED", "CARD_EXPIRED")
				.contains(status);
	}

	/**
	 * Any status not in the terminal list, including unknown ones, allows Cancel.
	 */
	public boolean isCancelAllowed() {
		return !isTerminalStatus();
	}

	/**
	 * normalize turns a null plan type into an empty string, so a missing plan type does not block
	 * pausing an ACTIVE subscription.
	 */
	public boolean isPauseAllowed() {
		if (subscription == null)
			return false;

		String status = normalize(subscription.getSubscription_status());
		String planType = normalize(subscription.getPlan_type());

		return "ACTIVE".equals(status) && !"ON_DEMAND".equals(planType);
	}

	/**
	 * Activate is the only option for PAUSED or ON_HOLD, alongside Cancel.
	 */
	public boolean isActivateAllowed() {
		if (subscription == null)
			return false;

		String status = normalize(subscription.getSubscription_status());

		return "PAUSED".equals(status) || "ON_HOLD".equals(status);
	}

	/**
	 * Same condition as isPauseAllowed.
	 */
	public boolean isChangePlanAllowed() {
		if (subscription == null)
			return false;

		String status = normalize(subscription.getSubscription_status());
		String planType = normalize(subscription.getPlan_type());

		return "ACTIVE".equals(status) && !"ON_DEMAND".equals(planType);
	}

	/**
	 * Builds options in a fixed order: Pause, Cancel, Activate, Change Plan. For example, ACTIVE
	 * with a plan type other than ON_DEMAND gives Pause, Cancel and Change Plan, PAUSED gives
	 * Cancel and Activate, and ACTIVE ON_DEMAND gives only Cancel.
	 */
	public List<ActionItem> getAvailableActions() {

		List<ActionItem> actions = new ArrayList<ActionItem>();

		// Terminal or missing subscriptions get an empty list, never null.
		if (subscription == null || isTerminalStatus()) {
			return actions;
		}

		if (isPauseAllowed()) {
			actions.add(new ActionItem(
					"PAUSE",
					"Pause",
					"Temporarily stop future automatic debits",
					"warning",
					"pi pi-pause-circle"
			));
		}

		if (isCancelAllowed()) {
			actions.add(new ActionItem(
					"CANCEL",
					"Cancel",
					"Permanently cancel this subscription",
					"danger",
					"pi pi-ban"
			));
		}

		if (isActivateAllowed()) {
			actions.add(new ActionItem(
					"ACTIVATE",
					"Activate",
					"Resume the subscription with a new schedule",
					"success",
					"pi pi-play-circle"
			));
		}

		if (isChangePlanAllowed()) {
			actions.add(new ActionItem(
					"CHANGE_PLAN",
					"Change Plan",
					"Move this subscription to another plan",
					"info",
					"pi pi-sync"
			));
		}

		return actions;
	}

	/**
	 * Blank input leaves the current action as it was. Otherwise the input is normalized and the
	 * other action's field is dropped, so a plan ID typed earlier is not sent with ACTIVATE.
	 */
	public void selectAction(String actionValue) {

		if (actionValue == null || actionValue.trim().isEmpty()) {
			return;
		}

		action = actionValue.trim().toUpperCase();

		if (!"ACTIVATE".equals(action)) {
			nextScheduledTime = null;
		}

		if (!"CHANGE_PLAN".equals(action)) {
			planId = null;
		}
	}

	/**
	 * Applies the same normalizing and clearing as selectAction to the stored action. A null
	 * action changes nothing.
	 */
	public void actionChanged() {

		if (action == null) {
			return;
		}

		action = action.trim().toUpperCase();

		if (!"ACTIVATE".equals(action)) {
			nextScheduledTime = null;
		}

		if (!"CHANGE_PLAN".equals(action)) {
			planId = null;
		}
	}

	/**
	 * Checks run in order, and the first failure shows its message and stops: data present, ID
	 * present, not terminal, action chosen, then the rules for that action.
	 */
	public void manageSubscription() {

		if (subscription == null) {
			showError("Error", "Subscription data is not available.");
			return;
		}

		String subscriptionId = subscription.getSubscription_id();
		// Normalized copies used for the comparisons and the warning text.
		String currentStatus = normalize(subscription.getSubscription_status());
		String planType = normalize(subscription.getPlan_type());

		if (subscriptionId == null || subscriptionId.trim().isEmpty()) {
			showError("Error", "Subscription ID is required.");
			return;
		}

		if (isTerminalStatus()) {
			showWarning("Not Allowed",
					"This subscription cannot be modified because it is in " + currentStatus + " state.");
			return;
		}

		if (action == null || action.trim().isEmpty()) {
			showWarning("Select Action", "Please select an action.");
			return;
		}

		action = action.trim().toUpperCase();

		if ("CANCEL".equals(action)) {
			// Cancel is allowed for all non-terminal statuses.
		}

		else if ("PAUSE".equals(action)) {

			// These repeat the page's rules, so the action is checked again whatever options the
			// page offered.
			if (!"ACTIVE".equals(currentStatus)) {
				showWarning("Not Allowed", "Pause is only allowed for ACTIVE subscriptions.");
				return;
			}

			if ("ON_DEMAND".equals(planType)) {
				showError("Not Allowed", "Pause is not supported for ON_DEMAND subscriptions.");
				return;
			}

		}

		else if ("ACTIVATE".equals(action)) {

			if (!"PAUSED".equals(currentStatus) && !"ON_HOLD".equals(currentStatus)) {
				showWarning("Not Allowed", "Activate is only allowed for PAUSED or ON_HOLD subscriptions.");
				return;
			}

			// Only presence is checked; the format of the time text is left to the DAO call.
			if (nextScheduledTime == null || nextScheduledTime.trim().isEmpty()) {
				showError("Required", "Please enter the next scheduled time.");
				return;
			}

		}

		else if ("CHANGE_PLAN".equals(action)) {

			if (!"ACTIVE".equals(currentStatus)) {
				showWarning("Not Allowed", "Change Plan is only allowed for ACTIVE subscriptions.");
				return;
			}

			if ("ON_DEMAND".equals(planType)) {
				showError("Not Allowed", "Change Plan is not supported for ON_DEMAND subscriptions.");
				return;
			}

			// Only presence is checked.
			if (planId == null || planId.trim().isEmpty()) {
				showError("Required", "Please enter the new Plan ID.");
				return;
			}

		}

		else {
			// Any other code is rejected before the DAO is called.
			showError("Invalid Action", "Invalid subscription action: " + action);
			return;
		}

		SubscriptionDAO dao = new SubscriptionDAO();

		// planId and nextScheduledTime are passed as stored. After selectAction, only the one
		// belonging to the chosen action is non-null.
		SubscriptionPojo response = dao.MANAGEPLAN(action, subscriptionId, planId, nextScheduledTime);

		// Success requires a non-null response whose isDataFetch is true.
		if (response != null && response.isDataFetch()) {

			// Only a non-blank returned status replaces the shown one, and the offered actions
			// follow the updated status.
			if (response.getSubscription_status() != null && !response.getSubscription_status().trim().isEmpty()) {
				subscription.setSubscription_status(response.getSubscription_status());
			}

			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_INFO, "Success",
							"Subscription " + action + " completed successfully."));

			// Clears the inputs for the next action but keeps manage mode on.
			clearActionData();
			manageMode = true;

		} else {

			// Falls back to this text when the response is null or carries no message.
			String errorMessage = "Unable to process subscription action.";

			if (response != null && response.getMessage() != null && !response.getMessage().trim().isEmpty()) {
				errorMessage = response.getMessage();
			}

			showError("Failed", errorMessage);
		}
	}

	/**
	 * Maps null to an empty string so that the equals checks never see null.
	 */
	private String normalize(String value) {
		if (value == null) {
			return "";
		}
		return value.trim().toUpperCase();
	}

	/**
	 * Both helpers add global messages with no component id.
	 */
	private void showError(String summary, String detail) {
		FacesContext.getCurrentInstance().addMessage(null,
				new FacesMessage(FacesMessage.SEVERITY_ERROR, summary, detail));
	}

	private void showWarning(String summary, String detail) {
		FacesContext.getCurrentInstance().addMessage(null,
				new FacesMessage(FacesMessage.SEVERITY_WARN, summary, detail));
	}

	public SubscriptionPojo getSubscription() {
		return subscription;
	}

	public void setSubscription(SubscriptionPojo subscription) {
		this.subscription = subscription;
	}

	public boolean isManageMode() {
		return manageMode;
	}

	public void setManageMode(boolean manageMode) {
		this.manageMode = manageMode;
	}

	public String getAction() {
		return action;
	}

	/**
	 * Normalizes like selectAction but does not clear planId or nextScheduledTime.
	 */
	public void setAction(String action) {
		this.action = action;
		if (action != null) {
			this.action = action.trim().toUpperCase();
		}
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getNextScheduledTime() {
		return nextScheduledTime;
	}

	public void setNextScheduledTime(String nextScheduledTime) {
		this.nextScheduledTime = nextScheduledTime;
	}

	/**
	 * One offered action. value is the code that manageSubscription checks, and the other fields
	 * are display text, a style name and an icon class.
	 */
	public static class ActionItem implements Serializable {

		private static final long serialVersionUID = 1L;

		private String value;
		private String label;
		private String description;
		private String style;
		private String icon;

		public ActionItem(String value, String label, String description, String style, String icon) {
			this.value = value;
			this.label = label;
			this.description = description;
			this.style = style;
			this.icon = icon;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getStyle() {
			return style;
		}

		public void setStyle(String style) {
			this.style = style;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}
	}
}
