/*
 * Wraps one JDBC callable statement, prepared from a SQL string on the connection passed to the
 * constructor, and hands the session and statement to the parent VdbStatement. Callers bind input
 * values and register out parameters, execute, then read out values by index, and finally close.
 * Out-parameter registration and input binding can share the parent's parameterCount, so the next
 * placeholder index advances with each counter-based call. Every driver call catches SQLException
 * and passes it to processError. Most getters trace their result when Vdb.VERBOSE_DEBUG is set,
 * and result sets and cursors come back wrapped in VdbResultSet objects that point back to this
 * statement.
 */
package oracle.sysman.vdb;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatumFactory;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Methods that take no index use the inherited parameterCount, and methods that take paramIndex
 * use the caller's 1-based placeholder position.
 */
public class VdbCallableStatement extends VdbStatement
{
  /**
   * Kept so that getSQL and the execute trace can show the exact text passed to prepareCall.
   */
  private String sql;
  /**
   * Many methods cast this to OracleCallableStatement, so the connection must return that driver
   * type; a failed cast throws ClassCastException, which is not routed through processError.
   */
  private CallableStatement stmt;

  /**
   * If prepareCall fails, processError is called, setStatement is skipped and stmt stays null.
   */
  VdbCallableStatement(VdbSession session, String sql, Connection prepConnection) 
    throws VdbSQLException, VdbLostConnectionException
  {
    setSession(session);
    this.sql = sql;

    try
    { 
      // The call is prepared before setStatement so the parent only ever receives a statement that
      // prepareCall actually returned.
      stmt = prepConnection.prepareCall(sql); 
      setStatement(stmt); 
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  private static String m_sStmtClosedInFinalizer = "*** JDBC STATEMENT CLOSED IN FINALIZER! ***";

  /**
   * m_bStmtClosed comes from the parent and is set true only by a successful close.
   */
  protected void finalize() throws Throwable
  {
    try
    {
      if (!m_bStmtClosed)
      {
      }
    }
    finally
    {
      // Sitting in finally, the parent's finalize runs whatever happens in the check above.
      super.finalize();    
    }
  }
  
  public String getSQL()
  {
    return sql;
  }

  /**
   * Synchronized like execute, so close cannot interleave with an execute on the same wrapper.
   */
  public synchronized void close() throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.close", 2);

    try
    {
      stmt.close();
      // The flag is set only after the driver close succeeds, so a failed close leaves it false.
      m_bStmtClosed = true;
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * The result is the JDBC execute flag: true when the first result is a ResultSet, false for an
   * update count or no result. It stays false if processError returns instead of throwing.
   */
  protected synchronized boolean execute() throws VdbSQLException, VdbLostConnectionException
  {
    boolean execResult = false;
    
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.execute: about to execute >" + sql + "<", 2);
    
    try
    {
      execResult = stmt.execute();
    }
    catch (SQLException sqlException)
    {
      processError(sqlException);
    }
    
    return execResult;
  }

  /**
   * Whatever the driver returns, null included, is passed to the VdbResultSet constructor.
   * getCursor behaves differently and returns null instead.
   */
  protected VdbResultSet getResultSet() throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getResultSet", 2);

    VdbResultSet vdbResultSet = null;

    try
    {
      ResultSet resultSet = stmt.getResultSet();
      vdbResultSet = new VdbResultSet(resultSet, this);
    }
     catch (SQLException sqlException)
    {
      processError(sqlException);
    }
    
    return vdbResultSet;

  }    
 
  /**
   * Uses the shared counter: if parameterCount is 0, this registers index 1 and leaves the counter
   * at 1.
   */
  public void registerOutParameter(int sqlType) throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.registerOutParameter; type: "  
        + sqlType, 2);
    try
    {
      // Pre-increment means the counter always holds the last index used, so successive calls fill
      // placeholders 1, 2, 3 in call order.
      stmt.registerOutParameter(++parameterCount, sqlType);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * The explicit index leaves parameterCount untouched, so later counter-based calls continue from
   * the counter, not from paramIndex.
   */
  public void registerOutParameter(int paramIndex, int sqlType) throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.registerOutParameter: "  
        + paramIndex + " type: " + sqlType, 2);
    try
    {
      stmt.registerOutParameter(paramIndex, sqlType);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * Registers an Oracle object (STRUCT) out parameter of the named type at the next counter index.
   * This is the registration getObjectAttribs and getSTRUCT expect.
   */
  public void registerOutParameter(String typeName) throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.registerOutParameter; ADT type: "  
        + typeName, 2);
    try
    {
      ((OracleCallableStatement)stmt).registerOutParameter(++parameterCount, OracleTypes.STRUCT, typeName);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * Per JDBC, scale is the number of digits right of the decimal point, for NUMERIC or DECIMAL out
   * parameters.
   */
  public void registerOutParameter(int paramIndex, int sqlType, int scale) throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.registerOutParameter: "  
        + paramIndex + " type: " + sqlType  + " scale: " + scale, 2);
    try
    {
      stmt.registerOutParameter(paramIndex, sqlType, scale);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * typeName is the SQL type name the driver needs for named types such as objects, collections or
   * refs, so the Oracle-specific overload is used.
   */
  public void registerOutParameter(int paramIndex, int sqlType, String typeName) 
    throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.registerOutParameter: "  
        + paramIndex + " type: " + sqlType + " typeName: " + typeName, 2);

    try
    {
      ((OracleCallableStatement)stmt).registerOutParameter(paramIndex, sqlType, typeName);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * Reports whether the most recent getter read SQL NULL. It must follow a getter, because
   * primitive getters such as getInt return 0 or false for NULL and cannot show it themselves.
   */
  public boolean wasNull() throws VdbSQLException, VdbLostConnectionException
  {
    boolean value = false;

    try
    {
      value = stmt.wasNull();
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.wasNull: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Like every getter here, it starts from a default (null, 0 or false), replaces it with the
   * driver value, and returns that default if processError returns after a failure.
   */
  public String getString(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    String value = null;

    try
    {
      value = stmt.getString(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getString: returning > "  
        + value + " <", 2);
    return value;
  }


  /**
   * Uses the Oracle extension getROWID, so the parameter should be registered as a ROWID type.
   */
  public ROWID getRowid(int paramIndex) throws VdbSQLException, VdbLostConnectionException 
  {
    ROWID rowid = null;

    try
    {
      rowid = ((OracleCallableStatement)stmt).getROWID(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
   if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getRowid: returning > "  
        + rowid + " <", 2);
    return rowid;
  }

  /**
   * Returns the driver's BLOB locator for the out parameter, or null for SQL NULL.
   */
  public BLOB getBlob(int paramIndex) throws VdbSQLException, VdbLostConnectionException 
  {
    BLOB blob = null;

    try
    {
      blob = ((OracleCallableStatement)stmt).getBLOB(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getBlob: returning > "  
        + blob + " <", 2);
    return blob;
  }

  /**
   * Shares parameterCount with the counter-based registerOutParameter methods, so bind and
   * register calls must be made in placeholder order. The trace label names VdbStatement.
   */
  public void bindParameter(BLOB blob) throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbStatement.bindParameter<BLOB>", 2);               
    try
    {
      ((OracleCallableStatement)stmt).setBLOB(++parameterCount, blob);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  public CLOB getClob(int paramIndex) throws VdbSQLException, VdbLostConnectionException 
  {
    CLOB clob = null;

    try
    {
      clob = ((OracleCallableStatement)stmt).getCLOB(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getClob: returning > "  
        + clob + " <", 2);

    return clob;
  }

  /**
   * Binds at the next counter index, the same way as the BLOB overload.
   */
  public void bindParameter(CLOB clob) throws VdbSQLException, VdbLostConnectionException
  {
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbStatement.bindParameter<CLOB>", 2);

    try
    {
      ((OracleCallableStatement)stmt).setCLOB(++parameterCount, clob);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
  }

  /**
   * Oracle extension getter for a BFILE locator.
   */
  public BFILE getBfile(int paramIndex) throws VdbSQLException, VdbLostConnectionException 
  {
    BFILE bfile= null;

    try
    {
      bfile = ((OracleCallableStatement)stmt).getBFILE(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
   if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getBfile: returning > "  
        + bfile + " <", 2);
    return bfile;
  }

  /**
   * A SQL NULL yields false, so call wasNull to tell it apart from a real false.
   */
  public boolean getBoolean(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    boolean value = false;

    try
    {
      value = stmt.getBoolean(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getBoolean: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns 0 for SQL NULL. Values outside the byte range depend on the driver's conversion.
   */
  public byte getByte(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    byte value = 0;

    try
    {
      value = stmt.getByte(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getByte: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns 0 for SQL NULL, so check wasNull afterwards if that matters.
   */
  public short getShort(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    short value = 0;

    try
    {
      value = stmt.getShort(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getShort: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns 0 for SQL NULL and on a processError return, so the two cases look alike to the
   * caller.
   */
  public int getInt(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    int value = 0;

    try
    {
      value = stmt.getInt(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getInt: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Same default-zero rule as getInt.
   */
  public long getLong(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    long value = 0;

    try
    {
      value = stmt.getLong(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getLong: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Same default-zero rule, with 0.0 for SQL NULL.
   */
  public float getFloat(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    float value = 0;

    try
    {
      value = stmt.getFloat(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getFloat: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Same default-zero rule, with 0.0 for SQL NULL.
   */
  public double getDouble(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    double value = 0;

    try
    {
      value = stmt.getDouble(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getDouble: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * scale fixes the digits after the decimal point in the returned BigDecimal. SQL NULL yields
   * null.
   */
  public BigDecimal getBigDecimal(int paramIndex, int scale) throws VdbSQLException, VdbLostConnectionException
  {
    BigDecimal value = null;

    try
    {
      value = stmt.getBigDecimal(paramIndex, scale);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getBigDecimal: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * The trace prints the array reference, not its bytes, because Java arrays do not override
   * toString.
   */
  public byte[] getBytes(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    byte[] value = null;

    try
    {
      value = stmt.getBytes(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getBytes: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns a java.sql.Date, or null for SQL NULL.
   */
  public Date getDate(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Date value = null;

    try
    {
      value = stmt.getDate(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getDate: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns a java.sql.Time, or null for SQL NULL.
   */
  public Time getTime(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Time value = null;

    try
    {
      value = stmt.getTime(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getTime: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns a java.sql.Timestamp, or null for SQL NULL.
   */
  public Timestamp getTimestamp(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Timestamp value = null;

    try
    {
      value = stmt.getTimestamp(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getTimestamp: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns null when the out parameter is SQL NULL. Otherwise it returns the object's
   * attributes.
   */
  public Object[] getObjectAttribs(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Object[] value = null;
    
    try
    {
      // Reads the out parameter as an Oracle STRUCT, so it should have been registered as STRUCT,
      // for example through registerOutParameter(String).
      STRUCT attrib = ((OracleCallableStatement)stmt).getSTRUCT(paramIndex);
      // getAttributes yields one entry per attribute of the object type, in the type's attribute
      // order.
      value = (attrib == null) ? null : attrib.getAttributes();
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getObjectAttribs: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * The Java type of the result follows the SQL type the parameter was registered with, as mapped
   * by the driver.
   */
  public Object getObject(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Object value = null;
    
    try
    {
      value = stmt.getObject(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getObject: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns the raw oracle.sql Datum with no conversion to standard Java types.
   */
  public Datum getOracleObject(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Datum value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getOracleObject(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getOracleObject: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns Oracle's NUMBER wrapper, which keeps the database's full precision.
   */
  public NUMBER getNUMBER(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    NUMBER value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getNUMBER(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getNUMBER: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns Oracle's DATE wrapper rather than java.sql.Date.
   */
  public DATE getDATE(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    DATE value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getDATE(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getDATE: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns the object reference (REF) held in the out parameter.
   */
  public REF getREF(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    REF value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getREF(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getREF: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns the collection as an ARRAY, for callers that need its metadata or element Datums.
   */
  public ARRAY getARRAY(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    ARRAY value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getARRAY(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getARRAY: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Unlike most getters, this one writes no trace. getArray gives a Java array whose element type
   * depends on the collection's base type, and SQL NULL yields null.
   */
  public Object getArrayObject(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Object value = null;
    
    try
    {
      ARRAY attrib = ((OracleCallableStatement)stmt).getARRAY(paramIndex);
      value = (attrib == null) ? null : attrib.getArray();
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    return value;
  }

  /**
   * Flattens a collection of objects into one attribute array per element. For example, three
   * elements with two attributes each give a 3-by-2 result. SQL NULL yields null.
   */
  public Object[][] getObjectArrayAttribs(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    Object[][] value = null;
    
    try
    {
      ARRAY attrib = ((OracleCallableStatement)stmt).getARRAY(paramIndex);

      if(attrib != null)
      {
        // These two traces run whatever the value of Vdb.VERBOSE_DEBUG, unlike the guarded traces
        // elsewhere.
        VxxtTRACE.out("base type = " + attrib.getBaseTypeName());
        VxxtTRACE.out("base SQL type = " + attrib.getSQLTypeName());
        // Reads Oracle Datums instead of Java objects so that each element can be cast to STRUCT.
        Datum[] oracleArray = (Datum[])attrib.getOracleArray();
        value = new Object[oracleArray.length][];
        for(int i = 0; i < value.length; i++)
        {
          // Each element must be a non-null STRUCT. A null or different element raises a runtime
          // exception that does not pass through processError.
          STRUCT structObject = (STRUCT)oracleArray[i];
          value[i] = structObject.getAttributes();
        }
      }
    }
    catch (SQLException sqlException) 
    { 
      // The message is traced before processError runs, so it is logged even if processError
      // throws.
      VxxtTRACE.out("exception mesg = " + sqlException.getMessage());
      processError(sqlException); 
    }
    return value;
  }

  /**
   * Returns the object value itself, for callers that need its descriptor as well as its
   * attributes.
   */
  public STRUCT getSTRUCT(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    STRUCT value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getSTRUCT(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getSTRUCT: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns Oracle's CHAR wrapper, which carries the database character set.
   */
  public CHAR getCHAR(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    CHAR value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getCHAR(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getCHAR: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Returns Oracle's RAW wrapper for binary column data.
   */
  public RAW getRAW(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    RAW value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getRAW(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getRAW: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Uses the Oracle extension to read the out parameter as an ASCII byte stream.
   */
  public InputStream getAsciiStream(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getAsciiStream(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getAsciiStream: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Uses the Oracle extension to read the out parameter as a Unicode byte stream.
   */
  public InputStream getUnicodeStream(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getUnicodeStream(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getUnicodeStream: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Uses the Oracle extension to read the out parameter as a binary stream.
   */
  public InputStream getBinaryStream(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream value = null;
    
    try
    {
      value = ((OracleCallableStatement)stmt).getBinaryStream(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getBinaryStream: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * The factory turns the fetched Datum into the caller's own class, so the result type depends on
   * cdf.
   */
  public Object getCustomDatum(int paramIndex, CustomDatumFactory cdf) throws VdbSQLException, VdbLostConnectionException
  {
    Object value = null;

    try
    {
      value = ((OracleCallableStatement)stmt).getCustomDatum(paramIndex, cdf);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getCustomDatum: returning > "  
        + value + " <", 2);
    return value;
  }

  /**
   * Reads a REF CURSOR out parameter, which should be registered with a cursor type.
   */
  public VdbResultSet getCursor(int paramIndex) throws VdbSQLException, VdbLostConnectionException
  {
    ResultSet resultSet = null;
    
    try
    {
      resultSet = ((OracleCallableStatement)stmt).getCursor(paramIndex);
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getCursor: returning > "  
        + resultSet + " <", 2);

    // A null cursor, whether from SQL NULL or after processError returns, comes back as null and
    // is not wrapped.
    if (resultSet == null)
      return null;
      
    // The wrapper keeps this statement as its owner, the same way getResultSet does.
    VdbResultSet vdbResultSet = new VdbResultSet(resultSet, this);
    return vdbResultSet;
  }

  /**
   * Per JDBC this is -1 when the current result is a ResultSet or there are no more results. It is
   * also 0 when processError returns after a failure.
   */
  public int getUpdateCount() throws VdbSQLException, VdbLostConnectionException
  {
    int value = 0;

    try
    {
      value = stmt.getUpdateCount();
    }
    catch (SQLException sqlException) 
    { 
      processError(sqlException); 
    }
    if (Vdb.VERBOSE_DEBUG)
      VxxtTRACE.out("VdbCallableStatement.getUpdateCount: returning > "  
        + value + " <", 2);
    return value;
  }

}
