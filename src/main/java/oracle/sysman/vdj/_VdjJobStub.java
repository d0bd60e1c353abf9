/*
 * Client-side proxy that forwards calls on the VdjJob interface to a remote object through CORBA,
 * so a caller works with a plain Java object while the work runs elsewhere. The remote methods
 * share one sequence: open a two-way request named after the IDL operation, marshal the arguments
 * in declaration order, invoke, then unmarshal the result, and hand the reply stream back to the
 * ORB in a finally block. A user exception from the server arrives as an ApplicationException, and
 * its repository id selects the helper that rebuilds the typed exception; an id that is not listed
 * becomes an unchecked MARSHAL. A RemarshalException makes the method call itself again with the
 * same arguments. The stub keeps no per-instance state beyond the delegate inherited from
 * ObjectImpl, and custom serialization turns that reference into a string and back.
 */
package oracle.sysman.vdj;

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
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectState;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectStateHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefHelper;
import oracle.sysman.vdiBaseComps.VdiNotificationPrefSeqHelper;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectExecIDHelper;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdiBaseComps.VdiPermissionHelper;
import oracle.sysman.vdiBaseComps.VdiPermissionSeqHelper;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiBaseComps.VdiTaskTreeHelper;
import oracle.sysman.vdiBaseComps.VdiUserPrivilege;
import oracle.sysman.vdiBaseComps.VdiUserPrivilegeSeqHelper;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnExceptionHelper;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vdn.VdnTargetItemSeqHelper;
import oracle.sysman.vdn.VdnTargetSeqHelper;
import oracle.sysman.vdu.VduNoSuchPrincipalException;
import oracle.sysman.vdu.VduNoSuchPrincipalExceptionHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoListHelper;
import oracle.sysman.vxx.VxxApplicationNameSeqHelper;
import oracle.sysman.vxx.VxxByteSeqHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxNameValuePairSeqHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;
import oracle.sysman.vxx.VxxStringSeqHelper;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.VxxValidationExceptionHelper;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The methods of the class _VdjJobStub are used to implement 
 * remote-object mode interaction with a "server" ORB.
 */

public class _VdjJobStub extends ObjectImpl  implements VdjJob
{
    // public methods
    /**
     * int getJobID
     * ()
     */
    public int getJobID()
    {
      // The reply holder starts null because _invoke can throw before any reply exists. It is
      // later set either by _invoke on success or from the ApplicationException on a
      // user-exception reply, and the finally block passes whichever value it then holds to
      // _releaseReply.
      InputStream    _is = null;
      int     result;
      try
      {
          // The true flag asks for a two-way call, so _invoke blocks until the server replies. The
          // operation name is the key the server dispatches on, so it must match the IDL operation
          // name exactly, including case.
          OutputStream ah_os  = _request("getJobID", true);
          _is                 = _invoke(ah_os);
          // An IDL long is 32 bits, so it maps exactly onto a Java int. The value must be read
          // here, before the finally block releases the stream that holds it.
          result              = _is.read_long();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          // getJobID declares no user exceptions, so whatever repository id the server sends ends
          // up as the message of an unchecked MARSHAL. A security exception raised on the server,
          // for example, reaches the caller as MARSHAL and not as its own checked type.
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          // RemarshalException means the ORB wants the request sent again, as it does after a
          // location forward. The method calls itself and returns the retried value. This frame's
          // finally still runs, and here it releases a reply holder that is still null because
          // _invoke never returned.
          return getJobID();
      }
      finally
      {
          // This runs on every exit from the try: a normal return, a rethrown exception, or a
          // completed retry. The release therefore always follows the read of the result or of the
          // exception body.
          _releaseReply(_is);
      }
    }

