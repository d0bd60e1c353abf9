/*
 * Client-side proxy that carries every VdiMasObjectWithACL operation to a remote object over
 * CORBA. Each method opens a request named after the operation, writes its arguments to the
 * request stream, calls _invoke, and reads any result from the reply stream. If the server raises
 * a user exception, it arrives as ApplicationException. The method then matches its repository id
 * against the ids it declares and rethrows the typed exception, or a MARSHAL carrying that id for
 * any other. A RemarshalException makes the method send the whole call again. Besides the static
 * id table, the only state is the ORB delegate inherited from ObjectImpl, which readObject and
 * writeObject carry through Java serialization as a stringified reference.
 */
package oracle.sysman.vdiBaseComps;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Every operation is routed through the delegate held by ObjectImpl, so an instance cannot be used
 * until a delegate is set, either by the ORB or by readObject below.
 */
public class _VdiMasObjectWithACLStub extends ObjectImpl implements VdiMasObjectWithACL
{
  /**
   * The string is sent as an IDL wide string. VxxSecurityException is the only user exception this
   * operation maps back to a typed exception.
   */
  public void setDescription(String paramString) throws VxxSecurityException
  {
    // Both streams start as null so the finally block can release whatever reply exists, even when
    // the request fails before any reply is read.
    InputStream _in = null; OutputStream _out = null;
    try
    {
      // The true flag asks for a response, so _invoke waits for the reply even though this
      // operation returns nothing.
      _out = _request("setDescription", true);
      // Arguments must be written in the operation's declared parameter order, because the server
      // reads them back in that order.
      _out.write_wstring(paramString);
      // A normal reply comes back as the stream. A user exception raised by the server surfaces as
      // ApplicationException. CORBA system exceptions are unchecked and pass straight out of this
      // method, but the finally block still runs.
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      // Switching _in to the exception's stream lets the helper read the exception body from it
      // and lets the finally block release that stream instead of nothing.
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      // The comparison is an exact string match that includes the version suffix, so an id with
      // any other version falls through to MARSHAL.
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(_in);
      // The unexpected repository id becomes the MARSHAL message, which is the only trace of what
      // the server actually raised.
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      // The ORB asks for the request to be sent again, for example after a location forward. The
      // retry is a nested call with the same argument, which builds a fresh request from scratch.
      setDescription(paramString);
    } finally {
      // Runs on every exit path, including when _in is still null because _request or _invoke
      // threw first.
      _releaseReply(_in);
    }
  }

