/*
 * Takes a member detail update request (member number, user id, location and an optional photo
 * string) and builds its JSON reply in the constructor for renderJson to write out. A non-empty
 * photo is first saved as a PNG file under a generated name. The update request is then recorded
 * through DataBaseMethods.updateRequest.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "memberDetailUpdateJson")
@ViewScoped
public class MemberDetailUpdateJsonBean implements Serializable{
	String json;
	String memberPhotoPath;
	public MemberDetailUpdateJsonBean(){
		Connection conn = DataBaseConnection.JAVAConnection();
		FacesContext context = FacesContext.getCurrentInstance();
		Map<String,String> params = context.getExternalContext().getRequestParameterMap();
		String memberNo = params.get("memberNo");
		String userId = params.get("userId");
		String branchId = params.get("branchId");
		String memberPhoto = params.get("memberPhoto");
		String latitude = params.get("latitude");
		String longitude = params.get("longitude");
		if(memberPhoto!=null && !memberPhoto.equalsIgnoreCase("")){
			// Random suffix from 0 to 999998 keeps names apart; for example memberNo "12/A" with
			// 4521 gives "memberPhoto12_A_4521.png".
			int random = (int)(Math.random()*999999);
			memberPhotoPath = "memberPhoto"+fileNamePart(memberNo)+"_"+random+".png";
			ConvertStringtoImage.convertStringtoImage(memberPhoto,memberPhotoPath);
		}
		DataBaseMethods dbm=new DataBaseMethods();
		// memberPhotoPath stays null when no photo was sent, and a returned count of 1 or more
		// counts as success.
		int i = dbm.updateRequest(memberNo, latitude, longitude, memberPhotoPath, userId);
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		JSONObject obj = new JSONObject();
		String status = "";
		if (i >= 1) 
			status = "Update Request Sent Successfully";
		else
			status = "Something went wrong.";
		// Here "track" holds a plain status string, not an array.
		mainobj.put("track", status);
		json = mainobj.toJSONString();
		try { conn.close(); } catch (Exception e) { }
	} 
	
	/**
	 * Replaces backslash, slash, colon and NUL with underscores; String.valueOf turns a null
	 * member number into "null".
	 */
	private static String fileNamePart(String value) {
		return String.valueOf(value).replaceAll("[\\\\/:\\x00]", "_");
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
