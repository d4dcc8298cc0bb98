package logging;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.f_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.velberia.adblock.MainApplication;

/**
 * The VPN's debug log: lines go to an in-memory buffer and to a file in the files directory, which
 * the support screen mails. It also keeps the VPN's state for that mail: the DNS servers of the
 * running session, counters and the relay's last step.
 */
public final class Logger2 {

    private static final String TAG = "Logger2";

    /** Longest in-memory log kept, in characters; older text is dropped. */
    private static final int BUFFER_LIMIT = 64 * 1024;

    private static final Logger2 INSTANCE = new Logger2();

    /** The running BlockService, null while it is stopped. */
    public Context context;

    public int requestCount;
    public int blockCount;

    /** Host addresses of the DNS servers routed into the running tunnel. */
    public final ArrayList<String> dnsAddresses = new ArrayList<>();

    /** Last step of the packet relay: 1 read, 2 to 6 the DNS handling stages. */
    public volatile int stage;

    /** The in-memory log. */
    public final StringBuilder buffer = new StringBuilder();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    /** The log file in the app's files directory. */
    public static String getLogFilePath() {
        return new File(MainApplication.instance.getFilesDir(), "vpn_log.txt").getPath();
    }

    /** Writes a line; callers check the debug-log switch first. */
    public void log(String message) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + message;
        Log.d(TAG, message);
        synchronized (buffer) {
            buffer.append(line).append('\n');
            if (buffer.length() > BUFFER_LIMIT) {
                buffer.delete(0, buffer.length() - BUFFER_LIMIT);
            }
        }
        try (FileWriter writer = new FileWriter(getLogFilePath(), true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "log file not written", e);
        }
    }

    /** Writes a line only while the debug-log switch is on. */
    public void logInfo(String message) {
        Context ctx = context != null ? context : MainApplication.instance;
        if (ctx != null && f_2.B(ctx)) {
            log(message);
        }
    }

    /** Writes the exception with its stack trace. */
    public static void logException(Exception e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        INSTANCE.log(trace.toString());
    }

    /** The VPN state in a few lines, for the debug mail. */
    public String describeState() {
        return "stage=" + stage + " requests=" + requestCount + " blocked=" + blockCount
                + " dns=" + dnsAddresses + " running=" + (context != null);
    }
}
