package oracle.sysman.resources;

/**
 * Message ids for the Vni facility. Each id is a decimal string that serves as a resource bundle
 * key. The int BASE and END values frame each numeric range. For example, job ids run from
 * JOB_ERR_BASE+1 = 2001 up to JOB_ERR_END-1 = 2030. Every new id needs a row in VniMsg and in each
 * locale bundle that should translate it.
 */
public interface VniMsgID
{
        /**
         * Facility name shared by every class that implements this interface.
         */
        static final String facility = "Vni";
        /* Jobs */
	static final int       JOB_ERR_BASE   = 2000;
        /**
         * The keys are compared as strings, so "2001" and "02001" are different keys. The leading
         * zero-free form must be kept.
         */
        static final String JOB_ERR_QUEUE  = "2001";  /* Queue facility error */
        static final String JOB_ERR_FILE   = "2002";  /* File Operation error */
        static final String JOB_ERR_MM     = "2003";  /* Memory manager error */
        static final String JOB_ERR_TCL    = "2004";  /* generic tcl error */
        static final String JOB_ERR_UNIQUE = "2005";  /* Agent Job name not unique */
        static final String JOB_ERR_JNOTFOUND = "2006";  /* Agent Job not found */
        static final String JOB_ERR_SNOTFOUND = "2007";  /* Agent tcl script not found */
        static final String JOB_ERR_MANDATORY = "2008";  /* Agent mandatory input is missing */
        static final String JOB_ERR_MAXLEN = "2009";  /* Agent job param string is too long */
        static final String JOB_ERR_SCHEDULE = "2010";  /* Agent schedule error */
        static final String JOB_ERR_MAXINP = "2011";  /* Too many input files */
        static final String JOB_ERR_NOUSER = "2012";  /* Agent Invalid user */
        static final String JOB_ERR_INTERUPT = "2013";  /* Outstanding tcl, cannot interrupt */
	static final String JOB_ERR_CONNECTION = "2014"; /* Agent gateway is not connected */
	static final String JOB_ERR_AUTH = "2015"; /* Invalid or insufficient node credentials */
	static final String JOB_ERR_FORK = "2016"; /* Agent couldn't fork a process for the job */
	static final String JOB_ERR_RESTART = "2017"; /* Agent restarted while job was busy */
	static final String JOB_ERR_OUTPUT = "2018"; /* Job output has been lost */
	static final String JOB_ERR_THREAD = "2019"; /* Could not resume a thread */
	static final String JOB_ERR_RESOURCE = "2020"; /* System resource shortage */
	static final String JOB_ERR_CRX_INIT = "2021"; /* Error initialising crypto encryption env */
	static final String JOB_ERR_CRX_OPN = "2022"; /* Error performing crypto encryption */
	static final String JOB_ERR_AUTH_PIPE = "2023"; /* Communication error in auth. process */
	static final String JOB_ERR_AUTH_FORK = "2024"; /* Couldn't fork auth. process */
	static final String JOB_ERR_AUTH_EXEC = "2025"; /* Execing agent authentication failed */
	static final String JOB_ERR_AUTH_GROUPS = "2026"; /* Couldn't get group memberships for user */
	static final String JOB_ERR_AUTH_ROOT = "2027"; /* Agent executible has no root access */
	static final String JOB_ERR_IMPERSONATE = "2028"; /* Agent can't impersonate user */
	static final String JOB_ERR_CHOWN = "2029"; /* Couldn't change ownership of a file */
        static final String JOB_ERR_AUTH_TIMEOUT = "2030"; /* Authentication time-out*/
        /**
         * Must stay one past the last job id, 2030. A new job id must take 2031 and move this
         * bound to 2032.
         */
        static final int       JOB_ERR_END = 2031;

	/* events */
	static final int       EVT_ERR_BASE   = 3000;
        static final String EVT_ERR_QUEUE  = "3001";  /* Queue facility error */
        static final String EVT_ERR_FILE   = "3002";  /* Agent error message */
        static final String EVT_ERR_MM     = "3003";  /* Memory manager error */
        static final String EVT_ERR_TCL    = "3004";  /* generic tcl error */
        static final String EVT_ERR_UNIQUE = "3005";  /* Event test already registered */
        static final String EVT_ERR_JNOTFOUND = "3006";  /* Event not found */
        static final String EVT_ERR_SNOTFOUND = "3007";  /* Agent tcl script not found */
        static final String EVT_ERR_MANDATORY = "3008";  /* Agent mandatory input is missing */
        static final String EVT_ERR_MAXLEN = "3009";  /* Agent evt param string is too long */
        static final String EVT_ERR_NOTDIR = "3010";  /* Event is not a directory */
        static final String EVT_ERR_NOUSER = "3011";  /* User not found in user tables. */
        static final String EVT_ERR_FIXEXISTS = "3012";  /* Fixit job already exists. */
        static final String EVT_ERR_NOFIXJOB = "3013";  /* Fixit requested and job not scheduled. */
        static final String EVT_ERR_INTERVAL = "3014";  /* Interval too short. */
	static final String EVT_ERR_CONNECTION = "3015"; /* Agent gateway is not connected */
	static final String EVT_ERR_CRX_INIT = "3016"; /* Error initialising crypto encryption env */
	static final String EVT_ERR_CRX_OPN = "3017"; /* Error performing crypto encryption */

