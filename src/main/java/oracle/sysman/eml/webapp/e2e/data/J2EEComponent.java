/*
 * Models one node of a request trace tree, keyed by a type string and a name, with a sensor label
 * and a count of how often the node was entered. Timing comes from the inherited tree-node base.
 * On top of it, computeFromChild folds each child's JDBC and EJB time into running totals that
 * start at the -1 sentinel, and resetChildDependentData puts them back to that sentinel before a
 * new pass. getType maps type strings to the integer categories that drive this folding, and
 * subclasses override isCountableSensor and dump.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import org.apache.log4j.Category;

public class J2EEComponent extends TraceTreeNode
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Used as both the type and the sensor of the root node built by the url constructor.
   */
  public static final String REQUEST_BEGIN = "RequestBegin"; 
  public static final String OC4J_SERVLET = "OC4J_SERVLET" ;
  public static final String OC4J_JSP = "OC4J_JSP"    ;
  public static final String OC4J_EJB = "OC4J_EJB" ;
  public static final String JDBC_STATEMENT = "JDBC_STATEMENT" ;
  public static final String JDBC_CONNECTION = "JDBC_CONNECTION" ;
  public static final String JDBC_CONNECTION_SOURCE = "JDBC_CONNECTIONSOURCE" ;
  public static final String JDBC_DATA_SOURCE = "JDBC_DATASOURCE" ;
  public static final String JDBC_DRIVER = "JDBC_DRIVER"   ; 
  public static final String CREATE_CONN_SENSOR = "ConnectionCreate";
  public static final String EJB_WRAPPER_SENSOR = "wrapper" ;
  public static final String EJB_CLIENT_SENSOR = "client" ;

  /**
   * Categories returned by getType; getType returns -1 for a null type string, which matches none
   * of these.
   */
  public static final int SERVLETJSP_TYPE=1;
  public static final int EJB_TYPE=2;
  public static final int JDBC_CONN_DATASOURCE_TYPE=3;
  public static final int JDBC_CONNECTION_TYPE=4;
  public static final int JDBC_STATEMENT_TYPE =5;
  public static final int OTHER=6;

  public static final int COMPUTE_JDBC_EJB=1;

  /**
   * -1 marks "no child folded in yet"; the getters report it as 0, but dump prints the raw -1.
   */
  private long totalJDBCTime=-1L;
  private long totalEJBTime=-1L;
  private String type=null;
  private String name=null;
  private String sensor=null;
  /**
   * Every constructor raises this from 0 to 1, so a new node counts as entered once.
   */
  private int count=0;


  /**
   * Type and name are required because getChildNode and isEquals call equals on them; the sensor
   * may be null.
   */
  public J2EEComponent (String inType,String inName,String inSensor,long inTime)
      throws Exception
  {
      super( inTime);

      if ( inType == null || inName == null)
      {
          throw new Exception("Invalid Arguments ( type, noun) "+inType+", "+inName);
      }

      this.type = inType;
      this.name = inName;
      this.sensor = inSensor;
      this.count++;
  }

  /**
   * Only when requestBegin is true are type, name and sensor set (name to the url); otherwise all
   * three stay null, while count still becomes 1.
   */
  public J2EEComponent (String url,long inTime,boolean requestBegin) throws Exception
  {
      super(inTime);

      if ( url == null)
      {
          throw new Exception("Invalid Arguments for RequestBegin J2EEComponent( url) " + url);
      }
      if ( requestBegin )
      {
          this.type=REQUEST_BEGIN;
          this.name=url;
          this.sensor=REQUEST_BEGIN;
      }

      this.count ++;
  }

  public String getName()
  {
    return name;
  }

  public String getTypeString()
  /* Server, Servlet , EJB , ...etc */
  {
    return type;
  }

  public String getSensor()
  {
    return sensor;
  }

  /**
   * A null sensor is ignored, so the previous sensor is kept.
   */
  public void setSensor(String inSensor)
  {
    if ( inSensor != null )
    {
      sensor = inSensor;
    }
  }

  /**
   * Reopens the node for another entry. The sensor is set first so that isCountableSensor judges
   * the new sensor, e.g. a statement reopened with "Execute" is counted and one reopened with
   * "Fetch" is not.
   */
  public void resetStartTime(String sensor,long inTime)
  {
    setSensor(sensor);
    if ( isCountableSensor() ) 
    {
      count ++;
    }
    setStartTime(inTime);

    setIsOpen( true );
  }

  public boolean isCountableSensor()
  {
    return true; // Default is true
  }

  public void updateCount()
  {
    count++;
  }

  public int getCount()              
  {
    return count;
  }

  public String getNodeDump()
  {
    String str = "Type, Noun, Sensor : ";
    str += type +", "+name + ", " + sensor ;
    return str;
  }

  /**
   * Returns the first child whose type and name both match exactly. Each child is cast to
   * J2EEComponent, and null comes back for null arguments, no child list, or no match.
   */
  public J2EEComponent getChildNode(String inType,String inNoun)
  {
    if ( inType == null || inNoun == null)
    {
      return null;
    }
    J2EEComponent comp = null;

    ArrayList childList = getChildNodeList();
    if ( childList == null )
    {
       return null;
    }
    for (int i=0 ; i < childList.size(); i++)
    {
      comp = (J2EEComponent) childList.get(i);
      if ( comp.getTypeString().equals(inType) && 
           comp.getName().equals(inNoun) )
      {
        return comp;
      }
    }

    return null;
  }

  public long getTotalJDBCTime()
  {
    if ( totalJDBCTime == -1L)
    {
      return 0L;
    }
    return totalJDBCTime;
  }

  public long getTotalEJBTime()
  {
    if ( totalEJBTime == -1L)
    {
      return 0L;
    }
    return totalEJBTime;
  }

  /**
   * Called once per child. For JDBC children, both the child's own time and the JDBC total it has
   * already gathered are added to totalJDBCTime. Servlet/JSP and OTHER children add nothing.
   */
  protected void computeFromChild(TraceTreeNode node)
  {
    if ( node == null ) return;
    J2EEComponent jeeComp = (J2EEComponent) node;
    int typeInt = getType( jeeComp.getTypeString() );
    switch ( typeInt )
    {
      case J2EEComponent.JDBC_STATEMENT_TYPE :
      case J2EEComponent.JDBC_CONNECTION_TYPE :
      case J2EEComponent.JDBC_CONN_DATASOURCE_TYPE :
        /* 1) Get its own JDBC time and add to current object
         * 2) Get child's JDBC time and add to current object
         */
       if ( totalJDBCTime == -1L)
       {
         totalJDBCTime = jeeComp.getPureNodeTime() + jeeComp.getTotalJDBCTime();

       }
       else
       {
         totalJDBCTime += (jeeComp.getPureNodeTime() + jeeComp.getTotalJDBCTime() );  
       }
       break;
      // For an EJB child with pure time 40, EJB total 10 and JDBC total 25, totalEJBTime grows by
      // 50 and totalJDBCTime by 25. The child's own time counts only as EJB time.
      case J2EEComponent.EJB_TYPE :
       if ( totalEJBTime == -1L)
       {
         totalEJBTime = (jeeComp.getPureNodeTime() + jeeComp.getTotalEJBTime());
       }
       else
       {
         totalEJBTime += (jeeComp.getPureNodeTime() + jeeComp.getTotalEJBTime());
       }

       if ( totalJDBCTime == -1L)
       {
         totalJDBCTime = (jeeComp.getTotalJDBCTime());
       }
       else
       {
         totalJDBCTime += (jeeComp.getTotalJDBCTime());
       }

       break;
    }
  }

  /**
   * Without this reset, a second pass over the same children would add their times on top of the
   * old totals.
   */
  protected void resetChildDependentData()
  {
    // Reset EJB times and JDBC to -1
    totalEJBTime=-1L;
    totalJDBCTime=-1L;
  }

  public boolean isEquals(J2EEComponent comp)
  {
    if ( comp == null) return false;

    if ( type.equals( comp.getTypeString() ) && 
          name.equals( comp.getName() )
       )
    {
        return true;
    }

   return false;
  }

  /**
   * The argument order is name then type, the reverse of getChildNode.
   */
  public boolean isEquals(String inName,String inType)
  {
    if ( inName == null || inType == null)
    {
       return false;
    }

    if ( type.equals( inType ) &&
                 name.equals( inName )
       )
    {
        return true;
    }

   return false;
  }

  /**
   * The match is a case-insensitive prefix test, so "oc4j_ejb_home" gives EJB_TYPE and a string
   * that matches no prefix gives OTHER.
   */
  public static int getType(String typeStr)
  {
    if ( typeStr == null )
    {
      return -1;
    }
    if ( typeStr.toUpperCase().startsWith(OC4J_SERVLET.toUpperCase()) ||
         typeStr.toUpperCase().startsWith(OC4J_JSP.toUpperCase()))
    {
      return SERVLETJSP_TYPE;
    }
    if ( typeStr.toUpperCase().startsWith(OC4J_EJB.toUpperCase()))
    {
      return EJB_TYPE;
    }
    // This check has to run before the JDBC_CONNECTION one: "JDBC_CONNECTIONSOURCE" starts with
    // "JDBC_CONNECTION" and would otherwise be classed as JDBC_CONNECTION_TYPE.
    if ( typeStr.toUpperCase().startsWith(JDBC_CONNECTION_SOURCE.toUpperCase()) ||
         typeStr.toUpperCase().startsWith(JDBC_DATA_SOURCE.toUpperCase()) ||
         typeStr.toUpperCase().startsWith(JDBC_DRIVER.toUpperCase()) 
       )
    {
      return JDBC_CONN_DATASOURCE_TYPE;
    }
    if ( typeStr.toUpperCase().startsWith(JDBC_CONNECTION.toUpperCase()) )
    {
      return JDBC_CONNECTION_TYPE;
    }
    if ( typeStr.toUpperCase().startsWith(JDBC_STATEMENT.toUpperCase()) )
    {
      return JDBC_STATEMENT_TYPE;
    }
    else
    {
      return OTHER;
    }
  }

  /**
   * The type must equal OC4J_SERVLET ignoring case (not just start with it), and the trimmed name
   * must end with "/servlets/jsp" ignoring case, e.g. " /app/Servlets/JSP " gives true.
   */
  public static boolean isJSPServlet(String inTypeStr,String inName)
  {
    if (inTypeStr == null || inName == null)
    {
      return false;
    }
    if ( inTypeStr.toUpperCase().equals(J2EEComponent.OC4J_SERVLET) && 
         inName.trim().toUpperCase().endsWith("/SERVLETS/JSP")
       )
    {
      return true;
    }
    return false;
  }

  /**
   * A null log falls back to the class logger. Nothing is built unless debug is enabled, and this
   * node's fields are printed before the base class dump.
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

    log.debug(levelStr+"Type = " + type);
    log.debug(levelStr+"Name = " + name);
    log.debug(levelStr+"Sensor = " + sensor);
    log.debug(levelStr+"Count = " + count);
    log.debug(levelStr+"Total JDBC Time = " + totalJDBCTime);
    log.debug(levelStr+"Total EJB Time = " + totalEJBTime);

    super.dump(log,level);
  }
}
