package oracle.sysman.vto;

import oracle.sysman.vbo.VboDBServer;

/**
 * Objects that implement this interface must have a member that returns
 * the object server for the app they are running in.
*/
public interface VtoDBServerApp
{	
	/**
	 * Get the object server for this app
	 */
	public VboDBServer getObjectServer();
};
