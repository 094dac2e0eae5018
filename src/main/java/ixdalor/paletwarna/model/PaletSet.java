package ixdalor.paletwarna.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A palette with its metadata and colours. The constructor sets every string to "" and the list to
 * empty, so getters return null only after a setter was given null.
 */
public class PaletSet {

  private String title;
  private int id;
  /**
   * count and colorCount are stored as set. Neither is derived from colors.size(), so they can
   * disagree with the list.
   */
  private int count;
  private List<ColorSwatch> colors;
  private String subtitle;
  private String description;
  private int colorCount;
  private int sortOrder;
  private String source;
  private int year;
  private String license;
  private int revision;
  private String website;
  private String author;
  private String note;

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

  public void setColors(List<ColorSwatch> colors) {
    // The given list is stored as is, not copied. getColors returns that same list, so later
    // changes by the caller show up here.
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

  public List<ColorSwatch> getColors() {
    return colors;
  }
}
