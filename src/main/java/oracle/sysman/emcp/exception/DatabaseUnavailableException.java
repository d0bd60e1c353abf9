/*
 * Unchecked exception, so it needs no throws clause; the message is optional.
 */
package oracle.sysman.emcp.exception;

public class DatabaseUnavailableException extends RuntimeException
{
    public DatabaseUnavailableException()
    {
        super();
    }

    public DatabaseUnavailableException(String msg)
    {
        super(msg);
    }
}
