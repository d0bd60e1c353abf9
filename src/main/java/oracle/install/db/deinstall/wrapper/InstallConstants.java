/*
 * Holds the shared string constants for the deinstall wrapper: key names for homes, inventory,
 * cluster nodes, log directory and process id, installer location property names, and the texts
 * for the exit prompt, where S_EXITPROMPT is built from S_EXITCODE and reads " ; Type n to Exit".
 */
package oracle.install.db.deinstall.wrapper;

public interface InstallConstants {

  static final String S_OHKEY = "ORACLE_HOME";

  static final String S_INVKEY = "INVENTORY_LOCATION";

  static final String S_CRSHOMEKEY = "ORA_CRS_HOME";

  static final String S_CLUSTERNODES = "CLUSTER_NODES";

  static final String S_REMOTENODES = "REMOTE_NODES";

  static final String S_LOCALNODE = "LOCAL_NODE";

  static final String S_CRSDEINSTALLKEY = "CRS_HOME";

  static final String S_PRIVHOMEKEY = "PREVIOUS_ORACLE_HOME";

  static final String S_OLDACTIVEHOME = "OLD_ACTIVE_ORACLE_HOME";

  static final String S_PARAMFILENAME = "PARAM_FILE_NAME";
 
  /**
   * The key text matches the system property name that Logger reads as the directory prefix of its
   * output and error file names.
   */
  static final String S_LOGDIR = "LOGDIR";
 
  /**
   * Likewise matches the property Logger reads for the process id suffix of those file names.
   */
  static final String S_PID = "PID";
 
  static final String S_DC_HOME = "DC_HOME";
 
  static final String S_EMPTY_OH = "NOHOME";

  static final String S_OUILIBRARYLOCKEY = "oracle.installer.library_loc";

  static final String S_OUILOCKEY = "oracle.installer.oui_loc";

  static final String S_JRELOCKEY = "oracle.installer.jre_loc";
  
  /**
   * No value specified.
   **/
  static final String S_NOVAL = "NO_VAL";
  
  /**
   * default exit string. 
   */
  static final String S_EXITCODE = "n";

  /**
   * Nodes delimeter
   */
  static final  String S_NODESDELIMETER = ",";

  /**
   * prompt with exit code. 
   */
  static final  String S_EXITPROMPT = " ; Type " + S_EXITCODE + " to Exit";

  /**
   * exit string. 
   */
  static final  String S_EXITSTRING = "Exited from Program.";
}
