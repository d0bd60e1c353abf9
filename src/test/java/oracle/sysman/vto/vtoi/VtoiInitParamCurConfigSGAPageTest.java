package oracle.sysman.vto.vtoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vto.VtoPropertyPage;

import org.junit.Test;

/** The SGA page of the initialization parameters (needs a display). */
public class VtoiInitParamCurConfigSGAPageTest
{
    /** Without sub-cache sizes the buffer cache is a block count: 16 MB of 8 KB blocks is 2048, and the page is to be applied. */
    @Test
    public void bufferCacheEditMarksThePageModified() throws Exception
    {
        final String[] blocks = { "1000" };
        VboiInitParamCurConfig obj = (VboiInitParamCurConfig) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] { VboiInitParamCurConfig.class },
            (p, m, a) -> {
                if (m.getName().equals("setSGAParameter"))
                    blocks[0] = (String) a[0];
                return m.getName().equals("userHasSYSDBAPrivilege") ? (Object) 1
                    : m.getName().equals("getBlockSize") ? (Object) 8192
                    : m.getName().equals("getSGAParameter") ? blocks[0] : null;
            });
        VtoiInitParamCurConfigSGAPage page = new VtoiInitParamCurConfigSGAPage(obj, null);
        page.onCreatePage();
        page.setBlockBuffers(16);
        assertEquals("2048", blocks[0]);
        Method modified = VtoPropertyPage.class.getDeclaredMethod("isModified");
        modified.setAccessible(true);
        assertTrue((Boolean) modified.invoke(page));
    }
}
