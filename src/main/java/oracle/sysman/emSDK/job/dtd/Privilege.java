/*
 * Models one privilege entry of a job type. init reads it from XML attributes, addTarget collects
 * Target children, printXml writes it back as XML, and writeSQL emits a PL/SQL block that inserts
 * one MGMT_JOB_SEC_INFO row for it. init must run before addTarget, because addTarget accepts
 * targets only once the type is set to TARGET_PRIVILEGE. Both printXml and writeSQL read the
 * shared m_targets list.
 */
package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Privilege implements XmlPrintable, XmlParseable
{
	public static final String	TAGNAME						= "privilege";

	private static final String	ATTR_PRIV_NAME				= "name";
	private static final String	ATTR_PRIV_TYPE				= "type";
	private static final String	ATTR_PRIV_TNAMES_PARAM		= "targetNamesParam";
	private static final String	ATTR_PRIV_TTYPES_PARAM		= "targetTypesParam";
	private static final String	ATTR_PRIV_SUBMISSION		= "evaluateAtSubmission";

	// Constants
	public static final int		TARGET_PRIVILEGE			= 1;
	public static final int		SYSTEM_PRIVILEGE			= 2;

	public static final String	TARGET_PRIVILEGE_STR		= "target";
	public static final String	SYSTEM_PRIVILEGE_STR		= "system";

	private String				m_name						= null;
	/**
	 * Starts at 0, which matches neither privilege constant, until init sets it to 1 or 2.
	 */
	private int					m_type						= 0;
	private boolean				m_atSubmission				= true;
	private String				m_targetNamesParam			= null;
	private String				m_targetTypesParam			= null;
	/**
	 * Holds only what addTarget adds; writeSQL casts each element back to Target.
	 */
	private Vector				m_targets					= new Vector();
	/**
	 * Owner whose name becomes the first value inserted by writeSQL.
	 */
	private JobType				m_jobType					= null;

	public Privilege(JobType p_jobType)
	{
		m_jobType = p_jobType;
	}

	/**
	 * This method provides support for reading from a streamXML representation into an object of
	 * this type
	 *
	 * @param p_atts
	 * @throws SAXException
	 * @see oracle.sysman.emSDK.xml.XmlParseable#init( org.xml.sax.Attributes )
	 */
	public void init( Attributes p_atts ) throws SAXException
	{
		String l_name = p_atts.getValue( ATTR_PRIV_NAME );
		String l_type = p_atts.getValue( ATTR_PRIV_TYPE );
		m_targetNamesParam = p_atts.getValue( ATTR_PRIV_TNAMES_PARAM );
		m_targetTypesParam = p_atts.getValue( ATTR_PRIV_TTYPES_PARAM );

		// Name and type are required; the two target parameters have already been stored before
		// this check can throw.
		if( ( l_name == null ) || ( l_type == null ) )
		{
			throw new SAXException( "Privilege name and type must be provided" );
		}
		else if( ( ( m_targetNamesParam == null ) && ( m_targetTypesParam != null ) )

		||

		( ( m_targetTypesParam == null ) && ( m_targetNamesParam != null ) )

		)
		{
			// The target parameters go as a pair: both present or both absent. For example, a
			// targetTypesParam without a targetNamesParam throws here.
			throw new SAXException(
					"Both \"targetNamesParam\" and \"targetTypesParam\" must be specified, if one of them is specified" );
		}

		m_name = l_name;

		// Matched case-insensitively, so "System" or "TARGET" are accepted; any other value
		// throws.
		if( l_type.equalsIgnoreCase( SYSTEM_PRIVILEGE_STR ) )
		{
			m_type = SYSTEM_PRIVILEGE;
		}
		else if( l_type.equalsIgnoreCase( TARGET_PRIVILEGE_STR ) )
		{
			m_type = TARGET_PRIVILEGE;
		}
		else
		{
			throw new SAXException( "Invalid value for attribute \"type\"" );
		}

		// Passes true as the default, the same value the field starts with.
		m_atSubmission = JobType.getBoolean( p_atts, ATTR_PRIV_SUBMISSION, true );
	}

	public String getName()
	{
		return m_name;
	}

	public int getType()
	{
		return m_type;
	}

	public boolean evaluateAtSubmission()
	{
		return m_atSubmission;
	}

	/**
	 * This method provides support for generating a streamXML representation of an object of this
	 * type.
	 *
	 * @param p_pw
	 * @see oracle.sysman.emSDK.xml.XmlPrintable#printXml( oracle.sysman.emSDK.xml.XmlPrintWriter )
	 */
	public void printXml( XmlPrintWriter p_pw )
	{
		p_pw.printIndent();
		p_pw.print( '<' );
		p_pw.print( TAGNAME );
		p_pw.printAttr( ATTR_PRIV_NAME, m_name );
		// The type is written as the "target" or "system" string that init parses.
		p_pw.printAttr( ATTR_PRIV_TYPE,
				( m_type == SYSTEM_PRIVILEGE ) ? SYSTEM_PRIVILEGE_STR : TARGET_PRIVILEGE_STR );
		p_pw.printAttr( ATTR_PRIV_SUBMISSION, m_atSubmission );
		p_pw.print( '>' );
		// Targets are printed one level deeper; indentOut restores the level before the closing
		// tag.
		p_pw.indentIn();

		// print the targets
		for( int i = 0; i < m_targets.size(); i++ )
		{
			p_pw.printXml( (XmlPrintable) m_targets.elementAt( i ) );
		}

		p_pw.indentOut();
		p_pw.printIndent();
		p_pw.endTag( TAGNAME );
	}

	/**
	 * Writes out the object to the writer argument as an insert statement.
	 *
	 * @param p_out
	 */
	public void writeSQL( Writer p_out ) throws IOException
	{
		String SQL = "\n\tINSERT INTO MGMT_JOB_SEC_INFO(job_type,  apply_at_submission, privilege_name, privilege_type,  target_names, target_types, target_names_param,  target_types_param) ";

		String TARGET_NAMES_VAR = "l_target_names";
		String TARGET_TYPES_VAR = "l_target_types";
		// The two PL/SQL variables are declared by position; each name pairs with the type at the
		// same index.
		String[] VAR_ARRAY =
		{ TARGET_NAMES_VAR, TARGET_TYPES_VAR };
		String[] TYPE_ARRAY =
		{ "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS" };

		StringBuffer sql = new StringBuffer();
		JobType.beginPLSQLBlock( sql, VAR_ARRAY, TYPE_ARRAY, 0 );

		// collect the target names and types
		int sz = m_targets.size();

		// These stay null when there are no targets, and are passed that way to appendArray and
		// appendVariable.
		String[] targetNames = null;
		String[] targetTypes = null;

		if( sz > 0 )
		{
			targetNames = new String[ sz ];
			targetTypes = new String[ sz ];

			// Index i of both arrays comes from the same Target, so names and types stay aligned.
			// For example, two targets give two-element arrays whose entries line up.
			for( int i = 0; i < sz; i++ )
			{
				Target t = (Target) m_targets.elementAt( i );
				targetNames[ i ] = t.getName();
				targetTypes[ i ] = t.getType();
			}
		}

		// fill l_target_names and l_target_types
		JobType.appendArray( sql, TARGET_NAMES_VAR, targetNames, 1 );
		JobType.appendArray( sql, TARGET_TYPES_VAR, targetTypes, 1 );

		// prepare the sql statement
		JobType.indent( sql, 1 );
		sql.append( SQL );

		sql.append( " VALUES\n\t( " );

		JobType.indent( sql, 1 );

		// Values follow the column list in SQL: job type, submission flag, name, type, target
		// names, target types, names param, types param. The trailing flag is true for each value
		// except the last column.
		JobType.appendValue( sql, m_jobType.getName(), true );
		JobType.appendValue( sql, m_atSubmission, true );

		JobType.appendValue( sql, m_name, true );
		// The type is inserted as its int constant, 1 or 2, not as the "target" or "system"
		// string.
		JobType.appendValue( sql, m_type, true );

		// bind l_target_names and l_target_types
		JobType.appendVariable( sql, TARGET_NAMES_VAR, targetNames, true );
		JobType.appendVariable( sql, TARGET_TYPES_VAR, targetTypes, true );

		JobType.appendValue( sql, m_targetNamesParam, true );
		JobType.appendValue( sql, m_targetTypesParam, false );

		sql.append( " );\n\n" );

		JobType.endPLSQLBlock( sql );

		// write out the sql
		p_out.write( sql.toString() );
	}

	/**
	 * Adds a target to this privilege; only allowed for target privileges.
	 *
	 * @param p_target
	 */
	public void addTarget( Target p_target ) throws SAXException
	{
		// Because m_type is 0 until init runs, calling this before init also throws.
		if( m_type != TARGET_PRIVILEGE )
		{
			throw new SAXException( "<target> tag cannot be specified for a system privilege" );
		}
		else
		{
			m_targets.addElement( p_target );
		}
	}
}
