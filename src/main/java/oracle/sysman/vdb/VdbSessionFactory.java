/*
 * Hands out database sessions for credentials and takes them back, keeping every handed-out
 * session in an id-keyed in-use table and idle ones in a free list. A request tries a shared
 * in-use session first (only when sharing is on and the session is not private), then a pooled
 * one, and only then makes a new session that track registers. Release runs the other way.
 * releaseToPool lowers the user count, defers a session whose cached result sets still read it
 * until releaseCRSSession, and then either pools it within the pool depth or closes it. Instance
 * methods that touch the lists are synchronized on the factory, while the ORB is static and shared
 * by all factories.
 */
package oracle.sysman.vdb;

import oracle.bali.share.sort.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargCredComparator;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoLooseName;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The SQL engine of the management server: it makes database sessions for credentials and keeps
 * them. Sessions in use are kept by id; with session sharing on, a request for credentials that
 * an open auto-commit session already has gets that session (its user count goes up). Released
 * sessions wait in a pool, at most the pool depth of them, for the next request with the same
 * credentials; others are closed. A factory made for the ORB registers the sessions it hands out
 * as CORBA objects, so clients in other processes can use them.
 */
public class VdbSessionFactory
{
  /**
   * The JDBC protocol of new connections, the driver type with its colon as the connect URL
   * takes it: "thin:" or "oci8:". The property oracle.sysman.vdb.protocol may name it with or
   * without the colon.
   */
  public static String protocol = driverType(System.getProperty("oracle.sysman.vdb.protocol", "thin"));

  /**
   * A missing driver is only traced, so the factory class still loads.
   */
  static
  {
    // The database driver registers itself with DriverManager when loaded.
    try
    {
      Class.forName("oracle.jdbc.driver.OracleDriver");
    }
    catch (Throwable t)
    {
      VxxtTRACE.out("VdbSessionFactory: the database driver is not on the class path: " + t, 2);
    }
  }

  /**
   * Worked example: "thin" becomes "thin:", while "oci8:" stays as it is.
   */
  private static String driverType(String p)
  {
    return p.endsWith(":") ? p : p + ":";
  }

  /**
   * One ORB for all factories; s_orbTried makes the first attempt the only one, so after a failure
   * s_orb stays null for good.
   */
  private static VxxoEMORB s_orb = null;
  private static boolean s_orbTried = false;

  /**
   * Copied onto the usingOrb field of every session this factory makes.
   */
  private final boolean m_usingOrb;
  private final boolean m_isCRS;
  /**
   * Session id (an Integer) to session, for every handed-out session, private and transaction ones
   * included; pooled sessions are not in it.
   */
  private final Hashtable m_inUse = new Hashtable();
  /**
   * Idle sessions with no user, appended on release, so index 0 is the oldest; trimPool drops from
   * there.
   */
  private final Vector m_free = new Vector();
  /** Sessions their last user released while a cached result set still read from them. */
  private final Vector m_released = new Vector();
  /** Sessions handed out as private; never shared while in use. */
  private final Vector m_private = new Vector();
  /**
   * releaseToPool pools a session only while the free list is shorter than this;
   * setSessionPoolDepth trims at once when it is lowered.
   */
  private int m_poolDepth = 10;
  private boolean m_sharing = false;
  private boolean m_osAuthentication = false;
  private Object m_appServer = null;
  private VxxTargetCredentials m_repCredentials = null;
  private Vdn m_vdn = null;
  /**
   * Together with m_hits it feeds getSessionCacheHitRate; transaction sessions count as requests
   * but never as hits.
   */
  private long m_requests = 0;
  private long m_hits = 0;
  /**
   * Credentials match when compare returns 0; both findInUse and takeFromPool use this.
   */
  private final Comparator m_comparator = VxxTargCredComparator.getComparator();

  /**
   * @param usingOrb the sessions are handed to CORBA clients through the ORB
   * @param isCRS the sessions serve cached result sets that hold them while rows are fetched
   */
  public VdbSessionFactory(boolean usingOrb, boolean isCRS)
  {
    m_usingOrb = usingOrb;
    m_isCRS = isCRS;
    if (usingOrb)
      initORB();
  }

  /**
   * Static and synchronized, so factories made on several threads still try to create at most one
   * ORB.
   */
  private static synchronized void initORB()
  {
    if (s_orbTried)
      return;
    s_orbTried = true;
    try
    {
      s_orb = new VxxoEMORB(false, System.getProperty("OEM.DOMAIN.NAME", "OEM"));
    }
    catch (Exception e)
    {
      VxxtTRACE.out("VdbSessionFactory: no ORB, sessions stay local: " + e, 15);
    }
  }

