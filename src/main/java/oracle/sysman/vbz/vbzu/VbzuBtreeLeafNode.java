package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The Vbzu B-Tree Leaf Node 
 */ 

class VbzuBtreeLeafNode extends VbzuBtreeNode implements Serializable
{
   static final long serialVersionUID = -540726729671224188L;
   
   private             VbzuBtree            m_btree;
   /**
    * The leaf links are transient, so they are null after deserialization until setLeafLinks
    * rebuilds the chain.
    */
   private   transient VbzuBtreeLeafNode    m_nextLeaf     = null;
   private   transient VbzuBtreeLeafNode    m_prevLeaf     = null;
   /**
    * Holds up to 5 elements sorted by key and packed from index 0, so the first null ends the
    * filled part.
    */
   private             VbzuBtreeElement[]   m_entries;	

   protected VbzuBtreeLeafNode getNextLeaf()
   {
      return m_nextLeaf;
   }
   
   protected VbzuBtreeLeafNode getPrevLeaf()
   {
      return m_prevLeaf;
   }
   
   
   protected VbzuBtreeElement[] getEntries()
   {
      return m_entries;
   }
     
   public VbzuComparableObject getKey()
   {
      VbzuComparableObject result = null;
      
      // An empty leaf has no key and returns null.
      if ( m_entries[0] == null)
      {
         result = null;
      }
      else
      {
         result = m_entries[0].getKey();
      }
      
      return result;
   }

   /**
    * Constructor
    */

   VbzuBtreeLeafNode(VbzuBtree btree)
   {
      m_btree   = btree;
      m_entries = new VbzuBtreeElement[VbzuBtree.LEAF_SIZE]; 
   }

   /** 
    * Find the entry with for the key
    */
   
   public Object get(VbzuComparableObject key)
   {
      Object             result  = null;

      // For each element in array

      for ( int i=0; i < VbzuBtree.LEAF_SIZE; i++ )
      {
         VbzuBtreeElement element = m_entries[i];
         if ( element == null ) 
         {
            break;
         }

         // if key matches, we've found our element

         int comp = key.compareTo( element.getKey() );
         if ( comp == 0 )
         {
            result = element.getValue();
            break;
         }
         
         // if the key is less, we've gone far enough

         if ( comp < 0 )
         {
            // The entries are sorted, so once the search key is smaller there can be no later
            // match.
            break;
         }
      }

      return result;
   }


   /**
    * Remove an entry from the leaf node
    */

   public Object remove(VbzuComparableObject key)
   {
      Object result  = null;

      // For each element in array

      for ( int i=0; i < VbzuBtree.LEAF_SIZE; i++ )
      {
         VbzuBtreeElement element = m_entries[i];
         if ( element == null ) 
         {
            break;
         }

         // if key matches, we've found our value

         int comp = key.compareTo( element.getKey() );
         if ( comp == 0 )
         {
            result = element.getValue();

            // Shift the tail of the array up by one.  Last entry will be null after shift

            for ( int j = i+1; j < VbzuBtree.LEAF_SIZE; j++ )
            {
               m_entries[j-1] = m_entries[j]; 
            }
            // After the shift, slot 4 still holds a copy of slot 3 and has to be cleared.
            m_entries[4] = null;  // Nullify the last entry because the 
                                  // last move was a copy
            
            // If this key removal has resulted in an empty node, re-arrange the links around that node

            if (m_entries[0] == null)
            {
               // A leaf left empty is unlinked from the chain, and m_btree.m_first is moved
               // forward if it was the first leaf. The node stays in the tree.
               if (m_prevLeaf != null)
               {
                  m_prevLeaf.m_nextLeaf = m_nextLeaf;
               }
               else
               {
                  m_btree.m_first = m_nextLeaf;
               }
               
               if (m_nextLeaf != null)
               {
                  m_nextLeaf.m_prevLeaf = m_prevLeaf;
               }
            }

            break;
         }
         
         // if the key is less, we've gone far enough

         if ( comp < 0 )
         {
            break;
         }
      }

      return result;
   }

   
   /** 
    * Put a new element in the tree node
    */

