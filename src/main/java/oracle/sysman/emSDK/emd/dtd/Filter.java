package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.util.jdk.ObjUtil;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>Filter</code> represents a filter on a column of a metric's rows.
 * 
 * @see			Condition
 */
 
public class Filter implements Cloneable, XmlPrintable
{
   private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("emd.collector");
   public static final String TAGNAME = "Filter";
   private static final String ATTR_COLUMN_NAME            = "COLUMN_NAME";
   private static final String ATTR_OPERATOR               = "OPERATOR";
   private static final String ATTR_AFTER_SEVERITY_CHECKING= "AFTER_SEVERITY_CHECKING";

   // used to initialize the filter so that the matching the value in columns is quicker
   private int m_filterColumnId = 0;
   /**
    * Stays -1 until checkValid finds the column, so checkRow should only run after checkValid has
    * passed.
    */
   private int m_filterColumnType = -1;
   private int m_operator = -1;
   private String m_columnName = null;
   private String m_value = null;
   private boolean m_after_severity_checking = false;

   void init(Attributes attribs) throws SAXException
   {
      setColumnName(attribs.getValue(ATTR_COLUMN_NAME));
      setOperator(attribs.getValue(ATTR_OPERATOR));
      // get the value of after_severity_checking
      m_after_severity_checking = Boolean.valueOf(attribs.getValue(ATTR_AFTER_SEVERITY_CHECKING)).booleanValue();
   }

   /**
    * Sets column name
    * @param		name the name of the column
    */
   public void setColumnName(String name) throws SAXException
   {
      if ( name == null || name.equals(""))
      {
         throw new SAXException("Filter can't be null attribute value of " + ATTR_COLUMN_NAME);
      }
      m_columnName = name;
   }

   /**
    * Sets operator with int
    * @param      operator    operator used
    */
   public void setOperator(int operator) throws SAXException
   {
      // The int form is the only place m_operator is set, so m_operator is always a valid index
      // into Condition.OPERATORS once set.
      if ((operator < 0) || (operator >= Condition.OPERATORS.length))
      {
         throw new SAXException("Invalid operator :" + operator);
      }
      m_operator = operator;
   }

   /**
    * Sets operator with String
    * @param      strOperator    operator used
    */
   public void setOperator(String strOperator) throws SAXException
   {

      // A missing or empty OPERATOR falls back to Condition.OPERATORS[1] and is logged, not
      // rejected.
      if(strOperator == null || strOperator.equals("") )
      {
         // default operator
         strOperator = Condition.OPERATORS[1];
         m_log.info("In setOperator. operator is null.hence defaulting to " + Condition.OPERATORS[1]);
      }


      // The match is exact and case-sensitive; the first equal entry gives the index stored.
      for (int op = 0; op < Condition.OPERATORS.length; op++)
      {
         if (Condition.OPERATORS[op].equals(strOperator))
         {
            setOperator(op);
            return;
         }
      }
      throw new SAXException("Invalid operator :" + strOperator);
   }

   /**
    * Gets column Name
    * @return     column Name
    */
   public String getColumnName()
   {
      return (m_columnName);
   }

   /**
    * Gets operator
    * @return     operator
    */
   public int getOperator()
   {
      return (m_operator);
   }

   /**
    * Gets value
    * @return     value
    */
   public String getValue()
   {
      return (m_value);
   }

   /**
    * Sets value
    * @param   value
    */
   public void setValue(String value)
   {
      m_value = value;
   }

   /**
    * Checks if the filter is valid
    * @param   metric the metric used to convert the column name into ID
    * @exception   SAXException this filter is invalid
    */
   void checkValid(Metric metric) throws SAXException
   {
      if (metric == null)
      {
         throw new SAXException("no metric defined for this condition");
      }
      if ((m_columnName==null) || (m_columnName.equals("")))
      {
         throw new SAXException("COLUMN_NAME can't not be null");
      }
      
      // The name is resolved to a column index once here, so checkRow can read the row by index.
      m_filterColumnId = metric.findColumnId( m_columnName ); 
      if (m_filterColumnId < 0)
      {
         throw new SAXException(m_columnName + " is not valid column");
      }
      m_filterColumnType  = metric.getColumnType( m_filterColumnId );
      // operators 7 and 5 are rejected on columns of type 0
      if( m_filterColumnType  == Metric.TYPEID_NUMBER && ( m_operator == Condition.MATCH || m_operator == Condition.CONTAINS))
      {
               throw new SAXException( Condition.OPERATORS[m_operator] + " not a valid operator on "+m_columnName);
      }
   }

   /**
    * Checks if the ValueRow is valid based on the filter
    * @param   row ValueRow to check
    * @return  null if the row passes the filter; otherwise a message
    *          describing why the row was skipped
    */
   public String checkRow(ValueRow row)
   {
      boolean  validRow = true;
      String   errStr = null;

      String value = row.getValue( m_filterColumnId);
      
      // When the comparison fails, the text built below names the column, the row value and the
      // filter; a passing row returns null.
      validRow= Condition.compareByOperator( value, this.m_value, m_operator, m_filterColumnType);

      if (validRow == true)
      {
         return (null);
      }
      else
      {
          errStr = "Row skipped on column " + this.getColumnName() + " with value =" + value +
              " ,Filter used is (Operator = " + Condition.OPERATORS[m_operator] + ", value = " + this.m_value + ")";
      }
      return (errStr);
   }

   /**
    *  Implements Cloneable by performing the shallow-copy clone
    *  function.
    *  	
    *  @return a clone
    */
   protected Object clone() throws CloneNotSupportedException
   {
      return (super.clone());
   }

   /**
    *  Checks if two of them match
    *  
    *  @param   o the other filter
    *  @return true if they do match; otherwise false.
    */
   public boolean equals(Object o)
   {
      if (!(o instanceof Filter))
      {
         return (false);
      }
      Filter	t = (Filter)o;
      if (!ObjUtil.equals(m_columnName, t.m_columnName))
      {
         return (false);
      }
      else if (m_operator != t.m_operator)
      {
         return (false);
      }
      else if (! ObjUtil.equals(m_value, t.m_value))
      {
         return (false);
      }
      else if ( t.m_after_severity_checking != m_after_severity_checking)
      {
         return (false);
      }
      return (true);
   }

   /**
    *  Prints this collection as XML to the print writer
    *  supplied.
    */
   public void printXml(XmlPrintWriter pw)
   {
      // Starts tag <Filter 
      pw.printIndent();
      pw.print('<');
      pw.print(TAGNAME);
      pw.printAttr(ATTR_COLUMN_NAME, getColumnName());
      pw.printAttr(ATTR_OPERATOR, Condition.OPERATORS[m_operator]);
      // The attribute is written only when true, which reads back as false when it is absent.
      if (m_after_severity_checking) 
      {
         pw.printAttr(ATTR_AFTER_SEVERITY_CHECKING, m_after_severity_checking );
      }
      // Ends tag <Filter> 
      pw.print('>');
      pw.print(m_value);
      pw.endTag( TAGNAME);
   }
}
