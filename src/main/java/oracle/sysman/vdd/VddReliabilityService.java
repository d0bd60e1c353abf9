/*
 * Keeps reliable operations in SMP_VDD_OPERATIONS_TABLE so they outlive a server failure.
 * Operations are inserted with owner OP_UNALLOCATED, either on a pooled auto-commit session or
 * inside a caller's transaction. setOperationStatus later deletes the row by rowid on success, or
 * releases it back to unallocated on failure. The container calls initializeService, then
 * startService to read the batch size, look up vdf, vdp and vds and release this server's leftover
 * rows, then exportServices to start the retrieve thread. handleFault releases rows owned by
 * failed queues.
 */
package oracle.sysman.vdd;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdf.VdfMASFailOver;
import oracle.sysman.vdf.VdfMASFaultHandler;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdp.VdpPingServiceImpl;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements VxaMASService for lifecycle calls and VdfMASFaultHandler, so failover can pass it the
 * queue ids of failed servers.
 */
public class VddReliabilityService implements VxaMASService, VdfMASFaultHandler
{

	//For Reliable Operations
	private VdbResultSet				resultSet  ;
    private VdbStatement				sqlQuerySMP = null;
	/**
	 * Used by the auto-commit scheduleOperation only while the scheduling lock is held; that
	 * method's finally block closes it and sets it to null.
	 */
	private VdbStatement				sqlInsertOperation;
	private VdbStatement				sqlSetOperationStatus;
	/**
	 * Created by exportServices and stopped by stopService or killService; it is null until
	 * exportServices runs.
	 */
	private VddRetrieveOperation 		retrieveOperation = null;

	//This lock objects is used to synchromize the
	//scheduling of reliable operations
	private Object		forThreadSafetyWhileSchedulingOp; 
	
	//Lock object for the deletion of reliable operations (currently unused)
	private Object		forThreadSafetyWhileDeletingOp;

	//Reference to the VXA appServer
	private VxaAppServer appServer;

	//Nameing Domain passed by the AppServer
	private  String 	domainNameString; 

    //Reliable MAS unique ID to which operation is allocated
	private String	MAS_ID;

	//Max Number of operations that can be retreived and executed 
	private int 	   myCapacity;

	/**
	 * Looked up in startService. Every auto-commit session taken from it here is returned through
	 * releaseSession in a finally block.
	 */
	private VdsImpl 	vds;		//VDS used for for connection management
	private VdpPingServiceImpl pingService; //The PingService to be used for connection management
	/**
	 * Default-locale bundle for log messages; status and displayableName build their own bundle
	 * for the client's locale.
	 */
	private MessageBundle mb = MessageBundle.getMessageBundle("Vd");


	//Constructor for VddReliabilityService
	public VddReliabilityService()
	{	
		// Boolean.getBoolean reads the VDD_DEBUG and VDD_VERBOSE_DEBUG system properties. Because
		// the flags are static, this sets them for every Vdd trace call in the process.
		Vdd.DEBUG= Boolean.getBoolean("VDD_DEBUG");	
		Vdd.VERBOSE_DEBUG= Boolean.getBoolean("VDD_VERBOSE_DEBUG");	
		
		Vdd.TRACE("VddReliabilityService : Instantiating VddReliability Service");

		forThreadSafetyWhileSchedulingOp = new Object();
		forThreadSafetyWhileDeletingOp = new Object();
		// Batch size of 1 until startService replaces it from oms.vdd.batchsize.
		myCapacity = 1;		
	}


	//Method Inherited from the VxaMASService
	public boolean initializeService (VxaAppServer appServer, String appServerNamingDomain )
	{	
		// Only stores the references. startService relies on appServer being set here before it
		// looks anything up.
		this.appServer = appServer;
    	this.domainNameString = appServerNamingDomain;                 
		
		return true; 
	}

	//VxaMASService interface method
	public boolean startService () throws VxaStartupException 
	{
		// 5 is passed as the default value for oms.vdd.batchsize; getCapacity returns the result.
		myCapacity =  this.appServer.getOMSproperty("oms.vdd.batchsize", 5 );			

		//Register with the VdfMASFailOver to be the fault handler
		MAS_ID = new String(appServer.getServerName()); 
		// MAS_ID has to be set before checkReliabilityTable and exportServices run, because both
		// use it as the owner value for this server's rows.
		VdfMASFailOver  ov = (VdfMASFailOver) appServer.getReference ("vdf");
		ov.registerMASFaultHandler ("vdd");

		pingService = (VdpPingServiceImpl) appServer.getReference ("vdp");
		vds = (VdsImpl) appServer.getReference ("vds");

		// checkReliabilityTable returns true even after SQL errors, which it only logs, so in
		// practice this branch never fails startup.
		if(!checkReliabilityTable())
			return false;
				
		return true;
	}

