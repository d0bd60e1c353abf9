package oracle.sysman.vdg;

import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vni.VniAgentException;

/*
 * Extracts the listener name from a discovered listener target name by
 * cutting off the V1 agent's host name and the separator in front of it.
 */
public class VdgV1ListenerAdapter {
	
	/*
	 * Method returns the listener name in the correct format
	 */
	public static String getV1ListenerName(String newTgtName, 
			                               String targetType) throws VniAgentException {
		String newListenerName = null;
		// The node name the V1 agent runs on, for this target type.
		String v1AgentName = VdgNodeStore.instance().getV1AgentName(targetType);
		
		// Try using . as node and domain separator
		int nodeNameIndx = v1AgentName.indexOf(".");
		// With no dot, the whole agent name is used as the short node name.
		if (nodeNameIndx == -1) {
			nodeNameIndx = v1AgentName.length();
		}

		// Look for the short node name; the character in front of it is
		// taken as the separator between listener name and node name.
		int index = newTgtName.lastIndexOf(v1AgentName.substring(0,nodeNameIndx-1));
		// The listener name is everything before the character in front of the last match, which
		// is taken as the separator.
		if (index != -1 ) {
			newListenerName = newTgtName.substring(0,index-1);
		}
		
		// If the short node name was not found, check the FQDN too.
		if (newListenerName == null) {
			// Second attempt against the full agent name. If neither name matches, null is
			// returned.
			index = newTgtName.lastIndexOf(v1AgentName);
			if ( index != -1 ) {
				newListenerName = newTgtName.substring(0,index-1);
			}
		}
		return newListenerName;		
	}	
}
