/*
 * Client-side CORBA stub for the VboObject interface, which also carries the ServerObject
 * operations. Each method marshals its arguments into a request named after the operation, sends
 * it through the delegate inherited from ObjectImpl, reads any return value, and releases the
 * reply stream in finally. A user exception arrives as an ApplicationException; its repository id
 * is matched against the helper ids and rethrown as the typed exception, and any other id becomes
 * MARSHAL. A RemarshalException makes the method call itself again with the same arguments. Java
 * serialization stores the reference as a string and rebuilds the delegate from it on read.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * The methods fall into two groups: the Vbo-prefixed ones, whose exceptions come from this
 * package, and the ServerObject ones (initialize through cleanUp), whose exceptions come from the
 * emSDK adminObj server package. Every call goes through the delegate set by the ORB or by
 * readObject.
 */
public class _VboObjectStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vbo.VboObject
{

  /**
   * paramInt is written with write_long, a 32-bit CORBA long, so every Java int value reaches the
   * server unchanged.
   */
  public void init (int paramInt) throws oracle.sysman.vbo.VboInitFailureException
  {
    // _is stays null until a reply or exception stream exists, and finally hands whatever it holds
    // to _releaseReply.
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      // The true flag asks for a response, so this is a two-way call: _invoke returns only with
      // the reply stream or by throwing.
      org.omg.CORBA.portable.OutputStream _out = _request ("init", true);
      _out.write_long (paramInt);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // Keeping the exception stream in _is means finally releases it as well, after the typed
      // exception has been read from it.
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      // Only VboInitFailureException is declared for init, so this is the single id that is turned
      // back into a checked exception.
      if (_id.equals (oracle.sysman.vbo.VboInitFailureExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_is);
      // Any other user-exception id ends here as an unchecked MARSHAL whose message is that id.
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // There is no retry counter: each RemarshalException leads to one more nested call with the
      // same argument, and therefore one more stack frame.
      init (paramInt);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends only the operation name, since there are no arguments; errors are mapped exactly as in
   * init.
   */
  public void reinit () throws oracle.sysman.vbo.VboInitFailureException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("reinit", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vbo.VboInitFailureExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      reinit ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * paramBoolean is the only argument and is written as a single CORBA boolean.
   */
  public void updateDataSource (boolean paramBoolean) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("updateDataSource", true);
      _out.write_boolean (paramBoolean);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      // The ids are tested in turn. For example, a reply carrying the VboDataSourceUpdateException
      // id fails this test, matches the next one, and is read and thrown as that type.
      if (_id.equals (oracle.sysman.vbo.VboValidateExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateDataSource (paramBoolean);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  public void removeFromDataSource () throws oracle.sysman.vbo.VboDataSourceUpdateException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("removeFromDataSource", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      removeFromDataSource ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The other object is marshalled as an object reference by VboObjectHelper. No user exceptions
   * are declared, so every ApplicationException here turns into MARSHAL.
   */
  public boolean sameBaseObject (oracle.sysman.vbo.VboObject paramVboObject)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("sameBaseObject", true);
      oracle.sysman.vbo.VboObjectHelper.write (_out, paramVboObject);
      _is = _invoke (_out);
      // The boolean has to be read before finally releases the reply stream.
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return sameBaseObject (paramVboObject);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Has no declared exceptions, so a server-side user exception reaches the caller only as
   * MARSHAL.
   */
  public void useSimpleDiff (boolean paramBoolean)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("useSimpleDiff", true);
      _out.write_boolean (paramBoolean);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      useSimpleDiff (paramBoolean);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * byteArrayHelper decodes the returned sequence into a new byte array.
   */
  public byte[] getObjectMods ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getObjectMods", true);
      _is = _invoke (_out);
      byte[] $result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getObjectMods ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The argument and the result both go through byteArrayHelper. VboInsufficientInitException is
   * the only declared failure.
   */
  public byte[] applyDiffs (byte[] paramArrayOfByte) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("applyDiffs", true);
      oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (_out, paramArrayOfByte);
      _is = _invoke (_out);
      byte[] $result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id ()))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return applyDiffs (paramArrayOfByte);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The first of the ServerObject operations. mask is sent as a 32-bit long, and failures are
   * matched against the emSDK InitFailureException id rather than the Vbo one.
   */
  public void initialize (int mask) throws oracle.sysman.emSDK.adminObj.server.InitFailureException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("initialize", true);
      _out.write_long (mask);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.id ()))
        throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      initialize (mask);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Like reinit, but it maps InitFailureException from the emSDK server package.
   */
  public void reinitialize () throws oracle.sysman.emSDK.adminObj.server.InitFailureException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("reinitialize", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.id ()))
        throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      reinitialize ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Declares no exceptions, so only system exceptions or MARSHAL can come back.
   */
  public void revert ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("revert", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      revert ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * validateOnly is sent as one boolean. The three emSDK exception ids are checked in the order
   * Validate, DataSourceUpdate, InsufficientInit.
   */
  public void commit (boolean validateOnly) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("commit", true);
      _out.write_boolean (validateOnly);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.id ()))
        throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.id ()))
        throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.id ()))
        throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      commit (validateOnly);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Maps only DataSourceUpdateException; any other user exception becomes MARSHAL.
   */
  public void remove () throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("remove", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.id ()))
        throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      remove ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The result is read as a CORBA wide string with read_wstring.
   */
  public String getRemoveWarning ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getRemoveWarning", true);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getRemoveWarning ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The reply body is just one boolean.
   */
  public boolean isCreating ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isCreating", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isCreating ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads one boolean from the reply, as isCreating does.
   */
  public boolean isModified ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isModified", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isModified ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * newName is written with write_wstring as a wide string, matching the read_wstring used by
   * getName.
   */
  public void setName (String newName)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("setName", true);
      _out.write_wstring (newName);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setName (newName);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  public String getName ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getName", true);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getName ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * otherObject is marshalled by ServerObjectHelper as a ServerObject reference, not as a
   * VboObject.
   */
  public boolean sameDataSourceObject (oracle.sysman.emSDK.adminObj.server.ServerObject otherObject)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("sameDataSourceObject", true);
      oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write (_out, otherObject);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return sameDataSourceObject (otherObject);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends no arguments and expects an empty reply.
   */
  public void cleanUp ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("cleanUp", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      cleanUp ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Repository ids this stub answers to, most-derived first. The second entry is why the
   * ServerObject operations are reachable through this stub.
   */
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/VboObject:1.0",
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  public String[] _ids ()
  {
    // A clone is returned so that callers cannot change the shared static array.
    return (String[])__ids.clone ();
  }

  /**
   * Reads back the string written by writeObject, turns it into a reference with the ORB from
   * InitORBHelper, and adopts that reference's delegate. The cast throws ClassCastException if the
   * ORB returns an object that is not an ObjectImpl.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    String str = s.readUTF ();
    // string_to_object needs the exact text object_to_string produced, so the stream must hold
    // what writeObject wrote.
    org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object (str);
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
    _set_delegate (delegate);
  }

  /**
   * Only the stringified reference is written, not any client state. object_to_string needs this
   * stub to have a delegate already.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
    // writeUTF throws UTFDataFormatException if the reference string encodes to more than 65535
    // bytes.
    s.writeUTF (orb.object_to_string (this));
  }
} // class _VboObjectStub
