/*
 * Turns each call on a VboVersionedTables reference into a remote request through the CORBA
 * portable API, so callers use the interface without touching the wire format. Every method takes
 * the same path. _request opens an output stream for the named operation, and the arguments are
 * written in parameter order. _invoke sends the request and returns the reply stream, and the
 * result is read back in the order the server wrote it. A user exception from the server arrives
 * as an ApplicationException whose repository id picks the helper that rebuilds the declared
 * exception, and any other id becomes MARSHAL; a RemarshalException makes the method call itself
 * again with the same arguments. The only state is the ORB delegate inherited from ObjectImpl,
 * which must be set before any call and which Java serialization carries as a stringified
 * reference.
 */
package oracle.sysman.vbo.verWkspc;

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
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTables;
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTablesSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.StringSequenceHelper;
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
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Implements every operation of VboVersionedTables, including those inherited from the base types
 * listed in __ids, as remote calls. The stub holds no instance fields of its own, so all
 * per-object state is the delegate kept by ObjectImpl.
 */
public class _VboVersionedTablesStub extends ObjectImpl implements VboVersionedTables
{

    /**
     * Leaves the stub without a delegate; ObjectImpl throws BAD_OPERATION from _request until
     * _set_delegate has been called, as readObject does after deserialization.
     */
    public _VboVersionedTablesStub() {
    }

