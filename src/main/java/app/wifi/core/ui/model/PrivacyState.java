package app.wifi.core.ui.model;

/** The privacy settings screen's binding variable; the screen reads nothing from it. */
public class PrivacyState {
}
