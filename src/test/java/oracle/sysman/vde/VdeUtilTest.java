package oracle.sysman.vde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.vdn.VdnTarget;

import org.junit.Test;

/**
 * The event service names a target as "name|type" (registration, node up/down checks); the first
 * '|' splits it, and both halves must be there.
 */
public class VdeUtilTest
{
    @Test
    public void nameAndTypeSplitAtTheFirstBar() throws Exception
    {
        VdnTarget t = VdeUtil.getVdnTarget("db1|oracle_sysman_database");
        assertEquals("db1", t.name);
        assertEquals("oracle_sysman_database", t.type);
        // Only the first bar splits, so everything after it, further bars included, is the type.
        t = VdeUtil.getVdnTarget("lsnr|oracle|listener");
        assertEquals("lsnr", t.name);
        assertEquals("oracle|listener", t.type);
    }

    @Test
    public void aMissingNameOrTypeIsRefused()
    {
        // No bar, an empty name, an empty type and an empty string must each throw.
        String[] bad = {"db1", "|oracle_sysman_node", "db1|", ""};
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                VdeUtil.getVdnTarget(bad[i]);
                // Reached only if the call returned instead of throwing.
                fail("accepted \"" + bad[i] + "\"");
            }
            catch (VdeInvalidTargetNameAndTypeStringException expected)
            {
            }
        }
    }
}
