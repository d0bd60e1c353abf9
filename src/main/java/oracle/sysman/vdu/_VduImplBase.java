/*
 * Server-side dispatcher for the Vdu principal-management interface. The ORB hands _invoke an
 * operation name and an argument stream, and _invoke maps the name to a number through the static
 * methods table, unmarshals the arguments for that operation, calls the matching abstract Vdu
 * method that a subclass implements, and marshals either the result or a declared user exception
 * into the reply. Every dispatched operation reads a VxxOEMKey as its first argument. The name
 * table is filled once in the static initializer and only read afterwards, so its numbers and the
 * switch cases must stay in step.
 */
package oracle.sysman.vdu;

import java.util.Hashtable;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbLostConnectionExceptionHelper;
import oracle.sysman.vxx.VxxByteArrayHelper;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxCryptoExceptionHelper;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxInvalidOEMKeyExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Subclasses supply the operation bodies; this class supplies only the decoding of arguments and
 * the encoding of results and exceptions around them.
 */
public abstract class _VduImplBase extends ObjectImpl implements Vdu, InvokeHandler {
    /**
     * Maps each operation name to its case number, for example "reassignObjects" to 10, so one
     * lookup picks the case instead of a chain of string comparisons.
     */
    private static Hashtable methods = new Hashtable();

    static {
        methods.put("createPrincipal", new Integer(0));
        methods.put("removePrincipal", new Integer(1));
        methods.put("listPrincipals", new Integer(2));
        methods.put("listPrincipalsJobEvent", new Integer(3));
        methods.put("listPrincipalsWithDetails", new Integer(4));
        methods.put("getPrincipalDetails", new Integer(5));
        methods.put("getCurrentPrincipalDetails", new Integer(6));
        methods.put("updatePrincipalProperties", new Integer(7));
        methods.put("changePassword", new Integer(8));
        methods.put("getOwnedObjects", new Integer(9));
        methods.put("reassignObjects", new Integer(10));
    }

