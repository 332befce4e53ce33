/*
 * Drops Log4j events whose logger name is listed, whose message fully matches a configured regex,
 * or whose message contains a configured word, checked in that order; apply attaches one instance
 * to the root logger.
 */
package cc.nptr.logunspam.forge.filter;

import cc.nptr.logunspam.forge.util.ConfigHandler;

import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.filter.AbstractFilter;
import org.apache.logging.log4j.message.Message;

@Plugin(name = "Log4jFilter", category = "Core", elementType = "filter", printObject = true)
public final class Log4jFilter extends AbstractFilter {
	@Override
	public Result filter(LogEvent event) {
		// logger class name matched
		if (ConfigHandler.COMMON.classFilterWords.get().contains(event.getLoggerName())) {
			return Result.DENY;
		}

		Message message = event.getMessage();
		String formattedMessage = message.getFormattedMessage();

		// regexp filter matched
		for (String regexp : ConfigHandler.COMMON.regexpFilterWords.get()) {
			// Pattern.matches requires the whole message to match and compiles the pattern again
			// for every event.
			if (!regexp.isEmpty() && Pattern.matches(regexp, formattedMessage)) {
				return Result.DENY;
			}
		}

		// word filter matched
		for (String word : ConfigHandler.COMMON.commonFilterWords.get()) {
			if (!word.isEmpty() && formattedMessage.contains(word)) {
				return Result.DENY;
			}
		}

		// Events not denied return null, which is not DENY, so they pass this filter.
		return null;
	}

	public static void apply() {
		// The cast is needed because only the core Logger offers addFilter.
		Logger logger = (Logger) LogManager.getRootLogger();
		logger.addFilter(new Log4jFilter());
	}
}
