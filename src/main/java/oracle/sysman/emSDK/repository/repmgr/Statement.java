/*
 * Declares a SQL statement of a Java action: getSQL gives its text, and the overloaded
 * bindParameter methods fill its parameters one after another. Most calls can fail with this
 * package's SQLException or with LostConnectionException, both of which are
 * RepositoryActionException subclasses. close and forceClose both end the statement, but only
 * forceClose declares no exception.
 */
package oracle.sysman.emSDK.repository.repmgr;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A statement of a Java action on the repository: parameters are bound in order.
 */
public interface Statement
{
    public String getSQL();

    /**
     * Since binding goes by order, this lets a caller start again from the first parameter before
     * binding new values.
     */
    public void clearParameters() throws SQLException, LostConnectionException;

    public void cancel() throws SQLException, LostConnectionException;

    public void close() throws SQLException, LostConnectionException;

    /**
     * Declares no exception, unlike close, so it fits a finally block where a failure while
     * closing must not hide the first error.
     */
    public void forceClose();

    public void setBatchSize(int batchSize);

    public void bindParameter(boolean value) throws SQLException, LostConnectionException;

    public void bindParameter(BigDecimal value) throws SQLException, LostConnectionException;

    public void bindParameter(byte paramByte) throws SQLException, LostConnectionException;

    public void bindParameter(byte[] paramByteArray) throws SQLException, LostConnectionException;

    public void bindParameter(Date value) throws SQLException, LostConnectionException;

    public void bindParameter(double value) throws SQLException, LostConnectionException;

    public void bindParameter(float value) throws SQLException, LostConnectionException;

    public void bindParameter(int value) throws SQLException, LostConnectionException;

    public void bindParameter(long value) throws SQLException, LostConnectionException;

    public void bindParameter(short value) throws SQLException, LostConnectionException;

    public void bindParameter(String value) throws SQLException, LostConnectionException;

    public void bindParameter(Time value) throws SQLException, LostConnectionException;

    public void bindParameter(Timestamp value) throws SQLException, LostConnectionException;

    /**
     * Unlike the value overloads, this one takes the parameter number, so a null is bound at an
     * explicit position.
     */
    public void bindNullParameter(int paramNumber) throws SQLException, LostConnectionException;

    /**
     * The stream methods take a length, as JDBC's do, so the caller must know the byte count
     * before binding.
     */
    public void bindAsciiStream(InputStream paramAsciiStream, int length) throws SQLException, LostConnectionException;

    public void bindBinaryStream(InputStream paramBinaryStream, int length) throws SQLException, LostConnectionException;

    public void bindUnicodeStream(InputStream paramBinaryStream, int length) throws SQLException, LostConnectionException;
}
