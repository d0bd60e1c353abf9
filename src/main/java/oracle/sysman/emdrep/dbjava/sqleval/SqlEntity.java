package oracle.sysman.emdrep.dbjava.sqleval;

/**
 * This class describes one SQL statement of a snapshot collected from a database
 * (a row of mgmt_sql_summary), with its explain plan, for the SqlEvaluator.
 */
public class SqlEntity
{
  // Ensure some of the values are passed in
  private SqlEntity(){}

  /**
   * The statement is identified by its cursor address, hash value and plan hash value.
   */
  public SqlEntity( String address, long hashValue, long planHashValue, String sqlText )
  {
    // Only the identity and text are set here; the plan stays null and the statistics zero until
    // their setters run.
    m_address = address;
    m_hashValue = hashValue;
    m_planHashValue = planHashValue;
    m_sqlText = sqlText;
  }

  public String getAddress(){        return m_address;}
  public long getHashValue(){        return m_hashValue;}
  public long getPlanHashValue(){        return m_planHashValue;}
  public String getSqlText(){        return m_sqlText;}
  /**
   * The root step of the explain plan, null when the statement has none.
   */
  public SqlPlanStepEntity getPlan(){        return m_plan;}
  public void setPlan(SqlPlanStepEntity plan){        m_plan = plan;}
  public long getSharableMem(){        return m_sharableMem;}
  public void setSharableMem(long sharableMem){        m_sharableMem = sharableMem;}
  public long getExecutions(){        return m_executions;}
  public void setExecutions(long executions){        m_executions = executions;}
  public long getParseCalls(){        return m_parseCalls;}
  public void setParseCalls(long parseCalls){        m_parseCalls = parseCalls;}
  /**
   * Never null: a missing application, module or parsing user reads as an empty string.
   */
  public String getApplication(){        return m_application;}
  /**
   * A null argument is stored as "", which keeps the getter's never-null rule.
   */
  public void setApplication(String application){        m_application = (application == null) ? "" : application;}
  public String getModule(){        return m_module;}
  public void setModule(String module){        m_module = (module == null) ? "" : module;}
  public String getParsingUser(){        return m_parsingUser;}
  public void setParsingUser(String parsingUser){        m_parsingUser = (parsingUser == null) ? "" : parsingUser;}

  // Required fields
  protected String   m_address;
  protected long     m_hashValue;
  protected long     m_planHashValue;
  protected String   m_sqlText;

  /**
   * Null when the statement has no explain plan or setPlan was never called.
   */
  protected SqlPlanStepEntity m_plan;

  // Statistics
  protected long     m_sharableMem;
  protected long     m_executions;
  protected long     m_parseCalls;
  /**
   * These start as "" so the getters never return null, even when no setter is ever called.
   */
  protected String   m_application = "";
  protected String   m_module = "";
  protected String   m_parsingUser = "";
}
