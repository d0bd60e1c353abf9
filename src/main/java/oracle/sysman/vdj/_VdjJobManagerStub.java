/*
 * Forwards each VdjJobManager call to a remote object over CORBA. Each method marshals its
 * arguments into a two-way request named after the method, sends it with _invoke, and unmarshals
 * the reply with the matching helper. User exceptions raised by the server arrive as
 * ApplicationException and are mapped by repository ID back to the declared Java exception types;
 * any other ID is thrown as MARSHAL. A RemarshalException makes the method rebuild and resend its
 * request. Six void release operations send a VdbCachedResultSet back together with the key. Java
 * serialization stores only the ORB's stringified reference and re-attaches to it on read.
 */
package oracle.sysman.vdj;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCachedResultSetHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vde.VdeFixitJob;
import oracle.sysman.vde.VdeFixitJobHelper;
import oracle.sysman.vde.VdeFixitJobSeqHelper;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidNameExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vdiBaseComps.VdiMasServerHelper;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectExecIDHelper;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiBaseComps.VdiObjectIDSeqHelper;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetSeqHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The stub has no instance state of its own: the connection to the remote object lives in the
 * inherited delegate, which the ORB or readObject supplies, and the only other data is the static
 * ids array.
 */
public class _VdjJobManagerStub
  extends ObjectImpl
  implements VdjJobManager
{
  /**
   * Sends jobId as a 32-bit CORBA long and reads the owner back as a wide string. No user
   * exceptions are declared, so a server-side exception of any kind reaches the caller as MARSHAL
   * carrying its repository ID. All operations in this class share the loop shape used here.
   */
  public String getJobOwner(int jobId)
  {
    // The loop repeats only after a RemarshalException. Every other outcome returns or throws on
    // the first pass, and the code sets no limit on how many resends can happen.
    while (true)
    {
      // Declared outside the try so that finally can release whichever reply stream was obtained:
      // either the normal reply or the stream carried by an ApplicationException.
      InputStream in = null;
      try
      {
        // Passing true requests a two-way call, so _invoke blocks until a reply or an exception
        // arrives. The operation string must match the server's operation name exactly.
        OutputStream out = _request("getJobOwner", true);
        // Arguments are written in IDL parameter order because the server reads them back
        // positionally. Adding, removing or reordering writes here breaks the wire format agreed
        // with the server.
        out.write_long(jobId);
        in = _invoke(out);
        // The read type must match the operation's declared return type, or the reply stream is
        // misread.
        String result = in.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        // The repository ID names the user exception the server raised; none is declared here, so
        // it only becomes the MARSHAL message.
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        // Runs on return, on throw and before each resend, giving the reply stream back to the
        // ORB. On a resend, in is still null, because _invoke threw before it could be assigned.
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Writes the key and reads a VdbCachedResultSet back. Three declared exceptions are recognised
   * by repository ID and rebuilt from the reply stream; any other ID becomes MARSHAL.
   */
  public VdbCachedResultSet getJobResultSet(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobResultSet", true);
        // The key's wire layout is determined by VxxOEMKeyHelper, not here.
        VxxOEMKeyHelper.write(out, key);
        in = _invoke(out);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        // IDs are compared as exact strings with the version suffix included, so a different ID or
        // version for the same exception falls through to MARSHAL. Each helper reads the
        // exception's fields from the reply stream while it is still held, before finally releases
        // it.
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        // Reached for any repository ID not declared for this operation. MARSHAL is unchecked, so
        // callers receive it even though it is absent from the throws clause.
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Same request shape and exception mapping as getJobResultSet; only the operation name sent
   * differs.
   */
  public VdbCachedResultSet getJobNormResultSet(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobNormResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        in = _invoke(out);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * The flag is marshalled as a single CORBA boolean after the key, so the two writes must stay in
   * this order.
   */
  public VdbCachedResultSet getJobLogResultSet(VxxOEMKey key, boolean flag)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobLogResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        out.write_boolean(flag);
        in = _invoke(out);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Four arguments go out in order: the key, number1 as a 32-bit long, text as a wide string, and
   * number2 as a 32-bit long. A Java int maps to a CORBA long, so nothing wider than 32 bits can
   * be passed in those two slots.
   */
  public VdbCachedResultSet getJobProgressResultSet(VxxOEMKey key, int number1, String text, int number2)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobProgressResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        out.write_long(number1);
        out.write_wstring(text);
        out.write_long(number2);
        in = _invoke(out);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends only the key and reads back a VdbCachedResultSet; exception handling matches the other
   * result-set fetches.
   */
  public VdbCachedResultSet getJobLibResultSet(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobLibResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        in = _invoke(out);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Same shape as the job result-set fetches, sent under its own operation name.
   */
  public VdbCachedResultSet getAllNotificationDetails(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getAllNotificationDetails", true);
        VxxOEMKeyHelper.write(out, key);
        in = _invoke(out);
        VdbCachedResultSet result = VdbCachedResultSetHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends the key, number and text, and reads back an array of VdjJobStartItem instead of a single
   * result set.
   */
  public VdjJobStartItem[] getJobStartInfo(VxxOEMKey key, int number, String text)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobStartInfo", true);
        VxxOEMKeyHelper.write(out, key);
        out.write_long(number);
        out.write_wstring(text);
        in = _invoke(out);
        // The sequence helper reads the element count and then each element, so an empty reply
        // yields a zero-length array.
        VdjJobStartItem[] result = VdjJobStartSeqHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Unlike most fetches here, this operation declares no VdbSQLException, so only two repository
   * IDs are mapped; a SQL exception ID from the server would surface as MARSHAL.
   */
  public VdeFixitJob[] getFixitJobs(VxxOEMKey key, String text, VdnTarget[] targets)
    throws VxxInvalidOEMKeyException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getFixitJobs", true);
        VxxOEMKeyHelper.write(out, key);
        out.write_wstring(text);
        // The targets array travels as a CORBA sequence after the text. Sequences are
        // length-prefixed, so an empty array sends a count of zero.
        VdnTargetSeqHelper.write(out, targets);
        in = _invoke(out);
        VdeFixitJob[] result = VdeFixitJobSeqHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Identifies the execution with a VdiObjectExecID struct written after the key, and returns the
   * output as one wide string.
   */
  public String getJobOutput(VxxOEMKey key, VdiObjectExecID execId)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getJobOutput", true);
        VxxOEMKeyHelper.write(out, key);
        VdiObjectExecIDHelper.write(out, execId);
        in = _invoke(out);
        String result = in.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Like getJobOutput, but the second argument is a plain 32-bit long instead of an execution ID
   * struct.
   */
  public String getOutput(VxxOEMKey key, int number)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getOutput", true);
        VxxOEMKeyHelper.write(out, key);
        out.write_long(number);
        in = _invoke(out);
        String result = in.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends a whole VdeFixitJob struct after the key and reads back a VdnTarget sequence, the same
   * element type that getFixitJobs sends out.
   */
  public VdnTarget[] getFixitTargets(VxxOEMKey key, VdeFixitJob job)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getFixitTargets", true);
        VxxOEMKeyHelper.write(out, key);
        VdeFixitJobHelper.write(out, job);
        in = _invoke(out);
        VdnTarget[] result = VdnTargetSeqHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Writes five arguments in order: the key, the execution ID, a 64-bit longlong and two 32-bit
   * longs. The reply is a single wide string.
   */
  public String getOutputForLogEntry(VxxOEMKey key, VdiObjectExecID execId, long longValue, int number1, int number2)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getOutputForLogEntry", true);
        VxxOEMKeyHelper.write(out, key);
        VdiObjectExecIDHelper.write(out, execId);
        // write_longlong carries the full 64-bit Java long, whereas the two write_long calls that
        // follow carry 32-bit ints.
        out.write_longlong(longValue);
        out.write_long(number1);
        out.write_long(number2);
        in = _invoke(out);
        String result = in.read_wstring();
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends the active-job items as a sequence after the key and returns nothing. A fourth
   * exception, VdjIncompleteRemovalException, is mapped in addition to the usual three.
   */
  public void removeActiveJobs(VxxOEMKey key, VdjActiveJobItem[] items)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException, VdjIncompleteRemovalException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("removeActiveJobs", true);
        VxxOEMKeyHelper.write(out, key);
        VdjActiveJobItemSeqHelper.write(out, items);
        in = _invoke(out);
        // There is no reply body to read, but _invoke has already waited for the reply, so a
        // server-side failure arrives as an exception before this return is reached.
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjIncompleteRemovalException:1.0")) {
          throw VdjIncompleteRemovalExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends the key and a string array as a VxxStringSeq sequence. It declares the same four
   * exceptions as removeActiveJobs.
   */
  public void removeActiveJobsAgainstAllTargets(VxxOEMKey key, String[] strings)
    throws VxxInvalidOEMKeyException, VdjJobManagerException, VdbSQLException, VdjIncompleteRemovalException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("removeActiveJobsAgainstAllTargets", true);
        VxxOEMKeyHelper.write(out, key);
        VxxStringSeqHelper.write(out, strings);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        // VdjJobManagerException is tested before VdbSQLException here, unlike the neighbouring
        // methods. An ID can equal at most one of these strings, so the order does not change
        // which exception is thrown.
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjIncompleteRemovalException:1.0")) {
          throw VdjIncompleteRemovalExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Same pattern as removeActiveJobs, but the items are marshalled with the VdjJobItem sequence
   * helper and sent under removeLibJobs.
   */
  public void removeLibJobs(VxxOEMKey key, VdjJobItem[] items)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException, VdjIncompleteRemovalException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("removeLibJobs", true);
        VxxOEMKeyHelper.write(out, key);
        VdjJobItemSeqHelper.write(out, items);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjIncompleteRemovalException:1.0")) {
          throw VdjIncompleteRemovalExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Same pattern again, with VdjJobLogItem elements sent under removeJobLogs.
   */
  public void removeJobLogs(VxxOEMKey key, VdjJobLogItem[] items)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException, VdjIncompleteRemovalException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("removeJobLogs", true);
        VxxOEMKeyHelper.write(out, key);
        VdjJobLogItemSeqHelper.write(out, items);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjIncompleteRemovalException:1.0")) {
          throw VdjIncompleteRemovalExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends only the key, so the request carries no item list. The four-exception mapping is the
   * same as in the other removal calls.
   */
  public void removeAllJobLogs(VxxOEMKey key)
    throws VxxInvalidOEMKeyException, VdbSQLException, VdjJobManagerException, VdjIncompleteRemovalException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("removeAllJobLogs", true);
        VxxOEMKeyHelper.write(out, key);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxInvalidOEMKeyException:1.0")) {
          throw VxxInvalidOEMKeyExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjJobManagerException:1.0")) {
          throw VdjJobManagerExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdj/VdjIncompleteRemovalException:1.0")) {
          throw VdjIncompleteRemovalExceptionHelper.read(in);
        }
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends the key and the result set to the server and waits for an empty reply. No user
   * exceptions are declared, so any ApplicationException becomes MARSHAL.
   */
  public void releaseJobResultSet(VxxOEMKey key, VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("releaseJobResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        VdbCachedResultSetHelper.write(out, resultSet);
        in = _invoke(out);
        // Reached only after the server has replied, so for the caller the release completes
        // synchronously.
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Identical to releaseJobResultSet except for the operation name, releaseJobNormResultSet.
   */
  public void releaseJobNormResultSet(VxxOEMKey key, VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("releaseJobNormResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        VdbCachedResultSetHelper.write(out, resultSet);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Identical to releaseJobResultSet except for the operation name, releaseJobLogResultSet.
   */
  public void releaseJobLogResultSet(VxxOEMKey key, VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("releaseJobLogResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        VdbCachedResultSetHelper.write(out, resultSet);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Identical to releaseJobResultSet except for the operation name, releaseJobProgressResultSet.
   */
  public void releaseJobProgressResultSet(VxxOEMKey key, VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("releaseJobProgressResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        VdbCachedResultSetHelper.write(out, resultSet);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Identical to releaseJobResultSet except for the operation name, releaseJobLibResultSet.
   */
  public void releaseJobLibResultSet(VxxOEMKey key, VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("releaseJobLibResultSet", true);
        VxxOEMKeyHelper.write(out, key);
        VdbCachedResultSetHelper.write(out, resultSet);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Identical to releaseJobResultSet except for the operation name, releaseNotificationDetails.
   */
  public void releaseNotificationDetails(VxxOEMKey key, VdbCachedResultSet resultSet)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("releaseNotificationDetails", true);
        VxxOEMKeyHelper.write(out, key);
        VdbCachedResultSetHelper.write(out, resultSet);
        in = _invoke(out);
        return;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Sends the key and two wide strings, and reads back a VdiObjectID sequence. Its exception set
   * differs from the job operations: five IDs from the vxx, vdiBaseComps and vdb modules are
   * recognised, and VxxInvalidOEMKeyException is not among them.
   */
  public VdiObjectID[] getIDs(VxxOEMKey key, String text1, String text2)
    throws VxxSecurityException, VdiInvalidNameException, VdiInvalidUserException, VdbSQLException, VdbLostConnectionException
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getIDs", true);
        VxxOEMKeyHelper.write(out, key);
        out.write_wstring(text1);
        out.write_wstring(text2);
        in = _invoke(out);
        VdiObjectID[] result = VdiObjectIDSeqHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0")) {
          throw VxxSecurityExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdiBaseComps/VdiInvalidNameException:1.0")) {
          throw VdiInvalidNameExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdiBaseComps/VdiInvalidUserException:1.0")) {
          throw VdiInvalidUserExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(in);
        }
        if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(in);
        }
        // An invalid-key exception ID would end up here too, since it is not among the five
        // checked above.
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Takes no key: only a wide string is sent, and the reply is read as a VdiMasServer through its
   * helper. With no declared exceptions, any ApplicationException becomes MARSHAL.
   */
  public VdiMasServer getMasObjectServer(String text)
  {
    while (true)
    {
      InputStream in = null;
      try
      {
        OutputStream out = _request("getMasObjectServer", true);
        out.write_wstring(text);
        in = _invoke(out);
        VdiMasServer result = VdiMasServerHelper.read(in);
        return result;
      }
      catch (ApplicationException e)
      {
        in = e.getInputStream();
        String id = e.getId();
        throw new MARSHAL(id);
      }
      catch (RemarshalException e)
      {
        // retry the request
      }
      finally
      {
        _releaseReply(in);
      }
    }
  }
  
  /**
   * Repository IDs this stub reports: the VdjJobManager interface first, then VdiManager from
   * vdiBaseComps. Being static, one array serves all instances.
   */
  private static String[] ids = { "IDL:oracle/sysman/vdj/VdjJobManager:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiManager:1.0" };
  
  /**
   * The ORB's type checks on this reference consult this list, and a copy is returned so that
   * callers cannot alter the shared array.
   */
  public String[] _ids()
  {
    try
    {
      // clone copies only the array; the String elements are shared, and they cannot change.
      String[] copy = (String[])ids.clone();
      return copy;
    }
    catch (Throwable t)
    {
      // rethrowUnchecked always throws and never returns a value. The throw in front lets the
      // compiler accept that this branch ends here without a return statement.
      throw rethrowUnchecked(t);
    }
  }
  
  /**
   * Java deserialization restores only the stringified object reference, not a live connection:
   * the IOR written by writeObject is turned back into an object reference by the process's ORB, and
   * this stub adopts that reference's delegate so later calls go to the same remote object.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException
  {
    // Reads exactly the one modified UTF-8 string that writeObject wrote with writeUTF, so the two
    // methods must stay symmetric.
    String ior = stream.readUTF();
    // The process's ORB resolves the IOR.
    org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(ior);
    // Only the delegate is taken from the freshly resolved reference. If the ORB returns something
    // that is not an ObjectImpl, the cast throws ClassCastException out of deserialization.
    _set_delegate(((ObjectImpl)obj)._get_delegate());
  }
  
  /**
   * Serializes the stub as its stringified IOR alone. No default field data is written, so
   * readObject reads exactly one UTF string.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // object_to_string converts this stub, through its current delegate, into IOR text that
    // readObject can resolve in another process's ORB.
    String ior = InitORBHelper.initORB().object_to_string(this);
    // writeUTF throws UTFDataFormatException when the modified UTF-8 encoding exceeds 65535 bytes,
    // which bounds the length of IOR that can be serialized.
    stream.writeUTF(ior);
  }
  
  /**
   * Throws any Throwable without wrapping it. At a call site with no target type, T is inferred as
   * RuntimeException, so no throws clause is required there; after erasure the cast is unchecked,
   * and the original exception, checked or not, propagates unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
    throws T
  {
    // After erasure this cast is to Throwable and cannot fail, so the declared RuntimeException
    // return value is never produced.
    throw (T)thrown;
  }
}
