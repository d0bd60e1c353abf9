/*
 * Forwards every VboiSession operation to a remote object over CORBA. Each method opens a request
 * named after the operation, writes its arguments in parameter order, sends it and waits for the
 * reply, then reads the typed result. Errors the remote side raises arrive as ApplicationException
 * and are turned back into the declared Java exception by matching the repository id; an id with
 * no match becomes MARSHAL. A RemarshalException makes the method call itself again with the same
 * arguments. The only state is the delegate inherited from ObjectImpl, which readObject can also
 * restore from a stringified object reference.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Client stub of the IDL interface VboiSession, written in the style of the other stubs here: each
 * call marshals its arguments in the order the skeleton _VboiSessionImplBase reads them.
 */
public class _VboiSessionStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vbo.vboi.VboiSession {

    /**
     * Fetches the remote session id, sent as IDL long long (64 bits) and read into a Java long.
     * The body is the template every other method here follows, so the step comments below also
     * hold for the matching lines in each later method.
     */
    public long getSessionID() throws oracle.sysman.vbo.VboInsufficientInitException {
        // Starts as null so that the finally block can run even if _request throws before any
        // reply stream exists.
        org.omg.CORBA.portable.InputStream input = null;
        try {
            // The true flag asks for a response, so _invoke below blocks until the reply or an
            // exception arrives rather than returning at once.
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionID", true);
            // Keeps the reply stream in input so that the finally block can hand it back to the
            // ORB after the result has been read.
            input = this._invoke(output);
            // The value must be read before _releaseReply runs in finally, because the stream
            // belongs to the ORB once it is released.
            long result = input.read_longlong();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            // Switches input to the exception's own stream, which holds the marshalled exception
            // body, so the helper can read it and finally releases this stream instead.
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // The repository id string is the only thing that tells which declared exception was
            // raised; only VboInsufficientInitException is accepted for this operation.
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                // The helper rebuilds the exception's fields from the stream, and it is thrown as
                // the checked exception the interface declares.
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                // Any id this operation does not declare cannot be decoded, so it surfaces as an
                // unchecked MARSHAL carrying the id as its message.
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // The ORB asks for the request to be sent again, so the whole call restarts with a
            // fresh request. input is still null here because _invoke threw before assigning it,
            // and no retry count is kept in this class.
            return getSessionID();
        } finally {
            // Runs on every exit path: after a normal return, after a thrown exception, and after
            // the nested retry has finished.
            this._releaseReply(input);
        }
    }

