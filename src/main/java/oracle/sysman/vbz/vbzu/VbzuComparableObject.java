package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Comparable Object Class For Sorted Collections
 */
 
public abstract class VbzuComparableObject
  implements Serializable
{
   static final long serialVersionUID = -8268214589230200747L;
   
   /**
    * As in the Comparable interface, this specifies the
    * ordering of objects.  If this compareTo method returns
    * 0, then these two objects are identical as far as this
    * method is concerned, thus allowing only one entry per
    * key in the collection.
    */
    
   public abstract int compareTo(VbzuComparableObject obj);

   public boolean equals(Object obj)
   {
      // Throws ClassCastException when obj is not a VbzuComparableObject. No hashCode override is
      // made here, so subclasses must supply one that agrees with this equals.
      return compareTo((VbzuComparableObject)obj) == 0;
   }
}
