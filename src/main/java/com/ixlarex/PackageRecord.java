/*
 * Serializable so lists of them can pass as the "packageList2" Intent extra.
 */
package com.ixlarex;

import java.io.Serializable;

public class PackageRecord implements Serializable {
	
	public String packageName;
	public String cause;
}
