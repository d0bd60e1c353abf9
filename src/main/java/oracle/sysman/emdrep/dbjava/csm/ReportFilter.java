/*
 * Supplies a filter string for a report table's data.
 */
package oracle.sysman.emdrep.dbjava.csm;

interface ReportFilter
{
  public String getFilter();
}
