/*
 * Returns the full record of one shareholder as JSON, chosen by the request parameter
 * shareholderNo. The constructor checks the parameter, opens a connection and gets a UserInfo from
 * DataBaseMethods.allShareHoldersForView. It copies that record's fields into a nested
 * "shareholder" object and stores the serialized text in json. renderJson later sends that text as
 * the entire response.
 */
package jsonPackage;

import java.io.IOException;
import java.sql.Connection;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONObject;

@ManagedBean(name = "myNidhiShareholderData")
@ViewScoped
public class MyNidhiShareholderDataJson {
    /**
     * Serialized response set by every path of the constructor and written by renderJson.
     */
    private String json;

    public MyNidhiShareholderDataJson() {
        JSONObject mainobj = new JSONObject();
        Connection conn = null;
        try {
            // A new DataBaseMethods instance is made for each bean and used only for the lookup
            // below.
            DataBaseMethods dbm = new DataBaseMethods();

            Map<String, String> params = FacesContext.getCurrentInstance()
                    .getExternalContext().getRequestParameterMap();

            String shareholderNo = params.get("shareholderNo");
            // Missing or blank values return early with status error. Unlike a blank value, a
            // padded one is not trimmed, so " 12" is passed to the lookup exactly as received.
            if (shareholderNo == null || shareholderNo.trim().equals("")) {
                mainobj.put("status", "error");
                mainobj.put("message", "shareholderNo is required");
                this.json = mainobj.toJSONString();
                // The finally block still runs on this return, but conn is null at this point, so
                // nothing is closed.
                return;
            }

            conn = DataBaseConnection.JAVAConnection();
            // A fresh UserInfo is passed in and the returned reference replaces it. A null return
            // selects the not-found branch below.
            UserInfo ui = new UserInfo();
            ui = dbm.allShareHoldersForView(shareholderNo, ui);

            // The success response holds only the "shareholder" key and no status key. A client
            // must test for status "error" or for the presence of shareholder.
            if (ui != null) {
                JSONObject obj = new JSONObject();

                // Keys mostly mirror the getter names and mix snake_case with camelCase, for
                // example office_application_no next to strOffcDate, so clients depend on these
                // exact spellings.
                obj.put("id", ui.getId());
                obj.put("address", ui.getAddress());
                obj.put("office_application_no", ui.getOffice_application_no());
                // office_date, dob and nominee_dob are sent as toString text, or as "" when null.
                // Their str companions (strOffcDate, strdob, strNomDate) are copied as given.
                obj.put("office_date", ui.getOffice_date() != null ? ui.getOffice_date().toString() : "");
                obj.put("strOffcDate", ui.getStrOffcDate());
                obj.put("shareHolderNo", ui.getShareHolderNo());
                obj.put("first_applicantName", ui.getFirst_applicantName());
                obj.put("dob", ui.getDob() != null ? ui.getDob().toString() : "");
                obj.put("strdob", ui.getStrdob());
                obj.put("father_husband_name", ui.getFather_husband_name());
                obj.put("guardian_name", ui.getGuardian_name());
                obj.put("guardian_relation", ui.getGuardian_relation());
                obj.put("status", ui.getStatus());
                // This key is upper case, "PAN", unlike the keys around it.
                obj.put("PAN", ui.getPAN());
                obj.put("bank_accountNo", ui.getBank_accountNo());
                obj.put("bank_name", ui.getBank_name());
                obj.put("branch", ui.getBranch());
                obj.put("contactNo", ui.getContactNo());
                obj.put("nominee_name", ui.getNominee_name());
                obj.put("centerCode", ui.getCenterCode());
                obj.put("nominee_fatherName", ui.getNominee_fatherName());
                obj.put("nominee_motherName", ui.getNominee_motherName());
                obj.put("occupation", ui.getOccupation());
                obj.put("bankIfsc", ui.getBankIfsc());
                obj.put("nomineeBankName", ui.getNomineeBankName());
                obj.put("appCheque", ui.getAppCheque());
                obj.put("uniqueId", ui.getUniqueId());
                obj.put("altMobileNo", ui.getAltMobileNo());
                obj.put("nominee_relation", ui.getNominee_relation());
                obj.put("nomRelation", ui.getNomRelation());
                obj.put("nominee_dob", ui.getNominee_dob() != null ? ui.getNominee_dob().toString() : "");
                obj.put("strNomDate", ui.getStrNomDate());
                obj.put("nominee_address", ui.getNominee_address());
                obj.put("nomBankBranch", ui.getNomBankBranch());
                obj.put("nomBankAccNo", ui.getNomBankAccNo());
                obj.put("nomBankIfscCode", ui.getNomBankIfscCode());
                obj.put("nomMobileNo", ui.getNomMobileNo());
                // Share counts and amounts are passed through unconverted, so their JSON form
                // follows whatever type the getters return.
                obj.put("noOfShare", ui.getNoOfShare());
                obj.put("shareAmount", ui.getShareAmount());
                obj.put("totalAmount", ui.getTotalAmount());
                obj.put("category", ui.getCategory());
                obj.put("perAddress", ui.getPerAddress());
                obj.put("crNo", ui.getCrNo());
                obj.put("payMode", ui.getPayMode());
                obj.put("relation", ui.getRelation());
                obj.put("g1C", ui.getG1C());
                // The photo, sign, form and doc1Path to doc11Path values are copied as UserInfo
                // holds them; no files are read here.
                obj.put("applicant_photo", ui.getApplicant_photo());
                obj.put("signPhoto", ui.getSignPhoto());
                obj.put("formPhoto", ui.getFormPhoto());
                obj.put("doc1Path", ui.getDoc1Path());
                obj.put("doc2Path", ui.getDoc2Path());
                obj.put("doc3Path", ui.getDoc3Path());
                obj.put("doc4Path", ui.getDoc4Path());
                obj.put("doc5Path", ui.getDoc5Path());
                obj.put("doc6Path", ui.getDoc6Path());
                obj.put("doc7Path", ui.getDoc7Path());
                obj.put("doc8Path", ui.getDoc8Path());
                obj.put("doc9Path", ui.getDoc9Path());
                obj.put("doc10Path", ui.getDoc10Path());
                obj.put("doc11Path", ui.getDoc11Path());
                obj.put("bankNameCheque", ui.getBankNameCheque());
                obj.put("chequeNo", ui.getChequeNo());
                obj.put("transferFrom", ui.getTransferFrom());
                // Comes from the boolean-style getter isDisable rather than a get method.
                obj.put("disable", ui.isDisable());
                obj.put("voterId", ui.getVoterId());
                obj.put("rationNo", ui.getRationNo());
                obj.put("dlNo", ui.getDlNo());
                obj.put("electBill", ui.getElectBill());
                obj.put("resCert", ui.getResCert());
                // The getters getgCheque and gettBill keep a lower-case letter after "get", and
                // the keys are gCheque and tBill.
                obj.put("gCheque", ui.getgCheque());
                obj.put("tBill", ui.gettBill());
                obj.put("transferBank", ui.getTransferBank());
                obj.put("transferToBankName", ui.getTransferToBankName());
                obj.put("gender", ui.getGender());
                obj.put("maritalStatus", ui.getMaritalStatus());
                obj.put("keyPersonName", ui.getKeyPersonName());
                obj.put("keyPersonRelation", ui.getKeyPersonRelation());
                obj.put("telephoneIndicator", ui.getTelephoneIndicator());
                obj.put("noOfDependent", ui.getNoOfDependent());
                obj.put("religion", ui.getReligion());
                obj.put("stateCode", ui.getStateCode());
                obj.put("pinCode", ui.getPinCode());
                // Each Label key is sent next to its plain key, for example maritalStatus and
                // maritalStatusLabel, and both are copied unchanged.
                obj.put("maritalStatusLabel", ui.getMaritalStatusLabel());
                obj.put("keyPersonRelationLabel", ui.getKeyPersonRelationLabel());
                obj.put("telephoneIndicatorLabel", ui.getTelephoneIndicatorLabel());
                obj.put("religionLabel", ui.getReligionLabel());
                obj.put("stateCodeLabel", ui.getStateCodeLabel());
                obj.put("city", ui.getCity());
                obj.put("cityName", ui.getCityName());
                obj.put("email", ui.getEmail());
                obj.put("qualification", ui.getQualification());
                obj.put("referenceBy", ui.getReferenceBy());
                obj.put("remark", ui.getRemark());
                obj.put("title", ui.getTitle());
                obj.put("monthlyIncome", ui.getMonthlyIncome());
                obj.put("nomAadhar", ui.getNomAadhar());
                obj.put("nomPan", ui.getNomPan());
                obj.put("brideFhname", ui.getBrideFhname());
                obj.put("brideMname", ui.getBrideMname());
                obj.put("brideAddress", ui.getBrideAddress());
                obj.put("brideBusiness", ui.getBrideBusiness());
                obj.put("brideBusinessPlace", ui.getBrideBusinessPlace());
                obj.put("brideMobileNo", ui.getBrideMobileNo());
                obj.put("brideRemark", ui.getBrideRemark());
                obj.put("centerId", ui.getCenterId());
                obj.put("nomTitle", ui.getNomTitle());
                obj.put("nomGender", ui.getNomGender());
                // latitude and longitude are copied without formatting or range checks.
                obj.put("latitude", ui.getLatitude());
                obj.put("longitude", ui.getLongitude());

                // Nests the record under "shareholder" instead of merging its fields into the
                // top-level object.
                mainobj.put("shareholder", obj);
            } else {
                // A null lookup result gives status error with message "Shareholder not found" and
                // no shareholder key.
                mainobj.put("status", "error");
                mainobj.put("message", "Shareholder not found");
            }

        } catch (Exception e) {
            e.printStackTrace();
            mainobj.put("status", "error");
            // getMessage may be null; json-simple then writes "message": null.
            mainobj.put("message", e.getMessage());
        }finally {
            // Closes the connection opened above whether the lookup found a record, missed or
            // threw; a failure to close is only printed.
            try {
                if(conn!=null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the finally block, so the found, not-found and exception paths all store
        // their result here; the early-return path has already set json.
        this.json = mainobj.toJSONString();
    }

    /**
     * Writes json unchanged as UTF-8 JSON and marks the response complete, so JSF renders no view
     * afterwards.
     */
    public void renderJson() throws IOException {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();

        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json);
        facesContext.responseComplete();
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
