/*
 * Supplies the default-locale texts for the Vni job, event and miscellaneous error codes as a
 * ListResourceBundle keyed by the string ids declared in VniMsgID. ResourceBundle lookup calls
 * getContents to get the key and message table. Callers can ask isValidMessage whether an id
 * string has a row before fetching its text. Both methods read the same static contents array, so
 * a new id must get a row there before either one sees it. Messages with numbered placeholders
 * such as {0} come back from the bundle unformatted, so the caller has to substitute the values.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Default resource bundle holding the messages of the Vni facility,
 * keyed by the message ids declared in {@link VniMsgID}.
 */
public class VniMsg extends ListResourceBundle implements VniMsgID
{
    /**
     * Hands ListResourceBundle the static table itself rather than building a new one;
     * ListResourceBundle reads it to build its key lookup. Each row must therefore be a
     * two-element array holding a String key followed by its message text.
     */
    public Object [][] getContents() {
        return contents;
    }

    // Returns true if the given id is a key of this bundle.
    static public boolean isValidMessage(java.lang.String msg) {
	// Starts false, so an empty table, or an id for which no row exists, yields false.
	boolean valid = false;
	// Scans the rows in declaration order and compares only the key column. Message texts are
	// never matched, so passing a message text instead of an id returns false.
	for (int i = 0; i < contents.length; i++) {
	    // The cast to String holds because every row's key is a String constant from VniMsgID.
	    // Calling equals on the key rather than on msg means a null argument yields false instead
	    // of throwing. Matching is by exact text: "2001" finds JOB_ERR_QUEUE, while "4046", which
	    // no constant in VniMsgID defines, falls through to false. So does "2000", because
	    // JOB_ERR_BASE is an int bound and has no row.
	    if (((java.lang.String)contents[i][0]).equals(msg)) {
		valid = true;
		// Stops at the first match. If a key were repeated further down, the answer would be the
		// same, so the break only saves the rest of the scan.
		break;
	    }
	}
	// This static method reads only this class's own table. It reports on the default texts
	// whatever the current locale is; VniMsg_de has its own copy that checks the German table.
	return valid;
    }

