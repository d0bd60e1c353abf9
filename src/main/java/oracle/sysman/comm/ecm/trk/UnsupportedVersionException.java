package oracle.sysman.comm.ecm.trk;

/**
 * Exception indicating the format of the fetched data is not known when Exported Snapshot is imported
 */
public class UnsupportedVersionException extends NLSException
{
    /**
     * Default constructor
     */
    public UnsupportedVersionException()
    {
        // Carries no message, bundle or cause.
        super();
    }

    /**
     * Constructor with message as sole argument.
     *
     * @param message Message text for this exception
     */
    public UnsupportedVersionException(String message)
    {
        // Only the plain message is set; no bundle is given for translation.
        super(message);
    }

    /**
     * Constructor with optional cause and with this class not knowing ResourceBundle containing its message, therefore
     * indicating the message is not yet translated.
     *
     * @param message Message text for this exception
     * @param bundleName Name of ResourceBundle containing message or null if the message is not yet translated. In that
     * case the message will be looked up in the ResourceBundle of the first ancestor exception
     * @param bundleKey Key in ResourceBundle pointing to localized text (ignored if bundleName is null)
     * @param argsOptional Optional dynamic values for text pointed to by bundleKey (ignored if bundleName is null)
     * @param cause Actual cause of this exception/null if it's root-cause
     */
    public UnsupportedVersionException(String message, String bundleName, String bundleKey,
                                       Object[] argsOptional, Throwable cause)
    {
        // All other constructors with a bundle funnel through here, so NLSException receives every
        // localization field from one place.
        super(message, bundleName, bundleKey, argsOptional, cause);
    }

    /**
     * Constructor with this class not knowing ResourceBundle containing its message, therefore indicating
     * the message is not yet translated.
     *
     * @param message Message text for this exception
     * @param bundleName Name of ResourceBundle containing message or null if the message is not yet translated. In that
     * case the message will be looked up in the ResourceBundle of the first ancestor exception
     * @param bundleKey Key in ResourceBundle pointing to localized text (ignored if bundleName is null)
     * @param argsOptional Optional dynamic values for text pointed to by bundleKey (ignored if bundleName is null)
     */
    public UnsupportedVersionException(String message, String bundleName, String bundleKey, Object[] argsOptional)
    {
        // Delegates with no cause, so this exception is treated as the root cause.
        this(message, bundleName, bundleKey, argsOptional, null);
    }

    /**
     * Constructor with this class not knowing ResourceBundle containing its message and without dynamic texts.<BR>
     * Therefore the message is not yet translated.
     *
     * @param message Message text for this exception
     * @param bundleName Name of ResourceBundle containing message or null if the message is not yet translated. In that
     * case the message will be looked up in the ResourceBundle of the first ancestor exception
     * @param bundleKey Key in ResourceBundle pointing to localized text (ignored if bundleName is null)
     */
    public UnsupportedVersionException(String message, String bundleName, String bundleKey)
    {
        // Delegates with neither dynamic arguments nor a cause.
        this(message, bundleName, bundleKey, null, null);
    }

    /**
     * Constructor with cause and with this class not knowing ResourceBundle containing its message, therefore indicating
     * the message is not yet translated.<BR>
     *
     * @param message Message text for this exception
     * @param bundleName Name of ResourceBundle containing message or null if the message is not yet translated. In that
     * case the message will be looked up in the ResourceBundle of the first ancestor exception
     * @param bundleKey Key in ResourceBundle pointing to localized text (ignored if bundleName is null)
     * @param cause Actual cause of this exception/null if it's root-cause
     */
    public UnsupportedVersionException(String message, String bundleName, String bundleKey, Throwable cause)
    {
        // Delegates with no dynamic arguments but keeps the cause for chaining.
        this(message, bundleName, bundleKey, null, cause);
    }
}
