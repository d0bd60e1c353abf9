package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbTransactionSession;

/**
 * Snapshot of one connection's session, transaction session, open transaction and connect string,
 * pushed by pushConnect and restored by popConnect.
 */
class ConnectionContext
{
	/**
	 * Constructor
	 * 
	 * @param  session  The current session
	 */
	ConnectionContext( VdbSession           session
					 , VdbTransactionSession   txnSession
			         , VdbReadWriteTransaction transaction
			         , String                  connectString )
	{
		m_session       = session;
		m_txnSession    = txnSession;
		m_transaction   = transaction;
		m_connectString = connectString;
	}
	
    /**
     * Gets the session associated with this connection
     * 
     * @return The session
     */
    VdbSession getSession()
    {
    	return m_session;
    }
    
    /**
     * Gets the transaction session associated with this connection
     * 
     * @return The session
     */
    VdbTransactionSession getTransactionSession()
    {
    	return m_txnSession;
    }
    
    /**
     * Gets the transaction associated with this connection
     * 
     * @return The transaction (may be null if no transaction in progress)
     */
    VdbReadWriteTransaction getTransaction()
    {
    	return m_transaction;
    }
    
 	/**
 	 * Gets the connect string
 	 * 
 	 * @return The connect string (e.g. "scott@orcl")
 	 */
 	String getConnectString()
 	{
 		return m_connectString;
 	}
 	
 	
 	private VdbSession                 m_session       = null;
 	private VdbTransactionSession      m_txnSession    = null;
 	/**
 	 * Null when no read-write transaction was active at the time of the snapshot.
 	 */
 	private VdbReadWriteTransaction    m_transaction   = null;
 	/**
 	 * Empty rather than null when no connection exists, matching ConnectionManager's own reset
 	 * value.
 	 */
 	private String                     m_connectString = "";
}
