/*
 * Supplies the installer's English user-interface text as one table that maps string keys to
 * messages, labels, log lines, help text and fixed values. Callers load it through
 * java.util.ResourceBundle and look a key up with getString or getObject. On the first lookup,
 * ListResourceBundle calls getContents and copies every row into its own map, and every later
 * lookup reads from that map. Nothing here runs installer logic. The class only returns the one
 * static table, so changing behaviour means editing rows.
 */
package oracle.sysman.oii.oiir;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only method it must supply; the base class
 * handles key lookup, key enumeration and parent-bundle fallback. When locale-suffixed classes
 * with the same base name exist, ResourceBundle.getBundle searches them before this one. Any key
 * they lack falls back to this table. A key found nowhere in the chain makes getString throw
 * MissingResourceException.
 */
public class OiirRuntimeRes extends ListResourceBundle
{
  /**
   * Each inner array is a pair: element 0 is the String key and element 1 is the value. The base
   * class reads the pairs in order and puts each one into a map. A null key or value therefore
   * makes the first lookup throw NullPointerException, and when a key occurs twice, the later row
   * replaces the earlier one. For example, S_CLUSTER_INVENTORY_LOCKING_DESC resolves to the
   * OUI-10014 text, not the OUI-10006 text. Placeholders such as {0} are filled in by callers. If
   * a caller formats a row with java.text.MessageFormat, ''{0}'' with argument /u01/app prints
   * '/u01/app' in single quotes.
   */
  static final Object[][] contents = {

    {"S_PLATFORM_912", "Windows NT, Windows 2000"},
    {"S_PLATFORM_615", "Windows 95, Windows Me"},
    {"S_PLATFORM_50", "Windows 98"},
    {"S_PLATFORM_453", "Solaris Operating System (SPARC)"},
    {"S_PLATFORM_208", "Windows 64-bit"},
    {"S_PLATFORM_233", "Windows 64-bit (AMD)"},
    {"S_PLATFORM_601", "Dec Alpha Windows NT"},
    {"S_PLATFORM_173", "Solaris Operating System (Intel)"},
    {"S_PLATFORM_467", "Siemens-Nixdorf MX300/MX500 (Intel) UNIX"},
    {"S_PLATFORM_295", "Siemens Nixdorf/Siemens Pyramid Reliant"},
    {"S_PLATFORM_87", "Digital UNIX"},
    {"S_PLATFORM_610", "IBM SP AIX"},
    {"S_PLATFORM_198", "Sequent Dynix/PTX"},
    {"S_PLATFORM_918", "Unixware"},
    {"S_PLATFORM_913", "DEC Alpha SEVMS (Secure)"},
    {"S_PLATFORM_162", "Data General AViiON Series [ix86] DG/UX"},
    {"S_PLATFORM_2", "HP 9000 Series HP-UX"},
    {"S_PLATFORM_30", "IBM z/OS (OS/390)"},
    {"S_PLATFORM_21", "Novell NetWare 4.11"},
    {"S_PLATFORM_10021", "Novell NetWare 5.00"},
    {"S_PLATFORM_111", "NEC EWS4800 Cisc UNIX"},
    {"S_PLATFORM_90", "Hitachi System V UNIX"},
    {"S_PLATFORM_168", "Silicon Graphics UNIX"},
    {"S_PLATFORM_888", "NC OS"},
    {"S_PLATFORM_46", "Linux"},
    {"S_PLATFORM_211", "Linux for S/390"},
    {"S_PLATFORM_110", "Linux Intel (64-bit)"},
    {"S_PLATFORM_197", "HP IA64 HPUNIX"},

    {"S_PLATGROUP_1", "Unix Platforms"},
    {"S_PLATGROUP_2", "Desktop Platforms"},
    {"S_PLATGROUP_3", "Windows Platforms"},

    {"S_UNIDENTIFIED_PLATFORM_ERROR", "OUI-10001:OUI cannot determine the platform of this system. This may occur if OUI is running on a system that is not supported or there is a bug in OUI. Please confirm that the system is a supported configuration; if it is supported, please contact Oracle Support."},

    {"S_RLEVEL_PRODUCTION", "Production"},
    {"S_RLEVEL_BETA", "Beta"},
    {"S_RLEVEL_ALPHA", "Alpha"},
    {"S_RLEVEL_DEVELOPMENT", "Development"},
    {"S_RLEVEL_RANGE", "Unknown Release Level {0}"},
    {"S_VARTYPE_1", "String"},
    {"S_VARTYPE_2", "Number"},
    {"S_VARTYPE_3", "Boolean"},
    {"S_VARTYPE_4", "StringList"},
    {"OIH_RESERVED_ARG", "%1% is a RESERVED value for %2%"},
    {"OIH_BOOKNAME", "Oracle Universal Installer Online Help"},

  { "S_CANC_WRITE_SESSION",  "OUI-10002:The target area {0} contains a canceled write session." },
  { "S_CANC_READ_SESSION",  "OUI-10003:The target area {0} contains a canceled read session." },
  { "S_ACTIVE_WRITER_IN_WL",  "OUI-10004:The target area {0} is being written to by another session. Please close all the other(write) sessions for accessing inventory." },
  { "S_INACTIVE_WRITER_IN_WL",  "OUI-10005:You do not have sufficient permissions to access the inventory {0}, unable to remove an existing inactive writer lock file in the inventory. Make sure you have enough permissions to the ''locks'' directory to create/remove the writer.lock file." },
  { "S_CLUSTER_INVENTORY_LOCKING", "Cluster Nodes Inventory Locking" },
  { "S_CLUSTER_INVENTORY_LOCKING_DESC", "OUI-10006:A target area {0} is being used as a source by another session in the cluster node {1}. A write lock cannot be obtained." },
  { "S_CLUSTER_SHARED_OH", "The Oracle Home ''{0}'' is shared between cluster nodes {1}." },
  { "S_CLUSTER_SHARED_INV", "The Inventory ''{0}'' is shared between nodes {1}." },


    {"S_CLUSTER_NODES", "Cluster Nodes" },
    {"S_REMOTE_NODES", "Remote Nodes" },
    {"S_NEW_NODES", "New Nodes" },
    {"S_EXISTING_NODE_NAMES", "Existing Node" },
    {"S_ENTIRE_CLUSTER_NODES", "Entire node list" },
    {"S_CLUSTER_NEW_PRIVATE_NODE_NAMES", "Private Node Names" },
    {"S_NODE_ADDITION_TITLE", "Specify Cluster Nodes to Add to Installation"},
    {"S_CLUSTER_NODE_ADDITION_TITLE", "Specify Cluster Nodes to Add to Installation"},
    {"S_NO_NODE_TO_ADD_ERROR", "OUI-10009:There are no new nodes to add to this installation."},
    {"S_NO_NODES_IN_INSTALLATION", "OUI-10010:Cannot perform add node procedure for non-cluster Oracle homes."},
    {"S_OH_LOCATION_ERROR", "OUI-10011:Oracle Home specified does not exist."},
    {"S_OH_LOCATION_NOT_SPECIFIED", "OUI-10012:Oracle Home is not specified. The add node procedure cannot proceed"},
    {"S_PUBLIC_NAMES", "Public Node Name" },
    {"S_PRIV_INTERCONNECT_NAMES", "Private Node Name" },

    {"S_CLUSTER_DETECTED", "Cluster Environment has been detected."},

    {"S_LSNODES_OUTPUT_LOG", "The output of lsnodes is {0}"},
    {"S_OLSNODES_OUTPUT_LOG", "The output of olsnodes is {0}"},

    {"S_CLUSTER_INVPROP_NODELIST_MSG", "OUI-10013:One or more nodes passed for inventory propagation are not found in the actual nodelist associated with the Oracle Home. Please make sure that you have passed the correct nodelist."},
    {"S_CLUSTER_INVENTORY_LOCKING", "Cluster Nodes Inventory Locking"},
    {"S_CLUSTER_INVENTORY_LOCKING_DESC", "OUI-10014:A write lock cannot be obtained because the target area {0} is being used as a source by another session on cluster node {1}."},
    {"S_CLUSTER_INVENTORY_LOCKING_DEFAULT_MSG", "OUI-10015:A write lock cannot be obtained because another session is in progress in a remote cluster node."},
    {"S_CLUSTER_LOCKING_IO_EXCEPTION_MSG", "OUI-10016:I/O Error while trying to use nodes lock file {0}. A write lock cannot be obtained. Check if you have write permissions to the inventory location {1}."},
    {"S_CLUSTER_LOCKING_REMOTE_COPY_FAILURE_MSG", "OUI-10017:A write lock cannot be obtained because an error occured while performing remote copy of the inventory lock files to cluster node(s) {0}. Check if you have permissions to write to the inventory location {1} on these nodes."},
    {"S_CLUSTER_LOCKING_IO_FAILURE_MSG", "OUI-10018:A write lock cannot be obtained because I/O error occured while performing remote copy of the inventory lock files on cluster node(s) {0}. Check if you have permissions to write to the inventory location {1} on these nodes."},
    {"S_CLUSTER_INSTALL_IN_PROGRESS", "OUI-10019: A write lock cannot be obtained because the inventory in cluster node(s) {0} is being used by other installation sessions."},

    {"S_ACTIVE_READERS_IN_WL", "OUI-10020:The target area {0} is being used as a source by another session. A write lock cannot be obtained."},
    {"S_ACTIVE_WRITER_IN_RL", "OUI-10021:The target area {0} is being written to by another session. A read lock cannot be obtained."},
    {"S_OTHER_INVALID_COND", "OUI-10022:The target area {0} cannot be used because it is in an invalid state."},

    {"S_SCRATCHPATH_ERROR", "OUI-10023:Error in creating scratch path {0}. "},

    {"S_LOADING", "Loading..."},


    {"S_ERR_DISPLAY_NULL", "OUI-10024:The DISPLAY environment variable is not set. The DISPLAY environment variable should be set to <hostname or IP address>:<screen>, where the <screen> is usually ''0.0''.\n\n{0}"},

    {"S_ERR_DISPLAY_INCORRECT", "OUI-10025:Unable to start an interactive install session because of the following error:{0} The DISPLAY environment variable should be set to <hostname or IP address>:<screen>, where the <screen> is usually ''0.0''.\n{1}"},

    {"S_ERR_DISPLAY_INCORRECT_1", "OUI-10026:Depending on the Unix Shell, you can use one of the following commands as examples to set the DISPLAY environment variable:\n"},
    {"S_ERR_DISPLAY_INCORRECT_2", "- For csh:  \t\t\t% setenv DISPLAY 192.168.1.128:0.0\n"},
    {"S_ERR_DISPLAY_INCORRECT_3", "- For sh, ksh and bash: \t$ DISPLAY=192.168.1.128:0.0; export DISPLAY\n"},
    {"S_ERR_DISPLAY_INCORRECT_4", "Use the following command to see what shell is being used:\n"},
    {"S_ERR_DISPLAY_INCORRECT_5", "\techo $SHELL\n"},
    {"S_ERR_DISPLAY_INCORRECT_6", "Use the following command to view the current DISPLAY environment variable setting:\n"},
    {"S_ERR_DISPLAY_INCORRECT_7", "\techo $DISPLAY\n"},
    {"S_ERR_DISPLAY_INCORRECT_8", "- Make sure that client users are authorized to connect to the X Server.\n"},
    {"S_ERR_DISPLAY_INCORRECT_9", "OUI-10027:To enable client users to access the X Server, open an xterm, dtterm or xconsole as the user that started the session and type the following command:\n"},
    {"S_ERR_DISPLAY_INCORRECT_10", "% xhost +\n"},
    {"S_ERR_DISPLAY_INCORRECT_11", "To test that the DISPLAY environment variable is set correctly, run a X11 based program that comes with the native operating system such as 'xclock':\n"},
    {"S_ERR_DISPLAY_INCORRECT_12", "\t% <full path to xclock... see below>\n"},
    {"S_ERR_DISPLAY_INCORRECT_13", "If you are not able to run xclock successfully, please refer to your PC-X Server or OS vendor for further assistance.\n"},
    {"S_ERR_DISPLAY_XCLOCK_LOC", "Typical path for ''xclock'': ''{0}''\n"},

    {"S_WELCOME", "Welcome"},
    {"OIIFP1002", "The Oracle Universal Installer guides you through the addition of languages to your existing Oracle products."},
    {"S_INSTALLER_DESC", "The Oracle Universal Installer guides you through the installation and configuration of your Oracle products."},
    {"S_NAVIGATION_PROMPT", "Click \"Installed Products...\" to see all installed products."},

    {"S_FILE_LOC", "Specify File Locations"},
    {"S_SH_LOC", "Specify Source Location"},
    {"S_OH_DETAILS", "Specify Home Details"},
    {"S_FROM", "Source"},
    {"S_FROM_PROMPT", "Enter the full path of the file representing the product(s) you want to install:"},
    {"S_TO", "Destination"},
    {"S_TO_PROMPT", "Enter or select a name for the installation and the full path where you want to install the product."},
    {"S_TO_LOC_PROMPT", "Enter or select a name for the installation and the full path where you want to install the product."},
    {"S_OHOME_PROMPT", "In which Oracle Home do you want to install your product(s)?"},
    {"S_APPLTOP_PROMPT","Enter or select an APPL_TOP name and its full path:"},
    {"S_CHOOSE_DIR", "Choose Directory"},
    {"S_PATH_LABEL", "&Path:"},
    {"S_FROM_PATH_LABEL", "Pa&th:"},
    {"S_TO_PATH_LABEL", "P&ath:"},
    {"S_NAME_LABEL", "Na&me:"},
    {"S_LOGIN_STATUS", "Login: {0} "},
    {"S_LOGIN_NA", "Not Applicable"},
    {"S_LOGIN_UNSPEC", "Unspecified"},
    {"S_LOGIN_SPEC", "{0} ({1})"},
    {"S_LOGIN_ANONLOGIN", "Anonymous"},
    {"S_OH_NAME", "Oracle Home Name"},
    {"S_OH_NAME_PROMPT", "You have chosen a new destination location.  Because this computer has multiple Oracle Homes, you must specify a name for your new Oracle Home."},
    {"S_OH_NAME_LABEL", "Oracle Home Name:"},
    {"S_ERR_NO_HOME_NAME", "Please enter a name for your {0}."},
    {"S_ERR_BAD_HOME_NAME", "The {0} name is not valid. {0} names must be 128 characters or less and contain only alphanumeric characters and underscores."},
    {"S_ERR_DUP_OH_NAME", "That name already exists. Please enter another name."},

   {"S_ERR_DUP_OH_PATH",
      "The specified location already has an Oracle Home with a different name. Specify another location."},

   {"S_ERR_FILENAME_SPECIFIED",
      "The location ''{0}'' points to a file. You must specify a directory for the Oracle Home location."},
   {"S_ERR_UNREGISTERED_HOME_SPECIFIED",
      "The directory location you have specified, ''{0}'', is not registered as an Oracle Home in the central inventory."},
   {"S_WARNING_UNREGISTERED_HOME_SPECIFIED",
      "OUI-10028:The directory location you have specified, ''{0}'', is not registered as an Oracle Home in the central inventory.\nDo you want to continue installation in this Oracle Home?"},
   {"S_ERR_NONEMPTY_HOME_SPECIFIED",
      "OUI-10029:You have specified a non-empty directory to install this product. It is recommended to specify either an empty or a non-existent directory. You may, however, choose to ignore this message if the directory contains Operating System generated files or subdirectories like 'lost+found'."},
  {"S_WARNING_NONEMPTY_HOME_SPECIFIED",
      "OUI-10030:You have specified a non-empty directory to install this product. It is recommended to specify either an empty or a non-existent directory. You may, however, choose to ignore this message if the directory contains Operating System generated files or subdirectories like 'lost+found'.\nDo you want to proceed with installation in this Oracle Home?"},
   {"S_LOG_FORCE_OPTION",
      "Continuing with install as the \"-force\" option was specified on the command line.\n"},

   {"S_ERR_OHNAME_NULL","Oracle Home name is null."},
   {"S_STGINV_PROG_MSG", "Loading products list. Please wait."},
   {"S_STGINV_PROG_TITLE", "Loading Product Information"},
   {"S_STGINV_PROD_PROG_MSG", "Loading products. Please wait."},

   {"S_SUB_LOGIN",    "Subscriber Login"},
   {"S_NEW_SERVER_PROMPT", "You are connecting to {0} for the first time."},
   {"S_LOGIN_TYPE_PROMPT", "Choose the login credentials you would like to use for this server:"},
   {"S_LOGIN_TYPE",    "Login Type"},
   {"S_ANON_LABEL",    "Login as an anonymous user"},
   {"S_REGISTERED_LABEL", "Login as a registered subscriber"},
   {"S_USER_CAT",      "Authentication:"},
   {"S_LOGIN_NAME",    "Login Name:"},
   {"S_PASSWORD",      "Password:"},

    {"S_CHG_LOGIN_SETTINGS", "Change Login..."},
    {"S_SETTINGS", "Settings..."},

   // Registry Error Message
   {"OUI-7000", "The following registry entries could not be created:\n{0}\nMake sure you have sufficient priviledges to update the registry or create the entries manually."},

    {"S_INVENTORY_LOC", "Inventory Location"},
    {"S_SPECIFY_INVENTORY_LOC", "Specify Inventory directory"},
    {"S_SPECIFY_INVENTORY_LOC_AND_CREDENTIALS", "Specify Inventory directory and credentials"},
    {"S_INV_LOC_INTRO", "You are starting your first installation on this host. As part of this install, you need to specify a directory for installer files. This is called the \"inventory directory\"."},
    {"S_PROD_FILES_INTRO", "Note that the inventory directory is used during the install session only. It is not the inventory of products that are being installed."},
    {"S_PROD_FILES_SIZE", "Within the inventory directory, the installer automatically sets up subdirectories for each product to contain inventory data and will consume typically 150 Kilobytes per product."},
    {"S_INV_LOC_LABEL", "The inventory directory will"},
    {"S_INV_LOC_DESC", "- Contain permanent files in subdirectories on a per-product basis."},
    {"S_INV_LOC_REQ", "- Need write permissions for any user installing, upgrading or deinstalling the product."},
    {"S_INV_LOC_PROMPT", "Enter the full path of the inventory &directory:"},
    {"S_INV_FILES_LOC", "Inventory files will be in: "},
    {"S_PROD_FILES_LOC", "Per product files will be in: "},
    {"S_INV_LOC_NULL_ERR", "OUI-10031:Inventory location cannot be empty."},
    {"S_INV_LOC_PLATFORM_ERR", "OUI-10032:The location {0} has an inventory that was created while running OUI from another OS."},
    {"S_INV_LOC_RECOV_ERR", "OUI-10033:The inventory location {0} set by the previous installation session is no longer accessible. Do you still want to continue by creating a new inventory? Note that you may lose the products installed in the earlier session."},
    {"S_INV_LOC_INVALID_ERR", "OUI-10034:Inventory location is invalid."},
    {"S_INV_LOC_PERM_ERR", "OUI-10035:You do not have permission to write to the inventory location."},
    {"S_INV_LOC_CREATE_ERR", "OUI-10036:Could not create the inventory location. You may not have permission to write to this location."},
    {"S_INV_SETUP_ERR", "OUI-10037:Unable to set up inventory. You may not have the proper permissions."},
    {"S_INV_START_SETUP_ERR", "OUI-10038:You do not have the necessary permissions to write to the inventory at {0}. Please make sure that you have the appropriate permissions to perform the installation."},

    {"S_ERR_INV_LOC_NOT_READABLE", "OUI-10039:Unable to read install inventory {0} on this system. Please check if you have the proper permissions to read/write to the inventory."},
    {"S_ERR_INV_PTR_FILE", "OUI-10040:Unable to read inventory pointer file: {0}. Check if you have the proper permissions."},
    {"S_ERR_INST_LOC_REG_ENTRY", "OUI-10041:Unable to read inventory location registry entry: {0}. Check if the registry entry exists and if you have the proper permissions."},
    {"S_INV_SETUP_API_ERR", "OUI-10042:Please run the script in ''{0}'' with root privileges and retry the API session for creating Inventory."},
    {"S_INV_CREATE_API_ERR", "OUI-10043:Install Inventory already exists in the machine at {0}."},
    {"S_INV_BASE_DIR", "<base directory>"},
    {"S_HOME_PLATFORM_ERR", "OUI-10044:The selected {0} location already contains an Oracle Home or APPL_TOP created while running a different OS."},
      {"S_INV_LOC_INFO", "OUI-10045:This directory must be writable by anyone installing or deinstalling products on this computer."},
    {"S_INV_LOC_PROMPT_1", "Please specify the base directory for the install inventory:"},
    {"S_INV_LOC_MOVE", "The central inventory will be moved to: {0}"},
    {"OUI-27005", "{0} is a single Oracle Home product. It is already installed in location {1}."},
    {"OIIFW1038", "The location {0} read from registry is invalid."},
    {"OIIFW1039", "The location {0} read from inventory is invalid."},

    {"S_INCORRECT_HOME_SPECIFIED_FOR_LIBS", "OUI-10046:Libraries cannot be added to the specified Home ''{0}''. The Oracle Home does not exist or is not registered with the inventory."},
    {"S_INCORRECT_LIB_LOCATION_SPECIFIED", "OUI-10047:Libraries cannot be added from ''{0}''. The specified location does not exist on the system."},
    {"S_INCORRECT_LIBRARY_JAR", "OUI-10048:Library from ''{0}'' cannot be added to the install inventory. The file specified is not a valid action, query or dialog library."},
    {"S_INVALID_LIBRARY_TYPE", "OUI-10049:Library from ''{0}'' cannot be added to the install inventory. The file specified is not a valid action, query or dialog library. Make sure the library.xml file specifes the library to be of correct type."},
    {"S_LIBRARIES_NOT_ADDED", "OUI-10050:The following libraries from ''{0}'' cannot be added to the Home ''{1}'':\n{2}"},

    {"S_UNIX_GROUP", "UNIX Group Name"},
    {"S_UNIX_GROUP_PROMPT", "You can specify an Operating System group that has write permission to the above inventory directory. You can leave the field blank if you want to perform the above operations as a Superuser."},
    {"S_UNIX_GROUP_LABEL", "Specify Operating &System group name: "},
    {"S_RUN_ROOTSH_TITLE", "Setup Privileges"},
    {"S_RUN_ROOTSH_PROMPT", "A configuration script needs to be run as root before installation can proceed. Leaving this window open, open another window and run ''{0}'' as root."},
    {"S_RUN_ROOTSH_CLUSTER", "A configuration script needs to be run as root on cluster nodes before installation can proceed. Leaving this window open, open another window and run ''{0}'' as root on node(s) ''{1}''."},
    {"S_UNIX_SCRIPT_ERR", "OUI-10053:Unable to generate temporary script: {0}. Unable to continue install."},
    {"S_UNIX_GROUP_ERR", "OUI-10054:Unable to modify the group ownership of the OUI inventory to the requested group name \"{0}\". Either the specified group doesn't exist, or the current userid does not belong to that group. If the group exists, you may run the shell script {1} as root to change the group name after installation is complete."},

    {"S_ERR_REG_ACCESS", "OUI-10055:Error in accessing the registry"},
    {"OUI-5100", "OUI-10056:Error updating the registry: {0}"},

    {"S_ROOTSH_INV_LOC_COM", "# Create the software inventory location pointer file"},
    {"S_ROOTSH_INV_LOC",     "Creating the Oracle inventory pointer file "},
    {"S_ROOTSH_INV_DIR_COM", "# Create the inventory directory if it doesn't exist"},
    {"S_ROOTSH_INV_DIR",  "Creating the Oracle inventory directory "},
    {"S_ROOTSH_CHGRP", "Changing groupname of "},
    {"S_ROOTSH_CHGRP_ERR", "OUI-10057:WARNING: chgrp of "},
    {"S_ROOTSH_TO", " to "},
    {"S_ROOTSH_FAILED", " failed!"},
    {"S_ROOTSH_COMPLETE", "The execution of the script is complete"},
    {"S_BS_ROOTSH_DESC", "Certain actions need to be performed with root privileges before the install can continue. These actions are stored in a shell script named ''{0}''."},
    {"S_BS_EXEC_ROOTSH_ATTACHHOME", "Please execute the ''{0}'' script at the end of the session."},
    {"S_BS_EXEC_ROOTSH", "A new inventory has been created in this session. However, it has not yet been registered as the central inventory of this system.\nTo register the new inventory please run the script ''{0}'' with root privileges from another window and then return to this window. \nIf you do not register the inventory, you may not be able to update or patch the products you installed."},
    {"S_BS_EXEC_ROOTSH_CLUSTER", "A new inventory has been created on one or more nodes in this session. However, it has not yet been registered as the central inventory of this system. \nTo register the new inventory please run the script at ''{0}'' with root privileges on nodes ''{1}'' from another window and then return to this window.\nIf you do not register the inventory, you may not be able to update or patch the products you installed."},
    {"S_BS_EXEC_ROOTSH_SILENT", "A new inventory has been created in this session. However, it has not yet been registered as the central inventory of this system.\nTo register the new inventory please run the script ''{0}'' with root privileges. \nIf you do not register the inventory, you may not be able to update or patch the products you installed."},
    {"S_BS_EXEC_ROOTSH_CLUSTER_SILENT", "A new inventory has been created on one or more nodes in this session. However, it has not yet been registered as the central inventory of this system. \nTo register the new inventory please run the script at ''{0}'' with root privileges on nodes ''{1}''.\nIf you do not register the inventory, you may not be able to update or patch the products you installed."},

    {"S_BS_ROOTSH_ERR",
            "OUI-10058:The OUI Inventory on this system does not exist or is not writable. The possible causes are:\n\n1. The {0} script was not executed with root privileges, or an error occurred during execution.\n\n2. You are not a member of the specified installer group."},

    {"S_ROOTSH_NEEDED", "A new inventory has been created in this session. However, it has not yet been registered as the central inventory of this system. To register the new inventory please run the script at ''{0}'' with root privileges. \nIf you do not register the inventory, you may not be able to update or patch the products you installed."},
    {"S_ROOTSH_NEEDED_CLUSTER", "A new inventory has been created in this session. However, it has not yet been registered as the central inventory of this system. To register the new inventory please run the script at ''{0}'' with root privileges on each cluster node that was selected for installation. \nIf you do not register the inventory, you may not be able to update or patch the products you installed."},

    {"S_ROOTSH_DLG_MSG1",       "The following configuration scripts need to be executed as the \"root\" user."},
    {"S_ROOTSH_DLG_CLUSTER_MSG1","The following configuration scripts need to be executed as the \"root\" user in each cluster node."},
    {"S_ROOTSH_DLG_MSG2",       "&Scripts to be executed:"},
    {"S_ROOTSH_DLG_COL1",       "Number"},
    {"S_ROOTSH_DLG_COL2",       "Script Location"},
     {"S_ROOTSH_DLG_COL3",       "Nodes"},
    {"S_ROOTSH_DLG_BOT_LINE1",  "To execute the configuration scripts:\n"},
    {"S_ROOTSH_DLG_BOT_LINE2",  "1. Open a terminal window\n"},
    {"S_ROOTSH_DLG_BOT_LINE3",  "2. Log in as \"root\"\n"},
    {"S_ROOTSH_DLG_BOT_LINE4",  "3. Run the scripts\n"},
     {"S_ROOTSH_DLG_CLUSTER_BOT_LINE4",  "3. Run the scripts in each cluster node\n"},
    {"S_ROOTSH_DLG_BOT_LINE5",  "4. Return to this window and click \"OK\" to continue\n"},
    {"S_ROOTSH_DLG_BOT_LINE6",  "Note:"},
    {"S_ROOTSH_DLG_BOT_LINE7",  "Please do not run the scripts simultaneously."},

    {"S_ROOTSH_CHMOD", "Changing permissions of "},
    {"S_ROOTSH_CHMOD_ERR", "OUI-35086:WARNING: chmod of "},

    {"S_AVAIL_PRODS", "Select a Product to Install"},
    {"S_CHOOSE_PROD_PROMPT", ""},
    {"S_PUBINV_AVAIL_PRODS", "Published Inventory Available Product Components"},
    {"S_PUBINV_CHOOSE_PROD_PROMPT", "The following are components that you can install from {0}.  Which of these components do you want to install?"},
    {"S_NUM_COMPSELS_ERR", "Please select at least one product before proceeding with the installation."},

    {"S_TOP_LEVEL_DOWNGRADE", "You cannot install {0}. A higher version of this product is already installed."},
    {"S_TOP_LEVEL_DOWNGRADE_OH", " Please try installing it in a different Oracle Home."},
    {"S_TOP_LEVEL_DOWNGRADE_APPLTOP", " Please try installing it in a different APPL_TOP."},

    {"S_SHOW_TOP_LEVEL_SETS", "Show only top level sets."},
    {"S_HIDE_EXIST_COMPS", "Hide previously downloaded components."},
    {"S_COMP_FULL_DISPLAY_NAME", "{0} {1} {2}"},

    {"S_STAGE_SEL", "Staging Selections"},

    {"S_PLATFORMS", "Platforms"},
    {"S_LANGUAGES", "Languages"},
    {"S_PL_PROMPT", "Please select the {0} in which to stage your product."},
    {"S_AVAILABLE", "Available "},
    {"S_SELECTED", "Selected "},
    {"S_LANG_SEL", "Language Selection"},
    {"S_LANG_SEL_PROMPT", "Please select the languages in which your product {0} will run."},
    {"S_LANG_SELS_PROMPT", "Please select the languages in which your products will run."},
    {"S_AVAIL_LANGS_LABEL", "&Available Languages: "},
    {"S_SEL_LANGS_LABEL", "&Selected Languages: "},
    {"S_NUM_LANGS_ERR", "Please select at least one language before proceeding with the installation."},
    {"S_CONF_LANGS",
    "The following products were previously installed in {0} and have other products that depend on them. This language is not available in the staging area you have selected. After installation, these products will no longer be installed in {0}.\n"},
    {"S_ENGLISH_DESELECT_ERR", "OUI-10059:English cannot be removed from the selected languages. English files are always installed."},
    {"S_LANGS_SELECTION_CONFLICT_WARNING", "OUI-10060:Some of the languages selected for installation are not supported by the top level you have currently selected. The following languages will be removed from the selected languages: {0}"},
    {"S_INFO_VAR_ASSOC", "Information: Variable {0} will not be generated in the response file because it is associated with {1}, version {2}."},

   // Install Type Selection
   {"S_INSTALL_TYPE", "Select Installation Type"},
   {"S_INSTALL_TYPE_PROMPT", "What type of installation do you want?"},
   {"S_INSTALL_TYPES_PROMPT", "Select the installation types for these products."},
   {"S_INSTALL_TYPES_COL_COMPNAME", "Selected Component"},
   {"S_INSTALL_TYPES_COL_DEPMODES", "Installation Type"},
   {"S_INSTALL_TYPE_NA", "N/A"},
   {"S_TYPICAL", "Typical"},
   {"S_MINIMAL", "Minimal"},
   {"S_MAXIMUM", "Maximum"},
   {"S_CUSTOM", "Custom"},
   {"S_DEP_MODE_NAME_WITH_SIZE", "{0} ({1})"},
   {"S_DEP_MODE_NAME_WITHOUT_SIZE", "{0}"},
   {"S_VERSION_WITH_BUILD"           ,"{0} (Build {1})"},
   {"S_INCORRECT_BUILD_FORMAT"       ,"OUI-10061:The build number {0} is incorrect. The build number should be a non-negative number."},
   {"S_WARN_BUILD_NUMBER_USE"       ,"OUI-10062:This stage is not a release candidate. If this is a final release candidate, remove the USE_BUILD_NUMBER flag from oraparam.ini."},

   // Dependencies
   {"S_DEP_TITLE", "Dependencies"},

   {"S_CIRCULAR_DEP", "OUI-10063:There is a circular dependency on the component {0}. Installation cannot continue."},

   {"S_REQDEP_Q", "OUI-10064:Some of the dependencies of this product are not found in the staging area but in the installation area. Do you want this product to be installed using these dependencies?"},

   {"S_DEP_INVNOT_FOUND", "OUI-10065:Could not load the install inventory. Unable to build dependency tree."},
   {"S_DEP_NOT_FOUND", "OUI-10066:Not all the dependencies for the component {0} could be found. Missing component {1}."},
   {"S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND", "OUI-10067:Not all the dependencies for the component {0} could be found. Missing a selected component {1}."},
   {"S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_ERROR", "OUI-10068:This component is required for successful install."},
   {"S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_WARNING", "This component is ignored, but may be required for ensuring a proper install. "},
   {"S_DEP_NONSELECTED_ONE_OR_MORE_NOT_FOUND", "Not all the dependencies for the component {0} could be found. Missing component {1}. This is an optional component which can be ignored for install. "},

   {"S_DEPPATCH_NOT_FOUND", "OUI-10069:Not all the dependencies for the patch {0} could be found. Missing patch {1}."},


   {"S_DEPPATCH_NOT_FOUND_IN_PSET", "OUI-10070:The patch {0}, which is part of patch set {1}, has not been selected for installation."},
   {"S_DEPPATCH_NOT_FOUND_IN_PSET_1", "OUI-10071:The patch could not be found in the staging area."},


   {"S_DEP_PATCH_NOT_ADDED1", "The patch {0} has not been selected for installation because the base component is neither installed nor in the staging area."},
   {"S_DEP_PATCH_NOT_ADDED2", "The patch {0} has not been selected for installation because {0} is already installed."},


   {"S_INSTALL_CONTINUE_ERROR", "Installation cannot continue for the following reason(s). {0}"},

   {"S_DEP_SINGLE_HOME", "OUI-10246: {0} is a single Oracle Home product. It is already installed in location {1}."},
   {"OIIO1000", "OUI-10245: You are attempting to install ''{0}'' into ''{1}''.  However, a previous version is already installed at ''{2}''.  Only one version of the software may be installed on the system at a time.  You may either deinstall the previous version or upgrade the older version by installing the new version in the same location as the old version."},
   {"S_DEP_SINGLE_HOME_DIAGNOSTIC", "You may either deinstall these products or install the products in the same location as the single Oracle Home products."},

   {"S_DEPENDENCIES", "Available Product Components"},
   {"S_SHOWALL_DEPS", "Show all components, including required dependencies."},
   {"S_REQUIRED_DEPS", "Required Dependencies"},
   {"S_DEP_PROMPT", "The following are components that you can install as part of {0}. Which of these components do you want to install?"},
   {"S_DEPS_PROMPT", "The following are components that you can install as part of your selection. Which of these components do you want to install?"},
   {"S_PROD_LOC", "Product Location"},
   {"S_DEP_CONFLICT", "Dependencies Conflict"},
   {"S_DEP_SEL_ERROR", "OUI-10072:Item cannot be selected. The following nodes conflict in your selection: {0}"},
   {"S_DEP_DESEL_ERROR", "OUI-10073:Item cannot be de-selected. The following nodes conflicts in your selection: {0}"},
   {"S_DEP_CONFLICT_ERROR", "OUI-10074:The following nodes conflict in your selection {0}."},
   {"S_DEP_DEINST_ERROR", "OUI-10075:Warning: De-selecting {0} will cause a deinstall of this component. If you do not want it to be deinstalled, please select it again."},

   {"S_DEP_CONFLICT_TITLE", "Conflicting Dependencies Tree"},
   {"S_SHOW_TREE", "Show tree"},
   {"S_REQUIRED", " (All required)"},
   {"S_ONE_OR_MORE", " (Choose at least one)"},

   {"S_DOWNGRADE", " - downgrade"},
   {"S_IN_INSTALL_AREA", " {0} - Only in install area"},

   {"S_RULE_TL_SELECTED", "Top level component selections"},
   {"S_REQ_RULE_RESTRICT", "Component under required rule"},
   {"S_ONE_OR_MORE_RESTRICT", "Only selected component under one-or-more rule"},
   {"S_EXACTLY_ONE_RESTRICT", ": Under exactly-one-of rule"},
   {"S_ERR_EXACTLY_ONE", "OUI-10076:More than one item has been selected for an exactly-one-of group."},
   {"S_ERR_EXACTLY_ONE_NONE", "OUI-10077:No items have been selected for an exactly-one-of group."},
   {"S_ERR_REQUIRED", "OUI-10078:Not all items have been selected in a required group."},
   {"S_ERR_ONE_OR_MORE", "OUI-10079:No items have been selected in a one-or-more group."},
   {"S_CHOOSE_AT_LEAST_ONE", " (Choose at least one)"},
   {"S_UNKNOWN", " Unknown"},
   {"S_PATCH_TO_COMP_DEP", "A patch can depend only on another patch. The patch {0} depends on component {1}."},

   {"S_NULL_DEPNODE", "No DepNode found for \"{0}\"!"},

   {"S_MISSING_COMP", " Missing Component: "},
   {"S_FAIL_PREREQ", "OUI-10080:The pre-requisite for the component {0} has failed."},
   {"S_INVALID_PREREQ", "OUI-10081:A validation that is pre-requisite to the installation of {0} has failed. The installation cannot continue."},
   {"S_IGNORE_PREREQ_FAIL", "Pre-requisite failure is ignored because IGNORE_PREREQ flag is set. Installation will continue"},
   {"OIIFW1000", "Defaulting prerequisite location to ''{0}''."},
    {"S_INSTVER_ERR", "OUI-10082:The staging area needs Oracle Universal Installer version {0} or later."},
    {"S_INST_INSTVER_ERR", "OUI-10083:Some of the components you selected cannot be deinstalled because they were installed using Oracle Universal Installer version {0}. Please use Oracle Universal Installer version {0} or higher to deinstall these products."},

   {"S_INVALID_DESTINATION", "OUI-10084:The destination {0} has not been added to the destination index map."},
   {"S_INVALID_OFFSET_TYPE", "OUI-10085:The offset type specified is incorrect."},
   {"S_CT_CMP_HEADER", "Components"},
   {"S_CT_PATCH", "Patch"},
   {"S_CT_IS_HEADER", "Install Status"},
   {"S_CTCMP_NOT_INST", "Not Installed"},
   {"S_CTCMP_VERSION_INST", "Installed (v.{0})"},
   {"S_CTCMP_ALREADY_INST", "Already Installed"},
   {"S_CTCMP_NEW_INST", "New Install"},
   {"S_CTCMP_REINST", "Reinstall"},
   {"S_CTCMP_UPGRADE", "Upgrade"},
   {"S_CTPATCH_NOT_INST", "Not Installed"},
   {"S_CTPATCH_VERSION_INST", "v.{0} Installed"},
   {"S_CTPATCH_ALREADY_INST", "Already Installed"},
   {"S_CTPATCH_NEW_INST", "New patch"},
   {"S_CTPATCH_REINST", "Reinstall"},
   {"S_WARNING_CMP_SEL", "OUI-10086:You have selected a component that requires at least one additional component to be selected.  Do you want OUI to make the selections for you?"},
   {"S_WARNING_CMP_DESEL", "OUI-10087:You have de-selected a component that requires at least one additional component to be de-selected.  Do you want OUI to make the de-selections for you?"},

   {"S_ERROR_CMP_DESEL", "OUI-10088:This is a required component. You cannot de-select a required component."},
   {"S_ERROR_CMP_DESEL_DETAILS", "OUI-10089:It is a required component under the following rules. "},

   {"S_ERROR_PATCH_DESEL", "OUI-10090:This is a required patch. You cannot de-select a required patch."},

   {"S_DEPTREE_SEL_DETAILS", "The following component(s) will be selected: "},
   {"S_DEPTREE_RULE_DETAILS", "Under rule: {0}"},

   {"S_ERROR_PATCHSET_NOCMOPS", "OUI-10091:There are no patches that need to be applied from the patchset {0}."},
   {"S_ERROR_PATCH_NOCMPS", "OUI-10092:The selected patches cannot be applied in this Oracle Home. Please try installing them in a different Oracle Home."},


   {"S_ACCESS_LEVEL", "Level {0}"},
   {"S_ACCESS_ENABLED", "Enabled"},
   {"S_ACCESS_DISABLED", "Disabled"},
   {"S_ACCESS_OPENED", "Opened"},
   {"S_ACCESS_CLOSED", "Closed"},
   {"S_ACCESS_USER_SELECTED", "User Selected"},
   {"S_ACCESS_SYSTEM_SELECTED", "System Selected"},
   {"S_ACCESS_NOT_SELECTED", "Not Selected"},

   {"S_ACCESS_SUB_COMPS_NOT_SELECTED", "Not All Dependencies Selected"},
   {"S_SHOW_DETAILS",  "&Show Details"},
   {"S_HIDE_DETAILS",  "&Hide Details"},

   {"S_PROD_HOME", "Product Location: {0}"},
   {"S_PATH_EMPTY", "Empty path specified."},
   {"S_PROD_HOME_ORACLE", "The product location {0} does not fall under the Oracle Home location {1}."},
   {"S_PATH_PERM", "Unable to create directory {0}. You may not have the proper permission to create the directory, or there is no space left in the volume."},
   {"S_PATH_INVALID",  "OUI-10093:The path you have specified is invalid."},
   {"S_COMPS_TO_INSTALL", "Component Locations"},
   {"S_COMPS_TO_INSTALL_PROMPT",
      "You can change the destination locations for Non-Oracle Home components: "},
   {"S_SHOW_ALL_COMPS", "Show all components to be installed"},
    {"S_NEW_INSTALL", "New Installations"},
   {"S_UPGRADES", "Upgrades"},
    {"S_DOWNGRADES", "Downgrades"},
    {"S_REINSTALL", "Reinstallations"},
    {"S_DEINSTALL", "Deinstallations"},
    {"S_INMACHINE", "Already Installed"},
    {"S_PRODUCTS", " ({0} products)"},
    {"S_PRODUCT", " (1 product)"},


    // Language display names
    {"S_LANGUAGE_en","English"},
    {"S_LANGUAGE_fr", "French"},
    {"S_LANGUAGE_ar","Arabic"},
    {"S_LANGUAGE_bn","Bengali"},
    {"S_LANGUAGE_pt_BR","Brazilian Portuguese"},
    {"S_LANGUAGE_bg","Bulgarian"},
    {"S_LANGUAGE_fr_CA","Canadian French"},
    {"S_LANGUAGE_ca","Catalan"},
    {"S_LANGUAGE_hr","Croatian"},
    {"S_LANGUAGE_cs","Czech"},
    {"S_LANGUAGE_da","Danish"},
    {"S_LANGUAGE_nl","Dutch"},
    {"S_LANGUAGE_ar_EG","Egyptian"},
    {"S_LANGUAGE_en_GB","English (United Kingdom)"},
    {"S_LANGUAGE_et", "Estonian"},
    {"S_LANGUAGE_fi","Finnish"},
    {"S_LANGUAGE_de", "German"},
    {"S_LANGUAGE_el","Greek"},
    {"S_LANGUAGE_iw","Hebrew"},
    {"S_LANGUAGE_hu", "Hungarian"},
    {"S_LANGUAGE_is", "Icelandic"},
    {"S_LANGUAGE_in","Indonesian"},
    {"S_LANGUAGE_id","Indonesian"},
    {"S_LANGUAGE_it", "Italian"},
    {"S_LANGUAGE_ja", "Japanese"},
    {"S_LANGUAGE_ko", "Korean"},
    {"S_LANGUAGE_es", "Latin American Spanish"},
    {"S_LANGUAGE_lv","Latvian"},
    {"S_LANGUAGE_lt", "Lithuanian"},
    {"S_LANGUAGE_ms", "Malay"},
    {"S_LANGUAGE_es_MX","Mexican Spanish"},
    {"S_LANGUAGE_no", "Norwegian"},
    {"S_LANGUAGE_pl","Polish"},
    {"S_LANGUAGE_pt", "Portuguese"},
    {"S_LANGUAGE_ro", "Romanian"},
    {"S_LANGUAGE_ru", "Russian"},
    {"S_LANGUAGE_zh_CN","Simplified Chinese"},
    {"S_LANGUAGE_sk","Slovak"},
    {"S_LANGUAGE_sl","Slovenian"},
    {"S_LANGUAGE_es_ES", "Spanish"},
    {"S_LANGUAGE_sv","Swedish"},
    {"S_LANGUAGE_th", "Thai"},
    {"S_LANGUAGE_zh_TW","Traditional Chinese"},
    {"S_LANGUAGE_tr", "Turkish"},
    {"S_LANGUAGE_uk","Ukrainian"},
    {"S_LANGUAGE_vi","Vietnamese"},


    {"S_DEP_PROG_MSG",      "Analyzing dependencies "},
    {"S_DEP_IT_PROG_MSG",   "Setting up install types "},
    {"S_PREREQ_PROG_MSG",   "Executing pre-requisites "},
   {"S_COMP_LOAD_PROG_MSG",   "Loading {0}"},
   {"S_CONTEXT_LOAD_PROG_MSG",   "Loading dialogs for {0}"},
   {"S_INTERVIEW_PROG_MSG",   "Processing {0}"},
    {"S_NO_NEW_NODES_SPECIFIED",   "Please specify new nodes"},
      {"S_UNIQUE_PUBLIC_NODENAME", "Node Name ''{0}'' is not unique. Please specify unique node names"},
    {"S_UNIQUE_PRIV_INTERCONNECT", "Private node name ''{0}'' is not unique. Please specify unique private node name information"},

    {"S_SPECIFY_PRIV_INTERCONNECT", "Please specify private node name information"},
    {"S_MORE_NODES_THAN_PRIV_INTERCONNECT", "Please enter private node name information for all nodes that you have entered"},
    {"S_MORE_PRIV_INTERCONNECT_THAN_NODES", "Please enter public node names for all the private node names that you have entered"},
    {"S_NODENAME_PRIVINTERCONNECT_IDENTICAL", "Node name ''{0}'' has the same private node name.Please enter non-identical public node name and private node name"},

    {"S_ADDNODE_NODESPANEL", "Node Entry / Node Selection page for Add Node"},
    {"OIFP1013", "<Enter node name>"},
    {"OIIFP1011", "<Enter private node name>"},

    {"OIIFP1012","<Enter virtual host name>"},
    {"OIIFP1013","Virtual host name"},

    {"S_ADDNODE_INSTANTIATE", "Instantiating root scripts for add node"},
    {"OIIFW1015", "Updating files in Oracle home ''{0}'' to remote nodes ''{1}''."},
    {"S_ADDNODE_ROOTSH", "Alert to run root scripts for add node"},
    {"S_ADDNODE_SETUP", "Perform Oracle home setup"},

    {"S_START_REMOTE_OPERATIONS", "Starting remote operations on nodes {0}"},
    {"S_CLUSTER_SAVEINVENTORY", "Saving inventory on remote nodes"},
    {"S_INVOKE_REMOTE_OUI", "Invoking OUI on cluster nodes {0}"},
    {"S_HOST_NAME_RETRIEVAL_ERROR", "Error ocurred while retrieving host name for the new nodes."},
    {"S_NODE_NUMBER_RETRIEVAL_ERROR", "Error ocurred while retrieving node numbers of the existing nodes. Please check if clusterware home is properly configured."},
        {"OIIFW1035","A configuration script needs to be run on the local node as root before setting up the new nodes. Leaving this window open, open another window and run ''{0}'' on the local node as root."},
        {"OIIFW1036","A configuration script needs to be run on the local node as root before setting up the new nodes. Run ''{0}'' on the local node as root."},

      {"S_SUMMARY", "Summary"},
    {"S_ADDNODE_SUMMARY", "Cluster Node Addition Summary"},
    {"S_SUMMARY_TREE_GS", "Global Settings"},
    {"S_SUMMARY_INFO_STAGE", "Source: {0}"},
    {"S_SUMMARY_INFO_OH", "Oracle Home: {0} ({1})"},
    {"S_SUMMARY_INFO_APPLTOP", "APPL_TOP: {0} ({1})"},
    {"S_SUMMARY_INFO_IT", "Installation Type: {0}"},
    {"S_SUMMARY_TREE_SPACE", "Space Requirements"},
    {"S_SUMMARY_INFO_SPACE", "{0} Required {1} : Available {2}"},
    {"S_SUMMARY_INFO_SPACE2", "{0} Required {1} (includes {2} temporary) : Available {3}"},

    {"S_SUMMARY_INFO_SPACE3", "{0} Required {1} (only as temporary space) : Available {3}"},

    {"S_CLUSTER_SUMMARY_INFO_SPACE", "{0}: Required {1} : Available {2}"},
    {"S_SUMMARY_TREE_LANG", "Product Languages"},
    {"S_SUMMARY_CLUSTER_NODES", "Cluster Nodes"},

    {"S_SUMMARY_TREE_COMPONENTS", "Installed Products"},
    {"S_SUMMARY_INSTALLED_PRODUCTS", "Product Names"},
    {"S_SUMMARY_DISK_FULL", "You may not have enough space on your drive for a successful install. Do you still want to continue?"},
    {"S_SUMMARY_NODES_INFO", "Node Name: {0}"},

    {"S_INVENTORY_ERROR", "OUI-10094:Problem in saving inventory. Installation cannot continue. "},

    {"S_INV_DISK_FULL", "OUI-10095:You may not have enough space to write to the inventory {0}. Do you still want to continue?"},

    {"S_DISK_FULL", "OUI-10096:You may not have enough space to write to {0}. Please create more space at this location and try again."},


    {"S_INSTALL_HEADING",   "Install"},
    {"S_CANCEL_PROMPT",     "If you want to stop the installation, click \"Cancel\"."},
    {"S_LOG_LOC_PROMPT",    "You can find a log of this install session at:\n {0}"},
    {"S_CHAIN_INSTALLED_PRODUCTS", "{0} installed"},
    {"S_CHAIN_INSTALLING_PRODUCT", "Installing {0}"},

    {"S_ADDNODE_PROGRESS_TITLE", "Cluster Node Addition Progress"},

   {"S_READMES",               "Documentation"},
   {"S_CONFIG_PROMPT",         "To launch a configuration tool, select the appropriate item in the list boxes below and double-click or press the Space bar."},
   {"S_README_PROMPT",         "To view a README file, select the appropriate item in the list boxes below and double-click or press the Space bar."},
   {"S_README_LABEL",          "Documentation Files:"},
   {"S_CONFIG_LABEL",          "Configuration Assistants:"},
   {"S_CLICK_DONE",            "Click 'Done' when you are finished."},

   {"S_ERR_FILE_NOT_FOUND",    "OUI-10097:Unable to find file."},
   {"S_ERR_EXEC_README",    "OUI-10098:Error in executing {0}. This could happen if the executable is not in the PATH. Would you like enter an executable to view the README?"},
   {"S_ERR_EXEC_README1",    "OUI-10099:Error in executing {0}. Please check the executable you entered and try again."},
   {"S_README_TITLE",          "Release Notes"},
   {"S_SPECIFY_VIEWER_TITLE",  "Specify Viewer"},
   {"S_README_VIEWER",          "Type in the executable to view the file \"{0}\":"},
   {"S_PREDEF_INSTALL",        "Predefined Install"},
   {"S_README_LOG",            "Spawning README with command {0}."},

   {"S_EXIT_SINGLE_CONFIG_PROMT", "Do you want OUI to launch the following product for you?"},
   {"S_EXIT_MULTIPLE_CONFIG_PROMT", "Please select a product to be launched:"},
   {"S_EXIT_CONFIG_TITLE", "Product Launch Dialog"},

   {"S_OPT_TOOLS", "Optional Configuration Assistants"},
   {"S_TOOLTYPE_RECOMMENDED", "Recommended"},
   {"S_TOOLTYPE_OPTIONAL", "Optional"},

   {"S_CONFIG_TOOLS",          "Configuration Assistants"},
   {"S_TOOL_NAME",             "Tool Name"},
   {"S_STATUS",                "Status"},
   {"S_TOOL_TYPE",             "Type"},

   {"S_TOOL_PROMPT",           "The following configuration assistants will configure and start the components you selected earlier."},
   {"S_REQ_TOOL_LABEL",       "These assistants must run successfully before your installation can be completed."},
   {"S_OPT_TOOL_LABEL",       "These assistants are optional.\n It is recommended, though not required, that you run these assistants successfully."},

   {"S_TOOL_RUNNING", "Running ''{0}''"},

   {"S_TASK_NAME", "Phase"},

   {"S_INSTANTIATE_SCRIPTS", "Instantiating scripts"},
   {"S_HOME_COPY", "Copying Oracle Home to new node(s)"},
   {"S_RUN_ROOTSH", "Running root.sh"},
   {"S_CLUSTER_SAVE_INV", "Saving Cluster Inventory"},

   {"S_PENDING",           "Pending..."},
   {"S_FAILED",            "Failed (see details...)"},
   {"S_SUCCEEDED",         "Succeeded"},
   {"S_INPROGRESS",        "In progress..."},
   {"S_WAITING",           "Waiting for {0} to succeed..."},
   {"S_CANCELED",          "Canceled"},
   {"S_SKIPPED",           "Skipped"},
   {"S_NO_OUTPUT", "No output available for this configuration assistant."},
   {"S_GENERIC_DETAILS_LABEL", "Details (see full log at {0}):"},
   {"S_ERR_SPAWN_CMD", "OUI-10100:The name specified is not recognized as an\ninternal or external command, operable program, or batch file.\n"},
   {"S_ERR_SPAWN_PATH", "OUI-10101:The system cannot find the path specified.\n"},

   {"S_ERR_SPAWN_DIR", "OUI-10102:The directory name is invalid.\n"},
   {"S_ERR_SPAWN_EXE", "OUI-10103:The system cannot execute the specified program.\n"},

   {"S_WARNING_FAILED_RECOMMENDED_TOOLS", "OUI-10104:Some of the configuration assistants failed. It is strongly recommended that you retry the configuration assistants at this time. Not successfully running any \"Recommended\" assistants means your system will not be correctly configured. Select the failed assistants and click the 'Retry' button to retry them."},
   {"S_WARNING_FAILED_OPTIONAL_TOOLS", "OUI-10105:Some of the configuration assistants failed. However these are optional assistants, so they are not required for the correct configuration of your system. If you want to try to run those assistants again, select the failed assistants and click the 'Retry' button."},
   {"S_WARNING_SKIPPED_RECOMMENDED_TOOLS", "OUI-10106:Some of the configuration assistants were skipped. It is strongly recommended that you retry the configuration assistants at this time. Not successfully running any \"Recommended\" assistants means your system will not be correctly configured. Select the skipped assistants and click the 'Retry' button to retry them."},
   {"S_WARNING_SKIPPED_OPTIONAL_TOOLS", "OUI-10107:Some of the configuration assistants were skipped. However these are optional assistants, so they are not required for the correct configuration of your system. If you want to try to run those assistants again, select the skipped assistants and click the 'Retry' button."},

   {"S_WARNING_STOP_RECOMMENDED_TOOL", "The assistant you are trying to stop is a \"Recommended\" assistant. Not successfully running any \"Recommended\" assistant means your system will not be correctly configured.\n Do you wish to proceed?"},

   {"S_WARNING_STOP_OPTIONAL_TOOL", "Are you sure you want to stop the execution of the configuration assistants?"},

   {"S_WARNING_RUN_RECOMMENDED_TOOLS", "OUI-10108:One or more \"Recommended\" configuration assistants have not completed successfully. Not successfully running any \"Recommended\" assistant means your system will not be correctly configured. A list of the assistants that need to be run is generated in the log of this session which is located at:\n{0}"},

   {"S_WARNING_RUN_OPTIONAL_TOOLS", "OUI-10109:One or more configuration assistants have not completed successfully. However these are optional, so they are not required for the correct configuration of your system. A list of the configuration assistants that need to be run is generated in the log of this session which is located at:\n{0}"},


   {"S_ERROR_PARSING_CONFIGTOOLS_LOG", "OUI-10110:Error parsing configtools.xml. If this file already exists, contents will be overwritten with new log"},
   {"S_ERROR_SEARCH_COMP", "OUI-10111:Error searching for matching component from configtools.xml"},
   {"S_ERROR_WRITTING_CONFIGTOOLS_LOG", "OUI-10112:Error writing configuration tool logs to {0}."},

   {"S_ERROR_CONFIG_LOG", "OUI-10113:The following error occured while trying to write the configuration tools log for component ''{0}'': ''{1}''"},
   {"S_LOG_ERR_SAVE_CONFIG", "OUI-10114:An error occured while attempting to save the configuration tool information in the home: ''{0}''."},

   {"S_CONFIGTOOLFAILEDCOMMANDS_CREATED", "The failed/skipped/cancelled configuration tools are generated in the file - {0}. Execute this script to re-run these failed/skipped/cancelled configuration tools. \nIf you want to execute all configuration tools execute {1} script."},
   {"S_CONFIGTOOLALLCOMMANDS_CREATED", "If you want to execute all configuration tools again execute {0} script"},

   {"S_INFO_CONFIGTOOLALLCOMMANDS_CREATED", "The \"{0}\" script contains all commands to be executed by the configuration assistants. This file may be used to run the configuration assistants outside of OUI. Note that you may have to update this script with passwords (if any) before executing the same."},
   {"S_INFO_CONFIGTOOLFAILEDCOMMANDS_CREATED", "The \"{0}\" script contains all commands that failed, were skipped or were cancelled. This file may be used to run these configuration assistants outside of OUI. Note that you may have to update this script with passwords (if any) before executing the same."},

   {"S_WARNING_FAILED_RECOMMENDED_TOOLS_DETAILED", "OUI-25031:Some of the configuration assistants failed. It is strongly recommended that you retry the configuration assistants at this time. Not successfully running any \"Recommended\" assistants means your system will not be correctly configured."},
   {"S_WARNING_FAILED_OPTIONAL_TOOLS_DETAILED", "OUI-25032:Some of the configuration assistants failed. However these are optional assistants, so they are not required for the correct configuration of your system."},
   {"S_WARNING_SKIPPED_RECOMMENDED_TOOLS_DETAILED", "OUI-25033:Some of the configuration assistants were skipped. It is strongly recommended that you retry the configuration assistants at this time. Not successfully running any \"Recommended\" assistants means your system will not be correctly configured."},
   {"S_WARNING_SKIPPED_OPTIONAL_TOOLS_DETAILED", "OUI-25034:Some of the configuration assistants were skipped. However these are optional assistants, so they are not required for the correct configuration of your system."},



    {"S_WARNING_RUN_RECOMMENDED_TOOLS_WITHOUT_LOG", "OUI-25029:One or more \"Recommended\" configuration assistants have not completed successfully. Not successfully running any \"Recommended\" assistant means your system will not be correctly configured."},

    {"S_WARNING_RUN_OPTIONAL_TOOLS_WITHOUT_LOG", "OUI-25030:One or more configuration assistants have not completed successfully. However these are optional, so they are not required for the correct configuration of your system."},

    {"S_INFO_CONFIGTOOL_DETAIL_PANEL_INFO", "\n1. Check the Details panel on the Configuration Assistant Screen to see the errors resulting in the failures.\n2. Fix the errors causing these failures.\n3. Select the failed assistants and click the 'Retry' button to retry them."},


   {"S_END_SESSION",       "End of {0}"},
   {"S_DEF_ENDMSG",        "You are at the end of this installation session."},
   {"S_RELEASE_INFO",      "&Release Information..."},

   {"S_INSTALLATION",      "installation"},
   {"S_INSTALLATION_CAP",  "Installation"},

   {"S_CLONING",           "cloning"},
   {"S_ADDNODE",             "Cluster Node Addition"},
    {"S_CLONING_CAP",       "Cloning"},
   {"S_ADDNODE_CAP",         "End of Cluster Node Addition"},
   {"OIIFW1016", "Language Upgradation"},

   {"S_SESSION_SUCCESS",   "The {0} of {1} was successful."},
   {"S_SESSION_SUCCESS_MINUS_OPTTOOLS",   "The {0} of {1} was successful, but some optional configuration assistants failed, were cancelled or skipped."},
   {"OIIFW1203", "The {0} of {1} was successful on the local node but failed on remote nodes."},
   {"S_SESSION_FAILURE",   "The {0} of {1} was unsuccessful."},
   {"S_SEL_PRODS",         "Selected Products"},
   {"S_REMINDER_LABEL",    "Please remember..."},
   {"S_WAIT_ON_CANCEL",    "Waiting for a safe state to cancel."},
   {"S_TOOL_BTN_DESC",     "Click the Configuration Assistants button to launch additional configuration assistants."},
   {"S_REL_BTN_DESC",      "Click the Release Information button to view current release information."},
   {"S_EXIT_DESC",         "Upon Exit"},
   {"S_REG_BTN_DESC",         "Select the Registration Settings button to sign up for future notification of updates."},
   {"S_REG_SETTINGS",      "Registration Settings"},

   {"S_CHK_PATCHES_UPDATES","Check for patches and upgrades."},
   {"S_UPDATE_INFO",      "Upload products information to Oracle support at..."},
    {"S_OPTIONAL_CONFIG_TOOLS", "Optional Configuration Assistants"},

   {"S_WIZARD_PAGE_ACCESSIBLE_NAME", "{0} Page"},

   {"S_VAR_NOT_SET_CLONE",   "Values for the following variables could not be obtained from the command line or response file(s): \n  {0} \nCloning cannot continue."},
    {"S_SILENT_VAR_NOT_SET",   "Values for the following variables could not be obtained from the command line or response file(s): \n  {0} \nSilent install cannot continue."},
   {"S_SILENT_INSTALL_FAILURE",   "This silent installation was unsuccessful."},
   {"S_SILENT_INSTALL_DETAILS",   "Please check ''{0}'' for more details."},

   {"S_SILENT_DEINSTALL_FAILURE",   "This silent deinstallation was unsuccessful."},
  {"S_SILENT_DEINSTALL_SUCCESS",   "This silent deinstallation was successful."},


   {"S_PROD_INFO_LABEL", "Product Information"},
   {"S_PROD_NAME_LABEL", "Product Name: {0}"},
   {"S_VERSION_LABEL", "Version: {0}"},
   {"S_LOCATION_LABEL", "Location: {0}"},
   {"S_DESCRIPTION_LABEL", "Description:\n{0}"},
   {"S_INSTALL_TYPE_INFO_LABEL", "Install Type Information"},
   {"S_INSTALL_TYPE_LABEL", "Install Type: {0}"},

   {"S_INVENTORY", "Inventory"},

   {"S_INST_PRODS_PROMPT",
      "You have the following Oracle products installed:"},
   {"S_REM_PRODS_PROMPT",
      "If you want to remove Oracle software, please check the items and click \"Remove\"."},
   {"S_NO_REM_PRODS_PROMPT",
      "You cannot deinstall at this time. For more information, click \"Help\"."},
   {"S_INDEP_PRODS_LABEL", "Independent Products"},
   {"S_NO_INST_PRODS_PROMPT", "There are no installed products."},

   {"S_ADD_HOME_PROMPT", "To view products in an existing home that is not listed, click \"Show Home\"."},

   {"S_ORACLE_HOMES_LABEL", "Oracle Homes"},
   {"S_APPLTOPS_LABEL", "APPL_TOPs"},
  {"S_SHOW_EMPTY_HOMES", "Show empty homes."},

   {"OIIFD1000","To see the languages installed and other details of a component,select the component and then click \"Details\"."},

   {"OIIFD1001","Details"},
   {"OIIFD1002","Component Details"},
   {"OIIFP1003", "Internal Name"},
    {"OIIFP1004", "External Name and Version"},
    {"OIIFP1005", "Installed Languages"},
    {"OIIFP1006", "Installation Time"},
    {"OIIFP1007", "List of Referencers"},

   {"S_INV_PROD_INFO_LABEL", "Product Information"},
   {"S_INV_LOCATION_LABEL", "Location: "},

   {"S_ACCESS_BUTTON_CHECKED", "Checked"},
   {"S_ACCESS_BUTTON_UNCHECKED", "Unchecked"},
   {"S_REMOVE", "Remove"},
   {"S_CONFIRMATION", "Confirmation"},
   {"S_CONF_REMOVE_PROMPT", "Are you sure you want to deinstall the following products and their dependent components? "},
   {"S_HOMES_TO_REMOVE_NODE",  "Homes to be removed"},
   {"S_CONF_REMOVE_CANCEL_PROMPT",   "Do you really want to stop deinstallation?"},

   {"OIIFW1017","The directory: {0} will be deleted after deinstall.\nClick on \"Yes\" to continue. \nClick on \"No\" to perform deinstall without deleting the directory. \nClick on \"Cancel\" to go back to \"Inventory Dialog\"."},
   {"OIIFW1018","The directories: {0} will be deleted after deinstall.\nClick on \"Yes\" to continue. \nClick on \"No\" to perform deinstall without deleting the directories. \nClick on \"Cancel\" to go back to \"Inventory Dialog\"."},

   {"S_PRODHOME_LABEL", "Destination location for {0}: "},
   {"S_LOC_PLACEHOLDER", "Product location is here"},

   {"S_AVAIL_DS_STATIC_LABEL", "Available Disk Space on {0}: "},
   {"S_AVAIL_DS_LABEL", "Available Disk Space on: "},
   {"S_TOTAL_REQ_LABEL", "Total Required Disk Space: "},
   {"S_REQ_DS_STATIC_LABEL", "Required Disk Space for {0}: "},
   {"S_NOT_ENOUGH_SPACE", "Not enough disk space!"},
   {"S_SHOW_ALL_DRIVES", "Show All Available Volumes"},

   {"S_GB", "{0}GB"},
   {"S_MB", "{0}MB"},
   {"S_KB", "{0}KB"},

   {"S_SYNCH_HOMES", "Synchronizing list of homes"},
   {"S_SYNCH_COMPS", "Synchronizing components in home: {0}"},
   {"S_SYNCH_COMP", "Synchronizing component: {0}"},
   {"S_SYNCH_LIBS", "Synchronizing libraries in home: {0}"},
   {"S_SYNCH_LIB", "Synchronizing library: {0}"},

       {"S_ERROR_SYNCH_COMP", "OUI-10115:Error in synchronizing component {0} : {1}."},
       {"S_SYNCH_INVENTORY_WAIT", "Synchronizing inventory. Please wait..."},
    {"S_ERROR_SYNCH_PERMISSION", "OUI-10116:Unable to synchronize home {0}. Not enough permission to write to directory: {1}."},

   {"S_DEINST_PENDING",        "Deinstall pending..."},
   {"S_INST_PENDING",          "Install pending..."},
   {"S_LINK_PENDING",          "Link pending..."},
   {"S_INSTPHASE2_PENDING",    "Setup pending..."},
   {"S_POSTINSTALL_PENDING",    "Configuration pending..."},

   {"S_DEINSTALLING",          "Deinstalling ''{0}''"},
   {"S_INSTALLING",            "Copying files for ''{0}''"},
   {"S_LINKING",               "Linking ''{0}''"},
   {"S_SETTING_UP",            "Setting up ''{0}''"},
   {"OIIFR004",            "Performing operations on remote nodes"},


   {"S_DEINST_INPROG",         "Deinstall in progress"},
   {"S_INST_INPROG",           "Installation in progress"},
   {"S_LINK_INPROG",           "Linking in progress"},
   {"S_INSTPHASE2_INPROG",     "Setup in progress"},

   {"S_DEINST_SUCCESS",        "Deinstall successful"},
   {"S_INST_SUCCESS",          "Copy successful"},
   {"S_LINK_SUCCESS",          "Link successful"},
   {"S_INSTPHASE2_SUCCESS",    "Setup successful"},

   {"S_COPY_QIG", "Copying QuickInstall Guide to  ''{0}'' "},
   {"S_COPY_README", "Copying Readme folder to ''{0}'' "},
   {"S_COPY_DOC", "Copying Documentation folder to ''{0}'' "},

   {"OIIFR0001",        "Remote operations pending..."},
   {"OIIFR0002",          "Remote operations in progress"},
   {"OIIFR0003",          "Remote operations complete"},

   {"S_PHASE_PENDING_DEINSTALL",      "Deinstall pending..."},
   {"S_PHASE_PENDING_INSTALL",        "Install pending..."},
   {"S_PHASE_PENDING_LINK",           "Link pending..."},
   {"S_PHASE_PENDING_SETUP",          "Setup pending..."},
   {"S_PHASE_PENDING_POSTINSTALL",    "Configuration pending..."},
   {"S_PHASE_PENDING_CLUSTER",        "Remote operations pending..."},
   {"S_PHASE_PENDING_ADD_NODE_INSTANTIATE", "Instantiation pending..."},
   {"S_PHASE_PENDING_ADD_NODE_COPY", "Copy pending..."},
   {"S_PHASE_PENDING_ADD_NODE_ROOT_SH", "Execution of root scripts pending..."},
   {"S_PHASE_PENDING_ADD_NODE_HOME_SETUP", "Remote node operations pending..."},
   {"S_PHASE_PENDING_ADD_NODE_SAVE_INV", "Save inventory pending..."},

   {"S_COMP_INPROGRESS_INSTALL",            "Copying files for ''{0}''"},
   {"S_COMP_INPROGRESS_LINK",               "Linking ''{0}''"},
   {"S_COMP_INPROGRESS_SETUP",            "Setting up ''{0}''"},
   {"S_COMP_INPROGRESS_DEINSTALL",         "Deinstalling ''{0}''"},

   {"S_PHASE_INPROGRESS_DEINSTALL",         "Deinstall in progress"},
   {"S_PHASE_INPROGRESS_INSTALL",           "Installation in progress"},
   {"S_PHASE_INPROGRESS_LINK",           "Linking in progress"},
   {"S_PHASE_INPROGRESS_SETUP",             "Setup in progress"},
   {"S_PHASE_INPROGRESS_POSTINSTALL",             "Configuration in progress"},

   {"S_PHASE_INPROGRESS_CLUSTER",             "Remote operations in progress"},
   {"S_PHASE_INPROGRESS_ADD_NODE_INSTANTIATE", "Instantiating scripts for add node"},
   {"S_PHASE_INPROGRESS_ADD_NODE_COPY", "Copying to remote nodes"},
   {"S_PHASE_INPROGRESS_ADD_NODE_ROOT_SH", "Execution of root scripts in progress"},
   {"S_PHASE_INPROGRESS_ADD_NODE_HOME_SETUP", "Remote node operations in progress"},
   {"S_PHASE_INPROGRESS_ADD_NODE_SAVE_INV", "Saving inventory on nodes"},

   {"S_PHASE_DONE_DEINSTALL",         "Deinstall successful"},
   {"S_PHASE_DONE_INSTALL",           "Install successful"},
   {"S_PHASE_DONE_LINK",           "Link successful"},
   {"S_PHASE_DONE_SETUP",             "Setup successful"},
   {"S_PHASE_DONE_POSTINSTALL",             "Configuration complete"},

   {"S_PHASE_DONE_CLUSTER",             "Remote operations complete"},
   {"S_PHASE_DONE_ADD_NODE_INSTANTIATE", "Instantiation of add node scripts complete"},
   {"S_PHASE_DONE_ADD_NODE_COPY", "Home copied to new nodes"},
   {"S_PHASE_DONE_ADD_NODE_ROOT_SH", "Root scripts executed by user"},
   {"S_PHASE_DONE_ADD_NODE_HOME_SETUP", "Remote node operations complete"},
   {"S_PHASE_DONE_ADD_NODE_SAVE_INV", "Save inventory complete"},

   {"S_COPY_INPROG",           "Copying files in progress"},
   {"S_PERCENT_DONE",          "% Done."},
   {"S_END_INSTALL_PHASES",    "End of install phases."},

   {"S_DIR_BROWSE",        "Choose Directory"},
   {"S_DIR_BROWSE_PROMPT", "Please choose a directory location for {0}:"},

   // About Message
   {"S_ABOUT_DIALOG_TITLE", "About Oracle Universal Installer"},
   {"S_OUI_NAME",      "Oracle Universal Installer"},
   {"S_OUI_VERSION_PRODUCTION","Version {0}"},
   {"S_OUI_VERSION","Version {0} {1}"},
   {"S_BY_LINE",       "brought to you by..."},

   {"S_COPYRIGHT",     "Copyright (c) 1999, {0}, Oracle. All rights reserved."},
   {"S_COPYRIGHT2",    ""},
   {"S_COPYRIGHT3",    ""},

   {"S_EXIT_CONFIRM_PROMPT",    "Do you really want to exit?"},
   {"S_EXIT_TITLE",    "Exit"},
   {"S_HELP_HINT",     "Click 'Help' for more information."},
    {"S_RETRY_HINT",     "Click 'Retry' to try again."},
    {"S_CONTINUE_HINT",     "Click 'Continue' to use the default value and go on."},
    {"S_IGNORE_HINT",     "Click 'Ignore' to ignore this error and go on."},
    {"S_PROPAGATE_HINT",     "Click 'Propagate' to propagate up this error."},
   {"S_CANCEL_HINT",   "Click 'Cancel' to stop this installation."},
   {"S_OK_HINT",       "Click 'OK' to end this installation."},
   {"S_OK_CONTINUE_HINT","Click 'OK' to continue."},
   {"S_CANCEL_ALL_WARNING",    "This will stop installation of all products. "+
     "Are you sure you want to stop the installation?"},
   {"S_CANCEL_ALL", "&Stop installation of all products."},
   {"S_CANCEL_THIS", "S&top installation of this component only."},
   {"S_DONT_CANCEL", "&Do not cancel.  Return to installer session."},

   {"S_DRIVER", "Auto-Install"},
   {"S_DRIVER_PROMPT", "To use a predefined installation set, type in the full path or click \"Browse\":"},
   {"S_DRIVER_PROMPT_STATIC", "OUI is using this predefined install: "},

   // Multidisk message
   {"S_MULTI_DISK_PROMPT", "Please insert {0} disk {1} into your disk drive or specify an alternate location."},
   {"S_MULTI_DISK_TITLE", "Disk Location"},
   {"S_MULTI_DISK_BROWSE_PROMPT", "Specify the directory containing {0} disk {1}:"},

   // For Input
   {"S_DEINSTALL_DLG_TITLE", "Deinstall Input"},
   {"S_DEINSTALL_PROMPT", "The following value is required to deinstall this product. Please enter the value and click 'OK' to continue."},

   {"S_TRUE", "True"},
   {"S_FALSE", "False"},

   {"S_INFORMATION_SHORTFORM",    " &i "},
   {"S_INFORMATION",    "Information"},
   {"S_YOUR_PRODUCT",   "Your Product"},
   {"S_SEL_PRODUCT",   "Selected Product"},
   {"S_NOT_AVAIL", "Not Available"},
   {"S_NOT_APPLICABLE", "N/A"},
   {"S_ERROR",         "Error"},
   {"S_WARNING",       "Warning"},
   {"S_CAUTION",       "Caution"},
   {"S_RESULTS",       "Results"},
   {"S_ERR_INTERVIEW", "An error occurred during the interview for this component: {0}."},
   {"S_ERR_LOAD_FILE", "There is no {0} for this product."},
   {"S_ERR_READ_FILE", "Error encountered while reading licence file {0} for this product."},
   {"S_XCPT_BAD_URL",  "Malformed URL Exception: "},
   {"S_XCPT_UNEXPECTED_EOF", "Unexpected EOF"},

   {"S_ABNORMAL_TERMINATION_TITLE", "Abnormal Program Termination"},
   {"S_ABNORMAL_TERMINATION_MSG", "Abnormal program termination. An internal error has occured."},
   {"S_CALL_SUPPORT", "Please provide the following files to Oracle Support : \n\n\"{0}\"\n\"{1}\"\n\"{2}\""},


   {"S_LICENSE_TITLE",      "Oracle License Agreement"},
   {"S_LICENSE_DESCRIPTION", "Please read the following License Agreement."},
   {"S_LICENSE_ACCEPT_BUTTON", "I &accept the License Terms and Export Restrictions"},
   {"S_LICENSE_CANCEL_BUTTON", "&Do Not Accept"},

  // Buttons

    {"S_OK_BUTTON",       "OK"},
    {"S_CANCEL_BUTTON",   "Cancel"},

   {"S_CLOSE_BUTTON",   "&Close"},
   {"S_DONE_BUTTON",   "&Done"},
   {"S_YES_BUTTON",   "&Yes"},
   {"S_NO_BUTTON",   "&No"},
   {"S_EXIT_BUTTON",   "E&xit"},
   {"S_HELP_BUTTON",   "&Help"},
   {"S_HELP_NAV_BUTTON",   "&Help"},
   {"S_ABOUT_BUTTON", "About &Oracle Universal Installer..."},
   {"S_DEINSTALL_BUTTON", "&Deinstall Products..."},
   {"S_INVENTORY_BUTTON", "Installed &Products... "},
   {"S_ACCESSIBILITY", "&Accessibility..."},
   {"S_PREVIOUS_BUTTON", "    &Back     "},
   {"S_NEXT_BUTTON",     "&Next"},
   {"S_INSTALL_BUTTON",   "&Install"},
   {"S_NEW_SESSION_BUTTON",   "&Next Install"},
   {"S_BROWSE_BUTTON",   "  &Browse...  "},
   {"S_FROM_BROWSE_BUTTON", "  B&rowse...  "},
   {"S_TO_BROWSE_BUTTON", "  Bro&wse...  "},
   {"S_REMOVE_BUTTON",   "&Remove..."},

   // For Save As.
   {"S_SAVE_AS_TITLE",        "Save As..."},
   {"S_SAVE_AS_BUTTON",        "&Save As..."},

   // Change location button
   {"S_CHANGE_LOC_BUTTON",       "&Change Location..."},

   // Language buttons
   {"S_LANGUAGES_BUTTON",       "&Languages..."},
   {"S_CHANGE_LANGUAGES_BUTTON",       "Product &Languages..."},

    {"S_RETRY_BUTTON",       "&Retry"},
    {"S_CONTINUE_BUTTON",       "&Continue"},
    {"S_PROPAGATE_BUTTON",       "Propagate"},
    {"S_IGNORE_BUTTON",       "&Ignore"},
   {"S_RUN_BUTTON",        "  &Retry  "},
   {"S_DETAILS_BUTTON",   "&Details..."},

   {"S_ADD_OHOME_BUTTON", "&Show Home..."},
   {"S_PICKAPP_BUTTON", "&Specify viewer..."},

   // Stop button in Configuration Assistants Page
   {"S_STOP_BUTTON", "  &Stop  "},

   {"S_STOP_INSTALL_BUTTON", "&Stop installation..."},

  {"S_LOG_INV_TITLE", "Inventory contents of ({0}):"},

  // Error in save file
  {"S_ERR_SAVE_FILE", "Unable to write to file: {0}."},
  {"S_WARNING_SAVE_FILE_EXISTS", "File already exists.Do you want to overwrite it ?"},

  {"OUI-25034", "Unable to write to file: \"{0}\".Please check that it is a valid file name and it is not a directory."},

   {"S_ERROR_SESSION_MANAGER_NOT_CREATED",   "Session manager was not created."},
   {"S_ERROR_JARFILE_NOT_FOUND",     "OUI-10117:File {0} not found."},
   {"S_ERROR_JARFILE_CORRUPT",       "OUI-10118:{0} is either a directory or a corrupt file. Specify a valid filename."},
    {"S_ERROR_JARFILE_DIRECTORY",       "OUI-10119:{0} is a directory. Specify a valid filename."},

   {"S_ERROR_IN_FROM_TO",                "OUI-10120:There was a problem in accessing the staging area.  Please make sure the specified values for 'Source' and 'Destination' are valid."},
   {"S_ERROR_HOSTNAME",          "OUI-10121:There was a problem in accessing the staging area.  Please make sure the hostname {0} is valid."},
   {"S_ERROR_FILE_NOT_FOUND",          "OUI-10122:There was a problem in accessing the staging area.  File {0} not found."},
   {"S_ACCESSING_LOGS", "Accessing logs for deinstall"},
   {"S_PREPARE_DEINSTALL", "Preparing for deinstall..."},
   {"S_STARTING_DEINSTALL", "Starting deinstall"},
   {"S_REPEAT_LOG", "Repeating log traversals to clean up"},
   {"S_DEINSTALL_ACTIONS","Performing deinstall actions"},
   {"OUI-22004", "If deinstall involves a cluster oracle home, no other home can be removed or involved in deinstall"},
   {"OUI-22005", "If deinstall involves a cluster oracle home, no other home can be removed or involved in deinstall. Please select only one oracle home"},

   {"S_USER_CANCEL",   "Session canceled by user "},

   {"S_REMOVING_DI_ENTRY", "Removing inventory entries"},
   {"S_REMOVING_COMP_ENTRY", "Removing inventory entry for component "},

   {"S_START_INSTALL", "Starting Installations"},
   {"S_PROG_LIB_UPDATE", "Updating Libraries"},

   {"S_INSTALLING_LABEL", "Installing "},
   {"S_MISC_PROBLEM", "Miscellaneous Problem"},
   {"S_USER_CANCEL_INS", "User Canceled Install"},
   {"S_UNSUCCESS_MSG",         "This install was unsuccessful because: {0}\nWould you like to end this session now?"},

   {"S_STAGE",         "Stage"},
   {"S_INSTALL", "Install"},

   {"S_TITLE",         "Oracle Universal Installer"},
   {"S_APP_TITLE",         "Oracle Universal Installer: {0}"},

   {"S_USAGE",         "Usage: java oracle.sysman.oii.oiic.OiicInstaller [-help] [-sessionType  {0}  | {1} ] [-sourceLoc <source Stg Loc> ] [ -ORACLE_HOME <Oracle Home loc> | -targetStg <target stg dir> ] [-norepeat] [-noaskQn]"},

  {"S_EMPTY_TOLOC",             "OUI-10123:Empty {0} location specified."},
  {"S_ERROR_CREAT_TOLOC",       "OUI-10124: Unable to create the Oracle Home you have specified."},
  {"S_ERROR_CREAT_TOLOC_REASON",       "Unable to create the Oracle Home you have specified."},
   {"S_ERROR_WRITE_TOLOC",       "OUI-10125:Unable to write into the Oracle Home you have specified."},
   {"S_ERROR_TOLOC_DIR",         "OUI-10126:The Oracle Home you specified is not a directory."},
   {"S_ERROR_TOLOC_USED",        "OUI-10127:The Oracle Home you specified has already been created while running another OS."},
   {"S_ERROR_OPEN_TOLOC",        "OUI-10128:Cannot open the Oracle Home you specified!"},
  {"S_INIT_SAV_INV", "Initializing OUI save inventory"},
  {"S_ERROR_LOADING_COMP", "OUI-10129:Error loading component"},
   {"S_ERROR_LOAD_PROP", "OUI-10130:Unable to load OUI properties. Please check your inventory location. Exiting install."},
  {"S_ERROR_FROMLOC", "OUI-10131:There was a problem opening the staging area. Please make sure the source location you specified is valid."},
  {"S_ERROR_EMPTY_FROMLOC", "OUI-10132:The source location specified is empty. Please specify a valid location."},

  {"S_ERROR_OLD_FROMLOC", "The specified staging area is not supported by the current OUI. To install from a shiphome containing products.jar, please use OUI 2.3.x (or previous). "},
  {"S_INVALID_STAGE", "OUI-10133:Invalid staging area. There are no top level components for {0} available for installation in this staging area."},
  {"S_INVALID_STAGE_APPLTOP_COMP", "OUI-10134:The APPL_TOP component \"{0}\" cannot be installed. Set the flag APPLTOP_STAGE to true in the oraparam.ini file."},
  {"S_ERR_INVENTORY_VERSION", "OUI-10135:This inventory requires Oracle Universal Installer version {0} or higher."},
  {"S_INIT_SESSION_SET_SAV", "Saving session settings"},

   {"S_INSTALL_INTRRUPT","Install Interrupted"},
   {"S_START_DESTAGE", "Starting Destages"},
   {"S_START_STAGE", "Starting Stages"},
   {"S_COMPUTE_DEPS", "Computing dependencies for {0}"},

    {"S_ERR_CONFLICTING_HOME_LOC", "OUI-10136:An {0} with name {1} already exists at location {2}. Please specify another location for {3}."},
    {"S_ERR_CONFLICTING_HOME_NAME", "OUI-10137:An {0} with name {1} already exists at location {2}. Please specify another name for {3}."},

  {"S_ERROR_CREAT_APPLTOP_LOC", "OUI-10138:Not able to create the APPL_TOP you specified."},
  {"S_ERROR_WRITE_APPLTOP_LOC", "OUI-10139:Not able to write into the APPL_TOP location you specified."},
   {"S_ERROR_APPLTOP_LOC_DIR", "OUI-10140:The APPL_TOP location you specified is not a directory."},
   {"S_ERROR_APPLTOP_LOC_USED", "OUI-10141:The APPL_TOP location you specified is already an Oracle Home created while running another OS."},
   {"S_ERROR_OPEN_APPLTOP_LOC", "OUI-10142:Cannot open the APPL_TOP location you specified."},


  {"S_UNKNOWN_CLASS", "Unknown type of class stored as the install inventory serialized object."},

  {"S_UNKNOWN_STAGE_CLASS", "Unknown type of class stored as the stage inventory serialized object."},

  {"S_INV_NOTSET",       "Inventory not yet set up on this machine."},

  {"S_ERROR_CREAT_DIR", "OUI-10143:Could not create directory {0}."},
  {"S_COULD_NOT_COPY_FILE", "Error occurred while copying file ''{0}'' to ''{1}''. {2}"},

   {"S_HOME_LOC_NOT_FOUND", "No home found at the location:\n{0}"},

   {"S_ERROR_CREAT_LOCKS_DIR", "OUI-10144:Could not create target locks directory."},
    {"S_CALLING", "Calling "},
   {"S_ACTION", "Action "},
   {"S_QUERY", "Query "},
   {"S_LOG_UNSUCCESSFUL_TOOLS","The following configuration assistants have not been successfully completed. These assistants must be completed for your product to be completely configured." },
   {"S_LOG_LAUNCHED_TOOL", "Launched configuration assistant ''{0}''"},
    {"S_LOG_TOOL_TYPE", "Tool type is: {0}."},
   {"S_LOG_COMMAND_SPAWNED", "The command being spawned is: ''{0}''"},
    {"S_LOG_DIR_POINTER", "For more detailed log for this configuration assistant, refer to {0}"},
   {"S_LOG_TOOL_RESULT", "Result code for launching of configuration assistant is: {0} "},
   {"S_LOG_TOOL_FAILED", "Configuration assistant \"{0}\" failed "},
   {"S_LOG_TOOL_SUCCEEDED", "Configuration assistant \"{0}\" succeeded "},
    {"S_LOG_TOOL_CANCELED", "Configuration assistant \"{0}\" was canceled."},
   {"S_LOG_PAGE", "*** {0} Page***"},
   {"S_LOG_CONFIRM_DEINSTALL", "The following products will be deinstalled:"},
   {"S_LOG_CANCEL_DEINSTALL", "Deinstall has been canceled."},
   {"S_LOG_DIALOG", "*** {0} Dialog: {1} ***"},
   {"S_LOG_USER_SEL", "User Selected: "},
   {"S_LOG_ALERT", "*** Alert: {0} ***"},
   {"S_LOG_ALERT_WARNING", "WARNING:"},
   {"S_LOG_ALERT_ERROR", "SEVERE:"},
   {"S_LOG_INFO", "INFO:"},
   {"S_LOG_CUSTOM_BUTTON", "An Installer-Specific Button"},
   {"S_LOG_UNKNOWN", "Unknown"},
   {"S_LOG_BEGIN_TOOLS", "Starting to execute configuration assistants"},
    {"S_LOG_INVALID_EXIT_CODE", "OUI-10145:Invalid Exit Code. The following result code will be used for configuration assistants: "},
    {"S_CONFIG_DEINSTALL_FAILURE", "The command {0} has not been launched, as it does not support silent deinstall mode."},
    {"S_CONFIG_INSTALL_FAILURE", "The configuration assistant {0} has not been launched, as it does not support silent mode."},
    {"S_CONFIG_CLONE_FAILURE", "The configuration assistant {0} will not been launched, as it does not support clone mode."},
    {"S_LOG_LICENSE_NOT_FOUND", "Cannot find license file: "},
   {"S_LOG_ENV_VARS","Environment Variables: "},

   {"S_LOG_RSP_VER",    "The response file version is not correct. Please check the response file version."},
   {"S_LOG_USER_NAME",  "Username:"},

   {"S_LOG_INV_READ_ERROR",  "Unable to read {0}. Some inventory information may be lost."},
   {"S_LOG_INV_READ_HOME_ERROR",  "Unable to read inventory information for the home: {0}."},
   {"S_LOG_INV_READ_HOMELIST_ERROR",  "Unable to read the list of homes from the inventory."},
   {"S_LOG_INVALID_INSTALL_LOG",  "The install.log for this component is not found. Deinstall actions not performed."},
   {"S_LOG_PROTECTED_VALUE", "*Protected value, not to be logged*"},

   {"S_LOG_SELECTED_INSTALL_TYPE", "The selected install type is \"{0}\"."},
   {"S_LOG_COMP_INSTALL_TYPE", "Install type for \"{0}\" is \"{1}\"."},
   {"S_LOG_COMP_INSTALL_TYPE_CONFLICT", "Conflict while setting install type of \"{0}\"  to \"{1}\". Install type already set to \"{2}\". Seting it to \"{3}\"."},

   {"S_START_SPAWN_LOG", "Start output from spawned process:"},
    {"S_END_SPAWN_LOG" , "End output from spawned process."},

   {"S_START_TOOL_OUTPUT" , "Output generated from configuration assistant \"{0}\":"},

   {"S_START_TOOL_OUTPUT_MULTI_ATTEMPTS" , "Output generated from configuration assistant \"{0}\" (attempt {1}):"},
   {"S_LOG_ERR_SAVE_HOME_STAGE", "Error while saving the stage inventory in home:\n {0} \nYou may not be able to clone this home in the future."},
    {"S_LOG_ERR_SAVE_CLONE_INFO", "Error while saving the cloning info in home:\n {0} \nYou may not be able to clone this home in the future."},
    {"S_LOG_ERR_LOAD_CLONE_INFO", "Error while loading the cloning info in home:\n {0} \nYou may not be able to clone this home in the future."},

    {"S_ERR_HOME_NOT_CLONABLE", "The home ''{0}'' cannot be cloned because one or more of the components installed in it do not support cloning."},
    {"S_FORCE_CLONE_HOME_NOT_CLONABLE", "Ignoring the result since ''-forceClone'' is specified."},
    {"S_COMPS_NOT_CLONABLE", "The following component(s) do not support cloning:"},

    {"S_ERR_REMOVE_HOME",  "The home at ''{0}'' could not be removed. {1}"},
   {"S_ERR_CLEANUP_HOME", "Some files were not successfully removed while removing the home at ''{0}'': {1} ."},
    {"S_LOG_SKIPPED_TOOLS_CMD_FILE_PATH", "Execute file {0} to re-run all skipped/failed configuration assistants."},
    {"S_ERR_WRITE_SKIPPED_TOOLS_FILE", "Error writing execution commands for failed configuration assistants to {0}. Find a list of failed commands at {1} and re-run for all skipped/failed configuration assistants."},

   {"S_NOCONFIG_OPTION_SELECTED", "The following configuration assistants have not been run. This can happen for following reasons - either root.sh is to be run before config or Oracle Universal Installer was invoked with the -noConfig option."},

   {"S_ERR_REMOVE_HOME",  "OUI-10146:The home at ''{0}'' could not be removed. {1}"},
   {"S_ERR_CLEANUP_HOME", "OUI-10147:Some files were not successfully removed while removing the home at ''{0}'': {1} ."},
   {"S_LOG_ERR_SAVE_CLONE_INFO", "OUI-10148:Error while saving the cloning info in home:\n {0} \nYou may not be able to clone this home in the future."},
    {"S_LOG_ERR_LOAD_CLONE_INFO", "OUI-10149:Error while loading the cloning info in home:\n {0} \nYou may not be able to clone this home in the future."},


   {"S_CLONE_UPDATE_LIBRARIES",  "Updating libraries from ''{0}''."},
   {"S_CLONE_UPDATE_SCRIPTS",  "Updating scripts from ''{0}''."},
    {"S_CLONE_UPDATE_TEMPLATES",  "Updating templates from ''{0}''."},
    {"S_CLONE_UPDATE_ALL_TEMPLATES",  "Restoring all templates saved during installation to the Oracle home being cloned."},
    {"S_ERR_CLONE_UPDATE_ALL_TEMPLATES",  "Failed to restore the saved templates to the Oracle home being cloned. Aborting the clone operation."},

    {"S_TL_INSTACCESSSETUPWCCE_INITIALIZE", "Initializing OUI access setup"},
    {"S_TL_INSTACCESSSETUPWCCE_SH_INITIALIZE", "Initializing OUI Shiphome access setup"},
    {"S_TL_INSTACCESSSETUPWCCE_OH_INITIALIZE", "Initializing OUI Oracle Home access setup"},

    {"S_TL_INSTACCESSSETUPWCCE_DOOPERATION", "Performing operation for OUI access setup"},
    {"S_TL_INSTACCESSSETUPWCCE_SH_DOOPERATION", "Performing operation for OUI Shiphome access setup"},
    {"S_TL_INSTACCESSSETUPWCCE_OH_DOOPERATION", "Performing operation for OUI Oracle Home access setup"},

   {"S_TL_INSTALLACTIONSPHASE_BEGIN_DI", "Beginning deinstalls"},
   {"S_TL_DEINSTALLING", "Deinstalling "},
    {"S_TL_PH_1", "Install Phase 1"},
    {"S_TL_PH_2", "Install Phase 2"},
    {"S_TL_PH_LINK", "Link Phase"},
    {"S_TL_START_INSTALL", "Starting install "},
   {"S_TL_OF_COMP", " of component "},
   {"S_TL_INSTVER", "Oracle Universal Installer version is "},
   {"S_TL_INIT_SAV_SETUP", "Initializing install inventory"},
   {"S_TL_DOOP_INVSETUP", "Setting up install inventory"},
   {"S_TL_INIT_STAGEINV", "Saving stage save inventory"},

    {"S_PRECLONE_NO_COMPS_TO_INSTALL", "No components required to be installed prior to cloning.\n"},
    {"S_PRECLONE_INCORRECT_COMP_LIST", "The component list specified in section ''{0}'' against the entry ''{1}'' is invalid. Ensure that the list is a comma-separated list of the component''s internal name and the version.\n"},
    {"S_PRECLONE_COMP_NOT_FOUND", "Compatible version for component ''{0}'' version ''{1}'' is not installed. This component will be installed prior to cloning.\n"},
    {"S_PRECLONE_COMP_FOUND", "Compatible component ''{0}'' is already installed. This component will not be installed prior to cloning.\n"},
    {"S_PRECLONE_CANNOT_INSTALL_COMP", "Component ''{0}'' version ''{1}'' cannot be installed without a response file.\n"},
    {"S_PRECLONE_INSTALLING_COMP", "Installing component ''{0}'' version ''{1}'' with response file ''{2}''.\n"},
    {"S_PRECLONE_UNABLE_TO_SETUP_LOG", "Unable to set up logs in ''{0}''. {1}\n"},
    {"S_PRECLONE_INSTALL_LOG", "The install log is located at: ''{0}''\n"},
    {"S_PRECLONE_ORCA_HOME_SPECIFIED", "The Oracle Home ''{0}'' specified is an ORCA home. Pre-clone operations cannot be performed on this home."},

    {"S_TL_CUR_INV", "Current Inventory:"},
   {"S_TL_IND_PRODS", "\tIndependent Products:"},
   {"S_TL_OHOME", "Oracle Home: "},
   {"S_TL_OH_NOT_CHANGED", "This Oracle Home has not been changed in this session."},


  {"S_PREF_FONT_1", "SansSerif"},

   {"S_DEFAULT_FONT", "SansSerif"},

   {"S_DATE_FORMAT", "yyyy-MM-dd_hh-mm-ss-a"},


   // Dynamic Library Actions
   {"S_LOADER_NOT_FOUND", "Could not find appropriate library loader."},
    {"S_ACTION_UNAVAILABLE",   "This action is not available in the library for this platform."},

    {"S_EXCEPTION_NOT_FOUND",   "Exception: Unable to find "},
    {"S_IN_LIBRARY",   " in Library "},
    {"S_UNCAUGHT_RUNTIME_ACTION",   "A runtime exception occurred during the execution of this action."},
    {"OUI-35900",   "Exception thrown from action: ''{0}'' \n Exception Name: ''{1}'' \n Exception String: ''{2}'' \n Exception Severity: ''{3}''"},
    {"OUI-35901",   "InterruptedException thrown from action: ''{0}''"},
    {"S_LOG_EXCEPTION_ACTION",   "Exception thrown from action: "},
    {"S_LOG_EXCEPTION_NAME",   "Exception Name: "},
    {"S_LOG_EXCEPTION_STRING",   "Exception String: "},
    {"S_LOG_EXCEPTION_SEVERITY",   "Exception Severity: "},
    {"S_LOG_EXCEPTION_HANDLING_FAIL",   "Exception handling set to fail installation."},
    {"S_LOG_USER_SELECTED_STOPALL",   "User selected to stop installation of all components."},
    {"S_LOG_USER_SELECTED_STOPONLY",   "User selected to stop installation of this component only."},
    {"S_LOG_EXCEPTION_HANDLING_IGNORE",   "Exception handling set to ignore the exception."},
    {"S_LOG_EXCEPTION_HANDLING_OPTIONS", "Exception handling set to prompt user with options to "},
    {"S_LOG_RETRY1", " Retry "},
    {"S_LOG_IGNORE1", " Ignore "},
   {"S_LOG_USER_CHOICE",    "User Choice: "},
    {"S_LOG_RETRY2",   "Retry"},
    {"S_LOG_IGNORE2",   "Ignore"},
    {"S_ERROR_OCCURRED",   "Error occurred"},
   {"S_INSTALL_DEINSTALL_ACTION",   " ;Install and deinstall time action"},
   {"S_INSTALL_ONLY_ACTION",   " ;Install time only action"},
   {"S_DEINSTALL_ONLY_ACTION",   " ;Deinstall time only action"},

   {"S_LOG_ENTERING_COMP",   "*** Entering Component: "},
   {"S_LOG_INSTALLATION",   " installation"},
    {"S_INSTALL_CANT_CONTINUE",   "OUI-10150:Error: {0} in component {1}. Installation cannot continue for this component."},

   // Dynamic Library Queries
    {"S_QUERY_UNAVAILABLE",   "This query is not available in the library for this platform."},
    {"S_ERROR_LOADING",   "OUI-10151:There was an error while loading library: {0}"},
    {"S_UNCAUGHT_RUNTIME_QUERY",   "OUI-10152:A runtime exception occurred during the execution of this query."},
    {"S_UNCAUGHT_RUNTIME_VARIABLE",   "A runtime exception occurred while setting {0}"},

    {"S_LOG_QUERY_RETURNED",   "Query Returned: "},
   {"S_LOG_QUERY_EXCEPTION",   "Query Exception: "},
   {"S_LOG_QUERY_EXECPTION_CLASS",   "Query Exception Class: "},
   {"S_LOG_NULL",   "Null"},
   {"S_LOG_USING_DEFAULT_QUERY",   "Using the default value for query."},

   {"S_NO_INSTALL_CONTEXT",   "OUI-10153:Error: The Oracle Home is not valid for cloning.  Install-time information cannot be retrieved for component {0}."},
   {"S_MISSING_INSTALL_SCRIPTS",   "OUI-10154:Install scripts for the following components are missing. Home ''{0}'' cannot be cloned without these scripts."},

   {"S_LOG_ID",   "[ ID::"},
   {"S_LOG_NAME",   ", Name::"},
   {"S_LOG_PROPERTIES_DEPMODE",   ", Properties:: ["},
   {"S_LOG_TYPE",   ", Type::"},
   {"S_LOG_PROPERTIES_DEPRULE",   ", CompIDs:: ["},
   {"S_LOG_CID",   "[ CID::"},
   {"S_LOG_SELECTED",   ", Selected::"},
   {"S_LOG_MODE_ID",   ", ModeID:: "},
   {"S_LOG_RULE_ID",   "[ Rule ID::"},
   {"S_LOG_ASK",   ", Ask::"},
   {"S_LOG_OPEN",   ", Open::"},
   {"S_LOG_COMPS",   ", Comps:: ["},
   {"S_LOG_OIISDEPS",   "{ OiisDeps::"},
   {"S_LOG_RULES_ARE",   "[ Rules -> "},
   {"S_LOG_MODES_ARE",   "[ Modes -> "},
   {"S_LOG_PLATS",   " plats="},
   {"S_LOG_LANGS",   " langs="},
   {"S_LOG_PLATSETS",   "platSets::"},
   {"S_LOG_PLATSTOSETS",   "platsToSets::"},
   {"S_LOG_LANGSETS",   "langSets::"},
   {"S_LOG_LANGSTOSETS",   "langsToSets::"},
   {"S_LOG_FILEGROUPS",   "File Groups:: "},
   {"S_LOG_LANG_FILEGROUPS",   "Lang File Groups:: "},
   {"S_LOG_SETTING_VALUE_OF",   "Setting value of "},
    {"S_LOG_TO",   " to "},

    {"S_LOG_VARIABLE_CANT_SETTO_NULL",   "Variable {0} cannot be empty."},
    {"S_LOG_SETTING_CHILDVAR",   "Setting value of child variable "},
    {"S_LOG_OF",   " of "},
    {"S_LOG_VAR_SETTING_EXCEPTION",   "OUI-10155:Error while setting variable {0}: {1}"},

    {"S_LOG_SETTING_PAGE_ELEM",   "Setting the ''{0} ( {1} )'' property to ''{2}''. {3}"},
    {"S_LOG_SETTING_PAGE_INELEM",   "Setting the ''{0}'' property to ''{1}''."},
    {"S_LOG_SETTING_VAR_VALUE",   "Setting variable ''{0}'' to ''{1}''. {2}"},
    {"S_LOG_SETTING_PRODHOME_VAR_VALUE",   "Setting the PROD_HOME variable of ''{0}_{1}'' to ''{2}''. {3}"},
    {"S_LOG_SETTING_PREREQ_VAR_VALUE",   "Setting the PRE_REQUISITE variable of ''{0}_{1}'' to ''{2}''. {3}"},

    {"S_LOG_SETTING_VAR_VALUE_CONSOLE",   " Variable ''{0} ( {1} ) '' set to ''{2}''. {3}"},

    {"S_LOG_VAR_VALTYPE_CMD", "Received the value from the command line."},


    {"S_LOG_VAR_VALTYPE_RSP", "Received the value from response file. "},
    {"S_LOG_VAR_VALTYPE_CALC", "Received the value from the variable calculation. "},
    {"S_LOG_VAR_VALTYPE_PARENT", "Received the value from variable association. "},
    {"S_LOG_VAR_VALTYPE_DEFAULT", "Received the value from the default settings. "},
    {"S_LOG_VAR_VALTYPE_CODEBLOCK", "Received the value from a code block."},
    {"S_LOG_VAR_VALTYPE_GUI", "Received the value from the UI page."},
    {"S_LOG_VAR_CONSOLE",   "Variables Set for the session ..."},

   {"S_NON_COMPUTE_AT_CLONE_PARENT",   "The value of variable ''{0}'' will not be recomputed since its value will be that of its parent component variable ''{1}'', which will not be recomputed."},
   {"S_TRANSLATABLE_CONST_NOT_SUPP",   "Constants of type {0} are not translatable."},
   {"S_CONSTANT_PLATFORM_MISSING",   "OUI-10156:Cannot set resource ID for constant without the platform information."},


    {"S_SOURCE_DEST_SAME", "Source is same as destination."},
    {"OUI-35070", "Could not rename file ''{0}'' to ''{1}''."},
    {"OUI-35069", "Could not create file ''{0}''."},
    {"S_UNABLE_TO_CREATE_DIR" , "OUI-10157:Unable to create one of the directories in the path: {0}."},
    {"S_UNABLE_TO_CREATE_DIR_GEN" , "OUI-10158:Unable to create one of the directories in the path: {0}."},
    {"S_INCORRECT_PERMISSIONS_SPECIFIED" , "OUI-10159:The permissions {1} specified are invalid. The permissions cannot be set to the file {0}."},
    {"S_UNABLE_TO_SET_DIR_PROPS", "OUI-10160:Error setting directory properties: {0}"},
    {"S_UNABLE_TO_SET_DIR_PROPS_GEN", "OUI-10161:Error setting directory properties to {0}."},
    {"S_UNABLE_TO_CREATE_DIR_READ_ONLY", "OUI-10162:Cannot create directory {0} because {1} is a read-only directory."},
    {"S_OWNERSHIP_ERROR_OWNER_GRP", "OUI-10163:The ownership for the file {0} could not be changed to {1}:{2}. {3}"},
        {"S_OWNERSHIP_ERROR_GRP", "OUI-10164:The ownership for the file {0} could not be changed to {2}. {3}"},
        {"S_OWNERSHIP_ERROR_OWNER", "OUI-10165:The ownership for the file {0} could not be changed to {1}. {3}"},
        {"S_PERMISSIONS_NOT_SET", "OUI-10166:The permissions {1} cannot be set for the file {0}. {2}"},
        {"S_INCORRECT_PERMISSIONS_STR", "Incorrect permission string specified."},
        {"S_SYSTEM_EACCES", "OUI-10167:Search permission is denied on a component of the path prefix of the path. {3}"},
          {"S_PERMISSIONS_SYSTEM_EFAULT", "The path points to an illegal address."},
            {"S_PERMISSIONS_SYSTEM_EINTR",  "A system error occured during the operation."},
            {"S_PERMISSIONS_SYSTEM_EINVAL", "Group or owner is out of range."},
            {"S_PERMISSIONS_SYSTEM_EIO", "OUI-10168:An I/O error occurred while reading from or writing to the file system."},
            {"S_PERMISSIONS_SYSTEM_ELOOP", "OUI-10169:Too many symbolic links were encountered in translating the path."},
            {"S_PERMISSIONS_SYSTEM_EMULTIHOP", "OUI-10170:The path components require hopping to multiple remote machines, which the file system type does not allow. Too many symbolic links were encountered in translating the path."},
            {"S_PERMISSIONS_SYSTEM_ENAMETOOLONG", "OUI-10171:The length of the path argument exceeds the maximum path, or the length of a path component exceeds the maximum length allowed by the system."},
            {"S_PERMISSIONS_SYSTEM_ENOLINK", "OUI-10172:The path points to a remote machine, and the link to that machine is no longer active."},
            {"S_PERMISSIONS_SYSTEM_ENOENT", "OUI-10173:Either a component of the path prefix or the file referred to by the path does not exist or is a null pathname."},
            {"S_PERMISSIONS_SYSTEM_ENOTDIR", "OUI-10174:A component of the path prefix of the path is not a directory."},
            {"S_PERMISSIONS_SYSTEM_EPERM", "OUI-10175:The effective user ID does not match the owner of the file, or the process is not the super-user; the system indicates that super-user privilege is required."},
            {"S_PERMISSIONS_SYSTEM_EROFS", "The named file resides on a read-only file system."},
        {"S_OWNER_SYSTEM_EACCES", "OUI-10176:Search permission is denied on a component of the path prefix of the path. {3}"},
          {"S_OWNER_SYSTEM_EFAULT", "Path points to an illegal address."},
            {"S_OWNER_SYSTEM_EINTR",  "A system error occured during the operation."},
            {"S_OWNER_SYSTEM_EINVAL", "Group or owner is out of range."},
            {"S_OWNER_SYSTEM_EIO", "An I/O error occurred while reading from or writing to the file system."},
            {"S_OWNER_SYSTEM_ELOOP", "Too many symbolic links were encountered in translating the path."},
            {"S_OWNER_SYSTEM_EMULTIHOP", "OUI-10177:The path components require hopping to multiple remote machines, which the file system type does not allow. Too many symbolic links were encountered in translating the path."},
            {"S_OWNER_SYSTEM_ENAMETOOLONG", "OUI-10178:The length of the path argument exceeds the maximum path, or the length of a path component exceeds the maximum length allowed by the system."},
            {"S_OWNER_SYSTEM_ENOLINK", "OUI-10179:The path points to a remote machine, and the link to that machine is no longer active."},
            {"S_OWNER_SYSTEM_ENOENT", "OUI-10180:Either a component of the path prefix or the file referred to by path does not exist or is a null pathname."},
            {"S_OWNER_SYSTEM_ENOTDIR", "OUI-10181:A component of the path prefix of the path is not a directory."},
            {"S_OWNER_SYSTEM_EPERM", "OUI-10182:The effective user ID does not match the owner of the file, or the process is not the super-user; the system indicates that super-user privilege is required."},
            {"S_OWNER_SYSTEM_EROFS", "The named file resides on a read-only file system."},
        {"S_LINK_SYSTEM_EFAULT",  "The path argument names a file that is not a symbolic link."},
           {"S_LINK_SYSTEM_ENOENT",  "The link ''{0}'' does not exist."},
           {"S_LINK_SYSTEM_EACCES",  "Search permission is denied for a component of the path prefix of path."},
           {"S_LINK_SYSTEM_EINVAL",  "Path or buf points to an illegal address."},
           {"S_LINK_SYSTEM_EIO",     "OUI-10183:An I/O error occurred while reading from  the file system."},
           {"S_LINK_SYSTEM_ELOOP",   "Too many symbolic links were  encountered  in resolving path."},
           {"S_LINK_SYSTEM_ENAMETOOLONG",  "OUI-10184:The length of the path argument exceeds the maximum path, or the length of a path component exceeds the maximum length allowed by the system."},
           {"S_LINK_SYSTEM_ENOTDIR",  "A component of the path prefix of the path is not a directory."},
           {"S_LINK_SYSTEM_ENOSYS",  "The file system does not support symbolic links."},
           {"S_LINK_SYSTEM_DEFAULT", "An unknown error occurred while accessing the link."},

        // File operations
        {"S_ERROR_COPYING_FILE", "OUI-10185:Unable to copy ''{0}'' to ''{1}''. {2}"},
        {"S_SOURCE_DOESNT_EXIST", "OUI-10186:The source file ''{0}'' does not exist."},
        {"S_CANNOT_CREATE_DESTINATION_DIR", "Unable to create directory ''{0}''."},
        {"S_ERROR_COPYING_FILE_SOURCE_DIRECTORY", "OUI-10187:{0} is a directory, specify a valid filename."},
        {"S_FILE_ERROR_OPENING_SRC_STRING", "OUI-10188:Error encountered while opening the source file. You may not have sufficient permissions to open the file."},
        {"S_FILE_ERROR_CLOSING_SRC_STRING", "OUI-10189:Error encountered while closing the source file."},
        {"S_FILE_ERROR_OPENING_DESTN_STRING", "OUI-10190:Error encountered while creating the file. The file may be in use or you may not have sufficient permissions to create the file."},
        {"S_FILE_ERROR_CLOSING_DESTN_STRING", "OUI-10191:Error encountered while closing the destination file."},
        {"S_ERROR_FILE_SEEK_STRING", "Error encountered while accessing the source file."},
        {"S_ERROR_FILE_WRITE_STRING", "Unable to write to the destination."},
        {"S_ERROR_FILE_FLUSH_STRING", "Unable to write to the destination."},


     {"S_NOT_IN_MODIFY_SESSION","Not in modify session"},
    {"S_ENTRY_ALREADY_WRITTEN","Entry {0} already written by insert from {1}"},
    {"S_ALREADY_WRITTEN"," already written by insert from "},
    {"S_NOSUCH_ENTRIES","No such entries"},
    {"S_FNF_IN_JAR", "File {0} not found in jar {1}."},
   {"S_INVALID_ZIPLEVEL", "Invalid ZIP compression level specified"},
   {"S_RESOURCE", "Resource \""},
    {"S_NOT_FOUND","\" not found."},
   {"S_MANIFEST_FILE_REQ","Manifest file requires "},
   {"S_MANIFEST_VERSION_HEADER","Manifest-Version: 1.0 in first header"},

   {"S_SPAWNER_ALREADY_IN_USE",   "OUI-10192:Internal Error: Need to use separate spawner for {0}."},

   {"S_INVALID_DATA_SPECIFIED", "OUI-10193:An attempt was made to add a null object to the set. Null objects cannot be added to a set."},
    {"S_ITEM_CANNOT_BE_ADDED", "OUI-10194:{0} cannot be added to the set since it already exists in the set."},
   {"S_INVALID_ELEMENT_TYPE_SPECIFIED", "OUI-10195:The element type {0} is an invalid class or interface name."},
    {"S_ELEMENT_TYPE_INCORRECT", "OUI-10196:{0} does not belong to the set. The type does not match the type ({1}) specified for the set."},
    {"S_ORACLE_HOME", "Oracle Home"},
    {"S_APPLTOP", "APPL_TOP"},
    {"S_VIRTUAL_HOME", "Central Inventory"},
    {"S_ORCA_HOME", "ORCA Oracle Home"},

   {"S_CONFLICTING_HOME_EXISTS",   "OUI-10197:Unable to create a new {0} at {1}. {2} already exists at this location. Select another location."},
    {"S_CONFLICTING_HOME_NAME_EXISTS",   "OUI-10198:Unable to create a new {0} with name {1}. An {2} with this name already exists. Please select another name."},
    {"S_CONFLICTING_HOMES",   "OUI-10199:Unable to create home \"{0}\" at \"{1}\". There are existing homes with the same name and the same location."},
    {"S_ERR_HOME_NOT_EMPTY",  "OUI-10200:The specified home cannot be removed because it contains installed components."},
    {"S_CONFLICTING_REMOVED_HOME_EXISTS",    "OUI-10201:Unable to move the {0} to \"{1}\". An {2} marked as \"removed\" already exists at this location. Instead of moving the home, please detach it then re-attach it."},

   {"S_NON_RSP_INSTALL", "This installation is not performed using a response file. "},
    {"S_RSP_FILE_NOT_SPECIFIED", "OUI-10202:No response file is specified for this session. A silent session requires inputs from a response file or from the command line. Specify the response file and re-run the installer."},
    {"S_RSP_NOT_FOUND",  "OUI-10203:The specified response file ''{0}'' is not found. Make sure that the response file specified exists and you have read privileges to this file."},
    {"S_RSP_INSTALL", "This installation is being performed using response file {0}."},

   //Generating variables
    {"S_UNIX_GROUP_NAME_DESC", "Unix group to be set for the inventory directory. Valid only in Unix platforms."},
   {"S_FROM_LOCATION_DESC", "Complete path to the products.xml."},
   {"S_FROM_LOCATION_CD_LABEL_DESC", "This variable should only be used in multi-CD installations. It includes the label of the compact disk where the file \"products.xml\" exists. The label can be found in the file \"disk.label\" in the same directory as products.xml."},
   {"S_DISK_LOCATION_DESC", "Complete path to the other disks."},
   {"S_ORACLE_HOME_VAR_NAME_DESC", "Complete path of the Oracle Home."},
   {"S_ORACLE_HOME_NAME_VAR_NAME_DESC", "Oracle Home Name. Used in creating folders and services."},
   {"S_APPLTOP_VAR_NAME_DESC", "Complete location of the APPL_TOP."},
   {"S_APPLTOP_NAME_VAR_NAME_DESC", "APPL_TOP Name. Used in creating folders and services."},
   {"S_TOPLEVEL_COMPONENT_DESC", "The top level component to be installed in the current session."},
   {"S_SHOW_SPLASH_DESC", "Set to true if the initial splash screen in OUI needs to be shown."},
    {"S_CLUSTER_NODE_NAMES_DESC", "This variable represents the cluster node names selected by the user for installation."},
    {"S_REMOTE_NODES_DESC", "This variable represents the remote node names on which installation is carried out."},
     {"S_LOCAL_NODE_DESC", "This variable represents the local node."},
    {"S_CRS_DESC", "This variable represents whether the Oracle home is a CRS home or not."},
     {"S_CLUSTER_NEW_NODES_DESC", "This variable represents the new cluster nodes to be used for node addition."},
    {"S_REMOTE_CLEAN_MACHINES_DESC", "This variable represents the remote nodes which do not have an install inventory set up."},
    {"S_EXISTING_REMOTE_NODES_DESC", "This variable represents the remote nodes on which the current home is already installed on"},
    {"S_CLUSTER_NEW_PRIVATE_NODE_NAMES_DESC", "This variable represents the private node names for the new nodes that are used for node addition."},
    {"S_CLUSTER_NEW_NODE_NUMBERS_DESC", "This variable represents the node numbers of the new cluster nodes."},
    {"S_CLUSTER_NEW_VIRTUAL_HOSTNAMES_DESC", "This variable represents the virtual host names for the new cluster nodes."},
    {"S_CLUSTER_NEW_HOST_NAMES_DESC", "This variable represents the host names for the new cluster nodes."},
    {"S_SHOW_NODE_SELECTION_PAGE_DESC", "Set to true if the node selection page in OUI needs to be shown."},
   {"S_SHOW_WELCOME_DESC", "Set to true if the Welcome page in OUI needs to be shown."},
   {"S_SHOW_COMP_LOC_DESC", "Set to true if the component locations page in OUI needs to be shown.\nThis page only appears if there are products whose installed directory can be changed.\nIf you set this to false you will prevent the user from being able to specify alternate directories."},
   {"S_SHOW_CUSTOM_TREE_DESC", "Set to true if the custom tree page in OUI needs to be shown.\nUse this page to select or de-select dependencies. This page appears only in a custom install type."},
   {"S_SHOW_SUMMARY_DESC", "Set to true if the summary page in OUI needs to be shown.\nThe summary page shows the list of components that will be installed in this session. "},
   {"S_SHOW_INSTALL_DESC", "Set to true if the install progress page in OUI needs to be shown.\nThis page shows the current status in the installation. The current status includes the product being installed and the file being copied."},
   {"S_SHOW_REQCONFIGTOOL_DESC", "Set to true if the required config assistants page in OUI needs to be shown.\nThis page shows the list of required configuration assistants that are part of this installation.\nIt shows the status of each assistant, including any failures with detailed information on why it failed."},
   {"S_SHOW_CONFIGTOOL_DESC", "Set to true if the config assistants page in OUI needs to be shown.\nThis page shows the list of configuration assistants that are part of this installation and are configured to launch automatically.\nIt shows the status of each assistant, including any failures with detailed information on why it failed."},
   {"S_SHOW_END_OF_INSTALL_MSGS_DESC", "Set to true if the text on end of install screen is to be shown. The text is always available under <Oracle Home>/install/readme.txt."},
   {"S_SHOW_RELEASENOTES_DESC", "Set to true if the release notes of this installation need to be shown at the end of installation.\nThis dialog is launchable from the End of Installation page and shows the list of release notes available for the products just installed.\n This also requires the variable SHOW_END_SESSION_PAGE variable to be set to true."},
   {"S_SHOW_ROOTCONFIRM_DESC", "Set to true if the Confirmation dialog asking to run the root.sh script in OUI needs to be shown.\nValid only for Unix platforms."},
   {"S_SHOW_ENDSESSION_DESC", "Set to true if the end of session page in OUI needs to be shown.\nThis page shows if the installation is successful or not."},
   {"S_SHOW_EXITCONFIRM_DESC", "Set to true if the confirmation when exiting OUI needs to be shown."},
   {"S_NEXT_SESSION_DESC", "Set to true to allow users to go back to the File Locations page for another installation. This flag also needs to be set to true in order to process another response file (see NEXT_SESSION_RESPONSE)."},
   {"S_USE_PREREQ_CHECKER_DESC", "Set to true if the prereq checker is to be used during the install. The value fo this variable is set based on the value in the oraparam.ini."},
   {"S_USE_OLD_INSTALL_PREREQS_DESC", "Set to true if old style system prereqs are to be enabled in the install scripts. The PRE_REQUISITE code should use this variable to determine which checks can be turned on or off. The value of this variable is set based on the value in the oraparam.ini."},
   {"S_SHOW_DEINSTALL_CONFIRMATION_DESC", "Set to true if deinstall confimation is needed during a deinstall session."},
   {"S_SHOW_DEINSTALL_PROGRESS_DESC", "Set to true if deinstall progress is needed during a deinstall session."},
   {"S_DEINSTALL_LIST_DESC", "List of components to be deinstalled during a deinstall session."},
   {"S_REMOVE_HOMES_DESC", "List of the homes to be removed during a deinstall session. Each home is represented by its full path."},
   {"S_ACCEPT_LICENSE_AGREEMENT_DESC", "By setting this variable to true, you are accepting the license agreement. This variable is used only for silent installations."},
    {"S_RESTART_SYSTEM_DESC", "Set to true to allow automatic restart of the system, if set to false then installer will exit without restarting, no exit confirmation dialog is shown"},
    {"S_RESTART_REMOTE_SYSTEM_DESC", "Set to true to allow automatic restart of the remote systems, if set to false then installer will not restart the remote systems, no exit confirmation dialog is shown"},
    {"S_NEXT_SESSION_ON_FAIL_DESC", "Set to true to allow users to invoke another session even if current install session has failed. This flag is only relevant if NEXT_SESSION is set to true."},
    {"S_NEXT_SESSION_RESPONSE_DESC", "Optionally specifies the full path of the next session's response file. If only a file name is specified, the response file is retrieved from the <TEMP>/oraInstall directory. This variable is only active if NEXT_SESSION is set to true."},
   {"S_REGISTRATION_KEYWORD_DESC", "The registration keyword value. This can obtained from the URL specified in Product Registration Page."},

   {"S_CHOICES1_FORMAT", "#The following choices are available. The value should contain only one of these choices."},
   {"S_CHOICES2_FORMAT", "#The following choices are available. The value can contain any combination of these choices."},
   {"S_CHOICES_TOPLEVEL_FORMAT", "#The choices are of the form Internal Name, Version : External name. Please use the internal name and version while specifying the value."},
   {"S_CHOICES3_FORMAT", "#The choices are of the form Internal Name : External name. Please use the internal name while specifying the value."},
    {"S_DEPENDEE_FORMAT1", "\"{0}:{1}\","},
    {"S_DEPENDEE_FORMAT2", "\"{0}:{1}\""},
   {"S_DEPENDEE_LIST_FORMAT", "'{' {0} '}'"},
   {"S_TOPLEVEL_COMP_FORMAT", "'{'\"{0}\",\"{1}\"'}'"},
   {"S_DEPENDENCY_COMP_FORMAT", "'{'\"{0}:{1}\"'}'"},
    {"S_ALL_VALUE_COMPS_FROMAT", "#    {0}, {1} : {2}"},
    {"S_STRLIST_FROMAT", "'{'\"{0}\"'}'"},
    {"S_STR_FROMAT", "\"{0}\""},
    {"S_EXAMPLE_FORMAT", "#Example: {0} = {1}"},


   {"S_COMPONENT_LANGUAGES_DESC", "Languages in which the components will be installed."},
    {"S_SUPPORTED_LANGUAGES_DESC", "Languages supported by this component.List of supported languages : {0}"},
    {"S_INSTALL_TYPE_DESC", "Installation type of the component."},
    {"S_PROD_HOME_VARNAME_DESC", "Complete path where the product needs to be installed."},
    {"S_DEPENDEES_VARNAME_DESC", "List of dependees that need to be installed along with this product."},
    {"S_OPTCONFIGTOOLS_VARNAME_DESC", "List of optional config assistants that need to be launched."},


   {"S_NO_INSTALL_DEFN_CREATED", "Cannot access the install definition for {0}. The stage for this component may be incorrect or may have been corrupted."},
   {"S_CONFIG_LOG_INIT_ERROR",   "Error initializing configuration assistant log {0}"},
   {"S_IGNORE_PREREQ_DESC", "Set to true to continue component installation even when pre-requisite check fails"},


   {"S_DEINSTALL_LIST_EMPTY", "No products selected for deinstall"},
   {"S_DEINSTALL_END", "End of deinstallations"},
    {"S_DEINSTALL_FAILED", "Deinstall failed: {0}"},
    {"S_DEINSTALL_SUCCESS", "This deinstallation was successful"},

   {"S_NON_HTTP_ABS_ERR", "OUI-10204:Error: Loading non-HTTP absolute path {0} from HTTP-loaded response file {1}."},

   {"S_MISSING_INC_FILE", "OUI-10205:Unable to access included response file {0} from {1}."},

   {"S_NO_TEMP_SPACE", "OUI-10206:There is not enough disk space on the OUI swap area {0}. Please make some space available and retry."},
    {"S_NO_TEMP_MIN_SPACE", "OUI-10207:There is not enough disk space on the OUI swap area {0}. Please make at least {1} of space available and retry."},

    {"S_ENV_VAR_NOT_FOUND", "Unknown environment variable: {0}"},

    {"S_INVALID_CD_NUMBER", "Invalid value for disk number."},
    {"S_NO_CD_NUMBER", "No value for disk number."},
    {"S_INVALID_CD_SIZE", "Invalid value for disk size."},

   {"S_USER_CANCEL_DISK_FIND", "OUI-10208:Unable to find the product files specified by the disk labelled ''{0}''. Unable to continue installation, please check the value specified in variable FROM_CD_LABEL matches with the value in file ''disk.label'', or please check if the disk is accessible."},
   {"S_DISK_NOT_FOUND", "Unable to find disk {0}. Installation cannot continue."},


   {"S_UPDATES_TITLE", "Updates"},
    {"S_REG_PRODUCT", "Product"},
     {"S_REG_VERSION", "Version"},
   {"S_REG_INS_PRODS", "Installed Products"},
   {"S_REG_EMAIL", "EMail:"},
    {"S_REG_HOSTNAME", "Host Name:"},
    {"S_REG_VIEWBY", "View by:"},
    {"S_REG_CUR_INS", "Current Installation"},
    {"S_REG_ALL", "All"},
    {"S_REG_SUPPORT", "Support"},

   {"S_REG_SEL_PRODS", "Select products for which you would like to receive notification:"},
    {"S_REG_ERROR", "You have to specify the e-mail and host name!"},

   {"S_REG_INFO", "Information about your installed products will be sent to support at:"},
   {"S_REG_UPLOAD", "The system uploads information about Oracle software that is installed on your machine."},
   {"S_REG_ORACLE_HOME", "* The different Oracle Homes where software is installed."},
   {"S_REG_INCLUDE", "This information includes:"},
   {"S_REG_DIFF_COMPS", "* The different components installed in each home."},
   {"S_REG_ORDER", "* The order in which the installation and deinstallation were performed."},
   {"S_REG_LOG", "* The installation logs what were generated during the installation."},
   {"S_REG_DETECT", "Support can use the infomation to detect situations that could lead to non-optimal behavior of the installed component."},

   {"S_PUB_EXIT_TITLE", "Processing Progresss"},
   {"S_EXIT_STEP1", "Step 1"},
   {"S_EXIT_STEP2", "Step 2"},
   {"S_EXIT_STEP3", "Step 3"},
    {"S_EXIT_SENDING", "Sending Registration."},
    {"S_EXIT_UPLOAD", "Upload Information."},
    {"S_EXIT_CHECK_PATCHES", "Checking for Patches and Updates"},
    {"S_EXIT_PROCESSING", "Processing"},
    {"S_EXIT_STOP_PROCESSING", "Stop Processing"},
    {"S_EXIT_DETAILS", "Show Details..."},
    {"S_EXIT_CLOSE", "Close"},
    {"S_EXIT_HELP", "Help"},
    {"S_MISSING_DEPENDEE", "OUI-10209:Cannot find dependee \"{0}\" of component \"{1}\" in home \"{2}\"."},

    {"S_HOME_INDEX_NOT_FOUND", "OUI-10210:A home with the specified index does not exist: \"{0}\"."},

    {"S_ONEOFF_DUPLICATE_ENTRY_IN_HOME", "OUI-10211:Interim patch <{0}> is already present in home {1}."},
    {"S_ONEOFF_HAS_NO_BASECOMPS", "OUI-10212:Interim patch <{0}> has no base/referencer components."},
    {"S_ONEOFF_BASECOMP_NOT_IN_INVENTORY", "OUI-10213:The base component {1} of the interim patch <{0}> is not present in the install inventory."},
    {"S_ONEOFF_ENTRY_WITH_INVALID_HOME", "OUI-10214:The home information of the inventory entry for interim patch <{0}> is not valid."},
    {"S_ONEOFF_ENTRY_NOT_PRESENT_IN_HOME", "OUI-10215:The inventory entry for interim patch <{0}> is not present."},
    {"S_ONEOFF_COMPS_NOT_LOADED", "OUI-10216:Internal error: Inventory may not be read, check the logs."},
    {"S_ONEOFF_FILE_ALREADY_PATCHED", "File {0} is already patched by {1}."},

    {"S_ONEOFF_LABEL",    "Interim patches"},
    {"S_ONEOFF_PATCH_PREFIX", "Interim Patch# {0}"},
    {"S_ONEOFF_DEINSTALL_STRING",    "Interim patch Deinstalls"},
    {"S_ONEOFF_BASECOMP_CANNOT_REINSTALL",    "OUI-10217:Component {0} has interim patches installed, hence cannot be reinstalled."},
    {"S_ONEOFF_REFS_NOT_SELECTED_FOR_UPGRADE",    "OUI-10218:Not all of the base components of interim patch {0} are selected for upgrade."},

    {"S_ONEOFF_REFS_NOT_SELECTED_FOR_DOWNGRADE",    "OUI-10219:Not all of the base components of interim patch {0} are selected for downgrade."},

    {"S_ONE_OFF_CONFLICTS_FOR_DEINSTALL","OUI-10220:The deinstall touches a component that is patched by interim patches ''{0}''. The interim patches affect other components not included in the deinstall. Rollback the interim patches ''{0}'' using OPatch for consistency. Contact Support to check applicability and availability of interim patches ''{0}'' for the components left behind after the deinstall."},

    {"S_ONE_OFF_CONFLICTS_FOR_UPGRADE","OUI-10221:The install touches a component that is patched by interim patches ''{0}''. The interim patches affect other components not included in the install. Rollback the interim patches ''{0}'' using OPatch for consistency. Contact Support to check applicability and availability of interim patches ''{0}'' for this install."},

    {"S_ONE_OFF_CONFLICTS_IGNORE", "Ignoring conflicts as specified by the user. All conflicting patches will be removed..."},

    {"S_ONE_OFF_CONFLICT_DETAILS", "Interim patch conflict details:"},
   {"S_ONE_OFF_CONFLICT_DETAILS1", "The following are the interim patches that will be in an inconsistent state and the list of components touched by the patch, but not included in the install:"},
   {"S_ONE_OFF_CONFLICT_DETAILS2", "{0} - {1}"},
   {"S_CONFLICTING_ONE_OFF", "{0} (conflicting interim patch)"},


   {"S_ONEOFF_REFS_NOT_PATCHED",    "OUI-10222: The base component {0} of interim patch {1} is not getting patched."},
    {"S_ONEOFF_INVALID_HOME", "The home name <{0}> is not valid."},
    {"S_ONEOFF_BUGS_CONFLICTING","OUI-10223:The bugs in interim patch <{0}> are conflicting with ones already patched. The bugs should be a non-intersecting or absolute superset of the ones that are fixed."},
    {"S_ONEOFF_ERROR_INVALID_BINARY","OUI-10224:Oneoff entries cannot be read from location {0}."},

   {"INVENTORY_LOCATION_DESC", "This variable represents the central inventory location."},
  {"APPLTOP_DESC", "This variable represents the APPL_TOP location in the target machine."},
  {"APPLTOP_NAME_DESC", "This variable represents the APPL_TOP name in the target machine."},
  {"CLUSTER_NODES_DESC", "This variable represents the cluster node names selected by the user for installation."},
  {"ORACLE_HOME_DESC", "This variable represents the Oracle Home location in the target machine."},
  {"ORACLE_HOME_NAME_DESC", "This variable represents the Oracle Home location in the target machine."},

  {"ORACLE_HOME_KEY_DESC", "This variable represents the Oracle Home key. This can be used only in Windows platforms."},
  {"ORACLE_HOME_FOLDER_DESC", "This variable represents the folder name. This can be used only in Windows platforms."},
  {"ORACLE_HOME_SERVICE_DESC", "This variable represents the service name. This can be used only in Windows platforms."},


   {"PROD_HOME_DESC", "This variable represents the product location in the target machine. By specifying a calculation for this variable, the install developer can control the default location that is shown in OUI. For Oracle Home components the location should fall under the Oracle Home location. Otherwise OUI will default to the product location: ORACLE_HOME/<Component_internalname>. You can also specify a validation method for this variable, which will be executed to validate the value of the product location entered by the user during install runtime. Note that for an Oracle Home component, the user will not be allowed to change the product location during installation."},
   {"PRE_REQUISTIE_DESC", "The Pre-requisite variable is used to determine if there is a conducive environment for this component to be installed in the target machine. You can specify a calculation method for this variable to determine if the product could be installed in the target machine. It is a Boolean variable."},
   {"COMPONENT_LANGUAGES_DESC", "This variable represents the languages selected during the install session."},
  {"SESSION_MODE_VAR_NAME_DESC", "This variable holds the current OUI execution mode. e.g., \"Install\" for an install and/or deinstall session, or \"Clone\" for a cloning (home fix-up) session."},
  {"LOG_LOCATION_DESC", "This variable specifies the directory that contains the log files generated during installation. This directory is located within the Oracle Home."},
  {"S_ROOTSH_LOCATION_DESC", "This variable holds the root.sh file location for the current OH."},
   {"S_ROOTSH_STATUS_DESC", "This variable holds the root.sh status - whether root.sh is required/before config or after config."},

    {"S_ORACLE_HOSTNAME_DESC", "This variable holds the hostname of the system as set by the user."},
    {"S_OUI_HOSTNAME_DESC", "This variable holds the hostname of the system as set by the user."},
    {"S_SHOW_XML_PREREQ_DESC", "This variable determines whether or not to show the prereq page."},
    {"S_PREREQ_CONFIG_LOCATION_DESC", "This Variable specifies location where prerequisite config files are available."},
    {"S_PREREQ_LOG_LOCATION_DESC", "This Variable specifies log location where prerequisite results will be generated."},
    {"S_PREREQ_ENTRY_POINT_DESC", "This variable indicates the entry point for running prereq checks."},

   {"S_OPTIONAL_CONFIG_TOOLS_VAR_NAME", "OPTIONAL_CONFIG_TOOLS"},
   {"S_SEL_LANG_VAR_NAME", "SELECTED_LANGUAGES"},
    {"S_COMP_LANG_VAR_NAME", "COMPONENT_LANGUAGES"},
    {"S_DEP_LIST", "DEPENDENCY_LIST"},

   {"S_NEXT_SESSION_RSP_DESC", "If the response file exists, it will be used for the next installation."},
    {"S_RSP_FILE_EXISTS", "Specified response file already exists. Deleting file {0}."},

    {"S_ARG_RECORD", "RECORD"},
    {"S_RSP_GEN_ERROR", "OUI-10225:Error occured while generating response file."},
    {"S_ERR_RESP_FILE_CREATION",  "OUI-10226:Error in creating response file {0}. Cannot proceed in record mode."},
    {"S_RSP_DEF_VAL1", "<Value Unspecified>"},
    {"S_RSP_DEF_VAL2", "<Value Required>"},
    {"S_RSP_PARAM_STR", "Parameter: "},
    {"S_RSP_TYPE_STR", "Type: "},
    {"S_RSP_DESC_STR", "Description: "},

   {"S_RSP_HEADING1", "####################################################################"},
   {"S_RSP_HEADING2", "## Copyright(c) 1999, {0}, Oracle. All rights reserved.          ##"},
    {"S_RSP_HEADING3", "##                                                                ##"},
    {"S_RSP_HEADING4", "## Specify values for the variables listed below to customize     ##"},
    {"S_RSP_HEADING5", "## your installation.                                             ##"},
    {"S_RSP_HEADING6", "##                                                                ##"},
      {"S_RSP_HEADING7", "## Each variable is associated with a comment. The comment        ##"},
    {"S_RSP_HEADING8", "## identifies the variable type.                                  ##"},
      {"S_RSP_HEADING9", "##                                                                ##"},
    {"S_RSP_HEADING10", "## Please specify the values in the following format:             ##"},
      {"S_RSP_HEADING11", "##                                                                ##"},
    {"S_RSP_HEADING12", "##         Type         Example                                   ##"},
    {"S_RSP_HEADING13", "##         String       \"Sample Value\"                            ##"},
    {"S_RSP_HEADING14", "##         Boolean      True or False                             ##"},
    {"S_RSP_HEADING15", "##         Number       1000                                      ##"},
    {"S_RSP_HEADING16", "##         StringList   {\"String value 1\",\"String Value 2\"}       ##"},
      {"S_RSP_HEADING17", "##                                                                ##"},
    {"S_RSP_HEADING18", "## The values that are given as <Value Required> need to be       ##"},
    {"S_RSP_HEADING19", "## specified for a silent installation to be successful.          ##"},
      {"S_RSP_HEADING20", "##                                                                ##"},
      {"S_RSP_HEADING21", "##                                                                ##"},
      {"S_RSP_HEADING22", "## This response file is generated by Oracle Software             ##"},
    {"S_RSP_HEADING23", "## Packager.                                                      ##"},
    {"S_RSP_HEADING24", "####################################################################"},

    {"S_RSP_GENERAL", "General"},
    {"S_RSP_VERSTR", "RESPONSEFILE_VERSION"},
    {"S_RSP_VERSION", "1.7.0"},
   {"S_RSP_PROG_MSG1", "Generating block for Session variables"},
   {"S_RSP_SESSION", "SESSION"},
   {"S_RSP_PROG_MSG2", "Generating block for {0} variables"},
   {"S_RECORD_MODE_BEGIN", "Recording the installation in file {0}."},
   {"S_RECORD_MODE_END", "Record mode response file written to disk."},
   {"S_RECORD_MODE_NEXT_SESSION_FILE", "Next session record mode destination file set to {0}."},
   {"S_COMMENT_CHAR", "#"},

    {"S_NODE_SEL_DESC", "Select nodes (in addition to the local node) in the hardware cluster where the installer should install products that you select in this installation."},
    {"S_EXISTING_NODES", "Existing Nodes"},
    {"S_EXISTING_NODES_DESC", "The following nodes are already part of the installation."},
    {"S_NEW_NODES", "New Nodes"},
    {"S_SPECIFY_NEW_NODES", "Specify New Nodes"},
    {"S_NEW_NODES_DESC", "Select nodes that you want to add to this installation."},

    {"S_ENTER_NODES_DESC", "Enter the public node name and private node name for nodes that you want to add to this installation."},
    {"S_ERROR_INVENTORY_PTR_NOT_EXIST", "The inventory pointer location {0} is either not readable or does not exist"},
    {"S_ERROR_INVENTORY_LOC_NOT_EXIST", "The inventory pointed at location {0} is not valid"},
    {"S_ERROR_INV_READ_HOMELIST", "Unable to read the list of homes from the inventory at {0}"},
    {"S_ERROR_INVENTORY_DOES_NOT_EXIST", "The inventory pointed at location {0} is not valid /existing"},
    {"S_ERROR_ORACLE_HOME", "Unable to read the Oracle Home information at {0}"},
    {"S_ADDITIONAL_NODE_NAMES", "Node Name"},

    {"S_NODE_NAMES", "Node Names"},

    {"S_NODE_SELECTION_TITLE", "Specify Hardware Cluster Installation Mode"},
    {"S_SELECTION", "Selection"},
    {"S_STATUS_CHECK", "Check Status"},
      {"S_CLUSTER_NODES_INV_CHECK", "Cluster nodes inventory availability check"},
    {"S_CLUSTER_NODES_INV_CHECK_DESC", "The inventory on the cluster nodes, ''{0}'' , could not be accessed remotely. Please check if you have write permissions to ''{1}'' on these nodes."},
    {"S_CLUSTER_INV_NOT_WRITEABLE", "Inventory not writable"},
    {"S_CLUSTER_INV_WRITEABLE", "Inventory is writable"},
    {"S_CLUSTER_OH_NOT_WRITEABLE", "Oracle Home not writable"},
    {"S_CLUSTER_OH_WRITEABLE", "Oracle Home is writable"},
    {"S_DETACH_NODE_BUTTON", "Detach Nodes"},
    {"S_NON_CLUSTER_DESC", "Select this option if you want to perform a single node non-cluster installation even though the local node is part of a hardware cluster."},
    {"S_CLUSTER_OPTIONS", "Cluster Options"},

    {"S_CLUSTER_INSTALL", "Cluster &Installation"},
    {"S_NON_CLUSTER_INSTALL", "L&ocal Installation"},
      {"S_SELECT_ALL", "&Select All"},
      {"S_DESELECT_ALL", "&Deselect All"},
      {"S_CLUSTER_NODES_INV_CHECK", "Cluster Nodes Inventory Availability Check"},
    {"S_CLUSTER_NODES_INV_CHECK_DESC", "The inventory on the cluster nodes, {0} , could not be accessed remotely. Please check if you have write permissions to {1} on these nodes."},
     {"OUI-35025", "Error occured while trying to create service ''{0}'' on one or more cluster nodes. Please start service ''{0}'' manually on nodes ''{1}'' using the Service Control Manager."},
      {"OUI-35026", "Error occured while trying to stop service ''{0}'' on one or more cluster nodes. Please stop service on nodes ''{1}'' using the Service Control Manager."},
    {"OUI-35032", "Error occured while trying to delete service ''{0}'' on one or more cluster nodes. Please delete service on nodes ''{1}'' using the Service Control Manager."},

    {"OUI-35027", "Starting service ''{0}'' on nodes ''{1}''."},
    {"OUI-35029", "Creating service ''{0}'' on nodes ''{1}''."},
    {"OUI-35030", "Deleting service ''{0}'' on nodes ''{1}''."},
      {"OUI-35028", "Stopping service {0} on nodes {1}."},

    {"OUI-25014", "Error occured while trying to run Unix command {0} on nodes {1}. [{2}]"},
      {"OUI-22007", "You can manually re-run the following command on the failed nodes after the installation: \n "},
      {"OUI-22008", " LOCAL_NODE=<node on which command is to be run>. "},

     {"S_WOW64_REGISTRY_ACCESS_ERROR", "OUI-10230:Accessing WOW64 registry key in non-Windows 64-bit machine."},

    {"S_CLUSTER_NODES_OH_CHECK", "Cluster Nodes Oracle Home Accessibility Check"},
    {"S_CLUSTER_NODES_OH_CHECK_DESC", "The Oracle Homes you selected could not be remotely accessed on cluster nodes {0}. Please check if you have write permissions to {1} on these nodes."},
   {"S_CLUSTER_COPY_ERROR", "OUI-10231:Problem while copying the inventory to the remote nodes "},

    {"S_REGISTRATION_TITLE", "Product Licensing and Registration"},
    {"S_REGISTRATION_KEYWORD_LABEL", "&Specify the registration key: "},
      {"S_REGISTRATION_URL_LABEL", "Check the URL {0} to obtain the registration key."},
    {"S_REGISTRATION_ERROR", "The key does not match the registration key. Please check the URL {0} to get a valid key."},

    {"S_REGISTRATION_PROMPT", "Before installing this product, you are required to accept the trial licensing terms and complete a product registration with Oracle Corporation.  Please refer to the CD or DVD label for the Licensing URL.If you obtained the software through an electronic download, the URL should be posted on the download location. The Licensing URL will prompt you for the product code.\nThe product code is:  ''{0}''.\nOnce you have agreed to the product license terms and registered as a product user, a personalized installation registration key will be provided.  Please keep your installation registration key in a safe place.You will be prompted for this key during the installation process."},
    {"S_LAUNCH_BROWSER", "Register"},

    {"S_REGISTRATION_DEFAULT_VALUE", "Enter the Registration Key"},

    {"S_CONTENTS_TAB_TITLE", "Co&ntents"},
   {"S_ENVIRONMENT_TAB_TITLE", "&Environment"},
   {"S_ENV_PATH_LABEL", "Path:"},
   {"S_CENTRAL_INV_LABEL", "Central Inventory Location: \"{0}\""},

   {"S_HOME_SELECTOR_GRID_LABEL", "\n\nSelect the Oracle Homes to add to your PATH environment variable.\nUse the arrows to control their order:"},
    {"S_NO_HOMES_LABEL", "\n\nThere are no Oracle Homes to select."},

   {"S_APPLY_BTN",   "     &Apply     "},
    {"S_SELECT", "Select"},
    {"S_HOME", "Home Name"},
    {"S_PATH", "Home Path"},

      {"OUI-5000", "OUI-10232:Unable to execute script ''{0}'' to activate the home. In order to ensure that the home is active, you may quit OUI and run the script from the command prompt."},


    {"S_HELP_TITLE", "Usage: "},
     {"S_HELP_WINDOWS_EXECUTABLE", "setup "},
     {"S_HELP_UNIX_EXECUTABLE", "runInstaller "},
     {"S_HELP_COMPLETE_OPTIONS", "[-options] [(<CommandLineVariable=Value>)*]"},

     {"S_HELP_OPTIONS_TITLE", "Where options include:"},
     {"S_HELP_OPTION_HELP", "  -help  \n\tDisplays above usage."},
     {"S_HELP_OPTION_SILENT", "  -silent  \n\tFor silent mode operations, the inputs can be a response file or a list of command line variable value pairs."},
    {"S_HELP_OPTION_RESPONSEFILE", "  -responseFile <Path>  \n\tSpecifies the response file and path to use."},
    {"S_HELP_OPTION_RECORDMODE", "  -record -destinationFile <Path>  \n\tFor record mode operation, information is recorded in the destination file path."},
    {"S_HELP_OPTION_DEINSTALL", "  -deinstall  \n\tFor deinstall operations. "},
      {"S_HELP_OPTION_CLONE", "  -clone  \n\tFor making an Oracle Home copy match its current environment."},
      {"S_HELP_OPTION_NOCONSOLE", "  -noconsole  \n\tFor suppressing display of messages to console. Console is not allocated."},
      {"S_HELP_OPTION_IGNORE_PREREQ", "  -ignoreSysPrereqs  \n\tFor ignoring the results of the system pre-requisite checks."},
    {"S_HELP_OPTION_EXECUTE_PREREQ", "  -executeSysPrereqs  \n\tExecute system pre-requisite checks and exit."},
      {"S_HELP_OPTION_REMOVE_ALL_ONEOFFS", "   -removeAllPatches  \n\tRemove all interim patches from the home"},
      {"S_HELP_OPTION_IGNORE_ONEOFF_PATCH_CONFLICTS", "   -ignorePatchConflicts  \n\tIgnore all conflicts with existing interim patches during an upgrade. The conflicting interim patches are removed from the home."},
    {"S_HELP_OPTION_PARAM_FILE", "  -paramFile <location of file>  \n\tSpecify location of oraparam.ini file to be used by OUI."},
    {"S_HELP_OPTION_DEBUG", "  -debug  \n\tFor getting the debug information from OUI."},
    {"S_HELP_OPTION_FORCE", "  -force  \n\tAllowing silent mode installation into a non-empty directory."},
    {"S_HELP_ADDNODE", "  -addNode  \n\tFor adding node(s) to the installation."},
    {"S_HELP_REMOVEHOME", "  -removeHome  \n\tFor removing homes from the OUI inventory."},
    {"S_HELP_DETACHHOME", "  -detachHome  \n\tFor detaching homes from the OUI inventory without deleting inventory directory inside Oracle home."},
    {"S_HELP_ATTACHHOME", "  -attachHome  \n\tFor attaching homes to the OUI inventory."},
    {"S_HELP_UPDATE_NODELIST", "  -updateNodeList  \n\tFor updating node list for this home in the OUI inventory."},
    {"S_HELP_COMPSDEINSTALL", "  -nocompsdeinstall  \n\tTo enable component deinstalls from an oracle home."},
    {"S_HELP_REMOVEALLFILES", "  -removeallfiles  \n\tFor removing the home directory after deinstallation of all the components."},
    {"S_HELP_WARNINGONREMOVEFILES", "  -nowarningonremovefiles  \n\tTo disable the warning message before removal of home directory."},
    {"S_HELP_WELCOME", "  -nowelcome  \n\tTo skip the welcome page."},
    {"S_HELP_SPLASH", "  -nosplash  \n\tTo suppress the display of splash screen. Splash image will not be loaded. "},

    {"S_HELP_ADDLANGS", "  -addLangs  \n\tTo add new languages to an already installed product. "},

    {"S_HELP_DEFAULTHOMENAME", "  -defaultHomeName <name>  \n\tDefault name for the oracle home."},

    {"S_HELP_CLUSTERWARE", "  -clusterware oracle.crs,<crs version>  \n\tVersion of Cluster ready services installed."},
    {"S_HELP_INVOKINGNODENAME", "  -invokingNodeName <machine name>  \n\tIn a cluster environment, node that initiates the attachhome. To copy the logs from the remote nodes to the invoking node."},
    {"S_HELP_LOGLEVEL", "  -logLevel <level>  \n\tTo filter log messages that have a lesser priority level than <level>. Valid options are: severe, warning, info, config, fine, finer, finest, basic, general, detailed, trace. The use of basic, general, detailed, trace is deprecated."},
    {"S_HELP_INVPRTLOC", "  -invPtrLoc <full path of oraInst.loc>  \n\tUnix only. To point to a different inventory location. The orainst.loc file contains:\ninventory_loc=<location of central inventory>\ninst_group=<> "},
    {"S_HELP_INSTALLPROPS", "  -installprops <location of properties file>  \n\tTo specify the location of install specfic properties file. "},
    {"S_HELP_SCRATCHPATH", "  -scratchPath  <location>  \n\tTo specify the location where temporary files will get copied during the installation. This location will be deleted on exit."},
    {"S_HELP_SOURCELOC", "  -sourceLoc  <location of products.xml>  \n\tTo specify the shiphome location. "},
    {"S_HELP_TIMESTAMP", "  -timestamp  <time>  \n\tTo set the timestamp for this session. The log filenames will contain this timestamp."},

    {"S_HELP_ENABLEROLLINGUPGRADE", "  -enableRollingUpgrade  \n\tUsed in cluster environment, to enable upgrade of a product on a subset of nodes (on which the product was installed). "},
    {"S_HELP_REMOTEINVOCATION", "  -remoteInvocation  \n\tIndicates whether the operation is a remote invoation - used for copying Logs to calling node and to determine if oracle home inventory has to be saved in case of CFS home."},
    {"S_HELP_CLUSTERENABLED","  -noclusterEnabled  \n\tNo cluster nodes specified."},
    {"S_HELP_GLOBALCONTEXTXML", "  -globalcontextxml <location of globalcontext.xml>  \n\tUsed in chained installs. At the end of first install, globalcontext.xml gets created in the <first oracle home>/install/chainInstall/ directory. To resume a previous incomplete chained-install, user need to pass the xml file location to the OUI."},
    {"S_HELP_LOGFILEPATH", "  -logFilePath <node name>:<path>  \n\tEg. node1.example:/home/user1/oraInventory/logs>. Path on the local node where the remote application will copy the logs."},
    {"S_HELP_LOGCOPYREQUIRED", "  -logCopyRequired  \n\tLogs for remote OUI invocation are generated on the remote node. This option specifies if logs need to be copied back to the local node."},

    {"S_HELP_OPTION_JRELOC", "  -jreLoc <location>  \n\tPath where Java Runtime Environment is installed. OUI cannot be run without it."},
      {"S_HELP_OPTION_EXITCONFIGLOC", "  -exit_config_loc <location>  \n\tLocation of exit tools batch file which is generated in a reboot session."},
    {"S_HELP_OPTION_MONITORFILE", "  -monitorFile <location>  \n\tLocation of the monitor file. Mainly used by ISV's."},
    {"S_HELP_OPTION_PUTTIMESTAMP", "  -putTimestamp  \n\tPut timestamp in all of the log messages."},
    {"S_HELP_OPTION_PRINTTIME", "  -printtime  \n\tLog debug information for time usage."},
    {"S_HELP_OPTION_PRINTTIMEVERBOSE", "  -printtimeverbose  \n\tLog debug information for time usage."},
    {"S_HELP_OPTION_PRINTMEMORY", "  -printmemory  \n\tLog debug information for memory usage."},
    {"S_HELP_OPTION_PRINTDISKUSAGE", "  -printdiskusage  \n\tLog debug information for disk usage."},
    {"S_HELP_OPTION_EXITONPREREQFAILURE", "  -exitOnPrereqFailure  \n\tExit OUI if prerequisites fail."},
    {"S_HELP_OPTION_EXITONVARVALIDATIONFAILURE", "  -exitOnVarValidationFailure  \n\tExit OUI if variable validation fails."},
    {"S_HELP_OPTION_EXITONSTOPINSTALL", "  -exitOnStopInstall  \n\tIn oneclick mode, on stopping install, the control will be transfered to oneclick page."},
    {"S_HELP_OPTION_IGNOREPREREQ", "  -ignorePreReq  \n\tIgnore prerequisites check."},
    {"S_HELP_OPTION_PRECLONESETUP", "  -preCloneSetup  \n\tPerform the steps required to be done before cloning an Oracle Home."},
    {"S_HELP_OPTION_WAITFORCOMPLETION", "  -waitforcompletion  \n\tFor windows. setup.exe will wait for completion instead of spawning the java engine and exiting."},
    {"S_HELP_OPTION_WAIT", "  -nowait  \n\tFor windows. Do not wait for user to hit Enter on the console after the task (install etc.) is complete. "},
    {"S_HELP_OPTION_BACKGROUND", "  -nobackground  \n\t Do not show background image"},
    {"S_HELP_OPTION_COPY", "  -nocopy  \n\tFor addnode session. Do not copy the oracle home to the new node. OUI will assume that the oracle home already exists on the new node."},
    {"S_HELP_OPTION_CLEANUPONEXIT", "  -nocleanUpOnExit  \n\t Do not run the cleanup commands and do not delete the temporary directories on exit."},
    {"S_HELP_OPTION_CONFIG", "  -noconfig  \n\tDo not execute config tools."},
    {"S_HELP_OPTION_DYNAMICLOADONPREREQRETRY", "  -nodynamicLoadOnPrereqRetry  \n\tDo not perform dynamic rebuilt of knowledge sources on prereq retry."},
    {"S_HELP_OPTION_LINK", "  -nolink  \n\tLink phase is not needed for this session."},

   {"S_HELP_VARIABLE_DEFINITION",   "Command Line Variables Usage\n  Command line variables are specified using <name=value>; for example:\n    [ session: | compName: | compName:version: ]variableName=\" valueOfVariable\"]\n"},
    {"S_HELP_SESSION_VARIABLE_TITLE", "   Session/Installer variables are specified using:\n          [session:]varName=value"},
    {"S_HELP_COMPONENT_VARIABLE_TITLE", "   Component variables are specified using:\n          [compInternalName:[Version:]]varName"},
   {"S_HELP_SESSION_VARIABLE_LOOKUP", "    The lookup order is session:varName then just varName. The session prefix is used to avoid ambiguity.\n"},
   {"S_HELP_COMPONENT_VARIABLE_LOOKUP", "    The lookup order is compInternalName:Version:varName, then compInternalName:varName, then just varName."},
   {"S_HELP_SESSION_EX1", "    Ex 1: session:ORACLE_HOME_NAME=\"OraHome\""},
    {"S_HELP_SESSION_EX2", "    Ex 2: ORACLE_HOME_NAME=\"OraHome\""},
   {"S_HELP_COMPONENT_EX1", "    Ex 1: oracle.comp1:1.0.1:varName=\"VarValue\""},
   {"S_HELP_COMPONENT_EX2", "    Ex 2: oracle.comp1:varName=\"VarValue\""},
   {"S_HELP_COMPONENT_EX3", "    Ex 3: varName=\"VarValue\""},
    {"S_BANNER_COPYRIGHT", "Copyright (C) 1999, {0}, Oracle. All rights reserved."},

   {"S_EXIT_CONTINUE", "Please press Enter to exit..."},

    {"S_DEFAULT_LIB_DEPR_DESC", " The library \"{0}\" is deprecated."},


    {"S_SILENT_LICENSE_TRUE", "For this silent installation it is assumed that you have read and accepted the license agreement located in {0}. If this is not the case, please cancel this installation and read the licence agreement before resuming the installation."},
    {"S_SILENT_LICENSE_FALSE", "This install session has been cancelled because the licence agreement located at {0} has not been accepted by the user. Before starting the installation please read the licence agreement and accept it by setting the ACCEPT_LICENSE_AGREEMENT variable to \"true\" either in responsefile or at the command line."},

    {"S_RUN_ROOTSH_PROMPT_SILENT", "A configuration script needs to be run as root for the installation to be complete. Please run ''{0}'' as root at the end of install."},

    {"S_HELP_OPTION_FORM_CLUSTER", "  -formCluster  \n\tTo install the Oracle clusterware in order to form the cluster."},
    {"S_HELP_OPTION_REMOTESHELL", "  -remoteshell <Path>  \n\tUnix specific option. Used only for cluster installs, specifies the path to the remote shell program on the local cluster node."},
    {"S_HELP_OPTION_REMOTECOPY", "  -remotecp <Path>  \n\tUnix specific option. Used only for cluster installs, specifies the path to the remote copy program on the local cluster node."},

    {"S_HELP_CRS_LOCATION", "  -crsLocation <Path>  \n\tUsed only for cluster installs, specifies the path to the crs home location. Specifying this overrides CRS information obtained from central inventory."},


    {"S_RUN_ROOTSH_CLUSTER_SILENT", "A configuration script needs to be run as root for the installation to be complete. Please run ''{0}'' as root on the node(s) ''{1}'' at the end of install."},
    {"S_ACTION_SKIPPED_AT_CLONE", "The action named {0} was skipped because it does not support OUI clone mode."},
    {"S_ACTION_NOOP_AT_CLONE", "This action had no effect since OUI is running in clone mode."},
    {"S_ACTION_SOURCE_MISSING", "The action did not find source file {0}.  The destination of the action was not modified."},
    {"S_INVALID_COMMANDLINE_ARGS", "The command line arguments {0} are not valid options. Type ''{1} -help'' at the command line for instructions on appropriate command line usage."},

    {"S_REBOOT_GUI_MESSAGE", "Windows needs to be restarted for the installation to be complete. Select ''Yes'' to restart now or ''No'' to exit the installer and restart later."},
    {"S_REBOOT_GUI_CLUSTER_MESSAGE", "Windows needs to be restarted on the remote nodes ''{0}'' and the local node to continue/complete the installation.  Select to restart windows on all nodes now or on remote nodes only or to exit the installer and restart all nodes later."},
    {"S_REBOOT_SILENT_MESSAGE", "Windows needs to be restarted for the installation to be complete. Please restart Windows at the end of this install."},
    {"S_REBOOT_SILENT_CLUSTER_MESSAGE", "You must restart Windows to continue/complete the installation. Restart Windows on remote nodes ''{0}'' first, then on the local node at the end of this install."},
    {"S_REBOOT_GUI_LAUNCHOUI_MESSAGE", "Windows needs to be restarted for the installation to continue. Select ''Yes'' to restart now or ''No'' to exit the installer and restart later."},

    {"OUI-35204", "Please restart the remote nodes ''{0}'' before restarting the local node."},
    {"S_REBOOT_SILENT_LAUNCHOUI_MESSAGE", "Windows needs to be restarted for the installation to continue. Please restart Windows at the end of this install."},

    {"S_REBOOT_SILENT_LAUNCHOUI_CLUSTER_MESSAGE", "You must restart Windows to continue/complete the installation. Restart Windows  on the remote nodes ''{0}'' first, then on the local node at the end of this install."},
    {"S_REBOOT_GUI_LAUNCHOUI_CLUSTER_MESSAGE", "Windows needs to be restarted on the remote nodes ''{0}'' and the local node to continue/complete the installation.  Select to restart windows on all nodes now or on remote nodes only or to exit the installer and restart all nodes later."},

    {"S_REBOOT_COMMAND_LINE_LOG", "The following command will be executed after reboot: "},
    {"S_REBOOT_COMMAND_LINE_LOGONLY", "Suppressing reboot actions because install is ''chained''. The following commands were specified as part of reboot actions: "},
    {"S_REBOOT_FAILURE", "An exception occurred during restart: {0}."},
    {"S_REBOOT_OUILAUNCH_INFO_ALREADY_SET", "Reboot information for launching OUI is already set. Ignoring the reboot action arguments ''{1}'' set by component {0}."},
    {"S_REBOOT_MESSAGE_YES", "&Yes, restart the system now."},
    {"S_REBOOT_MESSAGE_NO", "&No, I will restart the system later."},
    {"S_REBOOT_MESSAGE_CLUSTER_NO", "&No, I will restart the systems later."},
    {"S_REBOOT_MESSAGE_CLUSTER_YES", "&Yes, restart all the systems now."},
    {"S_REBOOT_MESSAGE_CLUSTER_LOCAL_YES", "&Restart local system now. (I have restarted the remote systems.)"},
    {"S_REBOOT_LOG_MESSAGE_EXITTOOLS_ERROR", "Exception in writing the on exit config assistant commands to file {0}, exception message :{1}"},
    {"S_REBOOT_LOG_MESSAGE_READ_EXITTOOLS", "Reading on exit config assistant commands from file {0}." },
    {"S_REBOOT_LOG_MESSAGE_EXITTOOLS_COMMAND", "Following on exit config assistants would be executed after system restart."},
    {"S_REBOOT_LOG_MESSAGE_REG_ERROR", "OUI-10233:Unable to set the registry key {0}, exception :{1}."},

    {"OIIFD1010", " Remote Restart Failed"},
    {"OUI-35201", "''{0}''. Please restart the remote nodes manually."},
    {"OUI-35202", "Rebooting remote nodes ..."},
    {"OUI-35203", "Rebooting local node ..."},

    {"S_CLUSTER_PROGRESS_MESSAGE_START", "Starting remote operation in nodes {0}"},
    {"S_CLUSTER_PROGRESS_MESSAGE_WORK", "Performing remote operation in nodes {0}"},
    {"S_CLUSTER_PROGRESS_MESSAGE_FINISH", "Finishing remote operations in nodes {0}"},
    {"S_CLUSTER_PROGRESS_MESSAGE_FINAL", "Entering the final stage of remote operations in nodes {0}"},
    {"S_CLUSTER_PROGRESS_MESSAGE_PROG", "Performing remote operations: {0} out of {1} operations"},
    {"S_CLUSTER_INSTALLING",            "Copying files for ''{0}''"},
   {"S_CLUSTER_SETTING_UP",            "Setting up ''{0}''"},

    {"S_SEL_NODE_DESC", "You have chosen an existing Oracle Home. Installation will be performed on the following nodes."},
    {"S_NODE_NAMES", "Node Names"},
    {"S_SELECTED_NODES_TITLE", "Selected Nodes"},
    {"S_CLUSTER_MODE_SELECTION",   ""},

    {"S_LOG_SETTING_PATCH_LANGUAGES", "Setting languages {0} for patch ''{1}''"},
    {"S_NODE_UNREACHABLE", "Unreachable"},
      {"S_NODE_AVAILABLE", "Available"},
      {"S_NODE_ALWAYS", "Always"},
      {"S_NODE_UNAVAILABLE", "Not Available"},

    {"S_PERFORMING_AVAILABILITY_CHECKS", "Performing tests to see whether nodes {0} are available"},
    {"S_NODE_AVAILABILITY_TESTS", "Performing tests to see whether nodes {0} are reachable and up"},
    {"S_CLUSTER_OH_PERM_TEST", "Performing permission checks on the chosen Oracle Home location {0} on nodes {1}"},
    {"S_CLUSTER_INV_PERM_TEST", "Performing permission checks on the central inventory location {0} on nodes {1}"},
    {"S_CLUSTER_INV_LOCKING", "Trying to obtain an inventory lock on nodes {0}"},
    {"S_CLUSTER_REMOTE_INV_COPY", "Copying remote inventories from nodes {0} into the local node"},
    {"S_CLUSTER_OH_PERM_STATUS", "Result of Oracle Home permission check on node {0} is ''{1}''. Check if you have write permissions to the Oracle Home on node {0}."},
    {"S_CLUSTER_INV_PERM_STATUS", "Result of Inventory permission check on node(s) {0} is ''{1}''.Check if you have write permissions to the inventory on node(s) {0}."},
    {"S_CLUSTER_INV_SETUP", "Performing inventory setup checks on nodes {0}"},
    {"S_NODE_AVAILABILITY_STATUS", "Result of node availability check on node {0} is ''{1}''. check if the node {0} is up and if network is configured on that node."},
    {"S_NODE_STATUS_0", "Available"},
    {"S_NODE_STATUS_1", "Not Available"},

    {"S_ROOT_SCRIPT_COPY_ERROR", "OUI-10234:Failed to copy the root script, {0} to the cluster nodes {1}.\n Please copy them manually to these nodes and execute the script."},
    {"S_CLUSTER_SET_REGISTRY_ERROR", "OUI-10235:Failed to set value for registry key ''{0}'' on cluster nodes ''{1}''. Check if the registry entry exists and if you have the proper permissions."},
       {"S_CLUSTER_GET_REGISTRY_ERROR", "OUI-10236:Failed to get value for registry key ''{0}'' on cluster nodes ''{1}''. Check if the registry entry exists and if you have the proper permissions."},

    { "OUI-35902", "Error while getting subkeys for ''{0}'' on node ''{1}''.  ''[2]''"},

    {"S_NO_CRS_PRODUCT_TO_INSTALL", "OUI-10237:The argument ''-formCluster'' is invalid because Oracle Clusterware component is not present in the source stage. In the source location, specify a stage that contains Oracle Clusterware component."},

    {"S_CRS_INSTALLED_ERROR", "OUI-10238:The argument ''-formCluster'' is invalid because Oracle Clusterware component is already installed.Click Ok to continue without the -formCluster option or click cancel to exit installation."},

    {"S_CRS_INSTALLED_ATTACHHOME_ERROR", "Oracle home ''{0}'' will be attached as a non-CRS home because a CRS oracle home ''{1}'' already exists in the Central Inventory."},

    {"S_ORACLE_HOME_NAME_MISSING_ATTACHHOME_ERROR", "''AttachHome'' operation failed as it was called without name of the Oracle Home being attached."},
    {"OUI-22006", "The operation failed as it was called without name of the Oracle Home being attached."},

    {"S_REMOTEOP_SUCCESS", "''{0}'' was successful."},
    {"S_REMOTEOP_FAILURE", "''{0}'' failed."},

    {"OUI-25016", "The Oracle home ''{0}'' could not be updated as it does not exist."},

    {"OUI-35031", "Bootstrapping installer to nodes failed.Dir path is {0}. [{1}]"},
    {"S_ORACLE_HOME_NOT_ATTACHED_DEPENDENCY_MISSING_ERROR", "Oracle home ''{0}'' was not attached or installed due to missing dependency."},

    {"S_ORACLE_HOME_PATH_MISSING_ATTACHHOME_ERROR", "'AttachHome' operation failed as it was called without path to the Oracle Home being attached."},

    {"S_CLUSTER_REMOVE_ERROR", "OUI-10239:Error removing ''{0}'' on cluster nodes ''{1}''. Manually remove ''{0}'' on nodes ''{1}''."},

    {"S_NO_CLUSTERWARE_INFO_SPECIFIED", "OUI-10240:The argument ''-formCluster'' is invalid for the installation you are trying to perform. Click OK to continue without the -formCluster option or click cancel to exit installation."},


     {"S_SSH_SCP_ARGS_ERROR", "OUI-10241:The arguments ''-remoteShell/-remoteCopy'' are invalid since this is neither a cluster installation nor a clusterware installation. Click Ok to continue with a default secure shell or click cancel to exit installation."},

     {"S_DOC_COPY_ERROR", "OUI-10242:Unable to copy {0} -- Documentation folder from Shiphome to OracleHome as the it does not exist or it is not a directory. "},
     {"S_README_COPY_ERROR", "OUI-10243:Unable to copy {0} -- Releasenotes folder from ShipHome to OracleHome as the it does not exist or it is not a directory. "},
     {"S_ACCESS_COPY_ERROR", "OUI-10244:Unable to copy {0} -- Quick Install Guide folder from ShipHome to OracleHome as the it does not exist or it is not a directory. "},

     {"S_CLUSTER_PROGRESS_COPY_MESSAGE", "copying files on remote node(s) ''{0}''"},
     {"S_CLUSTER_PROGRESS_DIR_MESSAGE", "creating directories on remote node(s) ''{0}''"},
     {"S_CLUSTER_PROGRESS_REM_MESSAGE", "removing files on remote node(s) ''{0}''"},
     {"S_CLUSTER_PROGRESS_MOVE_MESSAGE", "moving files on remote node(s) ''{0}''"},

     {"S_BEGIN_CLUSTER_DEINSTALL",   "Starting Deinstall on nodes ''{0}'' "},
     {"S_BEGIN_CLUSTER_INSTALL",   "Starting Install on nodes ''{0}'' "},

     {"S_IOEXCEPTION_DURING_CLUSTER_OPERATION", "Encountered IO Exception while performing remote cluster operation. Manually copy the files to the remote nodes."},
     {"S_CANCELEXCEPTION_DURING_CLUSTER_OPERATION", "Encountered Cancel Exception while performing remote cluster operation. Manually copy the files to the remote nodes."},

     {"OUI-35206",   "Encountered Cancel Exception while performing remote cluster operation for the component ''{0}''."},

     {"S_CNFEXCEPTION_DURING_CLUSTER_OPERATION", "Encountered Class Not Found Exception while performing remote cluster operation. Manually copy the files to the remote nodes."},
     {"S_ILLEGALACCESSEXCEPTION_DURING_CLUSTER_OPERATION", "Encountered Illegal Access Exception while performing remote cluster operation. Manually copy the files to the remote nodes."},
     {"S_INSTANTIATEEXCEPTION_DURING_CLUSTER_OPERATION", "Encountered Instantiate Exception while performing remote cluster operation. Manually copy the files to the remote nodes."},

    {"S_CLUSTER_COPY_FILE", "Copying ''{0}'' to cluster nodes ''{1}''"},
    {"S_CLUSTER_REMOVE_FILE", "Removing ''{0}'' on cluster nodes ''{1}''"},
    {"S_CLUSTER_MOVE_FILE", "Moving ''{0}'' to ''{1}'' on cluster nodes ''{3}''"},
    {"S_CLUSTER_CREATE_DIR", "Creating ''{0}'' on cluster nodes ''{1}''"},
    {"S_CLUSTER_DELETE_DIR", "Deleting ''{0}'' on cluster nodes ''{1}''"},

    {"S_REMOTE_SHELL_EXCEPTION", "Cluster Node ''{0}'' cannot be reached using remote shell."},

    {"S_COPY_ACTION_FAILURE", "Remote Copy was unsuccessful. Copy the files listed in ''{0}'' manually to the remote node ''{1}''. [{2}]"},

    {"S_CREATE_DIR_ACTION_FAILURE", "Remote Directory creation was unsuccessful. Create the directories listed in {0} manually in the remote node {1}.[{2}]"},
    {"S_REMOVE_ACTION_FAILURE", "Remote file removal was unsuccessful. Remove the files listed in file {0} manually from the remote node {1}.[{2}]"},
    {"S_MOVE_ACTION_FAILURE", "Remote move operation was unsuccessful. Move file ''{0}'' to ''{1}'' manually on the remote node ''{1}''.[{2}]"},

    {"S_REMOVE_LISTED_FILES_EXCEPTION", "Exception occured while removing the list of files from remote node"},
    {"S_CREATE_LISTED_DIRS_EXCEPTION", "Exception occured while creating the list of directories in remote node"},
    {"S_COPY_LISTED_FILES_EXCEPTION", "Exception occured while copying the list of files to remote node"},
    {"OUI-35019", "Exception occured while copying registry key to the remote nodes. Copy registry key ''{0}'' with value ''{1}'' to the remote cluster nodes ''{2}''. [{3}]"},
    {"OUI-35020", "Exception occured while creating registry key in the remote nodes. Create registry key ''{0}'' with value ''{1}'' in the remote cluster nodes ''{2}''. [{3}]"},
    {"OUI-35021", "Exception occured while deleting registry key from the remote nodes. Delete registry subkey ''{1}'' under key ''{0}'' from the remote cluster nodes ''{2}''. [{3}]"},
    {"OUI-35022", "Exception occured while setting data in registry key in the remote nodes. Set the following data in registry key ''{0}'' with value ''{1}'' : ''{2}''  in the remote cluster nodes ''{3}''. [{4}]"},
    {"OUI-35023", "Exception occured while deleting data in registry key in the remote nodes. Unset the data in registry key ''{0}'' with value ''{1}'' in the remote cluster nodes ''{2}''. [{3}]"},

    {"OUI-35079", "Exception occured while checking existence of registry key in the remote nodes. Check for registry key ''{0}'' in the remote cluster nodes ''{1}''. [{2}]"},


    {"OUI-35018", "Exception while creating ClusterWindows object. [{0}]"},
    {"OUI-35071", "Exception occured while getting data in registry key in the remote nodes. Could not get the data in registry key ''{0}'' with value ''{1}'' in the remote cluster node ''{2}''. [{3}]"},
    {"OUI-35072", "Exception occured while creating service in the remote nodes. Could not create the service ''{1}'' for the executable ''{0}'' value in the remote cluster nodes ''{2}''. [{3}]"},
    {"OUI-35075", "Exception occured while deleting service in the remote nodes. Could not delete the service ''{0}'' in the remote cluster nodes ''{1}''. [{2}]"},
    {"OUI-35073", "Exception occured while starting service in the remote nodes. Could not start the service ''{0}'' in the remote cluster nodes ''{1}''. [{2}]"},
    {"OUI-35074", "Exception occured while stopping service in the remote nodes. Could not stop the service ''{0}'' in the remote cluster nodes ''{1}''. [{2}]"},
    {"OUI-35076", "Error in rebooting nodes ''{0}''. [{1}]"},
    {"OUI-35077", "Error in registering ocx ''{1}'' for working directory ''{2}'' on remote nodes ''{0}''. [{3}]"},
    {"OUI-35078", "Error in updating env on nodes ''{0}''. [{1}]"},

    {"OUI-25036", "Error in setting administrator permissions on nodes ''{0}'' for path ''{1}''. [{3}]"},
    {"OIIFW1200", "Set Permissions on Remote Nodes Failed"},
    {"OIIFW1201", "[{0}]. \n Choose OK to ignore this error and continue with the install. You will have to set Oracle Home permissions on remote node manually at the end of the install. \n Choose Cancel to exit the install. You will have to run configuration tools on the local node and perform an addNode to complete the installation on the remote nodes."},
    {"S_CLUSTER_REMOVE_HOMES", "Removing Cluster Oracle homes"},

    {"S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION", "Method {0} is valid only on {1} platforms and is not supported in the current platform."},

    {"S_OUICA_COMMAND_LOCATION", "The OUICA command is launched from {0}."},

    {"S_HOSTNAME_HINT", "Must be fully-qualified host name, e.g., ''myhost.example''."},
    {"S_HOSTNAME_PANEL_MULTIPLE_HOST_PROMPT", " Multiple network cards have been detected, each using a different host name. Select the default network card and specify the associated name for the local host for this installation. "},
    {"S_HOSTNAME_PANEL_SINGLE_HOST_PROMPT", "Specify the name for the local host for this installation"},
    {"S_HOSTNAME_ERROR_MULTIPLE_NIC", "Multiple network interface cards are found in the system, a valid host needs to be specified to continue the installation."},
    {"S_HOSTNAME_ERROR_EMPTY", "The host name specified is empty. Please specify a valid host name, e.g., ''myhost.example''."},
    {"S_HOSTNAME_ERROR_INVALID", "The host name specified is invalid. Please specify a valid hostname, e.g., ''myhost.example''."},
    {"S_HOSTNAME_WARNING_NON_FQDN", "The host name specified in not fully qualified (recomended), e.g., ''myhost.example''. Click ''OK'' to continue the installation anyways, or click ''Cancel'' to change the value."},
    {"S_HOSTNAME_ERROR_CANNOT_LOOKUP", "The host you specified cannot be reached. Please specify an active host."},
    {"S_HOSTNAME_TITLE", "Specify Local Host Name"},
    {"S_HOSTNAME_PANEL_TEXT_LABEL", "H&ost name: "},
    {"S_HOSTNAME_NICINFO_LABEL", "N&etwork Interface Information: "},

    {"S_SUPPRESS_WARNING", "Warning Suppressed :{0}"},
    {"OIIX1000", "{0}: {1}"},

    {"OUI-25000", "An error occured in initializing session context : {0}"},
    {"OUI-25001", "The command line arguments {0} are not valid options. Type ''{1} -help'' at the command line for instructions on appropriate command line usage."},
    {"OIIX2000", "Product-Specific Prerequisite Checks"},
    {"OUI-25002", "Some required prerequisite checks have failed. Please make sure the system meets all the requirements before install can proceed."},
    {"OUI-25003", "Some recommended prerequisite checks have failed. You might get errors during installation. Do you want to proceed? "},
    {"OUI-25004", "Prerequisites for this install could not be executed as one or more input files are missing. Please check if the prerequisite.properties file is available in {0}"},
    {"OUI-25005", "Prerequisites for this install could not be executed due to an internal error [{0}]. Please contact Oracle Support"},
    {"OUI-25006", "No prerequisite checks specified for this installation."},
    {"OUI-25007", "No Log location specified for prerequisite checks, using default log location:{0}"},
    {"OUI-25008", "An error occured in initializing the application [{0}]"},
    {"OUI-25009", "A required file ''{0}'' could not be located. Please contact Oracle Support"},
    {"OUI-25010", "Remote ''{0}'' failed on nodes: ''{1}''. Refer to ''{2}'' for details."},
    {"OUI-25013", "No service name specified for remote command"},
    {"OUI-25015", "No command or node name specified for remote command"},


    {"S_FASTCOPY_PROGRESS", "Extracting files to ''{0}''."},
    {"S_FASTCOPY_MODE", "Install mode is fastcopy mode for component ''{0}'' with Install type ''{1}''." },

    {"S_FASTCOPY_FILE_USED",  "Performing fastcopy operations based on the information in the file ''{0}''."},


     {"OUI-6003", "The XML structure of the ''{0}'' file is incorrect. Check the file''s structure to make sure it is valid; otherwise, the file will be ignored."},
     {"OUI-6004", "The ''shiphomeproperties.xml'' file is missing from shiphome location ''{0}.'' Add this file to the ''Disk1/stage'' directory of the shiphome."},
     {"OIIFW1001", "The ''oraclehomeproperties.xml'' file is missing from the selected Oracle home ''{0}''. This file will be created by copying and renaming the following file from the shiphome: ''{1}''."},
    {"OUI-6000", "Invalid XML file structure. Missing tag <ARU_ID>. ARU ID of the Oracle home will be set to 0."},
    {"OUI-6005", "Ignoring the update of ARUID ''( {0} )'' to OracleHome ''{1}'' as the ARUID mentioned in the shiphome and the ARUID of the OracleHome does not match. "},
    {"OUI-27006", "Could not find <GUID> tag in oraclehomeproperties.xml."},
    {"OUI-6001", "Invalid XML file structure. Missing tag <ARU_ID_DESCRIPTION>. Description of the ARU ID will be set to an empty string."},
    {"OUI-6002", "Oracle home ''{0}'' seems to be of old format. Missing ''oraclehomeproperties.xml'' in ''inventory/ContentsXML'' directory of the Oracle home."},

     {"OUI-35033","Node ''{0}'' did not participate in the remote operation."},

    {"OUI-35034", "Null input parameters passed while copying logs to remote nodes."},

    {"OUI-35001", "Some or all of the nodes to be queried are down."},
    {"OUI-35002", "User equivalence does not exist between all or some of the nodes."},

    {"OUI-35003", "Error while copying directory {0} with exclude file list ''{1}'' to nodes ''{2}''. [{3}]"},
    {"OUI-35004", "Error while copying files inside directory ''{1}'' based on listed file ''{2}'' to nodes ''{0}''. [{3}]"},
    {"OUI-35005", "Error while copying files inside directory ''{0}'' based on listed file ''{1}'' to nodes ''{2}''. [{3}]"},

    {"OUI-35016", "Error while copying files inside directory ''{0}'' based on listed file ''{1}'' with excludeListFile ''{2}'' to nodes ''{3}''. [{4}]"},
    {"OUI-35015", "Error while copying files to node ''{0}'' inside directory ''{1}'' based on listed file ''{2}'' with excludeListFile ''{3}''. [{4}]"},
    {"OUI-35006", "Error in copying file ''{0}'' present inside directory ''{1}'' on nodes ''{2}''. [{3}]"},
    {"OUI-35007", "Error while creating path ''{0}'' inside directory ''{1}'' on nodes ''{2}''. [{3}]"},

    {"OUI-35008", "Error while creating directories inside directory ''{2}'' based on listed file ''{1}'' to node ''{0}''. [{3}]"},

    {"OUI-35011", "Error while creating directories inside directory ''{1}'' based on listed file ''{0}''. [{3}]"},
    {"OUI-35012", "Error while removing directories based on listed file ''{1}'' from node ''{0}''. [[2}]"},
    {"OUI-35010", "Error in checking status of file ''{1}'' on node ''{0}'' . [{2}]"},
    {"OUI-35013", "Error in checking free space on path ''{1}'' on node ''{0}'' ."},
    {"OUI-35014", "Error in checking if directory ''{1}'' is writable on node ''{0}'' . [{2}]"},
    {"OUI-35017", "Error in removing files based on listed file ''{1}'' on node ''{0}''. [{2}]"},
    {"OUI-35085", "Error in removing files based on listed file ''{1}'' on nodes ''{0}''. "},
    {"OUI-35205", "Error in removing the following files on node ''{0}''.\n ''{1}''"},
    {"OUI-35024", "Error in copying file from source location ''{0}'' to destination ''{2}'' on node ''{1}''. [{3}]"},
    {"OIIPG-35035", "Calling SRVM transferDirToNodes(nodeNames=''{2}'', pathname=''{0}'', excludeListFile=''{1}'')."},
    {"OIIPG-35036", "Done Calling SRVM transferDirToNodes()."},
    {"OIIPG-35037", "Calling SRVM transferListedFilesToNode(nodeName=''{0}'', baseDir=''{1}'', copyListFile=''{2}'')."},
    {"OIIPG-35038", "Done Calling SRVM transferListedFilesToNode()."},
    {"OIIPG-35039", "Calling SRVM transferListedDirsToNode(nodeName=''{0}'', baseDir=''{1}'', copyListFile=''{2}'', excludeListFile=''{3}'')."},
    {"OIIPG-35040", "Done Calling SRVM transferListedDirsToNode()."},
    {"OIIPG-35041", "Calling SRVM transferListedDirsToNodes(nodeNames=''{3}'', baseDir=''{0}'', copyListFile=''{1}'', excludeListFile=''{2}'')."},
    {"OIIPG-35042", "Done Calling SRVM transferListedDirsToNodes()."},
    {"OIIPG-35043", "Calling SRVM transferListedFilesToNodes(nodeNames=''{2}'', baseDir=''{0}'', copyListFile=''{1}'')."},
    {"OIIPG-35044", "Done Calling SRVM transferListedFilesToNodes()."},
    {"OIIPG-35045", "Calling SRVM copyFileToNode(sourcePath=''{0}'', nodeName=''{1}'', destinationPath=''{2}'')."},
    {"OIIPG-35046", "Done Calling SRVM copyFileToNode()."},
    {"OIIPG-35047", "Calling SRVM transferFileToNodes(nodeNames=''{2}'', sourceFile=''{0}'', baseDir=''{1}'')."},
    {"OIIPG-35048", "Done Calling SRVM transferFileToNodes()."},
    {"OIIPG-35049", "Calling SRVM createPathInNodes(nodeNames=''{2}'', pathName=''{0}'', baseDir=''{1}'')."},
    {"OIIPG-35050", "Done Calling SRVM createPathInNodes()."},
    {"OIIPG-35051", "Calling SRVM createListedDirsOnNode(nodeName=''{0}'', createListFile=''{1}'', baseDir=''{2}'')."},
    {"OIIPG-35052", "Done Calling SRVM createListedDirsOnNode()."},

    {"OIIPG-35065", "Calling SRVM createListedDirsOnNodes(nodeNames=''{2}'', createListFile=''{0}'', baseDir=''{1}'')."},
    {"OIIPG-35066", "Done Calling SRVM createListedDirsOnNodes()."},
    {"OIIPG-35067", "Calling SRVM removeListedFilesFromNode(nodeName=''{0}'', removeListFile=''{1}'')."},
    {"OIIPG-35068", "Done Calling SRVM removeListedFilesFromNode()."},
    {"OIIPG-35055", "Calling SRVM removeListedDirsFromNode(nodeName=''{0}'', removeListFile=''{1}'')."},
    {"OIIPG-35056", "Done Calling SRVM removeListedDirsFromNode()."},
    {"OIIPG-35057", "Calling SRVM removeListedDirsFromNodes(nodeNames=''{1}'', removeListFile=''{0}'')."},
    {"OIIPG-35058", "Done Calling SRVM removeListedDirsFromNodes()."},
    {"OIIPG-35059", "Calling SRVM isExists(nodeName=''{0}'', fileName=''{1}'')."},
    {"OIIPG-35060", "Done Calling SRVM isExists()."},

    {"OIIPG-35061", "Calling SRVM getFreeSpaceOnNode(nodeName=''{0}'', path=''{1}'')."},
    {"OIIPG-35062", "Done Calling SRVM getFreeSpaceOnNode()."},
    {"OIIPG-35063", "Calling SRVM isDirWritable(nodeName=''{0}'', dir=''{1}'')."},
    {"OIIPG-35064", "Done Calling SRVM isDirWritable()."},

    {"OIIPG-1009", "Calling SRVM createDirToNodes(nodeNames=''{1}'', pathname=''{0}'')."},
    {"OIIPG-1010", "Done Calling SRVM createDirToNodes()."},
    {"OUI-35110", "Error in copying directory ''{0}'' to nodes ''{1}''. [{2}]"},

    {"OIIPG-1011",   "Calling SRVM removeFileOnNodes(nodeNames=''{1}'', file=''{0}''). "},
    {"OIIPG-1006",   "Done Calling SRVM removeFileOnNodes()."},
    {"OUI-35111",   "Error in removing file ''{1}'' on nodes ''{0}''. [{2}]"},
    {"OIIPG-1003",  "Calling SRVM removeDirOnNodes(nodeNames=''{1}'', file=''{0}''). "},
    {"OIIPG-1002",  "Done Calling SRVM removeDirOnNodes()."},
    {"OUI-35113",  "Error in removing dir ''{1}'' on nodes ''{0}''. [{2}]"},
     {"OUI-35084",  "Error in removing oraInventory directory ''{1}'' on node ''{0}''. For details pls. refer to installation logs."},

    {"OIIPG-1008",  "Calling SRVM createDirToNode(nodeName=''{1}'', pathname=''{0}'')."},
    {"OIIPG-1007",  "Done Calling SRVM createDirToNode()."},
    {"OUI-35115",   "Error in copying directory ''{0}'' to node ''{1}''. [{2}]"},

    {"OIIPG-1004",   "Calling SRVM removeFileOnNode(nodeName=''{1}'', file=''{0}''). "},
    {"OIIPG-1005",   "Done Calling SRVM removeFileOnNode()."},
    {"OUI-35112",   "Error in removing file ''{1}'' on node ''{0}''. [{2}]"},

    {"OIIPG-1001",  "Calling SRVM removeDirOnNode(nodeName=''{1}'', file=''{0}''). "},
    {"OIIPG-1000",  "Done Calling SRVM removeDirOnNode()."},

    {"OIIPG-1012",  "Calling SRVM API transferFileFromNode(sourceNode=''{0}'', sourceFile=''{1}'', destFile=''{2}''). "},
    {"OIIPG-1013",  "Done Calling SRVM API transferFileFromNode()."},
    {"OUI-35081", "Error in transferring file ''{1}'' from node ''{0}'' to file ''{2}'' on local node.  [{3}]"},
    {"OIIPG-1016",  "Calling SRVM API removeDirectoryFromNode(Node=''{0}'', dir=''{1}''). "},
    {"OIIPG-1017",  "Done Calling SRVM API removeDirectoryFromNode()."},

    {"OUI-35083",  "Error in removing directory ''{1}'' on node ''{0}''.  [{2}]"},
    {"OUI-35114",  "Error in removing dir ''{0}'' on node ''{1}''. [{2}]"},

    {"OIIPG-1015",  "Calling SRVM API listDirectory(nodeName=''{0}'', dirName=''{1}''). "},
    {"OIIPG-1014",  "Done Calling SRVM API listDirectory()."},
    {"OUI-35082",  "Error in listing directory ''{1}'' from node ''{0}''.  [{2}]"},

    {"OUI-22015",  "The oracle home ''{0}'' is still attached to the central inventory on the local node. Please use deinstall mechanisms to delete this node."},

    {"OUI-22017", "The registry value ''{0}}'' could not be fetched on the local node."},
    {"OUI-22019", "Please specify a location where the inventory logs should be copied."},

    {"S_CLEANUP_DETACH_HOME_ON_LOCAL_NODE",  "Detach Oracle home ''{0}'' from the central inventory on the local node"},
    {"S_CLEANUP_DETACH_HOME_ON_LOCAL_NODE_SUMMARY_SUCCESS",  "Successfully detached Oracle home ''{0}'' from the central inventory on the local node."},
    {"S_CLEANUP_DETACH_HOME_ON_LOCAL_NODE_SUMMARY_FAILED",  "Failed to detach Oracle home ''{0}'' from the central inventory on the local node."},
    {"S_CLEANUP_DETACH_HOME_ON_REMOTE_NODES",  "Detach Oracle home ''{1}'' from the central inventory on the remote nodes ''{0}''"},
    {"S_CLEANUP_DETACH_HOME_ON_REMOTE_NODES_SUMMARY_SUCCESS",  "Successfully detached Oracle home ''{1}'' from the central inventory on the remote nodes ''{0}''."},
    {"S_CLEANUP_DETACH_HOME_ON_REMOTE_NODES_SUMMARY_FAILED",  "Failed to detach Oracle home ''{1}'' from the central inventory on the remote nodes ''{0}''."},
    {"S_CLEANUP_DELETING_DIRECTORY_ON_LOCAL_NODE",  "Delete directory ''{0}'' on the local node"},
    {"S_CLEANUP_DELETING_DIRECTORY_ON_LOCAL_NODE_SUMMARY_SUCCESS",  "Successfully deleted directory ''{0}'' on the local node."},
    {"S_CLEANUP_DELETING_DIRECTORY_ON_LOCAL_NODE_SUMMARY_FAILED",  "Failed to delete directory ''{0}'' on the local node."},
    {"S_CLEANUP_DELETING_DIRECTORY_ON_REMOTE_NODES",  "Delete directory ''{1}'' on the remote nodes ''{0}''"},
    {"S_CLEANUP_DELETING_DIRECTORY_ON_REMOTE_NODES_SUMMARY_SUCCESS",  "Successfully deleted directory ''{1}'' on the remote nodes ''{0}''."},
    {"S_CLEANUP_DELETING_DIRECTORY_ON_REMOTE_NODES_SUMMARY_FAILED",  "Failed to delete directory ''{1}'' on the remote nodes ''{0}''."},
    {"S_CLEANUP_DELETE_REGKEY_LOCAL",  "Delete Registry key ''{0}\\{1}'' on the local node"},
    {"S_CLEANUP_DELETE_REGKEY_LOCAL_SUMMARY_SUCCESS",  "Successfully deleted Registry key ''{0}\\{1}'' on the local node."},
    {"S_CLEANUP_DELETE_REGKEY_LOCAL_SUMMARY_FAILED",  "Failed to delete Registry key ''{0}\\{1}'' on the local node."},
    {"S_CLEANUP_DELETE_REGKEY_REMOTE",  "Delete Registry key ''{0}\\{1}'' on the remote nodes ''{2}''"},
    {"S_CLEANUP_DELETE_REGKEY_REMOTE_SUMMARY_SUCCESS",  "Successfully deleted Registry key ''{0}\\{1}'' on the remote nodes ''{2}''"},
    {"S_CLEANUP_DELETE_REGKEY_REMOTE_SUMMARY_FAILED",  "Failed to delete Registry key ''{0}\\{1}'' on the remote nodes ''{2}''."},

     {"S_OUI_CLEANUP_SUCCESS", "Cleanup was successful.\n"},
     {"S_OUI_CLEANUP_FAILURE", "Cleanup failed.\n"},
    {"S_SESSION_LOG_LOC_PROMPT", "You can find a log of this session at:\n''{0}''\n"},
     {"S_CLEANUP_MESSAGE_RESULT", "{0} : {1}"},
     {"S_CLEANUP_OPERATION_DONE", "Done\n"},
     {"S_CLEANUP_OPERATION_FAILED", "Failed <<<<\n"},
     {"S_CLEANUP_DELETE_ORAINST_ON_NODES", "\nRun ''{0}'' as root on node(s) ''{1}'' at the end of the session.\n"},
     {"S_CLEANUP_DELETE_ORAINST_ON_LOCALNODE", "\nRun ''{0}'' as root on the local node at the end of the session.\n"},
     {"S_CLEANUP_OPERATION_START", "Oracle Universal Installer clean START\n"},
     {"S_CLEANUP_OPERATION_END", "Oracle Universal Installer clean END\n"},

     {"S_CLEANUP_INVPTRLOC_ERROR", "Unable to read inventory pointer file: ''{0}''"},

     {"S_CLEANUP_FAILED_DELETE_FILE", "Failed to delete the file ''{0}''. The file is in use."},
     {"S_CLEANUP_FAILED_DELETE_DIRECTORY_IN_USE", "Failed to delete the directory ''{0}''. The directory is in use."},
    {"S_CLEANUP_FAILED_DELETE_DIRECTORY_NOT_EMPTY", "Failed to delete the directory ''{0}''. The directory is not empty."},

     {"S_PLAT_NOT_SUPPORTED", "The platform {0} is not supported for the API call."},

    {"OUI-25025",  "This machine does not contain any Oracle software,language upgrade cannot be performed."},
    {"S_LANGADDON_CLEAN_MACHINE_ERROR",  "This machine does not contain any Oracle software,language upgrade cannot be performed."},

     {"OUI-25026",  "No Oracle home exists with the name specified at the specified location, please specify a valid home name and corresponding home location."},
    {"OUI-25027",             "The Oracle Home you have specified does not have a top-level component. For adding languages, the selected Oracle Home must have at least one top-level component. Please specify a Oracle home containing at least one top-level component."},

     {"OUI-25038",             "The Oracle Home you have selected does not have any top-level components common with the CD you are using for the adding languages. For adding languages, the selected Oracle Home and the CD must have at least one top-level component in common. Please use a proper combination of the Oracle home and the  installation CD."},
    {"OUI-25028",             "New languages cannot be added to the top-level components common to this CD and the Oracle home specified because there are no new languages available in the chosen CD for the top-level components common to this CD and the Oracle home specified."},
     {"OUI-25029",             "The following languages in the list of selected languages are invalid :"},
     {"OUI-25030",             "The list of available languages for the present combination of the installation CD and the Oracle Home selected are :"},
      {"OIIFP1000", "New Languages Added"},
      {"OIIFP1001", "Components Upgraded for Languages"},
      {"OIIFD1003", "#"},
      {"OIIFD1004", "Attribute"},
    {"OIIFD1005", "Value"},
     {"OIIFD1006", "Non Oracle Home Component"},
     {"OIIFP1008", "Please select the languages for which your products will be upgraded."},

    {"OIIFP1009", "Enter the full path of the file representing the product(s) you want to add languages to:"},

    {"OIIFP1010", "Select the name and full path of the home containing product(s) you want to add languages to:"},

     {"OUI-25032",  "There are no existing Oracle Homes on this machine,language upgradation cannot continue"},
     {"OUI-25033",  "All the Oracle homes on this machine are empty.Addition of language requires at least one non-empty home.Language upgradation cannot continue."},

     {"OUI-25031",  "The current install session has chosen to install new language(s) over an Oracle Home that is already patched.(Please click on 'Installed Products...' button to see details about components that have patches installed) .This may lead to some inconsistencies if the new language(s) requires some fixes contained in the patches. Fixes for the new language(s) can be obtained by installing the patchset in language addon mode after this installation is complete .You can either continue (and get fixes for the language(s) by upgrading languages from the patchset later) or stop and go back. Do you wish to continue?"},
     {"OUI-22001",  "A file system level problem was encountered while accessiong source location ''{0}''{1}."},
      {"OUI-22002",  "There was a problem in accessing the staging area. Please make sure the specified value for 'Source' is valid."},
       {"OUI-22003",             "There was a problem in accessing the staging area. Please make sure the specified value for 'Destination' or 'Oracle Home' is valid."},

     {"OIIFW1002",  "Error: Cluster checks failure"},
     {"OIIFW1003",  "Validating private node names..."},
     {"OIIFW1004",  "Validating virtual hostnames..."},
     {"OIIFW1005", "Validating nodes {0}..."},
     {"OIIFW1006", "Checking if nodes are alive..."},
     {"OIIFW1007", "Validating user equivalence..."},
     {"OIIFW1008", "Checking if Oracle home ''{0}'' is writable..."},
     {"OIIFW1010", "Checking if inventory is writable..."},
     {"OIIFW1009", "Checking if remote nodes are clean machines..."},
     {"OUI-25020", "The selected remote nodes ''{0}'' are not accessible."},
     {"OUI-25021", "The existing nodes ''{0}'' in the cluster are not accessible."},
     {"OUI-25022", "The selected remote nodes ''{0}'' are not a subset of nodes ''{1}'' in the cluster."},
     {"OUI-25023", "The local node is not selected for installing this product. Include the local node in the cluster list or perform the installation on the nodes on which the install is to be performed."},
     {"OUI-25024", "The local node ''{0}'' is included in the list of remote nodes ''{1}''. Local node should not be included in the remote nodes list."},

    {"OUI-35000", "Fatal cluster error encountered ({0}). Correct the problem and try the operation again."},
     {"OUI-35009", "Could not remove listed directories based on ''{0}'' from nodes ''{1}''. [{2}]"},

    {"OUI-35100", "''{0}'' is not a writable location."},
    {"OUI-35101", "''{1}'' is a writable location on node ''{0}''."},

     {"OUI-35102", "Result of permissions test on node ''{0}'':{1}"},
     {"OUI-35103", "The location ''{0}'' is shared on nodes ''{1}''."},
     {"OUI-35104", "Inventory is not setup on nodes ''{0}''."},
    {"OIIFW1011", "Status of node ''{0}'':"},
     {"OIIFW1012", "Node is okay"},
     {"OUI-35105", "The virtual host name ''{0}'' for node ''{1}'' is already in use."},
     {"OIIFW1013", "--------------------------------------------------------------------------"},
     {"OIIFW1014", "Status of nodes in the cluster:"},
     {"OIIFW1020", "Local node ''{0}'' is specified by the user."},
     {"OIIFW1021", "Local node ''{0}'' is derived from the cluster node list."},
     {"OIIFW1022", "The cluster node list ''{0}'' is derived from the clusterware stack."},
     {"OIIFW1023", "The cluster node list ''{0}'' is derived from the Oracle home properties."},
     {"OIIFW1024", "Local node ''{0}'' is derived from the clusterware stack."},
     {"OIIFW1025", "Local node ''{0}'' is derived from the Oracle home properties."},
     {"OIIFW1026", "Rolling upgrade is enabled for this product."},
     {"OIIFW1027", "The Oracle home ''{0}'' is located on a shared drive. Rolling upgrade is disabled for the product."},
     {"OIIFW1028", "Local only mode selected. No operations will be performed on remote nodes."},

     {"OIIFW1029", "Copying Oracle home ''{0}'' to remote nodes ''{1}''."},
     {"OIIFW1030", "Removing files in Oracle home ''{0}'' from remote nodes ''{1}''."},
     {"OIIFW1031", "Removing directories in Oracle home ''{0}'' from remote nodes ''{1}''."},
    {"OIIFW1032", "Transferring directories in Oracle home ''{0}'' to remote nodes ''{1}''."},
    {"OIIFW1033", "Copying files in Oracle home ''{0}'' to remote nodes ''{1}''."},
    {"OIIFW1034", "Copying inventory directory inside ''{0}'' to remote nodes ''{1}''."},

    {"OUI-25039", "Refer to ''{0}'' for details. Click ''Yes'' if you want to proceed with the operation. This may result in more errors if the problems are not resolved. Click ''No'' to proceed without performing any operations on the remote nodes. If you click no, you may perform  ''updateNodeList'' and ''addNode'' later to include the other nodes after resolving this problem.''updateNodeList'' is done by running ''runInstaller -updateNodeList'' giving the oracle home and the node names. ''addnode'' is run by running ''addNode.sh'' from inside the oracle home. Do you want to continue?"},

      {"OIIPG1112", "... (operation failed on more nodes)."},
      {"OIIPG1114", "... (more errors on this node)."},
      {"OIIPG1113", "Operations successful"},
    {"OIIFW1202", "Refer to ''{0}'' for details. You may fix the errors on the required remote nodes. Refer to the install guide for error recovery. Click ''Yes'' if you want to proceed. Click ''No'' to exit the install. Do you want to continue?"},

     {"OUI-5001", "The following errors encountered for the new nodes:\n{0}"},

     {"OIIFP1020", "The nodes names ''{0}'' are not unique. Make sure that the node names, private node names and virtual host names are unique."},
     {"OIIFP1021", "The private nodes names ''{0}'' are not unique. Make sure that the node names, private node names and virtual host names are unique."},
     {"OIIFP1022", "The virtual host names ''{0}'' are not unique. Make sure that the node names, private node names and virtual host names are unique."},

     {"OUI-5002", "The new nodes ''{0}'' have an incorrect format. Make sure that the names are not empty strings or a string of white spaces."},
     {"OUI-5003", "The new private node names ''{0}'' have an incorrect format. Make sure that the names are not empty strings or a string of white spaces."},
     {"OUI-5004", "The new virtual host names ''{0}'' have an incorrect format. Make sure that the names are not empty strings or a string of white spaces."},

     {"OUI-35080", "Hostname could not be obtained for node ''{0}'' ({1}). Make sure the node is a valid node."},
     {"OIIPG-1018", "Running command ''{0}'' on the nodes ''{1}''."},

     {"OUI-5006", "Error in copying cluster list file to central inventory; {0}"},
     {"OUI-5005", "Some components in the stage area have stage version less than {0}. Please ensure that all the components have their stage version greater than or equal to {0}"},

     // Messages for cluster env
    {"OIIFW1037", "Cluster nodes are not specified by the user. Defaulting to a single instance installation."},

    {"OIIFW1100", "Cluster system is assumed because the user has specified CLUSTER_NODES."},
    {"OIIFW1101", "Cluster system is detected by the clusterware."},
    {"OIIFW1102", "This is not a cluster system."},
    {"OIIFW1103", "Node selection page will be shown for a new home on the cluster system."},
    {"OIIFW1104", "Node selection page will be shown because a cluster install is detected on the selected home."},
    {"OIIFW1105", "Node selection page will be shown because the shiphome property requires the page to be shown for single instance installs on a cluster system. This is view only page and the user cannot choose to perform a cluster install on an existing single instance install."},
    {"OIIFW1106", "Node selection page will not be shown."},
    {"OIIFW1107", "Cluster install is not supported for the product. The cluster page will not be shown."},

    {"OIIPG1100", "The CRS clusterware location for ''{0} {1}'' is not found."},
    {"OIIPG1111", "The CRS clusterware location for ''{0} {1}'' is not found. However a cluster has been detected on the system. This may happen if the CRS home is not registered with the Oracle inventory. If you know the CRS location rerun OUI with '-crsLocation <CRRS home path>'."},
    {"OIIPG1109", "The CRS clusterware location as specified by user is ''{0}''."},
    {"OIIPG1101", "The CRS clusterware location for ''{0} {1}'' is ''{2}''."},
     {"OIIPG1110", "SRVM ClusterInfo.IsLocalOnly() called. Return value obtained is ''{0}''."},
	 {"OUI-25035", "Error thrown on calling SRVM ClusterInfo.IsLocalOnly(). (''{0}''.)"},

    {"OIIPG1102", "The CRS clusterware detection information is incorrect. Make sure that the property set to '{<CRS component internal name>, <minimum supported version>}."},
    {"OIIPG1103", "CRS clusterware not found. Defaulting to vendor clusterware."},
    {"OIIPG1104", "Cluster nodes cannot be retreived from the vendor clusterware ({0}). This system will not be considered as a vendor clusterware."},
    {"OIIPG1105", "CRS clusterware is not detected."},
    {"OIIPG1106", "CRS clusterware detected."},
    {"OIIPG1107", "Vendor clusterware is not detected."},
    {"OIIPG1108", "Vendor clusterware detected."}, 


     {"S_HELP_OPTION_LOCAL", "  -local  \n\tPerforms the operation on the local node irrespective of the cluster nodes specified."},
    {"S_HELP_OPTION_CFS", "  -cfs  \n\tIndicates that the Oracle home specified is on cluster file system (shared). This is mandatory when '-local' is specified so that Oracle Universal Installer can register the home appropriately into the inventory."},

     {"OUI-25037", "The Oracle home specified for clone, has some components installed with OUI version lesser than {0} and hence Configuration tools, if present, shall not be executed"},

     {"OIIC-22009",  "Please specify the value of ''{0}'' and press [Enter]. Individual array elements should be comma separated. Just press [Enter] in case you do not want to specify any value."},

    {"OIIC-22010", "Please specify the value of ''{0}'' and press [Enter]. Say ''true'' or ''false''."},
    {"OIIC-22011", "Please specify the value of ''{0}'' and press [Enter]. Just press [Enter] in case you do not want to specify any value."},
    {"OIIC-22012", "Should the inventories on the remote nodes which do not have homes attached be cleaned up? Type [yes] or [no] and press [Enter]."},
    {"OIIC-22013", "The central inventory on the local node does not have any home attached. Should the program cleaup the central inventory on the local node. Type [yes] or [no] and press [Enter]."},
    {"OIIC-22014", "The user has not specified the {0}."},
     {"OUI-20023", "The registry key ''{1}'' could not be deleted on node ''{0}''."},

     {" OUI-20025", "The directory ''{0}'' could not be deleted on the local node."},
    {"OUI-20024", "The directory ''{1}'' could not be deleted on the nodes ''{0}''."}


    ,{"S_ROOTSH_CHAININSTALL_WARNING_BEFORE",
               "Configuration scripts need to be run as root before installation can proceed. Leaving this window open, open another window and run the following scripts as root, then return to this window. "
             }
    ,{"S_ROOTSH_CHAININSTALL_WARNING_BEFORE_CLUSTER",
               "Configuration scripts need to be run as root on each cluster node that was selected for installation, before installation can proceed. Leaving this window open, open another window and run the following scripts as root, then return to this window. "
             }
    ,{"S_ROOTSH_CHAININSTALL_WARNING_AFTER",
               "Not all configuration scripts have been executed. Execution of these scripts is necessarry for configuring the system. If you skip the execution of the configuration tools, OUI will skip execution of the configuration assistants. In order to get the product to function properly, you will be required to execute the scripts and the configuration tools after exiting the OUI.\n\nDo you want to skip execution of the configuration scripts and continue with the installation? "
             }
    ,{"S_ROOTSH_CHAININSTALL_WARNING_AFTER_SILENT",
               "The following configuration scripts \n{0}\nneed to be executed as root for configuring the system. If you skip the execution of the configuration tools, the configuration will not be complete and the product won't function properly. In order to get the product to function properly, you will be required to execute the scripts and the configuration tools after exiting the OUI.\n "
             }
    ,{"S_ROOTSH_CHAININSTALL_WARNING_AFTER_SILENT_CLUSTER",
               "The following configuration scripts \n{0} \nneed to be executed as root in the nodes: {1}, for configuring the system(s). If you skip the execution of the configuration tools, the configuration will not be complete and the product won't function properly. In order to get the product to function properly, you will be required to execute the scripts and the configuration tools after exiting the OUI."
             }

    ,{"S_ROOTSH_CHAININSTALL_FILES_HEADER", "Scripts to be executed "
             }
    ,{"S_ROOTSH", "Execute Configuration scripts "
             }
    ,{"S_ROOTSH_CHAININSTALL_FILES_LABEL", "&Scripts to execute:"
             }
    ,{"S_RUNCONFIG_DESCRIPTION", "This tool is used to run configuration tools of your product(s) under a oracle home."}
    ,{"S_RUNCONFIG_USAGE_UNIX", "Usage: runConfig.sh  OPTION1=value1 OPTION2=value2 ...  "}
    ,{"S_RUNCONFIG_USAGE_WINDOWS", "Usage: runConfig.bat OPTION1=value1 OPTION2=value2 ...  "}
    ,{"S_RUNCONFIG_OPTION_REFERENCE", "Where OPTION1, OPTION2 are one of the following options."}
    ,{"S_RUNCONFIG_OPTIONS", "OPTIONS \n "}
    ,{"S_RUNCONFIG_ORACLE_HOME_OPTION", "ORACLE_HOME - Mandatory Option. This is absolute location of Oracle Home. All products/top-level componenets under this oracle home installed with 10.2 OUI or heigher is eligible for the ACTION. Products installed with OUI older than 10.2 OUI are not eligible for the ACTION."}
    ,{"S_RUNCONFIG_ACTION_OPTION", "ACTION - Mandatory option. This can have the values like: configure / clone / addnode / addlanguage / deconfigure / patchsetConfigure"}
    ,{"S_RUNCONFIG_MODE_OPTION", "MODE - Optional Option. This can have values like: perform / showStatus / listTools. If MODE is absent, the MODE has default value of \"listTools\". If the value is perform,  the ACTION is performed. If the value is showStatus, the status of last-perform of ACTION are shown to User. \n Example : "}
    ,{"S_RUNCONFIG_MODE_EXAMPLE", "  Tool1 - Optional    - Failed      \n  Tool2 - Recommended - Succeeded       \n  Tool3 - Optional    - Succeeded     \n If the value of MODE is listTools, list of recommended/optional/other tools for ACTION are shown. \n Example:     \n  Recommended Tools(1): Tool2       \n  Optional Tools (2) : Tool1, Tool3       \n  Other Tools(0): "}
    ,{"S_RUNCONFIG_COMPONENT_XML_OPTION_UNIX", "COMPONENT_XML - Optional Option. You can give the comma seperated list of Aggregate XMLs name from OH/inventory/ContentsXML/ComfigXML/ and only these XMLs and the dependees of these XMLs will be configured. If there is two components with same name in ORACLE_HOME, the one with latest version will be considered for ACTION. \n Example: "}
    ,{"S_RUNCONFIG_COMPONENT_XML_OPTION_WINDOWS", "COMPONENT_XML - Optional Option. You can give the comma seperated list of Aggregate XMLs name from OH\\inventory\\ContentsXML\\ComfigXML\\ and only these XMLs and the dependees  of these XMLs will be configured. If there is two components with same name in ORACLE_HOME, the one with latest version will be considered for ACTION. \n Example: "}
    ,{"S_RUNCONFIG_COMPONENT_XML_EXAMPLE", "COMPONENT_XML={oracle.server.10_2_0_0_0.xml, oracle.rdbms.sqlplus.isqlplus.10_2_0_0_0.xml}"}
    ,{"S_RUNCONFIG_OPTIONAL_CONFIG_TOOLS_UNIX", "OPTIONAL_CONFIG_TOOLS - Optional Option. You can give the comma seperated list of optional config tools to be executed by runConfig in the following format -\n\t\"{<componentID1>:<toolID1>,<componentID2>:<toolID2>}\"\n <toolID> is the external name of the Tool, specified as PlugIn id in the component Aggregate XML\n If this argument is not specified, the optional tools to be executed are those as calculated by Installer from response file during installation\n Example:\n OPTIONAL_CONFIG_TOOLS=\"{}\" - None of the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS=\"{ALL}\" - All the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS=\"{oracle.rdbms.sqlplus.isqlplus:iSQL*Plus_Configuration_Assistant,oracle.rdbms.sqlplus.isqlplus:Remove_iSQL*Plus_Service}\""}
    ,{"S_RUNCONFIG_OPTIONAL_CONFIG_TOOLS_WINDOWS", "OPTIONAL_CONFIG_TOOLS - Optional Option. You can give the comma seperated list of optional config tools to be executed by runConfig in the following format -\n\t{<componentID1>:<toolID1>,<componentID2>:<toolID2>}\n <toolID> is the external name of the Tool, specified as PlugIn id in the component Aggregate XML\n If this argument is not specified, the optional tools to be executed are those as calculated by Installer from response file during installation\n Example:\n OPTIONAL_CONFIG_TOOLS={} - None of the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS={ALL} - All the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS={oracle.rdbms.sqlplus.isqlplus:iSQL*Plus_Configuration_Assistant,oracle.rdbms.sqlplus.isqlplus:Remove_iSQL*Plus_Service}"}
    ,{"S_RUNCONFIG_EXAMPLE1_UNIX", "Example 1:        \n  To do configuration of products under Dir1/OH1:        \n  runConfig.sh ORACLE_HOME=/Dir1/OH1 ACTION=configure MODE=perform     "}
    ,{"S_RUNCONFIG_EXAMPLE1_WINDOWS", "Example 1:        \n  To do configuration of products under Dir1\\OH1:        \n  runConfig.bat ORACLE_HOME=\\Dir1\\OH1 ACTION=configure MODE=perform     "}
    ,{"S_RUNCONFIG_EXAMPLE2_UNIX", "Example 2:        \n  To see status of configuration in Dir1/OH1:         \n   runConfig.sh ORACLE_HOME=Dir1/OH1/ ACTION=configure MODE=showStatus         \n  To see  the list of tools supposed to run or has run during configuration of Dir1/OH1/:    \n   runConfig.sh ORACLE_HOME=Dir1/OH1/ ACTION=configure MODE=listTools \n  OR \n   runConfig.sh ORACLE_HOME=/Dir1/OH1 ACTION=configure"}
    ,{"S_RUNCONFIG_EXAMPLE2_WINDOWS", "Example 2:        \n  To see status of configuration in Dir1\\OH1:         \n   runConfig.bat ORACLE_HOME=Dir1\\OH1\\ ACTION=configure MODE=showStatus         \n  To see  the list of tools supposed to run or has run during configuration of Dir1\\OH1\\:    \n   runConfig.bat ORACLE_HOME=Dir1\\OH1\\ ACTION=configure MODE=listTools \n  OR \n   runConfig.bat ORACLE_HOME=\\Dir1\\OH1 ACTION=configure"}
    ,{"S_RUNCONFIG_EXAMPLE3_UNIX", "Example 3:    \n  To do configuration of only oracle.rdbms.sqlplus.isqlplus:  \n       runConfig.sh ORACLE_HOME=Dir1/OH1/ ACTION=configure   COMPONENT_XML={oracle.rdbms.sqlplus.isqlplus.10_1_0_0_0.xml}"}
    ,{"S_RUNCONFIG_EXAMPLE3_WINDOWS", "Example 3:    \n  To do configuration of only oracle.rdbms.sqlplus.isqlplus:  \n       runConfig.bat ORACLE_HOME=Dir1\\OH1\\ ACTION=configure   COMPONENT_XML={oracle.rdbms.sqlplus.isqlplus.10_1_0_0_0.xml}"}
    ,{"S_RUNCONFIG_NO_HOME_SPECIFIED", "ORACLE_HOME is not specified. Try -help option for any help."}
    ,{"S_RUNCONFIG_NO_ACTION_SPECIFIED", "ACTION is not specified. Try -help option for any help."}
    ,{"S_RUNCONFIG_INVALID_ACTION_SPECIFIED", "Invalid Action Specified. Try -help option for any help."}
    ,{"S_RUNCONFIG_INVALID_ORAHOME", "Invalid OracleHome Location"}
    ,{"S_RUNCONFIG_COMPONENT_XML_WRONG_FORMAT", " value has wrong format. Try -help option for any help."}
    ,{"S_RUNCONFIG_OPTIONAL_CONFIG_TOOLS_UNIX", "OPTIONAL_CONFIG_TOOLS - Optional Option. You can give the comma seperated list of optional config tools to be executed by runConfig in the following format -\n\t\"{<componentID1>:<toolID1>,<componentID2>:<toolID2>}\"\n <toolID> is the external name of the Tool, specified as PlugIn id in the component Aggregate XML\n If this argument is not specified, the optional tools to be executed are those as calculated by Installer from response file during installation\n Example:\n OPTIONAL_CONFIG_TOOLS=\"{}\" - None of the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS=\"{ALL}\" - All the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS=\"{oracle.rdbms.sqlplus.isqlplus:iSQL*Plus_Configuration_Assistant,oracle.rdbms.sqlplus.isqlplus:Remove_iSQL*Plus_Service}\""}
    ,{"S_RUNCONFIG_OPTIONAL_CONFIG_TOOLS_WINDOWS", "OPTIONAL_CONFIG_TOOLS - Optional Option. You can give the comma seperated list of optional config tools to be executed by runConfig in the following format -\n\t{<componentID1>:<toolID1>,<componentID2>:<toolID2>}\n <toolID> is the external name of the Tool, specified as PlugIn id in the component Aggregate XML\n If this argument is not specified, the optional tools to be executed are those as calculated by Installer from response file during installation\n Example:\n OPTIONAL_CONFIG_TOOLS={} - None of the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS={ALL} - All the optional tools will be performed\n OPTIONAL_CONFIG_TOOLS={oracle.rdbms.sqlplus.isqlplus:iSQL*Plus_Configuration_Assistant,oracle.rdbms.sqlplus.isqlplus:Remove_iSQL*Plus_Service}"}
    ,{"S_RUNCONFIG_INVALID_ARG_LIST", "Invalid argument list. Try -help option for any help.\n "}
    ,{"S_RUNCONFIG_HELP_UNIX", "-help - Optional Option. Use runConfig.sh -help for any help"}
    ,{"S_RUNCONFIG_HELP_WINDOWS", "-help - Optional Option. Use runConfig.bat -help for any help"}
    ,{"S_RUNCONFIG_RESPONSE_FILE_UNIX", "RESPONSE_FILE - Optional Option. This is the absolute location of the response file name to be used for overwriting some existing parameters. componentID|variable = value, pairs are to be  specified in this file per line per variable as: \n oracle.assistants.server|var1=true \n oracle.network.client|var2=orcl \n Example: \n RESPONSE_FILE=/scratch/rspfile.properties"}
    ,{"S_RUNCONFIG_RESPONSE_FILE_WINDOWS", "RESPONSE_FILE - Optional Option. This is the absolute location of the \n response file name to be used for overwriting some existing parameters. componentID|variable = value, pairs are to be  specified in this file per line per variable as: \n oracle.assistants.server|var1=true \n oracle.network.client|var2=orcl \n Example: \n RESPONSE_FILE=C:\\myfolder\\rspfile.properties"}
    ,{"S_RUNCONFIG_RERUN_OPTION", "RERUN - Optional Option. Possible values are: true / false. RERUN has a default value of false, meaning only failed tools or tools those are not run will be executed, succeeded tools, if any, will be skipped. RERUN=true will execute all the tools afresh, even succeeded tools are not skipped."}
    ,{"S_RUNCONFIG_ACTION_START_MESSAGE", " - mode is starting for action: "}
    ,{"S_RUNCONFIG_ACTION_END_MESSAGE", " - mode finished for action: "}
    ,{"S_RUNCONFIG_LOGFILE_MESSAGE", "You can see the log file: "}
    ,{"S_RUNCONFIG_INV_PTR_LOC", "INV_PTR_LOC - Optional Option. This is full path of oraInst.loc, for Unix only. To point to a different inventory location. The orainst.loc file contains: \n inventory_loc=<location of central inventory> \n inst_group=<> \n Example: INV_PTR_LOC=<absolute path of orainst.loc>"}
    ,{"S_RUNCONFIG_INVALID_OPTION_NOT_SUPPORTED", "options are not supported."}
    ,{"S_RUNCONFIG_TRY_HELP", "Try -help option for any help."}
    ,{"OUI-3478735-1", "Preparing to install"}
    ,{"OUI-3478735-2", "Please wait, this will take a moment."}
    ,{"S_CANCEL_ALL_EXIT_WARNING", "This will stop installation of all products and exit the Installer. Are you sure that you want to stop the installation and exit?"},

    {"S_ROOTSH_WARNING_AFTER",
                "Not all configuration scripts have been executed. Execution of these scripts is necessary for configuring the system. Do you want to continue with the installation? "
              }
    ,{"S_ROOTSH_WARNING_AFTER_SILENT",
               "The following configuration scripts \n{0}\nneed to be executed as root for configuring the system.\n "
             }
    ,{"S_ROOTSH_WARNING_AFTER_SILENT_CLUSTER",
               "The following configuration scripts \n{0} \nneed to be executed as root in the nodes: {1}, for configuring the system(s)."
             }
  };

    /**
     * ListResourceBundle calls this method when it first builds its lookup map, so the row order
     * decides which duplicate key wins.
     */
    public Object [][] getContents()  {
        // Returns the shared static array itself rather than a copy. A caller that writes into it
        // before the first lookup changes what the bundle serves. After the map is built, such
        // writes are no longer seen through getString.
        return contents;
    }
}  // end of OiirRuntimeRes class declaration
