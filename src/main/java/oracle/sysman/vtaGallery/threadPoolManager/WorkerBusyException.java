package oracle.sysman.vtaGallery.threadPoolManager;

/** Signals that an operation was not performed because the
recipient of the
operation was bussy doing other work at the time.
This exception is thrown by {@link Worker#setWork}.

 */
public class WorkerBusyException extends Exception {
}
