/*
 * Client proxy for the global-info interface. Each operation opens a request that expects a reply,
 * writes the key and any string argument, and sends it through the delegate. The getters then read
 * a wide-string result. Remote user exceptions arrive as ApplicationException, are rebuilt from
 * the reply stream by repository id, and are rethrown as typed exceptions. A remarshal signal
 * reruns the same call. When the stub is serialized it carries its stringified object reference,
 * so a deserialized stub reconnects through the process ORB.
 */
package oracle.sysman.vdm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VdmGlobalInfoStub extends ObjectImpl implements VdmGlobalInfo
{
   public void setSMTPServer(VxxOEMKey key, String SMTPServer) 
   throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException
   {		
      // Declared outside the try so the finally block can release whichever reply stream was
      // obtained, normal or exceptional. It stays null if the request fails before any reply
      // arrives.
      InputStream $in = null;
      try {
         // Passing true asks for a reply. Arguments are then written in the order the server
         // skeleton reads them: the key, then the server name.
         OutputStream $out = _request("setSMTPServer", true);
         VxxOEMKeyHelper.write($out, key);
         $out.write_wstring(SMTPServer);
         $in = _invoke($out);
         return;

      } catch(ApplicationException $ex) {
         // The exception body sits in this stream, and the id chooses which helper reads it. For
         // example, an id ending in VxxInvalidOEMKeyException:1.0 makes
         // VxxInvalidOEMKeyExceptionHelper read the instance that is then thrown.
         $in = $ex.getInputStream();
         String _id = $ex.getId();
         // Ids are compared in turn against the exceptions this operation declares. An id that
         // matches none of them cannot be mapped, so it surfaces as a MARSHAL carrying that id.
         if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
            throw VxxIllegalAccessExceptionHelper.read($in);
         else if (_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
            throw VxxInvalidOEMKeyExceptionHelper.read($in);
         else if (_id.equals("IDL:oracle/sysman/vdm/VdmGlobalInfoException:1.0"))
            throw VdmGlobalInfoExceptionHelper.read($in);

         else
            throw new MARSHAL(_id);

      } catch (RemarshalException $rm) {
         // The ORB asks for the request to be sent again, so the whole call repeats with the same
         // arguments and builds a fresh request.
         setSMTPServer(key, SMTPServer);

      } finally {
         // Runs on every exit, including the rethrows above, and hands the reply stream back to
         // the ORB.
         _releaseReply($in);

      }
   } 

   public String getSMTPServer(VxxOEMKey key) 
   throws VxxInvalidOEMKeyException, VdmGlobalInfoException
   {		
      InputStream $in = null;
      try {
         OutputStream $out = _request("getSMTPServer", true);
         VxxOEMKeyHelper.write($out, key);
         $in = _invoke($out);
         // The result is read only from a normal reply. This operation's id checks leave out the
         // access exception that the setters accept.
         String $result = $in.read_wstring();
         return $result;

      } catch(ApplicationException $ex) {
         $in = $ex.getInputStream();
         String _id = $ex.getId();
         if (_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
            throw VxxInvalidOEMKeyExceptionHelper.read($in);
         else if (_id.equals("IDL:oracle/sysman/vdm/VdmGlobalInfoException:1.0"))
            throw VdmGlobalInfoExceptionHelper.read($in);

         else
            throw new MARSHAL(_id);

      } catch (RemarshalException $rm) {
         // The retried call's result is returned as this call's result.
         return getSMTPServer(key);

      } finally {
         _releaseReply($in);

      }
   } 

   public void setSMTPEmail(VxxOEMKey key, String email) 
   throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException
   {		
      InputStream $in = null;
      try {
         OutputStream $out = _request("setSMTPEmail", true);
         VxxOEMKeyHelper.write($out, key);
         $out.write_wstring(email);
         $in = _invoke($out);
         return;

      } catch(ApplicationException $ex) {
         $in = $ex.getInputStream();
         String _id = $ex.getId();
         if (_id.equals("IDL:oracle/sysman/vxx/VxxIllegalAccessException:1.0"))
            throw VxxIllegalAccessExceptionHelper.read($in);
         else if (_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
            throw VxxInvalidOEMKeyExceptionHelper.read($in);
         else if (_id.equals("IDL:oracle/sysman/vdm/VdmGlobalInfoException:1.0"))
            throw VdmGlobalInfoExceptionHelper.read($in);

         else
            throw new MARSHAL(_id);

      } catch (RemarshalException $rm) {
         setSMTPEmail(key, email);

      } finally {
         _releaseReply($in);

      }
   } 

   public String getSMTPEmail(VxxOEMKey key) 
   throws VxxInvalidOEMKeyException, VdmGlobalInfoException
   {		
      InputStream $in = null;
      try {
         OutputStream $out = _request("getSMTPEmail", true);
         VxxOEMKeyHelper.write($out, key);
         $in = _invoke($out);
         String $result = $in.read_wstring();
         return $result;

      } catch(ApplicationException $ex) {
         $in = $ex.getInputStream();
         String _id = $ex.getId();
         if (_id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0"))
            throw VxxInvalidOEMKeyExceptionHelper.read($in);
         else if (_id.equals("IDL:oracle/sysman/vdm/VdmGlobalInfoException:1.0"))
            throw VdmGlobalInfoExceptionHelper.read($in);

         else
            throw new MARSHAL(_id);

      } catch (RemarshalException $rm) {
         return getSMTPEmail(key);

      } finally {
         _releaseReply($in);

      }
   } 

   private static String[] __ids = {
      "IDL:oracle/sysman/vdm/VdmGlobalInfo:1.0"};

   public String[] _ids() {
      return (String[])__ids.clone();
   }

   /**
    * Rebuilds the delegate from the single UTF string that writeObject writes, so this read must
    * mirror that write exactly.
    */
   private void readObject(ObjectInputStream s) throws IOException
   {
      String str = s.readUTF();
      // The process's ORB resolves the reference.
      ORB orb = InitORBHelper.initORB();
      // The stringified reference becomes an object whose delegate this stub adopts, so later
      // calls reach the same remote object.
      org.omg.CORBA.Object obj = orb.string_to_object(str);
      org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
      _set_delegate(delegate);
   }

   private void writeObject(ObjectOutputStream s) throws IOException
   {
      // The reference is stored as text through writeUTF, which throws if the encoded string
      // exceeds 65535 bytes.
      ORB orb = InitORBHelper.initORB();
      String str = orb.object_to_string(this);
      s.writeUTF(str);
   }
}
