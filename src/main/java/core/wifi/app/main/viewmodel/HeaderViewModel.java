package core.wifi.app.main.viewmodel;

/**
 * The title a detail page shows in its header.
 */
public class HeaderViewModel {
    public String title;
}
