/*
 * Checks where the relative positioning operators put items around a 40 x 40 item a placed at
 * 80,80 in a 200 x 200 root. Each test plays a document built by the play helper and reads places
 * as "x,y" text. The expected numbers follow from a's edges at 80 and 120 and from the sizes of
 * the placed items.
 */
package mivavia.relpositioning;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mivavia.Presentation;

public class RelEdgeTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /** Plays a 200 x 200 root with a 40 x 40 item "a" at 80,80, the items ids of size w x h and the operators. */
  private Presentation play(String ids, int w, int h, String operators) throws Exception {
    // a's size and place are fixed here; every item named in ids gets the one size w x h, and the
    // operators come after them.
    StringBuilder doc = new StringBuilder("""
        <container class="mivavia.baseelements.BaseContainer" id="a" width="40" height="40"/>
        <operator class="mivavia.abspositioning.SetPosition" destination="a" XOffset="80" YOffset="80"/>""");
    // ids is split on single spaces, so callers put exactly one space between ids.
    for (String id : ids.split(" "))
      doc.append("<container class=\"mivavia.baseelements.BaseContainer\" id=\"" + id + "\" width=\"" + w
          + "\" height=\"" + h + "\"/>");
    return new Presentation(dir.getRoot(), 200, 200, doc + operators);
  }

  @Test
  public void placesItemsBesideAnotherWithDistanceAndInTheCentre() throws Exception {
    try (Presentation p = play("l r ab be c cx cy", 10, 10, """
        <operator class="mivavia.relpositioning.Left" source="a" destination="l" distance="5"/>
        <operator class="mivavia.relpositioning.Right" source="a" destination="r" distance="5"/>
        <operator class="mivavia.relpositioning.Above" source="a" destination="ab" distance="5"/>
        <operator class="mivavia.relpositioning.Below" source="a" destination="be" distance="5"/>
        <operator class="mivavia.relpositioning.Center" destination="c"/>
        <operator class="mivavia.relpositioning.CenterX" destination="cx" YOffset="3"/>
        <operator class="mivavia.relpositioning.CenterY" destination="cy" XOffset="4"/>
        <operator class="mivavia.timeline.Start" destination="a l" instant="0"/>""")) {
      // Only a and l are started, yet the other items already have their places when read.
      p.await("start l");
      // Left puts l at a's right edge 120 plus distance 5, so x is 125, and centres it vertically:
      // 80 + (40 - 10) / 2 = 95.
      assertEquals(new java.awt.Point(125, 95), p.item("l").getVisualComponent().getLocation());
      // For Right, 80 - 5 - 10 = 65, so r ends 5 pixels before a's left edge; Above and Below work
      // the same way on y.
      assertEquals("65,95", p.place("r"));
      assertEquals("95,125", p.place("ab"));
      assertEquals("95,65", p.place("be"));
      // Center uses the root: (200 - 10) / 2 = 95 on both axes. CenterX and CenterY centre one
      // axis and take the other from YOffset or XOffset.
      assertEquals("95,95", p.place("c"));
      assertEquals("95,3", p.place("cx"));
      assertEquals("4,95", p.place("cy"));
    }
  }

  @Test
  public void eachAlignmentAndAboveWithoutDistanceFlush() throws Exception {
    // No Start operator is given here, so places are read without any item started; "Top" in
    // capitals must be matched like "top".
    try (Presentation p = play("lt lb rt rb al ar bl br", 10, 10, """
        <operator class="mivavia.relpositioning.Left" source="a" destination="lt" alignment="top"/>
        <operator class="mivavia.relpositioning.Left" source="a" destination="lb" alignment="bottom"/>
        <operator class="mivavia.relpositioning.Right" source="a" destination="rt" alignment="Top"/>
        <operator class="mivavia.relpositioning.Right" source="a" destination="rb" alignment="bottom"/>
        <operator class="mivavia.relpositioning.Above" source="a" destination="al" alignment="left"/>
        <operator class="mivavia.relpositioning.Above" source="a" destination="ar" alignment="right"/>
        <operator class="mivavia.relpositioning.Below" source="a" destination="bl" alignment="left"/>
        <operator class="mivavia.relpositioning.Below" source="a" destination="br" alignment="right"/>""")) {
      // Without a distance the item lies flush: top alignment gives a's y of 80, and bottom gives
      // 120 - 10 = 110.
      assertEquals("120,80", p.place("lt"));
      assertEquals("120,110", p.place("lb"));
      assertEquals("70,80", p.place("rt"));
      assertEquals("70,110", p.place("rb"));
      assertEquals("80,120", p.place("al"));
      assertEquals("110,120", p.place("ar"));
      assertEquals("80,70", p.place("bl"));
      assertEquals("110,70", p.place("br"));
    }
  }

  @Test
  public void aChainIsPlacedFromItsStart() throws Exception {
    // The Below operator comes before the Left one that places b, so c must be placed from b's
    // final place whatever the order of the operators.
    try (Presentation p = play("b c", 6, 6, """
        <operator class="mivavia.relpositioning.Below" source="b" destination="c" distance="2"/>
        <operator class="mivavia.relpositioning.Left" source="a" destination="b" distance="5"/>""")) {
      // b is at 120 + 5 = 125 and 80 + (40 - 6) / 2 = 97. c sits below it at 97 - 2 - 6 = 89,
      // keeping x 125 because both are 6 wide.
      assertEquals("125,97", p.place("b"));
      assertEquals("125,89", p.place("c"));
    }
  }
}
