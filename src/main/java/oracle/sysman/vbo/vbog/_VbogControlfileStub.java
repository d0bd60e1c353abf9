/*
 * Client-side CORBA proxy for a remote controlfile object. Each method turns a Java call into a
 * request named after the operation, sends it through the ORB delegate inherited from ObjectImpl,
 * and decodes the reply into a return value or out parameter. Every method follows the same
 * pattern: _request opens a two-way request, arguments are written in parameter order, _invoke
 * blocks for the reply, and _releaseReply in finally returns the reply stream to the ORB. User
 * exceptions raised by the server arrive as ApplicationException and are matched by repository ID
 * against the exceptions the operation declares; any other ID becomes MARSHAL, and a
 * RemarshalException makes the method call itself again with the same arguments. The stub keeps no
 * state beyond its delegate, which Java serialization carries as a stringified object reference.
 */
package oracle.sysman.vbo.vbog;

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
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImageHelper;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileRecSecTuple;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.controlfileImageSeqHelper;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.controlfileRecSecTupleSeqHelper;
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
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Has no instance fields, so every call depends on the delegate attached to the stub, for example
 * by readObject below. The operations span controlfile-specific calls, database session calls and
 * generic object lifecycle calls, all sent over the same reference.
 */
public class _VbogControlfileStub extends ObjectImpl implements VbogControlfile
{

    /**
     * Fetches the whole image list in one round trip. controlfileImageSeqHelper reads the sequence
     * length and then each image in turn, so a server with no images yields a zero-length array
     * rather than null.
     */
    public VbogControlfileImage[] getControlfileImages() throws VboInsufficientInitException
    {
        // Declared outside the try block so that finally can release whichever reply stream was
        // obtained, either the normal reply or the exception body. It stays null if _request or
        // _invoke fails with a CORBA system exception.
        InputStream input = null;
        try
        {
            // The true flag asks for a reply, making this a two-way call. The server dispatches on
            // this exact operation name, so a spelling change here would make the server reject
            // the request.
            OutputStream output = _request("getControlfileImages", true);
            // Blocks until the reply arrives. A user exception raised by the server surfaces here
            // as ApplicationException, and an ORB request to resend the call as
            // RemarshalException.
            input = _invoke(output);
            VbogControlfileImage result[] = controlfileImageSeqHelper.read(input);
            return result;
        }
        catch(ApplicationException ex)
        {
            // The exception body travels in the reply stream, and the matching helper decodes the
            // exception object from it.
            input = ex.getInputStream();
            String id = ex.getId();
            // Only exceptions this operation declares are rebuilt. The comparison is on the full
            // repository ID including the version suffix, so an exception of the same name with a
            // different version falls through to MARSHAL.
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            // An undeclared user exception cannot be thrown as a checked Java type, so it is
            // reported as a CORBA system exception whose message is the received repository ID.
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            // The ORB asked for the request to be sent again, for example after a location
            // forward. The recursive call builds a fresh request, and each further
            // RemarshalException adds one more nested call.
            return getControlfileImages();
        }
        finally
        {
            // Runs on every exit path, the rethrows above included, so the ORB can reclaim the
            // reply. After a retry the nested call has already released its own reply, and here
            // input is still null because _invoke threw before assigning it.
            _releaseReply(input);
        }
    }

