/*
 * Process-wide manager, created once by init after the native library loads, that hands out
 * numbered slots from a fixed-size pool and wraps them in VdgConnection objects for three uses.
 * Outgoing RPC connections are cached one per agent name under outConnCacheLock_:
 * getRPCOutConnection reuses, creates or recycles one, and each successful get must be balanced by
 * releaseRPCOutConnection, which drops the use count, destroys bad or marked connections and wakes
 * a waiter. Outgoing file connections are not cached; getFileOutConnection blocks at the
 * configured limit and releaseFileOutConnection frees the slot. Incoming connections sit in a poll
 * list under inConnCacheLock_: callers check isFreeInConnInPollList, then call createInConn and
 * addInConnToPollList, and pollInConnsForNotification scans the list round robin. The slot pool's
 * lock may be taken while an outgoing, file or incoming lock is held, and code under it takes no
 * other lock.
 */
package oracle.sysman.vdg.vdgConn;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgException;

/**
 * Java interface to the VDG native library.
 * <p>
 * Manages the shared pool of native connections: cached outgoing RPC
 * connections (recycled in least recently used order), outgoing file
 * connections and polled incoming connections.
 */
public class VdgConnectionManager {
  /**
   * Set only by a successful init; a failed init leaves it null, so instance() returns null and
   * init can be tried again.
   */
  static VdgConnectionManager singleton_ = null;
  /**
   * Name handed to System.loadLibrary and quoted in the error messages.
   */
  private static String VDG_NATIVE_LIB_ = "vdg";

  // connection pool
  private int[] connPool_ = new int[0];
  /**
   * Cursor where getConnPoolIndex starts its search; the modulo steps keep it within 0 to
   * connPool_.length - 1.
   */
  private int connPoolIndex_ = 0;
  /**
   * Every connPool_ slot holds either FREE_CONN_POOL_INDEX (0) or USED_CONN_POOL_INDEX (1).
   */
  private static final int USED_CONN_POOL_INDEX = 1;
  private static final int FREE_CONN_POOL_INDEX = 0;

  // outgoing connection cache
  public static final int DEFAULT_MAX_OUT_CONNECTIONS = 64;
  public static final int DEFAULT_MAX_FILE_CONNECTIONS = 4;
  public static final int DEFAULT_MAX_IN_CONNECTIONS =
      32;// max # of in conns
  /**
   * Upper bound on the size of outLRUConnList_, at least 1 after the constructor clamps it.
   */
  private int maxOutConns_;
  /**
   * Maps an agent name to its one outgoing RPC connection, so at most one such connection exists
   * per agent.
   */
  private Hashtable outConnCache_ = new Hashtable();
  /**
   * Holds the same connections as outConnCache_, in the order they were added; its size is what
   * counts against maxOutConns_, and it is the list scanned when a connection must be recycled.
   */
  private Vector outLRUConnList_ = new Vector();
  /**
   * Guards both outConnCache_ and outLRUConnList_, and is the monitor getRPCOutConnection waits on
   * and releaseRPCOutConnection notifies.
   */
  private Object outConnCacheLock_ = new Object();
  // file out connections
  private int maxFileConns_;
  /**
   * Number of file connections handed out and not yet released; guarded by fileConnLock_, which is
   * also the wait/notify monitor for callers blocked at maxFileConns_.
   */
  private int fileConnCnt_ = 0;
  private Object fileConnLock_ = new Object();
  // In connections
  private int maxInConns_;
  /**
   * Incoming connections being polled; addInConnToPollList keeps its size at or below maxInConns_.
   */
  private Vector inLRUConnList_ = new Vector();
  private Object inConnCacheLock_ = new Object();
  /**
   * Round-robin position in inLRUConnList_ where the next poll begins; each removal adjusts it so
   * it keeps pointing at the same connection where possible.
   */
  private int inConnPollStartIndex_ = 0;