    /**
     * Fetches the remote serial number as an IDL long long read into a Java long, with the same
     * error mapping as getSessionID: only VboInsufficientInitException is rebuilt, and any other
     * id becomes MARSHAL.
     */
    public long getSerialNumber() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSerialNumber", true);
            input = this._invoke(output);
            // read_longlong must match the 64-bit value the reply carries; reading a 32-bit long
            // instead would misread the stream.
            long result = input.read_longlong();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSerialNumber();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the remote status as a wide string; the call takes no arguments, so the request body
     * is empty apart from the operation name.
     */
    public String getStatus() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getStatus", true);
            input = this._invoke(output);
            // read_wstring is used for every string result in this class, which means the strings
            // travel as IDL wstring rather than narrow string.
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getStatus();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the user name as a wide string, with VboInsufficientInitException as the only remote
     * error decoded.
     */
    public String getUserName() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getUserName", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getUserName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the schema name as a wide string; the remote object may raise
     * VboInsufficientInitException, and other ids become MARSHAL.
     */
    public String getSchemaName() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSchemaName", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSchemaName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the operating-system user as a wide string. A remarshal request repeats the call
     * with no arguments to resend.
     */
    public String getOSUser() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getOSUser", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getOSUser();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the terminal value as a wide string, following the same request, reply and release
     * order as the methods above.
     */
    public String getTerminal() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getTerminal", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getTerminal();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the machine value as a wide string; the result is read from the reply before the
     * stream is released in finally.
     */
    public String getMachine() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getMachine", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getMachine();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the program value as a wide string, with VboInsufficientInitException as the only
     * declared remote error.
     */
    public String getProgram() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getProgram", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getProgram();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the logged-on-since value exactly as the remote side formats it, as a wide string;
     * no parsing into a date happens in this stub.
     */
    public String getLoggedOnSince() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getLoggedOnSince", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getLoggedOnSince();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the type value as a wide string; the stub performs no checking or mapping of the
     * text it receives.
     */
    public String getType() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getType", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getType();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the last-activity value as a wide string, unparsed, with the same exception and
     * retry handling as the other getters.
     */
    public String getLastActivity() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getLastActivity", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getLastActivity();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the session SQL as one wide string read from the reply.
     */
    public String getSessionSQL() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionSQL", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionSQL();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the command type as an int, because IDL long is 32 bits and maps to Java int; the
     * meaning of each number is decided by the remote side.
     */
    public int getSessionSQLCommandType() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionSQLCommandType", true);
            input = this._invoke(output);
            // read_long reads 32 bits, unlike read_longlong in getSessionID; the two must match
            // how the reply was written.
            int result = input.read_long();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionSQLCommandType();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the consumer group as a wide string, with VboInsufficientInitException as the only
     * decoded remote error.
     */
    public String getConsumerGroup() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getConsumerGroup", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getConsumerGroup();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the session address as a wide string; the stub passes the text through unchanged.
     */
    public String getSessionAddress() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionAddress", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionAddress();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the hash value as a wide string rather than a number, so callers receive the remote
     * text exactly as sent.
     */
    public String getSessionHashValue() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionHashValue", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionHashValue();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends the disconnect request and waits for it to finish; nothing is read on success, but the
     * reply stream is still kept so finally can release it.
     */
    public void disconnect() throws oracle.sysman.vbo.VboDataSourceUpdateException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("disconnect", true);
            // Even with no result, the call blocks here until the remote side answers, so the
            // caller learns of a VboDataSourceUpdateException before returning.
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // Unlike the getters, this operation declares VboDataSourceUpdateException, so that is
            // the only id rebuilt into a checked exception.
            if (id.equals(oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // A remarshal request resends disconnect; the nested call's own outcome, including any
            // exception, becomes this call's outcome.
            disconnect();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends the post-transactional disconnect and waits for completion; the error handling is the
     * same as disconnect, decoding only VboDataSourceUpdateException.
     */
    public void disconnectPostTransactional() throws oracle.sysman.vbo.VboDataSourceUpdateException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("disconnectPostTransactional", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            disconnectPostTransactional();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns an array of long-operation columns decoded by the sequence helper from the reply, in
     * the order the remote side wrote them.
     */
    public oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] getSessionLongOpInfo() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionLongOpInfo", true);
            input = this._invoke(output);
            // The sequence helper reads the element count and then each element, so the whole
            // array is decoded before finally releases the stream.
            oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] result = oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumnSeqHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionLongOpInfo();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the long-operation history as an array of the same column type, decoded by the same
     * sequence helper as getSessionLongOpInfo.
     */
    public oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] getSessionLongOpHistoryInfo() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionLongOpHistoryInfo", true);
            input = this._invoke(output);
            oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn[] result = oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumnSeqHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionLongOpHistoryInfo();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a boolean read from the reply; VboInsufficientInitException is the only remote error
     * turned into a checked exception.
     */
    public boolean isLongOpSession() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isLongOpSession", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return isLongOpSession();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the resumable statements as an array decoded by its sequence helper; the result is
     * fully read before the reply is released.
     */
    public oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] getSessionResumableStmts() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSessionResumableStmts", true);
            input = this._invoke(output);
            oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt[] result = oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmtSeqHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSessionResumableStmts();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a boolean from the remote side without consulting getSessionResumableStmts, so it
     * costs one separate round trip.
     */
    public boolean hasResumableStmts() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("hasResumableStmts", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return hasResumableStmts();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the resumable timeout as a 32-bit IDL long mapped to int; the unit is whatever the
     * remote side uses.
     */
    public int getResumableTimeOut() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getResumableTimeOut", true);
            input = this._invoke(output);
            int result = input.read_long();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getResumableTimeOut();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends the new timeout as a 32-bit IDL long and waits for completion; nothing is read back on
     * success.
     */
    public void setResumableTimeOut(int param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setResumableTimeOut", true);
            // The argument must be written after _request opens the stream and before _invoke
            // sends it; writing it later would send an empty body.
            output.write_long(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // The retry passes the same param0 again, so a remarshal resends the identical value.
            setResumableTimeOut(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the SQL text as a wide string, a call separate from getSessionSQL with its own
     * operation name.
     */
    public String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSQLText", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getSQLText();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the definition text as a wide string, with VboInsufficientInitException as the only
     * decoded remote error.
     */
    public String getDefinitionText() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDefinitionText", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDefinitionText();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the database name as a wide string. This operation declares no user exception, so
     * every ApplicationException becomes MARSHAL.
     */
    public String getDBName() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDBName", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // There is no id to compare against here, so any error the remote side raises reaches
            // the caller as an unchecked MARSHAL with the id as message.
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDBName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the database user name as a wide string; like getDBName it declares no user
     * exception, so any remote error becomes MARSHAL.
     */
    public String getDBUsername() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDBUsername", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDBUsername();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the database version as a wide string. Two database errors are declared, and each is
     * matched by its own repository id in turn.
     */
    public String getDBVersion() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDBVersion", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // The ids are tested in a fixed order, SQL error first and then lost connection; since
            // each id is a distinct string, at most one branch matches.
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDBVersion();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a version string and returns the remote comparison result as an int; how the sign or
     * value is chosen is decided remotely, not here.
     */
    public int compareDBVersionTo(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("compareDBVersionTo", true);
            // The version string is written as a wide string, matching the wide-string convention
            // used for all strings in this class.
            output.write_wstring(param0);
            input = this._invoke(output);
            int result = input.read_long();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // A remarshal resends the same version string by calling this method again with
            // param0.
            return compareDBVersionTo(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends an option name as a wide string and returns a boolean from the remote side, with the
     * SQL and lost-connection errors decoded by id.
     */
    public boolean getDBProductOption(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDBProductOption", true);
            output.write_wstring(param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDBProductOption(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends an array of strings through stringSeqHelper and waits for completion; no user
     * exception is declared, so any remote error becomes MARSHAL.
     */
    public void setObjectList(String[] param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setObjectList", true);
            // The helper writes the sequence length followed by each element, so the whole array
            // is encoded into this single request.
            oracle.sysman.vbo.stringSeqHelper.write(output, param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            setObjectList(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a boolean from the remote side; it declares no user exception, so any remote error
     * becomes MARSHAL.
     */
    public boolean isBatchUpdateMode() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isBatchUpdateMode", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return isBatchUpdateMode();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a query string and returns a two-dimensional string array decoded by
     * VdbStringResultSetHelper; the shape of the array comes from the reply.
     */
    public String[][] executeQuery(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("executeQuery", true);
            output.write_wstring(param0);
            input = this._invoke(output);
            // The result set is decoded completely while the stream is still held, so the caller
            // receives a complete array once the reply is released.
            String[][] result = oracle.sysman.vdb.VdbStringResultSetHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return executeQuery(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a query string followed by a bind list, then returns the decoded two-dimensional
     * string array; SQL and lost-connection errors are rebuilt from their ids.
     */
    public String[][] executeQueryWithBinds(String param0, String[] param1) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("executeQueryWithBinds", true);
            // The query goes first and the bind list second, so the request body keeps the
            // parameter order of this method.
            output.write_wstring(param0);
            oracle.sysman.vdb.VdbParamListHelper.write(output, param1);
            input = this._invoke(output);
            String[][] result = oracle.sysman.vdb.VdbStringResultSetHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // A remarshal resends both the query and the same bind array unchanged.
            return executeQueryWithBinds(param0, param1);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Asks the remote object to validate and waits for the answer; only VboValidateException is
     * decoded, and a normal return means no declared error came back.
     */
    public void doValidate() throws oracle.sysman.vbo.VboValidateException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("doValidate", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboValidateExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboValidateExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            doValidate();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a 16-bit IDL short and returns a boolean; what each short value selects is defined by
     * the remote side.
     */
    public boolean isOptionSupported(short param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isOptionSupported", true);
            // write_short sends exactly 16 bits, matching the Java short parameter, so no range
            // check is needed before writing.
            output.write_short(param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return isOptionSupported(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns an int rather than a boolean, so callers get whatever code the remote side sends; no
     * user exception is declared.
     */
    public int userHasSYSDBAPrivilege() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("userHasSYSDBAPrivilege", true);
            input = this._invoke(output);
            int result = input.read_long();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return userHasSYSDBAPrivilege();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a boolean privilege flag from the remote side; any ApplicationException becomes
     * MARSHAL because none is declared.
     */
    public boolean hasAdditionalDbappsPrivs() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("hasAdditionalDbappsPrivs", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return hasAdditionalDbappsPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends two ints and a wide string, returns a wide string, and also fills the IntHolder with a
     * second value from the same reply.
     */
    public String generateReport(int param0, int param1, String param2, org.omg.CORBA.IntHolder param3) throws oracle.sysman.vbo.VboInitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("generateReport", true);
            // The three inputs are written in parameter order; param3 is output only and is not
            // written to the request.
            output.write_long(param0);
            output.write_long(param1);
            output.write_wstring(param2);
            input = this._invoke(output);
            // The return value comes first in the reply and the holder's value after it, so these
            // two reads must keep this order.
            String result = input.read_wstring();
            // Assigning through param3 means a null holder fails here after the reply has arrived;
            // the finally block still releases the stream.
            param3.value = input.read_long();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // VboInitFailureException is the only error this operation declares, so it is the only
            // id rebuilt into a checked exception.
            if (id.equals(oracle.sysman.vbo.VboInitFailureExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // The retry reuses the same holder, so the value set by the successful nested call is
            // the one the caller sees.
            return generateReport(param0, param1, param2, param3);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a VboServer reference and a VdbCORBASession reference, each written by its own helper,
     * and waits for completion with no result.
     */
    public void setSession(oracle.sysman.vbo.VboServer param0, oracle.sysman.vdb.VdbCORBASession param1) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setSession", true);
            // Object references are written in parameter order, server first and session second.
            oracle.sysman.vbo.VboServerHelper.write(output, param0);
            oracle.sysman.vdb.VdbCORBASessionHelper.write(output, param1);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            setSession(param0, param1);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a VdbCORBASession reference read by its helper; SessionNotFoundException is the only
     * declared remote error.
     */
    public oracle.sysman.vdb.VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getCORBASession", true);
            input = this._invoke(output);
            // The helper turns the marshalled reference in the reply into a usable object before
            // the stream is released.
            oracle.sysman.vdb.VdbCORBASession result = oracle.sysman.vdb.VdbCORBASessionHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.SessionNotFoundExceptionHelper.id())) {
                throw oracle.sysman.vbo.SessionNotFoundExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getCORBASession();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one int and waits for the remote initialisation to finish; VboInitFailureException is
     * rebuilt from its id, any other id becomes MARSHAL.
     */
    public void init(int param0) throws oracle.sysman.vbo.VboInitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("init", true);
            output.write_long(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInitFailureExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            init(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Asks for reinitialisation with no arguments and waits for it to finish; it declares the same
     * failure exception as init.
     */
    public void reinit() throws oracle.sysman.vbo.VboInitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("reinit", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInitFailureExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            reinit();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a boolean and waits for the update to finish; three exceptions are declared and tested
     * in turn by repository id.
     */
    public void updateDataSource(boolean param0) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("updateDataSource", true);
            output.write_boolean(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // Validation failure is checked first, then the update failure, then insufficient
            // initialisation; only an id outside all three becomes MARSHAL.
            if (id.equals(oracle.sysman.vbo.VboValidateExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboValidateExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // A remarshal resends the same boolean; the nested call's exceptions pass straight up
            // to the caller.
            updateDataSource(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Asks for removal from the data source and waits; only VboDataSourceUpdateException is
     * decoded.
     */
    public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("removeFromDataSource", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboDataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            removeFromDataSource();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a VboObject reference and returns a boolean; the comparison itself happens remotely,
     * not in this stub.
     */
    public boolean sameBaseObject(oracle.sysman.vbo.VboObject param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("sameBaseObject", true);
            // The helper writes the argument as an object reference, so the remote side receives a
            // reference, not a copy of the object's state.
            oracle.sysman.vbo.VboObjectHelper.write(output, param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return sameBaseObject(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a boolean and waits for completion; no result and no declared exception, so any remote
     * error becomes MARSHAL.
     */
    public void useSimpleDiff(boolean param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("useSimpleDiff", true);
            output.write_boolean(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            useSimpleDiff(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a byte array decoded by byteArrayHelper from the reply; no user exception is
     * declared.
     */
    public byte[] getObjectMods() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getObjectMods", true);
            input = this._invoke(output);
            byte[] result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getObjectMods();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a byte array and returns another byte array, both through byteArrayHelper;
     * VboInsufficientInitException is the only decoded error.
     */
    public byte[] applyDiffs(byte[] param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("applyDiffs", true);
            // The outgoing bytes and the incoming bytes use the same helper, so both sides carry
            // the same sequence form: length followed by the bytes.
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(output, param0);
            input = this._invoke(output);
            byte[] result = oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // A remarshal resends the same param0 array; the array is re-encoded from scratch in
            // the new request.
            return applyDiffs(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one int and waits for completion. This operation carries the emSDK
     * InitFailureException rather than the vbo one used by init.
     */
    public void initialize(int param0) throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("initialize", true);
            output.write_long(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // The id is matched against the emSDK helper, so a vbo init failure id arriving here
            // would not match and would become MARSHAL.
            if (id.equals(oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.id())) {
                throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            initialize(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Requests reinitialisation under the emSDK operation name; only the emSDK
     * InitFailureException is decoded.
     */
    public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("reinitialize", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.id())) {
                throw oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            reinitialize();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends revert and waits; nothing is returned and no user exception is declared, so any remote
     * error becomes MARSHAL.
     */
    public void revert() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revert", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            revert();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a boolean and waits for the commit to finish; the three declared exceptions are the
     * emSDK ones, checked in the order written.
     */
    public void commit(boolean param0) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("commit", true);
            output.write_boolean(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // Order matches the throws clause: validation, then data-source update, then
            // insufficient initialisation; only an id outside these becomes MARSHAL.
            if (id.equals(oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.id())) {
                throw oracle.sysman.emSDK.adminObj.server.ValidateExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.id())) {
                throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.emSDK.adminObj.server.InsufficientInitExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            commit(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Requests removal and waits; only the emSDK DataSourceUpdateException is decoded.
     */
    public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("remove", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.id())) {
                throw oracle.sysman.emSDK.adminObj.server.DataSourceUpdateExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            remove();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a warning string from the remote side as a wide string; no user exception is
     * declared.
     */
    public String getRemoveWarning() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getRemoveWarning", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getRemoveWarning();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a boolean from the remote object; any ApplicationException becomes MARSHAL.
     */
    public boolean isCreating() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isCreating", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return isCreating();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a boolean from the remote object, fetched on each call with no caching in this stub.
     */
    public boolean isModified() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isModified", true);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return isModified();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a name as a wide string and waits for completion; nothing is read back.
     */
    public void setName(String param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setName", true);
            output.write_wstring(param0);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            setName(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns the name as a wide string, fetched from the remote side on each call rather than
     * cached from setName.
     */
    public String getName() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getName", true);
            input = this._invoke(output);
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a ServerObject reference and returns a boolean decided remotely; no user exception is
     * declared.
     */
    public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("sameDataSourceObject", true);
            oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write(output, param0);
            input = this._invoke(output);
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return sameDataSourceObject(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends cleanUp and waits for it to finish; the stub stays usable afterwards because its
     * delegate is left unchanged here.
     */
    public void cleanUp() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("cleanUp", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            cleanUp();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Repository ids this stub answers to, starting with VboiSession and then the other interface
     * ids it also carries; the strings must match the remote ids exactly.
     */
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vboi/VboiSession:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * Returns a clone so a caller that changes the array cannot alter the shared static list used
     * by every instance.
     */
    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    /**
     * Restores the stub during Java deserialisation by reading the stringified object reference
     * that writeObject stored.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        String str = s.readUTF();
        // initORB must return an ORB that can parse the string; string_to_object then builds a
        // fresh object holding the remote connection details.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // The fresh object's delegate is copied into this stub, so calls made through this
        // instance reach the same remote object without keeping the temporary one.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
        _set_delegate(delegate);
    }

    /**
     * Serialises only the stringified object reference, not any remote state, so the stream holds
     * exactly what readObject reads back.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        String str = InitORBHelper.initORB().object_to_string(this);
        // writeUTF limits the encoded string to 65535 bytes, which caps the size of the reference
        // this form can store.
        s.writeUTF(str);
    }
}
