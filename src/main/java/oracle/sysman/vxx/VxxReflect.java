package oracle.sysman.vxx;

import java.lang.reflect.Constructor;

//-------------------------------------------------------------------------------
// DESCRIPTION
//-------------------------------------------------------------------------------

/**
 * Vxx reflection class.  This class provides some of the math required to 
 * manipulate Java's reflection classes for methods, fields, constructors, etc.
 */
		
public class VxxReflect {

  /**
   * Find a specific constructor in the Constructor array which accepts the 
   * Class types specified.
   *
   * @param   constructors   The Constructor array to search.
   * @param   formals        The Class formal specifications to search for.
   * @return  Returns a Constructor if found in the Constructor array, else returns null.
   */

   public static Constructor
   findConstructor(Constructor[]   constructors,
                   Class[]         formals)
   {  // +
      // Returns the first constructor whose parameter types match formals exactly, in order.
      for (int i = 0; i < constructors.length; i++) {
         Class[] targetFormals = constructors[i].getParameterTypes();
         if (formals.length != targetFormals.length)
            continue;

         boolean match = true;
         // Uses identity comparison: a subclass or a boxed/primitive pair does not match, since no
         // assignability check is made.
         for (int j = 0; (j < targetFormals.length)  &&   match; j++)
            match &= (targetFormals[j] == formals[j]);

         if (match)
            return (constructors[i]);
      }
      return (null);
   }  // -

}  // VxxReflect class
