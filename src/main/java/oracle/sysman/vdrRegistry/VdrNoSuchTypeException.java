/*
 * CORBA user exception that carries a type name in strType; VdrNoSuchTypeExceptionHelper marshals
 * this field as a wide string.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.UserException;

public final class VdrNoSuchTypeException extends UserException
{
   public String   strType         = null;

   public VdrNoSuchTypeException()
   {
      super();
   }

   public VdrNoSuchTypeException( String reason )
   {
      super();


      strType    = reason;
   }

   /**
    * The __why argument is ignored, and only reason is stored.
    */
   public VdrNoSuchTypeException( String __why, String reason )
   {
      super();


      strType    = reason;
   }
}
