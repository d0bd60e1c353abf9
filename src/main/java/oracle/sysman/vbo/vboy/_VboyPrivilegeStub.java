/*
 * Client-side CORBA stub that turns each call on this object into a synchronous remote request and
 * hands back the server's reply as ordinary Java values or exceptions. Every method follows the
 * same path: it opens a request named after the operation, writes its arguments in declaration
 * order, calls _invoke, and reads the result from the reply stream. When the server raises a user
 * exception, the reply's repository id is matched against the exceptions the method declares and
 * rebuilt as that typed exception. Any other id becomes MARSHAL, and a remarshal request re-runs
 * the same method. The only state is the delegate inherited from ObjectImpl, which the ORB sets on
 * creation and readObject sets after Java deserialization.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfStringHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyChangedGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.ArrayOfVboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyChangedGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItem;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyGranteeItemHelper;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryException;
import oracle.sysman.vbo.vboy.VboyPrivilegePackage.VboyUnnecessaryExceptionHelper;
import oracle.sysman.vdb.VdbCORBASession;

/**
 * All remote plumbing comes from ObjectImpl: _request, _invoke and _releaseReply go through the
 * inherited delegate, so a stub whose delegate was never set cannot make any call. The class adds
 * no instance fields; __ids is its only field, and it is static.
 */
public class _VboyPrivilegeStub extends org.omg.CORBA.portable.ObjectImpl implements VboyPrivilege
{
    /**
     * Sends a request with no arguments and decodes the reply as a string sequence through
     * ArrayOfStringHelper. VboInitFailureException is the only user exception rebuilt as a typed
     * exception here.
     */
    public java.lang.String[] getAllUsersInDB() throws oracle.sysman.vbo.VboInitFailureException
    {
        // Declared outside the try so the catch blocks can replace it and the finally block can
        // release it. It stays null when no reply stream was obtained, for example when _invoke
        // throws a CORBA system exception, which is not caught here and leaves the method
        // unchanged.
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            // The true flag asks for a response, which makes this a two-way call. The operation
            // name must match the server's operation exactly, because the server dispatches on
            // this string. Any arguments have to be written to __os after this call and before
            // _invoke.
            org.omg.CORBA.portable.OutputStream __os = _request("getAllUsersInDB", true);
            // _invoke blocks until the reply arrives. A normal reply returns a stream positioned
            // at the return value. A user exception raised by the server arrives as
            // ApplicationException, and a request the ORB wants resent arrives as
            // RemarshalException.
            __is = _invoke(__os);
            // The result is decoded before the return completes, so the finally block releases the
            // reply stream only after the helper has finished reading it.
            return ArrayOfStringHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            // Points __is at the exception's reply stream so the helper below can decode the
            // exception body, and so the finally block releases this reply rather than nothing.
            __is = __ex.getInputStream();
            // The id is the repository id of the exception the server raised, for example the
            // VboInitFailureException id tested on the next line.
            java.lang.String __id = __ex.getId();
            // The match is an exact string comparison that includes the ":1.0" version suffix. An
            // id differing in any character, version included, falls through to MARSHAL with that
            // id as its message.
            if(__id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            // RemarshalException means the ORB requires the request to be sent again. The
            // recursive call builds a fresh request and returns whatever that attempt returns.
            // This frame's finally still runs afterwards with __is null.
            return getAllUsersInDB();
        }
        finally
        {
            // Runs on every exit path: normal return, thrown exception and after the remarshal
            // retry returns.
            _releaseReply(__is);
        }
    }

