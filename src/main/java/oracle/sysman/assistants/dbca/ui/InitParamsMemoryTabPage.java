/*
 * Edits the memory-related initialization parameters (sga_target, pga_aggregate_target,
 * shared_pool_size, db_cache_size, java_pool_size, large_pool_size) in the InitParamAttributes
 * held by the host, through one tab page with two modes. In typical mode a percentage of physical
 * memory is passed to MemoryCalculator, whose result becomes sga_target and pga_aggregate_target
 * in MB while the four pool parameters are excluded. In custom mode the spinners write straight
 * into the attributes: automatic keeps only sga_target plus PGA, and manual keeps the four pools
 * plus PGA. Every edit marks the verifier for revalidation, and the total-memory label is
 * recomputed from the verifier's memory parameters. onCreatePage must run before initializePage or
 * any listener, because it creates every widget those methods touch.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.LinePainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Acts as its own listener for every widget on the page and dispatches by comparing the event
 * source with its fields, so a new widget needs both a listener registration in onCreatePage and a
 * matching branch in the relevant handler.
 */
public class InitParamsMemoryTabPage extends TabPanelPageExt
  implements FocusListener,
  ItemListener,
  ActionListener,
  SpinButtonListener,
  TextListener
{
  /**
   * Supplies the localized unit labels. The refresh methods pair key 3002 with bytes, 3003 with KB
   * and 3004 with MB, and the change handlers map a selection back to a unit by string equality
   * with these same messages.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

  /**
   * Source of the shared InitParamAttributes, verifier, message handler, template manager and
   * option attributes. Handlers fetch parameters through it on every call instead of caching them,
   * so they always act on the current attribute set.
   */
  private Host                  m_host;
  /**
   * Button owned by the enclosing wizard; this page hides it in initializePage and disables it
   * each time the tab becomes active.
   */
  private LWButton              m_variablesButton;

  private LWCheckbox            m_typicalChkbox;
  private LWCheckbox            m_customChkbox;
  /**
   * Percentage of physical memory given to the typical calculation. It is committed only when its
   * edit box loses focus.
   */
  private SpinnerEditBox        m_percntSGASpinEdit;
  private SpinnerEditBox        m_sharedPoolSpinEdit;
  private LWChoice              m_sharedPoolUnitChoice;
  private SpinnerEditBox        m_bufferCacheSpinEdit;
  private LWChoice              m_bufferCacheUnitChoice;
  private LWLabel               m_totalMemoryText;
  private LWLabel               m_dbTypeLabel;
  private LWChoice              m_dbTypeChoice;
  private LWButton              m_showSGADistButton;
  private LWLabel               m_javaPoolLabel;
  private SpinnerEditBox        m_javaPoolSpinEdit;
  private LWChoice              m_javaPoolUnitChoice;
  private LWLabel               m_largePoolLabel;
  private SpinnerEditBox        m_largePoolSpinEdit;
  private LWChoice              m_largePoolUnitChoice;
  private LWLabel               m_PGALabel;
  private SpinnerEditBox        m_PGASpinEdit;
  private LWChoice              m_PGAUnitChoice;
  /**
   * Result of the last successful distributeMemory call. A failed calculation leaves the previous
   * value in place, and this object is what the distribution dialog displays.
   */
  private MemParams             m_memParams;
  private SpinnerEditBox        m_SGASpinEdit;
  private LWChoice              m_SGAUnitChoice;
  private LWLabel               m_SGALabel;
  private LWLabel               m_bufferCacheLabel;
  private LWLabel               m_sharedPoolLabel;
  /**
   * Automatic and manual share cbg2; automatic shows only the sga_target row, manual shows the
   * four pool rows, and PGA is shown in both.
   */
  private LWCheckbox            m_automaticChkbox;
  private LWCheckbox            m_manualChkbox;
  /**
   * Holds every custom-mode widget plus the total-memory line and note. It is kept as a field,
   * while the typical panel is local.
   */
  private EwtComponent          m_customPanel;
  private EwtComponent          m_notePanel;
  /**
   * Guards focusLost against re-entry. While one focus loss is being handled, which may run
   * distributeMemory and show a message, any further focus loss is ignored.
   */
  private boolean               bProcessing_FocusLost = false;

  /**
   * Constructor Method
   * @param host Hosting TPP
   */

  public InitParamsMemoryTabPage(Host host, LWButton variablesButton)
  {
    // Only the tab title, host and button are set here; no widget exists until onCreatePage runs.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("MEMORY_TAB_TITLE"));
    m_host = host;
    m_variablesButton = variablesButton;
  }

  /**
   * Method creates UI elements.
   */
  protected void onCreatePage() 
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent contentPanel = (EwtComponent)getContent();
    // This single GridBagLayout is shared by contentPanel, typicalPanel and m_customPanel. That
    // works because GridBagLayout keeps constraints per component, and each component is added
    // through Layout.AddComponent with its own constraints.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("memory_params");
    
    contentPanel.setLayout(gbl);
    // Groups the typical and custom checkboxes as one choice; typical starts selected until
    // initializePage restores the saved mode.
    LWCheckboxGroup cbg = new LWCheckboxGroup();

    String[] values = new String[1];
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    // getTotalPhysicalMemory is treated as kilobytes: dividing by 1024 gives the MB figure shown
    // in the typical label, e.g. 8388608 becomes "8192 MB". distributeMemory relies on the same
    // unit when it multiplies by 1024.
    values[0] = new StringBuffer(String.valueOf(osUtls.getTotalPhysicalMemory()/1024l)).append(" MB").toString();

    // -- typical options -- start -- //
    m_typicalChkbox = new LWCheckbox(MessageFormat.format(rbundle.getString("TYPICAL_GROUP"), values), cbg, true);
    // itemStateChanged reacts only when this box becomes selected, which switches the page to
    // typical mode.
    m_typicalChkbox.addItemListener(this);
    Layout.AddComponent(m_typicalChkbox, contentPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          0.0, 0.0,
          new Insets( 10, 10, 0, 0));
    
    // Indented container for the typical-mode controls, placed directly under the typical
    // checkbox.
    EwtComponent typicalPanel = new EwtComponent();
    typicalPanel.setLayout(gbl);
    Layout.AddComponent(typicalPanel, contentPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 0, 30, 0, 0));
    
    // -- dbtype -- start -- //
    m_dbTypeLabel = new LWLabel(rbundle.getString("DATABASE_TYPE"));
    Layout.AddComponent(m_dbTypeLabel, typicalPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 0, 0, 0));
    
    // The item order (OLTP, multipurpose, data warehouse) matters: initializePage and
    // onDbTypeChoiceChanged map indexes 0, 1 and 2 to type strings, and distributeMemory passes
    // the selected index to MemoryCalculator as the database type.
    m_dbTypeChoice = new LWChoice();
    m_dbTypeLabel.setLabelFor(m_dbTypeChoice);
    m_dbTypeChoice.addItem(rbundle.getString("OLTP"));
    m_dbTypeChoice.addItem(rbundle.getString("MULTIPURPOSE"));
    m_dbTypeChoice.addItem(rbundle.getString("DATA_WAREHOUSE"));
    m_dbTypeChoice.addItemListener(this);
    Layout.AddComponent(m_dbTypeChoice, typicalPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          0.0, 0.0,
          new Insets( 5, 10, 0, 10 ));
    
    LWLabel percntSGALabel = new LWLabel(rbundle.getString("PERCENT_SGA"));
    Layout.AddComponent(percntSGALabel, typicalPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 0, 0, 0, 0));
    
    // Accepts 1 to 100. Only a focus listener is attached to its edit box, with no text or spin
    // listener, so a new percentage takes effect when the box loses focus rather than on each
    // keystroke.
    m_percntSGASpinEdit = new SpinnerEditBox(1, 100);
    percntSGALabel.setLabelFor(m_percntSGASpinEdit.getEditBox());
    m_percntSGASpinEdit.getEditBox().addFocusListener(this);
    Layout.AddComponent(m_percntSGASpinEdit, typicalPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 10, 0, 10 ));

    // Opens SGADistributionDialog with a fresh typical calculation; setCustomSelected enables it
    // only in typical mode.
    m_showSGADistButton = new LWButton(rbundle.getString("SGA_DISTRIBUTION_BTN"));
    Layout.AddComponent(m_showSGADistButton, typicalPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 5, 0, 0, 0));
    
    m_showSGADistButton.setLeftmost(true);
    m_showSGADistButton.setRightmost(true);     
    m_showSGADistButton.addActionListener(this);
    // -- dbtype -- end -- //
    // -- typical options -- end -- //
    
    m_customChkbox = new LWCheckbox(rbundle.getString("CUSTOM_GROUP"), cbg, false);
    m_customChkbox.addItemListener(this);
    Layout.AddComponent(m_customChkbox, contentPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          0.0, 0.0,
          new Insets(  5, 10, 0, 0));
    
    // -- custom options -- start -- //
    m_customPanel = new EwtComponent();
    // Custom widgets are laid out in rows of label, spinner and unit choice. setAutomaticSelected
    // later hides whole rows, which is why the row labels are kept as fields.
    m_customPanel.setLayout(gbl);
    Layout.AddComponent(m_customPanel, contentPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.NORTHWEST,
          -1, -1,
          0, 1,
          1.0, 1.0,
          new Insets( 0, 30, 0, 0));
    
    // Second group: automatic versus manual SGA management, independent of the typical/custom
    // group.
    LWCheckboxGroup cbg2 = new LWCheckboxGroup(); 
    LWLabel sgaMgmtLabel = new LWLabel(rbundle.getString("SGA_MANAGEMENT"));
    Layout.AddComponent(sgaMgmtLabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 0, 0, 0, 0));
    
    EwtComponent sgaMgmtPanel = new EwtComponent();
    sgaMgmtPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    // Automatic is the default until initializePage sets the boxes from whether sga_target is
    // included.
    m_automaticChkbox = new LWCheckbox(rbundle.getString("AUTOMATIC"), cbg2, true);
    m_automaticChkbox.addItemListener(this);
    sgaMgmtPanel.add(m_automaticChkbox);
    m_manualChkbox = new LWCheckbox(rbundle.getString("MANUAL"), cbg2, false);
    m_manualChkbox.addItemListener(this);
    sgaMgmtPanel.add(m_manualChkbox);         
    Layout.AddComponent(sgaMgmtPanel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          0.0, 0.0,
          new Insets( 0, 10, 0, 0));
    
    m_SGALabel = new LWLabel(rbundle.getString("SGA"));
    Layout.AddComponent(m_SGALabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 0, 0, 0, 0) );
    
    // The size spinners get no range and listen to both text and spin events, so each keystroke or
    // spin writes the value to the attributes at once. The value -1 in any of them means the
    // parameter is excluded.
    m_SGASpinEdit = new SpinnerEditBox();
    m_SGALabel.setLabelFor(m_SGASpinEdit.getEditBox());
    m_SGASpinEdit.addTextListener(this);
    m_SGASpinEdit.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_SGASpinEdit, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 0, 10, 0, 0));
    
    m_sharedPoolLabel = new LWLabel(rbundle.getString("SHARED_POOL"));
    Layout.AddComponent(m_sharedPoolLabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 0, 0, 0, 0));
    
    m_SGAUnitChoice = new LWChoice();
    // Unit items are added in the order bytes, KB, MB (keys 3002, 3003, 3004). Units are later
    // selected and compared by this text, not by index.
    m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    m_SGAUnitChoice.addItemListener(this);
    Layout.AddComponent(m_SGAUnitChoice, m_customPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 0, 10, 0, 10 ));
    
    // Same wiring as the SGA spinner: text and spin changes both go to onSharedPoolChanged through
    // the dispatchers.
    m_sharedPoolSpinEdit = new SpinnerEditBox();
    m_sharedPoolLabel.setLabelFor(m_sharedPoolSpinEdit.getEditBox());
    m_sharedPoolSpinEdit.addTextListener(this);
    m_sharedPoolSpinEdit.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_sharedPoolSpinEdit, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 0, 10, 0, 0));
    
    m_sharedPoolUnitChoice = new LWChoice();
    m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    m_sharedPoolUnitChoice.addItemListener(this);
    Layout.AddComponent(m_sharedPoolUnitChoice, m_customPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 0, 10, 0, 10 ));

    
    m_bufferCacheLabel = new LWLabel(rbundle.getString("BUFFER_CACHE"));
    Layout.AddComponent(m_bufferCacheLabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 0, 0, 0 ));
    
    // Feeds onBufferCacheChanged, which, unlike the other pool handlers, stores through
    // InitParamAttributes.setBufferCache and sets the include flag itself.
    m_bufferCacheSpinEdit = new SpinnerEditBox();
    m_bufferCacheLabel.setLabelFor(m_bufferCacheSpinEdit.getEditBox());
    m_bufferCacheSpinEdit.addTextListener(this);
    m_bufferCacheSpinEdit.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_bufferCacheSpinEdit, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 10, 0, 0));
    
    // Here the listener is added before the items, while the other unit choices add it afterwards;
    // all six choices end with the same three items.
    m_bufferCacheUnitChoice = new LWChoice();
    m_bufferCacheUnitChoice.addItemListener(this);
    m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    Layout.AddComponent(m_bufferCacheUnitChoice, m_customPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 5, 10, 0, 10 ));
    
    
    m_javaPoolLabel = new LWLabel(rbundle.getString("JAVA_POOL"));
    Layout.AddComponent(m_javaPoolLabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 0, 0, 0 ));
    
    // Java pool row; hidden in automatic mode together with the other three pool rows.
    m_javaPoolSpinEdit = new SpinnerEditBox();
    m_javaPoolLabel.setLabelFor(m_javaPoolSpinEdit.getEditBox());
    m_javaPoolSpinEdit.addTextListener(this);
    m_javaPoolSpinEdit.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_javaPoolSpinEdit, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 10, 0, 0));
    
    m_javaPoolUnitChoice = new LWChoice();
    m_javaPoolUnitChoice.addItemListener(this);
    m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    Layout.AddComponent(m_javaPoolUnitChoice, m_customPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 5, 10, 0, 10 ));
    
    m_largePoolLabel = new LWLabel(rbundle.getString("LARGE_POOL"));
    Layout.AddComponent(m_largePoolLabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 0, 0, 0 ));
    
    // Large pool row; its value goes to large_pool_size via onLargePoolChanged.
    m_largePoolSpinEdit = new SpinnerEditBox();
    m_largePoolLabel.setLabelFor(m_largePoolSpinEdit.getEditBox());
    m_largePoolSpinEdit.addTextListener(this);
    m_largePoolSpinEdit.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_largePoolSpinEdit, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 10, 0, 0));
    
    m_largePoolUnitChoice = new LWChoice();
    m_largePoolUnitChoice.addItemListener(this);
    m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    Layout.AddComponent(m_largePoolUnitChoice, m_customPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 5, 10, 0, 10 ));
    
    m_PGALabel = new LWLabel(rbundle.getString("PGA"));
    Layout.AddComponent(m_PGALabel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 0, 0, 0 ));
    
    // PGA row; it stays visible in both automatic and manual mode, because setAutomaticSelected
    // never hides it.
    m_PGASpinEdit = new SpinnerEditBox();
    m_PGALabel.setLabelFor(m_PGASpinEdit.getEditBox());
    m_PGASpinEdit.addTextListener(this);
    m_PGASpinEdit.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_PGASpinEdit, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          1.0, 0.0,
          new Insets( 5, 10, 0, 0));
    
    m_PGAUnitChoice = new LWChoice();
    m_PGAUnitChoice.addItemListener(this);
    m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    Layout.AddComponent(m_PGAUnitChoice, m_customPanel, gbl, gbc,
          GridBagConstraints.NONE,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 5, 10, 0, 10 ));
    
    // Horizontal rule separating the parameter rows from the total-memory line; the 200-pixel
    // right inset keeps it shorter than the panel.
    EwtComponent line = new EwtComponent();
    line.setFill(new LinePainter(true, true));
    Layout.AddComponent(line, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 0.0,
          new Insets( 5, 0, 0, 200));
    
    LWLabel totalMemoryLabel = new LWLabel(rbundle.getString("TOTAL_MEM"));
    // getFont can return null before the label has a font, so the bold variant is built only when
    // a base font exists.
    Font dlgFont = totalMemoryLabel.getFont();
    if (dlgFont != null)
    {
      Font f1 = new Font(dlgFont.getName(), Font.BOLD, dlgFont.getSize());
      totalMemoryLabel.setFont(f1);
    }
    Layout.AddComponent(totalMemoryLabel, m_customPanel, gbl, gbc,
          GridBagConstraints.BOTH,
          GridBagConstraints.WEST,
          -1, -1,
          1, 1,
          0.0, 0.0,
          new Insets( 5, 0, 0, 0));

    
    // Starts empty; setTotalMemoryLabel fills it after each change in custom mode and after
    // validate succeeds.
    m_totalMemoryText = new LWLabel("");
    Layout.AddComponent(m_totalMemoryText, m_customPanel, gbl, gbc,
          GridBagConstraints.BOTH,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 1.0,
          new Insets( 5, 10, 0, 0));
    
    // Note row: an info icon on the left and word-wrapped note text in the center, with a 10-pixel
    // horizontal gap.
    m_notePanel = new EwtComponent();
     m_notePanel.setLayout(new BorderLayout(10, 0));
    Image infoGif = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/util/images/info.gif");
    ImageCanvas imageCanvas = new ImageCanvas(infoGif);
    m_notePanel.add(imageCanvas, BorderLayout.WEST);
    // The values array is reused; its single slot now holds 40 as the argument formatted into the
    // note text.
    values[0] = String.valueOf(40);
    ConstrainedMultiLineLabel noteLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
          MessageFormat.format(rbundle.getString("TOTAL_MEMORY_NOTE"), values));
    m_notePanel.add(noteLabel, BorderLayout.CENTER);
    Layout.AddComponent(m_notePanel, m_customPanel, gbl, gbc,
          GridBagConstraints.HORIZONTAL,
          GridBagConstraints.WEST,
          -1, -1,
          0, 1,
          1.0, 1.0,
          new Insets( 5, 0, 0, 0));
    // -- custom options -- end -- //
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc,
          GridBagConstraints.BOTH,
          GridBagConstraints.NORTHWEST,
          -1, -1,
          0, 1,
          1.0, 1.0,
          new Insets( 0, 0, 0, 0));
  }  

  /**
   * Initialization Method
   */
  protected void initializePage()
  {
    // Loads widget state from the shared attributes, then applies the mode. The field refreshes
    // must come before setCustomSelected, because in custom mode updateMemoryForCustom reads the
    // spinners back into the attributes.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    
    // Seeds the spinner directly from the stored percentage. No focus event fires here, so this
    // does not trigger a calculation by itself.
    m_percntSGASpinEdit.setCurrent(initParamAttrib.m_percentageMemToSGA);
    
    // Comparison ignores case; any type other than OLTP or MULTIPURPOSE, including the
    // DATA_WAREHOUSING string written by onDbTypeChoiceChanged, selects index 2.
    if (initParamAttrib.getDatabaseType().equalsIgnoreCase("OLTP"))
    {
      m_dbTypeChoice.select(0);
    }
    else if (initParamAttrib.getDatabaseType().equalsIgnoreCase("MULTIPURPOSE"))
    {
      m_dbTypeChoice.select(1);
    }
    else
    {
      m_dbTypeChoice.select(2);
    }
    
    // Each refresh writes a parameter's value and unit into its row, or -1 if the parameter is not
    // included, so excluded parameters read back as -1 later.
    updateSGA();
    updateBufferCache();
    updateSharedPool();
    updateJavaPool();
    updateLargePool();
    updatePGA();
    
    
    // The custom flag in the attributes decides the mode. setCustomSelected then enables the
    // matching controls and recomputes the memory values for that mode.
    m_customChkbox.setState(initParamAttrib.m_bCustomSGA);
    
    if (m_customChkbox.getState())
    {
      setCustomSelected(true);
    }
    else
    {
      setCustomSelected(false);
    }
    
    // Manual is chosen exactly when sga_target is not included. setAutomaticSelected then shows
    // either the sga_target row or the four pool rows, and rewrites the include flags to match.
    m_manualChkbox.setState(!initParamAttrib.getDBParameter("sga_target").isInclude());
    setAutomaticSelected(initParamAttrib.getDBParameter("sga_target").isInclude());
    
    // The Variables button does not apply to this tab, so it is hidden here and also disabled in
    // onSetActive.
    m_variablesButton.setVisible(false);

    
    // For initialization
    m_host.getVerifier().setValidateInitParam(true);
    
    // The database type row is built and kept in sync but hidden, so typical calculations use
    // whatever index was selected above from the stored type.
    m_dbTypeChoice.setVisible(false);
    m_dbTypeLabel.setVisible(false);
    
  }  

  /**
   * Method disables the Variables button
   */
  protected void onSetActive()
  {
    // The superclass activation runs first; the Variables button is then disabled, since another
    // tab may have enabled it.
    super.onSetActive();
    m_variablesButton.setEnabled(false);
  }

  /**
   * Focus Listener Interface implementation
   * @param event source event of class FocusEvent
   */
  public void focusGained(FocusEvent event)
  {
    // Nothing to be done.
  }

  /**
   * Focus Listener Interface implementation
   */
  public void focusLost(FocusEvent event)
  {
    // Ignores nested focus losses while one is being processed (see bProcessing_FocusLost).
    if (!bProcessing_FocusLost)
    {
      bProcessing_FocusLost = true;
      
      // Only the percentage edit box registers this listener, and this check keeps any other
      // source from starting a calculation.
      if (event.getComponent() == m_percntSGASpinEdit.getEditBox())
      {
        onPercntSGASpinEditChanged();
      }
      
      // Clears the guard so that the next focus loss is handled again.
      bProcessing_FocusLost = false;
    }
  }

  /**
   * ActionListener Interface implementation
   * Invoked by the various Buttons
   */
  public void actionPerformed(ActionEvent event)
  {
    // event source is the "Distribution" button
    if (event.getSource() == m_showSGADistButton)
    {
      // Recomputes m_memParams from the current percentage and type just before the dialog is
      // built, so the dialog shows values for the current inputs rather than the last stored ones.
      distributeMemory(true); // always use automatic algorithm to calculate memory
      // Casts the host to UIHost to obtain the owning frame, so this button requires the host to
      // be a UIHost.
      SGADistributionDialog sgaDistDialog =
        new SGADistributionDialog(((UIHost) m_host).getTopLevelFrame(),
                                  m_memParams);      
      sgaDistDialog.showDialog();
    }
  }

  /**
   * SpinButtonListener interface implementation
   */
  public void spinButtonSpinning(SpinButtonEvent event)
  {
      // Sets the revalidation flag before the change, so the verifier checks the new values on the
      // next validate call.
      m_host.getVerifier().setValidateInitParam(true);
      
      // Finds which spinner's button fired and writes that spinner's value and unit into its
      // parameter.
      if (event.getSource() == m_sharedPoolSpinEdit.getSpinButton())
      {
       onSharedPoolChanged();
      }
      else if (event.getSource() == m_bufferCacheSpinEdit.getSpinButton())
      {
       onBufferCacheChanged();
      }
      else if (event.getSource() == m_javaPoolSpinEdit.getSpinButton())
      {
       onJavaPoolChanged();
      }
      else if (event.getSource() == m_largePoolSpinEdit.getSpinButton())
      {
       onLargePoolChanged();
      }
      else if (event.getSource() == m_PGASpinEdit.getSpinButton())
      {
       onPGAChanged();
      }
      else if (event.getSource() == m_SGASpinEdit.getSpinButton())
      {
       onSGAChanged();
      }
      
      // Runs after the attribute write, because getTotalMemory reads from the verifier's memory
      // parameters, not from the widgets.
      setTotalMemoryLabel();
   }

   /**
    * Typed-text counterpart of spinButtonSpinning: each text change in a size spinner's edit box
    * writes its parameter and refreshes the total.
    */
   public void textValueChanged(TextEvent e)
   {
     // Any text edit sets the revalidation flag, even one that leaves the value unchanged.
     m_host.getVerifier().setValidateInitParam(true);
      
     if(e.getSource()==m_sharedPoolSpinEdit.getEditBox())
     {
         onSharedPoolChanged();
     }
     else  if (e.getSource() == m_bufferCacheSpinEdit.getEditBox())
     {
       onBufferCacheChanged();
    }
     else  if (e.getSource() == m_javaPoolSpinEdit.getEditBox())
     {
         onJavaPoolChanged();
     }
     else  if (e.getSource() == m_largePoolSpinEdit.getEditBox())
     {
       onLargePoolChanged();
    }
     else  if (e.getSource() == m_PGASpinEdit.getEditBox())
     {
       onPGAChanged();
    }
     else  if (e.getSource() == m_SGASpinEdit.getEditBox())
     {
       onSGAChanged();
    }
     // Called for every text event, including ones from edit boxes not matched above.
     setTotalMemoryLabel();
    }


  /**
   * Called when value in m_percntSGASpinEdit is changed.
   */
  private void onPercntSGASpinEditChanged()
  {
    // Stores the new percentage in the attributes before updateMemoryForTypical, because
    // distributeMemory reads the spinner and may raise it to the minimum.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    initParamAttrib.m_percentageMemToSGA = m_percntSGASpinEdit.getCurrent();
    updateMemoryForTypical();
  }

  /**
   * Called when db type choice is changed.
   */
  private void onDbTypeChoiceChanged()
  {
    // Maps the choice index to a type string and stores it, then recalculates the typical memory
    // values for that type.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    
    if (m_dbTypeChoice.getSelectedIndex() == 0)
    {
      initParamAttrib.setDatabaseType("OLTP", true);
    }
    else if (m_dbTypeChoice.getSelectedIndex()==1)
    {
      initParamAttrib.setDatabaseType("MULTIPURPOSE", true);
    }
    else 
    {
      initParamAttrib.setDatabaseType("DATA_WAREHOUSING", true);
    }

    // The new type changes the calculator input, so sga_target and pga_aggregate_target are
    // recomputed.
    updateMemoryForTypical();
  }
  
  /**
   * Copies shared_pool_size into its spinner and unit choice, or -1 when excluded. A unit other
   * than MB, KB or bytes leaves the choice unchanged, whereas the other pool refreshers fall back
   * to the bytes label.
   */
  private void updateSharedPool()
  {
    
    DBParameter param = 
      m_host.getInitParamAttributes().getDBParameter("shared_pool_size");
   
    boolean bIncluded = param.isInclude();
    if (bIncluded)
    {
      m_sharedPoolSpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      //Need to translate to current locale
      if(unit == DBParameter.UNIT_MB){
        // Units are selected by their localized label text, because the choice items are those
        // same localized messages.
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
        
      }else if(unit == DBParameter.UNIT_KB)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }
      else if(unit == DBParameter.UNIT_BYTES)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      // -1 marks the parameter as excluded; onSharedPoolChanged turns it back into
      // setInclude(false).
      m_sharedPoolSpinEdit.setCurrent(-1);
    }
  }
  
  /**
   * Always shows the buffer cache in MB through getBufferCacheInMB, whatever unit the parameter
   * stores, so the unit choice is forced to the MB label.
   */
  private void updateBufferCache()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    
    DBParameter param = 
      initAttr.getDBParameter("db_cache_size");
    
    boolean bIncluded = param.isInclude();
    if (bIncluded)
    {
      m_bufferCacheSpinEdit.setCurrent(initAttr.getBufferCacheInMB());
      m_bufferCacheUnitChoice.select(m_msgBundle.getMessage("3004", false));
    }
    else
    {
      m_bufferCacheSpinEdit.setCurrent(-1);
    }
  }
  
  /**
   * Same pattern as updateJavaPool for large_pool_size: MB or KB are matched, and any other unit
   * shows the bytes label.
   */
  private void updateLargePool()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    
    DBParameter param = 
      initAttr.getDBParameter("large_pool_size");
    
    boolean bIncluded = param.isInclude();
    if (bIncluded)
    {
      m_largePoolSpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if(unit == DBParameter.UNIT_MB){
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
        
      }else if(unit == DBParameter.UNIT_KB)
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }else{
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_largePoolSpinEdit.setCurrent(-1);
    }
  }
  
  /**
   * Refreshes the PGA row, which is visible in every custom sub-mode. It is called from
   * initializePage, from manual mode and after a successful validate in manual mode.
   */
  private void updatePGA()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    
    DBParameter param = 
      initAttr.getDBParameter("pga_aggregate_target");
    
    boolean bIncluded = param.isInclude();
    if (bIncluded)
    {
      m_PGASpinEdit.setCurrent(param.getIntValue());

      short unit = param.getUnit();
      if(unit == DBParameter.UNIT_MB){
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3004", false));
        
      }else if(unit == DBParameter.UNIT_KB)
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }else{
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_PGASpinEdit.setCurrent(-1);
    }
  }
  
  /**
   * Refreshes the sga_target row. It is used after automatic mode is chosen, at initialization and
   * after a successful validate in automatic mode.
   */
  private void updateSGA()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    
    DBParameter param = 
      initAttr.getDBParameter("sga_target");
    
    boolean bIncluded = param.isInclude();
    if (bIncluded)
    {
      // Shows the stored number unchanged; the unit choice below tells whether it is bytes, KB or
      // MB.
      m_SGASpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if(unit == DBParameter.UNIT_MB){
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3004", false));
        
      }else if(unit == DBParameter.UNIT_KB)
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }else{
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_SGASpinEdit.setCurrent(-1);
    }
  }
  
  /**
   * Copies java_pool_size into its row, or -1 when excluded; a unit other than MB or KB shows the
   * bytes label.
   */
  private void updateJavaPool()
  {
    InitParamAttributes initAttr = m_host.getInitParamAttributes();
    
    DBParameter param = 
      initAttr.getDBParameter("java_pool_size");
    
    boolean bIncluded = param.isInclude();
    
    if (bIncluded)
    {
      m_javaPoolSpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if(unit == DBParameter.UNIT_MB){
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
        
      }else if(unit == DBParameter.UNIT_KB)
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }else{
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_javaPoolSpinEdit.setCurrent(-1);
    }
  }
  
  /**
   * Called when value in m_bufferCacheSpinEdit is changed.
   */
  private void onBufferCacheChanged()
  {
    // A spinner value of -1 excludes db_cache_size. Any other value includes it and stores it
    // through setBufferCache with unit code 1, 2 or 4, matched from the bytes, KB or MB label.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("db_cache_size");
    
    if (m_bufferCacheSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setInclude(true);

      if ((m_bufferCacheUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3002", false)))
      {
        initParamAttrib.setBufferCache(m_bufferCacheSpinEdit.getCurrent(), (short) 1);
      }
      else if ((m_bufferCacheUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3003", false)))
      {
        initParamAttrib.setBufferCache(m_bufferCacheSpinEdit.getCurrent(), (short) 2);
      }
      else if ((m_bufferCacheUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3004", false)))
      {
        initParamAttrib.setBufferCache(m_bufferCacheSpinEdit.getCurrent(), (short) 4);
      }
    }
  }
  
  /**
   * Called when value in m_javaPoolSpinEdit is changed.
   */
  private void onJavaPoolChanged()
  {
    // A spinner value of -1 clears the include flag. Otherwise only the value and unit are written
    // and the include flag is left as it was. A label that matches none of the three units leaves
    // the unit unchanged.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("java_pool_size");
    
    if (m_javaPoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_javaPoolSpinEdit.getCurrent());
      if ((m_javaPoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit(DBParameter.UNIT_BYTES);
      }
      else if ((m_javaPoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit(DBParameter.UNIT_KB);
      }
      else if ((m_javaPoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit(DBParameter.UNIT_MB);
      }
    }
    
  }

  /**
   * Called when value in m_largePoolSpinEdit is changed.
   */
  private void onLargePoolChanged()
  {
    // Same rules as onJavaPoolChanged for large_pool_size: -1 excludes, and any other value
    // overwrites the value and, if the label is recognized, the unit.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("large_pool_size");
    
    if (m_largePoolSpinEdit.getCurrent()== -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_largePoolSpinEdit.getCurrent());
      if ((m_largePoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit(DBParameter.UNIT_BYTES);
      }
      else if ((m_largePoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit(DBParameter.UNIT_KB);
      }
      else if ((m_largePoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit(DBParameter.UNIT_MB);
      }
    }
  }

  /**
   * Called when value in m_PGASpinEdit is changed.
   */
  private void onPGAChanged()
  {
    // Writes pga_aggregate_target from its row. updateMemoryForCustom calls this first, so PGA is
    // pushed in both custom sub-modes.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("pga_aggregate_target");
    if (m_PGASpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_PGASpinEdit.getCurrent());
      if ((m_PGAUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit(DBParameter.UNIT_BYTES);
      }
      else if ((m_PGAUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit(DBParameter.UNIT_KB);
      }
      else if ((m_PGAUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit(DBParameter.UNIT_MB);
      }
    }
    
    
  }

  /**
   * Called when value in m_sharedPoolSpinEdit is changed.
   */
  private void onSharedPoolChanged()
  {
    // Writes shared_pool_size: -1 excludes it, and otherwise the number and the unit from the
    // label are stored as entered, without conversion.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("shared_pool_size");
    if (m_sharedPoolSpinEdit.getCurrent()== -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_sharedPoolSpinEdit.getCurrent());
      if ((m_sharedPoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit(DBParameter.UNIT_BYTES);
      }
      else if ((m_sharedPoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit(DBParameter.UNIT_KB);
      }
      else if ((m_sharedPoolUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit(DBParameter.UNIT_MB);
      }
    }
    
  }
  
  /**
   * Called when value in m_SGASpinEdit is changed.
   */
  private void onSGAChanged()
  {
    // Writes sga_target from its row. Its include flag is set by setAutomaticSelected and
    // updateMemoryForCustom, while this method only clears it when the spinner shows -1.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter param = initParamAttrib.getDBParameter("sga_target");
    if (m_SGASpinEdit.getCurrent()== -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_SGASpinEdit.getCurrent());
      if ((m_SGAUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit(DBParameter.UNIT_BYTES);
      }
      else if ((m_SGAUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit(DBParameter.UNIT_KB);
      }
      else if ((m_SGAUnitChoice.getSelectedItem()).equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit(DBParameter.UNIT_MB);
      }
    }
    
  }
  
  
  /**
   * Checkbox, choice elements Listener Interface implementation
   * Invoked by the typical and custom checkbox
   */
  public void itemStateChanged(ItemEvent event)
  {
    // Checkbox pairs fire for both the box being selected and the one being cleared. Each branch
    // acts only when its own box is now selected, so a mode switch runs once.
    if (event.getSource() == m_customChkbox)
    {
      if (m_customChkbox.getState())
      {
        setCustomSelected(true);
      }
    }
    else if (event.getSource() == m_typicalChkbox)
    {
      if (m_typicalChkbox.getState())
      {
        setCustomSelected(false);
      }
    }
    else if (event.getSource() == m_dbTypeChoice)
    {
      // Database type changes recalculate typical memory even while the choice is hidden.
      onDbTypeChoiceChanged();
    }
    else if (event.getSource() == m_sharedPoolUnitChoice)
    {
      // A unit change stores the same number in the new unit without converting it; e.g. 64 with
      // MB switched to KB becomes 64 KB, not 65536 KB.
      onSharedPoolChanged();
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_bufferCacheUnitChoice)
    {
      onBufferCacheChanged();
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_javaPoolUnitChoice)
    {
      onJavaPoolChanged();
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_largePoolUnitChoice)
    {
      onLargePoolChanged();
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_PGAUnitChoice)
    {
      onPGAChanged();
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_SGAUnitChoice)
    {
      onSGAChanged();
      setTotalMemoryLabel();
    }
    else if (event.getSource() == m_automaticChkbox)
    {
      // Switching management style shows or hides whole rows, so the content is validated again to
      // redo the layout.
      if (m_automaticChkbox.getState())
      {
        setAutomaticSelected(true);
        setTotalMemoryLabel();
        getContent().validate();
      }
    }
    else if (event.getSource() == m_manualChkbox)
    {
      if (m_manualChkbox.getState())
      {
        setAutomaticSelected(false);
        setTotalMemoryLabel();
        getContent().validate();
      }
    }
  }

  /**
   * Method calculates the total memory and sets it to the label
   */
  private void setTotalMemoryLabel()
  {
    // Converts the byte total to whole MB by integer division; e.g. 1717986918 bytes shows as
    // "1638" followed by the MB label.
    m_totalMemoryText.setText(new StringBuffer(String.valueOf(getTotalMemory()/(1024*1024))).append(" ")
                              .append(m_msgBundle.getMessage("3004", false)).toString());
  }
  
  /**
   * Method enables/disables all custom options.
   * @param bCustomSelected Boolean value to trigger enable/disable
   */
  private void setCustomSelected(boolean bCustomSelected)
  {
    // Persists the mode flag, then flips enabled states so that typical and custom controls are
    // never enabled together, and finally recomputes memory values for the chosen mode.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    initParamAttrib.m_bCustomSGA = bCustomSelected;
    
    m_percntSGASpinEdit.setEnabled(!bCustomSelected);
    
    m_dbTypeChoice.setEnabled(!bCustomSelected);
    m_showSGADistButton.setEnabled(!bCustomSelected);
    
    m_sharedPoolSpinEdit.setEnabled(bCustomSelected);
    m_sharedPoolUnitChoice.setEnabled(bCustomSelected);
    m_bufferCacheSpinEdit.setEnabled(bCustomSelected);
    m_bufferCacheUnitChoice.setEnabled(bCustomSelected);
    m_largePoolSpinEdit.setEnabled(bCustomSelected);
    m_largePoolUnitChoice.setEnabled(bCustomSelected);
    m_javaPoolSpinEdit.setEnabled(bCustomSelected);
    m_javaPoolUnitChoice.setEnabled(bCustomSelected);

    m_PGASpinEdit.setEnabled(bCustomSelected);
    m_PGAUnitChoice.setEnabled(bCustomSelected);
    m_SGASpinEdit.setEnabled(bCustomSelected);
    m_SGAUnitChoice.setEnabled(bCustomSelected);
    // The automatic/manual boxes are usable only in custom mode; typical mode ignores them and
    // excludes the pools itself.
    m_automaticChkbox.setEnabled(bCustomSelected);
    m_manualChkbox.setEnabled(bCustomSelected);
    
    // Custom mode pushes the current spinner values into the attributes. Typical mode overwrites
    // sga_target and pga_aggregate_target from the calculator and excludes the pools.
    if (bCustomSelected)
    {
      updateMemoryForCustom();
    }
    else
    {
      updateMemoryForTypical();
    }
    
  }

  /**
   * Method shows/hides sga params based on <code> bAutomaticSelected </code>
   * @param bAutomaticSelected Boolean value to trigger show/hide
   */
  private void setAutomaticSelected(boolean bAutomaticSelected)
  {
    // Shows either the sga_target row or the four pool rows and sets each parameter's include flag
    // to match. It then refreshes the visible rows, so the newly included parameters show values
    // instead of -1.
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    DBParameter bufferCache =
      initParamAttrib.getDBParameter("db_cache_size");
    DBParameter sharedPool = initParamAttrib.getDBParameter("shared_pool_size");
    DBParameter javaPool = initParamAttrib.getDBParameter("java_pool_size");
    DBParameter largePool = initParamAttrib.getDBParameter("large_pool_size");

    // Include flags are set before the refresh calls below, because each update method shows -1
    // when its parameter is excluded.
    bufferCache.setInclude(!bAutomaticSelected);
    m_bufferCacheLabel.setVisible(!bAutomaticSelected);
    m_bufferCacheSpinEdit.setVisible(!bAutomaticSelected);
    m_bufferCacheUnitChoice.setVisible(!bAutomaticSelected);
    
    sharedPool.setInclude(!bAutomaticSelected);
    m_sharedPoolLabel.setVisible(!bAutomaticSelected);
    m_sharedPoolSpinEdit.setVisible(!bAutomaticSelected);
    m_sharedPoolUnitChoice.setVisible(!bAutomaticSelected);
    
    javaPool.setInclude(!bAutomaticSelected);
    m_javaPoolLabel.setVisible(!bAutomaticSelected);
    m_javaPoolSpinEdit.setVisible(!bAutomaticSelected);
    m_javaPoolUnitChoice.setVisible(!bAutomaticSelected);
    
    largePool.setInclude(!bAutomaticSelected);
    m_largePoolLabel.setVisible(!bAutomaticSelected);
    m_largePoolSpinEdit.setVisible(!bAutomaticSelected);
    m_largePoolUnitChoice.setVisible(!bAutomaticSelected);
    
    DBParameter sga =
      initParamAttrib.getDBParameter("sga_target");
    sga.setInclude(bAutomaticSelected);
    m_SGALabel.setVisible(bAutomaticSelected);
    m_SGASpinEdit.setVisible(bAutomaticSelected);
    m_SGAUnitChoice.setVisible(bAutomaticSelected);

    initParamAttrib.getDBParameter("pga_aggregate_target");
    
    if (bAutomaticSelected)
    {
      // When sga_target has no usable value, it is seeded with the sum of the four pools in MB;
      // e.g. 512 + 256 + 32 + 16 gives an sga_target of 816 MB.
      if (sga.getStringValue() == null || sga.getStringValue().equals("") || sga.getIntValue() == 0)
      {
        sga.setValue(bufferCache.getValueInMB() + sharedPool.getValueInMB() + javaPool.getValueInMB() + largePool.getValueInMB());
        sga.setUnit(DBParameter.UNIT_MB);
      }
      // Only the sga_target row is visible in automatic mode, so only it is refreshed.
      updateSGA();
    }
    else
    {
      // The manual rows plus PGA are reloaded from the attributes, now that their include flags
      // are true.
      updateBufferCache();
      updateSharedPool();
      updateJavaPool();
      updateLargePool();
      updatePGA();
    }
  }
  
  /**
   * Computes memory sizes for typical mode from the percentage spinner and database type, raising
   * the percentage to a minimum first. It stores the result in m_memParams and returns false,
   * leaving the old result, when the calculator returns null.
   */
  private boolean distributeMemory(boolean bAutomatic)
  {
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    
    // The choice index (0, 1 or 2) is passed to MemoryCalculator as the database type, so the item
    // order in onCreatePage must not change.
    int dbType = m_dbTypeChoice.getSelectedIndex();
    int memoryPercent = m_percntSGASpinEdit.getCurrent();
    long totalPhysicalMemory = osUtls.getTotalPhysicalMemory();
    
    // minimum memory in bytes
    long minMem = 226492416L;

    // These three flags feed only the non-automatic calculator overload.
    boolean bMTS = m_host.getInitParamAttributes().getDBParameter("dispatchers").isInclude();
    boolean bSeed = m_host.getTemplateManager().getCurrentTemplate().isClone();
    boolean bJVM = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
    
    // Minimum share of physical memory, in percent, with memory in KB converted to bytes; e.g.
    // 4194304 KB gives 226492416 × 100 / 4294967296 ≈ 5.27, rounded up to 6.
    double minPercentage = ((minMem * 100.0) / (totalPhysicalMemory * 1024.0));

    // Use Double internally to get the ceiled value
    Double minRounded = new Double(Math.ceil(minPercentage));
    
    // A percentage below the minimum shows a message naming the minimum in MB (226492416 / 1048576
    // = 216) and the minimum percentage, then continues with that minimum.
    if (memoryPercent < minRounded.intValue())
    {
      ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
      String[] values = new String[2];
      values[0] = String.valueOf(minMem/(1024*1024));
      values[1] = String.valueOf(minRounded.intValue());
      m_host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("MIN_PERCENTAGE_ERROR"), values));

      // Set it to the minimum value
      m_percntSGASpinEdit.setCurrent(minRounded.intValue());
      memoryPercent = minRounded.intValue();
    }

    // Converts KB and percent to bytes: 10.24 equals 1024 / 100. E.g. 4194304 KB at 40 percent
    // gives about 1717986918 bytes.
    long memory = (long) (totalPhysicalMemory * 10.24 * memoryPercent);

    MemParams params = null;
    
    if (bAutomatic)
    {
      params = MemoryCalculator.calculateMemory(memory, dbType);
    }
    else
    {
      params = MemoryCalculator.calculateMemory(memory, dbType, bMTS, bSeed, bJVM);
    }
    
    // On failure m_memParams keeps its earlier value and callers are told through the return
    // value.
    if (params == null) return false;
    
    m_memParams = params;
    return true;

  }

  /**
   * Typical-mode recalculation: sga_target and pga_aggregate_target come from the calculator in
   * MB, and the four pool parameters are excluded. It returns early, changing nothing, if the
   * calculation fails.
   */
  private void updateMemoryForTypical()
  {
    InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
    
    boolean res = distributeMemory(true); // always use automatic algorithm to calculate memory
    if (!res) return;

    // Update the PGA field
    if (m_memParams.pga >= 0)
    {
      // A negative pga from the calculator leaves pga_aggregate_target unchanged; otherwise the
      // byte size is divided by 1048576 and stored as MB.
      DBParameter param = initParamAttrib.getDBParameter("pga_aggregate_target");
      param.setValue(m_memParams.pga/(1024*1024));
      param.setUnit(DBParameter.UNIT_MB);
    }
    
    // Update the SGA field
    if (m_memParams.sga >= 0)
    {
      // Same rule for sga_target. Its include flag is not touched here, so it keeps whatever
      // setAutomaticSelected last set.
      DBParameter param = initParamAttrib.getDBParameter("sga_target");
      param.setValue(m_memParams.sga/(1024*1024));
      param.setUnit(DBParameter.UNIT_MB);
    }
    
    DBParameter bufferCache =
      initParamAttrib.getDBParameter("db_cache_size");
    
    DBParameter sharedPool = initParamAttrib.getDBParameter("shared_pool_size");
    DBParameter javaPool = initParamAttrib.getDBParameter("java_pool_size");
    DBParameter largePool = initParamAttrib.getDBParameter("large_pool_size");

    // Typical mode sizes memory only through sga_target and PGA, so explicit pool sizes are
    // dropped from the parameter set.
    bufferCache.setInclude(false);
    sharedPool.setInclude(false);
    javaPool.setInclude(false);
    largePool.setInclude(false);

    return;
    
  }
  
  /**
   * Pushes the visible custom rows into the attributes, following the automatic/manual choice,
   * then refreshes the total.
   */
  private void updateMemoryForCustom()
  {
    onPGAChanged(); // for pga
    
    DBParameter sgaTarget =
              m_host.getInitParamAttributes().getDBParameter("sga_target");
    // The include flag of sga_target follows the automatic box here, because typical mode never
    // changes it.
    sgaTarget.setInclude(m_automaticChkbox.getState());

    // Automatic mode writes only sga_target; manual mode writes the four pools, which stay at the
    // include state setAutomaticSelected gave them unless a spinner shows -1.
    if(m_automaticChkbox.getState())
    {
      onSGAChanged(); // for sga_target
    }
    else
    {
      // for non-SGA components
      onBufferCacheChanged();
      onSharedPoolChanged();
      onJavaPoolChanged();
      onLargePoolChanged();
    }
    // The total is read after all writes, since it comes from the verifier's view of the
    // attributes.
    setTotalMemoryLabel();
  }

  /**
   * Total in bytes, computed by MemoryCalculator from the verifier's memory parameters rather than
   * from the widgets; setTotalMemoryLabel divides it by 1048576 for display.
   */
  public long getTotalMemory()
  {
    MemParams mem = m_host.getVerifier().getMemoryParameters();
    return MemoryCalculator.getTotalMemory(mem);
  }
  
  /**
   * Validation for custom memory along with general memory validation
   */
  public boolean validate(){
    // checks values
    boolean retVal = m_host.getVerifier().validateInitParam();
    // refreshes custom memory fields only if general validation is true
    if(retVal){
      // After a passing check in custom mode, the visible rows are reloaded from the attributes so
      // they show the values the verifier accepted, and the total is refreshed.
      if (m_customChkbox.getState()){
        if(m_automaticChkbox.getState()){
          updateSGA();
        }
        else{
          updateBufferCache();
          updateSharedPool();
          updateJavaPool();
          updateLargePool();
          updatePGA();
        }
        setTotalMemoryLabel();
      }
      // After a pass this clears the revalidation flag that every edit sets; after a failure the
      // flag is left as it was.
      m_host.getVerifier().setValidateInitParam(!retVal);
    }
    return retVal;
    
  }
}
