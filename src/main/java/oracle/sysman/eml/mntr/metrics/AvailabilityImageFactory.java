/*
 * Draws availability pie charts as GIF images for a dynamic-image framework, which finds this
 * factory by the name "monitoring/availOverview". getImage reads the "targetType" property and
 * picks one of three builders: host, oracle_emd agent, or any other type. Each builder turns time
 * properties into label/value rows with localized labels and makes each row's percentage share
 * part of its label. It then renders a 400x175 pie with fixed slice colors and wraps the GIF bytes
 * in a DynamicImage. Failures are logged, and the builder returns null.
 */
package oracle.sysman.eml.mntr.metrics;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EMPieChart;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.TmpFilenameFactory;

import org.apache.log4j.Category;

public class AvailabilityImageFactory
  implements ImageFactory
{
  /**
   * Lazily filled cache for this class's Class object, set by the first class$ call in the m_log
   * initializer.
   */
  static Class class$oracle$sysman$eml$mntr$metrics$AvailabilityImageFactory;
  private static final Category m_log = Category.getInstance(class$oracle$sysman$eml$mntr$metrics$AvailabilityImageFactory == null ? (class$oracle$sysman$eml$mntr$metrics$AvailabilityImageFactory = class$("oracle.sysman.eml.mntr.metrics.AvailabilityImageFactory")) : class$oracle$sysman$eml$mntr$metrics$AvailabilityImageFactory);
  private static final String name = "monitoring/availOverview";
  /**
   * Lazily filled cache for the MntrResourceBundle Class object. Each builder fills it on first
   * use, and only its getName() is used to load the localized bundle.
   */
  static Class class$oracle$sysman$resources$MntrResourceBundle;

  /**
   * Returns the same string as the name constant, which is the key the image framework uses to
   * reach this factory.
   */
  public String getName()
  {
    return "monitoring/availOverview";
  }

  /**
   * Dispatches on targetType. Only the exact strings "host" and "oracle_emd" get their own
   * layouts. Any other value, including a missing property, gets the five-slice chart. The result
   * may be null when the chosen builder fails.
   */
  public DynamicImage getImage(DynamicImageContext _imageContext, Properties _imageProperties)
  {
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImage IN");
    String targetType = _imageProperties.getProperty("targetType");
    // Maps a missing property to "" so the equals calls below cannot throw, and the request falls
    // through to getImageForOtherTypes.
    if (null == targetType) targetType = "";
    DynamicImage retImage = null;
    if (targetType.equals("host"))
      retImage = getImageForHostType(_imageContext, _imageProperties);
    else if (targetType.equals("oracle_emd"))
      retImage = getImageForAgentType(_imageContext, _imageProperties);
    else
      retImage = getImageForOtherTypes(_imageContext, _imageProperties);
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImage OUT");
    return retImage;
  }

  /**
   * Host chart with three slices: up time, blackout time and unmonitored time. It reads the
   * "uptime", "schDownTime" and "totUnmonTime" properties.
   */
  private DynamicImage getImageForHostType(DynamicImageContext _imageContext, Properties _imageProperties) {
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImageForHostType IN");
    String uptime = _imageProperties.getProperty("uptime");
    String schDownTime = _imageProperties.getProperty("schDownTime");
    String totUnmonTime = _imageProperties.getProperty("totUnmonTime");
    DynamicImage retImage = null;
    String basename = null;
    String gifPath = null;
    try
    {
      Object[][] data = new Object[3][2];
      HttpServletRequest httpRequest = _imageContext.getHttpServletRequest();
      // Bundle lookup uses the HTTP request, so label text follows the requesting client's locale.
      ResourceBundle bundle = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), httpRequest);

      data[0][0] = bundle.getString("UP_TIME");
      // An absent property counts as "0", so its slice is zero and its label reads 0%. A present
      // value must still be parseable by Double.valueOf.
      data[0][1] = (uptime != null ? uptime : "0");
      data[1][0] = bundle.getString("BLACKOUT_TIME");
      data[1][1] = (schDownTime != null ? schDownTime : "0");
      data[2][0] = bundle.getString("UNMONITORED_TIME");
      data[2][1] = (totUnmonTime != null ? totUnmonTime : "0");

      // A non-numeric property makes Double.valueOf throw NumberFormatException. The final catch
      // logs it, and the method returns null.
      double uptimeD = Double.valueOf((String)data[0][1]).doubleValue();
      double schDownTimeD = Double.valueOf((String)data[1][1]).doubleValue();
      double totUnmonTimeD = Double.valueOf((String)data[2][1]).doubleValue();
      // Shares are each value over the sum, times 100. For example, 300, 50 and 150 give a sum of
      // 500, so the shares are 60, 10 and 30. If all three are 0, every division is 0/0 and each
      // share is NaN rather than an exception.
      double sumTime = uptimeD + schDownTimeD + totUnmonTimeD;
      uptimeD = uptimeD / sumTime * 100.0D;
      schDownTimeD = schDownTimeD / sumTime * 100.0D;
      totUnmonTimeD = totUnmonTimeD / sumTime * 100.0D;

      // Uses the JVM default locale, not the request's, with at most two fraction digits. For
      // example, 66.6666 formats as "66.67".
      NumberFormat numberFormat = NumberFormat.getInstance();
      numberFormat.setMaximumFractionDigits(2);
      String fmt = numberFormat.format(uptimeD);
      // Appends the share to the localized label, for example "<UP_TIME text> (60%)". Row order
      // stays fixed because slice colors are set by row index.
      data[0][0] = (data[0][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(schDownTimeD);
      data[1][0] = (data[1][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(totUnmonTimeD);
      data[2][0] = (data[2][0] + " (" + fmt + "%)");

      TmpFilenameFactory fact = TmpFilenameFactory.getInstance();
      basename = fact.getName("pie_" + System.currentTimeMillis());

      // Column 0 becomes the string key and column 1 the numeric value. The raw property strings,
      // not the percentages, set slice sizes, and the percentages appear only in the labels.
      SimpleChartDataSource dataSource = new SimpleChartDataSource(data);
      dataSource.setKey(0, "Label", "String");
      dataSource.addColumn(1, "", "Number");
      EMPieChart chart = new EMPieChart(dataSource);
      chart.setSize(400, 175);
      chart.setTitle((String)null);
      chart.setExternalLabel(false, false);
      // Slice indexes follow the data rows: 0 is up (green), 1 is blackout (grey), 2 is
      // unmonitored (light cyan).
      chart.setSliceColor(0, new Color(0, 204, 0));
      chart.setSliceColor(1, new Color(103, 103, 103));
      chart.setSliceColor(2, new Color(153, 255, 255));
      chart.getData();
      ChartRenderer renderer = chart.getRenderer("pie.gif");
      // Renders the chart to an in-memory GIF, which becomes the body of the returned
      // DynamicImage.
      ByteArrayOutputStream chartBytes = renderer.getChartGIF();
      retImage = new DynamicImage(chartBytes);
    } catch (FileNotFoundException e) {
      m_log.error(e.getMessage(), e);
    } catch (IOException e) {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e) {
      m_log.error(e.getMessage(), e);
    }
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImageForHostType OUT");

    return retImage;
  }

  /**
   * Agent chart with two slices, up time and down time, read from "uptime" and "totDownTime".
   * Missing values default to "0", as in the host chart.
   */
  private DynamicImage getImageForAgentType(DynamicImageContext _imageContext, Properties _imageProperties) {
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImageForAgentType IN");
    String uptime = _imageProperties.getProperty("uptime");
    String totDownTime = _imageProperties.getProperty("totDownTime");
    DynamicImage retImage = null;
    String basename = null;
    String gifPath = null;
    try
    {
      Object[][] data = new Object[2][2];
      HttpServletRequest httpRequest = _imageContext.getHttpServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), httpRequest);

      data[0][0] = bundle.getString("UP_TIME");
      data[0][1] = (uptime != null ? uptime : "0");
      data[1][0] = bundle.getString("DOWN_TIME");
      data[1][1] = (totDownTime != null ? totDownTime : "0");

      double uptimeD = Double.valueOf((String)data[0][1]).doubleValue();
      double downTimeD = Double.valueOf((String)data[1][1]).doubleValue();

      // For example, uptime 90 and down time 10 give 90% and 10%. Both 0 gives NaN for both
      // shares.
      double sumTime = uptimeD + downTimeD;
      uptimeD = uptimeD / sumTime * 100.0D;
      downTimeD = downTimeD / sumTime * 100.0D;

      NumberFormat numberFormat = NumberFormat.getInstance();
      numberFormat.setMaximumFractionDigits(2);
      String fmt = numberFormat.format(uptimeD);
      data[0][0] = (data[0][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(downTimeD);
      data[1][0] = (data[1][0] + " (" + fmt + "%)");

      TmpFilenameFactory fact = TmpFilenameFactory.getInstance();
      basename = fact.getName("pie_" + System.currentTimeMillis());

      SimpleChartDataSource dataSource = new SimpleChartDataSource(data);
      dataSource.setKey(0, "Label", "String");
      dataSource.addColumn(1, "", "Number");
      EMPieChart chart = new EMPieChart(dataSource);
      chart.setSize(400, 175);
      chart.setTitle((String)null);
      chart.setExternalLabel(false, false);
      // Slice 0 is up (green) and slice 1 is down (red-orange), matching the row order above.
      chart.setSliceColor(0, new Color(0, 204, 0));
      chart.setSliceColor(1, new Color(255, 51, 0));
      chart.getData();
      ChartRenderer renderer = chart.getRenderer("pie.gif");
      ByteArrayOutputStream chartBytes = renderer.getChartGIF();
      retImage = new DynamicImage(chartBytes);
    } catch (FileNotFoundException e) {
      m_log.error(e.getMessage(), e);
    } catch (IOException e) {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e) {
      m_log.error(e.getMessage(), e);
    }
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImageForAgentType OUT");

    return retImage;
  }

  /**
   * Default chart with five slices in a fixed order: up, down, blackout, unmonitored and error
   * time. Each slice comes from its own property, and a missing one defaults to "0".
   */
  private DynamicImage getImageForOtherTypes(DynamicImageContext _imageContext, Properties _imageProperties) {
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImageForOtherTypes IN");
    String uptime = _imageProperties.getProperty("uptime");
    String totDownTime = _imageProperties.getProperty("totDownTime");
    String schDownTime = _imageProperties.getProperty("schDownTime");
    String totUnmonTime = _imageProperties.getProperty("totUnmonTime");
    String totErrorTime = _imageProperties.getProperty("totErrorTime");
    DynamicImage retImage = null;
    String basename = null;
    String gifPath = null;
    try
    {
      Object[][] data = new Object[5][2];
      HttpServletRequest httpRequest = _imageContext.getHttpServletRequest();
      ResourceBundle bundle = NLSUtil.getBundle((class$oracle$sysman$resources$MntrResourceBundle == null ? (class$oracle$sysman$resources$MntrResourceBundle = class$("oracle.sysman.resources.MntrResourceBundle")) : class$oracle$sysman$resources$MntrResourceBundle).getName(), httpRequest);

      data[0][0] = bundle.getString("UP_TIME");
      data[0][1] = (uptime != null ? uptime : "0");
      data[1][0] = bundle.getString("DOWN_TIME");
      data[1][1] = (totDownTime != null ? totDownTime : "0");
      data[2][0] = bundle.getString("BLACKOUT_TIME");
      data[2][1] = (schDownTime != null ? schDownTime : "0");
      data[3][0] = bundle.getString("UNMONITORED_TIME");
      data[3][1] = (totUnmonTime != null ? totUnmonTime : "0");
      data[4][0] = bundle.getString("ERROR_TIME");
      data[4][1] = (totErrorTime != null ? totErrorTime : "0");

      double uptimeD = Double.valueOf((String)data[0][1]).doubleValue();
      double downTimeD = Double.valueOf((String)data[1][1]).doubleValue();
      double schDownTimeD = Double.valueOf((String)data[2][1]).doubleValue();
      double totUnmonTimeD = Double.valueOf((String)data[3][1]).doubleValue();
      double totErrorTimeD = Double.valueOf((String)data[4][1]).doubleValue();
      // The sum covers all five values. For example, 80, 5, 10, 3 and 2 give a sum of 100, so each
      // share equals its raw value. A zero sum gives NaN shares.
      double sumTime = uptimeD + downTimeD + schDownTimeD + totUnmonTimeD + totErrorTimeD;
      uptimeD = uptimeD / sumTime * 100.0D;
      downTimeD = downTimeD / sumTime * 100.0D;
      schDownTimeD = schDownTimeD / sumTime * 100.0D;
      totUnmonTimeD = totUnmonTimeD / sumTime * 100.0D;
      totErrorTimeD = totErrorTimeD / sumTime * 100.0D;

      NumberFormat numberFormat = NumberFormat.getInstance();
      numberFormat.setMaximumFractionDigits(2);
      String fmt = numberFormat.format(uptimeD);
      data[0][0] = (data[0][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(downTimeD);
      data[1][0] = (data[1][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(schDownTimeD);
      data[2][0] = (data[2][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(totUnmonTimeD);
      data[3][0] = (data[3][0] + " (" + fmt + "%)");
      fmt = numberFormat.format(totErrorTimeD);
      data[4][0] = (data[4][0] + " (" + fmt + "%)");

      TmpFilenameFactory fact = TmpFilenameFactory.getInstance();
      basename = fact.getName("pie_" + System.currentTimeMillis());

      SimpleChartDataSource dataSource = new SimpleChartDataSource(data);
      dataSource.setKey(0, "Label", "String");
      dataSource.addColumn(1, "", "Number");
      EMPieChart chart = new EMPieChart(dataSource);
      chart.setSize(400, 175);
      chart.setTitle((String)null);
      chart.setExternalLabel(false, false);
      // Colors follow row order: up green, down red-orange, blackout grey, unmonitored light cyan,
      // error dark blue. Adding or reordering rows needs matching changes here.
      chart.setSliceColor(0, new Color(0, 204, 0));
      chart.setSliceColor(1, new Color(255, 51, 0));
      chart.setSliceColor(2, new Color(103, 103, 103));
      chart.setSliceColor(3, new Color(153, 255, 255));
      chart.setSliceColor(4, new Color(0, 102, 153));
      chart.getData();
      ChartRenderer renderer = chart.getRenderer("pie.gif");
      ByteArrayOutputStream chartBytes = renderer.getChartGIF();
      retImage = new DynamicImage(chartBytes);
    } catch (FileNotFoundException e) {
      m_log.error(e.getMessage(), e);
    } catch (IOException e) {
      m_log.error(e.getMessage(), e);
    }
    catch (Exception e) {
      m_log.error(e.getMessage(), e);
    }
    if (m_log.isDebugEnabled()) m_log.debug("AvailabilityImageFactory.getImageForOtherTypes OUT");

    return retImage;
  }

  /**
   * Loads a class by its fully qualified name and rethrows ClassNotFoundException as
   * NoClassDefFoundError. The static initializer and the bundle lookups therefore fail with an
   * Error, not a checked exception.
   */
  static Class class$(String x0)
  {
    try
    {
      return Class.forName(x0);
    } catch (ClassNotFoundException x1) {
      throw new NoClassDefFoundError(x1.getMessage());
    }
  }
}
