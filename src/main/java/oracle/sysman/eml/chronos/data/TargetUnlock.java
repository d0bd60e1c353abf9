package oracle.sysman.eml.chronos.data;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.chronos.ChronosIntegration;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * A class that drives the target unlock page.
 */
public class TargetUnlock extends MetricBaseObject
{

  /* log4j category object, to be used for logging in this class */
  private static final Category m_log = Category.getInstance("console.csm.target");

  /* WebsiteResourceBundle class name, to be used in ResourceBundle lookups */
  private static String className = classForName("oracle.sysman.resources.website.WebsiteResourceBundle").getName();

  /* beaconResourceBundle class name, to be used in ResourceBundle lookups */
  private static String bcnClassName = classForName("oracle.sysman.resources.beacon.BeaconResourceBundle").getName();


  /* Nls enabled strings here */
  private String headerStr= null;
  private String confMsg= null;
  private String confMsgHead= null;
  private String disclaimerMsg= null;
  private String resultStr= null;


  /**
   * Starts as "confirm", so initialize does nothing until the event is changed, for example by the
   * "confirmed" value that getOkLink puts in the URL.
   */
  private String event = "confirm";

  private String okBtnStr= null;
  private String cancelBtnStr= null;


  /**
  * gets a string keyed off of the key parameter. And only using
  * WebsiteResourceBundle
  *
  * @param key       - Key of the resource.
  * @return The resource value corresponding to the key.
  */
  public String getString(String key)
  {
    // Only the website bundle is searched here; button labels use getBcnString.
    return super.getString(className, key);
  }

  /**
  * gets a string keyed off of the key parameter. And only using
  * BeaconResourceBundle
  *
  * @param key       - Key of the resource.
  * @return The resource value corresponding to the key.
  */
  public String getBcnString(String key)
  {
    return super.getString(bcnClassName, key);
  }

  /** Returns the java server faces page header
  * @return headerStr String will be something like 'Unlock Target: database1'
  */
  public String getHeader()
  {
    // Built once and cached, so a target name or locale changed after the first call is not
    // reflected.
    if(headerStr == null)
    {
       StringBuffer headerBuf = new StringBuffer();
       headerBuf.append(getString("TARGET_UNLOCK_HEADER"));
       headerBuf.append(": ");
       headerBuf.append(getTargetName());
       headerStr = headerBuf.toString();
    }
    return headerStr;
  }

  /** Returns the confirmation message string
  * @return confMsg - ex. 'Are you sure you want to unlock target: database1'
  */
  public String getConfirmationMsg()
  {
    if(confMsg == null)
    {
      StringBuffer confMsgBuffer = new StringBuffer();
      confMsgBuffer.append(getString("TARGET_UNLOCK_CONF_MSG"));
      // Nothing is inserted between the message and the name, so the bundle text must end with its
      // own separator.
      confMsgBuffer.append(getTargetName());
      confMsg = confMsgBuffer.toString();
    }
    return confMsg;
  }

  /** Returns the confirmation message header string
  * @return confMsgHead - ex. 'Are you sure you want to unlock target:'
  */
  public String getConfirmationMsgHead()
  {
    if(confMsgHead == null)
    {
       // Cached after the first lookup; a missing key returns null on every call, since null also
       // means not yet loaded.
       confMsgHead = getString("TARGET_UNLOCK_CONF_MSG_HEAD");
    }
    return confMsgHead;
  }

  /** Returns the disclaimer message string
  * @return disclaimerMsgStr String  - ex. 'By unlocking the target, you acknowledge that you have removed the lock (blackout) manually and the target is now being actively monitored.'
  */
  public String getDisclaimerMsg()
  {
     if(disclaimerMsg == null)
     {
       disclaimerMsg = getString("TARGET_UNLOCK_DISCLAIMER");
     }
     return disclaimerMsg;
  }

  /** Returns the results of the request
  * @return resultStr String  - ex. 'Your request to unlock the target was successfully initiated.'
  */
  public String getResults()
  {
     if(resultStr == null)
     {
       resultStr = getString("TARGET_UNLOCK_SUCCESS");
     }
     return resultStr;
  }

  /** Returns the string for the OK button
  * @return okBtnStr String
  */
  public String getOkBtnStr()
  {
    if(okBtnStr == null)
    {
       okBtnStr = getBcnString("OK");
    }
    return okBtnStr;
  }

  /** Returns the string for the CANCEL button
  * @return cancelBtnStr string
  */
  public String getCancelBtnStr()
  {
     if(cancelBtnStr == null)
     {
        cancelBtnStr = getBcnString("CANCEL");
     }
     return cancelBtnStr;
  }

