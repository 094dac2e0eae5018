/*
 * Holds one color with its name, frequency, color value and title color; swatches sort by name
 * only.
 */
package ixdalor.paletwarna.model;

public class ColorSwatch implements Comparable<ColorSwatch> {

  private String name;
  private int frequency;
  private int colorValue;
  private int titleColor;

  public String getName() {
    return name;
  }

  public int getColorValue() {
    return colorValue;
  }

  public int getFrequency() {
    return frequency;
  }

  public void setColorValue(int colorValue) {
    this.colorValue = colorValue;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getTitleColor() {
    return titleColor;
  }

  public void setTitleColor(int titleColor) {
    this.titleColor = titleColor;
  }

  /**
   * String.compareTo is case-sensitive, so "Red" sorts before "blue" because uppercase letters
   * come first; frequency and color values play no part in the order.
   */
  @Override
  public int compareTo(ColorSwatch c) {
    // This throws NullPointerException if either name is null.
    return this.name.compareTo(c.getName());
  }
}
