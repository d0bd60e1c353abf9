package oracle.sysman.emSDK.client.appContainer;

import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;

/**
 * A launch context that fills itself from system properties; WebApplication makes the class named
 * by oem.LaunchContextClass and hands it to the application as its launch context.
 */
public interface Context
{
    /**
     * Throws when a property this context needs is missing or malformed; the caller then has no
     * usable context.
     */
    public void initFromProperties() throws LaunchPropertyException, MalformedPropertyException;
}
