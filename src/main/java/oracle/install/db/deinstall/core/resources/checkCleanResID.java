/*
 * Holds the English texts of the deinstall check and clean steps as a table of key and text pairs,
 * which the ListResourceBundle base class reads through getContents so that callers can fetch a
 * text by its key string. Banner texts mark the start and end of each operation. Texts that end in
 * ": " are labels that a value follows. Prompts ask for y or n or for a location. Numbered
 * placeholders such as {0} are left for the caller to fill, so their count and order must match
 * what each caller passes.
 */
package oracle.install.db.deinstall.core.resources;

import java.util.ListResourceBundle;

/**
 * Messages of the deinstall check (CheckInstall) and clean (CleanInstall) steps.
 */
public class checkCleanResID extends ListResourceBundle
{
   /**
    * Returns the shared static table itself, not a copy. The base class builds its key lookup from
    * this array.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a key followed by its text. Keys must stay unique: with a duplicate, only one of
    * the two texts can be reached by that key. By their wording, S_CLEAN_TEMPDIR takes the
    * directory as {0} and the node as {1}, and S_HOME_NOT_EXIST_IN_INVENTORY_MSG takes the home
    * kind, the home path and the inventory as {0}, {1} and {2}.
    */
   static final Object[][] contents =
   {
      {"S_CHECK_INSTALL_START_MSG", "######################### CHECK OPERATION START #########################"},
      {"S_CHECK_INSTALL_END_MSG", "######################### CHECK OPERATION END #########################"},
      {"S_CLEAN_INSTALL_START_MSG", "######################### CLEAN OPERATION START #########################"},
      {"S_CLEAN_INSTALL_END_MSG", "######################### CLEAN OPERATION END #########################"},
      {"S_CLEAN_INSTALL_SUCC_MSG", "The temporary install directories were cleaned up successfully."},
      {"S_CLEAN_TEMPDIR", "Removing the temporary directory \"{0}\" on node \"{1}\""},
      {"S_ORACLE_HOME_CHECK_MSG", "Oracle Home selected for de-install is: "},
      {"S_INVENTORY_LOC_CHECK_MSG", "Inventory Location where the Oracle home registered is: "},
      {"S_CLUSTERWARE_HOME_CHECK_MSG", "Oracle Clusterware Home is: "},
      {"S_CLUSTER_NODES_CHECK_MSG", "The cluster node(s) on which the Oracle home exists are: "},
      {"S_ORACLE_HOME_MSG", "Oracle Home: "},
      {"S_INVENTORY_LOC_MSG", "Inventory Location: "},
      {"S_CLUSTERWARE_HOME_MSG", "Oracle Clusterware Home: "},
      {"S_CLUSTER_NODES_MSG", "Cluster nodes: "},
      {"S_LOCAL_ONLY_MSG", "The de-install runs on the local node \"{0}\" only."},
      {"S_CLUSTER_NODES_DETECTED_MSG", "The nodes \"{0}\" are registered for the Oracle home \"{1}\" in the inventory. Enter y to use the nodes you gave, or n to exit: "},
      {"S_CLUSTERWARE_HOME_PROMPT_MSG", "Enter the location of the {0} home, or n to exit: "},
      {"S_HOME_NOT_EXIST_IN_INVENTORY_MSG", "The {0} home \"{1}\" is not registered in the inventory \"{2}\". Enter y to go on with it, or n to exit: "},
      {"S_HOMES_STILL_EXISTING_MSG", "Oracle homes that depend on the home \"{0}\" still exist. De-install them first."},
      {"S_HOME_PROMPT_MSG", "Enter the location of the {0} home to de-install, or n to exit: "},
      {"S_INVENTORY_PROMPT_MSG", "Enter the central inventory location of the Oracle home \"{0}\", or n to exit: "},
      {"S_SILENT_ORACLE_HOME", "ORACLE_HOME must be given in silent mode."},
      {"S_SILENT_CLUSTERWARE_HOME", "ORA_CRS_HOME must be given in silent mode."},
      {"S_SILENT_PRIV_HOME_EXIST", "Oracle database homes that use this Oracle Clusterware home still exist. De-install them before the Clusterware home."},
      {"S_SILENT_INVENTORY", "INVENTORY_LOCATION must be given in silent mode."},
      {"S_SILENT_CLUSTER_NODES", "CLUSTER_NODES must be given in silent mode."},
      {"S_SYS_PROP_OUI", "The system property oracle.installer.oui_loc (the installer location) is not set."},
      {"S_SYS_PROP_JRE", "The system property oracle.installer.jre_loc (the Java runtime location) is not set."},
   };
}
