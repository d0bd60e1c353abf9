package oracle.sysman.emSDK.adminObj.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.sysman.vxx.VxxClassNotFoundException;

import org.junit.Test;

/**
 * The factory's clients name a server object's interface (e.g. the scripting API's
 * OracleRole: "oracle.sysman.vbo.vboy.VboyRole"); the factory makes its implementation class.
 */
public class FactoryImplTest
{
    @Test
    public void makesTheImplementationOfTheNamedInterface() throws Exception
    {
        FactoryImpl factory = new FactoryImpl()
        {
            protected Factory createIDLObject(FactoryOperations impl)
            {
                return null;
            }
        };
        assertEquals("oracle.sysman.vbo.vboy.VboyRoleImpl",
                     factory._instantiateObject("oracle.sysman.vbo.vboy.VboyRole").getClass().getName());
        try
        {
            factory._instantiateObject("oracle.sysman.vbo.vboy.VboyNothing");
            fail("no such server object");
        }
        catch (VxxClassNotFoundException e)
        {
        }
    }
}
