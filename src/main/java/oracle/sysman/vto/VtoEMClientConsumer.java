package oracle.sysman.vto;

import oracle.sysman.emSDK.client.omsClient.EMClient;

/**
 * Interface to designate for consumption of a client
 * component.
 *
 **/
public interface VtoEMClientConsumer
{
	/**
	 * Provides the client component to this consumer object.
	 *
	 * @param client
	 **/
	public void setClient(EMClient client);
	
	/**
	 * Returns the client component of the consuming object.
	 *
	 * @return a EMClient component
	 **/
	public EMClient getClient();
}
