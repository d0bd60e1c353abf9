/*
 * Names the backend steps of the assistant: each public constant pairs a key with the fully
 * qualified class that implements the step, and getString looks up display text for a key in the
 * backend string resource bundle. Step constructors pass one of these constants together with a
 * looked-up name to the Step superclass; for example, CopyJarStep passes COPY_JAR and
 * getString("COPY_JAR"). The bundle field is initialized when this class is first loaded, after
 * all the StepID constants above it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

import oracle.sysman.assistants.util.step.StepID;

/**
 * Holds only static members; nothing here creates instances or keeps per-run state.
 */
public class DBCAStepID
{
  // create template database or import template
  public static final StepID INSTANCE_CREATION =
    new StepID("INSTANCE_CREATION", "oracle.sysman.assistants.dbca.backend.InstanceStep");

  // create template database or import template -- OPS mode
  public static final StepID INSTANCE_CREATION_OPS =
    new StepID("INSTANCE_CREATION_OPS", "oracle.sysman.assistants.dbca.backend.InstanceStepOPS");

  // adds a single instance in OPS
  public static final StepID INSTANCE_ADDITION_OPS =
    new StepID("INSTANCE_ADDITION_OPS", "oracle.sysman.assistants.dbca.backend.AddInstanceStep");

  // deletes a single instance in OPS
  public static final StepID INSTANCE_DELETION_OPS =
    new StepID("INSTANCE_DELETION_OPS", "oracle.sysman.assistants.dbca.backend.DeleteInstanceStep");

  // post database creation
  public static final StepID POST_DB_CREATION =
    new StepID("POST_DB_CREATION", "oracle.sysman.assistants.dbca.backend.PostDBCreationStep");

  // post database configuration
  public static final StepID POST_DB_CONFIGURE =
    new StepID("POST_DB_CONFIGURE", "oracle.sysman.assistants.dbca.backend.PostDBConfigureStep");

  // pre database configuration
  public static final StepID PRE_DB_CONFIGURE =
    new StepID("PRE_DB_CONFIGURE", "oracle.sysman.assistants.dbca.backend.PreDBConfigureStep");

  // run custom scripts
  public static final StepID CUSTOM_SCRIPT =
    new StepID("CUSTOM_SCRIPT", "oracle.sysman.assistants.dbca.backend.CustomScriptStep");

  // database entry
  public static final StepID DB_ENTRY =
    new StepID("DB_ENTRY", "oracle.sysman.assistants.dbca.backend.DBEntryStep");

  // create database files
  public static final StepID DB_CREATE_FILES =
    new StepID("DB_CREATE_FILES", "oracle.sysman.assistants.dbca.backend.DBCreateFilesStep");

  // catalog.sql/catproc.sql
  public static final StepID DB_CATALOG =
    new StepID("DB_CATALOG", "oracle.sysman.assistants.dbca.backend.DBCatalogStep");

  // SQL*Plus help
  public static final StepID SQL_PLUS_HELP =
    new StepID("SQL_PLUS_HELP", "oracle.sysman.assistants.dbca.backend.SqlPlusHelpDBOptionStep");

  /**
   * Unlike the other IDs, this one names a class in the util.step.network package rather than
   * dbca.backend, so that class has to be found in that package.
   */
  public static final StepID CONFIGURE_SERVICES =
    new StepID("CONFIGURE_SERVICES", "oracle.sysman.assistants.util.step.network.ConfigureHAServicesStep");

  // data gathering
  public static final StepID CLONE_DATA_GATHERING =
    new StepID("CLONE_DATA_GATHERING", "oracle.sysman.assistants.dbca.backend.CloneDataGatheringStep");

  // data jarring
  public static final StepID CLONE_DATA_JARRING =
    new StepID("CLONE_DATA_JARRING", "oracle.sysman.assistants.dbca.backend.CloneDataJarringStep");

  // rman compression
  public static final StepID CLONE_RMAN_COMPRESSION =
    new StepID("CLONE_RMAN_COMPRESSION", "oracle.sysman.assistants.dbca.backend.CloneRmanCompressionStep");

