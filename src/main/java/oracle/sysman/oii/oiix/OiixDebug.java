/*
 * Writes diagnostic lines to standard error, each gated by a system property. The message methods
 * check oracle.installer.debug on every call, while the time, memory and disk flags are read once
 * when the class loads, so setting them later has no effect. printStartTimeMsg and printEndTimeMsg
 * share s_startTime, so an end call measures from the latest start call.
 */
package oracle.sysman.oii.oiix;

import java.io.File;
import java.util.Vector;

/**
 * Debug output of the installer, on standard error: messages (with the oracle.installer.debug
 * setting), and time, memory and disk use at steps (the oracle.installer.printTime,
 * printMemory, printDiskUsage settings).
 */
public class OiixDebug
{
    public static final boolean PRINT_TIME = Boolean.getBoolean("oracle.installer.printTime");
    public static final boolean PRINT_MEMORY = Boolean.getBoolean("oracle.installer.printMemory");
    public static final boolean PRINT_DISKUSAGE = Boolean.getBoolean("oracle.installer.printDiskUsage");

    /**
     * Zero until printStartTimeMsg runs, so an earlier printEndTimeMsg would report the
     * milliseconds since the epoch.
     */
    private static long s_startTime;

    private static boolean isDebug()
    {
        // Read on each call, unlike the three flags above.
        return Boolean.getBoolean("oracle.installer.debug");
    }

    public static void debug(String category, String msg)
    {
        if (isDebug())
            System.err.println("[" + category + "] " + msg);
    }

    public static void debug(String category, Throwable t)
    {
        if (isDebug())
        {
            System.err.println("[" + category + "] " + t);
            t.printStackTrace();
        }
    }

    public static void printStartTimeMsg(String msg)
    {
        s_startTime = System.currentTimeMillis();
        if (PRINT_TIME)
            System.err.println(msg + " at " + new java.util.Date(s_startTime));
    }

    public static void printEndTimeMsg()
    {
        if (PRINT_TIME)
            System.err.println("Elapsed time: " + (System.currentTimeMillis() - s_startTime) + " ms");
    }

    public static void printMemory(String msg, long time)
    {
        if (PRINT_MEMORY)
        {
            Runtime rt = Runtime.getRuntime();
            // Used memory is total minus free heap, cut to whole kilobytes: 3,145,728 bytes total
            // with 1,048,576 free prints 2048 KB of 3072 KB.
            System.err.println(msg + " (" + new java.util.Date(time) + "): used memory "
                               + ((rt.totalMemory() - rt.freeMemory()) / 1024) + " KB of " + (rt.totalMemory() / 1024) + " KB");
        }
    }

    /**
     * Time, memory and, with PRINT_DISKUSAGE, the free space of each volume in volumeInfo (its
     * elements' text names a path) at a configuration step.
     */
    public static void printConfigDebugTMDMesages(String msg, long time, long elapsed, Vector volumeInfo)
    {
        // The elapsed part is added only when elapsed is above zero.
        if (PRINT_TIME)
            System.err.println(msg + ": " + new java.util.Date(time) + (elapsed > 0 ? ", elapsed " + elapsed + " ms" : ""));
        printMemory(msg, time);
        if (PRINT_DISKUSAGE && volumeInfo != null)
            for (int i = 0; i < volumeInfo.size(); i++)
            {
                String vol = String.valueOf(volumeInfo.elementAt(i));
                // getUsableSpace gives 0 for a path that does not exist, so a missing volume
                // prints 0 MB.
                System.err.println("  free on " + vol + ": " + new File(vol).getUsableSpace() / (1024 * 1024) + " MB");
            }
    }
}
