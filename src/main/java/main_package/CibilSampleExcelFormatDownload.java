/*
 * Serves the bundled CONSUMER_FORMAT.xls template from the web application's /image folder as a
 * PrimeFaces file download. The constructor prepares one stream, and each getFile call returns the
 * prepared content while opening a fresh stream for the next download.
 */
package main_package;

import java.io.InputStream;
import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

@ManagedBean(name="cibilSampleExcelFormat")
@ViewScoped
public class CibilSampleExcelFormatDownload implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	StreamedContent file;
	
	public CibilSampleExcelFormatDownload() 
	{
    	// getResourceAsStream returns null if the file is not in the deployed web content.
    	InputStream stream = FacesContext.getCurrentInstance().getExternalContext().getResourceAsStream("/image/CONSUMER_FORMAT.xls");
		file = new DefaultStreamedContent(stream,"image/xls","CONSUMER_FORMAT.xls");
	}
	
	public StreamedContent getFile() 
	{
		// An InputStream can be read only once, so the prepared content is returned and a new one
		// is set up first; a second download in the same view then gets an unread stream.
		StreamedContent current = file;
		InputStream stream = FacesContext.getCurrentInstance().getExternalContext().getResourceAsStream("/image/CONSUMER_FORMAT.xls");
		file = new DefaultStreamedContent(stream,"image/xls","CONSUMER_FORMAT.xls");
		return current;
	}

	public void setFile(StreamedContent file) 
	{
		this.file = file;
	}
	
}
