package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * JavaBean representing a single, simple (non-compound) boolean condition,
 * typically for use in an &lt;if&gt; tag. Such a condition yields a
 * boolean result in either of two ways. The simplest is to specify a
 * boolean constant value, using
 * setImmediateValue(). More commonly, you would specify a target
 * bean and boolean valued readable property, which is read at the time
 * getValue() is called. The getValue() method throws
 * a RuntimeException if the specified property does not return a boolean.
 * <P>
 * Condition beans are usually constructed by ConditionTag tag handlers in
 * response to tag elements in JSP, and are typically added to a
 * CompoundConditionBean as sub-conditions.
 *
 * @see ConditionTag
 * @see CompoundConditionBean
 *
 */

public class ConditionBean
{
   /**
    * @description Constructs a condition bean.
    */

   public ConditionBean()
   {
   }

   /**
    * @description Specify an immediate boolean value for this condition.
    */

   public void setImmediateValue(boolean value)
   {
      this.immediateValue = value;
      // Setting either form clears the other, so the most recent setter call wins.
      immediate = true;
   }

   /**
    * @description Specify a target object and get method (presumably for
    * retrieving a boolean property of that object) as the boolean value
    * for this condition.
    */

   public void setIndirectValue(Object bean, Method method)
   {
      this.bean = bean;
      this.method = method;
      immediate = false;
   }

   /**
    * @description Retrieve the boolean value of this condition. Either
    * return the pre-defined constant or get the value by means of
    * the target object and method recorded here.
    */

   public boolean getValue()
          throws IllegalAccessException, InvocationTargetException
   {
      // The value is fixed when the condition is built; the indirect form instead calls the getter
      // each time getValue runs.
      if (immediate)
         return immediateValue;
      else
      {
	 Object result = method.invoke(bean, null);

	 // A null or non-Boolean result throws, including results of other types such as the string
	 // "true".
	 if (result instanceof Boolean)
	 {
	    return ((Boolean)result).booleanValue();
	 }
	 else
	 {
	    throw new RuntimeException(bean.getClass().getName()+"."+
				       method.getName()+" did not return"+
				       " a boolean value");
	 }
      }
   }

   // instance variables

   private boolean immediate = false;
   private boolean immediateValue;
   private Object bean = null;
   private Method method = null;
}
