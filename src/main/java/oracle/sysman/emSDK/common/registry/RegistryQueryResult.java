package oracle.sysman.emSDK.common.registry;

/**
 * The result of a RegistryQuery. The task and test definitions declare one but read their
 * objects through ObjectRegistry.getObjectsOfType.
 */
public class RegistryQueryResult
{
}