  /** The ORB that sessions are registered with; null when there is none. */
  public static VxxoEMORB ORB()
  {
    return s_orb;
  }

  public void setAppServer(Object appServer) { m_appServer = appServer; }
  public Object getAppServer() { return m_appServer; }
  public void setRepCredentials(VxxTargetCredentials credentials) { m_repCredentials = credentials; }
  public VxxTargetCredentials getRepCredentials() { return m_repCredentials; }
  public void allowOSAuthentication(boolean allow) { m_osAuthentication = allow; }
  public boolean isOSAuthenticationAllowed() { return m_osAuthentication; }
  public synchronized void setSessionSharing(boolean share) { m_sharing = share; }
  public synchronized void setSessionPoolDepth(int depth) { m_poolDepth = depth; trimPool(); }
  public synchronized int sessionPoolDepth() { return m_poolDepth; }

  /** The target naming service, for connect descriptors; null where there is none. */
  public synchronized Vdn getVdn()
  {
    // Bound lazily and kept; after a failed bind m_vdn stays null and the next call tries again.
    if (m_vdn == null && s_orb != null)
    {
      try
      {
        m_vdn = VdnHelper.narrow(s_orb.bind(new VxxoLooseName("Vdn")));
      }
      catch (Exception e)
      {
        VxxtTRACE.out("VdbSessionFactory.getVdn: " + e, 2);
      }
    }
    return m_vdn;
  }

  // ------------------------------------------------------------------ sessions

