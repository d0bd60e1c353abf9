package oracle.sysman.vxa;

import java.util.Locale;

/**
 * Lifecycle expected to run in this order: initializeService, startService, exportServices, then
 * stopService.
 */
public interface
VxaService
{
/**
	This initializes the service.
	@param	VxaAppServer
	@param  String
	@return	boolean
*/
	public	boolean initializeService( VxaAppServer app, String domainName );

/**
	This starts the service.
	@return	boolean
*/
	public	boolean startService() throws VxaStartupException;

/**
	This exports all exportable services (i.e. objects).
	This service should be called once all services in the MAS have been started
	and initialized successfully.
	@return	boolean
*/
	public	boolean exportServices( );

/**
	This stops the service.
*/
	public	void stopService();
/**
	This method returns the status of the Service.
	@return boolean
*/
	public	boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus);

	public String displayableName(Locale locale);
}
