/*
 * Client-side wrapper for a stored initialization-parameter configuration held in a
 * VboiInitParamStoConfig backend object. The constructors pass the backend class name with
 * credentials or a session to VtoiDerivedDBObject, or take an existing backend object directly.
 * Most operations then narrow getBackendObj() through the helper and delegate to it. It supplies
 * one property page, its sizes and the property sheet class name, and handles apply, save-as with
 * a name and description dialog, export, and writing the configuration text to a local file.
 * setChanged keeps a modified flag and mirrors it onto the sheet's Apply button.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiInitParamStoConfig;
import oracle.sysman.vbo.vboi.VboiInitParamStoConfigHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBPropertySheet;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiInitParamStoConfig extends VtoiDerivedDBObject
{


public VtoiInitParamStoConfig(String configName, VxxTargetCredentials tgtCredentialsObj,
                              int portNumber, VboDBServer dbServer)
                  throws VtoCreationFailureException
{
  // Every credential or session constructor passes this same backend class name to the super
  // class; only those that take a configName record it in m_name.
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", configName, tgtCredentialsObj,
        portNumber, dbServer);

  m_dbServer = dbServer;
  m_name = configName;
}

public VtoiInitParamStoConfig(VxxTargetCredentials tgtCredentialsObj,  VboDBServer dbServer)
                  throws VtoCreationFailureException
{
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", tgtCredentialsObj, dbServer);

  m_dbServer = dbServer;
}


public VtoiInitParamStoConfig(VtoObject parentObj, VxxTargetCredentials tgtCredentialsObj,
                              VboDBServer dbServer)
                  throws VtoCreationFailureException
{
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", parentObj, tgtCredentialsObj, dbServer);

  m_dbServer = dbServer;
}


public VtoiInitParamStoConfig(String configName, VdbIDLSession session,
                              int portNumber, VboDBServer dbServer)
                  throws VtoCreationFailureException
{
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", configName, session, portNumber,
        dbServer);
  m_dbServer = dbServer;
  m_session = session;
  m_name = configName;
}

public VtoiInitParamStoConfig(String configName, VdbIDLSession session,
                              int portNumber, VboDBServer dbServer, boolean isReadOnly)
                  throws VtoCreationFailureException
{
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", configName, session, portNumber,
        dbServer);
  m_bReadOnly = isReadOnly;
  m_dbServer = dbServer;
  m_session = session;
  m_name = configName;
}


public VtoiInitParamStoConfig(VdbIDLSession session, VboDBServer dbServer)
                  throws VtoCreationFailureException
{
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", session, dbServer);

  m_dbServer = dbServer;
  m_session = session;
}


public VtoiInitParamStoConfig(VtoObject parentObj, VdbIDLSession session,
                              VboDBServer dbServer)
                  throws VtoCreationFailureException
{
  super("oracle.sysman.vbo.vboi.VboiInitParamStoConfig", parentObj, session, dbServer);

  m_dbServer = dbServer;
  m_session = session;
}


public VtoiInitParamStoConfig(VboiInitParamStoConfig baseObj)
{
  // Wraps an existing backend object without the super-class creation path, so m_dbServer and
  // m_session stay null and m_name stays "".
  setBackendObj(baseObj);
}


public VtoiInitParamStoConfig(VboiInitParamStoConfig baseObj, boolean isReadOnly)
{
  setBackendObj(baseObj);
  // The read-only flag is later handed to the general page in getPageAt.
  m_bReadOnly=isReadOnly;
}


public String getType()
{
  return "oracle_sysman_storeConfig";
}


public int getNumBasicPages()
{
  return 1;
}

public int getNumAdvancedPages()
{
  return 1;
}


public String getDisplayName()
{
  return msgBundle.getMessage("3031", false);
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


public VtoPropertyPage getPageAt(int pageIndex)
{
  // Only index 0 yields a page; any other index returns null. Each call builds a new page bound to
  // the current backend object and read-only flag.
  VboiInitParamStoConfig baseObj =
              VboiInitParamStoConfigHelper.narrow(getBackendObj());

  switch (pageIndex)
  {
    case 0:
      return new VtoiInitParamStoConfigGeneralPage(baseObj, m_bReadOnly);

    default:
      return null;
  }
}



public boolean onSaveAs()   throws VboDataSourceUpdateException, VboValidateException
{
  VboiInitParamStoConfig baseObj =
                VboiInitParamStoConfigHelper.narrow(getBackendObj());
  String configName = baseObj.getName();
  String configDesc = baseObj.getDescription();


  // The dialog is parented to the frame holding the property sheet; with no sheet, or no frame
  // found, a new BufferedFrame is used.
  BufferedFrame parentWnd=null;
  if(getPS() != null) 
    parentWnd = VtxWindowsUtil.getFrame(getPS());
  if(parentWnd == null)
    parentWnd = new BufferedFrame();
  VtoiSaveConfigDialog dial = new VtoiSaveConfigDialog(parentWnd, configName,
                            configDesc, baseObj, getVtoiImgBundle());

  // Being modal, show() returns only after the user closes the dialog, so isOkPressed below
  // reflects the final choice.
  dial.setModal(true);
  dial.show(); 
  VxxtTRACE.out("Done !!!");

  // OK saves under the name and description typed in the dialog and reports the object as created;
  // cancel reverts the backend's pending changes and returns false.
  if (dial.isOkPressed())
  {
    baseObj.onSave(dial.getConfigName(), dial.getConfigDescription());
    objectCreated();
    return true;
  }
  else
  {
    baseObj.revert();
    return false;
  }

}


public void exportStoredConfigToFile( String filename) 
      throws VboInitFailureException 
{
  VboiInitParamStoConfig baseObj =
                VboiInitParamStoConfigHelper.narrow(getBackendObj());
  baseObj.exportStoredConfigToFile(filename);

}

public boolean onApply() throws VboDataSourceUpdateException, VboValidateException
{

  VboiInitParamStoConfig baseObj =
                VboiInitParamStoConfigHelper.narrow(getBackendObj());
  // Saves under the configuration's existing name and description; validation and update
  // exceptions propagate to the caller.
  baseObj.onSave(baseObj.getName(), baseObj.getDescription());
  return true;
}


public String getPropertySheetClassName()
{
  return "oracle.sysman.vto.vtoi.VtoiInitParamStoConfigPropertySheet";
}



public boolean preUpdateDataSource(boolean applyAll)
             throws VboValidateException, VboInsufficientInitException,
                    VboDataSourceUpdateException
{
  // Both data-source hooks do nothing here; saving goes through onApply and onSaveAs.
  return true;
}



public void updateDataSource(boolean applyAll)
             throws VboValidateException, VboInsufficientInitException,
                    VboDataSourceUpdateException
{
}


public boolean mustReplacePages(VtoObject baseObj)
{
  // Returns true whatever object is passed.
  return true;
}



public int userHasSYSDBAPrivilege()
{
   // -1 means the backend has not been asked yet; the first call stores its answer (0 without
   // SYSDBA, 1 with it), so later calls return the cached value without a backend call.
   if ( m_userHasRequiredCredentials == -1 )
   {
        VboiInitParamStoConfig baseObj =
                VboiInitParamStoConfigHelper.narrow(getBackendObj());
        m_userHasRequiredCredentials = baseObj.userHasSYSDBAPrivilege(); //0 = user has no sysdba
   }                                               //1 = user has sysdba
   return m_userHasRequiredCredentials;
}



protected VtoDBPropertySheet getPSDerived()
{
    return (VtoDBPropertySheet)getPropSheet();
}


public ImageBundle getVtoiImgBundle()
{
  // The bundle is static, so the first caller builds it, from its sheet's image loader when it has
  // a sheet, and all later instances reuse that same bundle.
  if (m_VtoiImgBundle == null)
    m_VtoiImgBundle = (getPS() != null) ? new ImageBundle(getPS().getImageLoader(), "Vtoi")
                                        : new ImageBundle("Vtoi");
  return m_VtoiImgBundle;
}


/* saves the stored configuration to a file on the client */
public void saveStoredConfigToFileOnClient(String filename) 
      throws VboInitFailureException 
{

  VboiInitParamStoConfig baseObj =
                VboiInitParamStoConfigHelper.narrow(getBackendObj());
  // The backend joins the configuration text with the client's line separator, falling back to
  // "\n" when the property is unset.
  String fileContents = baseObj.getStoredConfigString(
				                            System.getProperty("line.separator", "\n"));

  // I/O failures are traced and then thrown as VboInitFailureException, so the caller can tell the file was not written.
  try
  {
        FileOutputStream fOut = new FileOutputStream(filename);
        PrintWriter fOutWriter = new PrintWriter(fOut);
        // println adds one more line separator after the contents.
        fOutWriter.println( fileContents);
        fOutWriter.flush();
        fOutWriter.close();
        fOut.close();

  }
  catch(IOException e)
  {
        VxxtTRACE.out("error opening file " + filename);
        VxxtTRACE.stackTrace(e);
        throw new VboInitFailureException(0, "error opening file " + filename + ": " + e.getMessage(), new String[0]);
  }  
}	

