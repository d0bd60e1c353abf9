/*
 * Shows a dialog where the user picks how the navigation tree is drawn: by schema or by object,
 * and grouped or flat. run() builds the widgets, lays them out, sets the checkboxes from the
 * console component's current mode, then sizes, centers and shows the dialog. OK passes the two
 * checked choices to displayTree(), which changes nothing if the mode is unchanged. Otherwise it
 * first moves the tree selection up to the enclosing database node and then switches the mode. OK,
 * Cancel, Escape and the window's close request all end in close(), which disposes the dialog.
 */
package oracle.sysman.vtaDbApp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.console.app.ConsoleComponent;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeDatabaseNode;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 *  This class implements the viewing and displaying preferences of the main EM
 * database tree.
 *
 */

public class VtaDBTreePrefCmd
  implements ActionListener
           , WindowListener
{
    private PushButton m_okBtn;
    private PushButton m_cancelBtn;
    private HelpButton m_helpBtn;

    /**
     * Built anew by each run() and set back to null by close(), so it is non-null only from run()
     * until the dialog is closed.
     */
    private BufferedDialog m_dlg;
    private Frame          m_frame;
    private VtaPrefRegistry m_prefReg;
    /**
     * The tree and console component are not kept in fields; they are fetched from this runtime by
     * resource name on each call.
     */
    private ClientRuntime  m_cltRT = null;

    /**
     * Each group makes its pair mutually exclusive, so after init() exactly one of Schema/Object
     * and one of Group/Flat is checked.
     */
    private LWCheckboxGroup m_viewCBGroup;      // View-by group: (schema | object)
    private LWCheckbox      m_bySchemaCB;       // View-by: Schema
    private LWCheckbox      m_byObjectCB;       // View-by: Object

    private LWCheckboxGroup m_displayCBGroup;   // Display group: (group | flat)
    private LWCheckbox      m_groupCB;          // Display: Group
    private LWCheckbox      m_flatCB;           // Display: Flat

    public VtaDBTreePrefCmd(Frame frame, VtaPrefRegistry prefReg, ClientRuntime crt)
    {
      m_frame   = frame;
      m_prefReg = prefReg;
      m_cltRT = crt;                        // rscs need to be looked up...
    }

    /**
     * Casts whatever the runtime holds under this resource name, so an object of another type
     * throws ClassCastException here.
     */
    public final VtaEmTree getMainTree()
    {
      VtaEmTree tree = (VtaEmTree)m_cltRT.getResource("EMSDK_NAV_TREE_RSC");

      return tree;
    }

    public final ConsoleComponent getConsoleComponent()
    {
      ConsoleComponent consoleComp = (ConsoleComponent) m_cltRT.getResource("EMSDK_CNSL_CMPNT_RSC");

      return consoleComp;
    }

    /**
     * Switches the console component to the given mode, but first moves the tree selection to the
     * database node that holds the current selection.
     */
    private void displayTree(boolean bySchema, boolean byGroup)
    {
      ConsoleComponent compos = getConsoleComponent();

      // For example, if the tree already shows by schema and flat and the user confirms Schema and
      // Flat, nothing is reselected or redrawn.
      if ( (compos.getShowBySchema() == bySchema) &&
           (compos.getShowByGroup()  ==  byGroup)
         )
      {
        return;
      }

      VtaEmTree tree = getMainTree();

      // Get the parent db node of the current selection.
      DTreeItem parent = tree.getSelection().getSelectionRanges().getFirstItem();

      // Walks up the parents until a database node or the root is reached; a selected database
      // node stops the loop at once.
      while ((parent != null) && !(parent instanceof VtaEmTreeDatabaseNode))
      {
        parent = parent.getParent();
      }

      // If the db node was found, select the node.  If not, just go with the
      // previous selection (or no selection it was null)
      if (parent != null)
      {
        // The selection moves to the database node before setShowBySchemaGroup is called, so the
        // layout change starts from that node and not from a child under it.
        tree.getSelection().selectItem(parent);
      }

      // Display the tree
      compos.setShowBySchemaGroup(bySchema, byGroup);
    }

    /**
     * The order matters: init() sets the states of the checkboxes that createComponents() makes,
     * and layoutComponents() adds them to the dialog that createComponents() creates.
     */
    public void run()
    {
      createComponents();
      layoutComponents();
      init();

      // The dialog gets a fixed 450 by 300 size before it is centered on the owner frame and
      // shown.
      m_dlg.setSize(450, 300);
      WindowUtils.centerWindow(m_dlg, m_frame);
      m_dlg.setVisible(true);
    }

    /**
     * Copies the console component's current mode into the checkboxes: for example, by-schema true
     * and by-group false checks Schema and Flat.
     */
    public void init()
    {
      ConsoleComponent conscom = getConsoleComponent();
      boolean bySch    = conscom.getShowBySchema();
      boolean byGrp    = conscom.getShowByGroup();

      m_bySchemaCB.setState (bySch);
      m_byObjectCB.setState(!bySch);

      m_groupCB.setState (byGrp);
      m_flatCB.setState(!byGrp);
    }

    private void createComponents()
    {
      MessageBundle mb = MessageBundle.getMessageBundle("Vts");
      // The title and checkbox labels come from the Vts bundle by numeric key.
      m_dlg = new BufferedDialog(m_frame, mb.getMessage("3003")); // DBTREE_PREF_CMD_TITLE
      m_helpBtn = new HelpButton();

      // These keys are looked up in the EmSDK bundle, so its "3003" is a different message from
      // the "3003" used for the title in the Vts bundle.
      MessageBundle msgBundle = MessageBundle.getMessageBundle("EmSDK"); // Use the standard OK, CANCEL buttons.
      m_okBtn = new PushButton(msgBundle.getMessage("3002", false));
      m_okBtn.addActionListener(this);
      m_okBtn.setLeftmost(true);
      m_okBtn.setDefault(true);

      m_cancelBtn = new PushButton(msgBundle.getMessage("3003", false));
      m_cancelBtn.addActionListener(this);
      m_cancelBtn.setRightmost(true);

      m_viewCBGroup = new LWCheckboxGroup();
      { // View checkboxes - choose view-by-schema or object
        // Every checkbox starts unchecked; its real state is set later by init().
        m_bySchemaCB = new LWCheckbox(mb.getMessage("3001", false)  /* SHOWBY_SCHEMA_RBTN */, false, m_viewCBGroup);
        m_byObjectCB = new LWCheckbox(mb.getMessage("3000", false)  /* SHOWBY_OBJECT_RBTN */, false, m_viewCBGroup);
      }

      m_displayCBGroup = new LWCheckboxGroup();
      { // Display checkboxes - choose one of groups or flat
        m_groupCB = new LWCheckbox(mb.getMessage("3004", false)  /* SHOWBY_GROUP_RBTN */, false, m_displayCBGroup);
        m_flatCB  = new LWCheckbox(mb.getMessage("3005", false)  /* SHOWBY_FLAT_RBTN  */, false, m_displayCBGroup);
      }

      m_helpBtn.setHelpBook("master");
      m_helpBtn.setHelpTopic("VtaDBTreePrefDialog");   // Set a standard help window topic

      m_okBtn.addActionListener(this);
      m_cancelBtn.addActionListener(this);

      // Pressing Escape in the dialog is routed to the Cancel button, which closes the dialog
      // without applying a choice.
      addEscapeListener(m_dlg, m_cancelBtn);    //  ESC-listener

      //  Package up the dialog.
      m_dlg.addWindowListener(this);
      MnemonicUtils.processMnemonic(m_dlg);
    }

    /**
     * Stacks a wrapped explanatory label at the top, the two group boxes in the middle and the
     * buttons at the bottom, inside a 5-pixel border.
     */
    private void layoutComponents()
    {
      final int OUTER_PADDING = 5;

      EwtContainer p = new EwtContainer();
                   p.setLayout(new BorderLayout());
                   p.setBorderPainter(new FixedBorderPainter(OUTER_PADDING, OUTER_PADDING, OUTER_PADDING, OUTER_PADDING));

      m_dlg.add(p);

      MessageBundle mb = MessageBundle.getMessageBundle("Vts");
      String str = mb.getMessage("3008", false);

      MultiLineLabel cmt = new MultiLineLabel(str);
            // The label text wraps at word boundaries to the dialog's width instead of forcing the
            // dialog wider.
            cmt.setPreferredAspectRatio(0.0f);
            cmt.setTextWrapper(WordWrapper.getTextWrapper());

      p.add(cmt, BorderLayout.NORTH);
      p.add(createMainPanel(), BorderLayout.CENTER);
      p.add(createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Builds the panel holding the view and display group boxes.
     */
    private EwtContainer createMainPanel()
    {
      MessageBundle mb = MessageBundle.getMessageBundle("Vts");

      final int INNER_PADDING = 5;

      EwtContainer view = new EwtContainer();
                   view.setLayout(new GridBagLayout());

      { // View checkboxes
        EwtContainer btnContainer = new EwtContainer();
                     btnContainer.setLayout(new GridBagLayout());
                     btnContainer.setBorderPainter(UIManager.createGroupBoxPainter(mb.getMessage("3006", false)/* group box title for view checkbox */));

        // With gridwidth 0 (REMAINDER) and gridx/gridy -1 (RELATIVE), each component ends its row,
        // so Schema sits above Object; the weights of 1.0 share any extra space.
        addComponent(btnContainer, m_bySchemaCB, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1, -1, new Insets(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING), 0, 0, 1.0, 1.0);
        addComponent(btnContainer,  m_byObjectCB, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1, -1, new Insets(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING), 0, 0, 1.0, 1.0);

        // The same constraints put the group box itself in its own row of the main panel, so the
        // view box sits above the display box.
        addComponent(view, btnContainer, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1, -1, new Insets(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING), 0, 0, 1.0, 1.0);
      }

      { // Group checkboxes
        EwtContainer btnContainer = new EwtContainer();
                     btnContainer.setLayout(new GridBagLayout());
                     btnContainer.setBorderPainter(UIManager.createGroupBoxPainter(mb.getMessage("3007", false)/* group box title for display checkbox */));

        addComponent(btnContainer,  m_groupCB, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1, -1, new Insets(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING), 0, 0, 1.0, 1.0);
        addComponent(btnContainer,   m_flatCB, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1, -1, new Insets(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING), 0, 0, 1.0, 1.0);

        addComponent(view, btnContainer, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 0, 1, -1, -1, new Insets(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING), 0, 0, 1.0, 1.0);
      }

      return view;
    }

    /**
     * The buttons are added in the order OK, Cancel, Help.
     */
    private VtxButtonPanel createButtonPanel()
    {
      VtxButtonPanel bp = new VtxButtonPanel();

      bp.add(m_okBtn);
      bp.add(m_cancelBtn);
      bp.add(m_helpBtn);

      return bp;
    }

    /**
     * Attaches an Escape key handler that triggers the given button; if either argument is null
     * nothing is attached.
     */
    protected void addEscapeListener(
      BufferedDialog dlg,
      PushButton close)
    {
      if ((dlg != null) && (close != null))
      {
        dlg.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,close));
      }
    }

    /**
     * Applies the choice before closing; the Schema and Group states alone fix the mode, because
     * the other checkbox in each pair is their opposite.
     */
    private void onOk()
    {
      displayTree(m_bySchemaCB.getState(), m_groupCB.getState());

      close();
    }

    /**
     * Discards the checkbox choices; the tree keeps its current mode.
     */
    private void onCancel()
    {
      close();
    }

    private void close()
    {
      // The null check makes repeated calls harmless; a later run() builds a new dialog.
      if (m_dlg != null)
      {
        m_dlg.setVisible(false);
        m_dlg.dispose();
        m_dlg = null;
      }
    }

    /** @see java.awt.event.WindowListener#windowOpened */
    public void windowOpened(WindowEvent e) {}

    /** @see java.awt.event.WindowListener#windowClosing */
    public void windowClosing(WindowEvent e) { onCancel();}

    /** @see java.awt.event.WindowListener#windowClosed  */
    public void windowClosed (WindowEvent e) {}

    /** @see java.awt.event.WindowListener#windowIconified    */
    public void windowIconified  (WindowEvent e) {}

    /** @see java.awt.event.WindowListener#windowDeiconified  */
    public void windowDeiconified(WindowEvent e) {}

    /** @see java.awt.event.WindowListener#windowActivated    */
    public void windowActivated  (WindowEvent e) {}

    /** @see java.awt.event.WindowListener#windowDeactivated  */
    public void windowDeactivated(WindowEvent e) {}

    /* implements ActionListener */
    public void actionPerformed(ActionEvent e)
    {
      // The button is told apart by object identity; events from any other source are ignored.
      if (e.getSource() == m_okBtn)
        onOk();

      else if (e.getSource() == m_cancelBtn)
        onCancel();
    }

    /**
     * Adds comp to cont with a GridBagConstraints built field by field from the arguments.
     */
    private void addComponent(Container       cont,
                              Component       comp,
                              int             anch,
                              int             fill,
                              int             gwid,
                              int             ghgt,
                              int             gx,
                              int             gy,
                              Insets          inst,
                              int             ipdx,
                              int             ipdy,
                              double          wx,
                              double          wy)
    {
      // The container must already use a GridBagLayout, or this cast throws ClassCastException.
      GridBagLayout gbl = (GridBagLayout)cont.getLayout();

      GridBagConstraints gbc = new GridBagConstraints();

      gbc.anchor    = anch;
      gbc.fill      = fill;
      gbc.gridwidth = gwid; // REMAINDER
      gbc.gridheight= ghgt;
      gbc.gridx     = gx;
      gbc.gridy     = gy;
      gbc.insets    = inst;
      gbc.ipadx     = ipdx;
      gbc.ipady     = ipdy;
      gbc.weightx   = wx;
      gbc.weighty   = wy;

      // The constraints are registered with the layout before the component is added, so the
      // layout has them when the component joins the container.
      gbl.setConstraints(comp, gbc);

      cont.add(comp);
    }
} // public class VtaDBTreePrefCmd implements ActionListener, WindowListener
