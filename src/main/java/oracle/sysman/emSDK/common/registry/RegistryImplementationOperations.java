package oracle.sysman.emSDK.common.registry;

/**
 * Operations of the IDL interface RegistryImplementation: a registry that says what it is and
 * where its keys sit in a chain of registries.
 */
public interface RegistryImplementationOperations extends RegistryOperations
{
    /** The name the registry is known by. */
    public String getRegistryName();

    /** Where the registry is kept. */
    public String getRegistryScope();

    /** The key prefix under which the registry holds its keys in a chain of registries. */
    public String getRegistryNamingContext()
        throws RegistryException;
}
