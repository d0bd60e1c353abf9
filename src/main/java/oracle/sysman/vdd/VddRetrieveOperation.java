/*
 * Polls a shared operations table for unallocated requests, claims a batch of them for this
 * server, and hands each one to the service named in its callback column. A background thread
 * loops: while pipeline workers are free it opens a read-write transaction, locks up to the
 * reliability service's capacity of rows with a NOWAIT select, stamps them with this server's id,
 * then dispatches them. Rows whose service is not local or fails are reset to unallocated in the
 * same transaction before the commit. Three queues carry the rowid, operation and callback of each
 * row and must stay in step. Connection-loss errors start a server shutdown; other errors are
 * traced, and the loop sleeps and retries.
 */
package oracle.sysman.vdd;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vda.vdae.VdaeEventHandler;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiExecutable;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdp.VdpPingServiceImpl;
import oracle.sysman.vtaGallery.threadPoolManager.NoAvailabilityException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxq.VxxqGenericQueue;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.COMM_FAILURE;

/**
 * Runs as its own named thread; stopRetrieveOperation clears the run flag so the polling loop ends
 * at its next check.
 */
class VddRetrieveOperation extends Thread
{

  private MessageBundle mb;
  private VdbTransactionSession transactionSession = null;
  private VdbReadWriteTransaction readWriteTransaction = null;
  /**
   * A local of the same name in retrieveOperations hides this field there.
   */
  private VdbResultSet resultSet;
 
  private VdbStatement       updateOwner = null;
  private VdbStatement       sqlRetrieveRows = null;
  private VdbStatement       releaseOwnerStatement = null;

  private VxaAppServer appServer;
  private VddReliabilityService reliabilityService;
  private VdpPingServiceImpl    pingService ;
  /**
   * These three queues are filled in the same order per row, so each dequeue from one pairs with
   * the matching dequeue from the others.
   */
  private VxxqGenericQueue rowidQueue;
  private VxxqGenericQueue operationQueue;
  private VxxqGenericQueue callbackQueue;

  private String rowidArray[];
  /**
   * Holds the number of rows fetched in the current batch and is counted down as each row is
   * dispatched or released.
   */
  private int rowCounter;

  private String   myMAS_ID;

  /**
   * Checked at the loop head and again after the claim, before any operation is dispatched.
   */
  private boolean run = true;
  /**
   * Chooses whether the inner query ends in ORDER BY or GROUP BY on the sequence number.
   */
  private boolean m_useOrderBySQL = false;

/**
 * The inner query picks sequence numbers of unallocated rows that are local ('N'), outgoing ('Y')
 * to an active node in this OMS's region, or paged ('P') through a paging server of that region.
 * The first %s takes an optional extra outgoing clause and the second takes ORDER or GROUP. The
 * outer query joins back by sequence number, caps the count with rownum, and locks the rows with
 * NOWAIT, so rows already locked by another session make the query fail rather than wait.
 */
public static final String s_sqlRetrieveRows = 
  "SELECT /*+ ORDERED USE_NL(o) INDEX(o pk_SMP_VDD_OP_TABLE) */ " +
  "       o.rowid, o.request_id, o.request_subtype, " +
  "       o.request_type, o.target, o.node, o.user_name, o.callback " +
  " FROM (SELECT /*+ INDEX_FFS(optbl) */ optbl.sequence_num " +
  "       FROM SMP_VDD_OPERATIONS_TABLE optbl, " +
  "    (SELECT region_name FROM   smp_vdp_oms_region_map " +
  "      WHERE  oms = ?) oms_region_map " +
  "       WHERE optbl.owner='OP_UNALLOCATED' AND " +
  "             ( (optbl.outgoing = 'N') OR " +
  "               %s " +
  "               ( optbl.outgoing = 'Y' AND " +
  "                 ( optbl.node IN " +
  "                   (SELECT  node_rgn_map.node " +
  "                    FROM SMP_VDP_NODES node_rgn_map, " +
  "                         SMP_VDP_NODE_INFO_VDD  node_info " +
  "                    WHERE node_rgn_map.region_name = " +
  "                              oms_region_map.region_name AND " +
  "                          node_rgn_map.node = node_info.node AND " +
  "                          node_info.status = 'Y' " +
  "                   ) " +
  "                 ) " +
  "               ) OR " +
  "               ( optbl.outgoing = 'P' AND " +
  "                 ( optbl.node IN " +
  "                   (SELECT pgsrv_rgn_map.paging_server " +
  "                    FROM SMP_VDP_PGSRV_REGION_MAP pgsrv_rgn_map " +
  "                    WHERE pgsrv_rgn_map.region_name = " +
  "                              oms_region_map.region_name " +
  "                   ) " +
  "                 ) " +
  "               ) " +
  "             ) " +
  "       %s BY optbl.sequence_num) v, " +
  "      SMP_VDD_OPERATIONS_TABLE o " +
  " WHERE o.sequence_num=v.sequence_num AND " +
  "       rownum <= ? " +
  " FOR UPDATE OF o.sequence_num NOWAIT";

