/*
 * Holds one metric evaluation result and reads and writes it as the MetricResult XML element:
 * either a single MetricValue, or a TypeHeader of column types with a vector of ValueRows. Each
 * row added gets a back pointer to this result through setResult. The compute time defaults to
 * creation time, can be replaced by the DATE attribute while parsing, and is written back through
 * a shared date formatter locked around each use. Helpers round numeric columns, compare results
 * and build a transposed copy.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 *  Result of a metric computation. Holds either a single Value, or a
 *  TypeHeader followed by ValueRows.
 */


public class MetricResult implements
                           XmlPrintable,
                           XmlParseable
{

   public static final String TAGNAME = "MetricResult";
   private static final String ATTR_TYPE    = "TYPE";
   private static final String ATTR_DATE    = "DATE";
   private static final String ATTR_WARNING = "WARNING";
   private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
   /**
    * Built with the JVM's default locale and time zone, so DATE values are read and written as
    * local time.
    */
   private static final SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
   
   private int            m_typeId;
   private long           m_computeTime;
   private Date           m_computeDate = null;
   private MetricValue    m_value  = null;
   private TypeHeader     m_typeHdr = null;
   private Vector         m_valueRows = null;
   private static DecimalFormat m_df = null;
   private String m_warning = null;
   private Object m_dataObj = null;
   private Hashtable m_keyRowMap = null;
   // Class for logger
   private static final Category m_log = Category.getInstance("emSDK.metric");

   public  MetricResult() {
      m_computeTime = System.currentTimeMillis();
    }
   
   static {
	   // The US locale gives a dot as decimal separator; with at most two fraction digits and no
	   // grouping, 1234.567 formats as 1234.57.
	   NumberFormat f = NumberFormat.getInstance( Locale.US );
	   if (f != null) {
		   m_df = (DecimalFormat)f;
		   m_df.setMaximumFractionDigits( 2 );
		   m_df.setGroupingUsed( false );
	   }
   }

   public MetricResult(int typeId,
                      TypeHeader typeHdr,
                      MetricValue value,
                      Vector valueRows) {
      this();
      m_typeId = typeId;
      m_value  = value;
      m_typeHdr = typeHdr;
      m_valueRows  = valueRows;
      // Rows passed in already built get their back pointer here.
      setRsltPointers();
   }
  
   public MetricResult(int typeId, TableDescriptor tblDesc)
   {
	   this();
	   m_typeId = typeId;
       // Without a table descriptor no header is built, as with the single-argument constructor.
       if(tblDesc != null) m_typeHdr = new TypeHeader(tblDesc);
   }
   
   public MetricResult(int typeId) 
   {
	   this(typeId, null);
   }
   
   public void init(Attributes atts) throws SAXException {
	    String type = atts.getValue(ATTR_TYPE);
	    // A missing TYPE means a table result; an unknown type name fails the parse.
	    if (type == null)
	    	m_typeId = Metric.TYPEID_TABLE;
	    else
	    {
	    	m_typeId = Metric.getTypeId(type);
	    
	    	if(m_typeId == Metric.TYPEID_INVALID) {
	    		throw new SAXException("Invalid value for type  : " + 
	    				atts.getValue(ATTR_TYPE) + " in " + TAGNAME);
	    	}
	    }
	    m_warning = atts.getValue(ATTR_WARNING);
	    String dateStr = atts.getValue(ATTR_DATE);
		// An unparsable DATE is only logged, and the compute time then stays at the object's
		// creation time.
		if (dateStr != null && dateStr.length() > 0) {
			try {
				synchronized (formatter) {
					m_computeDate = formatter.parse(dateStr);
				}
				if (m_computeDate != null) {
					m_computeTime = m_computeDate.getTime();
				} else {
					m_log.warn("Unable to parse date string : " + dateStr);
				}
			} catch (ParseException pe) {
				m_log.warn("Unable to parse date string : " + dateStr);
			}
		}
	} 

  public void setValue(MetricValue value) {
     m_value = value;
  }

  public void setTypeId(int typeId) {
     m_typeId = typeId;
  }

  public int getTypeId() {
     return(m_typeId);
  }

  public void setComputeTime(long computeTime) {
     m_computeTime = computeTime;
  }

  public long getComputeTime() {
     return(m_computeTime);
  }

  public Date getComputeDate() {
     // Falls back to a Date built from the compute time when none was parsed or set;
     // setComputeDate does not change the compute time that printXml writes.
     return(m_computeDate != null ? m_computeDate : new Date(m_computeTime));
  }

  public void setComputeDate(Date date) {
     m_computeDate = date;
  }
  
  public void setTypeHdr(TypeHeader typeHdr) {
     m_typeHdr = typeHdr;
  }

  public void insertValueRowAt(ValueRow valueRow, int index) {
     if(m_valueRows == null ){
        m_valueRows = new Vector();
     }
     // The back pointer is set before the row is stored, both here and in addValueRow.
     valueRow.setResult(this);
     m_valueRows.insertElementAt(valueRow, index);
  }

  public void addValueRow(ValueRow valueRow) {
     if(m_valueRows == null ){
        m_valueRows = new Vector();
     }
     valueRow.setResult(this);
     m_valueRows.addElement(valueRow);
  }

  public ValueRow addValueRow(int rowSize) {
     ValueRow row = new ValueRow(rowSize);
     addValueRow(row);
     return row;
  }
  
  public ValueRow addValueRow()
  {
	   ValueRow row = new ValueRow();
	    addValueRow(row);
	    return row;
 }

  public MetricValue getValue() {
     // Lazily takes the first value of the first row and caches it in m_value, after which
     // printXml writes that single value instead of header and rows. Throws if the row vector or
     // the first row's values are empty.
     if(m_value == null && m_valueRows != null ){
        ValueRow firstRow = (ValueRow) m_valueRows.firstElement();
        m_value = (MetricValue) firstRow.getValues().firstElement();
     }

     return m_value;
  }

  public TypeHeader getTypeHdr() {
    return(m_typeHdr);
  }

  public Vector getValueRows() {
    return(m_valueRows);
  }
  
  public Hashtable getKeyRowMap() {
	return m_keyRowMap;
  }
  
  public void setKeyRowMap(Hashtable keyRowMap) {
    m_keyRowMap = keyRowMap;
  }

  
  public void formatNumericResult() {
	  if ( (m_valueRows == null) || (m_valueRows.size() == 0) || (m_df==null) )
		  return ;
	  // Find number cols
      Vector resColumns = (m_typeHdr == null)?
    		  null:m_typeHdr.getColTypes();
      if(resColumns == null) {
        return;
      }

      int numCols = resColumns.size();
      Vector numberTypes = new Vector(numCols);
      for (int i = 0; i < numCols; i++) {
        int nColType = ((ColType) resColumns.elementAt(i)).getTypeID();
        // Collects the indexes of columns whose type id is 0; only those columns are rewritten
        // below.
        if (nColType == 0) {
           numberTypes.addElement(new Integer(i));
        }
      }
     // get values and parse
      int numRows = m_valueRows.size();
      int numColsToChange = numberTypes.size();
      for (int i = 0; i < numRows; i++) {
         ValueRow vr = (ValueRow) m_valueRows.elementAt(i);
         Vector colValues = vr.getValues();
         for (int j = 0; j < numColsToChange; j ++) {                  
            MetricValue mv = (MetricValue)colValues.elementAt(((Integer)numberTypes.elementAt(j)).intValue());
            String contents =  (mv != null)?mv.getContents():null;            
            // Values that XmlUtil.parseNumber accepts are parsed as float and rewritten with at
            // most two decimals, so 12.3456 becomes 12.35; other values are left unchanged.
            if (XmlUtil.parseNumber(contents) != null)
              mv.setContents(m_df.format(Float.parseFloat(mv.getContents())));
         }
      }
   }


  public void setDataObject(Object data) {
    m_dataObj  = data;
  }

  public Object getDataObject() {
    return(m_dataObj);
  }

  public void printXml(XmlPrintWriter pw) {
    pw.print('<');
    pw.print(TAGNAME);
    // TYPES is indexed by the type id, so the id must be a valid index; the date is always
    // written, from m_computeTime.
    pw.printAttr(ATTR_TYPE, Metric.TYPES[m_typeId]);
    String dateStr;
    synchronized (formatter) {
      dateStr = formatter.format(new Date(m_computeTime));
    }
    pw.printAttr(ATTR_DATE, dateStr);
    pw.printAttr(ATTR_WARNING, m_warning);
    pw.println('>');
    // A single value takes precedence; header and rows are written only when it is null.
    if ( m_value != null ) {
      pw.printXml(m_value);
    }
    else {
      pw.printXml(m_typeHdr);
      pw.printXml(m_valueRows);
    }
    pw.endTag(TAGNAME);
  }

  public boolean equals(Object o) {
    if(!(o instanceof MetricResult)) {
      return false;
    }

    MetricResult result = (MetricResult) o;

    // When this side holds a single value only values are compared, and the other side's getValue
    // may derive its value from its first row.
    if ( this.m_value != null ) {
      MetricValue resVal = result.getValue();
      if ( resVal != null )
        return getValue().equals(resVal);
      return false;
    }

    // The header is compared only when this side has one; a null header here accepts any header on
    // the other side.
    if((this.getTypeHdr() != null) && (!this.getTypeHdr().equals(result.getTypeHdr()))) {
      return false;
    }

    Vector rows = getValueRows();
    if(rows == null) {
      return (result.getValueRows() == null);
    }
    Vector rows2 = result.getValueRows();
    if(rows2 == null)
      return false;
    int nrows = rows.size();
    if(nrows != rows2.size())
      return false;
    // Rows are compared pairwise by position, with a null row matching only a null row.
    for(int i=0; i<nrows; i++)
    {
      Object v = rows.elementAt(i);
      if(v == null) {
        if(rows2.elementAt(i) != null)
          return false;
      }
      else if(!v.equals(rows2.elementAt(i)))
        return false;
    }
    return(true);
  }

  public String toString()
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    XmlPrintWriter pw = new XmlPrintWriter(bytes);
    this.printXml(pw);
    pw.flush();
    try {
      // Renders through printXml into memory and decodes the bytes as UTF-8, falling back to the
      // platform default charset.
      return bytes.toString("UTF-8");
    } catch (UnsupportedEncodingException e) {
      return bytes.toString();
    }
  }

  public int findColPos(String colName)
  {
    // Stays -1 when there is no header.
    int colPos = -1;
    TypeHeader header = null;

    if (m_typeHdr != null) {
      colPos = m_typeHdr.getColTypePos(colName);
    }

    return colPos;
  }

  // Set Result Pointer in the Value Rows
  public void setRsltPointers() {

    int numRows = (m_valueRows == null)?0:m_valueRows.size();
    for (int iter=0; iter<numRows; iter++) {
      ValueRow valueRow = (ValueRow)m_valueRows.elementAt(iter);
      valueRow.setResult(this);
    }
  }

  public void setWarning(String warning) {
    m_warning = warning;
  }

  public String getWarning() {
    return m_warning;
  }
  
  /**
   * Builds a new result whose row c holds column c of every source row; a source row shorter than
   * the widest so far is padded through setValue(i). Example: source rows [a,b] and [c] give rows
   * [a,c] and [b, padded]. The copy gets no header or warning.
   */
  public MetricResult transpose() {
	  MetricResult retVal = new MetricResult();
	  int numRows = (m_valueRows == null)?0:m_valueRows.size();
	  int rowid;
	  int col;
	  int numTRows = 0;
      for (int i=0; i < numRows; i++) {
    	  ValueRow valueRow = (ValueRow)m_valueRows.elementAt(i);
    	  Vector values = valueRow.getValues();
    	  int numCols = (values != null)?values.size():0;
    	  
    	  if (numTRows < numCols) {
    		  for(rowid=numTRows; rowid<numCols; rowid++) 
    		  {
    			  // Each new transposed row is sized to hold one value per source row.
    			  retVal.addValueRow(numRows);
    		  }
    		  numTRows = numCols;
    	  }
    	  
    	  // Go through the row and set the value in the correct TRow
    	  for(col=0; col<numCols; col++) 
    	  {
    		  ValueRow retTRow = (ValueRow)retVal.m_valueRows.elementAt(col);
    		  retTRow.setValue(i, valueRow.getValue(col));
    	  }
    	  // Take care of the rest of the columns by setting 'null'
    	  for(; col<numTRows; col++) 
    	  {
    		  ValueRow retTRow = (ValueRow)retVal.m_valueRows.elementAt(col);
    		  retTRow.setValue(i);
    	  }
      }
      return retVal;
  }
}
