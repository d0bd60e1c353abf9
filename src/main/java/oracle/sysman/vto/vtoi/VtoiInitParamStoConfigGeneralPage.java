/*
 * Property page that lists the parameters of a stored configuration in a grid. initializePage
 * clears the table, initializes the backend, copies its stored parameters into initParamList and,
 * when editable, adds a blank row where the user can type a new parameter.
 * keyPressedColumnNameField appends another blank row whenever the user types in the last one.
 * createTable adds single-row selection, a row-header input handler and a name-column text editor
 * only in editable mode. removeParamAt deletes a parameter from the backend, the list and the
 * grid.
 */
package oracle.sysman.vto.vtoi;

import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.header.SingleItemSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamStoConfig;
import oracle.sysman.vbo.vboi.VboiInitParamStoConfigHelper;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vtx.VtxSingleRowSelection;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiInitParamStoConfigGeneralPage extends VtoiInitParametersPage
{


/**
 * Creates a new VtoiInitParamStoConfigGeneralPage object.
 *
 * @param baseObj the stored configuration shown on this page
 * @param isReadOnly whether the parameters can be edited
 */

public VtoiInitParamStoConfigGeneralPage(VboiInitParamStoConfig baseObj, boolean isReadOnly)
{
    super(baseObj, vtoiMsgBundle.getMessage("3003", false), false, isReadOnly);
    // Keeps its own copy of the read-only flag, which createTable and initializePage consult.
    m_bReadOnly = isReadOnly;
}


protected boolean showSPParam()
{
  return false;
}
protected void initializePage()
{
    try {
        // Rows from a previous load are removed before the list is rebuilt from the backend.
        removeRows(getRowCount());
        obj.init(1);



        VboiParameter[] paramList = null;
        paramList = ((VboiInitParamStoConfig)obj).getStoredParameters();

        initParamList.removeAllElements();
        for(int i = 0; i < paramList.length; i++)
            initParamList.addElement(paramList[i]);

        // an empty trailing row lets the user enter a new parameter
        if(m_bReadOnly == false)
        {
            VboiParameter dummyParam = new VboiParameter();
            dummyParam.name = "";
            dummyParam.value = "";
            dummyParam.type = "";
            initParamList.addElement(dummyParam);
        }
        // Rows are added only once the list, blank row included, is complete; setModified(false)
        // makes a fresh load start unmodified.
        addRows(getRowCount());
        setModified(false);
        super.initializePage();
    } catch (VboInitFailureException vife) {
        VxxtTRACE.out(vife.getMessage());
        vife.printStackTrace();
        return;
    } catch (VboInsufficientInitException viie) {
        VxxtTRACE.out(viie.getMessage());
        viie.printStackTrace();
        return;
    }
}

public void setObject(VboObject object)
{
    obj = VboiInitParamStoConfigHelper.narrow(object);
}




protected void keyPressedColumnNameField()
{
    // Only a keystroke in the last row, the blank one, appends a row: with 4 parameters and the
    // blank at row 4, typing there grows the list to 6, so one empty row stays at the end.
    Grid g = initParamSpreadTable.getGrid();
    int focusRow = g.getFocusCell().row;
    if(focusRow == initParamList.size() - 1)
    {
        VboiParameter param = (VboiParameter)initParamList.elementAt(focusRow);

        VboiParameter dummyParam = new VboiParameter();

        dummyParam.name = "";
        dummyParam.value = "";
        dummyParam.type = "";

        initParamList.addElement(dummyParam);

        int newSize = initParamList.size();
        addRows(newSize, 1);
    }
}



protected SpreadTable createTable()
{
    SpreadTable initParamTable = super.createTable();
    setGenericSpreadTableProperties(initParamTable);

    // Read-only pages keep the plain table, with no editors or selection handlers added.
    if(m_bReadOnly == false)
    {
        VtxSingleRowSelection controller = new VtxSingleRowSelection();
        Grid g   = initParamTable.getGrid();
        g.setDrawFocusCellHighlite(false);
        g.setGridSelection(controller);

        
        Header rHeader = initParamTable.getRowHeader();
        rHeader.setHeaderSelection(new SingleItemSelection());
        
        VtoiStoConfigInputHandler defaultHandler =
                    new VtoiStoConfigInputHandler(this);

        rHeader.setItemInputHandler(defaultHandler);

        VtxTextFieldInputHandler colNameHandler = new VtxTextFieldInputHandler();
        // The name editor is fetched for cell (0,0), installed for all of column 0, and has this
        // page registered as its focus and key listener.
        nameField = (LWTextField) colNameHandler.getEditControl( g, 0, 0 );
        g.setColumnCellInputHandler(0, colNameHandler);
        nameField.addFocusListener(this);
        nameField.addKeyListener(this);
    }

    return initParamTable;
}


void removeParamAt(int index)
{
    // The backend removal runs first; if it throws, the list and the grid are left unchanged and
    // the error is shown in an alert.
    try {
        VboiParameter param = (VboiParameter)initParamList.elementAt(index);
        ((VboiInitParamStoConfig)obj).removeOneConfigParam(param.name);
        initParamList.removeElementAt(index);
        removeRows(index, 1);
    } catch (VboInitFailureException vife) {
        BufferedFrame parentWnd = VtxWindowsUtil.getFrame(this);
        if(parentWnd == null)
            parentWnd = new BufferedFrame();
        new ExceptionAlert(parentWnd, vife,
                            2,
                            4).runAlert();
    }
}

/**
 * Decides whether the blank entry row and the editors are added.
 */
private boolean m_bReadOnly = false;

private static MessageBundle vtoiMsgBundle = new MessageBundle("Vtoi");

}
