/*
 * Holds the string keys, link names, type-to-class pairs and PL/SQL call texts that the inventory
 * page classes share, plus three static helpers that read them. getPulldownDesc turns a
 * configuration type code into its label by scanning CONFIG_TYPE_DESC_ARRAY. getAvailInvTypes
 * hands out the type-to-class table. getDrillParams builds the query string that is appended to a
 * drill destination. EcmInvController reads the protected link constants to build the database
 * clone and database list URLs that it stores as request attributes.
 */
package oracle.sysman.eml.ecm.inv;

/**
 * EcmInvConstants -- Constants used by the ECM inventory classes in this package.
 */

public class EcmInvConstants
{
  /**
   * Constants -- Policy Definition
   */
  public static final String MANAGE_POLICY_VIOLATIONS_LINK =
    "managePolicyViolationsLink";
  public static final String POLICY_LIBRARY_LINK = "policyLibraryLink";
  
  /**
   * Constants -- Critical PAtches
   */
  public static final String OS_WITH_PATCH = "osWithPatch";
  public static final String OS_NO_PATCH = "osNoPatch";
  public static final String SW_WITH_PATCH = "swWithPatch";
  public static final String SW_NO_PATCH = "swNoPatch";

  /**
   * Constants -- Configuration Types
   */
  public static final String OCS_TYPE = "OCS";
  /**
   * Each *_TYPE code is paired with a fully qualified class name held as a plain string, so the
   * compiler does not check it and a renamed class must be changed here by hand.
   */
  public static final String OCS_TYPE_CLASS_NAME =
      "oracle.sysman.eml.ecm.inv.OCSInventory";
  public static final String HW_TYPE = "HW";
  public static final String HW_TYPE_CLASS_NAME =
      "oracle.sysman.eml.ecm.inv.EcmInvHW";
  public static final String OS_TYPE = "OS";
  public static final String OS_TYPE_CLASS_NAME =
      "oracle.sysman.eml.ecm.inv.EcmInvOS";
  public static final String DB_TYPE = "DB";
  public static final String DB_TYPE_CLASS_NAME =
      "oracle.sysman.eml.ecm.inv.DBInventory";
  public static final String IAS_TYPE = "IAS";
  public static final String IAS_TYPE_CLASS_NAME =
      "oracle.sysman.eml.ecm.inv.IASInventory";

  /**
   * Constants -- Interim Patches
   */
  public static final String PATCH_NAME = "patchName";
  public static final String COMPONENT = "component";
  public static final String COMPONENT_VERSION = "version";
  public static final String INTERIM_PATCHNAME = "interimPatchName";
  public static final String SW_PATCH_NAME = "swPatchName";
  public static final String SHOW_INTERIMPATCH_DETAILS =
      "showinterimPatchDetails";
  public static final String INSTALLED_INTERIMPATCH_DETAILS =
      "instInterimPatchDetails";
  public static final String NOTINSTALLED_INTERIMPATCH_DETAILS =
      "notInstInterimPatchDetails";

  public static final String INTERIM_PATCHINST_COUNT =
      "interimPatchInstCount";
  public static final String INTERIM_PATCHNOTINST_COUNT =
      "interimPatchNotInstCount";
  public static final String INTERIM_PATCHES_INST_LINK =
      "interimPatchesInstDest";
  public static final String INTERIM_PATCHES_NOTINST_LINK =
      "interimPatchesNotInstDest";
  public static final String INSTALLATIONS = "installations";
  public static final String TARGETS = "targets";
  public static final String PATCHES = "patches";

  /**
   * Constants -- OS Patches
   */
  public static String OS = "os";
  public static String OS_VERSION = "osVersion";
  public static String OS_PATCHLEVEL = "patchLevel";
  /**
   * Holds the same string as PATCH_NAME, so both constants address one and the same key.
   */
  public static String OS_PATCHNAME = "patchName";
  public static String OS_PATCHINST_COUNT = "osPatchInstCount";
  public static String OS_PATCHNOTINST_COUNT = "osPatchNotInstCount";
  public static String OS_PATCHES_INST_LINK = "osPatchesInstDest";
  public static String OS_PATCHES_NOTINST_LINK = "osPatchesNotInstDest";
  public static String SHOW_OSPATCH_DETAILS = "showosPatchDetails";
  public static String INSTALLED_OSPATCH_DETAILS = "instOSPatchDetails";
  public static String NOTINSTALLED_OSPATCH_DETAILS =
      "notInstOSPatchDetails";
 
