package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/** Callback in XML Document.
 */
public class Callback implements XmlPrintable, XmlParseable
{
    /** XML tag name this class assumes. <code>"callback"</code> */
    public static final String TAGNAME = "callback";

    /** XML attributes this class assumes. <code>"type"</code> */
    private static final String ATTR_type = "type";
    /** XML attributes this class assumes. <code>"proc"</code> */
    private static final String ATTR_proc = "proc";

    /** Tagname. <code>"callback"</code> */
    public static final String CALLBACK_TAGNAME = "callback";

    /** Parent jobType cached for writeSQL */
    private JobType m_jobType = null;

    /** Type of callback this instance represents */
    private int m_type = -1;
    /** Proc name referred to by this instance */
    private String m_proc = null;
    /** Saved type as String */
    private String m_typeString = null;

    /**
     * Numeric callback types; writeSQL emits one of these, 1 to 5. m_type stays -1 until init
     * parses a valid type.
     */
    private static final int EXECUTION_SUSPENDED_CALLBACK        = 1;
    private static final int EXECUTION_RESUMED_CALLBACK          = 2;
    private static final int EXECUTION_STOPPED_CALLBACK          = 3;
    private static final int EXECUTION_DELETED_CALLBACK          = 4;  
    private static final int JOB_DELETED_CALLBACK                = 5;
    
    private static final String EXECUTION_SUSPENDED_CALLBACK_STR = 
      "executionSuspendedCallback";
    private static final String EXECUTION_RESUMED_CALLBACK_STR = 
      "executionResumedCallback";
    private static final String EXECUTION_STOPPED_CALLBACK_STR = 
      "executionStoppedCallback";
    private static final String EXECUTION_DELETED_CALLBACK_STR = 
      "executionDeletedCallback";  
    private static final String JOB_DELETED_CALLBACK_STR = 
      "jobDeletedCallback";

    /**
     * jobType is kept only for writeSQL and is not null-checked. A null here fails only when SQL
     * is written.
     */
    public Callback (JobType jobType)
    { m_jobType = jobType; } 

    public int getType ()
    { return m_type; }

    public String getProcName ()
    { return m_proc; }

    /**
     * Exact, case-sensitive match against the five names. Any other value raises SAXException.
     * typeString must be non-null, which init ensures.
     */
    private int getTypeFromString (String typeString) throws SAXException
    {
       if (typeString.equals(EXECUTION_SUSPENDED_CALLBACK_STR))
         return EXECUTION_SUSPENDED_CALLBACK;
       if (typeString.equals(EXECUTION_RESUMED_CALLBACK_STR))
         return EXECUTION_RESUMED_CALLBACK;
       if (typeString.equals(EXECUTION_STOPPED_CALLBACK_STR))
         return EXECUTION_STOPPED_CALLBACK;
       if (typeString.equals(EXECUTION_DELETED_CALLBACK_STR))
         return EXECUTION_DELETED_CALLBACK;
       if (typeString.equals(JOB_DELETED_CALLBACK_STR))
         return JOB_DELETED_CALLBACK;
       throw new SAXException ("Invalid value for callback type");
    }

    // implements XmlParseable.
    public void init (Attributes atts) throws SAXException
    {
        String typeString = atts.getValue(ATTR_type);
        String proc = atts.getValue(ATTR_proc);
        // Both attributes are required, and the check runs before parsing so null never reaches
        // getTypeFromString.
        if (typeString == null || proc == null)
          throw new SAXException(
            "Missing \"type\" or \"proc\" in callback specification");
        // An invalid type throws here before any field is assigned, so a failed init leaves the
        // previous state intact.
        m_type = getTypeFromString (typeString);
        // leave it as String so we can use same string when printXML
        m_typeString = typeString;
        m_proc = proc;
    }

    // implements XmlPrintable.
    public void printXml (XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.print('<'); pw.print(CALLBACK_TAGNAME);
        pw.printAttr(ATTR_type, m_typeString);
        pw.printAttr(ATTR_proc, m_proc);
        pw.println("/>");
    }

   /**
    * The callback sql, inside a PL/SQL block, will look like
    *
    *   MGMT_JOB_ENGINE.add_job_callback(
    *       'job_type',
    *       type,
    *       'proc_name' );
    *
    * @param w the Writer to write the SQL to
    * @throws IOException
    */
    void writeSQL(java.io.Writer w)  throws IOException
    {
      String SQL = "MGMT_JOB_ENGINE.add_job_callback(";
      StringBuffer sql = new StringBuffer();
      // Each callback is wrapped in its own PL/SQL block, so a list of three callbacks yields
      // three separate blocks.
      JobType.beginPLSQLBlock(sql,(String[]) null, (String[])null, 0);
      JobType.indent(sql, 1);
      sql.append("MGMT_JOB_ENGINE.add_job_callback(");
      // The flag is true for every argument but the last, matching the three parameters of
      // add_job_callback shown above.
      JobType.appendValue(sql, m_jobType.getName(), true);
      JobType.appendValue(sql, m_type, true);
      JobType.appendValue(sql, m_proc,  false);
      sql.append(" );\n\n");
      JobType.endPLSQLBlock(sql);
      w.write(sql.toString());
    }
}
