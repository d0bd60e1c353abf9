package oracle.sysman.vdiPOS;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Dictionary;
import java.util.Enumeration;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vtx.VtxAssert;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Dictionary backed by one database table, each value stored as a serialized Java object in the
 * DATA column. Only get, put and remove work; size, isEmpty, keys and elements throw.
 */
public class VdiMasStorage
    extends Dictionary
{
    /**
     * The name of the table which will hold the storage.
     */
    private String m_sTableName;
    
    /**
     * Target credentials.
     */
    VxxTargetCredentials m_credentials = null;

    /**
     * To create database connections.
     */
    VdbSessionFactory m_sessionFactory;

    /**
     * A reference to the SQL statements for this storage, so that
     * all SQL statements are stored in a single place. The SQL for
     * this class is declared in the VdiMasStorageSQL class.
     */
    private final VdiMasStorageSQL m_sql;
	

    /**
     * Constructor - constructs a new storage object with the specified table name as storage.
     */
    public VdiMasStorage(String sTableName, VxxTargetCredentials credentials)
    {
        super();
        VtxAssert.notNull(sTableName);
        m_sTableName = sTableName;
        m_sql = new VdiMasStorageSQL(m_sTableName);
        // Without credentials no session factory exists, so only the overloads that take a
        // caller's session and transaction can be used.
        if (credentials!= null) {
        	m_credentials = credentials;
        	m_sessionFactory = new VdbSessionFactory(false, false);
        }
    }
    
    
    public int size()
    {
    	throw new IllegalStateException("Sorry, Method not implemented yet.");
    }

    
    public boolean isEmpty()
    {
    	throw new IllegalStateException("Sorry, Method not implemented yet.");
    }

    
    public Enumeration keys()
    {
    	throw new IllegalStateException("Sorry, Method not implemented yet.");
    }

    
    public Enumeration elements()
    {
    	throw new IllegalStateException("Sorry, Method not implemented yet.");		
    }

    
    /**
     * If non-transactional calls are used, this method can be invoked. It internally
     * instantiates a session object, use it and close it.
     */
    public synchronized Object get(Object objectKey) {
    	
    	// Checked before any session is taken, because m_sessionFactory is also null in this case.
    	if ( m_credentials == null )
    		throw new RuntimeException("Credentials object is null. A non-null credentials object has to " +
    		"be passed at construction time to use this method.");
    	
    	VdbAutoCommitSession session = null;
    	Object data = null;
    	
    	// Database and storage failures are printed and rethrown unchecked, so a caller can tell
    	// a missing key from a failed read.
    	try {
    		session = m_sessionFactory.getPrivateAutoCommitSession(m_credentials);
    		VtxAssert.notNull(session);
    		data = get(session, objectKey);
    		
    	} catch (VdiMasStorageException e1) {
    		e1.printStackTrace();
    		throw new RuntimeException(e1);
    	} catch (VdbLostConnectionException e2) {
    		e2.printStackTrace();
    		throw new RuntimeException(e2);
    	} catch (VdbSQLException e3) {
    		e3.printStackTrace();
    		throw new RuntimeException(e3);
    	} finally {
        	// The session always goes back to the pool, even when the read throws.
        	closeSession(session);
    	}
    	return data;
    }


    /**
     * Inserts or updates an object as a BLOB in the table, if the key does not exist in the
     * table. In case the key exists, it updates the existing data with the new data.
     * 
     * If non-transactional calls are used, this method can be invoked. It internally
     * instantiates a session object, use it and close it.
     */
    public synchronized Object put(Object objectKey, Object oldData)
    {	
    	if ( m_credentials == null )
    		throw new RuntimeException("Credentials object is null. A non-null credentials object has to " +
    		"be passed at construction time to use this method.");
    	
    	VdbTransactionSession session = null;
    	VdbReadWriteTransaction transaction = null;
    	Object data = null;

    	// Failures are printed and rethrown unchecked; no rollback is issued here, so the
    	// transaction is left to be ended when the session returns to the pool.
    	try {
    		// Get a new session from the pool.
    		session = m_sessionFactory.getTransactionSession(m_credentials);
    		VtxAssert.notNull(session);
    		
    		// Start a read-write transaction.
    		transaction = session.startReadWriteTransaction();
    		VtxAssert.notNull(transaction);
    		
    		// Returns the value previously stored under the key, or null when the key was new.
    		data = put( session, transaction, objectKey, oldData);
    		// The commit runs only after put succeeds; on any caught failure it is skipped and
    		// the failure is rethrown.
    		transaction.executeCommit();

    	} catch (VdiMasStorageException e1) {
    		e1.printStackTrace();
    		throw new RuntimeException(e1);
    	} catch (VdbLostConnectionException e2) {
    		e2.printStackTrace();
    		throw new RuntimeException(e2);
    	} catch (VdbSQLException e3) {
    		e3.printStackTrace();
    		throw new RuntimeException(e3);
    	} catch (VdbTransactionException e4) {
    		e4.printStackTrace();
    		throw new RuntimeException(e4);
    	} finally {
        	closeSession(session);
    	}
    	return data;
    }


    /**
     * Removes the data for the specified key from the storage.
     */
    public synchronized Object remove(Object objectKey)
    {
    	if ( m_credentials == null )
    		throw new RuntimeException("Credentials object is null. A non-null credentials object has to " +
    		"be passed at construction time to use this method.");
    	
    	VdbTransactionSession session = null;
    	VdbReadWriteTransaction transaction = null;
    	Object data = null;

    	try {
    		// Get a new session from the pool.
    		session = m_sessionFactory.getTransactionSession(m_credentials);
    		VtxAssert.notNull(session);
    		
    		// Start a read-write transaction.
    		transaction = session.startReadWriteTransaction();
    		VtxAssert.notNull(transaction);
    		
    		// Returns the removed value, or null when no row matched.
    		data = remove(session, transaction, objectKey);
    		transaction.executeCommit();
    		
    	} catch (VdiMasStorageException e1) {
    		e1.printStackTrace();
    		throw new RuntimeException(e1);
    	} catch (VdbLostConnectionException e2) {
    		e2.printStackTrace();
    		throw new RuntimeException(e2);
    	} catch (VdbSQLException e3) {
    		e3.printStackTrace();
    		throw new RuntimeException(e3);
    	} catch (VdbTransactionException e4) {
    		e4.printStackTrace();
    		throw new RuntimeException(e4);
    	} finally {
        	closeSession(session);
    	}
    	return data;
    }


    /**
     * Create a storage in the database.
     */
    public static void createStorage() {
    	throw new IllegalStateException("Sorry, Method not implemented. Please do create the table through SQL scripts.");
    }


    /**
     * Destroys the storage by dropping the table from the database.
     */
    public static void destroyStorage() {
    	throw new IllegalStateException("Sorry, Method not implemented yet. Please drop the table thorugh SQL scripts.");
    }


    /**
     * Removes all the data from the storage, resulting it in an empty table. 
     */
    public static void emptyStorage() {
    	
    	// TODO implement method
    	throw new IllegalStateException("Sorry, Method not implemented yet. Empty table thorugh SQL scripts.");
    }


    /**
     * If a transactional call are used, this method can be invoked. It uses the passed
     * session object and transaction object.
     */
    public Object get(VdbTransactionSession session, VdbReadWriteTransaction transaction, Object objectKey) 
        	throws VdiMasStorageException
    {
    	VxxtTRACE.out(getClass().getName() + "::get IN");
    	
    	// check type of objectkey
     	if ( ! (objectKey instanceof VdiMasPOKey) )
		throw new IllegalArgumentException("Invalid key passed. Key must be of type VdiMasPOKey.");
    	VdiMasPOKey key = (VdiMasPOKey)objectKey;
    	
    	Object data = null;
    	VdbStatement statement = null;
    	
    	try {
    		// setup statement
    		statement = session.createStatement(m_sql.m_sSelect);
    		// Bind order must follow the placeholders: id, taskId, type.
    		statement.clearParameters();
    		
    		// set the bind variables
    		statement.bindParameter(key.id);
    		statement.bindParameter(key.taskId);
    		statement.bindParameter(key.type);
    		
    		VxxtTRACE.out("Excuting SQL statement: " + m_sql.m_sSelect);
    		// execute the query
    		VdbResultSet resultSet = transaction.executeQuery(statement);
    		VxxtTRACE.out("After exceuting query");

    		// Only the first matching row is read; when no row matches, null is returned, the same
    		// as for a stored null.
    		if ( resultSet.next()) {
    			byte[] bytes = resultSet.getBytes("DATA");
            	ByteArrayInputStream baIS = new ByteArrayInputStream( bytes );
            	ObjectInputStream oIS = new ObjectInputStream( baIS );      	
            	data = oIS.readObject();
            	
    		} else {
    			data = null;
    		}
    	} catch (VdbLostConnectionException e1) {
    		// Every failure, including a ClassNotFoundException from deserialization, is rethrown
    		// as VdiMasStorageException carrying the cause's text but not the cause itself.
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbSQLException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbTransactionException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10 );
    		throw e;
    	} catch (IOException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10 );
    		throw e;
    	} catch (Exception e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	
    	} finally {
    		// Runs on every path so the statement is closed even after a failed bind or query.
    		closeStatement( statement );
    	}
    	return data;
    }


    /**
     * Non-transactional method to get the object with the passed in key.
     */
    public Object get(VdbAutoCommitSession session, Object objectKey) 
	throws VdiMasStorageException
    {
    	VxxtTRACE.out(getClass().getName() + "::get IN");
    	
    	// check type of objectkey
     	if ( ! (objectKey instanceof VdiMasPOKey) )
		throw new IllegalArgumentException("Invalid key passed. Key must be of type VdiMasPOKey.");
    	VdiMasPOKey key = (VdiMasPOKey)objectKey;
    	
    	Object data = null;
    	VdbStatement statement = null;
    	
    	try {
    		// setup statement
    		statement = session.createStatement(m_sql.m_sSelect);
    		statement.clearParameters();
    		
    		// set the bind variables
    		statement.bindParameter(key.id);
    		statement.bindParameter(key.taskId);
    		statement.bindParameter(key.type);
    		
    		VxxtTRACE.out("Excuting SQL statement: " + m_sql.m_sSelect);
    		// execute the query
    		VdbResultSet resultSet = session.executeQuery(statement);
    		VxxtTRACE.out("After exceuting query");

    		// The DATA column holds the output of ObjectOutputStream, so the value's class must be
    		// on the classpath to be read back.
    		if ( resultSet.next()) {
    			byte[] bytes = resultSet.getBytes("DATA");
            	ByteArrayInputStream baIS = new ByteArrayInputStream( bytes );
            	ObjectInputStream oIS = new ObjectInputStream( baIS );      	
            	data = oIS.readObject();
            	
    		} else {
    			data = null;
    		}
    	} catch (VdbLostConnectionException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbSQLException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (IOException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10 );
    		throw e;
    	} catch (Exception e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	
    	} finally {
    		closeStatement( statement );
    	}
    	return data;	
    }

    
   /**
    * Inserts object as a BLOB in the table if the key does not exist in the 
    * table. If the key exists, it updates with the new value passed.
    */
    public Object put(VdbTransactionSession session, VdbReadWriteTransaction transaction, 
    		Object objectKey, Object oldData) 
    throws VdiMasStorageException 
    {
    	VxxtTRACE.out(getClass().getName() + "::put IN");
    	
    	// check type of objectkey
     	if ( ! (objectKey instanceof VdiMasPOKey) )
		throw new IllegalArgumentException("Invalid key passed. Key must be of type VdiMasPOKey.");

     	// check type of object to insert.
     	if ( ! (oldData instanceof Serializable))
    		throw new IllegalArgumentException("Object does not implement java.io.Serializable.");
    	
     	Object dataReturned = null;
     	VdiMasPOKey key = (VdiMasPOKey)objectKey;
    	VdbStatement statement = null;
    	VdbStatement statement2 = null;
    	VdbStatement statement3 = null;

    	try {
    		// Serialize the object to insert into a byte array.	
    		ByteArrayOutputStream baOS = new ByteArrayOutputStream();
    		ObjectOutputStream oOS = new ObjectOutputStream( baOS );
    		VtxAssert.notNull(oldData);
    		oOS.writeObject(oldData);
    		// Serialized before the lock is taken, so a failure to serialize touches no rows.
    		byte[] blob = baOS.toByteArray();
    		
    		// setup select for update statement
    		statement = session.createStatement(m_sql.m_sSelectForUpdate); 
    		statement.clearParameters();
    		
    		// set the bind variables
    		statement.bindParameter(key.id);
    		statement.bindParameter(key.taskId);
    		statement.bindParameter(key.type);
    		
    		VxxtTRACE.out("Excuting SQL statement: " + m_sql.m_sSelectForUpdate);
    		// execute the query
    		VdbResultSet resultSet = transaction.executeQuery(statement);
    		
    		// if there is record selected
    		if (resultSet.next()) {
    			// Get and deserialize the object to return.
    			byte[] bytes = resultSet.getBytes("DATA");
                ByteArrayInputStream baIS = new ByteArrayInputStream( bytes );
                ObjectInputStream oIS = new ObjectInputStream( baIS );
                dataReturned = oIS.readObject();
                
                // now update the record
            	VdbParamList paramList = new VdbParamList();
            	// The key is written into the SQL text here, not bound; only the blob becomes a
            	// bind parameter. For example id 5, taskId 7 and type "po" give WHERE id = 5 AND
            	// taskId = 7 AND type = 'po'.
            	paramList.addItem( key.id + "" );
            	paramList.addItem( key.taskId + "" );
            	// fixQuotes is applied to the type because it ends up inside a quoted literal;
            	// false is passed only for this item.
            	paramList.addItem( VdbSQLItem.fixQuotes( key.type ), false);
            	VdbSQLItem item = new VdbSQLItem( "m_sUpdate2", m_sql.m_sUpdate2);
            	
            	String sql = item.doSubs( paramList );
            	
            	statement2 = session.createStatement(sql);
                statement2.clearParameters();
                
                // set the update values.
                statement2.bindParameter(blob);
                
        		VxxtTRACE.out("Excuting SQL statement: " + sql);
        		// execute the update
        		transaction.executeDML(statement2);
     
    
    		} else {
    		
    			// No row matched, so a new one is inserted with all four values bound in column
    			// order.
    			statement3 = session.createStatement(m_sql.m_sInsert);

    			statement3.clearParameters();
        		
        		// set the insert values.
    			statement3.bindParameter(key.id);
    			statement3.bindParameter(key.taskId);
    			statement3.bindParameter(key.type );
        		statement3.bindParameter(blob);
        		
        		VxxtTRACE.out("Excuting SQL statement: " + m_sql.m_sInsert);
        		// execute the insert statement.
        		transaction.executeDML(statement3);
    		}
    		
    	} catch (VdbLostConnectionException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbSQLException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbTransactionException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (IOException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (Exception e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1 + " " + e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	
    	} finally {
    		// All three statements are closed whichever branch ran; closeStatement ignores the
    		// null ones.
    		closeStatement( statement2 );
    		closeStatement( statement  );
    		closeStatement( statement3 );
    	}
    	return dataReturned;
    }

    
    /**
     * Removes the object with the specified key within the passed transaction.
     */
    public Object remove(VdbTransactionSession session, VdbReadWriteTransaction transaction, 
    		Object objectKey) 
    throws VdiMasStorageException 
    {
    	VxxtTRACE.out(getClass().getName() + "::remove IN");
    	
    	// check type of objectkey
     	if ( ! (objectKey instanceof VdiMasPOKey) )
		throw new IllegalArgumentException("Invalid key passed. Key must be of type VdiMasPOKey.");
     	
    	Object object = null;
    	// The row is locked by SELECT FOR UPDATE before it is deleted, so the returned value is
    	// the one that was removed.
    	VdiMasPOKey key = (VdiMasPOKey)objectKey;
    	VdbStatement statement = null;
    	VdbStatement statement2 = null;

    	try {
    		// setup select for update statement
    		statement = session.createStatement(m_sql.m_sSelectForUpdate); 
    		statement.clearParameters();
    		
    		// set the bind variables
    		statement.bindParameter(key.id);
    		statement.bindParameter(key.taskId);
    		statement.bindParameter(key.type);
    		
    		VxxtTRACE.out("Excuting SQL statement: " + m_sql.m_sSelectForUpdate);
    		// execute the query
    		VdbResultSet resultSet = transaction.executeQuery(statement);
    		
    		// if there is record selected, delete the row.
    		if (resultSet.next()) {
    			
    			// Get and deserialize the object to return.
    			byte[] bytes = resultSet.getBytes("DATA");
                ByteArrayInputStream baIS = new ByteArrayInputStream( bytes );
                ObjectInputStream oIS = new ObjectInputStream( baIS );
                object = oIS.readObject();
		    	statement2 = session.createStatement(m_sql.m_sDelete);
		    	
		        statement2.clearParameters();
		        
		        // set the bind variables
				statement2.bindParameter(key.id);
				statement2.bindParameter(key.taskId);
				statement2.bindParameter(key.type);
		        
				VxxtTRACE.out("Excuting SQL statement: " + m_sql.m_sDelete);
				// execute the delete statement.
				transaction.executeDML(statement2);
      		}
			
    	} catch (VdbLostConnectionException e1) {
    		// Unlike get and put, the wrapped message here holds only the cause's message, not its
    		// toString.
    		VdiMasStorageException e = new VdiMasStorageException( e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbSQLException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (VdbTransactionException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (IOException e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	} catch (Exception e1) {
    		VdiMasStorageException e = new VdiMasStorageException( e1.getMessage() );
    		VxxtTRACE.out(e1);
    		VxxtTRACE.out( e1.toString(), 0x10);
    		throw e;
    	
    	} finally {
    		closeStatement( statement2 );
    		closeStatement( statement  );
    	}
 	
    	return object;
    }

    
	/**
	 * Closes the statement object.
	 */
    void closeStatement(VdbStatement statement) {
	// Close failures are printed and not rethrown, so they cannot hide an exception already on its
	// way out of a finally block.
	try{
	    if (statement != null)
    	    statement.close();
	} catch (VdbSQLException sqle1) {
		sqle1.printStackTrace();
	}
        catch (VdbLostConnectionException sqle) {
                sqle.printStackTrace();
	}
    }


    /**
     * Closes the session object, i.e, returns it back to the pool.
     */
    void closeSession(VdbSession session) {
    	// The session is handed back to the pool rather than closed.
    	if ( session != null )
    		m_sessionFactory.releaseToPool(session);
	}

    /**
     * Rolls back the passed transaction.
     */
    void rollbackTransaction(VdbReadWriteTransaction transaction) {
    	// Rollback failures are traced and printed, never rethrown.
    	try {
			transaction.executeRollback();
		} catch (VdbLostConnectionException e) {
			VxxtTRACE.out( e );
			VxxtTRACE.out( e.toString(), 0x10);
			e.printStackTrace();
		} catch (VdbSQLException e1) {
			VxxtTRACE.out( e1 );
			VxxtTRACE.out( e1.toString(), 0x10);
			e1.printStackTrace();
		} catch (VdbTransactionException e2) {
			VxxtTRACE.out( e2 );
			VxxtTRACE.out( e2.toString(), 0x10);
			e2.printStackTrace();
		}
	}
}
