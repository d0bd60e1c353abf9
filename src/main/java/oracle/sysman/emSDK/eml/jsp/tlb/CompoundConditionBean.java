package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * JavaBean representing a compound condition, i.e., a conditional expression
 * made up of an operator (AND, OR, NOT) and zero or more conditions.
 * Must have precisely one child condition except in the case of AND and OR,
 * which allow more.
 *
 */

public class CompoundConditionBean extends ConditionBean
{
   /**
    * @description Construct a compound condition.
    */

   public CompoundConditionBean()
   {
      conditions = new Vector();
   }

   /**
    * @description Add a child condition to this compound condition.
    */

   public void addCondition(ConditionBean condition)
   {
      conditions.addElement(condition);
   }

   /**
    * @description Specify the operator for this compound condition.
    */

   public void setOp(int op)
   {
      this.op = op;
   }

   /**
    * @description Get the value of this condition by evaluating the
    * specified values of its children and applying the operator.
    */

   public boolean getValue()
          throws IllegalAccessException, InvocationTargetException
   {
      // A NOT with anything other than one child throws. An AND with no children is true, and an
      // OR with no children is false.
      int maxI = conditions.size();

      int i;
      ConditionBean condition;

      switch(op)
      {
	 case NOT:
	 {
	    if (maxI != 1)
	       throw new RuntimeException("\"not\" condition has "+maxI+
					  " children");

	    condition = (ConditionBean)conditions.elementAt(0);
	    return !condition.getValue();
	 }
	 // Evaluation stops at the first false child, so later children's getters are not called.
	 case AND:
	 {
	    for (i = 0; i < maxI; i++)
	    {
	       condition = (ConditionBean)conditions.elementAt(i);

	       if (!condition.getValue())
		  return false;
	    }

	    return true;
	 }
	 // Evaluation stops at the first true child.
	 case OR:
	 {
	    for (i = 0; i < maxI; i++)
	    {
	       condition = (ConditionBean)conditions.elementAt(i);

	       if (condition.getValue())
		  return true;
	    }
	    return false;
	 }
	 default:
	 {
	    throw new RuntimeException("invalid compound condition");
	 }
      }
   }

   // instance variables

   protected Vector conditions = null;
   /**
    * Stays INVALID until setOp is called, and getValue then throws.
    */
   protected int op = INVALID;

   // constants

   public static final int INVALID = -1;
   public static final int NOT = 0;
   public static final int AND = 1;
   public static final int OR = 2;
}
