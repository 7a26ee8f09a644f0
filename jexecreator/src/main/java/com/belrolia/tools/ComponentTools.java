/*
 * Static helpers for Swing windows and components. They place a component at the screen center or
 * beside a parent window, and compute sizes as a percentage of the screen in golden-section
 * proportions. Other helpers copy or pin component sizes, and getFrame finds the enclosing Frame.
 * All screen values come from the default Toolkit's screen size.
 */
package com.belrolia.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JComponent;

public final class ComponentTools
{
  /**
   * Height-to-width factor used by getGoldSize. It is not final, so assigning it changes every
   * later result.
   */
  public static double GOLD_SECTION = 0.6181229773462783;

  /**
   * Uses the component's current size, so it must already be sized, as by pack. A 400x300
   * component on a 1920x1080 screen goes to (760, 390).
   */
  public static Point moveToCenter(Component comp)
  {
    Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension cSize = comp.getSize();
    int height = sSize.height;
    int x = (sSize.width - cSize.width) / 2;
    int y = (height - cSize.height) / 2;
    comp.setLocation(x, y);
    return new Point(x, y);
  }

  public static double getScreenHeight()
  {
    return Toolkit.getDefaultToolkit().getScreenSize().getHeight();
  }

  public static double getScreenWidth()
  {
    return Toolkit.getDefaultToolkit().getScreenSize().getWidth();
  }

  /**
   * The base is the shorter screen side times percent/100; the width is that base and the height
   * is the base times GOLD_SECTION. For 1920x1080 and 50: 1080*0.5=540 wide, 540*0.618...=333
   * high. A portrait or square screen uses the width as base.
   */
  public static Dimension getGoldSize(int percent)
  {
    double percents = percent * 0.01 ;
    if (getScreenWidth() > getScreenHeight())
    {
      return new Dimension((int) (getScreenHeight() * percents),
                           (int) (getScreenHeight() * percents * GOLD_SECTION));
    }
    else
    {
      return new Dimension((int) (getScreenWidth() * percents),
                           (int) (getScreenWidth() * percents * GOLD_SECTION));
    }
  }

  /**
   * Swaps the sides of getGoldSize, so 540x333 becomes 333x540.
   */
  public static Dimension getGoldSizeInverted(int percent)
  {
    Dimension dim = getGoldSize(percent);
    return new Dimension((int) dim.getHeight(),(int) dim.getWidth());
  }

  /**
   * Takes percent of the screen width and splits it 0.618/0.382. For 1920 and 50 this gives
   * 960*0.618=593 by 960*0.382=366.
   */
  public static Dimension getGoldSizeByWidth(int percent)
  {
    return new Dimension((int)(getScreenWidth() * percent * 0.01 * 0.618), (int)(getScreenWidth() * percent * 0.01 * 0.382));
  }

  /**
   * Same split as getGoldSizeByWidth, but based on the screen height.
   */
  public static Dimension getGoldSizeByHeight(int percent)
  {
    return new Dimension((int)(getScreenHeight() * 0.618 * percent * 0.01), (int)(getScreenHeight() * 0.382 * percent* 0.01));
  }

  /**
   * x is the parent's right edge and y centers the component vertically on the screen. Nothing
   * clamps the position to the screen.
   */
  public static Point moveToRightSide(Component comp, Window parentWindow)
  {
    Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension cSize = comp.getSize();
    int x = (int) parentWindow.getLocation().getX() + parentWindow.getSize().width;
    int y = (sSize.height - cSize.height) / 2;
    comp.setLocation(x, y);
    return new Point(x, y);
  }

  /**
   * Copies preferred, minimum, maximum and current size from source to target.
   *
   * @param source JComponent
   * @param target JComponent
   */
  public static void transferSize(JComponent source, JComponent target)
  {
    target.setPreferredSize(source.getPreferredSize());
    target.setMinimumSize(source.getMinimumSize());
    target.setMaximumSize(source.getMaximumSize());
    target.setSize(source.getSize());
  }

  /**
   * Pinning minimum and maximum to the preferred size stops layouts such as BoxLayout from
   * resizing the component.
   */
  public static void setAllToPref(JComponent comp)
  {
    comp.setMinimumSize(comp.getPreferredSize());
    comp.setMaximumSize(comp.getPreferredSize());
  }

  /**
   * The component keeps its minimum size as both its preferred and maximum size.
   */
  public static void setAllToMin(JComponent comp)
  {
    comp.setPreferredSize(comp.getMinimumSize());
    comp.setMaximumSize(comp.getMinimumSize());
  }


  /**
   * получает обьект Frame через указанный обьект Container
   *
   * @param container Container
   * @return Frame
   */
  public static Frame getFrame(Container container)
  {
    // The walk starts at the parent, so the container itself is never returned even if it is a
    // Frame. Returns null when no ancestor is a Frame.
    Component comp = container.getParent();
    while (comp != null)
    {
      if (comp instanceof java.awt.Frame)
        return (java.awt.Frame) comp;
      else
        comp = comp.getParent();
    }
    return null;
  }


  /**
   * Pack comes before centering so moveToCenter sees the packed size.
   */
  public static void show(Window window)
  {
    window.pack();
    ComponentTools.moveToCenter(window);
    window.setVisible(true);
  }
}
