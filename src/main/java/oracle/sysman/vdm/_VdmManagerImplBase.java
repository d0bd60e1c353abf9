/*
 * Server-side skeleton for the manager interface. _invoke maps the requested operation name to a
 * case number through a static table and unmarshals that operation's arguments. It then calls the
 * operation on this object and writes the result, or a declared exception, as the reply.
 * Operations that take a key read it before their other arguments. The object advertises two
 * repository ids, so type checks accept it as either interface.
 */
package oracle.sysman.vdm;

import java.util.Hashtable;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiMasServerHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxLongSeqHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VdmManagerImplBase extends ObjectImpl implements VdmManager, InvokeHandler
{
   /**
    * Maps the seven operation names to case numbers, which must match the case labels below.
    */
   private static Hashtable _methods = new Hashtable();
   static
   {
      _methods.put("getGlobalInfo", new Integer(0));
      _methods.put("sendTestEmail", new Integer(1));
      _methods.put("getServiceIOR", new Integer(2));
      _methods.put("registerNotifInterest", new Integer(3));
      _methods.put("deRegisterNotifInterest", new Integer(4));
      _methods.put("fetchNotification", new Integer(5));
      _methods.put("getMasObjectServer", new Integer(6));
   }

   public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
      OutputStream _output = null;
      Integer __method = (Integer) _methods.get(method);
      // Unknown operation names fail with BAD_OPERATION marked as possibly completed.
      if(__method == null)
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
      switch(__method.intValue()) {
      // There are no arguments to read, and the returned global-info reference is written into the
      // reply by its helper. This case and cases 1 and 6 catch nothing, so any exception from the
      // call propagates out of _invoke instead of becoming an exception reply here.
      case 0:
         {
            VdmGlobalInfo $result = this.getGlobalInfo();
            _output = handler.createReply();
            VdmGlobalInfoHelper.write(_output, $result);
            break;	
         }
      case 1:
         {
            // Reads the key, then the address, and replies with the boolean the operation returns.
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            String email = _input.read_wstring();
            boolean _$result = false;
            _$result = this.sendTestEmail(key, email);
            _output = handler.createReply();
            _output.write_boolean(_$result);
            break;	
         }
      case 2:
         try {
            // Reads two wide strings in order, service type then service name, and puts the
            // returned IOR string in the reply.
            String serviceType = _input.read_wstring();
            String ServiceName = _input.read_wstring();
            String result = this.getServiceIOR(serviceType, ServiceName);
            _output = handler.createReply();
            _output.write_wstring(result);
            break;	

         } catch (VdmGetServiceException ex) {
            _output = handler.createExceptionReply();
            VdmGetServiceExceptionHelper.write(_output, ex);
            break;

         }
      case 3:
         try {
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            // The id list travels as a sequence that VxxLongSeqHelper decodes into an int array,
            // read after the key.
            int[] ids = VxxLongSeqHelper.read(_input);
            this.registerNotifInterest(key, ids);
            _output = handler.createReply();
            break;	

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdbSQLException ex) {
            _output = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_output, ex);
            break;

         } catch (VdbLostConnectionException ex) {
            _output = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_output, ex);
            break;

         } catch (VdbTransactionException ex) {
            _output = handler.createExceptionReply();
            VdbTransactionExceptionHelper.write(_output, ex);
            break;

         }
      case 4:
         try {
            VxxOEMKey key = VxxOEMKeyHelper.read(_input);
            int[] ids = VxxLongSeqHelper.read(_input);
            this.deRegisterNotifInterest(key, ids);
            _output = handler.createReply();
            break;	

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdbLostConnectionException ex) {
            _output = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_output, ex);
            break;

         } catch (VdbSQLException ex) {
            _output = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_output, ex);
            break;

         } catch (VdbTransactionException ex) {
            _output = handler.createExceptionReply();
            VdbTransactionExceptionHelper.write(_output, ex);
            break;

         }
      case 5:
         try {
            // Reads the key, then the interest ids to poll, and writes the returned notification
            // into the normal reply through its helper.
            VxxOEMKey authentication = VxxOEMKeyHelper.read(_input);
            int[] interestIds = VxxLongSeqHelper.read(_input);
            VdmNotification $result = null;
            $result = this.fetchNotification(authentication, interestIds);
            _output = handler.createReply();
            VdmNotificationHelper.write(_output, $result);
            break;	

         } catch (VxxInvalidOEMKeyException ex) {
            _output = handler.createExceptionReply();
            VxxInvalidOEMKeyExceptionHelper.write(_output, ex);
            break;

         } catch (VdbSQLException ex) {
            _output = handler.createExceptionReply();
            VdbSQLExceptionHelper.write(_output, ex);
            break;

         } catch (VdbLostConnectionException ex) {
            _output = handler.createExceptionReply();
            VdbLostConnectionExceptionHelper.write(_output, ex);
            break;

         } catch (VdbTransactionException ex) {
            _output = handler.createExceptionReply();
            VdbTransactionExceptionHelper.write(_output, ex);
            break;

         }
      case 6:
         {
            // Reads one wide string, the manager IOR, and replies with the server reference
            // returned for it.
            String managerIOR = _input.read_wstring();
            VdiMasServer result = this.getMasObjectServer(managerIOR);
            _output = handler.createReply();
            VdiMasServerHelper.write(_output, result);
            break;	
         }
      // Reached only if the table held a number with no matching case.
      default:
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);}

      return _output;   

   }
   /**
    * Lists the manager id and the VdiManager id, and the ORB's type checks accept either one.
    */
   private static String[] __ids = {
      "IDL:oracle/sysman/vdm/VdmManager:1.0", 
      "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"};

   /**
    * Hands out a copy so callers cannot alter the static id list.
    */
   public String[] _ids() {
      return (String[])__ids.clone();
   }

}