public void setChanged(boolean b)
{
	System.out.println("in setChanged" + b );
        // An unchanged value returns early, so the Apply button is touched only on a real change,
        // and only when the sheet is a VtoiInitParamStoConfigPropertySheet.
        if(b == m_bChanged)
          return;
	m_bChanged   = b;
	if ( getPS() instanceof VtoiInitParamStoConfigPropertySheet)
	{
		System.out.println("instance of VtoiInitParamStoConfigPropertySheet******************");  
		VtoiInitParamStoConfigPropertySheet ps=(VtoiInitParamStoConfigPropertySheet)getPS();
		ps.enableApplyButton(b);
	}
}

public boolean isChanged()
{
        return m_bChanged;
}





/**
 * -1 until userHasSYSDBAPrivilege first queries the backend, then 0 or 1.
 */
private int m_userHasRequiredCredentials=-1;


private boolean m_bReadOnly = false;

private String m_name="";

private VdbIDLSession m_session;

private VboDBServer m_dbServer;


private static MessageBundle msgBundle =
               new MessageBundle("Vtoi");

/**
 * Shared by all instances and created lazily in getVtoiImgBundle.
 */
private static ImageBundle m_VtoiImgBundle;


/**
 * setChanged copies this flag onto the Apply button's enabled state.
 */
private boolean m_bChanged  = false;

}
