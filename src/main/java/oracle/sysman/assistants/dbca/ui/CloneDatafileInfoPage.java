/*
 * A wizard page that collects the location of the clone datafiles, either as a file path or as a
 * URL, through a text field and a browse dialog. onCreatePage builds the description, label,
 * field, browse button and a filler row, and it must run before initializePage because
 * initializePage uses the fields it creates. initializePage rebuilds the path from the host's
 * CloneAttributes, shows it, and puts it into the description text. A focus loss on the field and
 * a file picked in the dialog both call onDatafileLocChanged. That method splits the text back
 * into m_jarFileLocation and m_jarFileName and clears m_bReplace.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;

/*
 *   This class implements the UI to specify the location of the clone datafiles.
 */
public class CloneDatafileInfoPage extends DBCAWizardPageExt
       implements FocusListener, ActionListener
{
    /**
     * The header image is loaded from this class's resources when the instance is created, and the
     * constructor installs it.
     */
    private final Image IMAGE        = ImageUtils.getImageResource(this.getClass(),
                                                                   "images/database_identification.gif");
    /**
     * The description label starts with the raw resource text, and initializePage replaces it with
     * that text formatted with the current path.
     */
    ConstrainedMultiLineLabel  m_datafileLocationDesc;
    private LWTextField        m_datafile;
    private LWButton           m_datafileBrowseButton;

    /**
     * Constructor
     *
     */
    public CloneDatafileInfoPage()
    {
        super();
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("CLONE_DATAFILES_TITLE"));
    }

    /*
     * Builds the page UI.
     */
    protected void onCreatePage()
    {
        ResourceBundle  rbundle            = UIResource.getUIResource().getResource();
        EwtComponent    contentPanel       = (EwtComponent) getInteractiveArea();
        GridBagLayout   gbl                = new GridBagLayout();
        GridBagConstraints  gbc            = new GridBagConstraints();


        /* Global Help topic */
        setHelpTopic("clone_misc_page");


        /* Setup the content panel */
        contentPanel.setLayout(gbl);

        /*******************************************************************
         *  m_datafileLocationDesc
         ******************************************************************/
        m_datafileLocationDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),rbundle.getString("CLONE_DATAFILE_DESC"));
        Layout.AddComponent( m_datafileLocationDesc,
                             contentPanel,
                             gbl,
                             gbc,
                             2,
                             18,
                             -1,
                             -1,
                             0,
                             1,
                             1.0,
                             0.0,
                             new Insets(0, 0, 0, 0) );

        /*******************************************************************
         *  datafileLocationLabel
         ******************************************************************/
        LWLabel datafileLocationLabel = new LWLabel(rbundle.getString("DATAFILE_DESC_LABEL"));
        Layout.AddComponent( datafileLocationLabel,
                             contentPanel,
                             gbl,
                             gbc,
                             0,
                             17,
                             -1,
                             -1,
                             1,
                             1,
                             0.0,
                             0.0,
                             new Insets(10, 10, 0, 0) );

        /*******************************************************************
         *  m_datafile
         ******************************************************************/
        m_datafile = new LWTextField();
        // Linking the label to the field lets the label's accessibility and mnemonic behaviour
        // point at the text field.
        datafileLocationLabel.setLabelFor(m_datafile);
        // Typing alone does not update the clone attributes; they are written only when the field
        // loses focus, through focusLost.
        m_datafile.addFocusListener(this);
        Layout.AddComponent( m_datafile,
                             contentPanel,
                             gbl,
                             gbc,
                             2,
                             17,
                             -1,
                             -1,
                             1,
                             1,
                             1.0,
                             0.0,
                             new Insets(10, 10, 0, 0) );

        /*******************************************************************
         *  m_datafileBrowseButton
         ******************************************************************/
        m_datafileBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        m_datafileBrowseButton.setLeftmost(true);
        m_datafileBrowseButton.setRightmost(true);
        // actionPerformed checks for this button as the event source, so other sources are
        // ignored.
        m_datafileBrowseButton.addActionListener(this);
        Layout.AddComponent( m_datafileBrowseButton,
                             contentPanel,
                             gbl,
                             gbc,
                             0,
                             17,
                             -1,
                             -1,
                             0,
                             1,
                             0.0,
                             0.0,
                             new Insets(10, 10, 0, 0) );


        /* Glue */
        Layout.AddComponent(
                new LWLabel(),
                contentPanel,
                gbl,
                gbc,
                0,
                17,
                -1,
                -1,
                0,
                1,
                0.0,
                1.0,
                new Insets(10, 10, 0, 0));

    }


    /*
     * Get values from host and updates UI items.
     */
    protected void initializePage()
    {
        Host   host = getHost();

        // A file path stored by onDatafileLocChanged keeps its trailing separator in the location,
        // so plain concatenation restores the full path; for example, "/u01/clone/" plus "db.jar"
        // gives "/u01/clone/db.jar". A URL is stored with an empty name, so it comes back
        // unchanged.
        m_datafile.setText(host.getCloneAttributes().m_jarFileLocation +
                           host.getCloneAttributes().m_jarFileName );
        // Running the split here normalizes the attributes and clears m_bReplace even if the user
        // never edits the field.
        onDatafileLocChanged();
        ResourceBundle rbundle              = UIResource.getUIResource().getResource();
        Object[]       msgArgs              = new Object[1];
        msgArgs[0] = m_datafile.getText();

        // The same resource string is used as a MessageFormat pattern, with the shown path passed
        // as its only argument.
        m_datafileLocationDesc.setText(MessageFormat.format(rbundle.getString("CLONE_DATAFILE_DESC"), msgArgs));
    }


    /**
     * Implements FocusListener.
     * @param event AWT focus event.
     */
    public void focusGained(FocusEvent event)
    {
    }


    /**
     * Implements FocusListener.
     * @param event AWT focus event.
     */
    public void focusLost(FocusEvent event)
    {
        // Only the datafile field registers this listener in the shown code, and the check keeps
        // other components from triggering an update.
        if( event.getComponent() == m_datafile)
            onDatafileLocChanged();
    }


    /**
     * Updates the clone attributes from the datafile location
     * entered in the text field.
     */
    private void onDatafileLocChanged()
    {
         CloneAttributes cloneAttr = getHost().getCloneAttributes();
         // The replace flag is cleared on every change of location, whether the text is a URL or a
         // file path.
         cloneAttr.m_bReplace      = false;
         String datafileLocation   = m_datafile.getText();
         // this is a url

         if ( CloneAttributes.isURL(datafileLocation))
         {
                // The whole URL is kept as the location and the name is emptied, so
                // initializePage's concatenation gives back the URL itself.
                cloneAttr.m_jarFileLocation = datafileLocation;
                cloneAttr.m_jarFileName = "";
         }

         else
         {
             // this is a file
                int index = datafileLocation.lastIndexOf(File.separator);
             // If the text contains no separator, such as a bare "db.jar", the location and name
             // keep their earlier values and only m_bReplace changes.
             if (index != -1)
             {
                 // The location includes the separator itself; for example, "/u01/clone/db.jar"
                 // with index 10 gives "/u01/clone/".
                 cloneAttr.m_jarFileLocation = datafileLocation.substring(0,index+1);
                 // The test holds whenever a separator was found, because index is less than the
                 // length; for a path ending in a separator such as "/u01/clone/", the name
                 // becomes "".
                 if (datafileLocation.length() >= index+1)
                      cloneAttr.m_jarFileName = datafileLocation.substring(index+1, datafileLocation.length() );
                 else
                     cloneAttr.m_jarFileName ="";
             }

         }


    }

    /**
     * Implements ActionListener.
     * Handle the browse button for the datafile location.
     *
     * @param event AWT action event.
     */
        public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_datafileBrowseButton )
        {
            FileDialog fileDlg;

            // The dialog is parented to the host's top-level frame, so this cast requires the host
            // to be a UIHost.
            fileDlg = new FileDialog(((UIHost) getHost()).getTopLevelFrame(),
                                     "",
                                     FileDialog.LOAD );

            // The current text is used to open the dialog at the directory and file already
            // entered.
            String backupPath = m_datafile.getText();

            if(!backupPath.equals(""))
            {
                // The directory is given without its trailing separator, and the remainder after
                // the separator is offered as the preselected file.
                int index = backupPath.lastIndexOf(File.separator);
                if (index != -1)
                {
                    fileDlg.setDirectory(backupPath.substring(0,index));
                    if (backupPath.length() >= index+1 )
                        fileDlg.setFile(backupPath.substring(index+1, backupPath.length() ));
                }
            }
            // An AWT FileDialog is modal, so this call returns only after the user picks a file or
            // cancels.
            fileDlg.setVisible(true);

            String fileName = fileDlg.getFile();
            String directory = fileDlg.getDirectory();
            // getFile returns null on cancel, and in that case the field and the attributes are
            // left as they were.
            if(fileName != null)
            {
                m_datafile.setText(directory+fileName);
                // Setting the text from code does not cause a focus loss, so the attributes are
                // updated explicitly here.
                onDatafileLocChanged();
            }
        }
    }
}
