/*
 * Runs as a service inside the app server and answers the ReportingManager operations.
 * initializeService keeps the app server, exportServices wraps this object in a
 * _tie_ReportingManager and registers it with the ORB under "reporting", and stopService or
 * killService deregisters it. Publishing settings live as three OMS system properties:
 * configurePublishing writes them and deconfigurePublishing removes them, each only after a super
 * user check, and reads fall back to defaults. Target types come from the registry, and images are
 * read from a directory under ORACLE_HOME.
 */
package oracle.sysman.vd.reporting;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdrRegistry.VdrConst;
import oracle.sysman.vdrRegistry.VdrRegistryImpl;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdv.VdvNameNotFoundException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaServiceStatus;
import oracle.sysman.vxa.VxaServiceStatusSeqHolder;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The reporting service of the OMS ("reporting" in the naming service): keeps how reports are
 * published (target type, tablespace size, age) and the reports server among the OMS system
 * properties (SMP_VXA_SYSTEM_PREFS), lists the target types of the registry for the report pages,
 * and serves the target type images from ORACLE_HOME/sysman/reporting/images.
 */
public class ReportingManagerImpl implements VxaMASService, ReportingManagerOperations
{
    /**
     * Names of the OMS system properties that hold the publishing settings and the reports server.
     * getPublishingConfig, configureAtRepository and deconfigureAtRepository must all use the same
     * three publish names.
     */
    static final String PUBLISH_TYPE = "reporting.publish.target_type";
    static final String PUBLISH_SIZE = "reporting.publish.tablespace_size";
    static final String PUBLISH_AGE = "reporting.publish.report_age_days";
    static final String REPORTS_SERVER = "reporting.reports_server";

    private VxaAppServer m_appServer = null;
    private _tie_ReportingManager m_tieObj = null;
    private VxxoName m_vxxoName = null;

    public ReportingManagerImpl()
    {
    }

    //------------------------------------------------ the service

    public boolean initializeService(VxaAppServer app, String domainName)
    {
        m_appServer = app;
        return true;
    }

    public boolean startService() throws VxaStartupException
    {
        return true;
    }

