package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisDataTypes;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixException;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oix.oixd.OixdDOMReader;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Builds OiisVariable objects from the VAR entries of a session-variable XML document. The section
 * readers and getAllSessionVariables need m_oVarListNode to be set, which every constructor does.
 */
public class OiicSessionVarsReader implements OiicSessionContextConstants
{
  /**
   * DOM document holding the session variables read from the installer jar
   */
  private Document m_oSessionVarsDoc;

  /**
   * Session context within which the reader initializes the variables
   */
  private OiisVariableOwner m_oSessionContext = null;

  /**
   * Set to the varlist node of the XML file read in to the job 
   */
  private XMLElement m_oVarListNode = null;

  private static String XML_JAR_FILE_NAME = "OraInstaller.jar";

  /**
   * Separator string that separates a description id from its
   * resource bundle name
   */
  private static final String FIELD_SEPARATOR = "@";

  /**
   * String that corresponds to value of TRUE in the boolean data type
   */
  private static final String TRUE_VAL = "T";

  /**
   * String that corresponds to value of FALSE in the boolean data type
   */
  private static final String FALSE_VAL = "F";

  /**
   * String that corresponds to the string data type value
   */
  public static final String STRING_TYPE_NAME = OiisDataTypes.STRING.getName().toUpperCase(Locale.ENGLISH);

  /**
   * String that corresponds to the boolean data type value
   */
  public static final String BOOL_TYPE_NAME = OiisDataTypes.BOOL.getName().toUpperCase(Locale.ENGLISH).substring(0, 4);

  /**
   * String that corresponds to the numeric data type value
   */
  public static final String NUMBER_TYPE_NAME = OiisDataTypes.NUMBER.getName().toUpperCase(Locale.ENGLISH);

  /**
   * String that corresponds to the string list data type value
   */
  public static final String STRINGLIST_TYPE_NAME = OiisDataTypes.STRINGLIST.getName().toUpperCase(Locale.ENGLISH);

  /**
   * String that corresponds to the undefined data type value
   */
  public static final String UNDEFINED_TYPE = "-1";

  /**
   *  Reads the session variables from a resource in the installer jar
   *
   */
  public OiicSessionVarsReader(String pathToContextFile) throws OiixException
  {
    try
    {
      // Read the session context vars into a DOM object.
      String sJarLoc = getSessionVarsJarLoc();
      OiixJarClassLoader oSessionVarJarLoader = OiixJarClassLoader.createLoader(sJarLoc);
      InputStream oInputStream = oSessionVarJarLoader.getLocalResourceAsStream(pathToContextFile);
      oSessionVarJarLoader.closeJarFile();

      m_oSessionVarsDoc = OixdDOMReader.getDocument(oInputStream);

      // The cast requires a parser that returns Oracle XMLElement nodes. A plain DOM element would
      // throw ClassCastException here.
      m_oVarListNode = (XMLElement) m_oSessionVarsDoc.getDocumentElement();

    }
    catch (SAXException se)
    {
      // SAX, I/O and parser-setup failures all map to the same message id, OUI-25000, with the
      // cause's text as its only argument.
      String[] msgArgs = { se.getMessage() };
      String sContextInitError = formatErrorMessage("OUI-25000", msgArgs);
      throw new OiixException(sContextInitError, se);
    }
    catch (IOException ioe)
    {
      String[] msgArgs = { ioe.getMessage() };
      String sContextInitError = formatErrorMessage("OUI-25000", msgArgs);
      throw new OiixException(sContextInitError, ioe);
    }
    catch (ParserConfigurationException pe)
    {
      String[] msgArgs = { pe.getMessage() };
      String sContextInitError = formatErrorMessage("OUI-25000", msgArgs);
      throw new OiixException(sContextInitError, pe);
    }
  }
  
