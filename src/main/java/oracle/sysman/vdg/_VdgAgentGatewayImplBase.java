/*
 * Server-side CORBA skeleton for the agent gateway. The ORB calls _invoke with an operation name,
 * which a static table maps to a case number. Each case unmarshals the arguments from the request
 * stream in declaration order and calls the matching abstract gateway method on this object. It
 * then marshals the result, or a VniAgentException, into the reply. Subclasses supply the
 * operations, and _ids reports the repository IDs this servant answers to.
 */
package oracle.sysman.vdg;

import java.util.Hashtable;

import oracle.sysman.vdn.VdnTargetItemSeqHelper;
import oracle.sysman.vdn.VdnTargetItemSeqHolder;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniAgentExceptionHelper;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniControllerInstructionListHelper;
import oracle.sysman.vni.VniOctetListHelper;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTargetInfoHelper;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoListHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class _VdgAgentGatewayImplBase extends ObjectImpl
		implements VdgAgentGateway, InvokeHandler
{
	  /**
	   * Maps each operation name to the case number used by the switch in _invoke. Names and
	   * numbers must stay in step with the cases below.
	   */
	  private static Hashtable _methods = new Hashtable();
	  static
	  {
	    _methods.put ("initiateDiscovery", new Integer (0));
	    _methods.put ("removeNodeFromDomain", new Integer (1));
	    _methods.put ("pingAgent", new Integer (2));
	    _methods.put ("getAgentTimeZone", new Integer (3));
	    _methods.put ("submitJob", new Integer (4));
	    _methods.put ("cancelJob", new Integer (5));
	    _methods.put ("registerEvent", new Integer (6));
	    _methods.put ("unRegisterEvent", new Integer (7));
	  }

	  public OutputStream _invoke (String $method,
	                               InputStream in,
	                               ResponseHandler $rh)
	  {
	    OutputStream out = null;
	    Integer __method = (Integer)_methods.get ($method);
	    // An operation name missing from the table is rejected with BAD_OPERATION, completion
	    // status MAYBE, before any argument is read.
	    if (__method == null)
	      throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);

	    switch (__method.intValue ())
	    {
	       case 0: // ::oracle::sysman::vdg::VdgAgentGateway::initiateDiscovery
	       {
	         try {
	           // Arguments must be read in exactly the order the caller wrote them; reading one
	           // out of order would misalign every later field in the stream.
	           byte[] excludedNodes = VniOctetListHelper.read (in);
	           byte[] includedNodes = VniOctetListHelper.read (in);
	           String targetOwner = in.read_wstring ();
	           // The holder is the out parameter. The implementation fills its value, which is
	           // written to the reply after createReply.
	           VdnTargetItemSeqHolder discoveryResults = new VdnTargetItemSeqHolder ();
	           this.initiateDiscovery (excludedNodes, includedNodes, targetOwner, discoveryResults);
	           // The reply stream is created only after the call returns, so a thrown
	           // VniAgentException produces an exception reply instead of a partly written normal
	           // reply.
	           out = $rh.createReply();
	           VdnTargetItemSeqHelper.write (out, discoveryResults.value);
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 1: // ::oracle::sysman::vdg::VdgAgentGateway::removeNodeFromDomain
	       {
	         try {
	           byte[] excludedNodes = VniOctetListHelper.read (in);
	           String targetOwner = in.read_wstring ();
	           // The operation returns nothing, so the normal reply has an empty body.
	           this.removeNodeFromDomain (excludedNodes, targetOwner);
	           out = $rh.createReply();
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 2: // ::oracle::sysman::vdg::VdgAgentGateway::pingAgent
	       {
	         try {
	           byte[] agentId = VniOctetListHelper.read (in);
	           String agentOwner = in.read_wstring ();
	           boolean $result = false;
	           $result = this.pingAgent (agentId, agentOwner);
	           out = $rh.createReply();
	           // The boolean ping result is the whole body of the reply.
	           out.write_boolean ($result);
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 3: // ::oracle::sysman::vdg::VdgAgentGateway::getAgentTimeZone
	       {
	         try {
	           String agentOwner = in.read_wstring ();
	           int $result = (int)0;
	           $result = this.getAgentTimeZone (agentOwner);
	           out = $rh.createReply();
	           // write_long sends a 32-bit CORBA long, which matches the Java int returned by
	           // getAgentTimeZone.
	           out.write_long ($result);
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 4: // ::oracle::sysman::vdg::VdgAgentGateway::submitJob
	       {
	         try {
	           byte[] repositoryId = VniOctetListHelper.read (in);
	           String targetOwner = in.read_wstring ();
	           byte[] taskId = VniOctetListHelper.read (in);
	           String taskOwner = in.read_wstring ();
	           String scriptName = in.read_wstring ();
	           VniTargetInfo ti = VniTargetInfoHelper.read (in);
	           String scriptArgs = in.read_wstring ();
	           // The instruction and task-info lists are decoded as sequences by their helpers.
	           // The read_long for whoamiStartTime again yields a 32-bit int.
	           VniControllerInstruction[] instructionsSequence = VniControllerInstructionListHelper.read (in);
	           VniTaskInfo[] taskinfo = VniTaskInfoListHelper.read (in);
	           boolean testSmtp = in.read_boolean ();
	           int whoamiStartTime = in.read_long ();
	           this.submitJob (repositoryId, targetOwner, taskId, taskOwner, scriptName, ti, scriptArgs, instructionsSequence, taskinfo, testSmtp, whoamiStartTime);
	           out = $rh.createReply();
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 5: // ::oracle::sysman::vdg::VdgAgentGateway::cancelJob
	       {
	         try {
	           byte[] taskId = VniOctetListHelper.read (in);
	           String taskOwner = in.read_wstring ();
	           // The cancel flag is read before the target name and target info, which follows the
	           // parameter order of cancelJob.
	           boolean cancel = in.read_boolean ();
	           String target = in.read_wstring ();
	           VniTargetInfo ti = VniTargetInfoHelper.read (in);
	           this.cancelJob (taskId, taskOwner, cancel, target, ti);
	           out = $rh.createReply();
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 6: // ::oracle::sysman::vdg::VdgAgentGateway::registerEvent
	       {
	         try {
	           byte[] repositoryId = VniOctetListHelper.read (in);
	           String targetOwner = in.read_wstring ();
	           String eventName = in.read_wstring ();
	           String regTarget = in.read_wstring ();
	           VniTargetInfo ti = VniTargetInfoHelper.read (in);
	           String scriptName = in.read_wstring ();
	           VniControllerInstruction[] eventReg = VniControllerInstructionListHelper.read (in);
	           VniTaskInfo[] taskinfo = VniTaskInfoListHelper.read (in);
	           // regId and startTime are read as 32-bit CORBA longs after the two lists, matching
	           // their order in registerEvent.
	           int regId = in.read_long ();
	           int startTime = in.read_long ();
	           this.registerEvent (repositoryId, targetOwner, eventName, regTarget, ti, scriptName, eventReg, taskinfo, regId, startTime);
	           out = $rh.createReply();
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       case 7: // ::oracle::sysman::vdg::VdgAgentGateway::unRegisterEvent
	       {
	         try {
	           byte[] repositoryId = VniOctetListHelper.read (in);
	           String targetOwner = in.read_wstring ();
	           String eventName = in.read_wstring ();
	           VniTargetInfo ti = VniTargetInfoHelper.read (in);
	           this.unRegisterEvent (repositoryId, targetOwner, eventName, ti);
	           out = $rh.createReply();
	         } catch (VniAgentException $ex) {
	           out = $rh.createExceptionReply ();
	           VniAgentExceptionHelper.write (out, $ex);
	         }
	         break;
	       }

	       // Reached only if the table holds a number with no case. The call is rejected the same
	       // way as an unknown name.
	       default:
	         throw new BAD_OPERATION (0, CompletionStatus.COMPLETED_MAYBE);
	    }

	    // Each case that completes has set out to either a normal reply or an exception reply.
	    // Exceptions other than VniAgentException leave _invoke without a reply stream.
	    return out;
	  } // _invoke

	  // Type-specific CORBA::Object operations
	  private static String[] __ids = {
	    "IDL:oracle/sysman/vdg/VdgAgentGateway:1.0", 
	    "IDL:oracle/sysman/vni/VniAgent:1.0"};

	  /**
	   * Returns a copy, so callers cannot alter the shared static ID array.
	   */
	  public String[] _ids ()
	  { return (String[])__ids.clone (); }

	}
