package oracle.sysman.vdv;

/** 
 * Thrown when no pager preferences are available. 
 */ 
public final class VdvNoPagerPreferencesException
    extends org.omg.CORBA.UserException
{
        public VdvNoPagerPreferencesException()
        {
        }

        /**
         * The reason argument is ignored; this exception carries no fields.
         */
        public VdvNoPagerPreferencesException(String reason)
        {
        }

}
