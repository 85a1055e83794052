package mivavia.baseelements;

import java.awt.Color;
import java.awt.Container;

import mava.basic.Dimension;
import mava.documentmodel.BasicContainerViewer;

import mivavia.basemedialib.MPanel;

/**
 * The graphical view to the BaseContainer to hand over the elements to the
 * viewerComponent. this elements are for example the borders-color,
 * background-ciolor and so so one.
 * 
 */

public class BaseContainerViewer extends BasicContainerViewer {

    /*
     * ======================================================================= =
     * CONSTRUCTUR
     * =======================================================================
     */
    /**
     * constructor of the BaseContainerViewer
     * 
     * @param size
     * @param bc
     */
    public BaseContainerViewer(Dimension size, BaseContainer bc) {
        // The factory runs inside the constructor, so an override runs before the subclass's own
        // fields are initialized. It must return an MPanel, or the casts below throw
        // ClassCastException.
        visualComponent = getVisualComponentImplementation(size, bc);
        ((MPanel) visualComponent).setColor(bc.getColor());
        ((MPanel) visualComponent).setShowBorder(bc.hasBorder());
        ((MPanel) visualComponent).setBorderColor(bc.getBorderColor());
    }
    
    /**
     * Factory Method for getting the MPanel being the visual component.
     * Subclasses can overwrite this method to add a visual component 
     * which extends the MPanel class
     * 
     * @param size
     * @param bc
     * @return Container
     */
    protected Container getVisualComponentImplementation(Dimension size, BaseContainer bc){
        // The size is read once here. Resizing the container later does not change this panel
        // through this class.
        return new MPanel(size.getWidth(), size.getHeight());
    }
    
    /*
     * ======================================================================= =
     * PUBLIC METHODS
     * =======================================================================
     */

    public void setTransparent(boolean b) {
        ((MPanel) this.visualComponent).setTransparent(b);
    }

    /**
     * This methods set the color of the Container
     * 
     * @param c
     */
    public void setColor(Color c) {
        ((MPanel) this.visualComponent).setColor(c);
    }

    /**
     * This reaches the panel directly. BaseContainer.setShowBorder does not call it.
     */
    public void setShowBorder(boolean b) {
        ((MPanel) visualComponent).setShowBorder(b);
    }

    /**
     * BaseContainer.setBorderColor does not call this, so after init only a direct call changes
     * the panel.
     */
    public void setBorderColor(Color c) {
        ((MPanel) visualComponent).setBorderColor(c);
    }
}
