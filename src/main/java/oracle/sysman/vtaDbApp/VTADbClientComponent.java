package oracle.sysman.vtaDbApp;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;

/**
 * The database application's client of the management server: the EMClient that the console
 * registers in its runtime (EMSDK_CLIENT_RSC) once it is logged in to a management server, and
 * that the database objects and commands (VtoEMClientConsumer, the extent map) are handed. Without
 * one the database application serves its objects in its own process (fat client mode).
 */
public class VTADbClientComponent extends EMClient
{
    /**
     * getClientComponent accepts only this type, so any other EMClient registered under
     * EMSDK_CLIENT_RSC counts as fat client mode.
     */
    public VTADbClientComponent(ApplicationName appName)
    {
        super(appName);
    }
}
