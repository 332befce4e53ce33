package cc.nptr.logunspam.fabric.filter;

import cc.nptr.logunspam.fabric.util.Util;

import java.io.PrintStream;

public class SOutFilter extends PrintStream {

    public SOutFilter(PrintStream out) {
        super(out, true);
    }

    @Override
    public void println(String x) {
        // Lines that pass go on to the stream that was System.out before.
        if(Util.shouldLog(x)) super.println(x);
    }

    public static void apply() {
        System.setOut(new SOutFilter(System.out));
    }
}
