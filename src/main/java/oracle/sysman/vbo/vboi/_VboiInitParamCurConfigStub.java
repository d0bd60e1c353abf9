/*
 * Client-side CORBA proxy that forwards every call of the VboiInitParamCurConfig interface to a
 * remote object. Each interface method opens a two-way request named after the operation, marshals
 * its arguments in parameter order, sends it through the delegate inherited from ObjectImpl, and
 * unmarshals the reply with the matching helper or primitive reader. User exceptions come back as
 * ApplicationException and are turned into typed exceptions by comparing the repository ID with
 * the IDs the method declares; any other ID surfaces as an unchecked MARSHAL. A RemarshalException
 * makes the method call itself again with the same arguments, and every path releases the reply
 * stream in finally. The only state is the delegate, set by the ORB or by readObject, and the
 * static repository ID list returned by _ids; Java serialization carries the proxy as a
 * stringified object reference instead of as fields.
 */
package oracle.sysman.vbo.vboi;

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
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStruct;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.VboiLogArchiveDestStructSeqHelper;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.string2DSeqHelper;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigPackage.stringSeqHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.ByteArrayHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.parameterSeqHelper;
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
 * Holds no fields of its own apart from the static ID list; all transport state lives in the
 * ObjectImpl delegate, so a new instance is unusable until the ORB or readObject has set that
 * delegate.
 */
