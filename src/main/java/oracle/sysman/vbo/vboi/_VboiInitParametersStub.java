/*
 * Client-side CORBA stub that forwards each VboiInitParameters call to a remote object and turns
 * the reply into a Java value or exception. Every method runs the same cycle: _request opens a
 * stream for the named operation, arguments are written in parameter order, _invoke sends it and
 * returns the reply stream, and a helper or primitive read decodes the result. An
 * ApplicationException id selects the helper that rebuilds a declared exception, a
 * RemarshalException reruns the call, and finally releases the reply. The only state is the
 * ObjectImpl delegate, which the serialization hooks store as a stringified reference.
 */
package oracle.sysman.vbo.vboi;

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
 * Extends ObjectImpl, whose delegate carries every request and reply. ObjectImpl raises
 * BAD_OPERATION when no delegate has been set, so a stub built without one cannot issue any of the
 * calls below until readObject or other setup supplies it.
 */
public class _VboiInitParametersStub extends ObjectImpl implements VboiInitParameters {
    /**
     * Sends an operation with no arguments and decodes the reply as an array of VboiParameter
     * through parameterSeqHelper. VboInsufficientInitException is the only user exception it
     * rebuilds.
     */
    public VboiParameter[] getAllParameters() throws VboInsufficientInitException {
        // Stays null if _request or _invoke throws before a reply exists, and that null is what
        // the finally block then passes to _releaseReply.
        InputStream _in = null;

	try {
	    // The operation name must match the server's operation name exactly. The second argument
	    // true marks the call as two-way, so _invoke waits for and returns a reply stream.
	    OutputStream _out = _request("getAllParameters", true);
	    // Blocks until the server answers. A normal reply yields the stream, a declared user
	    // exception arrives as ApplicationException, and a request that must be sent again arrives
	    // as RemarshalException.
	    _in = _invoke(_out);
	    return parameterSeqHelper.read(_in);
	} catch (ApplicationException _ex) {
	    // Pointing _in at the exception's stream makes the finally block release that reply
	    // instead of the null left by the failed _invoke.
	    _in = _ex.getInputStream();
	    // The repository id is the only clue to which declared exception the server raised; the
	    // exception's fields follow it in _in and are read by the matching helper.
	    String _id = _ex.getId();
            // The match is on the exact string. An id with another version suffix or from another
            // module falls through to MARSHAL, which carries the unmatched id as its message.
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // The request is rebuilt from scratch by calling the method again, because the old
            // output stream cannot be reused; each retry is a new nested call with the same
            // arguments.
            return getAllParameters();
        } finally {
	    // Runs after success, after every thrown exception and after a retry returns. For a retry,
	    // the nested call has already released its own reply, and this outer call releases
	    // whatever _in holds here.
	    _releaseReply(_in);
	}
    } // getAllParameters

