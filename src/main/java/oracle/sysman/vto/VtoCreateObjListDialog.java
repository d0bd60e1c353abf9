package oracle.sysman.vto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGridRowShrinker;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The Create Object list dialog.  This dialog pops up when the item on
 * the Create menu for the tree node is clicked.  It contains the grid
 * of objects that can be created for the selected node, an optional
 * auxiliary component, a Create button to bring up the appropriate
 * "Create <typename>" dialog, a Cancel button and a Help button.
 * <P>
 * This class is also abstract.  A derived class supplies a specific list of
 * objects.
 */
public abstract class VtoCreateObjListDialog extends BufferedDialog implements
        ActionListener, ComponentListener, WindowListener, GridRowSelectListener
{
    // This is the shared instance of the MessageBundle.  This class and all
    // derived classes refer to this static variable whenever a message needs
    // to be retrieved.
    protected static MessageBundle m_msgBundle =
        MessageBundle.getMessageBundle("Vto");

    // The parent frame.
    private BufferedFrame m_frame;

    // This application's database server object
    private VboDBServer m_vboDbServer;

    // This application's VtoApp object
    private VtoApp m_vtoApp;

    // The image container
    private ImageLoader m_imgContainer;

    // The current session
    private VdbIDLSession m_sess;

    // The grid component
    private Grid objectList;

    // The buttons at the bottom of the dialog.
    private LWButton createButton;
    private LWButton cancelButton;

    // The optional "use wizard" checkbox
    protected LWCheckbox useWizardCB = null;

    /**
     * The constructor.
     */
    public VtoCreateObjListDialog(BufferedFrame frame,
                                  VboDBServer vboDbServer,
                                  VtoApp vtoApp,
                                  ImageLoader imgContainer,
                                  VdbIDLSession sess,
                                  String title)
    {
        // The dialog is modal, so showing it blocks the caller until it is hidden or disposed.
        super(frame, title, true);

        // Capture some of the input arguments
        m_frame = frame;
        m_vboDbServer = vboDbServer;
        m_vtoApp = vtoApp;
        m_imgContainer = imgContainer;
        m_sess = sess;
        
        
        // Do the basic layout
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);

        // Listen for this dialog's window closing.
        addWindowListener(this);

        // Create and add the scrollable list
        objectList = createObjectList();
        _addComponent(this, new ScrollBox(objectList,
                                          2,
                                          0),
                      gbl,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.BOTH,
                      1,
                      1,
                      0,
                      0,
                      new Insets(0, 0, 0, 0),
                      0,
                      0,
                      1.0,
                      1.0);

        // Add the optional auxiliary component, if any
        Component aux = getAuxiliaryComponent();
        if (aux != null)
            _addComponent(this, aux, gbl,
                          GridBagConstraints.WEST,
                          GridBagConstraints.HORIZONTAL,
                          1,
                          1,
                          0,
                          1,
                          new Insets(0, 10, 0, 0),
                          0,
                          0,
                          1.0,
                          0.0);
          // Runs once with nothing selected, letting a subclass set its initial state. It runs
          // before createButton and cancelButton exist, so overrides must not touch them.
          onRowSelected();  
                      
        // Create and add the button panel
        VtxButtonPanel buttonPanel = new VtxButtonPanel();
        createButton = new LWButton(m_msgBundle.getMessage("3008", false));
        createButton.setLeftmost(true);
        createButton.addActionListener(this);
        buttonPanel.add(createButton);
        cancelButton = new LWButton(m_msgBundle.getMessage("3004", false));
        cancelButton.setRightmost(true);
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);
        buttonPanel.add(new HelpButton());
        // The button panel is placed in grid row 2. It stretches horizontally but takes no extra
        // vertical space (weighty 0).
        _addComponent(this, buttonPanel, gbl,
                      GridBagConstraints.WEST,
                      GridBagConstraints.HORIZONTAL,
                      1,
                      1,
                      0,
                      2,
                      new Insets(0, 0, 0, 0),
                      0,
                      0,
                      1.0,
                      0.0);

        // specify the topic to be displayed when the Help button is pressed
        // or our F1 help key is hit.
        setHelpBook("master");
        setHelpTopic("VtoCreateObjListDialog");

        // pack, and center the dialog
        pack();
        WindowUtils.centerWindow(this, frame);
    }

    /**
     * This is invoked after the grid and before the buttons.  Subclasses can
     * override this if they need an aux component.
     */
    protected Component getAuxiliaryComponent()
    {
        return null;
    }

    /**
     * Creates and returns the grid of objects that may be created, with
     * an image per object, and all the appropriate listeners attached.
     */
    private Grid createObjectList()
    {
        VtoCreateObjListDataSource dataSource = getDataSource(m_imgContainer, m_sess);
        Grid grid = new Grid(dataSource);
        grid.addComponentListener(this);
        grid.addRowSelectListener(this);
        grid.setDrawFocusCellHighlite(false);
        grid.setHorizontalSeparatorsVisible(false);
        grid.setVerticalSeparatorsVisible(false);
        grid.setGridSelection(new SingleRowSelection());
        // Asks the grid to size itself to show about 20 rows.
        grid.setPreferredRowsOnScreen(20);

        // Install the custom input handler that's listening for double-clicks
        grid.setDefaultInputHandler(new VtoCreateObjInputProxy(grid.getDefaultInputHandler()));

        grid.setColumnPainter(VtoCreateObjListDataSource.IMAGE,
                              new FixedAlignmentPainter(new ImagePainter(null, 0)));

        // This listener makes sure grid rows are the right size
        grid.addComponentListener(VtxGridRowShrinker.getInstance());

        return grid;
    }

    /**
     * Gives the image column a fixed width and the type column the rest.
     */
    private void setColumnsWidth()
    {
        // The image column is fixed at 25 pixels and the type column fills the rest. For example,
        // an inner width of 300 gives 25 and 275.
        int imageCellWidth = 25;
        objectList.setColumnWidth(VtoCreateObjListDataSource.IMAGE,
                                  imageCellWidth);
        objectList.setColumnWidth(VtoCreateObjListDataSource.OBJECT_TYPE,
                                  objectList.getInnerSize().width - imageCellWidth);
    }

    /**
     * Focus is requested before showing, so that Enter activates Create once the dialog appears.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            createButton.requestFocus();
        }
        super.setVisible(visible);
    }

    /**
     * Preselects an item in the list.  The parameter here is the
     * type id of the item that is preselected, if it applies.
     * @param objectTypeIdToHighlight The Vxx type id of the object to
     *     be selected in the list.
     */
    public void setSelectedItem(int objectTypeIdToHighlight)
    {
        // Looks the id up through the hidden OBJECT_TYPEID column, since displayed row order
        // follows the sort. If no row matches, nothing is selected.
        VtoCreateObjListDataSource dataSource = (VtoCreateObjListDataSource)objectList.getDataSource();
        if (dataSource == null)
            return;

        int numItems = dataSource.getRowCount();
        for (int count = 0; count < numItems; count++) {
            Integer typeInteger = (Integer)dataSource.getData(VtoCreateObjListDataSource.OBJECT_TYPEID, count);
            if (typeInteger != null)
                if (typeInteger.intValue() == objectTypeIdToHighlight) {
                    // The grid uses SingleRowSelection, so this replaces any prior selection. The
                    // matching row is then scrolled to the top.
                    objectList.getGridSelection().setRowSelected(count, true);
                    objectList.setFirstRowOnScreen(count);
                    break;
                }
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == createButton)
            onCreate();
        else if (e.getSource() == cancelButton)
            onCancel();
    }


    protected void onCreate()
    {
        // A null parameter means no row is selected, so the user is told instead of proceeding.
        VtoCreateParameter param = getCreateParameter();
        if (param == null) {
            AppAlert alert = new AppAlert(m_frame, 0, 4);
            alert.setMessage(m_msgBundle.getMessage("3401", false));
            alert.runAlert();
            // Restores the frame's default cursor after the alert.
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_frame);
        } else {
            // The dialog is hidden before doCreate, so it is off screen while the create runs. It
            // is disposed only after doCreate returns.
            setVisible(false);
            VtoCreateParameter.doCreate(param);
            dispose();
        }
    }


    protected VtoCreateParameter getCreateParameter() {
        String objectType = getSelectedType();
        if (objectType == null)
            return null;



        // Use the selected type name to obtain the other objectType
        // formats we'll need.
        int vxxObjectId = VxxTypeConstants.typeNameToIndex(objectType.toUpperCase());
        String vtoClassName = VxxTypeConstants.typeIndextoVtoClassName(vxxObjectId);



        VtoCreateParameter param = new VtoCreateParameter();
        param.vtoApp = m_vtoApp;
        param.vboDbServer = m_vboDbServer;
        param.imgContainer = m_imgContainer;
        param.frame = m_frame;
        param.sess = m_sess;
        param.vxxObjectId = vxxObjectId;
        param.classString = vtoClassName;

        return param;
    }


    protected String getSelectedType() {
	    String objectType = null;
	    // Only the first selected row is used. The grid allows only one selection anyway.
	    int[] selectedList = objectList.getGridSelection().getSelectedRows();
	    if ((selectedList != null) && (selectedList.length != 0)) {
	        objectType = (String)((VtoCreateObjListDataSource)objectList.getDataSource()).getData(VtoCreateObjListDataSource.OBJECT_TYPENAME, selectedList[0]);
	    } 
        return objectType;
    }

    protected abstract VtoCreateObjListDataSource getDataSource(ImageLoader imgContainer,
                                                                VdbIDLSession session);

    private void onCancel() {
        dispose();
    }


    /**
     * Fires when the grid is resized, since the dialog registers itself on the grid. Column widths
     * are recomputed from the new inner width.
     */
    public void componentResized(ComponentEvent e)
    {
        setColumnsWidth();
    }

    public void componentMoved(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}

    public void windowOpened(WindowEvent e)
    {
    }


    /**
     * Closing the window behaves like Cancel: the dialog is disposed without creating anything.
     */
    public void windowClosing(WindowEvent e)
    {
        dispose();
    }


    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}

    public void rowSelecting(GridEvent e) {}
    public void rowDeselecting(GridEvent e) {}
    public void rowDeselected(GridEvent e) {}
    public void rowSelected(GridEvent e)
    {
        onRowSelected();
    }

    protected void onRowSelected()
    {
    }

    private final static void _addComponent(Container container,
                                    Component component,
                                    GridBagLayout gbl,
                                    int anchor,
                                    int fill,
                                    int gridwidth,
                                    int gridheight,
                                    int gridx,
                                    int gridy,
                                    Insets insets,
                                    int ipadx,
                                    int ipady,
                                    double weightx,
                                    double weighty)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.gridheight = gridwidth;
        gbc.gridwidth = gridheight;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.insets = insets;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.weightx = weightx;
        gbc.weighty = weighty;

        gbl.setConstraints(component, gbc);
        container.add(component);
    }
}
