/*
 * Declares a view-scoped bean named pll that holds a database helper; its constructor and
 * profitLossList method contain no statements.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "pll")
@ViewScoped

public class ProfitAndLoss2PrintBean implements Serializable {

    private static final long serialVersionUID = 1L;
    DataBaseMethodRahul dbr = new DataBaseMethodRahul();

    public ProfitAndLoss2PrintBean() {

    }

    public void profitLossList() {

    }

}
