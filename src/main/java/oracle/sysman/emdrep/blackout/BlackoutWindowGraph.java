/*
 * Keeps a cached copy of one target's blackout windows, fetched through a PL/SQL call that also
 * returns the time up to which the windows were computed. isBlackedOut checks a timestamp against
 * that cache, reloading it when the timestamp lies past that time, then calls stored procedures to
 * end or start blackouts on the target and commits. The three arrays are parallel: index i of each
 * describes the same window, and loadWindows reassigns all three on every load.
 */
package oracle.sysman.emdrep.blackout;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emdrep.dbjava.loader.XMLLoaderContext;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutWindowGraph {
  private XMLLoaderContext m_ctxt = null;
  /**
   * Window start times in epoch milliseconds, in the order the cursor returned them.
   */
  private long [] m_startTimes = null;
  /**
   * Window end times in epoch milliseconds, with -1 marking a window that has no end time.
   */
  private long [] m_endTimes = null;
  /**
   * Per-window status codes: 0 and 2 ask for blackouts to be started, while 10 and 11 keep an
   * ended window from asking for blackouts to be cleared.
   */
  private int [] m_statuses = null;
  String m_targetGuid = null;
  /**
   * Time up to which the loaded windows are valid; while it is null, isBlackedOut returns false
   * without looking at the arrays.
   */
  Timestamp m_queryTime = null;
  
  static final Category s_log = Category.getInstance("em.blackouts");

  public BlackoutWindowGraph(XMLLoaderContext ctxt, String targetGuid) throws SQLException {
    m_ctxt = ctxt;
    m_targetGuid = targetGuid; 
    // Windows load during construction, so a database failure surfaces as an SQLException from the
    // constructor.
    loadWindows();
  }

  private void loadWindows() throws SQLException {
    final String strStmt = "BEGIN ? := MGMT_BLACKOUT_ENGINE.get_blackout_windows(?,?); END;";

    OracleCallableStatement stmt = null;
    ResultSet rs = null;

    if (s_log.isDebugEnabled()) 
      s_log.debug("Loading blackout windows for target " + m_targetGuid );

    try {
      stmt = m_ctxt.getCallableStatement(strStmt);
      stmt.clearParameters();
      // Parameter 1 returns the window cursor and parameter 3 returns the query time; parameter 2
      // is the target GUID passed in.
      stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.CURSOR);
      stmt.setString(2, m_targetGuid);
      stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);

      stmt.execute();
      
      // Only cursor columns 2 to 4 are read (start, end, status); column 1 is ignored.
      rs = stmt.getCursor(1);

      m_queryTime = stmt.getTimestamp(3);
      
      ArrayList startTimesList = new ArrayList();
      ArrayList endTimesList = new ArrayList();
      ArrayList statusList = new ArrayList();
      
      while (rs.next()) {
        Timestamp startTime = rs.getTimestamp(2);
        Timestamp endTime = rs.getTimestamp(3);
        int status = rs.getInt(4);

        startTimesList.add(startTime);
        endTimesList.add(endTime);
        statusList.add(new Integer(status));

        if (s_log.isDebugEnabled()) 
          s_log.debug("Window: Start time " + startTime + " End time " + 
                                                        endTime + 
                                                        " status " + Integer.toString(status));
      }

      // Rows are first gathered into lists because the row count is unknown until the cursor is
      // exhausted, then copied into the primitive arrays.
      m_startTimes = new long[startTimesList.size()];
      for (int i = 0; i < m_startTimes.length; i++)
        m_startTimes[i] = ((Timestamp)startTimesList.get(i)).getTime();

      m_endTimes = new long[endTimesList.size()];
      for (int i = 0; i < m_endTimes.length; i++) {
        /* A window without an end time is stored as -1 */
        if (endTimesList.get(i) == null)
          m_endTimes[i] = -1;
        else {
          m_endTimes[i] = ((Timestamp)endTimesList.get(i)).getTime();
        }
      }

      m_statuses = new int[statusList.size()];
      for (int i = 0; i < m_statuses.length; i++)  
        m_statuses[i] = ((Integer)statusList.get(i)).intValue();
      
    } finally {
      // The cursor is closed even when reading fails; the statement itself comes from the loader
      // context.
      JDBCUtil.close(rs);
    }
  }

  private void startBlackoutsOnTarget(Timestamp ts) throws SQLException {
    final String strStmt = "BEGIN MGMT_BLACKOUT_ENGINE.start_blackouts_on_target(?,?); END;";
    CallableStatement cstmt = null;
  
    // The callable statement comes from the shared loader context, so old parameters are cleared
    // before binding.
    cstmt = m_ctxt.getCallableStatement(strStmt);
    cstmt.clearParameters();
    cstmt.setString(1, m_targetGuid);
    cstmt.setTimestamp(2, ts);
   
    cstmt.execute();
  }
	

  private void endBlackoutsOnTarget(Timestamp ts) throws SQLException {
    final String strStmt = "BEGIN MGMT_BLACKOUT_ENGINE.end_blackouts_on_target(?,?); END;";
    CallableStatement cstmt = null;
  
    cstmt = m_ctxt.getCallableStatement(strStmt);
    cstmt.clearParameters();
    cstmt.setString(1, m_targetGuid);
    cstmt.setTimestamp(2, ts);
   
    cstmt.execute();
  }

  /* Function that checks whether the time passed to it
   * is a part of any blackout window in the graph
   */
  public boolean isBlackedOut(Timestamp ts) throws SQLException {
    if (m_queryTime == null) return false;

    /* Blackout windows are queried up to m_queryTime
     * If the ts is greater than query time, then we 
     * need to query the blackout windows further than
     * that time, since ts may be a part of a blackout
     * window */
    
    long curTime = ts.getTime();    
    // For example, with a query time of 10:00 and ts at 10:05, the windows are reloaded and
    // m_queryTime takes the new value the database returns.
    if (curTime > m_queryTime.getTime()) {          
      loadWindows();
    }

    boolean blackedOut = false;
    boolean startBlackouts = false;
    boolean stopBlackouts = false;

    /* The timestamp is blacked out if it falls in one of the
     * time windows. Windows it falls after are checked for
     * blackouts that need to be cleared.
     */
    
    for (int i = 0; i < m_startTimes.length; i++) {
      long blkStartTime = m_startTimes[i];
      long blkEndTime = m_endTimes[i];

      // Both bounds are inclusive: a window from 100 to 120 contains 100 and 120, and a window
      // from 100 with end -1 contains every time from 100 onward.
      if (curTime >= blkStartTime && (blkEndTime == -1 || curTime <= blkEndTime)) {
        /* It falls in a blackout window, start blackouts on target 
         * if the window status (0 or 2) requires it */
        
        if (s_log.isInfoEnabled()) 
          s_log.info("Timestamp " + ts + " falls in bo window " +
                     " with start time " + new Timestamp(blkStartTime) + 
                     " and end time " + new Timestamp(blkEndTime));
        
        blackedOut = true;
             
        if (m_statuses[i] == 0 || m_statuses[i] == 2) {
          if (s_log.isInfoEnabled()) 
            s_log.info("Timestamp " + ts + " falls before window " +
                       " with start time " + new Timestamp(blkStartTime) + 
                       " and end time " + new Timestamp(blkEndTime) + 
                       ", blackout needs to be started");
          
          startBlackouts = true;
        }                
      } else if (blkEndTime != -1 && curTime > blkEndTime &&
                 m_statuses[i] != 11 && m_statuses[i] != 10) {
        // This branch handles windows that closed strictly before ts; a status of 10 or 11 leaves
        // such a window out.
        if (s_log.isInfoEnabled()) 
          s_log.info("Timestamp " + ts + " falls after window " +
                     " with start time " + new Timestamp(blkStartTime) + 
                     " and end time " + new Timestamp(blkEndTime) + 
                     ", blackout needs to be cleared");                
        
        stopBlackouts = true;
      }
    }

    // The end call runs before the start call, so when ts follows one window and lies inside
    // another, both procedures run for the same timestamp.
    if (stopBlackouts) {
      if (s_log.isInfoEnabled()) 
        s_log.info("Blackout severities need to be cleared for target " + 
                   m_targetGuid);
      endBlackoutsOnTarget(ts); 
    }

    if (startBlackouts) {
      if (s_log.isInfoEnabled()) 
        s_log.info("Blackout severities need to be raised for target " + 
                   m_targetGuid);
      startBlackoutsOnTarget(ts);
    }

    // One commit covers both procedure calls and happens only when at least one of them ran.
    if (startBlackouts || stopBlackouts) {
      /* Done here, so that the database now contains the right
       * severity for the target */
      m_ctxt.getConnection().commit();
    }
    
    // True whenever ts lies in any window, whatever that window's status.
    return blackedOut;
  }
}
