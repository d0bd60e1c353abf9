/*
 * Both tests are skipped when AWT is headless. The editor test writes four single-key registry
 * files into a temporary ORACLE_HOME and sets the ORACLE_HOME system property to point there. It
 * launches the editor through WebApplication.main and polls the open frames by title. It then
 * finds the tree by a depth-first search and reads its labels on the event-dispatch thread.
 * ORACLE_HOME is restored in a finally block. The applet test drives init through a stub whose
 * only parameter is a color scheme.
 */
package oracle.sysman.emSDK.client.appContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ewt.UIManager;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * WebApplication starts a desktop program by its class: the registry editor shows its frame and
 * the registries of $ORACLE_HOME/sysman/config under its tree's root. Needs a display (xvfb-run).
 */
public class WebApplicationTest
{
    /**
     * A fresh folder for each test, removed afterwards.
     */
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @Test
    public void startsTheRegistryEditor() throws Exception
    {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        File config = new File(m_tmp.getRoot(), "sysman/config");
        config.mkdirs();
        // Each file gets one line, "/section/key=valueN", so each registry holds a single section.
        String[] files = { "ClientConfig.properties", "OEMClient.properties", "omsconfig.properties", "emoms.properties" };
        for (int i = 0; i < files.length; i++)
        {
            // as vtx.regedit.RegistryTest writes them: the editor's registries are made once a VM
            FileWriter w = new FileWriter(new File(config, files[i]));
            w.write("/section/key=value" + i + "\n");
            w.close();
        }
        String home = System.getProperty("ORACLE_HOME");
        // The previous value is kept in home so the finally block can put it back for other tests
        // in the same VM.
        System.setProperty("ORACLE_HOME", m_tmp.getRoot().getPath());
        Frame frame = null;
        try
        {
            WebApplication.main(new String[] { "oracle.sysman.vtx.regedit.RegistryEditorApp" });
            // At most 100 polls of 100 ms, about 10 seconds, for a showing frame with the editor's
            // title.
            for (int i = 0; i < 100 && frame == null; i++)
            {
                Thread.sleep(100);
                for (Frame f : Frame.getFrames())
                    if (f.isShowing() && "Registry Editor".equals(f.getTitle()))
                        frame = f;
            }
            assertNotNull("the registry editor's frame", frame);
            final DataDrivenTree tree = (DataDrivenTree)find(frame, DataDrivenTree.class);
            final List<String> labels = new ArrayList<String>();
            // The tree is read and expanded on the event-dispatch thread. invokeAndWait blocks
            // until run returns, so labels is complete before the assertions.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    DTreeItem registry = tree.getRoot().getItem(0);
                    labels.add(((TreeItem)registry).getLabel());
                    registry.setExpanded(true);
                    // Child i's label lands at index i + 1 because the registry's own label sits
                    // at index 0. The member lookup below subtracts 1 to undo this, so a label at
                    // index 3 means child 2.
                    for (int i = 0; i < registry.getItemCount(); i++)
                        labels.add(((TreeItem)registry.getItem(i)).getLabel());
                    // the registry's keys, under the member registry's display context
                    DTreeItem member = registry.getItem(labels.indexOf("Client Config Registry") - 1);
                    member.setExpanded(true);
                    for (int i = 0; i < member.getItemCount(); i++)
                        labels.add(((TreeItem)member.getItem(i)).getLabel());
                }
            });
            assertEquals("Registry", labels.get(0));
            // 6 = the registry's label, its four member registries, and the one section of the
            // expanded member, which is why index 5 is "section".
            assertEquals(labels.toString(), 6, labels.size());
            assertTrue(labels.toString(), labels.contains("Client Config Registry"));
            assertEquals("section", labels.get(5));
        }
        finally
        {
            // The frame is disposed and ORACLE_HOME restored whether or not the assertions passed.
            if (frame != null)
                frame.dispose();
            if (home == null)
                System.clearProperty("ORACLE_HOME");
            else
                System.setProperty("ORACLE_HOME", home);
        }
    }

    /** The first applet of the exchange takes the color scheme its page names. */
    @Test
    public void firstAppletTakesTheColorSchemeOfItsPage() throws Exception
    {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        DynamicContextExchange dcx = new DynamicContextExchange();
        // The exchange's launch context and document base are cleared so this applet counts as the
        // first one. They are cleared again afterwards so the state does not carry into other
        // tests.
        dcx.reset("_vtaAppletLaunchContext", null);
        dcx.reset("_vtaDocumentBase", null);
        // A known starting scheme, so the assertion reflects the page's parameter.
        UIManager.getLookAndFeel().setDefaultColorScheme(UIManager.getLookAndFeel().getColorSchemes()[0]);
        WebApplication applet = new WebApplication();
        applet.setStub(new AppletStub()
        {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return getCodeBase(); }
            public URL getCodeBase()
            {
                try { return m_tmp.getRoot().toURI().toURL(); } catch (Exception e) { throw new RuntimeException(e); }
            }
            // The page names a single parameter, the color scheme.
            public String getParameter(String name) { return "user.color.scheme".equals(name) ? "High Contrast" : null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        applet.init();
        assertEquals("High Contrast", UIManager.getLookAndFeel().getDefaultColorScheme().getName());
        dcx.reset("_vtaAppletLaunchContext", null);
        dcx.reset("_vtaDocumentBase", null);
    }

    /**
     * Depth-first, pre-order search of the component tree. It returns the first instance of the
     * type, or null if none is found.
     */
    private static Component find(Container c, Class type)
    {
        for (Component k : c.getComponents())
        {
            if (type.isInstance(k))
                return k;
            Component found = (k instanceof Container) ? find((Container)k, type) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
