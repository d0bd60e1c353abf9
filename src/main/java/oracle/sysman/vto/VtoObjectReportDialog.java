/*
 * Collects the file name and format for a report on the selected database objects and passes the
 * actual generation to a VtoObjectReportGenerator. The constructor builds a default file name and
 * title from the selection. onOK creates the generator once, pushes the current file name and
 * format into it, and runs it. onClose closes the generator, if there is one, before closing the
 * dialog, and window closing goes through that same onClose path.
 */
package oracle.sysman.vto;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vt.reports.ReportBaseDialog;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtx.VtxActivityDialog;
import oracle.sysman.vxx.VxxTypeConstants;

public class VtoObjectReportDialog extends ReportBaseDialog
                                   implements WindowListener 
{
    static                                MessageBundle       m_msgBundle                       = MessageBundle.getMessageBundle(
                                                                                                                                "EmSDK");
    BufferedFrame                                         m_parentFrame;
    private VboDBObject                                   m_obj; 
    private static String                                 m_fileName          = "report";
    private VboDBServer                                   m_vboDbServer;
    private EMSelection[]                                 m_selectionList;
    private boolean                                       m_bObjInited        = false;
    private VtoDBObject[]                                 m_vtoObjList        = null;	
    private String                                        m_newLine           = "";
    private static MessageBundle                          m_vtaMsgBundle      = MessageBundle.getMessageBundle("Vta");
    private ImageLoader                                   m_imgContainer;
    private ReportGenerator                               m_reportGenerator;
    VtxActivityDialog                                     m_progressDialog;
    private boolean                                       m_cancelGenerate    = false;
    private static MessageBundle                          m_vtoMsgBundle;
    VtoObjectReportGenerator                              m_vtoObjectReportGenerator;

    public VtoObjectReportDialog(BufferedFrame parent, ImageLoader imgLoader, EMSelection[] selectionList,
                                 VboDBServer vboDbServer, WebApplication webApp)
    {
        // The superclass constructor must run first, so it can only use static fields: the default
        // name "report" and a title from the static Vta bundle.
        super(parent, imgLoader, m_fileName, m_vtaMsgBundle.getMessage("3066", false), "VtoObjectReportDialog", false);

        /*
         * No need to use WebApplication as all the methods used are part of VboDBServer
         */

        m_parentFrame   = parent;
        m_selectionList = selectionList;
        m_vboDbServer   = vboDbServer;
        m_imgContainer  = imgLoader;
        
        String name = "";

        // With a null or empty selection, name stays "", so neither the default file name nor the
        // title is changed.
        if (m_selectionList != null && m_selectionList.length > 0) 
        {
            if (m_selectionList.length == 1) 
            {
                name = m_selectionList[0].getID();
	                
				// Only the first dot becomes a hyphen. For example, "SCOTT.EMP" gives "SCOTT-EMP",
				// and "A.B.C" gives "A-B.C".
				int i = name.indexOf(".");
                if (i != -1) 
                {
                    String left = name.substring(0, i);
                    String right = name.substring(i + 1);

                    setFileNameDefault(left + "-" + right);
                } 
                else 
                {
                    setFileNameDefault(name);
                }
            }
            else 
            {
                // With several selected objects, the name is the plural display name of the first
                // object's type. The other objects' types are not checked.
                name = VxxTypeConstants.typeIndextoDisplayPluralName(m_selectionList[0].getVxxType());

                setFileNameDefault(name);
            }
        }

        // For a single selection the title uses the raw ID, such as "SCOTT.EMP", not the
        // hyphenated file name.
        if ( !(name.equals("")) )
            setTitle(m_vtaMsgBundle.getMessage("4603", false) + name);
    }


    protected void onOK() 
    {
        String fileName = getFileName();
        // 0 = delimited, 2 = CSV
        int formatOption = 0;

        if (formatCSVOption())
            formatOption = 2;

        // The generator is created on the first OK and reused after that. File name and format are
        // set again on every OK, so each run uses the dialog's latest values.
        if (m_vtoObjectReportGenerator == null)
            m_vtoObjectReportGenerator = new VtoObjectReportGenerator(m_parentFrame, m_imgContainer, m_selectionList,
                                                                      m_vboDbServer);
        m_vtoObjectReportGenerator.setFileName(fileName);
        m_vtoObjectReportGenerator.setFormatOption(formatOption);

        m_vtoObjectReportGenerator.onOK();
    }

    protected void onClose()
    {
        // The generator is still null if OK was never pressed, so only the superclass close runs.
        if (m_vtoObjectReportGenerator != null)
            m_vtoObjectReportGenerator.onClose();

        super.onClose();
    }

    
    /* Unimplemented WindowListener methods. */
    public void windowActivated(WindowEvent e) 
    {
    }

    /* Unimplemented WindowListener methods. */
    public void windowClosed(WindowEvent e) 
    {
    }

    /* WindowListener methods.  The dialog closes itself on window close. */
    public void windowClosing(WindowEvent e) 
    {
        // Takes the same route as the dialog's own close handling, so the generator is closed as
        // well.
        onClose();
    }

    /* Unimplemented WindowListener methods. */
    public void windowDeactivated(WindowEvent e) 
    {
    }

    /* Unimplemented WindowListener methods. */
    public void windowDeiconified(WindowEvent e) 
    {
    }

    /* Unimplemented WindowListener methods. */
    public void windowIconified(WindowEvent e) 
    {
    }

    /* Unimplemented WindowListener methods. */
    public void windowOpened(WindowEvent e) 
    {
    }

    /* MessageBundle retrievers.  Gets ReportDialog-specific messages. */
    private static final MessageBundle getVtaMsg() 
    {
        if (m_vtaMsgBundle == null)
            m_vtaMsgBundle = MessageBundle.getMessageBundle("Vta");

        return m_vtaMsgBundle;
    }

    private static final MessageBundle getVtoMsg() 
    {
        // m_vtoMsgBundle has no initialiser, so the Vto bundle is loaded on the first call and
        // cached for later calls.
        if (m_vtoMsgBundle == null)
            m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");

        return m_vtoMsgBundle;
    }
} // end class
