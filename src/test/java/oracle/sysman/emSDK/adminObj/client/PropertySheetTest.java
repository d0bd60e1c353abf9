package oracle.sysman.emSDK.adminObj.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.EwtContainer;

import org.junit.Test;

/**
 * A console object in a property sheet inside a panel (dialog mode 2): the sheet shows a tab a
 * page, makes and initializes the first page at once and each other page when it is shown, has
 * Apply and Revert (no OK or Cancel) for an existing object, shows the pages that ask for it anew
 * after an apply, and on cleanup leaves the panel and lets the object go.
 */
public class PropertySheetTest
{
    static List calls = new ArrayList();

    static class Page extends PropertyPage
    {
        Page(String name) { super(name); }
        protected void onCreatePage() { calls.add("create " + getName()); }
        protected void initializePage() { calls.add("init " + getName()); }
    }

    static class Obj extends GuiObject
    {
        boolean cleaned;
        protected int getNumBasicPages() { return 2; }
        protected int getNumAdvancedPages() { return 2; }
        public PropertyPage getPageAt(int i)
        {
            Page page = new Page(i == 0 ? "General" : "Storage");
            page.setReinitOnApply(i == 1);
            return page;
        }
        public String getPropertySheetClassName() { return PropertySheet.class.getName(); }
        public void doCleanUp() { cleaned = true; super.doCleanUp(); }
    }

    @Test
    public void sheetInAPanel()
    {
        Container panel = new EwtContainer(new BorderLayout());
        Obj obj = new Obj();
        PropertySheet sheet = obj.createPropertySheet(null);
        sheet.createInPanel(obj, panel);

        assertSame(sheet, obj.getPropSheet());
        assertEquals(2, sheet.getTabPanel().getPageCount());
        assertEquals("[create General, init General]", calls.toString());
        sheet.getTabPanel().setSelectedPage(sheet.getTabPanel().getPage(1));
        assertEquals("[create General, init General, create Storage, init Storage]", calls.toString());
        assertEquals(3, sheet.getButtonPanel().getComponentCount()); // Apply, Revert, Help
        assertEquals(2, sheet.getDialogMode());
        assertNull(sheet.getDialog());
        sheet.reinitAfterApply(); // the shown page asked to show the object anew
        assertEquals("[create General, init General, create Storage, init Storage, init Storage]", calls.toString());

        sheet.cleanup();
        assertEquals(0, panel.getComponentCount());
        assertNull(sheet.getObject());
        assertEquals(true, obj.cleaned);
    }
}
