/*
 * Holds the integer error code from a native job or event operation, plus an optional message and
 * a string code taken from a shared static table. The table starts null and only init() fills it,
 * so init() has to run before any constructor or mapToVniError call, because the lookup calls get
 * on that table. Each constructor stores the raw code, builds the Exception message from it, and
 * resolves the string code once, so the getters return values fixed at construction.
 */
package oracle.sysman.vdg;

import java.util.Hashtable;

public class VdgNativeMethodException extends Exception
{

    /**
     * Raw code passed to the constructor, returned unchanged by getErrorCode; it is not checked
     * against the constants below.
     */
    private int errorCode_;
    /**
     * Starts as the empty string, so an exception built with only a code reports "" from
     * getErrorMesg rather than null.
     */
    private String errorMesg_ = "";
    /**
     * Filled by the constructors through mapToVniError, so it is never null once construction
     * finishes.
     */
    private String vniErrorCode_ = null;

    /* error Code constants */

    public static final int VDG_SUCCESS                      = 0;
    /**
     * General codes run 0 to 7, job codes from 101 and event codes from 201; init() gives each
     * constant its own table entry.
     */
    public static final int VDG_INTERNAL_ERR                 = 1;
    public static final int VDG_COMMN_ERR              	     = 2;
    public static final int VDG_NODE_DOWN_ERR                = 3;
    public static final int VDG_AGENT_DOWN_ERR               = 4;
    public static final int VDG_AGENT_INTERNAL_ERR           = 5;
    public static final int VDG_AGENT_VER_INCOMPAT_ERR       = 6;
    public static final int VDG_FATAL_ERR                    = 7;

    public static final int VDG_JOB_QUEUE_ERR                = 101;
    public static final int VDG_JOB_FILE_ERR                 = 102;
    public static final int VDG_JOB_MM_ERR                   = 103;
    public static final int VDG_JOB_TCL_ERR                  = 104;
    public static final int VDG_JOB_UNIQUE_ERR               = 105;
    public static final int VDG_JOB_JNOTFOUND_ERR            = 106;
    public static final int VDG_JOB_SNOTFOUND_ERR            = 107;
    public static final int VDG_JOB_MANDATORY_ERR            = 108;
    public static final int VDG_JOB_MAXLEN_ERR               = 109;
    public static final int VDG_JOB_SCHEDULE_ERR             = 110;
    public static final int VDG_JOB_MAXINP_ERR               = 111;
    public static final int VDG_JOB_NOUSER_ERR               = 112;
    public static final int VDG_JOB_INTERUPT_ERR             = 113;

    public static final int VDG_JOB_CONNECTION_ERR           = 114;
    public static final int VDG_JOB_AUTH_ERR                 = 115;
    public static final int VDG_JOB_FORK_ERR                 = 116;
    public static final int VDG_JOB_RESTART_ERR              = 117;
    public static final int VDG_JOB_OUTPUT_ERR               = 118;
    public static final int VDG_JOB_THREAD_ERR               = 119;
    public static final int VDG_JOB_RESOURCE_ERR             = 120;
    public static final int VDG_JOB_CRX_INIT_ERR             = 121;
    public static final int VDG_JOB_CRX_OPN_ERR              = 122;
    public static final int VDG_JOB_MOD_IMMED_ERR            = 123;
    public static final int VDG_JOB_CANCELLED_ERR            = 124;
    public static final int VDG_JOB_MODIFY_FIX_ERR           = 125;

    public static final int VDG_JOB_ALREADY_ERR              = 126;
    public static final int VDG_JOB_INIT_ERR                 = 127;
    public static final int VDG_JOB_RPCCOMM_ERR              = 128;
    public static final int VDG_JOB_NULL_USER_ERR            = 129;
    public static final int VDG_JOB_NULL_PASSWD_ERR          = 130;
    public static final int VDG_JOB_NULL_ARGS_ERR            = 131;
    public static final int VDG_JOB_NO_TARGET_ERR            = 132;


    /**
     * Job codes continue at 134 with no constant for 133, so a raw 133 takes the fallback in
     * mapToVniError.
     */
    public static final int VDG_JOB_AUTH_PIPE      = 134;
    public static final int VDG_JOB_AUTH_FORK      = 135;
    public static final int VDG_JOB_AUTH_EXEC      = 136;
    public static final int VDG_JOB_AUTH_GROUPS    = 137;
    public static final int VDG_JOB_AUTH_ROOT      = 138;
    public static final int VDG_JOB_IMPERSONATE    = 139;
    public static final int VDG_JOB_CHOWN          = 140;
    public static final int VDG_JOB_AUTH_TIMEOUT   = 141;

