/*
 * Holds the filter that decides which objects a capture covers: selected type indexes, encoded
 * schema and object names, and flags for dual source mapping, system schemas, ASM, instance
 * parameters and grants. Null or empty inputs set "any" flags, which the string and HTML renderers
 * print as "All". The type array is always padded to 167 entries so that index lookups stay in
 * range. Names are stored in an encoded form whose first character marks case sensitivity, and the
 * static encode and decode helpers serve both the renderers and isScopeSpecDefault. Instances
 * travel as Java serialized bytes through toByteArray and fromByteArray, and readObject restores
 * defaults before reading so that older streams still yield a complete object.
 */
package oracle.sysman.vbz.vbzu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.VxxTypeConstants;

public class VbzuScopeSpec implements Serializable, Cloneable
{

	/**
	 * Fixed so that streams written by toByteArray stay readable after fields are added;
	 * readObject fills in any fields the stream lacks.
	 */
	static final long serialVersionUID = 5784167244168060577L;

	/**
	 * Prefix characters of the encoded-name format described below; createEncodedName writes them,
	 * and getEncodedName and isEncodedNameCaseSensitive test for them.
	 */
	public static char ENCODED_NAME_CASE_INSENSITIVE = '0';
	public static char ENCODED_NAME_CASE_SENSITIVE = '1';

	private boolean m_bAllTypes;							// do we want to capture all types?
	private boolean m_bAnyNames;							// do we want to capture any name?
	private boolean m_bAnySchemas;							// do we want to capture any schema?
	/**
	 * Encoded object names (first character is the case flag); only read when m_bAnyNames is
	 * false, for example by getNamesString.
	 */
	private Vector m_vecNames;
	/**
	 * One flag per type index, as passed to VxxTypeConstants.typeIndextoDisplayName;
	 * updateTypeArray keeps it at least 167 long, and its entries are only listed when m_bAllTypes
	 * is false.
	 */
	private boolean [] m_typeList;
	/**
	 * Encoded schema names in the same format as m_vecNames, read only when m_bAnySchemas is
	 * false.
	 */
	private Vector m_vecSchemas;
	private boolean m_dualSourceFlag;
	/**
	 * Schema remapping for dual source mode; toString prints it only when m_dualSourceFlag is set.
	 */
	private VbzuSchemaMap m_schemaMap;
	private boolean m_ignoreSystemSchemasFlag = false;
	private boolean	m_asmMode = true;						// capture ASM
	private boolean m_captureInstanceParam = false;
	private boolean m_doNotCaptureGrants = false;
	/**
	 * Returned as the final answer of isScopeSpecDefault, so setting it false makes that check
	 * always fail.
	 */
	private boolean m_bAdvanced = true;
	/**
	 * Static, so it is not serialized; it supplies the HTML row labels by message key.
	 */
	static MessageBundle m_vbzuMsgBundle = new MessageBundle("Vbzu");
	
	
	/**
	 * Default constructor, captures all the schemas and types available.
	 */
	public VbzuScopeSpec()
	{
		setDefault();
	}	

	/**
	 * Resets every field to the capture-everything state; the default constructor and readObject
	 * both use it.
	 */
	private void setDefault()
	{
		m_bAdvanced = true;
		//initialize the m_typeList with all types unselected
		m_typeList = new boolean[167];
		for (int i =0;i<m_typeList.length; i++) 
		{
			m_typeList[i] = false;
		}
		m_vecSchemas = new Vector();
		m_vecNames = new Vector();
		m_bAllTypes = true;
		m_bAnySchemas = true;
		m_bAnyNames = true;
		m_dualSourceFlag = false;
		m_schemaMap = null;
		m_ignoreSystemSchemasFlag = false;
		m_asmMode = true;
		m_captureInstanceParam = false;
		m_doNotCaptureGrants = false;
	}

