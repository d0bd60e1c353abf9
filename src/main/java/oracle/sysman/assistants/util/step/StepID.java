/*
 * Keeps every step id in one static table as it is constructed, keyed by its name in upper case,
 * so that a name read elsewhere leads back to the same StepID and the class that implements it.
 * The constants below are all built when the class initializes, and that fills the table.
 * getStepID returns null for an unknown name or a null name. Lookup ignores case, but equals and
 * hashCode compare the exact name.
 */
package oracle.sysman.assistants.util.step;

import java.util.Hashtable;

/**
 * Identifies a step: a unique name and the class that implements it. Every id made is kept, so
 * getStepID finds it again by name.
 */
public class StepID
{
  /**
   * Has no initializer, so the first constructor call creates it. Static fields initialize in
   * textual order, and this one comes before the constants, so it is already null when the first
   * constant is built and is not reset afterwards.
   */
  private static Hashtable s_ids;

  /**
   * Every database option except ORD_INST is implemented by this one class, and only the id tells
   * those options apart.
   */
  private static final String OPTION_CLASS = "oracle.sysman.assistants.util.step.dboption.DBOptionStep";
  /**
   * Ends with a dot so that a simple class name can be appended to it, e.g. NETWORK_PKG +
   * "DirServiceStep".
   */
  private static final String NETWORK_PKG = "oracle.sysman.assistants.util.step.network.";

  // database options
  public static final StepID JSERVER = new StepID("JSERVER", OPTION_CLASS);
  public static final StepID ODM = new StepID("ODM", OPTION_CLASS);
  public static final StepID ORACLE_TEXT = new StepID("ORACLE_TEXT", OPTION_CLASS);
  public static final StepID XDB_PROTOCOLS = new StepID("XDB_PROTOCOLS", OPTION_CLASS);
  public static final StepID IMEDIA = new StepID("IMEDIA", OPTION_CLASS);
  public static final StepID CWMLITE = new StepID("CWMLITE", OPTION_CLASS);
  public static final StepID SPATIAL = new StepID("SPATIAL", OPTION_CLASS);
  public static final StepID ISEARCH = new StepID("ISEARCH", OPTION_CLASS);
  public static final StepID OMS = new StepID("OMS", OPTION_CLASS);
  public static final StepID SAMPLE_SCHEMA = new StepID("SAMPLE_SCHEMA", OPTION_CLASS);
  public static final StepID EM_REPOSITORY = new StepID("EM_REPOSITORY", OPTION_CLASS);
  public static final StepID NET_EXTENSIONS = new StepID("NET_EXTENSIONS", OPTION_CLASS);
  public static final StepID HTMLDB = new StepID("HTMLDB", OPTION_CLASS);
  public static final StepID ORD_INST =
    new StepID("ORD_INST", "oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep");

  // cluster, network and configuration steps shared by the assistants
  public static final StepID PARALLEL_SERVER = new StepID("PARALLEL_SERVER", NETWORK_PKG + "ParallelServerStep");
  public static final StepID CONFIGURE_SERVICES =
    new StepID("CONFIGURE_SERVICES", NETWORK_PKG + "ConfigureHAServicesStep");
  public static final StepID UPDATE_NET_FILES = new StepID("UPDATE_NET_FILES", NETWORK_PKG + "NetworkFilesStep");
  public static final StepID UPDATE_NET_FILES_OPS =
    new StepID("UPDATE_NET_FILES_OPS", NETWORK_PKG + "NetworkFilesStepOPS");
  public static final StepID DIR_SERVICE = new StepID("DIR_SERVICE", NETWORK_PKG + "DirServiceStep");
  public static final StepID OLS_OID_CONFIG = new StepID("OLS_OID_CONFIG", NETWORK_PKG + "OLSOIDConfigStep");
  public static final StepID ISEARCH_CONFIG = new StepID("ISEARCH_CONFIG", NETWORK_PKG + "ISearchConfigStep");
  public static final StepID EM_CONFIG = new StepID("EM_CONFIG", "oracle.sysman.assistants.util.em.EMConfigurationStep");

  private String m_id;
  private String m_className;

  public StepID(String id, String className)
  {
    m_id = id;
    m_className = className;
    if (s_ids == null)
      s_ids = new Hashtable();
    // A later id whose name differs only in case replaces the earlier one in the table. For
    // example, new StepID("Odm", c) makes getStepID("ODM") return the new id, yet that id is not
    // equal to ODM.
    s_ids.put(id.toUpperCase(), this);
  }

  /**
   * The id made under this name (in any case), or null.
   */
  public static StepID getStepID(String id)
  {
    if (id == null || s_ids == null)
      return null;
    // Upper-casing matches the key the constructor stored, so "odm" and "Odm" both find ODM.
    return (StepID) s_ids.get(id.toUpperCase());
  }

  public String getClassName()
  {
    return m_className;
  }

  public String toString()
  {
    return m_id;
  }

  public boolean equals(Object o)
  {
    // Only the name counts, compared exactly and with case, so two ids with the same name and
    // different class names are equal.
    return (o instanceof StepID) && ((StepID) o).m_id.equals(m_id);
  }

  public int hashCode()
  {
    // Uses the same field as equals, so equal ids hash alike.
    return m_id.hashCode();
  }
}
