package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Represents a Datafile
 */

public class VtogDatafile extends VtoDBObject
{
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

    protected static String DATAFILE_CLASS = "oracle.sysman.vbo.vbog.VbogDatafile";

    /**
     * No-args constructor
     */
    public VtogDatafile()
    {
    }

    /**
     * Create a new instance of the given object.
     */
    public VtogDatafile(String conName, VxxTargetCredentials logInfo, int privs, VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(DATAFILE_CLASS, conName, logInfo, privs, boDBServer);
    }

    public VtogDatafile(VxxTargetCredentials logInfo, VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(DATAFILE_CLASS, logInfo, boDBServer);
    }

    public VtogDatafile(VtoObject parent, VxxTargetCredentials logInfo, VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(DATAFILE_CLASS, parent, logInfo, boDBServer);
    }

    public VtogDatafile(String conName, VdbIDLSession idlSession, int privs, VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(DATAFILE_CLASS, conName, idlSession, privs, boDBServer);
    }

    public VtogDatafile(VdbIDLSession idlSession, VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(DATAFILE_CLASS, idlSession, boDBServer);
    }

    public VtogDatafile(VtoObject parent, VdbIDLSession idlSession, VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(DATAFILE_CLASS, parent, idlSession, boDBServer);
    }

    /**
     * Create an instance of the object without initializing the backend object.
     */
    public VtogDatafile(VboDBServer boDBServer) throws VtoCreationFailureException
    {
        super(boDBServer);
    }

    /**
     * Create a new instance of the given object.
     */
    public VtogDatafile(VbogDatafile vbogTS)
    {
        setBackendObj(vbogTS);
    }

    /**
     * Create a new instance of the given object.
     */
    public VtogDatafile(VbogDatafile vbogTS , boolean isASM)
    {
        setBackendObj(vbogTS);
        setASMMode(isASM);
    }


    public String getType() 
    {
        return "oracle_sysman_datafile";
    }

    public int getNumBasicPages() 
    {
        return 1;
    }

    /**
     * Advanced pages depend on the database version: 4 pages on 9.0.2 or later, otherwise 2. A
     * lost connection or SQL error while checking counts as older and gives 2, so getPageAt
     * indices 2 and 3 are only offered on 9.0.2 or later.
     */
    public int getNumAdvancedPages() 
    {
        VbogDatafile dO = (VbogDatafileHelper.narrow(getBackendObj()));
        boolean is9I = false;
        if (dO != null)
        {
            try
            {
                is9I = dO.compareDBVersionTo("9.0.2") >= 0;
            }
            catch (VdbLostConnectionException ex)
            {
                /* do nothing - assume it isn't 9i */
            }
            catch (VdbSQLException ex)
            {
                /* do nothing - assume it isn't 9i */
            }

        }
        if (is9I)
            return 4 ;
        else
            return 2;
    }


    public String getDisplayName() 
    {
        return m_msgBundle.getMessage("3006", false);
    }

    public boolean arePagesResizable() 
    {
        return true;
    }

    public Dimension getPreferredPageSize() 
    {
        return new Dimension(380, 450);
    }

    public Dimension getMinimumPageSize() 
    {
        return new Dimension(350, 350);
    }

    /**
     * Returns the value of the OMF mode flag in the backend object.
     */
       public boolean isOMFMode()
    {     
        return (VbogDatafileHelper.narrow(getBackendObj())).isOMFMode();
    }
    
    /**
     * Sets the value of the omf flag within the VbogDatafile backend object to match the one given.
     */
    public void setOMFMode(boolean omf)
    {
        (VbogDatafileHelper.narrow(getBackendObj())).setOMFMode(omf);
    }
    
    public boolean isOSMMode()
    {
        return (VbogDatafileHelper.narrow(getBackendObj())).isOSMMode();    
    }
    
    public void setOSMMode(boolean osm)
    {
        (VbogDatafileHelper.narrow(getBackendObj())).setOSMMode(osm);
    }
    
    /**
     * Creates the page class at the given index
     */
    public VtoPropertyPage getPageAt(int pageIndex)
    {
        VbogDatafile dO = (VbogDatafileHelper.narrow(getBackendObj()));

        // Index 0 is the basic page and 1 to 3 the advanced ones. Any other index returns null, so
        // callers must stay within the counts reported above.
        switch (pageIndex) 
        {
            case 0:
                return new VtogDatafileGenPage(dO);

            case 1:
                return new VtogDatafileExtentPage(dO);

            case 2:
                return new VtogDatafileStorageLayoutPage(dO);

            case 3:
                return new VtogFileInfoPage(dO, this);

            default:
                return null;
        }
    }


