/*
 * Client-side proxy for a remote ServerObject: each method sends one named operation through the
 * ORB and turns the reply back into a Java return value or exception. Every call follows the same
 * path: open a request that expects a reply, write the arguments in declared order, invoke, then
 * read the result. A user exception reply is matched by its repository id and rebuilt by its
 * Helper, and any other id becomes MARSHAL. A remarshal signal re-runs the whole call. The finally
 * block releases whichever reply stream was obtained.
 */
package oracle.sysman.emSDK.adminObj.server;

/**
 * Client stub for the IDL interface "ServerObject"
 * Package : oracle/sysman/emSDK/adminObj/server
 *
 */

public class _ServerObjectStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements ServerObject
{
  /**
   * Repository id of the interface this stub stands for, reported through _ids.
   */
  private static String[] ids = {"IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  public String[] _ids()
  {
    // Returns a copy so callers cannot alter the shared static array.
    return (String[])ids.clone();
  }

  public void initialize(int mask) throws InitFailureException
  {
    // Starts as null so the finally block can release whatever reply stream was obtained, whether
    // from a normal reply or from an exception reply.
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      // The true flag asks the ORB to wait for a reply, so _invoke blocks until the server
      // answers.
      org.omg.CORBA.portable.OutputStream _output = _request("initialize", true);
      // The int goes out as an IDL long (32 bits); the server reads arguments in the same order
      // they are written.
      _output.write_long(mask);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      // An exception reply carries its own stream; assigning it here lets the Helper read it and
      // the finally block release it.
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      // The repository id selects the typed exception; the Helper reads that exception's fields
      // from the reply stream.
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(_input);
      // An id this operation does not declare cannot be decoded, so it is reported as a MARSHAL
      // error carrying that id.
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      // The ORB signals that the request must be sent again, so the whole call repeats with a
      // fresh request and the same argument.
      initialize(mask);
    } finally {
      _releaseReply(_input);
    }
  }

  public void reinitialize() throws InitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("reinitialize", true);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(_input);
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      reinitialize();
    } finally {
      _releaseReply(_input);
    }
  }

  public void revert()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("revert", true);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      // revert declares no user exceptions, so every application exception id ends up as MARSHAL.
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      revert();
    } finally {
      _releaseReply(_input);
    }
  }

  public void commit(boolean validateOnly) throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("commit", true);
      // The single boolean is the only argument; its value is passed through unchanged to the
      // server.
      _output.write_boolean(validateOnly);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      // The three declared ids are tested in turn, and the first match is thrown; anything else
      // falls through to MARSHAL.
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read(_input);
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(_input);
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read(_input);
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      commit(validateOnly);
    } finally {
      _releaseReply(_input);
    }
  }

  public void remove() throws DataSourceUpdateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("remove", true);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(_input);
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      remove();
    } finally {
      _releaseReply(_input);
    }
  }

  public String getRemoveWarning()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("getRemoveWarning", true);
      _input = _invoke(_output);
      // The reply body is a single wide string, read before the finally block releases the stream.
      return _input.read_wstring();
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      // The retry's result is returned, so the caller sees only the answer of the request that
      // finally went through.
      return getRemoveWarning();
    } finally {
      _releaseReply(_input);
    }
  }

  public boolean isCreating()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("isCreating", true);
      _input = _invoke(_output);
      // The reply body is one boolean.
      return _input.read_boolean();
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      return isCreating();
    } finally {
      _releaseReply(_input);
    }
  }

  public boolean isModified()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("isModified", true);
      _input = _invoke(_output);
      return _input.read_boolean();
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      return isModified();
    } finally {
      _releaseReply(_input);
    }
  }

  public void setName(String newName)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("setName", true);
      // The name is written as a wide string, matching how getName reads it back.
      _output.write_wstring(newName);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      setName(newName);
    } finally {
      _releaseReply(_input);
    }
  }

  public String getName()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("getName", true);
      _input = _invoke(_output);
      return _input.read_wstring();
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      return getName();
    } finally {
      _releaseReply(_input);
    }
  }

  public boolean sameDataSourceObject(ServerObject otherObject)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("sameDataSourceObject", true);
      // The other object goes out as an object reference through its Helper, not by value.
      ServerObjectHelper.write(_output, otherObject);
      _input = _invoke(_output);
      // The server's answer comes back as one boolean.
      return _input.read_boolean();
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      // The retry passes the same reference again.
      return sameDataSourceObject(otherObject);
    } finally {
      _releaseReply(_input);
    }
  }

  public void cleanUp()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request("cleanUp", true);
      _input = _invoke(_output);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
      _input = _ex.getInputStream();
      String _id = _ex.getId();
      throw new org.omg.CORBA.MARSHAL(_id);
    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
      // With no arguments, the retry simply sends the operation again.
      cleanUp();
    } finally {
      _releaseReply(_input);
    }
  }
}