    public static final int VDG_EVT_QUEUE_ERR                = 201;
    public static final int VDG_EVT_FILE_ERR                 = 202;
    public static final int VDG_EVT_MM_ERR                   = 203;
    public static final int VDG_EVT_TCL_ERR                  = 204;
    public static final int VDG_EVT_UNIQUE_ERR               = 205;
    public static final int VDG_EVT_JNOTFOUND_ERR            = 206;
    public static final int VDG_EVT_SNOTFOUND_ERR            = 207;
    public static final int VDG_EVT_MANDATORY_ERR            = 208;
    public static final int VDG_EVT_MAXLEN_ERR               = 209;
    public static final int VDG_EVT_NOTDIR_ERR               = 210;
    public static final int VDG_EVT_NOUSER_ERR               = 211;
    public static final int VDG_EVT_FIXEXISTS_ERR            = 212;
    public static final int VDG_EVT_NOFIXJOB_ERR             = 213;
    public static final int VDG_EVT_INTERVAL_ERR             = 214;
    public static final int VDG_EVT_CONNECTION_ERR           = 215;
    public static final int VDG_EVT_CRX_INIT_ERR             = 216;
    public static final int VDG_EVT_CRX_OPN_ERR              = 217;
    public static final int VDG_EVT_UNKNOWN_MODOP_ERR        = 218;
    public static final int VDG_EVT_MODIFYING_ERR		 = 219;
    public static final int VDG_EVT_ENABLING_ERR		 = 220;
    public static final int VDG_EVT_MOD_INVARS_ERR		 = 221;
    public static final int VDG_EVT_SCHEDULE_ERR		 = 222;
    public static final int VDG_EVT_RPCCOMM_ERR		 	 = 223;
    public static final int VDG_EVT_NULL_ARGS_ERR            = 224;
    public static final int VDG_EVT_NO_TARGET_ERR	     	 = 225;

    /**
     * Shared by all instances and keyed by boxed Integer codes; it stays null until init() runs.
     */
    private static Hashtable vniErrorCodeMap_ = null;

    public static void init()
    {
	// Each call replaces the whole table with a fresh one. It gets more than 50 entries, so the
	// Hashtable grows past this initial capacity while being filled.
	vniErrorCodeMap_ = new Hashtable( 50 );

        // Several codes share one string, for example VDG_SUCCESS, VDG_INTERNAL_ERR and
        // VDG_FATAL_ERR all map to "4049", so the string code alone cannot tell them apart.
        vniErrorCodeMap_.put(new Integer(VDG_SUCCESS), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_INTERNAL_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_COMMN_ERR), "4009");
        vniErrorCodeMap_.put(new Integer(VDG_NODE_DOWN_ERR), "4044");
        vniErrorCodeMap_.put(new Integer(VDG_AGENT_DOWN_ERR), "4045");
        vniErrorCodeMap_.put(new Integer(VDG_AGENT_INTERNAL_ERR), "4048");
        vniErrorCodeMap_.put(new Integer(VDG_AGENT_VER_INCOMPAT_ERR), "4050");
        vniErrorCodeMap_.put(new Integer(VDG_FATAL_ERR), "4049");

