/*
 * Client-side CORBA proxy that turns each VboiTransaction operation into a remote request through
 * the delegate held by ObjectImpl. Every operation method opens a request named after the
 * operation with a reply expected, writes its arguments in parameter order, invokes, and decodes
 * the result from the reply. A user exception in the reply is matched by repository id against the
 * exceptions that method declares and rebuilt by the matching helper; any other id becomes a
 * MARSHAL system exception. A RemarshalException makes the method call itself again with the same
 * arguments, and each path hands its reply stream back in a finally block. The repository id list
 * answers type queries, and the two serialization hooks carry the proxy across Java serialization
 * as a stringified object reference resolved by the process's ORB.
 */
package oracle.sysman.vbo.vboi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Generated from IDL interface "VboiTransaction".
 */

public class _VboiTransactionStub extends ObjectImpl implements VboiTransaction {
    /**
     * Every remote operation below follows this shape. The operation string must match the IDL
     * operation name exactly, because the server dispatches on it, and true asks for a reply. The
     * wide string is read only after _invoke returns normally. If _request or _invoke throws a
     * CORBA system exception, neither catch block applies, the exception propagates to the caller,
     * and the finally block runs with input still null.
     */
    public String getLocalID() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getLocalID", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            // The exception's own stream is stored in input so that the finally block releases
            // this reply. The id is taken before the body, and the helper then unmarshals the
            // exception body from that same stream.
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // Only an exception declared by this method can be rebuilt. For example, a reply
            // carrying the VdbSQLException id would fall to the else branch here and reach the
            // caller as MARSHAL with that id as its message, because getLocalID cannot throw it.
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            // RemarshalException means the request must be built and sent again, so the method
            // calls itself. The retry creates a fresh request and reply, and nothing here limits
            // how many times this can repeat.
            return getLocalID();
        } finally {
            // Runs on success, on a rethrown exception and after a retry. After a retry, input is
            // still null at this point, because the retried call released its own reply.
            this._releaseReply(input);
        }
    }

    /**
     * Operation getGlobalID: no arguments, one wide string in the reply.
     * VboInsufficientInitException is the only user exception it can rebuild.
     */
    public String getGlobalID() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getGlobalID", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getGlobalID();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getState: the state text is returned exactly as the server wrote it, and the stub
     * does no parsing.
     */
    public String getState() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getState", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getState();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getAdvice: the same reply and exception handling as getLocalID, differing only in
     * the operation name sent.
     */
    public String getAdvice() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getAdvice", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getAdvice();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getFailTime: the time arrives as a wide string, so any formatting or parsing is
     * left to the caller.
     */
    public String getFailTime() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getFailTime", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getFailTime();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getRetryTime: returns a wide string from the server, handled like getFailTime.
     */
    public String getRetryTime() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getRetryTime", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getRetryTime();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getForceTime: returns a wide string from the server, handled like getFailTime.
     */
    public String getForceTime() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getForceTime", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getForceTime();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getComment: one wide string in the reply; VboInsufficientInitException is the only
     * user exception.
     */
    public String getComment() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getComment", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getComment();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * No arguments are written and no result is read. A normal return means only that the server
     * replied without a user exception. After a remarshal retry, control falls through to finally,
     * because a void method has nothing to return.
     */
    public void forceRollback() throws VboDataSourceUpdateException {
        InputStream input = null;
        try {
            OutputStream output = this._request("forceRollback", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // VboDataSourceUpdateException is the only user exception for this operation. Any
            // other id, including VboInsufficientInitException, becomes MARSHAL.
            if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            forceRollback();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation forceCommit: the same shape as forceRollback, with the same single user exception.
     */
    public void forceCommit() throws VboDataSourceUpdateException {
        InputStream input = null;
        try {
            OutputStream output = this._request("forceCommit", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            forceCommit();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getSQLText: returns the text as a wide string. The stub does not check or
     * transform its content.
     */
    public String getSQLText() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getSQLText", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getSQLText();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getDefinitionText: handled like getSQLText, differing only in the operation name.
     */
    public String getDefinitionText() throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getDefinitionText", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getDefinitionText();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Declares no user exceptions, so there is no id to match. Any ApplicationException here is
     * reported as MARSHAL carrying the received repository id.
     */
    public String getDBName() {
        InputStream input = null;
        try {
            OutputStream output = this._request("getDBName", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return getDBName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getDBUsername: no arguments, a wide string result, and no user exceptions.
     */
    public String getDBUsername() {
        InputStream input = null;
        try {
            OutputStream output = this._request("getDBUsername", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return getDBUsername();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Two user exceptions from the vdb module are possible. The ids are compared in order, the SQL
     * exception first and then the lost-connection exception, and each id selects its own helper
     * to read the body.
     */
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getDBVersion", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getDBVersion();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The version text is written as a wide string, and the reply is an IDL long, which is 32 bits
     * and read as a Java int. The meaning of the returned number is decided by the server.
     */
    public int compareDBVersionTo(String param0) throws VdbSQLException, VdbLostConnectionException {
        InputStream input = null;
        try {
            OutputStream output = this._request("compareDBVersionTo", true);
            // Arguments have to be written between _request and _invoke, because _invoke sends
            // whatever the output stream holds at that moment.
            output.write_wstring(param0);
            input = this._invoke(output);
            int result = input.read_long();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            // The retry passes the same param0, so the rebuilt request carries identical
            // arguments.
            return compareDBVersionTo(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * One wide string goes out and one IDL boolean comes back. The vdb SQL and lost-connection
     * exceptions are rebuilt as in getDBVersion.
     */
    public boolean getDBProductOption(String param0) throws VdbSQLException, VdbLostConnectionException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getDBProductOption", true);
            output.write_wstring(param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getDBProductOption(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The array is written by stringSeqHelper as an IDL sequence of strings. The server's reply
     * carries no result, and no user exceptions are declared.
     */
    public void setObjectList(String[] param0) {
        InputStream input = null;
        try {
            OutputStream output = this._request("setObjectList", true);
            stringSeqHelper.write(output, param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            setObjectList(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a single IDL boolean read from the reply. There are no user exceptions, so any
     * ApplicationException becomes MARSHAL.
     */
    public boolean isBatchUpdateMode() {
        InputStream input = null;
        try {
            OutputStream output = this._request("isBatchUpdateMode", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return isBatchUpdateMode();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The query text goes out as a wide string. The reply is decoded by VdbStringResultSetHelper
     * into a two-dimensional string array, whose row and column layout is whatever that helper
     * reads.
     */
    public String[][] executeQuery(String param0) throws VdbSQLException, VdbLostConnectionException {
        InputStream input = null;
        try {
            OutputStream output = this._request("executeQuery", true);
            output.write_wstring(param0);
            input = this._invoke(output);
            String[][] result = VdbStringResultSetHelper.read(input);
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return executeQuery(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The query text is written first and the bind list second, through VdbParamListHelper. The
     * server reads them in that order, so swapping the two writes would misalign the request.
     */
    public String[][] executeQueryWithBinds(String param0, String[] param1) throws VdbSQLException, VdbLostConnectionException {
        InputStream input = null;
        try {
            OutputStream output = this._request("executeQueryWithBinds", true);
            output.write_wstring(param0);
            VdbParamListHelper.write(output, param1);
            input = this._invoke(output);
            String[][] result = VdbStringResultSetHelper.read(input);
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return executeQueryWithBinds(param0, param1);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation doValidate: no arguments and no result. A validation failure arrives only as
     * VboValidateException, rebuilt from the reply.
     */
    public void doValidate() throws VboValidateException {
        InputStream input = null;
        try {
            OutputStream output = this._request("doValidate", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            doValidate();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The option code travels as an IDL short, which is 16 bits and matches the Java short
     * parameter, so the stub does no narrowing or widening.
     */
    public boolean isOptionSupported(short param0) throws VdbSQLException, VdbLostConnectionException {
        InputStream input = null;
        try {
            OutputStream output = this._request("isOptionSupported", true);
            output.write_short(param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return isOptionSupported(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The result is an IDL long read as a Java int rather than a boolean. What each value means is
     * set by the server.
     */
    public int userHasSYSDBAPrivilege() {
        InputStream input = null;
        try {
            OutputStream output = this._request("userHasSYSDBAPrivilege", true);
            input = this._invoke(output);
            int result = input.read_long();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return userHasSYSDBAPrivilege();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation hasAdditionalDbappsPrivs: returns one boolean and declares no user exceptions.
     */
    public boolean hasAdditionalDbappsPrivs() {
        InputStream input = null;
        try {
            OutputStream output = this._request("hasAdditionalDbappsPrivs", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return hasAdditionalDbappsPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Three in-arguments are written in order: two IDL longs and then a wide string. The reply
     * carries the string result followed by one IDL long out-value, which is handed back through
     * the IntHolder. VboInitFailureException is the only user exception.
     */
    public String generateReport(int param0, int param1, String param2, IntHolder param3) throws VboInitFailureException {
        InputStream input = null;
        try {
            OutputStream output = this._request("generateReport", true);
            output.write_long(param0);
            output.write_long(param1);
            output.write_wstring(param2);
            input = this._invoke(output);
            String result = input.read_wstring();
            // Out values follow the return value in the reply body, so this read must come after
            // the result read. param3 must not be null: with a null holder, a NullPointerException
            // is thrown here after the server has already completed the operation.
            param3.value = input.read_long();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            // The retry reuses the same holder, so a successful retry still fills the caller's
            // IntHolder.
            return generateReport(param0, param1, param2, param3);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Both object references are marshalled through their helpers, server first and session
     * second. No result comes back, and no user exceptions are declared.
     */
    public void setSession(VboServer param0, VdbCORBASession param1) {
        InputStream input = null;
        try {
            OutputStream output = this._request("setSession", true);
            VboServerHelper.write(output, param0);
            VdbCORBASessionHelper.write(output, param1);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            setSession(param0, param1);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The reply holds an object reference decoded by VdbCORBASessionHelper.
     * SessionNotFoundException is the only user exception it can rebuild.
     */
    public VdbCORBASession getCORBASession() throws SessionNotFoundException {
        InputStream input = null;
        try {
            OutputStream output = this._request("getCORBASession", true);
            input = this._invoke(output);
            VdbCORBASession result = VdbCORBASessionHelper.read(input);
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
                throw SessionNotFoundExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return getCORBASession();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The int argument is sent as an IDL long. Failure arrives as the vbo module's
     * VboInitFailureException.
     */
    public void init(int param0) throws VboInitFailureException {
        InputStream input = null;
        try {
            OutputStream output = this._request("init", true);
            output.write_long(param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            init(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation reinit: no arguments, with the same single user exception as init.
     */
    public void reinit() throws VboInitFailureException {
        InputStream input = null;
        try {
            OutputStream output = this._request("reinit", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            reinit();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The boolean flag is the only argument. Three user exceptions are checked in order:
     * validation, data-source update, then insufficient initialization. Any other id becomes
     * MARSHAL.
     */
    public void updateDataSource(boolean param0) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("updateDataSource", true);
            output.write_boolean(param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            updateDataSource(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation removeFromDataSource: no arguments and no result. Only
     * VboDataSourceUpdateException is rebuilt.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException {
        InputStream input = null;
        try {
            OutputStream output = this._request("removeFromDataSource", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            removeFromDataSource();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The other object's reference is written through VboObjectHelper, and the server makes the
     * comparison and returns a boolean.
     */
    public boolean sameBaseObject(VboObject param0) {
        InputStream input = null;
        try {
            OutputStream output = this._request("sameBaseObject", true);
            VboObjectHelper.write(output, param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return sameBaseObject(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * One boolean goes out, and the server's reply carries no result. Any ApplicationException
     * becomes MARSHAL.
     */
    public void useSimpleDiff(boolean param0) {
        InputStream input = null;
        try {
            OutputStream output = this._request("useSimpleDiff", true);
            output.write_boolean(param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            useSimpleDiff(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The reply body is a byte sequence decoded by byteArrayHelper. Its contents are opaque to
     * this proxy.
     */
    public byte[] getObjectMods() {
        InputStream input = null;
        try {
            OutputStream output = this._request("getObjectMods", true);
            input = this._invoke(output);
            byte[] result = byteArrayHelper.read(input);
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return getObjectMods();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Bytes go out and bytes come back, both through byteArrayHelper. The only user exception is
     * VboInsufficientInitException.
     */
    public byte[] applyDiffs(byte[] param0) throws VboInsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("applyDiffs", true);
            byteArrayHelper.write(output, param0);
            input = this._invoke(output);
            byte[] result = byteArrayHelper.read(input);
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            return applyDiffs(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * This operation's exception ids use the emSDK adminObj module path. A vbo-module id such as
     * VboInitFailureException would not match here and would become MARSHAL.
     */
    public void initialize(int param0) throws InitFailureException {
        InputStream input = null;
        try {
            OutputStream output = this._request("initialize", true);
            output.write_long(param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            initialize(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation reinitialize: no arguments, with the same emSDK InitFailureException handling as
     * initialize.
     */
    public void reinitialize() throws InitFailureException {
        InputStream input = null;
        try {
            OutputStream output = this._request("reinitialize", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            reinitialize();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation revert: no arguments, no result and no user exceptions. Any ApplicationException
     * becomes MARSHAL.
     */
    public void revert() {
        InputStream input = null;
        try {
            OutputStream output = this._request("revert", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            revert();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The boolean flag is the only argument. Three emSDK exceptions are checked in order:
     * validation, data-source update, then insufficient initialization. Their ids differ from the
     * vbo-module ids matched by updateDataSource.
     */
    public void commit(boolean param0) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
        InputStream input = null;
        try {
            OutputStream output = this._request("commit", true);
            output.write_boolean(param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
                throw ValidateExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read(input);
            } else if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
                throw InsufficientInitExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            commit(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation remove: only the emSDK DataSourceUpdateException is rebuilt. Compare
     * removeFromDataSource, which matches the vbo-module id.
     */
    public void remove() throws DataSourceUpdateException {
        InputStream input = null;
        try {
            OutputStream output = this._request("remove", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new MARSHAL(id);
            }
        } catch (RemarshalException remarshalException) {
            remove();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getRemoveWarning: returns a wide string and declares no user exceptions.
     */
    public String getRemoveWarning() {
        InputStream input = null;
        try {
            OutputStream output = this._request("getRemoveWarning", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return getRemoveWarning();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation isCreating: returns one boolean and declares no user exceptions.
     */
    public boolean isCreating() {
        InputStream input = null;
        try {
            OutputStream output = this._request("isCreating", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return isCreating();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation isModified: returns one boolean and declares no user exceptions.
     */
    public boolean isModified() {
        InputStream input = null;
        try {
            OutputStream output = this._request("isModified", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return isModified();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The name goes out as a wide string, and the server's reply carries no result.
     */
    public void setName(String param0) {
        InputStream input = null;
        try {
            OutputStream output = this._request("setName", true);
            output.write_wstring(param0);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            setName(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation getName: returns the name as a wide string, with no user exceptions.
     */
    public String getName() {
        InputStream input = null;
        try {
            OutputStream output = this._request("getName", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return getName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The reference is written through ServerObjectHelper, and the server makes the comparison and
     * returns a boolean.
     */
    public boolean sameDataSourceObject(ServerObject param0) {
        InputStream input = null;
        try {
            OutputStream output = this._request("sameDataSourceObject", true);
            ServerObjectHelper.write(output, param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            return sameDataSourceObject(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Operation cleanUp: no arguments and no result. Any ApplicationException becomes MARSHAL.
     */
    public void cleanUp() {
        InputStream input = null;
        try {
            OutputStream output = this._request("cleanUp", true);
            input = this._invoke(output);
        } catch (ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new MARSHAL(id);
        } catch (RemarshalException remarshalException) {
            cleanUp();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Repository ids of the interfaces this proxy stands for, the most derived first, followed by
     * its bases. Each user-exception id matched above belongs to a module named in one of these
     * entries.
     */
    private static String[] ids = { "IDL:oracle/sysman/vbo/vboi/VboiTransaction:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

    /**
     * Returns a copy, so a caller that changes the returned array cannot alter the static list
     * shared by every instance.
     */
    public String[] _ids() {
        return (String[]) ids.clone();
    }

    /**
     * Rebuilds a deserialized proxy by reading the string written by writeObject and adopting the
     * delegate of the reference it resolves to. Until _set_delegate runs, the instance has no
     * delegate, so no remote call can be made on it.
     */
    private void readObject(ObjectInputStream input) throws IOException {
        String str = input.readUTF();
        // The process's ORB resolves the text. string_to_object fails with a
        // CORBA system exception if the text is not a valid reference.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // The resolved object must be an ObjectImpl for the cast to succeed. Only its delegate is
        // kept, so this instance then sends its requests through that delegate.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    private void writeObject(ObjectOutputStream output) throws IOException {
        // This uses the process's ORB, as readObject does.
        String str = InitORBHelper.initORB().object_to_string(this);
        // writeUTF stores the text as modified UTF-8 after a two-byte length, so a reference
        // string that encodes to more than 65535 bytes fails with UTFDataFormatException.
        // readObject reads it back with readUTF.
        output.writeUTF(str);
    }
}
