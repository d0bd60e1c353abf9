/*
 * Server-side CORBA dispatch for the VdiMasServer interface: the ORB hands `_invoke` an operation
 * name plus an argument stream, and the name is mapped through a static table to a case number.
 * The matching case reads the arguments in wire order and calls the same-named method, which this
 * abstract class leaves to a concrete subclass. It then writes either a normal reply with the
 * result or an exception reply carrying the typed exception. The operation table and repository ID
 * list are static, filled once at class load and then only read, so every servant instance shares
 * them.
 */
package oracle.sysman.vdiBaseComps;

import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vxx.VxxOEMKey;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;

/**
 * Interface definition: VdiMasServer.
 */

public abstract class _VdiMasServerImplBase extends org.omg.CORBA.portable.ObjectImpl
        implements VdiMasServer, org.omg.CORBA.portable.InvokeHandler {

    /**
     * Maps each operation name as sent by clients to the case number used in the switch of
     * `_invoke`; a name missing here is rejected before any argument is read.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();

    static {
        // Each entry pairs a wire name with a case label below, so adding or renumbering an
        // operation needs a matching change in both places or requests reach the wrong case.
        _methods.put( "getObjectForCreate", new java.lang.Integer( 0 ) );
        _methods.put( "getObjectForCreateLikeBasedOnID", new java.lang.Integer( 1 ) );
        _methods.put( "getObjectForCreateLike", new java.lang.Integer( 2 ) );
        _methods.put( "getExistingObject", new java.lang.Integer( 3 ) );
        _methods.put( "release", new java.lang.Integer( 4 ) );
        _methods.put( "getServerObjectForCreate", new java.lang.Integer( 5 ) );
        _methods.put( "getServerObjectForCreateLike", new java.lang.Integer( 6 ) );
        _methods.put( "getExistingServerObject", new java.lang.Integer( 7 ) );
        _methods.put( "releaseObject", new java.lang.Integer( 8 ) );
    }

    /**
     * Called by the ORB once per incoming request; the returned stream is the reply the ORB sends
     * back, built from `$rh` either as a normal or as an exception reply.
     */
    public org.omg.CORBA.portable.OutputStream _invoke( String $method,
            org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh ) {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown name, such as a misspelled operation, yields null here and is answered with
        // BAD_OPERATION marked COMPLETED_MAYBE, without touching the input stream.
        java.lang.Integer __method = (java.lang.Integer) _methods.get( $method );
        if (__method == null)
            throw new BAD_OPERATION( 0, CompletionStatus.COMPLETED_MAYBE );

        switch (__method.intValue()) {

        // getObjectForCreate
        case 0: {
            try {
                // Arguments must be read in exactly the order the client marshalled them, here the
                // class name as a wide string and then the key; reading them in another order
                // would misparse the stream.
                String objectClassName = in.read_wstring();
                VxxOEMKey objectKey = (oracle.sysman.vxx.VxxOEMKey) oracle.sysman.vxx.VxxOEMKeyHelper
                        .read( in );
                VdiMasObject $result = null;
                // If the call throws one of the declared exceptions, control skips the normal
                // reply and one of the catch blocks below builds the reply instead.
                $result = this.getObjectForCreate( objectClassName, objectKey );
                // The reply is created only after the call returns, so a thrown exception can
                // still pick `createExceptionReply`; creating it earlier would commit to a normal
                // reply.
                out = $rh.createReply();
                oracle.sysman.vdiBaseComps.VdiMasObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                // Each catch writes the exception with its own helper so the client side can
                // rebuild the same exception type; unchecked exceptions are not caught here and
                // leave `_invoke` to be handled by the ORB.
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write( out, $ex );
            }
            // Each case ends with break so exactly one operation runs per request; falling through
            // would invoke a second operation on an already consumed stream.
            break;
        }

        // getObjectForCreateLikeBasedOnID
        case 1: {
            try {
                String objectClassName = in.read_wstring();
                // The base generation ID is read before the base object name, matching the
                // parameter order of `getObjectForCreateLikeBasedOnID`.
                String baseGenID = in.read_wstring();
                String baseObjectName = in.read_wstring();
                VxxOEMKey objectKey = (oracle.sysman.vxx.VxxOEMKey) oracle.sysman.vxx.VxxOEMKeyHelper
                        .read( in );
                VdiMasObject $result = null;
                $result = this.getObjectForCreateLikeBasedOnID( objectClassName, baseGenID,
                        baseObjectName, objectKey );
                out = $rh.createReply();
                oracle.sysman.vdiBaseComps.VdiMasObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write( out, $ex );
            }
            break;
        }

        // getObjectForCreateLike
        case 2: {
            try {
                String objectClassName = in.read_wstring();
                // Unlike case 1, the base object arrives as an object reference read by its
                // helper, not as a name and ID pair.
                VdiMasObject baseObjectRef = oracle.sysman.vdiBaseComps.VdiMasObjectHelper
                        .read( in );
                VxxOEMKey objectKey = (oracle.sysman.vxx.VxxOEMKey) oracle.sysman.vxx.VxxOEMKeyHelper
                        .read( in );
                VdiMasObject $result = null;
                $result = this.getObjectForCreateLike( objectClassName, baseObjectRef, objectKey );
                out = $rh.createReply();
                oracle.sysman.vdiBaseComps.VdiMasObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write( out, $ex );
            }
            break;
        }

        // getExistingObject
        case 3: {
            try {
                String objectClassName = in.read_wstring();
                VxxOEMKey objectKey = (oracle.sysman.vxx.VxxOEMKey) oracle.sysman.vxx.VxxOEMKeyHelper
                        .read( in );
                String inVboName = in.read_wstring();
                // `read_long` reads an IDL long, which is 32 bits and maps to a Java int.
                int namePos = in.read_long();
                String inGenID = in.read_wstring();
                VdiMasObject $result = null;
                // The five arguments are passed in the order they were read: class name, key,
                // name, position and generation ID.
                $result = this.getExistingObject( objectClassName, objectKey, inVboName, namePos,
                        inGenID );
                out = $rh.createReply();
                oracle.sysman.vdiBaseComps.VdiMasObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vdb.VdbSQLException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vdb.VdbSQLExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vbo.VboInitFailureException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vbo.VboInitFailureExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxSecurityException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxSecurityExceptionHelper.write( out, $ex );
            }
            break;
        }

        // release
        case 4: {

            // `release` has no try block, so no exception is mapped to an exception reply here and
            // any exception thrown propagates out of `_invoke`.
            VboObject vboObjRef = (VboObject) oracle.sysman.vbo.VboObjectHelper.read( in );
            this.release( vboObjRef);
            // The reply body stays empty because the operation returns nothing; the client only
            // waits for completion.
            out = $rh.createReply();
            break;
        }

        // getServerObjectForCreate
        case 5: {
            try {
                // The server-object operations in cases 5 to 7 read no key argument and take only
                // strings and an int.
                String objectClassName = in.read_wstring();
                ServerObject $result = null;
                // For these operations the init failure is the emSDK InitFailureException, and the
                // SQL, security and VBO init exceptions are not caught.
                $result = this.getServerObjectForCreate( objectClassName);
                out = $rh.createReply();
                oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
                // Same pattern as the earlier catches: an exception reply built with the emSDK
                // helper so the client receives the typed InitFailureException.
                out = $rh.createExceptionReply();
                oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( out, $ex );
            }
            break;
        }

        // getServerObjectForCreateLike
        case 6: {
            try {
                String objectClassName = in.read_wstring();
                // The base object is identified by name here rather than by reference as in case
                // 2.
                String baseObjectName = in.read_wstring();
                ServerObject $result = null;
                $result = this.getServerObjectForCreateLike( objectClassName, baseObjectName);
                out = $rh.createReply();
                oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( out, $ex );
            }
            break;
        }

        // getExistingServerObject
        case 7: {
            try {
                String objectClassName = in.read_wstring();
                String inVboName = in.read_wstring();
                // Name then position are read in the order the client wrote them; the int is again
                // a 32-bit IDL long.
                int namePos = in.read_long();
                ServerObject $result = null;
                $result = this.getExistingServerObject( objectClassName, inVboName, namePos);
                out = $rh.createReply();
                oracle.sysman.emSDK.adminObj.server.ServerObjectHelper.write( out, $result );
            }

            catch (oracle.sysman.vxx.VxxClassNotFoundException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxClassNotFoundExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxInstantiationException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxInstantiationExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.vxx.VxxIllegalAccessException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.vxx.VxxIllegalAccessExceptionHelper.write( out, $ex );
            }

            catch (oracle.sysman.emSDK.adminObj.server.InitFailureException $ex) {
                out = $rh.createExceptionReply();
                oracle.sysman.emSDK.adminObj.server.InitFailureExceptionHelper.write( out, $ex );
            }
            break;
        }

        // releaseObject
        case 8: {

            // The server object to release is read as an object reference through its helper.
            ServerObject $arg0 = (ServerObject) oracle.sysman.emSDK.adminObj.server.ServerObjectHelper
                    .read( in );
            // As in case 4, no catch blocks exist, so any exception from `releaseObject` leaves
            // `_invoke` without a typed reply.
            this.releaseObject( $arg0);
            // An empty normal reply signals completion of the void operation.
            out = $rh.createReply();
            break;
        }

        // Reached only if `_methods` holds an index with no case label, and handled the same way
        // as an unknown name.
        default:
            throw new BAD_OPERATION( 0, CompletionStatus.COMPLETED_MAYBE );
        }

        // Every case that completes without throwing assigns `out`, so the ORB receives either a
        // normal or an exception reply.
        return out;
    }

    /**
     * Repository IDs of the interfaces this servant supports: its own interface first, followed by
     * VboServer and Factory.
     */
    private static String[] __ids = { "IDL:oracle/sysman/vdiBaseComps/VdiMasServer:1.0",
            "IDL:oracle/sysman/vbo/VboServer:1.0",
            "IDL:oracle/sysman/emSDK/adminObj/server/Factory:1.0" };

    /**
     * Reports the supported repository IDs to the ORB, for example when a client checks whether
     * the object supports a given interface.
     */
    public String[] _ids() {
        // A clone is returned so a caller changing the array cannot alter the shared static list
        // seen by every instance.
        return (String[]) __ids.clone();
    }
}
