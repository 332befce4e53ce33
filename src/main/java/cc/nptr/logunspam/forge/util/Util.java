/*
 * Decides whether a message is kept: false when it fully matches a configured regex or contains a
 * configured word, otherwise true.
 */
package cc.nptr.logunspam.forge.util;

import java.util.regex.Pattern;

public class Util {

	public static boolean shouldLog(String message) {
		// empty entries are skipped
		for (String regexp : ConfigHandler.COMMON.regexpFilterWords.get()) {
			if (!regexp.isEmpty() && Pattern.matches(regexp, message)) {
				return false;
			}
		}

		for (String word : ConfigHandler.COMMON.commonFilterWords.get()) {
			if (!word.isEmpty() && message.contains(word)) {
				return false;
			}
		}

		return true;
	}

}
