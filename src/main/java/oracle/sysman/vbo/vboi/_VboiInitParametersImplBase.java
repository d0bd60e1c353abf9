/*
 * Serves remote calls for the init-parameters object by turning each incoming request into a call
 * on an abstract method that a subclass supplies. The static name table maps an operation name to
 * an index. _invoke switches on that index, reads the operation's arguments from the request
 * stream, calls the matching method, and writes either its result or a declared exception into the
 * reply. The 60 operations cover plain, SP and XDB parameter calls, file and query helpers,
 * database metadata, and the lifecycle calls such as init, commit and remove from the base object
 * interfaces. The only shared state is the name table and the repository-id list, both static and
 * filled once at class load. Each case must read arguments and write results in exactly the order
 * the client stub uses, because the streams carry values by position and not by name.
 */
package oracle.sysman.vbo.vboi;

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
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.ByteArrayHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.parameterSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

/**
 * Abstract because it implements none of the VboiInitParameters methods itself: a concrete
 * subclass supplies them, and this class only unmarshals requests and marshals replies for them.
 * Extending ObjectImpl gives it the object-reference plumbing, and implementing InvokeHandler is
 * what lets the ORB route each request to _invoke.
 */
public abstract class _VboiInitParametersImplBase extends org.omg.CORBA.portable.ObjectImpl implements VboiInitParameters, org.omg.CORBA.portable.InvokeHandler {
    /**
     * Maps each operation name, exactly as the client sends it and case-sensitive, to the integer
     * label of its case in _invoke. The raw Hashtable holds autoboxed Integer values. It is filled
     * once in the static block below and only read afterward.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Each index here only has to be unique and equal to the case label that handles that
        // operation. For example, "getParameter" maps to 3, and case 3 reads one wstring and
        // returns one wstring. Renumbering an entry without changing its case label would send
        // that request to the wrong method and decode its arguments with the wrong shape.
        _methods.put("getAllParameters", 0);
        _methods.put("updateParameterExt", 1);
        _methods.put("updateParameter", 2);
        _methods.put("getParameter", 3);
        _methods.put("setParameter", 4);
        _methods.put("useSPFile", 5);
        _methods.put("isRACSupported", 6);
        _methods.put("getAllSPParameters", 7);
        _methods.put("updateSPParameter", 8);
        _methods.put("setSPParameter", 9);
        _methods.put("setParamWithScope", 10);
        _methods.put("updateXDBParameter", 11);
        _methods.put("getAllXDBParameters", 12);
        _methods.put("getXDBParameter", 13);
        _methods.put("onSave", 14);
        _methods.put("isRepositorySession", 15);
        _methods.put("configExists", 16);
        _methods.put("callValidate", 17);
        _methods.put("createTempFile", 18);
        _methods.put("deleteTempFile", 19);
        _methods.put("fileExists", 20);
        _methods.put("writeToFile", 21);
        _methods.put("getSQLText", 22);
        _methods.put("getDefinitionText", 23);
        _methods.put("getDBName", 24);
        _methods.put("getDBUsername", 25);
        _methods.put("getDBVersion", 26);
        _methods.put("compareDBVersionTo", 27);
        _methods.put("getDBProductOption", 28);
        _methods.put("setObjectList", 29);
        _methods.put("isBatchUpdateMode", 30);
        _methods.put("executeQuery", 31);
        _methods.put("executeQueryWithBinds", 32);
        _methods.put("doValidate", 33);
        _methods.put("isOptionSupported", 34);
        _methods.put("userHasSYSDBAPrivilege", 35);
        _methods.put("hasAdditionalDbappsPrivs", 36);
        _methods.put("generateReport", 37);
        _methods.put("setSession", 38);
        _methods.put("getCORBASession", 39);
        _methods.put("init", 40);
        _methods.put("reinit", 41);
        _methods.put("updateDataSource", 42);
        _methods.put("removeFromDataSource", 43);
        _methods.put("sameBaseObject", 44);
        _methods.put("useSimpleDiff", 45);
        _methods.put("getObjectMods", 46);
        _methods.put("applyDiffs", 47);
        _methods.put("initialize", 48);
        _methods.put("reinitialize", 49);
        _methods.put("revert", 50);
        _methods.put("commit", 51);
        _methods.put("remove", 52);
        _methods.put("getRemoveWarning", 53);
        _methods.put("isCreating", 54);
        _methods.put("isModified", 55);
        _methods.put("setName", 56);
        _methods.put("getName", 57);
        _methods.put("sameDataSourceObject", 58);
        _methods.put("cleanUp", 59);
    }

    /**
     * $method is the operation name from the request, in is positioned at the first argument, and
     * $rh creates the reply stream. The method returns that reply stream after the result or a
     * declared exception has been written into it. Exceptions that the operation does not declare,
     * including runtime ones, are not caught anywhere in this method and propagate out to the
     * caller.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh) {
        // Each case assigns out before its break, and the only paths that leave it null throw, so
        // the value returned at the end is a created reply.
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown operation name gives null here. The cast cannot fail, because the static
        // block stores only Integer values.
        java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
        if (__method == null) {
            // Rejects an unknown operation before any argument is read, using minor code 0 and
            // COMPLETED_MAYBE.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // Auto-unboxes the Integer; the null check above keeps this from throwing
        // NullPointerException.
        switch (__method) {
            // Takes no arguments. The returned array is written as a sequence by
            // parameterSeqHelper.
            case 0: // getAllParameters
            {
                try {
                    VboiParameter[] $result = null;
                    $result = this.getAllParameters();
                    // The reply is created only after the method returns, so a method that throws
                    // never leaves a half-written normal reply. Its exception reply starts from a
                    // fresh stream instead.
                    out = $rh.createReply();
                    parameterSeqHelper.write(out, $result);
                } catch (VboInsufficientInitException $ex) {
                    // createExceptionReply marks the reply as a user exception, and the helper
                    // writes the exception's identity and fields so the client stub can raise the
                    // same type. Only VboInsufficientInitException is declared for this operation,
                    // so any other exception leaves _invoke.
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 1: // updateParameterExt
            {
                try {
                    // Arguments are read in declaration order: the parameter struct first, then
                    // the object_ref wstring. Swapping these two reads would misparse every call.
                    VboiParameter param = VboiParameterHelper.read(in);
                    String object_ref = in.read_wstring();
                    VboiParameter $result = null;
                    $result = this.updateParameterExt(param, object_ref);
                    out = $rh.createReply();
                    // Unlike updateParameter, this variant returns a parameter struct, which is
                    // written back with the same helper that read the input.
                    VboiParameterHelper.write(out, $result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 2: // updateParameter
            {
                try {
                    VboiParameter param = VboiParameterHelper.read(in);
                    // A void operation: on success the reply carries no body.
                    this.updateParameter(param);
                    out = $rh.createReply();
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    // Declares two exceptions. Whichever one the call throws is the only thing
                    // written into the exception reply.
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 3: // getParameter
            {
                try {
                    // The name is read as a wide string. The value comes back the same way, with
                    // no conversion.
                    String name = in.read_wstring();
                    String $result = null;
                    $result = this.getParameter(name);
                    out = $rh.createReply();
                    out.write_wstring($result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 4: // setParameter
            {
                try {
                    String name = in.read_wstring();
                    // Name and value are two successive wstrings, so the client must send the name
                    // first.
                    String value = in.read_wstring();
                    this.setParameter(name, value);
                    out = $rh.createReply();
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 5: // useSPFile
            {
                // This operation declares no exceptions, so there is no try. Anything the method
                // throws leaves _invoke without a reply being created here.
                boolean $result = false;
                $result = this.useSPFile();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 6: // isRACSupported
            {
                boolean $result = false;
                // Same shape as useSPFile: no arguments and a boolean result.
                $result = this.isRACSupported();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 7: // getAllSPParameters
            {
                try {
                    VboiParameter[] $result = null;
                    // The SP counterpart of case 0, with the same sequence encoding and the same
                    // single declared exception.
                    $result = this.getAllSPParameters();
                    out = $rh.createReply();
                    parameterSeqHelper.write(out, $result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 8: // updateSPParameter
            {
                try {
                    // Mirrors case 2, but calls updateSPParameter.
                    VboiParameter param = VboiParameterHelper.read(in);
                    this.updateSPParameter(param);
                    out = $rh.createReply();
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 9: // setSPParameter
            {
                try {
                    String name = in.read_wstring();
                    String value = in.read_wstring();
                    // Mirrors case 4 (name, then value), but calls setSPParameter.
                    this.setSPParameter(name, value);
                    out = $rh.createReply();
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 10: // setParamWithScope
            {
                try {
                    String name = in.read_wstring();
                    String value = in.read_wstring();
                    // scope arrives as a 32-bit IDL long and is passed to the method unchanged.
                    // The wire order is name, value, scope, so a call ("x", "1", 2) is read as two
                    // wstrings followed by the int 2.
                    int scope = in.read_long();
                    this.setParamWithScope(name, value, scope);
                    out = $rh.createReply();
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 11: // updateXDBParameter
            {
                try {
                    VboiParameter param = VboiParameterHelper.read(in);
                    // The XDB counterpart of case 2, with the same two declared exceptions.
                    this.updateXDBParameter(param);
                    out = $rh.createReply();
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 12: // getAllXDBParameters
            {
                try {
                    VboiParameter[] $result = null;
                    // The XDB counterpart of case 0.
                    $result = this.getAllXDBParameters();
                    out = $rh.createReply();
                    parameterSeqHelper.write(out, $result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 13: // getXDBParameter
            {
                try {
                    String name = in.read_wstring();
                    String $result = null;
                    // The XDB counterpart of case 3: one wstring in, one wstring out.
                    $result = this.getXDBParameter(name);
                    out = $rh.createReply();
                    out.write_wstring($result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 14: // onSave
            {
                try {
                    // Reads two wstrings, session_id then ref_id. This operation declares
                    // validation and data-source exceptions but not insufficient-init.
                    String session_id = in.read_wstring();
                    String ref_id = in.read_wstring();
                    this.onSave(session_id, ref_id);
                    out = $rh.createReply();
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                } catch (VboValidateException $ex) {
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 15: // isRepositorySession
            {
                boolean $result = false;
                $result = this.isRepositorySession();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 16: // configExists
            {
                try {
                    String name = in.read_wstring();
                    boolean $result = false;
                    // Takes one name and returns a boolean. It can fail only with
                    // VboDataSourceUpdateException.
                    $result = this.configExists(name);
                    out = $rh.createReply();
                    out.write_boolean($result);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 17: // callValidate
            {
                try {
                    // Takes no arguments and returns nothing. Success is an empty reply, and
                    // failure is a VboValidateException reply.
                    this.callValidate();
                    out = $rh.createReply();
                } catch (VboValidateException $ex) {
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 18: // createTempFile
            {
                String $result = null;
                // Takes no arguments and returns a string. No exception is declared, so there is
                // no try.
                $result = this.createTempFile();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }
            case 19: // deleteTempFile
            {
                // The name sent here is passed to deleteTempFile unchanged, and nothing is
                // returned.
                String tempFileName = in.read_wstring();
                this.deleteTempFile(tempFileName);
                out = $rh.createReply();
                break;
            }
            case 20: // fileExists
            {
                String filename = in.read_wstring();
                boolean $result = false;
                // Takes a filename and returns a boolean, with no declared exceptions.
                $result = this.fileExists(filename);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 21: // writeToFile
            {
                try {
                    String filename = in.read_wstring();
                    // The bytes are read with this interface's own ByteArrayHelper, not the
                    // byteArrayHelper from VboObjectPackage that cases 46 and 47 use. Each must
                    // match the helper the client stub uses for the same operation.
                    byte[] inBuf = ByteArrayHelper.read(in);
                    // isAppend is sent as a 32-bit int rather than a boolean and reaches
                    // writeToFile as that int.
                    int isAppend = in.read_long();
                    this.writeToFile(filename, inBuf, isAppend);
                    out = $rh.createReply();
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 22: // getSQLText
            {
                try {
                    String $result = null;
                    $result = this.getSQLText();
                    out = $rh.createReply();
                    // Takes no arguments and returns one wstring. It is declared to fail only when
                    // the object lacks the init it needs.
                    out.write_wstring($result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 23: // getDefinitionText
            {
                try {
                    String $result = null;
                    // Same shape and exception as getSQLText.
                    $result = this.getDefinitionText();
                    out = $rh.createReply();
                    out.write_wstring($result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 24: // getDBName
            {
                String $result = null;
                // getDBName and getDBUsername take no arguments and declare no exceptions.
                $result = this.getDBName();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }
            case 25: // getDBUsername
            {
                String $result = null;
                $result = this.getDBUsername();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }
            case 26: // getDBVersion
            {
                try {
                    String $result = null;
                    // Database calls such as this one declare the Vdb exception pair (SQL error
                    // and lost connection) instead of the Vbo ones.
                    $result = this.getDBVersion();
                    out = $rh.createReply();
                    out.write_wstring($result);
                } catch (VdbSQLException $ex) {
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (VdbLostConnectionException $ex) {
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 27: // compareDBVersionTo
            {
                try {
                    String version = in.read_wstring();
                    int $result = 0;
                    // The int result goes out as a 32-bit IDL long, so a result of -1 reaches the
                    // client as -1.
                    $result = this.compareDBVersionTo(version);
                    out = $rh.createReply();
                    out.write_long($result);
                } catch (VdbSQLException $ex) {
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (VdbLostConnectionException $ex) {
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 28: // getDBProductOption
            {
                try {
                    String gOption = in.read_wstring();
                    boolean $result = false;
                    // Takes one option string and returns a boolean. It can fail with either Vdb
                    // exception.
                    $result = this.getDBProductOption(gOption);
                    out = $rh.createReply();
                    out.write_boolean($result);
                } catch (VdbSQLException $ex) {
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (VdbLostConnectionException $ex) {
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 29: // setObjectList
            {
                // The whole string sequence is read before setObjectList is called, and the reply
                // has no body.
                String[] lst = stringSeqHelper.read(in);
                this.setObjectList(lst);
                out = $rh.createReply();
                break;
            }
            case 30: // isBatchUpdateMode
            {
                boolean $result = false;
                // Takes no arguments, returns a boolean and declares no exceptions.
                $result = this.isBatchUpdateMode();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 31: // executeQuery
            {
                try {
                    String sql = in.read_wstring();
                    String[][] $result = null;
                    // The result is a string table of rows by columns, written by
                    // VdbStringResultSetHelper in one piece after the query returns.
                    $result = this.executeQuery(sql);
                    out = $rh.createReply();
                    VdbStringResultSetHelper.write(out, $result);
                } catch (VdbSQLException $ex) {
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (VdbLostConnectionException $ex) {
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 32: // executeQueryWithBinds
            {
                try {
                    String sql = in.read_wstring();
                    // The bind list follows the SQL text on the wire. Both are read before the
                    // query runs, so a malformed bind list fails before any call is made.
                    String[] bindvars = VdbParamListHelper.read(in);
                    String[][] $result = null;
                    $result = this.executeQueryWithBinds(sql, bindvars);
                    out = $rh.createReply();
                    VdbStringResultSetHelper.write(out, $result);
                } catch (VdbSQLException $ex) {
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (VdbLostConnectionException $ex) {
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 33: // doValidate
            {
                try {
                    // Same wire shape as callValidate: no arguments, no result, and only
                    // VboValidateException.
                    this.doValidate();
                    out = $rh.createReply();
                } catch (VboValidateException $ex) {
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 34: // isOptionSupported
            {
                try {
                    // option is a 16-bit IDL short, read with read_short. Reading it as a long
                    // would consume the wrong number of bytes.
                    short option = in.read_short();
                    boolean $result = false;
                    $result = this.isOptionSupported(option);
                    out = $rh.createReply();
                    out.write_boolean($result);
                } catch (VdbSQLException $ex) {
                    out = $rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (VdbLostConnectionException $ex) {
                    out = $rh.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 35: // userHasSYSDBAPrivilege
            {
                int $result = 0;
                // The privilege check returns an int rather than a boolean and is written as an
                // IDL long.
                $result = this.userHasSYSDBAPrivilege();
                out = $rh.createReply();
                out.write_long($result);
                break;
            }
            case 36: // hasAdditionalDbappsPrivs
            {
                boolean $result = false;
                // Takes no arguments, returns a boolean and declares no exceptions.
                $result = this.hasAdditionalDbappsPrivs();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 37: // generateReport
            {
                try {
                    // Wire order is event_type and event_subtype (both 32-bit), then message.
                    int event_type = in.read_long();
                    int event_subtype = in.read_long();
                    String message = in.read_wstring();
                    // report_length is an out parameter: the holder starts empty here,
                    // generateReport sets its value, and that value is sent back after the return
                    // value.
                    org.omg.CORBA.IntHolder report_length = new org.omg.CORBA.IntHolder();
                    String $result = null;
                    $result = this.generateReport(event_type, event_subtype, message, report_length);
                    out = $rh.createReply();
                    out.write_wstring($result);
                    // Out parameters follow the return value in the reply. If the method returns
                    // "abc" and sets the holder to 3, the reply carries the wstring "abc" and then
                    // the long 3.
                    out.write_long(report_length.value);
                } catch (VboInitFailureException $ex) {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 38: // setSession
            {
                // Two object references are read in order, the server and then the session.
                // Neither step declares an exception.
                VboServer server = VboServerHelper.read(in);
                VdbCORBASession session = VdbCORBASessionHelper.read(in);
                this.setSession(server, session);
                out = $rh.createReply();
                break;
            }
            case 39: // getCORBASession
            {
                try {
                    VdbCORBASession $result = null;
                    // Returns a session reference, or a SessionNotFoundException reply when the
                    // method throws it.
                    $result = this.getCORBASession();
                    out = $rh.createReply();
                    VdbCORBASessionHelper.write(out, $result);
                } catch (SessionNotFoundException $ex) {
                    out = $rh.createExceptionReply();
                    SessionNotFoundExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 40: // init
            {
                try {
                    // obj_id is a 32-bit int and is passed to init unchanged. Failure comes back
                    // as VboInitFailureException.
                    int obj_id = in.read_long();
                    this.init(obj_id);
                    out = $rh.createReply();
                } catch (VboInitFailureException $ex) {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 41: // reinit
            {
                try {
                    // Takes no arguments. It fails in the same way as init.
                    this.reinit();
                    out = $rh.createReply();
                } catch (VboInitFailureException $ex) {
                    out = $rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 42: // updateDataSource
            {
                try {
                    // Reads one boolean flag. Three exception types are declared, and whichever
                    // one the method throws is the one encoded.
                    boolean save = in.read_boolean();
                    this.updateDataSource(save);
                    out = $rh.createReply();
                } catch (VboValidateException $ex) {
                    out = $rh.createExceptionReply();
                    VboValidateExceptionHelper.write(out, $ex);
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 43: // removeFromDataSource
            {
                try {
                    // Takes no arguments. Only VboDataSourceUpdateException is declared.
                    this.removeFromDataSource();
                    out = $rh.createReply();
                } catch (VboDataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    VboDataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 44: // sameBaseObject
            {
                // Reads an object reference and returns whether the method reports it as the same
                // base object.
                VboObject obj = VboObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameBaseObject(obj);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 45: // useSimpleDiff
            {
                // Reads one boolean flag, passes it on and replies with no body.
                boolean toUse = in.read_boolean();
                this.useSimpleDiff(toUse);
                out = $rh.createReply();
                break;
            }
            case 46: // getObjectMods
            {
                byte[] $result = null;
                // Returns bytes with no declared exception. This case and the next use
                // byteArrayHelper from VboObjectPackage.
                $result = this.getObjectMods();
                out = $rh.createReply();
                byteArrayHelper.write(out, $result);
                break;
            }
            case 47: // applyDiffs
            {
                try {
                    // Reads a byte array and returns a byte array, both with byteArrayHelper. Only
                    // VboInsufficientInitException is declared.
                    byte[] diffs = byteArrayHelper.read(in);
                    byte[] $result = null;
                    $result = this.applyDiffs(diffs);
                    out = $rh.createReply();
                    byteArrayHelper.write(out, $result);
                } catch (VboInsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    VboInsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 48: // initialize
            {
                try {
                    // Same wire shape as init (one 32-bit obj_id), but failure is the server
                    // package's InitFailureException, not VboInitFailureException. A client that
                    // expects the other type would not match it.
                    int obj_id = in.read_long();
                    this.initialize(obj_id);
                    out = $rh.createReply();
                } catch (InitFailureException $ex) {
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 49: // reinitialize
            {
                try {
                    // Like reinit, but it uses the server package's InitFailureException.
                    this.reinitialize();
                    out = $rh.createReply();
                } catch (InitFailureException $ex) {
                    out = $rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 50: // revert
            {
                // No arguments, no result and no declared exceptions, so success is always an
                // empty reply.
                this.revert();
                out = $rh.createReply();
                break;
            }
            case 51: // commit
            {
                try {
                    // Reads one boolean. Its three declared exceptions come from the server
                    // package, unlike the Vbo ones in case 42.
                    boolean validate = in.read_boolean();
                    this.commit(validate);
                    out = $rh.createReply();
                } catch (ValidateException $ex) {
                    out = $rh.createExceptionReply();
                    ValidateExceptionHelper.write(out, $ex);
                } catch (DataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out, $ex);
                } catch (InsufficientInitException $ex) {
                    out = $rh.createExceptionReply();
                    InsufficientInitExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 52: // remove
            {
                try {
                    // Only the server package's DataSourceUpdateException is declared.
                    this.remove();
                    out = $rh.createReply();
                } catch (DataSourceUpdateException $ex) {
                    out = $rh.createExceptionReply();
                    DataSourceUpdateExceptionHelper.write(out, $ex);
                }
                break;
            }
            case 53: // getRemoveWarning
            {
                String $result = null;
                // Takes no arguments and returns a wstring, with no declared exceptions.
                $result = this.getRemoveWarning();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }
            case 54: // isCreating
            {
                boolean $result = false;
                // isCreating and isModified each take no arguments and return a boolean.
                $result = this.isCreating();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 55: // isModified
            {
                boolean $result = false;
                $result = this.isModified();
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 56: // setName
            {
                // Reads one wstring and replies with no body.
                String name = in.read_wstring();
                this.setName(name);
                out = $rh.createReply();
                break;
            }
            case 57: // getName
            {
                String $result = null;
                // Takes no arguments and returns one wstring.
                $result = this.getName();
                out = $rh.createReply();
                out.write_wstring($result);
                break;
            }
            case 58: // sameDataSourceObject
            {
                // Reads a ServerObject reference, which the method compares, and returns a
                // boolean.
                ServerObject s = ServerObjectHelper.read(in);
                boolean $result = false;
                $result = this.sameDataSourceObject(s);
                out = $rh.createReply();
                out.write_boolean($result);
                break;
            }
            case 59: // cleanUp
            {
                // Takes no arguments, returns nothing and declares no exceptions.
                this.cleanUp();
                out = $rh.createReply();
                break;
            }
            default:
                // Reached only if the table holds an index with no case here. The table currently
                // maps to 0 through 59, and each of those has a case.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // Returns either a normal reply or an exception reply. The ORB sends back whichever stream
        // the case created.
        return out;
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0", 
        "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
        "IDL:oracle/sysman/vbo/VboObject:1.0", 
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy, so a caller that changes the returned array cannot alter the shared static
     * list. ObjectImpl's _is_a checks compare against these ids, with this interface's id first
     * and the ids of the interfaces it extends after it.
     */
    public String[] _ids() {
        return (String[]) __ids.clone();
    }

}
