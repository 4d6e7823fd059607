/*
 * Declares a serializable type with no fields or methods of its own.
 */
package main_package;

import java.io.Serializable;

public class incomeListInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
