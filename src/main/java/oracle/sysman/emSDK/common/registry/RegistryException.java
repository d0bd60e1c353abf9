package oracle.sysman.emSDK.common.registry;

/**
 * Java mapping of the IDL exception "RegistryException": a registry could not be read or written.
 * Package : oracle/sysman/emSDK/common/registry
 */
public class RegistryException extends org.omg.CORBA.UserException
{
    public RegistryException()
    {
        super();
    }

    public RegistryException(String reason)
    {
        // The reason stays local: RegistryExceptionHelper sends only the repository ID.
        super(reason);
    }
}
