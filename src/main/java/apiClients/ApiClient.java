/*
 * Gives every client one route to the service: post joins baseUrl with a path, sends the JSON body
 * and parses the reply into a JsonObject, which getSafeString then reads. On every post, baseUrl
 * reads its setting through a new database connection that try-with-resources closes.
 */
package apiClients;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * What the KYC and credit-bureau clients share: the service's base address, which is the
 * settings' kyc_url (message_api), a JSON POST to it and a safe read of a JSON field.
 */
public class ApiClient {

	/** The base address of the KYC and credit-bureau service, without a trailing slash. */
	protected String baseUrl() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String url = new DataBaseMethods().checkSMessageApiDetailFromTable("kyc_url", "", conn);
			// One trailing slash is dropped so that a path starting with / joins with a single
			// slash.
			return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is printed and gives "", leaving the address as the bare path.
			return "";
		}
	}

	/** POSTs the body as JSON to baseUrl + path and gives the JSON object answered. */
	protected JsonObject post(String path, JsonObject body) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
		http.setRequestMethod("POST");
		http.setConnectTimeout(30000);
		http.setReadTimeout(60000);
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = http.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Replies of 400 and above are read from the error stream rather than thrown, so callers
		// must judge the JSON itself.
		InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
		try (java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A")) {
			// The \A delimiter makes the whole body one token; an empty body becomes {}, and a
			// reply that is not a JSON object throws.
			return new JsonParser().parse(sc.hasNext() ? sc.next() : "{}").getAsJsonObject();
		} finally {
			http.disconnect();
		}
	}

	/** The field as text, or "" when it is missing or null. */
	public String getSafeString(JsonObject obj, String key) {
		if (obj == null || !obj.has(key)) {
			return "";
		}
		JsonElement e = obj.get(key);
		// Numbers and booleans come back as their text.
		return e.isJsonNull() ? "" : e.getAsString();
	}
}
