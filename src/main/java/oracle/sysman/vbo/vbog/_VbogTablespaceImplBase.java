/*
 * Receives remote calls on a tablespace object and turns each one into a call on the abstract
 * VbogTablespace methods that a concrete subclass supplies. The static _methods table maps the
 * operation name the ORB passes to _invoke onto a number. The switch in _invoke uses that number
 * to read the arguments from the request stream in order, call the matching method, and write
 * either the result or a declared user exception into a reply stream taken from the response
 * handler. Both the table and the repository ID list are static and shared by every instance, and
 * _ids hands a copy of that list to the ORB for type checks. The class declares no instance fields
 * of its own, so all tablespace state lives in the subclass.
 */
package oracle.sysman.vbo.vbog;

/**
 * Abstract because it supplies only the dispatch. A subclass must implement every VbogTablespace
 * operation that _invoke calls, while ObjectImpl carries the delegate the ORB uses to bind this
 * servant and InvokeHandler is the hook through which requests arrive.
 */
public abstract class _VbogTablespaceImplBase extends org.omg.CORBA.portable.ObjectImpl
    implements oracle.sysman.vbo.vbog.VbogTablespace, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Lookup from operation name to switch label, shared by all instances. It is filled once
     * during class initialization and only read afterwards, so concurrent _invoke calls on
     * different ORB threads see the same entries. Keys are case-sensitive and must equal exactly
     * the operation names that clients send.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Each name gets a distinct number, running from 0 to 125 with no gaps. The number is only
        // a label and must match the case of the same value in _invoke. Adding an operation
        // therefore means adding both a put here and a case below; a put without a case would fall
        // to the default branch and fail with BAD_OPERATION.
        _methods.put("getInstanceName", new Integer(0));
        _methods.put("setInstanceName", new Integer(1));
        _methods.put("isOnline", new Integer(2));
        _methods.put("setOnline", new Integer(3));
        _methods.put("getOfflineMode", new Integer(4));
        _methods.put("setOfflineMode", new Integer(5));
        _methods.put("isReadOnly", new Integer(6));
        _methods.put("setReadOnly", new Integer(7));
        _methods.put("isTemp", new Integer(8));
        _methods.put("setTemp", new Integer(9));
        _methods.put("isDefaultTemp", new Integer(10));
        _methods.put("setAsDefaultTemp", new Integer(11));
        _methods.put("isUndo", new Integer(12));
        _methods.put("setUndo", new Integer(13));
        _methods.put("getDefaultBlockSize", new Integer(14));
        _methods.put("getBlockSize", new Integer(15));
        _methods.put("setBlockSize", new Integer(16));
        // The setter at 17 comes before its getter at 18, unlike most neighbouring pairs. Only the
        // numbers are compared at dispatch, so the order of puts has no effect as long as each
        // number still matches its case.
        _methods.put("setBigfile", new Integer(17));
        _methods.put("isBigfile", new Integer(18));
        _methods.put("getDefaultTempTablespace", new Integer(19));
        _methods.put("getAllDatafileItems", new Integer(20));
        _methods.put("deleteDatafileItem", new Integer(21));
        _methods.put("addDatafileItem", new Integer(22));
        _methods.put("getDatafileAt", new Integer(23));
        _methods.put("isDatafileNew", new Integer(24));
        _methods.put("getInitSize", new Integer(25));
        _methods.put("setInitSize", new Integer(26));
        _methods.put("getInitSizeUnit", new Integer(27));
        _methods.put("setInitSizeUnit", new Integer(28));
        _methods.put("getIncrement", new Integer(29));
        _methods.put("setIncrement", new Integer(30));
        _methods.put("getIncrementUnit", new Integer(31));
        _methods.put("setIncrementUnit", new Integer(32));
        _methods.put("getIncrementPercent", new Integer(33));
        _methods.put("setIncrementPercent", new Integer(34));
        _methods.put("getMinExtends", new Integer(35));
        _methods.put("setMinExtends", new Integer(36));
        _methods.put("getMaxExtends", new Integer(37));
        _methods.put("setMaxExtends", new Integer(38));
        _methods.put("setAllDatafileReuse", new Integer(39));
        _methods.put("setAllDatafileExtension", new Integer(40));
        _methods.put("getMinExtentSize", new Integer(41));
        _methods.put("setMinExtentSize", new Integer(42));
        _methods.put("getMinExtentSizeUnit", new Integer(43));
        _methods.put("setMinExtentSizeUnit", new Integer(44));
        _methods.put("isTablespaceOnline", new Integer(45));
        _methods.put("isLocal", new Integer(46));
        _methods.put("setLocal", new Integer(47));
        _methods.put("getAllocation", new Integer(48));
        _methods.put("setAllocation", new Integer(49));
        _methods.put("getUniAllocSize", new Integer(50));
        _methods.put("setUniAllocSize", new Integer(51));
        _methods.put("getUniAllocSizeUnit", new Integer(52));
        _methods.put("setUniAllocSizeUnit", new Integer(53));
        // Here the setter is the name without the get prefix and the getter is
        // getUseDefaultExtentSize at 55, so a client must use the exact names shown here rather
        // than a getX/setX pattern.
        _methods.put("useDefaultExtentSize", new Integer(54));
        _methods.put("getUseDefaultExtentSize", new Integer(55));
        _methods.put("isLogging", new Integer(56));
        _methods.put("setLogging", new Integer(57));
        _methods.put("isAutoSegmentSpaceMgmt", new Integer(58));
        _methods.put("setAutoSegmentSpaceMgmt", new Integer(59));
        _methods.put("setTEMFlag", new Integer(60));
        _methods.put("setInReorg", new Integer(61));
        _methods.put("getDfList", new Integer(62));
        _methods.put("getSegList", new Integer(63));
        _methods.put("getChunkList", new Integer(64));
        _methods.put("updateInReorgFlags", new Integer(65));
        _methods.put("getAnalysisFlags", new Integer(66));
        _methods.put("getInReorgFlags", new Integer(67));
        _methods.put("getAnalysisReport", new Integer(68));
        _methods.put("updateAnalysisReport", new Integer(69));
        _methods.put("getDefaultTests", new Integer(70));
        _methods.put("getCurrentTests", new Integer(71));
        _methods.put("setCurrentTests", new Integer(72));
        _methods.put("getDefaultPrefs", new Integer(73));
        _methods.put("getCurrentPrefs", new Integer(74));
        _methods.put("setCurrentPrefs", new Integer(75));
        _methods.put("getWIPSteps", new Integer(76));
        _methods.put("setRefresh", new Integer(77));
        _methods.put("doTEMAnalysis", new Integer(78));
        _methods.put("cancelAnalysis", new Integer(79));
        _methods.put("isSystemLocal", new Integer(80));
        _methods.put("getWIPMessages", new Integer(81));
        _methods.put("isOMFMode", new Integer(82));
        _methods.put("setOMFMode", new Integer(83));
        _methods.put("isOSMMode", new Integer(84));
        _methods.put("setOSMMode", new Integer(85));
        _methods.put("setDefaultDiskgroup", new Integer(86));
        _methods.put("getDefaultDiskgroup", new Integer(87));
        _methods.put("getSQLText", new Integer(88));
        _methods.put("getDefinitionText", new Integer(89));
        _methods.put("getDBName", new Integer(90));
        _methods.put("getDBUsername", new Integer(91));
        _methods.put("getDBVersion", new Integer(92));
        _methods.put("compareDBVersionTo", new Integer(93));
        _methods.put("getDBProductOption", new Integer(94));
        _methods.put("setObjectList", new Integer(95));
        _methods.put("isBatchUpdateMode", new Integer(96));
        _methods.put("executeQuery", new Integer(97));
        _methods.put("executeQueryWithBinds", new Integer(98));
        _methods.put("doValidate", new Integer(99));
        _methods.put("isOptionSupported", new Integer(100));
        _methods.put("userHasSYSDBAPrivilege", new Integer(101));
        _methods.put("hasAdditionalDbappsPrivs", new Integer(102));
        _methods.put("generateReport", new Integer(103));
        _methods.put("setSession", new Integer(104));
        _methods.put("getCORBASession", new Integer(105));
        // Two lifecycle families sit side by side. The first is init, reinit, updateDataSource and
        // removeFromDataSource at 106 to 109, whose cases report vbo exceptions. The second is
        // initialize, reinitialize, commit and remove at 114 to 118, whose cases report emSDK
        // adminObj server exceptions. A client picks a family by the name it sends.
        _methods.put("init", new Integer(106));
        _methods.put("reinit", new Integer(107));
        _methods.put("updateDataSource", new Integer(108));
        _methods.put("removeFromDataSource", new Integer(109));
        _methods.put("sameBaseObject", new Integer(110));
        _methods.put("useSimpleDiff", new Integer(111));
        _methods.put("getObjectMods", new Integer(112));
        _methods.put("applyDiffs", new Integer(113));
        _methods.put("initialize", new Integer(114));
        _methods.put("reinitialize", new Integer(115));
        _methods.put("revert", new Integer(116));
        _methods.put("commit", new Integer(117));
        _methods.put("remove", new Integer(118));
        _methods.put("getRemoveWarning", new Integer(119));
        _methods.put("isCreating", new Integer(120));
        _methods.put("isModified", new Integer(121));
        _methods.put("setName", new Integer(122));
        _methods.put("getName", new Integer(123));
        _methods.put("sameDataSourceObject", new Integer(124));
        // Last entry; 125 is the highest label, and the switch in _invoke has a case for each
        // number from 0 up to it.
        _methods.put("cleanUp", new Integer(125));
    }

    /**
     * Called by the ORB for each incoming request on this servant. It receives the operation name,
     * the argument stream positioned at the first argument, and the handler that creates reply
     * streams. It returns the reply stream holding either the normal result and any out values, or
     * one declared user exception. Example: a request named "isTemp" maps to 8, reads no
     * arguments, calls isTemp() and writes its boolean into a normal reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler $rh) {
        // Stays null until a branch creates a reply. Every case assigns it on each path that
        // reaches its break, so the final return hands back a reply stream whenever a known
        // operation completes or throws a declared exception.
        org.omg.CORBA.portable.OutputStream out = null;
        // Returns null for any name not in the table. For example, "getinitsize" in lower case is
        // not found, because Hashtable keys compare with String.equals.
        java.lang.Integer __method = (java.lang.Integer) _methods.get($method);
        // An unknown operation is rejected before any argument is read from the input stream.
        // BAD_OPERATION is a CORBA system exception, and the minor code 0 with COMPLETED_MAYBE
        // tells the client it cannot be sure whether anything ran.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        // Every case keeps the same order of steps: read the arguments in the order the client
        // marshals them, call the operation, then create the reply and write the result. Because
        // the call happens before createReply, a user exception thrown by the operation is caught
        // before any normal reply exists, and the handler can start an exception reply in its
        // place.
        switch (__method.intValue()) {
        // getInstanceName takes no arguments, so nothing is read from in before the call.
        case 0:
            // The catch clauses list only the user exceptions declared for this operation. Each
            // helper writes the exception's repository ID and fields so the client stub can
            // rethrow the same type. Any other exception thrown here is not caught and leaves
            // _invoke.
            try {
            java.lang.String $result = null;
            $result = getInstanceName();
            out = $rh.createReply();
            // write_wstring sends the result as an IDL wide string, so the client must decode it
            // with read_wstring.
            out.write_wstring($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboNotModifyableException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboNotModifyableExceptionHelper.write(out, ex);
            }
            break;
        case 1:
            try {
            // The single wide-string argument is read before the setter runs. The reply created
            // afterwards has no body and signals only that the call returned normally.
            java.lang.String _newInstanceName = in.read_wstring();
            setInstanceName(_newInstanceName);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboNotModifyableException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboNotModifyableExceptionHelper.write(out, ex);
            }
            break;
        // A getter that declares only VboInsufficientInitException; most getters and setters from
        // here to case 59 share that single exception.
        case 2:
            try {
            boolean $result = false;
            $result = isOnline();
            out = $rh.createReply();
            // A Java boolean travels as an IDL boolean, a single octet in the reply.
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 3:
            try {
            // Reads the boolean the client sent. If the client marshalled a different type, the
            // value read here would be misaligned, because the stream carries no type tags for
            // plain arguments.
            boolean _isOnline = in.read_boolean();
            setOnline(_isOnline);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 4:
            try {
            int $result = 0;
            $result = getOfflineMode();
            out = $rh.createReply();
            // IDL long is 32 bits and maps to Java int, which is why an int result uses write_long
            // rather than write_longlong. For example, an offline mode of 2 is sent as a four-byte
            // integer.
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 5:
            try {
            // read_long matches the client writing the int argument as an IDL long.
            int _offlineMode = in.read_long();
            setOfflineMode(_offlineMode);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 6:
            try {
            boolean $result = false;
            $result = isReadOnly();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 7:
            try {
            // Same single-boolean setter shape as cases 3, 9 and 13: read one boolean, call, send
            // an empty reply.
            boolean _isReadOnly = in.read_boolean();
            setReadOnly(_isReadOnly);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 8:
            try {
            boolean $result = false;
            $result = isTemp();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 9:
            try {
            boolean _isTemp = in.read_boolean();
            setTemp(_isTemp);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 10:
            try {
            boolean $result = false;
            $result = isDefaultTemp();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 11:
            try {
            // The local name differs from the method name, but only the position of the value in
            // the stream matters; the first boolean read is passed to setAsDefaultTemp.
            boolean _isDefaultTempTablespace = in.read_boolean();
            setAsDefaultTemp(_isDefaultTempTablespace);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 12:
            try {
            boolean $result = false;
            $result = isUndo();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 13:
            try {
            boolean _isUndo = in.read_boolean();
            setUndo(_isUndo);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        // Unlike the getters around it, getDefaultBlockSize declares the two vdb exceptions
        // instead of VboInsufficientInitException. A failure is therefore reported to the client
        // as VdbSQLException or VdbLostConnectionException.
        case 14:
            try {
            int $result = 0;
            $result = getDefaultBlockSize();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 15:
            try {
            int $result = 0;
            // getBlockSize at 15 and getDefaultBlockSize at 14 are separate operations with
            // different exception sets; both return an int written as an IDL long.
            $result = getBlockSize();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 16:
            try {
            int _blockSize = in.read_long();
            setBlockSize(_blockSize);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 17:
            try {
            boolean _isBigfile = in.read_boolean();
            setBigfile(_isBigfile);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 18:
            try {
            boolean $result = false;
            $result = isBigfile();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 19:
            try {
            java.lang.String $result = null;
            // Like case 14, this getter reports only the two vdb exceptions and returns a wide
            // string.
            $result = getDefaultTempTablespace();
            out = $rh.createReply();
            out.write_wstring($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 20:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem[] $result = null;
            $result = getAllDatafileItems();
            out = $rh.createReply();
            // The array is written by its sequence helper, which under the IDL sequence mapping
            // writes the element count followed by each VbogDatafileItem. An empty array goes out
            // as a count of zero.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogDatafileItemHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 21:
            try {
            // Arguments are read in declaration order: first the wide string, then the boolean.
            // Swapping the two reads would misalign the stream, because the client writes them in
            // that order.
            java.lang.String _selectTBS = in.read_wstring();
            boolean _addtlReuseValue = in.read_boolean();
            deleteDatafileItem(_selectTBS, _addtlReuseValue);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboDataSourceUpdateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
            }
            break;
        case 22:
            try {
            // A whole VbogDatafileItem struct is read by its helper in one step, field by field in
            // the struct's declared order.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem _fileInfoItem = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItemHelper.read(in);
            addDatafileItem(_fileInfoItem);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 23:
            try {
            // The index is read as a 32-bit IDL long here, while isDatafileNew at case 24 takes a
            // 16-bit short. Each read must match the width the client writes for that operation.
            int _index = in.read_long();
            oracle.sysman.vbo.vbog.VbogDatafile $result = null;
            $result = getDatafileAt(_index);
            out = $rh.createReply();
            // The result is a VbogDatafile object reference, written by its helper as a reference
            // the client can call through.
            oracle.sysman.vbo.vbog.VbogDatafileHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 24:
            try {
            // read_short consumes two bytes; a client that sent this index as a long would leave
            // unread bytes and misalign anything that follows.
            short _index = in.read_short();
            boolean $result = false;
            $result = isDatafileNew(_index);
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 25:
            try {
            // A size and its unit travel through separate operations: the size as an IDL long
            // (int) here, and the unit as an IDL short at case 27. A client that wants both makes
            // two requests.
            int $result = 0;
            $result = getInitSize();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 26:
            try {
            int _initSize = in.read_long();
            setInitSize(_initSize);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 27:
            try {
            short $result = 0;
            $result = getInitSizeUnit();
            out = $rh.createReply();
            // Unit values are Java shorts, sent with write_short as 16-bit IDL shorts.
            out.write_short($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 28:
            try {
            // The unit setter reads a short; cases 32, 44 and 53 follow the same short-unit
            // pattern for their own sizes.
            short _sizeUnit = in.read_short();
            setInitSizeUnit(_sizeUnit);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 29:
            try {
            int $result = 0;
            $result = getIncrement();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 30:
            try {
            // The increment size is an int read as an IDL long; its unit is set separately at case
            // 32 and a percentage at case 34.
            int _incrementSize = in.read_long();
            setIncrement(_incrementSize);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 31:
            try {
            short $result = 0;
            $result = getIncrementUnit();
            out = $rh.createReply();
            out.write_short($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 32:
            try {
            short _incrementUnit = in.read_short();
            setIncrementUnit(_incrementUnit);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 33:
            try {
            int $result = 0;
            $result = getIncrementPercent();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 34:
            try {
            // The percentage is passed through as an int with no range check in this dispatch
            // code; any limits are up to setIncrementPercent.
            int _incrementPercent = in.read_long();
            setIncrementPercent(_incrementPercent);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 35:
            try {
            int $result = 0;
            $result = getMinExtends();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 36:
            try {
            // Names such as setMinExtends and getMaxExtends are dispatched exactly as spelled in
            // the table; renaming a method means changing its key here too.
            int _minExtends = in.read_long();
            setMinExtends(_minExtends);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 37:
            try {
            int $result = 0;
            $result = getMaxExtends();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 38:
            try {
            int _maxExtends = in.read_long();
            setMaxExtends(_maxExtends);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 39:
            // No try block, because setAllDatafileReuse declares no user exceptions. The boolean
            // is read and the empty reply created directly, and any unchecked exception from the
            // call propagates out of _invoke.
            boolean _setAllReuse = in.read_boolean();
            setAllDatafileReuse(_setAllReuse);
            out = $rh.createReply();
            break;
        case 40:
            // This local is declared without braces, so its scope is the whole switch block.
            // Another unbraced case using the name _setAllExtension would not compile.
            java.lang.String _setAllExtension = in.read_wstring();
            setAllDatafileExtension(_setAllExtension);
            out = $rh.createReply();
            break;
        case 41:
            try {
            int $result = 0;
            $result = getMinExtentSize();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 42:
            try {
            int _minExtentSize = in.read_long();
            setMinExtentSize(_minExtentSize);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 43:
            try {
            short $result = 0;
            $result = getMinExtentSizeUnit();
            out = $rh.createReply();
            out.write_short($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 44:
            try {
            short _minExtentSizeUnit = in.read_short();
            setMinExtentSizeUnit(_minExtentSizeUnit);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 45:
            try {
            boolean $result = false;
            // isTablespaceOnline at 45 is a separate operation from isOnline at 2, with its own
            // table entry and case; both return a boolean.
            $result = isTablespaceOnline();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 46:
            try {
            boolean $result = false;
            $result = isLocal();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 47:
            try {
            boolean _isLocal = in.read_boolean();
            setLocal(_isLocal);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 48:
            try {
            int $result = 0;
            // The allocation setting is an int sent as an IDL long; the related uniform size and
            // unit are handled at cases 50 to 53.
            $result = getAllocation();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 49:
            try {
            int _allocation = in.read_long();
            setAllocation(_allocation);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 50:
            try {
            int $result = 0;
            $result = getUniAllocSize();
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 51:
            try {
            int _uniAllocSize = in.read_long();
            setUniAllocSize(_uniAllocSize);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 52:
            try {
            short $result = 0;
            $result = getUniAllocSizeUnit();
            out = $rh.createReply();
            out.write_short($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 53:
            try {
            short _uniAllocSizeUnit = in.read_short();
            setUniAllocSizeUnit(_uniAllocSizeUnit);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 54:
            try {
            boolean _useDefaultExtent = in.read_boolean();
            // The argument is a boolean read before the call; getUseDefaultExtentSize at case 55
            // returns the corresponding value.
            useDefaultExtentSize(_useDefaultExtent);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 55:
            try {
            boolean $result = false;
            $result = getUseDefaultExtentSize();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 56:
            try {
            boolean $result = false;
            $result = isLogging();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 57:
            try {
            boolean _isLogging = in.read_boolean();
            setLogging(_isLogging);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 58:
            try {
            boolean $result = false;
            $result = isAutoSegmentSpaceMgmt();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 59:
            try {
            boolean _isAutoSegmentSpaceMgmt = in.read_boolean();
            setAutoSegmentSpaceMgmt(_isAutoSegmentSpaceMgmt);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 60:
            // setTEMFlag declares no user exceptions, so it has no try block, and its unbraced
            // local _stat shares the switch-wide scope.
            boolean _stat = in.read_boolean();
            setTEMFlag(_stat);
            out = $rh.createReply();
            break;
        case 61:
            try {
            // Two arguments, read in order: first the int, then the boolean. setInReorg receives
            // them in that same order.
            int _dfNumInStatic = in.read_long();
            boolean _inReorg = in.read_boolean();
            setInReorg(_dfNumInStatic, _inReorg);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 62:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem[] $result = null;
            $result = getDfList();
            out = $rh.createReply();
            // Result arrays from getDfList, getSegList and getChunkList each have their own
            // sequence helper, and each must match the element type the client stub expects to
            // read.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMDatafileItemHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 63:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem[] $result = null;
            $result = getSegList();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMSegmentItemHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 64:
            try {
            int[][] $result = null;
            $result = getChunkList();
            out = $rh.createReply();
            // The two-dimensional int array is written by ArrayOfVbogChunkDataHelper, so the
            // client must read the reply with the same helper for the nesting to line up.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogChunkDataHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 65:
            try {
            // No arguments and no result, so the reply carries only the normal completion status.
            updateInReorgFlags();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 66:
            try {
            int[] $result = null;
            // The analysis flags are an int array while the in-reorg flags at case 67 are a
            // boolean array; each has its own helper and wire format.
            $result = getAnalysisFlags();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMAnalysisFlagsHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 67:
            try {
            boolean[] $result = null;
            $result = getInReorgFlags();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMReorgFlagsHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 68:
            try {
            java.lang.String $result = null;
            // Both VboInsufficientInitException and VboInitFailureException are declared here.
            // Neither is a subclass of the other in any way that affects these two catches, since
            // each one is caught by its exact type and written with its own helper.
            $result = getAnalysisReport();
            out = $rh.createReply();
            out.write_wstring($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboInitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
            }
            break;
        case 69:
            try {
            // updateAnalysisReport declares the same two exceptions as getAnalysisReport at case
            // 68 but returns nothing, so a normal reply has no body.
            updateAnalysisReport();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboInitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
            }
            break;
        // The braces give $result its own scope. Without them, this declaration would sit at
        // switch level and clash with the $result declared by other unbraced cases such as 73 and
        // 82. getDefaultTests declares no user exceptions, so there is no try block.
        case 70: {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests $result = null;
            $result = getDefaultTests();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTestsHelper.write(out, $result);
            break;
        }
        case 71:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests $result = null;
            $result = getCurrentTests();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTestsHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 72:
            try {
            // The VbogTEMPerformTests struct is read by the same helper that writes it in cases 70
            // and 71, so the setter and the getters use one wire layout.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests _perfTest = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTestsHelper.read(in);
            setCurrentTests(_perfTest);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 73: {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs $result = null;
            // getDefaultPrefs declares no user exceptions, unlike getCurrentPrefs at case 74,
            // which can report VboInsufficientInitException.
            $result = getDefaultPrefs();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefsHelper.write(out, $result);
            break;
        }
        case 74:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs $result = null;
            $result = getCurrentPrefs();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefsHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 75:
            try {
            // The prefs struct is read in full before setCurrentPrefs is called. If the helper
            // read fails, the call is never made.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs _prefs = oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefsHelper.read(in);
            setCurrentPrefs(_prefs);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 76:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps $result = null;
            $result = getWIPSteps();
            out = $rh.createReply();
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPStepsHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 77:
            try {
            // This local is inside the try block, so the short name flag does not collide with
            // unbraced locals elsewhere in the switch.
            boolean flag = in.read_boolean();
            setRefresh(flag);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 78:
            try {
            // doTEMAnalysis and cancelAnalysis (case 79) each take no arguments and return no
            // result; each sends an empty reply once the method returns.
            doTEMAnalysis();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 79:
            try {
            cancelAnalysis();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 80:
            try {
            boolean $result = false;
            // isSystemLocal reports failures through the two vdb exceptions, unlike isLocal at
            // case 46, which declares only VboInsufficientInitException.
            $result = isSystemLocal();
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 81:
            try {
            oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage[] $result = null;
            $result = getWIPMessages();
            out = $rh.createReply();
            // The WIP messages go out as a sequence of VbogTEMWIPMessage structs through their
            // array helper.
            oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMWIPMessageHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        // Braced for the same scoping reason as case 70; isOMFMode declares no user exceptions.
        case 82: {
            boolean $result = false;
            $result = isOMFMode();
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 83:
            // This local is declared without braces, so it lives in the scope of the whole switch.
            // Another unbraced case using the same name would not compile.
            boolean _isOMFMode = in.read_boolean();
            setOMFMode(_isOMFMode);
            out = $rh.createReply();
            break;
        case 84: {
            boolean $result = false;
            $result = isOSMMode();
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 85:
            boolean _isOSMMode = in.read_boolean();
            setOSMMode(_isOSMMode);
            out = $rh.createReply();
            break;
        case 86:
            // The diskgroup name arrives as a wide string and is passed straight to
            // setDefaultDiskgroup; getDefaultDiskgroup at case 87 returns a wide string in the
            // same way.
            java.lang.String _diskgroup = in.read_wstring();
            setDefaultDiskgroup(_diskgroup);
            out = $rh.createReply();
            break;
        case 87: {
            java.lang.String $result = null;
            $result = getDefaultDiskgroup();
            out = $rh.createReply();
            out.write_wstring($result);
            break;
        }
        case 88:
            try {
            java.lang.String $result = null;
            // getSQLText and getDefinitionText (case 89) each return a single wide string and
            // declare only VboInsufficientInitException.
            $result = getSQLText();
            out = $rh.createReply();
            out.write_wstring($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 89:
            try {
            java.lang.String $result = null;
            $result = getDefinitionText();
            out = $rh.createReply();
            out.write_wstring($result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 90: {
            java.lang.String $result = null;
            // getDBName and getDBUsername (case 91) declare no user exceptions, so they are braced
            // rather than wrapped in try.
            $result = getDBName();
            out = $rh.createReply();
            out.write_wstring($result);
            break;
        }
        case 91: {
            java.lang.String $result = null;
            $result = getDBUsername();
            out = $rh.createReply();
            out.write_wstring($result);
            break;
        }
        case 92:
            try {
            java.lang.String $result = null;
            $result = getDBVersion();
            out = $rh.createReply();
            out.write_wstring($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 93:
            try {
            // The version string is read before the call. The int that compareDBVersionTo returns
            // is sent unchanged as an IDL long, and it declares the same two vdb exceptions as
            // getDBVersion.
            java.lang.String _version = in.read_wstring();
            int $result = 0;
            $result = compareDBVersionTo(_version);
            out = $rh.createReply();
            out.write_long($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 94:
            try {
            // The product option name is a wide string, and the boolean answer comes from
            // getDBProductOption, which can report the two vdb exceptions.
            java.lang.String _productOption = in.read_wstring();
            boolean $result = false;
            $result = getDBProductOption(_productOption);
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 95:
            // The string list is read by stringSeqHelper as an IDL sequence: a count followed by
            // that many strings. setObjectList declares no user exceptions.
            java.lang.String[] _list = oracle.sysman.vbo.stringSeqHelper.read(in);
            setObjectList(_list);
            out = $rh.createReply();
            break;
        case 96: {
            boolean $result = false;
            $result = isBatchUpdateMode();
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 97:
            try {
            java.lang.String _query = in.read_wstring();
            java.lang.String[][] $result = null;
            // The query result is a two-dimensional String array written by
            // VdbStringResultSetHelper. Any SQL or connection failure inside executeQuery comes
            // back as one of the two vdb exceptions rather than a result.
            $result = executeQuery(_query);
            out = $rh.createReply();
            oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 98:
            try {
            // The query text is read first and the bind values second, matching the order of the
            // parameters to executeQueryWithBinds.
            java.lang.String _query = in.read_wstring();
            java.lang.String[] _binds = oracle.sysman.vdb.VdbParamListHelper.read(in);
            java.lang.String[][] $result = null;
            $result = executeQueryWithBinds(_query, _binds);
            out = $rh.createReply();
            oracle.sysman.vdb.VdbStringResultSetHelper.write(out, $result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 99:
            try {
            // doValidate takes nothing and returns nothing. Its only declared exception is
            // VboValidateException, which carries the validation failure back to the client.
            doValidate();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboValidateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboValidateExceptionHelper.write(out, ex);
            }
            break;
        case 100:
            try {
            // The option code is a 16-bit short, read with read_short before isOptionSupported is
            // called.
            short _option = in.read_short();
            boolean $result = false;
            $result = isOptionSupported(_option);
            out = $rh.createReply();
            out.write_boolean($result);
            }
            catch (oracle.sysman.vdb.VdbSQLException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbSQLExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vdb.VdbLostConnectionException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write(out, ex);
            }
            break;
        case 101: {
            int $result = 0;
            // userHasSYSDBAPrivilege returns an int rather than a boolean, so it is written as an
            // IDL long and the client reads an int.
            $result = userHasSYSDBAPrivilege();
            out = $rh.createReply();
            out.write_long($result);
            break;
        }
        case 102: {
            boolean $result = false;
            $result = hasAdditionalDbappsPrivs();
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 103:
            try {
            // Three in-arguments are read in order: two IDL longs and then a wide string. The
            // names are passed through unchanged as generateReport's first three parameters.
            int storyncs_8111_sel = in.read_long();
            int storyncs_8111_fmt = in.read_long();
            java.lang.String storyncs_8111_tabsp = in.read_wstring();
            // The fourth parameter is an out-parameter, so the server creates an empty IntHolder
            // (value 0) instead of reading anything from in. generateReport sets its value.
            org.omg.CORBA.IntHolder storyncs_8111_eflg = new org.omg.CORBA.IntHolder();
            java.lang.String $result = null;
            $result = generateReport(storyncs_8111_sel, storyncs_8111_fmt, storyncs_8111_tabsp, storyncs_8111_eflg);
            out = $rh.createReply();
            // The reply writes the return value first and then each out-parameter. For example, if
            // generateReport returns a report string and sets the holder to 3, the reply body is
            // that wide string followed by the long 3.
            out.write_wstring($result);
            out.write_long(storyncs_8111_eflg.value);
            }
            catch (oracle.sysman.vbo.VboInitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
            }
            break;
        case 104:
            // Two object references are read in order, the server first and the session second,
            // each by its own helper. setSession declares no user exceptions, so there is no try
            // block.
            oracle.sysman.vbo.VboServer server = oracle.sysman.vbo.VboServerHelper.read(in);
            oracle.sysman.vdb.VdbCORBASession session = oracle.sysman.vdb.VdbCORBASessionHelper.read(in);
            setSession(server, session);
            out = $rh.createReply();
            break;
        case 105:
            try {
            oracle.sysman.vdb.VdbCORBASession $result = null;
            // Returns a session reference. If none is available, the declared
            // SessionNotFoundException is sent back as an exception reply.
            $result = getCORBASession();
            out = $rh.createReply();
            oracle.sysman.vdb.VdbCORBASessionHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.SessionNotFoundException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.SessionNotFoundExceptionHelper.write(out, ex);
            }
            break;
        case 106:
            try {
            // The init flag is an int read as an IDL long; init can fail only with
            // VboInitFailureException as far as this dispatch catches.
            int _flag = in.read_long();
            init(_flag);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
            }
            break;
        case 107:
            try {
            reinit();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboInitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInitFailureExceptionHelper.write(out, ex);
            }
            break;
        case 108:
            try {
            boolean _dbCommit = in.read_boolean();
            // updateDataSource takes a boolean and can report three different vbo exceptions. Each
            // has its own catch and helper, so the client sees exactly which one was thrown.
            updateDataSource(_dbCommit);
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboValidateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboValidateExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboDataSourceUpdateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 109:
            try {
            // removeFromDataSource declares only VboDataSourceUpdateException.
            removeFromDataSource();
            out = $rh.createReply();
            }
            catch (oracle.sysman.vbo.VboDataSourceUpdateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write(out, ex);
            }
            break;
        case 110: {
            // The argument is a VboObject reference read by its helper, and sameBaseObject returns
            // a boolean. No user exceptions are declared, hence the braces without try.
            oracle.sysman.vbo.VboObject _obj = oracle.sysman.vbo.VboObjectHelper.read(in);
            boolean $result = false;
            $result = sameBaseObject(_obj);
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 111:
            // useSimpleDiff takes a boolean and declares no user exceptions; its local _simple
            // lives at switch scope.
            boolean _simple = in.read_boolean();
            useSimpleDiff(_simple);
            out = $rh.createReply();
            break;
        case 112: {
            byte[] $result = null;
            // The modifications are returned as a byte array, written by byteArrayHelper as a
            // counted octet sequence.
            $result = getObjectMods();
            out = $rh.createReply();
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
            break;
        }
        case 113:
            try {
            // applyDiffs reads a byte array and returns another, both through the same
            // byteArrayHelper, so the request and reply share one format.
            byte[] _diffs = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(in);
            byte[] $result = null;
            $result = applyDiffs(_diffs);
            out = $rh.createReply();
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(out, $result);
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 114:
            try {
            int _flag = in.read_long();
            // initialize mirrors init at case 106, taking one int flag, but reports failure
            // through the emSDK adminObj server InitFailureException instead of the vbo one.
            initialize(_flag);
            out = $rh.createReply();
            }
            catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, ex);
            }
            break;
        case 115:
            try {
            reinitialize();
            out = $rh.createReply();
            }
            catch (oracle.sysman.emSDK.adminObj.server.InitFailureException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write(out, ex);
            }
            break;
        case 116:
            // revert takes no arguments and declares no exceptions; the reply is created only
            // after it returns.
            revert();
            out = $rh.createReply();
            break;
        case 117:
            try {
            boolean _dbCommit = in.read_boolean();
            // commit reads one boolean like updateDataSource at case 108, but its three catches
            // use the emSDK adminObj server exception types and helpers.
            commit(_dbCommit);
            out = $rh.createReply();
            }
            catch (oracle.sysman.emSDK.adminObj.server.ValidateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, ex);
            }
            catch (oracle.sysman.emSDK.adminObj.server.InsufficientInitException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write(out, ex);
            }
            break;
        case 118:
            try {
            // remove declares only the emSDK DataSourceUpdateException, paralleling
            // removeFromDataSource at case 109.
            remove();
            out = $rh.createReply();
            }
            catch (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex) {
            out = $rh.createExceptionReply();
            oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write(out, ex);
            }
            break;
        case 119: {
            java.lang.String $result = null;
            // getRemoveWarning, isCreating and isModified (cases 119 to 121) declare no user
            // exceptions and are braced for their $result locals.
            $result = getRemoveWarning();
            out = $rh.createReply();
            out.write_wstring($result);
            break;
        }
        case 120: {
            boolean $result = false;
            $result = isCreating();
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 121: {
            boolean $result = false;
            $result = isModified();
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 122:
            // The unbraced local _name shares switch-wide scope, so no other unbraced case may
            // declare the same name.
            java.lang.String _name = in.read_wstring();
            setName(_name);
            out = $rh.createReply();
            break;
        case 123: {
            java.lang.String $result = null;
            $result = getName();
            out = $rh.createReply();
            out.write_wstring($result);
            break;
        }
        case 124: {
            // The argument is a ServerObject reference from the emSDK package, read by its own
            // helper; sameDataSourceObject returns a boolean.
            oracle.sysman.emSDK.adminObj.server.ServerObject _obj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read(in);
            boolean $result = false;
            $result = sameDataSourceObject(_obj);
            out = $rh.createReply();
            out.write_boolean($result);
            break;
        }
        case 125:
            // cleanUp has no arguments, result or declared exceptions. Its empty reply is created
            // only after the call returns.
            cleanUp();
            out = $rh.createReply();
            break;
        default:
            // Reached only if the table holds a number with no matching case. The table holds
            // exactly 0 to 125 and each has a case, so unknown names are stopped earlier at the
            // null check.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        // Returned to the ORB, which sends the normal or exception reply built by whichever case
        // ran.
        return out;
    }

    /**
     * CORBA repository IDs in the standard IDL:path:version form. The first entry is this
     * interface's own ID, and the ORB consults the whole list when checking whether the object
     * supports a requested type.
     */
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vbog/VbogTablespace:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    public String[] _ids() {
        // A clone is returned so that callers can change the array they receive without altering
        // the static list shared by every instance.
        return (String[]) __ids.clone();
    }

}
