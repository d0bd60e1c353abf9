package oracle.sysman.oii.oiis;

/**
 * Pairs a field of a wizard page with the session variable it shows and sets: the page's
 * get&lt;Field&gt;/set&lt;Field&gt; methods exchange the variable's value.
 */
public class OiisDlgInOutElem
{
   private final String m_fieldName;
   private final String m_varName;

   /**
    * Neither name is checked; a null is stored as given.
    */
   public OiisDlgInOutElem(String fieldName, String varName)
   {
      m_fieldName = fieldName;
      m_varName = varName;
   }

   public String getFieldName()
   {
      return m_fieldName;
   }

   public String getVarName()
   {
      return m_varName;
   }
}
