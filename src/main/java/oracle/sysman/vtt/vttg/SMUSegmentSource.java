package oracle.sysman.vtt.vttg;

import java.awt.Image;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.EmptyDataSource;
import oracle.sysman.emSDK.common.nls.ImageBundle;

/**
 * This class implements the data source for the segment objects under the
 * SMU Graph.
 */
 class SMUSegmentSource extends EmptyDataSource
{

    //////////////////////////////////////////////////////////////////////////
    /**
     * The constructor
     * @param tree The data driven tree object
     */
    SMUSegmentSource(DataDrivenTree tree) {
        // Leaf node with no children; only the icon is set here.
        super(tree);
        // A new bundle is built for each instance, unlike the shared static bundle in
        // VttTargetsSource.
        ImageBundle imageBundle = new ImageBundle(getTree().getImageLoader(),
                                                  "Vta");
        Image[] images = new Image[1];
        images[0] = imageBundle.getImage("2162");
        // A single image is used, so every item in this source shows the same icon.
        this.setImageList(images);
    }

}
