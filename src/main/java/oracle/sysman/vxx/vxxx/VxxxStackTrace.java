package oracle.sysman.vxx.vxxx;

import java.util.Iterator;
import java.util.Map;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Writes the stacks of all live threads to the trace, as a diagnostic when a service hangs or
 * the server shuts down abnormally.
 */
public final class VxxxStackTrace
{
  private VxxxStackTrace()
  {
  }

  public static void force()
  {
    // The stacks are a snapshot; some threads may have ended before they are printed.
    Map stacks = Thread.getAllStackTraces();
    StringBuffer sb = new StringBuffer("Thread dump:\n");
    for (Iterator it = stacks.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      Thread t = (Thread) e.getKey();
      sb.append('"').append(t.getName()).append("\" ").append(t.getState()).append('\n');
      StackTraceElement[] frames = (StackTraceElement[]) e.getValue();
      for (int i = 0; i < frames.length; i++)
        sb.append("    at ").append(frames[i]).append('\n');
    }
    // traceToStdOut writes whether tracing is enabled or not, so the dump appears even with
    // tracing off.
    VxxtTRACE.traceToStdOut(sb.toString());
  }
}
