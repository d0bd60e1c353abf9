/*
 * Property page that shows file mapping details for one datafile in a single panel filling the
 * page. onCreatePage creates the panel. initializePage hands the panel the backend object's name,
 * its session and the console-side datafile given at construction. When no session is found, the
 * panel is not initialised and only the help topic is set.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;

import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vt.ioTopology.FileMapPanel;
import oracle.sysman.vto.VtoDBPropertyPage;

public class VtogFileInfoPage extends VtoDBPropertyPage
{

    private ImageBundle m_imgBundle;
    private VbogDatafile _obj;
    private FileMapPanel m_fileMapInfoPanel;
    private VtogDatafile m_vtoObj;

    private ImageBundle getImgBundle()
    {

        if (m_imgBundle == null)
        {
               m_imgBundle = new ImageBundle( getImageLoader(), "Vtog" );
        }

       return m_imgBundle;
    }


    public void setObject(VboObject obj)
    {
        _obj = VbogDatafileHelper.narrow(obj);
    }

    protected VboObject getObject()
    {
        return _obj;
    }


    /**
     * The console-side datafile is stored only so it can be passed on to the panel.
     */
    public VtogFileInfoPage(VbogDatafile db, VtogDatafile vtoDb)
    {
        // The page title is message 3001 from the I/O topology bundle.
        super(m_vtIoTopologyMsgBundle.getMessage("3001",false));

        _obj = db;
        m_vtoObj = vtoDb;
    }

    protected void onCreatePage()
    {
        _obj.isCreating();

        setLayout(new BorderLayout());
        m_fileMapInfoPanel = new FileMapPanel();
        add(m_fileMapInfoPanel, BorderLayout.CENTER);

    }

    protected void initializePage()
    {
        VdbCORBASession session = null;
        String sessionName = null;

        // initializePanel sits inside the try, so it is skipped whenever getCORBASession throws.
        try
        {
           session = _obj.getCORBASession();
           sessionName = _obj.getName();
           m_fileMapInfoPanel.initializePanel(sessionName, session, m_vtoObj);
        }
        catch (SessionNotFoundException sessionExc)
        {
        }

        setHelpBook("master");
        setHelpTopic("IoTopologyFileInfo");
    }

    private static MessageBundle m_msgBundle=new MessageBundle("Vtog");
    private static MessageBundle m_vtoMsgBundle=new MessageBundle("Vto");
    private static MessageBundle m_vtIoTopologyMsgBundle=new MessageBundle("VtIoTopology");
}
