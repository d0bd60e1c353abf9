package oracle.sysman.vdm;

import oracle.sysman.emSDK.client.omsClient.OmsConst;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VdmUINotificationCache
{
  /** time of the last cache refresh */
  long cacheAge = System.currentTimeMillis();
  int[] sequencePerType;
  int cacheLife = 60000;

  /**
   * cacheLife is given in minutes; for example, 5 becomes 300000 ms.
   */
  VdmUINotificationCache(int cacheLife)
  {
    // One slot per notification type, so client arrays must be indexed the same way and be no
    // longer than this list.
    sequencePerType = new int[OmsConst.NOTIFICATION_LIST.length];
    for(int i=0; i < sequencePerType.length;  i++)
    {
      sequencePerType[i] = 0;
    }
    // convert min. to milliseconds
    this.cacheLife = cacheLife * 60 * 1000;
  }

  /**
    * Has a state change taken place based on the comparison between the last
    * fetched sequence number for each of the Notification types and the
    * client's sequence number array, or has the cache aged.
    * If the sequence Number is changed for any of the Notification types,
    * then we return TRUE. Negative entries are skipped.
    * @param sequenceNumArray, array containing the last sequence numbers
    *                    of the client, indexed by notification type.
    * @return boolean, true if there is state change, else false.
    */
  synchronized boolean needFetch(int[] sequenceNumArray)
  {
    if ((System.currentTimeMillis() - cacheAge) > cacheLife)
    {
      VxxtTRACE.out("VDM:NotifSeqCache:needFetch:TRUE:Cached aged");
      return true;
    }
    VxxtTRACE.out("VDM:Comparing clients seq. nos. with cache's ");
    for(int i=0; i < sequenceNumArray.length; i++)
    {
      // A negative client value means the client does not track that type, so it never forces a
      // fetch.
      if (sequenceNumArray[i] < 0)
        continue;
      // Any difference, higher or lower, forces a fetch.
      if(sequenceNumArray[i] != sequencePerType[i])
      {
        return true;
      }
    }
    VxxtTRACE.out("VDM:NotifSeqCache:lastNotifSeq match with current, no need to Fetch");
    return false;
  }

  /**
    * Updates the sequence array, mapped to the Notification Types,
    * keeping the higher value per type.
    * @param sequenceNumArray sequence numbers per notification type.
    */
  synchronized void setSequence(int[] sequenceNumArray)
  {
    VxxtTRACE.out("VDM:Notification Cache:setSequence called:Updating for");
    for(int i=0; i < sequenceNumArray.length; i++)
    {
      // Values only grow: a lower incoming number never replaces a higher cached one.
      if(sequencePerType[i] < sequenceNumArray[i])
      {
        VxxtTRACE.out(" Notif Type : " + i + " Value : " + sequenceNumArray[i]);
        sequencePerType[i] = sequenceNumArray[i];
      }
    }
    // Every update resets the age, so the cache expires only after cacheLife ms with no updates.
    cacheAge = System.currentTimeMillis();
  }

}
