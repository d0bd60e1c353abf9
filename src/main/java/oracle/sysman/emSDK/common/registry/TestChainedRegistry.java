/*
 * Chains a ClientPropertiesRegistry and a TestRegistry into one ChainedRegistry and exercises it
 * from main. main prints the chained implementations, reads "/a/b/c", then prints the subtree
 * entries and subtree keys under "/foo/x/y/apps".
 */
package oracle.sysman.emSDK.common.registry;

public class TestChainedRegistry
	extends ChainedRegistry
{
	public TestChainedRegistry( RegistryImplementationOperations [] ops )
	{
		super( ops );
	}

	public static void main (String args[])
    {
		// Slot order is the order handed to ChainedRegistry: the properties registry is first and
		// the test registry second.
		RegistryImplementationOperations [] ops = new RegistryImplementationOperations[2];
    	TestRegistry	   	testregistry = null;
		ClientPropertiesRegistry 	propRegistry = null;
    
		try
		{
	    	testregistry = new TestRegistry();
			ops[0] = new ClientPropertiesRegistry();
			ops[1] = testregistry;
		}
		catch ( Exception e )
		{
	    	e.printStackTrace();
		}
            
		TestChainedRegistry registry = new TestChainedRegistry( ops );
		
    	// Dumps the test registry alone, before any access through the chain.
    	testregistry.dump();

		System.out.println ( "Chained implementations:" );
		((ChainedRegistry)registry).listRegistryImplementations( System.out );
		
		System.out.println ( "Getting /a/b/c:" );
		try
		{
	    	String val = registry.get ( "/a/b/c" );
	    	System.out.println ( val );
		}
		catch (Exception e)
		{
	    	e.printStackTrace();
		}

		try 
		{
			Entry [] entries;
			String [] keys;
			
	    	System.out.println ( "Getting application subtree." );
	    	entries = registry.getSubtree( "/foo/x/y/apps" );
	    	for (int cnt=0; cnt < entries.length; cnt++)
	    	{
				System.out.println ( entries[cnt].key + "      " + entries[cnt].val );
	    	}
	    	
			System.out.println ( "Getting application subtree keys." );
	    	keys = registry.getSubtreeKeys( "/foo/x/y/apps" );
	    	for (int cnt=0; cnt < keys.length; cnt++)
			{
				System.out.println ( keys[cnt] );
			}
	
		}
		catch (Exception e)
		{
	    	e.printStackTrace();
		}

	}
	
}
