/*
 * A PropertiesFileRegistry backed by a fixed properties file, with its naming context set to
 * "/foo" and its name reported as "Test Registry". main puts a three-entry subtree under
 * "/x/y/apps" and saves it. It then reads the subtree and its keys back, prints the matching JVM
 * system properties under the "/foo" prefix, and dumps and saves the registry again.
 */
package oracle.sysman.emSDK.common.registry;

import java.io.IOException;

public class TestRegistry
	extends PropertiesFileRegistry
{
	public TestRegistry() throws IOException  
    { 
        // The file path is fixed, so the constructor depends on that file being reachable from the
        // host it runs on.
        super ("L:\\source\\oracle\\sysman\\emSDK\\common\\registry\\test.properties" );
        
		try
		{
			// In a chain, keys under "/foo" come here with "/foo" stripped; "/x/y/apps" is stored
			// as "/x/y/apps". A failure here is only printed, and the registry keeps its default context.
			setRegistryNamingContext( "/foo" );
		}
		catch ( Exception e )
		{
	    	e.printStackTrace();
		}

    }


    public static void main (String args[])
    {
		TestRegistry	   	registry = null;
		Entry 				entries [];
		String 				keys[];
		
		try
		{
	    	registry = new TestRegistry();
		}
		catch ( IOException ioe )
		{
	    	ioe.printStackTrace();
		}

    	System.out.println ( registry.getRegistryName() );
    	System.out.println ( registry.getRegistryScope() );
		registry.dump();

		System.out.println ( "Putting application subtree." );
		try
		{
	    	// These three entries are what the later getSubtree and getSubtreeKeys calls print,
	    	// after the first save.
	    	entries = new Entry [3];
	    	entries[0] = new Entry ( "name", "Security" );
	    	entries[1] = new Entry ( "type", "HTML" );
	    	entries[2] = new Entry ( "class", "oracle.sysman.vxx.VxxFoo" );

	    	registry.putSubtree ( "/x/y/apps", entries );
		}
		catch ( Exception e )
		{
	    	e.printStackTrace();
		}

		System.out.println ( "Saving registry." );
		try
		{
	    	registry.saveRegistry();
		}
		catch ( Exception e )
		{
	    	e.printStackTrace();
		}

		try 
		{
	    	System.out.println ( "Getting application subtree." );
	    	entries = registry.getSubtree( "/x/y/apps" );
	    	for (int cnt=0; cnt < entries.length; cnt++)
	    	{
				System.out.println ( entries[cnt].key + "      " + entries[cnt].val );
	    	}
	    	
			System.out.println ( "Getting application subtree keys." );
	    	keys = registry.getSubtreeKeys( "/x/y/apps" );
	    	for (int cnt=0; cnt < keys.length; cnt++)
			{
				System.out.println ( keys[cnt] );
			}

		}
		catch (Exception e)
		{
	    	e.printStackTrace();
		}

		// System.getProperty returns null for an unset key, so each of these lines prints "null"
		// unless the JVM has that property.
		String val = System.getProperty ( "/foo/x/y/apps/class" );
		System.out.println ( "From system properties, /foo/x/y/apps/class = " + val );
		val = System.getProperty ( "/foo/x/y/apps/name" );
		System.out.println ( "From system properties, /foo/x/y/apps/name = " + val );
		val = System.getProperty ( "/foo/x/y/apps/type" );
		System.out.println ( "From system properties, /foo/x/y/apps/type = " + val );
		
		registry.dump();

		System.out.println ( "Saving registry." );
		try
		{
	    	registry.saveRegistry();
		}
		catch ( Exception e )
		{
	    	e.printStackTrace();
		}

    }
    
    
	/**
	 * Overrides the inherited name so that main and any chain listing show "Test Registry"; each
	 * call builds a new String.
	 */
	public String getRegistryName()
	{
		return new String ( "Test Registry" );
	}

}
