package ixdalor.paletwarna.model;

/**
 * One palette colour. Ordering uses only the name, so frequency and colour value do not affect
 * sorting.
 */
public class ColorSwatch implements Comparable {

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

  @Override
  public int compareTo(Object o) {
    // This throws ClassCastException for anything that is not a ColorSwatch, and
    // NullPointerException if either name is null.
    ColorSwatch c = (ColorSwatch) o;
    return this.name.compareTo(c.getName());
  }
}
