/*
 * Declares a view-scoped JSF managed bean with no fields or methods.
 */
package ElbeNex;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean(name="")
@ViewScoped
public class hdfcManageEmandateBean {
}
