/*
 * Client-side proxy for the VdbCORBASession interface that turns each call into a remote CORBA
 * request. Every method opens a request named after its operation with a reply expected, writes
 * its arguments in declared order, invokes through the delegate inherited from ObjectImpl, and
 * unmarshals the typed result from the reply stream. User exceptions raised by the server are
 * matched by repository id against VdbSQLException and VdbLostConnectionException and rethrown;
 * any other id becomes MARSHAL. A RemarshalException makes the method call itself again with the
 * same arguments. A delegate must be set before any call, either by the ORB or by readObject,
 * which rebuilds it from the stringified reference that writeObject stores.
 */
package oracle.sysman.vdb;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Holds no state of its own apart from the inherited delegate and the static id array. Every
 * method reaches the server through that delegate, so nothing is cached, and two calls with
 * identical arguments always make two round trips.
 */
public class _VdbCORBASessionStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vdb.VdbCORBASession
{

  /**
   * Sends the flag as one CDR boolean and expects an empty reply. A normal return means only that
   * the reply came back without an ApplicationException. This method shows the pattern that every
   * other method repeats with different arguments and result types.
   */
  public void setAutoCommit (boolean autocommit_on) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    // Declared outside the try so the finally block can release whichever reply stream was
    // obtained, normal or exceptional. It stays null when the failure comes before any reply
    // exists, such as on a RemarshalException from _invoke.
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      // The operation name must match the server's operation exactly, character for character. The
      // true flag asks for a reply, which is what lets results and user exceptions travel back.
      org.omg.CORBA.portable.OutputStream _out = _request ("setAutoCommit", true);
      // Arguments go on the wire in the order the server reads them. Adding, removing or
      // reordering a write here without the same change on the server desynchronises the stream
      // for every following value.
      _out.write_boolean (autocommit_on);
      // _invoke sends the request and blocks until the reply arrives. A server user exception
      // surfaces as ApplicationException and a resend request as RemarshalException, and both are
      // handled below.
      _is = _invoke (_out);
      // Nothing is read from the reply because the operation returns void. The finally still hands
      // the empty reply stream back.
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // The exception body is unmarshalled from this stream. Assigning it to _is also passes it to
      // the finally block for release after the helper has read it.
      _is = $ex.getInputStream ();
      // The repository id decides which helper can decode the body. It is compared only with the
      // ids of the two exceptions this operation declares.
      String _id = $ex.getId ();
      // String equality on the full repository id is used, so an exception whose id differs in any
      // character, including its version suffix, falls through to MARSHAL.
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      // Any id not matched above cannot be decoded by this stub. It is reported as the MARSHAL
      // system exception with the id as its message, so the caller can still see which exception
      // the server raised.
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The ORB asked for the request to be rebuilt and sent again, as it does when the target
      // object is forwarded. The retry recurses with the same arguments and has no count limit, so
      // each further RemarshalException adds one stack frame.
      setAutoCommit (autocommit_on);
      // The recursive call has already done its own release and handled its own exceptions. This
      // frame only returns, and its finally releases a stream that is still null here.
      return;
    } finally {
      // Runs on every path, including the rethrows above, so the reply stream is handed back to
      // the ORB once the result or exception body has been read.
      _releaseReply (_is);
    }
  }

  /**
   * Sends only the operation name and reads a single boolean from the reply. It declares the same
   * two checked exceptions as setAutoCommit, so the catch block maps ids in the same way.
   */
  public boolean getAutoCommit () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getAutoCommit", true);
      _is = _invoke (_out);
      // The result must be read inside the try. Once the finally block runs _releaseReply, the
      // stream belongs to the ORB again and can no longer be read.
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // Returns the recursive call's result directly. The outer frame never read a reply, so its
      // _is is still null when its finally block runs.
      return getAutoCommit ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Declares no checked exceptions. Any user exception the server raises, including the two that
   * other methods map, therefore reaches the caller as MARSHAL carrying the repository id.
   */
  public void setSQLLoggingOn (short sqllevel)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("setSQLLoggingOn", true);
      // The short is sent as a 16-bit CORBA short and the stub applies no range or value check.
      // For example, 0 and -1 are transmitted exactly as given.
      _out.write_short (sqllevel);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      // With no declared exceptions to match, the id goes straight into MARSHAL without reading
      // the exception body from _is.
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setSQLLoggingOn (sqllevel);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the clear_log flag and reads a string array from the reply. Whatever the flag changes
   * happens on the server; the stub treats true and false alike apart from the single boolean it
   * writes.
   */
  public String[] getSQLLog (boolean clear_log)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getSQLLog", true);
      _out.write_boolean (clear_log);
      _is = _invoke (_out);
      // Decoding is delegated to stringSeqHelper, which must read exactly the sequence layout the
      // server writes for this operation's result.
      String[] $result = oracle.sysman.vdb.stringSeqHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSQLLog (clear_log);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Carries no arguments and returns nothing. The request holds only the operation name, and a
   * reply without an exception is the only sign the server finished.
   */
  public void clearSQLLog ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("clearSQLLog", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      clearSQLLog ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Unlike the other setters in this class, it reads a boolean back from the reply and returns it.
   * Any user exception becomes MARSHAL because none is declared.
   */
  public boolean setSQLTaggingOn (boolean flag)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("setSQLTaggingOn", true);
      _out.write_boolean (flag);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return setSQLTaggingOn (flag);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads the result with read_wstring, so the server must reply with a wide string for this
   * operation. A narrow string in the reply would misalign the decode.
   */
  public String getNLSDateFormat ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getNLSDateFormat", true);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNLSDateFormat ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Has the same shape as getNLSDateFormat: no arguments, one wide string back, and every user
   * exception becomes MARSHAL.
   */
  public String getNLSTimestampFormat ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getNLSTimestampFormat", true);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNLSTimestampFormat ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The reply is decoded by VxxTargetCredentialsHelper from the vxx package. A change to that
   * type's wire layout therefore changes how this call reads its reply.
   */
  public oracle.sysman.vxx.VxxTargetCredentials getCredentials ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getCredentials", true);
      _is = _invoke (_out);
      oracle.sysman.vxx.VxxTargetCredentials $result = oracle.sysman.vxx.VxxTargetCredentialsHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCredentials ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the SQL text as a wide string and reads the reply as a two-dimensional string array
   * through VdbStringResultSetHelper. The stub neither parses nor checks the SQL before sending
   * it.
   */
  public String[][] executeQuery (java.lang.String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeQuery", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      // The entire result arrives in this one reply and is fully decoded before the stream is
      // released. No rows are fetched after the method returns.
      String[][] $result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      // VdbSQLException is tested first, but the two ids are distinct strings, so swapping the
      // order of the checks would not change which exception gets thrown.
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeQuery (sqlstring);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes the SQL and then the bind values. For bind_variables of {"10","x"}, the request carries
   * the wide string followed by a two-element string sequence, in that order.
   */
  public String[][] executeQueryWithBinds (java.lang.String sqlstring, String[] bind_variables) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeQueryWithBinds", true);
      _out.write_wstring (sqlstring);
      // All bind values travel as strings and the stub converts nothing. A number such as 10 must
      // already be in the array as the text "10".
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _is = _invoke (_out);
      String[][] $result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeQueryWithBinds (sqlstring, bind_variables);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the SQL followed by fetchsize as a CORBA long, which is 32 bits and so carries the full
   * Java int range. For example, 100 goes on the wire as the 4-byte value 100 after the string.
   */
  public String[][] executeBatchQuery (java.lang.String sqlstring, int fetchsize) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeBatchQuery", true);
      _out.write_wstring (sqlstring);
      _out.write_long (fetchsize);
      _is = _invoke (_out);
      String[][] $result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeBatchQuery (sqlstring, fetchsize);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The wire order is SQL, then the bind sequence, then the fetch size. The retry below passes all
   * three again unchanged, so a resend repeats the identical request.
   */
  public String[][] executeBatchQueryWithBinds (java.lang.String sqlstring, String[] bind_variables, int fetchsize) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeBatchQueryWithBinds", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _out.write_long (fetchsize);
      _is = _invoke (_out);
      String[][] $result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeBatchQueryWithBinds (sqlstring, bind_variables, fetchsize);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the same request as executeQuery under a different operation name. Only the reply type
   * differs: VdbStringResultSetExHelper reads it into a VdbStringResultSetEx.
   */
  public oracle.sysman.vdb.VdbStringResultSetEx executeQueryEx (java.lang.String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeQueryEx", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbStringResultSetEx $result = oracle.sysman.vdb.VdbStringResultSetExHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeQueryEx (sqlstring);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Uses the same argument layout as executeQueryWithBinds, with the SQL wide string followed by
   * the bind sequence. The reply is decoded as VdbStringResultSetEx instead of a plain string
   * matrix.
   */
  public oracle.sysman.vdb.VdbStringResultSetEx executeQueryWithBindsEx (java.lang.String sqlstring, String[] bind_variables) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeQueryWithBindsEx", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbStringResultSetEx $result = oracle.sysman.vdb.VdbStringResultSetExHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeQueryWithBindsEx (sqlstring, bind_variables);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Uses the same arguments as executeBatchQuery, with fetchsize sent as a 32-bit long after the
   * SQL. It returns the extended result type read by VdbStringResultSetExHelper.
   */
  public oracle.sysman.vdb.VdbStringResultSetEx executeBatchQueryEx (java.lang.String sqlstring, int fetchsize) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeBatchQueryEx", true);
      _out.write_wstring (sqlstring);
      _out.write_long (fetchsize);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbStringResultSetEx $result = oracle.sysman.vdb.VdbStringResultSetExHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeBatchQueryEx (sqlstring, fetchsize);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes SQL, binds and fetch size in the same order as executeBatchQueryWithBinds. Only the
   * operation name and the helper that reads the reply differ.
   */
  public oracle.sysman.vdb.VdbStringResultSetEx executeBatchQueryWithBindsEx (java.lang.String sqlstring, String[] bind_variables, int fetchsize) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeBatchQueryWithBindsEx", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _out.write_long (fetchsize);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbStringResultSetEx $result = oracle.sysman.vdb.VdbStringResultSetExHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeBatchQueryWithBindsEx (sqlstring, bind_variables, fetchsize);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns a VdbCachedResultSet decoded by its helper from the reply. The stub keeps no reference
   * to the object afterwards, so each call yields a new one.
   */
  public oracle.sysman.vdb.VdbCachedResultSet executeCachedQuery (String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCachedQuery", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCachedResultSet $result = oracle.sysman.vdb.VdbCachedResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCachedQuery (sqlstring);
    } finally {
      _releaseReply (_is);
    }
  }

  public oracle.sysman.vdb.VdbCachedResultSet executeCachedQueryWithBinds (String sqlstring, String[] bind_variables) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCachedQueryWithBinds", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCachedResultSet $result = oracle.sysman.vdb.VdbCachedResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCachedQueryWithBinds (sqlstring, bind_variables);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes three values in order: the SQL wide string, getall as a boolean, and initsockimem as a
   * 32-bit long. No range check is made on initsockimem, so zero or negative values reach the
   * server unchanged.
   */
  public oracle.sysman.vdb.VdbCachedResultSet executeCachedQueryDF (String sqlstring, boolean getall, int initsockimem) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCachedQueryDF", true);
      _out.write_wstring (sqlstring);
      _out.write_boolean (getall);
      _out.write_long (initsockimem);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCachedResultSet $result = oracle.sysman.vdb.VdbCachedResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCachedQueryDF (sqlstring, getall, initsockimem);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends four arguments in this order: the SQL wide string, qid and es_timezoneid as 32-bit
   * longs, then o_tzname as a wide string. Neither int is range-checked by the stub.
   */
  public oracle.sysman.vdb.VdbCachedResultSet executeCachedQueryTZL (String sqlstring, int qid, int es_timezoneid, String o_tzname) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCachedQueryTZL", true);
      _out.write_wstring (sqlstring);
      _out.write_long (qid);
      _out.write_long (es_timezoneid);
      _out.write_wstring (o_tzname);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCachedResultSet $result = oracle.sysman.vdb.VdbCachedResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCachedQueryTZL (sqlstring, qid, es_timezoneid, o_tzname);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Uses the same layout as executeCachedQueryTZL with the bind sequence inserted directly after
   * the SQL and before qid. The retry resends all five arguments unchanged.
   */
  public oracle.sysman.vdb.VdbCachedResultSet executeCachedQueryWithBindsTZL (String sqlstring, String[] bind_variables, int qid, int es_timezoneid, String o_tzname) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCachedQueryWithBindsTZL", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _out.write_long (qid);
      _out.write_long (es_timezoneid);
      _out.write_wstring (o_tzname);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCachedResultSet $result = oracle.sysman.vdb.VdbCachedResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCachedQueryWithBindsTZL (sqlstring, bind_variables, qid, es_timezoneid, o_tzname);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * fetchMetaDataOnly is written as a boolean after the SQL. The reply is decoded as a
   * VdbCachedResultSet whichever value is sent.
   */
  public oracle.sysman.vdb.VdbCachedResultSet executeCachedQueryDFGetMetaData (String sqlstring, boolean fetchMetaDataOnly) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCachedQueryDFGetMetaData", true);
      _out.write_wstring (sqlstring);
      _out.write_boolean (fetchMetaDataOnly);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCachedResultSet $result = oracle.sysman.vdb.VdbCachedResultSetHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCachedQueryDFGetMetaData (sqlstring, fetchMetaDataOnly);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The reply is a single 32-bit long mapped to int, and exactly one int is read from it. The stub
   * places no condition on how many rows the SQL itself produces.
   */
  public int executeSingletonIntQuery (java.lang.String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeSingletonIntQuery", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeSingletonIntQuery (sqlstring);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the SQL and the bind sequence in that order and reads back one int. Exception mapping is
   * the same as for executeSingletonIntQuery.
   */
  public int executeSingletonIntQueryWithBinds (java.lang.String sqlstring, String[] bind_variables) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeSingletonIntQueryWithBinds", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeSingletonIntQueryWithBinds (sqlstring, bind_variables);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the int the server writes into the reply without attaching any meaning to it. Failures
   * come back only as the two declared exceptions or as MARSHAL.
   */
  public int executeDML (java.lang.String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeDML", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeDML (sqlstring);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Follows the same layout as executeDML with the bind sequence appended after the SQL text. The
   * result is again one int read with read_long.
   */
  public int executeDMLWithBinds (java.lang.String sqlstring, String[] bind_variables) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeDMLWithBinds", true);
      _out.write_wstring (sqlstring);
      oracle.sysman.vdb.stringSeqHelper.write (_out, bind_variables);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeDMLWithBinds (sqlstring, bind_variables);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends only the SQL wide string and reads back one int. On the client side it differs from
   * executeDML in nothing but the operation name.
   */
  public int executeCancellableDML (String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCancellableDML", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCancellableDML (sqlstring);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes procName and then errorHandling. The name is sent as a wide string and is not validated
   * by the stub.
   */
  public int executeCancellableJavaDML (String procName, boolean errorHandling) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeCancellableJavaDML", true);
      _out.write_wstring (procName);
      _out.write_boolean (errorHandling);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return executeCancellableJavaDML (procName, errorHandling);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns nothing. Completing the reply without an ApplicationException is the only success
   * signal the caller receives.
   */
  public void executeDDL (java.lang.String sqlstring) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("executeDDL", true);
      _out.write_wstring (sqlstring);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      executeDDL (sqlstring);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Like every other method here, this is a blocking two-way request, so it returns only after the
   * server replies to this call itself.
   */
  public void cancel () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("cancel", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      cancel ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Declares no checked exceptions and returns the 32-bit long from the reply as an int.
   */
  public int getSessionId ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getSessionId", true);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSessionId ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads a wide string with no arguments sent. A VdbSQLException or VdbLostConnectionException
   * raised by the server is rethrown as that type.
   */
  public java.lang.String getDatabaseProductName () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getDatabaseProductName", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getDatabaseProductName ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Has the same shape as getDatabaseProductName under a different operation name: one wide string
   * back, with the same two exceptions mapped.
   */
  public java.lang.String getDatabaseProductVersion () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getDatabaseProductVersion", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getDatabaseProductVersion ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The comparison itself runs on the server. The stub sends versionto and returns the int it gets
   * back without interpreting its sign or size.
   */
  public int compareDatabaseProductVersionTo (String versionto) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("compareDatabaseProductVersionTo", true);
      _out.write_wstring (versionto);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return compareDatabaseProductVersionTo (versionto);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends productname as a wide string and returns the single boolean from the reply.
   */
  public boolean getDatabaseProductOption (String productname) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getDatabaseProductOption", true);
      _out.write_wstring (productname);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getDatabaseProductOption (productname);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Takes no arguments and returns the wide string from the reply. The two declared exceptions are
   * mapped as in the other database queries.
   */
  public java.lang.String getDatabaseBannerText () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getDatabaseBannerText", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getDatabaseBannerText ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the reply's boolean and maps both declared exceptions. Nothing is checked locally; the
   * answer always comes from a round trip.
   */
  public boolean checkSysPrivs () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("checkSysPrivs", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return checkSysPrivs ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Declares no exceptions, so even a lost-connection exception raised by the server reaches the
   * caller as MARSHAL rather than as VdbLostConnectionException.
   */
  public boolean isRealConnection ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isRealConnection", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isRealConnection ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends itemid as a 16-bit short and reads a boolean. The stub passes itemid through without
   * checking it against any known set.
   */
  public boolean isItemInstalled (short itemid) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isItemInstalled", true);
      _out.write_short (itemid);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isItemInstalled (itemid);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Has the same shape as isItemInstalled with db_optionid as the only short argument.
   */
  public boolean isOptionSupported (short db_optionid) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isOptionSupported", true);
      _out.write_short (db_optionid);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isOptionSupported (db_optionid);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends no arguments and returns one boolean, mapping both declared exceptions.
   */
  public boolean isJavaOptionSupported () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isJavaOptionSupported", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isJavaOptionSupported ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Has the same shape as isJavaOptionSupported under its own operation name.
   */
  public boolean isFilemapSupported () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isFilemapSupported", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isFilemapSupported ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends a void request with no arguments and declares no exceptions. Its reply carries nothing
   * to read.
   */
  public void resetCacheForDynamicParameters ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("resetCacheForDynamicParameters", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      resetCacheForDynamicParameters ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends getFromCache as a boolean and decodes the reply as a short array through shortSeqHelper.
   * Any caching the flag selects happens on the server, not in this stub.
   */
  public short[] getSupportedOptions (boolean getFromCache) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getSupportedOptions", true);
      _out.write_boolean (getFromCache);
      _is = _invoke (_out);
      short[] $result = oracle.sysman.vdb.shortSeqHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSupportedOptions (getFromCache);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Writes optionid and then valueid, both as shorts. Because the two share a type, passing them
   * swapped compiles cleanly and sends them swapped.
   */
  public void setSupportedOption (short optionid, short valueid)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("setSupportedOption", true);
      _out.write_short (optionid);
      _out.write_short (valueid);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setSupportedOption (optionid, valueid);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Declares only VdbSQLException. A VdbLostConnectionException id from the server is therefore
   * not matched here and arrives as MARSHAL instead.
   */
  public String[] getArchiveDetails () throws oracle.sysman.vdb.VdbSQLException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getArchiveDetails", true);
      _is = _invoke (_out);
      String[] $result = oracle.sysman.vdb.stringSeqHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getArchiveDetails ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the wide string from the reply. No value is cached, so each call makes a new round
   * trip.
   */
  public java.lang.String getUsername ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getUsername", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getUsername ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads the value as a wide string and returns it directly. The stub keeps no copy of it after
   * the method returns.
   */
  public java.lang.String getPassword ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getPassword", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getPassword ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Has the same shape as getUsername: no arguments, one wide string back, and any user exception
   * becomes MARSHAL.
   */
  public java.lang.String getService ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getService", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getService ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Takes no arguments and returns the reply's wide string. Exceptions are handled as in
   * getUsername.
   */
  public java.lang.String getRole ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getRole", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getRole ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Unlike the neighbouring getters, it declares and maps both exceptions. The server can
   * therefore report a lost connection here as its own type.
   */
  public java.lang.String getConnectString () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getConnectString", true);
      _is = _invoke (_out);
      java.lang.String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getConnectString ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends oemuser as a wide string and returns nothing. Any user exception becomes MARSHAL.
   */
  public void setOemUserName (String oemuser)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("setOemUserName", true);
      _out.write_wstring (oemuser);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setOemUserName (oemuser);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the int from the reply. It is unrelated to the fetchsize arguments that the batch
   * query methods send with each call.
   */
  public int getQueryBatchSize ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getQueryBatchSize", true);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getQueryBatchSize ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends the new size as a 32-bit long. Nothing in this stub links it to the per-call fetchsize
   * passed to executeBatchQuery and the related methods.
   */
  public void setQueryBatchSize (int fetchsize) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("setQueryBatchSize", true);
      _out.write_long (fetchsize);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setQueryBatchSize (fetchsize);
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The stub does not clear its delegate or mark itself closed. Calls made on it afterwards are
   * still sent as requests.
   */
  public void close () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("close", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      close ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the int from the reply without interpreting it. Any user exception becomes MARSHAL.
   */
  public int getLoginMode ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getLoginMode", true);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLoginMode ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends no arguments and reads one wide string. No exceptions are declared.
   */
  public String getConnectDescriptor ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getConnectDescriptor", true);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getConnectDescriptor ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends alias as a wide string and returns the wide string the server replies with. The stub
   * does not check or transform alias.
   */
  public String getTnsDescriptor (String alias)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getTnsDescriptor", true);
      _out.write_wstring (alias);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getTnsDescriptor (alias);
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The result is an int rather than a boolean. The stub returns the reply value as is and
   * attaches no meaning to it.
   */
  public int userHasSYSDBAPrivilege ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("userHasSYSDBAPrivilege", true);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return userHasSYSDBAPrivilege ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the reply's boolean. Any user exception becomes MARSHAL because none is declared.
   */
  public boolean hasAdditionalDbappsPrivs ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("hasAdditionalDbappsPrivs", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return hasAdditionalDbappsPrivs ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns one boolean and maps both declared exceptions, as checkSysPrivs does.
   */
  public boolean hasCMPrivs () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("hasCMPrivs", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return hasCMPrivs ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Returns the reply's int without interpretation. No exceptions are declared.
   */
  public int getDatabaseState ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getDatabaseState", true);
      _is = _invoke (_out);
      int $result = _is.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getDatabaseState ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Reads one wide string and maps both declared exceptions.
   */
  public String getDatabaseCompatibleVersion () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getDatabaseCompatibleVersion", true);
      _is = _invoke (_out);
      String $result = _is.read_wstring ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getDatabaseCompatibleVersion ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends no arguments and returns the reply's boolean, with both exceptions mapped.
   */
  public boolean isEnterpriseEdition () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("isEnterpriseEdition", true);
      _is = _invoke (_out);
      boolean $result = _is.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isEnterpriseEdition ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * The result type lives in the nested VdbCORBASessionPackage, and its helper there decodes the
   * reply.
   */
  public oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo getSPFileInfo () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("getSPFileInfo", true);
      _is = _invoke (_out);
      oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo $result = oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfoHelper.read (_is);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_is);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_is);
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSPFileInfo ();
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Sends a void request with no arguments. Any user exception becomes MARSHAL.
   */
  public void resetCache ()
  {
    org.omg.CORBA.portable.InputStream _is = null;
    try {
      org.omg.CORBA.portable.OutputStream _out = _request ("resetCache", true);
      _is = _invoke (_out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      _is = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      resetCache ();
      return;
    } finally {
      _releaseReply (_is);
    }
  }

  /**
   * Holds the single repository id of the interface this stub implements. It is shared by all
   * instances and exposed only through _ids.
   */
  private static String[] __ids = {
    "IDL:oracle/sysman/vdb/VdbCORBASession:1.0"};

  /**
   * Returns a clone so a caller that modifies the returned array cannot alter the static one
   * shared by every stub.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization hook. It reads the stringified reference written by writeObject, converts
   * it back through the ORB from InitORBHelper, and adopts that object's delegate so this stub
   * targets the same remote object.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    String str = s.readUTF ();
    // Relies on string_to_object returning an ObjectImpl. If it returns anything else, the cast on
    // the next line throws ClassCastException.
    org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object (str);
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
    // Without this step the deserialized stub would have no delegate, and every remote call would
    // fail with BAD_OPERATION from _get_delegate.
    _set_delegate (delegate);
  }

  /**
   * Serializes only the stringified object reference, never the delegate itself. readObject must
   * read exactly one UTF string to stay in step with this.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
    // writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes, which
    // caps the size of reference this path can carry.
    s.writeUTF (orb.object_to_string (this));
  }
} // class _VdbCORBASessionStub
