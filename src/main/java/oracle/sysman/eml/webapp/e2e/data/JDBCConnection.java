/*
 * Specializes the trace node for a JDBC connection, adding the time spent creating the connection,
 * a new-connection flag, a schema and a data source. Only statement-creation sensors raise its
 * count. The static getChildJDBCConnItem finds the connection node under a given component by type
 * category, and dump logs the connection fields before the inherited ones.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import org.apache.log4j.Category;

public class JDBCConnection extends J2EEComponent
{

  private static final Category m_log = Category.getInstance("console.csm.target");

  public static final String CREATE_STATEMENT = "CreateStatement" ;
  public static final String CREATE_NEW_STATEMENT="CreateNewStatement" ;

  /**
   * setConnectionTime overwrites this total; addConnectionTime adds to it.
   */
  private long connectionTime=0L; // Time spent in Connection creation overhead.
  private boolean isNewConn=false;
  private String schema;
  private String dataSource;

  public JDBCConnection(String inType,String inName,String inSensor,long inTime) throws Exception
  {
    super(inType,inName,inSensor,inTime);
  }

  /**
   * Only "CreateStatement" and "CreateNewStatement" (ignoring case) count, so resetStartTime
   * raises the count once for each statement the connection creates.
   */
  public boolean isCountableSensor()
  {
    if ( getSensor().equalsIgnoreCase(CREATE_STATEMENT) || getSensor().equalsIgnoreCase(CREATE_NEW_STATEMENT) )
      return true;
    else
      return false;
  }

  public void setConnectionTime(long inTime)
  {
    connectionTime = inTime;
  }

  public void addConnectionTime(long inTime)
  {
    this.connectionTime += inTime;
  }

  public long getConnectionTime()
  {
    return connectionTime;
  }

  public void setIsNewConnection(boolean isNewFlag)
  {
    this.isNewConn = isNewFlag;
  }

  public boolean getIsNewConnection()
  {
    return isNewConn;
  }

  /**
   * Scans every child and keeps the last one classed as JDBC_CONNECTION_TYPE, casting it to
   * JDBCConnection. It returns null for a null component, no child list, or no such child.
   * Data-source and driver children are classed differently by getType and are never picked.
   */
  public static JDBCConnection getChildJDBCConnItem(J2EEComponent j2eeComp)
  {
    JDBCConnection jdbcConn=null;

    if ( j2eeComp == null)
    {
      return jdbcConn;
    }

    ArrayList childList = j2eeComp.getChildNodeList();
    if ( childList == null )
    {
      return null;
    }

    for (int i=0 ; i<childList.size(); i++)
    {
      J2EEComponent childNode = (J2EEComponent) childList.get(i);
      String typeStr = childNode.getTypeString();
      if (  J2EEComponent.getType(typeStr) ==  J2EEComponent.JDBC_CONNECTION_TYPE )
      {
        jdbcConn = (JDBCConnection) childNode;
      }
    }

    return jdbcConn;
  }

  public String getDataSource()
  {
    return dataSource;
  }

  public void setDataSource(String inDs)
  {
    dataSource = inDs;
  }

  public String getConnSchema()
  {
    return schema;
  }

  public void setConnSchema(String user)
  {
     this.schema=user;
  }

  /**
   * Uses the same debug guard as the base dump, then logs the connection fields and lets the base
   * dump follow.
   */
  public void dump(Category log,int level)
  {
    if (log == null)
    {
      log = m_log;
    }
    if ( !( log.isDebugEnabled() ))
    {
      return;
    }
    String levelStr = getLevelPrefixStr(level);

    log.debug(levelStr+"Connection Time = " + this.connectionTime);
    log.debug(levelStr+"Is New Connection = " + this.isNewConn);
    log.debug(levelStr+"Schema = " + schema);
    log.debug(levelStr+"Datasource = " + dataSource);

    super.dump(log,level);
  }
}
