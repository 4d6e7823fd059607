/*
 * Shows and toggles the stored message status as a boolean: value2 is loaded from the
 * "message_status" entry when the view is built, and addMessage writes it back and reports the
 * result in a dialog.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;

@ManagedBean
@ViewScoped
public class SelectBooleanView implements Serializable {

	private boolean value1;
	private boolean value2;

	public SelectBooleanView()
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		
		String messageStatus = new DataBaseMethods().checkSMessageApiDetailFromTable("message_status", "", conn);
		// Only "active", in any letter case, turns the switch on; any other stored text shows it
		// off.
		if(messageStatus.equalsIgnoreCase("active")){
			value2=true;
		}
		else{
			value2=false;
		}
		
		try {conn.close();}catch(SQLException e) {e.printStackTrace();}
	}	
	
	
    public void addMessage() {
        String summary = value2 ? "Active" : "Inactive";
        String msgStatus="";
        if(value2){
        	msgStatus="active";
        }
        else{
        	msgStatus="inactive";
        }
        
        
    	// The value written is "active" or "inactive" according to value2, and the dialog text
    	// repeats the same word.
    	new DataBaseMethods().updateMessageStatus(msgStatus);
        FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_INFO, "Message Detail", "Message Has Been "+msgStatus+" Sucessfully from All Modules of The Software. Thank You!!! ");
        RequestContext.getCurrentInstance().showMessageInDialog(message);
    }

	public boolean isValue1() {
		return value1;
	}
	

	public void setValue1(boolean value1) {
		this.value1 = value1;
	}

	public boolean isValue2() {
		return value2;
	}




	public void setValue2(boolean value2) {
		this.value2 = value2;
	} 





}
