/*
 * Registers a member from an app request and reports the outcome as JSON. The constructor reads
 * every form field from the request parameters. It writes each non-empty encoded image to a PNG
 * file named after the mobile number, parses the two dates and passes everything to
 * DataBaseMethods.regRequest. A positive result triggers sendMessage, which sends a confirmation
 * text only when the message setting for its module is active. The outcome is kept in json as a
 * one-element array, which renderJson writes to the response, so construction must come first.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="regRequestApp")
@ViewScoped
public class RegRequestFromAppJsonBean implements Serializable
{
    /**
     * Response body built by the constructor, e.g. [{"st":"Request Sent Successfully"}], and
     * written unchanged by renderJson.
     */
    String json;
    
    /**
     * Stored image file names; each stays null when its parameter is missing or empty, and that
     * null is what regRequest receives.
     */
    String memberPhotoPath;
    String signPhotoPath;
    String formPhotoPath;
    
    String doc1Path;
    String doc2Path;
    String doc3Path;
    String doc4Path;
    String doc5Path;
    String doc6Path;
    String doc7Path;
    String doc8Path;
    
    String aadharFrontDoc9Path;
    String aadharBackDoc10Path;
    
    String aadharFrontDoc1Path;
    String voterIdFrontDoc3Path;
    
    String aadharBackDoc01Path;
    String voterIdBackDoc03Path;
    
    /**
     * Used by sendMessage for the setting check, the firm lookup and the send; the constructor
     * calls regRequest on a separate DataBaseMethods instance.
     */
    DataBaseMethods obj=new DataBaseMethods();
    /**
     * Set in the constructor and read again by sendMessage to find the firm name, so it must be
     * assigned before sendMessage runs.
     */
    int branchId;

    /**
     * Reads the registration request parameters, stores the uploaded images
     * and saves the request.
     * @throws ParseException 
     */
    public RegRequestFromAppJsonBean() throws ParseException 
    {
               
        // All work, including file writes and the database insert, happens while the bean is being
        // constructed from the current request.
        FacesContext fc = FacesContext.getCurrentInstance();
        Map<String, String> params = fc.getExternalContext().getRequestParameterMap();
        
        System.out.println(params);
        String regDate = params.get("reg_date");
        String name = params.get("name");
        String fatherName = params.get("father_name");
        String relation = params.get("relation");
        String dob = params.get("dob");
        String mobileNo = params.get("mobile_no");
        String address = params.get("address");
        String nomineeName = params.get("nominee_name");
        String nomineeRelation = params.get("nominee_relation");
        String memberShipFees = params.get("memberShipFees");
        String userId = params.get("userId");
        String gender = params.get("gender");
        String uniqueId = params.get("uniqueId");
        String voterId = params.get("voterId");
        String maritalStatus = params.get("maritalStatus");
        
        String memberPhoto = params.get("memberPhoto");
        String signPhoto = params.get("signPhoto");
        String formPhoto = params.get("formPhoto");
        String aadharFrontDoc1 = params.get("aadharFrontDoc1");
        String doc2 = params.get("doc2");
        String voterIdFrontdoc3 = params.get("voterIdFrontdoc3");
        String doc4 = params.get("doc4");
        String doc5 = params.get("doc5");
        String doc6 = params.get("doc6");
        String doc7 = params.get("doc7");
        String doc8 = params.get("doc8");
        String aadharBackDoc01 = params.get("aadharBackDoc01");
        String voterIdBackDoc03 = params.get("voterIdBackDoc03");
        
        String panNo = params.get("panNo");
        String rationCardNo = params.get("rationCardNo");
        String center = params.get("center");
        String latitude = params.get("latitude");
        String longitude = params.get("longitude");
        
        String area = params.get("area");
        String business = params.get("business");
        String businessPlace = params.get("businessPlace");
        String caste = params.get("caste");
        String bankName = params.get("bankName");
        String bankAccountNo = params.get("bankAccountNo");
        String bankBranch = params.get("bankBranch");
        String bankIfsc = params.get("bankIfsc");
        
        String branchStr = params.get("branchId");
        System.out.println("branch in string is:" +branchStr);
        // Integer.valueOf throws NumberFormatException when branchId is absent or not numeric,
        // which stops construction before any image file is written.
        branchId = Integer.valueOf(branchStr);
        
        // The mobile number becomes part of every image file name below, so a value containing a
        // slash, a backslash or ".." is rejected before anything is written.
        if(mobileNo != null && (mobileNo.contains("/") || mobileNo.contains("\\") || mobileNo.contains("..")))
        {
            throw new IllegalArgumentException("Invalid mobile number");
        }
        
        // Each image follows the same pattern: null or empty means no file. Otherwise the string
        // goes to ConvertStringtoImage with the name prefix + mobile number + ".png", e.g.
        // memberPhoto9876543210.png, so repeated requests for one number produce the same names.
        if(!(memberPhoto == null || memberPhoto.equalsIgnoreCase("")))
        {
            memberPhotoPath = "memberPhoto" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(memberPhoto, memberPhotoPath); 
        }    
        
        if(!(signPhoto == null || signPhoto.equalsIgnoreCase("")))
        {
            signPhotoPath = "signPhoto" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(signPhoto, signPhotoPath);
        }
        
        if(!(formPhoto == null || formPhoto.equalsIgnoreCase("")))
        {
            formPhotoPath = "formPhoto" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(formPhoto, formPhotoPath);
        }
        
        if(!(aadharFrontDoc1 == null || aadharFrontDoc1.equalsIgnoreCase("")))
        {
            // The Aadhaar front image is stored with the prefix doc1, e.g. doc19876543210.png.
            aadharFrontDoc1Path = "doc1" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(aadharFrontDoc1, aadharFrontDoc1Path);
        }
        
        if(!(doc2 == null || doc2.equalsIgnoreCase("")))
        {
            doc2Path = "doc2" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(doc2, doc2Path);
        }
        
        if(!(voterIdFrontdoc3 == null || voterIdFrontdoc3.equalsIgnoreCase("")))
        {
            voterIdFrontDoc3Path = "doc3" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(voterIdFrontdoc3, voterIdFrontDoc3Path);
        }
        
        if(!(doc4 == null || doc4.equalsIgnoreCase("")))
        {
            doc4Path = "doc4" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(doc4, doc4Path);
        }
        
        if(!(doc5 == null || doc5.equalsIgnoreCase("")))
        {
            doc5Path = "doc5" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(doc5, doc5Path);
        }
        
        if(!(doc6 == null || doc6.equalsIgnoreCase("")))
        {
            doc6Path = "doc6" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(doc6, doc6Path);
        }
        
        if(!(doc7 == null || doc7.equalsIgnoreCase("")))
        {
            doc7Path = "doc7" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(doc7, doc7Path);
        }
        
        if(!(doc8 == null || doc8.equalsIgnoreCase("")))
        {
            doc8Path = "doc8" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(doc8, doc8Path);
        }
        
        if(!(aadharBackDoc01 == null || aadharBackDoc01.equalsIgnoreCase("")))
        {
            // The stored prefixes here are aadharFrontDoc9 and, below, aadharBackDoc10, e.g.
            // aadharFrontDoc99876543210.png; code that locates these files must use these prefixes
            // rather than the parameter names.
            aadharBackDoc01Path = "aadharFrontDoc9" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(aadharBackDoc01, aadharBackDoc01Path);
        }
        
        if(!(voterIdBackDoc03 == null || voterIdBackDoc03.equalsIgnoreCase("")))
        {
            voterIdBackDoc03Path = "aadharBackDoc10" + mobileNo + ".png"; 
            ConvertStringtoImage.convertStringtoImage(voterIdBackDoc03, voterIdBackDoc03Path);
        }
        
        // Both dates must be dd/MM/yyyy, e.g. 05/03/2021. A mismatch throws ParseException out of
        // the constructor after the images are already written. The formatter is lenient by
        // default, so 31/02/2021 becomes 03/03/2021.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        
        Date regDateDt=formatter.parse(regDate);
        Date dobDt=formatter.parse(dob);
        
       // Arguments are matched to regRequest by position, and most are Strings, so a swapped pair
       // still compiles and is stored in the wrong columns.
       int i= new DataBaseMethods().regRequest( branchId, regDateDt, name, fatherName, relation,
           dobDt,  mobileNo, address, nomineeName, nomineeRelation, memberPhotoPath, 
           aadharFrontDoc1Path, doc2Path, voterIdFrontDoc3Path,doc4Path, doc5Path,
           userId, gender, uniqueId, voterId, maritalStatus, signPhotoPath, formPhotoPath,
           doc6Path, doc7Path, doc8Path, memberShipFees, panNo, rationCardNo, center, latitude,
           longitude, area, business, businessPlace, caste, bankName, bankAccountNo, bankBranch, bankIfsc,
           aadharBackDoc01Path,voterIdBackDoc03Path);
       System.out.println("iiiiiiiii"+i);
        JSONObject obj=new JSONObject();
        JSONArray arr=new JSONArray();
        obj=new JSONObject();
        String status = "";
        
        // The result is read as a count: 1 or more gives the success status and sends the text
        // message, while 0 or less gives the failure status and sends nothing.
        if(i>=1)
        {
            status = "Request Sent Successfully";
            sendMessage(mobileNo);
        }
        else
        {
            status = "Something went wrong.";
        }
        
        obj.put("st", status);
        arr.add(obj);

        json=arr.toJSONString();                 //Convert to string
    }
    
    /**
     * Opens its own connection for runMessageUrl and closes it at the end. When the setting is not
     * "active", a FacesMessage is added instead; it does not appear in the JSON result.
     */
    private void sendMessage(String mobileNo) 
    {
          Connection conn=DataBaseConnection.JAVAConnection();
        String check=obj.checkStatusInMessageSettingTable("Pay Loan Emi By App");  //module name
        if(check.equals("active"))
        {
            UserInfo uu = obj.firmDetails(branchId);
            // The message includes the firm name found for branchId.
            String typeMessage="Thank You for Submit Your Detail For Verification. "+uu.getName()+" Will Contact ASAP. ";
            obj.runMessageUrl(0,mobileNo,typeMessage,"System", "pedning",conn);          
        }
        else
        {
             FacesContext.getCurrentInstance()
             .addMessage(null, new FacesMessage("Message For This Module is not Active."
             + " Please Go to In Master Setting Module and Active Message For This Module."));
        }
        
        // Reached on both branches, so the connection is closed whether or not a message was sent.
        try {
            conn.close();
        } catch (SQLException e) 
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes json as a UTF-8 application/json body, then calls responseComplete so JSF does not
     * render the page after it.
     */
    public void renderJson() throws IOException
   {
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
