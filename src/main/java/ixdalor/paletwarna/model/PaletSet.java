/*
 * Holds one palette as plain data: descriptive text, numeric metadata, a list of ColorSwatch
 * objects, and six pairs of hex-string and int color fields. No setter checks or derives anything,
 * so each field holds exactly what was last set, and no field updates another.
 */
package ixdalor.paletwarna.model;

import java.util.ArrayList;
import java.util.List;

public class PaletSet {

  private String title;
  private int id;
  private int count;
  /**
   * Starts as an empty ArrayList; setColors replaces it with the caller's own list, so later
   * changes to that list show through here.
   */
  private List<ColorSwatch> colors;
  private String subtitle;
  private String description;
  /**
   * Kept apart from count and from colors.size(): setColors changes neither, so they agree only if
   * callers set them to match.
   */
  private int colorCount;
  private int sortOrder;
  private String source;
  private int year;
  private String license;
  private int revision;
  private String website;
  private String author;
  private String note;
  /**
   * Each hex string has an int partner below, such as vibrantHex with vibrantColor; setting one
   * leaves the other unchanged.
   */
  private String vibrantHex;
  private String darkVibrantHex;
  private String lightVibrantHex;
  private String mutedHex;
  private String darkMutedHex;
  private String lightMutedHex;
  private int vibrantColor;
  private int darkVibrantColor;
  private int lightVibrantColor;
  private int mutedColor;
  private int darkMutedColor;
  private int lightMutedColor;

  /**
   * Every String starts empty, every int starts at 0 and colors starts as a new list, so getters
   * return non-null values unless a setter was given null.
   */
  public PaletSet() {

    title = "";
    subtitle = "";
    description = "";
    source = "";
    license = "";
    website = "";
    author = "";
    note = "";
    id = 0;
    count = 0;
    colorCount = 0;
    sortOrder = 0;
    year = 0;
    revision = 0;
    colors = new ArrayList<>();
    vibrantHex = "";
    darkVibrantHex = "";
    lightVibrantHex = "";
    mutedHex = "";
    darkMutedHex = "";
    lightMutedHex = "";
    vibrantColor = 0;
    darkVibrantColor = 0;
    lightVibrantColor = 0;
    mutedColor = 0;
    darkMutedColor = 0;
    lightMutedColor = 0;
  }

  public String getTitle() {
    return title;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Stores the reference as given; passing null makes getColors return null.
   */
  public void setColors(List<ColorSwatch> colors) {
    this.colors = colors;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getDescription() {
    return description;
  }

  public void setColorCount(int colorCount) {
    this.colorCount = colorCount;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getSource() {
    return source;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public String getLicense() {
    return license;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public void setLicense(String license) {
    this.license = license;
  }

  public String getWebsite() {
    return website;
  }

  public void setRevision(int revision) {
    this.revision = revision;
  }

  public void setWebsite(String website) {
    this.website = website;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public int getId() {
    return id;
  }

  public int getCount() {
    return count;
  }

  public int getColorCount() {
    return colorCount;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public int getYear() {
    return year;
  }

  public int getRevision() {
    return revision;
  }

  /**
   * Returns the live list, not a copy, so adding or removing swatches through it changes this set.
   */
  public List<ColorSwatch> getColors() {
    return colors;
  }

  public String getVibrantHex() {
    return vibrantHex;
  }

  /**
   * Any string is accepted with no format check.
   */
  public void setVibrantHex(String vibrantHex) {
    this.vibrantHex = vibrantHex;
  }

  public String getDarkVibrantHex() {
    return darkVibrantHex;
  }

  public void setDarkVibrantHex(String darkVibrantHex) {
    this.darkVibrantHex = darkVibrantHex;
  }

  public String getLightVibrantHex() {
    return lightVibrantHex;
  }

  public void setLightVibrantHex(String lightVibrantHex) {
    this.lightVibrantHex = lightVibrantHex;
  }

  public String getMutedHex() {
    return mutedHex;
  }

  public void setMutedHex(String mutedHex) {
    this.mutedHex = mutedHex;
  }

  public String getDarkMutedHex() {
    return darkMutedHex;
  }

  public void setDarkMutedHex(String darkMutedHex) {
    this.darkMutedHex = darkMutedHex;
  }

  public String getLightMutedHex() {
    return lightMutedHex;
  }

  public void setLightMutedHex(String lightMutedHex) {
    this.lightMutedHex = lightMutedHex;
  }

  public int getVibrantColor() {
    return vibrantColor;
  }

  /**
   * Stored as given; 0 is also the value before any setter call, so an unset color and a stored 0
   * look the same.
   */
  public void setVibrantColor(int vibrantColor) {
    this.vibrantColor = vibrantColor;
  }

  public int getDarkVibrantColor() {
    return darkVibrantColor;
  }

  public void setDarkVibrantColor(int darkVibrantColor) {
    this.darkVibrantColor = darkVibrantColor;
  }

  public int getLightVibrantColor() {
    return lightVibrantColor;
  }

  public void setLightVibrantColor(int lightVibrantColor) {
    this.lightVibrantColor = lightVibrantColor;
  }

  public int getMutedColor() {
    return mutedColor;
  }

  public void setMutedColor(int mutedColor) {
    this.mutedColor = mutedColor;
  }

  public int getDarkMutedColor() {
    return darkMutedColor;
  }

  public void setDarkMutedColor(int darkMutedColor) {
    this.darkMutedColor = darkMutedColor;
  }

  public int getLightMutedColor() {
    return lightMutedColor;
  }

  public void setLightMutedColor(int lightMutedColor) {
    this.lightMutedColor = lightMutedColor;
  }
}
