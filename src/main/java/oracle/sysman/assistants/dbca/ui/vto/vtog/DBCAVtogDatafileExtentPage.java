package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vto.vtog.VtogDatafileExtentPage;

/**
 * This class is used to display and manage the datafile extent page.
 */
public class DBCAVtogDatafileExtentPage extends VtogDatafileExtentPage
{

  /**
   * This is the default constructor for the datafile extent page.
   * 
   * @param vboObj The VbogDatafile object.
   */
  public DBCAVtogDatafileExtentPage(VbogDatafile vboObj)
  {
    super(vboObj);
  }

  /**
   * Called when the page is shown; sets up the help for this page.
   */
  public void onSetActive()
  {

    super.onSetActive();

    // Help is set up after the superclass activation so that these settings replace any it made;
    // the help book is cleared and the provider comes from the host.
    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) propSheet.getHost()).getHelpProvider());
    getPS().setHelpTopic("datafiles_storage_page");
  }

}
