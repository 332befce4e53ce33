/*
 * Holds the mod identifier and a shared Log4j logger named after it.
 */
package cc.nptr.logunspam;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Logunspam {
	public static final String MOD_ID = "logunspam";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);
}
