package oracle.sysman.vde;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectOperations;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
Mas Agent Transaction-specific interface to VdeEvent
*/
public interface VdeEventOperations extends VdiMasAgentObjectOperations {
	
	
	/**
	 * Returns the status of each target this event is registered against.
	 */
	public VdeTargetStatus[] getTargetStatus();
	
	/** retrieve event status
	@param target the target to query
	@param eventName the name of the event
	*/
	
	public VdbCachedResultSet getEventStatus(VxxOEMKey target, String eventName) throws VxxSecurityException, VdbSQLException, VdbLostConnectionException ;
	
	
	/**
	 * Releases a result set obtained from getEventStatus; pair every getEventStatus call with one
	 * call here.
	 */
	public void releaseEventStatus(VdbCachedResultSet rs);
	
	/** retrieve event fixit jobs
	*/
	
	public VdeFixitJob[] getAvailFixitJobs();
	
	/**
	@return the fixit job currently being worked on
	*/
	public VdeFixitJob getFixitJob();
	
	/** set the fixit job for the event <br>
	*	OO method
	*	@param job The fixitjob to set
	*	@throws VxxSecurityException 
	*/
	public void setFixitJob(VdeFixitJob job) throws VxxSecurityException;
	
	
	/**
	 * Sets the snmpTrapAttribute object.
	 * @param snmpTrapAttribute The snmpTrapAttribute to set
	 */
	
	public void setSNMPTrapAttribute(boolean snmpTrapAttribute);
	
	/**
	 * @return Returns the snmpTrapAttribute.
	 */
	
	public boolean getSNMPTrapAttribute();
	
	/**
	 * @param v disable (v=false) or enable (v=true) sending out the
	 * unsolicited events
	 *
	 */
	public void enableUnsolicitedEvents(boolean v);
	/**
	 * Returns the flag last set by enableUnsolicitedEvents.
	 */
	public boolean unsolicitedEventsEnabled();
	
	/**
	    Set the flag to limit counting/corrective jobs only to those running on targets with chart-only thresholds. 
	    @param enable true if thresholds should only count/correct on targets that have been set for chart-only
	**/
	
	public void setDiagChartOnlyThreshold( boolean enable ) throws VxxSecurityException;
	
}
