package oracle.sysman.vbz.vbzu;

import java.io.Serializable;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Class for VBZ Difference Objects that have an int value.
 */
public class VbzuIntegerDiffValue extends VbzuDiffValue implements Serializable
{
   /**
    * @serial Integer value of this object.
    */
   private Integer m_value;

   /**
    * Not marked transient. It is filled lazily, so a value serialized after toString has printed
    * -1 carries the bundle along with it.
    */
   private MessageBundle m_msgs = null;

  /**
   * Version ID for serialization. Be sure to increment this integer if any member data is changed.
   * Not updating this field will result in error InvalidClassException when this object is deserialized.
   * @serialField
   */
  static final long serialVersionUID = 7552874049560826899L;


  /**
   * Constructor. New VbzuIntegerDiffValue has given integer value.
   * @param i Integer value that new object should have.
   */
  public VbzuIntegerDiffValue(int i)
  {
    // Boxed here. intValue unboxes it again.
    m_value = new Integer(i);
  }


   /**
    * Compares two VbzuIntegerDiffValue for equality.  Returns
    * true if equal; false otherwise, even if the "obj"
    * parameter is not a VbzuIntegerDiffValue.  To determine if two objects
    * are equal, this method compares the values of the integers of each
    * object.
    * @param obj Object with which to compare this VbzuIntegerDiffValue for
    * equality.
    * @return the boolean result of the equality
   */
   public boolean equals(Object obj)
   {
      if (obj == null)
      {
         return false;
      }
      else
      if (obj instanceof VbzuIntegerDiffValue)
      {
         // Only the int is compared. A subclass such as VbzuIntKOrMDiffValue compares equal from
         // this side whatever its scale, so the relation is not symmetric.
         return (intValue() == ((VbzuIntegerDiffValue)obj).intValue());
      }
      else
      {
         return false;
      }
   }

   /**
    * Return a primitive int of the integer value of this object.
    */
   public int intValue()
   {
      return m_value;
   }

  /**
   * Return a printable representation of this object
   */
  public String toString()
  {
	  // The Integer is unboxed, so this is a numeric comparison and not a reference check.
	  if (m_value == -1)
	  {
		  /* -1 marks an undefined value: return the localized message for it. */
			 if (m_msgs == null)
			 {
			  // The bundle is built on first use with the locale current at that moment, and is
			  // not thread-synchronized.
			  m_msgs = new MessageBundle("Vbzu", Locale.getDefault());
			 }
		  return m_msgs.getMessage("1017",false);
	  }
	  else
	  {
		  return m_value.toString();
	  }
   }
}
