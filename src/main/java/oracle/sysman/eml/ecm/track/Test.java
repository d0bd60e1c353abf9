/*
 * Exercises the snapshot tracking code end to end from a command-line entry point. main hands off
 * to exportFromRepository when "-export" appears among two or more arguments. Otherwise it opens a
 * repository connection from the static connection fields and imports a snapshot from an XML file.
 * It then exports that snapshot, captures it into the repository, lists snapshots back, picks out
 * the captured one by its RAW id, loads its components and exports it again so the two output
 * files can be compared. The other private helpers each exercise one area on its own: live
 * collection, the agent metric, job submission, job output CLOBs, threaded timestamp conversion
 * and inventory home descriptions.
 */
package oracle.sysman.eml.ecm.track;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.ConnectionHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * A class which is used to test various aspects of the Tracking code
 *
 */
public class Test
{
	/**
	 * Log4j category shared by every method; main configures it with BasicConfigurator before the
	 * first message is logged.
	 */
	private static final Category s_log = Category.getInstance( Test.class.getName() );
	/**
	 * Files for the round trip: main imports the first, writes its direct export to the second and
	 * writes the repository-loaded copy to the third; testFetchletMechanism writes its collected
	 * snapshot to the first.
	 */
	private static String OUTPUT_FILENAME1		= "L:\\out.xml";
	private static String OUTPUT_FILENAME2		= "L:\\out2.xml";
	private static String OUTPUT_FILENAME3		= "L:\\out3.xml";

	/**
	 * Credentials used by the no-argument openConnection together with CONNECTSTRING;
	 * exportFromRepository reads its own from the command line instead.
	 */
	public static String USERNAME				="SYSMAN";
	public static String PASSWORD				="<password>";

	/**
	 * Agent URL from which testFetchletMechanism builds a remote EMD client.
	 */
	public static String EMD_URL				="http://testhost1.example:5125/emd/main/";
	public static String CONNECTSTRING			="jdbc:oracle:thin:@hostname:1521:sid";
	/**
	 * Target identity passed to live snapshot creation and to the collection metric request.
	 */
	public static String TARGET_NAME			= "testhost1";
	public static String TARGET_TYPE			= "host";
	/**
	 * Metric name requested from the agent by testFetchletMechanism.
	 */
	public static String COLLECT_SNAPSHOT_METRIC = "collectSnapshot";
	
	
    public static void main(String[] args) {
		// Used to configure the Log output
		BasicConfigurator.configure();
		
		s_log.debug("Starting testing backend...");

		// The scan runs only with at least two arguments, so a lone "-export" falls through to the
		// round trip; exportFromRepository then reparses the whole array itself.
		if (null != args && args.length > 1 )
		{
			for (int j=0; j < args.length; j++)
			{
				if (args[j].equals("-export"))
				{
					exportFromRepository(args);
					return;
				}
			}
		}

		// A failed connection ends the run before any file is read, so none of the steps below run
		// without a repository.
		OracleConnection connection = null;
		try
		{
			connection = openConnection();
		}		
		catch (Exception e)
		{
			s_log.debug("Caught exception when opening connection to DB: {" + e + "}");
			return;
		}

		try
		{
			Snapshot snapshot;
			Vector snapshots;
			RAW id1;


			// The import needs OUTPUT_FILENAME1 to already hold snapshot XML; exporting it to the
			// second file lets the XML round trip be checked apart from the repository.
			snapshot = testImport(OUTPUT_FILENAME1);
			s_log.debug("Imported a snapshot.");
	
			testExport(snapshot, OUTPUT_FILENAME2);
			s_log.debug("Export complete.");
		
			// capture the snapshot into the repository
			id1 = testRepositoryCapture(snapshot, connection);
			s_log.debug("Saving into repository complete.");
			
			// get snapshot info out of the repository
			// get all of them for this target and snapshot type
			snapshots = testRetrievingSnapshotsFromRepository(connection, true);
			s_log.debug("Got snapshots info from repository");

			// get the snapshot that we saved into the repository 
			snapshot = findSnapshot(snapshots, id1);
			// findSnapshot throws when the listing is empty or lacks id1, stopping the run; the
			// listed snapshot has no component data, so populateSnapshotComponentsFromRepository
			// must fill it in before the final export can match the original.
			s_log.debug("Found the snapshot that we saved");
	
			// load snapshot components 
			SnapshotFactory.populateSnapshotComponentsFromRepository(connection, snapshot);
			s_log.debug("Populated contents of the snapshot from repository");
	
			// do the export and see if it is the same as the original snapshot
			testExport(snapshot, OUTPUT_FILENAME3);
			s_log.debug("Export complete.");

		}
		catch (Exception e)
		{
			// A failure at any step is only logged and the method returns; the finally block still
			// closes the connection.
			s_log.debug("Caught Exception: {" + e + "}: " + e.getMessage());
			return;
		}
		finally
		{
			JDBCUtil.close(connection);
		}
		
		s_log.debug("Finishing testing backend...");
		
    }