public class _VboiInitParamCurConfigStub extends ObjectImpl
  implements VboiInitParamCurConfig
{
  /**
   * Sends operation "getBasicTuningParameters" with no arguments and decodes the reply as a
   * VboiParameter sequence through parameterSeqHelper. The request, invoke, exception-mapping,
   * retry and release steps used here recur in every remote method below, so they are explained
   * here.
   */
  public VboiParameter[] getBasicTuningParameters()
    throws VboInsufficientInitException
  {
    // Starts as null so the finally block can hand it to _releaseReply even when _invoke throws
    // before any reply exists; ObjectImpl._releaseReply does nothing for a null stream.
    InputStream localInputStream = null;
    try
    {
      // _request builds the request buffer for the named operation, and true asks for a reply,
      // making this a synchronous two-way call. The string must match the operation name the
      // server dispatches on exactly.
      OutputStream localOutputStream = _request("getBasicTuningParameters", 
        true);

      // _invoke sends the request and waits for the reply. A normal reply returns a stream
      // positioned at the result; a declared user exception arrives as ApplicationException, and a
      // request the ORB wants sent again arrives as RemarshalException.
      localInputStream = _invoke(localOutputStream);

      // The result is read with the same helper the server used to write it; the reader has to
      // consume the reply in exactly the layout the server wrote, or the decoded values are wrong.
      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      // For a user exception the reply stream holds the exception body; storing it in
      // localInputStream means finally releases this stream too.
      localInputStream = localApplicationException.getInputStream();
      // getId yields the exception's repository ID, the only key the stub has for choosing which
      // helper can decode the body.
      String str = localApplicationException.getId();
      // VboInsufficientInitException is the only user exception this operation declares; its
      // helper reads the body and the resulting exception object is thrown straight to the caller.
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      // An ID that matches nothing declared is reported as a MARSHAL system exception whose
      // message is that ID; MARSHAL is unchecked, so callers get it without a throws clause.
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      // The ORB asks for the request to be sent again, for example after a location forward, so
      // the method calls itself and builds a fresh request; the outer finally still runs
      // afterwards, with the stream still null.
      return getBasicTuningParameters();
    }
    finally
    {
      // Runs on every exit, normal return, thrown exception or retry, returning the reply buffer
      // to the ORB once the result or exception body has been read.
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getInstanceSpecificParameters" without arguments and returns the decoded VboiParameter
   * sequence. As with getBasicTuningParameters, only the VboInsufficientInitException ID is turned
   * into a checked exception; every other user exception ID becomes MARSHAL.
   */
  public VboiParameter[] getInstanceSpecificParameters()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request(
        "getInstanceSpecificParameters", true);

      localInputStream = _invoke(localOutputStream);

      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getInstanceSpecificParameters();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getAdvancedTuningParameters" without arguments; the reply is a VboiParameter sequence
   * read by parameterSeqHelper, and a VboInsufficientInitException raised by the server is rebuilt
   * locally from the reply stream and rethrown.
   */
  public VboiParameter[] getAdvancedTuningParameters()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getAdvancedTuningParameters", 
        true);

      localInputStream = _invoke(localOutputStream);

      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getAdvancedTuningParameters();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDerivedParameters" without arguments and returns the VboiParameter sequence from the
   * reply; the exception handling and the retry on RemarshalException match the other
   * parameter-list getters in this class.
   */
  public VboiParameter[] getDerivedParameters()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDerivedParameters", true);

      localInputStream = _invoke(localOutputStream);

      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDerivedParameters();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "exportStoredConfigToFile" and expects an empty reply, so _invoke
   * returning normally is the only success signal. A server-side VboInitFailureException is
   * decoded and rethrown; after a RemarshalException the same string is sent again.
   */
  public void exportStoredConfigToFile(String paramString)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("exportStoredConfigToFile", 
        true);
      // write_wstring encodes the value as a CORBA wide string, so the server side has to read
      // this argument as a wstring, not as a narrow string.
      localOutputStream.write_wstring(paramString);
      // A void operation has no result to read; the stream is kept only so finally can release it.
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      exportStoredConfigToFile(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "applyDynamicParams" without arguments and returns the server's 32-bit result unchanged.
   * The stub gives the number no meaning; only VboInitFailureException is mapped to a checked
   * exception.
   */
  public int applyDynamicParams()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("applyDynamicParams", true);

      localInputStream = _invoke(localOutputStream);

      // read_long reads a CORBA long, which is 32 bits and maps to Java int, so the value fits an
      // int with no narrowing.
      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return applyDynamicParams();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "applySPParams" without arguments and returns the int from the reply as is; it follows
   * the same request, exception and retry steps as applyDynamicParams.
   */
  public int applySPParams()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("applySPParams", true);

      localInputStream = _invoke(localOutputStream);

      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return applySPParams();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "applySPtoDyn" without arguments; the reply is a single CORBA long returned as int, and
   * VboInitFailureException is the only user exception this method recognises.
   */
  public int applySPtoDyn()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("applySPtoDyn", 
        true);

      localInputStream = _invoke(localOutputStream);

      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return applySPtoDyn();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "hasStaticParamChanges" and returns the boolean from the reply. The method declares no
   * checked exceptions, so any user exception the server raises ends up as MARSHAL.
   */
  public boolean hasStaticParamChanges()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("hasStaticParamChanges", true);

      localInputStream = _invoke(localOutputStream);

      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      // With no declared user exceptions there is no ID to test, so every ApplicationException
      // reaching this point is turned into MARSHAL carrying its repository ID.
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return hasStaticParamChanges();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "hasSPtoDyn" and returns the boolean read from the reply; unlike hasStaticParamChanges,
   * it maps VboInitFailureException to a checked exception before falling back to MARSHAL.
   */
  public boolean hasSPtoDyn()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("hasSPtoDyn", 
        true);

      localInputStream = _invoke(localOutputStream);

      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return hasSPtoDyn();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "saveToFile" and waits for an empty reply. VboInitFailureException is
   * rethrown as a checked exception; a RemarshalException resends the same string through a new
   * request.
   */
  public void saveToFile(String paramString)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("saveToFile", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      saveToFile(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one int as a CORBA long to "getSGAParameter" and returns the wide string from the reply.
   * VboInitFailureException is mapped; the int goes out unchecked, so any range rule is the
   * server's.
   */
  public String getSGAParameter(int paramInt)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getSGAParameter", 
        true);
      localOutputStream.write_long(paramInt);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getSGAParameter(paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string and then an int to "setSGAParameter", with an empty reply. It maps
   * VboInsufficientInitException, not the VboInitFailureException that getSGAParameter maps, so
   * callers of the pair handle different checked exceptions.
   */
  public void setSGAParameter(String paramString, int paramInt)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setSGAParameter", 
        true);
      // The string has to be written before the int because the server reads arguments in
      // declaration order; swapping the two writes would misalign every later read.
      localOutputStream.write_wstring(paramString);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setSGAParameter(paramString, paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one int to "getUserParameter" and returns the wide string reply; it mirrors
   * getSGAParameter, including the mapping of VboInitFailureException only.
   */
  public String getUserParameter(int paramInt)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getUserParameter", 
        true);
      localOutputStream.write_long(paramInt);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getUserParameter(paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string followed by an int to "setUserParameter"; nothing is returned, and only
   * VboInsufficientInitException is rebuilt from an ApplicationException.
   */
  public void setUserParameter(String paramString, int paramInt)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setUserParameter", 
        true);
      localOutputStream.write_wstring(paramString);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setUserParameter(paramString, paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getArchiveLogDestParams" without arguments and decodes the reply with
   * VboiLogArchiveDestStructSeqHelper into an array of structs; VboInitFailureException is the one
   * mapped user exception.
   */
  public VboiLogArchiveDestStruct[] getArchiveLogDestParams()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getArchiveLogDestParams", 
        true);

      localInputStream = _invoke(localOutputStream);

      VboiLogArchiveDestStruct[] arrayOfVboiLogArchiveDestStruct = VboiLogArchiveDestStructSeqHelper.read(
        localInputStream);
      return arrayOfVboiLogArchiveDestStruct;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getArchiveLogDestParams();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getNumArchiveElements" and returns the int from the reply without checking it against
   * the length of any array fetched by getArchiveLogDestParams.
   */
  public int getNumArchiveElements()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getNumArchiveElements", 
        true);

      localInputStream = _invoke(localOutputStream);

      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getNumArchiveElements();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string then an int to "setArchiveLogDestParameter" with an empty reply, mapping
   * VboInsufficientInitException; the argument order is the same as in setSGAParameter and
   * setUserParameter.
   */
  public void setArchiveLogDestParameter(String paramString, int paramInt)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setArchiveLogDestParameter", 
        true);
      localOutputStream.write_wstring(paramString);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setArchiveLogDestParameter(paramString, paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getArchiveLogFormat" and returns the wide string reply. No checked exceptions are
   * declared, so every server user exception becomes MARSHAL.
   */
  public String getArchiveLogFormat()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getArchiveLogFormat", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getArchiveLogFormat();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "setArchiveLogFormat"; with no declared exceptions, the only failures
   * a caller sees are MARSHAL or other system exceptions raised by the ORB.
   */
  public void setArchiveLogFormat(String paramString)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setArchiveLogFormat", true);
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
      setArchiveLogFormat(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one boolean to "setAutomaticArchival"; write_boolean encodes it as a single octet. This
   * is a separate operation from setAutomaticArchival1, which takes a string and declares
   * VboDataSourceUpdateException.
   */
  public void setAutomaticArchival(boolean paramBoolean)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setAutomaticArchival", 
        true);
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
      setAutomaticArchival(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getLogArchiveFormatVal" and returns a boolean read from the reply, not the format text
   * that getArchiveLogFormat returns; no user exceptions are mapped.
   */
  public boolean getLogArchiveFormatVal()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getLogArchiveFormatVal", 
        true);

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
      return getLogArchiveFormatVal();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one boolean to "getDatabaseState" and returns the int from the reply. The boolean and
   * the result are passed through unread by the stub; VboInitFailureException is mapped.
   */
  public int getDatabaseState(boolean paramBoolean)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDatabaseState", 
        true);
      localOutputStream.write_boolean(paramBoolean);
      localInputStream = _invoke(localOutputStream);
      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDatabaseState(paramBoolean);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getInstanceStartupTime" and returns the reply's wide string as is; the stub does not
   * parse it into a date or time value.
   */
  public String getInstanceStartupTime()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getInstanceStartupTime", 
        true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getInstanceStartupTime();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getBanner" without arguments and returns the wide string reply; VboInitFailureException
   * is decoded and rethrown, other IDs become MARSHAL.
   */
  public String getBanner()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getBanner", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getBanner();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getSGA" and decodes a string sequence with the stringSeqHelper imported from
   * VboiInitParamCurConfigPackage; VboInitFailureException is mapped.
   */
  public String[] getSGA()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getSGA", true);

      localInputStream = _invoke(localOutputStream);

      String[] arrayOfString = stringSeqHelper.read(localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getSGA();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getArchiveInfo" and returns the decoded string sequence; the stub puts no fixed meaning
   * on any index, so callers rely on the server's ordering.
   */
  public String[] getArchiveInfo()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getArchiveInfo", 
        true);

      localInputStream = _invoke(localOutputStream);

      String[] arrayOfString = stringSeqHelper.read(localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getArchiveInfo();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getToDatabaseState" and returns the int from the reply; it declares no exceptions,
   * unlike getDatabaseState, so server user exceptions surface as MARSHAL.
   */
  public int getToDatabaseState()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getToDatabaseState", 
        true);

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
      return getToDatabaseState();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one int to "setToDatabaseState" and waits for an empty reply; the value is not range
   * checked here.
   */
  public void setToDatabaseState(int paramInt)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setToDatabaseState", true);
      localOutputStream.write_long(paramInt);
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
      setToDatabaseState(paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends an int and then a wide string to "shutdown", in that order, and waits for the server to
   * finish. A VboDataSourceUpdateException from the server is rebuilt and rethrown.
   */
  public void shutdown(int paramInt, String paramString)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("shutdown", true);
      localOutputStream.write_long(paramInt);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      shutdown(paramInt, paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends four arguments to "startup" in declaration order: wide string, boolean, boolean, int.
   * The server reads them in the same order, so adding or reordering parameters needs the matching
   * change on both sides. VboDataSourceUpdateException is mapped.
   */
  public void startup(String paramString, boolean paramBoolean1, boolean paramBoolean2, int paramInt)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("startup", true);
      localOutputStream.write_wstring(paramString);
      localOutputStream.write_boolean(paramBoolean1);
      localOutputStream.write_boolean(paramBoolean2);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      startup(paramString, paramBoolean1, paramBoolean2, paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getConfigItemsList" and returns the decoded string sequence; no checked exceptions are
   * declared, so all user exceptions become MARSHAL.
   */
  public String[] getConfigItemsList()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getConfigItemsList", true);

      localInputStream = _invoke(localOutputStream);

      String[] arrayOfString = stringSeqHelper.read(localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getConfigItemsList();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "getStoConfigObject" and decodes the reply with
   * VboiInitParamStoConfigHelper into a VboiInitParamStoConfig; VboInitFailureException is mapped.
   */
  public VboiInitParamStoConfig getStoConfigObject(String paramString)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getStoConfigObject", 
        true);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      VboiInitParamStoConfig localVboiInitParamStoConfig = VboiInitParamStoConfigHelper.read(
        localInputStream);
      return localVboiInitParamStoConfig;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getStoConfigObject(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "mount" with no arguments and no result; the call returns only after the server replies,
   * and VboDataSourceUpdateException is mapped.
   */
  public void mount()
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("mount", true);

      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      mount();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "open" and waits for an empty reply; VboDataSourceUpdateException is
   * rethrown and a remarshal resends the same string.
   */
  public void open(String paramString)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("open", true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      open(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "setDatabaseLogMode"; the stub passes the text unchecked and maps
   * only VboDataSourceUpdateException.
   */
  public void setDatabaseLogMode(String paramString)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setDatabaseLogMode", 
        true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setDatabaseLogMode(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "setAutomaticArchival1". IDL operations cannot be overloaded, so this
   * string variant needs a name distinct from the boolean setAutomaticArchival on the wire.
   * VboDataSourceUpdateException is mapped.
   */
  public void setAutomaticArchival1(String paramString)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setAutomaticArchival1", 
        true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setAutomaticArchival1(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two wide strings to "setManualArchival" in parameter order and waits for an empty reply;
   * VboDataSourceUpdateException is mapped.
   */
  public void setManualArchival(String paramString1, String paramString2)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setManualArchival", 
        true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setManualArchival(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "cancelUPI" with no arguments; being two-way, it blocks until the server replies, and
   * VboDataSourceUpdateException is mapped.
   */
  public void cancelUPI()
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("cancelUPI", true);

      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      cancelUPI();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDatabaseInfo" and returns the decoded string sequence; VboInitFailureException is
   * the single mapped user exception.
   */
  public String[] getDatabaseInfo()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDatabaseInfo", 
        true);

      localInputStream = _invoke(localOutputStream);

      String[] arrayOfString = stringSeqHelper.read(localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDatabaseInfo();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two wide strings to "setResourceThreshold", first then second parameter, and waits for
   * an empty reply; VboDataSourceUpdateException is mapped.
   */
  public void setResourceThreshold(String paramString1, String paramString2)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setResourceThreshold", 
        true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setResourceThreshold(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "initializeResource" and decodes a sequence of string sequences with string2DSeqHelper
   * into a String[][]; VboInitFailureException is mapped.
   */
  public String[][] initializeResource()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("initializeResource", true);

      localInputStream = _invoke(localOutputStream);

      String[][] arrayOfString = string2DSeqHelper.read(
        localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return initializeResource();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "areParametersModified" and returns the boolean reply; no user exceptions are declared.
   */
  public boolean areParametersModified()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("areParametersModified", 
        true);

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
      return areParametersModified();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDefaultFileName" and returns the wide string reply; with no declared exceptions, a
   * server user exception becomes MARSHAL.
   */
  public String getDefaultFileName()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDefaultFileName", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDefaultFileName();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "setCurrentToTempList" with no arguments and no result; the only ways it fails are
   * MARSHAL or an ORB system exception.
   */
  public void setCurrentToTempList()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setCurrentToTempList", true);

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
      setCurrentToTempList();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "updateCurrentWithTempList" with no arguments and no result; its exception handling is
   * identical to setCurrentToTempList.
   */
  public void updateCurrentWithTempList()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateCurrentWithTempList", 
        true);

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
      updateCurrentWithTempList();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "resetCurrentList" with no arguments; the reply is empty, and any user exception the
   * server raises becomes MARSHAL.
   */
  public void resetCurrentList()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("resetCurrentList", true);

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
      resetCurrentList();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getBlockSize" and returns the 32-bit int from the reply unchanged; no exceptions are
   * declared.
   */
  public int getBlockSize()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getBlockSize", true);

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
      return getBlockSize();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getModifiedParamsWithValues" and returns one wide string; how names and values are laid
   * out in it is set by the server, not here.
   */
  public String getModifiedParamsWithValues()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getModifiedParamsWithValues", 
        true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getModifiedParamsWithValues();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "applyXDBParams" and returns the int reply; it follows applyDynamicParams, including the
   * mapping of VboInitFailureException only.
   */
  public int applyXDBParams()
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("applyXDBParams", true);

      localInputStream = _invoke(localOutputStream);

      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return applyXDBParams();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getAllParameters" and returns the VboiParameter sequence; VboInsufficientInitException
   * is mapped, as in the other parameter-list getters.
   */
  public VboiParameter[] getAllParameters()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getAllParameters", 
        true);

      localInputStream = _invoke(localOutputStream);

      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getAllParameters();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a VboiParameter struct followed by a wide string to "updateParameterExt" and returns the
   * VboiParameter the server sends back. Two user exception IDs are recognised before the MARSHAL
   * fallback.
   */
  public VboiParameter updateParameterExt(VboiParameter paramVboiParameter, String paramString)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateParameterExt", 
        true);
      // VboiParameterHelper.write marshals the struct field by field before the string, so the
      // server must unmarshal the struct first.
      VboiParameterHelper.write(localOutputStream, paramVboiParameter);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      // The returned struct is a new object decoded from the reply, not the argument that was
      // passed in.
      VboiParameter localVboiParameter = VboiParameterHelper.read(
        localInputStream);
      return localVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      // The IDs are tested one after another; a repository ID can match only one of them, so the
      // order of the tests does not change the outcome.
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return updateParameterExt(paramVboiParameter, paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a VboiParameter struct to "updateParameter" with an empty reply; it maps
   * VboInsufficientInitException and VboDataSourceUpdateException.
   */
  public void updateParameter(VboiParameter paramVboiParameter)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateParameter", 
        true);
      VboiParameterHelper.write(localOutputStream, paramVboiParameter);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      updateParameter(paramVboiParameter);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "getParameter" and returns the wide string reply;
   * VboInsufficientInitException is mapped.
   */
  public String getParameter(String paramString)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getParameter", true);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getParameter(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two wide strings to "setParameter", first and then second parameter, and waits for an
   * empty reply; both VboInsufficientInitException and VboDataSourceUpdateException are mapped.
   */
  public void setParameter(String paramString1, String paramString2)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setParameter", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setParameter(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "useSPFile" and returns the boolean reply; no exceptions are declared, so user
   * exceptions surface as MARSHAL.
   */
  public boolean useSPFile()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("useSPFile", true);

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
      return useSPFile();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "isRACSupported" and returns the boolean reply; as with useSPFile, no user exception IDs
   * are checked.
   */
  public boolean isRACSupported()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isRACSupported", true);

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
      return isRACSupported();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getAllSPParameters" and returns the decoded VboiParameter sequence;
   * VboInsufficientInitException is mapped.
   */
  public VboiParameter[] getAllSPParameters()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getAllSPParameters", 
        true);

      localInputStream = _invoke(localOutputStream);

      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getAllSPParameters();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a VboiParameter struct to "updateSPParameter"; the exception mapping matches
   * updateParameter.
   */
  public void updateSPParameter(VboiParameter paramVboiParameter)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateSPParameter", 
        true);
      VboiParameterHelper.write(localOutputStream, paramVboiParameter);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      updateSPParameter(paramVboiParameter);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two wide strings to "setSPParameter" and waits for an empty reply;
   * VboInsufficientInitException and VboDataSourceUpdateException are mapped.
   */
  public void setSPParameter(String paramString1, String paramString2)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setSPParameter", 
        true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setSPParameter(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two wide strings and then an int to "setParamWithScope"; the int is written last and
   * passed through unchecked. Two user exceptions are mapped, as in setParameter.
   */
  public void setParamWithScope(String paramString1, String paramString2, int paramInt)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setParamWithScope", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      setParamWithScope(paramString1, paramString2, paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a VboiParameter struct to "updateXDBParameter" with an empty reply; the exception
   * mapping matches updateParameter.
   */
  public void updateXDBParameter(VboiParameter paramVboiParameter)
    throws VboInsufficientInitException, VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("updateXDBParameter", 
        true);
      VboiParameterHelper.write(localOutputStream, paramVboiParameter);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      updateXDBParameter(paramVboiParameter);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getAllXDBParameters" and returns the decoded VboiParameter sequence;
   * VboInsufficientInitException is mapped.
   */
  public VboiParameter[] getAllXDBParameters()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getAllXDBParameters", 
        true);

      localInputStream = _invoke(localOutputStream);

      VboiParameter[] arrayOfVboiParameter = parameterSeqHelper.read(
        localInputStream);
      return arrayOfVboiParameter;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getAllXDBParameters();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "getXDBParameter" and returns the wide string reply;
   * VboInsufficientInitException is mapped.
   */
  public String getXDBParameter(String paramString)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getXDBParameter", 
        true);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getXDBParameter(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two wide strings to "onSave" in parameter order and waits for an empty reply;
   * VboDataSourceUpdateException and VboValidateException are mapped.
   */
  public void onSave(String paramString1, String paramString2)
    throws VboDataSourceUpdateException, VboValidateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("onSave", true);
      localOutputStream.write_wstring(paramString1);
      localOutputStream.write_wstring(paramString2);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      onSave(paramString1, paramString2);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "isRepositorySession" and returns the boolean reply; no user exceptions are declared.
   */
  public boolean isRepositorySession()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isRepositorySession", 
        true);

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
      return isRepositorySession();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "configExists" and returns the boolean reply. It declares
   * VboDataSourceUpdateException, so a server-side failure arrives as that exception and not as
   * false.
   */
  public boolean configExists(String paramString)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("configExists", true);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return configExists(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "callValidate" with no arguments; a VboValidateException from the server is decoded and
   * thrown, and an empty reply means the call succeeded.
   */
  public void callValidate()
    throws VboValidateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("callValidate", true);

      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      callValidate();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "createTempFile" and returns the wide string the server sends; the stub neither creates
   * nor checks anything locally.
   */
  public String createTempFile()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("createTempFile", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return createTempFile();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "deleteTempFile"; no exceptions are declared, so server user exceptions
   * become MARSHAL.
   */
  public void deleteTempFile(String paramString)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("deleteTempFile", true);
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
      deleteTempFile(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "fileExists" and returns the boolean reply; the check is made by the
   * remote object, not on the local file system.
   */
  public boolean fileExists(String paramString)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("fileExists", true);
      localOutputStream.write_wstring(paramString);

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
      return fileExists(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string, a byte array and an int to "writeToFile", in that order. The bytes go
   * through ByteArrayHelper from VboiInitParametersPackage, a different class from the lower-case
   * byteArrayHelper that getObjectMods and applyDiffs use. VboDataSourceUpdateException is mapped.
   */
  public void writeToFile(String paramString, byte[] paramArrayOfByte, int paramInt)
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("writeToFile", true);
      localOutputStream.write_wstring(paramString);
      // The whole array is marshalled in this one request, so the request grows with the array;
      // the int that follows is written after all the bytes.
      ByteArrayHelper.write(localOutputStream, 
        paramArrayOfByte);
      localOutputStream.write_long(paramInt);
      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      writeToFile(paramString, paramArrayOfByte, paramInt);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getSQLText" and returns the wide string reply; VboInsufficientInitException is mapped.
   */
  public String getSQLText()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getSQLText", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getSQLText();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDefinitionText" and returns the wide string reply; the exception mapping matches
   * getSQLText.
   */
  public String getDefinitionText()
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDefinitionText", 
        true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDefinitionText();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDBName" and returns the wide string reply; no user exceptions are declared.
   */
  public String getDBName()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBName", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDBName();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDBUsername" and returns the wide string reply; with no declared exceptions, every
   * server user exception becomes MARSHAL.
   */
  public String getDBUsername()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBUsername", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDBUsername();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "getDBVersion" and returns the wide string reply. It maps VdbSQLException and
   * VdbLostConnectionException, whose repository IDs come from the vdb module, not the vbo one.
   */
  public String getDBVersion()
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBVersion", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDBVersion();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "compareDBVersionTo" and returns the int from the reply unchanged; the
   * comparison happens on the server. The two vdb exceptions are mapped.
   */
  public int compareDBVersionTo(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("compareDBVersionTo", 
        true);
      localOutputStream.write_wstring(paramString);
      localInputStream = _invoke(localOutputStream);
      int i = localInputStream.read_long();
      return i;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return compareDBVersionTo(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a wide string to "getDBProductOption" and returns the boolean reply, with the same vdb
   * exception mapping as getDBVersion.
   */
  public boolean getDBProductOption(String paramString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getDBProductOption", 
        true);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getDBProductOption(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a string sequence to "setObjectList" and waits for an empty reply; no exceptions are
   * declared.
   */
  public void setObjectList(String[] paramArrayOfString)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("setObjectList", true);
      // The fully qualified name is needed because the imported stringSeqHelper from
      // VboiInitParamCurConfigPackage has the same simple name; this one comes from the vbo
      // package.
      oracle.sysman.vbo.stringSeqHelper.write(localOutputStream, paramArrayOfString);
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
   * Calls "isBatchUpdateMode" and returns the boolean reply; no user exceptions are declared.
   */
  public boolean isBatchUpdateMode()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isBatchUpdateMode", 
        true);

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
      return isBatchUpdateMode();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "executeQuery" and decodes the rows with VdbStringResultSetHelper
   * into a String[][]; VdbSQLException and VdbLostConnectionException are mapped.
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

      String[][] arrayOfString = VdbStringResultSetHelper.read(
        localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return executeQuery(paramString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends the query string followed by a string array written with VdbParamListHelper to
   * "executeQueryWithBinds"; the result and the exception mapping match executeQuery.
   */
  public String[][] executeQueryWithBinds(String paramString, String[] paramArrayOfString)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("executeQueryWithBinds", 
        true);
      localOutputStream.write_wstring(paramString);
      VdbParamListHelper.write(localOutputStream, paramArrayOfString);

      localInputStream = _invoke(localOutputStream);

      String[][] arrayOfString = VdbStringResultSetHelper.read(
        localInputStream);
      return arrayOfString;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return executeQueryWithBinds(paramString, paramArrayOfString);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "doValidate" with no arguments; it maps only VboValidateException, as callValidate does.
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
      if (str.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(localInputStream);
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
   * Sends a short to "isOptionSupported" and returns the boolean reply; write_short encodes a
   * 16-bit CORBA short, so the server reads exactly two bytes for this argument. The vdb
   * exceptions are mapped.
   */
  public boolean isOptionSupported(short paramShort)
    throws VdbSQLException, VdbLostConnectionException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("isOptionSupported", 
        true);
      localOutputStream.write_short(paramShort);

      localInputStream = _invoke(localOutputStream);

      boolean bool = localInputStream.read_boolean();
      return bool;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
        throw VdbSQLExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
        throw VdbLostConnectionExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return isOptionSupported(paramShort);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "userHasSYSDBAPrivilege" and returns an int, not a boolean, taken unchanged from the
   * reply; no exceptions are declared.
   */
  public int userHasSYSDBAPrivilege()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("userHasSYSDBAPrivilege", 
        true);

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
      return userHasSYSDBAPrivilege();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "hasAdditionalDbappsPrivs" and returns the boolean reply; no exceptions are declared.
   */
  public boolean hasAdditionalDbappsPrivs()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("hasAdditionalDbappsPrivs", 
        true);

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
      return hasAdditionalDbappsPrivs();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two ints and a wide string to "generateReport", then reads back a wide string result and
   * an int out parameter that is stored in the caller's IntHolder. VboInitFailureException is
   * mapped.
   */
  public String generateReport(int paramInt1, int paramInt2, String paramString, IntHolder paramIntHolder)
    throws VboInitFailureException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("generateReport", 
        true);
      localOutputStream.write_long(paramInt1);
      localOutputStream.write_long(paramInt2);
      localOutputStream.write_wstring(paramString);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      // A CORBA reply carries the return value before out parameters, so the string is read first
      // and the int second. The holder is written only on a normal reply; on an exception it keeps
      // its previous value.
      paramIntHolder.value = localInputStream.read_long();

      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return generateReport(paramInt1, paramInt2, paramString, paramIntHolder);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends two object references, the VboServer and then the VdbCORBASession, to "setSession"; each
   * helper writes a reference, not a copy of the object. No exceptions are declared.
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
   * Calls "getCORBASession" and decodes the VdbCORBASession from the reply; a
   * SessionNotFoundException from the server is rebuilt and thrown.
   */
  public VdbCORBASession getCORBASession()
    throws SessionNotFoundException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getCORBASession", true);

      localInputStream = _invoke(localOutputStream);

      VdbCORBASession localVdbCORBASession = VdbCORBASessionHelper.read(
        localInputStream);
      return localVdbCORBASession;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
        throw SessionNotFoundExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getCORBASession();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one int to "init" and waits for an empty reply. It declares the vbo
   * VboInitFailureException, whereas initialize further down declares the emSDK
   * InitFailureException; the two are different exception types with different repository IDs.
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
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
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
   * Calls "reinit" with no arguments; VboInitFailureException is mapped, in contrast to
   * reinitialize, which maps the emSDK InitFailureException.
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
      if (str.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
        throw VboInitFailureExceptionHelper.read(localInputStream);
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
   * Sends one boolean to "updateDataSource" and waits for an empty reply. It recognises three vbo
   * user exceptions, VboValidateException, VboDataSourceUpdateException and
   * VboInsufficientInitException, tested in that order.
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
      if (str.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
        throw VboValidateExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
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
   * Calls "removeFromDataSource" with no arguments and maps VboDataSourceUpdateException; compare
   * remove, which maps the emSDK DataSourceUpdateException.
   */
  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("removeFromDataSource", 
        true);

      localInputStream = _invoke(localOutputStream);
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
        throw VboDataSourceUpdateExceptionHelper.read(localInputStream);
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
   * Sends a VboObject reference to "sameBaseObject" and returns the boolean reply; the comparison
   * is made by the server, not by comparing references locally.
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
      return sameBaseObject(paramVboObject);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one boolean to "useSimpleDiff"; no exceptions are declared.
   */
  public void useSimpleDiff(boolean paramBoolean)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("useSimpleDiff", 
        true);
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
   * Calls "getObjectMods" and decodes the reply with byteArrayHelper from VboObjectPackage; the
   * stub treats the bytes as opaque.
   */
  public byte[] getObjectMods()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getObjectMods", true);

      localInputStream = _invoke(localOutputStream);

      byte[] arrayOfByte = byteArrayHelper.read(
        localInputStream);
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
      return getObjectMods();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a byte array to "applyDiffs" and returns the byte array from the reply, using the same
   * VboObjectPackage byteArrayHelper for both; VboInsufficientInitException is mapped.
   */
  public byte[] applyDiffs(byte[] paramArrayOfByte)
    throws VboInsufficientInitException
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("applyDiffs", true);
      byteArrayHelper.write(localOutputStream, 
        paramArrayOfByte);

      localInputStream = _invoke(localOutputStream);

      byte[] arrayOfByte = byteArrayHelper.read(
        localInputStream);
      return arrayOfByte;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      if (str.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
        throw VboInsufficientInitExceptionHelper.read(localInputStream);
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return applyDiffs(paramArrayOfByte);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one int to "initialize"; it maps the emSDK InitFailureException, whose repository ID
   * lies under emSDK/adminObj/server, not the vbo module.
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
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(localInputStream);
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
   * Calls "reinitialize" with no arguments and maps the emSDK InitFailureException only.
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
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
        throw InitFailureExceptionHelper.read(localInputStream);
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
   * Calls "revert" with no arguments and no result; no exceptions are declared, so failures come
   * only as MARSHAL or ORB system exceptions.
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
   * Sends one boolean to "commit" and waits for an empty reply. It maps three emSDK exceptions,
   * ValidateException, DataSourceUpdateException and InsufficientInitException, which are
   * different types from the vbo exceptions that updateDataSource maps.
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
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
        throw ValidateExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(localInputStream);
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
        throw InsufficientInitExceptionHelper.read(localInputStream);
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
   * Calls "remove" with no arguments and maps the emSDK DataSourceUpdateException.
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
      if (str.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
        throw DataSourceUpdateExceptionHelper.read(localInputStream);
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
   * Calls "getRemoveWarning" and returns the wide string reply; no exceptions are declared.
   */
  public String getRemoveWarning()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getRemoveWarning", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getRemoveWarning();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "isCreating" and returns the boolean reply; no exceptions are declared.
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
      return isCreating();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "isModified" and returns the boolean reply; like isCreating, each call goes to the
   * server, because the stub keeps no local copy of the flag.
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
      return isModified();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends one wide string to "setName" and waits for an empty reply; no exceptions are declared.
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
   * Calls "getName" and returns the wide string reply, fetched from the server on each call.
   */
  public String getName()
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("getName", true);

      localInputStream = _invoke(localOutputStream);

      String str = localInputStream.read_wstring();
      return str;
    }
    catch (ApplicationException localApplicationException)
    {
      localInputStream = localApplicationException.getInputStream();
      String str = localApplicationException.getId();
      throw new MARSHAL(str);
    }
    catch (RemarshalException localRemarshalException)
    {
      return getName();
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Sends a ServerObject reference to "sameDataSourceObject" and returns the boolean reply; no
   * exceptions are declared.
   */
  public boolean sameDataSourceObject(ServerObject paramServerObject)
  {
    InputStream localInputStream = null;
    try
    {
      OutputStream localOutputStream = _request("sameDataSourceObject", 
        true);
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
      return sameDataSourceObject(paramServerObject);
    }
    finally
    {
      _releaseReply(localInputStream);
    }
  }

  /**
   * Calls "cleanUp" with no arguments and no result; a server user exception becomes MARSHAL.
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
   * Repository IDs of this interface followed by the four interfaces it extends, from the most
   * derived down to ServerObject; this is the type list the proxy reports through _ids.
   */
  private static String[] __ids = { "IDL:oracle/sysman/vbo/vboi/VboiInitParamCurConfig:1.0", "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0" };

  public String[] _ids()
  {
    // clone hands out a new array, so a caller that changes the returned array cannot change the
    // shared static list.
    return (String[])__ids.clone();
  }

  /**
   * Java deserialization restores the proxy from a stringified object reference. The delegate is
   * rebuilt through the process's ORB, not copied from the stream.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException
  {
    // Reads the single modified-UTF string that writeObject wrote; the two methods have to stay
    // symmetric, or deserialization reads the wrong data.
    String str = paramObjectInputStream.readUTF();
    // The process's ORB resolves the reference.
    org.omg.CORBA.Object localObject = InitORBHelper.initORB().string_to_object(str);

    // The cast requires the ORB's object to extend ObjectImpl; taking its delegate turns this
    // instance, created by deserialization with no delegate, into a working proxy.
    org.omg.CORBA.portable.Delegate localDelegate = ((ObjectImpl)localObject)._get_delegate();
    // After this call every _request and _invoke on the restored instance is routed through the
    // delegate that the ORB has just resolved.
    _set_delegate(localDelegate);
  }

  /**
   * Only the stringified reference is written; the class has no instance fields to save, and the
   * delegate is not serializable.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // object_to_string encodes this proxy's own reference through the ORB, so the proxy needs a
    // delegate before it is serialized.
    String str = InitORBHelper.initORB().object_to_string(this);

    // writeUTF accepts at most 65535 bytes of encoded text and throws UTFDataFormatException for a
    // longer reference string.
    paramObjectOutputStream.writeUTF(str);
  }
}
