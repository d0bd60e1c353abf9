/*
 * Client-side proxy for a remote registry object. Each method writes its arguments into a request
 * named after the operation, sends it through the inherited ORB delegate with a reply expected,
 * and decodes the result from the reply stream. A user exception arrives as ApplicationException
 * and is matched by repository ID against the exceptions the method declares; the matching helper
 * rebuilds it and it is thrown, and any other ID becomes MARSHAL. A RemarshalException makes the
 * method call itself again with the same arguments. The stub's only state is the delegate, which
 * must be set, by the ORB or by deserialization, before any operation is called.
 */
package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Offers the same key and subtree operations as _RegistryStub plus three read-only registry
 * queries. It reports three repository IDs instead of two.
 */
public class _RegistryImplementationStub
    extends ObjectImpl
    implements RegistryImplementation
{

    // Constructors

    // NOTE: If the default constructor is used, the
    // object is useless until _set_delegate (...)
    // is called.
    public _RegistryImplementationStub() {
        super();
    }

    /**
     * Sends a request with no arguments and reads one wide string back. No user exceptions are
     * declared, so any ApplicationException, whatever its ID, ends as MARSHAL.
     */
    public String getRegistryName() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getRegistryName",true);
            $in = _invoke($out);
            // The reply body is read as a single wide string, so the server must encode the result
            // that way or decoding fails.
            return $in.read_wstring();
        } catch(ApplicationException $ex) {
            // The exception's stream is kept in $in so that the finally block releases this reply
            // too, even though a different exception is thrown.
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            // The ORB asks for the request to be sent again; the recursive call builds a fresh
            // request and returns whatever that attempt yields.
            return getRegistryName();
        } finally {
            // Runs on success, on a mapped exception and after a retry alike. $in is still null if
            // _invoke threw before returning a stream.
            _releaseReply($in);
        }
    }

    /**
     * Follows the same pattern as getRegistryName: no arguments, a wide-string reply, and MARSHAL
     * for any ApplicationException.
     */
    public String getRegistryScope() {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getRegistryScope",true);
            $in = _invoke($out);
            return $in.read_wstring();
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            return getRegistryScope();
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * Unlike the name and scope queries, the reply is decoded by KeyHelper, and the server may
     * answer with RegistryException.
     */
    public String getRegistryNamingContext()
        throws RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getRegistryNamingContext",true);
            $in = _invoke($out);
            String $result = KeyHelper.read($in);
            return $result;
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            // The ID must equal the repository ID exactly. The helper reads the exception body
            // from the same reply stream before it is thrown.
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            return getRegistryNamingContext();
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * The key is written before the value, and the server must read them in that order. On success
     * no reply body is read.
     */
    public void put(String key, String value)
        throws InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("put",true);
            KeyHelper.write($out,key);
            ValueHelper.write($out,value);
            $in = _invoke($out);
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            // Reached only when the ID matched none of the declared exceptions.
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            // The method is void, so the retry's outcome is simply its exceptions or nothing.
            put(key,value);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * The three declared exception IDs are checked in turn. An ID that differs from all three in
     * any character, even only in its suffix, falls through to MARSHAL.
     */
    public void removeKey(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("removeKey",true);
            KeyHelper.write($out,key);
            $in = _invoke($out);
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/NotFoundException:1.0"))
                throw NotFoundExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            removeKey(key);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * The key is written first, then the whole Entry array as one sequence through EntrySeqHelper.
     */
    public void putSubtree(String key, Entry[] values)
        throws InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("putSubtree",true);
            KeyHelper.write($out,key);
            EntrySeqHelper.write($out,values);
            $in = _invoke($out);
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            putSubtree(key,values);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * Has the same argument and exception handling as removeKey; only the operation name sent to
     * the server differs.
     */
    public void removeSubtree(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("removeSubtree",true);
            KeyHelper.write($out,key);
            $in = _invoke($out);
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/NotFoundException:1.0"))
                throw NotFoundExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            removeSubtree(key);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * Takes no arguments and reads no result; only RegistryException is mapped.
     */
    public void saveRegistry()
        throws RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("saveRegistry",true);
            $in = _invoke($out);
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            saveRegistry();
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * The key goes out through KeyHelper and the value is decoded through ValueHelper. The three
     * exception checks match removeKey.
     */
    public String get(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("get",true);
            KeyHelper.write($out,key);
            $in = _invoke($out);
            String $result = ValueHelper.read($in);
            return $result;
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/NotFoundException:1.0"))
                throw NotFoundExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            return get(key);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * The reply is decoded as an Entry sequence. NotFoundException is not among the mapped IDs
     * here, so it would surface as MARSHAL.
     */
    public Entry[] getSubtree(String key)
        throws InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getSubtree",true);
            KeyHelper.write($out,key);
            $in = _invoke($out);
            Entry $result[] = EntrySeqHelper.read($in);
            return $result;
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            return getSubtree(key);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * Decodes the reply as a sequence of key strings through KeySeqHelper; the exceptions are
     * mapped as in getSubtree.
     */
    public String[] getSubtreeKeys(String key)
        throws InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getSubtreeKeys",true);
            KeyHelper.write($out,key);
            $in = _invoke($out);
            String $result[] = KeySeqHelper.read($in);
            return $result;
        } catch(ApplicationException $ex) {
            $in = $ex.getInputStream();
            String _id = $ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/InvalidKeyException:1.0"))
                throw InvalidKeyExceptionHelper.read($in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/common/registry/RegistryException:1.0"))
                throw RegistryExceptionHelper.read($in);
            throw new MARSHAL(_id);
        } catch(RemarshalException $rm) {
            return getSubtreeKeys(key);
        } finally {
            _releaseReply($in);
        }
    }


    // Type-specific CORBA::Object operations
    private static String[] ids = new String[] {
            "IDL:oracle/sysman/emSDK/common/registry/RegistryImplementation:1.0",
            "IDL:oracle/sysman/emSDK/common/registry/Registry:1.0",
            "IDL:oracle/sysman/emSDK/common/registry/ReadRegistry:1.0"};

    /**
     * Returns a copy of the repository IDs, most specific first, so callers cannot alter the
     * shared static array. Any Throwable is rethrown unchecked, so the null return is never
     * reached.
     */
    public String[] _ids() {
        try {
  return (String[])ids.clone();
}
catch (final Throwable t) { sneakyThrow(t); return null; }
    }

    /**
     * Java deserialization hook. It reads a stringified reference and turns it back into an object
     * through the process's ORB.
     */
    private void readObject(java.io.ObjectInputStream is)
        throws java.io.IOException
    {
        String str = is.readUTF();
        // The process's ORB resolves the reference.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // The resolved object is assumed to be an ObjectImpl. Only its delegate is adopted, which
        // makes this stub usable without the ORB handing it out.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Stores the stub as its stringified reference. writeUTF throws UTFDataFormatException if the
     * encoded string is longer than 65535 bytes.
     */
    private void writeObject(java.io.ObjectOutputStream os)
        throws java.io.IOException
    {
        String str = InitORBHelper.initORB().object_to_string(this);
        os.writeUTF(str);
    }

/**
 * The unchecked generic cast lets any Throwable, checked or not, leave a method that does not
 * declare it. It always throws, so the RuntimeException return type only lets callers write a
 * throw statement.
 */
private static <T extends Throwable>RuntimeException sneakyThrow(final Throwable t) throws T { throw (T)t; }
}
