package oracle.sysman.vdg.vdgStore;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.Vector;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgV1EventInfo;
import oracle.sysman.vni.VniAgentException;

/**
 * This is a singleton class that implements interfaces to the repository for event information.
 */
public class VdgEventStore 
{
  /**
   * Created on first call to instance() and never replaced afterwards; every caller shares this
   * one object, which holds no per-call state.
   */
  private static VdgEventStore singleton_ = null;

  /*------------------------------------------------------------------
  // Constants representing the column names in the tables
  //------------------------------------------------------------------
  */ 
  private static final String s_EventIdMapTable = "SMP_VDG_EVENTID_MAP";
    
  /*------------------------------------------------------------------
  // Return codes
  //------------------------------------------------------------------
  */ 
  // Common return codes
  public static final int NO_ERR               =  0;
  /**
   * Return codes compared against the integer results of the smp_vdg calls; only NO_ERR is tested
   * in this class, the rest are passed back to callers unchanged.
   */
  public static final int INVALID_FIXITJOB_ERR = -1; 
  
  public static final int ALREADY_REGISTERED_ERR = -3;
  public static final int INVALID_AGENTID_ERR = -4; 
  public static final int STALE_NOTIFS_ERR  = -5; 
  public static final int UNKNOWN_ERR = -99;
  
  /**
   * Registration status values passed as regnStatus or regStatus; pending states are negative and
   * the complete state is positive.
   */
  public static final int REGN_PENDING_STATUS    = -1;   
  public static final int REGN_COMPLETE_STATUS   =  1;
  public static final int DEREGN_PENDING_STATUS  = -2;
  
    
  /**
   * Each placeholder is bound in order by bindParameter, so the count of question marks must match
   * the binds below; the leading "? :=" is parameter 1 and receives the function result.
   */
  private static final String ADD_EVENT_SQL          = 
    "BEGIN ? := smp_vdg.add_event(?,?,?,?,?,?,?,?,?,?,?,?); END;";
  private static final String UPDATE_EVENT_TEST_SQL  = 
    "BEGIN ? := smp_vdg.update_event_test(?,?,?,?,?,?,?,?,?,?); END;";
  private static final String UPDATE_EVENT_SQL       =
    "BEGIN ? := smp_vdg.update_event(?,?,?,?,?,?); END;";
  /**
   * Procedure calls with no leading return slot, so their first bound value is parameter 1 rather
   * than 2.
   */
  private static final String UPDATE_EVENT_REG_STATUS_SQL = 
    "BEGIN smp_vdg.update_event_reg_status(?,?,?,?,?); END;";
  private static final String UNREG_EVENT_SQL        = 
    "BEGIN smp_vdg.unregister_event(?,?,?,?,?); END;";
  /**
   * Four inputs only: removeEvent binds name, node, target and job type in that order, which
   * differs from the order used by unregisterEvent.
   */
  private static final String REMOVE_EVENT_SQL       = 
    "BEGIN smp_vdg.remove_event(?,?,?,?); END;";
  private static final String GET_EVENT_NOTIF_SQL    =
    "BEGIN ? := smp_vdg.get_event_notif_list(?,?,?,?,?); END;";
  /**
   * Parameter 1 is the event name and parameter 2 is an out array of agent ids read back by
   * getAgentIds.
   */
  private static final String GET_EVENT_AGENTIDS_SQL =
    "BEGIN smp_vdg.get_event_agentids(?,?); END;";  

  private static final String e_NoRepSession = 
    "COULD NOT OBTAIN REPOSITORY SESSION!!";
 
  /** 
  * Creates an instance of VdgEventStore calls constructor
  */  
  private VdgEventStore()
  {
    VdgDebug.traceCode("VdgEventStore::constructor");
  } // END, VdgEventStore() 
  
  
  /*------------------------------------------------------------------
   // class method...
   //------------------------------------------------------------------
  */
  
