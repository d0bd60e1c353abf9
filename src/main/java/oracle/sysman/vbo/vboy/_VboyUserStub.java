/*
 * Forwards every VboyUser operation, including those it shares with VboyGrantee, VboDBObject,
 * VboObject and ServerObject, to a remote object through the CORBA portable stub API. Each method
 * follows one sequence: _request opens a two-way request named after the operation, the arguments
 * are written to the output stream in declaration order, _invoke sends it and returns the reply
 * stream, and the result and any out values are read back in a fixed order. User exceptions raised
 * by the server arrive as ApplicationException. They are matched by repository id against each
 * declared exception helper, and anything unmatched becomes MARSHAL; a RemarshalException makes
 * the method call itself again. Every path ends in _releaseReply on whichever reply stream was
 * obtained. The only state is the delegate inherited from ObjectImpl, which the serialization
 * hooks at the end rebuild from a stringified reference.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.emSDK.common.corba.InitORBHelper;

/**
 * Client stub of the IDL interface VboyUser. The operations VboyUser inherits from VboyGrantee
 * are marshalled as in _VboyGranteeImplBase.
 */
public class _VboyUserStub extends org.omg.CORBA.portable.ObjectImpl implements oracle.sysman.vbo.vboy.VboyUser {

    /**
     * Reads the profile as a wstring from a call with no arguments. The sequence used here
     * (request, invoke, read, map exceptions, retry, release) repeats in every operation below, so
     * a change to one should be mirrored in the others.
     */
    public String getProfile() throws oracle.sysman.vbo.VboInsufficientInitException {
        // Declared outside the try so the finally block can release whichever reply stream exists:
        // the normal reply, the exception reply, or none when the call failed before any reply
        // arrived.
        org.omg.CORBA.portable.InputStream input = null;
        try {
            // The second argument, true, asks for a two-way call, so _invoke waits for a reply.
            // The operation string is the only key the server uses to pick the method, so it must
            // match the IDL operation name exactly.
            org.omg.CORBA.portable.OutputStream output = this._request("getProfile", true);
            // Sends the request and blocks for the reply; no arguments were written, so the reply
            // begins directly with the return value.
            input = this._invoke(output);
            // The result is read as a wstring, the same wide-string type the server writes, so
            // both sides must agree on wstring rather than string.
            String result = input.read_wstring();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            // Reassigning input to the exception's reply stream lets the finally block release
            // this stream as well.
            input = applicationException.getInputStream();
            // The repository id identifies which user exception the server raised and is the only
            // thing the branch below tests.
            String id = applicationException.getId();
            // Only VboInsufficientInitException is declared for this operation, so this is the
            // single id that is decoded into a typed exception.
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                // The helper decodes the exception's fields from the reply stream, and the result
                // is thrown to the caller as the declared checked exception.
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                // An id that matches no declared exception has no known layout to decode, so it
                // surfaces as the unchecked MARSHAL with the id as its message.
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // RemarshalException asks the stub to rebuild and resend the request. Calling the
            // method again creates a fresh output stream, and each further RemarshalException
            // repeats this with no count kept here.
            return getProfile();
        } finally {
            // Runs on success, on every thrown exception and after a retry returns, so each
            // attempt releases the reply stream it obtained.
            this._releaseReply(input);
        }
    }

