/*
 * Collects the targets of a nested job from a "targetList" element, either flagging that all
 * targets are passed or holding an explicit list. writeSQL emits one insert into
 * MGMT_JOB_NESTED_JOB_TARGETS per listed target, keyed by the job type name and the given nested
 * job name, and printXml writes the list back out. init should run before targets are added,
 * because the allTargets flag it sets blocks further additions.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Represents the list of targets within a job
 */
public class TargetList implements XmlPrintable, XmlParseable
{
    public static final String TAGNAME    = "targetList";
    private static final String ATTR_ALLTARGETS = "allTargets";

    boolean m_passAllTargets = false;

    private Vector m_targets = new Vector();

    private static final Category m_log = Category.getInstance( "em.jobs" );

    private JobType m_jobType = null;

    /**
     * A parameterized form of the same insert, with four ? placeholders in the column order
     * writeSQL uses.
     */
    private static final String targetSQL = "insert into " + 
               "MGMT_JOB_NESTED_JOB_TARGETS" + 
               "(" +
               "job_type, " +
               "nested_job_name, " +
               "target_name, target_type"+
               ") " +
               "VALUES " +
               " (?, ?, ?, ?)";

    public TargetList( JobType jobType )
    {
        m_jobType = jobType;
    }

    public void addTarget( Target target )
        throws SAXException
    {
        // Once allTargets is true every addition throws. Targets added before init sets the flag
        // are kept.
        if( m_passAllTargets )
            throw new SAXException("Cannot have targets when allTargets is set to true");
        
        m_targets.addElement(target);
    }

    public void init( Attributes atts ) throws SAXException
    {
        // grab the allTargets flag
        String allTargetsString = atts.getValue( ATTR_ALLTARGETS );

        // Boolean(String) is true only for "true", ignoring case, so "TRUE" gives true while "yes"
        // or a missing attribute gives false.
        m_passAllTargets = new Boolean(allTargetsString).booleanValue();

    }

    public boolean passAllTargets() {
	return m_passAllTargets;
    }

    public Target[] getTargets()
    {
        Target [] t = new Target[m_targets.size()];
        m_targets.copyInto(t);

        return t;
    }
    

    public void writeSQL( Writer w, String nestedJobName ) throws IOException
    {
        // When all targets are passed no rows are written.
        if( m_passAllTargets )
            return;

        String SQL = "insert into " +
                     "MGMT_JOB_NESTED_JOB_TARGETS" +
                     "(" +
                     "job_type, " +
                     "nested_job_name, " +
                     "target_name, target_type"+
                     ") ";

        int numTargets = m_targets.size();

        // An empty list writes nothing.
        if( numTargets > 0 )
        {
            for( int i=0;i<numTargets;i++ )
            {
                StringBuffer sql = new StringBuffer( );

                sql.append( SQL );

                Target target = (Target)m_targets.elementAt(i);

                sql.append(" VALUES\n\t( " );

                JobType.appendValue( sql, m_jobType.getName(), true );
                JobType.appendValue( sql, nestedJobName, true );
                JobType.appendValue( sql, target.getName(), true );
                // Only this last value passes false, which ends the VALUES list for each target
                // row.
                JobType.appendValue( sql, target.getType(), false );

                sql.append( " );\n\n" );

                w.write( sql.toString() );
            }
        }
    }

    public void printXml( XmlPrintWriter pw )
    {

        pw.printIndent();
        pw.print( '<' );
        pw.print( TAGNAME );
        // The flag is always printed explicitly as "true" or "false", and the listed targets are
        // nested one indent level deeper.
        pw.printAttr( ATTR_ALLTARGETS, new Boolean(m_passAllTargets).toString() );
        pw.println( '>' );
        pw.indentIn();

        for( int i=0;i<m_targets.size();i++ )
        {
            pw.printXml( (XmlPrintable)(m_targets.elementAt(i)) );
        }

        pw.indentOut();
        pw.printIndent();
        pw.endTag( TAGNAME );
    }
}