    /**
     * boolean getIsFixit
     * ()
     */
    public boolean getIsFixit()
    {
      // Same request, invoke, read and release cycle as getJobID, with a boolean reply in place of
      // a long.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("getIsFixit", true);
          _is                 = _invoke(ah_os);
          // A CDR boolean is a single octet, so nothing else in the reply body is consumed after
          // this read.
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          // With no declared exception to match, any user-exception id from the server is passed
          // straight into MARSHAL, and the caller gets an unchecked exception whose message is
          // that id.
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          // A retry rebuilds the request from scratch. The discarded OutputStream is not reused,
          // so nothing from the first attempt is sent twice.
          return getIsFixit();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setIsFixit
     * (in boolean isFixit)
     */
    public void setIsFixit(boolean isFixit) throws VxxSecurityException
    {
      // This is the setter paired with getIsFixit. It sends the flag and expects an empty reply
      // unless the server raises a security exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setIsFixit", true);
          // Arguments must be written before _invoke, because invoking sends the request as built
          // so far.
          ah_os.write_boolean(isFixit);
          _is                 = _invoke(ah_os);
          // This operation is void, so the reply carries no body and nothing is read. _is is kept
          // only so the finally block can release it.
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // The repository id is compared as an exact string, including the version suffix. Only
          // when it matches is the body decoded by the helper and thrown as the checked
          // VxxSecurityException declared on this method.
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          // After the recursive retry returns, control leaves the catch, runs finally and ends the
          // void method normally. If the retry throws, its exception passes through this frame
          // unchanged.
          setIsFixit(isFixit);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setImmediateNotificationMode
     * (in boolean immediateMode)
     */
    public void setImmediateNotificationMode(boolean immediateMode) throws VdjJobException
    {
      // This setter declares VdjJobException rather than the security exception most setters here
      // declare, so the id it tests differs from theirs.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setImmediateNotificationMode", true);
          ah_os.write_boolean(immediateMode);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // VdjJobException lives in this package, so its helper needs no import. An id from any
          // other package still falls through to MARSHAL.
          if (id.equals("IDL:oracle/sysman/vdj/VdjJobException:1.0"))
          {
              throw VdjJobExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          // The retry resends the same boolean. Because the call is recursive, each nested
          // remarshal adds one stack frame until some attempt completes.
          setImmediateNotificationMode(immediateMode);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setTaskList
     * (in oracle::sysman::vdj::VdjTaskNodeSeq anarray)
     */
    public void setTaskList(VdjTaskNode[] anarray) throws VxxSecurityException
    {
      // The task list is sent as one IDL sequence inside a single request, so the server receives
      // the whole array in one operation rather than node by node.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setTaskList", true);
          // The sequence helper writes the complete array into the request body. The array is
          // marshalled exactly as given, and the stub itself does not check it for null or empty.
          VdjTaskNodeSeqHelper.write(ah_os, anarray);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setTaskList(anarray);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getJobOutput
     * (in long outputInLines)
     */
    public String getJobOutput(int outputInLines) throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
      // This is the only call here that takes an int argument and returns a string. It also
      // declares three database-related user exceptions.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getJobOutput", true);
          // The line count goes out as a 32-bit IDL long with no range check in the stub.
          // getJobOutput(0), for example, sends 0 unchanged, and any meaning of zero or negative
          // counts is decided by the server.
          ah_os.write_long(outputInLines);
          _is                 = _invoke(ah_os);
          // The output is read as a wide string, the same IDL wstring encoding used for the other
          // text values in this stub.
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // Three exception ids are tested one after another. Because the ids are distinct, at
          // most one branch matches, and reordering the tests would not change which exception
          // reaches the caller.
          if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
          {
              throw VdbSQLExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
          {
              throw VdbLostConnectionExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vdb/VdbTransactionException:1.0"))
          {
              throw VdbTransactionExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          // The retry passes the same outputInLines value, so a remarshalled request asks for the
          // same amount of output.
          return getJobOutput(outputInLines);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void suspendTargets
     * (in oracle::sysman::vxx::VxxStringSeq targetGUIDs)
     */
    public void suspendTargets(String[] targetGUIDs) throws VdjJobException
    {
      // Target identifiers go out as a string sequence, and a failure is reported as
      // VdjJobException rather than a security exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("suspendTargets", true);
          // The GUID strings are marshalled in array order through the shared string-sequence
          // helper, which removeProperties also uses.
          VxxStringSeqHelper.write(ah_os, targetGUIDs);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // A VdjJobException body is decoded from the same stream that carried the id, which is
          // why _is was reassigned just before this test.
          if (id.equals("IDL:oracle/sysman/vdj/VdjJobException:1.0"))
          {
              throw VdjJobExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          suspendTargets(targetGUIDs);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void resumeTargets
     * (in oracle::sysman::vxx::VxxStringSeq targetGUIDs)
     */
    public void resumeTargets(String[] targetGUIDs) throws VdjJobException
    {
      // This mirrors suspendTargets in argument type, wire format and declared exception, and
      // differs only in the operation name sent.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("resumeTargets", true);
          VxxStringSeqHelper.write(ah_os, targetGUIDs);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // The id is tested before falling back to MARSHAL, so only a VdjJobException keeps its
          // checked type. Any other server exception becomes unchecked.
          if (id.equals("IDL:oracle/sysman/vdj/VdjJobException:1.0"))
          {
              throw VdjJobExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          resumeTargets(targetGUIDs);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * VdbCachedResultSet getNotificationDetails
     * (in oracle::sysman::vdiBaseComps::VdiObjectExecID eid)
     */
    public VdbCachedResultSet getNotificationDetails(VdiObjectExecID eid) throws VdbSQLException, VdbLostConnectionException
    {
      // The execution id argument is marshalled by its struct helper, and the reply is decoded
      // into a VdbCachedResultSet.
      InputStream    _is = null;
      VdbCachedResultSet  result;
      try
      {
          OutputStream ah_os  = _request("getNotificationDetails", true);
          // The struct is written field by field through its helper, so client and server must
          // agree on the VdiObjectExecID definition.
          VdiObjectExecIDHelper.write(ah_os, eid);
          _is                 = _invoke(ah_os);
          result              = VdbCachedResultSetHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // Two database exceptions are declared here. Unlike getJobOutput, a transaction
          // exception id is not listed, so it would arrive as MARSHAL.
          if (id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
          {
              throw VdbSQLExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
          {
              throw VdbLostConnectionExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getNotificationDetails(eid);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void releaseNotificationDetails
     * (in oracle::sysman::vdb::VdbCachedResultSet crs)
     */
    public void releaseNotificationDetails(VdbCachedResultSet crs)
    {
      // This sends a result set back to the server using the same helper that decoded it in
      // getNotificationDetails, so the two calls share one wire format.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("releaseNotificationDetails", true);
          VdbCachedResultSetHelper.write(ah_os, crs);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // No user exceptions are declared, so any failure the server reports in releasing the
          // result set surfaces only as MARSHAL.
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          releaseNotificationDetails(crs);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setOverridingNodeCreds
     * (in oracle::sysman::vxx::VxxByteSeq byteseq)
     */
    public void setOverridingNodeCreds(byte[] byteseq)
    {
      // The byte sequence is passed through as is. The stub neither inspects nor transforms it,
      // and reading it back is the job of getOverridingNodeCreds.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setOverridingNodeCreds", true);
          // The bytes are marshalled by the VxxByteSeq helper, which is also the reader used in
          // getOverridingNodeCreds, so one sequence format serves both calls.
          VxxByteSeqHelper.write(ah_os, byteseq);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setOverridingNodeCreds(byteseq);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * byte[] getOverridingNodeCreds
     * ()
     */
    public byte[] getOverridingNodeCreds()
    {
      // This is the getter matching setOverridingNodeCreds, and it decodes its reply with the same
      // byte-sequence helper.
      InputStream    _is = null;
      byte[]  result;
      try
      {
          OutputStream ah_os  = _request("getOverridingNodeCreds", true);
          _is                 = _invoke(ah_os);
          result              = VxxByteSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getOverridingNodeCreds();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * int getID
     * ()
     */
    public int getID()
    {
      // This is a separate remote operation from getJobID even though both return an IDL long. The
      // stub does not relate the two values.
      InputStream    _is = null;
      int     result;
      try
      {
          OutputStream ah_os  = _request("getID", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_long();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getID();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * VdiMasAgentObjectState getState
     * ()
     */
    public VdiMasAgentObjectState getState()
    {
      // The state comes back through its own helper rather than a primitive read, so the client's
      // VdiMasAgentObjectState type must match the server's.
      InputStream    _is = null;
      VdiMasAgentObjectState  result;
      try
      {
          OutputStream ah_os  = _request("getState", true);
          _is                 = _invoke(ah_os);
          // Decoding happens before the finally block releases the reply, because the helper reads
          // directly from _is.
          result              = VdiMasAgentObjectStateHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getState();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setState
     * (in oracle::sysman::vdiBaseComps::VdiMasAgentObjectState state)
     */
    public void setState(VdiMasAgentObjectState state) throws VxxSecurityException
    {
      // The state value is written with the same helper that getState uses to read it, so a value
      // read through getState can be passed back here unchanged.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setState", true);
          VdiMasAgentObjectStateHelper.write(ah_os, state);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // A security rejection keeps its checked type. Every other id becomes MARSHAL.
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setState(state);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setDisplayName
     * (in string displayName)
     */
    public void setDisplayName(String displayName) throws VxxSecurityException
    {
      // The display name is written as an IDL wstring, the same encoding getDisplayName reads
      // back.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setDisplayName", true);
          // The stub marshals the string exactly as passed and applies no length or content check.
          ah_os.write_wstring(displayName);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setDisplayName(displayName);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getDisplayName
     * ()
     */
    public String getDisplayName()
    {
      // This reads back the value that setDisplayName sends, through the same wide-string
      // encoding.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getDisplayName", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getDisplayName();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setTargetType
     * (in string targetType)
     */
    public void setTargetType(String targetType) throws VxxSecurityException
    {
      // The target type string is sent without validation. Only a security rejection is reported
      // as a checked exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setTargetType", true);
          ah_os.write_wstring(targetType);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setTargetType(targetType);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getTargetType
     * ()
     */
    public String getTargetType()
    {
      // The getter paired with setTargetType. It declares no user exceptions, so failures appear
      // only as system exceptions.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getTargetType", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getTargetType();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setSchedule
     * (in string parms)
     */
    public void setSchedule(String parms) throws VxxSecurityException
    {
      // The schedule is passed as one opaque string. The stub does not parse or check its format.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setSchedule", true);
          // The whole schedule string goes into a single wstring field, so its structure is
          // whatever the caller encoded in the text.
          ah_os.write_wstring(parms);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setSchedule(parms);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getSchedule
     * ()
     */
    public String getSchedule()
    {
      // This returns the schedule string as stored by the server, unparsed, in the same form
      // setSchedule sends.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getSchedule", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getSchedule();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setNotificationFilter
     * (in long nfFlags)
     */
    public void setNotificationFilter(int nfFlags) throws VxxSecurityException
    {
      // The filter is an int bit set sent unchanged as an IDL long. setNotificationFilter(5), for
      // example, sends the four-byte value 5, and the stub does not interpret individual bits.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setNotificationFilter", true);
          ah_os.write_long(nfFlags);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setNotificationFilter(nfFlags);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * int getNotificationFilter
     * ()
     */
    public int getNotificationFilter()
    {
      // This reads back the filter value as a 32-bit long and leaves the interpretation of its
      // bits to the caller.
      InputStream    _is = null;
      int     result;
      try
      {
          OutputStream ah_os  = _request("getNotificationFilter", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_long();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getNotificationFilter();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void addProperties
     * (in oracle::sysman::vxx::VxxNameValuePairSeq deployProps, 
     * in oracle::sysman::vxx::VxxNameValuePairSeq dbInstProps)
     */
    public void addProperties(VxxNameValuePair[] deployProps, VxxNameValuePair[] dbInstProps) throws VxxSecurityException
    {
      // Two property sequences travel in one request, so both are applied by a single remote
      // operation.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("addProperties", true);
          // The order of these two writes is fixed by the IDL signature. Swapping them would send
          // deployProps where the server expects dbInstProps.
          VxxNameValuePairSeqHelper.write(ah_os, deployProps);
          VxxNameValuePairSeqHelper.write(ah_os, dbInstProps);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          addProperties(deployProps, dbInstProps);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void removeProperties
     * (in oracle::sysman::vxx::VxxStringSeq nodeProps, 
     * in oracle::sysman::vxx::VxxStringSeq dbInstProps)
     */
    public void removeProperties(String[] nodeProps, String[] dbInstProps) throws VxxSecurityException
    {
      // This removes properties by name. It sends two string sequences rather than name-value
      // pairs, so only keys travel to the server.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("removeProperties", true);
          // nodeProps is written first and dbInstProps second. The server reads the sequences
          // positionally, so this order must follow the IDL parameter order.
          VxxStringSeqHelper.write(ah_os, nodeProps);
          VxxStringSeqHelper.write(ah_os, dbInstProps);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          removeProperties(nodeProps, dbInstProps);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdn::VdnTargetItemSeq getAllTargetsWithProperties
     * ()
     */
    public VdnTargetItem[] getAllTargetsWithProperties() throws VxxSecurityException
    {
      // This returns target items through the same sequence helper as
      // getAllTargetsWithAgentVersion. The two calls differ only in the operation name sent.
      InputStream    _is = null;
      VdnTargetItem[]  result;
      try
      {
          OutputStream ah_os  = _request("getAllTargetsWithProperties", true);
          _is                 = _invoke(ah_os);
          // The target-item sequence is decoded before the stream is released in finally.
          result              = VdnTargetItemSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getAllTargetsWithProperties();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdn::VdnTargetItemSeq getAllTargetsWithAgentVersion
     * ()
     */
    public VdnTargetItem[] getAllTargetsWithAgentVersion() throws VxxSecurityException
    {
      // This uses the same reply format and the same single declared exception as
      // getAllTargetsWithProperties, with its own operation name.
      InputStream    _is = null;
      VdnTargetItem[]  result;
      try
      {
          OutputStream ah_os  = _request("getAllTargetsWithAgentVersion", true);
          _is                 = _invoke(ah_os);
          result              = VdnTargetItemSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getAllTargetsWithAgentVersion();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdn::VdnTargetItemSeq getTargetListWithProperties
     * ()
     */
    public VdnTargetItem[] getTargetListWithProperties()
    {
      // Unlike the two getAllTargets variants above, this getter declares no user exceptions, so a
      // server-side security rejection would appear as MARSHAL.
      InputStream    _is = null;
      VdnTargetItem[]  result;
      try
      {
          OutputStream ah_os  = _request("getTargetListWithProperties", true);
          _is                 = _invoke(ah_os);
          result              = VdnTargetItemSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getTargetListWithProperties();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setTargetListWithProperties
     * (in oracle::sysman::vdn::VdnTargetItemSeq anarray)
     */
    public void setTargetListWithProperties(VdnTargetItem[] anarray) throws VxxSecurityException
    {
      // This is the setter matching getTargetListWithProperties, and the same helper writes the
      // sequence that the getter reads.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setTargetListWithProperties", true);
          VdnTargetItemSeqHelper.write(ah_os, anarray);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setTargetListWithProperties(anarray);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vxx::VxxNameValuePairSeq getNodeProperties
     * ()
     */
    public VxxNameValuePair[] getNodeProperties()
    {
      // This reads a name-value pair sequence. It uses the same helper that addProperties uses for
      // writing, so the element format is shared.
      InputStream    _is = null;
      VxxNameValuePair[]  result;
      try
      {
          OutputStream ah_os  = _request("getNodeProperties", true);
          _is                 = _invoke(ah_os);
          result              = VxxNameValuePairSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getNodeProperties();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vxx::VxxNameValuePairSeq getTargetProperties
     * ()
     */
    public VxxNameValuePair[] getTargetProperties()
    {
      // This has the same shape as getNodeProperties, differing only in the operation name sent.
      InputStream    _is = null;
      VxxNameValuePair[]  result;
      try
      {
          OutputStream ah_os  = _request("getTargetProperties", true);
          _is                 = _invoke(ah_os);
          result              = VxxNameValuePairSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getTargetProperties();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean getIsLib
     * ()
     */
    public boolean getIsLib()
    {
      // This boolean getter is paired with setIsLib, and both use a one-octet CDR boolean.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("getIsLib", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getIsLib();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setIsLib
     * (in boolean isLibVal)
     */
    public void setIsLib(boolean isLibVal) throws VxxSecurityException
    {
      // This sends the flag. Only a security rejection is reported as a checked exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setIsLib", true);
          ah_os.write_boolean(isLibVal);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setIsLib(isLibVal);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean getSaveToLib
     * ()
     */
    public boolean getSaveToLib()
    {
      // This reads the flag that setSaveToLib sends.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("getSaveToLib", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getSaveToLib();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setSaveToLib
     * (in boolean saveToLib)
     */
    public void setSaveToLib(boolean saveToLib) throws VxxSecurityException
    {
      // This setter follows the same pattern as setIsLib: write one boolean, invoke, and map a
      // security exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setSaveToLib", true);
          ah_os.write_boolean(saveToLib);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setSaveToLib(saveToLib);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean getToSubmit
     * ()
     */
    public boolean getToSubmit()
    {
      // This reads the flag that setToSubmit sends.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("getToSubmit", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getToSubmit();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setToSubmit
     * (in boolean toSubmit)
     */
    public void setToSubmit(boolean toSubmit) throws VxxSecurityException
    {
      // This sends the boolean as given. The stub does not check it against the value getToSubmit
      // currently returns.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setToSubmit", true);
          ah_os.write_boolean(toSubmit);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setToSubmit(toSubmit);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * int getObjEditableState
     * ()
     */
    public int getObjEditableState()
    {
      // The editable state comes back as a raw int code. The stub defines no constants for it and
      // passes the value through unchanged.
      InputStream    _is = null;
      int     result;
      try
      {
          OutputStream ah_os  = _request("getObjEditableState", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_long();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getObjEditableState();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getSubmitTime
     * ()
     */
    public String getSubmitTime()
    {
      // The time comes back as a wide string, and the stub does no date parsing, so its format is
      // whatever the server produces.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getSubmitTime", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getSubmitTime();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getLastModifiedBy
     * ()
     */
    public String getLastModifiedBy()
    {
      // This reads the identity string of the last modifier as sent by the server, without
      // interpreting it.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getLastModifiedBy", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getLastModifiedBy();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getLastModificationTime
     * ()
     */
    public String getLastModificationTime()
    {
      // This is a time value returned as text, just as getSubmitTime returns one. Any parsing is
      // left to the caller.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getLastModificationTime", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getLastModificationTime();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setTargetList
     * (in oracle::sysman::vdn::VdnTargetSeq targets)
     */
    public void setTargetList(VdnTarget[] targets) throws VxxSecurityException
    {
      // This sends plain targets through the VdnTargetSeq helper. It is a different sequence type
      // from the target items used by setTargetListWithProperties.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setTargetList", true);
          VdnTargetSeqHelper.write(ah_os, targets);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setTargetList(targets);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdn::VdnTargetSeq getTargetList
     * ()
     */
    public VdnTarget[] getTargetList()
    {
      // This reads back the plain target sequence and declares no user exceptions.
      InputStream    _is = null;
      VdnTarget[]  result;
      try
      {
          OutputStream ah_os  = _request("getTargetList", true);
          _is                 = _invoke(ah_os);
          result              = VdnTargetSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getTargetList();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdn::VdnTargetSeq getAllTargets
     * ()
     */
    public VdnTarget[] getAllTargets() throws VdnException
    {
      // This uses the same reply helper as getTargetList, but it declares VdnException, so a
      // server failure keeps its checked type.
      InputStream    _is = null;
      VdnTarget[]  result;
      try
      {
          OutputStream ah_os  = _request("getAllTargets", true);
          _is                 = _invoke(ah_os);
          result              = VdnTargetSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // The id tested here is in the vdn package. A security exception id from the vxx package
          // would not match and would become MARSHAL.
          if (id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
          {
              throw VdnExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getAllTargets();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vni::VniTaskInfoList getTasks
     * ()
     */
    public VniTaskInfo[] getTasks() throws VxxCryptoException
    {
      // The task list can fail with a crypto exception on the read path, so the reply body is
      // either a task list or a VxxCryptoException.
      InputStream    _is = null;
      VniTaskInfo[]  result;
      try
      {
          OutputStream ah_os  = _request("getTasks", true);
          _is                 = _invoke(ah_os);
          result              = VniTaskInfoListHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
          {
              throw VxxCryptoExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getTasks();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setTasks
     * (in oracle::sysman::vni::VniTaskInfoList taskInfoList)
     */
    public void setTasks(VniTaskInfo[] taskInfoList) throws VxxSecurityException, VxxCryptoException
    {
      // This can fail with either of two exceptions. Each is matched by its exact repository id
      // before the MARSHAL fallback.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setTasks", true);
          VniTaskInfoListHelper.write(ah_os, taskInfoList);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // The security check comes before the crypto check. The ids differ, so the order only
          // affects how many comparisons run before a match.
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
          {
              throw VxxCryptoExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setTasks(taskInfoList);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdiBaseComps::VdiTaskTree getTaskTree
     * ()
     */
    public VdiTaskTree getTaskTree()
    {
      // The task tree comes back as one structured value decoded by its helper.
      InputStream    _is = null;
      VdiTaskTree  result;
      try
      {
          OutputStream ah_os  = _request("getTaskTree", true);
          _is                 = _invoke(ah_os);
          result              = VdiTaskTreeHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getTaskTree();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setTaskTree
     * (in oracle::sysman::vdiBaseComps::VdiTaskTree taskTree)
     */
    public void setTaskTree(VdiTaskTree taskTree) throws VxxSecurityException, VxxValidationException
    {
      // This is the only setter here that declares a validation exception in addition to the
      // security one, so the server can reject the tree's content with a checked error.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setTaskTree", true);
          VdiTaskTreeHelper.write(ah_os, taskTree);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          // A validation failure is decoded from the same reply stream as the security exception,
          // and only the id decides which helper reads the body.
          if (id.equals("IDL:oracle/sysman/vxx/VxxValidationException:1.0"))
          {
              throw VxxValidationExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setTaskTree(taskTree);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setOpStatusIncomplete
     * (in long incomplete)
     */
    public void setOpStatusIncomplete(int incomplete) throws VxxSecurityException
    {
      // The incomplete status is sent as an int. The stub does not restrict it to 0 or 1, so any
      // 32-bit value reaches the server.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setOpStatusIncomplete", true);
          ah_os.write_long(incomplete);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setOpStatusIncomplete(incomplete);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * int getOpStatusIncomplete
     * ()
     */
    public int getOpStatusIncomplete()
    {
      // This reads back the int that setOpStatusIncomplete sends.
      InputStream    _is = null;
      int     result;
      try
      {
          OutputStream ah_os  = _request("getOpStatusIncomplete", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_long();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getOpStatusIncomplete();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setApplicationSharingList
     * (in oracle::sysman::vxx::VxxApplicationNameSeq anarray)
     */
    public void setApplicationSharingList(String[][] anarray) throws VxxSecurityException
    {
      // The two-dimensional array is marshalled as a sequence of string sequences by one helper
      // call, so the lengths of the inner arrays may differ from one another.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setApplicationSharingList", true);
          VxxApplicationNameSeqHelper.write(ah_os, anarray);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setApplicationSharingList(anarray);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vxx::VxxApplicationNameSeq getApplicationSharingList
     * ()
     */
    public String[][] getApplicationSharingList()
    {
      // The matching getter decodes the same nested sequence format back into a String array of
      // arrays.
      InputStream    _is = null;
      String[][]  result;
      try
      {
          OutputStream ah_os  = _request("getApplicationSharingList", true);
          _is                 = _invoke(ah_os);
          result              = VxxApplicationNameSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getApplicationSharingList();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdiBaseComps::VdiNotificationPrefSeq getNotificationPrefs
     * ()
     */
    public VdiNotificationPref[] getNotificationPrefs()
    {
      // This reads all notification preferences in one sequence, without any lookup key.
      InputStream    _is = null;
      VdiNotificationPref[]  result;
      try
      {
          OutputStream ah_os  = _request("getNotificationPrefs", true);
          _is                 = _invoke(ah_os);
          result              = VdiNotificationPrefSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getNotificationPrefs();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdiBaseComps::VdiNotificationPref getNotificationPref
     * (in string email)
     */
    public VdiNotificationPref getNotificationPref(String email) throws VduNoSuchPrincipalException
    {
      // The single-preference lookup takes a string key written as wstring. An unknown key is
      // reported through the declared no-such-principal exception rather than a null result.
      InputStream    _is = null;
      VdiNotificationPref  result;
      try
      {
          OutputStream ah_os  = _request("getNotificationPref", true);
          ah_os.write_wstring(email);
          _is                 = _invoke(ah_os);
          result              = VdiNotificationPrefHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // This principal exception is the only user exception mapped here. Its body is decoded
          // from the reply stream before that stream is released.
          if (id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
          {
              throw VduNoSuchPrincipalExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getNotificationPref(email);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setNotificationPrefs
     * (in oracle::sysman::vdiBaseComps::VdiNotificationPrefSeq anarray)
     */
    public void setNotificationPrefs(VdiNotificationPref[] anarray) throws VxxSecurityException, VduNoSuchPrincipalException
    {
      // This writes the whole preference sequence in one request. Either a security or a
      // no-such-principal exception can come back.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setNotificationPrefs", true);
          VdiNotificationPrefSeqHelper.write(ah_os, anarray);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
          {
              throw VduNoSuchPrincipalExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setNotificationPrefs(anarray);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setDescription
     * (in string description)
     */
    public void setDescription(String description) throws VxxSecurityException
    {
      // The description travels as a wide string, with only security rejections reported as
      // checked exceptions.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setDescription", true);
          ah_os.write_wstring(description);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setDescription(description);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getDescription
     * ()
     */
    public String getDescription()
    {
      // This reads back the text sent by setDescription.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getDescription", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getDescription();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setOwner
     * (in string owner)
     */
    public void setOwner(String owner)
    {
      // Unlike most setters here, setOwner declares no user exception, so a rejection from the
      // server reaches the caller only as MARSHAL.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setOwner", true);
          ah_os.write_wstring(owner);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setOwner(owner);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean canChangeOwner
     * ()
     */
    public boolean canChangeOwner()
    {
      // This asks the server whether an owner change is allowed. The stub does not cache the
      // answer, so each call makes a separate round trip.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("canChangeOwner", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return canChangeOwner();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getObjType
     * ()
     */
    public String getObjType()
    {
      // The object type is returned as a string, with no local mapping to constants.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getObjType", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getObjType();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdiBaseComps::VdiPermissionSeq getPermissions
     * ()
     */
    public VdiPermission[] getPermissions() throws VxxSecurityException
    {
      // This reads the permission sequence, and a security exception keeps its checked type.
      InputStream    _is = null;
      VdiPermission[]  result;
      try
      {
          OutputStream ah_os  = _request("getPermissions", true);
          _is                 = _invoke(ah_os);
          result              = VdiPermissionSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getPermissions();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdiBaseComps::VdiUserPrivilegeSeq getAllUserPrivileges
     * ()
     */
    public VdiUserPrivilege[] getAllUserPrivileges() throws VxxSecurityException
    {
      // This reads the privilege sequence through its own helper and maps only the security
      // exception.
      InputStream    _is = null;
      VdiUserPrivilege[]  result;
      try
      {
          OutputStream ah_os  = _request("getAllUserPrivileges", true);
          _is                 = _invoke(ah_os);
          result              = VdiUserPrivilegeSeqHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getAllUserPrivileges();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * oracle::sysman::vdiBaseComps::VdiPermission getPermission
     * (in string granteeID)
     */
    public VdiPermission getPermission(String granteeID) throws VxxSecurityException
    {
      // The grantee key goes out as a wstring, and one permission structure comes back.
      InputStream    _is = null;
      VdiPermission  result;
      try
      {
          OutputStream ah_os  = _request("getPermission", true);
          ah_os.write_wstring(granteeID);
          _is                 = _invoke(ah_os);
          result              = VdiPermissionHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getPermission(granteeID);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setPermission
     * (in oracle::sysman::vdiBaseComps::VdiPermission p)
     */
    public void setPermission(VdiPermission p) throws VxxSecurityException
    {
      // This writes a single permission structure with the same helper that getPermission uses to
      // read one.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setPermission", true);
          VdiPermissionHelper.write(ah_os, p);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setPermission(p);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setPermissions
     * (in oracle::sysman::vdiBaseComps::VdiPermissionSeq anarray)
     */
    public void setPermissions(VdiPermission[] anarray) throws VxxSecurityException
    {
      // This sends the whole permission sequence in one request, in contrast to setPermission's
      // single structure.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setPermissions", true);
          VdiPermissionSeqHelper.write(ah_os, anarray);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
          {
              throw VxxSecurityExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setPermissions(anarray);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean ownerChanged
     * ()
     */
    public boolean ownerChanged()
    {
      // This returns a boolean computed by the server. No local state is kept between this and
      // setOwner.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("ownerChanged", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return ownerChanged();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getOriginalOwner
     * ()
     */
    public String getOriginalOwner()
    {
      // This reads a string from the server. The stub does not relate it to getOwner's value.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getOriginalOwner", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getOriginalOwner();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean permissionsChanged
     * ()
     */
    public boolean permissionsChanged()
    {
      // The permissions flag is evaluated remotely on each call.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("permissionsChanged", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return permissionsChanged();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getOwner
     * ()
     */
    public String getOwner()
    {
      // This reads the current owner string set through setOwner.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getOwner", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getOwner();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void init
     * (in long initMode)
     */
    public void init(int initMode) throws VboInitFailureException
    {
      // The init mode travels as an IDL long. A failure is reported as the vbo package's init
      // exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("init", true);
          ah_os.write_long(initMode);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // The id checked is the Vbo variant. The emSDK InitFailureException used by initialize
          // would not match here and would become MARSHAL.
          if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
          {
              throw VboInitFailureExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          init(initMode);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void reinit
     * ()
     */
    public void reinit() throws VboInitFailureException
    {
      // This takes no arguments and has the same exception mapping as init.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("reinit", true);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
          {
              throw VboInitFailureExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          reinit();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void updateDataSource
     * (in boolean isCommit)
     */
    public void updateDataSource(boolean isCommit) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
      // This marshals the commit flag and maps three vbo exceptions by id. Any other failure
      // becomes MARSHAL.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("updateDataSource", true);
          ah_os.write_boolean(isCommit);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // The validate, update and insufficient-init ids are tested in order. Being distinct,
          // exactly one can match a given reply.
          if (id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
          {
              throw VboValidateExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
          {
              throw VboDataSourceUpdateExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
          {
              throw VboInsufficientInitExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          updateDataSource(isCommit);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void removeFromDataSource
     * ()
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
      // This maps only the data-source update exception. Other server failures surface as MARSHAL.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("removeFromDataSource", true);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
          {
              throw VboDataSourceUpdateExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          removeFromDataSource();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean sameBaseObject
     * (in oracle::sysman::vbo::VboObject vboObject)
     */
    public boolean sameBaseObject(VboObject vboObject)
    {
      // An object reference is marshalled as the argument, and the boolean reply is read
      // afterwards.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("sameBaseObject", true);
          // The reference is written through the VboObject helper, so the argument must be a CORBA
          // object the ORB can marshal.
          VboObjectHelper.write(ah_os, vboObject);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return sameBaseObject(vboObject);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void useSimpleDiff
     * (in boolean useIt)
     */
    public void useSimpleDiff(boolean useIt)
    {
      // This sends one boolean and declares no user exceptions.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("useSimpleDiff", true);
          ah_os.write_boolean(useIt);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          useSimpleDiff(useIt);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * byte[] getObjectMods
     * ()
     */
    public byte[] getObjectMods()
    {
      // The modifications are returned as raw bytes decoded by the byteArray helper from the
      // VboObjectPackage, not by VxxByteSeqHelper.
      InputStream    _is = null;
      byte[]  result;
      try
      {
          OutputStream ah_os  = _request("getObjectMods", true);
          _is                 = _invoke(ah_os);
          result              = byteArrayHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getObjectMods();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * byte[] applyDiffs
     * (in byte[] diffs)
     */
    public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException
    {
      // This sends one byte array and receives another in the same request. Both directions use
      // the byteArray helper, so the input and output share one format.
      InputStream    _is = null;
      byte[]  result;
      try
      {
          OutputStream ah_os  = _request("applyDiffs", true);
          byteArrayHelper.write(ah_os, diffs);
          _is                 = _invoke(ah_os);
          // The returned bytes are read only after a normal reply. On an insufficient-init
          // exception this read is skipped and the helper below decodes the exception instead.
          result              = byteArrayHelper.read(_is);
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
          {
              throw VboInsufficientInitExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return applyDiffs(diffs);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void initialize
     * (in long initMode)
     */
    public void initialize(int initMode) throws InitFailureException
    {
      // This takes the same int argument as init, but maps the emSDK InitFailureException instead
      // of the vbo variant.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("initialize", true);
          ah_os.write_long(initMode);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
          {
              throw InitFailureExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          initialize(initMode);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void reinitialize
     * ()
     */
    public void reinitialize() throws InitFailureException
    {
      // This mirrors reinit with the emSDK exception type.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("reinitialize", true);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
          {
              throw InitFailureExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          reinitialize();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void revert
     * ()
     */
    public void revert()
    {
      // This sends no arguments, reads no result and declares no user exceptions.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("revert", true);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          revert();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void commit
     * (in boolean isCommit)
     */
    public void commit(boolean isCommit) throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
      // This has the same boolean argument as updateDataSource, but its three exceptions come from
      // the emSDK package, so the ids compared differ.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("commit", true);
          ah_os.write_boolean(isCommit);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          // Each emSDK id is compared in full. A vbo-package exception with the same simple name
          // would not match and would fall to MARSHAL.
          if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
          {
              throw ValidateExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
          {
              throw DataSourceUpdateExceptionHelper.read(_is);
          }
          if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
          {
              throw InsufficientInitExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          commit(isCommit);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void remove
     * ()
     */
    public void remove() throws DataSourceUpdateException
    {
      // This maps only the emSDK data-source update exception, in parallel with
      // removeFromDataSource.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("remove", true);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          if (id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
          {
              throw DataSourceUpdateExceptionHelper.read(_is);
          }
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          remove();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getRemoveWarning
     * ()
     */
    public String getRemoveWarning()
    {
      // This reads a warning string from the server and declares no user exceptions.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getRemoveWarning", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getRemoveWarning();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean isCreating
     * ()
     */
    public boolean isCreating()
    {
      // This reads a boolean status on each call. Nothing is cached between calls.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("isCreating", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return isCreating();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean isModified
     * ()
     */
    public boolean isModified()
    {
      // This works the same way as isCreating, with its own operation name.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("isModified", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return isModified();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void setName
     * (in string name)
     */
    public void setName(String name)
    {
      // This sends the name as a wstring and declares no user exception.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("setName", true);
          ah_os.write_wstring(name);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          setName(name);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * String getName
     * ()
     */
    public String getName()
    {
      // This reads back the wide-string name set through setName.
      InputStream    _is = null;
      String  result;
      try
      {
          OutputStream ah_os  = _request("getName", true);
          _is                 = _invoke(ah_os);
          result              = _is.read_wstring();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return getName();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * boolean sameDataSourceObject
     * (in oracle::sysman::emSDK::adminObj::server::ServerObject serverObject)
     */
    public boolean sameDataSourceObject(ServerObject serverObject)
    {
      // The ServerObject reference is marshalled through its helper, and the server's boolean
      // answer is read back.
      InputStream    _is = null;
      boolean     result;
      try
      {
          OutputStream ah_os  = _request("sameDataSourceObject", true);
          ServerObjectHelper.write(ah_os, serverObject);
          _is                 = _invoke(ah_os);
          result              = _is.read_boolean();
          return result;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          return sameDataSourceObject(serverObject);
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * void cleanUp
     * ()
     */
    public void cleanUp()
    {
      // This has no arguments, result or declared exceptions. It is still a two-way call, so it
      // blocks until the server replies.
      InputStream    _is = null;
      try
      {
          OutputStream ah_os  = _request("cleanUp", true);
          _is                 = _invoke(ah_os);
          return;
      }
      catch (ApplicationException ah_ax)
      {
          // send the InputStream because it contains marshaled exceptions
          _is   = ah_ax.getInputStream();
          String id = ah_ax.getId();
          throw new MARSHAL(id);
      }
      catch (RemarshalException remarsh)
      {
          cleanUp();
      }
      finally
      {
          _releaseReply(_is);
      }
    }

    /**
     * These are the repository ids of the interface this stub implements, followed by its base
     * interfaces. The shared array is private static so all instances use one copy.
     */
    private static String[] ids = new String[]
    {
        "IDL:oracle/sysman/vdj/VdjJob:1.0",
        "IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0",
        "IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0",
        "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * This reports the six repository ids for type checks such as narrowing.
     */
    public String[] _ids()
    {
      // Cloning gives each caller a separate array. If a caller sets element 0 of its copy to
      // null, the next _ids call still returns all six ids.
      return ( String[] )ids.clone();
    }

    /**
     * This is the Java serialization hook that rebuilds the stub from the reference string written
     * by writeObject. Without it, a deserialized stub would have no delegate.
     */
    private void readObject(ObjectInputStream s) throws IOException
    {
     // This reads the stringified object reference that writeObject stored with writeUTF.
     String str = s.readUTF();
     // The restored reference is bound to the running process's ORB, not to the one that
     // created the stub.
     ORB orb = InitORBHelper.initORB();
      // The string is converted back into an object reference through the ORB.
      org.omg.CORBA.Object obj = orb.string_to_object(str);
     // This assumes the object from string_to_object is an ObjectImpl. Its delegate is taken
     // rather than the object itself, because this instance must become the proxy.
     org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl)obj)._get_delegate();
     // Until a delegate is set, _request and the other ObjectImpl calls have no ORB to go through,
     // so this is what makes a deserialized stub usable.
     _set_delegate(delegate);
    }

    /**
     * This serialization hook stores only a reference string. The delegate and its connection are
     * not written to the stream.
     */
    private void writeObject(ObjectOutputStream s) throws IOException
    {
     // An ORB is obtained here so that this stub's reference can be turned into text.
     ORB orb = InitORBHelper.initORB();
     // object_to_string produces the stringified reference that readObject later passes to
     // string_to_object.
     String str = orb.object_to_string(this);
     // writeUTF caps the encoded string at 65535 bytes. A longer reference string would make this
     // write throw UTFDataFormatException.
     s.writeUTF(str);
    }
    } // class _VdjJobStub
