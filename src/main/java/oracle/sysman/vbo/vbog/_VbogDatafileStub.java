/*
 * Forwards every operation of the VbogDatafile interface to a remote object through the CORBA
 * portable stub API, acting as the client-side proxy. Each method follows one pattern: open a
 * request named after the operation with a reply expected, write the arguments in declaration
 * order, invoke, read the result from the reply, and release the reply in a finally block. User
 * exceptions that the operation declares are matched by repository ID and rebuilt through their
 * helpers. Any other ID becomes a MARSHAL system exception, and a RemarshalException makes the
 * method call itself again with the same arguments. The only state is the delegate inherited from
 * ObjectImpl, which Java serialization rebuilds from a stringified object reference.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Callers hold this proxy through the VbogDatafile interface while ObjectImpl supplies the request
 * plumbing, so every call crosses to the server object. Each operation routes through the
 * inherited delegate, so a delegate must be installed with _set_delegate, as readObject does,
 * before any method here is called.
 */
public class _VbogDatafileStub extends org.omg.CORBA.portable.ObjectImpl implements VbogDatafile
{
 
  // Type-specific CORBA::Object operations
  private static String[] __ids = { 
    "IDL:oracle/sysman/vbo/vbog/VbogDatafile:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Reports the repository IDs this proxy answers to: its own interface first, then its base
   * interfaces in turn out to ServerObject, four entries in all.
   */
  public String[] _ids ()
  {
    // Returns a clone so that a caller who writes into the array cannot change the static list
    // that every instance shares.
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization hook that rebinds this instance to the remote object named by the string
   * that writeObject stored. The ORB turns the string into a fresh object, and only that object's
   * delegate is kept, so this stub then sends its requests to the same target as the one that was
   * serialized.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
  {
     // Must read back exactly the single UTF string that writeObject wrote, with nothing before it
     // in the stream.
     String str = s.readUTF();
     // The reference string must be resolvable by the process's ORB.
     org.omg.CORBA.ORB orb = InitORBHelper.initORB();
	 // The cast requires string_to_object to return an ObjectImpl; any other class would raise
	 // ClassCastException here and deserialization would fail.
	 org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)orb.string_to_object(str))._get_delegate();
	 // Without this step the deserialized stub would have no delegate, and every inherited
	 // _request or _invoke on it would fail.
	 _set_delegate(delegate);
   }

   /**
    * Writes the stub as its stringified object reference instead of its fields, because the
    * delegate held by ObjectImpl is not written by default serialization and a reference string is
    * what readObject can resolve again.
    */
   private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
   {
     // Both hooks obtain their ORB from InitORBHelper, so the string written here is meant to be
     // resolved through the ORB that the same helper supplies on the reading side.
     org.omg.CORBA.ORB orb = InitORBHelper.initORB();
     // object_to_string works through this stub's delegate, so serializing a stub that has none
     // fails before anything is written.
     String str = orb.object_to_string(this);
     // writeUTF caps the encoded form at 65535 bytes, so the reference string must fit within that
     // limit or the write throws UTFDataFormatException.
     s.writeUTF(str);
   }

