/*
 * Wraps a driver prepared statement so that every JDBC and Oracle-specific call is forwarded to
 * the inherited m_stmt, cast to OraclePreparedStatement, while the inherited m_conn collects data
 * for the connection's SQL history. Some index-based setters also store the bound value in
 * m_bindVars, keyed by parameter index, but only while the connection reports history as enabled.
 * The three execute methods time the driver call in wall-clock milliseconds. They then hand
 * m_originalSql, the start time, the duration and the bind map to m_conn.saveStatementInfo,
 * whether the call succeeds or fails. Result sets leaving this class through executeQuery and
 * getReturnResultSet are wrapped in ResultSetWrapper, and setCursor unwraps one before it reaches
 * the driver. Values must be bound before an execute call for them to appear in that execution's
 * history entry.
 */
package oracle.sysman.util.jdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;

import oracle.jdbc.OracleParameterMetaData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.ORAData;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

/**
 * Wraps an oracle.jdbc.OraclePreparedStatement, and saves the SQL text, timing and bind variables
 * for the connection's SQL history.
 */
class PreparedStatementWrapper extends StatementWrapper implements OraclePreparedStatement {
	/**
	 * The SQL statement which was used to create this PreparedStatement.
	 */
	protected String m_originalSql;

	/**
	 * Bind variables used when executing this statement.
	 */
	protected HashMap m_bindVars;

	/**
	 * Stores one bound value for the history, keyed by its 1-based JDBC parameter index. The map
	 * outlives each execution: nothing in this class clears it, and clearParameters only forwards
	 * to the driver. A value therefore stays recorded until the same index is bound again through
	 * a recording setter. A null value is stored as a mapping to null, which HashMap permits, so a
	 * null bind still shows up as a present index.
	 */
	public void addBindVariable(int index, Object variable) {
		// The same check is made by every calling setter, and this guard also covers direct
		// callers. With history off, no map is ever allocated and calls cost only this test.
		if (!m_conn.isSqlHistoryEnabled()) {
			return;
		}

		// The map is created lazily, so a statement that never records a bind keeps m_bindVars
		// null. In that case the execute methods pass null to saveStatementInfo.
		if (m_bindVars == null) {
			m_bindVars = new HashMap();
		}

		// Integer keys compare by value, so rebinding an index replaces the earlier entry. For
		// example, setInt(1, 5) followed by setString(1, "a") leaves the map as {1="a"}, with the
		// integer gone.
		m_bindVars.put(new Integer(index), variable);
	}

	/**
	 * Delegates with a null SQL text, so any history entry produced by a statement built this way
	 * carries null in place of the statement text.
	 */
	public PreparedStatementWrapper(ConnectionWrapper conn, OraclePreparedStatement stmt) {
		this(conn, stmt, null);
	}

    /**
     * Keeps the SQL string only for history reporting. The driver statement was already prepared
     * from its own copy of the text before it reached this wrapper.
     */
    public PreparedStatementWrapper(ConnectionWrapper conn, OraclePreparedStatement stmt, String sql) {
		// m_conn and m_stmt, which every method below relies on, are inherited from
		// StatementWrapper rather than declared here.
		super(conn, stmt);

		// The SQL text is not checked or parsed; whatever the caller supplied, including null, is
		// what saveStatementInfo later receives.
		m_originalSql = sql;
	}

	/**
	 * Each forwarding method casts m_stmt to OraclePreparedStatement on every call, relying on it
	 * holding the statement passed to the constructor. Any other object there would make the cast
	 * throw ClassCastException.
	 */
	public void defineParameterType(int param_index, int type, int max_size) throws SQLException {
		((OraclePreparedStatement) m_stmt).defineParameterType(param_index, type, max_size);
	}

    /**
     * Forwarded unchanged; the byte-based size definition is applied entirely by the driver.
     */
    public void defineParameterTypeBytes(int param_index, int type, int max_size) throws SQLException {
		((OraclePreparedStatement) m_stmt).defineParameterTypeBytes(param_index, type, max_size);
	}

	/**
	 * Forwarded unchanged; the character-based size definition is applied entirely by the driver.
	 */
	public void defineParameterTypeChars(int param_index, int type, int max_size) throws SQLException {
		((OraclePreparedStatement) m_stmt).defineParameterTypeChars(param_index, type, max_size);
	}

