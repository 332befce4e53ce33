/*
 * Tests the three log filters against one shared set of filter words, which each test writes into
 * the static LogunspamFabric.COMMON before it runs: a logger-name list, a regular-expression list
 * and a plain-word list. The log4j filter is called directly on built events. The
 * java.util.logging filter answers through isLoggable. The System.out filter is judged by what
 * reaches a capturing stream placed beneath it. The last test runs onInitialize and checks all
 * three routes; System.out is restored in a finally block and the added handler is removed.
 */
package cc.nptr.logunspam.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.nptr.logunspam.fabric.filter.JavaFilter;
import cc.nptr.logunspam.fabric.filter.Log4jFilter;
import cc.nptr.logunspam.fabric.filter.SOutFilter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Filter.Result;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.impl.Log4jLogEvent;
import org.apache.logging.log4j.message.SimpleMessage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LogunspamFabricTest {

    @BeforeEach
    void config() {
        // Empty entries in every list must drop nothing.
        LogunspamFabric.COMMON.classFilterWords = List.of("com.example.NoisyLogger", "");
        // "Tick 42" matches this pattern as a whole and is dropped, while "Tick 42 took long"
        // matches only a prefix and passes, as the tests below assert.
        LogunspamFabric.COMMON.regexpFilterWords = List.of("Tick \\d+", "");
        LogunspamFabric.COMMON.commonFilterWords = List.of("spam", "");
    }

    private static LogEvent event(String loggerName, String message) {
        return Log4jLogEvent.newBuilder().setLoggerName(loggerName).setLoggerFqcn(Logger.class.getName())
                .setMessage(new SimpleMessage(message)).build();
    }

    private static Result filter(String loggerName, String message) {
        // A new filter is built for each call, so the result depends only on COMMON; a passing
        // event gives null, not ACCEPT.
        return new Log4jFilter().filter(event(loggerName, message));
    }

    /** What reaches the earlier System.out of two printed lines, one holding the word. */
    private static String reachingEarlierOut(Runnable install) {
        PrintStream original = System.out;
        ByteArrayOutputStream earlier = new ByteArrayOutputStream();
        // The capturing stream must already be System.out when install runs, since
        // SOutFilter.apply wraps whatever System.out is at that moment and passes lines down to
        // it.
        System.setOut(new PrintStream(earlier, true));
        try {
            install.run();
            System.out.println("some spam here");
            System.out.println("hello");
        } finally {
            System.setOut(original);
        }
        return earlier.toString();
    }

    @Test
    void log4jFilterDeniesLoggerClassWholeRegexpAndWord() {
        // The logger name equals a class entry exactly, so even the message "hello" is denied,
        // while the prefix "com.example" passes in the next test.
        assertEquals(Result.DENY, filter("com.example.NoisyLogger", "hello"));
        assertEquals(Result.DENY, filter("other", "Tick 42"));
        assertEquals(Result.DENY, filter("other", "some spam here"));
    }

    @Test
    void log4jFilterPassesPartialRegexpMatchAndOtherEvents() {
        assertNull(filter("other", "Tick 42 took long"));
        assertNull(filter("com.example", "hello"));
    }

    @Test
    void javaFilterDropsRecordsByWordAndWholeRegexp() {
        Filter filter = new JavaFilter();
        assertFalse(filter.isLoggable(new LogRecord(Level.INFO, "some spam here")));
        assertFalse(filter.isLoggable(new LogRecord(Level.INFO, "Tick 42")));
        assertTrue(filter.isLoggable(new LogRecord(Level.INFO, "Tick 42 took long")));
    }

    @Test
    void sOutFilterDropsPrintedLineHoldingWord() {
        // Only "hello" with its line separator reaches the capture, because "some spam here" holds
        // the word "spam".
        assertEquals("hello" + System.lineSeparator(), reachingEarlierOut(SOutFilter::apply));
    }

    @Test
    void onInitializeInstallsAllThreeFilters() {
        ByteArrayOutputStream julOut = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(julOut, new SimpleFormatter());
        // The handler sits on the root logger, so it receives records of the "game" logger later
        // and shows whether the filter from onInitialize dropped them.
        java.util.logging.Logger.getLogger("").addHandler(handler);
        assertEquals("hello" + System.lineSeparator(), reachingEarlierOut(() -> new LogunspamFabric().onInitialize()));

        // get() gives the root LoggerConfig, whose isFiltered consults the filter that
        // onInitialize attached there.
        LoggerConfig root = ((Logger) LogManager.getRootLogger()).get();
        assertTrue(root.isFiltered(event("other", "some spam here")));
        assertFalse(root.isFiltered(event("other", "hello")));

        // Records of a named logger reach the root logger's handlers.
        java.util.logging.Logger game = java.util.logging.Logger.getLogger("game");
        game.info("some spam here");
        game.info("hello");
        // StreamHandler buffers its output, so without flush julOut could still be empty and the
        // "hello" check would fail.
        handler.flush();
        java.util.logging.Logger.getLogger("").removeHandler(handler);
        assertFalse(julOut.toString().contains("some spam here"));
        assertTrue(julOut.toString().contains("hello"));
    }
}