  /**
   * Private, so only init builds it; any exception thrown here leaves singleton_ null.
   */
  private VdgConnectionManager(String nodeId) throws Exception {
    // Integer.getInteger returns the default when the system property is missing or not a valid
    // integer.
    maxOutConns_ = Integer.getInteger("oms.vdg.max_out_conns",
                                      DEFAULT_MAX_OUT_CONNECTIONS).intValue();
    // Clamp so a zero or negative setting still allows one connection, e.g. -5 becomes 1.
    maxOutConns_ = Math.max(1, maxOutConns_);
    VdgDebug.trace(
        "VdgConnectionManager:init() max out conns#= " + maxOutConns_);

    maxFileConns_ = Integer.getInteger("oms.vdg.max_file_conns",
                                       DEFAULT_MAX_FILE_CONNECTIONS).
        intValue();
    maxFileConns_ = Math.max(1, maxFileConns_);
    VdgDebug.trace(
        "VdgConnectionManager:init() max file out conns#= " + maxFileConns_);

    maxInConns_ =
        Integer.getInteger("oms.vdg.max_in_conns", DEFAULT_MAX_IN_CONNECTIONS).
        intValue();
    maxInConns_ = Math.max(1, maxInConns_);
    VdgDebug.trace(
        "VdgConnectionManager:init() max in conns#= " + maxInConns_);

    // two extra pool slots on top of the configured limits
    int totalConns = maxOutConns_ + maxFileConns_ + maxInConns_ + 2;
    // With all defaults the total is 64 + 4 + 32 + 2 = 102 slots.
    VdgDebug.trace("VdgConnectionManager:init() total conns#= " + totalConns);

    // The same totalConns sizes the Java slot array and is passed to VdgConnection.init, so slot
    // numbers from getConnPoolIndex run from 0 to totalConns - 1.
    initializeConnPool(totalConns);
    if (!VdgConnection.init(totalConns, nodeId)) {
      VdgDebug.error(
          "VdgConnectionManager::VdgConnectionManager() Cannot initialize native library " +
          VDG_NATIVE_LIB_);
      throw new Exception("VdgConnection.init() failed");
    }

    return;
  }

  /**
   * Returns null until init has succeeded, so init must run before any caller uses the manager.
   */
  public static VdgConnectionManager instance() {
    return singleton_;
  }

  /**
   * Synchronized so concurrent first calls build only one manager; once singleton_ is set, later
   * calls return true at once and their nodeId is ignored.
   */
  public static synchronized boolean init(String nodeId) {
    VdgDebug.trace("VdgConnectionManager::init ");
    boolean status = true;
    if (singleton_ == null) {
      try {

        // The library is loaded before the constructor calls VdgConnection.init; if loading fails,
        // false is returned and singleton_ stays null.
        System.loadLibrary(VDG_NATIVE_LIB_);
      }
      catch (UnsatisfiedLinkError ule) {
        VdgDebug.error(
            "VdgConnectionManager::init() Cannot load native library " +
            VDG_NATIVE_LIB_);
        ule.printStackTrace();
        return false;
      }

      try {
        singleton_ = new VdgConnectionManager(nodeId);
      }
      catch (Exception e) {
        e.printStackTrace();
        return false;

      }
    }

    return status;

  }


  // Connection cache operations
  private void initializeConnPool(int totalConns) {
    // Replaces the array with totalConns slots, all free; the constructor calls it once before any
    // slot is handed out.
    synchronized (connPool_) {
      connPool_ = new int[totalConns];
      for (int i = 0; i < totalConns; i++) {
        connPool_[i] = FREE_CONN_POOL_INDEX;
      }
    }
  }

  private void traceConnPool() {
    // Builds a debug map of the pool, 15 slots per line, each padded to three digits and tagged F
    // or U, e.g. free slot 7 prints as "007:F " and used slot 42 as "042:U ".
    StringBuffer conStr = new StringBuffer("\nConnection Pool { ");
    synchronized (connPool_) {
      for (int i = 0; i < connPool_.length; i++) {
        if ((i % 15) == 0) {
          conStr.append("\n");
        }
        conStr.append("");
        if (i < 10) {
          conStr.append("00");
        } else if (i < 100) {
          conStr.append("0");
        }
        conStr.append(i);
        if (connPool_[i] == FREE_CONN_POOL_INDEX) {
          conStr.append(":F ");
        } else {
          conStr.append(":U ");
        }
      }
      conStr.append("}");
    }
    VdgDebug.traceCode(conStr.toString());
  }

  /**
   * Returns a free slot number after marking it used, or -1 when every slot is in use; callers
   * turn -1 into VdgException 4009.
   */
  private int getConnPoolIndex() {
    int freeIndex = -1;
    synchronized (connPool_) {
      traceConnPool();

      int size = connPool_.length;

      // Fast check for free Conn pool index
      if (connPool_[connPoolIndex_] == FREE_CONN_POOL_INDEX) {
        // Fast path: the slot at the cursor is free, so it is taken and the cursor moves one past
        // it, wrapping at the end.
        freeIndex = connPoolIndex_;
        connPool_[freeIndex] = USED_CONN_POOL_INDEX;
        connPoolIndex_ = (connPoolIndex_ + 1) % size;
        traceConnPool();
        return freeIndex;
      }

      // slow check
      int currIndex = (connPoolIndex_ + 1) % size;
      // Slow scan starts after the cursor and wraps around, stopping when it finds a free slot or
      // gets back to the cursor; e.g. size 5, cursor 2, slot 3 used and slot 4 free gives slot 4.
      while (true) {
        if (currIndex == connPoolIndex_) {
          break;
        } else if (connPool_[currIndex] == FREE_CONN_POOL_INDEX) {
          freeIndex = currIndex;
          break;
        }
        currIndex = (currIndex + 1) % size;
      }

      if (freeIndex == -1) {
        VdgDebug.error(
            "VdgConnectionManager:getConnPoolIndex() *** Connection pool exhausted ***");
        return -1;
      } else {
        // update the next directed search index
        connPoolIndex_ = freeIndex;
        // The cursor moves to the found slot itself rather than past it, so the next call's fast
        // check sees a used slot and scans onward from there.
        connPool_[freeIndex] = USED_CONN_POOL_INDEX;
        traceConnPool();
        return freeIndex;
      }
    }
  }

