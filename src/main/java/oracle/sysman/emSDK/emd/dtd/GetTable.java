package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <code>GetTable</code> implements <code>GetTable</code> in
 * <code>emd.dtd</code>.
 * <p>
 * The <code>USE_CACHE</code> attribute takes one of three values:
 * <code>FALSE</code> (the default), <code>TRUE</code> or
 * <code>TRUE_IF_COLLECT</code>.
 * </p>
 *
 */

public class GetTable implements XmlPrintable, XmlParseable
{
   static final String TAGNAME = "GetTable";
   private static final String ATTR_NAME         = "NAME";
   private static final String ATTR_ASSOC_TARGET = "ASSOC_TARGET";
   private static final String ATTR_METRIC_NAME  = "METRIC_NAME";
   private static final String ATTR_USE_CACHE    = "USE_CACHE";
   
   private String m_name = null;
   private String m_assocTarget = null;
   private String m_metricName = null;
   private String m_strCacheFlag = null;
   /**
    * Index into CacheFlagOptions; the int and string forms are always set together by
    * setCacheFlag(int).
    */
   private int m_cacheFlag = 0;
   
   //	CACHE FLAG OPTIONS
   private static final int CACHE_FALSE = 0;
   private static final int CACHE_TRUE = 1;
   private static final int CACHE_TRUE_IF_COLLECT = 2;
   private static final String CacheFlagOptions[] = { "FALSE", "TRUE", "TRUE_IF_COLLECT" };

   public void init(Attributes attribs) throws SAXException
   {
      m_name = attribs.getValue(ATTR_NAME);
      if ((m_name == null) || m_name.equals(""))
      {
         throw new SAXException("GetTable given null attribute value for " + ATTR_NAME);
      }
      m_assocTarget = attribs.getValue(ATTR_ASSOC_TARGET);
      // ASSOC_TARGET may be absent and stays null; METRIC_NAME falls back to NAME when missing or
      // empty.
      m_metricName = attribs.getValue(ATTR_METRIC_NAME);
      if ((m_metricName == null) || m_metricName.equals(""))
      {
         m_metricName = m_name;
      }
      setCacheFlag(attribs.getValue(ATTR_USE_CACHE));
   }

	/**
    * set the Cache Flag
    * @param		int flag representing cache flag
    */
    public void setCacheFlag( int cacheFlag ) throws SAXException
    {
      // Make sure the parameter is valid
      if ( cacheFlag < 0 || cacheFlag >= CacheFlagOptions.length  )
      {
         throw new SAXException("Invalid Cache Flag :" + cacheFlag );
      }
      m_cacheFlag = cacheFlag;
      m_strCacheFlag = CacheFlagOptions[ cacheFlag ];
    }

   /** 
    * Sets the cache flag with string
    * @param   strCacheFlag   string represeneting cache flag
    */
    public void setCacheFlag( String strCacheFlag ) throws SAXException
    {

      // A missing or empty USE_CACHE means FALSE; any other text must match an option exactly,
      // case included, or parsing fails.
      if(strCacheFlag == null || strCacheFlag.equals("") )
      {
         strCacheFlag = CacheFlagOptions[CACHE_FALSE];
      }

      for ( int i = 0; i < CacheFlagOptions.length; i ++ )
          {
          if ( CacheFlagOptions[i].equals(strCacheFlag ) )
          {
             setCacheFlag( i );
             return;
          }
      }

      throw new SAXException("Invalid Cache Flag :" + strCacheFlag );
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
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_ASSOC_TARGET, m_assocTarget);
    pw.printAttr(ATTR_METRIC_NAME, m_metricName);
    pw.printAttr(ATTR_USE_CACHE, m_strCacheFlag);
    // Written as a self-closing element because GetTable has no child content.
    pw.println("/>");
    }

}
