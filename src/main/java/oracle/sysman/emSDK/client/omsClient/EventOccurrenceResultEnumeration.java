package oracle.sysman.emSDK.client.omsClient;

import java.util.NoSuchElementException;

import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;

/**
 * EventOccurrenceResultEnumeration generates EventOccurrenceInfo objects sequentially
 * from a cached result set of occurrence rows.
 */
public class EventOccurrenceResultEnumeration implements VxxAuxFinalizeable
{
  private VtxCachedResultSet m_rs;
  /**
   * Starts at -1 so the first call to nextElement reads row 0.
   */
  private int m_row = -1;
  private boolean m_released = false;
  private Client m_client = null;
  private VxxAuxFinalizeable m_f = null;

  /**
   * releases the cached occurrence summary on the backend
   */
  public void release()
  {
    // The released flag makes the backend release happen at most once, even when release is called
    // directly and later again from finalization.
    if (!m_released)
      Client.getBackendEventManager().releaseEventOccurrenceSummary(
          m_client.getSessionKey(), m_rs.getCachedResultSet());

    m_released = true;
  }

  protected void finalize()
  {
    // Finalization does not call the backend itself; it queues this object with VxxAuxFinalizer,
    // which later calls doFinalization and so release.
    if (!m_released)
    {
      VxxAuxFinalizer.addFinalizeable(this);
    }
  }

  /**
   * Releases array of occurrence instances
   */
  public void doFinalization()
  {
    release();
  }

  /**
   * Sets the next available finalizable object to use when releasing resources
   */
  public void setNextFinalizeable(VxxAuxFinalizeable f)
  {
    m_f = f;
  }

  /**
   * Gets next finalizable object for releasing resources
   */
  public VxxAuxFinalizeable getNextFinalizeable()
  {
    return m_f;
  }

  /**
   * Indicates whether this enumeration has another occurrence instance
   * 
   * @return boolean denoting if there is another occurrence instance to return
   */
  public boolean hasMoreElements()
  {
    // With 3 rows, rows 0 to 2 are returned; after row 2 is read m_row is 2 and 3 > 3 is false.
    if (m_rs.getNumRows() > m_row + 1) return true;

    return false;
  }

  /**
   * Returns next occurrence in enumeration as EventOccurrenceInfo
   * 
   * @return   next occurrence instance in this enumeration as EventOccurrenceInfo
   * 
   * @throws NoSuchElementException
   */
  public EventOccurrenceInfo nextElement() throws NoSuchElementException
  {
    if (!hasMoreElements()) throw new NoSuchElementException();

    m_row++;

    // The column order differs from the constructor argument order: 0 is the occurrence ID, 1 the
    // severity, 2 the name, 3 the target name, 4 the date, 5 the assignee, 6 the owner, 7 the
    // target type, 8 the object ID and 9 the time zone.
    String occurrenceId = m_rs.getItem(m_row, 0);
    String name = m_rs.getItem(m_row, 2);
    String targetName = m_rs.getItem(m_row, 3);
    String severity = m_rs.getItem(m_row, 1);
    String occurDate = m_rs.getItem(m_row, 4);
    String assignee = m_rs.getItem(m_row, 5);
    String owner = m_rs.getItem(m_row, 6);
    String targetType = m_rs.getItem(m_row, 7);
    String objectId = m_rs.getItem(m_row, 8);
    String timeZone = m_rs.getItem(m_row, 9);

    // Each numeric column must hold a valid integer string; otherwise Integer.parseInt throws
    // NumberFormatException after m_row has already moved past this row.
    return new EventOccurrenceInfo(Integer.parseInt(objectId), name, owner,
        targetName, targetType, Integer.parseInt(severity), occurDate,
        assignee, Integer.parseInt(occurrenceId), Integer.parseInt(timeZone));

  }

  /**
   * Constructor
   * 
   * @param rs    VtxCachedResultSet object containing the occurrence information for :
   *              Occurrence ID, Severity, Name, Target Name, Occurrence Date,
   *              Assignee, Owner, Target Type, Object ID and Time Zone
   * @param client Client
   */
  EventOccurrenceResultEnumeration(VtxCachedResultSet rs, Client client)
  {
    m_rs = rs;
    m_client = client;
  }
}
