/*
 * Client-side proxy that turns each call on the VboVerWkspc interface into a remote request
 * through the CORBA portable stub API. Every method takes the same path: _request opens an output
 * stream for the named operation, the arguments are written in declared order, _invoke sends the
 * request and returns the reply stream, and the result is read back with a helper or a primitive
 * read. User exceptions arrive as ApplicationException and are matched by repository id to a
 * helper that rebuilds the typed exception. Unknown ids become MARSHAL, and RemarshalException
 * makes the method call itself again with the same arguments. The reply stream is handed back to
 * the ORB in finally on every path, and Java serialization stores the stub as a stringified object
 * reference.
 */
package oracle.sysman.vbo.verWkspc;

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
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.SessionNotFoundExceptionHelper;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboInsufficientInitExceptionHelper;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.VboServerHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.VboValidateExceptionHelper;
import oracle.sysman.vbo.stringSeqHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ColumnInfoSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.ModifiedRowsHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.RowInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.StringSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcGeneralInfoHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionInfo;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSessionSequenceHelper;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepoints;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcWithSavepointsSequenceHelper;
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
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Holds no instance state of its own; the connection to the server lives in the delegate inherited
 * from ObjectImpl. That delegate must be installed with _set_delegate, as readObject does, before
 * any remote method here can send anything. The operation names passed to _request must match the
 * server's IDL operation names exactly, including case, because they alone select which server
 * method runs.
 */
