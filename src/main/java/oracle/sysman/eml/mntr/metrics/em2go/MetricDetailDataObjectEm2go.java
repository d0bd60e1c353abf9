package oracle.sysman.eml.mntr.metrics.em2go;

import oracle.sysman.eml.mntr.metrics.MetricDetailDataObject;

/**
 * The metric detail pages of the mobile console. They keep one metric's data under the same
 * cache names as the full console (so the detail charts find it) and offer the same view choices.
 */
public class MetricDetailDataObjectEm2go extends MetricDetailDataObject
{
}
