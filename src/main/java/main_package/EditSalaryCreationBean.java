/*
 * Registers an empty serializable managed bean named "editSalary", holding no state.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;

@ManagedBean(name = "editSalary")
public class EditSalaryCreationBean implements Serializable {
}
