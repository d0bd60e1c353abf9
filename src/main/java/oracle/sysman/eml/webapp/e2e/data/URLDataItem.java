/*
 * Holds server-side timing for one URL request. setStartTime and setStopTime give the total server
 * time, and updateTotalTime adds time to per-category totals chosen by an integer type code.
 * Components passed to addJ2EEComponent are stored in lazily created per-type lists, where each
 * entry is a group (an ArrayList) of occurrences that share a name and type string. The first
 * component added becomes the root and is not grouped. getConnectionItem searches the connection
 * groups by name, and dump logs every total, list and the root tree.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import org.apache.log4j.Category;

public class URLDataItem
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  private String URL = null;
  private long startTime = 0;
  private long stopTime = 0;

  private long totalServerTime =  0;
  private long totalStmtTime = 0;
  private long totalEJBTime   = 0;
  private long totalSvltJSPTime = 0;
  private long totalOtherTime = 0;

  private boolean isTraceDataAvail = false;

  private long totalConnectionTime = 0;

  private ArrayList connItemList = null;
  private ArrayList jdbcItemList = null;
  private ArrayList ejbItemList = null;
  private ArrayList svltJSPItemList = null;
  private ArrayList otherItemList = null;

  private J2EEComponent rootJ2EEComponent = null;

  private boolean isInvalidData = false;
  private boolean isTruncatedData = false;

  // ECID of this URL
  private String ECID = null;

  private String traceContext;

  private int jvmId = 0;

  /**
   * The constructor is package-private, so instances can only be created within this package.
   */
  URLDataItem()
  {

  }

  public void setJVMID(int inJvmId)
  {
    jvmId = inJvmId;
    return;
  }

  public int getJVMID()
  {
    return jvmId;
  }

  public void setECID(String inEcid)
  {
    ECID = inEcid;
    return;
  }

  public void setURL(String inUrl)
  {
    URL = inUrl;
    return;
  }

  public String getURL()
  {
    return URL;
  }

  public void setIsInvalidData(boolean inIsInvalid)
  {
    isInvalidData = inIsInvalid;
    return;
  }

  public boolean getIsInvalidData()
  {
    return isInvalidData;
  }

  public void setTraceTruncated(boolean inIsTruncated)
  {
    isTruncatedData = inIsTruncated;
    return;
  }

  public boolean getIsTraceTruncated()
  {
    return isTruncatedData;
  }

  public int getTotalNumberOfConn()
  {
    // The count is of connection groups, not occurrences: three occurrences of one connection name
    // and type count as one.
    if(connItemList == null)
    {
      return 0;
    }

    return connItemList.size();
  }

  public boolean getIsTraceDataAvail()
  {
    return isTraceDataAvail;
  }

  public void setStartTime(long inTime)
  {
    startTime = inTime;
    // Only the start time marks trace data as available; setting a stop time does not.
    isTraceDataAvail = true;

    return;
  }

  public void setStopTime(long inTime)
    throws Exception
  {
    // A stop earlier than the start throws; for example, a start of 1000 and a stop of 1250 give a
    // server time of 250. If setStartTime was never called, the stop is compared against 0.
    if(inTime < startTime)
    {
      throw new Exception("Invalid Stop Time for this URL"+URL);
    }
    stopTime = inTime;
    totalServerTime = stopTime - startTime;

    return;
  }

  public long getTotalServerTime()
  {
    return totalServerTime;
  }

  public long getTotalSvltJSPTime()
  {
    return totalSvltJSPTime;
  }

  public long getTotalEJBTime()
  {
    return totalEJBTime;
  }

  public long getTotalJDBCTime()
  {
    // JDBC time combines statement and connection time, so 120 plus 30 reports 150.
    return (totalStmtTime + totalConnectionTime);
  }

  public long getTotalOtherTime()
  {
    return totalOtherTime;
  }

  public void setRootJ2EEComponent(J2EEComponent inEvent)
  {
    rootJ2EEComponent = inEvent;
    return;
  }

  public J2EEComponent getRootJ2EEComponent()
  {
    return rootJ2EEComponent;
  }

  public void addJ2EEComponent(J2EEComponent inJ2EEComp)
  {
    // Any exception is logged and swallowed, so callers never learn that an add failed.
    try
    {
      if(inJ2EEComp == null)
      {
        return;
      }

      // The first non-null component becomes the root and is returned without being placed in any
      // type list.
      if(rootJ2EEComponent == null)
      {
        rootJ2EEComponent = inJ2EEComp;
        return;
      }

      String typeStr = inJ2EEComp.getTypeString();
      // The type code comes from the component's type string and picks the list it is grouped in.
      int type = J2EEComponent.getType(typeStr);

      ArrayList j2eeCompList = getJ2EEComponentList(type);
      if(j2eeCompList == null)
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("Invalid list ");
        }
        return;
      }

      // An existing group with the same name and type string gets the new occurrence; otherwise a
      // new group is appended. Adding two components with the same name and type yields one group
      // of size 2.
      ArrayList j2eeRefList = getJ2EERefList(j2eeCompList, inJ2EEComp);

      if(j2eeRefList == null)
      {
        j2eeRefList = new ArrayList();
        j2eeCompList.add(j2eeRefList);
      }

      j2eeRefList.add(inJ2EEComp);
    }
    catch(Exception e)
    {
      m_log.error("Unable to add the J2EEComponent to URLDataItem. Beacuse "+
                   e.getMessage());

      return;
    }
  }

  /**
   * Each group is matched by its first element only; null and empty groups are skipped, and null
   * is returned when no group matches.
   */
  private ArrayList getJ2EERefList(ArrayList j2eeCompList, J2EEComponent inJ2EEComp)
  {
    if( (j2eeCompList == null) ||
        (j2eeCompList.size() == 0)
      )
    {
      return null;
    }

    if(inJ2EEComp == null)
    {
      return null;
    }

    for(int i=0;i < j2eeCompList.size();i++)
    {
      ArrayList j2eeRefList = (ArrayList)j2eeCompList.get(i);
      if( (j2eeRefList != null) &&
          (j2eeRefList.size() > 0)
        )
      {
        J2EEComponent j2eeComp = (J2EEComponent)j2eeRefList.get(0);

        if( (j2eeComp.getName().equals(inJ2EEComp.getName())) &&
            (j2eeComp.getTypeString().equals(inJ2EEComp.getTypeString()))
          )
        {
          return j2eeRefList;
        }
      }
    }

    return null;
  }

  public void updateTotalTime(int type, String sensor, long time)
  {
    // Codes 1, 2, 4 and 5 go to named totals; every other code, including 3, goes to other time,
    // even though getJ2EEComponentList puts type 3 in the JDBC list.
    switch(type)
    {
      case 1: // servlet / JSP
        {
          totalSvltJSPTime += time;
          break;
        }

      case 2: // EJB
        {
          totalEJBTime += time;
          break;
        }

      case 4: // connection
        {
          totalConnectionTime += time;
          break;
        }

      case 5: // JDBC statement
        {
          totalStmtTime += time;
          break;
        }

      default:
        {
          totalOtherTime += time;
        }
    }

    return;
  }

  public ArrayList getJ2EEComponentList(int type)
  {
    // Each list is created on first request, so this method never returns null; types 3 and 5
    // share the JDBC list, and any unlisted code maps to the other list.
    switch(type)
    {
      case 1: // servlet / JSP
        {
          if(svltJSPItemList == null)
          {
            svltJSPItemList = new ArrayList();
          }
          return svltJSPItemList;
        }

      case 2: // EJB
        {
          if(ejbItemList == null)
          {
            ejbItemList = new ArrayList();
          }
          return ejbItemList;
        }

      case 3:
      case 5: // JDBC statement
        {
          if(jdbcItemList == null)
          {
            jdbcItemList = new ArrayList();
          }
          return jdbcItemList;
        }

      case 4: // connection
        {
          if(connItemList == null)
          {
            connItemList = new ArrayList();
          }
          return connItemList;
        }

      default:
        if(otherItemList == null)
        {
          otherItemList = new ArrayList();
        }
        return otherItemList;
    }
  }

  public void setTraceContext(String ctx)
  {
    this.traceContext = ctx;
  }

  public String getTraceContext()
  {
    return this.traceContext;
  }

  public JDBCConnection getConnectionItem(String inNoun)
  {
    if( (inNoun == null) ||
        (connItemList == null) ||
        (connItemList.size() == 0)
      )
    {
      return null;
    }

    JDBCConnection connItem = null;
    // Scans every group and every occurrence in it, returning the first whose name equals the
    // noun; each element is cast to JDBCConnection.
    for(int i=0;i < connItemList.size();i++)
    {
      ArrayList connRefList = (ArrayList)connItemList.get(i);

      if( (connRefList == null) ||
          (connRefList.size() == 0)
        )
      {
        continue;
      }

      for(int j=0;j < connRefList.size();j++)
      {
        connItem = (JDBCConnection)connRefList.get(j);

        if( (connItem != null) &&
            (connItem.getName().equals(inNoun))
          )
        {
          return connItem;
        }
      }
    }

    // When nothing matches, this returns null.
    return null;
  }

  public void dump(Category log)
  {
    if(log == null)
    {
      log = m_log;
    }

    if(!log.isDebugEnabled())
    {
      return;
    }

    log.debug(" URL Details Start");
    log.debug(" URL = "+URL);
    log.debug(" ECID = "+ECID);
    log.debug(" startTime = "+startTime);
    log.debug(" stopTime = "+stopTime);
    log.debug(" totalServerTime = "+totalServerTime);
    log.debug(" totalStmtTime = "+totalStmtTime);
    log.debug(" totalEJBTime = "+totalEJBTime);
    log.debug(" totalSvltJSPTime = "+totalSvltJSPTime);
    log.debug(" totalOtherTime = "+totalOtherTime);

    log.debug(" isTraceDataAvail = "+isTraceDataAvail);

    log.debug(" totalNumberOfConn = "+getTotalNumberOfConn());
    log.debug(" totalConnectionTime = "+totalConnectionTime);

    log.debug(" Dumping J2EEComponent Lists Start");

    log.debug(" Dumping Servlet JSP List");
    dumpList(log, 1);

    log.debug(" Dumping EJB List");
    dumpList(log, 2);

    log.debug(" Dumping JDBC List");
    dumpList(log, 5);

    log.debug(" Dumping Connection List ");
    dumpList(log, 4);

    log.debug(" Dumping Other List");
    // Code 6 has no case of its own, so this reaches the other list through the default branch.
    dumpList(log, 6);

    log.debug(" Dumping J2EEComponent Lists End");

    if(rootJ2EEComponent != null)
    {
      log.debug(" Dumping J2EEComponent Tree");
      // The root tree starts at level 1, so its lines carry two spaces of indent and each deeper
      // child adds two more.
      rootJ2EEComponent.dump(log, 1);

      log.debug(" Dumping J2EEComponent Tree End");
    }
    else
    {
      log.debug(" Root J2EEComponent is null ");
    }

    log.debug(" URL Details End");

    return;
  }

  public void dumpList(Category log, int type)
  {
    if(log == null)
    {
      log = m_log;
    }

    if(!log.isDebugEnabled())
    {
      log.debug(" List is NULL");
      return;
    }

    // Fetching the list creates an empty one for that type if none exists yet.
    ArrayList list = getJ2EEComponentList(type);

    if(list == null)
    {
      return;
    }

    log.debug(" List size = "+list.size());
    for(int i=0;i < list.size();i++)
    {
      ArrayList j2eeCompList = (ArrayList)list.get(i);
      J2EEComponent j2eeComp = null;

      if(j2eeCompList == null)
      {
        continue;
      }

      // The group header uses the name and type string of the group's first occurrence.
      log.debug(" Number of Occurences of "+
                ((J2EEComponent)j2eeCompList.get(0)).getName()+
                ", "+((J2EEComponent)j2eeCompList.get(0)).getTypeString()+
                " are: "+j2eeCompList.size());
      for(int j=0;j < j2eeCompList.size();j++)
      {
        log.debug(" Occurence "+(j+1));
        j2eeComp = (J2EEComponent)j2eeCompList.get(j);
        // JDBC statements also report fetch and execute times
        if(J2EEComponent.getType(j2eeComp.getTypeString()) == 5)
        {
          // Type 5 components are cast to JDBCStatement so their fetch and execute times can be
          // logged.
          JDBCStatement stmt = (JDBCStatement)j2eeComp;
          log.debug( " FETCH TIME "+stmt.getTotalFetchTime());
          log.debug( " EXECUTE TIME "+stmt.getTotalSQLTime());
        }
      }
    }

    return;
  }
}
