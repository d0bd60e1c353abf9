/*
 * Receives CORBA requests for a role object and routes each one to an abstract Java method that a
 * concrete subclass implements. A static table, built once when the class loads, turns the
 * incoming operation name into a small integer. _invoke switches on that integer, reads the
 * arguments from the request stream, calls the method, and marshals either the result or a
 * declared exception into a reply. _ids reports the repository IDs of the role interface and of
 * each interface it extends. The name table, the case labels and the read/write order in every
 * branch must stay in step with what the client stub sends and expects.
 */
package oracle.sysman.vbo.vboy;

/**
 * ObjectImpl supplies the object-reference plumbing, and InvokeHandler lets the ORB hand each
 * request to _invoke. Every business method called from _invoke comes from VboyRole and is left to
 * a subclass; this class declares no instance fields of its own.
 */
public abstract class _VboyRoleImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements oracle.sysman.vbo.vboy.VboyRole, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Shared by every instance and filled only in the static initializer below; after class loading
   * it is only read, by the lookup at the start of _invoke. A name absent from it makes _invoke
   * throw BAD_OPERATION before any argument is read.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable();

  // operation name -> dispatch index used by _invoke
  static
  {
    // Indices run from 0 to 62 without gaps, and each must equal the case label that handles that
    // operation. Renumbering an entry without moving its case would send requests to the wrong
    // method and misread their arguments. For example, "setPassword" maps to 3, and case 3 reads a
    // wide string and then a boolean.
    _methods.put ("getAuthenticationType", new java.lang.Integer (0));
    _methods.put ("setAuthenticationType", new java.lang.Integer (1));
    _methods.put ("getPassword", new java.lang.Integer (2));
    _methods.put ("setPassword", new java.lang.Integer (3));
    _methods.put ("getAllGrantedSysPrivs", new java.lang.Integer (4));
    _methods.put ("getAllGrantedObjPrivs", new java.lang.Integer (5));
    _methods.put ("getAllGrantedColumnPrivs", new java.lang.Integer (6));
    _methods.put ("getAllGrantedRoles", new java.lang.Integer (7));
    _methods.put ("getAllGrantedConsumerGroupPrivs", new java.lang.Integer (8));
    _methods.put ("grantSysPriv", new java.lang.Integer (9));
    _methods.put ("grantObjPriv", new java.lang.Integer (10));
    _methods.put ("grantColumnPriv", new java.lang.Integer (11));
    _methods.put ("grantRoleItem", new java.lang.Integer (12));
    _methods.put ("grantConsumerGroupPriv", new java.lang.Integer (13));
    _methods.put ("revokeSysPriv", new java.lang.Integer (14));
    _methods.put ("revokeObjPriv", new java.lang.Integer (15));
    _methods.put ("revokeColumnPriv", new java.lang.Integer (16));
    _methods.put ("revokeRoleItem", new java.lang.Integer (17));
    _methods.put ("revokeConsumerGroupPriv", new java.lang.Integer (18));
    _methods.put ("objGranteePrivEnabled", new java.lang.Integer (19));
    _methods.put ("isVerWkspcInstalled", new java.lang.Integer (20));
    _methods.put ("getAllGrantedXDBResPrivs", new java.lang.Integer (21));
    _methods.put ("grantXDBResPriv", new java.lang.Integer (22));
    _methods.put ("revokeXDBResPriv", new java.lang.Integer (23));
    _methods.put ("hasXDBWriteAclPriv", new java.lang.Integer (24));
    _methods.put ("getSQLText", new java.lang.Integer (25));
    _methods.put ("getDefinitionText", new java.lang.Integer (26));
    _methods.put ("getDBName", new java.lang.Integer (27));
    _methods.put ("getDBUsername", new java.lang.Integer (28));
    _methods.put ("getDBVersion", new java.lang.Integer (29));
    _methods.put ("compareDBVersionTo", new java.lang.Integer (30));
    _methods.put ("getDBProductOption", new java.lang.Integer (31));
    _methods.put ("setObjectList", new java.lang.Integer (32));
    _methods.put ("isBatchUpdateMode", new java.lang.Integer (33));
    _methods.put ("executeQuery", new java.lang.Integer (34));
    _methods.put ("executeQueryWithBinds", new java.lang.Integer (35));
    _methods.put ("doValidate", new java.lang.Integer (36));
    _methods.put ("isOptionSupported", new java.lang.Integer (37));
    _methods.put ("userHasSYSDBAPrivilege", new java.lang.Integer (38));
    _methods.put ("hasAdditionalDbappsPrivs", new java.lang.Integer (39));
    _methods.put ("generateReport", new java.lang.Integer (40));
    _methods.put ("setSession", new java.lang.Integer (41));
    _methods.put ("getCORBASession", new java.lang.Integer (42));
    // "init" (43) and "initialize" (51) are separate operations with separate indices, as are
    // "reinit" (44) and "reinitialize" (52); their branches report failure through different
    // exception types.
    _methods.put ("init", new java.lang.Integer (43));
    _methods.put ("reinit", new java.lang.Integer (44));
    _methods.put ("updateDataSource", new java.lang.Integer (45));
    _methods.put ("removeFromDataSource", new java.lang.Integer (46));
    _methods.put ("sameBaseObject", new java.lang.Integer (47));
    _methods.put ("useSimpleDiff", new java.lang.Integer (48));
    _methods.put ("getObjectMods", new java.lang.Integer (49));
    _methods.put ("applyDiffs", new java.lang.Integer (50));
    _methods.put ("initialize", new java.lang.Integer (51));
    _methods.put ("reinitialize", new java.lang.Integer (52));
    _methods.put ("revert", new java.lang.Integer (53));
    _methods.put ("commit", new java.lang.Integer (54));
    _methods.put ("remove", new java.lang.Integer (55));
    _methods.put ("getRemoveWarning", new java.lang.Integer (56));
    _methods.put ("isCreating", new java.lang.Integer (57));
    _methods.put ("isModified", new java.lang.Integer (58));
    _methods.put ("setName", new java.lang.Integer (59));
    _methods.put ("getName", new java.lang.Integer (60));
    _methods.put ("sameDataSourceObject", new java.lang.Integer (61));
    _methods.put ("cleanUp", new java.lang.Integer (62));
  }

  /**
   * Repository IDs with the role interface first, followed by the interfaces it inherits from.
   * These exact strings are what _ids hands out for type checks, so spelling and version suffixes
   * must match the client side.
   */
  private static String __ids[] = {
    "IDL:oracle/sysman/vbo/vboy/VboyRole:1.0", 
	"IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0", 
	"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
	"IDL:oracle/sysman/vbo/VboObject:1.0", 
	"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Called by the ORB once per request with the operation name, a stream positioned at the first
   * argument, and a handler that creates the reply stream. The returned stream is either a normal
   * reply holding the return value and any out values, or an exception reply holding one declared
   * user exception. Exceptions a branch does not catch leave _invoke and are handled by the ORB;
   * this includes unchecked ones thrown by the subclass.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in,
      org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // Stays null until a branch creates a reply; every branch that completes assigns it through
    // createReply or createExceptionReply.
    org.omg.CORBA.portable.OutputStream out = null;
    // Hashtable.get matches keys exactly, so a misspelled or differently cased operation name
    // yields null here.
    java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
    // This failure comes before any argument is consumed and before any reply is started;
    // COMPLETED_MAYBE tells the caller the server does not say whether any work was done.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Each branch follows the same pattern: read arguments in declaration order, call the subclass
    // method, then create the reply and write the result. Because the method runs before
    // createReply, a declared exception it throws leaves no half-written normal reply. The catch
    // can then start an exception reply instead.
    switch (__method.intValue())
    {
       case 0:  // getAuthenticationType
       {
         try {
           // A CORBA long is 32 bits, so the Java int result is written with write_long and must
           // be read back on the client with read_long.
           int _r = this.getAuthenticationType();
           out = $rh.createReply();
           out.write_long(_r);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           // Each catch writes the exception into a fresh exception reply through its Helper,
           // which lets the client stub rebuild the matching Java exception from the reply.
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 1:  // setAuthenticationType
       {
         try {
           // The read sits inside the try, but only VboInsufficientInitException is caught here. A
           // malformed argument stream therefore raises a CORBA system exception that leaves
           // _invoke unhandled.
           int _arg0 = in.read_long();
           this.setAuthenticationType(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 2:  // getPassword
       {
         try {
	   java.lang.String _arg0[] = null;
           String _r = this.getPassword();
           out = $rh.createReply();
           // Strings travel as wide strings (read_wstring and write_wstring) throughout this
           // class, so the client must use the wide-string calls for the same values.
           out.write_wstring(_r);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 3:  // setPassword
       {
         try {
         // Arguments are read in the order the client wrote them: the string first, then the
         // boolean. Swapping the two reads would misinterpret the stream.
         String _arg0 = in.read_wstring();
         boolean _arg1 = in.read_boolean();
           this.setPassword(_arg0, _arg1);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 4:  // getAllGrantedSysPrivs
       {
         try {
	   oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] _ret[] = null;
           // The array from the subclass is written by its ArrayOf Helper as a sequence, which
           // carries the element count before the elements.
           oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] _result = this.getAllGrantedSysPrivs();
           out = $rh.createReply();
	   oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboySysPrivHelper.write(out, _result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 5:  // getAllGrantedObjPrivs
       {
         try {
	   oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] _ret[] = null;
           oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] _result = this.getAllGrantedObjPrivs();
           out = $rh.createReply();
	   oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper.write(out, _result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 6:  // getAllGrantedColumnPrivs
       {
         try {
	   oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] _ret[] = null;
           oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] _result = this.getAllGrantedColumnPrivs();
           out = $rh.createReply();
	   oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper.write(out, _result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 7:  // getAllGrantedRoles
       {
         try {
	   oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] _ret[] = null;
           oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] _result = this.getAllGrantedRoles();
           out = $rh.createReply();
	   oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper.write(out, _result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 8:  // getAllGrantedConsumerGroupPrivs
       {
         try {
	   oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] _ret[] = null;
           oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] _result = this.getAllGrantedConsumerGroupPrivs();
           out = $rh.createReply();
	   oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper.write(out, _result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 9:  // grantSysPriv
       {
         try {
         // The struct Helper reads every field of the privilege from the stream. The grant and
         // revoke branches for each privilege kind use the same Helper, so both share one wire
         // layout; objGranteePrivEnabled also uses it for object privileges.
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.read (in);
           this.grantSysPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 10:  // grantObjPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read (in);
           this.grantObjPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 11:  // grantColumnPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.read (in);
           this.grantColumnPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 12:  // grantRoleItem
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.read (in);
           this.grantRoleItem(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 13:  // grantConsumerGroupPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.read (in);
           this.grantConsumerGroupPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 14:  // revokeSysPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.read (in);
           this.revokeSysPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 15:  // revokeObjPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read (in);
           this.revokeObjPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 16:  // revokeColumnPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.read (in);
           this.revokeColumnPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 17:  // revokeRoleItem
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.read (in);
           this.revokeRoleItem(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 18:  // revokeConsumerGroupPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.read (in);
           this.revokeConsumerGroupPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 19:  // objGranteePrivEnabled
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read (in);
           // The subclass method is called for its effect only; the reply created afterwards
           // carries no return value.
           this.objGranteePrivEnabled(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 20:  // isVerWkspcInstalled
       {
	   // This branch has no try, so any exception from isVerWkspcInstalled is not turned into a
	   // user-exception reply and propagates out of _invoke.
	   boolean _result = this.isVerWkspcInstalled();
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 21:  // getAllGrantedXDBResPrivs
       {
         try {
	   oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] _ret[] = null;
           oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] _result = this.getAllGrantedXDBResPrivs();
           out = $rh.createReply();
	   oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyXDBResPrivHelper.write(out, _result);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 22:  // grantXDBResPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.read (in);
           this.grantXDBResPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 23:  // revokeXDBResPriv
       {
         try {
         oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv _arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.read (in);
           this.revokeXDBResPriv(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 24:  // hasXDBWriteAclPriv
       {
         // The single wide-string argument is read outside any try, and this branch catches no
         // exception at all.
         String _arg0 = in.read_wstring();
	   boolean _result = this.hasXDBWriteAclPriv(_arg0);
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 25:  // getSQLText
       {
         try {
	   java.lang.String _arg0[] = null;
           String _r = this.getSQLText();
           out = $rh.createReply();
           out.write_wstring(_r);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 26:  // getDefinitionText
       {
         try {
	   java.lang.String _arg0[] = null;
           String _r = this.getDefinitionText();
           out = $rh.createReply();
           out.write_wstring(_r);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 27:  // getDBName
       {
	   java.lang.String _arg0[] = null;
           String _r = this.getDBName();
           out = $rh.createReply();
           out.write_wstring(_r);
         break;
       }

       case 28:  // getDBUsername
       {
	   java.lang.String _arg0[] = null;
           String _r = this.getDBUsername();
           out = $rh.createReply();
           out.write_wstring(_r);
         break;
       }

       case 29:  // getDBVersion
       {
         try {
	   java.lang.String _arg0[] = null;
           String _r = this.getDBVersion();
           out = $rh.createReply();
           out.write_wstring(_r);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 30:  // compareDBVersionTo
       {
         try {
         String _arg0 = in.read_wstring();
	   // The int returned by the subclass goes back unchanged as a CORBA long.
	   int _result = this.compareDBVersionTo(_arg0);
           out = $rh.createReply();
	   out.write_long(_result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 31:  // getDBProductOption
       {
         try {
         String _arg0 = in.read_wstring();
	   boolean _result = this.getDBProductOption(_arg0);
           out = $rh.createReply();
	   out.write_boolean(_result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 32:  // setObjectList
       {
         // The list is read with the shared string-sequence Helper: a count followed by that many
         // strings. No exception is declared, so the branch has no try.
         String _arg0[] = oracle.sysman.vbo.stringSeqHelper.read (in);
         this.setObjectList(_arg0);
         out = $rh.createReply();
         break;
       }

       case 33:  // isBatchUpdateMode
       {
	   boolean _result = this.isBatchUpdateMode();
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 34:  // executeQuery
       {
         try {
         String _arg0 = in.read_wstring();
	   String _ret[][] = null;
           // The query text is the only argument. The two-dimensional string result is written by
           // VdbStringResultSetHelper as nested sequences.
           String _result[][] = this.executeQuery(_arg0);
           out = $rh.createReply();
	   oracle.sysman.vdb.VdbStringResultSetHelper.write(out, _result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 35:  // executeQueryWithBinds
       {
         try {
         String _arg0 = in.read_wstring();
         // The bind values follow the query text on the stream and are read as a parameter list;
         // both reads must finish before the query runs.
         String _arg1[] = oracle.sysman.vdb.VdbParamListHelper.read (in);
	   String _ret[][] = null;
           String _result[][] = this.executeQueryWithBinds(_arg0, _arg1);
           out = $rh.createReply();
	   oracle.sysman.vdb.VdbStringResultSetHelper.write(out, _result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 36:  // doValidate
       {
         try {
           this.doValidate();
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboValidateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboValidateExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 37:  // isOptionSupported
       {
         try {
         // The option code arrives as a 16-bit CORBA short, read with read_short.
         short _arg0 = in.read_short();
	   boolean _result = this.isOptionSupported(_arg0);
           out = $rh.createReply();
	   out.write_boolean(_result);
         } catch (oracle.sysman.vdb.VdbSQLException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vdb.VdbLostConnectionException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 38:  // userHasSYSDBAPrivilege
       {
	   // The answer is an int rather than a boolean and is written as a CORBA long.
	   int _result = this.userHasSYSDBAPrivilege();
           out = $rh.createReply();
	   out.write_long(_result);
         break;
       }

       case 39:  // hasAdditionalDbappsPrivs
       {
	   boolean _result = this.hasAdditionalDbappsPrivs();
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 40:  // generateReport
       {
         try {
	   // generateReport takes two ints and a string as in arguments plus one int out argument. The
	   // out value is captured in an IntHolder that the subclass fills in.
	   int _arg0 = in.read_long();
	   int _arg1 = in.read_long();
	   String _arg2 = in.read_wstring();
	   org.omg.CORBA.IntHolder _arg3_holder = new org.omg.CORBA.IntHolder();
	   java.lang.String _arg3[] = null;
	   // After the call, the reply holds the returned string first and then the holder's value,
	   // the order the client reads them in. For example, a holder value of 5 is written as a long
	   // right after the report text.
	   String _result = this.generateReport(_arg0, _arg1, _arg2, _arg3_holder);
           out = $rh.createReply();
           out.write_wstring(_result);
	   // IntHolder starts with value 0, so if the subclass never sets it, 0 is sent.
	   out.write_long(_arg3_holder.value);
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 41:  // setSession
       {
         // Both arguments are object references read through their Helpers: the server reference
         // first, then the session reference.
         oracle.sysman.vbo.VboServer _arg0 = oracle.sysman.vbo.VboServerHelper.read (in);
         oracle.sysman.vdb.VdbCORBASession _arg1 = oracle.sysman.vdb.VdbCORBASessionHelper.read (in);
         this.setSession(_arg0, _arg1);
         out = $rh.createReply();
         break;
       }

       case 42:  // getCORBASession
       {
         try {
	   oracle.sysman.vdb.VdbCORBASession _ret[] = null;
           // The session reference is written back with the same Helper that setSession uses to
           // read one. When no session is available, the subclass reports it through
           // SessionNotFoundException.
           oracle.sysman.vdb.VdbCORBASession _result = this.getCORBASession();
           out = $rh.createReply();
	   oracle.sysman.vdb.VdbCORBASessionHelper.write(out, _result);
         } catch (oracle.sysman.vbo.SessionNotFoundException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 43:  // init
       {
         try {
         // The int argument is passed straight to init, and failure is reported as
         // VboInitFailureException.
         int _arg0 = in.read_long();
           this.init(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 44:  // reinit
       {
         try {
           this.reinit();
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 45:  // updateDataSource
       {
         try {
         // The boolean flag is the only argument. Three exception types are declared, and each is
         // caught separately and written through its own Helper.
         boolean _arg0 = in.read_boolean();
           this.updateDataSource(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboValidateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboValidateExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 46:  // removeFromDataSource
       {
         try {
           this.removeFromDataSource();
           out = $rh.createReply();
         } catch (oracle.sysman.vbo.VboDataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 47:  // sameBaseObject
       {
         // The other object arrives as a reference read by VboObjectHelper; the comparison itself
         // is left to the subclass.
         oracle.sysman.vbo.VboObject _arg0 = oracle.sysman.vbo.VboObjectHelper.read (in);
	   boolean _result = this.sameBaseObject(_arg0);
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 48:  // useSimpleDiff
       {
         boolean _arg0 = in.read_boolean();
         this.useSimpleDiff(_arg0);
         out = $rh.createReply();
         break;
       }

       case 49:  // getObjectMods
       {
	   byte _arg0[] = null;
           // The modifications travel as a byte array written by byteArrayHelper; this class never
           // inspects its contents.
           byte _r[] = this.getObjectMods();
           out = $rh.createReply();
           oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (out, _r);
         break;
       }

       case 50:  // applyDiffs
       {
         try {
         // applyDiffs takes a byte array in and returns a byte array out, both marshalled through
         // byteArrayHelper.
         byte _arg0[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (in);
	   byte _arg1[] = null;
           byte _r[] = this.applyDiffs(_arg0);
           out = $rh.createReply();
           oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (out, _r);
         } catch (oracle.sysman.vbo.VboInsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 51:  // initialize
       {
         try {
         int _arg0 = in.read_long();
           this.initialize(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 52:  // reinitialize
       {
         try {
           this.reinitialize();
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 53:  // revert
       {
           // revert declares no exception, so nothing is caught and the reply is empty.
           this.revert();
           out = $rh.createReply();
         break;
       }

       case 54:  // commit
       {
         try {
         // The boolean argument is read inside the try. The three catches write validation,
         // data-source and insufficient-init failures, each through its own Helper.
         boolean _arg0 = in.read_boolean();
           this.commit(_arg0);
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.ValidateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, $ex);
         } catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 55:  // remove
       {
         try {
           this.remove();
           out = $rh.createReply();
         } catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException $ex) {
           out = $rh.createExceptionReply();
           oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, $ex);
         }
         break;
       }

       case 56:  // getRemoveWarning
       {
	   java.lang.String _arg0[] = null;
           String _r = this.getRemoveWarning();
           out = $rh.createReply();
           out.write_wstring(_r);
         break;
       }

       case 57:  // isCreating
       {
	   // Like the other boolean queries without declared exceptions, this branch has no try and
	   // writes its answer with write_boolean.
	   boolean _result = this.isCreating();
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 58:  // isModified
       {
	   boolean _result = this.isModified();
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 59:  // setName
       {
         // setName reads one wide string and replies with no body.
         String _arg0 = in.read_wstring();
         this.setName(_arg0);
         out = $rh.createReply();
         break;
       }

       case 60:  // getName
       {
	   java.lang.String _arg0[] = null;
           String _r = this.getName();
           out = $rh.createReply();
           out.write_wstring(_r);
         break;
       }

       case 61:  // sameDataSourceObject
       {
         // The argument is any ServerObject reference, read through ServerObjectHelper.
         oracle.sysman.emSDK.adminObj.server.ServerObject _arg0 = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read (in);
	   boolean _result = this.sameDataSourceObject(_arg0);
           out = $rh.createReply();
	   out.write_boolean(_result);
         break;
       }

       case 62:  // cleanUp
       {
         // cleanUp takes and returns nothing and declares no exception.
         this.cleanUp();
         out = $rh.createReply();
         break;
       }

       default:
         // Every index in the table has a case, so this is reached only if an entry is added to
         // the table without a case label of its own.
         throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // The reply built by the chosen branch goes back to the ORB to be sent.
    return out;
  } // _invoke

  /**
   * Reports the repository IDs that describe this servant's interface and the interfaces it
   * inherits.
   */
  public String[] _ids ()
  {
    // A copy is returned so that a caller who changes the array cannot alter the static list
    // shared by every instance.
    return (String[])__ids.clone ();
  }

} // class _VboyRoleImplBase
