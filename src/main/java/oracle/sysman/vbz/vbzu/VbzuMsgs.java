package oracle.sysman.vbz.vbzu;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Access to the messages of the VBZ utilities package.
 */

public class VbzuMsgs
{


      private Locale      m_locale;

      /**
       * A single instance is created when the class is loaded. Its bundle uses the default locale
       * at that time.
       */
      private static VbzuMsgs m_instance = null;

   /**
    * Holder of messages for the VBZ utilities package
    */
   private MessageBundle m_msgs = null;

  /**
   * Static initializer
   */
  static
  {
    m_instance = new VbzuMsgs();
  }

  /**
   * getmsgs
   * @return MessageBundle
   */
  public static MessageBundle getMsgs()
  {
    return m_instance.m_msgs;
  }

  /**
   * getMessage
   * @param inKey String
   * @param inParamsAreIds boolean
   * @param inParams Object []
   * @return String
   */
  public static String getMessage(String inKey, boolean inParamsAreIds, Object [] inParams)
  {
    // Every static method forwards to the one bundle. Locale changes after class loading are not
    // picked up.
    return m_instance.m_msgs.getMessage(inKey, inParamsAreIds, inParams);
  }

  /**
  * Constructor. Loads the message bundle for the default locale.
  **/
  private VbzuMsgs()
  {
    // Always true here, because this runs only from the static initializer on a new object.
    if (m_msgs == null)
        {
          m_locale = Locale.getDefault();
          m_msgs = new MessageBundle("Vbzu", m_locale);
        }
  }

  /**
   * getMessage
   * @param inKey String
   * @return String
   */
  public static String getMessage(String inKey)
  {
    return m_instance.m_msgs.getMessage(inKey, false);
  }

  public static String getMessage(String inKey, String inParam)
  {
    Object[] iParam = new Object[1];
    iParam[0] = inParam;
    // Parameters are passed as literal text, never as message ids.
    return m_instance.m_msgs.getMessage(inKey, false, iParam);
  }


  public static String getMessage(String inKey, boolean inParamsAreIds)
  {
    return m_instance.m_msgs.getMessage(inKey, inParamsAreIds);
  }

  public static String getMessage(String inKey, String inParam1, String inParam2)
  {
    Object[] iParam = new Object[2];
    iParam[0] = inParam1;
    iParam[1] = inParam2;
    return m_instance.m_msgs.getMessage(inKey, false, iParam);
  }

  public static String getMessage(String inKey, String inParam1, String inParam2, String inParam3)
  {
    Object[] iParam = new Object[3];
    iParam[0] = inParam1;
    iParam[1] = inParam2;
    iParam[2] = inParam3;

    // Every two- and three-parameter form also passes false for parameter ids.
    return m_instance.m_msgs.getMessage(inKey, false, iParam);
  }

}
