/*
 * LinePrinter that writes each line with println to output: mode 0 treats it as a PrintStream, and
 * any other mode as a PrintWriter. The caller must pair mode with the matching type, or the cast
 * throws ClassCastException.
 */
package composite;

import printing.LinePrinter;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamPrinter extends LinePrinter {

    public final Object output;
    public final int mode;

    public StreamPrinter(final Object object, final int mode) {
        super();
        this.mode = mode;
        this.output = object;
    }

    @Override
    public void printLine(final String line) {
        switch (mode) {
            case 0: {
                PrintStream s = (PrintStream) output;
                s.println(line);
                break;
            }
            default: {
                PrintWriter s = (PrintWriter) output;
                s.println(line);
                break;
            }
        }
    }
}