  /**
   * Marks a slot free for reuse; releasing an already free slot is only logged and changes
   * nothing.
   */
  private void releaseConnPoolIndex(int connectionNum) {
    synchronized (connPool_) {
      traceConnPool();
      if (connPool_[connectionNum] == FREE_CONN_POOL_INDEX) {
        VdgDebug.error(
            "VdgConnectionManager::getConnPoolIndex() Connection pool index#" +
            connectionNum + " already released!");
        return;
      }
      // connection not in use
      connPool_[connectionNum] = FREE_CONN_POOL_INDEX;
      traceConnPool();
    }
  }


  //Out Connection operations

  private void traceOutCache() {
    // Debug dump of every outgoing RPC connection in list order, taken under the cache lock so the
    // list cannot change mid-dump.
    StringBuffer conStr = new StringBuffer("\nOut Conn Cache {");
    VdgConnection vdgConn = null;
    synchronized (outConnCacheLock_) {

      int size = outLRUConnList_.size();
      for (int i = 0; i < size; i++) {
        vdgConn = (VdgConnection) outLRUConnList_.elementAt(i);
        conStr.append(vdgConn);
        conStr.append("\n ");
      }
    }
    conStr.append("}");
    VdgDebug.traceCode(conStr.toString());
  }

  // cache lookup
  private VdgConnection getCachedOutConn(String agentId) throws VdgException {
    VdgConnection vdgConn = null;

    synchronized (outConnCacheLock_) {
      vdgConn = (VdgConnection) outConnCache_.get(agentId);
      if (vdgConn != null) {
        // connection found in the cache
        if (vdgConn.isBad() || vdgConn.isMarkedForDeletion()) {
          // ignore this connection
          VdgDebug.traceCode(
              "VdgConnection::getCachedOutConn() bad conn : " + vdgConn);
          // Such a connection stays cached until its last user releases it, so in the meantime
          // callers for this agent get 4009 rather than a fresh connection.
          throw new VdgException("4009", "");
        }
        // good connection
        vdgConn.incrUseCount();
        VdgDebug.traceCode(
            "VdgConnection::getCachedOutConn() good conn : " + vdgConn);
      }
    }
    return vdgConn;
  }

