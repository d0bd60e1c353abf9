/*
 * Removes event registrations against targets through one stored database call. It works either
 * for every target of the given events or for explicit event and target lists supplied by
 * setTargetData. execute binds the user, privilege and force flags, the current time and the
 * lists, runs the call, and hands its four out arrays to processAndThrowException, which turns any
 * refusals into exceptions. With the first two constructors the command opens its own system
 * transaction, commits or rolls it back, and releases it. The third uses the caller's session and
 * transaction and leaves them open.
 */
package oracle.sysman.vde;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeRemActEvtAgainstAllTargetsCmd
{
    /**
     * Event ids as strings, which execute parses into m_eventIds in all-targets mode. Only the
     * first constructor sets this, so the other constructors need setTargetData before execute.
     */
    private String[] m_ids = null;
    private String[] m_targets = null;

    /**
     * As VdeRemoveActiveEventsCmd builds them, m_counts[i] is the number of consecutive m_targets
     * entries that belong to m_eventIds[i].
     */
    private int[] m_eventIds;
    private int[] m_counts;

    /**
     * Bound as parameter 10 of the stored call. With "Y", the events in m_eventIds are removed
     * against all targets, and m_targets and m_counts are bound while still null. Only
     * setTargetData sets "N".
     */
    private String allTargets = "Y";
    private boolean m_forceDeregister = false;
    private String m_domain = null;

    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;
    /**
     * True unless the third constructor supplied sess and tr. When true, execute takes its own
     * system session and owns its commit, rollback and release.
     */
    private boolean m_localTransaction = true;
    protected VxxOEMKey key = null;
    protected VdeEventManagerImpl myManager = null;

    VdeRemActEvtAgainstAllTargetsCmd(
        String[] m_idsP,
        VxxOEMKey keyP,
        String domainP,
        VdeEventManagerImpl mgrP,
        boolean forceDeregisterP)
    {
       this.key = keyP;
       this.myManager = mgrP;
       this.m_domain = domainP;
       this.m_ids = m_idsP;
       this.m_forceDeregister = forceDeregisterP;
    }

    VdeRemActEvtAgainstAllTargetsCmd(
        VxxOEMKey keyP,
        String domainP,
        VdeEventManagerImpl mgrP,
        boolean forceDeregisterP)
    {
       this.key = keyP;
       this.m_domain = domainP;
       this.myManager = mgrP;
       this.m_forceDeregister = forceDeregisterP;
    }

    VdeRemActEvtAgainstAllTargetsCmd(
            VdbTransactionSession sessP,
            VdbReadWriteTransaction trP,
            VxxOEMKey keyP,
            String domainP,
            VdeEventManagerImpl mgrP,
            boolean forceDeregisterP)
    {
        this.key = keyP;
        this.m_domain = domainP;
        this.myManager = mgrP;
        this.m_forceDeregister = forceDeregisterP;
        this.sess = sessP;
        this.tr = trP;
        this.m_localTransaction = false;
    }

    /**
     * Switches the command to per-target mode and must be called before execute. The three arrays
     * are stored as given, without checks.
     */
    void setTargetData(
            int[] eventIdsP,
            int[] countsP,
            String[] targetsP)
            throws
              VxxSecurityException,
              VdbSQLException,
              VdbLostConnectionException,
              VdeIncompleteRemovalException,
              VdeInternalException,
              VdeOccurrenceExistsException
    {
        this.m_eventIds = eventIdsP;
        this.m_counts = countsP;
        this.m_targets = targetsP;
        allTargets = "N";
    }

    void execute()
        throws
            VxxSecurityException,
            VdbSQLException,
            VdbLostConnectionException,
            VdeIncompleteRemovalException,
            VdeInternalException,
            VdeOccurrenceExistsException
    {
        VxxtTRACE.out(
            "Entering VdeRemActEvtAgainstAllTargetsCmd.execute");
        if (allTargets.equals("Y"))
        {
        //
        // if no id, then nothing to do
        //
            if (m_ids.length <= 0)
            {
                return;
            }

            // Runs on every execute in this mode. A non-numeric id throws NumberFormatException
            // before any session is taken.
            m_eventIds = new int[m_ids.length];

            for (int i = 0; i < m_ids.length; i++)
            {
                m_eventIds[i] = Integer.parseInt(m_ids[i]);
            }
        } // end allTargets.equal("Y")

        VdbCallableStatement cbs = null;
        VdbSQLException sqlExce = null;
        VdbTransactionException trExce = null;
        boolean okFlag = false;

        MessageBundle mb = MessageBundle.getMessageBundle(
            "Vd", VxxLocale.getLocale(key.locale));

        try
        {
            // Only a locally owned transaction is opened here. A caller-supplied sess and tr are
            // used as given.
            if (m_localTransaction)
            {
                // we need a system session
                sess = myManager.getSessionService().getSystemTransactionSession(
                    false);

                if (sess == null)
                {
                    VxxtTRACE.out(
                        "VdeRemActEvtAgainstAllTargetsCmd.execute: Cannot get Transaction Session",
                        16);
                    // A missing system session is reported as an unchecked RuntimeException with a
                    // localized message, outside the declared exceptions.
                    throw new RuntimeException(
                        mb.getMessage("271", true));
                }

                tr = sess.startReadWriteTransaction();
            }

            // The stored call takes these flags as 1 or 0 rather than as booleans.
            int isSuperUser = (myManager.getSessionService().isSuperUser(
                key)) ? 1 : 0;
            int force = (m_forceDeregister) ? 1 : 0;

            // One GMT timestamp is bound three ways: as its raw value, as a java.sql.Timestamp
            // built from that value, and as its time zone. Because all three come from one
            // reading, they agree.
            VxxTimeStamp currentTS = VxxxDate.getCurrentGMTTimeStamp();
            Timestamp currenttimestamp = new Timestamp(currentTS.TimeStamp);

            VxxtTRACE.out(
                "VdeRemActEvtAgainstAllTargetsCmd.execute, deleting event against all targets ...");

            VxxtTRACE.out(
                "VdeRemActEvtAgainstAllTargetsCmd.execute, passing the following information: \n"
                + "username: " + key.username
                + "\nisSuperUser: " + isSuperUser
                + "\ndomain: " + m_domain
                );

            StringBuffer sbuf = new StringBuffer();

            sbuf.append(
                "VdeRemActEvtAgainstAllTargetsCmd.execute, all targets against the events with the following event ids will be deleted: \n");
            for (int i = 0; i < m_eventIds.length; i++)
            {
                sbuf.append(m_eventIds[i] + " ");
            }
            sbuf.append("\n");
            VxxtTRACE.out(sbuf.toString());

            VxxtTRACE.out(
                "VdeRemActEvtAgainstAllTargetsCmd.execute: query: "
                + VdeEventImpl.sqlList.getSQLItem(
                "RemoveEventsAgainstTargets").getStatement());

            // The statement text comes from the shared SQL list under RemoveEventsAgainstTargets.
            // Parameters are bound by position, so the order of the bindParameter calls below must
            // match the call's parameter order.
            cbs = sess.createCallableStatement(
                VdeEventImpl.sqlList.getSQLItem(
                "RemoveEventsAgainstTargets").getStatement());

            cbs.clearParameters();

            cbs.bindParameter(key.username);        // IN: 1
            cbs.bindParameter(isSuperUser);         // IN: 2
            cbs.bindParameter(force);               // IN: 3
            cbs.bindParameter(m_eventIds);          // IN: 4*
            cbs.bindParameter(currentTS.TimeStamp); // IN: 5
            cbs.bindParameter(currenttimestamp);    // IN: 6
            cbs.bindParameter(currentTS.TimeZone);  // IN: 7
            cbs.bindParameter(m_domain);            // IN: 8
            cbs.bindParameter(m_targets);           // IN: 9*
            cbs.bindParameter(allTargets);          // IN: 10
            cbs.bindParameter(m_counts);            // IN: 11*

            // Out parameters 12 and 15 are integer arrays and are read below as BigDecimal arrays.
            // Parameters 13 and 14 are arrays of object rows, read as attribute arrays in which
            // column 0 is an event id and column 1 a name.
            cbs.registerOutParameter(
                12,
                Types.ARRAY, "SMP_VD_INTEGERARRAY"); //OUT: 12*

            cbs.registerOutParameter(
                13,
                Types.ARRAY,
                "SMP_VDE_EVT_OCC_ARRAY"); //OUT: 13*

            cbs.registerOutParameter(
                14,
                Types.ARRAY,
                "SMP_VDE_EVT_OCC_ARRAY"); //OUT: 14*

            cbs.registerOutParameter(
                15,
                Types.ARRAY,
                "SMP_VD_INTEGERARRAY"); //OUT: 15*

            VxxtTRACE.out(
                "VdeRemActEvtAgainstAllTargetsCmd.execute: before executing query");
            tr.executeQuery(cbs);
            VxxtTRACE.out(
                "VdeRemActEvtAgainstAllTargetsCmd.execute: after executing query");
            BigDecimal[] noPerm = (BigDecimal[])
                                  cbs.getArrayObject(12);
            Object[][] occurrence = cbs.getObjectArrayAttribs(13);
            Object[][] busyEvents = cbs.getObjectArrayAttribs(14);
            BigDecimal[] noId = (BigDecimal[]) cbs.getArrayObject(15);

            cbs.close();

            // okFlag is set before the out arrays are checked. So when processAndThrowException
            // throws, the finally block still commits a local transaction, and whatever the call
            // removed stays removed.
            okFlag = true;

            processAndThrowException(
                noPerm,
                noId,
                occurrence,
                busyEvents);
        }
        catch (VxxInvalidOEMKeyException ikEx)
        {
            VxxtTRACE.out(ikEx.toString(), 16);
            // An invalid key becomes a security exception with code 1 and a localized message.
            // okFlag is still false at this point, so a local transaction takes the rollback path.
            throw new VxxSecurityException(
                1,
                mb.getMessage(
                    "250",
                    true));
        }
        catch (VdbTransactionException trEx)
        {
            trExce = trEx;
            VxxtTRACE.out(trExce.toString(), 16);
            // A transaction failure inside the try block becomes an internal exception carrying
            // the original reason.
            throw new VdeInternalException(trExce.reason);
        }
        finally
        {
            // Commit, rollback and release run only for a locally owned transaction. A caller's
            // transaction is left open for the caller to finish.
            if (m_localTransaction)
            {
                if (! okFlag)
                {
                    Vdb.forceTransactionRollback(tr);
                }
                else
                {
                    try
                    {
                        // A commit failure is only recorded here, so the session is still released
                        // and the statement closed before the failure is rethrown below.
                        tr.executeCommit();
                    }
                    catch (VdbTransactionException trEx)
                    {
                        trExce = trEx;
                        VxxtTRACE.out(trExce.toString(), 16);
                    }
                }

                myManager.getSessionService().releaseSession(
                    sess);

                sess = null;
                tr = null;
            }

            // Runs for both local and caller-owned transactions.
            Vdb.forceStatementClose(cbs);
            cbs = null;

            // A failed commit after a successful call surfaces as an internal exception. Because
            // it is thrown from finally, it replaces any exception processAndThrowException was
            // already raising.
            if (okFlag && trExce != null)
            {
                throw new VdeInternalException(trExce.reason);
            }
        }

        VxxtTRACE.out(
            "Leaving VdeRemActEvtAgainstAllTargetsCmd.execute");
    }

    /**
     * Returns normally only when all four out arrays are empty. Any permission, invalid-id or busy
     * entry gives VdeIncompleteRemovalException, whose count also includes pending occurrences.
     * Pending occurrences alone give VdeOccurrenceExistsException. Example: counts of 2, 0, 1 and
     * 3 give a total of 6 and a non-occurrence count of 3, so the incomplete-removal exception is
     * thrown with 6. Counts of 0, 0, 0 and 2 give the occurrence exception with two entries.
     */
    private void processAndThrowException(
        final BigDecimal[] noPerm,
        final BigDecimal[] noId,
        final Object[][] occurrence,
        final Object[][] busyEvents)
        throws VdeOccurrenceExistsException, VdeIncompleteRemovalException
    {
        MessageBundle mb = MessageBundle.getMessageBundle(
            "Vd", VxxLocale.getLocale(key.locale));

        int noPermCount = noPerm.length;
        int noIdCount = noId.length;
        int busyEventsCount = busyEvents.length;
        int evtOccCount =  occurrence.length;

        VxxtTRACE.out(
            "VdeRemActEvtAgainstAllTargetsCmd.processAndThrowException: noPermissionsCount = " + noPermCount
            );

        VxxtTRACE.out(
            "VdeRemActEvtAgainstAllTargetsCmd.processAndThrowException: invalidEventIdCount = " + noIdCount
            );

        VxxtTRACE.out(
            "VdeRemActEvtAgainstAllTargetsCmd.processAndThrowException: busyEventIdCount = " + busyEventsCount
            );

        VxxtTRACE.out(
            "VdeRemActEvtAgainstAllTargetsCmd.processAndThrowException: activeEvtOccCount = " + evtOccCount
            );

        int totalCount = noPermCount + noIdCount + busyEventsCount + evtOccCount;
        int notOccExistsCount = noPermCount + noIdCount + busyEventsCount;

        if (totalCount > 0)
        {
            if (notOccExistsCount != 0)
            {
                VxxtTRACE.out(
                    "VdeRemActEvtAgainstAllTargetsCmd.processAndThrowException: throwing VdeIncompleteRemovalException");

                int[] noPermissions = new int[noPermCount];
                int[] invalidEventIds = new int[noIdCount];
                int[] busyEventIds = new int[busyEventsCount];
                String[] busyEventNames = new String[busyEventsCount];
                VdePendingEventOccurrence[] evtOccs = new VdePendingEventOccurrence[evtOccCount];

                for (int i = 0; i < noPermCount; i++)
                {
                    noPermissions[i] = noPerm[i].intValue();
                }

                for (int i = 0; i < noIdCount; i++)
                {
                    invalidEventIds[i] = noId[i].intValue();
                }

                for (int i = 0; i < busyEventsCount; i++)
                {
                    // Each busy row holds the event id as a BigDecimal in column 0 and its name in
                    // column 1.
                    busyEventIds[i] = ((BigDecimal)busyEvents[i][0]).intValue();
                    busyEventNames[i] = (String)busyEvents[i][1];
                }

                int evtId;
                String ownerName = "";
                String evtName = "";
                int occId = 0;
                // Occurrence rows supply only an event id and a name. Each built occurrence gets
                // occurrence id 0, an empty owner and target type, and the caller's user name in
                // the target-name slot.
                String targetName = key.username;
                String targetType = "";

                for (int i = 0; i < evtOccCount; i++)
                {
                    evtId = ((BigDecimal)occurrence[i][0]).intValue();
                    evtName = (String)occurrence[i][1];

                    evtOccs[i] = new VdePendingEventOccurrence(
                        evtId, occId, ownerName, targetName, evtName,
                        targetType);
                }

                throw new VdeIncompleteRemovalException(
                    totalCount,
                    mb.getMessage(
                        "1525",
                        true),
                    noPermissions,
                    invalidEventIds,
                    busyEventIds,
                    busyEventNames,
                    evtOccs);
            }

            // Reached only when the first three counts are all zero, so every entry counted in
            // totalCount is an occurrence.
            if (evtOccCount > 0)
            {
                VxxtTRACE.out(
                    "VdeRemActEvtAgainstAllTargetsCmd.processAndThrowException: throwing VdeOccurrenceExistsException");

                VdePendingEventOccurrence[] evtOccs = new VdePendingEventOccurrence[evtOccCount];

                int evtId;
                String ownerName = "";
                String evtName = "";
                int occId = 0;
                String targetName = key.username;
                String targetType = "";

                for (int i = 0; i < evtOccCount; i++)
                {
                    evtId = ((BigDecimal)occurrence[i][0]).intValue();
                    evtName = (String)occurrence[i][1];

                    evtOccs[i] = new VdePendingEventOccurrence(
                        evtId, occId, ownerName, targetName, evtName,
                        targetType);
                }

                throw new VdeOccurrenceExistsException(evtOccs);
            }

        }
    }
}