  /**
   * Constants -- Drill Destinations
   */
  public static final String HW_HOSTS_DRILL_DEST = "ecm/inv/EcmDrillControll";
  /**
   * Every drill destination constant holds the identical path, so each one must be edited
   * separately if they are ever to differ.
   */
  public static final String SW_INSTANCE_DRILL_DEST = "ecm/inv/EcmDrillControll";
  public static final String SW_INSTALL_DRILL_DEST = "ecm/inv/EcmDrillControll";
  public static final String SW_PATCHES_DRILL_DEST = "ecm/inv/EcmDrillControll";
  public static final String OS_PATCH_DRILL_DEST =
    "ecm/inv/EcmDrillControll";
  public static final String OS_HOSTS_DRILL_DEST =
    "ecm/inv/EcmDrillControll";
    
  /**
   * Constants -- Properties 
   */
  public static final String CONFIG_CHOICE_PROPERTY = "configChoice";
  public static final String SHOW_TABLE_PROPERTY = "showTable";

  /**
   * Constants -- sort and navigation state
   */

  public static final String INV_SORT_STATE       = "invSortState";
  public static final String INV_SORT_VALUE       = "invSortValue";
  public static final String INV_NAV_VALUE        = "invNavValue";

  /**
   * Placed between "/em/" and "help/" in SW_HELP_JSCRIPT, which gives the path
   * /em/console/help/?topic=...; as a compile-time constant it already has its value when that
   * string is built.
   */
  public static final String ROOT = "console/";
    
  public static final String SORT_STATE_KEY = "state";
  public static final String SORT_VALUE_KEY = "sort";

  /**
   * Constants -- for SQL queries
   */

  public static final String invHWInfo = "begin ecm_inv.get_inv_hw_info(?,?,?,?,?, ?); end;";
  /**
   * Each inventory call is an anonymous PL/SQL block whose ? marks are bound by position. The
   * hardware and OS calls take six and the software call takes seven, so a caller must bind
   * exactly that many values in that order.
   */
  public static final String invOSInfo = "begin ecm_inv.get_inv_os_info(?,?,?,?,?, ?); end;";
  public static final String invSWInfo = "begin ecm_inv.get_inv_sw_info(?,?,?,?,?,?, ?); end;";

  /**
   * Five positional placeholders, matched in order to the parameters of the called procedure.
   */
  public static final String getEcmHomepageInfo =
       "begin emd_mntr.get_ecm_homepage_info(?,?,?,?,?); end;";
  // Query for getting the list of related targets.
  public static final String SWTargetsQuery =
    "begin ecm_drill.sw_targets_drill(?,?,?,?,?,?); end;";
  // Query for getting the list of Patches.
  public static final String SWPatchesQuery =
    "begin ecm_drill.sw_patches_drill(?,?,?,?,?,?,?); end;";
  // Query for getting the list of Installations
  public static final String SWInstallQuery =
    "begin ecm_drill.sw_installs_drill(?,?,?,?,?,?); end;";
  // Query for getting a list of hosts that have got the HW configuration
  public static final String HWHostsQuery =
    "begin ecm_drill.hw_hosts_drill(?,?,?,?,?); end;";
  /**
   * The OS hosts drill takes six placeholders, one more than the hardware hosts drill above it.
   */
  public static final String OSHostsQuery =
    "begin ecm_drill.os_hosts_drill(?,?,?,?,?,?); end;";
  // Query for getting the patches list for an OS base members
  public static final String OSPatchesQuery =
    "begin ecm_drill.os_patches_drill(?,?,?,?,?,?,?); end;";
  // Query for getting the list of hosts for drills of critical patches
  public static final String OSWithPatchQuery =
    "begin ecm_drill.os_with_patch_drill(?,?,?,?,?,?,?); end;";
  /**
   * The with-patch and no-patch drills for OS and software each take seven placeholders.
   */
  public static final String OSNoPatchQuery =
    "begin ecm_drill.os_no_patch_drill(?,?,?,?,?,?,?); end;";
  public static final String SWWIthPatchQuery =
    "begin ecm_drill.sw_with_patch_drill(?,?,?,?,?,?,?); end;";
  public static final String SWNoPatchQuery =
    "begin ecm_drill.sw_no_patch_drill(?,?,?,?,?,?,?); end;";
  /**
   * The critical patch warning lookup takes four placeholders.
   */
  public static final String CriticalPatchConfiguredQuery =
    "begin critical_patch.get_patch_warnings(?,?,?,?); end;";

/**
 * A javascript: URL that builds a Function from the text 'openWindow(a, b, c, d)' and calls it
 * with top, the help path, the window name helpWindow and a 650 by 450 options object that turns
 * off the menubar, location, status and directories. openWindow is resolved in the global scope of
 * the frame that runs it.
 */
public static final String SW_HELP_JSCRIPT=
      "javascript:(new Function('a', 'b', 'c', 'd', 'openWindow(a, b, c, d)'))(top, '/em/"+ROOT+"help/?topic=invabout_the_targets_not_included_message','helpWindow', {width:650, height:450, menubar:0, location:0, status:0, directories:0});";

