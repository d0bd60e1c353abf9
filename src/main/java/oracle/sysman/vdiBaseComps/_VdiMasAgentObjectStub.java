/*
 * Client-side CORBA proxy that turns each VdiMasAgentObject call into a two-way remote request: it
 * opens a request named after the operation, writes the arguments in parameter order, invokes it
 * and unmarshals the reply. Declared user exceptions come back as an ApplicationException whose
 * repository id is compared with the ids that operation may raise; a match is rebuilt by its
 * helper and thrown, and anything else becomes a MARSHAL carrying the id. A RemarshalException
 * makes the method call itself again with the same arguments, and every path hands the reply
 * stream back to the ORB in a finally block. The only shared state is the delegate inherited from
 * ObjectImpl, which Java serialization rebuilds from a stringified object reference.
 */
package oracle.sysman.vdiBaseComps;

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
 * Keeps no fields of its own apart from the static id list, so every getter is a fresh round trip
 * and no value read earlier is cached or reused; two calls to the same getter can return different
 * results if the server changed in between.
 */
public class _VdiMasAgentObjectStub extends ObjectImpl implements VdiMasAgentObject
  {
    /**
     * Fetches the 32-bit id from the server. The steps below are the same pattern that every other
     * method in this class repeats with its own operation name, arguments, result type and
     * exception ids.
     */
    public int getID()
      {
        // Starts as null so the finally block can tell whether a reply stream was ever obtained;
        // it stays null when _invoke throws a system exception before any reply exists.
        InputStream _is = null;
        try
          {
            // _request opens an outgoing request for the named operation; true asks for a
            // response, so the call is two-way and waits for the server. The name string must
            // match the operation name the server dispatches on exactly.
            OutputStream _os = _request("getID", true);
            // _invoke sends the request and blocks for the reply. A normal reply yields the stream
            // holding the result, a user exception arrives as ApplicationException, and a request
            // from the ORB to send the call again arrives as RemarshalException.
            _is = _invoke(_os);
            // An IDL long is 32 bits, so it maps straight onto a Java int; results must be read in
            // the order the server wrote them, here a single value.
            return _is.read_long();
          }
        catch (ApplicationException _ax)
          {
            // Takes over the exception's reply stream so the finally block releases it as well,
            // and so a matching helper could read the exception body from it.
            _is = _ax.getInputStream();
            // Repository id of the user exception the server raised, in the form
            // "IDL:path/Name:version".
            String _id = _ax.getId();
            // getID declares no user exceptions, so any application exception is unexpected and
            // surfaces as the unchecked MARSHAL, with the id as its message so the caller can
            // still see what the server sent.
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            // Retry path: recursion builds a completely new request and reply, and its result is
            // returned unchanged. Each retry is another nested call with its own finally block.
            return getID();
          }
        finally
          {
            // Runs on every exit, normal return, thrown exception or retry, so the stream in _is
            // is handed back to the ORB exactly once per attempt.
            _releaseReply(_is);
          }
      }

    /**
     * Reads a VdiMasAgentObjectState from the reply with its helper, which reads the fields in
     * stream order, so its layout has to match what the server writes. No user exceptions are
     * declared.
     */
    public VdiMasAgentObjectState getState()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getState", true);
            _is = _invoke(_os);
            return VdiMasAgentObjectStateHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getState();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends the state as the only argument and waits for an empty reply; VxxSecurityException is
     * the one failure rebuilt as a checked exception here.
     */
    public void setState(VdiMasAgentObjectState _st)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setState", true);
            // Arguments must be written after _request and before _invoke; anything written after
            // the request has been sent would not reach the server.
            VdiMasAgentObjectStateHelper.write(_os, _st);
            _is = _invoke(_os);
            // Even a void operation waits for the reply, so reaching this return means the server
            // finished without raising anything.
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            // Exact string comparison, version suffix included; an id that differs in any
            // character, such as another version, falls through to MARSHAL.
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                // The helper unmarshals the exception's fields from the reply stream; this has to
                // happen before the finally block releases that stream.
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            // A void method just repeats the call with the same state value; nothing is returned
            // from the retry.
            setState(_st);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Marshals the name as an IDL wide string, so characters outside Latin-1 survive the trip;
     * nothing is returned and VxxSecurityException is the only mapped failure.
     */
    public void setDisplayName(String _dName)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setDisplayName", true);
            _os.write_wstring(_dName);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setDisplayName(_dName);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads back one wide string; pairs with setDisplayName, but because the stub keeps no copy,
     * each call asks the server again.
     */
    public String getDisplayName()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getDisplayName", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getDisplayName();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Same shape as setDisplayName: one wide string out, an empty reply back, and
     * VxxSecurityException as the only declared failure.
     */
    public void setTargetType(String _tgtType)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setTargetType", true);
            _os.write_wstring(_tgtType);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setTargetType(_tgtType);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns whatever wide string the server sends; no user exceptions are declared, so any
     * application exception becomes MARSHAL.
     */
    public String getTargetType()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getTargetType", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getTargetType();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Passes the schedule text through unchanged as a wide string; the stub does not parse it or
     * check its format before sending.
     */
    public void setSchedule(String _sched)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setSchedule", true);
            _os.write_wstring(_sched);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setSchedule(_sched);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the schedule back as a wide string, exactly as the server returns it, with no parsing
     * on this side.
     */
    public String getSchedule()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getSchedule", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getSchedule();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * The level goes out as a 32-bit IDL long, so every Java int value, negatives included, is
     * sent as is; the stub does no range check.
     */
    public void setNotificationFilter(int _notifFilterLevel)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setNotificationFilter", true);
            _os.write_long(_notifFilterLevel);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setNotificationFilter(_notifFilterLevel);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the filter level back as a 32-bit int in the same encoding setNotificationFilter
     * writes.
     */
    public int getNotificationFilter()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getNotificationFilter", true);
            _is = _invoke(_os);
            return _is.read_long();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getNotificationFilter();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Writes two name/value sequences in parameter order, _lc_properties first, then _properties.
     * The server reads them by position, so swapping the arguments swaps their meaning on the far
     * side.
     */
    public void addProperties(VxxNameValuePair[] _lc_properties, VxxNameValuePair[] _properties)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("addProperties", true);
            // Sequences are written with a length prefix followed by the elements, so an empty
            // array still sends a length of zero.
            VxxNameValuePairSeqHelper.write(_os, _lc_properties);
            VxxNameValuePairSeqHelper.write(_os, _properties);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            addProperties(_lc_properties, _properties);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Counterpart of addProperties carrying only names: two string sequences, _lc_propertyNames
     * written before _propertyNames, with the same positional rule.
     */
    public void removeProperties(String[] _lc_propertyNames, String[] _propertyNames)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("removeProperties", true);
            VxxStringSeqHelper.write(_os, _lc_propertyNames);
            VxxStringSeqHelper.write(_os, _propertyNames);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            removeProperties(_lc_propertyNames, _propertyNames);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads a sequence of VdnTargetItem through its helper; unlike getTargetListWithProperties,
     * this operation may be refused with VxxSecurityException.
     */
    public VdnTargetItem[] getAllTargetsWithProperties()
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getAllTargetsWithProperties", true);
            _is = _invoke(_os);
            return VdnTargetItemSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getAllTargetsWithProperties();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Uses the same wire type and exception handling as getAllTargetsWithProperties; on this side
     * only the operation name differs, so what each item holds is decided by the server.
     */
    public VdnTargetItem[] getAllTargetsWithAgentVersion()
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getAllTargetsWithAgentVersion", true);
            _is = _invoke(_os);
            return VdnTargetItemSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getAllTargetsWithAgentVersion();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the same item sequence as the two calls above but declares no user exception, so any
     * application exception here surfaces as MARSHAL.
     */
    public VdnTargetItem[] getTargetListWithProperties()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getTargetListWithProperties", true);
            _is = _invoke(_os);
            return VdnTargetItemSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getTargetListWithProperties();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends a whole item sequence in one request; the array is marshalled in full before _invoke,
     * so later changes to it by the caller are not seen by the server.
     */
    public void setTargetListWithProperties(VdnTargetItem[] _targetItems)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setTargetListWithProperties", true);
            VdnTargetItemSeqHelper.write(_os, _targetItems);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setTargetListWithProperties(_targetItems);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns a name/value sequence read by VxxNameValuePairSeqHelper; no arguments are sent and
     * no user exceptions are mapped.
     */
    public VxxNameValuePair[] getNodeProperties()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getNodeProperties", true);
            _is = _invoke(_os);
            return VxxNameValuePairSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getNodeProperties();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Same wire form as getNodeProperties under a different operation name; the two results are
     * kept apart only by which operation the server runs.
     */
    public VxxNameValuePair[] getTargetProperties()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getTargetProperties", true);
            _is = _invoke(_os);
            return VxxNameValuePairSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getTargetProperties();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads a single IDL boolean from the reply and returns it as a Java boolean.
     */
    public boolean getIsLib()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getIsLib", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getIsLib();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends one boolean; pairs with getIsLib and maps only VxxSecurityException.
     */
    public void setIsLib(boolean _isLib)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setIsLib", true);
            _os.write_boolean(_isLib);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setIsLib(_isLib);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean getter with no arguments and no declared user exceptions.
     */
    public boolean getSaveToLib()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getSaveToLib", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getSaveToLib();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends one boolean flag; a refused call arrives as VxxSecurityException, and any other
     * application exception as MARSHAL.
     */
    public void setSaveToLib(boolean _saveToLib)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setSaveToLib", true);
            _os.write_boolean(_saveToLib);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setSaveToLib(_saveToLib);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean getter read from the reply; each call is a separate round trip.
     */
    public boolean getToSubmit()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getToSubmit", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getToSubmit();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends one boolean flag and waits for an empty reply; only VxxSecurityException is rebuilt.
     */
    public void setToSubmit(boolean _toSubmit)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setToSubmit", true);
            _os.write_boolean(_toSubmit);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setToSubmit(_toSubmit);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns a 32-bit int exactly as the server encodes it; the stub gives the number no meaning
     * of its own.
     */
    public int getObjEditableState()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getObjEditableState", true);
            _is = _invoke(_os);
            return _is.read_long();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getObjEditableState();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns the submit time as a wide string; the stub does no date parsing, so callers receive
     * whatever text format the server uses.
     */
    public String getSubmitTime()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getSubmitTime", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getSubmitTime();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads one wide string; no arguments and no user exceptions.
     */
    public String getLastModifiedBy()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getLastModifiedBy", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getLastModifiedBy();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns the modification time as raw wide-string text, in the same way as getSubmitTime.
     */
    public String getLastModificationTime()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getLastModificationTime", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getLastModificationTime();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Marshals VdnTarget elements through VdnTargetSeqHelper, a different wire type from the
     * VdnTargetItem lists used by setTargetListWithProperties.
     */
    public void setTargetList(VdnTarget[] _tgtList)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setTargetList", true);
            VdnTargetSeqHelper.write(_os, _tgtList);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setTargetList(_tgtList);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads a VdnTarget sequence; it declares no user exceptions, unlike getAllTargets, which can
     * raise VdnException.
     */
    public VdnTarget[] getTargetList()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getTargetList", true);
            _is = _invoke(_os);
            return VdnTargetSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getTargetList();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * The only operation here whose failure is VdnException; other ids, including a security
     * exception, become MARSHAL.
     */
    public VdnTarget[] getAllTargets()
      throws VdnException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getAllTargets", true);
            _is = _invoke(_os);
            return VdnTargetSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vdn/VdnException:1.0"))
              {
                throw VdnExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getAllTargets();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Maps VxxCryptoException rather than a security exception; that is the only user exception
     * this read can raise as a checked type.
     */
    public VniTaskInfo[] getTasks()
      throws VxxCryptoException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getTasks", true);
            _is = _invoke(_os);
            return VniTaskInfoListHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
              {
                throw VxxCryptoExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getTasks();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Two possible user exceptions are checked in turn; since each id is a distinct string, the
     * order of the checks does not change which one is thrown.
     */
    public void setTasks(VniTaskInfo[] _tL)
      throws VxxSecurityException, VxxCryptoException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setTasks", true);
            VniTaskInfoListHelper.write(_os, _tL);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/vxx/VxxCryptoException:1.0"))
              {
                throw VxxCryptoExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setTasks(_tL);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads a VdiTaskTree through its helper; no user exceptions are declared, so every
     * application exception becomes MARSHAL.
     */
    public VdiTaskTree getTaskTree()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getTaskTree", true);
            _is = _invoke(_os);
            return VdiTaskTreeHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getTaskTree();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Besides VxxSecurityException, the server may reject the tree with VxxValidationException,
     * which is rebuilt from the same reply stream.
     */
    public void setTaskTree(VdiTaskTree _tree)
      throws VxxSecurityException, VxxValidationException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setTaskTree", true);
            VdiTaskTreeHelper.write(_os, _tree);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/vxx/VxxValidationException:1.0"))
              {
                throw VxxValidationExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setTaskTree(_tree);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends the status as a 32-bit long; the stub attaches no meaning to the value.
     */
    public void setOpStatusIncomplete(int _status)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setOpStatusIncomplete", true);
            _os.write_long(_status);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setOpStatusIncomplete(_status);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads back the 32-bit status value written by setOpStatusIncomplete.
     */
    public int getOpStatusIncomplete()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getOpStatusIncomplete", true);
            _is = _invoke(_os);
            return _is.read_long();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getOpStatusIncomplete();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * A String[][] travels as a sequence of string sequences, each row with its own length, so
     * rows of different lengths are carried as they are.
     */
    public void setApplicationSharingList(String[][] _appSharingList)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setApplicationSharingList", true);
            VxxApplicationNameSeqHelper.write(_os, _appSharingList);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setApplicationSharingList(_appSharingList);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the nested sequence back into a String[][]; row lengths come from the wire, not from
     * any fixed width.
     */
    public String[][] getApplicationSharingList()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getApplicationSharingList", true);
            _is = _invoke(_os);
            return VxxApplicationNameSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getApplicationSharingList();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns all notification preferences as one sequence; no user exceptions are declared.
     */
    public VdiNotificationPref[] getNotificationPrefs()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getNotificationPrefs", true);
            _is = _invoke(_os);
            return VdiNotificationPrefSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getNotificationPrefs();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Looks up a single principal's preference; an unknown principal comes back as
     * VduNoSuchPrincipalException, and no security exception is declared for this read.
     */
    public VdiNotificationPref getNotificationPref(String _principal)
      throws VduNoSuchPrincipalException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getNotificationPref", true);
            _os.write_wstring(_principal);
            _is = _invoke(_os);
            return VdiNotificationPrefHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
              {
                throw VduNoSuchPrincipalExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getNotificationPref(_principal);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Can fail for two reasons that are told apart by id: VxxSecurityException or
     * VduNoSuchPrincipalException. Any other id becomes MARSHAL.
     */
    public void setNotificationPrefs(VdiNotificationPref[] _prefs)
      throws VxxSecurityException, VduNoSuchPrincipalException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setNotificationPrefs", true);
            VdiNotificationPrefSeqHelper.write(_os, _prefs);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/vdu/VduNoSuchPrincipalException:1.0"))
              {
                throw VduNoSuchPrincipalExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setNotificationPrefs(_prefs);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends the description as a wide string; only VxxSecurityException is mapped back to a
     * checked exception.
     */
    public void setDescription(String _desc)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setDescription", true);
            _os.write_wstring(_desc);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setDescription(_desc);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the description back as a wide string, with no user exceptions declared.
     */
    public String getDescription()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getDescription", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getDescription();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Unlike most setters here, it declares no user exception, so a refusal by the server can only
     * reach the caller as MARSHAL.
     */
    public void setOwner(String _newOwner)
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setOwner", true);
            _os.write_wstring(_newOwner);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            setOwner(_newOwner);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean query with no arguments; the stub does not call it before setOwner, so callers who
     * need the check must make it themselves.
     */
    public boolean canChangeOwner()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("canChangeOwner", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return canChangeOwner();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns the object type as a wide string, exactly as sent by the server.
     */
    public String getObjType()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getObjType", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getObjType();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the full permission sequence; the read itself may be refused with
     * VxxSecurityException.
     */
    public VdiPermission[] getPermissions()
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getPermissions", true);
            _is = _invoke(_os);
            return VdiPermissionSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getPermissions();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads a VdiUserPrivilege sequence, and may be refused with VxxSecurityException like
     * getPermissions.
     */
    public VdiUserPrivilege[] getAllUserPrivileges()
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getAllUserPrivileges", true);
            _is = _invoke(_os);
            return VdiUserPrivilegeSeqHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getAllUserPrivileges();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Single-principal form of getPermissions: sends the principal as a wide string and reads one
     * VdiPermission. It declares VxxSecurityException, not VduNoSuchPrincipalException.
     */
    public VdiPermission getPermission(String _principal)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getPermission", true);
            _os.write_wstring(_principal);
            _is = _invoke(_os);
            return VdiPermissionHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return getPermission(_principal);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends one permission value; setPermissions replaces that with a whole sequence in one
     * request.
     */
    public void setPermission(VdiPermission _perm)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setPermission", true);
            VdiPermissionHelper.write(_os, _perm);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setPermission(_perm);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Marshals the whole permission array in a single request, so it reaches the server as one
     * call rather than one per element.
     */
    public void setPermissions(VdiPermission[] _perms)
      throws VxxSecurityException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setPermissions", true);
            VdiPermissionSeqHelper.write(_os, _perms);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vxx/VxxSecurityException:1.0"))
              {
                throw VxxSecurityExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            setPermissions(_perms);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean query answered by the server; the stub does not track owner changes itself.
     */
    public boolean ownerChanged()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("ownerChanged", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return ownerChanged();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns a wide string from the server; the stub keeps no owner values, so this and getOwner
     * are separate round trips.
     */
    public String getOriginalOwner()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getOriginalOwner", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getOriginalOwner();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean query answered by the server, with no arguments and no user exceptions.
     */
    public boolean permissionsChanged()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("permissionsChanged", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return permissionsChanged();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the current owner as a wide string; no user exceptions are declared.
     */
    public String getOwner()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getOwner", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getOwner();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends the mode as a 32-bit long; failure is reported with VboInitFailureException, which is
     * a different exception family from the InitFailureException used by initialize.
     */
    public void init(int _mode)
      throws VboInitFailureException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("init", true);
            _os.write_long(_mode);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
              {
                throw VboInitFailureExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            init(_mode);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * No arguments; reports failure with the same VboInitFailureException as init.
     */
    public void reinit()
      throws VboInitFailureException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("reinit", true);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
              {
                throw VboInitFailureExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            reinit();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * One boolean argument and three possible user exceptions, each matched by its full id; any id
     * outside these three becomes MARSHAL.
     */
    public void updateDataSource(boolean _write)
      throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("updateDataSource", true);
            _os.write_boolean(_write);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
              {
                throw VboValidateExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
              {
                throw VboDataSourceUpdateExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
              {
                throw VboInsufficientInitExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            updateDataSource(_write);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * No arguments; VboDataSourceUpdateException is the only failure rebuilt as a checked
     * exception.
     */
    public void removeFromDataSource()
      throws VboDataSourceUpdateException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("removeFromDataSource", true);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
              {
                throw VboDataSourceUpdateExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            removeFromDataSource();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * VboObjectHelper writes an object reference, so the server receives a reference to the other
     * object rather than a copy of its state.
     */
    public boolean sameBaseObject(VboObject _otherObj)
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("sameBaseObject", true);
            VboObjectHelper.write(_os, _otherObj);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return sameBaseObject(_otherObj);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends one boolean switch and declares no user exceptions.
     */
    public void useSimpleDiff(boolean _useSimple)
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("useSimpleDiff", true);
            _os.write_boolean(_useSimple);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            useSimpleDiff(_useSimple);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns an octet sequence read by byteArrayHelper; the bytes are opaque to this stub and are
     * passed back untouched.
     */
    public byte[] getObjectMods()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getObjectMods", true);
            _is = _invoke(_os);
            return byteArrayHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getObjectMods();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends a byte sequence and reads another byte sequence from the same reply;
     * VboInsufficientInitException is the only user exception mapped.
     */
    public byte[] applyDiffs(byte[] _diffs)
      throws VboInsufficientInitException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("applyDiffs", true);
            byteArrayHelper.write(_os, _diffs);
            _is = _invoke(_os);
            return byteArrayHelper.read(_is);
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
              {
                throw VboInsufficientInitExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            return applyDiffs(_diffs);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Same wire shape as init (one 32-bit mode) but a separate operation, and it maps
     * InitFailureException from the server package rather than the VboInitFailureException used by
     * init.
     */
    public void initialize(int _mode)
      throws InitFailureException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("initialize", true);
            _os.write_long(_mode);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
              {
                throw InitFailureExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            initialize(_mode);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Counterpart of reinit that reports failure with InitFailureException rather than
     * VboInitFailureException.
     */
    public void reinitialize()
      throws InitFailureException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("reinitialize", true);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
              {
                throw InitFailureExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            reinitialize();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * No arguments, no result and no declared user exceptions; only system exceptions or MARSHAL
     * can signal a failure.
     */
    public void revert()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("revert", true);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            revert();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends one boolean and maps three server-package exceptions, parallel to the three that
     * updateDataSource maps from its own package.
     */
    public void commit(boolean _create)
      throws ValidateException, DataSourceUpdateException, InsufficientInitException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("commit", true);
            _os.write_boolean(_create);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
              {
                throw ValidateExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
              {
                throw DataSourceUpdateExceptionHelper.read(_is);
              }
            else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
              {
                throw InsufficientInitExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            commit(_create);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * DataSourceUpdateException is the only declared failure; other application exceptions become
     * MARSHAL.
     */
    public void remove()
      throws DataSourceUpdateException
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("remove", true);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
              {
                throw DataSourceUpdateExceptionHelper.read(_is);
              }
            else
              {
                throw new MARSHAL(_id);
              }
          }
        catch (RemarshalException _rx)
          {
            remove();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Returns a wide string from the server; nothing in the stub ties it to a later call to
     * remove.
     */
    public String getRemoveWarning()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getRemoveWarning", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getRemoveWarning();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean state query answered by the server with no arguments.
     */
    public boolean isCreating()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("isCreating", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return isCreating();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Boolean state query; the answer reflects the server's view at the moment of the call.
     */
    public boolean isModified()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("isModified", true);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return isModified();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Sends the new name as a wide string and, unlike setDisplayName, declares no user exception.
     */
    public void setName(String _name2)
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("setName", true);
            _os.write_wstring(_name2);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            setName(_name2);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Reads the name back as a wide string; pairs with setName.
     */
    public String getName()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("getName", true);
            _is = _invoke(_os);
            return _is.read_wstring();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return getName();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Writes the other object as a reference through ServerObjectHelper, so the comparison is done
     * by the server on references, not by this stub.
     */
    public boolean sameDataSourceObject(ServerObject otherObj)
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("sameDataSourceObject", true);
            ServerObjectHelper.write(_os, otherObj);
            _is = _invoke(_os);
            return _is.read_boolean();
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            return sameDataSourceObject(otherObj);
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * No arguments and no result; any application exception arrives as MARSHAL.
     */
    public void cleanUp()
      {
        InputStream _is = null;
        try
          {
            OutputStream _os = _request("cleanUp", true);
            _is = _invoke(_os);
            return;
          }
        catch (ApplicationException _ax)
          {
            _is = _ax.getInputStream();
            String _id = _ax.getId();
            throw new MARSHAL(_id);
          }
        catch (RemarshalException _rx)
          {
            cleanUp();
          }
        finally
          {
            _releaseReply(_is);
          }
      }

    /**
     * Repository ids this stub answers for, listed from the most derived interface to the base
     * one; all five are reported as supported.
     */
    private static String[] __ids = new String[]{"IDL:oracle/sysman/vdiBaseComps/VdiMasAgentObject:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiMasObjectWithACL:1.0", "IDL:oracle/sysman/vdiBaseComps/VdiMasObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Used by the portable ObjectImpl machinery to list the interfaces the reference supports.
     */
    public String[] _ids()
      {
        // Returns a clone so callers who change the returned array cannot change the static list
        // shared by all stubs.
        return (String[]) __ids.clone();
      }

    /**
     * Java deserialization hook. The stub's only state is its delegate, so it reads the
     * stringified reference back and attaches the delegate of the newly resolved reference.
     */
    private void readObject(ObjectInputStream s)
      throws IOException
      {
        // Must read exactly the single UTF string that writeObject writes, and in the same form.
        String str = s.readUTF();
        // The reference is resolved by the process's ORB, not by the ORB that created the
        // original stub.
        ORB orb = InitORBHelper.initORB();
        // Turns the stringified reference back into a live object reference within this process.
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        // Only the delegate is taken from the resolved reference; the cast assumes the resolved
        // object is a portable ObjectImpl, as the ORB's own stubs are.
        org.omg.CORBA.portable.Delegate delegate = ((ObjectImpl) obj)._get_delegate();
        // After this line the deserialized stub sends its calls through the same delegate as the
        // freshly resolved reference.
        _set_delegate(delegate);
      }

    /**
     * Java serialization hook that writes the stub as a stringified reference, since the delegate
     * itself is not written out.
     */
    private void writeObject(ObjectOutputStream s)
      throws IOException
      {
        // Gets the ORB through the same helper that readObject uses, so the string is produced and
        // later parsed by that helper's ORB.
        ORB orb = InitORBHelper.initORB();
        // Requires this stub to be connected already; ObjectImpl throws BAD_OPERATION if no
        // delegate has been set.
        String str = orb.object_to_string(this);
        // writeUTF limits the encoded string to 65535 bytes and throws UTFDataFormatException
        // beyond that, so readObject must use readUTF to match this form.
        s.writeUTF(str);
      }
  }
