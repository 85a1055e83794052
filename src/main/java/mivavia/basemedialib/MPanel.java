package mivavia.basemedialib;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;

/**
 * A lightweight panel without layout manager. It paints its background
 * color unless it is transparent, then its children, then a one pixel
 * border when the border is shown.
 */
public class MPanel extends Container {

  private Color color = new Color(0, 0, 0);
  private Color borderColor = new Color(255, 0, 0);
  private boolean showBorder = false;
  private boolean transparent = false;

  public MPanel(int width, int height) {
    setSize(width, height);
  }

  public void setColor(Color c) {
    color = c;
  }

  public void setShowBorder(boolean b) {
    showBorder = b;
  }

  public void setBorderColor(Color c) {
    borderColor = c;
  }

  public void setTransparent(boolean b) {
    transparent = b;
  }

  public void paint(Graphics g) {
    if (!transparent) {
      g.setColor(color);
      g.fillRect(0, 0, getSize().width, getSize().height);
    }
    super.paint(g);
    if (showBorder) {
      g.setColor(borderColor);
      g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }
  }
}
