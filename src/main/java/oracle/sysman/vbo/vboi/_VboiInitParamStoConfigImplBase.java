/*
 * Serves remote calls on a parameter-store configuration object by turning each incoming request
 * into a call on an abstract method and packing the outcome back into a reply stream. _invoke maps
 * the operation name to an index through the static _methods table, then runs the matching switch
 * case. That case reads the arguments from the input stream, calls the method a concrete subclass
 * implements, and writes either a normal reply or, for a declared exception, an exception reply
 * through that exception's helper. The _methods table and the __ids array are built once when the
 * class loads and are only read after that. Arguments must be read in exactly the order the caller
 * wrote them.
 */
package oracle.sysman.vbo.vboi;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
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
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.ByteArrayHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.parameterSeqHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract server-side base. A concrete servant extends it and supplies every
 * VboiInitParamStoConfig method, while ObjectImpl supplies the ORB delegate plumbing. Because it
 * implements InvokeHandler, the ORB can hand it each request by name through _invoke, and this
 * class never decides what an operation does, only how its arguments and results cross the wire.
 */
public abstract class _VboiInitParamStoConfigImplBase
      extends ObjectImpl
      implements VboiInitParamStoConfig, InvokeHandler
{
   /**
    * Maps each operation name to the case label that handles it, for example "getParameter" to 9.
    * It is shared by all instances and filled only by the static block. After that, concurrent
    * request threads only read it. Lookups are exact and case-sensitive, so "getparameter" finds
    * nothing and ends in BAD_OPERATION.
    */
   private static Hashtable _methods = new Hashtable();

   /**
    * Each key must equal the operation string the ORB passes, and each number must equal a case
    * label in _invoke. An entry whose number has no case falls to default and throws
    * BAD_OPERATION. A case with no entry can never be reached. Numbers 0 through 65 are used once
    * each, so adding an operation means taking 66 and adding case 66 together.
    */
   static
   {
      _methods.put("getStoredParameters", new Integer(0));
      _methods.put("addOneConfigParam", new Integer(1));
      _methods.put("removeOneConfigParam", new Integer(2));
      _methods.put("getDescription", new Integer(3));
      _methods.put("exportStoredConfigToFile", new Integer(4));
      _methods.put("getStoredConfigString", new Integer(5));
      _methods.put("getAllParameters", new Integer(6));
      _methods.put("updateParameterExt", new Integer(7));
      _methods.put("updateParameter", new Integer(8));
      _methods.put("getParameter", new Integer(9));
      _methods.put("setParameter", new Integer(10));
      _methods.put("useSPFile", new Integer(11));
      _methods.put("isRACSupported", new Integer(12));
      _methods.put("getAllSPParameters", new Integer(13));
      _methods.put("updateSPParameter", new Integer(14));
      _methods.put("setSPParameter", new Integer(15));
      _methods.put("setParamWithScope", new Integer(16));
      _methods.put("updateXDBParameter", new Integer(17));
      _methods.put("getAllXDBParameters", new Integer(18));
      _methods.put("getXDBParameter", new Integer(19));
      _methods.put("onSave", new Integer(20));
      _methods.put("isRepositorySession", new Integer(21));
      _methods.put("configExists", new Integer(22));
      _methods.put("callValidate", new Integer(23));
      _methods.put("createTempFile", new Integer(24));
      _methods.put("deleteTempFile", new Integer(25));
      _methods.put("fileExists", new Integer(26));
      _methods.put("writeToFile", new Integer(27));
      _methods.put("getSQLText", new Integer(28));
      _methods.put("getDefinitionText", new Integer(29));
      _methods.put("getDBName", new Integer(30));
      _methods.put("getDBUsername", new Integer(31));
      _methods.put("getDBVersion", new Integer(32));
      _methods.put("compareDBVersionTo", new Integer(33));
      _methods.put("getDBProductOption", new Integer(34));
      _methods.put("setObjectList", new Integer(35));
      _methods.put("isBatchUpdateMode", new Integer(36));
      _methods.put("executeQuery", new Integer(37));
      _methods.put("executeQueryWithBinds", new Integer(38));
      _methods.put("doValidate", new Integer(39));
      _methods.put("isOptionSupported", new Integer(40));
      _methods.put("userHasSYSDBAPrivilege", new Integer(41));
      _methods.put("hasAdditionalDbappsPrivs", new Integer(42));
      _methods.put("generateReport", new Integer(43));
      _methods.put("setSession", new Integer(44));
      _methods.put("getCORBASession", new Integer(45));
      _methods.put("init", new Integer(46));
      _methods.put("reinit", new Integer(47));
      _methods.put("updateDataSource", new Integer(48));
      _methods.put("removeFromDataSource", new Integer(49));
      _methods.put("sameBaseObject", new Integer(50));
      _methods.put("useSimpleDiff", new Integer(51));
      _methods.put("getObjectMods", new Integer(52));
      _methods.put("applyDiffs", new Integer(53));
      _methods.put("initialize", new Integer(54));
      _methods.put("reinitialize", new Integer(55));
      _methods.put("revert", new Integer(56));
      _methods.put("commit", new Integer(57));
      _methods.put("remove", new Integer(58));
      _methods.put("getRemoveWarning", new Integer(59));
      _methods.put("isCreating", new Integer(60));
      _methods.put("isModified", new Integer(61));
      _methods.put("setName", new Integer(62));
      _methods.put("getName", new Integer(63));
      _methods.put("sameDataSourceObject", new Integer(64));
      _methods.put("cleanUp", new Integer(65));
   }

   /**
    * Repository ids this servant claims, with its own interface first followed by the interfaces
    * it extends. ObjectImpl's type checks (such as is_a during narrowing) compare against the
    * array returned by _ids. A client can therefore treat this object as any of these five types.
    */
   private static String[] __ids = { "IDL:oracle/sysman/vbo/vboi/VboiInitParamStoConfig:1.0", "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0",
         "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

   /**
    * Runs one request end to end and returns the stream the ORB sends back. Only the user
    * exceptions a case names are caught and turned into exception replies. Any other exception
    * thrown by the called method, or by a read or write, leaves _invoke and is left to the ORB to
    * report as a system exception.
    */
   public OutputStream _invoke(String operation, InputStream _input,
         ResponseHandler handler)
   {
      // Every case either assigns this from the handler or throws, so a known operation never
      // returns null here.
      OutputStream _output = null;
      // Yields null for any name not put in the table by the static block.
      Integer method = (Integer) _methods.get(operation);

      if (method == null)
      {
         // Minor code 0 with COMPLETED_MAYBE tells the caller the operation was not recognised.
         // Nothing was read from the input and no method was run.
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      }

      // Dispatch on the index. In each case the reply stream is created only after the method
      // returns, so a failure inside the method leaves no half-written normal reply, and the catch
      // creates an exception reply instead.
      switch (method.intValue())
      {
         // The parameter array is written with parameterSeqHelper, which marshals it as one
         // sequence. On VboInsufficientInitException the client gets that exception, encoded by
         // its own helper, in place of the array.
         case 0:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter[] result = null;

               result = getStoredParameters();
               _output = handler.createReply();
               parameterSeqHelper.write(_output, result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Name is read before value because that is the order the caller marshalled them.
         // Swapping the two reads would pass the value as the name without any error at this
         // level.
         case 1:
         {
            try
            {
               String _in_newName = _input.read_wstring();
               String _in_newValue = _input.read_wstring();

               addOneConfigParam(_in_newName, _in_newValue);
               _output = handler.createReply();

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // One wide string is read and passed on. Success returns an empty reply, which still has
         // to be created so the caller's request completes.
         case 2:
         {
            try
            {
               String _in_parmName = _input.read_wstring();

               removeOneConfigParam(_in_parmName);
               _output = handler.createReply();

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // getDescription declares no user exception, so there is no try. Any exception it throws
         // leaves _invoke before a reply exists.
         case 3:
         {
            String result = null;

            result = getDescription();
            _output = handler.createReply();
            _output.write_wstring(result);

            break;
         }

         // The file name is passed on unchanged. Only VboInitFailureException is turned into a
         // reply, and the reply on success carries no data.
         case 4:
         {
            try
            {
               String _in_filename = _input.read_wstring();

               exportStoredConfigToFile(_in_filename);
               _output = handler.createReply();

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The database string is read before the call. The returned text is then written as a
         // wide string in the normal reply.
         case 5:
         {
            try
            {
               String _in_database = _input.read_wstring();
               String result = null;

               result = getStoredConfigString(_in_database);
               _output = handler.createReply();
               _output.write_wstring(result);

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 0 but for the full parameter list. A reply on success holds one
         // sequence.
         case 6:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter[] result = null;

               result = getAllParameters();
               _output = handler.createReply();
               parameterSeqHelper.write(_output, result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The parameter struct is read first and the database string second, matching the
         // argument order. The struct returned by the call is written back with the same
         // VboiParameterHelper. Each of the two declared exceptions has its own catch and helper,
         // so the client receives a reply it can tell apart.
         case 7:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter _in_parmObj = oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper.read(_input);
               String _in_database = _input.read_wstring();
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter result = null;

               result = updateParameterExt(_in_parmObj, _in_database);
               _output = handler.createReply();
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper
                     .write(_output, result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Reads one parameter struct and returns an empty reply. The same two exceptions as case
         // 7 are mapped.
         case 8:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter _in_parmObj = oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper.read(_input);

               updateParameter(_in_parmObj);
               _output = handler.createReply();

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The name goes in and the value comes back as a wide string. Only the insufficient-init
         // failure is turned into an exception reply.
         case 9:
         {
            try
            {
               String _in_parmName = _input.read_wstring();
               String result = null;

               result = getParameter(_in_parmName);
               _output = handler.createReply();
               _output.write_wstring(result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Two strings in, name then value, and nothing out apart from the empty reply or one of
         // the two mapped exceptions.
         case 10:
         {
            try
            {
               String _in_parmName = _input.read_wstring();
               String _in_parmValue = _input.read_wstring();

               setParameter(_in_parmName, _in_parmValue);
               _output = handler.createReply();

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No exception is declared. The boolean result is the entire reply body.
         case 11:
         {
            boolean result = useSPFile();

            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // Same boolean-only shape as case 11.
         case 12:
         {
            boolean result = isRACSupported();

            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // Same shape as case 0 for the SP parameter list.
         case 13:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter[] result = null;

               result = getAllSPParameters();
               _output = handler.createReply();
               parameterSeqHelper.write(_output, result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 8: one struct in, empty reply out.
         case 14:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter _in_parmObj = oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper.read(_input);

               updateSPParameter(_in_parmObj);
               _output = handler.createReply();

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 10: name then value.
         case 15:
         {
            try
            {
               String _in_parmName = _input.read_wstring();
               String _in_parmValue = _input.read_wstring();

               setSPParameter(_in_parmName, _in_parmValue);
               _output = handler.createReply();

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The scope follows the two strings and is read with read_long because an IDL long maps
         // to a 32-bit Java int. Reading it before the strings would misread all three arguments.
         case 16:
         {
            try
            {
               String _in_paramName = _input.read_wstring();
               String _in_paramValue = _input.read_wstring();
               int _in_scope = _input.read_long();

               setParamWithScope(_in_paramName, _in_paramValue, _in_scope);
               _output = handler.createReply();

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 8 for the XDB parameter update.
         case 17:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter _in_parmObj = oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper.read(_input);

               updateXDBParameter(_in_parmObj);
               _output = handler.createReply();

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 0 for the XDB parameter list.
         case 18:
         {
            try
            {
               oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter[] result = null;

               result = getAllXDBParameters();
               _output = handler.createReply();
               parameterSeqHelper.write(_output, result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 9 for one XDB parameter.
         case 19:
         {
            try
            {
               String _in_parmName = _input.read_wstring();
               String result = null;

               result = getXDBParameter(_in_parmName);
               _output = handler.createReply();
               _output.write_wstring(result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Two wide strings are read in argument order. A data-source failure and a validation
         // failure each get their own exception reply.
         case 20:
         {
            try
            {
               String _in_Name = _input.read_wstring();
               String _in_user = _input.read_wstring();

               onSave(_in_Name, _in_user);
               _output = handler.createReply();

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboValidateException exc)
            {
               _output = handler.createExceptionReply();
               VboValidateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments and no declared exception. The reply holds one boolean.
         case 21:
         {
            boolean result = isRepositorySession();

            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // The name goes in and a boolean comes out. Only the data-source update exception is
         // mapped.
         case 22:
         {
            try
            {
               String _in_Name = _input.read_wstring();
               boolean result = false;

               result = configExists(_in_Name);
               _output = handler.createReply();
               _output.write_boolean(result);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments and no result. Only a validation failure produces an exception reply.
         case 23:
         {
            try
            {
               callValidate();
               _output = handler.createReply();

               break;
            }
            catch (VboValidateException exc)
            {
               _output = handler.createExceptionReply();
               VboValidateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments. The string the call returns is written as the whole reply body.
         case 24:
         {
            String result = null;

            result = createTempFile();
            _output = handler.createReply();
            _output.write_wstring(result);

            break;
         }

         // No declared exception and no result. The reply is still created so the caller's call
         // completes.
         case 25:
         {
            String _in_fileName = _input.read_wstring();

            deleteTempFile(_in_fileName);
            _output = handler.createReply();

            break;
         }

         // The file name goes in and one boolean comes out, with no exception mapping.
         case 26:
         {
            String _in_fileName = _input.read_wstring();
            boolean result = false;

            result = fileExists(_in_fileName);
            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // The byte buffer carries its own length on the wire, and numBytes is read separately
         // after it. For example, a 4096-byte buffer can arrive with numBytes 100. This case
         // passes both unchanged, so how they relate is decided by writeToFile.
         case 27:
         {
            try
            {
               String _in_fileName = _input.read_wstring();
               byte _in_buff[] = ByteArrayHelper
                     .read(_input);
               int _in_numBytes = _input.read_long();

               writeToFile(_in_fileName, _in_buff, _in_numBytes);
               _output = handler.createReply();

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments. The text is returned as a wide string, or an insufficient-init exception
         // reply is sent.
         case 28:
         {
            try
            {
               String result = null;

               result = getSQLText();
               _output = handler.createReply();
               _output.write_wstring(result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 28 for the definition text.
         case 29:
         {
            try
            {
               String result = null;

               result = getDefinitionText();
               _output = handler.createReply();
               _output.write_wstring(result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Plain string getter with no declared exception.
         case 30:
         {
            String result = null;

            result = getDBName();
            _output = handler.createReply();
            _output.write_wstring(result);

            break;
         }

         // Plain string getter with no declared exception.
         case 31:
         {
            String result = null;

            result = getDBUsername();
            _output = handler.createReply();
            _output.write_wstring(result);

            break;
         }

         // Database calls map two failures separately, an SQL error and a lost connection, each
         // with its own helper. This lets a client react differently to each.
         case 32:
         {
            try
            {
               String result = null;

               result = getDBVersion();
               _output = handler.createReply();
               _output.write_wstring(result);

               break;
            }
            catch (VdbSQLException exc)
            {
               _output = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_output, exc);

               break;
            }
            catch (VdbLostConnectionException exc)
            {
               _output = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The integer result is written with write_long as a 32-bit value. What its sign or size
         // means is decided by compareDBVersionTo, not here.
         case 33:
         {
            try
            {
               String _in_version = _input.read_wstring();
               int result = 0;

               result = compareDBVersionTo(_in_version);
               _output = handler.createReply();
               _output.write_long(result);

               break;
            }
            catch (VdbSQLException exc)
            {
               _output = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_output, exc);

               break;
            }
            catch (VdbLostConnectionException exc)
            {
               _output = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The option name goes in and a boolean comes out. The same two database exceptions as
         // case 32 are mapped.
         case 34:
         {
            try
            {
               String _in_optionName = _input.read_wstring();
               boolean result = false;

               result = getDBProductOption(_in_optionName);
               _output = handler.createReply();
               _output.write_boolean(result);

               break;
            }
            catch (VdbSQLException exc)
            {
               _output = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_output, exc);

               break;
            }
            catch (VdbLostConnectionException exc)
            {
               _output = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The name list is read with the string-sequence helper from the vbo package. No
         // exception is declared and the reply is empty.
         case 35:
         {
            String _in_objNameList[] = oracle.sysman.vbo.stringSeqHelper
                  .read(_input);

            setObjectList(_in_objNameList);
            _output = handler.createReply();

            break;
         }

         // No arguments. The reply holds one boolean.
         case 36:
         {
            boolean result = isBatchUpdateMode();

            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // The two-dimensional string array from the query is written with
         // VdbStringResultSetHelper. That helper has to match the one the client uses to read it
         // back.
         case 37:
         {
            try
            {
               String _in_sqlStmt = _input.read_wstring();
               String result[][] = null;

               result = executeQuery(_in_sqlStmt);
               _output = handler.createReply();
               VdbStringResultSetHelper.write(_output, result);

               break;
            }
            catch (VdbSQLException exc)
            {
               _output = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_output, exc);

               break;
            }
            catch (VdbLostConnectionException exc)
            {
               _output = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The statement string is read first, then the bind list with VdbParamListHelper. The
         // binds are passed unchanged alongside the statement.
         case 38:
         {
            try
            {
               String _in_sqlStmt = _input.read_wstring();
               String _in_binds[] = oracle.sysman.vdb.VdbParamListHelper
                     .read(_input);
               String result[][] = null;

               result = executeQueryWithBinds(_in_sqlStmt, _in_binds);
               _output = handler.createReply();
               VdbStringResultSetHelper.write(_output, result);

               break;
            }
            catch (VdbSQLException exc)
            {
               _output = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_output, exc);

               break;
            }
            catch (VdbLostConnectionException exc)
            {
               _output = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same shape as case 23: no arguments, with only a validation exception mapped.
         case 39:
         {
            try
            {
               doValidate();
               _output = handler.createReply();

               break;
            }
            catch (VboValidateException exc)
            {
               _output = handler.createExceptionReply();
               VboValidateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The option id is an IDL short, read as a Java short. It must be read with read_short,
         // because read_long would consume two extra bytes and misalign anything that follows.
         case 40:
         {
            try
            {
               short _in_optionID = _input.read_short();
               boolean result = false;

               result = isOptionSupported(_in_optionID);
               _output = handler.createReply();
               _output.write_boolean(result);

               break;
            }
            catch (VdbSQLException exc)
            {
               _output = handler.createExceptionReply();
               VdbSQLExceptionHelper.write(_output, exc);

               break;
            }
            catch (VdbLostConnectionException exc)
            {
               _output = handler.createExceptionReply();
               VdbLostConnectionExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The int result is written as an IDL long. There is no exception mapping.
         case 41:
         {
            int result = 0;

            result = userHasSYSDBAPrivilege();
            _output = handler.createReply();
            _output.write_long(result);

            break;
         }

         // Boolean result with no arguments and no exception mapping.
         case 42:
         {
            boolean result = false;

            result = hasAdditionalDbappsPrivs();
            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // Mode and limit are read as 32-bit ints and headings as a wide string. The row count is
         // an out parameter, so a fresh IntHolder is created here and handed to the call for it to
         // fill. The reply then carries the returned string first and the holder's value second,
         // the order the client reads them. If the call never sets the holder, the client receives
         // 0, the holder's initial value.
         case 43:
         {
            try
            {
               int _in_Mode = _input.read_long();
               int _in_Limit = _input.read_long();
               String _in_Headings = _input.read_wstring();
               org.omg.CORBA.IntHolder _out_nRowsHolder = new org.omg.CORBA.IntHolder();
               String actual = null;

               actual = generateReport(_in_Mode, _in_Limit, _in_Headings,
                     _out_nRowsHolder);
               _output = handler.createReply();
               _output.write_wstring(actual);
               _output.write_long(_out_nRowsHolder.value);

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Two object references are read in argument order and passed to setSession. The reply is
         // empty.
         case 44:
         {
            oracle.sysman.vbo.VboServer _in_vboServer = oracle.sysman.vbo.VboServerHelper
                  .read(_input);
            oracle.sysman.vdb.VdbCORBASession _in_VdbCORBASession = oracle.sysman.vdb.VdbCORBASessionHelper
                  .read(_input);

            setSession(_in_vboServer, _in_VdbCORBASession);
            _output = handler.createReply();

            break;
         }

         // The session reference is written back with its helper. A missing session is reported
         // through SessionNotFoundExceptionHelper.
         case 45:
         {
            try
            {
               oracle.sysman.vdb.VdbCORBASession result = null;

               result = getCORBASession();
               _output = handler.createReply();
               oracle.sysman.vdb.VdbCORBASessionHelper.write(_output, result);

               break;
            }
            catch (SessionNotFoundException exc)
            {
               _output = handler.createExceptionReply();
               SessionNotFoundExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The flags are a 32-bit int. Failure comes back as VboInitFailureException, unlike case
         // 54, which reports InitFailureException for initialize.
         case 46:
         {
            try
            {
               int _in_flags = _input.read_long();

               init(_in_flags);
               _output = handler.createReply();

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments. The exception mapping matches case 46.
         case 47:
         {
            try
            {
               reinit();
               _output = handler.createReply();

               break;
            }
            catch (VboInitFailureException exc)
            {
               _output = handler.createExceptionReply();
               VboInitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // The commitOnly flag is read as a boolean. Three distinct exceptions are each mapped to
         // their own helper, so the client learns which kind of failure occurred.
         case 48:
         {
            try
            {
               boolean _in_commitOnly = _input.read_boolean();

               updateDataSource(_in_commitOnly);
               _output = handler.createReply();

               break;
            }
            catch (VboValidateException exc)
            {
               _output = handler.createExceptionReply();
               VboValidateExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments. Only the data-source update exception is mapped.
         case 49:
         {
            try
            {
               removeFromDataSource();
               _output = handler.createReply();

               break;
            }
            catch (VboDataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               VboDataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Another object reference is read and compared. The reply is one boolean.
         case 50:
         {
            oracle.sysman.vbo.VboObject _in_Other = oracle.sysman.vbo.VboObjectHelper
                  .read(_input);
            boolean result = false;

            result = sameBaseObject(_in_Other);
            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // A single boolean argument, an empty reply and no exceptions.
         case 51:
         {
            boolean _in_useSimpleDiff = _input.read_boolean();

            useSimpleDiff(_in_useSimpleDiff);
            _output = handler.createReply();

            break;
         }

         // The returned bytes are written with the byteArrayHelper from VboObjectPackage, a
         // different class from the ByteArrayHelper case 27 reads with. Each operation has to use
         // the helper of its own declared type.
         case 52:
         {
            byte result[] = null;

            result = getObjectMods();
            _output = handler.createReply();
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_output,
                  result);

            break;
         }

         // The same VboObjectPackage helper is used to read the input bytes and to write the
         // result. Only the insufficient-init exception is mapped.
         case 53:
         {
            try
            {
               byte _in_mods[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper
                     .read(_input);
               byte result[] = null;

               result = applyDiffs(_in_mods);
               _output = handler.createReply();
               oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_output,
                     result);

               break;
            }
            catch (VboInsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               VboInsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Same wire shape as case 46, but failure is reported with the emSDK InitFailureException
         // and its helper.
         case 54:
         {
            try
            {
               int _in_flags = _input.read_long();

               initialize(_in_flags);
               _output = handler.createReply();

               break;
            }
            catch (InitFailureException exc)
            {
               _output = handler.createExceptionReply();
               InitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments. Mapped like case 54.
         case 55:
         {
            try
            {
               reinitialize();
               _output = handler.createReply();

               break;
            }
            catch (InitFailureException exc)
            {
               _output = handler.createExceptionReply();
               InitFailureExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments, no result and no declared exception. The reply is empty.
         case 56:
         {
            revert();
            _output = handler.createReply();

            break;
         }

         // The force flag is read as a boolean. Failures use the emSDK exception types rather than
         // the Vbo ones used in case 48.
         case 57:
         {
            try
            {
               boolean _in_force = _input.read_boolean();

               commit(_in_force);
               _output = handler.createReply();

               break;
            }
            catch (ValidateException exc)
            {
               _output = handler.createExceptionReply();
               ValidateExceptionHelper.write(_output, exc);

               break;
            }
            catch (DataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               DataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
            catch (InsufficientInitException exc)
            {
               _output = handler.createExceptionReply();
               InsufficientInitExceptionHelper.write(_output, exc);

               break;
            }
         }

         // No arguments. Only the emSDK data-source update exception is mapped.
         case 58:
         {
            try
            {
               remove();
               _output = handler.createReply();

               break;
            }
            catch (DataSourceUpdateException exc)
            {
               _output = handler.createExceptionReply();
               DataSourceUpdateExceptionHelper.write(_output, exc);

               break;
            }
         }

         // Plain string getter with no declared exception.
         case 59:
         {
            String result = null;

            result = getRemoveWarning();
            _output = handler.createReply();
            _output.write_wstring(result);

            break;
         }

         // Boolean getter with no arguments.
         case 60:
         {
            boolean result = isCreating();

            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // Boolean getter with no arguments.
         case 61:
         {
            boolean result = isModified();

            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // One wide string in and an empty reply out.
         case 62:
         {
            String _in_Name = _input.read_wstring();

            setName(_in_Name);
            _output = handler.createReply();

            break;
         }

         // Plain string getter with no declared exception.
         case 63:
         {
            String result = null;

            result = getName();
            _output = handler.createReply();
            _output.write_wstring(result);

            break;
         }

         // The other object is read as a ServerObject reference. The reply is one boolean.
         case 64:
         {
            oracle.sysman.emSDK.adminObj.server.ServerObject _in_other = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper
                  .read(_input);
            boolean result = false;

            result = sameDataSourceObject(_in_other);
            _output = handler.createReply();
            _output.write_boolean(result);

            break;
         }

         // No arguments, no result and no exception mapping. The reply is empty.
         case 65:
         {
            cleanUp();
            _output = handler.createReply();

            break;
         }

         // Every number in the table has a case, so this is reached only if an entry is added
         // without its case. It then fails the same way as an unknown name.
         default:
         {
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
         }
      }
      // This is either the normal reply or the exception reply built by the case that ran.
      return _output;
   }

   /**
    * Returns a copy so a caller that changes the array cannot alter the ids shared by every
    * instance. A shallow copy is enough because the elements are immutable strings.
    */
   public String[] _ids()
   {
      return (String[]) __ids.clone();
   }

}
