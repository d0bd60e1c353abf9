/*
 * An NLSException subtype with the same set of constructors. The shorter bundle-based overloads
 * pass a null argument array or a null cause to the five-argument one, which hands everything to
 * NLSException.
 */
package oracle.sysman.comm.ecm.trk;

public class GettingComponentException extends NLSException
{
    public GettingComponentException()
    {
        super();
    }

    public GettingComponentException(String msg)
    {
        super(msg);
    }

    public GettingComponentException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause)
    {
        super(message, bundleName, bundleKey, argsOptional, cause);
    }

    /**
     * With no cause given, getCustomerString still formats the bundle message with these
     * arguments.
     */
    public GettingComponentException(String message, String bundleName, String bundleKey, Object[] argsOptional)
    {
        this(message, bundleName, bundleKey, argsOptional, (Throwable)null);
    }

    public GettingComponentException(String message, String bundleName, String bundleKey)
    {
        this(message, bundleName, bundleKey, (Object[])null, (Throwable)null);
    }

    public GettingComponentException(String message, String bundleName, String bundleKey, Throwable cause)
    {
        this(message, bundleName, bundleKey, (Object[])null, cause);
    }

} // class GettingComponentException
