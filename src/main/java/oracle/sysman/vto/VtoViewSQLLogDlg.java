/*
 * Opens a separate frame that shows the session's SQL log in a read-only SQL editor with Refresh,
 * Clear, Close and Help buttons. The constructor builds the components through onCreatePage, fills
 * the editor through initializePage and refresh, then sizes, centers and shows the frame. refresh
 * reads the log from the session and wraps long statements; clear empties both the session log and
 * the editor. Of the listener methods, only actionPerformed does anything.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.bali.kodiak.CodeEditor;
import oracle.bali.kodiak.TextStyle;
import oracle.bali.kodiak.TextStyleMap;
import oracle.bali.kodiak.lang.SQL;
import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.EMACHelp;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxButtonPanel;

/**
 * Not a window itself; it owns m_frame and listens to its buttons.
 */
public class VtoViewSQLLogDlg implements ActionListener, FocusListener, ItemListener, KeyListener
{
  private static MessageBundle       m_msgBundle = new MessageBundle("Vto");
  private static MessageBundle       m_vtcMsg = new MessageBundle("Vtc");

  private VdbIDLSession         session;
  private CodeEditor            sqlTextArea;
  private PushButton            closeButton, refreshButton, clearButton;
  private HelpButton            helpButton;

  BufferedFrame m_frame;
  private BufferedFrame parentFrame;

  public VtoViewSQLLogDlg(BufferedFrame parent, VdbIDLSession aSession ) {

    // parentFrame must be set before onCreatePage, which reads its help provider, and session
    // before initializePage, whose refresh reads the log.
    parentFrame = parent;

    // The title is message 7000 followed by the session's service and user name.
    m_frame = new BufferedFrame(m_msgBundle.getMessage("7000", false) + "  " + aSession.getService() + " - " + aSession.getUsername());
    session = aSession;
    onCreatePage();
    initializePage();

    m_frame.addWindowListener( new WindowAdapter() {
                                 public void windowClosing(WindowEvent e) {
                                   // Clears the field after disposing, so the frame is not kept
                                   // referenced after the close box is used.
                                   m_frame.dispose();
                                   m_frame = null;
                                 }
                               });

    m_frame.setFont(parent.getFont());
    m_frame.setSize( 600,500 );
    m_frame.toFront();
    m_frame.setIconImage(ImageBundle.getImageBundle("Vta").getImage("1505"));
    WindowUtils.centerWindow(m_frame, parent);
    m_frame.setVisible(true);
  }

  protected void onCreatePage() {
    EwtContainer aContainer = new EwtContainer();

    m_frame.setLayout(new BorderLayout());

    m_frame.add("Center",aContainer);

    aContainer.setLayout(new GridBagLayout());
    String aName = m_msgBundle.getMessage("7005", false);

    LWLabel sqlLabel = new LWLabel(aName);
    // In addComponent calls here, gridx and gridy of -1 equal GridBagConstraints.RELATIVE and
    // gridwidth 0 equals REMAINDER, so each component ends its row and the label, editor and
    // buttons stack vertically.
    addComponent(aContainer, sqlLabel, GridBagConstraints.NORTH,
                 GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 5, 5, 0), 0, 0, 1, 0);

    // Instead of using an LWTextArea, I use a CodeEditor.
    sqlTextArea = new CodeEditor("", SQL.getLanguage(), 25, 80);
    TextStyleMap tsm = TextStyleMap.getDefault();
    // Quoted strings in the SQL are drawn in dark gray.
    TextStyle ts = tsm.get(TextStyleMap.QUOTE_STYLEKEY).derive(Color.darkGray);
    tsm.put(TextStyleMap.QUOTE_STYLEKEY, ts);
    sqlTextArea.setTextStyleMap(tsm);

