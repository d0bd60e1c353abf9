/*
 * Lets callers ask whether reporting is on and fetch the output and error writers.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.PrintWriter;

public interface Reporter
{
	boolean isReporting();
	PrintWriter getOutput();
	PrintWriter getErrorOutput();
}
