/*
 * Acts as the client-side proxy for a remote tablespace object reached through CORBA: each public
 * method turns a local call into a request named after the method, marshals its arguments in
 * declaration order, blocks for the reply and unmarshals the result. Every method follows one
 * shape: _request opens a request that expects a reply, _invoke sends it, a user exception
 * arriving as ApplicationException is matched by repository id and rethrown as its typed
 * exception, any other id becomes MARSHAL, and RemarshalException makes the method call itself
 * again with the same arguments. The finally block passes the reply stream to _releaseReply on
 * every exit. The class keeps no per-call state of its own; the remote target lives in the
 * delegate held by ObjectImpl. The closing members report the repository ids the stub answers to
 * and carry the stub through Java serialization as a stringified object reference.
 */
package oracle.sysman.vbo.vbog;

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
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.VboNotModifyableExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogChunkDataHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogDatafileItemHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMAnalysisFlagsHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMDatafileItemHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMReorgFlagsHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMSegmentItemHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.ArrayOfVbogTEMWIPMessageHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItemHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTestsHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefsHelper;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPStepsHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vdb.VdbParamListHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdb.VdbStringResultSetHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl so that all transport work (building requests, sending them, releasing
 * replies) goes through the delegate the ORB installs on this instance. The only field declared
 * here is the static id table, so two stubs sharing a delegate reach the same remote object.
 * Because MARSHAL is an unchecked CORBA system exception, every method below can raise it even
 * when its throws clause lists nothing.
 */
