package oracle.sysman.emSDK.common.target;

/**
 * Gives the display names of a target type in a locale. The application registry names the
 * class for each type (its display_class); it is made by class name.
 */
public interface TargetNLSDriver
{
    /** The locale (as in a session key, e.g. "en_US") of the labels. */
    public void setLocale(String locale);

    /** The display name of the target type. */
    public String getLabel(String targetType);
}