  public VddRetrieveOperation (
    VddReliabilityService reliabilityService,
    String myMasId,
    VxaAppServer appServer)
  {
    //Constructs thread
    super("vddRetrieveOperation");

    mb = MessageBundle.getMessageBundle("Vd");
    this.reliabilityService = reliabilityService;
    this.myMAS_ID = myMasId;
    this.appServer = appServer;

    rowidQueue = new VxxqGenericQueue();
    operationQueue = new VxxqGenericQueue();
    callbackQueue = new VxxqGenericQueue();

    pingService = (VdpPingServiceImpl) this.appServer.getReference("vdp");

    // One transaction session is kept for the thread's life and used for every statement it
    // creates.
    transactionSession = reliabilityService.getSessionService().getTransactionSession();

    try
    {
      // A version at or above "8.1.5" selects ORDER BY; a lower version, or any failure while
      // comparing, falls back to GROUP BY.
      if (transactionSession.compareDatabaseProductVersionTo("8.1.5") >= 0)
      {
        m_useOrderBySQL = true;
      }
      else
      {
        m_useOrderBySQL = false;
      }
    }
    catch (VdbSQLException e)
    {
      m_useOrderBySQL = false;
    }
    catch (VdbLostConnectionException e)
    {
      m_useOrderBySQL = false;
    }

    VxxtTRACE.out ("VDD - Using Order BY in Retrieve SQL = " + m_useOrderBySQL);
    Vdd.TRACE("VddRetreiveOperation : Instantiated");
  }

  public void run()
  {
    try
    {
      retrieveOperations();
    }
    catch(Throwable ex)
    {
      // Any throwable other than ThreadDeath ends the whole server through exitAndRestart(true)
      // instead of leaving the poller dead; ThreadDeath lets the thread end quietly.
      if(!(ex instanceof ThreadDeath))
      {
        VxxtTRACE.out("VDD: caught exception " + ex, 16);
        ex.printStackTrace();
        VxaAppServer.exitAndRestart(true);
      }
    }
  }

