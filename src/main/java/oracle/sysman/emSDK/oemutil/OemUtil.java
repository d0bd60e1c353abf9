package oracle.sysman.emSDK.oemutil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.DiscoveryResult;
import oracle.sysman.emSDK.client.omsClient.Event;
import oracle.sysman.emSDK.client.omsClient.EventManager;
import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.InstanceID;
import oracle.sysman.emSDK.client.omsClient.Job;
import oracle.sysman.emSDK.client.omsClient.JobManager;
import oracle.sysman.emSDK.client.omsClient.NameID;
import oracle.sysman.emSDK.client.omsClient.NotifyPermission;
import oracle.sysman.emSDK.client.omsClient.ObjectID;
import oracle.sysman.emSDK.client.omsClient.OmsClientException;
import oracle.sysman.emSDK.client.omsClient.PreferredCredential;
import oracle.sysman.emSDK.client.omsClient.RegisteredEventInfo;
import oracle.sysman.emSDK.client.omsClient.RegisteredEventResultEnumeration;
import oracle.sysman.emSDK.client.omsClient.Schedule;
import oracle.sysman.emSDK.client.omsClient.SingleTaskDependency;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.TaskDependencies;
import oracle.sysman.emSDK.client.omsClient.User;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.target.TargetInfo;
import oracle.sysman.emSDK.common.taskLibrary.host.RunOSCommand;
import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.vxx.vxxTNS.TNSParser;

/**
 * Command-line client for OMS administration: runs one command given on the command line, or one
 * command per line from a file given with -cmdfile. All work happens in the constructor.
 */
public class OemUtil
{
    Client m_client = null;

    static final int ADMIN_NAME = 1;
    static final int TARGET_NAME = 2;
    static final int TARGET_USERNAME = 3;
    static final int TARGET_PASSWORD = 4;
    static final int TARGET_ROLE = 5;

	private void discoverNodeUsage()
	{
		System.out.println("Usage: discoverNode [+-]nodeName");
		System.out.println(" Discover a node with an agent");
		System.out.println("    + will force discovery, even on manually configured nodes");
		System.out.println("    - will attempt to delete the node");
	}

