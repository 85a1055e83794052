package mivavia.baseelements;

import java.awt.Color;

import mava.documentmodel.BasicContainer;
import mava.documentmodel.Container;
import mava.documentmodel.ContainerViewer;
import mava.documentmodel.interfaces.TransparentMedia;
import mava.mavaengine.MavaEngine;

/**
 * This class represents a simple Container element. Also it are the values
 * background color, border color and show border accepted by a
 * BaseContainerViewer
 * 
 */

public class BaseContainer extends BasicContainer implements
        TransparentMedia {

    /*
     * ======================================================================= =
     * VARIABLES
     * =======================================================================
     */

    private Color bgColor = new Color(0, 0, 0);

    private Color borderColor = new Color(255, 0, 0);

    /** decide to show the border */
    private boolean showBorder = false;

    /**
     * This flag is kept so init can hand the value to a viewer that is created later.
     */
    private boolean transparent = false;

    /*
     * ======================================================================= =
     * INIT METHODS
     * =======================================================================
     */

    /** Initialize all data-structures of this container */
    public void init(MavaEngine theE, Container theP) {
        // The viewer is created before super.init, unlike Audio. It receives any transparency set
        // earlier, because setTransparent only stores the flag while no viewer exists.
        viewerComponent = getViewerImplementation();
        ((BaseContainerViewer) viewerComponent).setTransparent(transparent);
        // call the parent initialization
        super.init(theE, theP);
    }

    /**
     * attach all late initialized elements.
     */
    public void initContainer() {
        // call the parent initialization
        super.initContainer();
    }

    /*
     * ======================================================================= =
     * GET/SET METHODS
     * =======================================================================
     */

    /**
     * Factory method to the get the viewer implementation.
     * 
     * Subclasses can overwrite this method to set the BaseContainerViewer with
     * subclassess of the BaseContainerViewer implementation
     * 
     * @return the viewer of this container
     */
    protected ContainerViewer getViewerImplementation() {
        // The viewer reads color, border flag and border color from this container in its
        // constructor. setColor, setShowBorder and setBorderColor do not forward to the viewer, so
        // they only take effect when called before init.
        return new BaseContainerViewer(getSize(), this);
    }

    public void setTransparent(boolean b) {
        transparent = b;
        // Before init there is no viewer yet, and the stored flag is applied in init.
        if (viewerComponent != null) {
            ((BaseContainerViewer) viewerComponent).setTransparent(b);
        }
    }

    /**
     * @param colorString
     *            color string to set your Color
     */

    public void setColor(String colorString) {
        // Color.decode accepts decimal, "0x" or "#" hex, and leading-zero octal, so "#FF0000"
        // gives red. Malformed input throws NumberFormatException.
        bgColor = Color.decode(colorString);
    }

    /**
     * @param boolString
     *            'true' or 'false'
     */

    public void setShowBorder(String boolString) {
        showBorder = convertStringToBoolean(boolString);
    }

    /**
     * @param colorString
     *            color string to set your Color
     */

    public void setBorderColor(String colorString) {
        borderColor = Color.decode(colorString);
    }

    /**
     * returns the color of a container
     * 
     * @return the color of a container
     */

    public Color getColor() {
        return bgColor;
    }

    /**
     * returns the border color of a container
     * 
     * @return the border color of a container
     */

    public Color getBorderColor() {
        return borderColor;
    }

    /** @return true if it has border otherwise false */
    public boolean hasBorder() {
        return showBorder;
    }

    /*
     * ======================================================================= =
     * OTHER
     * =======================================================================
     */

    /**
     * @param boolString
     *            'true' or 'false'
     */

    public void setTransparent(String boolString) {
        // This delegates so the viewer is updated the same way as with the boolean form.
        this.setTransparent(convertStringToBoolean(boolString));
    }

    /**
     * @param boolString
     *            'true' or 'false'
     */

    public void setLateInitialization(String boolString) {
        // This delegates to the inherited boolean overload.
        this.setLateInitialization(convertStringToBoolean(boolString));
    }
}
