package oracle.sysman.emSDK.common.registry;

/**
 * Java mapping of the IDL exception "NotFoundException": a registry key or subtree does not exist.
 * Package : oracle/sysman/emSDK/common/registry
 */
public final class NotFoundException extends org.omg.CORBA.UserException
{
    public NotFoundException()
    {
        super();
    }

    public NotFoundException(String reason)
    {
        // PropertiesFileRegistry passes the missing key as the reason.
        super(reason);
    }
}
