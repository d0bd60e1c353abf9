/*
 * Client-side proxy for the Vxa remote interface: each method opens a request for its operation,
 * writes its arguments, sends it through the inherited delegate and reads the reply. Argument and
 * result order mirror what the server's dispatch reads and writes for the same operation. A
 * declared user exception arrives as an ApplicationException whose repository id selects the
 * helper that rebuilds it, and an unrecognised id becomes MARSHAL. A RemarshalException makes the
 * method call itself again with the same arguments, and each path releases the reply stream in
 * finally. Java serialization stores the stub as a stringified reference.
 */
package oracle.sysman.vxa;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduExceptionHelper;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vdu.VduUnAuthorizedAccessExceptionHelper;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vdv.VdvNameNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _VxaStub
  extends ObjectImpl
  implements Vxa
{
  /**
   * Sends no arguments. The reply holds only the service IOR sequence, or a
   * VxaIncompleteInitException that is rethrown as the same type.
   */
  public VxaServiceIOR[] getServiceIORs()
    throws VxaIncompleteInitException
  {
    // Declared outside the try so that finally can release whichever stream was obtained, either
    // the normal reply or the exception's. It is still null if _request or _invoke fails first.
    InputStream $in = null;
    try
    {
      // The true flag asks for a reply, which this caller needs both for the result and for
      // exception reporting.
      OutputStream $out = _request("getServiceIORs", true);
      $in = _invoke($out);
      VxaServiceIOR[] $result = VxaServiceIORSeqHelper.read($in);
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // Ids are compared as exact strings. Any other id, including one that differs only slightly,
      // ends in MARSHAL.
      if ($id.equals("IDL:oracle/sysman/vxa/VxaIncompleteInitException:1.0")) {
        throw VxaIncompleteInitExceptionHelper.read($in);
      }
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      // Builds and sends an entirely new request; nothing from the failed attempt is reused.
      return getServiceIORs();
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Void operation with no declared exceptions. The reply body is not read, and any
   * ApplicationException can only be reported as MARSHAL.
   */
  public void extServiceInitSuccess(String serviceName, org.omg.CORBA.Object serviceIOR)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("extServiceInitSuccess", true);
      $out.write_wstring(serviceName);
      ObjectHelper.write($out, serviceIOR);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      // Reaching here means the server sent a user exception that this operation does not declare.
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      // After the retry returns, the finally below still runs for this attempt and releases its
      // stream, which is null here because _invoke did not return.
      extServiceInitSuccess(serviceName, serviceIOR);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void extServiceInitFailure(String serviceName)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("extServiceInitFailure", true);
      $out.write_wstring(serviceName);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      extServiceInitFailure(serviceName);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * $par1 is an out parameter: nothing of it is sent, and its value is replaced by the sequence
   * read from the reply.
   */
  public boolean status(VxxOEMKey $par0, VxaServiceStatusSeqHolder $par1)
    throws VxxInvalidOEMKeyException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("status", true);
      VxxOEMKeyHelper.write($out, $par0);
      $in = _invoke($out);
      // The boolean must be read before the sequence because the server writes them in that order.
      boolean $result = $in.read_boolean();
      $par1.value = VxaServiceStatusSeqHelper.read($in);
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if ($id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
        throw VxxInvalidOEMKeyExceptionHelper.read($in);
      }
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      return status($par0, $par1);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * The three declared exceptions are checked one by one against the repository id; the first
   * match is read and thrown.
   */
  public void exit(VxxOEMKey $par0)
    throws VxxInvalidOEMKeyException, VdbLostConnectionException, VduUnAuthorizedAccessException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("exit", true);
      VxxOEMKeyHelper.write($out, $par0);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if ($id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
        throw VxxInvalidOEMKeyExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0")) {
        throw VduUnAuthorizedAccessExceptionHelper.read($in);
      }
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      exit($par0);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int ping()
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("ping", true);
      $in = _invoke($out);
      int $result = $in.read_long();
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      return ping();
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * The reply carries two longs: the return value, then the value for the holder. Swapping these
   * reads would swap the two values.
   */
  public int pingWithId(IntHolder $par0)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("pingWithId", true);
      $in = _invoke($out);
      int $result = $in.read_long();
      $par0.value = $in.read_long();
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      return pingWithId($par0);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * The service name is sent as a wide string, matching the server's read_wstring.
   */
  public boolean isAlive(String serviceName)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("isAlive", true);
      $out.write_wstring(serviceName);
      $in = _invoke($out);
      boolean $result = $in.read_boolean();
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      return isAlive(serviceName);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Nothing is sent or returned. Only a VxaInvalidStateException can come back as a typed failure.
   */
  public void dumpState()
    throws VxaInvalidStateException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("dumpState", true);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if ($id.equals("IDL:oracle/sysman/vxa/VxaInvalidStateException:1.0")) {
        throw VxaInvalidStateExceptionHelper.read($in);
      }
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      dumpState();
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getOMSVersion()
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("getOMSVersion", true);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      return getOMSVersion();
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * The key is written before the property name, the order in which the server reads them.
   */
  public String getOmsSystemProperty(VxxOEMKey $par0, String $par1)
    throws VdvNameNotFoundException, VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("getOmsSystemProperty", true);
      VxxOEMKeyHelper.write($out, $par0);
      $out.write_wstring($par1);
      $in = _invoke($out);
      String $result = $in.read_wstring();
      
      return $result;
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if ($id.equals("IDL:oracle/sysman/vdv/VdvNameNotFoundException:1.0")) {
        throw VdvNameNotFoundExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
        throw VxxInvalidOEMKeyExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read($in);
      }
      // Only the four declared ids are mapped back to typed exceptions; anything else is reported
      // as MARSHAL carrying the id.
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      return getOmsSystemProperty($par0, $par1);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Arguments go out as key, then property name, then value, the order the server reads them.
   */
  public void setOmsSystemProperty(VxxOEMKey $par0, String $par1, String $par2)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VduUnAuthorizedAccessException, VduException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("setOmsSystemProperty", true);
      VxxOEMKeyHelper.write($out, $par0);
      $out.write_wstring($par1);
      $out.write_wstring($par2);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if ($id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
        throw VxxInvalidOEMKeyExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0")) {
        throw VduUnAuthorizedAccessExceptionHelper.read($in);
      }
      // Matching is by exact id, so the position of the VduException check among the others does
      // not change which type is rebuilt.
      if ($id.equals("IDL:oracle/sysman/vdu/VduException:1.0")) {
        throw VduExceptionHelper.read($in);
      }
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      setOmsSystemProperty($par0, $par1, $par2);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Takes the key and the property name. It can fail with six declared exceptions, each mapped
   * back by its id.
   */
  public void removeOmsSystemProperty(VxxOEMKey $par0, String $par1)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException, VduUnAuthorizedAccessException, VdvNameNotFoundException, VduException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("removeOmsSystemProperty", true);
      VxxOEMKeyHelper.write($out, $par0);
      $out.write_wstring($par1);
      $in = _invoke($out);
    }
    catch (ApplicationException $ex)
    {
      $in = $ex.getInputStream();
      String $id = $ex.getId();
      if ($id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
        throw VxxInvalidOEMKeyExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdu/VduUnAuthorizedAccessException:1.0")) {
        throw VduUnAuthorizedAccessExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdv/VdvNameNotFoundException:1.0")) {
        throw VdvNameNotFoundExceptionHelper.read($in);
      }
      if ($id.equals("IDL:oracle/sysman/vdu/VduException:1.0")) {
        throw VduExceptionHelper.read($in);
      }
      throw new MARSHAL($id);
    }
    catch (RemarshalException $rm)
    {
      removeOmsSystemProperty($par0, $par1);
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Repository id of the one interface this stub presents; _ids returns it as a copy.
   */
  private static String[] __ids = {"IDL:oracle/sysman/vxa/Vxa:1.0"};
  
  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
  
  /**
   * Java serialization stores the stub as a stringified object reference. On reading, the
   * reference is resolved through the process's ORB and this stub adopts its delegate.
   */
  private void readObject(ObjectInputStream s)
    throws IOException
  {
    String str = s.readUTF();
    org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
    // The cast requires the resolved reference to be an ObjectImpl, or a ClassCastException
    // results. Sharing its delegate makes calls on this stub reach the same remote object.
    _set_delegate(((ObjectImpl)obj)._get_delegate());
  }
  
  private void writeObject(ObjectOutputStream s)
    throws IOException
  {
    // Stringifies this reference with the process's ORB. readObject reverses the process.
    String str = InitORBHelper.initORB().object_to_string(this);
    
    // writeUTF limits the encoded string to 65535 bytes and throws UTFDataFormatException beyond
    // that.
    s.writeUTF(str);
  }
}
