package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSourceRegistry;
import oracle.sysman.emSDK.common.registry.RegistryOperations;

/**
 * The client's registry as the navigator tree reads it: besides the data sources, the class of
 * the display driver of each target type (key /com/oracle/sysman/em/display_drivers/&lt;type&gt;).
 */
public class EMClientRegistry extends TreeDataSourceRegistry
{
    private static final String DRIVERS = "/com/oracle/sysman/em/display_drivers/";

    private final RegistryOperations m_registry;

    public EMClientRegistry(RegistryOperations registry)
    {
        m_registry = registry;
    }

    /** The display driver's class of the type; null when the registry names none. */
    public String getDisplayDriver(String targetType)
    {
        try
        {
            // The key is the prefix plus the type: type host reads
            // /com/oracle/sysman/em/display_drivers/host.
            return m_registry.get(DRIVERS + targetType);
        }
        catch (Exception e)
        {
            // Any registry failure reads as no driver, the same as a missing key.
            return null;
        }
    }
}
