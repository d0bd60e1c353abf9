package oracle.sysman.vbz.vbzu;

import java.util.Vector;

/**
 * The VbzuDiffEntryEnum class represents an enumeration over the difference
 * entries in a btree.
 *
 */

public class VbzuDiffEntryEnum
   extends VbzuBtreeEnum
{
   /**
    * This type indicates enumeration based simply on each entry's attribute
    * type, subobject type, and subobject ID.
    */
   public static final int ALLID = 1;
   /**
    * This type indicates enumeration based on each entry's attribute type,
    * subobject type, and subobject ID but on no duplicate subobject IDs.
    */
   public static final int UNIQUEID = 2;

   /**
    * ALLID returns every entry; UNIQUEID skips entries whose subobject ID was already returned.
    */
   private int m_matchType = ALLID;
   private Vector m_idVector;

   public VbzuDiffEntryEnum(VbzuBtree bt)
   {
      super(bt);
   }

   public VbzuDiffEntryEnum(VbzuBtree bt, VbzuDiffEntry startPastEntry)
   {
      super(bt, startPastEntry);
   }

   public VbzuDiffEntryEnum(VbzuBtree bt, VbzuDiffEntry start, int matchType)
   {
      super(bt, start);
      m_matchType = matchType;
      // The seen-ID vector exists only for UNIQUEID; any other type leaves it null, and nextEntry
      // then throws.
      if (matchType == UNIQUEID)
         m_idVector = new Vector();
   }

   /**
    * Returns the next enumeration object, or null if there are no more objects.
    * An IllegalArgumentException is thrown if the enumeration is invalid. If
    * the enumeration type is UNIQUEID then the enumeration will iterate over
    * only entries with a unique subobject ID.
    *
    * @return a difference entry, or null if there are no more entries
    */
   public VbzuDiffEntry nextEntry()
      throws IllegalArgumentException
   {
      VbzuBtreeElement btEl;
      VbzuDiffEntry ret = null;

      if (m_matchType == ALLID)
      {
         btEl = nextElement();
         if (btEl != null)
            ret = (VbzuDiffEntry) btEl.getValue();
      }
      else if (m_matchType == UNIQUEID)
      {
         while ((btEl = nextElement()) != null)
         {
            ret = (VbzuDiffEntry) btEl.getValue();
            // A null value ends the search and is returned as null, the same as running out of
            // elements.
            if (ret == null)
               break;
            // Check the entry's ID against those in the vector and if
            // a match is not found then we return this entry
            int i;
            // Starts at 1 so an empty vector counts as not found and the first entry is always
            // returned.
            int rc = 1;
            for (i = 0; i < m_idVector.size(); i++)
            {
               rc = ret.getSubObjectId().compareTo((VbzuDiffSubobjectId) m_idVector.elementAt(i));
               // The vector is kept ascending, so the scan stops at the first ID not less than
               // this one; i is then both the match position and the insertion point.
               if (rc <= 0)
                  break;
            }
            if (rc != 0)
            {
               // add id to the sorted vector
               m_idVector.insertElementAt(ret.getSubObjectId(), i);
               break;
            }
            // Duplicate ID, so it is cleared to avoid returning it if the elements run out.
            ret = null;
         }
      }
      else
         throw new IllegalArgumentException(VbzuMsgs.getMessage("1008"));

      return ret;
   }

}