  // unjarring
  public static final StepID CLONE_DB_CREATION_UNJAR =
    new StepID("CLONE_DB_CREATION_UNJAR", "oracle.sysman.assistants.dbca.backend.CloneDBUnjarringStep");

  // rman restore
  public static final StepID CLONE_DB_CREATION_RMAN_RESTORE =
    new StepID("CLONE_DB_CREATION_RMAN_RESTORE", "oracle.sysman.assistants.dbca.backend.CloneRmanRestoreStep");

  // Template Gen
  public static final StepID CLONE_TEMPLATE_GEN =
    new StepID("CLONE_TEMPLATE_GEN", "oracle.sysman.assistants.dbca.backend.CloneTemplateGenStep");

  // clone database setup
  public static final StepID CLONE_DB_CREATION_SETUP =
    new StepID("CLONE_DB_CREATION_SETUP", "oracle.sysman.assistants.dbca.backend.CloneDBSetupStep");

  // clone post create scripts
  public static final StepID CLONE_POST_CREATE_SCRIPTS =
    new StepID("CLONE_POST_CREATE_SCRIPTS", "oracle.sysman.assistants.dbca.backend.ClonePostCreateScripts");

  // clone database creation
  public static final StepID CLONE_DB_CREATION =
    new StepID("CLONE_DB_CREATION", "oracle.sysman.assistants.dbca.backend.CloneDBCreationStep");

  // generate template from existing database 
  public static final StepID GEN_TEMPLATE_FROM_DB =
    new StepID("GEN_TEMPLATE_FROM_DB", "oracle.sysman.assistants.dbca.backend.DatabaseAttributesStep");

  // shutdown the instance 
  public static final StepID SHUTDOWN_INSTANCE =
    new StepID("SHUTDOWN_INSTANCE", "oracle.sysman.assistants.dbca.backend.ShutdownInstanceStep");

  // delete datafiles
  public static final StepID DELETE_DATAFILES =
    new StepID("DELETE_DATAFILES", "oracle.sysman.assistants.dbca.backend.DeleteDatafilesStep");

  // delete datafiles -- OPS mode
  public static final StepID DELETE_DATAFILES_OPS =
    new StepID("DELETE_DATAFILES_OPS", "oracle.sysman.assistants.dbca.backend.DeleteDatafilesStepOPS");

  // lock/unlock all accounts
  public static final StepID ACCOUNT_LOCK =
    new StepID("ACCOUNT_LOCK", "oracle.sysman.assistants.dbca.backend.AccountLockStep");

  // character set
  public static final StepID CHARACTER_SET =
    new StepID("CHARACTER_SET", "oracle.sysman.assistants.dbca.backend.CharSetStep");

  /**
   * Identifies the step that copies the template manager's jar to the clone jar location.
   */
  public static final StepID COPY_JAR =
      new StepID("COPY_JAR", "oracle.sysman.assistants.dbca.backend.CopyJarStep");
  
  /**
   * Identifies the post instance management step, named with the same dbca.backend class pattern
   * as the others.
   */
  public static final StepID POST_INSTANCE_MGMT =
      new StepID("POST_INSTANCE_MGMT", "oracle.sysman.assistants.dbca.backend.PostInstanceMgmtStep");


  /**
   * Fetched once at class load from the backend resource; if this throws, the whole class fails to
   * initialize, and with it every StepID constant here.
   */
  private static ResourceBundle rbundle = BackendResource.getBackendResource().getStringResource();

  /**
   * Keys are resource names, not StepID keys, and the two can differ: CloneTemplateGenStep uses
   * CLONE_TEMPLATE_GEN but looks up CLONE_TEMPLATE_FILE_GEN. A key missing from the bundle makes
   * ResourceBundle.getString throw MissingResourceException, which aborts the calling step's
   * constructor.
   */
  public static String getString(String ID)
  {
    return rbundle.getString(ID);
  }
}