	private void readObject(ObjectInputStream ois)
			throws ClassNotFoundException, IOException
	{
		// Deserialization runs neither this class's constructors nor its field initializers, so
		// defaults are set first; any field missing from an older stream then keeps its default
		// instead of false or null.
		setDefault();
		ois.defaultReadObject();
		//a serialized type array may be shorter than the current one
		m_typeList =  updateTypeArray(m_typeList);
	}

	/**
	 * Constructor with wildcards
	 * 
	 * @param names	vector of names
	 * @param types	flags per type index
	 * @param schemas	vector of schema names
	 * @param dualSourceFlag	true if dual source mode, false if single source mode - this affects the schemas specified
	 * @param schemaMap	mapping of schemas to handle dual source (remapping)
	 * @param ignoreSystemSchemasFlag	ignore the system schemas
	 * @param asmMode					capture ASM?
	 * @param captureInstanceParam		capture instance parameters?
	 * @param doNotCaptureGrants		TRUE if grants on objects need not be captured else FALSE
	 */
	public VbzuScopeSpec(Vector names, boolean [] types, Vector schemas, boolean dualSourceFlag, VbzuSchemaMap schemaMap, boolean ignoreSystemSchemasFlag, boolean asmMode, boolean captureInstanceParam, boolean doNotCaptureGrants )
	{
		// A null argument means "any" and sets the matching flag; an empty vector is kept as given
		// and does not set the flag, unlike setSchemas and setNames.
		m_bAllTypes = (types == null);
		m_bAnySchemas = (schemas == null);
		m_bAnyNames = (names == null);
		// The vectors and the schema map are stored as given, so later changes the caller makes to
		// them show up in this spec.
		m_vecNames = names;
		// Arrays shorter than 167 are copied into a padded array; arrays of 167 or more are kept
		// by reference.
		m_typeList = updateTypeArray(types);
		m_vecSchemas = schemas;
		m_dualSourceFlag = dualSourceFlag;
		m_schemaMap = schemaMap;
		m_ignoreSystemSchemasFlag = ignoreSystemSchemasFlag;
		m_asmMode = asmMode;
		m_captureInstanceParam = captureInstanceParam;
		m_doNotCaptureGrants = doNotCaptureGrants;
	}
	
	/**
	 * Constructor with wildcards
	 * @param names	vector of names
	 * @param types	flags per type index
	 * @param schemas	vector of schema names
	 * @param dualSourceFlag	true if dual source mode, false if single source mode - this affects the schemas specified
	 * @param schemaMap	mapping of schemas to handle dual source (remapping)
	 */
	public VbzuScopeSpec(Vector names, boolean [] types, Vector schemas, boolean dualSourceFlag, VbzuSchemaMap schemaMap )
	{
		// Defaults: system schemas included, ASM captured, instance parameters not captured,
		// grants captured.
		this(names, types, schemas, dualSourceFlag, schemaMap, false, true, false, false);
	}
	
	/**
	 * Copy constructor
	 */
	public VbzuScopeSpec(VbzuScopeSpec copyme)
	{
		// getNames, getSchemas and getSchemaMap return copies, but getTypes returns the original
		// array, which updateTypeArray keeps when it already has at least 167 entries, so both
		// objects then share one type array.
		this(copyme.getNames(), copyme.getTypes(), copyme.getSchemas(), copyme.getDualSourceFlag(), copyme.getSchemaMap(),
				copyme.getIgnoreSystemSchemasFlag(),copyme.getAsmMode(),copyme.getCaptureInstanceParam(),copyme.getDoNotCaptureGrants());
		// The delegated constructor derives the any flags from null-ness alone, so they are copied
		// afterwards; otherwise a flag set through setSchemas with an empty vector, or through
		// setAnyNames, would be lost.
		m_bAnyNames = copyme.getAnyName();
		m_bAllTypes = copyme.getAllTypes();
		m_bAnySchemas = copyme.getAnySchema();
	}

