/*
 * Opens printable HR policy pages. Five boolean flags choose which pages, and print sends one
 * window.open script per true flag through the PrimeFaces RequestContext.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "hrPolicy")
@ViewScoped
public class hrPolicyBean implements Serializable {
	/**
	 * Each flag selects one print page, from printChildLabour.xhtml for printOne to
	 * printSexualHarassment.xhtml for printFive.
	 */
	public boolean printOne;
	public boolean printTwo;
	public boolean printThree;
	public boolean printFour;
	public boolean printFive;
	
	/**
	 * The flags are checked independently in a fixed order, so several pages can open from one
	 * call and none open when all are false. The flags stay set after printing, so a later call in
	 * the same view opens the same pages again unless they are cleared.
	 */
	public void print() {

		if (printOne) {
			RequestContext.getCurrentInstance().execute("window.open('printChildLabour.xhtml')");
		} 
		if(printTwo) {
			RequestContext.getCurrentInstance().execute("window.open('printHr.xhtml')");
		}
		if (printThree) {
			RequestContext.getCurrentInstance().execute("window.open('printCodeOfConduct.xhtml')");
		}
		if(printFour) {
			RequestContext.getCurrentInstance().execute("window.open('printPfEsic.xhtml')");
		}
		if (printFive) {
			RequestContext.getCurrentInstance().execute("window.open('printSexualHarassment.xhtml')");
		}
	}
	public boolean isPrintOne() {
		return printOne;
	}
	public void setPrintOne(boolean printOne) {
		this.printOne = printOne;
	}
	public boolean isPrintTwo() {
		return printTwo;
	}
	public void setPrintTwo(boolean printTwo) {
		this.printTwo = printTwo;
	}
	public boolean isPrintThree() {
		return printThree;
	}
	public void setPrintThree(boolean printThree) {
		this.printThree = printThree;
	}
	public boolean isPrintFour() {
		return printFour;
	}
	public void setPrintFour(boolean printFour) {
		this.printFour = printFour;
	}
	public boolean isPrintFive() {
		return printFive;
	}
	public void setPrintFive(boolean printFive) {
		this.printFive = printFive;
	}
	
	
}
