package oracle.sysman.emSDK.common.registry;

/**
 * A query over registry objects. The task and test definitions declare one but read their
 * objects through ObjectRegistry.getObjectsOfType.
 */
public class RegistryQuery
{
}
