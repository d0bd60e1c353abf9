/*
 * Acts as the client-side proxy for a remote VdmManager object. Each method writes its arguments,
 * in a fixed order, into a request named after the operation, sends it through the ORB delegate,
 * and reads the typed reply. A server-raised exception arrives as an ApplicationException and is
 * matched by repository id to one of the method's declared exceptions; any other id becomes a
 * MARSHAL. When the ORB signals a remarshal, the method calls itself again with the same
 * arguments, and every method releases the reply stream in its finally block. Java serialization
 * stores the stub as its stringified object reference and rebuilds the delegate from that string
 * when read.
 */
package oracle.sysman.vdm;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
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

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VdmManagerStub extends ObjectImpl implements VdmManager {
  /**
   * Repository ids that _ids reports as the types this reference supports. The first is the
   * VdmManager interface itself and the second is the VdiManager interface it inherits.
   */
  private static String[] __ids = {
      "IDL:oracle/sysman/vdm/VdmManager:1.0",
      "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0"
  };

  public VdmGlobalInfo getGlobalInfo() {
    InputStream $in = null;
    try {
      // Passing true asks for a reply, so _invoke blocks until the server answers, raises a user
      // exception, or asks for a remarshal.
      OutputStream $out = _request("getGlobalInfo", true);
      $in = _invoke($out);
      VdmGlobalInfo $result = VdmGlobalInfoHelper.read( $in );
      return $result;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // getGlobalInfo declares no user exceptions, so any exception id from the server is rethrown
      // as a MARSHAL carrying that id as its message.
      throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      // A remarshal repeats the whole call, including a fresh request; each retry adds another
      // stack frame.
      return getGlobalInfo();
    } finally {
      // _releaseReply accepts null, which covers the case where _invoke threw before any reply
      // stream was assigned.
      _releaseReply( $in );
    } 
  }

  public boolean sendTestEmail( VxxOEMKey seaKey, String toEmail ) {
    InputStream $in = null;
    try {
      OutputStream $out = _request("sendTestEmail", true);

      // The server reads arguments in the order they are written, so the key must go before the
      // address, and the address must be sent as a wide string.
      VxxOEMKeyHelper.write($out, seaKey);

      $out.write_wstring(toEmail);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      return $result;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      return sendTestEmail( seaKey, toEmail );
    } finally {
      _releaseReply( $in );
    } 
  }

  public String getServiceIOR( String serviceName, String hostName ) throws VdmGetServiceException {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getServiceIOR", true);

      $out.write_wstring(serviceName);

      $out.write_wstring(hostName);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      return $result;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // The repository id is compared as an exact string, version suffix included, so only this
      // one id is decoded into VdmGetServiceException.
      if ( _id.equals( "IDL:oracle/sysman/vdm/VdmGetServiceException:1.0" ) ) {
        throw VdmGetServiceExceptionHelper.read( $in );
      }
      else
        throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      return getServiceIOR( serviceName, hostName );
    } finally {
      _releaseReply( $in );
    } 
  }

  public void registerNotifInterest( VxxOEMKey seaKey, int[] userIds ) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VdbTransactionException {
    InputStream $in = null;
    try {
      OutputStream $out = _request("registerNotifInterest", true);

      VxxOEMKeyHelper.write($out, seaKey);

      // The int array goes out as a sequence through VxxLongSeqHelper, after the key.
      VxxLongSeqHelper.write($out, userIds);
      $in = _invoke($out);
      // The operation returns nothing, so no reply body is read; the finally block still releases
      // the stream.
      return;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // Each of the four declared exception ids is decoded from the reply stream by its own helper
      // and thrown; an unrecognised id becomes a MARSHAL.
      if ( _id.equals( "IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0" ) ) {
        throw VxxInvalidOEMKeyExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbSQLException:1.0" ) ) {
        throw VdbSQLExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0" ) ) {
        throw VdbLostConnectionExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbTransactionException:1.0" ) ) {
        throw VdbTransactionExceptionHelper.read( $in );
      }
      else
        throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      // This is a void operation, so the retry needs no return; the finally block runs after the
      // retried call completes.
      registerNotifInterest( seaKey, userIds );
    } finally {
      _releaseReply( $in );
    } 
  }

  public void deRegisterNotifInterest( VxxOEMKey seaKey, int[] userIds ) throws VxxInvalidOEMKeyException, VdbLostConnectionException, VdbSQLException, VdbTransactionException {
    InputStream $in = null;
    try {
      OutputStream $out = _request("deRegisterNotifInterest", true);

      VxxOEMKeyHelper.write($out, seaKey);

      VxxLongSeqHelper.write($out, userIds);
      $in = _invoke($out);
      return;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      // The ids are checked in a different order than in registerNotifInterest, which changes
      // nothing because each reply carries exactly one id.
      if ( _id.equals( "IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0" ) ) {
        throw VxxInvalidOEMKeyExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0" ) ) {
        throw VdbLostConnectionExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbSQLException:1.0" ) ) {
        throw VdbSQLExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbTransactionException:1.0" ) ) {
        throw VdbTransactionExceptionHelper.read( $in );
      }
      else
        throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      deRegisterNotifInterest( seaKey, userIds );
    } finally {
      _releaseReply( $in );
    } 
  }

  public VdmNotification fetchNotification( VxxOEMKey seaKey, int[] userIds ) throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VdbTransactionException {
    InputStream $in = null;
    try {
      OutputStream $out = _request("fetchNotification", true);

      VxxOEMKeyHelper.write($out, seaKey);

      VxxLongSeqHelper.write($out, userIds);
      $in = _invoke($out);
      // The reply body is decoded by VdmNotificationHelper, which must read fields in the same
      // order the server wrote them.
      VdmNotification $result = VdmNotificationHelper.read( $in );
      return $result;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      if ( _id.equals( "IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0" ) ) {
        throw VxxInvalidOEMKeyExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbSQLException:1.0" ) ) {
        throw VdbSQLExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0" ) ) {
        throw VdbLostConnectionExceptionHelper.read( $in );
      }
      else if ( _id.equals( "IDL:oracle/sysman/vdb/VdbTransactionException:1.0" ) ) {
        throw VdbTransactionExceptionHelper.read( $in );
      }
      else
        throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      return fetchNotification( seaKey, userIds );
    } finally {
      _releaseReply( $in );
    } 
  }

  public VdiMasServer getMasObjectServer( String serverName ) {
    InputStream $in = null;
    try {
      OutputStream $out = _request("getMasObjectServer", true);

      $out.write_wstring(serverName);
      $in = _invoke($out);
      // The reply carries an object reference, which VdiMasServerHelper turns into a VdiMasServer.
      VdiMasServer $result = VdiMasServerHelper.read( $in );
      return $result;
    } catch( ApplicationException $ex ) {
      $in = $ex.getInputStream();
      String _id = $ex.getId();
      throw new MARSHAL( _id );
    } catch ( RemarshalException $rm ) {
      return getMasObjectServer( serverName );
    } finally {
      _releaseReply( $in );
    } 
  }

  public String[] _ids() {
    // Returns a copy, so a caller cannot alter the static array that every stub instance shares.
    return (String[]) __ids.clone();
  }

  /**
   * Java deserialization restores the object reference from its stringified IOR, written by
   * writeObject, and adopts that reference's delegate. The process's ORB resolves the
   * reference.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
     // Reads exactly the one UTF string that writeObject writes; the serialized form holds no
     // other state.
     String str = s.readUTF();
     // The stub keeps no ORB of its own, so the process-wide ORB from InitORBHelper resolves the
     // reference.
     org.omg.CORBA.ORB orb = InitORBHelper.initORB();
   try {
     org.omg.CORBA.Object obj = orb.string_to_object(str);
     // The resolved object must be an ObjectImpl for this cast to succeed; adopting its delegate
     // routes this stub's calls through the same connection.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
     _set_delegate(delegate);
   } finally {
   }
  }

  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
     org.omg.CORBA.ORB orb = InitORBHelper.initORB();
   try {
     // The string is produced from this stub's current delegate; writeUTF throws
     // UTFDataFormatException if its encoded form exceeds 65535 bytes.
     String str = orb.object_to_string(this);
     s.writeUTF(str);
   } finally {
   }
  }
}
