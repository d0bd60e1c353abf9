/*
 * Evaluates one SQL statement against one kind of performance problem and returns a SqlProblem
 * describing it, or null when nothing qualifies. The problem-class code fixed at construction
 * picks the path through the code. Shared-memory and parse-rate checks read statistics straight
 * from the SqlEntity and grade them with thresholds from the SqlEvaluator. The plan-based checks
 * first gather matching steps with a recursive filter over the explain-plan tree, then either
 * grade the summed byte volume or report the steps found. Each qualifying statistic or plan step
 * becomes a SqlProblemFactor attached to the returned problem.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class SqlProblemClass implements SqlProblemConstants
{
  /**
   * Drives every switch in this class, both in check and in filter. Left at PROBLEMCLASS_NONE by
   * the protected constructor, no case matches, so check returns null and filter returns an empty
   * list.
   */
  private int m_problemClassCode = PROBLEMCLASS_NONE;

  protected SqlProblemClass()
  {
  }

  public SqlProblemClass(int problemClassCode)
  {
    m_problemClassCode = problemClassCode;
  }

  /**
   * check - Check a problem prototype against an SQL statement or statements.
   */
  public SqlProblem check(SqlEntity sqlEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // Only the codes listed here produce a problem. Any other code, including PROBLEMCLASS_NONE
    // and PROBLEMCLASS_SQLREUSE, falls through and returns null.
    switch (m_problemClassCode)
    {
    case PROBLEMCLASS_SHARABLEMEMWASTE:
      problem = checkSharableMemoryUsage(sqlEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_PARSERATIO:
      problem = checkParseRate(sqlEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_LARGETABLESCANS:
    case PROBLEMCLASS_LARGEINDEXSCANS:
    case PROBLEMCLASS_LARGECARTESIANJOINS:
    case PROBLEMCLASS_LARGEOUTERJOINS:
    case PROBLEMCLASS_UNANALYZEDOBJECTS:
    case PROBLEMCLASS_NONMERGEABLEVIEWS:
      // Plan-based classes need explain-plan output, so a statement without a plan yields null
      // rather than being checked.
      SqlPlanStepEntity planEntity = sqlEntity.getPlan();
      if (planEntity != null)
        problem = check(planEntity, sqlEvaluator);
      break;
    }
    return problem;
  }

  /**
   * check - Check a problem prototype against the top level of SQL statements' explain plan output.
   */
  private SqlProblem check(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // Receives the root step of the plan and hands it to the matching volume or presence check.
    // Each of those checks walks the whole tree through filter.
    switch (m_problemClassCode)
    {
    case PROBLEMCLASS_LARGETABLESCANS:
      problem = checkTableScanVolume(planEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_LARGEINDEXSCANS:
      problem = checkIndexScanVolume(planEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_LARGECARTESIANJOINS:
      problem = checkCartesianJoinVolume(planEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_LARGEOUTERJOINS:
      problem = checkOuterJoinVolume(planEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_UNANALYZEDOBJECTS:
      problem = checkObjectStatisticsPresence(planEntity, sqlEvaluator);
      break;
    case PROBLEMCLASS_NONMERGEABLEVIEWS:
      problem = checkNonmergeableViewUsage(planEntity, sqlEvaluator);
      break;
    }
    return problem;
  }

  /**
   * checkSharableMemoryUsage - Find sharable memory wastage.
   */
  private SqlProblem checkSharableMemoryUsage(SqlEntity sqlEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // Converts bytes to megabytes so the value matches the evaluator's MB thresholds. For example,
    // 3145728 bytes gives 3.0.
    double sharableMemMb = sqlEntity.getSharableMem() / 1048576.0;
    double severity = SqlEvaluator.calcSeverityRanking(sqlEvaluator.getSharableMbWarning(),
                                                       sqlEvaluator.getSharableMbCritical(),
                                                       sharableMemMb);
    // SEVERITY_CRITICAL (25) is above SEVERITY_WARNING (20), so this test admits both warning and
    // critical rankings.
    if (severity >= SEVERITY_WARNING)
    {
      problem = new SqlProblem(sqlEntity, m_problemClassCode, severity, sharableMemMb);
      // The factor's importance mirrors the ranking, CRITICAL at 25 or above and WARNING
      // otherwise. The measured megabytes are kept as the problem's value.
      SqlProblemFactor factor = new SqlProblemFactor(sqlEntity, ATTRIBUTE_SHARABLEMEMUSAGE,
                                                     (severity >= SEVERITY_CRITICAL ? IMPORTANCE_CRITICAL : IMPORTANCE_WARNING),
                                                     CONFIDENCE_PROBLEMATIC);
      problem.addProblemFactor(factor);
    }
    return problem;
  }

  /**
   * checkParseRate - Find SQL with needlessly high parsing activity.
   */
  private SqlProblem checkParseRate(SqlEntity sqlEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    long executions = sqlEntity.getExecutions();
    // Statements run no more than the evaluator's large execution count are never graded, however
    // high their parse count.
    if (executions > sqlEvaluator.getLargeExecutionCount())
    {
      String parsingUser = sqlEntity.getParsingUser();
      // Statements parsed by SYS are skipped. So are statements whose application or module string
      // is empty.
      if (!"SYS".equals(parsingUser) &&
          sqlEntity.getApplication().length() > 0 &&
          sqlEntity.getModule().length() > 0)
      {
        // Calculate parse per execution ratio.
        double parseRate = (double)sqlEntity.getParseCalls() / (double)executions;
        // The ratio grows with parsing per run: 5000 parse calls over 10000 executions gives 0.5,
        // and a statement parsed on every run gives 1.0.
        double severity = SqlEvaluator.calcSeverityRanking(sqlEvaluator.getParseRateWarning(),
                                                           sqlEvaluator.getParseRateCritical(),
                                                           parseRate);
        if (severity >= SEVERITY_WARNING)
        {
          problem = new SqlProblem(sqlEntity, m_problemClassCode, severity, parseRate);
          SqlProblemFactor factor = new SqlProblemFactor(sqlEntity, ATTRIBUTE_PARSERATE,
                                                         (severity >= SEVERITY_CRITICAL ? IMPORTANCE_CRITICAL : IMPORTANCE_WARNING),
                                                         CONFIDENCE_PROBLEMATIC);
          problem.addProblemFactor(factor);
        }
      }
    }
    return problem;
  }

  /**
   * checkTableScanVolume - Find SQL with needlessly high volumes of  bytes being scanned in table scans.
   */
  private SqlProblem checkTableScanVolume(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // The list holds every TABLE ACCESS FULL step in the tree whose bytes exceed the evaluator's
    // per-step limit. The volume graded below is their sum.
    LinkedList relevantPlanSteps = filter(planEntity, sqlEvaluator);
    long largeTableScanVolume = 0;
    for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
    {
      long bytes = ((SqlPlanStepEntity)iter.next()).getBytes();
      largeTableScanVolume += (bytes < 0 ? 200000L : bytes);  // Count unknown size as 200k
    }
    double severity = SqlEvaluator.calcSeverityRanking(sqlEvaluator.getLargeTableScanVolumeWarning(),
                                                       sqlEvaluator.getLargeTableScanVolumeCritical(),
                                                       largeTableScanVolume);
    if (severity >= SEVERITY_WARNING)
    {
      // The problem is attached to the statement that owns the plan, with the total scanned bytes
      // as its value.
      problem = new SqlProblem(planEntity.getSql(), m_problemClassCode, severity, largeTableScanVolume);
      for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
      {
        SqlPlanStepEntity step = (SqlPlanStepEntity)iter.next();
        // One factor per qualifying step. A step above 1048576 bytes (1 MiB) is marked CRITICAL,
        // whatever the overall severity.
        problem.addProblemFactor(new SqlProblemFactor(step, ATTRIBUTE_OPERATION,
                                                      (step.getBytes() > 1048576L ? IMPORTANCE_CRITICAL : IMPORTANCE_WARNING)));
      }
    }
    return problem;
  }

  /**
   * checkIndexScanVolume - Find SQL with needlessly high volumes of  bytes being scanned in index full scans.
   */
  private SqlProblem checkIndexScanVolume(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // Same volume logic as the table-scan check, but over index full-scan steps and with the
    // index-scan thresholds.
    LinkedList relevantPlanSteps = filter(planEntity, sqlEvaluator);
    long largeIndexScanVolume = 0;
    for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
    {
      long bytes = ((SqlPlanStepEntity)iter.next()).getBytes();
      largeIndexScanVolume += (bytes < 0 ? 200000L : bytes);  // Count unknown size as 200k
    }
    double severity = SqlEvaluator.calcSeverityRanking(sqlEvaluator.getLargeIndexScanVolumeWarning(),
                                                       sqlEvaluator.getLargeIndexScanVolumeCritical(),
                                                       largeIndexScanVolume);
    if (severity >= SEVERITY_WARNING)
    {
      problem = new SqlProblem(planEntity.getSql(), m_problemClassCode, severity, largeIndexScanVolume);
      for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
      {
        SqlPlanStepEntity step = (SqlPlanStepEntity)iter.next();
        problem.addProblemFactor(new SqlProblemFactor(step, ATTRIBUTE_OPERATION,
                                                      (step.getBytes() > 1048576L ? IMPORTANCE_CRITICAL : IMPORTANCE_WARNING)));
      }
    }
    return problem;
  }

  /**
   * checkCartesianJoinVolume - Find SQL with needless Cartesian joins of large objects.
   */
  private SqlProblem checkCartesianJoinVolume(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    LinkedList relevantPlanSteps = filter(planEntity, sqlEvaluator);
    // No severity ranking is used here: a single qualifying Cartesian join makes the problem
    // critical, and the count of such steps becomes its value.
    int cartesianJoinCount = relevantPlanSteps.size();
    if (cartesianJoinCount > 0)
    {
      problem = new SqlProblem(planEntity.getSql(), m_problemClassCode, SEVERITY_CRITICAL, cartesianJoinCount);
      for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
      {
        SqlPlanStepEntity step = (SqlPlanStepEntity)iter.next();
        problem.addProblemFactor(new SqlProblemFactor(step, ATTRIBUTE_OPERATION, IMPORTANCE_CRITICAL));
      }
    }
    return problem;
  }

  /**
   * checkOuterJoinVolume - Find SQL with needlessly large volume of outer join activity.
   */
  private SqlProblem checkOuterJoinVolume(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    LinkedList relevantPlanSteps = filter(planEntity, sqlEvaluator);
    int outerJoinCount = relevantPlanSteps.size();
    // Any qualifying outer join yields a fixed warning-level problem, whose value is the number of
    // such steps.
    if (outerJoinCount > 0)
    {
      problem = new SqlProblem(planEntity.getSql(), m_problemClassCode, SEVERITY_WARNING, outerJoinCount);
      for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
      {
        SqlPlanStepEntity step = (SqlPlanStepEntity)iter.next();
        problem.addProblemFactor(new SqlProblemFactor(step, ATTRIBUTE_OPERATION, IMPORTANCE_WARNING));
      }
    }
    return problem;
  }

  /**
   * checkObjectStatisticsPresence - Find SQL referencing objects with no optimization statistics.
   */
  private SqlProblem checkObjectStatisticsPresence(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // The tree is only searched when the root step reports a positive cost. A plan with cost 0 or
    // below yields null.
    if (planEntity.getCost() > 0)
    {
      LinkedList relevantPlanSteps = filter(planEntity, sqlEvaluator);
      int unanalyzedObjectCount = relevantPlanSteps.size();
      if (unanalyzedObjectCount > 0)
      {
        problem = new SqlProblem(planEntity.getSql(), m_problemClassCode, SEVERITY_WARNING, unanalyzedObjectCount);
        for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
        {
          SqlPlanStepEntity step = (SqlPlanStepEntity)iter.next();
          // The two-argument factor defaults to NOTICE importance and UNMEASURABLE confidence.
          problem.addProblemFactor(new SqlProblemFactor(step, ATTRIBUTE_OBJECT));
        }
      }
    }
    return problem;
  }

  /**
   * checkNonmergeableViewUsage - Find SQL with nonmergeable view references.
   */
  private SqlProblem checkNonmergeableViewUsage(SqlPlanStepEntity planEntity, SqlEvaluator sqlEvaluator)
  {
    SqlProblem problem = null;
    // The value is the number of VIEW steps that sit directly under a join step.
    LinkedList relevantPlanSteps = filter(planEntity, sqlEvaluator);
    int nonmergeableViewCount = relevantPlanSteps.size();
    if (nonmergeableViewCount > 0)
    {
      problem = new SqlProblem(planEntity.getSql(), m_problemClassCode, SEVERITY_WARNING, nonmergeableViewCount);
      for (ListIterator iter = relevantPlanSteps.listIterator(); iter.hasNext();)
      {
        SqlPlanStepEntity step = (SqlPlanStepEntity)iter.next();
        problem.addProblemFactor(new SqlProblemFactor(step, ATTRIBUTE_OPERATION, IMPORTANCE_WARNING));
      }
    }
    return problem;
  }

  /**
   * filter - Determine which plan steps meet criteria for reporting, and return them as a linked list.
   */
  private LinkedList filter(SqlPlanStepEntity subPlan, SqlEvaluator sqlEvaluator)
  {
    // Returns the matching steps of this subtree in pre-order, each step ahead of its descendants.
    // Every case tests only the given step and then falls through to the recursion after the
    // switch.
    LinkedList steps = new LinkedList();
    boolean add = false;
    String operation = null;
    String options = null;
    long bytes = 0;
    long cardinality = 0;

    switch (m_problemClassCode)
    {
    case PROBLEMCLASS_LARGETABLESCANS:
      operation = subPlan.getOperation();
      options = subPlan.getOptions();
      bytes = subPlan.getBytes();
      // Exact string matches are used here. Bytes must be strictly above the threshold, so a step
      // equal to it is not reported.
      add = ("TABLE ACCESS".equals(operation) &&
             "FULL".equals(options) &&
             bytes > sqlEvaluator.getLargeTableScanBytes());
      if (add)
        steps.add(subPlan);
      break;

    case PROBLEMCLASS_LARGEINDEXSCANS:
      operation = subPlan.getOperation();
      options = subPlan.getOptions();
      bytes = subPlan.getBytes();
      // Substring matches accept any INDEX operation with any option containing "FULL SCAN", so
      // "FAST FULL SCAN" also qualifies.
      add = (operation != null && options != null &&
             operation.indexOf("INDEX") >= 0 && options.indexOf("FULL SCAN") >= 0 &&
             bytes > sqlEvaluator.getLargeIndexScanBytes());
      if (add)
        steps.add(subPlan);
      break;

    case PROBLEMCLASS_LARGECARTESIANJOINS:
      options = subPlan.getOptions();
      cardinality = subPlan.getCardinality();
      // Cardinality is compared inclusively here, unlike the strict test used for outer joins.
      add = ("CARTESIAN".equals(options) && cardinality >= sqlEvaluator.getLargeCartesianJoinCardinality());
      if (add)
      {
        // A Cartesian join is kept only if at least two children have a cardinality other than 1.
        // Children with cardinalities 1 and 5000 give a count of 1 and the step is dropped, while
        // 30 and 5000 give 2 and the step is kept.
        int complexOperandCount = 0;
        ArrayList children = subPlan.getChildren();
        for (int child = 0; child < children.size(); child++)
        {
          if (((SqlPlanStepEntity)children.get(child)).getCardinality() != 1)
            complexOperandCount++;
        }
        add = (complexOperandCount > 1);
      }
      if (add)
        steps.add(subPlan);
      break;

    case PROBLEMCLASS_LARGEOUTERJOINS:
      options = subPlan.getOptions();
      cardinality = subPlan.getCardinality();
      add = ("OUTER".equals(options) && cardinality > sqlEvaluator.getLargeOuterJoinCardinality());
      if (add)
        steps.add(subPlan);
      break;

    case PROBLEMCLASS_UNANALYZEDOBJECTS:
      operation = subPlan.getOperation();
      // Matches an exact TABLE ACCESS or any INDEX operation whose optimizer field is not
      // ANALYZED.
      add = (operation != null &&
             (operation.equals("TABLE ACCESS") ||
              operation.indexOf("INDEX") >= 0) &&
             !"ANALYZED".equals(subPlan.getOptimizer()));
      if (add)
      {
        String objectOwner = subPlan.getObjectOwner();
        // Objects owned by SYS are excluded. A null owner still passes, since it is not equal to
        // "SYS".
        if (!"SYS".equals(objectOwner))
          steps.add(subPlan);
      }
      break;

    case PROBLEMCLASS_NONMERGEABLEVIEWS:
      operation = subPlan.getOperation();
      add = (operation != null &&
             operation.indexOf("VIEW") >= 0);
      if (add)
      {
        // A VIEW counts only when its direct parent is a nested-loops, hash or merge join. A root
        // VIEW with no parent is never reported.
        SqlPlanStepEntity join = subPlan.getParent();
        add = (join != null);
        if (add)
        {
          String joinOperation = join.getOperation();
          add = (joinOperation != null &&
                 (joinOperation.equals("NESTED LOOPS") ||
                  joinOperation.equals("HASH JOIN") ||
                  joinOperation.equals("MERGE JOIN")));
        }
      }
      if (add)
        steps.add(subPlan);
      break;

    // Unknown codes return at once without visiting the children.
    default:
      return steps;
    }

    // Recurse through children...
    ArrayList children = subPlan.getChildren();
    // Child results are appended in child order, which keeps the list in pre-order.
    for (int child = 0; child < children.size(); child++)
    {
      steps.addAll(filter((SqlPlanStepEntity)children.get(child), sqlEvaluator));
    }
    return steps;
  }

}
