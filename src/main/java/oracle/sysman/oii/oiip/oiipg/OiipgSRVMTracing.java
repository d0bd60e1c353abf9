/*
 * Thin wrapper over the cluster Trace facility that sets the trace level and switches tracing on
 * or off.
 */
package oracle.sysman.oii.oiip.oiipg;

import oracle.ops.mgmt.trace.Trace;

public class OiipgSRVMTracing {
    public static final int HIGH=2;

    // Set the Trace if not enabled
    public static void setTraceLevel(int level) {
	// The level is set only when it is not already enabled.
	if (!Trace.isLevelEnabled(level))
	    Trace.setTraceLevel(level);
    }
    public static void setTraceEnabled(boolean flag) {
	Trace.traceEnabled(flag);
    }
}