    public boolean exportServices()
    {
        try
        {
            m_tieObj = new _tie_ReportingManager(this);
            // Any failure to create or register is traced and reported as false rather than
            // thrown. This leaves m_vxxoName unset, so stopService then does nothing.
            m_vxxoName = VxaAppServer.ORB().register("reporting", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
    }

    public void stopService()
    {
        if (m_vxxoName != null)
        {
            try
            {
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            }
            catch (VxxoNameNotFoundException e)
            {
            }
            // Cleared even when the name was already gone, so a second stop, or a kill after a
            // stop, skips deregistration.
            m_vxxoName = null;
        }
    }

    public void killService()
    {
        stopService();
    }

    public boolean status(Locale locale, VxaServiceStatusSeqHolder serviceStatus)
    {
        serviceStatus.value = new VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return "reporting";
    }

    //------------------------------------------------ publishing

    private String property(String name, String dflt)
    {
        try
        {
            // A missing property (VdvNameNotFoundException) gives the default silently. Any other
            // exception is traced and also gives the default, so such failures reach the caller
            // only as the default value.
            return m_appServer.getOmsSystemProperty(name);
        }
        catch (VdvNameNotFoundException e)
        {
            return dflt;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return dflt;
        }
    }

    private void setProperty(String name, String value) throws PublishingConfigException
    {
        try
        {
            m_appServer.setOmsSystemProperty(name, value);
        }
        catch (Exception e)
        {
            throw new PublishingConfigException(e.toString());
        }
    }

    private void removeProperty(String name)
    {
        try
        {
            // Every failure is ignored, including a property that was never set.
            m_appServer.removeOmsSystemProperty(name);
        }
        catch (Exception e)
        {
            // not set
        }
    }

    public void getReportsUserCreds(String repServer) throws UserCredsException
    {
        try
        {
            // Stores repServer under REPORTS_SERVER. Any failure becomes a UserCredsException
            // carrying the exception text.
            m_appServer.setOmsSystemProperty(REPORTS_SERVER, repServer);
        }
        catch (Exception e)
        {
            throw new UserCredsException(e.toString());
        }
    }

    public PublishingConfig getPublishingConfig() throws VdbSQLException, VdbLostConnectionException
    {
        // Unset properties give an empty target type and zero for size and age, so an unconfigured
        // service returns ("", 0, 0).
        return new PublishingConfig(property(PUBLISH_TYPE, ""),
                                    Integer.parseInt(property(PUBLISH_SIZE, "0")),
                                    Integer.parseInt(property(PUBLISH_AGE, "0")));
    }

    public void configurePublishing(String targetType, int tablespaceSize, int reportAgeDays,
                                    VxxOEMKey credent) throws PublishingConfigException
    {
        // The super user check runs first, so a rejected caller changes no property.
        validateSuperUser(credent);
        configureAtRepository(new PublishingConfig(targetType, tablespaceSize, reportAgeDays));
    }

    public void deconfigurePublishing(VxxOEMKey credent) throws PublishingConfigException
    {
        validateSuperUser(credent);
        deconfigureAtRepository();
    }

    public void deconfigureAtRepository() throws PublishingConfigException
    {
        removeProperty(PUBLISH_TYPE);
        removeProperty(PUBLISH_SIZE);
        removeProperty(PUBLISH_AGE);
    }

    /** Publishing is configured by super users only. */
    public void validateSuperUser(VxxOEMKey credent) throws PublishingConfigException
    {
        try
        {
            // The vds service decides. A caller who is not a super user is rejected with the
            // username as the reason, and the catch below rethrows that exception unchanged so the
            // generic catch does not wrap it a second time.
            if (!((VdsImpl)m_appServer.getReference("vds")).isSuperUser(credent))
                throw new PublishingConfigException(credent.username);
        }
        catch (PublishingConfigException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new PublishingConfigException(e.toString());
        }
    }

    public void configureAtRepository(PublishingConfig config) throws PublishingConfigException
    {
        // Negative values are rejected before anything is written, so nothing changes. Otherwise
        // the three values are written in order, and a failure on a later one leaves the earlier
        // ones stored.
        if (config.tablespaceSize < 0 || config.reportAgeDays < 0)
            throw new PublishingConfigException("negative size or age");
        setProperty(PUBLISH_TYPE, config.targetType);
        setProperty(PUBLISH_SIZE, String.valueOf(config.tablespaceSize));
        setProperty(PUBLISH_AGE, String.valueOf(config.reportAgeDays));
    }

    //------------------------------------------------ target types

    /** Each target type of the registry with its display class. */
    public VxxNameValuePair[] getTargetNLSNames() throws VdbSQLException, VdbLostConnectionException
    {
        VdrRegistryImpl registry = (VdrRegistryImpl)m_appServer.getReference("vdr");
        Hashtable types;
        try
        {
            // Keys one level below ROOT/system/types are the target type names. A transaction
            // failure is rethrown as a VdbSQLException carrying its reason.
            types = registry.getRegKeyL1Values(VdrConst.ROOT + "/system/types");
        }
        catch (oracle.sysman.vdb.VdbTransactionException e)
        {
            throw new VdbSQLException(e.reason, 0, 0, "");
        }
        Vector v = new Vector();
        for (Enumeration e = types.keys(); e.hasMoreElements(); )
        {
            String type = (String)e.nextElement();
            String driver = "";
            // A type without a readable display_class, or with a null one, gets an empty string,
            // so every key yields exactly one pair. The pairs follow the Hashtable's enumeration
            // order and are not sorted.
            try
            {
                driver = registry.getValue(VdrConst.ROOT + "/system/types/" + type + "/display_class");
            }
            catch (Exception notSet)
            {
            }
            v.addElement(new VxxNameValuePair(type, driver == null ? "" : driver));
        }
        VxxNameValuePair[] out = new VxxNameValuePair[v.size()];
        v.copyInto(out);
        return out;
    }

    /** The bytes of an image under ORACLE_HOME/sysman/reporting/images. */
    public byte[] getTargetGifFile(String gifFileName) throws GifFileException
    {
        File dir = new File(System.getProperty("ORACLE_HOME", "."), "sysman" + File.separator
                            + "reporting" + File.separator + "images");
        // Only the last name component of gifFileName is used, so "a/b/db.gif" resolves to
        // images/db.gif. ORACLE_HOME defaults to the current directory when that Java system
        // property is unset.
        File file = new File(dir, new File(gifFileName).getName());
        try
        {
            FileInputStream in = new FileInputStream(file);
            try
            {
                return in.readAllBytes();
            }
            finally
            {
                // Closed in finally whether or not reading succeeds. A missing or unreadable file
                // surfaces as a GifFileException carrying the full path.
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new GifFileException(file.getPath());
        }
    }
}