public class _VboVerWkspcStub
  extends ObjectImpl
  implements VboVerWkspc
{
  
  /**
   * Leaves the delegate unset, so the stub cannot reach a server until something calls
   * _set_delegate on it.
   */
  public _VboVerWkspcStub()
  {
    super();
  }
  

  /**
   * Sends the boolean as the only argument and expects a reply with no result value, so a normal
   * return means the server finished without raising. Of the user exceptions, only
   * VboInitFailureException and VboVerWkspcInternalException are rebuilt and rethrown; any other
   * id the server sends back ends as MARSHAL. The same shape, with different argument writes,
   * result reads and accepted ids, repeats in every method below.
   */
  public void initializeWkspcAndSavepointsList(boolean paramBoolean)
    throws VboInitFailureException, VboVerWkspcInternalException
  {
    // Starts as null so the finally block still has a defined value when _request or an argument
    // write fails before any reply stream exists.
    InputStream localInputStream = null;
    try
    {
      // Passing true marks the request as expecting a response, which is what lets _invoke return
      // the reply or deliver the server's user exception back here.
      OutputStream localOutputStream = _request("initializeWkspcAndSavepointsList", true);
      localOutputStream.write_boolean(paramBoolean);
      // The reply stream is kept only so finally can release it; a void operation has nothing to
      // read from it.
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      // Switching to the exception's stream matters twice: the helper below reads the exception's
      // fields from it, and finally must release this stream rather than the reply that was never
      // assigned.
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      // Ids are compared as exact strings, version suffix included, so the same exception sent
      // under a different version suffix would not match and would fall through to MARSHAL.
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        // The helper returns the rebuilt exception object, which is thrown as is; the throw still
        // passes through finally, so the stream is released only after the helper has read it.
        throw VboInitFailureExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      // MARSHAL is an unchecked CORBA system exception, here carrying the unmatched repository id
      // as its message, so callers receive it even though the method does not declare it.
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      // The ORB asked for the request to be sent again; calling the method anew builds a fresh
      // request and writes the same argument into it, rather than reusing the stream from the
      // first attempt.
      initializeWkspcAndSavepointsList(paramBoolean);
    }
    finally
    {
      // Runs on success, on a rethrown user exception and after the retry, handing back whichever
      // stream was last assigned.
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends no arguments and decodes the reply as a sequence of VerWkspcWithSavepoints through its
   * sequence helper. Example: if the server raises VboInsufficientInitException, getId returns
   * that exception's repository id, the first test matches, the helper reads the body from the
   * exception stream, and that typed exception reaches the caller after finally releases the
   * stream.
   */
  public VerWkspcWithSavepoints[] getVerWkspcWithSavepointsList()
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getVerWkspcWithSavepointsList", true);
      localInputStream = _invoke(localOutputStream);
      // The helper must pull every element before the return, because finally releases the reply
      // as soon as the method leaves the try block.
      VerWkspcWithSavepoints[] arrayOfVerWkspcWithSavepoints = VerWkspcWithSavepointsSequenceHelper.read(localInputStream);
      return arrayOfVerWkspcWithSavepoints;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      // A remarshal replays the whole call, and the retry's array is returned directly, since the
      // first attempt never produced one.
      VerWkspcWithSavepoints[] arrayOfVerWkspcWithSavepoints1 = getVerWkspcWithSavepointsList();
      return arrayOfVerWkspcWithSavepoints1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Reads a single wide string with read_wstring, matching the IDL wstring the server writes;
   * read_string would decode the reply wrongly. Only VboVerWkspcInternalException is recognised
   * here, so any other id, including the VboInsufficientInitException id that neighbouring methods
   * accept, ends as MARSHAL.
   */
  public String getParentWkspc()
    throws VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getParentWkspc", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      if (str2.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getParentWkspc();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Marshals the name as one wstring and expects an empty reply. Both VboInsufficientInitException
   * and VboVerWkspcInternalException are matched by id and rethrown. The value is written once per
   * attempt, so a remarshal writes it again into the new request.
   */
  public void setVerWkspcName(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setVerWkspcName", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setVerWkspcName(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Same wire shape as setVerWkspcName, one wstring and no result, distinguished only by the
   * operation literal setVerWkspcDesc. Copying this method for another setter means changing that
   * literal too; otherwise the call reaches the wrong server operation.
   */
  public void setVerWkspcDesc(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setVerWkspcDesc", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setVerWkspcDesc(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the parent name as one wstring and reads nothing back. The value is not cached on the
   * client, and getParentWkspc asks the server on every call, so the two agree only through server
   * state.
   */
  public void setParentWkspc(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setParentWkspc", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setParentWkspc(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes one IDL boolean and waits for an empty reply. The insufficient-init and internal
   * exceptions are rebuilt, and an id outside these two reaches the caller as MARSHAL.
   */
  public void setFromSavepoint(boolean paramBoolean)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setFromSavepoint", true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setFromSavepoint(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Passes the string as a wstring under the operation setParentSp with an empty reply. The stub
   * does no checking of its own, so empty or unusual values are judged only by the server and come
   * back as one of the two recognised exceptions or as MARSHAL.
   */
  public void setParentSp(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setParentSp", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setParentSp(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and decodes a sequence of VerWkspcSessionInfo through
   * VerWkspcSessionSequenceHelper. The stub returns exactly what the helper decodes, with no
   * filtering or caching, so each call is a fresh round trip that reflects the server's state at
   * that moment.
   */
  public VerWkspcSessionInfo[] getVerWkspcSessionsInfo()
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getVerWkspcSessionsInfo", true);
      localInputStream = _invoke(localOutputStream);
      VerWkspcSessionInfo[] arrayOfVerWkspcSessionInfo = VerWkspcSessionSequenceHelper.read(localInputStream);
      return arrayOfVerWkspcSessionInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      VerWkspcSessionInfo[] arrayOfVerWkspcSessionInfo1 = getVerWkspcSessionsInfo();
      return arrayOfVerWkspcSessionInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Mirrors getVerWkspcSessionsInfo for the savepoint sequence: an empty request, a result decoded
   * by VerWkspcSavepointSequenceHelper before the reply is released, and the same two user
   * exceptions recognised.
   */
  public VerWkspcSavepointInfo[] getVerWkspcSavepointsInfo()
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getVerWkspcSavepointsInfo", true);
      localInputStream = _invoke(localOutputStream);
      VerWkspcSavepointInfo[] arrayOfVerWkspcSavepointInfo = VerWkspcSavepointSequenceHelper.read(localInputStream);
      return arrayOfVerWkspcSavepointInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      VerWkspcSavepointInfo[] arrayOfVerWkspcSavepointInfo1 = getVerWkspcSavepointsInfo();
      return arrayOfVerWkspcSavepointInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Returns a single VerWkspcGeneralInfo struct rather than a sequence; VerWkspcGeneralInfoHelper
   * reads its fields from the reply in the order the server wrote them. After a remarshal, the
   * struct comes from the second request.
   */
  public VerWkspcGeneralInfo getVerWkspcGeneralInfo()
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getVerWkspcGeneralInfo", true);
      localInputStream = _invoke(localOutputStream);
      VerWkspcGeneralInfo localVerWkspcGeneralInfo = VerWkspcGeneralInfoHelper.read(localInputStream);
      return localVerWkspcGeneralInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      VerWkspcGeneralInfo localVerWkspcGeneralInfo1 = getVerWkspcGeneralInfo();
      return localVerWkspcGeneralInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Declares no user exceptions, so any ApplicationException at all is turned into MARSHAL with
   * the received id. The result is read directly with read_boolean from the reply stream before it
   * is released.
   */
  public boolean userHasWkspcAdminPrivs()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("userHasWkspcAdminPrivs", true);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      // Nothing reads this stream; it is assigned only so finally hands it back to the ORB.
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      // The retried call's boolean is returned as is, since the first attempt produced no value.
      boolean bool1 = userHasWkspcAdminPrivs();
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one wstring and expects an empty reply, recognising the insufficient-init and internal
   * exceptions. The stub forwards the string unchanged and keeps no record of which values it has
   * passed.
   */
  public void markSavepointForRollback(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("markSavepointForRollback", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      markSavepointForRollback(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Same encoding as markSavepointForRollback, one wstring and an empty reply; on the wire the two
   * requests differ only by their operation name.
   */
  public void markSavepointForDelete(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("markSavepointForDelete", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      markSavepointForDelete(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes three wstrings in parameter order, and the server reads them by position, so reordering
   * these writes or the parameters would swap values on the server with no error here. Example:
   * createNewSavepoint(a, b, c) produces a request body holding a, then b, then c.
   */
  public void createNewSavepoint(String paramString1, String paramString2, String paramString3)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("createNewSavepoint", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localOutputStream.write_wstring(paramString3);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      createNewSavepoint(paramString1, paramString2, paramString3);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends two wstrings, first parameter then second, and reads no reply value; the order of the
   * two writes is part of the wire contract with the server.
   */
  public void updateSavepointName(String paramString1, String paramString2)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateSavepointName", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      updateSavepointName(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Identical encoding to updateSavepointName, two wstrings and an empty reply, distinguished only
   * by the operation name updateSavepointDesc.
   */
  public void updateSavepointDesc(String paramString1, String paramString2)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateSavepointDesc", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      updateSavepointDesc(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Forwards one wstring to the server operation removeNewSavepoint and returns nothing. The two
   * recognised exceptions are rebuilt and thrown, and anything else becomes MARSHAL.
   */
  public void removeNewSavepoint(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("removeNewSavepoint", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      removeNewSavepoint(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes a single IDL boolean and expects an empty reply, with the same insufficient-init and
   * internal exceptions as the string setters around it.
   */
  public void setLimitAccess(boolean paramBoolean)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setLimitAccess", true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setLimitAccess(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one wstring with an empty reply. Like the other setters in this group, it raises
   * VboInsufficientInitException or VboVerWkspcInternalException when the server replies with
   * those ids.
   */
  public void setWriter(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setWriter", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setWriter(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the mode as a free-form wstring. The stub applies no set of allowed values, so any
   * validation happens on the server and returns as one of the two recognised exceptions or as
   * MARSHAL.
   */
  public void setLimitMode(String paramString)
    throws VboInsufficientInitException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setLimitMode", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setLimitMode(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Accepts VboVerWkspcInternalException and VerWkspcMethodFailedException rather than the
   * insufficient-init exception used by the setters above. The empty request returns a string
   * sequence decoded by the verWkspc package's StringSequenceHelper.
   */
  public String[] getRollbackSavepointsForWkspc()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getRollbackSavepointsForWkspc", true);
      localInputStream = _invoke(localOutputStream);
      String[] arrayOfString1 = StringSequenceHelper.read(localInputStream);
      return arrayOfString1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      // The retry's array is returned directly after a remarshal; nothing from the first attempt
      // is kept.
      String[] arrayOfString2 = getRollbackSavepointsForWkspc();
      return arrayOfString2;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the savepoint name as one wstring and expects an empty reply. A server failure reaches
   * the caller as VerWkspcMethodFailedException or VboVerWkspcInternalException when the server
   * uses those ids.
   */
  public void rollbackToSavepoint(String paramString)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("rollbackToSavepoint", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      rollbackToSavepoint(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * The request carries only the operation name, and no result is read; success is signalled
   * purely by _invoke returning without an ApplicationException.
   */
  public void rollbackAllChangesInWkspc()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("rollbackAllChangesInWkspc", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      rollbackAllChangesInWkspc();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request whose reply is a string sequence. The array is fully decoded by
   * StringSequenceHelper before finally releases the reply.
   */
  public String[] getVersionEnabledTables()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getVersionEnabledTables", true);
      localInputStream = _invoke(localOutputStream);
      String[] arrayOfString1 = StringSequenceHelper.read(localInputStream);
      return arrayOfString1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      String[] arrayOfString2 = getVersionEnabledTables();
      return arrayOfString2;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Recognises three user exceptions, adding VerWkspcConflictsDetectedException to the internal
   * and method-failed ones. The three ids are distinct, so the order of the tests does not change
   * which exception is thrown. The request has no arguments and the reply no value.
   */
  public void refreshWkspc()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("refreshWkspc", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcConflictsDetectedException:1.0")) {
        throw VerWkspcConflictsDetectedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      refreshWkspc();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes two wstrings in parameter order, then applies the same three-way exception dispatch as
   * refreshWkspc.
   */
  public void refreshTableInWkspc(String paramString1, String paramString2)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("refreshTableInWkspc", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcConflictsDetectedException:1.0")) {
        throw VerWkspcConflictsDetectedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      refreshTableInWkspc(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one boolean and can raise any of the three exceptions recognised by refreshWkspc,
   * including VerWkspcConflictsDetectedException.
   */
  public void mergeWkspc(boolean paramBoolean)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("mergeWkspc", true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcConflictsDetectedException:1.0")) {
        throw VerWkspcConflictsDetectedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      mergeWkspc(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes two wstrings in parameter order with the three-exception dispatch shared with
   * refreshTableInWkspc; only the operation name differs between the two requests.
   */
  public void mergeTableInWkspc(String paramString1, String paramString2)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException, VerWkspcConflictsDetectedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("mergeTableInWkspc", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcConflictsDetectedException:1.0")) {
        throw VerWkspcConflictsDetectedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      mergeTableInWkspc(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes four wstrings in the exact order of the parameters, and the server decodes them by
   * position, so all four must be supplied in that order. No result is read, and only the internal
   * and method-failed ids are recognised.
   */
  public void setDifferenceView(String paramString1, String paramString2, String paramString3, String paramString4)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setDifferenceView", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localOutputStream.write_wstring(paramString3);
      localOutputStream.write_wstring(paramString4);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setDifferenceView(paramString1, paramString2, paramString3, paramString4);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request whose reply is a string sequence. Like getVersionEnabledTables, it
   * recognises the internal and method-failed exceptions and otherwise raises MARSHAL.
   */
  public String[] getModifiedTables()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getModifiedTables", true);
      localInputStream = _invoke(localOutputStream);
      String[] arrayOfString1 = StringSequenceHelper.read(localInputStream);
      return arrayOfString1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      String[] arrayOfString2 = getModifiedTables();
      return arrayOfString2;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes two wstrings and then the int, and decodes the reply as a ColumnInfo sequence. Example:
   * arguments s1, s2 and 5 produce a request body of s1, s2 and then the 32-bit value 5.
   */
  public ColumnInfo[] getColumnInfoForTable(String paramString1, String paramString2, int paramInt)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getColumnInfoForTable", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      // IDL long is 32 bits, so write_long takes a Java int; the server side reads it as an IDL
      // long, not a long long.
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
      ColumnInfo[] arrayOfColumnInfo = ColumnInfoSequenceHelper.read(localInputStream);
      return arrayOfColumnInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      ColumnInfo[] arrayOfColumnInfo1 = getColumnInfoForTable(paramString1, paramString2, paramInt);
      return arrayOfColumnInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes one wstring followed by a string sequence, then decodes the reply with
   * ModifiedRowsHelper into RowInfo records. The argument sequence and the result use different
   * helpers because they are different IDL types.
   */
  public RowInfo[] getModifiedRowsForTable(String paramString, String[] paramArrayOfString)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getModifiedRowsForTable", true);
      localOutputStream.write_wstring(paramString);
      // The sequence goes after the wstring; swapping these two writes would break the positional
      // decoding on the server.
      StringSequenceHelper.write(localOutputStream, paramArrayOfString);
      localInputStream = _invoke(localOutputStream);
      RowInfo[] arrayOfRowInfo = ModifiedRowsHelper.read(localInputStream);
      return arrayOfRowInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      RowInfo[] arrayOfRowInfo1 = getModifiedRowsForTable(paramString, paramArrayOfString);
      return arrayOfRowInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one wstring and expects an empty reply. Here the method-failed id is tested before the
   * internal id, which changes nothing because a reply carries exactly one id.
   */
  public void setConflictWorkspace(String paramString)
    throws VerWkspcMethodFailedException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setConflictWorkspace", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setConflictWorkspace(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Unlike getParentWkspc, this method sends a name argument and also recognises the method-failed
   * exception. The reply is a single wstring, read before the stream is released.
   */
  public String getParentWkspcForWkspc(String paramString)
    throws VerWkspcMethodFailedException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getParentWkspcForWkspc", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      if (str2.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str2.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getParentWkspcForWkspc(paramString);
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one wstring and receives a string sequence through StringSequenceHelper, with the
   * method-failed and internal exceptions recognised.
   */
  public String[] getTablesWithConflicts(String paramString)
    throws VerWkspcMethodFailedException, VboVerWkspcInternalException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getTablesWithConflicts", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      String[] arrayOfString1 = StringSequenceHelper.read(localInputStream);
      return arrayOfString1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      String[] arrayOfString2 = getTablesWithConflicts(paramString);
      return arrayOfString2;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Uses the same request and reply encoding as getModifiedRowsForTable: a wstring plus a string
   * sequence in, and a ModifiedRowsHelper sequence out, under the operation name
   * getRowsInConflict.
   */
  public RowInfo[] getRowsInConflict(String paramString, String[] paramArrayOfString)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getRowsInConflict", true);
      localOutputStream.write_wstring(paramString);
      StringSequenceHelper.write(localOutputStream, paramArrayOfString);
      localInputStream = _invoke(localOutputStream);
      RowInfo[] arrayOfRowInfo = ModifiedRowsHelper.read(localInputStream);
      return arrayOfRowInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      RowInfo[] arrayOfRowInfo1 = getRowsInConflict(paramString, paramArrayOfString);
      return arrayOfRowInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one wstring with an empty reply. The stub keeps no state between this call and later
   * resolveConflict, commitResolveConflicts or rollbackResolveConflicts calls, so any ordering
   * among them is kept only by the server.
   */
  public void beginResolveConflicts(String paramString)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("beginResolveConflicts", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      beginResolveConflicts(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes three wstrings and then the short with write_short, the 16-bit IDL short, all in
   * parameter order; the reply carries no value.
   */
  public void resolveConflict(String paramString1, String paramString2, String paramString3, short paramShort)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("resolveConflict", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localOutputStream.write_wstring(paramString3);
      localOutputStream.write_short(paramShort);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      resolveConflict(paramString1, paramString2, paramString3, paramShort);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one wstring argument and expects an empty reply, with the internal and method-failed
   * exceptions recognised.
   */
  public void rollbackResolveConflicts(String paramString)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("rollbackResolveConflicts", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      rollbackResolveConflicts(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Carries no arguments and reads no result, so only the operation name reaches the server; the
   * internal and method-failed ids are rebuilt.
   */
  public void shortTransCommit()
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("shortTransCommit", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      shortTransCommit();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Same encoding as rollbackResolveConflicts, one wstring and an empty reply, differing only in
   * the operation name.
   */
  public void commitResolveConflicts(String paramString)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("commitResolveConflicts", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      commitResolveConflicts(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends two wstrings and decodes a ColumnInfo sequence with the same helper as
   * getColumnInfoForTable, but writes none of the int argument that method adds.
   */
  public ColumnInfo[] getPrimaryKeyColumnInfo(String paramString1, String paramString2)
    throws VboVerWkspcInternalException, VerWkspcMethodFailedException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getPrimaryKeyColumnInfo", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
      ColumnInfo[] arrayOfColumnInfo = ColumnInfoSequenceHelper.read(localInputStream);
      return arrayOfColumnInfo;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VboVerWkspcInternalException:1.0")) {
        throw VboVerWkspcInternalExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/verWkspc/VerWkspcMethodFailedException:1.0")) {
        throw VerWkspcMethodFailedExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      ColumnInfo[] arrayOfColumnInfo1 = getPrimaryKeyColumnInfo(paramString1, paramString2);
      return arrayOfColumnInfo1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Reads a single wstring from an empty request. VboInsufficientInitException is the only
   * recognised id, so any other server exception becomes MARSHAL.
   */
  public String getSQLText()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getSQLText", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      if (str2.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getSQLText();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Same shape as getSQLText: an empty request, a wstring reply, and VboInsufficientInitException
   * as the only rebuilt exception.
   */
  public String getDefinitionText()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDefinitionText", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      if (str2.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getDefinitionText();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Declares no user exceptions, so any ApplicationException becomes MARSHAL; the name comes back
   * as a wstring.
   */
  public String getDBName()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBName", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getDBName();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and reads a wstring reply. With no declared exceptions, every
   * server-side user exception surfaces as MARSHAL carrying its repository id.
   */
  public String getDBUsername()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBUsername", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getDBUsername();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Recognises the two vdb package exceptions, VdbSQLException and VdbLostConnectionException,
   * instead of the workspace ones; the version comes back as a wstring.
   */
  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBVersion", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      if (str2.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(localInputStream);
      }
      if (str2.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getDBVersion();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the version string and reads one 32-bit IDL long as the result. The stub passes the
   * integer through without interpreting it; the SQL and lost-connection exceptions are rebuilt.
   */
  public int compareDBVersionTo(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("compareDBVersionTo", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      int j = compareDBVersionTo(paramString);
      return j;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the option name as a wstring and reads back a boolean. The SQL and lost-connection
   * exceptions are rebuilt, and other ids become MARSHAL.
   */
  public boolean getDBProductOption(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBProductOption", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = getDBProductOption(paramString);
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Encodes the array with stringSeqHelper from the vbo package, not the verWkspc package's
   * StringSequenceHelper used elsewhere; the helper must match the sequence type the server
   * operation declares. No exceptions are declared, so any ApplicationException becomes MARSHAL.
   */
  public void setObjectList(String[] paramArrayOfString)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setObjectList", true);
      stringSeqHelper.write(localOutputStream, paramArrayOfString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setObjectList(paramArrayOfString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and returns one boolean. With no declared exceptions, a server-side
   * user exception reaches the caller only as MARSHAL.
   */
  public boolean isBatchUpdateMode()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isBatchUpdateMode", true);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = isBatchUpdateMode();
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the query text as a wstring and decodes the reply with VdbStringResultSetHelper into a
   * two-dimensional string array. The stub does not inspect or reshape the result, and SQL and
   * lost-connection failures are rebuilt from their ids.
   */
  public String[][] executeQuery(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("executeQuery", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      // The whole result set is decoded here, inside the try block, so its size is bounded only by
      // what the server sends in one reply.
      String[][] arrayOfString = VdbStringResultSetHelper.read(localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      String[][] arrayOfString1 = executeQuery(paramString);
      return arrayOfString1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes the query text and then the bind values through VdbParamListHelper, so the values
   * travel in array order after the text. The result is decoded and the exceptions handled exactly
   * as in executeQuery.
   */
  public String[][] executeQueryWithBinds(String paramString, String[] paramArrayOfString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("executeQueryWithBinds", true);
      localOutputStream.write_wstring(paramString);
      VdbParamListHelper.write(localOutputStream, paramArrayOfString);
      localInputStream = _invoke(localOutputStream);
      String[][] arrayOfString = VdbStringResultSetHelper.read(localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      String[][] arrayOfString1 = executeQueryWithBinds(paramString, paramArrayOfString);
      return arrayOfString1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Has no arguments and no result. VboValidateException is the only id rebuilt here; anything
   * else becomes MARSHAL.
   */
  public void doValidate()
    throws VboValidateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("doValidate", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
        throw VboValidateExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      doValidate();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes the option code as a 16-bit IDL short and reads back a boolean; the vdb SQL and
   * lost-connection exceptions are the recognised ones.
   */
  public boolean isOptionSupported(short paramShort)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isOptionSupported", true);
      localOutputStream.write_short(paramShort);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0")) {
        throw VdbSQLExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0")) {
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = isOptionSupported(paramShort);
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Returns the server's 32-bit IDL long unchanged, and the stub gives the integer no meaning.
   * With no declared exceptions, every ApplicationException becomes MARSHAL.
   */
  public int userHasSYSDBAPrivilege()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("userHasSYSDBAPrivilege", true);
      localInputStream = _invoke(localOutputStream);
      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      int j = userHasSYSDBAPrivilege();
      return j;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request, reads a boolean reply, and declares no exceptions, so all server user
   * exceptions surface as MARSHAL.
   */
  public boolean hasAdditionalDbappsPrivs()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("hasAdditionalDbappsPrivs", true);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = hasAdditionalDbappsPrivs();
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes two ints as IDL longs and a wstring, then reads the return value first and the out
   * parameter second, the order CORBA uses in a reply. The out value is stored into the caller's
   * IntHolder, so the holder must be non-null; a null holder throws NullPointerException after the
   * server has already run the request. Example: a reply holding text t and 3 returns t and sets
   * the holder's value to 3.
   */
  public String generateReport(int paramInt1, int paramInt2, String paramString, IntHolder paramIntHolder)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("generateReport", true);
      localOutputStream.write_long(paramInt1);
      localOutputStream.write_long(paramInt2);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      // Must follow read_wstring, because the out parameter sits after the return value in the
      // reply; reading it first would misalign both values.
      paramIntHolder.value = localInputStream.read_long();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      if (str2.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      // The retry receives the same holder, so after a remarshal the caller still finds the out
      // value in it.
      String str1 = generateReport(paramInt1, paramInt2, paramString, paramIntHolder);
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Marshals the VboServer and then the VdbCORBASession through their helpers in parameter order.
   * The reply is empty, and no exceptions are declared, so any user exception becomes MARSHAL.
   */
  public void setSession(VboServer paramVboServer, VdbCORBASession paramVdbCORBASession)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setSession", true);
      VboServerHelper.write(localOutputStream, paramVboServer);
      VdbCORBASessionHelper.write(localOutputStream, paramVdbCORBASession);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setSession(paramVboServer, paramVdbCORBASession);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Reads a VdbCORBASession from the reply with its helper. SessionNotFoundException is the one
   * recognised exception, rebuilt when the server uses that id.
   */
  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getCORBASession", true);
      localInputStream = _invoke(localOutputStream);
      VdbCORBASession localVdbCORBASession = VdbCORBASessionHelper.read(localInputStream);
      return localVdbCORBASession;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0")) {
        throw SessionNotFoundExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      VdbCORBASession localVdbCORBASession1 = getCORBASession();
      return localVdbCORBASession1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one int as an IDL long and expects an empty reply; VboInitFailureException is the only
   * rebuilt exception.
   */
  public void init(int paramInt)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("init", true);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      init(paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Like init but with no arguments; the same VboInitFailureException id is recognised, and any
   * other becomes MARSHAL.
   */
  public void reinit()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("reinit", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0")) {
        throw VboInitFailureExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      reinit();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends a boolean and recognises three vbo exceptions: VboValidateException,
   * VboDataSourceUpdateException and VboInsufficientInitException. The reply carries no value.
   */
  public void updateDataSource(boolean paramBoolean)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateDataSource", true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0")) {
        throw VboValidateExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      updateDataSource(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and expects an empty reply; VboDataSourceUpdateException is the only id
   * rebuilt.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("removeFromDataSource", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0")) {
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      removeFromDataSource();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Marshals the argument through VboObjectHelper and reads back a boolean. No exceptions are
   * declared, so server user exceptions become MARSHAL.
   */
  public boolean sameBaseObject(VboObject paramVboObject)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("sameBaseObject", true);
      VboObjectHelper.write(localOutputStream, paramVboObject);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = sameBaseObject(paramVboObject);
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one boolean, reads no result, and declares no exceptions.
   */
  public void useSimpleDiff(boolean paramBoolean)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("useSimpleDiff", true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      useSimpleDiff(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Decodes the reply as a byte sequence through byteArrayHelper and returns the bytes as
   * received; the stub does not interpret them.
   */
  public byte[] getObjectMods()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getObjectMods", true);
      localInputStream = _invoke(localOutputStream);
      byte[] arrayOfByte = byteArrayHelper.read(localInputStream);
      return arrayOfByte;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      byte[] arrayOfByte1 = getObjectMods();
      return arrayOfByte1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Writes the byte array with byteArrayHelper and reads another byte array back the same way, so
   * the returned array is decoded anew from the reply rather than being the argument.
   * VboInsufficientInitException is the only recognised exception.
   */
  public byte[] applyDiffs(byte[] paramArrayOfByte)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("applyDiffs", true);
      // The argument bytes are copied into the request stream here, so changes the caller makes to
      // the array afterwards do not alter what was sent.
      byteArrayHelper.write(localOutputStream, paramArrayOfByte);
      localInputStream = _invoke(localOutputStream);
      byte[] arrayOfByte = byteArrayHelper.read(localInputStream);
      return arrayOfByte;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0")) {
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      byte[] arrayOfByte1 = applyDiffs(paramArrayOfByte);
      return arrayOfByte1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends one int as an IDL long. The recognised exception is InitFailureException from the emSDK
   * server package, not the vbo type that init uses, so callers must catch the type that matches
   * the method they call.
   */
  public void initialize(int paramInt)
    throws InitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("initialize", true);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      initialize(paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and expects an empty reply; InitFailureException from the emSDK server
   * package is the one rebuilt exception.
   */
  public void reinitialize()
    throws InitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("reinitialize", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0")) {
        throw InitFailureExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      reinitialize();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Carries only the operation name and declares no exceptions, so any server user exception
   * becomes MARSHAL.
   */
  public void revert()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("revert", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      revert();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends a boolean and recognises the three emSDK server exceptions, ValidateException,
   * DataSourceUpdateException and InsufficientInitException. These are distinct types from the vbo
   * exceptions that updateDataSource rebuilds.
   */
  public void commit(boolean paramBoolean)
    throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("commit", true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0")) {
        throw ValidateExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
        throw DataSourceUpdateExceptionHelper.read(localInputStream);
      }
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0")) {
        throw InsufficientInitExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      commit(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and expects an empty reply; DataSourceUpdateException from the emSDK
   * server package is the only rebuilt exception.
   */
  public void remove()
    throws DataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("remove", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0")) {
        throw DataSourceUpdateExceptionHelper.read(localInputStream);
      }
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      remove();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Reads one wstring from the reply. With no declared exceptions, every ApplicationException
   * becomes MARSHAL.
   */
  public String getRemoveWarning()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getRemoveWarning", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getRemoveWarning();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request, reads a boolean reply, and declares no exceptions. Each call asks the
   * server, since the stub caches nothing.
   */
  public boolean isCreating()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isCreating", true);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = isCreating();
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Same shape as isCreating: a fresh round trip that returns the server's boolean, with every
   * user exception surfacing as MARSHAL.
   */
  public boolean isModified()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isModified", true);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = isModified();
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends the name as a wstring. Unlike setVerWkspcName, it declares no exceptions, so server user
   * exceptions surface as MARSHAL.
   */
  public void setName(String paramString)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setName", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setName(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Reads the name as a wstring in a fresh round trip; no exceptions are declared.
   */
  public String getName()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getName", true);
      localInputStream = _invoke(localOutputStream);
      String str1 = localInputStream.read_wstring();
      return str1;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str2 = localApplicationException.getId();
      throw new MARSHAL(str2);
    }
    catch (RemarshalException localRemarshalException)
    {
      String str1 = getName();
      return str1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Marshals the argument through ServerObjectHelper and returns the server's boolean; no
   * exceptions are declared.
   */
  public boolean sameDataSourceObject(ServerObject paramServerObject)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("sameDataSourceObject", true);
      ServerObjectHelper.write(localOutputStream, paramServerObject);
      localInputStream = _invoke(localOutputStream);
      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      boolean bool1 = sameDataSourceObject(paramServerObject);
      return bool1;
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  

  /**
   * Sends an empty request and expects an empty reply, with no declared exceptions. The stub keeps
   * its delegate afterwards and changes nothing locally.
   */
  public void cleanUp()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("cleanUp", true);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      cleanUp();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }
  
  /**
   * Repository ids of this interface followed by those it inherits; ObjectImpl exposes them
   * through _ids for the ORB's type checks, such as _is_a, so the list must name every interface
   * the server object supports.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vbo/verWkspc/VboVerWkspc:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };
  

  public String[] _ids()
  {
    // Returns a copy of the array, so a caller that overwrites an entry cannot alter the shared
    // static list.
    return (String[])__ids.clone();
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException
  {
    // Reads exactly the one UTF string that writeObject wrote. Neither method uses default field
    // serialization, so the stream holds only this reference text.
    String str = stream.readUTF();
    // The stub reconnects through the process's ORB, not through the ORB that built the
    // original reference.
    Object obj = InitORBHelper.initORB().string_to_object(str);
    // Only the delegate is taken over, so this stub object keeps its identity while using the
    // connection of the resolved reference; the cast requires the ORB to hand back an ObjectImpl.
    _set_delegate(((ObjectImpl)obj)._get_delegate());
  }
  
  /**
   * Serializes the stub as the text form of its object reference, so the stream holds no
   * connection state and readObject must resolve the text again.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // object_to_string needs this stub to have a delegate. writeUTF then rejects a text whose
    // modified UTF-8 encoding exceeds 65535 bytes with an IOException subclass.
    String str = InitORBHelper.initORB().object_to_string(this);
    stream.writeUTF(str);
  }
}