public class _VbogTablespaceStub extends ObjectImpl implements VbogTablespace
{
  /**
   * Reads the remote value as a wide string; the two repository ids it recognises map to the two
   * checked exceptions in its throws clause, and both are tested before falling back to MARSHAL.
   */
  public String getInstanceName() throws VboInsufficientInitException, VboNotModifyableException
  {
    // Starts as null so the finally block has something to pass even when no reply stream was ever
    // obtained, as happens when _invoke throws RemarshalException instead of returning.
    InputStream _is = null;
    try {
       // The true flag asks for a reply, so _invoke below waits for the server instead of sending
       // one-way; with no arguments the stream is sent as it is created.
       org.omg.CORBA.portable.OutputStream _os = _request("getInstanceName", true);
       // _invoke blocks until the server answers; a normal reply leaves the stream positioned at
       // the return value, while a user exception raised by the server arrives as
       // ApplicationException rather than as a return.
       _is = _invoke(_os);
       // The reply body is read as an IDL wstring; if the server encoded a different type, the
       // stream would be read out of step and the value or a later read would be wrong.
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       // In this path the reply stream holds the exception body; storing it in _is lets the
       // finally block release it after the helper below has consumed it.
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       // The repository id is an exact string match, so the comparison order only matters when ids
       // differ; the helper read builds a typed exception from the remaining body, and throwing it
       // ends the method.
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboNotModifyableException:1.0")) {
          throw VboNotModifyableExceptionHelper.read(_is);
       } 
       // An id that names none of the exceptions this method declares cannot be thrown as a
       // checked type here, so it is reported as a MARSHAL system exception whose message is the
       // id itself.
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       // RemarshalException means the ORB wants the request sent again, for example after a
       // location forward; the method recurses with no arguments, and nothing in this code bounds
       // how many such retries can follow one another.
       return getInstanceName();
    } finally {
       // Runs on every exit, including after a nested retry has returned or thrown, so each reply
       // stream this frame received is handed back to the ORB exactly once from this frame.
       _releaseReply(_is);
    }
 }

  /**
   * Sends the new value as a wide string and expects an empty reply, so success is simply _invoke
   * returning without an exception; it recognises the same two exception ids as the getter, in the
   * same order.
   */
  public void setInstanceName(String instanceName) throws VboInsufficientInitException, VboNotModifyableException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setInstanceName", true);
       // Arguments carry no names on the wire, so they must be written in exactly the order and
       // wire type the server reads them; writing this as a narrow string would misalign the
       // server's read.
       _os.write_wstring(instanceName);
       _is = _invoke(_os);
       // The explicit return still passes through the finally block, so the reply is released
       // before control goes back to the caller.
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboNotModifyableException:1.0")) {
          throw VboNotModifyableExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       // The retry resends the same instanceName; because the retry runs inside this frame's catch
       // clause, any exception it raises propagates straight out of this method.
       setInstanceName(instanceName);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a single boolean from the reply; only VboInsufficientInitException is mapped, so any
   * other user exception the server might raise reaches the caller as MARSHAL.
   */
  public boolean isOnline() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isOnline", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isOnline();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the flag with write_boolean, which puts one octet on the wire; the reply carries no
   * body and the only mapped failure is VboInsufficientInitException.
   */
  public void setOnline(boolean online) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setOnline", true);
       _os.write_boolean(online);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setOnline(online);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * IDL long is 32 bits, so read_long fills a Java int directly with no widening or truncation;
   * what each returned number means is decided by the server.
   */
  public int getOfflineMode() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getOfflineMode", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getOfflineMode();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * write_long sends all 32 bits of the int, so negative values reach the server unchanged in
   * two's complement.
   */
  public void setOfflineMode(int offlineMode) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setOfflineMode", true);
       _os.write_long(offlineMode);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setOfflineMode(offlineMode);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Same request shape as isOnline but under a different operation name; the operation name string
   * is the only thing that tells the server which attribute is meant.
   */
  public boolean isReadOnly() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isReadOnly", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isReadOnly();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean and expects an empty reply; a retry after RemarshalException resends the
   * same readOnly value.
   */
  public void setReadOnly(boolean readOnly) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setReadOnly", true);
       _os.write_boolean(readOnly);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setReadOnly(readOnly);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean from the reply; the operation name string must match the server's operation
   * exactly, including case, or the request is rejected by the ORB.
   */
  public boolean isTemp() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isTemp", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isTemp();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the flag with write_boolean and waits for the empty reply; only
   * VboInsufficientInitException is translated.
   */
  public void setTemp(boolean temp) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setTemp", true);
       _os.write_boolean(temp);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setTemp(temp);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Queries the flag that setAsDefaultTemp below writes; the two use different operation names, so
   * neither stub method depends on the other.
   */
  public boolean isDefaultTemp() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isDefaultTemp", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isDefaultTemp();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The parameter is written as one boolean octet; the server, not this stub, decides what happens
   * when it is false.
   */
  public void setAsDefaultTemp(boolean defTempTS) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setAsDefaultTemp", true);
       _os.write_boolean(defTempTS);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setAsDefaultTemp(defTempTS);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; like the other flag getters, a VboInsufficientInitException body is
   * unmarshalled before being thrown so its fields arrive intact.
   */
  public boolean isUndo() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isUndo", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isUndo();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the flag and waits for the server's empty reply; a server failure other than
   * VboInsufficientInitException becomes MARSHAL.
   */
  public void setUndo(boolean undo) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setUndo", true);
       _os.write_boolean(undo);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setUndo(undo);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Unlike getBlockSize below, this operation reports failures with the two database exceptions
   * from the vdb id namespace, VdbSQLException tested first and VdbLostConnectionException second;
   * the reply value is a 32-bit IDL long.
   */
  public int getDefaultBlockSize() throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDefaultBlockSize", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       // These ids live under a different module path than the vbo ones used elsewhere in this
       // class, so the full string has to match character for character.
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDefaultBlockSize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads the block size as a 32-bit long; its exception mapping differs from getDefaultBlockSize
   * above, so callers handling both must catch different types.
   */
  public int getBlockSize() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getBlockSize", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getBlockSize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the int with write_long; no range check is done here, so any int, including zero or a
   * negative value, is sent as given.
   */
  public void setBlockSize(int blockSize) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setBlockSize", true);
       _os.write_long(blockSize);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setBlockSize(blockSize);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean; the setter is declared before its getter in this class, but the two are
   * independent requests with no required call order in this stub.
   */
  public void setBigfile(boolean bigfile) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setBigfile", true);
       _os.write_boolean(bigfile);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setBigfile(bigfile);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean back; it reflects whatever state the server holds, which this stub never
   * caches.
   */
  public boolean isBigfile() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isBigfile", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isBigfile();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Returns a wide string and maps the two database exceptions, in the same order as
   * getDefaultBlockSize.
   */
  public String getDefaultTempTablespace() throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDefaultTempTablespace", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDefaultTempTablespace();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The array helper reads the entire sequence from the reply in one call, so the caller receives
   * a fresh local array; editing it does not change the server, and changes go back only through
   * calls such as addDatafileItem or deleteDatafileItem.
   */
  public VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getAllDatafileItems", true);
       _is = _invoke(_os);
       VbogDatafileItem[] _result = ArrayOfVbogDatafileItemHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getAllDatafileItems();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the file name as a wide string followed by the boolean, and the server must read them
   * in that order; it maps VboInsufficientInitException first and VboDataSourceUpdateException
   * second.
   */
  public void deleteDatafileItem(String dfname, boolean removeFile) throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("deleteDatafileItem", true);
       _os.write_wstring(dfname);
       _os.write_boolean(removeFile);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
          throw VboDataSourceUpdateExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       // A retry sends both arguments again, so if the first attempt had already reached the
       // server the delete request is presented twice.
       deleteDatafileItem(dfname, removeFile);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The whole item is marshalled by its helper in one call; its field layout is fixed by that
   * helper, and the reply carries no body.
   */
  public void addDatafileItem(VbogDatafileItem dfItem) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("addDatafileItem", true);
       VbogDatafileItemHelper.write(_os, dfItem);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       addDatafileItem(dfItem);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The index travels as a 32-bit long and the result is unmarshalled by the datafile helper;
   * VboInitFailureException is tested before VboInsufficientInitException, and an index the server
   * rejects shows up as one of those or as MARSHAL.
   */
  public VbogDatafile getDatafileAt(int idx) throws VboInitFailureException, VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDatafileAt", true);
       _os.write_long(idx);
       _is = _invoke(_os);
       VbogDatafile _result = VbogDatafileHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDatafileAt(idx);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The index here is an IDL short written with write_short, unlike getDatafileAt's 32-bit index,
   * so only values from -32768 to 32767 can be expressed by a caller.
   */
  public boolean isDatafileNew(short idx) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isDatafileNew", true);
       _os.write_short(idx);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isDatafileNew(idx);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit value; the unit it is measured in comes separately from getInitSizeUnit, so the
   * two calls together describe one size.
   */
  public int getInitSize() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getInitSize", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getInitSize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the size as a 32-bit long; it is independent of setInitSizeUnit, so changing one does
   * not send the other.
   */
  public void setInitSize(int size) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setInitSize", true);
       _os.write_long(size);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setInitSize(size);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The unit is an IDL short read with read_short; this stub attaches no meaning to its values.
   */
  public short getInitSizeUnit() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getInitSizeUnit", true);
       _is = _invoke(_os);
       short _result = _is.read_short();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getInitSizeUnit();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * write_short sends the 16-bit unit code exactly as given.
   */
  public void setInitSizeUnit(short unit) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setInitSizeUnit", true);
       _os.write_short(unit);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setInitSizeUnit(unit);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit increment; its unit is fetched separately through getIncrementUnit.
   */
  public int getIncrement() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getIncrement", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getIncrement();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the increment as a 32-bit long with no local validation.
   */
  public void setIncrement(int size) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setIncrement", true);
       _os.write_long(size);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setIncrement(size);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads the increment's unit as a 16-bit short.
   */
  public short getIncrementUnit() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getIncrementUnit", true);
       _is = _invoke(_os);
       short _result = _is.read_short();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getIncrementUnit();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the unit code with write_short; the server interprets it.
   */
  public void setIncrementUnit(short unit) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setIncrementUnit", true);
       _os.write_short(unit);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setIncrementUnit(unit);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit value; nothing here limits it to a percentage range, so any int the server
   * sends is returned.
   */
  public int getIncrementPercent() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getIncrementPercent", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getIncrementPercent();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the percent as-is, so values above 100 or below 0 are passed to the server unchanged.
   */
  public void setIncrementPercent(int percent) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setIncrementPercent", true);
       _os.write_long(percent);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setIncrementPercent(percent);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit count as a plain int.
   */
  public int getMinExtends() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getMinExtends", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getMinExtends();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the count with write_long; the reply has no body.
   */
  public void setMinExtends(int mext) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setMinExtends", true);
       _os.write_long(mext);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setMinExtends(mext);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit count; the stub does not compare it with the minimum.
   */
  public int getMaxExtends() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getMaxExtends", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getMaxExtends();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the count unchanged; any ordering rule between minimum and maximum is left to the
   * server.
   */
  public void setMaxExtends(int mext) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setMaxExtends", true);
       _os.write_long(mext);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setMaxExtends(mext);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Declares no user exceptions, so every ApplicationException ends in MARSHAL; the catch block
   * has no id tests at all.
   */
  public void setAllDatafileReuse(boolean reuse)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setAllDatafileReuse", true);
       _os.write_boolean(reuse);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setAllDatafileReuse(reuse);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the extension as a wide string and, with no declared exceptions, turns any server-side
   * user exception into MARSHAL.
   */
  public void setAllDatafileExtension(String extension)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setAllDatafileExtension", true);
       _os.write_wstring(extension);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setAllDatafileExtension(extension);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit size; its unit comes from getMinExtentSizeUnit.
   */
  public int getMinExtentSize() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getMinExtentSize", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getMinExtentSize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the size with write_long; only VboInsufficientInitException is recognised in the reply.
   */
  public void setMinExtentSize(int size) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setMinExtentSize", true);
       _os.write_long(size);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setMinExtentSize(size);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads the unit code as a 16-bit short.
   */
  public short getMinExtentSizeUnit() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getMinExtentSizeUnit", true);
       _is = _invoke(_os);
       short _result = _is.read_short();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getMinExtentSizeUnit();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the unit code with write_short before invoking.
   */
  public void setMinExtentSizeUnit(short unit) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setMinExtentSizeUnit", true);
       _os.write_short(unit);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setMinExtentSizeUnit(unit);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * A separate operation from isOnline above, with its own operation name, so the two can return
   * different answers depending on the server.
   */
  public boolean isTablespaceOnline() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isTablespaceOnline", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isTablespaceOnline();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; the answer describes the remote object's state at the moment of the call.
   */
  public boolean isLocal() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isLocal", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isLocal();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean and waits for the empty reply.
   */
  public void setLocal(boolean local) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setLocal", true);
       _os.write_boolean(local);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setLocal(local);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit value whose meaning the server defines.
   */
  public int getAllocation() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getAllocation", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getAllocation();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the value with write_long; the server interprets it.
   */
  public void setAllocation(int allocation) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setAllocation", true);
       _os.write_long(allocation);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setAllocation(allocation);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a 32-bit size; its unit comes from getUniAllocSizeUnit.
   */
  public int getUniAllocSize() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getUniAllocSize", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getUniAllocSize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the size as a 32-bit long with no local check.
   */
  public void setUniAllocSize(int allocSize) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setUniAllocSize", true);
       _os.write_long(allocSize);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setUniAllocSize(allocSize);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads the unit code as a 16-bit short.
   */
  public short getUniAllocSizeUnit() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getUniAllocSizeUnit", true);
       _is = _invoke(_os);
       short _result = _is.read_short();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getUniAllocSizeUnit();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the unit code with write_short.
   */
  public void setUniAllocSizeUnit(short unit) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setUniAllocSizeUnit", true);
       _os.write_short(unit);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setUniAllocSizeUnit(unit);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the flag that getUseDefaultExtentSize reads back; both names are fixed operation
   * strings the server must recognise.
   */
  public void useDefaultExtentSize(boolean useDefault) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("useDefaultExtentSize", true);
       _os.write_boolean(useDefault);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       useDefaultExtentSize(useDefault);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads the flag that useDefaultExtentSize sets, as a single boolean.
   */
  public boolean getUseDefaultExtentSize() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getUseDefaultExtentSize", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getUseDefaultExtentSize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; only VboInsufficientInitException is mapped.
   */
  public boolean isLogging() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isLogging", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isLogging();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean and waits for the server to acknowledge.
   */
  public void setLogging(boolean logging) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setLogging", true);
       _os.write_boolean(logging);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setLogging(logging);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean from the reply.
   */
  public boolean isAutoSegmentSpaceMgmt() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isAutoSegmentSpaceMgmt", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isAutoSegmentSpaceMgmt();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean; the server decides whether it can still be changed at this point.
   */
  public void setAutoSegmentSpaceMgmt(boolean autoss) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setAutoSegmentSpaceMgmt", true);
       _os.write_boolean(autoss);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setAutoSegmentSpaceMgmt(autoss);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Declares no user exceptions, so any that the server raises surfaces as MARSHAL rather than a
   * checked type.
   */
  public void setTEMFlag(boolean temFlag)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setTEMFlag", true);
       _os.write_boolean(temFlag);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setTEMFlag(temFlag);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the 32-bit index and then the boolean; swapping their order would make the server read
   * the flag as part of the index.
   */
  public void setInReorg(int idx, boolean toBeReorged) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setInReorg", true);
       _os.write_long(idx);
       _os.write_boolean(toBeReorged);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setInReorg(idx, toBeReorged);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Unmarshals a whole sequence of items into a new local array on each call, so repeated calls
   * return separate arrays.
   */
  public VbogTEMDatafileItem[] getDfList() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDfList", true);
       _is = _invoke(_os);
       VbogTEMDatafileItem[] _result = ArrayOfVbogTEMDatafileItemHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDfList();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Like getDfList, reads a complete sequence in one helper call; the array reflects the server's
   * list at the moment of the reply.
   */
  public VbogTEMSegmentItem[] getSegList() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getSegList", true);
       _is = _invoke(_os);
       VbogTEMSegmentItem[] _result = ArrayOfVbogTEMSegmentItemHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getSegList();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The helper returns a two-level int array in one read; this stub attaches no meaning to the
   * rows or columns.
   */
  public int[][] getChunkList() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getChunkList", true);
       _is = _invoke(_os);
       int[][] _result = ArrayOfVbogChunkDataHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getChunkList();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * No arguments and no result; the call returns once the server has replied, so any server-side
   * recomputation has finished by then.
   */
  public void updateInReorgFlags() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("updateInReorgFlags", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       updateInReorgFlags();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a sequence of ints into a new array through its helper.
   */
  public int[] getAnalysisFlags() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getAnalysisFlags", true);
       _is = _invoke(_os);
       int[] _result = ArrayOfVbogTEMAnalysisFlagsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getAnalysisFlags();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a sequence of booleans into a new array through its helper.
   */
  public boolean[] getInReorgFlags() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getInReorgFlags", true);
       _is = _invoke(_os);
       boolean[] _result = ArrayOfVbogTEMReorgFlagsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getInReorgFlags();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Maps VboInsufficientInitException first and VboInitFailureException second, the reverse of the
   * order getDatafileAt tests them in; with distinct ids the order does not change which exception
   * is thrown.
   */
  public String getAnalysisReport() throws VboInsufficientInitException, VboInitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getAnalysisReport", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getAnalysisReport();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Carries no data either way; the report text is fetched separately through getAnalysisReport.
   */
  public void updateAnalysisReport() throws VboInsufficientInitException, VboInitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("updateAnalysisReport", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       updateAnalysisReport();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Declares no user exceptions; the structure is unmarshalled by its helper into a new local
   * object.
   */
  public VbogTEMPerformTests getDefaultTests()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDefaultTests", true);
       _is = _invoke(_os);
       VbogTEMPerformTests _result = VbogTEMPerformTestsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDefaultTests();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Uses the same helper as getDefaultTests but a different operation name, and adds the
   * VboInsufficientInitException mapping.
   */
  public VbogTEMPerformTests getCurrentTests() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getCurrentTests", true);
       _is = _invoke(_os);
       VbogTEMPerformTests _result = VbogTEMPerformTestsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getCurrentTests();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The whole structure is marshalled by its helper, so the server receives a copy of the caller's
   * fields as they stand at the time of the call.
   */
  public void setCurrentTests(VbogTEMPerformTests tests) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setCurrentTests", true);
       VbogTEMPerformTestsHelper.write(_os, tests);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setCurrentTests(tests);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Declares no user exceptions; the structure is built locally from the reply by its helper.
   */
  public VbogTEMTestPrefs getDefaultPrefs()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDefaultPrefs", true);
       _is = _invoke(_os);
       VbogTEMTestPrefs _result = VbogTEMTestPrefsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDefaultPrefs();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads the structure through the same helper as getDefaultPrefs, under a different operation
   * name.
   */
  public VbogTEMTestPrefs getCurrentPrefs() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getCurrentPrefs", true);
       _is = _invoke(_os);
       VbogTEMTestPrefs _result = VbogTEMTestPrefsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getCurrentPrefs();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Marshals the whole structure through its helper; later changes to the caller's object are not
   * seen by the server until this is called again.
   */
  public void setCurrentPrefs(VbogTEMTestPrefs prefs) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setCurrentPrefs", true);
       VbogTEMTestPrefsHelper.write(_os, prefs);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setCurrentPrefs(prefs);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Unmarshals one structure through its helper; only VboInsufficientInitException is recognised.
   */
  public VbogTEMWIPSteps getWIPSteps() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getWIPSteps", true);
       _is = _invoke(_os);
       VbogTEMWIPSteps _result = VbogTEMWIPStepsHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getWIPSteps();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean and waits for the reply.
   */
  public void setRefresh(boolean value) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setRefresh", true);
       _os.write_boolean(value);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setRefresh(value);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Blocks the calling thread until the server replies, so it returns only after the server has
   * finished handling the request.
   */
  public void doTEMAnalysis() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("doTEMAnalysis", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       doTEMAnalysis();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * A separate blocking request; since doTEMAnalysis holds its calling thread until the reply,
   * this call can overlap it only when made from another thread.
   */
  public void cancelAnalysis() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("cancelAnalysis", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       cancelAnalysis();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Maps the two database exceptions, VdbSQLException first; the answer is one boolean.
   */
  public boolean isSystemLocal() throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isSystemLocal", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isSystemLocal();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a sequence of message structures into a new local array.
   */
  public VbogTEMWIPMessage[] getWIPMessages() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getWIPMessages", true);
       _is = _invoke(_os);
       VbogTEMWIPMessage[] _result = ArrayOfVbogTEMWIPMessageHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getWIPMessages();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Declares no user exceptions; reads one boolean.
   */
  public boolean isOMFMode()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isOMFMode", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isOMFMode();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean; any user exception from the server becomes MARSHAL.
   */
  public void setOMFMode(boolean omfMode)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setOMFMode", true);
       _os.write_boolean(omfMode);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setOMFMode(omfMode);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; no user exceptions are declared.
   */
  public boolean isOSMMode()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isOSMMode", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isOSMMode();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean and expects an empty reply.
   */
  public void setOSMMode(boolean osmMode)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setOSMMode", true);
       _os.write_boolean(osmMode);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setOSMMode(osmMode);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the name as a wide string; no user exceptions are declared.
   */
  public void setDefaultDiskgroup(String defaultDiskgroup)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setDefaultDiskgroup", true);
       _os.write_wstring(defaultDiskgroup);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setDefaultDiskgroup(defaultDiskgroup);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a wide string; declares no user exceptions.
   */
  public String getDefaultDiskgroup()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDefaultDiskgroup", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDefaultDiskgroup();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Returns text produced by the server as a wide string; the stub neither builds nor checks it.
   */
  public String getSQLText() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getSQLText", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getSQLText();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Same shape as getSQLText under its own operation name.
   */
  public String getDefinitionText() throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDefinitionText", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDefinitionText();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a wide string; declares no user exceptions.
   */
  public String getDBName()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDBName", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDBName();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a wide string; declares no user exceptions.
   */
  public String getDBUsername()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDBUsername", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDBUsername();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Maps the two database exceptions before falling back to MARSHAL.
   */
  public String getDBVersion() throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDBVersion", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDBVersion();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the version string and reads a 32-bit result; what the sign or size of the result means
   * is defined by the server.
   */
  public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("compareDBVersionTo", true);
       _os.write_wstring(version);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return compareDBVersionTo(version);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the option name as a wide string and reads one boolean; the name is passed through
   * verbatim.
   */
  public boolean getDBProductOption(String optionName) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getDBProductOption", true);
       _os.write_wstring(optionName);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getDBProductOption(optionName);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The string-sequence helper writes the whole array, element by element, in one call.
   */
  public void setObjectList(String[] objName)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setObjectList", true);
       stringSeqHelper.write(_os, objName);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setObjectList(objName);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; declares no user exceptions.
   */
  public boolean isBatchUpdateMode()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isBatchUpdateMode", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isBatchUpdateMode();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the statement text unchanged and unmarshals the server's result set as a two-level
   * string array; an error the server reports as VdbSQLException or VdbLostConnectionException is
   * thrown as that type.
   */
  public String[][] executeQuery(String stmt) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("executeQuery", true);
       _os.write_wstring(stmt);
       _is = _invoke(_os);
       String[][] _result = VdbStringResultSetHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return executeQuery(stmt);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes the statement first and the bind list second, so the server can match each value to a
   * placeholder; the result is read with the same helper as executeQuery.
   */
  public String[][] executeQueryWithBinds(String stmt, String[] bvals) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("executeQueryWithBinds", true);
       _os.write_wstring(stmt);
       VdbParamListHelper.write(_os, bvals);
       _is = _invoke(_os);
       String[][] _result = VdbStringResultSetHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       // A retry sends the same statement and binds again; if the first attempt had already run on
       // the server, it runs a second time.
       return executeQueryWithBinds(stmt, bvals);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Carries no data either way; the only mapped failure is VboValidateException, and a normal
   * return means the server replied without raising it.
   */
  public void doValidate() throws VboValidateException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("doValidate", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
          throw VboValidateExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       doValidate();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The option code travels as a 16-bit short; the two database exceptions are mapped in the usual
   * order.
   */
  public boolean isOptionSupported(short option) throws VdbSQLException, VdbLostConnectionException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isOptionSupported", true);
       _os.write_short(option);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
          throw VdbSQLExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
          throw VdbLostConnectionExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isOptionSupported(option);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The reply is a 32-bit long rather than a boolean, so the server can return more than two
   * outcomes; their meaning is not defined here.
   */
  public int userHasSYSDBAPrivilege()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("userHasSYSDBAPrivilege", true);
       _is = _invoke(_os);
       int _result = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return userHasSYSDBAPrivilege();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; declares no user exceptions.
   */
  public boolean hasAdditionalDbappsPrivs()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("hasAdditionalDbappsPrivs", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return hasAdditionalDbappsPrivs();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Writes reportType, sourceID and parameters in that order; the reply holds the returned string
   * followed by the out value that lands in status, and VboInitFailureException is the only mapped
   * failure.
   */
  public String generateReport(int reportType, int sourceID, String parameters, IntHolder status) throws VboInitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("generateReport", true);
       _os.write_long(reportType);
       _os.write_long(sourceID);
       _os.write_wstring(parameters);
       _is = _invoke(_os);
       // The return value precedes the out parameter in the reply, so it must be read first.
       String _result = _is.read_wstring();
       // Writes into the caller's holder; a null status causes a NullPointerException here, after
       // the reply has been read.
       status.value = _is.read_long();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       // The same holder is passed to the retry, so the out value ends up set by whichever attempt
       // succeeds.
       return generateReport(reportType, sourceID, parameters, status);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Marshals two object references, server first and session second; each helper writes a
   * reference, and the reply has no body.
   */
  public void setSession(VboServer s, VdbCORBASession cs)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setSession", true);
       VboServerHelper.write(_os, s);
       VdbCORBASessionHelper.write(_os, cs);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setSession(s, cs);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Unmarshals an object reference with the session helper; SessionNotFoundException is the only
   * mapped failure.
   */
  public VdbCORBASession getCORBASession() throws SessionNotFoundException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getCORBASession", true);
       _is = _invoke(_os);
       VdbCORBASession _result = VdbCORBASessionHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
          throw SessionNotFoundExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getCORBASession();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the id as a 32-bit long; failures use the vbo namespace's VboInitFailureException,
   * unlike initialize below.
   */
  public void init(int sid) throws VboInitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("init", true);
       _os.write_long(sid);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       init(sid);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * No arguments; maps VboInitFailureException only.
   */
  public void reinit() throws VboInitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("reinit", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
          throw VboInitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       reinit();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends one boolean and tests three ids in turn: VboValidateException, then
   * VboDataSourceUpdateException, then VboInsufficientInitException.
   */
  public void updateDataSource(boolean subObjFlag) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("updateDataSource", true);
       _os.write_boolean(subObjFlag);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
          throw VboValidateExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
          throw VboDataSourceUpdateExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       updateDataSource(subObjFlag);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * No arguments; maps VboDataSourceUpdateException only.
   */
  public void removeFromDataSource() throws VboDataSourceUpdateException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("removeFromDataSource", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
          throw VboDataSourceUpdateExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       removeFromDataSource();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Marshals the other object as a reference, so the server receives a reference to it rather than
   * its state, and returns one boolean.
   */
  public boolean sameBaseObject(VboObject obj)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("sameBaseObject", true);
       VboObjectHelper.write(_os, obj);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return sameBaseObject(obj);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The parameter shares the method's name; the retry call below still resolves to the method,
   * because a parenthesised call is looked up among methods, not variables.
   */
  public void useSimpleDiff(boolean useSimpleDiff)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("useSimpleDiff", true);
       _os.write_boolean(useSimpleDiff);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       useSimpleDiff(useSimpleDiff);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Returns an opaque byte sequence read by the byte-array helper; this stub does not interpret
   * it.
   */
  public byte[] getObjectMods()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getObjectMods", true);
       _is = _invoke(_os);
       byte[] _result = byteArrayHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getObjectMods();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the caller's bytes and returns the bytes the server replies with; both directions use
   * the same helper, and neither is decoded here.
   */
  public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("applyDiffs", true);
       byteArrayHelper.write(_os, diffs);
       _is = _invoke(_os);
       byte[] _result = byteArrayHelper.read(_is);
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
          throw VboInsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return applyDiffs(diffs);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Same request as init but under the name initialize, with failures reported through the emSDK
   * namespace's InitFailureException.
   */
  public void initialize(int sid) throws InitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("initialize", true);
       _os.write_long(sid);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
          throw InitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       initialize(sid);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Emits the reinitialize operation and maps only InitFailureException from the emSDK namespace.
   */
  public void reinitialize() throws InitFailureException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("reinitialize", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
          throw InitFailureExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       reinitialize();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * No arguments and no user exceptions; a normal return means the server replied.
   */
  public void revert()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("revert", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       revert();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * The emSDK counterpart of updateDataSource: sends one boolean and tests ValidateException,
   * DataSourceUpdateException and InsufficientInitException from the emSDK namespace, in that
   * order.
   */
  public void commit(boolean subObjFlag) throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("commit", true);
       _os.write_boolean(subObjFlag);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
          throw ValidateExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
          throw DataSourceUpdateExceptionHelper.read(_is);
       }
       if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
          throw InsufficientInitExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       commit(subObjFlag);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * No arguments; maps DataSourceUpdateException from the emSDK namespace.
   */
  public void remove() throws DataSourceUpdateException
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("remove", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
          throw DataSourceUpdateExceptionHelper.read(_is);
       } 
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       remove();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a wide string; declares no user exceptions.
   */
  public String getRemoveWarning()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getRemoveWarning", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getRemoveWarning();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean; declares no user exceptions.
   */
  public boolean isCreating()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isCreating", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isCreating();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads one boolean reflecting the server's state at the moment of the call; nothing is cached
   * locally.
   */
  public boolean isModified()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("isModified", true);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return isModified();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Sends the name as a wide string and expects an empty reply.
   */
  public void setName(String name)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("setName", true);
       _os.write_wstring(name);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       setName(name);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Reads a wide string; declares no user exceptions.
   */
  public String getName()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("getName", true);
       _is = _invoke(_os);
       String _result = _is.read_wstring();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return getName();
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * Marshals the other object as a reference through its helper and reads one boolean.
   */
  public boolean sameDataSourceObject(ServerObject obj)
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("sameDataSourceObject", true);
       ServerObjectHelper.write(_os, obj);
       _is = _invoke(_os);
       boolean _result = _is.read_boolean();
       return _result;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       return sameDataSourceObject(obj);
    } finally {
       _releaseReply(_is);
    }
 }

  /**
   * No arguments and no user exceptions; returns once the server has replied.
   */
  public void cleanUp()
  {
    InputStream _is = null;
    try {
       org.omg.CORBA.portable.OutputStream _os = _request("cleanUp", true);
       _is = _invoke(_os);
       return;
    } catch (ApplicationException _ex) {
       _is = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch (RemarshalException _rm) {
       cleanUp();
    } finally {
       _releaseReply(_is);
    }
 }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:oracle/sysman/vbo/vbog/VbogTablespace:1.0", 
    "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
    "IDL:oracle/sysman/vbo/VboObject:1.0", 
    "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

  /**
   * Returns a copy of the static id table, most specific interface first, so a caller that edits
   * the result cannot change the ids every stub reports.
   */
  public String[] _ids()
  { 
    return (String[])__ids.clone();
  }

  /**
   * Rebuilds a stub from the stringified object reference that writeObject stores, so the
   * deserialized stub reaches the same remote object as the one that was serialized.
   */
  private void readObject(java.io.ObjectInputStream s) throws java.io.IOException
  {
    String str = s.readUTF();
    // The process's ORB resolves the reference.
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
    // string_to_object parses the reference and yields a proxy object; the cast on the next line
    // assumes that proxy is an ObjectImpl, and any other type would raise ClassCastException.
    org.omg.CORBA.Object obj = orb.string_to_object(str);
    // Only the delegate is taken from the temporary proxy; it carries the connection and target
    // details this stub needs.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
    // Installing the delegate on this instance is what makes the stub usable again after
    // deserialization.
    _set_delegate(delegate);
  }

  /**
   * Serializes the stub as the ORB's string form of this reference instead of the default
   * field-by-field form.
   */
  private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
  {
    org.omg.CORBA.ORB orb = InitORBHelper.initORB();
    // object_to_string uses this stub's delegate, so it must already be connected to an ORB when
    // it is serialized.
    String str = orb.object_to_string(this);
    // writeUTF limits its encoded form to 65535 bytes, so a longer reference string raises
    // UTFDataFormatException and serialization fails.
    s.writeUTF(str);
  }
} // class _VbogTablespaceStub
