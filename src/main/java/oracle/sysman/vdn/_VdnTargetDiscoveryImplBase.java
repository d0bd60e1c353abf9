package oracle.sysman.vdn;

import java.util.Hashtable;

import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeyHelper;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSecurityExceptionHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
*	A server side portion of <code>VdnTargetDiscovery</code>
*/
public abstract class _VdnTargetDiscoveryImplBase extends ObjectImpl implements VdnTargetDiscovery, InvokeHandler
{
    // Constructor
    public _VdnTargetDiscoveryImplBase()
    {
    }
    /**
     * Maps each IDL operation name to the case number used in the switch in _invoke. The strings
     * must match the names the stub passes to _request, or the call fails with BAD_OPERATION.
     */
    private static Hashtable _methods = new Hashtable();
    static {
	    // Keys and case numbers must stay in step with the switch below. Adding an operation means
	    // adding both an entry here and a case there.
	    _methods.put("discover", new Integer(0));
	    _methods.put("removeNode", new Integer(1));
	    _methods.put("addTarget", new Integer(2));
	    _methods.put("addTargetList", new Integer(3));
	    _methods.put("updateManualTargetList", new Integer(4));
	    _methods.put("removeTarget", new Integer(5));
	    _methods.put("removeTargetList", new Integer(6));
	    _methods.put("pingAgent", new Integer(7));
    }
    /**
     * Dispatches one incoming request. Arguments are read from _input in the order the stub wrote
     * them, so the read order in each case has to match the matching stub method. Returns the
     * reply stream, which is either a normal reply or an exception reply.
     */
    public OutputStream _invoke(String method, InputStream _input,
                                ResponseHandler handler)
    {
        org.omg.CORBA.portable.OutputStream out = null;
        // An unknown operation name gives null here and is rejected with BAD_OPERATION before any
        // input is read.
        Integer __method = (Integer)_methods.get(method);
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);

