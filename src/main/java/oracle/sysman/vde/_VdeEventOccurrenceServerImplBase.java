/*
 * Serves incoming CORBA requests for an event-occurrence server object and hands each one to a
 * concrete subclass. The ORB passes an operation name, which a static name-to-index table turns
 * into a switch case. Each case reads the arguments from the request stream in the order the
 * client wrote them, then calls the matching abstract operation. On success it writes the result
 * into a normal reply. On a declared user exception it writes that exception into an exception
 * reply instead. `_ids` reports the four repository IDs this servant answers to, so the ORB can
 * match it against any of those interface types.
 */
package oracle.sysman.vde;

import java.util.Hashtable;

import oracle.sysman.emSDK.adminObj.server.Factory;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ServerObjectHelper;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInitFailureExceptionHelper;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLExceptionHelper;
import oracle.sysman.vdiBaseComps.VdiMasObject;
import oracle.sysman.vdiBaseComps.VdiMasObjectHelper;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxClassNotFoundExceptionHelper;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalAccessExceptionHelper;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInstantiationExceptionHelper;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Abstract because the operations named in the switch are not defined here; a concrete subclass
 * must implement them. `ObjectImpl` supplies the object-reference plumbing, and `InvokeHandler`
 * makes the ORB call `_invoke` for every request.
 */