  /**
   *  Reads the session variables from a resource in the installer jar
   *
   */
  public OiicSessionVarsReader(OiisVariableOwner sessionContext, String pathToContextFile) throws OiixException
  {
    try
    {
      // Read the session context vars into a DOM object.
      String sJarLoc = getSessionVarsJarLoc();
      OiixJarClassLoader oSessionVarJarLoader = OiixJarClassLoader.createLoader(sJarLoc);
      InputStream oInputStream = oSessionVarJarLoader.getLocalResourceAsStream(pathToContextFile);
      oSessionVarJarLoader.closeJarFile();

      m_oSessionVarsDoc = OixdDOMReader.getDocument(oInputStream);

      m_oSessionContext = sessionContext;
      m_oVarListNode = (XMLElement) m_oSessionVarsDoc.getDocumentElement();

    }
    catch (SAXException se)
    {
      String[] msgArgs = { se.getMessage() };
      String sContextInitError = formatErrorMessage("OUI-25000", msgArgs);
      throw new OiixException(sContextInitError, se);
    }
    catch (IOException ioe)
    {
      String[] msgArgs = { ioe.getMessage() };
      String sContextInitError = formatErrorMessage("OUI-25000", msgArgs);
      throw new OiixException(sContextInitError, ioe);
    }
    catch (ParserConfigurationException pe)
    {
      String[] msgArgs = { pe.getMessage() };
      String sContextInitError = formatErrorMessage("OUI-25000", msgArgs);
      throw new OiixException(sContextInitError, pe);
    }
  }

  /**
   * Used when the varlist root is already parsed. No jar is read, and the document and session
   * context stay unset.
   */
  public OiicSessionVarsReader(XMLElement oVarRoot)
  {
    m_oVarListNode = oVarRoot;
  }
  
  protected List getInstallSessionVariables(OiisVariableOwner sessionContext, boolean ifResponseVar)
  {
    return readSessionVariablesFromXML(sessionContext, "INSTALLSESSIONVARS", ifResponseVar, null);
  }

  protected List getInstallSessionVariables(OiisVariableOwner sessionContext, boolean ifResponseVar,
      Map varsOfUnknownType)
  {
    return readSessionVariablesFromXML(sessionContext, "INSTALLSESSIONVARS", ifResponseVar, varsOfUnknownType);
  }
    
  protected List getTopLevelSessionVariables(OiisVariableOwner sessionContext, boolean ifResponseVar)
  {
    return readSessionVariablesFromXML(sessionContext, "TOPLEVELSESSIONVARS", ifResponseVar, null);
  }

  protected List getTopLevelSessionVariables(OiisVariableOwner sessionContext, boolean ifResponseVar,
      Map varsOfUnknownType)
  {
    return readSessionVariablesFromXML(sessionContext, "TOPLEVELSESSIONVARS", ifResponseVar, varsOfUnknownType);
  }

  public List getComponentVariables(OiisVariableOwner sessionContext, boolean ifResponseVar)
  {
    return readSessionVariablesFromXML(sessionContext, "COMPONENTVARS", ifResponseVar, null);
  }

  public List getComponentVariables(OiisVariableOwner sessionContext, boolean ifResponseVar, Map varsOfUnknownType)
  {
    return readSessionVariablesFromXML(sessionContext, "COMPONENTVARS", ifResponseVar, varsOfUnknownType);
  }

  protected List getAllSessionVariables(OiisVariableOwner sessionContext, boolean ifResponseVar)
  {
    return getAllSessionVariables(sessionContext, ifResponseVar, null);
  }

  protected List getAllSessionVariables(OiisVariableOwner sessionContext, boolean ifResponseVar, Map varsOfUnknownType)
  {
	// The result holds install session vars first, then top-level, then component vars. The list
	// returned by the first read is extended in place.
	List tempList = readSessionVariablesFromXML(sessionContext, "INSTALLSESSIONVARS", ifResponseVar,
	    varsOfUnknownType);

	List tempList1 = readSessionVariablesFromXML(sessionContext, "TOPLEVELSESSIONVARS", ifResponseVar,
	    varsOfUnknownType);

	tempList.addAll(tempList1);

	tempList1 = readSessionVariablesFromXML(sessionContext, "COMPONENTVARS", ifResponseVar, varsOfUnknownType);

	tempList.addAll(tempList1);

    return tempList;
  }

  private String formatErrorMessage(String resourceId, String[] args)
  {
    return OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", resourceId, args);
  }

