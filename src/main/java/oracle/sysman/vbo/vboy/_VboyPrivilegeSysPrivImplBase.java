/*
 * Dispatches incoming CORBA requests for the VboyPrivilegeSysPriv interface to the abstract
 * methods that a concrete subclass implements. The ORB calls _invoke with an operation name, and
 * the static _methods table turns that name into a case number. The matching case reads the
 * arguments from the request stream in declaration order and calls the method on this. It then
 * opens a normal reply and writes the result, or opens an exception reply and writes any declared
 * exception the method threw. The name table and the repository-ID list returned by _ids are
 * filled once in the static initializer and are only read after that.
 */
package oracle.sysman.vbo.vboy;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract servant base: a subclass supplies every interface method. Extending ObjectImpl and
 * implementing InvokeHandler is what lets the ORB route each request through _invoke.
 */
public abstract class _VboyPrivilegeSysPrivImplBase
  extends ObjectImpl
  implements VboyPrivilegeSysPriv, InvokeHandler
{
  /**
   * Maps each operation name to its case label in _invoke. Keys are case-sensitive and must match
   * the names clients send exactly, and each value must equal a case label. Adding an operation
   * therefore needs both a put in the static block and a new case. Hashtable methods are
   * synchronized, and after class loading the table is only read.
   */
  private static Hashtable _methods = new Hashtable();
  /**
   * Called by the ORB once per request. $method is the operation name, in holds the marshalled
   * arguments, and $rh creates the reply stream. The return value is that reply stream, holding
   * either a normal or an exception reply. Exceptions that no case catches leave _invoke and are
   * handled by the ORB, for example unchecked ones, or any from methods that declare none.
   */
  public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh)
  {
    // Stays null until a case creates a reply. Every case assigns it before break or else leaves
    // by an exception, so a known operation never returns null.
    OutputStream out = null;
    // A name the table lacks yields null, for example a misspelled "grantToUsers", and the request
    // is rejected on the next line.
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // Minor code 0 with COMPLETED_MAYBE tells the client the call failed and that the outcome of
    // the operation is not known.
    if (__method == null)
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

    // Trace for "grantToUser": the table gives 4, so case 4 reads one VboyGranteeItem from in,
    // calls grantToUser, and sends an empty normal reply.
    switch (__method.intValue())
    {
       // A String array comes back, written as an IDL sequence by ArrayOfStringHelper. Only
       // VboInitFailureException is mapped to an exception reply here.
       case 0:  // getAllUsersInDB
       {
         try {
           java.lang.String $result[] = null;
           $result = this.getAllUsersInDB();
           // The reply stream is opened only after the method returns. That way a thrown declared
           // exception leads to an exception reply and never to a normal reply that was already
           // begun.
           out = $rh.createReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper.write (out,$result);
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           // The helper writes the exception's repository ID and fields, which the client side
           // uses to rebuild and rethrow the same exception type.
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same shape as case 0: no arguments, a String array result, and VboInitFailureException as
       // the declared failure.
       case 1:  // getAllRolesInDB
       {
         try {
           java.lang.String $result[] = null;
           $result = this.getAllRolesInDB();
           out = $rh.createReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper.write (out,$result);
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Unlike cases 0 and 1, the result is an array of VboyGranteeItem, and the declared failure
       // is VboInsufficientInitException.
       case 2:  // getAllUsersGranted
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem $result[] = null;
           $result = this.getAllUsersGranted();
           out = $rh.createReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper.write (out,$result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same marshalling as case 2, with a different target method.
       case 3:  // getAllRolesGranted
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem $result[] = null;
           $result = this.getAllRolesGranted();
           out = $rh.createReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper.write (out,$result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       // The single VboyGranteeItem argument is read before the call. The method returns void, so
       // the normal reply carries no body.
       case 4:  // grantToUser
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (in);
           this.grantToUser(item);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same argument, exceptions and empty reply as case 4.
       case 5:  // grantToRole
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (in);
           this.grantToRole(item);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same wire shape as case 4: one VboyGranteeItem in, no result, and two declared
       // exceptions.
       case 6:  // updateOptionsOfUser
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (in);
           this.updateOptionsOfUser(item);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same wire shape as case 4.
       case 7:  // updateOptionsOfRole
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (in);
           this.updateOptionsOfRole(item);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same wire shape as case 4.
       case 8:  // revokeFromUser
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (in);
           this.revokeFromUser(item);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same wire shape as case 4.
       case 9:  // revokeFromRole
       {
         try {
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem item = oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper.read (in);
           this.revokeFromRole(item);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper.write (out,$ex);
         }
         break;
       }

       // No try block because the method declares no exceptions. The result array is written by
       // ArrayOfVboyChangedGranteeItemHelper.
       case 10:  // getChangedGranteeList
       {
         oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem $result[] = null;
         $result = this.getChangedGranteeList();
         out = $rh.createReply();
         oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyChangedGranteeItemHelper.write (out,$result);
         break;
       }

       case 11:  // getSQLText
       {
         try {
           java.lang.String $result = null;
           $result = this.getSQLText();
           out = $rh.createReply();
           // The String result travels as an IDL wide string.
           out.write_wstring($result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       // Same shape as case 11: a wide-string result, with VboInsufficientInitException as the
       // declared failure.
       case 12:  // getDefinitionText
       {
         try {
           java.lang.String $result = null;
           $result = this.getDefinitionText();
           out = $rh.createReply();
           out.write_wstring($result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       // No declared exceptions, so the call and the write sit outside any try.
       case 13:  // getDBName
       {
         java.lang.String $result = null;
         $result = this.getDBName();
         out = $rh.createReply();
         out.write_wstring($result);
         break;
       }

       // Same as case 13, for the user name.
       case 14:  // getDBUsername
       {
         java.lang.String $result = null;
         $result = this.getDBUsername();
         out = $rh.createReply();
         out.write_wstring($result);
         break;
       }

       // The database-facing calls declare two failures, an SQL exception and a lost-connection
       // exception, and each is written by its own vdb helper.
       case 15:  // getDBVersion
       {
         try {
           java.lang.String $result = null;
           $result = this.getDBVersion();
           out = $rh.createReply();
           out.write_wstring($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 16:  // compareDBVersionTo
       {
         try {
           // The version arrives as a wide string. The int result goes out through write_long,
           // since a Java int maps to the 32-bit IDL long.
           java.lang.String version = in.read_wstring();
           int $result = (int)0;
           $result = this.compareDBVersionTo(version);
           out = $rh.createReply();
           out.write_long($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 17:  // getDBProductOption
       {
         try {
           // One wide-string argument in, one boolean out, and the same two database exceptions as
           // case 15.
           java.lang.String productOption = in.read_wstring();
           boolean $result = (boolean)false;
           $result = this.getDBProductOption(productOption);
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 18:  // setObjectList
       {
         // The names arrive as an IDL string sequence. The call returns nothing, so only an empty
         // reply follows.
         java.lang.String objectNames[] = oracle.sysman.vbo.stringSeqHelper.read (in);
         this.setObjectList(objectNames);
         out = $rh.createReply();
         break;
       }

       case 19:  // isBatchUpdateMode
       {
         // The false initial value is always overwritten by the call result before it is written.
         boolean $result = (boolean)false;
         $result = this.isBatchUpdateMode();
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 20:  // executeQuery
       {
         try {
           // One wide-string statement is read. The two-dimensional String result is written by
           // VdbStringResultSetHelper.
           java.lang.String sqlString = in.read_wstring();
           java.lang.String $result[][] = null;
           $result = this.executeQuery(sqlString);
           out = $rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetHelper.write (out,$result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 21:  // executeQueryWithBinds
       {
         try {
           // The argument order on the wire is fixed: statement first, then the bind list.
           // Swapping these reads would misparse every request.
           java.lang.String sqlString = in.read_wstring();
           java.lang.String binds[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
           java.lang.String $result[][] = null;
           $result = this.executeQueryWithBinds(sqlString,binds);
           out = $rh.createReply();
           oracle.sysman.vdb.VdbStringResultSetHelper.write (out,$result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 22:  // doValidate
       {
         // No arguments and no result. Only VboValidateException is turned into an exception
         // reply.
         try {
           this.doValidate();
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboValidateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboValidateExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 23:  // isOptionSupported
       {
         try {
           // The option ID is an IDL short, which is 16 bits and maps to Java short.
           short optionID = in.read_short();
           boolean $result = (boolean)false;
           $result = this.isOptionSupported(optionID);
           out = $rh.createReply();
           out.write_boolean($result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 24:  // userHasSYSDBAPrivilege
       {
         // The int result is sent as a 32-bit IDL long, as in case 16.
         int $result = (int)0;
         $result = this.userHasSYSDBAPrivilege();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }

       case 25:  // hasAdditionalDbappsPrivs
       {
         // A boolean result with no arguments and no declared exceptions.
         boolean $result = (boolean)false;
         $result = this.hasAdditionalDbappsPrivs();
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 26:  // generateReport
       {
         try {
           // The three in-arguments are read in this exact order: two IDL longs, then a wide
           // string.
           int reportID = in.read_long();
           int reportCustomInfo = in.read_long();
           java.lang.String nameSpace = in.read_wstring();
           // The holder carries the out-parameter. The method sets contentLength.value, and it is
           // sent back after the return value.
           org.omg.CORBA.IntHolder contentLength = new org.omg.CORBA.IntHolder();
           java.lang.String $result = null;
           $result = this.generateReport(reportID,reportCustomInfo,nameSpace,contentLength);
           out = $rh.createReply();
           // The return value is written first, then the out-parameter, matching the order in
           // which the client reads the reply. Example: a result "abc" with contentLength.value
           // set to 3 goes out as wstring "abc" followed by long 3.
           out.write_wstring($result);
           out.write_long(contentLength.value);
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 27:  // setSession
       {
         // Two object references are read in order, the server first and the session second,
         // before the call.
         oracle.sysman.vbo.VboServer vboServer = oracle.sysman.vbo.VboServerHelper.read (in);
         oracle.sysman.vdb.VdbCORBASession cs = oracle.sysman.vdb.VdbCORBASessionHelper.read (in);
         this.setSession(vboServer,cs);
         out = $rh.createReply();
         break;
       }

       case 28:  // getCORBASession
       {
         try {
           // The session reference is written back with its helper. SessionNotFoundException is
           // the only declared failure.
           oracle.sysman.vdb.VdbCORBASession $result = null;
           $result = this.getCORBASession();
           out = $rh.createReply();
           oracle.sysman.vdb.VdbCORBASessionHelper.write (out,$result);
         } catch (oracle.sysman.vbo.SessionNotFoundException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.SessionNotFoundExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 29:  // init
       {
         try {
           // The object ID arrives as a 32-bit IDL long.
           int objectID = in.read_long();
           this.init(objectID);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 30:  // reinit
       {
         // Takes no arguments and shares case 29's exception type.
         try {
           this.reinit();
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 31:  // updateDataSource
       {
         try {
           // One boolean argument. Three distinct declared exceptions are each mapped to their own
           // helper below.
           boolean preserveCreationData = in.read_boolean();
           this.updateDataSource(preserveCreationData);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboValidateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboValidateExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 32:  // removeFromDataSource
       {
         try {
           // Declares only the data-source update exception, unlike case 31.
           this.removeFromDataSource();
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 33:  // sameBaseObject
       {
         // Reads another object reference and returns a boolean. No exceptions are declared.
         oracle.sysman.vbo.VboObject o = oracle.sysman.vbo.VboObjectHelper.read (in);
         boolean $result = (boolean)false;
         $result = this.sameBaseObject(o);
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 34:  // useSimpleDiff
       {
         // A single boolean argument and an empty reply.
         boolean $arg = in.read_boolean();
         this.useSimpleDiff($arg);
         out = $rh.createReply();
         break;
       }

       case 35:  // getObjectMods
       {
         // The byte array result is written by byteArrayHelper as an octet sequence.
         byte $result[] = null;
         $result = this.getObjectMods();
         out = $rh.createReply();
         oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (out,$result);
         break;
       }

       case 36:  // applyDiffs
       {
         try {
           // Byte arrays go both in and out through the same helper. Only
           // VboInsufficientInitException is mapped.
           byte cumulativeDiffs[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (in);
           byte $result[] = null;
           $result = this.applyDiffs(cumulativeDiffs);
           out = $rh.createReply();
           oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (out,$result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 37:  // initialize
       {
         try {
           // Same argument as init in case 29, but the declared exception comes from the emSDK
           // server package, so it has its own helper.
           int objectID = in.read_long();
           this.initialize(objectID);
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 38:  // reinitialize
       {
         try {
           // Same as case 38's partner, case 30, but with the emSDK InitFailureException.
           this.reinitialize();
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 39:  // revert
       {
         // Takes no arguments, returns nothing and declares nothing, so any exception it throws
         // propagates out of _invoke.
         this.revert();
         out = $rh.createReply();
         break;
       }

       case 40:  // commit
       {
         try {
           // Three emSDK exceptions are mapped here, distinct from the vbo ones in case 31.
           boolean retainCreationData = in.read_boolean();
           this.commit(retainCreationData);
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.ValidateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write (out,$ex);
         } catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 41:  // remove
       {
         try {
           // Declares only the emSDK data-source update exception.
           this.remove();
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write (out,$ex);
         }
         break;
       }

       case 42:  // getRemoveWarning
       {
         // A wide-string result with no arguments and no declared exceptions.
         java.lang.String $result = null;
         $result = this.getRemoveWarning();
         out = $rh.createReply();
         out.write_wstring($result);
         break;
       }

       case 43:  // isCreating
       {
         // A boolean result, no arguments.
         boolean $result = (boolean)false;
         $result = this.isCreating();
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 44:  // isModified
       {
         // A boolean result, no arguments.
         boolean $result = (boolean)false;
         $result = this.isModified();
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 45:  // setName
       {
         // One wide-string argument, no result.
         java.lang.String name = in.read_wstring();
         this.setName(name);
         out = $rh.createReply();
         break;
       }

       case 46:  // getName
       {
         // A wide-string result, no arguments.
         java.lang.String $result = null;
         $result = this.getName();
         out = $rh.createReply();
         out.write_wstring($result);
         break;
       }

       case 47:  // sameDataSourceObject
       {
         // Reads a ServerObject reference and returns a boolean comparison result.
         oracle.sysman.emSDK.adminObj.server.ServerObject obj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read (in);
         boolean $result = (boolean)false;
         $result = this.sameDataSourceObject(obj);
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }

       case 48:  // cleanUp
       {
         // Takes no arguments, returns nothing and declares no exceptions.
         this.cleanUp();
         out = $rh.createReply();
         break;
       }

       // With the current table every value from 0 to 48 has a case. This branch is reached only
       // if a put is added without a matching case.
       default:
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  }

  /**
   * The ORB uses these repository IDs, for instance in ObjectImpl's type checks, to decide which
   * interfaces this object supports.
   */
  public String[] _ids()
  {
    // A copy is returned so that callers cannot alter the shared static array.
    return (String[])__ids.clone();
  }

  /**
   * Filled in the static block below, before any request can arrive.
   */
  private static String[] __ids;
  /**
   * Static initializers run in textual order, so _methods is already created by its field
   * initializer before these puts run. If this block came before that field's initializer, each
   * put would hit a null table.
   */
  static
  {
    // Each number must equal the case label for that name in _invoke. For example, "init" maps to
    // 29 and "initialize" to 37, two separate operations.
    _methods.put("getAllUsersInDB", new java.lang.Integer(0));
    _methods.put("getAllRolesInDB", new java.lang.Integer(1));
    _methods.put("getAllUsersGranted", new java.lang.Integer(2));
    _methods.put("getAllRolesGranted", new java.lang.Integer(3));
    _methods.put("grantToUser", new java.lang.Integer(4));
    _methods.put("grantToRole", new java.lang.Integer(5));
    _methods.put("updateOptionsOfUser", new java.lang.Integer(6));
    _methods.put("updateOptionsOfRole", new java.lang.Integer(7));
    _methods.put("revokeFromUser", new java.lang.Integer(8));
    _methods.put("revokeFromRole", new java.lang.Integer(9));
    _methods.put("getChangedGranteeList", new java.lang.Integer(10));
    _methods.put("getSQLText", new java.lang.Integer(11));
    _methods.put("getDefinitionText", new java.lang.Integer(12));
    _methods.put("getDBName", new java.lang.Integer(13));
    _methods.put("getDBUsername", new java.lang.Integer(14));
    _methods.put("getDBVersion", new java.lang.Integer(15));
    _methods.put("compareDBVersionTo", new java.lang.Integer(16));
    _methods.put("getDBProductOption", new java.lang.Integer(17));
    _methods.put("setObjectList", new java.lang.Integer(18));
    _methods.put("isBatchUpdateMode", new java.lang.Integer(19));
    _methods.put("executeQuery", new java.lang.Integer(20));
    _methods.put("executeQueryWithBinds", new java.lang.Integer(21));
    _methods.put("doValidate", new java.lang.Integer(22));
    _methods.put("isOptionSupported", new java.lang.Integer(23));
    _methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(24));
    _methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(25));
    _methods.put("generateReport", new java.lang.Integer(26));
    _methods.put("setSession", new java.lang.Integer(27));
    _methods.put("getCORBASession", new java.lang.Integer(28));
    _methods.put("init", new java.lang.Integer(29));
    _methods.put("reinit", new java.lang.Integer(30));
    _methods.put("updateDataSource", new java.lang.Integer(31));
    _methods.put("removeFromDataSource", new java.lang.Integer(32));
    _methods.put("sameBaseObject", new java.lang.Integer(33));
    _methods.put("useSimpleDiff", new java.lang.Integer(34));
    _methods.put("getObjectMods", new java.lang.Integer(35));
    _methods.put("applyDiffs", new java.lang.Integer(36));
    _methods.put("initialize", new java.lang.Integer(37));
    _methods.put("reinitialize", new java.lang.Integer(38));
    _methods.put("revert", new java.lang.Integer(39));
    _methods.put("commit", new java.lang.Integer(40));
    _methods.put("remove", new java.lang.Integer(41));
    _methods.put("getRemoveWarning", new java.lang.Integer(42));
    _methods.put("isCreating", new java.lang.Integer(43));
    _methods.put("isModified", new java.lang.Integer(44));
    _methods.put("setName", new java.lang.Integer(45));
    _methods.put("getName", new java.lang.Integer(46));
    _methods.put("sameDataSourceObject", new java.lang.Integer(47));
    _methods.put("cleanUp", new java.lang.Integer(48));
    // The IDs list this interface first and then the interfaces it inherits. Each is in the
    // IDL:path:version repository-ID form, and all five must match the interface definitions for
    // type checks to succeed.
    __ids = new String[] {"IDL:oracle/sysman/vbo/vboy/VboyPrivilegeSysPriv:1.0", "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};
  }

}
