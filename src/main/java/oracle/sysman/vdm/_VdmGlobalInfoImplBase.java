/*
 * Server-side skeleton for the global-info interface. The ORB passes _invoke an operation name and
 * a request stream. The name is mapped through a static table to a case number, and that case
 * unmarshals the arguments and calls the matching operation on this object. It then writes either
 * a normal reply or an exception reply. Concrete subclasses supply the four operations, and the
 * argument order read here must match the order the client writes it.
 */
package oracle.sysman.vdm;

import java.util.Hashtable;

import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VdmGlobalInfoImplBase extends ObjectImpl implements VdmGlobalInfo, InvokeHandler
{
   /**
    * Maps each operation name to its case number in _invoke. It is filled once in the static block
    * and only read afterwards, so these numbers and the case labels must stay in step.
    */
   private static Hashtable _methods = new Hashtable();
   static
   {
      _methods.put("setSMTPServer", new Integer(0));
      _methods.put("getSMTPServer", new Integer(1));
      _methods.put("setSMTPEmail", new Integer(2));
      _methods.put("getSMTPEmail", new Integer(3));
   }

   public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
      OutputStream _output = null;
      Integer __method = (Integer) _methods.get(method);
      // An operation name that is not in the table is rejected with BAD_OPERATION and reported as
      // possibly completed.
      if(__method == null)
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      switch(__method.intValue()) {
      case 0:
         // Arguments are read in the order the stub writes them: the key first, then the server
         // name as a wide string. Swapping the reads would misread the stream.
         try {
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            String SMTPServer = _input.read_wstring();
            this.setSMTPServer(key, SMTPServer);
            _output = handler.createReply();
            break;	

         } catch (VxxIllegalAccessException ex) {
            _output = handler.createExceptionReply();
            VxxIllegalAccessExceptionHelper.write(_output, ex);
            break;

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdmGlobalInfoException ex) {
            _output = handler.createExceptionReply();
            VdmGlobalInfoExceptionHelper.write(_output, ex);
            break;

         }
      // Getters create the normal reply only after the call returns, so a failure leaves no
      // partial reply, and the string result follows the reply header. Only the key and
      // global-info exceptions are handled for getters.
      case 1:
         try {
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            String result = this.getSMTPServer(key);
            _output = handler.createReply();
            _output.write_wstring(result);
            break;	

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdmGlobalInfoException ex) {
            _output = handler.createExceptionReply();
            VdmGlobalInfoExceptionHelper.write(_output, ex);
            break;

         }
      case 2:
         try {
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            String SMTPEmail = _input.read_wstring();
            this.setSMTPEmail(key, SMTPEmail);
            _output = handler.createReply();
            break;	

         } catch (VxxIllegalAccessException ex) {
            _output = handler.createExceptionReply();
            VxxIllegalAccessExceptionHelper.write(_output, ex);
            break;

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdmGlobalInfoException ex) {
            _output = handler.createExceptionReply();
            VdmGlobalInfoExceptionHelper.write(_output, ex);
            break;

         }
      case 3:
         try {
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            String result = this.getSMTPEmail(key);
            _output = handler.createReply();
            _output.write_wstring(result);
            break;	

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdmGlobalInfoException ex) {
            _output = handler.createExceptionReply();
            VdmGlobalInfoExceptionHelper.write(_output, ex);
            break;

         }
      // Reached only if the table holds a number with no matching case, which is treated like an
      // unknown name.
      default:
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);}

      return _output;   

   }
   private static String[] __ids = {
      "IDL:oracle/sysman/vdm/VdmGlobalInfo:1.0"};

   /**
    * Returns a copy of the shared id array so callers cannot change the static one.
    */
   public String[] _ids() {
      return (String[])__ids.clone();
   }

}
