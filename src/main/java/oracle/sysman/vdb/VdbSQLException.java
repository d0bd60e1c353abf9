/*
 * CORBA user exception that carries a failed SQL statement's reason, two numeric codes and
 * statement text in public fields, so the helper class can marshal them directly.
 */
package oracle.sysman.vdb;

import org.omg.CORBA.UserException;

public final class VdbSQLException extends UserException {

    // instance variables
    public String reason  = null;
    public int    oracleError = 0;
    public int    errorCode = 0;
    public String sqlStmt = null;


    // constructors
    public VdbSQLException() {}

    public VdbSQLException(
                           String _reason,
                           int _oracleError,
                           int _errorCode,
                           String _sqlStmt) {
            reason       = _reason;
            oracleError  = _oracleError;
            errorCode    = _errorCode;
            sqlStmt      = _sqlStmt;
    }

    /**
     * Builds the same state as the four-argument form.
     */
    public VdbSQLException(
                           String _nullMsgArg,
                           String _reason,
                           int _oracleError,
                           int _errorCode,
                           String _sqlStmt) {

            reason       = _reason;
            oracleError  = _oracleError;
            errorCode    = _errorCode;
            sqlStmt      = _sqlStmt;
    }

}
