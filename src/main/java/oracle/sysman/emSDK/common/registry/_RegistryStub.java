/*
 * Client-side proxy for the plain Registry interface: the key/value and subtree operations,
 * without the name, scope and naming-context queries. Each method writes its arguments into a
 * request named after the operation, sends it through the ORB delegate with a reply expected, and
 * decodes any result. A user exception arrives as ApplicationException, is rebuilt by the helper
 * whose repository ID it matches exactly, and is thrown; any other ID becomes MARSHAL. On
 * RemarshalException the method calls itself again with the same arguments. The delegate must be
 * set before use, by the ORB or by readObject.
 */
package oracle.sysman.emSDK.common.registry;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Inherits _request, _invoke and _releaseReply from ObjectImpl, and each of those goes through the
 * delegate.
 */
public class _RegistryStub
    extends ObjectImpl
    implements Registry
{

    // Constructors

    public _RegistryStub() {
        super();
    }

    /**
     * The key is written before the value, and the server must read them in that order. On success
     * nothing is read from the reply.
     */
    public void put(String key, String value)
        throws InvalidKeyException, RegistryException
    {
        org.omg.CORBA.portable.InputStream $in = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("put",true);
            KeyHelper.write($out,key);
            ValueHelper.write($out,value);
            // If the server raises a declared exception, _invoke throws ApplicationException
            // instead of returning the stream.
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
            // A void retry: its own exceptions propagate, and otherwise it returns normally.
            put(key,value);
        } finally {
            // Releases the reply whether the call succeeded or was mapped to an exception; $in
            // stays null if no stream came back.
            _releaseReply($in);
        }
    }

    /**
     * Checks the NotFound, InvalidKey and Registry exception IDs in that order. Matching is exact
     * string equality on the repository ID.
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
     * The key is followed by the whole Entry array, written as one sequence through
     * EntrySeqHelper.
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
     * Has the same argument and exception handling as removeKey; only the operation name differs.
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
     * The key goes out through KeyHelper and the single value comes back through ValueHelper.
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
            // The retried call's result is returned as this call's result.
            return get(key);
        } finally {
            _releaseReply($in);
        }
    }

    /**
     * The reply is decoded as an Entry sequence. NotFoundException is not among the mapped IDs
     * here.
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
            "IDL:oracle/sysman/emSDK/common/registry/Registry:1.0",
            "IDL:oracle/sysman/emSDK/common/registry/ReadRegistry:1.0"};

    /**
     * Returns a copy of the two repository IDs so callers cannot change the static array. This
     * stub lists one ID fewer than _RegistryImplementationStub.
     */
    public String[] _ids() {
        try {
  return (String[])ids.clone();
}
catch (final Throwable t) { sneakyThrow(t); return null; }
    }

    /**
     * Java deserialization hook. It reads the stringified reference, resolves it with the
     * process's ORB and adopts the resolved object's delegate.
     */
    private void readObject(java.io.ObjectInputStream is)
        throws java.io.IOException
    {
        String str = is.readUTF();
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // The cast assumes string_to_object returns an ObjectImpl. Only its delegate is kept.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    private void writeObject(java.io.ObjectOutputStream os)
        throws java.io.IOException
    {
        // Writes the stub as a stringified object reference from the process's ORB.
        String str = InitORBHelper.initORB().object_to_string(this);
        // writeUTF throws UTFDataFormatException if the encoded reference is longer than 65535
        // bytes.
        os.writeUTF(str);
    }

/**
 * The unchecked generic cast lets any Throwable leave a method that does not declare it. It always
 * throws.
 */
private static <T extends Throwable>RuntimeException sneakyThrow(final Throwable t) throws T { throw (T)t; }
}