  /**
   * This method returns the boolean value of the string value of
   * a boolean. This method returns a true value only if the string 
   * is equal to "T", ignoring case. 
   * @param s The string containing the T or F
   * @return The boolean value of the string
   */
  private boolean getBooleanValue(String s)
  {
    // An absent attribute comes back from DOM getAttribute as "", so missing flags read as false.
    boolean bRet = false;

    if (s != null)
    {
      if (s.equalsIgnoreCase(TRUE_VAL))
      {
        bRet = true;
      }
    }
    return bRet;
  }

  /**
   * Returns the variable type based on the type name passed into the
   * method: 1 for string, 3 for boolean, 2 for number, 4 for string list
   * and -1 for undefined. Unknown names are treated as string.
   * @param s The string containing the type name
   * @return The value of the type as integer value
   * @see OiisDataTypes
   */
  private int getTypeValue(String s)
  {
    // An empty TYPE attribute, or any name that matches nothing below, keeps the string type of 1.
    // A null argument would throw on compareTo.
    int type = 1;

    if (s.compareTo(STRING_TYPE_NAME) == 0)
    {
      type = 1;
    }
    else if (s.compareTo(BOOL_TYPE_NAME) == 0)
    {
      type = 3;
    }
    else if (s.compareTo(NUMBER_TYPE_NAME) == 0)
    {
      type = 2;
    }
    else if (s.compareTo(STRINGLIST_TYPE_NAME) == 0)
    {
      type = 4;
    }
    else if (s.compareTo(UNDEFINED_TYPE) == 0)
    {
      type = -1;
    }

    return type;
  }

