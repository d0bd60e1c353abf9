/*
 * Loads event test definitions from an ObjectRegistry and wraps each one as a TestDefinition.
 * getTestDefinitions asks for every object of type "event_tests" in the OEM context and reads each
 * object's fields by key, ignoring case. Comma-separated values for targets, descriptor data and
 * task data are split into arrays. An object with fewer than four fields, or with any unknown
 * field key, is traced at level 4 and left out, and the rest are still loaded. Each definition is
 * tagged with the type and the object's raw name, which getInternalName returns.
 */
package oracle.sysman.emSDK.common.registry;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class TestDefinition 
extends RegistryObject
implements BaseTaskDefinition
{
    private static MessageBundle m_msgBundle            = MessageBundle.getMessageBundle( "EmSDK" ); 
	/**
	 * Used both to query registry objects and to tag each new definition. The field names below
	 * are compared with equalsIgnoreCase.
	 */
	private static String TYPE 					        = "event_tests";
	private static String NAME_FIELD 			        = "name";
	private static String DESCRIPTOR_FIELD 		        = "descriptor_class";
	private static String TASK_CLASS_FIELD 		        = "task_class";
	private static String TARGETS_FIELD 		        = "targets";
	private static String DESCRIPTOR_DATA 		        = "descriptor_data";
	private static String TASK_DATA			            = "task_data";
	private static String FOLDER_FIELD 			         = "folder";
	private static String LEVEL_FIELD 			         = "level";

	private String m_name;
	private String m_descriptor_class;
	private String m_task_class;	
	private String[] m_targets;
	private String[] m_descriptor_data;
	private String[] m_task_data;
	private String m_folder;
	private String m_level;

	/**
	 * Arrays are stored by reference, and any argument may be null when the registry object lacked
	 * that field.
	 */
	public TestDefinition( String name, 
                           String descriptor_class, 
                           String task_class, 
                           String[] targets, 
                           String[] descriptor_data, 
                           String[] task_data, 
                           String folder,
                           String level,
                           String rawname )
	{
		super();
		m_name 		             = name;
		m_descriptor_class 	     = descriptor_class;
		m_task_class 		     = task_class;
		m_targets 	             = targets;
		m_descriptor_data 	     = descriptor_data;
		m_task_data 	         = task_data;
        m_folder 	 	         = folder;
        m_level 	             = level;
		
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
    
    /**
     * A missing descriptor data field comes back as an empty array, so callers can loop over it
     * without a null check. getTaskData and getTargets return null as stored.
     */
    public String[] getDescriptorData()
    {
    	if ( m_descriptor_data == null )
    	{
    		return ( new String[0] );
    	}
        return m_descriptor_data;
    }
    
    public String[] getTaskData()
    {
        return m_task_data;
    }
    
    public String getFolder()
    {
        return m_folder;
    }
    
    public String getLevel()
    {
        return m_level;
    }

	public String getInternalName()
	{
		return getRawName();
	}

	/**
	 * OEM is the same context that getTestDefinitions queries for this type.
	 */
	protected ObjectContext overrideDefaultContext()
	{
		return ObjectContext.CONTEXT_OEM;
	} 
	
	public void dumpObject()
	{
        System.out.println( "Test Definition object named: " + getRawName() );
        System.out.println( "   descriptor class  = " + m_descriptor_class );
        System.out.println( "   task class        = " + m_task_class );
        System.out.println( "   name\t\t         = " + m_name );

		// Null arrays print nothing, empty ones print NONE, and otherwise each value gets its own
		// line. The folder and level lines appear only when those fields are set.
		dumpArrayData( "Targets", m_targets );
		dumpArrayData( "Descriptor data", m_descriptor_data );
		dumpArrayData( "Task data", m_task_data );

		if ( m_folder != null )
        {
            System.out.println( "      folder = " + m_folder );
        }

		if ( m_level != null )
        {
            System.out.println( "      level = " + m_level );
        }
        
	}

	/**
	 * type is only a label for the printed line.
	 */
	private void dumpArrayData(String type, String[] data)
	{
		if ( data == null )
		{
			return;
		}
		
        int cnt = data.length;
        if ( cnt == 0 )
        {
            System.out.println( "   " + type + "      = NONE" );
        }
        else
        {
            for ( int i = 0; i < cnt; i++ )
            {
                System.out.println( "   " + type + "         = " + data[i] );
            }
        }
		
	}
	
	/**
	 * Trims each comma-separated token, so "a , b" gives {"a","b"}. StringTokenizer drops empty
	 * tokens between adjacent commas, and "" gives an empty array.
	 */
	private static String[] parseCommaSeparatedString( String src )
	{
	
        Vector vector = new Vector();
    	StringTokenizer st = new StringTokenizer(src, ",");
    	while( st.hasMoreElements() )
    	{
        	vector.addElement( st.nextToken().trim() );
    	}

    	String [] vetArray = new String[vector.size()];
    	vector.copyInto( vetArray );

    	return ( vetArray );

	}
	
	/**
	 * Joins values with a bare comma and adds no spaces or brackets: {"a","b","c"} gives "a,b,c",
	 * {"a"} gives "a", an empty array gives an empty string, and null gives null.
	 */
	private static String formCommaSeparatedString( String[] src )
	{
		if ( src == null )
		{
			return null;
		}

		String designation = new String();
		
		for ( int cnt = 0; cnt < src.length; cnt++ )
		{
			if ( cnt > 0)
			{
				designation = designation + "," + src[cnt];
			}
			else
			{
				designation = src[cnt];			
			}	
		}
		
		return designation;
	}
	
	
	/**
	 * Returns the value of the first name entry, or "" when there is none. It is used only to
	 * label the trace for an object that is too short to load.
	 */
	private static String getTestName ( Entry [] entries )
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
	 * Returns definitions in the registry's object order. Fields an object lacks stay null in its
	 * definition.
	 */
	public static TestDefinition [] getTestDefinitions( ObjectRegistry vor ) 
	throws RegistryException
	{
		//-- Get the registry objects of the test type.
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
		    String [] targets       = null;
		    boolean failureOccurred = false;
		    String [] task_data     = null;
		    String [] descriptor_data = null;
		    String folder           = null;
		    String level            = null;
		    
			Entry [] entries = ros[i].getObjectFields();
			
			// Four is the minimum field count an object needs before its fields are read. Message
			// 2047 gets the object's name and its actual field count.
			if ( entries.length < 4 )
			{
				// object is missing some data, skip this one, alert the user via
				// Tracing and continue with the other task definitions.
				Object args [] = { getTestName( entries ), Integer.toString( entries.length ) };
				String msg = m_msgBundle.getMessage( "2047", false, args );

                VxxtTRACE.out( m_msgBundle.getMessage( "4000", false ) + " " + msg, 4 );

				failureOccurred = true;
			}
			
			if ( !failureOccurred )
			{
                // Each matching key overwrites the variable, so the last duplicate wins. Each
                // array field is split with parseCommaSeparatedString.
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
                        targets = parseCommaSeparatedString ( entries[j].val );
                    }
                    else if ( entries[j].key.equalsIgnoreCase( DESCRIPTOR_DATA ) )
                    {
                        descriptor_data = parseCommaSeparatedString( entries[j].val );
                    }
                    else if ( entries[j].key.equalsIgnoreCase( TASK_DATA ) )
                    {
                        task_data = parseCommaSeparatedString( entries[j].val );
                    }
                    else if ( entries[j].key.equalsIgnoreCase( FOLDER_FIELD ) )
                    {
                        folder = entries[j].val;
                    }
                    else if ( entries[j].key.equalsIgnoreCase( LEVEL_FIELD ) )
                    {
                        level = entries[j].val;
                    }
                    else
                    {
                    	// An unknown key marks the object as failed, and the loop continues so
                    	// every unknown key gets traced.
                    	Object args [] = { entries[j].key};
                    	String msg = m_msgBundle.getMessage( "2036", false, args );

                        VxxtTRACE.out( m_msgBundle.getMessage( "4000", false ) + " " + msg, 4 );

                        failureOccurred = true;
                    }
                    
                } // for each Entry
                
			} // no failureOccurred
			
			// This check sits outside the parsing block, but an object that was too short already
			// has the flag set, so it is still left out here.
			if ( !failureOccurred )
			{	
				// if a field is unknown, dont add this one
				TestDefinition td = new TestDefinition( name, 
                                                        descriptor_class,
														task_class, 
														targets,
														descriptor_data,
														task_data,
														folder, 
														level,
														ros[i].getRawName() );
				vector.addElement( td );                
			}
		}  // for each registry object
		
		// Only accepted definitions are in the Vector, so the array has no null slots.
		TestDefinition [] tds = new TestDefinition[vector.size()];
		Enumeration etr = vector.elements();
		cnt = 0;
		while ( etr.hasMoreElements()  )
		{
	    	TestDefinition td = (TestDefinition)etr.nextElement();

	    	tds[cnt++] = td;
		}
		
		return ( tds );
	}

	// convert a string array into a single string, delimited bhy ","
	private static String formatStringArray ( String [] s )
	{
		// For {"a","b"} this gives "[ a, b ]", and an empty array gives "[ ]". Unlike
		// formCommaSeparatedString, it adds brackets and a space after each comma.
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
	 *  
	 * Unit test.
	 */

	public static void main ( String [] args )
	{
		// Loads the test definitions and prints each one twice: first through the inherited dump,
		// then through dumpObject with the definition's own fields.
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
            TestDefinition tds [] = null;
            tds = getTestDefinitions( vor );
            
            for ( int cnt = 0; cnt < tds.length; cnt++ )
            {
                tds[cnt].dump();
                tds[cnt].dumpObject();
            }
            
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

	}

	
		
}
