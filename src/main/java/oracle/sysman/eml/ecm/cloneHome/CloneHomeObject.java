package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.http.HttpSession;

import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Wizard state for one clone operation, held in the HTTP session under a single attribute key.
 */
public class CloneHomeObject implements Cloneable {

    // The platformType value for UNIX platforms
    public static final String S_PLATFORM_TYPE_UNIX = "unix"; //$NON-NLS-1$

    // ... and for windows platforms
    public static final String S_PLATFORM_TYPE_WINDOWS = "windows"; //$NON-NLS-1$

    // The URL to return the user to after exiting Clone home
    private String m_retURL = null;

    // The Object storing information on the selected source home
    private CloneFromObject m_selCloneFrom;

    // The default "platformType" identifier of the source host
    private String m_defaultPlatformType = null;

    // The default list of available source homes, with properties
    // for each home
    private TableDOL m_srcHomes;

    // The search values entered by the user
    private String m_searchBy = ""; //$NON-NLS-1$

    private String m_searchVal = ""; //$NON-NLS-1$

    // Row count of the clone destination table
    private int m_cloneDestTableRowCount = 0;

    // The list of destination homes
    private TableDOL m_destHomes;

    // The list of destination hostnames entered by the user
    private String m_ccatHostList = ""; //$NON-NLS-1$

    // The Job Name specified by the user
    private String m_jobName = null;

    // The Job Description
    private String m_jobDesc = null;

    // The amount of diskspace required to clone the chosen Source Home
    private long m_cloneHomeSpaceReq = 0;

    // The amount of diskspace required for the archive of the chosen Source Home
    private long m_cloneArchiveSpaceReq = 0;

    // The amount of diskspace available in the source host's working directory
    private long m_sourceWorkDirAvail = 0;

    // A count of the number of destination hosts selected for the
    // clone operation that have clone stages available
    private int m_clonerStageCount = 0;

    // Total size of the clone stages for all destination hosts
    private long m_destClonerStageSpaceReq = 0;

    // Was the Source Home associated to a RAC cluster?
    private boolean m_sourceIsRacHome = false;

    /**
     * The HashMaps used to store the types and the user-entered values of the
     * clone parameters of the selected source home
     */
    private HashMap m_custParamTypes;

    private HashMap m_custParamValues;

    private CloneVariableList m_cloneVariables;

    private boolean m_paramStepDisabled = false;

    // Should we process the source home located in the working dir?
    private boolean m_cloneFromWorkingDir = false;

    public CloneHomeObject() {
        m_destHomes = new TableDOL();
        m_srcHomes = new TableDOL();
        m_custParamTypes = new HashMap();
        m_custParamValues = new HashMap();
        m_cloneVariables = new CloneVariableList();
    }

    /**
     * Create a new CloneHomeObject for the wizard and store it in the session
     * 
     * @param httpSess
     *            the servlet session object
     * @return the new CloneHomeObject
     * @throws InvalidHandleException
     *             if the session is null
     */
    public static CloneHomeObject createNew(HttpSession httpSess) throws InvalidHandleException {
        if (httpSess == null) {
            throw new InvalidHandleException("Session expired");
        }

        CloneHomeObject cho = new CloneHomeObject();

        StringBuffer sess = new StringBuffer();
        sess.append(CloneConsts.S_CLONEPREFIX).append(CloneConsts.S_CLONEWIZARDOBJECT);
        String sessVal = sess.toString();
        // Any previous wizard object is removed first, so starting the wizard always discards
        // earlier state.
        cleanup(httpSess);
        httpSess.setAttribute(sessVal, cho);

        return cho;

    }

    /**
     * Return the CloneHomeObject stored in the session, creating one if none exists
     * 
     * @param httpSess
     *            the servlet session object
     * @return the CloneHomeObject
     * @throws InvalidHandleException
     *             if the session is null
     */