	//pads the type array to at least 167 entries; new entries are unselected
	private boolean[] updateTypeArray(boolean[] types)
	{
		// Null yields a fresh all-false array of 167 entries.
		if (types == null)
		{
			return new boolean[167];
		}
		boolean[] newTypeArray = types;
		//if the array is too short, copy it into a full-sized one
		if (types.length<167)
		{
			newTypeArray = new boolean[167];
			for (int i=0;i<types.length;i++)
			{
				newTypeArray[i] = types[i];
			}
			// Example: a 100-entry array becomes 167 entries, with indexes 0 to 99 copied and 100
			// to 166 false.
			for (int i=types.length;i<167;i++)
			{
				newTypeArray[i] = false;
			}
		}
		return newTypeArray;
	}
	
	public boolean getAllTypes()
	{
		 return m_bAllTypes;
	}
	
	public boolean getAnySchema()
	{
		// A null vector counts as any schema even if setAnySchemas set the flag false.
		if (getSchemas()==null)
		{
			return true;
		}
		return m_bAnySchemas;
	}
	
	public boolean getAnyName()
	{
		if (getNames()==null)
		{
			return true;
		}
		return m_bAnyNames;
	}
	

	public boolean [] getTypes()
	{
		// Returns the internal array itself, so a caller writing to it changes this spec.
		return m_typeList;
	}
	public void setTypes(boolean [] types)
	{
		// Null selects all types and leaves a padded all-false array.
		m_bAllTypes = (types == null);
		m_typeList = updateTypeArray(types);
	}

	public Vector getSchemas()
	{
		// Returns a shallow copy, so adding or removing entries does not affect this spec;
		// setSchemas, by contrast, stores the caller's vector.
		if (m_vecSchemas == null)
			return null;
		else
			return (Vector) m_vecSchemas.clone();
	}
	public void setSchemas(Vector schemas)
	{
		// Unlike the constructor, this also treats an empty vector as any schema.
		m_bAnySchemas = ((schemas == null) || (schemas.size() == 0));
		m_vecSchemas = schemas;
	}

	public Vector getNames()
	{
		if (m_vecNames == null)
			return null;
		else
			return (Vector) m_vecNames.clone();
	}
	
	public void setNames(Vector names)
	{
		// Unlike the constructor, this also treats an empty vector as any name.
		m_bAnyNames = ((names == null) || (names.size() == 0));
		m_vecNames = names;
	}

	public boolean getDualSourceFlag()
	{
		return m_dualSourceFlag;
	}

	public VbzuSchemaMap getSchemaMap()
	{
		// Returns a new VbzuSchemaMap built from the stored one rather than the stored instance.
		if (m_schemaMap == null)
			return null;
		else
			return new VbzuSchemaMap(m_schemaMap);
	}
	
	public boolean getIgnoreSystemSchemasFlag()
	{
		return m_ignoreSystemSchemasFlag;
	}

	public boolean getAsmMode()
	{
		return m_asmMode;
	}

	public boolean getCaptureInstanceParam()
	{
		return m_captureInstanceParam;
	}

	public void setCaptureInstanceParam(boolean instanceParamCapture)
	{
		m_captureInstanceParam = instanceParamCapture;
	}

	public boolean getDoNotCaptureGrants()
	{
		return m_doNotCaptureGrants;
	}

	public void setDoNotCaptureGrants(boolean doNotCaptureGrants)
	{
		m_doNotCaptureGrants = doNotCaptureGrants;
	}
	
