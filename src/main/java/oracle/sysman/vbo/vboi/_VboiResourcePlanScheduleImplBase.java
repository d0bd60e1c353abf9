/*
 * Receives remote CORBA requests for a resource-plan schedule object and turns each one into a
 * call on an abstract operation that a concrete subclass must supply. The ORB calls _invoke with
 * an operation name. The static table built at class load maps that name to a case number, and the
 * matching case reads the arguments from the request stream in order, calls the operation, and
 * marshals either its result or a declared exception into a reply. The operations come from four
 * interface levels: the schedule, the database object, the base object and the server object. _ids
 * reports the matching repository IDs. The name table is filled once and only read afterwards.
 */
package oracle.sysman.vbo.vboi;

import java.util.Hashtable;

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
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJobHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.jobSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because none of the interface operations are implemented here; a servant subclass
 * supplies them. ObjectImpl gives the servant its object-reference behaviour, and InvokeHandler
 * lets the ORB pass it incoming requests through _invoke.
 */
public abstract class _VboiResourcePlanScheduleImplBase extends ObjectImpl implements VboiResourcePlanSchedule, InvokeHandler
{

    /**
     * Maps each operation name, as it arrives in a request, to the case label used by the switch
     * in _invoke. It is filled in the static block and shared by every instance. A name that is
     * not in the table is rejected before any argument is read.
     */
    private static Hashtable _methods = new Hashtable();