    /**
     * Shows the remove message to the user, if there is one.
     * @return always false
     */
    public boolean getRemoveOptions(BufferedFrame bf)
    {
        // Nothing is shown when the message is missing or empty. The method returns false on every
        // path, whether or not the alert ran.
        String str = m_msgBundle.getMessage("2002", false);
        if (str != null && !str.equals("")) 
        {
            // A caller may pass no frame; a new BufferedFrame is made so the alert still has an
            // owner.
            if (bf == null)
                bf = new BufferedFrame();
            AppAlert alert = new AppAlert(bf, 0, 1);
            alert.setMessage(str);
            alert.runAlert();
        }
        return false;
    }

    public String getPropertySheetClassName()
    {
        if(isASMMode())
            return "oracle.sysman.vto.vtoz.VtozDefaultPropertySheet";
        else
            return super.getPropertySheetClassName();
        
    }


    /**
     * Call the corresponding bo method, and send a CREATE event if
     * the bo was previously unregistered, or a MODIFY event
     * if it was previously registered. This will also deal with
     * the situation when the creation of an object fails because the file
     * already exists, and try to do the create again with the reuse flag set 
     * (if the user okays that approach)
     */
    public void updateDataSource(boolean fCreate)
        throws VboValidateException,
                VboInsufficientInitException, 
                VboDataSourceUpdateException
    {
        VbogDatafile bo = VbogDatafileHelper.narrow(getBackendObj()); 
        // This flag picks the event after a successful update: created while creating, modified
        // otherwise. It also allows the reuse retry below only for creation.
        boolean wasRegistered = isCreating();
        try
        {
            bo.updateDataSource(fCreate);
            if (wasRegistered)
                objectCreated();
            else
                objectModified();
            return;
        }
        catch (VboDataSourceUpdateException ex)
        {
            // The retry applies only during creation and only when the reason holds both ORA-01119
            // and ORA-27038. Any other failure is rethrown unchanged.
            if (wasRegistered && ex.reason != null && !ex.reason.equals("") &&
               (ex.reason.indexOf("ORA-01119") >= 0) &&
                    (ex.reason.indexOf("ORA-27038") >= 0))
            {
                // Creating datafile failed because a file of this
                // name already exists.  Prompt user if they want to reuse it.
                BufferedFrame bf = null;
                if (getPS() != null)
                    bf = VtxWindowsUtil.getFrame(getPS());
                if (bf == null) 
                    bf = new BufferedFrame();

                String str = m_msgBundle.getMessage("2007", false);
                AppAlert alert = new AppAlert(bf, str, 1, 3);
                long answer = alert.runAlert();
                // Only answer 1 accepts reuse. Any other answer ends the update with
                // VboInsufficientInitException(0), and no created event is sent.
                if (answer == 1)
                {
                    // User wants to reuse this file - so redo updateDataSource
                    bo.setReuse(true);
                    bo.updateDataSource(fCreate);
                    objectCreated();
                }
                else
                    throw new VboInsufficientInitException(0);
            }
            else
                throw ex;
        }
    }

    public void setVisiblePages()
    {
        VbogDatafile datafile = VbogDatafileHelper.narrow(getBackendObj());
        datafile.getName();

        try
        {
            // With two pages or fewer, the storage layout and file info pages at indices 2 and 3
            // are not present, so their visibility is left alone.
            if(getPS().getTabPanel().getPageCount()<=2)
        		return;
        	
            // Both pages are shown or hidden together, following filemap support for the session.
            boolean filemapPresent = datafile.getCORBASession().isFilemapSupported();
            getPS().getTabPanel().getPage(2).setVisible(filemapPresent);
            getPS().getTabPanel().getPage(3).setVisible(filemapPresent);
        }
        catch(VdbLostConnectionException vdblcexp)
        {
            // Connection and SQL errors are only printed, and a missing session is ignored. In
            // those cases the pages keep their current visibility.
            vdblcexp.printStackTrace();
        }
        catch(VdbSQLException vdbsqlexp)
        {
            vdbsqlexp.printStackTrace();
        }
        catch(SessionNotFoundException se)
        {
        }    
    }

}
