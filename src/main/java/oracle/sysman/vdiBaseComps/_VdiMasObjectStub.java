/*
 * Client-side proxy for VdiMasObject: each method turns a local call into a remote request through
 * the ObjectImpl delegate. Every method follows the same order: open a request that expects a
 * reply, write the arguments, invoke, read any result, and release the reply stream in finally. A
 * user exception from the server is matched by its repository ID and rethrown as its Java type,
 * and an unmatched ID becomes MARSHAL. A RemarshalException is handled by calling the same method
 * again with the same arguments. The stub can also be Java-serialized as a stringified object
 * reference.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Keeps no state of its own besides the delegate inherited from ObjectImpl. That delegate is
 * attached by the ORB or by readObject below, and every remote call goes through it.
 */
public class _VdiMasObjectStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vdiBaseComps.VdiMasObject
{

    public String getOwner()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            // The true flag asks for a reply. With no arguments to write, the request is sent
            // exactly as opened.
            org.omg.CORBA.portable.OutputStream _out = _request("getOwner", true);
            _in = _invoke(_out);
            // The result is read as a wide string, matching write_wstring in the server's case 0.
            String __result = _in.read_wstring();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            // The exception's stream is kept in _in so that the finally block releases it, even
            // though this path ends by throwing.
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // getOwner declares no user exceptions, so any ID the server sends here is unexpected.
            // It surfaces as MARSHAL, with the ID as the message.
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // A RemarshalException means the request must be sent again. The method calls itself,
            // which builds a brand-new request, and returns that call's result.
            return getOwner();
        } finally {
            // Runs on every exit. _in is still null if _request or _invoke threw anything other
            // than the two caught types, or if a remarshal retry was taken.
            _releaseReply(_in);
        }
    } // getOwner

    public void init(int arg0)
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("init", true);
            // Sends the int as a 32-bit CORBA long, which the server reads with read_long in case
            // 1.
            _out.write_long(arg0);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // Worked example: if the server's init throws VboInitFailureException, the reply
            // carries that exception's repository ID. equals matches it, the helper reads the
            // exception's fields from _in, and it is thrown as the checked type declared on this
            // method.
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // In a void method the retry's outcome is the whole result. _in is still null in this
            // frame, because _invoke threw before assigning it.
            init(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // init

    public void reinit()
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("reinit", true);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            reinit();
        } finally {
            _releaseReply(_in);
        }
    } // reinit

    public void updateDataSource(boolean arg0)
        throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("updateDataSource", true);
            // The boolean is the only argument and must be written before _invoke sends the
            // request.
            _out.write_boolean(arg0);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // The three IDs are tested in turn; the first match is rethrown, and any other ID
            // falls through to MARSHAL. Surfacing another exception type takes an ID test here, a
            // catch in the server's case 3 and a throws entry on this method.
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw oracle.sysman.vbo.VboValidateExceptionHelper.read(_in);
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(_in);
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            updateDataSource(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // updateDataSource

    public void removeFromDataSource()
        throws oracle.sysman.vbo.VboDataSourceUpdateException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("removeFromDataSource", true);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            // The only checked exception is the Vbo variant of DataSourceUpdateException. remove,
            // below, expects the server-package variant instead, so the two IDs are not
            // interchangeable.
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            removeFromDataSource();
        } finally {
            _releaseReply(_in);
        }
    } // removeFromDataSource

    public boolean sameBaseObject(oracle.sysman.vbo.VboObject arg0)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("sameBaseObject", true);
            // The argument is written as an object reference through its helper, matching
            // VboObjectHelper.read in the server's case 5.
            oracle.sysman.vbo.VboObjectHelper.write(_out, arg0);
            _in = _invoke(_out);
            boolean __result = _in.read_boolean();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return sameBaseObject(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // sameBaseObject

    public void useSimpleDiff(boolean arg0)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("useSimpleDiff", true);
            // Like all the other operations, this one expects a reply, so the call waits for the
            // server even though nothing is returned.
            _out.write_boolean(arg0);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            useSimpleDiff(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // useSimpleDiff

    public byte[] getObjectMods()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("getObjectMods", true);
            _in = _invoke(_out);
            // The reply body is a byte sequence decoded by byteArrayHelper, the same helper the
            // server uses in case 7.
            byte[] __result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return getObjectMods();
        } finally {
            _releaseReply(_in);
        }
    } // getObjectMods

    public byte[] applyDiffs(byte[] arg0)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("applyDiffs", true);
            // The input bytes go out and the result bytes come back through the same helper. Only
            // VboInsufficientInitException is recognised among user exceptions.
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(_out, arg0);
            _in = _invoke(_out);
            byte[] __result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(_in);
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return applyDiffs(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // applyDiffs

    public void initialize(int arg0)
        throws oracle.sysman.emSDK.adminObj.server.InitFailureException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("initialize", true);
            // Same encoding as init: a 32-bit CORBA long. It is matched against
            // InitFailureException from the emSDK server package.
            _out.write_long(arg0);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            initialize(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // initialize

    public void reinitialize()
        throws oracle.sysman.emSDK.adminObj.server.InitFailureException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            // No arguments are written. The only user exception recognised is the server-package
            // InitFailureException.
            org.omg.CORBA.portable.OutputStream _out = _request("reinitialize", true);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            reinitialize();
        } finally {
            _releaseReply(_in);
        }
    } // reinitialize

    public void revert()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("revert", true);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            // revert declares no checked exceptions, so a retry's failures can only be unchecked
            // ones.
            revert();
        } finally {
            _releaseReply(_in);
        }
    } // revert

    public void commit(boolean arg0)
        throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("commit", true);
            // After the boolean is written, the three server-package exception IDs are checked in
            // the same order as the server's catch blocks.
            _out.write_boolean(arg0);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read(_in);
            if (_exception_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(_in);
            if (_exception_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            commit(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // commit

    public void remove()
        throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("remove", true);
            // With no arguments, a remarshal retry resends an identical empty request.
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            if (_exception_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(_in);
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            remove();
        } finally {
            _releaseReply(_in);
        }
    } // remove

    public String getRemoveWarning()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("getRemoveWarning", true);
            _in = _invoke(_out);
            // Wide string again, matching the server's case 14.
            String __result = _in.read_wstring();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return getRemoveWarning();
        } finally {
            _releaseReply(_in);
        }
    } // getRemoveWarning

    public boolean isCreating()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("isCreating", true);
            _in = _invoke(_out);
            // The result is a single boolean read from the reply. It pairs with write_boolean in
            // the server's case 15, and case 16 serves isModified the same way.
            boolean __result = _in.read_boolean();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return isCreating();
        } finally {
            _releaseReply(_in);
        }
    } // isCreating

    public boolean isModified()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("isModified", true);
            _in = _invoke(_out);
            boolean __result = _in.read_boolean();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return isModified();
        } finally {
            _releaseReply(_in);
        }
    } // isModified

    public void setName(String arg0)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("setName", true);
            // The name is sent as a wide string, read by read_wstring in the server's case 17.
            _out.write_wstring(arg0);
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            setName(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // setName

    public String getName()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("getName", true);
            _in = _invoke(_out);
            String __result = _in.read_wstring();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return getName();
        } finally {
            _releaseReply(_in);
        }
    } // getName

    public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject arg0)
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("sameDataSourceObject", true);
            // The argument is written through ServerObjectHelper as an object reference, matching
            // the read in the server's case 19.
            oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(_out, arg0);
            _in = _invoke(_out);
            boolean __result = _in.read_boolean();
            return __result;
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            return sameDataSourceObject(arg0);
        } finally {
            _releaseReply(_in);
        }
    } // sameDataSourceObject

    public void cleanUp()
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
            org.omg.CORBA.portable.OutputStream _out = _request("cleanUp", true);
            // A void call with no arguments, so only the reply (or an exception) comes back.
            _in = _invoke(_out);
        } catch(org.omg.CORBA.portable.ApplicationException _exception) {
            _in = _exception.getInputStream();
            String _exception_id = _exception.getId();
            throw new org.omg.CORBA.MARSHAL(_exception_id);
        } catch(org.omg.CORBA.portable.RemarshalException _exception) {
            cleanUp();
        } finally {
            _releaseReply(_in);
        }
    } // cleanUp

  /**
   * The same three repository IDs, in the same order, as the server base. A client uses them to
   * tell which interfaces this reference supports.
   */
  private static String[] __ids =
    {
      "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
      "IDL:oracle/sysman/vbo/VboObject:1.0", 
      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

  public String[] _ids()
  {
    // Returns a clone so callers cannot alter the shared static array.
    return (String[])__ids.clone();
  }

    /**
     * Restores a deserialized stub by turning the string written by writeObject back into a live
     * reference. It reads exactly one UTF string, so the two methods must stay symmetric.
     */
    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException
        {
	String str = s.readUTF();
	// The process's ORB resolves the reference. The object it
	// returns is cast to ObjectImpl, which works only if the ORB yields an ObjectImpl here.
	org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
	org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
	// Only the delegate is kept. Once this stub holds it, calls on this stub reach the same remote
	// object the string refers to.
	_set_delegate(delegate);
    } // readObject

    private void writeObject(java.io.ObjectOutputStream s)
        throws java.io.IOException
        {
	// The entire serialized form is the reference string from object_to_string. writeUTF throws
	// UTFDataFormatException if the string's modified UTF-8 encoding exceeds 65535 bytes.
	String str = InitORBHelper.initORB().object_to_string(this);
	s.writeUTF(str);
    } // writeObject

}
