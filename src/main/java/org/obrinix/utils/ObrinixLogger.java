/*
 * Logs a message and exception at SEVERE on the logger "org.obrinix".
 */
package org.obrinix.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ObrinixLogger {

	public static void error(String message, Exception e) {
		Logger.getLogger("org.obrinix").log(Level.SEVERE, message, e);
	}
}