  /**
   * This method reads the VAR entries below the given tag from the doc object
   * and creates a variable object for each of them.
   * @param sessionContext The session context within which the vars are to be defined
   * @return List containing the OiisVariable created from the XML file
   */
  private List readSessionVariablesFromXML(OiisVariableOwner sessionContext, String tagName, boolean ifResponseVar,
      Map varsOfUnknownType)
  {
    List tempList = new LinkedList();

    // getElementsByTagName matches at any depth in document order, so every section with this tag
    // contributes its VARs. An absent section yields an empty list.
    NodeList oVarNodes = m_oVarListNode.getElementsByTagName(tagName);
    int nSize = oVarNodes.getLength();

    OiixJarResourceBundle jrb = new OiixJarResourceBundle(OiixResourceBundle.getBundle());
    OiixJarResourceBundle oDefaultBundle = jrb;

    for (int i = 0; i < nSize; i++)
    {
      Element oVarNode = (Element) oVarNodes.item(i);

      // VARs nested at any depth below the section are collected, not only its direct children.
      NodeList oVarNodeParent = oVarNode.getElementsByTagName("VAR");
      int nSizeVar = oVarNodeParent.getLength();

      for (int j = 0; j < nSizeVar; j++)
      {
        Element oVarNode1 = (Element) oVarNodeParent.item(j);

        if (oVarNode1 != null)
        {
          String sVarName = oVarNode1.getAttribute("NAME");
          String sVarType = oVarNode1.getAttribute("TYPE");
          String sVarValue = oVarNode1.getAttribute("VALUE");
          boolean bVarAdvise = getBooleanValue(oVarNode1.getAttribute("ADVISE"));
          String sVarDescID = oVarNode1.getAttribute("DESC_ID");
          String sVarClass = oVarNode1.getAttribute("CLASS");

          // A missing CLASS attribute reads as "", which selects the base variable class.
          if (sVarClass.equals(""))
          {
            sVarClass = "oracle.sysman.oii.oiis.OiisVariable";
          }
          
          String sVarExtendsFrom = oVarNode1.getAttribute("EXTENDS_FROM");
          boolean bVarPublish = getBooleanValue(oVarNode1.getAttribute("PUBLISH"));
          boolean bVarAllowAssignment = getBooleanValue(oVarNode1.getAttribute("ALLOW_ASSIGNMENT"));
          boolean bVarComputeAtClone = getBooleanValue(oVarNode1.getAttribute("COMPUTE_AT_CLONE"));

          boolean bVarGenerate = getBooleanValue(oVarNode1.getAttribute("GENERATE"));
          boolean bVarValueRequired = getBooleanValue(oVarNode1.getAttribute("VAL_REQD"));
          boolean bVarCalculationReqd = getBooleanValue(oVarNode1.getAttribute("CALC_REQD"));
          boolean bVarHandleErrors = getBooleanValue(oVarNode1.getAttribute("HANDLE_ERRORS"));
          boolean bShowInOsp = getBooleanValue(oVarNode1.getAttribute("SHOW_IN_OSP"));
          OiisVariable oVar = null;
          Class oVarOwnerClass = null;

          try
          {
            oVarOwnerClass = Class.forName("oracle.sysman.oii.oiis.OiisVariableOwner");
          }
          catch (ClassNotFoundException e)
          {
            e.printStackTrace();
          }

          Object[] oConstrArgs =
          { sessionContext, sVarName };

          // getConstructor finds only a public constructor taking exactly (OiisVariableOwner,
          // String). A CLASS value whose class lacks one leaves oConstr null.
          Class[] oConstrArgTypes =
          { oVarOwnerClass, sVarName.getClass() };

          Constructor oConstr = null;

          try
          {
            Class oClass = Class.forName(sVarClass);
            oConstr = oClass.getConstructor(oConstrArgTypes);
          }
          catch (NoSuchMethodException e)
          {
            e.printStackTrace();
          }
          catch (ClassNotFoundException e)
          {
            e.printStackTrace();
          }

          try
          {
            oVar = (OiisVariable) oConstr.newInstance(oConstrArgs);
          }
          catch (InstantiationException e)
          {
            e.printStackTrace();
          }
          catch (InvocationTargetException e)
          {
            e.printStackTrace();
          }
          catch (IllegalAccessException e)
          {
            e.printStackTrace();
          }           

          // A description id of the form "id@bundle" names its own resource bundle
          jrb = oDefaultBundle;
          int loc = sVarDescID.indexOf(FIELD_SEPARATOR);

          if (loc != -1)
          {
            String sBundleName = sVarDescID.substring(loc + 1, sVarDescID.length());
            sVarDescID = sVarDescID.substring(0, loc);
            jrb = new OiixJarResourceBundle(OiixResourceBundle.getBundle(sBundleName));
          }

            oVar.setDescriptionID(sVarDescID);
            oVar.setComputeAtClone(bVarComputeAtClone);

            // Values are only converted for known types. An empty VALUE leaves the variable unset
            // for number, bool and string types.
            if (getTypeValue(sVarType) == 2)
            {
              if (sVarValue != null && sVarValue.length() > 0)
              {
                // A VALUE that is not a decimal integer, such as "1.5", throws
                // NumberFormatException out of this method.
                Integer iValue = new Integer(sVarValue);
                oVar.setValueWithoutValidation(iValue);
              }
            }
            else if (getTypeValue(sVarType) == 3)
            {
              if (sVarValue != null && sVarValue.length() > 0)
              {
                // Only "T" in any case gives TRUE, so "true" reads as FALSE.
                Boolean bValue = new Boolean(getBooleanValue(sVarValue));
                oVar.setValueWithoutValidation(bValue);
              }
            }
            else if (getTypeValue(sVarType) == 1)
            {
              if (sVarValue != null && sVarValue.length() > 0)
              {
                oVar.setValueWithoutValidation(sVarValue);
              }
            }
            else if (getTypeValue(sVarType) == 4)
            {
              // Unlike the other types, an empty VALUE is still converted and set for a string
              // list.
              if (sVarValue != null)
              {
                String[] sStringList = OiisDataTypes.getStringListObject(sVarValue);
                oVar.setValueWithoutValidation(sStringList);
              }
            }
            else if (varsOfUnknownType != null)
            {
              //if we don't have a type for this var then put its name, val pair in the map 
              varsOfUnknownType.put(sVarName, sVarValue);
            }

            oVar.setAdvice(bVarAdvise);
            // The -1 of an undefined type is stored as is.
            oVar.setType(getTypeValue(sVarType));

            if (sVarExtendsFrom.length() > 0)
            {
              oVar.setExtendsFrom(sVarExtendsFrom);
            }

            oVar.setAllowAssignment(bVarAllowAssignment);
            oVar.setHandleErrors(bVarHandleErrors);
            oVar.setPublish(bVarPublish);
            oVar.setValueReqd(bVarValueRequired);
            oVar.setShowInOSP(bShowInOsp);
            boolean bSuppress = getBooleanValue(oVarNode1.getAttribute("SUPPRESS_ON_SILENT"));
            oVar.setSuppressedOnSilent(bSuppress);

            if (ifResponseVar)
            {
              oVar.setGenerateRSP(bVarGenerate);
              oVar.setCalcMethodPresent(bVarCalculationReqd);

              String sVarDefn = oVarNode1.getAttribute("VAR_DEF");
              oVar.setExported(true);

              String sVarRespValue = oVarNode1.getAttribute("RESP_VAR");

              if (!sVarRespValue.equals(""))
              {
                // RESP_VAR supplies the initial value, wrapped as an advised value with the flag
                // false.
                oVar.setInitialValue(new OiisAdvisedValue(sVarRespValue, false));
              }

              String[] objs = new String[2];
              String sDesc = null;
              sDesc = OiixResourceBundle.getString("S_EXAMPLE_FORMAT");
              objs[0] = sVarName;
              objs[1] = sVarDefn;
              // The S_EXAMPLE_FORMAT pattern receives the variable name as {0} and VAR_DEF as {1}.
              // A missing VAR_DEF substitutes "".
              sDesc = MessageFormat.format(sDesc, objs);
              oVar.setAllValueList(sDesc);
            }

            oVar.setResourceBundle(jrb);
            // The description is looked up after the id has been stripped of its "@bundle" suffix,
            // in the bundle attached just above.
            oVar.setDescription(jrb.getString(oVar.getDescriptionID()));
          
            if( oVar != null )
            {
            	tempList.add(oVar);
            }
        }
      }
    }

    return tempList;
  }
  
