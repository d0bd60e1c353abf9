package oracle.sysman.oii.oiil;

import oracle.sysman.oii.oiis.OiisDataTypes;
import oracle.xml.parser.v2.XMLElement;

/**
 * A named input (or log object) of an action: a String, a String[], a Boolean or an Integer. A
 * value that is a whole variable reference (%NAME%) is asked of the user when the action is
 * replayed and the variable has no value. Its XML form is INPUT NAME TYPE VALUE, a string list
 * holding one VALUE element per item.
 */
public class OiilActionInputElement implements java.io.Serializable
{
   static final long serialVersionUID = 1L;

   private final String m_name;
   private Object m_value;

   public OiilActionInputElement(String name, Object value)
   {
      m_name = name;
      m_value = value;
   }

   public String getName()
   {
      return m_name;
   }

   public Object getObject()
   {
      return m_value;
   }

   public void setObject(Object value)
   {
      m_value = value;
   }

   /**
    * Whether the session keeps this input itself, apart from the action's own inputs (it is then
    * left out of the action log): the registerOnly flag, which the log entry's install and
    * deinstall flags stand for.
    */
   public boolean isImplicit()
   {
      // Matched by name only.
      return "registerOnly".equals(m_name);
   }

   /** Whether the value is a variable reference (%NAME%) to be asked of the user. */
   public boolean needsInputFromUser()
   {
      if (!(m_value instanceof String))
         return false;
      String s = (String) m_value;
      // A length over 2 rules out "%%". The indexOf check rules out an inner %, so "%ORACLE_HOME%"
      // qualifies and "%A%/%B%" does not.
      return s.length() > 2 && s.startsWith("%") && s.endsWith("%") && s.indexOf('%', 1) == s.length() - 1;
   }

   public XMLElement toXML()
   {
      XMLElement e = new XMLElement("INPUT");
      e.setAttribute("NAME", m_name);
      // A string list writes one VALUE element per item, with an empty VAL for a null item.
      if (m_value instanceof String[])
      {
         e.setAttribute("TYPE", OiisDataTypes.STRINGLIST.getName());
         String[] items = (String[]) m_value;
         for (int i = 0; i < items.length; i++)
         {
            XMLElement v = new XMLElement("VALUE");
            v.setAttribute("VAL", items[i] == null ? "" : items[i]);
            e.appendChild(v);
         }
      }
      else
      {
         // Any Number, not only an Integer, is written as NUMBER; anything else, null included, is
         // written as STRING.
         OiisDataTypes t = m_value instanceof Boolean ? OiisDataTypes.BOOL
            : m_value instanceof Number ? OiisDataTypes.NUMBER : OiisDataTypes.STRING;
         e.setAttribute("TYPE", t.getName());
         // A null value is written as an empty VALUE.
         e.setAttribute("VALUE", m_value == null ? "" : m_value.toString());
      }
      return e;
   }

   public String toString()
   {
      // A list prints in the OiisDataTypes string-list form rather than as an array reference.
      Object v = m_value instanceof String[] ? OiisDataTypes.getStringListString((String[]) m_value) : m_value;
      return m_name + "=" + v;
   }
}
