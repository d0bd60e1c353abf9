package oracle.sysman.emSDK.client.omsClient;

/**
 * The name of one of the management system's own applications ("EMSystem", "Console" ...).
 */
public class EMApplicationName extends ApplicationName
{
    public static final String VENDOR = "oracle.com";

    public EMApplicationName(String name) throws BadParameterException
    {
        // Every name built here has this vendor.
        super(VENDOR, name);
    }
}