  public void retrieveOperations()
  {
    // The interval is in milliseconds and is passed to sleep; with the defaults the thread sleeps
    // 1000 ms and forces a collection every 219 passes.
    int     nPollInterval = VxaAppServer.getOMSproperty("oms.vdd.poll_interval",1000) ;
    int     nGCTimeOut = VxaAppServer.getOMSproperty("oms.system.GCTimeOut",219);

    int requestId = 0;
    String requestSubtype = null;
    String requestType = null;
    String target = null;
    String node = null;
    String callbackService = null;
    String userName = null;
    int gcCntr = 0 ;
    String rowId = null;
    // A column index of 0 means the lookup has not run yet, so the names are resolved only on the
    // first query.
    int requestIdColumn = 0,
      requestSubtypeColumn = 0,
      requestTypeColumn = 0,
      targetColumn = 0,
      nodeColumn = 0,
      userNameColumn = 0,
      callbackColumn = 0;
    Vdd.TRACE("VddRetrieveOperation.nPollInterval = " + nPollInterval);
    while(run)
    {
      // With no free workers the query is skipped, but the garbage-collection counter and the
      // sleep still run.
      if(appServer.getAvailablePipeLineWorkerCount() > 0)
      {
        try
        {
          rowCounter = 0;
          rowidArray = null;
          readWriteTransaction =  transactionSession.startReadWriteTransaction();

          // The SQL is rebuilt on each pass because the event handler may be enabled or disabled
          // between passes.
          String sqlStr = createRetrieveSQL();

          sqlRetrieveRows =
              transactionSession.createStatement(sqlStr);

          sqlRetrieveRows.clearParameters();

          // The first placeholder is the OMS name for the region lookup; the second caps rownum at
          // the current capacity.
          sqlRetrieveRows.bindParameter(appServer.getServerName());
          sqlRetrieveRows.bindParameter(reliabilityService.getCapacity());

          Vdd.VERBOSE_TRACE("VddRetreiveOperation : Executing retrieve Query");
          VdbResultSet resultSet = readWriteTransaction.executeQuery(sqlRetrieveRows);

          if (requestIdColumn == 0)
          {
            requestIdColumn = resultSet.findColumn("REQUEST_ID");
            requestSubtypeColumn = resultSet.findColumn("REQUEST_SUBTYPE");
            requestTypeColumn = resultSet.findColumn("REQUEST_TYPE");
            targetColumn = resultSet.findColumn("TARGET");
            nodeColumn = resultSet.findColumn("NODE");
            userNameColumn = resultSet.findColumn("USER_NAME");
            callbackColumn = resultSet.findColumn("CALLBACK");
          }

          while(resultSet.next())
          {
            rowCounter++;

            // The rowid is read by position because it is the first selected column.
            rowId = resultSet.getString(1);
            requestId = resultSet.getInt(requestIdColumn);
            requestSubtype = resultSet.getString(requestSubtypeColumn);
            requestType = resultSet.getString(requestTypeColumn);
            target = resultSet.getString(targetColumn);
            node = resultSet.getString(nodeColumn);
            userName = resultSet.getString(userNameColumn);
            callbackService = resultSet.getString(callbackColumn);

            VdiOperation operation = new VdiOperation();

            operation.setRowId(rowId);
            operation.setId(requestId);
            operation.setSubType(requestSubtype);
            operation.setType(requestType);
            operation.setTarget(target);
            operation.setNode(node);
            operation.setUserName(userName);

            rowidQueue.enqueue(new String(rowId));
            operationQueue.enqueue(operation);
            callbackQueue.enqueue(new String(callbackService));

          }

          // With no rows the commit only ends the empty transaction.
          if(rowCounter <= 0)
          {
            readWriteTransaction.executeCommit();
          }
          else
          {
            Vdd.VERBOSE_TRACE("VddRetrieveOperation : " + rowCounter
              + " rows retreived");

            // Draining rowidQueue into the array leaves it empty for the next batch.
            rowidArray = new String[rowCounter];
            for (int i=0; i < rowCounter; i++)
              rowidArray[i] = (String)rowidQueue.dequeue();

            updateOwner = getUpdateStatement(rowidArray);

            // The owner is set to this server's id inside the still-open transaction, before any
            // dispatch.
            readWriteTransaction.executeDML(updateOwner);

            // A stop requested during the query rolls the claim back, so the rows stay unallocated
            // for other servers.
            if (run)
            {
              while (rowCounter > 0)
              {
                String callbackClass = (String)callbackQueue.dequeue();
                VdiOperation o = (VdiOperation)operationQueue.dequeue();

                // Only callback services local to this server are invoked; any other row is handed
                // back to the table.
                if (appServer.isLocal(callbackClass))
                {
                  Vdd.VERBOSE_TRACE("VddRetreiveOperation : Retreived : "
                      + o.getId() + " ,Type : " +  o.getType() + " on target : "
                      + o.getTarget());
                  VdiExecutable service =
                    (VdiExecutable)appServer.getReference(callbackClass);
                  try
                  {
                     service.Execute(o);
                  }
                  catch (NoAvailabilityException naex)
                  {
                    Vdd.VERBOSE_TRACE("RetreiveOperation Thread : " +
                      "Out of available workers");
                    // The delegator can't find a thread. We need to
                    // release the object for this operation and all others
                    // in buffer.
                    releaseOwner(o, readWriteTransaction, true);
                    // The release above reset this row and every one still queued. For example, in
                    // a batch of five failing on the second, rows two to five are reset, row one
                    // keeps its owner, and setting 0 ends the loop after the decrement.
                    rowCounter = 0;
                  }
                  catch (Exception ex)
                  {
                    Vdd.VERBOSE_TRACE("RetreiveOperation Thread : " +
                      "Cannot call Execute() on service, releasing ownership");
                    VxxtTRACE.out(mb.getMessage("753", true, new Object[]{ex.toString()}),
                        16);

                    // Only this row is reset; the rest of the batch keeps being dispatched.
                    releaseOwner(o, readWriteTransaction, false);
                  }
                }
                else
                {
                  Vdd.VERBOSE_TRACE("VddRetreiveOperation : " +
                      "Releasing operation, setting owner to null since " +
                      "manager not found ");

                  VxxtTRACE.out(mb.getMessage("754", true),
                      16);

                  releaseOwner(o, readWriteTransaction, false);
                }
                rowCounter--;
              }
              // The commit makes the owner claim and any releases visible together.
              readWriteTransaction.executeCommit();
              updateOwner.close();
              updateOwner = null;
            }
            else
            {
              Vdd.VERBOSE_TRACE("VddRetreiveOperation : Executing rollback " +
                  "since run is FALSE");
              // The continue below still runs the finally block, then the cleared flag ends the
              // loop without sleeping.
              readWriteTransaction.executeRollback();
              // Stopping: skip the poll sleep and leave the loop
              continue;
            }
          }
        }
        catch (VdbTransactionException e)
        {
          Vdd.VERBOSE_TRACE("VddRetrieveOperation : " +
              "Caught VdbTransaction exception error in while(true) loop");
          Vdd.VERBOSE_TRACE("Reason          : >" + e.reason + "<");

          e.printStackTrace();
        }
        catch (VdbSQLException e)
        {
          VxxtTRACE.out("ORACLE ERROR CODE IS: " + e.oracleError);

          // Only the listed codes start a shutdown; any other code is traced and the loop keeps
          // polling.
          switch (e.oracleError)
          {
            case 28: //-- session killed
              initiateShutdown();
              break;
            case 1012: //-- not logged on
              initiateShutdown();
              break;
            case 1034: //-- Oracle not available
              initiateShutdown();
              break;
            case 1089: //-- immediate shutdown in progress
              initiateShutdown();
              break;
            case 1092: //-- instance terminated
              initiateShutdown();
              break;
            case 3113: //-- end of file on communication channel (Dead Connection)
              initiateShutdown();
              break;
            case 3114:  //-- not connected to oracle
              VxxtTRACE.out("AT ORACLE ERROR 3114");
              initiateShutdown();
              break;
            case 3121:
              initiateShutdown();
              break;
            case 6110:
              initiateShutdown();
              break;
            case 12224:  //-- tns: no listener
              initiateShutdown();
              break;
          }

          Vdd.VERBOSE_TRACE("Sql error in VddRetrieveOperation");
          Vdd.VERBOSE_TRACE("Reason          : >" + e.reason + "<");
          if (e.sqlStmt != null)
            Vdd.VERBOSE_TRACE("SQL Statement   : >" + e.sqlStmt + "<");
          Vdd.VERBOSE_TRACE("Error code      : >" + e.errorCode + "<");

          // Code 54 gets a short trace with the reason; every other code is reported through
          // bundle message 752.
          if (e.oracleError ==  54 )
              VxxtTRACE.out("VDD: " + e.reason);
          else
              VxxtTRACE.out(mb.getMessage("752", true, new Object[]{e.reason}), 16);
        }
        catch (VdbLostConnectionException e) 
        {
          // This list has 3123 and 3127, which the SQL exception list lacks.
          switch (e.oracleError)
          {
            case 28: //-- session killed
              initiateShutdown();
              break;
            case 1012: //-- not logged on
              initiateShutdown();
              break;
            case 1034: //-- Oracle not available
              initiateShutdown();
              break;
            case 1089: //-- immediate shutdown in progress
              initiateShutdown();
              break;
            case 1092: //-- instance terminated
              initiateShutdown();
              break;
            case 3113: //-- end of file on communication channel (Dead Connection)
              initiateShutdown();
              break;
            case 3114:  //-- not connected to oracle
              initiateShutdown();
              break;
            case 3121:
              initiateShutdown();
              break;
            case 3123:
              initiateShutdown();
              break;
            case 3127:
              initiateShutdown();
              break;
            case 6110:
              initiateShutdown();
              break;
            case 12224:  //-- tns: no listener
              initiateShutdown();
              break;
          }

          Vdd.VERBOSE_TRACE("Sql error in VddRetrieveOperation");
          Vdd.VERBOSE_TRACE("Reason          : >" + e.reason + "<");
          VxxtTRACE.out(mb.getMessage("751", true),
              16);
        }
        catch (COMM_FAILURE s) 
        {
          // A CORBA communication failure is treated like a lost repository connection.
          initiateShutdown();
        }
	finally
	{
	  // Runs on every pass that tried a query, including after a commit or the continue, so
	  // statements are closed and a transaction left open by an exception releases its row locks;
	  // nulling the fields makes the next pass's close a no-op.
	  closeStatement (updateOwner);
	  closeStatement (sqlRetrieveRows);

	  Vdb.forceTransactionRollback(readWriteTransaction);

         updateOwner = null;
         sqlRetrieveRows = null;
	}
      }
      // Counts every pass, including passes skipped for lack of workers.
      gcCntr++ ;
      if(gcCntr == nGCTimeOut)
      {
        VxxtTRACE.out(getClass().getName() + " Running Finalization and Garbage collection");
        System.runFinalization();
        System.gc();
        gcCntr = 0 ;
      }
      try
      {
        sleep(nPollInterval);
      }
      catch(InterruptedException ie)
      {
        // An interrupt only cuts the sleep short; the loop then checks run again.
        Vdd.VERBOSE_TRACE("VddRetrieveOperation Sleep interrupted ");
      }
    }
  }