	//Method part of the VxaMASService interface
	public boolean exportServices()
	{
		//Initialize the operation retreive thread		
		retrieveOperation = new VddRetrieveOperation (this, MAS_ID, appServer);
		Vdd.TRACE("VddReliabilityService : Starting thread for retreiving operations");
		// The thread receives this service, MAS_ID and appServer, so startService must have run
		// first to set MAS_ID and vds.
		retrieveOperation.start();

		return true;
	}

	//Part of VxaMASService interface
	public void stopService ()
	{
		if(retrieveOperation!=null)
		{
			// The thread is first asked to end its loop, then stopped; the field keeps its
			// reference, unlike in killService.
			retrieveOperation.stopRetrieveOperation();
			retrieveOperation.stop();
		}
		Vdd.TRACE("VddReliabilityService : Stopping Reliability Service ");
	}

	//Part of VxaMASService interface
	public void killService ()
	{
		Vdd.TRACE("VddReliabilityService : Killing Retrieve Operations thread");
		// On the thread named by Vdd.RepConnLost the retrieve thread is only dropped, not stopped;
		// on any other thread it is stopped first. Either way retrieveOperation must be non-null,
		// which means exportServices has run.
		if(Vdd.RepConnLost.compareTo(Thread.currentThread().getName())!=0)
			retrieveOperation.stop ();
		retrieveOperation = null;
	}

	//Part of VxaMASService interface
	public boolean status (Locale clientLocale, VxaServiceStatusSeqHolder statusMsgs) 
	{ 
	// Status is relative to the client locale
    	MessageBundle localeMb = new MessageBundle("Vd", clientLocale);
    	// An empty array is set first so the holder is not left null if an unchecked exception
    	// leaves the method early.
    	statusMsgs.value = new VxaServiceStatus[0];

		//We will return session pool status if
		// 1. AutoCommitSession for VDD is available
		// 2. The Count(*) request returns an entity
		// and the count will be used for informational status

	    
		VdbAutoCommitSession acs = null; 
		VdbStatement sqlStatement = null;
		int retrievedJobs = 0;
		try
		{
			try
			{				
				// With no session available, message 280 is reported and status returns false. The
				// finally block still runs, with acs still null.
				acs = vds.getAutoCommitSession();
			}
			catch(VdbLostConnectionException e)
			{
				statusMsgs.value = new VxaServiceStatus[1];
				statusMsgs.value[0] = new VxaServiceStatus(localeMb.getMessage("280", false));
				return false;	//Service failed, Report that we cannot invoke the VDI service
			}			
	    		    				
			sqlStatement = acs.createStatement (
				"select count(*) from smp_vdd_operations_table");			
			
			// The row count of queued operations becomes the argument of message 755. A SQL error
			// is swallowed, which leaves the count at 0 and the status true.
			retrievedJobs = acs.executeSingletonIntQuery(sqlStatement);			
		}		
	    catch (VdbSQLException e)
    	{
			
    	}
		catch(VdbLostConnectionException e)
		{
			statusMsgs.value = new VxaServiceStatus[1];
			// A connection lost during the count query reports message 5751 instead.
			statusMsgs.value[0] = new VxaServiceStatus(localeMb.getMessage("5751", false));
			return false;
		}
    	finally
    	{
        	// Runs on every path, including the early returns, so the statement and session are
        	// handed back even on failure.
        	Vdb.forceStatementClose( sqlStatement );    		
			vds.releaseSession(acs);
    	}

		Object[] keyForMaxJobs = new Object[1];
		// For example, 3 queued rows produce message 755 with 3 as its argument.
		keyForMaxJobs[0] = new Integer(retrievedJobs);

		statusMsgs.value = new VxaServiceStatus[1];
	    statusMsgs.value[0] = new VxaServiceStatus(localeMb.getMessage("755", false,  keyForMaxJobs));
		return true;
	}    
	
