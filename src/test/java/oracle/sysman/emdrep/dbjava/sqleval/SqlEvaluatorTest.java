package oracle.sysman.emdrep.dbjava.sqleval;

import static org.junit.Assert.*;

import java.util.LinkedList;
import java.util.Properties;

import org.junit.Test;

/**
 * The problem classes over statements as BadSQLEvaluation reads them from the repository.
 */
public class SqlEvaluatorTest implements SqlProblemConstants
{
  private static SqlEvaluator evaluator(Properties custom)
  {
    SqlEvaluator evaluator = new SqlEvaluator(custom);
    int[] codes = { PROBLEMCLASS_SHARABLEMEMWASTE, PROBLEMCLASS_PARSERATIO, PROBLEMCLASS_LARGETABLESCANS,
                    PROBLEMCLASS_UNANALYZEDOBJECTS, PROBLEMCLASS_NONMERGEABLEVIEWS };
    for (int i = 0; i < codes.length; i++)
      evaluator.addProblemClass(new SqlProblemClass(codes[i]));
    return evaluator;
  }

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
    SqlEntity sql = statement(20000, 18000);
    SqlPlanStepEntity root = new SqlPlanStepEntity(sql, 0, "SELECT STATEMENT");
    root.setCost(10);
    SqlPlanStepEntity scan = new SqlPlanStepEntity(sql, root, 1, "TABLE ACCESS");
    scan.setOptions("FULL");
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
    custom.setProperty("LargeExecutionCount", "50000");
    assertTrue(evaluator(custom).evaluate(sql).isEmpty());
    assertEquals(1, evaluator(new Properties()).evaluate(sql).size());
  }
}
