import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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
