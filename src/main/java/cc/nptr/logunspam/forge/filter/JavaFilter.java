package cc.nptr.logunspam.forge.filter;

import cc.nptr.logunspam.forge.util.Util;

import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class JavaFilter implements Filter {
	@Override
	public boolean isLoggable(LogRecord record) {
		// getMessage returns the raw text, so java.util.logging parameters are not substituted
		// before matching.
		String message = record.getMessage();
		return Util.shouldLog(message);
	}

	public static void apply() {
		// The root logger's handlers publish records from every logger; setFilter replaces any
		// filter already set on them.
		for (Handler handler : Logger.getLogger("").getHandlers()) {
			handler.setFilter(new JavaFilter());
		}
	}
}
