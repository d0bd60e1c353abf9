/*
 * Serves remote calls on a datafile object by turning each incoming CORBA request into a call on
 * an abstract operation and marshalling the outcome back. The static table maps each operation
 * name to an index. _invoke looks the name up, reads the arguments from the request stream in
 * declared order and calls the matching method, which a concrete subclass provides. It then writes
 * either the return value and out values into a normal reply, or a declared exception into an
 * exception reply. Unknown names and undeclared exceptions leave _invoke as thrown exceptions
 * rather than as replies. The repository ID list reports which interface types the object answers
 * for, from the datafile interface down to the ServerObject base.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.stringSeqHelper;

/**
 * Generated from IDL interface "VbogDatafile".
 */

public abstract class _VbogDatafileImplBase
        extends org.omg.CORBA.portable.ObjectImpl
        implements oracle.sysman.vbo.vbog.VbogDatafile,
        org.omg.CORBA.portable.InvokeHandler
{

    /**
     * Takes no arguments and sets no state. Every operation the dispatch table names is left for a
     * subclass to implement, since this class only marshals requests to and from them.
     */
    public _VbogDatafileImplBase()
    {
    }

    /**
     * Maps each operation name to its dispatch index in _invoke.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    /**
     * Runs once when the class loads, so the table is complete before any request reaches _invoke.
     * Each name must be unique and its Integer must equal the case label that handles it in
     * _invoke. A second put under the same name would replace the first index, and a name added
     * here without a matching case falls to the default branch.
     */
    static
    {
        // Keys are compared exactly, case included, against the operation string the ORB passes to
        // _invoke, so a request named isarchivelogmode would find no entry.
        _methods.put( "isArchivelogMode", new java.lang.Integer( 0 ));
        _methods.put( "saveSelectiveState", new java.lang.Integer( 1 ));
        _methods.put( "getTablespace", new java.lang.Integer( 2 ));
        _methods.put( "setTablespace", new java.lang.Integer( 3 ));
        _methods.put( "isOnline", new java.lang.Integer( 4 ));
        _methods.put( "setOnline", new java.lang.Integer( 5 ));
        _methods.put( "getStatus", new java.lang.Integer( 6 ));
        _methods.put( "getSize", new java.lang.Integer( 7 ));
        _methods.put( "setSize", new java.lang.Integer( 8 ));
        _methods.put( "getSizeUnit", new java.lang.Integer( 9 ));
        _methods.put( "setSizeUnit", new java.lang.Integer( 10 ));
        _methods.put( "isReuse", new java.lang.Integer( 11 ));
        _methods.put( "setReuse", new java.lang.Integer( 12 ));
        _methods.put( "isAutoExtend", new java.lang.Integer( 13 ));
        _methods.put( "setAutoExtend", new java.lang.Integer( 14 ));
        _methods.put( "getIncrement", new java.lang.Integer( 15 ));
        _methods.put( "setIncrement", new java.lang.Integer( 16 ));
        _methods.put( "getIncrementUnit", new java.lang.Integer( 17 ));
        _methods.put( "setIncrementUnit", new java.lang.Integer( 18 ));
        _methods.put( "getMaxSize", new java.lang.Integer( 19 ));
        _methods.put( "setMaxSize", new java.lang.Integer( 20 ));
        _methods.put( "getMaxSizeUnit", new java.lang.Integer( 21 ));
        _methods.put( "setMaxSizeUnit", new java.lang.Integer( 22 ));
        _methods.put( "validateFromClientSide", new java.lang.Integer( 23 ));
        _methods.put( "initStatusFromDataSource", new java.lang.Integer( 24 ));
        _methods.put( "isOMFMode", new java.lang.Integer( 25 ));
        _methods.put( "setOMFMode", new java.lang.Integer( 26 ));
        _methods.put( "isOSMMode", new java.lang.Integer( 27 ));
        _methods.put( "setOSMMode", new java.lang.Integer( 28 ));
        _methods.put( "getDiskgroup", new java.lang.Integer( 29 ));
        _methods.put( "setDiskgroup", new java.lang.Integer( 30 ));
        _methods.put( "getTemplate", new java.lang.Integer( 31 ));
        _methods.put( "setTemplate", new java.lang.Integer( 32 ));
        _methods.put( "getAlias", new java.lang.Integer( 33 ));
        _methods.put( "setAlias", new java.lang.Integer( 34 ));
        _methods.put( "getSQLText", new java.lang.Integer( 35 ));
        _methods.put( "getDefinitionText", new java.lang.Integer( 36 ));
        _methods.put( "getDBName", new java.lang.Integer( 37 ));
        _methods.put( "getDBUsername", new java.lang.Integer( 38 ));
        _methods.put( "getDBVersion", new java.lang.Integer( 39 ));
        _methods.put( "compareDBVersionTo", new java.lang.Integer( 40 ));
        _methods.put( "getDBProductOption", new java.lang.Integer( 41 ));
        _methods.put( "setObjectList", new java.lang.Integer( 42 ));
        _methods.put( "isBatchUpdateMode", new java.lang.Integer( 43 ));
        _methods.put( "executeQuery", new java.lang.Integer( 44 ));
        _methods.put( "executeQueryWithBinds", new java.lang.Integer( 45 ));
        _methods.put( "doValidate", new java.lang.Integer( 46 ));
        _methods.put( "isOptionSupported", new java.lang.Integer( 47 ));
        _methods.put( "userHasSYSDBAPrivilege", new java.lang.Integer( 48 ));
        _methods.put( "hasAdditionalDbappsPrivs", new java.lang.Integer( 49 ));
        _methods.put( "generateReport", new java.lang.Integer( 50 ));
        _methods.put( "setSession", new java.lang.Integer( 51 ));
        _methods.put( "getCORBASession", new java.lang.Integer( 52 ));
        _methods.put( "init", new java.lang.Integer( 53 ));
        _methods.put( "reinit", new java.lang.Integer( 54 ));
        _methods.put( "updateDataSource", new java.lang.Integer( 55 ));
        _methods.put( "removeFromDataSource", new java.lang.Integer( 56 ));
        _methods.put( "sameBaseObject", new java.lang.Integer( 57 ));
        _methods.put( "useSimpleDiff", new java.lang.Integer( 58 ));
        _methods.put( "getObjectMods", new java.lang.Integer( 59 ));
        _methods.put( "applyDiffs", new java.lang.Integer( 60 ));
        _methods.put( "initialize", new java.lang.Integer( 61 ));
        _methods.put( "reinitialize", new java.lang.Integer( 62 ));
        _methods.put( "revert", new java.lang.Integer( 63 ));
        _methods.put( "commit", new java.lang.Integer( 64 ));
        _methods.put( "remove", new java.lang.Integer( 65 ));
        _methods.put( "getRemoveWarning", new java.lang.Integer( 66 ));
        _methods.put( "isCreating", new java.lang.Integer( 67 ));
        _methods.put( "isModified", new java.lang.Integer( 68 ));
        _methods.put( "setName", new java.lang.Integer( 69 ));
        _methods.put( "getName", new java.lang.Integer( 70 ));
        _methods.put( "sameDataSourceObject", new java.lang.Integer( 71 ));
        // Last entry, index 72. The table then holds 73 names, one for each case label 0 through
        // 72 in the switch below.
        _methods.put( "cleanUp", new java.lang.Integer( 72 ));
    }

    /**
     * Invokes a method on this object on behalf of a client.
     */
    public org.omg.CORBA.portable.OutputStream _invoke( String method, org.omg.CORBA.portable.InputStream s, org.omg.CORBA.portable.ResponseHandler rh )
    {
        // Every case shown assigns this from createReply or createExceptionReply before breaking,
        // so the stream returned at the end is the one filled for this request.
        org.omg.CORBA.portable.OutputStream out = null;
        // The cast is needed because the raw Hashtable returns Object. A name not present in the
        // table yields null here.
        java.lang.Integer __method = (java.lang.Integer)_methods.get( method );
        if( __method == null )
        {
            // An unknown operation name is reported as the BAD_OPERATION system exception with
            // minor code 0. It is thrown before any argument is read or any method is called.
            throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        }

        // Each case follows one pattern: read the in arguments from s in the order the operation
        // declares them, call the method, then create the reply and write the return value and any
        // out values in order. The reply is created only after the call returns. When a declared
        // exception is thrown, the catch creates an exception reply instead, so at most one of the
        // two is created per request.
        switch ( __method.intValue() )
{
            // Operations with no declared exceptions, such as this one, have no try block.
            // Anything the method throws leaves _invoke directly, with no reply created here.
            case 0: /* isArchivelogMode */
                {
{
                    boolean _arg_result$_ = isArchivelogMode();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                // This break after the closing braces ends the case. Without it, control would
                // fall into case 1 and try to read an int argument that this request never
                // carried.
                break;

            case 1: /* saveSelectiveState */
                {
{
                    // An IDL long maps to Java int, so read_long consumes one 32-bit value. The
                    // client must have written exactly this one value for the call.
                    int state = s.read_long();
                    
                    saveSelectiveState(state);
                    out = rh.createReply();
// Here the break sits inside the inner braces. It still exits the whole switch, so placing it
// inside or outside the braces makes no difference to control flow.
break;
}
}

            case 2: /* getTablespace */
                {
java.lang.String result = null;
{
                    // Only VboInsufficientInitException is caught. It is marshalled with its
                    // Helper so the client sees the typed exception, while any other exception
                    // from getTablespace propagates out of _invoke.
                    try
{
                        java.lang.String _arg_result$_ = getTablespace();
                        out = rh.createReply();
                        // A wide string is written, so the client side must read a wstring at this
                        // point of the reply.
                        out.write_wstring(_arg_result$_);
// Breaking from inside the try exits the switch at once. The catch below is reached only if
// getTablespace threw before createReply was called.
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        // No normal reply was created for this request, because the exception came
                        // before createReply. Only this exception reply stream exists for it.
                        out = rh.createExceptionReply();
                        // The Helper writes the exception's repository ID and fields, so the
                        // client can rebuild the same typed exception from the stream.
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 3: /* setTablespace */
                {
{
                    // The argument is read before the try. An error raised while reading is
                    // therefore not handled by this case's catch and leaves _invoke.
                    java.lang.String tablespace = s.read_wstring();
                    
                    try
{
                        setTablespace(tablespace);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            // Online state, reuse and auto-extend are boolean properties. Their getters write a
            // boolean, their setters read one, and both catch only VboInsufficientInitException.
            case 4: /* isOnline */
                {
{
                    try
{
                        boolean _arg_result$_ = isOnline();
                        out = rh.createReply();
                        out.write_boolean(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 5: /* setOnline */
                {
{
                    boolean online = s.read_boolean();
                    
                    try
{
                        setOnline(online);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            // The status is a Java int written as a 32-bit IDL long. What each number means is
            // decided by the implementation, not by this dispatcher.
            case 6: /* getStatus */
                {
{
                    try
{
                        int _arg_result$_ = getStatus();
                        out = rh.createReply();
                        out.write_long(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 7: /* getSize */
                {
{
                    try
{
                        int _arg_result$_ = getSize();
                        out = rh.createReply();
                        out.write_long(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            // Value setters for size, increment and max size declare two exceptions, so two catch
            // blocks follow. Whichever one the method throws is written with its own Helper, and
            // the client tells them apart by repository ID.
            case 8: /* setSize */
                {
{
                    int size = s.read_long();
                    
                    try
{
                        // If setSize throws VboValidateException, no normal reply is created, and
                        // the client receives that exception instead of a void return.
                        setSize(size);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        // Same shape as the insufficient-init branch but with the validation
                        // exception's Helper. A Helper that did not match the caught type would
                        // send the client a different exception ID.
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            case 9: /* getSizeUnit */
                {
{
                    try
{
                        // An IDL short maps to Java short and is written as 16 bits. Units travel
                        // as raw short codes whose meaning lies with the implementation.
                        short _arg_result$_ = getSizeUnit();
                        out = rh.createReply();
                        out.write_short(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 10: /* setSizeUnit */
                {
{
                    // The unit setters for size, increment and max size all read one short and
                    // catch both the insufficient-init and the validation exception. The unit
                    // getters catch only the former.
                    short sizeUnit = s.read_short();
                    
                    try
{
                        setSizeUnit(sizeUnit);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            case 11: /* isReuse */
                {
{
                    try
{
                        boolean _arg_result$_ = isReuse();
                        out = rh.createReply();
                        out.write_boolean(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 12: /* setReuse */
                {
{
                    boolean reuse = s.read_boolean();
                    
                    try
{
                        setReuse(reuse);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 13: /* isAutoExtend */
                {
{
                    try
{
                        boolean _arg_result$_ = isAutoExtend();
                        out = rh.createReply();
                        out.write_boolean(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 14: /* setAutoExtend */
                {
{
                    boolean autoExtend = s.read_boolean();
                    
                    try
{
                        setAutoExtend(autoExtend);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            // The increment and max size getters mirror getSize: no arguments, an int reply and
            // only VboInsufficientInitException handled.
            case 15: /* getIncrement */
                {
{
                    try
{
                        int _arg_result$_ = getIncrement();
                        out = rh.createReply();
                        out.write_long(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 16: /* setIncrement */
                {
{
                    int increment = s.read_long();
                    
                    try
{
                        setIncrement(increment);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            case 17: /* getIncrementUnit */
                {
{
                    try
{
                        short _arg_result$_ = getIncrementUnit();
                        out = rh.createReply();
                        out.write_short(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 18: /* setIncrementUnit */
                {
{
                    short incrementUnit = s.read_short();
                    
                    try
{
                        setIncrementUnit(incrementUnit);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            case 19: /* getMaxSize */
                {
{
                    try
{
                        int _arg_result$_ = getMaxSize();
                        out = rh.createReply();
                        out.write_long(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 20: /* setMaxSize */
                {
{
                    int maxSize = s.read_long();
                    
                    try
{
                        setMaxSize(maxSize);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            case 21: /* getMaxSizeUnit */
                {
{
                    try
{
                        short _arg_result$_ = getMaxSizeUnit();
                        out = rh.createReply();
                        out.write_short(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 22: /* setMaxSizeUnit */
                {
{
                    short maxSizeUnit = s.read_short();
                    
                    try
{
                        setMaxSizeUnit(maxSizeUnit);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            // Takes no arguments and returns nothing. A successful call yields an empty normal
            // reply, while a validation failure goes back as a VboValidateException reply.
            case 23: /* validateFromClientSide */
                {
{
                    try
{
                        validateFromClientSide();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            // Catches VboInitFailureException, as do generateReport, init and reinit. An
            // insufficient-init exception is not caught here and would leave _invoke.
            case 24: /* initStatusFromDataSource */
                {
{
                    try
{
                        initStatusFromDataSource();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInitFailureException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, ex );
break;
}
}
}

            // The OMF and OSM flags declare no exceptions, so their getters and setters run
            // without try blocks. Each getter breaks after the braces and each setter inside them.
            case 25: /* isOMFMode */
                {
{
                    boolean _arg_result$_ = isOMFMode();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                break;

            case 26: /* setOMFMode */
                {
{
                    boolean omf = s.read_boolean();
                    
                    setOMFMode(omf);
                    out = rh.createReply();
break;
}
}

            case 27: /* isOSMMode */
                {
{
                    boolean _arg_result$_ = isOSMMode();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                break;

            case 28: /* setOSMMode */
                {
{
                    boolean osm = s.read_boolean();
                    
                    setOSMMode(osm);
                    out = rh.createReply();
break;
}
}

            // Diskgroup, template and alias are string properties. Getters write a wstring reply,
            // setters read one wstring, and both catch only VboInsufficientInitException.
            case 29: /* getDiskgroup */
                {
java.lang.String result = null;
{
                    try
{
                        java.lang.String _arg_result$_ = getDiskgroup();
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 30: /* setDiskgroup */
                {
{
                    java.lang.String diskgroup = s.read_wstring();
                    
                    try
{
                        setDiskgroup(diskgroup);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 31: /* getTemplate */
                {
java.lang.String result = null;
{
                    try
{
                        java.lang.String _arg_result$_ = getTemplate();
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 32: /* setTemplate */
                {
{
                    java.lang.String template = s.read_wstring();
                    
                    try
{
                        setTemplate(template);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 33: /* getAlias */
                {
java.lang.String result = null;
{
                    try
{
                        java.lang.String _arg_result$_ = getAlias();
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 34: /* setAlias */
                {
{
                    java.lang.String alias = s.read_wstring();
                    
                    try
{
                        setAlias(alias);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            // getSQLText and getDefinitionText take no arguments and return text as a wstring.
            // Only VboInsufficientInitException is passed back as a typed error.
            case 35: /* getSQLText */
                {
java.lang.String result = null;
{
                    try
{
                        java.lang.String _arg_result$_ = getSQLText();
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 36: /* getDefinitionText */
                {
java.lang.String result = null;
{
                    try
{
                        java.lang.String _arg_result$_ = getDefinitionText();
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            // getDBName and getDBUsername declare no exceptions. Any exception from them leaves
            // _invoke without being turned into a reply here.
            case 37: /* getDBName */
                {
java.lang.String result = null;
{
                    java.lang.String _arg_result$_ = getDBName();
                    out = rh.createReply();
                    out.write_wstring(_arg_result$_);
}
                }
                break;

            case 38: /* getDBUsername */
                {
java.lang.String result = null;
{
                    java.lang.String _arg_result$_ = getDBUsername();
                    out = rh.createReply();
                    out.write_wstring(_arg_result$_);
}
                }
                break;

            // Database calls such as this one declare two vdb exceptions. Each is caught and
            // marshalled with its own Helper, so the client can tell the SQL error apart from the
            // lost connection.
            case 39: /* getDBVersion */
                {
java.lang.String result = null;
{
                    try
{
                        java.lang.String _arg_result$_ = getDBVersion();
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
break;
}
                    catch( oracle.sysman.vdb.VdbSQLException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vdb.VdbLostConnectionException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( out, ex );
break;
}
}
}

            case 40: /* compareDBVersionTo */
                {
{
                    // Reads the version string to compare against and replies with an int. The
                    // sign or value convention of that int comes from compareDBVersionTo and is
                    // passed through unchanged.
                    java.lang.String version = s.read_wstring();
                    
                    try
{
                        int _arg_result$_ = compareDBVersionTo(version);
                        out = rh.createReply();
                        out.write_long(_arg_result$_);
break;
}
                    catch( oracle.sysman.vdb.VdbSQLException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vdb.VdbLostConnectionException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( out, ex );
break;
}
}
}

            case 41: /* getDBProductOption */
                {
{
                    // Reads one option name as a wstring and replies with a boolean. It handles
                    // the same two vdb exceptions as the other database calls.
                    java.lang.String option = s.read_wstring();
                    
                    try
{
                        boolean _arg_result$_ = getDBProductOption(option);
                        out = rh.createReply();
                        out.write_boolean(_arg_result$_);
break;
}
                    catch( oracle.sysman.vdb.VdbSQLException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vdb.VdbLostConnectionException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( out, ex );
break;
}
}
}

            case 42: /* setObjectList */
                {
{
                    // The name array is read with the sequence helper imported at the top, which
                    // reads an element count and then each string, and hands the method a Java
                    // String array.
                    java.lang.String[] names = stringSeqHelper.read( s );
                    
                    setObjectList(names);
                    out = rh.createReply();
break;
}
}

            case 43: /* isBatchUpdateMode */
                {
{
                    boolean _arg_result$_ = isBatchUpdateMode();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                break;

            case 44: /* executeQuery */
                {
{
                    java.lang.String query = s.read_wstring();
                    
                    java.lang.String[][] result = (java.lang.String[][]) null;
                    try
{
                        // The query result is a two-dimensional String array written through
                        // VdbStringResultSetHelper. The client must decode it with the matching
                        // result set type.
                        java.lang.String[][] _arg_result$_ = executeQuery(query);
                        out = rh.createReply();
                        oracle.sysman.vdb.VdbStringResultSetHelper.write( out, _arg_result$_);
break;
}
                    catch( oracle.sysman.vdb.VdbSQLException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vdb.VdbLostConnectionException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( out, ex );
break;
}
}
}

            case 45: /* executeQueryWithBinds */
                {
{
                    java.lang.String query = s.read_wstring();
                    
                    // The query text is read before the bind list. This order must match how the
                    // client wrote them, since the stream carries no field names, only values in
                    // sequence.
                    java.lang.String[] params = oracle.sysman.vdb.VdbParamListHelper.read( s );
                    
                    java.lang.String[][] result = (java.lang.String[][]) null;
                    try
{
                        java.lang.String[][] _arg_result$_ = executeQueryWithBinds(query, params);
                        out = rh.createReply();
                        oracle.sysman.vdb.VdbStringResultSetHelper.write( out, _arg_result$_);
break;
}
                    catch( oracle.sysman.vdb.VdbSQLException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vdb.VdbLostConnectionException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( out, ex );
break;
}
}
}

            // Takes nothing and returns nothing. Only a validation failure is sent back as a typed
            // exception.
            case 46: /* doValidate */
                {
{
                    try
{
                        doValidate();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
}
}

            case 47: /* isOptionSupported */
                {
{
                    // The option is identified by a short code, unlike getDBProductOption, which
                    // reads a string name. The reply is a boolean, and the same two vdb exceptions
                    // are handled.
                    short optionId = s.read_short();
                    
                    try
{
                        boolean _arg_result$_ = isOptionSupported(optionId);
                        out = rh.createReply();
                        out.write_boolean(_arg_result$_);
break;
}
                    catch( oracle.sysman.vdb.VdbSQLException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vdb.VdbLostConnectionException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vdb.VdbLostConnectionExceptionHelper.write( out, ex );
break;
}
}
}

            case 48: /* userHasSYSDBAPrivilege */
                {
{
                    // Returns an int rather than a boolean, written as an IDL long, with no
                    // declared exceptions. The value is passed through exactly as the method
                    // returned it.
                    int _arg_result$_ = userHasSYSDBAPrivilege();
                    out = rh.createReply();
                    out.write_long(_arg_result$_);
}
                }
                break;

            case 49: /* hasAdditionalDbappsPrivs */
                {
{
                    // Unlike the privilege check above, this one replies with a boolean. It also
                    // declares no exceptions.
                    boolean _arg_result$_ = hasAdditionalDbappsPrivs();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                break;

            case 50: /* generateReport */
                {
{
                    // generateReport takes three in arguments, read in order as two longs and then
                    // a wstring. Reading them in any other order would misread the bytes of the
                    // request.
                    int number1 = s.read_long();
                    
                    int number2 = s.read_long();
                    
                    java.lang.String text = s.read_wstring();
                    
                    // out parameter, written back after the result
                    org.omg.CORBA.IntHolder holder = new org.omg.CORBA.IntHolder();
                    
                    java.lang.String result = null;
                    try
{
                        // The holder is passed in so the method can set holder.value as an out
                        // result alongside the returned string.
                        java.lang.String _arg_result$_ = generateReport(number1, number2, text, holder);
                        out = rh.createReply();
                        out.write_wstring(_arg_result$_);
                        // The out value follows the return string in the reply. The holder starts
                        // at 0 from its no-argument constructor, so 0 is sent if generateReport
                        // never sets it.
                        out.write_long(holder.value);
break;
}
                    catch( oracle.sysman.vbo.VboInitFailureException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, ex );
break;
}
}
}

            case 51: /* setSession */
                {
{
                    // Both arguments are object references, read in the order server then session.
                    // Each Helper yields a reference of its own interface type.
                    oracle.sysman.vbo.VboServer server = oracle.sysman.vbo.VboServerHelper.read( s );
                    
                    oracle.sysman.vdb.VdbCORBASession session = oracle.sysman.vdb.VdbCORBASessionHelper.read( s );
                    
                    setSession(server, session);
                    out = rh.createReply();
break;
}
}

            case 52: /* getCORBASession */
                {
oracle.sysman.vdb.VdbCORBASession result = null;
{
                    try
{
                        oracle.sysman.vdb.VdbCORBASession _arg_result$_ = getCORBASession();
                        out = rh.createReply();
                        // The session reference is written back with its Helper. If the method
                        // throws SessionNotFoundException, that goes back as an exception reply
                        // instead.
                        oracle.sysman.vdb.VdbCORBASessionHelper.write( out, _arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.SessionNotFoundException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.SessionNotFoundExceptionHelper.write( out, ex );
break;
}
}
}

            case 53: /* init */
                {
{
                    // The mask is read as a 32-bit int and passed on unchanged. How its bits are
                    // used is decided by init, not here.
                    int mask = s.read_long();
                    
                    try
{
                        init(mask);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInitFailureException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, ex );
break;
}
}
}

            case 54: /* reinit */
                {
{
                    try
{
                        reinit();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboInitFailureException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, ex );
break;
}
}
}

            case 55: /* updateDataSource */
                {
{
                    // Reads one boolean and then handles three declared exceptions, each with its
                    // own catch and Helper, so the client receives whichever was thrown under its
                    // own type.
                    boolean flag = s.read_boolean();
                    
                    try
{
                        updateDataSource(flag);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboValidateExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboDataSourceUpdateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 56: /* removeFromDataSource */
                {
{
                    try
{
                        // Only VboDataSourceUpdateException is handled. A successful removal
                        // yields an empty normal reply.
                        removeFromDataSource();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.vbo.VboDataSourceUpdateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.write( out, ex );
break;
}
}
}

            case 57: /* sameBaseObject */
                {
{
                    // Reads another object's reference and replies with whether it matches this
                    // one. The comparison is done entirely by sameBaseObject.
                    oracle.sysman.vbo.VboObject obj = oracle.sysman.vbo.VboObjectHelper.read( s );
                    
                    boolean _arg_result$_ = sameBaseObject(obj);
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
break;
}
}

            case 58: /* useSimpleDiff */
                {
{
                    boolean simple = s.read_boolean();
                    
                    useSimpleDiff(simple);
                    out = rh.createReply();
break;
}
}

            case 59: /* getObjectMods */
                {
byte[] result = null;
{
                    // The bytes are written as an octet sequence through byteArrayHelper and pass
                    // through untouched. No exceptions are declared.
                    byte[] _arg_result$_ = getObjectMods();
                    out = rh.createReply();
                    oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write( out, _arg_result$_);
}
                }
                break;

            case 60: /* applyDiffs */
                {
{
                    // The diff bytes are read with the same helper that getObjectMods uses for
                    // writing, and the bytes applyDiffs returns are sent back the same way.
                    byte[] diffs = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read( s );
                    
                    byte[] result = null;
                    try
{
                        byte[] _arg_result$_ = applyDiffs(diffs);
                        out = rh.createReply();
                        oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write( out, _arg_result$_);
break;
}
                    catch( oracle.sysman.vbo.VboInsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.vbo.VboInsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 61: /* initialize */
                {
{
                    // initialize and reinitialize mirror init and reinit but report failure with
                    // the adminObj server InitFailureException instead of the vbo one. The Helper
                    // used must match the type caught.
                    int mask = s.read_long();
                    
                    try
{
                        initialize(mask);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.emSDK.adminObj.server.InitFailureException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( out, ex );
break;
}
}
}

            case 62: /* reinitialize */
                {
{
                    try
{
                        reinitialize();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.emSDK.adminObj.server.InitFailureException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( out, ex );
break;
}
}
}

            case 63: /* revert */
                {
{
                    // revert takes nothing and declares nothing. It ends with an empty normal
                    // reply unless it throws, in which case the exception leaves _invoke.
                    revert();
                    out = rh.createReply();
break;
}
}

            case 64: /* commit */
                {
{
                    // commit reads one boolean and catches three adminObj server exceptions, in
                    // parallel with updateDataSource, which reads a boolean and catches the three
                    // vbo exceptions of the same kinds.
                    boolean flag = s.read_boolean();
                    
                    try
{
                        commit(flag);
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.emSDK.adminObj.server.ValidateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write( out, ex );
break;
}
                    catch( oracle.sysman.emSDK.adminObj.server.InsufficientInitException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.write( out, ex );
break;
}
}
}

            case 65: /* remove */
                {
{
                    try
{
                        // Only the adminObj server DataSourceUpdateException is turned into an
                        // exception reply here.
                        remove();
                        out = rh.createReply();
break;
}
                    catch( oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException ex )
{
                        out = rh.createExceptionReply();
                        oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.write( out, ex );
break;
}
}
}

            case 66: /* getRemoveWarning */
                {
java.lang.String result = null;
{
                    // Returns the warning text as a wstring with no declared exceptions. The text
                    // comes entirely from getRemoveWarning.
                    java.lang.String _arg_result$_ = getRemoveWarning();
                    out = rh.createReply();
                    out.write_wstring(_arg_result$_);
}
                }
                break;

            case 67: /* isCreating */
                {
{
                    // isCreating and isModified report the object's state as booleans and declare
                    // no exceptions.
                    boolean _arg_result$_ = isCreating();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                break;

            case 68: /* isModified */
                {
{
                    boolean _arg_result$_ = isModified();
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
}
                }
                break;

            case 69: /* setName */
                {
{
                    // setName reads one wstring and declares no exceptions. getName below returns
                    // a wstring the same way.
                    java.lang.String name = s.read_wstring();
                    
                    setName(name);
                    out = rh.createReply();
break;
}
}

            case 70: /* getName */
                {
java.lang.String result = null;
{
                    java.lang.String _arg_result$_ = getName();
                    out = rh.createReply();
                    out.write_wstring(_arg_result$_);
}
                }
                break;

            case 71: /* sameDataSourceObject */
                {
{
                    // The argument is read as a ServerObject reference, the base type listed last
                    // in __ids, rather than as a VboObject as in sameBaseObject.
                    oracle.sysman.emSDK.adminObj.server.ServerObject obj = oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.read( s );
                    
                    boolean _arg_result$_ = sameDataSourceObject(obj);
                    out = rh.createReply();
                    out.write_boolean(_arg_result$_);
break;
}
}

            case 72: /* cleanUp */
                {
{
                    // cleanUp holds the last index, 72. It takes nothing, declares nothing and
                    // replies with an empty body.
                    cleanUp();
                    out = rh.createReply();
break;
}
}

            // With 73 table entries mapped to cases 0 through 72, this branch is reached only if
            // an index is added to _methods without a matching case. It answers with the same
            // BAD_OPERATION as an unknown name.
            default:
                throw new org.omg.CORBA.BAD_OPERATION( 0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE );
        } // switch
        // Returns the normal or exception reply stream the chosen case filled in, as the
        // InvokeHandler contract expects.
        return out;
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
			"IDL:oracle/sysman/vbo/vbog/VbogDatafile:1.0", 
			"IDL:oracle/sysman/vbo/VboDBObject:1.0", 
			"IDL:oracle/sysman/vbo/VboObject:1.0", 
			"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy of the ID array so callers cannot change the shared static list. The first ID
     * names the datafile interface, and the others are the further types this object reports,
     * ending at ServerObject.
     */
    public String[] _ids()
    { return (String[])__ids.clone(); }
}
