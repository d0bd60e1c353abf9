package oracle.sysman.vd.euser.util;

/**
 * A command line of the directory user tool that is incomplete or wrong; the tool then prints
 * its usage.
 */
public class EuserException extends Exception
{
    public EuserException()
    {
        super();
    }

    /**
     * The message is kept by Exception; the no-argument form leaves getMessage() null.
     */
    public EuserException(String message)
    {
        super(message);
    }
}