	//Part of VxaMASService interface
	public String displayableName (Locale clientLocale)
	{
		 MessageBundle messageBundle = MessageBundle.getMessageBundle("Vd", clientLocale);
    	return messageBundle.getMessage("750", false);
	}

	//Take action on a failed MAS: release the operations owned by the failed queues
	public void handleFault(VdbTransactionSession session, VdbReadWriteTransaction trans,String[] queueIds)
	throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
	{
		Vdd.TRACE(" Reliability Service : Handling fault");

		VdbStatement stmt = null;
		try
		{
			int qCount = queueIds.length;					
			
			// Builds one IN list. The loop appends each id in quotes, a comma between ids, and a
			// closing parenthesis after the last one. Queue ids A and B give "where owner in
			// ('A','B')".
			String ownerString = new String("update SMP_VDD_OPERATIONS_TABLE set owner = 'OP_UNALLOCATED' where owner in (");			

			for(int i =0; i< queueIds.length; i++)
			{
				String temp = ownerString;
				ownerString = temp+"'"+queueIds[i]+"'";			
				if(i == qCount-1)
					ownerString = ownerString + ")";
				else
					ownerString = ownerString + ","; 
			}
			
			stmt = session.createStatement (ownerString);
                        				
			// Runs inside the caller's transaction and does not commit. Errors are logged and
			// rethrown so the caller sees them.
			trans.executeDML(stmt);			
		}		
		catch (VdbSQLException e)
		{		
			Vdd.VERBOSE_TRACE("Sql error in VddRetrieveOperation");
			Vdd.VERBOSE_TRACE("Reason          : >"+e.reason+"<");						
			if((e.sqlStmt)!=null)
				Vdd.VERBOSE_TRACE("SQL Statement   : >"+e.sqlStmt+"<");
			Vdd.VERBOSE_TRACE("Error code      : >"+e.errorCode+"<");
			VxxtTRACE.out(mb.getMessage("752", true,new Object[]{e.reason}), 16);
			throw e;		
		}
		catch(VdbLostConnectionException e)
		{
			Vdd.VERBOSE_TRACE("Sql error in VddRetrieveOperation");
			Vdd.VERBOSE_TRACE("Reason          : >"+e.reason+"<");	 
			VxxtTRACE.out(mb.getMessage("751", true), 16);
			throw e;							 			
		}
		finally
		{
			// Closes the statement whether the update succeeded or threw.
			Vdb.forceStatementClose(stmt);
			stmt = null;
		}
	}


