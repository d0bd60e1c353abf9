/*
 * Checks that a navigator node can still expand after its data source fails the first expansion.
 * The source throws once and succeeds afterwards, and the test keeps asking the node to expand
 * until it reports expanded or five seconds pass.
 */
package oracle.sysman.vtaGallery.vtaEmTree;

import static org.junit.Assert.assertTrue;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;

import org.junit.Test;

/** A navigator node whose children are read in the background when it expands. */
public class VtaEmTreeSQLParentNodeTest
{
    @Test
    public void nodeExpandsAgainAfterAFailedExpansion() throws Exception
    {
        // An array, so the anonymous source can update the count. The count appears in the failure
        // message.
        final int[] tries = {0};
        TreeDataSource source = new TreeDataSource()
        {
            public boolean nodeExpanding(boolean animate)
            {
                if (tries[0]++ == 0)
                    throw new IllegalStateException("the children's query failed");
                return true;
            }
        };
        VtaEmTreeSQLParentNode node = new VtaEmTreeSQLParentNode(source, null, "oracle_sysman_database", null);
        DTreeSimpleRoot root = new DTreeSimpleRoot();
        new DTree().setRoot(root);
        root.addItem(node);
        long end = System.currentTimeMillis() + 5000;
        // Expansion is requested again on every pass because the first attempt fails; the 50 ms
        // sleep gives the background read time to finish.
        while (!node.isExpanded() && System.currentTimeMillis() < end)
        {
            node.setExpanded(true);
            Thread.sleep(50);
        }
        assertTrue("tries: " + tries[0], node.isExpanded());
    }
}
