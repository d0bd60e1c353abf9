package oracle.sysman.vdg;

import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;

/**
 * Worker loop that takes nodes from the ping manager, pings each one and records UP or DOWN in the
 * node store; run() never returns.
 */
public class VdgPingTask implements Runnable {

    private VdgPingManager pingManager_;

	public VdgPingTask()
	{

        VdgDebug.trace("<VdgPingTask> constructor>", false, 2);
		pingManager_ = VdgPingManager.instance();
	}
    
	public void run() {

        VdgNodeRowInfo vdgNodeInfo = null;

		VdgDebug.trace("VdgPingTask <run>", false, 2);

		Thread thisThread = Thread.currentThread();
		String oldThreadCaption = thisThread.getName();
		while(true)
		{
            // reset thread name back to eliminate the target name
            // even if node is null it should reset
			thisThread.setName(oldThreadCaption);

        	// A null node means nothing to ping this round; the loop simply asks again.
        	vdgNodeInfo = pingManager_.getNode();

			if (vdgNodeInfo == null)
                continue;

			// The thread name carries the node being pinged and is reset at the top of each pass.
			thisThread.setName(oldThreadCaption + "::" + vdgNodeInfo.nodeName);

            try
            {

			    // obtain the status of the ping the node
			    // successful ping means next state = UP else DOWN
                // saves the last state which will determine if we 
                // are going from DOWN to UP state
			    String oldState = vdgNodeInfo.status;
			    long timeStartPing = System.currentTimeMillis();    
			    // Network time is measured around this call alone; store and state updates are
			    // timed separately below.
			    boolean pingSuccess = VdgAgentGatewayImpl.pingNode(vdgNodeInfo.nodeName);
				//store just for debug
			    long timePostPing = System.currentTimeMillis();    
			    if (pingSuccess)
			    {	
			    	VdgDebug.trace("Ping of "+vdgNodeInfo.nodeName+" success");
			    	vdgNodeInfo.status = "UP";
			    }
			    else
			    {
			    	VdgDebug.trace("Ping of "+vdgNodeInfo.nodeName+" failed");
			    	vdgNodeInfo.status = "DOWN";
			    }

			    // new state is UP and old state is DOWN, reset the agent state for this node.
			    if (oldState.equals("DOWN") && vdgNodeInfo.status.equals("UP"))
				   VdgAgentStateManager.instance().markStateToUnknown(vdgNodeInfo.nodeName);
 	    	    // Written after the DOWN to UP check so the agent state is reset before the new
 	    	    // status is stored.
 	    	    VdgNodeStore.instance().markEndPing(vdgNodeInfo.nodeName,vdgNodeInfo.status);
				long timeDonePing = System.currentTimeMillis();   
            
			    VdgDebug.traceCode("VdgPingTask::run() "+vdgNodeInfo.status +" ping time# (network= "+ (timePostPing-timeStartPing) +" ms) (database= "+ (timeDonePing-timePostPing)+" ms) (total="+(timeDonePing-timeStartPing)+" ms)");
            }
			catch(Exception e)
			{
				// Any failure for one node is only traced, so the loop keeps serving other nodes.
				VdgDebug.trace("VdgPingTask <run>The ping task was interrupted", false, 4);
			}
		}

	}
}
