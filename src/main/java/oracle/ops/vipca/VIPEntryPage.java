package oracle.ops.vipca;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.ops.wizardext.WizardPageExt;

/**
 * This class creates the IP Address Ranges entry page of the VIPCA Wizard to
 * accept the virtual IP address
 */
public class VIPEntryPage extends WizardPageExt
implements TableCellSelectListener,
TableEditListener,
TableResizeListener,
ComponentListener,
ActionListener
{
  /**
   * Class role: wizard page that shows one table row per cluster node (column 0 node name, 1 IP
   * name, 2 IP address, 3 netmask) and writes each editable row back to CAData as a VIPAddress
   * when Next is pressed.
   */
  private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/vip.gif"); //$NON-NLS-1$

  private static short NODE_NAME_COL_WIDTH = 90;
  private static short IPADDR_NAME_COL_WIDTH = 120;
  private static short IPADDR_ADDR_COL_WIDTH = 100;
  private static short IP_NETMASK_COL_WIDTH = 100;

  private MessageBundle  m_msgBundle;               // message bundle

  private SpreadTable m_virtualIPTable; // which is a spreadTable object

  private TableScrollBox m_virtualIPTableScrollBox;

  private VIPEntryDataSource m_vipDataSource;

  private LWButton m_clearButton;           // button to clear current cell
  private LWButton m_clearAllButton;     // button to clear all the cells

  private VipCA m_ca;
  private CAData m_data;

  // autoFill all rows below with first IP address. Done for the first row only
  private boolean m_autoFillRows;

  // autoFill next row after the current cell. Done for all rows
  private boolean m_autoFillNextRow;

  // flag which indicates whether user needs to provide the netmask
  private boolean m_bNetmaskInputReqd;

  // currently selected row and column
  private int m_currentRow;
  private int m_currentCol;

  /**
   * class constructor.
   *
   * @param vipCA VIP configuration assistant object.
   */
  public VIPEntryPage(VipCA vipCA)
  {
    m_ca = vipCA;
    m_data = CAData.getInstance();

    m_msgBundle = MessageBundle.getMessageBundle("Prkv");   //$NON-NLS-1$
    setImage(IMAGE);
    setLabel(m_msgBundle.getMessage("1005", false)); //$NON-NLS-1$

    setHelpTopic("racgvipca_ranges"); //$NON-NLS-1$
  }

  protected void onCreatePage()
  {
    Trace.out("Creating virtual IP address list Page"); //$NON-NLS-1$

    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ConstrainedMultiLineLabel vipTextLabel = 
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                                    m_msgBundle.getMessage("1006", false)); //$NON-NLS-1$
    Layout.AddComponent(vipTextLabel, contentPanel, gbl, gbc, 
                        1, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(0,0,0,0));

    LWLabel infoLabel = new LWLabel("");//$NON-NLS-1$
    Layout.AddComponent(infoLabel, contentPanel, gbl, gbc,
                        2, 18, -1, -1, 0, 1, 0.0, 0.0, new Insets(10,0,0,0));

    // the table of virtual IP addresses
    m_virtualIPTable = createSpreadTable();
    m_virtualIPTableScrollBox = new TableScrollBox(m_virtualIPTable, 0, 0);
    Layout.AddComponent(m_virtualIPTableScrollBox, contentPanel, gbl, gbc,
                        1, 18, -1, -1, 0, 1, 1.0, 1.0, new Insets(10,0,0,0));

    // the button panel for clear and clear all
    EwtComponent buttonPanel = new EwtComponent();
    buttonPanel.setLayout(new FlowLayout());

    // clear button
    m_clearButton = new LWButton(m_msgBundle.getMessage("1037", false));//$NON-NLS-1$
    
    m_clearAllButton = new LWButton(m_msgBundle.getMessage("1038", false));//$NON-NLS-1$

    m_clearButton.addActionListener(this);
    m_clearAllButton.addActionListener(this);
    buttonPanel.add(m_clearButton);
    buttonPanel.add(m_clearAllButton);

    // add the button panel
    Layout.AddComponent(buttonPanel, contentPanel, gbl, gbc,
                        1, 18, -1, -1, 0, 1, 0.0, 1.0, new Insets(10,0,0,0));
  }

  protected void initializePage()
  {
    Trace.out("VIPEntryPage->initializePage"); //$NON-NLS-1$
    
    // Rows are dropped and re-added around loadData so the table reflects the current CAData each
    // time the page is shown, and the row count is kept in step.
    m_vipDataSource.removeRows(0, m_vipDataSource.getRowCount());
    m_vipDataSource.loadData(m_data);
    m_vipDataSource.addRows(0, m_vipDataSource.getRowCount());

    // autoFill Rows the first time around. After that user has to fill data
    m_autoFillRows = true;

    m_clearButton.setEnabled(false);

    // check if we need to ask user for netmask input
    int nRows = m_vipDataSource.getRowCount();

    // check if need to get netmask from user
    m_bNetmaskInputReqd = true;
    for(int i=0; i < nRows; i++)
    {
      if (!m_vipDataSource.isEditableRow(i))
      {
        m_bNetmaskInputReqd = false;
        break;
      }
    }

    // auto fill next row when the first cell is selected
    m_autoFillNextRow = true;

    // set the appearance for the spread table
    setAppearance();
  }

  private SpreadTable createSpreadTable()
  {
    Trace.out("VIPEntryPage->createSpreadTable"); //$NON-NLS-1$
    
    // SpreadTable of Virtual IP Addresses
    // create the one-d data source based on No. of IPs required

    int noOfIPsReqd = m_data.getNodeList().length;
    Trace.out("noOfIPsReqd = "+noOfIPsReqd); //$NON-NLS-1$
    NullOneDDataSource rDs = new NullOneDDataSource(noOfIPsReqd);
    
    m_vipDataSource = new VIPEntryDataSource(rDs);
    m_vipDataSource.setRowCount(noOfIPsReqd);

    SpreadTable table = new SpreadTable(m_vipDataSource, 
                                        m_vipDataSource, rDs);
    
    // Common SpreadTable properties
    Layout.setGenericSpreadTableProperties(table);
    table.setColumnWidth(0, NODE_NAME_COL_WIDTH);
    table.setColumnWidth(1, IPADDR_NAME_COL_WIDTH);
    table.setColumnWidth(2, IPADDR_ADDR_COL_WIDTH);
    table.setColumnWidth(3, IP_NETMASK_COL_WIDTH);

    Grid grid = table.getGrid();

    TextFieldInputHandler.createTextFieldInputHandler();

    grid.setColumnCellInputHandler(1, TextFieldInputHandler.getCellInputHandler());
    grid.setColumnCellInputHandler(2, TextFieldInputHandler.getCellInputHandler());
    grid.setColumnCellInputHandler(3, TextFieldInputHandler.getCellInputHandler());

    grid.setGridSelection(new SingleSelection());
    grid.setAppearanceManager(new ComplexAppearanceManager());

    table.addComponentListener(this);
    table.addResizeListener(this);
    table.addCellSelectListener(this);
    table.addEditListener(this);

    return table;
  }

  // ComponentListener
  public void componentResized(ComponentEvent e)
  {
    if (e.getComponent() == m_virtualIPTable)
    {
      // Keeps the netmask column at its width while the table stretches when the window resizes.
      Layout.resizeSpreadTable(m_virtualIPTable, IP_NETMASK_COL_WIDTH);
    }
  }

  public void componentMoved(ComponentEvent e)
  {
    return;
  }

  public void componentShown(ComponentEvent e)
  {
    return;
  }

  public void componentHidden(ComponentEvent e)
  {
    return;
  }

  //TableCellSelectListener
  public void cellSelected(TableEvent e)
  {
    m_currentRow = e.getRow();
    m_currentCol = e.getColumn();

    String cellData = (String)m_vipDataSource.getData(m_currentCol, m_currentRow);

    // enable only if user has to provide IP name/IP address and netmask
    if (!m_vipDataSource.isEditableRow(m_currentRow))
    {
      m_clearButton.setEnabled(false);
      refreshNSetSelected(-1, -1);
    }
    else if (!m_bNetmaskInputReqd && (m_currentCol == 3))
    {
      refreshNSetSelected(-1, -1);
    }
    else
    {
      m_clearButton.setEnabled(true);

      // filll the next row if the first cell is selected when the spread
      // sheet is loaded.
      if (m_autoFillNextRow)
      {
        // Only an empty cell is auto-filled, so existing data is never replaced by the suggested
        // address.
        if ((cellData.trim()).length() == 0)
        {
          boolean bRowFilled = fillSelectedRowWithNextIP();
          if (bRowFilled)
          {
            // selected current cell
            refreshNSetSelected(m_currentCol, m_currentRow);
          }

        }
      }

      // fill only once
      m_autoFillNextRow = false;
    }

  }

  //TableCellSelectListener
  public void cellSelecting(TableEvent e)
  {
    return;
  }

  //TableCellSelectListener
  public void cellDeselected(TableEvent e)
  {
    m_currentRow = -1;
    m_currentCol = -1;
    return;
  }

  //TableCellSelectListener
  public void cellDeselecting(TableEvent e)
  {
    return;
  }

  //TableEditListener
  public void cellEditing(TableEvent e)
  {
    return;
  }

  //TableEditListener
  public void cellEdited(TableEvent e)
  {
    // get the row and column of the cell being edited
    int row = e.getRow();
    int col = e.getColumn();

    boolean bValidIPEntered = false;

    Trace.out("(row, col) = (" + row + ", " + col + ")");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    if (!m_vipDataSource.isEditableRow(row))
    {
      Trace.out("User can't edit this row."); //$NON-NLS-1$
      refresh();
      return;
    }

    m_currentRow = row;
    m_currentCol = col;

    String cellData = (String)m_vipDataSource.getData(col, row);
    Trace.out("cellData = "+cellData); //$NON-NLS-1$

    String nodeName = (String)m_vipDataSource.getData(0, row);

    // Clearing either the name or the address cell empties both, because columns 1 and 2 must
    // always describe the same host.
    if ((cellData == null) || (cellData.length() == 0))
    {
      m_vipDataSource.setData(2, row, "");//$NON-NLS-1$
      m_vipDataSource.setData(1, row, "");//$NON-NLS-1$

      refresh();
    }
    else
    {

      if (col == 1) // get the ip name and validate
      {
        // A name that cannot be resolved returns "", which is reported with alert 1016 and blanks
        // both cells.
        String ipAddr = getIPAddress(cellData);

        if ((ipAddr.trim()).length() == 0)
        {
          // display the error NLS
          String[] args = new String[1];
          args[0] = cellData;
          m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1016", false, args));//$NON-NLS-1$

          m_vipDataSource.setData(col, row, ""); //$NON-NLS-1$
          m_vipDataSource.setData(2, row, ""); //$NON-NLS-1$

          bValidIPEntered = false;
        }
        else if (isHostIPAddress(nodeName, ipAddr))
        {
          m_vipDataSource.setData(col, row, ""); //$NON-NLS-1$
          m_vipDataSource.setData(2, row, ""); //$NON-NLS-1$

          bValidIPEntered = false;
        }
        else
        {
          m_vipDataSource.setData(2, row, ipAddr);
          bValidIPEntered = true;
        }
      }
      else if (col == 2)// // Set the IP address  and validate
      {

        // validate
        if (!isValidIPAddress(cellData, true))
        {
          m_vipDataSource.setData(col, row,"");//$NON-NLS-1$
          m_vipDataSource.setData(1, row,"");//$NON-NLS-1$
        }
        else
        {
          String ipName = getIPName(cellData);
          m_vipDataSource.setData(1, row, ipName);

          bValidIPEntered = true;
        }
      }
      else if (col == 3) // ip netmask
      {
        // When netmask entry is off, edits to column 3 are ignored. The table data still holds the
        // typed text, but the next refresh redisplays the same data.
        if (m_bNetmaskInputReqd && (isValidIPNetmask(cellData)))
        {
          // fill all the netmask cells with the user entered netmask
          fillAllCellsWithNetmask(cellData);
        }
      }


      if (bValidIPEntered)
      {
        Trace.out("Valid IP address enetered");//$NON-NLS-1$
        m_currentRow = row;

        // fill the other rows only the first time
        if (m_autoFillRows)
        {
          autoFillCells();
          m_autoFillRows = false;
        }
      }

      // update the table with data.
      refresh();
    }

    // fill only once
    m_autoFillNextRow = false;


  }

  // TableResizeListener
  public void columnResizing(TableEvent e)
  {
    return;
  }

  // TableResizeListener
  public void columnResized(TableEvent e)
  {
    Layout.resizeSpreadTable(m_virtualIPTable, IP_NETMASK_COL_WIDTH);

  }

  //TableResizeListener
  public void rowResizing(TableEvent e)
  {
    return;
  }

  //TableResizeListener
  public void rowResized(TableEvent e)
  {
    return;
  }

  // ActionListener
  public void actionPerformed(ActionEvent e)
  {
    LWButton source = (LWButton) e.getSource();

    if (source == m_clearAllButton)
    {
      clearSpreadTableData();
    }
    else if (source == m_clearButton)
    {
      clearSelectedCell();
    }

  }

  private void clearSpreadTableData()
  {
    Trace.out("Clearing all the data entered so far");//$NON-NLS-1$

    // clear all the editable cells
    for (int i=0; i < m_vipDataSource.getRowCount(); i++)
    {
      if (!m_vipDataSource.isEditableRow(i))
        continue;
      m_vipDataSource.setData(1,i, ""); //$NON-NLS-1$
      m_vipDataSource.setData(2, i, ""); //$NON-NLS-1$
      if (m_bNetmaskInputReqd)
        m_vipDataSource.setData(3, i, "255.255.255.0"); // default netmask  //$NON-NLS-1$
    }

    // start filling the rows again
    m_autoFillRows = true;

    // start filling the next row depending on the first cell that is selected
    m_autoFillNextRow = true;

    refresh();
  }

  private void clearSelectedCell()
  {
    Trace.out("Clearing data in current cell"); //$NON-NLS-1$

    // set the current rows and column
    int nRows = m_vipDataSource.getRowCount();
    int nCols = m_vipDataSource.getColumnCount();

    if ((m_currentRow >= 0) && (m_currentRow < nRows) &&
       ((m_currentCol >= 0) && (m_currentCol < nCols)))
    {
      Trace.out("Clearing cell (row, col) = (" + m_currentRow +
        ", " +  m_currentCol + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      // Names and addresses clear as a pair. Clearing a netmask resets every row, because netmasks
      // are kept the same across all rows.
      if ((m_currentCol == 1) || (m_currentCol == 2))
      {
        m_vipDataSource.setData(1, m_currentRow, ""); //$NON-NLS-1$
        m_vipDataSource.setData(2, m_currentRow, ""); //$NON-NLS-1$
      }
      else if (m_currentCol == 3)
      {
        // if need to get the netmask from user
        // use 255.255.255.0 by default
        if (m_bNetmaskInputReqd)
        {
          fillAllCellsWithNetmask("255.255.255.0");//$NON-NLS-1$
        }
      }

      refresh();
    }
  }

  private void autoFillCells()
  {
    Trace.out("Filling cells with next IP address"); //$NON-NLS-1$

    // set the current rows and columns
    int nRows = m_vipDataSource.getRowCount();
    int nCols = m_vipDataSource.getColumnCount();
    // Saved because the fill loop below reuses m_currentRow as its cursor; isValidIPAddress and
    // isIPAlreadyUsed treat m_currentRow as the row being checked, so each auto-filled row is
    // checked against the other rows.
    int m_currentRowSave = m_currentRow;

    if ((m_currentRow >= 0) && (m_currentRow < nRows))
    {
      // get the master IP address which starts off with the current IP address
      String ipAddress = (String)m_vipDataSource.getData(2, m_currentRow);

      // start from the next row
      m_currentRow++;

      // get the next IP address
      while (m_currentRow < nRows)
      {
        Trace.out("Auto filling cell row = "+ m_currentRow);//$NON-NLS-1$

        String cellData = (String)m_vipDataSource.getData(2, m_currentRow);
        // Stop at the first row that already holds an address, so a user's own entry and every row
        // after it are never overwritten.
        if ((cellData.trim()).length() != 0)  // cell filled on its own
          break;
        else  // auto fill the empty cell
        {
          // get the next IP address
          String nextIPAddress = getNextIPAddress(ipAddress);

          // Called with bDisplayError false, so no alerts are shown during auto fill. In that mode
          // a bad format is not rejected, and an address already in use or one that does not exist
          // still returns true. Only a clash with the row's host address, or a null address from
          // getNextIPAddress, stops the fill.
          if (isValidIPAddress(nextIPAddress, false))
          {
            m_vipDataSource.setData(2, m_currentRow, nextIPAddress);
            String ipName = getIPName(nextIPAddress);
            m_vipDataSource.setData(1, m_currentRow, ipName);
          }
          else // no more ip addresses available for this subnet
            break;
          
          ipAddress = nextIPAddress;
        }

        // go to next row
        m_currentRow++;
      }
    }

    // Restore the caller's row, since the loop above advanced m_currentRow past the filled rows
    // and isIPAlreadyUsed and isValidIPAddress read it as the row to skip.
    m_currentRow = m_currentRowSave;

  }

  public void fillAllCellsWithNetmask(String ipNetmask)
  {
    Trace.out("Filling cells with user entered ip netmask"); //$NON-NLS-1$

    // set the current rows and columns
    int nRows = m_vipDataSource.getRowCount();
    int nCols = m_vipDataSource.getColumnCount();

    for (int i=0; i < nRows; i++)
    {
        m_vipDataSource.setData(3, i, ipNetmask);
    }
  }
  
  private boolean fillSelectedRowWithNextIP()
  {
    Trace.out("Filling the cell with next IP address"); //$NON-NLS-1$

    // set the current rows and column
    int nRows = m_vipDataSource.getRowCount();
    int nCols = m_vipDataSource.getColumnCount();

    // flag to indicate if the cell has been filled by this method
    boolean bRowFilled = false;

    // non-zero row and valid columns only
    if ((m_currentRow >= 1) && (m_currentRow < nRows) &&
      ((m_currentCol >= 0) && (m_currentCol < nCols)))
    {
      Trace.out("Auto filling cell (row, col) = (" + m_currentRow +
        ", " +  m_currentCol + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      if ((m_currentCol == 1) || (m_currentCol == 2))
      {
        // get the previous IP address and find out the next IP address
        String ipAddress = (String)m_vipDataSource.getData(2, m_currentRow-1);

        if ((ipAddress.trim()).length() > 0)
        {
          String nextIPAddress = getNextIPAddress(ipAddress);

          if (isValidIPAddress(nextIPAddress, false))
          {
            m_vipDataSource.setData(2, m_currentRow, nextIPAddress);
            String ipName = getIPName(nextIPAddress);
            m_vipDataSource.setData(1, m_currentRow, ipName);
            bRowFilled = true;
          }
        }
      }
    }

    return bRowFilled;

  }

  /**
   * Gets called when user clicks on next button
   * validations of records in the grid
   *
   * @return boolean, returns true if no errors occured, otherwise false.
   *
   */
  public boolean doNext()
  {
    Trace.out("VIPEntryPage->doNext()"); //$NON-NLS-1$
    boolean goNextPage = true;

    int noOfIPs = m_vipDataSource.getRowCount();
    String nodeName = null, ipName = null, ipAddr = null, ipNetmask = null;

    // The first pass only validates, stopping at the first bad row. Nothing is stored in CAData
    // unless every row passes.
    for (int i = 0; i < m_vipDataSource.getRowCount(); i++)
    {
      // Set so that the duplicate check and the host-address check inside isValidIPAddress skip
      // and identify this row.
      m_currentRow = i;

      nodeName = (String)m_vipDataSource.getData(0, i);
      ipName = (String)m_vipDataSource.getData(1, i);
      ipAddr = (String)m_vipDataSource.getData(2, i);
      ipNetmask = (String)m_vipDataSource.getData(3, i);

      // Check the name first
      if ((ipName == null || ipName.length() == 0) &&
        (ipAddr == null || ipAddr.length() == 0))
      {
        // we assume user didn't enter any name or IP
        // in the table for the current node
        String[] args = new String[1];
        args[0] = nodeName;
        m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1014", false, args));//$NON-NLS-1$

        goNextPage = false;
        break;
      }

      // check if the ipaddress and IP netmask are valid
      if (!isValidIPAddress(ipAddr, true))
      {
        Trace.out("Invalid IP address entered for the node");//$NON-NLS-1$

        goNextPage = false;
        break;
      }

      // check netmask
      if ((ipNetmask == null) || (ipNetmask.length() == 0))
      {
        // we assume user didn't enter anything in the netmask table cell
        String[] args = new String[1];
        args[0] = ipAddr;
        m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1015", false, args));//$NON-NLS-1$

        goNextPage = false;
        break;
      }

      // if netmask is assigned in the cell, it should be valid
      if (!isValidIPNetmask(ipNetmask))
      {
        Trace.out("Invalid netmask: " + ipNetmask);//$NON-NLS-1$

        goNextPage = false;
        break;
      }
    }

    // if all the validations were succesful
    // construct and add the virtual IP
    if (goNextPage)
    {
      for (int i = 0; i < noOfIPs; i++)
      {
        // may check the editable row first
        // instead of the going all the nodes
        if(m_vipDataSource.isEditableRow(i))
        {
          nodeName = (String)m_vipDataSource.getData(0, i);

          ipName = (String)m_vipDataSource.getData(1, i);
          ipAddr = (String)m_vipDataSource.getData(2, i);
          ipNetmask = (String)m_vipDataSource.getData(3, i);

          VIPAddress oldVIPAddress = m_data.getVIPAddress(nodeName);
          try
          {
            VIPAddress vipAddress = new VIPAddress(ipName, ipAddr, ipNetmask, m_data.getInterfaces());
            Trace.out("vipAddress = " + vipAddress);//$NON-NLS-1$

            m_data.setVIPAddress(nodeName, vipAddress);
            oldVIPAddress = null ;
          }
          catch (VirtualIPException vie)
          {
            Trace.out("VirtualIPException occured"); //$NON-NLS-1$
            m_data.getOutputHandler().displayAlert(vie.getMessage());
            goNextPage = false;

            // Rows stored before the failing row stay in CAData, and the page does not advance.
            return goNextPage;
          }
        }
      }
    }
    
    return goNextPage;
  }

  /**
   * Verify whether the IP name specified is OK to use as a virtual IP name.
   *
   * @param ipName the IP name to be verified.
   * @return boolean, true if the ipName is valid, otherwise false.
   */
  private boolean isValidIPName(String ipName)
  {
    Trace.out("VIPEntryPage: isValidIPName()"); //$NON-NLS-1$

    char ch;
    boolean bValid = true;

    // check for invalid characters
    for (int i = 0; i < ipName.length(); i++)
    {
      ch = ipName.charAt(i);

      // Only letters, digits and dots are accepted, so a hyphenated host name is rejected here.
      if (!Character.isLetter(ch) && !Character.isDigit(ch) && (ch != '.'))
      {
        Trace.out("Invalid character:"+ch+" in IP address");//$NON-NLS-1$ //$NON-NLS-2$

        bValid = false;
        break;
      }
    }

    // add prompt , user should be informed  
    if (!bValid)
    {
      String[] args = new String[1];
      args[0] = ipName;
      m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1016", false, args));//$NON-NLS-1$
      return false;
    }

    String hostAddr = "" ;  //$NON-NLS-1$

    // check if the ip name is valid and resolves to an IP address
    try
    {
      Trace.out("checking IP address:" + ipName);//$NON-NLS-1$
      hostAddr = InetAddress.getByName(ipName).getHostAddress();
      bValid = true;
    }
    catch (UnknownHostException e)
    {
      Trace.out("UnknownHostException: " + e.getMessage());//$NON-NLS-1$

      bValid = false;
    }

    // add prompt , user should be informed
    if (!bValid)
    {
      String[] args = new String[1];
      args[0] = ipName;
      m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1017", false, args));//$NON-NLS-1$
    }

    // check if this ip address is already used for another virtual IP
    if (bValid && isIPAlreadyUsed(hostAddr))
    {
      String[] args = new String[1];
      args[0] = hostAddr;
      m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1039", false, args));//$NON-NLS-1$
      bValid = false;
    }
    else
    {
      bValid = true;
    }

    // check if the entered IP address matches one of the host IP addresses
    String node = (String)m_vipDataSource.getData(0, m_currentRow);

    Trace.out("Checking host ip address for node: " + node);//$NON-NLS-1$

    if (bValid)
    {
      bValid = !isHostIPAddress(node, hostAddr);
    }

    return bValid;
  }

  /**
   * Verify whether the IP address specified is OK to use as a virtual IP address.
   *
   * @param ipAddress the IP address to be verified.
   * @param bDisplayError whether errors are shown to the user.
   * @return boolean, true if the ipAddress is valid, otherwise false.
   */
  private boolean isValidIPAddress(String ipAddress, boolean bDisplayError)
  {
    Trace.out("VIPEntryPage: isValidIPAddress()"); //$NON-NLS-1$

    // The format alert fires only when bDisplayError is set. With it unset, a badly formed address
    // goes on to the checks below.
    if (!m_ca.isValidFormat(ipAddress) && bDisplayError)
    {
      Trace.out("Invalid IP Address: " + ipAddress); //$NON-NLS-1$
      String[] args = new String[1];
      args[0] = ipAddress;
      m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1018", false, args)); //$NON-NLS-1$
      return false;
    }

    // check if this ip address is already used for another virtual IP

    if (isIPAlreadyUsed(ipAddress))
    {
      if (bDisplayError)
      {
        String[] args = new String[1];
        args[0] = ipAddress;
        m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1039", false, args));//$NON-NLS-1$
        return false;
      }
      else
        return true;
    }

    if (!m_ca.isIPExists(ipAddress))
    {
      if (bDisplayError)
      {
        String[] args = new String[1];
        args[0] = ipAddress;
        m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1017", false, args));//$NON-NLS-1$
        return false;
      }
      else
        return true;
    }

    // check if the entered IP address matches one of the host IP addresses
    if (bDisplayError)
    {
      String node = (String)m_vipDataSource.getData(0, m_currentRow);
      if (isHostIPAddress(node, ipAddress))
        return false;
    }

      return true;
  }

  /**
   * method to see if the ipAddress is already used as a virtual IP
   *
   * @param ipAddress address of the virtual IP to be checked.
   * @return true if this IP is already used for other virtual IP.
   */
  private boolean isIPAlreadyUsed(String ipAddress)
  {
    Trace.out("VIPEntryPage: isIPAlreadyUsed()"); //$NON-NLS-1$
    int nRows = m_vipDataSource.getRowCount();
    int ipCol = 2;
    String cellData;
    boolean bFound = false;

    Trace.out("ipAddress = "+ipAddress); //$NON-NLS-1$
    Trace.out("m_currentRow = "+m_currentRow); //$NON-NLS-1$

    for (int i=0; i < nRows; i++)
    {
      // The current row is skipped so that an address is not reported as a duplicate of itself.
      // When m_currentRow is -1, every row is compared.
      if (i != m_currentRow)
      {
        cellData = (String)m_vipDataSource.getData(ipCol, i);

        Trace.out("cellData = "+cellData);//$NON-NLS-1$

        // Only the stored cell is trimmed, not the argument, and a null cell here would throw.
        if ((cellData.trim()).equals(ipAddress))
        {
          bFound = true;
          break;
        }
      }
    }

    return bFound;
  }

  /**
   * method to see if the ipAddress matches with one of the host IP addresses
   */
  private boolean isHostIPAddress(String node, String ipAddress)
  {
    Trace.out("VIPEntryPage: isIPAlreadyUsed()"); //$NON-NLS-1$

    Trace.out("Checking host ip address for node: " + node);//$NON-NLS-1$

    boolean bStatus = false;
    try
    {
      m_ca.validateWithHostIPs(node, ipAddress);
      bStatus = false;
    }
    catch(VipCAException e)
    {
      Trace.out("Error occured while checking for host ip address");//$NON-NLS-1$


      // add prompt , user should be informed 
      m_data.getOutputHandler().displayAlert(e.getMessage());
      
      bStatus = true;
    }

    return bStatus;
  }

  /**
   * Verify whether the netmask specified is OK to use as a virtual IP netmask.
   *
   * @param ipNetmask the netmask to be verified.
   * @return boolean, true if the ipNetmask is valid, otherwise false.
   */
  private boolean isValidIPNetmask(String ipNetmask)
  {
    boolean bNetmaskOK = true;

    Trace.out("Validating IP netmask: " + ipNetmask);//$NON-NLS-1$

    // check if the format is right first
    if (!m_ca.isValidFormat(ipNetmask))
    {
      Trace.out("Invalid IP netmask: " + ipNetmask);//$NON-NLS-1$

      // inform user
      String[] args = new String[1];
      args[0] = ipNetmask;
      m_data.getOutputHandler().displayAlert(m_msgBundle.getMessage("1019", false, args));//$NON-NLS-1$

      bNetmaskOK = false;
    }

    return bNetmaskOK;
  }

  /**
   * get the IP address for the ip name
   */
  private String getIPAddress(String ipName)
  {
    String ipAddr;

    try
    {
      Trace.out("Getting IP address for name:" + ipName);//$NON-NLS-1$
      ipAddr = InetAddress.getByName(ipName).getHostAddress();

      Trace.out("getIPAddress: ipAddr = " + ipAddr);//$NON-NLS-1$

      if (ipAddr == null)
        ipAddr = "";//$NON-NLS-1$
    }
    catch (UnknownHostException e)
    {
      Trace.out("UnknownHostException: " + e.getMessage());//$NON-NLS-1$
      ipAddr = "";//$NON-NLS-1$
    }

    return ipAddr;
  }

  /**
   * get the IP name for the IP address
   */
  private String getIPName(String ipAddr)
  {
    String ipName;

    try
    {
      Trace.out("Getting IP name for address:" + ipAddr);//$NON-NLS-1$
      ipName = InetAddress.getByName(ipAddr).getHostName();

      if (ipName == null)
      {
        ipName = "";//$NON-NLS-1$
      }
    }
    catch (UnknownHostException e)
    {
      Trace.out("UnknownHostException: " + e.getMessage());//$NON-NLS-1$
      ipName = "";//$NON-NLS-1$
    }

    return ipName;
  }

  /**
   * method to get the next IP address
   */
  private String getNextIPAddress(String ipAddr1, String ipAddr2)
  {
    Trace.out("VIPEntryPage: getNextIPAddress(addr1, addr2)"); //$NON-NLS-1$

    int[] ipBytes1 = m_ca.getIPBytes(ipAddr1);
    int[] ipBytes2 = m_ca.getIPBytes(ipAddr2);
    int i;

    if ((ipBytes1.length == 0) || (ipBytes2.length == 0))
    {
      return null;
    }
    else
    {
      // check the same subnet
      if ((ipBytes1[0] == ipBytes2[0]) &&
          (ipBytes1[1] == ipBytes2[1]) &&
          (ipBytes1[2] == ipBytes2[2]) &&
          (ipBytes1[3] < (ipBytes2[3]-1)))
      {
        // increment the last byte of ipAddr1 as long as this doesn't exceed
        // the last byte of ipAddr2
        ipBytes1[3]++;

        StringBuffer nextIP = new StringBuffer();

        for (i = 0; i < 4; i++)
        {
          nextIP.append(ipBytes1[i]);

          if (i < 3)
            nextIP.append(".");//$NON-NLS-1$
        }

        return nextIP.toString();
      }
      else
      {
        return null;
      }
    }
  }

  /**
   * method to get the next IP address
   */
  private String getNextIPAddress(String ipAddr)
  {
    Trace.out("ipAddr : " + ipAddr); //$NON-NLS-1$
    
    int[] ipBytes = m_ca.getIPBytes(ipAddr);
    int i;

    // An empty byte array from getIPBytes yields null here, and callers pass that null on to
    // isValidIPAddress.
    if (ipBytes.length == 0)
    {
      return null;
    }
    else
    {
        // increment the last byte, wrapping around to 0 after 255
        if (ipBytes[3] < 255)
            ipBytes[3]++;
        else
            ipBytes[3] = 0;

        StringBuffer nextIP = new StringBuffer();

        for (i = 0; i < 4; i++)
        {
            nextIP.append(ipBytes[i]);

            if (i < 3)
                nextIP.append(".");//$NON-NLS-1$
        }

        return nextIP.toString();
    }
  }

  private void refresh()
  {
    Trace.out("inside refresh() ....");//$NON-NLS-1$

    m_vipDataSource.invalidateRows(0, m_vipDataSource.getRowCount());
    setAppearance();
    m_virtualIPTable.getGrid().repaint();
  }

  private void refreshNSetSelected(int column, int row)
  {
    Trace.out("inside refreshNSetSelected() ....");//$NON-NLS-1$

    m_vipDataSource.invalidateRows(0, m_vipDataSource.getRowCount());

    Grid grid = m_virtualIPTable.getGrid();
    setAppearance();

    try
    {
      // -1 in either argument means refresh only, with no selection.
      if ((row != -1) && (column != -1))
      {
        grid.getGridSelection().setRowSelected(row, true);
        grid.getGridSelection().setColumnSelected(column, true);
        grid.getGridSelection().setCellSelected(column, row, true);
        m_virtualIPTable.getGrid().repaint();

        grid.startCellEdit(column, row);
      }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
        Trace.out("ArrayIndexBoundException occured (row, col) = (" + row +
          ", " +  column + ")");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

  }

  private void setAppearance()
  {
    Trace.out("inside setAppearance()");//$NON-NLS-1$

    Grid grid = m_virtualIPTable.getGrid();
    ComplexAppearanceManager am = (ComplexAppearanceManager)grid.getAppearanceManager();

    int nRows = m_vipDataSource.getRowCount();

    for (int i=0; i < nRows; i++)
    {
      Appearance a;
      if (!m_vipDataSource.isEditableRow(i))
      {
        a = am.getRowAppearance(i);

        a.setBackground(Color.lightGray);
        am.setRowAppearance(i, a);
      }
      else if (!m_bNetmaskInputReqd)
      {
        a = am.getCellAppearance(3, i);

        a.setBackground(Color.lightGray);
        am.setCellAppearance(3, i, a);
      }
      else
      {
        // Editable rows with netmask entry on set back the row's appearance unchanged.
        a = am.getRowAppearance(i);
        am.setRowAppearance(i, a);
      }
    }
  }
}