    /**
     * Same shape as getAllUsersInDB; only the operation name differs, and the reply is again a
     * string sequence decoded by ArrayOfStringHelper.
     */
    public java.lang.String[] getAllRolesInDB() throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getAllRolesInDB", true);
            __is = _invoke(__os);
            return ArrayOfStringHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            // The retry result is returned directly, so the caller cannot tell whether the first
            // attempt or a resent request produced the array.
            return getAllRolesInDB();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Decodes the reply into VboyGranteeItem objects through ArrayOfVboyGranteeItemHelper. Unlike
     * the two database listing methods, the declared exception is VboInsufficientInitException.
     */
    public VboyGranteeItem[] getAllUsersGranted() throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getAllUsersGranted", true);
            __is = _invoke(__os);
            // The array helper reads the sequence length first and then that many items, so the
            // element count comes from the server's reply and not from any local state.
            return ArrayOfVboyGranteeItemHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            // This id names VboInsufficientInitException; VboInitFailureException raised here
            // would not match and would surface as MARSHAL.
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getAllUsersGranted();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Mirror of getAllUsersGranted for roles: same helper, same single declared exception,
     * different operation name.
     */
    public VboyGranteeItem[] getAllRolesGranted() throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getAllRolesGranted", true);
            __is = _invoke(__os);
            return ArrayOfVboyGranteeItemHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getAllRolesGranted();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends one VboyGranteeItem and expects no return value, so a normal reply carries nothing to
     * read. Two user exceptions are recognised, tested in the order written; the
     * VboyUnnecessaryException id is nested under the VboyPrivilege interface path.
     */
    public void grantToUser(VboyGranteeItem granteeItem) throws oracle.sysman.vbo.VboInsufficientInitException, VboyUnnecessaryException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("grantToUser", true);
            // The item is marshalled by VboyGranteeItemHelper into the request body; this must
            // happen before _invoke, because writes made after the request is sent are not
            // transmitted.
            VboyGranteeItemHelper.write(__os, granteeItem);
            // No return value is read, yet __is is still kept so that the finally block releases
            // the reply.
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            // VboInsufficientInitException is tested first; the VboyUnnecessaryException check
            // that follows applies only when this comparison fails.
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
                throw VboyUnnecessaryExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            // The retry passes the same granteeItem reference, so the item is marshalled again
            // from its current field values.
            grantToUser(granteeItem);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Role counterpart of grantToUser: identical marshalling of one VboyGranteeItem, the same two
     * typed exceptions, and no return value.
     */
    public void grantToRole(VboyGranteeItem granteeItem) throws oracle.sysman.vbo.VboInsufficientInitException, VboyUnnecessaryException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            // Only the operation name distinguishes this request from grantToUser on the wire; the
            // argument layout is the same.
            org.omg.CORBA.portable.OutputStream __os = _request("grantToRole", true);
            VboyGranteeItemHelper.write(__os, granteeItem);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
                throw VboyUnnecessaryExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            grantToRole(granteeItem);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends one VboyGranteeItem under the updateOptionsOfUser operation. The argument layout and
     * exception handling match grantToUser.
     */
    public void updateOptionsOfUser(VboyGranteeItem granteeItem) throws oracle.sysman.vbo.VboInsufficientInitException, VboyUnnecessaryException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("updateOptionsOfUser", true);
            VboyGranteeItemHelper.write(__os, granteeItem);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
                throw VboyUnnecessaryExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            updateOptionsOfUser(granteeItem);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Role counterpart of updateOptionsOfUser with the same single-item argument and the same
     * exception ids.
     */
    public void updateOptionsOfRole(VboyGranteeItem granteeItem) throws oracle.sysman.vbo.VboInsufficientInitException, VboyUnnecessaryException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("updateOptionsOfRole", true);
            VboyGranteeItemHelper.write(__os, granteeItem);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
                throw VboyUnnecessaryExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            updateOptionsOfRole(granteeItem);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends one VboyGranteeItem under the revokeFromUser operation; the server's
     * VboyUnnecessaryException is rebuilt locally by VboyUnnecessaryExceptionHelper.
     */
    public void revokeFromUser(VboyGranteeItem granteeItem) throws oracle.sysman.vbo.VboInsufficientInitException, VboyUnnecessaryException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("revokeFromUser", true);
            VboyGranteeItemHelper.write(__os, granteeItem);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
                throw VboyUnnecessaryExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            revokeFromUser(granteeItem);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Role counterpart of revokeFromUser; same argument and exception handling.
     */
    public void revokeFromRole(VboyGranteeItem granteeItem) throws oracle.sysman.vbo.VboInsufficientInitException, VboyUnnecessaryException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("revokeFromRole", true);
            VboyGranteeItemHelper.write(__os, granteeItem);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/vboy/VboyPrivilege/VboyUnnecessaryException:1.0"))
                throw VboyUnnecessaryExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            revokeFromRole(granteeItem);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Takes no arguments and declares no user exceptions, so every ApplicationException ends in
     * MARSHAL. The reply is decoded into VboyChangedGranteeItem objects by
     * ArrayOfVboyChangedGranteeItemHelper.
     */
    public VboyChangedGranteeItem[] getChangedGranteeList()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getChangedGranteeList", true);
            __is = _invoke(__os);
            return ArrayOfVboyChangedGranteeItemHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            // MARSHAL is an unchecked CORBA system exception, which is why methods without a
            // throws clause can still raise it. The server's exception id becomes its message.
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getChangedGranteeList();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * The result is read with read_wstring, meaning the server sends it as an IDL wide string and
     * not as a narrow string.
     */
    public java.lang.String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getSQLText", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getSQLText();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Same pattern as getSQLText: no arguments, a wide string result, and
     * VboInsufficientInitException as the one typed exception.
     */
    public java.lang.String getDefinitionText() throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getDefinitionText", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getDefinitionText();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments, no declared user exceptions; returns the wide string from the reply.
     */
    public java.lang.String getDBName()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getDBName", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getDBName();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Identical shape to getDBName apart from the operation name.
     */
    public java.lang.String getDBUsername()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getDBUsername", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getDBUsername();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Reads a wide string result and recognises two exceptions from the vdb package, tested in the
     * order written.
     */
    public java.lang.String getDBVersion() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getDBVersion", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            // A VdbSQLException raised by the server is rebuilt from its reply body by
            // VdbSQLExceptionHelper; the lost-connection check below runs only when this
            // comparison fails.
            if(__id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getDBVersion();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Writes dbVersion as a wide string and reads back an IDL long. What the returned number means
     * is defined by the server, not by this stub.
     */
    public int compareDBVersionTo(java.lang.String dbVersion) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("compareDBVersionTo", true);
            __os.write_wstring(dbVersion);
            __is = _invoke(__os);
            // read_long reads a 32-bit IDL long, which maps to a Java int; the reply must carry
            // exactly that type or decoding goes wrong.
            return __is.read_long();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            // The retry resends the same dbVersion string unchanged.
            return compareDBVersionTo(dbVersion);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Writes optionName as a wide string and reads a boolean back; errors surface as the same two
     * vdb exceptions used by getDBVersion.
     */
    public boolean getDBProductOption(java.lang.String optionName) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getDBProductOption", true);
            __os.write_wstring(optionName);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getDBProductOption(optionName);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Marshals the whole String array with stringSeqHelper from the vbo package, not with
     * ArrayOfStringHelper, and reads nothing from a normal reply.
     */
    public void setObjectList(java.lang.String[] objectNames)
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("setObjectList", true);
            // The array is encoded as a CORBA sequence, with its length followed by each element,
            // so the server receives exactly objectNames.length names.
            oracle.sysman.vbo.stringSeqHelper.write(__os, objectNames);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            setObjectList(objectNames);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments; returns the boolean from the reply, and any user exception becomes MARSHAL.
     */
    public boolean isBatchUpdateMode()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("isBatchUpdateMode", true);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return isBatchUpdateMode();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends the query text as a wide string and decodes a two-dimensional string array with
     * VdbStringResultSetHelper. The row and column counts both come from the reply.
     */
    public java.lang.String[][] executeQuery(java.lang.String query) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("executeQuery", true);
            __os.write_wstring(query);
            __is = _invoke(__os);
            return oracle.sysman.vdb.VdbStringResultSetHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return executeQuery(query);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * The query is written before the binds, and that order is part of the wire contract: swapping
     * the two writes would send the binds where the server expects the query text.
     */
    public java.lang.String[][] executeQueryWithBinds(java.lang.String query, java.lang.String[] binds) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("executeQueryWithBinds", true);
            __os.write_wstring(query);
            // The bind values are marshalled as one sequence by VdbParamListHelper.
            oracle.sysman.vdb.VdbParamListHelper.write(__os, binds);
            __is = _invoke(__os);
            return oracle.sysman.vdb.VdbStringResultSetHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            // Both the query and the same binds array are resent on retry.
            return executeQueryWithBinds(query, binds);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Void, with no arguments; success is signalled only by the absence of an exception.
     * VboValidateException is the only typed failure.
     */
    public void doValidate() throws oracle.sysman.vbo.VboValidateException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("doValidate", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw oracle.sysman.vbo.VboValidateExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            doValidate();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends optionNum as a 16-bit IDL short and reads a boolean reply; the meaning of each number
     * is defined by the server.
     */
    public boolean isOptionSupported(short optionNum) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("isOptionSupported", true);
            __os.write_short(optionNum);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return isOptionSupported(optionNum);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Returns an int read as an IDL long rather than a boolean, so callers receive whatever
     * numeric code the server sends back.
     */
    public int userHasSYSDBAPrivilege()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("userHasSYSDBAPrivilege", true);
            __is = _invoke(__os);
            return __is.read_long();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return userHasSYSDBAPrivilege();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments; returns a boolean, and any user exception becomes MARSHAL.
     */
    public boolean hasAdditionalDbappsPrivs()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("hasAdditionalDbappsPrivs", true);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return hasAdditionalDbappsPrivs();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Writes logLevel, logKind and repName in that order, then reads the string result followed by
     * an int into __ret. __ret must be non-null, because its value field is assigned. It is
     * assigned only after a normal reply, so on any exception its earlier value is left as it was.
     */
    public java.lang.String generateReport(int logLevel, int logKind, java.lang.String repName, org.omg.CORBA.IntHolder __ret) throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("generateReport", true);
            __os.write_long(logLevel);
            __os.write_long(logKind);
            __os.write_wstring(repName);
            __is = _invoke(__os);
            java.lang.String __result;
            // The return value comes first in the reply and the out parameter second; reading them
            // in the other order would misinterpret the bytes.
            __result = __is.read_wstring();
            __ret.value = __is.read_long();
            return __result;
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            // The same holder is passed to the retry, so the successful attempt is the one that
            // fills __ret.value.
            return generateReport(logLevel, logKind, repName, __ret);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Both arguments are object references, marshalled by their helpers so that the server
     * receives references rather than copies of the objects' state.
     */
    public void setSession(VboServer parentVboServer, VdbCORBASession theSession)
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("setSession", true);
            oracle.sysman.vbo.VboServerHelper.write(__os, parentVboServer);
            oracle.sysman.vdb.VdbCORBASessionHelper.write(__os, theSession);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            setSession(parentVboServer, theSession);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * The reply carries an object reference decoded by VdbCORBASessionHelper. When the server has
     * no session it raises SessionNotFoundException, which is rebuilt here.
     */
    public VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getCORBASession", true);
            __is = _invoke(__os);
            return oracle.sysman.vdb.VdbCORBASessionHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getCORBASession();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends viewMode as a 32-bit IDL long. This operation's failure type is
     * VboInitFailureException from the vbo package, unlike initialize further down.
     */
    public void init(int viewMode) throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("init", true);
            __os.write_long(viewMode);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            init(viewMode);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Takes no arguments and rethrows VboInitFailureException like init.
     */
    public void reinit() throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("reinit", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            reinit();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends dataOnly as an IDL boolean. Three exception ids are tested in order: validation,
     * data-source update, then insufficient initialisation; any other id becomes MARSHAL.
     */
    public void updateDataSource(boolean dataOnly) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("updateDataSource", true);
            __os.write_boolean(dataOnly);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw oracle.sysman.vbo.VboValidateExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            updateDataSource(dataOnly);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments, with one typed failure, VboDataSourceUpdateException.
     */
    public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("removeFromDataSource", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            removeFromDataSource();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends other as an object reference through VboObjectHelper; the boolean comparison result is
     * computed by the server.
     */
    public boolean sameBaseObject(VboObject other)
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("sameBaseObject", true);
            oracle.sysman.vbo.VboObjectHelper.write(__os, other);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return sameBaseObject(other);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends outputBlocks as an IDL boolean; void, with no declared user exceptions.
     */
    public void useSimpleDiff(boolean outputBlocks)
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("useSimpleDiff", true);
            __os.write_boolean(outputBlocks);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            useSimpleDiff(outputBlocks);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Decodes the reply as a byte array through byteArrayHelper from the VboObjectPackage, which
     * reads the length and then that many bytes.
     */
    public byte[] getObjectMods()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getObjectMods", true);
            __is = _invoke(__os);
            return oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getObjectMods();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends xmlData as a byte array and returns a second byte array from the reply; the two
     * buffers are independent on the wire.
     */
    public byte[] applyDiffs(byte[] xmlData) throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("applyDiffs", true);
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(__os, xmlData);
            __is = _invoke(__os);
            return oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(__is);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return applyDiffs(xmlData);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends viewMode as a 32-bit IDL long. Failures come back as InitFailureException from the
     * emSDK server package, a different type from the one init throws.
     */
    public void initialize(int viewMode) throws oracle.sysman.emSDK.adminObj.server.InitFailureException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("initialize", true);
            __os.write_long(viewMode);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            initialize(viewMode);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments; rebuilds InitFailureException from the emSDK server package on failure.
     */
    public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("reinitialize", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            reinitialize();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Void, with no arguments or declared exceptions; success is the absence of any exception.
     */
    public void revert()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("revert", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            revert();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends updateData as an IDL boolean. Like updateDataSource it checks three exception ids,
     * here the emSDK server ValidateException, DataSourceUpdateException and
     * InsufficientInitException, in that order.
     */
    public void commit(boolean updateData) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("commit", true);
            __os.write_boolean(updateData);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(__is);
            else
            if(__id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            commit(updateData);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments; rebuilds the emSDK server DataSourceUpdateException on failure.
     */
    public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("remove", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            if(__id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(__is);
            else
                throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            remove();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments; returns the wide string from the reply, and any user exception becomes
     * MARSHAL.
     */
    public java.lang.String getRemoveWarning()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getRemoveWarning", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getRemoveWarning();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * No arguments; returns the boolean from the reply, and any user exception becomes MARSHAL.
     */
    public boolean isCreating()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("isCreating", true);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return isCreating();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Same shape as isCreating, differing only in the operation name.
     */
    public boolean isModified()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("isModified", true);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return isModified();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Sends newName as a wide string; void, with no declared user exceptions.
     */
    public void setName(java.lang.String newName)
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("setName", true);
            __os.write_wstring(newName);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            setName(newName);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Returns the wide string from the reply, decoded with read_wstring.
     */
    public java.lang.String getName()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("getName", true);
            __is = _invoke(__os);
            return __is.read_wstring();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return getName();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Writes anotherObject as a reference through ServerObjectHelper, and the server decides the
     * boolean answer.
     */
    public boolean sameDataSourceObject(ServerObject anotherObject)
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("sameDataSourceObject", true);
            oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(__os, anotherObject);
            __is = _invoke(__os);
            return __is.read_boolean();
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            return sameDataSourceObject(anotherObject);
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Void, with no arguments or declared exceptions, following the same request, invoke and
     * release steps as every other method.
     */
    public void cleanUp()
    {
        org.omg.CORBA.portable.InputStream __is = null;
        try
        {
            org.omg.CORBA.portable.OutputStream __os = _request("cleanUp", true);
            __is = _invoke(__os);
        }
        catch(org.omg.CORBA.portable.ApplicationException __ex)
        {
            __is = __ex.getInputStream();
            java.lang.String __id = __ex.getId();
            throw new org.omg.CORBA.MARSHAL(__id);
        }
        catch(org.omg.CORBA.portable.RemarshalException __ex)
        {
            cleanUp();
        }
        finally
        {
            _releaseReply(__is);
        }
    }

    /**
     * Repository ids this stub claims to implement, starting with VboyPrivilege's own id; the
     * array is shared by every instance and is never modified by this class.
     */
    private static java.lang.String[] __ids =
    {
        "IDL:oracle/sysman/vbo/vboy/VboyPrivilege:1.0", 
        "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
        "IDL:oracle/sysman/vbo/VboObject:1.0", 
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * Returns a copy, so a caller that writes into the returned array cannot change the shared
     * static list used by every stub instance.
     */
    public java.lang.String[] _ids()
    {
        return (java.lang.String[])__ids.clone();
    }

    // Restores the remote reference from its stringified form.
    private void readObject(java.io.ObjectInputStream __is) throws java.io.IOException
    {
        // Reads the text that writeObject stored with writeUTF; both sides must use this UTF
        // format for the stream to line up.
        java.lang.String str = __is.readUTF();
        // The restored reference is bound to the process's ORB, not to whichever ORB created the
        // original stub.
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // Parses the text into a fresh CORBA object that refers to the same remote target.
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // Only the delegate of that temporary object is kept; the cast relies on the ORB returning
        // an ObjectImpl.
        org.omg.CORBA.portable.Delegate del = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        // After this, every remote method on the deserialized stub goes through the new delegate.
        // A stub restored without reaching this line has no delegate and cannot make calls.
        _set_delegate(del);
    }

    // Serializes the remote reference as a stringified object reference.
    private void writeObject(java.io.ObjectOutputStream __os) throws java.io.IOException
    {
        // Like readObject, this uses the process's ORB; the reference text object_to_string
        // produces does not depend on which ORB is used.
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // object_to_string reads this stub's delegate, so it works only on a stub whose delegate
        // has already been set.
        java.lang.String str = orb.object_to_string(this);
        // writeUTF accepts at most 65535 bytes of modified UTF-8, so a longer reference string
        // makes it throw UTFDataFormatException.
        __os.writeUTF(str);
    }
}
