/*
 * Serves remote calls on a group object by turning each incoming request, named by its operation
 * string, into a call on the abstract methods a concrete subclass supplies. When the class loads,
 * a static table maps each operation name to a case number. `_invoke` looks the name up, reads the
 * arguments from the request stream, makes the call and writes either the return value or a
 * declared exception into the reply. The table is filled once and only read afterwards, and `_ids`
 * reports the interfaces a client may treat this object as.
 */
package oracle.sysman.vdn;

/*
 * Server-side skeleton for VdnGroup: dispatches incoming requests to the implementation.
 */
abstract public class _VdnGroupImplBase extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vdn.VdnGroup, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Maps each operation name (a String) to the Integer case label that handles it in `_invoke`.
     * It is written only in the static block below, so every request thread reads a table that is
     * already complete and never changes.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable ();
    /**
     * Runs once, when the class is initialized and before any request can reach `_invoke`. That
     * guarantees all 43 names, numbered 0 through 42, are present at the first lookup.
     */
    static
    {
	    // Each number must equal the case label that handles this name in the switch. For example,
	    // "getMembers" maps to 7, and case 7 calls getMembers; renumbering a name without moving
	    // its case would send requests to the wrong method.
	    _methods.put("setGroupBackgroundFileURL", new Integer(0));
	    _methods.put("getGroupBackgroundFileURL", new Integer(1));
	    _methods.put("isBigIcon", new Integer(2));
	    _methods.put("setBigIcon", new Integer(3));
	    _methods.put("addMembers", new Integer(4));
	    _methods.put("removeMembers", new Integer(5));
	    _methods.put("modifyMembers", new Integer(6));
	    _methods.put("getMembers", new Integer(7));
	    _methods.put("getMemberStates", new Integer(8));
	    _methods.put("setDescription", new Integer(9));
	    _methods.put("getDescription", new Integer(10));
	    _methods.put("setOwner", new Integer(11));
	    _methods.put("canChangeOwner", new Integer(12));
	    _methods.put("getObjType", new Integer(13));
	    _methods.put("getPermissions", new Integer(14));
	    _methods.put("getAllUserPrivileges", new Integer(15));
	    _methods.put("getPermission", new Integer(16));
	    _methods.put("setPermission", new Integer(17));
	    _methods.put("setPermissions", new Integer(18));
	    _methods.put("ownerChanged", new Integer(19));
	    _methods.put("getOriginalOwner", new Integer(20));
	    _methods.put("permissionsChanged", new Integer(21));
	    _methods.put("getOwner", new Integer(22));
	    // "init" (23) and "initialize" (31) are separate keys with separate cases. Both read a
	    // domain ID, but they report failure through different exception types, so neither may be
	    // folded into the other.
	    _methods.put("init", new Integer(23));
	    _methods.put("reinit", new Integer(24));
	    _methods.put("updateDataSource", new Integer(25));
	    _methods.put("removeFromDataSource", new Integer(26));
	    _methods.put("sameBaseObject", new Integer(27));
	    _methods.put("useSimpleDiff", new Integer(28));
	    _methods.put("getObjectMods", new Integer(29));
	    _methods.put("applyDiffs", new Integer(30));
	    _methods.put("initialize", new Integer(31));
	    _methods.put("reinitialize", new Integer(32));
	    _methods.put("revert", new Integer(33));
	    _methods.put("commit", new Integer(34));
	    _methods.put("remove", new Integer(35));
	    _methods.put("getRemoveWarning", new Integer(36));
	    _methods.put("isCreating", new Integer(37));
	    _methods.put("isModified", new Integer(38));
	    _methods.put("setName", new Integer(39));
	    _methods.put("getName", new Integer(40));
	    _methods.put("sameDataSourceObject", new Integer(41));
	    _methods.put("cleanUp", new Integer(42));
    }
    
    /**
     * Called with the operation name, an input stream positioned at that operation's arguments,
     * and a handler that creates the reply stream. It returns the stream holding the reply, normal
     * or exception, that the caller sends back.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
    {
	       // Stays null until a case creates a reply. Every case that reaches its break has
	       // assigned either a normal reply or an exception reply.
	       org.omg.CORBA.portable.OutputStream out = null;
	    // An unknown operation name gives null here and is rejected below with BAD_OPERATION,
	    // minor code 0 and completion status COMPLETED_MAYBE, before any argument is read.
	    Integer __method = (Integer)_methods.get ($method);
	    if (__method == null)
	        throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	
	    // Every case follows the same order: read the arguments in declared order, call the
	    // method, create the reply, then write any result. Reading out of order would misparse the
	    // argument stream.
	    switch (__method.intValue ())
	    {
	            // Reads one wide string and passes it on. The reply is created only after the call
	            // returns and carries no body, because the method returns nothing.
	            case 0:
	            {
	                String pathFromParentGroup = in.read_wstring ();
	                this.setGroupBackgroundFileURL (pathFromParentGroup);
	                out = $rh.createReply();
	                break;
	            }

	            case 1:
	            {
	               // The result is fetched before the reply is created. If the getter throws, the
	               // exception leaves `_invoke` and no normal reply has been started.
	               String theUrl = null;
	                 theUrl = this.getGroupBackgroundFileURL ();
	                out = $rh.createReply();
	                out.write_wstring (theUrl);
	                break;
	            }

	            case 2:
	            {
	               boolean theBool = false;
	                 theBool = this.isBigIcon ();
	                out = $rh.createReply();
	                out.write_boolean (theBool);
	                break;
	            }

	            case 3:
	            {
	                // A boolean argument is read with `read_boolean` to match how the client
	                // encoded it; the reply that follows is empty.
	                boolean theBool = in.read_boolean ();
	                this.setBigIcon (theBool);
	                out = $rh.createReply();
	                break;
	            }

	            case 4:
	            {
	                // The try also covers reading the member sequence, but only VdnGroupException
	                // is caught. That exception becomes an exception reply, and anything else
	                // propagates out of `_invoke`.
	                try {
	                oracle.sysman.vdn.VdnGroupItem __memberList[] = oracle.sysman.vdn.VdnGroupItemSeqHelper.read (in);
	                this.addMembers (__memberList);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vdn.VdnGroupException _ex0)
	                {
	                   // `createExceptionReply` replaces any reply already started, and
	                   // VdnGroupExceptionHelper then encodes the caught exception so the client
	                   // can raise the same type.
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vdn.VdnGroupExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 5:
	            {
	                // Same shape as addMembers: a VdnGroupItem sequence read through its helper,
	                // with VdnGroupException turned into an exception reply.
	                try {
	                oracle.sysman.vdn.VdnGroupItem __memberList[] = oracle.sysman.vdn.VdnGroupItemSeqHelper.read (in);
	                this.removeMembers (__memberList);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vdn.VdnGroupException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vdn.VdnGroupExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 6:
	            {
	                // Same shape as the two cases above, but the sequence is handed to
	                // modifyMembers.
	                try {
	                oracle.sysman.vdn.VdnGroupItem __memberList[] = oracle.sysman.vdn.VdnGroupItemSeqHelper.read (in);
	                this.modifyMembers (__memberList);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vdn.VdnGroupException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vdn.VdnGroupExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 7:
	            {
	               // The whole member array is encoded with VdnGroupItemSeqHelper. Since no
	               // exception is caught here, anything getMembers throws goes back to the caller
	               // of `_invoke`.
	               oracle.sysman.vdn.VdnGroupItem __result[] = null;
	                 __result = this.getMembers ();
	                out = $rh.createReply();
	                oracle.sysman.vdn.VdnGroupItemSeqHelper.write (out,__result);
	                break;
	            }

	            case 8:
	            {
	                // getMemberStates declares four exception types from three packages. Each one
	                // caught becomes an exception reply encoded by its own helper, so the client
	                // sees the specific failure rather than a generic one.
	                try {
	               oracle.sysman.vdn.VdnTargetState __result[] = null;
	                 __result = this.getMemberStates ();
	                out = $rh.createReply();
	                oracle.sysman.vdn.VdnTargetStateSeqHelper.write (out,__result);
	                }
	                catch (oracle.sysman.vdb.VdbSQLException _ex0)
	                {
	                   // On a VdbSQLException the normal reply is not used; a fresh exception
	                   // reply carries the encoded exception instead.
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vdb.VdbSQLExceptionHelper.write (out, _ex0);
	                }
	                catch (oracle.sysman.vdb.VdbLostConnectionException _ex1)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write (out, _ex1);
	                }
	                catch (oracle.sysman.vdn.VdnException _ex2)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vdn.VdnExceptionHelper.write (out, _ex2);
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex3)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex3);
	                }
	                break;
	            }

	            case 9:
	            {
	                try {
	                // Only the security exception is caught here, so a refused description change
	                // reaches the client as a VxxSecurityException reply.
	                String descr = in.read_wstring ();
	                this.setDescription (descr);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 10:
	            {
	               // The description string is returned as a wide string with no exception
	               // handling.
	               String __result = null;
	                 __result = this.getDescription ();
	                out = $rh.createReply();
	                out.write_wstring (__result);
	                break;
	            }

	            case 11:
	            {
	                // setOwner declares no exceptions, so its reply is always empty when the call
	                // returns normally.
	                String owner = in.read_wstring ();
	                this.setOwner (owner);
	                out = $rh.createReply();
	                break;
	            }

	            case 12:
	            {
	               // The boolean from canChangeOwner is written as the whole reply body.
	               boolean __result = false;
	                 __result = this.canChangeOwner ();
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 13:
	            {
	               // The object type is sent back as a wide string.
	               String __result = null;
	                 __result = this.getObjType ();
	                out = $rh.createReply();
	                out.write_wstring (__result);
	                break;
	            }

	            case 14:
	            {
	                try {
	               // The permission array is encoded with VdiPermissionSeqHelper. A security
	               // exception replaces that reply with an exception reply.
	               oracle.sysman.vdiBaseComps.VdiPermission serverPermissions[] = null;
	                 serverPermissions = this.getPermissions ();
	                out = $rh.createReply();
	                oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper.write (out,serverPermissions);
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 15:
	            {
	                try {
	               // Privileges are returned as a sequence through VdiUserPrivilegeSeqHelper,
	               // guarded the same way as getPermissions.
	               oracle.sysman.vdiBaseComps.VdiUserPrivilege privs[] = null;
	                 privs = this.getAllUserPrivileges ();
	                out = $rh.createReply();
	                oracle.sysman.vdiBaseComps.VdiUserPrivilegeSeqHelper.write (out,privs);
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 16:
	            {
	                try {
	                // The user-or-group name is read first, then one permission is looked up and
	                // written through VdiPermissionHelper.
	                String userOrGroup = in.read_wstring ();
	               oracle.sysman.vdiBaseComps.VdiPermission __result = null;
	                 __result = this.getPermission (userOrGroup);
	                out = $rh.createReply();
	                oracle.sysman.vdiBaseComps.VdiPermissionHelper.write (out,__result);
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 17:
	            {
	                try {
	                // A single permission is decoded from the stream before the call; a security
	                // exception from setPermission becomes an exception reply.
	                oracle.sysman.vdiBaseComps.VdiPermission perm = oracle.sysman.vdiBaseComps.VdiPermissionHelper.read (in);
	                this.setPermission (perm);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 18:
	            {
	                try {
	                // The whole permission sequence is decoded before setPermissions runs, so the
	                // method receives every entry at once.
	                oracle.sysman.vdiBaseComps.VdiPermission perms[] = oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper.read (in);
	                this.setPermissions (perms);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vxx.VxxSecurityException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vxx.VxxSecurityExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 19:
	            {
	               // The boolean result is written directly; this operation has no arguments and
	               // no declared exceptions.
	               boolean __result = false;
	                 __result = this.ownerChanged ();
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 20:
	            {
	               // Returns the original owner as a wide string.
	               String __result = null;
	                 __result = this.getOriginalOwner ();
	                out = $rh.createReply();
	                out.write_wstring (__result);
	                break;
	            }

	            case 21:
	            {
	               // Same shape as ownerChanged, reporting permissionsChanged.
	               boolean __result = false;
	                 __result = this.permissionsChanged ();
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 22:
	            {
	               // The current owner is written as a wide string.
	               String __result = null;
	                 __result = this.getOwner ();
	                out = $rh.createReply();
	                out.write_wstring (__result);
	                break;
	            }

	            case 23:
	            {
	                try {
	                // An IDL long is 32 bits, so `read_long` yields a Java int for the domain ID.
	                // VboInitFailureException becomes an exception reply.
	                int domainID = in.read_long ();
	                this.init (domainID);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vbo.VboInitFailureException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 24:
	            {
	                try {
	                // reinit takes no arguments; only VboInitFailureException is turned into an
	                // exception reply.
	                this.reinit ();
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vbo.VboInitFailureException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboInitFailureExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 25:
	            {
	                try {
	                // One boolean argument; any of three Vbo exception types is returned as an
	                // exception reply through its matching helper.
	                boolean typeChange = in.read_boolean ();
	                this.updateDataSource (typeChange);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vbo.VboValidateException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboValidateExceptionHelper.write (out, _ex0);
	                }
	                catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex1)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write (out, _ex1);
	                }
	                catch (oracle.sysman.vbo.VboInsufficientInitException _ex2)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out, _ex2);
	                }
	                break;
	            }

	            case 26:
	            {
	                try {
	                // Only VboDataSourceUpdateException is handled; the normal reply is empty.
	                this.removeFromDataSource ();
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.vbo.VboDataSourceUpdateException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 27:
	            {
	                // The other object arrives as an object reference decoded by VboObjectHelper
	                // and is compared through sameBaseObject.
	                oracle.sysman.vbo.VboObject otherTarget = oracle.sysman.vbo.VboObjectHelper.read (in);
	               boolean __result = false;
	                 __result = this.sameBaseObject (otherTarget);
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 28:
	            {
	                // The flag is passed to useSimpleDiff, and an empty reply confirms the call.
	                boolean simpDiff = in.read_boolean ();
	                this.useSimpleDiff (simpDiff);
	                out = $rh.createReply();
	                break;
	            }

	            case 29:
	            {
	               // The byte array is encoded with the byte-array helper from VboObjectPackage,
	               // the same helper that applyDiffs uses.
	               byte[] __result = null;
	                 __result = this.getObjectMods ();
	                out = $rh.createReply();
	                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (out,__result);
	                break;
	            }

	            case 30:
	            {
	                try {
	                // The diff bytes are read with the same helper that getObjectMods writes, and
	                // the resulting bytes are sent back with it.
	                byte[] diffData = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (in);
	               byte[] __result = null;
	                 __result = this.applyDiffs (diffData);
	                out = $rh.createReply();
	                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (out,__result);
	                }
	                catch (oracle.sysman.vbo.VboInsufficientInitException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 31:
	            {
	                try {
	                // Like init, but a failure is reported as the adminObj InitFailureException
	                // rather than the Vbo one.
	                int domainID = in.read_long ();
	                this.initialize (domainID);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.emSDK.adminObj.server.InitFailureException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 32:
	            {
	                try {
	                // No arguments; an InitFailureException becomes an exception reply.
	                this.reinitialize ();
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.emSDK.adminObj.server.InitFailureException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 33:
	            {
	                // revert declares nothing, so its reply is always empty when it returns.
	                this.revert ();
	                out = $rh.createReply();
	                break;
	            }

	            case 34:
	            {
	                try {
	                // The boolean is read before commit. Any of three adminObj exception types is
	                // encoded into an exception reply.
	                boolean simple = in.read_boolean ();
	                this.commit (simple);
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.emSDK.adminObj.server.ValidateException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write (out, _ex0);
	                }
	                catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex1)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write (out, _ex1);
	                }
	                catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException _ex2)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write (out, _ex2);
	                }
	                break;
	            }

	            case 35:
	            {
	                try {
	                // Only DataSourceUpdateException is caught, and it is encoded with its
	                // adminObj helper.
	                this.remove ();
	                out = $rh.createReply();
	                }
	                catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException _ex0)
	                {
	                   out = $rh.createExceptionReply();
	                   oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write (out, _ex0);
	                }
	                break;
	            }

	            case 36:
	            {
	               // Returns the warning text as a wide string.
	               String __result = null;
	                 __result = this.getRemoveWarning ();
	                out = $rh.createReply();
	                out.write_wstring (__result);
	                break;
	            }

	            case 37:
	            {
	               // Returns the creating flag as a boolean.
	               boolean __result = false;
	                 __result = this.isCreating ();
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 38:
	            {
	               // Returns the modified flag as a boolean.
	               boolean __result = false;
	                 __result = this.isModified ();
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 39:
	            {
	                // Reads the new name as a wide string; the reply is empty.
	                String name = in.read_wstring ();
	                this.setName (name);
	                out = $rh.createReply();
	                break;
	            }

	            case 40:
	            {
	               // Returns the name as a wide string.
	               String __result = null;
	                 __result = this.getName ();
	                out = $rh.createReply();
	                out.write_wstring (__result);
	                break;
	            }

	            case 41:
	            {
	                // Unlike case 27, the reference is decoded as a ServerObject through
	                // ServerObjectHelper and compared through sameDataSourceObject.
	                oracle.sysman.emSDK.adminObj.server.ServerObject otherTarget = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read (in);
	               boolean __result = false;
	                 __result = this.sameDataSourceObject (otherTarget);
	                out = $rh.createReply();
	                out.write_boolean (__result);
	                break;
	            }

	            case 42:
	            {
	                // cleanUp declares no exceptions, so it gets an empty reply.
	                this.cleanUp ();
	                out = $rh.createReply();
	                break;
	            }

	    // Reached only if the table holds a number that has no case label here, and it rejects the
	    // request the same way an unknown name is rejected.
	    default:
	        throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	    }

	    // Returns whichever reply the case created, normal or exception.
	    return out;
    }

/*
 * Repository ids of the interfaces this object supports
 */
    private static String[] __ids = {
	"IDL:oracle/sysman/vdn/VdnGroup:1.0",
	"IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0",
	"IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
	"IDL:oracle/sysman/vbo/VboObject:1.0",
	"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };
    /**
     * Returns a copy, so a caller that changes the returned array cannot alter the shared static
     * list of repository ids.
     */
    public String[] _ids() { return (String[])__ids.clone(); }
}