   public VbzuBtreeNode put(VbzuBtreeElement element,
                            boolean checkUnique)
     throws VbzuUniquenessException
   {
      // First, find the proper index to place the new element
      // at.  A binary search could be slightly more efficient,
      // I suppose.
   
      int insertAt;
      for ( insertAt = 0; insertAt < VbzuBtree.LEAF_SIZE; insertAt++ )
      {
         VbzuBtreeElement e = m_entries[insertAt];
         if ( e == null )
         {
            // This one is vacant, so we can just use this
            // index, since no more entries exist above it.
            break;
         }

         // Compare with existing entries
         int comp = element.getKey().compareTo( e.getKey() );

         // With checkUnique off, an equal key is placed before the existing equal entries.
         if ( checkUnique )
         {
            if ( comp == 0 )
            {
               throw new VbzuUniquenessException
                ( VbzuMsgs.getMsgs().getMessage("1001",false));
            }
         }

         if ( comp <= 0 )
         {
            // We have found the first entry that is
            // not smaller than our new entry.
            break;
         }
      }

      return insertAt( element, insertAt );
   }

   
   /**
    * Place the element at the specified entry.
    * Return the new node created by a split, or null if no split was needed.
    */
    
   private VbzuBtreeNode insertAt(VbzuBtreeElement element,
                                  int entry)
   {
      VbzuBtreeNode result = null;
      
      int adjustedEntry = entry;

      // if the node is full, we need to split it into two

      if (nodeFull())
      {                  
         result = splitNode(element, entry);
      }

      // otherwise we can just place this entry into the node
      else
      {
         VbzuBtreeElement inserted = element;
         // Shifts entries from this slot onward up by one, carrying each displaced element
         // forward. There is room because the node is not full.
         for ( int i = entry; i < VbzuBtree.LEAF_SIZE; i++ )
         {
            VbzuBtreeElement displaced = m_entries[i];
            m_entries[i] = inserted;
            inserted = displaced;
         }
      }

      return result;
   }
   
   
   /**
    * Split the VbzuBtreeLeafNode by creating a new node to handle the 
    * upper-half elements of an overloaded array.  
    * 
    */
   
   private VbzuBtreeNode splitNode(VbzuBtreeElement element,
                               int entry)
   {
      // index of the first element moved to the new node
      int splitPoint = 3;
      // Worked out against the starting split point of 3. For example, entry 4 goes to new-node
      // slot 1.
      int newEntry   = entry - splitPoint; 
      VbzuBtreeLeafNode newNode = new VbzuBtreeLeafNode(m_btree);
      
      
      // establish doubly-linked list forward pointers
      
      newNode.m_nextLeaf = m_nextLeaf;
      if (m_nextLeaf != null)
      {
         m_nextLeaf.m_prevLeaf = newNode;
      }       
      m_nextLeaf         = newNode;                
      newNode.m_prevLeaf = this;   
      
      // If the new element goes into the lower half, move one more
      // element to the new node to keep room for it here.
      
      if (entry < splitPoint)
      {
         // A lower-half insert keeps 2 entries here and moves 3. An upper-half insert keeps 3 and
         // moves 2. Either way each node ends with 3 entries.
         splitPoint--;
      }
       
      for ( int i = splitPoint; i < VbzuBtree.LEAF_SIZE; i++ )
      {
         newNode.m_entries[i - splitPoint] = m_entries[i];
         m_entries[i] = null;
      }
      
      // insert the new element
      
      if (entry <= splitPoint)
      {
         // After the move, slot splitPoint here is empty, so an entry equal to splitPoint still
         // fits without another split.
         insertAt(element, entry);
      }
      else
      {
         newNode.insertAt(element, newEntry);
      }  
      
      return newNode;         
   }
   
   

   // Returns whether the node's array of keys and corresponding values is full and if the node should be split.
   
   protected boolean nodeFull()
   {
      // Entries are packed from index 0, so a filled last slot means all 5 are in use.
      return m_entries[4] != null;
   }
   
   // parent node uses this method to set links around this node
   
   protected VbzuBtreeLeafNode setLeafLinks(VbzuBtreeLeafNode prevNode)
   {
      // Links this leaf after prevNode, both ways. The forward link of this leaf is set when the
      // next leaf calls this method.
      m_prevLeaf = prevNode;
      if (m_prevLeaf != null)
      {
         m_prevLeaf.m_nextLeaf = this;
      }
      
      return this;
   }
}
