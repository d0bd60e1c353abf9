/*
 * Builds the agent's lookup tables of test and task definitions from the registry. For each data
 * source registered under the tests root or the tasks root, it loads the named class by
 * reflection, asks the instance for its definitions and stores them by lower-cased name.
 * startService fills both tables up front, and each lookup or listing method fills its table on
 * first use if that table is still null. The test table has a twin keyed by internal name, and the
 * two are always rebuilt together.
 */
package oracle.sysman.vdrRegistry;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.client.consoleIntegration.TestsDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.TaskDefinition;
import oracle.sysman.emSDK.common.registry.TestDefinition;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *	This class is created for Agent so that it can load the <code>TestsDataSource</code>
 *	classes and register the Tests and Tasks they provide.
 */
public class VdrAgentObjectRegistryImpl extends VdrObjectRegistry
{
    /**
     * These roots end in a slash because subkey names are appended directly, so a subkey "foo" is
     * read at root + "foo" + vdrDSSubKey, i.e. ".../tests_datasource/foo/datasource".
     */
    static final String vdrTestsDSRoot = VdrConst.ROOT + "/tests_datasource/";
    static final String vdrTasksDSRoot = VdrConst.ROOT + "/tasks_datasource/";
    static final String vdrDSSubKey = "/datasource";


    /**
     * Test definitions keyed by lower-cased display name; it stays null until initializeTests
     * runs, and the lazy getters check for that null.
     */
    private Hashtable m_agentTestDefinitions = null;
	/**
	 * The same definitions keyed by lower-cased internal name, used by getTestDefn; it is always
	 * replaced together with the table above.
	 */
	private Hashtable m_internalTestsDefinitions = null;
    /**
     * Task definitions keyed by lower-cased name; it stays null until initializeTasks runs.
     */
    private Hashtable m_agentTaskDefinitions = null;


    //------------------- Abstract class methods -------------------//

    public boolean status(Locale locale,
                          VxaServiceStatusSeqHolder vxaServiceStatusSeqHolder)
    {
        // Reports no sub-service statuses: the holder gets an empty array and the service always
        // reports itself as up.
        vxaServiceStatusSeqHolder.value = new VxaServiceStatus[0];
        return true;
    } // status


    public String displayableName(Locale locale)
    {
        return MessageBundle.getMessageBundle( "Vd", locale ).getMessage( "7252", false );
    }


    public boolean startService() throws VxaStartupException
    {
        try
        {
            // Tests load before tasks, so if test loading throws, the tasks table stays null here
            // and is filled later by the first task lookup or listing.
            initializeTests();
            initializeTasks();
        }
        catch( VdrInternalException vie )
        {
           // Either failure is traced and turned into a false return rather than rethrown, so
           // callers see a failed start through the result.
           VxxtTRACE.out( vie );
           return false;
        }
        catch( VdbLostConnectionException vlce )
        {
            VxxtTRACE.out( vlce );
            return false;
        }
        return true;
    } // startService


    //------------------- Private methods -------------------//

    /*
     * Gets the registered Data Classes from the registry.
     *
     * @param String rootKey specifies the registry key
     *
     * @return String[] an array of class names.
     *
     * @exceptions VdbLostConnectionException, VdrInternalException
     */
    private String[] getRegisteredDataSources( String rootKey )
    throws VdbLostConnectionException, VdrInternalException
    {
        // If the root key is invalid, an empty array is returned. The callers index into the
        // result without a null check.
        String[] saDataSources = null;

        Vector vctDSSubKeys = null;

        try
        {
            // Each subkey under rootKey names one registered data source; the subkeys come from
            // the superclass's registry access.
            vctDSSubKeys = getRegSubKeys( rootKey );

            // The array is sized from the subkey count, so the loop below fills every slot.
            saDataSources = new String[ vctDSSubKeys.size() ];

            int i = 0;
            Enumeration enumDSSubKeys = vctDSSubKeys.elements();
            while( enumDSSubKeys.hasMoreElements() )
            { // get each of the subkeys
                // Each slot gets the registry value at rootKey + subkey + "/datasource", which is
                // the class name that the initializers load.
                saDataSources[i++] = getRegValue( rootKey + (String)enumDSSubKeys.nextElement()
                                                  + vdrDSSubKey);

            } // while

        } // try
        catch( VdrInvalidRegKeyException vire )
        {
            // Ignore; only traced.
            VxxtTRACE.out( vire );
            saDataSources = new String[0];
        }
        return saDataSources;

    } // getRegisteredDataSources


