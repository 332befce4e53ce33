/*
 * Drops Log4j events by checking each one against three lists in LogunspamFabric.COMMON: an exact
 * logger name, a regex over the whole formatted message, or a plain substring. apply attaches one
 * instance to the root logger.
 */
package cc.nptr.logunspam.fabric.filter;

import cc.nptr.logunspam.fabric.LogunspamFabric;

import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.filter.AbstractFilter;

@Plugin(name = "Log4jFilter", category = "Core", elementType = "filter", printObject = true)
public final class Log4jFilter extends AbstractFilter {

    @Override
    public Result filter(LogEvent event) {

        // The logger name must equal a list entry exactly, with no partial match.
        if(LogunspamFabric.COMMON.classFilterWords.contains(event.getLoggerName())) return Result.DENY;

        String s = event.getMessage().getFormattedMessage();

      // Pattern.matches must match the whole message, so a regex of "foo" denies only the message
      // "foo" and not "foo bar".
      for (String regex: LogunspamFabric.COMMON.regexpFilterWords) {
          if(regex.isEmpty()) continue;
          if(Pattern.matches(regex,s)) return Result.DENY;
      }

      for (String word: LogunspamFabric.COMMON.commonFilterWords) {
          // An empty word is contained in every string and would deny every message, so it is
          // skipped.
          if(word.isEmpty()) continue;
          if(s.contains(word)) return Result.DENY;
      }

      return null;

    }

    public static void apply() {
        ((Logger) LogManager.getRootLogger()).addFilter(new Log4jFilter());
    }
}
