/*
 * Shows OSM parameters by reusing the all-init-parameters dialog. The constructor sizes the window
 * to 550 by 375 and centers it on its parent. getInitParamsDataSource supplies an
 * OSMParamsDataSource built on the stored host. createUI keeps the parent's UI and then sets the
 * OSM help topic and title.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.AllInitParamsDataSource;
import oracle.sysman.assistants.dbca.ui.AllInitParamsDialog;
import oracle.sysman.assistants.dbca.ui.UIResource;

/**
 * OSM Parameters dialog.
 */
public class OSMParamsDialog  extends AllInitParamsDialog
{
    public OSMParamsDialog(Host host)
    {
        super(host);
        setSize(550, 375);
        // Centering comes after setSize so that it uses the final dimensions.
        WindowUtils.centerWindow(this, getParent());
    }

    /**
     * Get data source to navigate through initialization parameters
     * @return OSM parameter source
     */
    protected AllInitParamsDataSource getInitParamsDataSource()
    {
        // The row source is a NullOneDDataSource of size 0, and the host supplies the parameters.
        return new OSMParamsDataSource(m_host, new NullOneDDataSource(0));
    }

    /**
     * Creates GUI
     */
    public void createUI(Host host)
    {
        super.createUI(host);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setHelpTopic("osm_parameters");
        setTitle(rbundle.getString("OSM_PARAMETERS"));
    }
}
