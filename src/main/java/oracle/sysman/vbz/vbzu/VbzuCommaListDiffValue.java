/*
 * Keeps an ordered Vector of entries that can be appended, inserted, found, removed and compared,
 * and prints them joined by a comma and a space. Column lists subclass it, and cluster values hold
 * one for their columns.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Class representing encoded comma lists diff values
 */
public class VbzuCommaListDiffValue extends VbzuDiffValue implements Serializable
{
    static final long serialVersionUID = 5591779313919571183L;
   private Vector m_list = new Vector();

   /**
    * Add a new entry to the list
    */
   public void addEntry(Object entry)
   {
      // Inserting at the current size appends, so entries stay in the order they were added.
      m_list.insertElementAt(entry, m_list.size());
   }

   public boolean equals(Object listToCompareAgainst)
   {
      boolean rc = true;
      if (listToCompareAgainst == null)
         return false;
      if (listToCompareAgainst instanceof VbzuCommaListDiffValue)
      {
         Vector inVector =
          ((VbzuCommaListDiffValue) listToCompareAgainst).getVector();
         // Lists of different sizes are unequal at once; lists of the same size are compared
         // pairwise in order with each entry's equals.
         if (m_list.size() == inVector.size())
         {
            Enumeration thisEnum = m_list.elements();
            Enumeration thatEnum = inVector.elements();
            Object thisObj;
            while (thisEnum.hasMoreElements()
                   && (thisObj = thisEnum.nextElement()) != null)
               if (!thisObj.equals(thatEnum.nextElement()))
               {
                  rc = false;
                  break;
               }
         }
         else
            rc = false;
      }
      else
         rc = false;
      return rc;
   }

   protected Vector getVector()
   {
      return m_list;
   }

   protected void setVector(Vector inList)
   {
      m_list = inList;
   }

   public String[] getEntries()
   {
      String[] arrayValue = new String[m_list.size()];
      // copyInto throws ArrayStoreException if any entry is not a String.
      m_list.copyInto(arrayValue);
      return arrayValue;
   }

   public int getNumEntries()
   {
      return m_list.size();
   }

   public int findEntry(Object lookupEntry)
   {
      // Matches with each entry's equals and returns -1 when nothing matches.
      return m_list.indexOf(lookupEntry);
   }

   public void removeEntryAt(int index)
   {
      m_list.removeElementAt(index);
   }

   public void insertEntryAt(Object entry, int index)
   {
      m_list.insertElementAt(entry, index);
   }

   public Object elementAt(int index)
   {
      return m_list.elementAt(index);
   }

   public String toString()
   {
      String result = new String();
      int listSize = m_list.size();
      // For example, entries A, B and C give "A, B, C", and an empty list gives an empty string.
      for (int i = 0; i < listSize; i++)
      {
         result += m_list.elementAt(i).toString();
         if (i < (listSize - 1))
            result += ", ";
      }
      return result;
   }
}