    /**
     * One row per message id: the key is the VniMsgID string constant and the value is the default
     * text. Texts may contain \n line breaks and numbered placeholders. ERR_AGENT_STATE_CORRUPTED
     * uses {0} twice, so a single argument fills both spots, and ERR_TEST_AGENT_INCOMPATIBLE needs
     * three arguments, {0} through {2}. The ids 4046 and 4047 have no rows, and neither do the int
     * bounds such as JOB_ERR_BASE and JOB_ERR_END.
     */
    static final Object[][] contents = {
	{ VniMsgID.JOB_ERR_QUEUE,   "Queue facility error" },
	{ VniMsgID.JOB_ERR_FILE,    "File operation error" },
	{ VniMsgID.JOB_ERR_MM,      "Memory manager error" },
	{ VniMsgID.JOB_ERR_TCL,     "tcl error" },
        { VniMsgID.JOB_ERR_UNIQUE,  "Job name is not unique." },
	{ VniMsgID.JOB_ERR_JNOTFOUND, "Job is not found." },
        { VniMsgID.JOB_ERR_SNOTFOUND, "tcl script is not found." },
	{ VniMsgID.JOB_ERR_MANDATORY, "Mandatory input is missing." },
	{ VniMsgID.JOB_ERR_MAXLEN,    "Total job task parameters are too long." },
	{ VniMsgID.JOB_ERR_SCHEDULE,  "Schedule error. The schedule end time may have already elapsed on the target node(s)." },
	{ VniMsgID.JOB_ERR_MAXINP,    "Maximum number of input files exceeded." },
        { VniMsgID.JOB_ERR_NOUSER,    "No such user" },
	{ VniMsgID.JOB_ERR_INTERUPT,  "Outstanding tcl exists. Cannot interrupt." },
	{ VniMsgID.JOB_ERR_CONNECTION, "Connection failed." },
	{ VniMsgID.JOB_ERR_AUTH, "The Node preferred credentials for the target node are either invalid \n" +
	             "or do not have sufficient privileges to complete the operation. \n" +
	             "On Windows platforms, the Node credentials specified for the Windows target \n" +
	             "should have the \"Logon as a batch job\" privilege." },
	{ VniMsgID.JOB_ERR_FORK,    "Failed to fork job." },
	{ VniMsgID.JOB_ERR_RESTART, "Agent restarted while job was running." },
	{ VniMsgID.JOB_ERR_OUTPUT,  "Job output lost." },
	{ VniMsgID.JOB_ERR_THREAD, "Could not resume thread." },
	{ VniMsgID.JOB_ERR_RESOURCE, "System resource shortage." },
	{ VniMsgID.JOB_ERR_CRX_INIT, "Crypto key initialisation error." },
	{ VniMsgID.JOB_ERR_CRX_OPN, "Crypto operation failure." },
	{ VniMsgID.JOB_ERR_AUTH_PIPE, "Communications error in authentication." },
	{ VniMsgID.JOB_ERR_AUTH_FORK, "Couldn't fork authentication process." },
	{ VniMsgID.JOB_ERR_AUTH_EXEC, "Couldn't exec agent authentication" },
	{ VniMsgID.JOB_ERR_AUTH_GROUPS, "Couldn't get group memberships for user." },
	{ VniMsgID.JOB_ERR_AUTH_ROOT, "Intelligent Agent executible does not have root access." },
	{ VniMsgID.JOB_ERR_IMPERSONATE, "Intelligent Agent can't impersonate user." },
	{ VniMsgID.JOB_ERR_CHOWN, "Intelligent Agent can't change ownership of a file." },
	{ VniMsgID.JOB_ERR_AUTH_TIMEOUT, "Intelligent Agent authentication time-out."},
	{ VniMsgID.EVT_ERR_QUEUE, "Internal Error: queue facility error" },
	{ VniMsgID.EVT_ERR_FILE, "Agent error message" },
	{ VniMsgID.EVT_ERR_MM, "Internal Error: memory manager" },
	{ VniMsgID.EVT_ERR_TCL, "Internal Error: tcl error" },
	{ VniMsgID.EVT_ERR_UNIQUE, "The event test has already been registered with \n"+
	                   "same parameter values by an EM user against the same target." },
	{ VniMsgID.EVT_ERR_JNOTFOUND, "Event is not found." },
	{ VniMsgID.EVT_ERR_SNOTFOUND, "tcl script is not found." },
	{ VniMsgID.EVT_ERR_MANDATORY, "Mandatory input is missing." },
	{ VniMsgID.EVT_ERR_MAXLEN, "Maximum string length exceeded." },
	{ VniMsgID.EVT_ERR_NOTDIR, "Event is not a directory." },
	{ VniMsgID.EVT_ERR_NOUSER, "User not found in user tables." },
	{ VniMsgID.EVT_ERR_FIXEXISTS, "Fixit job registration already exists." },
	{ VniMsgID.EVT_ERR_NOFIXJOB, "Fixit requested and job not scheduled." },
	{ VniMsgID.EVT_ERR_INTERVAL, "Interval too short." },
	{ VniMsgID.EVT_ERR_CONNECTION, "Connection failed." },
	{ VniMsgID.EVT_ERR_CRX_INIT, "Crypto key initialisation error." },
	{ VniMsgID.EVT_ERR_CRX_OPN, "Crypto operation failure." },
	/* Miscellaneous messages */
	{ VniMsgID.ERR_LOCAL_IP, "Local host IP Address could not be resolved." },
	{ VniMsgID.ERR_UNKNOWN, "Unknown gateway exception {0}" },
	{ VniMsgID.ERR_JAVA, "Java error" },
	{ VniMsgID.ERR_TOO_MANY_ARGS, "Too many arguments" },
	{ VniMsgID.ERR_INVALID_NODE, "No such node - invalid node name" },
	{ VniMsgID.ERR_LISTEN, "Failed on listen." },
	{ VniMsgID.ERR_DUPLICATE_NODE, "Node already exists." },
	{ VniMsgID.ERR_NO_MORE_TASKS, "Null task" },
	{ VniMsgID.ERR_CONNECT_FAIL, "Cannot contact agent on the node. Agent may be down or network communication to the node has failed." },
	{ VniMsgID.ERR_RPC_RETRY, "RPC failure. Retry." },
	{ VniMsgID.ERR_RPC_SYSTEM, "RPC internal error" },
	{ VniMsgID.ERR_UNSUP_EVT_COND, "Unsupported VniTestInfo.depTestI" },
	{ VniMsgID.ERR_SQL_PROC_1, "SQL error in smp_vdg.get_all_nodes." },
	{ VniMsgID.ERR_SQL_PROC_2, "SQL error in smp_vdg.add_gateway_node." },
	{ VniMsgID.ERR_SQL_PROC_3, "SQL error in smp_vdg.add_agent_node." },
	{ VniMsgID.ERR_FIXIT_JOBID,"The fixit job associated with this event is not currently submitted \n"+
	                   "against the target {0}. Check the event definition and active \n"+
	                   "job panel to make sure that the associated fixit job is valid." },
	{ VniMsgID.ERR_BAD_INSTR, "Bad vni controller instruction" },
	{ VniMsgID.ERR_INVALID_INPS, "Inputs to adaptor are invalid." },
	{ VniMsgID.ERR_NO_FREE_CONN, "No free connection slot available." },
	{ VniMsgID.ERR_DISCONN_FAIL, "Connection could not be torn down." },
	{ VniMsgID.ERR_BAD_VTK_SCHED, "Unrecognized schedule details class in token." },
	{ VniMsgID.ERR_BAD_VTK_SCHED_STR, "Bad V1 schedule string" },
	{ VniMsgID.ERR_EVENT_MAP_OP_FAIL, "Failed in persistent storage (db) operation." },
	{ VniMsgID.ERR_EVENT_OP_FAIL, "Failed in event-test registration." },
	{ VniMsgID.ERR_TASK_NO_OUTPUT, "Task returned no output." },
	{ VniMsgID.ERR_DISCOVERY, "Discovery failed : {0}" },
	{ VniMsgID.ERR_BRDCAST_TASK_RECIPIENT, "Recipient parameter for broadcast task is not supported by this agent." },
	{ VniMsgID.ERR_REGISTRY, "Error accessing gateway registry : {0}" },
	{ VniMsgID.ERR_INVALID_TASK_NAME, "Invalid task name : {0}" },
	{ VniMsgID.ERR_INVALID_TASK, "Invalid task : {0}" },
	{ VniMsgID.ERR_INVALID_LISTENER_NAME, "Invalid listener name" },
	{ VniMsgID.ERR_AGENT_LOCK, "Error while locking the agent : {0}" },
	{ VniMsgID.ERR_REPOSITORY, "Error while accessing repository : {0}" },
	{ VniMsgID.ERR_EVENTTEST_DUPLICATE, "Duplicate event tests are not allowed.\n {0} is a duplicate event test." },
	{ VniMsgID.ERR_EVENTTEST_NOT_UNIQUE, "The event test {0} has already been registered by an EM user against the same target." },
	{ VniMsgID.ERR_EVENTTEST_ARGS_NOT_UNIQUE, "The event test {0} has already been registered with \n"+
	                   "same parameter values by an EM user against the same target." },
	{ VniMsgID.ERR_EVENTTEST_REGISTRATION_FAILED, "Registration of event test failed.\nEvent Test Name: {0}\nReason : {1}" },
	{ VniMsgID.ERR_OUT_OF_MEM, "Out of memory! Large job outputs could cause this." },
	{ VniMsgID.ERR_OUTOFMEM_OUTPUT_TRUNCATED, "Output is truncated because of Out of memory! Large job outputs could cause this." },
	{ VniMsgID.ERR_AGENT_STATE_CORRUPTED, "The Oracle Management Server is out of sync with the Agent ({0}) or its communication to the Agent ({0}) is hung." },
	{ VniMsgID.ERR_AGENT_VERSION, "The version of agent cannot be retrieved : {0}" },
        { VniMsgID.ERR_AGENT_NOTSECURE, "Secure communication with agent failed. \n"+"OMS is operating in secure mode.\n Either run OMS in non-secure mode or upgrade your agent to version which supports secure communication" },
	{ VniMsgID.ERR_AGENTS_WITH_DUPLICATE_HOSTNAME, "A node with the same host name has already been discovered as {0}.\nHost names must be globally unique across network domains." },
	{ VniMsgID.ERR_AGENT_NODE_DOWN, "Cannot contact agent. Node may be down, or the network may be down or slow." },
	{ VniMsgID.ERR_NO_AGENT, "Cannot contact agent. Agent is not running on the node." },
	{ VniMsgID.ERR_AGENT_INTERNAL, "Agent internal error (e.g, Out of memory, Operating system error)" }, 
	{ VniMsgID.ERR_INTERNAL, "Agent gateway internal error {0}" },
	{ VniMsgID.ERR_AGENT_VERSION_INCOMPATIBLE, "Agent is running, but version is not compatible" },
	{ VniMsgID.ERR_INVALID_MIGRATED_EVENT, "Registration of event failed.\n"+
			                    "This is a migrated event and contains duplicate event tests.\n"+
			                    "Please deregister and register again" },
	{ VniMsgID.ERR_INVALID_TARGET, "Invalid target or target type" },
	{ VniMsgID.ERR_TEST_AGENT_INCOMPATIBLE, "Registration of event test {0} is not\n supported against {1} agents. Upgrade agent to version {2} or later" },
        { VniMsgID.ERR_AGENT_OUT_OF_SYNC, "The Oracle Management Server is out of sync with the Agent ({0})." }
    };
}