	/**
	 * Reports the driver's batch value; this wrapper keeps no batching state of its own.
	 */
	public int getExecuteBatch() {
		return ((OraclePreparedStatement) m_stmt).getExecuteBatch();
	}

	/**
	 * Sending a batch goes straight to the driver with no timing and no saveStatementInfo call.
	 * Work flushed here therefore never produces a history entry, unlike the three execute
	 * methods.
	 */
	public int sendBatch() throws SQLException {
		return ((OraclePreparedStatement) m_stmt).sendBatch();
	}

	/**
	 * This and the other Oracle-type setters by index forward only. Values bound through them
	 * never reach m_bindVars, so the history lacks entries for those indexes.
	 */
	public void setARRAY(int paramIndex, ARRAY arr) throws SQLException {
		((OraclePreparedStatement) m_stmt).setARRAY(paramIndex, arr);
	}

	public void setBfile(int paramIndex, BFILE file) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBfile(paramIndex, file);
	}

	public void setBFILE(int paramIndex, BFILE file) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBFILE(paramIndex, file);
	}

	public void setBLOB(int paramIndex, BLOB lob) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBLOB(paramIndex, lob);
	}

	public void setCHAR(int paramIndex, CHAR ch) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCHAR(paramIndex, ch);
	}

	public void setCLOB(int paramIndex, CLOB lob) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCLOB(paramIndex, lob);
	}

	/**
	 * The driver receives the underlying result set rather than this package's wrapper around it.
	 */
	public void setCursor(int paramIndex, ResultSet rs) throws SQLException {
		ResultSet unwrappedRS = rs;
		// instanceof is false for null and for any result set not made by this package. Those
		// values are passed through unchanged.
		if (unwrappedRS instanceof ResultSetWrapper) {
			// Only a ResultSetWrapper is replaced, and only by the result set it wraps.
			unwrappedRS = ((ResultSetWrapper) unwrappedRS).getUnwrappedResultSet();
		}

		((OraclePreparedStatement) m_stmt).setCursor(paramIndex, unwrappedRS);
	}

	public void setCustomDatum(int paramIndex, CustomDatum x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCustomDatum(paramIndex, x);
	}

	public void setORAData(int paramIndex, oracle.sql.ORAData x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setORAData(paramIndex, x);
	}

	public void setDATE(int paramIndex, DATE date) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDATE(paramIndex, date);
	}

	/**
	 * Only the driver holds the batch value. The execute methods below time whatever single driver
	 * call they make, regardless of this setting.
	 */
	public void setExecuteBatch(int batchValue) throws SQLException {
		((OraclePreparedStatement) m_stmt).setExecuteBatch(batchValue);
	}

	public void setFixedCHAR(int paramIndex, String x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setFixedCHAR(paramIndex, x);
	}

	public void setNUMBER(int paramIndex, NUMBER num) throws SQLException {
		((OraclePreparedStatement) m_stmt).setNUMBER(paramIndex, num);
	}

	public void setOPAQUE(int paramIndex, OPAQUE val) throws SQLException {
		((OraclePreparedStatement) m_stmt).setOPAQUE(paramIndex, val);
	}

	/**
	 * Generic Datum binds are forwarded as is and are not recorded, even when history is enabled.
	 */
	public void setOracleObject(int paramIndex, Datum x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setOracleObject(paramIndex, x);
	}

	public void setStructDescriptor(int paramIndex, StructDescriptor desc) throws SQLException {
		((OraclePreparedStatement) m_stmt).setStructDescriptor(paramIndex, desc);
	}

	public void setRAW(int paramIndex, RAW raw) throws SQLException {
		((OraclePreparedStatement) m_stmt).setRAW(paramIndex, raw);
	}

	public void setREF(int paramIndex, REF ref) throws SQLException {
		((OraclePreparedStatement) m_stmt).setREF(paramIndex, ref);
	}

	public void setRefType(int paramIndex, REF ref) throws SQLException {
		((OraclePreparedStatement) m_stmt).setRefType(paramIndex, ref);
	}

	public void setROWID(int paramIndex, ROWID rowid) throws SQLException {
		((OraclePreparedStatement) m_stmt).setROWID(paramIndex, rowid);
	}

	public void setSTRUCT(int paramIndex, STRUCT struct) throws SQLException {
		((OraclePreparedStatement) m_stmt).setSTRUCT(paramIndex, struct);
	}

	public void setTIMESTAMP(int paramIdx, TIMESTAMP x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTIMESTAMP(paramIdx, x);
	}

	public void setTIMESTAMPTZ(int paramIdx, TIMESTAMPTZ x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTIMESTAMPTZ(paramIdx, x);
	}

	public void setTIMESTAMPLTZ(int paramIdx, TIMESTAMPLTZ x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTIMESTAMPLTZ(paramIdx, x);
	}

	public void setINTERVALYM(int paramIndex, INTERVALYM x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setINTERVALYM(paramIndex, x);
	}

	public void setINTERVALDS(int paramIndex, INTERVALDS x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setINTERVALDS(paramIndex, x);
	}

	/**
	 * The named-bind setters from here on forward to the driver and record nothing. m_bindVars is
	 * keyed by Integer index and these methods receive only a parameter name, so named binds never
	 * appear in the history map.
	 */
	public void setNullAtName(String parameterName, int sqlType, String sqlName) throws SQLException {
		((OraclePreparedStatement) m_stmt).setNullAtName(parameterName, sqlType, sqlName);
	}

	public void setNullAtName(String parameterName, int sqlType) throws SQLException {
		((OraclePreparedStatement) m_stmt).setNullAtName(parameterName, sqlType);
	}

	public void setBooleanAtName(String parameterName, boolean value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBooleanAtName(parameterName, value);
	}

	public void setByteAtName(String parameterName, byte value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setByteAtName(parameterName, value);
	}

	public void setShortAtName(String parameterName, short value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setShortAtName(parameterName, value);
	}

	public void setIntAtName(String parameterName, int value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setIntAtName(parameterName, value);
	}

	public void setLongAtName(String parameterName, long value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setLongAtName(parameterName, value);
	}

	public void setFloatAtName(String parameterName, float value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setFloatAtName(parameterName, value);
	}

	public void setDoubleAtName(String parameterName, double value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDoubleAtName(parameterName, value);
	}

	public void setBigDecimalAtName(String parameterName, BigDecimal value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBigDecimalAtName(parameterName, value);
	}

	public void setStringAtName(String parameterName, String value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setStringAtName(parameterName, value);
	}

	public void setFixedCHARAtName(String parameterName, String value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setFixedCHARAtName(parameterName, value);
	}

	public void setCursorAtName(String parameterName, ResultSet value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCursorAtName(parameterName, value);
	}

	public void setROWIDAtName(String parameterName, ROWID value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setROWIDAtName(parameterName, value);
	}

	public void setArrayAtName(String parameterName, Array value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setArrayAtName(parameterName, value);
	}

	public void setARRAYAtName(String parameterName, ARRAY value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setArrayAtName(parameterName, value);
	}

	public void setOPAQUEAtName(String parameterName, OPAQUE value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setOPAQUEAtName(parameterName, value);
	}

	public void setStructDescriptorAtName(String parameterName, StructDescriptor desc) throws SQLException {
		((OraclePreparedStatement) m_stmt).setStructDescriptorAtName(parameterName, desc);
	}

	public void setSTRUCTAtName(String parameterName, STRUCT value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setSTRUCTAtName(parameterName, value);
	}

	public void setRAWAtName(String parameterName, RAW value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setRAWAtName(parameterName, value);
	}

	public void setCHARAtName(String parameterName, CHAR value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCHARAtName(parameterName, value);
	}

	public void setDATEAtName(String parameterName, DATE value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDATEAtName(parameterName, value);
	}

	public void setNUMBERAtName(String parameterName, NUMBER value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setNUMBERAtName(parameterName, value);
	}

	public void setBLOBAtName(String parameterName, BLOB value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBLOBAtName(parameterName, value);
	}

	public void setBlobAtName(String parameterName, Blob value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBlobAtName(parameterName, value);
	}

	public void setCLOBAtName(String parameterName, CLOB value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCLOBAtName(parameterName, value);
	}

	public void setClobAtName(String parameterName, Clob value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setClobAtName(parameterName, value);
	}

	public void setBFILEAtName(String parameterName, BFILE value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBFILEAtName(parameterName, value);
	}

	public void setBfileAtName(String parameterName, BFILE value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBfileAtName(parameterName, value);
	}

	public void setBytesAtName(String parameterName, byte[] value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBytesAtName(parameterName, value);
	}

	public void setDateAtName(String parameterName, Date value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDateAtName(parameterName, value);
	}

	public void setTimeAtName(String parameterName, Time value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTimeAtName(parameterName, value);
	}

	public void setTimestampAtName(String parameterName, Timestamp value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTimestampAtName(parameterName, value);
	}

	public void setINTERVALYMAtName(String parameterName, INTERVALYM value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setINTERVALYMAtName(parameterName, value);
	}

	public void setINTERVALDSAtName(String parameterName, INTERVALDS value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setINTERVALDSAtName(parameterName, value);
	}

	public void setTIMESTAMPAtName(String parameterName, TIMESTAMP value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTIMESTAMPAtName(parameterName, value);
	}

	public void setTIMESTAMPTZAtName(String parameterName, TIMESTAMPTZ value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTIMESTAMPTZAtName(parameterName, value);
	}

    public void setTIMESTAMPLTZAtName(String parameterName, TIMESTAMPLTZ value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTIMESTAMPLTZAtName(parameterName, value);
	}

	/**
	 * Stream binds forward the stream and its declared length. The stream is not read or recorded
	 * here, so the driver alone decides when it is consumed.
	 */
	public void setAsciiStreamAtName(String parameterName, InputStream stream, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setAsciiStreamAtName(parameterName, stream, length);
	}

	public void setBinaryStreamAtName(String parameterName, InputStream stream, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBinaryStreamAtName(parameterName, stream, length);
	}

	public void setUnicodeStreamAtName(String parameterName, InputStream stream, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setUnicodeStreamAtName(parameterName, stream, length);
	}

	public void setCustomDatumAtName(String parameterName, CustomDatum value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCustomDatumAtName(parameterName, value);
	}

	public void setORADataAtName(String parameterName, ORAData value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setORADataAtName(parameterName, value);
	}

	public void setObjectAtName(String parameterName, Object value, int targetSqlType, int scale) throws SQLException {
		((OraclePreparedStatement) m_stmt).setObjectAtName(parameterName, value, targetSqlType, scale);
	}

	public void setObjectAtName(String parameterName, Object value, int targetSqlType) throws SQLException {
		((OraclePreparedStatement) m_stmt).setObjectAtName(parameterName, value, targetSqlType);
	}

	public void setRefTypeAtName(String parameterName, REF value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setRefTypeAtName(parameterName, value);
	}

	public void setRefAtName(String parameterName, Ref value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setRefAtName(parameterName, value);
	}

	public void setREFAtName(String parameterName, REF value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setREFAtName(parameterName, value);
	}

	public void setObjectAtName(String parameterName, Object value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setObjectAtName(parameterName, value);
	}

	public void setOracleObjectAtName(String parameterName, Datum value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setOracleObjectAtName(parameterName, value);
	}

	public void setURLAtName(String parameterName, URL value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setURLAtName(parameterName, value);
	}

	/**
	 * Unlike most forwarding methods, this one declares no SQLException, matching the interface
	 * signature it implements.
	 */
	public void setCheckBindTypes(boolean flag) {
		((OraclePreparedStatement) m_stmt).setCheckBindTypes(flag);
	}

	/**
	 * All six arguments pass through untouched. Array sizing and element-type checks are left to
	 * the driver.
	 */
	public void setPlsqlIndexTable(int paramIndex, Object arrayData, int maxLen, int curLen, int elemSqlType, int elemMaxLen)
		throws SQLException {
		((OraclePreparedStatement) m_stmt).setPlsqlIndexTable(paramIndex, arrayData, maxLen, curLen, elemSqlType, elemMaxLen);
	}

	public void setFormOfUse(int paramIndex, short formOfUse) {
		((OraclePreparedStatement) m_stmt).setFormOfUse(paramIndex, formOfUse);
	}

	/**
	 * Only the driver statement's caching flag changes; the wrapper itself holds no cache.
	 */
	public void setDisableStmtCaching(boolean cache) {
		((OraclePreparedStatement) m_stmt).setDisableStmtCaching(cache);
	}

	/**
	 * Returns the driver's metadata object directly, without wrapping.
	 */
	public OracleParameterMetaData OracleGetParameterMetaData() throws SQLException {
		return ((OraclePreparedStatement) m_stmt).OracleGetParameterMetaData();
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#addBatch()
	 */
	public void addBatch() throws SQLException {
		((OraclePreparedStatement) m_stmt).addBatch();
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#clearParameters()
	 */
	public void clearParameters() throws SQLException {
		((OraclePreparedStatement) m_stmt).clearParameters();
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#execute()
	 */
	public boolean execute() throws SQLException {
		// The start time is taken before the driver call, so the recorded duration covers only
		// that call. It is wall-clock time in milliseconds and can be affected by system clock
		// changes.
		long startTime = System.currentTimeMillis();
		boolean b;
		long endTime;

		try {
			// The boolean result is the driver's own value (true when the first result is a result
			// set) and is returned unchanged.
			b = ((OraclePreparedStatement) m_stmt).execute();
			// End time is taken inside the try, immediately after the driver returns. Later
			// history bookkeeping is therefore excluded from the duration.
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e) {
			// A failed execution is still recorded, with duration 0, before the same exception is
			// rethrown unchanged. A zero in the history can thus mean either a failure or a
			// success that finished within one millisecond.
			m_conn.saveStatementInfo(m_originalSql, startTime, 0, m_bindVars);

			// Rethrowing the original exception keeps the driver's SQLState and error code intact
			// for the caller.
			throw e;
		}

		// The duration is the difference of the two readings. For example, a start of 1000 and an
		// end of 1250 record 250 ms. The bind map is passed as it stands, including values left
		// over from earlier executions.
		m_conn.saveStatementInfo(m_originalSql, startTime, endTime - startTime, m_bindVars);

		// Reached only after the history entry is saved, so the caller always sees the entry
		// written before getting the result.
		return b;
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#executeQuery()
	 */
	public ResultSet executeQuery() throws SQLException {
		// Follows the same timing and failure-recording pattern as execute(). A failed query is
		// saved with duration 0 and its exception rethrown.
		long startTime = System.currentTimeMillis();
		ResultSet rs;
		long endTime;

		try {
			rs = ((OraclePreparedStatement) m_stmt).executeQuery();
			// Stopping the clock here keeps result-set wrapping out of the measured time.
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e) {
			// Both the SQL text and the bind map are recorded even though no result set was
			// produced.
			m_conn.saveStatementInfo(m_originalSql, startTime, 0, m_bindVars);

			throw e;
		}

		// The driver result set is cast to OracleResultSet and wrapped, so callers always receive
		// a ResultSetWrapper tied to the same connection wrapper.
		rs = new ResultSetWrapper(m_conn, (OracleResultSet) rs);

		// The entry is saved only after wrapping completes, and it uses the endTime captured
		// before wrapping.
		m_conn.saveStatementInfo(m_originalSql, startTime, endTime - startTime, m_bindVars);

		return rs;
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#executeUpdate()
	 */
	public int executeUpdate() throws SQLException {
		// Same timing pattern as execute(). The update count returned by the driver is passed back
		// unchanged.
		long startTime = System.currentTimeMillis();
		int r;
		long endTime;

		try {
			r = ((OraclePreparedStatement) m_stmt).executeUpdate();
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e) {
			// On failure the entry records duration 0 and the SQLException propagates unchanged.
			m_conn.saveStatementInfo(m_originalSql, startTime, 0, m_bindVars);

			throw e;
		}

		// For example, a start of 5000 and an end of 5003 record a 3 ms update in the history.
		m_conn.saveStatementInfo(m_originalSql, startTime, endTime - startTime, m_bindVars);

		return r;
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#getMetaData()
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		// Column metadata comes straight from the driver and is not wrapped.
		return ((OraclePreparedStatement) m_stmt).getMetaData();
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setArray(int, java.sql.Array)
	 */
	public void setArray(int i, Array x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setArray(i, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setAsciiStream(int, java.io.InputStream, int)
	 */
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setAsciiStream(parameterIndex, x, length);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setBigDecimal(int, java.math.BigDecimal)
	 */
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBigDecimal(parameterIndex, x);

		// BigDecimal is immutable, so storing the caller's reference cannot later change the
		// recorded value. A null value is stored as a null mapping.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, x);
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setBinaryStream(int, java.io.InputStream, int)
	 */
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBinaryStream(parameterIndex, x, length);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setBlob(int, java.sql.Blob)
	 */
	public void setBlob(int i, Blob x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBlob(i, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setBoolean(int, boolean)
	 */
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBoolean(parameterIndex, x);

		// The shared Boolean constants are stored rather than new Boolean objects, and equality is
		// the same either way.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x) ? Boolean.TRUE : Boolean.FALSE));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setByte(int, byte)
	 */
	public void setByte(int parameterIndex, byte x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setByte(parameterIndex, x);

		// The primitive is boxed so it can be stored in the Object-valued map.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, new Byte(x));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setBytes(int, byte[])
	 */
	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBytes(parameterIndex, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setCharacterStream(int, java.io.Reader, int)
	 */
	public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setCharacterStream(parameterIndex, reader, length);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setClob(int, java.sql.Clob)
	 */
	public void setClob(int i, Clob x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setClob(i, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setDate(int, java.sql.Date)
	 */
	public void setDate(int parameterIndex, Date x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDate(parameterIndex, x);

		// java.sql.Date is mutable, so a clone is stored. A caller who later changes the same Date
		// object cannot alter what the history shows for this bind. Null stays null because clone
		// would fail on it.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x == null) ? null : (Date) x.clone()));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setDate(int, java.sql.Date, java.util.Calendar)
	 */
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDate(parameterIndex, x, cal);

		// Only the date is recorded; the Calendar affects the driver's conversion but does not
		// appear in the history.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x == null) ? null : (Date) x.clone()));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setDouble(int, double)
	 */
	public void setDouble(int parameterIndex, double x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setDouble(parameterIndex, x);

		// Boxed so the double fits the Object-valued map; it keeps the value exactly as bound.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, new Double(x));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setFloat(int, float)
	 */
	public void setFloat(int parameterIndex, float x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setFloat(parameterIndex, x);

		// Boxed so the float fits the Object-valued map; it keeps the value exactly as bound.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, new Float(x));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setInt(int, int)
	 */
	public void setInt(int parameterIndex, int x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setInt(parameterIndex, x);

		// Boxed so the int fits the Object-valued map. Note that the map key for the index is an
		// Integer as well.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, new Integer(x));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setLong(int, long)
	 */
	public void setLong(int parameterIndex, long x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setLong(parameterIndex, x);

		// Boxed so the long fits the Object-valued map; no narrowing occurs.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, new Long(x));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setNull(int, int)
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		((OraclePreparedStatement) m_stmt).setNull(parameterIndex, sqlType);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setNull(int, int, java.lang.String)
	 */
	public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
		((OraclePreparedStatement) m_stmt).setNull(paramIndex, sqlType, typeName);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setObject(int, java.lang.Object)
	 */
	public void setObject(int parameterIndex, Object x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setObject(parameterIndex, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setObject(int, java.lang.Object, int)
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		((OraclePreparedStatement) m_stmt).setObject(parameterIndex, x, targetSqlType);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setObject(int, java.lang.Object, int, int)
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
		((OraclePreparedStatement) m_stmt).setObject(parameterIndex, x, targetSqlType, scale);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setRef(int, java.sql.Ref)
	 */
	public void setRef(int i, Ref x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setRef(i, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setShort(int, short)
	 */
	public void setShort(int parameterIndex, short x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setShort(parameterIndex, x);

		// Boxed so the short fits the Object-valued map.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, new Short(x));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setString(int, java.lang.String)
	 */
	public void setString(int parameterIndex, String x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setString(parameterIndex, x);

		// Strings are immutable, so the caller's reference is stored as is. A null string is
		// recorded as a present index mapped to null.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, x);
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setTime(int, java.sql.Time)
	 */
	public void setTime(int parameterIndex, Time x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTime(parameterIndex, x);

		// Time is mutable like Date, so a clone is stored to freeze the value at bind time.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x == null) ? null : (Time) x.clone()));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setTime(int, java.sql.Time, java.util.Calendar)
	 */
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTime(parameterIndex, x, cal);

		// Only the cloned Time is recorded; the Calendar is used by the driver alone.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x == null) ? null : (Time) x.clone()));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setTimestamp(int, java.sql.Timestamp)
	 */
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTimestamp(parameterIndex, x);

		// Timestamp is mutable, so it is cloned. Timestamp.clone also keeps the nanosecond field,
		// so the history shows the full bound value.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x == null) ? null : (Timestamp) x.clone()));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setTimestamp(int, java.sql.Timestamp, java.util.Calendar)
	 */
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
		((OraclePreparedStatement) m_stmt).setTimestamp(parameterIndex, x, cal);

		// The clone freezes the value; the Calendar reaches only the driver.
		if (m_conn.isSqlHistoryEnabled()) {
			addBindVariable(parameterIndex, ((x == null) ? null : (Timestamp) x.clone()));
		}
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setUnicodeStream(int, java.io.InputStream, int)
	 */
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
		((OraclePreparedStatement) m_stmt).setUnicodeStream(parameterIndex, x, length);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryDouble(int, double)
	 */
	public void setBinaryDouble(int b, double d)
		throws SQLException
	{
		((OraclePreparedStatement) m_stmt).setBinaryDouble(b, d);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryDouble(int, oracle.sql.BINARY_DOUBLE)
	 */
	public void setBinaryDouble(int paramIndex, BINARY_DOUBLE value)
		throws SQLException
	{
		((OraclePreparedStatement) m_stmt).setBinaryDouble(paramIndex, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryDoubleAtName(java.lang.String, oracle.sql.BINARY_DOUBLE)
	 */
	public void setBinaryDoubleAtName(String parameterName, BINARY_DOUBLE value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBinaryDoubleAtName(parameterName, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryDoubleAtName(java.lang.String, double)
	 */
	public void setBinaryDoubleAtName(String s, double d)
		throws SQLException
	{
		((OraclePreparedStatement) m_stmt).setBinaryDoubleAtName(s,d);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryFloat(int, float)
	 */
	public void setBinaryFloat(int i, float f)
		throws SQLException
	{
		((OraclePreparedStatement) m_stmt).setBinaryFloat(i, f);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryFloat(int, oracle.sql.BINARY_FLOAT)
	 */
	public void setBinaryFloat(int paramIndex, BINARY_FLOAT value)
		throws SQLException
	{
		((OraclePreparedStatement) m_stmt).setBinaryFloat(paramIndex, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryFloatAtName(java.lang.String, oracle.sql.BINARY_FLOAT)
	 */
	public void setBinaryFloatAtName(String parameterName, BINARY_FLOAT value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBinaryFloatAtName(parameterName, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBinaryFloatAtName(java.lang.String, float)
	 */
	public void setBinaryFloatAtName(String s, float f)
		throws SQLException
	{
		((OraclePreparedStatement) m_stmt).setBinaryFloatAtName(s,f);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#setURL(int, java.net.URL)
	 */
	public void setURL(int parameterIndex, URL x) throws SQLException {
		((OraclePreparedStatement) m_stmt).setURL(parameterIndex, x);
	}

	/* (non-Javadoc)
	 * @see java.sql.PreparedStatement#getParameterMetaData()
	 */
	public ParameterMetaData getParameterMetaData() throws SQLException {
		// Parameter metadata is returned from the driver without wrapping, as with
		// OracleGetParameterMetaData.
		return ((OraclePreparedStatement) m_stmt).getParameterMetaData();
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setStringForClobAtName(java.lang.String, java.lang.String)
	 */
	public void setStringForClobAtName(String parameterName, String value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setStringForClobAtName(parameterName, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setStringForClob(int, java.lang.String)
	 */
	public void setStringForClob(int paramIndex, String value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setStringForClob(paramIndex, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#getReturnResultSet()
	 */
	public ResultSet getReturnResultSet() throws SQLException {
		// The driver's return result set is cast to OracleResultSet and wrapped, consistent with
		// executeQuery, so callers never see the raw driver object from either path.
		return new ResultSetWrapper(m_conn, (OracleResultSet) ((OraclePreparedStatement) m_stmt).getReturnResultSet());
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#registerReturnParameter(int, int)
	 */
	public void registerReturnParameter(int paramIndex, int externalType) throws SQLException {
		((OraclePreparedStatement) m_stmt).registerReturnParameter(paramIndex, externalType);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#registerReturnParameter(int, int, int)
	 */
	public void registerReturnParameter(int paramIndex, int externalType, int maxSize) throws SQLException {
		((OraclePreparedStatement) m_stmt).registerReturnParameter(paramIndex, externalType, maxSize);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#registerReturnParameter(int, int, java.lang.String)
	 */
	public void registerReturnParameter(int paramIndex, int externalType, String typeName) throws SQLException {
		((OraclePreparedStatement) m_stmt).registerReturnParameter(paramIndex, externalType, typeName);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBytesForBlob(int, byte[])
	 */
	public void setBytesForBlob(int parameterIndex, byte[] value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBytesForBlob(parameterIndex, value);
	}

	/* (non-Javadoc)
	 * @see oracle.jdbc.OraclePreparedStatement#setBytesForBlobAtName(java.lang.String, byte[])
	 */
	public void setBytesForBlobAtName(String parameterName, byte[] value) throws SQLException {
		((OraclePreparedStatement) m_stmt).setBytesForBlobAtName(parameterName, value);
	}

    // The JDBC 4 members the driver's statement takes.

    public void setRowId(int parameterIndex, java.sql.RowId x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setRowId(parameterIndex, x);
    }

    /**
     * National-character string binds are forwarded only. Unlike setString, they leave m_bindVars
     * unchanged even with history enabled.
     */
    public void setNString(int parameterIndex, String x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setNString(parameterIndex, x);
    }

    /**
     * The long length passes straight to the driver, and the reader is not consumed here.
     */
    public void setNCharacterStream(int parameterIndex, java.io.Reader x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setNCharacterStream(parameterIndex, x, length);
    }

    /**
     * NClob binds forward the object as given and record nothing.
     */
    public void setNClob(int parameterIndex, java.sql.NClob x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setNClob(parameterIndex, x);
    }

    /**
     * The reader-based CLOB bind leaves consumption of the reader to the driver.
     */
    public void setClob(int parameterIndex, java.io.Reader x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setClob(parameterIndex, x, length);
    }

    /**
     * The input-stream BLOB bind with length is forwarded only.
     */
    public void setBlob(int parameterIndex, java.io.InputStream x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setBlob(parameterIndex, x, length);
    }

    public void setNClob(int parameterIndex, java.io.Reader x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setNClob(parameterIndex, x, length);
    }

    /**
     * The SQLXML value goes straight to the driver without being recorded.
     */
    public void setSQLXML(int parameterIndex, java.sql.SQLXML x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setSQLXML(parameterIndex, x);
    }

    /**
     * This long-length overload sits beside the int-length setAsciiStream above. Both forward
     * without recording anything.
     */
    public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setAsciiStream(parameterIndex, x, length);
    }

    public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setBinaryStream(parameterIndex, x, length);
    }

    /**
     * Forwarded only; the int-length setCharacterStream above behaves the same way.
     */
    public void setCharacterStream(int parameterIndex, java.io.Reader x, long length) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setCharacterStream(parameterIndex, x, length);
    }

    /**
     * The length-free stream overloads from here to the end let the driver determine how much to
     * read. None of them record a bind value.
     */
    public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setAsciiStream(parameterIndex, x);
    }

    public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setBinaryStream(parameterIndex, x);
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setCharacterStream(parameterIndex, x);
    }

    /**
     * The national-character reader is passed through to the driver unchanged.
     */
    public void setNCharacterStream(int parameterIndex, java.io.Reader x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setNCharacterStream(parameterIndex, x);
    }

    public void setClob(int parameterIndex, java.io.Reader x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setClob(parameterIndex, x);
    }

    public void setBlob(int parameterIndex, java.io.InputStream x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setBlob(parameterIndex, x);
    }

    /**
     * This last overload also only forwards, so no JDBC 4 bind ever appears in the history map.
     */
    public void setNClob(int parameterIndex, java.io.Reader x) throws SQLException
    {
        ((OraclePreparedStatement) m_stmt).setNClob(parameterIndex, x);
    }
}
