package oracle.sysman.emSDK.common.registry;

/**
 * The registry holds an object whose fields do not fit the object's type.
 */
public class UnexpectedRegistrySchemaException extends RegistryException
{
    public UnexpectedRegistrySchemaException(String reason)
    {
        // A RegistryException, so callers catching that catch this too.
        super(reason);
    }
}
