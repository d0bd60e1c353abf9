/*
 * Removes a list of registrations, each holding a name and a target name, by regrouping them into
 * the per-target form the base command expects. execute sorts the entries by name using locale
 * collation. It then walks the sorted list to collect one id per distinct name and the number of
 * consecutive entries sharing that name, recording every target name in sorted order. Finally it
 * passes the ids, counts and targets to setTargetData and runs the base execute. The names must
 * parse as integers, because they become the event ids.
 */
package oracle.sysman.vde;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiObjectInstID;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdeRemoveActiveEventsCmd extends
    VdeRemActEvtAgainstAllTargetsCmd
{
    private VdiObjectInstID[] toRemove = null;
    private Hashtable privilegeCache = new Hashtable();
    private int failToRemove = 0;

    private boolean m_forceDeregister = false;
    private boolean m_localTransaction = true;

    /**
     * Uses the base constructor that owns a local transaction. The next constructor instead runs
     * inside the caller's session and transaction.
     */
    VdeRemoveActiveEventsCmd(
        VdiObjectInstID[] toRemoveP,
        VxxOEMKey keyP,
        String domainP,
        VdeEventManagerImpl mgrP,
        boolean forceDeregisterP)
    {
        super(keyP, domainP, mgrP, forceDeregisterP);
        this.toRemove = toRemoveP;
    }

    VdeRemoveActiveEventsCmd(
            VdbTransactionSession sessP,
            VdbReadWriteTransaction trP,
            VdiObjectInstID[] toRemoveP,
            VxxOEMKey keyP,
            String domainP,
            VdeEventManagerImpl manager,
            boolean forceDeregisterP)
        {
            super(sessP, trP, keyP, domainP, manager, forceDeregisterP);
            this.toRemove = toRemoveP;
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
            "Entering VdeRemoveActiveEventsCmd.execute");

        // An empty array returns before any database work. The grouping below reads toRemove[0],
        // so it needs at least one entry.
        if (toRemove.length <= 0)
        {
            // nothing to do
            return;
        }

        Locale loc = VxxLocale.getLocale(key.locale);

        MessageBundle mb = MessageBundle.getMessageBundle(
            "Vd", loc);

        // Collation follows the key's locale. Names the collator treats as equal are grouped
        // together even if their strings differ.
        Collator col = Collator.getInstance(loc);
        CollationKey[] keys = new CollationKey[toRemove.length];
        // Used in place of a null collation key, so the compareTo calls below never receive null.
        CollationKey nullKey = col.getCollationKey("");

        //
        // target names, one per entry to remove
        //
        String[] targets = new String[toRemove.length];

        Vector eventName = new Vector();
        Vector targetCount = new Vector();

        int counter = 1;

        //
        // Create collation keys for sorting
        //
        for (int i = 0; i < toRemove.length; i++)
        {
            keys[i] = col.getCollationKey(toRemove[i].name);

            if (keys[i] == null)
            {
                keys[i] = nullKey;
            }
        }

        //
        // quick sort columns
        //
        VxxSortVector.quickSortItemsByCollKey(keys, toRemove);

        //
        // store first one to copies
        //
        eventName.addElement(toRemove[0].name);
        targets[0] = toRemove[0].target.name;

        // The loop compares keys[i] with keys[i - 1] and reads toRemove[i], so it relies on the
        // sort leaving equal names adjacent, with keys and toRemove still index-aligned. Example:
        // sorted names 12, 12, 40 give eventName [12, 40]. At i = 1 the counter becomes 2. At i =
        // 2 the new name stores count 2 and resets the counter to 1. The add after the loop stores
        // 1, so the counts are [2, 1].
        for (int i = 1; i < toRemove.length; i++)
        {
            targets[i] = toRemove[i].target.name;

            if (keys[i].compareTo(keys[i - 1]) == 0)
            {
                counter++;
            }
            else
            {
                //
                // new name, create a new entry
                //
                eventName.addElement(toRemove[i].name);
                // The count stored here belongs to the previous name, so targetCount stays one
                // entry behind eventName until the final add after the loop.
                targetCount.addElement(new Integer(counter));
                counter = 1;
            }
        }

        targetCount.addElement(new Integer(counter));

        //
        // create an integer array to store the count.
        //
        int[] count = new int[targetCount.size()];
        // Both arrays have one slot per distinct name. new Integer throws NumberFormatException
        // for a name that is not a decimal integer, before any database work.
        int[] eventIds = new int[eventName.size()];

        for (int i = 0; i < eventName.size(); i++)
        {
            count[i] = ((Integer)targetCount.elementAt(i)).intValue();
            eventIds[i] = new Integer((String)eventName.elementAt(i)).intValue();
            VxxtTRACE.out(
                "VdeRemoveActiveEventsCmd.execute: eventIds["
                + i
                + "]="
                + eventIds[i]
                + " with count=" + count[i]);
        }

        // Sets per-target mode, so the base execute skips m_ids, which this class never sets.
        super.setTargetData(
            eventIds,
            count,
            targets);

        super.execute();
    }
}
