/*
 * Forwards each method of the remote init-parameter configuration object over CORBA. Each method
 * writes its in-arguments in parameter order onto the stream from _request, sends it with _invoke,
 * and decodes the reply with the matching helper or primitive reader. When the server raises a
 * user exception, it arrives as ApplicationException. The method then compares its repository id
 * with the exceptions it declares, rebuilds and throws the match, and turns any other id into
 * MARSHAL. A RemarshalException makes the method call itself again with the same arguments, and a
 * finally block releases the reply stream on every exit. Apart from the delegate inherited from
 * ObjectImpl, the stub holds no state; serialization rebuilds that delegate from a stringified
 * reference.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.vbo.VboObjectPackage.byteArrayHelper;
import oracle.sysman.vbo.VboServer;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.ByteArrayHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameterHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.parameterSeqHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbCORBASessionHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** 
 * Client-side CORBA stub for {@link VboiInitParamStoConfig}.
 */ 
public class _VboiInitParamStoConfigStub extends org.omg.CORBA.portable.ObjectImpl
      implements VboiInitParamStoConfig
{
   /**
    * Sends a request with no arguments and decodes the reply as a parameterSeq, so the array
    * length is whatever count the server wrote. VboInsufficientInitException is the only user
    * exception rebuilt here; any other repository id becomes MARSHAL.
    */
   public VboiParameter[] getStoredParameters()
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      // Starts as null so the finally block can release whichever reply stream was obtained, from
      // a normal reply or from an exception. If the request fails before any reply, it is still
      // null when the finally block runs.
      InputStream $in = null;
      try
      {
         // The true flag asks for a two-way call, so _invoke waits for the server's answer and
         // returns the reply stream, or throws for a user exception or a remarshal request.
         OutputStream $out = this._request("getStoredParameters", true);
         $in = this._invoke($out);
         // Decoding must consume the reply exactly as the server laid it out; the sequence helper
         // reads the element count first and then that many parameter structs.
         VboiParameter $result[] = parameterSeqHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         // The body of a user exception follows its repository id in this stream. Assigning it to
         // $in lets the finally block release this stream in place of a normal reply.
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         // With the literal on the left, String.equals gives false rather than throwing if the id
         // were null, so control falls through to the MARSHAL branch.
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            // The exception helper reads the exception's fields from the stream and returns a new
            // instance, so the caller sees the server's failure as the declared Java type.
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         // This operation cannot decode a repository id it does not declare, so the id goes into a
         // MARSHAL system exception as its message. The caller can still see which exception the
         // server sent.
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         // The ORB raises RemarshalException when the request must be sent again, for example
         // after the reference was forwarded elsewhere. Calling the method again builds a new
         // request on the current delegate and returns that call's result. A further
         // RemarshalException repeats the step.
         return getStoredParameters();
         // end of catch
      }
      finally
      {
         // Runs on every exit path, including when $in is still null because no reply arrived, so
         // the ORB gets back each reply stream it handed out.
         this._releaseReply($in);
      }
   } // getStoredParameters

   /**
    * Writes name and then value as two wide strings, the order the server reads them in; swapping
    * the writes would swap the arguments the server sees. The reply has no body, and only
    * VboInitFailureException is rebuilt.
    */
   public void addOneConfigParam(String name, String value)
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("addOneConfigParam", true);
         $out.write_wstring(name);
         $out.write_wstring(value);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         // The retry sends the same name and value again. The return that follows is needed
         // because the recursive call has already finished its own exchange and released its own
         // reply.
         addOneConfigParam(name, value);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // addOneConfigParam

   /**
    * Sends one wide string, the parameter name, and expects an empty reply. A
    * VboInitFailureException from the server is rebuilt from the reply stream; any other user
    * exception id turns into MARSHAL.
    */
   public void removeOneConfigParam(String name)
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("removeOneConfigParam", true);
         $out.write_wstring(name);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         removeOneConfigParam(name);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // removeOneConfigParam

   /**
    * Declares no user exceptions, so every ApplicationException here ends as a MARSHAL carrying
    * the repository id. A successful reply is a single wide string.
    */
   public String getDescription()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getDescription", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         // The exception stream is captured only so the finally block can release it; with no
         // declared exceptions, no body is read from it.
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getDescription();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getDescription

   /**
    * Only forwards the file name as a wide string and touches no local file. A
    * VboInitFailureException from the server is rethrown; the void reply carries nothing to read.
    */
   public void exportStoredConfigToFile(String filename)
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("exportStoredConfigToFile", true);
         $out.write_wstring(filename);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         exportStoredConfigToFile(filename);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // exportStoredConfigToFile

   /**
    * Sends the spfile argument as one wide string and returns the single wide string in the reply.
    * VboInitFailureException is rebuilt, and other ids become MARSHAL.
    */
   public String getStoredConfigString(String spfile)
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getStoredConfigString", true);
         $out.write_wstring(spfile);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getStoredConfigString(spfile);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getStoredConfigString

   /**
    * On the wire, only the operation name tells this request apart from getStoredParameters. Both
    * send no arguments, decode a parameterSeq and map only VboInsufficientInitException.
    */
   public VboiParameter[] getAllParameters()
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getAllParameters", true);
         $in = this._invoke($out);
         VboiParameter $result[] = parameterSeqHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getAllParameters();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getAllParameters

   /**
    * Marshals the whole VboiParameter struct with its helper, then the category wide string, and
    * returns the struct decoded from the reply. VboInsufficientInitException and
    * VboDataSourceUpdateException are checked in that order; their ids differ, so at most one can
    * match.
    */
   public VboiParameter updateParameterExt(VboiParameter updated, String category)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("updateParameterExt", true);
         // The struct goes out before the category, matching the operation's parameter order. The
         // reply is read with the same helper, so both directions share one field layout.
         VboiParameterHelper.write($out, updated);
         $out.write_wstring(category);
         $in = this._invoke($out);
         // The returned struct comes from the reply stream, not from the updated argument, so any
         // values the server changed show up here.
         VboiParameter $result = VboiParameterHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return updateParameterExt(updated, category);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // updateParameterExt

   /**
    * Uses the same struct marshalling as updateParameterExt but sends no category and gets an
    * empty reply, so nothing is read after _invoke succeeds.
    */
   public void updateParameter(VboiParameter updated)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("updateParameter", true);
         VboiParameterHelper.write($out, updated);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         updateParameter(updated);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // updateParameter

   /**
    * Writes the name and reads one wide string back. VboInsufficientInitException is the only
    * exception decoded; any other id ends as MARSHAL.
    */
   public String getParameter(String name)
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getParameter", true);
         $out.write_wstring(name);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getParameter(name);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getParameter

   /**
    * Writes name and then value, and expects an empty reply. Both VboInsufficientInitException and
    * VboDataSourceUpdateException can be rebuilt, so callers must handle either.
    */
   public void setParameter(String name, String value)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("setParameter", true);
         $out.write_wstring(name);
         $out.write_wstring(value);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         // Repeats the set with identical arguments after a remarshal request, then returns
         // without reading any reply of its own.
         setParameter(name, value);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // setParameter

   /**
    * Sends no arguments and reads a single boolean. With no declared user exceptions, any
    * ApplicationException becomes MARSHAL.
    */
   public boolean useSPFile()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("useSPFile", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return useSPFile();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // useSPFile

   /**
    * The reply is a single IDL boolean read with read_boolean. A retry after RemarshalException
    * returns the new call's value directly.
    */
   public boolean isRACSupported()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("isRACSupported", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return isRACSupported();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // isRACSupported

   /**
    * Decodes a parameterSeq just as getAllParameters does; the two requests differ only in the
    * operation name sent.
    */
   public VboiParameter[] getAllSPParameters()
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getAllSPParameters", true);
         $in = this._invoke($out);
         VboiParameter $result[] = parameterSeqHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getAllSPParameters();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getAllSPParameters

   /**
    * Marshals one VboiParameter with VboiParameterHelper and reads nothing back. It maps the same
    * two exceptions as updateParameter, under its own operation name.
    */
   public void updateSPParameter(VboiParameter updated)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("updateSPParameter", true);
         VboiParameterHelper.write($out, updated);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         updateSPParameter(updated);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // updateSPParameter

   /**
    * Two wide strings, name and then value, with an empty reply. It has the same wire shape and
    * exception mapping as setParameter under another operation name.
    */
   public void setSPParameter(String name, String value)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("setSPParameter", true);
         $out.write_wstring(name);
         $out.write_wstring(value);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         setSPParameter(name, value);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // setSPParameter

   /**
    * Writes name, value and then scope. The Java int goes out with write_long because IDL long is
    * 32 bits, so every int value passes unchanged. For example, scope 2 follows the two strings as
    * the 32-bit value 2.
    */
   public void setParamWithScope(String name, String value, int scope)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("setParamWithScope", true);
         $out.write_wstring(name);
         $out.write_wstring(value);
         // Scope must come after both strings; the server reads the arguments positionally, so
         // moving this write would misalign every field after name.
         $out.write_long(scope);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         setParamWithScope(name, value, scope);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // setParamWithScope

   /**
    * Same wire shape as updateSPParameter, one VboiParameter struct and an empty reply, sent under
    * the operation name updateXDBParameter.
    */
   public void updateXDBParameter(VboiParameter updated)
           throws oracle.sysman.vbo.VboInsufficientInitException,
               oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("updateXDBParameter", true);
         VboiParameterHelper.write($out, updated);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         updateXDBParameter(updated);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // updateXDBParameter

   /**
    * Sends no arguments and decodes a parameterSeq, like getAllParameters and getAllSPParameters,
    * mapping only VboInsufficientInitException.
    */
   public VboiParameter[] getAllXDBParameters()
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getAllXDBParameters", true);
         $in = this._invoke($out);
         VboiParameter $result[] = parameterSeqHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getAllXDBParameters();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getAllXDBParameters

   /**
    * Writes the name and returns the one wide string in the reply, mirroring getParameter under a
    * different operation name.
    */
   public String getXDBParameter(String name)
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getXDBParameter", true);
         $out.write_wstring(name);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getXDBParameter(name);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getXDBParameter

   /**
    * Sends name and category as wide strings. Unlike the setters, it declares
    * VboDataSourceUpdateException and VboValidateException, so a VboInsufficientInitException from
    * the server would fall through to MARSHAL.
    */
   public void onSave(String name, String category)
           throws oracle.sysman.vbo.VboDataSourceUpdateException,
               oracle.sysman.vbo.VboValidateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("onSave", true);
         $out.write_wstring(name);
         $out.write_wstring(category);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboValidateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboValidateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         onSave(name, category);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // onSave

   /**
    * Boolean query with no arguments and no declared exceptions; any user exception id becomes
    * MARSHAL.
    */
   public boolean isRepositorySession()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("isRepositorySession", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return isRepositorySession();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // isRepositorySession

   /**
    * Takes the spfile name and returns a boolean. Unlike the other boolean queries, it can also
    * surface VboDataSourceUpdateException.
    */
   public boolean configExists(String spfile)
           throws oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("configExists", true);
         $out.write_wstring(spfile);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return configExists(spfile);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // configExists

   /**
    * No arguments and an empty reply; a VboValidateException from the server is rebuilt, and other
    * ids become MARSHAL.
    */
   public void callValidate()
           throws oracle.sysman.vbo.VboValidateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("callValidate", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboValidateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboValidateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         callValidate();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // callValidate

   /**
    * Returns the single wide string from the reply. No file work happens in this stub, and since
    * no user exceptions are declared, any that arrive turn into MARSHAL.
    */
   public String createTempFile()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("createTempFile", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return createTempFile();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // createTempFile

   /**
    * Forwards tmpName as a wide string and gets no reply body. With no declared exceptions, a
    * failure the server reports as a user exception surfaces as MARSHAL.
    */
   public void deleteTempFile(String tmpName)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("deleteTempFile", true);
         $out.write_wstring(tmpName);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         deleteTempFile(tmpName);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // deleteTempFile

   /**
    * Sends the file name and returns the server's boolean. The check happens remotely, so the
    * answer describes the server's file system, not the caller's.
    */
   public boolean fileExists(String filename)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("fileExists", true);
         $out.write_wstring(filename);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return fileExists(filename);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // fileExists

   /**
    * Writes filePath, then the byte array as a sequence through the VboiInitParametersPackage
    * ByteArrayHelper, then length as a separate 32-bit value. The sequence carries its own element
    * count, so length travels on its own. For a 10-byte buffer with length 4, all ten bytes and
    * the value 4 are sent.
    */
   public void writeToFile(String filePath, byte[] buffer, int length)
           throws oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("writeToFile", true);
         $out.write_wstring(filePath);
         // ByteArrayHelper with a capital B comes from VboiInitParametersPackage and is a separate
         // class from the byteArrayHelper used by getObjectMods and applyDiffs. Each call keeps
         // its own helper.
         ByteArrayHelper.write($out, buffer);
         $out.write_long(length);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         writeToFile(filePath, buffer, length);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // writeToFile

   /**
    * No arguments; returns one wide string and maps only VboInsufficientInitException.
    */
   public String getSQLText()
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getSQLText", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getSQLText();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getSQLText

   /**
    * Same shape as getSQLText, one wide string back and VboInsufficientInitException mapped, under
    * a different operation name.
    */
   public String getDefinitionText()
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getDefinitionText", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getDefinitionText();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getDefinitionText

   /**
    * Returns one wide string; with no declared exceptions, every ApplicationException becomes
    * MARSHAL.
    */
   public String getDBName()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getDBName", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getDBName();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getDBName

   /**
    * Same wire shape as getDBName: no arguments, one wide string in the reply and no user
    * exceptions declared.
    */
   public String getDBUsername()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getDBUsername", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getDBUsername();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getDBUsername

   /**
    * This and the database queries after it map the two vdb exceptions, VdbSQLException and
    * VdbLostConnectionException, not the vbo ones. A vbo exception id would therefore end as
    * MARSHAL here.
    */
   public String getDBVersion()
           throws oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getDBVersion", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vdb/VdbSQLException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbSQLExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getDBVersion();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getDBVersion

   /**
    * Sends the version string and returns the 32-bit integer from the reply via read_long. The
    * stub passes the number through without looking at its sign or size.
    */
   public int compareDBVersionTo(String version)
           throws oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("compareDBVersionTo", true);
         $out.write_wstring(version);
         $in = this._invoke($out);
         int $result = $in.read_long();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vdb/VdbSQLException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbSQLExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return compareDBVersionTo(version);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // compareDBVersionTo

   /**
    * Writes the option name as a wide string and returns the boolean in the reply, with both vdb
    * exceptions mapped.
    */
   public boolean getDBProductOption(String option)
           throws oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getDBProductOption", true);
         $out.write_wstring(option);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vdb/VdbSQLException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbSQLExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getDBProductOption(option);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getDBProductOption

   /**
    * Marshals the array as the vbo stringSeq, its length followed by each string, and expects an
    * empty reply. With no declared exceptions, any user exception id becomes MARSHAL.
    */
   public void setObjectList(String objectNames[])
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("setObjectList", true);
         oracle.sysman.vbo.stringSeqHelper.write($out, objectNames);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         setObjectList(objectNames);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // setObjectList

   /**
    * Boolean query with no arguments; like the other undeclared operations, it reports any
    * ApplicationException as MARSHAL.
    */
   public boolean isBatchUpdateMode()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("isBatchUpdateMode", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return isBatchUpdateMode();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // isBatchUpdateMode

   /**
    * Sends the query text as a wide string and decodes the reply as a VdbStringResultSet into a
    * two-dimensional String array. The stub itself does no SQL work, and database errors come back
    * as the two vdb exceptions.
    */
   public String[][] executeQuery(String query)
           throws oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("executeQuery", true);
         $out.write_wstring(query);
         $in = this._invoke($out);
         String $result[][] = oracle.sysman.vdb.VdbStringResultSetHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vdb/VdbSQLException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbSQLExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return executeQuery(query);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // executeQuery

   /**
    * Writes the command text first and then queryParams as a VdbParamList, so bind values travel
    * apart from the command. The reply decodes as a VdbStringResultSet, just as in executeQuery.
    */
   public String[][] executeQueryWithBinds(String command, String queryParams[])
           throws oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("executeQueryWithBinds", true);
         $out.write_wstring(command);
         // The parameter list must follow the command; the server reads both positionally, and the
         // reverse order would misread the stream.
         oracle.sysman.vdb.VdbParamListHelper.write($out, queryParams);
         $in = this._invoke($out);
         String $result[][] = oracle.sysman.vdb.VdbStringResultSetHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vdb/VdbSQLException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbSQLExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return executeQueryWithBinds(command, queryParams);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // executeQueryWithBinds

   /**
    * Same wire shape as callValidate: no arguments, an empty reply and VboValidateException as the
    * only rebuilt exception.
    */
   public void doValidate()
           throws oracle.sysman.vbo.VboValidateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("doValidate", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboValidateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboValidateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         doValidate();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // doValidate

   /**
    * The option id is a Java short written with write_short, the 16-bit IDL short, and the reply
    * is one boolean. Both vdb exceptions are mapped.
    */
   public boolean isOptionSupported(short optionId)
           throws oracle.sysman.vdb.VdbSQLException,
               oracle.sysman.vdb.VdbLostConnectionException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("isOptionSupported", true);
         $out.write_short(optionId);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vdb/VdbSQLException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbSQLExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0").equals($id)))
         {
            throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return isOptionSupported(optionId);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // isOptionSupported

   /**
    * Returns an int read with read_long rather than a boolean, passing the 32-bit value through
    * without interpreting it. No user exceptions are declared.
    */
   public int userHasSYSDBAPrivilege()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("userHasSYSDBAPrivilege", true);
         $in = this._invoke($out);
         int $result = $in.read_long();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return userHasSYSDBAPrivilege();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // userHasSYSDBAPrivilege

   /**
    * Boolean query with no arguments and no declared exceptions, decoded with read_boolean.
    */
   public boolean hasAdditionalDbappsPrivs()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("hasAdditionalDbappsPrivs", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return hasAdditionalDbappsPrivs();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // hasAdditionalDbappsPrivs

   /**
    * Writes recMaxWidth, recPageSize and xsltFile; numRecs is an out parameter, so nothing is
    * written for it. The reply holds the wide-string result first and then numRecs as a long, and
    * the reads must follow that order.
    */
   public String generateReport(int recMaxWidth, int recPageSize, String xsltFile, IntHolder numRecs)
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("generateReport", true);
         $out.write_long(recMaxWidth);
         $out.write_long(recPageSize);
         $out.write_wstring(xsltFile);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         // numRecs must not be null, because this field write happens only after the server has
         // already replied. If an exception is thrown before this line, the holder keeps the value
         // the caller put in.
         numRecs.value = $in.read_long();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         // The retry passes the same holder, so the caller sees the value from the attempt that
         // succeeds.
         return generateReport(recMaxWidth, recPageSize, xsltFile, numRecs);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // generateReport

   /**
    * Sends two object references, written with VboServerHelper and then VdbCORBASessionHelper, and
    * expects an empty reply. No user exceptions are declared.
    */
   public void setSession(VboServer vBOSession, VdbCORBASession dbSession)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("setSession", true);
         oracle.sysman.vbo.VboServerHelper.write($out, vBOSession);
         VdbCORBASessionHelper.write($out, dbSession);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         setSession(vBOSession, dbSession);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // setSession

   /**
    * Reads an object reference back with VdbCORBASessionHelper. SessionNotFoundException is the
    * one user exception rebuilt.
    */
   public VdbCORBASession getCORBASession()
           throws oracle.sysman.vbo.SessionNotFoundException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getCORBASession", true);
         $in = this._invoke($out);
         VdbCORBASession $result = VdbCORBASessionHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getCORBASession();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getCORBASession

   /**
    * Sends iMode as a 32-bit long and maps VboInitFailureException. initialize further down takes
    * the same argument but maps the emSDK InitFailureException, so the two are separate remote
    * operations.
    */
   public void init(int iMode)
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("init", true);
         $out.write_long(iMode);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         init(iMode);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // init

   /**
    * No arguments and an empty reply; VboInitFailureException is rebuilt, and any other id becomes
    * MARSHAL.
    */
   public void reinit()
           throws oracle.sysman.vbo.VboInitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("reinit", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         reinit();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // reinit

   /**
    * Sends async as a boolean and can rebuild three user exceptions, checked in the order
    * validate, data-source update, insufficient init. Each id is distinct, so only one can match.
    */
   public void updateDataSource(boolean async)
           throws oracle.sysman.vbo.VboValidateException,
               oracle.sysman.vbo.VboDataSourceUpdateException,
               oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("updateDataSource", true);
         $out.write_boolean(async);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboValidateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboValidateExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         updateDataSource(async);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // updateDataSource

   /**
    * No arguments; maps VboDataSourceUpdateException only, unlike remove, which maps the emSDK
    * exception of a similar name.
    */
   public void removeFromDataSource()
           throws oracle.sysman.vbo.VboDataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("removeFromDataSource", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         removeFromDataSource();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // removeFromDataSource

   /**
    * Marshals obj as a VboObject reference and returns the server's boolean answer. The comparison
    * happens remotely, not on the local Java objects.
    */
   public boolean sameBaseObject(oracle.sysman.vbo.VboObject obj)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("sameBaseObject", true);
         oracle.sysman.vbo.VboObjectHelper.write($out, obj);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return sameBaseObject(obj);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // sameBaseObject

   /**
    * Sends one boolean flag and expects an empty reply. No user exceptions are declared, so any
    * that arrive become MARSHAL.
    */
   public void useSimpleDiff(boolean bUseSimpleDiff)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("useSimpleDiff", true);
         $out.write_boolean(bUseSimpleDiff);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         useSimpleDiff(bUseSimpleDiff);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // useSimpleDiff

   /**
    * Decodes the reply with byteArrayHelper from VboObjectPackage (lower-case b), a different
    * class from the ByteArrayHelper used in writeToFile.
    */
   public byte[] getObjectMods()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getObjectMods", true);
         $in = this._invoke($out);
         byte $result[] = byteArrayHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getObjectMods();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getObjectMods

   /**
    * Sends mods and returns the bytes in the reply, both through the same byteArrayHelper. The
    * result comes from the reply stream, not from mods, and VboInsufficientInitException is the
    * only exception rebuilt.
    */
   public byte[] applyDiffs(byte[] mods)
           throws oracle.sysman.vbo.VboInsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("applyDiffs", true);
         byteArrayHelper.write($out, mods);
         $in = this._invoke($out);
         byte $result[] = byteArrayHelper.read($in);
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return applyDiffs(mods);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // applyDiffs

   /**
    * Same argument as init, iMode as a 32-bit long, but it maps the emSDK InitFailureException,
    * whose repository id lives under adminObj/server.
    */
   public void initialize(int iMode)
           throws oracle.sysman.emSDK.adminObj.server.InitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("initialize", true);
         $out.write_long(iMode);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         initialize(iMode);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // initialize

   /**
    * Mirrors reinit with no arguments, but maps the emSDK InitFailureException in place of the vbo
    * one.
    */
   public void reinitialize()
           throws oracle.sysman.emSDK.adminObj.server.InitFailureException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("reinitialize", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0").equals($id)))
         {
            throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         reinitialize();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // reinitialize

   /**
    * No arguments, no reply body and no declared exceptions, so any user exception id becomes
    * MARSHAL.
    */
   public void revert()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("revert", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         revert();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // revert

   /**
    * Like updateDataSource, it sends async as a boolean, but it rebuilds the emSDK
    * ValidateException, DataSourceUpdateException and InsufficientInitException. The vbo
    * exceptions with similar names are other types, so they would arrive here as MARSHAL.
    */
   public void commit(boolean async)
           throws oracle.sysman.emSDK.adminObj.server.ValidateException,
               oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException,
               oracle.sysman.emSDK.adminObj.server.InsufficientInitException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("commit", true);
         $out.write_boolean(async);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0").equals($id)))
         {
            throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read($in);
         }
         if ((("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0").equals($id)))
         {
            throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         commit(async);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // commit

   /**
    * Maps the emSDK DataSourceUpdateException, while removeFromDataSource maps the vbo one; the
    * repository ids differ, so neither call decodes the other's exception.
    */
   public void remove()
           throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("remove", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         if ((("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0").equals($id)))
         {
            throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read($in);
         }
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         remove();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // remove

   /**
    * Returns one wide string from the reply; no user exceptions are declared.
    */
   public String getRemoveWarning()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getRemoveWarning", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getRemoveWarning();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getRemoveWarning

   /**
    * Boolean query with no arguments, decoded with read_boolean.
    */
   public boolean isCreating()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("isCreating", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return isCreating();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // isCreating

   /**
    * Same wire shape as isCreating under its own operation name: no arguments and one boolean
    * back.
    */
   public boolean isModified()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("isModified", true);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return isModified();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // isModified

   /**
    * Forwards newName as a wide string with an empty reply; the stub keeps no local copy of the
    * name.
    */
   public void setName(String newName)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("setName", true);
         $out.write_wstring(newName);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         setName(newName);
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // setName

   /**
    * Fetches the name from the server on each call, since the stub caches nothing; the reply is
    * one wide string.
    */
   public String getName()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("getName", true);
         $in = this._invoke($out);
         String $result = $in.read_wstring();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return getName();
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // getName

   /**
    * Writes obj as a ServerObject reference through ServerObjectHelper, the emSDK counterpart to
    * sameBaseObject's VboObject argument, and returns the server's boolean.
    */
   public boolean sameDataSourceObject(ServerObject obj)
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("sameDataSourceObject", true);
         ServerObjectHelper.write($out, obj);
         $in = this._invoke($out);
         boolean $result = $in.read_boolean();
         return $result;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         return sameDataSourceObject(obj);
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // sameDataSourceObject

   /**
    * No arguments, no reply body and no declared exceptions.
    */
   public void cleanUp()
   {

      InputStream $in = null;
      try
      {
         OutputStream $out = this._request("cleanUp", true);
         $in = this._invoke($out);
         return;
         // end of try
      }
      catch (org.omg.CORBA.portable.ApplicationException $ex)
      {
         $in = $ex.getInputStream();
         String $id = $ex.getId();
         throw new org.omg.CORBA.MARSHAL($id);
         // end of catch
      }
      catch (org.omg.CORBA.portable.RemarshalException $rm)
      {
         cleanUp();
         return;
         // end of catch
      }
      finally
      {
         this._releaseReply($in);
      }
   } // cleanUp

   // Type-specific CORBA::Object operations
   private static String[] __ids = {
      "IDL:oracle/sysman/vbo/vboi/VboiInitParamStoConfig:1.0", 
      "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0", 
      "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
      "IDL:oracle/sysman/vbo/VboObject:1.0", 
      "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

   /**
    * Returns the five repository ids this reference claims, starting with VboiInitParamStoConfig
    * and going through its base interfaces to ServerObject. The clone gives the caller a new
    * array, so editing the result cannot alter the shared static list.
    */
   public String[] _ids()
   { 
      return (String[])__ids.clone();
   }

   /**
    * Java serialization hook. It reads back the string writeObject wrote, turns it into a live
    * reference through the ORB and takes that reference's delegate, so this stub reaches the same
    * remote target. The cast assumes string_to_object returns an ObjectImpl and throws
    * ClassCastException otherwise.
    */
   private void readObject(java.io.ObjectInputStream s)
           throws java.io.IOException
   {
      // Must read exactly the one UTF string writeObject wrote, at the same place in the stream.
      String str = s.readUTF();
      // The process's ORB resolves the reference.
      org.omg.CORBA.ORB orb = InitORBHelper.initORB();
      org.omg.CORBA.Object obj = orb.string_to_object(str);
      // Only the delegate is taken from the temporary object; the object itself is not kept.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
      // Every method's _request and _invoke go through the delegate set here, so a deserialized
      // stub can make remote calls only after this line.
      _set_delegate(delegate);
   }

   /**
    * Writes the stub as the ORB's stringified reference and nothing else, so the delegate never
    * enters the stream; readObject reverses the step.
    */
   private void writeObject(java.io.ObjectOutputStream s)
           throws java.io.IOException
   {
      org.omg.CORBA.ORB orb = InitORBHelper.initORB();
      // object_to_string works through this stub's delegate, so the stub must already be connected
      // when it is serialized.
      String str = orb.object_to_string(this);
      s.writeUTF(str);
   }
} // class _VboiInitParamStoConfigStub
