/*
 * Records an employee attendance login or logout from request parameters, optionally storing a
 * base64 selfie, and stores a one-line JSON result in the constructor. Parameters are checked for
 * single quotes first, and a match ends the work with an error reply. The selfie is then decoded
 * and saved, and the timestamp is split and normalized. A login inserts an attendance row and any
 * other type updates one on a single connection. `renderJson` writes the result.
 */
package json_package;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name="myNidhiEmpAttendance")
public class MyNidhiEmpAttendanceJsonBean implements Serializable {
	String json;
	Date logDate ;
	Date logTime ;
	/**
	 * A local JSONObject also named obj, declared near the end of the constructor, shadows this
	 * field, so database calls must stay above that declaration.
	 */
	DataBaseMethods obj = new DataBaseMethods();

	public MyNidhiEmpAttendanceJsonBean() throws ParseException {

		FacesContext context = FacesContext.getCurrentInstance();
		
		Map<String, String> params = context.getExternalContext().getRequestParameterMap();
		String userid = params.get("userid");
		String dt = params.get("dt");
		String latitude = params.get("latitude");
		String longitude = params.get("longitude");
		String attType = params.get("attType");
		String deviceName = params.get("deviceName");
		String branchStr = params.get("branchId");
		// branchId must be numeric; a missing or non-numeric value throws before anything is
		// saved.
		int branchId = Integer.valueOf(branchStr);
		String selfie = params.get("selfie");

		// Make selfie optional
		if (selfie == null) {
			selfie = "";
		}

		// The check covers six fields but not selfie or branchId, and a match returns before any
		// file or database work.
		if (userid.contains("'") || dt.contains("'") || latitude.contains("'") || longitude.contains("'")
				|| attType.contains("'") || deviceName.contains("'")) {
			userid = "";
			dt = "";
			latitude = "";
			longitude = "";
			attType = "";
			deviceName = "";
			JSONObject errMain = new JSONObject();
			JSONArray errArr = new JSONArray();
			JSONObject errObj = new JSONObject();
			errObj.put("st", "Something went wrong.");
			errArr.add(errObj);
			errMain.put("track", errArr);
			json = errMain.toJSONString();
			return;
		}

		String selfiePath = "";

		// Save selfie only if provided
		if (selfie != null && !selfie.trim().equals("")) {

			try {

				String extension = ".jpg";

				// The extension comes from a data URI prefix; unknown or missing prefixes fall
				// back to ".jpg".
				if (selfie.startsWith("data:image/png")) {
					extension = ".png";
				} else if (selfie.startsWith("data:image/jpeg")) {
					extension = ".jpg";
				} else if (selfie.startsWith("data:image/jpg")) {
					extension = ".jpg";
				} else if (selfie.startsWith("data:image/webp")) {
					extension = ".webp";
				}

				// Everything up to the first comma is the data URI header, so only the base64
				// payload is kept.
				if (selfie.contains(",")) {
					selfie = selfie.substring(selfie.indexOf(",") + 1);
				}

				// Form decoding turns '+' into spaces, so spaces are turned back before decoding;
				// line breaks and tabs are removed so the basic decoder accepts the text.
				selfie = selfie.replace(' ', '+');
				selfie = selfie.replace("\r", "").replace("\n", "").replace("\t", "");

				byte[] fileBytes = Base64.getDecoder().decode(selfie);

				// The name depends only on the current millisecond, e.g.
				// "selfie_1700000000000.png".
				String fileName = "selfie_" + System.currentTimeMillis() + extension;
				selfiePath = fileName;

				InputStream in = new ByteArrayInputStream(fileBytes);

				obj.makeProfile(in, selfiePath);

				in.close();

			} catch (Exception e) {
				e.printStackTrace();
				// A selfie that fails to decode or save still lets attendance be recorded, with an
				// empty path.
				selfiePath = ""; // if error then treat as no selfie
			}
		}
		int i = 0;

		Connection conn = DataBaseConnection.JAVAConnection();

		// dt needs at least 19 characters: "25-12-2024 09:30:15" gives date "25-12-2024" and time
		// "09:30:15".
		String logDt = dt.substring(0, 10);
		String logTm = dt.substring(11, 19);
		
		
		// Normalize a dd-MM-yyyy date to yyyy-MM-dd
		try {
	        // Only dd-MM-yyyy is rewritten, so "25-12-2024" becomes "2024-12-25"; other formats
	        // pass through unchanged.
	        if (logDt.matches("\\d{2}-\\d{2}-\\d{4}")) {

	            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
	            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
	            
	            // With strict parsing "31-02-2024" fails, and the error is only printed, so the
	            // raw date is used.
	            inputFormat.setLenient(false);
	            
	            Date parsedDate = inputFormat.parse(logDt);
	            logDt = outputFormat.format(parsedDate);
	        }

	    } catch (ParseException e) {
	        e.printStackTrace();
	    }

		System.out.println("hit before login");
		System.out.println("logDt = " + logDt);
		System.out.println("Dt (attendance_Date)= " + dt);
		System.out.println("selfie path = " + selfiePath);
		System.out.println("hit before login");

		// Any attType other than "login", in any case, updates the existing row instead of
		// inserting.
		if (attType.equalsIgnoreCase("login")) {
			System.out.println("login method hitted.");
			i = obj.insertInAttendanceTable(branchId, userid, logDt, logTm, latitude, longitude, deviceName, conn,
					selfiePath);
		} else {
			i = obj.updateInAttendanceTable(branchId, userid, logDt, logTm, latitude, longitude, deviceName, conn,
					selfiePath);
		}

		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		JSONObject mainobj = new JSONObject();

		JSONArray arr = new JSONArray();
		JSONObject obj = new JSONObject();
		String status = "";

		if (i >= 1) {
			// attType "logout" gives "You Have Successfully logout At 09:30:15 Thank You. ".
			status = "You Have Successfully " + attType + " At " + logTm + " Thank You. ";
		} else {
			status = "Something went wrong.";
		}

		obj.put("st", status);
		arr.add(obj);
		mainobj.put("track", arr);

		json = mainobj.toJSONString();
	}

	public void renderJson() throws IOException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(json);
		facesContext.responseComplete();
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}
}
