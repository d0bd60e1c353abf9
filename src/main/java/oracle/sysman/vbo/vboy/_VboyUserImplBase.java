/*
 * Receives requests for a user object and turns each one into a call on the abstract operations
 * that a subclass supplies. _invoke maps the operation name to a number through the shared static
 * table. It then reads that operation's arguments from the request stream in wire order, calls the
 * operation, and writes the return value and any out parameter into a normal reply. Declared
 * exceptions are caught case by case and written into an exception reply by their helpers, while
 * anything else escapes _invoke. _ids lists the repository ids this servant answers to, from the
 * most derived interface down.
 */
package oracle.sysman.vbo.vboy;

/**
 * Server skeleton of the IDL interface VboyUser. The operations VboyUser inherits from VboyGrantee
 * are marshalled as in _VboyGranteeImplBase.
 */
public abstract class _VboyUserImplBase extends org.omg.CORBA.portable.ObjectImpl
    implements oracle.sysman.vbo.vboy.VboyUser, org.omg.CORBA.portable.InvokeHandler {

    public _VboyUserImplBase() {
    }

    /**
     * Maps each operation name to its switch case in _invoke, and the numbers must match the case
     * labels one for one, 0 through 84. The table is filled once in the static block and only read
     * after that. A name added here without a matching case falls into the default branch, and a
     * duplicate put replaces the earlier number.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static {
        _methods.put("getProfile", new java.lang.Integer(0));
        _methods.put("setProfile", new java.lang.Integer(1));
        _methods.put("getDefaultTS", new java.lang.Integer(2));
        _methods.put("setDefaultTS", new java.lang.Integer(3));
        _methods.put("getTempTS", new java.lang.Integer(4));
        _methods.put("setTempTS", new java.lang.Integer(5));
        _methods.put("getAuthenticationType", new java.lang.Integer(6));
        _methods.put("setAuthenticationType", new java.lang.Integer(7));
        _methods.put("getPassword", new java.lang.Integer(8));
        _methods.put("setPassword", new java.lang.Integer(9));
        _methods.put("isPasswordConfirmed", new java.lang.Integer(10));
        _methods.put("setGlobalIdentifier", new java.lang.Integer(11));
        _methods.put("getGlobalIdentifier", new java.lang.Integer(12));
        _methods.put("setExpirePassword", new java.lang.Integer(13));
        _methods.put("isPasswordExpired", new java.lang.Integer(14));
        _methods.put("setLocked", new java.lang.Integer(15));
        _methods.put("isLocked", new java.lang.Integer(16));
        _methods.put("isUnlimitedTablespace", new java.lang.Integer(17));
        _methods.put("getAllUserQuota", new java.lang.Integer(18));
        _methods.put("changeUserQuota", new java.lang.Integer(19));
        _methods.put("getProxyUsers", new java.lang.Integer(20));
        _methods.put("getUsersProxiedFor", new java.lang.Integer(21));
        _methods.put("addProxyUser", new java.lang.Integer(22));
        _methods.put("revokeProxyUser", new java.lang.Integer(23));
        _methods.put("addUserProxiedFor", new java.lang.Integer(24));
        _methods.put("revokeUserProxiedFor", new java.lang.Integer(25));
        _methods.put("getAllGrantedSysPrivs", new java.lang.Integer(26));
        _methods.put("getAllGrantedObjPrivs", new java.lang.Integer(27));
        _methods.put("getAllGrantedColumnPrivs", new java.lang.Integer(28));
        _methods.put("getAllGrantedRoles", new java.lang.Integer(29));
        _methods.put("getAllGrantedConsumerGroupPrivs", new java.lang.Integer(30));
        _methods.put("grantSysPriv", new java.lang.Integer(31));
        _methods.put("grantObjPriv", new java.lang.Integer(32));
        _methods.put("grantColumnPriv", new java.lang.Integer(33));
        _methods.put("grantRoleItem", new java.lang.Integer(34));
        _methods.put("grantConsumerGroupPriv", new java.lang.Integer(35));
        _methods.put("revokeSysPriv", new java.lang.Integer(36));
        _methods.put("revokeObjPriv", new java.lang.Integer(37));
        _methods.put("revokeColumnPriv", new java.lang.Integer(38));
        _methods.put("revokeRoleItem", new java.lang.Integer(39));
        _methods.put("revokeConsumerGroupPriv", new java.lang.Integer(40));
        _methods.put("objGranteePrivEnabled", new java.lang.Integer(41));
        _methods.put("isVerWkspcInstalled", new java.lang.Integer(42));
        _methods.put("getAllGrantedXDBResPrivs", new java.lang.Integer(43));
        _methods.put("grantXDBResPriv", new java.lang.Integer(44));
        _methods.put("revokeXDBResPriv", new java.lang.Integer(45));
        _methods.put("hasXDBWriteAclPriv", new java.lang.Integer(46));
        _methods.put("getSQLText", new java.lang.Integer(47));
        _methods.put("getDefinitionText", new java.lang.Integer(48));
        _methods.put("getDBName", new java.lang.Integer(49));
        _methods.put("getDBUsername", new java.lang.Integer(50));
        _methods.put("getDBVersion", new java.lang.Integer(51));
        _methods.put("compareDBVersionTo", new java.lang.Integer(52));
        _methods.put("getDBProductOption", new java.lang.Integer(53));
        _methods.put("setObjectList", new java.lang.Integer(54));
        _methods.put("isBatchUpdateMode", new java.lang.Integer(55));
        _methods.put("executeQuery", new java.lang.Integer(56));
        _methods.put("executeQueryWithBinds", new java.lang.Integer(57));
        _methods.put("doValidate", new java.lang.Integer(58));
        _methods.put("isOptionSupported", new java.lang.Integer(59));
        _methods.put("userHasSYSDBAPrivilege", new java.lang.Integer(60));
        _methods.put("hasAdditionalDbappsPrivs", new java.lang.Integer(61));
        _methods.put("generateReport", new java.lang.Integer(62));
        _methods.put("setSession", new java.lang.Integer(63));
        _methods.put("getCORBASession", new java.lang.Integer(64));
        _methods.put("init", new java.lang.Integer(65));
        _methods.put("reinit", new java.lang.Integer(66));
        _methods.put("updateDataSource", new java.lang.Integer(67));
        _methods.put("removeFromDataSource", new java.lang.Integer(68));
        _methods.put("sameBaseObject", new java.lang.Integer(69));
        _methods.put("useSimpleDiff", new java.lang.Integer(70));
        _methods.put("getObjectMods", new java.lang.Integer(71));
        _methods.put("applyDiffs", new java.lang.Integer(72));
        _methods.put("initialize", new java.lang.Integer(73));
        _methods.put("reinitialize", new java.lang.Integer(74));
        _methods.put("revert", new java.lang.Integer(75));
        _methods.put("commit", new java.lang.Integer(76));
        _methods.put("remove", new java.lang.Integer(77));
        _methods.put("getRemoveWarning", new java.lang.Integer(78));
        _methods.put("isCreating", new java.lang.Integer(79));
        _methods.put("isModified", new java.lang.Integer(80));
        _methods.put("setName", new java.lang.Integer(81));
        _methods.put("getName", new java.lang.Integer(82));
        _methods.put("sameDataSourceObject", new java.lang.Integer(83));
        _methods.put("cleanUp", new java.lang.Integer(84));
    }

    /**
     * Called once per request: in holds the marshalled arguments and rh makes the reply stream.
     * Each case reads its arguments before the call, because the call needs them. It asks for a
     * reply only after the call returns, so a thrown declared exception can still get an exception
     * reply instead. The returned stream is the reply handed back to the ORB.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        // A name not in the table, such as a misspelled one, yields null here. A null name makes
        // Hashtable itself throw NullPointerException.
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        // Thrown before any argument is read or any operation is called, so no state has been
        // touched.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            // No arguments are read, and the result comes back as one wide string.
            case 0: { // getProfile
                try {
                    String result = this.getProfile();
                    // The reply is started only after getProfile returns, so a thrown exception
                    // never leaves a half-written normal reply behind.
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    // The helper writes the exception's repository id and fields, which the client
                    // uses to rebuild the same exception type.
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            case 1: { // setProfile
                try {
                    // Read inside the try, but a failure while reading is not of the caught type,
                    // so it escapes _invoke.
                    String arg0 = in.read_wstring();
                    this.setProfile(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same shape as case 0: the only reply content is the returned wide string.
            case 2: { // getDefaultTS
                try {
                    String result = this.getDefaultTS();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Counterpart of case 2: one wide string goes in and the reply has no body.
            case 3: { // setDefaultTS
                try {
                    String arg0 = in.read_wstring();
                    this.setDefaultTS(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // A third string getter whose reply matches case 2's.
            case 4: { // getTempTS
                try {
                    String result = this.getTempTS();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // One wide string in and an empty reply out. On VboInsufficientInitException the
            // exception reply replaces the normal one.
            case 5: { // setTempTS
                try {
                    String arg0 = in.read_wstring();
                    this.setTempTS(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // The authentication type crosses the wire as a bare 32-bit long, not as an
            // AuthenticationType object, so the int goes straight into the reply.
            case 6: { // getAuthenticationType
                try {
                    int result = this.getAuthenticationType();
                    out = rh.createReply();
                    out.write_long(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a 32-bit long into an int. Nothing in this case checks it against the
            // AuthenticationType numbers 0 to 2, so any int reaches the operation.
            case 7: { // setAuthenticationType
                try {
                    int arg0 = in.read_long();
                    this.setAuthenticationType(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // The returned string is written as a wide string. If the getter throws
            // VboInsufficientInitException, an exception reply is sent and no string goes out.
            case 8: { // getPassword
                try {
                    String result = this.getPassword();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Two arguments are read in this fixed order: a wide string, then a boolean. The
            // client must send them in the same order, or the boolean is read from the wrong
            // bytes.
            case 9: { // setPassword
                try {
                    String arg0 = in.read_wstring();
                    boolean arg1 = in.read_boolean();
                    this.setPassword(arg0, arg1);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // The boolean result is written as a single CORBA boolean after the reply is created.
            case 10: { // isPasswordConfirmed
                try {
                    boolean result = this.isPasswordConfirmed();
                    out = rh.createReply();
                    out.write_boolean(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // This setter is numbered before its getter in case 12, unlike the earlier pairs. Only
            // the table and the case labels need to agree on the numbers.
            case 11: { // setGlobalIdentifier
                try {
                    String arg0 = in.read_wstring();
                    this.setGlobalIdentifier(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Returns the identifier as a wide string, with the same exception mapping as the
            // other getters in cases 0 to 17.
            case 12: { // getGlobalIdentifier
                try {
                    String result = this.getGlobalIdentifier();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // One boolean argument is read before the call, and the reply carries no body on
            // success.
            case 13: { // setExpirePassword
                try {
                    boolean arg0 = in.read_boolean();
                    this.setExpirePassword(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // A boolean query with no arguments, whose result is the only reply content.
            case 14: { // isPasswordExpired
                try {
                    boolean result = this.isPasswordExpired();
                    out = rh.createReply();
                    out.write_boolean(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Takes one boolean, and true and false both reach the same operation. The reply is
            // empty.
            case 15: { // setLocked
                try {
                    boolean arg0 = in.read_boolean();
                    this.setLocked(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads nothing from in and writes one boolean.
            case 16: { // isLocked
                try {
                    boolean result = this.isLocked();
                    out = rh.createReply();
                    out.write_boolean(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same reply shape as case 16, a single boolean. It uses the
            // VboInsufficientInitException mapping that every case from 0 to 41 shares.
            case 17: { // isUnlimitedTablespace
                try {
                    boolean result = this.isUnlimitedTablespace();
                    out = rh.createReply();
                    out.write_boolean(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // ArrayOfVboyUserQuotaHelper marshals the array as a count followed by each quota's
            // tablespace, size and sizeUnit. An empty array is sent as the count 0 alone. A null
            // array fails in that helper with NullPointerException, which is not caught here.
            case 18: { // getAllUserQuota
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] result = this.getAllUserQuota();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyUserPackage.ArrayOfVboyUserQuotaHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // VboyUserQuotaHelper reads a single quota struct field by field (tablespace, size,
            // sizeUnit) before the call. The operation therefore receives a fully built
            // VboyUserQuota, and the reply has no body.
            case 19: { // changeUserQuota
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota arg0 = oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuotaHelper.read(in);
                    this.changeUserQuota(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // The array goes out through ArrayOfVboyProxyUsersItemHelper, and each
            // VboyProxyUsersItem holds only a name.
            case 20: { // getProxyUsers
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] result = this.getProxyUsers();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyUserPackage.ArrayOfVboyProxyUsersItemHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Uses the same array helper as case 20, so both lists have the same wire form and
            // differ only in which operation filled them.
            case 21: { // getUsersProxiedFor
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] result = this.getUsersProxiedFor();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyUserPackage.ArrayOfVboyProxyUsersItemHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyProxyUsersItem, which VboyProxyUsersItemHelper decodes as a single
            // wide string, and passes it to the operation.
            case 22: { // addProxyUser
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem arg0 = oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.read(in);
                    this.addProxyUser(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same single-item argument as case 22, passed to a different operation, and the reply
            // has no body.
            case 23: { // revokeProxyUser
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem arg0 = oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.read(in);
                    this.revokeProxyUser(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same argument decoding as cases 22 and 23, into a different operation.
            case 24: { // addUserProxiedFor
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem arg0 = oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.read(in);
                    this.addUserProxiedFor(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // The last of four cases, 22 to 25, that each take one item and reply with no body.
            case 25: { // revokeUserProxiedFor
                try {
                    oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem arg0 = oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.read(in);
                    this.revokeUserProxiedFor(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Cases 26 to 30 each return one array, written by the ArrayOf helper for its element
            // type. Using a different helper would give a reply the client reads as another type.
            case 26: { // getAllGrantedSysPrivs
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] result = this.getAllGrantedSysPrivs();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboySysPrivHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // An array of VboyObjPriv, written by its array helper. The same struct type is read
            // singly in cases 32, 37 and 41.
            case 27: { // getAllGrantedObjPrivs
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] result = this.getAllGrantedObjPrivs();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // A VboyColumnPriv array. Cases 33 and 38 read one VboyColumnPriv of the same shape.
            case 28: { // getAllGrantedColumnPrivs
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] result = this.getAllGrantedColumnPrivs();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // A VboyRoleItem array. Cases 34 and 39 take a single VboyRoleItem.
            case 29: { // getAllGrantedRoles
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] result = this.getAllGrantedRoles();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // A VboyConsumerGroupPriv array. Cases 35 and 40 take a single item of this type.
            case 30: { // getAllGrantedConsumerGroupPrivs
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] result = this.getAllGrantedConsumerGroupPrivs();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Cases 31 to 35 each read one struct with the element helper matching cases 26 to 30.
            // Each replies with no body on success.
            case 31: { // grantSysPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.read(in);
                    this.grantSysPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyObjPriv through VboyObjPrivHelper before the call.
            case 32: { // grantObjPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read(in);
                    this.grantObjPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyColumnPriv through its helper, and the reply is empty.
            case 33: { // grantColumnPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.read(in);
                    this.grantColumnPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyRoleItem through its helper, and the reply is empty.
            case 34: { // grantRoleItem
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.read(in);
                    this.grantRoleItem(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyConsumerGroupPriv through its helper, and the reply is empty.
            case 35: { // grantConsumerGroupPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.read(in);
                    this.grantConsumerGroupPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Cases 36 to 40 pair with cases 31 to 35, decoding the same argument types with the
            // same helpers.
            case 36: { // revokeSysPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.read(in);
                    this.revokeSysPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same VboyObjPriv decoding as case 32.
            case 37: { // revokeObjPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read(in);
                    this.revokeObjPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same VboyColumnPriv decoding as case 33.
            case 38: { // revokeColumnPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.read(in);
                    this.revokeColumnPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same VboyRoleItem decoding as case 34.
            case 39: { // revokeRoleItem
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.read(in);
                    this.revokeRoleItem(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same VboyConsumerGroupPriv decoding as case 35. This is the last case that maps
            // VboInsufficientInitException before case 43.
            case 40: { // revokeConsumerGroupPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.read(in);
                    this.revokeConsumerGroupPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyObjPriv and replies with no body.
            case 41: { // objGranteePrivEnabled
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.read(in);
                    this.objGranteePrivEnabled(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // There is no try block, so this operation declares no user exception. Anything it
            // throws leaves _invoke before a reply is built.
            case 42: { // isVerWkspcInstalled
                boolean result = this.isVerWkspcInstalled();
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // Returns to the VboInsufficientInitException mapping, for the VboyXDBResPriv array
            // written by ArrayOfVboyXDBResPrivHelper.
            case 43: { // getAllGrantedXDBResPrivs
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] result = this.getAllGrantedXDBResPrivs();
                    out = rh.createReply();
                    oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyXDBResPrivHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one VboyXDBResPriv through its helper, and the reply has no body.
            case 44: { // grantXDBResPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.read(in);
                    this.grantXDBResPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same argument decoding as case 44.
            case 45: { // revokeXDBResPriv
                try {
                    oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv arg0 = oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.read(in);
                    this.revokeXDBResPriv(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one wide string and answers with a boolean. There is no try block, so no
            // exception becomes an exception reply here.
            case 46: { // hasXDBWriteAclPriv
                String arg0 = in.read_wstring();
                boolean result = this.hasXDBWriteAclPriv(arg0);
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // The returned text is one wide string, and VboInsufficientInitException becomes an
            // exception reply.
            case 47: { // getSQLText
                try {
                    String result = this.getSQLText();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Same shape as case 47.
            case 48: { // getDefinitionText
                try {
                    String result = this.getDefinitionText();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // No declared exceptions: the name comes back as a wide string, and anything thrown
            // escapes _invoke.
            case 49: { // getDBName
                String result = this.getDBName();
                out = rh.createReply();
                out.write_wstring(result);
                break;
            }

            // Same shape as case 49.
            case 50: { // getDBUsername
                String result = this.getDBUsername();
                out = rh.createReply();
                out.write_wstring(result);
                break;
            }

            // Two declared exceptions, VdbSQLException and VdbLostConnectionException, are each
            // marshalled by their own helper so the client can tell them apart. The same pair
            // recurs in cases 52, 53, 56, 57 and 59.
            case 51: { // getDBVersion
                try {
                    String result = this.getDBVersion();
                    out = rh.createReply();
                    out.write_wstring(result);
                }
                catch (oracle.sysman.vdb.VdbSQLException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads the version string to compare against and returns the int result as a 32-bit
            // long. The operation, not this case, decides what the returned number means.
            case 52: { // compareDBVersionTo
                try {
                    String arg0 = in.read_wstring();
                    int result = this.compareDBVersionTo(arg0);
                    out = rh.createReply();
                    out.write_long(result);
                }
                catch (oracle.sysman.vdb.VdbSQLException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }

            // Takes the option name as a wide string and returns a boolean, with the same two
            // mapped exceptions as case 51.
            case 53: { // getDBProductOption
                try {
                    String arg0 = in.read_wstring();
                    boolean result = this.getDBProductOption(arg0);
                    out = rh.createReply();
                    out.write_boolean(result);
                }
                catch (oracle.sysman.vdb.VdbSQLException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads a sequence of strings with stringSeqHelper. There is no try block, so the
            // operation declares no user exception.
            case 54: { // setObjectList
                String[] arg0 = oracle.sysman.vbo.stringSeqHelper.read(in);
                this.setObjectList(arg0);
                out = rh.createReply();
                break;
            }

            // Takes no arguments and returns one boolean.
            case 55: { // isBatchUpdateMode
                boolean result = this.isBatchUpdateMode();
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // The query text arrives as a wide string, and the String[][] result goes out through
            // VdbStringResultSetHelper.
            case 56: { // executeQuery
                try {
                    String arg0 = in.read_wstring();
                    String[][] result = this.executeQuery(arg0);
                    out = rh.createReply();
                    oracle.sysman.vdb.VdbStringResultSetHelper.write(out, result);
                }
                catch (oracle.sysman.vdb.VdbSQLException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }

            // The query text is read before the bind list, which VdbParamListHelper decodes into
            // String[]. The client must marshal them in the same order.
            case 57: { // executeQueryWithBinds
                try {
                    String arg0 = in.read_wstring();
                    String[] arg1 = oracle.sysman.vdb.VdbParamListHelper.read(in);
                    String[][] result = this.executeQueryWithBinds(arg0, arg1);
                    out = rh.createReply();
                    oracle.sysman.vdb.VdbStringResultSetHelper.write(out, result);
                }
                catch (oracle.sysman.vdb.VdbSQLException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }

            // Only VboValidateException is mapped. The case takes no arguments and sends an empty
            // reply on success.
            case 58: { // doValidate
                try {
                    this.doValidate();
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboValidateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboValidateExceptionHelper.write(out, ex);
                }
                break;
            }

            // The option is read as a 16-bit short, not a long, and the answer is a boolean.
            case 59: { // isOptionSupported
                try {
                    short arg0 = in.read_short();
                    boolean result = this.isOptionSupported(arg0);
                    out = rh.createReply();
                    out.write_boolean(result);
                }
                catch (oracle.sysman.vdb.VdbSQLException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
                }
                break;
            }

            // Returns an int written as a 32-bit long. There is no try block, so nothing is mapped
            // to an exception reply.
            case 60: { // userHasSYSDBAPrivilege
                int result = this.userHasSYSDBAPrivilege();
                out = rh.createReply();
                out.write_long(result);
                break;
            }

            // Takes no arguments and returns one boolean, with no mapped exceptions.
            case 61: { // hasAdditionalDbappsPrivs
                boolean result = this.hasAdditionalDbappsPrivs();
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // Reads two longs and then a wide string, in that order. It then creates an IntHolder
            // for the fourth, out-only parameter, which the operation fills. If the operation
            // never sets the holder, its default of 0 is sent. VboInitFailureException is the only
            // exception mapped.
            case 62: { // generateReport
                try {
                    int arg0 = in.read_long();
                    int arg1 = in.read_long();
                    String arg2 = in.read_wstring();
                    org.omg.CORBA.IntHolder arg3 = new org.omg.CORBA.IntHolder();
                    String result = this.generateReport(arg0, arg1, arg2, arg3);
                    out = rh.createReply();
                    out.write_wstring(result);
                    // Written after the return value, in the order the client reads them. Swapping
                    // these two writes would make the client read string bytes as the long.
                    out.write_long(arg3.value);
                }
                catch (oracle.sysman.vbo.VboInitFailureException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads two object references in order, a VboServer then a VdbCORBASession, through
            // their helpers. No exceptions are mapped.
            case 63: { // setSession
                oracle.sysman.vbo.VboServer arg0 = oracle.sysman.vbo.VboServerHelper.read(in);
                oracle.sysman.vdb.VdbCORBASession arg1 = oracle.sysman.vdb.VdbCORBASessionHelper.read(in);
                this.setSession(arg0, arg1);
                out = rh.createReply();
                break;
            }

            // SessionNotFoundException is the only mapped failure. On success,
            // VdbCORBASessionHelper writes the session reference.
            case 64: { // getCORBASession
                try {
                    oracle.sysman.vdb.VdbCORBASession result = this.getCORBASession();
                    out = rh.createReply();
                    oracle.sysman.vdb.VdbCORBASessionHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.SessionNotFoundException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out, ex);
                }
                break;
            }

            // Takes one 32-bit long. VboInitFailureException is mapped here and in cases 62 and
            // 66.
            case 65: { // init
                try {
                    int arg0 = in.read_long();
                    this.init(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInitFailureException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
                }
                break;
            }

            // Takes no arguments and uses the same exception mapping as case 65.
            case 66: { // reinit
                try {
                    this.reinit();
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboInitFailureException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads one boolean, then maps three separate exception types, each with its own
            // helper. The first catch whose type matches the thrown exception builds the reply.
            case 67: { // updateDataSource
                try {
                    boolean arg0 = in.read_boolean();
                    this.updateDataSource(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboValidateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboValidateExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vbo.VboDataSourceUpdateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Only VboDataSourceUpdateException is mapped, and the reply is empty on success.
            case 68: { // removeFromDataSource
                try {
                    this.removeFromDataSource();
                    out = rh.createReply();
                }
                catch (oracle.sysman.vbo.VboDataSourceUpdateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
                }
                break;
            }

            // Reads an object reference through VboObjectHelper and passes it to the operation.
            // The boolean result is the whole reply.
            case 69: { // sameBaseObject
                oracle.sysman.vbo.VboObject arg0 = oracle.sysman.vbo.VboObjectHelper.read(in);
                boolean result = this.sameBaseObject(arg0);
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // One boolean in, an empty reply, and no mapped exceptions.
            case 70: { // useSimpleDiff
                boolean arg0 = in.read_boolean();
                this.useSimpleDiff(arg0);
                out = rh.createReply();
                break;
            }

            // The byte array goes out through byteArrayHelper, and no exception is mapped.
            case 71: { // getObjectMods
                byte[] result = this.getObjectMods();
                out = rh.createReply();
                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, result);
                break;
            }

            // Takes a byte array and returns one, both through byteArrayHelper, so input and
            // output share one wire form.
            case 72: { // applyDiffs
                try {
                    byte[] arg0 = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
                    byte[] result = this.applyDiffs(arg0);
                    out = rh.createReply();
                    oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, result);
                }
                catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // In cases 73 to 77 the mapped exceptions come from the emSDK adminObj server package,
            // not the vbo package. initialize and reinitialize still read the same arguments as
            // init and reinit: one long, and none.
            case 73: { // initialize
                try {
                    int arg0 = in.read_long();
                    this.initialize(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, ex);
                }
                break;
            }

            // Takes no arguments and maps only InitFailureException.
            case 74: { // reinitialize
                try {
                    this.reinitialize();
                    out = rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, ex);
                }
                break;
            }

            // Takes no arguments, maps no exceptions and sends an empty reply.
            case 75: { // revert
                this.revert();
                out = rh.createReply();
                break;
            }

            // Reads one boolean. ValidateException, DataSourceUpdateException and
            // InsufficientInitException are mapped in that catch order, each by its own helper.
            case 76: { // commit
                try {
                    boolean arg0 = in.read_boolean();
                    this.commit(arg0);
                    out = rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.ValidateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, ex);
                }
                catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, ex);
                }
                break;
            }

            // Only DataSourceUpdateException is mapped.
            case 77: { // remove
                try {
                    this.remove();
                    out = rh.createReply();
                }
                catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex) {
                    out = rh.createExceptionReply();
                    oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, ex);
                }
                break;
            }

            // Returns a wide string with no mapped exceptions.
            case 78: { // getRemoveWarning
                String result = this.getRemoveWarning();
                out = rh.createReply();
                out.write_wstring(result);
                break;
            }

            // A boolean query with no arguments and no mapped exceptions.
            case 79: { // isCreating
                boolean result = this.isCreating();
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // Same shape as case 79.
            case 80: { // isModified
                boolean result = this.isModified();
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // One wide string in and an empty reply. Neither setName nor getName in case 82
            // declares an exception.
            case 81: { // setName
                String arg0 = in.read_wstring();
                this.setName(arg0);
                out = rh.createReply();
                break;
            }

            case 82: { // getName
                String result = this.getName();
                out = rh.createReply();
                out.write_wstring(result);
                break;
            }

            // Reads a ServerObject reference through its helper and replies with a boolean.
            case 83: { // sameDataSourceObject
                oracle.sysman.emSDK.adminObj.server.ServerObject arg0 = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
                boolean result = this.sameDataSourceObject(arg0);
                out = rh.createReply();
                out.write_boolean(result);
                break;
            }

            // The last table entry, which takes nothing and returns an empty reply.
            case 84: { // cleanUp
                this.cleanUp();
                out = rh.createReply();
                break;
            }

            // Reached only if the table maps a name to a number that has no case. Every number
            // from 0 to 84 has a case, so the table and the switch are in step.
            default:
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // Each case that ends normally has set out to either a normal reply or an exception reply.
        return out;
    }

    /**
     * Repository ids of this interface and of those it derives from, most specific first. _ids
     * reports them in this order.
     */
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vboy/VboyUser:1.0",
        "IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    public String[] _ids() {
        // Returns a copy, so callers cannot change the shared static array.
        return (String[]) __ids.clone();
    }
}
