package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The VbzuDiffValue class encapsulates the information on handling of values.
 * Once this object is created, it is only used for comparison against other
 * simple values
 */

public abstract class VbzuDiffValue
   implements Serializable
{
   /**
    * Fixed so that previously serialized values still deserialize.
    */
   static final long serialVersionUID = 1465423867612531032L;

   /**
    * Creates a default difference value object.
    */
   VbzuDiffValue()
   {
   }

   /**
    * Returns the string representation for this diff value.
    */
   public abstract String toString();

   /**
    * Compares this diff value object to the input object.
    * @param other of the object to which to compare
    * @return boolean true if the two values are equal
    */
   public abstract boolean equals(Object other);
}
