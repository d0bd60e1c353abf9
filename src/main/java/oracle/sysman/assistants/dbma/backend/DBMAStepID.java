/*
 * Defines the StepID constants for the migration steps, each pairing an identifier with the fully
 * qualified class name of its step, and looks up display strings for step names. The string bundle
 * is fetched from the BackendResource singleton when this class is initialised. The first use of
 * any constant or of getString therefore loads both backend resource bundles.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.step.StepID;

/**
 * This class defines the StepID constants that are used in DBMA modules.
 */
public class DBMAStepID {
    //--------------------
    // static variable
    //--------------------

    private static ResourceBundle s_rbundle =
        BackendResource.getBackendResource().getStringResource();

    //--------------------
    // public constants
    //--------------------

    public static final StepID BACKUP =
        new StepID("BACKUP",
                   "oracle.sysman.assistants.dbma.backend.BackupStep");

    /**
     * The pre- and post-migration ids name the PreMigration and PostMigration classes in this
     * package.
     */
    public static final StepID PRE_MIG =
        new StepID("PRE_MIG",
                   "oracle.sysman.assistants.dbma.backend.PreMigration");

    public static final StepID POST_MIG =
        new StepID("POST_MIG",
                   "oracle.sysman.assistants.dbma.backend.PostMigration");

    public static final StepID EM_REPOSITORY =
        new StepID("EM_REPOSITORY",
                   "oracle.sysman.assistants.dbma.backend.EMRepositoryStep");

    public static final StepID EM_CONFIGURATION =
        new StepID("EM_CONFIGURATION",
                   "oracle.sysman.assistants.dbma.backend.EMConfigStep");

    public static final StepID GENERATE_SUMMARY =
        new StepID("GENERATE_SUMMARY",
                   "oracle.sysman.assistants.dbma.backend.GenerateSummaryStep");
    /**
     * The custom script, restore, final and ASM upgrade ids also name classes in the backend
     * package.
     */
    public static final StepID CUSTOM_SCRIPT =
         new StepID("CUSTOM_SCRIPT",
                  "oracle.sysman.assistants.dbma.backend.CustomScriptStep");
    public static final StepID RESTORE_DATABASE_STEP =
         new StepID("RESTORE_DATABASE_STEP",
                  "oracle.sysman.assistants.dbma.backend.RestoreDatabaseStep");

    public static final StepID FINAL_STEP =
         new StepID("FINAL_STEP",
                  "oracle.sysman.assistants.dbma.backend.FinalStep");

    public static final StepID UPGRADE_ASM =
         new StepID("UPGRADE_ASM",
                  "oracle.sysman.assistants.dbma.backend.UpgradeASMStep");

    /*
     * HA package steps
     */
    public static final StepID HA_HALT_PACKS_STEP =
         new StepID("HA_HALT_PACKS_STEP",
                  "oracle.sysman.assistants.dbma.backend.ha.HAHaltRACGPacksStep");

    /**
     * Like HA_HALT_PACKS_STEP above, these HA ids name classes in the backend.ha subpackage.
     */
    public static final StepID HA_CREATE_DBAPPS =
         new StepID("HA_CREATE_DBAPPS",
                  "oracle.sysman.assistants.dbma.backend.ha.HADBAppsCreateStep");

    public static final StepID HA_NETWORK_UPDATE =
         new StepID("HA_NETWORK_UPDATE",
                  "oracle.sysman.assistants.dbma.backend.ha.HANetworkUpdateStep");

    public static final StepID HA_BOUNCE_DB_STEP =
         new StepID("HA_BOUNCE_DB_STEP",
                  "oracle.sysman.assistants.dbma.backend.ha.HABounceDatabaseStep");

    //--------------------
    // public methods
    //--------------------

    /**
     * Returns a string from the properties file.
     *
     * @param  stringName  key of the string
     * @return string value
     */
    public static String getString(String stringName) {
        // ResourceBundle.getString throws MissingResourceException for an unknown key, so a
        // misspelt key in a step constructor fails as soon as that step is built.
        return s_rbundle.getString(stringName);
    }
}
