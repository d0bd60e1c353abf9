/*
 * Checked exception that carries only a message string, nothing else.
 */
package oracle.sysman.emcp.exception;

public class PortManagerException extends Exception
{

    public PortManagerException(String msg)
    {
        super(msg);
    }
}
