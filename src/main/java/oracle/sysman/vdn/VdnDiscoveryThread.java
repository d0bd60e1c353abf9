package oracle.sysman.vdn;

import java.util.Locale;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.StringHolder;

/**
 * Thread that runs agent discovery on a node.
 * <p>
 * Discovery runs in a separate thread so that the caller does not have to wait for it.
 */
public class VdnDiscoveryThread extends Thread
{

	private VdnTarget 		   m_node;
	private VdnTargetNamingService 	   m_vdnTargetNaming;

	// constructor
	public VdnDiscoveryThread( VdnTarget node,
                                   VdnTargetNamingService vdnTargetNaming )
	{
	    // The thread name carries the node name so each discovery thread can be told apart in
	    // traces.
	    super( node.name + "-DiscoveryThread" );

	    m_node = node;
	    m_vdnTargetNaming = vdnTargetNaming;

	} // end constructor

	/**
	 * Synchronized on the thread object, so run holds this object's lock while discovery runs.
	 */
	public synchronized void run()
    {
	    String 	    methodName = "VDN: VdnDiscoveryThread::run";

	    VxxtTRACE.out("\nVDN: Enter: " + methodName +
		", node=" + m_node.name);

	    try
	    {
	        StringHolder 		discoveryStatus = new StringHolder();
	        BooleanHolder 		supported = new BooleanHolder();
	        
	        // Results left in the holders are discarded; only failure is traced.
	        m_vdnTargetNaming.discover ( Locale.getDefault(), m_node, false, 
    					     discoveryStatus, supported);
	        		    
	    }
	    catch( Exception ex )
	    {
		// Any exception is swallowed and traced, so a failed discovery ends the thread quietly.
		VxxtTRACE.out( methodName + "Could not discover agent on node " + m_node.name );
	    }

	    VxxtTRACE.out("\nVDN: Leave: " + methodName);

	    return;

	} // end run()

} // end class VdnDiscoveryThread()