  /** Returns the url for the target home page
  * @return url
  */
  public String getTargetHomePageLink()
  {
    HashMap pageProperties  = new HashMap();
    pageProperties.put("target", getTargetName());
    pageProperties.put("type", getTargetType());
    // Relative to getBasePath, so setContextPath and setServletPath must be called first or the
    // link starts with a bare "/".
    String path = getBasePath()+ ChronosIntegration.WEBAPP_HOMEPAGE;
    return URLUtil.getDestination(path, pageProperties);
  }

  /** Returns the url for the OK button
  * @return url - ex. '/BeaconApp/BeaconServlet/monitoring/website/unlockTgt?target=database1&type=oracle_database&event=confirmed'
  */
  public String getOkLink()
  {
    HashMap pageProperties  = new HashMap();
    pageProperties.put("target", getTargetName());
    pageProperties.put("type", getTargetType());
    pageProperties.put("event", "confirmed");
    // The "confirmed" event sends the follow-up request past the early return in initialize, so
    // the unlock runs.
    String path = getBasePath()+"monitoring/website/unlockTgt";
    return URLUtil.getDestination(path, pageProperties);
  }

  /**
  * return the error Hashtable.
  *
  * @return  - errHashTable hash table that contains the information to drive the error dialog box
  */
  public Hashtable getErrorHashTable()
  {
    return errHashTable;
  }

  /**
  * sets the event that this class needs to worry about
  *
  * @param - event the event
  */
   public void setEvent(String event)
   {
     this.event = event;
   }

  /**
  * returns the event that this class needs to worry about
  *
  * @return event
  */
   public String getEvent()
   {
     return event;
   }


   /*
    *This method runs the DB API that unlocks the target
    */
   public void initialize(OracleConnection connection)
   {
     // Any event other than the exact string "confirm" runs the unlock; a null event throws
     // NullPointerException here.
     if(event.equals("confirm")) return;

     OracleCallableStatement cStmt=null;
     int errCode = 0;
     String errMsg = null;

     /* Populate the call() */
     try
     {
        int iBind = 1;
        // Binds are one IN target id followed by two OUT values: an integer code and a varchar
        // message.
        cStmt = (OracleCallableStatement)connection.prepareCall("BEGIN   EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET(?, ?, ?);END;");
        cStmt.clearParameters();
        if(m_log.isDebugEnabled()) m_log.debug("Target GUID: " + getTargetId());
        // The target id is sent as given, even when it is null.
        cStmt.setString(iBind++, getTargetId());

        // Not read later; the OUT positions are reached again by counting iBind back down.
        int firstOutParam = iBind;
        cStmt.registerOutParameter(iBind++, Types.INTEGER);
        // iBind is left at 3 here, not moved past it, so the reads below start from the message.
        cStmt.registerOutParameter(iBind, Types.VARCHAR);

        /* Start time */
        Date dateStart = new Date(System.currentTimeMillis());

        /* Log some info to the log file */
        if (m_log.isInfoEnabled())
        {
             m_log.info("==================================");
             m_log.info("PL/SQL stmt TARGET_UNLOCK:BEGIN   EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET(?, ?, ?);END;");
        }

        /* EXECUTE THE STORED PROCEDURE*/
        cStmt.execute();

        /* Log end time to logfile */
        if (m_log.isInfoEnabled())
        {
           Date dateEnd = new Date(System.currentTimeMillis());
           // Divided as float to get fractional seconds: 1500 ms gives 1.5.
           float iElapsed = (dateEnd.getTime()-dateStart.getTime())/1000.0f;
           m_log.info("   Elapsed Time:  "+iElapsed+" seconds");
           m_log.info("==================================");
        }
        if(m_log.isDebugEnabled()) m_log.debug("iBind is: " + iBind);
        /* Retrieve error message and code.  Decrement get index after the message */
        errMsg = cStmt.getString(iBind--);
        errCode = cStmt.getInt(iBind);
        // Any nonzero code is shown only as a generic internal error; the database message is
        // written only to the log.
        if(errCode != 0)
        {
          m_log.error("Error while running PL/SQL(TARGET_UNLOCK).");
          m_log.error("Error code: " + errCode +" Error msg: " + errMsg);
          setInternalError();
        }
        else if(m_log.isDebugEnabled()) m_log.debug("No error code from DB API.");
     }
     catch(SQLException ex)
     {
        m_log.error("SQLException", ex);
        // SQL failures give the same internal error as a nonzero code, so the page cannot tell
        // them apart.
        setInternalError();
     }
     finally
     {
        // Runs on every path so the statement is released; the connection is left open for the
        // caller.
        JDBCUtil.close(cStmt);
     }
     return;
   }

    /**
     * Loads a class by its name.
     * @param className name of the class to get
     * @return the loaded class
     * @throws NoClassDefFoundError if the class was not found.
     */
    private static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Same conversion as in the base class; this private copy is needed because the base
            // method cannot be seen from here.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
  }
