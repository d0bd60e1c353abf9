package oracle.sysman.vto.vtoi;

import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.HeaderSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParameters;

/** VtoiStoConfigInputHandler is a simple input handler for the STO Params
 *  General config panel for the column header.  Its purpose is to display and
 *  handle the header context popup.
 */
public class VtoiStoConfigInputHandler implements HeaderItemInputHandler, ActionListener {

    // Message bundle.
    private static MessageBundle msgBundle = new MessageBundle("Vtos");

    // Initialisation parameter being processed.
    private VtoiInitParamStoConfigGeneralPage _page;

    // Header popup menu and menu items.
    private PopupMenu _menu;
    private MenuItem  _addMenuItem;
    private MenuItem  _deleteMenuItem;
    private MenuItem  _insertMenuItem;


    /** Constructor. */
    public VtoiStoConfigInputHandler(VtoiInitParamStoConfigGeneralPage page) {
        super();
        _page = page;

        // Create the popup menu.
        _menu = new PopupMenu();
        // Create the delete menu item.
        _deleteMenuItem = new MenuItem(msgBundle.getMessage("3114", false));
        // Add the menu items to the popup menu.
        _menu.add(_deleteMenuItem);
        // Add an action listener to the popup menu.
        _menu.addActionListener(this);
    }


    /** The unimplemented empty constructor.
     */
    protected VtoiStoConfigInputHandler() {
        ;
    }


    // ========================================================================


    /** Simply marshall select mouse clicks into appropriate calls. Notice
     *  the very basic selection mechanism.
     */
    public void mousePressed(MouseEvent e, Header header, int itemIndex) {

        // We are only interested in meta-mouse-button clicks.
        if (!e.isMetaDown() && !e.isPopupTrigger()) return;

        // If the item that was click on is not selected then select it.
        HeaderSelection selection = header.getHeaderSelection();
        if (!selection.isItemSelected(itemIndex))
            selection.setItemSelected(itemIndex, true);

        // If the user does not have SYSDBA privileges then don't display the
        // context menu.
        VboiInitParameters params = (VboiInitParameters) _page.getObject();
        // Only a result of exactly 1 allows the menu to open.
        if (params.userHasSYSDBAPrivilege() != 1) return;

        // If there is no value in this item then don't display the context
        // menu.
        String value = (String) _page.getData(0, itemIndex);
        // The value at itemIndex must not be null here, or equals throws.
        if (value.equals("")) return;

        // Add the menu to the list being displayed.
        header.add(_menu);

        // Offset the canvas origin by the position of the item.
        Point origin = header.getCanvasOrigin();
        int y = header.getItemPosition(itemIndex);
        // The item's position is added to the canvas origin so the popup opens beside the clicked
        // row.
        origin.y += y;

        // Show the popup.
        _menu.show(header, e.getX(), origin.y + e.getY());
    }


    /** {@link ActionListener} implementation of method called in response
     *  to a context menu item being selected.
     *
     *  Responsible for ensuring that the correct member action & method of the
     *  page is called as required.
     */
    public void actionPerformed(ActionEvent event) {

        // Before doing anything we have to remove the menu from the header.
        Header header = (Header) _menu.getParent();
        header.remove(_menu);

        // Control the action depending on which item was selected.
        int[] selectedItems = header.getHeaderSelection().getSelectedItems();
        String command = event.getActionCommand();

        // The user must select a parameter before we can do anything with it.
        if (selectedItems.length > 0) {
            // Only the first selected item is acted on, even when several are selected.
            int paramIndex = selectedItems[0];

            // If they chose delete.
            if (command.equals(_deleteMenuItem.getActionCommand()))
                _page.removeParamAt(paramIndex);
        }
    }


    public void mouseClicked(MouseEvent e, Header header, int itemIndex) {}
    public void mouseDragged(MouseEvent e, Header header, int itemIndex) {}
    public void mouseReleased(MouseEvent e, Header header, int itemIndex) {}
    public void mouseEntered(MouseEvent e, Header header, int itemIndex) {}
    public void mouseExited(MouseEvent e, Header header, int itemIndex) {}
    public void mouseMoved(MouseEvent e, Header header, int itemIndex) {}
}
