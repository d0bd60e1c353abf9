package oracle.sysman.emSDK.common.registry;

/**
 * Java mapping of the IDL interface "RegistryImplementation"
 * Package : oracle/sysman/emSDK/common/registry
 */
public interface RegistryImplementation extends RegistryImplementationOperations, Registry
{
}