    /**
     * Returns the stream created by handler, either a normal reply carrying the result or an
     * exception reply carrying one user exception. An exception that no catch clause in a case
     * matches, such as a runtime error from the implementation, leaves _invoke and is left to the
     * ORB.
     */
    public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler) {
        OutputStream _out = null;
        Integer __method = (Integer) methods.get(method);
        // A name with no table entry, for example "listPrincipal", is refused before any argument
        // is read.
        if (__method == null) throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {
            // createPrincipal reads the key, the principal name, the password bytes and three
            // flags in exactly this order; the stream carries no field tags, so reordering any
            // read would misalign every field after it.
            case 0:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    String principal = _in.read_wstring();
                    byte[] password = VxxByteArrayHelper.read(_in);
                    boolean isOsUser = _in.read_boolean();
                    boolean privileged = _in.read_boolean();
                    boolean isTemporary = _in.read_boolean();
                    boolean $result = false;
                    $result = createPrincipal(psw, principal, password, isOsUser, privileged, isTemporary);
                    // The reply is created only after the implementation returns, so a thrown
                    // exception never leaves a half-written normal reply behind.
                    _out = handler.createReply();
                    _out.write_boolean($result);
                } catch (VduDuplicateOIDException ex) {
                    _out = handler.createExceptionReply();
                    VduDuplicateOIDExceptionHelper.write(_out, ex);
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VxxCryptoException ex) {
                    _out = handler.createExceptionReply();
                    VxxCryptoExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // removePrincipal reads the key and then the principal name and replies with a single
            // boolean.
            case 1:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    String principal = _in.read_wstring();
                    boolean $result = false;
                    $result = removePrincipal(psw, principal);
                    _out = handler.createReply();
                    _out.write_boolean($result);
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VduActiveSessionException ex) {
                    _out = handler.createExceptionReply();
                    VduActiveSessionExceptionHelper.write(_out, ex);
                } catch (VduOwnedObjectsException ex) {
                    _out = handler.createExceptionReply();
                    VduOwnedObjectsExceptionHelper.write(_out, ex);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // listPrincipals reads only the key and replies with a VduPrincipalsList.
            case 2:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    VduPrincipalsList $result = null;
                    $result = listPrincipals(psw);
                    _out = handler.createReply();
                    VduPrincipalsListHelper.write(_out, $result);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // Same argument and result layout as listPrincipals; only the implementation method
            // called differs.
            case 3:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    VduPrincipalsList $result = null;
                    $result = listPrincipalsJobEvent(psw);
                    _out = handler.createReply();
                    VduPrincipalsListHelper.write(_out, $result);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // The result is an array, written as a sequence through
            // PrincipalDetailsSequenceHelper.
            case 4:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    VduPrincipalDetails[] $result = null;
                    $result = listPrincipalsWithDetails(psw);
                    _out = handler.createReply();
                    PrincipalDetailsSequenceHelper.write(_out, $result);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // getPrincipalDetails reads the key and then a user name string.
            case 5:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    String user = _in.read_wstring();
                    VduPrincipalDetails $result = null;
                    $result = getPrincipalDetails(psw, user);
                    _out = handler.createReply();
                    VduPrincipalDetailsHelper.write(_out, $result);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VduNoSuchPrincipalException ex) {
                    _out = handler.createExceptionReply();
                    VduNoSuchPrincipalExceptionHelper.write(_out, ex);
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // getCurrentPrincipalDetails takes no name; only the key is read, and the reply uses
            // the same details helper as getPrincipalDetails.
            case 6:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    VduPrincipalDetails $result = null;
                    $result = getCurrentPrincipalDetails(psw);
                    _out = handler.createReply();
                    VduPrincipalDetailsHelper.write(_out, $result);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // updatePrincipalProperties reads the same shape as createPrincipal (key, string, byte
            // array, three booleans), but the string is a matching keyword and the flags are
            // isOsUser, isOracleUser and hasDbaPrivileges, so a caller must send them in this
            // order.
            case 7:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    String matchingKeyword = _in.read_wstring();
                    byte[] password = VxxByteArrayHelper.read(_in);
                    boolean isOsUser = _in.read_boolean();
                    boolean isOracleUser = _in.read_boolean();
                    boolean hasDbaPrivileges = _in.read_boolean();
                    boolean $result = false;
                    $result = updatePrincipalProperties(psw, matchingKeyword, password, isOsUser, isOracleUser, hasDbaPrivileges);
                    _out = handler.createReply();
                    _out.write_boolean($result);
                } catch (VduDuplicateOIDException ex) {
                    _out = handler.createExceptionReply();
                    VduDuplicateOIDExceptionHelper.write(_out, ex);
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VduNoSuchPrincipalException ex) {
                    _out = handler.createExceptionReply();
                    VduNoSuchPrincipalExceptionHelper.write(_out, ex);
                } catch (VduOwnedObjectsException ex) {
                    _out = handler.createExceptionReply();
                    VduOwnedObjectsExceptionHelper.write(_out, ex);
                } catch (VxxCryptoException ex) {
                    _out = handler.createExceptionReply();
                    VxxCryptoExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // changePassword reads the key and the new password bytes and replies with a VxxOEMKey
            // instead of a boolean.
            case 8:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    byte[] password = VxxByteArrayHelper.read(_in);
                    VxxOEMKey $result = null;
                    $result = changePassword(psw, password);
                    _out = handler.createReply();
                    VxxOEMKeyHelper.write(_out, $result);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VxxCryptoException ex) {
                    _out = handler.createExceptionReply();
                    VxxCryptoExceptionHelper.write(_out, ex);
                }
                break;

            // getOwnedObjects reads the key and a principal name and replies with the objects as a
            // VduMgrOwnedObject sequence.
            case 9:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    String principal = _in.read_wstring();
                    VduMgrOwnedObject[] $result = null;
                    $result = getOwnedObjects(psw, principal);
                    _out = handler.createReply();
                    VduMgrOwnedObjectSeqHelper.write(_out, $result);
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // reassignObjects reads the object sequence before the principal name, so after the
            // key its arguments come in the reverse order from getOwnedObjects.
            case 10:
                try {
                    VxxOEMKey psw = VxxOEMKeyHelper.read(_in);
                    VduMgrOwnedObject[] mgrObjs = VduMgrOwnedObjectSeqHelper.read(_in);
                    String principal = _in.read_wstring();
                    reassignObjects(psw, mgrObjs, principal);
                    // The operation is void, so the normal reply carries no body; the caller
                    // learns of success from the absence of an exception reply.
                    _out = handler.createReply();
                } catch (VduUnAuthorizedAccessException ex) {
                    _out = handler.createExceptionReply();
                    VduUnAuthorizedAccessExceptionHelper.write(_out, ex);
                } catch (VxxInvalidOEMKeyException ex) {
                    _out = handler.createExceptionReply();
                    VxxInvalidOEMKeyExceptionHelper.write(_out, ex);
                } catch (VduNoSuchPrincipalException ex) {
                    _out = handler.createExceptionReply();
                    VduNoSuchPrincipalExceptionHelper.write(_out, ex);
                } catch (VdbLostConnectionException ex) {
                    _out = handler.createExceptionReply();
                    VdbLostConnectionExceptionHelper.write(_out, ex);
                } catch (VduReassignmentException ex) {
                    _out = handler.createExceptionReply();
                    VduReassignmentExceptionHelper.write(_out, ex);
                } catch (VduException ex) {
                    _out = handler.createExceptionReply();
                    VduExceptionHelper.write(_out, ex);
                }
                break;

            // Reached only if the table holds a number that has no case here, which the current
            // entries 0 to 10 do not.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        return _out;
    }

    /**
     * Returns a copy so that a caller cannot change the shared static id array.
     */
    public String[] _ids() {
        return (String[]) __ids.clone();
    }

    /**
     * Only one repository id is listed, so this servant claims just the Vdu interface.
     */
    private static String[] __ids = {"IDL:oracle/sysman/vdu/Vdu:1.0"};

}
