/*
 * Resolves English lookups to UtilitiesJobMsg's entries unchanged, adding none of its own.
 */
package oracle.sysman.resources.eml.jobs;

public class UtilitiesJobMsg_en extends UtilitiesJobMsg 
{
  public UtilitiesJobMsg_en() {}
}
