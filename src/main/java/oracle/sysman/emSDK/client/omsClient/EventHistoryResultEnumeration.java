/*
 * Walks a cached result set of event history rows forward one row at a time, turning each row into
 * an EventHistoryInfo. release tells the backend event manager to free the server-side summary at
 * most once. If the enumeration is garbage-collected unreleased, finalize queues it with
 * VxxAuxFinalizer, which calls doFinalization and so release. The next-finalizeable link is stored
 * for that finalizer's use.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.util.NoSuchElementException;

import oracle.sysman.vtx.VtxCachedResultSet;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;

public class EventHistoryResultEnumeration implements VxxAuxFinalizeable
{
  private VtxCachedResultSet m_rs;

  /**
   * The cursor starts before the first row; nextElement advances it before reading.
   */
  private int                m_row      = -1;
  private boolean            m_released = false;
  private Client            m_client   = null;

  private VxxAuxFinalizeable m_f        = null;

  public void release()
  {
    if (!m_released)
    {
      Client c = m_client;
      Client.getBackendEventManager().releaseEventHistorySummary(m_client.getSessionKey(),m_rs.getCachedResultSet());
    }
    // The flag is set after the backend call, so later calls from user code or from the finalizer
    // skip the release.
    m_released = true;
  }

  protected void finalize()
  {
    if (!m_released)
      VxxAuxFinalizer.addFinalizeable(this);
  }

  public void doFinalization()
  {
    release();
  }

  public void setNextFinalizeable(VxxAuxFinalizeable f)
  {
    m_f = f;
  }

  public VxxAuxFinalizeable getNextFinalizeable()
  {
    return m_f;
  }

  public boolean hasMoreElements()
  {
    // A next row exists while the row count exceeds the next index; with 3 rows and m_row at 2, 3
    // > 3 is false.
    if (m_rs.getNumRows() > (m_row + 1))
      return true;
    else
      return false;
  }

  public EventHistoryInfo nextElement() throws NoSuchElementException
  {
    if (!hasMoreElements())
      throw new NoSuchElementException();

    m_row += 1;
    String[] str = new String[10];

    str[0] = m_rs.getItem(m_row, 0);
    str[1] = m_rs.getItem(m_row, 1);
    str[2] = m_rs.getItem(m_row, 2);
    str[3] = m_rs.getItem(m_row, 3);
    str[4] = m_rs.getItem(m_row, 4);
    str[5] = m_rs.getItem(m_row, 5);
    str[6] = m_rs.getItem(m_row, 6);
    str[7] = m_rs.getItem(m_row, 7);
    str[8] = m_rs.getItem(m_row, 8);
    str[9] = m_rs.getItem(m_row, 9);

    // Columns map as 9 object id, 1 name, 7 type, 2 target name, 3 target type, 4 severity, 5
    // date, 6 assignee, 0 occurrence id and 8 time zone. A non-numeric value in column 0, 4, 8 or
    // 9 throws NumberFormatException.
    EventHistoryInfo result = new EventHistoryInfo(Integer.parseInt(str[9]),str[1],str[7],str[2],str[3],
        Integer.parseInt(str[4]),str[5],str[6],Integer.parseInt(str[0]),Integer.parseInt(str[8]));
    return result;
  }

  EventHistoryResultEnumeration(VtxCachedResultSet crs, Client client)
  {
    m_rs = crs;
    m_client = client;
  }

}
