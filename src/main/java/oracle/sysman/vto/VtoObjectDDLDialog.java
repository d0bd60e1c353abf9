/*
 * Shows an object's DDL in a modal dialog and lets the user save it as a .sql file. The
 * constructor puts a read-only SQL code editor in the centre and a save-as, cancel and help button
 * row at the bottom, then registers the dialog as its own action and window listener.
 * actionPerformed routes the two buttons: cancel hides the dialog, and save-as runs onSave, which
 * writes the editor's current text to a file the user picks. Closing the window disposes the
 * dialog.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import oracle.bali.kodiak.CodeEditor;
import oracle.bali.kodiak.TextStyle;
import oracle.bali.kodiak.TextStyleMap;
import oracle.bali.kodiak.lang.SQL;
import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.VxxString;

public class VtoObjectDDLDialog extends BufferedDialog implements ActionListener, WindowListener {
    private static MessageBundle    m_msgBundle            = new MessageBundle("Vto");
    private ImageBundle             m_imgBundle;
    private CodeEditor              m_ddlTextArea;
    private LWButton                cancelButton;
    private LWButton                saveAsButton;
    BufferedFrame                   m_frame;
    private String                  m_objName = "";

    public VtoObjectDDLDialog(BufferedFrame parent, ImageLoader imgLoader, String objName, String ddlStr) {
        super(parent, "", true);
        m_frame = parent;
        m_objName = objName;
        // The title is the bundle message with objName appended directly, so a null objName would
        // show as the text "null".
        setTitle(m_msgBundle.getMessage("9000", false) + objName);

        setLayout(new BorderLayout(5, 0));
        VtxGBPanel p = new VtxGBPanel();

        // create a textarea in the panel
        m_ddlTextArea = new CodeEditor("", SQL.getLanguage(), 15, 50);

        // The default map's quote style is replaced with a dark grey version of itself before the
        // map is given to the editor, so quoted SQL strings show in dark grey.
        TextStyleMap textstylemap = TextStyleMap.getDefault();
        TextStyle textstyle = textstylemap.get(TextStyleMap.QUOTE_STYLEKEY).derive(Color.darkGray);
        textstylemap.put(TextStyleMap.QUOTE_STYLEKEY, textstyle);
        m_ddlTextArea.setTextStyleMap(textstylemap);

        m_ddlTextArea.setEditable(false);
        m_ddlTextArea.setBackground(getUIDefaults().getColor(LookAndFeel.LIGHT_INTENSITY));
        m_ddlTextArea.setFont(parent.getFont());
        // The editor holds the tokenizer's output rather than ddlStr as passed, and onSave writes
        // exactly that output.
        m_ddlTextArea.setText(VxxString.SQLStringTokenizer(ddlStr));

        p.add(new ScrollBox(m_ddlTextArea, 0, 0), -1, -1, 0, 0, 1, 17, 1.0, 1.0, 10, 10, 10, 10);

        add(p, BorderLayout.CENTER);

        // create a panel with two buttons and add the panel.
        EwtContainer south;
        south = new VtxButtonPanel();

        saveAsButton = new LWButton(m_msgBundle.getMessage("9002", false));
        saveAsButton.setLeftmost(true);
        saveAsButton.addActionListener(this);
        south.add(saveAsButton);

        cancelButton = new LWButton(m_msgBundle.getMessage("3002", false));
        cancelButton.setRightmost(true);
        cancelButton.addActionListener(this);
        south.add(cancelButton);

        HelpButton helpButton = new HelpButton();
   		setHelpBook("master");
   		setHelpTopic("VtoObjectDDLDialog");
   		south.add (helpButton);

        add(south, BorderLayout.SOUTH);
        pack();
        // setSize replaces the size pack computed with a fixed 600 by 400. Centring comes after it
        // so the window is placed using its final size.
        setSize(600, 400);
        WindowUtils.centerWindow(this, parent);
        addWindowListener(this);
    }


    /**
     * event handler.
     */

    public void actionPerformed(ActionEvent evt) {
        // Cancel only hides the dialog and does not dispose it. Disposal happens only through
        // windowClosing.
        if (evt.getSource() == cancelButton) {
            setVisible(false);
        } else if (evt.getSource() == saveAsButton) {
            onSave();
        }
    }


    /** Save the DDL text area into a new file */
    public  void  onSave() {
        //get the object name in case to default the filename
        int colon_pos = m_objName.lastIndexOf('/');
        // colon_pos holds the position of the last path separator. It looks for '/' first and for
        // a backslash only if there is no '/'. For example, "SCOTT/EMP" gives a default file of
        // "EMP.sql", and "EMP" gives "EMP.sql".
        if (colon_pos == -1) {
            colon_pos = m_objName.lastIndexOf('\\');
        }

        FileDialog fd = new FileDialog(m_frame, m_msgBundle.getMessage("9003", false), FileDialog.SAVE);
        if (colon_pos != -1) {
            fd.setFile(m_objName.substring(colon_pos+1)+".sql");
        } else {
            fd.setFile(m_objName+".sql");
        }
        // The save dialog opens in the same directory that ReportGenerator uses for reports.
        fd.setDirectory(ReportGenerator.getFullReportDirectory());

        // show returns once the user closes the file dialog. getFile is null if the user
        // cancelled.
        fd.show();
        String full_dir = fd.getDirectory();
        String fileName = fd.getFile();

        // A null file name means the user cancelled, so nothing is written and no alert is shown.
        if (fileName != null) {
            try {
                File monFile = new File(full_dir, fileName);
                FileWriter fw = new FileWriter(monFile);
                fw.write(m_ddlTextArea.getText());
                fw.close();
                AppAlert alert  = new AppAlert( m_frame, 2, 1 );
                // On success the alert shows the saved file's absolute path followed by the bundle
                // message. Any IOException from creating or writing the file is shown in an error
                // alert along with the exception text.
                alert.setMessage(monFile.getAbsolutePath() + m_msgBundle.getMessage("9004", false));
                alert.runAlert();
            } catch (IOException ioe) {
                AppAlert alert  = new AppAlert( m_frame, 0, 1 );
                alert.setMessage(m_msgBundle.getMessage("9005", false) + ioe.toString());
                alert.runAlert();
            }
        }
    }

    /** Unimplemented WindowListener methods. */

    public void windowOpened( WindowEvent e ) {}

    /** WindowListener methods.  The dialog disposes itself on close. */
    public void windowClosing( WindowEvent e ) {
        // we don't do any cleanups for this dialog
        dispose();
    }

    /** Unimplemented WindowListener methods. */
    public void windowClosed( WindowEvent e ) {}

    /** Unimplemented WindowListener methods. */
    public void windowIconified( WindowEvent e ) {}

    /** Unimplemented WindowListener methods. */
    public void windowDeiconified( WindowEvent e ) {}

    /** Unimplemented WindowListener methods. */
    public void windowActivated( WindowEvent e ){}

    /** Unimplemented WindowListener methods. */
    public void windowDeactivated( WindowEvent e ) {}
}
