/*
 * Lists the remote calls an archive log supports: a parallel-server option query, and getters for
 * the fields filled in when the general level is loaded.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;

public interface VbogArchiveLogOperations
	extends VboDBObjectOperations
{
	/**
	 * The implementation returns false when the session query fails.
	 */
	boolean isParallelSvrSupported();

	/**
	 * The implementation checks GENERAL_INIT before each getter reads a field.
	 */
	int getThreadNum()
		throws VboInsufficientInitException;

	String getSeqNum()
		throws VboInsufficientInitException;

	int getSizeInKbytes()
		throws VboInsufficientInitException;

	String getArchivalTime()
		throws VboInsufficientInitException;

	String getFirstChangeNum()
		throws VboInsufficientInitException;

	String getFirstChangeTime()
		throws VboInsufficientInitException;

	String getLastChangeNum()
		throws VboInsufficientInitException;

	String getLastChangeTime()
		throws VboInsufficientInitException;
}
