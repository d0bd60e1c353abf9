package oracle.sysman.eml.webapp.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The component availability category: one metric per component target type of the webapp (its
 * id the type followed by AVAILABILITY), which marks the availability of those components on the
 * charts. No types, no metrics.
 */
class WebappCorrelateComponentPerf extends WebappCorrelateMetricCategory
{
  public WebappCorrelateComponentPerf(ArrayList types)
  {
    super("COMPONENT_AVAILABILITY", "COMMON");
    // A null type list gives a category with no metrics, the same as an empty list.
    if (types != null)
    {
      Iterator typeIter = types.iterator();
      while (typeIter.hasNext())
        addMetric(new WebappComponentPerfMetric((WebappTargetType)typeIter.next()));
    }
  }
}
