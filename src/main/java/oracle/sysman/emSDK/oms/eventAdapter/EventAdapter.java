package oracle.sysman.emSDK.oms.eventAdapter;

import oracle.sysman.emSDK.client.omsClient.EventNotification;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.RegistryOperations;

/**
 * An adapter of the management server's event handler that passes events on to another system.
 * The handler makes it by class name (public no-argument constructor), hands it its settings
 * from the registry, starts it and forwards it the events that pass its filters.
 */
public interface EventAdapter
{
    /** Reads the adapter's settings from the registry. */
    public void loadProperties(RegistryOperations registry)
        throws CantStartException, NotFoundException, RegistryException, InvalidKeyException;

    /** Writes the adapter's settings back to the registry. */
    public void write(RegistryOperations registry) throws RegistryException, InvalidKeyException;

    /**
     * Throws CantStartException when the adapter cannot start with the settings it loaded. A
     * thrown exception means the adapter cannot pass events on.
     */
    public void start() throws CantStartException;

    /** Passes one event on; false when it could not be delivered. */
    public boolean handleEvent(EventNotification event);
}
