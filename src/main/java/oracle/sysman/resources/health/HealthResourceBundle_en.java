package oracle.sysman.resources.health;

/**
 * English resource bundle; all entries come from HealthResourceBundle.
 */

public class HealthResourceBundle_en extends HealthResourceBundle
{
}
