package oracle.sysman.emSDK.util.performance;

import org.apache.log4j.Category;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

/**
 * The log of elapsed times (category "em.performance"): log(start, end, message, level) writes
 * the message with the time between the two (milliseconds) at INFO, with the caller's stack
 * when the level is below currentStackTraceMode (the console's perfLogStackTraceLevel).
 */
public class PerformanceLog extends Logger
{
    /** Entries whose level is below this carry the stack of their caller; 0: none. */
    public static int currentStackTraceMode = 0;

    /**
     * LogManager calls this only for a name it does not know yet, which then becomes a
     * PerformanceLog.
     */
    private static final LoggerFactory s_factory = new LoggerFactory()
    {
        public Logger makeNewLoggerInstance(String name)
        {
            return new PerformanceLog(name);
        }
    };

    protected PerformanceLog(String name)
    {
        super(name);
    }

    /**
     * The performance log of the name.
     */
    public static Category getInstance(String name)
    {
        return LogManager.getLogger(name, s_factory);
    }

    public long getCurrentTime()
    {
        return System.currentTimeMillis();
    }

    public void log(long start, long end, String message, int stackTraceLevel)
    {
        // Checked first so that neither the text nor the Throwable is built when INFO is off.
        if (!isInfoEnabled())
            return;
        // The number follows the message directly: "load " and 250 give "load 250 ms". The caller
        // supplies any separating space.
        String text = message + (end - start) + " ms";
        // The test is strict, so with the default mode of 0 no level of 0 or above carries a
        // stack.
        if (stackTraceLevel < currentStackTraceMode)
            info(text, new Throwable("stack of the timed call"));
        else
            info(text);
    }
}
