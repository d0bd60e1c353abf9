/*
 * Adapts a VdbStatement to the repository Statement interface. Each method that declares
 * repository exceptions forwards its call unchanged to the wrapped statement. Any VdbSQLException
 * or VdbLostConnectionException it raises is rethrown as the repository SQLException or
 * LostConnectionException, built from the original, so callers see only repository exception
 * types. getSQL and setBatchSize forward with no translation, and forceClose discards both
 * failures. getStatement gives package code the wrapped object.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import oracle.sysman.emSDK.repository.repmgr.LostConnectionException;
import oracle.sysman.emSDK.repository.repmgr.SQLException;
import oracle.sysman.emSDK.repository.repmgr.Statement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

public class StatementProxy implements Statement {

	/**
	 * The wrapped statement; it is set only by the constructor, and every method here delegates to
	 * it.
	 */
	private VdbStatement m_statement;


	public StatementProxy(VdbStatement statement) {
		super();
		m_statement = statement;
	}


	/**
	 * Package-private access to the wrapped VdbStatement for code in this package, bypassing the
	 * exception translation done by the other methods.
	 */
	VdbStatement getStatement() {
		return m_statement;
	}


	@Override
	public String getSQL() {
		return m_statement.getSQL();
	}


	/**
	 * Each Vdb failure becomes its repository counterpart, with the original Vdb exception passed
	 * to the new exception's constructor. The same two catch blocks recur in every method below
	 * that declares repository exceptions.
	 */
	@Override
	public void clearParameters() throws SQLException, LostConnectionException {
		try {
			m_statement.clearParameters();
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * Forwards cancellation to the wrapped statement, translating failures the same way as
	 * clearParameters.
	 */
	@Override
	public void cancel() throws SQLException, LostConnectionException {
		try {
			m_statement.cancel();
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * Use this close when the caller must learn about failures; forceClose is the variant that
	 * suppresses them.
	 */
	@Override
	public void close() throws SQLException, LostConnectionException {
		try {
			m_statement.close();
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * Closes the wrapped statement and discards either Vdb failure, so it can run on cleanup paths
	 * without throwing; a failed close leaves no trace for the caller.
	 */
	@Override
	public void forceClose() {
		try {
			m_statement.close();
		}
		catch (VdbSQLException exception) {
		}
		catch (VdbLostConnectionException exception) {
		}
	}


	public void setBatchSize(int batchSize) {
		m_statement.setBatchSize(batchSize);
	}


	/**
	 * The bindParameter overloads carry no index, so the wrapped statement decides which
	 * placeholder each value fills. Java picks the overload from the argument's static type: a
	 * literal 5 binds through the int version and 5L through the long one.
	 */
	@Override
	public void bindParameter(boolean value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(BigDecimal value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * Binds a single byte, separate from the byte[] overload below.
	 */
	@Override
	public void bindParameter(byte paramByte) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(paramByte);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(byte[] paramByteArray) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(paramByteArray);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * Takes java.sql.Date as imported, not java.util.Date; a plain java.util.Date argument does
	 * not match this overload.
	 */
	@Override
	public void bindParameter(Date value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(double value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * A float argument resolves here rather than widening to the double overload, because the
	 * exact match wins.
	 */
	@Override
	public void bindParameter(float value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(int value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(long value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(short value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(String value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(Time value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindParameter(Timestamp value) throws SQLException, LostConnectionException {
		try {
			m_statement.bindParameter(value);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * The int is forwarded unchanged; its meaning is whatever VdbStatement.bindNullParameter gives
	 * it.
	 */
	@Override
	public void bindNullParameter(int paramNumber) throws SQLException, LostConnectionException {
		try {
			m_statement.bindNullParameter(paramNumber);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * The stream and length are handed over unchanged; this method neither reads nor closes the
	 * stream.
	 */
	@Override
	public void bindAsciiStream(InputStream paramAsciiStream, int length) throws SQLException, LostConnectionException {
		try {
			m_statement.bindAsciiStream(paramAsciiStream, length);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	@Override
	public void bindBinaryStream(InputStream paramBinaryStream, int length) throws SQLException, LostConnectionException {
		try {
			m_statement.bindBinaryStream(paramBinaryStream, length);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}


	/**
	 * Same pass-through as bindBinaryStream, but routed to the wrapped statement's unicode-stream
	 * bind.
	 */
	@Override
	public void bindUnicodeStream(InputStream paramBinaryStream, int length) throws SQLException, LostConnectionException {
		try {
			m_statement.bindUnicodeStream(paramBinaryStream, length);
		}
		catch (VdbSQLException exception) {
			throw new SQLException(exception);
		}
		catch (VdbLostConnectionException exception) {
			throw new LostConnectionException(exception);
		}
	}
}