    /**
     * Same request and reply handling as getControlfileImages, except that the reply is a sequence
     * of record-section tuples decoded by controlfileRecSecTupleSeqHelper, with an empty server
     * list giving a zero-length array.
     */
    public VbogControlfileRecSecTuple[] getControlfileRecSecTuples()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getControlfileRecSecTuples", true);
            input = _invoke(output);
            VbogControlfileRecSecTuple result[] = controlfileRecSecTupleSeqHelper.read(input);
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getControlfileRecSecTuples();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends no arguments and reads the reply as one IDL wstring. VboInsufficientInitException is
     * the only user exception mapped back to its Java type; any other ID ends in MARSHAL.
     */
    public String getDBID()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDBID", true);
            input = _invoke(output);
            // read_wstring must match the wide-string type the server writes; reading it with
            // read_string would misdecode the characters.
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDBID();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Same handling as getDBID: the type is returned as a wstring, and only
     * VboInsufficientInitException is rebuilt from the reply.
     */
    public String getType()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getType", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getType();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The creation date arrives as a wstring rather than a date structure, so no date validation
     * or parsing takes place in the stub; the caller receives exactly the text the server wrote.
     */
    public String getDateCreated()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDateCreated", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDateCreated();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The sequence number travels as a wstring. A string carries values of any size, whereas an
     * IDL long would stop at 2147483647, and the stub applies no numeric range to it.
     */
    public String getSeqNum()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getSeqNum", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getSeqNum();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The change number is likewise returned as text, so a value such as 12345678901234, which is
     * too large for an int, still reaches the caller intact.
     */
    public String getChangeNum()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getChangeNum", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getChangeNum();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Returns the last backup time as the server formats it in a wstring, with the same single
     * declared exception as the other controlfile getters.
     */
    public String getLastBackupTime()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getLastBackupTime", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getLastBackupTime();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends one image structure and expects an empty reply. The reply is still awaited because the
     * call is two-way, so the method returns only once the server has accepted the image or raised
     * VboInsufficientInitException.
     */
    public void addControlfileImage(VbogControlfileImage image)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("addControlfileImage", true);
            // Arguments must be written after _request and before _invoke, in the order the server
            // reads them; VbogControlfileImageHelper writes the structure field by field.
            VbogControlfileImageHelper.write(output, image);
            // Nothing is read from a void reply; the assignment is kept so that finally releases
            // it.
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            // With no return value, the retry is a plain call, after which control falls through
            // to finally.
            addControlfileImage(image);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The index is sent as a 16-bit IDL short, so positions above 32767 cannot be expressed. Which
     * image an index selects, and what happens for an index that matches no image, is decided by
     * the server.
     */
    public void removeControlfileImage(short index)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("removeControlfileImage", true);
            output.write_short(index);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            removeControlfileImage(index);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The limit comes back as an IDL short, so the Java value always lies between -32768 and
     * 32767.
     */
    public short getMaxDatafiles()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getMaxDatafiles", true);
            input = _invoke(output);
            short result = input.read_short();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getMaxDatafiles();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends the new limit as an IDL short in a two-way request. Any check on the value happens on
     * the server, which may answer with VboInsufficientInitException.
     */
    public void setMaxDatafiles(short nValue)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setMaxDatafiles", true);
            output.write_short(nValue);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setMaxDatafiles(nValue);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads the log file limit as a 16-bit short, with the same exception mapping as
     * getMaxDatafiles.
     */
    public short getMaxLogfiles()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getMaxLogfiles", true);
            input = _invoke(output);
            short result = input.read_short();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getMaxLogfiles();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Counterpart of getMaxLogfiles: writes one short and waits for an empty reply, so the caller
     * knows the server has processed the value before the method returns.
     */
    public void setMaxLogfiles(short nValue)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setMaxLogfiles", true);
            output.write_short(nValue);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setMaxLogfiles(nValue);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads the per-group member limit as an IDL short; VboInsufficientInitException is the only
     * exception rebuilt from the reply.
     */
    public short getMaxLogMembers()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getMaxLogMembers", true);
            input = _invoke(output);
            short result = input.read_short();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getMaxLogMembers();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Writes the member limit as an IDL short; a Java short value is passed unchanged, so no
     * narrowing happens in the stub.
     */
    public void setMaxLogMembers(short nValue)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setMaxLogMembers", true);
            output.write_short(nValue);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setMaxLogMembers(nValue);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads the log history limit; a server value outside the short range could not be sent in
     * this reply type.
     */
    public short getMaxLogHistory()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getMaxLogHistory", true);
            input = _invoke(output);
            short result = input.read_short();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getMaxLogHistory();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends the log history limit as an IDL short and waits for the server's empty reply.
     */
    public void setMaxLogHistory(short nValue)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setMaxLogHistory", true);
            output.write_short(nValue);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setMaxLogHistory(nValue);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads the instance limit as an IDL short with the usual single declared exception.
     */
    public short getMaxInstances()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getMaxInstances", true);
            input = _invoke(output);
            short result = input.read_short();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getMaxInstances();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Writes the instance limit as an IDL short; as with the other setters, a retry after
     * RemarshalException sends the same value again.
     */
    public void setMaxInstances(short nValue)
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setMaxInstances", true);
            output.write_short(nValue);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setMaxInstances(nValue);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Declares no user exceptions, so any ApplicationException from the server, whatever its ID,
     * is turned into MARSHAL.
     */
    public boolean isOMFMode()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("isOMFMode", true);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return isOMFMode();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends the flag as an IDL boolean in a two-way request, so the call returns only after the
     * server has replied; an exception reply of any kind becomes MARSHAL.
     */
    public void setOMFMode(boolean flag)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setOMFMode", true);
            output.write_boolean(flag);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setOMFMode(flag);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Same shape as isOMFMode: one boolean read from the reply and no declared user exceptions.
     */
    public boolean isOSMMode()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("isOSMMode", true);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return isOSMMode();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Writes a single boolean and waits for an empty reply; a retry resends the same flag.
     */
    public void setOSMMode(boolean flag)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setOSMMode", true);
            output.write_boolean(flag);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setOSMMode(flag);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Returns the SQL text as a wstring; the server may refuse with VboInsufficientInitException,
     * which is rebuilt and rethrown here.
     */
    public String getSQLText()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getSQLText", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getSQLText();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Returns the definition text as a wstring with the same exception mapping as getSQLText.
     */
    public String getDefinitionText()
        throws VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDefinitionText", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDefinitionText();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Declares no exceptions, so unlike getDBID any server-side user exception ends as MARSHAL.
     */
    public String getDBName()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDBName", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDBName();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads the user name as a wstring; no user exception is mapped back to a Java type.
     */
    public String getDBUsername()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDBUsername", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDBUsername();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Checks two declared exceptions in turn, VdbSQLException first and then
     * VdbLostConnectionException; only if neither ID matches does the call end in MARSHAL.
     */
    public String getDBVersion()
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDBVersion", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDBVersion();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The version string goes out as a wstring and the result comes back as an IDL long. The
     * meaning of the returned number is defined by the server.
     */
    public int compareDBVersionTo(String version)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("compareDBVersionTo", true);
            output.write_wstring(version);
            input = _invoke(output);
            // An IDL long is 32 bits, so it maps to a Java int; a 64-bit value would need
            // read_longlong.
            int result = input.read_long();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return compareDBVersionTo(version);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends the option name as a wstring and reads one boolean, with the two database exceptions
     * mapped as in getDBVersion.
     */
    public boolean getDBProductOption(String options)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getDBProductOption", true);
            output.write_wstring(options);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getDBProductOption(options);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * stringSeqHelper writes the array length followed by each element, so a zero-length array is
     * sent as an empty sequence. Any user exception reply becomes MARSHAL.
     */
    public void setObjectList(String objectList[])
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setObjectList", true);
            stringSeqHelper.write(output, objectList);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setObjectList(objectList);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads one boolean; the operation declares no user exceptions.
     */
    public boolean isBatchUpdateMode()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("isBatchUpdateMode", true);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return isBatchUpdateMode();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * VdbStringResultSetHelper decodes the reply into a two-dimensional string array whose sizes
     * are read from the stream, so every value arrives as text. SQL failures and lost connections
     * come back as their own exception types.
     */
    public String[][] executeQuery(String query)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("executeQuery", true);
            output.write_wstring(query);
            input = _invoke(output);
            String result[][] = VdbStringResultSetHelper.read(input);
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return executeQuery(query);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The query text is written before the bind values; this order must match the operation's
     * parameters, or the server would read the bind list as the query.
     */
    public String[][] executeQueryWithBinds(String query, String binds[])
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("executeQueryWithBinds", true);
            output.write_wstring(query);
            // VdbParamListHelper encodes the binds as a list, so the number of binds travels with
            // the request.
            VdbParamListHelper.write(output, binds);
            input = _invoke(output);
            String result[][] = VdbStringResultSetHelper.read(input);
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return executeQueryWithBinds(query, binds);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends no arguments and returns nothing on success; a validation failure comes back as
     * VboValidateException, decoded from the reply body.
     */
    public void doValidate()
        throws VboValidateException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("doValidate", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            doValidate();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The option code is written as an IDL short and the answer read as a boolean; the two
     * database exceptions are mapped as in getDBVersion.
     */
    public boolean isOptionSupported(short optionCode)
        throws VdbSQLException, VdbLostConnectionException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("isOptionSupported", true);
            output.write_short(optionCode);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                throw VdbSQLExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                throw VdbLostConnectionExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return isOptionSupported(optionCode);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Returns an int rather than a boolean, read as an IDL long; what each value means is set by
     * the server.
     */
    public int userHasSYSDBAPrivilege()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("userHasSYSDBAPrivilege", true);
            input = _invoke(output);
            int result = input.read_long();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return userHasSYSDBAPrivilege();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads a single boolean, and any server-side user exception becomes MARSHAL.
     */
    public boolean hasAdditionalDbappsPrivs()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("hasAdditionalDbappsPrivs", true);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return hasAdditionalDbappsPrivs();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Takes three in-parameters and one out parameter. The report text is the return value, and
     * the count is delivered through the IntHolder; VboInitFailureException is the only exception
     * rebuilt.
     */
    public String generateReport(int reportType, int reportOpt, String reportSeverity, IntHolder icount)
        throws VboInitFailureException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("generateReport", true);
            // The in-parameters are written in declaration order: two IDL longs, then the severity
            // as a wstring.
            output.write_long(reportType);
            output.write_long(reportOpt);
            output.write_wstring(reportSeverity);
            input = _invoke(output);
            // A reply carries the return value first and then each out parameter, so the string
            // must be read before the count.
            String result = input.read_wstring();
            // The caller must supply a non-null holder; its value is overwritten only after a
            // normal reply and is left untouched when an exception is thrown.
            icount.value = input.read_long();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            // The retry passes the same holder, so the count lands in the caller's object
            // whichever attempt succeeds.
            return generateReport(reportType, reportOpt, reportSeverity, icount);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Both references are written by their helpers in parameter order, server first and session
     * second; any exception reply becomes MARSHAL.
     */
    public void setSession(VboServer vbo, VdbCORBASession vdb)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setSession", true);
            VboServerHelper.write(output, vbo);
            VdbCORBASessionHelper.write(output, vdb);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setSession(vbo, vdb);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The returned session is a reference decoded by VdbCORBASessionHelper; calls on it go
     * wherever that reference points, not through this stub. When the server raises
     * SessionNotFoundException, that exception is rethrown.
     */
    public VdbCORBASession getCORBASession()
        throws SessionNotFoundException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getCORBASession", true);
            input = _invoke(output);
            VdbCORBASession result = VdbCORBASessionHelper.read(input);
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                throw SessionNotFoundExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getCORBASession();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends the mode as an IDL long and waits for the empty reply; VboInitFailureException is
     * rebuilt from the reply body.
     */
    public void init(int mode)
        throws VboInitFailureException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("init", true);
            output.write_long(mode);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            init(mode);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Unlike init it sends no mode, so the request body is empty; failures map to
     * VboInitFailureException as in init.
     */
    public void reinit()
        throws VboInitFailureException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("reinit", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                throw VboInitFailureExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            reinit();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends one boolean and maps three declared exceptions, checked in the order validate,
     * data-source update, insufficient init; the first matching ID decides which one is thrown.
     */
    public void updateDataSource(boolean overwriteExisting)
        throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("updateDataSource", true);
            output.write_boolean(overwriteExisting);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                throw VboValidateExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            updateDataSource(overwriteExisting);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends no arguments; only VboDataSourceUpdateException is mapped back, and anything else
     * becomes MARSHAL.
     */
    public void removeFromDataSource()
        throws VboDataSourceUpdateException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("removeFromDataSource", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                throw VboDataSourceUpdateExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            removeFromDataSource();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Writes the other object as a reference via VboObjectHelper and reads the server's boolean
     * answer, so the comparison is done remotely.
     */
    public boolean sameBaseObject(VboObject obj)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("sameBaseObject", true);
            VboObjectHelper.write(output, obj);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return sameBaseObject(obj);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends one boolean and declares no user exceptions.
     */
    public void useSimpleDiff(boolean flag)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("useSimpleDiff", true);
            output.write_boolean(flag);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            useSimpleDiff(flag);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * byteArrayHelper reads the sequence length followed by the bytes, so an empty server result
     * gives a zero-length array.
     */
    public byte[] getObjectMods()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getObjectMods", true);
            input = _invoke(output);
            byte result[] = byteArrayHelper.read(input);
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getObjectMods();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * The request and the reply each carry their own byte array: the caller's bytes are sent, and
     * the server's result is read back separately.
     */
    public byte[] applyDiffs(byte input[])
        throws VboInsufficientInitException
    {
        // Named input1 because the byte-array parameter already uses the name input; swapping them
        // would read from or release the wrong object.
        InputStream input1 = null;
        try
        {
            OutputStream output = _request("applyDiffs", true);
            // Writes the caller's byte array as a length-prefixed sequence before the call is
            // sent.
            byteArrayHelper.write(output, input);
            input1 = _invoke(output);
            byte result[] = byteArrayHelper.read(input1);
            return result;
        }
        catch(ApplicationException ex)
        {
            input1 = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                throw VboInsufficientInitExceptionHelper.read(input1);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            // The retry passes the original byte array, so the same diffs are sent again in a
            // fresh request.
            return applyDiffs(input);
        }
        finally
        {
            _releaseReply(input1);
        }
    }

    /**
     * Declares the adminObj InitFailureException rather than the Vbo variant used by init, so the
     * repository ID it checks belongs to the adminObj server module.
     */
    public void initialize(int mode)
        throws InitFailureException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("initialize", true);
            output.write_long(mode);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            initialize(mode);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends an empty request; only the adminObj InitFailureException is rebuilt from the reply.
     */
    public void reinitialize()
        throws InitFailureException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("reinitialize", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                throw InitFailureExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            reinitialize();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends an empty two-way request and waits for the reply; any user exception becomes MARSHAL.
     */
    public void revert()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("revert", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            revert();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Maps three adminObj exceptions, checked in the order validate, data-source update,
     * insufficient init, mirroring updateDataSource but with the adminObj repository IDs.
     */
    public void commit(boolean flag)
        throws ValidateException, DataSourceUpdateException, InsufficientInitException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("commit", true);
            output.write_boolean(flag);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                throw ValidateExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(input);
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                throw InsufficientInitExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            commit(flag);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends no arguments; a DataSourceUpdateException from the adminObj module is the only
     * exception rethrown as its own type.
     */
    public void remove()
        throws DataSourceUpdateException
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("remove", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            if(id.equals("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                throw DataSourceUpdateExceptionHelper.read(input);
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            remove();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Returns the warning text as a wstring; no user exceptions are declared.
     */
    public String getRemoveWarning()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getRemoveWarning", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getRemoveWarning();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads one boolean; any exception reply from the server ends as MARSHAL.
     */
    public boolean isCreating()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("isCreating", true);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return isCreating();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Same handling as isCreating: one boolean reply and no declared exceptions.
     */
    public boolean isModified()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("isModified", true);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return isModified();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Writes the name as a wstring and waits for an empty reply.
     */
    public void setName(String name)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("setName", true);
            output.write_wstring(name);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            setName(name);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Reads the name as a wstring; any user exception reply becomes MARSHAL.
     */
    public String getName()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("getName", true);
            input = _invoke(output);
            String result = input.read_wstring();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return getName();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Writes the other object as a reference via ServerObjectHelper and returns the server's
     * boolean verdict.
     */
    public boolean sameDataSourceObject(ServerObject obj)
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("sameDataSourceObject", true);
            ServerObjectHelper.write(output, obj);
            input = _invoke(output);
            boolean result = input.read_boolean();
            return result;
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            return sameDataSourceObject(obj);
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Sends an empty request and waits for the reply, so the method returns only after the server
     * has answered.
     */
    public void cleanUp()
    {
        InputStream input = null;
        try
        {
            OutputStream output = _request("cleanUp", true);
            input = _invoke(output);
        }
        catch(ApplicationException ex)
        {
            input = ex.getInputStream();
            String id = ex.getId();
            throw new MARSHAL(id);
        }
        catch(RemarshalException ex)
        {
            cleanUp();
        }
        finally
        {
            _releaseReply(input);
        }
    }

    /**
     * Returns a copy so callers cannot change the shared static array that the ORB consults for
     * the interfaces this stub reports.
     */
    public String[] _ids()
    {
        return (String[])__ids.clone();
    }

    /**
     * Java deserialization hook: the stream holds only a stringified object reference, which the
     * process's ORB resolves and whose delegate is adopted; no remote state travels with the stub.
     */
    private void readObject(ObjectInputStream s)
        throws IOException
    {
        // Reads the reference text written by writeObject. readUTF accepts at most 65535 encoded
        // bytes, the same limit writeUTF enforces when writing.
        String str = s.readUTF();
        // A reference written by one ORB must be resolvable by the ORB of the reading process.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // Only the delegate is taken from the newly resolved object, so from here on this stub,
        // not the temporary one, holds the connection.
        Delegate delegate = ((ObjectImpl)obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Writes the stub as the stringified reference produced by the current ORB, the form
     * readObject expects; no other data goes into the stream.
     */
    private void writeObject(ObjectOutputStream s)
        throws IOException
    {
        // object_to_string needs a stub that already has a delegate, since a stub with no delegate
        // has no reference to stringify.
        String str = InitORBHelper.initORB().object_to_string(this);
        s.writeUTF(str);
    }

    /**
     * Repository IDs this stub answers to, most specific first: the controlfile interface, then
     * the interfaces whose operations it also carries.
     */
    private static String __ids[] = {
        "IDL:oracle/sysman/vbo/vbog/VbogControlfile:1.0", "IDL:oracle/sysman/vbo/VboDBObject:1.0", "IDL:oracle/sysman/vbo/VboObject:1.0", "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };
}
