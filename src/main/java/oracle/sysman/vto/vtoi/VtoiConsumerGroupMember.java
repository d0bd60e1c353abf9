package oracle.sysman.vto.vtoi;

class VtoiConsumerGroupMember
{
  String user;
  String currentInitialConsumerGroup;
  /**
   * initialGroup and adminOption start as null, which means not yet known; Boolean allows that
   * third state.
   */
  Boolean initialGroup;
  Boolean adminOption;

  // user: the user granted
  // currentInitialConsumerGroup: the consumer group granted to 'GRANTEE'
  VtoiConsumerGroupMember(String user, String currentInitialConsumerGroup)
  {
    this.user = user;
    this.currentInitialConsumerGroup = currentInitialConsumerGroup; // initial consumer group
    initialGroup = null;
    adminOption = null;
  }
}
