package oracle.sysman.eml.ecm.resources;

/**
* English resource bundle for track; all entries come from TrackResourceBundle.
*/
public class TrackResourceBundle_en extends TrackResourceBundle
{
  
}
