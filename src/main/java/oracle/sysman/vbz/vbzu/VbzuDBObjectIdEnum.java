package oracle.sysman.vbz.vbzu;

import java.util.Vector;

/**
 * A Vbzu DB Object Enumeration
 */
public class VbzuDBObjectIdEnum extends VbzuBtreeEnum
{
   // Use this object without a filter
   public static final int ALLID = 1;
   // Create a list of the DB Object Ids for filtering 
   public static final int UNIQUEID = 2;


   /**
    * Any type other than ALLID or UNIQUEID makes nextEntry throw.
    */
   private int m_matchType = ALLID;
   private Vector m_idVector;

   public VbzuDBObjectIdEnum(VbzuBtree tree)
   {
      super(tree);
   }

   public VbzuDBObjectIdEnum(VbzuBtree tree, VbzuDBObjectId filterId)
   {
      // With no match type given this defaults to ALLID, so m_idVector stays null.
      super(tree, filterId);
   }

   public VbzuDBObjectIdEnum(VbzuBtree tree, VbzuDBObjectId filterId,
                             int matchType)
   {
      super(tree, filterId);
      m_matchType = matchType;
      // Only create the Vector for Unique Ids
      if (matchType == UNIQUEID)
      {
         m_idVector = new Vector();
      }
   }

   /*
    ** Returns null when there are no more ids
    */
   public VbzuDBObjectId nextEntry() throws IllegalArgumentException
   {

      VbzuDBObjectId result = null;
      if (m_matchType == ALLID)
      {
         VbzuBtreeElement test = nextElement();
         if (test != null)
         {
            // Returns the element's value, not its key.
            result = (VbzuDBObjectId) test.getValue();
         }
      }
      else if (m_matchType == UNIQUEID)
      {
         VbzuBtreeElement test;
         while ((test = nextElement()) != null)
         {
            result = (VbzuDBObjectId) test.getValue();
            if (result != null)
            {
               // m_idVector is kept sorted by compareTo, so the scan can stop at the first id that
               // is not smaller.
               int currentSize = m_idVector.size();
               // Find spot in vector for id (only unique id matters) 
               int index = 0;
               int compare = 1; // intialized > 0
               for (index = 0; index < currentSize; index++)
               {
                  compare =
                   result.compareTo((VbzuDBObjectId) m_idVector.elementAt(
                   index));
                  // stop at the first id not smaller than this one
                  if (compare <= 0)
                     break;
               }
               // A compare of 0 means the id was returned before. Because wildcards compare as 0,
               // an id that only matches a wildcard entry is also skipped.
               if (compare != 0)
               {
                  m_idVector.insertElementAt(result, index);
                  break;
               }
               else
                  // loop again to find another one
                  result = null;
            }
            else
               break;

         }
      }
      else
      {
         // illegal argument exception
         throw new IllegalArgumentException(VbzuMsgs.
          getMessage("1008"));
      }

      return result;
   }
}
