/*
 * Holds one step of a SQL statement's execution plan and links steps into a tree under their
 * SqlEntity. Passing a parent to the constructor appends the new step to that parent's children,
 * so sibling order is construction order, and isYoungestSibling reads that order. The statement,
 * id and operation are set once at construction; the other plan attributes are filled in later
 * through setters.
 */
package oracle.sysman.emdrep.dbjava.sqleval;

import java.util.ArrayList;

/**
 * This class describes the data for a single PlanStep of a SqlEntity.
 */
public class SqlPlanStepEntity 
{
   // Ensure some of the values are passed in
  private SqlPlanStepEntity(){}

  public SqlPlanStepEntity( SqlEntity sql, SqlPlanStepEntity parent,
                            int id, String operation )
  {
    m_sql = sql;
    m_parent = parent;
    m_id = id;
    m_operation = operation;
    if( parent != null ){
      // Registering here means a parent must exist before its children, and siblings must be built
      // in the order they should be listed.
      parent.m_children.add( this );
    }
  }

  public SqlPlanStepEntity( SqlEntity sql, int id, String operation )
  {
    // Creates a root step, which has no parent and so joins no children list.
    this( sql, null, id, operation );
  }

  public SqlEntity getSql(){        return m_sql;}
  public SqlPlanStepEntity getParent(){       return m_parent;}
  /**
   * Changes only the back-reference; the step stays in its old parent's children list and is not
   * added to the new one's.
   */
  public void setParent(SqlPlanStepEntity parent){       m_parent = parent;}
  /**
   * Returns the live list, so changes made through it alter the tree.
   */
  public ArrayList getChildren(){       return m_children;}
  public int getId(){        return m_id;}
  public String getOperation(){        return m_operation;}
  public String getOptions(){        return m_options;}
  public void setOptions(String options){        m_options = options;}
  public long getCost(){        return m_cost;}
  public void setCost(long cost){        m_cost = cost;}
  public long getCardinality(){        return m_cardinality;}
  public void setCardinality(long cardinality){        m_cardinality = cardinality;}
  public long getBytes(){        return m_bytes;}
  public void setBytes(long bytes){        m_bytes = bytes;}
  public String getObjectOwner(){        return m_objectOwner;}
  public void setObjectOwner(String objectOwner){        m_objectOwner = objectOwner;}
  public String getObjectName(){        return m_objectName;}
  public void setObjectName(String objectName){        m_objectName = objectName;}
  public String getOptimizer(){        return m_optimizer;}
  public void setOptimizer(String optimizer){        m_optimizer = optimizer;}
  public long getTempSpace(){        return m_tempSpace;}
  public void setTempSpace(long temp_space){        m_tempSpace = temp_space;}
  public String getObjectNode(){        return m_objectNode;}
  public void setObjectNode(String object_node){        m_objectNode = object_node;}
  public String getObjectType(){        return m_objectType;}
  public void setObjectType(String objectType){        m_objectType = objectType;}
  public long getCpuCost(){        return m_cpuCost;}
  public void setCpuCost(long cpuCost){        m_cpuCost = cpuCost;}
  public long getIoCost(){        return m_ioCost;}
  public void setIoCost(long ioCost){        m_ioCost = ioCost;}
  public long getTime(){        return m_time;}
  public void setTime(long time){        m_time = time;}

  public boolean isYoungestSibling()
  {
     // A root step has a null parent, so this throws NullPointerException there. For a step built
     // with a parent, the list holds at least this step; with children [A, B], B returns true and
     // A false.
     ArrayList siblings = m_parent.m_children;
     return this == siblings.get( siblings.size() - 1 );
  }

  // The SQL entity to which belongs
  protected SqlEntity m_sql;

  // The nesting is done with the parent and children arrays
  protected SqlPlanStepEntity m_parent;
  protected ArrayList m_children = new ArrayList(2);

  // Required fields
  protected int      m_id;
  protected String   m_operation;

  // Options
  protected String   m_options;
  protected long   m_cost;
  protected long   m_cardinality;
  protected long   m_bytes;
  protected String   m_objectOwner;
  protected String   m_objectName;
  protected String   m_optimizer;
  protected long   m_tempSpace;
  protected String   m_objectNode;
  protected String   m_objectType;
  protected long   m_cpuCost;
  protected long   m_ioCost;
  protected long   m_time;
}
