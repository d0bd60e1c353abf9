package oracle.sysman.vxa;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

//**********************************************************************************************
/**
	Objects of this class represent a service definition. The service definition is
	the unique name that the service will be known by (not to be confused with the
	service implementation or class). Also included is the startup mode, or if the
	service needs to be started in a new process.
*/

class VxaServiceDefinition
{
//**********************************************************************************************
//	DATA
	private String				m_strName							= null;
	private String				m_strImplementation					= null;
	/**
	 * 1 means start in a new VM; any other value, or unparsable text, means in-process.
	 */
	private int					m_nStartupMode						= 0;
//**********************************************************************************************
//	METHODS
/** Constructor */

	VxaServiceDefinition(	String strName,
							String strImplementation,
							String strStartupMode				)
	{
		m_strName = strName;
		m_strImplementation = strImplementation;
		try
		{
			// Unparsable text, including null, falls back to 0.
			m_nStartupMode = Integer.parseInt(strStartupMode);
		}
		catch (NumberFormatException e)
		{
			// Default to 0.
			m_nStartupMode = 0;
		}
	}

/** Retrieves the name used to bind this service. */
	public String getName(){return new String(m_strName);}
/** Retrieves the name of the implementing class. */
	public String getImplementation(){return new String(m_strImplementation);}
/** Used to specify whether or not this service should be	started in a new process space. */
	public boolean startupNewVM()
	{
		if(m_nStartupMode == 1)
			return true;
		else
			return false;
	}

/**
	Used to actually load the implementation class for this service. Additionally,
	this will instantiate an object of this class and return it upon success.
*/
	public VxaMASService instantiateService( )
		throws 	java.lang.ClassNotFoundException,
				java.lang.InstantiationException,
				java.lang.IllegalAccessException,
				java.lang.UnsatisfiedLinkError		{
		VxaMASService	newService = null;
		try
		{
			// The class needs an accessible no-argument constructor and must implement
			// VxaMASService, or the cast throws ClassCastException.
			newService = (VxaMASService)(Class.forName(m_strImplementation).newInstance());
		}
		catch (java.lang.ClassNotFoundException e)
		{
			// Each failure is traced with the class name and then rethrown unchanged for the
			// caller to handle.
			VxxtTRACE.out("CLASS NOT FOUND : ");
			VxxtTRACE.out("   Class Name      : " + m_strImplementation);
			VxxtTRACE.out("   Cannot start the service : " + m_strName);

			throw e;
		}
		catch (java.lang.InstantiationException e)
		{
			VxxtTRACE.out("Cannot Instantiate Class : ");
			VxxtTRACE.out("   Class Name      : " + m_strImplementation);

			throw e;
		}
		catch (java.lang.IllegalAccessException e)
		{
			VxxtTRACE.out("Exception while accessing Class : ");
			VxxtTRACE.out("    Class Name      : " + m_strImplementation);

			throw e;
		}
		catch (java.lang.IllegalAccessError e)
		{
			VxxtTRACE.out("Abnormal Error. Class out of date : ");
			VxxtTRACE.out("     Class Name      : " + m_strImplementation);

			throw e;
		}
		return newService;
	}
//**********************************************************************************************
};