  /**
   * No user exceptions are declared here, so any ApplicationException from the server is reported
   * as MARSHAL.
   */
  public String getDescription()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getDescription", true);
      _in = _invoke(_out);
      // The value is read as a wide string, matching how setDescription writes it.
      return _in.read_wstring();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      // The retried call's result is returned directly, so the caller sees only the outcome of the
      // final attempt.
      return getDescription();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Unlike setDescription, this operation declares no security exception, so a refusal raised as a
   * user exception by the server reaches the caller as MARSHAL.
   */
  public void setOwner(String paramString)
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("setOwner", true);
      _out.write_wstring(paramString);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      setOwner(paramString);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * The result comes only from the server and is fetched again on each call. Nothing is cached in
   * the proxy.
   */
  public boolean canChangeOwner()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("canChangeOwner", true);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return canChangeOwner();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Returns the wide string the server reports for the object's type, read as the reply's only
   * value.
   */
  public String getObjType()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getObjType", true);
      _in = _invoke(_out);
      return _in.read_wstring();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getObjType();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * The reply holds a whole sequence, which VdiPermissionSeqHelper decodes into an array in one
   * read.
   */
  public VdiPermission[] getPermissions()
    throws VxxSecurityException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getPermissions", true);
      _in = _invoke(_out);
      return VdiPermissionSeqHelper.read(_in);
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      // VxxSecurityException is the one typed failure for reading permissions. Every other user
      // exception becomes MARSHAL.
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getPermissions();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Same request and reply pattern as getPermissions, but the reply sequence is decoded with
   * VdiUserPrivilegeSeqHelper.
   */
  public VdiUserPrivilege[] getAllUserPrivileges()
    throws VxxSecurityException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getAllUserPrivileges", true);
      _in = _invoke(_out);
      return VdiUserPrivilegeSeqHelper.read(_in);
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getAllUserPrivileges();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Sends one name as a wide string and reads back a single permission struct, not a sequence.
   */
  public VdiPermission getPermission(String paramString)
    throws VxxSecurityException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getPermission", true);
      _out.write_wstring(paramString);
      _in = _invoke(_out);
      return VdiPermissionHelper.read(_in);
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getPermission(paramString);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * VdiPermissionHelper encodes the struct field by field onto the request. The server's answer is
   * only success or a security exception.
   */
  public void setPermission(VdiPermission paramVdiPermission)
    throws VxxSecurityException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("setPermission", true);
      VdiPermissionHelper.write(_out, paramVdiPermission);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      setPermission(paramVdiPermission);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * The array is sent as one sequence in a single request. An exception from the server therefore
   * covers the whole call, not individual elements.
   */
  public void setPermissions(VdiPermission[] paramArrayOfVdiPermission)
    throws VxxSecurityException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("setPermissions", true);
      VdiPermissionSeqHelper.write(_out, paramArrayOfVdiPermission);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
        throw VxxSecurityExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      setPermissions(paramArrayOfVdiPermission);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Reads a single boolean from the reply. The proxy keeps no record of earlier setOwner calls.
   */
  public boolean ownerChanged()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("ownerChanged", true);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return ownerChanged();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * A wide string read from the reply. This call sends no arguments.
   */
  public String getOriginalOwner()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getOriginalOwner", true);
      _in = _invoke(_out);
      return _in.read_wstring();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getOriginalOwner();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Like ownerChanged, this is a remote query with no arguments whose answer is a single boolean.
   */
  public boolean permissionsChanged()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("permissionsChanged", true);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return permissionsChanged();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Reads the current owner as a wide string. It is a separate operation from getOriginalOwner, so
   * the two values can differ.
   */
  public String getOwner()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getOwner", true);
      _in = _invoke(_out);
      return _in.read_wstring();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getOwner();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * The int goes out with write_long, because an IDL long is 32 bits and maps to a Java int, so
   * the whole int range passes unchanged.
   */
  public void init(int paramInt)
    throws VboInitFailureException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("init", true);
      _out.write_long(paramInt);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();

      // Only VboInitFailureException is mapped. Callers of the emSDK initialize method must catch
      // InitFailureException instead.
      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      init(paramInt);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Takes no argument and maps the same single failure type as init.
   */
  public void reinit()
    throws VboInitFailureException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("reinit", true);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();

      if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      reinit();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Three user exceptions can come back. Their ids are distinct, so the order of the checks never
   * changes which exception is thrown.
   */
  public void updateDataSource(boolean paramBoolean)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("updateDataSource", true);
      _out.write_boolean(paramBoolean);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();

      if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(_in);
      if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(_in);
      if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(_in);
      // Reached only when the id matched none of the three declared exceptions.
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      updateDataSource(paramBoolean);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * VboDataSourceUpdateException is the only typed failure. Any other user exception becomes
   * MARSHAL.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("removeFromDataSource", true);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      removeFromDataSource();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * VboObjectHelper writes the argument as an object reference. The comparison itself happens on
   * the server, which returns the boolean.
   */
  public boolean sameBaseObject(VboObject paramVboObject)
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("sameBaseObject", true);
      VboObjectHelper.write(_out, paramVboObject);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return sameBaseObject(paramVboObject);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * The flag is sent as an IDL boolean. The call waits for the reply even though nothing is
   * returned.
   */
  public void useSimpleDiff(boolean paramBoolean)
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("useSimpleDiff", true);
      _out.write_boolean(paramBoolean);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      useSimpleDiff(paramBoolean);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * byteArrayHelper reads the reply as a byte sequence, which arrives as a single Java byte array.
   */
  public byte[] getObjectMods()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getObjectMods", true);
      _in = _invoke(_out);
      return byteArrayHelper.read(_in);
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getObjectMods();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Bytes go out and bytes come back through the same helper. The reply array is a new one decoded
   * from the stream, not the argument array.
   */
  public byte[] applyDiffs(byte[] paramArrayOfByte)
    throws VboInsufficientInitException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("applyDiffs", true);
      byteArrayHelper.write(_out, paramArrayOfByte);
      _in = _invoke(_out);
      return byteArrayHelper.read(_in);
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();

