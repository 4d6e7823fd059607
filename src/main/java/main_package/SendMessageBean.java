/*
 * Backs a messaging page whose recipients come either from a record list chosen by type or from
 * numbers typed with commas between them. checkList takes the branch id from the session, sets the
 * page flags, and for list types fills pList; the rows the user ticks arrive in multipleRows. send
 * and sendOtherMsg queue messages through DataBaseMethods only while the "Message Module" setting
 * is "active", while sendWhatsApp sends to each ticked row directly. checkBalanceEnglish shows the
 * reply of a configured balance URL.
 */
package main_package;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="sendMessage")
@ViewScoped
public class SendMessageBean implements Serializable
{
	/**
	 * checkList sets show to true and makes other and showList opposites, so the page shows either
	 * the typed-number input or the record table.
	 */
	boolean showList=false,other=false,show=false;
	String selectType,typeMessage;
	String contactList;
	String selectLanguage;
	boolean showHindi=false,showEnglish=true;
	ArrayList<LoanInfo> pList;
	ArrayList<LoanInfo> multipleRows;
	/**
	 * Looked up once at construction and attached to every message this bean queues.
	 */
	String userId;
	DataBaseMethods db=new DataBaseMethods();
	int branchId;
	public SendMessageBean()
	{
		userId=db.userId();
	}
	
	public void checkList()
	{
		
		FacesContext ctx = FacesContext.getCurrentInstance();
		HttpSession ss1 = (HttpSession)ctx.getExternalContext().getSession(true);
		// Unboxing the attribute requires "branchId" to be stored in the session as an Integer.
		branchId=(int) ss1.getAttribute("branchId");
		show=true;
		// selectType must be set from the page before this runs; "-1" means numbers will be typed
		// by hand.
		if(selectType.equals("-1"))
		{
			other=true;
			showList=false;
		}
		else
		{
			other=false;
			showList=true;
			// Matching ignores case; "-2" loads share holders, and an unmatched value keeps the
			// previous pList.
			if(selectType.equalsIgnoreCase("personalloan"))
				pList=db.personalLoanList(branchId,"All", "unpaid", "-1","");
			else if(selectType.equalsIgnoreCase("vechicleloan"))
				pList=db.vehicleLoanList(branchId, "All");
			else if(selectType.equalsIgnoreCase("propertyloan"))
				pList=db.propertyLoanList(branchId, "All");
			else if(selectType.equalsIgnoreCase("grouploan"))
				pList=db.groupLoanList(branchId, "All");
			else if(selectType.equalsIgnoreCase("-2"))
				pList=	db.shareHolderListForMsg(branchId);
		}

	}
	
	
	public String send()
	{
		FacesContext ctx = FacesContext.getCurrentInstance();
		HttpSession ss1 = (HttpSession)ctx.getExternalContext().getSession(true);
		branchId=(int) ss1.getAttribute("branchId");
		// multipleRows must be set by the page; with no rows ticked a prompt is added and "" is
		// returned.
		if(multipleRows.size()>0)
		{
			Connection conn=DataBaseConnection.JAVAConnection();
			// One read of the setting decides for the whole batch: all ticked rows are queued, or
			// none are.
			String check=db.checkStatusInMessageSettingTable("Message Module");
			if(check.equals("active"))
			{
				for(LoanInfo ll:multipleRows)
					db.runMessageUrl(branchId, ll.getContactNo(), typeMessage, userId, "pending",conn);
				// Reports the row count, such as "2 Message Send Sucessfully" for two rows,
				// without checking each send's result.
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage((multipleRows.size()+" Message Send Sucessfully")));
			}
			else
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
			// The one connection used for the batch is closed whichever branch ran.
			try
			{
				conn.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
			return "sendMessage.xhtml";
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Contact no from List."));
			return "";
		}
			
	
	}
	
