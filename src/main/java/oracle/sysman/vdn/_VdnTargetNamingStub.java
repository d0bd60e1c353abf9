/*
 * Client-side proxy for the same interface. getAgentService writes the key, target and lookup
 * string in the order the skeleton reads them, sends the request, and reads back an object
 * reference. Exception replies are turned back into typed exceptions by matching their repository
 * ID. Java serialization is handled by writing a stringified reference and, on read, taking the
 * delegate of the reference the ORB resolves from it.
 */
package oracle.sysman.vdn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VdnTargetNamingStub extends ObjectImpl implements VdnTargetNaming {
    private static String[] repositoryIds = {"IDL:oracle/sysman/vdn/VdnTargetNaming:1.0"};

    public org.omg.CORBA.Object getAgentService(VxxOEMKey orbTargetKey, VdnTarget vdnTarget, String lookUpCtx) throws VdnException, VdnTargetHasNoAgentException, VxxSecurityException {
        InputStream _in = (InputStream)null;

        try {
            // Passing true asks for a response; nothing is sent until _invoke below.
            OutputStream _out = this._request("getAgentService", true);

            VxxOEMKeyHelper.write(_out, orbTargetKey);

            VdnTargetHelper.write(_out, vdnTarget);

            _out.write_wstring(lookUpCtx);
            // _in is assigned before the result is read, so the finally block can release this
            // reply on every later path.
            _in = this._invoke(_out);
            
            org.omg.CORBA.Object result = ObjectHelper.read(_in);

            return result;
        }
        catch (ApplicationException ex) {
            _in = ex.getInputStream();

            // The ID selects the helper. For example, an ID ending in
            // VdnTargetHasNoAgentException:1.0 matches the second test and is rethrown as that
            // type.
            String _id = ex.getId();
            
            if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0")) {
                throw VdnExceptionHelper.read(_in);
            }

            if (_id.equals("IDL:oracle/sysman/vdn/VdnTargetHasNoAgentException:1.0")) {
                throw VdnTargetHasNoAgentExceptionHelper.read(_in);
            }

            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
                throw VxxSecurityExceptionHelper.read(_in);
            }

            // An ID other than the three declared becomes a MARSHAL that carries the ID as its
            // message.
            throw new MARSHAL(_id);
        }
        catch (RemarshalException remarshal) {
            org.omg.CORBA.Object return_val = null;
            // The ORB asked for the request to be sent again, so the method calls itself with the
            // same arguments and marshals from scratch; this code places no limit on how often
            // that repeats.
            return_val = this.getAgentService(orbTargetKey, vdnTarget, lookUpCtx);
            return return_val;
        }
        finally {
            // Runs on every path, including after the retry; _in is still null if no reply was
            // ever received.
            this._releaseReply(_in);
        }
    }

    public String[] _ids() {
        return (String[])this.repositoryIds.clone();
    }

    private void readObject(ObjectInputStream s) throws IOException {
        // Reads back the string that writeObject stored. Only the resolved reference's delegate is
        // copied into this stub, so the stub then talks through that connection.
        String str = s.readUTF();
        // The process's ORB resolves the reference.
        ORB orb = InitORBHelper.initORB();
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // The cast needs the resolved object to be an ObjectImpl; anything else raises
        // ClassCastException.
        ObjectImpl ref = (ObjectImpl)obj;
        this._set_delegate(ref._get_delegate());
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        ORB orb = InitORBHelper.initORB();
        String str = orb.object_to_string(this);
        // writeUTF fails with UTFDataFormatException if the encoded reference exceeds 65535 bytes.
        s.writeUTF(str);
    }
}
