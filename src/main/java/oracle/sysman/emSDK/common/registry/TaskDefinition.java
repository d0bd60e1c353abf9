/*
 * Loads job task definitions from an ObjectRegistry and wraps each one as a TaskDefinition.
 * getTaskDefinitions asks the registry for every object of type "job_tasks" in the OEM context. It
 * reads each object's field entries by key, ignoring case, and builds one TaskDefinition per
 * object. An object with fewer than four fields, or with any field key it does not know, is traced
 * at level 4 and left out, and the rest are still loaded. Each definition is tagged through
 * setObjectDetails with the same type and the object's raw name, which getInternalName returns.
 */
package oracle.sysman.emSDK.common.registry;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class TaskDefinition 
extends RegistryObject
implements BaseTaskDefinition
{
    private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle( "EmSDK" ); 
	/**
	 * TYPE is used both to query registry objects and to tag each new definition, so the two stay
	 * in step; the *_FIELD names below are matched with equalsIgnoreCase, so "Name" and "NAME"
	 * both count as the name field.
	 */
	private static String TYPE 					= "job_tasks";
	private static String NAME_FIELD 			= "name";
	private static String DESCRIPTOR_FIELD 		= "descriptor_class";
	private static String TASK_CLASS_FIELD 		= "task_class";
	private static String TARGETS_FIELD 		= "targets";	
	private static String FOLDER_FIELD 			= "folder";

	private String m_name;
	private String m_descriptor_class;
	private String m_task_class;	
	private String[] m_targets;
	private String m_folder;

	/**
	 * With this form m_folder stays null, so getFolder returns null and dumpObject prints no
	 * folder line. The targets array is stored by reference.
	 */
	public TaskDefinition( String name, String descriptor_class, String task_class, String[] targets, String rawname )
	{
		super();
		m_name 		= name;
		m_descriptor_class 	= descriptor_class;
		m_task_class 	= task_class;
		m_targets 	= targets;
		
        setObjectDetails( TYPE, rawname, null );		
	}
	
	public TaskDefinition( String name, String descriptor_class, String task_class, String[] targets, String rawname, String folder )
	{
		super();
		m_name 		    = name;
		m_descriptor_class 	= descriptor_class;
		m_task_class 	    = task_class;
		m_targets 	        = targets;
		m_folder	        = folder;
		
        setObjectDetails( TYPE, rawname, null );		
	}

    public String getDescriptorClass()
    {
        return m_descriptor_class;
    }
    
    public String getTaskClass()
    {
        return m_task_class;
    }
    
    public String getName()
    {
        return m_name;
    }
    
    public String[] getTargets()
    {
        return m_targets;
    }
    
    public String getFolder()
    {
        return m_folder;
    }

	public String getInternalName()
	{
		return getRawName();
	}

	/**
	 * OEM is the same context that getTaskDefinitions queries for this type.
	 */
	protected ObjectContext overrideDefaultContext()
	{
		return ObjectContext.CONTEXT_OEM;
	} 
	
	public void dumpObject()
	{
        System.out.println( "Task Definition object named: " + getRawName() );
        System.out.println( "   descriptor class  = " + m_descriptor_class );
        System.out.println( "   task class        = " + m_task_class );
        System.out.println( "   name\t\t         = " + m_name );
        
        if ( m_folder != null )
        {
            System.out.println( "      folder = " + m_folder );
        }

        // An empty targets array prints a single NONE line; otherwise each target gets its own
        // line.
        int cnt = m_targets.length;
        if ( cnt == 0 )
        {
            System.out.println( "   targets       = NONE" );
        }
        else
        {
            for ( int i = 0; i < cnt; i++ )
            {
                System.out.println( "   targets         = " + m_targets[i] );
            }
        }
	}
	
	/**
	 * Splits on commas and trims each piece, so " db1 , db2" gives {"db1","db2"}. StringTokenizer
	 * drops empty tokens between adjacent commas, so "a,,b" gives {"a","b"}, and "" gives an empty
	 * array.
	 */
	private static String[] parseTargetsString ( String targets )
	{
    	Vector vector = new Vector();
    	StringTokenizer st = new StringTokenizer(targets, ",");
    	while( st.hasMoreElements() )
    	{
        	vector.addElement( st.nextToken().trim() );
    	}

    	String [] vetArray = new String[vector.size()];
    	vector.copyInto( vetArray );

    	return ( vetArray );
	}
	
	
	/**
	 * Returns the value of the first name entry, or "" when there is none. It is used only to
	 * label the trace message for an object that is too short to load.
	 */
	private static String getTaskName ( Entry [] entries )
	{
		String name;

		for ( int cnt=0; cnt < entries.length; cnt++ )
		{
			if ( entries[cnt].key.equalsIgnoreCase( NAME_FIELD ) )
			{
				name = entries[cnt].val;
				return name;
			}
		}
		
		name = "";
		return name;
	}
	
	
	/**
	 * Returns the definitions in the order the registry returned the objects. Fields an object
	 * lacks stay null in its definition.
	 */
	public static TaskDefinition [] getTaskDefinitions( ObjectRegistry vor ) throws RegistryException
	{
		//-- Get the registry objects of the task type.
		RegistryObject [] ros = null;
		try 
		{
			ros = vor.getObjectsOfType( ObjectContext.CONTEXT_OEM, TYPE );
		}
		catch ( InvalidKeyException ike )
		{
			ike.printStackTrace();
		}

		RegistryQuery vrq 	= null;
		RegistryQueryResult qr	= null;
		int cnt				= 0;
	
		Vector vector = new Vector();
		for (int i=0; i < ros.length; i++)
		{
			String name             = null;
			String descriptor_class = null;
		    String task_class       = null;
		    String[] targets        = null;
		    boolean failureOccurred = false;
		    String folder           = null;
		    
			Entry [] entries = ros[i].getObjectFields();
			
			// Four is the minimum field count an object needs before its fields are read. Message
			// 2046 gets the object's name and its actual field count; for example, two entries
			// gives the argument "2".
			if ( entries.length < 4 )
			{
				// object is missing some data, skip this one, alert the user via
				// Tracing and continue with the other task definitions.
				Object args [] = { getTaskName( entries ), Integer.toString( entries.length ) };
				String msg = m_msgBundle.getMessage( "2046", false, args );

                VxxtTRACE.out( m_msgBundle.getMessage( "4000", false ) + " " + msg, 4 );

				failureOccurred = true;
			}
			
			if (!failureOccurred)
			{
                // Each matching key overwrites the variable, so if a key appears twice the last
                // value wins.
                for ( int j=0; j < entries.length; j++ )
                {
                    if ( entries[j].key.equalsIgnoreCase( NAME_FIELD ) )
                    {
                        name = entries[j].val;
                    }
                    else if ( entries[j].key.equalsIgnoreCase( DESCRIPTOR_FIELD ) )
                    {
                        descriptor_class = entries[j].val;
                    }
                    else if ( entries[j].key.equalsIgnoreCase( TASK_CLASS_FIELD ) )
                    {
                        task_class = entries[j].val;
                    }
                    else if ( entries[j].key.equalsIgnoreCase( TARGETS_FIELD ) )
                    {
                        targets = parseTargetsString ( entries[j].val );
                    }
                    else if ( entries[j].key.equalsIgnoreCase( FOLDER_FIELD ) )
                    {
                        folder = entries[j].val;
                    }
                    else
                    {
                    	// An unknown key marks the object as failed, but the loop keeps going, so
                    	// every unknown key on the object is traced before the object is dropped.
                    	Object args [] = { entries[j].key};
                    	String msg = m_msgBundle.getMessage( "2036", false, args );

                        VxxtTRACE.out( m_msgBundle.getMessage( "4000", false ) + " " + msg, 4 );

                        failureOccurred = true;
                    }
                }
			
                if ( !failureOccurred )
                {
					// if a field is unknown, dont add this one
					TaskDefinition td = new TaskDefinition( name, descriptor_class, 
															task_class, targets, 
															ros[i].getRawName(), folder );
					vector.addElement( td );                
                }
			}
		}

		// The Vector holds only the objects that passed both checks, so the array is sized to fit
		// exactly with no null slots.
		TaskDefinition [] tds = new TaskDefinition[vector.size()];
		Enumeration etr = vector.elements();
		cnt = 0;
		while ( etr.hasMoreElements()  )
		{
	    	TaskDefinition td = (TaskDefinition)etr.nextElement();

	    	tds[cnt++] = td;
		}
		
		return ( tds );
	}

	// convert a string array into a single string, delimited bhy ","
	private static String formatStringArray ( String [] s )
	{
		// For {"a","b"} the loop adds "a, " and the last element closes the result, giving "[ a, b
		// ]". An empty array gives "[ ]".
		if ( s.length == 0 )
		{
			return "[ ]";
		}
		
		String result = "[ ";
		
		for ( int i = 0; i < s.length - 1; i++ )
		{
			result = result.concat( s[i] + ", " );
		}
		
		result = result.concat( s[s.length-1] + " ]" );
			
		return( result );
	}
	
	/**
	 * Loads task definitions from a ClientPropertiesRegistry wrapped in an ObjectRegistry and
	 * discards the result. Any exception is printed rather than rethrown.
	 */
	public static void main ( String [] args )
	{
		ClientPropertiesRegistry registry = null;
		
		try
		{
			registry = new ClientPropertiesRegistry();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	
		ObjectRegistry vor = new ObjectRegistry ( registry );
		
        try
        {
            getTaskDefinitions( vor );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

	}

	
		
}
