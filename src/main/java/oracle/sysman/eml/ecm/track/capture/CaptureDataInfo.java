package oracle.sysman.eml.ecm.track.capture;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Initializes and stores the data used in the wizard's session.  It contains the
 *  method to retrieve different, relevant data sets from the database.
 *
 */
public class CaptureDataInfo
{
  //**********************************************************************************************
  // member variables
  //**********************************************************************************************

  /** Info associated with the snapshot being used to capture configuration data */
  private String       m_snapshotId;
  /**
   * Owner and description of the snapshot; reset sets the description to an empty string.
   */
  private String       m_snapshotOwner;
  private String       m_snapshotDescr;

  /** Info associated with the DTD job. */
  private String               m_jobDesc;
  /**
   * Set to the current time in the default time zone on every reset.
   */
  private Schedule             m_snapshotSchedule;

  /**
   * Holds display names; they are the keys of m_sources.
   */
  private Vector m_selectedTargets;

  /**
   * Maps display name to TargetInfo. It is sorted by display name, and a repeated display name
   * keeps only the last row read.
   */
  private TreeMap     m_sources = new TreeMap ();


  /** Holds the url string that the wizard should return to when finished. */
  private String               m_retURL = null;

  private Vector m_successTargets;
  private Vector m_failedTargets;
  private String m_targetType;



  /** Constructors. */
  public CaptureDataInfo ()
  {
    // The following code is just to make sure that all the m_xxx fields have a
    // non-null value so that there are no strange default display values on the GUI's.
    reset();    // initial population
  }


  /**
   * Clears the selection, the result lists, the description and the schedule. It leaves m_sources,
   * the snapshot id and the return URL as they are.
   */
  public void reset()
  {

    m_snapshotDescr = "";
    m_jobDesc = "";

    m_snapshotSchedule  = null;

    // Capacity 1 and increment 1, so the Vector grows one slot at a time.
    m_selectedTargets = new Vector (1, 1);

    m_successTargets = new Vector (1, 1);
    m_failedTargets = new Vector (1, 1);

    try
    {
        // Any failure while building the schedule is ignored and leaves the schedule null.
        m_snapshotSchedule = new Schedule(new Timestamp(Calendar.getInstance().getTime().getTime()), new TimeZoneInfo());
    }
    catch (Exception e){}
  }



  /**
   * Stores the given Vector itself, so later changes by the caller show up here.
   */
  public void setSelectedTargets(Vector vec)
  {
      m_selectedTargets = vec;
  }

  /**
   * An empty string, or one holding only ";", gives an empty selection, and empty segments are
   * skipped: "a;;b" gives [a, b].
   */
  public void setSelectedTargets(String targetList)
  {
      StringTokenizer st = new StringTokenizer(targetList, ";");
      Vector vec = new Vector();
      while (st.hasMoreElements())
      {
          vec.addElement(st.nextToken());
      }

      setSelectedTargets(vec);
  }



  public Vector getSelectedTargets()
  {
      return m_selectedTargets;
  }

  /**
   * Each selected name must be a key in m_sources; a missing key makes the lookup return null and
   * the next call fails with a NullPointerException.
   */
  public Target[] getSelectedDtdTargets()
  {
      return getSelectedDtdTargets(m_selectedTargets) ;
  }

  private Target[] getSelectedDtdTargets(Vector selectedTargets)
  {
      int numberOfTargets = selectedTargets.size();
      Target[] targets = new Target[numberOfTargets];
      for (int count = 0; count < numberOfTargets; count++)
      {
          Object key = selectedTargets.elementAt(count);
          TargetInfo target = (TargetInfo)m_sources.get(key);
          targets[count] = new Target(target.getTargetName(), target.getTargetType());
      }

      return targets;
  }


  public TreeMap getAvailableTargets (BajaContext bajaContext, String searchName)
  {
      return getAvailableTargets(bajaContext, null, searchName);
  }


