/*
 * Builds the record section tab: an info label above a single-row-selection spreadtable fed by the
 * record section data source. The page owns a tuple list that it hands to that source on populate,
 * so selecting row n reads the same tuple's description. It pushes that description to the
 * property sheet's description panel and enables its button. initializePage loads the controlfile
 * and then populates the table. onSetActive and initializePage both use the table and data source
 * that onCreatePage creates, so it must run first.
 */
package oracle.sysman.vto.vtog;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.header.HeaderSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vbo.vbog.VbogControlfileRecSecTupleList;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The class representing the controlfile - Record Section page on the
 * PropertySheet
 */
public class VtogControlfileRecSecPage extends VtoDBPropertyPage
    implements ComponentListener, GridRowSelectListener
{
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
    private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
    private ImageBundle m_imgBundle;
    private LWLabel _controlfileRecSecInfoLabel;
    private SpreadTable _recsecSpreadTable;
    private VtogControlfileRecSecDataSource _ds;
    private VbogControlfile _obj;
    private VbogControlfileRecSecTupleList _tuples;

    public VtogControlfileRecSecPage(VbogControlfile controlfile)
    {
        super(m_msgBundle.getMessage("3096",false));
        _obj = controlfile;
        // Created once per page and reused by every populate, which clears it before refilling.
        _tuples = new VbogControlfileRecSecTupleList();
    }

    private ImageBundle getImgBundle()
    {
        if (m_imgBundle == null)
        {
            m_imgBundle = new ImageBundle(getImageLoader(), "Vtog");
        }

        return m_imgBundle;
    }

    public void setObject(VboObject obj)
    {
        // The narrowed controlfile replaces the one given to the constructor and is the one loaded
        // on the next initializePage.
        _obj = VbogControlfileHelper.narrow(obj);
    }

    public void onSetActive()
    {
        if (isASMMode())
        {
            // In ASM mode the help target is set each time the page becomes active; otherwise
            // initializePage sets it once.
            getPS().setHelpBook("master");
            getPS().setHelpTopic(
                                 "vtzTablespace_Property_Sheet_General_Page");
        }
        HeaderSelection selection = _recsecSpreadTable.getRowHeader()
                .getHeaderSelection();

        // The description button follows the row header selection: enabled if at least one row is
        // selected, disabled if none. When there is no selection object the button is left as it
        // was.
        if (selection != null)
        {
            int[] selectedItems = selection.getSelectedItems();

            if ((selectedItems != null) && (selectedItems.length > 0))
            {
                ((VtogControlfilePropertySheet)getPS())
                        .enableDescriptionButton(true);
            }
            else
            {
                ((VtogControlfilePropertySheet)getPS())
                        .enableDescriptionButton(false);
            }
        }

        super.onSetActive();
    }

    protected VboObject getObject()
    {
        return _obj;
    }

    protected void onCreatePage()
    {
        setLayout(new SharedGBL());
        addComponentListener(this);

        // info label
        String str = m_msgBundle.getMessage("3101", false);
        _controlfileRecSecInfoLabel = new LWLabel(str);
        SharedGBL.addComponent(this, _controlfileRecSecInfoLabel, 10,
                               2, 1, 0, -1, -1,
                               new Insets(5, 0, 0, 0), 0, 0, 1.0, 0.0, null);

        // create spreadtable
        _recsecSpreadTable = createTable();
        TableScrollBox table = new TableScrollBox((Component)_recsecSpreadTable,
                0,
                0);
        SharedGBL.addComponent(this, table, 10,
                               1, 1, 0, -1, -1,
                               new Insets(5, 0, 0, 0), 0, 15, 1.0, 1.0, null);
    }

    protected SpreadTable createTable()
    {
        _ds = new VtogControlfileRecSecDataSource();

        String[] headerStrings = _ds.getColumnHeaderStrings();

        ArrayOneDDataSource ds = new ArrayOneDDataSource(headerStrings);

        // _ds is passed twice, as the cell source and as a one-dimensional source, and the header
        // strings form the other one-dimensional source.
        SpreadTable table = new SpreadTable(_ds, ds, _ds);
        setGenericSpreadTableProperties(table);
        table.addComponentListener(this);

        table.getGrid().setPreferredColumnsOnScreen(1);

        Grid grid = table.getGrid();
        // Single-row selection means at most one tuple's description is shown at a time.
        grid.setGridSelection(new SingleRowSelection());
        grid.addRowSelectListener(this);

        // Initial widths are set by column index; USED is resized again on every resize event.
        table.setColumnWidth(VtogControlfileRecSecDataSource.TYPE, 120);
        table.setColumnWidth(VtogControlfileRecSecDataSource.SIZE, 100);
        table.setColumnWidth(VtogControlfileRecSecDataSource.TOTAL, 100);
        table.setColumnWidth(VtogControlfileRecSecDataSource.USED, 100);

        return table;
    }

    protected void initializePage()
    {
        try
        {
            // The controlfile must be loaded before populate reads its tuples. If init throws,
            // populate is skipped and the table keeps its previous rows.
            _obj.init(2);
            _ds.populate(_obj, _tuples);
        }
        catch (VboInitFailureException e)
        {
            VxxtTRACE.out("VtogControlfileRecSecPage.initializePage: "
                          + "VboInitFailureException: " + e.reason,
                          15);

            // The failure is always traced, but the alert appears only when the exception carries
            // a non-empty reason.
            if ((e.reason != null) && !(e.reason.equals("")))
            {
                // display error dialog
                BufferedFrame parent = VtxWindowsUtil.getFrame(this);
                ExceptionAlert alert = new ExceptionAlert(parent, e, e.reason,
                        0, 1);
                alert.runAlert();
            }
        }

        if (!isASMMode())
        {
            setHelpBook("master");
            setHelpTopic("VtogControlfileRecSecPage");
        }

        setInitialFocus();

        // Adding listener so that size can be autoadjusted
        VtxSTableUtil.enableAutoResize(_recsecSpreadTable);
    }

    public void setInitialFocus()
    {
        return;
    }

    /**
     * Method from ComponentListener interface.
     */
    public void componentResized(ComponentEvent e)
    {
        // Stretches the USED column to fill the table whenever this page or the table is resized,
        // passing 100 as in its initial width.
        resizeColumnToFitTable(_recsecSpreadTable,
                               VtogControlfileRecSecDataSource.USED,
                               100);
    }

    /**
     * Method from ComponentListener interface.
     */
    public void componentMoved(ComponentEvent e)
    {

    }

    /**
     * Method from ComponentListener interface.
     */
    public void componentShown(ComponentEvent e)
    {
        setInitialFocus();
    }

    /**
     * Method from ComponentListener interface.
     */
    public void componentHidden(ComponentEvent e)
    {

    }

    /**
     * Method from GridRowSelectListener
     */
    public void rowDeselected(GridEvent e)
    {
        return;
    }

    /**
     * Method from GridRowSelectListener
     */
    public void rowDeselecting(GridEvent e)
    {
        return;
    }

    /**
     * Method from GridRowSelectListener
     */
    public void rowSelected(GridEvent e)
    {
        int row = e.getRow();

        // Ignores rows outside the tuple list, such as -1 for no row or a value equal to the list
        // size.
        if ((row < 0) || (row >= _tuples.size()))
        {
            return;
        }

        ((VtogControlfilePropertySheet)getPS()).enableDescriptionButton(true);

        // update the SQL Panel in the PS
        ((VtogControlfilePropertySheet)getPS())
                .updateDesc(_tuples.tupleAtIndex(row).description);
    }

    /**
     * Method from GridRowSelectListener
     */
    public void rowSelecting(GridEvent e)
    {
        return;
    }

}
