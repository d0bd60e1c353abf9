/*
 * Thrown by Worker.setWork when the worker's current job is still set.
 */
package oracle.sysman.util.threadPoolManager;

public class WorkerBusyException extends Exception
{
}