    // The background follows the look-and-feel's light intensity color rather than the editor's
    // default.
    sqlTextArea.setBackground(m_frame.getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY));
    sqlTextArea.setFont(m_frame.getFont());

    ScrollBox sp = new ScrollBox(sqlTextArea, 0, 0);
    sqlTextArea.setEditable(false);
    sqlLabel.setLabelFor(sqlTextArea);
    // Only the scroll box has weighty 1, so it takes all extra vertical space when the frame is
    // resized.
    addComponent(aContainer, sp, GridBagConstraints.NORTH,
                 GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1, 1);

    EwtContainer buttonPanel = new VtxButtonPanel();

    refreshButton = new PushButton(m_msgBundle.getMessage("7001", false));
    refreshButton.setLeftmost(true);
    buttonPanel.add(refreshButton);
    refreshButton.addActionListener(this);
    clearButton = new PushButton(m_msgBundle.getMessage("7002", false));
    buttonPanel.add(clearButton);
    clearButton.addActionListener(this);
    closeButton = new PushButton(m_msgBundle.getMessage("7003", false));
    closeButton.setRightmost(true);
    buttonPanel.add(closeButton);
    closeButton.addActionListener(this);

    helpButton = new HelpButton();
    buttonPanel.add(helpButton);

    // The parent's help provider is copied only when present, but the help book and topic are set
    // either way.
    EMACHelp hp = (EMACHelp)parentFrame.getHelpProvider();
    if ( hp != null )
        m_frame.setHelpProvider(hp);
    m_frame.setHelpBook("master");
    m_frame.setHelpTopic("VtoViewSQLLogDlg");

    addComponent(aContainer, buttonPanel, GridBagConstraints.NORTH,
                 GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(0, 0, 0, 0), 0, 0, 1, 0);

  }

  protected void initializePage() {
    refresh();
  }

  /**
   * Statements are joined by newlines with none at the end, and an empty log gives empty text. Any
   * piece over 100 characters is cut after the last space, comma, '=' or '>' found scanning down
   * from index 100. If that position is below 10, or none is found (j ends at -1), the cut falls
   * at 101 characters. The rest continues on a new line prefixed with a tab, and the tab counts
   * toward the next length check. Example: 150 characters with a space at index 95 give a
   * 96-character line, then a tab plus 54 characters.
   */
  protected void refresh() {
    String sqlLog[] = session.getSQLLog(false);
    StringBuffer buf = new StringBuffer();
    for (int i=0;i<sqlLog.length;i++) {
      if (i!=0)
        buf.append("\n");
      String s = sqlLog[i];
      // Wrap long statements, preferably after a separator character
      while (s.length() > 100) {
        int j;
        for (j = 100; j >= 0 && (" ,=>".indexOf(s.charAt(j))==-1); j--);

        if (j < 10)
          j = 101;
        else
          j += 1;
        buf.append(s.substring(0, j));
        buf.append("\n");
        s = "\t"+s.substring(j);
      }
      buf.append(s);
    }
    sqlTextArea.setText(buf.toString());
  }


  protected void clear() {
    // Clears the log held by the session, not just the display, so a later refresh stays empty
    // until new SQL is logged.
    session.clearSQLLog();
    sqlTextArea.setText("");
  }

  public void actionPerformed(ActionEvent a) {
    if (a.getSource() == refreshButton)
      refresh();
    else if (a.getSource() == closeButton)
      m_frame.dispose();
    else if (a.getSource() == clearButton)
      clear();
  }

  public void focusGained(FocusEvent e) {}
  public void focusLost(FocusEvent e) {}
  public void keyPressed (KeyEvent e) {}
  public void keyReleased (KeyEvent e) {}
  public void keyTyped (KeyEvent e) {}
  public void itemStateChanged(ItemEvent a) {}


 /**
  * One constraints object is shared by every addComponent call; GridBagLayout.setConstraints
  * stores a clone, so reusing it does not change earlier components.
  */
 private static GridBagConstraints _constraint   = new GridBagConstraints();
    public static final void addComponent(Container c, Component component,
                                          int anchor, int fill,
                                          int gridheight, int gridwidth, int gridx, int gridy,
                                          Insets insets, int ipadx, int ipady,
                                          double weightx, double weighty)
    {
        // The container must already use a GridBagLayout, or the cast throws ClassCastException.
        // Every field is reassigned because the shared object still holds the previous call's
        // values.
        GridBagLayout gridbag = (GridBagLayout)c.getLayout();
        _constraint.anchor    = anchor;
        _constraint.fill      = fill;
        _constraint.gridheight = gridheight;
        _constraint.gridwidth  = gridwidth;
        _constraint.gridx  = gridx;
        _constraint.gridy  = gridy;
        _constraint.insets = insets;
        _constraint.ipadx= ipadx;
        _constraint.ipady  = ipady;
        _constraint.weightx    = weightx;
        _constraint.weighty    = weighty;
        gridbag.setConstraints(component, _constraint);
        c.add(component);
    }



}