    //schedule  the reliable operation
    /* Inserts the operation into SMP_VDD_OPERATIONS_TABLE as unallocated,
       using an auto commit session */
	public boolean scheduleOperation(VdiLocalOperation op, String travInt)
	{
		// Both scheduleOperation overloads share this lock, so inserts from different threads
		// never interleave. The shared sqlInsertOperation field depends on it.
		synchronized (forThreadSafetyWhileSchedulingOp)
		{

			VdbAutoCommitSession 			ac = null;


			{

				// A null subtype, type, target, node or user name rejects the operation with false
				// before any session is taken.
				if(op.getSubType()==null||op.getType()==null||op.getTarget()==null||
				   op.getNode()==null||op.getUserName()==null)
				{
					Vdd.VERBOSE_TRACE("Reliability Service : Operation has some invalid data");
                    return false;
				}
				Vdd.VERBOSE_TRACE("VddReliabilityService : Scheduling Operation->Id : "+op.getId()+", "+op.getSubType());                

                try
                {
					try
					{
						ac = vds.getAutoCommitSession();                
					}catch(VdbLostConnectionException e)
					{
				   		// A missing session becomes an unchecked exception rather than a false
				   		// return. ac stays null for the finally block.
				   		throw new RuntimeException("No autocommit sessions available!");
					}
                    // Selecting from dual with rownum=1 yields a single row, so exactly one
                    // operation is inserted. It takes its sequence_num from smp_vdd_op_seq, and
                    // owner OP_UNALLOCATED lets the retrieve thread claim it.
                    sqlInsertOperation = ac.createStatement("insert into SMP_VDD_OPERATIONS_TABLE " +
					"(request_id, request_subtype, request_type, target, node, user_name, callback, timestamp, outgoing, owner, sequence_num) " +
					"select  ?, ?, ?, ?, ?, ?, ?, ?, ?, 'OP_UNALLOCATED', smp_vdd_op_seq.nextval from dual where rownum=1");
                    
                    // Bind order must match the nine placeholders: id, subtype, type, target,
                    // node, user name, callback, timestamp, outgoing.
                    sqlInsertOperation.clearParameters();
                    sqlInsertOperation.bindParameter(op.getId());
                    sqlInsertOperation.bindParameter(op.getSubType());
                    sqlInsertOperation.bindParameter(op.getType());
                    sqlInsertOperation.bindParameter(op.getTarget());
                    sqlInsertOperation.bindParameter(op.getNode());
                    sqlInsertOperation.bindParameter(op.getUserName());
					sqlInsertOperation.bindParameter(travInt);
					// The time of scheduling, in epoch milliseconds, is stored in the timestamp
					// column.
					long timeOfExec = System.currentTimeMillis();
					sqlInsertOperation.bindParameter(timeOfExec);
					// This overload takes only local operations, so outgoing is always "N".
					sqlInsertOperation.bindParameter("N");
                    //Execute the query
                    ac.executeDML(sqlInsertOperation);                    
                } 
                catch(VdbSQLException e){
                    
					Vdd.VERBOSE_TRACE("Reason          : >"+e.reason+"<");						
					if((e.sqlStmt)!=null)
						Vdd.VERBOSE_TRACE("SQL Statement   : >"+e.sqlStmt+"<");
					Vdd.VERBOSE_TRACE("Error code      : >"+e.errorCode+"<");
					VxxtTRACE.out(mb.getMessage("752", true,new Object[]{e.reason}), 16);
					// SQL and connection errors are logged and reported as false rather than
					// thrown.
					return false;
                }
				catch(VdbLostConnectionException e)
				{
					Vdd.VERBOSE_TRACE("Lost Connection");
					VxxtTRACE.out(mb.getMessage("751", true), 16);
					return false;
				}
                finally {
                    Vdb.forceStatementClose(sqlInsertOperation);
                    sqlInsertOperation = null;

                    // The session goes back to vds on every path, including the RuntimeException
                    // thrown when none could be obtained.
                    vds.releaseSession(ac);
                    ac=null;
                }
            }        
		                        
		}
		return true;
	}

    //schedule the reliable operation within the given transaction
    /* Inserts the operation into SMP_VDD_OPERATIONS_TABLE as unallocated;
       the outgoing column is "N" for local operations, otherwise the interaction type */
	public void scheduleOperation(VdbTransactionSession session, VdbReadWriteTransaction trans,VdiOperation op, String travInt) throws VddIllegalOperationException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
	{
		synchronized (forThreadSafetyWhileSchedulingOp)
		{
		
			VdbStatement stmt = null;
			
			try
			{							
				if(op.getSubType()==null||op.getType()==null||op.getTarget()==null||
				   op.getNode()==null||op.getUserName()==null)
				{
					Vdd.VERBOSE_TRACE("Reliability Service : Operation has some invalid data");
					// This overload signals bad data by throwing VddIllegalOperationException
					// instead of returning false. Nothing has been written at this point.
					throw new VddIllegalOperationException("Operation contains null value", op);
                }
				
				Vdd.VERBOSE_TRACE("VddReliabilityService : Scheduling Operation->Id : "+op.getId()+", "+op.getSubType());                
					
				stmt = session.createStatement("insert into SMP_VDD_OPERATIONS_TABLE " +
						"(request_id, request_subtype, request_type, target, node, user_name, callback, " +
						"timestamp, outgoing, owner, sequence_num) " +
						"select  ?, ?, ?, ?, ?, ?, ?, ?, ?, 'OP_UNALLOCATED', smp_vdd_op_seq.nextval from dual " +
						"where rownum=1");
		        
				stmt.clearParameters();
				stmt.bindParameter(op.getId());
				stmt.bindParameter(op.getSubType());
				stmt.bindParameter(op.getType());
				stmt.bindParameter(op.getTarget());
				stmt.bindParameter(op.getNode());
				stmt.bindParameter(op.getUserName());
				stmt.bindParameter(travInt);
				long timeOfExec = System.currentTimeMillis();
				stmt.bindParameter(timeOfExec);
				if(op instanceof VdiLocalOperation)
					stmt.bindParameter("N");
				else
					stmt.bindParameter(op.getInteractionType());
				
		                                
				// Executes only inside the caller's transaction. SQL, connection and transaction
				// errors pass straight out after finally closes the statement.
				trans.executeDML(stmt);
            }            				
            finally{
				Vdb.forceStatementClose(stmt);	
				stmt = null;				
            }
		
		}
	}
    
