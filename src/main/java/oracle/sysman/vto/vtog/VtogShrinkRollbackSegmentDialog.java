/*
 * Modal dialog that lets the user choose how far to shrink a rollback segment: either to the
 * optimal size, or to an explicit size in one of two units. The two grouped checkboxes drive
 * itemStateChanged, which enables or disables the size field and unit choice. When OK passes
 * validation, onOK fills the public shrinkString and clears isCanceled. The caller reads both
 * fields once the dialog is gone, and Cancel or closing the window leaves isCanceled true.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtogShrinkRollbackSegmentDialog extends BufferedDialog implements ActionListener, WindowListener, ItemListener
{
  /**
   * One bundle shared by all instances supplies the title, labels, unit names and the invalid-size
   * alert text.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

  private LWCheckbox optimalSizeCheckbox;
  private LWCheckbox specialSizeCheckbox;
  private VtxValidatedNumberField sizeField;
  private LWChoice sizeUnitChoice;
  private LWButton okButton;
  private LWButton cancelButton;

  /**
   * Result of the dialog: empty for the optimal size, otherwise a clause such as " TO 500K" or "
   * TO 20M".
   */
  public String shrinkString = "";

  /**
   * Starts true so that any way of closing other than a valid OK counts as a cancel; only onOK
   * sets it false.
   */
  public boolean isCanceled = true;

  BufferedFrame m_frame;

  //constructors


  public VtogShrinkRollbackSegmentDialog(BufferedFrame p)
  {

    super(p, m_msgBundle.getMessage("3048", false), true );
    m_frame = p;
    setLayout( new BorderLayout() );
    addWindowListener( this );

    VtxGBPanel middlePanel = new VtxGBPanel();
    LWCheckboxGroup checkboxGroup = new LWCheckboxGroup();

    optimalSizeCheckbox = new LWCheckbox( m_msgBundle.getMessage("3047", false), checkboxGroup, true );
    specialSizeCheckbox = new LWCheckbox( m_msgBundle.getMessage("3021", false), checkboxGroup, false );

    optimalSizeCheckbox.addItemListener(this);
    specialSizeCheckbox.addItemListener(this);

    // Bounds the field to 0 through Integer.MAX_VALUE with no sign, matching the int parse in
    // onOK.
    sizeField = new VtxValidatedNumberField(0, Integer.MAX_VALUE);
    sizeField.setSigned(false);

    sizeUnitChoice = new LWChoice();
    // The order of the two unit items matters: onOK maps the 3003 item to K and any other
    // selection to M.
    sizeUnitChoice.addItem( m_msgBundle.getMessage("3003", false) );
    sizeUnitChoice.addItem( m_msgBundle.getMessage("3004", false) );


    // The helper is called directly so the size controls start disabled to match the preselected
    // optimal option.
    optimalSizeCheckbox.setState(true);
    selectedOptimalCheckbox();

    middlePanel.add(  optimalSizeCheckbox, -1, -1, 0, 1, 0, GridBagConstraints.WEST, 0, 0, 0, 5, 0, 5, 0, 0);
    middlePanel.add(  specialSizeCheckbox, -1, -1, 1, 1, 0, GridBagConstraints.WEST, 0, 0, 0, 5, 0, 5, 0, 0);
    middlePanel.add(  sizeField,           -1, -1, 1, 1, 2, GridBagConstraints.CENTER, 1, 0, 0, 5, 0, 5, 0, 0);
    middlePanel.add(  sizeUnitChoice,      -1, -1, 0, 1, 0, GridBagConstraints.WEST, 0, 0, 0, 5, 0, 5, 0, 0);

    this.add( middlePanel, BorderLayout.CENTER );

    // south panel
    VtxButtonPanel southPanel = new VtxButtonPanel();

    okButton = new LWButton( m_msgBundle.getMessage("3024", false)  );
    okButton.setLeftmost( true );
    okButton.addActionListener( this );
    southPanel.add( okButton );

    cancelButton = new LWButton( m_msgBundle.getMessage("3025", false) );
    cancelButton.setRightmost( true );
    cancelButton.addActionListener( this );
    southPanel.add( cancelButton );

    this.add( southPanel, BorderLayout.SOUTH );

    this.setSize(235, 120);

    setHelpBook("master");
    setHelpTopic("VtogShrinkRollbackSegmentDialog");

    WindowUtils.centerWindow( this, p );

  }

  // methods

  /**
   * Override showing dialog to set default focus
   * @param visibility
   */
  public void setVisible(boolean visibility)
  {
    VxxtTRACE.out("calling super.setVisible");
    super.setVisible(visibility);
    VxxtTRACE.out("finish calling super.setVisible");
    // Focus is requested only when showing; hiding the dialog leaves focus alone.
    if (visibility == true)
      okButton.requestFocus(); // Set default focus to OK button
  }



  public void actionPerformed( ActionEvent e  )
  {

    if ( e.getSource() == okButton )
    {
      onOK();
    }
    else if ( e.getSource() == cancelButton )
    {
      onCancel();
    }
  }


  private void onOK()
  {

    if ( optimalSizeCheckbox.getState() == true )
    {
      shrinkString = "";
    }
    else
    {
      int size = 0;
      boolean sizeisnum = false;
      String szString = sizeField.getText();

      // sizeisnum is set true when the text is null, empty or not an integer (for example "12a"
      // throws NumberFormatException), so despite its name it marks an invalid size.
      if (szString != null && !szString.equals(""))  // an empty size is rejected below
      {

        try{ size = Integer.valueOf( szString ).intValue(); }
        catch(NumberFormatException gnfe) { sizeisnum = true;}

      }
      else
        sizeisnum = true;

      // On an invalid size the alert is shown and the method returns early, so the dialog stays
      // open, shrinkString keeps its old value and isCanceled stays true.
      if (sizeisnum)
      {
        AppAlert alert = new AppAlert(m_frame, 0, 4);
        alert.setMessage(m_msgBundle.getMessage("2000", false));
        alert.runAlert();
        return;
      }
      // Example: text "500" with the 3003 unit selected gives " TO 500K"; with the other unit it
      // gives " TO 500M".
      if ( sizeUnitChoice.getSelectedItem().equals( m_msgBundle.getMessage("3003", false) ) )
        shrinkString = " TO " + size+"K";
      else
        shrinkString = " TO " + size+"M";

    }
    this.setVisible( false );
    // isCanceled is cleared only on this success path, after shrinkString has been set.
    isCanceled = false;
    this.dispose();
  }


  private void onCancel()
  {
    isCanceled = true;
    this.dispose();
  }


  // ***********************************************************************
  // *                ItemListener Methods                                 *
  // ***********************************************************************

  public void itemStateChanged(ItemEvent e)
  {
    // Both checkboxes share one group, so selecting one deselects the other; each branch switches
    // the size field and unit choice together.
    if( e.getSource() == optimalSizeCheckbox)
      selectedOptimalCheckbox();
    else if( e.getSource() == specialSizeCheckbox)
      selectedSizeCheckbox();
  }


  private void selectedOptimalCheckbox()
  {
    sizeField.setEnabled(false);
    sizeUnitChoice.setEnabled(false);
  }


  private void selectedSizeCheckbox()
  {
    sizeField.setEnabled(true);
    sizeUnitChoice.setEnabled(true);
  }


  //***********************************************************************
  //*                WindowListener Methods                               *
  //***********************************************************************

  public void windowOpened(WindowEvent e)
  {}

  /**
   * Closing the window only disposes it, so isCanceled keeps its initial true and shrinkString
   * stays unchanged.
   */
  public void windowClosing(WindowEvent e)
   {
     this.dispose();
   }

  public void windowClosed(WindowEvent e)
  {}

  public void windowIconified(WindowEvent e)
  {}

  public void windowDeiconified(WindowEvent e)
  {}

  public void windowActivated(WindowEvent e)
  {}

  public void windowDeactivated(WindowEvent e)
  {}



}
