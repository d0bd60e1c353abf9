package oracle.sysman.vdg;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * <code>VdgDebug</code> This class is used for performing trace operation.
 * <p>
 */
public class VdgDebug
{
    public static int traceLevel = 15;
    public static boolean debugOn = true;
    public static boolean traceOn = true;
    /**
     * Defaults to true when the property is absent. Only the exact text "true", in any case,
     * enables it.
     */
    private static boolean gwTraceEnabled_ = Boolean.valueOf(System.getProperty("oms.vdg.trace_enabled","true")).booleanValue();

    /**
     * Initializes trace level from user property. If the property is not
     * defined, level is set to the default level.
     * <p>
     */
    public static void initTraceLevel()
    {
        int traceLevel = 0;
        int TRACEDefaultLevel = 5;
        // Absent or any value other than "true" disables VxxtTRACE output.
        boolean tracingEnabled = Boolean.getBoolean("TRACING.ENABLED");
        VxxtTRACE.traceEnabled(tracingEnabled);
        traceLevel = Integer.getInteger("TRACING.LEVEL", TRACEDefaultLevel).intValue();
        VxxtTRACE.setTraceLevel(traceLevel);
    }

    /**
     * Provides the API to trace the contents.
     * <p>
     * @param content Contents to be traced.
     * @param traceOn traceOn flag
     * @param level trace level on which the content to be traced.
     */
    public static void trace(String content, boolean traceOn, int level)
    {
        int tracePkgLevel = 0;
        boolean tracingLevelSupported = false;
        // Cases 4, 15 and 16 fall through on purpose: they set the supported flag and then share
        // the level assignment with 2 and 3. Any other level is traced at 15.
        switch (level) {
        case 4:
        case 15:
        case 16:
            tracingLevelSupported = true;
        case 2:
        case 3:
            tracePkgLevel = level;
            break;
        default:
            // tracingLevelSupported is always false here, so the check always passes.
            if(!tracingLevelSupported)
            tracePkgLevel = 15;
        }
        // Levels 4, 15 and 16 are traced even when gateway tracing is disabled. error() and warn()
        // use level 4, so they always reach VxxtTRACE.
        if(gwTraceEnabled_ || tracingLevelSupported)
        VxxtTRACE.out("VDG--- " + content, tracePkgLevel);
    }

    /**
     * Trace method provided for info level traces. This method will internally
     * call trace method.
     * <p>
     * @param content String to be traced.
     */
    public static void trace(String content)
    {
        if(gwTraceEnabled_)
        trace(content, false, 3);
    }

    /**
     * TraceCode method provided for Code level traces. This method will
     * internally call trace method.
     * <p>
     * @param content String buffer for content to be traced.
     */
    public static void traceCode(String content)
    {
        if(gwTraceEnabled_)
        trace(content, false, 2);
    }

    /**
     * Method used for tracing error traces.
     * <p>
     * @param content String to be traced.
     */
    public static void error(String content)
    {
        trace("** ERROR: " + content, true, 4);
    }

    /**
     * Method used for tracing warning traces.
     * <p>
     * @param content String to be traced.
     */
    public static void warn(String content)
    {
        trace("*  WARNING: " + content, true, 4);
    }
}
