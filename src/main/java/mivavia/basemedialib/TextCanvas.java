package mivavia.basemedialib;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A lightweight component which draws a text, wrapped at its blanks to the
 * width of the component, one line under the other.
 */
public class TextCanvas extends Component {

  private String text;

  public TextCanvas(String text, int width, int height) {
    this.text = text;
    setSize(width, height);
  }

  public void paint(Graphics g) {
    FontMetrics fm = g.getFontMetrics();
    int y = fm.getAscent();
    String line = "";
    String[] words = text.trim().split("\\s+");
    for (int i = 0; i < words.length; i++) {
      String longer = line.equals("") ? words[i] : line + " " + words[i];
      if (!line.equals("") && fm.stringWidth(longer) > getSize().width) {
        g.drawString(line, 0, y);
        y += fm.getHeight();
        line = words[i];
      } else
        line = longer;
    }
    g.drawString(line, 0, y);
  }
}