public abstract class _VdeEventOccurrenceServerImplBase extends ObjectImpl
        implements VdeEventOccurrenceServer,
        InvokeHandler {
    /**
     * Filled once by the static initializer and only read after that. Keys are operation names and
     * values are boxed case indices for the switch in `_invoke`. The raw `Hashtable` means every
     * lookup must cast its value back to `Integer`.
     */
    private static Hashtable _methods = new Hashtable();

    /**
     * Returns the reply stream that the ORB sends back. Arguments must be pulled from `in` in
     * exactly the order and types the client marshalled them. Reading one too many or too few
     * would leave every later field out of step. Runtime exceptions are not caught anywhere in
     * this method, so they propagate to the ORB.
     */
    public OutputStream _invoke(String method, InputStream in, ResponseHandler rh) {


        // Stays null until a case creates a reply. Every case that ends normally assigns it,
        // either through `createReply` or `createExceptionReply`.
        OutputStream out = null;
        // A name that is not a key gives null. For example, "release" maps to 4 and
        // "releaseObject" maps to 8.
        java.lang.Integer __method = (java.lang.Integer) _methods.get(method);
        // An unknown operation becomes a `BAD_OPERATION` system exception with minor code 0 and
        // `COMPLETED_MAYBE` status, before anything is read from `in`.
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        // Case numbers must stay equal to the values stored in `_methods` by the static
        // initializer. A mismatch would route a request to the wrong operation and misread its
        // arguments.
        switch (__method.intValue()) {

            //-------------------------------------------------------------------------
            //  oracle.sysman.vde.VdeEventOccurrenceServer.getObjectForCreate
            //-------------------------------------------------------------------------

            case 0:
                // oracle.sysman.vde.VdeEventOccurrenceServer.getObjectForCreate (String, VxxOEMKey)
                try {
                    String $query_text;
                    // Query text is always the first argument of every operation except the two
                    // release calls. It is read as an IDL wide string.
                    $query_text = in.read_wstring();

                    VxxOEMKey $key;
                    // The key follows the query text on the wire, so these two reads cannot be
                    // swapped.
                    $key = VxxOEMKeyHelper.read(in);

                    VdiMasObject $result;
                    VdeEventOccurrenceServer $target = null;

                    // Delegates to the subclass. If it throws one of the caught exceptions,
                    // control jumps to a catch before any normal reply is created, so only one
                    // reply kind is ever produced.
                    $result = getObjectForCreate($query_text, $key);

                    // The normal reply is created only after the call returns. This leaves the
                    // catch blocks free to create an exception reply instead.
                    out = rh.createReply();
                    VdiMasObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    // Each declared exception type gets its own exception reply, written by that
                    // type's helper. The other cases repeat this same catch chain for their own
                    // operations.
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vdb.VdbSQLException $ex) {
                    out = rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                    out = rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                    out = rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.vde.VdeEventOccurrenceServer.getObjectForCreateLikeBasedOnID
            //-------------------------------------------------------------------------

            case 1:
                // oracle.sysman.vde.VdeEventOccurrenceServer.getObjectForCreateLikeBasedOnID (String, String, String, VxxOEMKey)
                try {
                    String $query_text;
                    // Wire order for this operation is query text, ID, remote class, then key. The
                    // reads below must follow that sequence.
                    $query_text = in.read_wstring();

                    String $ID;
                    $ID = in.read_wstring();

                    String $remote_class;
                    $remote_class = in.read_wstring();

                    VxxOEMKey $key;
                    $key = VxxOEMKeyHelper.read(in);

                    VdiMasObject $result;
                    VdeEventOccurrenceServer $target = null;

                    // Passes the three strings and the key in the same order they were read.
                    $result = getObjectForCreateLikeBasedOnID($query_text, $ID, $remote_class, $key);

                    out = rh.createReply();
                    VdiMasObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vdb.VdbSQLException $ex) {
                    out = rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                    out = rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                    out = rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.vde.VdeEventOccurrenceServer.getObjectForCreateLike
            //-------------------------------------------------------------------------

            case 2:
                // oracle.sysman.vde.VdeEventOccurrenceServer.getObjectForCreateLike (String, VdiMasObject, VxxOEMKey)
                try {
                    String $query_text;
                    $query_text = in.read_wstring();

                    VdiMasObject $remote_obj;
                    // The remote object argument is unmarshalled through its helper, between the
                    // query text and the key.
                    $remote_obj = VdiMasObjectHelper.read(in);

                    VxxOEMKey $key;
                    $key = VxxOEMKeyHelper.read(in);

                    VdiMasObject $result;
                    VdeEventOccurrenceServer $target = null;

                    // The object argument is handed to the subclass as read from the stream.
                    $result = getObjectForCreateLike($query_text, $remote_obj, $key);

                    out = rh.createReply();
                    VdiMasObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vdb.VdbSQLException $ex) {
                    out = rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                    out = rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                    out = rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.vde.VdeEventOccurrenceServer.getExistingObject
            //-------------------------------------------------------------------------

            case 3:
                // oracle.sysman.vde.VdeEventOccurrenceServer.getExistingObject (String, VxxOEMKey, String, int, String)
                try {
                    String $query_text;
                    // This operation has five arguments: query text, key, name, a numeric id, and
                    // a target GUID string.
                    $query_text = in.read_wstring();

                    VxxOEMKey $key;
                    $key = VxxOEMKeyHelper.read(in);

                    String $name;
                    $name = in.read_wstring();

                    int $id;
                    // The IDL `long` is 32 bits, so it maps straight to a Java `int`.
                    $id = in.read_long();

                    String $targetGUID;
                    // The GUID comes last on the wire and is read as a wide string.
                    $targetGUID = in.read_wstring();

                    VdiMasObject $result;
                    VdeEventOccurrenceServer $target = null;

                    // Argument order matches the read order above.
                    $result = getExistingObject($query_text, $key, $name, $id, $targetGUID);

                    out = rh.createReply();
                    VdiMasObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vdb.VdbSQLException $ex) {
                    out = rh.createExceptionReply();
                    VdbSQLExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                    out = rh.createExceptionReply();
                    VboInitFailureExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                    out = rh.createExceptionReply();
                    VxxSecurityExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.vbo.VboServer.release
            //-------------------------------------------------------------------------

            case 4:
                // oracle.sysman.vbo.VboServer.release (VboObject)
                release(VboObjectHelper.read(in));

                // No user exceptions are caught for `release`, so a successful call always answers
                // with an empty normal reply. Any runtime exception leaves `_invoke` without a
                // reply being created here.
                out = rh.createReply();
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.emSDK.adminObj.server.Factory.getServerObjectForCreate
            //-------------------------------------------------------------------------

            case 5:
                // oracle.sysman.emSDK.adminObj.server.Factory.getServerObjectForCreate (String)
                try {
                    String $query_text;
                    // The `Factory` operations in cases 5 to 7 catch `InitFailureException` in
                    // place of the SQL, `VboInitFailure` and security exceptions handled in cases
                    // 0 to 3.
                    $query_text = in.read_wstring();

                    ServerObject $result;
                    Factory $target = null;

                    // Takes only the query text, with no key argument, unlike case 0.
                    $result = getServerObjectForCreate($query_text);

                    out = rh.createReply();
                    ServerObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
                    out = rh.createExceptionReply();
                    // The exception is written with the `InitFailureException` helper of the
                    // admin-object server package.
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.emSDK.adminObj.server.Factory.getServerObjectForCreateLike
            //-------------------------------------------------------------------------

            case 6:
                // oracle.sysman.emSDK.adminObj.server.Factory.getServerObjectForCreateLike (String, String)
                try {
                    String $query_text;
                    $query_text = in.read_wstring();

                    String $class_name;
                    // The class name string follows the query text on the wire.
                    $class_name = in.read_wstring();

                    ServerObject $result;
                    Factory $target = null;

                    // Returns a `ServerObject`, so the reply is written with `ServerObjectHelper`
                    // rather than `VdiMasObjectHelper`.
                    $result = getServerObjectForCreateLike($query_text, $class_name);

                    out = rh.createReply();
                    ServerObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
                    out = rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.emSDK.adminObj.server.Factory.getExistingServerObject
            //-------------------------------------------------------------------------

            case 7:
                // oracle.sysman.emSDK.adminObj.server.Factory.getExistingServerObject (String, String, int)
                try {
                    String $query_text;
                    // Wire order here is query text, name, then id. There is no key or GUID,
                    // unlike case 3.
                    $query_text = in.read_wstring();

                    String $name;
                    $name = in.read_wstring();

                    int $id;
                    // Read as a 32-bit IDL `long` into a Java `int`.
                    $id = in.read_long();

                    ServerObject $result;
                    Factory $target = null;

                    // The result is marshalled only if this call returns normally.
                    $result = getExistingServerObject($query_text, $name, $id);

                    out = rh.createReply();
                    ServerObjectHelper.write(out, $result);
                } catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                    out = rh.createExceptionReply();
                    VxxClassNotFoundExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                    out = rh.createExceptionReply();
                    VxxInstantiationExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                    out = rh.createExceptionReply();
                    VxxIllegalAccessExceptionHelper.write(out, $ex);
                } catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
                    out = rh.createExceptionReply();
                    InitFailureExceptionHelper.write(out, $ex);
                }
                break;

            //-------------------------------------------------------------------------
            //  oracle.sysman.emSDK.adminObj.server.Factory.releaseObject
            //-------------------------------------------------------------------------

            case 8:
                // oracle.sysman.emSDK.adminObj.server.Factory.releaseObject (ServerObject)
                releaseObject(ServerObjectHelper.read(in));

                // Like `release`, this sends an empty normal reply when the call returns normally.
                out = rh.createReply();
                break;

            // Reached only if `_methods` holds an index with no case label. It fails the same way
            // as an unknown name.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }

        // Null is never returned on a normal exit, because every case that completes assigns `out`
        // and the other paths throw.
        return out;
    }

    /**
     * Returns a copy so that callers cannot change the shared static array. Changing it would
     * alter the type answers given for every instance.
     */
    public java.lang.String[] _ids() {
        return (java.lang.String[]) __ids.clone();
    }

    /**
     * The first entry is the most derived interface, followed by the interfaces it inherits from.
     * `ObjectImpl` consults `_ids` when checking whether this servant supports a requested type.
     */
    private static String[] __ids = {
            "IDL:oracle/sysman/vde/VdeEventOccurrenceServer:1.0",
            "IDL:oracle/sysman/vdiBaseComps/VdiMasServer:1.0",
            "IDL:oracle/sysman/vbo/VboServer:1.0",
            "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0",
    };

    static {
        // Each operation name is bound to the case label that handles it. Adding an operation
        // needs both a new entry here and a new case in `_invoke`. Binding a name twice would
        // silently keep only the last index.
        _methods.put("getObjectForCreate", new java.lang.Integer(0));
        _methods.put("getObjectForCreateLikeBasedOnID", new java.lang.Integer(1));
        _methods.put("getObjectForCreateLike", new java.lang.Integer(2));
        _methods.put("getExistingObject", new java.lang.Integer(3));
        _methods.put("release", new java.lang.Integer(4));
        _methods.put("getServerObjectForCreate", new java.lang.Integer(5));
        _methods.put("getServerObjectForCreateLike", new java.lang.Integer(6));
        _methods.put("getExistingServerObject", new java.lang.Integer(7));
        _methods.put("releaseObject", new java.lang.Integer(8));
    }
}
