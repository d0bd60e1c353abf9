/*
 * Client-side proxy that forwards every call on an event occurrence to a remote CORBA servant and
 * hands back the unmarshalled reply. Each operation builds a request named after the IDL
 * operation, writes any arguments in signature order, invokes it, and reads the typed result from
 * the reply stream. A user exception that the server raises arrives as an ApplicationException:
 * its repository ID is matched against the exceptions the operation declares, and the matching
 * helper rebuilds it, while any other ID becomes a MARSHAL system exception. A RemarshalException
 * makes the loop send a freshly built request, and every reply stream is released in a finally
 * block. Apart from the static repository-ID list, the only state is the delegate inherited from
 * ObjectImpl, which Java serialization carries as a stringified IOR.
 */
package oracle.sysman.vde;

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
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectExecIDHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoListHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.VxxTimeStampHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Stub for the VdeEventOccurrence interface and, through the repository IDs in __ids, for the
 * VdiMasObject, VboObject and ServerObject interfaces it extends. Method bodies keep no local
 * fields, so two threads may share one stub as far as this class is concerned; any sharing rules
 * come from the delegate and ORB.
 */
public class _VdeEventOccurrenceStub extends ObjectImpl
  implements VdeEventOccurrence
{
  /**
   * Fetches the occurrence's integer ID from the remote object. The IDL operation declares no user
   * exceptions, so every ApplicationException ends in MARSHAL.
   */
  public int getEventOccurrenceID()
  {
    // The loop exists only for remarshalling: each normal path returns or throws, and only the
    // RemarshalException handler falls through and starts another iteration with a brand-new
    // request.
    while (true)
    {
      InputStream input = null;
      try
      {
        // Passing true to _request asks for a response, so _invoke waits for the server's reply
        // instead of sending the call one-way.
        input = _invoke(_request("getEventOccurrenceID", true));
        // IDL long is 32 bits, so read_long yields a Java int with no narrowing.
        int result = input.read_long();
        return result;
      }
      catch (ApplicationException e)
      {
        // The exception's stream is kept in input so the finally block releases this reply too.
        // Skipping this would leave the reply unreleased whenever the server raises an exception.
        input = e.getInputStream();
        String id = e.getId();
        // Any repository ID arriving here is undeclared for this operation, so it surfaces as a
        // CORBA system exception with the ID as its message instead of as a typed Java exception.
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        // Runs on return, on the MARSHAL throw, and before each retry. On a retry input is still
        // null because _invoke never produced a reply.
        _releaseReply(input);
      }
    }
  }

  /**
   * Same request shape as getEventOccurrenceID: no arguments, one 32-bit integer in the reply.
   */
  public int getEventID()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getEventID", true));
        int result = input.read_long();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the event name, which is sent as an IDL wstring and read back as a Java String.
   */
  public String getEventName()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getEventName", true));
        // read_wstring decodes a wide string, so names outside a narrow code set still round-trip.
        // The server must also declare the result as wstring, because a plain string reply would
        // be read with the wrong encoding.
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getEventOwner()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getEventOwner", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Each of these string getters makes one full network round trip, so a caller that needs several
   * fields pays one round trip per field.
   */
  public String getTargetName()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getTargetName", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getTargetType()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getTargetType", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getNodeName()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getNodeName", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * The status comes back as a raw 32-bit code. The stub attaches no meaning to particular values.
   */
  public int getStatus()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getStatus", true));
        int result = input.read_long();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends a state-changing request that has no arguments and no result. Because the request still
   * expects a response, a failure on the server side reaches the caller as an exception instead of
   * being lost.
   */
  public void moveToHistory()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        // The reply carries no body, but it is still assigned to input so the finally block
        // releases it.
        input = _invoke(_request("moveToHistory", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getOccurDateString()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getOccurDateString", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the occurrence time as a structured timestamp. getOccurDateString returns the same
   * moment as text that the server has already formatted.
   */
  public VxxTimeStamp getOccurDate()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getOccurDate", true));
        // The helper reads the timestamp's fields in the exact order the IDL struct defines. A
        // mismatch between client and server definitions would corrupt the read or raise a
        // marshalling error.
        VxxTimeStamp result = VxxTimeStampHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public int getSeverity()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getSeverity", true));
        int result = input.read_long();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the candidate assignees as a string array.
   */
  public String[] getAvailableAssignees()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getAvailableAssignees", true));
        // A sequence is marshalled as a length followed by its elements, so an empty list on the
        // server arrives as a zero-length array rather than null.
        String[] result = VxxStringSeqHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getAssignee()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getAssignee", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends the new assignee to the server. Only the reply status is checked; no value comes back.
   */
  public void setAssignee(String assignee)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        // Arguments go into the stream that _request returns and must be written before _invoke
        // sends it. Writing after the invoke would send the request without them.
        OutputStream output = _request("setAssignee", true);
        // Written as a wstring to match the type used by getAssignee, so a value read back by
        // getAssignee is encoded the same way.
        output.write_wstring(assignee);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the log entries as an array of structs, read in one reply. getLogEntriesCRS returns
   * the same kind of data as a cached result set.
   */
  public VdeLogEntry[] getLogEntries()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getLogEntries", true));
        VdeLogEntry[] result = VdeLogEntrySeqHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Result-set variant of the log query. Unlike getLogEntries, it declares two database-related
   * user exceptions, which the handler below recreates as typed Java exceptions.
   */
  public VdbCachedResultSet getLogEntriesCRS()
    throws VdbSQLException, VdbLostConnectionException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getLogEntriesCRS", true));
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        // Matching uses exact string equality on the full repository ID, including the version
        // suffix, so an ID with another version falls through to MARSHAL.
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(input);
        // Reached when the ID matches neither declared database exception.
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Declares the same two exceptions as getLogEntriesCRS and decodes them the same way. Only the
   * operation name sent differs.
   */
  public VdbCachedResultSet getEventOccurrenceDetails()
    throws VdbSQLException, VdbLostConnectionException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getEventOccurrenceDetails", true));
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Parameterized detail query: the execution ID selects which notification's details the server
   * returns.
   */
  public VdbCachedResultSet getNotificationDetails(VdiObjectExecID execId)
    throws VdbSQLException, VdbLostConnectionException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("getNotificationDetails", true);
        // The helper writes the ID's fields in IDL order between _request and _invoke. This must
        // happen on every attempt because a retry starts a new request.
        VdiObjectExecIDHelper.write(output, execId);
        input = _invoke(output);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends a result set back to the server by value, using the same helper that the detail queries
   * use to read one. The call returns nothing and declares no user exceptions.
   */
  public void releaseNotificationDetails(VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("releaseNotificationDetails", true);
        // The whole result set is marshalled into the request, so a large set costs as much to
        // send back as it cost to receive.
        VdbCachedResultSetHelper.write(output, resultSet);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Same shape as releaseNotificationDetails; only the operation name sent differs.
   */
  public void releaseEventOccurrenceDetails(VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("releaseEventOccurrenceDetails", true);
        VdbCachedResultSetHelper.write(output, resultSet);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Third release operation with the same shape; only the operation name sent differs.
   */
  public void releaseEventLogEntries(VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("releaseEventLogEntries", true);
        VdbCachedResultSetHelper.write(output, resultSet);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns a remote flag; the stub caches nothing, so every call asks the server again.
   */
  public boolean isEditable()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("isEditable", true));
        boolean result = input.read_boolean();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Adds a comment on the server. The text is written as a wstring, and the stub does no length or
   * content checks.
   */
  public void addComment(String comment)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("addComment", true);
        output.write_wstring(comment);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Declares five user exceptions from three packages. Each repository ID is distinct, so the
   * order of the checks below does not change which exception is thrown.
   */
  public VniTaskInfo[] getTasks()
    throws VxxCryptoException, VdbTransactionException, VboInitFailureException, VdbLostConnectionException, VdbSQLException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getTasks", true));
        // The task list is read as a sequence; a zero-length array means the server reported no
        // tasks.
        VniTaskInfo[] result = VniTaskInfoListHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
        throw VxxCryptoExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vdb/VdbTransactionException:1.0"))
        throw VdbTransactionExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(input);
        // This is the last declared ID that is checked; any other ID falls through to MARSHAL.
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getOwner()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getOwner", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends a 32-bit integer to the server operation named init, whose only declared failure is
   * VboInitFailureException. A separate operation, initialize, takes the same argument type but
   * maps failures to InitFailureException from the admin-object package.
   */
  public void init(int value)
    throws VboInitFailureException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("init", true);
        output.write_long(value);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends reinit with no arguments and decodes the same single declared exception as init.
   */
  public void reinit()
    throws VboInitFailureException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("reinit", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends the boolean flag as the only argument and decodes three declared exceptions from the vbo
   * package. The commit operation below has the same shape but uses the admin-object exception
   * types.
   */
  public void updateDataSource(boolean flag)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("updateDataSource", true);
        output.write_boolean(flag);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        // Each declared exception is rebuilt from the reply stream by its helper before it is
        // thrown, so any fields the server set arrive at the caller.
        if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Its only declared failure is VboDataSourceUpdateException, matching the remove operation's use
   * of DataSourceUpdateException.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("removeFromDataSource", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends another object to the server and returns the server's boolean answer; the comparison
   * itself happens remotely.
   */
  public boolean sameBaseObject(VboObject other)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("sameBaseObject", true);
        // The helper writes an object reference for other, not a copy of its state, so the server
        // sees the same remote object.
        VboObjectHelper.write(output, other);
        input = _invoke(output);
        boolean result = input.read_boolean();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends the boolean to the server; no result is returned.
   */
  public void useSimpleDiff(boolean useSimple)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("useSimpleDiff", true);
        output.write_boolean(useSimple);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * The modifications come back as an opaque octet sequence; the stub never interprets the bytes.
   */
  public byte[] getObjectMods()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getObjectMods", true));
        // byteArrayHelper reads a length-prefixed octet sequence, so an empty result arrives as a
        // zero-length array.
        byte[] result = byteArrayHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends a byte array and receives another one in the same reply. Only
   * VboInsufficientInitException is decoded; every other application ID becomes MARSHAL.
   */
  public byte[] applyDiffs(byte[] diffs)
    throws VboInsufficientInitException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("applyDiffs", true);
        // The input bytes are written before the invoke, and the result is read from the reply
        // after it, in that fixed order.
        byteArrayHelper.write(output, diffs);
        input = _invoke(output);
        byte[] result = byteArrayHelper.read(input);
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Counterpart of init for the admin-object interface: same integer argument, but a failure is
   * decoded as InitFailureException.
   */
  public void initialize(int value)
    throws InitFailureException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("initialize", true);
        output.write_long(value);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        // This ID is in the emSDK admin-object namespace, so the VboInitFailureException that init
        // decodes would not match here and would become MARSHAL.
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * No-argument counterpart of reinit for the admin-object interface; it decodes
   * InitFailureException.
   */
  public void reinitialize()
    throws InitFailureException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("reinitialize", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends revert with no arguments and declares no user exceptions.
   */
  public void revert()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("revert", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends the boolean flag and decodes three admin-object exceptions, in parallel with
   * updateDataSource's vbo exceptions.
   */
  public void commit(boolean flag)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("commit", true);
        output.write_boolean(flag);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(input);
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Its only declared failure is DataSourceUpdateException; any other application ID becomes
   * MARSHAL.
   */
  public void remove()
    throws DataSourceUpdateException
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("remove", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(input);
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the warning text produced by the server as a wide string.
   */
  public String getRemoveWarning()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getRemoveWarning", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the remote object's creation flag; no value is cached in the stub.
   */
  public boolean isCreating()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("isCreating", true));
        boolean result = input.read_boolean();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Returns the remote object's modification flag; no value is cached in the stub.
   */
  public boolean isModified()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("isModified", true));
        boolean result = input.read_boolean();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * The name is sent as a wstring, the same encoding getName reads.
   */
  public void setName(String name)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("setName", true);
        output.write_wstring(name);
        input = _invoke(output);
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  public String getName()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("getName", true));
        String result = input.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Like sameBaseObject, but it marshals a ServerObject reference and sends the operation
   * sameDataSourceObject.
   */
  public boolean sameDataSourceObject(ServerObject other)
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        OutputStream output = _request("sameDataSourceObject", true);
        ServerObjectHelper.write(output, other);
        input = _invoke(output);
        boolean result = input.read_boolean();
        return result;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Sends cleanUp with no arguments and no result; it declares no user exceptions.
   */
  public void cleanUp()
  {
    while (true)
    {
      InputStream input = null;
      try
      {
        input = _invoke(_request("cleanUp", true));
        return;
      }
      catch (ApplicationException e)
      {
        input = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(input);
      }
    }
  }

  /**
   * Deserialization restores only the remote reference: the IOR string written by writeObject is
   * turned back into an object by the process's ORB, and that object's delegate is
   * adopted so later calls on this stub reach the same remote servant.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException
  {
    // Reads the string that writeObject stored with writeUTF.
    String ior = stream.readUTF();
    org.omg.CORBA.Object object = InitORBHelper.initORB().string_to_object(ior);
    // The cast assumes the ORB returns an ObjectImpl subclass; any other class would raise
    // ClassCastException during deserialization.
    Delegate delegate = ((ObjectImpl)object)._get_delegate();
    // After this, every operation on the stub goes through the restored delegate, so it must be
    // set before any remote call.
    _set_delegate(delegate);
  }

  /**
   * Stores only the stringified object reference, so serialized data carries no remote state and
   * no delegate object.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    String ior = InitORBHelper.initORB().object_to_string(this);
    // writeUTF limits the encoded string to 65535 bytes; a longer IOR would make serialization
    // fail with UTFDataFormatException.
    stream.writeUTF(ior);
  }

  /**
   * Repository IDs of the interfaces this stub supports, listed with VdeEventOccurrence first
   * followed by the three interfaces it inherits from.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vde/VdeEventOccurrence:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

  /**
   * Returns the repository IDs that the ObjectImpl machinery uses to describe the types this stub
   * supports.
   */
  public String[] _ids()
  {
    // The clone gives callers their own array, so changing the returned array never alters the
    // shared static list.
    return (String[])__ids.clone();
  }
}
