/*
 * Receives CORBA requests for a VboDBObject servant and hands each one to the abstract operation
 * that a subclass implements. _invoke turns the operation name into a case number through a static
 * table, reads the arguments from the request in their declared order, and calls the operation. It
 * then writes the return value and any out value into a normal reply. Each declared user exception
 * is caught and written into an exception reply by its own helper, and any other exception
 * propagates out of _invoke. _ids lists the interface repository ids that the servant answers to.
 */
package oracle.sysman.vbo;

public abstract class _VboDBObjectImplBase
    extends org.omg.CORBA.portable.ObjectImpl
    implements oracle.sysman.vbo.VboDBObject,
    org.omg.CORBA.portable.InvokeHandler
{
    public _VboDBObjectImplBase()
    {
    }

    /**
     * Maps each operation name, exactly as a client sends it, to the case label in _invoke that
     * handles it. The table is filled once in the static block, and every number put here needs a
     * matching case. A name changed here but not on the client side ends in BAD_OPERATION.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
        _methods.put("getSQLText", new Integer(0));
        _methods.put("getDefinitionText", new Integer(1));
        _methods.put("getDBName", new Integer(2));
        _methods.put("getDBUsername", new Integer(3));
        _methods.put("getDBVersion", new Integer(4));
        _methods.put("compareDBVersionTo", new Integer(5));
        _methods.put("getDBProductOption", new Integer(6));
        _methods.put("setObjectList", new Integer(7));
        _methods.put("isBatchUpdateMode", new Integer(8));
        _methods.put("executeQuery", new Integer(9));
        _methods.put("executeQueryWithBinds", new Integer(10));
        _methods.put("doValidate", new Integer(11));
        _methods.put("isOptionSupported", new Integer(12));
        _methods.put("userHasSYSDBAPrivilege", new Integer(13));
        _methods.put("hasAdditionalDbappsPrivs", new Integer(14));
        _methods.put("generateReport", new Integer(15));
        _methods.put("setSession", new Integer(16));
        _methods.put("getCORBASession", new Integer(17));
        // init and reinit are separate operations from the later initialize and reinitialize. The
        // first pair report VboInitFailureException; the second pair report the
        // InitFailureException of the emSDK adminObj server package.
        _methods.put("init", new Integer(18));
        _methods.put("reinit", new Integer(19));
        _methods.put("updateDataSource", new Integer(20));
        _methods.put("removeFromDataSource", new Integer(21));
        _methods.put("sameBaseObject", new Integer(22));
        _methods.put("useSimpleDiff", new Integer(23));
        _methods.put("getObjectMods", new Integer(24));
        _methods.put("applyDiffs", new Integer(25));
        _methods.put("initialize", new Integer(26));
        _methods.put("reinitialize", new Integer(27));
        _methods.put("revert", new Integer(28));
        _methods.put("commit", new Integer(29));
        _methods.put("remove", new Integer(30));
        _methods.put("getRemoveWarning", new Integer(31));
        _methods.put("isCreating", new Integer(32));
        _methods.put("isModified", new Integer(33));
        _methods.put("setName", new Integer(34));
        _methods.put("getName", new Integer(35));
        _methods.put("sameDataSourceObject", new Integer(36));
        _methods.put("cleanUp", new Integer(37));
    }

    /**
     * $method is the operation name, in is positioned at its first argument, and $rh creates the
     * reply stream. The method returns the stream that holds either a normal or an exception
     * reply. Every case sets out on both its success path and its catch paths, so a null is never
     * returned.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler $rh)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        // An unknown name fails before any argument is read, with BAD_OPERATION marked
        // COMPLETED_MAYBE.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue ())
        {

            // The operation runs before createReply is called. If it throws a caught exception, no
            // normal reply has been started yet, so createExceptionReply can be used instead.
            // Every case with a try block follows this same order; calling createReply first would
            // leave a started normal reply on the error path.
            case 0: // getSQLText
            {
                try {
                    java.lang.String $result = null;
                    $result = this.getSQLText();
                    out = $rh.createReply();
                    out.write_wstring($result);
                }
                catch (VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, e);
                }
                break;
            }


            case 1: // getDefinitionText
            {
                try {
                    java.lang.String $result = null;
                    $result = this.getDefinitionText();
                    out = $rh.createReply();
                    out.write_wstring($result);
                }
                catch (VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, e);
                }
                break;
            }


            // Operations with no declared exceptions have no try block, so anything they throw
            // propagates out of _invoke.
            case 2: // getDBName
            {
                java.lang.String $result = null;
                $result = this.getDBName();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }


            case 3: // getDBUsername
            {
                java.lang.String $result = null;
                $result = this.getDBUsername();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }


            case 4: // getDBVersion
            {
                // VdbSQLException and VdbLostConnectionException each get their own exception
                // reply, written by the matching vdb package helper.
                try {
                    java.lang.String $result = null;
                    $result = this.getDBVersion();
                    out = $rh.createReply();
                    out.write_wstring($result);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, e);
                }
                break;
            }


            case 5: // compareDBVersionTo
            {
                try {
                    // Here result holds the incoming version string argument; the operation's int
                    // return is $result, which is sent as a 32-bit long.
                    java.lang.String result = in.read_wstring();
                    int $result = 0;
                    $result = this.compareDBVersionTo(result);
                    out = $rh.createReply();
                    out.write_long($result);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, e);
                }
                break;
            }


            case 6: // getDBProductOption
            {
                try {
                    // The same naming applies: result is the option name argument and $result is
                    // the boolean answer.
                    java.lang.String result = in.read_wstring();
                    boolean $result = false;
                    $result = this.getDBProductOption(result);
                    out = $rh.createReply();
                    out.write_boolean($result);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, e);
                }
                break;
            }


            case 7: // setObjectList
            {
                // The whole string sequence argument is read before the call. A void operation
                // still needs createReply, which sends a reply with an empty body.
                java.lang.String[] objectList = oracle.sysman.vbo.stringSeqHelper.read(in);
                this.setObjectList(objectList);
                out = $rh.createReply();
                break;
            }


            case 8: // isBatchUpdateMode
            {
                boolean $result = false;
                $result = this.isBatchUpdateMode();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 9: // executeQuery
            {
                try {
                    java.lang.String query = in.read_wstring();
                    java.lang.String[][] $result = null;
                    $result = this.executeQuery(query);
                    out = $rh.createReply();
                    // The result is a two-dimensional string array, marshalled by
                    // VdbStringResultSetHelper.
                    oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, e);
                }
                break;
            }


            case 10: // executeQueryWithBinds
            {
                try {
                    // Both arguments come from one sequential stream, so they must be read in
                    // declared order: query, then binds.
                    java.lang.String query = in.read_wstring();
                    java.lang.String[] binds = oracle.sysman.vdb.VdbParamListHelper.read(in);
                    java.lang.String[][] $result = null;
                    $result = this.executeQueryWithBinds(query, binds);
                    out = $rh.createReply();
                    oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, e);
                }
                break;
            }


            case 11: // doValidate
            {
                try {
                    // On failure the exception is marshalled by VboValidateExceptionHelper.write,
                    // which reads data.length, so the thrown exception needs a non-null data
                    // array.
                    this.doValidate();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboValidateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboValidateExceptionHelper.write(out, e);
                }
                break;
            }


            case 12: // isOptionSupported
            {
                try {
                    // The option code travels as a 16-bit short.
                    short opt = in.read_short();
                    boolean $result = false;
                    $result = this.isOptionSupported(opt);
                    out = $rh.createReply();
                    out.write_boolean($result);
                }
                catch (oracle.sysman.vdb.VdbSQLException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, e);
                }
                break;
            }


            // The answer is an int, not a boolean, and is written as a 32-bit long.
            case 13: // userHasSYSDBAPrivilege
            {
                int $result = 0;
                $result = this.userHasSYSDBAPrivilege();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }


            case 14: // hasAdditionalDbappsPrivs
            {
                boolean $result = false;
                $result = this.hasAdditionalDbappsPrivs();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 15: // generateReport
            {
                try {
                    int width = in.read_long();
                    int fontSize = in.read_long();
                    java.lang.String reportType = in.read_wstring();
                    // totalSize is an out parameter: a fresh IntHolder goes in, the operation sets
                    // its value, and that value is written after the returned string. For example,
                    // a report text with totalSize.value set to 1200 gives a reply of that wide
                    // string followed by the long 1200. The inputs width, fontSize and reportType
                    // are read in that order before the call.
                    org.omg.CORBA.IntHolder totalSize = new org.omg.CORBA.IntHolder();
                    java.lang.String $result = null;
                    $result = this.generateReport(width, fontSize, reportType, totalSize);
                    out = $rh.createReply();
                    out.write_wstring($result);
                    out.write_long(totalSize.value);
                }
                catch (oracle.sysman.vbo.VboInitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, e);
                }
                break;
            }


            case 16: // setSession
            {
                // Two object references are read in order, first the server and then the session.
                oracle.sysman.vbo.VboServer server = oracle.sysman.vbo.VboServerHelper.read(in);
                oracle.sysman.vdb.VdbCORBASession session = oracle.sysman.vdb.VdbCORBASessionHelper.read(in);
                this.setSession(server, session);
                out = $rh.createReply();
                break;
            }


            case 17: // getCORBASession
            {
                try {
                    oracle.sysman.vdb.VdbCORBASession $result = null;
                    $result = this.getCORBASession();
                    out = $rh.createReply();
                    // The session reference is written back; a SessionNotFoundException is sent in
                    // an exception reply instead.
                    oracle.sysman.vdb.VdbCORBASessionHelper.write(out, $result);
                }
                catch (oracle.sysman.vbo.SessionNotFoundException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out, e);
                }
                break;
            }


            case 18: // init
            {
                try {
                    int operationCode = in.read_long();
                    this.init(operationCode);
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, e);
                }
                break;
            }


            case 19: // reinit
            {
                try {
                    this.reinit();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, e);
                }
                break;
            }


            case 20: // updateDataSource
            {
                try {
                    // Reads one boolean flag. Each of the three declared exceptions (validation,
                    // data source update and insufficient initialization) becomes an exception
                    // reply written by its own helper.
                    boolean updateExisting = in.read_boolean();
                    this.updateDataSource(updateExisting);
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboValidateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboValidateExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, e);
                }
                break;
            }


            case 21: // removeFromDataSource
            {
                try {
                    // removeFromDataSource declares only VboDataSourceUpdateException; the remove
                    // operation further down does the same with the emSDK package's exception.
                    this.removeFromDataSource();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.vbo.VboDataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, e);
                }
                break;
            }


            case 22: // sameBaseObject
            {
                // The other object arrives as a reference read by VboObjectHelper.
                oracle.sysman.vbo.VboObject o = oracle.sysman.vbo.VboObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameBaseObject(o);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 23: // useSimpleDiff
            {
                boolean simple = in.read_boolean();
                this.useSimpleDiff(simple);
                out = $rh.createReply();
                break;
            }


            case 24: // getObjectMods
            {
                byte[] $result = null;
                $result = this.getObjectMods();
                out = $rh.createReply();
                // The byte array is written through the byteArrayHelper nested in
                // VboObjectPackage.
                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
                break;
            }


            case 25: // applyDiffs
            {
                try {
                    // Reads a byte array and replies with the byte array that the operation
                    // returns, with the same helper used in both directions.
                    byte[] b = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
                    byte[] $result = null;
                    $result = this.applyDiffs(b);
                    out = $rh.createReply();
                    oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, e);
                }
                break;
            }


            case 26: // initialize
            {
                try {
                    int operationCode = in.read_long();
                    this.initialize(operationCode);
                    out = $rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, e);
                }
                break;
            }


            case 27: // reinitialize
            {
                try {
                    this.reinitialize();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.InitFailureException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, e);
                }
                break;
            }


            case 28: // revert
            {
                // revert takes no arguments and declares no exceptions, so when it returns it
                // always gets an empty normal reply.
                this.revert();
                out = $rh.createReply();
                break;
            }


            case 29: // commit
            {
                try {
                    // commit matches updateDataSource in reading one boolean. Its three exceptions
                    // come from the emSDK adminObj server package, and that package's helpers
                    // write them.
                    boolean updateExisting = in.read_boolean();
                    this.commit(updateExisting);
                    out = $rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.ValidateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, e);
                }
                catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, e);
                }
                break;
            }


            case 30: // remove
            {
                try {
                    this.remove();
                    out = $rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException e)
                {
                    out = $rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, e);
                }
                break;
            }


            case 31: // getRemoveWarning
            {
                java.lang.String $result = null;
                $result = this.getRemoveWarning();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }


            case 32: // isCreating
            {
                boolean $result = false;
                $result = this.isCreating();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 33: // isModified
            {
                boolean $result = false;
                $result = this.isModified();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 34: // setName
            {
                // The new name is read as a wide string, and the reply has no body.
                java.lang.String name = in.read_wstring();
                this.setName(name);
                out = $rh.createReply();
                break;
            }


            case 35: // getName
            {
                java.lang.String $result = null;
                $result = this.getName();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }


            case 36: // sameDataSourceObject
            {
                // The argument is read by ServerObjectHelper as a ServerObject reference, not a
                // VboObject reference.
                oracle.sysman.emSDK.adminObj.server.ServerObject obj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameDataSourceObject(obj);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }


            case 37: // cleanUp
            {
                // No arguments, no result and no declared exceptions, so the reply is empty.
                this.cleanUp();
                out = $rh.createReply();
                break;
            }


            // Reached only if the table holds a number that has no case here; it fails the same
            // way as an unknown name.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        } // switch

        return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/VboDBObject:1.0","IDL:oracle/sysman/vbo/VboObject:1.0","IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"        };

    /**
     * Returns the repository ids of VboDBObject and of the VboObject and ServerObject interfaces
     * that the servant also answers to. A clone is returned so callers cannot change the shared
     * static array.
     */
    public String[] _ids()
    {
        return (String[]) __ids.clone();
    }

}
