/*
 * Builds a one-entry JSON description of an app, holding a display name and a logo path, from the
 * `packageName` request parameter. The constructor does all the work as soon as the view-scoped
 * bean is created. It matches the package name against a fixed chain of names, takes the logo base
 * path from the database, and stores the serialized result in `json`. `renderJson` then writes
 * that stored string as the whole HTTP response, so it relies on the constructor having already
 * run.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Exposed to pages as `myNidhiFirstJson`; being view scoped, the constructor runs once per view,
 * so the request parameters seen at creation fix the output.
 */
@ManagedBean(name="myNidhiFirstJson")
@ViewScoped
public class MyNidhiFirstJsonBean implements Serializable {
	
	/**
	 * Serialized JSON text of the form {"track":[{"appName":..., "logoPath":...}]}; set once by
	 * the constructor and read by `renderJson` and `getJson`.
	 */
	String json;

	/**
	 * Declares `ParseException`, but no step in the body parses text; only runtime failures such
	 * as a failed database call can escape.
	 */
	public MyNidhiFirstJsonBean() throws ParseException{
		
		// Reads parameters from the request that first causes this bean to be built; later
		// requests in the same view do not recompute the JSON.
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		
		String packageName = params.get("packageName");
		
		//-----------------
		//Parent Json Object
		JSONObject mainobj = new JSONObject();
		//Json Array
		JSONArray arr = new JSONArray();
		//Json Object for making Array...
		JSONObject obj = new JSONObject();
		
		
		// Both values are overwritten by every branch of the chain below, including the final
		// fallback, so neither stays empty.
		String appName="";
		String logoName="";
		
		// Matching uses `equalsIgnoreCase`, so a package name sent in upper or mixed case selects
		// the same client; the first branch that matches wins and later branches are not
		// evaluated.
		if(packageName.equalsIgnoreCase("com.sunlog.nbfc.soft")){
			appName="Example Client 01";
			logoName="sunlog_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.apaar.fin.soft")){
			appName="Example Client 02";
			logoName="apaarfin_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.finazone.micro.soft")){
			appName="Example Client 03";
			logoName="finazone_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.rkrise.micro.soft")){
			appName="Example Client 04";
			logoName="rkrise_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.gwit.demo.soft")){
			appName="Micro Demo";
			logoName="garg-1.png";
		}else if(packageName.equalsIgnoreCase("com.royal.micro.soft")){
			appName="Example Client 05";
			logoName="royal_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.dmf.micro.soft")){
			appName="Example Client 06";
			logoName="dmf_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.umid.micro.soft")){
			appName="Example Client 07";
			logoName="umidmicro_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.tamanna.micro.soft")){
			appName="Example Client 08";
			logoName="tamanna_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.sudershana.micro.soft")){
			appName="Example Client 09";
			logoName="sudershana_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.finko.micro.soft")){
			appName="Example Client 10";
			logoName="finko_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.nagana.micro.soft")){
			appName="Example Client 11";
			logoName="nagana_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.kuber.micro.soft")){
			appName="Example Client 12";
			logoName="kubermicro_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.vinayak.micro.soft")){
			appName="Example Client 13";
			logoName="vinayak_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.hanumat.micro.soft")){
			appName="Example Client 14";
			logoName="hanumat_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.dhaka.micro.soft")){
			appName="Example Client 15";
			logoName="dhaka_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.surnath.micro.soft")){
			appName="Example Client 16";
			logoName="surnath_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.radiance.micro.soft")){
			appName="Example Client 17";
			logoName="radiance_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.ssmicro.micro.soft")){
			appName="Example Client 18";
			logoName="garg_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.gainpay.micro.soft")){
			appName="Example Client 19";
			logoName="gainpay_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.gargwebinfotech.micro.soft")){
			appName="Example Client 20";
			logoName="gargwebinfotech_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.trp.micro.soft")){
			appName="Example Client 21";
			logoName="trp_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.skfsoft.micro.soft")){
			appName="Example Client 22";
			logoName="skfsoft_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.gkfcmicro.micro.soft")){
			appName="Example Client 23";
			logoName="gkfc_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.silverrock.micro.soft")){
			appName="Example Client 24";
			logoName="silverrock_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.delight.micro.soft")){
			appName="Example Client 25";
			logoName="delight_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.coinsoft.micro.soft")){
			appName="Example Client 26";
			logoName="coinsoft_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.devkripa.micro.soft")){
			appName="Example Client 27";
			logoName="devkripa_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.mk.micro.soft")){
			appName="Example Client 28";
			logoName="mk_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.devkripa.micro.soft")){
			appName="Example Client 27";
			logoName="devkripa_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.satveera.micro.soft")){
			appName="Example Client 29";
			logoName="satveera_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.ssmfi.micro.soft")){
			appName="Example Client 30";
			logoName="ssmfi_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.vandana.micro.soft")){
			appName="Example Client 31";
			logoName="vandana_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.ssmfi.micro.soft")){
			appName="Example Client 30";
			logoName="ssmfi_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.vasuprada.micro.soft")){
			appName="Example Client 32";
			logoName="vasuprada_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.dhaka.micro.soft")){
			appName="Example Client 33";
			logoName="dhaka_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.gainpaymf.micro.soft")){
			appName="Example Client 34";
			logoName="gainpay_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.vibhu.micro.soft")){
			appName="Example Client 35";
			logoName="suncity_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.divyaguru.micro.soft")){
			appName="Example Client 36";
			logoName="divyaguru_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.divyamicro.micro.soft")){
			appName="Example Client 37";
			logoName="divyaguru_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.uvajagriti.micro.soft")){
			appName="Example Client 38";
			logoName="divyaguru_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.chakrapani.micro.soft")){
			appName="Example Client 39";
			logoName="chakrapani_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.bgsfc.micro.soft")){
			appName="Example Client 40";
			logoName="bg_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.bhawana.micro.soft")){
			appName="Example Client 41";
			logoName="bhawana_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.sooryavansh.micro.soft")){
			appName="Example Client 42";
			logoName="bhawana_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.sooryavansh.micro.soft")){
			appName="Example Client 42";
			logoName="bhawana_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.suncity.micro.soft")){
			appName="Example Client 43";
			logoName="suncity_logo.jpg";
		}else if(packageName.equalsIgnoreCase("com.parmar.micro.soft")){
			appName="Example Client 44";
			logoName="parmar_logo.jpg";
		}
		else if(packageName.equalsIgnoreCase("com.toppers.micro.soft")){
			appName="Example Client 45";
			logoName="toppers_logo.jpg";
		}
		else{
			// Fallback for any unrecognised package name: an unknown name such as "x.y.z" yields
			// appName "Nidhi App" with logo file demo.png.
			appName="Nidhi App";
			logoName="demo.png";
		}
		// `JSONObject` from json-simple is a `HashMap`, so key order in the output text is not
		// fixed.
		obj.put("appName", appName);
		
		//Getting Database Connection
		Connection conn=DataBaseConnection.JAVAConnection();
		
		// The logo URL is the base path from `fileViewPathDetail` joined to the file name with
		// "/"; for example a base of "/files" and the fallback logo give "/files/demo.png". The
		// connection must still be open here, which is why it is closed only afterwards.
		obj.put("logoPath", new DataBaseMethods().fileViewPathDetail(conn) + "/" + logoName);
		
		//Closing Database Connection
		try {
			// Closes the connection opened above; a failure to close is only printed and does not
			// stop the JSON from being built.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// The response always holds exactly one element in the `track` array.
		arr.add(obj);
		
		mainobj.put("track", arr);
		
		// Fixes the response text now; later changes to the JSON objects would not affect `json`.
		json=mainobj.toJSONString();	
	}
		
	/**
	 * Intended as an action that replaces normal page output: it sends the prebuilt `json` with a
	 * JSON content type and UTF-8 encoding.
	 */
	public void renderJson() throws IOException {
		FacesContext fc = FacesContext.getCurrentInstance();
		ExternalContext ec = fc.getExternalContext();
		
		ec.setResponseContentType("application/json");
		ec.setResponseCharacterEncoding("UTF-8");
		ec.getResponseOutputWriter().write(json);
		// Tells JSF the response is finished, so no view is rendered after the JSON and the output
		// is not mixed with page markup.
		fc.responseComplete();
	}

	public String getJson() {
		return json;
	}
	
	public void setJson(String json) {
		this.json = json;
	}
	
}
