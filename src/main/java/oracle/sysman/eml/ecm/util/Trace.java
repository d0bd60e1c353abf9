package oracle.sysman.eml.ecm.util;

import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.Date;

/** 
 * The Trace class contains a set of static functions and constants for
 * formatted output to show messages and values of program data during
 * debugging.
 *
 * @see oracle.sysman.eml.ecm.util.Text
 * @see oracle.sysman.eml.ecm.util.Util
 */
public class Trace
{

  // Various trace levels that will be outputed when trace is enabled
  public static final int TRACE_LEVEL = 1          ;
  public static final int PRINTLN_LEVEL = 2        ;
  public static final int DIAGNOSTIC_LEVEL = 4     ;
  public static final int DEBUG_LEVEL = 8          ;
  public static final int INFORMATION_LEVEL = 16   ;
  public static final int WARNING_LEVEL = 32       ;
  public static final int ERROR_LEVEL = 64         ;
  public static final int CRITICAL_LEVEL = 128     ;
  
  public static final int USER_LEVEL      = ERROR_LEVEL;
  public static final int ADMIN_LEVEL     = WARNING_LEVEL;
  public static final int DEVELOPER_LEVEL = INFORMATION_LEVEL;
  
  /**
   * Levels are single bits. With tracing enabled, a level passes the check when it is numerically
   * at least the threshold.
   */
  private static int s_traceLevel = ERROR_LEVEL;
  private static boolean s_traceEnabled = false;
  private static boolean s_traceTimestamp = false;
  private static boolean s_fullTrace = false;
  
  private static boolean S_DEBUG = false;
  
  private Trace()
  {
  }

  public static synchronized void displayException(Throwable t)
    {
    if (null != t)
      {
      if (S_DEBUG)
        {
        }
      }
    }

  public static synchronized String getThrowableMsgString(Throwable t)
    {
    String msg = null;
    if (null != t)
      {
      msg = t.getMessage();
      if (null == msg)
        {
        msg = t.toString();
        }
      }
    return msg;
    }

  public static synchronized void println(String message)
  {
    trace(message, PRINTLN_LEVEL);
  }
  
  public static synchronized void diagnostic(String message)
  {
    trace(message, DIAGNOSTIC_LEVEL);
  }

  public static synchronized void trace(String message)
  {
    trace(message, TRACE_LEVEL);
  }

  public static synchronized void trace(String message, int level)
  {
    if (isLevelEnabled(level))
      {
      if (isTimestampEnabled(level))
        {
        String timestamp = null;
        // Takes the timestamp text up to the first ".", which drops the fractional seconds.
        timestamp = Text.left(new Timestamp((new Date()).getTime()).toString(), ".", 0) + " - ";
  
        if (message == null)
          message = timestamp;
        else
          message = timestamp + message;
        }
        
      if ((level == DIAGNOSTIC_LEVEL) || (level == ERROR_LEVEL) || (level == CRITICAL_LEVEL))
        {
        if (S_DEBUG)
          {
          }
        }
      else
        {
        if (S_DEBUG)
          {
          }
        }
      }
  }

  public static boolean isTimestampEnabled(int level)
  {
    // TRACE_LEVEL messages are always timestamped.
    return (s_traceTimestamp || level == TRACE_LEVEL);
  }

  public static boolean isLevelEnabled(int level)
  {
    // CRITICAL, DIAGNOSTIC, PRINTLN and TRACE pass regardless of the enabled flag or the
    // threshold.
    return ((s_traceEnabled && level >= s_traceLevel) || level == CRITICAL_LEVEL || level == DIAGNOSTIC_LEVEL || level == PRINTLN_LEVEL || level == TRACE_LEVEL);
  }

  public static void setTraceEnabled(boolean state)
  {
    s_traceEnabled = state;
  }

  public static void setTraceLevel(int traceLevel)
  {
    s_traceLevel = traceLevel;
    // Any positive level also turns tracing on; zero or a negative level leaves the flag as it
    // was.
    if (s_traceLevel > 0)
    {
      setTraceEnabled(true);
    }
  }

  /**
   * Forces the trace to be fully enabled at a debug level.
   */    
  public static void enableDebugTracing()
  {
     s_traceLevel = DEBUG_LEVEL;
     s_traceEnabled = true;
     s_fullTrace = true;  
  }  

  /**
   * Formats the revision number for a class based on its $Header$ string,
   * prefixed with "1.0-".
   * 
   * @param   header The $Header$ string from the current class source.
   * @return  The formatted revision number from the given $Header$ string.
   */
  public static String formatVersion(String header)
  {
    int index;
    String version   = "01";
    
    index = header.lastIndexOf(".java");
    if (index != -1)
    {
      String headerVersion = header.substring(index+5);

      index = headerVersion.lastIndexOf('/');
      if (index != -1) 
      { // path style revision: keep up to two characters after the last '/'
        // Assumes at least two characters follow the '/'; otherwise substring throws. A
        // single-digit revision gets a leading zero.
        headerVersion = (headerVersion.substring(0,index+3)).trim();
        if ( headerVersion.charAt(1) == ' ')
        {
          headerVersion = "0" + headerVersion;
        }
        version = headerVersion;
      }
      else 
      {
        index = headerVersion.indexOf('.');
        if (index != -1) 
        { // dotted revision: append the part before the first '.'
          version = version + " " + (headerVersion.substring(0,index)).trim();
        }
      }
    }
    return "1.0-" + version;
  }    
  
  private static void output(PrintStream ps, String message)
  {
    if (message == null)
      message = "";

    ps.println(message);
    ps.flush();
  }

}
