/*
 * Answers HTTP calls for several outside services from one JDK HttpServer on 127.0.0.1. Each path
 * prefix goes to a handler that keeps what it is sent in static collections for the life of the
 * process and answers from them. Later calls, and the mark and list endpoints, therefore see
 * earlier ones. Ids and OTPs come from the CRC32 of request text, so the same input gives the same
 * values.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-ins for the outside services that the program calls, on the JDK's own HTTP server at
 * 127.0.0.1. Run: java stubs/StandIns.java [port] (default 8099). The settings row (message_api)
 * points at it: sms_url http://127.0.0.1:8099/sms, balance_url .../sms/balance, whatsapp_url
 * .../whatsapp and kyc_url .../kyc.
 * The payment gateway and e-NACH settings: cashfree_url and cashfree_sandbox_url .../cashfree,
 * enach_bank_url and enach_bank_uat_url .../enach/banks, hdfc_verify_url .../hdfc/verify.
 *
 * To add a stand-in: write a handler below (its comment saying what it stands in for) and add
 * one server.createContext line in start().
 */
public class StandIns {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		start(port);
		System.out.println("stand-ins listening on http://127.0.0.1:" + port);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/sms", StandIns::sms);
		server.createContext("/whatsapp", StandIns::sms);
		server.createContext("/kyc", StandIns::kyc);
		server.createContext("/cashfree", StandIns::cashfree);
		server.createContext("/enach", StandIns::enach);
		server.createContext("/hdfc", StandIns::enach);
		server.start();
		return server;
	}

	// ------------------------------------------------------------------ SMS gateway
	// Stands in for the SMS (and WhatsApp) gateway: GET /sms?mobile=&message=&template_id= takes a
	// message and answers an id computed from it; GET /sms/sent (?mobile=) gives back what was sent;
	// GET /sms/balance the messages left of a quota of 1000.

	static final List<Map<String, String>> SENT = new ArrayList<>();

	static void sms(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		synchronized (SENT) {
			if (path.endsWith("/sent")) {
				StringBuilder out = new StringBuilder("[");
				for (Map<String, String> m : SENT) {
					if (q.get("mobile") == null || q.get("mobile").equals(m.get("mobile"))) {
						out.append(out.length() > 1 ? "," : "").append(json(m));
					}
				}
				answer(ex, 200, out.append("]").toString());
			} else if (path.endsWith("/balance")) {
				answer(ex, 200, String.valueOf(1000 - SENT.size()));
			} else if (blank(q.get("mobile")) || !q.get("mobile").matches("\\d{10}") || blank(q.get("message"))) {
				answer(ex, 400, "{\"status\":\"error\",\"message\":\"a 10-digit mobile and a message are needed\"}");
			} else {
				Map<String, String> m = new LinkedHashMap<>();
				m.put("id", "MSG" + (SENT.size() + 1) + "-" + crc(q.get("mobile") + q.get("message") + q.get("template_id")));
				m.put("channel", path.startsWith("/whatsapp") ? "whatsapp" : "sms");
				m.put("mobile", q.get("mobile"));
				m.put("message", q.get("message"));
				m.put("template_id", q.getOrDefault("template_id", ""));
				SENT.add(m);
				answer(ex, 200, "{\"status\":\"sent\",\"id\":\"" + m.get("id") + "\"}");
			}
		}
	}

	// ------------------------------------------------------------------ KYC and credit bureaus
	// Stands in for the KYC service (PAN check, Aadhaar OTP and its verification) and the credit
	// bureaus (CIBIL, CRIF, Experian, TransUnion), all under /kyc. They answer only from the
	// persons registered by POST /kyc/register {pan, aadhaar, mobile, name, gender, dob, careOf,
	// address, score, crifScore, experianScore, transunionScore}; a person is found by PAN, else
	// by Aadhaar or mobile. POST /kyc/aadhaar/otp keeps an OTP computed from the request, which
	// GET /kyc/aadhaar/otps?aadhaar= gives back (what the holder would read on the phone).

	static final List<Map<String, String>> PERSONS = new ArrayList<>();
	static final Map<String, String[]> OTPS = new ConcurrentHashMap<>(); // requestId -> aadhaar, otp

	static void kyc(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/kyc".length());
		Map<String, String> in = path.startsWith("/report") || path.equals("/aadhaar/otps") ? query(ex.getRequestURI().getRawQuery())
				: parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Map<String, String> p = find(in);
		switch (path) {
		case "/register":
			synchronized (PERSONS) {
				PERSONS.add(in);
			}
			answer(ex, 200, "{\"status\":true,\"registered\":" + json(in) + "}");
			return;
		case "/pan": {
			boolean ok = p != null && in.getOrDefault("pan", "").equalsIgnoreCase(p.get("pan"));
			answer(ex, 200, track(ok, ok ? "PAN verified" : "PAN not found", ok ? new String[] { "panNumber", p.get("pan").toUpperCase(),
					"panHolderName", p.get("name"), "panCategory", panCategory(p.get("pan")) } : new String[0]));
			return;
		}
		case "/aadhaar/otp": {
			String aadhaar = in.getOrDefault("aadhaar", "");
			boolean ok = aadhaar.matches("\\d{12}") && p != null && aadhaar.equals(p.get("aadhaar"));
			String requestId = "REQ" + crc(aadhaar + OTPS.size());
			if (ok) {
				OTPS.put(requestId, new String[] { aadhaar, String.valueOf(100000 + Long.parseLong(crc(requestId), 16) % 900000) });
			}
			answer(ex, 200, "{\"track\":[{\"Status\":" + ok + ",\"message\":\"" + (ok ? "OTP sent to the mobile linked with the Aadhaar"
					: aadhaar.matches("\\d{12}") ? "Aadhaar not found" : "Invalid Aadhaar number") + "\"" + (ok ? ",\"requestId\":\"" + requestId + "\"" : "") + "}]}");
			return;
		}
		case "/aadhaar/otps": {
			StringBuilder out = new StringBuilder("[");
			for (Map.Entry<String, String[]> e : OTPS.entrySet()) {
				if (e.getValue()[0].equals(in.get("aadhaar"))) {
					out.append(out.length() > 1 ? "," : "").append("{\"requestId\":\"" + e.getKey() + "\",\"otp\":\"" + e.getValue()[1] + "\"}");
				}
			}
			answer(ex, 200, out.append("]").toString());
			return;
		}
		case "/aadhaar/verify": {
			String[] sent = OTPS.get(in.getOrDefault("requestId", ""));
			p = sent == null ? null : find(mapOf("aadhaar", sent[0]));
			boolean ok = p != null && sent[1].equals(in.get("otp"));
			answer(ex, 200, !ok ? "{\"status\":false,\"message\":\"" + (sent == null ? "Unknown request" : "Invalid OTP") + "\"}"
					: "{\"status\":true,\"message\":\"Aadhaar verified\",\"name\":\"" + esc(p.get("name")) + "\",\"gender\":\"" + esc(p.get("gender"))
							+ "\",\"dob\":\"" + esc(p.get("dob")) + "\",\"careOf\":\"" + esc(p.get("careOf")) + "\",\"fullAddress\":\"" + esc(p.get("address"))
							+ "\",\"imageUrl\":\"\",\"aadhaarNumber\":\"XXXXXXXX" + sent[0].substring(8) + "\"}");
			return;
		}
		case "/cibil": {
			String score = p == null ? null : p.get("score");
			String link = p == null ? "" : "http://" + ex.getRequestHeaders().getFirst("Host") + "/kyc/report?bureau=cibil&pan=" + p.get("pan");
			answer(ex, 200, score == null ? "{\"success\":false,\"message\":\"No credit record found\"}"
					: "{\"success\":true,\"message\":\"Report fetched\",\"data\":{\"creditScore\":\"" + score + "\",\"credit_score\":\"" + score
							+ "\",\"transactionId\":\"CIB" + crc(p.get("pan") + in) + "\",\"client_id\":\"CIB" + crc(p.get("pan") + in)
							+ "\",\"credit_report_link\":\"" + link + "\"}}");
			return;
		}
		case "/crif":
		case "/experian":
		case "/transunion": {
			String bureau = path.substring(1);
			String score = p == null ? null : p.getOrDefault(bureau + "Score", p.get("score"));
			boolean ok = score != null && in.getOrDefault("pan", "").equalsIgnoreCase(p.get("pan"));
			answer(ex, 200, track(ok, ok ? "Report fetched" : "No credit record found for this PAN", ok ? new String[] { "creditScore", score, "link",
					"http://" + ex.getRequestHeaders().getFirst("Host") + "/kyc/report?bureau=" + bureau + "&pan=" + p.get("pan") } : new String[0]));
			return;
		}
		case "/report":
			answer(ex, p == null ? 404 : 200, p == null ? "no such report" : in.get("bureau") + " report of " + p.get("name") + " (PAN " + p.get("pan") + "): score "
					+ p.getOrDefault(in.get("bureau") + "Score", p.get("score")));
			return;
		default:
			answer(ex, 404, "{\"status\":false,\"message\":\"no such service\"}");
		}
	}

	/** The registered person whose PAN, else Aadhaar, else mobile is the one asked for. */
	static Map<String, String> find(Map<String, String> in) {
		synchronized (PERSONS) {
			for (String key : new String[] { "pan", "aadhaar", "mobile" }) {
				for (Map<String, String> p : PERSONS) {
					if (!blank(in.get(key)) && in.get(key).equalsIgnoreCase(p.get(key))) {
						return p;
					}
				}
			}
		}
		return null;
	}

	/** The holder's kind that the 4th letter of a PAN stands for. */
	static String panCategory(String pan) {
		// PAN fourth letters that this switch does not list, such as A, B, G, J and L, all give
		// Other here.
		switch (pan.length() > 3 ? Character.toUpperCase(pan.charAt(3)) : ' ') {
		case 'P': return "Individual";
		case 'C': return "Company";
		case 'H': return "Hindu Undivided Family";
		case 'F': return "Firm";
		case 'T': return "Trust";
		default: return "Other";
		}
	}

	static String track(boolean status, String message, String[] fields) {
		StringBuilder out = new StringBuilder("{\"track\":[{\"status\":" + status + ",\"message\":\"" + esc(message) + "\"");
		for (int i = 0; i + 1 < fields.length; i += 2) {
			out.append(",\"").append(fields[i]).append("\":\"").append(esc(fields[i + 1])).append("\"");
		}
		return out.append("}]}").toString();
	}

	// ------------------------------------------------------------------ payment gateway (Cashfree)
	// Stands in for the payment gateway's plans, subscriptions (mandates) and charges under
	// /cashfree/pg (the settings' cashfree_url and cashfree_sandbox_url are http://127.0.0.1:8099/cashfree).
	// It keeps what it is sent and answers it back with the gateway's own fields. A subscription
	// stays INITIALIZED and a charge PENDING until a test's own call marks them:
	// POST /cashfree/mark {"subscription_id":..,"subscription_status":"ACTIVE","authorization_reference":..}
	// or {"payment_id":..,"payment_status":"SUCCESS"}.

	static final Map<String, Map<String, Object>> PLANS = new LinkedHashMap<>();
	static final Map<String, Map<String, Object>> SUBSCRIPTIONS = new LinkedHashMap<>();
	static final Map<String, Map<String, Object>> PAYMENTS = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	static synchronized void cashfree(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/cashfree".length());
		boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
		Object parsed = post ? new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value() : null;
		Map<String, Object> in = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
		String[] p = path.split("/");
		if (path.equals("/mark")) {
			Map<String, Object> s = SUBSCRIPTIONS.get(String.valueOf(in.get("subscription_id")));
			Map<String, Object> pay = PAYMENTS.get(String.valueOf(in.get("payment_id")));
			if (s != null && in.get("subscription_status") != null) {
				s.put("subscription_status", in.get("subscription_status"));
				Map<String, Object> auth = (Map<String, Object>) s.get("authorization_details");
				auth.put("authorization_status", "ACTIVE");
				auth.put("authorization_reference", in.getOrDefault("authorization_reference", "UMRN" + crc(String.valueOf(s.get("subscription_id")))));
				answer(ex, 200, Json.write(s));
			} else if (pay != null && in.get("payment_status") != null) {
				pay.put("payment_status", in.get("payment_status"));
				answer(ex, 200, Json.write(pay));
			} else {
				cfError(ex, 404, "nothing to mark with " + Json.write(in), "not_found");
			}
		} else if (path.equals("/pg/plans") && post) {
			String id = (String) in.get("plan_id");
			if (blank(id) || blank((String) in.get("plan_name")) || blank((String) in.get("plan_type"))) {
				cfError(ex, 400, "plan_id, plan_name and plan_type are required", "request_invalid");
			} else if (PLANS.containsKey(id)) {
				cfError(ex, 409, "plan with plan_id " + id + " already exists", "plan_already_exists");
			} else {
				in.put("plan_status", "ACTIVE");
				PLANS.put(id, in);
				answer(ex, 200, Json.write(in));
			}
		} else if (p.length == 4 && p[2].equals("plans")) {
			Map<String, Object> plan = PLANS.get(p[3]);
			if (plan == null) {
				cfError(ex, 404, "plan not found", "plan_not_found");
			} else {
				answer(ex, 200, Json.write(plan));
			}
		} else if (path.equals("/pg/subscriptions") && post) {
			String id = (String) in.get("subscription_id");
			Map<String, Object> customer = (Map<String, Object>) in.get("customer_details");
			if (blank(id) || customer == null || blank((String) customer.get("customer_phone"))) {
				cfError(ex, 400, "subscription_id and customer_details.customer_phone are required", "request_invalid");
			} else if (SUBSCRIPTIONS.containsKey(id)) {
				cfError(ex, 409, "subscription with subscription_id " + id + " already exists", "subscription_already_exists");
			} else {
				Map<String, Object> plan = (Map<String, Object>) in.getOrDefault("plan_details", new LinkedHashMap<>());
				if (PLANS.containsKey(plan.get("plan_id"))) {
					plan.putAll(PLANS.get(plan.get("plan_id")));
				}
				in.put("cf_subscription_id", String.valueOf(Long.parseLong(crc(id), 16)));
				in.put("subscription_session_id", "sub_session_" + crc(id + "session"));
				in.put("subscription_status", "INITIALIZED");
				Map<String, Object> auth = (Map<String, Object>) in.computeIfAbsent("authorization_details", k -> new LinkedHashMap<>());
				auth.put("authorization_status", "INITIALIZED");
				auth.put("payment_id", "AUTH" + crc(id));
				Map<String, Object> meta = (Map<String, Object>) in.computeIfAbsent("subscription_meta", k -> new LinkedHashMap<>());
				meta.put("return_url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/cashfree/authorize/" + id);
				SUBSCRIPTIONS.put(id, in);
				answer(ex, 200, Json.write(in));
			}
		} else if (path.equals("/pg/subscriptions/pay") || path.startsWith("/pg/subscriptions/pay/controlled/")) {
			String pid = (String) in.get("payment_id");
			Map<String, Object> known = PAYMENTS.get(pid);
			if (path.endsWith("execute-mandate")) {
				if (known == null) {
					cfError(ex, 404, "payment not found", "payment_not_found");
				} else {
					answer(ex, 200, Json.write(known));
				}
			} else if (!SUBSCRIPTIONS.containsKey(in.get("subscription_id")) || blank(pid)) {
				cfError(ex, 404, "subscription not found", "subscription_not_found");
			} else {
				Map<String, Object> pay = known != null ? known : in;
				pay.put("cf_payment_id", String.valueOf(Long.parseLong(crc(pid), 16)));
				pay.putIfAbsent("payment_status", "PENDING");
				if (in.get("notification_id") != null) {
					pay.put("notification_id", in.get("notification_id"));
					pay.put("cf_notification_id", "N" + crc(String.valueOf(in.get("notification_id"))));
				}
				PAYMENTS.put(pid, pay);
				answer(ex, 200, Json.write(pay));
			}
		} else if (p.length >= 4 && p[2].equals("subscriptions")) {
			Map<String, Object> s = SUBSCRIPTIONS.get(p[3]);
			if (s == null) {
				cfError(ex, 404, "subscription not found", "subscription_not_found");
			} else if (p.length == 5 && p[4].equals("manage") && post) {
				String action = String.valueOf(in.get("action"));
				String status = action.equals("CANCEL") ? "CANCELLED" : action.equals("PAUSE") ? "ON_HOLD" : action.equals("ACTIVATE") ? "ACTIVE" : null;
				if (action.equals("CHANGE_PLAN") && in.get("action_details") instanceof Map) {
					((Map<String, Object>) s.get("plan_details")).put("plan_id", ((Map<String, Object>) in.get("action_details")).get("plan_id"));
				} else if (status != null) {
					s.put("subscription_status", status);
				} else {
					cfError(ex, 400, "unknown action " + action, "action_invalid");
					return;
				}
				answer(ex, 200, Json.write(s));
			} else if (p.length >= 5 && p[4].equals("payments")) {
				List<Object> list = new ArrayList<>();
				for (Map<String, Object> pay : PAYMENTS.values()) {
					if (p[3].equals(pay.get("subscription_id")) && (p.length == 5 || p[5].equals(pay.get("payment_id")))) {
						list.add(pay);
					}
				}
				answer(ex, p.length == 6 && list.isEmpty() ? 404 : 200, p.length == 6 ? (list.isEmpty() ? "{\"message\":\"payment not found\"}" : Json.write(list.get(0))) : Json.write(list));
			} else {
				answer(ex, 200, Json.write(s));
			}
		} else {
			cfError(ex, 404, "no such api " + path, "api_not_found");
		}
	}

	static void cfError(HttpExchange ex, int code, String message, String errorCode) throws IOException {
		answer(ex, code, "{\"message\":\"" + esc(message) + "\",\"code\":\"" + errorCode + "\",\"type\":\"invalid_request_error\"}");
	}

	// ------------------------------------------------------------------ e-NACH bank list, mandates and HDFC verification
	// Stands in for the e-NACH live bank list (GET /enach/banks, also with the /amend, /cancel,
	// /suspend and /revoke suffixes; settings enach_bank_url and enach_bank_uat_url) answering the
	// banks registered by POST /enach/banks {"bankId","bankName"}; for the e-NACH mandate gateway
	// (api_keys row 1 url: POST /enach/mandate creates; GET /enach/authorize/REF, the link it answers, is the
	// customer's authorisation: it posts the MANDATE callback to the mandate's callbackUrl and redirects
	// to its redirectUrl; api_keys row 2 url: POST /enach/mandate/cancel/REF cancels); and for
	// the HDFC mandate verification (setting hdfc_verify_url: POST /hdfc/verify), which answers
	// not accepted (pending) unless POST /hdfc/mark {"Msgid","UMRN"} marked the message accepted.

	static final List<Map<String, Object>> BANKS = new ArrayList<>();
	static final Map<String, Map<String, Object>> MANDATES = new LinkedHashMap<>();
	static final String NO_MANDATE = "{\"status\":\"NOT_FOUND\",\"code\":\"0x0404\",\"description\":\"No such mandate\"}";
	static final Map<String, String> HDFC_ACCEPTED = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	static synchronized void enach(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
		Object parsed = post ? new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value() : null;
		Map<String, Object> in = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
		if (path.startsWith("/enach/banks")) {
			if (post) {
				if (blank((String) in.get("bankId")) || blank((String) in.get("bankName"))) {
					answer(ex, 400, "{\"message\":\"bankId and bankName are needed\"}");
					return;
				}
				BANKS.add(in);
			}
			answer(ex, 200, "{\"liveBankList\":" + Json.write(BANKS) + "}");
		} else if (path.startsWith("/enach/mandate/cancel/")) {
			Map<String, Object> m = MANDATES.get(path.substring("/enach/mandate/cancel/".length()));
			if (m != null) {
				m.put("status", "cancelled");
			}
			answer(ex, m == null ? 404 : 200, m == null ? NO_MANDATE
					: "{\"status\":\"Success\",\"code\":\"0x0200\",\"description\":\"Mandate cancellation initiated\"}");
		} else if (path.startsWith("/enach/authorize/")) {
			// the customer's step: the mandate is authorised, its callbackUrl hears so and the customer goes to its redirectUrl
			String id = path.substring("/enach/authorize/".length());
			Map<String, Object> m = MANDATES.get(id);
			if (m == null) {
				answer(ex, 404, NO_MANDATE);
				return;
			}
			m.put("status", "approved");
			m.put("umrn", "UMRN" + crc(id));
			HttpURLConnection callback = (HttpURLConnection) new URL(String.valueOf(m.get("callbackUrl"))).openConnection();
			callback.setRequestMethod("POST");
			callback.setRequestProperty("Content-Type", "application/json");
			callback.setDoOutput(true);
			try (OutputStream out = callback.getOutputStream()) {
				out.write(("{\"callbackType\":\"MANDATE\",\"status\":\"SUCCESS\",\"umrn\":\"" + m.get("umrn") + "\",\"merchantTrxnRefId\":\"" + id + "\"}")
						.getBytes(StandardCharsets.UTF_8));
			}
			int heard = callback.getResponseCode();
			ex.getResponseHeaders().set("Location", String.valueOf(m.get("redirectUrl")));
			answer(ex, heard < 400 ? 302 : 502, heard < 400 ? "" : "{\"message\":\"the callbackUrl answered " + heard + "\"}");
		} else if (path.equals("/enach/mandate") && post) {
			List<Object> missing = new ArrayList<>();
			for (String k : new String[] { "customerName", "customerMobile", "customerAccountNo", "customerbankIFSC", "bankCode", "mandateDebitAmount" }) {
				if (in.get(k) == null || blank(String.valueOf(in.get(k)))) {
					missing.add(k + " is required");
				}
			}
			if (!missing.isEmpty()) {
				answer(ex, 400, "{\"status\":\"BAD_REQUEST\",\"code\":\"0x0400\",\"description\":" + Json.write(missing) + "}");
				return;
			}
			String id = "MNDREF" + String.format("%010d", Long.parseLong(crc(Json.write(in) + MANDATES.size()), 16)); // 16 alphanumerics, as the gateway's references
			in.put("status", "pending");
			MANDATES.put(id, in);
			answer(ex, 200, "{\"status\":\"Success\",\"code\":\"0x0200\",\"description\":\"Mandate initiated\",\"uniqueId\":\"" + id + "\",\"url\":\"http://"
					+ ex.getRequestHeaders().getFirst("Host") + "/enach/authorize/" + id + "\"}");
		} else if (path.equals("/hdfc/mark")) {
			HDFC_ACCEPTED.put(String.valueOf(in.get("Msgid")), String.valueOf(in.getOrDefault("UMRN", "")));
			answer(ex, 200, Json.write(in));
		} else if (path.equals("/hdfc/verify")) {
			List<Object> list = (List<Object>) in.getOrDefault("mandatemsgIDList", new ArrayList<>());
			String msgId = list.isEmpty() ? "" : String.valueOf(((Map<String, Object>) list.get(0)).get("Msgid"));
			String umrn = HDFC_ACCEPTED.get(msgId);
			answer(ex, 200, umrn != null ? "{\"Msgid\":\"" + esc(msgId) + "\",\"Accptd\":\"true\",\"UMRN\":\"" + esc(umrn) + "\",\"ReasonCode\":\"000\",\"ReasonDesc\":\"Accepted\"}"
					: "{\"Msgid\":\"" + esc(msgId) + "\",\"Accptd\":\"false\",\"UMRN\":\"\",\"ReasonCode\":\"PEND\",\"ReasonDesc\":\"Mandate not yet authorised\"}");
		} else {
			answer(ex, 404, "{\"message\":\"no such service\"}");
		}
	}

	/** A small JSON reader and writer (objects as LinkedHashMap, arrays as ArrayList). */
	static class Json {
		final String s;
		int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			skip();
			if (i >= s.length()) {
				return null;
			}
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				for (skip(); s.charAt(i) != '}'; skip()) {
					String k = (String) value();
					skip();
					i++; // ':'
					m.put(k, value());
					skip();
					if (s.charAt(i) == ',') {
						i++;
					}
				}
				i++;
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				for (skip(); s.charAt(i) != ']'; skip()) {
					l.add(value());
					skip();
					if (s.charAt(i) == ',') {
						i++;
					}
				}
				i++;
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char d = s.charAt(i);
					if (d == '\\') {
						d = s.charAt(++i);
						if (d == 'u') {
							d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
							i += 4;
						} else if (d == 'n') {
							d = '\n';
						} else if (d == 't') {
							d = '\t';
						}
					}
					b.append(d);
				}
				i++;
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
				i++;
			}
			String w = s.substring(start, i);
			return w.equals("null") ? null : w.equals("true") ? Boolean.TRUE : w.equals("false") ? Boolean.FALSE : (Object) new java.math.BigDecimal(w);
		}

		void skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}

		@SuppressWarnings("unchecked")
		static String write(Object o) {
			if (o instanceof Map) {
				StringBuilder b = new StringBuilder("{");
				for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
					b.append(b.length() > 1 ? "," : "").append('"').append(esc(e.getKey())).append("\":").append(write(e.getValue()));
				}
				return b.append('}').toString();
			}
			if (o instanceof List) {
				StringBuilder b = new StringBuilder("[");
				for (Object v : (List<Object>) o) {
					b.append(b.length() > 1 ? "," : "").append(write(v));
				}
				return b.append(']').toString();
			}
			return o == null ? "null" : o instanceof String ? "\"" + esc((String) o) + "\"" : o.toString();
		}
	}

	// ------------------------------------------------------------------ shared helpers

	static void answer(HttpExchange ex, int code, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", body.startsWith("{") || body.startsWith("[") ? "application/json" : "text/plain");
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String kv : raw == null ? new String[0] : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return m;
	}

	static final Pattern PAIR = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-\\w.]+)");

	/** The fields of a flat JSON object (strings, numbers, true/false; null leaves a field out). */
	static Map<String, String> parse(String body) {
		Map<String, String> m = new LinkedHashMap<>();
		Matcher mt = PAIR.matcher(body);
		while (mt.find()) {
			if (!"null".equals(mt.group(2))) {
				m.put(mt.group(1), mt.group(3) != null ? mt.group(3).replace("\\\"", "\"").replace("\\\\", "\\") : mt.group(2));
			}
		}
		return m;
	}

	static String json(Map<String, String> m) {
		StringBuilder out = new StringBuilder("{");
		for (Map.Entry<String, String> e : m.entrySet()) {
			out.append(out.length() > 1 ? "," : "").append("\"").append(esc(e.getKey())).append("\":\"").append(esc(e.getValue())).append("\"");
		}
		return out.append("}").toString();
	}

	static Map<String, String> mapOf(String k, String v) {
		Map<String, String> m = new LinkedHashMap<>();
		m.put(k, v);
		return m;
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	static String crc(String s) {
		CRC32 c = new CRC32();
		c.update(s.getBytes(StandardCharsets.UTF_8));
		return Long.toHexString(c.getValue()).toUpperCase();
	}
}
