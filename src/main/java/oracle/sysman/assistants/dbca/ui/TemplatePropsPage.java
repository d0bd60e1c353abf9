/*
 * Runs a wizard page where the user names a template, describes it and, for clone work, picks the
 * file path for the clone data. onCreatePage lays the widgets out once, onSetActive shows the path
 * row and variables button only for clone work, and initializePage fills the path from the host's
 * clone attributes. Editing the name rebuilds the path, and each path change is split back into
 * location and file name on the clone attributes. validate copies the fields into the host before
 * checking for an existing file and, in clone mode, the datafile location and jar; doNext refuses
 * an empty name.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;

/**
 * Registers itself on its own buttons and on the template name field, so actionPerformed and
 * textValueChanged receive events only from those widgets.
 */
public class TemplatePropsPage extends DBCAWizardPageExt
  implements ActionListener, TextListener
{

  private final Image IMAGE = ImageUtils.getImageResource(getClass(),
                                                          "images/template_idenfication.gif");

  // Template Name
  private LWTextField m_templateName;

  // Template Description
  private LWTextArea m_templateDesc ;

  // DataFile Description
  private ConstrainedMultiLineLabel m_datafileDesc ;
  /**
   * The datafile row, its label and the note above it are kept as fields because onSetActive
   * changes their visibility after the page is built.
   */
  private LWLabel             m_datafileLabel ;
  private LWTextField         m_datafile ;
  private LWButton            m_datafileBrowseButton;
  /**
   * Opens the variables dialog; it is shown in the same cases as the datafile row.
   */
  private LWButton            m_variablesButton;

  public TemplatePropsPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("TEPLATE_PROPERTIES_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Every widget goes into the page's interactive area under one GridBagLayout, with the same
    // constraints object passed to each Layout.AddComponent call.
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

    setHelpTopic("template_props");

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),  rbundle.getString("TEPLATE_PROPERTIES_PAGE_DESC"));
    Layout.AddComponent(pageDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 0, 0, 0));

    // Template Name label and description
    LWLabel templateNameLabel = new LWLabel(rbundle.getString("TEMPLATE_NAME"));

    // Each labelled row is a width-1 label followed by a component whose REMAINDER width ends the
    // row, and that component takes the spare horizontal space through its weight of 1.0.
    Layout.AddComponent(templateNameLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    m_templateName = new LWTextField();
    templateNameLabel.setLabelFor(m_templateName);
    // Each edit to the name recomputes the datafile path through textValueChanged.
    m_templateName.addTextListener(this);

    Layout.AddComponent(m_templateName,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

     // Template Description label and description
    LWLabel templateDescLabel = new LWLabel(rbundle.getString("TEMPLATE_DESC"));

    Layout.AddComponent(templateDescLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    m_templateDesc = new LWTextArea();
    templateDescLabel.setLabelFor(m_templateDesc);
    // Four visible rows; the area stretches horizontally only.
    m_templateDesc.setRows(4);

    Layout.AddComponent(m_templateDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    // Data file description

    m_datafileDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DATAFILE_DESC"));
    // The zero left inset and larger top gap set this note apart from the indented fields above
    // it.
    Layout.AddComponent(m_datafileDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(20, 0, 0, 0));

    m_datafileLabel = new LWLabel(rbundle.getString("DATAFILE_DESC_LABEL"));

    Layout.AddComponent(m_datafileLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    m_datafile = new LWTextField();
    m_datafileLabel.setLabelFor(m_datafile);

    // Unlike the other fields this one has width 1, so the browse button can end the same row.
    Layout.AddComponent(m_datafile,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        1.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    m_datafileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
    m_datafileBrowseButton.setLeftmost(true);
    m_datafileBrowseButton.setRightmost(true);
    m_datafileBrowseButton.addActionListener(this);

    Layout.AddComponent(m_datafileBrowseButton,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    // glue that takes up the remaining vertical space
    //
    Layout.AddComponent(new LWLabel(""),
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        1.0,
                        new Insets(10, 10, 0, 10));

    // Added after the vertical glue, so it sits at the bottom of the page, anchored EAST against
    // the right edge.
    m_variablesButton = new LWButton(rbundle.getString("VARIABLES_BUTTON"));
    m_variablesButton.setLeftmost(true);
    m_variablesButton.setRightmost(true);
    m_variablesButton.addActionListener(this);

    Layout.AddComponent(m_variablesButton,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.EAST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 0, 0, 0));

  }

  protected void initializePage()
  {
    // onDatafileLocChanged stores the location with its trailing separator, so plain concatenation
    // rebuilds the full path.
    Host host = getHost();
    host.isModeSet(Host.CLONE_TEMPLATE_GEN_MODE);

    m_datafile.setText(host.getCloneAttributes().m_jarFileLocation + host.getCloneAttributes().m_jarFileName);

    return;
  }

  /**
   * Only name edits are handled. The trimmed name is turned into a jar file name by
   * CloneAttributes.getJarFileName and appended to the current location, and the new path is
   * pushed back into the clone attributes at once.
   */
  public void textValueChanged(TextEvent e)
  {
    Object source = e.getSource();
    String dbName = "";

    if (source == m_templateName)
    {
      String templateName = m_templateName.getText().trim();

      m_datafile.setText(getHost().getCloneAttributes().m_jarFileLocation + CloneAttributes.getJarFileName(templateName));

      onDatafileLocChanged();
    }
  }

  /**
   * Copies the untrimmed name into the host and clears the clone attributes' replace flag.
   */
  private void onTemplateNameChanged()
  {
    Host host = getHost();

    host.setTemplateName(m_templateName.getText());

    getHost().getCloneAttributes().m_bReplace = false;
  }

  private void onTemplateDescChanged()
  {
    Host host = getHost();

    host.setTemplateDesc(m_templateDesc.getText());
  }

  /**
   * Splits the path at its last separator into m_jarFileLocation and m_jarFileName and clears
   * m_bReplace. With separator "/", "/u01/tpl/db.jar" has its last separator at 8, so the location
   * is substring(0, 9) = "/u01/tpl/" and the name is "db.jar". "/u01/tpl/" gives an empty name. A
   * path with no separator leaves location and name unchanged.
   */
  private void onDatafileLocChanged()
  {
    CloneAttributes attr = getHost().getCloneAttributes();

    attr.m_bReplace = false;

    // Split the entered path into directory and file name
    String file = m_datafile.getText() ;
    int index = file.lastIndexOf(File.separator);

    if (index != -1) {
      index++;
      attr.m_jarFileLocation = file.substring(0, index);

      if (file.length() >= index)
        attr.m_jarFileName = file.substring(index, file.length());
      else
        attr.m_jarFileName = "";
    }
  }

  /**
   * Field values go into the host first, so the checks below see what is on screen; the path is
   * copied only while its row is visible. If the resolved template file already exists the user is
   * asked to confirm, and a reply of 5 makes the result false. In clone mode the datafile location
   * and then the clone jar must also pass.
   */
  public boolean validate()
  {
    onTemplateNameChanged();
    onTemplateDescChanged();
    if (m_datafile.isVisible())
      onDatafileLocChanged();

    Host         host      = getHost();
    boolean      cloneMode = host.isModeSet(Host.CLONE_TEMPLATE_GEN_MODE);
    boolean      rc        = true;
    String       filename  = host.getFullTemplateFileName();
    ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

    // If the file/template exists, then get confirmation from user whether to overwrite it.
    //
    if (filename != null && new File(filename).exists()) {
      String values[] = new String[1];
      values[0] = filename;
      int res = host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("TEMPLATE_FILE_EXISTS"), values),
                                                     0,
                                                     3,
                                                     5);
      rc = (res == 5) ? false : true;
    }

    // Clone checks run only if the overwrite was not refused, and the jar is checked only after
    // the location passes.
    if (rc && cloneMode) {
        CloneAttributes attr   = host.getCloneAttributes(); ;

        if (!attr.validate(CloneAttributes.VALIDATE_DATAFILE_LOC, host.getMessageHandler())) {
          rc = false ;
        }
        else
          rc = host.validateCloneJar();
    }

    return rc ;
  }


  /**
   * Browse opens an AWT save dialog over the wizard's frame, starting at the current path:
   * "/u01/tpl/db.jar" starts in "/u01/tpl" with file "db.jar". A cancelled dialog returns a null
   * file and leaves the path as it was. A chosen file is written back as directory plus file name
   * and split into the clone attributes.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_datafileBrowseButton) {
      FileDialog fileDlg = new FileDialog(((UIHost)getHost()).getTopLevelFrame(), "", FileDialog.SAVE);

      // Set the initial directory the user should start with.
      //
      String text = m_datafile.getText();
      // An empty path, or one without a separator, leaves the dialog at its default directory and
      // file.
      if (!text.equals("")) {
        int index = text.lastIndexOf(File.separator);

        if (index != -1) {
          fileDlg.setDirectory(text.substring(0, index));

          if (text.length() >= index+1)
            fileDlg.setFile(text.substring(index+1, text.length()));
        }
      }

      WindowUtils.centerWindow(fileDlg, fileDlg.getParent());
      fileDlg.setVisible(true);
      String fileName = fileDlg.getFile();
      String dir = fileDlg.getDirectory();
      if (fileName != null) {
        m_datafile.setText(dir + fileName);

        onDatafileLocChanged();
      }

    } else if (event.getSource() == m_variablesButton) {
      // The variables dialog is fetched from VariablesDialog for this host and refilled with
      // setVariablesList before it is shown.
      VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
      variablesDialog.setVariablesList() ;
      variablesDialog.show() ;
    }
  }

  protected void onSetActive()
  {
    // Re-evaluated on every activation. Clone work means clone template generation, or generation
    // from a template whose current template is a clone.
    super.onSetActive();

    Host host = getHost();
    UIResource.getUIResource().getResource();
    boolean cloneMode = host.isModeSet(Host.CLONE_TEMPLATE_GEN_MODE) || 
      (host.isModeSet(Host.FROM_TEMPLATE_GEN_MODE) && host.getTemplateManager().getCurrentTemplate().isClone());

    m_datafile.setVisible(cloneMode) ;
    m_datafileBrowseButton.setVisible(cloneMode) ;
    m_datafileLabel.setVisible(cloneMode);
    m_datafileDesc.setVisible(cloneMode) ;
    m_variablesButton.setVisible(cloneMode) ;

    // Recomputes the layout after the visibility changes above.
    getInteractiveArea().validate() ;
  }

  /**
   * Keeps the wizard on this page while the name field is empty, after showing the required-name
   * message; the text is compared without trimming.
   */
  public boolean doNext() {
	  if(m_templateName.getText().equals("")) {
		  ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
		  getHost().getMessageHandler().showMessage(rbundle.getString("TEMPLATENAME_REQUIRED_MESSAGE"), 0, 1, 0);
		  return false;
	  }
	  return true;
  }
}

// EOF
