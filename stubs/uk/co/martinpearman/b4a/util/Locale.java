// Stand-in for the util library's Locale wrapper.
package uk.co.martinpearman.b4a.util;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Locale extends AbsObjectWrapper<java.util.Locale> {
	public void Initialize2(String language, String country) {
		setObject(new java.util.Locale(language, country));
	}
}
