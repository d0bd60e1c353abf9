package oracle.sysman.vdb;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Types;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.vxx.VxxAuxFinalizeable;
import oracle.sysman.vxx.VxxAuxFinalizer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;


//----------------------------------------------------------------------------
//
// Class that represents a JDBC prepared statement -- every method in this
// class corresponds closely to a JDBC statement method
//
//----------------------------------------------------------------------------

public class VdbStatement
  implements VxxAuxFinalizeable
{

  public static final int BATCHSIZE_DEFAULT = 30;

  // Session for this statement
  private VdbSession session;
  
  // SQL for this statement  
  protected String sql;
  // this are used for timezone information
  private int m_tzOffset = 0;
  private int m_tzColumn = 0;
  private java.util.Locale m_Locale = java.util.Locale.getDefault();

  // Statement handle
  protected PreparedStatement stmt;
  
  // Batch size
  private int batchSize;
  
  // count of parameters bound in; used to set next input parameter
  protected int parameterCount;

  private boolean
    firstExecuteDML;     // flags for ensuring correct behaviour in cases
                        // where batching is turned on after first JDBC 
                        // statement already executed
  private boolean
    performedBatchDML;
  
  // Whether getNLSDateFormat returns the timestamp format
  private boolean
    useTimestampFormat = false;
    
  // lightweight aux finalization mechanism support
  
  protected boolean           m_bStmtClosed  = false;

  private static  String      m_sStmtClosedInFinalizer =
      "*** JDBC STATEMENT CLOSED     IN FINALIZER! ***";

  private         VxxAuxFinalizeable 
                              m_f       = null;


  // the following for PL/SQL DEFINITION bulletproofing
  private boolean m_useJavaDML = false;
  private java.sql.Statement     javaStmt;
  // for handling DDL in a non-prepared way
  private Statement                m_stmt;


//----------------------------------------------------------------------------
//
// Construct this statement
//
//----------------------------------------------------------------------------

  VdbStatement() 
  {
    // MissingNum marks batching as off until setBatchSize or enableBatching is called.
    batchSize = Vdb.MissingNum;
    parameterCount = 0;
    firstExecuteDML = true;
    performedBatchDML = false;
  } // VdbStatement

  
  VdbStatement(VdbSession s, String q, Connection j)
    throws VdbSQLException, VdbLostConnectionException
  {
    this();
    session = s;
    sql = q;
    try {
      // if we detect we are executing a plsql definition,
      // create a plain java statement instead of a prepared one
      if(sql.indexOf(
          "/*     OracleOEMJavaDDL */     ") >= 0)
      {
        javaStmt = j.createStatement();
      }
      else
      {
        stmt = j.prepareStatement(q);
      }
      // A plain statement is always created as well, for Java DML and for executeDDL(String).
      m_stmt = j.createStatement();
    }
    catch (SQLException err) {
      processError(err);
    } // catch

  } // VdbStatement

  /**
   * Constructor for VdbStatement.  This will create a manual DML statement
   * 
   * @param s The parent session for this statement
   * @param j The jdbc connection that this statement will use
   * @throws VdbSQLException There was an error creating the statement
   * @throws VdbLostConnectionException The connection was lost
   */
  VdbStatement(VdbSession s, Connection j)
  throws VdbSQLException, VdbLostConnectionException
  {
    this();
    session = s;
    try {
      m_stmt = j.createStatement();
    }
    catch (SQLException err)
    {
      processError(err);
    } // catch
  } // VdbStatement
  
  protected void setSession(VdbSession s)
  {
    session = s;
  } // setSession
  
  public String getSQL()
  {
    return sql;
  }
  
  public void setUseTimestampFormat(boolean f)
  {
    useTimestampFormat = f;
  }
  
  /**
   * Returns the appropriate (super-set type) NLS date format for this
   * statement. Currently if the setUseTimestampFormat function was called
   * previously, the timestamp format is used, else the date format is used.
   * 
   * @return The NLS date format
   */
  public String getNLSDateFormat()
  {
    String format = null;
    if (useTimestampFormat)
    {
      format = session.getNLSTimestampFormat();
    } else
    {
      format = session.getNLSDateFormat();
    } // else
    return format;
  } // getNLSDateFormat
  
  protected void setStatement(PreparedStatement stmt)
  {
    this.stmt = stmt;
  } // setStatement
  
  // set the time zone offset
  public void setTimeZoneOffset(int offset)
  {
    m_tzOffset = offset;
  }
  public int getTimeZoneOffset()
  {
    return m_tzOffset;
  }
  // set the time zone column
  public void setTimeZoneColumn(int col)
  {
    m_tzColumn = col;
  }
  public int getTimeZoneColumn()
  {
    return m_tzColumn;
  }

  /**
   * set the Locale.
   * set the locale in which the timezone name is displayed
   */
  public void setLocale(java.util.Locale tzLocale)
  {
    m_Locale = tzLocale;
  } // setLocale

  /**
   * get the Locale
   */
  public java.util.Locale getLocale()
  {
    return m_Locale;
  } // getLocale

  public VdbSession getSession()
  {
    return session;
  } // getSession
  
  public synchronized void processError(SQLException err)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.processError", 2);
    
    int errCode = err.getErrorCode ();
    String errMsg = err.getMessage();

    /* Checks for disconnection errors.  These indicate that
       we need to create a new connection to the database.
     */

    if ((errCode == Vdb.OracleInternalErrorHostDef    ) ||
      (errCode == Vdb.OracleInstanceTerminated  ) ||
      (errCode == Vdb.OracleProcessTerminated   ) ||
      (errCode == Vdb.OracleOperationBlock   ) ||
      (errCode == Vdb.OracleDatabaseNotStarted  ) ||
      (errCode == Vdb.OracleEndOfCommChannel    ) ||
      (errCode == Vdb.OracleTnsLostContact    )
         ) {
      // Disconnection errors are passed to the session first so it can react to the lost
      // connection. The exception below is thrown in every case, so callers never see this method
      // return.
      session.processError(err);
    }

    if (Vdb.DEBUG) {
      VxxtTRACE.out("VdbStatement.processError: errorCode     >"+errCode+"<",2
      );
      VxxtTRACE.out("VdbStatement.processError: errorMsg >"+errMsg +"<",2);
    }

    // gather up all the info in the exception and put it into our own vdbexception.
    throw new VdbSQLException (errMsg==null?"":errMsg,errCode,Vdb.SQLError,sql==null?"":sql);

  } // processError
  
  public synchronized void clearParameters()
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.clearParameters", 2);
    
    parameterCount = 0;

    try {
      stmt.clearParameters();
    }
    catch (SQLException err) {
      processError(err);
    } // catch
    
  } // clearParameters
  
  public synchronized void cancel()
      throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.cancel", 2);
    
    try {
      stmt.cancel();
    }
    catch (SQLException err) {
      processError(err);
    } // catch
    
  } // cancel

  /**
   * The flag is ignored; this behaves like cancel() but is not synchronized, so it can interrupt a
   * statement that is running in another thread.
   */
  public void cancel(boolean closeCurrentResultSet)
        throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.cancel", 2);
    
    try {
      stmt.cancel();
    }
    catch (SQLException err) {
      processError(err);
    } // catch
    
  } // cancel

  /**
   * Closes every handle this statement owns and tells the session. m_bStmtClosed is set only if
   * all of that succeeds, so a failed close can still be handled later by the finalizer.
   */
  public synchronized void close()
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.close", 2);
        try {
      // Rows still queued by Oracle update batching are sent before the handle is closed, or they
      // would be lost. The cast assumes stmt is an Oracle prepared statement whenever a batched
      // DML ran.
      if (performedBatchDML) {
        ((OraclePreparedStatement) stmt).sendBatch();
        performedBatchDML = false;
      }
      if (stmt!= null) {
        stmt.close();
      }
      if(javaStmt!=null)
      {
        javaStmt.close();
      }
      if(m_stmt!=null) {
        m_stmt.close();
      }
      session.statementClosed(this);
      // lightweight aux finalization mechanism support
      m_bStmtClosed  = true;
    } // try
    catch(SQLException err) {
      processError(err);
    } // catch
  } // close
  
  public synchronized void setBatchSize(int n)
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.setBatchSize: setting to     "+n,2);
    // batch size is at least 1
    batchSize = Math.max(1, n);
  }

  public void enableBatching()
  {
    setBatchSize(BATCHSIZE_DEFAULT);
  }
  
  public void bindParameter(boolean value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<boolean>", 2);
    
    try {
      // Parameter indexes are 1-based. parameterCount is pre-incremented, so binds must be made in
      // placeholder order, and clearParameters resets the count to 0.
      stmt.setBoolean(++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
 
  public void bindParameter(BigDecimal value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<BigDecimal>", 2);
    
    try {
      if (value == null) {
        stmt.setNull(++parameterCount, Types.NUMERIC);
      }
      else {
        stmt.setBigDecimal(++parameterCount, value);
      }
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(byte value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<byte>", 2);
    
    try {
      stmt.setByte (++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(byte value[])
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<byte[]>", 2);
    
    ByteArrayInputStream bais = new ByteArrayInputStream(value);
    // An empty array is bound as a BINARY null, not as a zero-length stream. A null array fails
    // before binding, when the stream is built.
    try {
      if (value.length > 0)
        stmt.setBinaryStream(++parameterCount, bais, value.length);
      else
        bindNullParameter(Types.BINARY);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(Date value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<Date>", 2);
    
    try {
      if (value == null) {
        stmt.setNull(++parameterCount, Types.TIMESTAMP);
      }
      else
      {
        stmt.setDate(++parameterCount, value);
      }
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(double value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<double>", 2);
    
    try {
      stmt.setDouble (++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(float value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<float>", 2);
    
    try {
      stmt.setFloat (++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(int value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<int>", 2);
    
    try {
      stmt.setInt (++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(long value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<long>", 2);
    
    try {
      stmt.setLong (++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(short value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<short>", 2);
    
    try {
      stmt.setShort (++parameterCount, value);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(String value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<String>", 2);
    
    try {
      if (value == null) {
        stmt.setNull(++parameterCount, Types.VARCHAR);
      }
      else {
        stmt.setString(++parameterCount, value);
      }
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(Time value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<Time>", 2);
    
    try {
      if (value == null) {
        stmt.setNull(++parameterCount, Types.TIMESTAMP);
      }
      else
      {
        stmt.setTime(++parameterCount, value);
      }
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(java.sql.Timestamp value)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<Timestamp>", 2);
    
    try {
      if (value == null) {
        stmt.setNull(++parameterCount, Types.TIMESTAMP);
      }
      else
      {
        stmt.setTimestamp(++parameterCount, value);
      }
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  // object type or table type bind parameter
  //Object[] is useful for binding a struct/object type.
  public void bindParameter(String sqlTypeString, Object value[]) // Stateless
      throws VdbSQLException, VdbLostConnectionException
    {
      if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<long[]>", 2);
      // A null type name is rejected before binding. A null or empty value array is bound as a
      // typed STRUCT null.
      if (sqlTypeString == null) 
      {
        throw new RuntimeException("Invalid bind parameter");
      }
      
      try 
      {
        if (value != null && value.length != 0) 
        {
        StructDescriptor structDesc =
            session.getStructDescriptor(sqlTypeString);

        STRUCT struct = new STRUCT(structDesc, session.connection, value);
        ((OraclePreparedStatement) stmt).setOracleObject(++parameterCount, struct);
        }
        else 
        {
        ((OraclePreparedStatement) stmt).setNull(++parameterCount,
                                                 OracleTypes.STRUCT, //STRUCT
                                                 sqlTypeString);
        } // else
      } // try
      catch(SQLException err) 
      {
        processError(err);
      }
    } // bindParameter
  
  // table of objects type bind parameter.
  public void bindParameter(String sqlTypeString, String eltSqlTypeString, Object value[][]) // Stateless
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<Object[][]>", 2);
    if (sqlTypeString == null) {
      throw new RuntimeException("Invalid bind parameter");
    }
    
    try {
      // Each row of value becomes one STRUCT of the element type. The STRUCTs are then wrapped in
      // an ARRAY of the collection type.
      if (value != null && value.length != 0) {
    	  StructDescriptor eltStructDesc = session.getStructDescriptor(eltSqlTypeString);
        STRUCT eltStructs[] = new STRUCT[value.length];
        for (int i=0; i<eltStructs.length; i++) {
          eltStructs[i] = new STRUCT(eltStructDesc, session.connection, value[i]);
        } // for
        ArrayDescriptor arrayDesc = session.getArrayDescriptor(sqlTypeString); 
        ARRAY array = session.getARRAY(arrayDesc, eltStructs);
        ((OraclePreparedStatement) stmt).setARRAY(++ parameterCount, array);
      } // if
      else {
        ((OraclePreparedStatement) stmt).setNull(++parameterCount,
                                                 OracleTypes.ARRAY,
                                                 sqlTypeString);
      } // else
    } // try
    catch(SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(String value[])
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<string[]>", 2);
    
    try {
      if (value == null) {
        ((OraclePreparedStatement) stmt).setNull(++parameterCount,
                                                 OracleTypes.ARRAY, //ARRAY
                                                 "SMP_VD_STRINGARRAY");
      }
      else {
        ArrayDescriptor arrayDesc = session.getArrayDescriptor("SMP_VD_STRINGARRAY"); 
        ARRAY array = session.getARRAY(arrayDesc, value);
        ((OraclePreparedStatement) stmt).setARRAY(++parameterCount, array);
      } // else
    } // try
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(byte value[][])
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<byte[][]>", 2);
    
    // Each element must be at most 2000 bytes; longer elements are rejected before anything is
    // bound. A null element throws NullPointerException.
    for (int zz=0; value != null && zz<value.length; zz++) {
      if (value[zz].length > Vdb.RAW_MAXLEN) {
        throw new RuntimeException("VDB.bindParameter(): raw value length "
                                 + value[zz].length
                                 + " exceeds raw maxlen");
      }
    }
    
    try {
      if (value == null) {
        ((OraclePreparedStatement) stmt).setNull(++parameterCount,
                                                 OracleTypes.ARRAY, //ARRAY
                                                 "SMP_VD_RAWARRAY");
      }
      else {
        ArrayDescriptor arrayDesc = session.getArrayDescriptor("SMP_VD_RAWARRAY"); 
        ARRAY array = session.getARRAY(arrayDesc, value);
        ((OraclePreparedStatement) stmt).setARRAY(++parameterCount, array);
      } // else
    } // try
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(int value[])
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<int[]>", 2);
    
    try {
      if (value == null) {
        ((OraclePreparedStatement) stmt).setNull(++parameterCount,
                                                 OracleTypes.ARRAY, //ARRAY
                                                 "SMP_VD_INTEGERARRAY");
      }
      else {
        ArrayDescriptor arrayDesc = session.getArrayDescriptor("SMP_VD_INTEGERARRAY"); 
        
        ARRAY array = session.getARRAY(arrayDesc, value);
        ((OraclePreparedStatement) stmt).setARRAY(++parameterCount, array);
      } // else
    } // try
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindParameter(long value[])
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindParameter<long[]>", 2);
    
    try {
      // long arrays use the same collection type as int arrays.
      if (value == null) {
        ((OraclePreparedStatement) stmt).setNull(++parameterCount,
                                                 OracleTypes.ARRAY, //ARRAY
                                                 "SMP_VD_INTEGERARRAY");
      } // if
      else {
        ArrayDescriptor arrayDesc = session.getArrayDescriptor("SMP_VD_INTEGERARRAY"); 
        ARRAY array = session.getARRAY(arrayDesc, value);
        ((OraclePreparedStatement) stmt).setARRAY(++parameterCount, array);
      } // else
    } // try
    catch (SQLException err) {
      processError(err);
    }
  } // bindParameter
  
  public void bindNullParameter(int type)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindNullParameter", 2);
    
    try {
      stmt.setNull(++parameterCount, type);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindNullParameter
  
  public void bindAsciiStream(InputStream is, int cnt)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindAsciiStream<InputStream>", 2);
    
    try {
      stmt.setAsciiStream(++parameterCount, is, cnt);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindAsciiStream

  public void bindBinaryStream(InputStream is, int cnt)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out ("VdbStatement.bindBinaryStream<InputStream>", 2);
    
    try {
      stmt.setBinaryStream(++parameterCount, is, cnt);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindBinaryStream
 
  public void bindUnicodeStream(InputStream is, int cnt)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG) VxxtTRACE.out("VdbStatement.bindUnicodeStream<InputStream>", 2);
    
    try {
      // the stream length is passed as three times the given count
      stmt.setUnicodeStream(++parameterCount, is, cnt*3);
    }
    catch (SQLException err) {
      processError(err);
    }
  } // bindUnicodeStream

  
//----------------------------------------------------------------------------
//
//   executeQuery    : executes queries of all types
//   executeDML      : executes data manipulation language statements
//   executeDDL      : executes data definition language statements
//
//----------------------------------------------------------------------------
  
  /**
   * Executes this statement as a query.
   *
   * @return Returns a VdbResultSet that represents the results for this statement.
   */
  protected synchronized VdbResultSet executeQuery()
    throws VdbSQLException, VdbLostConnectionException
  {
    ResultSet rs;
    VdbResultSet bVDBRS = null;
    
    if (Vdb.STATEMENT_DEBUG)
      VxxtTRACE.out("VdbStatement.executeQuery: about to "
                                 +"execute >"+sql+"<",2);
    try 
    {
    	if (session.supportsQueryBatchOperations())
        {
          if (batchSize != Vdb.MissingNum) {
            ((OracleStatement) stmt).setRowPrefetch(batchSize);
          }
          if (Vdb.VERBOSE_DEBUG)
            VxxtTRACE.out("VdbStatement.executeQuery: query batch size > "+
                          ((OracleStatement) stmt).getRowPrefetch()+"<",2);
        }
          // by setting the row prefetch size prior to executing the query we
          // should be able to specify the rows to prefetch
          rs = stmt.executeQuery();
          // make sure to wrap it up in a VdbResultSet.
          bVDBRS = new VdbResultSet(rs,this);

    }
    catch (SQLException err) 
    {
      processError(err);
      // processError always throws an exception.
    } // catch
    return bVDBRS;
  } // executeQuery
  
  public void setUseJavaDML(boolean flag) {
    m_useJavaDML = flag;
  }
  
  protected synchronized int executeDML() throws VdbSQLException, VdbLostConnectionException 
  {
    int loop = -1;
    if (Vdb.STATEMENT_DEBUG)
      VxxtTRACE.out("VdbStatement.executeDML: about to "
                                 +"execute >"+sql+"<",2);
    
    // support for batching DML
    if (session.supportsDMLBatchOperations()) 
    {
        // On the first DML run while batching is on, any rows already queued are flushed with
        // executeBatch. firstExecuteDML is then cleared, so this flush happens once per statement.
        if (firstExecuteDML) 
        {
          if (batchSize != Vdb.MissingNum) {
            try {
              if(m_useJavaDML) {
                m_stmt.executeBatch();
              }
              else {
                stmt.executeBatch();
              }
            }
            catch(SQLException err)
            {
              processError(err);
              // will never return from this function.
            }
          } // if
        } // if

        firstExecuteDML = false;
  
        try {
          if(m_useJavaDML) {
            loop = m_stmt.getUpdateCount();
          }
          else {
            loop = stmt.getUpdateCount();
          }
        } catch (SQLException err) {
            // update count unavailable; keep -1
        } // catch
  
        performedBatchDML = (batchSize != Vdb.MissingNum) && !m_useJavaDML;
        if (Vdb.VERBOSE_DEBUG)
          VxxtTRACE.out("VdbStatement.executeUpdate: DML batch size >     "+loop+"<");
    } 
    else 
    {
      if ((batchSize != Vdb.MissingNum) && (Vdb.VERBOSE_DEBUG))
          VxxtTRACE.out("VdbStatement.executeDML: batching is     not     supported by "
                                          +"this session either because it "
                                          +"is an autocommit session or because the "
                                          +"driver does not support batching",2);
        // if we get here then we simply process the DML statement
    } // else

    try 
    {
      // When Java DML is on, the SQL text is run through the plain statement m_stmt instead of the
      // prepared handle, so bound parameters are not used on this path.
      if (m_useJavaDML)
      {
        if (sql != null && sql.length() == 0)
        {
          sql = "";
        }
        loop = m_stmt.executeUpdate(sql);
      }
      else {
        loop = stmt.executeUpdate();
      }
    } // try
    catch (SQLException err) {
      processError(err);
      // will never return from this function.
    } // catch
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbStatement.executeUpdate: returning >"+loop+"<",2);
    return loop;
  } // executeDML
  
  protected synchronized void executeDDL ()
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.STATEMENT_DEBUG) VxxtTRACE.out("VdbStatement.executeDDL: about to "
                                 +"execute >"+sql+"<",2);
    try 
    {
      if(sql.indexOf("/*     OracleOEMJavaDDL */     ") >= 0)
      {
        // plsql definitions run with escape processing disabled
        javaStmt.setEscapeProcessing(false);
        // If executeUpdate throws, escape processing is left disabled on javaStmt.
        javaStmt.executeUpdate(sql);
        javaStmt.setEscapeProcessing(true);
      }
      else
      {
        stmt.executeUpdate ();
      }
    }
    catch (SQLException err) 
    {
       processError(err);
    }
  }
  protected synchronized void executeDDL (String sqlstatement)
    throws VdbSQLException, VdbLostConnectionException
  {
    java.lang.StringBuffer sb = new java.lang.StringBuffer();

    // The OEM tag is prefixed to the statement text, and escape processing stays off on m_stmt for
    // later uses too.
    sb.append(VdbSession.OEM_SQL_TAG);
    sb.append(sqlstatement);
    String tagged_sql = sb.toString();

    VxxtTRACE.out("VdbStatement.executeDDL: "
                                 +"about to "
                                 +"execute >"+tagged_sql+"<",2);
    try
    {
      m_stmt.setEscapeProcessing(false);
      m_stmt.executeUpdate(tagged_sql);
    }
    catch (SQLException err)
    {
       processError(err);
    }
  }
  
    // Finalization code
    public void doFinalization()
    {
        VxxtTRACE.out(" ******* doFinalization :"+this.getClass().getName());

      // Only statements that were never closed are closed here, and their SQL is logged. Errors
      // are swallowed because this runs from the finalization queue.
      if ( ! m_bStmtClosed )
      {
        // log the statement that is being closed by the finalizer
        VxxtTRACE.finalizerOut( m_sStmtClosedInFinalizer, 15 );
        VxxtTRACE.finalizerOut( sql, 15 );

        try { close(); }
        catch (Throwable err) { }
      }
    }

    public void setNextFinalizeable( VxxAuxFinalizeable f )
    {
      m_f = f;
    }

    public VxxAuxFinalizeable getNextFinalizeable()
    {
      return m_f;
    }
    
    protected void finalize() // VdbStatement
        throws Throwable
    {
        // if this object was garbage-collected without being closed
        // by a previous call to close(), then we add this object to
        // a special finalization queue
        if ( ! m_bStmtClosed )
          VxxAuxFinalizer.addFinalizeable(this);
    }
    
    /**
     * Returns the prepared handle, which is null for statements made from marked SQL or with the
     * manual DML constructor.
     */
    Statement getWrappedStatement()
    {
        return stmt;
    }
    
} // class VdbStatement
