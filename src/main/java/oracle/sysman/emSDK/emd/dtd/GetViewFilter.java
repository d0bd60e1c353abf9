/*
 * Parses and prints one filter of a view: a required column name, a scope, an operator and a text
 * value. Scope and operator each have an int setter that checks range and an overloaded String
 * setter. The String setter finds the name's index in its array and passes it to the int setter,
 * so the int and string forms are set together. A missing or empty attribute defaults to GLOBAL or
 * EQ, and an unknown name throws SAXException. The value does not come from attributes; it is set
 * separately with setFilterValue.
 */
package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>GetViewFilter</code> implements <code>GetView Filter</code> in
 * <code>emd.dtd</code>.
 *
 */

public class GetViewFilter implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "Filter";
   private static final String ATTR_COLUMN_NAME = "COLUMN_NAME";
   private static final String ATTR_SCOPE = "SCOPE";
   private static final String ATTR_OPERATOR = "OPERATOR";

   private String m_columnName = null;
   private String m_strOperator = null;
   /**
    * Before any setter runs, m_operator is 0 while m_strOperator is null; the same holds for the
    * scope pair below.
    */
   private int m_operator = 0;
   private String m_strScope = null;
   private int m_scope = 0;
   private String m_filterValue = null; 

   // Filter operators
   private static final int EQ = 0;     // Equal To
   private static final int LT = 1;     // Less Than
   private static final int GT = 2;     // Greater Than
   private static final int LE = 3;     // Less Than or Equal To
   private static final int GE = 4;     // Greater Than or Equal To
   private static final int NE = 5;     // Not Equal To
   private static final int CONTAINS = 6;     // Contains
   private static final int MATCH = 7;     // MATCH
   private static final int ISNULL = 8;  // IS NULL
   private static final int ISNOTNULL = 9;  // IS NOT NULL

   /**
    * The index in this array is the operator code, so each constant above must equal its name's
    * position, e.g. GE is 4 and "GE" sits at index 4.
    */
   private static final String OPERATORS[] = {"EQ", "LT", "GT", "LE", "GE", "NE", 
                                              "CONTAINS","MATCH", "ISNULL","ISNOTNULL"};
   
   private static final int GLOBAL = 0;
   private static final int INSTANCE = 1;
   private static final int SYSTEMGLOBAL = 2;

   private static final String SCOPES[] = { "GLOBAL","INSTANCE", "SYSTEMGLOBAL" };

   public void init(Attributes attribs) throws SAXException
   {
      m_columnName = attribs.getValue(ATTR_COLUMN_NAME);
      if ((m_columnName == null) || m_columnName.equals(""))
      {
         throw new SAXException("Filter given null attribute value for " + ATTR_COLUMN_NAME);
      }

      // Scope is checked before operator, so a bad SCOPE throws before OPERATOR is looked at.
      this.setScope(attribs.getValue(ATTR_SCOPE));
      this.setOperator(attribs.getValue(ATTR_OPERATOR));
   }

   /**
    * Set scope
    *
    *
    */
   public void setScope(int scope) throws SAXException
   {
      if ((scope < 0) || (scope >= SCOPES.length  ))
      {
         throw new SAXException("Invalid scope :" + scope);
      }
      m_scope = scope;
      m_strScope = SCOPES[scope];

   }

   /**
    * Set scope (String passed)
    *
    *
    */
   public void setScope(String strScope) throws SAXException
   {
      if(strScope == null || strScope.equals("") )
      {
         // A missing or empty SCOPE falls back to GLOBAL before the lookup, so it never throws for
         // that case.
         strScope = SCOPES[GLOBAL];
      }

      for (int i = 0; i < SCOPES.length; i ++ )
      {
         // Matching uses exact, case-sensitive equals, so "global" is rejected with SAXException.
         if (SCOPES[i].equals(strScope) )
         {
            this.setScope(i);
            return;
         }
      }
      throw new SAXException("Invalid scope : " + strScope);
   }

   /**
    * Set operator
    *
    *
    */
   public void setOperator(int operator) throws SAXException
   {
      if ((operator < 0) || (operator >= OPERATORS.length))
      {
         throw new SAXException("Invalid operator :" + operator);
      }

      m_operator = operator;
      m_strOperator = OPERATORS[operator];
   }

   /**
    * Set operator (String passed)
    *
    *
    */
   public void setOperator(String strOperator) throws SAXException
   {
      if(strOperator == null || strOperator.equals("") )
      {
         // A missing or empty OPERATOR falls back to EQ.
         strOperator = OPERATORS[EQ];
      }

      for (int op = 0; op < OPERATORS.length; op ++)
      {
         if (OPERATORS[op].equals(strOperator))
         {
            // For example "GE" matches at op 4, so setOperator(4) sets m_operator to 4 and
            // m_strOperator to "GE".
            this.setOperator(op);
            return;
         }
      }
      throw new SAXException("Invalid operator : " + strOperator);
   }


   public void setFilterValue( String strFilterValue)
   {
      m_filterValue = strFilterValue;
   }

   /**
    *  Prints this collection as XML to the print writer
    *  supplied.
    */
   public void printXml(XmlPrintWriter pw)
   {
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_COLUMN_NAME, m_columnName);
      pw.printAttr(ATTR_SCOPE, m_strScope);
      pw.printAttr(ATTR_OPERATOR, m_strOperator);
      pw.println(">");
      // The value is written as element text after a line break, between the opening and closing
      // Filter tags.
      pw.print(m_filterValue);
      pw.endTag(TAGNAME);
   }
}