    /**
     * Fetches the schemas paired with their tables and takes no arguments, so nothing is written
     * after _request opens the stream.
     */
    public SchemasWithTables[] getAllSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException {
        InputStream in = null;
        try {
            // The second argument asks for a reply; a request sent without one would give _invoke
            // no reply stream to read the sequence from.
            OutputStream out = this._request("getAllSchemas", true);
            in = this._invoke(out);
            // Returning from inside try still runs finally afterwards, so the reply stream is
            // released only after the whole sequence has been read from it.
            return SchemasWithTablesSequenceHelper.read(in);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            // The id is the repository id of the user exception the server raised; the stream
            // taken from the exception holds that exception, so the matching helper can rebuild
            // it.
            String _id = e.getId();

            // Ids are compared as exact strings including the trailing version suffix, so an id
            // with any other suffix falls through to MARSHAL.
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                // The helper reads the exception's fields from the same stream; throwing its
                // result ends the method, and finally still releases in.
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else {
                // MARSHAL is unchecked, so an exception id that this operation does not declare
                // still reaches the caller, carrying the id as its message.
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // _invoke throws RemarshalException before in is assigned, so the retry builds a fresh
            // request; the outer finally then releases a null in after the inner call has released
            // its own reply.
            return getAllSchemas();
        } finally {
            // Runs on success, on every exception branch and after a retry; in is still null here
            // whenever _request or _invoke threw before any reply existed.
            this._releaseReply(in);
        }
    }

    /**
     * Has the same request shape and exception mapping as getAllSchemas under the operation name
     * getVersionedSchemas, and reads its reply with the same sequence helper.
     */
    public SchemasWithTables[] getVersionedSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException {
        InputStream in = null;
        try {
            // The operation name is the only thing on the wire that tells this request apart from
            // getAllSchemas, so it must match the server's operation exactly.
            OutputStream out = this._request("getVersionedSchemas", true);
            in = this._invoke(out);
            return SchemasWithTablesSequenceHelper.read(in);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // There are no arguments, so a remarshal simply repeats the whole call.
            return getVersionedSchemas();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Asks for the table names of one schema and declares only VboVerWkspcInternalException, so an
     * insufficient-init id from the server arrives here as MARSHAL.
     */
    public String[] getTableNamesForSchema(String aSchemaName, boolean isMType) throws VboVerWkspcInternalException {
        InputStream in = null;
        try {
            OutputStream out = this._request("getTableNamesForSchema", true);
            // The name travels as a wide string, followed by the flag; the server unmarshals them
            // in this order, so swapping the two writes would garble the request.
            out.write_wstring(aSchemaName);
            out.write_boolean(isMType);
            in = this._invoke(out);
            // Uses this package's StringSequenceHelper, not the stringSeqHelper that setObjectList
            // uses; each operation must use the helper that matches its declared type.
            return StringSequenceHelper.read(in);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // Both arguments go to the retry unchanged, so the second request is byte for byte the
            // same as the first.
            return getTableNamesForSchema(aSchemaName, isMType);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns the server's boolean for the operation named disablingVersioning; only
     * VboVerWkspcInternalException is rebuilt.
     */
    public boolean disablingVersioning() throws VboVerWkspcInternalException {
        InputStream in = null;
        try {
            OutputStream out = this._request("disablingVersioning", true);
            in = this._invoke(out);
            // A CDR boolean is a single octet, and read_boolean consumes exactly that from the
            // reply.
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return disablingVersioning();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * A void operation with no result to read, so success is signalled only by _invoke returning
     * without an exception; three user exceptions are mapped.
     */
    public void addTable(String schemaName, String tableName, boolean isMType) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException {
        InputStream in = null;
        try {
            OutputStream out = this._request("addTable", true);
            // The schema name goes first, then the table name, then the flag, in the parameter
            // order the server unmarshals.
            out.write_wstring(schemaName);
            out.write_wstring(tableName);
            out.write_boolean(isMType);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
                // This branch appears in addTable, removeTable, removeSchema and
                // addRemoveTablesAndSchemas; the chain in addSchema has no such branch.
                throw VerWkspcMethodFailedExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // After the retry returns, control leaves the catch and the method ends normally; any
            // exception thrown by the retried call propagates instead.
            addTable(schemaName, tableName, isMType);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Mirrors addTable under the operation name removeTable, with the same three arguments in the
     * same order, the same three mapped exceptions and no result.
     */
    public void removeTable(String schemaName, String tableName, boolean isMType) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException {
        InputStream in = null;
        try {
            // Only this name differs from addTable's request, so a wrong name would send the same
            // argument layout to a different server operation.
            OutputStream out = this._request("removeTable", true);
            out.write_wstring(schemaName);
            out.write_wstring(tableName);
            out.write_boolean(isMType);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
                throw VerWkspcMethodFailedExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // The retry resends the same schema, table and flag.
            removeTable(schemaName, tableName, isMType);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends a schema name and the flag and maps only VboInsufficientInitException and
     * VboVerWkspcInternalException, so a VerWkspcMethodFailedException id from the server becomes
     * MARSHAL here.
     */
    public void addSchema(String schemaName, boolean isMType) throws VboInsufficientInitException, VboVerWkspcInternalException {
        InputStream in = null;
        try {
            OutputStream out = this._request("addSchema", true);
            out.write_wstring(schemaName);
            out.write_boolean(isMType);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else {
                // Any other id, including the method-failed id that removeSchema maps, ends as
                // MARSHAL.
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            addSchema(schemaName, isMType);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Counterpart of addSchema that also maps VerWkspcMethodFailedException; the schema name is
     * written before the flag.
     */
    public void removeSchema(String schemaName, boolean isMType) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException {
        InputStream in = null;
        try {
            OutputStream out = this._request("removeSchema", true);
            out.write_wstring(schemaName);
            out.write_boolean(isMType);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
                throw VerWkspcMethodFailedExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // The retry resends the same name and flag, and the method then returns normally.
            removeSchema(schemaName, isMType);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Batches additions and removals into one request as two string sequences plus one flag for
     * each list, so both lists travel in a single call.
     */
    public void addRemoveTablesAndSchemas(String[] tableNamesToBeAdded, String[] tableNamesToBeRemoved, boolean addTableIsMType, boolean removeTableIsMType) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException {
        InputStream in = null;
        try {
            OutputStream out = this._request("addRemoveTablesAndSchemas", true);
            // Added names go first and removed names second, and the two flags follow in the same
            // add-then-remove order; exchanging either pair would swap the server's view of the
            // lists.
            StringSequenceHelper.write(out, tableNamesToBeAdded);
            StringSequenceHelper.write(out, tableNamesToBeRemoved);
            out.write_boolean(addTableIsMType);
            out.write_boolean(removeTableIsMType);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
                throw VboVerWkspcInternalExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
                throw VerWkspcMethodFailedExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // The same four arguments, including both arrays, are resent on a remarshal.
            addRemoveTablesAndSchemas(tableNamesToBeAdded, tableNamesToBeRemoved, addTableIsMType, removeTableIsMType);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns one wide string from the server, with VboInsufficientInitException the only mapped
     * exception.
     */
    public String getSQLText() throws VboInsufficientInitException {
        InputStream in = null;
        try {
            OutputStream out = this._request("getSQLText", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return getSQLText();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Same shape as getSQLText: no arguments, one wide string back, and only
     * VboInsufficientInitException mapped.
     */
    public String getDefinitionText() throws VboInsufficientInitException {
        InputStream in = null;
        try {
            OutputStream out = this._request("getDefinitionText", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return getDefinitionText();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Declares no user exceptions, so every ApplicationException, whatever its id, becomes MARSHAL
     * with that id.
     */
    public String getDBName() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getDBName", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            // in is taken from the exception above only so that finally can release it, since this
            // method reads nothing from that stream.
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return getDBName();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Like getDBName, this returns one wide string and declares no user exceptions.
     */
    public String getDBUsername() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getDBUsername", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return getDBUsername();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Maps the two database-layer exceptions VdbSQLException and VdbLostConnectionException, whose
     * ids use the vdb prefix rather than vbo.
     */
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        InputStream in = null;
        try {
            OutputStream out = this._request("getDBVersion", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return getDBVersion();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends a version string and reads back an IDL long; the stub passes the server's number
     * through unchanged, so what each value means is set by the server.
     */
    public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
        InputStream in = null;
        try {
            OutputStream out = this._request("compareDBVersionTo", true);
            out.write_wstring(version);
            in = this._invoke(out);
            // read_long reads a 32-bit IDL long into a Java int and does not return a Java long.
            int _result = in.read_long();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return compareDBVersionTo(version);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends an option name and returns the server's boolean for it, with the same two vdb
     * exceptions as getDBVersion.
     */
    public boolean getDBProductOption(String option) throws VdbSQLException, VdbLostConnectionException {
        InputStream in = null;
        try {
            OutputStream out = this._request("getDBProductOption", true);
            out.write_wstring(option);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return getDBProductOption(option);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends a list of names with stringSeqHelper from the vbo package; nothing is read back and no
     * user exceptions are declared.
     */
    public void setObjectList(String[] object_names) {
        InputStream in = null;
        try {
            OutputStream out = this._request("setObjectList", true);
            stringSeqHelper.write(out, object_names);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            setObjectList(object_names);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads a single boolean, and every server user exception becomes MARSHAL.
     */
    public boolean isBatchUpdateMode() {
        InputStream in = null;
        try {
            OutputStream out = this._request("isBatchUpdateMode", true);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return isBatchUpdateMode();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends query text and rebuilds the reply as a two-dimensional string array through
     * VdbStringResultSetHelper; the caller gets the rows exactly as that helper reads them.
     */
    public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException {
        InputStream in = null;
        try {
            OutputStream out = this._request("executeQuery", true);
            out.write_wstring(query);
            in = this._invoke(out);
            String[][] _result = VdbStringResultSetHelper.read(in);
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // A remarshal sends the same query text again.
            return executeQuery(query);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * The query text goes first, then the bind values written as a VdbParamList; the reply uses
     * the same result-set helper as executeQuery.
     */
    public String[][] executeQueryWithBinds(String query, String[] params) throws VdbSQLException, VdbLostConnectionException {
        InputStream in = null;
        try {
            OutputStream out = this._request("executeQueryWithBinds", true);
            out.write_wstring(query);
            VdbParamListHelper.write(out, params);
            in = this._invoke(out);
            String[][] _result = VdbStringResultSetHelper.read(in);
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return executeQueryWithBinds(query, params);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * A void call that maps only VboValidateException, so a normal return means the server raised
     * nothing.
     */
    public void doValidate() throws VboValidateException {
        InputStream in = null;
        try {
            OutputStream out = this._request("doValidate", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            doValidate();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * The option code travels as a 16-bit IDL short through write_short, and the answer is a
     * single boolean; the two vdb exceptions are mapped.
     */
    public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException {
        InputStream in = null;
        try {
            OutputStream out = this._request("isOptionSupported", true);
            out.write_short(option);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
                throw VdbSQLExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
                throw VdbLostConnectionExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return isOptionSupported(option);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns an int read as an IDL long rather than a boolean, and the stub passes any 32-bit
     * value through unchanged; no user exceptions are declared.
     */
    public int userHasSYSDBAPrivilege() {
        InputStream in = null;
        try {
            OutputStream out = this._request("userHasSYSDBAPrivilege", true);
            in = this._invoke(out);
            int _result = in.read_long();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return userHasSYSDBAPrivilege();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads a single boolean, and no user exceptions are declared.
     */
    public boolean hasAdditionalDbappsPrivs() {
        InputStream in = null;
        try {
            OutputStream out = this._request("hasAdditionalDbappsPrivs", true);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return hasAdditionalDbappsPrivs();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Has both a return value and an out parameter: infoSet, deliveryMethod and destination are
     * written in order, and the reply carries the returned string followed by the reportNum value.
     */
    public String generateReport(int infoSet, int deliveryMethod, String destination, IntHolder reportNum) throws VboInitFailureException {
        InputStream in = null;
        try {
            OutputStream out = this._request("generateReport", true);
            out.write_long(infoSet);
            out.write_long(deliveryMethod);
            out.write_wstring(destination);
            in = this._invoke(out);
            // CORBA places the return value before out parameters in the reply, so the string must
            // be read first; reading the int first would take the string's leading bytes as the
            // number.
            String _result = in.read_wstring();
            // The caller's holder must not be null; its value is set here after the remote call
            // has already run, and only when no exception was raised.
            reportNum.value = in.read_long();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            // The same holder goes to the retry, so the value it ends with comes from the attempt
            // that succeeded.
            return generateReport(infoSet, deliveryMethod, destination, reportNum);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends a VboServer followed by a VdbCORBASession through their helpers; nothing is read back
     * and every user exception becomes MARSHAL.
     */
    public void setSession(VboServer aServer, VdbCORBASession aSession) {
        InputStream in = null;
        try {
            OutputStream out = this._request("setSession", true);
            VboServerHelper.write(out, aServer);
            VdbCORBASessionHelper.write(out, aSession);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            setSession(aServer, aSession);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Rebuilds a VdbCORBASession from the reply through its helper; SessionNotFoundException is
     * the only mapped exception.
     */
    public VdbCORBASession getCORBASession() throws SessionNotFoundException {
        InputStream in = null;
        try {
            OutputStream out = this._request("getCORBASession", true);
            in = this._invoke(out);
            VdbCORBASession _result = VdbCORBASessionHelper.read(in);
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
                throw SessionNotFoundExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return getCORBASession();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends open_mode as a 32-bit IDL long; VboInitFailureException is rebuilt and every other id
     * becomes MARSHAL.
     */
    public void init(int open_mode) throws VboInitFailureException {
        InputStream in = null;
        try {
            OutputStream out = this._request("init", true);
            out.write_long(open_mode);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            init(open_mode);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Takes no arguments and uses the same exception mapping as init.
     */
    public void reinit() throws VboInitFailureException {
        InputStream in = null;
        try {
            OutputStream out = this._request("reinit", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
                throw VboInitFailureExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            reinit();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends one flag and maps three vbo exceptions, checked as validate, data-source update, then
     * insufficient init; the ids are distinct, so the order only changes how many comparisons run.
     */
    public void updateDataSource(boolean savingToDB_changeMetadata) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        InputStream in = null;
        try {
            OutputStream out = this._request("updateDataSource", true);
            out.write_boolean(savingToDB_changeMetadata);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
                throw VboValidateExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            updateDataSource(savingToDB_changeMetadata);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Takes no arguments and maps only VboDataSourceUpdateException.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException {
        InputStream in = null;
        try {
            OutputStream out = this._request("removeFromDataSource", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
                throw VboDataSourceUpdateExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            removeFromDataSource();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends another VboObject reference and returns the server's boolean, so the comparison is
     * made on the server rather than between local stubs.
     */
    public boolean sameBaseObject(VboObject obj) {
        InputStream in = null;
        try {
            OutputStream out = this._request("sameBaseObject", true);
            VboObjectHelper.write(out, obj);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return sameBaseObject(obj);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends one flag and reads nothing back; a remarshal resends the same flag.
     */
    public void useSimpleDiff(boolean simpleDiff) {
        InputStream in = null;
        try {
            OutputStream out = this._request("useSimpleDiff", true);
            out.write_boolean(simpleDiff);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            useSimpleDiff(simpleDiff);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns a byte array read with byteArrayHelper, handing the bytes to the caller without
     * looking at them.
     */
    public byte[] getObjectMods() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getObjectMods", true);
            in = this._invoke(out);
            byte[] _result = byteArrayHelper.read(in);
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return getObjectMods();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends a byte array and receives another through the same helper; getObjectMods returns the
     * same type, so its result can be passed here unchanged.
     */
    public byte[] applyDiffs(byte[] objectMods) throws VboInsufficientInitException {
        InputStream in = null;
        try {
            OutputStream out = this._request("applyDiffs", true);
            byteArrayHelper.write(out, objectMods);
            in = this._invoke(out);
            byte[] _result = byteArrayHelper.read(in);
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
                throw VboInsufficientInitExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            return applyDiffs(objectMods);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends open_mode like init, but rebuilds InitFailureException from the adminObj server id
     * instead of VboInitFailureException.
     */
    public void initialize(int open_mode) throws InitFailureException {
        InputStream in = null;
        try {
            OutputStream out = this._request("initialize", true);
            out.write_long(open_mode);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            initialize(open_mode);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Takes no arguments and uses the same InitFailureException mapping as initialize.
     */
    public void reinitialize() throws InitFailureException {
        InputStream in = null;
        try {
            OutputStream out = this._request("reinitialize", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
                throw InitFailureExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            reinitialize();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Takes no arguments and returns nothing; every user exception becomes MARSHAL.
     */
    public void revert() {
        InputStream in = null;
        try {
            OutputStream out = this._request("revert", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            revert();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends the staticValidationOnly flag and maps ValidateException, DataSourceUpdateException
     * and InsufficientInitException from the adminObj server ids, the counterparts of the vbo
     * exceptions that updateDataSource maps.
     */
    public void commit(boolean staticValidationOnly) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
        InputStream in = null;
        try {
            OutputStream out = this._request("commit", true);
            out.write_boolean(staticValidationOnly);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
                throw ValidateExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read(in);
            } else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
                throw InsufficientInitExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            commit(staticValidationOnly);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Maps only DataSourceUpdateException, the adminObj counterpart of removeFromDataSource's
     * exception.
     */
    public void remove() throws DataSourceUpdateException {
        InputStream in = null;
        try {
            OutputStream out = this._request("remove", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();

            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
                throw DataSourceUpdateExceptionHelper.read(in);
            } else {
                throw new MARSHAL(_id);
            }
        } catch (RemarshalException e) {
            remove();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns one wide string and declares no user exceptions.
     */
    public String getRemoveWarning() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getRemoveWarning", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return getRemoveWarning();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Reads a single boolean, and every server user exception becomes MARSHAL.
     */
    public boolean isCreating() {
        InputStream in = null;
        try {
            OutputStream out = this._request("isCreating", true);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return isCreating();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Same shape as isCreating under the operation name isModified.
     */
    public boolean isModified() {
        InputStream in = null;
        try {
            OutputStream out = this._request("isModified", true);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return isModified();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Sends the name as a wide string and reads nothing back; the retry resends the same name.
     */
    public void setName(String name) {
        InputStream in = null;
        try {
            OutputStream out = this._request("setName", true);
            out.write_wstring(name);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            setName(name);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Returns one wide string with no arguments and no declared user exceptions.
     */
    public String getName() {
        InputStream in = null;
        try {
            OutputStream out = this._request("getName", true);
            in = this._invoke(out);
            String _result = in.read_wstring();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return getName();
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Like sameBaseObject, but takes a ServerObject written with ServerObjectHelper.
     */
    public boolean sameDataSourceObject(ServerObject obj) {
        InputStream in = null;
        try {
            OutputStream out = this._request("sameDataSourceObject", true);
            ServerObjectHelper.write(out, obj);
            in = this._invoke(out);
            boolean _result = in.read_boolean();
            return _result;
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            return sameDataSourceObject(obj);
        } finally {
            this._releaseReply(in);
        }
    }

    /**
     * Takes no arguments and returns nothing; a remarshal repeats the call.
     */
    public void cleanUp() {
        InputStream in = null;
        try {
            OutputStream out = this._request("cleanUp", true);
            in = this._invoke(out);
        } catch (ApplicationException e) {
            in = e.getInputStream();
            String _id = e.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException e) {
            cleanUp();
        } finally {
            this._releaseReply(in);
        }
    }
    // Type-specific CORBA::Object operations
    private static final String[] __ids = new String[] {
        "IDL:oracle/sysman/vbo/verWkspc/VboVersionedTables:1.0", 
        "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
        "IDL:oracle/sysman/vbo/VboObject:1.0", 
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * Returns a copy of the four repository ids, most derived first, so a caller that changes the
     * returned array cannot alter the shared static table.
     */
    public String[] _ids() {
        return __ids.clone();
    }

    /**
     * Restores the stub from the stringified object reference written by writeObject; the
     * reference string is resolved through the process's ORB and only its delegate is kept, so
     * every later call on this stub goes through that ORB's connection to the remote object.
     */
    private void readObject(ObjectInputStream s) throws IOException {
        // Reads the reference in the same form that writeObject wrote it with writeUTF, so the two
        // methods must stay symmetric for a round trip to work.
        String str = s.readUTF();
        // A reference string that the process's ORB cannot resolve makes string_to_object fail,
        // and readObject then leaves the stub without a delegate.
        ORB orb = InitORBHelper.initORB();
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast requires the ORB to return an ObjectImpl; any other class makes it throw
        // ClassCastException, which is unchecked and so passes out of readObject.
        org.omg.CORBA.portable.Delegate dele = ((ObjectImpl) obj)._get_delegate();
        // This is the step that connects the deserialized stub, since object deserialization runs
        // no stub constructor and no delegate is set before this line.
        _set_delegate(dele);
    }

    /**
     * Serializes the stub as its stringified object reference from the ORB returned by
     * InitORBHelper.initORB, so readObject can resolve it again.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        ORB orb = InitORBHelper.initORB();
        String str = orb.object_to_string(this);
        // writeUTF accepts at most 65535 bytes of modified UTF-8 and throws UTFDataFormatException
        // above that, which bounds the length of a reference string that can be written.
        s.writeUTF(str);
    }
}
