package oracle.sysman.eml.ecm.cloneHome;

/**
 * Checked exception with an optional detail message.
 */
public class GetParamsException extends Exception
{
   /**
    * Constructs a <tt>GetParamsException</tt> with no detail message.
    */
    public GetParamsException()
    {
	    super();
    }

    /**
     * Constructs a <tt>GetParamsException</tt> with the specified
     * detail message.
     *
     * @param   s   the detail message.
     */
   public GetParamsException(String s)
   {
	  super(s);
   }
}
