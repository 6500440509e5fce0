package app.shared.core.main.model;

/** The title a screen shows in its title bar. */
public class TitleBean {
    public String title;
}