    /**
     * Sends one wstring and gets an empty reply back, so success shows only as the absence of an
     * exception.
     */
    public void setProfile(String param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setProfile", true);
            // Arguments must be written after _request and before _invoke, in exactly the order
            // and types in which the server reads them.
            output.write_wstring(param0);
            // Nothing is read from this reply; the assignment exists so the finally block has the
            // stream to release.
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInsufficientInitExceptionHelper.id())) {
                throw oracle.sysman.vbo.VboInsufficientInitExceptionHelper.read(input);
            } else {
                // Any undeclared user exception ends here as MARSHAL, the same mapping getProfile
                // uses.
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // The retry resends the same param0. Because the method is void, it simply returns
            // once the retried call completes.
            setProfile(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Read side of the pair with setDefaultTS; both directions carry the value as a wstring.
     */
    public String getDefaultTS() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDefaultTS", true);
            input = this._invoke(output);
            // Decoded with read_wstring to match the write_wstring used by setDefaultTS.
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
            // Same self-call retry as getProfile; the caller receives the value from whichever
            // attempt finally completes.
            return getDefaultTS();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Marshals exactly like setProfile; only the operation string passed to _request tells the
     * server which setter to run.
     */
    public void setDefaultTS(String param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setDefaultTS", true);
            // A single wstring argument makes up the whole request body.
            output.write_wstring(param0);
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
            setDefaultTS(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Read side of the pair with setTempTS, again a no-argument call returning one wstring.
     */
    public String getTempTS() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getTempTS", true);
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
            // Retries by calling itself, so a RemarshalException never reaches the caller of
            // getTempTS.
            return getTempTS();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Write side of the getTempTS pair; one wstring in and nothing out.
     */
    public void setTempTS(String param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setTempTS", true);
            output.write_wstring(param0);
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
            // Repeats the whole call with the same argument after a RemarshalException.
            setTempTS(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The value travels as an IDL long, a 32-bit signed integer mapped to Java int; this stub
     * attaches no meaning to the numbers and passes them through.
     */
    public int getAuthenticationType() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAuthenticationType", true);
            input = this._invoke(output);
            // read_long reads the 32-bit integer the server placed in the reply. Reading a
            // different width would misalign the stream.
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
            return getAuthenticationType();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Write side of getAuthenticationType. An int fits an IDL long exactly, so no value is
     * narrowed: for example, 2 is written as a 4-byte long and getAuthenticationType reads it back
     * as 2.
     */
    public void setAuthenticationType(int param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setAuthenticationType", true);
            // write_long is the counterpart of read_long in getAuthenticationType; changing one
            // without the other breaks the exchange.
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
            setAuthenticationType(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns whatever wstring the server sends; the client side does no check or transformation
     * of the value.
     */
    public String getPassword() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getPassword", true);
            input = this._invoke(output);
            // The reply holds only this wstring; no other fields follow it.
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
            return getPassword();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Two arguments are marshalled back to back, the wstring first and the boolean second. The
     * server decodes them in that same order, so swapping the writes would shift every field it
     * reads.
     */
    public void setPassword(String param0, boolean param1) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setPassword", true);
            output.write_wstring(param0);
            // The boolean follows the string in the request body. It is written last because it is
            // the second declared parameter.
            output.write_boolean(param1);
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
            // The retry passes both original arguments unchanged, so the resent request body is
            // identical.
            setPassword(param0, param1);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * A no-argument call whose reply is a single boolean; declared failures come only as
     * VboInsufficientInitException.
     */
    public boolean isPasswordConfirmed() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isPasswordConfirmed", true);
            input = this._invoke(output);
            // read_boolean decodes one boolean from the reply.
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
            return isPasswordConfirmed();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The setter of the global identifier comes before its getter in this stub. The pair exchange
     * one wstring in each direction.
     */
    public void setGlobalIdentifier(String param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setGlobalIdentifier", true);
            // The identifier is the only argument written.
            output.write_wstring(param0);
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
            setGlobalIdentifier(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Read side of setGlobalIdentifier, returning the wstring the server sends.
     */
    public String getGlobalIdentifier() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getGlobalIdentifier", true);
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
            // A RemarshalException leads to a fresh call whose result is returned in place of the
            // failed attempt.
            return getGlobalIdentifier();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one boolean and expects an empty reply.
     */
    public void setExpirePassword(boolean param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setExpirePassword", true);
            // The boolean is the entire request body.
            output.write_boolean(param0);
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
            setExpirePassword(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Read side of setExpirePassword, returning one boolean.
     */
    public boolean isPasswordExpired() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isPasswordExpired", true);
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
            // The retry is a full new call with no arguments to resend.
            return isPasswordExpired();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one boolean; the reply carries no value.
     */
    public void setLocked(boolean param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setLocked", true);
            // Written with write_boolean to match the read_boolean in isLocked.
            output.write_boolean(param0);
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
            setLocked(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Read side of setLocked, returning one boolean.
     */
    public boolean isLocked() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isLocked", true);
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
            // The retried call's boolean is returned directly.
            return isLocked();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * A read-only flag: this stub has no operation that sets it, and the call returns one boolean.
     */
    public boolean isUnlimitedTablespace() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isUnlimitedTablespace", true);
            input = this._invoke(output);
            // The reply holds only this boolean.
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
            return isUnlimitedTablespace();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The result is a whole array decoded by the array helper in one call. Its element count and
     * layout are defined by that helper, not here.
     */
    public oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] getAllUserQuota() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllUserQuota", true);
            input = this._invoke(output);
            // ArrayOfVboyUserQuotaHelper.read consumes the entire sequence from the reply stream,
            // so nothing else is read after it.
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota[] result = oracle.sysman.vbo.vboy.VboyUserPackage.ArrayOfVboyUserQuotaHelper.read(input);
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
            // Retrying rebuilds the request and decodes a fresh array from the new reply.
            return getAllUserQuota();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyUserQuota through the single-element helper, while getAllUserQuota reads
     * through the array helper; the two helpers must describe the same element layout.
     */
    public void changeUserQuota(oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("changeUserQuota", true);
            // The helper writes every field of the quota into the request; a null param0 is passed
            // to the helper as it is.
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuotaHelper.write(output, param0);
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
            changeUserQuota(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reads an array of VboyProxyUsersItem through the array helper; the server decides which
     * entries belong in it.
     */
    public oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] getProxyUsers() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getProxyUsers", true);
            input = this._invoke(output);
            // ArrayOfVboyProxyUsersItemHelper decodes the whole sequence in one call.
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] result = oracle.sysman.vbo.vboy.VboyUserPackage.ArrayOfVboyProxyUsersItemHelper.read(input);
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
            return getProxyUsers();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Uses the same array helper as getProxyUsers. The two differ only in the operation name, so
     * the server alone decides which list comes back.
     */
    public oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] getUsersProxiedFor() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getUsersProxiedFor", true);
            input = this._invoke(output);
            // Decoded exactly as in getProxyUsers because the element type is the same.
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem[] result = oracle.sysman.vbo.vboy.VboyUserPackage.ArrayOfVboyProxyUsersItemHelper.read(input);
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
            return getUsersProxiedFor();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * This and the next three operations each send one VboyProxyUsersItem through the same helper.
     * Only the operation name separates them, so a misspelled name would reach a different server
     * method or none.
     */
    public void addProxyUser(oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("addProxyUser", true);
            // VboyProxyUsersItemHelper.write encodes the single item as the whole request body.
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.write(output, param0);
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
            // The retry resends the same item with a new request.
            addProxyUser(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Counterpart of addProxyUser: same argument type and encoding, different operation name.
     */
    public void revokeProxyUser(oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeProxyUser", true);
            // Encoded with the same helper as in addProxyUser.
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.write(output, param0);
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
            revokeProxyUser(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyProxyUsersItem under the addUserProxiedFor name; the reply carries no value.
     */
    public void addUserProxiedFor(oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("addUserProxiedFor", true);
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.write(output, param0);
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
            // Retries with the identical item after a RemarshalException.
            addUserProxiedFor(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Counterpart of addUserProxiedFor with the same argument type.
     */
    public void revokeUserProxiedFor(oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeUserProxiedFor", true);
            oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItemHelper.write(output, param0);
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
            // Resends the same item on remarshal.
            revokeUserProxiedFor(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The first of five listing reads for the grantee's privileges. Each uses its own array helper
     * from VboyGranteePackage, and using a helper of the wrong type would misread the reply
     * stream.
     */
    public oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] getAllGrantedSysPrivs() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllGrantedSysPrivs", true);
            input = this._invoke(output);
            // ArrayOfVboySysPrivHelper decodes the full sequence of system privileges.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv[] result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboySysPrivHelper.read(input);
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
            return getAllGrantedSysPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Lists object privileges through ArrayOfVboyObjPrivHelper; the structure is the same as
     * getAllGrantedSysPrivs.
     */
    public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] getAllGrantedObjPrivs() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllGrantedObjPrivs", true);
            input = this._invoke(output);
            // The array helper must match the element type declared in the return type.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv[] result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyObjPrivHelper.read(input);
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
            return getAllGrantedObjPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Lists column privileges as an array decoded by ArrayOfVboyColumnPrivHelper.
     */
    public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] getAllGrantedColumnPrivs() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllGrantedColumnPrivs", true);
            input = this._invoke(output);
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv[] result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyColumnPrivHelper.read(input);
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
            // Retries the listing from scratch on remarshal.
            return getAllGrantedColumnPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Lists granted roles through ArrayOfVboyRoleItemHelper.
     */
    public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] getAllGrantedRoles() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllGrantedRoles", true);
            input = this._invoke(output);
            // The whole role array is read in one helper call.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem[] result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyRoleItemHelper.read(input);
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
            return getAllGrantedRoles();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Lists consumer group privileges through ArrayOfVboyConsumerGroupPrivHelper.
     */
    public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllGrantedConsumerGroupPrivs", true);
            input = this._invoke(output);
            // The last of the five listing decoders; nothing is read after it.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv[] result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyConsumerGroupPrivHelper.read(input);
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
            return getAllGrantedConsumerGroupPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboySysPriv through its element helper. Each grant operation here has a revoke
     * below that takes the same type and encoding.
     */
    public void grantSysPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("grantSysPriv", true);
            // The element helper writes the privilege as the entire request body.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.write(output, param0);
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
            // Retries with the same privilege value.
            grantSysPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyObjPriv; paired with revokeObjPriv and objGranteePrivEnabled, which use the
     * same helper.
     */
    public void grantObjPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("grantObjPriv", true);
            // Encoded by VboyObjPrivHelper, the element-level counterpart of the array helper used
            // when listing.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write(output, param0);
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
            grantObjPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyColumnPriv; the reply carries no value.
     */
    public void grantColumnPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("grantColumnPriv", true);
            // VboyColumnPrivHelper writes all fields of the column privilege.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.write(output, param0);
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
            grantColumnPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyRoleItem under the grantRoleItem name.
     */
    public void grantRoleItem(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("grantRoleItem", true);
            // The same helper is used by revokeRoleItem, so both encode roles identically.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.write(output, param0);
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
            grantRoleItem(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyConsumerGroupPriv; success shows only as the absence of an exception.
     */
    public void grantConsumerGroupPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("grantConsumerGroupPriv", true);
            // Encoded by VboyConsumerGroupPrivHelper.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.write(output, param0);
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
            grantConsumerGroupPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reverse of grantSysPriv: same argument type and encoding, different operation name.
     */
    public void revokeSysPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeSysPriv", true);
            // Uses the same element helper as grantSysPriv.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPrivHelper.write(output, param0);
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
            revokeSysPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reverse of grantObjPriv with an identical request layout.
     */
    public void revokeObjPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeObjPriv", true);
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write(output, param0);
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
            // Retries the revoke with the same privilege value.
            revokeObjPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reverse of grantColumnPriv.
     */
    public void revokeColumnPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeColumnPriv", true);
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPrivHelper.write(output, param0);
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
            // Resends the same column privilege on remarshal.
            revokeColumnPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reverse of grantRoleItem.
     */
    public void revokeRoleItem(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeRoleItem", true);
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItemHelper.write(output, param0);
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
            // Retries with the same role item.
            revokeRoleItem(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reverse of grantConsumerGroupPriv.
     */
    public void revokeConsumerGroupPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeConsumerGroupPriv", true);
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPrivHelper.write(output, param0);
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
            // Resends the same consumer group privilege on remarshal.
            revokeConsumerGroupPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a VboyObjPriv but reads nothing back, so whatever the server decides reaches the
     * caller only as an exception or as normal return.
     */
    public void objGranteePrivEnabled(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("objGranteePrivEnabled", true);
            // Encoded with the same helper as grantObjPriv and revokeObjPriv.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPrivHelper.write(output, param0);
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
            objGranteePrivEnabled(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * No user exceptions are declared, so the catch below converts every ApplicationException to
     * MARSHAL without looking at the id.
     */
    public boolean isVerWkspcInstalled() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isVerWkspcInstalled", true);
            input = this._invoke(output);
            // A single boolean is the whole reply.
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            // The exception stream is still captured so the finally block releases it, even though
            // nothing is decoded from it.
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // MARSHAL carries the unrecognised repository id as its message, which is the only
            // clue the caller gets.
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return isVerWkspcInstalled();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Lists XDB resource privileges through ArrayOfVboyXDBResPrivHelper, like the other privilege
     * listings.
     */
    public oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] getAllGrantedXDBResPrivs() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getAllGrantedXDBResPrivs", true);
            input = this._invoke(output);
            // The array helper decodes the full sequence from the reply.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv[] result = oracle.sysman.vbo.vboy.VboyGranteePackage.ArrayOfVboyXDBResPrivHelper.read(input);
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
            return getAllGrantedXDBResPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one VboyXDBResPriv through its element helper; paired with revokeXDBResPriv.
     */
    public void grantXDBResPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("grantXDBResPriv", true);
            // VboyXDBResPrivHelper writes the privilege as the whole request body.
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.write(output, param0);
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
            grantXDBResPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Reverse of grantXDBResPriv with the same encoding.
     */
    public void revokeXDBResPriv(oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revokeXDBResPriv", true);
            oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPrivHelper.write(output, param0);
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
            // Retries with the same argument after a RemarshalException.
            revokeXDBResPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Takes a wstring and returns a boolean, with no declared user exceptions, so every
     * server-raised user exception becomes MARSHAL.
     */
    public boolean hasXDBWriteAclPriv(String param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("hasXDBWriteAclPriv", true);
            // The wstring argument must be written before _invoke, since the request is sent at
            // that point.
            output.write_wstring(param0);
            input = this._invoke(output);
            // The boolean answer is the only field in the reply.
            boolean result = input.read_boolean();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return hasXDBWriteAclPriv(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns one wstring from the server; the stub does not parse or inspect the text.
     */
    public String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getSQLText", true);
            input = this._invoke(output);
            // Read as a wstring, so text of any length the ORB accepts is returned as a single
            // Java String.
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
     * Same shape as getSQLText under a different operation name.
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
            // Retries as a fresh call and returns that call's text.
            return getDefinitionText();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns a wstring and declares no user exceptions, so any ApplicationException becomes
     * MARSHAL.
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
            // With no declared exceptions there is nothing to match the id against.
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDBName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Same no-exception shape as getDBName under a different operation name.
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
            // Retries by calling itself with no arguments.
            return getDBUsername();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Declares two exceptions from the vdb package. The if/else chain tests their ids in turn,
     * throws the first match, and maps anything else to MARSHAL.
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
            // Tested first; the ids are distinct, so the order of the tests does not change which
            // exception is thrown.
            if (id.equals(oracle.sysman.vdb.VdbSQLExceptionHelper.id())) {
                // Decodes and throws the SQL exception sent by the server.
                throw oracle.sysman.vdb.VdbSQLExceptionHelper.read(input);
            } else if (id.equals(oracle.sysman.vdb.VdbLostConnectionExceptionHelper.id())) {
                // Reached only when the id did not match VdbSQLException.
                throw oracle.sysman.vdb.VdbLostConnectionExceptionHelper.read(input);
            } else {
                // Neither declared id matched, so the reply cannot be decoded as a known
                // exception.
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            return getDBVersion();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The wstring argument goes out first and an int comes back; this stub does not interpret the
     * sign or size of the returned number.
     */
    public int compareDBVersionTo(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("compareDBVersionTo", true);
            output.write_wstring(param0);
            input = this._invoke(output);
            // Read as an IDL long, so the full 32-bit range is returned without narrowing.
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
            return compareDBVersionTo(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends a wstring and returns the server's boolean answer; failures map to the same two vdb
     * exceptions as getDBVersion.
     */
    public boolean getDBProductOption(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getDBProductOption", true);
            // The option string is the only argument.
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
     * Sends a whole String array through stringSeqHelper in one write; there is no reply value and
     * no declared exception.
     */
    public void setObjectList(String[] param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setObjectList", true);
            // The helper writes the array as a sequence; its handling of a null or empty array is
            // its own.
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
     * No arguments, one boolean in the reply, no declared exceptions.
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
            // Retries by calling itself and returns that result.
            return isBatchUpdateMode();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends the statement text as a wstring and returns the rows as a String[][] decoded by
     * VdbStringResultSetHelper.
     */
    public String[][] executeQuery(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("executeQuery", true);
            output.write_wstring(param0);
            input = this._invoke(output);
            // The result helper decodes the whole two-dimensional array from the reply in one
            // call.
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
            // A retry resends the same statement text, so the server runs it again from the start
            // of the request.
            return executeQuery(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * The statement goes out first and the bind list second. The server reads them in that order,
     * so the two writes must not be swapped.
     */
    public String[][] executeQueryWithBinds(String param0, String[] param1) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("executeQueryWithBinds", true);
            output.write_wstring(param0);
            // VdbParamListHelper writes the String array of bind values as one sequence after the
            // statement text.
            oracle.sysman.vdb.VdbParamListHelper.write(output, param1);
            input = this._invoke(output);
            // Decoded with the same result-set helper as executeQuery.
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
            return executeQueryWithBinds(param0, param1);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Declares only VboValidateException, so that is the single id decoded into a typed exception.
     */
    public void doValidate() throws oracle.sysman.vbo.VboValidateException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("doValidate", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // Compared against the validate exception's id rather than the insufficient-init id
            // used by most operations here.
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
     * Sends a Java short as an IDL short, so only values from -32768 to 32767 can be passed, as
     * the parameter type already requires.
     */
    public boolean isOptionSupported(short param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("isOptionSupported", true);
            // write_short writes the 16-bit value as the whole request body.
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
     * Returns an int, not a boolean; the numbers come from the server and this stub does not
     * interpret them.
     */
    public int userHasSYSDBAPrivilege() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("userHasSYSDBAPrivilege", true);
            input = this._invoke(output);
            // Read as an IDL long into a Java int.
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
     * Returns one boolean with no declared exceptions.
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
            // Retries as a fresh call.
            return hasAdditionalDbappsPrivs();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends three in-values in order (long, long, wstring). The reply holds the returned string
     * followed by the out value, which is stored into the IntHolder.
     */
    public String generateReport(int param0, int param1, String param2, org.omg.CORBA.IntHolder param3) throws oracle.sysman.vbo.VboInitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("generateReport", true);
            // First of the three in-values; the order of these writes must follow the parameter
            // order the server decodes.
            output.write_long(param0);
            output.write_long(param1);
            output.write_wstring(param2);
            input = this._invoke(output);
            // The return value comes before out parameters in the reply, so the string must be
            // read before the int.
            String result = input.read_wstring();
            // Fills the caller's holder from the reply. param3 must not be null, or a
            // NullPointerException is raised here after the reply has arrived, and the finally
            // block still releases the stream.
            param3.value = input.read_long();
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            if (id.equals(oracle.sysman.vbo.VboInitFailureExceptionHelper.id())) {
                // Decodes the init-failure exception declared for this operation.
                throw oracle.sysman.vbo.VboInitFailureExceptionHelper.read(input);
            } else {
                throw new org.omg.CORBA.MARSHAL(id);
            }
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            // The retry passes the same holder, so it is filled by whichever attempt completes.
            return generateReport(param0, param1, param2, param3);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends two object references, each through its own helper, and expects an empty reply.
     */
    public void setSession(oracle.sysman.vbo.VboServer param0, oracle.sysman.vdb.VdbCORBASession param1) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setSession", true);
            // The VboServer reference is written first and the session reference second, matching
            // the parameter order.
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
     * Returns a VdbCORBASession reference decoded from the reply, or throws
     * SessionNotFoundException when the server raises it.
     */
    public oracle.sysman.vdb.VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getCORBASession", true);
            input = this._invoke(output);
            // VdbCORBASessionHelper reads the object reference from the reply stream.
            oracle.sysman.vdb.VdbCORBASession result = oracle.sysman.vdb.VdbCORBASessionHelper.read(input);
            return result;
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // The only declared exception here is SessionNotFoundException.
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
     * Sends one int as an IDL long and maps VboInitFailureException back to the caller.
     */
    public void init(int param0) throws oracle.sysman.vbo.VboInitFailureException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("init", true);
            // The int argument is the whole request body.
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
     * A no-argument form of init with the same declared exception.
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
            // Retries with a new request on remarshal.
            reinit();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one boolean and can raise three declared exceptions. Each is tested by id in the order
     * validate, data-source update, insufficient init, and any other id becomes MARSHAL.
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
            // The first of three id tests; only one id can match a given exception.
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
            updateDataSource(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * No arguments; the only declared failure is VboDataSourceUpdateException.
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
            // Retries as a fresh call after a RemarshalException.
            removeFromDataSource();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Passes a VboObject reference to the server and returns its boolean answer; the comparison
     * happens remotely, not in this stub.
     */
    public boolean sameBaseObject(oracle.sysman.vbo.VboObject param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("sameBaseObject", true);
            // VboObjectHelper writes the object reference into the request.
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
     * Sends one boolean with no reply value and no declared exceptions.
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
     * Returns raw bytes decoded by byteArrayHelper; the stub does not interpret their content.
     */
    public byte[] getObjectMods() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getObjectMods", true);
            input = this._invoke(output);
            // The helper decodes the whole byte sequence from the reply.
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
     * Sends a byte array and returns another one. The same byteArrayHelper encodes the request and
     * decodes the reply, so both use one layout.
     */
    public byte[] applyDiffs(byte[] param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("applyDiffs", true);
            // The argument bytes are written before _invoke in a single helper call.
            oracle.sysman.vbo.VboObjectPackage.byteArrayHelper.write(output, param0);
            input = this._invoke(output);
            // The returned bytes are a separate array decoded from the reply, not the argument
            // array.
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
            // A retry resends the same bytes.
            return applyDiffs(param0);
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends an int and maps InitFailureException from the emSDK server package. That type is
     * distinct from the VboInitFailureException used by init, so each call reports failure with
     * its own exception type.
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
            // Matches against the emSDK helper's id; a VboInitFailureException id would not match
            // here and would become MARSHAL.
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
     * A no-argument form of initialize with the same emSDK exception.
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
            // Retries as a fresh call.
            reinitialize();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * No arguments, no reply value and no declared exceptions.
     */
    public void revert() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("revert", true);
            input = this._invoke(output);
        } catch (org.omg.CORBA.portable.ApplicationException applicationException) {
            input = applicationException.getInputStream();
            String id = applicationException.getId();
            // Every user exception from this call ends as MARSHAL.
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalException) {
            revert();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one boolean and maps three emSDK exceptions. They are checked by id in the order
     * validate, data-source update, insufficient init.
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
            // Uses the emSDK helpers, which are separate from the vbo helpers used by
            // updateDataSource.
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
     * No arguments; declares only the emSDK DataSourceUpdateException.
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
            // Retries by calling itself.
            remove();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Returns one wstring with no declared exceptions.
     */
    public String getRemoveWarning() {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("getRemoveWarning", true);
            input = this._invoke(output);
            // The warning text is the only field in the reply.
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
     * Returns one boolean with no declared exceptions.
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
     * Same shape as isCreating under a different operation name.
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
            // Retries as a fresh call.
            return isModified();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Sends one wstring and reads nothing back.
     */
    public void setName(String param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("setName", true);
            // The name is the only argument written.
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
     * Read side of setName, returning one wstring.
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
            // Returns the result of the retried call.
            return getName();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Passes a ServerObject reference and returns the server's boolean answer.
     */
    public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject param0) {
        org.omg.CORBA.portable.InputStream input = null;
        try {
            org.omg.CORBA.portable.OutputStream output = this._request("sameDataSourceObject", true);
            // ServerObjectHelper writes the reference into the request.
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
     * No arguments, no reply value and no declared exceptions.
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
            // Retries with a new request.
            cleanUp();
        } finally {
            this._releaseReply(input);
        }
    }

    /**
     * Repository ids of every interface this stub supports, listed from the most derived interface
     * to the base. The ORB uses this list for type checks, so it must cover every interface the
     * stub implements.
     */
    private static String[] __ids = {
        "IDL:oracle/sysman/vbo/vboy/VboyUser:1.0",
        "IDL:oracle/sysman/vbo/vboy/VboyGrantee:1.0",
        "IDL:oracle/sysman/vbo/VboDBObject:1.0",
        "IDL:oracle/sysman/vbo/VboObject:1.0",
        "IDL:oracle/sysman/emSDK/adminObj/server/ServerObject:1.0"
    };

    /**
     * Returns a copy so callers cannot change the shared static array that every instance of the
     * stub reports.
     */
    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    /**
     * Java serialization hook that rebuilds the remote reference from the single UTF string
     * written by writeObject, so the two hooks must keep the same read and write order.
     */
    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException {
        // Reads the stringified object reference that writeObject stored.
        String str = s.readUTF();
        // Converts the string back into an object reference through the ORB that InitORBHelper
        // returns.
        org.omg.CORBA.Object obj = InitORBHelper.initORB().string_to_object(str);
        // The cast assumes the ORB returns an ObjectImpl; any other type raises a
        // ClassCastException during deserialization.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
        // Adopting the delegate connects this deserialized stub to the same remote object; without
        // it every operation would have no delegate to send through.
        _set_delegate(delegate);
    }

    /**
     * Java serialization hook that stores the remote reference as one UTF string instead of the
     * stub's fields.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        // Stringifies this stub's reference with the ORB returned by InitORBHelper.
        String str = InitORBHelper.initORB().object_to_string(this);
        // writeUTF accepts at most 65535 bytes of encoded text, so a longer reference string fails
        // with UTFDataFormatException.
        s.writeUTF(str);
    }
}
