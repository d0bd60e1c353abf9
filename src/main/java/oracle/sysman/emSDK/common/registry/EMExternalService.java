/*
 * Describes one external service of the OMS as a registry object of type "external" in
 * OMS_SERVICE_CONTEXT. The constructor keeps its eight strings for the getters and records seven
 * of them as named fields, using the internal name as the object's name. EMOMSExternalRegistry
 * matches the same field-name constants to rebuild the services it reads back.
 */
package oracle.sysman.emSDK.common.registry;

public class EMExternalService extends RegistryObject
{
	//  FIELD NAMES	
	public static final String EXT_SERVICE_NAME 		= "name";		
	/**
	 * These keys are compared case-sensitively by EMOMSExternalRegistry when parsing, so renaming
	 * one leaves stored values under the old key unread.
	 */
	public static final String EXT_SERVICE_ENTRYPOINT   = "oms_service_interface";
	public static final String EXT_SERVICE_MODE 	    = "startup_mode";		
	public static final String EXT_SERVICE_NAME_VAL     = "name_value_pair";	
	public static final String EXT_SERVICE_ARGS 	    = "args";	
	public static final String EXT_SERVICE_CLASSPATH    = "service_classpath";
	public static final String EXT_SERVICE_LOG 	        = "logfile_name";	
	
	public static final String OBJ_TYPE 	            = "external";
	
	private String m_internalName;
	private String m_displayName;
	private String m_entryPoint;
	private String m_startupMode;
	private String m_nameValuePair;
	private String m_args;
	private String m_classpath;
	private String m_logfile;

	/**
	 * Shared by every instance and by EMOMSExternalRegistry's type lookup, so services are written
	 * and queried under the same context.
	 */
	static public ObjectContext OMS_SERVICE_CONTEXT = 
	    new ObjectContext( new String[] {"com", "oracle"}, 
		                   new String[] {"sysman"}, 
						   new String[] {"em", "oms", "services"} 
						  );

	public EMExternalService( String internalName, 
							  String name, 
							  String entrypoint,
							  String startup_mode,
							  String name_value_pair, 
							  String args, 
							  String classPath, 
							  String logfile)
	{
		m_internalName = internalName;
		m_displayName  = name;
		m_entryPoint   = entrypoint;
		m_startupMode  = startup_mode;
		m_nameValuePair= name_value_pair;
		m_args         = args;
		m_classpath    = classPath;
		m_logfile      = logfile;

		setObjectContext(OMS_SERVICE_CONTEXT);

		// Values may be null here; only the registry reader insists on a non-blank name and
		// entrypoint.
		Entry[] entries =
		{
			new Entry(EXT_SERVICE_NAME, 	   m_displayName),	
			new Entry(EXT_SERVICE_ENTRYPOINT,  m_entryPoint),
			new Entry(EXT_SERVICE_MODE, 	   m_startupMode),	
			new Entry(EXT_SERVICE_NAME_VAL,    m_nameValuePair),
			new Entry(EXT_SERVICE_ARGS,        m_args),
			new Entry(EXT_SERVICE_CLASSPATH,   m_classpath),	
			new Entry(EXT_SERVICE_LOG, 	       m_logfile)
	    };
		setObjectDetails( OBJ_TYPE, m_internalName, entries);
	}
	public String getName()
	{
		return m_displayName;
	}
	public String getEntrypoint()
	{
		return m_entryPoint;
	}
	public String getStartupMode()
	{
		return m_startupMode;
	}
	public String getNameValuePair()
	{
		return m_nameValuePair;
	}
	public String getArgs()
	{
		return m_args;
	}
	public String getClasspath()
	{
		return m_classpath;
	}
	public String getLogfile()
	{
		return m_logfile;
	}

	/**
	 * Prints the object name followed by each field value, one per line, to standard output.
	 */
	public void dumpObject()
	{
		System.out.println( getClass().getName() + " object named: " + super.getRawName());
		System.out.println( "   name            = " + getName());
		System.out.println( "   entrypoint      = " + getEntrypoint());
		System.out.println( "   startup mode    = " + getStartupMode());
		System.out.println( "   name-value pair = " + getNameValuePair());
		System.out.println( "   args            = " + getArgs());
		System.out.println( "   classpath       = " + getClasspath());
		System.out.println( "   log file        = " + getLogfile());
	}

}
