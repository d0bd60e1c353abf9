/*
 * Chooses a cell editor for each row of a grid of init parameters and writes edits back into the
 * grid's data source. getCellInputHandler looks up the row's parameter in m_initParamList and
 * returns a TRUE/FALSE choice editor for "Boolean", an unsigned numeric editor for "Integer", and
 * a text editor otherwise. Each edit control is created on first use and registers this object as
 * its focus and key listener, and the choice also as its item listener. When an editor loses
 * focus, focusLost writes its value into the focused cell, and typing or a changed choice marks
 * the owning page as modified.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.sysman.vbo.vboi.VboiInitParametersList;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vtx.VtxChoiceInputHandler;
import oracle.sysman.vtx.VtxNumericFieldInputHandler;
import oracle.sysman.vtx.VtxTextFieldInputHandler;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiInitParamInputHandler extends ProxyInputHandler
                                       implements FocusListener,
                                                  KeyListener,
                                                  ItemListener
{
protected VboiInitParametersList m_initParamList;

/**
 * Wraps the grid's default handler through the proxy super class and builds the three editor
 * handlers up front; their edit controls are only created later, in getCellInputHandler.
 */
protected VtoiInitParamInputHandler(CellInputHandler inputhandler,
                                    VboiInitParametersList initParamList,
                                    VtoiInitParametersPage aInitParamPage)
{
	super(inputhandler);
        m_input = inputhandler;
	m_page  = aInitParamPage;
        m_initParamList = initParamList;
        dtChoiceHandler = new VtxChoiceInputHandler();
        String boolValues[] = {"TRUE", "FALSE"};
	dtChoiceHandler.setItems(boolValues);
        textInputHandler = new VtxTextFieldInputHandler();
        numberInputHandler = new VtxNumericFieldInputHandler();
}

public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
{
    // Rows outside the list, e.g. row 5 of a 5-entry list or row -1, are traced and get the plain
    // text handler instead of being looked up.
    int paramListSize = m_initParamList.size();
    if((row >= paramListSize) || (row < 0))
    {
        VxxtTRACE.out("ROW: "+row);
        VxxtTRACE.out("COLUMN: "+column);
        return textInputHandler;
    }
    VboiParameter param = (VboiParameter)m_initParamList.elementAt(row);
    if(param.type.equals("Boolean"))
    {
        // The choice control is fetched once, using the column and row of the first Boolean cell
        // asked for, and reused for every later Boolean row, so its listeners are added only once.
        if(choiceField == null)
        {
            choiceField = (LWChoice) dtChoiceHandler.getEditControl(grid, column, row);
            choiceField.addFocusListener(this);
            choiceField.addKeyListener(this);
            choiceField.addItemListener(this);
        }
        return dtChoiceHandler;
    }
    else
    if(param.type.equals("Integer"))
    {
        if(numberField == null)
        {
            // The 0 to Integer.MAX_VALUE bounds together with setSigned(false) keep Integer
            // parameters non-negative.
            numberField = (NumberTextField) numberInputHandler.getEditControl(grid, column, row, 0, Integer.MAX_VALUE);
            numberField.addFocusListener(this);
            numberField.addKeyListener(this);
            numberField.setSigned(false);
        }
        return numberInputHandler;
    }
    else
    {
        if(textField == null)
        {
            textField = (LWTextField) textInputHandler.getEditControl(grid, column, row);
            textField.addFocusListener(this);
            textField.addKeyListener(this);
        }
        return textInputHandler;
    }
}

public void resetInitParamList(VboiInitParametersList initParamList)
{
    m_initParamList = initParamList;
}

public void focusGained(FocusEvent e)
{}

public void focusLost(FocusEvent e)
{
     // Climbs the parent chain from the editor to the Grid that owns it; an editor not inside a
     // grid is ignored.
     Component comp = e.getComponent();
     // walk up to the grid that owns the editor
     while(comp != null && !(comp instanceof Grid))
         comp = comp.getParent();
     if(comp == null) return;
     Grid g = (Grid)comp;
     Cell editingCell = g.getFocusCell();
     // A component other than the three editors leaves str empty, so the focused cell is set to
     // "".
     String str = "";
     if(e.getComponent() == textField)
     {
         str = textField.getText();
     }
     if(e.getComponent() == numberField)
     {
         str = numberField.getText();
     }
     else
     if(e.getComponent() == choiceField)
         str = choiceField.getSelectedItem();
     // The value goes into the grid's current focus cell, looked up at focus-loss time.
     g.getDataSource().setData(editingCell.column, editingCell.row, str);
}

/**
 * Only selection changes in the choice mark the page modified; text edits are caught by keyTyped
 * instead.
 */
public void itemStateChanged(ItemEvent e)
{
    if(e.getSource() == choiceField)
    {
        m_page.setModified();
    }
}

public void keyPressed(KeyEvent keyevent)
{}

public void keyReleased(KeyEvent keyevent)
{}

public void keyTyped(KeyEvent keyevent)
{
    // Every typed key marks the page modified, even one that leaves the text unchanged.
    m_page.setModified();
}

private CellInputHandler m_input;
private VtxChoiceInputHandler dtChoiceHandler;
private VtxTextFieldInputHandler textInputHandler;
private VtxNumericFieldInputHandler numberInputHandler;
private LWTextField textField = null;
private LWChoice    choiceField = null;
private NumberTextField numberField = null;
private VtoiInitParametersPage m_page=null;
public static final int MAX_VALUE_INT = Integer.MAX_VALUE;
}
