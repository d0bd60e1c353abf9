/*
 * Builds a dictionary of three Boolean flags, disableCloning, disablePatching and disableBaseline,
 * from the "ECM" init preferences of the servlet context behind the given rendering context. Each
 * flag starts as true and takes the parsed preference value only when it can be read. Any
 * exception, including a missing (null) value, keeps it true.
 */
package oracle.sysman.eml.ecm.test;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.pref.PrefUtil;

/**
 * Class EnableFeaturesData - 
 * Reads cloning, patching and baseline parameters from prefernces
 */
public class EnableFeaturesData
{
  static Class servletContextClass;

  public EnableFeaturesData()
  {
  }

  /**
   * The source and action arguments are not read. Only the rendering context matters, because it
   * leads to the servlet context that holds the preferences.
   */
  public static DataObject getIntParams(RenderingContext inRC, String inSource, String inAction)
  {
    DictionaryData data              = new DictionaryData();
    String         tmpVal            = null;
    Boolean        disableTab        = new Boolean("true");


    BajaContext     bajaCtx  = BajaRenderingContext.getBajaContext(inRC);
    // The ServletContext Class object is looked up once and cached in the static field, then used
    // as the key to fetch the service from the Baja context.
    ServletContext  servletContext = (ServletContext) bajaCtx.getService(servletContextClass == null?(servletContextClass = classForName("javax.servlet.ServletContext")):servletContextClass, null);

  
    try
    {
      tmpVal = PrefUtil.getInitData(servletContext, "ECM", "Cloning");
      // A null preference makes toLowerCase throw, which lands in the catch and keeps the default.
      // Boolean.valueOf yields true only for "true", so any other text such as "yes" or "0"
      // becomes false and enables the feature.
      disableTab = Boolean.valueOf(tmpVal.toLowerCase());
    }
    catch (Exception e)
    {
      disableTab = new Boolean("true");
    }
    data.put("disableCloning", disableTab);


    // Each of the three lookups starts again from the true default, so a value or failure from the
    // previous lookup never carries over.
    disableTab = new Boolean("true");
    try
    {
      tmpVal = PrefUtil.getInitData(servletContext, "ECM", "Patching");
      disableTab = Boolean.valueOf(tmpVal.toLowerCase());
    }
    catch (Exception e)
    {
      disableTab = new Boolean("true");
    }
    data.put("disablePatching", disableTab);


    disableTab = new Boolean("true");
    try
    {
      tmpVal = PrefUtil.getInitData(servletContext, "ECM", "Baseline");
      disableTab = Boolean.valueOf(tmpVal.toLowerCase());
    }
    catch (Exception e)
    {
      disableTab = new Boolean("true");
    }
    data.put("disableBaseline", disableTab);    

    return data;  
  }


  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lookup
   * can sit inside static field initializers and conditional expressions.
   */
  static Class classForName(String p0){
    try{
        return Class.forName(p0);
    }catch(ClassNotFoundException ex){
        throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