    public static CloneHomeObject getHandle(HttpSession httpSess) throws InvalidHandleException {

        if (httpSess == null) {
            throw new InvalidHandleException("Session expired");
        }

        StringBuffer sess = new StringBuffer();
        sess.append(CloneConsts.S_CLONEPREFIX).append(CloneConsts.S_CLONEWIZARDOBJECT);
        String sessVal = sess.toString();
        CloneHomeObject cho = (CloneHomeObject) httpSess.getAttribute(sessVal);
        // A missing object is created and stored, so callers never receive null.
        if (cho == null) {
            cho = createNew(httpSess);
        }

        return cho;
    }

    /**
     * Remove the CloneHomeObject from the session
     * 
     * @param httpSess
     *            the servlet session object
     */
    public static void cleanup(HttpSession httpSess) {
        StringBuffer sess = new StringBuffer();
        sess.append(CloneConsts.S_CLONEPREFIX).append(CloneConsts.S_CLONEWIZARDOBJECT);
        String sessVal = sess.toString();
        httpSess.removeAttribute(sessVal);
    }

    public String getReturnURL() {
        return m_retURL;
    }

    public void setReturnURL(String rURL) {
        m_retURL = rURL;
    }

    public void setSearchBy(String searchBy) {
        m_searchBy = searchBy;
    }

    public void setSearchVal(String searchVal) {
        m_searchVal = searchVal;
    }

    /**
     * Get the source home the user has chosen to clone from
     * 
     * @return returns the CloneFromObject
     */
    public CloneFromObject getCloneFrom() {
        return m_selCloneFrom;
    }

    /**
     * Stores the selected source home and derives the default platform type
     * from its host.
     */
    public void setCloneFrom(Connection conn, int idx, int blockStart, String locHome, String host,
            String platform, String bitLen, String targets, String products, String emdURL,
            String ouiPlatform, String homeKind, String adHocClonable, String prodVersions) {
        m_selCloneFrom = new CloneFromObject(idx, blockStart, locHome, host, platform, bitLen,
                targets, products, emdURL, ouiPlatform, homeKind, adHocClonable, prodVersions);

        // Requires a live connection; the platform type drives getDefWorkingDir.
        m_defaultPlatformType = getPlatformType(conn, host);

    }

    public void setCloneFrom(CloneFromObject cfo) {
        m_selCloneFrom = cfo;
    }

    public void setCloneDestRowCount(int count) {
        m_cloneDestTableRowCount = count;
    }

    public int getCloneDestRowCount() {
        return m_cloneDestTableRowCount;
    }

    /**
     * An empty table is reported as null, so callers must test for null rather than for length.
     */
    public TableDOL getCloneDestTableDOL() {
        if (m_destHomes.getLength() == 0) {
            return null;
        }
        return m_destHomes;
    }

    /**
     * The rows are copied into the existing TableDOL instead of adopting the argument; null leaves
     * the table empty.
     */
    public void setCloneDestTableDOL(TableDOL tableDOLHomes) {
        m_destHomes.clear();
        if (tableDOLHomes != null) {
            for (int i = 0; i < tableDOLHomes.getMax(); i++) {
                m_destHomes.addItem(tableDOLHomes.getItem(i));
            }
        }
    }

    public void setDestList(String hostList) {
        m_ccatHostList = hostList;
    }

    public void setJobName(String jname) {
        m_jobName = jname;
    }

    public void setJobDesc(String jdesc) {
        m_jobDesc = jdesc;
    }

    public TableDOL getCloneSrcTableDOL() {
        if (m_srcHomes.getLength() == 0) {
            return null;
        }
        return m_srcHomes;
    }

    public void setCloneSrcTableDOL(TableDOL tableDOLHomes) {
        m_srcHomes.clear();
        if (tableDOLHomes != null) {
            for (int i = 0; i < tableDOLHomes.getMax(); i++) {
                m_srcHomes.addItem(tableDOLHomes.getItem(i));
            }
        }
    }

    public void setCloneHomeSpaceReq(long reqSpace) {
        m_cloneHomeSpaceReq = reqSpace;
    }