	private void discoverNode(String args[], int lineNo)
	{
		if (!checkClient("discoverNode", lineNo)) return;
		if (args.length < 2)
		{
			discoverNodeUsage();
			return;
		}

		try
		{
			// extract the node name
			String nodeName = args[1];
			// A leading '+' forces discovery and a leading '-' removes the node. Only one prefix
			// character is stripped, and a bare "+" or "-" leaves an empty name, which is answered
			// with usage.
			boolean force = nodeName.startsWith("+");
			boolean remove = nodeName.startsWith("-");
			if (force || remove) nodeName = nodeName.substring(1);
			if (nodeName.equals(""))
			{
				discoverNodeUsage();
				return;
			}
			System.out.println("Node is " + nodeName);
	
			// The target that identifies the node to discover or remove.
			TargetManager targetManager = m_client.getTargetManager();
			Target nodeID = new Target(nodeName, "oracle_sysman_node");
	
			if(remove)
			{
				targetManager.removeNode( nodeID );
				status(nodeName + " removed", lineNo);
			}
			else
			{
				// Now, discover the node. The second argument forces discovery,
				// even on manually configured nodes.
				DiscoveryResult result = targetManager.discoverNode(nodeID, force);
				// A node that was already known is reported as refreshed rather than newly
				// discovered.
				String how = result.isRefreshed()? " refreshed as " : " discovered as ";
				if (force) how = " forced" + how;
				status(nodeName + how + result.getCanonicalHostName(), lineNo);
			}
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
	}

	private void configureNodeUsage()
	{
		System.out.println("Usage: configureNode [-]dbName");
		System.out.println("Usage: configureNode nodeName dbName dbPort dbSid [dbUserData]");
		System.out.println(" Configure a node without an agent");
		System.out.println(" Arguments expected are");
		System.out.println("    -dbName    - name of the db to remove");
		System.out.println(" or");
		System.out.println("    dbName     - name of the db to look up");
		System.out.println(" or");
		System.out.println("    nodeName   - name of the node the db is on");
		System.out.println("    dbName     - name of the db to add or modify");
		System.out.println("    dbPort     - the port of the db");
		System.out.println("    dbSid      - the SID of the db");
		System.out.println(" Optional arguments:");
		System.out.println("    dbUserData - the userData of the db");
	}

	private void findDb(String dbName, String wasNodeName) throws OmsClientException
	{
		// ask the OMS for info about the target. If you specify a target name, but not
		// the node it is on, then the OMS will find it for you.
		Target dbID = new Target(dbName, "oracle_sysman_database");
		TargetManager targetManager = m_client.getTargetManager();
		TargetInfo info = targetManager.getTargetInfoEx( dbID );
		System.out.println(dbName + " found on " + info.nodeName);
		System.out.println("address   = " + info.address);
		System.out.println("user data = " + info.userData);
		// The lookup succeeded but found the database on another node. This exception is not an
		// OmsClientException, so configureNode does not treat it as "not found" and aborts the
		// whole update.
		if (wasNodeName != null && ! wasNodeName.equals( info.nodeName ) )
		{
			throw new IllegalArgumentException(dbName + " was expected on " + wasNodeName);
		}
	}

	private void configureNode(String args[], int lineNo)
	{
		if (!checkClient("configureNode", lineNo)) return;
		if (args.length < 2)
		{
			configureNodeUsage();
			return;
		}

		try
		{
			boolean remove = args[1].startsWith("-");
	
			// Before we can work with manual targets, we must get a target manager
			TargetManager targetManager = m_client.getTargetManager();

			// With only one argument, the command is either a removal ("-dbName") or a lookup
			// ("dbName"); the full add or modify form needs at least four arguments after the
			// command.
			if (args.length < 3)
			{
				if (remove)
				{
					String dbName = args[1].substring(1);
					if (dbName.equals(""))
					{
						configureNodeUsage();
						return;
					}
					Target dbID = new Target(dbName, "oracle_sysman_database");
					targetManager.removeTarget( dbID );
					status(dbName + " removed", lineNo);
				}
				else
				{
					String dbName = args[1];
					findDb(dbName, null);
					status(dbName + " found", lineNo);
				}
				return;
			}
			
			if (args.length < 5)
			{
				configureNodeUsage();
				return;
			}
	
			// extract the arguments
			String nodeName = args[1];
			String dbName = args[2];
			String dbPort = args[3];
			String dbSid  = args[4];
			String dbUserData = "";
			if (args.length > 5)
			{
				dbUserData = args[5];
			}
	
			// check that the db port is a number
			// This generates a NumberFormatException if the port is invalid
			Integer.parseInt(dbPort);
	
			// ask the OMS for info about the new target.
			Target dbID = new Target(dbName, "oracle_sysman_database");
			TargetInfo info = null;
			boolean dbExists = false;
	
			// An OmsClientException from the lookup means the database is unknown, and the command
			// falls through to adding it.
			try
			{
				findDb(dbName, nodeName);
				dbExists = true;
			}
			catch (OmsClientException exc)
			{
				// target does not exist already. Since it is a manual node, that is not a problem.
				// we will use the node name that came in as an argument.
			}
	
			// use a TNS parser to generate the database address from the host
			// name, port and SID
			String dbAddress = TNSParser.getTNSAddress( nodeName, dbPort, dbSid );
			// The node name passed on the command line is stored as the target's node, even when
			// the database already exists.
			info = new TargetInfo(dbName, 
			                      "oracle_sysman_database", 
			                      nodeName, 
			                      dbAddress, 
			                      dbUserData);
			System.out.println("Database is " + dbName + " on " + nodeName);
			System.out.println("new address is " + dbAddress);
			System.out.println("new user data is " + dbUserData);
	
			if (dbExists)
			{
				// The database already exists, so update it in place.
				TargetInfo targetInfoList[] = { info };
				targetManager.updateManualTargets( targetInfoList );
				status(dbName + " updated", lineNo);
			}
			else
			{
				// - check if the node needs to be added. If the database is the first target on
				//   a node, then we need to add the node first:
				TargetInfo nodeInfo = targetManager.getTargetInfo( new Target(nodeName,"oracle_sysman_node") );
				TargetInfo[] manualTargetInfoList = null;
	
				// A manual database cannot be added to a node the OMS does not know. The node
				// entry is put first in the array so it exists before the database that refers to
				// it.
				if (nodeInfo == null )
				{
					// need to add the node
					manualTargetInfoList = new TargetInfo[2];
					manualTargetInfoList[0] = new TargetInfo( nodeName,
															  "oracle_sysman_node",
															  nodeName,
															  "",
															  "");
					manualTargetInfoList[1] = info;
				}
				else
				{
					manualTargetInfoList = new TargetInfo[1];
					manualTargetInfoList[0] = info;
				}
	
				// now finally add the targets.
				targetManager.addManualTargets( manualTargetInfoList );
	
				if (nodeInfo == null)
					status(nodeName + " added", lineNo);
				status(dbName + " added", lineNo);
			}
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
			return;
		}
	}

	private void submitJob(String args[], int lineNo)
	{
		if (!checkClient("SubmitJob", lineNo)) return;
		if (args.length < 4)
		{
			System.out.println("Usage: submitJob jobName nodeName osCommand <parameters>");
			System.out.println(" Arguments expected are");
			System.out.println(" jobName   - name of job to be submitted");
			System.out.println(" nodeName  - name of the node agasint which the job is to be submitted");
			System.out.println(" osCommand - The OS command to execute ");
			System.out.println(" Optional arguments:");
			System.out.println(" <parameters>: parameters to the OS job");
			return;
		}
		int argi = 1;
		Job job = null;
		try
		{
			// We first create a new Job object.
			job = m_client.getJobManager().createNewJob();
			job.setName(args[argi++]);
	        job.setTargetType("oracle_sysman_node");
	
			Target nodeID = getTarget(args[argi++], "oracle_sysman_node");
	
			Target nodeIDs[] = new Target[1];
			nodeIDs[0] = nodeID;
	    	job.setTargets(nodeIDs);
	
			// We now create a Task to be run as part of the job: the given OS command
			// with the remaining arguments as its parameters.
			RunOSCommand tasks[] = new RunOSCommand[1];
			int numTasks = 0;
			RunOSCommand task = new RunOSCommand();
		    task.setCommand(args[argi++]);
			// Parameters are joined with single spaces, so original spacing and quoting between
			// them is lost; trim removes the trailing space. parms is never null here.
			String parms = "";
			while(argi < args.length)
			{
				parms = parms + args[argi++] + " ";
			}
			if (parms == null) parms = " ";
			else parms = parms.trim();
			task.setParameters( parms );
			tasks[numTasks++] = task;
			job.setTasks(tasks);
	
			// We now create a TaskDependencies object for the task we just created.
			// In this case, only one task exists, so it has no dependencies.
	   		SingleTaskDependency task0Depends = new SingleTaskDependency();
			job.setTaskDependencies( new TaskDependencies(task0Depends) );
	
	        // The job will be set to run immediately.
	    	ImmediateScheduleDetails scheduleDetails = new ImmediateScheduleDetails();
	    	job.setSchedule( new Schedule(scheduleDetails) );
	
	    	// We now register the job with the repository.
			job.setCommitMode( true );
			// Releasing and clearing job after the commit keeps the finally block from releasing
			// it a second time.
			job.commit();
			job.release();
			job = null;
	
			status("Submit Job: Success!", lineNo);
	    }
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		finally
		{
			if (job != null) job.release();
		}
	}

	private void submitJobFromLibrary(String args[], int lineNo)
	{
		if (!checkClient("SubmitJobFromLibrary", lineNo)) return;
		if (args.length < 4)
		{
			System.out.println("Usage: submitJobFromLibrary jobName ownerName targetName <admin>");
			System.out.println(" Arguments expected are");
			System.out.println(" jobName   - name of job to be submitted");
			System.out.println(" ownerName - name of the owner of the job to be submitted");
			System.out.println(" targetName- name of target against which the job is to be submitted");
			System.out.println(" Optional arguments:");
			System.out.println(" admin     - name of admin for whom notify permissions are to be set");
			System.out.println(" Note: this admin must have view or higher permissions set");
			return;
		}
		int argi = 1;
		Job job = null;
		try
		{
			// First create a job manager.
			JobManager jobManager = m_client.getJobManager();
	
			// create the nameid that will identify the job to submit.
			NameID nameid = new NameID(args[argi++], args[argi++].toUpperCase());
	
			// Look up all jobs with this name and owner, and pick the one
			// flagged as a library job.
			ObjectID ids[] = jobManager.getIDs( nameid );
			if (ids.length == 0)
			{
				System.out.println("Job does not exist");
				return;
			}
			int i = 0;
			// Every job fetched that is not from the library is released before the next one is
			// fetched, so only the chosen job stays held. When the loop runs off the end, the last
			// job is already released, but job still points to it and finally releases it again.
			for( i = 0; i < ids.length; ++i)
			{
				job = jobManager.getExistingJob( ids[i] );
				if (job.isFromLibrary())
				{
					// found the right job.
					break;
				}
				job.release();
			}
			if (i == ids.length)
			{
				System.out.println("Job " + nameid.getName() + " does not exist");
				return;
			}
			// The library job fixes the target type; "name|type" in the target argument overrides
			// it.
			String targetType = job.getTargetType();
	
			Target targetID = getTarget(args[argi++], targetType);
			
			Target TargetIDs[] = new Target[1];
			TargetIDs[0] = targetID;
	    	job.setTargets(TargetIDs);
	
			// Every argument after the target names one admin. All of them get notify permission,
			// replacing whatever the job already had.
			if (args.length > 4)
			{
				// This API assumes a true value for the permission bit flags.
				Vector p = new Vector();
				String admin;
				while(argi < args.length)
				{
					admin = args[argi++].toUpperCase();
					p.addElement(new NotifyPermission(admin, true));
				}
				NotifyPermission[] notifyPermissions = new NotifyPermission[p.size()];
				p.copyInto( notifyPermissions );
				job.setNotifyPermissions( notifyPermissions );
			}
	
			job.setCommitMode( true );
			job.commit();
			status("SubmitJobFromLibrary: Success!", lineNo);
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		finally
		{
			if (job != null) job.release();
		}
	}

	private void registerEventFromLibrary(String args[], int lineNo)
	{
		if (!checkClient("RegisterEventFromLibrary", lineNo)) return;
		if (args.length < 4)
		{
			System.out.println("Usage:  registerEventFromLibrary eventName ownerName targetName <admin>");
			System.out.println(" Arguments expected are");
			System.out.println(" eventName - name of event to be registered");
			System.out.println(" ownerName - name of the owner of the event to be registered");
			System.out.println(" targetName- name of target against which the event is to be registered");
			System.out.println(" Optional arguments:");
			System.out.println(" admin     - name of admin for whom notify permissions are to be set");
			System.out.println(" Note: this admin must have view or higher permissions set");
			return;
		}
		int argi = 1;
		Event event = null;
		try
		{
			// Now that we are logged in, create an EventManager.
			EventManager eventManager = m_client.getEventManager();
			// create the name that will identify the event to submit.
			NameID nameid = new NameID(args[argi++], args[argi++].toUpperCase());
	
			// Look up all events with this name and owner, and pick the one
			// flagged as a library event.
			ObjectID ids[] = eventManager.getIDs( nameid );
			if (ids.length == 0)
			{
				System.out.println("Event does not exist");
				return;
			}
			int i = 0;
			// Same selection as for library jobs: events that are not from the library are
			// released as the loop moves past them.
			for( i = 0; i < ids.length; ++i)
			{
				event = eventManager.getExistingEvent( ids[i] );
				if (event.isFromLibrary())
				{
					// found the right event.
					break;
				}
				event.release();
			}
			if (i == ids.length)
			{
				System.out.println("Event " + nameid.getName() + " does not exist");
				return;
			}
			String targetType = event.getTargetType();
			Target targetID = getTarget(args[argi++], targetType);
	    	event.setTargets(new Target[]{targetID});
	
			if (args.length > 4)
			{
				// This API assumes a true value for the permission bit flags.
				Vector p = new Vector();
				String admin;
				while(argi < args.length)
				{
					admin = args[argi++].toUpperCase();
					p.addElement(new NotifyPermission(admin, true));
				}
				NotifyPermission[] notifyPermissions = new NotifyPermission[p.size()];
				p.copyInto( notifyPermissions );
				event.setNotifyPermissions( notifyPermissions );
			}
	
	    	// Commit the event to the repository.
			event.setCommitMode( true );
			event.commit();
			event.release();
			event = null;
			status("registerEventFromLibrary: Success!", lineNo);
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		finally
		{
			if (event != null) event.release();
		}
	}

	private void deregisterEvent(String args[], int lineNo)
	{
		if (!checkClient("DeregisterEvent", lineNo)) return;
		// Five arguments are required, including targetType, even though the usage line lists only
		// three.
		if (args.length < 5)
		{
			System.out.println("Usage:  DeregisterEvent eventName ownerName targetName ");
			System.out.println(" Arguments expected are");
			System.out.println(" eventName - name of event to be deregistered");
			System.out.println(" ownerName - name of the owner of the event to be deregistered");
			System.out.println(" targetName- name of target against which the event is to be deregistered");
			System.out.println(" targetType- type of target against which the event is to be deregistered");
			System.out.println("    The target type must be the internal type; eg., ");
			System.out.println("         oracle_sysman_node for Node ");
			System.out.println("         oracle_sysman_database for Database ");
			System.out.println("         oracle_sysman_listener for Listener ");
			return;
		}
		int argi = 1;
		RegisteredEventResultEnumeration resultEnum = null;
		try
		{
			// Now that we are logged in, create an EventManager.
			EventManager eventManager = m_client.getEventManager();
			// extract the arguments
			String name = args[argi++];
			String owner = args[argi++];
			String targetName = args[argi++];
			String targetType = args[argi++];
		
	    	// Retrieve the registered Events.
			resultEnum = eventManager.getRegisteredEvents();
			boolean foundit = false;
			// Iterate through the Enumeration and cancel the first Event that matches.
			while (resultEnum.hasMoreElements())
			{
				RegisteredEventInfo eventInfo = resultEnum.nextElement();
				if (eventInfo.getName().equalsIgnoreCase( name ) &&
				    eventInfo.getOwner().equalsIgnoreCase( owner ) &&
				    eventInfo.getTarget().name.equalsIgnoreCase( targetName ) &&
					eventInfo.getTarget().type.equalsIgnoreCase( targetType ))
				{
					// found it.
					InstanceID instance = new InstanceID( eventInfo.getID(), eventInfo.getTarget() );
					eventManager.cancelActiveEvents( new InstanceID[] { instance } );
					foundit = true;
					break;
				}
			}
			if (foundit)
				status("DeregisterEvent: Success!", lineNo);
			else
				status("DeregisterEvent: Could not find event " + name + " on target " + targetName + "|" + targetType, lineNo);
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		finally
		{
			// The enumeration holds server-side resources and is released even when the search
			// fails partway through.
			if (resultEnum != null) resultEnum.release();
		}
	}

	private void changeCredentials(String args[], int lineNo)
	{
		if (!checkClient("ChangeCredentials", lineNo)) return;
		// At least username, targetName, user and password are required; role is optional.
		if (args.length <= 4)
		{
			System.out.println("Usage:  changeCredentials username targetName user password [role]");
			System.out.println("Note:  only credentials for database targets can be modified using this api");
			return;
		}

		User newUser = null;
		Target targetID = null;
		try
		{
			// Get the user
			newUser = m_client.getUserManager().getUser( args[1].toUpperCase());
			System.out.println("Admin name is " + args[1]);

			// Find the target we are trying to set the credentials for
			targetID = new Target(args[2], "oracle_sysman_database");
			TargetInfo memberInfo = m_client.getTargetManager().getTargetInfoEx( targetID );
			// Adopt the name the OMS returned for the target, so the credential refers to the
			// stored target rather than to the spelling the user typed.
			targetID.name = memberInfo.name;
			System.out.println("Target is " + memberInfo.name);

			// Create the preferred credential object for the user
			PreferredCredential credential = null;
			String name = args[3];
			String password = args[4];
			String role     = null;

			if(args.length > 5)
				role = args[5];

			// Display the login credential for a cleaner output.
			String credString = name + "/" + "****";
			if(role != null)
				credString += " as " + role;
			
			System.out.println("Credential is " + credString);	

			credential = new PreferredCredential(targetID, name, password, role);

			// Now, set the Preferred credentials of this user to their new value.
			newUser.setPreferredCredential( credential );

			// Now, commit the user to the repository to save away this change in credentials.
			newUser.commit();
			status("changeCredentials: Success!", lineNo);
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
		}
		finally
		{
			if (newUser != null) newUser.release();
		}
	}

	private void loginCommand(String args[], int lineNo)
	{
		if (args.length < 2)
		{
			exit("Login: Credentials not specified");
		}
		if (! login(args[1], lineNo) )
		{
			// args[2] exists only when the credentials came as separate words. For the usual
			// single "user/pw@oms" argument, this message throws ArrayIndexOutOfBoundsException
			// instead of exiting.
			exit("Unable to login to OMS with credentials " + args[0] + "/*****@" + args[2]);
		}
	}

	private boolean checkClient(String cmd, int lineNo)
    {
        // Every OMS command checks this first. A negative lineNo means the command came from the
        // command line, so no line reference is printed.
        if (m_client == null)
        {
			if (lineNo < 0)
	            System.out.println(cmd + ": not logged in to OMS");
			else
	            System.out.println(cmd + "(line " + lineNo + "): not logged in to OMS");
            return false;
        }
        return true;
    }

	// log in the user specified by the credentials parameter.
	// Login errors are printed; this always returns true.
	private boolean login(String credentials, int lineNo)
	{
		// parse out username, password, and oms server name
		String username = null;
		String password = null;
		String omsName = null;
		try
		{
			// Both '/' and '@' are delimiters, so "scott/tiger@host" yields three tokens. A
			// password containing either character is split wrongly. A missing part ends the
			// program through usageAndExit.
			StringTokenizer tok = new StringTokenizer(credentials,"/@");
			username = new String(tok.nextToken());
			password = new String(tok.nextToken());
			omsName = new String(tok.nextToken());
		} 
		catch(NoSuchElementException ignore)
		{
			usageAndExit();
		}
	
		try
		{
			// Log out of any previous session before creating the new client, so a command file
			// can switch users mid-run.
			if (m_client != null)
			{
				m_client.logout();
				m_client = null;
			}
			m_client = new Client(new ApplicationName("oracle.com", "oemutil"));
			m_client.silentLogin(username, password, omsName);
			status("Logged in as " + username + "/****@" + omsName, lineNo);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Callers cannot detect a failed login from the return value; the failure shows up later
		// as errors from the commands that use the client.
		return true;
	}
    
    private static void status(String msg, int lineNo)
    {
		StringBuffer sb = new StringBuffer();
		// Only positive numbers get a prefix; the -1 used in command-line mode prints the bare
		// message.
		if (lineNo > 0) sb.append("Line " + lineNo + ":");
        sb.append(msg);
        System.out.println(sb.toString());
    }

    private static void exit(String msg)
    {
        // print message and exit with error
        System.out.println(msg);
        System.exit(1);
    }

    private static void usage()
    {
        System.out.println("Usage: ");
		System.out.println("oemutil <username>/<passwd>@<oms> <command> <arguments>");
		System.out.println("               OR ");
		System.out.println("oemutil -cmdfile <Command file>");
		System.out.println("");
		System.out.println("  where <Command File> is a file that has one oemutil");
		System.out.println("       command per line. ");
        System.out.println("  username  - oms username");
        System.out.println("  passwd  - oms password");
        System.out.println("  oms       - name of machine where oms is running");
		System.out.println("  and <command> is one of ");
		System.out.println("     discoverNode");
		System.out.println("     configureNode");
		System.out.println("     submitJob");
		System.out.println("     submitJobFromLibrary");
		System.out.println("     registerEventFromLibrary");
		System.out.println("     deregisterEvent");
		System.out.println("     changeCredentials");
		System.out.println("     omsCredentials <username>/<passwd>@<oms>");
    }

    /**
     * Handle invalid command line input
     */
    private void usageAndExit()
    {
        usage();
        System.exit(1);
    }

	// "name|type" selects an explicit target type; otherwise defaultType is used.
	private Target getTarget(String val, String defaultType)
	{
		Target target = null;
		int pipe = val.indexOf('|');
		if (pipe < 0)
		{
			target = new Target(val, defaultType);
		}
		else target = new Target(val.substring(0, pipe), val.substring(pipe+1));
		return target;
	}

	private void processCommand(String args[], int lineNo)
	{
		if (args[0].equalsIgnoreCase("discoverNode"))
		{
			discoverNode(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("configureNode"))
		{
			configureNode(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("submitJob"))
		{
			submitJob(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("submitJobFromLibrary"))
		{
			submitJobFromLibrary(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("registerEventFromLibrary"))
		{
			registerEventFromLibrary(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("deregisterEvent"))
		{
			deregisterEvent(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("changeCredentials"))
		{
			changeCredentials(args, lineNo);
		}
		else if (args[0].equalsIgnoreCase("omsCredentials"))
		{
			loginCommand(args, lineNo);
		}
		else
		{
			System.out.println("oemutil: Unrecognized option");
			usage();
		}
	}

	private void processCommandLine(String line, int lineNo)
	{
		// first parse the line into components
		String[] args = null;
		try
		{
			Vector v = new Vector();
			StreamTokenizer t = new StreamTokenizer(new StringReader(line));
			// The number class ('0'-'9', '-', '.') wins over the word class, so it is cleared first.
			t.ordinaryChars('-', '.');
			t.ordinaryChars('0', '9');
			// Each character marked as a word character keeps host names, paths, "+node", "-db",
			// "name|type" and "user/pw@oms" as single tokens instead of splitting them into
			// ordinary one-character tokens.
			t.wordChars('/','/');
			t.wordChars('@','@');
			t.wordChars('+','+');
			t.wordChars('-','-');
			t.wordChars(':',':');
			t.wordChars(';',';');
			t.wordChars('^','^');
			t.wordChars('%','%');
			t.wordChars('!','!');
			t.wordChars('#','#');
			t.wordChars('$','$');
			t.wordChars('&','&');
			t.wordChars('*','*');
			t.wordChars('(','(');
			t.wordChars(')',')');
			t.wordChars('~','~');
			t.wordChars('|','|');
			t.wordChars('{','{');
			t.wordChars('}','}');
			t.wordChars('[','[');
			t.wordChars(']',']');
			t.wordChars('=','=');
			t.wordChars('<','<');
			t.wordChars('>','>');
			t.wordChars('?','?');
			t.wordChars('.','.');
			t.wordChars(',',',');
			t.wordChars('`','`');
			t.wordChars('_','_');
			t.wordChars('\\','\\');
			t.wordChars(127, 159);
			t.wordChars(',',',');
			// Digits become word characters, so a token such as "1521" is normally read as a word.
			// The TT_NUMBER branch below would turn it into text like "1521.0", which
			// Integer.parseInt rejects.
			t.wordChars('0','9');
			// '/' is a word character here, so slash comments must stay off or credentials like
			// "u/p@oms" would be cut at the slash.
			t.slashStarComments(false);
			t.slashSlashComments(false);
			int argc = 0;
			int curtok;
			while( (curtok = t.nextToken()) != StreamTokenizer.TT_EOF)
			{
				// Quoted strings arrive as a quote ttype with sval set and are kept as one
				// argument; the quotes themselves are removed.
				if (t.ttype == StreamTokenizer.TT_NUMBER)
				{
					v.addElement(Double.toString(t.nval));
					++argc;
				}
				else 
				{
					v.addElement(t.sval); 
					++argc;
				}
			}
			// A blank line produces a zero-length array; processCommand then fails on args[0] and
			// the second try block reports it as an execution error for that line.
			args = new String[argc];
			v.copyInto(args);
		}
		catch(Exception e)
		{
			System.out.println("Error parsing command line on line " + lineNo);
			System.out.println(e.getMessage());
		}
		try
		{
			// Runs even if parsing failed and args is still null; the resulting exception is
			// caught and reported below, so one bad line never stops the file.
			processCommand(args, lineNo);
		}
		catch(Exception ex)
		{
			System.out.println("Error executing command-line on line " + lineNo);
			System.out.println(ex.getMessage());
		}
	}
    
	private void processCommandFile(String fname)
	{
		BufferedReader cmdFile = null;
		FileReader rdr = null;

		try
		{
			rdr = new FileReader(fname);
		}
		catch (FileNotFoundException ex)
		{
			exit("Cannot open input file " + fname);
		}

		try
		{
			cmdFile = new BufferedReader(rdr);
			String line = null;
			// Line numbers start at 1 so status() prefixes them; -1 marks command-line mode, where
			// no prefix is printed.
			int lineNo = 1;
			// Each line is handled independently, and an "omsCredentials" line switches the
			// session for every later line.
			while ((line = cmdFile.readLine()) != null)
			{
				processCommandLine(line, lineNo++);
			}
		}
		catch(Exception ex)
		{
			exit("Error processing file " + fname + ":" + ex.getMessage());
		}
		finally
		{
			try
			{
				if (cmdFile != null) cmdFile.close();
				if (rdr != null) rdr.close();
			}
			catch(Exception ignore) { }
		}
	}

	public OemUtil(String[] args)
	{
        // With no arguments there is nothing to dispatch; usageAndExit terminates the JVM, so
        // args[0] below is never read on an empty array.
        if (args.length == 0)
        {
            usageAndExit();
        }

		if (args[0].equalsIgnoreCase("-cmdfile"))
		{
			if (args.length > 1)
			{
				processCommandFile(args[1]);
			}
			else
			{
				usageAndExit();
			}
		}
		else
		{
			if (args.length < 2)
			{
				usageAndExit();
			}
			else
			{	
				// Login runs as a synthetic "omsCredentials" command so the same parsing and error
				// path serve both modes. A failed login still leaves m_client set, so the
				// following command is attempted against it.
				processCommand(new String[]{"omsCredentials", args[0]}, -1);
				// Drop the credentials argument so the command name lands at index 0, the position
				// processCommand dispatches on.
				String[] newArgs = new String[args.length-1];
				for (int i = 1; i < args.length; i++) newArgs[i-1] = args[i];
				processCommand(newArgs, -1);
			}
		}

		// Runs after every command in either mode. A login error here is ignored because the
		// process is ending anyway.
		try
		{
			// log off the OMS server and disconnect.
			if (m_client != null)
			{
				m_client.logout();
			}
		}
		catch(Exception ignore) { }
	}

	public static void main(String[] args)
	{
		new OemUtil(args);
	}
}
