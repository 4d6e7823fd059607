/*
 * Backing bean for editing the firm details of the branch whose id is in the session. The
 * constructor loads that branch's record into companyDetail for the page to edit. update
 * optionally stores an uploaded QR image through makeProfile, checks the member age limit, then
 * saves through updateCompanyDetail. Every outcome returns to the same page with a message.
 */
package basic_package;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.primefaces.model.UploadedFile;

@ManagedBean(name="updateCompanyDetail")
@ViewScoped
public class UpdateCompanyDetailBean implements Serializable
{
    UserInfo companyDetail;
    DataBaseMethods dbm=new DataBaseMethods();
    int branchId;
     public String qrPhotoPath;
    UploadedFile qrPhoto;
    DataBaseMethods obj= new DataBaseMethods();
    public UpdateCompanyDetailBean() 
    {
        HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The cast unboxes an Integer, so a missing session or branchId attribute throws here.
        branchId=(int)ss.getAttribute("branchId");
        companyDetail=dbm.firmDetails(branchId);
    }
    public String update()
    {
        // Without an upload, qrPhotoPath keeps whatever value the page bound to it, possibly null,
        // and that value is what gets saved.
        if (qrPhoto != null && qrPhoto.getSize() > 0) {
            qrPhotoPath=qrPhoto.getFileName();
             System.out.println(qrPhotoPath + "ss");
             qrPhotoPath.split("\\.");
             // The image is written before the age check, so an update refused for its age limit
             // still leaves the uploaded file stored.
             obj.makeProfile(qrPhoto, qrPhotoPath);
            
        }
        // The accepted range is 60 to 100 inclusive, e.g. 59 and 101 are refused while 60 and 100
        // pass.
        if (companyDetail.getMemberAgeLimit() < 60 || companyDetail.getMemberAgeLimit() > 100) {
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Member Age must be Between 60 to 100 years!!!"));
        return "updateCompanyDetail.xhtml";
    }
        int i=dbm.updateCompanyDetail(companyDetail, branchId,qrPhotoPath);
          // The save result is treated as a row count, and 0 or less shows the error message.
          if(i>0)
        {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Detail update Successfully!!!"));
            return "updateCompanyDetail.xhtml";
        }
        else{
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
        }
        return "updateCompanyDetail.xhtml";
       
    }

    public UserInfo getCompanyDetail() {
        return companyDetail;
    }

    public void setCompanyDetail(UserInfo companyDetail) {
        this.companyDetail = companyDetail;
    }

    public String getQrPhotoPath() {
        return qrPhotoPath;
    }

    public void setQrPhotoPath(String qrPhotoPath) {
        this.qrPhotoPath = qrPhotoPath;
    }

    

    public UploadedFile getQrPhoto() {
        return qrPhoto;
    }

    public void setQrPhoto(UploadedFile qrPhoto) {
        this.qrPhoto = qrPhoto;
    }

  
    
}
