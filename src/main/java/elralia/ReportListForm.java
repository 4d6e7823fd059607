/*
 * An empty serializable class with no fields or methods; it carries only its serialVersionUID.
 */
package elralia;

import java.io.Serializable;

public class ReportListForm implements Serializable {

	private static final long serialVersionUID = 1L;
}
