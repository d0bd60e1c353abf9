package oracle.sysman.emSDK.admObj;

import oracle.sysman.emSDK.util.jdk.EMException;

/**
 * <code>AdminObjectException</code> is the exception for admin object
 * related errors.  The prefix and number identify the localized message.
 */
public class AdminObjectException extends EMException
{
   private String m_prefix = null;
   private int m_number;

   //
   // EM Exception Framework compliant constructors.
   //

   /**
    * Constructs a AdminObjectException with no detail message.
    */
   public AdminObjectException()
   {
      super();
   }

   /**
    * Constructs a AdminObjectException with a detail message.
    *
    * @param  message  The detail message to embed in the AdminObjectException.
    */
   public AdminObjectException(String message)
   {
      super(message);
   }

   /**
    *
    * @param message  This is the internal message that is meant for
    * Oracle Support personnel. It could be a technical message that is in
    * English and is not localized.
    * @param customer This is the message that is meant for external
    * customers. It is localized in the Locale of the client.
    */
   public AdminObjectException(String message, String customer)
   {
      super(message, customer);
   }

   /**
    * Constructs a AdminObjectException with a detail message that wraps
    * the original message.
    *
    * @param  cause  The exception to wrap with the AdminObjectException.
    */
   public AdminObjectException(Throwable cause)
   {
      super(cause);
   }

  /**
    *
    * @param message  This is the internal message that is meant for
    * Oracle Support personnel. It could be a technical message that is in
    * English and is not localized.
    * @param cause  This is the Throwable instance that is the cause of
    * this exception.
    */
   public AdminObjectException(String message, Throwable cause)
   {
      super(message, cause);
   }
   /**
    *
    * @param message  This is the internal message that is meant for
    * Oracle Support personnel. It could be a technical message that is in
    * English and is not localized.
    * @param customer This is the message that is meant for external
    * customers. It is localized in the Locale of the client.
    * @param cause  This is the Throwable instance that is the cause of
    * this exception.
    */
   public AdminObjectException(String message, String customer, Throwable cause)
   {
      super(message, customer, cause);
   }

   /**
    * Form an exception object by specifying prefix, number, and message.
    */
   public AdminObjectException(String prefix, int number, String message)
   {
      // Only this constructor sets prefix and number. With any other constructor, getPrefix
      // returns null and getNumber returns 0.
      super(message);
      m_prefix = prefix;
      m_number = number;
   }

   /**
    * Obtains the resource bundle prefix of the exception.
    */
   public String
   getPrefix()
   {
      return m_prefix;
   }

   /**
    * Obtains the number of the exception, which identifies the message in
    * the resource bundle.
    */
   public int
   getNumber()
   {
      return m_number;
   }
}