	/* On success the operation is deleted from SMP_VDD_OPERATIONS_TABLE,
	   otherwise it is released again as unallocated; uses an auto commit session */
	public void setOperationStatus (boolean result, VdiOperation op) 
	{		
		VdbStatement sqlSetOperationStatus  = null;
	    VdbAutoCommitSession ac = null;
        

		// Without a subtype or target the row is left untouched, even though the rowid alone is
		// what selects the row.
		if( op.getSubType()==null || op.getTarget()==null){
			Vdd.VERBOSE_TRACE("Reliability Service : Cannot delete operation with null identity");
		    return;
        }
		
		else {

			try
			{              
				try
				{
					ac = vds.getAutoCommitSession();
				}catch(VdbLostConnectionException e)
				{
					Vdd.ERROR("Reliability : ERROR UPDATING : "+op.getId()+" ,"+op.getSubType()+" ,"+op.getTarget());
					Vdd.ERROR("Reason      : >Could not obtain an Auto Commit Session, Oracle Repository might be out of sessions<");
					Vdd.ERROR("Result      : >Stuck Operations in queue, the present operation will not proceed ahead<");
					Vdd.ERROR("Action      : >Restarting OMS might help.<");
				   	// This RuntimeException escapes the method, since only the checked Vdb
				   	// exceptions are caught below. finally still runs with a null session.
				   	throw new RuntimeException("No autocommit sessions available!"); //end process here if this occurs
				}			
                if(result)
					sqlSetOperationStatus = ac.createStatement(
							"delete from SMP_VDD_OPERATIONS_TABLE where rowid = ?");
				else
					sqlSetOperationStatus = ac.createStatement(
						"update SMP_VDD_OPERATIONS_TABLE set owner= 'OP_UNALLOCATED' where rowid = ?");
                sqlSetOperationStatus.clearParameters();
                // The rowid carried by the operation is the only key used, so op.getRowId must
                // name the row this operation occupies.
                sqlSetOperationStatus.bindParameter(op.getRowId());
				
                ac.executeDML (sqlSetOperationStatus);
            }
            catch(VdbSQLException e)
            {
				// Failures are only logged; the caller is not told, and execution continues to the
				// trace line after finally.
				Vdd.ERROR("Reliability : ERROR DELETING : "+op.getId()+" ,"+op.getSubType()+" ,"+op.getTarget());				 
				Vdd.ERROR("Reason          : >"+e.reason+"<");						
				if((e.sqlStmt)!=null)
					Vdd.ERROR("SQL Statement   : >"+e.sqlStmt+"<");
				Vdd.ERROR("Error code      : >"+e.errorCode+"<");
				VxxtTRACE.out(mb.getMessage("752", true,new Object[]{e.reason}), 16);			
            }
			catch(VdbLostConnectionException e)
			{
				Vdd.ERROR("Lost connection");
				Vdd.ERROR("Reason          : >"+e.reason+"<");	 
				VxxtTRACE.out(mb.getMessage("751", true), 16);				 			
			}
            finally
            {
                    Vdb.forceStatementClose(sqlSetOperationStatus);   
                    sqlSetOperationStatus =  null;
					vds.releaseSession(ac);
					ac = null;
            }
          
            // Logged on every path that passes the null check, including failed DML and the
            // release case.
            Vdd.VERBOSE_TRACE("VddReliabilityService : Deleted Operation : Id "+op.getId()+", "+op.getSubType());
        }				
		
    }

