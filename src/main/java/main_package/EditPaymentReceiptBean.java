/*
 * Backs a view-scoped JSF page that edits an existing deposit payment receipt. The constructor
 * loads the selected receipt and user from the HTTP session into editable fields that the page
 * binds to. updateReceipt checks the edited amount against the user's remaining payable total,
 * leaving out this receipt's own old amount, before saving through DataBaseMethods. It reports
 * each result as a FacesMessage and returns a navigation outcome.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="editPaymentReceipt")
@ViewScoped
public class EditPaymentReceiptBean implements Serializable
{
         DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
 	/**
 	 * Receipt being edited; its id is read again at update time.
 	 */
 	PaymentReceiptInfo selectedReceipt;
	UserInfo user_info;
	Date date , cheque_date;
	String bank_name , cheque_no , payment_mode ,id , user_no;
	boolean value2;
	/**
	 * oldAmount stays at the loaded amount so the paid total can exclude it; amount holds the
	 * edited value.
	 */
	double amount , penalty , oldAmount;
	
	public String updateReceipt()
	{
		 Connection conn = null;
                 conn = DataBaseConnection.JAVAConnection();
		id = selectedReceipt.getId();
		// The payable total depends on the user number and on the scheme type of the session user.
		double paybleAmount  = obj.checkForPaymentReceipt(user_no , user_info.getScheme_type());
		double paidAmount = obj.paidAmountByUser(user_no ,conn) ;
		// Removing the old amount lets the receipt be re-valued, e.g. paid 6000 including this
		// 2000 receipt leaves 4000 against the payable total.
		paidAmount = paidAmount - oldAmount;
                // Any exception from closing is swallowed, including one raised when
                // JAVAConnection returned null.
                try
                {
                    conn.close();
                }
                catch(Exception e)
                {
                    
                }
		if(paybleAmount > paidAmount)
		{
			// The raw difference is used without rounding, both in the comparison and in the
			// message below.
			double remainingAmount = paybleAmount - paidAmount;
			if(remainingAmount >= amount)
			{
				// A result of 1 or more counts as success and leads to the manageDepositEmi
				// outcome; the other paths return an empty outcome with a message.
				int n = obj.updateReceipt(id,amount,date,cheque_no,cheque_date,bank_name,penalty);
				if(n >= 1)
				{
					FacesContext fc = FacesContext.getCurrentInstance();
		   			fc.addMessage(null, new FacesMessage("Receipt Updated Successfully"));
		   			return "manageDepositEmi";
				}
				else
				{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		   			return "";
				}
			}
			else
			{
				FacesContext fc = FacesContext.getCurrentInstance();
	   			fc.addMessage(null, new FacesMessage("Unsuccessfull Transaction... "
						+ "You Have To Pay Only "+remainingAmount));
	   			return "";
			}
		}
		else
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Either You Have Paid All Installments Or Lesser Amount Than Installment Is To Be Paid..."));
			return "";
		}
	}

	public EditPaymentReceiptBean()
	{
		// getSession(false) will not create a session, so one must already hold the "selected" and
		// "user" attributes.
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		selectedReceipt = (PaymentReceiptInfo)ss.getAttribute("selected");
		user_info = (UserInfo)ss.getAttribute("user");
		
		payment_mode = selectedReceipt.getPayment_mode();
		// Only value2 depends on the mode; the cheque fields below are copied whatever the payment
		// mode.
		if(payment_mode.equals("cheque"))
		{
			value2 = true;
		}
		else
		{
			value2 = false;
		}
		
		user_no = selectedReceipt.getUser_no();
		amount = selectedReceipt.getAmount();
		oldAmount = selectedReceipt.getAmount();
		date = selectedReceipt.getDate();
		cheque_no = selectedReceipt.getCheque_no();
		// Reads the receipt's cheque_date field directly rather than through a getter, so that
		// field must stay visible within the package.
		cheque_date = selectedReceipt.cheque_date;
		bank_name = selectedReceipt.getBank_name();
		penalty = selectedReceipt.getPenalty();
	}
	
	public boolean isValue2()
	{
		return value2;
	}

	public void setValue2(boolean value2)
	{
		this.value2 = value2;
	}

	public String getPayment_mode()
	{
		return payment_mode;
	}

	public void setPayment_mode(String payment_mode)
	{
		this.payment_mode = payment_mode;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getUser_no()
	{
		return user_no;
	}

	public void setUser_no(String user_no)
	{
		this.user_no = user_no;
	}

	public PaymentReceiptInfo getSelectedReceipt()
	{
		return selectedReceipt;
	}

	public void setSelectedReceipt(PaymentReceiptInfo selectedReceipt)
	{
		this.selectedReceipt = selectedReceipt;
	}

	public UserInfo getUser_info()
	{
		return user_info;
	}

	public void setUser_info(UserInfo user_info)
	{
		this.user_info = user_info;
	}

	public String getBank_name()
	{
		return bank_name;
	}

	public void setBank_name(String bank_name)
	{
		this.bank_name = bank_name;
	}

	public String getCheque_no()
	{
		return cheque_no;
	}

	public void setCheque_no(String cheque_no)
	{
		this.cheque_no = cheque_no;
	}

	public double getAmount()
	{
		return amount;
	}

	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	public double getPenalty()
	{
		return penalty;
	}

	public void setPenalty(double penalty)
	{
		this.penalty = penalty;
	}

	public Date getDate()
	{
		return date;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public Date getCheque_date()
	{
		return cheque_date;
	}

	public void setCheque_date(Date cheque_date)
	{
		this.cheque_date = cheque_date;
	}
}
