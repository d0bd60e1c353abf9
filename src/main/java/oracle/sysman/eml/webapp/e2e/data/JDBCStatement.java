/*
 * Tracks one JDBC statement node, whose elapsed time is built from execute and fetch intervals.
 * The current sensor, exactly "Execute" or anything else, sends each start and stop call to the
 * execute or the fetch fields. Each stop adds its interval both to the inherited node time through
 * updateTime and to a separate execute or fetch total. getOriginalSQLStmtNoun folds a repeated
 * trailing statement segment out of fetch nouns.
 */
package oracle.sysman.eml.webapp.e2e.data;

import org.apache.log4j.Category;

public class JDBCStatement extends J2EEComponent
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  public static final String EXECUTE = "Execute";
  public static final String FETCH = "Fetch";
  public static final String STATEMENT = "STATEMENT_" ;


  /**
   * Start and stop times of the most recent interval; the totals below add up every interval.
   */
  private long executeStartTime=0L;
  private long executeStopTime = 0L;
  private long fetchStartTime=0L;
  private long fetchStopTime=0L;

  private long totalExecuteTime=0L;
  private long totalFetchTime=0L;

  // Connection Information
  private String schema=null;
  private String dataSource=null;

  private String sqlMD5Value=null;

  public JDBCStatement(String inType,String inName,
                String inSensor,long inTime) throws Exception
  {
    // The base constructor has already set the sensor, so the override below can choose between
    // execute and fetch start times.
    super(inType,inName,inSensor,inTime);
    setStartTime(inTime);
  }

  /**
   * Overrides the inherited setter, so resetStartTime in the base class also lands here. "Execute"
   * is matched case-sensitively, and any other sensor, including "Fetch", sets the fetch start.
   */
  public void setStartTime(long inTime)
  {
    if ( getSensor().equals(EXECUTE) )
    {
      setExecuteStartTime(inTime);
    }
    else
    {
      setFetchStartTime(inTime);
    }
  }

  /**
   * Marks the node open, since an open interval now exists.
   */
  public void setExecuteStartTime(long inTime)
  {
    if ( !getIsOpen() )
    {
       setIsOpen( true);
    }
    this.executeStartTime = inTime;
  }

  public void setFetchStartTime(long inTime)
  {
    if ( !getIsOpen() )
    {
      setIsOpen( true);
    }
    this.fetchStartTime = inTime;
  }

  /**
   * Only execute entries raise the count, so fetches repeated on one statement leave it unchanged.
   */
  public boolean isCountableSensor()
  {
    if ( getSensor().equals(EXECUTE) )
    {
       return true;
    }

    return false;
  }

  /**
   * The node is closed before the interval is recorded, and computeChildNodesTime runs last so it
   * sees the updated time.
   */
  public void setStopTime(long inTime)
      throws Exception
  {

    setIsOpen(false);

    if ( getSensor().equals(EXECUTE) )
    {
      setExecuteStopTime(inTime);
    }
    else
    {
      setFetchStopTime(inTime);
    }
    computeChildNodesTime();
  }

  /**
   * A stop earlier than the execute start is rejected. Otherwise, for a start of 100 and a stop of
   * 160, 60 goes to updateTime and to totalExecuteTime, so repeated executions add up.
   */
  public void setExecuteStopTime(long inTime)
     throws Exception
  {
    if ( inTime < this.executeStartTime)
    {
      throw new Exception("Invalid Stop Time for this JDBCStatement" + getNodeDump());
    }

    this.executeStopTime = inTime;
    long timeSpent = this.executeStopTime - this.executeStartTime;

    updateTime(timeSpent);  // Calling this method from the parent 
    this.totalExecuteTime += timeSpent;
  }

  public long getTotalSQLTime()
  {
    return totalExecuteTime;
  }

  public long getTotalFetchTime()
  {
    return totalFetchTime;
  }

  /**
   * The elapsed time is measured from fetchStartTime and added both to updateTime and to
   * totalFetchTime.
   */
  public void setFetchStopTime(long inTime)
     throws Exception
  {
    if ( inTime < this.executeStartTime)
    {
      throw new Exception("Invalid Stop Time for this JDBCStatement" + getNodeDump());
    }

    this.fetchStopTime = inTime;
    long timeSpent = this.fetchStopTime - this.fetchStartTime;
    updateTime(timeSpent);
    this.totalFetchTime+=timeSpent;
  }

  public long gePureNodeTime()
  {
    return getTotalTime();
  }

  public long geTotalTime()
  {
    return getTotalTime();
  }

  public void setConnSchema(String inSchema)
  {
    this.schema = inSchema;
  }

  public String getConnSchema()
  {
    return this.schema;
  }

  public void setConnDataSource(String inDs)
  {
    this.dataSource = inDs;
  }

  public String getConnDataSource()
  {
    return this.dataSource;
  }

  public void setSQLMD5(String inVal)
  {
    this.sqlMD5Value = inVal;
  }

  public String getSQLMD5(String inVal)
  {
    return this.sqlMD5Value;
  }

  /**
   * Only a JDBC_STATEMENT_TYPE noun with the "Fetch" sensor can change; a null noun or sensor
   * returns the noun unchanged.
   */
  public static String getOriginalSQLStmtNoun(String inNoun,int inJ2eeType,String inSensor)
  {
    if ( inNoun == null || inSensor == null)
    {
      return inNoun;
    }
    String origStmtNoun=inNoun;
    switch (inJ2eeType)
    {
      case J2EEComponent.JDBC_STATEMENT_TYPE:
        if ( inSensor.equals(FETCH) )
        {
          // If the trailing noun part and the part preceding it both start with STATEMENT_,
          // the trailing part is dropped
          int endIndex = inNoun.lastIndexOf("/");
          // If there is no "/", endIndex is -1: the trailing part becomes the whole noun and the
          // preceding part is empty, so the noun is returned unchanged.
          String trailingNounStr = inNoun.substring( endIndex + 1) ;
          String startingNounStr = inNoun.substring( 0, Math.max(endIndex, 0)) ;
          origStmtNoun = inNoun;
          // With "jdbc/STATEMENT_a/STATEMENT_b" the trailing part matches, the preceding part
          // "jdbc/STATEMENT_a" ends in "STATEMENT_a", and "jdbc/STATEMENT_a" is returned. With
          // "jdbc/STATEMENT_b" the preceding segment "jdbc" does not match, so the noun is kept.
          if ( trailingNounStr != null && trailingNounStr.toUpperCase().startsWith(JDBCStatement.STATEMENT) )
          {
            //----------------------
            // Extraction of the preceding part
            //-----------------------------------
            endIndex = startingNounStr.lastIndexOf("/");
            trailingNounStr = startingNounStr.substring( endIndex + 1);
            if ( m_log.isDebugEnabled() )
            {
              m_log.debug("Trailing part is "+trailingNounStr);
            }
            if ( trailingNounStr != null && trailingNounStr.toUpperCase().startsWith(JDBCStatement.STATEMENT) )
            {
              origStmtNoun = startingNounStr;
            }
          }
      }
    }
    return origStmtNoun;
  }

  /**
   * Logs the interval times, the totals and the connection fields before the base dump.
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

    log.debug(levelStr+"Execute Start Time = " + this.executeStartTime);
    log.debug(levelStr+"Execute Stop Time = " + this.executeStopTime);
    log.debug(levelStr+"Fetch Start Time = " + this.fetchStartTime);
    log.debug(levelStr+"Fetch Stop Time = " + this.fetchStopTime);
    log.debug(levelStr+"Total Execute Time = " + this.totalExecuteTime);
    log.debug(levelStr+"Total Fetch Time = " + this.totalFetchTime);
    log.debug(levelStr+"Schema = " + this.schema);
    log.debug(levelStr+"Datasource = " + this.dataSource);
    log.debug(levelStr+"SQL MD5 Hash = " + this.sqlMD5Value);

    super.dump(log,level);
  }
}
