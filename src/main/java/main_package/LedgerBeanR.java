/*
 * A serializable class with only a serialVersionUID and no fields or methods.
 */
package main_package;

import java.io.Serializable;

public class LedgerBeanR implements Serializable{
	
	private static final long serialVersionUID=1L;
}
