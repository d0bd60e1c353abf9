package oracle.sysman.vdn;

/**
 * This interface sums up state values by sign. Zero means the target is down, or for event queries
 * on one target, unchanged. A positive value is a bit mask of up states or normal transitions. A
 * negative value means an unknown or different state.
 */
public interface VdnStateManagerOperations
	extends oracle.sysman.vdiBaseComps.VdiManagerOperations
{
	/**
	 * Return operating state information for a target:
	 * a return value of zero means target is down;
	 * a positive value means target is up (predefined bit mask values).
	 *
	 * @param key
	 * @param t
	 * @return int
	 * @throws VxxSecurityException
	 * @throws VdnNotFoundException
	 */
	public int getTargetState
		(oracle.sysman.vxx.VxxOEMKey key,VdnTarget t)
		throws  oracle.sysman.vxx.VxxSecurityException,VdnNotFoundException;

	/**
	 * Returns operating state information for a collection of targets:
	 * a zero state value means a target is down;
	 * a positive state value means a target is up (predefined bit mask values);
	 * a negative state value a (change as yet unknown).
	 *
	 * @param key
	 * @param targetType
	 * @throws VxxSecurityException
	 * @throws VdnTypeException
	 */
	public VdnTargetState[] getTargetStatesByType
		(oracle.sysman.vxx.VxxOEMKey key, java.lang.String targetType)
		throws oracle.sysman.vxx.VxxSecurityException, VdnTypeException;

	/**
	 * Returns operating state information for a location filtered collection of targets:
	 * a zero state value means a target is down;
	 * a positive state value means a target is up (predefined bit mask values);
	 * a negative state value a (change as yet unknown).
	 * The list can be filtered using the directly or indirectly managed 
	 * Boolean, since one may not want to detect the state for types 
	 * managed from an earlier Enterprise. 
	 * Indirectly managed types would be those accessible through the 
	 * parent targets for the types deployed elsewhere. This call does 
	 * not do the "true type" decoding necessary for the other calls.
	 *
	 * @param key
	 * @param targetType
	 * @param location
	 * @param directly_managed
	 * @return VdnTargetState[]
	 * @throws VdnTypeException
	 * @throws VdnNotFoundException
	 * @throws VxxSecurityException
	 */
	public VdnTargetState[] getTargetStatesByLocation
			(oracle.sysman.vxx.VxxOEMKey key,
			 java.lang.String targetType,
			 VdnTarget location,
			 boolean directly_managed)
		throws  oracle.sysman.vxx.VxxSecurityException, VdnTypeException, VdnNotFoundException;

	/**
	 * Return operating state event information for a target:
	 * a return value of zero means the operating state has not changed;
	 * a positive value means the target has normally transitioned to 
	 * an operating state (predefined bit mask values);
	 * a negative value means the target has transtioned to some different state.
	 *  
	 * @param key
	 * @param t
	 * @return int
	 * @throws VxxSecurityException
	 * @throws VdnNotFoundException
	 */
	public int getTargetEventState
		(oracle.sysman.vxx.VxxOEMKey key,VdnTarget t)
		throws  oracle.sysman.vxx.VxxSecurityException,VdnNotFoundException;

	/**
	 * Returns operating state event information for a collection of targets:
	 * a zero state value means a target is down;
	 * a positive state value means a target is up (predefined bit mask values);
	 * a negative state value a (change as yet unknown).
	 *
	 * @param key
	 * @param targetType
	 * @throws VxxSecurityException
	 * @throws VdnTypeException
	 */
	public VdnTargetState[] getTargetEventStatesByType
		(oracle.sysman.vxx.VxxOEMKey key, java.lang.String targetType)
		throws oracle.sysman.vxx.VxxSecurityException, VdnTypeException;

	/**
	 * Returns operating state event information for a location
	 * filtered collection of targets:
	 * a zero state value means a target is down;
	 * a positive state value means a target is up (predefined bit mask values);
	 * a negative state value a (change as yet unknown).
	 * The list can be filtered using the directly or indirectly
	 * managed Boolean, since one may not want to detect the state for 
	 * types managed from an earlier Enterprise. Indirectly managed 
	 * types would be those accessible through the Agent for 
	 * the types deployed elsewhere. This call does not do the 
	 * "true type" decoding required for the other calls, so this information
	 * may not be reliable. There is an additional location parameter
	 * which allows the caller to specify a specific filtering target, with an recursive 
	 * subtree search option. 
	 * If the root target is given as None, it searches any target with a root node
	 * already defined. Note that restricting the search with a location can make the call 
	 * much slower then it would appear.
	 *
	 * @param key
	 * @param targetType
	 * @param location
	 * @param includeOnlyDirectlyManaged
	 * @throws VxxSecurityException
	 * @throws VdnTypeException
	 * @throws VdnNotFoundException
	 */
	public VdnTargetState[] getTargetEventStatesByLocation
			(oracle.sysman.vxx.VxxOEMKey key,
			 java.lang.String targetType,
			 VdnTarget location,
			 boolean includeOnlyDirectlyManaged)
		throws  oracle.sysman.vxx.VxxSecurityException, VdnTypeException, VdnNotFoundException;

	/**
	 * Register a call back on specific events. An event is a bitmask, where each
	 * mask flag is the event type identifier for a specific update. Note that it is
	 * the caller's responsibility to expose this as an event service via 
	 * the Java Event Model or the pushlet interface to the callback's console. 
	 * This operation returns true on success.
	 *
	 * @param key
	 * @param events
	 * @return boolean
	 * @throws VxxSecurityException
	 */	
	public boolean registerNotificationInterest
		(oracle.sysman.vxx.VxxOEMKey key,int[] events)
		throws oracle.sysman.vxx.VxxSecurityException;

	/**
	 * Cancel a callback registration. This stops a notification request.
	 * This is predicated on the assumption that only one callback
	 * interest has been registered for this user. If multiple events
	 * are requested, they must all be cancelled together.
	 * This operation returns true on success.
	 *
	 * @param key
	 * @return boolean
	 * @throws VxxSecurityException
	 */
	public boolean cancelNotificationInterest
		(oracle.sysman.vxx.VxxOEMKey key)
		throws oracle.sysman.vxx.VxxSecurityException;

	/**
	 * This simple function serves as a diagnostic for VDN.
     * @param tempfile - the test file name
     * @param status - the target to test
     * @return true - if test succeeds
	 */
	public boolean testOperation(java.lang.String tempfile,oracle.sysman.vdn.VdnTarget status);

	/**
	 * This simple function serves as a diagnostic/root cause feature 
	 * to verify the specified site is reachable
	 * preferably an OEM site but could even be a browser site
	 * if firewalls or user configuration issues are suspected.
     * @param site - the site to to test reachability of
     * @param full - whether to verify the site
     * @return true - if test succeeds
	 */
	public boolean testPing(java.lang.String site, boolean full);
}
