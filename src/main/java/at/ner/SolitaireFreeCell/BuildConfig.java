package at.ner.SolitaireFreeCell;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "at.ner.SolitaireFreeCell";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "freecell";
  public static final int VERSION_CODE = 173;
  public static final String VERSION_NAME = "3.7.3";
}
