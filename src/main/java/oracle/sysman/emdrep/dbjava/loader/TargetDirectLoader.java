/*
 * Loads target definitions from an XML stream into the management repository by calling the
 * emd_loader PL/SQL package over one JDBC transaction. The static entry point parses the XML into
 * TargetInstance objects and takes a non-autocommit connection from the servlet context's
 * ConnectionService. For each target it then looks up the type's newest metadata version and moves
 * credential-set columns out of the properties into credential records. It binds name, type, the
 * remaining properties, credentials and members as Oracle collection types into add_target. All
 * targets commit together at the end, and any exception rolls the batch back and is rethrown.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.emd.dtd.TargetsHandler;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class TargetDirectLoader
{
	private static final Category s_log = Category.getInstance (
				"emdrep.TargetDirectLoader");

	/**
	 * Named-parameter PL/SQL call whose eight placeholders are bound by position in addTarget: 1
	 * upsert flag, 2 name, 3 type, 4 property list, 5 display name, 6 type metadata version, 7
	 * credential array, 8 member array.
	 */
	private static final String ADD_TARGET_SQL ="begin emd_loader.add_target( "
			+ "p_upsert=>?, p_target_name=>?,"
			+ "p_target_type=>?,p_properties=>?,"
			+ "p_target_display_name=>?,p_type_meta_ver=>?, " 
			+ "p_target_credentials=>?, p_member_targets=>?"
			+ " ); end;";

	/**
	 * Three placeholders, filled by addMembership as parent name, parent type and an
	 * SMP_EMD_NVPAIR_ARRAY of (member name, member type) pairs.
	 */
	private static final String MODIFY_MEMBERSHIP_SQL = 
			"begin emd_loader.modify_membership( "
			+ "p_parent_target_name => ?, "
			+ "p_parent_target_type => ?, "
			+ "p_targets_to_add => ?"
			+ "); end;";

	/**
	 * Used only to look up the ConnectionService in getConnection.
	 */
	private ServletContext m_svltContext;

	TargetDirectLoader(ServletContext svltContext)
	{
		this.m_svltContext = svltContext;
	}

	/**
	 * Parsing happens before any connection is taken, so malformed XML fails without touching the
	 * database. Returns true on success; every failure path throws instead.
	 */
	boolean directLoadTargets(File fileName, InputStream inStream,
			boolean updateOnDup)
	throws Exception
	{
		Vector targetList = parseTargets(fileName, inStream);
		Connection conn = null;
		OracleCallableStatement addTargetStatement = null;
		OracleCallableStatement modifyMembershipStatement = null;
		try
		{
			conn = getConnection();

			addTargetStatement = createCallableStatement(conn, 
					TargetDirectLoader.ADD_TARGET_SQL);
			modifyMembershipStatement = createCallableStatement(conn,
					TargetDirectLoader.MODIFY_MEMBERSHIP_SQL);

			Iterator it = targetList.iterator();
			while(it.hasNext())
			{

				TargetInstance target = (TargetInstance)it.next();

				// Each target runs its own metadata and credential queries on the same connection
				// before the shared statement is executed, so all work stays inside one
				// uncommitted transaction.
				addTarget(conn, addTargetStatement, target, updateOnDup);
				if(s_log.isDebugEnabled())
					s_log.debug("Target "+ target.getName() + " of type "
							+ target.getType() + "has been added");
			}                                      

			// A single commit after the loop makes the load all-or-nothing. For example, if the
			// third of five targets is a duplicate, the first two inserts are undone by the
			// rollback below.
			conn.commit();
		}
		catch(Exception e)
		{
			s_log.error(e, e);
			// Needed because autocommit is off; without it the connection would go back to the
			// pool holding the partial inserts.
			JDBCUtil.forceTransactionRollback(conn);
			throw e;
		}
		finally
		{
			JDBCUtil.close(addTargetStatement);
			JDBCUtil.close(modifyMembershipStatement);
			JDBCUtil.close(conn);
		}
		return true;
	}	

	/**
	 * Returns the highest type_meta_ver recorded in mgmt_metrics for the type. That version then
	 * picks the credential-set definitions and is passed to add_target.
	 */
	private String getTypeMetaVer(Connection conn, String type) 
	throws Exception
	{
		// An aggregate query always yields one row, so a type with no metric rows gives a SQL
		// NULL, which getString returns as null.
		String sql =  "select max(type_meta_ver) from mgmt_metrics where " 
				+ "target_type = ?";

		PreparedStatement statement = null;
		ResultSet res = null;

		try
		{
			statement = conn.prepareStatement(sql);
			statement.setString(1, type);

			res = statement.executeQuery();

			if(res.next())
			{
				String typeMetaVer = res.getString(1);
				if(s_log.isDebugEnabled())
					s_log.debug("Lastest version for type " + type
							+ " is " + typeMetaVer);
				return typeMetaVer;
			}
			else
				throw new TargetDirectLoaderException(
					TargetDirectLoaderException.FAIL_GET_TYPE_META_VER,
						"Fail to get type meta ver info for type "
						+ type);
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException(
			TargetDirectLoaderException.FAIL_GET_TYPE_META_VER,
				"Fail to get type meta ver info for type "
				+ type + ". JDBC error message " 
				+ e.getMessage());
		}
		finally
		{
			JDBCUtil.close(res);
			JDBCUtil.close(statement);
		}
	}

	/**
	 * Builds one TargetCredRecord per preferred, target-context credential set whose columns
	 * appear among the target's properties. It also removes those properties from the target as a
	 * side effect. addTarget reads the properties only after this call, so credential values are
	 * bound once, as credentials, and not again as plain properties.
	 */
	private TargetCredRecord[] getCredentialsFromProperties(Connection conn, 
			String typeMetaVer, TargetInstance target)
	throws Exception
	{
		String sql = 
			"SELECT c.set_name, c.set_column_name"
			+
			" FROM mgmt_credential_set_columns c, mgmt_credential_sets s " +
			"WHERE c.target_type = s.target_type " +
			"  AND c.target_type_meta_ver = s.target_type_meta_ver " +
			"  AND c.set_name = s.set_name " +
			"  AND s.set_usage= 'PREFERRED_CRED' " +
			"  AND s.set_context_type = 'TARGET' " + 
			"  AND s.target_type = ? AND s.target_type_meta_ver = ? " +
			"  ORDER BY set_name";

		String targetName = target.getName();
		String targetType = target.getType();
		TargetProperties props = target.getProperties();

		PreparedStatement statement = null;
		ResultSet results = null;

		// A target with no properties yields an empty array, which bindTargetCredentials binds as
		// a typed SQL NULL.
		if(props == null)
			return new TargetCredRecord[0];

		try
		{
			statement = conn.prepareStatement(sql);
			statement.setString(1, targetType);
			statement.setString(2, typeMetaVer);

			results = statement.executeQuery();
			// Groups matched columns by set name. Example: if set HostCreds has columns user and
			// password and the target has properties host, user and password, the map becomes
			// {HostCreds: {user, password}} and only host is left on the target.
			HashMap credsMap = new HashMap();

			while(results.next())
			{
				String setName = results.getString(1);
				String columnName = results.getString(2);
				if(s_log.isDebugEnabled())
					s_log.debug("For type " + targetType + " set name "
							+ setName + " column name " + columnName);
				TargetProperty property = props.findProperty(columnName);
				if(property != null)
				{
					// Removal happens during iteration of the result set, not of the properties,
					// so the property collection is never modified while it is being walked.
					props.removeProperty(columnName);
					Properties credRec = (Properties)credsMap.get(setName);
					if(credRec == null)
					{
						credRec = new Properties();
						credsMap.put(setName, credRec);
					}
					credRec.setProperty(property.getName(), property.getValue());
				}
			}

			// Every credential record is stored under the connecting database user's name.
			String username = conn.getMetaData().getUserName();
			if(s_log.isDebugEnabled())
				s_log.debug("Current db user is " + username);

			// The array is sized from the map so that each set name fills exactly one slot. Order
			// follows HashMap iteration, not the ORDER BY of the query.
			int size = credsMap.size();
			TargetCredRecord[] credsArray = new TargetCredRecord[size];
			Set setNames = credsMap.keySet();
			Iterator it = setNames.iterator();
			int credRecordIndex = 0;
			while(it.hasNext())
			{
				String setName = (String)it.next();
				Properties credAttrs = (Properties)credsMap.get(setName);
				// Properties holds one value per column name, so a column listed twice for a set
				// produces a single row record.
				CredRowRecord[] rowRecs = new CredRowRecord[credAttrs.size()];
				Enumeration iter = credAttrs.propertyNames();
				int index = 0;
				while(iter.hasMoreElements())
				{
					String columnName = (String)iter.nextElement();
					String value = credAttrs.getProperty(columnName);
					rowRecs[index++] = new CredRowRecord(columnName, value);
				}
				credsArray[credRecordIndex++] = new TargetCredRecord(
						targetName, targetType, username, setName, rowRecs);
			}

			return credsArray;

		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException(
			TargetDirectLoaderException.FAIL_GET_CRED_SET_INFO,
			"Fail to get credential set info for type " + targetType
					+ ". JDBC Error message " + e.getMessage());
		}
		finally
		{
			JDBCUtil.close(results);
			JDBCUtil.close(statement);
		}	
	}

	/**
	 * Throws DUPLICATE_TARGET when the repository rejects an existing target and OTHER_REPO_ERROR
	 * for other SQL failures. Exceptions from the two lookup queries propagate with their own
	 * codes.
	 */
	private void addTarget(Connection conn, 
			OracleCallableStatement statement, 
			TargetInstance target,
			boolean updateOnDup)
	throws Exception
	{
		String name = target.getName();
		String type = target.getType();
		String displayName = target.getDisplayName();
		String typeMetaVer = getTypeMetaVer(conn, type);
		// Must run before props is read below, because it strips the credential columns out of the
		// target's properties.
		TargetCredRecord[] creds = getCredentialsFromProperties(conn, 
				typeMetaVer, target);
		TargetProperties props = target.getProperties();
		Vector members = target.getMembers();

		try
		{
			// The statement is reused for every target, so earlier bindings are cleared first.
			statement.clearParameters();

			// Bind target properties
			ArrayDescriptor propertiesArrayDesc = ArrayDescriptor.createDescriptor(
					"MGMT_TARGET_PROPERTY_LIST", conn);
			Vector targetProperties = new Vector();
			
			if(props != null)
			{
				Enumeration properties = props.elements();

				while(properties.hasMoreElements())
				{
					TargetProperty property 
						= (TargetProperty)properties.nextElement();
					Object[] targetPropertyAttrs = new Object[3];
					targetPropertyAttrs[0] = property.getName();
					// Each element of MGMT_TARGET_PROPERTY_LIST is a (name, kind, value) triple;
					// every property from the XML is tagged as an INSTANCE property.
					targetPropertyAttrs[1] = "INSTANCE";
					targetPropertyAttrs[2] = property.getValue();
					targetProperties.add(targetPropertyAttrs);
				}
			}

			// An empty vector still produces an empty collection, not NULL, so add_target always
			// receives a property list.
			ARRAY array =  new ARRAY(propertiesArrayDesc, conn,
					targetProperties.toArray());

			// Passed as 1 or 0 so the procedure can decide whether an existing target is updated
			// or rejected.
			statement.setInt(1, updateOnDup ? 1 : 0);
			statement.setString(2, name);
			statement.setString(3, type);
			statement.setARRAY(4, array);
			statement.setString(5, displayName);
			statement.setString(6, typeMetaVer);
			bindTargetCredentials(conn, statement, 7, creds);
			bindMembers(conn, statement, 8, members);
			statement.execute();
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			int errCode = e.getErrorCode();
			// Oracle error 1 is the unique-constraint violation, so it is reported as a duplicate
			// (name, type) pair.
			if(errCode == 1)
			{
				String message = "Duplicate target (" + name + ", " 
						+ type +")";
				s_log.error(message);
				throw new TargetDirectLoaderException( 
					TargetDirectLoaderException.DUPLICATE_TARGET,
						message);
			}
			else
				throw new TargetDirectLoaderException( 
					TargetDirectLoaderException.OTHER_REPO_ERROR,
					e.getMessage());
		}

	}

	/**
	 * Replaces or extends the member set of a parent target through modify_membership. A target
	 * with no members list returns without a database call; an empty list still issues the call
	 * with an empty array.
	 */
	private void addMembership(Connection conn, 
			OracleCallableStatement statement, TargetInstance target)
	throws TargetDirectLoaderException, Exception
	{
		String name = target.getName();
		String type = target.getType();
		Vector members = target.getMembers();

		if(members == null)
			return;
		
		try 
		{
			statement.clearParameters();

			ArrayDescriptor membersArrayDesc = ArrayDescriptor.createDescriptor(
					"SMP_EMD_NVPAIR_ARRAY", conn);
			Iterator it = members.iterator();

			Vector memberObjectsVector = new Vector();
			while(it.hasNext())
			{
				Member member = (Member)it.next();
				Object[] memberAttrs = new Object[2];
				memberAttrs[0] = member.getName();
				memberAttrs[1] = member.getType();
				memberObjectsVector.add(memberAttrs);
			}
			ARRAY array =  new ARRAY(membersArrayDesc, conn,
					memberObjectsVector.toArray());
			statement.setString(1, name);
			statement.setString(2, type);
			statement.setARRAY(3, array);
			statement.execute();		
		} 
		catch(SQLException e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException( 
				TargetDirectLoaderException.OTHER_REPO_ERROR, 
					e.getMessage());
		}
	}

	/**
	 * Wraps statement preparation failures as DB_CONNECTION_FAILURE, the same code used when no
	 * connection can be obtained.
	 */
	private OracleCallableStatement createCallableStatement(Connection conn,
			String sql) 
	throws TargetDirectLoaderException, Exception
	{

		try
		{
			OracleCallableStatement statement 
				= (OracleCallableStatement)conn.prepareCall(sql);

			return statement;

		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException( 
				TargetDirectLoaderException.DB_CONNECTION_FAILURE, 
					e.getMessage());
		}
	}


	/**
	 * Any failure in the service lookup or connection setup, not only SQL errors, becomes
	 * DB_CONNECTION_FAILURE.
	 */
	private Connection getConnection() 
	throws TargetDirectLoaderException
	{


		try
		{

			ConnectionService connSvc = (ConnectionService)
			ServiceUtil.getService(
					m_svltContext,
					ConnectionService.class.getName());
			// The "NoWait" variant is called, so an unavailable connection shows up as an
			// exception here, which is then wrapped.
			Connection conn = connSvc.getPrivateConnectionNoWait();

			// Autocommit is turned off so that directLoadTargets controls the commit or rollback
			// of the whole batch.
			conn.setAutoCommit(false);
			return conn;
		}
		catch (Exception e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException( 
				TargetDirectLoaderException.DB_CONNECTION_FAILURE,
				e.getMessage());
		}
	}


	/**
	 * Only SAXParseException is converted to XML_PARSE_ERROR. I/O and other SAX errors propagate
	 * unchanged as Exception.
	 */
	private Vector parseTargets(File fileName, InputStream inStream)
	throws TargetDirectLoaderException, Exception
	{
		Vector targetsList =null;

		try
		{
			TargetsHandler tgtsHdlr = new TargetsHandler();
			InputSource is =  new InputSource(inStream);
			XMLReader rdr = XmlUtil.createrXMLReader();
			rdr.setContentHandler(tgtsHdlr);
			rdr.parse(is);
			targetsList = tgtsHdlr.getTargets();

		} 
		catch(SAXParseException e) 
		{
			s_log.error(e,e);

			throw new TargetDirectLoaderException( 
				TargetDirectLoaderException.XML_PARSE_ERROR,
				"XML parsing error" + e.getMessage());
		}

		// Dumps the parsed targets back as XML only at debug level, so the serialization cost is
		// skipped otherwise.
		if(s_log.isDebugEnabled())
			s_log.debug(XmlPrintWriter.getXmlStr(
					targetsList.elements()));

		return targetsList;
	}

	/**
	 * Public entry point that builds a loader for one call and runs it.
	 */
	public static boolean directLoad(ServletContext svltContext, 
			String updateOnDup, File fileName, InputStream inStream)
	throws TargetDirectLoaderException,Exception
	{
		TargetDirectLoader loader = new TargetDirectLoader(svltContext);
		// Boolean.valueOf gives true only for "true" in any letter case; null or any other text
		// means a duplicate is not updated.
		return loader.directLoadTargets(fileName, inStream, 
				Boolean.valueOf(updateOnDup).booleanValue());
	}

	/**
	 * Builds the nested Oracle object tree for parameter pos. Each column/value pair becomes a
	 * MGMT_CRED_ROW_RECORD inside a MGMT_CRED_ROW_ARRAY. That array is wrapped with user and set
	 * name in a MGMT_CRED_RECORD, which is wrapped with target name and type in a
	 * MGMT_TARGET_CRED_RECORD, and all of these go into one MGMT_TARGET_CRED_ARRAY.
	 */
	private static void 
	bindTargetCredentials(Connection conn, 
			OracleCallableStatement statement, int pos, 
			TargetCredRecord[] creds)
	throws Exception
	{
		final String TARGET_CRED_ARRAY = "MGMT_TARGET_CRED_ARRAY";
		final String TARGET_CRED_REC = "MGMT_TARGET_CRED_RECORD";
		final String CRED_REC = "MGMT_CRED_RECORD";
		final String CRED_ROW_REC = "MGMT_CRED_ROW_RECORD";
		final String CRED_ROW_ARRAY = "MGMT_CRED_ROW_ARRAY";

		// A null or empty array is bound as a NULL of the collection type, because setNull for an
		// ARRAY needs the SQL type name.
		if(creds != null && creds.length != 0)
		{
			Object[] targetCredObjects = new Object[creds.length];
			for(int i=0;i<creds.length;i++)
			{
				CredRowRecord[] rowRecs = creds[i].m_values;
				Object[] rowRecsElements = new Object[rowRecs.length];
				for(int j=0;j<rowRecs.length;j++)
				{
					Object[] elements = new Object[2];
					elements[0] = rowRecs[j].m_credentialSetColumn;
					elements[1] = rowRecs[j].m_credentialValue;

					rowRecsElements[j] = JDBCUtil.getStruct(conn, 
							CRED_ROW_REC, elements);
				}
				ARRAY rowRecsArray = JDBCUtil.getArray(conn, 
						CRED_ROW_ARRAY, rowRecsElements);
				Object[] credElements =  new Object[3];
				credElements[0] = creds[i].m_userName;
				credElements[1] = creds[i].m_setName;
				credElements[2] = rowRecsArray;
				STRUCT credRecordStruct = JDBCUtil.getStruct(conn, CRED_REC, 
						credElements);
				Object[] targetCredElements =  new Object[3];
				targetCredElements[0] = creds[i].m_targetName;
				targetCredElements[1] = creds[i].m_targetType;
				targetCredElements[2] = credRecordStruct;

				targetCredObjects[i] = JDBCUtil.getStruct(conn, TARGET_CRED_REC, 
						targetCredElements);
			}

			JDBCUtil.setArray(conn, statement, pos, 
					TARGET_CRED_ARRAY, targetCredObjects);
		}
		else
			statement.setNull(pos, Types.ARRAY, TARGET_CRED_ARRAY);
	}

	/**
	 * Binds the member list at pos as an SMP_EMD_NVPAIR_ARRAY of (name, type) pairs, the same
	 * shape addMembership builds.
	 */
	private static void bindMembers(Connection conn, 
			OracleCallableStatement statement, int pos, Vector members)
	throws Exception
	{

		// Unlike the property list, no members means a typed NULL rather than an empty collection.
		if(members == null || members.size() == 0)
		{
			statement.setNull(pos, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
			return;
		}


		try
		{
			ArrayDescriptor membersArrayDesc = ArrayDescriptor.createDescriptor(
					"SMP_EMD_NVPAIR_ARRAY", conn);
			Iterator it = members.iterator();

			Vector memberObjectsVector = new Vector();
			while(it.hasNext())
			{
				Member member = (Member)it.next();
				Object[] memberAttrs = new Object[2];
				memberAttrs[0] = member.getName();
				memberAttrs[1] = member.getType();
				memberObjectsVector.add(memberAttrs);
			}
			ARRAY array =  new ARRAY(membersArrayDesc, conn, 
					memberObjectsVector.toArray());
			statement.setARRAY(pos, array);
		}
		catch(SQLException e)
		{
			s_log.error(e,e);
			throw new TargetDirectLoaderException( 
				TargetDirectLoaderException.OTHER_REPO_ERROR, 
					e.getMessage());
		}
	} 
}
