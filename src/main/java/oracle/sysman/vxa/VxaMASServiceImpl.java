package oracle.sysman.vxa;

/*
 *	This abstract class implements VxaMASService interface.This classes are to be 
 * implemented to implement a concrete MAS service
 */
public abstract class VxaMASServiceImpl  implements VxaMASService
{
	
	/**
	  This refers to the AppServer object for this MAS
	*/
	public VxaAppServer myAppServer ;

	/**
	  Refers to the domain name of the MAS
	*/
	protected String myDomainName ;	
	
	/**
		This initializes the service.
		@param	VxaAppServer
		@param  String
		@return	boolean
	*/
	public	boolean initializeService( VxaAppServer myApp, String domainName )
	{
		myAppServer = myApp;
		myDomainName = domainName ;
		return true ;
	}
	
	/**
		This starts the service.
		@return	boolean
	*/
	public	boolean startService() throws VxaStartupException
	{
		return true ;
	}

	/**
		This exports all exportable services (i.e. objects).
		This service should be called once all services in the MAS have been started
		and initialized successfully.
		@return	boolean
	*/
	public	boolean exportServices( )
	{
		return true ;
	}

	/**
		This stops the service.
	*/
	public	void stopService()
	{
		// Stopping drops both references, so the service must be initialized again before further
		// use.
		myAppServer = null ;
		myDomainName = null ;
	}
	public abstract void killService();
}