  public VdbAutoCommitSession getAutoCommitSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getAutoCommitSession(credentials, true);
  }

  /** An auto-commit session; shared and pooled ones are reused when allowed. */
  public synchronized VdbAutoCommitSession getAutoCommitSession(VxxTargetCredentials credentials,
      boolean connectNow) throws VdbSQLException, VdbLostConnectionException
  {
    m_requests++;
    // A shared session gets one user more; a pooled one has no user but its own count of one.
    VdbSession s = m_sharing ? findInUse(credentials) : null;
    if (s != null)
      s.incrUserCount();
    else
      s = takeFromPool(credentials);
    if (s != null)
    {
      m_hits++;
      return (VdbAutoCommitSession) s;
    }
    // Counted as a request but not as a hit.
    return getNewAutoCommitSession(credentials, connectNow);
  }

  /** A new auto-commit session that no other request shares. */
  public VdbAutoCommitSession getNewAutoCommitSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getNewAutoCommitSession(credentials, true);
  }

  private VdbAutoCommitSession getNewAutoCommitSession(VxxTargetCredentials credentials,
      boolean connectNow) throws VdbSQLException, VdbLostConnectionException
  {
    // With connectNow false the connection is made on first use; track still gives the session its
    // one user.
    VdbAutoCommitSession s = new VdbAutoCommitSession(credentials, this, connectNow);
    s.usingOrb = m_usingOrb;
    // Registers the session under its id, so releaseToPool, getSessionFromId and releaseSession
    // can find it.
    track(s);
    return s;
  }

  /** A session of its own for the caller, never shared; a pooled one is reused. */
  public VdbAutoCommitSession getPrivateAutoCommitSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getPrivateAutoCommitSession(credentials, true);
  }

  public synchronized VdbAutoCommitSession getPrivateAutoCommitSession(VxxTargetCredentials credentials,
      boolean connectNow) throws VdbSQLException, VdbLostConnectionException
  {
    m_requests++;
    // Skips findInUse, so a private request never joins a shared session.
    VdbSession s = takeFromPool(credentials);
    if (s != null)
    {
      m_hits++;
      // Membership in m_private keeps findInUse from offering this session to others until it is
      // released.
      m_private.addElement(s);
      return (VdbAutoCommitSession) s;
    }
    VdbAutoCommitSession n = getNewAutoCommitSession(credentials, connectNow);
    m_private.addElement(n);
    return n;
  }

  /** A session for explicit transactions; never shared nor pooled. */
  public synchronized VdbTransactionSession getTransactionSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    m_requests++;
    // Always new: neither the pool nor the in-use sessions are searched.
    VdbTransactionSession s = new VdbTransactionSession(credentials, this);
    s.usingOrb = m_usingOrb;
    track(s);
    return s;
  }

  /** The CORBA form of a (shared when allowed) auto-commit session. */
  public VdbCORBASession getSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getAutoCommitSession(credentials).getTieObject();
  }

  public VdbCORBASession getPrivateSession(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getPrivateAutoCommitSession(credentials).getTieObject();
  }

  /** As getSession, the connection made on first use. */
  public VdbCORBASession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    // connectNow false only matters when a new session is made; a shared or pooled one is handed
    // out as it stands.
    VdbAutoCommitSession s = getAutoCommitSession(credentials, false);
    s.setOEMKey(key);
    return s.getTieObject();
  }

  public VdbCORBASession getPrivateSessionDisconnected(VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    return getPrivateAutoCommitSession(credentials, false).getTieObject();
  }

  /** A session held for the console user of key. */
  public VdbCORBASession getManagedSession(VxxOEMKey key, VxxTargetCredentials credentials)
    throws VdbSQLException, VdbLostConnectionException
  {
    VdbAutoCommitSession s = getAutoCommitSession(credentials);
    s.setOEMKey(key);
    return s.getTieObject();
  }

  /**
   * A connected session for key's user: private when asked for, else shared when allowed.
   * @throws VdbNotEnoughPrivilegeException when the credentials ask for SYSDBA or SYSOPER and
   *         the connection does not get it
   */
  public VdbCORBASession getValidSession(VxxOEMKey key, VxxTargetCredentials credentials,
      boolean isPrivateSession)
    throws VdbSQLException, VdbLostConnectionException, VdbNotEnoughPrivilegeException
  {
    VdbAutoCommitSession s = isPrivateSession ? getPrivateAutoCommitSession(credentials)
                                              : getAutoCommitSession(credentials);
    s.setOEMKey(key);
    // A null role is taken as empty; the match ignores case, so "sysdba" counts too.
    String role = credentials.role == null ? "" : credentials.role;
    if ((role.equalsIgnoreCase("SYSDBA") || role.equalsIgnoreCase("SYSOPER"))
        && s.userHasSYSDBAPrivilege() == VdbCORBASession.DBPRIV_NONE)
    {
      // Gives back the user this call took before throwing; a shared session keeps its other
      // users.
      releaseToPool(s);
      throw new VdbNotEnoughPrivilegeException(role);
    }
    return s.getTieObject();
  }

  public synchronized VdbSession getSessionFromId(int id)
  {
    // Null for an unknown id and for pooled sessions, as those are not in m_inUse.
    return (VdbSession) m_inUse.get(Integer.valueOf(id));
  }

  // ------------------------------------------------------------------ release

  /**
   * Gives a session back: one user fewer; when it has none, it goes to the pool or is closed,
   * once its cached result sets are done reading (releaseCRSSession).
   */
  public synchronized void releaseToPool(VdbSession session)
  {
    if (session == null)
      return;
    // Other users remain, for example a count of 3 drops to 2 and the session stays in use.
    if (session.getUserCount() > 1)
    {
      session.decrUserCount();
      return;
    }
    // Still in m_inUse and m_private; recorded once in m_released until releaseCRSSession calls
    // back.
    if (session.getCRSActive())
    {
      if (!m_released.contains(session))
        m_released.addElement(session);
      return;
    }
    // Forgotten from every list before it is pooled or closed.
    m_released.removeElement(session);
    m_private.removeElement(session);
    m_inUse.remove(Integer.valueOf(session.getSessionId()));
    // Only connected plain auto-commit sessions are pooled, and only while there is room, so with
    // depth 10 and 10 free the session is closed.
    if (session instanceof VdbAutoCommitSession && !(session instanceof VdbToggleCommitSession)
        && session.isConnected() && m_free.size() < m_poolDepth)
    {
      m_free.addElement(session);
      return;
    }
    closeQuietly(session);
  }

  public void releaseToPool(VdbCORBASession session)
  {
    // Maps the CORBA session to the local one by id; an unknown id gives null, which the call
    // ignores.
    if (session != null)
      releaseToPool(getSessionFromId(session.getSessionId()));
  }

  /** Closes the session whatever its other users. */
  public synchronized void releaseSession(VdbSession session)
  {
    if (session == null)
      return;
    // Unlike releaseToPool, the user count is ignored; closeQuietly drops the extra users before
    // closing.
    m_inUse.remove(Integer.valueOf(session.getSessionId()));
    m_free.removeElement(session);
    m_private.removeElement(session);
    closeQuietly(session);
  }

  /**
   * Forgets session id; force also drops it from the pool and leaves it without users (the
   * session closed its connection).
   */
  public synchronized void releaseSession(int id, boolean force)
  {
    // Null when the id is not in use, but the forced branch may still find it in the pool.
    VdbSession s = (VdbSession) m_inUse.remove(Integer.valueOf(id));
    m_private.removeElement(s);
    if (force)
    {
      // Walks backwards so a removal does not shift entries not yet visited.
      for (int i = m_free.size() - 1; i >= 0; i--)
        if (((VdbSession) m_free.elementAt(i)).getSessionId() == id)
          s = (VdbSession) m_free.remove(i);
      // a closed session has no user left (VdbSession.close counts one for this call)
      if (s != null)
        while (s.getUserCount() > 0)
          s.decrUserCount();
    }
    else if (s != null)
      releaseToPool(s);
  }

  /**
   * The cached result sets are done with the session: a session whose users released it
   * meanwhile goes now; one still in use stays with its users.
   */
  public synchronized void releaseCRSSession(VdbSession session)
  {
    // Only a session that releaseToPool deferred; if its result sets are still active,
    // releaseToPool defers it again.
    if (m_released.contains(session))
      releaseToPool(session);
  }

  // ------------------------------------------------------------------ counts

  /** {free sessions in the pool, sessions in use} */
  public synchronized int[] getSessionCounts()
  {
    // Pooled sessions are not in m_inUse, so the two add up to getSessionCount; deferred and
    // private sessions count as in use.
    return new int[] {m_free.size(), m_inUse.size()};
  }

  public synchronized int getAvailableSessionCount()
  {
    return m_free.size();
  }

  public synchronized int getSessionCount()
  {
    return m_free.size() + m_inUse.size();
  }

  /** The share of requests answered by a session kept here, 0 to 1. */
  public synchronized float getSessionCacheHitRate()
  {
    // Zero requests give 0 rather than a division by zero; 8 hits in 10 requests give 0.8.
    return m_requests == 0 ? 0f : (float) m_hits / m_requests;
  }

  public synchronized void dumpSessionLists()
  {
    VxxtTRACE.out("VdbSessionFactory: " + m_inUse.size() + " in use, " + m_free.size() + " free", 2);
    for (Enumeration e = m_inUse.elements(); e.hasMoreElements();)
      VxxtTRACE.out("  in use: " + e.nextElement(), 2);
    for (int i = 0; i < m_free.size(); i++)
      VxxtTRACE.out("  free:   " + m_free.elementAt(i), 2);
  }

  // ------------------------------------------------------------------ internals

  /** Keeps a new session as in use; its connection counts its one user (a disconnected one gets it here). */
  private void track(VdbSession s)
  {
    if (s.getUserCount() < 1)
      s.incrUserCount();
    m_inUse.put(Integer.valueOf(s.getSessionId()), s);
  }

  private VdbSession findInUse(VxxTargetCredentials credentials)
  {
    for (Enumeration e = m_inUse.elements(); e.hasMoreElements();)
    {
      VdbSession s = (VdbSession) e.nextElement();
      // Only connected plain auto-commit sessions that are not private are shared, and the first
      // match in the table's enumeration order wins.
      if (s instanceof VdbAutoCommitSession && !(s instanceof VdbToggleCommitSession)
          && s.isConnected() && !m_private.contains(s)
          && m_comparator.compare(s.getCredentials(), credentials) == 0)
        return s;
    }
    return null;
  }

  private VdbSession takeFromPool(VxxTargetCredentials credentials)
  {
    for (int i = 0; i < m_free.size(); i++)
    {
      VdbSession s = (VdbSession) m_free.elementAt(i);
      // The first match from the front, so the oldest pooled session with these credentials is
      // reused.
      if (m_comparator.compare(s.getCredentials(), credentials) == 0)
      {
        m_free.removeElementAt(i);
        // A pooled session that lost its connection is closed and the search starts again; each
        // round removes one entry, so it ends.
        if (!s.isConnected())
        {
          closeQuietly(s);
          return takeFromPool(credentials);
        }
        m_inUse.put(Integer.valueOf(s.getSessionId()), s);
        return s;
      }
    }
    return null;
  }

  private void trimPool()
  {
    // Closes the oldest first; lowering the depth from 10 to 4 with 7 free closes the 3 at the
    // front.
    while (m_free.size() > m_poolDepth)
    {
      VdbSession s = (VdbSession) m_free.elementAt(0);
      m_free.removeElementAt(0);
      closeQuietly(s);
    }
  }

  private static void closeQuietly(VdbSession s)
  {
    try
    {
      // Leaves a single user, the factory's own, for close.
      while (s.getUserCount() > 1)
        s.decrUserCount();
      s.close();
      // closed: no user left (close counts one for the factory's release of it)
      while (s.getUserCount() > 0)
        s.decrUserCount();
    }
    catch (Exception e)
    {
      // Only traced; every caller has already taken the session off its lists, so it is forgotten
      // either way.
      VxxtTRACE.out("VdbSessionFactory: closing session " + s.getSessionId() + ": " + e, 15);
    }
  }
}
