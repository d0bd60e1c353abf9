/*
 * Holds a group name together with its importance, on the scale LOW 1, MEDIUM 2, HIGH 3 given by
 * the constants.
 */
package oracle.sysman.vto.vtoi;

class Importance
{
  static final int HIGH = 3;
  static final int MEDIUM = 2;
  static final int LOW = 1;

  /**
   * Group name
   **/
  String groupName   = null;

  /**
   * Importance of the group.
   **/
  int    groupImportance = LOW;

  Importance(String group, int importance) {
    groupName = group;
    groupImportance = importance;
  }
}
