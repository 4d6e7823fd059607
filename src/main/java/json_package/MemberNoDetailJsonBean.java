/*
 * Looks up one member's basic details from a "memberNoWithName" parameter and stores them as JSON
 * in the constructor. The member number is cut from the part before the first slash. The
 * connection is closed before the JSON is built. `renderJson` then writes the string.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="memberNoDetailJson")
@ViewScoped
public class MemberNoDetailJsonBean implements Serializable{
	String json;
	
	public MemberNoDetailJsonBean(){
		Connection conn = DataBaseConnection.JAVAConnection();
		String memberNo;
		UserInfo uu;
		try {
			FacesContext context = FacesContext.getCurrentInstance();
			Map<String,String> params = context.getExternalContext().getRequestParameterMap();
			memberNo = params.get("memberNoWithName");
			// The value must contain "/": "M101/Ram Kumar" becomes "M101".
			if(memberNo!=null && !memberNo.equals(""))
				memberNo = memberNo.substring(0, memberNo.indexOf("/"));
			DataBaseMethods dbm = new DataBaseMethods();
			uu = dbm.memberBasicDetail(memberNo, conn);
		} finally {
			try {
				if(conn!=null)
					conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		// No member found gives {"track":[]}, an empty array rather than an error.
		if(uu!=null){
			JSONObject obj = new JSONObject();
			obj.put("shareHolderNo", memberNo);
			obj.put("name", uu.getName());
			obj.put("fatherHusbandName", uu.getFather_husband_name());
			obj.put("address", uu.getAddress());
			obj.put("contactNo", uu.getContactNo());
			obj.put("latitude",uu.getLatitude());
			obj.put("longitude",uu.getLongitude());
			obj.put("photoPath", uu.getApplicant_photo());
			arr.add(obj);
		}
		mainobj.put("track",arr);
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