        // Most job codes map one to one in order, for example 101 to "2001" and 122 to "2022".
        vniErrorCodeMap_.put(new Integer(VDG_JOB_QUEUE_ERR), "2001");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_FILE_ERR), "2002");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_MM_ERR), "2003");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_TCL_ERR), "2004");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_UNIQUE_ERR), "2005");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_JNOTFOUND_ERR), "2006");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_SNOTFOUND_ERR), "2007");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_MANDATORY_ERR), "2008");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_MAXLEN_ERR), "2009");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_SCHEDULE_ERR), "2010");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_MAXINP_ERR), "2011");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_NOUSER_ERR), "2012");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_INTERUPT_ERR),"2013");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_CONNECTION_ERR), "2014");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_ERR), "2015");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_FORK_ERR), "2016");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_RESTART_ERR), "2017");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_OUTPUT_ERR), "2018");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_THREAD_ERR), "2019");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_RESOURCE_ERR), "2020");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_CRX_INIT_ERR), "2021");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_CRX_OPN_ERR), "2022");
        // Codes 123 to 132 leave that sequence and collapse onto strings shared with the general
        // and event groups, such as "4049", "4048", "4009" and "4052".
        vniErrorCodeMap_.put(new Integer(VDG_JOB_MOD_IMMED_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_CANCELLED_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_MODIFY_FIX_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_ALREADY_ERR), "4048");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_INIT_ERR), "4048");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_RPCCOMM_ERR), "4009");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_NULL_USER_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_NULL_PASSWD_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_NULL_ARGS_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_NO_TARGET_ERR), "4052");

        // The auth and impersonation codes 134 to 141 take up the job sequence again at "2023"
        // through "2030".
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_PIPE), "2023");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_FORK), "2024");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_EXEC), "2025");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_GROUPS), "2026");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_ROOT), "2027");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_IMPERSONATE), "2028");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_CHOWN), "2029");
        vniErrorCodeMap_.put(new Integer(VDG_JOB_AUTH_TIMEOUT), "2030");

        // Event codes 201 to 217 map in order to "3001" through "3017". The remaining event codes
        // reuse shared strings, and VDG_EVT_SCHEDULE_ERR takes "4022".
        vniErrorCodeMap_.put(new Integer(VDG_EVT_QUEUE_ERR), "3001");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_FILE_ERR), "3002");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_MM_ERR), "3003");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_TCL_ERR), "3004");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_UNIQUE_ERR), "3005");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_JNOTFOUND_ERR), "3006");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_SNOTFOUND_ERR), "3007");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_MANDATORY_ERR), "3008");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_MAXLEN_ERR), "3009");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_NOTDIR_ERR), "3010");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_NOUSER_ERR), "3011");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_FIXEXISTS_ERR), "3012");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_NOFIXJOB_ERR), "3013");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_INTERVAL_ERR), "3014");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_CONNECTION_ERR), "3015");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_CRX_INIT_ERR), "3016");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_CRX_OPN_ERR), "3017");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_UNKNOWN_MODOP_ERR), "4049");
	vniErrorCodeMap_.put(new Integer(VDG_EVT_MODIFYING_ERR), "4048");
	vniErrorCodeMap_.put(new Integer(VDG_EVT_ENABLING_ERR), "4048");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_MOD_INVARS_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_SCHEDULE_ERR), "4022");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_RPCCOMM_ERR), "4009");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_NULL_ARGS_ERR), "4049");
        vniErrorCodeMap_.put(new Integer(VDG_EVT_NO_TARGET_ERR), "4052");

    }


    /* constructors */
    public VdgNativeMethodException (int errCode)
    {
        // The Exception message embeds the raw code. For example, new
        // VdgNativeMethodException(106) yields "VdgNativeMethodException : err#=106", and its
        // string code is "2006".
        super("VdgNativeMethodException : err#="+errCode);
        errorCode_ = errCode;

        // The mapping is resolved here once, so re-running init() later does not change the string
        // code of an exception that already exists.
        vniErrorCode_ = mapToVniError( errorCode_ );
    }

    public VdgNativeMethodException (int errCode, String errMesg)
    {
        // String concatenation turns a null errMesg into the text "null" in the Exception message,
        // while errorMesg_ itself keeps the null.
        super("VdgNativeMethodException : err#="+errCode+", mesg="+errMesg);
        errorCode_ = errCode;
        errorMesg_ = errMesg;

        vniErrorCode_ = mapToVniError( errorCode_ );
    }


    /* getters */

    public int getErrorCode()
    {
        return(errorCode_);
    }

    /**
     * Returns the string resolved at construction; an unmapped raw code gives "4002".
     */
    public String getVniErrorCode()
    {
	return vniErrorCode_;
    }


    public String getErrorMesg()
    {
        return(errorMesg_);
    }


    /**
     * Static lookup that needs no instance. It boxes the code and looks it up in the shared table,
     * and any code with no entry falls back to "4002". For example, 106 gives "2006", while 133 or
     * 999 gives "4002".
     */
    public static String mapToVniError( int jobErrorCode )
    {
	// Boxing with new Integer matches the stored keys, because Integer compares by value in equals
	// and hashCode.
	String vniErrorCode = (String) vniErrorCodeMap_.get( new Integer( jobErrorCode ) );
	if( vniErrorCode == null )
	    //unknown error code, report it as 4002
	    vniErrorCode = "4002";

	return vniErrorCode;
    }
}
