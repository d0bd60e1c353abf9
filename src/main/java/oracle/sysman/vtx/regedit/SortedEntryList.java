package oracle.sysman.vtx.regedit;

import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.vxx.VxxSortedList;

/**
 * Sorted list of registry entries ordered by key, used to present keys and names alphabetically.
 */
class SortedEntryList extends VxxSortedList
{
    SortedEntryList (Entry[] entries)
    {
        super(0);

        //
        // Add the entries (keys truncated at the first '/')
        //
        insertEntries(entries);
    }

    SortedEntryList (String[] names)
    {
        super(0);

        //
        // Create entries for each name
        //
        Entry[] entries = new Entry[names.length];
        // Names become entries with an empty value so they sort with the same key comparison.
        for (int i=0; i<names.length; i++)
            entries[i] = new Entry(names[i], "");

        //
        // Add the entries (keys truncated at the first '/')
        //
        insertEntries(entries);
    }

    private void insertEntries (Entry[] entries)
    {
        for (int i=0; i<entries.length; i++)
        {
            //
            // Keep only the first path component of a nested key;
            // such entries have no value of their own
            //
            Entry entry = entries[i];
            String key = entry.key;
            int div = key.indexOf('/');
            if (div != -1)
            {
                // The entry object itself is modified, so callers' arrays see the truncated key
                // and null value.
                entry.key = key.substring(0,div);
                entry.val = null;
            }

            //
            // Add the entry
            //
            insertElement(entry);
        }
    }

    /**
     * Compare these objects by entry key.
     *
     * @param obj1  first object
     * @param obj2  second object
     * @param mask  comparison mask
     *
     * @return comparison result
     */
    @Override
	public int compareWithMask (Object obj1, Object obj2, int mask)
    {
        int result = 0;

        //
        // Nulls sort to beginning of list
        //
        if (obj1 == null)
            result = -1;
        else
        if (obj2 == null)
            result = 1;
        else
        {
            try
            {
                Entry entry1 = (Entry)obj1;
                Entry entry2 = (Entry)obj2;

                // Keys are compared case-sensitively in natural string order; null keys would
                // throw.
                result = entry1.key.compareTo(entry2.key);
            }
            catch (ClassCastException cce)
            {
                // On a non-Entry argument the pair is treated as equal.
                System.err.println("ClassCastException");
                cce.printStackTrace();
            }
        }

        return result;
    }

    @Override
	public void checkInstanceOf (Object object)
        throws ClassCastException
    {
        // Throws ClassCastException for any object that is not an Entry, rejecting it from the
        // list.
        Entry         entry = (Entry)object;
    }
}
