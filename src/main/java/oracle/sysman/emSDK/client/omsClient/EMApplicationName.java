package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * The name of one of the management system's own applications ("EMSystem", "Console" ...).
 */
public class EMApplicationName extends ApplicationName
{
    public static final String VENDOR = "oracle.com";

    public EMApplicationName(String name) throws BadParameterException
    {
        super(VENDOR, _check(name));
    }

    private static String _check(String name) throws BadParameterException
    {
        if (name == null || name.trim().length() == 0)
            throw new BadParameterException(MessageBundle.getMessageBundle("EmSDK").getMessage("2026", false));
        return name;
    }
}