	/**
	 * Used for debugging, or print out of filters...
	 */
	public String toString()
	{
		String s = "";
		s += "VbzuScopeSpec: ";
		s += "Names: " + getNamesString() + "; ";
		s += "Types: " + getTypesString() + "; ";
		s += "Schemas: " + getSchemasString() + "; ";
		s += "IgnoreSystemSchemas: " + getIgnoreSystemSchemasFlag() + "; ";
		s += "ASM mode: " + getAsmMode() + "; ";
		s += "Capture Instance Parameters: " + getCaptureInstanceParam() + "; ";
		s += "Include Object Grants: " + !getDoNotCaptureGrants() + "; ";
		// The schema map is appended only in dual source mode.
		if (m_dualSourceFlag)
		{
			s += m_schemaMap.toString();
		}
		return s;
	}

	
	/**
	 * Used for the report
	 */
	public String toHTML()
	{
		StringBuffer s = new StringBuffer();
		s.append("<table>\n");	   // outer table to add padding between entries
		s.append(getHTMLRows());
		s.append("</table>\n");	   // end padding table
		return s.toString();
	}
	/** used to print Capture Scope! */
	public String getHTMLRows() 
	{
		StringBuffer s = new StringBuffer();
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1023", false) + "</td>");
		s.append("<td><b>" + getTypesString() + "</b> </td>");
		s.append("</tr>\n");
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1020", false) + "</td>");
		s.append("<td><b>" + getCaptureInstanceParamString() + "</b> </td>");
		s.append("</tr>\n");
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1021", false) + "</td>");
		s.append("<td><b>" + getCaptureGrantsString() + "</b> </td>");
		s.append("</tr>\n");
		// The schema row appears only in dual source mode, whereas getHTMLForBaselineScopeSpec
		// always shows it.
		if (getDualSourceFlag())
		{
			s.append("<tr>");
			s.append("<td>" + m_vbzuMsgBundle.getMessage("1026", false) + "</td>");
			s.append("<td><b>" + getSchemasString() + "</b> </td>");
			s.append("</tr>\n");
		}
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1022", false) + "</td>");
		s.append("<td><b>" + getNamesString() + "</b> </td>");
		s.append("</tr>\n");
		return s.toString();
	}


	public String getTypesString()
	{
		String types = "";
		// When all types are selected the array is not consulted, and the label depends only on
		// the ignore-system flag.
		if (m_bAllTypes)
		{
			if (getIgnoreSystemSchemasFlag())
				types = "All except System schemas";
			else
				types = "All";	// all types!
		}
		else
		{
			String sep = "";
			// Appends the display name of each selected index in index order, joined by ", "; no
			// selected index gives an empty string.
			for (int i=0; i< m_typeList.length; i++)
			{
				if (m_typeList[i])
				{
					types += sep + VxxTypeConstants.typeIndextoDisplayName(i);
					sep = ", ";
				}
			}
		}
		return types;
	}

	public String getSchemasString()
	{
		// The flag decides over the vector; when the flag is false, m_vecSchemas is expected to be
		// non-null because it is iterated.
		if (m_bAnySchemas)
			return "All";
		
		return getDecodedStringFromVector(m_vecSchemas);
	}
	
	public String getIgnoreSystemString()
	{
		if(m_ignoreSystemSchemasFlag)
			return "True";
		else
			return "False";
		
	}
	
	public String getNamesString()
	{
		if (m_bAnyNames)
			return "All";
		
		return getDecodedStringFromVector(m_vecNames);
	}

	/**
	 * Strips the case prefix from each entry and joins the results with ", ", so ["0EMP", "1dept"]
	 * gives "EMP, dept"; an empty vector gives an empty string.
	 */
	private  String getDecodedStringFromVector(Vector asEncodedStrings)
	{
		String decodedString = "";
		String sep = "";
		for (int i=0; i < asEncodedStrings.size(); i++)
		{
			decodedString += sep + getEncodedName( (String) asEncodedStrings.elementAt(i));
			sep = ", ";
		}
		return decodedString;	
	}
	
	
	public String getCaptureInstanceParamString() {
		if(m_captureInstanceParam)
			return "True";
		else
			return "False";
		
	}

