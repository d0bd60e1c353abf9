/*
 * Splitter subclass whose one change is to keep COMPONENT_RESIZED events away from Splitter's
 * processComponentEvent; VTAMDComp uses it to hold its two panels.
 */
package oracle.sysman.vtaGallery.appComponent;

import java.awt.Component;
import java.awt.event.ComponentEvent;

import oracle.ewt.splitter.Splitter;

class MySplitter
    extends Splitter
{
    public MySplitter(Component one, Component two, boolean isVertical)
    {
        super(one, two, isVertical);
    }

    /**
      Ignores resize events.
    */
    protected void processComponentEvent(ComponentEvent componentevent)
    {
        // Other component events still reach the Splitter.
        if (componentevent.getID() != ComponentEvent.COMPONENT_RESIZED)
            super.processComponentEvent(componentevent);
    }
}
