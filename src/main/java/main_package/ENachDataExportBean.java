/*
 * View-scoped JSF bean registered as end, declaring no fields or methods.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name = "end")
@ViewScoped
public class ENachDataExportBean implements Serializable {
}