	/**
	 * open a connection into the Database for performing emtrack operations
	 */
	public static OracleConnection openConnection(BajaContext bajaContext) throws RepositoryOperationException
	{
		Connection connection = null;
		try
		{
			// Loading the driver class registers the Oracle driver with DriverManager; a missing
			// class is turned into a RepositoryOperationException so callers deal with one
			// exception type.
			Class.forName("oracle.jdbc.driver.OracleDriver");
        } 
        catch (ClassNotFoundException e) 
        {
			s_log.debug( "tester: Test: openConnection(): caught exception while loading oracle jdbc driver: '" + e + "'\n");
  			throw new RepositoryOperationException( "Could not load Oracle jdbc driver: " + e );
    	}
		
        try
		{
	        // The connection comes from the framework's ConnectionService for the current servlet
	        // request, not from the static credentials.
	        ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
			// The service result is cast straight to OracleConnection, so the service must hand
			// back an Oracle driver connection.
			connection = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());			
		}
		catch (java.sql.SQLException e)
		{
			System.out.println( "tester: Test: goToSelectInstallations(): caught exception while getting database connection: '" + e + "'\n");
			throw new RepositoryOperationException( "Could not get a connection to the repository: " + e );
		}
		// A null from the service is reported as a failure, so callers never receive a null
		// connection.
		if ( connection == null )
			throw new RepositoryOperationException( "Could not get a connection to the repository." );

