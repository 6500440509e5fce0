package app.wifi.core.ui.model;

/** A detail screen's title. */
public class TitleConfig {
    public String title;
}
