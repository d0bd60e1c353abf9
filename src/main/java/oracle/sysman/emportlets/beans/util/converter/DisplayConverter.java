package oracle.sysman.emportlets.beans.util.converter;

import oracle.cabo.ui.beans.MarlinBean;
import oracle.sysman.emportlets.beans.util.dataSource.TableTwoDDataSource;

/**
 * Abstract class for converting a TableTwoDDataSource to table HTMLRender
 * formatting.  Implementations must override these methods.
 */
public abstract class DisplayConverter {

    /**
     * @set to create a table by accessing the contents of a marlin bean.  If OUI
     * is desired to be used for presentation, this method needs to be implemented.
     */
    public abstract void createTable(MarlinBean bean, TableTwoDDataSource data);
    
    /**
     * @set to create the HTML description of the table and return it as a
     * string
     */
    public abstract String createTable(TableTwoDDataSource data);
}
