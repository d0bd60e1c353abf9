/*
 * Client proxy that turns each VdeEventManager call into a two-way CORBA request: it marshals the
 * arguments, invokes, and unmarshals the typed result from the reply. When the server reports a
 * user exception, the repository id in the ApplicationException selects the helper that rebuilds
 * and throws the matching Java exception, and an id the method does not declare becomes an
 * unchecked MARSHAL. A RemarshalException makes the method call itself again with the same
 * arguments, so the request is rebuilt from scratch. The finally clause releases the reply stream
 * on every exit.
 */
package oracle.sysman.vde;


/**
 * Client stub of VdeEventManager: each call writes its arguments in the order the skeleton reads them
 * and reads the result, or the user exception that the reply's repository id names.
 */
public class _VdeEventManagerStub extends org.omg.CORBA.portable.ObjectImpl implements VdeEventManager
{

  /**
   * Sends the key and then the instance-id sequence. The reply carries no value, so success is
   * simply returning after _invoke. Six user exceptions are recognised, including
   * VdeOccurrenceExistsException, which the force variant does not declare.
   */
  public void removeActiveEvents (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectInstID[] elist) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException,oracle.sysman.vde.VdeOccurrenceExistsException
  {
    // $in stays null if _request or _invoke fails before a reply arrives; finally hands whatever
    // it holds to _releaseReply.
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      // true asks for a response, so completion and user exceptions come back to the caller
      // instead of the call being one-way.
      org.omg.CORBA.portable.OutputStream $out = _request ("removeActiveEvents", true);
      // The key goes first here and in every operation except getEventOccurrenceServer,
      // getOutstandingEventOccurrenceID, getEventInfo and getMasObjectServer, which send none.
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectInstIDSeqHelper.write ($out, elist);
      // _invoke throws ApplicationException for a user-exception reply and RemarshalException when
      // the ORB wants the request sent again.
      $in = _invoke ($out);
      // A normal reply has no body to read; returning here still runs the finally release.
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      // The reply stream is stored in $in so finally releases it even when a helper read below
      // throws.
      $in = $ex.getInputStream ();
      // Ids are compared by exact string equality with each helper's repository id, and the first
      // match throws.
      String _id = $ex.getId ();
      // Each helper read parses the exception body from $in, starting with the repository id that
      // is still at the front of the stream.
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeOccurrenceExistsExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeOccurrenceExistsExceptionHelper.read ($in);
      // An id not declared for this operation cannot become one of the checked exceptions, so it
      // surfaces as MARSHAL carrying that id.
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // Rebuilds the whole request from the original arguments; there is no retry limit, so each
      // further remarshal nests another call on the stack.
      removeActiveEvents (key, elist);
      return;
    }
    finally
    {
      // Runs on every exit, including exceptions thrown by the helpers above and the return from
      // the recursive retry.
      _releaseReply ($in);
    }
  }

  /**
   * Same wire layout as removeActiveEvents, key then instance ids, but without
   * VdeOccurrenceExistsException; that id, if reported, falls through to MARSHAL.
   */
  public void forceRemoveActiveEvents (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectInstID[] elist) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("forceRemoveActiveEvents", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectInstIDSeqHelper.write ($out, elist);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The retry resends both arguments unchanged.
      forceRemoveActiveEvents (key, elist);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Identifies events by name instead of by id: the key is followed by a string sequence written
   * by VxxStringSeqHelper. It declares the same six exceptions as removeActiveEvents.
   */
  public void removeActiveEventsAgainstAllTargets (oracle.sysman.vxx.VxxOEMKey key, java.lang.String[] eventNames) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException,oracle.sysman.vde.VdeOccurrenceExistsException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeActiveEventsAgainstAllTargets", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vxx.VxxStringSeqHelper.write ($out, eventNames);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeOccurrenceExistsExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeOccurrenceExistsExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      removeActiveEventsAgainstAllTargets (key, eventNames);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same layout as the name-based removal above but, like the other force variant, without
   * VdeOccurrenceExistsException among the recognised ids.
   */
  public void forceRemoveActiveEventsAgainstAllTargets (oracle.sysman.vxx.VxxOEMKey key, java.lang.String[] eventNames) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("forceRemoveActiveEventsAgainstAllTargets", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vxx.VxxStringSeqHelper.write ($out, eventNames);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      // Reached also when the server reports VdeOccurrenceExistsException, since this method has
      // no branch for it.
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      forceRemoveActiveEventsAgainstAllTargets (key, eventNames);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the key followed by a sequence of object ids rather than instance ids; partial removal
   * is reported through VdeIncompleteRemovalException, as for the event removals.
   */
  public void removeEventLibraries (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectID[] elist) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeEventLibraries", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectIDSeqHelper.write ($out, elist);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // Retrying marshals the key and the object-id sequence again from the caller's arrays.
      removeEventLibraries (key, elist);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Takes execution ids after the key, the same sequence type that assignEventOccurrences and
   * acknowledgeEventOccurrences send.
   */
  public void clearHistory (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectExecID[] ieList) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("clearHistory", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectExecIDSeqHelper.write ($out, ieList);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      clearHistory (key, ieList);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Only the key is marshalled, so the server alone decides what gets cleared; the recognised
   * exceptions are the same as for clearHistory.
   */
  public void clearAllHistory (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteRemovalException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("clearAllHistory", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteRemovalExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      clearAllHistory (key);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Occurrence ids travel as plain ints through VxxLongSeqHelper, because IDL long maps to Java
   * int; partial failure comes back as VdeIncompleteMoveToHistoryException.
   */
  public void moveEventOccurrencesToHistory (oracle.sysman.vxx.VxxOEMKey key, int[] ids) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteMoveToHistoryException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("moveEventOccurrencesToHistory", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      // IDL long is 32 bits, so any Java int id, up to 2147483647, goes over the wire without
      // truncation.
      oracle.sysman.vxx.VxxLongSeqHelper.write ($out, ids);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteMoveToHistoryExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteMoveToHistoryExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      moveEventOccurrencesToHistory (key, ids);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Three arguments in order: key, execution ids, then the user name as a wide string written
   * straight onto the stream.
   */
  public void assignEventOccurrences (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectExecID[] ieList, java.lang.String serviceProviderNetUserName) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteAssignmentException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("assignEventOccurrences", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectExecIDSeqHelper.write ($out, ieList);
      // Written after the sequence; swapping these two writes would shift every byte the server
      // reads for this call.
      $out.write_wstring (serviceProviderNetUserName);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      // Partial assignment maps to VdeIncompleteAssignmentException, which only this method
      // recognises.
      if (_id.equals (oracle.sysman.vde.VdeIncompleteAssignmentExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteAssignmentExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      assignEventOccurrences (key, ieList, serviceProviderNetUserName);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same layout as clearHistory, key then execution ids; an incomplete acknowledgement maps to
   * VdeIncompleteAckException.
   */
  public void acknowledgeEventOccurrences (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectExecID[] ids) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vde.VdeIncompleteAckException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("acknowledgeEventOccurrences", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectExecIDSeqHelper.write ($out, ids);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeIncompleteAckExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeIncompleteAckExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      acknowledgeEventOccurrences (key, ids);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * First of the key-only result-set queries: the normal reply is unmarshalled into a
   * VdbCachedResultSet by its helper. Only the security and two database exceptions are
   * recognised.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getEventOccurrenceSummary (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getEventOccurrenceSummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      // The result is read inside the try, so a failure while unmarshalling it still reaches the
      // finally release.
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The retried call's result is returned directly to the caller.
      return getEventOccurrenceSummary (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same layout and exceptions as getEventOccurrenceSummary; only the operation name sent on the
   * wire differs.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getEventOccurrenceSummaryForConsole (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getEventOccurrenceSummaryForConsole", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getEventOccurrenceSummaryForConsole (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Identical wire shape to the other summary queries; the operation name alone selects the
   * history summary on the server.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getEventHistorySummary (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getEventHistorySummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getEventHistorySummary (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Key-only query returning a cached result set; releaseRegisteredEventSummary is the call that
   * sends such a set back with the key.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getRegisteredEventSummary (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getRegisteredEventSummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getRegisteredEventSummary (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same shape as getRegisteredEventSummary under a different operation name.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getNormRegisteredEventSummary (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getNormRegisteredEventSummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getNormRegisteredEventSummary (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Key-only query; its result set can be passed back through releaseEventLibraries.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getEventLibraries (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getEventLibraries", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getEventLibraries (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Key-only query; its release counterpart is releaseNotificationDetails, whose operation name
   * drops the word All.
   */
  public oracle.sysman.vdb.VdbCachedResultSet getAllNotificationDetails (oracle.sysman.vxx.VxxOEMKey key) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAllNotificationDetails", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      $in = _invoke ($out);
      return oracle.sysman.vdb.VdbCachedResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getAllNotificationDetails (key);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends key, event name and owner name in that order and reads back a sequence of object ids. It
   * is the only call here that recognises the invalid-name and invalid-user exceptions.
   */
  public oracle.sysman.vdiBaseComps.VdiObjectID[] getIDs (oracle.sysman.vxx.VxxOEMKey key, java.lang.String eventName, java.lang.String ownerName) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdiBaseComps.VdiInvalidNameException,oracle.sysman.vdiBaseComps.VdiInvalidUserException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getIDs", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      // Both names go out as wide strings, so the server must read them as wstring, not string, or
      // the stream misaligns.
      $out.write_wstring (eventName);
      $out.write_wstring (ownerName);
      $in = _invoke ($out);
      return oracle.sysman.vdiBaseComps.VdiObjectIDSeqHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdiBaseComps.VdiInvalidNameExceptionHelper.id ()))
        throw oracle.sysman.vdiBaseComps.VdiInvalidNameExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdiBaseComps.VdiInvalidUserExceptionHelper.id ()))
        throw oracle.sysman.vdiBaseComps.VdiInvalidUserExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getIDs (key, eventName, ownerName);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the key and a target sequence and reads back a sequence of target states. It is the only
   * method here that recognises VdnException.
   */
  public oracle.sysman.vdn.VdnTargetState[] getTargetEventStates (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdn.VdnTarget[] targets) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdn.VdnException,oracle.sysman.vxx.VxxSecurityException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getTargetEventStates", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdn.VdnTargetSeqHelper.write ($out, targets);
      $in = _invoke ($out);
      // The reply is read with the state-sequence helper, a different type from the target
      // sequence sent.
      return oracle.sysman.vdn.VdnTargetStateSeqHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdn.VdnExceptionHelper.id ()))
        throw oracle.sysman.vdn.VdnExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getTargetEventStates (key, targets);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends no arguments and reads an object reference from the reply. No user exceptions are
   * declared, so any ApplicationException becomes MARSHAL with the reported id.
   */
  public VdeEventOccurrenceServer getEventOccurrenceServer ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getEventOccurrenceServer", true);
      $in = _invoke ($out);
      return oracle.sysman.vde.VdeEventOccurrenceServerHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      // The reply stream is kept only so finally can release it; nothing is read from it.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The retry sends an empty request again.
      return getEventOccurrenceServer ();
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends key, one instance id and the executor name, and reads a single boolean.
   * VdeNoSuchEventOrUserException is recognised only here.
   */
  public boolean isAcknowledged (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdiBaseComps.VdiObjectInstID iiDObj, java.lang.String actionExecutor) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vde.VdeNoSuchEventOrUserException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("isAcknowledged", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdiBaseComps.VdiObjectInstIDHelper.write ($out, iiDObj);
      $out.write_wstring (actionExecutor);
      $in = _invoke ($out);
      // Read with read_boolean, matching an IDL boolean return.
      return $in.read_boolean ();
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeNoSuchEventOrUserExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeNoSuchEventOrUserExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return isAcknowledged (key, iiDObj, actionExecutor);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Unlike most calls it sends no key, only event name, target name and executor name, each a wide
   * string. The result is an IDL long read as a Java int.
   */
  public int getOutstandingEventOccurrenceID (java.lang.String eventName, java.lang.String targetName, java.lang.String actionExecutor) throws oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getOutstandingEventOccurrenceID", true);
      $out.write_wstring (eventName);
      $out.write_wstring (targetName);
      $out.write_wstring (actionExecutor);
      $in = _invoke ($out);
      // read_long yields the full 32-bit value; no conversion or range check happens here.
      return $in.read_long ();
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getOutstandingEventOccurrenceID (eventName, targetName, actionExecutor);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the key and a cached result set back and expects an empty reply. No user exceptions are
   * declared, so any reported one comes out as MARSHAL.
   */
  public void releaseEventOccurrenceSummary (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseEventOccurrenceSummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      // The reported id is kept as the MARSHAL message so the caller can still see which exception
      // the server raised.
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The retry marshals the same result set again.
      releaseEventOccurrenceSummary (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Release counterpart of getEventOccurrenceSummaryForConsole, with the same two-argument layout
   * as releaseEventOccurrenceSummary.
   */
  public void releaseEventOccurrenceSummaryForConsole (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseEventOccurrenceSummaryForConsole", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      releaseEventOccurrenceSummaryForConsole (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same key-plus-result-set layout as the other release calls; only the operation name differs.
   */
  public void releaseEventHistorySummary (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseEventHistorySummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      releaseEventHistorySummary (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends back a set of the kind getRegisteredEventSummary returns, using the common release
   * layout.
   */
  public void releaseRegisteredEventSummary (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseRegisteredEventSummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      releaseRegisteredEventSummary (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same release layout, under the operation name paired with getNormRegisteredEventSummary.
   */
  public void releaseNormRegisteredEventSummary (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseNormRegisteredEventSummary", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      releaseNormRegisteredEventSummary (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same release layout, paired by name with getEventLibraries.
   */
  public void releaseEventLibraries (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseEventLibraries", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      releaseEventLibraries (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same release layout, under the name paired with getAllNotificationDetails.
   */
  public void releaseNotificationDetails (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vdb.VdbCachedResultSet obs)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("releaseNotificationDetails", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vdb.VdbCachedResultSetHelper.write ($out, obs);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      releaseNotificationDetails (key, obs);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the key and a sequence of metrics used as lookup keys and reads back a metric sequence.
   * It is one of four calls, with removeChartThreshold, setThreshold and getEventInfo, that also
   * recognise VdbTransactionException.
   */
  public oracle.sysman.vde.VdeDiagMetric[] getThresholds (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vde.VdeDiagMetric[] primaryKeys) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getThresholds", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vde.VdeDiagMetricSeqHelper.write ($out, primaryKeys);
      $in = _invoke ($out);
      // The same sequence helper marshals the request and unmarshals the reply, so both sides use
      // one element layout.
      return oracle.sysman.vde.VdeDiagMetricSeqHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbTransactionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbTransactionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getThresholds (key, primaryKeys);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the key and a single metric through VdeDiagMetricHelper and reads one boolean from the
   * reply.
   */
  public boolean removeChartThreshold (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vde.VdeDiagMetric primaryKey) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeChartThreshold", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vde.VdeDiagMetricHelper.write ($out, primaryKey);
      $in = _invoke ($out);
      // The result comes straight from read_boolean.
      return $in.read_boolean ();
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbTransactionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbTransactionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return removeChartThreshold (key, primaryKey);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Same arguments and exceptions as removeChartThreshold, but the reply carries no value.
   */
  public void setThreshold (oracle.sysman.vxx.VxxOEMKey key, oracle.sysman.vde.VdeDiagMetric threshold) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("setThreshold", true);
      oracle.sysman.vxx.VxxOEMKeyHelper.write ($out, key);
      oracle.sysman.vde.VdeDiagMetricHelper.write ($out, threshold);
      $in = _invoke ($out);
      return;
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbTransactionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbTransactionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The retry resends the key and the same threshold object.
      setThreshold (key, threshold);
      return;
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends only the threshold sequence, with no key, and reads a two-dimensional string array
   * through VdbStringResultSetHelper; it still recognises the same five exceptions as the other
   * threshold calls.
   */
  public java.lang.String[][] getEventInfo (oracle.sysman.vde.VdeDiagThreshold[] primaryKeys) throws oracle.sysman.vxx.VxxSecurityException,oracle.sysman.vdb.VdbSQLException,oracle.sysman.vdb.VdbLostConnectionException,oracle.sysman.vdb.VdbTransactionException,oracle.sysman.vde.VdeInternalException
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getEventInfo", true);
      oracle.sysman.vde.VdeDiagThresholdSeqHelper.write ($out, primaryKeys);
      $in = _invoke ($out);
      // VdbStringResultSetHelper.read returns String[][], matching the return type; its row and
      // column layout is set by that helper.
      return oracle.sysman.vdb.VdbStringResultSetHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      if (_id.equals (oracle.sysman.vxx.VxxSecurityExceptionHelper.id ()))
        throw oracle.sysman.vxx.VxxSecurityExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbSQLExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbSQLExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vdb.VdbTransactionExceptionHelper.id ()))
        throw oracle.sysman.vdb.VdbTransactionExceptionHelper.read ($in);
      if (_id.equals (oracle.sysman.vde.VdeInternalExceptionHelper.id ()))
        throw oracle.sysman.vde.VdeInternalExceptionHelper.read ($in);
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      return getEventInfo (primaryKeys);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Sends the object type as a wide string and reads back a VdiMasServer reference; with no
   * declared user exceptions, any reported one becomes MARSHAL.
   */
  public oracle.sysman.vdiBaseComps.VdiMasServer getMasObjectServer (java.lang.String objectType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try
    {
      org.omg.CORBA.portable.OutputStream $out = _request ("getMasObjectServer", true);
      $out.write_wstring (objectType);
      $in = _invoke ($out);
      return oracle.sysman.vdiBaseComps.VdiMasServerHelper.read ($in);
    }
    catch (org.omg.CORBA.portable.ApplicationException $ex)
    {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    }
    catch (org.omg.CORBA.portable.RemarshalException $rm)
    {
      // The retry resends the object type unchanged.
      return getMasObjectServer (objectType);
    }
    finally
    {
      _releaseReply ($in);
    }
  }

  /**
   * Repository ids this stub reports through _ids: the event manager interface first, then the
   * VdiManager interface.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vde/VdeEventManager:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0" };

  public String[] _ids ()
  {
    // Returns a copy so a caller that changes the array cannot alter the shared static list.
    return (String[])__ids.clone ();
  }
}
