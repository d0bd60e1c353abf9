/*
 * Switches the running process between a privileged account and a non-privileged one, asking the
 * ClusterUtils singleton for the current state first and calling its switch methods only when a
 * change is needed. The home and SID, set by the constructor or replaced by the two-argument
 * overload, go along on each switch to the non-privileged account. Every UtilException is caught,
 * traced and, when a message handler was supplied, shown to the user. Nothing is rethrown, so
 * callers learn the outcome only by checking isPrivilegedUser afterwards.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;

public class HAUserMode {
    
    private String s_oracleHome = null;
    private String s_localSid   = null;
    /**
     * May be null; each error path checks it before showing a message, and whoami never uses it.
     */
    private MessageHandler s_msgHandler = null;
    
    public HAUserMode(String oracleHome, String localSid, MessageHandler msgHandler) {
        s_oracleHome = oracleHome;
        s_localSid   = localSid;
        s_msgHandler = msgHandler;
    }
    
    /**
     * Calls ClusterUtils.becomeOracleUser only when the process is currently privileged; otherwise
     * it only traces. A failure in the check or in the switch reaches the same catch.
     */
    public void becomeOracleUser() {
        ClusterUtils clusterUtils = ClusterUtils.getInstance();
        
        try {
            if (clusterUtils.isPrivilegedUser()) {
                Trace.out("Current user is a privileged user");
                Trace.out("Becoming Oracle user" );
                clusterUtils.becomeOracleUser(s_oracleHome, s_localSid);
                Trace.out("Changed to Oracle user");
            } else {
                Trace.out("User is already an Oracle user");
            }
        }catch(UtilException ue) {
            Trace.out("Error becoming to Oracle User");
            Trace.out(ue);
            if (s_msgHandler!= null) {
                s_msgHandler.showMessage(ue.getMessage());
            }
        }
        
    } 
   
    /**
     * Overwrites the stored home and SID before switching, so later calls to the no-argument form
     * reuse these values.
     */
    public void becomeOracleUser(String oracleHome, String localSid) {
        s_oracleHome = oracleHome;
        s_localSid   = localSid;
        becomeOracleUser();
    }
    
    public void becomePrivilegedUser() {
        ClusterUtils clusterUtils = ClusterUtils.getInstance();
        
        try {
            if (!clusterUtils.isPrivilegedUser()) {
                Trace.out("Current user is NOT a privileged user");
                Trace.out("Becoming privileged user" );
                clusterUtils.revertToPrivilegedUser();
                Trace.out("Changed to priviliged user");
            } else {
                Trace.out("User is already a privileged user");
            }
        }catch(UtilException ue) {
            Trace.out("Error becoming to priviliged User");
            Trace.out(ue);
            if (s_msgHandler!= null) {
                s_msgHandler.showMessage(ue.getMessage());
            }
        }
       
    }  
        
    /**
     * Returns false both for a non-privileged user and when the check throws, so false alone does
     * not tell the two apart.
     */
    public boolean isPrivilegedUser() {
        ClusterUtils clusterUtils = ClusterUtils.getInstance();
        boolean isRootUser = false;  
        try {
            isRootUser = clusterUtils.isPrivilegedUser();    
        }catch (oracle.ops.mgmt.has.UtilException ue) {
            Trace.out("Error checking isPrivilegedUser()");
            Trace.out(ue);
            if (s_msgHandler!= null) {
                s_msgHandler.showMessage(ue.getMessage());
            }
            
        }
        return isRootUser;
    }
    
    public void whoami() {
        try {
            ClusterUtils clusterUtils = ClusterUtils.getInstance();
            Trace.out(new StringBuffer().append("Current User = ").append(clusterUtils.getCurrentUser()).toString());
        }catch (oracle.ops.mgmt.has.UtilException ue){
            Trace.out("Error is getting current user");
            Trace.out(ue.getMessage());
        }
    }
        
    
}
