/*
 * Adapts the general tablespace page to the assistant. The default datafile path comes from the
 * host's common attributes, datafiles are wrapped as DBCAVtogDatafile, and the datafile sub-sheet
 * is a DBCAVtoSubObjectPropertySheet built on the same host. The titles of the add and edit
 * datafile dialogs are read from the assistant's UI resource bundle. After the base page
 * initializes, one column of the datafiles table is hidden, and activation points help at the
 * host's provider.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.DBCAVtoSubObjectPropertySheet;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vto.VtoPSParent;
import oracle.sysman.vto.VtoSubObjectPropertySheet;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vto.vtog.VtogTablespaceGenPage;

/**
 * The BO class derived from TablespaceGenPage for VTO-based property sheet
 *
 * @see VtogTablespaceGenPage
*/
public class DBCAVtogTablespaceGenPage extends VtogTablespaceGenPage
{
  /**
   * The constructor
  */
  public DBCAVtogTablespaceGenPage(VbogTablespace vboObj)
  {
    super(vboObj);
  }


  /*******************************************************************************
   Protected
  *******************************************************************************/

  /**
   * Gets the datafile folder from the host's common attributes.
   *
   * @return the datafile folder.
  */
  protected String getDefaultDatafilePath()
  {
    // The cast expects the page to sit in a DBCAPropertySheet; any other sheet type makes it throw
    // ClassCastException.
    DBCAPropertySheet ps = (DBCAPropertySheet)getPS();
    CommonAttributes commonAttrib = ps.getHost().getCommonAttributes();
    return commonAttrib.getDatafileFolder();
  }

  /**
   * override the getVtogDatafile method
  */
  @Override
  protected VtogDatafile getVtogDatafile(VbogDatafile vbogDatafile)
  {
    return new DBCAVtogDatafile( vbogDatafile );
  }

  /**
   * override the getVtoSubObjectPropertySheet method
  */
  @Override
  protected VtoSubObjectPropertySheet getVtoSubObjectPropertySheet(ImageLoader parentIL, VtoPSParent propertySheetParent )
  {
    DBCAPropertySheet ps = (DBCAPropertySheet)getPS();
    ps.getHost().getStorageAtributes();

    // The sub-sheet gets the same host as this page's sheet, along with the given image loader and
    // parent.
    return new DBCAVtoSubObjectPropertySheet(ps.getHost(), parentIL, propertySheetParent);
  }

  /**
   * override the getEditFileTitle method
  */
  @Override
  protected String getEditFileTitle()
  {
    ResourceBundle rbundle= UIResource.getUIResource().getResource();

    // A missing key makes ResourceBundle.getString throw MissingResourceException rather than
    // return null.
    return rbundle.getString("EDIT_DATA_FILE_DLG_TITLE");
  }

  /**
   * override the getAddFileTitle method
  */
  @Override
  protected String getAddFileTitle()
  {
    ResourceBundle rbundle= UIResource.getUIResource().getResource();

    return rbundle.getString("ADD_DATA_FILE_DLG_TITLE");
  }

  @Override
  protected void initializePage()
  {
    super.initializePage();

    // This runs after super.initializePage(), so the column is hidden on the table as the base
    // page left it.
    _datafilesSpreadTable.setColumnVisible(5,false);

  }

  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) ps.getHost()).getHelpProvider());
    getPS().setHelpTopic("tablespace_general_page");
  }
}