    /**
     * Repository IDs this servant answers to, ordered from the most specific interface down to the
     * root ServerObject interface. ObjectImpl type checks compare against these, so an interface
     * missing here would make narrowing to it fail.
     */
    private static String[] __ids = { "IDL:oracle/sysman/vbo/vboi/VboiResourcePlanSchedule:1.0",
            "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0",
            "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

    /**
     * Handles one request: it finds the case number, unmarshals the arguments in the exact order
     * the caller wrote them, invokes the operation and returns the reply stream. Only the
     * exceptions declared for each operation are caught and turned into exception replies.
     * Anything else thrown by an operation leaves this method without a reply stream being
     * returned.
     */
    public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, ResponseHandler handler)
    {
        // Stays null until a case creates either a normal or an exception reply through the
        // handler.
        OutputStream out = null;
        // A lookup of an unknown name, for example "fooBar", returns null here.
        Integer __method = (Integer) _methods.get(method);
        // COMPLETED_MAYBE is used because the failure is reported without any operation having
        // run, and no reply stream has been created yet.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        switch (__method.intValue())
        {
        // VboiResourcePlanSchedule
        case 0: // isEnabled
        {
            // The initial false is never sent; the reply is only written after isEnabled returns a
            // value.
            boolean __result = false;
            try
            {
                __result = isEnabled();
                // The reply stream is created only after the operation has returned. If the
                // operation throws, the catch can still open an exception reply instead of leaving
                // a half-written normal reply.
                out = handler.createReply();
                out.write_boolean(__result);
            }
            catch (VboInsufficientInitException e)
            {
                // An exception reply replaces the normal one, and the helper marshals the caught
                // exception into it so the caller receives that declared exception type.
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 1: // enable
        {
            try
            {
                // The single boolean argument is read straight from the request as the call is
                // made; there is nothing else to unmarshal.
                enable(_input.read_boolean());
                out = handler.createReply();
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 2: // getJobs
        {
            VboiResourcePlanJob[] __result = null;
            try
            {
                __result = getJobs();
                out = handler.createReply();
                // The sequence helper writes the array length followed by each job structure in
                // order.
                jobSeqHelper.write(out, __result);
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 3: // addJob
        {
            try
            {
                VboiResourcePlanJob newJob = null;
                // The whole job structure is read from the request before addJob runs, so a
                // malformed argument fails before the operation is entered.
                newJob = VboiResourcePlanJobHelper.read(_input);
                addJob(newJob);
                out = handler.createReply();
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 4: // removeJob
        {
            try
            {
                VboiResourcePlanJob oldJob = null;
                // Same unmarshalling as addJob; the job structure read here identifies the job to
                // drop.
                oldJob = VboiResourcePlanJobHelper.read(_input);
                removeJob(oldJob);
                out = handler.createReply();
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 5: // changeJob
        {
            try
            {
                VboiResourcePlanJob job = null;
                // The replacement job structure is read in full and passed to changeJob as one
                // value.
                job = VboiResourcePlanJobHelper.read(_input);
                changeJob(job);
                out = handler.createReply();
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        // VboDBObject
        case 6: // getSQLText
        {
            String __result = null;
            try
            {
                __result = getSQLText();
                out = handler.createReply();
                // Strings in this interface travel as wide strings, so write_wstring is used
                // rather than write_string.
                out.write_wstring(__result);
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 7: // getDefinitionText
        {
            String __result = null;
            try
            {
                __result = getDefinitionText();
                out = handler.createReply();
                out.write_wstring(__result);
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 8: // getDBName
        {
            String __result = null;
            // getDBName declares no user exception, so there is no try block; any exception it
            // throws propagates out of _invoke.
            __result = getDBName();
            out = handler.createReply();
            out.write_wstring(__result);
            break;
        }
        case 9: // getDBUsername
        {
            String __result = null;
            __result = getDBUsername();
            out = handler.createReply();
            out.write_wstring(__result);
            break;
        }
        case 10: // getDBVersion
        {
            String __result = null;
            try
            {
                // getDBVersion can fail with either a SQL error or a lost connection, and each has
                // its own catch so the caller receives the specific exception type.
                __result = getDBVersion();
                out = handler.createReply();
                out.write_wstring(__result);
            }
            catch (VdbSQLException e)
            {
                out = handler.createExceptionReply();
                VdbSQLExceptionHelper.write(out, e);
            }
            catch (VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
            }
            break;
        }
        case 11: // compareDBVersionTo
        {
            try
            {
                // The version to compare against is the only argument. The int result is sent as
                // an IDL long, which is 32 bits like a Java int.
                String oVer = _input.read_wstring();
                int __result = 0;
                __result = compareDBVersionTo(oVer);
                out = handler.createReply();
                out.write_long(__result);
            }
            catch (VdbSQLException e)
            {
                out = handler.createExceptionReply();
                VdbSQLExceptionHelper.write(out, e);
            }
            catch (VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
            }
            break;
        }
        case 12: // getDBProductOption
        {
            try
            {
                // The option name is read inside the try, so the same two database exceptions
                // cover the whole case.
                String option = _input.read_wstring();
                boolean __result = false;
                __result = getDBProductOption(option);
                out = handler.createReply();
                out.write_boolean(__result);
            }
            catch (VdbSQLException e)
            {
                out = handler.createExceptionReply();
                VdbSQLExceptionHelper.write(out, e);
            }
            catch (VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
            }
            break;
        }
        case 13: // setObjectList
        {
            String[] newList = null;
            // The string sequence is read outside any try because setObjectList declares no
            // exception.
            newList = stringSeqHelper.read(_input);
            setObjectList(newList);
            out = handler.createReply();
            break;
        }
        case 14: // isBatchUpdateMode
        {
            boolean __result = false;
            // Answered directly with no argument and no declared exception.
            __result = isBatchUpdateMode();
            out = handler.createReply();
            out.write_boolean(__result);
            break;
        }
        case 15: // executeQuery
        {
            try
            {
                // The statement text is the only argument; the rows come back as a two-dimensional
                // string array.
                String sqlStatement = _input.read_wstring();
                String[][] __result = null;
                __result = null;
                __result = executeQuery(sqlStatement);
                out = handler.createReply();
                VdbStringResultSetHelper.write(out, __result);
            }
            catch (VdbSQLException e)
            {
                out = handler.createExceptionReply();
                VdbSQLExceptionHelper.write(out, e);
            }
            catch (VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
            }
            break;
        }
        case 16: // executeQueryWithBinds
        {
            try
            {
                String sqlStatement = _input.read_wstring();
                String[] binds = null;
                // The bind list must follow the statement in the request stream, because the
                // stream is read strictly in order. Reading the binds first would misparse both
                // values.
                binds = VdbParamListHelper.read(_input);
                String[][] __result = null;
                __result = null;
                __result = executeQueryWithBinds(sqlStatement, binds);
                out = handler.createReply();
                // The result-set helper marshals the rows of the two-dimensional array in order.
                VdbStringResultSetHelper.write(out, __result);
            }
            catch (VdbSQLException e)
            {
                out = handler.createExceptionReply();
                VdbSQLExceptionHelper.write(out, e);
            }
            catch (VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
            }
            break;
        }
        case 17: // doValidate
        {
            try
            {
                // doValidate has no arguments or result; a normal reply with an empty body means
                // validation passed.
                doValidate();
                out = handler.createReply();
            }
            catch (VboValidateException e)
            {
                out = handler.createExceptionReply();
                VboValidateExceptionHelper.write(out, e);
            }
            break;
        }
        case 18: // isOptionSupported
        {
            try
            {
                // The option identifier travels as an IDL short and is read into a Java short.
                short optionId = _input.read_short();
                boolean __result = false;
                __result = isOptionSupported(optionId);
                out = handler.createReply();
                out.write_boolean(__result);
            }
            catch (VdbSQLException e)
            {
                out = handler.createExceptionReply();
                VdbSQLExceptionHelper.write(out, e);
            }
            catch (VdbLostConnectionException e)
            {
                out = handler.createExceptionReply();
                VdbLostConnectionExceptionHelper.write(out, e);
            }
            break;
        }
        case 19: // userHasSYSDBAPrivilege
        {
            int __result = 0;
            // The privilege result is an int sent as a 32-bit IDL long, not a boolean.
            __result = userHasSYSDBAPrivilege();
            out = handler.createReply();
            out.write_long(__result);
            break;
        }
        case 20: // hasAdditionalDbappsPrivs
        {
            boolean __result = false;
            // Answered directly; a failure here is not a declared exception and is not caught.
            __result = hasAdditionalDbappsPrivs();
            out = handler.createReply();
            out.write_boolean(__result);
            break;
        }
        case 21: // generateReport
        {
            try
            {
                // The three arguments are read in declaration order: dbType, lang, type.
                int dbType = _input.read_long();
                int lang = _input.read_long();
                String type = _input.read_wstring();
                // The IntHolder carries an out parameter. It starts at 0, so 0 is sent if
                // generateReport leaves it unchanged.
                IntHolder recordCount = new IntHolder();
                recordCount.value = 0;
                String __result = null;
                // The operation returns the report text and may store a count in
                // recordCount.value.
                __result = generateReport(dbType, lang, type, recordCount);
                out = handler.createReply();
                out.write_wstring(__result);
                // The count is written after the returned string, so the reply order is string
                // then long. For example, a return of "r" with value 5 sends "r" then 5.
                out.write_long(recordCount.value);
            }
            catch (VboInitFailureException e)
            {
                out = handler.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, e);
            }
            break;
        }
        case 22: // setSession
        {
            VboServer server = null;
            // The server reference must be read before the session reference, matching the order
            // of setSession's parameters.
            server = VboServerHelper.read(_input);
            VdbCORBASession session = null;
            session = VdbCORBASessionHelper.read(_input);
            setSession(server, session);
            out = handler.createReply();
            break;
        }
        case 23: // getCORBASession
        {
            try
            {
                VdbCORBASession __result = null;
                __result = getCORBASession();
                out = handler.createReply();
                // The session reference is marshalled back only if getCORBASession returns one;
                // otherwise the session-not-found exception is sent.
                VdbCORBASessionHelper.write(out, __result);
            }
            catch (SessionNotFoundException e)
            {
                out = handler.createExceptionReply();
                SessionNotFoundExceptionHelper.write(out, e);
            }
            break;
        }
        // VboObject
        case 24: // init
        {
            try
            {
                // ops is passed to init unchanged; its meaning is left to the operation.
                int ops = _input.read_long();
                init(ops);
                out = handler.createReply();
            }
            catch (VboInitFailureException e)
            {
                out = handler.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, e);
            }
            break;
        }
        case 25: // reinit
        {
            try
            {
                // reinit takes no arguments and reports failure with the same exception type as
                // init.
                reinit();
                out = handler.createReply();
            }
            catch (VboInitFailureException e)
            {
                out = handler.createExceptionReply();
                VboInitFailureExceptionHelper.write(out, e);
            }
            break;
        }
        case 26: // updateDataSource
        {
            try
            {
                // The notify flag is read inside the try, so all three declared exceptions of
                // updateDataSource are covered.
                boolean canNotify = _input.read_boolean();
                updateDataSource(canNotify);
                out = handler.createReply();
            }
            catch (VboValidateException e)
            {
                out = handler.createExceptionReply();
                VboValidateExceptionHelper.write(out, e);
            }
            catch (VboDataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, e);
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 27: // removeFromDataSource
        {
            try
            {
                // removeFromDataSource can only fail with a data-source update exception.
                removeFromDataSource();
                out = handler.createReply();
            }
            catch (VboDataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                VboDataSourceUpdateExceptionHelper.write(out, e);
            }
            break;
        }
        case 28: // sameBaseObject
        {
            VboObject baseObject = null;
            // The other object travels as an object reference read by its helper, and the boolean
            // comparison result is returned.
            baseObject = VboObjectHelper.read(_input);
            boolean __result = false;
            __result = sameBaseObject(baseObject);
            out = handler.createReply();
            out.write_boolean(__result);
            break;
        }
        case 29: // useSimpleDiff
        {
            boolean useSimple;
            // The flag is read into a local before the call; no exception is declared, so there is
            // no try.
            useSimple = _input.read_boolean();
            useSimpleDiff(useSimple);
            out = handler.createReply();
            break;
        }
        case 30: // getObjectMods
        {
            byte[] __result = null;
            __result = null;
            // The byte array is written through the helper, which marshals it as a sequence of
            // octets.
            __result = getObjectMods();
            out = handler.createReply();
            byteArrayHelper.write(out, __result);
            break;
        }
        case 31: // applyDiffs
        {
            try
            {
                // The incoming modifications are read inside the try. The resulting byte array is
                // sent only if applyDiffs returns normally.
                byte[] objectMods = byteArrayHelper.read(_input);
                byte[] __result = null;
                __result = null;
                __result = applyDiffs(objectMods);
                out = handler.createReply();
                byteArrayHelper.write(out, __result);
            }
            catch (VboInsufficientInitException e)
            {
                out = handler.createExceptionReply();
                VboInsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        // ServerObject
        case 32: // initialize
        {
            try
            {
                // initialize is the server-object counterpart of init. It reports failure with
                // InitFailureException rather than VboInitFailureException, so callers at each
                // interface level receive their own exception type.
                int ops = _input.read_long();
                initialize(ops);
                out = handler.createReply();
            }
            catch (InitFailureException e)
            {
                out = handler.createExceptionReply();
                InitFailureExceptionHelper.write(out, e);
            }
            break;
        }
        case 33: // reinitialize
        {
            try
            {
                // reinitialize likewise uses the server-object failure type rather than the one
                // used by reinit.
                reinitialize();
                out = handler.createReply();
            }
            catch (InitFailureException e)
            {
                out = handler.createExceptionReply();
                InitFailureExceptionHelper.write(out, e);
            }
            break;
        }
        case 34: // revert
        {
            // revert has no arguments, no result and no declared exception, so a bare reply is
            // returned.
            revert();
            out = handler.createReply();
            break;
        }
        case 35: // commit
        {
            try
            {
                // commit mirrors updateDataSource but maps its three failures to the server-object
                // exception types.
                boolean canNotify = _input.read_boolean();
                commit(canNotify);
                out = handler.createReply();
            }
            catch (ValidateException e)
            {
                out = handler.createExceptionReply();
                ValidateExceptionHelper.write(out, e);
            }
            catch (DataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                DataSourceUpdateExceptionHelper.write(out, e);
            }
            catch (InsufficientInitException e)
            {
                out = handler.createExceptionReply();
                InsufficientInitExceptionHelper.write(out, e);
            }
            break;
        }
        case 36: // remove
        {
            try
            {
                // remove is the server-object counterpart of removeFromDataSource, with the
                // server-object update exception.
                remove();
                out = handler.createReply();
            }
            catch (DataSourceUpdateException e)
            {
                out = handler.createExceptionReply();
                DataSourceUpdateExceptionHelper.write(out, e);
            }
            break;
        }
        case 37: // getRemoveWarning
        {
            String __result = null;
            // The warning text is returned as a wide string.
            __result = getRemoveWarning();
            out = handler.createReply();
            out.write_wstring(__result);
            break;
        }
        case 38: // isCreating
        {
            boolean __result = false;
            // Answered directly with a boolean.
            __result = isCreating();
            out = handler.createReply();
            out.write_boolean(__result);
            break;
        }
        case 39: // isModified
        {
            boolean __result = false;
            // Answered directly with a boolean.
            __result = isModified();
            out = handler.createReply();
            out.write_boolean(__result);
            break;
        }
        case 40: // setName
        {
            // The new name is read before the call; the reply carries no body.
            String name = _input.read_wstring();
            setName(name);
            out = handler.createReply();
            break;
        }
        case 41: // getName
        {
            String __result = null;
            __result = getName();
            out = handler.createReply();
            out.write_wstring(__result);
            break;
        }
        case 42: // sameDataSourceObject()
        {
            ServerObject baseObject = null;
            // The comparison object is read with the ServerObject helper, unlike sameBaseObject,
            // which reads a VboObject reference.
            baseObject = ServerObjectHelper.read(_input);
            boolean __result = false;
            __result = sameDataSourceObject(baseObject);
            out = handler.createReply();
            out.write_boolean(__result);
            break;
        }
        case 43: // cleanUp
        {
            // cleanUp has no arguments, no result and no declared exception.
            cleanUp();
            out = handler.createReply();
            break;
        }

        default:
            // Every number stored in the table has a matching case, so this guard fires only if
            // the table and the switch fall out of step.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Returns whichever reply stream the chosen case created.
        return out;
    }

    public String[] _ids()
    {
        // Returns a copy so that callers cannot change the shared static array used for type
        // checks.
        return (String[]) __ids.clone();
    }

    /**
     * Runs once when the class loads, before any request can reach _invoke. Each number must equal
     * its case label in the switch, and adding an operation needs both an entry here and a new
     * case. Putting a name twice would replace the earlier number.
     */
    static
    {

        _methods.put("isEnabled", new Integer(0));
        _methods.put("enable", new Integer(1));
        _methods.put("getJobs", new Integer(2));
        _methods.put("addJob", new Integer(3));
        _methods.put("removeJob", new Integer(4));
        _methods.put("changeJob", new Integer(5));
        // Numbers 6 to 23 cover the database-object operations.
        _methods.put("getSQLText", new Integer(6));
        _methods.put("getDefinitionText", new Integer(7));
        _methods.put("getDBName", new Integer(8));
        _methods.put("getDBUsername", new Integer(9));
        _methods.put("getDBVersion", new Integer(10));
        _methods.put("compareDBVersionTo", new Integer(11));
        _methods.put("getDBProductOption", new Integer(12));
        _methods.put("setObjectList", new Integer(13));
        _methods.put("isBatchUpdateMode", new Integer(14));
        _methods.put("executeQuery", new Integer(15));
        _methods.put("executeQueryWithBinds", new Integer(16));
        _methods.put("doValidate", new Integer(17));
        _methods.put("isOptionSupported", new Integer(18));
        _methods.put("userHasSYSDBAPrivilege", new Integer(19));
        _methods.put("hasAdditionalDbappsPrivs", new Integer(20));
        _methods.put("generateReport", new Integer(21));
        _methods.put("setSession", new Integer(22));
        _methods.put("getCORBASession", new Integer(23));
        // Numbers 24 to 31 cover the base-object operations.
        _methods.put("init", new Integer(24));
        _methods.put("reinit", new Integer(25));
        _methods.put("updateDataSource", new Integer(26));
        _methods.put("removeFromDataSource", new Integer(27));
        _methods.put("sameBaseObject", new Integer(28));
        _methods.put("useSimpleDiff", new Integer(29));
        _methods.put("getObjectMods", new Integer(30));
        _methods.put("applyDiffs", new Integer(31));
        // Numbers 32 to 43 cover the server-object operations. Names such as initialize and init
        // map to separate cases even where their behaviour may be related.
        _methods.put("initialize", new Integer(32));
        _methods.put("reinitialize", new Integer(33));
        _methods.put("revert", new Integer(34));
        _methods.put("commit", new Integer(35));
        _methods.put("remove", new Integer(36));
        _methods.put("getRemoveWarning", new Integer(37));
        _methods.put("isCreating", new Integer(38));
        _methods.put("isModified", new Integer(39));
        _methods.put("setName", new Integer(40));
        _methods.put("getName", new Integer(41));
        _methods.put("sameDataSourceObject", new Integer(42));
        _methods.put("cleanUp", new Integer(43));
    }

}
