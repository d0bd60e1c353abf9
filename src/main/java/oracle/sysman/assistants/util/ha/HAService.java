package oracle.sysman.assistants.util.ha;

import java.util.Vector;

import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;

/**
 * A high availability service of a cluster database: its name, the status of each instance of the
 * database for it (not used, preferred, available), its transparent application failover policy,
 * and the state an operation leaves it in (to create, to modify, to delete).
 */
public class HAService
{
  // status of an instance for the service
  public static final int NOT_USED = 0;
  public static final int PREFERRED = 1;
  public static final int AVAILABLE = 2;

  // transparent application failover
  public static final int TAF_NONE = 10;
  public static final int TAF_BASIC = 20;
  public static final int TAF_PRECONNECT = 30;

  // what an operation does with the service
  public static final int STATE_UNCHANGED = 100;
  public static final int STATE_CREATE = 200;
  public static final int STATE_MODIFY = 300;
  public static final int STATE_DELETE = 400;

  private String m_name;
  private String m_dbName;
  private String[] m_instances;
  private int[] m_status;
  private int m_taf = TAF_NONE;
  private int m_state = STATE_CREATE;

  /**
   * A new service that each instance prefers.
   */
  public HAService(String name, String dbName, String[] instances)
  {
    m_name = name;
    m_dbName = dbName;
    // A null list becomes an empty array, so the loops below and getString never meet a null
    // array.
    m_instances = (instances != null) ? instances : new String[0];
    m_status = new int[m_instances.length];
    // Every instance starts as PREFERRED; for three instances the statuses are {1, 1, 1}.
    for (int i = 0; i < m_status.length; i++)
      m_status[i] = PREFERRED;
  }

  public String getName()
  {
    return m_name;
  }

  public String getDBName()
  {
    return m_dbName;
  }

  public String[] getDBInstances()
  {
    return m_instances;
  }

  /**
   * The status of the instance for the service; NOT_USED for an instance the service doesn't know.
   */
  public int getInstanceStatus(String instance)
  {
    // Names match exactly and case-sensitively; when a name is listed twice, the first entry wins.
    for (int i = 0; i < m_instances.length; i++)
      if (m_instances[i].equals(instance))
        return m_status[i];
    return NOT_USED;
  }

  /**
   * Sets the status of the instance, adding the instance when the service doesn't know it.
   */
  public void setInstanceStatus(String instance, int status)
  {
    for (int i = 0; i < m_instances.length; i++)
    {
      if (m_instances[i].equals(instance))
      {
        m_status[i] = status;
        return;
      }
    }
    // An unknown instance is added at the end. Both arrays grow together, so m_instances[i] and
    // m_status[i] stay paired.
    String[] instances = new String[m_instances.length + 1];
    int[] statuses = new int[m_status.length + 1];
    System.arraycopy(m_instances, 0, instances, 0, m_instances.length);
    System.arraycopy(m_status, 0, statuses, 0, m_status.length);
    instances[m_instances.length] = instance;
    statuses[m_status.length] = status;
    m_instances = instances;
    m_status = statuses;
  }

  /**
   * Gives the instance of the old name the new name.
   */
  public void modifyInstanceName(String oldName, String newName)
  {
    // Renames every entry of the old name and keeps its status.
    for (int i = 0; i < m_instances.length; i++)
      if (m_instances[i].equals(oldName))
        m_instances[i] = newName;
  }

  /**
   * The instances of that status.
   */
  public String[] getInstances(int status)
  {
    // The instances come back in the order they are kept.
    Vector v = new Vector();
    for (int i = 0; i < m_instances.length; i++)
      if (m_status[i] == status)
        v.addElement(m_instances[i]);
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  public int getTAF()
  {
    return m_taf;
  }

  public void setTAF(int taf)
  {
    m_taf = taf;
  }

  public String getTAFString()
  {
    switch (m_taf)
    {
      case TAF_BASIC:
        return "BASIC";
      case TAF_PRECONNECT:
        return "PRECONNECT";
      default:
        return "NONE";
    }
  }

  public int getState()
  {
    return m_state;
  }

  public void setState(int state)
  {
    m_state = state;
  }

  /**
   * The service as the cluster registry keeps it: "TAF;inst1=status1,inst2=status2".
   */
  public String getString()
  {
    StringBuffer sb = new StringBuffer();
    // TAF is written as its number, not as getTAFString. For example, TAF_BASIC with inst1
    // preferred and inst2 available gives "20;inst1=1,inst2=2", and no instances gives "20;".
    sb.append(m_taf).append(';');
    for (int i = 0; i < m_instances.length; i++)
      sb.append(i > 0 ? "," : "").append(m_instances[i]).append('=').append(m_status[i]);
    return sb.toString();
  }

  /**
   * The service from the form getString writes; the service exists, so it is left unchanged.
   */
  public static HAService parse(String name, String dbName, String value) throws ServiceException
  {
    try
    {
      // A null value, or one without ';', throws here and ends as a ServiceException below.
      int semi = value.indexOf(';');
      HAService service = new HAService(name, dbName, new String[0]);
      service.m_taf = Integer.parseInt(value.substring(0, semi).trim());
      String rest = value.substring(semi + 1).trim();
      if (rest.length() > 0)
      {
        // Each entry goes through setInstanceStatus, so a repeated instance keeps the last status.
        // An entry without '=' or with a non-number status fails the parse.
        String[] entries = rest.split(",");
        for (int i = 0; i < entries.length; i++)
        {
          int eq = entries[i].indexOf('=');
          service.setInstanceStatus(entries[i].substring(0, eq), Integer.parseInt(entries[i].substring(eq + 1)));
        }
      }
      // Set last, because the constructor leaves STATE_CREATE.
      service.m_state = STATE_UNCHANGED;
      return service;
    }
    catch (RuntimeException e)
    {
      // Every runtime failure of the parse is reported the same way, with the name and raw value;
      // the cause is not kept.
      throw new ServiceException("Bad configuration of service " + name + ": " + value);
    }
  }

  /**
   * The services of the cluster database.
   */
  public static HAService[] loadServices(ClusterDatabaseUtils cdbUtils, String dbName) throws ServiceException
  {
    HAService[] services = cdbUtils.getHAServices();
    Trace.out(services.length + " services of " + dbName);
    return services;
  }

  public String toString()
  {
    return m_name;
  }
}
