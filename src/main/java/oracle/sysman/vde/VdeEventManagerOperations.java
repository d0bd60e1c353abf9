package oracle.sysman.vde;

import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdiBaseComps.VdiInvalidNameException;
import oracle.sysman.vdiBaseComps.VdiInvalidUserException;
import oracle.sysman.vdiBaseComps.VdiManagerOperations;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiObjectID;
import oracle.sysman.vdiBaseComps.VdiObjectInstID;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetState;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;

/**
 provides the Public behavior specification for VdeEventManager.
        VdeEventManager extends VdiManagerOperations and adds
        event, notification and threshold specific methods.
*/
public interface VdeEventManagerOperations
    extends VdiManagerOperations
{



    /**
        removes the active events with the given instance ids.
        @param    vxxOEMKey   the oemkey of the caller.
        @param    instanceIDs the instance ids of the active occurrences.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteRemovalException if some active events were not removed.
        @throws VdeOccurrenceExistsException if the active events' occurrence exist in history also.
        @throws VdeInternalException on internal failures.
        @see    VdeEventManager
      */
    void
    removeActiveEvents(VxxOEMKey                vxxOEMKey,
                         VdiObjectInstID []        instanceIDs)
             throws VxxSecurityException,
                    VdbSQLException,
                    VdbLostConnectionException,
                    VdeIncompleteRemovalException,
                    VdeInternalException,
                    VdeOccurrenceExistsException
    ;

    /**
        force removes the active events with the given instance ids.
        @param    vxxOEMKey   the oemkey of the caller.
        @param    instanceIDs the instance ids of the active occurrences.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteRemovalException if some active events were not removed.
        @throws VdeInternalException on internal failures.
        @see    VdeEventManager
      */
    void
    forceRemoveActiveEvents(VxxOEMKey                vxxOEMKey,
                              VdiObjectInstID[]         instanceIDs)
             throws VxxSecurityException,
                    VdbSQLException,
                    VdbLostConnectionException,
                    VdeIncompleteRemovalException,
                    VdeInternalException
    ;

    /**
        removes the active events against the given targets.
        @param    vxxOEMKey   the oemkey of the caller.
        @param    targetNames the target names.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteRemovalException if some active events were not removed.
        @throws VdeInternalException on internal failures.
        @throws VdeOccurrenceExistsException if the active events' occurrence exist in history also.
        @see    VdeEventManager
    */
    void
    removeActiveEventsAgainstAllTargets(VxxOEMKey                vxxOEMKey,
                                          String []                    targetNames)
             throws VxxSecurityException,
                    VdbSQLException,
                    VdbLostConnectionException,
                    VdeIncompleteRemovalException,
                    VdeInternalException,
                    VdeOccurrenceExistsException
    ;


    /**
        force removes the active events against the given targets.
        @param    vxxOEMKey   the oemkey of the caller.
        @param    targetNames the target names.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteRemovalException if some active events were not removed.
        @throws VdeInternalException on internal failures.
        @see    VdeEventManager
    */
    void
    forceRemoveActiveEventsAgainstAllTargets(VxxOEMKey                vxxOEMKey,
                                               String []                    targetNames)
             throws VxxSecurityException,
                    VdbSQLException,
                    VdbLostConnectionException,
                    VdeIncompleteRemovalException,
                    VdeInternalException
    ;

    /**
        Remove event libraries
        @param    vxxOEMKey   the oemkey of the caller.
        @param    objectIDs IDs of the event libraries to be removed

        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeInternalException if error happened during event library removal.
        @throws VdeIncompleteRemovalException if some event libraries were not removed.
    */
    void
    removeEventLibraries(VxxOEMKey                vxxOEMKey,
                           VdiObjectID []            objectIDs)
      throws VxxSecurityException,
             VdbSQLException,
             VdbLostConnectionException,
             VdeIncompleteRemovalException,
             VdeInternalException
      ;

    /**
        Remove history records for the given event execution ids
        @param    vxxOEMKey   the oemkey of the caller.
        @param    execIDs the event execution ids whose history is to be cleared.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteRemovalException if some occurrences were not cleared.
        @throws VdeInternalException if error happened during history log clearing.
        @see    VdeEventManager
    */
    void
    clearHistory(VxxOEMKey                vxxOEMKey,
                   VdiObjectExecID []        execIDs )
      throws VxxSecurityException,
             VdbSQLException,
             VdbLostConnectionException,
             VdeIncompleteRemovalException,
             VdeInternalException
    ;

        /**
          this function removes history records for ALL event occurrences
        @param    vxxOEMKey   the oemkey of the caller.
        @throws   VxxSecurityException on user permission access failure.
        @throws   VdbSQLException on database SQL failures.
        @throws   VdbLostConnectionException on database failures.
        @throws   VdeIncompleteRemovalException if some occurrences were not cleared.
        @throws VdeInternalException if error happened during history log clearing.
 */

    void
    clearAllHistory(VxxOEMKey                vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException,
                   VdeIncompleteRemovalException,
                   VdeInternalException;

    /**
        moves the given occurrences to history.
        @param    vxxOEMKey   the oemkey of the caller.
        @param    occurrenceIDs ids of occurrences to be moved to history
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database SQL failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteMoveToHistoryException iff any of the event occurrences could not be moved to history log.
        @throws VdeInternalException on internal failures.

    */
    void
    moveEventOccurrencesToHistory(VxxOEMKey                vxxOEMKey,
                                    int []                       occurrenceIDs)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException,
                   VdeIncompleteMoveToHistoryException,
                   VdeInternalException
    ;


    /**
        Assigns the given event occurrences.
        @param    vxxOEMKey the oemkey of the caller.
        @param    execIDs the exec ids to assign
        @param    senderToUserList list of senders to the user.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdeIncompleteAssignmentException if some occurrences were not assigned.
        @throws VdeInternalException on internal failures.
    */

    void
    assignEventOccurrences(VxxOEMKey                vxxOEMKey,
                             VdiObjectExecID []        execIDs,
                             String                       senderToUserList)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException,
                   VdeIncompleteAssignmentException,
                   VdeInternalException
    ;

    /**
        Acknowledges individual event occurrences.
        @param    vxxOEMKey   the oemkey of the caller.
        @param    execIDs     the event execution ids to ack
        @throws    VxxSecurityException on user permission access failure.
        @throws    VdbSQLException on database SQL failures.
        @throws    VdbLostConnectionException on database failures.
        @throws    VdeIncompleteAckException iff any event occurrence could not be acknowledged.
        @throws    VdeInternalException if error happened during changing event details.
        @see       VdeEventManager
    */

    void
    acknowledgeEventOccurrences(VxxOEMKey                vxxOEMKey,
                                  VdiObjectExecID []       execIDs)
        throws      VxxSecurityException,
                    VdbSQLException,
                    VdbLostConnectionException,
                    VdeIncompleteAckException,
                    VdeInternalException
                    ;


    /**
        Returns a result set with the outstanding event occurrences.
        @param      vxxOEMKey the oemkey of the caller.
        @return     the outstanding event occurrence summary.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.
     */
    VdbCachedResultSet
    getEventOccurrenceSummary(VxxOEMKey vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException;


   /**
        Returns a result set with the event occurrences for the console.
        For Description of the Resultset see the getEventOccurrenceSummary.
        @param    vxxOEMKey the oemkey of the caller.
        @return   the cached result set having the event occ data.
        @throws   VxxSecurityException on user permission access failure.
        @throws   VdbSQLException on database failures.
        @throws   VdbLostConnectionException on database failures.
    */

   VdbCachedResultSet
    getEventOccurrenceSummaryForConsole(VxxOEMKey vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException;

    /**
        Returns a ResultSet describing the cumulative event history.
        @param    vxxOEMKey the oemkey of the caller.
        @return   results
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.
*/

   VdbCachedResultSet
    getEventHistorySummary(VxxOEMKey vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException;

    /**
        returns a result set with the registered events.
        @param    vxxOEMKey the oemkey of the caller.
        @return   information about the registered events.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.

     */

   VdbCachedResultSet
    getRegisteredEventSummary(VxxOEMKey vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException;



    /**
      returns a result set with the registered events, normalized.
      For description of the resultset see the method getRegisteredEventSummary()
      @param    vxxOEMKey the oemkey of the caller.
        @return  cached result set - information about the registered events.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws  VdbLostConnectionException on database failures.

    */

   VdbCachedResultSet
    getNormRegisteredEventSummary(VxxOEMKey vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException;


    /**
        returns a ResultSet containing summary information about the available event libraries.
        @param    vxxOEMKey the oemkey of the caller.
        @return   cached resultset - the event libraries info.
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.

    */
   VdbCachedResultSet
    getEventLibraries(VxxOEMKey                vxxOEMKey)
             throws VxxSecurityException,
                    VdbSQLException,
                    VdbLostConnectionException;

    /**
        returns a ResultSet containing the notification details.
        @param    vxxOEMKey the oemkey of the caller.
        @return   VdbCachedResultSet
        @throws VxxSecurityException on user permission access failure.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.
    */

   VdbCachedResultSet
    getAllNotificationDetails(VxxOEMKey vxxOEMKey)
            throws VxxSecurityException,
                   VdbSQLException,
                   VdbLostConnectionException;


   /**
         * This will return the object IDs corresponding to the names and owners supplied.
         * @param vxxOEMKey - the oemkey of the caller.
         * @param nameList - the names.
         * @param ownerList - the owners.
         * @return VdiObjectID [] - the IDs found.
         * @throws VxxSecurityException on user permission access failure.
         * @throws VdiInvalidNameException if the input name is not valid.
         * @throws VdiInvalidUserException if the input owner is not valid.
         * @throws VdbSQLException on database failures.
         * @throws VdbLostConnectionException on database connection failure.
         **/

    VdiObjectID []
    getIDs(VxxOEMKey                vxxOEMKey,
            String                       nameList,
            String                       ownerList)
            throws VxxSecurityException,
                   VdiInvalidNameException,
                   VdiInvalidUserException,
                   VdbSQLException,
                   VdbLostConnectionException;

    /**
        Returns the event states of the given targets.
        @param vxxOEMKey - the oemkey of the caller.
        @param targets - the targets whose event statuses are required.
        @return the states of the targets.
        @throws VdbSQLException on database failures.
        @throws VdbLostConnectionException on database failures.
        @throws VdnException if the input target is not valid.
        @throws VxxSecurityException on user permission access failure.
     **/

      VdnTargetState[]
    getTargetEventStates(VxxOEMKey           vxxOEMKey,
                           VdnTarget []          targets)
              throws VdbSQLException,
                     VdbLostConnectionException,
                     VdnException,
                     VxxSecurityException;


    /**
       Returns the VdeEventOccurrenceServer
       @return VdeEventOccurrenceServer
     */
    VdeEventOccurrenceServer
    getEventOccurrenceServer();


    /**
       Tells whether the user has acknowledged the given event instance.
     */
    boolean
      isAcknowledged(VxxOEMKey                vxxOEMKey,
                     VdiObjectInstID            statInstance,
                     String                      user)
        throws VdbSQLException,
               VdbLostConnectionException,
               VxxSecurityException,
               VdeNoSuchEventOrUserException;

    /**
          Returns the active occurrence id for an object instance
     */
    int
    getOutstandingEventOccurrenceID(String name,
                                    String owner,
                                    String user)
        throws VdbSQLException,
               VdbLostConnectionException;

   /**
        A method to release the cached resultset obtained from getEventOccurrenceSummary().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getEventOccurrenceSummary()
    */

    void
    releaseEventOccurrenceSummary(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS );

   /**
        A method to release the cached resultset obtained from getEventOccurrenceSummaryForConsole().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getEventOccurrenceSummaryForConsole()
    */

    void
    releaseEventOccurrenceSummaryForConsole(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS );

   /**
        A method to release the cached resultset obtained from getEventHistorySummary().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getEventHistorySummary()
    */

    void
    releaseEventHistorySummary(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS);

   /**
        A method to release the cached resultset obtained from getRegisteredEventSummary().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getRegisteredEventSummary()
    */

    void
    releaseRegisteredEventSummary(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS);

   /**
        A method to release the cached resultset obtained from getNormRegisteredEventSummary().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getNormRegisteredEventSummary()
    */
    void
    releaseNormRegisteredEventSummary(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS);

   /**
        A method to release the cached resultset obtained from getEventLibraries().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getEventLibraries()
    */

    void releaseEventLibraries(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS);

   /**
        A method to release the cached resultset obtained from getAllNotificationDetails().
        @param      vxxOEMKey the oemkey of the caller.
        @param      cachedRS -the result set.
        @see        getAllNotificationDetails()
    */
    void releaseNotificationDetails(VxxOEMKey vxxOEMKey, VdbCachedResultSet cachedRS);

    /***
      getThresholds
      Returns the thresholds matching the given filter metrics.
    */
    VdeDiagMetric[] getThresholds(VxxOEMKey vxxOEMKey,
                                             VdeDiagMetric[] filter)
         throws 
        VxxSecurityException,
        VdbSQLException,  
        VdbLostConnectionException,
        VdbTransactionException,
        VdeInternalException 
      ;

    /*****
      removeChartThreshold 
      removes the chart threshold setting matching the given metric.
    *****/
    boolean
    removeChartThreshold(VxxOEMKey vxxOEMKey,
                       VdeDiagMetric metric)
         throws VxxSecurityException,
                VdbSQLException,
                VdbLostConnectionException,
                VdbTransactionException,
                VdeInternalException
       ;

     /*********
        setThreshold
        - sets the threshold settings of the given metric.
      ***************/
    void setThreshold(VxxOEMKey vxxOEMKey,
                                       VdeDiagMetric metric)
         throws
          VxxSecurityException,
          VdbSQLException,
          VdbLostConnectionException,
          VdbTransactionException,
          VdeInternalException
      ;

     /*********
	getEventInfo
        Gets necessary Event info for set Thresholds
      ***************/
     String[][] getEventInfo(VdeDiagThreshold [] thresholds)
         throws
          VxxSecurityException,
          VdbSQLException,
          VdbLostConnectionException,
          VdbTransactionException,
          VdeInternalException
      ;
};