	/**
	 * Skips both the session branch lookup and the module check that send performs; all rows share
	 * one connection.
	 */
	public void sendWhatsApp()
	{
		if(multipleRows.size()>0)
		{
			Connection conn=DataBaseConnection.JAVAConnection();
			for(LoanInfo ll:multipleRows)
				db.runWhatsAppDirect( ll.getContactNo(), typeMessage,conn);	
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage((multipleRows.size()+" Message Send Sucessfully")));
			try
			{
				conn.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}	
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Contact no from List."));
		}
	
	}
	
	
	/**
	 * Opens and closes a separate connection for every entry in the typed list.
	 */
	public String sendOtherMsg()
	{
		FacesContext ctx = FacesContext.getCurrentInstance();
		HttpSession ss1 = (HttpSession)ctx.getExternalContext().getSession(true);
		branchId=(int) ss1.getAttribute("branchId");
		String contactNo=null;
		boolean check=false;
		// Example: "0123456789,98765" gives two entries; only the first, at exactly ten characters
		// after trimming, is sent. Letters of the right length would also pass, since only length
		// is tested.
		String []cList=contactList.split(",");
		
		for(int i=0;i<cList.length;i++)
		{
			Connection conn=DataBaseConnection.JAVAConnection();
			if(cList[i].trim().length()==10)
			{
				contactNo=cList[i].trim();
				check=true;
			}
			// Resetting check after each send keeps a short entry from reusing the last valid
			// number in contactNo.
			if(check)
			{
				// Checked again for each valid number; once it is not "active", earlier numbers
				// remain sent and the method stops with "".
				String checkStatus=db.checkStatusInMessageSettingTable("Message Module");
				if(checkStatus.equals("active"))
				{
					db.runMessageUrl(branchId, contactNo, typeMessage, userId, "pending",conn);
					check=false;
				}
				else
				{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
					try
					{
						conn.close();
					}
					catch (SQLException e)
					{
						e.printStackTrace();
					}
					return "";
				}
			}
			try
			{
				conn.close();
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
			
		}
		// Shown after the loop whether or not any entry was long enough to send.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message Sent Sucessfully"));
		return "sendMessage.xhtml";
	}
	
	/**
	 * Looks up "balance_url" in the message API settings and shows whatever that URL returns
	 * inside the message; a failed fetch leaves the count blank.
	 */
	public void checkBalanceEnglish()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		String balanceApi=db.checkSMessageApiDetailFromTable("balance_url", "", conn);
		String output = getUrlContents(balanceApi);
		FacesContext fc = FacesContext.getCurrentInstance();
		fc.addMessage(null, new FacesMessage("You have "+output+" message left "));
		try
		{
			conn.close();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Appends every line of the response with a trailing "\n". Exceptions are printed, not thrown,
	 * so the result is whatever text arrived before the failure, often empty.
	 */
	private static String getUrlContents(String theUrl)
    {
        StringBuilder content = new StringBuilder();
 
        // many of these calls can throw exceptions, so i've just
        // wrapped them all in one try/catch statement.
        try
        {
            // create a url object
            URL url = new URL(theUrl);
 
            // create a urlconnection object
            URLConnection urlConnection = url.openConnection();
 
            // wrap the urlconnection in a bufferedreader
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
 
            String line;
 
            // read from the urlconnection via the bufferedreader
            while ((line = bufferedReader.readLine()) != null)
            {
                content.append(line + "\n");
            }
            bufferedReader.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return content.toString();
    }

	public boolean isShowList()
	{
		return showList;
	}

	public void setShowList(boolean showList)
	{
		this.showList = showList;
	}

	public ArrayList<LoanInfo> getpList() {
		return pList;
	}

	public void setpList(ArrayList<LoanInfo> pList) {
		this.pList = pList;
	}

	public String getSelectType() {
		return selectType;
	}

	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	public String getTypeMessage()
	{
		return typeMessage;
	}

	public void setTypeMessage(String typeMessage)
	{
		this.typeMessage = typeMessage;
	}

	public boolean isOther()
	{
		return other;
	}

	public void setOther(boolean other)
	{
		this.other = other;
	}

	public String getContactList()
	{
		return contactList;
	}

	public void setContactList(String contactList)
	{
		this.contactList = contactList;
	}

	public String getSelectLanguage()
	{
		return selectLanguage;
	}

	public void setSelectLanguage(String selectLanguage)
	{
		this.selectLanguage = selectLanguage;
	}

	public boolean isShowHindi()
	{
		return showHindi;
	}

	public void setShowHindi(boolean showHindi)
	{
		this.showHindi = showHindi;
	}

	public boolean isShowEnglish()
	{
		return showEnglish;
	}

	public void setShowEnglish(boolean showEnglish)
	{
		this.showEnglish = showEnglish;
	}

	public ArrayList<LoanInfo> getMultipleRows() {
		return multipleRows;
	}

	public void setMultipleRows(ArrayList<LoanInfo> multipleRows) {
		this.multipleRows = multipleRows;
	}

	public boolean isShow()
	{
		return show;
	}

	public void setShow(boolean show)
	{
		this.show = show;
	}


}