  /**
   * EcmInvController joins these names and values into
   * ?type=oracle_database&target=all_databases&reportType=dblist after database/reports/reports.
   */
  protected static final String TARGET_TYPE_NAME =
      "type";
  protected static final String DB_TARGET_TYPE =
      "oracle_database";
  protected static final String TARGET_NAME_NAME =
      "target";
  protected static final String LIST_TARGET_NAME =
      "all_databases";
  protected static final String REPORT_TYPE_NAME =
      "reportType";
  protected static final String LIST_REPORT_TYPE =
      "dblist";
  /**
   * DBCLONE_ROOT and RESET_EVENT_ECM combine into database/dbclone/dBClone?event=resetECM under
   * the console servlet path, and the result is stored under the attribute name held in
   * DBCLONE_LINK.
   */
  protected static final String DBCLONE_LINK =
      "DBCloneLink";
  protected static final String DBCLONE_ROOT =
      "database/dbclone/";
  protected static final String RESET_EVENT_ECM =
     "resetECM";
  protected static final String ALL_DB_LIST_LINK =
      "databaseListLink";
  protected static final String CSA_SEARCH_LINK =
      "csaSearchLink";

  /**
   * Column 0 is the type code and column 1 the class name, and callers of getAvailInvTypes see the
   * rows in this order.
   */
  public static String[][] CONFIG_TYPE_CLASS_NAMES_ARRAY =
           {
             {OCS_TYPE, OCS_TYPE_CLASS_NAME},
             {HW_TYPE, HW_TYPE_CLASS_NAME},
             {OS_TYPE, OS_TYPE_CLASS_NAME},
             {DB_TYPE, DB_TYPE_CLASS_NAME},
             {IAS_TYPE, IAS_TYPE_CLASS_NAME},

           };
  /**
   * Five rows of code and label, which getPulldownDesc scans with a fixed bound of five.
   */
  public static String[][] CONFIG_TYPE_DESC_ARRAY =
         {
            {OCS_TYPE, "OCS"},
            {HW_TYPE, "Hardware"},
            {OS_TYPE, "Operating Systems"},
            {DB_TYPE, "Databases"},
            {IAS_TYPE, "Application Servers"},
         };

    /**
     * Returns the label paired with option in CONFIG_TYPE_DESC_ARRAY, for example "OS" gives
     * "Operating Systems" and "IAS" gives "Application Servers".
     */
    public static String getPulldownDesc(String option) {

        // The bound 5 equals the row count of CONFIG_TYPE_DESC_ARRAY, so a row added there is not
        // searched unless this bound changes too.
        for (int i=0; i<5; i++)
        {
           // The comparison is called on the stored code, so a null option gives false for every
           // row and falls through to the default.
           if (EcmInvConstants.CONFIG_TYPE_DESC_ARRAY[i][0].equals(option)) {

             return EcmInvConstants.CONFIG_TYPE_DESC_ARRAY[i][1];
            }
        }
       // Any unmatched or null option gets the hardware label.
       return "Hardware";
    }

    /**
     * Returns the shared static array itself, so a change made by a caller is seen by every later
     * caller.
     */
    public static String[][] getAvailInvTypes() {
        return EcmInvConstants.CONFIG_TYPE_CLASS_NAMES_ARRAY;
    }

    /**
     * This routine converts the provided arguments into a parameter string
     * that is attached to the drill destination URL. Arguments that are null
     * are left out.
     * @return -- the parameter list
     */

    public static String getDrillParams(
        String configChoice,
        String component,
        String version,
        String targetName,
        String targetType,
        String table)
    {
        // Each non-null argument adds name=value followed by "&", with values appended as given.
        // For example, configChoice "HW" and table "true" with the rest null give
        // "?ConfigChoice=HW&showTable=true", and all nulls give "?".
        String parameterList = "?";
        if (configChoice != null) {
          parameterList += "ConfigChoice=";
          parameterList += configChoice;
          parameterList += "&";
        }
        if (component != null) {
          parameterList += "component=";
          parameterList += component;
          parameterList += "&";
        }
        if (version != null) {
          parameterList += "version=";
          parameterList += version;
          parameterList += "&";
        }
        if (targetName != null) {
          parameterList += "targetName=";
          parameterList += targetName;
          parameterList += "&";
        }
        if (targetType != null) {
          parameterList += "targetType=";
          parameterList += targetType;
          parameterList += "&";
        }
        // Only showTable adds no "&", so when table is null and another argument is set, the
        // string ends with "&".
        if (table != null) {
          parameterList += "showTable=";
          parameterList += table;
        }
        return parameterList;
    }

};
