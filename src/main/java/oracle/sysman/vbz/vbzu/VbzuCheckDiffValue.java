package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * Class for specifying a check diff value
 */
public class VbzuCheckDiffValue extends VbzuStringDiffValue
    implements Serializable
{
   static final long serialVersionUID = -2877873606543445789L;
   
   public VbzuCheckDiffValue( String checkConstraint )
   {
      super(checkConstraint);
   }
   
   /**
    * Creates a check diff value from a string diff value
    */
   VbzuCheckDiffValue(VbzuStringDiffValue strDiffValue)
   {
      // Copies only the string value of strDiffValue.
      super(strDiffValue.stringValue());
   }

   public String toString()
   {
      // For example, "x > 0" renders as "CHECK (x > 0 )".
      return new StringBuffer()
                        .append("CHECK (")
                        .append(super.toString())
                        .append(" )")
                        .toString();
   }

}
