/*
 * English-locale NotifMsg that declares nothing, so every lookup resolves through NotifMsg.
 */
package oracle.sysman.resources;

public class NotifMsg_en extends NotifMsg {
}
