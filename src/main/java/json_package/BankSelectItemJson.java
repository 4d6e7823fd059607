/*
 * Returns the bank name choices as JSON label and value pairs. The constructor fetches the
 * SelectItem list through one short-lived connection, closes it, and then maps each item into the
 * json field. renderJson writes that string as the response. No request parameter affects the
 * result.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "bankSelectItemJson")
@ViewScoped
public class BankSelectItemJson implements Serializable {
	String json;
	DataBaseMethods db = new DataBaseMethods();
	Date searchDate;
	ArrayList<SelectItem> bankList;

	public BankSelectItemJson() throws ParseException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext extContext = facesContext.getExternalContext();
		// The parameter map is fetched but never read.
		extContext.getRequestParameterMap();
		
		
		Connection conn = DataBaseConnection.JAVAConnection();
		bankList = db.bankNameSelectItemList(conn);
		
		// Closing here comes before serialization, which uses only the returned list. A close
		// failure is printed and does not stop the JSON from being built.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();

		// An empty list yields {"track":[]}. Each item becomes an object with bankLabel and
		// bankValue, and the value object is placed in it as is.
		if (bankList.size() > 0) {
			for (SelectItem uu : bankList) {
				JSONObject obj = new JSONObject();
				obj.put("bankLabel", uu.getLabel());
				obj.put("bankValue", uu.getValue());
					arr.add(obj);
				
			}

		}
		mainobj.put("track", arr);

		this.json = mainobj.toJSONString();

	}

	public void renderJson() throws IOException {

		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(this.json);
		facesContext.responseComplete();

	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

}
