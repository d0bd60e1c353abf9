package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The VbzuFloatDiffValue class encapsulates the information on handling of
 * float values. Once this object is created, it is only used for comparison against
 * other float values
 */

public class VbzuFloatDiffValue
   extends VbzuDiffValue
   implements Serializable
{
   static final long serialVersionUID = 5988449709660943171L;

   private Float m_value;

   /*
    * Creates a float difference value object with the given float value.
    *
    * @param value the float value
    */
   public VbzuFloatDiffValue(float value)
   {
      super();
      // The value is boxed once at construction and never changes afterwards.
      m_value = new Float(value);
   }

   /**
    * Compares this float diff value object to the input object.
    * Objects are compared by their primitive float values.
    * @param other of the object to which to compare
    * @return boolean true if the two values are equal
    */
   public boolean equals(Object other)
   {
      if (other == null)
         return false;

      if (other instanceof VbzuFloatDiffValue)
      {
         VbzuFloatDiffValue that = (VbzuFloatDiffValue)other;
         // Primitive comparison, so NaN never equals itself, while 0.0 and -0.0 compare equal.
         return (floatValue() == that.floatValue());
      }
      else
         return false;
   }

   /**
    * Returns a hash code consistent with equals.
    * 0.0 and -0.0 share a hash code because they compare equal.
    * @return int hash code
    */
   public int hashCode()
   {
      float v = floatValue();
      return (v == 0.0f) ? 0 : Float.floatToIntBits(v);
   }

   /**
    * Get the float value of this float difference value.
    *
    * @return float.
    */
   public float floatValue()
   {
      return m_value.floatValue();
   }

   /**
    * Returns the string representation for this float diff value.
    */
   public String toString()
   {
      return m_value.toString();
   }
}
