/*
 * Defines the single entry point for a job command: executeCommand receives a String, a HashMap
 * and the CommandManager to call back into, and returns an int array of status codes.
 */
package oracle.sysman.emSDK.job;

import java.util.HashMap;

public abstract interface CommandExecutor
{
	public static final int COMMAND_RETRY = 1;
	public static final int COMMAND_ABORTED = 3;
	public static final int COMMAND_FAILED = 4;
	public static final int COMMAND_SUCCEEDED = 5;
	/**
	 * These codes reuse the values 1, 3, 4 and 5 from the group above, so a bare number does not
	 * tell which constant it is.
	 */
	public static final int PARAMS_INCOMPLETE = 1;
	public static final int PARAMS_INVALID = 2;
	public static final int OUTPUT_NOT_AVAILABLE = 3;
	public static final int REMOTE_COMMAND_FAILED = 4;
	public static final int REMOTE_COMM_FAILURE = 5;
	public static final int IO_ERROR = 6;
	public static final int SQL_ERROR = 7;

	public abstract int[] executeCommand(String paramString, HashMap paramHashMap, CommandManager paramCommandManager);
}
