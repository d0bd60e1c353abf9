/*
 * Holds shared string names for the deinstall classes: environment and registry variable names,
 * system property keys, installer location property keys, and the prompt text and answer used when
 * asking whether to continue.
 */
package oracle.install.db.deinstall.core;

public interface InstallConstants
{
  public static final String S_OHKEY = "ORACLE_HOME";
  public static final String S_INVKEY = "INVENTORY_LOCATION";
  public static final String S_CRSHOMEKEY = "ORA_CRS_HOME";
  public static final String S_CLUSTERNODES = "CLUSTER_NODES";
  /**
   * CleanRAC reads this system property and splits it on commas, the same delimiter as
   * S_NODESDELIMETER.
   */
  public static final String S_REMOTENODES = "REMOTE_NODES";
  public static final String S_LOCALNODE = "LOCAL_NODE";
  public static final String S_CRSDEINSTALLKEY = "CRS_HOME";
  public static final String S_PRIVHOMEKEY = "PREVIOUS_ORACLE_HOME";
  /**
   * On Windows, CleanRAC runs bin\selecthome.bat under the home named by this property.
   */
  public static final String S_OLDACTIVEHOME = "OLD_ACTIVE_ORACLE_HOME";
  public static final String S_PARAMFILENAME = "PARAM_FILE_NAME";
  public static final String S_OUILIBRARYLOCKEY = "oracle.installer.library_loc";
  public static final String S_OUILOCKEY = "oracle.installer.oui_loc";
  public static final String S_JRELOCKEY = "oracle.installer.jre_loc";
  public static final String S_NOVAL = "NO_VAL";
  public static final String S_EXITCODE = "n";
  public static final String S_NODESDELIMETER =",";
  /**
   * S_EXITCODE holds the n of the [y|n] choice offered in this prompt.
   */
  public static final String S_EXITPROMPT = " ; " + 
                                            "Do you want to continue[y|n]";
  public static final String S_EXITSTRING = "Exited from Program.";
  public static final String S_INVPTRLOC = "oracle.installer.invPtrLoc";
  
}
