package cc.nptr.logunspam.fabric.filter;

import cc.nptr.logunspam.fabric.util.Util;

import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class JavaFilter implements Filter {

    @Override
    public boolean isLoggable(LogRecord record) {
        // Takes the raw message before parameter substitution, so patterns match the template
        // text.
        return Util.shouldLog(record.getMessage());
    }

    public static void apply() {
        // A logger's own filter skips records of its child loggers, so the root handlers filter.
        for (Handler h: Logger.getLogger("").getHandlers()) h.setFilter(new JavaFilter());
    }
}
