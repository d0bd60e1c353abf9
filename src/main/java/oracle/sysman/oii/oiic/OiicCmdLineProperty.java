package oracle.sysman.oii.oiic;

/**
 * One option of an installer application's command line, as its property file lists it: the
 * option's name, its type (0 string, 1 boolean, 2 negative boolean, 3 srvm boolean, 4 srvm
 * string), the prefix of the system property it sets, whether -help shows it and its help id.
 */
public class OiicCmdLineProperty
{
   private String m_name;
   private int m_type;
   private String m_prefix = "";
   private boolean m_bPublished = true;
   private String m_helpId;

   public OiicCmdLineProperty(String name, int type)
   {
      m_name = name;
      m_type = type;
   }

   public String getName()
   {
      return m_name;
   }

   /** The name typed on the command line: a negative boolean option is written "no" + name. */
   public String getNameFromType()
   {
      // For example, a type 2 option named "config" is typed as "noconfig".
      return m_type == 2 ? "no" + m_name : m_name;
   }

   public int getType()
   {
      return m_type;
   }

   public boolean isBooleanType()
   {
      // Type 4 (srvm string) is not boolean, so, like type 0, it takes a value.
      return m_type == 1 || m_type == 2 || m_type == 3;
   }

   /** String options take one value; boolean options none. */
   public int getNumValuesExpected()
   {
      // The count of arguments that follow the option's name.
      return isBooleanType() ? 0 : 1;
   }

   public String getSysPropertyPrefix()
   {
      return m_prefix;
   }

   public void setSysPropertyPrefix(String prefix)
   {
      m_prefix = prefix;
   }

   public boolean isPublished()
   {
      return m_bPublished;
   }

   public void setPublished(boolean b)
   {
      m_bPublished = b;
   }

   public String getHelpId()
   {
      return m_helpId;
   }

   public void setHelpId(String id)
   {
      m_helpId = id;
   }
}
