package oracle.sysman.vtt.vttg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxGBPanel;

/**
 * Modal confirmation for dropping a tablespace; callers read isOkPressed and deleteOSDatafiles
 * once the dialog has been disposed.
 */
public class VttgDropTablespaceDialog extends BufferedDialog
             implements ActionListener, WindowListener
{
  // The message bundle containing teh localized messages
  private static MessageBundle vttgMsgBundle =
                                 new MessageBundle("Vttg");

  // The main panel that contains the widgets. We will apply a GridBagLayout
  private VtxGBPanel  mainPanel;

  // The button panel that will contain the buttons
  private VtxButtonPanel buttonPanel;

  // The Ok and cancel buttons
  private PushButton  okButton;
  private PushButton  cancelButton;

  // Ok or cancel pressed
  private boolean okPressed = false;

  // The checkbox that selects deleting the OS datafiles
  protected LWCheckbox deleteOSDatafilesChkBox;

  // The parent that invoked this dialog.
  private BufferedFrame m_frame;

  // Tells whether delete datafiles feature is supported
  private boolean m_bDeleteDatafilesSupported;

  private static String title = vttgMsgBundle.getMessage("3040", false);
  private String m_baseRemoveObjectMsg = null;

  // Constructor. 
  public VttgDropTablespaceDialog(BufferedFrame frame, String title, 
                                  boolean dodf, String baseRemoveObjectMsg)
  {
    // The title parameter is ignored; the localized static title is always used.
    super(frame, VttgDropTablespaceDialog.title, true);
    m_frame = frame; // Save the reference to invoker
    m_bDeleteDatafilesSupported = dodf;
    m_baseRemoveObjectMsg = baseRemoveObjectMsg;

    // Widgets must exist before centering, because addWidgets packs and sizes the dialog that
    // centerWindow positions.
    addWidgets();

    // Add listeners
    addWindowListener(this);

    // Center the window
    WindowUtils.centerWindow(this, frame);
  }

  public void addWidgets()
  {
    mainPanel = new VtxGBPanel (new GridBagLayout ());
    EwtContainer warnPanel = new EwtContainer();

    warnPanel.setLayout( new BorderLayout());
    Image warnImage = this.getUIDefaults().getImage( "Alert.warningImage" );
    warnPanel.add( new ImageCanvas( warnImage ), "West" );

    WordWrapper ww = (WordWrapper)WordWrapper.getTextWrapper();
    String warningMsg =  m_baseRemoveObjectMsg + "\n" + 
                         vttgMsgBundle.getMessage("3041", false);
    warnPanel.add(new VtxConstrainedMLLabel(ww, warningMsg), "Center");
    mainPanel.add(warnPanel, -1, -1, 0, 1, 1, 
                          GridBagConstraints.WEST, 1.0, 0.0, 
                          20, 10, 0, 10,
                          0, 0);

    // Optional checkbox for deleting the OS datafiles
    if (m_bDeleteDatafilesSupported) {
      String doLabel = vttgMsgBundle.getMessage("3042", false);
      // Created only when supported and checked by default; when it is absent the field stays
      // null, which deleteOSDatafiles treats as false.
      deleteOSDatafilesChkBox = new LWCheckbox(doLabel);
      deleteOSDatafilesChkBox.setState(true);
      mainPanel.add(deleteOSDatafilesChkBox, -1, -1, 0, 1, 
                    0, GridBagConstraints.WEST, 0.0, 0.0, 10, 10,0,0);
    }

    // Create the button panel and add the buttons
    buttonPanel = new VtxButtonPanel ();

    // Create and add the OK button
    okButton = new PushButton(vttgMsgBundle.getMessage("3044", false));
    okButton.setLeftmost (true);
    buttonPanel.add(okButton);
    okButton.addActionListener( this );

    // Create and add the cancel button
    cancelButton = new PushButton(vttgMsgBundle.getMessage("3045", false));
    cancelButton.setRightmost (true);
    // Cancel is the default button, so pressing Enter does not confirm the drop.
    cancelButton.setDefault(true);
    buttonPanel.add(cancelButton);
    cancelButton.addActionListener( this );

    // Create and add the help button
    HelpButton helpButton = new HelpButton();
    setHelpBook("master");
    setHelpTopic ("VttgDropTablespaceDialog");
    buttonPanel.add (helpButton);

    setLayout (new BorderLayout ());

    // Add the panel
    add ("Center", mainPanel);

    // Add the buttons
    add("South", buttonPanel);

    // Pack first to get the preferred size, then grow it to at least 400 by 200 without ever
    // shrinking it.
    pack();

    // Set the size
    Dimension dim = getSize();
    if (dim.width < 400) dim.width = 400;
    if (dim.height < 200) dim.height = 200;
    setSize(dim);
  }

  void okButton_Clicked()
  {
    okPressed = true;
    dispose();
  }

  void cancelButton_Clicked()
  {
    okPressed = false;
    dispose();
  }

  /////////////////////////////////////////////////////////////
  //
  // Implements the ActionListener interface
  //
  ////////////////////////////////////////////////////////////

  public void actionPerformed( ActionEvent event )
  {
    Object obj = event.getSource();

    if ( obj == okButton )
    {
      okButton_Clicked();
    }
    else if ( obj == cancelButton )
    {
      cancelButton_Clicked();
    }
  }

  public boolean isOkPressed()
  {
    return okPressed;
  }

  public boolean deleteOSDatafiles()
  {
    // False whenever the checkbox was never created.
    return (deleteOSDatafilesChkBox != null && 
            deleteOSDatafilesChkBox.getState());
  }

  /////////////////////////////////////////////////////////////
  //
  // Implements the window listener interface
  //
  /////////////////////////////////////////////////////////////

  public void windowOpened(WindowEvent event) {}
  /**
   * Closing the window leaves okPressed false, so it counts as cancel.
   */
  public void windowClosing(WindowEvent event) { dispose(); }
  public void windowClosed(WindowEvent event) {}
  public void windowIconified(WindowEvent event) {}
  public void windowDeiconified(WindowEvent event) {}
  public void windowActivated(WindowEvent event) {}
  public void windowDeactivated(WindowEvent event) {}

}
