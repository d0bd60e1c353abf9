package oracle.sysman.oii.oiis;

/**
 * A value for a variable together with whether it is only advice (a default that the user may
 * change) rather than the user's own setting.
 */
public class OiisAdvisedValue
{
   private Object m_value;
   private boolean m_bAdvice;

   public OiisAdvisedValue(Object value, boolean bAdvice)
   {
      m_value = value;
      m_bAdvice = bAdvice;
   }

   public Object getValue()
   {
      return m_value;
   }

   public boolean isAdvice()
   {
      return m_bAdvice;
   }
}
