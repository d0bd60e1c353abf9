/*
 * Runs the gateway heartbeat. init creates a single instance and start hands it to the gateway
 * thread pool. Its run loop repeatedly reports the nodes the ping manager has collected as up to
 * the MAS ping service over CORBA. Each pass copies the shared up-node vector into a VdpNodeInfo
 * array, resets the ping manager's up nodes and calls reportAvailNodes. The ping service reference
 * is bound when first needed and bound again after a CORBA SystemException. While the up-node list
 * is empty, run waits on the instance monitor.
 */
package oracle.sysman.vdg;

import java.util.Vector;

import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdp.VdpNodeInfo;
import oracle.sysman.vdp.VdpPingService;
import oracle.sysman.vdp.VdpPingServiceHelper;
import oracle.sysman.vtaGallery.threadPoolManager.Worker;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;

import org.omg.CORBA.SystemException;

public class VdgMasTask implements Runnable
{
	private VdgPingManager		pingManager_			= null;

	private VdpPingService		vdpPingService_			= null;

	private boolean				pingContacted_			= false;

    private VxxoName m_vxxoName = null;
    
    private Worker heartBeatThread_;

    private static VdgMasTask instance_ = null;

    /**
     * Synchronized so that concurrent callers create only one instance; instance() returns null
     * until this has run.
     */
    public static synchronized void init()
    {
        if (instance_ == null)
            instance_ = new VdgMasTask();
    }
    
    public static VdgMasTask instance() { return instance_; }
    
    /**
     * On a thread-pool failure it logs and returns false. On success the Worker is kept so
     * isHeartBeatThreadAlive can query it.
     */
    public boolean start()
    {
        try
        {
            heartBeatThread_ = VdgThreadPool.instance().executeWork("VDG Heartbeat", this);
        }
        catch (Exception ex)
        {
            VdgDebug.error("VdgMasTask::start : Cannot start Gateway heartbeat thread "+ex);
            ex.printStackTrace();
            return false;
        }
        return true;
    }
    
    public boolean isHeartBeatThreadAlive()
    {
        if (heartBeatThread_ != null && heartBeatThread_.isWorkerThreadAlive())
        {
            return true;
        }
        return false;
    }
    
    /**
     * Does the same as start: the same instance is submitted to the thread pool again.
     */
    public boolean restart()
    {
       return start();
    }    

    private VdgMasTask()
	{	
        pingManager_ = VdgPingManager.instance();
	}

	/**
	 * run holds the instance monitor for its whole loop. wait() releases the monitor, so other
	 * code can lock the instance and notify it.
	 */
	public synchronized void run()
	{	
		// The vector reference is read once; the ping manager keeps filling the same vector.
		Vector upNodeNames_ = pingManager_.upNodeNames_;
		VdpNodeInfo[] nodeInfoArray = null;
		int numNodeNames = 0; 

        while (true)
		{
            // The size is captured once per pass and later sizes the report array.
            if ((numNodeNames = upNodeNames_.size()) == 0)
            {
                try
                {
                    wait();
                }
                catch (InterruptedException ex)
                {
                    VdgDebug.error("VdgMasTask.run" + ex);
                }
                continue;
            }
            
            if (numNodeNames == 0)
            {
                VdgDebug.trace("<VdgMasTask.run> empty ping node list");
                continue;
            }
            
			// Binding is attempted only while not contacted. pingContacted_ becomes true only
			// after a successful bind.
			if (!pingContacted_)
			{
                try 
                {
                    m_vxxoName = new VxxoName("VDP", VdgAgentGatewayImpl.ORB().getLocation());
                } 
                catch (VxxoNullParameterException e) 
                {                     
                }
                try
                {
                    vdpPingService_ = VdpPingServiceHelper.narrow(VdgAgentGatewayImpl.ORB().bind(m_vxxoName));
                    pingContacted_ = true;
                }
                catch (VxxoNameNotFoundException ex)
                {
                    pingContacted_ = false;
                    VdgDebug.trace("<VdgMasTask> ORB/Bind warning: " + VdgAgentGatewayImpl.domain() + ".vdp");
                }
			}
            
			if (vdpPingService_ == null)
			{
				VdgDebug.warn("<VdgMasTask.run> No MAS to send notification to");
				continue;
			}

			// A new array is built on each pass from the first numNodeNames elements, each cast to
			// VdgNodeRowInfo.
			nodeInfoArray = new VdpNodeInfo[numNodeNames];
            
			for (int i = 0; i < numNodeNames; i++)
			{
				nodeInfoArray[i] = new VdpNodeInfo("vdgAgentGateway", ((VdgNodeRowInfo)upNodeNames_.elementAt(i)).nodeName, 0);
			}
			
            // Reset the up nodes before reporting them to MAS
			pingManager_.resetUpNodes();
            
            VdgDebug.traceCode("<VdgMasTask.run> Calling MAS Ping service");

			try
			{
				vdpPingService_.reportAvailNodes(nodeInfoArray);
			}
			catch (SystemException ex)
			{
				VdgDebug.error("VdgMasTask.run"  + ex);
				// A CORBA SystemException clears pingContacted_, so the next pass binds again.
				// Other exceptions are logged and the binding is kept. Either way the up nodes
				// were already reset, so they are not resent unless added again.
				pingContacted_ = false;
			} catch (Exception ex) {
                VdgDebug.error("VdgMasTask.run: Exception " + ex + " occurred in gateway heartbeat thread");
                ex.printStackTrace();
            }
			nodeInfoArray = null;
		}
	}
}
