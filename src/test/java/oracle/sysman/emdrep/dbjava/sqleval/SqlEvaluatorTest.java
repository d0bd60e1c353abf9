/*
 * Tests SqlEvaluator directly on an in-memory statement and plan, with and without customized
 * thresholds. It then runs BadSQLEvaluation as a background thread on a database loaded from the
 * repository script and checks the evaluation and factor rows it writes. The servlet context is a
 * proxy answering getAttribute from a map, and its connection service opens a new connection to
 * the same database on each call.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletContext;

import com.evermind.server.http.HttpApplication;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/**
 * The problem classes over statements as BadSQLEvaluation reads them from the repository, and the
 * console's evaluation thread on the repository script's tables.
 */
public class SqlEvaluatorTest implements SqlProblemConstants
{
  /**
   * The five classes are added in this order, and the first test reads the problems back with the
   * parse-ratio problem before the large-scan one.
   */
  private static SqlEvaluator evaluator(Properties custom)
  {
    SqlEvaluator evaluator = new SqlEvaluator(custom);
    int[] codes = { PROBLEMCLASS_SHARABLEMEMWASTE, PROBLEMCLASS_PARSERATIO, PROBLEMCLASS_LARGETABLESCANS,
                    PROBLEMCLASS_UNANALYZEDOBJECTS, PROBLEMCLASS_NONMERGEABLEVIEWS };
    for (int i = 0; i < codes.length; i++)
      evaluator.addProblemClass(new SqlProblemClass(codes[i]));
    return evaluator;
  }

  /**
   * Only the execution and parse counts vary between tests. Sharable memory is fixed at 512 × 1024
   * = 524288 bytes, and no plan is set.
   */
  private static SqlEntity statement(long executions, long parseCalls)
  {
    SqlEntity sql = new SqlEntity("0A1B", 42L, 7L, "select * from emp, dept");
    sql.setExecutions(executions);
    sql.setParseCalls(parseCalls);
    sql.setApplication("app");
    sql.setModule("mod");
    sql.setParsingUser("SCOTT");
    sql.setSharableMem(512 * 1024);
    return sql;
  }

  @Test
  public void findsAHighParseRateAndALargeFullScanWithTheirFactors()
  {
    // 18000 parse calls over 20000 executions give the ratio 0.9 asserted below.
    SqlEntity sql = statement(20000, 18000);
    SqlPlanStepEntity root = new SqlPlanStepEntity(sql, 0, "SELECT STATEMENT");
    root.setCost(10);
    SqlPlanStepEntity scan = new SqlPlanStepEntity(sql, root, 1, "TABLE ACCESS");
    scan.setOptions("FULL");
    // An 11 × 1024 × 1024 = 11534336-byte full scan of an analyzed table, which the test expects
    // to count as large.
    scan.setBytes(11 * 1024 * 1024);
    scan.setOptimizer("ANALYZED");
    sql.setPlan(root);

    LinkedList problems = evaluator(new Properties()).evaluate(sql);

    assertEquals(2, problems.size());
    SqlProblem parse = (SqlProblem)problems.get(0);
    assertEquals(PROBLEMCLASS_PARSERATIO, parse.getProblemClassCode());
    assertEquals(0.9, parse.getProblemDerivedValue(), 1e-9);
    assertTrue(parse.getProblemSeverity() >= SEVERITY_CRITICAL);
    SqlProblem scans = (SqlProblem)problems.get(1);
    assertEquals(PROBLEMCLASS_LARGETABLESCANS, scans.getProblemClassCode());
    SqlProblemFactor factor = (SqlProblemFactor)scans.getProblemFactors().getFirst();
    assertSame(scan, factor.getIndicator());
    assertEquals(IMPORTANCE_CRITICAL, factor.getImportance());
  }

  @Test
  public void customizationsMoveTheThresholds()
  {
    SqlEntity sql = statement(20000, 18000);
    Properties custom = new Properties();
    // Raising LargeExecutionCount to 50000 puts the statement's 20000 executions below it, so
    // nothing is reported. With default properties, the same plan-less statement yields one
    // problem.
    custom.setProperty("LargeExecutionCount", "50000");
    assertTrue(evaluator(custom).evaluate(sql).isEmpty());
    assertEquals(1, evaluator(new Properties()).evaluate(sql).size());
  }

