/*
 * Walks an array front to back as an Enumeration, keeping one cursor per instance.
 */
package oracle.sysman.emSDK.jsp;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * The elements of an array, in order, as an Enumeration.
 */
public class ArrayEnumeration implements Enumeration
{
   private final Object[] m_array;
   private int m_next = 0;

   public ArrayEnumeration(Object[] array)
   {
      m_array = array;
   }

   public boolean hasMoreElements()
   {
      // A null array reports no elements instead of throwing.
      return m_array != null && m_next < m_array.length;
   }

   public Object nextElement()
   {
      if (!hasMoreElements())
         throw new NoSuchElementException();
      // The cursor moves only after the check passes, so calling past the end throws.
      return m_array[m_next++];
   }
}
