/*
 * Models one make target entry of the make config. It is built either from a queued relink request
 * or from an XML element read back, and it writes itself as an ohmd:MAKE element with an optional
 * ohmd:INPUT_LIST of argument values. When read from XML, arguments arrive one at a time through
 * addToList. convertToArray must run before getArgs or writeXmlForm can see them.
 */
package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Pattern;

import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

public class OiisTargetStructure
{
    private static final String MAKE_TAG = "ohmd:MAKE";
    private static final String INPUT_LIST_TAG = "ohmd:INPUT_LIST";
    private static final String INPUT_TAG = "ohmd:INPUT";    

    private static final String VAL = "VAL";
    private static final String TARGET = "TARGET";
    private static final String FILENAME = "FILENAME";
    
    private String m_sTarget;
    private String m_sFilename;
    private String[] m_sArgs;
    /**
     * Gathers VAL attributes while parsing; only the element constructor creates it.
     */
    private ArrayList argsList;
    /**
     * Read from the environment when the field is initialised, which happens before either
     * constructor body runs, so the second constructor can use it.
     */
    private String m_sOHLoc = OiipgEnvironment.getEnv("ORACLE_HOME");
    
    public OiisTargetStructure( OixpIElement el )
    {
        setTarget( el.getAttribValue( TARGET ) );
        setFilename( el.getAttribValue( FILENAME ) );
        argsList = new ArrayList();
    }

    public OiisTargetStructure( String target, String filename, String[] args )
    {
        m_sTarget = target;
        // strip the Oracle home prefix
        m_sFilename = filename.replaceFirst(Pattern.quote(m_sOHLoc+File.separator), "");
        m_sArgs = args;
    }  
    
    public void setTarget( String target )
    {
        m_sTarget = target;
    }
    
    public void setFilename( String filename )
    {
        m_sFilename = filename;
    }
    
    public void setArgs( String[] args )
    {
        m_sArgs = args;
    }

    public String getTarget()
    {
        return m_sTarget;
    }
    
    public String getFilename()
    {
        return m_sFilename;
    }
    
    public String[] getArgs()
    {
        return m_sArgs;
    }

    public void addToList( OixpIElement el )
    {
        argsList.add( el.getAttribValue( VAL ) );
    }
    
    public void convertToArray()
    {
        // Replaces any earlier array with the values gathered so far, in the order they were
        // added.
        m_sArgs = (String[] )argsList.toArray(new String[argsList.size()]);
    }
    
    public String toString()
    {
        // Leaves out the arguments; toString1 includes them.
        return m_sTarget + "::" + 
            m_sFilename + "::";
    }
    
    public String toString1()
    {
        return m_sTarget + "::" + 
            m_sFilename + "::" + 
            OiixVectorOps.objToString(m_sArgs);
    }
    
    public boolean equals( OiisTargetStructure t )
    {
        if(t == null)
        {
            return false;
        }

      // Only target and file name decide equality; arguments are ignored.
      return  (
           (m_sTarget.equals( t.m_sTarget )) && 
           (m_sFilename.equals(t.m_sFilename) )
                );
    }

    public void writeXmlForm(PrintWriter pw ) throws IOException
    {
        // Attribute values pass through encodeSplChars so special characters keep the XML well
        // formed. The input list is left out when there are no arguments.
        pw.println( "<" + MAKE_TAG + " " );
        pw.println( TARGET + "=\"" + OixwXmlWriterOps.encodeSplChars(m_sTarget) + "\" " + 
                   FILENAME + "=\"" + OixwXmlWriterOps.encodeSplChars(m_sFilename) + "\" >" );
        
        if( m_sArgs != null && m_sArgs.length > 0 )
        {
            pw.println( "<" + INPUT_LIST_TAG + ">" );

            for( int j=0; j < m_sArgs.length; j++ )
            {
                pw.println( "<" + INPUT_TAG + " " + VAL + "=\"" + OixwXmlWriterOps.encodeSplChars(m_sArgs[j]) + "\"/>");
            }

            pw.println( "</" + INPUT_LIST_TAG + ">" );
        }

        pw.println( "</" + MAKE_TAG + ">" );
    }
}