  /**
   * Opens a new connection on each call; callers close it with try-with-resources.
   */
  private static Connection repository() throws SQLException
  {
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:sqleval", "sysman", "sysman");
  }

  /**
   * Joins columns with one space and ends each row with a newline, so a whole result compares as
   * one string. An empty result gives "".
   */
  private static String rows(Statement s, String sql) throws SQLException
  {
    StringBuilder out = new StringBuilder();
    try (ResultSet r = s.executeQuery(sql))
    {
      while (r.next())
      {
        for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
          out.append(i > 1 ? " " : "").append(r.getString(i));
        out.append('\n');
      }
    }
    return out.toString();
  }

  /**
   * The console's thread (em.sqleval.interval 1 second) on the snapshots of two databases: database 0A's
   * cartesian join of an unanalyzed table is a problem of each class with its plan step as factor (the plan
   * read as a tree from its root), its clean statement none; database 0B's join of analyzed tables one; a
   * later pass evaluates no collection again.
   */
  @Test
  public void theConsolesPassWritesTheProblemsAndFactorsOfEachDatabase() throws Exception
  {
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      // Loads the repository's tables, then inserts three statements: two from one database's
      // snapshot and one from the other. Their plans are stored as parent-linked rows, keyed by
      // address, hash value and plan hash value.
      s.execute("RUNSCRIPT FROM 'classpath:/oracle/sysman/emdrep/sql/repository.sql'");
      s.execute("INSERT INTO mgmt_sql_summary (target_guid, collection_timestamp, snap_id, address, hash_value, sql_text,"
        + " plan_hash_value, sharable_mem, executions, parse_calls, application, module, parsing_user) VALUES"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0A10', 111, 'select * from emp, dept', 501, 2E4, 10, 10, 'a', 'm', 'SCOTT'),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0B20', 222, 'select ename from emp', 502, 2E4, 10, 10, 'a', 'm', 'SCOTT'),"
        + " (X'0B', TIMESTAMP '2026-12-13 11:00:00', 3, '7C000001', 333, 'select * from orders, items', 601, 2E4, 10, 10, 'a', 'm', 'SHOP')");
      String plan = "INSERT INTO mgmt_sql_plan (target_guid, collection_timestamp, snap_id, address, hash_value, plan_hash_value,"
        + " id, parent_id, operation, options, cost, cardinality, bytes, object_owner, object_name, optimizer, position) VALUES ";
      s.execute(plan + "(X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0A10', 111, 501, 0, NULL, 'SELECT STATEMENT', NULL, 100, 2E6, 0, NULL, NULL, 'CHOOSE', 1),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0A10', 111, 501, 1, 0, 'MERGE JOIN', 'CARTESIAN', 100, 2E6, 0, NULL, NULL, NULL, 1),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0A10', 111, 501, 2, 1, 'TABLE ACCESS', 'FULL', 2, 1000, 5000, 'SCOTT', 'EMP', NULL, 1),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0A10', 111, 501, 3, 1, 'BUFFER', 'SORT', 98, 2000, 2000, NULL, NULL, NULL, 2),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0A10', 111, 501, 4, 3, 'TABLE ACCESS', 'FULL', 2, 2000, 2000, 'SCOTT', 'DEPT', 'ANALYZED', 1),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0B20', 222, 502, 0, NULL, 'SELECT STATEMENT', NULL, 1, 1, 0, NULL, NULL, 'CHOOSE', 1),"
        + " (X'0A', TIMESTAMP '2026-12-13 10:00:00', 7, '6B2F0B20', 222, 502, 1, 0, 'TABLE ACCESS', 'BY INDEX ROWID', 1, 1, 20, 'SCOTT', 'EMP', 'ANALYZED', 1),"
        + " (X'0B', TIMESTAMP '2026-12-13 11:00:00', 3, '7C000001', 333, 601, 0, NULL, 'SELECT STATEMENT', NULL, 50, 3E6, 0, NULL, NULL, 'CHOOSE', 1),"
        + " (X'0B', TIMESTAMP '2026-12-13 11:00:00', 3, '7C000001', 333, 601, 1, 0, 'MERGE JOIN', 'CARTESIAN', 50, 3E6, 0, NULL, NULL, NULL, 1),"
        + " (X'0B', TIMESTAMP '2026-12-13 11:00:00', 3, '7C000001', 333, 601, 2, 1, 'TABLE ACCESS', 'FULL', 2, 1000, 4000, 'SHOP', 'ORDERS', 'ANALYZED', 1),"
        + " (X'0B', TIMESTAMP '2026-12-13 11:00:00', 3, '7C000001', 333, 601, 3, 1, 'TABLE ACCESS', 'FULL', 2, 3000, 3000, 'SHOP', 'ITEMS', 'ANALYZED', 2)");
      // Committed so that the evaluation thread, on its own connections, can see the rows.
      c.commit();
    }
    ConfigManager config = new ConfigManager();
    // A one-second interval lets the thread pass again within the 1.5-second wait below.
    config.setProperty("em.sqleval.interval", "1");
    final Map ctx = new HashMap();
    ctx.put("getAttribute:" + ConfigManager.class.getName(), config);
    ctx.put("getAttribute:" + ConnectionService.class.getName(), new ConnectionService()
    {
      public void blockUntilValid()
      {
      }

      public Connection getSystemConnection() throws SQLException
      {
        return repository();
      }
    });
    // Answers by method name plus first argument, so getAttribute with a class name returns the
    // config or the connection service; any other call returns null.
    ServletContext context = (ServletContext)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { HttpApplication.class }, (p, m, a) -> ctx.get(m.getName() + (a == null ? "" : ":" + a[0])));
    BadSQLEvaluation eval = new BadSQLEvaluation();
    eval.init(context);
    eval.start();
    String found = "";
    try (Connection c = repository(); Statement s = c.createStatement())
    {
      // Polls every 100 ms, up to 100 times, because the thread writes on its own schedule. An
      // empty result splits into one element, so polling continues until at least three lines
      // appear.
      for (int i = 0; i < 100 && found.split("\n").length < 3; i++, Thread.sleep(100))
        found = rows(s, "SELECT target_guid, collection_timestamp, snap_id, address, hash_value, plan_hash_value,"
                     + " reason_code, derived_metric, severity, sql_text, eval_type FROM mgmt_sql_evaluation ORDER BY 1, 7");
      assertEquals("0A 2026-12-13 10:00:00 7 6B2F0A10 111 501 6 1 25 select * from emp, dept new\n"
                   + "0A 2026-12-13 10:00:00 7 6B2F0A10 111 501 8 1 20 select * from emp, dept new\n"
                   + "0B 2026-12-13 11:00:00 3 7C000001 333 601 6 1 25 select * from orders, items new\n", found);
      // Gives the thread time for another pass; the unchanged rows then show that no collection
      // was evaluated twice.
      Thread.sleep(1500);
      eval.destroy();
      assertEquals(found, rows(s, "SELECT target_guid, collection_timestamp,"
                   + " snap_id, address, hash_value, plan_hash_value, reason_code, derived_metric, severity, sql_text, eval_type"
                   + " FROM mgmt_sql_evaluation ORDER BY 1, 7"));
      // For 0A, factor ids 1 and 2 are the plan rows of the cartesian MERGE JOIN and the full scan
      // of EMP; for 0B, id 1 is its cartesian join.
      assertEquals("0A 6B2F0A10 111 501 1 6 OPERATION CRITICAL PROBLEMATIC\n0A 6B2F0A10 111 501 2 8 OBJECT NOTICE UNMEASURABLE\n"
                   + "0B 7C000001 333 601 1 6 OPERATION CRITICAL PROBLEMATIC\n",
                   rows(s, "SELECT target_guid, address, hash_value, plan_hash_value, id, reason_code, attribute,"
                        + " importance, confidence FROM mgmt_planproblem_factors ORDER BY 1, 6"));
      // Only plan-step factors are expected, with none at statement level.
      assertEquals("", rows(s, "SELECT * FROM mgmt_sqlproblem_factors"));
    }
  }
}