  public void stopRetrieveOperation()
  {
    // Does not interrupt the thread, so the loop may notice the change only after its current
    // sleep.
    run = false;
  }

  /**
   * Accepts null and only prints close errors, so the finally block above cannot throw from here.
   */
  void closeStatement( VdbStatement stmt )
  {
    try
    {
      if (stmt != null)
      {
        stmt.close();
      }
    }
    catch( VdbSQLException ex )
    {
      ex.printStackTrace();
    }
    catch( VdbLostConnectionException ex )
    {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the session to the reliability service's session service; null is ignored.
   */
  void closeSession( VdbSession sess)
  {
    if( sess != null )
    {
      reliabilityService.getSessionService().releaseSession(sess);
    }
  }

  /**
   * Builds an IN list of quoted rowids, e.g. rowids A and B give "where ROWID in ('A','B')", and
   * binds the owner to this server's id. Callers pass a non-empty array, since an empty one leaves
   * the list unclosed. On a database error the error is traced and null is returned.
   */
  private VdbStatement getUpdateStatement(String rowids[])
  {
    VdbStatement stmt = null;
    int count = rowids.length;

    StringBuffer sqlCommand =
      new StringBuffer("update SMP_VDD_OPERATIONS_TABLE set owner = ? "
                       + "where ROWID in (");

    for (int j=0;j<rowids.length;j++)
    {
      sqlCommand.append("'"+rowids[j]+"'" );

      if ( j == (count - 1) )
           sqlCommand.append(")");
       else
         sqlCommand.append(",");
    }

    try
    {
      stmt = transactionSession.createStatement(sqlCommand.toString());
      stmt.clearParameters();
      stmt.bindParameter(myMAS_ID);
    }
    catch( VdbSQLException ex )
    {
      Vdd.VERBOSE_TRACE("Sql error in VddRetrieveOperation");
      Vdd.VERBOSE_TRACE("Reason          : >" + ex.reason + "<");
      if (ex.sqlStmt != null)
        Vdd.VERBOSE_TRACE("SQL Statement   : >" + ex.sqlStmt + "<");
      Vdd.VERBOSE_TRACE("Error code      : >" + ex.errorCode + "<");
      VxxtTRACE.out(mb.getMessage("752", true, new Object[]{ex.reason}), 16);
    }
    catch( VdbLostConnectionException ex )
    {
      Vdd.VERBOSE_TRACE("Sql error in VddRetrieveOperation");
      Vdd.VERBOSE_TRACE("Reason          : >" + ex.reason + "<");
      VxxtTRACE.out(mb.getMessage("751", true), 16);
    }
    return(stmt);
  }

  /**
   * With all false only this operation's rowid is reset; with all true every operation left in
   * operationQueue is drained into the list and callbackQueue is cleared. For example, R1 with R2
   * and R3 still queued gives "'R1', 'R2', 'R3'". The update runs in the caller's transaction, so
   * it commits or rolls back with the claim. Transaction exceptions are only traced; SQL and
   * lost-connection exceptions reach the caller's catches.
   */
  private void releaseOwner(VdiOperation operation,
     VdbReadWriteTransaction transaction, boolean all)
    throws VdbSQLException,VdbLostConnectionException
  {
    try
    {
      String fullRowidString = "'" + operation.getRowId() + "'";
      if (all)
      {
        int count = operationQueue.getItemCount();
  
        for (int i=0;i<count;i++)
        {
          VdiOperation o = (VdiOperation)operationQueue.dequeue();
  
          fullRowidString += ", '" + o.getRowId() + "'";
        }

       callbackQueue.removeAll();
      }

      VdbParamList paramList = new VdbParamList();
      paramList.addItem(fullRowidString);

      VdbSQLItem sqlItemReleaseOwner = new VdbSQLItem("releaseOwner",
	"update SMP_VDD_OPERATIONS_TABLE set owner = " +
            "'OP_UNALLOCATED' where rowid IN ( %s )");
      // The built rowid list fills the single %s placeholder.
      String sSQLCommand = sqlItemReleaseOwner.doSubs( paramList );

      releaseOwnerStatement = transactionSession.createStatement(sSQLCommand);

      transaction.executeDML(releaseOwnerStatement);
      releaseOwnerStatement.close();
    }
    catch (VdbTransactionException e)
    {
      Vdd.VERBOSE_TRACE("VddRetrieveOperation : " +
        "Caught VdbTransaction exception error in while(true) loop");
      Vdd.VERBOSE_TRACE("Reason          : >" + e.reason + "<");

      e.printStackTrace();
    }
    finally
    {
       releaseOwnerStatement = null;
    }
  }

  /**
   * Prints a notice, renames the current thread to Vdd.RepConnLost and tells the app server the
   * connection is lost; run stays set, so the loop keeps polling.
   */
  private void initiateShutdown()
  {
    System.out.println ("*** VDD: INITIATING OMS SHUTDOWN : OMS REPOSITORY SESSION LOST ***");
    currentThread().setName(Vdd.RepConnLost);

    appServer.connectionLost();
  }


  /**
   * The first substitution is an extra clause that also makes rows marked 'E' eligible when the
   * event handler exists and is enabled, or an empty string otherwise. The second is the ORDER or
   * GROUP keyword chosen in the constructor, placed before "BY optbl.sequence_num".
   */
  private String createRetrieveSQL()
  {
    String outgoingClauseStr = "";

    if (VdaeEventHandler.instance()!= null && VdaeEventHandler.instance().isEnabled())
    {
       outgoingClauseStr = " (outgoing = 'E') OR ";
    }

    VdbParamList sqlList = new VdbParamList();
    sqlList.addItem(outgoingClauseStr, false);

    if ( m_useOrderBySQL == true )
    {
//     Oracle supports order by
      sqlList.addItem("ORDER ", false);

     }
     else
     {
         sqlList.addItem("GROUP ", false);
     }

     VdbSQLItem sqlItemGetRows = new VdbSQLItem("getRows", s_sqlRetrieveRows);
     String sSQLCommand = sqlItemGetRows.doSubs(sqlList);

     Vdd.VERBOSE_TRACE("Retrieve SQL is " + sSQLCommand);

   return(sSQLCommand);
 }

}