	public String getCaptureGrantsString() {
		// The stored flag means grants are skipped, so a true flag prints "False".
		if(m_doNotCaptureGrants)
			return "False";
		else
			return "True";
		
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies fields one by one, so the clone shares the name and schema
			// vectors, the type array and the schema map with this spec. The class is Cloneable,
			// so the catch branch, which would leave null, is not reached.
			o = super.clone();
		}
		catch(java.lang.CloneNotSupportedException e)
		{
			// returns null
		}
		return o;
	}
	
	/****************************************************************************************
	 * Begin encoded name method section
	 * 
	 * "Encoded names" have the following format:
	 * 1) first character is the case encoding: '0' means case insensitive; '1' means case sensitive; 
	 * 2) character 2-n is the actual name
	 * 
	 * For example:
	 *		case insensitive "MYTABLE" = "0MYTABLE"
	 * 		case sensitive "myTable" = "1myTable"
	 ***************************************************************************************/
	
	/*
	 * Creates an encoded name (see above) 
	 */
	public static String createEncodedName(String name, boolean isCaseSensitive)
	{
		// For example, ("EMP", false) gives "0EMP" and ("myTable", true) gives "1myTable".
		if (isCaseSensitive)
			return String.valueOf(ENCODED_NAME_CASE_SENSITIVE) + name;
		else
			return String.valueOf(ENCODED_NAME_CASE_INSENSITIVE) + name;
	}
	
	/**
	 * Extracts the unencoded name (see above) from the encoded name
	 */
	public static String getEncodedName(String encodedName)
	{
		// Strings of length 0 or 1 come back unchanged, so "0" is not reduced to an empty name.
		if (encodedName == null || encodedName.length() <=1 )
			return encodedName;

		if (encodedName.charAt(0) == ENCODED_NAME_CASE_SENSITIVE || encodedName.charAt(0) == ENCODED_NAME_CASE_INSENSITIVE)
		{
			return encodedName.substring(1);		
				}
		else
		{
			return encodedName;	// do not know how to parse; return unchanged
		}
	}
	
	/**
	 * 
	 * @param encodedName The name to check case sensitivity.
	 * @return true if the name is case sensitive or the case sensitivity cannot be determined; false if name is not case sensitive
	 */
	public static boolean isEncodedNameCaseSensitive(String encodedName)
	{
		// Null or too-short input reports not case sensitive, while an unknown prefix, as in
		// "XEMP", reports case sensitive.
		if (encodedName == null || encodedName.length() <=1)
			return false;
		
		if (encodedName.charAt(0) == ENCODED_NAME_CASE_SENSITIVE)
		{
			return true;		
		}
		else if (encodedName.charAt(0) == ENCODED_NAME_CASE_INSENSITIVE)
		{
			return false;
		}
		else
			return true;
	}
	
	public byte[] toByteArray() throws IOException
	{
		// Uses standard Java serialization of the whole object graph, including the schema map;
		// fromByteArray reads the bytes back.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream    oos  = new ObjectOutputStream(baos);

		oos.writeObject(this);
		oos.flush();
		oos.close();

		return baos.toByteArray();
	}

	public static VbzuScopeSpec fromByteArray(byte[] b) 
		throws ClassNotFoundException, OptionalDataException, IOException, StreamCorruptedException
	{
		VbzuScopeSpec scopeSpec = null;

		// A null array gives a null spec rather than an exception.
		if(b != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(b);
			ObjectInputStream    ois  = new ObjectInputStream(bais);

			ois.close();
			scopeSpec = (VbzuScopeSpec)ois.readObject();
		}

		return scopeSpec;
	}
	
	/*
	 * Baseline scope spec (no schema mapping) 
	 */
	public String getHTMLForBaselineScopeSpec() {
		// Builds the same kind of rows as getHTMLRows, but the schema and ignore-system rows are
		// always present, and the instance parameter row uses key 1024 instead of 1020.
		StringBuffer s = new StringBuffer();
		s.append("<table>\n");	   // outer table to add padding between entries
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1023", false) + "</td>");
		s.append("<td><b>" + getTypesString() + "</b> </td>");
		s.append("</tr>\n");
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1024", false) + "</td>");
		s.append("<td><b>" + getCaptureInstanceParamString() + "</b> </td>");
		s.append("</tr>\n");
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1021", false) + "</td>");
		s.append("<td><b>" + getCaptureGrantsString() + "</b> </td>");
		s.append("</tr>\n");
			s.append("<tr>");
			s.append("<td>" + m_vbzuMsgBundle.getMessage("1026", false) + "</td>");
			s.append("<td><b>" + getSchemasString() + "</b> </td>");
			s.append("</tr>\n");
			s.append("<tr>");
			s.append("<td>" + m_vbzuMsgBundle.getMessage("1025", false) + "</td>");
			s.append("<td><b>" + getIgnoreSystemString() + "</b> </td>");
			s.append("</tr>\n");
		s.append("<tr>");
		s.append("<td>" + m_vbzuMsgBundle.getMessage("1022", false) + "</td>");
		s.append("<td><b>" + getNamesString() + "</b> </td>");
		s.append("</tr>\n");
		s.append("</table>\n");	   // end padding table
		return s.toString();
	}
	/* 
	 * Returns true if the scopeSpec matches the default spec.
	 */
	public boolean isScopeSpecDefault(int categoryID,String schema,String objectname)
	{
		// Matches when the spec selects exactly the given schema, object name and type, with names
		// case sensitive. For example, schemas ["1SCOTT"], names ["1EMP"] and only index 5 set,
		// called with (5, "SCOTT", "EMP"), pass every check and return m_bAdvanced; ["0SCOTT"]
		// fails because that name is not case sensitive.
		Vector schemas = getSchemas();
		Vector objects = getNames();
		boolean[] types = getTypes();
		
		// A given schema must be the only entry and m_bAnySchemas must be false; a null schema
		// requires there to be no schema entries at all.
		if(schema != null)
		{
			if(m_bAnySchemas || schemas == null || schemas.size() == 0)
				return false;
			else if(schemas.size() > 1)
				return false;
			else if(schemas != null && schemas.size() == 1  
					&& (!getEncodedName((String)schemas.elementAt(0)).equals(schema)
			|| 	!isEncodedNameCaseSensitive((String)schemas.elementAt(0))))
				return false;
		}
		else if(schema == null && (schemas != null && schemas.size() > 0) )
			return false;
		// A null names vector or more than one name fails; an empty vector passes, and a single
		// name must equal objectname and carry the case-sensitive prefix.
		if(objects == null || objects.size() > 1)
		{
			return false;
		}
		else if(objects != null && objects.size() == 1
				&& (!getEncodedName((String)objects.elementAt(0)).equals(objectname) || 
						!isEncodedNameCaseSensitive((String)objects.elementAt(0))))
			return false;
		
		// m_bAllTypes is not consulted here; only the array decides, and an all-false array also
		// passes.
		for(int i=0;i<types.length;i++)
		{
			// only the type at index categoryID may be selected
			if(types[i] && (i != categoryID))
				return false;
		}
		// Even a full match reports default only while m_bAdvanced is true.
		return m_bAdvanced;
	}
	
	public boolean getAdvanced(){
		return m_bAdvanced;
	}

	/**
	 * Changes only the flag; the type array is left as it is, and getTypesString then uses or
	 * ignores it depending on this flag.
	 */
	public void setAllTypes(boolean b){
		m_bAllTypes = b;
	}
	

	public void setAnySchemas(boolean b){
		m_bAnySchemas = b;
	}
	
	public void setAnyNames(boolean anyName){
		m_bAnyNames = anyName;
	}
	
	/** 
	 * If complicated scope spec is used then this boolean should be set. 
	 */
	public void setAdvanced(boolean flag){
		m_bAdvanced = flag;
	}


}