  // IDL operations
  public boolean isArchivelogMode ()
  {
    // _input starts as null so that the finally block always has something to release; if _request
    // or _invoke throws before a reply exists, null is what gets passed on.
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      // The operation name must match the interface operation exactly, because the server
      // dispatches on it; true asks for a reply, so the caller blocks until the server answers.
      org.omg.CORBA.portable.OutputStream _output = this._request ("isArchivelogMode", true);
      // _invoke sends the request and waits. It returns the reply stream on a normal reply, throws
      // ApplicationException when the server raised a user exception, and throws
      // RemarshalException when the request has to be sent again.
      _input = this._invoke (_output);
      // The reply body holds only the IDL boolean result, so one read consumes it all.
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      // Keeping the exception's stream in _input lets the finally block release that reply as
      // well, not only the normal one.
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // isArchivelogMode declares no user exceptions, so any exception ID the server sends has no
      // Java type here and is surfaced as a MARSHAL system exception whose message is that ID.
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      // On RemarshalException the whole call starts over by recursion, building and sending a new
      // request and returning whatever that attempt yields; the finally block of this attempt
      // still runs first.
      return isArchivelogMode ();
    } finally {
      // Runs on every path, including after the return inside try and after either catch, so each
      // reply stream obtained is handed back exactly once per attempt.
      this._releaseReply (_input);
    }
  } // isArchivelogMode

  /**
   * Sends one IDL long and expects no result, yet still waits for the reply because the request
   * asks for one, so a server failure reaches the caller instead of being lost.
   */
  public void saveSelectiveState (int sPLoggHistoryIntervals)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("saveSelectiveState", true);
      // The Java int goes out as a 32-bit IDL long, so any int value, from -2147483648 to
      // 2147483647, is sent unchanged.
      _output.write_long (sPLoggHistoryIntervals);
      // The reply body is empty for a void operation; the stream is fetched only so that it can be
      // released.
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      // A void retry simply calls itself again; nothing is returned, and an exception from the
      // retry propagates to the caller.
      saveSelectiveState (sPLoggHistoryIntervals);
    } finally {
      this._releaseReply (_input);
    }
  } // saveSelectiveState

  /**
   * Returns a wide string from the server and declares VboInsufficientInitException as its only
   * user exception, so that ID is the only one turned into a typed exception here.
   */
  public String getTablespace () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getTablespace", true);
      _input = this._invoke (_output);
      // IDL wstring maps to a Java String, read from the reply with read_wstring.
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      // The helper below reads the exception body from this stream, so it has to be taken from the
      // ApplicationException and not from the normal reply.
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // The match is an exact string comparison against the full repository ID; an ID with the
      // same name under another module, or another version suffix, falls through to MARSHAL.
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      // Retries return the result of the repeated call, so the caller sees only the outcome of the
      // last attempt.
      return getTablespace ();
    } finally {
      this._releaseReply (_input);
    }
  } // getTablespace

  /**
   * Setter counterpart of getTablespace: the one string argument is the whole request body, and
   * the same single user exception is recognised.
   */
  public void setTablespace (String name) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setTablespace", true);
      // Written with write_wstring to match the wide-string type on the interface; the server
      // reads it back with the same type.
      _output.write_wstring (name);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setTablespace (name);
    } finally {
      this._releaseReply (_input);
    }
  } // setTablespace

  /**
   * Queries the server's online flag as an IDL boolean, with VboInsufficientInitException as the
   * only exception the reply may name that becomes a typed exception.
   */
  public boolean isOnline () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isOnline", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isOnline ();
    } finally {
      this._releaseReply (_input);
    }
  } // isOnline

  /**
   * Sends the flag as a single boolean and waits for an empty reply, so this returns only after
   * the server has finished the call or raised an exception.
   */
  public void setOnline (boolean isOnline) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setOnline", true);
      // The parameter shadows the isOnline method name, but this line writes the boolean argument,
      // not a call result.
      _output.write_boolean (isOnline);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setOnline (isOnline);
    } finally {
      this._releaseReply (_input);
    }
  } // setOnline

  /**
   * Returns the server's status as an int; the value is passed through unchanged with no range
   * check on this side.
   */
  public int getStatus () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getStatus", true);
      _input = this._invoke (_output);
      // An IDL long is exactly 32 bits, so the read yields a Java int with no widening or
      // truncation.
      int _result = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getStatus ();
    } finally {
      this._releaseReply (_input);
    }
  } // getStatus

  /**
   * Size getter: one 32-bit value is read from the reply. It is paired with getSizeUnit, which the
   * server reports through a separate request.
   */
  public int getSize () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getSize", true);
      _input = this._invoke (_output);
      int _result = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSize ();
    } finally {
      this._releaseReply (_input);
    }
  } // getSize

  /**
   * Sends a new size and is the first operation here to declare two user exceptions.
   * VboValidateException lets the server reject a value, and the caller sees it as a typed
   * exception.
   */
  public void setSize (int size) throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setSize", true);
      // Only the number is sent; the unit travels in its own setSizeUnit request, so changing both
      // needs two round trips.
      _output.write_long (size);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // The two IDs are compared in turn. Each is distinct, so their order does not change which
      // helper runs, and an unmatched ID still ends as MARSHAL.
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setSize (size);
    } finally {
      this._releaseReply (_input);
    }
  } // setSize

  /**
   * Reads the unit that goes with getSize as an IDL short.
   */
  public short getSizeUnit () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getSizeUnit", true);
      _input = this._invoke (_output);
      // An IDL short maps to a Java short, so the value lies in -32768..32767.
      short _result = _input.read_short ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSizeUnit ();
    } finally {
      this._releaseReply (_input);
    }
  } // getSizeUnit

  /**
   * Sends a 16-bit unit code and, like setSize, may come back with either
   * VboInsufficientInitException or VboValidateException.
   */
  public void setSizeUnit (short sizeUnit) throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setSizeUnit", true);
      // The short is written as a 2-byte IDL short, so a value such as 3 arrives as the same short
      // on the server.
      _output.write_short (sizeUnit);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setSizeUnit (sizeUnit);
    } finally {
      this._releaseReply (_input);
    }
  } // setSizeUnit

  /**
   * Reads one boolean from the reply; VboInsufficientInitException is the only exception ID
   * rebuilt as a typed exception.
   */
  public boolean isReuse () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isReuse", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isReuse ();
    } finally {
      this._releaseReply (_input);
    }
  } // isReuse

  /**
   * Writes the single boolean argument and waits for the empty reply, with the same one typed
   * exception as the getter.
   */
  public void setReuse (boolean isReuse) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setReuse", true);
      _output.write_boolean (isReuse);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setReuse (isReuse);
    } finally {
      this._releaseReply (_input);
    }
  } // setReuse

  /**
   * Boolean getter that needs no arguments; the request body after the operation name is empty.
   */
  public boolean isAutoExtend () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isAutoExtend", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isAutoExtend ();
    } finally {
      this._releaseReply (_input);
    }
  } // isAutoExtend

  /**
   * Sends the flag and returns nothing; a RemarshalException resends it with the same value.
   */
  public void setAutoExtend (boolean isAutoExtend) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setAutoExtend", true);
      _output.write_boolean (isAutoExtend);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setAutoExtend (isAutoExtend);
    } finally {
      this._releaseReply (_input);
    }
  } // setAutoExtend

  /**
   * Reads the increment as a 32-bit value, the numeric half of the increment/unit pair.
   */
  public int getIncrement () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getIncrement", true);
      _input = this._invoke (_output);
      int _result = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getIncrement ();
    } finally {
      this._releaseReply (_input);
    }
  } // getIncrement

  /**
   * Numeric half of the increment setting; like the other size setters it may raise
   * VboValidateException as well as VboInsufficientInitException.
   */
  public void setIncrement (int increment) throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setIncrement", true);
      _output.write_long (increment);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setIncrement (increment);
    } finally {
      this._releaseReply (_input);
    }
  } // setIncrement

  /**
   * Short-valued unit for the increment, read the same way as getSizeUnit.
   */
  public short getIncrementUnit () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getIncrementUnit", true);
      _input = this._invoke (_output);
      short _result = _input.read_short ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getIncrementUnit ();
    } finally {
      this._releaseReply (_input);
    }
  } // getIncrementUnit

  /**
   * Writes the increment unit as an IDL short; the two declared user exceptions are checked the
   * same way as in setSizeUnit.
   */
  public void setIncrementUnit (short incrementUnit) throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setIncrementUnit", true);
      _output.write_short (incrementUnit);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setIncrementUnit (incrementUnit);
    } finally {
      this._releaseReply (_input);
    }
  } // setIncrementUnit

  /**
   * Reads the maximum size as an IDL long; the server supplies the matching unit through
   * getMaxSizeUnit.
   */
  public int getMaxSize () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getMaxSize", true);
      _input = this._invoke (_output);
      int _result = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getMaxSize ();
    } finally {
      this._releaseReply (_input);
    }
  } // getMaxSize

  /**
   * Sends the maximum as a 32-bit value, for example 4096 is written as a long of 4096, and
   * recognises both validation and init-state exceptions.
   */
  public void setMaxSize (int maxSize) throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setMaxSize", true);
      _output.write_long (maxSize);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setMaxSize (maxSize);
    } finally {
      this._releaseReply (_input);
    }
  } // setMaxSize

  /**
   * Short-valued unit paired with getMaxSize; only VboInsufficientInitException is rebuilt as a
   * typed exception.
   */
  public short getMaxSizeUnit () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getMaxSizeUnit", true);
      _input = this._invoke (_output);
      short _result = _input.read_short ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getMaxSizeUnit ();
    } finally {
      this._releaseReply (_input);
    }
  } // getMaxSizeUnit

  /**
   * Last of the size-and-unit setters: one short goes out, and either of two user exceptions may
   * come back.
   */
  public void setMaxSizeUnit (short maxSizeUnit) throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setMaxSizeUnit", true);
      _output.write_short (maxSizeUnit);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setMaxSizeUnit (maxSizeUnit);
    } finally {
      this._releaseReply (_input);
    }
  } // setMaxSizeUnit

  /**
   * Takes no arguments and returns nothing; the only typed outcome is VboValidateException, so a
   * normal return means the server raised nothing.
   */
  public void validateFromClientSide () throws oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("validateFromClientSide", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // This operation declares VboValidateException only; a VboInsufficientInitException ID,
      // valid elsewhere in this class, would become MARSHAL here.
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      validateFromClientSide ();
    } finally {
      this._releaseReply (_input);
    }
  } // validateFromClientSide

  /**
   * Declares VboInitFailureException instead of the insufficient-init type used by the getters and
   * setters, so only that ID is rebuilt.
   */
  public void initStatusFromDataSource () throws oracle.sysman.vbo.VboInitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("initStatusFromDataSource", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      initStatusFromDataSource ();
    } finally {
      this._releaseReply (_input);
    }
  } // initStatusFromDataSource

  /**
   * Boolean query with no declared user exceptions, so every user-exception reply ends as MARSHAL.
   */
  public boolean isOMFMode ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isOMFMode", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isOMFMode ();
    } finally {
      this._releaseReply (_input);
    }
  } // isOMFMode

  /**
   * Writes one boolean and declares nothing, so on success the caller gets no signal beyond a
   * normal return.
   */
  public void setOMFMode (boolean isOMFMode)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setOMFMode", true);
      _output.write_boolean (isOMFMode);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setOMFMode (isOMFMode);
    } finally {
      this._releaseReply (_input);
    }
  } // setOMFMode

  /**
   * Same shape as isOMFMode: no arguments, one boolean back, and no typed exceptions.
   */
  public boolean isOSMMode ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isOSMMode", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isOSMMode ();
    } finally {
      this._releaseReply (_input);
    }
  } // isOSMMode

  /**
   * Writes one boolean flag; a server-side user exception can reach the caller only as MARSHAL.
   */
  public void setOSMMode (boolean isOSMMode)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setOSMMode", true);
      _output.write_boolean (isOSMMode);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setOSMMode (isOSMMode);
    } finally {
      this._releaseReply (_input);
    }
  } // setOSMMode

  /**
   * Returns a wide string read from the reply; VboInsufficientInitException is the single typed
   * failure.
   */
  public String getDiskgroup () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getDiskgroup", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDiskgroup ();
    } finally {
      this._releaseReply (_input);
    }
  } // getDiskgroup

  /**
   * Sends the disk group name as a wide string and waits for the empty reply.
   */
  public void setDiskgroup (String diskgroup) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setDiskgroup", true);
      _output.write_wstring (diskgroup);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setDiskgroup (diskgroup);
    } finally {
      this._releaseReply (_input);
    }
  } // setDiskgroup

  /**
   * Wide-string getter with the same exception handling as getDiskgroup.
   */
  public String getTemplate () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getTemplate", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTemplate ();
    } finally {
      this._releaseReply (_input);
    }
  } // getTemplate

  /**
   * Sends one wide string; a retry resends the same String reference.
   */
  public void setTemplate (String template) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setTemplate", true);
      _output.write_wstring (template);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setTemplate (template);
    } finally {
      this._releaseReply (_input);
    }
  } // setTemplate

  /**
   * Returns the alias as a wide string, with one typed exception.
   */
  public String getAlias () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getAlias", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getAlias ();
    } finally {
      this._releaseReply (_input);
    }
  } // getAlias

  /**
   * Writes the alias as the only argument and waits until the server has finished.
   */
  public void setAlias (String alias) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setAlias", true);
      _output.write_wstring (alias);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setAlias (alias);
    } finally {
      this._releaseReply (_input);
    }
  } // setAlias

  /**
   * Fetches a text value as a wide string; no statement runs on this side, the call only carries
   * what the server returns.
   */
  public String getSQLText () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getSQLText", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSQLText ();
    } finally {
      this._releaseReply (_input);
    }
  } // getSQLText

  /**
   * Same request shape as getSQLText: no arguments, one wide string back, and one recognised
   * exception.
   */
  public String getDefinitionText () throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getDefinitionText", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDefinitionText ();
    } finally {
      this._releaseReply (_input);
    }
  } // getDefinitionText

  /**
   * No user exceptions are declared, so the reply is either one wide string or a failure surfaced
   * as MARSHAL.
   */
  public String getDBName ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getDBName", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDBName ();
    } finally {
      this._releaseReply (_input);
    }
  } // getDBName

  /**
   * Reads one wide string from the reply and declares no typed exceptions.
   */
  public String getDBUsername ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getDBUsername", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDBUsername ();
    } finally {
      this._releaseReply (_input);
    }
  } // getDBUsername

  /**
   * First operation here whose exceptions come from the vdb module: VdbSQLException and
   * VdbLostConnectionException are rebuilt and any other ID becomes MARSHAL.
   */
  public String getDBVersion () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getDBVersion", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // vdb repository IDs differ from the vbo ones in their module path, so a vbo exception ID
      // sent for this operation would not match and would end as MARSHAL.
      if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDBVersion ();
    } finally {
      this._releaseReply (_input);
    }
  } // getDBVersion

  /**
   * Sends the version string to compare against and returns the server's int result unchanged; no
   * comparison happens on this side.
   */
  public int compareDBVersionTo (String versionToCompare) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("compareDBVersionTo", true);
      _output.write_wstring (versionToCompare);
      _input = this._invoke (_output);
      int _result = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return compareDBVersionTo (versionToCompare);
    } finally {
      this._releaseReply (_input);
    }
  } // compareDBVersionTo

  /**
   * Sends an option name as a wide string and returns one boolean; the same two vdb exceptions are
   * recognised.
   */
  public boolean getDBProductOption (String option) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getDBProductOption", true);
      _output.write_wstring (option);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDBProductOption (option);
    } finally {
      this._releaseReply (_input);
    }
  } // getDBProductOption

  /**
   * Sends a whole string array as one argument and declares no user exceptions.
   */
  public void setObjectList (String[] objectList)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setObjectList", true);
      // The array is marshalled by stringSeqHelper as a single sequence; its element count is
      // fixed by the array length at the moment of the call.
      oracle.sysman.vbo.stringSeqHelper.write (_output, objectList);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setObjectList (objectList);
    } finally {
      this._releaseReply (_input);
    }
  } // setObjectList

  /**
   * Boolean query without arguments or typed exceptions.
   */
  public boolean isBatchUpdateMode ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isBatchUpdateMode", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isBatchUpdateMode ();
    } finally {
      this._releaseReply (_input);
    }
  } // isBatchUpdateMode

  /**
   * Sends a query string and gets back a two-dimensional string array built by the server, with
   * vdb SQL and lost-connection failures rebuilt as typed exceptions.
   */
  public String[][] executeQuery (String oracleQuery) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("executeQuery", true);
      _output.write_wstring (oracleQuery);
      _input = this._invoke (_output);
      // VdbStringResultSetHelper decodes the whole nested array from the reply at once, so the
      // caller receives it only after all of it has been read.
      String _result[][] = oracle.sysman.vdb.VdbStringResultSetHelper.read (_input);
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return executeQuery (oracleQuery);
    } finally {
      this._releaseReply (_input);
    }
  } // executeQuery

  /**
   * Like executeQuery but carries a list of bind values after the query text, and the server reads
   * them in that order.
   */
  public String[][] executeQueryWithBinds (String oracleQuery, String[] bindValues) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("executeQueryWithBinds", true);
      _output.write_wstring (oracleQuery);
      // Bind values go out through VdbParamListHelper after the query string; swapping these two
      // writes would break the decoding on the server.
      oracle.sysman.vdb.VdbParamListHelper.write (_output, bindValues);
      _input = this._invoke (_output);
      String _result[][] = oracle.sysman.vdb.VdbStringResultSetHelper.read (_input);
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return executeQueryWithBinds (oracleQuery, bindValues);
    } finally {
      this._releaseReply (_input);
    }
  } // executeQueryWithBinds

  /**
   * No arguments and no result; only VboValidateException is rebuilt as a typed exception.
   */
  public void doValidate () throws oracle.sysman.vbo.VboValidateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("doValidate", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      doValidate ();
    } finally {
      this._releaseReply (_input);
    }
  } // doValidate

  /**
   * Sends a short type code and returns a boolean, recognising the two vdb exceptions.
   */
  public boolean isOptionSupported (short objectType) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isOptionSupported", true);
      _output.write_short (objectType);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isOptionSupported (objectType);
    } finally {
      this._releaseReply (_input);
    }
  } // isOptionSupported

  /**
   * Returns an int from the server with no typed exceptions; its value is passed through
   * untouched.
   */
  public int userHasSYSDBAPrivilege ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("userHasSYSDBAPrivilege", true);
      _input = this._invoke (_output);
      int _result = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return userHasSYSDBAPrivilege ();
    } finally {
      this._releaseReply (_input);
    }
  } // userHasSYSDBAPrivilege

  /**
   * Boolean query with no arguments and no declared user exceptions.
   */
  public boolean hasAdditionalDbappsPrivs ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("hasAdditionalDbappsPrivs", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return hasAdditionalDbappsPrivs ();
    } finally {
      this._releaseReply (_input);
    }
  } // hasAdditionalDbappsPrivs

  /**
   * The only operation here with an out parameter. reportType, options and directory go out in
   * that order; the reply carries the result string and then the status that is stored into the
   * holder.
   */
  public String generateReport (int reportType, int options, String directory, org.omg.CORBA.IntHolder status) throws oracle.sysman.vbo.VboInitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("generateReport", true);
      _output.write_long (reportType);
      _output.write_long (options);
      _output.write_wstring (directory);
      _input = this._invoke (_output);
      // The return value comes first in the reply, before any out parameter. For generateReport(1,
      // 0, "reports", holder) the request holds long 1, long 0 and wstring "reports", and the
      // reply holds the string and then the status long.
      String _result = _input.read_wstring ();
      // status must be non-null, and its value is set only after the result string has been read,
      // so it stays unchanged when the call throws.
      status.value = _input.read_long ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      // The retry passes the same holder, so its value is whatever the successful attempt wrote.
      return generateReport (reportType, options, directory, status);
    } finally {
      this._releaseReply (_input);
    }
  } // generateReport

  /**
   * Sends two object references, the server first and the session second; no user exceptions are
   * declared.
   */
  public void setSession (oracle.sysman.vbo.VboServer theServer, oracle.sysman.vdb.VdbCORBASession theSession)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setSession", true);
      // Both references are written by their helpers in parameter order; the server reads them
      // back in that order.
      oracle.sysman.vbo.VboServerHelper.write (_output, theServer);
      oracle.sysman.vdb.VdbCORBASessionHelper.write (_output, theSession);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setSession (theServer, theSession);
    } finally {
      this._releaseReply (_input);
    }
  } // setSession

  /**
   * Returns a session object reference built from the reply; SessionNotFoundException is the one
   * typed failure.
   */
  public oracle.sysman.vdb.VdbCORBASession getCORBASession () throws oracle.sysman.vbo.SessionNotFoundException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getCORBASession", true);
      _input = this._invoke (_output);
      // VdbCORBASessionHelper turns the reference in the reply into a local object for the caller.
      oracle.sysman.vdb.VdbCORBASession _result = oracle.sysman.vdb.VdbCORBASessionHelper.read (_input);
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
        throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getCORBASession ();
    } finally {
      this._releaseReply (_input);
    }
  } // getCORBASession

  /**
   * Sends one int and declares VboInitFailureException; the server's response to the value is not
   * visible here.
   */
  public void init (int initValue) throws oracle.sysman.vbo.VboInitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("init", true);
      _output.write_long (initValue);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      init (initValue);
    } finally {
      this._releaseReply (_input);
    }
  } // init

  /**
   * No arguments; the same init-failure exception as init is the only one recognised.
   */
  public void reinit () throws oracle.sysman.vbo.VboInitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("reinit", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      reinit ();
    } finally {
      this._releaseReply (_input);
    }
  } // reinit

  /**
   * Sends a boolean and recognises three vbo exceptions: validation, data-source update and
   * insufficient init.
   */
  public void updateDataSource (boolean force) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("updateDataSource", true);
      _output.write_boolean (force);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // The three IDs are checked one after another against the same string; each is distinct, so
      // at most one helper runs.
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      updateDataSource (force);
    } finally {
      this._releaseReply (_input);
    }
  } // updateDataSource

  /**
   * No arguments and no result; only VboDataSourceUpdateException is rebuilt.
   */
  public void removeFromDataSource () throws oracle.sysman.vbo.VboDataSourceUpdateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("removeFromDataSource", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      removeFromDataSource ();
    } finally {
      this._releaseReply (_input);
    }
  } // removeFromDataSource

  /**
   * Sends another VboObject reference and returns the server's boolean answer; the comparison
   * happens remotely.
   */
  public boolean sameBaseObject (oracle.sysman.vbo.VboObject vboObj)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("sameBaseObject", true);
      oracle.sysman.vbo.VboObjectHelper.write (_output, vboObj);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return sameBaseObject (vboObj);
    } finally {
      this._releaseReply (_input);
    }
  } // sameBaseObject

  /**
   * Writes one boolean and declares no user exceptions.
   */
  public void useSimpleDiff (boolean isSimpleDiff)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("useSimpleDiff", true);
      _output.write_boolean (isSimpleDiff);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      useSimpleDiff (isSimpleDiff);
    } finally {
      this._releaseReply (_input);
    }
  } // useSimpleDiff

  /**
   * Returns a byte array decoded by byteArrayHelper; a failure from the server can arrive only as
   * MARSHAL.
   */
  public byte[] getObjectMods ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getObjectMods", true);
      _input = this._invoke (_output);
      byte _result[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_input);
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getObjectMods ();
    } finally {
      this._releaseReply (_input);
    }
  } // getObjectMods

  /**
   * Sends a byte array and receives another, both through byteArrayHelper, so the reply is decoded
   * with the same helper that encoded the request.
   */
  public byte[] applyDiffs (byte[] objectDiffs) throws oracle.sysman.vbo.VboInsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("applyDiffs", true);
      oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (_output, objectDiffs);
      _input = this._invoke (_output);
      byte _result[] = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_input);
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return applyDiffs (objectDiffs);
    } finally {
      this._releaseReply (_input);
    }
  } // applyDiffs

  /**
   * Sends one int and uses the emSDK InitFailureException instead of the vbo init-failure type
   * used by init.
   */
  public void initialize (int initValue) throws oracle.sysman.emSDK.adminObj.server.InitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("initialize", true);
      _output.write_long (initValue);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // This full ID must match exactly; a vbo init-failure ID sent for this operation is not
      // recognised and ends as MARSHAL.
      if (_exception_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      initialize (initValue);
    } finally {
      this._releaseReply (_input);
    }
  } // initialize

  /**
   * No arguments; the emSDK InitFailureException is the only typed failure, as in initialize.
   */
  public void reinitialize () throws oracle.sysman.emSDK.adminObj.server.InitFailureException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("reinitialize", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      reinitialize ();
    } finally {
      this._releaseReply (_input);
    }
  } // reinitialize

  /**
   * No arguments, no result and no declared exceptions; it returns normally once the server has
   * replied.
   */
  public void revert ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("revert", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      revert ();
    } finally {
      this._releaseReply (_input);
    }
  } // revert

  /**
   * Sends a boolean and recognises three emSDK exceptions whose names resemble the vbo ones in
   * updateDataSource but whose repository IDs differ.
   */
  public void commit (boolean force) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("commit", true);
      _output.write_boolean (force);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // The emSDK IDs are compared in the order validation, data-source update, insufficient init;
      // any vbo-module ID falls through to MARSHAL.
      if (_exception_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_input);
      else if (_exception_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      commit (force);
    } finally {
      this._releaseReply (_input);
    }
  } // commit

  /**
   * No arguments; only the emSDK DataSourceUpdateException is rebuilt.
   */
  public void remove () throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("remove", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      if (_exception_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_input);
      else 
        throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      remove ();
    } finally {
      this._releaseReply (_input);
    }
  } // remove

  /**
   * Returns one wide string from the server and declares no user exceptions.
   */
  public String getRemoveWarning ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getRemoveWarning", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getRemoveWarning ();
    } finally {
      this._releaseReply (_input);
    }
  } // getRemoveWarning

  /**
   * Boolean query with no arguments; any user exception arrives as MARSHAL.
   */
  public boolean isCreating ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isCreating", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isCreating ();
    } finally {
      this._releaseReply (_input);
    }
  } // isCreating

  /**
   * Same shape as isCreating: one boolean back and no typed exceptions.
   */
  public boolean isModified ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("isModified", true);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return isModified ();
    } finally {
      this._releaseReply (_input);
    }
  } // isModified

  /**
   * Sends the name as a wide string and declares no user exceptions.
   */
  public void setName (String name)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("setName", true);
      _output.write_wstring (name);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      setName (name);
    } finally {
      this._releaseReply (_input);
    }
  } // setName

  /**
   * Reads one wide string back; failures other than system exceptions become MARSHAL.
   */
  public String getName ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("getName", true);
      _input = this._invoke (_output);
      String _result = _input.read_wstring ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return getName ();
    } finally {
      this._releaseReply (_input);
    }
  } // getName

  /**
   * Writes a ServerObject reference through its helper and returns the server's boolean verdict.
   */
  public boolean sameDataSourceObject (oracle.sysman.emSDK.adminObj.server.ServerObject srvrObj)
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("sameDataSourceObject", true);
      oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write (_output, srvrObj);
      _input = this._invoke (_output);
      boolean _result = _input.read_boolean ();
          return _result;
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      return sameDataSourceObject (srvrObj);
    } finally {
      this._releaseReply (_input);
    }
  } // sameDataSourceObject

  /**
   * Takes no arguments and declares no exceptions; the request still waits for the server's reply
   * before returning.
   */
  public void cleanUp ()
  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = this._request ("cleanUp", true);
      _input = this._invoke (_output);
    } catch  (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch  (org.omg.CORBA.portable.RemarshalException _exception) {
      // As in every method above, the retry runs after this attempt's finally block has released
      // its reply.
      cleanUp ();
    } finally {
      this._releaseReply (_input);
    }
  } // cleanUp

} // class _VbogDatafileStub