      // VboInsufficientInitException is the only failure mapped to a typed exception for this
      // operation.
      if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return applyDiffs(paramArrayOfByte);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Parallel to init but a distinct remote operation. It reports failure as the emSDK
   * InitFailureException rather than the Vbo type.
   */
  public void initialize(int paramInt)
    throws InitFailureException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("initialize", true);
      _out.write_long(paramInt);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      initialize(paramInt);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Counterpart of reinit on the emSDK side, with the same exception mapping as initialize.
   */
  public void reinitialize()
    throws InitFailureException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("reinitialize", true);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      reinitialize();
    } finally {
      _releaseReply(_in);
    }
  }

  public void revert()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("revert", true);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      revert();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Mirrors updateDataSource but maps the three emSDK exception types, so the caller's catch
   * clauses must use those types.
   */
  public void commit(boolean paramBoolean)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("commit", true);
      _out.write_boolean(paramBoolean);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();

      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read(_in);
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(_in);
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      commit(paramBoolean);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Maps DataSourceUpdateException from the emSDK package. removeFromDataSource maps the Vbo type
   * instead.
   */
  public void remove()
    throws DataSourceUpdateException
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("remove", true);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(_in);
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      remove();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * A read-only query answered with a wide string. No user exceptions are declared for it.
   */
  public String getRemoveWarning()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getRemoveWarning", true);
      _in = _invoke(_out);
      return _in.read_wstring();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getRemoveWarning();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * A boolean status read from the server on every call.
   */
  public boolean isCreating()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("isCreating", true);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return isCreating();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Like isCreating, this takes no arguments and answers with a single boolean from the reply.
   */
  public boolean isModified()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("isModified", true);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return isModified();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Sends the name as a wide string. Any rejection the server raises as a user exception reaches
   * the caller as MARSHAL.
   */
  public void setName(String paramString)
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("setName", true);
      _out.write_wstring(paramString);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      setName(paramString);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Returns whatever wide string the server holds, which is not necessarily the value last passed
   * to setName through this proxy.
   */
  public String getName()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("getName", true);
      _in = _invoke(_out);
      return _in.read_wstring();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return getName();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * ServerObjectHelper writes the argument as an object reference, and the server decides whether
   * the two refer to the same data-source object.
   */
  public boolean sameDataSourceObject(ServerObject paramServerObject)
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("sameDataSourceObject", true);
      ServerObjectHelper.write(_out, paramServerObject);
      _in = _invoke(_out);
      return _in.read_boolean();
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      return sameDataSourceObject(paramServerObject);
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Takes no arguments, returns nothing and declares no exceptions. It still blocks until the
   * server replies.
   */
  public void cleanUp()
  {
    InputStream _in = null; OutputStream _out = null;
    try
    {
      _out = _request("cleanUp", true);
      _in = _invoke(_out);
      return;
    }
    catch (ApplicationException _ex0)
    {
      _in = _ex0.getInputStream();
      String id = _ex0.getId();
      throw new MARSHAL(id);
    }
    catch (RemarshalException _ex1) {
      cleanUp();
    } finally {
      _releaseReply(_in);
    }
  }

  /**
   * Repository ids ordered from the most derived interface to the most basic, matching the
   * exception id prefixes that the methods above check.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

  /**
   * The array is cloned so a caller that edits the result cannot alter the table shared by every
   * instance.
   */
  public String[] _ids()
  {
    return (String[])__ids.clone();
  }

  /**
   * Java deserialization hook. It rebuilds a working proxy from the string that writeObject stored
   * instead of from field data.
   */
  private void readObject(ObjectInputStream paramObjectInputStream) throws IOException
  {
    String str = paramObjectInputStream.readUTF();
    // The reference must be resolvable by the process's ORB.
    org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
    // The cast assumes the ORB returns an ObjectImpl. Only its delegate is kept, and the temporary
    // object is discarded.
    org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
    // Adopting the delegate is what makes this instance able to send requests. Without it every
    // operation above would fail.
    _set_delegate(delegate);
  }

  /**
   * Serializes only the stringified reference. The proxy's connection state is recreated from it
   * on the reading side.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream) throws IOException
  {
    // The ORB from InitORBHelper converts this proxy's reference into its string form.
    String str = InitORBHelper.initORB().object_to_string(this);
    // writeUTF accepts at most 65535 encoded bytes, so a longer reference string makes
    // serialization fail with UTFDataFormatException.
    paramObjectOutputStream.writeUTF(str);
  }
}
