package oracle.sysman.emSDK.emd.comm;

/**
 * String constants naming each agent error code; every value must match a key in
 * AgentErrorResourceBundle and in each localized variant, or lookups for that code fail.
 */
public final class AgentErrorResourceBundleID
{
  /**
   * Erorr code: the request has been fulfilled successfully
   */
  public static final String SUCCESS = "0";

  /**
   * Error code: failed to find a target with the specified name
   */
  public static final String  NST_NOTARGET = "10";

  /**
   * Error code: failed to find a target type with the specified name
   */
  public static final String NST_NOTYPE = "11";

  /** 
   * Error code: target type does not define a collection job
   */
  public static final String NST_NOCOLL = "12";

  /**
   * Error code: failed to find a metric with the specified name 
   * for the target
   */
  public static final String NSM_NOMETRIC = "20";

  /**
   * Error code: the specified metric does not have a collection
   *             job defined
   */
  public static final String NSM_NOCOLL = "21";

  /** 
   * Error code: upload failed
   */
  public static final String MGE_UPLOADFAIL = "30";

  /**
   * Error code: upload system initialization failed 
   */
  public static final String MGE_UPLDINTFAIL = "31";

  /** 
   * Error code: metric evaluation error
   */
  public static final String MGE_EVALFAILURE = "32";

  /**
   * Error code: Reloading of the agent subsystems failed
   */
  public static final String FE_REFRESHERROR = "40";

  /**
   * Error code: specified remote job cannot be run as the 
   * Job subsystem is disabled
   */
  public static final String OPE_JOBDISABLED = "50";

  /**
   * Error code: remote job failed due to an internal error
   */
  public static final String OPE_INTERNAL = "51";

  /**
   * Error code: failed to launch remote job process
   */
  public static final String OPE_PROCLAUNCH = "52";

  /**
   * Error code: failed to write input to remote job process
   */
  public static final String OPE_INPUTWRITE = "53";

  /**
   * Error code: failed to read output from remote job process
   */
  public static final String OPE_OUTPUTREAD = "54";

  /**
   * Error code: failed to read error output from remote job process
   */
  public static final String OPE_ERRORREAD = "55";

  /**
   * Error code: (the remote job succeeded)
   */
  public static final String OPE_OK = "56";
  
  /**
   * Error code: failed to run command in process because the stdin 
   *             could not be read
   */
  public static final String OPE_ERR_STDIN = "59";

  /**
   * Error code: failed to run command process for sudo because the input 
   * parameter is too long
   */
  public static final String OPE_ERR_TOOLONG = "60";

  /**
   * Error code: failed to run command process for sudo because the 
   * node manager does not have setuid-root permission
   */
  public static final String OPE_ERR_ROOT = "61";

  /**
   * Error code: failed to run command process for sudo because of wrong
   * authentication
   */
  public static final String OPE_ERR_AUTH = "62";

  /**
   * Error code: failed to run command process for sudo because of the failure
   *             to impersonate an OS user
   */
  public static final String OPE_ERR_IMPERS = "63";

  /**
   * Error code: failed to run command process for sudo because of the failure
   *             to create the command process
   */
  public static final String OPE_ERR_FORK = "64";

  /**
   * Error code: failed to run command process for sudo because of the failure
   *             to execute the command in the command process
   */
  public static final String OPE_ERR_EXEC = "65";

  /**
   * Error code: failed to run command process for sudo because of the failure
   *             to retrieve the exit status of the command process
   */
  public static final String OPE_ERR_LOST = "66";

  /**
   * Error code: failed to run command process for sudo because of the 
   *             interruption of the command process before exit
   */
  public static final String OPE_ERR_INTERRUPT = "67";

  /**
   * Error code: failed to run command process for sudo because of the 
   *             failure to redirect the stderr to stdin
   */
  public static final String OPE_ERR_STDERR = "68";

  /**
   * Error code: requested file not found
   */
  public static final String OPE_FILENOTFOUND = "71";

  /**
   * Error code: specified asynchronous remoteOp cannot be run because 
   *             the agent does not have the connection to repository 
   */
  public static final String OPE_DISCONNECTED = "72";
  
  /**
   * Error code: specified asynchronous remoteOp has a duplicate step id 
   */
  public static final String OPE_DUP_STEPID = "73";

  /**
   * Error code: specified asynchronous remoteOp cannot be run because 
   *             the agent could not create a pipe for command streaming
   */
  public static final String OPE_CMDSTREAM = "74";
  
  /**
   * Error code: specified asynchronous remoteOp cannot be run because 
   *             the agent could not run the input streamer command
   */
  public static final String OPE_INPUTSTREAM = "75";

  /**
   * Error code: specified asynchronous remoteOp cannot be run because 
   *             the agent could not run the output streamer command
   */
  public static final String OPE_OUTPUTSTREAM = "76";
  
  /**
   * Error code: specified invalid URL for the source node
   */
  public static final String OPE_INVALIDSOURCE = "77";
  
  /**
   * Error code: specified source agent could not be contacted
   */
  public static final String OPE_SOURCEDOWN = "78";

  /**
   * Error code: could not POST request to source agent 
   */
  public static final String OPE_SOURCEWRITE = "79";

  /**
   * Error code: IO Error seen in POST request to source agent 
   */
  public static final String OPE_SOURCEIOERR = "80";

  /**
   * Error code: IO Error seen in reading post response from source agent 
   */
  public static final String OPE_IOREADERR = "81";
  
  /**
   * Error code: upload timed out
   */
  public static final String OE_UPLDTIMEOUT = "100";

  /**
   * Error code: upload failed
   */
  public static final String OE_UPLDFAILURE = "101";

  /**
   * Error code: target already exists
   */
  public static final String OE_SAVEDUP = "102";

  /**
   * Error code: target could not be saved to targets.xml because of a
   *     prior error
   */
  public static final String OE_SAVEXML = "103";

  /**
   * Error code: collection saving failed 
   */
  public static final String OE_SAVECOLL = "104";

  /**
   * Error code: clock skew observed between the OMS and this agent; the
   * agent received a request for a time in the future
   */
  public static final String OE_CLOCKSKEW = "105";

  /**
   * Error code: target requires further configuration before it can be 
   * uploaded
   */
  public static final String OE_BROKENTGT = "106";

  /**
   * Error code: target is blacked out
   */
  public static final String OE_BLKDOUTTGT = "107";

 /**
   * Error code: computation of dynamic properties of target timed out
   */
  public static final String OE_DYNPROP_TIMEOUT = "108";

  /**
   * Error code: there is a parse error in blackouts.xml
   */
  public static final String OE_BLKOUTXML = "109";  

  /**
   * Error code: there was an error in deleting the blackout
   */
  public static final String OE_BLKOUTDEL = "110";
  
  /**
   * Error code: there was an error in adding the blackout
   */
  public static final String OE_BLKOUTADD = "113";  
  
  /**
   * Error code: no such blackout exists
   */
  public static final String OE_NOBLKOUT = "111";

  /**
   * Error code: retrieving or creating node level target failed
   */
  public static final String OE_NODE_TGT_ERR = "112";
  
  /**
   * Make the default constructor private as this class will
   * be typically used with static fields only
   */
  private AgentErrorResourceBundleID()
  {
  }
}
