/*
 * Checked exception that keeps an optional wrapped exception in the public detail field and also
 * as its cause.
 */
package oracle.sysman.emcp.exception;

public class FileUtilException extends Exception
{

    public Exception detail;
    public FileUtilException(String msg)
    {
        this(msg, null);
    }

    public FileUtilException(String msg, Exception cause)
    {
        super(msg);
        initCause(cause);
        detail = cause;
    }

    public Throwable getCause()
    {
        // Returns the exception given to the constructor, or null when the one-argument
        // constructor was used.
        return detail != this ? detail : null;
    }
}
