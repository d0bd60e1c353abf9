package oracle.sysman.vbz.vbzu;

/**
 * Enumeration of a Btree
 */

public class VbzuBtreeEnum
{
   private   VbzuComparableObject     m_filter         = null;
   private   VbzuBtree                m_btree;
   private   VbzuBtreeLeafNode        m_currentLeaf; 
   private   int                      m_currentEntry;
   
   
   /**
    * Constructor
    * @param   btree   The btree being enumerated
    */  
   
   public VbzuBtreeEnum(VbzuBtree btree)
   {
      // Starts at the first leaf with entry -1, so the first moveCurrentNext lands on entry 0. If
      // the tree has no first leaf, m_currentLeaf is null here.
      m_btree        = btree;
      m_currentLeaf  = btree.getFirst();
      m_currentEntry = -1;
   }

   /**
    * Constructor
    * @param   btree   The btree being enumerated
    * @param   filter  Filter the entries by this key
    */
   
   public VbzuBtreeEnum(VbzuBtree btree,
                        VbzuComparableObject filter)
   {
      this(btree); // Call other constructor
      // A filter makes nextElement skip every element whose key does not compare equal to it, so
      // ANY_TYPE or ANY_STRING ids can match many keys.
      m_filter = filter;
   }
    
   /**
    * Move the current pointer to the next element in the tree
    * @return  the current element
    */
   
   private VbzuBtreeElement moveCurrentNext()
   {
      // move pointer to the next entry
   
      m_currentEntry++;

      // if it is an unassigned entry or beyond the end of the array
      // move to the next leaf node, which may be null
   
      if (m_currentLeaf == null)
      {
         return null;
      }
      if (m_currentEntry >= 5 ||
          m_currentLeaf.getEntries()[m_currentEntry] == null)                     
      {
         // Entry 0 of a non-null leaf is always filled, because remove unlinks a leaf once its
         // first slot is empty.
         m_currentEntry = 0;    
         m_currentLeaf  = m_currentLeaf.getNextLeaf();
      }

      // If the current elements is valid, return it

      if ( m_currentLeaf != null )
      {
         // Leaves hold at most 5 entries, so index 4 is the last slot checked above.
         return m_currentLeaf.getEntries()[m_currentEntry];
      }

      // no more elements
      else
      {
         return null;
      }
   }

   /**
    * Move the current pointer to the previous element in the tree
    * @return  the current element
    */

   private VbzuBtreeElement moveCurrentPrev()
   {   
      if (m_currentEntry == 0)
      {
         if (m_currentLeaf.getPrevLeaf() == null)
         {
            m_currentEntry = -1; // At the very first entry, nothing else to move to 
         }
         else
         {
            m_currentLeaf = m_currentLeaf.getPrevLeaf();
            // Starts at the last slot of the previous leaf and walks down to its highest filled
            // entry.
            m_currentEntry = 4;
            while (m_currentLeaf.getEntries()[m_currentEntry] == null && m_currentEntry >= 0)
            {
               m_currentEntry--;
            }       
         }
      }
      else
      {
         m_currentEntry--;
      }
      
      // An entry of -1 means the pointer sits before the first element, so the next
      // moveCurrentNext returns entry 0.
      if ( m_currentLeaf != null && m_currentEntry >= 0 )
      {
         return m_currentLeaf.getEntries()[m_currentEntry];
      }

      else
      {
         return null; // No more elements
      }
   }

   /**
    * Get the current key
    * @return key
    */

   private VbzuBtreeElement getCurrent()
   {
      if ( m_currentLeaf != null && m_currentEntry >= 0 )
      {
         return m_currentLeaf.getEntries()[m_currentEntry];
      }

      else
      {
         return null;
      }
   }

   /**
    * Get the next key or null
    * @return next element
    */

   public VbzuBtreeElement nextElement()
   { 
      VbzuBtreeElement result = moveCurrentNext();
      if ( m_filter != null )
      {
         // The whole remaining tree is walked even after the matching keys are passed, because the
         // loop stops only when the leaves run out.
         while (result != null && result.getKey().compareTo(m_filter) != 0)
         {
            result = moveCurrentNext();
         }
      }

      return result;
   }
   
   /**
    * Remove the current key element
    */
   
   public void removeCurrentElement()
   {
      // The pointer is moved back before removal because remove shifts the later entries down by
      // one. Without the step back, the next call would skip the element that slid into the
      // current slot.
      VbzuBtreeElement current = getCurrent();
      if (current != null)
      {
         // Move back to the previous element before removing the key
         moveCurrentPrev();
         m_btree.remove(current.getKey());
      }
   }
}