  /**
   * This method gets the string value of the type of the variable
   * @param type e.g. 3 for boolean
   * @return The string of the type e.g. BOOL_TYPE_NAME
   * @see OiisDataTypes
   */
  public static String getTypeStringValue(int type)
  {
    String typeString = STRING_TYPE_NAME;

    if (type == 1)
    {
      typeString = OiisDataTypes.STRING.getName().toUpperCase();
    }
    else if (type == 3)
    {
      typeString = BOOL_TYPE_NAME;
    }
    else if (type == 2)
    {
      typeString = NUMBER_TYPE_NAME;
    }
    else if (type == 4)
    {
      typeString = STRINGLIST_TYPE_NAME;
    }
    else if (type == -1)
    {
      typeString = UNDEFINED_TYPE;
    }

    return typeString;
  }

  /**
   * Returns the string value i.e. "T" or "F" for the boolean value passed in.
   * @param flag The boolean value
   * @return "T" or "F" as string for the value passed in
   */
  public static String setBooleanValue(boolean flag)
  {
    // This is the inverse of getBooleanValue: true gives "T" and false gives "F".
    String boolVal = FALSE_VAL;

    if (flag)
    {
      boolVal = TRUE_VAL;
    }
    return boolVal;
  }
  
  /**
   * The system property oracle.installer.oui_loc must be set, because a null value fails at
   * trim(). For example, " /opt/oui " becomes /opt/oui/jlib/OraInstaller.jar, and that path is
   * then converted to the platform's separators.
   */
  protected String getSessionVarsJarLoc()
	{
		// get the oracle.installer.oui_loc system property
		// as this will be required to get the path to the installable jar.
	
		String sSessionVarsJarLoc = System.getProperty("oracle.installer.oui_loc");
		// Add the installable jar name to the path.
		sSessionVarsJarLoc = OiixPathOps.concatPath(sSessionVarsJarLoc.trim(), "/jlib/" + XML_JAR_FILE_NAME);
		sSessionVarsJarLoc = OiixPathOps.getNativeForm(sSessionVarsJarLoc);
		return sSessionVarsJarLoc;
	}

}
