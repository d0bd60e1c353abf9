/*
 * Turns a components XML document into Component objects, each carrying nested SubComponents, a
 * CEP path, supported versions, a manual path and update parameters. Each Component and
 * SubComponent is registered with StepFactory under its step ID as it starts, and that ID goes
 * into a static list so the static getCompID can find a step by display name after parsing. The
 * constructor replaces the static lists, so creating another handler discards what earlier ones
 * recorded. SubComponents gather in a buffer until the next Component end tag attaches them, and
 * Update elements are delegated to an UpdateParamHandler.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.SupportedVersions;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ComponentsHandler extends BaseElementHandler
{
    public static final String ORACLE_HOME_VAR = "{ORACLE_HOME}";
    /**
     * Length of the placeholder, 13, used to cut it off the front of a path.
     */
    public static final int ORACLE_HOME_VAR_LENGTH = ORACLE_HOME_VAR.length();
    private StringBuffer elemValue = new StringBuffer();

    /**
     * Static lists shared by all instances: step IDs of every Component and SubComponent, ids from
     * cid attributes, and converted script paths.
     */
    private static Vector m_AllComponentNames;

    private static Vector m_AllComponentIDs;

    private static Vector m_AllComponentScripts;

    /**
     * m_subComponents buffers SubComponents until the next Component end tag claims them.
     */
    private Vector m_components = new Vector();
    private Vector m_subComponents = new Vector();

    /**
     * Set while an Update element is open; all start events then go to it.
     */
    private BaseElementHandler m_currentHandler;
    private Component m_currComp;
    private SubComponent m_currSubComp;

    public static final String SERVER_TYPE = "SERVER";
    public static final String COMMON_TYPE = "COMMON";
    public static final String TOP_LEVEL_TYPE = "TOP_LEVEL";

    /**
     * The one Component typed SERVER; setType rejects a second.
     */
    private Component m_serverComp;

    public ComponentsHandler()
    {
        m_AllComponentNames = new Vector();
        m_AllComponentIDs = new Vector();
        m_AllComponentScripts = new Vector();
    }
    public void startElement(String name, Attributes atts) throws SAXException
    {
        if (m_currentHandler != null)
            m_currentHandler.startElement(name, atts);
        else if (name.equalsIgnoreCase("SubComponent"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("id".equalsIgnoreCase(atts.getQName(i))) {

                    String[] msgArgs = new String[1];
                    msgArgs[0] = atts.getValue(i);

                    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
                    // The display name is the OP_NAME bundle pattern formatted with the id; each
                    // SubComponent gets 100 progress units.
                    m_currSubComp = new SubComponent(msgArgs[0], MessageFormat.format(strBundle.getString("OP_NAME"), msgArgs), 100);

                    m_AllComponentNames.addElement(m_currSubComp.getID());
                    StepFactory.setBasicStep(m_currSubComp.getID(), m_currSubComp);
                }
            }
        }
        else if (name.equalsIgnoreCase("Component"))
        {
            for (int i = 0; i < atts.getLength(); i++)
            {
                if ("id".equalsIgnoreCase(atts.getQName(i)))
                {

                    String[] msgArgs = new String[1];
                    int progressUnits = 0;
                    // The id is trimmed before the comparison below, so surrounding spaces still
                    // match and that component receives 1000 units; every other Component gets 0.
                    msgArgs[0] = atts.getValue(i);
                    // Only the Oracle Server component gets progress units.
                    if ((msgArgs[0]).trim().equals("Oracle Server"))
                        progressUnits = 1000;
                    else
                        progressUnits = 0;
                    ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
                    m_currComp = new Component(msgArgs[0], MessageFormat.format(strBundle.getString("OP_NAME"), msgArgs), progressUnits);

                    // The list receives the step ID from getID, which getCompID later casts to
                    // StepID.
                    m_AllComponentNames.addElement(m_currComp.getID());
                    StepFactory.setBasicStep(m_currComp.getID(), m_currComp);
                }
                // type and cid take effect only when id was read earlier in this attribute list;
                // otherwise m_currComp is null here, since each Component end clears it.
                if ("type".equalsIgnoreCase(atts.getQName(i)) &&
                    m_currComp != null)
                    setType(m_currComp, atts.getValue(i));
                if ("cid".equalsIgnoreCase(atts.getQName(i))
                    && m_currComp != null)
                {
                    m_currComp.setComponentID(atts.getValue(i));
                    m_AllComponentIDs.addElement(m_currComp.getComponentID());
                }
                if ("script".equalsIgnoreCase((atts.getQName(i))))
                {
                    String scriptName = atts.getValue(i);
                    // Blank script attributes are skipped and leave no entry in the scripts list.
                    if (m_currComp != null && 
                         scriptName != null && 
                         !scriptName.trim().equals(""))
                    {
                        m_currComp.setComponentScript(getConvertedFile(atts.getValue(i)));
                        m_AllComponentScripts.addElement(m_currComp.getComponentScript());
                    }
                }

            }
        }
        else if (m_currSubComp != null || m_currComp != null)
        {
            // An open SubComponent takes priority, so CEP, version, manual and update data inside
            // it attach to the SubComponent rather than the surrounding Component.
            SubComponent comp = m_currSubComp != null
                ? m_currSubComp
                : (SubComponent)m_currComp;

            if (name.equalsIgnoreCase("CEP"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("value".equalsIgnoreCase(atts.getQName(i)))
                        comp.setCEP(getConvertedFile(atts.getValue(i)));
                }
            }
            else if (name.equalsIgnoreCase("SupportedOracleVersions"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("value".equalsIgnoreCase(atts.getQName(i)))
                        comp.setSupportedVers(new SupportedVersions(atts.getValue(i)));
                }
            }
            else if (name.equalsIgnoreCase("Manual"))
            {
                for (int i = 0; i < atts.getLength(); i++)
                {
                    if ("name".equalsIgnoreCase(atts.getQName(i)))
                        comp.setManual(getConvertedFile(atts.getValue(i)));
                }
            }
            else if (name.equalsIgnoreCase("Update"))
            {
                // The new handler gets the Update start too; its end event is not forwarded, and
                // its result is read through getAttributes when Update closes.
                m_currentHandler = new UpdateParamHandler();
                m_currentHandler.startElement(name, atts);
            }
        }

        elemValue.setLength(0);

    } // StartElement


    public void endElement(String name) throws SAXException {
        if (name.equalsIgnoreCase("Components"))
            if (m_serverComp == null)
            {
                String[] msgArgs = new String[1];
                msgArgs[0] = SERVER_TYPE;
                BackendResource.getBackendResource().getMessageResource();
            }
        if (name.equalsIgnoreCase("SubComponent"))
        {
            m_subComponents.addElement(m_currSubComp);
            m_currSubComp = null;
        }
        if (name.equalsIgnoreCase("Component"))
        {
            // Subcomponents are attached only when some were collected, and the buffer is emptied
            // so the next Component starts fresh.
            if (m_currComp != null && m_subComponents.size() > 0) {
                SubComponent[] subComps = new SubComponent[m_subComponents.size()];
                m_subComponents.copyInto(subComps);
                m_currComp.setSubComponents(subComps);
                m_subComponents.removeAllElements();
            }

            m_components.addElement(m_currComp);
            m_currComp = null;
        }
        else if (name.equalsIgnoreCase("Update") &&
            m_currentHandler != null &&
            (m_currComp != null || m_currSubComp != null))
        {
            // The delegated handler's collected attributes are taken as a Vector of update
            // parameters.
            Vector updates = (Vector)m_currentHandler.getAttributes();
            if (m_currSubComp != null)
                m_currSubComp.setUpdateParams(updates);
            else
                m_currComp.setUpdateParams(updates);
            m_currentHandler = null;
        }
    }

    public void characters(char[] cbuf, int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }


    // wrapup methods
    public Vector getComponents()
    {
        return m_components;
    }

    public Vector getAllComponentIDs()
    {
        return m_AllComponentNames;
    }


    public Vector getAllCompIds()
    {
        return m_AllComponentIDs;
    }


    public Vector getAllComponentScripts(){
        return m_AllComponentScripts;
    }


    // Expands a leading {ORACLE_HOME} or ? to the ORACLE_HOME system property.
    static String getConvertedFile(String cep)
    {
          // Slashes become the platform separator first, then a leading placeholder is replaced by
          // the ORACLE_HOME system property; for example, with that property set to /opt/db on
          // Unix, "{ORACLE_HOME}/rdbms/x.sql" and "?/rdbms/x.sql" both become
          // "/opt/db/rdbms/x.sql". Paths without either prefix get only the separator change.
          cep = cep.replace('/',File.separatorChar);
         String oracleHome = System.getProperty("ORACLE_HOME");
         if(cep.startsWith(ORACLE_HOME_VAR)) {
           cep = oracleHome + cep.substring(ORACLE_HOME_VAR_LENGTH);
         } else if (cep.startsWith("?")) {
          cep = oracleHome + cep.substring("?".length());
         }
         return cep;        
    }

    /**
     * SERVER may be set on one Component only; a second raises SERVER_COMP_ALREADY_FOUND naming
     * the type and both components. Matching ignores case, and an unknown type raises
     * INVALID_COMPONENT_TYPE listing the three accepted values.
     */
    private void setType(Component comp, String type) throws SAXException {
        if (type.equalsIgnoreCase(SERVER_TYPE))
            if (m_serverComp != null)
            {
                String msgArgs[] = new String[3];
                msgArgs[0] = SERVER_TYPE;
                msgArgs[1] = m_serverComp.getName();
                msgArgs[2] = comp.getName();
                ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
                throw new SAXException(MessageFormat.format(msgBundle.getString("SERVER_COMP_ALREADY_FOUND"), msgArgs));
            }
            else
            {
                comp.setType(SubComponent.SERVER_COMP);
                m_serverComp = comp;
            }
        else if (type.equalsIgnoreCase(COMMON_TYPE))
            comp.setType(SubComponent.COMMON_COMP);
        else if (type.equalsIgnoreCase(TOP_LEVEL_TYPE))
            comp.setType(SubComponent.TOP_LEVEL_COMP);
        else {
            String msgArgs[] = new String[2];
            msgArgs[0] = type;
            msgArgs[1] = SERVER_TYPE + " , " + COMMON_TYPE + " , " + TOP_LEVEL_TYPE;
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
            throw new SAXException(MessageFormat.format(msgBundle.getString("INVALID_COMPONENT_TYPE"), msgArgs));
        }
    }

    /**
     * It returns the StepId corresponding to the component of the given name. If no component
     * found it throws a SAXException.
     */
    public static StepID getCompID(String name) throws SAXException {
        // Linear scan comparing each registered step's exact name; a StepCreationException ends
        // the loop by pushing i past the end, so lookup falls through to the COMP_NOT_PRESENT
        // SAXException. Reads the lists of the most recently constructed handler.
        for (int i = 0; i < m_AllComponentNames.size(); i++) {
            try {
                if (((SubComponent) StepFactory.getStep((StepID)m_AllComponentNames.elementAt(i))).getName().equals(name))
                    return (StepID)(m_AllComponentNames.elementAt(i));
            }
            catch (StepCreationException sce) {
                i = m_AllComponentNames.size();
            }
        }
        String[] msgArgs = new String[1];
        msgArgs[0] = name;
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        throw new SAXException(MessageFormat.format(msgBundle.getString("COMP_NOT_PRESENT"), msgArgs));
    }
} // class