 /** 
  * class method, returns instance
  */  
  public static VdgEventStore instance() 
  {
    // Lazy creation without synchronization: two threads calling this at the same moment may each
    // build an instance, though both behave the same since the object holds no state.
    if (singleton_ == null)
    {     
      singleton_ = new VdgEventStore ();
    }
  	
    return singleton_;
  } // END, instance() 
    

  /*------------------------------------------------------------------
   //  Event Store Repository Interfaces
   //------------------------------------------------------------------
  */
  
  /**
   * Unregister an event,  and returrns set of deregistration pending agent id's
   * @param eventName  a string representing the eventname
   * @param nodeName a string representing the nodename
   * @param targetName a string representing the targetname
   * @param jobType an integer representing the job type
   * @return int[] array of agent id's
   * @exception  VniAgentException  global exception for the VDG
   */    
  public int[] unregisterEvent( String eventName, String nodeName,
                                String targetName, int jobType) 
    throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventStore::unregisterEvent");
    // Stays null unless the call succeeds; every failure path throws instead of returning.
    int[] deRegnPendingEvents = null;
    VdbCallableStatement  unregisterStmt = null;
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();
    
    BigDecimal[] t_deRegnPendingEvents = null;
    
    // No session means no repository call is possible, so the caller gets a 4033 error rather than
    // a null result.
    if(session == null)
    {
      VdgDebug.error("VdgEventStore::unregisterEvent : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
    try
    {
      unregisterStmt = session.createCallableStatement(UNREG_EVENT_SQL);
      unregisterStmt.clearParameters();
      unregisterStmt.bindParameter(eventName);
      // Bind order is name, job type, node, target, matching the procedure signature, not the
      // method's own parameter order.
      unregisterStmt.bindParameter(jobType);
      unregisterStmt.bindParameter(nodeName);
      unregisterStmt.bindParameter(targetName);

      // Position 5 follows the four inputs; the out array comes back as BigDecimal elements and is
      // narrowed to int below.
      unregisterStmt.registerOutParameter(5,
                                          Types.ARRAY,
                                           "SMP_VD_INTEGERARRAY");
      
      session.executeQuery(unregisterStmt); // Executes the query..
      
      // Then we get the array
      t_deRegnPendingEvents = (BigDecimal[]) unregisterStmt.getArrayObject(5);
      // An empty out array yields an empty int array, not null.
      deRegnPendingEvents = new int[t_deRegnPendingEvents.length];
      // Then we convert from BigDecimal object to int....
      for (int count=0; count < t_deRegnPendingEvents.length; count++)
        deRegnPendingEvents[count] = t_deRegnPendingEvents[count].intValue();      
      
    } // END, TRY...
    catch(VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::unregisterEvent : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch(VdbLostConnectionException l_e) 
    {
      VdgDebug.error("VdgEventStore::unregisterEvent : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    finally
    {
      // Runs on success and on every thrown error, so the statement is closed and the session
      // returned to the pool on each path.
      Vdb.forceStatementClose(unregisterStmt);
      VdgDbConnection.instance().releaseSession( session );
    } // END, TRY...CATCH...FINALLY
    
    return deRegnPendingEvents;
  } // END, unregisterEvent()
 
  /**
   * Gets the notification list for a job type, node, target type and job class.
   * @param session the transaction session used to create the statement
   * @param TRX the transaction that executes the statement
   * @param nodeName a string representing the nodename
   * @param targetTypeName string representing the target type name
   * @param jobType an integer representing the job type
   * @param jobClassName a string representing the job class name
   * @param returnReason an integer passed on to each row
   * @param rowInfo out parameter; element 0 receives the rows found
   * @return int the return code of the repository call
   * @exception VniAgentException global exception for the VDG
   */  
  public int getNotificationList( VdbTransactionSession session,
                                  VdbReadWriteTransaction TRX,
                                  String nodeName, String targetTypeName,
                                  int jobType, String jobClassName, int returnReason,
                                  VdgEventIdRowInfo[][] rowInfo) 
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventStore::getNotificationList for ("+jobType+", "
      +nodeName+", "+targetTypeName+", "+jobClassName+")");
    
    VdbCallableStatement        notifStmt = null;
    VdbResultSet                resultSet = null;
    Vector                      dataRows = new Vector();
    VdgEventIdRowInfo[]         t_rowInfo = null;
    // Stays UNKNOWN_ERR only if execution throws, in which case the method exits by exception
    // instead of returning it.
    int                         t_GoodNot = UNKNOWN_ERR; 
    
    
    try
    {
      notifStmt = 
        session.createCallableStatement(GET_EVENT_NOTIF_SQL);
      notifStmt.clearParameters();
      // The function result takes parameter 1, so the four inputs fill 2 to 5 and the cursor lands
      // at 6.
      notifStmt.registerOutParameter(Types.INTEGER);
      notifStmt.bindParameter(jobType);
      notifStmt.bindParameter(nodeName);
      notifStmt.bindParameter(targetTypeName);
      notifStmt.bindParameter(jobClassName);
      
      // -10 is the Oracle cursor type
      notifStmt.registerOutParameter(-10);

      // Runs inside the caller's transaction; this method neither commits nor releases the
      // session, which stays owned by the caller.
      TRX.executeQuery(notifStmt);

      // Then we get the return code
      t_GoodNot = notifStmt.getInt(1);

      // Lets now get the cursor...
      resultSet = notifStmt.getCursor(6);
      // Rows are read only on a NO_ERR return; on any other code rowInfo[0] still receives an
      // empty array and the code is returned as is.
      if (t_GoodNot == NO_ERR)
      {
        while (resultSet.next())
        {
          // Node name, job type and return reason come from the arguments, not the cursor; columns
          // 1 to 6 must keep the order expected by the VdgEventIdRowInfo constructor.
          dataRows.addElement(new VdgEventIdRowInfo(
                                                     nodeName,
                                                     resultSet.getString(1),
                                                     resultSet.getString(2),
                                                     resultSet.getInt(3),
                                                     resultSet.getInt(4),
                                                     resultSet.getString(5),
                                                     resultSet.getString(6),
                                                     jobType,
                                                     returnReason 
                                        )); 
        } // END, WHILE...  
      } //END, IF, return code == 0 
    }  //END, TRY
    catch (VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::getNotificationList : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch (VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::getNotificationList : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    catch (VdbTransactionException t_e)
    {
      VdgDebug.error("VdgEventStore::getNotificationList : "+t_e.reason);
      t_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), t_e.reason);
    }
    catch (Exception e)
    {
      VdgDebug.error("VdgEventStore::getNotificationList : "+e.getMessage());
      e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4002"), e.getMessage());
    }
    finally
    {
      // Cursor is closed before the statement that produced it.
      Vdb.forceResultSetClose(resultSet);
      Vdb.forceStatementClose(notifStmt);
    }
 
    // Then we take out the contents from the Vector, and put it in the 
    // array we will send to the caller of this method.
    t_rowInfo = new VdgEventIdRowInfo[dataRows.size()];
    dataRows.copyInto(t_rowInfo);
    
    VdgDebug.traceCode("VdgEventStore::getNotificationList" 
        + " rows=" + dataRows);
    // Callers pass a one-element array to receive the rows; a null or empty rowInfo would throw
    // here after the repository work is done.
    rowInfo[0] = t_rowInfo;
    
    VdgDebug.traceCode("VdgEventStore::getNotificationList"
        + " ret#=" + t_GoodNot);
    return t_GoodNot;
  } // END, getNotificationList() 

/**
 * Updates event Registration Status
 * @param eventName a string representing the eventname
 * @param nodeName a string representing the nodename
 * @param targetName a string representing the targetname
 * @param jobType an integer representing the job type
 * @param regnStatus an integer representing the registration status
 * @return none
 * @exception VniAgentException global exception for the VDG  
 */  
  public void updateEventRegStatus( String eventName, String nodeName, String targetName,
                                    int jobType, int regnStatus)
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventStore::updateEventRegStatus"
        +" "+jobType+","+nodeName);
    
    // Set to null only after the session check so the finally block never sees an unassigned
    // variable.
    VdbCallableStatement        updateRegStatusStmt;
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();
    
    if(session == null)
    {
      VdgDebug.error("VdgEventStore::updateEventRegStatus : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
    updateRegStatusStmt = null;
    try
    {
      // No clearParameters call here, unlike the other methods; binding starts at parameter 1
      // because this procedure has no return slot.
      updateRegStatusStmt = session.createCallableStatement(UPDATE_EVENT_REG_STATUS_SQL); 
      /* no out param */
      updateRegStatusStmt.bindParameter(eventName);
      updateRegStatusStmt.bindParameter(nodeName);
      updateRegStatusStmt.bindParameter(targetName);
      updateRegStatusStmt.bindParameter(jobType);
      updateRegStatusStmt.bindParameter(regnStatus);
      session.executeQuery(updateRegStatusStmt);
    }
    catch (VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::updateEventRegStatus : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch (VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::updateEventRegStatus : "+l_e.reason);
      l_e.printStackTrace();
      throw new
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    finally
    {
      Vdb.forceStatementClose(updateRegStatusStmt);
      VdgDbConnection.instance().releaseSession( session );
    }  // END, TRY...CATCH...FINALLY
    
  } // END, updateEventRegStatus()

  /**
   * Updates the test information of an event.
   * @param eventName a string representing the eventname
   * @param nodeName a string representing the node name
   * @param targetName a string representing the targetname
   * @param jobType an integer representing the job type
   * @param agentTZ an integer representing the agent time zone
   * @param scheduleTS a string representing the schedule time stamp
   * @param targetTypeName string representing the targettypename
   * @param jobTypeName string representing the jobtypename
   * @param maxInFlightRuns an integer representing the maximum in-flight runs
   * @param regStatus an integer representing the registration status
   * @return int the return code of the repository call
   * @exception VniAgentException global exception for the VDG
   */  
  public int updateEventTest(String eventName, String nodeName, String targetName,
                              int jobType, int agentTZ, String scheduleTS, String targetTypeName,
                              String jobTypeName, int maxInFlightRuns, int regStatus)
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventStore:updateEventTest " );
    int test_stat = UNKNOWN_ERR;
    VdbCallableStatement        updateEventTestStmt = null;
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();
    
    if(session == null)
    {
      VdgDebug.error("VdgEventStore::updateEventTest : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
    try
    {
      updateEventTestStmt = session.createCallableStatement(UPDATE_EVENT_TEST_SQL);
      updateEventTestStmt.clearParameters();
      // Parameter 1 is the result; the ten inputs fill 2 to 11 in the order of the method's
      // arguments.
      updateEventTestStmt.registerOutParameter(Types.INTEGER);
      updateEventTestStmt.bindParameter(eventName);
      updateEventTestStmt.bindParameter(nodeName);
      updateEventTestStmt.bindParameter(targetName);
      updateEventTestStmt.bindParameter(jobType);
      updateEventTestStmt.bindParameter(agentTZ);
      updateEventTestStmt.bindParameter(scheduleTS);
      updateEventTestStmt.bindParameter(targetTypeName);
      updateEventTestStmt.bindParameter(jobTypeName);
      updateEventTestStmt.bindParameter(maxInFlightRuns);
      updateEventTestStmt.bindParameter(regStatus);
      
      session.executeQuery(updateEventTestStmt);
      // Read only after a successful execute; a failure throws instead of returning UNKNOWN_ERR.
      test_stat = updateEventTestStmt.getInt(1);
    }
    catch(VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::updateEventTest : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch(VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::updateEventTest : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    catch(Exception e)
    {
      VdgDebug.error("VdgEventStore::updateEventTest : "+e.getMessage());
      e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), e.getMessage());
    }
    finally
    {
      Vdb.forceStatementClose(updateEventTestStmt);
      VdgDbConnection.instance().releaseSession( session );
    }
    
    return test_stat;
  } // END, updateEventTest()

  /**
   * Update event table with registration message received..
   * @param event a string representing the event name
   * @param node a string representing the node name
   * @param target a string representing the target name
   * @param jobType an integer representing the job type
   * @param agentId an array of agent ids, one per event info
   * @param jobTypeTargetInfos the event infos to store
   * @param result an integer array bound as input to the repository call
   * @return int the return code of the repository call
   * @exception VniAgentException global exception for the VDG.
   */  
  public int updateEvent( String event, String node, String target,
                          int jobType, int[] agentId,
                          VdgV1EventInfo[] jobTypeTargetInfos, int[] result)
  throws VniAgentException
  {
    int t_updateEventStat = UNKNOWN_ERR;
    VdgDebug.traceCode("VdgEventStore:updateEvent "  );
    VdbCallableStatement        updateEventStmt = null;
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();
    
    if(session == null)
    {
      VdgDebug.error("VdgEventStore::updateEvent : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
    Object[][] jobTypeTargetInfosArray   = null;
    try
    {
      updateEventStmt = session.createCallableStatement(UPDATE_EVENT_SQL);
      updateEventStmt.clearParameters();
      updateEventStmt.registerOutParameter(Types.INTEGER);
      updateEventStmt.bindParameter(event);
      updateEventStmt.bindParameter(node);
      updateEventStmt.bindParameter(target);
      updateEventStmt.bindParameter(jobType);

      // Converting Array to 2d array for use with bindParameter
      jobTypeTargetInfosArray = 
      new Object[jobTypeTargetInfos.length][];
      Object[] rtarray = null;    // <all> array elements to 2d array elements 
      for (int rowcntr=0; rowcntr < jobTypeTargetInfosArray.length; rowcntr++)
      {
        // Field order must match the SMP_VDG_EVENT_TEST object type; numbers are wrapped as
        // BigDecimal to map to SQL NUMBER. For example agentId[0]=7 becomes BigDecimal 7 in slot
        // 0.
        rtarray = new Object[6];
        rtarray[0] = BigDecimal.valueOf(agentId[rowcntr]);
        rtarray[1] =  jobTypeTargetInfos[rowcntr].getName();
        rtarray[2] =  jobTypeTargetInfos[rowcntr].getAgentName();
        rtarray[3] =  jobTypeTargetInfos[rowcntr].getArg();
        rtarray[4] =  BigDecimal.valueOf(jobTypeTargetInfos[rowcntr].getAgentId());
        rtarray[5] = BigDecimal.valueOf(jobTypeTargetInfos[rowcntr].getAgentOpn());
        
        jobTypeTargetInfosArray[rowcntr] = rtarray; 
      }  // END, <all> array elements to 2d array elements

      // Binds info to the object
      updateEventStmt.bindParameter("SMP_VDG_EVENT_TEST_ARRAY",
                                        "SMP_VDG_EVENT_TEST", 
                                        jobTypeTargetInfosArray);
      // Bound as an input value only; nothing is read back into result after execution.
      updateEventStmt.bindParameter(result);
      
      // Now lets execute the prepared statement
      session.executeQuery(updateEventStmt);  // Executes the query..
      
      // Now lets get the return code
      t_updateEventStat = updateEventStmt.getInt(1);
    }
    catch(VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::updateEvent : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch(VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::updateEvent : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    catch(Exception e)
    {
      VdgDebug.error("VdgEventStore::updateEvent : "+e.getMessage());
      e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), e.getMessage());
    }
    finally
    {    
      Vdb.forceStatementClose(updateEventStmt);
      VdgDbConnection.instance().releaseSession( session );
    } // END, TRY...CATCH..FINILLY...
    
    return t_updateEventStat;
  } // END, updateEvent()
  
  /**
   * Registers events with the VDG.
   * @param recurring whether the event is recurring
   * @param eventName a string representing the event name
   * @param jobType an integer representing the jobType
   * @param nodeName a string representing the node name
   * @param targetName a string representing the target name
   * @param agentId an array of agent ids
   * @param agentOpn an array of agent operations
   * @param maxInFlight an array of maximum in-flight values
   * @param arrayAgentId out parameter; element 0 receives the agent ids
   * @param errAgentInfo out parameter; element 0 receives the error infos
   * @param regnIteration an integer representing the registration iteration
   * @param eventMatchCount out parameter; element 0 receives the match count
   * @return int the return code of the repository call
   * @exception VniAgentException - global exception for the VDG
   */  
  public int addEvent( boolean recurring,
                       String eventName, int jobType,
                       String nodeName, String targetName,
                       int[] agentId,int[] agentOpn, int[] maxInFlight,
                       int[][] arrayAgentId,
                       String[][] errAgentInfo,
                       int regnIteration,
                       int[] eventMatchCount)
  throws VniAgentException
  {
    int addEventStat = UNKNOWN_ERR;
    BigDecimal[] t_arry = null;
    String[] t_errAgentInfo = null;
    VdbCallableStatement addEventStmt = null;
    int[] t_arrayAgentId = null;
    
    VdgDebug.traceCode("VdgEventStore:addEvent "  );
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();
    
    if(session == null)
    {
      VdgDebug.error("VdgEventStore::addEvent : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
   try
   {
     addEventStmt = session.createCallableStatement(ADD_EVENT_SQL);  
     addEventStmt.clearParameters();
       
     // Register the return parameter
     addEventStmt.registerOutParameter(Types.INTEGER);
     // The boolean goes to the repository as a number, 1 for true and 0 for false.
     addEventStmt.bindParameter(recurring ? 1 : 0);
     addEventStmt.bindParameter(eventName);
     addEventStmt.bindParameter(nodeName);
     addEventStmt.bindParameter(targetName);
     addEventStmt.bindParameter(jobType);
     addEventStmt.bindParameter(regnIteration);
     addEventStmt.bindParameter(agentId);
       
     addEventStmt.bindParameter(agentOpn);
     addEventStmt.bindParameter(maxInFlight);
     
     // Out positions 11 to 13 follow the return slot and the nine inputs at 2 to 10.
     addEventStmt.registerOutParameter(11,
                                       Types.ARRAY,
                                       "SMP_VD_INTEGERARRAY");
      
     addEventStmt.registerOutParameter(12,
                                       Types.ARRAY,
                                        "SMP_VD_STRINGARRAY");
      
     addEventStmt.registerOutParameter(13, Types.INTEGER);

      // Now lets execute the prepared statement
     session.executeQuery(addEventStmt);  // Executes the query..

     // Now lets get the return code 
     addEventStat = addEventStmt.getInt(1);
     
     // Out arrays and the match count are read only on NO_ERR; for any other code the three out
     // holders are left untouched.
     if (addEventStat == NO_ERR )
     {
       t_arry = (BigDecimal []) addEventStmt.getArrayObject(11);
       
       // Lets now convert the agent ids to an integer array...
       t_arrayAgentId = new int[t_arry.length];
       for (int tmpCnt = 0; tmpCnt < t_arry.length; tmpCnt++)
         t_arrayAgentId[tmpCnt] = t_arry[tmpCnt].intValue();
       
       // Lets now get the error info array...
       // Entries whose agent id is negative get no error info
       t_errAgentInfo = (String[]) addEventStmt.getArrayObject(12);
       // Assumes the error array is no longer than the agent id array; a longer one would throw
       // and surface as error 4002.
       for (int tmpCnt = 0; tmpCnt < t_errAgentInfo.length; tmpCnt++)
       {
         if ( t_arrayAgentId[tmpCnt] < 0 )
           t_errAgentInfo[tmpCnt] = null;
       }

       // Callers pass one-element holder arrays; element 0 receives each result.
       arrayAgentId[0] =  t_arrayAgentId;
       errAgentInfo[0] = t_errAgentInfo;
       eventMatchCount[0] = addEventStmt.getInt(13);
     }
   } // END, TRY...CATCH
   catch(VdbSQLException s_e)
   {
     VdgDebug.error("VdgEventStore::addEvent : "+s_e.reason);
     s_e.printStackTrace();
     throw new 
       VniAgentException(Integer.parseInt("4033"), s_e.reason);
   }
    catch(VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::addEvent : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    catch(Exception e)
    {
      VdgDebug.error("VdgEventStore::addEvent : "+e.getMessage());
      e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4002"), e.getMessage());
    }
    finally
    {
        Vdb.forceStatementClose(addEventStmt);
        VdgDbConnection.instance().releaseSession( session );
    }  // END, TRY...CATCH...FINALLY
    
    return addEventStat;
  } // END, addEvent()
 
  /**
   * Removes an event with the given name.
   * @param eventName a string representing the event name
   * @param nodeName a string representing the node name
   * @param targetName a string representing the target name
   * @param jobType an integer representing the job type
   * @return void
   * @exception VniAgentException - global exception for the VDG
   */  
  public void removeEvent( String eventName, String nodeName,
                           String targetName, int jobType )
  throws VniAgentException
  {
    VdbCallableStatement  removeStmt = null;
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();

    if(session == null)
    {
      VdgDebug.error("VdgEventStore::removeEvent : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
    
    try
    {
      removeStmt = session.createCallableStatement(REMOVE_EVENT_SQL);
      removeStmt.clearParameters();
      // Name, node, target, job type, in the order the procedure expects.
      removeStmt.bindParameter(eventName);
      removeStmt.bindParameter(nodeName);
      removeStmt.bindParameter(targetName);
      removeStmt.bindParameter(jobType);

      session.executeQuery(removeStmt);  // Executes the query..
      
    } // END, TRY...CATCH...
    catch(VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::removeEvent : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch(VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::removeEvent : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
    finally
    {
        Vdb.forceStatementClose(removeStmt);
        VdgDbConnection.instance().releaseSession( session ); 
    }
    
  } // END, removeEvent()
 
 
  /**
   * Returns the agent id's of a given event instance.
   * @param eventName a string representing the event name
   * @return int[] 
   * @exception VniAgentException - global exception for the VDG
   */ 
  public int[] getAgentIds(String eventName)
  throws VniAgentException
  {
    VdgDebug.traceCode("VdgEventStore::getAgentIds");
    int[] agentIds = null;
    VdbCallableStatement getAgentIdsStmt = null;
    BigDecimal[] t_agentIds = null;
    VdbAutoCommitSession session = 
      VdgDbConnection.instance().getRepositoryAutoSession();
      
    if(session == null)
    {
      VdgDebug.error("VdgEventStore::getAgentIds : COULD NOT OBTAIN AUTOCOMMIT SESSION!!");
      throw new VniAgentException(Integer.parseInt("4033"), e_NoRepSession);
    }
    try
    {
      getAgentIdsStmt = session.createCallableStatement(GET_EVENT_AGENTIDS_SQL);
      getAgentIdsStmt.clearParameters();
      getAgentIdsStmt.bindParameter(eventName);

      getAgentIdsStmt.registerOutParameter(2,
                                           Types.ARRAY,
                                            "SMP_VD_INTEGERARRAY");

      session.executeQuery(getAgentIdsStmt);  // Executes the query..
      
      // An empty result gives an empty array; a missing event still returns an array rather than
      // null unless the call throws.
      t_agentIds = (BigDecimal[]) getAgentIdsStmt.getArrayObject(2);
      // Then we convert the data to int
      agentIds = new int[t_agentIds.length];
      for (int count=0; count < t_agentIds.length; count++)
        agentIds[count] = t_agentIds[count].intValue();

    } // END, TRY...CATCH... 
    catch(VdbSQLException s_e)
    {
      VdgDebug.error("VdgEventStore::getAgentIds : "+s_e.reason);
      s_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), s_e.reason);
    }
    catch(VdbLostConnectionException l_e)
    {
      VdgDebug.error("VdgEventStore::getAgentIds : "+l_e.reason);
      l_e.printStackTrace();
      throw new 
        VniAgentException(Integer.parseInt("4033"), l_e.reason);
    }
   
      
    finally
    {
       Vdb.forceStatementClose(getAgentIdsStmt);
       VdgDbConnection.instance().releaseSession( session ); 
    } // END, TRY...CATCH...

    return agentIds; 
    
  } // END, getAgentIds()
}  // END, VdgEventStore
