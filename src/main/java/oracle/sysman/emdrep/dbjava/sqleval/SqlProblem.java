package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.LinkedList;

/**
 * The SqlProblem class describes a single problem with an SQL statement.
 * <p>
 * Each SqlProblem object may be added to the problem queue for an SQL
 * statement by the analyzer processing its information
 */
public class SqlProblem 
{
  // Ensure some of the values are passed in
  private SqlProblem(){}

  /**
   * Create a problem with the SQL.
   * <ul>
   * <li>sql                      the SQL this problem relates to
   * <li>problemClassCode         the SqlProblemClass.getCode()
   * <li>problemSeverity          the problem severity; higher is worse
   * <li>problemDerivedValue      the derived value (value used in algorithm to generate the severity; for tracking and debugging information)
   * </ul>
   */
  public SqlProblem( SqlEntity sql, int problemClassCode,
                     double problemSeverity, double problemDerivedValue )
  {
      m_sql = sql;
      m_problemClassCode = problemClassCode;
      m_problemSeverity = problemSeverity;
      m_problemDerivedValue = problemDerivedValue;
  }

  /**
   * Create a problem with the SQL, with a derived value of -1.
   * <ul>
   * <li>sql                      the SQL this problem relates to
   * <li>problemClassCode         the SqlProblemClass.getCode()
   * <li>problemSeverity          the problem severity; higher is worse
   * </ul>
   */
  public SqlProblem( SqlEntity sql, int problemClassCode, double problemSeverity )
  {
    // -1 marks that no derived value was given.
    this( sql, problemClassCode, problemSeverity, -1 );
  }

  public SqlEntity getSql(){        return m_sql;}
  public int getProblemClassCode(){        return m_problemClassCode;}
  public double getProblemDerivedValue(){        return m_problemDerivedValue;}
  public double getProblemSeverity(){        return m_problemSeverity;}
  /**
   * The live list is returned; factors added through it or through addProblemFactor are the same
   * list.
   */
  public LinkedList getProblemFactors(){        return m_problemFactors;}
    
  /**
   * Add a factor to the problem factors list
   * 
   * @param problemFactor
   */
  public void addProblemFactor(SqlProblemFactor problemFactor){
      // Factors keep the order they were added in.
      m_problemFactors.addLast(problemFactor);
  }
  
  // The SQL entity to which belongs
  private SqlEntity m_sql;

  // The problem class code and the values describing the problem
  private int m_problemClassCode;
  private double m_problemDerivedValue;
  private double m_problemSeverity;
  
  /** Factors that could be useful to show in recommendations section*/
  private LinkedList m_problemFactors = new LinkedList();
}