    /**
     * Writes the parameter struct first and the wide string second. The server reads them in that
     * same order, so swapping the two writes would misalign the decoding. The result is a new
     * VboiParameter decoded from the reply, not the object passed in.
     */
    public VboiParameter updateParameterExt(VboiParameter param, String initParam) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("updateParameterExt", true);
	    // VboiParameterHelper writes the struct's fields in its own fixed order; the string that
	    // follows begins only after the last of them.
	    VboiParameterHelper.write(_out, param);
	    _out.write_wstring(initParam);
	    _in = _invoke(_out);
	    return VboiParameterHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // Two user exceptions are declared for this operation, so two ids are tested before
            // the MARSHAL fallback.
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // The retry re-marshals the same param and initParam in the same order.
            return updateParameterExt(param, initParam);
        } finally {
	    _releaseReply(_in);
	}
    } // updateParameterExt

    /**
     * Same request shape as updateParameterExt without the extra string and with no result; the
     * reply is awaited only to learn whether the server finished or raised one of the two mapped
     * exceptions.
     */
    public void updateParameter(VboiParameter param) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("updateParameter", true);
	    VboiParameterHelper.write(_out, param);
	    _in = _invoke(_out);
	    // Nothing is read from the reply, but the return still passes through finally, which
	    // releases it.
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // For a void operation the retry needs no return; control leaves the catch and passes
            // through finally.
            updateParameter(param);
        } finally {
	    _releaseReply(_in);
	}
    } // updateParameter

    /**
     * Looks up one value by name on the server. The name travels as a wide string and the answer
     * is read back as one.
     */
    public String getParameter(String name) throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getParameter", true);
	    _out.write_wstring(name);
	    _in = _invoke(_out);
	    // Whatever string the server sends is returned as is; the stub adds no check for a missing
	    // parameter.
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getParameter(name);
        } finally {
	    _releaseReply(_in);
	}
    } // getParameter

    /**
     * Writes name then value. Both are wide strings, so the server can tell them apart only by
     * position; setParameter("a", "b") sends "a" first.
     */
    public void setParameter(String name, String value) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("setParameter", true);
	    _out.write_wstring(name);
	    _out.write_wstring(value);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // The two mapped ids match those of updateParameter, so callers can handle failures of
            // either setter in the same way.
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            setParameter(name, value);
        } finally {
	    _releaseReply(_in);
	}
    } // setParameter

    /**
     * Declares no user exceptions, so any ApplicationException, whatever its id, is rethrown as
     * MARSHAL.
     */
    public boolean useSPFile() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("useSPFile", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // The id becomes MARSHAL's message, which keeps the unexpected exception type visible
            // to the caller even though its fields are not read.
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // Retried through the same method, so the boolean returned is the one from the attempt
            // that completes.
            return useSPFile();
        } finally {
	    _releaseReply(_in);
	}
    } // useSPFile

    /**
     * Argument-free query whose boolean comes straight from read_boolean; like useSPFile it
     * rebuilds no user exceptions.
     */
    public boolean isRACSupported() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("isRACSupported", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return isRACSupported();
        } finally {
	    _releaseReply(_in);
	}
    } // isRACSupported

    /**
     * Decodes the same parameter array type as getAllParameters under a different operation name,
     * so both lists share one decoding path through parameterSeqHelper.
     */
    public VboiParameter[] getAllSPParameters() throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getAllSPParameters", true);
	    _in = _invoke(_out);
	    return parameterSeqHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // The retry resends an empty request, since the operation has no arguments.
            return getAllSPParameters();
        } finally {
	    _releaseReply(_in);
	}
    } // getAllSPParameters

    /**
     * Sends one VboiParameter under the SP variant of the update operation; exception mapping is
     * identical to updateParameter.
     */
    public void updateSPParameter(VboiParameter param) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("updateSPParameter", true);
	    VboiParameterHelper.write(_out, param);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // The same two ids as the other update operations are checked, in the same order.
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            updateSPParameter(param);
        } finally {
	    _releaseReply(_in);
	}
    } // updateSPParameter

    /**
     * Mirrors setParameter under a different operation name, with name written before value.
     */
    public void setSPParameter(String name, String value) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("setSPParameter", true);
	    _out.write_wstring(name);
	    _out.write_wstring(value);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            setSPParameter(name, value);
        } finally {
	    _releaseReply(_in);
	}
    } // setSPParameter

    /**
     * Writes name, value and scope in that order; scope goes over the wire as an IDL long, a
     * 32-bit value matching Java int, so any int passes unchanged.
     */
    public void setParamWithScope(String name, String value, int scope) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("setParamWithScope", true);
	    _out.write_wstring(name);
	    _out.write_wstring(value);
	    // Written last because the server reads it after both strings.
	    _out.write_long(scope);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // The retry passes all three values again, including scope.
            setParamWithScope(name, value, scope);
        } finally {
	    _releaseReply(_in);
	}
    } // setParamWithScope

    /**
     * Sends one VboiParameter under the XDB variant of the update operation, with the same two
     * exceptions mapped.
     */
    public void updateXDBParameter(VboiParameter parameter) throws VboInsufficientInitException, VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("updateXDBParameter", true);
	    VboiParameterHelper.write(_out, parameter);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            updateXDBParameter(parameter);
        } finally {
	    _releaseReply(_in);
	}
    } // updateXDBParameter

    /**
     * Decodes the same parameter array type as getAllParameters, read through parameterSeqHelper.
     */
    public VboiParameter[] getAllXDBParameters() throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getAllXDBParameters", true);
	    _in = _invoke(_out);
	    return parameterSeqHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getAllXDBParameters();
        } finally {
	    _releaseReply(_in);
	}
    } // getAllXDBParameters

    /**
     * Single-value lookup for the XDB group: one wide string out, one wide string back.
     */
    public String getXDBParameter(String parameterName) throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getXDBParameter", true);
	    _out.write_wstring(parameterName);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getXDBParameter(parameterName);
        } finally {
	    _releaseReply(_in);
	}
    } // getXDBParameter

    /**
     * Unlike the parameter setters, this operation can report a validation failure as
     * VboValidateException. VboInsufficientInitException is not among the ids it maps, so that id
     * would surface as MARSHAL.
     */
    public void onSave(String name, String value) throws VboDataSourceUpdateException, VboValidateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("onSave", true);
	    _out.write_wstring(name);
	    _out.write_wstring(value);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // The data-source id is tested first and the validation id second; since the ids
            // differ, the order does not change which exception is rebuilt.
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            onSave(name, value);
        } finally {
	    _releaseReply(_in);
	}
    } // onSave

    /**
     * Argument-free boolean query with no user exceptions mapped.
     */
    public boolean isRepositorySession() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("isRepositorySession", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return isRepositorySession();
        } finally {
	    _releaseReply(_in);
	}
    } // isRepositorySession

    /**
     * Sends the config name and reads a boolean. VboDataSourceUpdateException is the only
     * exception rebuilt; any other declared failure becomes MARSHAL.
     */
    public boolean configExists(String repositoryConfigName) throws VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("configExists", true);
	    _out.write_wstring(repositoryConfigName);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return configExists(repositoryConfigName);
        } finally {
	    _releaseReply(_in);
	}
    } // configExists

    /**
     * No arguments and no result; a VboValidateException from the server is rebuilt here, and a
     * normal reply means the server reported no validation failure.
     */
    public void callValidate() throws VboValidateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("callValidate", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            callValidate();
        } finally {
	    _releaseReply(_in);
	}
    } // callValidate

    /**
     * Returns a file name produced by the server, read as a wide string; the stub does not check
     * whether it is empty.
     */
    public String createTempFile() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("createTempFile", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // A retry asks the server again, so the name returned may come from a second call on
            // the server side.
            return createTempFile();
        } finally {
	    _releaseReply(_in);
	}
    } // createTempFile

    /**
     * No user exceptions are mapped, so a declared failure reported by the server reaches the
     * caller as MARSHAL.
     */
    public void deleteTempFile(String fileName) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("deleteTempFile", true);
	    _out.write_wstring(fileName);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            deleteTempFile(fileName);
        } finally {
	    _releaseReply(_in);
	}
    } // deleteTempFile

    /**
     * Sends a file name and relays the server's boolean answer; the check is made on the server,
     * not on the caller's machine.
     */
    public boolean fileExists(String fileName) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("fileExists", true);
	    _out.write_wstring(fileName);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return fileExists(fileName);
        } finally {
	    _releaseReply(_in);
	}
    } // fileExists

    /**
     * Marshals three values in fixed order: file name, byte content, then BOOT_ID as a 32-bit
     * long. Only VboDataSourceUpdateException is rebuilt from a failed write.
     */
    public void writeToFile(String fileName, byte[] data, int BOOT_ID) throws VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("writeToFile", true);
	    _out.write_wstring(fileName);
	    // ByteArrayHelper here is the class from VboiInitParametersPackage, distinct from
	    // byteArrayHelper in VboObjectPackage used by getObjectMods and applyDiffs; the two names
	    // differ only in case.
	    ByteArrayHelper.write(_out, data);
	    _out.write_long(BOOT_ID);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // A retry sends the whole byte array again, along with the same name and BOOT_ID.
            writeToFile(fileName, data, BOOT_ID);
        } finally {
	    _releaseReply(_in);
	}
    } // writeToFile

    /**
     * Argument-free call returning a wide string; VboInsufficientInitException is its one mapped
     * failure.
     */
    public String getSQLText() throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getSQLText", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getSQLText();
        } finally {
	    _releaseReply(_in);
	}
    } // getSQLText

    /**
     * Same shape as getSQLText under a different operation name.
     */
    public String getDefinitionText() throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getDefinitionText", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getDefinitionText();
        } finally {
	    _releaseReply(_in);
	}
    } // getDefinitionText

    /**
     * Argument-free wide-string query with no user exceptions mapped.
     */
    public String getDBName() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getDBName", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getDBName();
        } finally {
	    _releaseReply(_in);
	}
    } // getDBName

    /**
     * Same shape as getDBName; any declared exception becomes MARSHAL.
     */
    public String getDBUsername() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getDBUsername", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getDBUsername();
        } finally {
	    _releaseReply(_in);
	}
    } // getDBUsername

    /**
     * Maps exceptions from the vdb module rather than vbo: a SQL failure and a lost connection are
     * rebuilt as VdbSQLException and VdbLostConnectionException.
     */
    public String getDBVersion() throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getDBVersion", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // These ids carry the oracle/sysman/vdb prefix, so a vbo-module exception would not
            // match here and would become MARSHAL.
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getDBVersion();
        } finally {
	    _releaseReply(_in);
	}
    } // getDBVersion

    /**
     * The version string is sent and an int comes back as an IDL long, returned unchanged; what
     * its values mean is decided by the server.
     */
    public int compareDBVersionTo(String version) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("compareDBVersionTo", true);
	    _out.write_wstring(version);
	    _in = _invoke(_out);
	    return _in.read_long();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return compareDBVersionTo(version);
        } finally {
	    _releaseReply(_in);
	}
    } // compareDBVersionTo

    /**
     * Sends a product name as a wide string and relays the boolean; the two vdb exceptions are
     * mapped as in getDBVersion.
     */
    public boolean getDBProductOption(String productName) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getDBProductOption", true);
	    _out.write_wstring(productName);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getDBProductOption(productName);
        } finally {
	    _releaseReply(_in);
	}
    } // getDBProductOption

    /**
     * stringSeqHelper writes the array as a sequence, its length followed by each element, so the
     * server receives the same count and order.
     */
    public void setObjectList(String[] objects) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("setObjectList", true);
	    stringSeqHelper.write(_out, objects);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            setObjectList(objects);
        } finally {
	    _releaseReply(_in);
	}
    } // setObjectList

    /**
     * Argument-free boolean query with no user exceptions mapped.
     */
    public boolean isBatchUpdateMode() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("isBatchUpdateMode", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return isBatchUpdateMode();
        } finally {
	    _releaseReply(_in);
	}
    } // isBatchUpdateMode

    /**
     * Sends the query text and decodes the result as a two-dimensional String array through
     * VdbStringResultSetHelper; the stub does no SQL handling of its own.
     */
    public String[][] executeQuery(String query) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("executeQuery", true);
	    _out.write_wstring(query);
	    _in = _invoke(_out);
	    return VdbStringResultSetHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return executeQuery(query);
        } finally {
	    _releaseReply(_in);
	}
    } // executeQuery

    /**
     * Bind values follow the query text and are written by VdbParamListHelper, so the server can
     * pair each value with the query only by its position in the stream.
     */
    public String[][] executeQueryWithBinds(String query, String[] binds) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("executeQueryWithBinds", true);
	    _out.write_wstring(query);
	    VdbParamListHelper.write(_out, binds);
	    _in = _invoke(_out);
	    return VdbStringResultSetHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // A retry sends the query and every bind value again.
            return executeQueryWithBinds(query, binds);
        } finally {
	    _releaseReply(_in);
	}
    } // executeQueryWithBinds

    /**
     * Same shape as callValidate under a different operation name, mapping only
     * VboValidateException.
     */
    public void doValidate() throws VboValidateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("doValidate", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            doValidate();
        } finally {
	    _releaseReply(_in);
	}
    } // doValidate

    /**
     * Id goes out as an IDL short, 16 bits, so the Java short passes unchanged; the server decides
     * what each id means.
     */
    public boolean isOptionSupported(short Id) throws VdbSQLException, VdbLostConnectionException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("isOptionSupported", true);
	    _out.write_short(Id);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return isOptionSupported(Id);
        } finally {
	    _releaseReply(_in);
	}
    } // isOptionSupported

    /**
     * Returns an int read as an IDL long, not a boolean; the stub passes the number through
     * without interpreting it.
     */
    public int userHasSYSDBAPrivilege() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("userHasSYSDBAPrivilege", true);
	    _in = _invoke(_out);
	    return _in.read_long();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return userHasSYSDBAPrivilege();
        } finally {
	    _releaseReply(_in);
	}
    } // userHasSYSDBAPrivilege

    /**
     * Argument-free boolean query with no user exceptions mapped.
     */
    public boolean hasAdditionalDbappsPrivs() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("hasAdditionalDbappsPrivs", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return hasAdditionalDbappsPrivs();
        } finally {
	    _releaseReply(_in);
	}
    } // hasAdditionalDbappsPrivs

    /**
     * Combines a return value with an out parameter: the caller supplies an IntHolder and receives
     * the error code in its value field once the call returns.
     */
    public String generateReport(int selection, int sort, String logfile, IntHolder error) throws VboInitFailureException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("generateReport", true);
	    _out.write_long(selection);
	    _out.write_long(sort);
	    // Write order is selection, sort, logfile; generateReport(1, 2, "log", h) sends 1, then 2,
	    // then "log".
	    _out.write_wstring(logfile);
	    _in = _invoke(_out);
	    // the reply carries the report text followed by the error code
	    String __result = _in.read_wstring();
	    // error must not be null: a null holder throws NullPointerException here, after the remote
	    // report has been produced and the result string read.
	    error.value = _in.read_long();
	    return __result;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            // The retry reuses the same holder, so its value is set only by the attempt that
            // completes.
            return generateReport(selection, sort, logfile, error);
        } finally {
	    _releaseReply(_in);
	}
    } // generateReport

    /**
     * Sends two object references, parent then session, each written by its helper as a reference
     * to the remote object rather than its contents.
     */
    public void setSession(VboServer parent, VdbCORBASession session) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("setSession", true);
	    VboServerHelper.write(_out, parent);
	    VdbCORBASessionHelper.write(_out, session);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            setSession(parent, session);
        } finally {
	    _releaseReply(_in);
	}
    } // setSession

    /**
     * Decodes an object reference to the session; SessionNotFoundException is the one declared
     * failure.
     */
    public VdbCORBASession getCORBASession() throws SessionNotFoundException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getCORBASession", true);
	    _in = _invoke(_out);
	    return VdbCORBASessionHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw SessionNotFoundExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getCORBASession();
        } finally {
	    _releaseReply(_in);
	}
    } // getCORBASession

    /**
     * initMode is sent as a 32-bit long; a failure comes back as VboInitFailureException.
     */
    public void init(int initMode) throws VboInitFailureException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("init", true);
	    _out.write_long(initMode);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            init(initMode);
        } finally {
	    _releaseReply(_in);
	}
    } // init

    /**
     * Argument-free counterpart of init with the same single mapped exception.
     */
    public void reinit() throws VboInitFailureException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("reinit", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            reinit();
        } finally {
	    _releaseReply(_in);
	}
    } // reinit

    /**
     * Maps three user exceptions; each id is distinct, so the order of the tests does not change
     * which exception is rebuilt.
     */
    public void updateDataSource(boolean replace) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("updateDataSource", true);
	    // The flag travels as an IDL boolean, a single octet on the wire.
	    _out.write_boolean(replace);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            updateDataSource(replace);
        } finally {
	    _releaseReply(_in);
	}
    } // updateDataSource

    /**
     * Argument-free call that maps only VboDataSourceUpdateException.
     */
    public void removeFromDataSource() throws VboDataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("removeFromDataSource", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            removeFromDataSource();
        } finally {
	    _releaseReply(_in);
	}
    } // removeFromDataSource

    /**
     * Sends another object's reference to the server, which performs the comparison; the stub only
     * relays the boolean.
     */
    public boolean sameBaseObject(VboObject obj) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("sameBaseObject", true);
	    VboObjectHelper.write(_out, obj);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return sameBaseObject(obj);
        } finally {
	    _releaseReply(_in);
	}
    } // sameBaseObject

    /**
     * Sends one boolean and expects no result or user exception.
     */
    public void useSimpleDiff(boolean simple) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("useSimpleDiff", true);
	    _out.write_boolean(simple);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            useSimpleDiff(simple);
        } finally {
	    _releaseReply(_in);
	}
    } // useSimpleDiff

    /**
     * Returns raw bytes decoded by byteArrayHelper; the stub does not look inside them.
     */
    public byte[] getObjectMods() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getObjectMods", true);
	    _in = _invoke(_out);
	    return byteArrayHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getObjectMods();
        } finally {
	    _releaseReply(_in);
	}
    } // getObjectMods

    /**
     * Sends a byte array and receives another through the same helper, so request and reply share
     * one byte-sequence encoding.
     */
    public byte[] applyDiffs(byte[] serializedDiff) throws VboInsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("applyDiffs", true);
	    byteArrayHelper.write(_out, serializedDiff);
	    _in = _invoke(_out);
	    return byteArrayHelper.read(_in);
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return applyDiffs(serializedDiff);
        } finally {
	    _releaseReply(_in);
	}
    } // applyDiffs

    /**
     * Belongs to the ServerObject interface listed in __ids, so its failure id uses the emSDK
     * adminObj module and is rebuilt as InitFailureException rather than VboInitFailureException.
     */
    public void initialize(int initMode) throws InitFailureException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("initialize", true);
	    _out.write_long(initMode);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            initialize(initMode);
        } finally {
	    _releaseReply(_in);
	}
    } // initialize

    /**
     * Argument-free counterpart of initialize with the same single emSDK exception.
     */
    public void reinitialize() throws InitFailureException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("reinitialize", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            reinitialize();
        } finally {
	    _releaseReply(_in);
	}
    } // reinitialize

    /**
     * No arguments, no result and no mapped exceptions; a normal reply is the only sign the server
     * finished.
     */
    public void revert() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("revert", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            revert();
        } finally {
	    _releaseReply(_in);
	}
    } // revert

    /**
     * Maps three emSDK exceptions, the ServerObject counterparts of those updateDataSource maps
     * from the vbo module.
     */
    public void commit(boolean newObject) throws ValidateException, DataSourceUpdateException, InsufficientInitException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("commit", true);
	    _out.write_boolean(newObject);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            // The ValidateException, DataSourceUpdateException and InsufficientInitException here
            // are the emSDK types, not the Vbo ones imported alongside them.
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw ValidateExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(_in);
            else if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw InsufficientInitExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            commit(newObject);
        } finally {
	    _releaseReply(_in);
	}
    } // commit

    /**
     * Argument-free call that maps only the emSDK DataSourceUpdateException.
     */
    public void remove() throws DataSourceUpdateException {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("remove", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            if (_id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(_in);
            else
                throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            remove();
        } finally {
	    _releaseReply(_in);
	}
    } // remove

    /**
     * Argument-free wide-string query with no user exceptions mapped.
     */
    public String getRemoveWarning() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getRemoveWarning", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getRemoveWarning();
        } finally {
	    _releaseReply(_in);
	}
    } // getRemoveWarning

    /**
     * Argument-free boolean query with no user exceptions mapped.
     */
    public boolean isCreating() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("isCreating", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return isCreating();
        } finally {
	    _releaseReply(_in);
	}
    } // isCreating

    /**
     * Same shape as isCreating under a different operation name.
     */
    public boolean isModified() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("isModified", true);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return isModified();
        } finally {
	    _releaseReply(_in);
	}
    } // isModified

    /**
     * Sends one wide string and expects no result or user exception.
     */
    public void setName(String name) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("setName", true);
	    _out.write_wstring(name);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            setName(name);
        } finally {
	    _releaseReply(_in);
	}
    } // setName

    /**
     * Reads back a wide string with no mapped exceptions; the stub keeps no local copy of the
     * name.
     */
    public String getName() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("getName", true);
	    _in = _invoke(_out);
	    return _in.read_wstring();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return getName();
        } finally {
	    _releaseReply(_in);
	}
    } // getName

    /**
     * Sends a ServerObject reference and relays the server's boolean comparison, like
     * sameBaseObject but typed at the emSDK level.
     */
    public boolean sameDataSourceObject(ServerObject obj) {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("sameDataSourceObject", true);
	    ServerObjectHelper.write(_out, obj);
	    _in = _invoke(_out);
	    return _in.read_boolean();
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            return sameDataSourceObject(obj);
        } finally {
	    _releaseReply(_in);
	}
    } // sameDataSourceObject

    /**
     * Argument-free void call with no user exceptions mapped.
     */
    public void cleanUp() {
        InputStream _in = null;

	try {
	    OutputStream _out = _request("cleanUp", true);
	    _in = _invoke(_out);
	    return;
	} catch (ApplicationException _ex) {
	    _in = _ex.getInputStream();
	    String _id = _ex.getId();
            throw new MARSHAL(_id);
        } catch (RemarshalException _rm) {
            cleanUp();
        } finally {
	    _releaseReply(_in);
	}
    } // cleanUp

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vboi/VboiInitParameters:1.0", 
        "IDL:oracle/sysman/vbo/VboDBObject:1.0", 
        "IDL:oracle/sysman/vbo/VboObject:1.0", 
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};

    /**
     * Returns a copy so a caller that edits the array cannot change the static list shared by
     * every stub. The list names this interface first, then the interfaces it extends, and ORB
     * type checks such as _is_a compare against these ids.
     */
    public String[] _ids() { return (String[])__ids.clone(); }

    /**
     * Restores the stub after Java deserialization by reading the stringified reference that
     * writeObject stored and adopting the delegate of the object the ORB rebuilds from it.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        String str = s.readUTF();
        // The process's ORB resolves the reference.
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // string_to_object parses the stringified reference; the result must be an ObjectImpl for
        // the cast on the next line to succeed.
        org.omg.CORBA.Object obj = orb.string_to_object(str);
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
        // Adopting the delegate, not the object itself, makes this stub send its requests to the
        // same remote target as the freshly resolved reference.
        _set_delegate(delegate);
    }

    /**
     * Stores only the stringified reference, nothing else from the stub. writeUTF throws
     * UTFDataFormatException if the encoded string exceeds 65535 bytes.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        org.omg.CORBA.ORB orb = InitORBHelper.initORB();
        // The string encodes the reference as this ORB sees it, so readObject in another process
        // using InitORBHelper can recover the same target.
        String str = orb.object_to_string(this);
        s.writeUTF(str);
    }
} // class _VboiInitParametersStub