    private void initializeTests()
    throws VdbLostConnectionException, VdrInternalException
    {
        TestDefinition[] testDefinitions;

        // Class names come from the tests root; when that root key is missing the array is empty
        // and both tables end up empty but non-null.
        String[] saDataSources = getRegisteredDataSources( vdrTestsDSRoot );

        // Fresh tables replace any earlier ones, so a repeat call drops definitions from data
        // sources that are no longer registered.
        m_agentTestDefinitions = new Hashtable();
		m_internalTestsDefinitions = new Hashtable();

        for( int i=0; i<saDataSources.length; i++ )
        {
            // This is reset for each data source so that a failed load is not mistaken for the
            // previous class's result.
            testDefinitions = null;
            try
            { // Load the TestsDataSource subclasses to get the list of Tests

                // The class is loaded by name, built with its no-argument constructor and asked
                // for its tests; each of the four caught exceptions is only traced, so one bad
                // data source skips only its own tests.
                testDefinitions = ( (TestsDataSource) ( Class.forName( saDataSources[i] )
                                                        .newInstance() ) )
                                  .getRegisteredTests();

            }
            catch( IllegalArgumentException iae )
            {   VxxtTRACE.out( iae );   }
            catch( ClassNotFoundException cnfe )
            {   VxxtTRACE.out( cnfe );  }
            catch( IllegalAccessException iae )
            {   VxxtTRACE.out( iae );  }
            catch( InstantiationException ie )
            {   VxxtTRACE.out( ie );    }

            if( testDefinitions != null )
            {
                for( int j=0; j<testDefinitions.length; j++ )
                { // add the definitions to the Hashtables
                    // Keys are lower-cased so lookups ignore case; when two definitions share a
                    // name, the later one replaces the earlier.
                    m_agentTestDefinitions.put( testDefinitions[j].getName().toLowerCase(),
                                                testDefinitions[j] );
					m_internalTestsDefinitions.put( testDefinitions[j].getInternalName().toLowerCase(),
						testDefinitions[j] );
                } // for
            } // if

        } // for

    } // initializeTests


    public TaskDefinition getAgentTaskDefn( String strTaskName )
    throws VdrNoSuchTaskException, VdbLostConnectionException, VdrInternalException
    {
        TaskDefinition taskDefn = null;
        // The name is trimmed and one leading slash is dropped, e.g. " /Backup " becomes "Backup"
        // and is looked up as "backup".
        String strTask = strTaskName.trim();

        if( strTask.indexOf("/") == 0 )
            strTask = strTask.substring(1);

        // Tasks are loaded here on demand when startService did not fill them.
        if( m_agentTaskDefinitions == null)
        { // The list is uninitialized.
            initializeTasks();
        }
        taskDefn = (TaskDefinition)m_agentTaskDefinitions.get( strTask.toLowerCase() );

        if( taskDefn == null )
        {
            // The exception carries the cleaned name, not the caller's original string.
            throw new VdrNoSuchTaskException( strTask );
        } // if

        return taskDefn;

    } // getAgentTaskDefn


    public TestDefinition getAgentTestDefn( String strTestName )
    throws VdrNoSuchTestException, VdbLostConnectionException, VdrInternalException
    {
        TestDefinition testDefn = null;
        // This uses the same normalisation as getAgentTaskDefn, applied to the display-name test
        // table.
        String strTest = strTestName.trim();

        if( strTest.indexOf("/") == 0 )
            strTest = strTest.substring(1);

        if( m_agentTestDefinitions == null)
        { // The list is uninitialized.
            initializeTests();
        }
        testDefn = (TestDefinition)m_agentTestDefinitions.get( strTest.toLowerCase() );

        if( testDefn == null )
        {
            throw new VdrNoSuchTestException( strTest );
        } // if

        return testDefn;

    } // getAgentTestDefn


