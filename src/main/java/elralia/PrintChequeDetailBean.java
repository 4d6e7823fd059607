/*
 * Prepares cheque-printing fields from the session: the date, the amount and the payee name. The
 * constructor turns the amount into a whole number and its upper-case words, and writes the date
 * as spaced single digits for a cheque's date boxes.
 */
package elralia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="printChequeDetail")
@ViewScoped
public class PrintChequeDetailBean implements Serializable{

	Date chequeDate;
	int chequeAmount;
	 String payName;
	 String strChequeDate = "";
	String amountInWord;
	
	public PrintChequeDetailBean() {
		
		SimpleDateFormat dateObj = new SimpleDateFormat("dd-MM-yyyy");
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		chequeDate = (Date)ss.getAttribute("chequeDate");
		double i =  (Double) ss.getAttribute("chequeAmount"); 
		payName = (String)ss.getAttribute("payName");
		// Casting the Double to int drops the fraction, so 1250.75 becomes 1250, and the words are
		// built from 1250.
		chequeAmount = (int) i;
		DataBaseReportMethods drm = new DataBaseReportMethods();
		amountInWord = drm.numberToWords(chequeAmount).toUpperCase();
		String dt = dateObj.format(chequeDate);
		// Splitting the dd-MM-yyyy text on "-" and rejoining it gives the eight digits ddMMyyyy.
		String[] arr = dt.split("-");
		String newStr = arr[0]+arr[1]+arr[2];
		// Each digit is followed by one space, so eight digits give a 16-character string ending
		// in a space. The field starts as "" so the first concatenation does not begin with
		// "null".
		for (int j = 0; j < newStr.length(); j++) {
			strChequeDate = strChequeDate + newStr.substring(j, j+1)+" ";
		}
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getStrChequeDate() {
		return strChequeDate;
	}

	public void setStrChequeDate(String strChequeDate) {
		this.strChequeDate = strChequeDate;
	}

	public String getAmountInWord() {
		return amountInWord;
	}

	public void setAmountInWord(String amountInWord) {
		this.amountInWord = amountInWord;
	}

	public int getChequeAmount() {
		return chequeAmount;
	}

	public void setChequeAmount(int chequeAmount) {
		this.chequeAmount = chequeAmount;
	}
	
	
}
