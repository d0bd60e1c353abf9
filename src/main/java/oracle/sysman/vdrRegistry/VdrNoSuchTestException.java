/*
 * CORBA user exception that carries a test name in strTest; VdrNoSuchTestExceptionHelper marshals
 * this field as a wide string.
 */
package oracle.sysman.vdrRegistry;

import org.omg.CORBA.UserException;

public final class VdrNoSuchTestException extends UserException
{
   public String   strTest         = null;

   public VdrNoSuchTestException()
   {
      super();
   }

   public VdrNoSuchTestException( String reason )
   {
      super();


      strTest    = reason;
   }

   /**
    * The __why argument is ignored, and only reason is stored.
    */
   public VdrNoSuchTestException( String __why, String reason )
   {
      super();


      strTest    = reason;
   }
}
