package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepID;

/**
 * An option a database may be created with (Java, text search, the XML database, multimedia,
 * spatial data, the sample schemas ...): what it needs, what it creates, and how to find it in an
 * existing database.
 */
public interface DatabaseOption
{
  /**
   * The step ID that identifies this option.
   */
  public StepID getID();

  public String getName();

  /**
   * Whether the Oracle home has the option installed.
   */
  public boolean feasible(String oracleHome);

  /**
   * The options this one needs (they are selected with it).
   */
  public StepID[] getDependents();

  /**
   * The options that need this one.
   */
  public StepID[] getDependees();

  public boolean isStandardOption();

  /**
   * Set from outside, so isStandardOption gives what the caller last set, not a fixed property of
   * the option.
   */
  public void setAsStandardOption(boolean b);

  public boolean hasDedicatedUI();

  /**
   * Unlike hasDedicatedUI, this takes the context, so the answer may depend on the database being
   * created.
   */
  public boolean isCustomizable(StepContext context);

  /**
   * The component the user customizes the option with, or null.
   */
  public LWComponent getCustomContent(StepContext context);

  /**
   * Includes (or leaves out) the initialization parameters the option needs.
   */
  public void createInitParams(boolean bSelected, StepContext context);

  /**
   * Kept apart from hasOwnTablespace: an option may need a tablespace without having one of its
   * own.
   */
  public boolean needsTablespace();

  /**
   * Whether the option has a tablespace of its own (not SYSTEM or SYSAUX).
   */
  public boolean hasOwnTablespace();

  /**
   * The attributes of the option's own tablespace as a new database gets it (one datafile in the
   * database's datafile folder): a vbog.VbogTablespaceAttributes, or null when it has none.
   */
  public VboAttributesObject createDefaultTablespace();

  /**
   * The names a new database gives the option's own tablespace and its datafile; they matter when
   * hasOwnTablespace is true.
   */
  public String getDefaultTablespaceName();

  public String getDefaultDatafileName();

  /**
   * The query that gives the tablespace the option's schema uses in an existing database.
   */
  public String getTablespaceNameSQLQuery();

  /**
   * Whether the Oracle home has the option's tablespace ready to plug into a database made from a
   * seed.
   */
  public boolean isTransportable(String oracleHome);

  /**
   * The accounts the option needs a password for.
   */
  public String[] getReqdUsernames();

  /**
   * The accounts the option creates.
   */
  public String[] getCreatedUsernames();

  /**
   * Whether the database must be restarted after the option is installed.
   */
  public boolean bounceDBAfterInstall();

  /**
   * The query that counts the option in a database (release 8.1.5 and later).
   */
  public String generateDetectOption();

  /**
   * The same for releases before 8.1.5.
   */
  public String generateDetectOption0();
}
