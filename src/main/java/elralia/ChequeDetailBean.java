/*
 * Holds the date, amount and payee of a cheque to be printed, with the date defaulting to now and
 * the payee taken from a HeaderBean's name. printDetail() puts the three values in the session and
 * opens the print page in a new browser window.
 */
package elralia;

import java.io.Serializable;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.HeaderBean;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "chequeDetail")
@ViewScoped
public class ChequeDetailBean implements Serializable {

    Date chequeDate;
    double chequeAmount;
    String payName = "";

    public ChequeDetailBean() {

        chequeDate = new Date();
        HeaderBean header = new HeaderBean();
        // The payee is only a default and can be changed through setPayName before printing.
        payName = header.getName();
    }

    public void printDetail() {
        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The new window is a separate request, so the values are handed over through the session
        // rather than this view-scoped bean.
        session.setAttribute("chequeDate", chequeDate);
        session.setAttribute("chequeAmount", chequeAmount);
        session.setAttribute("payName", payName);

        // Runs as client-side JavaScript once the current ajax response arrives.
        RequestContext.getCurrentInstance().execute("window.open('printChequeDetail.xhtml')");
    }

    public Date getChequeDate() {
        return chequeDate;
    }

    public String getPayName() {
        return payName;
    }

    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public double getChequeAmount() {
        return chequeAmount;
    }

    public void setChequeAmount(double chequeAmount) {
        this.chequeAmount = chequeAmount;
    }
}