	/**
	 * Get the test definition. The "key" in this case will be the internal name.
	 */
	public TestDefinition getTestDefn( String strTestName )
	throws VdrNoSuchTestException, VdbLostConnectionException, VdrInternalException
	{
		TestDefinition testDefn = null;

        if( m_internalTestsDefinitions == null)
        { // The list is uninitialized.
            initializeTests();
        }
        // Unlike getAgentTestDefn, the name is neither trimmed nor stripped of a slash; only case
        // is ignored, and a miss throws an exception with no name.
        testDefn = (TestDefinition)m_internalTestsDefinitions.get( strTestName.toLowerCase() );

        if( testDefn == null )
        {
            throw new VdrNoSuchTestException();
        } // if

		return testDefn;

	} // getTestDefn


    private void initializeTasks()
    throws VdbLostConnectionException, VdrInternalException
    {
        TaskDefinition[] tasksArray;

        // Only the task table is rebuilt; the two test tables are left as they are.
        String[] saDataSources = getRegisteredDataSources( vdrTasksDSRoot );

        m_agentTaskDefinitions = new Hashtable();

        for( int i=0; i<saDataSources.length; i++ )
        {
            tasksArray = null;
            try
            { // Load the TestsDataSource subclasses to get the list of Tasks

                // This is the same reflective load as for tests, but asking for tasks; a class
                // registered under both roots is instantiated separately for each.
                tasksArray = ( (TestsDataSource) ( Class.forName( saDataSources[i] )
                                                   .newInstance() ) )
                                  .getRegisteredTasks();

            }
            catch( IllegalArgumentException iae )
            {   VxxtTRACE.out( iae );   }
            catch( ClassNotFoundException cnfe )
            {   VxxtTRACE.out( cnfe );  }
            catch( IllegalAccessException iae )
            {   VxxtTRACE.out( iae );  }
            catch( InstantiationException ie )
            {   VxxtTRACE.out( ie );    }

            if( tasksArray != null )
            {
                for( int j=0; j<tasksArray.length; j++ )
                { // add the definitions to the Hashtable
                    // Keys are lower-cased, and a later task with the same name replaces an
                    // earlier one.
                    m_agentTaskDefinitions.put( tasksArray[j].getName().toLowerCase(),
                                                tasksArray[j] );
                } // for
            } // if

        } // for

    } // initializeTasks


    public TestDefinition[] getTestClassList()
    throws VdbLostConnectionException, VdrInternalException
    {
        if( m_agentTestDefinitions == null)
            initializeTests();

        // The array matches the table size; its order follows the Hashtable's key enumeration,
        // which is unspecified.
        TestDefinition[] testDefinitions = new TestDefinition[m_agentTestDefinitions.size()];
        int i = 0;

        for( Enumeration elements = m_agentTestDefinitions.keys(); elements.hasMoreElements(); )
        {
            testDefinitions[i++] = (TestDefinition)m_agentTestDefinitions.get(
												elements.nextElement() );
        }

        return testDefinitions;

    } // getTestClassList


    public TaskDefinition[] getTaskClassList()
    throws VdbLostConnectionException, VdrInternalException
    {
        if( m_agentTaskDefinitions == null)
            initializeTasks();

        // As in getTestClassList, there is one entry per distinct lower-cased task name, in no set
        // order.
        TaskDefinition[] taskDefinitions = new TaskDefinition[m_agentTaskDefinitions.size()];
        int i = 0;

        for( Enumeration elements = m_agentTaskDefinitions.keys(); elements.hasMoreElements(); )
        {
            taskDefinitions[i++] = (TaskDefinition)m_agentTaskDefinitions.get(
											elements.nextElement() );
        }

        return taskDefinitions;

    } // getTaskClassList

} // VdrAgentObjectRegistryImpl
