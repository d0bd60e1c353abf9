/*
 * Runs as a daemon thread. init reads the settings and builds one SqlEvaluator that every pass
 * shares, start then calls run, and destroy ends the loop. Each pass takes a system connection
 * with autocommit off and calls evaluate. evaluate reads the last evaluation time and each
 * target's last evaluated collection and lists the newer collections. For each collection it loads
 * the statements and their plan trees, inserts a row per problem and per factor, runs the three
 * deletes and commits. The static helpers take the connection as an argument and keep no state, so
 * evaluate can also run without the thread.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Properties;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The daemon thread of the Bad SQL consoles: every interval it looks for SQL snapshots collected
 * into mgmt_sql_summary since the last evaluation, checks each statement and its plan
 * (mgmt_sql_plan) with a SqlEvaluator, records the problems found in mgmt_sql_evaluation with
 * their factors, and drops the rows of older collections of that database.
 * <p>
 * Settings (emoms.properties): em.sqleval.interval, seconds between runs (3600), and
 * em.sqleval.&lt;name&gt; for each customization SqlEvaluator recognizes
 * (e.g. em.sqleval.ParseRate.Warning).
 */
public class BadSQLEvaluation extends Thread
  implements SqlMetricEvaluatorSql, SqlProblemConstants
{
  private static final Category s_log = Category.getInstance("em.sqleval");

  private static final String INTERVAL_PROP = "em.sqleval.interval";
  /**
   * In seconds. run multiplies it by 1000L, so 3600 becomes 3,600,000 milliseconds with no int
   * overflow.
   */
  private static final int DEFAULT_INTERVAL = 3600;
  private static final String CUSTOM_PREFIX = "em.sqleval.";
  /**
   * Each suffix is looked up after CUSTOM_PREFIX. A suffix whose property is absent is not put in
   * the evaluator's Properties at all.
   */
  private static final String[] CUSTOMIZATIONS = {
    "LargeTableScan", "LargeIndexScan", "LargeCartesianJoin", "LargeOuterJoin",
    "LargeExecutionCount", "SharableMemory.Warning", "SharableMemory.Critical",
    "ParseRate.Warning", "ParseRate.Critical", "LargeTableScanVolume.Warning",
    "LargeTableScanVolume.Critical", "LargeIndexScanVolume.Warning",
    "LargeIndexScanVolume.Critical" };
  /**
   * Eight problem classes, which createEvaluator wraps and adds in this order.
   */
  private static final int[] PROBLEM_CLASSES = {
    PROBLEMCLASS_SHARABLEMEMWASTE, PROBLEMCLASS_PARSERATIO, PROBLEMCLASS_LARGETABLESCANS,
    PROBLEMCLASS_LARGEINDEXSCANS, PROBLEMCLASS_LARGECARTESIANJOINS, PROBLEMCLASS_LARGEOUTERJOINS,
    PROBLEMCLASS_UNANALYZEDOBJECTS, PROBLEMCLASS_NONMERGEABLEVIEWS };
  /**
   * Bound into the last-time queries, every inserted evaluation row and the evaluation delete, so
   * this thread reads and writes only rows of this type.
   */
  private static final String EVAL_TYPE = "new";

  private ConnectionService m_connSrc = null;
  private SqlEvaluator m_evaluator = null;
  private int m_interval = DEFAULT_INTERVAL;
  /**
   * destroy sets this from another thread. volatile makes the loop in run see the change without
   * locking.
   */
  private volatile boolean m_exit = false;

  /**
   * Must be called before start, because run dereferences m_connSrc and m_evaluator, which stay
   * null until here.
   */
  public void init(ServletContext ctxt)
  {
    ConfigManager cmgr = ConfigManager.getInstance(ctxt);
    // DEFAULT_INTERVAL is passed as the fallback value.
    m_interval = cmgr.getIntProperty(INTERVAL_PROP, DEFAULT_INTERVAL);
    Properties custom = new Properties();
    for (int i = 0; i < CUSTOMIZATIONS.length; i++)
    {
      // For example, em.sqleval.ParseRate.Warning is stored under the key ParseRate.Warning,
      // without the prefix.
      String val = cmgr.getProperty(CUSTOM_PREFIX + CUSTOMIZATIONS[i]);
      if (val != null)
        custom.setProperty(CUSTOMIZATIONS[i], val);
    }
    m_evaluator = createEvaluator(custom);
    m_connSrc = (ConnectionService)
      ServiceUtil.getService(ctxt, ConnectionService.class.getName());
    setName("BadSQLEvaluation");
    // Thread.setDaemon throws IllegalThreadStateException once the thread is alive, which is
    // another reason init must come before start.
    setDaemon(true);
  }

  /**
   * An evaluator over every problem class that SqlProblemClass checks.
   */
  static SqlEvaluator createEvaluator(Properties custom)
  {
    // Package-visible and static, so an evaluator can be built without a thread or a servlet
    // context.
    SqlEvaluator evaluator = new SqlEvaluator(custom);
    for (int i = 0; i < PROBLEM_CLASSES.length; i++)
      evaluator.addProblemClass(new SqlProblemClass(PROBLEM_CLASSES[i]));
    return evaluator;
  }

  /**
   * The interrupt wakes a thread sleeping between passes at once. A pass already running still
   * finishes, because m_exit is checked only before each pass.
   */
  public void destroy()
  {
    m_exit = true;
    interrupt();
  }

  public void run()
  {
    // This wait happens only once, before the first pass. Later connection failures land in the
    // catch below instead.
    m_connSrc.blockUntilValid();
    while (!m_exit)
    {
      Connection conn = null;
      try
      {
        conn = m_connSrc.getSystemConnection();
        // With autocommit off, evaluate commits each collection's inserts and deletes together. A
        // failure inside a collection is rolled back in the catch.
        conn.setAutoCommit(false);
        evaluate(conn, m_evaluator);
      }
      catch (Throwable t)
      {
        // Throwable is caught rather than just SQLException, so a failed pass is logged and rolled
        // back without ending the thread, and the next pass retries after the sleep.
        s_log.error("Bad SQL evaluation failed", t);
        JDBCUtil.forceTransactionRollback(conn);
      }
      finally
      {
        // The connection is closed after every pass, and the next pass takes a new one from the
        // service.
        JDBCUtil.close(conn);
      }
      try
      {
        // If destroy interrupts this sleep, the exception is swallowed, and the loop condition
        // then sees m_exit and stops.
        sleep(m_interval * 1000L);
      }
      catch (InterruptedException ie)
      {
      }
    }
  }

  /**
   * One pass over the repository on conn: evaluates every collection newer than the last one
   * evaluated for its database, and commits.
   */
  static void evaluate(Connection conn, SqlEvaluator evaluator) throws SQLException
  {
    exec(conn, REGISTER_APPLICATION_MODULE_COMMAND, new Object[] { OEM_COMPONENT, "evaluate" });

    // Stays null when the query returns no row. It is then passed as is to every problem row this
    // pass inserts.
    String evalTime = null;
    ResultSet rs = null;
    PreparedStatement ps = conn.prepareStatement(LAST_EVAL_TIME_COMMAND);
    try
    {
      ps.setString(1, EVAL_TYPE);
      rs = ps.executeQuery();
      if (rs.next())
        evalTime = rs.getString(1);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    // Maps each target guid to the Timestamp of its last evaluated collection. If a guid comes
    // back twice, the last row read wins.
    HashMap lastCollections = new HashMap();
    ps = conn.prepareStatement(LAST_COLLECTION_TIMES_COMMAND);
    try
    {
      ps.setString(1, EVAL_TYPE);
      rs = ps.executeQuery();
      while (rs.next())
        lastCollections.put(rs.getString(1), rs.getTimestamp(2));
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    // Filled completely and its cursor closed before any per-collection work, so the statements
    // that evaluation runs never overlap this result set.
    ArrayList pending = new ArrayList();
    ps = conn.prepareStatement(NEW_COLLECTION_TIMES_FOR_SQL_EVAL_COMMAND);
    try
    {
      rs = ps.executeQuery();
      SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      while (rs.next())
      {
        String guid = rs.getString(1);
        String collTime = rs.getString(2);
        // A target with no entry in lastCollections always counts as pending. A row whose
        // collection time is null is skipped.
        Timestamp last = (Timestamp)lastCollections.get(guid);
        // the mask sorts as the time does
        if (collTime != null && (last == null || collTime.compareTo(fmt.format(last)) > 0))
          pending.add(new Object[] { guid, collTime, new Long(rs.getLong(3)) });
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    // Each collection is committed on its own. If a later collection fails, the earlier ones stay
    // committed and only the one under way is rolled back.
    for (Iterator it = pending.iterator(); it.hasNext();)
    {
      Object[] coll = (Object[])it.next();
      String guid = (String)coll[0];
      String collTime = (String)coll[1];
      long snapId = ((Long)coll[2]).longValue();
      int found = evaluateSnapshot(conn, evaluator, guid, collTime, snapId, evalTime);
      // Runs only after this collection's problems are inserted. All three deletes bind guid and
      // collTime, and the evaluation delete also binds EVAL_TYPE.
      exec(conn, DELETE_OLD_ENTRY_IN_SQL_EVAL, new Object[] { guid, collTime, EVAL_TYPE });
      exec(conn, DELETE_OLD_ENTRY_IN_SQL_SUMMARY, new Object[] { guid, collTime });
      exec(conn, DELETE_OLD_ENTRY_IN_SQL_PLAN, new Object[] { guid, collTime });
      conn.commit();
      // The guard keeps the message string from being built when debug logging is off.
      if (s_log.isDebugEnabled())
        s_log.debug("Evaluated SQL of " + guid + " collected " + collTime + ": " + found + " problems");
    }
  }

  /**
   * Evaluates the statements of one snapshot and records their problems; returns how many.
   */
  private static int evaluateSnapshot(Connection conn, SqlEvaluator evaluator, String guid,
                                      String collTime, long snapId, String evalTime)
    throws SQLException
  {
    // All statements are read before any plan is loaded, so each plan query runs after this cursor
    // is closed.
    ArrayList entities = new ArrayList();
    ResultSet rs = null;
    PreparedStatement ps = conn.prepareStatement(GET_SQL_ENTITIES_COMMAND);
    try
    {
      ps.setString(PARAM_TARGETGUID_GETSQLENTITIES, guid);
      ps.setLong(PARAM_COLLECTTIME_GETSQLENTITIES, snapId);
      rs = ps.executeQuery();
      while (rs.next())
      {
        SqlEntity sql = new SqlEntity(rs.getString(COLUMN_ADDRESS_GETSQLENTITIES),
                                      rs.getLong(COLUMN_HASH_VALUE_GETSQLENTITIES),
                                      rs.getLong(COLUMN_CHILDNUM_GETSQLENTITIES),
                                      rs.getString(COLUMN_SQL_TEXT_GETSQLENTITIES));
        // Plain ResultSet.getLong reads a null statistic as 0 here. loadPlan's getLong helper
        // reads a null as -1 instead.
        sql.setSharableMem(rs.getLong(COLUMN_SHARABLEMEM_GETSQLENTITIES));
        sql.setExecutions(rs.getLong(COLUMN_EXECUTIONS_GETSQLENTITIES));
        sql.setParseCalls(rs.getLong(COLUMN_PARSECALLS_GETSQLENTITIES));
        sql.setApplication(rs.getString(COLUMN_APPLICATION_GETSQLENTITIES));
        sql.setModule(rs.getString(COLUMN_MODULE_GETSQLENTITIES));
        sql.setParsingUser(rs.getString(COLUMN_PARSINGUSER_GETSQLENTITIES));
        entities.add(sql);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }

    int found = 0;
    for (Iterator it = entities.iterator(); it.hasNext();)
    {
      SqlEntity sql = (SqlEntity)it.next();
      // The plan is attached before evaluate so the problem classes can reach it through the
      // SqlEntity. It is null when the query returns no steps.
      sql.setPlan(loadPlan(conn, sql, guid, snapId));
      LinkedList problems = evaluator.evaluate(sql);
      for (Iterator p = problems.iterator(); p.hasNext();)
      {
        insertProblem(conn, (SqlProblem)p.next(), guid, collTime, snapId, evalTime);
        // Counts problems, not statements: three statements with 2, 0 and 1 problems give 3.
        found++;
      }
    }
    return found;
  }

  /**
   * The plan tree of a statement; a step's size or cardinality that is not known reads as -1.
   */
  private static SqlPlanStepEntity loadPlan(Connection conn, SqlEntity sql, String guid, long snapId)
    throws SQLException
  {
    // Steps are keyed by id, so a parent is found only if its row came earlier. A parent id not
    // yet read gives a null parent.
    HashMap steps = new HashMap();
    SqlPlanStepEntity root = null;
    ResultSet rs = null;
    PreparedStatement ps = conn.prepareStatement(GET_PLAN_ENTITIES_COMMAND);
    try
    {
      ps.setString(1, guid);
      ps.setLong(2, snapId);
      ps.setString(3, sql.getAddress());
      ps.setLong(4, sql.getHashValue());
      ps.setLong(5, sql.getPlanHashValue());
      rs = ps.executeQuery();
      while (rs.next())
      {
        int id = rs.getInt(1);
        int parentId = rs.getInt(2);
        // wasNull must be called right after getInt(2), before any other column is read, because
        // it reports on the last column read.
        SqlPlanStepEntity parent = rs.wasNull() ? null : (SqlPlanStepEntity)steps.get(new Integer(parentId));
        SqlPlanStepEntity step = new SqlPlanStepEntity(sql, parent, id, rs.getString(3));
        step.setOptions(rs.getString(4));
        step.setCost(getLong(rs, 5));
        step.setCardinality(getLong(rs, 6));
        step.setBytes(getLong(rs, 7));
        step.setObjectOwner(rs.getString(8));
        step.setObjectName(rs.getString(9));
        step.setOptimizer(rs.getString(10));
        steps.put(new Integer(id), step);
        // Only the first step without a parent becomes the root, so the row order of the query
        // decides which step is returned.
        if (parent == null && root == null)
          root = step;
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return root;
  }

  /**
   * Maps SQL NULL to -1 so that an unknown value differs from a real 0. A null cost gives -1, and
   * a cost of 0 gives 0.
   */
  private static long getLong(ResultSet rs, int col) throws SQLException
  {
    long val = rs.getLong(col);
    return rs.wasNull() ? -1 : val;
  }

  /**
   * Inserts one evaluation row for the problem, then one factor row for each of its factors. Every
   * row is keyed by guid, evalTime and the statement's three identifiers.
   */
  private static void insertProblem(Connection conn, SqlProblem problem, String guid,
                                    String collTime, long snapId, String evalTime)
    throws SQLException
  {
    SqlEntity sql = problem.getSql();
    Integer reason = new Integer(problem.getProblemClassCode());
    exec(conn, INSERT_SQL_EVALUATION_COMMAND, new Object[] {
      guid, collTime, evalTime, new Long(snapId), sql.getAddress(), new Long(sql.getHashValue()),
      new Long(sql.getPlanHashValue()), reason, new Double(problem.getProblemDerivedValue()),
      new Double(problem.getProblemSeverity()), sql.getSqlText(), EVAL_TYPE });

    for (Iterator it = problem.getProblemFactors().iterator(); it.hasNext();)
    {
      SqlProblemFactor factor = (SqlProblemFactor)it.next();
      // A factor whose indicator is a plan step is stored with that step's id. Any other
      // indicator, including null (instanceof is false for null), goes into a statement-level
      // factor row.
      if (factor.getIndicator() instanceof SqlPlanStepEntity)
      {
        SqlPlanStepEntity step = (SqlPlanStepEntity)factor.getIndicator();
        exec(conn, INSERT_PLAN_PROBLEM_FACTOR_COMMAND, new Object[] {
          guid, evalTime, sql.getAddress(), new Long(sql.getHashValue()),
          new Long(sql.getPlanHashValue()), new Integer(step.getId()), reason,
          factor.getAttribute(), factor.getImportance(), factor.getConfidence() });
      }
      else
      {
        exec(conn, INSERT_SQL_PROBLEM_FACTOR_COMMAND, new Object[] {
          guid, evalTime, sql.getAddress(), new Long(sql.getHashValue()),
          new Long(sql.getPlanHashValue()), reason,
          factor.getAttribute(), factor.getImportance(), factor.getConfidence() });
      }
    }
  }

  /**
   * Each element is bound to the placeholder at its array position plus one, so the array must
   * follow the placeholder order of the SQL.
   */
  private static void exec(Connection conn, String sql, Object[] binds) throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(sql);
    try
    {
      for (int i = 0; i < binds.length; i++)
        ps.setObject(i + 1, binds[i]);
      ps.execute();
    }
    finally
    {
      // The close sits in finally, so the statement is released even when execute throws.
      JDBCUtil.close(ps);
    }
  }
}