    public long getCloneHomeSpaceReq() {
        return m_cloneHomeSpaceReq;
    }

    public void setCloneArchiveSpaceReq(long reqSpace) {
        m_cloneArchiveSpaceReq = reqSpace;
    }

    public long getCloneSourceWorkDirAvailable() {
        return m_sourceWorkDirAvail;
    }

    public void setCloneSourceWorkDirAvailable(long wdirAvail) {
        m_sourceWorkDirAvail = wdirAvail;
    }

    public long getCloneDestClonerStageSpaceReq() {
        return m_destClonerStageSpaceReq;
    }

    public void setCloneDestClonerStageSpaceReq(long wdirReq) {
        m_destClonerStageSpaceReq = wdirReq;
    }

    public int getClonerStageCount() {
        return m_clonerStageCount;
    }

    public void setClonerStageCount(int csc) {
        m_clonerStageCount = csc;
    }

    public long getCloneArchiveSpaceReq() {
        return m_cloneArchiveSpaceReq;
    }

    public String getDefPlatformType() {
        return m_defaultPlatformType;
    }

    /**
     * Valid only after setCloneFrom(Connection, ...) has run; until then m_defaultPlatformType is
     * null and this call throws.
     */
    public String getDefWorkingDir() {
    	if (m_defaultPlatformType.equals(S_PLATFORM_TYPE_UNIX)) {
            return CloneConsts.DEF_WORKDIR_UNIX;
        } else {
            return CloneConsts.DEF_WORKDIR_WIN;
        }
    }

    private String getPlatformType(Connection conn, String targetName) {

    	String platformType = CloneHomeSql.getPlatformType(conn, targetName);

        // Only a type beginning with WINDOWS (any case) counts as Windows; null or any other value
        // is treated as unix.
        if (platformType != null && platformType.toUpperCase().startsWith("WINDOWS")) {
            return S_PLATFORM_TYPE_WINDOWS;
        } else {
            return S_PLATFORM_TYPE_UNIX;
        }

    }

    public String getSearchBy() {
        return m_searchBy;
    }

    public String getSearchVal() {
        return m_searchVal;
    }

    public String getJobName() {
        return m_jobName;
    }

    public String getJobDesc() {
        return m_jobDesc;
    }

    public String getDestList() {
        return m_ccatHostList;
    }

    public HashMap getCustParamTypes() {
        return m_custParamTypes;
    }

    public void setCustParamTypes(HashMap params) {
        // A shallow copy, so later changes to the caller's map are not seen here, but the shared
        // values still are; params must not be null.
        m_custParamTypes = (HashMap) params.clone();
    }

    public HashMap getCustParamValues() {
        return m_custParamValues;
    }

    public void setCustParamValues(HashMap params) {
        m_custParamValues = (HashMap) params.clone();
    }

    public CloneVariableList getCloneVariables() {
        return m_cloneVariables;
    }

    public void setCloneVariables(CloneVariableList cloneVars) {
        // Null empties the current list in place rather than dropping it, so getCloneVariables
        // keeps returning the same object.
        if (cloneVars == null) {
            if (m_cloneVariables != null) {
                m_cloneVariables.clear();
            }
        } else {
            m_cloneVariables = cloneVars;
        }
    }

    public void setParamStepDisabled(boolean boolVal) {
        m_paramStepDisabled = boolVal;
    }

    /**
     * Returned as "true" or "false" text for the page layer.
     */
    public String getParamStepDisabled() {
        return new Boolean(m_paramStepDisabled).toString();
    }

    public boolean isCloneFromWorkingDir() {
        return m_cloneFromWorkingDir;
    }

    public void setCloneFromWorkingDir(boolean isSet) {
        m_cloneFromWorkingDir = isSet;
    }

    public void setIsRacHome(boolean isRacHome) {
        m_sourceIsRacHome = isRacHome;
    }

    public boolean getIsRacHome() {
        return m_sourceIsRacHome;
    }
}
