package oracle.sysman.util.jdbc;

import java.sql.Connection;
import java.util.EventObject;

/**
 * An event that describes a connection state transition.  Currently
 * the connection event only describes connection opened and connection closing
 * events.
 *
 */
public class ConnectionEvent extends EventObject {

  /**
   * A constant describing a connection opened connection event
   */
  public final static int CONNECTION_OPENED = 0;
  /**
   * Fired before the connection is actually closed, so listeners can still use it.
   */
  public final static int CONNECTION_CLOSING = 1;

  /**
   * Default constructor requires some description for the event
   * @param c
   *    the connection involved with this event
   * @param id
   *    An id describing the type of event.
   */
  public ConnectionEvent(Connection c,
                         int id) {

    // The connection becomes the event source, and getConnection casts it back.
    super(c);
    m_id = id;
  }

  /**
   * Get the connection that created this event.
   * @return
   *   the connection that created this event
   */
  public Connection getConnection() {
    return (Connection) getSource();
  }


  /**
   * Get the id of the event.
   *
   * @return
   *    The id of the this event
   */
  public int getID() {
    return m_id;
  }

  /**
   * prints out the events's type\id and the source
   * @return
   *   the string representation of this event
   */
  public String toString() {
    String str = super.toString();
    str = str + "[id=" + m_id+"]";
    return str;
  }


  /**
   * Set in the constructor; the -1 initial value is never observable.
   */
  private int m_id = -1;
}
