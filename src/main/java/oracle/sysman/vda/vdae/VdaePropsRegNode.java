package oracle.sysman.vda.vdae;

// Tuple-type structure to hold a registry entry or a comment
class VdaePropsRegNode {
  /**
   * Type codes checked by the save loop; any other value makes the save throw.
   */
  static final int ENTRY = 1;
  static final int COMMENT = 2;

  int type;
  String text;

  VdaePropsRegNode(int _type, String _text) {
    type = _type;
    text = _text;
  }
}
