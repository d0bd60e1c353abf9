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
        // The literal 101 must stay equal to ComponentEvent.COMPONENT_RESIZED; other component
        // events still reach the Splitter.
        if (componentevent.getID() != 101)      // COMPONENT_RESIZED
            super.processComponentEvent(componentevent);
    }
}
