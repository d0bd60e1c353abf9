package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vto.vtog.VtogControlfileGenDataSource;

/**
 * This class extends SpreadTableDataSource and is the model for the spread table GUI component.
 * The data to be displayed in the GUI is retrieved and set by this datasource.
 */
public class DBCAVtogControlfileGenDataSource extends VtogControlfileGenDataSource
{
    public DBCAVtogControlfileGenDataSource()
    {
        // Six columns: an unlabeled first column, then name, path, disk group, template and alias.
        numColumns = 6;
    }

    /**
     * set the data element at a specific row
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        // Column 0 is not editable; writes to it are ignored.
        VbogControlfileImage img = images.imageAtIndex(rowIndex);

        if(columnIndex == 1)
        {
            String name = (String)data;
            // Null or unchanged input leaves the image as is; the check compares before trimming,
            // so a value differing only in spaces is still stored trimmed.
            if (name == null || name.equals(img.name))
                return;
            img.name = name.trim();
        }
        else if (columnIndex == 2)
        {
            String path = (String)data;
            if (path == null || path.equals(img.filepath))
                return;
            img.filepath = path.trim();
        }
        else if (columnIndex == 3)
        {
            String diskgroup = (String)data;
            if (diskgroup == null || diskgroup.equals(img.diskgroup))
                return;
            img.diskgroup = diskgroup.trim();
        }
        else if (columnIndex == 4)
        {
            String template = (String)data;
            if (template == null || template.equals(img.template))
                return;
            img.template = template.trim();
        }
        else if (columnIndex == 5)
        {
            String alias = (String)data;
            if (alias == null || alias.equals(img.alias))
                return;
            img.alias = alias.trim();
        }
    }

    /*
     * This method is invoked in the constructor of SpreadTableDataSource
     */
    protected String[] getColumnHeaderStrings()
    {
        // The empty first header matches the unlabeled column 0.
        String[] array = {"",
                    msgBundle.getMessage("3033", false),//Name
                    msgBundle.getMessage("3080", false),//Filepath
                    msgBundle.getMessage("3213", false),//Disk Group
                    msgBundle.getMessage("3214", false),//Template
                    msgBundle.getMessage("3215", false),//Alias
                };
        return array;
    }
}
