package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbTransactionSession;

/**
 * Identity snapshot of a ConnectionManager's session and transaction, used to detect whether the
 * connection changed.
 */
class ConnectionState
implements State
{
	/**
	 * Constructor
	 * 
	 * @param  session  The current session
	 */
	ConnectionState( VdbSession             session
			       , VdbTransactionSession  txnSession
			       , VdbReadWriteTransaction  transaction )
	{
		m_session         = session;
		m_txnSession      = txnSession;
		m_transaction     = transaction;	
    }

    /**
     * Gets true if this state is the same as another state
     *
     * @param  rhs  The state to compare to
     * @return True if same, otherwise false
     */
    public boolean isSame( State rhs )
    {
        // rhs must be a ConnectionState, or the cast throws ClassCastException.
        ConnectionState rhsState = (ConnectionState) rhs;

        // The transaction session is not compared, only the session and transaction references by
        // identity.
        return (m_session == rhsState.m_session && m_transaction == rhsState.m_transaction);
    }
    
    private VdbSession               m_session         = null;
    private VdbTransactionSession    m_txnSession      = null;
    private VdbReadWriteTransaction  m_transaction     = null;
}
