package oracle.sysman.emportlets.beans.util.converter;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.sysman.emportlets.beans.util.dataSource.TableTwoDDataSource;

/**
 * Generic entry point for the render agents (such as HTMLConverter), which
 * descend from the DisplayConverter class and supply their own conversion of
 * the TableTwoDDataSource.
 *
 */
public class TableRender {
    /**
     * Delegates to the converter. For HTMLConverter this overload does nothing.
     */
    public static void createTable(MarlinBean bean, DisplayConverter dc, TableTwoDDataSource tdds) {
        dc.createTable(bean, tdds);
    }
    
    /**
     * The HTML string comes entirely from the given converter.
     */
    public static String createTable(DisplayConverter dc, TableTwoDDataSource tdds) {
        return dc.createTable(tdds);
    }
}
