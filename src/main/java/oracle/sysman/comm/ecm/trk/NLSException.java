package oracle.sysman.comm.ecm.trk;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;

/**
 * Generic base exception for ECM4 that provides a standard mechanism for
 * providing user-readable messages in NLS compliant fashion.
 *
 */
public class NLSException extends AdminObjectException
{
    private String m_bundleName;
    private String m_bundleKey;
    private Object[] m_args;

    public NLSException()
    {
        super();
    }

    public NLSException(String msg)
    {
        super(msg);
    }

    /**
     * Used to construct a user-readable message in NLS compliant fashion.
     *
     * @param message         "technical message" used in logging, etc.
     * @param bundleName      name of properties bundle
     * @param bundleKey       key for a property in the bundle
     * @param argsOptional    optional array of arguments for the user-readable message
     */
    public NLSException(String message, String bundleName, String bundleKey, Object[] argsOptional, Throwable cause)
    {
        // The message is used for logging; the user-facing text is built later from the bundle
        // name, key and arguments.
        super(message, (String)null, cause);

        m_bundleName = bundleName;
        m_bundleKey = bundleKey;
        m_args = argsOptional;
    }

    public NLSException(String message, String bundleName, String bundleKey, Object[] argsOptional)
    {
        this(message, bundleName, bundleKey, argsOptional, (Throwable)null);
    }

    public NLSException(String message, String bundleName, String bundleKey)
    {
        this(message, bundleName, bundleKey, (Object[])null, (Throwable)null);
    }

    public NLSException(String message, String bundleName, String bundleKey, Throwable cause)
    {
        this(message, bundleName, bundleKey, (Object[])null, cause);
    }

    /**
     * Convenience method.
     */
    public String getCustomerString()
    {
        return getCustomerString(Locale.getDefault());
    }

    /**
     * Returns a user-readable message, if bundle details were specified at construction. If no
     * bundle details were specified, returns the "bundleKey" parameter used at construction.
     *
     * @param locale   specifies the desired locale for the bundle of user-readable messages
     */
    public String getCustomerString(Locale locale)
    {
        // The bundle is resolved at display time, so the locale can differ for each call. A
        // missing bundle makes getBundle throw MissingResourceException; a missing key returns the
        // key itself.
        if ( (null != m_bundleName) && (null != m_bundleKey) ) {
            final ResourceBundle bundle = ResourceBundle.getBundle(m_bundleName, locale);
            return BaseTrackUtilities.formatMessage(bundle, m_bundleKey, m_args);
        }
        // Null when the exception was built without a bundle key.
        return m_bundleKey;
    }
}
