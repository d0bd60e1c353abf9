/*
 * Feeds BaseInventoryComponents.addContainers a list of home rows, each a name, a type code and a
 * location, and checks the locations of the BaseHome objects it returns, in input order.
 */
package oracle.sysman.comm.ecm.trk;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * Adding an inventory's homes: homes that clash by location are told apart by a suffix.
 */
public class BaseInventoryComponentsTest
{
    @Test
    public void newHomesSharingALocationAreRenamed()
    {
        ArrayList homes = new ArrayList();
        homes.add(new ArrayList(Arrays.asList("OraHome1", "O", "/u01")));
        homes.add(new ArrayList(Arrays.asList("OraHome2", "O", "/u01")));
        // Both rows share "/u01". The first keeps it and the second is expected as "/u01 (1)", so
        // the suffix counts from one.
        ArrayList added = new BaseInventoryComponents().addContainers(homes);
        assertEquals("/u01", ((BaseHome)added.get(0)).getLocation());
        assertEquals("/u01 (1)", ((BaseHome)added.get(1)).getLocation());
    }
}
