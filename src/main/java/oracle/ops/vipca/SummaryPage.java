/*
 * A wizard page that shows the pending configuration as HTML before it is applied. onCreatePage
 * puts an empty document panel into the page's interactive area. Each time the page becomes
 * active, onSetActive builds fresh HTML from the wizard's summary and hands it, with that panel
 * and the viewport name, to an IceRunner, which renders it. The page is not counted as a step, and
 * validate always allows the wizard to move on.
 */
package oracle.ops.vipca;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.IceRunner;
import oracle.ops.wizardext.WizardPageExt;

public
class SummaryPage
    extends WizardPageExt
{
  //---------------------------------------------------------------------------
  // Static Members
  //---------------------------------------------------------------------------
  public static final String VIPCA_VIEWPORT = "VIPCA_VIEWPORT";
  /**
   * Shared bundle for this page's label, heading and intro text.
   */
  private static MessageBundle s_messageBundle =
      MessageBundle.getMessageBundle("Prkv");

  //---------------------------------------------------------------------------
  // Volatile Members
  //---------------------------------------------------------------------------
  private EwtComponent m_documentPanel;
  /**
   * Loaded once per page instance from the images folder next to this class, then set as the page
   * image by the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/summary.gif");

  private CAData m_data;

  //---------------------------------------------------------------------------
  // Constructor
  //---------------------------------------------------------------------------
  public
  SummaryPage()
  {
    // Shared singleton data; this page's methods never read it.
    m_data = CAData.getInstance();
    Trace.out( this + " <init>() called image=" + IMAGE);
    setImage(IMAGE);
    setLabel(s_messageBundle.getMessage("1020", false));
  }

  //---------------------------------------------------------------------------
  // isStep
  /**
     Is this page counted as a step in the wizard?
     @return false
  **/
//---------------------------------------------------------------------------
  protected boolean
  isStep()
  {return false; }

  //---------------------------------------------------------------------------
  // firstTime
  /**
     @return true
  **/
  //---------------------------------------------------------------------------
  public boolean
  firstTime()
  { return true; }

  //---------------------------------------------------------------------------
  // Page Creation and Preparation Block
  //---------------------------------------------------------------------------

  //---------------------------------------------------------------------------
  // onCreatePage
  //---------------------------------------------------------------------------
  protected void
  onCreatePage()
  {
    // The wizard supplies the interactive area; this page only sets its layout and adds the
    // document panel.
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout( gbl );

    setHelpTopic("racgvipca_summary");
    m_documentPanel = new EwtComponent();
    m_documentPanel.setLayout( new BorderLayout() );
    // Both weights are 1.0 and fill is BOTH, so the document panel takes all the room, with a 5
    // pixel margin left and right.
    addComponent( m_documentPanel, contentPanel, gbl, gbc,
        GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, -1, -1,
        0, 1, 1.0, 1.0, new Insets( 0, 5, 0, 5 ) );
  }

  //---------------------------------------------------------------------------
  // initializePage
  //---------------------------------------------------------------------------
  protected void
  initializePage()
  {
    Trace.out( this + "initializePage() called" );
  }

  //---------------------------------------------------------------------------
  // Wizard Method Block
  //---------------------------------------------------------------------------

  public boolean
  validate()
  {
    Trace.out( this + " validate() called" );
    return true;
  }

  /**
   * Joins the strings with commas and no spaces; for example {"a","b","c"} gives "a,b,c". A null
   * or empty array gives null, not an empty string.
   */
  private String
  catArray( String strings [] )
  {
    if ( strings != null && strings.length > 0 )
    {
      StringBuffer str = new StringBuffer( strings[ 0 ] );
      for ( int i = 1; i < strings.length; i++ )
      {
        str.append( "," );
        str.append( strings[ i ] );
      }
      return str.toString();
    }
    else
    { return null; }
  }

  //---------------------------------------------------------------------------
  // getSummaryText
  //---------------------------------------------------------------------------
  public String
  getSummaryText()
  {
    Trace.out( " getSummaryText() called" );
    StringBuffer sb = new StringBuffer();
    sb.append( "<html><head></head><body>" );
    sb.append( "<h2>" + s_messageBundle.getMessage( "1020", false ) + "</h2>" );
    sb.append( "<p>" + s_messageBundle.getMessage( "1021", false ) + "</p>" );
    // The wizard object must be a VipCAWizard, or this cast throws ClassCastException.
    VipCAWizard vipcaWizard =
        ( VipCAWizard ) getWizard().getWizardObject();
    sb.append( vipcaWizard.getSummary() );
    sb.append( "</body></html>" );
    return sb.toString();
  }

  //---------------------------------------------------------------------------
  // onSetActive
  //---------------------------------------------------------------------------
  protected void
  onSetActive()
  {
    // The text is rebuilt on each activation, so changes made on earlier pages show when the user
    // returns here.
    IceRunner iceRunner =
        new IceRunner( getWizard(),
                       m_documentPanel,
                       VIPCA_VIEWPORT,
                       getSummaryText() );
    iceRunner.run();
  }
}