    /**
     * Adds rows to m_sources without clearing it first, so targets from earlier calls or other
     * types stay in the map. Any database error is ignored and the map is returned as it was.
     */
    public TreeMap getAvailableTargets(BajaContext bajaContext, String searchTargetType, String searchName)
    {
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        String targetName = null;
        String targetDisplayName = null;
        String targetType = null;
        String sqlString = null;
        // The ConnectionService class is loaded once and then cached in a static field.
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,(connectionServiceClass == null?(connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
        // The statement keeps one placeholder for the type, plus a second one for the name only
        // when searchName is not null.
        sqlString = "select target_type, display_name, target_name  from mgmt_targets where target_type = ? ";

        if (searchName != null)
        {
            sqlString = sqlString + " AND  display_name like ? ";
        }

        sqlString = sqlString + "order by display_name ";

        try
        {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            // Without a connection the cached map is returned unchanged.
            if(conn == null)
                return m_sources;

            stmt = (OracleCallableStatement)conn.prepareCall(sqlString);
            stmt.clearParameters();

           if (searchTargetType == null)
           {
              // A null type defaults to "host" and is recorded in m_targetType.
              searchTargetType = "host"; // if shuttleTargetType is not set, then we are searching for hosts
           }


            m_targetType = searchTargetType;

           stmt.setString(1, searchTargetType);

           if(searchName != null)
           {
              // Wraps the text for a substring LIKE match, e.g. "db" becomes "%db%".
              String searchString = "%" + searchName + "%";
              stmt.setString(2, searchString);
           }

           stmt.execute();
           result = stmt.getResultSet();

           while(result.next())
           {

              targetType = result.getString(1);
              targetDisplayName = result.getString(2);
              targetName = result.getString(3);

              TargetInfo targetInfo = new TargetInfo();
              targetInfo.setTargetName(targetName);
              targetInfo.setDisplayTargetName(targetDisplayName);
              targetInfo.setTargetType(targetType);

              m_sources.put(targetDisplayName, targetInfo);
           }
        }
        catch(Exception exception)
        {
        }
        finally
        {
            // Runs on success, on error, and on the early return, so the connection and statement
            // are always closed.
            JDBCUtil.close(conn, stmt, result);
        }
        ;
        return m_sources;
    }



  /** Retrieves the known targets that are not selected yet.
   * @return Vector of TargetInfo
   * */
    public Vector getTargets()
    {
      // Returns the available targets minus the selected ones, in display-name order.
      Vector vec = new Vector(1,1);
      // Works on a shallow copy so the removals leave m_sources unchanged.
      TreeMap hash = (TreeMap)m_sources.clone();

      Enumeration enumeration = m_selectedTargets.elements();
      while(enumeration.hasMoreElements())
      {
          String selectedTarget = (String)enumeration.nextElement();
          hash.remove(selectedTarget);
      }

      if (hash != null)
      {
        vec = hashTableToVector(hash);
      }
      return vec;
     }


/**
 * Creates vector from a hashtable. The keys will not be part of the vector.
 */
  public static Vector hashTableToVector(TreeMap hash)
  {
    // Returns the TreeMap values in key order. A null map fails on the line that creates the
    // iterator, before the null check is reached.
    Vector vec = new Vector(1,1);
    Iterator ito = hash.values().iterator();
    if (hash != null)
          {
      while ( ito.hasNext() )
      {
        vec.addElement( ito.next() );
      }
    }
    return vec;
  }


  /** Sets the snapshot id.
   * @param value The snapshot id.
   */
  public void setSnapshotId(String value) {m_snapshotId = value;}


  /** Gets the snapshot id.
   * @return String
   */
  public String getSnapshotId() { return m_snapshotId; }


  /** Get the returnURL, i.e., the url string that the wizard should return to when finished.
   *
   * @return String
   */
  public String getReturnURL() { return m_retURL; }


  /**  Sets the returnURL, i.e., the url string that the wizard should return to when finished.
   * @param rURL The URL to return to when finished.
   */
  public void setReturnURL(String rURL) { m_retURL = rURL; }


  /** Get the target that were successfully set as recipients of the job.
   * @return Vector
   */
  public Vector getSuccessTargets() { return m_successTargets; }


  /** Get the target that were not be set as recipients of the job.
   * @return Vector
   */
  public Vector getFailedTargets() { return m_failedTargets; }


  // cached class lookup
  static Class connectionServiceClass;
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so failure shows up as an Error and is
   * not caught by handlers that only catch Exception.
   */
  static Class loadClass(String className)
{
    try {
        return Class.forName(className);
   }

    catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
    }
}
}