	/* On success the operation is deleted from SMP_VDD_OPERATIONS_TABLE,
	   otherwise it is released again as unallocated; runs in the given transaction */
	public void setOperationStatus (VdbTransactionSession session, VdbReadWriteTransaction trans,boolean result,VdiOperation op) throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
	{				
	    VdbStatement stmt = null;        

		if( op.getSubType()==null || op.getTarget()==null){
			Vdd.VERBOSE_TRACE("Reliability Service : Cannot delete operation with null identity");
		    return;
        }
		
		else {

			try
			{              
                // Same choice between deleting and releasing as in the auto-commit overload, but
                // it runs in the caller's transaction and rethrows each error after logging it.
                if(result)
					stmt = session.createStatement(
							"delete from SMP_VDD_OPERATIONS_TABLE where rowid = ?");
				else
					stmt = session.createStatement(
						"update SMP_VDD_OPERATIONS_TABLE set owner= 'OP_UNALLOCATED' where rowid = ?");
                stmt.clearParameters();
				stmt.bindParameter(op.getRowId());
				
                trans.executeDML (stmt);
            }
            catch(VdbSQLException e)
            {
				Vdd.ERROR("Reliability : ERROR DELETING : "+op.getId()+" ,"+op.getSubType()+" ,"+op.getTarget());				 
				Vdd.ERROR("Reason          : >"+e.reason+"<");						
				if((e.sqlStmt)!=null)
					Vdd.ERROR("SQL Statement   : >"+e.sqlStmt+"<");
				Vdd.ERROR("Error code      : >"+e.errorCode+"<");
				VxxtTRACE.out(mb.getMessage("752", true,new Object[]{e.reason}), 16);
				throw e;
            }
			catch(VdbLostConnectionException e)
			{
				Vdd.ERROR("Lost connection");
				Vdd.ERROR("Reason          : >"+e.reason+"<");	 
				VxxtTRACE.out(mb.getMessage("751", true), 16);
				throw e;				 			
			}
			catch(VdbTransactionException e)
			{
				Vdd.ERROR("Lost connection");
				Vdd.ERROR("Reason          : >"+e.reason+"<");	 
				VxxtTRACE.out(mb.getMessage("751", true), 16);
				throw e;				 			
			}
            finally
            {
                    Vdb.forceStatementClose(stmt);   
                    stmt =  null;					
            }
          
            // Reached only when the DML succeeded, because every catch above rethrows.
            Vdd.VERBOSE_TRACE("VddReliabilityService : Deleted Operation : Id "+op.getId()+", "+op.getSubType());
        }				
		
    }
	
	//release the operations still owned by this MAS so they can be picked up again
	private boolean checkReliabilityTable()
	{
		Vdd.VERBOSE_TRACE("VddReliabilityService : Checking for tables");

        VdbAutoCommitSession ac = null;        
		int i = 0;

                
        VdbStatement sqlQuery = null;        

		try
		{			
			try
			{
				ac = vds.getAutoCommitSession();                
			}catch(VdbLostConnectionException e)
			{
			   throw new RuntimeException("No autocommit sessions available! "+e.reason);
			}

			// Every row whose owner equals MAS_ID, the server name, goes back to OP_UNALLOCATED,
			// so work claimed before a restart can be retrieved again.
			sqlQuery = ac.createStatement ("update SMP_VDD_OPERATIONS_TABLE set owner= 'OP_UNALLOCATED' where OWNER = ?");			
			sqlQuery.bindParameter(MAS_ID);
			ac.executeDML(sqlQuery);
                        
		}
        catch(VdbSQLException e){
           
			Vdd.VERBOSE_TRACE("Reason          : >"+e.reason+"<");						
			if((e.sqlStmt)!=null)
				Vdd.VERBOSE_TRACE("SQL Statement   : >"+e.sqlStmt+"<");
			Vdd.VERBOSE_TRACE("Error code      : >"+e.errorCode+"<");
			VxxtTRACE.out(mb.getMessage("752", true,new Object[]{e.reason}), 16);
			
        }
		catch(VdbLostConnectionException e)
		{
			Vdd.VERBOSE_TRACE("Lost Connection");
			VxxtTRACE.out(mb.getMessage("751", true), 16);
	    }		
        finally{
            Vdb.forceStatementClose(sqlQuery);
            sqlQuery = null;                    
			vds.releaseSession(ac);
			ac=null;
        }        
		// Returns true on every path that does not throw; SQL and connection errors are only
		// logged.
		return true;
	}

	//returns the vds
	protected VdsImpl getSessionService()
	{
		// Returns null until startService has looked up vds.
		return vds;
	}

	// returns the capacity of ther vdd
	protected int getCapacity()
	{
		// Returns 1 from the constructor until startService reads the batch size.
		return myCapacity;
	}
}
