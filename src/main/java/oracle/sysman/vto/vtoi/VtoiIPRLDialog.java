/*
 * Shows one database resource limit in a dialog: a left column of four text fields, plus a bar
 * chart of current and maximum utilization with a separate mark value, all filled from one query
 * on v$resource_limit. Both constructors call layoutDialog, which builds the panels and chart and
 * runs the query only when a VboiInitParameters object was given. It then fills the fields and
 * chart values and packs the dialog. The chart's appearance controllers read the shared initvalue
 * field as the chart's top value, so layoutDialog sets it before the chart is painted. OK copies
 * the limit field text into m_paramValue, and getResourceUtilString gives the same figures as
 * plain text without a dialog.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.charts.BarChart;
import oracle.sysman.charts.BarChartAppearanceController;
import oracle.sysman.charts.ChartData;
import oracle.sysman.charts.ChartDatum;
import oracle.sysman.charts.ChartLegend;
import oracle.sysman.charts.DefaultBarChartAppearanceController;
import oracle.sysman.charts.VectorChartData;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiInitParameters;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;

public class VtoiIPRLDialog extends BufferedDialog   implements ActionListener, WindowListener
{

  private static MessageBundle msgBundle             = new MessageBundle("Vtoi");
  private static MessageBundle vto_msgBundle         = new MessageBundle("Vto");
  private ImageBundle          m_imgBundle ;
  private VtxGBPanel           m_mainPanel ;
  private VtxButtonPanel       m_buttonPanel ;
  private VtxGBPanel           m_graphPanel ;
  private LWTextField          m_currentUtilizationField ;
  private LWTextField          m_maxUtilizationField ;
  private LWTextField          m_initAllocationField ;
  private LWTextField          m_limitField ;
  private LWButton             m_okButton ;
  private LWButton             m_cancelButton ;
  /**
   * Set only by actionPerformed; closing the window through windowClosing leaves it at false.
   */
  private boolean              okPressed       = false ;
  private boolean              useWizard       = false ;
  private final static int     extMargin       = 10 ;
  private final static int     intMargin       = 5 ;
  private VboiInitParameters   m_obj ;
  private String               m_paramName     = "";
  private String               m_paramValue ;
  private MyBarChart           _bar ;
  private ChartLegend          _legend ;
  private ChartData            _data ;
  private ChartData            _markData ;
  /**
   * Nothing shown changes it, so every layout adds a swatch before each of the four rows; the
   * fourth swatch gets no color.
   */
  private boolean              m_charting      = true;
  private BarChartAppearanceController _appear2d ;
  private BarChartAppearanceController _appear3d ;
  private final static int _sMAX_VALUE = 1000;
  private Color currentColor = new Color(51, 51, 255);
  private Color maxColor     = new Color(51, 255, 51);
  private Color initialColor = new Color(255, 51, 255);
  /**
   * Top of the chart scale, returned by getMaximumDisplayedValue in both appearance controllers;
   * layoutDialog overwrites the default 100 after a non-null query result.
   */
  private int   initvalue    = 100;

  public VtoiIPRLDialog(BufferedFrame frame)
  {
    // Modal, unlike the four-argument constructor; m_obj stays null here, so layoutDialog runs no
    // query and the fields stay empty.
    super(frame, msgBundle.getMessage("3103", false), true);
    layoutDialog();
    addWindowListener(this);
    WindowUtils.centerWindow(this, frame);
  }

  public VtoiIPRLDialog(BufferedFrame frame, String param, VboiInitParameters obj, String title)
    {
    // Non-modal; param becomes the resource name queried, so both fields are assigned before
    // layoutDialog, which reads them.
    super(frame, title, false);
    m_obj        = obj;
    m_paramName  = param;
    layoutDialog();
    addWindowListener(this);
    WindowUtils.centerWindow(this, frame);
  }

  /**
   * Called from each constructor; it uses the colors, m_charting and initvalue, whose initializers
   * have already run because they execute right after super(...) returns.
   */
  public void layoutDialog()
  {
    m_mainPanel  = new VtxGBPanel(new GridBagLayout());
    m_graphPanel = new VtxGBPanel(new GridBagLayout());
    if(m_charting)
    {
      LWLabel temp = new LWLabel("  ");
      temp.setBackground(currentColor);
      m_mainPanel.add(temp, -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 10, 0, 0);
    }
    String temp     = msgBundle.getMessage("3105", false);
    m_mainPanel.add(new LWLabel(temp, 1), -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 5, 0, 10);
    m_currentUtilizationField   = new LWTextField();
    m_mainPanel.add(m_currentUtilizationField, -1, -1, 0, 1, 2, 18, 1.0D, 0.0D, 10, 0, 0, 30);
    if(m_charting)
    {
      LWLabel temp1 = new LWLabel("  ");
      temp1.setBackground(maxColor);
      m_mainPanel.add(temp1, -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 10, 0, 0);
    }
    temp     = msgBundle.getMessage("3106", false);
    m_mainPanel.add(new LWLabel(temp, 1), -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 5, 0, 10);
    m_maxUtilizationField       = new LWTextField();
    m_mainPanel.add(m_maxUtilizationField, -1, -1, 0, 1, 2, 18, 1.0D, 0.0D, 10, 0, 0, 30);
    if(m_charting)
    {
      LWLabel temp2 = new LWLabel("  ");
      temp2.setBackground(initialColor);
    m_mainPanel.add(temp2, -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 10, 0, 0);
    }
    temp     = msgBundle.getMessage("3107", false);
    m_mainPanel.add(new LWLabel(temp, 1), -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 5, 0, 10);
    m_initAllocationField       = new LWTextField();
    m_mainPanel.add(m_initAllocationField, -1, -1, 0, 1, 2, 18, 1.0D, 0.0D, 10, 0, 0, 30);
    if(m_charting)
    {
      LWLabel temp2 = new LWLabel("  ");
      m_mainPanel.add(temp2, -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 10, 0, 0);
    }
    temp     = msgBundle.getMessage("3108", false);
    m_mainPanel.add(new LWLabel(temp, 1), -1, -1, 1, 1, 0, 18, 0.0D, 0.0D, 10, 5, 0, 10);
    m_limitField = new LWTextField();
    m_mainPanel.add(m_limitField, -1, -1, 0, 1, 2, 18, 1.0D, 0.0D, 10, 0, 10, 30);
    m_buttonPanel     = new VtxButtonPanel();
    m_okButton        = new LWButton(vto_msgBundle.getMessage("3003", false));
    m_okButton.setLeftmost(true);
    m_buttonPanel.add(m_okButton);
    m_okButton.addActionListener(this);
    m_cancelButton    = new LWButton(vto_msgBundle.getMessage("3004", false));
    m_cancelButton.setRightmost(true);
    m_buttonPanel.add(m_cancelButton);
    m_cancelButton.addActionListener(this);
    HelpButton help   = new HelpButton();
    setHelpBook("master");
    setHelpTopic("VtoiIPRLDialog");
    m_buttonPanel.add(help);
    _data             = new VectorChartData();
    _markData         = new VectorChartData();
    _bar              = new MyBarChart(this, _data, _markData);
    _appear2d         = new MyAC2D(this, _bar);
    _appear3d         = new MyAC3D(this, _bar);
    // Only the 3D controller is installed, and it scales against initvalue, so the bars are
    // measured against 100 until a query result changes it.
    _bar.setAppearanceController(_appear3d);
    // The mark starts at 900 and the bars at 100 and 200; these stay when no query runs or it
    // returns null, and are replaced below otherwise.
    _markData.add(new ChartDatum(900, "mark", initialColor));
    int firstValue = 100;
    _data.add(new ChartDatum(firstValue, new StringBuffer().append("label").append(firstValue).toString(), currentColor));
    int secondValue = 200;
    _data.add(new ChartDatum(secondValue, new StringBuffer().append("label").append(secondValue).toString(), maxColor));
    m_graphPanel.add(_bar, -1, -1, 0, 0, 1, 18, 1.0D, 1.0D, 10, 20, 10, 10);
    setLayout(new BorderLayout());
    add("West",m_mainPanel);
    add("South",m_buttonPanel);
    add("East",m_graphPanel);
    String strQuery      = "";
    String retStr[][] = null;
    int currentUtilization;
    try
    {
      // The resource name goes through quoteLiteral so an embedded single quote is doubled rather
      // than ending the literal.
      strQuery = new StringBuffer().append("select CURRENT_UTILIZATION, MAX_UTILIZATION, INITIAL_ALLOCATION").append(",LIMIT_VALUE from v$resource_limit where RESOURCE_NAME in '").append(quoteLiteral(m_paramName)).append("'").toString();
      // With the one-argument constructor m_obj is null, so retStr stays null and only the
      // starting chart values and empty fields appear.
      if(m_obj != null)
        retStr = m_obj.executeQuery(strQuery);
    }
    catch(VdbLostConnectionException ex)
    {
      // On either database exception the trace is printed and the method returns at once, before
      // the fields are made read-only and before pack() runs.
      ex.printStackTrace();
      return;
    }
    catch(VdbSQLException ex)
    {
      ex.printStackTrace();
      return;
    }
    if(retStr != null)
    {
      // Only the first row is read, its four columns in SELECT order; trim removes padding around
      // each value.
      m_currentUtilizationField.setText(retStr[0][0].trim());
      m_maxUtilizationField.setText(retStr[0][1].trim());
      m_initAllocationField.setText(retStr[0][2].trim());
      m_limitField.setText(retStr[0][3].trim());
    }
    // The limit field stays editable; its text is what OK stores as the parameter value.
    m_currentUtilizationField.setEditable(false);
    m_maxUtilizationField.setEditable(false);
    m_initAllocationField.setEditable(false);
    String strLimitValue = "";
    strLimitValue = m_limitField.getText();
    // A null result leaves the placeholders shown; a non-numeric value throws
    // NumberFormatException.
    if(retStr == null)
    {
      pack();
      return;
    }
    // The bars become current and maximum utilization, e.g. "12" and "40" give bars of 12 and 40
    // with matching tooltips.
    currentUtilization = Integer.valueOf(retStr[0][0].trim()).intValue();
    _data.getDatum(0).setValue(currentUtilization);
    _data.getDatum(0).setToolTipText(String.valueOf(currentUtilization));
    int maxval = Integer.valueOf(retStr[0][1].trim()).intValue();
    _data.getDatum(1).setValue(maxval);
    _data.getDatum(1).setToolTipText(String.valueOf(maxval));
    int initalloc = 0;
    // With a numeric limit the scale is the initial allocation, e.g. 300 gives initvalue 300 and a
    // mark at 300; an allocation of 0 keeps the mark at 0 but sets the scale to 100 so the chart
    // still has a range.
    if(!strLimitValue.equalsIgnoreCase("UNLIMITED"))
    {
      initvalue = Integer.valueOf(retStr[0][2].trim()).intValue();
      initalloc = initvalue;
      if(initvalue == 0)
        initvalue = 100;
      _markData.getDatum(0).setValue(initalloc);
    }
    else
    {
      // Without a limit the chart scale follows the larger utilization value
      initvalue = currentUtilization>maxval?currentUtilization:maxval;
      if(initvalue == 0)
        initvalue = 100;
      // The mark is set to ten times the scale, e.g. current 40 and maximum 55 give initvalue 55
      // and a mark of 550, above the chart's top value.
      initalloc = initvalue*10;
      _markData.getDatum(0).setValue(initalloc);
    }
    pack();
  }

  void okButton_Clicked()
  {
    dispose();
  }

  void cancelButton_Clicked()
  {
    dispose();
  }

  /**
   * Centers on the whole screen, e.g. a 400x300 dialog on a 1280x1024 screen goes to (440, 362);
   * the constructors center on the frame with WindowUtils instead.
   */
  void center()
  {
    Dimension dim   = getSize();
    Dimension sdim  = getToolkit().getScreenSize();

    int        x    = (sdim.width  / 2) - (dim.width  / 2);
    int        y    = (sdim.height / 2) - (dim.height / 2);

    setLocation(new Point(x,y));
  }

  public void actionPerformed(ActionEvent ae)
  {
    Object obj;

    obj = ae.getSource();

    // Both tests run on each event, but a source matches at most one button; each path sets the
    // result fields and then disposes the dialog.
    if (obj == m_okButton)
    {
      okPressed = true;
      // Read before dispose, so getParamValue returns the limit field as the user left it.
      m_paramValue = m_limitField.getText();
      okButton_Clicked();
    }
    if (obj == m_cancelButton)
    {
      okPressed = false;
      cancelButton_Clicked();
    }
  }

  public void windowOpened(WindowEvent event) {
  }

  /**
   * Disposes without touching okPressed or m_paramValue, so a caller sees false and null unless OK
   * was chosen.
   */
  public void windowClosing(WindowEvent event)
  {
      dispose();
  }

  public void windowClosed(WindowEvent event) {
  }

  public void windowIconified(WindowEvent event) {
  }

  public void windowDeiconified(WindowEvent event) {
  }

  public void windowActivated(WindowEvent event) {
  }

  public void windowDeactivated(WindowEvent event) {
  }

  /**
   * Returns the dialog's four figures as text, one "label value" line each ending in a newline;
   * returns null if the query throws and an empty string if it returns null. obj is used without a
   * null check.
   */
  public static String getResourceUtilString(VboiInitParameters obj, String resourceName)
  {
      // Everything from the first hyphen on is dropped, so "ABC-2" is looked up as "ABC".
      int ind = resourceName.indexOf("-");
      if(ind != -1)
          resourceName = resourceName.substring(0, ind);

      String resourceUtil = "";

      String strQuery      = "";
      String retStr[][] = null;

      try
      {
        strQuery = new StringBuffer().append("select CURRENT_UTILIZATION, MAX_UTILIZATION, INITIAL_ALLOCATION").append(",LIMIT_VALUE from v$resource_limit where RESOURCE_NAME in '").append(quoteLiteral(resourceName)).append("'").toString();
        retStr = obj.executeQuery(strQuery);
      }
      catch(VdbLostConnectionException ex)
      {
        ex.printStackTrace();
          return null;
      }
      catch(VdbSQLException ex)
      {
        ex.printStackTrace();
          return null;
      }
      if(retStr != null)
      {
        String temp     = msgBundle.getMessage("3105", false);
        resourceUtil = new StringBuffer().append(resourceUtil).append(temp).toString();
        resourceUtil = new StringBuffer().append(resourceUtil).append(" ").append(retStr[0][0].trim()).append("\n").toString();
        temp     = msgBundle.getMessage("3106", false);
        resourceUtil = new StringBuffer().append(resourceUtil).append(temp).toString();
        resourceUtil = new StringBuffer().append(resourceUtil).append(" ").append(retStr[0][1].trim()).append("\n").toString();
        temp     = msgBundle.getMessage("3107", false);
        resourceUtil = new StringBuffer().append(resourceUtil).append(temp).toString();
        resourceUtil = new StringBuffer().append(resourceUtil).append(" ").append(retStr[0][2].trim()).append("\n").toString();
        temp     = msgBundle.getMessage("3108", false);
        resourceUtil = new StringBuffer().append(resourceUtil).append(temp).toString();
        resourceUtil = new StringBuffer().append(resourceUtil).append(" ").append(retStr[0][3].trim()).append("\n").toString();
      }
      return resourceUtil;
  }

  // Doubles single quotes so the value stays inside the SQL string literal
  private static String quoteLiteral(String value)
  {
    if(value == null)
      return null;
    StringBuffer quoted = new StringBuffer();
    for(int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      quoted.append(c);
      // Each quote is written twice, e.g. a'b becomes a''b; a null value returns null, which
      // StringBuffer.append then writes as the text null.
      if(c == '\'')
        quoted.append('\'');
    }
    return quoted.toString();
  }

  /**
   * Holds the limit field text captured when OK was pressed; stays null if the dialog closed any
   * other way.
   */
  public String getParamValue()
  {
    return m_paramValue;
  }

  public boolean isOkPressed()
  {
      return okPressed;
  }

  public static class MyBarChart extends BarChart
    {

        public MyBarChart(VtoiIPRLDialog host, ChartData _data)
        {
            super(_data);
            _host = host;
        }

        public MyBarChart(VtoiIPRLDialog host, ChartData _data, ChartData _markData)
        {
            super(_data, _markData);
            _host = host;
        }

        /**
         * Fixed 100x100 preferred size, used when pack() sizes the East panel.
         */
        public Dimension getPreferredSize()
        {
                return new Dimension(100, 100);
        }

        private final VtoiIPRLDialog _host;
    }

    private static class MyAC3D extends DefaultBarChartAppearanceController
    {

        /**
         * Reads the host field on each call, so the chart follows initvalue as layoutDialog
         * changes it after construction.
         */
        public int getMaximumDisplayedValue()
        {
            return _host.initvalue;
        }

        protected int getEmptyLabelSpaces()
        {
            return 1;
        }

        private final VtoiIPRLDialog _host;

        public MyAC3D(VtoiIPRLDialog host, BarChart barchart)
        {
            super(barchart);
            _host = host;
        }
    }

    private static class MyAC2D extends DefaultBarChartAppearanceController
    {

        /**
         * Flat variant with bar depth 0 and non-square bars, sharing the 3D controller's
         * initvalue-based maximum.
         */
        public final int getBarDepth()
        {
            return 0;
        }

        protected final boolean areBarsSquare()
        {
            return false;
        }

        public int getMaximumDisplayedValue()
        {
            return _host.initvalue;
        }

        private final VtoiIPRLDialog _host;

        public MyAC2D(VtoiIPRLDialog host, BarChart barchart)
        {
            super(barchart);
            _host = host;
        }
    }

}