        // Each case reads its arguments, calls the operation, and only then creates the reply. If
        // the operation throws a declared exception, no normal reply has been started, so the
        // catch can open an exception reply instead.
        switch (__method.intValue())
        {
       /** 
        * oracle.sysman.vxx.VxxSecurityException security exception
        * oracle.sysman.vdn.VdnException is thrown if a vdn exception is encountered
        * oracle.sysman.vdn.VdnTargetHasNoAgentException is thrown if the target does not have a running agent on it.
       	*/       
       		case 0: // vdn/VdnTargetDiscovery/discover
       		{
		 // A VdnException, VxxSecurityException or VdnTargetHasNoAgentException becomes an
		 // exception reply the stub can recognise by its repository id. Any other exception
		 // propagates out of _invoke to the ORB.
		 try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             VdnTarget tTarget = VdnTargetHelper.read(_input);
	             boolean updateMembers = _input.read_boolean();
	             // The holders carry the out parameters. The implementation is expected to fill
	             // xmlDoc and keepGoing, and their values are then written back in the order key,
	             // target, flag in and document, flag out.
	             StringHolder xmlDoc = new StringHolder();
	             BooleanHolder keepGoing = new BooleanHolder(); 
	             discover(key,tTarget,updateMembers,xmlDoc,keepGoing);
	             out = handler.createReply();
	             // The document goes out as a wide string and the stub reads it with read_wstring.
	             // Both sides must use the same string encoding.
	             out.write_wstring(xmlDoc.value);
	             out.write_boolean(keepGoing.value);
		     } catch (VdnException ex) {
		 	 out = handler.createExceptionReply();
		         VdnExceptionHelper.write(out,ex);
		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		         VxxSecurityExceptionHelper.write(out,sex);
		     } catch (VdnTargetHasNoAgentException fex) {
		         out = handler.createExceptionReply();
		         VdnTargetHasNoAgentExceptionHelper.write(out,fex);			 		     
	             }
                   break;
                }
        	/*
  		oracle.sysman.vxx.VxxSecurityException
		oracle.sysman.vdn.VdnException is thrown if a vdn exception is encountered.
		oracle.sysman.vdn.VdnTargetRemovalException is thrown if the target cannot be removed from the 
		host.
		*/
		case 1: // vdn/VdnTargetDiscovery/removeNode
      		{
                   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             VdnTarget tTarget = VdnTargetHelper.read(_input);
	             // The third argument of removeNode is a boolean written by the stub after the
	             // target, so it must be read last.
	             boolean tFlag = _input.read_boolean();                                     
		     removeNode(key,tTarget,tFlag);
		     out = handler.createReply();		     
					
		     } catch (VdnException ex) {
		         out = handler.createExceptionReply();
			 VdnExceptionHelper.write(out,ex);
	             } catch (VdnTargetRemovalException rex) {
		     out = handler.createExceptionReply();
		     VdnTargetRemovalExceptionHelper.write(out,rex);
		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		     VxxSecurityExceptionHelper.write(out,sex);
		     }	     
                   break;
                }
		/*
		  oracle.sysman.vdn.VdnException is thrown if a vdn exception is encountered
		 oracle.sysman.vxx.VxxSecurityException is thrown if there is a security problem.
		 oracle.sysman.vdn.VdnDuplicateTargetsException is thrown if the target already exists in the list.
		 oracle.sysman.vdn.VdnNotManuallyConfiguredException is thrown if the target list is not manually configured. 
		 oracle.sysman.vdn.VdnNodeNotExistException is thrown if the target is associated with a
		 node that no longer exists. 
		*/
		case 2: // vdn/VdnTargetDiscovery/addTarget
      		{
                   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             // addTarget takes a single VdnTargetItem, while addTargetList and
	             // updateManualTargetList take a sequence read through VdnTargetItemSeqHelper.
	             VdnTargetItem tTarget = VdnTargetItemHelper.read(_input);
                    
		     addTarget(key,tTarget);
		     out = handler.createReply();		     
					
		     } catch (VdnException ex) {
		     out = handler.createExceptionReply();
		     VdnExceptionHelper.write(out,ex);
	             } catch (VdnTypeException nex) {
		     out = handler.createExceptionReply();
		     VdnTypeExceptionHelper.write(out,nex);
	             } catch (VdnNodeNotExistException hnex) {
		     out = handler.createExceptionReply();
		     VdnNodeNotExistExceptionHelper.write(out,hnex);
		     } catch (VdnNotManuallyConfiguredException mex) {
		     out = handler.createExceptionReply();
		     VdnNotManuallyConfiguredExceptionHelper.write(out,mex);
		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		     VxxSecurityExceptionHelper.write(out,sex);
	             } catch (VdnDuplicateTargetsException dex) {
		         out = handler.createExceptionReply();
		     VdnDuplicateTargetsExceptionHelper.write(out,dex);			     		     			     			     
		     }	     
                   break;
                }
     		/*    		    		      		 
		 oracle.sysman.vdn.VdnException is thrown if a vdn exception is encountered
		 oracle.sysman.vxx.VxxSecurityException is thrown if there is a security problem.
		 oracle.sysman.vdn.VdnNotManuallyConfiguredException is thrown if the target list is not manually configured. 
		 oracle.sysman.vdn.VdnNodeNotExistException is thrown if the target is associated with a
		 node that no longer exists. 
		 oracle.sysman.vdn.VdnDuplicateTargetsException  
		*/  
	        case 3: // vdn/VdnTargetDiscovery/addTargetList
      		{
                   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             // The sequence helper reads the length and then each element. An empty sequence
	             // reaches addTargetList as an array of length zero.
	             VdnTargetItem tTarget[] = VdnTargetItemSeqHelper.read(_input);
                    
		     addTargetList(key,tTarget);
		     out = handler.createReply();		     
					
		     } catch (VdnException ex) {
		     out = handler.createExceptionReply();
		     VdnExceptionHelper.write(out,ex);
	             } catch (VdnTypeException nex) {
		     out = handler.createExceptionReply();
		     VdnTypeExceptionHelper.write(out,nex);
		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		     VxxSecurityExceptionHelper.write(out,sex);
	             } catch (VdnNodeNotExistException hnex) {
		     out = handler.createExceptionReply();
		     VdnNodeNotExistExceptionHelper.write(out,hnex);
		     } catch (VdnNotManuallyConfiguredException mex) {
		     out = handler.createExceptionReply();
		     VdnNotManuallyConfiguredExceptionHelper.write(out,mex);
		     } catch (VdnDuplicateTargetsException dex) {
		         out = handler.createExceptionReply();
		     VdnDuplicateTargetsExceptionHelper.write(out,dex);			     		     			     			     
		     }	     
                   break;
                }
       		case 4: // vdn/VdnTargetDiscovery/updateManualTargetList
      		{
                   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             VdnTargetItem tTarget[] = VdnTargetItemSeqHelper.read(_input);
                    
		     // updateManualTargetList can also report VdnTargetNotExistException, which the add
		     // operations do not declare.
		     updateManualTargetList(key,tTarget);
		     out = handler.createReply();		     
					
		     } catch (VdnException ex) {
		     out = handler.createExceptionReply();
		     VdnExceptionHelper.write(out,ex);
	             } catch (VdnTypeException nex) {
		     out = handler.createExceptionReply();
		     VdnTypeExceptionHelper.write(out,nex);
		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		     VxxSecurityExceptionHelper.write(out,sex);
	             } catch (VdnNodeNotExistException hnex) {
		     out = handler.createExceptionReply();
		     VdnNodeNotExistExceptionHelper.write(out,hnex);
		     } catch (VdnNotManuallyConfiguredException mex) {
		     out = handler.createExceptionReply();
		     VdnNotManuallyConfiguredExceptionHelper.write(out,mex);
		     } catch (VdnTargetNotExistException mex) {
		     out = handler.createExceptionReply();
		     VdnTargetNotExistExceptionHelper.write(out,mex);
		     }		        		     			     			     
		  	     
                   break;
                }
    		/*
 		  oracle.sysman.vdn.VdnException is thrown if there is a vdn exception is encountered.
		  oracle.sysman.vdn.VdnTargetRemovalException is thrown if a target cannot be removed from the designated host.
		  oracle.sysman.vdn.VdnTypeException is thrown if the type is not supported.
		  oracle.sysman.vxx.VxxSecurityException is thrown if there is a security problem.
      		*/
		case 5: // vdn/VdnTargetDiscovery/removeTarget
      		{
                   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             VdnTarget tTarget = VdnTargetHelper.read(_input);
                    
		     removeTarget(key,tTarget);
		     out = handler.createReply();		     
					
		     } catch (VdnException ex) {
		     out = handler.createExceptionReply();
		     VdnExceptionHelper.write(out,ex);
	             } catch (VdnTargetRemovalException rex) {
		     out = handler.createExceptionReply();
		     VdnTargetRemovalExceptionHelper.write(out,rex);
		     } catch (VdnTypeException rex) {
		     out = handler.createExceptionReply();
		     VdnTypeExceptionHelper.write(out,rex);

		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		     VxxSecurityExceptionHelper.write(out,sex);
		     }		        		     			     			     
		  	     
                   break;
                }
      		/* 
      		   oracle.sysman.vdn.VdnException is thrown if a vdn exception is encountered.
		   oracle.sysman.vdn.VdnTargetRemovalException  is thrown if a target cannot be removed from the designated host.
		   oracle.sysman.vdn.VdnTypeException is thrown if the type is not supported.
		   oracle.sysman.vxx.VxxSecurityException is thrown if there is a security exception      		
      		*/
		case 6: // vdn/VdnTargetDiscovery/removeTargetList
      		{
                   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             // removeTargetList reads a sequence of VdnTarget, not VdnTargetItem as the add
	             // operations do. The helper must match what the stub wrote.
	             VdnTarget tTarget[] = VdnTargetSeqHelper.read(_input);
                    
		     removeTargetList(key,tTarget);
		     out = handler.createReply();		     
					
		     } catch (VdnException ex) {
		     out = handler.createExceptionReply();
		     VdnExceptionHelper.write(out,ex);
	             } catch (VdnTargetRemovalException rex) {
		     out = handler.createExceptionReply();
		     VdnTargetRemovalExceptionHelper.write(out,rex);
		     } catch (VdnTypeException rex) {
		     out = handler.createExceptionReply();
		     VdnTypeExceptionHelper.write(out,rex);
                     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
		     VxxSecurityExceptionHelper.write(out,sex);		     		     			     			     
		     }	          
                   break;
                } 
		/*
		  oracle.sysman.vdn.VdnException  
		  oracle.sysman.vxx.VxxSecurityException
		  oracle.sysman.vdn.VdnTargetHasNoAgentException.
		  **/
		case 7: // vdn/VdnTargetDiscovery/pingAgent
		{
		   try {
		     VxxOEMKey key = VxxOEMKeyHelper.read(_input);
	             VdnTarget tTarget = VdnTargetHelper.read(_input);
	             org.omg.CORBA.StringHolder statusData = null;	             
                     
                     // pingAgent is the only operation with a return value, and it is written into
                     // the reply after createReply.
                     VdnNodeStateInfo rslt = pingAgent(key,tTarget);
		     out = handler.createReply();		     
                   VdnNodeStateInfoHelper.write(out,rslt);					
		     } catch (VdnException ex) {
		     out = handler.createExceptionReply();
	             VdnExceptionHelper.write(out,ex);
		     } catch (VxxSecurityException sex) {
		         out = handler.createExceptionReply();
	             VxxSecurityExceptionHelper.write(out,sex);
		     } catch (VdnTargetHasNoAgentException are) {
		     out = handler.createExceptionReply();
		     VdnTargetHasNoAgentExceptionHelper.write(out,are);		     		     		     			     			     
		     }	          
                   break;
		}
                // Reached only if _methods holds a number with no matching case.
                default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
                            }
        // Null only if a case neither created a reply nor threw. Every case shown assigns out on
        // both the success and the caught-exception paths.
        return out;
    }// _invoke

	/** 
	* Gets the ids for vdn target discovery
	*/
	public java.lang.String[] _ids()    {
		// Returns a copy so callers cannot change the shared id array.
		try {
		return (java.lang.String[])__ids.clone();
		} catch (Throwable t) { throw sneakyThrow(t); }
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The unchecked cast lets a checked Throwable be rethrown without being declared. The
		// RuntimeException return type is only there so callers can write throw sneakyThrow(t).
		throw (T) t;
	}

	/**
	 * Repository id of the interface. It has to match the id in the stub's own __ids array.
	 */
	private static String[] __ids = 
	{
		"IDL:oracle/sysman/vdn/VdnTargetDiscovery:1.0"}
;
}
