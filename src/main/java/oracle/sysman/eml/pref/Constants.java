package oracle.sysman.eml.pref;

/**
 * The preference pages' common type: the notification rule, schedule and credential classes
 * implement it. The code of this tree reads no member of it.
 */
public interface Constants
{
}
