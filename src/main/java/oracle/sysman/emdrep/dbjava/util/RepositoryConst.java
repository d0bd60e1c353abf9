/*
 * Shared repository constants, such as the date format bound for TO_DATE.
 */
package oracle.sysman.emdrep.dbjava.util;

public interface RepositoryConst
{
  String INTERNAL_DATE_FORMAT = "'YYYY-MM-DD HH24:MI:SS'";
}