  /**
   * Compares by agent name only, so it returns true even when a different connection object is
   * cached for the same agent.
   */
  private boolean isCachedOutConn(VdgConnection conn) {
    String agentId = conn.getAgentName();

    synchronized (outConnCacheLock_) {
      // connection already in the cache
      if (outConnCache_.get(agentId) != null) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Hashtable.contains compares values; a duplicate is only logged, and put still runs, replacing
   * any entry under the same agent name.
   */
  private void addToOutCache(VdgConnection vdgConn) {
    synchronized (outConnCacheLock_) {
      // check whether or not the connection is already present in the cache
      if (outConnCache_.contains(vdgConn)) {
        VdgDebug.error(
            "VdgConnection::addToOutCache() *** Conn Already present " +
            vdgConn);
      }

      // add to out connection cache
      String agentId = vdgConn.getAgentName();
      outConnCache_.put(agentId, vdgConn);
    }
  }

  private void removeFromOutCache(VdgConnection vdgConn) {
    synchronized (outConnCacheLock_) {
      if (!outConnCache_.contains(vdgConn)) {
        VdgDebug.error(
            "VdgConnection::removeFromOutCache() *** Conn not present " +
            vdgConn);
        return;
      }
      // Removes by agent name key, so whatever is stored under that name is dropped once the value
      // check has passed.
      outConnCache_.remove(vdgConn.getAgentName());
    }
  }

  /**
   * Builds an outgoing RPC connection on the given slot, with its port taken from the per-agent
   * property, passing 1 as the last constructor argument where file connections pass 2 and
   * incoming ones 3.
   */
  private VdgConnection createOutConn(int connectionNum, String agentId) {
    // determine the port to connect to
    int rpcPort = getIntProperty("oms.vdg.agent_rpc_port", agentId, VdgConnection.DEFAULT_OUT_PORT_NO);

    // create the connection
    VdgConnection vdgConn = new VdgConnection(connectionNum, rpcPort, agentId,
                                              1);
    // connection will be in use after creation
    vdgConn.incrUseCount();

    VdgDebug.traceCode("VdgConnection::createOutConn() : " + vdgConn);

    return vdgConn;
  }

  private void addToOutLRUConnList(VdgConnection vdgConn) {
    synchronized (outConnCacheLock_) {
      // check whether or not the connection is already present in the list
      if (outLRUConnList_.contains(vdgConn)) {
        VdgDebug.error(
            "VdgConnection::addToOutLRUConnList() *** Conn Already present " +
            vdgConn);
        return;
      }

      // add to LRU list
      outLRUConnList_.addElement(vdgConn);
    }
  }

  private void removeFromOutLRUConnList(VdgConnection vdgConn) {
    synchronized (outConnCacheLock_) {
      if (!outLRUConnList_.contains(vdgConn)) {
        VdgDebug.error(
            "VdgConnection::removeFromOutLRUConnList() *** Conn not present " +
            vdgConn);
        return;
      }

      // remove from LRU list
      outLRUConnList_.removeElement(vdgConn);
    }
  }

  private VdgConnection getOutLRUConn() {
    // Picks, among connections not in use and not marked for deletion, the one with the largest
    // getTimeStamp value; ties keep the earlier list position and timestamps of zero or below are
    // never picked, e.g. idle stamps 300, 500, 500 choose index 1.
    VdgConnection lruConn = null;
    int lruIndex = -1;
    long lruTime = 0;

    VdgDebug.traceCode("VdgConnection::getOutLRUConn()");
    // retrieve the LRUIndex
    synchronized (outConnCacheLock_) {
      for (int i = 0; i < outLRUConnList_.size(); i++) {
        lruConn = (VdgConnection) outLRUConnList_.elementAt(i);

        // skip connections that are in use or marked for deletion
        if (!lruConn.inUse() && !lruConn.isMarkedForDeletion() &&
            lruTime < lruConn.getTimeStamp()) {
          lruIndex = i;
          lruTime = lruConn.getTimeStamp();
          VdgDebug.traceCode(
              "VdgConnection::getOutLRUConn() : LRU candidate found" +
              lruConn);
        }
      }

      if (lruIndex == -1) {
        lruConn = null;
      } else {
        lruConn = (VdgConnection) outLRUConnList_.elementAt(lruIndex);
      }
    }
    return lruConn;
  }

  public VdgConnection getRPCOutConnection(String agentId) throws
      VdgException {
    // Returns a connection for agentId with its use count raised, trying in order a cache hit, a
    // new connection while the list is below maxOutConns_, and recycling an idle one; if none is
    // idle it waits and retries, holding the cache lock throughout except while waiting.
    VdgConnection vdgConn = null;
    VdgDebug.traceCode("VdgConnection::getRPCOutConnection() : " + agentId);

    // acquire lock on the cache
    synchronized (outConnCacheLock_) {
      while (true) {
        traceOutCache();

        // lookup in cache
        vdgConn = getCachedOutConn(agentId);
        if (vdgConn != null) {
          break;
        }

        // make new connection if cache is not full
        if (outLRUConnList_.size() < maxOutConns_) {
          // The LRU list size, not the pool, decides whether to create; if other connection kinds
          // have used up the pool, the call still fails with 4009.
          int connectionNum = getConnPoolIndex();
          if (connectionNum == -1) {
            throw new VdgException("4009", "");
          }
          vdgConn = createOutConn(connectionNum, agentId);
          addToOutCache(vdgConn);
          addToOutLRUConnList(vdgConn);
          break;
        }

        // sub optimal case
        VdgConnection lruConn = getOutLRUConn();
        // With the list full, an idle connection is recycled; if every connection is in use or
        // marked, the thread waits for releaseRPCOutConnection to notify.
        if (lruConn == null) {
          // wait until an LRU candidate becomes available
          try {
            VdgDebug.traceCode(
                "VdgConnectionManager::getRPCOutConnection() : No LRU candidate available, Waiting for one");
            // wait gives up outConnCacheLock_ so releasers can get in; after a wakeup or an
            // interrupt the loop starts again from the cache lookup.
            outConnCacheLock_.wait();
          }
          catch (InterruptedException ex) {
            VdgDebug.error(
                "VdgConnectionManager.getRPCOutConnection() : Thread interrupted while waiting");
            ex.printStackTrace();
          }
        } else {
          // re-cycle connection

          int connectionNum = lruConn.getConnectionNum();
          // Recycling keeps the victim's slot number: its native connection is torn down and it
          // leaves both collections, and the new connection reuses that number without passing it
          // back through the pool.
          lruConn.destroyOutConnection();
          removeFromOutCache(lruConn); // removed from cache
          removeFromOutLRUConnList(lruConn);
          vdgConn = createOutConn(connectionNum, agentId);
          addToOutCache(vdgConn);
          addToOutLRUConnList(vdgConn);
          break;
        }
      }

      traceOutCache();
      return vdgConn;
    }
  }

  /**
   * Tears down the native connection, drops it from both collections and only then frees its slot,
   * so the number is not reused while the connection is still listed.
   */
  private void destroyOutConn(VdgConnection vdgConn) {
    // Called from releaseRPCOutConnection
    synchronized (outConnCacheLock_) {
      vdgConn.destroyOutConnection();
      removeFromOutCache(vdgConn);
      removeFromOutLRUConnList(vdgConn);
      releaseConnPoolIndex(vdgConn.getConnectionNum());
    }
  }

  public void destroyRPCOutConnection(String agentId) {
    VdgDebug.traceCode(
        "VdgConnection::destroyRPCOutConnection() : " + agentId);

    synchronized (outConnCacheLock_) {
      // Get the dead connection from cache
      VdgConnection vdgConn = null;
      try {
        vdgConn = getCachedOutConn(agentId);
      }
      catch (oracle.sysman.vdg.VdgException ex) {
        // Any other code leaves vdgConn null and ends at the not-found warning below.
        if (ex.intValue.equals("4009")) {
          VdgDebug.warn(
              "VdgConnectionManager::destroyRPCOutConnection() : Connection already destroyed/marked for destroy");
          return;
        }
      }

      if (vdgConn == null) {
        VdgDebug.warn(
            "VdgConnectionManager::destroyRPCOutConnection() : *** Couldnot find connection in Out cache *** ");
        return;
      }

      vdgConn.markForDeletion();
      releaseRPCOutConnection(vdgConn);
    }
  }

  public void releaseRPCOutConnection(VdgConnection vdgConn) {
    // Must be called once for each successful getRPCOutConnection (or destroyRPCOutConnection
    // lookup) so the use count returns to zero when the connection is idle.
    VdgDebug.traceCode(
        "VdgConnection::releaseRPCOutConnection() : " + vdgConn);
    synchronized (outConnCacheLock_) {
      vdgConn.decrUseCount();
      if (!vdgConn.inUse() &&
          (vdgConn.isBad() || vdgConn.isMarkedForDeletion())) {
        // Only an idle connection that is bad or marked is destroyed; a healthy one stays cached
        // for reuse by the same agent.
        destroyOutConn(vdgConn);
      }
      // wake one thread waiting for a cache entry
      outConnCacheLock_.notify();
    }
  }

  // Out File Connection operations
  public VdgConnection getFileOutConnection(String agentId) throws
      VdgException {
    // Blocks while maxFileConns_ file connections are outstanding, then takes a pool slot and
    // builds an uncached connection on the discovery port from the per-agent property; the caller
    // must hand it to releaseFileOutConnection.
    VdgConnection vdgConn = null;
    VdgDebug.traceCode(
        "VdgConnection::getFileOutConnection() : " + agentId);

    synchronized (fileConnLock_) {
      // check file config limit
      while (fileConnCnt_ >= maxFileConns_) {
        // wait
        try {
          // wait gives up fileConnLock_; the while condition is checked again after each wakeup or
          // interrupt.
          fileConnLock_.wait();
        }
        catch (InterruptedException ex) {
          VdgDebug.error(
              "VdgConnectionManager.getFileOutConnection() -- Thread interrupted while waiting");
          ex.printStackTrace();
        }
      }
      // get a free connection index
      ++fileConnCnt_;
      int connectionNum = getConnPoolIndex();
      if (connectionNum == -1) {
        throw new VdgException("4009", "");
      }
      // determine the port to connect to
      int discoveryPort = getIntProperty("oms.vdg.agent_discovery_port", agentId,
                                         VdgConnection.DEFAULT_FILE_PORT_NO);

      // return a new connection
      vdgConn = new VdgConnection(connectionNum, discoveryPort, agentId,
                                  2);
    }

    return vdgConn;

  }


  public void releaseFileOutConnection(VdgConnection vdgConn) {
    VdgDebug.traceCode(
        "VdgConnectionManager::releaseFileOutConnection : " + vdgConn);

    synchronized (fileConnLock_) {
      // Tears down the native connection, frees its slot and lowers the count before waking one
      // thread blocked in getFileOutConnection.
      vdgConn.destroyOutConnection();
      releaseConnPoolIndex(vdgConn.getConnectionNum());
      --fileConnCnt_;
      fileConnLock_.notify();
    }

  }

  // In connection operations

  private void addToInLRUConnList(VdgConnection vdgConn) {
    // Appends at the end, which leaves every existing index and inConnPollStartIndex_ valid; a
    // duplicate is logged and ignored.
    synchronized (inConnCacheLock_) {
      // check whether or not the connection is already present in the list
      if (inLRUConnList_.contains(vdgConn)) {
        VdgDebug.error(
            "VdgConnection::addToInLRUConnList() *** Conn Already present" +
            vdgConn);
        return;
      }

      // add to LRU list
      inLRUConnList_.addElement(vdgConn);
    }
  }

  /**
   * removeElement shifts later elements down by one; callers adjust inConnPollStartIndex_
   * themselves.
   */
  private void removeFromInLRUConnList(VdgConnection vdgConn) {
    synchronized (inConnCacheLock_) {
      if (!inLRUConnList_.contains(vdgConn)) {
        VdgDebug.error(
            "VdgConnection::removeFromInLRUConnList() *** Conn. not present " +
            vdgConn);
        return;
      }
      inLRUConnList_.removeElement(vdgConn);
    }
  }

  private void traceInLRUCache() {
    // Debug dump of the incoming poll list in order, taken under inConnCacheLock_.
    StringBuffer confStr = new StringBuffer("In Connnection cache { ");
    VdgConnection vdgConn = null;
    synchronized (inConnCacheLock_) {
      int size = inLRUConnList_.size();
      for (int i = 0; i < size; i++) {
        vdgConn = (VdgConnection) inLRUConnList_.elementAt(i);
        confStr.append(vdgConn);
        confStr.append("\n ");
      }
      confStr.append("}");
    }
    VdgDebug.traceCode(confStr.toString());
  }

  // WARNING: This function should be called within a cache lock
  private VdgConnection getInLRUConn() {
    // Picks, among connections that are neither locked nor bad, the one with the largest
    // getTimeStamp value, or returns null; it takes inConnCacheLock_ itself, which is reentrant
    // for callers already holding it.
    VdgConnection lruConn = null;
    VdgConnection currConn = null;
    int lruIndex = -1;
    long lruTime = 0;

    VdgDebug.traceCode("VdgConnectionManager::getInLRUConn()");
    synchronized (inConnCacheLock_) {
      for (int i = 0; i < inLRUConnList_.size(); i++) {
        currConn = (VdgConnection) inLRUConnList_.elementAt(i);
        if (!currConn.isLocked() && !currConn.isBad() &&
            lruTime < currConn.getTimeStamp()) {
          lruIndex = i;
          lruTime = currConn.getTimeStamp();
          VdgDebug.traceCode(
              "VdgConnectionManager::getInLRUConn() : LRU candidate found" +
              currConn);
        }
      }
      if (lruIndex == -1) {
        return null;
      } else {
        lruConn = (VdgConnection) inLRUConnList_.elementAt(lruIndex);
      }
    }
    return lruConn;
  }

  VdgConnection createInConn() throws VdgException {
    // Takes a pool slot and builds an incoming connection with port -1 and agent "none"; it is not
    // added to the poll list here, which is the job of addInConnToPollList.
    int connNum = getConnPoolIndex();
    if (connNum == -1) {
      throw new VdgException("4009", "");
    }
    VdgConnection vdgConn = new VdgConnection(connNum, -1, "none",
                                              3);
    VdgDebug.traceCode(
        "VdgConnectionManager::createInConn() : " + vdgConn);
    return vdgConn;
  }

  void deleteInConn(VdgConnection vdgConn) {
    // Uses destroyInConnection, whereas deleteInConnImmediate uses destroyInConnectionImmediate;
    // both free the slot and neither touches the poll list.
    VdgDebug.traceCode(
        "VdgConnectionManager::deleteInConn " + vdgConn);
    vdgConn.destroyInConnection();
    releaseConnPoolIndex(vdgConn.getConnectionNum());
  }

  void deleteInConnImmediate(VdgConnection vdgConn) {
    VdgDebug.traceCode(
        "VdgConnectionManager::deleteInConnImmediate " + vdgConn);
    vdgConn.destroyInConnectionImmediate();
    releaseConnPoolIndex(vdgConn.getConnectionNum());
  }

  boolean isFreeInConnInPollList() {
    // Returns true when another incoming connection may be added, making room if needed by
    // destroying and removing one eviction candidate from getInLRUConn; returns false when the
    // list is full and every connection is locked or bad.
    boolean status = false;
    VdgDebug.traceCode(
        "VdgConnectionManager::isFreeInConnInPollList()");

    synchronized (inConnCacheLock_) {
      if (inLRUConnList_.size() < maxInConns_) {
        status = true;
        VdgDebug.traceCode(
            "VdgConnectionManager::isFreeInConnInPollList() success : LRU list is not full yet");
      } else {
        // try to get a LRU candidate directly
        traceInLRUCache();
        VdgConnection lruConn = getInLRUConn();
        if (lruConn != null) {
          VdgDebug.traceCode(
              "VdgConnectionManager::isFreeInConnInPollList() success : LRU candidate " +
              lruConn + " is available");
          // The connection is destroyed and its slot freed first; its index is read before removal
          // so the poll position can be corrected afterwards.
          deleteInConnImmediate(lruConn);
          int index = inLRUConnList_.indexOf(lruConn);
          removeFromInLRUConnList(lruConn);
          // keep the poll start index pointing at the same connection
          if (index < inConnPollStartIndex_) {
            // Example: with 4 connections and start 2, evicting index 0 moves start to 1, which is
            // still the same connection; with start 3, evicting index 3 leaves 3 entries and start
            // wraps to 0.
            --inConnPollStartIndex_;
          } else if (inConnPollStartIndex_ >= inLRUConnList_.size()) {
            inConnPollStartIndex_ = 0;
          }
          status = true;
          traceInLRUCache();
        } else {
          VdgDebug.traceCode(
              "VdgConnectionManager::isFreeInConnInPollList() : No LRU candidate available");
        }
      }

      traceInLRUCache();

      return status;
    }
  }

  boolean addInConnToPollList(VdgConnection conn) {
    // Expected after a true isFreeInConnInPollList; returns false without adding when the list is
    // already at maxInConns_.
    VdgDebug.traceCode(
        "VdgConnectionManager::addInConnToPollList()");

    synchronized (inConnCacheLock_) {
      // sanity check: callers are expected to have called
      // isFreeInConnInPollList() successfully first
      if (inLRUConnList_.size() >= maxInConns_) {
        VdgDebug.error(
            "VdgConnectionManager::addInConnToPollList() : *** isFreeInConnInPollList() success but In LRU list is full!");
        traceInLRUCache();
        return false;
      }

      // add to LRU list
      addToInLRUConnList(conn);
      traceInLRUCache();
    }
    return true;
  }

  // Polls the in connections round robin, starting at inConnPollStartIndex_,
  // and returns the first one that has a notification, or null.
  VdgConnection pollInConnsForNotification() {
    // firstIndex records where this scan began, and the loop ends once the start position comes
    // back round to it.
    VdgConnection vdgConn = null;

    synchronized (inConnCacheLock_) {
      int firstIndex = inConnPollStartIndex_;
      int inConnCount = inLRUConnList_.size();
      if (inConnCount == 0) {
        return null;
      }

      while (true) {
        vdgConn =
            (VdgConnection) inLRUConnList_.elementAt(inConnPollStartIndex_);
        // Locked or bad connections are skipped, not removed here; bad ones are removed by
        // unlockInConn or when their poll throws.
        if (vdgConn.isLocked() || vdgConn.isBad()) {
          inConnPollStartIndex_ = (inConnPollStartIndex_ + 1) % inConnCount;
          if (inConnPollStartIndex_ == firstIndex) {
            // went all the way round without a notification; bump start
            inConnPollStartIndex_ = (inConnPollStartIndex_ + 1) % inConnCount;
            vdgConn = null;
            break;
          } else {
            continue;
          }
        }

        // poll for notification
        boolean status = false;

        try {
          // If pollForNotification throws, the advance on the next line is skipped, so start still
          // indexes the failed connection when the handler runs.
          status = vdgConn.pollForNotification();
          inConnPollStartIndex_ = (inConnPollStartIndex_ + 1) % inConnCount; // for fair polling
          if (status) { // got the a connection with notifcation
            VdgDebug.traceCode(
                "VdgConnectionManager::pollInConnsForNotification() conn#" +
                vdgConn.getConnectionNum() + " has notification");
            return vdgConn;
          }
        }
        catch (VdgException tex) {
          // transport error: drop the connection from the polling list
          // and adjust the poll indexes to the shrunken list
          VdgDebug.traceCode(
              "VdgConnectionManager::pollInConnsForNotification() bad conn " +
              vdgConn);
          // After removal the later elements shift down by one, so start now indexes the
          // connection that followed the failed one, or equals the count if the failed one was
          // last.
          deleteInConnImmediate(vdgConn);
          removeFromInLRUConnList(vdgConn);
          inConnCount = inLRUConnList_.size();

          if (inConnCount == 0) {
            inConnPollStartIndex_ = 0;
            vdgConn = null;
            VdgDebug.traceCode(
                "VdgConnectionManager::pollInConnsForNotification() polling list became empty because of bad conns");
            break;
          }
          // bad conn is at the begining
          if (inConnPollStartIndex_ == firstIndex) {
            // continue skips the end-of-loop check, which would otherwise end the scan at once
            // because start still equals firstIndex.
            VdgDebug.traceCode(
                "VdgConnectionManager::pollInConnsForNotification() bad conn is at the begining of the circular poll list");
            if (inConnPollStartIndex_ == inConnCount) {
              // the removed conn was the last element; wrap around
              VdgDebug.traceCode(
                  "VdgConnectionManager::pollInConnsForNotification() bad conn is at the end of the conn vector");
              inConnPollStartIndex_ = 0;
              firstIndex = inConnPollStartIndex_;
            }
            // poll the connection that moved into this slot
            continue;
          }

          //bad conn is after the begining
          else if (inConnPollStartIndex_ > firstIndex) {
            VdgDebug.traceCode(
                "VdgConnectionManager::pollInConnsForNotification() bad conn is after the begining of the circular poll list");
            if (inConnPollStartIndex_ == inConnCount) {
              // the removed conn was the last element; wrap around
              VdgDebug.traceCode(
                  "VdgConnectionManager::pollInConnsForNotification() bad conn is at the end of the conn vector");
              inConnPollStartIndex_ = 0;
            } else {
              // bad conn is somewhere in the middle
              // poll the rest. Nothing to do
            }
          }
          // else bad conn is between the end and old starting point
          else {
            VdgDebug.traceCode(
                "VdgConnectionManager::pollInConnsForNotification() bad conn is before the begining of the circular poll list");
            // Example: 5 connections, firstIndex 3, the scan wraps and index 0 fails; after
            // removal the original first connection sits at 2, so firstIndex becomes 2.
            --firstIndex;
          }
        }

        // Back at the start without a notification: the start moves one place so the next call
        // begins with a different connection, and null is returned.
        if (inConnPollStartIndex_ == firstIndex) {
          // bump start
          inConnPollStartIndex_ = (inConnPollStartIndex_ + 1) % inConnCount;
          vdgConn = null;
          break;
        }
      }
    }
    return vdgConn;
  }

  /**
   * Locking under inConnCacheLock_ keeps it consistent with polling and eviction: locked
   * connections are skipped by the poll, never chosen for eviction, and make releaseAllInConns
   * return false.
   */
  void lockInConn(VdgConnection vdgConn) {
    VdgDebug.traceCode(
        "VdgConnectionManager::lockInConnection" + vdgConn);
    synchronized (inConnCacheLock_) {
      vdgConn.lock();
    }
    return;
  }

  void unlockInConn(VdgConnection vdgConn) {
    VdgDebug.traceCode(
        "VdgConnectionManager::unlockInConnection" + vdgConn);
    synchronized (inConnCacheLock_) {
      // A connection found bad when unlocked is destroyed through deleteInConn and leaves the poll
      // list, with the start position corrected as in isFreeInConnInPollList.
      vdgConn.unlock();
      // remove from conn list if bad
      if (vdgConn.isBad()) {
        deleteInConn(vdgConn);
        int index = inLRUConnList_.indexOf(vdgConn);
        removeFromInLRUConnList(vdgConn);
        int inConnCount = inLRUConnList_.size();
        if (inConnCount == 0) {
          inConnPollStartIndex_ = 0;
        }
        // keep the poll start index pointing at the same connection;
        // if it now points past the end of the vector, reset it to the begining
        if (index == inConnPollStartIndex_ && index == inConnCount) {
          // Example: 3 connections, start 2, removing index 2 leaves 2 entries, so start wraps to
          // 0; removing index 0 instead moves start to 1.
          inConnPollStartIndex_ = 0;
        } else if (index < inConnPollStartIndex_) {
          --inConnPollStartIndex_;
        }
      }
    }
  }

  boolean releaseAllInConns() {
    // Destroys every connection that is neither locked nor bad, and returns true only when none
    // was locked.
    boolean status = true;
    VdgDebug.traceCode("VdgConnectionManager::releaseAllInConns()");

    synchronized (inConnCacheLock_) {
      traceInLRUCache();
      for (int i = 0; i < inLRUConnList_.size(); i++) {
        VdgConnection vdgConn =
            (VdgConnection) inLRUConnList_.elementAt(i);
        if (vdgConn.isLocked()) {
          status = false;
        } else if (!vdgConn.isBad()) { // destroy all conns
          deleteInConnImmediate(vdgConn);
          vdgConn.unlock();
        }
      }
      if (status) {
        // The list is cleared and the start reset only when no connection was locked; otherwise
        // every entry stays in the list.
        inLRUConnList_.removeAllElements();
        inConnPollStartIndex_ = 0;
      } else {
        VdgDebug.trace(
            "VdgConnectionManager::releaseAllInConns() Some In conns are locked");
      }
      traceInLRUCache();
    }
    return status;
  }

  // This can be only known after init returns
  int getMaxInConns() {
    // Returns the clamped limit, so at least 1 once the manager exists.
    return maxInConns_;
  }

  // General operations

  int getIntProperty(String prop, String agentId, int defaultValue) {
    // The whole key is lowercased, e.g. prop "oms.vdg.agent_rpc_port" with agent "Host1" reads the
    // property "oms.vdg.agent_rpc_port.host1".
    String key = prop + "." +agentId;
    key = key.toLowerCase();
    return getIntProperty(key, defaultValue);

  }

  int getIntProperty(String key, int defaultValue) {
    int value = 0;
    try {
      // Integer.getInteger already returns defaultValue when the property is missing or not a
      // valid integer; the catch also falls back to defaultValue.
      value = Integer.getInteger(key, defaultValue).intValue();
    }
    catch (NumberFormatException e) {
      value = defaultValue;
    }
    return value;
  }
}
