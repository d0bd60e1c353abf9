/*
 * Acts as the client-side CORBA proxy for a remote redo log group: each public method turns a Java
 * call into one remote request through the ObjectImpl delegate and turns the reply back into a
 * Java value or exception. Every method takes the same path: open a request with _request, write
 * the arguments in parameter order, _invoke it, read the result, and release the reply stream in a
 * finally block. A RemarshalException restarts the attempt from a new request, while an
 * ApplicationException is matched by repository id to a declared exception helper or else raised
 * as MARSHAL. The stub keeps no state beyond its delegate, which must be attached before any call
 * and which Java serialization carries as a stringified reference.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

public class _VbogRedoLogGroupStub
        extends     org.omg.CORBA.portable.ObjectImpl
        implements  oracle.sysman.vbo.vbog.VbogRedoLogGroup
{
        
    // Type-specific CORBA::Object operations
    public void initNameFromDB ()
        throws oracle.sysman.vbo.VboInitFailureException
    {
        // _input is declared outside the loop so that the finally block can release whichever
        // reply stream this attempt obtained, whether from a normal reply or from an
        // ApplicationException; on a first attempt that fails before any reply it is still null.
        org.omg.CORBA.portable.InputStream _input = null;
        // The loop repeats only when the ORB throws RemarshalException. No attempt count is kept,
        // so each such signal sends a fresh request, and a normal reply or a thrown exception is
        // the only way out.
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                // The operation takes no arguments, so the request is invoked as soon as it is
                // opened. The true flag asks for a reply, which is what allows the server to send
                // VboInitFailureException back to this caller.
                _input = this._invoke (_output = _request ("initNameFromDB", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                // The exception carries its own stream holding the marshalled user exception.
                // Assigning it to _input feeds the helper read below and also makes the finally
                // block release this stream rather than a null or stale one.
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                // The repository id is compared as an exact string, version suffix included. Only
                // the id declared for this operation becomes a typed exception; any other id means
                // the reply does not fit this interface and is raised as MARSHAL carrying that id
                // as its message.
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                    throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                // Continuing discards the old output stream and rebuilds the request from the top
                // of the loop, so an attempt never resends a half-used stream.
                continue;
            } finally {
                // This runs after break, return and throw alike, so every exit gives the reply
                // back to the ORB. Because of that, any result must be fully decoded inside the
                // try, before this line executes.
                this._releaseReply (_input);
            }
        } // end while
    } // initNameFromDB
        
    /**
     * Sends a request with no arguments and decodes a single boolean. No user exception is
     * declared, so an ApplicationException with any id at all ends as MARSHAL.
     */
    public boolean isParallelSvrSupported ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isParallelSvrSupported", true));
                // The boolean is read while the reply is still held; the return then passes
                // through finally, which releases the stream only after the value sits in a local.
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                // With no declared exceptions there is nothing to match, so the id goes straight
                // into MARSHAL and the caller sees a system exception rather than a checked one.
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isParallelSvrSupported
        
    /**
     * Reads the reply with read_wstring, so the server must encode the value as an IDL wide
     * string; a narrow string in the reply would not decode with this call. Failures arrive as
     * VboInitFailureException.
     */
    public String getDefaultLogfileName ()
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getDefaultLogfileName", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                    throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDefaultLogfileName
        
    /**
     * Same shape as getDefaultLogfileName but a separate operation, so obtaining both the name and
     * the path costs two round trips and nothing here ties the two replies together.
     */
    public String getDefaultLogfilePath ()
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getDefaultLogfilePath", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                    throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDefaultLogfilePath
        
    /**
     * An IDL long maps to a Java int and is read with read_long, so the value is 32 bits wide.
     * This group of accessors declares VboInsufficientInitException rather than the init failure
     * exception used above.
     */
    public int getThreadNum ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getThreadNum", true));
                int _result = _input.read_long ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getThreadNum
        
    /**
     * Writes the single argument into the request body between _request and _invoke. On a
     * remarshal the loop opens a new request and writes the same value again, so the server only
     * ever sees one complete request per attempt.
     */
    public void setThreadNum (int value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setThreadNum", true);
                // The argument must be written after _request and before _invoke; anything written
                // after the invoke would never reach the server.
                _output.write_long (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setThreadNum
        
    /**
     * Decodes one boolean from the reply; the server may answer with VboInsufficientInitException
     * instead, which is rebuilt from the exception stream by its helper.
     */
    public boolean isReuse ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isReuse", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isReuse
        
    /**
     * The boolean is written as one value before invoking; the reply carries no result, so a
     * normal return only confirms that no exception came back.
     */
    public void setReuse (boolean value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setReuse", true);
                _output.write_boolean (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setReuse
        
    /**
     * Returns a 32-bit int read with read_long. The size and its unit come from separate
     * operations, so reading both takes two requests and another caller could change one between
     * them.
     */
    public int getFileSize ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getFileSize", true));
                int _result = _input.read_long ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getFileSize
        
    /**
     * Mirrors getFileSize: the int is written with write_long, matching the read_long used on the
     * get side, so the value keeps its full 32-bit range in both directions.
     */
    public void setFileSize (int value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setFileSize", true);
                _output.write_long (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setFileSize
        
    /**
     * IDL short maps to a Java short and is read with read_short, so the unit is confined to the
     * range from -32768 to 32767.
     */
    public short getFileSizeUnit ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getFileSizeUnit", true));
                short _result = _input.read_short ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getFileSizeUnit
        
    /**
     * Writes the unit as a 16-bit short; a caller holding an int must narrow it before calling,
     * which drops the high bits of values outside the short range.
     */
    public void setFileSizeUnit (short value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setFileSizeUnit", true);
                _output.write_short (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setFileSizeUnit
        
    /**
     * Returns a short, the same type the setMember operations and removeMember take as their
     * ordinal argument, so a value from here can be passed to them without conversion.
     */
    public short getNextMemberOrdinal ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getNextMemberOrdinal", true));
                short _result = _input.read_short ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getNextMemberOrdinal
        
    /**
     * The reply is a sequence that redoLogMemberSeqHelper decodes into a new array. Since the
     * array is built from the reply stream, changing its elements changes nothing on the server;
     * member changes go through the setMember, addMember and removeMember operations.
     */
    public oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember[] getMembers ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getMembers", true));
                oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember[] _result = oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.redoLogMemberSeqHelper.read (_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getMembers
        
    /**
     * Writes the ordinal first and the name second; the server reads the body in declaration
     * order, so swapping the two writes would misalign every field that follows.
     */
    public void setMemberName (short ordinal, String value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setMemberName", true);
                _output.write_short (ordinal);
                _output.write_wstring (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setMemberName
        
    /**
     * Same argument layout as setMemberName, a short ordinal followed by a wide string, sent under
     * its own operation name so the server knows which member field to change.
     */
    public void setMemberPath (short ordinal, String value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setMemberPath", true);
                _output.write_short (ordinal);
                _output.write_wstring (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setMemberPath
        
    /**
     * Ordinal then value, written in that order; only VboInsufficientInitException is recognised,
     * any other user exception id is raised as MARSHAL.
     */
    public void setMemberDiskgroup (short ordinal, String value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setMemberDiskgroup", true);
                _output.write_short (ordinal);
                _output.write_wstring (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setMemberDiskgroup
        
    /**
     * Follows the ordinal-then-wstring layout shared by the setMember operations; the value is
     * written with write_wstring, so the server must read it as a wide string.
     */
    public void setMemberTemplate (short ordinal, String value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setMemberTemplate", true);
                _output.write_short (ordinal);
                _output.write_wstring (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setMemberTemplate
        
    /**
     * Last of the per-member setters; like the others it returns nothing, so success is known only
     * by the absence of an exception.
     */
    public void setMemberAlias (short ordinal, String value)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setMemberAlias", true);
                _output.write_short (ordinal);
                _output.write_wstring (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setMemberAlias
        
    /**
     * The whole member structure is written by VbogRedoLogMemberHelper in one call, so its field
     * layout must match what the server expects for that type.
     */
    public void addMember (oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember member)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("addMember", true);
                oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMemberHelper.write (_output, member);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // addMember
        
    /**
     * Removes by ordinal alone; the short is the only thing written, so the ordinal must be one
     * the server knows, such as one taken from getMembers.
     */
    public void removeMember (short memberOrdinal)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("removeMember", true);
                _output.write_short (memberOrdinal);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // removeMember
        
    /**
     * No user exception is declared, so any server-side failure the server reports as an
     * application exception reaches the caller as MARSHAL.
     */
    public boolean isOMFMode ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isOMFMode", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isOMFMode
        
    /**
     * Writes a single boolean and expects an empty reply; as with the getter, no typed exception
     * is possible here.
     */
    public void setOMFMode (boolean value)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setOMFMode", true);
                _output.write_boolean (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setOMFMode
        
    /**
     * Same request shape as isOMFMode under a different operation name; the two flags are fetched
     * by separate round trips.
     */
    public boolean isOSMMode ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isOSMMode", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isOSMMode
        
    /**
     * Counterpart setter to isOSMMode; the boolean is the whole request body.
     */
    public void setOSMMode (boolean value)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setOSMMode", true);
                _output.write_boolean (value);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setOSMMode
        
    /**
     * Returns a wide string built by the server. Each call is a fresh request, so the text
     * reflects server state at that moment rather than a cached copy.
     */
    public String getSQLText ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getSQLText", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getSQLText
        
    /**
     * Same shape as getSQLText: no arguments, one wide string back, VboInsufficientInitException
     * as the only typed failure.
     */
    public String getDefinitionText ()
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getDefinitionText", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDefinitionText
        
    /**
     * Declares no exceptions, so a failure reported as an application exception surfaces as
     * MARSHAL rather than a checked exception.
     */
    public String getDBName ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getDBName", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDBName
        
    /**
     * Plain wide-string accessor with no arguments and no declared user exceptions.
     */
    public String getDBUsername ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getDBUsername", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDBUsername
        
    /**
     * Two user exceptions are declared and their ids are checked in turn; an id matching neither
     * exactly, version suffix included, falls through to MARSHAL.
     */
    public String getDBVersion ()
        throws oracle.sysman.vdb.VdbSQLException,
            oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getDBVersion", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                    throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDBVersion
        
    /**
     * Sends the version string as a wide string and returns a 32-bit int decoded with read_long;
     * the comparison itself happens on the server.
     */
    public int compareDBVersionTo (String version)
        throws oracle.sysman.vdb.VdbSQLException,
            oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("compareDBVersionTo", true);
                _output.write_wstring (version);
                _input = this._invoke (_output);
                int _result = _input.read_long ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                    throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // compareDBVersionTo
        
    /**
     * The option name goes out as a wide string and a boolean comes back; the same two database
     * exceptions as getDBVersion can be raised instead.
     */
    public boolean getDBProductOption (String option)
        throws oracle.sysman.vdb.VdbSQLException,
            oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("getDBProductOption", true);
                _output.write_wstring (option);
                _input = this._invoke (_output);
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                    throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getDBProductOption
        
    /**
     * The array is written by stringSeqHelper as one sequence. No user exception is declared, so
     * every application exception becomes MARSHAL.
     */
    public void setObjectList (String[] objectsList)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setObjectList", true);
                oracle.sysman.vbo.stringSeqHelper.write (_output, objectsList);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setObjectList
        
    /**
     * Boolean accessor with no arguments; each call asks the server again.
     */
    public boolean isBatchUpdateMode ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isBatchUpdateMode", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isBatchUpdateMode
        
    /**
     * Sends the query text as a wide string and decodes the reply with VdbStringResultSetHelper
     * into a two-dimensional String array, so every column arrives as text.
     */
    public String[][] executeQuery (String query)
        throws oracle.sysman.vdb.VdbSQLException,
            oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("executeQuery", true);
                _output.write_wstring (query);
                _input = this._invoke (_output);
                String[][] _result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                    throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // executeQuery
        
    /**
     * The query is written first and the bind list second, through VdbParamListHelper; the server
     * reads them in that order. The result uses the same two-dimensional string layout as
     * executeQuery.
     */
    public String[][] executeQueryWithBinds (String query, String[] binds)
        throws oracle.sysman.vdb.VdbSQLException,
            oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("executeQueryWithBinds", true);
                _output.write_wstring (query);
                oracle.sysman.vdb.VdbParamListHelper.write (_output, binds);
                _input = this._invoke (_output);
                String[][] _result = oracle.sysman.vdb.VdbStringResultSetHelper.read (_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                    throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // executeQueryWithBinds
        
    /**
     * Returns nothing on success; a failed check arrives only as VboValidateException, decoded
     * from the exception stream.
     */
    public void doValidate ()
        throws oracle.sysman.vbo.VboValidateException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("doValidate", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                    throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // doValidate
        
    /**
     * The option is sent as a 16-bit short and a boolean comes back; either database exception may
     * be raised instead.
     */
    public boolean isOptionSupported (short option)
        throws oracle.sysman.vdb.VdbSQLException,
            oracle.sysman.vdb.VdbLostConnectionException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("isOptionSupported", true);
                _output.write_short (option);
                _input = this._invoke (_output);
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vdb/VdbSQLException:1.0"))
                    throw oracle.sysman.vdb.VdbSQLExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vdb/VdbLostConnectionException:1.0"))
                    throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isOptionSupported
        
    /**
     * Returns an int rather than a boolean, read as a 32-bit IDL long; no user exception is
     * declared.
     */
    public int userHasSYSDBAPrivilege ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("userHasSYSDBAPrivilege", true));
                int _result = _input.read_long ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // userHasSYSDBAPrivilege
        
    /**
     * Boolean accessor with no arguments and no declared user exceptions.
     */
    public boolean hasAdditionalDbappsPrivs ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("hasAdditionalDbappsPrivs", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // hasAdditionalDbappsPrivs
        
    /**
     * Takes three in arguments and one out argument. The in arguments are written in declaration
     * order: level, details, then location. The out value comes back through the IntHolder, which
     * is set only after a normal reply.
     */
    public String generateReport (int level, int details, String location, org.omg.CORBA.IntHolder error)
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("generateReport", true);
                _output.write_long (level);
                _output.write_long (details);
                _output.write_wstring (location);
                _input = this._invoke (_output);
                // The return value precedes out parameters in the reply body, so the string must
                // be read before the int; reversing these reads would decode the wrong bytes.
                String _result = _input.read_wstring ();
                // The holder is written only here, so when an exception is thrown it keeps
                // whatever value the caller put in it. A null holder fails at this line, after the
                // server has already run the request.
                error.value = _input.read_long ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                    throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // generateReport
        
    /**
     * Both object references are written by their helpers, the server first and the session
     * second, matching the parameter order the server reads.
     */
    public void setSession (oracle.sysman.vbo.VboServer dataBase, oracle.sysman.vdb.VdbCORBASession session)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setSession", true);
                oracle.sysman.vbo.VboServerHelper.write (_output, dataBase);
                oracle.sysman.vdb.VdbCORBASessionHelper.write (_output, session);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setSession
        
    /**
     * Decodes an object reference with VdbCORBASessionHelper; when the server has none it raises
     * SessionNotFoundException, which is rebuilt here from the exception stream.
     */
    public oracle.sysman.vdb.VdbCORBASession getCORBASession ()
        throws oracle.sysman.vbo.SessionNotFoundException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getCORBASession", true));
                oracle.sysman.vdb.VdbCORBASession _result = oracle.sysman.vdb.VdbCORBASessionHelper.read (_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/SessionNotFoundException:1.0"))
                    throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getCORBASession
        
    /**
     * The type code is written as a 32-bit long; the server reports a failed start as
     * VboInitFailureException.
     */
    public void init (int type)
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("init", true);
                _output.write_long (type);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                    throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // init
        
    /**
     * No arguments and no result; shares VboInitFailureException with init, and any other id
     * becomes MARSHAL.
     */
    public void reinit ()
        throws oracle.sysman.vbo.VboInitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("reinit", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInitFailureException:1.0"))
                    throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // reinit
        
    /**
     * Declares three user exceptions, checked against the reply id one after another; the first
     * exact match wins and an unmatched id becomes MARSHAL.
     */
    public void updateDataSource (boolean create)
        throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("updateDataSource", true);
                _output.write_boolean (create);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboValidateException:1.0"))
                    throw oracle.sysman.vbo.VboValidateExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                    throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // updateDataSource
        
    /**
     * No arguments; only VboDataSourceUpdateException is recognised as a typed failure.
     */
    public void removeFromDataSource ()
        throws oracle.sysman.vbo.VboDataSourceUpdateException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("removeFromDataSource", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboDataSourceUpdateException:1.0"))
                    throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // removeFromDataSource
        
    /**
     * The other object is written as a reference, so the comparison runs on the server against
     * that reference, not against any local copy.
     */
    public boolean sameBaseObject (oracle.sysman.vbo.VboObject object)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("sameBaseObject", true);
                oracle.sysman.vbo.VboObjectHelper.write (_output, object);
                _input = this._invoke (_output);
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // sameBaseObject
        
    /**
     * Writes one boolean; no result and no declared exceptions.
     */
    public void useSimpleDiff (boolean use)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("useSimpleDiff", true);
                _output.write_boolean (use);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // useSimpleDiff
        
    /**
     * The byte sequence is decoded by byteArrayHelper into a new array filled from the reply.
     */
    public byte[] getObjectMods ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getObjectMods", true));
                byte[] _result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getObjectMods
        
    /**
     * The same byteArrayHelper encodes the outgoing bytes and decodes the returned ones, so both
     * directions share one wire layout.
     */
    public byte[] applyDiffs (byte[] diffs)
        throws oracle.sysman.vbo.VboInsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("applyDiffs", true);
                oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write (_output, diffs);
                _input = this._invoke (_output);
                byte[] _result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read (_input);
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/vbo/VboInsufficientInitException:1.0"))
                    throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // applyDiffs
        
    /**
     * The level is written as a 32-bit long. Failures use InitFailureException from the emSDK
     * server package, a different repository id from VboInitFailureException, so each operation
     * has to match its own id.
     */
    public void initialize (int fetchLevel)
        throws oracle.sysman.emSDK.adminObj.server.InitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("initialize", true);
                _output.write_long (fetchLevel);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                    throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // initialize
        
    /**
     * No-argument counterpart of initialize, sharing its InitFailureException id check.
     */
    public void reinitialize ()
        throws oracle.sysman.emSDK.adminObj.server.InitFailureException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("reinitialize", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InitFailureException:1.0"))
                    throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // reinitialize
        
    /**
     * Declares no user exceptions, so any application exception becomes MARSHAL.
     */
    public void revert ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("revert", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // revert
        
    /**
     * Parallels updateDataSource, but the three exception types and their repository ids come from
     * the emSDK server package, so the two operations recognise different ids.
     */
    public void commit (boolean create)
        throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("commit", true);
                _output.write_boolean (create);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/ValidateException:1.0"))
                    throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                    throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_input);
                else if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/InsufficientInitException:1.0"))
                    throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // commit
        
    /**
     * Only DataSourceUpdateException from the emSDK server package is recognised;
     * VboDataSourceUpdateException has a different id and would arrive here as MARSHAL.
     */
    public void remove ()
        throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("remove", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                if (_id.equals ("IDL:oracle/sysman/emSDK/adminObj/server/DataSourceUpdateException:1.0"))
                    throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read (_input);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // remove
        
    /**
     * Wide-string accessor with no arguments and no declared exceptions.
     */
    public String getRemoveWarning ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getRemoveWarning", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getRemoveWarning
        
    /**
     * Boolean accessor; each call is its own round trip, so two calls may see different server
     * state.
     */
    public boolean isCreating ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isCreating", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isCreating
        
    /**
     * Same shape as isCreating under its own operation name.
     */
    public boolean isModified ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("isModified", true));
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // isModified
        
    /**
     * Sends the name as a wide string; no typed exception is possible, so a server rejection shows
     * up as MARSHAL.
     */
    public void setName (String name)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("setName", true);
                _output.write_wstring (name);
                _input = this._invoke (_output);
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // setName
        
    /**
     * Counterpart of setName; reads the name back from the server rather than from any local
     * field, since the stub holds none.
     */
    public String getName ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("getName", true));
                String _result = _input.read_wstring ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // getName
        
    /**
     * Writes the other object as a reference through ServerObjectHelper and lets the server decide
     * whether the two match.
     */
    public boolean sameDataSourceObject (oracle.sysman.emSDK.adminObj.server.ServerObject object)
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _output = this._request ("sameDataSourceObject", true);
                oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write (_output, object);
                _input = this._invoke (_output);
                boolean _result = _input.read_boolean ();
                return _result;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // sameDataSourceObject
        
    /**
     * No arguments, no result and no declared exceptions; the reply is still released in finally
     * like every other call.
     */
    public void cleanUp ()
    {
        org.omg.CORBA.portable.InputStream _input = null;
        while (true) {
            try {
                org.omg.CORBA.portable.OutputStream _output = null;
                _input = this._invoke (_output = _request ("cleanUp", true));
                break;
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _input = _ex.getInputStream ();
                String _id = _ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                continue;
            } finally {
                this._releaseReply (_input);
            }
        } // end while
    } // cleanUp
        
    // Repository ids of this interface and the interfaces it inherits
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vbog/VbogRedoLogGroup:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"};
            
    /**
     * The ids list this interface first and then the interfaces it inherits. Returning a clone
     * keeps a caller from changing the static array that every instance of this stub shares.
     */
    public String[] _ids ()
    {
        return (String[]) __ids.clone ();
    }
            
    // Serialized as a stringified object reference
    private void readObject (java.io.ObjectInputStream s)
        throws java.io.IOException
    {
        // readUTF reads back exactly the string that writeObject wrote, so the two methods must
        // keep using the matching writeUTF and readUTF pair.
        String str = s.readUTF ();
        // The process's ORB resolves the reference, not whatever ORB created the original stub.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object (str);
        // Only the delegate of the resolved reference is taken over; afterwards this stub sends
        // all its requests through it. The cast needs the ORB to return an ObjectImpl.
        _set_delegate (((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ());
    }
            
    /**
     * Java serialization stores the remote reference as text, not the delegate, so this needs an
     * attached delegate at write time.
     */
    private void writeObject (java.io.ObjectOutputStream s)
        throws java.io.IOException
    {
        // writeUTF accepts at most 65535 bytes of encoded text; a longer stringified reference
        // makes it throw UTFDataFormatException.
        s.writeUTF (InitORBHelper.initORB().object_to_string (this));
    }
            
    // Constructor
    public _VbogRedoLogGroupStub ()
    {
        // No delegate is attached here, so an instance made this way cannot make remote calls
        // until one is set, for example by readObject or _set_delegate.
        super ();
    }
} // class _VbogRedoLogGroupStub
