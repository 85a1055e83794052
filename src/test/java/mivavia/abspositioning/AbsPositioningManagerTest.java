/*
 * Checks that the positioning operators place items at offsets from each corner of a 200 by 100
 * root, and that they keep those corner anchors when the root is resized. Both tests play the same
 * document and wait until lr has started before reading bounds or positions.
 */
package mivavia.abspositioning;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mava.basic.Dimension;
import mivavia.Presentation;

public class AbsPositioningManagerTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Four 20 by 10 containers, one for each corner operator. SetSize comes before SetPositionLR and
   * resizes lr to 30 by 20, so the lower-right arithmetic uses that size rather than the declared
   * one.
   */
  private static final String CORNERS = """
      <container class="mivavia.baseelements.BaseContainer" id="ul" width="20" height="10"/>
      <container class="mivavia.baseelements.BaseContainer" id="ur" width="20" height="10"/>
      <container class="mivavia.baseelements.BaseContainer" id="ll" width="20" height="10"/>
      <container class="mivavia.baseelements.BaseContainer" id="lr" width="20" height="10"/>
      <operator class="mivavia.abspositioning.SetPosition" destination="ul" XOffset="5" YOffset="6"/>
      <operator class="mivavia.abspositioning.SetPositionUR" destination="ur" XOffset="5" YOffset="6"/>
      <operator class="mivavia.abspositioning.SetPositionLL" destination="ll" XOffset="5" YOffset="6"/>
      <operator class="mivavia.abspositioning.SetSize" destination="lr" width="30" height="20"/>
      <operator class="mivavia.abspositioning.SetPositionLR" destination="lr" XOffset="5" YOffset="6"/>
      <operator class="mivavia.timeline.Start" destination="ul ur ll lr" instant="0"/>""";

  @Test
  public void itemsLandAtTheOffsetsFromEachCornerWithTheirSizes() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 200, 100, CORNERS)) {
      // Bounds are read only after lr's start line is printed. Reading them any earlier could find
      // items not yet placed.
      p.await("start lr");
      assertEquals(new java.awt.Rectangle(5, 6, 20, 10), p.item("ul").getVisualComponent().getBounds());
      // The upper-right x is measured back from the right edge: 200 - 20 - 5 = 175. The lower-left
      // y is measured up from the bottom: 100 - 10 - 6 = 84.
      assertEquals(new java.awt.Rectangle(175, 6, 20, 10), p.item("ur").getVisualComponent().getBounds());
      assertEquals(new java.awt.Rectangle(5, 84, 20, 10), p.item("ll").getVisualComponent().getBounds());
      // For lr the new 30 by 20 size counts: 200 - 30 - 5 = 165 and 100 - 20 - 6 = 74.
      assertEquals(new java.awt.Rectangle(165, 74, 30, 20), p.item("lr").getVisualComponent().getBounds());
    }
  }

  @Test
  public void resizingTheContainerMovesTheCornerAnchoredItems() throws Exception {
    try (Presentation p = new Presentation(dir.getRoot(), 200, 100, CORNERS)) {
      p.await("start lr");
      // Growing the root to 300 by 200 must recompute the anchored items. ul keeps 5,6, ur becomes
      // 300 - 20 - 5 = 275, ll becomes 200 - 10 - 6 = 184, and lr becomes 265,174.
      p.root.setSize(new Dimension(300, 200));
      assertEquals("5,6", p.place("ul"));
      assertEquals("275,6", p.place("ur"));
      assertEquals("5,184", p.place("ll"));
      assertEquals("265,174", p.place("lr"));
      // The visual component has to move along with the model position, not only the value that
      // place reports.
      assertEquals(new java.awt.Point(265, 174), p.item("lr").getVisualComponent().getLocation());
    }
  }
}
