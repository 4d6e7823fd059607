/*
 * Backs a view-scoped JSF page that shows and replaces five app slider images. On construction the
 * bean loads the five stored slide paths through DataBaseMethods, and the page binds uploads to
 * the docNphoto fields and paths to the docNPath fields through the accessors. updateDocument
 * saves each acceptable upload under a fixed slideN name, writes all five paths back in one call
 * and posts a global FacesMessage with the outcome. Slots without an acceptable upload keep the
 * path loaded earlier.
 */
package basic_package;

import java.io.File;
import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.primefaces.model.UploadedFile;

@ManagedBean(name="appSlider")
@ViewScoped
public class AppSliderBean implements Serializable
{
	UploadedFile doc1photo;
	UploadedFile doc2photo;
	UploadedFile doc3photo;
	UploadedFile doc4photo;
	UploadedFile doc5photo;
	String doc1Path;
	String doc2Path;
	String doc3Path;
	String doc4Path;
	String doc5Path;
	DataBaseMethods obj = new DataBaseMethods();
	UserInfo info = new UserInfo();

	/**
	 * Loading here fills the paths before the page first reads them; because the bean is
	 * view-scoped, this runs once per view rather than on every postback.
	 */
	public AppSliderBean()
	{
		viewDocument();
		
	}
	public void viewDocument()
	{
		info=obj.appSlideDetails();
		doc1Path = info.getDoc1Path();
		doc2Path = info.getDoc2Path();
		doc3Path = info.getDoc3Path();
		doc4Path = info.getDoc4Path();
		doc5Path = info.getDoc5Path();
		
	}
	/**
	 * All five slots follow the same steps; a rejected or absent upload writes no file and leaves
	 * that slot's path unchanged.
	 */
	public void updateDocument()
	{
		// Each slide image is accepted only if non-empty and smaller than 1 MB
		if (doc1photo != null && doc1photo.getSize()>0 && doc1photo.getSize()<1024*1024 && hasPlainExtension(doc1photo.getFileName())) 
	    {
			doc1Path = doc1photo.getFileName();
			 String[] exten = doc1Path.split("\\.");
	         // Only the text after the last dot is kept, so "photo.final.png" becomes "slide1.png"
	         // and "readme" becomes "slide1"; "a." also gives "slide1", since split drops trailing
	         // empty strings.
	         doc1Path = "slide1"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
			obj.makeProfile(doc1photo, doc1Path);
		}
		if (doc2photo != null && doc2photo.getSize()>0 && doc2photo.getSize()<1024*1024 && hasPlainExtension(doc2photo.getFileName())) 
	    {
			doc2Path = doc2photo.getFileName();
			 String[] exten = doc2Path.split("\\.");
	         doc2Path = "slide2"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
			obj.makeProfile(doc2photo, doc2Path);
		}
		if (doc3photo != null && doc3photo.getSize()>0 && doc3photo.getSize()<1024*1024 && hasPlainExtension(doc3photo.getFileName())) 
	    {
			doc3Path = doc3photo.getFileName();
			 String[] exten = doc3Path.split("\\.");
	         doc3Path = "slide3"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
			obj.makeProfile(doc3photo, doc3Path);
		}
		if (doc4photo != null && doc4photo.getSize()>0 && doc4photo.getSize()<1024*1024 && hasPlainExtension(doc4photo.getFileName())) 
	    {
			doc4Path = doc4photo.getFileName();
			 String[] exten = doc4Path.split("\\.");
	         doc4Path = "slide4"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
			obj.makeProfile(doc4photo, doc4Path);
		}
		if (doc5photo != null && doc5photo.getSize()>0 && doc5photo.getSize()<1024*1024 && hasPlainExtension(doc5photo.getFileName())) 
	    {
			doc5Path = doc5photo.getFileName();
			 String[] exten = doc5Path.split("\\.");
	         doc5Path = "slide5"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
			obj.makeProfile(doc5photo, doc5Path);
		}
		// All five paths are sent even when only some slots changed, so untouched slots are
		// rewritten with the values viewDocument loaded.
		int i = obj.updateAppSliderDetail(doc1Path, doc2Path, doc3Path, doc4Path, doc5Path);
		// Only a count above 1 reports success; a return of 0 or 1 shows the error message.
		if(i>1)
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("App Slider Updated Successfully"));
		}
		else
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Error in Slider Upload"));
		}
	}

	/**
	 * Names without a dot pass; otherwise the last dot-separated segment must equal File.getName
	 * of itself, which rejects a segment containing a path separator, e.g. "x.png/y" gives "png/y"
	 * against "y" and fails.
	 */
	private static boolean hasPlainExtension(String fileName)
	{
		String[] parts = fileName.split("\\.");
		return parts.length < 2 || new File(parts[parts.length - 1]).getName().equals(parts[parts.length - 1]);
	}

	public UploadedFile getDoc1photo() {
		return doc1photo;
	}
	public void setDoc1photo(UploadedFile doc1photo) {
		this.doc1photo = doc1photo;
	}
	public UploadedFile getDoc2photo() {
		return doc2photo;
	}
	public void setDoc2photo(UploadedFile doc2photo) {
		this.doc2photo = doc2photo;
	}
	public UploadedFile getDoc3photo() {
		return doc3photo;
	}
	public void setDoc3photo(UploadedFile doc3photo) {
		this.doc3photo = doc3photo;
	}
	public UploadedFile getDoc4photo() {
		return doc4photo;
	}
	public void setDoc4photo(UploadedFile doc4photo) {
		this.doc4photo = doc4photo;
	}
	public UploadedFile getDoc5photo() {
		return doc5photo;
	}
	public void setDoc5photo(UploadedFile doc5photo) {
		this.doc5photo = doc5photo;
	}
	public String getDoc1Path() {
		return doc1Path;
	}
	public void setDoc1Path(String doc1Path) {
		this.doc1Path = doc1Path;
	}
	public String getDoc2Path() {
		return doc2Path;
	}
	public void setDoc2Path(String doc2Path) {
		this.doc2Path = doc2Path;
	}
	public String getDoc3Path() {
		return doc3Path;
	}
	public void setDoc3Path(String doc3Path) {
		this.doc3Path = doc3Path;
	}
	public String getDoc4Path() {
		return doc4Path;
	}
	public void setDoc4Path(String doc4Path) {
		this.doc4Path = doc4Path;
	}
	public String getDoc5Path() {
		return doc5Path;
	}
	public void setDoc5Path(String doc5Path) {
		this.doc5Path = doc5Path;
	}
	
}
