/*
 * Is the tablespace storage page whose help comes from the assistant's host: after the base
 * activation it clears the help book, takes the help provider from the property sheet's host and
 * sets the topic to the tablespace storage page.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vto.vtog.VtogTablespaceExtentPage;

/**
 * The BO class derived from TablespaceExtentPage for VTO-based property sheet
 *
 * @see VtogTablespaceExtentPage
*/
public class DBCAVtogTablespaceExtentPage extends VtogTablespaceExtentPage
{
  public DBCAVtogTablespaceExtentPage(VbogTablespace vtogObj, boolean createLike)
  {
    super(vtogObj, createLike);
  }

  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) ps.getHost()).getHelpProvider());
    getPS().setHelpTopic("tablespace_storage_page");
  }
}
