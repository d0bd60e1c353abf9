/*
 * Server-side CORBA skeleton for a target-naming interface with one remote operation,
 * getAgentService. _invoke looks the incoming operation name up in a static table, decodes the
 * arguments in the order the client stub writes them, and calls the abstract getAgentService that
 * a subclass supplies. It then writes either the returned object reference or one of three
 * declared user exceptions into the reply.
 */
package oracle.sysman.vdn;

import java.util.Hashtable;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VdnTargetNamingImplBase extends ObjectImpl implements VdnTargetNaming, InvokeHandler {
    /**
     * Maps an operation name to its switch index. It is static and filled once, so all instances
     * share it and it holds only getAgentService with index 0.
     */
    private static Hashtable _methods = new Hashtable();
    private static String[] repositoryIds = {"IDL:oracle/sysman/vdn/VdnTargetNaming:1.0"};

    static {
        _methods.put("getAgentService", new Integer(0));
    }

    public OutputStream _invoke(String s, InputStream in, ResponseHandler re) {
        OutputStream out = (OutputStream)null;
        Integer inte = (Integer)this._methods.get(s);
        if (inte == null) {
            // Any name missing from the table, a misspelled operation for example, is rejected
            // before any argument is read from the stream.
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        } else {
            switch (inte.intValue()) {
            case 0:
                try {
                    // The arguments must be read as key, then target, then wide string, the same
                    // order the stub writes them; reading them in any other order would misparse
                    // the stream.
                    VxxOEMKey key = VxxOEMKeyHelper.read(in);

                    VdnTarget target = VdnTargetHelper.read(in);

                    String name = in.read_wstring();

                    String refName = (String)null;


                    // The normal reply is created only after the call returns, so an exception
                    // thrown by the implementation never leaves a half-written normal reply.
                    org.omg.CORBA.Object objres = this.getAgentService(key, target, name);
                    
                    out = re.createReply();

                    ObjectHelper.write(out, objres);
                    break;
                }
                catch (VdnException ex1) {
                    // Each declared exception gets an exception reply encoded by its helper, so
                    // the client can match it by repository ID; exceptions not caught here pass to
                    // the ORB.
                    out = re.createExceptionReply();

                    VdnExceptionHelper.write(out, ex1);
                    break;
                }
                catch (VdnTargetHasNoAgentException ex2) {
                    out = re.createExceptionReply();

                    VdnTargetHasNoAgentExceptionHelper.write(out, ex2);
                    break;
                }
                catch (VxxSecurityException ex3) {
                    out = re.createExceptionReply();

                    VxxSecurityExceptionHelper.write(out, ex3);
                    break;
                }
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
            }

            return out;
        }
    }

    public String[] _ids() {
        // The array is cloned so a caller cannot change the shared static array.
        return (String[])this.repositoryIds.clone();
    }
}
