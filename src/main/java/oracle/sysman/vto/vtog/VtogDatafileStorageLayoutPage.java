/*
 * Property page that shows the storage layout of one datafile through a layout bean, or a fixed
 * message when no layout is available. onCreatePage builds a card layout with an info card holding
 * the bean and a no-info card holding the message. initializePage depends on the bean created
 * there: it passes the backend object's session and name to the bean, then shows whichever card
 * fits. reinitializePage simply reruns initializePage.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.SessionNotFoundException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vt.ioTopology.LayoutBean;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.layout.SharedGBL;

public class VtogDatafileStorageLayoutPage extends VtoDBPropertyPage
{

    private ImageBundle m_imgBundle;
    private VbogDatafile _obj;
    private LayoutBean m_bean;

    /**
     * The bundle is created on the first call and reused after that.
     */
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


    public VtogDatafileStorageLayoutPage(VbogDatafile db)
    {
        // The page title is message 3000 from the I/O topology bundle.
        super(m_vtIoTopologyMsgBundle.getMessage("3000",false));

        _obj = db;
    }

    protected void onCreatePage()
    {
        _obj.isCreating();

        // A card layout shows one panel at a time; initializePage picks which one.
        setLayout(new CardLayout());
        EwtContainer infoPanel = new EwtContainer();
        infoPanel.setLayout(new BorderLayout());
        EwtContainer noInfoPanel = new EwtContainer();
        noInfoPanel.setLayout(new SharedGBL());

        // These card names are the keys that initializePage later passes to show.
        add(INFO_LAYOUT, infoPanel);
        add(NO_INFO_LAYOUT, noInfoPanel);

        // No info available panel
        SharedGBL.addComponent( noInfoPanel, new LWLabel("No Storage Layout Info available"), 10, 2, 1, 0, -1, -1, new Insets( 10, 10, 10, 10), 0, 0, 1.0, 0.0, null );

        // Info panel
        m_bean = new LayoutBean();
        infoPanel.add(m_bean, BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        VdbCORBASession session = null;
        String sessionName = null;

        // If no session is found, the bean gets neither session nor name, but the code still calls
        // initPlanDisplayPanel, and its result picks the card.
        try
        {
           session = _obj.getCORBASession();
           m_bean.setSession( session );

           sessionName = _obj.getName();
           m_bean.setObjectName( sessionName );
        }
        catch (SessionNotFoundException sessionExc)
        {
        }

        CardLayout cl = (CardLayout) getLayout();
        m_bean.setIsFile( true );
        // On true the bean's panel is shown and the bean is given this page; on false the message
        // card is shown instead.
        if (m_bean.initPlanDisplayPanel())
        {
           m_bean.setPropertyPage( this );
           cl.show( this, INFO_LAYOUT );
        }
        else
        {
           cl.show( this, NO_INFO_LAYOUT );
        }
        // Revalidates after the card switch so the newly visible panel is laid out.
        validate();

        setHelpBook("master");
        setHelpTopic("IoTopologyLayoutFile");
    }

    public void reinitializePage()
    {
        initializePage();
    }

    private static final String INFO_LAYOUT = "info";
    private static final String NO_INFO_LAYOUT = "noInfo";

    // bundle instances
    private static MessageBundle m_msgBundle=new MessageBundle("Vtog");
    private static MessageBundle m_vtoMsgBundle=new MessageBundle("Vto");
    private static MessageBundle m_vtIoTopologyMsgBundle=new MessageBundle("VtIoTopology");
}