		return (OracleConnection) connection;
	}


	/**
	 * open a connection into the Database for performing emtrack operations
	 */
	public static OracleConnection openConnection() throws RepositoryOperationException
	{
		Connection connection = null;
		try
		{
			Class.forName("oracle.jdbc.driver.OracleDriver");
        } 
        catch (ClassNotFoundException e) 
        {
			s_log.debug( "tester: Test: openConnection(): caught exception while loading oracle jdbc driver: '" + e + "'\n");
  			throw new RepositoryOperationException( "Could not load Oracle jdbc driver: " + e );
    	}

        try
		{
			// Uses the static CONNECTSTRING, USERNAME and PASSWORD, so those must name a reachable
			// repository before main runs.
			connection = ConnectionHelper.getConnection(CONNECTSTRING, USERNAME, PASSWORD);
		}
		catch (java.sql.SQLException e)
		{
			System.out.println( "tester: Test: goToSelectInstallations(): caught exception while getting database connection: '" + e + "'\n");
			throw new RepositoryOperationException( "Could not get a connection to the repository: " + e );
		}
		// Same guard as the request-based variant: a null connection becomes an exception instead
		// of a return value.
		if ( connection == null )
			throw new RepositoryOperationException( "Could not get a connection to the repository." );

		return (OracleConnection) connection;
	}
	
		
	
	private static void testXMLConverter()
	{
	}

	
	/**
	 * This tests creating a snapshot which contains fetchlet's 
	 * collection into the entity container
	 */
	private static Snapshot getLiveSnapshot(OracleConnection connection, boolean inventory)
	{
		Snapshot snapshot = null;
		try
		{
			snapshot = SnapshotFactory.createLiveSnapshot(BaseHostConfigurationType.getInstance(), TARGET_NAME, TARGET_TYPE, connection);
			snapshot.setDescription("This is some description ]]&gt;");
	
		}
		catch (Exception e) 
		{
			// Errors are only logged and null is returned, so a caller must check the result
			// before using it.
			s_log.error("Caught exception while creating a snapshot: {" + e + "}");
		}

		return snapshot;
	}
	

	/**
	 * This tests the running of an export method: basically we export 
	 * a given snapshot into a given filename by using exportTo()
	 */
	private static void testExport(Snapshot snapshot, String filename) 
		throws java.io.IOException
	{
		try
		{
			// exportTo writes the snapshot XML to the named file; an IOException is logged and
			// rethrown so main's catch stops the run.
			snapshot.exportTo(filename);
		}
		catch (java.io.IOException e)
		{
			s_log.error("Caught IOException: could not export the file: {" + e + "}");
			throw e;
		}
	}
	

	/**
	 * This tests the running of an import method: basically we import 
	 * a filename which already exists containing emtrack XML 
	 * snapshot and populate the entity container
	 */
	private static Snapshot testImport(String filename) 
		throws org.xml.sax.SAXException
	{
		Snapshot	snapshot = null;

		try
		{
			// Parse failures are logged and rethrown, so the caller sees the original
			// SAXException.
			snapshot = SnapshotFactory.importSnapshotFrom(filename);
			
		}
		catch (org.xml.sax.SAXException e)
		{
			s_log.error("Caught SAXException: could not import the file: {" + e + "}");
			throw e;
		}

		return snapshot;
	}
	
	
	/**
	 * Gets an input stream out of a given file and passes it on to be
	 * captured into the repository.
	 */
	private static void testLoaderImport(String filename, OracleConnection connection) throws org.xml.sax.SAXException
	{
		FileInputStream	inputStream = null;
		
		try
		{
			// File errors are converted into SAXException so the method declares a single checked
			// exception type.
			inputStream = new FileInputStream(new File(filename));
		}
		catch (FileNotFoundException e)
		{
			throw new SAXException ("File not found exception: '" + e.getMessage() + "'");
		}
		catch (SecurityException e)
		{
			throw new SAXException ("Security exception caught: '" + e.getMessage() + "'");
		}
	
		if (inputStream == null)
			s_log.error("Test.java: testLoaderImport: Could not create an input stream given a file name");

		try
		{
			// Any Throwable from the capture, errors included, is logged and swallowed, so the
			// caller cannot tell whether the snapshot reached the repository.
			SnapshotFactory.captureSnapshotIntoRepository(inputStream, connection);
		}			
		catch (Throwable e)
		{
			s_log.error("Caught Throable while trying to save exported snapshot into repository: {" + e + "}");
		}
	}
	

	/**
	 * Logs the descriptive fields of a snapshot in one debug message; the snapshot must not be
	 * null.
	 */
	private static void printOutSnapshotInfo(Snapshot snapshot)
	{
		s_log.debug(  "Description of snapshot: {" + snapshot.getDescription() + "};\n"
					+ "Type of snapshot: {" + snapshot.getType() + "};\n"
					+ "Target Name of snapshot: {" + snapshot.getTargetName() + "};\n"
					+ "Target Type of snapshot: {" + snapshot.getTargetType() + "};\n"
					+ "Display target name of snapshot: {" + snapshot.getDisplayTargetName() + "};\n"
					+ "Display target type name of snapshot: {" + snapshot.getDisplayTargetType() + "};\n"
					+ "Start timestamp of snapshot: {" + snapshot.getTimestamp() + "};\n"
					);
	}
	
	private static RAW testRepositoryCapture(Snapshot snapshot, OracleConnection connection)
		throws Exception
	{
		RAW id = null;

		// The returned RAW id is what main later matches against the repository listing to find
		// this snapshot again.
		id = snapshot.captureIntoRepository(connection, false);

		// Only a non-null id is logged; null is still returned to the caller.
		if (id != null)
			s_log.debug("captured snapshot with id = " + id.stringValue());
		return id;
	}


	/**
	 * Check to see that we can get all the repository info for a snapshot
	 * given some time range, hostname or what not 
	 */
	private static Vector testRetrievingSnapshotsFromRepository(OracleConnection connection, boolean print)
		throws Exception
	{
		Date			after, before;
		ParsePosition		position;
		String				strDateAfter;
		String				strDateBefore;
		SimpleDateFormat	sdf;
		Vector				snapshots;
			

		// get all snapshots -- will NOT include the component data with it
			
		strDateAfter = "2001-06-26 16:30:00";
		strDateBefore = "2001-06-27 00:40:23";
		position = new ParsePosition(0);
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Lenient parsing lets out-of-range fields roll over instead of failing, for example
		// "2001-06-26 25:00:00" becomes 01:00 on June 27.
		sdf.setLenient(true);

		after = sdf.parse(strDateAfter, position);
		// A fresh ParsePosition is needed because the first parse left the index at the end of
		// strDateAfter, where a second parse would find no text.
		position = new ParsePosition(0);
		before = sdf.parse(strDateBefore, position);
		
		// parse with a ParsePosition returns null instead of throwing when the text does not
		// match, so null is the failure signal.
		if (after == null || before == null)
		{
			s_log.error( "Could not parse in the dates");
			throw new Exception("Error");
		}

		// Every filter argument is null, so the listing is not narrowed by target, type or time,
		// and contents are not returned.
		snapshots = SnapshotFactory.getSnapshotsWithoutComponentsFromRepository(
			null,								// targetname
			null,					// targettype
			null,					// snapshot type 
			null,								// after
			null,								// before
			null,							// type of collections to include
			false,								// should contents be returned 
			false,								// is it to be effective snapshots only
			connection
		);
		

		if (print)
		{		
			int			num = 0;
			Snapshot	tempSnapshot = null;
			
			// num is assigned only when the vector is non-null, so a null or empty result logs
			// nothing.
			if (snapshots != null && (num = snapshots.size()) != 0)
			{
				for (int i=0; i<num; i++)
				{
					tempSnapshot = (Snapshot) snapshots.elementAt(i);
					// getId() is dereferenced for each entry, so every listed snapshot must carry
					// an id.
					s_log.debug( " Retrieved snapshot ["+i+"]: "
							+ "id = {"
							+ tempSnapshot.getId().stringValue() 
							+ "}; snapshot type = {" 
							+ tempSnapshot.getType() 
							+ "}; targetName = {" 
							+ tempSnapshot.getTargetName() 
							+ "}; targetType = {" 
							+ tempSnapshot.getTargetType() 
							+ "}; timestamp = {" 
							+ tempSnapshot.getTimestamp() 
							+ "}; elapsed time = {" 
							+ tempSnapshot.getElapsedTime() 
							+ "}"
							);
				}
			}
		}
			
		return snapshots;
	}
	
	
	private static void testSnapshotDeletion(Snapshot snapshot, OracleConnection connection)
		throws Exception
	{
		// The deletion goes through the caller's connection; any exception propagates to the
		// caller.
		s_log.debug("Deleting snapshot with timestamp = " + snapshot.getTimestamp());

		snapshot.delete(connection);
	}
	
	/**
	 * Get shapshots out of the vector based on the RAW ids given
	 */
	private static Snapshot findSnapshot(Vector snapshots, RAW id)
		throws Exception
	{
		Snapshot snapshot;

		if ( (snapshots != null) && !snapshots.isEmpty() )
		{
			int					num;
			
			snapshot = null;	
			num = snapshots.size();
			// The loop does not stop at the first match, so with repeated ids the last match wins:
			// for entries with ids A, B, B and id B it returns the third.
			for (int i=0; i<num; i++)
			{
				// equals is called on each element's id, so every listed snapshot needs a non-null
				// id.
				if ( ((Snapshot)snapshots.elementAt(i)).getId().equals(id) )
					snapshot = (Snapshot)snapshots.elementAt(i);
			}
			// Separate messages distinguish a listing that was empty from one that simply lacked
			// the id.
			if (snapshot == null)
				throw new Exception("Did not find snapshot with id " + id.stringValue());
		}
		else
			throw new Exception("Did not get any snapshots...");

		return snapshot;
	}


	private static void testA()
	{
		OracleConnection connection = null;
			
		try
		{
			connection = openConnection();
			s_log.debug("auto commit mode is " + connection.getAutoCommit());
			// Auto-commit is switched off so the insert stays in an open transaction, which the
			// finally block then rolls back.
			connection.setAutoCommit(false);
			s_log.debug("auto commit mode is now " + connection.getAutoCommit());
		}		
		catch (Exception e)
		{
			s_log.debug("Caught exception when opening connection to DB: {" + e + "}");
			return;
		}
	
		OraclePreparedStatement stmt = null;

		
		try
		{
			// Expects a table named a with a single column that accepts a number in the connected
			// schema.
			stmt = (OraclePreparedStatement) connection.prepareStatement(
				"insert into a values (1)"
				);
			
			stmt.executeUpdate();
		}
		catch (Exception e)
		{
			s_log.debug("Caught Exception: {" + e + "}");
			return;
		}
		finally
		{
			// The rollback runs before close on both paths, so the inserted row is always
			// discarded.
			JDBCUtil.forceTransactionRollback(connection);
			JDBCUtil.close(connection);
		}
		
		s_log.debug("Finishing test A...");

	}


	/**
	 * test the completed mechanism of the collection of snapshots done by
	 * the fetchlet in the EM Framework
	 */
	private static void testFetchletMechanism()
	{
		// A RemoteAccessException from the remote calls is caught at the end of the method and
		// logged.
		EMDClient client = EMDClient.createRemoteEMDClient(EMD_URL);
		try
		{
			Vector properties = new Vector();
			properties.addElement(new NVProperty("TARGET_NAME", "<Target Name>"));
			properties.addElement(new NVProperty("TARGET_TYPE", "<Target Type>"));
				
			// The first element of the returned array is taken as the snapshot XML produced by the
			// collection metric for the static target.
			String[] result = TrackUtilities.getMetric(client, TARGET_NAME, TARGET_TYPE, COLLECT_SNAPSHOT_METRIC, properties);
			// The handler builds a Snapshot while the SAX parser walks the XML, and getSnapshot
			// returns it once parsing ends.
			SnapshotXMLHandler handler = new SnapshotXMLHandler();
			try
			{
				XMLUtilities.parseXMLString(result[0], handler);
			}
			catch (org.xml.sax.SAXException e)
			{
				s_log.debug("Caught Exception while parsing result from fetchlet: " + e.getMessage());
				s_log.debug("Full exception: " + e);
				return;
			}
				
			Snapshot snapshot = handler.getSnapshot();

			try
			{
				// Writes to OUTPUT_FILENAME1, the same file main imports, so this test can produce
				// main's input.
				snapshot.exportTo(OUTPUT_FILENAME1);
			}
			catch (IOException e)
			{
				s_log.debug("Caught Exception while exporting snapshot: " + e.getMessage());
				s_log.debug("Full exception: " + e);
				return;
			}
		}
		catch (RemoteAccessException e)
		{
			s_log.debug("Caught exception while testing snapshot collection metric: " + e.getMessage());
		}
	}
	
	
	/**
	 * see if I can get snapshots from the repository in one by one component 
	 * mode
	 */
	private static void testRepositoryRetrievalOfOneByOneComponent(OracleConnection connection, Snapshot snapshot)
		throws RepositoryOperationException
	{
		String[]	componentTypeNames;

		// Each component type named by the snapshot's type is fetched in its own repository call;
		// the first failure propagates and stops the loop.
		componentTypeNames = snapshot.getType().getComponentTypes();
		
		for (int i=0; i<componentTypeNames.length; i++)
		{
			SnapshotFactory.extractSnapshotComponentFromRepository(connection, snapshot, componentTypeNames[i]);
		}
		
	}
	
	private static String testJobSubmission(OracleConnection connection, String snapshotKind)
	{
		String guid = null;		
		try
		{
			// Submits one collection job for two host targets with the host configuration snapshot
			// type; SQL errors are logged with their vendor error code and null is returned
			// instead of a GUID.
			guid = SnapshotFactory.submitSnapshotCollectionJob(
				connection, 
				"Snapshot Collection 24",		// job name
				null,					// set name
				new Target[]{new Target("testhost2", "host"),new Target("testhost1", "host")},
				BaseHostConfigurationType.getInstance().getInternalName(), 
				snapshotKind
				);
		}
		catch (SQLException e)
		{
			s_log.debug("Caught exception while submitting a job: " + "error code = " + e.getErrorCode() + "; message: " + e.getMessage());
			return null;
		}

		return guid;
	}
	
	private static void printOutputOfJob(OracleConnection connection)
	{
		OraclePreparedStatement stmt = null;
		OracleResultSet rs = null;
		
		try
		{
			stmt = (OraclePreparedStatement)
			connection.prepareStatement("select output from smp_mgmt_job_output");
			
			// defineColumnType tells the Oracle driver in advance that column 1 is a CLOB, so it
			// is fetched as a CLOB locator.
			stmt.defineColumnType(1, Types.CLOB);
			
			rs = (OracleResultSet) stmt.executeQuery();
					
			// Only the first row is read; any later rows of smp_mgmt_job_output are ignored.
			if (rs != null && rs.next() )
			{
				CLOB clob;
				InputStream inputStream = null;
				
				try
				{
					clob = rs.getCLOB(1);
					// The CLOB is read through its ASCII stream one byte at a time, each byte cast
					// straight to a char, so the text is treated as single-byte.
					inputStream = clob.asciiStreamValue();
					int    c = 0;
					StringBuffer buf = new StringBuffer ();
				
					while ( (c = inputStream.read()) != -1)
						buf.append((char)c);

					s_log.debug("CLOB result is " +  buf.toString());
				}
				finally
				{
					// Errors while closing the stream are ignored so they do not replace the
					// outcome of the read.
					try
					{
						inputStream.close();
					} 
					catch (Exception e)
					{
						;
					}
				}
			}
		}
		catch (Exception e)
		{
			s_log.debug("caught exception: " + e);
		}
		finally
		{
			// The statement is closed whether or not the query succeeded.
			JDBCUtil.close(stmt);
		}
	}


	/**
	 * Returns a new list sorted by patch id and leaves the input list unchanged; null input gives
	 * null, and toArray throws ArrayStoreException if an element is not a OneOffPatch.
	 */
	public static ArrayList sortOneOffPatches(ArrayList patches)
	{

		if (patches == null)
			return null;

		OneOffPatch[] oneOffPatchArray = (OneOffPatch[]) patches.toArray(new OneOffPatch[0]);
		Arrays.sort(oneOffPatchArray, new OneOffPatchComparator());			
		return new ArrayList(Arrays.asList(oneOffPatchArray));
	}

	/**
	 * Orders one-off patches by a lexical comparison of their getId strings, so "10" sorts before
	 * "9"; nulls, other classes or null ids throw ClassCastException instead of being ordered.
	 */
	private static class OneOffPatchComparator implements Comparator
	{

		public int compare(Object o1, Object o2)
		{
 			if (o1 == null || o2 == null || !(o1 instanceof OneOffPatch) || !(o2 instanceof OneOffPatch))
 				throw new ClassCastException("Internal Error: Tried to comparing inventory one-off patches but found either null's or objects of other classes...");

			String name1 = ((OneOffPatch)o1).getId();
			String name2 = ((OneOffPatch)o2).getId();

			if (name1 == null || name2 == null)
				throw new ClassCastException("Internal Error: Tried to compare inventory one-off patches but their (external) names are null...");

			return name1.compareTo(name2);
		}
	}


	/**
	 * exports a snapshot of a target from the repository into a file
	 *
	 * -export -hostPortSid <host:port:sid> -username <name> -password <pass> -targetName <name> -targetType <type> -filename <filename>
	 */
	public static void exportFromRepository(String[] args)
	{
		String hostPortSid=null;
		String username=null;
		String password=null;
		String targetName=null;
		String targetType=null;
		String filename=null;
		Connection connection=null;
		
		try
		{
						
			if (null != args && args.length > 1 )
			{
				// Each recognized flag takes the next argument as its value and skips it by
				// advancing j; "-export" is accepted only when another argument follows it, and
				// any other token, or a flag in last position, aborts with "Invalid arguments".
				for (int j=0; j < args.length; j++)
				{
					if (args[j].equals("-hostPortSid") && j < (args.length-1))
					{
						hostPortSid=args[j+1];
						j++;
					}
					else if (args[j].equals("-username") && j < (args.length-1))
					{
						username=args[j+1];
						j++;
					}
					else if (args[j].equals("-password") && j < (args.length-1))
					{
						password=args[j+1];
						j++;
					}
					else if (args[j].equals("-targetName") && j < (args.length-1))
					{
						targetName=args[j+1];
						j++;
					}
					else if (args[j].equals("-targetType") && j < (args.length-1))
					{
						targetType=args[j+1];
						j++;
					}
					else if (args[j].equals("-filename") && j < (args.length-1))
					{
						filename=args[j+1];
						j++;
					}
					else if (args[j].equals("-export") && j < (args.length-1))
					{
						//do nothing
					}
					else
						throw new IOException("Invalid arguments");
				}
			}

			// All six options are required; a missing one throws before the driver is loaded or
			// any connection is tried.
			if (null == hostPortSid || null == username || null == password || null == targetName || null == targetType || null == filename)
			{
				s_log.debug("Invalid arguments");
				throw new IOException("Invalid arguments");
			}
		
			Class.forName("oracle.jdbc.driver.OracleDriver");
			
			// The host:port:sid value is appended to the thin driver prefix to form the JDBC URL.
			connection = ConnectionHelper.getConnection("jdbc:oracle:thin:@"+hostPortSid, username, password);
			
			// The listing is narrowed to the given target; exactly one snapshot must come back,
			// and zero or several abort the export.
			Vector snapshots = SnapshotFactory.getSnapshotsWithoutComponentsFromRepository(targetName, targetType, null, null, null, null, true, false, (OracleConnection)connection);
			if (snapshots.size() != 1)
				throw new RepositoryOperationException("get snapshot failed");

			// Component data is loaded into that snapshot before exportTo, since the listing call
			// does not include it.
			SnapshotFactory.populateSnapshotComponentsFromRepository((OracleConnection)connection, (Snapshot)snapshots.get(0));
			
			((Snapshot)snapshots.get(0)).exportTo(filename);
			s_log.debug("Export complete.");
		}
		catch (Throwable e)
		{
			// Any failure, argument errors included, prints the stack trace and ends the JVM with
			// status -1.
			System.out.println("Exception: " + e);
			e.printStackTrace();
			System.exit(-1);
		}
		finally
		{
			JDBCUtil.close(connection);
		}
		
	}

	
	/**
	 * Runs the BaseTrackUtilities timestamp conversions m_num times, in whichever directions have
	 * a non-null input, so many threads can hit them at once; results are discarded and only
	 * thrown problems are reported on stderr.
	 */
	private static class TestThread extends Thread
	{
		private Timestamp m_timestamp;
		private String m_strTimestamp;
		private int m_num;

		public TestThread(Timestamp timestamp, String str, int num)
		{
			m_timestamp = timestamp;
			m_strTimestamp = str;
			m_num = num;
		}


		public void run()
		{
			System.err.println("thread " + this + " started.");
			try
			{					
				for (int i=0; i<m_num; i++)
				{
					if (m_timestamp!=null)
						BaseTrackUtilities.convertTSToString(m_timestamp);
					if (m_strTimestamp!=null)
						BaseTrackUtilities.convertStringToTS(m_strTimestamp);
				}
			}
			catch (Throwable problem)
			{
				System.err.println("Caught throwable!.. " + BaseTrackUtilities.getMessageAndStackTrace(problem));
			}
			System.err.println("thread " + this + " done.");
		}
	}
	
	
	/**
	 * For each file in the home, logs its checksum and version with the timestamp of its latest
	 * one-off patch, or a note when getLatest returns null; getFiles must not return null here.
	 */
	private static void testLatestFileInfo(Home home)
	{
		// now we print out the latest file info
		ArrayList files;
		OneOffPatchedFile patchedFile;
		PatchedFile file;
		int size;
		
		files = home.getFiles();
		size = files.size();
		for (int i=0; i<size; i++)
		{
			file = (PatchedFile)files.get(i);
			patchedFile = file.getLatest();
 			s_log.debug(  "Test for latest info: "
 							+ "file {"
 							+ file.getFileName()
 							+ "}: checksum = {"
 							+ file.getChecksum()
 							+ "}; version = {"
 							+ file.getVersion()
 							+ "}; latest timestamp = {"
 							+ ((patchedFile == null) ? "no latest patch is found" : patchedFile.getOneOff().getTimestamp())
 							+ "}"
 							);
		}			
	}


	/**
	 * Logs buildObjectDescription output for the home, its top-level components, patch sets,
	 * files, each file's latest patched entry and one-off patch, and that patch's bugs; null
	 * component, patch set or file lists are skipped.
	 */
	private static void testCompareObjectDescriptions(Home home)
	{
		s_log.debug("home description: " + TrackUtilities.buildObjectDescription(home) );
		
		ArrayList comps = home.getTopLevelComponents();
		int j;
		
		if (comps != null)
			for (j=0; j<comps.size(); j++)
 				s_log.debug("Component desc: " + TrackUtilities.buildObjectDescription( (InventoryComponent)comps.get(j) ) );
		
		ArrayList ps = home.getPatchSets();
		int i;
		if (ps != null)
			for (i=0; i<ps.size(); i++)
 				s_log.debug("Patchsets: " + TrackUtilities.buildObjectDescription( (PatchSet)ps.get(i) ) );
		
		ArrayList files;
		OneOffPatchedFile patchedFile;
		PatchedFile file;
		OneOffPatch patch;
		int size;
		
		files = home.getFiles();
		if (files != null)
		{		
			size = files.size();
			for (i=0; i<size; i++)
			{
				file = (PatchedFile)files.get(i);
				patchedFile = file.getLatest();
				// A file with no latest patch yields null for both patchedFile and patch, and
				// those nulls are still passed to buildObjectDescription.
				patch = patchedFile == null ? null : patchedFile.getOneOff();

 				s_log.debug("PatchedFile file desc: " + TrackUtilities.buildObjectDescription( file ) );
 				s_log.debug("Oneoffpatched file desc: " + TrackUtilities.buildObjectDescription( patchedFile ));
 				s_log.debug("OneOff patch desc: " + TrackUtilities.buildObjectDescription( patch ) );

				if ( patch != null )
				{
					// getBugs is not checked, so a patch found here must return a non-null list.
					ArrayList bugs = patch.getBugs();
					for (j=0; j<bugs.size(); j++)
					{
						s_log.debug("Bug desc: " + TrackUtilities.buildObjectDescription( (Bug) bugs.get(j) ));
					}
				}
			}			
		}
	}



	/**
	 * Starts 100 threads without waiting for them; each converts a fresh current timestamp and its
	 * string form 10,000 times, giving 1,000,000 loop passes of concurrent conversions in total.
	 */
	private static void testConversions()
	{
		Timestamp ts;
		
		
		for (int i=0; i<100; i++)
		{
			ts = BaseTrackUtilities.getCurrentTimestamp() ;
			
			TestThread t = new TestThread(ts, BaseTrackUtilities.convertTSToString(ts),10000);
			t.start();			
		}
	}



}