        /**
         * One past the last event id, 3017. It must move whenever an event id is added.
         */
        static final int    EVT_ERR_END = 3018;



        /* Miscellaneous messages */

	static final int 	MISC_ERR_BASE	= 4000;

	/**
	 * The miscellaneous range has no END constant. Ids 4046 and 4047 are not defined here, so the
	 * range has gaps.
	 */
	static final String ERR_LOCAL_IP		= "4001"; /* local host IP address could not be resolved */
	static final String ERR_UNKNOWN		= "4002"; /* unknown error from GWY */
	static final String ERR_JAVA		= "4003"; /* Unknown Java error from a Vni method */
	static final String ERR_TOO_MANY_ARGS	= "4004"; /* too many arguments */
	static final String ERR_INVALID_NODE	= "4005"; /* Not a valid node */
	static final String ERR_LISTEN		= "4006"; /* failure on listen */
	static final String ERR_DUPLICATE_NODE	= "4007"; /* node already exists */
	static final String ERR_NO_MORE_TASKS	= "4008"; /* null task */
	static final String ERR_CONNECT_FAIL	= "4009";
	static final String ERR_RPC_RETRY	= "4010"; 
	static final String ERR_RPC_SYSTEM	= "4011";
	static final String ERR_UNSUP_EVT_COND	= "4012";
	static final String ERR_SQL_PROC_1	= "4013";
	static final String ERR_SQL_PROC_2	= "4014";
	static final String ERR_SQL_PROC_3	= "4015";
	static final String ERR_FIXIT_JOBID	= "4016";
	static final String ERR_BAD_INSTR	= "4017";
	static final String ERR_INVALID_INPS	= "4018";
	static final String ERR_NO_FREE_CONN	= "4019";
	static final String ERR_DISCONN_FAIL	= "4020";
	static final String ERR_BAD_VTK_SCHED	= "4021";
	static final String ERR_BAD_VTK_SCHED_STR = "4022";
	static final String ERR_EVENT_MAP_OP_FAIL = "4023";
	static final String ERR_EVENT_OP_FAIL = "4024";
	static final String ERR_TASK_NO_OUTPUT = "4025";
	static final String ERR_DISCOVERY = "4026";
	static final String ERR_BRDCAST_TASK_RECIPIENT = "4027";
	static final String ERR_REGISTRY = "4028";
	static final String ERR_INVALID_TASK_NAME = "4029";
	static final String ERR_INVALID_TASK = "4030";
	static final String ERR_INVALID_LISTENER_NAME = "4031";
	static final String ERR_AGENT_LOCK = "4032";
	static final String ERR_REPOSITORY = "4033";
	static final String ERR_EVENTTEST_DUPLICATE = "4034";
	static final String ERR_EVENTTEST_NOT_UNIQUE = "4035";
	static final String ERR_EVENTTEST_ARGS_NOT_UNIQUE = "4036";
	static final String ERR_EVENTTEST_REGISTRATION_FAILED = "4037";
	static final String ERR_OUT_OF_MEM = "4038";
	static final String ERR_OUTOFMEM_OUTPUT_TRUNCATED = "4039";
	static final String ERR_AGENT_STATE_CORRUPTED = "4040";
	static final String ERR_AGENT_VERSION = "4041";
	static final String ERR_AGENT_NOTSECURE = "4042";
	static final String ERR_AGENTS_WITH_DUPLICATE_HOSTNAME = "4043";
	static final String ERR_AGENT_NODE_DOWN = "4044";
	static final String ERR_NO_AGENT = "4045";
	/**
	 * The id jumps from 4045 to 4048 here, so 4046 and 4047 stay unused and have no message row.
	 */
	static final String ERR_AGENT_INTERNAL ="4048";
	static final String ERR_INTERNAL="4049" ;
	static final String ERR_AGENT_VERSION_INCOMPATIBLE="4050";
	static final String ERR_INVALID_MIGRATED_EVENT ="4051";
	static final String ERR_INVALID_TARGET ="4052";
	static final String ERR_TEST_AGENT_INCOMPATIBLE ="4053";
        static final String ERR_AGENT_OUT_OF_SYNC="4054";
}
