package oracle.sysman.emSDK.client.guiComponent.selection;

/**
 * A component whose selected objects the selection manager reports while it is the current
 * selection component.
 */
public interface EMSelectionComponent
{
    /**
     * Null is taken as no selection.
     */
    public EMSelection[] getSelectedItems();
}
